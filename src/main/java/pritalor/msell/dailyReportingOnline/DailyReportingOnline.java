/*
 * Shows a daily-reporting or attendance form whose schedule spinner, filled from the local
 * database, decides which of the distributor, beat and working-with spinners appear and which ids
 * go into the report. On submit, the click listener builds one JSON report from the selections,
 * the remark, the device id, the location and cell data read once at start, and a timestamp order
 * id, and stores it in the shared jsonobj field. PostDataAsyncTask then calls getalldata12 off the
 * main thread, which adds the user id, wraps the report under "response" and posts it to the
 * server. A "Y" reply records sync status, stores the next day as the check date and opens the
 * screen that follows the chosen schedule. initData must run first in onCreate, because every
 * listener and loader reads the views, lists and database helper it creates.
 */
package pritalor.msell.dailyReportingOnline;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.JSON.JSONParser;
import pritalor.msell.NEWMTP.Mtp;
import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.balanceStock.Balance_Dealer_Activity;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.damage.Damage_Dealer_Activity;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.distributorSaleReport.DistributorWiseReportModel;
import pritalor.msell.modelpackage.CheckStatusVo;
import pritalor.msell.modelpackage.DistributorMod;
import pritalor.msell.modelpackage.LocationMod;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;
import pritalor.msell.writeExternalStorage.SDCardLocation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DailyReportingOnline extends Activity {

	private Button atten_submit;
	private EditText remark;
	private Spinner work_status;
	

	private Util util;

	private DataBaseManipulate databaseManager;
	private Context context;
	
	/**
	 * Request body shared by the submit listener, which puts the report array under
	 * "ApprovRejectNewRetailer", and getalldata12, which adds "imei" and "user_id". Its keys are
	 * overwritten on each submit, so it holds one request at a time.
	 */
	public JSONObject jsonobj;

	private ImageView img_attendence;
	/**
	 * Content URI from getOutputMediaFile. It is set when the camera is started and is still null
	 * if no photo was requested.
	 */
	private Uri fileUri;

	/**
	 * Holds whichever adapter cursor was loaded last: getAttendanceStatus sets it, then
	 * getWorkingWithStatus replaces it. Each adapter keeps its own reference to its cursor.
	 */
	private Cursor curser;

	private int statusid=0;
	int statuspos;
	
	
	JSONArray user;
	ArrayList<DistributorMod> arrdistribMod;
	private Spinner distributorName ;
	
	/**
	 * Dealer _id values in cursor order. The submit listener fills this list and reads index
	 * d_code from it when no dealer was picked.
	 */
	ArrayList<String> arrDistributorDanger;		
	
	private Spinner mBeatNameSpinner;
	TextView mScheduleTextView,mDistributorTextView,mBeatNameTextView,
			mWorkingWithTextView;
	
	ArrayList<LocationMod> arrlocationModel;
	/**
	 * beatIdList holds beat _id values in cursor order for the submit fallback. arrschedule holds
	 * schedule names in the same order as the schedule spinner's rows.
	 */
	ArrayList<String> beatIdList,arrschedule;
	
	private Spinner working_with;
	
	private int working_With_ID;
	
	ConnectionDetector mConnectionDetector;
	private GPSTracker gps;
	
	int flag=0;
	/**
	 * URL that AttendanceAsyncTask fetches. The task reads this field, not the argument passed to
	 * execute.
	 */
	String userUrl="";
	long attn;
	
	/**
	 * workingStatusName picks the spinner layout and the submit branch, and it is sent as
	 * "status". text1 is sent as "dealerid" and text2 as "LocId"; an empty string means no dealer
	 * or beat applies to the chosen schedule.
	 */
	String workingStatusName="",text1="",text2="";
	/**
	 * Row _id values read from the cursor-backed spinners. They stay 0 until a selection arrives,
	 * and the submit listener treats 0 as nothing picked.
	 */
	int d_code,beat_code;

	public JSONObject parent_object;

	String userId="";
	
	/**
	 * Filled once from Constants.getMcc_Mnc_Lac_CellId. The string "false" is handled as no SIM
	 * card, but it is still sent as is.
	 */
	private String check_mcc_mnc_lac_cellId = "";
	private String location = "";

	/**
	 * Read once in onCreate and not refreshed before submit. Both are 0.0 when no location
	 * provider is available.
	 */
	private double check_in_lat;
	private double check_in_long;
	
	long savedCount;
	/**
	 * Prefix of the success toast, for example "Dailyreporting Submitted." or "Attendence
	 * Submitted.".
	 */
	private String attenordailyrprt;
	
	private String status_str = "";
	/**
	 * Sent as "working_with". Schedules that hide the working-with spinner reset it to "".
	 */
	private String working_With_str = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_dailyreporting5);
		// Must come first: the listeners and loaders below all use the views, lists, database
		// helper and context that initData sets up.
		initData();
		
		
		distributorName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// With a SimpleCursorAdapter, getSelectedItemId returns the row's _id column. So
				// d_code is the dealer's database id, not the spinner position.
				d_code = (int) distributorName.getSelectedItemId();
				text1=""+d_code;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

				arrdistribMod.size();
				for (int x = 0; x < arrdistribMod.size(); x++) {
					if (Integer.parseInt(arrdistribMod.get(x).getDistributorid()) == parent.getId()) {
						d_code = Integer.parseInt(arrdistribMod.get(x).getDistributorid());
					}
					text1=""+d_code;
				}
			}
		});
		
		
		mBeatNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// beat_code is the beat's _id from the location cursor, and text2 carries it into
				// the report.
				beat_code = (int) mBeatNameSpinner.getSelectedItemId();
				text2=""+beat_code;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	
	
		// A Spinner reports its first selection at layout time, after onCreate returns. The
		// schedule listener set below therefore still receives the initial row.
		getAttendanceStatus();//For On screen default status spinner and default selection from Database
		getWorkingWithStatus();//For fill working with static array and selection from spinner
		// Location and cell data are captured only here. A report submitted later carries the
		// position from when the screen opened.
		getLat_Long_Mcc_Mnc_Lac_Cellid();//For to find mcc, mnc,lac and cell Id
		work_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				// statuspos is the spinner row, and statusid is that row's _id.
				statuspos=position;
				statusid = (int) work_status.getSelectedItemId();
				status_str = ""+statusid;
				// Reloads the schedule names and reads the one at statuspos. The spinner's adapter
				// comes from the same query, so the index names the chosen row. With no rows,
				// workingStatusName keeps its previous value.
				Cursor dailydata = databaseManager.getAlldailyreproting();
				if (dailydata != null && dailydata.getCount() > 0) {
					while (dailydata.moveToNext()) {
						String name = dailydata.getString(dailydata
								.getColumnIndex("new_searching"));

						arrschedule.add(name);
					}
					workingStatusName = arrschedule.get(statuspos);
				}
			
				// Each schedule shows only the spinners it reports and clears the ids it does not
				// use. Distributor visit keeps text1, stock taking fills text2 from the beat
				// spinner, replacement sends neither, and any other schedule sends working-with
				// instead.
				if (workingStatusName.equals("Current Distributor visit")) {
					
					mDistributorTextView.setVisibility(View.VISIBLE);
					distributorName.setVisibility(View.VISIBLE);
					working_with.setVisibility(View.GONE);
					mWorkingWithTextView.setVisibility(View.GONE);
					mBeatNameSpinner.setVisibility(View.GONE);
					mBeatNameTextView.setVisibility(View.GONE);
					// Rebinds the dealer spinner, and its listener then updates d_code and text1
					// for the new first selection.
					getDistributorData();
					working_With_str = "";
					
				} else 	if (workingStatusName.equals("Distributor Replacement Monthly")) { 
					
					working_with.setVisibility(View.GONE);
					working_With_str = "";
					text1 = "";
					mWorkingWithTextView.setVisibility(View.GONE);
					distributorName.setVisibility(View.GONE);
					mDistributorTextView.setVisibility(View.GONE);
					mBeatNameSpinner.setVisibility(View.GONE);
					mBeatNameTextView.setVisibility(View.GONE);
					
				} else if (workingStatusName.equals("Distributor stock taking")) {
					
					working_with.setVisibility(View.GONE);
					mWorkingWithTextView.setVisibility(View.GONE);
					distributorName.setVisibility(View.GONE);
					// Cleared until the beat spinner reports a selection after getBeatData binds
					// it.
					text2="";
					mDistributorTextView.setVisibility(View.GONE);
					mBeatNameSpinner.setVisibility(View.VISIBLE);
					mBeatNameTextView.setVisibility(View.VISIBLE);
					// The argument is not read; every beat from check_location2 is listed.
					getBeatData("");
									
				} else {
					working_with.setVisibility(View.VISIBLE);
					mWorkingWithTextView.setVisibility(View.VISIBLE);
					mBeatNameSpinner.setVisibility(View.GONE);
					mBeatNameTextView.setVisibility(View.GONE);
					text1 = "";
					distributorName.setVisibility(View.GONE);
					mDistributorTextView.setVisibility(View.GONE);
				}

				
			
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		
		working_with.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// The id string is set first and then replaced by column index 1 of the selected
				// cursor row, so "working_with" carries that column's text rather than the _id.
				working_With_ID = (int) working_with.getSelectedItemId();
				working_With_str = ""+working_With_ID;
				
				working_With_str=((Cursor)working_with.getSelectedItem()).getString(1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		
		try {
			atten_submit.setOnClickListener(new View.OnClickListener() {
				// These live on the listener object, so they persist across taps for as long as
				// the screen is open.
				int dailyReportingcount = 0;
				JSONArray JsonDAilyReportOnline = new JSONArray();
			
				@Override
				public void onClick(View v) {
					
					// Fallback when no dealer was picked: d_code 0 reloads all dealers and takes
					// the id at index d_code. For example, if the first dealer row has _id "17",
					// text1 becomes "17". If there are no dealers, text1 is left unchanged.
					if (workingStatusName.equals("Current Distributor visit")) { 
						if (d_code == 0) {
							Cursor cum = databaseManager.getAllDealers();
							arrdistribMod.clear();
							if (cum != null && cum.getCount() > 0) {
							
								while (cum.moveToNext()) {
									String id = cum.getString(cum.getColumnIndex("_id"));
									String name = cum.getString(cum.getColumnIndex("DealerName"));
									DistributorMod CUM = new DistributorMod(id, name);
									arrDistributorDanger.add(id);
									arrdistribMod.add(CUM);
								}
							text1=arrDistributorDanger.get(d_code);
							}
						}
					} 
					// Same fallback for beats: with beat_code 0, text2 becomes the first beat id
					// from check_location2.
					if (workingStatusName.equals("Distributor stock taking")) {
						if (beat_code == 0) {
							Cursor cum = databaseManager.check_location2();
							if (cum != null && cum.getCount() > 0) {
								while (cum.moveToNext()) {
									String id = cum
											.getString(cum.getColumnIndex("_id"));
									String name = cum.getString(cum
											.getColumnIndex("l_name"));
									LocationMod r = new LocationMod(id, name);
									arrlocationModel.add(r);
									beatIdList.add(id);

								}
								text2=beatIdList.get(beat_code);
							}

						}
					}
					
					try {
						// On failure the exception is only logged, and location keeps its previous
						// value, "" on the first submit.
						location = Constants.showLocationString(check_in_lat,check_in_long,context);
					} catch (Exception e) {
						e.printStackTrace();
					}

					final String remarks_str = remark.getText().toString();
					final String im_str = util.imei();
					// A local timestamp to the second, 14 digits, used as the order id. Two
					// submits in the same second get the same id.
					String orderId=new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());

					try {
						
						String FileImage = "";
						if (fileUri != null) {
							FileImage = fileUri.getPath().toString();
						}
						
						final String dateforCheck = Validation.getDate();
						final String curTime = Validation.getTime();
						Validation.getDate_deleteRecord();

						// Formatted as "lat,long", for example "0.0,0.0" when no location provider
						// was available at start.
						final String latlog = check_in_lat + ","+ check_in_long;
						final String struploaded_time = dateforCheck + " "+ curTime;
						
						Log.e("DailyReporting", "Text1=="+text1);
						JSONObject obj = new JSONObject();
						obj.put("status", workingStatusName);
						obj.put("working_with", working_With_str);
						obj.put("remark", remarks_str);
						obj.put("date_time", struploaded_time);
						obj.put("dealerid",text1);
						obj.put("LocId", text2);
						obj.put("im", im_str);
						obj.put("latlng",latlog);
						obj.put("check_mcc_mnc_lac_cellId_final", check_mcc_mnc_lac_cellId);
						obj.put("location", location);
						obj.put("orderid", orderId);
						
						// This array is a field of the listener and persists across taps; each tap
						// puts its report at index 0, so a retry sends only the new report.
						JsonDAilyReportOnline.put(0,obj);
						
						dailyReportingcount++;
						// The posted body then becomes
						// {"response":{"ApprovRejectNewRetailer":[report],"imei":"","user_id":...}}
						// once getalldata12 adds its fields.
						jsonobj.put("ApprovRejectNewRetailer",JsonDAilyReportOnline);

						// The post runs in the background under the task's dialog. The steps below
						// run on the main thread when it answers, before the task's own
						// onPostExecute.
						new PostDataAsyncTask(context) {
						@Override
						protected void onPostExecute(String result) {
							// result is never null, since doInBackground returns "" on failure and
							// getalldata12 maps a null reply to "". Only the exact string "Y"
							// counts as saved.
							savedCount = result.equals("Y") ? 1 : 0;
						
						// savedCount, 1 when the server answered "Y", decides success. When it is
						// not above zero, only a toast is shown and the screen stays open.
						if (savedCount > 0) {
							databaseManager.insertStatusOfSyncData();
							Toast.makeText(
									context,
									attenordailyrprt + " Submitted.",
									Toast.LENGTH_LONG).show();
							remark.setText("");
							
							// Parses today's date in yyyy-MM-dd, adds one day and stores that date
							// through update_checkstatus as the next check date.
							final String date_for_checkstatus = Validation
									.getDate();

							final SimpleDateFormat formatter = new SimpleDateFormat(
									"yyyy-MM-dd");
							Date delete_date = null;

							try {
								delete_date = formatter.parse(date_for_checkstatus);
							} catch (ParseException e) {
								e.printStackTrace();
							}
							final Date tommorowDate = Mtp.DateUtil.addDays(delete_date, 1);


							final String show_date_checkstatus = ""
									+ new SimpleDateFormat("yyyy-MM-dd")
											.format(tommorowDate);

					
							CheckStatusVo model = new CheckStatusVo(
									show_date_checkstatus);
							databaseManager.update_checkstatus(model);


							// Resets the "override" flag in the "getprefrance" preferences to "0"
							// after each successful submit.
							SharedPreferences prefs = getSharedPreferences("getprefrance", MODE_PRIVATE);
							SharedPreferences.Editor editor = prefs.edit();
							editor.putString("override", "0");
							editor.apply();

							
							// Redirect to the next screen for the selected status

							if (workingStatusName.equals("Distributor stock taking")) {

								Intent ii = new Intent(context,Balance_Dealer_Activity.class);
								ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(ii);
								overridePendingTransition(R.anim.exit_animation_enter_from_right,R.anim.exit_animation_leave_to_right);
									finish();
							}
							
							else if (workingStatusName.equals("Distributor Replacement Monthly")) {
								
								Intent i = new Intent(context,Damage_Dealer_Activity.class);
								i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(i);
								overridePendingTransition(
										R.anim.exit_animation_enter_from_right,
										R.anim.exit_animation_leave_to_right);
								finish();
								
							} else {
							
						
							// An is_junior of "0" opens NewMainActivity, and any other value opens
							// SeniorDashBoardActivity. With no user row, the cursor is closed and
							// the screen stays open.
							Cursor junior_cursor = databaseManager.getUserInformation();
							if (junior_cursor.getCount() > 0) {
								junior_cursor.moveToFirst();
								String juniorId = junior_cursor.getString(junior_cursor.getColumnIndex("is_junior"));
								
								if (juniorId.equals("0")) {

									junior_cursor.close();
									Intent i = new Intent(context,NewMainActivity.class);
									i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(i);
									overridePendingTransition(R.anim.exit_animation_enter_from_right,R.anim.exit_animation_leave_to_right);
									finish();
								
								} else {
									junior_cursor.close();
									Intent i = new Intent(context,SeniorDashBoardActivity.class);
									i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(i);
									overridePendingTransition(R.anim.exit_animation_enter_from_right,R.anim.exit_animation_leave_to_right);
									finish();
								}
							} else {
								junior_cursor.close();
							}
							}
						} else {
							Toast.makeText(
									context,
									"Attendance Not Submitted.",
									Toast.LENGTH_LONG).show();
						}
							// Must stay last. The task's own handling skips its home-screen
							// redirect only when isFinishing() is true, which holds once the steps
							// above have called finish().
							super.onPostExecute(result);
						}
						}.execute();
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			});
		} catch (Exception e1) {
			e1.printStackTrace();
		}

	}

	public class PostDataAsyncTask extends AsyncTask<String, String, String> {
		/**
		 * Built from the activity's context field when the task object is created, so the task
		 * must be created after initData. The constructor's parameter is not read.
		 */
		private ProgressDialog dialog = new ProgressDialog(context);

		PostDataAsyncTask(Context context) {
		}

		@Override
		protected void onPreExecute() {
			dialog.setMessage("Please wait...");
			dialog.show();
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			// Stays "" if getalldata12 throws, and onPostExecute treats "" as the no-file case.
			String msg = "";
			try {
				Environment.getExternalStorageDirectory();
				msg = getalldata12();

			} catch (NullPointerException e) {
				e.printStackTrace();
				Toast.makeText(
						context,
						"No Data Found To Sync",
						Toast.LENGTH_LONG)
						.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return msg;
		}

		@Override
		protected void onPostExecute(String result) {
			dialog.dismiss();

			if (dialog.isShowing()) {
				dialog.cancel();
			}

			// "Y" opens the home screen, unless the submit's success steps have already moved on
			// and finished this screen. Any other result deletes sync.txt, and that includes "",
			// which getalldata12 returns on failure.
			if (result.equals("Y")) {
				Toast.makeText(context,
						"SuccessFully Uploaded Data Saved on Server",
						Toast.LENGTH_SHORT).show();

				Cursor junior_cursor = databaseManager.getUserInformation();
				if (junior_cursor.getCount() > 0 && !isFinishing()) {
					junior_cursor.moveToFirst();
					String juniorId = junior_cursor
							.getString(junior_cursor
									.getColumnIndex("is_junior"));
					if (juniorId.equals("0")) {

						junior_cursor.close();
						Intent i = new Intent(context,
								NewMainActivity.class);
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(i);
						overridePendingTransition(
								R.anim.exit_animation_enter_from_right,
								R.anim.exit_animation_leave_to_right);
						finish();
					} else {
						junior_cursor.close();
						Intent i = new Intent(context,
								SeniorDashBoardActivity.class);
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(i);
						overridePendingTransition(
								R.anim.exit_animation_enter_from_right,
								R.anim.exit_animation_leave_to_right);
						finish();
					}
				} else {
					junior_cursor.close();
				}

			} else if (result.equals("N")) {
				Toast.makeText(
						context,
						" Data not Saved on server due to internet speed slow",
						Toast.LENGTH_LONG).show();
				File sdCard = Environment.getExternalStorageDirectory();
				File file = new File(sdCard, "/BaseProductData/sync.txt");
				file.delete();

			} else {
				File sdCard = Environment.getExternalStorageDirectory();
				File file = new File(sdCard, "/BaseProductData/sync.txt");
				file.delete();

				Toast.makeText(context,
						"No File To Sync",
						Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Runs on the background thread. It completes the shared jsonobj, posts it and returns the
	 * server's reply text, or "" on any failure.
	 */
	public String getalldata12() {
		String strdata = "";

		JSONArray json_array = new JSONArray();
		try {

			// The user id comes from the first row of getuserdetails, not from the userId field
			// read from preferences. It stays "" when the table is empty.
			Cursor cursor_date = databaseManager.getuserdetails();
			String userId = "";
			if (cursor_date.getCount() > 0 && cursor_date.moveToFirst()) {
				userId = cursor_date.getString(cursor_date.getColumnIndex("userId"));
			}

			jsonobj.put("imei", "");
			jsonobj.put("user_id", userId);

			parent_object = new JSONObject();
			parent_object.put("response", jsonobj);
			
			String request = parent_object.toString();
			request = request.replace("null"," "); 
			
			// sendByPOSTJson receives parent_object itself, not the request string built above.
			String url = Variables.main_url + "submitDAilyReport.php" ;
			strdata = Constants.sendByPOSTJson(url, parent_object);

		} catch (Exception e2) {
			e2.printStackTrace();
		}
		// Guarantees a non-null return, so callers can call equals on the result.
		if (strdata != null) {
			return strdata;
		} else {
			strdata = "";
			return strdata;
		}
	}
	
	/**
	 * Runs AttendanceAsyncTask only when ConnectionDetector reports a connection; otherwise it
	 * shows the no-internet string resource.
	 */
	public void markAttendance(){
		
		mConnectionDetector = new ConnectionDetector(context);
		if(mConnectionDetector.isConnectingToInternet()){
			
			try {
				new AttendanceAsyncTask().execute(userUrl);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}else{
			Toast.makeText(context, getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();	
		}
	}

	/**
	 * Sets context first, because Util, DataBaseManipulate and GPSTracker below, and every task
	 * dialog, are built from it.
	 */
	private void initData() {

		context = this;
		userId=Constants.getPrefrence(this,"User_id");
		
		// A preference value of "1" switches the screen to daily-reporting wording. Any other
		// value keeps the attendance header and leaves the schedule label as laid out.
		if (Constants.getPrefrence(context, "dailyreporting_attendence").equals("1")) {
			attenordailyrprt = "Dailyreporting";
			((TextView) findViewById(R.id.header_text)).setText("Daily Reporting");
			((TextView) findViewById(R.id.working_status)).setText("Schedule");
			((Spinner) findViewById(R.id.attn_workstatus_spin)).setPrompt("Schedule");
		} else {
			attenordailyrprt = "Attendence";
			((TextView) findViewById(R.id.header_text)).setText("Attendence");
		}
		
		atten_submit = (Button) findViewById(R.id.attandance_submit_btn);
		work_status = (Spinner) findViewById(R.id.attn_workstatus_spin);
		working_with = (Spinner) findViewById(R.id.attn_working_with_spin);
		jsonobj = new JSONObject();
		remark = (EditText) findViewById(R.id.atten_remark_edit);
		
		
		arrDistributorDanger = new ArrayList<String>();
		mBeatNameTextView = (TextView) findViewById(R.id.tv_Beat45);
		mBeatNameSpinner = (Spinner) findViewById(R.id.cust_location_name45);
		mScheduleTextView=(TextView)findViewById(R.id.working_status);
		mDistributorTextView=(TextView)findViewById(R.id.tv_distributorName);
		mWorkingWithTextView=(TextView)findViewById(R.id.tv_workingwith);
		
		arrdistribMod = new ArrayList<DistributorMod>();
		arrlocationModel=new ArrayList<LocationMod>();
		beatIdList=new ArrayList<String>();
		arrschedule=new ArrayList<String>();
		 
		img_attendence = (ImageView) findViewById(R.id.image_attendence);
		
		distributorName=(Spinner)findViewById(R.id.sp_distributorName_spin);
		util = new Util(context);
		databaseManager = new DataBaseManipulate(context);
		gps=new GPSTracker(context);
		

	}
	
	/**
	 * Binds the schedule spinner only in daily-reporting mode. In attendance mode the spinner has
	 * no adapter, its listener never fires, and workingStatusName stays "".
	 */
	private void getAttendanceStatus(){
		if (Constants.getPrefrence(context, "dailyreporting_attendence").equals("1")) {
		curser = databaseManager.getAlldailyreproting();
		SimpleCursorAdapter adapter = new SimpleCursorAdapter(context,
				R.layout.deptspinnerrow, curser, new String[] {"new_searching", "_id" }, new int[] { R.id.txtDeptName }, 0);
		work_status.setAdapter(adapter);
		}
	}
	
	/**
	 * Loads all dealers into arrdistribMod and binds the same cursor to the dealer spinner. With
	 * no dealers, the spinner keeps its previous adapter.
	 */
	private void getDistributorData(){
		Cursor cum = databaseManager.getAllDealers();
		arrdistribMod.clear();
		if (cum != null && cum.getCount() > 0) {
			// The loop leaves the cursor past its last row. The adapter moves it to each row it
			// draws, so one cursor serves both uses.
			while (cum.moveToNext()) {

				String id = cum.getString(cum.getColumnIndex("_id"));
				String name = cum.getString(cum.getColumnIndex("DealerName"));
				DistributorMod state_ = new DistributorMod(id, name);
				arrdistribMod.add(state_);
			}
			SimpleCursorAdapter adapter4 = new SimpleCursorAdapter(this,
					R.layout.deptspinnerrow, cum, new String[] { "DealerName", "_id" },
					new int[] { R.id.txtDeptName }, 0);
			distributorName.setAdapter(adapter4);
		}
	}
	
	
	/**
	 * Appends every beat to arrlocationModel and beatIdList without clearing them, then binds the
	 * cursor to the beat spinner. Any exception is passed to SDCardLocation.SD.
	 */
	public void getBeatData(String dealerId){
		try {
			Cursor cum=databaseManager.check_location2();
			if(cum!=null && cum.getCount()>0){
				while (cum.moveToNext()) {
					String id = cum.getString(cum.getColumnIndex("_id"));
					String name = cum.getString(cum.getColumnIndex("l_name"));
					LocationMod r = new LocationMod(id, name);
					arrlocationModel.add(r);
					beatIdList.add(id);
				}
			}
			SimpleCursorAdapter adapter5 = new SimpleCursorAdapter(
					this, R.layout.deptspinnerrow, cum, new String[] {
							"l_name", "_id" },
							new int[] { R.id.txtDeptName }, 0);
			mBeatNameSpinner.setAdapter(adapter5);
		} catch (Exception e) {
			SDCardLocation.SD(e);
		}

	}
	
	/**
	 * Binds the working-with spinner to getWorkingWithStatus, showing the "working_name" column.
	 */
	private void getWorkingWithStatus(){
		curser = databaseManager.getWorkingWithStatus();
		SimpleCursorAdapter adapter2 = new SimpleCursorAdapter(context,
				R.layout.deptspinnerrow, curser, new String[] {"working_name", "_id" }, new int[] { R.id.txtDeptName }, 0);
		working_with.setAdapter(adapter2);
	}
	
	private void getLat_Long_Mcc_Mnc_Lac_Cellid(){
		//To find mcc, mnc,lac and cell Id
		check_mcc_mnc_lac_cellId=Constants.getMcc_Mnc_Lac_CellId(context);
		if(check_mcc_mnc_lac_cellId.equalsIgnoreCase("false")){
			System.out.println("no sim card");
		}
		try {
			// Any one of the three GPSTracker flags is enough to read a position. If none is set,
			// both coordinates are reset to 0.0.
			if (gps.canGetLocation || gps.isGPSEnabled
					|| gps.isNetworkEnabled) {
				check_in_lat = gps.getLatitude();
				check_in_long = gps.getLongitude();
				
			}else{
				check_in_lat=0.0;
				check_in_long=0.0;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Does nothing without a camera feature. Otherwise it asks the camera app to write the photo
	 * to the file from getOutputMediaFile, and onActivityResult later reads that file.
	 */
	public void Camera_On() {
		try {
			if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
				
				Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				fileUri = getOutputMediaFile();
				cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
				startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST);

			}
		} catch (Exception e) {

			e.printStackTrace();
		}
	}
	
	private static final int CAMERA_PIC_REQUEST = 100;

	private File mediaFile = null;

	private String timeStamp = "";

	/**
	 * Creates an empty file named with a yyyyMMddHHmmss timestamp in Pictures/BaseProductAllImage
	 * and returns its content URI. mediaFile keeps the File for onActivityResult to decode.
	 */
	private Uri getOutputMediaFile() {
		try {

			File mediaStorageDir = new File(
					Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
					"BaseProductAllImage");

			timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());

			mediaFile = new File(mediaStorageDir.getPath() + File.separator + timeStamp + ".jpg");

			// Create the storage directory and the file if they do not exist
			if(!mediaFile.exists()){
				mediaFile.getParentFile().mkdirs();
				mediaFile.createNewFile();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The authority "pritalor.kudos" must match a FileProvider declared by the app, or
		// getUriForFile throws.
		Uri photoURI = FileProvider.getUriForFile(this,"pritalor.kudos",mediaFile);
		return photoURI;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only a successful capture for request 100 is handled. The photo is read from mediaFile,
		// not from the result intent.
		if (requestCode == CAMERA_PIC_REQUEST && resultCode == RESULT_OK) {
			try {
				Bitmap photo = BitmapFactory.decodeFile(mediaFile.toString());

				if (photo == null) { // Could not decode

				} else {
					// Scaled to 150 by 210 pixels for the preview. The full-size bitmap is
					// recycled right after, and an undecodable file leaves the preview unchanged.
					Bitmap scaled = Bitmap.createScaledBitmap(photo, 150, 210,
							true);
					photo.recycle();

					if (scaled != null) {
						img_attendence.setImageBitmap(scaled);
						img_attendence.setVisibility(View.VISIBLE);
					}

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Routes back to the home screen by the is_junior flag, as after a submit. super.onBackPressed
	 * is not called, so with no user row the back key leaves the screen open.
	 */
	@Override
	public void onBackPressed() {
		Cursor junior_cursor = databaseManager.getUserInformation();
		if (junior_cursor.getCount() > 0) {
			junior_cursor.moveToFirst();
			String juniorId = junior_cursor
					.getString(junior_cursor
							.getColumnIndex("is_junior"));
			if (juniorId.equals("0")) {

				junior_cursor.close();
				Intent i = new Intent(context,
						NewMainActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				overridePendingTransition(
						R.anim.exit_animation_enter_from_right,
						R.anim.exit_animation_leave_to_right);
				finish();
			} else {
				junior_cursor.close();
				Intent i = new Intent(context,
						SeniorDashBoardActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				overridePendingTransition(
						R.anim.exit_animation_enter_from_right,
						R.anim.exit_animation_leave_to_right);
				finish();
			}
		} else {
			junior_cursor.close();
		}
	}
	
	/************************************************
	 * Asynctask for finding distributor sale data from server
	 *************************************************/
	
	private class AttendanceAsyncTask extends AsyncTask<String, String, JSONObject> {

		private ProgressDialog pDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Non-cancelable, so the user cannot dismiss it by touch or with the back key while
			// the request runs.
			pDialog = new ProgressDialog(context);
			pDialog.setMessage("Please wait ...");
			pDialog.setIndeterminate(false);
			pDialog.setCanceledOnTouchOutside(false);
			pDialog.setCancelable(false);
			pDialog.show();

		}

		@Override
		protected JSONObject doInBackground(String... args) {
			JSONParser jParser = new JSONParser();
			// Fetches from the userUrl field, so the argument given to execute has no effect.
			JSONObject json = jParser.getJSONFromUrl(userUrl);

			return json;
		}

		@Override
		protected void onPostExecute(JSONObject json) {
			pDialog.dismiss();
			try {
				 
				
				// A missing or null "result" is only logged. Otherwise each element's "dealerid",
				// "dname" and "sale" strings are read into a DistributorWiseReportModel.
				if (!json.isNull("result")) {

					user = json.getJSONArray("result");

					if ((user != null) || user.equals("null") || !user.equals("")) {

						for (int i = 0; i < user.length(); i++) {

							JSONObject checkin = user.getJSONObject(i);

							String dealerId = checkin.getString("dealerid");
							String dealerName = checkin.getString("dname");
							String sale = checkin.getString("sale");
							
							DistributorWiseReportModel rmodel = new DistributorWiseReportModel(dealerId,dealerName,sale,"","");
					

						}

					}

				} else {
					Log.e("Distr", "Fail");

				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}



}
