/*
 * Lets a user file a complaint and stores it as one row in the local create_new_complaint table.
 * It locates the device, shows the position on a map with a geocoded address, lists complaint
 * categories from the local database in a spinner, and can attach a camera photo. Location arrives
 * asynchronously from AirLocation, whose first successful fix fills latitude, longitude and
 * address and only then requests the map, so onMapReady marks a position that has been set.
 * onResume refreshes the battery and GPS status that submitData later stores. Camera_On and
 * onActivityResult share image1 and isImageGet to decide whether a photo path is saved. After a
 * successful insert the user is sent to one of two dashboards, chosen by the is_junior flag.
 */
package pritalor.msell.Synergy;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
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

import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.MarshMallowPermission;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

import mumayank.com.airlocationlibrary.AirLocation;

public class CreateNewComplaintActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener, OnMapReadyCallback {
    Context context;
    DataBaseManipulate db;
    TextView customTitle;
    Toolbar toolbar;
    private AirLocation airLocation;
    TextView geo_AddressTextView, lng_tv, lat_tv;
    /**
     * Both stay 0.0 until a fix arrives; submitData converts whatever is here, so a complaint sent
     * before any fix stores "0.0" for lat and lng.
     */
    double latitude = 0.0, longitude = 0.0;
    private SupportMapFragment supportMapFragment;
    private GoogleMap mMap;
    String locality = "";
    String country = "";
    private LocationManager locationManager;
    /**
     * Both are refreshed in onResume; gps_status is "1" when the GPS provider is off and "0" when
     * it is on.
     */
    private String battery_status = "",gps_status = "";
    private GoogleMap.OnCameraIdleListener locationCamera;
    Spinner category_spinner;
    EditText complaint_description_et,complaint_address;
    ImageView image_complaint;
    Button submit_btn;
    /**
     * dir is the public Pictures/SYNERGY/COMPLAINT folder; image1 is the file the camera writes
     * into and is replaced on every capture attempt.
     */
    File dir,image1;
    /**
     * Becomes true only once onActivityResult decodes a bitmap from image1, and is reset on each
     * new capture, so a cancelled shot never saves the path of an empty file.
     */
    boolean isImageGet=false;

    /**
     * address is the geocoded address of the fix, saved as "location"; category_id holds the
     * selected category's row id as text and stays empty until the spinner reports a selection.
     */
    String address = "", category_id = "", complaintDescription = "", complaintAddress = "";

