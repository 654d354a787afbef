/*
 * Runs a repeating geofence check: it loads the coordinates of all dealers and retailers, compares
 * them with the device position on a timer, and records entries and exits in the local database
 * with a notification for each. One shared instance is used. prepareLatLongData fills five
 * parallel static lists and starts the timer once they hold data. Each tick posts to a Handler,
 * reads GPS and calls compareThem, where the stored status-1 rows decide whether a place is being
 * entered or left. sendNotification links to GeoFance_Activity through intent extras, including
 * the flag that permits booking an order.
 */
package pritalor.msell.geoFancing;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.Notification.Generate_Notification;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;

public class Geo_Fance {

    /**
     * Created lazily by getInstance; the context from the first call is kept for as long as the
     * instance lives, and later contexts are ignored.
     */
    private static Geo_Fance instance;
    private GPSTracker gps;
    private NotificationManager notificationManager;
    private Context mContext;
    private DataBaseManipulate dm;
    /**
     * Reused for every insert and update, so it is cleared before each use to drop keys left from
     * the previous write.
     */
    private ContentValues cv;
    private double totalDistance = 0;
    private static final Handler handler = new Handler();
    /**
     * Static, so stopping and restarting apply to every caller; null means no timer is running.
     */
    private static Timer timer;
    private static TimerTask timerTask;

    /**
     * Parallel lists: index i in each list describes the same dealer or retailer row, in cursor
     * order.
     */
    private static ArrayList<String> myLatList = new ArrayList<>();
    private static ArrayList<String> myLongList = new ArrayList<>();
    private static ArrayList<String> myIdList = new ArrayList<>();
    private static ArrayList<String> myRoleList = new ArrayList<>();
    private static ArrayList<String> myNameList = new ArrayList<>();

    private Geo_Fance(Context mContext) {
        this.mContext = mContext;
        dm = new DataBaseManipulate(mContext);
        cv = new ContentValues();
        gps = new GPSTracker(this.mContext);
    }

    public static Geo_Fance getInstance(Context mContext) {
        if (instance == null) {
            instance = new Geo_Fance(mContext);
        }
        return instance;
    }

