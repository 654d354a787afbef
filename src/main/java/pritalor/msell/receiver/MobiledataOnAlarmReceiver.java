/*
 * On each broadcast, asks the shared helpers to turn GPS on. It then turns mobile data on unless
 * Wi-Fi is connected, and a failure in either step only prints a trace.
 */
package pritalor.msell.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import pritalor.msell.newcommon.Constants;

public class MobiledataOnAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Constants.turnGPSOn(context);

            // Turn on mobile data when wifi is not connected
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getNetworkInfo can return null on a device without Wi-Fi; the isConnected call then
            // throws and the catch absorbs it.
            NetworkInfo wifinfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (!wifinfo.isConnected()) {
                Constants.DataConnectionOn(context, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
