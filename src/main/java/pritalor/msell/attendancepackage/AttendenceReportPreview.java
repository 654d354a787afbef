/*
 * Shows the attendance rows sent by AttendenceReport in a list. onCreate first runs initData,
 * which reads the six string lists from the intent through getDataForIntent. setAttendenceReport
 * then passes those lists to Att_Adapter. Pressing back reopens the date-selection screen.
 */
package pritalor.msell.attendancepackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.msell.R;

public class AttendenceReportPreview extends Activity {
	private ListView listview;
	private Context mContext;
	Att_Adapter att_adapter;
	/**
	 * Any list whose extra is absent stays null and is passed to the adapter that way.
	 */
	ArrayList<String> mlist_Date,mlist_time,mlist_workStaus,mlist_remarks,mlist_working_with,distancearray;
	Button btn_submit;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.attendence_report_preview);
		initData();
		setAttendenceReport();
		
	}
	private void initData() {
		mContext=this;
		((TextView) findViewById(R.id.header_text))
				.setText("Attendence Report Preview");
		listview=(ListView)findViewById(R.id.att_report_listview);
		getDataForIntent();
	}
	private void getDataForIntent() {
		Bundle extras = getIntent().getExtras();
		Bundle extras2 = getIntent().getExtras();
		Bundle extras3 = getIntent().getExtras();
		Bundle extras4 = getIntent().getExtras();
		Bundle extras5 = getIntent().getExtras();
		Bundle extras6 = getIntent().getExtras();
		// The keys match the putExtra names used by AttendenceReport.onPostExecute.
		if(extras!=null){
			mlist_Date=extras.getStringArrayList("array_date");
			System.out.println("date_array_list------ "+mlist_Date);
		}
		if(extras2!=null){
			mlist_time=extras2.getStringArrayList("array_time");
			System.out.println("time_array_list------ "+mlist_time);
		}
		if(extras3!=null){
			mlist_workStaus=extras3.getStringArrayList("array_work_status");
			System.out.println("work_status_array_list------ "+mlist_workStaus);
		}
		if(extras4!=null){
			mlist_remarks=extras3.getStringArrayList("array_remarks");
			System.out.println("remarks_array_list------ "+mlist_remarks);
		}
		if(extras5!=null){
			mlist_working_with=extras3.getStringArrayList("array_working_with");
			System.out.println("mlist_working_with------ "+mlist_working_with);
		}

		if(extras6 != null){
			distancearray = extras3.getStringArrayList("dist");
		}

	}
	private void setAttendenceReport() {
		listview.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
		// The second call replaces the first, so the list keeps focus away from row children and
		// each row takes focus as a whole.
		listview.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		
		// The adapter takes its arguments in this order: date, time, distance, work status,
		// remarks, working with.
		att_adapter=new Att_Adapter(mContext, mlist_Date, mlist_time, distancearray,mlist_workStaus, mlist_remarks, mlist_working_with);
		listview.setAdapter(att_adapter);
	}
	@Override
	public void onBackPressed() {
		// AttendenceReport finished itself when it opened this screen, so back starts a fresh copy
		// with both dates empty.
		startActivity(new Intent(mContext,AttendenceReport.class));
		overridePendingTransition(R.anim.exit_animation_enter_from_right,
				R.anim.exit_animation_leave_to_right);
		finish();
	}

	

}
