/*
 * Service that asks the server for the attendance of the stored user's juniors and turns the reply
 * into local rows and a notification. Each start command reads userId from getuserdetails and, if
 * online, requests notification_sales_head.php with that id and the date from Validation.getDate
 * through AttendanceAsyncTask. The task calls DeleteSalesHeadNotifi first, downloads the JSON off
 * the main thread, then inserts one row per entry whose full_name is not null and posts the
 * attendance notification after each successful insert. Other methods build other notification
 * styles or run a storage check, and a local binder returns the service to bound clients.
 */
package pritalor.msell.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.StatFs;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;

import pritalor.msell.JSON.JSONParser;
import pritalor.msell.NewLoginActivity;
import pritalor.msell.R;
import pritalor.msell.allSyncMethod.GetSyncData;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.notPunched.SalesHeadActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotifiService extends Service {
    private static final String TAG = "MYSERVICES";
    /**
     * Cancelled in sendNotification67 before the new notification is posted under id 0.
     */
    public static final int NOTIFICATION_ID = 1;
    JSONArray user;
    /**
     * Notification id for sendInboxStyleNotification; it is incremented after each post so
     * successive inbox notifications do not replace one another.
     */
    int id = 0;
    /**
     * Body text of the big-text notification built in sendNotification67.
     */
    StringBuilder listString = new StringBuilder();
    /**
     * Set in reportSubmit from the stored user rows and sent as the sales_head query parameter.
     */
    String str1 = "", salesheadId = "";
    ArrayList<SalesHeadNotificationModel> arrSalesHeadmodel;
    ArrayList<SalesHeadNotificationModel> arrsalesnotifimodel;

    ConnectionDetector cd;
    Notification.Builder builder;
    String userUrl;
    ContentValues cv;
    String s5 = "";
    DataBaseManipulate dm;
    private NotificationManager mNotificationManager;
    protected Util util;
    /**
     * Set per JSON entry in AttendanceAsyncTask: 0 when full_name is present, 1 when it is null;
     * only entries with 0 are stored.
     */
    int flag = 0;
    protected Handler handler;
    protected Toast mToast;
    ArrayList<String> arrstr;
    GetSyncData syncdata;

    static Context context;
    Runnable task = null;

    /**
     * Helpers are built here because they need the service as a Context.
     */
    public void onCreate() {
        super.onCreate();
        Log.v("Service", "onCreate");
        handler = new Handler();
        util = new Util(this);
        arrSalesHeadmodel = new ArrayList<SalesHeadNotificationModel>();
        cv = new ContentValues();
        arrstr = new ArrayList<>();
        dm = new DataBaseManipulate(this);
        syncdata = new GetSyncData(this);
        cd = new ConnectionDetector(this);
        arrsalesnotifimodel = new ArrayList<SalesHeadNotificationModel>();
        mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
    }

    class MyServiceException extends Exception {
        MyServiceException(String message) {
            super(message);
        }
    }

    @Override
    public void onDestroy() {
        Log.v("Service", "onDestroy");
        mToast = null;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.v("Service", "onStartCommand");
        reportSubmit();
        return START_NOT_STICKY;
    }

    /**
     * Throws MyServiceException when offline. Otherwise free external storage is divided by
     * 1048576 and truncated, so fewer than one whole free megabyte shows the warning toast, and
     * anything more posts the attendance notification.
     */
    public void doSomethingOnService() throws MyServiceException {

        if (!cd.isConnectingToInternet()) {
            throw new MyServiceException("No Internet connection available to sync.");
        }
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory()
                .getPath());
        long bytesAvailable = (long) stat.getBlockSize()
                * (long) stat.getAvailableBlocks();

        long megAvailable = bytesAvailable / 1048576;
        Log.i("", "Available MB : " + megAvailable);
        if (megAvailable < 1) {
            mToast.setText("Please delete some internal memory");
            mToast.show();
        } else {

            s5 = "Employee name :Alex Morgan,"
                    + "Employee id: 5,"
                    + "Designation:Manager";

            sendNotification67();

        }

        Log.w("Service", "doSomethingOnService() called");
    }

    /**
     * Posts a big-text notification with the default notification sound under the given id, so a
     * later call with the same id replaces it.
     */
    private void pushNotification(String message,
                                  String title, int notificationId, int pIntent) {
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setContentTitle("WishnGreet")
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(message))
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        mNotificationManager.notify(notificationId, mBuilder.build());
    }

    /**
     * Builds an inbox-style notification with one line and an action that opens NewLoginActivity
     * through getPendingIntent, posts it under the current id, then increments id.
     */
    public void sendInboxStyleNotification() {
        android.app.Notification.Builder b = new Notification.Builder(this)
                .setContentTitle("IS Notification")
                .setContentText("Inbox Style notification!!")
                .setSmallIcon(R.drawable.ic_launcher)
                .addAction(R.drawable.msell_logo,
                        "show activity", getPendingIntent());

        Notification.InboxStyle inboxStyle = new Notification.InboxStyle(b);

        inboxStyle.addLine("firstnumber");

        Notification notification = inboxStyle.build();

        // Auto-cancel is set on the built notification so tapping it dismisses it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        getNotificationManager().notify(id, notification);
        id++;
    }

    /**
     * Builds the attendance notification through Constants.notificationBuilder, makes a tap open
     * SalesHeadActivity, shows listString in big-text style, then clears the app's notifications
     * and posts it under the fixed id 0, so repeated calls leave a single notification.
     */
    public void sendNotification67() {
        NotificationManager mNotificationManager = getNotificationManager();
        android.app.Notification.Builder b = Constants.notificationBuilder(this, mNotificationManager, TAG, "Attendance");
        Intent intent = new Intent(this, SalesHeadActivity.class);
        PendingIntent pIntent;
        // Android 12 (API 31) and later require a mutability flag on a PendingIntent, so
        // FLAG_IMMUTABLE is used there and no flags before it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pIntent = PendingIntent.getActivity(this, 0, intent, 0);
        }
        b.setContentIntent(pIntent);
        b.setContentText("CLick to read all name")
                .setContentTitle("Junior Attendance Not Punched")
                .setSmallIcon(R.drawable.msell_logo)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true);

        android.app.Notification.BigTextStyle bigTextStyle =
                new android.app.Notification.BigTextStyle(b).bigText(listString);
        android.app.Notification notification = bigTextStyle.build();
        notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;

        // cancelAll already removes every notification this app has shown, including the one under
        // NOTIFICATION_ID, so only the new one stays visible.
        mNotificationManager.cancel(NOTIFICATION_ID);
        mNotificationManager.cancelAll();

        mNotificationManager.notify(0, notification);

    }

    private void reportSubmit() {
        String tdate;
        Cursor cd1 = dm.getuserdetails();
        tdate = Validation.getDate();

        if (cd1 != null && cd1.getCount() > 0) {
            // Reads every row, so with several user rows the last userId wins; a null or empty
            // cursor leaves salesheadId unchanged, which is the empty string until a row has been
            // read.
            while (cd1.moveToNext()) {
                salesheadId = cd1.getString(cd1.getColumnIndex("userId"));
            }
        }
        // Closed on every path where a cursor was returned, including an empty one.
        if (cd1 != null) {
            cd1.close();
        }

        if (cd.isConnectingToInternet()) {
            try {
                // Stored in the field because doInBackground reads userUrl directly; only spaces
                // in the date are replaced with %20, and nothing else in the date or id is
                // encoded.
                userUrl = Variables.main_url + "notification_sales_head.php?sales_head=" + salesheadId + "&date=" + tdate.replace(" ", "%20");
                new AttendanceAsyncTask().execute(userUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Toast.makeText(this, "Please Connect to Internet !!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * onPreExecute calls DeleteSalesHeadNotifi on the main thread before the download starts, so
     * it runs even when the request later fails.
     */
    private class AttendanceAsyncTask extends AsyncTask<String, String, JSONObject> {


        protected void onPreExecute() {
            super.onPreExecute();

            dm.DeleteSalesHeadNotifi();
        }

        /**
         * Runs on a background thread and fetches the userUrl field; when started from
         * reportSubmit this is the same URL as data[0].
         */
        protected JSONObject doInBackground(String... data) {
            // Getting JSON Object from Web
            JSONObject jsonObject = new JSONParser().getJSONFromUrl(userUrl);
            return jsonObject;
        }

        @Override
        protected void onPostExecute(JSONObject json) {
            // Needs a result array in the reply; a missing one makes getJSONArray throw
            // JSONException, which is caught and leaves nothing stored.
            try {
                user = json.getJSONArray("result");
                if (user != null || user.equals("null")
                        || !user.equals("")) {
                    for (int i = 0; i < user.length(); i++) {
                        JSONObject c = user.getJSONObject(i);

                        // Android's org.json getString returns the text null for a JSON null
                        // instead of throwing, so the following isNull check is what marks the
                        // entry to be skipped.
                        String full_name = c.getString("full_name");
                        if (c.isNull("full_name")) {
                            flag = 1;
                        } else {
                            flag = 0;
                        }

                        String emp_code = c.getString("emp_code");
                        String role_name = c.getString("role_name");
                        String mobile = c.getString("mobile");
                        String senior = c.getString("senior");
                        String sales_head = c.getString("sales_head");
                        String att_time = c.getString("att_time");

                        // A null att_time is stored as Not Punched and a null ch_time as Not
                        // punched, so both columns always get text.
                        if (c.isNull("att_time")) {
                            att_time = "Not Punched";
                        }

                        String ch_time = c.getString("ch_time");

                        if (c.isNull("ch_time")) {
                            ch_time = "Not punched";
                        }

                        String current_date = c.getString("date");


                        // Each stored entry gets its own ContentValues; an InsertData result above
                        // zero counts as success, and every success records the sync status and
                        // reposts the attendance notification, which replaces the previous one
                        // under id 0.
                        if ((flag == 0)) {
                            ContentValues cv = new ContentValues();
                            cv.put("SalesHeadNotifiFullName", full_name);
                            cv.put("SalesHeadNotifiEmpCode", emp_code);
                            cv.put("SalesHeadNotifiRoleName", role_name);
                            cv.put("SalesHeadNotifiMobile", mobile);
                            cv.put("SalesHeadNotifiSenior", senior);
                            cv.put("SalesHeadNotifiSalesHead", sales_head);
                            cv.put("SalesHeadNotifiCheckIn", att_time);
                            cv.put("SalesHeadNotifiDate", current_date);
                            cv.put("SalesHeadNotifiCheckOut", ch_time);

                            long s = dm.InsertData("SalesHeadNotificationTable", cv, "SalesHeadNotifiid");

                            if (s > 0) {
                                dm.insertStatusOfSyncData();
                                sendNotification67();
                            }
                        }
                    }
                }
                Log.e("Distr", "Fail");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetched from the system on each call instead of being cached in a field.
     */
    public NotificationManager getNotificationManager() {
        return (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Opens NewLoginActivity; FLAG_IMMUTABLE is required from Android 12 (API 31), and older
     * versions get no flags.
     */
    public PendingIntent getPendingIntent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.getActivity(this, 0, new Intent(this, NewLoginActivity.class), PendingIntent.FLAG_IMMUTABLE);
        }
        return PendingIntent.getActivity(this, 0, new Intent(this, NewLoginActivity.class), 0);
    }

    /**
     * getService returns the outer service so a bound client in the same process can call it
     * directly.
     */
    public class LocalBinder extends Binder {
        public NotifiService getService() {
            return NotifiService.this;
        }
    }

    private final LocalBinder mBinder = new LocalBinder();

    /**
     * Every bind gets the same binder made when the service was created.
     */
    public IBinder onBind(Intent intent) {
        return mBinder;
    }
}
