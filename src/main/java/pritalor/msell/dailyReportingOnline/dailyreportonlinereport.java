/*
 * Fetches daily report rows for a date range and lists them with DailyOnlineReportAdapter.
 * onCreate reads the range from the intent extras and then calls markAttendance. When a connection
 * is reported, markAttendance builds the request URL and starts AttendanceAsyncTask. The task
 * shows a blocking progress dialog and fetches the JSON in the background. Back on the main
 * thread, it turns each entry of the "result" array into a model in arrmodel and attaches a new
 * adapter.
 */
package pritalor.msell.dailyReportingOnline;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

import pritalor.msell.JSON.JSONParser;
import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Variables;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class dailyreportonlinereport extends Activity {

	Context context;
	ListView mDataListView;
	ArrayList<DailyOnlineReportModel> arrmodel;
	DailyOnlineReportAdapter adapter;
	ConnectionDetector mConnectionDetector;

	EditText mDateEditText, 
				mDealerNameEditText, 
				mBeatNameEditText, 
				mWorkingStatusEditText, 
				mScheduleEditText, 
				mRemarksEditText,
				mTimeEditText;

	Util u;

	/**
	 * Rewritten for every parsed entry, so after the loop it reflects only the final one.
	 */
	int flag2 = 0;

	JSONArray user = null;
	String userUrl = "", userId = "";

	/**
	 * Kept in a field so onDestroy can reach the task's progress dialog.
	 */
	AttendanceAsyncTask mAttendanceTask;

	String fromDate = "", toDate = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_dailyreportlistview);

		initData();

		// The extras must be read before markAttendance because the URL embeds them; a missing
		// extra is null and appears as the text "null" in the query.
		fromDate = getIntent().getStringExtra("fromDate");

		toDate = getIntent().getStringExtra("toDate");

		markAttendance();

	}

	public void initData() {
		context = this;

		mDataListView = (ListView) findViewById(R.id.mtppreview_listview);

		arrmodel = new ArrayList<DailyOnlineReportModel>();

		u = new Util(context);
	}

	@Override
	protected void onDestroy() {
		// A dialog still showing when the activity is destroyed would outlive its window, so it is
		// closed before teardown.
		if (mAttendanceTask != null && mAttendanceTask.pDialog != null && mAttendanceTask.pDialog.isShowing()) {
			mAttendanceTask.pDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Back returns to the date selection screen rather than whatever was below this one.
		startActivity(new Intent(dailyreportonlinereport.this, DailyReportfromToDate.class));

		overridePendingTransition(R.anim.exit_animation_enter_from_right,
				R.anim.exit_animation_leave_to_right);

		finish();
	}

	public void markAttendance() {

		mConnectionDetector = new ConnectionDetector(context);
		if (mConnectionDetector.isConnectingToInternet()) {
			try {
				// With range a to b this gives main_url + "dailyreporting.php?imei=" + the device
				// id + "&from_date=a&to_date=b".
				userUrl = Variables.main_url + "dailyreporting.php?imei=" + u.imei() + "&from_date=" + fromDate +"&to_date=" +toDate;

				mAttendanceTask = new AttendanceAsyncTask();
				mAttendanceTask.execute(userUrl);

			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// Without a connection only a toast appears, and the list is never given an adapter.
			Toast.makeText(context, getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();
		}

	}

	private class AttendanceAsyncTask extends AsyncTask<String, String, JSONObject> {
		private ProgressDialog pDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(context);
			pDialog.setMessage("Please wait ...");
			pDialog.setIndeterminate(false);
			pDialog.setCanceledOnTouchOutside(false);
			// Not cancelable by the user, so the dialog stays until onPostExecute or onDestroy
			// dismisses it.
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected JSONObject doInBackground(String... args) {

			JSONParser jParser = new JSONParser();

			// Reads the userUrl field instead of args, which holds the same value passed to
			// execute.
			JSONObject json = jParser.getJSONFromUrl(userUrl);

			return json;
		}

		@Override
		protected void onPostExecute(JSONObject json) {
			pDialog.dismiss();

			try {
				user = json.getJSONArray("result");

				if (user != null || user.equals("null") || !user.equals("")) {

					for (int i = 0; i < user.length(); i++) {


						JSONObject c = user.getJSONObject(i);

						String userName = c.getString("user_name");

						if (c.isNull("user_name")) {
							flag2 = 1;
						} else {
							flag2 = 0;
						}
						
						String date = c.getString("wdate");

						String dealerName = c.getString("dealer_name");

						// A JSON null dealer or beat is shown as a placeholder; the other fields
						// are kept as getString returned them.
						if (c.isNull("dealer_name")) {
							dealerName = "No dealer";
						}
						
						String beatName = c.getString("beat");

						if (c.isNull("beat")) 
						{
							beatName = "No beat";;
						}
						
						// A missing key throws JSONException. The rows parsed before it are
						// still shown.
						String workingstatus = c.getString("work_status");

						if (c.isNull("work_status")) {
							
						}
						
						String workingwith = c.getString("working_with");

						if (c.isNull("working_with")) {
							
						}
						
						String remarks = c.getString("remarks");
						
						DailyOnlineReportModel model = new DailyOnlineReportModel(userName, date, dealerName, beatName, workingstatus,workingwith, remarks);
						// Rows are appended in the array's order, which becomes the on-screen
						// order.
						arrmodel.add(model);
					}

					// drop all rows when the last row has no user name
					if (flag2 == 1) {
						arrmodel.clear();
					}
					
					// A new adapter is attached on each successful parse, after any clearing, so
					// it never sees the dropped rows.
					adapter = new DailyOnlineReportAdapter(context, arrmodel);

					mDataListView.setAdapter(adapter);
				}

			} catch (JSONException e) {
				e.printStackTrace();
				// The list still gets an adapter, so rows parsed before the failing entry appear
				// alongside the toast.
				adapter = new DailyOnlineReportAdapter(context, arrmodel);
				mDataListView.setAdapter(adapter);
				Toast.makeText(context, "Some report rows could not be read.", Toast.LENGTH_LONG).show();
			}

		}

	}

}
