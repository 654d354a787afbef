/*
 * Shows a junior's monthly tour plan entries from the server and records the manager's approve or
 * reject decision for later upload. On creation it reads the junior id and month from preferences,
 * fetches the plan with MTPJuniorDataAsyncTask and fills the list. The spinner sets a status code,
 * and the submit button writes that code, the remarks and a generated order id into the local
 * mtpjuniordata table before returning to MTPApprovalJunior. PostDataAsyncTask collects pending
 * local data through GetSyncData, whose getalldata call yields a JSON reply; on a "Y" reply it
 * flags many tables and removes local sync files. SyncData is the confirmation dialog that starts
 * it, and the activity, dialog and tasks share the mCtx, dm and syncdata fields.
 */
package pritalor.msell.NEWMTP;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import pritalor.msell.JSON.JSONParser;
import pritalor.msell.NewMainActivity;
import pritalor.msell.Notification.Generate_Notification;
import pritalor.msell.R;
import pritalor.msell.allSyncMethod.GetSyncData;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the screen state that the listeners and both tasks share; fields such as approvereject,
 * Remarks and userUrl are written in one callback and read in another, so the order of those
 * callbacks matters.
 */
public class MTPJuniorDataActivity extends AppCompatActivity {

    Context mCtx;
    ConnectionDetector cd;
    Calendar cal;
    /**
     * juniorId and currentDate come from the junior_Id and cur_date preferences in initData and
     * feed both the fetch URL and the saved row.
     */
    String currentDate, juniorId;
    ConnectionDetector mConnectionDetector;
    DataBaseManipulate dm;
    GetSyncData syncdata;
    ListView mMtpJuniorDataListView;
    Spinner mStatusSpinner;
    ArrayList<String> mStatusArraylist;
    ArrayList<MtpJuniorDataModel> mMtpJuniorDataArraylist;
    JSONArray user = null;
    /**
     * userUrl is built in mtpJuniorData and read by the fetch task; approvereject holds the status
     * code "1" or "9" and stays null until the spinner or submit sets it.
     */
    String userUrl,statusreport,approvereject;
    /**
     * Position of the chosen spinner entry; its default of 0 matches Approved, so submit writes
     * "1" even if no selection event has run.
     */
    int posstatus;
    Button mSubmitBtn;
    EditText mRemarksEditText;
    /**
     * Keeps the last non-empty remarks text; it starts empty and is not cleared when the field is
     * emptied again.
     */
    String Remarks = "";
    TextView mHeaderMtpJuniorTextView;
    MtpJuniorDataAdapter mtpJuniorDataAdapter;
    MtpJuniorDataModel mtpJuniorDataModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mtp_junior_list_item);
        initData();
    }

    /**
     * The preferences are read before mtpJuniorData is called, because the fetch URL needs
     * juniorId and currentDate.
     */
    private void initData() {
        mCtx = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        cd = new ConnectionDetector(mCtx);
        syncdata = new GetSyncData(mCtx);
        toolbar.setTitle("MTP Approval Report");
        setSupportActionBar(toolbar);
        dm = new DataBaseManipulate(mCtx);
        mMtpJuniorDataListView = findViewById(R.id.mtp_junior_list_item);
        mStatusArraylist = new ArrayList<String>();
        mStatusArraylist.add("Approved");
        mStatusArraylist.add("Rejected");
        mStatusSpinner = (Spinner) findViewById(R.id.mtp_junior_Status_Spinner);
        mRemarksEditText = (EditText) findViewById(R.id.mtp_junior_Status_et);
        mSubmitBtn = findViewById(R.id.mtp_junior_Submit_button);
        juniorId = Constants.getPrefrence(mCtx, "junior_Id");
        currentDate = Constants.getPrefrence(mCtx, "cur_date");
        // Up navigation opens MTPApprovalJunior without finishing this screen, unlike back and a
        // successful submit.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MTPJuniorDataActivity.this, MTPApprovalJunior.class);
                startActivity(i);
            }
        });
        ArrayAdapter<String> mStatusAdapter = new ArrayAdapter<String>(MTPJuniorDataActivity.this, R.layout.deptspinnerrow, R.id.txtDeptName, mStatusArraylist);
        mStatusSpinner.setAdapter(mStatusAdapter);
        // Position 0 is Approved and 1 is Rejected, in the order added above; choosing Rejected
        // shows the remarks field and sets code "9", and any other choice sets "1". Nothing in
        // this listener hides the field again.
        mStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                posstatus = pos;
                statusreport = mStatusArraylist.get(pos);
                if (statusreport.equals("Rejected")) {
                    mRemarksEditText.setVisibility(View.VISIBLE);
                    approvereject ="9";
                }else{
                    approvereject ="1";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Starts the fetch before the submit listener is set; the list fills later, when the task
        // finishes.
        mtpJuniorData();
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {

                                          @Override
                                          public void onClick(View view) {
                                              // Each press builds a new row from the current date
                                              // and time and an order id made of
                                              // Validation.orderId() with the user id appended;
                                              // for example, an order part "1001" and user id "57"
                                              // give "100157".
                                              String currentdate = Validation.getDate();
                                              String currentTime = Validation.getTime();
                                              String order = Validation.orderId();
                                              String User_id = Constants.getPrefrence(mCtx, "User_id");
                                              String handsetno = User_id;
                                              String orderid = order + handsetno;
                                              try {
                                                  // With position 0 (Approved) selected, the
                                                  // stored approved value is the code "1". A
                                                  // rejection keeps "9".
                                                  if (posstatus == 0) {
                                                      approvereject = "1";
                                                  }

                                                  // A null or empty field keeps Remarks at its
                                                  // previous value, which is the empty string on a
                                                  // first save.
                                                  if (mRemarksEditText != null && !mRemarksEditText.getText().toString().isEmpty()) {
                                                      Remarks = mRemarksEditText.getText().toString();
                                                  }
                                                  ContentValues val = new ContentValues();
                                                  val.put("personid", juniorId);
                                                  // Two dates are stored: current_date is today's date
                                                  // from Validation, while month is the cur_date
                                                  // preference that selected the fetched plan.
                                                  val.put("current_date", currentdate);
                                                  val.put("month", currentDate);
                                                  val.put("time", currentTime);
                                                  val.put("remarks", Remarks);
                                                  val.put("approved", approvereject);
                                                  val.put("order_id", orderid);
                                                  // Leaves the screen only when InsertData reports a
                                                  // positive result; otherwise the user stays here
                                                  // with no message. The sync status is recorded
                                                  // before moving on, and finish removes this screen
                                                  // from the back stack.
                                                  if (dm.InsertData("mtpjuniordata", val, "_id") > 0) {
                                                      Log.e("CounterSale", "Data inserted");
                                                      Toast.makeText(mCtx, "Data Saved Successfully", Toast.LENGTH_SHORT).show();

                                                      dm.insertStatusOfSyncData();
                                                      Intent i = new Intent(mCtx, MTPApprovalJunior.class);
                                                      startActivity(i);
                                                      overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                                                      finish();
                                                  }
                                              } catch (Exception e) {
                                                  e.printStackTrace();
                                              }
                                          }
                                      });

                }

    @Override
    public void onBackPressed() {
        Intent in = new Intent(mCtx, NewMainActivity.class);
        startActivity(in);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

    /**
     * With a connection, builds a GET URL with junior_id and month query parameters and runs the
     * fetch task, which reads userUrl rather than its argument; without one it only shows a toast
     * and the list stays empty.
     */
    protected void mtpJuniorData() {
        mConnectionDetector = new ConnectionDetector(mCtx);
        if (mConnectionDetector.isConnectingToInternet()) {
            try {
                userUrl = Variables.main_url + "mtp_approval.php" + "?" + "junior_id=" + juniorId + "&" + "month=" + currentDate.replace(" ", " ");
                MTPJuniorDataAsyncTask mMyMtpAsyncTask = new MTPJuniorDataAsyncTask();
                mMyMtpAsyncTask.execute(userUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            Toast.makeText(mCtx, getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Does nothing when offline; otherwise shows a non-cancellable confirm dialog whose Yes button
     * runs the upload.
     */
    private void SyncData() {
        if (cd.isConnectingToInternet()) {
            // custom dialog
            final Dialog dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog);
            // Copies the dialog's window attributes first, so only the width, height and gravity
            // change.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            dialog.getWindow().setAttributes(layoutParams);

            ImageView dialog_icon = (ImageView) dialog.findViewById(R.id.title_icon);
            TextView title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
            TextView msg_txt = (TextView) dialog.findViewById(R.id.text_dialog);
            Button cancelBtn = (Button) dialog.findViewById(R.id.btn_cancel);
            Button logoutBtn = (Button) dialog.findViewById(R.id.Ok_btn);
            dialog_icon.setImageDrawable(getResources().getDrawable(R.drawable.new_syncronize));
            title.setText("Sync");
            msg_txt.setText("Do you want to Sync ?");
            cancelBtn.setText("No");
            logoutBtn.setText("Yes");
            logoutBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    syncdata = new GetSyncData(mCtx);
                    File root = Environment.getExternalStorageDirectory();
                    String Path = root.getPath();
                    StatFs stat = new StatFs(Path);
                    long bytesAvailable;
                    // From JELLY_BEAN_MR2 on, the long-valued block getters are used; the older
                    // path casts each int to long before multiplying, so the product cannot
                    // overflow int.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        bytesAvailable = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
                    } else {
                        bytesAvailable = (long) stat.getBlockSize() * (long) stat.getAvailableBlocks();
                    }
                    // Integer division gives whole megabytes: 52,428,800 free bytes divided by
                    // 1,048,576 gives 50, which is enough to go on, while anything under 20 MB
                    // stops here with a toast.
                    long megAvailable = bytesAvailable / (1024 * 1024);
                    Log.i("", "Available MB : " + megAvailable);
                    if (megAvailable < 20) {
                        Toast.makeText(mCtx, "Please delete some internal memory", Toast.LENGTH_LONG).show();
                    } else {
                        try {
                            // Uploads only when the database reports pending rows; get() makes
                            // this handler wait for the task's result before the dialog is
                            // dismissed, and any exception it throws lands in the catch below.
                            boolean pending = dm.hasPendingSync();
                            if (pending) {
                                PostDataAsyncTask content = new PostDataAsyncTask(mCtx);
                                content.execute().get();
                            } else {
                                Toast.makeText(mCtx, "No file to Sync", Toast.LENGTH_LONG).show();
                                Generate_Notification gn = Generate_Notification.getInstance(mCtx);
                                gn.GenerateNotification();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The dialog closes on every path, including low storage and failures.
                    dialog.dismiss();

                }
            });
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Gathers each module's pending data in doInBackground and then, on the UI thread, updates the
     * local tables according to the reply's response field.
     */
    public class PostDataAsyncTask extends AsyncTask<String, String, String> {

        /**
         * Overwrites the activity's shared mCtx with the given context, which later toasts and
         * notifications use.
         */
        PostDataAsyncTask(Context context) {
            mCtx = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... Str) {
            // Calls the GetSyncData collectors in this fixed order, then returns getalldata's
            // reply; any exception makes the result the empty string.
            try {
                syncdata.getSyncAttandance();
                syncdata.getSyncFireTracking();
                syncdata.getSyncCreateCustomer();
                syncdata.getSyncCallWiseReporting();
                syncdata.getSyncExpense();
                syncdata.getRetailerStock();
                syncdata.getSyncPrimarySale();
                syncdata.getDamageArray();
                syncdata.getJuniorChckin();
                syncdata.getMTPApproval();
                syncdata.getJuniorChckOut();
                syncdata.getIsrAttandance();
                syncdata.getMerchandiseCheck();
                syncdata.getSyncTourPrograme();
                syncdata.checkoutlocation();
                syncdata.complaint();
                syncdata.getEditInformation();
                syncdata.CallWiseReason();
                syncdata.getCounterSale();

                Environment.getExternalStorageDirectory();
                return syncdata.getalldata();
            } catch (NullPointerException e) {
                e.printStackTrace();
                // doInBackground runs off the main thread, so the toast is posted through
                // runOnUiThread.
                runOnUiThread(() -> Toast.makeText(mCtx, "No File Found To Sync.Some data missing.",Toast.LENGTH_LONG).show());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        @Override
        protected void onPostExecute(String Str) {


            try {
                // An empty string from a failed background step cannot be parsed, and a reply
                // without response or unique_id makes getString throw; both go to the final catch,
                // so nothing changes and no message appears.
                JSONObject jsonObject = new JSONObject(Str);
                String response = jsonObject.getString("response");
                String uniqueid = jsonObject.getString("unique_id");
                if (response != null) {
                    // Marks the batch with this unique_id whatever the response value is.
                    dm.UpdateDataStatus1(uniqueid);
                }
                // On "Y" the sync file of the month before the current one is removed. The yyyyMM
                // text is parsed back and one month is subtracted, so a January run targets
                // December of the prior year, and that month's file under BaseProductData is
                // deleted if it exists.
                if (response.equals("Y")) {
                    Calendar cal1 = Calendar.getInstance();
                    SimpleDateFormat dt = new SimpleDateFormat("yyyyMM", Locale.getDefault());
                    try {
                        Date mdate = null;
                        Calendar update_date = Calendar.getInstance();
                        String current_date = new SimpleDateFormat("yyyyMM").format(update_date.getTime());
                        try {
                            mdate = dt.parse(String.valueOf(current_date));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        cal1.setTime(mdate);
                        cal1.add(Calendar.MONTH, -1);
                        String new_mnth = dt.format(cal1.getTime());
                        try {
                            cal1.setTime(dt.parse(String.valueOf(new_mnth)));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        File new_file = new File(Environment.getExternalStorageDirectory() + "/BaseProductData/" + new_mnth + "sync.txt");
                        if (new_file.exists()) {
                            new_file.delete();
                        }
                    } catch (android.net.ParseException e) {
                        e.printStackTrace();
                    }

                    // Clears the sync status record, then sets delete_status to 1 in each listed
                    // table, reusing one ContentValues for every call.
                    dm.deleteStatusOfSyncData();

                    ContentValues updateCon = new ContentValues();
                    updateCon.clear();
                    updateCon.put("delete_status", 1);
                    dm.UpdateDataStatus("track_location", updateCon);
                    dm.UpdateDataStatus("gift_table", updateCon);
                    dm.UpdateDataStatus("Payment_Collection_Data", updateCon);
                    dm.UpdateDataStatus("daily_report_store_table", updateCon);
                    dm.UpdateDataStatus("Root_Plan", updateCon);
                    dm.UpdateDataStatus("Balance_Stock", updateCon);
                    dm.UpdateDataStatus("damage_replace_table", updateCon);
                    dm.UpdateDataStatus("attendance_store_table", updateCon);
                    dm.UpdateDataStatus("editinformation", updateCon);
                    dm.UpdateDataStatus("mtpjuniordata", updateCon);
                    dm.UpdateDataStatus("customer_store_table", updateCon);
                    dm.UpdateDataStatus("daily_report_store_table", updateCon);
                    dm.UpdateDataStatus("retailerbalancestock1", updateCon);
                    dm.UpdateDataStatus("ISR_Detail", updateCon);
                    dm.UpdateDataStatus("check_out", updateCon);
                    dm.UpdateDataStatus("complaint_table", updateCon);
                    dm.UpdateDataStatus("juniorusercheckin", updateCon);
                    dm.UpdateDataStatus("juniorusercheckout", updateCon);
                    dm.UpdateDataStatus("Primary_Sale", updateCon);
                    dm.UpdateDataStatus("Compittior_Table", updateCon);
                    dm.UpdateDataStatus("geofancing_timedetails_table", updateCon);
                    dm.UpdateDataStatus("DailyReportingTable",updateCon);
                    dm.UpdateDataStatus("Merchandise_TABLE",updateCon);
                    dm.UpdateDataStatus("Damage_Product",updateCon);
                    dm.UpdateDataStatus("CounterSale_table",updateCon);
                    dm.UpdateDataStatus("TotalFulFillment_table",updateCon);
                    dm.UpdateDataStatus("FlightModeOnOffTable1",updateCon);
                    dm.UpdateDataStatus("reason",updateCon);
                    dm.UpdateDataStatus("FulFillmentReportTotal",updateCon);

                    // The same ContentValues is cleared and refilled so that attendance rows also
                    // get daily_status 1, but only when that table has rows.
                    if (dm.getcount("attendance_store_table") > 0) {
                        updateCon.clear();
                        updateCon.put("daily_status", 1);
                        dm.UpdateDataStatus("attendance_store_table", updateCon);
                    }
                    // The current sync.txt is deleted in every reply branch; only "Y" also updates
                    // the tables and raises a notification.
                    File root = Environment.getExternalStorageDirectory();
                    File file = new File(root, "/BaseProductData/" + "sync.txt");
                    Generate_Notification gn = Generate_Notification.getInstance(mCtx);
                    gn.GenerateNotification();
                    file.delete();
                    Toast.makeText(mCtx, "SuccessFully Uploaded Data Saved on Server", Toast.LENGTH_SHORT).show();
                } else if (response.equals("N")) {
                    Toast.makeText(mCtx, " Data not Saved on server due to internet speed slow", Toast.LENGTH_LONG).show();
                    File root = Environment.getExternalStorageDirectory();
                    File file = new File(root, "/BaseProductData/" + "sync.txt");
                    file.delete();
                } else {
                    File root = Environment.getExternalStorageDirectory();
                    File file = new File(root, "/BaseProductData/" + "sync.txt");
                    file.delete();
                    Toast.makeText(mCtx, "No File To Sync", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Fetches the plan JSON from the URL in userUrl, shows a spinner meanwhile, and replaces the
     * list with one model per entry of the result array.
     */
    private class MTPJuniorDataAsyncTask extends AsyncTask<String, String, JSONObject> {

        private ACProgressFlower pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress dialog is created here on the UI thread and dismissed first thing in
            // onPostExecute, whatever the outcome.
            pDialog = new ACProgressFlower.Builder(mCtx)
                    .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                    .themeColor(Color.WHITE)
                    .fadeColor(Color.DKGRAY).build();
            pDialog.show();
        }

        @Override
        protected JSONObject doInBackground(String... stringVars) {
            JSONParser parser = new JSONParser();
            JSONObject json = parser.getJSONFromUrl(userUrl);
            return json;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            pDialog.dismiss();
            try {
                // A null reply shows "No Records Found"; a reply without a result array throws
                // JSONException, which is only logged, leaving the list as it was.
                if (result != null) {
                    user = (result.getJSONArray("result"));
                    // A fresh list and a new adapter are made each time, so older rows are dropped
                    // rather than merged.
                    mMtpJuniorDataArraylist = new ArrayList<>();
                    mMtpJuniorDataArraylist.clear();
                    if (user != null) {
                        for (int x = 0; x < user.length(); x++) {
                            // Every key read here must be present in each entry, otherwise
                            // getString throws and the whole list is abandoned.
                            JSONObject json = user.getJSONObject(x);
                            mtpJuniorDataModel = new MtpJuniorDataModel();
                            String working_date = json.getString("working_date");
                            String working_status_id = json.getString("working_status_id");
                            String dealer = json.getString("dealer_id");
                            String totalCalls = json.getString("total_calls");
                            String totalSales = json.getString("total_sales");
                            String superStockist = json.getString("ss_id");
                            String tr = json.getString("travel_mode");
                            String from = json.getString("from_beat_name");
                            String to = json.getString("to_beat_name");
                            String person_id = json.getString("person_id");
                            String person_fullname = json.getString("person_fullname");
                            String kiloMeter = json.getString("travel_distance");
                            mtpJuniorDataModel.setDate(working_date);
                            mtpJuniorDataModel.setTotalCall(totalCalls);
                            mtpJuniorDataModel.setTotalSale(totalSales);
                            mtpJuniorDataModel.setSuperStockist(superStockist);
                            mtpJuniorDataModel.setFrom(from);
                            mtpJuniorDataModel.setTo(to);
                            mtpJuniorDataModel.setDealer(dealer);
                            mtpJuniorDataModel.setTotalDistance(kiloMeter);
                            mMtpJuniorDataArraylist.add(mtpJuniorDataModel);
                        }
                        // The adapter is attached after the loop, so the ListView shows the
                        // complete list at once.
                        MtpJuniorDataAdapter adapter = new MtpJuniorDataAdapter(mCtx, mMtpJuniorDataArraylist);
                        adapter.notifyDataSetChanged();
                        mMtpJuniorDataListView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(mCtx, "No Records Found !!!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(mCtx, "No Records Found !!!", Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


}
