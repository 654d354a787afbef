/*
 * Shows one day's tracked locations both on a map and as a list. onCreate reads the tracking
 * entries passed in under the key "TrackingArraylist" and keeps those with usable non-zero
 * coordinates. It fills two parallel lists: the coordinates, and a matching map of display fields
 * for each point. The detail list feeds OneViewMapAdapter right away, while onMapReady later walks
 * the same two lists by index to place numbered markers and draw a red route line. Both lists must
 * therefore stay the same length and in the same order.
 */
package pritalor.msell.oneview;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pritalor.msell.R;

public class OneViewMapActivity extends FragmentActivity implements OnMapReadyCallback {
    ListView data_recycler;
    /**
     * Coordinates of the kept points. Index j here describes the same point as index j in
     * mapArrayList.
     */
    private List<LatLng> listLatLong;
    ArrayList<HashMap<String,String>> mapArrayList;
    OneViewMapAdapter oneViewMapAdapter;
    private ArrayList<OneViewMapModel> trackingMapArrayList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps_1);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Date Wise Map details");
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        data_recycler = findViewById(R.id.data_recycler);
        listLatLong = new ArrayList<>();
        mapArrayList = new ArrayList<>();
        trackingMapArrayList = new ArrayList<>();
        if (getIntent() != null) {
            // Replaces the empty list with the entries sent by the starting activity. The cast is
            // unchecked, so the extra must really hold OneViewMapModel items.
            trackingMapArrayList = (ArrayList<OneViewMapModel>) getIntent().getSerializableExtra("TrackingArraylist");
        }
        for (OneViewMapModel oneViewMapModel : trackingMapArrayList) {
            String latitude = oneViewMapModel.getLatitude();
            String longitude = oneViewMapModel.getLongitude();
            String address = oneViewMapModel.getAddress();
            String time = oneViewMapModel.getTime();
            String date = oneViewMapModel.getDate();
            String battery = oneViewMapModel.getBattery_status();
            String gps = oneViewMapModel.getGps_status();
            String modu = oneViewMapModel.getModule();
            // Points with a missing or empty latitude or longitude are skipped. Any other value
            // must be a numeric string. Double.parseDouble throws on anything else.
            if (latitude == null || latitude.isEmpty() || longitude == null || longitude.isEmpty()) {
                continue;
            }
            Double myLat = Double.parseDouble(latitude);
            Double myLng = Double.parseDouble(longitude);

            // Drops any point whose latitude or longitude parses to exactly 0. For example, an
            // entry with latitude "0" appears neither on the map nor in the list.
            if (myLat != null && myLat != 0 && !myLat.equals("") && myLng != null && myLng != 0 && !myLat.equals("")) {
                listLatLong.add(new LatLng(myLat, myLng));
                // The keys used here are the ones that OneViewMapAdapter and onMapReady read back.
                HashMap<String, String> mHashMap = new HashMap<>();
                mHashMap.put("address", address);
                mHashMap.put("time", time);
                mHashMap.put("date", date);
                mHashMap.put("battery_status", battery);
                mHashMap.put("gps_status", gps);
                mHashMap.put("module", modu);
                mapArrayList.add(mHashMap);
            }

        }

        // Requested only after both lists are filled, so the callback sees the complete data.
        mapFragment.getMapAsync(OneViewMapActivity.this);
        oneViewMapAdapter = new OneViewMapAdapter(OneViewMapActivity.this, mapArrayList);
        data_recycler.setAdapter(oneViewMapAdapter);
    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * Adds a numbered marker for each tracked point, joins the points with a polyline
     * and moves the camera to them.
     */

    @Override
    public void onMapReady(GoogleMap googleMap) {

        // i advances together with j, so each marker title starts with the 1-based point number.
        // The first point is titled "1." followed by its date, time and address, joined with no
        // separator.
        int i = 0;
        PolylineOptions polylineOptions = new PolylineOptions();

        for (int j = 0; j < listLatLong.size(); j++) {
            polylineOptions.add(listLatLong.get(j));
            googleMap.addMarker(new MarkerOptions().position(listLatLong.get(j)).title((i + 1) + "." + mapArrayList.get(j).get("date") + mapArrayList.get(j).get("time") + mapArrayList.get(j).get("address")));

            // The camera is recentred on every point in turn, so the final view rests on the last
            // kept point at zoom level 10. With no points, the camera is not moved.
            CameraUpdate center = CameraUpdateFactory.newLatLng(listLatLong.get(j));
            CameraUpdate zoom = CameraUpdateFactory.zoomTo((float) 10);
            googleMap.moveCamera(center);
            googleMap.animateCamera(zoom);
            i++;
        }
        // Added once after the loop, the 8-pixel red line joins the points in the order they
        // arrived. With no points, the polyline is empty.
        googleMap.addPolyline(polylineOptions
                .width(8)
                .color(Color.RED));

    }
}
