package pritalor.msell.connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reports the type of the active network connection.
 */
public class ConnectionCheck {

    /**
     * Returns the ConnectivityManager type of the active, connected network, or
     * NetworkUtils.TYPE_NOT_CONNECTED when there is none.
     */
    public static int isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm == null ? null : cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            return activeNetwork.getType();
        }
        return NetworkUtils.TYPE_NOT_CONNECTED;
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(int status);
    }
}
