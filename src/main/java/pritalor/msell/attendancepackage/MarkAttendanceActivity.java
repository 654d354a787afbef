/*
 * Runs the attendance screen. It fixes the user's position from several location sources, centres
 * a map on it, asks the server whether the user is due in or out, and then collects working
 * status, companion, leave type, remark and, for most statuses, a photo before submitting.
 * Check-in calls inOrOut, whose reply decides which form parts appear. Submit validates the form,
 * may open the camera first, posts the record through getattendanceSubmit and stores a local copy.
 * Every location path writes the shared fields check_in_lat and check_in_long, where 0.0,0.0 means
 * no fix.
 */
package pritalor.msell.attendancepackage;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.google.android.cameraview.CameraView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pritalor.msell.GPSFile.FusedLocation;
import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.GPSFile.GPSTracker1;
import pritalor.msell.NEWMTP.Mtp;
import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.allSyncMethod.GetSyncData;
import pritalor.msell.connectivity.ConnectionCheck;
import pritalor.msell.connectivity.NetworkUtils;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.modelpackage.CheckStatusVo;
import pritalor.msell.modelpackage.InOutReson;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.MarshMallowPermission;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.receiver.AttanReceiver;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as both the map-ready callback and the location listener, so this one instance goes to
 * getMapAsync and to requestLocationUpdates, and removeUpdates in onPause must be given the same
 * instance.
 */
