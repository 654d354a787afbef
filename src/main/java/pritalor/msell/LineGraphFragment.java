/*
 * Builds one dashboard page from the local database: a three-column grid of app modules, plus
 * chart series pairing daily targets with daily sales for the current month. onCreate keeps the
 * database helper and the page number from the arguments. onCreateView inflates the layout and
 * fills the module grid through prepareDataList and setDrawerListViewAdapter. It then walks the
 * month's target rows and, for each target date, the matching sales rows.
 */
package pritalor.msell;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.data.Entry;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newadapter.DashboardNavigationModel;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.senior_dashboard.NewDashboardDrawerListAdapter;

public class LineGraphFragment extends Fragment {

ArrayList<String> labels;
ArrayList<String> labels1;
    int mCurrentPage;
   private DataBaseManipulate db;
   public Context mContext;
    private GridLayoutManager gridLayoutManager =new GridLayoutManager(getContext(),3);
   NewDashboardDrawerListAdapter newDashboardDrawerListAdapter;
   RecyclerView recyclerViewDashboard;
   ArrayList<DashboardNavigationModel> drawerModuleList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=getActivity();
        db=new DataBaseManipulate(mContext);
        // getArguments must not be null; current_page defaults to 0 when the key is absent.
        mCurrentPage = getArguments().getInt("current_page", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.myfragment_layout1, container, false);
               ArrayList<Entry> entries = new ArrayList<Entry>();
                ArrayList<Entry> entries1 = new ArrayList<>();
                labels=new ArrayList<String>();
                labels1=new ArrayList<String>();
                int i=0;
                recyclerViewDashboard=view.findViewById(R.id.newrecyclerViewDashboard);
                // Must run after recyclerViewDashboard is found above, because
                // setDrawerListViewAdapter sets the layout manager and adapter on it.
                prepareDataList();
                String date= Validation.getDate();
                SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
                Date from=null;
                try {
                    // The date is parsed with the same pattern that is used to format the range
                    // bounds below. A ParseException is only logged, so from stays null.
                    from = dateFormat.parse(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(from);
                // The first bound is day one of the parsed date's month.
                calendar.set(Calendar.DAY_OF_MONTH,
                        calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
                Calendar calendar1 = Calendar.getInstance();
                // The last bound is the final day of the month of the current clock time, for
                // example day 30 in a 30-day month; only the date part is formatted.
                calendar1.set(Calendar.DAY_OF_MONTH, calendar1.getActualMaximum(Calendar.DAY_OF_MONTH));
                Date first_date = calendar.getTime();
                Date last_date = calendar1.getTime();
                String first_date_value = dateFormat.format(first_date);
                String last_date_value = dateFormat.format(last_date);
                Cursor cursor=db.getMtpTarget(first_date_value,last_date_value);
                if(cursor.getCount()>0) {
                    if (cursor.moveToFirst()) {
                        do {
                            String targetValue = cursor.getString(cursor.getColumnIndex("rd"));
                            String getDate = cursor.getString(cursor.getColumnIndex("date"));
                            // An empty or null target becomes "0.0" so that Float.parseFloat below
                            // never sees an empty string.
                            if (targetValue == null || targetValue.equals("")) {
                                targetValue = "0.0";
                            }
                            Cursor cursor1 = db.getSales(getDate);
                            if (cursor1 != null) {
                                if (cursor1.getCount() > 0) {
                                    if (cursor1.moveToFirst()) {
                                        do {
                                            String total_sale_value = cursor1.getString(cursor1.getColumnIndex("total_sale_value"));
                                            String last_date1 = cursor1.getString(cursor1.getColumnIndex("temp_pro_current_date"));
                                            // i is the shared x index. A target date with three
                                            // sales rows adds three target entries with the same
                                            // target value and three sale entries at indices i,
                                            // i+1 and i+2.
                                            entries.add(new Entry(Float.parseFloat(String.valueOf(targetValue)), i));
                                            entries1.add(new Entry(Float.parseFloat(total_sale_value), i));
                                            // The label is the third dash-separated part of
                                            // temp_pro_current_date, which is the day when the
                                            // value is in year-month-day form.
                                            String[] total_date = last_date1.split("-");
                                            labels.add(total_date[2]);
                                            i++;
                                        } while (cursor1.moveToNext());
                                    }
                                } else {
                                    // A target date with no sales rows adds only a target entry
                                    // and an empty label, so labels stay aligned with entries
                                    // while entries1 gets no point at that index.
                                    entries.add(new Entry(Float.parseFloat(String.valueOf(targetValue)), i));
                                    labels.add("");
                                    i++;
                                }
                            }
                            cursor1.close();
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                }
        return view;
    }

    private void prepareDataList() {
        drawerModuleList = new ArrayList<>();
        drawerModuleList.clear();
        // Rows are filtered by the fixed argument "1"; with no rows the list stays empty, but the
        // adapter is still attached.
        Cursor cursor = db.getAllAppModule1("1");
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    String module_id = cursor.getString(cursor.getColumnIndex("module_id"));
                    String module_name = cursor.getString(cursor.getColumnIndex("module_name"));
                    String module_icon = cursor.getString(cursor.getColumnIndex("module_icon_image"));
                    DashboardNavigationModel dm = new DashboardNavigationModel();
                    dm.setModule_id(module_id);
                    dm.setModule_name(module_name);
                    dm.setModule_icon(module_icon);
                    drawerModuleList.add(dm);
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        setDrawerListViewAdapter();
    }
    private void setDrawerListViewAdapter() {
       newDashboardDrawerListAdapter = new NewDashboardDrawerListAdapter(mContext, drawerModuleList);
       recyclerViewDashboard.setLayoutManager(new GridLayoutManager(getActivity(), 3));
       recyclerViewDashboard.setAdapter(newDashboardDrawerListAdapter);
       // The view cache is sized to the module count, so every module tile can stay cached instead
       // of being rebound while scrolling.
       recyclerViewDashboard.setItemViewCacheSize(drawerModuleList.size());
    }


}
