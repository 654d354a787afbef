package pritalor.msell.GPSFile;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * Reads the device position through the platform LocationManager. The network and GPS providers
 * are both asked for updates. getLocation reads the GPS provider's last fix after the network's, so
 * it wins there; later the newest update wins. latitude and longitude stay 0 until a fix is known.
 */
public class GPSTracker implements LocationListener {

    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10; // meters
    private static final long MIN_TIME_BW_UPDATES = 1000 * 60; // 1 minute

    private final Context mContext;
    protected LocationManager locationManager;

    public boolean isGPSEnabled = false;
    public boolean isNetworkEnabled = false;
    public boolean canGetLocation = false;

    Location location;
    double latitude;
    double longitude;

    public GPSTracker(Context context) {
        this.mContext = context;
        getLocation();
    }

    /**
     * Refreshes the provider flags, asks the enabled providers for updates and returns the latest
     * known fix, or null when there is none or the location permission is missing.
     */
    public Location getLocation() {
        try {
            locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            canGetLocation = isGPSEnabled || isNetworkEnabled;
            if (isNetworkEnabled) {
                useProvider(LocationManager.NETWORK_PROVIDER);
            }
            if (isGPSEnabled) {
                useProvider(LocationManager.GPS_PROVIDER);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return location;
    }

    private void useProvider(String provider) {
        locationManager.requestLocationUpdates(provider, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this, Looper.getMainLooper());
        Location last = locationManager.getLastKnownLocation(provider);
        if (last != null) {
            setLocation(last);
        }
    }

    private void setLocation(Location fix) {
        location = fix;
        latitude = fix.getLatitude();
        longitude = fix.getLongitude();
    }

    /**
     * Stops the location updates this tracker asked for.
     */
    public void stopUsingGPS() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean canGetLocation() {
        return canGetLocation;
    }

    @Override
    public void onLocationChanged(Location location) {
        setLocation(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
