package pritalor.msell.receiver;

/**
 * Network type codes: 0 means not connected, 1 Wi-Fi, 2 mobile data. The fields are not final.
 */
public class BatteryUtils {

    /** Defines if the device has a established Wi-Fi connection */
    public static int TYPE_WIFI = 1;
    /** Defines if the device has a established mobile data connection */
    public static int TYPE_MOBILE = 2;
    /** Defines if the device has no network connectivity on the moment */
    public static int TYPE_NOT_CONNECTED = 0;
}
