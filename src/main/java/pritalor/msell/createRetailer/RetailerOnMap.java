package pritalor.msell.createRetailer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.R;
import pritalor.msell.newcommon.Constants;

/**
 * Picks the new retailer's place on a map. It starts at the current GPS fix; a tap on the map
 * moves the point. "Done" returns RESULT_OK with the point's address in the "address" extra,
 * which CreateRetailer puts into its geo address field.
 */
public class RetailerOnMap extends AppCompatActivity implements OnMapReadyCallback {
    private double latitude, longitude;
    private String address = "";
    private TextView mAddressTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retailer_on_map);
        mAddressTextView = findViewById(R.id.retailer_on_map_address_tv);
        Button mDoneButton = findViewById(R.id.retailer_on_map_done_btn);

        GPSTracker gps = new GPSTracker(this);
        gps.getLocation();
        setPoint(gps.getLatitude(), gps.getLongitude());
        gps.stopUsingGPS();

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.retailer_on_map_fragment);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
        mDoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("address", address);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    private void setPoint(double lat, double lng) {
        latitude = lat;
        longitude = lng;
        address = Constants.getGeoLocationAddress(this, lat, lng);
        mAddressTextView.setText(address);
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        LatLng point = new LatLng(latitude, longitude);
        googleMap.addMarker(new MarkerOptions().position(point));
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 15));
        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                setPoint(latLng.latitude, latLng.longitude);
                googleMap.clear();
                googleMap.addMarker(new MarkerOptions().position(latLng));
            }
        });
    }
}
