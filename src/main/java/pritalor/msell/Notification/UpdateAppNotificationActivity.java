/*
 * Shows an update prompt whose Update button uploads the device's pending data before sending the
 * user to the app's store page, and whose Cancel button just closes the screen. Update first
 * checks connectivity through ConnectionDetector, asks for confirmation, then requires at least 20
 * MB free on external storage and a true result from DataBaseManipulate.hasPendingSync before
 * starting PostDataAsyncTask. That task runs a fixed series of GetSyncData upload calls on a
 * worker thread, then parses the returned JSON on the UI thread. A "Y" response flags many tables
 * with status values, deletes sync text files, calls Generate_Notification and opens the store
 * listing. The inner task reads and writes the activity's fields directly, so onCreate must have
 * set them before any button is pressed.
 */
package pritalor.msell.Notification;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import pritalor.msell.R;
import pritalor.msell.allSyncMethod.GetSyncData;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;

import org.json.JSONObject;

public class UpdateAppNotificationActivity extends Activity {
    /**
     * Set to this activity in onCreate and reassigned by the PostDataAsyncTask constructor to the
     * context it receives, which SyncData passes as this same field.
     */
    Context mCtx;
    Button updatebuttonnotification,cancelbuttonnotification;
    DataBaseManipulate dm;
    /**
     * Reused by onPostExecute, which clears and refills it before each group of status updates.
     */
    ContentValues cv;
    ConnectionDetector cd;
    /**
     * Built in onCreate and replaced on every Yes click, so a running task uses the instance from
     * the most recent confirmation.
     */
    GetSyncData syncdata = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws a
        // runtime exception.
        requestWindowFeature(Window.FEATURE_ACTION_BAR);
        setContentView(R.layout.activity_updateappnotification);
        mCtx = this;
        // All helpers are built before the listeners are attached, so a click never sees a null
        // field.
        dm = new DataBaseManipulate(this);
        cv = new ContentValues();
        syncdata = new GetSyncData(mCtx);
        cd = new ConnectionDetector(mCtx);
        updatebuttonnotification = findViewById(R.id.updatebuttonnotification);
        cancelbuttonnotification = findViewById(R.id.cancelbuttonnotification);
        updatebuttonnotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              SyncData();
            }
        });
        cancelbuttonnotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
    }
    /**
     * Offline, only the network alert is shown and nothing is uploaded; online, a confirmation
     * dialog is built and every further step waits for its Yes button.
     */
    private void SyncData() {
        if (cd.isConnectingToInternet()) {
            final Dialog dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            // Neither an outside touch nor the back key closes this dialog, so the user must press
            // Yes or No.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            // Starts from the dialog window's current attributes so only width, height and gravity
            // change: full width, content height, centred.
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            dialog.getWindow().setAttributes(lp);

            ImageView dialogIcon = (ImageView) dialog.findViewById(R.id.title_icon);
            TextView tvHeader = (TextView) dialog.findViewById(R.id.txt_dialog_title);
            TextView tvContent = (TextView) dialog.findViewById(R.id.text_dialog);
            Button btCancel = (Button) dialog.findViewById(R.id.btn_cancel);
            Button btYes = (Button) dialog.findViewById(R.id.Ok_btn);
            dialogIcon.setImageDrawable(getResources().getDrawable(R.drawable.new_syncronize));
            tvHeader.setText("Sync");
            tvContent.setText("Do you want to Sync ?");
            btCancel.setText("No");
            btYes.setText("Yes");

            btYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    syncdata = new GetSyncData(mCtx);
                    long size1 = 0;
                    long size;
                    String mypath = Environment.getExternalStorageDirectory().getPath();
                    StatFs stats1 = new StatFs(mypath);
                    // The long-returning StatFs methods exist only from API 18; older devices fall
                    // back to the int versions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        size = stats1.getAvailableBlocksLong();
                        size1 = stats1.getBlockSizeLong();
                    } else {
                        size = stats1.getAvailableBlocks();
                        size1 = stats1.getBlockSize();
                    }
                    // free space in MB
                    long size2 = size*size1/(1048576);
                    Log.i("","Available MB : "+size2);
                    // Exactly 20 MB passes; below it the user only gets a toast and nothing is
                    // uploaded.
                    if(size2<20){
                        Toast.makeText(mCtx, "Please delete some internal memory", Toast.LENGTH_LONG).show();

                    }else {
                        try {
                            boolean pending = dm.hasPendingSync();
                            if (pending) {
                                // The task is created with mCtx, so its progress dialog attaches
                                // to this activity.
                                UpdateAppNotificationActivity.PostDataAsyncTask postdata = new UpdateAppNotificationActivity.PostDataAsyncTask(mCtx);
                                // The task uploads in the background while its progress dialog
                                // shows; the confirmation dialog below is dismissed at once.
                                postdata.execute();
                            } else {
                                Toast.makeText(mCtx, "No file to Sync", Toast.LENGTH_LONG).show();
                                // With nothing pending, no upload runs, but Generate_Notification
                                // is still called.
                                Generate_Notification.getInstance(mCtx).GenerateNotification();
                            }
                        } catch (Exception e) {
                            // A failure in the pending check is only logged; the dialog is still
                            // dismissed below.
                            e.printStackTrace();
                        }
                    }
                    // Reached on every path through the Yes handler, including low storage and
                    // exceptions.
                    dialog.dismiss();
                }
            });
            btCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            showNetworkAlert();
        }
    }
    /**
     * Declared as an inner, non-static class so it can use the activity's syncdata,
     * DataBaseManipulate and ContentValues fields and call startActivity, runOnUiThread and
     * finish.
     */
    public class PostDataAsyncTask extends AsyncTask<String,String,String> {
        private ProgressDialog dialog;
        /**
         * Overwrites the activity's mCtx before building the progress dialog on it.
         */
        PostDataAsyncTask(Context mCtx) {
            UpdateAppNotificationActivity.this.mCtx = mCtx;
            dialog = new ProgressDialog(UpdateAppNotificationActivity.this.mCtx);
        }
        @Override
        protected void onPreExecute() {
            dialog.setMessage("Please wait...");
            dialog.show();
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(String... params) {
            try{
                syncdata.getSyncAttandance();
                syncdata.getSyncFireTracking1();
                syncdata.mobileDetails();
                syncdata.getSyncRetailerReshuffle();
                syncdata.getSyncCreateCustomer();
                syncdata.getSyncCallWiseReporting();
                syncdata.getSyncExpense();
                syncdata.getSyncRetailerMerge();
                syncdata.getRetailerSchemeStatusforannualbonding();
                syncdata.getRetailerSchemeStatusfordiscoveryoutlet();
                syncdata.RetailerNewTableForLatLong();
                syncdata.getSyncISrCallWiseReporting();
                syncdata.getRetailerStock();
                syncdata.getSyncPrimarySale();
                syncdata.getRetailerSchemeStatus();
                syncdata.getDamageArray();
                syncdata.getJuniorChckin();
                syncdata.getMTPApproval();
                syncdata.getJuniorChckOut();
                syncdata.getIsrAttandance();
                syncdata.getMerchandiseCheck();
                syncdata.getRetailerDelete();
                syncdata.getSyncTourPrograme();
                syncdata.checkoutlocation();
                syncdata.complaint();
                syncdata.getEditInformation();
                syncdata.CallWiseReason();
                syncdata.getCounterSale();
                syncdata.getPaymentCollectionDistributorData();
                syncdata.getPaymentCollectionData();
                syncdata.getRetailerLocation();
                syncdata.getMerchandiseRequirementCheck();
                syncdata.updateUserInformation();
                syncdata.updateLeaveValue();
                syncdata.getSyncBalanceStock();
                Environment.getExternalStorageDirectory();
                syncdata.SyncShareCount();

                return syncdata.getalldata();
            }   catch (NullPointerException e) {
                e.printStackTrace();
                // doInBackground runs off the UI thread, so the toast is posted to it rather than
                // shown directly.
                runOnUiThread(() -> Toast.makeText(mCtx, "No File Found To Sync."+"Some data missing.", Toast.LENGTH_LONG).show());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An empty string makes the JSONObject constructor in onPostExecute throw, and that
            // exception is caught there, so nothing is updated.
            return "";
        }
        @Override
        protected void onPostExecute(String jsonString) {
            // Dismisses the progress dialog before any parsing, so it closes whatever the response
            // holds.
            dialog.dismiss();
            if (dialog.isShowing()) {
                dialog.cancel();
            }
            try {
                // Expects a "response" key and, for "Y", a "unique_id" key; if either is missing
                // getString throws, and the outer catch skips every later step.
                JSONObject obj = new JSONObject(jsonString);
                String upload = obj.getString("response");
                if (upload.equals("Y")) {
                    String uniqueID = obj.getString("unique_id");
                    if (upload != null) {
                        // Passes the server's unique_id to DataBaseManipulate.UpdateDataStatus1.
                        dm.UpdateDataStatus1(uniqueID);
                    }
                    Calendar cal = Calendar.getInstance();
                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMM", Locale.getDefault());
                    // remove last month's sync file
                    try {
                        // Formats the current month as yyyyMM and parses it back, giving the first
                        // day of the month; Calendar.add then steps back one month, rolling
                        // January over to December of the previous year.
                        Calendar c = Calendar.getInstance();
                        Date date1 = null;
                        String formattedDate = new SimpleDateFormat("yyyyMM").format(c.getTime());
                        try {
                            date1 = sdf1.parse(String.valueOf(formattedDate));
                        } catch (ParseException ex) {
                            ex.printStackTrace();
                        }
                        cal.setTime(date1);
                        cal.add(Calendar.MONTH, -1);
                        String cur_date = sdf1.format(cal.getTime());
                        try {
                            Date dateBefore = sdf1.parse(String.valueOf(cur_date));
                            cal.setTime(dateBefore);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // The previous month's yyyyMM string prefixes the file name, so only that
                        // month's file under BaseProductData is removed; a missing file is simply
                        // skipped.
                        File syncTxtFile = new File(Environment.getExternalStorageDirectory() + "/BaseProductData/" + cur_date + "sync.txt");
                        if (syncTxtFile.exists()) {
                            syncTxtFile.delete();
                        }
                    } catch (Exception e) {
                        // A failure here is only logged, so the table updates below still run.
                        e.printStackTrace();
                    }
                    // After deleteStatusOfSyncData, the same ContentValues holding delete_status =
                    // 1 is passed with each table name in turn.
                    dm.deleteStatusOfSyncData();
                    cv.clear();
                    cv.put("delete_status", 1);
                    dm.UpdateDataStatus("track_location", cv);
                    dm.UpdateDataStatus("gift_table", cv);
                    dm.UpdateDataStatus("Payment_Collection_Data", cv);
                    dm.UpdateDataStatus("RETAILER_SCHEME_ENROLL", cv);
                    dm.UpdateDataStatus("Payment_Collection_Data_Distributor", cv);
                    dm.UpdateDataStatus("daily_report_store_table", cv);
                    dm.UpdateDataStatus("Root_Plan", cv);
                    dm.UpdateDataStatus("Balance_Stock", cv);
                    dm.UpdateDataStatus("damage_replace_table", cv);
                    dm.UpdateDataStatus("attendance_store_table", cv);
                    dm.UpdateDataStatus("RETAILER_SCHEME_DISCOVERY_OUTLET", cv);
                    dm.UpdateDataStatus("retailerTableConditional", cv);
                    dm.UpdateDataStatus("RETAILER_SCHEME_ANNUAL_BONDING", cv);
                    dm.UpdateDataStatus("editinformation", cv);
                    dm.UpdateDataStatus("mtpjuniordata", cv);
                    dm.UpdateDataStatus("customer_store_table", cv);
                    dm.UpdateDataStatus("shareinformationcount", cv);
                    dm.UpdateDataStatus("daily_report_store_table", cv);
                    dm.UpdateDataStatus("retailerbalancestock1", cv);
                    dm.UpdateDataStatus("ISR_Detail", cv);
                    dm.UpdateDataStatus("check_out", cv);
                    dm.UpdateDataStatus("complaint_table", cv);
                    dm.UpdateDataStatus("juniorusercheckin", cv);
                    dm.UpdateDataStatus("juniorusercheckout", cv);
                    dm.UpdateDataStatus("new_track", cv);
                    dm.UpdateDataStatus("Primary_Sale", cv);
                    dm.UpdateDataStatus("Compittior_Table", cv);
                    dm.UpdateDataStatus("geofancing_timedetails_table", cv);
                    dm.UpdateDataStatus("DailyReportingTable", cv);
                    dm.UpdateDataStatus("Merchandise_TABLE", cv);
                    dm.UpdateDataStatus("Damage_Product", cv);
                    dm.UpdateDataStatus("CounterSale_table", cv);
                    dm.UpdateDataStatus("TotalFulFillment_table", cv);
                    dm.UpdateDataStatus("FlightModeOnOffTable1", cv);
                    dm.UpdateDataStatus("reason",cv);
                    dm.UpdateDataStatus("FulFillmentReportTotal",cv);
                    // Only when attendance_store_table has rows is daily_status set to 1; clearing
                    // first stops delete_status from being sent again in this call.
                    int count = dm.getcount("attendance_store_table");
                    if (count > 0) {
                        cv.clear();
                        cv.put("daily_status", 1);
                        dm.UpdateDataStatus("attendance_store_table", cv);
                    }
                    File sdCard = Environment.getExternalStorageDirectory();
                    // This is the current sync file, distinct from the month-prefixed one removed
                    // above, and it is deleted after the Generate_Notification call.
                    final File syncTxtFile = new File(sdCard, "/BaseProductData/sync.txt");
                    Generate_Notification.getInstance(mCtx).GenerateNotification();
                    syncTxtFile.delete();
                    Constants.customToast(mCtx, "SuccessFully Uploaded Data Saved on Server", Toast.LENGTH_SHORT);

                    // The market URI opens an installed store app; if no activity can handle it,
                    // ActivityNotFoundException leads to the same listing as an https web URL.
                    Uri uri = Uri.parse("market://details?id=" + UpdateAppNotificationActivity.this.getPackageName());
                    Intent gotoPlayStore = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(gotoPlayStore);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id="
                                        + UpdateAppNotificationActivity.this.getPackageName())));
                    }
                    // Closes this screen once the store page has been launched.
                    UpdateAppNotificationActivity.this.finish();

                } else if (upload.equals("N")) {
                    Constants.customToast(mCtx, "Data not Saved on server due to internet speed slow", Toast.LENGTH_LONG);
                    File sdCard = Environment.getExternalStorageDirectory();
                    File file5 = new File(sdCard, "/BaseProductData/sync.txt");
                    file5.delete();
                } else {
                    // Any other response value also deletes sync.txt, and the value 2 is passed to
                    // Constants.customToast as its duration.
                    File sdCard = Environment.getExternalStorageDirectory();
                    File file5 = new File(sdCard, "/BaseProductData/sync.txt");
                    file5.delete();
                    Constants.customToast(mCtx, "No File To Sync", 2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Reuses the sync dialog layout with the cancel button hidden, leaving OK as the only button.
     * Unlike the sync dialog it is not made non-cancelable, so the back key can still close it.
     */
    private void showNetworkAlert(){
        final Dialog dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog);
        // Only outside touches are blocked; the dialog keeps Dialog's default cancelable setting.
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        ImageView dialogIcon = (ImageView) dialog.findViewById(R.id.title_icon);
        TextView tvHeader = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        TextView tvContent = (TextView) dialog.findViewById(R.id.text_dialog);
        Button btCancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button btOK = (Button) dialog.findViewById(R.id.Ok_btn);
        dialogIcon.setImageDrawable(getResources().getDrawable(R.drawable.internetalert));
        tvHeader.setText("No Network Connection");
        tvContent.setText("Mobile Data is Disable. Connect To Wi-Fi network instead, or enable mobile data and try again. !!");
        btCancel.setVisibility(View.GONE);
        btOK.setText("OK");
        btOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
