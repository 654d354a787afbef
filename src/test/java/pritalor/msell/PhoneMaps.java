package pritalor.msell;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;

/**
 * A stand-in for Google Play services' maps module (a host service the test host lacks): the map
 * fragment's map is ready at once, and draws nothing. Every call on it, its markers and the camera
 * and icon factories is taken and does nothing; the map's own position is the phone's fix.
 */
@Implements(SupportMapFragment.class)
public class PhoneMaps {

    /** The map's view: a plain empty one, as no map is drawn. */
    @Implementation
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) throws Exception {
        // the factories are set up when a map is loaded
        for (Class<?> factory : new Class<?>[]{CameraUpdateFactory.class, BitmapDescriptorFactory.class}) {
            for (Field field : factory.getDeclaredFields()) {
                field.setAccessible(true);
                if (Modifier.isStatic(field.getModifiers()) && field.getType().isInterface() && field.get(null) == null) {
                    field.set(null, standIn(field.getType()));
                }
            }
        }
        GoogleMap map = new GoogleMap((IGoogleMapDelegate) standIn(IGoogleMapDelegate.class));
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    /** An object of the maps module's interface type whose calls do nothing. */
    static Object standIn(Class<?> type) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (self, method, args) -> answer(self, method, args));
    }

    static Object answer(Object self, Method method, Object[] args) {
        Class<?> type = method.getReturnType();
        if (method.getDeclaringClass() == Object.class) {
            return method.getName().equals("equals") ? self == args[0] : method.getName().equals("hashCode")
                    ? System.identityHashCode(self) : "stand-in " + self.getClass().getInterfaces()[0].getName();
        }
        Location fix = PhoneLocation.fix();
        if (type == Location.class) {
            return fix;
        }
        if (type == CameraPosition.class && fix != null) {
            return CameraPosition.fromLatLngZoom(new LatLng(fix.getLatitude(), fix.getLongitude()), 15);
        }
        if (type.isInterface()) {
            return standIn(type);
        }
        return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
    }
}