    public synchronized void prepareLatLongData() {
        // The lists are cleared only when the query returns rows, so an empty result leaves the
        // previously loaded places in use.
        Cursor cursor = dm.getLatLongOfAllDealer_AND_Retailer();
        if (cursor.getCount() > 0) {
            myLatList.clear();
            myLongList.clear();
            myIdList.clear();
            myRoleList.clear();
            myNameList.clear();
            if (cursor.moveToFirst()) {
                do {
                    String lat = cursor.getString(cursor.getColumnIndex("latitude"));
                    String lng = cursor.getString(cursor.getColumnIndex("longitude"));
                    String id = cursor.getString(cursor.getColumnIndex("dealer_and_retailer_id"));
                    String role = cursor.getString(cursor.getColumnIndex("role"));
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    myLatList.add(lat);
                    myLongList.add(lng);
                    myIdList.add(id);
                    myRoleList.add(role);
                    myNameList.add(name);
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        // The timer is started only once; later calls refresh the lists it reads without
        // scheduling a second timer.
        if (!myLatList.isEmpty() && !myLongList.isEmpty() && !myIdList.isEmpty() && !myRoleList.isEmpty()) {
            if (timer == null) {
                startTimer();
            }
        }
    }

    /**
     * x and y are the current latitude and longitude; they are passed to Constants.distFrom after
     * each place's own coordinates.
     */
    public void compareThem(double x, double y) {
        try {
            for (int i = 0; i < myIdList.size(); i++) {
                // A try block for each place keeps one bad row, such as an unparsable coordinate,
                // from stopping the checks of the remaining places.
                try {
                String id = myIdList.get(i);
                String role = myRoleList.get(i);
                String name = myNameList.get(i);
                String lat = myLatList.get(i);
                String lng = myLongList.get(i);
                String order_id = "";
                // A fresh order id is built for each place on every pass; it is stored only when a
                // row is inserted or closed.
                order_id = Validation.orderId() + Constants.getPrefrence(mContext, "User_id");

                // A coordinate stored as the text "0.0" is skipped rather than measured.
                if (lat.equalsIgnoreCase("0.0") || lng.equalsIgnoreCase("0.0")) {
                    System.out.println(lat + "Lat & Long" + lng);
                } else {
                    totalDistance = Constants.distFrom(Double.valueOf(lat), Double.valueOf(lng), x, y);

                    // Places within 50 units of Constants.distFrom, or with an open entry, are
                    // handled. A status-1 row means entered. It becomes an exit (status 2) once
                    // the distance is beyond 50. After an exit, the next pass within 50 inserts
                    // a new entry.
                    if (totalDistance <= 50 || dm.checkId_inGeoTableforstatuswise(id, "1") > 0) {

                        // Trace: at distance 30 with no open row, status 1 is inserted; on the
                        // next tick at 30 only "checking" is printed; a tick at 80 closes the row
                        // as status 2; a further tick at 80 matches neither test and does nothing.
                        if (dm.checkId_inGeoTableforstatuswise(id, "1") > 0) {
                            // update
                            if (totalDistance > 50) {
                                cv.clear();
                                cv.put("exit_time", Validation.getTime());
                                cv.put("status", 2);
                                cv.put("order_id", order_id);
                                // Closing an entry also overwrites its order_id with the value
                                // built on this pass.
                                long updateValue = dm.updateOpenGeoEntry(cv, id);
                                if (updateValue > 0) {
                                    sendNotification(name, id, role, "update");
                                    System.out.println("update successfully");
                                }
                            } else {
                                System.out.println("checking");
                            }

                        } else {
                            // insert
                            cv.clear();
                            cv.put("dealer_and_retailer_id", id);
                            cv.put("enter_time", Validation.getTime());
                            cv.put("exit_time", "0");
                            cv.put("role", role);
                            cv.put("current_date", Validation.getDate());
                            cv.put("status", 1);
                            cv.put("order_id", order_id);
                            // A positive result means the insert succeeded; only then is a sync
                            // status row added and the entry notification sent.
                            long insertValue = dm.InsertData("geofancing_timedetails_table", cv, "id");
                            if (insertValue > 0) {
                                dm.insertStatusOfSyncData();
                                sendNotification(name, id, role, "insert");
                                System.out.println("inserted successfullyyy");
                            }
                        }
                    }
                }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * entry_and_update is "insert" for entries; any other value, here "update", is treated as an
     * exit.
     */
    public void sendNotification(String name, String id, String role, String entry_and_update) {
        String msg = "";
        NotificationManager systemManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        int new_key = 0;

        // Parses the id as an int: ids longer than seven characters keep their last six, so
        // "12345678" gives 345678. A non-numeric id throws, which ends the call before any
        // notification is shown.
        if (id.length() > 7) {
            new_key = Integer.parseInt(id.substring(id.length() - 6));
        } else {
            new_key = Integer.parseInt(id);
        }

        long time = System.currentTimeMillis();
        int mnotificationId = (int) System.currentTimeMillis();

        // role_id becomes "true" only for an entry into a role-1 place; GeoFance_Activity reads it
        // as entring_status to enable booking.
        String role_id = "false";
        if (entry_and_update.equalsIgnoreCase("insert")) {
            if (role.equals("1")) {
                role_id = "true";
                msg = "Your are entering in :- " + name;
            } else {
                role_id = "false";
                msg = "Your are entering in :- " + name;
            }
        } else {
            if (role.equals("1")) {
                msg = "You are leaving " + name;
            } else {
                msg = "You are leaving " + name;
            }
        }

        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent mIntent = new Intent(mContext, GeoFance_Activity.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mIntent.putExtra("data", msg);
        mIntent.putExtra("dataid", id);
        mIntent.putExtra("role", role);
        mIntent.putExtra("entring_status", role_id);
        // unique action so each notification gets its own PendingIntent
        mIntent.setAction("myString" + mnotificationId);

        PendingIntent resultPendingIntent = null;

        // Android 12 and later require a PendingIntent to declare its mutability, hence
        // FLAG_IMMUTABLE; older releases get no flags. The request code is always 1, so separate
        // PendingIntents depend on the unique action set above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            resultPendingIntent = PendingIntent.getActivity(mContext.getApplicationContext(), 1, mIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            resultPendingIntent = PendingIntent.getActivity(mContext.getApplicationContext(), 1, mIntent, 0);
        }

        Notification.Builder builder = Constants.notificationBuilder(mContext.getApplicationContext(), notificationManager, "geo_fance", "Geo Fance");
        Notification notification;
        builder.setAutoCancel(true);
        builder.setContentTitle(msg);
        builder.setContentText("Msell Notification");
        builder.setSmallIcon(R.drawable.msell_logo1);
        builder.setContentIntent(resultPendingIntent);
        builder.setOngoing(true);
        builder.setAutoCancel(true);
        notification = builder.build();
        notification = builder.getNotification();
        // Every geofence notification uses id 11, so each new one replaces the previous one rather
        // than stacking.
        notificationManager.notify(11, notification);
    }

    private void startTimer() {
        timer = new Timer();
        initializeTimerTask();
        // The first check runs 10 seconds after start, then every 15 seconds.
        timer.schedule(timerTask, 10000, 15000);
    }

    /**
     * Nulls the timer so a later prepareLatLongData call can start a new one.
     */
    public void stoptimertask() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    private void initializeTimerTask() {

        timerTask = new TimerTask() {

            public void run() {

                // TimerTask runs on the Timer's own thread; posting to the Handler moves the GPS
                // read, database writes and notifications onto the Handler's thread.
                handler.post(new Runnable() {
                    public void run() {

                        if (gps.canGetLocation()) {
                            compareThem(gps.getLatitude(), gps.getLongitude());
                            try {
                                // Failures in Generate_Notification are caught so they do not end
                                // this tick.
                                Generate_Notification.getInstance(mContext).GenerateNotification();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            System.out.println("Lat & Long Not Found");
                        }


                    }
                });
            }
        };

    }

}
