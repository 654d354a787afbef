// Stand-in for the AirLocation library (mumayank.com.airlocationlibrary), written for this project;
// it holds only the members the app calls. It reports one fix from the platform's LocationManager.
package mumayank.com.airlocationlibrary;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

public class AirLocation {

    public enum LocationFailedEnum { PERMISSION_NOT_GRANTED, NO_PROVIDER }

    public interface Callbacks {
        void onSuccess(Location location);

        void onFailed(LocationFailedEnum locationFailedEnum);
    }

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    /**
     * Reports the last known fix of the GPS or network provider, or else the first update of an
     * enabled one. Without a location permission it asks for it (when told to) and reports failure.
     */
    public AirLocation(Activity activity, boolean shouldWeRequestPermissions, boolean shouldWeRequestOptimization,
                       Callbacks callbacks) {
        if (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (shouldWeRequestPermissions) {
                activity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
            }
            callbacks.onFailed(LocationFailedEnum.PERMISSION_NOT_GRANTED);
            return;
        }
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : PROVIDERS) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    callbacks.onSuccess(last);
                    return;
                }
            }
            for (String provider : PROVIDERS) {
                if (manager.isProviderEnabled(provider)) {
                    manager.requestLocationUpdates(provider, 0L, 0f, new LocationListener() {
                        @Override
                        public void onLocationChanged(Location location) {
                            manager.removeUpdates(this);
                            callbacks.onSuccess(location);
                        }
                    }, Looper.getMainLooper());
                    return;
                }
            }
        } catch (SecurityException e) {
            callbacks.onFailed(LocationFailedEnum.PERMISSION_NOT_GRANTED);
            return;
        }
        callbacks.onFailed(LocationFailedEnum.NO_PROVIDER);
    }
}
