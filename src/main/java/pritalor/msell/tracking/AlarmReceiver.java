package pritalor.msell.tracking;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import pritalor.msell.NewTrack4.TrackingAlarmReceiver;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;

/**
 * Fires at each tracking time that Track.setDynamicAlarm schedules. It stores the track point as
 * TrackingAlarmReceiver does, then schedules the next tracking time of the day.
 */
public class AlarmReceiver extends TrackingAlarmReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            super.onReceive(context, intent);
        } catch (Exception e) {
            SDlog("Tracking failed: " + e);
        }
        new Track(context).setDynamicAlarm();
    }

    /** Writes a dated line to the app's log file on the external storage and to logcat. */
    public static void SDlog(String text) {
        Log.d("AlarmReceiver", text);
        Constants.appendLog(Validation.getDate() + " " + Validation.getTime() + " " + text);
    }
}
