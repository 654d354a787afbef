/*
 * Gets the device's location, shows its coordinates and a street address, and lets the user refine
 * that point on a map. onCreate asks for location permissions, builds the camera listener, and
 * starts AirLocation. AirLocation's success callback fills latitude, longitude and the address,
 * then requests the map. onMapReady drops a marker at that point and attaches the camera listener,
 * which reverse-geocodes whatever point sits at the map centre. The latitude and longitude fields
 * and the "CheckOutLocation" preference are written by both the location callback and the camera
 * listener, so the most recent write wins. onResume records battery and GPS state each time the
 * screen returns.
 */
package pritalor.msell;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.connectivity.ConnectionCheck;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.modelpackage.DistributorMod;
import pritalor.msell.modelpackage.LocationMod;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Variables;

import mumayank.com.airlocationlibrary.AirLocation;

/**
 * Implements OnMapReadyCallback so that getMapAsync can hand the ready map back to onMapReady.
 */
public class CreateRetailer1Activity extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Assigned only in onMapReady. The camera listener reads it, which is safe because the
     * listener is attached to the map only after this field is set.
     */
    private GoogleMap mMap;
    private SupportMapFragment supportMapFragment;
    /**
     * Built in onCreate by setCameraLocation, before any map exists, and attached later in
     * onMapReady. setCameraLocation must therefore run first or a null listener would be attached.
     */
    private GoogleMap.OnCameraIdleListener locationCamera;
    ArrayList<DistributorMod> arrdistribMod;
    ArrayList<LocationMod> arrlocmod;
    TextView geoAddressTextView;
    private String geo_add;
    private EditText geo_edt;
    private Context mContext;
    DataBaseManipulate db;
    SharedPreferences preferences;

    String createlocation;
    Spinner location;
    EditText mBeatNameEditText, mDealerEditText;
    String beatid, beatname, dealerid, dealername;
    Spinner dealer, outlet_sp;
    EditText retailer_edit, remark_edit;

    EditText cont_person_edit;
    EditText cust_owner_edit;
    EditText retailer_mobile_edit;
    EditText outlet_type_edit;
    EditText address_edt;
    EditText city_edit;
    EditText district_edit;
    EditText pin_edit;
    EditText e_mail_edit;
    EditText tin_edit;
    EditText cust_plumber_name;
    EditText cust_plumber_no;
    EditText cust_head_plumber_name;
    EditText cust_head_plumber_no;
    EditText cust_avg;
    EditText remark;
    EditText personrelatedtoshop;
    Spinner customer_type;
    Spinner bankname;
    Spinner current_ac;
    Spinner swipe;
    Button Same_button;
    Button cust_submit;
    int d_code;
    int l_code;
    int outletcode;
    int bankcode;
    String img_str;
    File image1;
    File dir;
    GPSTracker gps;
    String timeStamp;
    Util u;
    LinearLayout llayout;
    String custimagename = "";
    String dealerid67 = "", dealername67 = "", locid56 = "", locname56 = "", contctPrrsnStr = "";
    String customer_type_str = "", cust_avg_str = "", cust_associate_str = "", str_remark = "";

    String dealer_str = "", location_str = "", retailer_str = "", cont_person_str = "", cust_owner_str = "",
            mob_str = "", outlet_str = "", date = "", time = "", outlet_type_str = "", adres_str = "",
            pin_str = "", e_mail_str = "", tin_str = "";
    String retailerid_;
    String first_location_id = "", dl = "", ll = "";
    String bankid = "", swipefacility = "", currntac = "";
    String bnkname = "", outletid11 = "", dealerCode, first_dealer_id = "";
    private AirLocation airLocation;
    /**
     * Both start at 0.0 and stay there until a location fix arrives or the map camera settles; the
     * marker is placed from these values.
     */
    double latitude = 0.0, longitude = 0.0;
    TextView lat_tv, lng_tv;

    private static String[] PERMISSIONS_SELFIE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    private LocationManager locationManager;
    private static final int REQUEST_SELFIE = 123;
    /**
     * address comes from the AirLocation callback; locality and country come from the Geocoder in
     * the camera listener.
     */
    String address = "", locality = "", country = "";


    private Uri fileUri;
    int REQUEST_CAMERA = 0, SELECT_FILE = 1;
    String[] cust_type = {"A", "B", "C", "D"};
    String[] swipe_arrey = {"Yes", "No"};
    int count = 0;

    /**
     * gps_status is "1" when the GPS provider is off and "0" when it is on, as set in onResume.
     */
    private String battery_status = "", gps_status = "";
    boolean isImageGet = false;
    private ConnectionCheck connectionCheck;
    String mcc_mnc_lac_cellId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_retailer1);
        mContext = this;
        geoAddressTextView = (TextView) findViewById(R.id.auto_generate_geo_address);
        lat_tv = (TextView) findViewById(R.id.retailer_latitude_tv);
        lng_tv = (TextView) findViewById(R.id.retailer_longitude_tv);
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Dexter asks for the location permissions here, before AirLocation starts looking for a
        // fix.
        permissionCheck();
        airLocation = new AirLocation(this, true, true, new AirLocation.Callbacks() {
            @Override
            public void onSuccess(Location location) {// will be called on location successfully finished
                if (location != null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    // The address is derived from the fresh fix, then shown and saved under the
                    // same preference key the camera listener uses.
                    address = Constants.getGeoLocationAddress(CreateRetailer1Activity.this, latitude, longitude);
                    lat_tv.setText(Html.fromHtml("<strong>Latitude:</strong> " + String.valueOf(latitude)));
                    lng_tv.setText(Html.fromHtml("<strong>Longitude:</strong> " + String.valueOf(longitude)));
                    geoAddressTextView.setText(address);
                    Constants.setPrefrence(CreateRetailer1Activity.this, "CheckOutLocation", address);

                    // The map fragment is looked up only once a fix exists, so onMapReady places
                    // the marker at real coordinates rather than at 0.0, 0.0. Each successful fix
                    // calls getMapAsync again.
                    supportMapFragment = (SupportMapFragment) getSupportFragmentManager()
                            .findFragmentById(R.id.map_fragment_mark);
                    supportMapFragment.getMapAsync(CreateRetailer1Activity.this);

                }
            }

            // Nothing happens on failure, so the coordinates keep their last values and the map is
            // never requested.
            @Override
            public void onFailed(AirLocation.LocationFailedEnum locationFailedEnum) {

            }


        }

        );
        // Runs before any location callback can reach onMapReady, so locationCamera is already
        // built when the map attaches it.
        setCameraLocation();
    }

    /**
     * Requests fine and coarse location together. Both result branches are empty, so granting or
     * denying changes nothing here. When a rationale is due, the request simply continues without
     * explaining it, and onSameThread delivers results on the calling thread.
     */
    public void permissionCheck() {
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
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
                }).
                onSameThread().check();

    }

    /**
     * The dialog cannot be dismissed, so the user must choose. Yes opens the system location
     * settings; No cancels the dialog and closes this activity.
     */
    private void buildAlertMessageNoGps() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        dialog.cancel();
                        finish();


                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onMapReady(GoogleMap mMap) {
        this.mMap = mMap;
        // The map setup runs only if at least one of the two location permissions is granted,
        // which setMyLocationEnabled needs. Otherwise the permissions are requested again and no
        // marker or camera listener is set up on this call.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionCheck();
        } else {
            mMap.setMyLocationEnabled(true);
            // These are the coordinates written by the AirLocation success callback just before
            // getMapAsync was called.
            LatLng cabs = new LatLng(latitude, longitude);
            mMap.addMarker(new MarkerOptions().position(cabs).title("You are Here !"));
            // Zoom level 15 centres the camera on the marker at roughly street scale.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(cabs, 15));
            // The listener is attached after moveCamera. When the camera settles, it re-geocodes
            // the map centre and overwrites latitude, longitude and the shown address.
            mMap.setOnCameraIdleListener(locationCamera);
        }
    }


    @Override
    public void onBackPressed() {
        // After the default back handling, finish ends the activity and the custom animations
        // replace the default exit transition.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // If the device clock is not set to automatic time, a dialog about automatic date and time
        // is shown each time the screen resumes.
        if (!Variables.isTimeAutomatic(mContext)) {
            Variables.dialogAutomaticDateTime(mContext);
        }
        // Concatenating with "" turns the battery percentage into a String, for example 57 becomes
        // "57".
        battery_status = "" + Constants.getBatteryPercentage(mContext);

        LocationManager locationManager;
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // A fresh LocationManager is fetched here, shadowing the field of the same name. It only
        // reports whether the GPS provider is enabled.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            gps_status = "1";
        } else {
            gps_status = "0";
        }
    }


    /**
     * Builds the listener and keeps it in locationCamera; it does nothing until onMapReady
     * attaches it to the map.
     */
    private void setCameraLocation() {

        locationCamera = new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                // The camera target is the map centre, so panning the map changes the chosen
                // retailer point even though the marker stays put.
                LatLng mCenterLatLong = mMap.getCameraPosition().target;
                latitude = mCenterLatLong.latitude;
                longitude = mCenterLatLong.longitude;
                try {
                    Geocoder geocoder = new Geocoder(CreateRetailer1Activity.this);
                    // Asks for at most one address. An IOException from the geocoder is caught
                    // below; by then latitude and longitude have already moved to the new centre,
                    // but the shown address has not changed.
                    List<Address> addresses = geocoder.getFromLocation(mCenterLatLong.latitude, mCenterLatLong.longitude, 1);
                    if (addresses != null && addresses.size() > 0) {
                        locality = addresses.get(0).getAddressLine(0);
                        country = addresses.get(0).getCountryName();
                        // The if governs only setText. The preference below is written whenever an
                        // address came back, even when locality or country is empty.
                        if (!locality.isEmpty() && !country.isEmpty())
                            geoAddressTextView.setText(locality + "  " + country);
                        Constants.setPrefrence(CreateRetailer1Activity.this, "CheckOutLocation", locality + " " + country);
                    }
                } catch (IOException e) {
                    // On failure the stack trace is printed and the previous address text stays on
                    // screen.
                    e.printStackTrace();
                }
            }
        };
    }

}
