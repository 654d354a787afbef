/*
 * Starts NotifiService on each broadcast. From Android 8 on, startService throws
 * IllegalStateException while the app is in the background.
 */
package pritalor.msell.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pritalor.msell.services.NotifiService;

public class NotifiReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context arg0, Intent arg1) {

         arg0.startService(new Intent(arg0, NotifiService.class));

    }

}
