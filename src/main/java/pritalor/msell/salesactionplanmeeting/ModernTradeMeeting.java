/*
 * Records a modern trade meeting. The form collects a start time, a duration, team member names, a
 * target and travel fields, plus three topic check boxes. The entry is tagged with the device
 * location and a captured photo, stored as a row in the local modern_trade_meetings table, and
 * then turned into a shared PDF summary. onCreate wires the views, adjusts labels and visibility
 * for the user's role, starts a location lookup that fills the coordinates and the map, and sets
 * the submit and time-picker handlers. Submitting takes two passes: the first validated tap opens
 * the photo screen with request code 100, onActivityResult records the returned path and sets
 * isImageGet, and a second tap writes the row, calls createPdf and finishes. Back and up both
 * return to the market reporting screen.
 */
package pritalor.msell.salesactionplanmeeting;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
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

public class ModernTradeMeeting extends AppCompatActivity implements OnMapReadyCallback {
    private LocationManager locationManager;
    private EditText etStartTime, etDuration, etIsr, etSo, etAsm, etRsm, etSalesHead, etSoTarget, etSo1, etSo2;
    private Util u;
    /**
     * Filled from the form on each submit tap. createPdf later reads these same fields, so the PDF
     * shows the values of the tap that stored the row.
     */
    private String startTime, asm_name, duration, isr_name, so_name, rsm_name, sales_head_name, soTarget, mccMnc, so_1, so_2, image, userId, uniqueId, userRole;
    private TextView introduction_tv, isr_name_tv, target_tv, travelling_one_tv, travelling_two_tv, geoAddressTextView, lat_tv, lng_tv;
    private Button submit;
    private ImageView imageView;
    /**
     * Created in onCreate, but submit builds its own local ContentValues with the same name, so
     * this field is not the set that gets inserted.
     */
    private ContentValues cv;
    private File imageFile;
    private CheckBox salesPerformance, primarySecondarySchemes, stockShortage;
    /**
     * Copied from the check boxes on each submit; at least one must be true to pass validation.
     */
    private boolean isSalesPerformance, isPrimarySecondarySchemes, isStockShortage;
    private Context context;
    private SupportMapFragment supportMapFragment;
    /**
     * Stay 0.0 until the first AirLocation fix arrives. Submit, the stored row and onMapReady all
     * read whatever values are held at that moment.
     */
    private double latitude = 0.0, longitude = 0.0;
    private AirLocation airLocation;
    private DataBaseManipulate dm;
    /**
     * Set to true only by onActivityResult, and only when the returned image file exists. It
     * decides whether submit opens the photo screen or saves the row.
     */
    private boolean isImageGet = false;
    /**
     * Path returned by the photo screen; createPdf shrinks this file into the report image.
     */
    private String image_path = "";

    private String address;

    /**
     * Bold 18-point Times font used for the PDF title.
     */
    private Font boldFont = new Font(Font.FontFamily.TIMES_ROMAN, 18, Font.BOLD);
    private Font normalFont = new Font(Font.FontFamily.TIMES_ROMAN, 10, Font.NORMAL);

