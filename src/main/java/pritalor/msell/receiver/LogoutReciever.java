/*
 * Logs the user out when it receives a broadcast. It resets tracking status rows, posts a
 * notification, clears a notification count table and one preference, and relaunches the app by
 * package name. The three alarm helpers all use request code 0 but target different receiver
 * classes. The PendingIntents therefore stay distinct, and scheduling one does not replace
 * another.
 */
package pritalor.msell.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import java.util.Calendar;

import pritalor.msell.Notification.Generate_Notification;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.tracking.trackingDistanceReceiver;

public class LogoutReciever extends BroadcastReceiver {
    DataBaseManipulate db;


    @Override
    public void onReceive(Context context, Intent intent) {
        db = new DataBaseManipulate(context);
        Calendar cal = Calendar.getInstance();
        Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 24);
        cal.set(Calendar.MINUTE, 00);
        cal.set(Calendar.SECOND, 00);
        ContentValues values2 = new ContentValues();
        values2.clear();
        values2.put("status", 0);
        // Clears the same tracking status that ReadyReciever resets at boot.
        db.UpdateDataStatus("trcking_time_master", values2);
        Generate_Notification.getInstance(context).GenerateNotification();

        try
        {
            Toast.makeText(context, "Logout on date changed", Toast.LENGTH_LONG).show();
            db.deletetable("count_table_noti");
            Constants.setPrefrence(context,"RECENT_BOOKEDORDER_RETAILERID","");
            // getLaunchIntentForPackage returns null when that package is not installed.
            // startActivity then throws, and the catch below only prints the trace.
            Intent intentt = context.getPackageManager().getLaunchIntentForPackage("pritalor.msellnew");
            context.startActivity(intentt);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * db is assigned only in onReceive, so on a fresh instance this throws and the catch prints
     * the trace. The stored time must read "HH:mm:ss": "14:05:30" gives today at 14:08:30. Fewer
     * than three parts throws and is caught.
     */
    public void setTrackingDistanceNotificationAlarm(Context context) {
        try {
            Calendar time = Calendar.getInstance();
            String _time = db.getLastTrack().trim();
            String[] s = _time.split(":");
            time.set(Calendar.HOUR_OF_DAY, Integer.parseInt(s[0]));
            time.set(Calendar.MINUTE,Integer.parseInt(s[1]));
            time.set(Calendar.SECOND, Integer.parseInt(s[2]));
            time.set(Calendar.MILLISECOND, 0);
            AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent i = new Intent(context, trackingDistanceReceiver.class);
            PendingIntent pi;
            // From Android 12 on, a PendingIntent must declare its mutability, so FLAG_IMMUTABLE
            // is passed there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                pi = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_IMMUTABLE);
            else
                pi = PendingIntent.getBroadcast(context, 0, i, 0);
            // fires three minutes after the last tracked time
            alarmMgr.set(AlarmManager.RTC_WAKEUP, time.getTimeInMillis()+3*60*1000, pi);

        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first trigger is today at 19:00, and it repeats about daily. If 19:00 has already
     * passed, AlarmManager fires the past trigger almost at once.
     */
    public void setTrackingDistanceNotificationAlarm3(Context context) {
        try {
            Calendar time = Calendar.getInstance();
            time.set(Calendar.HOUR_OF_DAY, 19);
            time.set(Calendar.MINUTE,00);
            time.set(Calendar.SECOND, 00);
            time.set(Calendar.MILLISECOND, 0);
            int _hour = time.get(Calendar.HOUR_OF_DAY);
            int _minute = time.get(Calendar.MINUTE);
            AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            PendingIntent pi;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                pi = PendingIntent.getBroadcast(context, 0, new Intent(context, AttanReceiver2.class), PendingIntent.FLAG_IMMUTABLE);
            else
                pi = PendingIntent.getBroadcast(context, 0, new Intent(context, AttanReceiver2.class), 0);
            alarmMgr.setInexactRepeating(AlarmManager.RTC_WAKEUP, time.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY, pi);

        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same schedule at 10:00, aimed at AttanReceiver, with the same early first firing if
     * 10:00 has passed today.
     */
    public void setTrackingDistanceNotificationAlarm1(Context context) {
        try {
            Calendar time = Calendar.getInstance();
            time.set(Calendar.HOUR_OF_DAY, 10);
            time.set(Calendar.MINUTE,00);
            time.set(Calendar.SECOND, 00);
            time.set(Calendar.MILLISECOND, 0);
            int _hour = time.get(Calendar.HOUR_OF_DAY);
            int _minute = time.get(Calendar.MINUTE);
            AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent i=new Intent(context, AttanReceiver.class);
            PendingIntent pi;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                pi = PendingIntent.getBroadcast(context, 0,i, PendingIntent.FLAG_IMMUTABLE);
            else
                pi = PendingIntent.getBroadcast(context, 0, i, 0);
            alarmMgr.setInexactRepeating(AlarmManager.RTC_WAKEUP, time.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY, pi);

        } catch(Exception e) {
            e.printStackTrace();
        }
    }



}
