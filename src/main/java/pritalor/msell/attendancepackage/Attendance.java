package pritalor.msell.attendancepackage;
import android.app.Dialog;
import android.app.ProgressDialog;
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

/**
 * The activity itself is the map-ready callback and the location listener, so it must stay
 * registered only while it is alive.
 */
public class Attendance extends AppCompatActivity implements OnMapReadyCallback, LocationListener {
    private Context context;
    GetSyncData syncData;
    private PreviewView mcameraViewX;
    private Toolbar toolbar;
    private DataBaseManipulate dm;
    private ApiInterface mApiService;
    private ApiInterface apiInterface;
    private ConnectionCheck connectionCheck;
    private CoordinatorLayout coordinatorLayout;
    Bitmap thumbnail;

    /**
     * Resolved per instance from the runtime class, so a subclass would log under its own name.
     */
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

    /**
     * SimpleDateFormat keeps mutable parsing state, so one instance must not be shared across
     * threads.
     */
    private SimpleDateFormat sdf;

    private static final int VOICE_RECOGNITION_REQUEST_CODE = 1001;
    /**
     * Boxed Integer; it is unboxed wherever an int request code is expected.
     */
    private static final Integer RecordAudioRequestCode = 1;


    private File _capturedFile;
    Uri _capturedFileUri;
    File dir;
    private static final int REQUEST_CODE = 1234;
    private CameraView.Callback mCallback;
    String path = "";

    File image1;
    ImageCapture imageCapture;


    private File _capturedImageFile = null;
    private TextView current_date;
    private GoogleMap mMap;
    String area_of_work_id = "";
    private ImageView img_attendence;
    private TextView tv_locationText, current_time;
    private Spinner work_status;

    private Uri fileUri;
    /**
     * Has the same value, 101, as REQUEST_CODE_PERMISSIONS, so results for either arrive under one
     * code.
     */
    static final int LOCATION_PERMISSION_CODE = 101;
    static final int BACKGROUND_LOCATION_PERMISSION_CODE = 102;

    private String check_mcc_mnc_lac_cellId = "";
    private GoogleMap.OnCameraIdleListener locationCamera;
    /**
     * Equal to LOCATION_PERMISSION_CODE; a result handler cannot tell the two requests apart by
     * code alone.
     */
    public static final int REQUEST_CODE_PERMISSIONS = 101;
    private String location = "";
    private List<String> areaOfWorkList;
    private List<String> areaOfWorkListId;

    private String status_str = "";
    private String working_With_str = "";
    private String timeStamp = "";
    private File mediaFile = null;

    String uniqueId = "";
    private ProgressDialog dialog;
    private SupportMapFragment mapFragment;
    private String leaveName;
    private FusedLocationProviderClient fusedLocationClient;
    private String leaveID = "";


    /**
     * A string flag compared as text, starting at "YES".
     */
    private String canTakeLeave = "YES";

    private boolean isImageGet = true;

    String url_code = "";
    String url_code111 = "";

    /**
     * Starts at 0.0 until a check-in fix is stored.
     */
    double check_in_lat = 0.000000;
    double check_in_long = 0.000000;


    /**
     * Starts at 0, which is itself a valid coordinate, so 0 cannot by itself mark a missing fix.
     */
    private double latitude = 0;
    private double longitude = 0;

    /**
     * Fixed defaults in decimal degrees, latitude first.
     */
    double office_latitude = 28.6936364;
    double office_longitude = 77.1504946;
    private LocationManager locationManager;

    String message = "";
	
    private Util u;

    private String leaveTypeSelectedId = "";
    private boolean isFrontCamera;
    String response = "";
    String leaveMessage = "";
    String leaveResult = "";
    boolean str_response;

    private String postPath = "";
    private int p;
    private TextView SFL_value_textView;
    private TextView CL_value_textView;
    private TextView PL_value_text;
    String battery_status = "";
    String gps_status = "";
    String base_url = "";
    String url_name = "";
    String company_id = "";

    String userID = "";
    private List<String> leaveTypeId;
    private List<String> leaveTypeName;

    /**
     * Captures the time when the activity object is created, not when it is later read.
     */
    Calendar myCalendar = Calendar.getInstance();
    String in_out_status;
    private String status_check;

    private List<InOutReson> inOutResonList;
    boolean is_application_use = false;

    String MODULE_ID = "";

    /**
     * Kept as a string, starting at "0".
     */
    String permission_status = "0";

    String mockLocationClickStatus = "";

    private TextView user_mtp_data_tv;

    /**
     * A Cursor holds database resources until it is closed.
     */
    private Cursor curser;
    String userUrl;

    JsonObject COffData;
    private JsonArray jsonArray;
    private TextView geoAddressTextView;

    String image = "";


    private LocationCallback locationCallback;


    /**
     * Static, so it is shared by every instance and outlives any single activity.
     */
    public static DeleteDataBaseData deleteSyncData;

    /**
     * Public, static and not final, so any code can reassign these names. Stored values are read
     * back only while the key strings stay the same.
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

    String currentDateMtpStatus = "";
    String currentDateMtpStatusApproved = "";

    /**
     * Static and never initialised here, so it is null until something assigns it. It is shared
     * across all instances.
     */
    public static ArrayList<HashMap<String, String>> loginLatLngList;

    private String workingStatusType;

    //state-
    public ArrayList<String> cityNameList = new ArrayList<String>();
    /**
     * Filled by value in each instance, and empty at start.
     */
    public ArrayList<String> zoneNameList = new ArrayList<String>();

    ArrayList<LocationMod> cityIdList = new ArrayList<>();
    ArrayList<LocationMod> zoneIdList = new ArrayList<>();

    String cityId = "";
    String code11 = "";
    String url_name11 = "";
    String zone_id = "";

    String continousSl =  "";

    private int statusid;

    String day;

    String enable_status;

    private Dialog versionUpdateDialog;

    private String contact_no;
    String cOffDataId = "";
    String cOffMessage = "";
    LinearLayout mLeaveManagementLinearLayout;
    FusedLocation mFusedLocation;
    private String attenordailyrprt;

    private String workingWith;


    private int working_With_ID;
    private String workingWithColleagueId;

    String town_id;
    private String town_name;
    String townId = "";
    String geofence_dist = "";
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
    String geofence_status = "";
    String inOut_status = "";
}
