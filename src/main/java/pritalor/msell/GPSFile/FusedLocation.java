package pritalor.msell.GPSFile;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

/**
 * Wraps a fused location provider client and keeps the latest fix delivered by its callback in
 * location.
 */
public class FusedLocation {
    Context context;
    Location location;
    private LocationCallback mLocationCallback;
    public FusedLocation(Context context){
        this.context=context;
        // Requests updates as soon as the object is built. Only the first call to getfusedLocation
        // registers a callback, and nothing here removes it.
        getfusedLocation();
    }
    public Location getfusedLocation()
    {
        if (mLocationCallback != null) {
            return location;
        }
        LocationRequest mLocationRequest= new LocationRequest();
        mLocationRequest.setInterval(1);// Set the desired interval for active location updates, in milliseconds.
        mLocationRequest.setFastestInterval(5);// Explicitly set the fastest interval for location updates, in milliseconds.
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);// Set the priority of the request, used for finer grained in the location computation.

        FusedLocationProviderClient mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
        }
        // A null Looper makes callbacks run on the calling thread's looper, so the caller must be
        // a thread that has one, such as the main thread.
        mFusedLocationClient.requestLocationUpdates(
                mLocationRequest,
                mLocationCallback = new LocationCallback(){
                    @Override
                    public void onLocationResult(LocationResult locationResult) {
                        // getLastLocation is the most recent fix in the delivered batch and can be
                        // null, which the check below allows for.
                        location = locationResult.getLastLocation();

                        if (location != null) {
                            Location currentLocation = location;
                        }
                    }
                },
                null /* Looper */);
        return location;
    }

}