public class MarkAttendanceActivity extends AppCompatActivity implements
        OnMapReadyCallback, LocationListener {
    /**
     * Stays open while the screen lives, because the work-status spinner's SimpleCursorAdapter
     * keeps reading rows from it as the spinner draws.
     */
    private Cursor curser;
    /**
     * leaveID holds the _id of the chosen leave row as text. canTakeLeave turns NO when the chosen
     * leave type's balance text is exactly "0", and submit then quietly does nothing.
     */
    private String status_check, leaveID = "", canTakeLeave = "YES";
    private DataBaseManipulate dataBaseManipulator;
    private Button atten_submit,checkIn_btn;
    /**
     * Its listener sets leaveID, canTakeLeave and leaveName by comparing the chosen row id with
     * the three balance texts.
     */
    Spinner typeofLeaveSpinner;
    private EditText attnRemark;
    private Spinner reason_workstatus_spin;
    private String TAG = getClass().getSimpleName();
    private Util util;
    private ConnectionCheck connectionCheck;
    /**
     * Set the first time the blocking call dialog is built and not cleared afterwards, so later
     * replies do not stack more dialogs.
     */
    private Dialog dialog;
    /**
     * Turns true only after the camera photo has been decoded into a bitmap. Until then, submit
     * opens the camera instead of saving for statuses that need a photo.
     */
    private boolean isImageGet = false;
    // Set when the camera is started, so that the restart on its return keeps this screen.
    private boolean isCameraOpen = false;
    private boolean isFrontCamera;
    private String uniqueId;
    /**
     * GPSTracker's reading is preferred over the fused and GPSTracker1 readings in onMapReady,
     * getLocation and onResume.
     */
    private GPSTracker gps;
    GPSTracker1 gps1;
    /**
     * The point that check-in and submit send. 0.0,0.0 stands for no fix, and the check-in button
     * refuses to act while both are zero.
     */
    double check_in_lat = 0.0,check_in_long = 0.0;
    ArrayList<String> mtypeofleaveArrayList;
    /**
     * These balance texts double as data: the leave spinner listener compares their text with "0"
     * to decide whether the leave can be taken.
     */
    private TextView CL_value_textView, PL_value_text, SFL_value_textView,remark_textView;
    /**
     * check_mcc_mnc_lac_cellId is the cell identity string sent with each record. location is the
     * place string built at submit time. leaveName names the leave type whose balance ran out.
     */
    private String check_mcc_mnc_lac_cellId = "", location = "", leaveName;
    private GoogleMap.OnCameraIdleListener locationCamera;
    private LocationManager locationManager;
    private GoogleMap mMap;
    /**
     * Asked again for the map from onLocationChanged, so each location update redraws the marker
     * through onMapReady.
     */
    private SupportMapFragment mapFragment;
    private CameraView.Callback mCallback;
    private CameraView mCameraView;
    File dir;
    private File mediaFile = null;
    private TextView lat_tv,lng_tv,geoAddressTextView,tv_reason_type;
    /**
     * Filled from the in/out reply. message and contact_no feed the blocking dialog, and town_id
     * is posted with the record.
     */
    private String message, contact_no, town_name;
    String town_id;
    private ImageView img_attendence;
    private File _capturedImageFile = null;
    Uri _capturedFileUri;
    /**
     * The temp file the camera writes into. It is assigned when the camera intent is built, before
     * any photo arrives, and it is null only if the camera was never opened.
     */
    File image1;
    /**
     * in_out_status and enable_status come from the in/out reply and stay null until it arrives.
     * Both submit branches key off them.
     */
    String user_id = "", in_out_status,enable_status;
    boolean str_response;
    private ApiInterface mApiService;
    private JsonArray jsonArray;
    private TextView tv_in_out_status,tvWorkingWith;
    /**
     * workingStatusType is the chosen status name that every status rule on this screen tests.
     * workingWithColleagueId is left out of the record for statuses without a companion.
     */
    private String workingWithColleagueId,workingStatusType;
    LinearLayout mLeaveManagementLinearLayout,working_status_linerlayout,working_with_linearlayout;
    CardView status_linearlayt;
    /**
     * inOutResonList and reasonName run in parallel, index for index, so a spinner position maps
     * straight to a reason id.
     */
    private List<InOutReson> inOutResonList;
    private List<String> reasonName;
    /**
     * Id of the chosen OUT reason. It stays 0 when no reason list was shown or nothing was picked.
     */
    int reasonId;
    /**
     * statusid is the _id of the chosen work-status row, and status_str is its text form as stored
     * and posted.
     */
    private int statusid;
    GetSyncData syncData;
    private Uri fileUri;
    /**
     * Status names in the same order as the work-status cursor rows, so a spinner position indexes
     * both.
     */
    private List<String> working_list;
    private Spinner spinnerWorkingWith,work_status;
    /**
     * Filled by two separate queries. The companion spinner shows the names, and its listener
     * takes the id at the same position.
     */
    private List<String> workingWithName;
    private List<String> workingWithId;
    private int working_With_ID;
    private String working_With_str="",status_str="";
    private double latitude = 0.0;
    private double longitude = 0.0;
    /**
     * attenordailyrprt is the label put in the success toast and depends on the daily-reporting
     * flag.
     */
    private String attenordailyrprt,timeStamp = "";
    private Context context;
    private CardView remarkedit_cardview;
    String mRemarks;
    private CoordinatorLayout coordinatorLayout;
    private Toolbar toolbar;


    /**
     * Builds the screen in an order that later steps rely on. The toolbar is found before initData
     * sets its title. working_list exists before getAttendanceStatus fills it. getLocation assigns
     * locationManager, which onMapReady, onResume and onPause use. The listeners are attached
     * after the spinners have adapters, and the two buttons hold the whole check-in and submit
     * flow.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_markattendence);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        toolbar = findViewById(R.id.toolbar);
        mCameraView = (CameraView) findViewById(R.id.camera);
        // Resets the daily-reporting flag before initData, getAttendanceStatus and the submit
        // handler read it.
        Constants.setPrefrence(this, "dailyreporting_attendence", "");
        initData();
        inOutResonList = new ArrayList<>();
        reasonName   = new ArrayList<>();
        tvWorkingWith = (TextView) findViewById(R.id.tv_working_with);
        spinnerWorkingWith = (Spinner) findViewById(R.id.spin_working_with);
        tv_in_out_status=(TextView)findViewById(R.id.tv_in_out_status);
        status_linearlayt=(CardView) findViewById(R.id.status_linearlayt);
        reason_workstatus_spin=(Spinner) findViewById(R.id.reason_workstatus_spin);
        working_status_linerlayout=(LinearLayout) findViewById(R.id.working_status_linerlayout);
        working_with_linearlayout=(LinearLayout) findViewById(R.id.working_with_linearlayout);
        remark_textView=(TextView) findViewById(R.id.remark_textView);
        remarkedit_cardview=(CardView) findViewById(R.id.remarkedit_cardview);
        tv_reason_type=(TextView) findViewById(R.id.tv_reason_type);
        permissionCheck();
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment_mark);
        mapFragment.getMapAsync(this);
        // A first fused fix seeds the point. getLocation right after may replace it with a tracker
        // reading.
        gps1 = new GPSTracker1(context);
        mFusedLocation = new FusedLocation(context);
        Location gpsLocationFromNetwork = mFusedLocation.getfusedLocation();
        if (gpsLocationFromNetwork == null) {
            check_in_lat = 0.0;
            check_in_long = 0.0;
        } else {
            check_in_lat = gpsLocationFromNetwork.getLatitude();
            check_in_long = gpsLocationFromNetwork.getLongitude();
        }
        getLocation();
        setCameraLocation();
        working_list = new ArrayList<>();
        geoAddressTextView = (TextView) findViewById(R.id.geo_address_text_view);
        lat_tv = (TextView) findViewById(R.id.retailer_latitude_tv);
        lng_tv = (TextView) findViewById(R.id.retailer_longitude_tv);
        // Installs a VM policy with no checks, replacing any set earlier in the process, so file
        // URIs handed to other apps are not flagged by StrictMode.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        // Loads the spinners and the leave balances from the local database before their selection
        // listeners are attached below.
        getAttendanceStatus();
        getWorkingWithStatus();
        getLat_Long_Mcc_Mnc_Lac_Cellid();
        getLeaveWithStatus();
        workingWithSpinnerMethod();

        spinnerWorkingWith.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The colleague id and the posted working-with value both take the id at the same
                // spinner position.
                workingWithColleagueId = working_With_str = workingWithId.get(position);

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        work_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // For a SimpleCursorAdapter the item id is the row's _id column, so statusid is a
                // database id, not the position.
                statusid = (int) work_status.getSelectedItemId();
                status_str = statusid +"";
                // Reads the name by position from working_list, which getAttendanceStatus filled
                // from the same cursor in row order.
                workingStatusType = working_list.get(position);
                // These four statuses take no companion, so the picker is hidden. Submit also
                // blanks the colleague id for them.
                if (workingStatusType.equals("ABSENT") || workingStatusType.equals("LEAVE") || workingStatusType.equals("HOLIDAY") || workingStatusType.equals("WEEKLY OFF")){
                    tvWorkingWith.setVisibility(View.GONE);
                    spinnerWorkingWith.setVisibility(View.GONE);
                }else {
                    tvWorkingWith.setVisibility(View.VISIBLE);
                    spinnerWorkingWith.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        typeofLeaveSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Example: picking the row with _id 2 while the CL balance reads "0" sets
                // canTakeLeave to NO and leaveName to CL. A balance text such as "0.0" does not
                // equal "0" and leaves YES, as does any id other than 1, 2 or 3.
                leaveID = String.valueOf(typeofLeaveSpinner.getSelectedItemId());
                if (leaveID .equals("1") && PL_value_text.getText().toString().equals("0")) {
                    canTakeLeave = "NO";
                    leaveName = "PL";
                } else if (leaveID.equals("2") && CL_value_textView.getText().toString().equals("0")) {
                    canTakeLeave = "NO";
                    leaveName = "CL";
                } else if (leaveID.equals("3") && SFL_value_textView.getText().toString().equals("0")) {
                    canTakeLeave = "NO";
                    leaveName = "SFL";
                } else {
                    canTakeLeave = "YES";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        checkIn_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both coordinates must be non-zero before the server is asked. If exactly one is
                // zero, neither branch runs and the press does nothing.
                if (check_in_lat != 0.0 && check_in_long != 0.0) {
                    inOrOut();
                }else if (check_in_lat ==0.0 && check_in_long ==0.0){
                    Constants.customToast(MarkAttendanceActivity.this, "Geo address and lat,long not found !! Try again", 2);
                }
            }
        });
        // Submit passes through checks in order: a real status, a found address, a photo where one
        // is needed, and a leave balance. Only after all of them does it post to the server and
        // store a local row.
        atten_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SELECT is the placeholder row of the status list, and nothing else happens until
                // a real status is chosen.
                if (workingStatusType.equals("SELECT")){
                    Constants.customToast(MarkAttendanceActivity.this, "Please select working status.", 2);
                }else {
                    // Looks up the address again from the current point. An empty result stops the
                    // submit with a toast that names leaveName.
                    String rgi = Constants.getGeoLocationAddress(MarkAttendanceActivity.this, check_in_lat, check_in_long);
                    geoAddressTextView.setText(rgi);
                    if (geoAddressTextView.getText().toString().isEmpty() && geoAddressTextView.getText().toString().equals("")) {
                        Constants.customToast(MarkAttendanceActivity.this, "No "+leaveName+" available !!!", 2);
                    } else {
                        String mcolleague_id = "";
                        // mcolleague_id is blank for the four statuses without a companion, and
                        // otherwise it is the colleague picked in the spinner.
                        if (workingStatusType.equals("ABSENT") || workingStatusType.equals("LEAVE") || workingStatusType.equals("HOLIDAY") || workingStatusType.equals("WEEKLY OFF")) {
                            mcolleague_id ="";
                        } else {
                            mcolleague_id =workingWithColleagueId;
                        }
                        // A photo is needed for every status except WEEKLY OFF, LEAVE and HOLIDAY,
                        // so ABSENT still needs one. Without a photo this press only opens the
                        // camera, and the user must press submit again once the photo is back.
                        if (!isImageGet && !workingStatusType.equals("WEEKLY OFF") && !workingStatusType.equals("LEAVE") && !workingStatusType.equals("HOLIDAY")) {
                            Camera_On();
                        } else {
                            // When canTakeLeave is NO, the press ends here with no message.
                            if(canTakeLeave.equals("YES")){
                                try {
                                    location = Constants.showLocationString(check_in_lat, check_in_long, context);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                String remark = attnRemark.getText().toString();
                                String imei = util.imei();
                                // The record key is the timestamp to the second followed by the
                                // user id. At 09:30:05 the time part ends in 093005, and with user
                                // id 42 the key ends in 09300542.
                                String unique_id = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                                unique_id += Constants.getPrefrence(MarkAttendanceActivity.this, "User_id");
                                try {
                                    String image = "";
                                    if (image1 != null) {
                                        image = image1.toString();
                                    } else {
                                        image = "";
                                    }
                                    // Stays -1 unless a row is stored. Only a positive row id
                                    // starts the follow-up steps below.
                                    long insertAttendance = -1;
                                    String date = Validation.getDate();
                                    String time = Validation.getTime();
                                    String DeletRecord = Validation.getDate_deleteRecord();
                                    // For IN the remark is required. The server post starts first
                                    // and the local row is stored right after, without waiting for
                                    // the reply.
                                    if (in_out_status.equals("IN")) {
                                        mRemarks = attnRemark.getText().toString();
                                        if (mRemarks.equals("") && mRemarks.isEmpty()) {
                                            Constants.customToast(MarkAttendanceActivity.this, "Remark field is empty.", 1);
                                        } else {
                                            getattendanceSubmit();
                                            if (!Constants.getPrefrence(context, "dailyreporting_attendence").equals("1")) {

                                                // The two stored variants differ only in
                                                // images_status: blank when there is no photo path,
                                                // "0" when there is one.
                                                if (image.equals("") && image.isEmpty()) {
                                                    ContentValues values = new ContentValues();
                                                    values.put("attn_id", DeletRecord);
                                                    values.put("work_status", status_str);
                                                    values.put("remark", remark);
                                                    values.put("attn_time", time);
                                                    values.put("attn_date", date);
                                                    values.put("imei", imei);
                                                    values.put("lat",String.valueOf(check_in_lat));
                                                    values.put("lng", String.valueOf(check_in_long));
                                                    values.put("check_mcc_mnc_lac_cellId", check_mcc_mnc_lac_cellId);
                                                    values.put("image", image);
                                                    values.put("orderid", unique_id);
                                                    values.put("location", location);
                                                    values.put("working_with", working_With_str);
                                                    values.put("daily_newsearching", "");
                                                    values.put("daily_workingwith", "");
                                                    values.put("daily_remark", "");
                                                    values.put("delete_status", "0");
                                                    values.put("daily_status", "");
                                                    values.put("images_status", "");
                                                    values.put("leave_id", leaveID);
                                                    values.put("colleague_id", mcolleague_id);
                                                     insertAttendance = dataBaseManipulator.InsertData("attendance_store_table", values, "id");
                                                } else {
                                                    ContentValues values = new ContentValues();
                                                    values.put("attn_id", DeletRecord);
                                                    values.put("work_status", status_str);
                                                    values.put("remark", remark);
                                                    values.put("attn_time", time);
                                                    values.put("attn_date", date);
                                                    values.put("imei", imei);
                                                    values.put("lat", String.valueOf(check_in_lat));
                                                    values.put("lng", String.valueOf(check_in_long));
                                                    values.put("check_mcc_mnc_lac_cellId", check_mcc_mnc_lac_cellId);
                                                    values.put("image", image);
                                                    values.put("orderid", unique_id);
                                                    values.put("location", location);
                                                    values.put("working_with", working_With_str);
                                                    values.put("daily_newsearching", "");
                                                    values.put("daily_workingwith", "");
                                                    values.put("daily_remark", "");
                                                    values.put("delete_status", "0");
                                                    values.put("daily_status", "");
                                                    values.put("images_status", "0");
                                                    values.put("leave_id", leaveID);
                                                    values.put("colleague_id", mcolleague_id);
                                                  insertAttendance = dataBaseManipulator.InsertData("attendance_store_table", values, "id");
                                                }
                                            } else {
                                                // Daily reporting: values are prepared but not stored
                                                ContentValues values = new ContentValues();
                                                values.put("attn_id", DeletRecord);
                                                values.put("work_status","");
                                                values.put("remark", "");
                                                values.put("attn_time", time);
                                                values.put("attn_date", date);
                                                values.put("imei", imei);
                                                values.put("lat", String.valueOf(check_in_lat));
                                                values.put("lng", String.valueOf(check_in_long));
                                                values.put("check_mcc_mnc_lac_cellId", check_mcc_mnc_lac_cellId);
                                                values.put("image", "");
                                                values.put("orderid", unique_id);
                                                values.put("location", location);
                                                values.put("working_with", "");
                                                values.put("daily_newsearching","" );
                                                values.put("daily_workingwith", working_With_str);
                                                values.put("daily_remark", remark);
                                                values.put("delete_status", "");
                                                values.put("daily_status", "0");
                                                values.put("images_status", "");
                                                values.put("leave_id", leaveID);
                                                values.put("colleague_id", mcolleague_id);
                                            }
                                        }
                                    } else if (in_out_status.equals("OUT")) {

                                        if (enable_status.equals("1")) {
                                            mRemarks = attnRemark.getText().toString();
                                            if (mRemarks.equals("")) {
                                                Constants.customToast(MarkAttendanceActivity.this, "Remark field is empty.", 1);
                                            } else {
                                                getattendanceSubmit();
                                                if (!Constants.getPrefrence(context, "dailyreporting_attendence").equals("1")) {
                                                    if (image.equals("") && image.isEmpty()) {
                                                        ContentValues values = new ContentValues();
                                                        values.put("attn_id", DeletRecord);
                                                        values.put("work_status", status_str);
                                                        values.put("remark", remark);
                                                        values.put("attn_time", time);
                                                        values.put("attn_date", date);
                                                        values.put("imei", imei);
                                                        values.put("lat", String.valueOf(check_in_lat));
                                                        values.put("lng", String.valueOf(check_in_long));
                                                        values.put("check_mcc_mnc_lac_cellId", check_mcc_mnc_lac_cellId);
                                                        values.put("image", image);
                                                        values.put("orderid", unique_id);
                                                        values.put("location", location);
                                                        values.put("working_with", working_With_str);
                                                        values.put("daily_newsearching", "");
                                                        values.put("daily_workingwith", "");
                                                        values.put("daily_remark", "");
                                                        values.put("delete_status", "0");
                                                        values.put("daily_status", "");
                                                        values.put("images_status", "");
                                                        values.put("leave_id", leaveID);
                                                        values.put("colleague_id", mcolleague_id);
                                                        insertAttendance = dataBaseManipulator.InsertData("attendance_store_table", values, "id");

                                                    } else {
                                                        ContentValues values = new ContentValues();
                                                        values.put("attn_id", DeletRecord);
                                                        values.put("work_status", status_str);
                                                        values.put("remark", remark);
                                                        values.put("attn_time", time);
                                                        values.put("attn_date", date);
                                                        values.put("imei", imei);
                                                        values.put("lat", String.valueOf(check_in_lat));
                                                        values.put("lng", String.valueOf(check_in_long));
                                                        values.put("check_mcc_mnc_lac_cellId", check_mcc_mnc_lac_cellId);
                                                        values.put("image", image);
                                                        values.put("orderid", unique_id);
                                                        values.put("location", location);
                                                        values.put("working_with", working_With_str);
                                                        values.put("daily_newsearching", "");
                                                        values.put("daily_workingwith", "");
                                                        values.put("daily_remark", "");
                                                        values.put("delete_status", "0");
                                                        values.put("daily_status", "");
                                                        values.put("images_status", "0");
                                                        values.put("leave_id", leaveID);
                                                        values.put("colleague_id", mcolleague_id);
                                                        insertAttendance = dataBaseManipulator.InsertData("attendance_store_table", values, "id");

                                                    }

                                                } else {
                                                    // Daily reporting: values are prepared but not stored
                                                    ContentValues values = new ContentValues();
                                                    values.put("attn_id", DeletRecord);
                                                    values.put("work_status", "");
                                                    values.put("remark", "");
                                                    values.put("attn_time", time);
                                                    values.put("attn_date", date);
                                                    values.put("imei", imei);
                                                    values.put("lat", String.valueOf(check_in_lat));
                                                    values.put("lng", String.valueOf(check_in_long));
                                                    values.put("check_mcc_mnc_lac_cellId", check_mcc_mnc_lac_cellId);
                                                    values.put("image", "");
                                                    values.put("orderid", unique_id);
                                                    values.put("location", location);
                                                    values.put("working_with", "");
                                                    values.put("daily_newsearching", "");
                                                    values.put("daily_workingwith", working_With_str);
                                                    values.put("daily_remark", remark);
                                                    values.put("delete_status", "");
                                                    values.put("daily_status", "0");
                                                    values.put("images_status", "");
                                                    values.put("leave_id", leaveID);
                                                    values.put("colleague_id", mcolleague_id);
                                                }
                                            }
                                        }
                                    }
                                    if (insertAttendance > 0) {
                                        // Records a sync marker in the database and stops the
                                        // AttanReceiver component through an intent.
                                        dataBaseManipulator.insertStatusOfSyncData();
                                        stopService(new Intent(MarkAttendanceActivity.this, AttanReceiver.class));
                                        if (workingStatusType.equals("Leave")) {
                                            dataBaseManipulator.updateLeaveValueStatus(leaveID);
                                        }
                                        ContentValues values = new ContentValues();
                                        values.put("AppdeliveryDate", "2016-Sept-10");
                                        dataBaseManipulator.InsertData("Appdelivery", values, "AppdeliveryId");
                                        Constants.customToast(MarkAttendanceActivity.this, attenordailyrprt + " Submitted.", 0);
                                        attnRemark.setText("");
                                        // Works out the date one day after today's yyyy-MM-dd
                                        // string and stores it through update_checkstatus.
                                        String date1 = Validation.getDate();
                                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                                        Date date2 = null;
                                        try {
                                            date2 = df.parse(date1);
                                        } catch (ParseException e1) {
                                            e1.printStackTrace();
                                        }
                                        Date dateNew2 = Mtp.DateUtil.addDays(date2, 1);
                                        String nextdate = new SimpleDateFormat("yyyy-MM-dd").format(dateNew2);
                                        CheckStatusVo checkStatusVo = new CheckStatusVo("" + nextdate);
                                        dataBaseManipulator.update_checkstatus(checkStatusVo);
                                        // Resets the override flag in the getprefrance store.
                                        // commit writes it before returning.
                                        SharedPreferences prefrencemanager = getSharedPreferences("getprefrance", MODE_PRIVATE);
                                        SharedPreferences.Editor editor = prefrencemanager.edit();
                                        editor.putString("override", "0");
                                        editor.commit();
                                        // An is_junior value of "0" goes to the main screen and
                                        // anything else to the senior dashboard. CLEAR_TOP plus
                                        // finish leaves no copy of this screen behind. With no
                                        // user row, the screen stays open.
                                        Cursor cursor_userTown = dataBaseManipulator.getUserInformation();
                                        if (cursor_userTown.getCount() > 0) {
                                            cursor_userTown.moveToFirst();
                                            String User_TownName = cursor_userTown.getString(cursor_userTown.getColumnIndex("is_junior"));
                                            if (User_TownName.equals("0")) {
                                                cursor_userTown.close();
                                                Intent i = new Intent(context, NewMainActivity.class);
                                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(i);
                                                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                                                finish();
                                            } else {
                                                cursor_userTown.close();
                                                Intent i = new Intent(context, SeniorDashBoardActivity.class);
                                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(i);
                                                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                                                finish();
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Must run after toolbar is found, since both branches set its title and install it as the
     * action bar. Besides finding the form views, it creates the helpers, database access and
     * GPSTracker that later steps use, and sets context for them.
     */
    private void initData() {
        context=this;
        // In daily-reporting mode the status label and the spinner prompt read New Searching.
        if (Constants.getPrefrence(this, "dailyreporting_attendence").equals("1")) {
            attenordailyrprt = "Dailyreporting";
            toolbar.setTitle("Daily Reporting");
            setSupportActionBar(toolbar);
            TextView atten_type = (TextView) findViewById(R.id.working_status);
            atten_type.setText("New Searching");
            Spinner spinnerdaily = (Spinner) findViewById(R.id.attn_workstatus_spin);
            spinnerdaily.setPrompt("New Searching");
        } else {
            attenordailyrprt = "Attendence";
            toolbar.setTitle("Attendance");
            setSupportActionBar(toolbar);
        }
        atten_submit = (Button) findViewById(R.id.attandance_submit_btn);
        work_status = (Spinner) findViewById(R.id.attn_workstatus_spin);
        mLeaveManagementLinearLayout=(LinearLayout)findViewById(R.id.attandamce_management_ll);
        typeofLeaveSpinner = (Spinner) findViewById(R.id.type_of_leave_spin);
        attnRemark = (EditText) findViewById(R.id.atten_remark_edit);
        CL_value_textView = (TextView) findViewById(R.id.CL_value_textView);
        PL_value_text = (TextView) findViewById(R.id.PL_value_text);
        SFL_value_textView = (TextView) findViewById(R.id.SFL_value_textView);
        img_attendence = (ImageView) findViewById(R.id.image_attendence);
        checkIn_btn = (Button) findViewById(R.id.checkIn_btn);
        util = new Util(context);
        dataBaseManipulator = new DataBaseManipulate(context);
        gps = new GPSTracker(context);
        mtypeofleaveArrayList = new ArrayList<>();
        connectionCheck = new ConnectionCheck();
    }

    /**
     * Fills the status spinner from one of two tables, chosen by the daily-reporting flag, and
     * fills the leave spinner from the leave table. SimpleCursorAdapter needs an _id column in
     * each cursor and shows the mapped text column in txtDeptName.
     */
    private void getAttendanceStatus() {
        if (Constants.getPrefrence(context, "dailyreporting_attendence").equals("1")) {
            curser = dataBaseManipulator.getAlldailyreproting();
            SimpleCursorAdapter cursorAdapter = new SimpleCursorAdapter(context, R.layout.deptspinnerrow, curser,
                    new String[]{"new_searching", "_id"}, new int[]{R.id.txtDeptName}, 0);
            work_status.setAdapter(cursorAdapter);
        } else {
            curser = dataBaseManipulator.getAllAttnStatus();
            if (null != curser && curser.getCount() > 0) {
                SimpleCursorAdapter cursorAdapter = new SimpleCursorAdapter(context, R.layout.deptspinnerrow, curser,
                        new String[]{"WorkingStatusName", "_id"}, new int[]{R.id.txtDeptName}, 0);
                work_status.setAdapter(cursorAdapter);
                // Walks the same cursor to collect names in row order. The adapter moves to each
                // row itself when drawing, so the position left here does not disturb it.
                if (curser.moveToFirst()) {
                    do {
                        working_list.add(curser.getString(curser
                                .getColumnIndex("WorkingStatusName")));
                    } while (curser.moveToNext());
                }
            }
        }
        // A failure while building the leave adapter is printed, and the leave spinner is left
        // without one.
        Cursor LeaveValue = dataBaseManipulator.getAllLeaveStatus();
        try {
            if (LeaveValue.getCount() > 0) {
                SimpleCursorAdapter cursorAdapter = new SimpleCursorAdapter(context,
                        R.layout.deptspinnerrow,
                        LeaveValue, new String[]{"leave_name", "_id"},
                        new int[]{R.id.txtDeptName}, 0);
                typeofLeaveSpinner.setAdapter(cursorAdapter);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies each leave balance into its text view by leave id: 1 to PL, 2 to CL, 3 to SFL, with
     * other ids ignored. The leave spinner listener checks these texts against "0", so a missing
     * row leaves that view with whatever text it already had.
     */
    private void getLeaveWithStatus() {
        Cursor leaveStatusCursor = dataBaseManipulator.getAllLeaveStatusWithValue();
        if (leaveStatusCursor.getCount() > 0) {
            if (leaveStatusCursor.moveToFirst()) {
                do {
                    String leaveId = leaveStatusCursor.getString(leaveStatusCursor.getColumnIndex("leave_id"));
                    String leaveducumentValue = leaveStatusCursor.getString(leaveStatusCursor.getColumnIndex("leave_value"));
                    switch (leaveId) {
                        case "1":
                            PL_value_text.setText(leaveducumentValue);
                            break;
                        case "2":
                            CL_value_textView.setText(leaveducumentValue);
                            break;
                        case "3":
                            SFL_value_textView.setText(leaveducumentValue);
                            break;
                    }
                } while (leaveStatusCursor.moveToNext());
            }
            leaveStatusCursor.close();
        }
    }

    /**
     * Asks the server for the user's state at the current point and time, then shows the form
     * parts that state allows. The user id comes from the first row of user details. With no rows
     * it keeps its earlier value, which starts blank. Retrofit's enqueue delivers the callbacks on
     * the main thread, so the views are changed directly.
     */
    private void inOrOut() {
        inOutResonList.clear();
        Cursor retailerCur = dataBaseManipulator.getuserdetails();
        if (retailerCur.getCount() > 0) {
            if (retailerCur.moveToFirst()) {
                user_id = retailerCur.getString(retailerCur.getColumnIndex("userId"));
            }
            if (retailerCur != null) {
                retailerCur.close();
            }
        }
        // This call goes through getClient1, while getattendanceSubmit goes through getClient.
        mApiService = ApiClient.getClient1().create(ApiInterface.class);
        mApiService.attendanceInOrOut(user_id, String.valueOf(check_in_lat), String.valueOf(check_in_long),
                Validation.getDate(), Validation.getTime())
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // An HTTP error status leaves the body null.
                        JsonObject object = response.body();
                        if (object != null) {
                            // Every one of these members must be present. JsonObject.get returns
                            // null for a missing one, and the getAs call on that null then throws.
                            str_response = object.get("response").getAsBoolean();
                            in_out_status = object.get("in_out_status").getAsString();
                            message = object.get("message").getAsString();
                            town_name = object.get("town_name").getAsString();
                            town_id = object.get("town_id").getAsString();
                            enable_status = object.get("enable_status").getAsString();
                            contact_no = object.get("contact_no").getAsString();
                            jsonArray = object.getAsJsonArray("reason");
                            // These states count as checked in: a green banner, the full form, and
                            // the check-in button hidden. The reason picker stays hidden.
                            if (in_out_status.equals("IN") || in_out_status.equals("HOLIDAY") ||
                                    in_out_status.equals("WEEKLY OFF") || in_out_status.equals("LEAVE")) {
                                status_linearlayt.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                                tv_in_out_status.setText(Html.fromHtml("<strong></strong>" + in_out_status));
                                working_status_linerlayout.setVisibility(View.VISIBLE);
                                working_with_linearlayout.setVisibility(View.VISIBLE);
                                atten_submit.setVisibility(View.VISIBLE);
                                remark_textView.setVisibility(View.VISIBLE);
                                remarkedit_cardview.setVisibility(View.VISIBLE);
                                checkIn_btn.setVisibility(View.GONE);
                                status_linearlayt.setVisibility(View.VISIBLE);
                            } else if (in_out_status.equals("OUT")) {
                                // enable_status 1 opens the OUT form with a reason picker filled
                                // from the reply's reason array.
                                if (enable_status.equals("1")) {
                                    status_linearlayt.setBackgroundColor(getResources().getColor(R.color.red));
                                    tv_in_out_status.setText(Html.fromHtml("<strong></strong>" + in_out_status));
                                    status_linearlayt.setVisibility(View.VISIBLE);
                                    working_status_linerlayout.setVisibility(View.VISIBLE);
                                    working_with_linearlayout.setVisibility(View.VISIBLE);
                                    tv_reason_type.setVisibility(View.VISIBLE);
                                    reason_workstatus_spin.setVisibility(View.VISIBLE);
                                    atten_submit.setVisibility(View.VISIBLE);
                                    remark_textView.setVisibility(View.VISIBLE);
                                    remarkedit_cardview.setVisibility(View.VISIBLE);
                                    checkIn_btn.setVisibility(View.GONE);
                                    inOutResonList.clear();
                                    // spinnerAdapter is rebuilt on every pass, so the last pass
                                    // leaves all reasons listed. An empty array never calls it,
                                    // and reasonId stays 0.
                                    for (int i = 0; i < jsonArray.size(); i++) {
                                        JsonElement ob = jsonArray.get(i);
                                        InOutReson inOutReson = new GsonBuilder().create().fromJson(ob, InOutReson.class);
                                        inOutResonList.add(inOutReson);
                                        spinnerAdapter();
                                    }
                                } else if (enable_status.equals("2") || enable_status.equals("0")) {
                                    status_linearlayt.setVisibility(View.VISIBLE);
                                    status_linearlayt.setBackgroundColor(getResources().getColor(R.color.red));
                                    tv_in_out_status.setText(Html.fromHtml("<strong></strong>" + in_out_status));
                                    checkIn_btn.setVisibility(View.GONE);
                                    if (dialog == null) {
                                        alertDailog();
                                    }
                                }
                            }
                        } else {
                            // The form stays hidden, and the user can press check-in again.
                            Constants.customToast(MarkAttendanceActivity.this, "Please wait for server response", 2);
                        }
                    }
                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // On a network failure the form is left as it was.
                        call.cancel();
                        t.printStackTrace();
                        Constants.customToast(MarkAttendanceActivity.this, "Went Something Wrong", 2);
                    }
                });
    }

    /**
     * Rebuilds the reason names from inOutResonList, so the row at position i is the reason at
     * index i. The listener turns the chosen position into reasonId.
     */
    public void spinnerAdapter() {
        reasonName.clear();
        for (int i = 0; i < inOutResonList.size(); i++) {
            reasonName.add(inOutResonList.get(i).getName());
        }
        ArrayAdapter<String> itemsAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, reasonName);
        reason_workstatus_spin.setAdapter(itemsAdapter);
        reason_workstatus_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                reasonId = inOutResonList.get(i).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Shows a full-width, centred dialog with the server message and one button. The button opens
     * the dialer with contact_no filled in and then closes this screen.
     */
    private void alertDailog() {
        dialog = new Dialog(MarkAttendanceActivity.this, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.mark_attendance_dialog);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copying the window's current attributes first keeps the values set by the style, so only
        // width, height and gravity change.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        ImageView title_icon = (ImageView) dialog.findViewById(R.id.title_icon);
        TextView txt_dialog_title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        TextView text_dialog =
                (TextView) dialog.findViewById(R.id.text_dialog);
        Button bt_ok =
                (Button) dialog.findViewById(R.id.Ok_btn);
        title_icon.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_dialog_alert));
        txt_dialog_title.setText("Alert");
        text_dialog.setText(message);
        bt_ok.setText("Click here to call");
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills in the number; the user still places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + contact_no));
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Posts the record to the server in the background, while the caller stores the local row
     * without waiting. Values are read from the fields when called. reasonId is 0 if no reason was
     * picked. String.valueOf(image1) sends the file path, or the text "null" when no photo file
     * exists.
     */
    private void getattendanceSubmit() {
        Cursor retailerCur = dataBaseManipulator.getuserdetails();
        if (retailerCur.getCount() > 0) {
            if (retailerCur.moveToFirst()) {
                user_id = retailerCur.getString(retailerCur.getColumnIndex("userId"));
            }
            if (retailerCur != null) {
                retailerCur.close();
            }
        }
        mApiService = ApiClient.getClient().create(ApiInterface.class);
        mApiService.getattendanceSubmit(user_id, Validation.getDate(), working_With_str, status_str, check_mcc_mnc_lac_cellId, String.valueOf(check_in_lat), String.valueOf(check_in_long),
                location, mRemarks, String.valueOf(in_out_status), String.valueOf(reasonId), town_id, String.valueOf(image1))
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        JsonObject object = response.body();
                        if (object != null) {
                            // On success it opens the dashboard chosen by is_junior, without
                            // finishing this screen, and shows the server's message. A false
                            // response shows the message only.
                            if (object.get("response").getAsBoolean()) {
                                Cursor cursor_userTown = dataBaseManipulator.getUserInformation();
                                if (cursor_userTown.getCount() > 0) {
                                    cursor_userTown.moveToFirst();
                                    String User_TownName = cursor_userTown.getString(cursor_userTown.getColumnIndex("is_junior"));
                                    if (User_TownName.equals("0")) {
                                        cursor_userTown.close();
                                        Intent i = new Intent(context, NewMainActivity.class);
                                        startActivity(i);
                                        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                                    } else {
                                        cursor_userTown.close();
                                        Intent i = new Intent(context, SeniorDashBoardActivity.class);
                                        startActivity(i);
                                        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);

                                    }
                                } else {
                                    cursor_userTown.close();
                                }
                                Constants.customToast(MarkAttendanceActivity.this, object.get("message").getAsString(), 0);
                            } else {
                                Constants.customToast(MarkAttendanceActivity.this, object.get("message").getAsString(), 1);
                            }

                        } else {
                            Constants.customToast(MarkAttendanceActivity.this, "Data not found", 1);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        call.cancel();
                        t.printStackTrace();
                        Constants.customToast(MarkAttendanceActivity.this, "Attendance Not Submitted.", 1);
                    }
                });
    }

    /**
     * Reads the cell identity string, and the code treats "false" as no SIM. The point is replaced
     * from GPSTracker only when there is no network connection. With a connection, the point from
     * earlier steps stays.
     */
    private void getLat_Long_Mcc_Mnc_Lac_Cellid() {
        check_mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(context);
        if (check_mcc_mnc_lac_cellId.equalsIgnoreCase("false")) {
            System.out.println("no sim card");
        }
        try {
            int status = 0;
            status = ConnectionCheck.isConnected(MarkAttendanceActivity.this);
            if (status == NetworkUtils.TYPE_NOT_CONNECTED) {
                // no network connection: fall back to the GPS tracker
                if (!(gps.canGetLocation || gps.isGPSEnabled || gps.isNetworkEnabled)) {
                    check_in_lat = 0.0;
                    check_in_long = 0.0;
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
     * Starts the camera app to take the attendance photo into a new file. Without storage
     * permission it only requests it, so the user must press submit again once it is granted. A
     * device without a camera feature gets no response.
     */
    public void Camera_On() {
        try {
            if (!new MarshMallowPermission(MarkAttendanceActivity.this)
                    .checkPermissionForExternalStorage()) {
                new MarshMallowPermission(MarkAttendanceActivity.this)
                        .requestPermissionForExternalStorage();
            } else if (this.getPackageManager().hasSystemFeature(
                    PackageManager.FEATURE_CAMERA)) {
                // Photos go into BaseProductAllImage on external storage, which is created if
                // absent.
                dir = new File(Environment.getExternalStorageDirectory(),
                        "BaseProductAllImage");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                Calendar cal = Calendar.getInstance();
                // hh is the 12-hour hour, so 09:00 and 21:00 give the same prefix. createTempFile
                // adds its own random digits, so the names still differ.
                SimpleDateFormat simpleDateFormate = new SimpleDateFormat(
                        "yyyyMMddhhmmss");
                image1 = File.createTempFile(
                        simpleDateFormate.format(cal.getTime()).toString(),
                        ".jpg", dir);
                Intent intent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                // From Lollipop on, the file is shared through a FileProvider whose authority is
                // the package name plus .provider, which must match a provider declared in the
                // manifest. Older versions pass a file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT,
                            FileProvider.getUriForFile(context,
                                    getPackageName() + ".provider", image1));
                } else {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(image1));
                }
                // Request code 100 is the one onActivityResult checks.
                startActivityForResult(intent, 100);
                isCameraOpen = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            try {
                Bitmap bitmap = null;
                    Uri uri = Uri.fromFile(new File(image1.getAbsolutePath()));
                    bitmap = Constants.handleRotationBitmap(MarkAttendanceActivity.this, uri);
                if (bitmap != null) {
                    img_attendence.setVisibility(View.VISIBLE);
                    img_attendence.setImageBitmap(bitmap);
                    isImageGet = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setCameraLocation() {

        locationCamera = new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                LatLng target = mMap.getCameraPosition().target;
                check_in_lat = target.latitude;
                check_in_long = target.longitude;
                Geocoder geocoder = new Geocoder(MarkAttendanceActivity.this);
                try {
                    List<Address> addressList = geocoder.getFromLocation(
                            target.latitude, target.longitude, 1);
                    if (addressList != null && addressList.size() > 0) {
                        String locality = addressList.get(0).getAddressLine(0);
                        String country = addressList.get(0).getCountryName();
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
     * Recreated before each fused read in onCreate, getLocation, onMapReady, onLocationChanged and
     * onResume.
     */
    FusedLocation mFusedLocation;

    /**
     * Picks the point when the map is ready, trying GPSTracker, then the fused location, then
     * GPSTracker1. With none, it sets 0.0,0.0 and asks the network provider for updates every 20
     * seconds, whose first fix reaches onLocationChanged. The map is then cleared, marked at the
     * point and zoomed to level 15. Without either location permission it only asks for them and
     * leaves the map as it was.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionCheck();
            return;
        }
        mMap.setMyLocationEnabled(true);
        mFusedLocation = new FusedLocation(context);
        Location gpsLocation = mFusedLocation.getfusedLocation();
        Location gpsLocation1 = gps.getLocation();
        Location gpsLocation2 = gps1.getLocation();
        if ((gpsLocation1 != null)) {
            check_in_lat = gpsLocation1.getLatitude();
            check_in_long = gpsLocation1.getLongitude();
        } else {
            if (gpsLocation != null) {
                check_in_lat = gpsLocation.getLatitude();
                check_in_long = gpsLocation.getLongitude();
            } else {
                if ((gpsLocation2 != null)) {
                    check_in_lat = gpsLocation2.getLatitude();
                    check_in_long = gpsLocation2.getLongitude();
                } else {
                    check_in_lat = 0.0;
                    check_in_long = 0.0;
                    String provider = LocationManager.NETWORK_PROVIDER;
                    locationManager.requestLocationUpdates(provider, 20 * 1000, 0, this);
                }
            }
        }
        // A 0.0,0.0 point still gets a marker, placed where the equator meets the prime meridian.
        final LatLng AndroidInd = new LatLng(check_in_lat, check_in_long);
        mMap.clear();
        mMap.addMarker(new MarkerOptions()
                .position(AndroidInd)
                .title("You are Here !"));
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(AndroidInd, 15));
        lat_tv.setText(Html.fromHtml("<strong>Latitude:</strong> " + String.valueOf(check_in_lat)));
        lng_tv.setText(Html.fromHtml("<strong>Longitude:</strong> " + String.valueOf(check_in_long)));
        // The address shown here is the one submit looks up again before saving.
        String geolocation = Constants.getGeoLocationAddress(this, check_in_lat, check_in_long);
        geoAddressTextView.setText(geolocation);
        inOutResonList.clear();
    }

    /**
     * A fix delivered by the provider wins over the trackers. getMapAsync then runs onMapReady
     * again, which picks a point afresh, recentres the camera and replaces the marker.
     */
    @Override
    public void onLocationChanged(Location location) {
        mFusedLocation = new FusedLocation(context);
        Location gpsLocation = mFusedLocation.getfusedLocation();
        Location gpsLocation1 = gps.getLocation();
        Location gpsLocation2 = gps1.getLocation();
        mFusedLocation = new FusedLocation(context);
        // Unlike onMapReady, this keeps a non-zero point already held before trying the fused and
        // GPSTracker1 readings. Only the delivered fix and GPSTracker override it.
        if ((location != null)) {
            check_in_lat = location.getLatitude();
            check_in_long = location.getLongitude();
        } else {
            if ((gpsLocation1 != null)) {
                check_in_lat = gpsLocation1.getLatitude();
                check_in_long = gpsLocation1.getLongitude();
            } else {
                if (check_in_lat != 0.0 && check_in_long != 0.0) {
                    // the point already held stays
                } else {
                    if (gpsLocation != null) {
                        check_in_lat = gpsLocation.getLatitude();
                        check_in_long = gpsLocation.getLongitude();
                    } else {
                        if ((gpsLocation2 != null)) {
                            check_in_lat = gpsLocation2.getLatitude();
                            check_in_long = gpsLocation2.getLongitude();
                        } else {
                            check_in_lat = 0.0;
                            check_in_long = 0.0;

                        }
                    }
                }
            }
        }
        mapFragment.getMapAsync(this);

    }


    @Override
    public void onProviderDisabled(String provider) {
        gpsEnabledCheck();
    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    /**
     * Assigns locationManager and registers this screen for network-provider updates every 20
     * seconds with no minimum distance. It then picks a point like onMapReady does, except that a
     * non-zero point already held beats the fused and GPSTracker1 readings. If the point is still
     * 0.0,0.0, it also listens to the best enabled provider. A missing permission throws
     * SecurityException, which is caught after locationManager is already set.
     */
    void getLocation() {
        try {
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            String provider = LocationManager.NETWORK_PROVIDER;
            locationManager.requestLocationUpdates(provider, 20 * 1000, 0, this);

            mFusedLocation = new FusedLocation(context);
            Location gpsLocation = mFusedLocation.getfusedLocation();
            Location gpsLocation1 = gps.getLocation();
            Location gpsLocation2 = gps1.getLocation();
            if ((gpsLocation1 != null)) {
                check_in_lat = gpsLocation1.getLatitude();
                check_in_long = gpsLocation1.getLongitude();
            } else {
                if (check_in_lat != 0.0 && check_in_long != 0.0) {
                    // the point already held stays
                } else {
                    if ((gpsLocation != null)) {
                        check_in_lat = gpsLocation.getLatitude();
                        check_in_long = gpsLocation.getLongitude();
                    } else {
                        if ((gpsLocation2 != null)) {
                            check_in_lat = gpsLocation2.getLatitude();
                            check_in_long = gpsLocation2.getLongitude();
                        } else {
                            check_in_lat = 0.0;
                            check_in_long = 0.0;
                        }
                    }
                }
            }
            if ((check_in_lat == 0.0) && (check_in_long == 0.0)) {
                // An empty Criteria sets no requirements, so getBestProvider with enabledOnly true
                // returns any enabled provider, or null when none is enabled.
                Criteria criteria = new Criteria();
                String bestProvider = locationManager.getBestProvider(criteria, true);
                if (bestProvider != null) {
                    locationManager.requestLocationUpdates(bestProvider, 20 * 1000, 0, this);
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (!Variables.isTimeAutomatic(context)) {
            Variables.dialogAutomaticDateTime(context);
        }
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionCheck();

        } else {
            gpsEnabledCheck();
            mFusedLocation = new FusedLocation(context);
            Location gpsLocation = mFusedLocation.getfusedLocation();
            Location gpsLocation1 = gps.getLocation();
            Location gpsLocation2 = gps1.getLocation();
            if ((gpsLocation1 != null)) {
                check_in_lat = gpsLocation1.getLatitude();
                check_in_long = gpsLocation1.getLongitude();
            } else {
                if (gpsLocation != null) {
                    check_in_lat = gpsLocation.getLatitude();
                    check_in_long = gpsLocation.getLongitude();
                } else {
                    if ((gpsLocation2 != null)) {
                        check_in_lat = gpsLocation2.getLatitude();
                        check_in_long = gpsLocation2.getLongitude();
                    } else {
                        check_in_lat = 0.0;
                        check_in_long = 0.0;
                        String provider = LocationManager.NETWORK_PROVIDER;
                        locationManager.requestLocationUpdates(provider, 20 * 1000, 0, this);
                    }
                }
            }
            if ((check_in_lat == 0.0) && (check_in_long == 0.0)) {
                Criteria criteria = new Criteria();
                String bestProvider = locationManager.getBestProvider(criteria, true);
                if (bestProvider != null) {
                    locationManager.requestLocationUpdates(bestProvider, 20 * 1000, 0, this);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        locationManager.removeUpdates(this);
        mCameraView.stop();
    }

    /**
     * Asks for fine and coarse location through Dexter. When a rationale is due, it goes straight
     * on to the system prompt. onSameThread delivers the callbacks on the thread that called
     * check.
     */
    public void permissionCheck() {
        Dexter.withActivity(this)
                .withPermissions(
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION
                )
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

    @Override
    public void onBackPressed() {
        // The default handling closes this screen, and nothing on the form is saved.
        super.onBackPressed();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();
    }

    /**
     * Only the GPS provider counts here, so the user is prompted even when network location works.
     */
    private void gpsEnabledCheck() {
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }
    }

    /**
     * The prompt cannot be dismissed with back or an outside touch. Yes opens the location
     * settings, and No closes this screen.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        dialog.cancel();
                        finish();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Any return from the stopped state closes this screen instead of resuming it, save the
     * return from the camera, whose photo onActivityResult then takes. That includes coming back
     * from the dialer, the location settings screen or another app. The next visit starts over
     * in onCreate and reads the status and location again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (!isCameraOpen) {
            finish();
        }
        // Cleared on every restart, so only the first return after starting the camera is spared.
        isCameraOpen = false;
    }

    /**
     * Schedules the AttanReceiver broadcast once a day from 10:00 device time today, waking the
     * device. The repeat is inexact, so the system may shift it. If 10:00 has already passed
     * today, the start lies in the past and the first alarm goes off soon after. The same request
     * code and intent match an earlier alarm set this way, so a new call replaces it instead of
     * adding one.
     */
    public void showAttendanceNotification(Context context) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 10);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            AlarmManager alarmManager = (AlarmManager) context
                    .getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context,
                    AttanReceiver.class);
            int pendingIntentFlags = 0;
            // From Android 12 every PendingIntent needs a mutability flag, and immutable suffices
            // for this fixed broadcast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntentFlags = PendingIntent.FLAG_IMMUTABLE;
            }
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                    0, intent, pendingIntentFlags);
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                    calendar.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY, // Repeat notification after everyday
                    pendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Names and ids come from two separate queries and must keep the same length and order,
     * because the companion listener reads workingWithId at the spinner position.
     */
    private void workingWithSpinnerMethod() {
        workingWithName = dataBaseManipulator.getAllWorkingWithNameList();
        workingWithId = dataBaseManipulator.getAllWorkingWithIdList();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(MarkAttendanceActivity.this, R.layout.deptspinnerrow, R.id.txtDeptName, workingWithName);
        spinnerWorkingWith.setAdapter(adapter);
    }

    private void getWorkingWithStatus() {

    }

}
