/*
 * Records a field user's daily attendance or daily report. It gathers a working status, an
 * optional leave type, colleagues, city and zone, a front-camera photo and the device position.
 * The record is then either saved to the local database for a later sync or uploaded at once as a
 * multipart request. onCreate wires the views and spinners, starts location updates and fires
 * several server checks: the geofence centre, today's tour-plan status, C/off data and leave
 * counts. Their answers land in fields that the submit button reads later. A feature counts as
 * switched on when dm.getUrlName or dm.getUrlList returns that feature's own code name. The submit
 * click validates, captures a photo, and writeDataToFile picks the offline or an online path;
 * success opens the junior or senior dashboard according to the stored is_junior flag.
 */
package pritalor.msell.attendancepackage;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.speech.SpeechRecognizer;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.core.ImageCapture;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.cameraview.CameraView;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import pritalor.DeleteDataBaseData;
import pritalor.msell.GPSFile.FusedLocation;
import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.GPSFile.GPSTracker1;
import pritalor.msell.allSyncMethod.GetSyncData;
import pritalor.msell.connectivity.ConnectionCheck;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.modelpackage.InOutReson;
import pritalor.msell.modelpackage.LocationMod;
import pritalor.msell.newadapter.MultiSpinner;
import pritalor.msell.newcommon.Util;
import pritalor.msell.restapi.ApiInterface;
import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import androidx.core.app.ActivityCompat;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.gun0912.tedpermission.TedPermission;
import java.util.Locale;
import pritalor.msell.R;
import pritalor.msell.newcommon.Constants;
import android.content.ContentValues;
import android.os.Handler;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.Date;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.restapi.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.content.Intent;
import android.content.SharedPreferences;
import java.text.ParseException;
import pritalor.msell.NEWMTP.Mtp;
import pritalor.msell.NewMainActivity;
import pritalor.msell.modelpackage.CheckStatusVo;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;
import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import cc.cloudist.acplibrary.ACProgressFlower;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import android.app.DatePickerDialog;
import android.location.Address;
import android.location.Geocoder;
import android.speech.RecognizerIntent;
import android.widget.DatePicker;
import android.widget.SimpleCursorAdapter;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import pritalor.msell.connectivity.NetworkUtils;
import pritalor.msell.newcommon.FileUtils;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import pritalor.msell.receiver.AttanReceiver;
import androidx.annotation.NonNull;
import com.google.gson.JsonParser;
import com.gun0912.tedpermission.PermissionListener;
import android.app.Activity;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Toast;
import androidx.core.content.FileProvider;
import cc.cloudist.acplibrary.ACProgressConstant;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import pritalor.msell.newcommon.MarshMallowPermission;


/**
 * Registered as the map fragment's ready callback, and as a LocationManager listener whose updates
 * onPause removes; most location state is shared through the check_in_lat and check_in_long
 * fields.
 */
public class Attendance extends AppCompatActivity implements OnMapReadyCallback, LocationListener {
    private Context context;
    GetSyncData syncData;
    private PreviewView mcameraViewX;
    private Toolbar toolbar;
    private DataBaseManipulate dm;
    private ApiInterface mApiService;
    //Retrofit
    private ApiInterface apiInterface;
    private ConnectionCheck connectionCheck;
    private CoordinatorLayout coordinatorLayout;
    Bitmap thumbnail;

    private String TAG = getClass().getSimpleName();
    private LinearLayout leave_type_ll;
    private Spinner leaveTypeSpinner;
    private TextView lat_tv,lng_tv;
    LinearLayout areaOfWork_ll;
    TextView area_of_work_tv;
    private LinearLayout date_range_ll;

    private Button atten_submit;
    private Spinner area_of_work_spinner;
    private TextView date_range_tv;
    private EditText remark;
    private EditText from_date;
    private EditText to_date;
    Spinner city_spinner,zone_spinner;
    TextView city_tv,zone_tv;

    //for speak
    ImageView speak;
    private SpeechRecognizer speechRecognizer;

//working with...
    private MultiSpinner spinnerWorkingWith;
    private TextView tvWorkingWith;
    private List<String> workingWithId;
    private List<String> workingWithName;
    private List<String> working_list;

    private SimpleDateFormat sdf;

    private static final int VOICE_RECOGNITION_REQUEST_CODE = 1001;
    private static final Integer RecordAudioRequestCode = 1;


    /**
     * Target of the CameraX capture in flight; takeImage sets it before takePicture, and the saved
     * callback hands it on to writeDataToFile.
     */
    private File _capturedFile;
    Uri _capturedFileUri;
    File dir;
    /**
     * Request code of the speech-recognition activity; onActivityResult only acts on results that
     * carry this code.
     */
    private static final int REQUEST_CODE = 1234;
    private CameraView.Callback mCallback;
    String path = "";

    File image1;
    ImageCapture imageCapture;


    /**
     * Photo attached to the next submit. writeDataToFile sets it; the offline and online submit
     * methods turn its path into the image column or the image_source upload part. Null means no
     * photo, which submitAttendance rejects.
     */
    private File _capturedImageFile = null;
    private TextView current_date;
    private GoogleMap mMap;
    String area_of_work_id = "";
    private ImageView img_attendence;
    private TextView tv_locationText, current_time;
    private Spinner work_status;

    private Uri fileUri;
    /**
     * Shared by every location permission request here, and onRequestPermissionsResult reacts only
     * to this value; REQUEST_CODE_PERMISSIONS holds the same number.
     */
    static final int LOCATION_PERMISSION_CODE = 101;
    static final int BACKGROUND_LOCATION_PERMISSION_CODE = 102;

    /**
     * Cell-network identity string from Constants.getMcc_Mnc_Lac_CellId, saved and uploaded with
     * each record; the literal "false" is what that call gives when no SIM is found.
     */
    private String check_mcc_mnc_lac_cellId = "";
    private GoogleMap.OnCameraIdleListener locationCamera;
    public static final int REQUEST_CODE_PERMISSIONS = 101;
    //String
    private String location = "";
    private List<String> areaOfWorkList;
    private List<String> areaOfWorkListId;

    /**
     * Text form of the selected working-status row's _id, taken from
     * work_status.getSelectedItemId(); sent as the work_status column or form part.
     */
    private String status_str = "";
    /**
     * Colleague ids from the working-with dialog, each followed by a comma (two picks give
     * "12,15,"); the offline submit paths store "0," when nothing was picked.
     */
    private String working_With_str = "";
    private String timeStamp = "";
    private File mediaFile = null;

    String uniqueId = "";
    private ProgressDialog dialog;
    //Map
    private SupportMapFragment mapFragment;
    private String leaveName;
    private FusedLocationProviderClient fusedLocationClient;
    private String leaveID = "";


    /**
     * Set to "NO" by the type-of-leave listener when the chosen leave's balance label reads "0",
     * with leaveName naming that leave.
     */
    private String canTakeLeave = "YES";

    private boolean isImageGet = true;

    String url_code = "";
    String rajoil_url_code = "";

    /**
     * Current check-in position. Many sources write it: the fused callback, the map camera
     * listener, both GPS trackers, onMapReady, onLocationChanged, getLocation and onResume. The
     * last writer wins; 0.0 in either part makes the offline submit paths refuse to save.
     */
    double check_in_lat = 0.000000;
    double check_in_long = 0.000000;


    private double latitude = 0;
    private double longitude = 0;

    double office_latitude = 28.6936364;
    double office_longitude = 77.1504946;
    //Use for Location
    private LocationManager locationManager;

    String message = "";
	
    private Util u;

    /**
     * Id of the row chosen in leaveTypeSpinner, looked up by position in leaveTypeId; sent as
     * leave_type_id and leave_id, and checked for "18" in submit.
     */
    private String leaveTypeSelectedId = "";
    private boolean isFrontCamera;
    String response = "";
    String leaveMessage = "";
    String leaveResult = "";
    boolean str_response;

    /**
     * Document path tested before a leave of type 18 for company "219" and stored as leave_image
     * in submitLeaveData; empty means nothing chosen.
     */
    private String postPath = "";
    /**
     * Tells the shared date-picker listener which field to fill: 0 writes from_date, 1 writes
     * to_date.
     */
    private int p;
    private TextView SFL_value_textView;
    private TextView CL_value_textView;
    private TextView PL_value_text;
    /**
     * Battery percentage as text, refreshed in onResume and uploaded with each record.
     */
    String battery_status = "";
    /**
     * Set in onResume: "1" when the GPS provider is disabled, "0" when it is enabled.
     */
    String gps_status = "";
    String base_url = "";
    String url_name = "";
    String company_id = "";

    String userID = "";
    private List<String> leaveTypeId;
    private List<String> leaveTypeName;

    Calendar myCalendar = Calendar.getInstance();
    String in_out_status;
    private String status_check;

    private List<InOutReson> inOutResonList;
    boolean is_application_use = false;

    String MODULE_ID = "";

    /**
     * Becomes "1" once handleLocationUpdates has run after a background-location grant.
     */
    String permission_status = "0";

    String mockLocationClickStatus = "";

    private TextView user_mtp_data_tv;

    private Cursor curser;
    String userUrl;

    /**
     * Latest sendOldest object from getRajoilCOffData; starts as an empty JsonObject so a size
     * check before any reply finds nothing.
     */
    JsonObject COffData;
    private JsonArray jsonArray;
    private TextView geoAddressTextView;

    String image = "";


    private LocationCallback locationCallback;


    public static DeleteDataBaseData deleteSyncData;

    /**
     * Preference file and keys in which rememberMTPForToday stores today's tour plan and from
     * which getUserMTPData reads it back for display.
     */
    public static String PREFS_NAME = "mypre";
    public static String PREF_MESSAGE = "message";
    public static String PREF_WORKING_STATUS = "working_status";

    public static String PREF_TOWN_ID = "town_id";
    public static String PREF_TOWN_NAME = "town_name";

    public static String PREF_STATE_ID = "state_id";
    public static String PREF_STATE_NAME = "state_name";

    public static String PREF_BEAT_ID = "beat_id";
    public static String PREF_BEAT_NAME = "beat_name";


    LocationRequest locationRequest;

    /**
     * Set from the server's status by checkTodayMtp; "0" blocks the submit click. Until the reply
     * arrives it stays empty, which does not block.
     */
    String currentDateMtpStatus = "";
    /**
     * Same as currentDateMtpStatus for the submitted-and-approved check; filled by
     * checkTodayMtpAndApproved.
     */
    String currentDateMtpStatusApproved = "";

    /**
     * Office points for company "52": each entry maps officeLatitude, officeLongitude and
     * maxDistance. The list is static, is recreated in initData and is filled by
     * getLoginLatLngData.
     */
    public static ArrayList<HashMap<String, String>> loginLatLngList;

    /**
     * Display name of the selected working status, taken from working_list by spinner position. It
     * drives which views are visible and which submit rules apply; each check picks its own exact
     * or case-insensitive match.
     */
    private String workingStatusType;

    //state-
    public ArrayList<String> cityNameList = new ArrayList<String>();
    /**
     * Zone names shown by zone_spinner, kept parallel to zoneIdList so that a spinner position
     * indexes both lists.
     */
    public ArrayList<String> zoneNameList = new ArrayList<String>();

    /**
     * Parallel to cityNameList: position i in the city spinner maps to cityIdList.get(i).getId().
     */
    ArrayList<LocationMod> cityIdList = new ArrayList<>();
    ArrayList<LocationMod> zoneIdList = new ArrayList<>();

    /**
     * Selected city id. Empty or "0" counts as no city, which blocks submit when the city spinner
     * feature is on.
     */
    String cityId = "";
    String code11 = "";
    /**
     * Cached result of the city-spinner feature lookup; several methods reload it before use.
     */
    String url_name11 = "";
    String zone_id = "";

    /**
     * sl_med_cert value from getLeaveCount. "1" makes a company "219" leave of type 18 require an
     * uploaded document in submit.
     */
    String continousSl =  "";

    private int statusid;

    String day;

    String enable_status;

    private Dialog versionUpdateDialog;

    private String contact_no;
    /**
     * Id of the oldest C/off entry from getRajoilCOffData. Empty blocks a C/off submit on the
     * alternate online path, which shows cOffMessage instead.
     */
    String cOffDataId = "";
    String cOffMessage = "";
    LinearLayout mLeaveManagementLinearLayout;
    FusedLocation mFusedLocation;
    /**
     * Label used in the offline success toast, chosen in initData from the daily-reporting
     * preference.
     */
    private String attenordailyrprt;

    private String workingWith;


    private int working_With_ID;
    private String workingWithColleagueId;

    String town_id;
    private String town_name;
    String townId = "";
    String geofence_dist = "";
    /**
     * Geofence centre from getInOutStatus. It stays empty until that reply arrives, or when the
     * server sends none, and the submit click then reports the user as out of the circle.
     */
    String main_lat = "";
    String main_lng = "";

    String mRemarks;

    ArrayList<String> mtypeofleaveArrayList;
    Spinner typeofLeaveSpinner;

    Button reports_only;

    RelativeLayout img_ral_visi;
    CardView geo_address_card_view;
    CardView location_fragment;
    TextView geo_address_header_tv,welcome_user_tv;

    ImageButton image_daily_reporting1;
    int mock;

