package pritalor.msell.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Sets the daily SampleAlarmReceiver alarm again after the device boots. SampleAlarmReceiver
 * enables this receiver when it sets the alarm and disables it when it cancels it.
 */
public class SampleBootReceiver extends BroadcastReceiver {
    SampleAlarmReceiver alarm = new SampleAlarmReceiver();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            alarm.setAlarm(context);
        }
    }
}
