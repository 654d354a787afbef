/*
 * Receiver that ignores every broadcast; LogoutReciever's setTrackingDistanceNotificationAlarm1
 * aims a 10:00 daily alarm here.
 */
package pritalor.msell.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AttanReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
