package pritalor.msell.attendancepackage;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.speech.SpeechRecognizer;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.JsonObject;
import com.gun0912.tedpermission.TedPermission;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import pritalor.msell.GPSFile.GPSTracker1;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.modelpackage.LocationMod;
import pritalor.msell.newadapter.MultiSpinner;
import pritalor.msell.newcommon.Constants;

/**
 * The attendance screen handles the working status, leave choice, geofence check and photo capture
 * before submit. It is registered as the map callback through getMapAsync(this).
 */
public class Attendance extends AppCompatActivity
        implements OnMapReadyCallback, LocationListener {

    GPSTracker1 gps1;
    private PreviewView mcameraViewX;
    private boolean isFrontCamera;
    private Button atten_submit;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * These stay at 0.0 until a location arrives, so a submit before the first fix measures from
     * 0.0/0.0.
     */
    double check_in_lat = 0.0;
    double check_in_long = 0.0;
    private LocationCallback locationCallback;
    private Spinner work_status;
    private List<String> working_list;
    private int statusid;
    private String status_str = "";

    private Spinner leaveTypeSpinner;
    private List<String> leaveTypeId;
    private String leaveTypeSelectedId = "";
    String leaveMessage = "";
    String leaveResult = "";
    private LinearLayout leave_type_ll;
    TextView geo_address_header_tv;
    CardView geo_address_card_view;
    private TextView date_range_tv;
    private LinearLayout date_range_ll;
    private EditText from_date, to_date;

    private SimpleDateFormat sdf;

    LinearLayout areaOfWork_ll;
    ImageButton image_daily_reporting1;

    private TextView tvWorkingWith;
    private MultiSpinner spinnerWorkingWith;
    private SupportMapFragment mapFragment;
    CardView location_fragment;
    ImageView speak;
    private TextView tv_locationText;
    private SpeechRecognizer speechRecognizer;

    private TextView PL_value_text;
    private TextView CL_value_textView;
    private TextView SFL_value_textView;

    private Spinner area_of_work_spinner;
    private List<String> areaOfWorkList;
    private List<String> areaOfWorkListId;
    String area_of_work_id = "";

    private DataBaseManipulate dm;
    private String workingStatusType;
    private TextView geoAddressTextView;
    private String location = "";

    /**
     * This is static, so it outlives the activity and is shared by every instance. Only the
     * company "52" checks read it.
     */
    public static ArrayList<HashMap<String, String>> loginLatLngList;
    JsonObject COffData;
    private TextView lat_tv;
    private TextView lng_tv;

    private String leaveID = "";
    private String leaveName;
    /**
     * Defaults to "YES" until a leave type with a zero balance is selected.
     */
    private String canTakeLeave = "YES";
    private Toolbar toolbar;
    Spinner typeofLeaveSpinner;

    private Context context;
    String company_id = "";

    String currentDateMtpStatus = "";
    String currentDateMtpStatusApproved = "";

    public ArrayList<String> cityNameList = new ArrayList<>();
    ArrayList<LocationMod> cityIdList = new ArrayList<LocationMod>();
    ArrayList<LocationMod> zoneIdList = new ArrayList<LocationMod>();
    Spinner city_spinner, zone_spinner;
    TextView city_tv, zone_tv;
    String cityId = "";
    String code11 = "";
    String url_name11 = "";
    String zone_id = "";

    String geofence_status = "", geofence_dist = "";
    String main_lat = "", main_lng = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attendance);

        toolbar = findViewById(R.id.toolbar);

        mcameraViewX = findViewById(R.id.cameraX);
        location_fragment = findViewById(R.id.location_fragment);
        geo_address_card_view = findViewById(R.id.geo_address_card_view);
        geo_address_header_tv = findViewById(R.id.geo_address_header_tv);

        COffData = new JsonObject();

        image_daily_reporting1 = (ImageButton) findViewById(R.id.image_daily_reporting1);

        image_daily_reporting1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickFile();
            }
        });
        // Without the extra, the back camera is used.
        isFrontCamera = getIntent().getBooleanExtra("is_camera_front", false);
        speak = findViewById(R.id.search_btn);
        // Locale.US keeps the yyyy-MM-dd digits ASCII whatever the device language.
        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        typeofLeaveSpinner = (Spinner) findViewById(R.id.type_of_leave_spin);

        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        // This clears the flag on every creation of the screen, so nothing carries over from an
        // earlier visit.
        Constants.setPrefrence(Attendance.this, "dailyreporting_attendence", "");

        initData();

        // Only the exact value "1" enables the geofence. Any other value, including empty, leaves
        // main_lat and main_lng unloaded and skips the distance check on submit.
        geofence_status = Constants.getPrefrence(context, "geofence_status");

        if (geofence_status.equals("1")) {
            getInOutStatus();
        }

        permissionCheck();
        initialize();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            requestLocationPermission();
        }

        tvWorkingWith = findViewById(R.id.tv_working_with);
        spinnerWorkingWith = findViewById(R.id.spin_working_with);

        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map_fragment_mark);
        mapFragment.getMapAsync(this);

        gps1 = new GPSTracker1(context);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // Each batch leaves the coordinates from its last entry; a null entry resets them
                // to 0.0. For example, [A, null] ends at 0.0/0.0, while [null, B] ends at B.
                for (Location location : locationResult.getLocations()) {

                    if(location == null) {
                        check_in_lat=0.0;
                        check_in_long=0.0;
                        continue;
                    }

                    check_in_lat = location.getLatitude();
                    check_in_long = location.getLongitude();



                }

                // lat_tv, lng_tv and geoAddressTextView are assigned further down in onCreate.
                // They must be set before this callback first runs.
                lat_tv.setText(Html.fromHtml("<strong>Latitude:</strong> " + String.valueOf(check_in_lat)));
                lng_tv.setText(Html.fromHtml("<strong>Longitude:</strong> " + String.valueOf(check_in_long)));

                String geoAddress = Constants.getGeoLocationAddress(Attendance.this, check_in_lat, check_in_long);
                geoAddressTextView.setText(geoAddress);

            }
        };


        getLastLocation();

        createLocationRequest();

        checkForNewLocation();

        getLocation();

        setCameraLocation();

        working_list = new ArrayList<>();
        areaOfWorkList = new ArrayList<String>();
        areaOfWorkListId = new ArrayList<String>();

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

        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        // Company "219" loads its own working statuses. Any other id, empty included, uses
        // getAttendanceStatus(). A failure is only logged and the screen still opens.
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

            // The feature is on only when the lookup returns its own code. Any other value,
            // including empty, skips the MTP check and leaves the status fields at "".
            try {
                checkTodayMtp();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Check whether today's MTP is submitted and approved
        if (dm.getUrlName("IFMTPSUBMITTEDANDAPPROVED").
                equalsIgnoreCase("IFMTPSUBMITTEDANDAPPROVED")) {

            try {
                checkTodayMtpAndApproved();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        // The area-of-work row shows only when this lookup returns "AREAOFWORK". Empty or any
        // other value hides it.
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
        getLat_Long_Mcc_Mnc_Lac_Cellid();
        getLeaveWithStatus();

        if (!TextUtils.isEmpty(company_id) && company_id.equalsIgnoreCase("52")) {

            getLoginLatLngData();

        }

        Constants.getPrefrence(context, "state_id");

        code11 = "CITYSPINNERATTENDANCETIME";

        url_name11 = dm.getUrlName(code11);

        // When enabled, only the zone picker shows at first; the city picker appears once a zone
        // is selected. When disabled, both pickers stay hidden.
        if (url_name11.equalsIgnoreCase("CITYSPINNERATTENDANCETIME")) {

            zone_tv.setVisibility(View.VISIBLE);
            zone_spinner.setVisibility(View.VISIBLE);
            try {
                setZoneSpinner();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            city_tv.setVisibility(View.GONE);
            city_spinner.setVisibility(View.GONE);
            zone_tv.setVisibility(View.GONE);
            zone_spinner.setVisibility(View.GONE);
        }

        spinnerWorkingWith.setOnClickListener(view -> {

            workingWithSpinnerMethod();

        });

        if (!TextUtils.isEmpty(company_id) && company_id.equalsIgnoreCase("219")) {

            leaveTypeSpinnerMethodRajoil();
        } else {
            leaveTypeSpinnerMethod();
        }

        initializeCameraCallback();

        leaveTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // leaveTypeId must hold one entry per spinner item in the same order, or get(i)
                // returns the wrong id or throws.
                leaveTypeSelectedId = leaveTypeId.get(i);
                // This local company id comes from dm, not from the field, and shadows it inside
                // this listener.
                String company_id = dm.getCompanyId();
                if (!TextUtils.isEmpty(company_id)) {
                    if (company_id.equalsIgnoreCase("219")) {

                        getLeaveCount(leaveTypeSelectedId);

                        // For company "219", any non-empty leave type, "3" included, swaps the
                        // camera preview for the file-picker button. Only an empty id brings the
                        // camera back.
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

                // The same normalisation as for zones; cityIdList must follow the spinner's item
                // order.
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

                // Integer.parseInt normalises the id, so "007" becomes "7". A non-numeric id
                // throws NumberFormatException. zoneIdList must follow the spinner's item order.
                zone_id = String.valueOf(Integer.parseInt(zoneIdList.get(i).getId()));

                city_tv.setVisibility(View.VISIBLE);
                city_spinner.setVisibility(View.VISIBLE);

                // A new zone clears the previous city choice, so a city from another zone cannot
                // stay selected.
                cityNameList.clear();
                cityIdList.clear();
                cityId = "";
                setCitySpinner(zone_id);

                // This stores cityId as it stands after setCitySpinner. The city_spinner listener
                // overwrites it once a city is picked.
                Constants.setPrefrence(context, "cityId", cityId);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        area_of_work_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // This is the adapter's item id as a string, for example 2 becomes "2". It is not
                // an entry taken from areaOfWorkListId.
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
                // The status id is the adapter's item id cast to int. workingStatusType comes from
                // working_list by position, so the list must match the spinner's order.
                statusid = (int) work_status.getSelectedItemId();

                status_str = statusid + "";

                workingStatusType = working_list.get(position);

                // These four statuses hide the working-with and leave fields but keep the camera
                // and location views.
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
                    // The date fields are hidden and both set to today, so leave from this screen
                    // always covers a single day.
                    from_date.setVisibility(View.GONE);
                    to_date.setVisibility(View.GONE);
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
                        // A failure here is shown as a toast and the screen keeps the layout set
                        // above.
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
                leaveID = String.valueOf(typeofLeaveSpinner.getSelectedItemId());
                // Leave ids "1", "2" and "3" are checked against the PL, CL and SFL balances. Only
                // a balance displayed as exactly "0" blocks, so "0.0" would not.
                if (leaveID.equals("1") && PL_value_text.getText().toString().equals("0")) {
                    // leaveName changes only when leave is refused. On "YES" it keeps the name
                    // from the last refusal.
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

        // Permission is requested when neither location permission is granted or the camera is
        // missing. The request also includes the storage permissions.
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

                // The geofence applies only when geofence_status is "1" and the status is neither
                // "Out on Duty" nor "Leave", ignoring case. Those two statuses skip straight to
                // the plain branch.
                if(geofence_status.equalsIgnoreCase("1") && !workingStatusType.equalsIgnoreCase("Out on Duty") &&
                        !workingStatusType.equalsIgnoreCase("Leave")) {

                    String currentLat = String.valueOf(check_in_lat);
                    String currentLng = String.valueOf(check_in_long);

                    // The centre counts as missing only when both main_lat and main_lng are empty.
                    // If just one is empty, the pair still goes to Constants.retailerdistance.
                    if ((main_lat.equals("") && main_lng.equals("")) || (main_lat.isEmpty() && main_lng.isEmpty())) {
                        Constants.customToast(context, "You are out of Circle", 2);
                    } else {
                        geofence_dist = Constants.retailerdistance(currentLat, currentLng, main_lat, main_lng);
                        // A distance that is empty or "N/A" becomes 0, which always passes the
                        // check below. For example, "N/A" gives 0.0 and is accepted as inside the
                        // circle.
                        if (geofence_dist.equals("") || geofence_dist.isEmpty() || geofence_dist.equals("N/A")) {
                            geofence_dist = "0";
                        }
                        // The value is in whatever unit Constants.retailerdistance returns. The
                        // 100.0 limit below is compared against it directly.
                        double distanceFromCentre = Double.parseDouble(geofence_dist);

                        // attendance is allowed only within 100 of the geofence centre
                        if (distanceFromCentre > 100.0) {
                            Constants.customToast(context, "You are out of Circle", 2);
                        } else if (distanceFromCentre <= 100.0) {

                            if (!TextUtils.isEmpty(company_id) && company_id.equalsIgnoreCase("52")) {
                                double distance = 0.0;
                                double threshold = 0.0;
                                // Each entry needs "officeLatitude", "officeLongitude" and
                                // "maxDistance" as numeric strings, or parseDouble throws. Every
                                // office within its own threshold triggers a separate takeImage()
                                // call inside the loop.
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
                                // This check uses only the last office's distance and threshold,
                                // so it can call takeImage() again after the loop has already done
                                // so. With an empty list both values stay 0.0, and 0.0 <= 0.0
                                // takes the image.
                                if (distance <= threshold) {
                                    if (mcameraViewX != null) {
                                        takeImage();
                                    }
                                } else {
                                    Constants.customToast(context, "Your Are Two Far From Your Attendance Location", 1);
                                }
                            } else {

                                // The checks run in a fixed order and only the first failing one
                                // is shown. Only the exact string "0" blocks on MTP status, so an
                                // empty status passes.
                                if (currentDateMtpStatus.equalsIgnoreCase("0")) {

                                    Constants.customToast(context, "MTP Not found ", 1);
                                } else if (currentDateMtpStatusApproved.equalsIgnoreCase("0")) {
                                    Constants.customToast(context, "MTP NOT Submitted And Approved", 1);
                                } else if ((url_name11.equalsIgnoreCase("CITYSPINNERATTENDANCETIME") &&
                                        cityId.isEmpty()) || cityId.equalsIgnoreCase("0")) {
                                    Constants.customToast(context, "Please Select City First", 1);

                                } else if (!TextUtils.isEmpty(company_id) && company_id.equalsIgnoreCase("219") &&
                                        workingStatusType.equalsIgnoreCase("Leave")) {

                                    // For company "219" on Leave, submission goes through
                                    // submitRajoilOnlineAttendance() with no photo. It is blocked
                                    // only when a leave type is chosen and the leave count result
                                    // is "0".
                                    if (!leaveTypeSelectedId.equals("") && leaveResult.equalsIgnoreCase("0")) {

                                        Constants.customToast(context, leaveMessage, 1);

                                    } else {

                                        submitRajoilOnlineAttendance();
                                    }

                                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    // On Android 10 and above this branch asks for location
                                    // permission and does not call takeImage(). The photo path
                                    // here runs only below Android 10.
                                    requestLocationPermission();
                                    }else {
                                    if (mcameraViewX != null) {
                                        takeImage();
                                    }

                                }
                            }
                        } else {
                            Constants.customToast(context, "You are out of Circle", 2);
                        }
                    }
                } else {

                    // Same as the geofenced branch but with no distance check. Company "52" checks
                    // only the office list; every other company goes through the MTP, city and
                    // leave checks.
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

}
