/*
 * Shows the device's current position on a map and saves it as a tracking row when the user
 * submits. initData asks for permissions, then startLocationUpdates builds a GoogleApiClient and
 * requests high-accuracy fixes from the fused provider. Each fix goes through onLocationChanged,
 * which stores it in check_in_lat/check_in_long, fills the address and coordinate labels and asks
 * the map fragment for its map; onMapReady then draws a marker, and the snapshot callback
 * dismisses the loader. The submit button runs CheckOutData only once a nonzero fix exists; it
 * inserts the position into new_track and opens a dashboard chosen by the stored is_junior flag.
 */
package pritalor.msell;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.util.ArrayList;

import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

/**
 * Registers itself as the map, snapshot, location and GoogleApiClient callback, so every callback
 * below runs on this one instance and shares its fields.
 */
public class CurrentLocationActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnMapLoadedCallback, GoogleMap.SnapshotReadyCallback, LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    Context mCtx;
    TextView latitude_tv, longitude_tv, geoAddressTextView;
    Button atten_submit;
    private EditText remark;
    /**
     * Coordinates of the latest fix, written by onLocationChanged and onMapReady; they keep their
     * default 0.0 until the first fix, which the submit button reads as "no location yet".
     */
    private double check_in_lat, check_in_long;
    Util u;
    DataBaseManipulate dm;
    private String TAG = getClass().getSimpleName();
    /**
     * Latest fix from the fused provider; onMapReady draws a marker only when this is non-null.
     */
    private Location mLocation;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Assigned only at the end of onMapReady, after a marker has been drawn; the null checks in
     * onMapLoaded and onSnapshotReady stop them from acting before that.
     */
    private GoogleMap mGoogleMap;
    private LocationRequest mLocationRequest;
    // 5 seconds, in milliseconds
    private static final long INTERVAL = 5000;
    // 2 seconds, in milliseconds
    private static final long FASTEST_INTERVAL = 2000;
    // Request code to use when launching the resolution activity
    static final int REQUEST_LOCATION = 101;
    MapFragment mapFragment;
    /**
     * pDialogMap is the map loader shown in initData and dismissed in onSnapshotReady.
     */
    ACProgressFlower dialog, pDialogMap;
    ConnectionDetector cd;
    GPSTracker gps;
    private FusedLocationProviderClient mFusedLocationProviderClient;
    /**
     * Created once together with the client; stopLocationUpdates skips removal while it is still
     * null.
     */
    private LocationCallback mLocationCallback;
    ContentValues cv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.current_location_activity);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Current Location");
        setSupportActionBar(toolbar);

        cv = new ContentValues();
        cd = new ConnectionDetector(mCtx);
        mCtx = CurrentLocationActivity.this;

        // initData binds atten_submit, so it has to run before the click listener is attached;
        // reversing the order would dereference a null button.
        initData();
        atten_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fix is rejected if either coordinate is exactly 0.0. For example, lat 0.0
                // and long 77.2 are refused just like the untouched defaults, and the user gets
                // the GPS toast instead of a save.
                if (check_in_lat != 0.0 && check_in_long != 0.0) {
                    CheckOutData();
                } else {
                    Toast.makeText(mCtx, "Please on your GPS and in High Accuracy mode", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Saves the current fix as a new_track row and then leaves for a dashboard. When no attendance
     * row exists for today's date, a toast is shown, but the insert below still runs.
     */
    private void CheckOutData() {
        String imei_number = u.imei();
        String date = Validation.getDate();
        String time = Validation.getTime();

        String mcc = Constants.getMcc_Mnc_Lac_CellId(mCtx);
        String mcc_mnc_lac_cid = Constants.getMcc_Mnc_Lac_CellId(mCtx);

        // Cursor over today's attendance rows; it is closed before the insert whether or not rows
        // were found.
        Cursor allDatas = dm.check_attendance(Validation.getDate());
        String remarkss = remark.getText().toString();
        if (allDatas.getCount() == 0) {
            Toast.makeText(getApplicationContext(), "Please Submit attendence for " + Validation.getDate(), Toast.LENGTH_LONG).show();
        } else {
            if (allDatas.moveToFirst()) {
                do {
                    String orderids = allDatas.getString(allDatas.getColumnIndex("orderid"));
                } while (allDatas.moveToNext());
            }
        }
        allDatas.close();
        ContentValues contentValues = new ContentValues();
        contentValues.clear();
        contentValues.put("mcc_mnc_cell_id", mcc_mnc_lac_cid);
        contentValues.put("lati", String.valueOf(check_in_lat));
        contentValues.put("longi", String.valueOf(check_in_long));
        // Stores whatever address text the label holds right now, so it comes from the most recent
        // onLocationChanged or onMapReady lookup.
        contentValues.put("location", geoAddressTextView.getText().toString());
        contentValues.put("date", date);
        contentValues.put("time", time);
        contentValues.put("gps", "");

        // The returned value is treated as a row id. Any value above 0 counts as success; 0 or a
        // negative value shows the failure toast.
        long id = dm.InsertData("new_track", contentValues, "id");
        if (id > 0) {


            Cursor cursor1 = dm.getUserInformation();
            if (cursor1.getCount() > 0) {
                cursor1.moveToFirst();
                // An is_junior value of "0" opens NewMainActivity and any other value opens
                // SeniorDashBoardActivity. The cursor is closed on each branch before the new
                // activity starts.
                if (cursor1.getString(cursor1.getColumnIndex("is_junior")).equals("0")) {
                    cursor1.close();
                    Intent ins_ei = new Intent(mCtx, NewMainActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP brings an existing dashboard instance forward and
                    // drops the activities above it; finish() also removes this screen.
                    ins_ei.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(ins_ei);
                    overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                    finish();
                } else {
                    cursor1.close();
                    Intent ins_ei = new Intent(mCtx, SeniorDashBoardActivity.class);
                    ins_ei.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(ins_ei);
                    overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                    finish();
                }
            } else {
                // With no user row, only the cursor is closed and this screen stays open, yet the
                // success toast below is still shown.
                cursor1.close();
            }
            Toast.makeText(mCtx, "  Data has been submitted ", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mCtx, "  Data did not Submit", Toast.LENGTH_SHORT).show();
        }


    }


    /**
     * Binds the views, shows the map loader and starts location updates once permissions are granted.
     */
    private void initData() {
        mCtx = CurrentLocationActivity.this;
        geoAddressTextView = findViewById(R.id.geo_address_text_view);
        latitude_tv = findViewById(R.id.latitude_tv);
        longitude_tv = findViewById(R.id.longitude_tv);
        atten_submit = findViewById(R.id.attandance_submit_btn);
        remark = findViewById(R.id.atten_remark_edit);
        mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map_fragment);

        u = new Util(mCtx);
        dm = new DataBaseManipulate(mCtx);
        gps = new GPSTracker(mCtx);

        pDialogMap = new ACProgressFlower.Builder(mCtx)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        // The loader stays up until onSnapshotReady runs, which needs a map that has already been
        // drawn with a fix.
        pDialogMap.show();

        // Permissions are requested when both location permissions are missing or the camera
        // permission is missing; the request also asks for storage. A denial closes the screen
        // with a slide animation.
        if ((ActivityCompat.checkSelfPermission(mCtx, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mCtx, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) || ActivityCompat.checkSelfPermission(mCtx, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            TedPermission.with(mCtx)
                    .setPermissionListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            startLocationUpdates();
                        }

                        @Override
                        public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                            finish();
                            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                        }
                    })
                    .setGotoSettingButtonText("SETTINGS")
                    .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Settings] > [Permission]")
                    .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .check();
        } else {
            // permissions already granted
            startLocationUpdates();
        }
    }

    /**
     * Runs after each getMapAsync call from onLocationChanged. It clears old markers, derives the
     * coordinates and address from mLocation, adds a marker whose snippet is "lat, long", and
     * centres and zooms the camera. Any exception, for example from the address lookup, is printed
     * and swallowed, so that fix simply leaves no marker.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            googleMap.clear();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            }

            if (mLocation != null) {
                check_in_lat = mLocation.getLatitude();
                check_in_long = mLocation.getLongitude();
                String plocation = Constants.getGeoLocationAddress(mCtx, check_in_lat, check_in_long);
                geoAddressTextView.setText(plocation);
                LatLng loc = new LatLng(check_in_lat, check_in_long);

                latitude_tv.setText(Html.fromHtml("Latitude: " + check_in_lat));
                longitude_tv.setText(Html.fromHtml("Longitude: " + check_in_long));
                // Overwrites the plain address set just above with the same lookup passed through
                // Html.fromHtml.
                geoAddressTextView.setText(Html.fromHtml(Constants.getGeoLocationAddress(mCtx, check_in_lat, check_in_long)));

                Marker marker = googleMap.addMarker(new MarkerOptions()
                        .position(loc)
                        .title("Your Coordinates")
                        .snippet(String.valueOf(loc.latitude) + ", " + String.valueOf(loc.longitude))
                        .icon(BitmapDescriptorFactory.fromBitmap(Constants.getBitmapFromVectorDrawable(mCtx, R.drawable.ic_placeholder))));
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(loc));
                // moveCamera centres on the fix at once, then animateCamera zooms to level 18
                // around that centre.
                googleMap.animateCamera(CameraUpdateFactory.zoomTo(18.0f));
                marker.showInfoWindow();
                mGoogleMap = googleMap;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for a bitmap of the rendered map; the result arrives in onSnapshotReady.
     */
    @Override
    public void onMapLoaded() {
        if (mGoogleMap != null) {
            mGoogleMap.snapshot(this);
        }
    }

    /**
     * The bitmap is not kept. Its arrival only signals that the map has rendered, so the loader
     * can be dismissed.
     */
    @Override
    public void onSnapshotReady(Bitmap snapshot) {
        if (mGoogleMap != null) {
            pDialogMap.dismiss();
        }
    }

    /**
     * Called from the permission grant, from onConnected and from onResume. The client and
     * callback are built only on the first call. Every call builds a fresh request with a 5000 ms
     * interval, a 2000 ms fastest interval and high accuracy, then registers mLocationCallback
     * with the fused provider again.
     */
    protected void startLocationUpdates() {
        // Create the location client to start receiving updates
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(mCtx)
                    .addApi(LocationServices.API)
                    .enableAutoManage(this, this)
                    .addConnectionCallbacks(this)
                    .useDefaultAccount()
                    .addOnConnectionFailedListener(this).build();
            // Connect the client.
            mGoogleApiClient.connect();

            mLocationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    // Only the newest location in each delivered batch is forwarded, so
                    // onLocationChanged handles one fix per delivery.
                    onLocationChanged(locationResult.getLastLocation());
                }
            };
        }

        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);

        // Create the LocationRequest object
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(INTERVAL);
        // Set the fastest update interval to 2 seconds
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
        // Use high accuracy
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder requestBuilder = new LocationSettingsRequest.Builder();
        requestBuilder.addLocationRequest(mLocationRequest);
        LocationSettingsRequest locationSettingsRequest = requestBuilder.build();
        // The result of this settings check is not read; the prompt to turn on location comes from
        // the settings check in onConnected.
        LocationServices.getSettingsClient(mCtx).checkLocationSettings(locationSettingsRequest);

        if (ActivityCompat.checkSelfPermission(mCtx, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mCtx, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

        }
        // Updates are delivered on the looper of the thread that makes this call, which is where
        // onLocationChanged then updates views.
        mFusedLocationProviderClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
    }

    /**
     * Called from onPause; the null check covers a pause that happens before any update request
     * was made.
     */
    protected void stopLocationUpdates() {
        if (mLocationCallback != null) {
            mFusedLocationProviderClient.removeLocationUpdates(mLocationCallback);
            Log.d(TAG, "Location update stopped ..............");
        }
    }

    /**
     * Runs on every connection of the client. It restarts updates, then checks location settings
     * with setAlwaysShow set. Only RESOLUTION_REQUIRED is acted on, by launching the system dialog
     * with REQUEST_LOCATION; other statuses, and a failure to launch the dialog, are ignored.
     */
    @Override
    public void onConnected(Bundle arg0) {
        // Once connected with google api, get the location
        Log.d(TAG, "onConnected - isConnected ...............: " + mGoogleApiClient.isConnected());
        if (mGoogleApiClient.isConnected()) {
            startLocationUpdates();
        }
        Log.i(TAG, "GoogleApiClient connected");
        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
        // Always show the settings dialog when location is off
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                if (status.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                    try {
                        // Show the dialog by calling startResolutionForResult().
                        status.startResolutionForResult(CurrentLocationActivity.this, REQUEST_LOCATION);
                    } catch (IntentSender.SendIntentException e) {
                    }
                }
            }
        });
    }

    @Override
    public void onConnectionSuspended(int arg0) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Log.d(TAG, "Connection failed: " + result.toString());
    }

    /**
     * Each fix overwrites the coordinates that the submit button checks and reverse-geocodes the
     * address for the label. With updates every 2 to 5 seconds, the lookup and the marker redraw
     * through getMapAsync repeat at that pace.
     */
    @Override
    public void onLocationChanged(Location location) {
        // Assign the new location
        mLocation = location;

        check_in_lat = mLocation.getLatitude();
        check_in_long = mLocation.getLongitude();
        String address = Constants.getGeoLocationAddress(mCtx, check_in_lat, check_in_long);
        geoAddressTextView.setText(address);
        latitude_tv.setText(Html.fromHtml("Latitude: " + check_in_lat));
        longitude_tv.setText(Html.fromHtml("Longitude: " + check_in_long));
        Log.d(TAG, "Firing onLocationChanged ..............");

        if (mLocation != null) {
            Log.d(TAG,"LAT: "+ mLocation.getLatitude()+",\nLONG: "+ mLocation.getLongitude());
            mapFragment.getMapAsync(this);
        }
    }

    /**
     * Reconnects only a client that already exists; the first connect() happens in
     * startLocationUpdates.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mGoogleApiClient != null) {
            Log.d(TAG, "onStart fired ..............");
            mGoogleApiClient.connect();

        }
    }

    /**
     * Disconnects the client when the activity is no longer visible; the log line records whether
     * the disconnect has taken effect.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mGoogleApiClient != null) {
            Log.d(TAG, "onStop fired ..............");
            mGoogleApiClient.disconnect();
            Log.d(TAG, "isConnected ..............: " + mGoogleApiClient.isConnected());
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The client is disconnected here and connected again in onResume.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            // stopAutoManage detaches the client from the activity, so that the manual connect()
            // in onResume controls reconnection afterwards.
            mGoogleApiClient.stopAutoManage(this);
            mGoogleApiClient.disconnect();
        }
        stopLocationUpdates();
    }

    /**
     * A connected client resumes updates at once. A disconnected one is reconnected, and updates
     * then restart from onConnected. On every resume, the automatic date/time dialog is shown
     * whenever Variables.isTimeAutomatic returns false; rows saved here carry the device date and
     * time from Validation.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            startLocationUpdates();
            Log.d(TAG, "Location update resumed ..............");
        } else if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
        if (!Variables.isTimeAutomatic(this))
        {
            Variables.dialogAutomaticDateTime(this);
        }
    }

}
