/*
 * Runs a portrait screen where the user fills in three counts, can take a photo, and saves the
 * counts with a position and address as one row of marketreport_two_table. The position lives in
 * report2_lat and report2_long. onCreate, getLocation, onResume, onMapReady, onLocationChanged and
 * the map's camera-idle listener all overwrite it, so whichever runs last decides what is saved.
 * showPosition draws that point on the map, and each time the camera stops, its centre becomes the
 * point, so the user can pan to correct it. locationManager is assigned only in getLocation, which
 * onCreate calls before onResume and onPause use it.
 */
package pritalor.msell.marketreport;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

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

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pritalor.msell.GPSFile.FusedLocation;
import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.GPSFile.GPSTracker1;
import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.MarshMallowPermission;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

public class MarketReport2 extends AppCompatActivity implements LocationListener, OnMapReadyCallback {

    private Button market_submit;
    /**
     * rollid stays empty and log_user_name stays null until initData finds a person row.
     */
    private String log_user_name, rollid = "", date_str11, time_str11, im11;
    private Util u;
    ContentValues cv;
    private TextView geoAddressTextView, lat_tv, lng_tv;

    /**
     * Position to be saved. The pair 0.0, 0.0 is read everywhere as no position yet, so a real fix
     * at exactly zero is treated as missing and prompts further location requests.
     */
    double report2_lat = 0.0, report2_long = 0.0;
    private FusedLocation mFusedLocation;
    DataBaseManipulate dm;
    private GPSTracker gps;
    private GPSTracker1 gps1;
    private EditText outlet_added_today_et, outlet_visited_today_et, distributed_visited_today_et;

