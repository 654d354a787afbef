package pritalor.msell.flightMode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pritalor.msell.tracking.Track;

/**
 * Target of the repeating alarm that login schedules: each delivery records whether airplane mode
 * is on or off, through Track.checkFLightMode, into FlightModeOnOffTable1 for the next sync.
 */
public class FlightModeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        new Track(context).checkFLightMode();
    }
}
