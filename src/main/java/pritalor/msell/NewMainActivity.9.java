package pritalor.msell;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import cc.cloudist.acplibrary.ACProgressFlower;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import java.io.File;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import pritalor.msell.JSON.JSONParser;
import pritalor.msell.Notification.Generate_Notification;
import pritalor.msell.allSyncMethod.GetSyncData;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewMainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener {


    /**
     * These are static so that the static PostDataAsyncTask can reach them through
     * NewMainActivity.
     */
    public static DataBaseManipulate db;

    private JSONArray user = null;

    private String userUrl;
    private int version_code;

    ProgressDialog progress;
    int progressBarStatus = 0;

    public static Context mCtx;
    public static GetSyncData syncdata;
    private Handler progressBarHandler = new Handler();

    /**
     * Sends an approval decision to the server whose base URL is stored in the local database. The
     * outcome is shown only as a toast. Any status code other than 200 produces no message at all.
     */
    private void submitApproval(final String id, final String status, String table_name, String reason_des) {

        final DataBaseManipulate manipulate = new DataBaseManipulate(mCtx);

        String usereid = Constants.getPrefrence(mCtx, "User_id");
        String companyid = Constants.getPrefrence(mCtx, "Login_company_id");
        String base_url = manipulate.getBaseUrl();

        String time = Validation.getDate();

        ApiInterface apiService = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        Call<JsonObject> responseCall = apiService.submitApproval(companyid, usereid, reason_des, time, id, status, table_name);
        // Retrofit on Android delivers these callbacks on the main thread, which is why toasts can
        // be shown directly here.
        responseCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                int code = response.code();

                if (code == 200) {

                    JsonObject jsonResponse = response.body();

                    // A 200 reply is expected to carry a boolean "response" field. True means the
                    // approval was accepted.
                    boolean result = jsonResponse.get("response").getAsBoolean();
                    if (result) {
                        Constants.customToast(mCtx, "Approved Successfully", 1);
                    } else {
                        Constants.customToast(mCtx, "Some Issue", 1);
                    }

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On failure the call is cancelled and the user is told to check the connection,
                // whatever the actual cause.
                call.cancel();
                t.printStackTrace();
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });
    }


    /**
     * Returns the straight-line distance between two points in kilometres, with up to three
     * decimals and trailing zeros dropped. For example, 2345.6 m gives 2.3456 km, shown as
     * "2.346", and 1500 m gives "1.5". The integer part is not limited, so 123.4 km prints as
     * "123.4". Any null or non-numeric coordinate gives "N/A".
     */
    public String retailerdistance(String lattitude, String longitude, String lattitude1, String longitude1) {

        String distances = "";

        // DecimalFormat uses the default locale, so the decimal separator may be a comma on some
        // devices.
        DecimalFormat newFormat = new DecimalFormat("##.###");

        try {

            Location startPoint = new Location("");
            startPoint.setLatitude(Double.valueOf(lattitude));
            startPoint.setLongitude(Double.valueOf(longitude));

            Location endPoint = new Location("");
            endPoint.setLatitude(Double.valueOf(lattitude1));
            endPoint.setLongitude(Double.valueOf(longitude1));

            // distanceTo returns metres as a float, so this division yields kilometres.
            double distanceInKm = startPoint.distanceTo(endPoint) / 1000;

            distances = String.valueOf(newFormat.format(distanceInKm));
        } catch (Exception e) {
            e.printStackTrace();
            distances = "N/A";
        }

        return distances;
    }

    // for attendance info dilaog
    private void attendanceStatus() {
        // custom dialog
        final Dialog dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // requestWindowFeature must run before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.attendance_status);
        // setLayout is applied after the content is set so the dialog spans the full width and
        // only as much height as its layout needs.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        Button btn_ok = (Button) dialog.findViewById(R.id.ok_btn1);
        btn_ok.setOnClickListener(v -> {

            dialog.dismiss();
            finishAffinity();
        });
    }

    /**
     * BackgroundTask class  for Sync Data using AsyncTask
     **/

    public static class PostDataAsyncTask extends AsyncTask<String, String, String> {
        private ProgressDialog dialog;
        ProgressDialog progress;
        int progressBarStatus = 0;
        private Handler progressBarHandler = new Handler();

        /**
         * Constructing this task replaces the shared static mCtx, so later calls to submitApproval
         * and attendanceStatus use this context. The new Handler() in the field initializer binds
         * to the looper of the constructing thread, so the task must be built on the main thread
         * for the progress updates at 424 to reach the UI.
         */
        PostDataAsyncTask(Context context) {
            mCtx = context;
            dialog = new ProgressDialog(mCtx);

            progress = new ProgressDialog(mCtx);
        }

        @Override
        public void onProgressUpdate(String... a) {
            // The first progress value must be an integer string within 0 to 100.
            progress.setProgress(Integer.parseInt(a[0]));
        }


        @Override
        protected void onPreExecute() {
            // The horizontal bar runs from 0 to 100 and cannot be cancelled by the user. It is
            // closed by the thread started in the "Y" branch.
            progress.setTitle("Please Wait Data is uploding!!");
            progress.setCancelable(false);
            progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progress.setProgress(0);
            progress.setMax(100);
            progress.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            String result = "";

            try {

                // The sync calls run one after another on the background thread, and getalldata's
                // return value is what onPostExecute parses. If any step throws, result stays
                // empty, the JSONObject constructor rejects it, and onPostExecute falls to its
                // outer catch without changing any table.
                NewMainActivity.syncdata.getSyncAttandance();
                NewMainActivity.syncdata.getSyncFireTracking1();
                NewMainActivity.syncdata.mobileDetails();
                NewMainActivity.syncdata.getSyncRetailerReshuffle();
                NewMainActivity.syncdata.getSyncCreateCustomer();
                NewMainActivity.syncdata.getSyncCallWiseReporting();
                NewMainActivity.syncdata.getSyncRetailerMerge();
                NewMainActivity.syncdata.getRetailerSchemeStatusforannualbonding();
                NewMainActivity.syncdata.getRetailerSchemeStatusfordiscoveryoutlet();
                NewMainActivity.syncdata.RetailerNewTableForLatLong();
                NewMainActivity.syncdata.getRetailerStock();
                NewMainActivity.syncdata.getDamageArray_Retailer();
                NewMainActivity.syncdata.getSyncPrimarySale();
                NewMainActivity.syncdata.getSyncCounterSale();
                NewMainActivity.syncdata.getRetailerSchemeStatus();
                NewMainActivity.syncdata.getDamageArray();
                NewMainActivity.syncdata.getMerchandiseCheck();
                NewMainActivity.syncdata.getRetailerDelete();
                NewMainActivity.syncdata.getSyncTourPrograme();
                NewMainActivity.syncdata.checkoutlocation();
                NewMainActivity.syncdata.complaint();
                NewMainActivity.syncdata.getEditInformation();
                NewMainActivity.syncdata.CallWiseReason();

                NewMainActivity.syncdata.paymentMode();

                NewMainActivity.syncdata.paymentReceivedRetailerMode();

                NewMainActivity.syncdata.getPaymentCollectionData();
                NewMainActivity.syncdata.getRetailerLocation();
                NewMainActivity.syncdata.getMerchandiseRequirementCheck();
                NewMainActivity.syncdata.updateUserInformation();

                NewMainActivity.syncdata.updateLeaveValue();
                NewMainActivity.syncdata.getSyncBalanceStock();
                NewMainActivity.syncdata.getSyncCompetitorNewProductLanchReport();
                NewMainActivity.syncdata.getSyncDailyProspectingReport();
                NewMainActivity.syncdata.getSyncRetailerComment();
                NewMainActivity.syncdata.getDailyreporting();
                NewMainActivity.syncdata.getSyncCompetitivePriceIntelligenceForm();
                NewMainActivity.syncdata.getSyncFeedbackSuggestionForm();
                NewMainActivity.syncdata.getSyncPendingClaimForm();
                NewMainActivity.syncdata.getProductInvestigationReport();
                NewMainActivity.syncdata.getComplaintReport();
                NewMainActivity.syncdata.getTravellingExpenseBill();
                NewMainActivity.syncdata.generalTradeMeetings();
                NewMainActivity.syncdata.modernTradeMeetings();
                NewMainActivity.syncdata.getCloseTheDay();
                NewMainActivity.syncdata.daily_comments();
                NewMainActivity.syncdata.sync_marketreport1();
                NewMainActivity.syncdata.sync_marketreport2();
                NewMainActivity.syncdata.syncMeetingOrderBooking();
                NewMainActivity.syncdata.getSyncMarketingActivity();
                NewMainActivity.syncdata.getSyncDealerMapping();

                File sdCard = Environment.getExternalStorageDirectory();


                NewMainActivity.syncdata.SyncShareCount();

                result = NewMainActivity.syncdata.getalldata();

                progressBarStatus = progress.getProgress();
                progress.setProgress(progressBarStatus);


            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return result;
        }


        @Override
        protected void onPostExecute(String s) {
            dialog.dismiss();
            if (dialog.isShowing()) {
                dialog.cancel();
            }

            try {
                JSONObject json = new JSONObject(s);
                String value = json.getString("response");

                // "Y" means the server stored the upload, "N" means it did not, and any other
                // value is treated as nothing to sync.
                switch (value) {
                    case "Y":
                        // A "Y" reply must carry unique_id. If it is missing, getString throws and
                        // all cleanup below is skipped, including the delete_status updates and
                        // the file removal.
                        String uniqueid = json.getString("unique_id");
                        if (value != null) {
                            NewMainActivity.db.UpdateDataStatus1(uniqueid);
                        }

                        try {
                            Calendar mycal = Calendar.getInstance();

                            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMM", Locale.getDefault());
                            Date dt = null;


                            try {
                                Calendar c = Calendar.getInstance();
                                SimpleDateFormat df = new SimpleDateFormat("yyyyMM");
                                String formattedDate = df.format(c.getTime());
                                // Formatting to yyyyMM and parsing back sets the day to the 1st,
                                // so stepping back one month always lands in the previous month.
                                // Calendar.add carries into the year, so a January value yields
                                // the prior year's December.
                                dt = sdf1.parse(String.valueOf(formattedDate));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            mycal.setTime(dt);
                            // Go back one month to find last month's sync file
                            mycal.add(Calendar.MONTH, -1);

                            String dateNew = sdf1.format(mycal.getTime());

                            try {
                                mycal.setTime(sdf1.parse(String.valueOf(dateNew)));

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            // This removes last month's file, such as a name of the form yyyyMM +
                            // "sync.txt" under BaseProductData. The current month's file and the
                            // plain sync.txt are left to the steps below.
                            String filename = Environment.getExternalStorageDirectory() + "/BaseProductData/" + dateNew + "sync.txt";

                            File file = new File(filename);
                            if (file.exists()) {
                                file.delete();
                            }
                        } catch (android.net.ParseException e) {
                            e.printStackTrace();
                        }


                        // Once the server confirms the upload, each local table is flagged with
                        // delete_status 1.
                        NewMainActivity.db.deleteStatusOfSyncData();

                        // One ContentValues is reused for every table, so it must be cleared
                        // before a different column is put in, as at 395. Otherwise delete_status
                        // would be written again together with daily_status.
                        ContentValues _cVal = new ContentValues();
                        _cVal.clear();
                        _cVal.put("delete_status", 1);
                        NewMainActivity.db.UpdateDataStatus("payment_received_details", _cVal);
                        NewMainActivity.db.UpdateDataStatus("payment_received_retailer", _cVal);
                        NewMainActivity.db.UpdateDataStatus("track_location", _cVal);
                        NewMainActivity.db.UpdateDataStatus("gift_table", _cVal);
                        NewMainActivity.db.UpdateDataStatus("Payment_Collection_Data", _cVal);
                        NewMainActivity.db.UpdateDataStatus("retailerReShuffle", _cVal);
                        NewMainActivity.db.UpdateDataStatus("Merchandise_REQUIREMTENT_TABLE", _cVal);
                        NewMainActivity.db.UpdateDataStatus("RETAILER_SCHEME_ENROLL", _cVal);
                        NewMainActivity.db.UpdateDataStatus("Payment_Collection_Data_Distributor", _cVal);
                        NewMainActivity.db.UpdateDataStatus("daily_report_store_table", _cVal);
                        NewMainActivity.db.UpdateDataStatus("Root_Plan", _cVal);
                        NewMainActivity.db.UpdateDataStatus("Balance_Stock", _cVal);
                        NewMainActivity.db.UpdateDataStatus("damage_replace_table", _cVal);
                        NewMainActivity.db.UpdateDataStatus("attendance_store_table", _cVal);
                        NewMainActivity.db.UpdateDataStatus("RETAILER_SCHEME_DISCOVERY_OUTLET", _cVal);
                        NewMainActivity.db.UpdateDataStatus("retailerTableConditional", _cVal);
                        NewMainActivity.db.UpdateDataStatus("RETAILER_SCHEME_ANNUAL_BONDING", _cVal);
                        NewMainActivity.db.UpdateDataStatus("editinformation", _cVal);
                        NewMainActivity.db.UpdateDataStatus("mtpjuniordata", _cVal);
                        NewMainActivity.db.UpdateDataStatus("customer_store_table", _cVal);
                        NewMainActivity.db.UpdateDataStatus("shareinformationcount", _cVal);
                        NewMainActivity.db.UpdateDataStatus("daily_report_store_table", _cVal);
                        NewMainActivity.db.UpdateDataStatus("retailerbalancestock1", _cVal);
                        NewMainActivity.db.UpdateDataStatus("ISR_Detail", _cVal);
                        NewMainActivity.db.UpdateDataStatus("check_out", _cVal);
                        NewMainActivity.db.UpdateDataStatus("complaint_table", _cVal);
                        NewMainActivity.db.UpdateDataStatus("juniorusercheckin", _cVal);
                        NewMainActivity.db.UpdateDataStatus("juniorusercheckout", _cVal);
                        NewMainActivity.db.UpdateDataStatus("new_track", _cVal);
                        NewMainActivity.db.UpdateDataStatus("Primary_Sale", _cVal);
                        NewMainActivity.db.UpdateDataStatus("Distributor_Counter_Sale", _cVal);
                        NewMainActivity.db.UpdateDataStatus("Compittior_Table", _cVal);
                        NewMainActivity.db.UpdateDataStatus("geofancing_timedetails_table", _cVal);
                        NewMainActivity.db.UpdateDataStatus("DailyReportingTable", _cVal);
                        NewMainActivity.db.UpdateDataStatus("Merchandise_TABLE", _cVal);
                        NewMainActivity.db.UpdateDataStatus("Damage_Product", _cVal);
                        NewMainActivity.db.UpdateDataStatus("CounterSale_table", _cVal);
                        NewMainActivity.db.UpdateDataStatus("TotalFulFillment_table", _cVal);
                        NewMainActivity.db.UpdateDataStatus("FlightModeOnOffTable1", _cVal);
                        NewMainActivity.db.UpdateDataStatus("reason", _cVal);
                        NewMainActivity.db.UpdateDataStatus("FulFillmentReportTotal", _cVal);

                        NewMainActivity.db.UpdateDataStatus("comment_data", _cVal);
                        NewMainActivity.db.UpdateDataStatus("competitive_price_intelligence", _cVal);
                        NewMainActivity.db.UpdateDataStatus("feedback_suggestion", _cVal);
                        NewMainActivity.db.UpdateDataStatus("pending_claim", _cVal);
                        NewMainActivity.db.UpdateDataStatus("complaint_report", _cVal);
                        NewMainActivity.db.UpdateDataStatus("travelling_expense_bill", _cVal);
                        NewMainActivity.db.UpdateDataStatus("product_investigation_report", _cVal);
                        NewMainActivity.db.UpdateDataStatus("DAILY_PROSPECTING_WORK", _cVal);
                        NewMainActivity.db.UpdateDataStatus("COMPETITION_NEW_PRODUCT_LAUNCH_REPORT", _cVal);
                        NewMainActivity.db.UpdateDataStatus("close_the_day", _cVal);
                        NewMainActivity.db.UpdateDataStatus("general_trade_meetings", _cVal);
                        NewMainActivity.db.UpdateDataStatus("modern_trade_meetings", _cVal);

                        NewMainActivity.db.UpdateDataStatus("marketreport_one_table", _cVal);
                        NewMainActivity.db.UpdateDataStatus("marketreport_two_table", _cVal);
                        NewMainActivity.db.UpdateDataStatus("meeting_table", _cVal);
                        NewMainActivity.db.UpdateDataStatus("comment_new_table", _cVal);

                        // daily_status is set only when attendance_store_table has at least one
                        // row.
                        if (NewMainActivity.db.getcount("attendance_store_table") > 0) {
                            _cVal.clear();
                            _cVal.put("daily_status", 1);
                            NewMainActivity.db.UpdateDataStatus("attendance_store_table", _cVal);
                        }

                        // Stored as the date and time joined by "/".
                        String date_time = Validation.getDate() + "/" + Validation.getTime();
                        Constants.setPrefrence(mCtx, "sync_date_time", date_time);
                        String filename;
                        File sdCard = Environment.getExternalStorageDirectory();
                        // sync.txt is deleted on every outcome: "Y", "N" and any other reply. On
                        // "Y" this happens only after the notification is generated.
                        filename = "/BaseProductData/sync.txt";
                        File file = new File(sdCard, filename);

                        Generate_Notification.getInstance(mCtx).GenerateNotification();
                        file.delete();

                        // The animation continues from progressBarStatus as read at 258 and adds 1
                        // every 60 ms. Starting from 0, that is about 6 s to reach 100, followed
                        // by a 2 s hold before the dialog closes. Each step is posted through
                        // progressBarHandler so the bar is updated on the handler's thread.
                        new Thread(new Runnable() {
                            public void run() {
                                while (progressBarStatus < 100) {

                                    try {
                                        // Sleep for 60 milliseconds.
                                        //Just to display the progress slowly
                                        Thread.sleep(60);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    // Update the progress status
                                    progressBarStatus += 1;

                                    progressBarHandler.post(new Runnable() {
                                        public void run() {
                                            // Update the progress status
                                            progress.setProgress(progressBarStatus);
                                        }
                                    });

                                }

                                if (progressBarStatus >= 100) {
                                    try {
                                        Thread.sleep(2000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    // dismiss the progress dialog
                                    progress.dismiss();

                                }

                            }
                        }).start();
                        break;
                    // On "N" the pending sync.txt is still deleted, so this data is not resent
                    // from that file.
                    case "N":
                        Constants.customToast(mCtx, "Data not Saved on server due to internet speed slow", 1);
                        String filename1;
                        File sdCard2 = Environment.getExternalStorageDirectory();
                        filename1 = "/BaseProductData/sync.txt";
                        File file1 = new File(sdCard2, filename1);
                        file1.delete();
                        break;
                    default:
                        File sdCard1 = Environment.getExternalStorageDirectory();
                        String filename2 = "/BaseProductData/sync.txt";
                        File file2 = new File(sdCard1, filename2);
                        file2.delete();
                        Toast.makeText(mCtx, "No File To Sync", Toast.LENGTH_LONG).show();
                        Constants.customToast(mCtx, "No File To Sync", 2);
                        break;
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }


        }
    }//asynctask

    private void handleLocationUpdates() {
    }

    private void handleForegroundLocationUpdates() {
    }


    /**
     * Fetches userUrl and compares each entry's app_version with the installed version code. Every
     * entry that is newer triggers checkAppVersion and generateNotification again.
     */
    private class AttendanceAsyncTask extends AsyncTask<String, String, JSONObject> {

        private ACProgressFlower pDialog;

        /**
         * Before starting background thread
         * Show Progress Dialog
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ACProgressFlower.Builder(mCtx)
                    .direction(100)
                    .themeColor(Color.WHITE)
                    .fadeColor(Color.DKGRAY).build();
            pDialog.show();

        }

        @Override
        protected JSONObject doInBackground(String... params) {
            JSONParser jParser = new JSONParser();
            // userUrl must be set before this task is executed.
            JSONObject json = jParser.getJSONFromUrl(userUrl);
            return json;
        }

        /**
         * After completing background task
         **/
        @Override
        protected void onPostExecute(JSONObject json) {
            pDialog.dismiss();
            try {

                // A null reply and a missing result array both end in the same "No Records Found"
                // toast.
                if (json != null) {
                    user = json.getJSONArray("result");
                    if (user != null) {
                        for (int i = 0; i < user.length(); i++) {
                            JSONObject c = user.getJSONObject(i);

                            String app_version = c.getString("app_version");

                            version_code = Variables.getApplicationVersionCode(mCtx);

                            // app_version must be an integer string. Only JSONException is caught
                            // around this block.
                            if (version_code < Integer.parseInt(app_version)) {
                                checkAppVersion();
                                generateNotification();
                            }
                        }

                    } else {
                        Toast.makeText(mCtx, "No Records Found !!!", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(mCtx, "No Records Found !!!", Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }


}
