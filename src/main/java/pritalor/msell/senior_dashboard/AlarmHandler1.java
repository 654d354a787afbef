package pritalor.msell.senior_dashboard;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import pritalor.msell.LocationService;

/**
 * Schedules the home screen's location tracking: fused location updates every repeatTime
 * milliseconds, delivered as LocationService.ACTION_LOCATION_UPDATE broadcasts to LocationService,
 * which stores them in "new_track". Setting it again replaces the earlier request.
 */
public class AlarmHandler1 {

    private final Context context;
    private final int repeatTime;

    public AlarmHandler1(Context context, int repeatTime) {
        this.context = context;
        this.repeatTime = repeatTime;
    }

    public void setAlarm() {
        Intent intent = new Intent(context, LocationService.class);
        intent.setAction(LocationService.ACTION_LOCATION_UPDATE);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The location service adds the result to the intent, so it must stay mutable.
            flags |= PendingIntent.FLAG_MUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, flags);
        LocationRequest request = LocationRequest.create()
                .setInterval(repeatTime)
                .setFastestInterval(repeatTime)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        try {
            LocationServices.getFusedLocationProviderClient(context).requestLocationUpdates(request, pendingIntent);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }
}
