/*
 * Records a midday market report: the user ticks up to three question boxes, the screen works out
 * a position from several location sources, shows it on a Google map with its address, and on
 * submit writes one row to the local "marketreport_one_table". onCreate runs initData first, which
 * binds the views, starts the asynchronous map and creates the helpers that getLocation, onResume,
 * onMapReady and onLocationChanged then use. Those four methods and the map's camera idle listener
 * all write the shared report1_lat/report1_long pair, so whichever runs last decides what is
 * saved. submitData reads that pair, turns it into an address and stores the row only when the
 * address is not empty, then opens one of two dashboards based on the stored user's is_junior
 * value.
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
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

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

public class MarketReport1 extends AppCompatActivity implements OnMapReadyCallback, LocationListener {

    /**
     * Null until onMapReady runs, which is why onLocationChanged checks it before drawing.
     */
    private GoogleMap mMap;
    private SupportMapFragment mapFragment;
    /**
     * Built by setCameraLocation and attached to the map in onMapReady; each time the camera stops
     * it replaces the report coordinates with the map centre.
     */
    private GoogleMap.OnCameraIdleListener locationCamera;
    private TextView geoAddressTextView;
    /**
     * Question boxes that submitData turns into que1 to que3, "1" when ticked and "2" when not.
     */
    private CheckBox mRangeSell, mRetailerIssue, mMerchandise;
    private String timeStamp = "", que1, que2, que3;
    private ImageView image_view;
    private LocationManager locationManager;
    private Location userLocation;
    /**
     * Address text saved in the report's "location" column; set in submitData from the current
     * coordinates.
     */
    private String location = "";
    private TextView lat_tv, lng_tv;
    private Button market_submit;
    private Context context;
    /**
     * Network cell identity string from Constants, stored unchanged in each report row.
     */
    private String check_mcc_mnc_lac_cellId = "";
    /**
     * Request code sent with PERMISSIONS_SELFIE when the camera permission is missing.
     */
    private static final int REQUEST_SELFIE = 123;
    private static String[] PERMISSIONS_SELFIE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    private File mediaFile = null;
    /**
     * Report coordinates shared by every location callback; 0,0 counts as "no position yet" in
     * getLocation and onResume, which then ask for more updates.
     */
    double report1_lat = 0, report1_long = 0;
    private String date_str11, time_str11, im11;
    private FusedLocation mFusedLocation;
    /**
     * submitData saves only while this is true; when false it opens the camera instead of saving.
     */
    private boolean isImageGet = true;
    private Uri fileUri;
    Util u;
    DataBaseManipulate dm;
    ContentValues cv;
    File dir, image1;
    /**
     * Filled from the person role rows in initData; with several rows the last one wins.
     */
    private String rollid = "", log_user_name;
    private GPSTracker gps;
    private GPSTracker1 gps1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_report);

        // Must come first: it sets context and creates the views, map fragment and helpers that
        // every later step in onCreate uses.
        initData();

        // The order id is built from the device clock, so the user is warned when date and time
        // are not set automatically.
        if (Variables.isTimeAutomatic(context) == false) {
            Variables.dialogAutomaticDateTime(context);
        }


        // First guess at the position; a null result leaves 0,0, which getLocation treats as no
        // position.
        mFusedLocation = new FusedLocation(context);
        Location location = mFusedLocation.getfusedLocation();

        if (location == null) {
            report1_lat = 0;
            report1_long = 0;

        } else {
            report1_lat = location.getLatitude();
            report1_long = location.getLongitude();
        }
        // Creates locationManager; onResume and onPause call it, and both run after onCreate.
        getLocation();
        // Builds the camera idle listener ahead of onMapReady, which attaches it to the map.
        setCameraLocation();
        // Read once per screen and stored with the report.
        check_mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(context);

        if (check_mcc_mnc_lac_cellId.equalsIgnoreCase("false")) {

        }
        try {
            // The button only collects data; all checks and the save happen in submitData.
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

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar says 1PM - 2PM while the saved activity_name says 1PM-4PM; both strings are
        // used as written.
        toolbar.setTitle("Market Report 1 (1PM - 2PM)");
        setSupportActionBar(toolbar);
        // Locks the screen to portrait for this activity.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        context = this;

        geoAddressTextView = (TextView) findViewById(R.id.geo_address_text_view);
        lat_tv = (TextView) findViewById(R.id.retailer_latitude_tv);
        lng_tv = (TextView) findViewById(R.id.retailer_longitude_tv);
        image_view = (ImageView) findViewById(R.id.image_market);
        market_submit = (Button) findViewById(R.id.market_submit_btn);
        mRangeSell = (CheckBox) findViewById(R.id.ch_que1);
        mRetailerIssue = (CheckBox) findViewById(R.id.ch_que2);
        mMerchandise = (CheckBox) findViewById(R.id.ch_que3);

        mRangeSell.setChecked(false);
        mRetailerIssue.setChecked(false);
        mMerchandise.setChecked(false);

        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment_mark);
        // The map loads in the background and onMapReady is called later with this activity as the
        // callback.
        mapFragment.getMapAsync(this);

        u = new Util(context);
        dm = new DataBaseManipulate(context);
        gps = new GPSTracker(context);
        gps1 = new GPSTracker1(context);
        cv = new ContentValues();

        // A null cursor is skipped; a non-null one is closed even when empty.
        Cursor person_cursor = dm.getPersonRole();
        if (person_cursor != null) {
            if (person_cursor.getCount() > 0) {
                while (person_cursor.moveToNext()) {
                    rollid = person_cursor.getString(person_cursor.getColumnIndex("personrole"));
                    log_user_name = person_cursor.getString(person_cursor.getColumnIndex("person_name"));
                }
            }
            person_cursor.close();
        }
    }

    /**
     * Opens the camera when CAMERA is already granted, otherwise asks for camera and storage
     * permissions together; the request path returns without opening the camera.
     */
    public void showDialog1() {

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            requestCameraAndExternalPermission();

        } else {

            Camera_On();
        }
    }

    private void requestCameraAndExternalPermission() {

        // Asks for all three PERMISSIONS_SELFIE entries at once under REQUEST_SELFIE.
        ActivityCompat.requestPermissions(this, PERMISSIONS_SELFIE, REQUEST_SELFIE);

    }

    public void Camera_On() {

        try {
            // On Android 11 and above no storage permission is checked; below it, the storage
            // permission must already be held.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                    // Photos go to Pictures/MSELL/MARKET_REPORT on shared storage; mkdirs also
                    // creates the MSELL parent when needed.
                    dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/MSELL/MARKET_REPORT");

                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    final Calendar cal = Calendar.getInstance();
                    // createTempFile adds random characters after the timestamp prefix, so two
                    // photos in the same second still get different files; "hh" is the 12-hour
                    // field, so the prefix alone does not separate morning from afternoon.
                    image1 = File.createTempFile(new SimpleDateFormat("yyyyMMddhhmmss").format(cal.getTime()), ".jpg", dir);
                    final Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");

                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {

                        // A content URI from the FileProvider lets the camera app write into the
                        // empty file; the authority is the package name plus ".provider" and must
                        // match the provider declared for this app.
                        Uri providerURI = FileProvider.getUriForFile(context, getPackageName() + ".provider", image1);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, providerURI);

                    } else {

                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(image1));
                    }

                    // Request code 100 is the one onActivityResult handles; the photo lands in
                    // image1, not in the returned Intent.
                    startActivityForResult(intent, 100);
                }

            } else {

                MarshMallowPermission mPermission = new MarshMallowPermission(MarketReport1.this);
                // Without storage permission it only asks for it and returns, so the user has to
                // try again after granting it.
                if (!mPermission.checkPermissionForExternalStorage()) {
                    MarshMallowPermission marshMallowPermission = new MarshMallowPermission(MarketReport1.this);
                    marshMallowPermission.requestPermissionForExternalStorage();
                } else {

                    if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                        dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/MSELL/MARKET_REPORT");

                        if (!dir.exists()) {
                            dir.mkdirs();
                        }

                        final Calendar cal = Calendar.getInstance();
                        image1 = File.createTempFile(new SimpleDateFormat("yyyyMMddhhmmss").format(cal.getTime()), ".jpg", dir);
                        final Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");

                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {

                            Uri providerURI = FileProvider.getUriForFile(context, getPackageName() + ".provider", image1);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, providerURI);

                        } else {


                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(image1));
                        }

                        startActivityForResult(intent, 100);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the capture started by Camera_On is handled; a cancelled capture leaves the preview
        // unchanged.
        if (requestCode == 100) {

            if (resultCode == RESULT_OK) {

                try {

                    // Reads the picture from the file the camera wrote, since EXTRA_OUTPUT was set
                    // and no image comes back in data.
                    Uri selectedImage = Uri.fromFile(new File(image1.getAbsolutePath()));
                    Bitmap bitmap = Constants.handleRotationBitmap(MarketReport1.this, selectedImage);


                    // A null bitmap leaves the preview as it was.
                    if (bitmap != null) {

                        image_view.setVisibility(View.VISIBLE);
                        image_view.setImageBitmap(bitmap);
                        isImageGet = true;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked again on each return, for example after the user has been to the date and time
        // settings.
        if (Variables.isTimeAutomatic(context) == false) {
            Variables.dialogAutomaticDateTime(context);
        }

        // Location permission is requested only when neither fine nor coarse is granted; either
        // one is enough to go on.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionCheck();
        } else {

            // May show the GPS dialog, whose No button closes the screen.
            gpsEnabledCheck();

            mFusedLocation = new FusedLocation(context);
            Location location = mFusedLocation.getfusedLocation();

            Location location1 = gps.getLocation();
            Location location2 = gps1.getLocation();

            // Order here is GPSTracker, then FusedLocation, then GPSTracker1; getLocation and
            // onLocationChanged use other orders.
            if (location1 != null) {
                report1_lat = location1.getLatitude();
                report1_long = location1.getLongitude();
            } else if (location != null) {
                report1_lat = location.getLatitude();
                report1_long = location.getLongitude();

            } else if (location2 != null) {
                report1_lat = location2.getLatitude();
                report1_long = location2.getLongitude();
            } else {
                report1_lat = 0;
                report1_long = 0;

                // Network updates every 20 seconds with no minimum distance; onLocationChanged
                // then fills in the coordinates.
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 20000, 0, this);


            }
            // Runs only when both values are exactly 0, which the else branch above guarantees.
            if (report1_lat == 0 && report1_long == 0) {
                Criteria criteria = new Criteria();

                // Default Criteria with enabledOnly true picks among enabled providers and returns
                // null when none are enabled.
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

    /**
     * Called by getMapAsync from initData. It picks coordinates and places the marker at zoom 15.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        mMap = googleMap;

        // Without permission the map keeps no marker and no idle listener; a later permission
        // grant does not call this method again.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            permissionCheck();
            return;
        }
        // Shows the device's own location layer, which needs the permission checked above.
        mMap.setMyLocationEnabled(true);

        mFusedLocation = new FusedLocation(context);
        Location location = mFusedLocation.getfusedLocation();

        Location location1 = gps.getLocation();
        Location location2 = gps1.getLocation();

        if (location1 != null) {
            report1_lat = location1.getLatitude();
            report1_long = location1.getLongitude();
        } else if (location != null) {
            report1_lat = location.getLatitude();
            report1_long = location.getLongitude();

        } else if (location2 != null) {
            report1_lat = location2.getLatitude();
            report1_long = location2.getLongitude();
        } else {
            report1_lat = 0;
            report1_long = 0;

            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 20000, 0, this);


        }

        showPosition();
        // From now on each time the camera stops, the map centre replaces the report coordinates,
        // including right after showPosition moves the camera.
        mMap.setOnCameraIdleListener(locationCamera);
    }

    /** Marks the report coordinates on the map and shows them with their address. */
    private void showPosition() {
        LatLng siteLatLong = new LatLng(report1_lat, report1_long);

        // Clearing first keeps a single marker on the map when this runs again on each location
        // update.
        mMap.clear();
        mMap.addMarker(new MarkerOptions().position(siteLatLong).title("You are Here !"));
        // Zoom 15 shows roughly street level around the marker.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(siteLatLong, 15));


        // Html.fromHtml renders the bold labels in front of the raw double values.
        lat_tv.setText(Html.fromHtml("<strong>Latitude:</strong> " + String.valueOf(report1_lat)));
        lng_tv.setText(Html.fromHtml("<strong>Longitude:</strong> " + String.valueOf(report1_long)));

        // Same address lookup that submitData runs before saving.
        String address = Constants.getGeoLocationAddress(this, report1_lat, report1_long);
        geoAddressTextView.setText(address);


    }

    /**
     * Order: the delivered fix, then GPSTracker, then any non-zero coordinates already held, then
     * FusedLocation, then GPSTracker1. The map, once ready, then moves its marker to them.
     */
    @Override
    public void onLocationChanged(Location location) {
        // Each update rebuilds FusedLocation and reads both trackers, even when a position was
        // delivered.
        mFusedLocation = new FusedLocation(context);
        Location location1 = mFusedLocation.getfusedLocation();

        Location location2 = gps.getLocation();
        Location location3 = gps1.getLocation();
        mFusedLocation = new FusedLocation(context);

        if (location != null) {
            report1_lat = location.getLatitude();
            report1_long = location.getLongitude();
        } else if (location2 != null) {
            report1_lat = location2.getLatitude();
            report1_long = location2.getLongitude();

        } else if (report1_lat != 0 && report1_long != 0) {
            // keep the coordinates already found
        } else if (location1 != null) {
            report1_lat = location1.getLatitude();
            report1_long = location1.getLongitude();
        } else if (location3 != null) {
            report1_lat = location3.getLatitude();
            report1_long = location3.getLongitude();
        } else {
            report1_lat = 0;
            report1_long = 0;
        }

        // Updates can arrive before the map is ready; the coordinates are still stored and shown
        // once onMapReady calls showPosition.
        if (mMap != null) {
            showPosition();
        }
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {
        // Disabling any provider, network included, re-checks only GPS.
        gpsEnabledCheck();
    }

    private void gpsEnabledCheck() {
        // Only the GPS provider counts; network location being on does not stop the dialog.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }
    }

    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the user must choose: Yes opens location settings, No closes this
        // screen.
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        // On return from settings onResume runs and checks GPS again.
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));

                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        dialog.cancel();
                        MarketReport1.this.finish();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    void getLocation() {
        try {
            // The manager is assigned before the request that may throw SecurityException, so
            // onPause and onResume still get a manager when permission is missing.
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // Registers this activity for network updates; onPause removes it and onResume
            // registers it again.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 20000, 0, this);
            mFusedLocation = new FusedLocation(context);
            Location location = mFusedLocation.getfusedLocation();
            Location location2 = gps.getLocation();
            Location location3 = gps1.getLocation();

            // Order here is GPSTracker, then coordinates already held from onCreate, then
            // FusedLocation, then GPSTracker1; for example a FusedLocation result read in onCreate
            // is kept when GPSTracker gives null.
            if (location2 != null) {



                report1_lat = location2.getLatitude();
                report1_long = location2.getLongitude();



            } else if (report1_lat != 0 && report1_long != 0) {
                // keep the coordinates already found


            } else if (location != null) {
                report1_lat = location.getLatitude();
                report1_long = location.getLongitude();

            } else if (location3 != null) {
                report1_lat = location3.getLatitude();
                report1_long = location3.getLongitude();

            } else {

                report1_lat = 0;
                report1_long = 0;

            }


            if (report1_lat == 0 && report1_long == 0) {
                Criteria criteria = new Criteria();

                // Same fallback as in onResume: with no position yet, updates are also asked from
                // the best enabled provider.
                String bestProvider = locationManager.getBestProvider(criteria, true);

                if (bestProvider != null) {
                    locationManager.requestLocationUpdates(bestProvider, 20000, 0, this);
                }
            }


        } catch (SecurityException e) {
            e.printStackTrace();
        }

    }


    public void permissionCheck() {
        // Asks for both location permissions through Dexter; the result handlers take no action,
        // so a grant only takes effect when onResume or onMapReady checks again.
        Dexter.withActivity(this)
                .withPermissions(
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {


                }
                if (report.isAnyPermissionPermanentlyDenied()) {

                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Goes straight on to the system dialog without showing an explanation first.
                token.continuePermissionRequest();
            }
        }).onSameThread()
                .check();
    }

    private void setCameraLocation() {
        locationCamera = new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {

                // mMap is set here because the listener is only attached in onMapReady after mMap
                // is assigned.
                LatLng centerLatLng = mMap.getCameraPosition().target;

                report1_lat = centerLatLng.latitude;
                report1_long = centerLatLng.longitude;

                final Geocoder geocoder = new Geocoder(MarketReport1.this);
                try {
                    // At most one address is asked for; no result or an IOException leaves the
                    // address text as it was.
                    List<Address> addressList = geocoder.getFromLocation(centerLatLng.latitude, centerLatLng.longitude, 1);

                    if (addressList != null && addressList.size() > 0) {
                        String address = addressList.get(0).getAddressLine(0);
                        String city = addressList.get(0).getCountryName();
                        // Unlike showPosition, this text adds the country name after the address
                        // line.
                        if (!address.isEmpty() && !city.isEmpty()) {
                            geoAddressTextView.setText(address + "  " + city);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes every update registered with this listener, network and best provider alike;
        // onResume registers them again.
        locationManager.removeUpdates(this);
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen, then the module_id preference is set to "5" and
        // MarketReporting is opened with a slide animation.
        super.onBackPressed();
        Constants.setPrefrence(context, "module_id", "5");
        startActivity(new Intent(context, MarketReporting.class));
        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
    }

    @Override
    public boolean onSupportNavigateUp() {

        // The toolbar up arrow follows the same path as the back key.
        onBackPressed();
        return true;
    }


    public void submitData() {

        // For example, with only the merchandise box ticked, que1 and que2 are "2" and que3 is
        // "1".
        if (mRangeSell.isChecked()) {
            que1 = "1";
        } else {
            que1 = "2";
        }

        if (mRetailerIssue.isChecked()) {
            que2 = "1";
        } else {
            que2 = "2";
        }

        if (mMerchandise.isChecked()) {
            que3 = "1";
        } else {
            que3 = "2";
        }


        // With no box ticked nothing is saved and only the message is shown.
        if (!mRangeSell.isChecked() && !mRetailerIssue.isChecked() && !mMerchandise.isChecked()) {

            Constants.customToast(context, "Please Select At Least One Option", 1);

        } else {
            im11 = u.imei();
            // HH is the 24-hour field, so the order id is a 14-digit timestamp; two submits in the
            // same second get the same id.
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            final Date netDate = (new Date());
            final String orderid = sdf.format(netDate);

            try {


                // Stays empty when no photo file was created, so the row is stored without an
                // image path.
                String imagePath = "";
                if (image1 != null) {
                    imagePath = image1.toString();
                }


                String dateCreated = Validation.getDate();
                String reportTime = Validation.getTime();
                // The address is derived from the current coordinates. If it comes back empty,
                // nothing is saved and a message is shown.
                location = Constants.getGeoLocationAddress(this, report1_lat, report1_long);

                geoAddressTextView.setText(location);
                // The address is shown on screen before this check, so an empty result also clears
                // the old address text.
                if (geoAddressTextView.getText().toString().isEmpty() || geoAddressTextView.getText().toString().equals("")){
                    Constants.customToast(context, "Address not found, please check your internet connection", 1);
                } else {

                    if (!isImageGet) {
                        Camera_On();

                    } else {

                        // report_id is stored empty in every row.
                        String report_id = "";

                        ContentValues cv = new ContentValues();
                        cv.put("report_id", report_id);
                        cv.put("que1", que1);
                        cv.put("que2", que2);
                        cv.put("que3", que3);
                        cv.put("report_time", reportTime);
                        cv.put("report_date", dateCreated);
                        cv.put("imei", im11);
                        cv.put("lat", String.valueOf(report1_lat));
                        cv.put("lng", String.valueOf(report1_long));
                        cv.put("check_mcc_mnc_lac_cellId", check_mcc_mnc_lac_cellId);
                        cv.put("image", imagePath);
                        cv.put("orderid", orderid);
                        cv.put("location", location);
                        cv.put("activity_name", "Market Report (1PM-4PM)");

                        // A result above 0 counts as a successful insert.
                        final long id = dm.InsertData("marketreport_one_table", cv, "id");

                            if (id > 0) {
                                Constants.customToast(context, "Market Report1 Submitted Successfully", 0);
                                dm.insertStatusOfSyncData();

                                final Cursor cursor = dm.getUserInformation();
                                // Only the first user row is read; is_junior "0" opens
                                // NewMainActivity and any other value opens
                                // SeniorDashBoardActivity.
                                if (cursor.getCount() > 0) {
                                    cursor.moveToFirst();
                                    final String is_junior = cursor.getString(cursor.getColumnIndex("is_junior"));
                                    if (is_junior.equals("0")) {
                                        cursor.close();
                                        startActivity(new Intent(context, NewMainActivity.class));
                                        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                                    } else {
                                        cursor.close();
                                        startActivity(new Intent(context, SeniorDashBoardActivity.class));
                                        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                                    }
                                } else {
                                    // With no user row the success message shows but the user
                                    // stays on this screen.
                                    cursor.close();
                                }


                            } else {
                                // On a failed insert nothing is opened and the form keeps its
                                // values.
                                Constants.customToast(context, "  Data did not Submit", 1);
                            }
                    }

                }

            } catch (Exception e) {
                // Errors here are only printed; the user gets no message.
                e.printStackTrace();
            }
        }

    }


}
