package pritalor.msell.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.legacy.content.WakefulBroadcastReceiver;

import java.util.Calendar;

import pritalor.msell.services.SampleSchedulingService;

/**
 * The alarm broadcast starts SampleSchedulingService while holding a wake lock. The lock is held
 * until the service calls completeWakefulIntent.
 */
public class SampleAlarmReceiver extends WakefulBroadcastReceiver {
  /**
   * These are set only by setAlarm on this instance. On any other instance, cancelAlarm skips the
   * cancel but still disables the boot receiver.
   */
  private AlarmManager alarmMgr;
  private PendingIntent alarmIntent;

  @Override
  public void onReceive(Context context, Intent intent) {
    Intent service = new Intent(context, SampleSchedulingService.class);

    // Start the service, keeping the device awake while it is launching.
    startWakefulService(context, service);
  }

  public void setAlarm(Context context) {
    alarmMgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
    Intent intent = new Intent(context, SampleAlarmReceiver.class);
    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.S){
      alarmIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }
    else{
      alarmIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
    }

    // Set the alarm to start at 11:10 AM
    Calendar calendar = Calendar.getInstance();
    // Seconds and milliseconds keep the current values, so the start is 11:10 plus the current
    // seconds. If that time has passed today, the first alarm fires at once.
    calendar.setTimeInMillis(System.currentTimeMillis());
    calendar.set(Calendar.HOUR_OF_DAY, 11);
    calendar.set(Calendar.MINUTE, 10);

    // Repeat the alarm roughly every 24hrs
    alarmMgr.setInexactRepeating(AlarmManager.RTC_WAKEUP,
        calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarmIntent);

    // Enable {@code SampleBootReceiver} to automatically restart the alarm when
    // the
    // device is rebooted.
    ComponentName receiver = new ComponentName(context, SampleBootReceiver.class);
    PackageManager pm = context.getPackageManager();

    // The boot receiver is enabled so the alarm can be set again after a reboot. DONT_KILL_APP
    // keeps the process alive through the change.
    pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
        PackageManager.DONT_KILL_APP);
  }

  public void cancelAlarm(Context context) {
    // If the alarm has been set, cancel it.
    if (alarmMgr != null) {
      alarmMgr.cancel(alarmIntent);
    }

    // Disable {@code SampleBootReceiver} so that it doesn't automatically restart
    // the
    // alarm when the device is rebooted.
    ComponentName receiver = new ComponentName(context, SampleBootReceiver.class);
    PackageManager pm = context.getPackageManager();

    pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
        PackageManager.DONT_KILL_APP);
  }
}
