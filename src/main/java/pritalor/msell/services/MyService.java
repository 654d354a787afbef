/*
 * Background service that uploads locally stored records to a server when there is work to send.
 * Each start command posts a check to a handler: it needs at least one whole megabyte free on
 * external storage, pending rows reported by the database and a network connection before it
 * launches PostDataAsyncTask. That task runs the GetSyncData steps in a fixed order on a
 * background thread. It then reads the server's JSON reply on the main thread, marks uploaded
 * tables with delete_status and removes the sync text files. Two helper methods register daily
 * repeating broadcast alarms, and a local binder hands bound clients the service instance.
 */
package pritalor.msell.services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.StatFs;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import pritalor.msell.Notification.Generate_Notification;
import pritalor.msell.allSyncMethod.GetSyncData;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.receiver.AttanReceiver;
import pritalor.msell.receiver.AttanReceiver2;

import org.json.JSONObject;

public class MyService extends Service {
    /**
     * Starts as the service itself and is set again in onCreate; onPostExecute passes it to
     * Constants.customToast and Generate_Notification.
     */
    Context context = this;
    /**
     * Returned from onBind so a client in the same process can reach this instance through
     * getService.
     */
    private final LocalBinder mBinder = new LocalBinder();
    /**
     * One reusable value set: onPostExecute clears and refills it before each group of status
     * updates, so its contents only hold for the branch that set them.
     */
    private ContentValues cv;
    /**
     * Made once with empty text; the storage warning only changes its text and shows it, so
     * repeated warnings reuse one toast.
     */
    protected Toast mToast;
    private GetSyncData syncdata;
    private ConnectionDetector cd;
    private DataBaseManipulate db;
    /**
     * Created in onCreate without a looper argument, so it is tied to the service's main thread
     * and posted runnables run there.
     */
    protected Handler handler;

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * The helpers are built here and not in field initialisers because they take the service as a
     * Context, which is usable once onCreate runs.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        context = MyService.this;
        handler = new Handler();
        cv = new ContentValues();
        db = new DataBaseManipulate(this);
        syncdata = new GetSyncData(this);
        cd = new ConnectionDetector(this);
        mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each start request triggers one check-and-upload pass; START_NOT_STICKY means the system
     * does not recreate the service to repeat a pass after it is killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            doSomethingOnService();
        } catch (MyServiceException e) {
            e.printStackTrace();
        }
        return START_NOT_STICKY;
    }

    /**
     * Returns as soon as the runnable is queued, so the checks and any upload happen after the
     * caller has returned; exceptions inside the runnable are caught there.
     */
    public void doSomethingOnService() throws MyServiceException {
        // The checks and the start of the upload run as a runnable posted to the handler made in
        // onCreate, so they run on that handler's looper thread, which is where the toast is shown.
        handler.post(new Runnable() {

            @SuppressWarnings("deprecation")
            @Override
            public void run() {
                try {
                    // Measures free space on the external storage root, the same storage that
                    // holds the BaseProductData sync files.
                    StatFs stat = new StatFs(Environment.getExternalStorageDirectory()
                            .getPath());
                    // Both factors are cast to long before multiplying so the product cannot
                    // overflow an int. Example: 4096-byte blocks with 200 free give 819,200 bytes.
                    long bytesAvailable = (long) stat.getBlockSize()
                            * (long) stat.getAvailableBlocks();

                    // Integer division by 1048576 truncates, so 819,200 bytes gives 0 and anything
                    // below one full megabyte takes the warning branch.
                    long megAvailable = bytesAvailable / 1048576;
                    // Checks run in this order: storage, then pending data, then connection; the
                    // upload starts only when all three pass, and each failing case just shows a
                    // toast or prints a line.
                    if (megAvailable < 1) {
                        mToast.setText("Please delete some internal memory");
                        mToast.show();
                    } else if (!db.hasPendingSync()) {
                        System.out.println("No New Data Found in My Service-------");
                    } else if (cd.isConnectingToInternet()) {
                        // Started from the posted runnable, so it is launched on the main thread
                        // and its onPostExecute runs there too.
                        new PostDataAsyncTask().execute();
                    } else {
                        System.out.println("No Internet Connection Found-------");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Checked exception declared by doSomethingOnService and caught and printed in onStartCommand.
     */
    private class MyServiceException extends Exception {

        MyServiceException(String message) {
            super(message);
        }
    }

    /**
     * Does the upload: doInBackground sends every category off the main thread, then onPostExecute
     * applies the server's answer on the main thread. The String parameters are not read.
     */
    public class PostDataAsyncTask extends AsyncTask<String, String, String> {

        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * The steps run one after another; an exception in any of them skips the rest and leaves
         * result as the empty string, which cannot be parsed as a JSON object in onPostExecute, so
         * no tables are marked.
         */
        protected String doInBackground(String... params) {
            String result = "";
            try {
                syncdata.getSyncAttandance();
                syncdata.getSyncFireTracking();
                syncdata.getSyncCreateCustomer();
                syncdata.getSyncCallWiseReporting();
                syncdata.getSyncExpense();
                syncdata.getSyncISrCallWiseReporting();
                syncdata.getRetailerStock();
                syncdata.getSyncPrimarySale();
                syncdata.getDamageArray();
                syncdata.getRetailerSchemeStatus();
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
                syncdata.paymentMode();
                syncdata.paymentReceivedRetailerMode();
                syncdata.getCounterSale();
                syncdata.getRetailerLocation();
                syncdata.WritTimeUrlINFile();
                syncdata.getSyncBalanceStock();
                syncdata.SyncShareCount();
                syncdata.getSyncRetailerComment();
                syncdata.getDailyreporting();
                syncdata.getSyncCompetitivePriceIntelligenceForm();
                syncdata.getSyncFeedbackSuggestionForm();
                syncdata.getSyncPendingClaimForm();
                syncdata.getProductInvestigationReport();
                syncdata.getComplaintReport();
                syncdata.getTravellingExpenseBill();
                syncdata.getSyncCompetitorNewProductLanchReport();
                syncdata.getSyncDailyProspectingReport();
                syncdata.getDamageArray_Retailer();
                // Only the string from getalldata reaches onPostExecute; nothing returned by the
                // earlier calls is kept here.
                result = syncdata.getalldata();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        /**
         * Expects a JSON object with string fields response and unique_id; unparsable text or a
         * missing field throws, the catch below prints it, and nothing is marked or deleted.
         */
        protected void onPostExecute(String s1) {
            try {
                JSONObject json = new JSONObject(s1);
                String response = json.getString("response");
                String uniqueKey = json.getString("unique_id");
                // An empty response marks the rows for unique_id through UpdateDataStatus1 and
                // then still reaches the switch, where the empty string takes the default branch.
                if (response.isEmpty()) {
                    db.UpdateDataStatus1(uniqueKey);
                }
                // Y is handled as a stored upload, N as a failed save, and any other value as
                // nothing to sync; all three branches delete BaseProductData/sync.txt.
                switch (response) {
                    case "Y":
                        // Finds last month's key: the current time is formatted as yyyyMM, parsed
                        // back to the start of that month, moved back one month with Calendar.add
                        // and formatted again; Calendar rolls the year over, so January yields
                        // December of the year before.
                        SimpleDateFormat format = new SimpleDateFormat("yyyyMM", Locale.getDefault());
                        try {
                            Calendar cal = Calendar.getInstance();
                            String months = String.valueOf(new SimpleDateFormat("yyyyMM").format(cal.getTime()));
                            Date currentDate = format.parse(months);
                            Calendar cal1 = Calendar.getInstance();
                            cal1.setTime(currentDate);
                            cal1.add(Calendar.MONTH, -1);
                            String monthTemp = format.format(cal1.getTime());
                            Date monthSelected = format.parse(String.valueOf(monthTemp));
                            cal1.setTime(monthSelected);
                            // Removes the previous month's file named yyyyMM followed by sync.txt;
                            // errors here are caught so they never stop the status updates below.
                            File file = new File(Environment.getExternalStorageDirectory() + "/BaseProductData/" + monthTemp + "sync.txt");
                            if (file.exists()) {
                                file.delete();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Constants.customToast(context, "SuccessFully Uploaded Data To Server", Toast.LENGTH_SHORT);
                        // Each listed table gets the same values, delete_status = 1, to mark its
                        // rows as uploaded.
                        cv.clear();
                        cv.put("delete_status", 1);
                        db.UpdateDataStatus("payment_received_details", cv);
                        db.UpdateDataStatus("payment_received_retailer", cv);
                        db.UpdateDataStatus("track_location", cv);
                        db.UpdateDataStatus("gift_table", cv);
                        db.UpdateDataStatus("shareinformationcount", cv);
                        db.UpdateDataStatus("Payment_Collection_Data", cv);
                        db.UpdateDataStatus("daily_report_store_table", cv);
                        db.UpdateDataStatus("Root_Plan", cv);
                        db.UpdateDataStatus("Balance_Stock", cv);
                        db.UpdateDataStatus("damage_replace_table", cv);
                        db.UpdateDataStatus("attendance_store_table", cv);
                        db.UpdateDataStatus("editinformation", cv);
                        db.UpdateDataStatus("RETAILER_SCHEME_ENROLL", cv);
                        db.UpdateDataStatus("mtpjuniordata", cv);
                        db.UpdateDataStatus("customer_store_table", cv);
                        db.UpdateDataStatus("daily_report_store_table", cv);
                        db.UpdateDataStatus("retailerbalancestock1", cv);
                        db.UpdateDataStatus("ISR_Detail", cv);
                        db.UpdateDataStatus("check_out", cv);
                        db.UpdateDataStatus("complaint_table",cv);
                        db.UpdateDataStatus("juniorusercheckin", cv);
                        db.UpdateDataStatus("juniorusercheckout", cv);
                        db.UpdateDataStatus("Primary_Sale", cv);
                        db.UpdateDataStatus("Compittior_Table", cv);
                        db.UpdateDataStatus("geofancing_timedetails_table", cv);
                        db.UpdateDataStatus("DailyReportingTable", cv);
                        db.UpdateDataStatus("Merchandise_TABLE", cv);
                        db.UpdateDataStatus("Damage_Product", cv);
                        db.UpdateDataStatus("CounterSale_table", cv);
                        db.UpdateDataStatus("TotalFulFillment_table", cv);
                        db.UpdateDataStatus("FlightModeOnOffTable1", cv);
                        db.UpdateDataStatus("reason", cv);
                        db.UpdateDataStatus("FulFillmentReportTotal", cv);
                        db.UpdateDataStatus("comment_data", cv);
                        db.UpdateDataStatus("competitive_price_intelligence", cv);
                        db.UpdateDataStatus("feedback_suggestion", cv);
                        db.UpdateDataStatus("pending_claim", cv);
                        db.UpdateDataStatus("travelling_expense_bill", cv);
                        db.UpdateDataStatus("complaint_report", cv);
                        db.UpdateDataStatus("product_investigation_report", cv);
                        db.UpdateDataStatus("DAILY_PROSPECTING_WORK", cv);
                        db.UpdateDataStatus("COMPETITION_NEW_PRODUCT_LAUNCH_REPORT", cv);
                        db.UpdateDataStatus("retailer_location_insert", cv);
                        // When attendance rows exist they also get daily_status = 1 and the sync
                        // status is recorded; cv is cleared first so this update carries only
                        // daily_status.
                        if (db.getcount("attendance_store_table") > 0) {
                            cv.clear();
                            cv.put("daily_status", 1);
                            db.UpdateDataStatus("attendance_store_table", cv);
                            db.insertStatusOfSyncData();
                        }
                        File root = Environment.getExternalStorageDirectory();
                        File pathWithDir = new File(root, "/BaseProductData/sync.txt");
                        // The success notification is raised before the local sync.txt is deleted.
                        Generate_Notification.getInstance(context).GenerateNotification();
                        pathWithDir.delete();
                        break;
                    case "N":
                        // A failed save only shows the slow-connection message and deletes
                        // sync.txt; no table is marked.
                        Constants.customToast(context, "Data not Saved on server due to internet speed slow", Toast.LENGTH_LONG);
                        File file1 = new File(Environment.getExternalStorageDirectory(), "/BaseProductData/sync.txt");
                        file1.delete();
                        break;
                    default:
                        File root1 = Environment.getExternalStorageDirectory();
                        File pathWithDir1 = new File(root1, "/BaseProductData/sync.txt");
                        pathWithDir1.delete();
                        Constants.customToast(context, "No File To Sync", 2);
                        break;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * getService returns the outer service so a bound client in the same process can call its
     * public methods directly.
     */
    private class LocalBinder extends Binder {
        public MyService getService() {
            return MyService.this;
        }
    }

    /**
     * Registers an RTC_WAKEUP alarm that broadcasts to AttanReceiver every day at 10:00 local
     * time, starting from today's 10:00; AlarmManager fires an alarm whose first time has already
     * passed straight away.
     */
    public void setTrackingDistanceNotificationAlarm1(Context context) {
        try {
            // Starts from the current time in the default time zone; only the time fields are
            // overwritten, so the date stays today.
            Calendar currentTime = Calendar.getInstance();
            currentTime.set(Calendar.HOUR_OF_DAY, 10);
            currentTime.set(Calendar.MINUTE, 0);
            currentTime.set(Calendar.SECOND, 0);
            currentTime.set(Calendar.MILLISECOND, 0);

            int curentHour = currentTime.get(Calendar.HOUR_OF_DAY);
            int currentMin = currentTime.get(Calendar.MINUTE);


            AlarmManager alarmManager = (AlarmManager) context.getSystemService(ALARM_SERVICE);
            Intent notificationReminderIntnetForPhoneNoti = new Intent(context, AttanReceiver.class);
            PendingIntent pilateForPhoneNoti;
            // From Android 12 (API 31) a PendingIntent must state its mutability, so
            // FLAG_IMMUTABLE is passed there; older versions get no flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pilateForPhoneNoti = PendingIntent.getBroadcast(context, 0, notificationReminderIntnetForPhoneNoti, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pilateForPhoneNoti = PendingIntent.getBroadcast(context, 0, notificationReminderIntnetForPhoneNoti, 0);
            }
            // The same receiver intent with request code 0 gives an equal PendingIntent, so
            // calling this again replaces the earlier alarm instead of adding a second one.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, currentTime.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pilateForPhoneNoti);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same scheme as setTrackingDistanceNotificationAlarm1 but at 18:00 and aimed at
     * AttanReceiver2; the different receiver class makes it a separate PendingIntent, so the two
     * alarms do not replace each other.
     */
    public void setTrackingDistanceNotificationAlarm3(Context context) {
        try {
            Calendar currentTime = Calendar.getInstance();
            currentTime.set(Calendar.HOUR_OF_DAY, 18);
            currentTime.set(Calendar.MINUTE, 0);
            currentTime.set(Calendar.SECOND, 0);
            currentTime.set(Calendar.MILLISECOND, 0);

            int curentHour = currentTime.get(Calendar.HOUR_OF_DAY);
            int currentMin = currentTime.get(Calendar.MINUTE);


            AlarmManager alarmManager = (AlarmManager) context.getSystemService(ALARM_SERVICE);
            Intent notificationReminderIntnetForPhoneNoti = new Intent(context, AttanReceiver2.class);
            PendingIntent pilateForPhoneNoti;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pilateForPhoneNoti = PendingIntent.getBroadcast(context, 0, notificationReminderIntnetForPhoneNoti, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pilateForPhoneNoti = PendingIntent.getBroadcast(context, 0, notificationReminderIntnetForPhoneNoti, 0);
            }
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, currentTime.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pilateForPhoneNoti);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
