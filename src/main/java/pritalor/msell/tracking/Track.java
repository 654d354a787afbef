/*
 * Schedules the app's alarm-driven tracking work and records airplane-mode changes in the local
 * database. setDynamicAlarm reads a daily start and end time and a list of delay times through
 * DataBaseManipulate, then acts on where now falls. Before the window it arms the start alarm and
 * a mobile-data alarm. Inside the window it arms the next due delay time. After the window it
 * cancels the start alarm. Unless an exception is thrown, it then re-arms the midnight
 * LogoutReciever alarm through setAlm. checkFLightMode works on its own, adding a status "0" row
 * when airplane mode is on and closing it out with status "1" rows when it is off; the fields keep
 * the last values written and are shared by all calls on one instance.
 */
package pritalor.msell.tracking;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import pritalor.msell.NewMainActivity;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.receiver.AttanReceiver;
import pritalor.msell.receiver.AttanReceiver2;
import pritalor.msell.receiver.LogoutReciever;
import pritalor.msell.receiver.MobiledataOnAlarmReceiver;
import pritalor.msell.receiver.ReadyReciever;

public class Track {


    /**
     * Holds whichever AlarmManager the last scheduling method fetched; each method that uses it
     * fetches it again first, so it carries nothing between calls.
     */
    AlarmManager alarmManager;
    Context mcontext;
    /**
     * Last AlarmReceiver PendingIntent built by setDynamicAlarm; with request code 0 it equals the
     * one cancelAlarm rebuilds.
     */
    PendingIntent mAlarmIntent;
    /**
     * Extra key set to true on each AlarmReceiver intent; Intent equality ignores extras, so it
     * does not make these PendingIntents distinct.
     */
    public static final String ONE_TIME = "onetime";
    DataBaseManipulate dm;
    NewMainActivity home;
    /**
     * Set to 1 in checkFLightMode when an airplane-on row already exists, else 0; both paths
     * rewrite it before it is read, so an older value never matters.
     */
    int flag = 0;

    /**
     * FlightModeOnOffId of the last row read in checkFLightMode's airplane-off branch; it keeps
     * that value across calls and is the key of the row that branch updates.
     */
    String id;

    /**
     * Each Track opens its own DataBaseManipulate; this context also backs every PendingIntent
     * here except in the two methods that take their own context.
     */
    public Track(Context context) {
        this.mcontext = context;
        dm = new DataBaseManipulate(mcontext);
        home = new NewMainActivity();
    }

    public void setAlm() {


        // HOUR_OF_DAY 24 rolls over in the lenient Calendar: called at 15:20, the time becomes
        // 00:00:00.000 of the next day, so the alarm lands on the coming midnight.
        Calendar updateTime = Calendar.getInstance();
        updateTime.set(Calendar.HOUR_OF_DAY, 24);
        updateTime.set(Calendar.MINUTE, 0);
        updateTime.set(Calendar.SECOND, 0);
        updateTime.set(Calendar.MILLISECOND, 0);

        Intent service = new Intent(mcontext, LogoutReciever.class);
        PendingIntent pendingIntent;
        // From Android 12 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is passed
        // there and 0 on older versions; the same split recurs for every PendingIntent below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(mcontext, 0, service, PendingIntent.FLAG_IMMUTABLE);

        } else
            pendingIntent =PendingIntent.getBroadcast(mcontext, 0, service, 0);

