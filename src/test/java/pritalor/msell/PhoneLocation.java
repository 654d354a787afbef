package pritalor.msell;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A stand-in for Google Play services' fused location (a host service the test host lacks): it
 * answers with the phone's own fix, the last one its GPS provider knows (set by AppStart.phone()).
 */
@Implements(FusedLocationProviderClient.class)
public class PhoneLocation {

    /** The callbacks asking for updates, each told the fix (when the phone has one) once on its looper until removed. */
    private final Set<LocationCallback> listening = new HashSet<>();

    /** The phone's fix: the GPS provider's last known location. */
    static Location fix() {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        return lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
    }

    @Implementation
    protected Task<Location> getLastLocation() {
        return Tasks.forResult(fix());
    }

    @Implementation
    protected Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        listening.add(callback);
        new Handler(looper != null ? looper : Looper.myLooper()).post(() -> {
            Location fix = fix();
            if (fix != null && listening.contains(callback)) {
                callback.onLocationResult(LocationResult.create(Collections.singletonList(fix)));
            }
        });
        return Tasks.forResult(null);
    }

    @Implementation
    protected Task<Void> removeLocationUpdates(LocationCallback callback) {
        listening.remove(callback);
        return Tasks.forResult(null);
    }
}
