/*
 * Activity that builds one call-wise visit report and stores it as a row in the local database. A
 * spinner picks one of four visit types and shows only that type's section. Four image buttons
 * each send the camera into a new file in external storage, and onActivityResult shows the photo
 * and keeps its path. Location and cell data are read once in initData, and battery and GPS state
 * on each onResume. submitData puts every field, those readings and the four photo paths into
 * ContentValues for CALL_WISE_REPORTING_TABLE. Camera_On and onActivityResult share button_id and
 * image1, so a result is filed under the slot tapped last.
 */
package pritalor.msell.suryacallwisereporting;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.MarshMallowPermission;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;

public class CallWiseReport extends AppCompatActivity {

    @BindView(R.id.RG_productivity)
    Spinner visited;
    Context context;
    ArrayList<String> visitedType;

    DataBaseManipulate dm;
    /**
     * Coordinates are kept as text. getLat_Long_Mcc_Mnc_Lac_Cellid fills them, and submitData
     * parses them back to double for the address lookup.
     */
    String latitude = "", longitude = "", check_mcc_mnc_lac_cellId = "";
    GPSTracker gps;
    private Uri fileUri;
    RadioGroup RGproductivity;
    RadioButton productive_rb, nonproductive_rb, activities;
    private LocationManager locationManager;
    /**
     * Written only by onCheckedChanged: the checked button's label and a code of "1" or "2".
     */
    String Str_productivity, productivityId;
    private Uri imageone_uri = null;
    private Uri imagetwo_uri = null;
    private Uri imagethree_uri = null;
    private Uri imagefour_uri = null;
    /**
     * Directory under the external storage root that Camera_On creates if absent; every capture
     * file is made inside it.
     */
    File mediaStorageDir;
    /**
     * Capture file made by the most recent Camera_On call and shared by all four slots.
     * onActivityResult reads it to build the preview Uri and the stored path, so it must be set
     * before a camera result with code 100 arrives.
     */
    File image1;
    /**
     * Filled in onResume, and only when a location permission is granted; until then both stay
     * empty text.
     */
    String battery_status = "", gps_status = "";
    /**
     * Slot number 1 to 4, set by the image button tapped last. onActivityResult switches on it to
     * choose which preview, Uri and path to update.
     */
    private int button_id;
    private boolean imageone = false;
    private boolean imagetwo = false;
    private boolean imagethree = false;
    private boolean imagefour = false;
    /**
     * Paths of captured photos, empty until a capture for that slot yields a bitmap. submitData
     * stores them under event_image1, event_image2, threeimage and fourimage.
     */
    private String event_image1 = "";
    private String event_image2 = "";
    private String other_image1 = "";
    private String other_image2 = "";
    String str_visited;
    LinearLayout site_vist_ll, distributor_ll, plumber_meet_ll, other_ll;
    CheckBox order_collection, ch_intend, ch_otherissue, ch_complaints, ch_suggation, ch_comp_activities;
    RadioButton rb_site_productive;
    ImageButton image_1, image_2, other_image_1, other_image_2;


    EditText distributor;
    EditText location;
    EditText order_value;
    EditText site_order_value_et;
    EditText site_expected_order_value_et;
    EditText followup_date_et;
    EditText order_collection_et;
    EditText intend_et;
    EditText other_issue_et;
    EditText suggation_et;
    EditText complaint_et;
    EditText compititor_activity_et;


    EditText place_et;
    EditText contact_person_et;
    EditText designation_et;
    EditText mobile_et;
    EditText project_name_et;


    EditText dist_name_et;
    EditText dealer_firm_name_et;
    EditText dealer__name_et;
    EditText dealer__mobile_et;
    EditText dealer_distributor_staff_et;
    EditText plumber_presence_et;
    EditText total_staff_et;
    EditText hoasted_by_et;
    EditText gift_type_et;
    EditText gift_no_et;

    EditText other_remark_et;


