package pritalor.msell.connectivity;

/**
 * Network type codes returned by ConnectionCheck.isConnected. A connected network is reported by
 * its ConnectivityManager type; TYPE_NOT_CONNECTED means there is none.
 */
public class NetworkUtils {
    public static final int TYPE_NOT_CONNECTED = -1;
}
