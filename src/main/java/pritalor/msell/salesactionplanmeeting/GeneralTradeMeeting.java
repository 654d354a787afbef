/*
 * Collects a sales meeting report on one screen, saves it as a row in the local
 * general_trade_meetings table, then writes a PDF summary and offers to share it. At start the
 * designation preference picks which labels and fields show, Dexter asks for location permission,
 * and AirLocation fills the latitude, longitude, address and map marker. Submitting runs a chain
 * of checks on the form. A first valid pass with no photo opens RetailerImageActivity, whose
 * result sets imageFile, image_path and isImageGet; only a later submit with isImageGet true
 * inserts the row, calls createPdf and closes the screen. The fused location helpers at the end
 * use their own request, client and callback fields, apart from the AirLocation path.
 */
package pritalor.msell.salesactionplanmeeting;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pritalor.RetailerImageActivity;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.marketreport.MarketReporting;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.ImageSenderClass;
import pritalor.msell.newcommon.MarshMallowPermission;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;

import mumayank.com.airlocationlibrary.AirLocation;

public class GeneralTradeMeeting extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * These hold the trimmed form text copied in the submit handler, and createPdf reads them
     * afterwards, so the PDF shows the values that were saved rather than whatever is in the
     * fields later.
     */
    private String startTime,duration,asm_name,dsm_name,so_name,rsm_name,sm_agm_name,sales_head_name,segment_wise,focus_product1,focus_product2,focus_product3;
    /**
     * userId and userRole come from preferences in onCreate, and uniqueId is set once each time
     * the screen opens. mccMnc and image are filled just before the insert.
     */
    private String userId,userRole,uniqueId,mccMnc,image;
    private Context context;

    private DataBaseManipulate dm;
    private Util u;

    private ImageView imageView;
    private TextView lat_tv,lng_tv,geoAddressTextView,tvDsmName,target_tv,first_propduct_tv,travelling_one_tv,travelling_two_tv;
    private EditText etStartTime,etDsmName,etDuration,etAsm,etRsm,etSmAgm;
    private EditText etSalesHead,etSegmentWise,etFocusProduct1,etFocusProduct2,etFocusProduct3;
    private CheckBox aClassOutlets,salesPerformance,primarySecondarySchemes,stockShortage,retailerReplacement;
    private EditText etSo,etSo1,etSo2;
    /**
     * Snapshot of the five check boxes taken at submit time; both the at-least-one check and the
     * insert read these flags, not the widgets.
     */
    private boolean isAClassOutlets;
    private boolean isSalesPerformance;
    private boolean isPrimarySecondarySchemes;
    private boolean isStockShortage;
    /**
     * isImageGet starts false and turns true only in onActivityResult when the returned file
     * exists; it decides whether submit saves the row or first opens the photo screen.
     */
    private boolean isRetailerReplacement,isImageGet = false;
    private String address;
    private AirLocation airLocation;
    /**
     * Both stay 0.0 until AirLocation reports a non-null location, so a submit before any fix
     * stores 0.0 for both.
     */
    private double latitude = 0.0D;
    private double longitude = 0.0D;
    private String so_1,so_2;
    private GoogleMap mMap;
    private SupportMapFragment supportMapFragment;
    private LocationManager locationManager;
    private Button submit;
    //image
    private File imageFile;
    /**
     * Set by Camera_On to the pictures subfolder; createPdf declares its own local dir and does
     * not touch this one.
     */
    private File dir;
    /**
     * order_id is rebuilt on every submit attempt, so a retry after a validation toast gets a new
     * value. image_path is set from the photo result and is what createPdf shrinks into the
     * report.
     */
    String order_id ="";
    String image_path = "";

    /**
     * Used only by the fused location helpers at the end; onDestroy removes updates only when both
     * the client and the callback are non-null.
     */
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    LocationRequest locationRequest;

    /**
     * Used for the PDF title paragraph.
     */
    private Font boldFont = new Font(Font.FontFamily.TIMES_ROMAN, 18, Font.BOLD);
    private Font normalFont = new Font(Font.FontFamily.TIMES_ROMAN, 10, Font.NORMAL);

    /**
     * Binds the views, adapts the form to the user's designation, asks for location permission,
     * starts AirLocation, then attaches the submit and start time handlers; nothing is saved here.
     */
    @SuppressLint("QueryPermissionsNeeded")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_trade_meeting);

        //toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("General Trade Meeting");
        setSupportActionBar(toolbar);
        //view
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        context = this;
        etStartTime = findViewById(R.id.et_start_time);
        // The "User_id" and "designation" preferences must already be stored; if the designation
        // came back null, the toLowerCase calls below would throw.
        userId = Constants.getPrefrence(this, "User_id");
        userRole = Constants.getPrefrence(this, "designation");
        etDsmName = findViewById(R.id.dsm_name);
        // Designations "5" and "11" get the DSM name field. The same test repeats for the title,
        // the labels, validation, the insert and the PDF, so all of these must change together if
        // the roles change.
        if (userRole.toLowerCase().equals("5") || userRole.toLowerCase().equals("11")) {
            etDsmName.setVisibility(View.VISIBLE);
        }
        etDuration = findViewById(R.id.duration);
        etSo = findViewById(R.id.so_name);
        etAsm = findViewById(R.id.asm_name);
        etRsm = findViewById(R.id.rsm_name);
        etSmAgm = findViewById(R.id.sm_agm_name);
        etSalesHead = findViewById(R.id.sales_head_name);
        etSegmentWise = findViewById(R.id.segment_wise_target);
        etFocusProduct1 = findViewById(R.id.first_product);
        etFocusProduct2 = findViewById(R.id.second_product);
        etFocusProduct3 = findViewById(R.id.third_product);
        etSo1=findViewById(R.id.so_one_travelling);
        etSo2=findViewById(R.id.so_two_travelling);
        target_tv=findViewById(R.id.meeting_target_wise_tv);
        first_propduct_tv=findViewById(R.id.first_product_tv);
        travelling_one_tv=findViewById(R.id.travelling_one_tv);
        travelling_two_tv=findViewById(R.id.travelling_two_tv);
        aClassOutlets = findViewById(R.id.a_class_outlet);
        salesPerformance = findViewById(R.id.sales_performance);
        primarySecondarySchemes = findViewById(R.id.primary_secondary_scheme);
        stockShortage = findViewById(R.id.stock_shortage);
        retailerReplacement = findViewById(R.id.retailer_replacement);
        imageView = findViewById(R.id.image_attendence);
        geoAddressTextView=findViewById(R.id.geo_address_text_view);
        lat_tv=findViewById(R.id.retailer_latitude_tv);
        lng_tv=findViewById(R.id.retailer_longitude_tv);
        tvDsmName = findViewById(R.id.dsm_name_title);
        submit = (Button) findViewById(R.id.btn_submit_share);
        // A 14-digit yyyyMMddHHmmss stamp followed by the user id, so two users opening the screen
        // in the same second still differ, while one user gets a new id each time the screen
        // opens.
        uniqueId = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + userId;

        if(userRole.toLowerCase().equals("5") || userRole.toLowerCase().equals("11")){
            etDsmName.setVisibility(View.VISIBLE);
            tvDsmName.setVisibility(View.VISIBLE);
        }

        dm = new DataBaseManipulate(context);
        u = new Util(context);

        // For designations 5 and 11 the form uses the DSM wording and hides stock shortage,
        // retailer replacement and the second travelling field; other roles get the SO and ASM
        // wording and see all of them.
        if (userRole.toLowerCase().equals("5") || userRole.toLowerCase().equals("11")) {
            target_tv.setText(R.string.dsm_distributor_target);
            first_propduct_tv.setText(R.string.first_product_so);
            aClassOutlets.setText(R.string.a_class_so);
            salesPerformance.setText(R.string.today_performance);
            travelling_one_tv.setText(R.string.dsm_travelling_one);
            stockShortage.setVisibility(View.GONE);
            retailerReplacement.setVisibility(View.GONE);
            travelling_two_tv.setVisibility(View.GONE);
            etSo2.setVisibility(View.GONE);
        }
        else {
            target_tv.setText(R.string.segment_wise_target);
            first_propduct_tv.setText(R.string.first_product_asm);
            aClassOutlets.setText(R.string.a_class_asm);
            salesPerformance.setText(R.string.today_performance_asm);
            travelling_one_tv.setText(R.string.so_travelling_one);
            stockShortage.setVisibility(View.VISIBLE);
            retailerReplacement.setVisibility(View.VISIBLE);
            travelling_two_tv.setVisibility(View.VISIBLE);
            etSo2.setVisibility(View.VISIBLE);
        }
        // Checked on every submit to test whether the GPS provider is on.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The permission request runs before AirLocation is created. Its result handlers do
        // nothing, so only the system grant itself matters to the location calls.
        permissionCheck();

        // Fills the coordinates and the address. Only after a non-null fix is the map fragment
        // asked for its map, so onMapReady always sees a position that has been set.
        airLocation = new AirLocation(this, true, true, new AirLocation.Callbacks() {
            @Override
            public void onSuccess(Location currentLocation) {
                if (currentLocation != null) {
                    latitude = currentLocation.getLatitude();
                    longitude = currentLocation.getLongitude();
                    // Reverse-geocoded text for the coordinates; at submit it is replaced on
                    // screen by the showLocationString result.
                    address = Constants.getGeoLocationAddress(GeneralTradeMeeting.this, latitude, longitude);

                    // Html.fromHtml renders the label in bold, followed by the raw double value.
                    lat_tv.setText(Html.fromHtml("<strong>" + "Latitude:"  + "</strong> " + latitude));
                    lng_tv.setText(Html.fromHtml("<strong>" + "Longitude:"  + "</strong> " + longitude));
                    geoAddressTextView.setText(address);

                    supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment_mark);
                    supportMapFragment.getMapAsync(GeneralTradeMeeting.this);
                }
            }

            @Override
            public void onFailed(@NonNull AirLocation.LocationFailedEnum locationFailedEnum) {

            }
        });

        // Reads every field first, then checks GPS, then checks the required fields in a fixed
        // order and shows only the first problem found; after that it either saves or asks for a
        // photo.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTime = etStartTime.getText().toString().trim();
                duration = etDuration.getText().toString().trim();
                dsm_name = etDsmName.getText().toString().trim();
                so_name = etSo.getText().toString().trim();
                asm_name = etAsm.getText().toString().trim();
                rsm_name = etRsm.getText().toString().trim();
                sm_agm_name = etSmAgm.getText().toString().trim();
                sales_head_name = etSalesHead.getText().toString().trim();
                segment_wise = etSegmentWise.getText().toString().trim();
                focus_product1 = etFocusProduct1.getText().toString().trim();
                focus_product2 = etFocusProduct2.getText().toString().trim();
                focus_product3 = etFocusProduct3.getText().toString().trim();
                so_1=etSo1.getText().toString().trim();
                so_2=etSo2.getText().toString().trim();
                // Rebuilt on each click with the same pattern as uniqueId, so it differs from
                // unique_id whenever a second has passed since the screen opened.
                order_id = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + Constants.getPrefrence(context, "User_id");
                isAClassOutlets = aClassOutlets.isChecked();
                isSalesPerformance = salesPerformance.isChecked();
                isPrimarySecondarySchemes = primarySecondarySchemes.isChecked();
                isStockShortage = stockShortage.isChecked();
                isRetailerReplacement = retailerReplacement.isChecked();


                // GPS must be on before any field check runs; the dialog lets the user open
                // settings or leave the screen.
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    buildAlertMessageNoGps();
                } else {
                    // Required fields, in this order: start time, duration, DSM name (designations
                    // 5 and 11 only), SO name, segment target, focus products 1 and 2, and the
                    // first travelling SO. ASM, RSM, SM/AGM, sales head, focus product 3 and the
                    // second travelling SO may be empty.
                    if (startTime.equals("")) {
                        Toast.makeText(context, "Select Start Time", Toast.LENGTH_SHORT).show();
                    }
                    else if (duration.equals("")) {
                        Toast.makeText(context, "Enter Duration", Toast.LENGTH_SHORT).show();
                    }
                    else if (dsm_name.equals("")&&(userRole.equals("5")||userRole.equals("11"))) {
                        Toast.makeText(context, "Enter DSM Name", Toast.LENGTH_SHORT).show();
                    }
                    else if (so_name.equals("")) {
                        Toast.makeText(context, "Enter So Name", Toast.LENGTH_SHORT).show();
                    }
                    else if (segment_wise.equals("")) {
                        Toast.makeText(context, "Enter Segment Wise Target", Toast.LENGTH_SHORT).show();
                    }
                    else if (focus_product1.equals("")) {
                        Toast.makeText(context, "Enter Focus Product 1", Toast.LENGTH_SHORT).show();
                    }
                    else if (focus_product2.equals("")) {
                        Toast.makeText(context, "Enter Focus Product 2", Toast.LENGTH_SHORT).show();
                    }
                    else if (so_1.equals("")) {
                        Toast.makeText(context, "Enter SO One Travelling", Toast.LENGTH_SHORT).show();
                    }
                    else if (!isAClassOutlets && !isSalesPerformance && !isPrimarySecondarySchemes && !isStockShortage && !isRetailerReplacement) {
                        Constants.customToast(context, "Please Select At Least One Check Box", 1);
                    }
                    else {
                        // Recomputed at submit from the current coordinates and shown on screen;
                        // this value, not the AirLocation address, is what goes into geo_address.
                        String geoAddress=Constants.showLocationString(latitude,longitude,context);
                        geoAddressTextView.setText(geoAddress);
                        // The first valid submit without a photo takes the else branch and opens
                        // RetailerImageActivity. The user must tap submit again after the photo
                        // comes back before the row is saved.
                        if(isImageGet){
                            mccMnc = Constants.getMcc_Mnc_Lac_CellId(context);
                            // imageFile is the photo from Camera_On or from the image screen.
                            if(imageFile != null){
                                image = imageFile.toString();
                            }else {
                                image = "";
                            }

                            try {
                                ContentValues values = new ContentValues();
                                values.put("start_time", startTime);
                                values.put("duration", duration);
                                // The DSM name is stored only for designations 5 and 11; other
                                // roles get an empty string.
                                values.put("dsm_name", (userRole.toLowerCase().equals("5") || userRole.toLowerCase().equals("11")) ? dsm_name : "");
                                values.put("so_name", so_name);
                                values.put("asm_name", asm_name);
                                values.put("rsm_name", rsm_name);
                                values.put("sm_agm_name", sm_agm_name);
                                values.put("sales_head", sales_head_name);
                                values.put("segment_wise_target", segment_wise);
                                values.put("first_product", focus_product1);
                                values.put("second_product", focus_product2);
                                values.put("third_product", focus_product3);
                                values.put("so_one_travelling", so_1);
                                values.put("so_two_travelling", so_2);
                                values.put("is_a_class_outlet", isAClassOutlets);
                                values.put("is_sales_performance", isSalesPerformance);
                                values.put("is_primary_secondary_scheme", isPrimarySecondarySchemes);
                                values.put("is_stock_shortage", isStockShortage);
                                values.put("is_retailer_replacement", isRetailerReplacement);
                                values.put("latitude", latitude);
                                values.put("longitude", longitude);
                                values.put("geo_address", geoAddress);
                                values.put("mcc_mnc", mccMnc);
                                // unique_id stays fixed for this opening of the screen, while
                                // order_id changes on every submit.
                                values.put("unique_id", uniqueId);
                                values.put("user_id", userId);
                                values.put("user_role", userRole);
                                values.put("cur_date", Validation.getDate());
                                values.put("cur_time", Validation.getTime());
                                values.put("image", image);
                                values.put("order_id", order_id);
                                values.put("activity_name", "General Trade Meeting");
                                // A positive row id means success. On zero or a negative value
                                // nothing is shown and the screen stays open, and any exception
                                // goes to the outer catch, which only prints a stack trace.
                                long insertValue = dm.InsertData("general_trade_meetings", values, "id");
                                if (insertValue > 0) {
                                    // Sync status is recorded only after an insert has succeeded.
                                    dm.insertStatusOfSyncData();
                                    Constants.customToast(context, "General Trade Meeting Submitted Successfully", 0);
                                    // This runs after the insert and the sync-status call. A
                                    // failure while writing the PDF leaves the row saved, is
                                    // reported here, and the screen still closes.
                                    try {
                                        createPdf();
                                    } catch (Exception pdfEx) {
                                        pdfEx.printStackTrace();
                                        Toast.makeText(context, "PDF could not be created", Toast.LENGTH_SHORT).show();
                                    }
                                    // finish runs whether or not the PDF succeeded; when it did
                                    // succeed, shareData has already started the chooser.
                                    finish();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }else{
                            try {
                                Intent intent = new Intent(GeneralTradeMeeting.this, RetailerImageActivity.class);
                                // Request code 100 is the same one Camera_On uses, so
                                // onActivityResult handles both results the same way.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivityForResult(intent, 100);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        }
                    }
                }
            }
        });

        // Opens a 24-hour picker preset to the current hour and minute.
        etStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(GeneralTradeMeeting.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedhour, int selectedMinute) {
                        // Each test overwrites the text, so the last matching one wins. For 9:05
                        // the first three tests all match and the result is "09:05:00". For 14:05
                        // only the first matches, giving "14:05:00". For 9:30 only the second
                        // matches, giving "09:30:00". For 14:30 only the last matches, giving
                        // "14:30:00".
                        if (selectedMinute <10 ) {
                            etStartTime.setText(selectedhour + ":0" + selectedMinute+":00");
                        }
                        if (selectedhour <10 ) {
                            etStartTime.setText("0"+selectedhour + ":" + selectedMinute+":00");
                        }
                        if (selectedMinute <10 && selectedhour<10 ) {
                            etStartTime.setText("0"+selectedhour + ":0" + selectedMinute+":00");
                        }
                        if (selectedMinute >9 && selectedhour> 9) {
                            etStartTime.setText(selectedhour + ":" + selectedMinute+":00");
                        }
                    }
                }, hour, minute, true);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }
        });
    }

    /**
     * The dialog cannot be cancelled. Yes opens location settings and leaves this screen open so
     * the user can come back and submit again; No closes the screen.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                        GeneralTradeMeeting.this.finish();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Runs after getMapAsync in the AirLocation success path. It places a marker at the stored
     * coordinates and zooms to level 15.
     */
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        LatLng sydney = new LatLng(latitude, longitude);
        mMap.addMarker(new MarkerOptions().position(sydney).title("You are Here !"));
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(sydney, 15));

    }


    /**
     * super.onBackPressed finishes this screen first; then module_id is set to "5" and
     * MarketReporting is started with a slide animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Constants.setPrefrence(context, "module_id", "5");
        Intent i = new Intent(context, MarketReporting.class);
        startActivity(i);
        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
    }

    /**
     * The toolbar up arrow behaves exactly like the back button.
     */
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Requests fine and coarse location together through Dexter. Both result checks are empty, so
     * the outcome only has an effect through the system grant.
     */
    public void permissionCheck() {
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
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
                        // Continuing the token shows the system dialog again without first showing
                        // an explanation.
                        token.continuePermissionRequest();
                    }
                })
                .onSameThread()
                .check();

    }

    /**
     * Creates an empty jpg under Pictures/MSELL/MARKET_REPORT and asks a camera app to write into
     * it. On Android 11 and above it skips the storage permission check; below that it first needs
     * storage access, and it returns without opening the camera when that access has not been
     * granted yet.
     */
    public void Camera_On() {

        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {

                    dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/MSELL/MARKET_REPORT");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    Calendar cal = Calendar.getInstance();
                    String timestamp = new SimpleDateFormat("yyyyMMddhhmmss").format(cal.getTime());
                    // createTempFile puts random characters between the timestamp prefix and
                    // ".jpg", so two captures in the same second still get different files.
                    imageFile = File.createTempFile(timestamp, ".jpg", dir);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // The authority is the package name plus ".provider". It has to match a
                        // FileProvider that covers this folder, or getUriForFile throws and the
                        // outer catch only prints the stack trace.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, getPackageName() + ".provider", imageFile));
                    } else {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
                    }
                    startActivityForResult(intent, 100);
                }

            } else {

                // When storage access is missing, this call only requests it; the camera opens on
                // a later call once access has been granted.
                if (!new MarshMallowPermission(this).checkPermissionForExternalStorage()) {
                    new MarshMallowPermission(this).requestPermissionForExternalStorage();
                } else if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {

                    dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/MSELL/MARKET_REPORT");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    Calendar cal = Calendar.getInstance();
                    String timestamp = new SimpleDateFormat("yyyyMMddhhmmss").format(cal.getTime());
                    imageFile = File.createTempFile(timestamp, ".jpg", dir);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, getPackageName() + ".provider", imageFile));
                    } else {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
                    }

                    startActivityForResult(intent, 100);

                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles request code 100 with RESULT_OK. It reads the "Retailer_Image" extra as a file path
     * and stores it as both image_path and imageFile; only if that file exists does it show the
     * bitmap and set isImageGet. A null intent or a missing extra throws, is caught, and leaves
     * isImageGet unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            try {
                image_path = data.getExtras().getString("Retailer_Image");
                Log.d("IMageCapture",image_path);
                File file = new File(image_path);
                // imageFile is set even when the file does not exist, but submit still waits on
                // isImageGet, which stays false in that case.
                imageFile = file;
                if (file.exists()) {
                    imageView.setVisibility(View.VISIBLE);
                    Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    imageView.setImageBitmap(myBitmap);
                    isImageGet = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Offers the PDF through a chooser. The authority "pritalor.msell.provider" must name a
     * FileProvider that covers the Downloads folder; otherwise getUriForFile throws and the catch
     * only logs it. A missing file shows a toast instead.
     */
    private void shareData(String path) {
        try {
            Toast.makeText(this, "Please wait..", Toast.LENGTH_SHORT).show();
            File file = new File(path);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            if (file.exists()) {
                shareIntent.setType("application/pdf");
                Uri uri = FileProvider.getUriForFile(GeneralTradeMeeting.this, "pritalor.msell.provider", file);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.putExtra(Intent.EXTRA_TEXT, file.getName());
                startActivity(Intent.createChooser(shareIntent, "Send File"));
            } else {
                Toast.makeText(this, "File not loaded.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Writes Downloads/Meetings/<current epoch millis>.pdf containing a title, the photo shrunk to
     * 150 by 150, and a two-column table of the saved text fields, then hands the file to
     * shareData. It depends on image_path and on the field values captured by the last submit.
     */
    private void createPdf() throws IOException, DocumentException {
        File sdCard = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS);
        File dir = new File(sdCard.getAbsolutePath() + "/" + "Meetings");
        if (!dir.exists()){
            // mkdir creates only the last folder, so this relies on the public Downloads folder
            // already existing.
            dir.mkdir();
        }
        Date date = new Date();
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(date);
        String pdfNames = String.valueOf(System.currentTimeMillis());
        File pathfile = new File(dir+"/"+pdfNames+".pdf");
        // The finally block closes this stream even when iText fails part way; the exception then
        // reaches the PDF catch in the submit handler.
        OutputStream output = new FileOutputStream(pathfile);
        try {
        Document document = new Document();
        PdfWriter.getInstance(document, output);
        document.open();

        Paragraph reportTitle = new Paragraph("Sales Action Plan Meeting Report", boldFont);
        reportTitle.setAlignment(Element.ALIGN_CENTER);
        document.add(reportTitle);

//IMAGE
        ImageSenderClass imageSender = new ImageSenderClass();
        // ShrinkBitmap receives the path set by onActivityResult. Re-encoding as JPEG at quality
        // 100 produces the byte array that Image.getInstance reads.
        Bitmap bmImg = imageSender.ShrinkBitmap(image_path, 150, 150);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bmImg.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        Image image = Image.getInstance(stream.toByteArray());

        //END
        image.setAlignment(Element.ALIGN_CENTER);
        document.add(image);

        Paragraph status = new Paragraph("Details");
        status.setAlignment(Paragraph.ALIGN_CENTER);
        // The blank paragraphs leave one line of space above and below the Details heading.
        document.add(new Paragraph(" "));
        document.add(status);
        document.add(new Paragraph(" "));


        // With two columns, cells fill left to right in label and value pairs, so every label
        // needs exactly one value after it or all later rows shift.
        PdfPTable table = new PdfPTable(2);

        table.addCell("Start Time");
        table.addCell(startTime);
        table.addCell("Duration");
        table.addCell(duration);

        // The DSM row appears only for designations 5 and 11, matching what the insert stored.
        if (userRole.toLowerCase().equals("5") || userRole.toLowerCase().equals("11")) {
            table.addCell("DSMs Name");
            table.addCell(dsm_name);
        }
        table.addCell("SO NAME");
        table.addCell(so_name);
        table.addCell("ASM Name");
        table.addCell(asm_name);
        table.addCell("RSM Name");
        table.addCell(rsm_name);
        table.addCell("SM/AGM Name");
        table.addCell(sm_agm_name);
        table.addCell("Sales Head Name");
        table.addCell(sales_head_name);
        table.addCell("Segment Wise Target");
        table.addCell(segment_wise);
        table.addCell("Focus Product #1");
        table.addCell(focus_product1);
        table.addCell("Focus Product #2");
        table.addCell(focus_product2);
        table.addCell("Focus Product #3");
        table.addCell(focus_product3);


        document.add(table);
        document.close();
        } finally {
            output.close();
        }
        // Called only after the stream is closed, so the file being shared is complete.
        shareData(pathfile.toString());
    }

    /**
     * Asks for updates every 10 seconds, accepts them as often as every 5 seconds, at high
     * accuracy. This must run before startLocationUpdates, which passes locationRequest.
     */
    public void createLocationRequest() {
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Returns early when neither location permission is granted. Otherwise it asks
     * fusedLocationClient for the last known location, and the listener only checks whether the
     * task succeeded without reading the location; the client must be set beforehand.
     */
    @SuppressLint("MissingPermission")
    public void getLastLocation() {

        // Check for Permissions (these are necessary).
        if (ActivityCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        fusedLocationClient.getLastLocation()
                .addOnCompleteListener(new OnCompleteListener<Location>() {
                    @Override
                    public void onComplete(Task<Location> task) {
                        task.isSuccessful();
                    }
                });

    }

    /**
     * Checks the location settings, then starts location updates.
     */
    public void checkForNewLocation() {

        // Sends an empty settings request. The listener starts updates when the check completes,
        // whether it succeeded or failed.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        LocationServices.getSettingsClient(context).checkLocationSettings(builder.build())
                .addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
                    @Override
                    public void onComplete(Task<LocationSettingsResponse> task) {
                        startLocationUpdates();
                    }
                });

    }

    /**
     * Get location updates.
     */
    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        // Check for Permissions (these are necessary).
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Updates arrive on the main thread through locationCallback. locationRequest from
        // createLocationRequest and locationCallback must both be set before this call.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    /**
     * Stops fused updates before teardown so the callback does not outlive the activity.
     */
    @Override
    protected void onDestroy() {
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }
}
