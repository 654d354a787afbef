/*
 * Reads the battery status from the broadcast and passes it to whichever listener is held in the
 * static field. It uses the ConnectionCheck listener method, so nothing happens while no listener
 * is set.
 */
package pritalor.msell.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import pritalor.msell.connectivity.ConnectionCheck;

public class PowerConnectionReceiver extends BroadcastReceiver {

    /**
     * Static, so one listener serves all instances, and setting a new one replaces the old.
     */
    public static ConnectionCheck.ConnectivityReceiverListener connectivityReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        int status=intent.getIntExtra(BatteryManager.EXTRA_STATUS,-1);
        int plug=intent.getIntExtra(BatteryManager.EXTRA_PLUGGED,-1);
        if (connectivityReceiverListener != null) {
            connectivityReceiverListener.onNetworkConnectionChanged(status);
        }

    }
    /**
     * Separate from the ConnectionCheck listener type the field uses; onReceive never calls this
     * method.
     */
    public interface ConnectivityReceiverListener {
        void onBatteryConnectionChanged(int status);
    }

}