    /**
     * Builds the screen. context, userId and userRole are read before the role checks and before
     * uniqueId, and dm and u are created before any handler can use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modern_trade_meeting);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Modern Trade Meeting");
        setSupportActionBar(toolbar);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        context = this;

        etStartTime = findViewById(R.id.et_start_time);
        userId = Constants.getPrefrence(ModernTradeMeeting.this, "User_id");
        userRole = Constants.getPrefrence(ModernTradeMeeting.this, "designation");
        introduction_tv = findViewById(R.id.introduction_tv);
        isr_name_tv = findViewById(R.id.isr_name_tv);
        target_tv = findViewById(R.id.meeting_target_wise_tv);
        travelling_one_tv = findViewById(R.id.travelling_one_tv);
        travelling_two_tv = findViewById(R.id.travelling_two_tv);
        etDuration = findViewById(R.id.duration);
        etIsr = findViewById(R.id.isr_name_id);
        etSo = findViewById(R.id.so_name);
        etAsm = findViewById(R.id.asm_name);
        etRsm = findViewById(R.id.rsm_name);
        etSalesHead = findViewById(R.id.sales_head_name);
        etSoTarget = findViewById(R.id.so_target);
        etSo1 = findViewById(R.id.so_one_travelling);
        etSo2 = findViewById(R.id.so_two_travelling);
        salesPerformance = findViewById(R.id.sales_performance);
        primarySecondarySchemes = findViewById(R.id.primary_secondary_scheme);
        stockShortage = findViewById(R.id.stock_shortage);
        imageView = findViewById(R.id.image_attendence);
        geoAddressTextView = findViewById(R.id.geo_address_text_view);
        lat_tv = findViewById(R.id.retailer_latitude_tv);
        lng_tv = findViewById(R.id.retailer_longitude_tv);
        submit = findViewById(R.id.btn_submit_share);
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String format = sdf.format(new Date());
        // A 14-digit, 24-hour timestamp followed by the user id; for example, a user id of 42
        // gives 16 characters. It is fixed when the screen is created, not at submit time.
        uniqueId = format + userId;
        dm = new DataBaseManipulate(context);
        cv = new ContentValues();
        u = new Util(context);

        // Roles other than "5" and "11" get the ASM texts, the stock-shortage box and no ISR
        // field. Roles "5" and "11" get the SO texts, no stock-shortage box and a visible ISR
        // field. Both branches hide the second travelling field. The same two role codes gate the
        // ISR check in submit and the ISR row in the PDF, so a change here must be mirrored there.
        if (!userRole.toLowerCase().equals("5") && !userRole.toLowerCase().equals("11")) {
            introduction_tv.setText(R.string.asm_introduction);
            target_tv.setText(R.string.asm_target);
            stockShortage.setVisibility(View.VISIBLE);
            salesPerformance.setText(R.string.asm_sales_performance);
            travelling_one_tv.setText(R.string.mt_travelling_one);
            travelling_two_tv.setVisibility(View.GONE);
            etSo2.setVisibility(View.GONE);
            isr_name_tv.setVisibility(View.GONE);
            etIsr.setVisibility(View.GONE);
        } else {
            introduction_tv.setText(R.string.so_introduction);
            target_tv.setText(R.string.so_target);
            stockShortage.setVisibility(View.GONE);
            salesPerformance.setText(R.string.so_sales_performance);
            travelling_one_tv.setText(R.string.mt_isr_one_travelling);
            travelling_two_tv.setVisibility(View.GONE);
            etSo2.setVisibility(View.GONE);
            isr_name_tv.setVisibility(View.VISIBLE);
            etIsr.setVisibility(View.VISIBLE);
        }

        locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        // Asks for fine and coarse location before AirLocation starts looking up a position.
        permissionCheck();
        // On success the coordinates, a geocoded address and the labels are set, and only then is
        // the map fragment asked for its map, so onMapReady sees the new coordinates. A null
        // location or a failure leaves latitude and longitude at 0.0.
        airLocation = new AirLocation(this, true, true, new AirLocation.Callbacks() {
            @Override
            public void onSuccess(Location location) {
                if (location != null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    address = Constants.getGeoLocationAddress(ModernTradeMeeting.this,latitude,longitude);
                    lat_tv.setText(Html.fromHtml("<strong>Latitude:</strong> " + String.valueOf(latitude)));
                    lng_tv.setText(Html.fromHtml("<strong>Longitude:</strong> " + String.valueOf(longitude)));
                    geoAddressTextView.setText(address);
                    supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment_mark);
                    supportMapFragment.getMapAsync(ModernTradeMeeting.this);
                }
            }

            @Override
            public void onFailed(AirLocation.LocationFailedEnum locationFailedEnum) {
            }
        });

        // Every field is read again on each tap, so edits made between the photo pass and the save
        // pass are the ones stored.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startTime = etStartTime.getText().toString().trim();
                duration = etDuration.getText().toString().trim();
                isr_name = etIsr.getText().toString().trim();
                so_name = etSo.getText().toString().trim();
                asm_name = etAsm.getText().toString().trim();
                rsm_name = etRsm.getText().toString().trim();
                sales_head_name = etSalesHead.getText().toString().trim();
                soTarget = etSoTarget.getText().toString().trim();
                so_1 = etSo1.getText().toString().trim();
                so_2 = etSo2.getText().toString().trim();
                isSalesPerformance = salesPerformance.isChecked();
                isPrimarySecondarySchemes = primarySecondarySchemes.isChecked();
                isStockShortage = stockShortage.isChecked();

                // GPS must be on before any validation runs. If it is off, the dialog either opens
                // the settings or closes the screen.
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    buildAlertMessageNoGps();
                } else {
                    // Checks run in order, and only the first failing one shows a message. The ISR
                    // name is required only for roles "5" and "11"; the ASM, RSM, sales head and
                    // second travelling names are never required. For an empty travel field, the
                    // wording of the message follows the role.
                    if (startTime.equals("")) {
                        Toast.makeText(context, "Select Start Time", Toast.LENGTH_SHORT).show();
                    } else if (duration.equals("")) {
                        Toast.makeText(context, "Enter Duration", Toast.LENGTH_SHORT).show();
                    } else if (isr_name.equals("") && ((userRole.toLowerCase().equals("5") || (userRole.toLowerCase().equals("11"))))) {
                        Toast.makeText(context, "Enter ISR Name", Toast.LENGTH_SHORT).show();
                    }  else if (so_name.equals("")) {
                        Toast.makeText(context, "Enter So Name", Toast.LENGTH_SHORT).show();
                    } else if (soTarget.equals("")) {
                        Toast.makeText(context, "Enter SO Target Field", Toast.LENGTH_SHORT).show();
                    } else if (so_1.equals("")) {
                        if (!userRole.toLowerCase().equals("5") && !userRole.toLowerCase().equals("11"))
                            Toast.makeText(context, "Enter SO One Travelling", Toast.LENGTH_SHORT).show();
                        else
                            Toast.makeText(context, "Enter ISR SO Field", Toast.LENGTH_SHORT).show();
                    } else if (!isSalesPerformance && !isPrimarySecondarySchemes && !isStockShortage) {
                        Constants.customToast(context, "Please Select At Least One Check Box", 1);
                    } else {
                        // This string replaces the address label on each validated tap. It is what
                        // gets stored as geo_address, not the geocoded address from onSuccess.
                        String geoLocation = Constants.showLocationString(latitude, longitude, context);
                        geoAddressTextView.setText(geoLocation);
                        // First validated tap: there is no photo yet, so the photo screen opens
                        // with request code 100 and nothing is stored. The user taps submit again
                        // after onActivityResult sets isImageGet.
                        if (!isImageGet) {
                            try {
                                Intent intent = new Intent(ModernTradeMeeting.this, RetailerImageActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivityForResult(intent, 100);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Second pass: the cell identifiers and the image path are read just
                            // before the row is built. image falls back to an empty string if no
                            // file was set.
                            mccMnc = Constants.getMcc_Mnc_Lac_CellId(context);
                            if (imageFile != null) {
                                image = imageFile.toString();
                            } else
                                image = "";

                            try {
                                // Keys are the column names of modern_trade_meetings, so a renamed
                                // column must change here too. The three flags go in as booleans
                                // and the coordinates as doubles. cur_date and cur_time come from
                                // Validation at save time.
                                ContentValues cv = new ContentValues();
                                cv.put("start_time", startTime);
                                cv.put("duration", duration);
                                cv.put("isr_name", isr_name);
                                cv.put("so_name", so_name);
                                cv.put("asm_name", asm_name);
                                cv.put("rsm_name", rsm_name);
                                cv.put("sales_head", sales_head_name);
                                cv.put("so_target", soTarget);
                                cv.put("so_one_travelling", so_1);
                                cv.put("so_two_travelling", so_2);
                                cv.put("is_sales_performance", isSalesPerformance);
                                cv.put("is_primary_secondary_scheme", isPrimarySecondarySchemes);
                                cv.put("is_stock_shortage", isStockShortage);
                                cv.put("latitude", latitude);
                                cv.put("longitude", longitude);
                                cv.put("geo_address", geoLocation);
                                cv.put("mcc_mnc", mccMnc);
                                cv.put("unique_id", uniqueId);
                                cv.put("user_id", userId);
                                cv.put("user_role", userRole);
                                cv.put("cur_date", Validation.getDate());
                                cv.put("cur_time", Validation.getTime());
                                cv.put("image", image);
                                cv.put("activity_name", "Modern Trade Meeting");
                                // InsertData returns the new row id. A value of zero or less skips
                                // the steps below and leaves the screen open, so the user can tap
                                // submit again.
                                long syncedId = dm.InsertData("modern_trade_meetings", cv, "id");
                                // The status, toast, PDF and finish steps run only after a
                                // positive row id. If createPdf throws, the error is printed and
                                // finish still runs, so the stored row is not submitted again.
                                if (syncedId > 0) {
                                    dm.insertStatusOfSyncData();
                                    Constants.customToast(context, "Modern Trade Meeting Submitted Successfully", 0);
                                    try {
                                        createPdf();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    finish();
                                }
                            } catch (Exception e) {
                                // An exception while building or inserting the row is printed, and
                                // the screen stays open.
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });

        // Opens a 24-hour picker that starts at the current time and writes the choice as
        // HH:mm:00.
        etStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                int Hour = calendar.get(Calendar.HOUR_OF_DAY);
                int Minute = calendar.get(Calendar.MINUTE);

                TimePickerDialog mTimePicker = new TimePickerDialog(ModernTradeMeeting.this, new TimePickerDialog.OnTimeSetListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        // The checks overlap, and the last one that matches sets the text. Hour 9,
                        // minute 5 passes the first three and ends as "09:05:00". Hour 14, minute
                        // 5 passes only the first, giving "14:05:00". Hour 9, minute 30 passes
                        // only the second, giving "09:30:00".
                        if (selectedMinute < 10) {
                            etStartTime.setText(selectedHour + ":0" + selectedMinute + ":00");
                        }
                        if (selectedHour < 10) {
                            etStartTime.setText("0" + selectedHour + ":" + selectedMinute + ":00");
                        }
                        if (selectedMinute < 10 && selectedHour < 10) {
                            etStartTime.setText("0" + selectedHour + ":0" + selectedMinute + ":00");
                        }
                        if (selectedMinute > 9 && selectedHour > 9) {
                            etStartTime.setText(selectedHour + ":" + selectedMinute + ":00");
                        }
                    }
                }, Hour, Minute, true);//Yes 24 hour time
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }
        });
    }



    /**
     * The dialog cannot be dismissed by touching outside it. Yes opens the system location
     * settings and leaves this screen open, so the user comes back and taps submit again. No
     * cancels the dialog and closes the screen.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                        finish();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Called after getMapAsync in the location success callback. It places a marker at the current
     * coordinates and moves the camera there at zoom 15.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        LatLng latLng = new LatLng(latitude, longitude);
        mMap.addMarker(new MarkerOptions().position(latLng).title("You are Here !"));
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));
    }

    /**
     * super closes this screen. The module_id preference is then set to "5", and the market
     * reporting screen is started with a slide animation. The up arrow takes the same path through
     * onSupportNavigateUp.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Constants.setPrefrence(context, "module_id", "5");
        Intent intent = new Intent(context, MarketReporting.class);
        startActivity(intent);
        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Requests both location permissions through Dexter, with callbacks on the calling thread.
     * When a rationale is due, the request simply continues, so the system dialog appears again
     * with no extra explanation. The report methods are called, but their results do not change
     * what this screen does next.
     */
    public void permissionCheck() {
        Dexter.withActivity(ModernTradeMeeting.this).withPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                report.areAllPermissionsGranted();
                report.isAnyPermissionPermanentlyDenied();
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                token.continuePermissionRequest();
            }
        }).onSameThread().check();
    }


    /**
     * Holds the map handed to onMapReady; dir is the folder for camera images.
     */
    private GoogleMap mMap;
    private File dir;

    /**
     * Creates an empty JPEG file in Pictures/MSELL/MARKET_REPORT and starts the system camera with
     * that file as its output, using request code 100, the same code onActivityResult handles. On
     * Android R and later it skips the storage permission check. Below R it first asks for
     * external storage permission and returns without opening the camera if that is not yet
     * granted. Nothing happens if the device reports no camera.
     */
    public void Camera_On() {
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {

                if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                    dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/MSELL/MARKET_REPORT");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    Calendar calender = Calendar.getInstance();
                    // The prefix uses a 12-hour hour field. createTempFile appends generated
                    // characters to the name, so two captures in the same second still get
                    // different files.
                    imageFile = File.createTempFile(new SimpleDateFormat("yyyyMMddhhmmss").format(calender.getTime()), ".jpg", dir);

                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // A FileProvider URI with the authority package name plus ".provider" is
                        // passed here; the Uri.fromFile branch applies only below Lollipop.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                                context, context.getPackageName() + ".provider", imageFile));
                    } else
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));

                    startActivityForResult(intent, 100);
                }
            } else {
                if (!new MarshMallowPermission(this).checkPermissionForExternalStorage()) {
                    new MarshMallowPermission(this).requestPermissionForExternalStorage();
                } else if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                    dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/MSELL/MARKET_REPORT");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    Calendar calender = Calendar.getInstance();
                    imageFile = File.createTempFile(new SimpleDateFormat("yyyyMMddhhmmss").format(calender.getTime()), ".jpg", dir);

                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                                context, context.getPackageName() + ".provider", imageFile));
                    } else
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));

                    startActivityForResult(intent, 100);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles request code 100 with RESULT_OK and reads the path stored under "Retailer_Image".
     * imageFile is set even if the file is missing, but isImageGet and the preview change only
     * when the file exists. Null data, a missing extra or a null path throws inside the try and is
     * printed, which leaves isImageGet unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            try {
                Bundle extras = data.getExtras();
                image_path = extras.getString("Retailer_Image");
                Log.d("IMageCapture", image_path);
                File file = new File(image_path);
                imageFile = file;
                if (file.exists()) {
                    imageView.setVisibility(View.VISIBLE);
                    // Loads the full image from disk for the preview.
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
     * Shares a PDF through the system chooser, using a FileProvider URI under the authority
     * "pritalor.msell.provider" and the file name as the text. If the path does not exist, only a
     * toast is shown. Any exception is printed.
     */
    private void shareData(String path) {
        try {
            Toast.makeText(this, "Please wait..", Toast.LENGTH_SHORT).show();
            Intent share = new Intent(Intent.ACTION_SEND);
            File file = new File(path);
            if (file.exists()) {
                share.setType("application/pdf");
                Uri uri = FileProvider.getUriForFile(this, "pritalor.msell.provider", file);
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.putExtra(Intent.EXTRA_TEXT, file.getName());
                startActivity(Intent.createChooser(share, "Send File"));
            } else {
                Toast.makeText(this, "File not loaded.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the report to Downloads/Meetings under a yyyyMMdd_HHmmss name, which is 15 characters
     * plus ".pdf", then shares it. mkdir creates only the last folder, so it relies on the
     * Downloads folder already existing.
     */
    private void createPdf() throws IOException, DocumentException {
        File dir = new File((Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS)) + "/Meetings");
        if (!dir.exists()) {
            dir.mkdir();
        }

        Date date = new Date();
        @SuppressLint("SimpleDateFormat")
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(date);
        File pdfFile = new File(dir + "/" + timeStamp + ".pdf");
        // The stream is closed in finally even if building the document throws. The exception then
        // goes up to the submit handler, which prints it, and shareData is not reached.
        FileOutputStream output = new FileOutputStream(pdfFile);
        try {
        Document document = new Document();
        PdfWriter.getInstance(document, output);
        document.open();

        Paragraph preface = new Paragraph("Sales Action Plan Meeting Report", boldFont);
        preface.setAlignment(Element.ALIGN_CENTER);
        document.add(preface);

        // The photo at image_path is shrunk with 150 by 150 as the bounds and recompressed as JPEG
        // at quality 100, so iText can read it from bytes.
        Bitmap bitmap = new ImageSenderClass().ShrinkBitmap(image_path, 150, 150);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        Image img = Image.getInstance(stream.toByteArray());
        img.setAlignment(Element.ALIGN_CENTER);
        document.add(img);

        Paragraph preface1 = new Paragraph("Details");
        preface1.setAlignment(Element.ALIGN_CENTER);

        // The empty paragraphs add spacing above and below the "Details" heading.
        document.add(new Paragraph(""));
        document.add(preface1);
        document.add(new Paragraph(""));

        // Two-column table in which each label cell is followed by its value, so cells must be
        // added in pairs to keep the rows aligned. The ISR row appears only for roles "5" and
        // "11", matching the ISR field shown in onCreate. Target, travel and check box values are
        // stored in the row but not written here.
        PdfPTable table = new PdfPTable(2);

        table.addCell("START TIME");
        table.addCell(startTime);

        table.addCell("DURATION");
        table.addCell(duration);

        if (userRole.toLowerCase().equals("5") || userRole.toLowerCase().equals("11")) {
            table.addCell("ISRs NAME");
            table.addCell(isr_name);
        }

        table.addCell("SO NAME");
        table.addCell(so_name);

        table.addCell("ASM Name");
        table.addCell(asm_name);

        table.addCell("RSM Name");
        table.addCell(rsm_name);

        table.addCell("Sales Head Name");
        table.addCell(sales_head_name);

        // document.close finishes the PDF before the stream is closed in finally.
        document.add(table);
        document.close();
        } finally {
            output.close();
        }

        shareData(pdfFile.toString());

    }

    /**
     * Set by createLocationRequest to update every 10000 ms, no faster than every 5000 ms, at high
     * accuracy. createLocationRequest must run before startLocationUpdates, which passes this
     * object to the client.
     */
    LocationRequest locationRequest;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;

    public void createLocationRequest() {
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(1000 * 10);
        locationRequest.setFastestInterval(1000 * 5);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Returns early unless fine or coarse location is granted, then asks the fused client for its
     * last known location. The completion handler only checks for success, and the location is not
     * kept.
     */
    @SuppressLint("MissingPermission")
    public void getLastLocation() {
        // Get last known location
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fusedLocationClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
            @Override
            public void onComplete(Task<Location> task) {
                task.isSuccessful();
            }
        });
    }

    /**
     * Checks the device location settings with an empty settings request, then starts updates once
     * the check completes, whether it succeeded or failed.
     */
    @SuppressLint("MissingPermission")
    public void checkForNewLocation() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        Task<LocationSettingsResponse> result = LocationServices.getSettingsClient(context).checkLocationSettings(builder.build());
        result.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(Task<LocationSettingsResponse> task) {
                startLocationUpdates();
            }
        });
    }


    /**
     * Uses the same permission guard as getLastLocation. Updates are delivered to locationCallback
     * on the main looper.
     */
    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    /**
     * Removes location updates only when both the client and the callback were set, so teardown
     * still works if updates never started.
     */
    @Override
    protected void onDestroy() {
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }
}
