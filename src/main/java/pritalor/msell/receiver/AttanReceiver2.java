/*
 * Receiver with an empty body; LogoutReciever's setTrackingDistanceNotificationAlarm3 aims a 19:00
 * daily alarm here.
 */
package pritalor.msell.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AttanReceiver2 extends BroadcastReceiver {

    @Override
    public void onReceive(Context arg0, Intent arg1) {
    }

}