        alarmManager = (AlarmManager) mcontext.getSystemService(Context.ALARM_SERVICE);
        // RTC does not wake a sleeping device; the broadcast goes out when it next wakes. The
        // PendingIntent matches any earlier one for this receiver with request code 0, so this
        // replaces a pending midnight alarm instead of adding another.
        alarmManager.set(AlarmManager.RTC, updateTime.getTimeInMillis(), pendingIntent);

    }


    public void checkFLightMode() {


        // Airplane mode on: a status "0" row is inserted only when getFlightModeOnStatus12 returns
        // no rows, so repeated calls while it stays on add a single row.
        if (isAirplaneMode()) {

            Cursor checkFMStatus = dm.getFlightModeOnStatus12();

            if (checkFMStatus != null && checkFMStatus.getCount() > 0) {
                flag = 1;

                while (checkFMStatus.moveToNext()) {

                    String statusCode = checkFMStatus.getString(checkFMStatus.getColumnIndex("FlightModeOnOffStatus"));

                }

            } else {

                flag = 0;

            }
            if (checkFMStatus != null) {
                checkFMStatus.close();
            }


            if (flag == 0) {

                ContentValues values = new ContentValues();
                String CurrentTime = Validation.getTime();
                String CurrentDate = Validation.getDate();
                // Order id is the local time as yyyyMMddHHmmss, so at 14:05:09 it ends in 140509;
                // fixed-width digits make it sort in time order, with one-second resolution.
                String CurrentOrderId = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());

                values.put("FlightModeOnOffTime",CurrentTime);
                values.put("FlightModeOnOffDate",CurrentDate);
                values.put("FlightModeOnOffStatus","0");
                values.put("FlightModeOnOffOrderId",CurrentOrderId);

                // A write counts as done only when the returned value is positive, and only then
                // is insertStatusOfSyncData called; the writes below follow the same rule.
                long i = dm.InsertData("FlightModeOnOffTable1", values, "FlightModeOnOffId");

                if (i > 0) {

                    dm.insertStatusOfSyncData();
                }
            }
            Log.e("Track", "Not enabled");

        } else {

            // Airplane mode off: if rows come back, the last row's id is taken, that row is set to
            // status "1", and one more status "1" row with the end time and date is inserted. With
            // no rows nothing is written.
            Cursor checkFMStatus = dm.getFlightModeOnStatus();
            int count = checkFMStatus.getColumnCount();

            if (checkFMStatus != null && checkFMStatus.getCount() > 0) {

                while (checkFMStatus.moveToNext()) {

                    String updateOrderId = checkFMStatus.getString(checkFMStatus.getColumnIndex("FlightModeOnOffOrderId"));

                    // Each pass overwrites id, so only the last row the cursor yields gets
                    // updated; the query's order decides which row that is.
                    id = checkFMStatus.getString(checkFMStatus.getColumnIndex("FlightModeOnOffId"));

                }

                Log.e("Track", "Enabled");

                ContentValues values = new ContentValues();
                values.put("FlightModeOnOffStatus", "1");
                long j = dm.UpdateData("FlightModeOnOffTable1", values, "FlightModeOnOffId", id);

                if (j > 0) {

                    dm.insertStatusOfSyncData();
                }


                String EndCurrentTime = Validation.getTime();
                String EndCurrentDate = Validation.getDate();

                ContentValues values1 = new ContentValues();
                values1.put("FlightModeOnOffStatus", "1");

                // These go into values, which already holds status "1", so the inserted row
                // carries status "1" with the end time and date and no order id.
                values.put("FlightModeOnOffTime", EndCurrentTime);
                values.put("FlightModeOnOffDate", EndCurrentDate);

                long j2 = dm.InsertData("FlightModeOnOffTable1", values, "FlightModeOnOffId");

                if (j2 > 0) {

                    dm.insertStatusOfSyncData();

                }
            }
            if (checkFMStatus != null) {
                checkFMStatus.close();
            }
        }
    }

    /**
     * Checking the flight mode is enabled or not
     */
    public boolean isAirplaneMode() {

        // A missing setting reads as the default 0, so the method then returns false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return Settings.System.getInt(mcontext.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
        } else {
            return Settings.Global.getInt(mcontext.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
        }
    }


    public void setDynamicAlarm() {
        try {
            System.out.println("setDynamicAlarm===========");
            Calendar cal_now = Calendar.getInstance();
            Calendar cal_now2 = Calendar.getInstance();
            Calendar cal_now3 = Calendar.getInstance();


            // Both times must be H:m:s strings. A null, fewer than three parts or a non-number
            // throws, the outer catch swallows it, and nothing is scheduled, not even setAlm.
            String s1 = dm.checkStarttime();
            String e1 = dm.checkEndtime();

            String[] starts1 = s1.split(":");
            Log.d("s1A", "s1A" + s1);
            int hour = Integer.parseInt(starts1[0]);
            int mns = Integer.parseInt(starts1[1]);
            int scn = Integer.parseInt(starts1[2]);
            cal_now.set(Calendar.HOUR_OF_DAY, hour);
            cal_now.set(Calendar.MINUTE, mns);
            cal_now.set(Calendar.SECOND, scn);
            cal_now.set(Calendar.MILLISECOND, 0);

            String[] ends1 = e1.split(":");
            Log.d("s1A", "s1A" + s1);
            int hour1 = Integer.parseInt(ends1[0]);
            int mns1 = Integer.parseInt(ends1[1]);
            int scn1 = Integer.parseInt(ends1[2]);

            cal_now3.set(Calendar.HOUR_OF_DAY, hour1);
            cal_now3.set(Calendar.MINUTE, mns1);
            cal_now3.set(Calendar.SECOND, scn1);
            cal_now3.set(Calendar.MILLISECOND, 0);

            long crrnt = cal_now2.getTimeInMillis();
            long strtt = cal_now.getTimeInMillis();
            long endt = cal_now3.getTimeInMillis();

            // Inside the window, inclusive at both ends. Example: start 09:00:00, end 18:00:00,
            // now 10:30:00 matches here, and neither the before-start nor the after-end branch
            // runs. Both bounds sit on today's date.
            if (strtt <= crrnt && crrnt <= endt) {
                Cursor cursor = dm.getTrackTimeDelay();
                try {
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        // Rows are read in cursor order. Every row reached is passed to
                        // UpdateStatus before its time is checked, the first due row included.
                        String time = cursor.getString(cursor.getColumnIndex("t1"));
                        int schID = cursor.getInt(cursor.getColumnIndex("id"));
                        String[] separated = time.trim().split(":");
                        System.out.println("alltime" + separated);
                        Log.d("s1A", "s1A" + s1);
                        // cal_now is reused and only its time fields change, so each t1 lands on
                        // today. Example: rows 10:00:00, 11:00:00, 12:00:00 with now 10:30 mark
                        // the first two and arm 11:00:00.
                        cal_now.set(Calendar.HOUR_OF_DAY, Integer.parseInt(separated[0]));
                        cal_now.set(Calendar.MINUTE, Integer.parseInt(separated[1]));
                        cal_now.set(Calendar.SECOND, Integer.parseInt(separated[2]));
                        cal_now.set(Calendar.MILLISECOND, 0);
                        Long setTime = cal_now.getTimeInMillis();
                        dm.UpdateStatus(schID);

                        // Only the first row at or after now is armed, then the loop stops; if
                        // every time is past, this branch sets no AlarmReceiver alarm.
                        if (crrnt <= setTime) {
                            System.out.println("crrnt<=setTime===========");
                            Intent intent = new Intent(mcontext, AlarmReceiver.class);
                            intent.putExtra(ONE_TIME, Boolean.TRUE);


                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                mAlarmIntent = PendingIntent.getBroadcast(mcontext, 0, intent, PendingIntent.FLAG_IMMUTABLE);

                            } else
                                mAlarmIntent = PendingIntent.getBroadcast(mcontext, 0, intent, 0);
                            Log.d("Action Call", "Call Action");
                            cal_now.setTimeInMillis(setTime);
                            Long cur_action = cal_now.getTimeInMillis();
                            Long actionmillis = (cur_action - 60 * 1000);
                            Log.d("MakeAlarmPlugin", "action called 1" + cal_now);
                            alarmManager = (AlarmManager) mcontext.getSystemService(Context.ALARM_SERVICE);
                            // RTC_WAKEUP wakes the device. The PendingIntent equals the earlier
                            // AlarmReceiver ones, so this replaces any pending start or delay
                            // alarm.
                            alarmManager.set(AlarmManager.RTC_WAKEUP, cal_now.getTimeInMillis(), mAlarmIntent);
                            break;
                        }

                    } while (cursor.moveToNext());
                }
                } finally {
                    // The finally closes the cursor even when parsing a t1 value throws.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }


            // Before the window. Example: start 09:00:00 arms AlarmReceiver at 09:00:00 and
            // MobiledataOnAlarmReceiver 60,000 ms earlier, at 08:59:00.
            if (crrnt < strtt) {
                System.out.println("crrnt<startt ");
                PendingIntent wifiDataPandingIntent;
                Intent wifiIntent = new Intent(mcontext, MobiledataOnAlarmReceiver.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    wifiDataPandingIntent = PendingIntent.getBroadcast(mcontext, 0, wifiIntent, PendingIntent.FLAG_IMMUTABLE);

                } else
                    wifiDataPandingIntent = PendingIntent.getBroadcast(mcontext, 0, wifiIntent, 0);

                //mobile data alarm fires one minute before the start time
                Intent intent = new Intent(mcontext, AlarmReceiver.class);
                intent.putExtra(ONE_TIME, Boolean.TRUE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    mAlarmIntent = PendingIntent.getBroadcast(mcontext, 0, intent, PendingIntent.FLAG_IMMUTABLE);

                } else
                    mAlarmIntent = PendingIntent.getBroadcast(mcontext, 0, intent, 0);
                Log.d("Action Call", "Call Action");
                cal_now.set(Calendar.HOUR_OF_DAY, Integer.parseInt(starts1[0]));
                cal_now.set(Calendar.MINUTE, Integer.parseInt(starts1[1]));
                cal_now.set(Calendar.SECOND, Integer.parseInt(starts1[2]));
                cal_now.set(Calendar.MILLISECOND, 0);
                Log.d("MakeAlarmPlugin", "action called 1" + cal_now);
                Long cur_action = cal_now.getTimeInMillis();
                Long actionmillis = (cur_action - 60 * 1000);

                alarmManager = (AlarmManager) mcontext.getSystemService(Context.ALARM_SERVICE);
                alarmManager.set(AlarmManager.RTC_WAKEUP, cur_action, mAlarmIntent);
                alarmManager.set(AlarmManager.RTC_WAKEUP, actionmillis, wifiDataPandingIntent);

                dm.UpdateStatus(1);
            }

            // Cancels the pending start alarm and disables ReadyReciever.
            if (crrnt > endt) {
                cancelAlarm(mcontext);
            }
            // Runs in all three cases, so each completed call re-arms the midnight logout alarm.
            setAlm();

            // ReadyReciever is enabled up to and including the end time, and cancelAlarm disables
            // it after; the two conditions exclude each other. DONT_KILL_APP keeps the process
            // alive through the change.
            if (crrnt <= endt) {
            ComponentName receiver = new ComponentName(mcontext, ReadyReciever.class);
            PackageManager pm = mcontext.getPackageManager();

            pm.setComponentEnabledSetting(receiver,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * this is used for cancel the alarm
     *
     * @param context context
     */
    public void cancelAlarm(Context context) {

        // This intent has no extra, but PendingIntent matching ignores extras, so the same
        // receiver and request code 0 find the alarm set by setDynamicAlarm.
        Intent intent = new Intent(context, AlarmReceiver.class);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } else
            pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
        ComponentName receiver = new ComponentName(context, ReadyReciever.class);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }


    public void setTrackingDistanceNotificationAlarm1() {
        try {
            Calendar calendar = Calendar.getInstance();
            // Today at 10:00:00; if that time has passed, AlarmManager fires the first delivery at
            // once rather than a day later.
            calendar.set(Calendar.HOUR_OF_DAY, 10);  //morning 10
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            alarmManager = (AlarmManager) mcontext.getSystemService(Context.ALARM_SERVICE);

            String date = Validation.getDate();
            dm.getDateCount(date);

            Intent intent = new Intent(mcontext, AttanReceiver.class);
            PendingIntent pi;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pi = PendingIntent.getBroadcast(mcontext, 0, intent, PendingIntent.FLAG_IMMUTABLE);

            } else
                pi = PendingIntent.getBroadcast(mcontext, 0, intent, 0);
            // 86,400,000 ms, one day; from API 19 setRepeating is inexact, so delivery times may
            // drift.
            int no = 24 * 60 * 60 * 1000;
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), no, pi);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses the passed context and a local AlarmManager, not the fields. Its target is
     * AttanReceiver2, so it does not replace the 10:00 AttanReceiver alarm even though both use
     * request code 0.
     */
    public void setTrackingDistanceNotificationAlarm3(Context mcontext) {
        try {
            Calendar calendar = Calendar.getInstance();
            // Same rule as the morning alarm: if 18:00 has passed today, the first delivery comes
            // at once.
            calendar.set(Calendar.HOUR_OF_DAY, 18);  //evening 6
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            AlarmManager alarmManager = (AlarmManager) mcontext.getSystemService(Context.ALARM_SERVICE);

            Intent intent = new Intent(mcontext, AttanReceiver2.class);
            PendingIntent pi;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pi = PendingIntent.getBroadcast(mcontext, 0, intent, PendingIntent.FLAG_IMMUTABLE);

            } else
                pi = PendingIntent.getBroadcast(mcontext, 0, intent, 0);

            int no = 24 * 60 * 60 * 1000;
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), no, pi);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
