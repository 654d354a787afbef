/*
 * Shows a map with a marker at the device's latest position, labels for its latitude, longitude
 * and reverse-geocoded address, and a city spinner. The spinner is filled from database rows for
 * the state id saved in shared preferences. In onCreate, initData fills the spinner, asks for
 * location permissions, requests the map asynchronously and registers for location updates. Each
 * fix stores userLat/userLong and requests the map again, so onMapReady redraws the marker and
 * labels from the newest coordinates. onResume re-registers the updates and checks GPS, onPause
 * removes them, and the chosen city's id is kept in cityId.
 */
package pritalor.msell.aipl;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pritalor.msell.R;
import pritalor.msell.NewMainActivity;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.modelpackage.LocationMod;
import pritalor.msell.newcommon.Constants;

public class DeviationActivity extends AppCompatActivity implements OnMapReadyCallback, LocationListener{

    Spinner city_spinner;
    /**
     * Parallel to cityIdList: the name at index i and the id at index i come from the same cursor
     * row. This is how a spinner position maps back to an id.
     */
    public ArrayList<String> cityNameList = new ArrayList<String>();
    ArrayList<LocationMod> cityIdList = new ArrayList<LocationMod>();
    DataBaseManipulate db;
    Context context;
    /**
     * Stays empty until onItemSelected stores a selected city's id.
     */
    String cityId = "";