    private LocationManager locationManager;
    private GoogleMap mMap;
    private Location userLocation;
    private SupportMapFragment mapFragment;
    /**
     * Built by setCameraLocation during onCreate and installed on the map only by onMapReady; it
     * is null before that.
     */
    private GoogleMap.OnCameraIdleListener locationCamera;
    private Context context;
    /**
     * Request code passed to requestPermissions with PERMISSIONS_SELFIE; the capture intent itself
     * uses 100.
     */
    private static final int REQUEST_SELFIE = 123;
    /**
     * check_mcc_mnc_lac_cellId holds the text from Constants.getMcc_Mnc_Lac_CellId. The value
     * "false" triggers the SIM toast, but a report can still be saved with it in its column.
     */
    private String timeStamp = "", location = "", check_mcc_mnc_lac_cellId = "";
    private File mediaFile = null;
    private static String[] PERMISSIONS_SELFIE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Starts true, and the shown code only ever sets it to true, so submitData goes straight to
     * saving without asking for a photo.
     */
    private boolean isImageGet = true;
    private ImageView image_view;
    private Uri fileUri;
    /**
     * image1 is the photo file made by Camera_On. It is created before the camera opens, so a
     * cancelled capture still leaves its path here. submitData stores that path, or an empty
     * string while image1 is null.
     */
    File dir, image1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.market_report_activity2);
        // Must run first, because it sets context and the views that every later step in this
        // method uses.
        initData();

        // The automatic date/time dialog is shown again on every onResume, so this only covers the
        // first display.
        if (!Variables.isTimeAutomatic(context)) {
            Variables.dialogAutomaticDateTime(context);
        }
        // Seeds the pair from the fused reading. getLocation can then keep this non-zero pair when
        // GPSTracker has nothing. With no fused reading, both values stay 0.0.
        mFusedLocation = new FusedLocation(context);
        Location location = mFusedLocation.getfusedLocation();
        if (location == null) {
            report2_lat = 0.0;
            report2_long = 0.0;
        } else {
            report2_lat = location.getLatitude();
            report2_long = location.getLongitude();
        }
        // Besides choosing a position, this is where locationManager gets assigned, which
        // onResume, onPause and gpsEnabledCheck rely on.
        getLocation();
        // Only builds the camera-idle listener; nothing reacts to camera moves until onMapReady
        // installs it.
        setCameraLocation();
        check_mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(context);
        // A missing SIM only produces a toast; the screen stays usable.
        if (check_mcc_mnc_lac_cellId.equalsIgnoreCase("false")) {
            Toast.makeText(context, "Please Insert The Sim", Toast.LENGTH_SHORT).show();
        }
        try {
            market_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitData();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initData() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Market Report 2 (4PM - 5PM)");
        setSupportActionBar(toolbar);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        context = this;
        geoAddressTextView = (TextView) findViewById(R.id.geo_address_text_view);
        lat_tv = findViewById(R.id.retailer_latitude_tv);
        lng_tv = findViewById(R.id.retailer_longitude_tv);
        image_view = findViewById(R.id.image_market);
        market_submit = (Button) findViewById(R.id.market_submit_btn);
        outlet_added_today_et = (EditText) findViewById(R.id.outlet_added_today_et);
        outlet_visited_today_et = (EditText) findViewById(R.id.outlet_visited_today_et);
        distributed_visited_today_et = (EditText) findViewById(R.id.distributed_visited_today_et);
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment_mark);
        // The map arrives later through onMapReady, which is why the position is chosen again
        // there once the map exists.
        mapFragment.getMapAsync(MarketReport2.this);

        u = new Util(context);
        dm = new DataBaseManipulate(context);
        gps = new GPSTracker(context);
        gps1 = new GPSTracker1(context);
        cv = new ContentValues();

        //this just help getting personName & personRolid.
        Cursor c11 = dm.getPersonRole();
        if (c11 != null) {
            if (c11.getCount() > 0) {
                // With several rows the loop keeps the last row's values; with no rows the
                // defaults above remain.
                while (c11.moveToNext()) {
                    rollid = c11.getString(c11.getColumnIndex("personrole"));
                    log_user_name = c11.getString(c11.getColumnIndex("person_name"));
                }
            }
            c11.close();
        }
    }

    /**
     * Checks only the CAMERA permission. If it is missing, this asks for all three entries of
     * PERMISSIONS_SELFIE and returns without opening the camera.
     */
    public void showDialog1() {
        // Permissions are requested when the camera is denied; otherwise the camera opens directly.
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
        ) {
            // We don't have permission so prompt the user
            requestCameraAndExternalPermission();
        } else {
            Camera_On();
        }
    }

    // check permission & requesting permission
    private void requestCameraAndExternalPermission() {
        ActivityCompat.requestPermissions(this, PERMISSIONS_SELFIE, REQUEST_SELFIE);
    }

    /**
     * On Android 11 and later (SDK_INT >= R) it goes to the camera without a storage check. On
     * older releases it opens the camera only if storage access is already granted; otherwise it
     * makes the request call and stops. Both paths create a .jpg under
     * Pictures/MSELL/MARKET_REPORT and start the capture app with request code 100.
     */
    public void Camera_On() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (this.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {

                    dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + "MSELL" + "/" + "MARKET_REPORT");
                    if (!dir.exists()) {
                        // If mkdirs fails, createTempFile throws an IOException, which the catch
                        // at the end only prints.
                        dir.mkdirs();
                    }

                    Calendar c = Calendar.getInstance();
                    // hh is the 12-hour field, so 16:05:09 and 04:05:09 give the same digits.
                    // createTempFile still keeps names apart by adding random digits between that
                    // prefix and .jpg.
                    SimpleDateFormat df = new SimpleDateFormat("yyyyMMddhhmmss");
                    String formattedDate = df.format(c.getTime());
                    image1 = File.createTempFile(formattedDate, ".jpg", dir);

                    //create Intent to take a picture and return control to the calling application
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // The camera app writes into image1 through a FileProvider content URI.
                        // Its authority, package name plus ".provider", must match a provider
                        // declared by the app, or getUriForFile throws and the catch swallows it.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                FileProvider.getUriForFile(context, context.getPackageName() + ".provider", image1));
                    } else {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(image1));
                    }

                    // 100 is the request code that onActivityResult checks.
                    startActivityForResult(intent, 100);
                }
            } else {
                if (!new MarshMallowPermission(this).checkPermissionForExternalStorage()) {
                    new MarshMallowPermission(this).requestPermissionForExternalStorage();
                } else if (this.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                    dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + "MSELL" + "/" + "MARKET_REPORT");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }

                    Calendar c = Calendar.getInstance();
                    SimpleDateFormat df = new SimpleDateFormat("yyyyMMddhhmmss");
                    String formattedDate = df.format(c.getTime());
                    image1 = File.createTempFile(formattedDate, ".jpg", dir);

                    //create Intent to take a picture and return control to the calling application
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                FileProvider.getUriForFile(context, context.getPackageName() + ".provider", image1));
                    } else {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(image1));
                    }

                    startActivityForResult(intent, 100);
                }
            }
        } catch (Exception e) {
            // A failure anywhere above is only printed, so no camera opens. image1 may still point
            // at a file created before the failure.
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Only a successful capture with code 100 updates the view. The image is read back
            // from image1's file, the EXTRA_OUTPUT target, not from data, and passed through
            // Constants.handleRotationBitmap.
            if (requestCode == 100 && resultCode == RESULT_OK) {
                Uri uri = Uri.fromFile(new File(image1.getAbsolutePath()));
                Bitmap bitmap = Constants.handleRotationBitmap(MarketReport2.this,uri);
                // A null bitmap leaves the view as it was.
                if(bitmap!=null){
                    image_view.setVisibility(View.VISIBLE);
                    image_view.setImageBitmap(bitmap);
                    isImageGet = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!Variables.isTimeAutomatic(context)) {
            Variables.dialogAutomaticDateTime(context);
        }
        // permissionCheck runs only when both fine and coarse location are denied; with either one
        // granted, the readings below run.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionCheck();
        } else {
            // The GPS dialog's No button finishes this activity.
            gpsEnabledCheck();
            mFusedLocation = new FusedLocation(context);
            Location loc = mFusedLocation.getfusedLocation();
            Location loc1 = gps.getLocation();
            Location loc2 = gps1.getLocation();

            // Priority here is GPSTracker, then fused, then GPSTracker1. Unlike getLocation, a
            // non-zero pair is not kept, so a fresh reading replaces a point the user panned to.
            // Example: GPSTracker returns null and fused returns 12.5, 77.5; the pair becomes
            // 12.5, 77.5 even if the map was moved.
            if (loc1 != null) {
                report2_lat = loc1.getLatitude();
                report2_long = loc1.getLongitude();
            } else {
                if (loc != null) {
                    report2_lat = loc.getLatitude();
                    report2_long = loc.getLongitude();
                } else {
                    if (loc2 != null) {
                        report2_lat = loc2.getLatitude();
                        report2_long = loc2.getLongitude();
                    } else {
                        report2_lat = 0.0;
                        report2_long = 0.0;
                        // No source has a reading: listen on the network provider with a 20000 ms
                        // minimum interval and no distance threshold.
                        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 20000, 0, this);
                    }
                }
            }
            // onPause removed every update, so listening starts again only when the pair is still
            // 0.0, through this request or the one above.
            if (report2_lat == 0.0 && report2_long == 0.0) {
                Criteria criteria = new Criteria();
                // With an empty Criteria and enabledOnly set to true, getBestProvider returns an
                // enabled provider or null, and null means no request.
                String bestProvider = locationManager.getBestProvider(criteria, true);
                if (bestProvider != null) {
                    locationManager.requestLocationUpdates(bestProvider, 20000, 0, this);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionCheck();
        } else {
            // Called only in the granted branch, because the Maps API throws a SecurityException
            // without location permission.
            mMap.setMyLocationEnabled(true);
            mFusedLocation = new FusedLocation(context);
            Location loc = mFusedLocation.getfusedLocation();
            Location loc1 = gps.getLocation();
            Location loc2 = gps1.getLocation();

            // Same priority as onResume: GPSTracker, then fused, then GPSTracker1, otherwise 0.0
            // and network updates.
            if (loc1 != null) {
                report2_lat = loc1.getLatitude();
                report2_long = loc1.getLongitude();
            } else {
                if (loc != null) {
                    report2_lat = loc.getLatitude();
                    report2_long = loc.getLongitude();
                } else {
                    if (loc2 != null) {
                        report2_lat = loc2.getLatitude();
                        report2_long = loc2.getLongitude();
                    } else {
                        report2_lat = 0.0;
                        report2_long = 0.0;
                        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 20000, 0, this);
                    }
                }
            }
            // The chosen point is drawn before the idle listener is installed on the next line.
            showPosition();
            // From here on, every time the camera stops, the pair is overwritten with the map
            // centre and the address is looked up again.
            mMap.setOnCameraIdleListener(locationCamera);
        }
    }

    /** Marks the report coordinates on the map and shows them with their address. */
    private void showPosition() {
        LatLng latLng = new LatLng(report2_lat, report2_long);
        // Clearing first leaves exactly one marker on the map.
        mMap.clear();
        mMap.addMarker(new MarkerOptions().position(latLng).title("You are Here !"));
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));

        lat_tv.setText(Html.fromHtml("<strong>Latitude:</strong> " + String.valueOf(report2_lat)));
        lng_tv.setText(Html.fromHtml("<strong>Longitude:</strong> " + String.valueOf(report2_long)));
        String geoAddress = Constants.getGeoLocationAddress(this, report2_lat, report2_long);
        geoAddressTextView.setText(geoAddress);
    }


    @Override
    public void onLocationChanged(Location location) {
        mFusedLocation = new FusedLocation(context);
        Location loc = mFusedLocation.getfusedLocation();
        Location loc1 = gps.getLocation();
        Location loc2 = gps1.getLocation();
        mFusedLocation = new FusedLocation(context);

        // A delivered fix always wins. Only when location is null are the others consulted:
        // GPSTracker, then an existing non-zero pair, then fused, then GPSTracker1, otherwise 0.
        // Example: location and GPSTracker are both null and the pair is 12.5, 77.5; the pair
        // stays unchanged.
        if (location != null) {
            report2_lat = location.getLatitude();
            report2_long = location.getLongitude();
        } else {
            if (loc1 != null) {
                // gps latitude
                report2_lat = loc1.getLatitude();// latitude;
                report2_long = loc1.getLongitude();
            } else {
                if (report2_lat != 0.0 && report2_long != 0.0) {
                    // keep the last known coordinates
                } else {
                    if (loc != null) {
                        report2_lat = loc.getLatitude();
                        report2_long = loc.getLongitude();
                    } else {
                        if (loc2 != null) {
                            report2_lat = loc2.getLatitude();
                            report2_long = loc2.getLongitude();
                        } else {
                            report2_lat = 0;
                            report2_long = 0;
                        }
                    }
                }
            }
        }

        // The map, once ready, moves its marker to the coordinates chosen here.
        if (mMap != null) {
            showPosition();
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
        // Any provider being turned off runs the check, but the check looks only at GPS_PROVIDER.
        gpsEnabledCheck();
    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    //*-----------------------check gps enabled-----------------
    private void gpsEnabledCheck() {
        // Depends on locationManager having been set by getLocation.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }
    }

    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        // Opens the location settings; when the user comes back, onResume runs
                        // this check again.
                        startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        dialog.cancel();
                        // Declining GPS closes this screen.
                        finish();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    //------------------------get location-------------------*******
    void getLocation() {
        try {
            // The only assignment of locationManager. It comes before any call that can throw, so
            // it is set even if the catch below runs.
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            // Network updates start unconditionally. Without permission this throws
            // SecurityException, the catch prints it, and the pair seeded in onCreate stays.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 20000, 0, this);
            mFusedLocation = new FusedLocation(context);
            Location loc = mFusedLocation.getfusedLocation();
            Location loc1 = gps.getLocation();
            Location loc2 = gps1.getLocation();

            // Priority: GPSTracker, then the non-zero pair seeded in onCreate, then fused, then
            // GPSTracker1, otherwise 0.0.
            if (loc1 != null) {
                // gps latitude
                report2_lat = loc1.getLatitude();// latitude;
                report2_long = loc1.getLongitude();
            } else {
                if (report2_lat != 0.0 && report2_long != 0.0) {
                    // keep the last known coordinates
                } else {
                    if (loc != null) {
                        report2_lat = loc.getLatitude();
                        report2_long = loc.getLongitude();
                    } else {
                        if (loc2 != null) {
                            report2_lat = loc2.getLatitude();
                            report2_long = loc2.getLongitude();
                        } else {
                            report2_lat = 0.0;
                            report2_long = 0.0;
                        }
                    }
                }
            }
            // If the best enabled provider turns out to be the network provider, this request
            // replaces the earlier registration of the same listener.
            if (report2_lat == 0.0 && report2_long == 0.0) {
                Criteria criteria = new Criteria();
                String bestProvider = locationManager.getBestProvider(criteria, true);
                if (bestProvider != null) {
                    locationManager.requestLocationUpdates(bestProvider, 20000, 0, this);
                }
            }

        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    //------------------------------Permission call for marshmello-----------------------------------
    public void permissionCheck() {
        // Dexter asks for fine and coarse location and continues every rationale request without
        // showing an explanation. The outcome is not acted on here, so positions are read again by
        // later onResume or onMapReady calls.
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {

                        }
                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {

                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).onSameThread().check();
    }

    private void setCameraLocation() {
        locationCamera = new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                // The map centre becomes the saved point, so panning the map moves the report
                // location.
                LatLng latLng = mMap.getCameraPosition().target;
                report2_lat = latLng.latitude;
                report2_long = latLng.longitude;
                Geocoder geocoder = new Geocoder(MarketReport2.this);
                try {
                    // Only one result is requested. The lookup runs inside the camera-idle
                    // callback on the map's callback thread.
                    List<Address> address = geocoder.getFromLocation(
                            latLng.latitude, latLng.longitude, 1);

                    if (address != null) {
                        if (address.size() > 0) {
                            String geo_address1 = address.get(0).getAddressLine(0);
                            String subAdminArea = address.get(0).getCountryName();
                            // The address text changes only when both the address line and the
                            // country are non-empty; otherwise the previous text stays.
                            if (!geo_address1.isEmpty() && !subAdminArea.isEmpty()) {
                                geoAddressTextView.setText(geo_address1 + "  " + subAdminArea);
                            }
                        }
                    }
                } catch (IOException e) {
                    // On an IOException, the coordinates are already updated but the address text
                    // keeps its old value.
                    e.printStackTrace();
                }
            }
        };
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every update for this listener, including those registered by getLocation and
        // onResume.
        locationManager.removeUpdates(this);
    }

    @Override
    public void onBackPressed() {
        // super runs first, then module_id is stored and a new MarketReporting screen starts.
        super.onBackPressed();
        Constants.setPrefrence(context,"module_id","5");
        Intent intent = new Intent(context, MarketReporting.class);
        startActivity(intent);
        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves exactly like the back button.
        onBackPressed();
        return true;
    }

    public void submitData() {
        String str_outlet_added = outlet_added_today_et.getText().toString();
        String str_outlet_visited = outlet_visited_today_et.getText().toString();
        String str_dis_visited = distributed_visited_today_et.getText().toString();
        // Each blank field ends up as an empty string, which is what gets stored for unanswered
        // questions.
        if (str_outlet_visited == null || str_outlet_visited.isEmpty()) {
            str_outlet_visited = "";
        }
        if (str_outlet_added == null || str_outlet_added.isEmpty()) {
            str_outlet_added = "";
        }
        if (str_dis_visited == null || str_dis_visited.isEmpty()) {
            str_dis_visited = "";
        }
        // At least one of the three fields must be filled. Example: with only outlets visited set
        // to 3, the check passes and que1 and que3 are saved as empty strings.
        if (str_outlet_added.isEmpty() && str_outlet_visited.isEmpty() && str_dis_visited.isEmpty()) {
            Constants.customToast(context, "Please Select at Least One Option", 1);
        } else {
            im11 = u.imei();
            // Uses 24-hour HH, so a submit at 16:05:09 ends the id in 160509.
            String ordr_id = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());

            try {
                String mediafilename;
                // The photo is optional: with no file, the image column gets an empty string.
                if (image1 == null) {
                    mediafilename = "";
                } else {
                    mediafilename = image1.toString();
                }

                date_str11 = Validation.getDate();
                time_str11 = Validation.getTime();
                // The address is looked up again from the current pair, replacing any text the
                // camera-idle listener set. This new result decides whether saving goes ahead.
                location = Constants.getGeoLocationAddress(this, report2_lat, report2_long);
                geoAddressTextView.setText(location);
                // With an empty address, nothing is saved and a message is shown.
                if (!geoAddressTextView.getText().toString().isEmpty() && !geoAddressTextView.getText().toString().equals("")) {
                    if (!isImageGet) {
                        Camera_On();
                    } else {
                        ContentValues values = new ContentValues();
                        values.put("que1", str_outlet_added);
                        values.put("que2", str_outlet_visited);
                        values.put("que3", str_dis_visited);
                        values.put("report_time", time_str11);
                        values.put("report_date", date_str11);
                        values.put("imei", im11);
                        // Coordinates are stored as text; for example, 12.5 becomes "12.5".
                        values.put("lat", String.valueOf(report2_lat));
                        values.put("lng", String.valueOf(report2_long));
                        values.put("check_mcc_mnc_lac_cellId", check_mcc_mnc_lac_cellId);
                        values.put("image", mediafilename);
                        values.put("orderid", ordr_id);
                        values.put("location", location);
                        values.put("activity_name", "Market Report (4PM-5PM)");


                        // Only a positive result counts as saved; any other value shows a message.
                        long res = dm.InsertData("marketreport_two_table", values, "id");
                        if (res > 0) {
                            Constants.customToast(context, "Market Report2 Submitted Successfully", 0);

                            // Runs only after a positive insert result.
                            dm.insertStatusOfSyncData();
                            Cursor c = dm.getUserInformation();
                            // An empty user cursor is closed and the screen stays put. If
                            // is_junior is "0", NewMainActivity opens; any other value opens
                            // SeniorDashBoardActivity. This activity is not finished, so back
                            // returns here.
                            if (c.getCount() > 0) {
                                c.moveToFirst();
                                String is_junior = c.getString(c
                                        .getColumnIndex("is_junior"));
                                if (is_junior.equals("0")) {
                                    c.close();
                                    Intent i = new Intent(context, NewMainActivity.class);
                                    startActivity(i);
                                    overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                                } else {
                                    c.close();
                                    Intent i = new Intent(context, SeniorDashBoardActivity.class);
                                    startActivity(i);
                                    overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                                }
                            } else {
                                c.close();
                            }
                        } else {
                            Constants.customToast(context, "  Data did not Submit", 1);
                        }
                    }
                } else {
                    Constants.customToast(context, "Address not found, please check your internet connection", 1);
                }
            } catch (Exception e) {
                // Any exception during submission is only printed, and the user sees no message.
                e.printStackTrace();
            }
        }
        // Logged on every call, including when validation fails or nothing was saved.
        Log.d("Stopppppp", "gps");
    }


}