    Button submit_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.callwise_report);
        initData();
    }

    private void initData() {
        context = CallWiseReport.this;
        dm = new DataBaseManipulate(this);
        gps = new GPSTracker(context);
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView toolBarTitle = findViewById(R.id.custom_title);
        toolBarTitle.setText("CallWise Reporting");
        // The toolbar's own title is cleared so only the custom TextView shows the heading.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // setSupportActionBar must run first; before it, getSupportActionBar has no toolbar to
        // return.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        visited = findViewById(R.id.visited_spin);
        distributor = findViewById(R.id.distributor_et);
        location = findViewById(R.id.location_et);
        productive_rb = findViewById(R.id.rb_distributor);
        nonproductive_rb = findViewById(R.id.rb_non_productive);
        order_value = findViewById(R.id.order_value_et);
        activities = findViewById(R.id.rb_activities);
        order_collection = findViewById(R.id.ch_order_collection);
        site_order_value_et = findViewById(R.id.site_order_value_et);
        site_expected_order_value_et = findViewById(R.id.site_expected_order_value_et);
        followup_date_et = findViewById(R.id.followup_date_et);
        ch_intend = findViewById(R.id.ch_intend);
        ch_otherissue = findViewById(R.id.ch_other_issue);
        ch_complaints = findViewById(R.id.ch_complaints);
        ch_suggation = findViewById(R.id.ch_suggation);
        ch_comp_activities = findViewById(R.id.ch_comp_activities);
        rb_site_productive = findViewById(R.id.rb_site_productive);
        order_collection_et = findViewById(R.id.order_collection_et);
        intend_et = findViewById(R.id.intend_et);
        other_issue_et = findViewById(R.id.other_issue_et);
        suggation_et = findViewById(R.id.suggation_et);
        complaint_et = findViewById(R.id.complaint_et);

        compititor_activity_et = findViewById(R.id.compititor_activity_et);
        project_name_et = findViewById(R.id.project_name_et);
        place_et = findViewById(R.id.place_et);
        contact_person_et = findViewById(R.id.contact_person_et);
        designation_et = findViewById(R.id.designation_et);
        mobile_et = findViewById(R.id.mobile_et);

        distributor_ll = findViewById(R.id.distributor_ll);
        site_vist_ll = findViewById(R.id.site_visit_ll);
        plumber_meet_ll = findViewById(R.id.plumber_meet_ll);
        other_ll = findViewById(R.id.other_ll);


        dist_name_et = findViewById(R.id.dist_name_et);
        dealer_firm_name_et = findViewById(R.id.dealer_firm_name_et);
        dealer__name_et = findViewById(R.id.dealer__name_et);
        dealer__mobile_et = findViewById(R.id.dealer__mobile_et);
        dealer_distributor_staff_et = findViewById(R.id.dealer_distributor_staff_et);
        total_staff_et = findViewById(R.id.total_staff_et);
        plumber_presence_et = findViewById(R.id.plumber_presence_et);
        total_staff_et = findViewById(R.id.total_staff_et);
        hoasted_by_et = findViewById(R.id.hoasted_by_et);
        gift_type_et = findViewById(R.id.gift_type_et);
        gift_no_et = findViewById(R.id.gift_no_et);

        other_remark_et = findViewById(R.id.other_remark_et);

        image_1 = findViewById(R.id.image_1);
        image_2 = findViewById(R.id.image_2);
        other_image_1 = findViewById(R.id.image_3);
        other_image_2 = findViewById(R.id.image_4);

        submit_btn = findViewById(R.id.submit_btn);
        // The visibility listener matches these labels by text, so renaming one here needs the
        // same change there.
        visitedType = new ArrayList<>();
        visitedType.add("Distributor");
        visitedType.add("Site Visit");
        visitedType.add("Plumber Meet");
        visitedType.add("Others");

        // Read once per activity creation, so the report carries the position from when the screen
        // opened, not from submit time.
        getLat_Long_Mcc_Mnc_Lac_Cellid();

        ArrayAdapter<String> VisitedTypeAdapter = new ArrayAdapter<>(CallWiseReport.this, R.layout.spinner_item, visitedType);
        visited.setAdapter(VisitedTypeAdapter);

        visited.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                str_visited = visited.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Shows only the section that belongs to the selected visit type
        visited.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A spinner reports its initial selection once laid out, so position 0 shows the
                // Distributor section and hides the others when the screen appears.
                String visited_item = visitedType.get(position);
                // Matching ignores case. An item that fits no branch leaves every section's
                // visibility as it was.
                if (visited_item.equalsIgnoreCase("Distributor")) {
                    distributor_ll.setVisibility(View.VISIBLE);
                    site_vist_ll.setVisibility(View.GONE);
                    plumber_meet_ll.setVisibility(View.GONE);
                    other_ll.setVisibility(View.GONE);
                } else if (visited_item.equalsIgnoreCase("Site Visit")) {
                    site_vist_ll.setVisibility(View.VISIBLE);
                    distributor_ll.setVisibility(View.GONE);
                    plumber_meet_ll.setVisibility(View.GONE);
                    other_ll.setVisibility(View.GONE);
                } else if (visited_item.equalsIgnoreCase("Plumber Meet")) {
                    plumber_meet_ll.setVisibility(View.VISIBLE);
                    site_vist_ll.setVisibility(View.GONE);
                    distributor_ll.setVisibility(View.GONE);
                    other_ll.setVisibility(View.GONE);
                } else if (visited_item.equalsIgnoreCase("Others")) {
                    other_ll.setVisibility(View.VISIBLE);
                    plumber_meet_ll.setVisibility(View.GONE);
                    distributor_ll.setVisibility(View.GONE);
                    site_vist_ll.setVisibility(View.GONE);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        image_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The slot is set before the camera opens so the result is routed to image_1.
                button_id = 1;
                // Above Q (API 30 and up) no runtime check is made here. On Q and below the camera
                // permission is checked first, then storage. Each missing one is requested without
                // opening the camera, so the user taps again after granting; for example, camera
                // granted but storage not leads to a storage request only.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    Camera_On();
                    imageone = true;
                } else {
                    MarshMallowPermission marshMallowPermission = new MarshMallowPermission(CallWiseReport.this);
                    if (!marshMallowPermission.checkPermissionForCamera()) {
                        marshMallowPermission.requestPermissionForCamera();
                    } else if (!marshMallowPermission.checkPermissionForExternalStorage()) {
                        marshMallowPermission.requestPermissionForExternalStorage();
                    } else {
                        Camera_On();
                        imageone = true;
                    }
                }
            }
        });
        image_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slots 2 to 4 go straight to Camera_On, which on Q and below checks only the
                // storage permission.
                button_id = 2;
                Camera_On();
                imagetwo = true;

            }
        });
        other_image_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button_id = 3;
                Camera_On();
                imagethree = true;

            }
        });
        other_image_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button_id = 4;
                Camera_On();
                imagefour = true;

            }
        });
      submit_btn.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              submitData();
          }
      });
    }

    /**
     * Handles only request code 100, the code Camera_On starts the capture with. Each case
     * rebuilds a file Uri from image1's absolute path and loads it through
     * Constants.handleRotationBitmap. Only if a bitmap comes back does it set the preview and
     * store the Uri and path for that slot; an IOException is logged and leaves the slot as it
     * was. Example: after tapping other_image_1, button_id is 3, so the photo fills other_image_1,
     * imagethree_uri and other_image1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {

            Bitmap myBitmap = null;
            switch (button_id) {
                case 1:
                    fileUri = Uri.fromFile(new File(image1.getAbsolutePath()));
                    try {
                        myBitmap = Constants.handleRotationBitmap(CallWiseReport.this, fileUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (myBitmap != null) {
                        image_1.setImageBitmap(myBitmap);
                        imageone_uri = fileUri;
                        event_image1 = image1.toString();

                    }
                    break;
                case 2:
                    fileUri = Uri.fromFile(new File(image1.getAbsolutePath()));
                    try {
                        myBitmap = Constants.handleRotationBitmap(CallWiseReport.this, fileUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (myBitmap != null) {
                        image_2.setImageBitmap(myBitmap);
                        imagetwo_uri = fileUri;

                        event_image2 = image1.toString();
                    }
                    break;
                case 3:
                    fileUri = Uri.fromFile(new File(image1.getAbsolutePath()));
                    try {
                        myBitmap = Constants.handleRotationBitmap(CallWiseReport.this, fileUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (myBitmap != null) {
                        other_image_1.setImageBitmap(myBitmap);
                        imagethree_uri = fileUri;

                        other_image1 = image1.toString();
                    }
                    break;
                // Last case of the switch, so leaving out break changes nothing.
                case 4:
                    fileUri = Uri.fromFile(new File(image1.getAbsolutePath()));
                    try {
                        myBitmap = Constants.handleRotationBitmap(CallWiseReport.this, fileUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (myBitmap != null) {
                        other_image_2.setImageBitmap(myBitmap);
                        imagefour_uri = fileUri;
                        other_image2 = image1.toString();
                    }
            }

        }
    }

    /**
     * Creates a fresh JPEG file and hands it to the camera app as the output target, starting the
     * capture with request code 100. On API 30 and above it skips the storage permission check;
     * below that it requests the permission and returns when it is missing. Without any camera
     * feature nothing happens. An exception while creating the file or building the intent is
     * logged, and no capture starts.
     */
    public void Camera_On() {

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                mediaStorageDir = new File(Environment.getExternalStorageDirectory(), "BaseProductAllImage");
                if (!mediaStorageDir.exists()) {
                    mediaStorageDir.mkdirs();
                }
                try {
                    Calendar c = Calendar.getInstance();
                    // hh is a 12-hour field, so 3 AM and 3 PM both put 03 in the hour position.
                    // createTempFile adds random digits between the prefix and ".jpg", so equal
                    // prefixes still give distinct files.
                    SimpleDateFormat df = new SimpleDateFormat("yyyyMMddhhmmss");
                    String Date = df.format(c.getTime());
                    image1 = File.createTempFile(Date, ".jpg", mediaStorageDir);

                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Below Lollipop a raw file Uri is passed. From Lollipop on, a FileProvider
                    // content Uri with a write grant is used, and its authority, the package name
                    // plus ".provider", must match a provider declared for the app.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(image1));
                    } else {
                        takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        Uri photoURI = FileProvider.getUriForFile(this, getPackageName() + ".provider", image1);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    }
                    startActivityForResult(takePictureIntent, 100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Same capture steps as above, gated by the storage permission; when it is missing the
            // request is made and no file is created.
            if (!new MarshMallowPermission(CallWiseReport.this).checkPermissionForExternalStorage()) {
                new MarshMallowPermission(CallWiseReport.this).requestPermissionForExternalStorage();
            } else {
                if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                    mediaStorageDir = new File(Environment.getExternalStorageDirectory(), "BaseProductAllImage");
                    if (!mediaStorageDir.exists()) {
                        mediaStorageDir.mkdirs();
                    }
                    try {
                        Calendar c = Calendar.getInstance();
                        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddhhmmss");
                        String Date = df.format(c.getTime());
                        image1 = File.createTempFile(Date, ".jpg", mediaStorageDir);

                        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(image1));
                        } else {
                            takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            Uri photoURI = FileProvider.getUriForFile(this, getPackageName() + ".provider", image1);
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        }
                        startActivityForResult(takePictureIntent, 100);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

        }

    }


    /**
     * Cell identifiers come from Constants.getMcc_Mnc_Lac_CellId. Coordinates are read from gps
     * when any of its three flags is set; for example, network enabled with GPS off still reads
     * gps. Otherwise both become "0.0". An exception is logged and keeps whatever values the
     * fields held before.
     */
    private void getLat_Long_Mcc_Mnc_Lac_Cellid() {
        check_mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(context);

        try {
            // check if GPS enabled
            if (gps.canGetLocation || gps.isGPSEnabled || gps.isNetworkEnabled) {

                latitude = String.valueOf(gps.getLatitude());
                longitude = String.valueOf(gps.getLongitude());

            } else {
                // can't get location
                // GPS or Network is not enabled

                latitude = String.valueOf(0.0);
                longitude = String.valueOf(0.0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on every return to the screen. Shows the Variables date-time dialog when automatic time
     * is off. When neither fine nor coarse location is granted it starts permissionCheck;
     * otherwise it runs the GPS check and refreshes battery_status and gps_status.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!Variables.isTimeAutomatic(context)) {
            Variables.dialogAutomaticDateTime(context);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionCheck();
        } else {
            gpsEnabledCheck();
            // Prefixing an empty string turns the battery value into text whatever its numeric
            // type.
            battery_status = "" + Constants.getBatteryPercentage(context);
            boolean enabled = ((LocationManager) getSystemService(LOCATION_SERVICE))
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
            // gps_status is "1" when the GPS provider is off and "0" when it is on.
            if (!enabled) {
                gps_status = "1";
            } else {
                gps_status = "0";
            }
        }
    }

    /**
     * Only the GPS provider is tested, so network location being on does not stop the dialog.
     */
    private void gpsEnabledCheck() {
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }
    }

    //enabling gps message
    private void buildAlertMessageNoGps() {

        // The dialog can't be dismissed by back or an outside tap. Yes opens the system location
        // settings; No closes this activity, dropping any input typed so far.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")

                .setCancelable(false)

                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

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
     * Asks for both location permissions through Dexter in one request. continuePermissionRequest
     * in the rationale callback goes on to the system prompt without an explanation screen. The
     * report's results are not stored here; onResume re-checks the grants when the screen comes
     * back.
     */
    public void permissionCheck() {
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {

                        report.areAllPermissionsGranted();

                        report.isAnyPermissionPermanentlyDenied();

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }

                }).onSameThread()
                .check();
    }

    /**
     * For RG_productivity only, it records the label of the checked button and sets productivityId
     * to "1" for rb_productive or "2" for rb_non_productive. order_value is made visible in both
     * cases. Other groups are ignored.
     */
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group.getId() == R.id.RG_productivity) {
            Str_productivity = ((RadioButton) findViewById(group.getCheckedRadioButtonId())).getText()
                    .toString();
            if (checkedId == R.id.rb_productive) {
                productivityId = "1";
                order_value.setVisibility(View.VISIBLE);
            } else if (checkedId == R.id.rb_non_productive) {
                order_value.setVisibility(View.VISIBLE);
                productivityId = "2";

            }
        }
    }