    private GoogleMap mMap;
    private TextView geoAddressTextView;
    private TextView lat_tv, lng_tv;
    private SupportMapFragment mapFragment;
    private LocationManager locationManager;
    /**
     * The pair 0.0/0.0 means "no fix yet". getLocation and onResume test for it before adding a
     * second provider.
     */
    private double userLat = 0.0, userLong = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deviation);
        initData();
    }

    private void initData() {
        context=this;
        db = new DataBaseManipulate(this);

        geoAddressTextView = findViewById(R.id.geo_address_text_view);
        lat_tv = findViewById(R.id.retailer_latitude_tv);
        lng_tv = findViewById(R.id.retailer_longitude_tv);
        city_spinner = findViewById(R.id.city_spinner);
        // Loads cities for the state id saved in preferences, falling back to "" when none was
        // stored.
        setCitySpinner(getSharedPreferences(NewMainActivity.PREFS_NAME, MODE_PRIVATE).getString(NewMainActivity.PREF_STATE_ID, ""));


        // get permission of the accessing location
        permissionCheck();

        // moving the map
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map_fragment_mark);
        // onMapReady is called later, so mMap stays null until that callback runs.
        mapFragment.getMapAsync(this);

        //getting the location of the default marker
        getLocation();
        setCameraLocation();

        city_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Parsing and re-formatting normalises the id, so "007" becomes "7". A non-numeric
                // id throws NumberFormatException here.
                cityId = String.valueOf(Integer.parseInt(cityIdList.get(pos).getId()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void setCitySpinner(String stateId) {
        // Both lists are cleared together so that their indexes stay aligned when the spinner is
        // reloaded.
        cityIdList.clear();
        cityNameList.clear();

        Cursor cityCursor = null;
        try {
            cityCursor = db.getCityData(stateId);
            // With no rows, the loop is skipped, but the adapter is still set with an empty list,
            // so the spinner shows no entries.
            if (cityCursor != null && cityCursor.getCount() > 0) {
                while (cityCursor.moveToNext()) {
                    // The columns are the ones the login writes into userTown.
                    String id = cityCursor.getString(cityCursor.getColumnIndex("userTownId"));
                    String name = cityCursor.getString(cityCursor.getColumnIndex("userTownName"));

                    // The name and id are added in the same iteration, which keeps the two lists
                    // index-aligned.
                    cityNameList.add(name);

                    LocationMod cityMst = new LocationMod();
                    cityMst.setId(id);

                    cityIdList.add(cityMst);
                }
            }

            ArrayAdapter<String> cityAdapter = new ArrayAdapter<>(this,
                    R.layout.deptspinnerrow, cityNameList);
            city_spinner.setAdapter(cityAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the cursor even if reading the rows or setting the adapter
            // threw.
            if (cityCursor != null) cityCursor.close();
        }
    }

    // builds a camera-idle listener that reverse-geocodes the map centre; it is not registered on the map
    private void setCameraLocation () {
        GoogleMap.OnCameraIdleListener cameraIdleListener = () -> {
            LatLng mapCenter = mMap.getCameraPosition().target;
            userLat = mapCenter.latitude;
            userLong = mapCenter.longitude;

            Geocoder geocoder;
            List<Address> addresses = null;
            geocoder = new Geocoder(this);

            try {
                // Asks for at most one address, and only the first address line and country name
                // are used.
                addresses = geocoder.getFromLocation(mapCenter.latitude, mapCenter.longitude, 1);
                if (addresses != null && addresses.size() > 0) {
                    String address = addresses.get(0).getAddressLine(0);
                    String country = addresses.get(0).getCountryName();

                    // The label is updated only when both parts are non-empty. Otherwise the
                    // previous text stays.
                    if (!address.isEmpty() && !country.isEmpty())
                        geoAddressTextView.setText(address + "  " + country);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        };
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        int hasFineLocationPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int hasCoarseLocationPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Permission is requested again only when both fine and coarse location are denied;
        // holding either one is enough to draw the map.
        if (hasFineLocationPermission != PackageManager.PERMISSION_GRANTED && hasCoarseLocationPermission != PackageManager.PERMISSION_GRANTED) {
            permissionCheck();
        } else {
            mMap.setMyLocationEnabled(true);

            // Before the first fix this places the marker at 0,0.
            LatLng latLng = new LatLng(userLat, userLong);
            // Clearing first removes the previous marker, so each redraw leaves exactly one
            // marker.
            mMap.clear();
            mMap.addMarker(new MarkerOptions().position(latLng).title("You are Here !"));
            // Centres the camera on the marker at zoom level 15.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));

            // The formatted labels are set only on API 24 (N) and above, where Html.fromHtml takes
            // a flags argument. On older versions the labels are left unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                lat_tv.setText(Html.fromHtml("<strong>" + "Latitude:" + "</strong> " +
                        userLat, Html.FROM_HTML_MODE_COMPACT));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                lng_tv.setText(Html.fromHtml("<strong>" + "Longitude:" + "</strong> " +
                        userLong, Html.FROM_HTML_MODE_COMPACT));

            // The address comes from the shared Constants helper and replaces whatever text the
            // label had.
            String GeoAddress = Constants.getGeoLocationAddress(this, userLat, userLong);
            geoAddressTextView.setText(GeoAddress);
        }
    }

    // if the location is changed then again get the location
    @Override
    public void onLocationChanged(Location location) {
        userLat = location.getLatitude();
        userLong = location.getLongitude();

        // Requests the map again so that onMapReady redraws the marker and labels with the new
        // coordinates.
        mapFragment.getMapAsync(this);
    }

    // check if user disable the GPS, then send use to setting
    @Override
    public void onProviderDisabled(String s) {
        gpsEnabledCheck();
    }

    // get the location using the GPS or Internet
    void getLocation() {
        try {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // Asks the network provider for updates every 20000 ms (20 s) with a 0 m minimum
            // distance, so any move qualifies. A SecurityException thrown without location
            // permission is caught so startup continues.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, (long) 20000, 0f, this);
            // A second provider is added only while no fix is stored. getBestProvider(criteria,
            // true) returns only an enabled provider, or null.
            if (userLat == 0.0 && userLong == 0.0) {
                Criteria criteria = new Criteria();
                String bestProvider = locationManager.getBestProvider(criteria, true);
                if (bestProvider != null) {
                    locationManager.requestLocationUpdates(bestProvider, (long) 20000, 0f, this);
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        int hasFineLocationPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int hasCoarseLocationPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (hasFineLocationPermission != PackageManager.PERMISSION_GRANTED && hasCoarseLocationPermission != PackageManager.PERMISSION_GRANTED) {
            permissionCheck();
        } else {
            // Shows the GPS prompt on every resume while the GPS provider is off.
            gpsEnabledCheck();
            // Adds back the updates that onPause removed, using the same 20 s interval and the
            // same best-provider fallback as getLocation.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, (long) 20000, 0f, this);
            if (userLat == 0.0 && userLong == 0.0) {
                Criteria criteria = new Criteria();
                String bestProvider = locationManager.getBestProvider(criteria, true);
                if (bestProvider != null) {
                    locationManager.requestLocationUpdates(bestProvider, (long) 20000, 0f, this);
                }
            }
        }


    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stops location updates while the screen is not in the foreground. onResume adds them
        // again.
        locationManager.removeUpdates(this);
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
    }

    @Override
    public void onProviderEnabled(String s) {
    }

    // check the permission of the location
    public void permissionCheck() {
        // Dexter requests both location permissions. When a rationale would be shown, the request
        // simply continues without explaining.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        report.areAllPermissionsGranted();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).onSameThread().check();
    }

    // Check if user enable the GPS or not if not then send use to setting to enable
    private void gpsEnabledCheck() {
        // Only the GPS provider is checked. The dialog appears whenever it is off, whether the
        // call comes from onResume or from onProviderDisabled.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
            buildAlertMessageNoGps();
    }

    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog cannot be dismissed by tapping outside it. "Yes" opens the system location
        // settings, and "No" closes the dialog and finishes this screen.
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes",
                        (dialog, id) -> startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton("No", (dialog, id) -> {
                    dialog.cancel();
                    finish();
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves the same as the back button.
        onBackPressed();
        return true;
    }
}