    private GPSTracker gps;
    GPSTracker1 gps1;
    /**
     * "1" turns on the geofence rules in onCreate and in the submit click.
     */
    String geofence_status = "";
    String inOut_status = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attendance);

        toolbar = findViewById(R.id.toolbar);

        mcameraViewX = findViewById(R.id.cameraX);
        location_fragment = findViewById(R.id.location_fragment);
        geo_address_card_view = findViewById(R.id.geo_address_card_view);
        geo_address_header_tv = findViewById(R.id.geo_address_header_tv);

        // Starts as an empty object so that getRajoilCOffData's size check has something to test
        // before any reply.
        COffData = new JsonObject();

        image_daily_reporting1 = (ImageButton) findViewById(R.id.image_daily_reporting1);

        // Opens the gallery-or-camera chooser used for leave documents; this button replaces the
        // live camera view for some leave selections.
        image_daily_reporting1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickFile();
            }
        });
        // Read from the launching intent; referenced only by the company branches in
        // initializeCameraCallback, while startCamera always selects the front camera.
        isFrontCamera = getIntent().getBooleanExtra("is_camera_front", false);
        speak = findViewById(R.id.search_btn);
        // Date format used by the date-picker listener to fill from_date and to_date as
        // year-month-day.
        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        typeofLeaveSpinner = (Spinner) findViewById(R.id.type_of_leave_spin);

        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        // Reset to empty before initData reads it, so this screen takes the attendance branch
        // unless the preference changes again before a submit.
        Constants.setPrefrence(Attendance.this, "dailyreporting_attendence", "");

        // Must run first. It sets context and dm, which every later call here uses, and it binds
        // work_status, remark, the leave balance labels and other views that the listeners below
        // rely on.
        initData();

        // Read after initData because context is only set there; "1" also gates the geofence
        // branch of the submit click.
        geofence_status = Constants.getPrefrence(context, "geofence_status");

        if (geofence_status.equals("1")) {
            // Asynchronous; main_lat and main_lng stay empty until the reply arrives.
            getInOutStatus();
        }

        // Once TedPermission reports the listed permissions granted, its listener calls
        // startCamera, which binds the preview and sets imageCapture.
        permissionCheck();
        initialize();

        // On Android 10 and later the location permission flow runs here as well. When background
        // location is already granted it goes straight to handleLocationUpdates, which attempts a
        // capture.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            requestLocationPermission();
        }

        tvWorkingWith = findViewById(R.id.tv_working_with);
        spinnerWorkingWith = findViewById(R.id.spin_working_with);

        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map_fragment_mark);
        // onMapReady runs when the map is available; it centres the map on the best known position
        // and fills the labels.
        mapFragment.getMapAsync(this);

        // Second tracker, consulted after gps (created in initData) by the location methods below.
        gps1 = new GPSTracker1(context);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        // Delivered on the main looper, see startLocationUpdates. Each location in the batch
        // overwrites the coordinates, so the last one wins. A null entry zeroes them and is
        // skipped, and if it is the last entry the zeros remain.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                for (Location location : locationResult.getLocations()) {

                    if(location == null) {
                        check_in_lat=0.0;
                        check_in_long=0.0;
                        continue;
                    }

                    check_in_lat = location.getLatitude();
                    check_in_long = location.getLongitude();



                }

                // Labels and address are refreshed once per batch, after the loop, from whatever
                // coordinates it left.
                lat_tv.setText(Html.fromHtml("<strong>Latitude:</strong> " + String.valueOf(check_in_lat)));
                lng_tv.setText(Html.fromHtml("<strong>Longitude:</strong> " + String.valueOf(check_in_long)));

                String geoAddress = Constants.getGeoLocationAddress(Attendance.this, check_in_lat, check_in_long);
                geoAddressTextView.setText(geoAddress);

            }
        };


        // Order matters: createLocationRequest must run before checkForNewLocation, because the
        // updates started after the settings check pass locationRequest.
        getLastLocation();

        createLocationRequest();

        // Location updates begin asynchronously, only after the settings check completes.
        checkForNewLocation();

        // Seeds the coordinates synchronously from the trackers so a value exists before the first
        // fused update.
        getLocation();

        // Only builds the map camera-idle listener; it does nothing until attached to the map.
        setCameraLocation();

        // These lists must exist before getAttendanceStatus and areaOfWorkSpinner fill them.
        working_list = new ArrayList<>();
        areaOfWorkList = new ArrayList<String>();
        areaOfWorkListId = new ArrayList<String>();

        // Found after the location setup; the callbacks that use these views fire later, from the
        // main looper.
        geoAddressTextView = findViewById(R.id.geo_address_text_view);
        lat_tv = findViewById(R.id.retailer_latitude_tv);
        lng_tv = findViewById(R.id.retailer_longitude_tv);

        atten_submit = (Button) findViewById(R.id.attandance_submit_btn);

        leave_type_ll = findViewById(R.id.attandamce_leave_ll);

        tv_locationText = findViewById(R.id.tv_locationText);

        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);

        leaveTypeSpinner = (Spinner) findViewById(R.id.type_of_leave_spinner);

        city_tv = (TextView) findViewById(R.id.city_tv);
        zone_tv = (TextView) findViewById(R.id.zone_tv);
        zone_spinner = (Spinner) findViewById(R.id.zone_spinner);
        city_spinner = (Spinner) findViewById(R.id.city_spinner);

        // Replaces the VM policy with one that detects nothing.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        // Company "219" reloads its working statuses from the server and rebuilds the spinner in
        // that reply. All other companies build the spinner from the local tables right away.
        if (company_id.equalsIgnoreCase("219")) {

            try {
                getRajoilWorkingStatus();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            getAttendanceStatus();
        }

        // Check whether today's MTP is submitted
        if (dm.getUrlName("IFMTPSUBMITTED").
                equalsIgnoreCase("IFMTPSUBMITTED")) {

            // Runs only when the IFMTPSUBMITTED feature is on; the answer lands in
            // currentDateMtpStatus asynchronously.
            try {
                checkTodayMtp();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Check whether today's MTP is submitted and approved
        if (dm.getUrlName("IFMTPSUBMITTEDANDAPPROVED").
                equalsIgnoreCase("IFMTPSUBMITTEDANDAPPROVED")) {

            // Runs only when the IFMTPSUBMITTEDANDAPPROVED feature is on; the answer lands in
            // currentDateMtpStatusApproved.
            try {
                checkTodayMtpAndApproved();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        // The area-of-work row is shown and filled only when the AREAOFWORK feature is configured;
        // otherwise it stays hidden and area_of_work_id stays empty.
        String area_of_work_name = dm.getUrlList("AREAOFWORK");
        if (!TextUtils.isEmpty(area_of_work_name)) {
            if (area_of_work_name.equalsIgnoreCase("AREAOFWORK")) {
                areaOfWork_ll.setVisibility(View.VISIBLE);
                areaOfWorkSpinner();
            } else {
                areaOfWork_ll.setVisibility(View.GONE);
            }
        } else {
            areaOfWork_ll.setVisibility(View.GONE);
        }
        // Reads the cell identity and, when offline, takes the GPS tracker's coordinates.
        getLat_Long_Mcc_Mnc_Lac_Cellid();
        // Fills the PL, CL and SFL balance labels, which the type-of-leave listener reads to set
        // canTakeLeave.
        getLeaveWithStatus();

        if (!TextUtils.isEmpty(company_id) && company_id.equalsIgnoreCase("52")) {

            // Loads the office points that the company "52" distance check in the submit click
            // walks through.
            getLoginLatLngData();

        }

        Constants.getPrefrence(context, "state_id");

        code11 = "CITYSPINNERATTENDANCETIME";

        // With the city feature on, only the zone picker is shown at first; the city picker
        // appears once a zone is selected.
        url_name11 = dm.getUrlName(code11);

        if (url_name11.equalsIgnoreCase("CITYSPINNERATTENDANCETIME")) {

            zone_tv.setVisibility(View.VISIBLE);
            zone_spinner.setVisibility(View.VISIBLE);
            try {
                setZoneSpinner();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // With the feature off, all four city and zone views are hidden and the submit paths
            // send empty city and zone values.
            city_tv.setVisibility(View.GONE);
            city_spinner.setVisibility(View.GONE);
            zone_tv.setVisibility(View.GONE);
            zone_spinner.setVisibility(View.GONE);
        }

        // Opens the searchable multi-select dialog, which writes working_With_str and the
        // spinner's text.
        spinnerWorkingWith.setOnClickListener(view -> {

            workingWithSpinnerMethod();

        });

        // Company "219" gets a leave-type list filtered by the attendance_leave_key preference;
        // every other company gets the full list.
        if (!TextUtils.isEmpty(company_id) && company_id.equalsIgnoreCase("219")) {

            leaveTypeSpinnerMethodRajoil();
        } else {
            leaveTypeSpinnerMethod();
        }

        // Builds the CameraView callback kept in mCallback.
        initializeCameraCallback();

        leaveTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // leaveTypeId runs parallel to leaveTypeName, so the spinner position indexes the
                // matching id.
                leaveTypeSelectedId = leaveTypeId.get(i);
                // Re-read from the database into a local that shadows the field.
                String company_id = dm.getCompanyId();
                if (!TextUtils.isEmpty(company_id)) {
                    if (company_id.equalsIgnoreCase("219")) {

                        // Asynchronous. It sets leaveResult, leaveMessage and continousSl, which
                        // the submit click and submit read later.
                        getLeaveCount(leaveTypeSelectedId);

                        // Both id "3" and any other non-empty id swap the live camera for the
                        // document button; only an empty id brings the camera back.
                        if (leaveTypeSelectedId.equals("3")) {
                            mcameraViewX.setVisibility(View.GONE);
                            image_daily_reporting1.setVisibility(View.VISIBLE);
                        }else if(!TextUtils.isEmpty(leaveTypeSelectedId)) {
                            mcameraViewX.setVisibility(View.GONE);
                            image_daily_reporting1.setVisibility(View.VISIBLE);
                        } else {
                            image_daily_reporting1.setVisibility(View.GONE);
                            mcameraViewX.setVisibility(View.VISIBLE);
                        }
                    }


                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        city_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // The parse round trip normalises the id, so "07" becomes "7"; a non-numeric id
                // throws NumberFormatException out of this listener.
                cityId = String.valueOf(Integer.parseInt(cityIdList.get(i).getId()));

                Constants.setPrefrence(context, "cityId", cityId);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        zone_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Same parse round trip as the city id.
                zone_id = String.valueOf(Integer.parseInt(zoneIdList.get(i).getId()));

                city_tv.setVisibility(View.VISIBLE);
                city_spinner.setVisibility(View.VISIBLE);

                // Choosing a zone clears the previous city so that a city from another zone cannot
                // be submitted. cityId stays empty, and is stored empty, until the city spinner
                // reports a pick.
                cityNameList.clear();
                cityIdList.clear();
                cityId = "";
                setCitySpinner(zone_id);

                Constants.setPrefrence(context, "cityId", cityId);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        area_of_work_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // With the SimpleCursorAdapter from areaOfWorkSpinner, the item id is the row's
                // _id column, kept here as text.
                area_of_work_id = area_of_work_spinner.getSelectedItemId() + "";
                Log.d("area_of_work_id", area_of_work_id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        work_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view,
                                       int position, long id) {
                // statusid comes from the cursor row's _id while workingStatusType comes from
                // working_list by position. This works only because getAttendanceStatus fills
                // working_list in the same order as the adapter's cursor.
                statusid = (int) work_status.getSelectedItemId();

                status_str = statusid + "";

                workingStatusType = working_list.get(position);

                // Non-working statuses hide the colleague and leave sections but keep the camera
                // and all location views.
                if (workingStatusType.equalsIgnoreCase("ABSENT") || workingStatusType.equalsIgnoreCase("HOLIDAY")
                        || workingStatusType.equalsIgnoreCase("WEEKLY OFF") ||
                        workingStatusType.equalsIgnoreCase("SUNDAY")) {
                    tvWorkingWith.setVisibility(View.GONE);
                    spinnerWorkingWith.setVisibility(View.GONE);
                    date_range_ll.setVisibility(View.GONE);
                    date_range_tv.setVisibility(View.GONE);
                    leave_type_ll.setVisibility(View.GONE);
                    mcameraViewX.setVisibility(View.VISIBLE);
                    image_daily_reporting1.setVisibility(View.GONE);
                    lat_tv.setVisibility(View.VISIBLE);
                    lng_tv.setVisibility(View.VISIBLE);
                    tv_locationText.setVisibility(View.VISIBLE);
                    location_fragment.setVisibility(View.VISIBLE);
                    geo_address_header_tv.setVisibility(View.VISIBLE);
                    geo_address_card_view.setVisibility(View.VISIBLE);
                } else if (workingStatusType.equalsIgnoreCase("LEAVE") && Constants.getPrefrence(context, "Login_company_id").equalsIgnoreCase("252")) {
                    image_daily_reporting1.setVisibility(View.GONE);
                    mcameraViewX.setVisibility(View.VISIBLE);
                    tvWorkingWith.setVisibility(View.GONE);
                    spinnerWorkingWith.setVisibility(View.GONE);
                    date_range_ll.setVisibility(View.VISIBLE);
                    date_range_tv.setVisibility(View.GONE);
                    leave_type_ll.setVisibility(View.VISIBLE);
                    from_date.setVisibility(View.GONE);
                    to_date.setVisibility(View.GONE);
                    // The date fields are filled with today even though they are hidden; the
                    // offline submit paths take their dates from Validation.getDate() anyway.
                    from_date.setText(Constants.getDate());
                    to_date.setText(Constants.getDate());
                    lat_tv.setVisibility(View.GONE);
                    lng_tv.setVisibility(View.GONE);
                    tv_locationText.setVisibility(View.GONE);
                    location_fragment.setVisibility(View.GONE);
                    geo_address_header_tv.setVisibility(View.GONE);
                    geo_address_card_view.setVisibility(View.GONE);
                } else if (workingStatusType.equalsIgnoreCase("LEAVE")) {
                    image_daily_reporting1.setVisibility(View.GONE);
                    mcameraViewX.setVisibility(View.VISIBLE);
                    tvWorkingWith.setVisibility(View.GONE);
                    spinnerWorkingWith.setVisibility(View.GONE);
                    date_range_ll.setVisibility(View.VISIBLE);
                    date_range_tv.setVisibility(View.GONE);

                    leave_type_ll.setVisibility(View.VISIBLE);
                    from_date.setVisibility(View.GONE);
                    to_date.setVisibility(View.GONE);
                    from_date.setText(Constants.getDate());
                    to_date.setText(Constants.getDate());
                    lat_tv.setVisibility(View.VISIBLE);
                    lng_tv.setVisibility(View.VISIBLE);
                    tv_locationText.setVisibility(View.VISIBLE);
                    location_fragment.setVisibility(View.VISIBLE);
                    geo_address_header_tv.setVisibility(View.VISIBLE);
                    geo_address_card_view.setVisibility(View.VISIBLE);
                } else if (company_id.equalsIgnoreCase("219") && workingStatusType.equalsIgnoreCase("C/off")) {

                    image_daily_reporting1.setVisibility(View.GONE);
                    mcameraViewX.setVisibility(View.VISIBLE);

                    tvWorkingWith.setVisibility(View.VISIBLE);
                    spinnerWorkingWith.setVisibility(View.VISIBLE);
                    date_range_ll.setVisibility(View.GONE);
                    date_range_tv.setVisibility(View.GONE);
                    leave_type_ll.setVisibility(View.GONE);
                    lat_tv.setVisibility(View.VISIBLE);
                    lng_tv.setVisibility(View.VISIBLE);
                    tv_locationText.setVisibility(View.VISIBLE);
                    location_fragment.setVisibility(View.VISIBLE);
                    geo_address_header_tv.setVisibility(View.VISIBLE);
                    geo_address_card_view.setVisibility(View.VISIBLE);

                    try {
                        getRajoilCOffData(status_str);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Constants.customToast(context, "Error While Calling C/Off Data Method", 1);
                    }
                } else {
                    image_daily_reporting1.setVisibility(View.GONE);
                    mcameraViewX.setVisibility(View.VISIBLE);

                    tvWorkingWith.setVisibility(View.VISIBLE);
                    spinnerWorkingWith.setVisibility(View.VISIBLE);
                    date_range_ll.setVisibility(View.GONE);
                    date_range_tv.setVisibility(View.GONE);
                    leave_type_ll.setVisibility(View.GONE);
                    lat_tv.setVisibility(View.VISIBLE);
                    lng_tv.setVisibility(View.VISIBLE);
                    tv_locationText.setVisibility(View.VISIBLE);
                    location_fragment.setVisibility(View.VISIBLE);
                    geo_address_header_tv.setVisibility(View.VISIBLE);
                    geo_address_card_view.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        typeofLeaveSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The id is the _id of the leave-status row. A zero balance blocks that leave:
                // with leaveID "2" and the CL label reading "0", canTakeLeave becomes "NO" and
                // leaveName "CL".
                leaveID = String.valueOf(typeofLeaveSpinner.getSelectedItemId());
                if (leaveID.equals("1") && PL_value_text.getText().toString().equals("0")) {
                    canTakeLeave = "NO";
                    leaveName = "PL";
                } else if (leaveID.equals("2") && CL_value_textView.getText().toString().equals("0")) {
                    canTakeLeave = "NO";
                    leaveName = "CL";
                } else if (leaveID.equals("3") && SFL_value_textView.getText().toString().equals("0")) {
                    canTakeLeave = "NO";
                    leaveName = "SFL";
                } else
                    canTakeLeave = "YES";
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });

        // Asks again through TedPermission when neither location permission is held or the camera
        // permission is missing; the storage permissions are requested in the same prompt.
        if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            TedPermission.with(this)
                    .setGotoSettingButtonText("SETTINGS")
                    .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Settings] > [Permission]")
                    .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).check();
        }

        atten_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The geofence rules apply only when the feature is on and the status is neither
                // "Out on Duty" nor "Leave" (case-insensitive); all other cases go to the plain
                // branch further down.
                if(geofence_status.equalsIgnoreCase("1") && !workingStatusType.equalsIgnoreCase("Out on Duty") &&
                        !workingStatusType.equalsIgnoreCase("Leave")) {

                    String currentLat = String.valueOf(check_in_lat);
                    String currentLng = String.valueOf(check_in_long);

                    // With no geofence centre received from getInOutStatus, the user is always
                    // treated as outside.
                    if ((main_lat.equals("") && main_lng.equals("")) || (main_lat.isEmpty() && main_lng.isEmpty())) {
                        Constants.customToast(context, "You are out of Circle", 2);
                    } else {
                        // The distance comes back as text; "", empty or "N/A" becomes "0", so an
                        // unknown distance counts as inside the circle.
                        geofence_dist = Constants.retailerdistance(currentLat, currentLng, main_lat, main_lng);
                        if (geofence_dist.equals("") || geofence_dist.isEmpty() || geofence_dist.equals("N/A")) {
                            geofence_dist = "0";
                        }
                        // For example "85.4" passes the check below while "120" is refused.
                        double distanceFromCentre = Double.parseDouble(geofence_dist);

                        // attendance is allowed only within 100 of the geofence centre
                        if (distanceFromCentre > 100.0) {
                            Constants.customToast(context, "You are out of Circle", 2);
                        } else if (distanceFromCentre <= 100.0) {

                            // Company "52" checks against its own office list instead of the
                            // tour-plan and city rules.
                            if (!TextUtils.isEmpty(company_id) && company_id.equalsIgnoreCase("52")) {
                                double distance = 0.0;
                                double threshold = 0.0;
                                // Each office whose own maxDistance covers the current position
                                // triggers a capture.
                                for (int i = 0; i < loginLatLngList.size(); i++) {

                                    // Get the allowed latitude and longitude from the list
                                    String allowedLatitudeStr = loginLatLngList.get(i).get("officeLatitude");
                                    String allowedLongitudeStr = loginLatLngList.get(i).get("officeLongitude");
                                    String allowedThresholdStr = loginLatLngList.get(i).get("maxDistance");


                                    // A missing or non-numeric latitude, longitude or maxDistance
                                    // in the row makes parseDouble throw out of this click
                                    // handler.
                                    String distanceInMeters = Constants.retailerdistance(String.valueOf(check_in_lat), String.valueOf(check_in_long), allowedLatitudeStr, allowedLongitudeStr);
                                    distance = Double.parseDouble(distanceInMeters);
                                    threshold = Double.parseDouble(allowedThresholdStr);
                                    if (distance <= threshold) {
                                        if (mcameraViewX != null) {
                                            takeImage();
                                        }
                                    }
                                }
                                // After the loop, distance and threshold hold the last office's
                                // values, and this check uses only those.
                                if (distance <= threshold) {
                                    if (mcameraViewX != null) {
                                        takeImage();
                                    }
                                } else {
                                    Constants.customToast(context, "Your Are Two Far From Your Attendance Location", 1);
                                }
                            } else {

                                // A tour plan not yet answered (empty) does not block; only an
                                // explicit "0" does.
                                if (currentDateMtpStatus.equalsIgnoreCase("0")) {

                                    Constants.customToast(context, "MTP Not found ", 1);
                                } else if (currentDateMtpStatusApproved.equalsIgnoreCase("0")) {
                                    Constants.customToast(context, "MTP NOT Submitted And Approved", 1);
                                } else if ((url_name11.equalsIgnoreCase("CITYSPINNERATTENDANCETIME") &&
                                        cityId.isEmpty()) || cityId.equalsIgnoreCase("0")) {
                                    // Blocks when the city feature is on and no city is chosen, or
                                    // whenever cityId is "0".
                                    Constants.customToast(context, "Please Select City First", 1);

                                } else if (!TextUtils.isEmpty(company_id) && company_id.equalsIgnoreCase("219") &&
                                        workingStatusType.equalsIgnoreCase("Leave")) {

                                    // A company "219" leave needs no photo. It is refused only
                                    // when a leave type is chosen and getLeaveCount answered "0",
                                    // in which case the server message is shown.
                                    if (!leaveTypeSelectedId.equals("") && leaveResult.equalsIgnoreCase("0")) {

                                        Constants.customToast(context, leaveMessage, 1);

                                    } else {

                                        submitRajoilOnlineAttendance();
                                    }

                                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    // On Android 10 and later capture goes through the permission
                                    // flow; when both location permissions are held,
                                    // handleLocationUpdates takes the picture.
                                    requestLocationPermission();
                                    }else {
                                    if (mcameraViewX != null) {
                                        // Below Android 10 the photo is taken directly; the saved
                                        // file continues through writeDataToFile.
                                        takeImage();
                                    }

                                }
                            }
                        } else {
                            Constants.customToast(context, "You are out of Circle", 2);
                        }
                    }
                } else {

                    // Outside the geofence rules, the same company "52" office check and the same
                    // tour-plan, city and leave checks apply, just without the distance to the
                    // centre.
                    if (!TextUtils.isEmpty(company_id) && company_id.equalsIgnoreCase("52")) {
                        double distance = 0.0;
                        double threshold = 0.0;
                        for (int i = 0; i < loginLatLngList.size(); i++) {

                            // Get the allowed latitude and longitude from the list
                            String allowedLatitudeStr = loginLatLngList.get(i).get("officeLatitude");
                            String allowedLongitudeStr = loginLatLngList.get(i).get("officeLongitude");
                            String allowedThresholdStr = loginLatLngList.get(i).get("maxDistance");


                            String distanceInMeters = Constants.retailerdistance(String.valueOf(check_in_lat), String.valueOf(check_in_long), allowedLatitudeStr, allowedLongitudeStr);
                            distance = Double.parseDouble(distanceInMeters);
                            threshold = Double.parseDouble(allowedThresholdStr);
                            if (distance <= threshold) {
                                if (mcameraViewX != null) {
                                    takeImage();
                                }
                            }
                        }
                        if (distance <= threshold) {
                            if (mcameraViewX != null) {
                                takeImage();
                            }
                        } else {
                            Constants.customToast(context, "Your Are Two Far From Your Attendance Location", 1);
                        }
                    } else {

                        if (currentDateMtpStatus.equalsIgnoreCase("0")) {

                            Constants.customToast(context, "MTP Not found ", 1);
                        } else if (currentDateMtpStatusApproved.equalsIgnoreCase("0")) {
                            Constants.customToast(context, "MTP NOT Submitted And Approved", 1);
                        } else if ((url_name11.equalsIgnoreCase("CITYSPINNERATTENDANCETIME") &&
                                cityId.isEmpty()) || cityId.equalsIgnoreCase("0")) {
                            Constants.customToast(context, "Please Select City First", 1);

                        } else if (!TextUtils.isEmpty(company_id) && company_id.equalsIgnoreCase("219") &&
                                workingStatusType.equalsIgnoreCase("Leave")) {

                            if (!leaveTypeSelectedId.equals("") && leaveResult.equalsIgnoreCase("0")) {

                                Constants.customToast(context, leaveMessage, 1);

                            } else {

                                submitRajoilOnlineAttendance();
                            }

                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            requestLocationPermission();
                            }else {
                            if (mcameraViewX != null) {
                                takeImage();
                            }

                        }
                    }
                }

            }

        });

    }

    /**
     * Fetches the geofence centre for the user's town. main_lat and main_lng are what the submit
     * click measures against, and in_out_status is stored in preferences. Only the first entry of
     * the data array is used; its other fields are read into locals and not kept. Network failures
     * are silent.
     */
    private void getInOutStatus() {
        townId = Constants.getPrefrence(context, "town_id");
        String companyId = Constants.getPrefrence(context, "Login_company_id");
        String userId = Constants.getPrefrence(context, "User_id");
        String urlname = dm.getBaseUrl();
        ApiInterface apiInterface = ApiClient.getBaseClient(urlname).create(ApiInterface.class);
        apiInterface.getInOutStatus(userId, townId, companyId).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.code() == 200) {
                            JsonObject body = response.body();
                            // A body without "response", or a null body, throws inside this
                            // callback.
                            boolean responseStatus = body.get("response").getAsBoolean();
                            if (responseStatus) {
                                String in_out_status = body.getAsJsonObject().get("in_out_status").isJsonNull() ? "" :
                                        body.getAsJsonObject().get("in_out_status").getAsString();
                                Constants.setPrefrence(context, "in_out_status", in_out_status);
                                JsonArray jAray = body.get("data").getAsJsonArray();
                                // An empty data array leaves main_lat and main_lng empty, which
                                // the submit click treats as outside the circle.
                                if (jAray != null && jAray.size() != 0) {
                                    String id = jAray.get(0).getAsJsonObject().get("id").isJsonNull() ? "" :
                                            jAray.get(0).getAsJsonObject().get("id").getAsString();
                                    String company_id = jAray.get(0).getAsJsonObject().get("company_id").isJsonNull() ? "" :
                                            jAray.get(0).getAsJsonObject().get("company_id").getAsString();
                                    String position_id = jAray.get(0).getAsJsonObject().get("location_id").isJsonNull() ? "" :
                                            jAray.get(0).getAsJsonObject().get("location_id").getAsString();
                                    main_lat = jAray.get(0).getAsJsonObject().get("lat").isJsonNull() ? "" :
                                            jAray.get(0).getAsJsonObject().get("lat").getAsString();
                                    main_lng = jAray.get(0).getAsJsonObject().get("lng").isJsonNull() ? "" :
                                            jAray.get(0).getAsJsonObject().get("lng").getAsString();
                                    String status = jAray.get(0).getAsJsonObject().get("status").isJsonNull() ? "" :
                                            jAray.get(0).getAsJsonObject().get("status").getAsString();
                                }
                            }
                        } else {
                            Constants.customToast(context, "Something Went Wrong", 2);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                    }
                }
        );
    }

    /**
     * Captures a photo with CameraX into a file named yyyyMMddHHmmss.jpg in getOutputDirectory. On
     * save, writeDataToFile is posted on a main-thread Handler, so submission runs on the UI
     * thread. imageCapture is only set once startCamera has bound the use cases; until then the
     * call throws and the catch below just logs it.
     */
    public void takeImage() {
        try {
            String formattedDate;
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
            formattedDate = dateFormat.format(new Date());
            _capturedFile = new File(getOutputDirectory(), formattedDate + ".jpg");
            ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions
                    .Builder(_capturedFile).build();
            // The callbacks run on the main executor, so the views can be touched from them.
            imageCapture.takePicture(outputFileOptions, ContextCompat.getMainExecutor(this),
                    new ImageCapture.OnImageSavedCallback() {
                        @Override
                        public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
                            Handler handler = new Handler();
                            handler.post(new Runnable() {
                                public void run() {
                                    new File(_capturedFile.toURI()).toURI();
                                    writeDataToFile(_capturedFile);
                                }
                            });
                        }

                        @Override
                        public void onError(ImageCaptureException exception) {
                            // Failures are logged and shown. _capturedFile still names a path
                            // that may never have been written.
                            exception.printStackTrace();
                            Constants.customToast(context, "Could not save the photo, please try again", 1);
                        }
                    });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Binds a front-camera preview on mcameraViewX and a fresh ImageCapture to this activity's
     * lifecycle once the provider future completes. unbindAll comes first, so repeated calls from
     * onRestart, the permission grant and the speech result replace the earlier bindings instead
     * of adding more; imageCapture is replaced each time.
     */
    private void startCamera() {

        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        cameraProviderFuture.addListener(() -> {
            try {
                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                Preview preview = new Preview.Builder()
                        .build();
                preview.setSurfaceProvider(mcameraViewX.getSurfaceProvider());
                imageCapture = new ImageCapture.Builder().build();
                CameraSelector cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA;
                cameraProvider.unbindAll();
                cameraProvider.bindToLifecycle(this,
                        cameraSelector, preview, imageCapture);
            } catch (Exception e) {
                Log.e(TAG, "Use case binding failed", e);
            }
        }, ContextCompat.getMainExecutor(this));
    }

    /**
     * Prefers an app-named folder inside the first external media directory, creating it if
     * needed. When no media directory exists or the folder cannot be made, the internal files
     * directory is used instead.
     */
    private File getOutputDirectory() {
        File[] mediaDir = getExternalMediaDirs();
        File mediaDir1 = null;
        if (mediaDir.length > 0) {
            mediaDir1 = mediaDir[0];
            if (mediaDir1 != null) {
                String appValue = getResources().getString(R.string.app_name);
                mediaDir1 = new File(mediaDir1, appValue);
                mediaDir1.mkdirs();
            }
        }
        return mediaDir1 != null && mediaDir1.exists() ? mediaDir1 : getFilesDir();
    }

    /**
     * Asks the server for the oldest C/off entry for this user, working status and today, behind a
     * non-cancellable progress dialog. A non-empty sendOldest object sets cOffDataId; an empty one
     * clears it, which later blocks a C/off submit on the alternate online path. cOffMessage keeps
     * the server's message for that block.
     */
    private void getRajoilCOffData(final String userTypeStatus) {
        final ProgressDialog updateRegistration = new ProgressDialog(context);
        updateRegistration.setCancelable(false);
        updateRegistration.setMessage("Please Wait Check C/OFF Data");
        updateRegistration.show();
        String userId = Constants.getPrefrence(context, "User_id");
        String companyId = Constants.getPrefrence(context, "Login_company_id");
        String urlname = dm.getBaseUrl();
        String date = Validation.getDate();
        ApiInterface apiInterface = ApiClient.getBaseClient(urlname).create(ApiInterface.class);
        apiInterface.getRajoilCoffData("rajoilCOffData", userId, companyId, userTypeStatus, date).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        try {
                            if (response.code() == 200) {
                                final JsonObject body = response.body();
                                String responseMsg;
                                boolean responseStatus = body.get("response").getAsBoolean();
                                // Read before the status check, so a reply without "message"
                                // throws into the catch, which dismisses the dialog.
                                cOffMessage = body.get("message").getAsString().trim();
                                if (responseStatus) {
                                    updateRegistration.dismiss();
                                    // A reply without sendOldest leaves COffData null; the size
                                    // check then throws and the catch handles it.
                                    COffData = body.getAsJsonObject("sendOldest");
                                    if (COffData.size() != 0) {
                                        cOffDataId = COffData.getAsJsonObject().get("id").isJsonNull() ? "" :
                                                COffData.getAsJsonObject().get("id").getAsString().trim();
                                        Constants.customToast(context, cOffMessage + "", 1);
                                    } else {
                                        updateRegistration.dismiss();
                                        cOffDataId = "";
                                        responseMsg = "No Data Found";
                                        Constants.customToast(context, responseMsg, 1);
                                    }
                                } else {
                                    updateRegistration.dismiss();
                                    Constants.customToast(context, cOffMessage + "", 1);
                                }
                            } else {
                                updateRegistration.dismiss();
                                Constants.customToast(context, cOffMessage + "", 1);
                            }
                        } catch (Exception e) {
                            updateRegistration.dismiss();
                            e.printStackTrace();
                            Constants.customToast(context, "Something went wrong", 1);
                        }

                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        call.cancel();
                        t.printStackTrace();
                        updateRegistration.dismiss();
                        Constants.customToast(context, "Please check your Internet", 1);
                    }

                }
        );

    }

    /**
     * Reloads the working-status table from the server for today. It is used for company "219"
     * instead of the local list, and the spinner is rebuilt only after the table is refreshed. An
     * empty list, a false response or a non-200 code leaves the old table and shows "No Data
     * Found".
     */
    private void getRajoilWorkingStatus() {
        final ProgressDialog mProgress = new ProgressDialog(context);
        mProgress.setMessage("Please Wait.....");
        mProgress.setCancelable(false);
        mProgress.show();
        String userId = Constants.getPrefrence(context, "User_id");
        String urlName = dm.getBaseUrl();
        String date = Validation.getDate();
        ApiInterface apiInterface = ApiClient.getBaseClient(urlName).create(ApiInterface.class);
        apiInterface.getRajoilWorkStatus("rajoilWorkStatusData", userId, company_id, date).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        try {
                            String workingStatusName;
                            if (response.code() == 200) {
                                JsonObject body = response.body();
                                boolean responseStatus = body.get("response").getAsBoolean();
                                if (responseStatus) {
                                    JsonArray jsonArray = body.getAsJsonArray("working_status");
                                    if (jsonArray.size() > 0) {
                                        // The table is cleared and a SELECT row with id "0" goes
                                        // in first, so the spinner opens on a placeholder that the
                                        // submit methods reject.
                                        dm.deleteAllworkingstatus();
                                        ContentValues _contentValues1 = new ContentValues();
                                        _contentValues1.put("WorkingStatusId1", "0");
                                        _contentValues1.put("WorkingStatusName", "SELECT");
                                        dm.InsertData("WorkingStatus_table", _contentValues1, "WorkingStatusId");
                                        for (int i = 0; i < jsonArray.size(); i++) {
                                            String workingStatusId = jsonArray.get(i).getAsJsonObject().get("id").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("id").getAsString().trim();
                                            workingStatusName = jsonArray.get(i).getAsJsonObject().get("name").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("name").getAsString().trim();
                                            ContentValues _contentValues = new ContentValues();
                                            _contentValues.clear();
                                            _contentValues.put("WorkingStatusId1", workingStatusId);
                                            _contentValues.put("WorkingStatusName", workingStatusName);
                                            dm.InsertData("WorkingStatus_table", _contentValues, "WorkingStatusId");
                                        }
                                        mProgress.dismiss();
                                        try {
                                            // The spinner and working_list are rebuilt from the
                                            // new rows; working_list order must keep matching the
                                            // cursor.
                                            getAttendanceStatus();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        mProgress.dismiss();
                                        workingStatusName = "No Data Found";
                                        Constants.customToast(context, workingStatusName, 1);
                                    }
                                } else {
                                    mProgress.dismiss();
                                    workingStatusName = "No Data Found";
                                    Constants.customToast(context, workingStatusName, 1);
                                }
                            } else {
                                mProgress.dismiss();
                                workingStatusName = "No Data Found";
                                Constants.customToast(context, workingStatusName, 1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mProgress.dismiss();
                            Constants.customToast(context, "Something went wrong", 1);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        call.cancel();
                        t.printStackTrace();
                        mProgress.dismiss();
                        Constants.customToast(context, "Please check your Internet", 1);

                    }
                }
        );

    }

    /**
     * Asks whether today's tour plan is submitted and approved, using the endpoint path stored
     * under that feature code. The reply's status goes into currentDateMtpStatusApproved, and "0"
     * blocks the submit click. The response code is not checked, so a null body lands in the
     * catch.
     */
    private void checkTodayMtpAndApproved() {
        String userId = Constants.getPrefrence(context, "User_id");
        String companyId = dm.getCompanyId();
        String urlname = dm.getBaseUrl();
        String url = dm.getUrlList("IFMTPSUBMITTEDANDAPPROVED");
        apiInterface = ApiClient.getBaseClient(urlname).create(ApiInterface.class);
        apiInterface.getMtpFilledOrNot(url, userId, companyId, Validation.getDate()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(final Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    int statusCode = response.code();
                    JsonObject body = response.body();
                    currentDateMtpStatusApproved = body.get("status").getAsString();
                } catch (Exception e) {
                    e.printStackTrace();
                    Constants.customToast(context, "Something went wrong", 1);
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                Constants.customToast(context, "Please check your Internet", 1);
                t.printStackTrace();

            }
        });
    }

    /**
     * Same request as checkTodayMtpAndApproved but for the IFMTPSUBMITTED code. Both branches take
     * status from the body, so an error body that carries status is stored too.
     */
    private void checkTodayMtp() {
        String userId = Constants.getPrefrence(context, "User_id");
        String companyId = dm.getCompanyId();
        String urlname = dm.getBaseUrl();
        String url = dm.getUrlList("IFMTPSUBMITTED");
        apiInterface = ApiClient.getBaseClient(urlname).create(ApiInterface.class);
        apiInterface.getMtpFilledOrNot(url, userId, companyId, Validation.getDate()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(final Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    int statusCode = response.code();
                    JsonObject body = response.body();
                    if (statusCode == 200) {
                        currentDateMtpStatus = body.get("status").getAsString();
                    } else {
                        currentDateMtpStatus = body.get("status").getAsString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Constants.customToast(context, "Something went wrong", 1);
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                Constants.customToast(context, "Please check your Internet", 1);
                t.printStackTrace();

            }
        });
    }

    /**
     * Chooses a submit path without taking a new photo. Company "219" goes to submitLeaveData,
     * except that a leave of type 18 with continousSl "1" needs a document and uses the alternate
     * online path. Other companies use ATTENDNACESUBMITRAJOIL first, then ONLINEATTENDANCE, and
     * otherwise the offline submitAttendance, applying the city rule where that feature is on.
     */
    public void submit() {
        if (!TextUtils.isEmpty(company_id) && company_id.equalsIgnoreCase("219")) {
            String currentDateTime = Validation.getDate();
            String posting_dateData = Validation.getDate();
            String CurrentDate = currentDateTime;
            String FinalDate = posting_dateData;
            Date date1 = null;
            Date date2 = null;
            SimpleDateFormat dates = new SimpleDateFormat("yyyy-MM-dd");
            try {
                date1 = dates.parse(String.valueOf(CurrentDate));
                date2 = dates.parse(String.valueOf(FinalDate));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Both dates are today, so the difference is 0 ms and DayCount becomes "0.0". The
            // division is long division done before the float conversion.
            long difference = date2.getTime() - date1.getTime();
            float daysBetween = (difference / (1000 * 60 * 60 * 24));
            String DayCount = String.valueOf(daysBetween);
            if (!TextUtils.isEmpty(leaveTypeSelectedId) && leaveTypeSelectedId.equalsIgnoreCase("18")) {
                if (!continousSl.isEmpty() && continousSl.equals("1")) {
                    // postPath must name an uploaded document for this leave type.
                    if (postPath.isEmpty()) {
                        Constants.customToast(context, "Please Upload Image First", 1);
                    } else {
                        submitRajoilOnlineAttendance();
                    }
                } else {
                    submitLeaveData();
                }
            } else {
                submitLeaveData();
            }
        } else {
            url_code = dm.getUrlName("ONLINEATTENDANCE");
            rajoil_url_code = dm.getUrlName("ATTENDNACESUBMITRAJOIL");
            if (!TextUtils.isEmpty(rajoil_url_code) && rajoil_url_code.equalsIgnoreCase("ATTENDNACESUBMITRAJOIL")) {
                // A C/off with no entry from getRajoilCOffData is refused with the server's
                // message.
                if (workingStatusType.equalsIgnoreCase("C/off") && cOffDataId.equalsIgnoreCase("")) {
                    Constants.customToast(context, cOffMessage + "", 1);
                } else {
                    submitRajoilOnlineAttendance();
                }
            } else {
                if (!TextUtils.isEmpty(url_code) && url_code.equalsIgnoreCase("ONLINEATTENDANCE")) {
                    code11 = "CITYSPINNERATTENDANCETIME";
                    url_name11 = dm.getUrlName("CITYSPINNERATTENDANCETIME");
                    if (url_name11.equalsIgnoreCase("CITYSPINNERATTENDANCETIME")) {
                        // The city must be chosen (not empty and not "0") whenever the city
                        // spinner feature is on.
                        if (cityId.isEmpty() || cityId.equalsIgnoreCase("0")) {
                            Constants.customToast(context, "Please Select City First", 1);
                        } else {
                            submitOnlineAttendance();
                        }
                    } else {
                        submitOnlineAttendance();
                    }
                } else {
                    code11 = "CITYSPINNERATTENDANCETIME";
                    url_name11 = dm.getUrlName("CITYSPINNERATTENDANCETIME");
                    if (url_name11.equalsIgnoreCase("CITYSPINNERATTENDANCETIME")) {
                        if (cityId.isEmpty() || cityId.equalsIgnoreCase("0")) {
                            Constants.customToast(context, "Please Select City First", 1);
                        } else {
                            submitAttendance();
                        }
                    } else {
                        submitAttendance();
                    }
                }
            }
        }
    }



    /**
     * Saves an attendance or daily-report row offline into attendance_store_table without a photo,
     * for a later sync. It refuses a SELECT status, a zero coordinate, an empty geocoded address
     * and, for company "43", an empty remark. A saved row marks sync as pending, pushes the next
     * check-status date to tomorrow and opens the dashboard that matches is_junior.
     */
    public void submitLeaveData() {
        // "SELECT" is the placeholder row that getRajoilWorkingStatus and checkUser insert first.
        if (!workingStatusType.equals("SELECT")) {

            String postPathText = "";

            if (postPath != null) {
                postPathText = postPath.toString();
            }

            if (area_of_work_id == null || area_of_work_id.isEmpty()) {
                area_of_work_id = "";
            }

            // Either coordinate being exactly 0.0 counts as no fix; the user is asked to raise GPS
            // accuracy and nothing is saved.
            if (check_in_lat == 0.0 || check_in_long == 0.0) {
                Constants.customToast(this, "Plaese change your GPS setting to high accuracy.",2);
                return;

            }

            if (check_in_lat != 0.0 && check_in_long != 0.0) {
                // The address is geocoded again from the current coordinates, not taken from the
                // label, and then written back to the label.
                location = Constants.getGeoLocationAddress(this,check_in_lat,check_in_long);
                geoAddressTextView.setText(location);

                if (geoAddressTextView.getText().toString().isEmpty() &&
                        geoAddressTextView.getText().toString().equals("")) {

                    Constants.customToast(context, "Image Captured Please Press Submit Button Again !", 0);

                    return;
                }
            }

            String working_WithColleague = "";

            // A colleague is only attached for statuses other than these exact upper-case names;
            // the comparison is case-sensitive.
            if(!(workingStatusType.equals("ABSENT") || workingStatusType.equals("LEAVE") || workingStatusType.equals("HOLIDAY") || workingStatusType.equals("WEEKLY OFF")))
            {
                working_WithColleague  = workingWithColleagueId;
            }


            String from_date = "";
            String to_date = "";

            String remarkText = remark.getText().toString();
            from_date = Validation.getDate();
            to_date = Validation.getDate();
            String imei = u.imei();


            // Company "43" requires a remark before saving.
            if (company_id.equals("43")) {

                if(remarkText.isEmpty())
                {
                    Constants.customToast(this, "Please fill remark first!",2);

                    return;

                }
            }

            // Order id is a 14-digit timestamp followed by the user id, so one user cannot repeat
            // it within the same second.
            String str = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) +
                    "" + Constants.getPrefrence(this, "User_id");

            try {

                String attn_date = Validation.getDate();
                String   attn_time1 = Validation.getTime();
                String attn_id = Validation.getDate_deleteRecord();
                long res = -1;


                // Daily-reporting rows put the colleagues and remark in the daily_* columns and
                // leave work_status empty. Attendance rows fill work_status, remark, the leave
                // document and the date range.
                if(Constants.getPrefrence(context,"dailyreporting_attendence").equals("1")){

                    ContentValues cv = new ContentValues();
                    cv.put("attn_id", attn_id);
                    cv.put("work_status", "");
                    cv.put("remark", "");
                    cv.put("attn_time", attn_time1);
                    cv.put("attn_date", attn_date);
                    cv.put("imei", imei);
                    cv.put("lat", String.valueOf(check_in_lat));
                    cv.put("lng", String.valueOf(check_in_long));
                    cv.put("check_mcc_mnc_lac_cellId", check_mcc_mnc_lac_cellId);
                    cv.put("image", "");
                    cv.put("orderid", str);
                    cv.put("location", location);
                    cv.put("working_with", "");
                    cv.put("daily_newsearching", "");
                    cv.put("daily_workingwith", working_With_str);
                    cv.put("daily_remark", remarkText);
                    cv.put("delete_status", "");
                    cv.put("daily_status", "0");
                    cv.put("images_status", "");
                    cv.put("leave_id", leaveID);
                    cv.put("colleague_id", working_WithColleague);
                    cv.put("battery_status", battery_status);
                    cv.put("gps_status", gps_status);
                    cv.put("activity_name", "Attendance");

                    res = dm.InsertData("attendance_store_table", cv, "id");


                }else {

                    ContentValues cv = new ContentValues();
                    cv.put("attn_id", attn_id);
                    cv.put("work_status", status_str);
                    cv.put("remark", remarkText);
                    cv.put("attn_time", attn_time1);
                    cv.put("attn_date", attn_date);
                    cv.put("imei", imei);
                    cv.put("lat", String.valueOf(check_in_lat));
                    cv.put("lng", String.valueOf(check_in_long));
                    cv.put("check_mcc_mnc_lac_cellId", check_mcc_mnc_lac_cellId);
                    cv.put("leave_image", postPathText);
                    cv.put("orderid", str);
                    cv.put("location", location);
                    // The "0," placeholder is written back into the field, so it stays set for
                    // later submits on this screen.
                    if (working_With_str.equalsIgnoreCase("")) {
                        working_With_str = "0,";
                    }
                    cv.put("working_with", working_With_str);
                    cv.put("daily_newsearching", "");
                    cv.put("daily_workingwith", "");
                    cv.put("daily_remark", "");
                    cv.put("delete_status", "0");
                    cv.put("daily_status", "");
                    cv.put("leave_image_status", "0");
                    cv.put("leave_id", leaveID);
                    cv.put("leave_type_id", leaveTypeSelectedId);
                    cv.put("colleague_id", working_WithColleague);
                    cv.put("battery_status", battery_status);
                    cv.put("gps_status", gps_status);
                    cv.put("from_date",from_date);
                    cv.put("to_date",to_date);
                    cv.put("area_of_work",area_of_work_id);
                    cv.put("activity_name", "Attendance");



                    res = dm.InsertData("attendance_store_table", cv, "id");


                }


                // Only a positive insert result counts as saved; res stays -1 if the insert throws
                // before assigning.
                if (res > 0) {

                // Flags pending data for the sync code; syncStatus1 "false" is the preference it
                // reads.
                dm.insertStatusOfSyncData();
                Constants.setPrefrence(context, "syncStatus1", "false");

                // workingStatusType is the selected status's name, as the spinner shows it.
                if(workingStatusType.equals("Leave")) {

                    // Updates the stored status of the chosen leave after a successful save.
                    dm.updateLeaveValueStatus(leaveID);
                }

                ContentValues cv = new ContentValues();
                cv.put("AppdeliveryDate", "2016-Sept-10");

                dm.InsertData("Appdelivery",cv,"AppdeliveryId");

                Constants.customToast(this, attenordailyrprt + " Submitted.",0);
                remark.setText("");

                //---------------add a day to the next checkstatus date
                String d = Validation.getDate();
                // The next check-status date is today plus one day, built with
                // Mtp.DateUtil.addDays and saved through update_checkstatus.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date da = null;
                try {
                    da = sdf.parse(d);
                } catch (ParseException e2) {
                    e2.printStackTrace();
                }
                da = Mtp.DateUtil.addDays(da, 1);
                String date_new = "";
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                date_new += sdf1.format(da);
                CheckStatusVo vo = new CheckStatusVo(date_new);

                dm.update_checkstatus(vo);

                SharedPreferences snedshare = getSharedPreferences("getprefrance", MODE_PRIVATE);
                SharedPreferences.Editor editor =snedshare.edit();
                // Resets the override flag in the getprefrance file with a synchronous commit.
                editor.putString("override","0");
                editor.commit();

                // is_junior "0" opens NewMainActivity; anything else opens SeniorDashBoardActivity
                // with senior_method_call_status set. Both use CLEAR_TOP and finish this screen.
                // With no user row there is no navigation.
                Cursor cur = dm.getUserInformation();
                if (cur.getCount() > 0) {
                    cur.moveToFirst();
                    if (cur.getString(cur.getColumnIndex("is_junior")).equals("0")) {
                        cur.close();
                        Constants.setPrefrence(context, "Attendance_status", "AttendanceMark");
                        Intent in = new Intent(getApplicationContext(), NewMainActivity.class);
                        in.putExtra("rateStatus", "rateUsStatus");
                        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(in);
                        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                        finish();
                    } else {

                        cur.close();
                        Constants.setPrefrence(context, "Attendance_status", "AttendanceMark");
                        Intent in = new Intent(getApplicationContext(), SeniorDashBoardActivity.class);
                        in.putExtra("rateStatus", "rateUsStatus");
                        Constants.setPrefrence(getApplicationContext(), "senior_method_call_status", "true");
                        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(in);
                        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                        finish();
                    }
                } else {
                    cur.close();
                }
            } else {
                Constants.customToast(this, "Attendance Not Submitted.",1);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }



        } else {
            Constants.customToast(this, "Please select working status.",2);
        }


    }







    /**
     * Offline attendance save with a photo. It follows submitLeaveData's checks and row layout,
     * but requires _capturedImageFile and also stores city and zone. After a successful save it
     * also clears checkOutTimeServer and resets several status preferences before opening the
     * dashboard.
     */
    public void submitAttendance()
    {


        if (!workingStatusType.equals("SELECT")) {

            if(_capturedImageFile!=null){
                image = _capturedImageFile.toString();}
            else {
                image = "";
            }

            if (area_of_work_id == null || area_of_work_id.isEmpty()) {
                area_of_work_id = "";
            }

            if (check_in_lat == 0.0 || check_in_long == 0.0) {
                Constants.customToast(this, "Please change your GPS setting to high accuracy.",2);
                return;

            }


            if (check_in_lat != 0.0 && check_in_long != 0.0) {
                location = Constants.getGeoLocationAddress(this,check_in_lat,check_in_long);
                geoAddressTextView.setText(location);

                if (geoAddressTextView.getText().toString().isEmpty() &&
                        geoAddressTextView.getText().toString().equals("")) {
                    // An empty geocoded address stops the save here, with a message built from
                    // leaveName.
                    Constants.customToast(this, "No " + leaveName + " available !!!",2);

                    return;
                }
            }



            String working_WithColleague = "";

            if(!(workingStatusType.equals("ABSENT") || workingStatusType.equals("LEAVE") || workingStatusType.equals("HOLIDAY") || workingStatusType.equals("WEEKLY OFF")))
            {
                working_WithColleague  = workingWithColleagueId;
            }


            String from_date = "";
            String to_date = "";

            // Without a photo path nothing is saved; the user is asked to press submit again.
            if(image.equals("") && image.isEmpty()){

                Constants.customToast(context, "Image Captured Please Press Submit Button Again !", 0);

              return;
            }

            String remarkText = remark.getText().toString();
            from_date = Validation.getDate();
            to_date = Validation.getDate();
            String imei = u.imei();


            if (company_id.equals("43")) {

                if(remarkText.isEmpty())
                {
                    Constants.customToast(this, "Please fill remark first!",2);

                    return;

                }
            }

            String str = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) +
                    "" + Constants.getPrefrence(this, "User_id");

            try {

                String attn_date = Validation.getDate();
                String   attn_time1 = Validation.getTime();
                String attn_id = Validation.getDate_deleteRecord();
                long res = -1;



                if(Constants.getPrefrence(context,"dailyreporting_attendence").equals("1")){

                    ContentValues cv = new ContentValues();
                    cv.put("attn_id", attn_id);
                    cv.put("work_status", "");
                    cv.put("remark", "");
                    cv.put("attn_time", attn_time1);
                    cv.put("attn_date", attn_date);
                    cv.put("imei", imei);
                    cv.put("lat", String.valueOf(check_in_lat));
                    cv.put("lng", String.valueOf(check_in_long));
                    cv.put("check_mcc_mnc_lac_cellId", check_mcc_mnc_lac_cellId);
                    cv.put("image", "");
                    cv.put("orderid", str);
                    cv.put("location", location);
                    cv.put("working_with", "");
                    cv.put("daily_newsearching", "");
                    cv.put("daily_workingwith", working_With_str);
                    cv.put("daily_remark", remarkText);
                    cv.put("delete_status", "");
                    cv.put("daily_status", "0");
                    cv.put("images_status", "");
                    cv.put("leave_id", leaveID);
                    cv.put("colleague_id", working_WithColleague);
                    cv.put("battery_status", battery_status);
                    cv.put("gps_status", gps_status);
                    cv.put("activity_name", "Attendance");
                    // City and zone come from the spinners as they stand, empty when that feature
                    // is off.
                    cv.put("city_id", cityId);
                    cv.put("zone_id", zone_id);

                    res = dm.InsertData("attendance_store_table", cv, "id");
                }else {

                    ContentValues cv = new ContentValues();
                    cv.put("attn_id", attn_id);
                    cv.put("work_status", status_str);
                    cv.put("remark", remarkText);
                    cv.put("attn_time", attn_time1);
                    cv.put("attn_date", attn_date);
                    cv.put("imei", imei);
                    cv.put("lat", String.valueOf(check_in_lat));
                    cv.put("lng", String.valueOf(check_in_long));
                    cv.put("check_mcc_mnc_lac_cellId", check_mcc_mnc_lac_cellId);
                    cv.put("image", image);
                    cv.put("orderid", str);
                    cv.put("location", location);
                    if (working_With_str.equalsIgnoreCase("")) {
                        working_With_str = "0,";
                    }
                    cv.put("working_with", working_With_str);

                    cv.put("daily_newsearching", "");
                    cv.put("daily_workingwith", "");
                    cv.put("daily_remark", "");
                    cv.put("delete_status", "0");
                    cv.put("daily_status", "");
                    cv.put("images_status", "0");
                    cv.put("leave_id", leaveID);
                    cv.put("leave_type_id", leaveTypeSelectedId);
                    cv.put("colleague_id", working_WithColleague);
                    cv.put("battery_status", battery_status);
                    cv.put("gps_status", gps_status);
                    cv.put("from_date",from_date);
                    cv.put("to_date",to_date);
                    cv.put("area_of_work",area_of_work_id);
                    cv.put("activity_name", "Attendance");
                    cv.put("city_id", cityId);
                    cv.put("zone_id", zone_id);


                    res = dm.InsertData("attendance_store_table", cv, "id");


                }




                if (res > 0) {

                dm.insertStatusOfSyncData();
                Constants.setPrefrence(context, "syncStatus1", "false");

                    // Clears the stored server check-out time and sets BatteryOptimization and
                    // follow_up_status for the rest of the app.
                    Constants.clearpreference(context,"checkOutTimeServer");
                    Constants.setPrefrence(context,"BatteryOptimization","On");
                    Constants.setPrefrence(context,"follow_up_status","0");

                if(workingStatusType.equals("Leave")) {

                    dm.updateLeaveValueStatus(leaveID);
                }

                ContentValues cv = new ContentValues();
                cv.put("AppdeliveryDate", "2016-Sept-10");

                dm.InsertData("Appdelivery",cv,"AppdeliveryId");

                    Constants.customToast(this, attenordailyrprt + " Submitted.",0);
                remark.setText("");

                //---------------add a day to the next checkstatus date
                String d = Validation.getDate();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date da = null;
                try {
                    da = sdf.parse(d);
                } catch (ParseException e2) {
                    e2.printStackTrace();
                }
                da = Mtp.DateUtil.addDays(da, 1);
                String date_new = "";
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                date_new += sdf1.format(da);
                CheckStatusVo vo = new CheckStatusVo(date_new);

                dm.update_checkstatus(vo);

                SharedPreferences snedshare = getSharedPreferences("getprefrance", MODE_PRIVATE);
                SharedPreferences.Editor editor =snedshare.edit();
                editor.putString("override","0");
                editor.commit();

                Cursor cur = dm.getUserInformation();
                if (cur.getCount() > 0) {
                    cur.moveToFirst();
                    if (cur.getString(cur.getColumnIndex("is_junior")).equals("0")) {
                        cur.close();
                        Constants.setPrefrence(context, "Attendance_status", "AttendanceMark");
                        Constants.setPrefrence(context, "birthday_status", "1");
                        Constants.setPrefrence(context, "holiday_status", "1");
                        Intent in = new Intent(getApplicationContext(), NewMainActivity.class);
                        in.putExtra("rateStatus", "rateUsStatus");
                        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(in);
                        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                        finish();
                    } else {

                        cur.close();
                        Constants.setPrefrence(context, "Attendance_status", "AttendanceMark");
                        Constants.setPrefrence(context, "birthday_status", "1");
                        Constants.setPrefrence(context, "holiday_status", "1");
                        Intent in = new Intent(getApplicationContext(), SeniorDashBoardActivity.class);
                        in.putExtra("rateStatus", "rateUsStatus");
                        Constants.setPrefrence(getApplicationContext(), "senior_method_call_status", "true");
                        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(in);
                        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                        finish();
                    }
                } else {
                    cur.close();
                }
            } else {

                        Constants.customToast(this, "Attendance Not Submitted.",1);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }



        } else {
            Constants.customToast(this, "Please select working status.",2);
        }

    }

    /**
     * Uploads the attendance straight to the server as a multipart request instead of saving it
     * offline. The photo is downscaled in place first. On success it stores a row with only
     * today's attn_date and opens the matching dashboard. On a refusal it shows the server
     * message; for company "40" this is a dialog rather than a toast.
     */
    public void submitOnlineAttendance() {

        final ACProgressFlower dialog;

        dialog = new ACProgressFlower.Builder(context)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .bgColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialog.show();

        // Uses the address already shown in the label; it is not geocoded again here.
        String location_gath = geoAddressTextView.getText().toString().trim();

        String punchintime = Validation.getTime();

        String working_with = working_With_str;
        String status_n = status_str;

        code11 = "CITYSPINNERATTENDANCETIME";
        // The feature is looked up again so the city and zone sent match the current
        // configuration, and are empty when it is off.
        url_name11 = dm.getUrlName(code11);

        // City and zone are only sent when the city spinner is enabled
        String cityId;
        String zone_id;
        if (url_name11.equalsIgnoreCase("CITYSPINNERATTENDANCETIME")){
            cityId = this.cityId ;
            zone_id = this.zone_id ;
        } else {
            cityId = "" ;
            zone_id = "" ;
        }

        if (!workingStatusType.equals("SELECT")) {
            if ((!geoAddressTextView.getText().toString().isEmpty() || !geoAddressTextView.getText().toString().equals(""))
                    && !workingStatusType.equals("ABSENT") && !workingStatusType.equals("LEAVE")
                    && !workingStatusType.equals("HOLIDAY")) {
                workingStatusType.equals("WEEKLY OFF");
            }

            String BaseUrl = dm.getBaseUrl();
            String user_id = Constants.getPrefrence(context, "User_id");

            String imageId = new SimpleDateFormat("yyyyMMddHHmmss")
                    .format(new Date()) + Constants.getPrefrence(this, "User_id");
            String attendanceDate = Validation.getDate();
            String remark_status = this.remark.getText().toString();

            // Without a photo, image is empty and the file opened below does not exist, which
            // leads to the empty upload part.
            if (_capturedImageFile != null) {
                image = this._capturedImageFile.toString();
            } else {
                image = "";
            }

            // Each text field travels as its own form part, named by the ApiInterface method.
            RequestBody request_user_id = RequestBody.create(MediaType.parse("multipart/form_data"), user_id);
            RequestBody request_image_id = RequestBody.create(MediaType.parse("multipart/form_data"), imageId);
            // The date and the punch-in time are joined with one space into a single field.
            RequestBody request_attendance_date = RequestBody.create(MediaType.parse("multipart/form_data"), attendanceDate + " " + punchintime);
            RequestBody request_working_with = RequestBody.create(MediaType.parse("multipart/form_data"), working_with);
            RequestBody request_status = RequestBody.create(MediaType.parse("multipart/form_data"), status_n);
            RequestBody request_mcc_mnc_lac_cellId = RequestBody.create(MediaType.parse("multipart/form_data"), check_mcc_mnc_lac_cellId);
            RequestBody request_check_in_lat = RequestBody.create(MediaType.parse("multipart/form_data"), String.valueOf(check_in_lat));
            RequestBody request_check_in_long = RequestBody.create(MediaType.parse("multipart/form_data"), String.valueOf(check_in_long));
            RequestBody request_location_gath = RequestBody.create(MediaType.parse("multipart/form_data"), location_gath);
            RequestBody request_remark_status = RequestBody.create(MediaType.parse("multipart/form_data"), remark_status);
            RequestBody request_company_id = RequestBody.create(MediaType.parse("multipart/form_data"), company_id);
            RequestBody request_battery_status = RequestBody.create(MediaType.parse("multipart/form_data"), battery_status);
            RequestBody request_gps_status = RequestBody.create(MediaType.parse("multipart/form_data"), gps_status);
            RequestBody request_leave_id = RequestBody.create(MediaType.parse("multipart/form_data"), leaveTypeSelectedId);
            RequestBody request_city_id = RequestBody.create(MediaType.parse("multipart/form_data"), cityId);
            RequestBody request_zone_id = RequestBody.create(MediaType.parse("multipart/form_data"), zone_id);

            MultipartBody.Part fileToUpload = null;

            String filePath = image.toString();
            File file = new File(filePath);

            try {
                // Downscale and recompress the captured image in place before upload
                File des = new File(file.getAbsolutePath());
                // The photo is scaled to exactly 640x960 without keeping its aspect ratio,
                // recompressed as JPEG at quality 50 and written over the original file; a
                // 3000x4000 capture becomes 640x960. The smaller file is then uploaded.
                Bitmap bitmap = BitmapFactory.decodeFile(des.getPath());
                Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, 640, 960, false);
                newBitmap.compress(Bitmap.CompressFormat.JPEG, 50, new FileOutputStream(des));

                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), des);
                fileToUpload = MultipartBody.Part.createFormData("image_source", des.getName(), requestBody);

            } catch (FileNotFoundException e) {
                // When the file cannot be opened for writing, an empty image_source part is sent
                // so the request still has that field.
                fileToUpload = MultipartBody.Part.createFormData("image_source", "",
                        RequestBody.create(MediaType.parse("multipart/form-data"), ""));
                e.printStackTrace();
            }

            ApiInterface apiInterface = ApiClient.getBaseClient(BaseUrl).create(ApiInterface.class);
            Call<JsonObject> getData = apiInterface.sendOnlineAttendance(request_user_id,
                    request_image_id,
                    request_attendance_date,
                    request_working_with,
                    request_status,
                    request_mcc_mnc_lac_cellId,
                    request_check_in_lat,
                    request_check_in_long,
                    request_location_gath,
                    request_remark_status,
                    request_company_id,
                    request_battery_status,
                    request_gps_status,
                    request_leave_id,
                    request_city_id,
                    request_zone_id,
                    fileToUpload
                    );

            getData.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Only HTTP 200 replies are parsed; other codes show a generic toast and close
                    // the progress dialog.
                    if (response.code() == 200) {

                        JsonObject jsonObject = response.body();
                        boolean responseStatus = jsonObject.get("response").getAsBoolean();
                        String message = jsonObject.get("message").isJsonPrimitive() ? jsonObject.get("message").getAsString() : jsonObject.get("message").toString();

                        if (responseStatus) {
                            dialog.dismiss();
                            Constants.customToast(context, message, 2);

                            // Successful uploads reset follow_up_status and
                            // schwabePreviousDateSelection, then save a bare attn_date row in the
                            // attendance table.
                            Constants.setPrefrence(context, "follow_up_status", "0");
                            Cursor cursor_user_info =  dm.getUserInformation();
                            if(cursor_user_info.getCount()>0) {
                                cursor_user_info.moveToFirst();
                                if(cursor_user_info.getString(cursor_user_info.getColumnIndex("is_junior")).equals("0")){
                                    cursor_user_info.close();
                                    Constants.setPrefrence(context, "Attendance_status", "AttendanceMark");
                                    Constants.setPrefrence(context, "birthday_status", "1");
                                    Constants.setPrefrence(context, "holiday_status", "1");
                                    Constants.setPrefrence(context, "schwabePreviousDateSelection", "");
                                    ContentValues cv = new ContentValues();
                                    cv.put("attn_date", attendanceDate);

                                    dm.InsertData("attendance_store_table", cv, "id");

                                    Intent intent = new Intent(getApplicationContext(), NewMainActivity.class);
                                    intent.putExtra("rateStatus", "rateUsStatus");
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                                    finish();
                                } else {
                                    cursor_user_info.close();
                                    Constants.setPrefrence(context, "Attendance_status", "AttendanceMark");
                                    Constants.setPrefrence(context, "birthday_status", "1");
                                    Constants.setPrefrence(context, "holiday_status", "1");
                                    Constants.setPrefrence(context, "schwabePreviousDateSelection", "");
                                    ContentValues cv = new ContentValues();
                                    cv.put("attn_date", attendanceDate);

                                    dm.InsertData("attendance_store_table", cv, "id");

                                    Intent intent = new Intent(getApplicationContext(), SeniorDashBoardActivity.class);
                                    intent.putExtra("rateStatus", "rateUsStatus");
                                    Constants.setPrefrence(getApplicationContext(), "senior_method_call_status", "true");
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                                    finish();
                                }
                            } else {
                                cursor_user_info.close();
                            }

                        } else {
                            dialog.dismiss();
                            if(!TextUtils.isEmpty(company_id) && company_id.equalsIgnoreCase("40")) {
                                showBatteryDialog(message);
                            }else {
                                Constants.customToast(context, message, 2);
                            }
                        }
                    } else {
                        Constants.customToast(context, "Something went wrong ", 2);
                        dialog.dismiss();
                    }
                }

                // A network failure only closes the progress dialog, without a message.
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    dialog.dismiss();
                }
            });
        } else {
            Constants.customToast(this, "Please select working status.", 2);
            dialog.dismiss();
        }

    }



    /**
     * Builds the CameraView.Callback kept in mCallback. onPictureTaken only derives uniqueId from
     * userID through Constants.generateUniqueId, and Integer.valueOf throws there for a
     * non-numeric user id.
     */
    private void initializeCameraCallback() {
        mCallback = new CameraView.Callback() {

            @Override
            public void onCameraOpened(CameraView cameraView) {
                Log.d(TAG, "onCameraOpened");
            }

            @Override
            public void onCameraClosed(CameraView cameraView) {
                Log.d(TAG, "onCameraClosed");
            }

            @Override
            public void onPictureTaken(CameraView cameraView, byte[] data) {
                uniqueId = Constants.generateUniqueId(Integer.valueOf(userID));
                Log.d(TAG, "onPictureTaken: captured file length ==> " + data.length);
            }

        };
        if(!TextUtils.isEmpty(company_id)){
            if(company_id.equalsIgnoreCase("38")){
                if(mcameraViewX != null){
                    if(isFrontCamera){

                    }else {

                    }
                }
            }else{
                if(isFrontCamera){

                }else {

                }
            }
        }

    }

    /**
     * Creates, if absent, a file named uniqueId.jpg in the app's external
     * Pictures/BaseProductAllImage folder, and passes it to writeDataToFile. The timestamp uses
     * hh, a 12-hour hour.
     */
    private void generateNewFile(byte[] data) {
        try {

            Calendar calendar = Calendar.getInstance();
            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmss");
            String attendanceDate = sdf.format(calendar.getTime());

            File path = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "BaseProductAllImage");
            if (!path.exists()) {
                path.mkdirs();
            }
            _capturedImageFile = new File(path.getPath(), uniqueId + ".jpg");
            if (!_capturedImageFile.exists()) {
                _capturedImageFile.getParentFile().mkdirs();   // Does nothing if exists, creates folder if it doesn't
                _capturedImageFile.createNewFile();
            }
            writeDataToFile(_capturedImageFile);
        } catch (NullPointerException | IOException e) {
            e.printStackTrace();

        }
    }

    /**
     * Stores no bytes, whatever its name says. It records photoFile as the submit photo, resolves
     * its Uri and sends it to a submit path. ATTENDNACESUBMITRAJOIL takes precedence and
     * ONLINEATTENDANCE comes next; otherwise the offline submitAttendance runs. The city rule
     * applies on the last two paths.
     */
    private void writeDataToFile(File photoFile) {
        _capturedImageFile = photoFile;
        try {
            passingImageThroughIntent(Uri.parse(photoFile.getAbsolutePath()), _capturedImageFile);
            rajoil_url_code = dm.getUrlName("ATTENDNACESUBMITRAJOIL");
            url_code = dm.getUrlName("ONLINEATTENDANCE");
            // Remembers the status chosen for this submit so other screens can read it.
            Constants.setPrefrence(this, "AttendanceWorkingStatus", workingStatusType);
            if (!TextUtils.isEmpty(rajoil_url_code) && rajoil_url_code.equalsIgnoreCase("ATTENDNACESUBMITRAJOIL")) {
                // A C/off with no entry from getRajoilCOffData is refused here with the server's
                // message.
                if (workingStatusType.equalsIgnoreCase("C/off") && cOffDataId.equalsIgnoreCase("")) {
                    Constants.customToast(context, ""+cOffMessage, 1);
                } else {
                    submitRajoilOnlineAttendance();
                }
            }else if (!TextUtils.isEmpty(url_code) && url_code.equalsIgnoreCase("ONLINEATTENDANCE")) {
                code11 = "CITYSPINNERATTENDANCETIME";
                url_name11 = dm.getUrlName(code11);
                if (url_name11.equalsIgnoreCase("CITYSPINNERATTENDANCETIME")) {
                    if(cityId.isEmpty()||cityId.equalsIgnoreCase("0"))
                    {
                        Constants.customToast(context, "Please Select City First", 1);
                    } else {
                        submitOnlineAttendance();
                    }
                } else {
                    submitOnlineAttendance();
                }

            } else {
                code11 = "CITYSPINNERATTENDANCETIME";
                url_name11 = dm.getUrlName(code11);
                if (url_name11.equalsIgnoreCase("CITYSPINNERATTENDANCETIME")) {
                    if(cityId.isEmpty()||cityId.equalsIgnoreCase("0"))
                    {
                        Constants.customToast(context, "Please Select City First", 1);
                    } else {
                        submitAttendance();
                    }
                } else {
                    submitAttendance();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The alternate online upload. It mirrors submitOnlineAttendance but also sends cOffDataId as
     * the C/off id and uses sendOnlineAttendanceRajoil. It is reached from writeDataToFile and
     * submit when the ATTENDNACESUBMITRAJOIL feature is on, and directly from the submit click for
     * a company "219" leave.
     */
    private void submitRajoilOnlineAttendance() {

        final ACProgressFlower dialog;

        dialog = new ACProgressFlower.Builder(context)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .bgColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialog.show();

        String location_gath = geoAddressTextView.getText().toString().trim();

        String punchintime = Validation.getTime();

        String working_with = working_With_str;
        String status_n = status_str;

        code11 = "CITYSPINNERATTENDANCETIME";
        url_name11 = dm.getUrlName(code11);

        // City and zone are only sent when the city spinner is enabled
        String cityId;
        String zone_id;
        if (url_name11.equalsIgnoreCase("CITYSPINNERATTENDANCETIME")){
            cityId = this.cityId ;
            zone_id = this.zone_id ;
        } else {
            cityId = "" ;
            zone_id = "" ;
        }

        if (!workingStatusType.equals("SELECT")) {
            if ((!geoAddressTextView.getText().toString().isEmpty() || !geoAddressTextView.getText().toString().equals(""))
                    && !workingStatusType.equals("ABSENT") && !workingStatusType.equals("LEAVE")
                    && !workingStatusType.equals("HOLIDAY")) {
                workingStatusType.equals("WEEKLY OFF");
            }

            String BaseUrl = dm.getBaseUrl();
            String user_id = Constants.getPrefrence(context, "User_id");

            String imageId = new SimpleDateFormat("yyyyMMddHHmmss")
                    .format(new Date()) + Constants.getPrefrence(this, "User_id");
            String attendanceDate = Validation.getDate();
            String remark_status = this.remark.getText().toString();

            if (_capturedImageFile != null) {
                image = this._capturedImageFile.toString();
            } else {
                image = "";
            }

            RequestBody request_user_id = RequestBody.create(MediaType.parse("multipart/form_data"), user_id);
            RequestBody request_image_id = RequestBody.create(MediaType.parse("multipart/form_data"), imageId);
            RequestBody request_attendance_date = RequestBody.create(MediaType.parse("multipart/form_data"), attendanceDate + " " + punchintime);
            RequestBody request_working_with = RequestBody.create(MediaType.parse("multipart/form_data"), working_with);
            RequestBody request_status = RequestBody.create(MediaType.parse("multipart/form_data"), status_n);
            RequestBody request_mcc_mnc_lac_cellId = RequestBody.create(MediaType.parse("multipart/form_data"), check_mcc_mnc_lac_cellId);
            RequestBody request_check_in_lat = RequestBody.create(MediaType.parse("multipart/form_data"), String.valueOf(check_in_lat));
            RequestBody request_check_in_long = RequestBody.create(MediaType.parse("multipart/form_data"), String.valueOf(check_in_long));
            RequestBody request_location_gath = RequestBody.create(MediaType.parse("multipart/form_data"), location_gath);
            RequestBody request_remark_status = RequestBody.create(MediaType.parse("multipart/form_data"), remark_status);
            RequestBody request_company_id = RequestBody.create(MediaType.parse("multipart/form_data"), company_id);
            RequestBody request_battery_status = RequestBody.create(MediaType.parse("multipart/form_data"), battery_status);
            RequestBody request_gps_status = RequestBody.create(MediaType.parse("multipart/form_data"), gps_status);
            RequestBody request_leave_id = RequestBody.create(MediaType.parse("multipart/form_data"), leaveTypeSelectedId);
            RequestBody request_city_id = RequestBody.create(MediaType.parse("multipart/form_data"), cityId);
            // Empty unless getRajoilCOffData found an entry for the C/off status.
            RequestBody request_c_off_id = RequestBody.create(MediaType.parse("multipart/form_data"), cOffDataId);
            RequestBody request_zone_id = RequestBody.create(MediaType.parse("multipart/form_data"), zone_id);

            Log.d("COffDataId", cOffDataId);

            MultipartBody.Part fileToUpload = null;

            String filePath = image.toString();
            File file = new File(filePath);

            try {
                // Downscale and recompress the captured image in place before upload
                File des = new File(file.getAbsolutePath());
                Bitmap bitmap = BitmapFactory.decodeFile(des.getPath());
                Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, 640, 960, false);
                newBitmap.compress(Bitmap.CompressFormat.JPEG, 50, new FileOutputStream(des));

                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), des);
                fileToUpload = MultipartBody.Part.createFormData("image_source", des.getName(), requestBody);

            } catch (FileNotFoundException | NullPointerException e) {
                // With no photo (a Leave of company "219"), decoding gives no bitmap and scaling
                // it throws; the empty "image_source" part is sent then too.
                fileToUpload = MultipartBody.Part.createFormData("image_source", "",
                        RequestBody.create(MediaType.parse("multipart/form-data"), ""));
                e.printStackTrace();
            }

            ApiInterface apiInterface = ApiClient.getBaseClient(BaseUrl).create(ApiInterface.class);
            Call<JsonObject> getData = apiInterface.sendOnlineAttendanceRajoil(request_user_id,
                    request_image_id,
                    request_attendance_date,
                    request_working_with,
                    request_status,
                    request_mcc_mnc_lac_cellId,
                    request_check_in_lat,
                    request_check_in_long,
                    request_location_gath,
                    request_remark_status,
                    request_company_id,
                    request_battery_status,
                    request_gps_status,
                    request_leave_id,
                    request_city_id,
                    request_c_off_id,
                    request_zone_id,
                    fileToUpload
                    );

            getData.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.code() == 200) {

                        JsonObject jsonObject = response.body();
                        boolean responseStatus = jsonObject.get("response").getAsBoolean();
                        String message = jsonObject.get("message").isJsonPrimitive() ? jsonObject.get("message").getAsString() : jsonObject.get("message").toString();

                        // Unlike submitOnlineAttendance, success here leaves follow_up_status and
                        // schwabePreviousDateSelection unchanged.
                        if (responseStatus) {
                            dialog.dismiss();
                            Constants.customToast(context, message, 2);
                            Cursor cursor_user_info =  dm.getUserInformation();
                            if(cursor_user_info.getCount()>0) {
                                cursor_user_info.moveToFirst();
                                if(cursor_user_info.getString(cursor_user_info.getColumnIndex("is_junior")).equals("0")){
                                    cursor_user_info.close();
                                    Constants.setPrefrence(context, "Attendance_status", "AttendanceMark");
                                    Constants.setPrefrence(context, "birthday_status", "1");
                                    Constants.setPrefrence(context, "holiday_status", "1");

                                    ContentValues cv = new ContentValues();
                                    cv.put("attn_date", attendanceDate);

                                    dm.InsertData("attendance_store_table", cv, "id");

                                    Intent intent = new Intent(getApplicationContext(), NewMainActivity.class);
                                    intent.putExtra("rateStatus", "rateUsStatus");
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                                    finish();
                                } else {
                                    cursor_user_info.close();
                                    Constants.setPrefrence(context, "Attendance_status", "AttendanceMark");
                                    Constants.setPrefrence(context, "birthday_status", "1");
                                    Constants.setPrefrence(context, "holiday_status", "1");

                                    ContentValues cv = new ContentValues();
                                    cv.put("attn_date", attendanceDate);

                                    dm.InsertData("attendance_store_table", cv, "id");

                                    Intent intent = new Intent(getApplicationContext(), SeniorDashBoardActivity.class);
                                    intent.putExtra("rateStatus", "rateUsStatus");
                                    Constants.setPrefrence(getApplicationContext(), "senior_method_call_status", "true");
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                                    finish();
                                }
                            } else {
                                cursor_user_info.close();
                            }

                        } else {
                            dialog.dismiss();
                            if(!TextUtils.isEmpty(company_id) && company_id.equalsIgnoreCase("40")) {
                                showBatteryDialog(message);
                            }else {
                                Constants.customToast(context, message, 2);
                            }
                        }
                    } else {
                        Constants.customToast(context, "Something went wrong ", 2);
                        dialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    dialog.dismiss();
                }
            });
        } else {
            Constants.customToast(this, "Please select working status.", 2);
            dialog.dismiss();
        }

    }

    /**
     * Resolves the photo's path through FileUtils. When a path is found, the resolved file
     * replaces destFile and its size in MB is logged. The Uri for destFile goes into
     * _capturedFileUri. Exceptions are logged and leave the previous Uri in place.
     */
    private void passingImageThroughIntent(Uri fileUri, File destFile) {

        try {
            path = FileUtils.getPath(this, fileUri);

            if (path != null) {

                File file1 = FileUtils.getFile(this, fileUri);
                double file_size = Constants.getFileSize(file1);

                String file_extension = file1.getName();

                Log.e(TAG, "final_file_size_after_compression(MB): " + file_size + "\n file_name: " + file_extension + "\n file_path: " + path);

                destFile = file1;

            }
            _capturedFileUri = FileUtils.getUri(destFile);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up everything that onCreate needs first: context and dm, toolbar title, views, the
     * welcome line and the weekday name. It also wires the reports-only button and the date and
     * time display, creates Util, GPSTracker and ConnectionCheck, and hooks up the date pickers
     * and the speech button. Any exception stops the remaining setup and is only logged.
     */
    private void initData() {

        try {

            // Set before anything else because every later call here and in onCreate uses it.
            context = this;

            // Daily-reporting mode retitles the screen and relabels the working-status spinner as
            // "New Searching".
            if (Constants.getPrefrence(this,"dailyreporting_attendence").equals("1")){
                attenordailyrprt = "Dailyreporting";
                toolbar.setTitle("Daily Reporting");
                setSupportActionBar(toolbar);
                ((TextView)(findViewById(R.id.working_status))).setText("New Searching");
                ((Spinner)(findViewById(R.id.attn_workstatus_spin))).setPrompt("New Searching");
            }else {
                attenordailyrprt = "Attendence";
                toolbar.setTitle("Attendance");
                setSupportActionBar(toolbar);
            }

            dm = new DataBaseManipulate(context);

            // Cached once for the many company comparisons throughout the screen.
            company_id = dm.getCompanyId();

            // The static list is recreated on every open, so getLoginLatLngData does not stack
            // rows from earlier visits.
            loginLatLngList = new ArrayList<>();

            userID = Constants.getPrefrence(context, "User_id");
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

            inOutResonList = new ArrayList<>();

            work_status = (Spinner) findViewById(R.id.attn_workstatus_spin);
            area_of_work_tv = (TextView) findViewById(R.id.area_of_work_tv);
            area_of_work_spinner = (Spinner) findViewById(R.id.area_of_work_spinner);
            areaOfWork_ll = ((LinearLayout) findViewById(R.id.areaOfWork_ll));

            welcome_user_tv = ((TextView) findViewById(R.id.welcome_user_tv));

            from_date = ((EditText) findViewById(R.id.from_date_edittext));
            to_date = ((EditText) findViewById(R.id.to_date_edittext));

            date_range_tv = ((TextView) findViewById(R.id.date_range));
            date_range_ll = ((LinearLayout) findViewById(R.id.periodic_filter_layout));

            String login_name = Constants.getPrefrence(context, "Login_user_name");
            String Full_name = Constants.getPrefrence(context, "FullName");

            // The welcome line appears only when the WELCOMEUSER feature is on.
            if (dm.getUrlName("WELCOMEUSER").equalsIgnoreCase("WELCOMEUSER")) {
                welcome_user_tv.setVisibility(View.VISIBLE);
                welcome_user_tv.setText("WELCOME : " + Full_name);
            } else {
                welcome_user_tv.setVisibility(View.GONE);
            }

            String version_name = Constants.getPrefrence(context, "version_name");
            String imei = Constants.getPrefrence(context, "imei");
            Cursor cursor_list = dm.checkBaseUrlTable();
            // When no base-URL row is stored, the company configuration is fetched, sending the
            // login name, the version name and the imei preference.
            if (cursor_list.getCount() <= 0) {
                getAllUrlData(login_name, version_name, imei);
            }
            mLeaveManagementLinearLayout = (LinearLayout) findViewById(R.id.attandamce_management_ll);

            Calendar c = Calendar.getInstance();
            Date date = c.getTime();
            c.setTime(date);
            String[] days = new String[]{"SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY"};
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), hence the minus one: Wednesday
            // gives 4, which selects index 3, "WEDNESDAY". getAttendanceStatus compares this with
            // "SUNDAY".
            day = days[c.get(Calendar.DAY_OF_WEEK) - 1];

            remark = ((EditText) findViewById(R.id.atten_remark_edit));
            CL_value_textView = ((TextView) findViewById(R.id.CL_value_textView));
            PL_value_text = ((TextView) findViewById(R.id.PL_value_text));
            SFL_value_textView = ((TextView) findViewById(R.id.SFL_value_textView));
            img_attendence = ((ImageView) findViewById(R.id.image_attendence));
            user_mtp_data_tv = ((TextView) findViewById(R.id.user_mtp_data_tv));
            current_date = ((TextView) findViewById(R.id.current_date));
            current_time = ((TextView) findViewById(R.id.current_time));
            reports_only = ((Button) findViewById(R.id.reports_only));

            String is_junior = "";

            Cursor user_cursor = dm.getUserInformation();
            if (user_cursor.getCount() > 0) {
                user_cursor.moveToFirst();
                is_junior = user_cursor.getString(user_cursor.getColumnIndex("is_junior"));
                if (is_junior.equals("0")) {
                    user_cursor.close();
                }
            } else {
                user_cursor.close();
            }

            MODULE_ID = Constants.getPrefrence(context,"MODULE_ID");

            // Module "84" never shows the reports-only button; otherwise only users whose
            // is_junior is not "0" see it.
            if (MODULE_ID.equalsIgnoreCase("84")){
                reports_only.setVisibility(View.GONE);
            }else {

                if (is_junior.equalsIgnoreCase("0")) {
                    reports_only.setVisibility(View.GONE);
                } else {
                    reports_only.setVisibility(View.VISIBLE);
                }
            }

            // Reports-only leaves without marking attendance: Attendance_status becomes
            // "ReportOnly" and the matching dashboard opens.
            reports_only.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Cursor cursor = dm.getUserInformation();

                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        String is_junior = cursor.getString(cursor.getColumnIndex("is_junior"));
                        if (is_junior.equals("0")) {
                            cursor.close();
                            Constants.setPrefrence(context, "Attendance_status", "ReportOnly");
                            Intent intent = new Intent(getApplicationContext(), NewMainActivity.class);
                            intent.putExtra("rateStatus", "rateUsStatus");
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            overridePendingTransition(R.anim.exit_animation_enter_from_right,
                                    R.anim.exit_animation_leave_to_right);
                            finish();
                        } else {
                            cursor.close();
                            Constants.setPrefrence(context, "Attendance_status", "ReportOnly");
                            Intent intent = new Intent(getApplicationContext(), SeniorDashBoardActivity.class);
                            intent.putExtra("rateStatus", "rateUsStatus");
                            Constants.setPrefrence(getApplicationContext(), "senior_method_call_status", "true");
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            overridePendingTransition(R.anim.exit_animation_enter_from_right,
                                    R.anim.exit_animation_leave_to_right);
                            finish();
                        }
                    } else {
                        cursor.close();
                    }
                }
            });
            // Today's date is shown as day, short month name and year. A parse failure leaves
            // date1 null, format then throws, and the rest of this setup is skipped.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date1 = null;
            try {
                date1 = dateFormat.parse(Validation.getDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy");

            String finalDate = format.format(date1);

            current_date.setText(finalDate);


            String mTime = Validation.getTime();

            // The time is parsed with a 12-hour pattern and redisplayed with an AM/PM marker.
            SimpleDateFormat dateFormat1 = new SimpleDateFormat("hh:mm:ss");
            Date date12 = null;
            try {
                date12 = dateFormat1.parse(mTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            SimpleDateFormat format1 = new SimpleDateFormat("hh:mm:ss a");
            String mFinalTime = format1.format(date12);
            current_time.setText(mFinalTime);

            // u supplies the imei for the offline rows, and gps is the first tracker that the
            // location methods consult.
            u = new Util(context);
            gps = new GPSTracker(context);

            mtypeofleaveArrayList = new ArrayList<>();

            connectionCheck = new ConnectionCheck();

            // from_date and to_date must already be bound, since initDate attaches their click
            // listeners.
            initDate();

            PackageManager pm = getPackageManager();
            List activities = pm.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
            speak.setEnabled(true);

            speak.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    startVoiceRecognitionActivity();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public click handler that starts the same speech flow as the speak button.
     */
    public void speakButtonClicked(View v)
    {
        startVoiceRecognitionActivity();
    }

    /**
     * Starts the system speech recognizer in free-form mode under REQUEST_CODE. The spoken text is
     * written into remark in onActivityResult. Without a recognizer app, a toast appears.
     */
    private void startVoiceRecognitionActivity()
    {
        Intent speechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

            speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Listening...");

            try {
                startActivityForResult(speechRecognizerIntent, REQUEST_CODE);
            } catch (ActivityNotFoundException e) {
                Constants.customToast(context, "Recognizer not present", 1);
            }

    }

    /**
     * Asks for the microphone permission on Android 6 and later, under RecordAudioRequestCode.
     */
    private void checkPermission(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.RECORD_AUDIO},RecordAudioRequestCode);
        }
    }

    /**
     * Both date fields share one picker listener, and the p field tells it which one to fill. The
     * from date cannot be before today; the to date has no lower limit.
     */
    private void initDate() {

        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                switch (p) {
                    case 0: {
                        from_date.setText(sdf.format(myCalendar.getTime()));
                        break;
                    }
                    case 1: {
                        to_date.setText(sdf.format(myCalendar.getTime()));
                        break;
                    }
                }

            }

        };

        from_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                p = 0;
                final Calendar c = Calendar.getInstance();
                DatePickerDialog dd = new DatePickerDialog(context, date, c.get(Calendar.YEAR),
                        c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                // One second back, so today itself stays selectable.
                dd.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                dd.show();
            }
        });

        to_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                p = 1;
                final Calendar c = Calendar.getInstance();
                DatePickerDialog dd = new DatePickerDialog(context, date, c.get(Calendar.YEAR),
                        c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                dd.show();
            }
        });
    }

    /**
     * Fills the area-of-work spinner from the local table. SimpleCursorAdapter needs the _id
     * column, and that _id is the item id the listener stores as area_of_work_id. With no rows no
     * adapter is set, and area_of_work_id stays empty.
     */
    private void areaOfWorkSpinner() {
        Cursor cursor = dm.getAllAreaworking();
        if (cursor.getCount() > 0) {
            SimpleCursorAdapter simpleCursorAdapter = new SimpleCursorAdapter(context, android.R.layout.simple_spinner_dropdown_item,
                    cursor, new String[]{"work_name", "_id"}, new int[]{android.R.id.text1}, 0);
            area_of_work_spinner.setAdapter(simpleCursorAdapter);
        }
    }

    /**
     * Builds the working-status spinner and working_list from the local tables, plus the
     * type-of-leave spinner. Company "61" uses a separate status list on Sundays. In
     * daily-reporting mode a daily-report adapter is set first, and the status adapter below
     * replaces it whenever that cursor has rows.
     */
    private void getAttendanceStatus() {

        String compaid = dm.getCompanyId();

        if (Constants.getPrefrence(context, "dailyreporting_attendence").equals("1")){

            curser = dm.getAlldailyreproting();

            SimpleCursorAdapter simpleCursorAdapter = new SimpleCursorAdapter(context, android.R.layout.simple_spinner_dropdown_item,
                    curser, new String[]{"new_searching", "_id"}, new int[]{R.id.txtDeptName}, 0);
            work_status.setAdapter(simpleCursorAdapter);

        }

        if (compaid.equals("61") && day.equalsIgnoreCase("SUNDAY")) {

            // working_list is cleared and refilled in cursor order so that the work_status
            // listener's position lookup matches the adapter rows.
            working_list.clear();
            curser = dm.getAllAttnStatus1();
            if (curser != null && curser.getCount() > 0) {
                SimpleCursorAdapter simpleCursorAdapter = new SimpleCursorAdapter(context, android.R.layout.simple_spinner_dropdown_item,
                        curser, new String[]{"WorkingStatusName", "_id"}, new int[]{android.R.id.text1}, 0);
                work_status.setAdapter(simpleCursorAdapter);

                if (curser.moveToFirst()) {
                    do {
                        working_list.add(curser.getString(curser.getColumnIndex("WorkingStatusName")));
                    } while (curser.moveToNext());
                }
            }
        } else {

            working_list.clear();
            curser = dm.getAllAttnStatus();

            if (curser != null && curser.getCount() > 0) {
                SimpleCursorAdapter simpleCursorAdapter = new SimpleCursorAdapter(context, android.R.layout.simple_spinner_dropdown_item,
                        curser, new String[]{"WorkingStatusName", "_id"}, new int[]{android.R.id.text1}, 0);
                work_status.setAdapter(simpleCursorAdapter);

                if (curser.moveToFirst()) {

                    do {
                        working_list.add(curser.getString(curser.getColumnIndex("WorkingStatusName")));

                    } while (curser.moveToNext());
                }
            }
        }

        // The type-of-leave ids come from this cursor's _id, which the leave listener reads as
        // leaveID.
        Cursor cursor = dm.getAllLeaveStatus();
        try {

            if (cursor.getCount() > 0) {
                SimpleCursorAdapter simpleCursorAdapter = new SimpleCursorAdapter(context, android.R.layout.simple_spinner_dropdown_item,
                        cursor, new String[]{"leave_name", "_id"}, new int[]{android.R.id.text1}, 0);
                typeofLeaveSpinner.setAdapter(simpleCursorAdapter);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies each stored leave balance into its label: leave_id "1" goes to PL, "2" to CL and "3"
     * to SFL. Other ids keep res at -1 and are ignored. The type-of-leave listener later compares
     * these label texts with "0".
     */
    private void getLeaveWithStatus() {
        Cursor cursor = dm.getAllLeaveStatusWithValue();
        if (cursor.getCount() > 0) {

            if (cursor.moveToFirst()) {
                do {
                    String leave_id = cursor.getString(cursor.getColumnIndex("leave_id"));
                    String leave_value = cursor.getString(cursor.getColumnIndex("leave_value"));

                    int res = -1;
                    switch (leave_id) {
                        case "1":
                            res = 0;
                            break;
                        case "2":
                            res = 1;
                            break;
                        case "3":
                            res = 2;
                            break;

                    }

                    switch (res) {

                        case 0: {
                            PL_value_text.setText(leave_value);
                            break;
                        }
                        case 1: {
                            CL_value_textView.setText(leave_value);
                            break;
                        }
                        case 2: {
                            SFL_value_textView.setText(leave_value);
                            break;
                        }

                    }

                } while (cursor.moveToNext());
            }
            cursor.close();
        }
    }

    /**
     * Stores the cell identity and, only while offline, takes coordinates from the GPS tracker.
     * When online the coordinates are left to the other location sources.
     */
    private void getLat_Long_Mcc_Mnc_Lac_Cellid() {

        check_mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(context);

        if (check_mcc_mnc_lac_cellId
                .equalsIgnoreCase("false")) {
            System.out.println("no sim card");
        }


        try {
            int status = ConnectionCheck.isConnected(this);
            if (status == NetworkUtils.TYPE_NOT_CONNECTED) {

                // Coordinates are zeroed only when the tracker cannot locate and both GPS and
                // network providers are disabled.
                if (!(gps.canGetLocation) &&
                        (!gps.isGPSEnabled &&
                                !gps.isNetworkEnabled)) {

                    check_in_lat = 0;
                    check_in_long = 0;


                } else {

                    check_in_lat = gps.getLatitude();
                    check_in_long = gps.getLongitude();

                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles only the speech result. The best (first) match replaces the remark text, and the
     * camera is bound again because the recognizer activity covered this screen. A null data or
     * result list throws into the catch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK)
        {
            try{

                ArrayList<String> thingsYouSaid = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                if (!thingsYouSaid.isEmpty()){

                    String bestMatch = thingsYouSaid.get(0);

                    remark.setText(bestMatch);

                    speak.setEnabled(true);

                    startCamera();

                }



            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a camera-idle listener that, once attached to the map, takes the map centre as the
     * check-in position and shows the first reverse-geocoded address line followed by the country.
     */
    private void setCameraLocation() {

        locationCamera = new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {

                LatLng midLatLng = mMap.getCameraPosition().target;
                check_in_lat = midLatLng.latitude;
                check_in_long = midLatLng.longitude;

                Geocoder geocoder = new Geocoder(Attendance.this);
                try {
                    List<Address> addressList = geocoder.getFromLocation(midLatLng.latitude, midLatLng.longitude, 1);
                    if (addressList != null && addressList.size() > 0) {

                        String locality = addressList.get(0).getAddressLine(0);
                        String country = addressList.get(0).getCountryName();
                        // The label changes only when both the address line and the country are
                        // non-empty.
                        if (!locality.isEmpty() && !country.isEmpty())
                            geoAddressTextView.setText(locality + "  " + country);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };

    }

    /**
     * Stores the map and, with either location permission, takes coordinates from gps, then gps1,
     * else zero. It then drops a marker there at zoom 15 and refreshes the labels and address.
     * Without permission it asks again. onLocationChanged calls getMapAsync to re-run this.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        mMap = googleMap;

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            mMap.setMyLocationEnabled(true);

            Location location = gps.getLocation();
            Location location_network = gps1.getLocation();

            if (location != null) {

                check_in_lat = location.getLatitude();
                check_in_long = location.getLongitude();

            } else if (location_network != null) {

                check_in_lat = location_network.getLatitude();
                check_in_long = location_network.getLongitude();

            } else {
                check_in_lat = 0.0;
                check_in_long = 0.0;
            }

            // The marker is placed even at 0,0 when no tracker had a fix.
            LatLng latLng = new LatLng(check_in_lat, check_in_long);
            mMap.clear();
            mMap.addMarker(new MarkerOptions().position(latLng).title("You are Here !"));
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f));

            lat_tv.setText(Html.fromHtml("<strong>Latitude:</strong> " + String.valueOf(check_in_lat)));
            lng_tv.setText(Html.fromHtml("<strong>Longitude:</strong> " + String.valueOf(check_in_long)));

            String geoAddressTv = Constants.getGeoLocationAddress(this, check_in_lat, check_in_long);

            geoAddressTextView.setText(geoAddressTv);

        } else {

            permissionCheck();

        }
    }

    /**
     * Asks the server whether attendance is allowed at the given point. It only shows the server
     * message on a refusal and changes no state; network failures are silent.
     */
    private void getAttendanceFencing(double latitude, double longitude) {
        String userId = Constants.getPrefrence(context, "User_id");
        String lat = String.valueOf(latitude);
        String lng = String.valueOf(longitude);
        ApiClient.getBaseClient(dm.getBaseUrl()).create(ApiInterface.class).getAttendanceFencing(userId, lat, lng)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.code() == 200) {
                            JsonObject jsonObject = response.body();
                            boolean isAllowed = jsonObject.get("response").getAsBoolean();
                            String message = jsonObject.get("message").isJsonPrimitive() ? jsonObject.get("message").getAsString() : jsonObject.get("message").toString();
                            if (!isAllowed) {
                                Constants.customToast(context, message, 2);
                            }
                        } else {
                            Constants.customToast(context, "Something went wrong", 2);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {

                    }
                });
    }

    /**
     * Picks coordinates in this order: the delivered location, gps, the current non-zero values,
     * gps1, else zero. It then re-runs onMapReady through getMapAsync, which picks its own
     * coordinates again, and refreshes the tour-plan text when online.
     */
    @Override
    public void onLocationChanged(Location location) {

        Location nwLocation = gps.getLocation();
        Location gpsLocation = gps1.getLocation();

        if (location != null) {

                check_in_lat = location.getLatitude();
                check_in_long = location.getLongitude();

        }
        else if (nwLocation != null){

            check_in_lat = nwLocation.getLatitude();
            check_in_long = nwLocation.getLongitude();

        }
        else if(check_in_lat!=0.0 && check_in_long!=0.0){

            // keep the last known coordinates

        }
        else if(gpsLocation!=null){

            check_in_lat = gpsLocation.getLatitude();
            check_in_long = gpsLocation.getLongitude();

        }
       else {
            check_in_lat = 0.0;
            check_in_long = 0.0;
        }

        //Moving MAp Camera to current location
        mapFragment.getMapAsync(this);

        // The tour-plan text is refreshed from the server only when connected, and hidden
        // otherwise.
        int status = ConnectionCheck.isConnected(this);
                if (status != NetworkUtils.TYPE_NOT_CONNECTED) {
                    getCheckForMtp();

                    getUserMTPData();

                } else {
                    user_mtp_data_tv.setVisibility(View.GONE);
                }

    }

    /**
     * Losing a provider prompts to turn GPS on if the GPS provider is the one now disabled.
     */
    @Override
    public void onProviderDisabled(String provider) {
        gpsEnabledCheck();

    }

    /**
     * Seeds the coordinates from gps; otherwise keeps any non-zero values already present, then
     * tries gps1, else zero. When still zero and online, it shows and refreshes the tour-plan
     * text. Location permission errors are logged.
     */
    void getLocation() {
        try {

            Location nwLocation = gps.getLocation();
            Location gpsLocation = gps1.getLocation();
            if (nwLocation != null) {

                    check_in_lat = nwLocation.getLatitude();
                    check_in_long = nwLocation.getLongitude();

            }

            else if(check_in_lat!=0.0 && check_in_long!=0.0){

                // keep the last known coordinates

            }
            else if (gpsLocation != null) {

                check_in_lat = gpsLocation.getLatitude();
                check_in_long = gpsLocation.getLongitude();

            }
            else {
                check_in_lat = 0.0;
                check_in_long = 0.0;
            }

            if (check_in_lat == 0.0 && check_in_long == 0.0) {
                int status = ConnectionCheck.isConnected(this);
                if (status != NetworkUtils.TYPE_NOT_CONNECTED) {
                    user_mtp_data_tv.setVisibility(View.VISIBLE);
                    getCheckForMtp();

                    getUserMTPData();

                } else {
                    user_mtp_data_tv.setVisibility(View.GONE);
                }
            }

        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the tour-plan text on every start when connected. With the MOCKlOCATIONRESTRICTION
     * feature on, it records whether developer options are enabled ("1" or "0") and, if apps
     * holding mock-location permission exist, checks whether mock location is in use, showing
     * Constants' permission dialog when it is not.
     */
    @Override
    protected void onStart() {
        super.onStart();


        int status = ConnectionCheck.isConnected(this);
        if(status!=NetworkUtils.TYPE_NOT_CONNECTED){
            getCheckForMtp();

            getUserMTPData();
        }
        else{
            user_mtp_data_tv.setVisibility(View.GONE);
        }

        String urlMOCKlOCATIONRESTRICTION =  dm.getUrlList("MOCKlOCATIONRESTRICTION");
        if(!TextUtils.isEmpty(urlMOCKlOCATIONRESTRICTION)) {
            if (urlMOCKlOCATIONRESTRICTION.equalsIgnoreCase("MOCKlOCATIONRESTRICTION")) {
                int isDevelopmentSettings = Settings.Secure.getInt(
                        this.getContentResolver(),
                        Settings.Secure.DEVELOPMENT_SETTINGS_ENABLED , 0);

                boolean isAreThereMockPermissionApps = Constants.areThereMockPermissionApps(this);
                if (isAreThereMockPermissionApps) {

                        // mockLocationClickStatus ends as "false" when mock location is enabled,
                        // and "true" otherwise.
                        mockLocationClickStatus = "true";
                        Constants.setPrefrence(this, "DeveloperOptions", String.valueOf(isDevelopmentSettings));
                        boolean isMockLocationEnabled = Constants.isMockLocationEnabled(this);
                        if (isMockLocationEnabled) {
                            mockLocationClickStatus = "false";
                        } else {
                            Constants.givePermissionToMockDialog(this);
                        }


                } else {
                    mockLocationClickStatus = "true";
                    Constants.setPrefrence(this, "DeveloperOptions", String.valueOf(isDevelopmentSettings));
                }
            }
        }
    }

    /**
     * Shows a non-cancellable alert. Its button opens the developer settings and finishes this
     * screen when DeveloperOptions was stored as "1"; otherwise it kills the app process.
     */
    private void showMockLocationDialog() {

        Dialog progressDialog = new Dialog(context, R.style.DialogSlideAnim);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.alert_mock_location);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wmlp = new  WindowManager.LayoutParams();
        wmlp.copyFrom(progressDialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.CENTER;
        progressDialog.getWindow().setAttributes(wmlp);
        ImageView imageIcon = progressDialog.findViewById(R.id.imageIcon);
        TextView textTitle = progressDialog.findViewById(R.id.textTitle);
        TextView textMessage = progressDialog.findViewById(R.id.textMessage);
        AppCompatButton buttonYes = progressDialog.findViewById(R.id.buttonYes);

        imageIcon.setImageDrawable(getResources().getDrawable(R.drawable.location_icon));
        textTitle.setText(R.string.disable_your_mock_location);
        textMessage.setText(R.string.for_getting_correct_location);
        buttonYes.setText(R.string.ok);

        buttonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String developerOptions = Constants.getPrefrence(Attendance.this,"DeveloperOptions");
                if(!TextUtils.isEmpty(developerOptions)&&developerOptions.equals("1")){
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY);
                    startActivity(intent);
                    finish();
                    progressDialog.dismiss();
                }
                else{
                    progressDialog.dismiss();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }

            }
        });

        progressDialog.show();

    }


    /**
     * Without location permission it only asks again. Otherwise it prompts for GPS if needed and
     * picks coordinates from the fused location, then gps, then gps1, else zero. It refreshes the
     * battery percentage and gps_status, and the tour-plan text when online.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionCheck();

        }
        else {

            gpsEnabledCheck();

            // A new FusedLocation is made on every resume; its last fix takes priority over both
            // trackers.
            mFusedLocation = new FusedLocation(context);

            Location fusedLocation = mFusedLocation.getfusedLocation();
            Location nwLocation = gps.getLocation();
            Location gpsLocation = gps1.getLocation();

            if (fusedLocation != null) {

                check_in_lat = fusedLocation.getLatitude();
                check_in_long = fusedLocation.getLongitude();

            }

            else if (nwLocation != null) {

                check_in_lat = nwLocation.getLatitude();
                check_in_long = nwLocation.getLongitude();

            }

            else if (gpsLocation != null) {

                check_in_lat = gpsLocation.getLatitude();
                check_in_long = gpsLocation.getLongitude();

            }

            else {
                check_in_lat = 0.0;
                check_in_long = 0.0;

            }
            battery_status = "" + Constants.getBatteryPercentage(context);

            // LocationManager check
            LocationManager providerManager = (LocationManager) Attendance.this.getSystemService(Context.LOCATION_SERVICE);
            // gps_status is the inverse of the provider flag: disabled gives "1", enabled gives
            // "0".
            boolean getProvider = providerManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            if (!getProvider) {
                gps_status = "1";
            } else {
                gps_status = "0";
            }



            dm.getCompanyId();



            int status = ConnectionCheck.isConnected(this);
            if(status!=NetworkUtils.TYPE_NOT_CONNECTED){
                user_mtp_data_tv.setVisibility(View.VISIBLE);
                getCheckForMtp();

                getUserMTPData();
            }
            else{
                user_mtp_data_tv.setVisibility(View.GONE);
            }

            Constants.getTime();

        }
    }

    /**
     * Shows a non-cancellable dialog with the given text; getCheckForApplicationNotUse dismisses
     * it when the server later allows use.
     */
    private void notuseupdateUpdate(String message) {
        versionUpdateDialog = new Dialog(context, R.style.DialogSlideAnim);
        versionUpdateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        versionUpdateDialog.setContentView(R.layout.activity_not_use_application);
        versionUpdateDialog.setCancelable(false);
        versionUpdateDialog.show();
        TextView notUseTv = versionUpdateDialog.findViewById(R.id.not_use_tv);
        notUseTv.setText(message);
    }

    /**
     * Asks the server whether the app may be used today. A true response dismisses any blocking
     * dialog, and the try covers the case where none was ever created. A false response shows the
     * blocking dialog. A null body does nothing.
     */
    private void getCheckForApplicationNotUse() {
        String userId = Constants.getPrefrence(this, "User_id");
        String companyId = dm.getCompanyId();
        ApiInterface apiService = ApiClient.getClient1().create(ApiInterface.class);
        apiService.getApplicationNotUse(userId, Constants.getDate(), companyId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject jsonObject = response.body();
                if (jsonObject != null) {
                    if (jsonObject.get("response").getAsBoolean()) {
                        is_application_use = true;
                        try {
                            if (versionUpdateDialog.isShowing()) {
                                versionUpdateDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        notuseupdateUpdate("Sorry, You are not able to mark attendance after 10:30");
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                t.printStackTrace();
            }
        });
    }

    /**
     * Fetches today's tour plan. The first entry's status, town, beat, state and message are
     * stored through rememberMTPForToday. A false response stores empty strings for all of them. A
     * missing or non-numeric id field throws in the parse and nothing is stored.
     */
    private void getCheckForMtp() {
        String userId = Constants.getPrefrence(context, "User_id");
        String companyId = dm.getCompanyId();
        apiInterface = ApiClient.getBaseClient(dm.getBaseUrl()).create(ApiInterface.class);
        apiInterface.getMtpUserUpdate(userId, Validation.getDate(), companyId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject mResponseObject = response.body();
                if (mResponseObject != null) {
                    if (mResponseObject.get("response").getAsBoolean()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JsonArray dateArray = mResponseObject.getAsJsonObject().get("date").getAsJsonArray();
                                if (dateArray.size() > 0) {
                                    try {
                                        String workStatus = dateArray.get(0).getAsJsonObject().get("work_status").getAsString();
                                        // getAsInt needs numeric ids; they are turned back into
                                        // text for storage.
                                        int townId = dateArray.get(0).getAsJsonObject().get("town_id").getAsInt();
                                        String town = dateArray.get(0).getAsJsonObject().get("town").getAsString();
                                        int beatId = dateArray.get(0).getAsJsonObject().get("beat_id").getAsInt();
                                        String beat = dateArray.get(0).getAsJsonObject().get("beat").getAsString();
                                        int stateId = dateArray.get(0).getAsJsonObject().get("state_id").getAsInt();
                                        String state = dateArray.get(0).getAsJsonObject().get("state").getAsString();
                                        String message = dateArray.get(0).getAsJsonObject().get("message").getAsString();
                                        rememberMTPForToday(workStatus, String.valueOf(townId), town,
                                                String.valueOf(beatId), beat, String.valueOf(stateId), state,
                                                message);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    } else {
                        rememberMTPForToday("", "", "", "", "", "", "", "");
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                t.printStackTrace();
            }
        });
    }

    @Override
    protected void onPause() {
        // Stops the LocationManager updates for this listener while the screen is hidden.
        super.onPause();

        locationManager.removeUpdates((LocationListener) Attendance.this);
    }



    @Override
    protected void onRestart() {
        super.onRestart();

        // Binds the camera again after the activity returns from the background.
        startCamera();
    }



    @Override
    public void onBackPressed() {
        // The default back handling runs and this screen finishes; the intent built below is not
        // started.
        super.onBackPressed();
        Intent a = new Intent(Intent.ACTION_MAIN);
        a.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();

    }

    /**
     * Shows the GPS prompt when the GPS provider is off; network location alone does not satisfy
     * it.
     */
    private void gpsEnabledCheck()   {
        boolean isEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!isEnabled) {
            buildAlertMessageNoGps();
        }

    }

    /**
     * The prompt cannot be dismissed by back or outside taps: "Yes" opens the location settings,
     * and "No" closes this screen.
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
                        finish();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Schedules a daily inexact alarm at 10:00 local time today that broadcasts to AttanReceiver.
     * Request code 0 means a new schedule replaces one that has the same intent. Both branches
     * build the PendingIntent with FLAG_IMMUTABLE.
     */
    public void showAttendanceNotification(Context context) {

        try{
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 10);
            calendar.set(Calendar.MINUTE, 00);
            calendar.set(Calendar.SECOND, 00);
            calendar.set(Calendar.MILLISECOND, 00);

            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, AttanReceiver.class);
            PendingIntent pendingIntent;
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

                pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            }
          else{
            pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
          }

            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY, pendingIntent);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a searchable multi-select dialog of colleagues from the local table. Selections are
     * kept in the adapter's static modelList, keyed by id. The OK view copies them into
     * working_With_str and the spinner text; the other view just closes.
     */
    private void workingWithSpinnerMethod(){
        // The static selection map is cleared on every opening, so picks from an earlier opening
        // do not carry over.
        WorkingWithRecyclerAdapter.modelList.clear();
        workingWithName = dm.getAllWorkingWithNameList();
        workingWithId = dm.getAllWorkingWithIdList();


        Dialog progressDialog = new Dialog(Attendance.this, R.style.DialogSlideAnim);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.working_with_search);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.setCancelable(true);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wmlp = new  WindowManager.LayoutParams();
        wmlp.copyFrom(progressDialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.CENTER;
        progressDialog.getWindow().setAttributes(wmlp);
        progressDialog.dismiss();
        progressDialog.show();

        RecyclerView recyclerView = progressDialog.findViewById(R.id.recyclerView);
        EditText searchitems = progressDialog.findViewById(R.id.searchitems);

        recyclerView.setLayoutManager(new LinearLayoutManager(Attendance.this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new WorkingWithRecyclerAdapter(workingWithName, workingWithId));


        StringBuilder sb1 = new StringBuilder();
        StringBuilder sb = new StringBuilder();
        // OK walks the full id list, not the filtered one, and keeps every id that has a selection
        // with a non-empty id and name. Selecting ids 12 and 15 gives "12,15," and the names
        // follow the same pattern.
        progressDialog.findViewById(R.id.textView87).setOnClickListener(view -> {

            for(int m = 0; m<workingWithId.size(); m++){
                LocationMod modll = WorkingWithRecyclerAdapter.modelList.get(workingWithId.get(m));
                if(modll!=null){
                    String working_with_id = modll.getId();
                    String working_with_name = modll.getName();

                    if(!working_with_id.equals("") && !working_with_name.equals("")){

                        sb1.append(working_with_id);

                        sb1.append(",");

                        sb.append(working_with_name);

                        sb.append(",");
                    }

                }
            }


            spinnerWorkingWith.setText(String.valueOf(sb));
            working_With_str = String.valueOf(sb1);

            progressDialog.dismiss();

        });


        progressDialog.findViewById(R.id.textView88).setOnClickListener(view -> {
            progressDialog.dismiss();
        });

        // Each keystroke rebuilds the adapter: an empty query restores the full list, and any
        // other query loads names and ids matching the text from the database.
        searchitems.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {


                String searchName = charSequence.toString();
                if (searchName.isEmpty()) {
                    recyclerView.setAdapter(new WorkingWithRecyclerAdapter(workingWithName, workingWithId));
                } else {
                    List<String> allWorkingWithNameList = dm.getAllWorkingWithNameListSearch(searchName);
                    List<String> allWorkingWithIdList = dm.getAllWorkingWithIdListSearch(searchName);

                    recyclerView.setAdapter(new WorkingWithRecyclerAdapter(allWorkingWithNameList, allWorkingWithIdList));
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }
    /**
     * Rebuilds the city spinner from the cities of the given zone, keeping cityNameList and
     * cityIdList in step. With no rows the spinner gets an empty adapter. Errors are logged and
     * leave the lists as they were after clearing.
     */
    private void setCitySpinner(String zone_id) {
        DataBaseManipulate dataBaseManipulate = new DataBaseManipulate(context);
        cityIdList.clear();
        cityNameList.clear();
        try {

            Cursor data = dataBaseManipulate.getCityData(zone_id);
            if (data != null && data.getCount() > 0) {

                while (data.moveToNext()) {
                    String condition_id = data.getString(data.getColumnIndex("userTownId"));
                    String condition_name = data.getString(data.getColumnIndex("userTownName"));
                    cityNameList.add(condition_name);
                    LocationMod model = new LocationMod();
                    model.setId(condition_id);
                    cityIdList.add(model);
                }
            }

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, cityNameList);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            city_spinner.setAdapter(dataAdapter);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the zone spinner from all local zones, keeping zoneNameList and zoneIdList in step
     * by position.
     */
    private void setZoneSpinner() {
        DataBaseManipulate dataBaseManipulate = new DataBaseManipulate(context);
        zoneIdList.clear();
        zoneNameList.clear();
        try {

            Cursor data = dataBaseManipulate.getZoneData();
            if (data != null && data.getCount() > 0) {

                while (data.moveToNext()) {
                    String condition_id = data.getString(data.getColumnIndex("id"));
                    String condition_name = data.getString(data.getColumnIndex("name"));
                    zoneNameList.add(condition_name);
                    LocationMod model = new LocationMod();
                    model.setId(condition_id);
                    zoneIdList.add(model);
                }
            }

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, zoneNameList);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            zone_spinner.setAdapter(dataAdapter);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads all leave types; the names and ids come from separate queries and must stay in the
     * same order for the position lookup in the leave listener.
     */
    private void leaveTypeSpinnerMethod() {
        leaveTypeName = dm.getAllLeaveTypeSpinner();
        leaveTypeId = dm.getAllLeaveTypeIdList();
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, android.R.id.text1, leaveTypeName);
        leaveTypeSpinner.setAdapter(arrayAdapter);
    }
    /**
     * Loads the leave types for company "219", filtered by the attendance_leave_key preference;
     * names and ids must come back in matching order.
     */
    private void leaveTypeSpinnerMethodRajoil() {
        String partId = Constants.getPrefrence(Attendance.this, "attendance_leave_key");
        leaveTypeName = dm.getAllLeaveTypeSpinnerNotCL(partId);
        leaveTypeId = dm.getAllLeaveTypeIdListNotCL(partId);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, android.R.id.text1, leaveTypeName);
        leaveTypeSpinner.setAdapter(arrayAdapter);
    }

    /**
     * Writes today's tour plan into the mypre file in one synchronous commit, so getUserMTPData
     * can read it back right after.
     */
    public void rememberMTPForToday(String workingStatus, String tId, String tName,
                                    String bId, String bName, String sId, String sName, String message) {
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putString(PREF_WORKING_STATUS, workingStatus)
                .putString(PREF_TOWN_ID, tId)
                .putString(PREF_TOWN_NAME, tName)
                .putString(PREF_BEAT_ID, bId)
                .putString(PREF_BEAT_NAME, bName)
                .putString(PREF_STATE_ID, sId)
                .putString(PREF_STATE_NAME, sName)
                .putString(PREF_MESSAGE, message)
                .commit();
    }

    /**
     * Chooses the tour-plan text from what rememberMTPForToday stored. A non-empty message wins.
     * With an empty message it shows town and beat, town only, or the not-filled notice. When
     * nothing was ever stored the message is null and the last branch passes it to setText.
     */
    public void getUserMTPData() {
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        String s = settings.getString(PREF_WORKING_STATUS, null);
        String tId = settings.getString(PREF_TOWN_ID, null);
        String tName = settings.getString(PREF_TOWN_NAME, null);
        String bId = settings.getString(PREF_BEAT_ID, null);
        String bName = settings.getString(PREF_BEAT_NAME, null);
        String sId = settings.getString(PREF_STATE_ID, null);
        String sName = settings.getString(PREF_STATE_NAME, null);
        String messagePref = settings.getString(PREF_MESSAGE, null);

        if (s == null && "".equals(messagePref)) {
            user_mtp_data_tv.setText(Html.fromHtml("<i>You have not filled Tour Plan for today.</i>"));
        } else if (s != null && tName != null && bName != null && "".equals(messagePref)) {
            user_mtp_data_tv.setText(Html.fromHtml("<i>As per Tour Plan, your Town is \n" + tName + " and Beat is " + bName + ".</i>"));
        } else if (s != null && tName != null && bName == null && "".equals(messagePref)) {
            user_mtp_data_tv.setText(Html.fromHtml("<i>As per Tour Plan, your Town is \n" + tName + ".</i>"));
        } else if (!"".equals(messagePref)) {
            user_mtp_data_tv.setText(messagePref);
        }

    }

    /**
     * Reloads the colleague and working-status tables from the server behind a non-cancellable
     * dialog, then rebuilds the colleague dialog and the status spinner. Either part failing shows
     * its own toast. A false response or a non-200 code shows the code.
     */
    private void checkUser() {
        String prefrence = Constants.getPrefrence(context, "User_id");
        url_name = dm.getUrlList("UPDATE_ATTENDANCE_PAGE");
        base_url = dm.getBaseUrl();
        company_id = dm.getCompanyId();
        dialog = new ProgressDialog(context, R.style.DialogSlideAnim);
        dialog.setMessage("Please wait,loading data");
        dialog.setCancelable(false);
        dialog.show();

        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        Call<JsonObject> contactListCall = apiInterface.getUpdateAttendanceShow(url_name, prefrence, company_id);
        contactListCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                try {
                    int code = response.code();
                    if (code == 200) {
                        JsonObject asJsonObject = response.body();
                        boolean responseDataStatus = asJsonObject.get("response").getAsBoolean();
                        if (responseDataStatus) {
                            try {
                                dm.deleteColleague();
                                JsonArray jsonArray = asJsonObject.getAsJsonArray("colleague");
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    String id = jsonArray.get(i).getAsJsonObject().get("id").getAsString();
                                    String name = jsonArray.get(i).getAsJsonObject().get("name").getAsString();
                                    ContentValues values = new ContentValues();
                                    values.clear();
                                    values.put("userColleagueId", id);
                                    values.put("userColleagueName", name);
                                    dm.InsertData("userColleague", values, "id");
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                Constants.customToast(context, "Error In Colleague Type", 1);
                            }

                            try {
                                JsonObject jsonObjectnew = asJsonObject.getAsJsonObject();
                                // The status table is rebuilt with the SELECT placeholder first,
                                // as in getRajoilWorkingStatus.
                                dm.deleteAllworkingstatus();
                                ContentValues values = new ContentValues();
                                values.put("WorkingStatusId1", "0");
                                values.put("WorkingStatusName", "SELECT");
                                dm.InsertData("WorkingStatus_table", values, "WorkingStatusId");

                                JsonArray jsonArray = jsonObjectnew.getAsJsonArray("working_status");
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    String id = jsonArray.get(i).getAsJsonObject().get("id").getAsString();
                                    String name = jsonArray.get(i).getAsJsonObject().get("name").getAsString();
                                    ContentValues values2 = new ContentValues();
                                    values2.clear();
                                    values2.put("WorkingStatusId1", id);
                                    values2.put("WorkingStatusName", name);
                                    dm.InsertData("WorkingStatus_table", values2, "WorkingStatusId");
                                }
                                workingWithSpinnerMethod();
                                getAttendanceStatus();
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                                dialog.dismiss();
                                Constants.customToast(context, "Error In Working Status", 1);
                            }
                        } else {
                            dialog.dismiss();
                            Constants.customToast(context, String.valueOf(code), 1);
                        }
                    } else {
                        dialog.dismiss();
                        Constants.customToast(context, String.valueOf(code), 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(context, "Sever is not responding", 1);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                dialog.dismiss();
                call.cancel();
            }
        });
    }

    /**
     * Requests the listed permissions through TedPermission; once they are granted, its listener
     * binds the camera. Android 11 and later skip the storage permissions. Denial only leaves the
     * camera unbound.
     */
    public void permissionCheck() {
        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                startCamera();
            }
            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {

            }
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            TedPermission.with(Attendance.this)
                    .setPermissionListener(permissionListener)
                    .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.INTERNET)
                    .setDeniedMessage("If you REJECT any permission, you cannot use all services" + "\n\n" + "Please TURN ON permissions at [Settings] > [Apps] > [Permissions]")
                    .check();
        }
        else {
            TedPermission.with(Attendance.this)
                    .setPermissionListener(permissionListener)
                    .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET)
                    .setDeniedMessage("If you REJECT any permission, you cannot use all services" + "\n\n" + "Please TURN ON permissions at [Settings] > [Apps] > [Permissions]")
                    .check();
        }
    }
    /**
     * On Android 11 and later without all-files access, opens the settings page where this app can
     * be granted it.
     */
    private void checkPermission2(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()){
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);

                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        }

    }

    /**
     * Takes the user id from the local user details, then asks the server whether attendance can
     * be marked at the current position and time. Success keeps the returned town and status
     * details and shows the submit button. Refusal hides the button and opens a dialog offering a
     * refresh.
     */
    private void inOrOut() {

        inOutResonList.clear();
        Cursor cursor = dm.getuserdetails();
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                userID = cursor.getString(cursor.getColumnIndex("userId"));
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        mApiService = ApiClient.getClient1().create(ApiInterface.class);
        Call<JsonObject> call = mApiService.attendanceInOrOut1(userID, String.valueOf(check_in_lat), String.valueOf(check_in_long), Validation.getDate(), Validation.getTime(),company_id);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, final Response<JsonObject> response) {

                // The body is serialised and parsed again; a null body throws here.
                String otpResponse = response.body().toString();
                JsonParser parser = new JsonParser();
                JsonObject object = parser.parse(otpResponse).getAsJsonObject();
                if (object != null) {
                    str_response = object.get("response").getAsBoolean();
                    if (str_response) {
                        in_out_status = object.get("in_out_status").isJsonNull() ? "" : object.get("in_out_status").getAsString();
                        message = object.get("message").isJsonNull() ? "" : object.get("message").getAsString();
                        town_name = object.get("town_name").isJsonNull() ? "" : object.get("town_name").getAsString();
                        town_id = object.get("town_id").isJsonNull() ? "" : object.get("town_id").getAsString();
                        enable_status = object.get("enable_status").isJsonNull() ? "" : object.get("enable_status").getAsString();
                        contact_no = object.get("contact_no").isJsonNull() ? "" : object.get("contact_no").getAsString();
                        atten_submit.setVisibility(View.VISIBLE);
                    } else {
                        Constants.customToast(context, object.get("message") + "", 2);
                        atten_submit.setVisibility(View.GONE);
                        message = object.get("message").getAsString();
                        openDialog(message);

                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                t.printStackTrace();
                Constants.customToast(context, "Please check your Internet", 1);
            }
        });
    }

    /**
     * Shows a non-cancellable alert. The view with id btn_cancel is labelled "no" and only closes
     * it. The view with id Ok_btn is labelled REFRESH and starts a new Attendance screen.
     */
    public void openDialog(String msg) {
        final Dialog dialog = new Dialog(context, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.rajvaidya_non_productive_dialog);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        ImageView icon = dialog.findViewById(R.id.title_icon);
        TextView tvTitle = dialog.findViewById(R.id.txt_dialog_title);
        TextView tvMessage = dialog.findViewById(R.id.text_dialog);
        Button btn_yes = dialog.findViewById(R.id.btn_cancel);
        Button btn_no = dialog.findViewById(R.id.Ok_btn);

        icon.setImageDrawable(context.getResources().getDrawable(R.drawable.new_syncronize));
        tvTitle.setText("Alert");
        tvMessage.setText(msg);
        btn_yes.setText(R.string.no);
        btn_no.setText("REFRESH");


        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(context, Attendance.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * With fine location held on Android 11 and later but no background location, explains why
     * background location is needed; without fine location it asks for it.
     */
    private void checkPermission1() {
        int preCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (preCheck == PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                askPermissionForBackgroundUsage();
            }

        } else {
            askForLocationPermission();
        }
    }

    /**
     * Shows the rationale dialog first when Android says one is due, then requests fine location
     * under LOCATION_PERMISSION_CODE.
     */
    private void askForLocationPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            new android.app.AlertDialog.Builder(this)
                    .setTitle("Permission Needed!")
                    .setMessage("Location Permission Needed!")
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(Attendance.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_CODE);
                        }
                    })
                    .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .create().show();

        } else {
            ActivityCompat.requestPermissions(Attendance.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_CODE);
        }
    }

    /**
     * Explains background location and opens this app's settings page, because on newer Android
     * versions "allow all the time" is granted there, not through the normal prompt.
     */
    private void askPermissionForBackgroundUsage() {
        new android.app.AlertDialog.Builder(this).setTitle("Permission Needed!").setCancelable(false).setMessage("Background Location Permission Needed for your live tracking by allowing this permission your location will be tracked when application is not in foreground!, tap \"Allow all time in the next screen\"")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        context.startActivity(intent);
                    }
                })
                .create().show();
    }
    /**
     * Coarse and background location held leads straight to handleLocationUpdates. Coarse alone
     * requests background. Neither requests both. Each request's result returns to
     * onRequestPermissionsResult.
     */
    private void requestLocationPermission() {
        boolean foreground = false, background = false;
        foreground = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (foreground) {
            background = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;
            if (background) {
                handleLocationUpdates();
            } else {
                 ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, LOCATION_PERMISSION_CODE);
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION}, LOCATION_PERMISSION_CODE);
        }
    }

    /**
     * Looks only at the background-location entry of a LOCATION_PERMISSION_CODE result. A grant
     * starts the capture through handleLocationUpdates; a denial opens the settings explanation.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_PERMISSION_CODE) {
            boolean backgroundGranted = false;
            boolean allowAllTime = false;
            for (int i = 0, len = permissions.length; i < len; i++) {
                String permission = permissions[i];
                if (permission.equalsIgnoreCase(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                    // Only the background-location entry is read; other permissions in the same
                    // result are ignored.
                    if (grantResults[i] >= PackageManager.PERMISSION_GRANTED) {
                        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so a value of 0 or
                        // more means granted.
                        backgroundGranted = true;
                        allowAllTime = true;
                    } else {
                        askPermissionForBackgroundUsage();
                    }
                }
            }
            // Both flags are set together, so a grant always leads to handleLocationUpdates.
            if (backgroundGranted) {
                if (allowAllTime) {
                    handleLocationUpdates();
                } else {
                    handleForegroundLocationUpdates();
                }
            }
        }
    }


    /**
     * Reached once location permissions are in place: takes the attendance photo, which continues
     * to submission through writeDataToFile, and records permission_status "1".
     */
    private void handleLocationUpdates() {

        if (mcameraViewX != null) {
            takeImage();
            initializeCameraCallback();
        }

        permission_status = "1";
    }

    /**
     * Asks the server about the chosen leave type's balance for today. It stores result, Message
     * and sl_med_cert in leaveResult, leaveMessage and continousSl for the submit checks, and
     * always shows the message. A reply missing sl_med_cert keeps the previous continousSl.
     */
    public void getLeaveCount(String leaveIDValue) {
        userID = Constants.getPrefrence(context, "User_id");
        url_name = dm.getUrlList("CHECKLEAVECOUNT");
        base_url = dm.getBaseUrl();
        company_id = dm.getCompanyId();

        String datecountcheck = Validation.getDate();
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        Call<JsonObject> contactListCall = apiInterface.getLeaveCountData(url_name, userID, company_id, leaveIDValue, datecountcheck);
        contactListCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {

                try {
                    if (response.code() == 200) {
                        JsonObject jsonObject = response.body();
                        boolean status = jsonObject.get("response").getAsBoolean();
                        // A result of "0" blocks a company "219" leave in the submit click, which
                        // shows leaveMessage instead.
                        leaveResult = jsonObject.get("result").getAsString().trim();
                        leaveMessage = jsonObject.get("Message").getAsString().trim();
                        try {
                           continousSl =  jsonObject.get("sl_med_cert").getAsString().trim();

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        Constants.customToast(context, leaveMessage, 1);
                        if (!status) {
                            // With a false response the message is shown a second time.
                            Constants.customToast(context, leaveMessage + "", 1);

                        }
                    }
                } catch (Exception e) {
                    Constants.customToast(context, "Problem in Count Detail !", 1);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                call.cancel();
                Constants.customToast(context, "Please check your Internet", 1);
            }


        });
    }

    /*
    This alert dialog display your option choose camera and gallery
    */

    private void pickFile() {
        // The choice is matched by its label text, so the options array and the checks below must
        // use the same strings; the gallery uses request code 2 and the camera request code 1.
        final CharSequence[] options = {"Choose from Gallery","Camera", "Cancel"};
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle("Select Image!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Choose from Gallery")) {
                    Intent pictureActionIntent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(pictureActionIntent, 2);
                } else if (options[item].equals("Camera")) {
                    Camera_On();
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /*
    This camera is useful to click and capture from phone camera
    */

    public void Camera_On() {
        // Asks for storage permission first and starts nothing until it is held. Then, on a device
        // with a camera, it creates a temporary jpg in the public Pictures/BaseProductAllImage
        // folder and starts the system camera app to write into it.
        try {
            if (!new MarshMallowPermission((Activity) context).checkPermissionForExternalStorage()) {
                new MarshMallowPermission((Activity) context).requestPermissionForExternalStorage();

            } else {
                if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                    dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BaseProductAllImage");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }

                    Calendar calendar = Calendar.getInstance();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmss");

                    // createTempFile adds generated characters between the timestamp prefix and
                    // .jpg, so two captures within the same second still get separate files.
                    image1 = File.createTempFile(sdf.format(calendar.getTime()), ".jpg", dir);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                    // From Lollipop on, the camera app gets the file through this app's
                    // FileProvider, whose authority is the package name plus ".provider", with
                    // write permission granted on the intent.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, getPackageName() + ".provider", image1));
                    } else {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(image1));
                    }
                    startActivityForResult(intent, 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
    Reads the office latitude, longitude and maximum distance from the local database
    */


    @SuppressLint("Range")
    private void getLoginLatLngData() {
        /*Method used to get  Latitude And Longitude*/
        Cursor cursor = dm.loginLatLngData();
        String officeLatitude, officeLongitude,maxDistance;
        try {
            // Appends one map per stored office row to the static list; initData recreates the
            // list, so rows do not pile up across opens. The cursor is closed in every case.
            if (cursor.getCount() > 0) {
                if (!cursor.moveToFirst()){
                    return;
                }
                do{
                    officeLatitude = cursor.getString(cursor.getColumnIndex("latitude"));
                    officeLongitude = cursor.getString(cursor.getColumnIndex("longitude"));
                    maxDistance = cursor.getString(cursor.getColumnIndex("maxDistance"));

                    HashMap<String, String> user = new HashMap<>();
                    user.put("officeLatitude", officeLatitude);
                    user.put("officeLongitude", officeLongitude);
                    user.put("maxDistance", maxDistance);
                    loginLatLngList.add(user);
                } while (cursor.moveToNext());

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();

            }
        }
    }

    /*
    Shows an alert dialog with the given message
    */

    private void showBatteryDialog(String message) {
        // Non-cancellable alert with a single OK that closes it. It shows the server's refusal
        // message to company "40" users after an online submit.
        final Dialog dialog = new Dialog(context, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_label_editor);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);

        ImageView imageIcon = (ImageView)dialog.findViewById(R.id.imageIcon);
        TextView textTitle = (TextView) dialog.findViewById(R.id.textTitle);
        TextView textMessage = (TextView) dialog.findViewById(R.id.textMessage);
        AppCompatButton buttonYes = (AppCompatButton) dialog.findViewById(R.id.buttonYes);
        imageIcon.setImageDrawable(getResources().getDrawable(R.drawable.internetalert));
        textTitle.setText(R.string.alert);
        textMessage.setText(message);
        buttonYes.setText(R.string.ok);
        buttonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /*
    This api call is useful get all url like sync, base url etc.
    */

    private void getAllUrlData(final String str_username, String str_password, String testCompanyKey) {
        // Fetches the company configuration for the login name behind a progress spinner. It
        // stores addresses, names and URLs in preferences, and replaces the user_company_detail
        // and user_company_detail_base_url rows. A refusal shows the server message. Errors are
        // written to the app log with Constants.appendLog.
        final ACProgressFlower acProgressFlower;
        acProgressFlower = new ACProgressFlower.Builder(context)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).bgColor(Color.WHITE).build();
        acProgressFlower.show();
        // A fixed default address is used unless the user name contains one particular marker,
        // which selects a second fixed address.
        String baseUrl="https://demo.example/public/api/";
        if(str_username.contains("@examplefood")){
            baseUrl="https://examplefood.example/public/api/";
        }
        apiInterface = ApiClient.getBaseClient(baseUrl).create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.getCompanyCheckUserName(str_username,str_password,testCompanyKey);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {

                    int code = response.code();

                    if (code == 200) {
                        JsonObject jsonObject = response.body();
                        boolean responseStatus = jsonObject.get("response").getAsBoolean();
                        String message = jsonObject.get("message").getAsString();

                        if (responseStatus) {

                            String company_id = jsonObject.getAsJsonObject().get("company_id").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("company_id").getAsString();
                            String company_address = jsonObject.getAsJsonObject().get("company_address").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("company_address").getAsString();
                            String company_email = jsonObject.getAsJsonObject().get("company_email").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("company_email").getAsString();
                            String company_website = jsonObject.getAsJsonObject().get("company_website").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("company_website").getAsString();
                            String contact_per_mobile = jsonObject.getAsJsonObject().get("contact_per_mobile").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("contact_per_mobile").getAsString();
                            Constants.setPrefrence(context, "company_address", company_address);
                            Constants.setPrefrence(context, "company_email", company_email);
                            Constants.setPrefrence(context, "company_website", company_website);
                            Constants.setPrefrence(context, "contact_per_mobile", contact_per_mobile);
                            String company_name = jsonObject.getAsJsonObject().get("company_name").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("company_name").getAsString();
                            String company_image = jsonObject.getAsJsonObject().get("company_image").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("company_image").getAsString();
                            Constants.setPrefrence(context, "company_image", company_image);
                            Constants.setPrefrence(context, "company_name", company_name);
                            String base_url = jsonObject.getAsJsonObject().get("base_url").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("base_url").getAsString();
                            Constants.setPrefrence(context, "BASE_URL", base_url);
                            String loginUrl = jsonObject.getAsJsonObject().get("login_url").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("login_url").getAsString();
                            String sync_url = jsonObject.getAsJsonObject().get("sync_url").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("sync_url").getAsString();
                            String image_url = jsonObject.getAsJsonObject().get("sync_image_url").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("sync_image_url").getAsString();
                            Constants.setPrefrence(context, "IMAGE_URL", image_url);
                            String test_url = jsonObject.getAsJsonObject().get("test_url").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("test_url").getAsString();
                            String loginMessage = jsonObject.getAsJsonObject().get("login_message").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("login_message").getAsString();

                            String base_url_pdf="";
                            String base_url_image="";
                            String base_url_sync="";
                            try {
                                base_url_pdf = jsonObject.getAsJsonObject().get("pdf_url").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("pdf_url").getAsString().trim();
                                Constants.setPrefrence(context, "PDF_URL", base_url_pdf);
                                base_url_image = jsonObject.getAsJsonObject().get("public_url").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("public_url").getAsString().trim();
                                base_url_sync = jsonObject.getAsJsonObject().get("webservices_url").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("webservices_url").getAsString().trim();
                                Constants.setPrefrence(context, "SYNC_BASE_URL", base_url_sync);
                                // A missing URL may arrive as the text "null"; both that and an
                                // empty value raise the "Assigning Issue" toast but are still
                                // stored.
                                if(base_url_pdf.isEmpty() || base_url_pdf.equalsIgnoreCase("null")){
                                    Constants.customToast(context,"Assigning Issue",Toast.LENGTH_LONG);
                                }
                                if(base_url_image.isEmpty() || base_url_image.equalsIgnoreCase("null")){
                                    Constants.customToast(context,"Assigning Issue",Toast.LENGTH_LONG);
                                }
                                if(base_url_sync.isEmpty() || base_url_sync.equalsIgnoreCase("null")){
                                    Constants.customToast(context,"Assigning Issue",Toast.LENGTH_LONG);
                                }
                            }catch (Exception ex){
                                ex.printStackTrace();

                            }

                            // The old configuration rows are deleted before the new ones are
                            // inserted, so only one set is ever kept.
                            dm.DeleteCheckUser();
                            dm.DeleteCheckUserBaseUrl();

                            ContentValues user = new ContentValues();
                            user.clear();
                            user.put("user_name", str_username);
                            user.put("company_id", company_id);
                            user.put("company_name", company_name);
                            user.put("base_url", base_url);
                            user.put("login_url", loginUrl);
                            user.put("test_url", test_url);
                            user.put("sync_url", sync_url);
                            user.put("image_url", image_url);

                            ContentValues baseUrl = new ContentValues();
                            baseUrl.clear();
                            baseUrl.put("user_name", str_username);
                            baseUrl.put("company_id", company_id);
                            baseUrl.put("company_name", company_name);
                            baseUrl.put("pdf_base_url", base_url_pdf);
                            baseUrl.put("image_base_url", base_url_image);
                            baseUrl.put("sync_base_url", base_url_sync);
                            baseUrl.put("message", loginMessage);

                            dm.InsertData("user_company_detail", user, "id");
                            dm.InsertData("user_company_detail_base_url", baseUrl, "id");
                            acProgressFlower.dismiss();
                            Log.d("loginResponse",str_username+company_id+company_name);
                        } else {
                            acProgressFlower.dismiss();
                            Constants.customToast(context, message, Toast.LENGTH_LONG);
                        }
                    } else {
                        acProgressFlower.dismiss();
                        Constants.customToast(context, "Please contact to administrator", Toast.LENGTH_LONG);
                    }
                }catch (Exception ex) {
                    ex.printStackTrace();
                    acProgressFlower.dismiss();
                    // The log line records the first stack frame's position, the exception
                    // message, a screen label and the current date and time.
                    long lineNumber = ex.getStackTrace()[0].getLineNumber();
                    String date = Validation.getDate() + " " + Validation.getTime();
                    String exceptionAsString = ex.getMessage();
                    String exceptionMessage = exceptionAsString;
                    String logMessage="Line Number: " + lineNumber + ": " + exceptionMessage + " CheckUserActivity " + date;
                    Constants.appendLog(logMessage);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable ex) {
                acProgressFlower.dismiss();
                call.cancel();
                long lineNumber = ex.getStackTrace()[0].getLineNumber();
                ex.printStackTrace();
                String date = Validation.getDate() + " " + Validation.getTime();
                String exceptionAsString = ex.getMessage();
                String exceptionMessage = exceptionAsString;
                String logMessage="Line Number: " + lineNumber + ": " + exceptionMessage + " LoginMainActivity " + date;
                Constants.appendLog(logMessage);
            }
        });
    }

    /*
    Builds the location request used for location updates
    */

    public void createLocationRequest() {
        // Updates every 10 s, never faster than every 5 s, at high accuracy; startLocationUpdates
        // passes this request.
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Returns at once without either location permission; otherwise asks the fused client for its
     * last known fix.
     */
    public void getLastLocation() {
        // Get last known recent location

        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        fusedLocationClient.getLastLocation()
                .addOnCompleteListener(new OnCompleteListener<Location>() {
                    @Override
                    public void onComplete(@NonNull Task<Location> task) {
                        task.isSuccessful();
                    }
                });
    }

    /*
    Checks the location settings and then starts location updates
    */

    public void checkForNewLocation() {
        // The settings request carries no location requests, and the updates start once the check
        // completes, whatever its outcome.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();

        SettingsClient client = LocationServices.getSettingsClient(context);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                // Start updates once the settings check has completed
                startLocationUpdates();
            }
        });
    }

    // Trigger new location updates at interval
    private void startLocationUpdates() {
        // Check location permissions
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Results arrive on the main looper, so locationCallback can update the labels and the
        // address view directly.
        fusedLocationClient.requestLocationUpdates(locationRequest,locationCallback, Looper.getMainLooper());
    }

    private void handleForegroundLocationUpdates() {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    public void initialize() {
    }

    @Override
    protected void onDestroy() {
        // Location updates and the speech recognizer are released before the activity is
        // destroyed, so neither calls back into a dead screen.
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
        super.onDestroy();
    }
}