    /**
     * initData runs first because the location callback writes into the text views it looks up;
     * the permission request and AirLocation setup follow.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_new_complaint);
        initData();

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        permissionCheck();

        // A failed fix is ignored: the coordinates stay at 0.0, no address is shown and the map is
        // never requested.
        airLocation = new AirLocation(this, true, true, new AirLocation.Callbacks() {
            @Override
            public void onSuccess(Location location) {
                if (location != null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();

                    // The same address is also stored in the "CheckOutLocation" preference, so the
                    // last fixed address is kept outside this screen.
                    address = Constants.getGeoLocationAddress(CreateNewComplaintActivity.this, latitude, longitude);
                    lat_tv.setText(Html.fromHtml("<strong>Latitude:</strong> " + String.valueOf(latitude)));
                    lng_tv.setText(Html.fromHtml("<strong>Longitude:</strong> " + String.valueOf(longitude)));
                    geo_AddressTextView.setText(address);
                    Constants.setPrefrence(CreateNewComplaintActivity.this, "CheckOutLocation", address);
                    // The map is requested only after a fix, which is why onMapReady can place its
                    // marker on real coordinates.
                    supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment_mark);
                    supportMapFragment.getMapAsync(CreateNewComplaintActivity.this);

                }
            }

            @Override
            public void onFailed(AirLocation.LocationFailedEnum locationFailedEnum) {
            }
        });
        setCameraLocation();
    }

    /**
     * Binds the views, installs the photo and submit click handlers, and fills the category
     * spinner from the database; it needs db created before setAllSpinner runs.
     */
    public void initData() {
        context = this;
        db = new DataBaseManipulate(this);
        toolbar = findViewById(R.id.toolbar);
        customTitle = findViewById(R.id.custom_title);
        customTitle.setText("Create New Complaint");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        geo_AddressTextView = findViewById(R.id.auto_generate_geo_address);
        lat_tv = findViewById(R.id.tv_latitudeTextShow);
        lng_tv = findViewById(R.id.tv_longitudeTextShow);

        complaint_description_et=findViewById(R.id.complaint_description_et);
        complaint_address=findViewById(R.id.complaint_address);

        image_complaint=findViewById(R.id.image_complaint);
        image_complaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Camera_On();
            }
        });
        submit_btn=findViewById(R.id.submit_btn);
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitData();
            }
        });


        category_spinner=findViewById(R.id.category_spinner);
        //spinner data
        setAllSpinner();

        try {
            category_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // For a SimpleCursorAdapter this id is the cursor's _id value, not the list
                    // position; a category in the third row with _id 7 gives "7".
                    category_id = "" + category_spinner.getSelectedItemId(); //just to get selected ID number

                }

                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }




    }

    /**
     * finish is called after the default handling, and the custom slide animation replaces the
     * default transition.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);

    }

    /**
     * The toolbar up arrow reuses the back handling, so both paths close the screen with the same
     * animation.
     */
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Reached only from the getMapAsync call made after a fix, so latitude and longitude already
     * hold that fix.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        mMap = googleMap;
        // setMyLocationEnabled requires a location permission; if neither fine nor coarse is
        // granted, the request is raised again and no marker is drawn.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionCheck();
        } else {

            googleMap.setMyLocationEnabled(true);
            LatLng latLng = new LatLng(latitude, longitude);
            mMap.addMarker(new MarkerOptions().position(latLng).title("You are Here !"));

            // Zoom 15 centres the marker at roughly street level.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f));
        }

    }

    /**
     * Asks for both location permissions through Dexter; the rationale callback continues the
     * request so the system dialog is shown again.
     */
    public void permissionCheck() {
        Dexter.withActivity(CreateNewComplaintActivity.this)
                .withPermissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted or not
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
                }).onSameThread()
                .check();
    }

    /**
     * Runs every time the screen returns to the foreground, including after the user comes back
     * from the location settings opened by the GPS dialog.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // If the device does not use automatic date and time, a dialog is shown, since the date,
        // time and order id saved on submit come from the device clock.
        if (!Variables.isTimeAutomatic(context)) {
            Variables.dialogAutomaticDateTime(context);
        }
        gpsEnabledCheck();

        // Captured here rather than at submit, so the saved value is the battery level from the
        // last resume.
        battery_status = "" + Constants.getBatteryPercentage(context);
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Note the inverted encoding: provider disabled gives "1", enabled gives "0".
        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            gps_status = "1";
        } else {
            gps_status = "0";
        }


    }

    /* Check gps is on or off*/
    private void gpsEnabledCheck() {

        // Repeats on every resume, so the prompt reappears until GPS is switched on or the user
        // declines.
        LocationManager lm = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }

    }

    /**
     * The dialog cannot be dismissed by tapping outside; "Yes" opens system location settings and
     * "No" closes this screen, so the form cannot be used while GPS is refused.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {

                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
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

    private void setCameraLocation() {
        locationCamera = new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {

                LatLng midLatLng = mMap.getCameraPosition().target;
                latitude = midLatLng.latitude;
                longitude = midLatLng.longitude;
                List<Address> addresses = null;
                Geocoder geocoder = new Geocoder(CreateNewComplaintActivity.this);

                try {


                    addresses = geocoder.getFromLocation(midLatLng.latitude, midLatLng.longitude, 1);
                    if (addresses != null && addresses.size() > 0) {

                        locality = addresses.get(0).getAddressLine(0);
                        country = addresses.get(0).getCountryName();
                        if ((!locality.isEmpty() && !country.isEmpty()))
                            geo_AddressTextView.setText(locality + "  " + country);
                        Constants.setPrefrence(CreateNewComplaintActivity.this, "CheckOutLocation", locality + " " + country);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };
    }



    /**
     * The category cursor is handed to the adapter, which reads the "name" column into each row
     * and needs an _id column for the ids used in category_id.
     */
    private void setAllSpinner() {
        Cursor cIsLoner;
        cIsLoner = db.getAllOutletCategories ();
        SimpleCursorAdapter objAdapter;
        objAdapter = new SimpleCursorAdapter(CreateNewComplaintActivity.this,
                R.layout. deptspinnerrow ,
                cIsLoner,
                new String[] { "name", "_id" },
                new int[] { R.id. txtDeptName },
                0);
        category_spinner.setAdapter(objAdapter);
    }

    /**
     * Collects the fields, checks description, then address, then category, and shows a toast for
     * the first one that is missing; only when all three pass is the row inserted.
     */
    public void submitData()
    {
        Util util= new Util(context);
        String userId=Constants.getPrefrence(context,"User_id");
        String date =Validation.getDate();
        String time =Validation.getTime();
        // Upper-case HH is 24-hour, so morning and evening times give distinct order ids.
        final String pattern = "yyyyMMddHHmmss";
        final SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        // The order id is 14 timestamp digits followed by the user id; with a user id of "42" it
        // is 16 characters long.
        String order_id=sdf.format(new Date())+userId;
        // These locals shadow the fields and turn the doubles into text, for example 0.0 becomes
        // "0.0".
        String latitude = String.valueOf(this.latitude);
        String longitude = String.valueOf(this.longitude);
        String  imei = util.imei();
        String mcc_Mnc_Lac_CellId = Constants.getMcc_Mnc_Lac_CellId(context);

        complaintDescription= complaint_description_et.getText().toString();
        complaintAddress= complaint_address.getText().toString();


        // TextUtils.isEmpty already covers null and "", so the remaining checks in each condition
        // add nothing beyond it.
        if (!TextUtils.isEmpty(complaintDescription)  && !complaintDescription .equalsIgnoreCase("") && complaintDescription!=null) {
            if (!TextUtils.isEmpty(complaintAddress)  && !complaintAddress .equalsIgnoreCase("") && complaintAddress!=null) {
                if (!TextUtils.isEmpty(category_id)  && !category_id .equalsIgnoreCase("") && category_id!=null) {

                    // The row combines device context (IMEI, cell id, battery, GPS state, fix
                    // coordinates) with what the user typed and the chosen category id.
                    ContentValues contentValues = new ContentValues();
                    contentValues.clear();
                    contentValues.put("imei", imei);
                    contentValues.put("date", date);
                    contentValues.put("time", time);
                    contentValues.put("lat", latitude);
                    contentValues.put("lng", longitude);
                    contentValues.put("order_id", order_id);
                    contentValues.put("battery_status", battery_status);
                    contentValues.put("gps_status", gps_status);


                    contentValues.put("description", complaintDescription);
                    contentValues.put("category", category_id);
                    contentValues.put("address", complaintAddress);
                    contentValues.put("location", address);

                    contentValues.put("Mcc_Mnc_Lac_CellId", mcc_Mnc_Lac_CellId);
                    // With no decoded photo an empty string is stored, so complaint_image is never
                    // null.
                    if(!isImageGet)
                    {
                        contentValues.put("complaint_image", "");
                    }

                    else {
                        contentValues.put("complaint_image", image1.toString());
                    }

                    contentValues.put("activity_name", "Create New Complaint Activity");

                    // The insert result is treated as a row id, so any value above zero counts as
                    // success.
                    long i = db.InsertData("create_new_complaint", contentValues, null);
                    if (i > 0) {
                        // The sync status is recorded only after a successful insert, so a failed
                        // insert does not record it.
                        db.insertStatusOfSyncData();
                        Constants.customToast(CreateNewComplaintActivity.this,"Complaint Submitted",0);
                        // Only the first user row is read; if the table is empty the cursor is
                        // closed and the screen stays open with no navigation.
                        Cursor cur = db.getUserInformation ();
                        if(cur.getCount()>0)
                        {
                            cur.moveToFirst();
                            String isJunior = cur.getString(cur.getColumnIndex("is_junior"));
                            // An is_junior value of "0" opens NewMainActivity; any other value
                            // opens SeniorDashBoardActivity.
                            if (isJunior.equals("0")){
                                cur.close();
                                Intent i1 = new Intent(context,
                                        NewMainActivity.class);
                                startActivity(i1);
                                overridePendingTransition(R.anim.animation_enter_from_right,R.anim.animation_leave_out_to_left);
                            }

                            else {
                                cur.close();
                                // open activity of senior
                                Intent i1 = new Intent(context, SeniorDashBoardActivity.class);
                                startActivity(i1);
                                overridePendingTransition(R.anim.animation_enter_from_right,R.anim.animation_leave_out_to_left);
                            }

                        } else {
                            cur.close();
                        }


                    } else {
                        Constants.customToast(CreateNewComplaintActivity.this,"Complaint Not Submitted",0);
                    }



                } else {
                    Constants.customToast(context, "Please Select at least one category", 0);
                }

            } else {
                Constants.customToast(context, "Please Enter Complaint Address First", 0);
            }
        }

        else {
            Constants.customToast(context, "Please Write Complaint Description First", 0);
        }

    }


    //capture image from camera
    public void Camera_On() {
        // Android 11 and later take the first branch with no storage permission check; older
        // versions must hold the storage permission before capturing.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                PackageManager packageManager = getPackageManager();
                if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                    // The folder is created on demand, and mkdirs also creates any missing parent
                    // folders.
                    dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + "SYNERGY" + "/" + "COMPLAINT");
                    if (!dir.exists())
                        dir.mkdirs();
                    Calendar calendar = Calendar.getInstance();
                    final String timeFormatString = "yyyyMMddhhmmss";
                    SimpleDateFormat dateFormat = new SimpleDateFormat(timeFormatString);
                    // createTempFile appends its own characters to the timestamp prefix, so two
                    // captures within the same second still get distinct files; the 14-digit
                    // prefix is well above the three-character minimum.
                    image1 = File.createTempFile(dateFormat.format(calendar.getTime()), ".jpg", dir);
                    isImageGet = false;
                    // The placeholder is shown and isImageGet cleared before the camera opens, so
                    // an earlier photo is no longer shown or saved.
                    image_complaint.setImageResource(R.drawable.ic_placeholder);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // The authority is the package name plus ".provider" and has to match a
                        // FileProvider declared in the manifest, or getUriForFile throws and the
                        // catch below swallows it.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, this.getPackageName() + ".provider", image1));
                    } else {
                        Uri uri = Uri.fromFile(image1);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    }


                    // Request code 100 is the value onActivityResult checks; the camera writes the
                    // full image into image1 instead of returning it in the Intent.
                    startActivityForResult(intent, 100);
                }
            } else {


                // Without the permission only the request is made; the camera is not opened, so
                // the user must tap the image again after granting it.
                if (!new MarshMallowPermission(this).checkPermissionForExternalStorage()) {
                    new MarshMallowPermission(this).requestPermissionForExternalStorage();

                } else {
                    PackageManager packageManager = getPackageManager();
                    if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {

                        // From here on the steps match the Android 11+ branch: same folder, file
                        // naming, placeholder reset and output URI.
                        dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + "SYNERGY" + "/" + "COMPLAINT");
                        if (!dir.exists())
                            dir.mkdirs();
                        Calendar calendar = Calendar.getInstance();
                        final String timeFormatString = "yyyyMMddhhmmss";
                        SimpleDateFormat dateFormat = new SimpleDateFormat(timeFormatString);
                        image1 = File.createTempFile(dateFormat.format(calendar.getTime()), ".jpg", dir);
                        isImageGet = false;
                        image_complaint.setImageResource(R.drawable.ic_placeholder);
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, this.getPackageName() + ".provider", image1));
                        } else {
                            Uri uri = Uri.fromFile(image1);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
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

        // Only a successful result for request 100 is handled; a cancelled capture leaves the
        // placeholder and isImageGet false.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            try {
                // The bitmap is decoded from the file the camera wrote and passed through
                // Constants.handleRotationBitmap before it is shown.
                Bitmap bitmap = Constants.handleRotationBitmap(this, Uri.fromFile(new File(image1.getAbsolutePath())));
                if (bitmap != null) {
                    image_complaint.setVisibility(View.VISIBLE);
                    image_complaint.setImageBitmap(bitmap);
                    // A path is marked for saving only when decoding produced a bitmap; any
                    // exception leaves isImageGet false.
                    isImageGet=true;
                }


            } catch (Exception e) {
                e.printStackTrace();
            }


        }

    }





    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
