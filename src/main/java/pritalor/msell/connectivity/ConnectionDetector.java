package pritalor.msell.connectivity;

import android.content.Context;

/**
 * Tells whether the device has a connected network.
 */
public class ConnectionDetector {

    private final Context context;

    public ConnectionDetector(Context context) {
        this.context = context;
    }

    public boolean isConnectingToInternet() {
        return ConnectionCheck.isConnected(context) != NetworkUtils.TYPE_NOT_CONNECTED;
    }
}
