/*
 * Keeps location tracking scheduled. Each start posts the notification and sets a repeating
 * wake-up alarm that fires TrackingAlarmReceiver now and then about hourly. START_STICKY asks the
 * system to recreate the service after it is killed. When the task is removed or the service is
 * destroyed, a one-shot alarm starts the service again. Binding is not supported, and two static
 * helpers compare HH:mm strings.
 */
package pritalor.msell.NewTrack4;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import pritalor.msell.Notification.Generate_Notification;
import pritalor.msell.databaseFiles.DataBaseManipulate;

public class UserTrackingService extends Service {
    Context mCtx;
    private String TAG = this.getClass().getSimpleName();
    DataBaseManipulate db;
    /**
     * The same request code and Intent yield the matching PendingIntent, so AlarmManager replaces
     * the existing repeating alarm on each start instead of adding another.
     */
    private PendingIntent alarmIntent;

    @Override
    public IBinder onBind(Intent arg0) {
        // The service is only started, never bound; any bind attempt throws.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {

        mCtx = this;

        db = new DataBaseManipulate(UserTrackingService.this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final AlarmManager mgr = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
        Generate_Notification.getInstance(mCtx).GenerateNotification();
        try {
            // here you need to create a new pendingIntent
            Intent intent1 = new Intent(this, TrackingAlarmReceiver.class);
            // From API 31 a mutability flag is required when creating a PendingIntent; older
            // versions accept 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                alarmIntent = PendingIntent.getBroadcast(this, 0, intent1, PendingIntent.FLAG_MUTABLE);
            } else {
                alarmIntent = PendingIntent.getBroadcast(this, 0, intent1, 0);
            }
            if (mgr != null) {
                // The first trigger is the current time, so the receiver runs right away; later
                // runs follow INTERVAL_HOUR, which Android may deliver inexactly.
                mgr.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), AlarmManager.INTERVAL_HOUR, alarmIntent);
                // set intervals when alarm should fire
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);

        Intent restartServiceIntent = new Intent(getApplicationContext(), this.getClass());
        restartServiceIntent.setPackage(getPackageName());
        // A one-shot PendingIntent that starts this service again; FLAG_IMMUTABLE is added from
        // API 23.
        PendingIntent restartServicePendingIntent = PendingIntent.getService(
                getApplicationContext(),
                1,
                restartServiceIntent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_ONE_SHOT);

        AlarmManager alarmService = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);

        // The ELAPSED_REALTIME trigger is set to now, so the restart is due at once, but it does
        // not wake a sleeping device.
        alarmService.set(
                AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime(),
                restartServicePendingIntent);

        Log.v(TAG, "Task Removed !!!");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Intent intent = new Intent(getApplicationContext(), this.getClass());
        intent.setPackage(getPackageName());
        PendingIntent pintent = PendingIntent.getService(getApplicationContext(), 1, intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_ONE_SHOT);
        AlarmManager alarmService = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        // Schedules the restart one second after destruction, using the same request code as the
        // task-removed path.
        alarmService.set(
                AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + 1 * 1000,
                pintent);
        Log.v(TAG, "Service Stopped !!!");
    }

    public static boolean compareTime(String time1, String time2) {
        boolean result = false;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        try {
            Date date1 = simpleDateFormat.parse(time1);
            Date date2 = simpleDateFormat.parse(time2);

            if (date2.after(date1)) {
                System.out.println("To-Time is Greater than From-Time");
                result = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns true only when both strings parse to the same hour and minute, for example "14:05"
     * and "14:05". Seconds are ignored and a parse failure gives false.
     */
    public static boolean compareTimeEquality(String time1, String time2) {
        boolean result = false;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        try {
            Date date1 = simpleDateFormat.parse(time1);
            Date date2 = simpleDateFormat.parse(time2);

            if (date2.equals(date1)) {
                System.out.println("User-Time is Equals to Current-Time");
                result = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Log.v(TAG, "onLowMemory");
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.v(TAG, "onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        Log.v(TAG, "onRebind");
    }
}