//----------------------------------SUBMIT DATA---------------------------------------

    private void submitData() {


        // Reads every input from all four sections whatever section is visible, so hidden sections
        // add their current text, usually empty, to the row. Checkbox values are the checkbox
        // label when ticked and empty text otherwise.
        String strDist = distributor.getText().toString();
        String strLoc = location.getText().toString();
        String strOdvalue = order_value.getText().toString();
        String strProChecked = order_collection.isChecked() ? order_collection.getText().toString() : "";
        String strSiteOVValue = site_order_value_et.getText().toString();
        String strExpOVValue = site_expected_order_value_et.getText().toString();
        String strFollowup = followup_date_et.getText().toString();
        String strOrdCollEtText = order_collection_et.getText().toString();
        String strIntdText = intend_et.getText().toString();
        String strOtherissText = other_issue_et.getText().toString();
        String strComplaintText = complaint_et.getText().toString();
        String strSuggestText = suggation_et.getText().toString();
        String strCompetiChecked = ch_comp_activities.isChecked() ? ch_comp_activities.getText().toString() : "";

        String strPlace = place_et.getText().toString();
        String strContactPerson = contact_person_et.getText().toString();
        String strDesgn = designation_et.getText().toString();
        String strMob = mobile_et.getText().toString();


        String strDistName = dist_name_et.getText().toString();
        String strDealerFirm = dealer_firm_name_et.getText().toString();
        String strDealerName = dealer__name_et.getText().toString();
        String strDealerMob = dealer__mobile_et.getText().toString();
        String strDealerDistStaff = dealer_distributor_staff_et.getText().toString();
        String strPlumberPres = plumber_presence_et.getText().toString();
        String strTotalStaff = total_staff_et.getText().toString();
        String strHoatsedBy = hoasted_by_et.getText().toString();
        String strGiftType = gift_type_et.getText().toString();
        String strGiftNo = gift_no_et.getText().toString();

        String strOthers = other_remark_et.getText().toString();


        // Each image path falls back to empty text when null, so every photo column gets a value.
        if (event_image1 != null) {
            event_image1 = event_image1;
        } else {
            event_image1 = "";
        }
        if (event_image2 != null) {
            event_image2 = event_image2;
        } else {
            event_image2 = "";
        }
        if (other_image1 != null) {
            other_image1 = other_image1;
        } else {
            other_image1 = "";
        }
        if (other_image2 != null) {
            other_image2 = other_image2;
        } else {
            other_image2 = "";
        }
        ContentValues values = new ContentValues();


        // orderid joins Validation.orderId() with the stored "User_id" preference by string
        // concatenation.
        values.put("orderid", Validation.orderId() + Constants.getPrefrence(this, "User_id"));
        values.put("distributor", strDist);
        values.put("location", strLoc);
        values.put("order_value", strOdvalue);
        values.put("order_collection",strProChecked);
        values.put("site_order_value", strSiteOVValue);
        values.put("site_expected_order_value", strExpOVValue);
        values.put("followup_date",strFollowup);
        values.put("order_collections",strOrdCollEtText);
        values.put("intend",strIntdText);
        values.put("other_issue",strOtherissText);
        values.put("complaint",strComplaintText);
        values.put("suggation",strSuggestText);
        values.put("comp_activities", strCompetiChecked);

        values.put("place",strPlace);
        values.put("contact_person",strContactPerson);
        values.put("designation",strDesgn);
        values.put("mobile",strMob);

        values.put("dist_name", strDistName);
        values.put("dealer_firm_name",strDealerFirm);
        values.put("dealer_name",strDealerName);
        values.put("dealer__mobile",strDealerMob);
        values.put("dealer_distributor_staff",strDealerDistStaff);
        values.put("plumber_presence",strPlumberPres);
        values.put("total_staff",strTotalStaff);
        values.put("hoasted_by", strHoatsedBy);
        values.put("gift_type", strGiftType);
        values.put("gift_no",strGiftNo);

        values.put("other_remark",strOthers);


        values.put("lat", latitude);
        values.put("lng", longitude);
        // The address is looked up at submit time from coordinates read at creation. When location
        // was unavailable, "0.0" parses to 0.0 for both.
        values.put("geo_address", Constants.getGeoLocationAddress(this, Double.parseDouble(latitude), Double.parseDouble(longitude)));
        values.put("gps_status", gps_status);
        values.put("battery_status", battery_status);
        values.put("mcc_mnc", check_mcc_mnc_lac_cellId);
        // Date and time come from Validation at the moment of submit, not from when the screen
        // opened.
        values.put("curr_date", Validation.getDate());
        values.put("curr_time", Validation.getTime());
        values.put("event_image1", event_image1);
        values.put("event_image2", event_image2);

            // The third and fourth photos go to the columns threeimage and fourimage.
            values.put("threeimage", other_image1);
            values.put("fourimage", other_image2);

        // A result above zero counts as success; only then are insertStatusOfSyncData and the
        // success toast called. The fields are not cleared and the activity stays open after
        // either outcome.
        long validateAb_leave = dm.InsertData("CALL_WISE_REPORTING_TABLE", values, "id");
        if (validateAb_leave > 0) {
            dm.insertStatusOfSyncData();
            Constants.customToast(context, " Data Submitted.", 0);
        } else {
            Constants.customToast(context, " Data Not Submitted.", 1);
        }
    }


}
