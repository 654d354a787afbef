/*
 * Draws a two-line chart of daily sales target against achievement for the current month from the
 * local database. Target rows for the month are read first; for each target date the sales rows of
 * that date are looked up. Every sales row adds one target point and one achievement point at the
 * same x index, labelled with its day of month. A target date without sales adds only a target
 * point with a blank label, so the achievement line has no point at that index.
 */
package pritalor.msell.senior_dashboard;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Validation;

public class SeniorDashBoardPerformanceGraph extends Fragment {
	public Context mContext;
	int mCurrentPage;
	private DataBaseManipulate db;
	ArrayList<String> labels;
	ArrayList<String> labels1;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getActivity();
		// Initialize the database helper
		db = new DataBaseManipulate(mContext);
		Bundle args = getArguments();
		mCurrentPage = args.getInt("current_page", 0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.myfragment_layout2, container, false);
	
		LineChart lineChart = (LineChart) view.findViewById(R.id.chart11);
		ArrayList<Entry> entries1 = new ArrayList<>();
		
		
		ArrayList<Entry> entries2 = new ArrayList<>();
		 labels = new ArrayList<String>();
		 labels1 = new ArrayList<String>();
		// Today's date from Validation is expected in yyyy-MM-dd form, and the calendar then moves
		// to the first day of that month.
		String temp_current_date = Validation.getDate();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		try {
			date = sdf.parse(temp_current_date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.set(Calendar.DAY_OF_MONTH,
				calendar.getActualMinimum(Calendar.DAY_OF_MONTH));

		// The month end is taken from the device clock rather than from the parsed date, and both
		// bounds are formatted in the same yyyy-MM-dd pattern for the target query.
		Calendar ca = Calendar.getInstance();
		ca.set(Calendar.DAY_OF_MONTH, ca.getActualMaximum(Calendar.DAY_OF_MONTH)); 

		Date cal1 = calendar.getTime();
		Date cal2 = ca.getTime();
		SimpleDateFormat dateformatJava = new SimpleDateFormat("yyyy-MM-dd");
		   String strcal1 = dateformatJava.format(cal1.getTime());
		   String strcal2 = dateformatJava.format(cal2.getTime());
		
	    Cursor cr =db.getMtpTarget(strcal1,strcal2);
		int count=0;
		if(cr.getCount()>0)
		{
		if (cr.moveToFirst()) {
			do {
				String sales_target = cr
						.getString(cr.getColumnIndex("rd"));
				String  temp_date =cr.getString(cr.getColumnIndex("date"));
				
				// A missing or empty target counts as zero so that the parse below succeeds.
				if(sales_target==null || sales_target.equals(""))
				{
					sales_target="0.0";
				}
				Cursor cr2 = db.getSales(temp_date);
				if(cr2!=null)
				{
				if(cr2.getCount()>0)
				{
				if (cr2.moveToFirst()) {
					do {
						String sales_achivement = cr2
								.getString(cr2.getColumnIndex("total_sale_value"));
						
					 String temp_pro_current_date=cr2
								.getString(cr2.getColumnIndex("temp_pro_current_date"));
		
					 // The target is repeated for each sales row of the date, so a date with two
					 // sales rows yields two points at consecutive indexes that share one target.
					 entries1.add(new Entry(count,Float.parseFloat(String.valueOf(sales_target))));
				        entries2.add(new Entry(count,Float.parseFloat(sales_achivement)));
						// Splitting a yyyy-MM-dd value on hyphens leaves the day in the third
						// part, which becomes the axis label.
						String date_present[] = temp_pro_current_date.split("-");
						labels.add(""+date_present[2]);
						
						count++;
					} while (cr2.moveToNext());
				}
				}
				else
				{
					entries1.add(new Entry(count,Float.parseFloat(String.valueOf(sales_target))));
					labels.add("");
					count++;
				}
				}
				cr2.close();
			} while (cr.moveToNext());
		

		}
		}
		cr.close();
		LineDataSet lineDataSet1 = new LineDataSet(entries1,"Target");
		LineDataSet lineDataSet2 = new LineDataSet(entries2,"Achievement");

		ArrayList<ILineDataSet> dataSets = new ArrayList<>();
		dataSets.add(lineDataSet1);
		dataSets.add(lineDataSet2);

	         int color = Color.RED;
	          lineDataSet1.setColors(new int[]{color});
	          lineDataSet2.setColors(new int[]{Color.BLUE});
	          lineDataSet1.setDrawFilled(false);
	          lineDataSet2.setDrawFilled(false);
		
		LineData data = new LineData( dataSets);
		lineChart.setData(data);
		// Each increment of count adds exactly one label, so label i lines up with x index i.
		lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
		// The lines grow upward over five seconds.
		lineChart.animateY(5000);
	
		    return view;
	}

}
