/*
 * Lets the user pick a from date and a to date, asks the server for this device's attendance
 * records in that range, and hands the rows to the preview screen. The two date pickers write
 * their formatted text into str_fromDate and str_toDate. reportSubmit needs both values and a
 * connection before it starts ReportAsynk with a GET URL. ReportAsynk shows a progress dialog and
 * fetches on a background thread, then splits each returned attendance entry into six parallel
 * lists and opens AttendenceReportPreview with them. Back navigation picks a dashboard from the
 * stored user record.
 */
package pritalor.msell.attendancepackage;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.SimpleHTTPConnection;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AttendenceReport extends Activity {
	EditText ed_freom_date, ed_to_date;
	Context mContext;
	ConnectionDetector cd;
	Util u;
	/**
	 * An empty string means no date has been picked yet, and reportSubmit tests for exactly that.
	 * These are set only in the picker callbacks, from the text the field ends up showing.
	 */
	String str_fromDate = "", str_toDate = "";
	Calendar myCalendar;
	boolean networkStatus =true;
	/**
	 * Parallel lists: index i in every list describes the same attendance entry. They are created
	 * in initData, filled in ReportAsynk.onPostExecute and sent as intent extras.
	 */
	ArrayList<String> arr_date,arr_time,arr_workStatus,arr_remarks,arr_working_with,dist_array;
	DataBaseManipulate dm;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.attendence_report);
		initData();
		getFromAndToDate();
		findViewById(R.id.btn_report_attendence).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				reportSubmit();

			}
		});
	}
	private void initData() {
		mContext = this;
		cd = new ConnectionDetector(this);
		u = new Util(mContext);
		((TextView) findViewById(R.id.header_text))
		.setText("Attendence Report");
		ed_freom_date = (EditText)findViewById(R.id.ed_report_freom_date);
		ed_to_date = (EditText)findViewById(R.id.ed_report_to_date);
		dm=new DataBaseManipulate(mContext);
		// The fields cannot take focus, so tapping them runs the click listeners from
		// getFromAndToDate and opens a picker instead of the keyboard.
		ed_freom_date.setFocusable(false);
		ed_to_date.setFocusable(false);
		arr_date =new ArrayList<String>();
		arr_time =new ArrayList<String>();
		arr_workStatus =new ArrayList<String>();
		arr_remarks =new ArrayList<String>();
		arr_working_with =new ArrayList<String>();
		dist_array =new ArrayList<String>();

	}
	private void getFromAndToDate() {
		// Builds a Calendar from the picked values and formats it through updateLabel. It then
		// reads the field back, so str_fromDate holds exactly the displayed text.
		DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker datePicker, int year,
					int month, int day) {
				myCalendar = Calendar.getInstance();
				myCalendar.set(Calendar.YEAR, year);
				// DatePicker reports months from zero, as Calendar.MONTH does, so the value is
				// passed through unchanged.
				myCalendar.set(Calendar.MONTH, month);
				myCalendar.set(Calendar.DAY_OF_MONTH, day);
				updateLabel();
				str_fromDate = ed_freom_date.getText().toString();
			}
		};
		ed_freom_date.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Every time a picker opens, it starts on the current date and not on the one
				// chosen before.
				final Calendar c = Calendar.getInstance();
				int yy = c.get(Calendar.YEAR);
				int mm = c.get(Calendar.MONTH);
				int dd = c.get(Calendar.DAY_OF_MONTH);
				DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, date, yy, mm, dd);
				datePickerDialog.show();
			}
		});

		DatePickerDialog.OnDateSetListener date2 = new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker datePicker, int year,
					int month, int day) {

				// The to date is formatted by Validation.dateFormat, not by updateLabel. The month
				// is passed zero-based, as the picker delivered it.
				String mDate = Validation.dateFormat(month, day, year);
				ed_to_date.setText(mDate);
				str_toDate = ed_to_date.getText().toString();

			}
		};
		ed_to_date.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final Calendar c = Calendar.getInstance();
				int yy = c.get(Calendar.YEAR);
				int mm = c.get(Calendar.MONTH);
				int dd = c.get(Calendar.DAY_OF_MONTH);
				DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, date2, yy, mm,
						dd);
				datePickerDialog.show();
			}
		});
	}
	private void updateLabel() {
		// Two-digit month, day and year separated by slashes, so the third day of the eleventh
		// month shows as 11/03/ followed by the last two digits of the year.
		String myFormat = "MM/dd/yy";
		SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
		ed_freom_date.setText(sdf.format(myCalendar.getTime()));

	}
	private void reportSubmit() {
		String url="";
		// Each missing date gets its own field error, so both errors can show at once before the
		// method returns.
		if(str_fromDate.equals("")||str_toDate.equals("")){
			if(str_fromDate.equals("")){
				ed_freom_date.setError("Please fill From Date");
			}
			if(str_toDate.equals("")){
				ed_to_date.setError("Please fill To Date");
			}
			return ;

		}else if(!str_fromDate.equals("") && !str_toDate.equals("")){
			if (cd.isConnectingToInternet()) 
			{
				try{
					// The only encoding done is replacing spaces with %20; every other character
					// goes into the query as it is. The device identifier comes from Util.imei().
					url =Variables.main_url + "attendanceReport.php?imei="+u.imei()+"&from_date="+str_fromDate.replace(" ", "%20")+"&to_date="+str_toDate.replace(" ", "%20");
					new ReportAsynk().execute(url);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			else {
				Toast.makeText(mContext, "Please Connect to Internet !!", Toast.LENGTH_LONG).show();
			}

		}
	}


	/**
	 * Runs one attendance request. onPreExecute and onPostExecute run on the main thread, and
	 * doInBackground runs on a worker thread.
	 */
	private class ReportAsynk extends AsyncTask<String, String, String> {
		JSONObject json;
		ACProgressFlower dialogdata;
		@Override
		protected void onPreExecute() {
			dialogdata = new ACProgressFlower.Builder(mContext)
			.direction(ACProgressConstant.DIRECT_CLOCKWISE)
			.themeColor(Color.WHITE)
			.fadeColor(Color.DKGRAY).build();
			dialogdata.show();
		}

		@Override
		protected String doInBackground(String... params) {
			// The raw response body is returned unparsed; all parsing happens in onPostExecute.
			String str = SimpleHTTPConnection.sendByGET(params[0]);
			return str;
		}

		@Override
		protected void onPostExecute(String result) {
			try {
				// An empty body counts as no records. A null body would throw here, and the outer
				// catch would show "No Data Found".
				if(!result.equals("")){
					json = new JSONObject(result);
					if (json != null) {


						try {
							JSONArray jsonObj = json
									.getJSONArray("result");
							// Only the first element's response field decides success. It is
							// trimmed and compared ignoring case, so "true " is accepted.
							String add_response = jsonObj.getJSONObject(0).getString("response").trim().toString();
							if (add_response.equalsIgnoreCase("TRUE")) {
								for (int i = 0; i < jsonObj.length(); i++) {
									JSONObject jsonObjInt = jsonObj.getJSONObject(i);
									if (jsonObjInt != null) {
										JSONArray attendanceArr = jsonObjInt
												.getJSONArray("attendance");
										try {
											for(int j=0;j<attendanceArr.length();j++){
												JSONObject attendanceObj = attendanceArr.getJSONObject(j);
												if (attendanceObj != null) {
													String work_date = attendanceObj.getString("work_date");
													// work_date is split on spaces, with part 0 as the
													// date and part 1 as the time. A value with no space
													// throws here, and the catch below ends this
													// element's loop while keeping the rows already
													// added.
													String[] dateAndTime=work_date.split(" ");
													String date=dateAndTime[0];
													String time=dateAndTime[1];
													String work_status = attendanceObj.getString("work_status");
													String remarks = attendanceObj.getString("remarks");
													String working_with = attendanceObj.getString("working_with");
													String distance =attendanceObj.getString("distance");
													// All six lists get one value in the same order,
													// which keeps the indexes aligned for the preview.
													arr_date.add(date);
													arr_time.add(time);
													arr_workStatus.add(work_status);
													arr_remarks.add(remarks);
													arr_working_with.add(working_with);
													dist_array.add(distance);
												}
											}
										} catch (Exception e) {
											Toast.makeText(mContext, "Record not found for Attendence", Toast.LENGTH_LONG).show();
											e.printStackTrace();
										}

										// This check runs once for each element of result, after
										// that element's rows are added. The lists come from
										// initData, so the check passes whenever this point is
										// reached.
										if(arr_date!=null&&arr_time!=null&&arr_workStatus!=null&&arr_remarks!=null&&arr_workStatus!=null){
											Intent preview=new Intent(mContext,AttendenceReportPreview.class);
											preview.putExtra("array_date", arr_date);
											preview.putExtra("array_time", arr_time);
											preview.putExtra("array_work_status", arr_workStatus);
											preview.putExtra("array_remarks", arr_remarks);
											preview.putExtra("array_working_with", arr_working_with);
											preview.putStringArrayListExtra("dist", dist_array);
											// The dialog is dismissed before startActivity and
											// finish() close this screen.
											dialogdata.dismiss();
											startActivity(preview);
											finish();
											overridePendingTransition(R.anim.animation_enter_from_right,
													R.anim.animation_leave_out_to_left);
										}else{
			                                   dialogdata.dismiss();
											Toast.makeText(mContext, "No Record Found ON Server !!", Toast.LENGTH_SHORT).show();
											
										}
									}
								}
							} else {
								dialogdata.dismiss();
								Toast.makeText(mContext, "No Record Found On Server", Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							dialogdata.dismiss();
							Toast.makeText(mContext, "No Record Found On Server", Toast.LENGTH_SHORT).show();
							e.printStackTrace();
						}
					}else{
						dialogdata.dismiss();
						Toast.makeText(mContext, "No Record Found ON Server !!", Toast.LENGTH_SHORT).show();
					}
				}else{
					dialogdata.dismiss();
					Toast.makeText(mContext, "No Record Found ON Server !!", Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
				dialogdata.dismiss();
				Toast.makeText(mContext, "No Data Found", Toast.LENGTH_LONG).show();
			}finally {
				Message msg = new Message();
				Bundle data = new Bundle();
				data.putString("message", "updatelist");
				msg.setData(data);
			}


		}
	}

	@Override
	public void onBackPressed() {
		// Reads the first stored user row. An is_junior value of "0" leads to NewMainActivity, and
		// any other value leads to SeniorDashBoardActivity. With no row, back does nothing, and
		// the cursor is closed on every path.
		Cursor c = dm.getUserInformation();
		if (c.getCount() > 0) {
			c.moveToFirst();
			if (c.getString(c.getColumnIndex("is_junior")).equals("0")) {
				c.close();
				startActivity(new Intent(mContext, NewMainActivity.class));
				overridePendingTransition(R.anim.animation_enter_from_right,
						R.anim.animation_leave_out_to_left);
			} else {
				c.close();
				startActivity(new Intent(mContext, SeniorDashBoardActivity.class));
				overridePendingTransition(R.anim.animation_enter_from_right,
						R.anim.animation_leave_out_to_left);

			}
		} else {
			c.close();
		}	
	}

}
