/*
 * Records the battery charge as a whole percentage in a static field from battery broadcast
 * extras. batteryStatus formats that value with a "%" sign for any caller.
 */
package pritalor.msell.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Batteryreceiver extends BroadcastReceiver {
    int deviceStatus;
     static int batteryLevel;


    public void onReceive(Context arg0, Intent arg1)
    {
        this.deviceStatus = arg1.getIntExtra("status", -1);
        int rawlevel =     arg1.getIntExtra("level", -1);
        int scale = arg1.getIntExtra("scale", -1);
        // Float division before truncation: level 45 and scale 100 give 45. If both extras are
        // missing, -1 over -1 gives 100.
        batteryLevel = (int) ((float) rawlevel / scale * 100.0F);

        if ( this.deviceStatus == 2)
            batteryStatus();
        if ( this.deviceStatus == 3)
            batteryStatus();
        if ( this.deviceStatus == 5)
            batteryStatus();
        if ( this.deviceStatus == 1)
            batteryStatus();
        if (this.deviceStatus == 4)
            batteryStatus();
    }

    /**
     * Static, so it reports the last level any instance received, or "0 %" before any broadcast
     * arrives.
     */
    public static String batteryStatus(){
        String battery="";
        battery=batteryLevel+" %";
       return battery;
    }
}
