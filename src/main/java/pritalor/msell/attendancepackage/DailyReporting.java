/*
 * Records one daily work report and hands the user on to a follow-up screen chosen by its working
 * status. The status spinner is filled from the local database, and its listener decides which
 * inputs are shown: distributor, beat, outlet, working-with colleagues, primary and secondary
 * targets, or up to three photos. It also fills the shared id fields that submitData later reads.
 * In parallel, fused location updates go through onLocationChanged and onMapReady into
 * check_in_lat and check_in_long, and onResume refreshes the battery and GPS flags. On submit the
 * code checks the coordinates, remarks and required photos, inserts one DailyReportingTable row,
 * moves the check-status date forward and may open a YES/NO dialog that launches another module.
 * initData has to run before any listener is attached, because it finds the views and creates the
 * lists that every later step uses.
 */
package pritalor.msell.attendancepackage;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import pritalor.RetailerImageActivity;
import pritalor.msell.DailyProspectingWork.CompeitorNewProductLaunchReport;
import pritalor.msell.DailyProspectingWork.DailyProspectingWork;
import pritalor.msell.Distributor.Distributor;
import pritalor.msell.Distributor.DistributorName;
import pritalor.msell.NEWMTP.Mtp;
import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.RetailerMod;
import pritalor.msell.callWiseReporting.RetailerWithBeat;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.marketreport.MarketReport2;
import pritalor.msell.modelpackage.CheckStatusVo;
import pritalor.msell.modelpackage.DistributorMod;
import pritalor.msell.modelpackage.LocationMod;
import pritalor.msell.newadapter.MultiSpinner;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.MarshMallowPermission;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.primarySale.PrimarySale;
import pritalor.msell.receiver.Batteryreceiver;
import pritalor.msell.salesactionplanmeeting.GeneralTradeMeeting;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

/**
 * This class is responsible to send all data to database regarding Reports
 **/
public class DailyReporting extends AppCompatActivity implements LocationListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, OnMapReadyCallback, View.OnClickListener {

    /**
     * Location update interval in milliseconds for mLocationRequest. FASTEST_INTERVAL lets the
     * fused provider deliver updates as often as every 2000 ms when other requests produce fixes
     * sooner.
     */
    private static final long INTERVAL = 3000;
    private static final long FASTEST_INTERVAL = 2000;
    /*--------------------- Audio Record Request Code --------------------*/
    private static final Integer RecordAudioRequestCode = 1;
    /**
     * Distributor models taken from getAllDealers. getDistributorData and the submit fallback
     * clear and refill it, and the distributor spinner's onNothingSelected searches it.
     */
    ArrayList<DistributorMod> arrdistribMod;
    /**
     * Prompt text for requestConfirmationDialog. submitData sets it just before each call, so the
     * dialog always shows the text for the status that was just saved.
     */
    String message = "";
    Batteryreceiver batteryreceiver;
    /**
     * Retailer models in the same order as outletNameList, so a position in the outlet spinner
     * indexes straight into this list to get the retailer id.
     */
    ArrayList<RetailerMod> arroutletMod;
    /**
     * Beat models that getBeatData clears and refills in step with beatNameList. The beat
     * spinner's position indexes into this list, not into arrlocationModel.
     */
    ArrayList<LocationMod> newBeatmodelList = new ArrayList<>();
    ArrayList<LocationMod> arrlocationModel;
    ArrayList<String> beatIdList;
    /**
     * Multi-select colleague picker. Its listener in workingwithLoadData turns the ticked rows
     * into working_With_str.
     */
    MultiSpinner working_with;
    LinearLayout linear_pri_sec_target, linear_distrybutorJ;
    /**
     * Working-status names read from the new_searching column. The status listener appends to it
     * on every selection and never clears it, so statuspos always reads entries added by the first
     * pass, which come in the same cursor order.
     */
    ArrayList<String> arrschedule;
    /**
     * Three photo slots. Each one opens the camera screen, and onActivityResult puts the result
     * into the slot named by button_id.
     */
    ImageButton image_1, image_2, image_3;
    LinearLayout imageLayout;
    /**
     * ArrayList contains all distributor ids
     **/
    ArrayList<String> arrDistributorDanger;
    /**
     * id of the selected distributor
     **/
    int d_code;
    /**
     * Searchable spinners for outlets and beats. Their adapters are plain string lists, so the
     * position is the only link back to an id.
     */
    SearchableSpinner outletName, mBeatNameSpinner;
    private Cursor curser;
    /**
     * insertedRowId holds the row id returned by dm.InsertData. A value above zero is treated as a
     * successful insert.
     */
    long attn, insertedRowId;

    private Button atten_submit, mDialogAddRemarksButton1, mDialogAddRemarksButton;
    /**
     * Backing lists for the outlet and beat adapters. They are cleared before each reload so the
     * spinner rows line up with arroutletMod and newBeatmodelList.
     */
    public ArrayList<String> outletNameList = new ArrayList<>(), beatNameList = new ArrayList<>();
    /**
     * work_status and distributorName use SimpleCursorAdapter, so getSelectedItemId on them
     * returns the row's _id column and not the position.
     */
    private Spinner spinnerWorkingWith, work_status, distributorName;
    private Uri fileUri;
    /**
     * Set by isMockLocationEnabled: 1 on the API 23+ app-ops path, 0 on the older settings path.
     */
    int mock;
    private String workingWithColleagueId;
    /**
     * ArrayList contains all working with Id list
     **/
    private List<String> workingWithId;
    /**
     * Colleague names, parallel to workingWithId: index i in both lists describes the same
     * colleague row.
     */
    private List<String> workingWithName;
    private SupportMapFragment mapFragment;
    /**
     * Check-in coordinates. Only onMapReady sets them, from mLocation, so they stay 0.0 until the
     * first fix reaches the map, and submitData rejects 0.0.
     */
    private double check_in_lat;
    private double check_in_long;
    private TextView geoAddressTextView;
    TextView mScheduleTextView, mDistributorTextView, mOutletTextView, mWorkingWithTextView, mBeatNameTextView;
    ArrayAdapter<String> dataAdapterForGrade;
    ImageView speak;
    /**
     * remark is required for every submit. The two target fields are saved as raw text and are
     * shown only for DAILY TARGET.
     */
    private EditText remark,atten_primary_target,atten_secondary_target;
    /**
     * variable current class
     **/
    private Context context;
    /**
     * Helper that supplies the device identifier written to DailyReportingIMEI.
     */
    private Util u;

    /**
     * id of the selected beat
     **/
    int beat_code;

    private String TAG = getClass().getSimpleName(),
            attenordailyrprt;
    /**
     * text1 carries the distributor id, text2 the beat id and text4 the retailer id into
     * submitData. workingStatusName starts as "Display", which matches the DISPLAY rule
     * case-insensitively, so if the status spinner never gets an adapter the submit button still
     * asks for a photo.
     */
    String retailer_code = "",
            workingStatusName = "Display",
            text1 = "",
            text2 = "",
            text3 = "",
            text4 = "",
            mockLocationClickStatus = "";
    private Uri imageone_uri = null, imagetwo_uri = null, imagethree_uri = null;
    /*-------------------------- File Media Object --------------------------*/
    private File mediaFile = null;

    /**
     * Becomes true once any one of the three slots has loaded an existing image file. Display and
     * Promotional Activity submits stay blocked until then.
     */
    boolean isImageGet = false;
    /**
     * Set when a camera launch is attempted for each slot. They are not set when a photo actually
     * arrives.
     */
    private boolean imageone = false, imagetwo = false, imagethree = false;
    private GoogleMap mMap;
    private DataBaseManipulate dm;
    /**
     * status_str is the selected status row's _id as text. working_With_str is the chosen
     * colleague ids, each followed by a comma, or empty. check_mcc_mnc_lac_cellId comes from
     * Constants at startup.
     */
    private String check_mcc_mnc_lac_cellId = "", location = "", status_str = "", working_With_str = "", timeStamp = "";
    private LocationCallback mLocationCallback;
    /**
     * File paths of the captured photos, written to DailyReportingImage, DailyReportingImage1 and
     * DailyReportingImage2. An empty string means that slot has no photo.
     */
    private String Oneimage = "", twoimage = "", threeimage = "";
    private FusedLocationProviderClient mFusedLocationProviderClient;
    /**
     * Slot (1, 2 or 3) that the next camera result belongs to. It is set just before each launch
     * because all three slots share request code 100.
     */
    private int working_With_ID, button_id;
    File image1, mediaStorageDir;
    private GoogleApiClient mGoogleApiClient;
    private SpeechRecognizer speechRecognizer;
    private ImageView img_attendence, nav_icon;
    private TextView lat_tv, lng_tv;
    /**
     * Most recent fix from the location callback. onMapReady copies it into the check-in fields.
     */
    private Location mLocation;
    private Dialog mDialog;
    private EditText mDialogRemarksEditText;
    /**
     * Shared by startLocationUpdates and onConnected. Both set high-accuracy priority on this same
     * object.
     */
    private LocationRequest mLocationRequest = new LocationRequest();
    /**
     * Refreshed on every onResume and written into the report row. gps_status is "1" when the GPS
     * provider is off and "0" when it is on.
     */
    String batteryStatus = "", gps_status = "";
    private LocationManager locationManager;
    String companyID = "";
    /**
     * Row _id of the selected working status, and statuspos is its spinner position. The id goes
     * into the report, and the position picks the name out of arrschedule.
     */
    private int statusid;
    /**
     * position of the selected working status
     **/
    int statuspos;
    /**
     * path of the last captured image
     **/
    String image_path = "";

    /**
     * Request codes for speech input and location settings resolution
     **/
    private static final int REQUEST_CODE = 1234;
    /**
     * Request code passed to startResolutionForResult in onConnected. onActivityResult acts only
     * on 100 and REQUEST_CODE, so this result gets no extra handling.
     */
    static final int REQUEST_LOCATION = 101 ;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout has to be inflated before initData, because initData looks up every view by
        // id.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dailyreporting5);
        dm = new DataBaseManipulate(getApplicationContext());
        // initData creates the lists and finds the spinners that the listeners below use.
        // Attaching a listener before this would dereference null fields.
        initData();
        companyID = dm.getCompanyId();
        // Location updates start at once only if coarse or fine location is granted and the camera
        // is granted as well. Otherwise the permission request below runs, and its listener starts
        // updates on grant or closes the screen on denial.
        if ((ActivityCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(context,
                        Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) &&
                ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
        } else {
            // Asks for the two location permissions, the camera and the two storage permissions
            // together. On denial the listener finishes the activity, so the screen can't be used
            // without them.
            TedPermission.with(context)
                    .setPermissionListener(new MyPermissionListener())
                    .setGotoSettingButtonText("SETTINGS")
                    .setDeniedMessage("If you reject permission," +
                            "you can not use this service\n\nPlease turn on permissions at [Settings] > [Permission]")
                    .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .check();
        }

        geoAddressTextView = (TextView) findViewById(R.id.geo_address_text_view);
        lat_tv = (TextView) findViewById(R.id.retailer_latitude_tv);
        lng_tv = (TextView) findViewById(R.id.retailer_longitude_tv);
        // Asking for the map here triggers onMapReady. With no fix yet it only clears the map;
        // later fixes ask for it again through onLocationChanged.
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map_fragment_mark);
        mapFragment.getMapAsync(this);
        atten_primary_target=(EditText)findViewById(R.id.atten_primary_target);
        atten_secondary_target=(EditText)findViewById(R.id.atten_secondary_target);
        linear_pri_sec_target=(LinearLayout)findViewById(R.id.linear_pri_sec_target);
        // The outlet adapter is built from outletNameList, which getOutletData fills in the same
        // order as arroutletMod. Picking the third row therefore reads arroutletMod.get(2), and if
        // that retailer id is "57" then text4 becomes "57".
        outletName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String retailer_cod = arroutletMod.get(i).getRetailerId();
                retailer_code = retailer_cod;
                text4 = "" + retailer_code;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Compares each retailer id, parsed as an int, with the spinner view's own id and
                // keeps the matching retailer id. text4 is rewritten on every pass. A non-numeric
                // id makes parseInt throw NumberFormatException.
                int size = arroutletMod.size();
                for (int i = 0; i < arroutletMod.size(); i++) {
                    if (Integer.parseInt(arroutletMod.get(i).getRetailerId()) == adapterView.getId()) {
                        retailer_code = arroutletMod.get(i).getRetailerId();
                    }
                    text4 = "" + retailer_code;
                }
            }
        });
        distributorName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Because the adapter is a SimpleCursorAdapter, this reads the dealer row's _id
                // and not the position. Selecting a dealer whose _id is 14 sets d_code to 14 and
                // text1 to "14".
                d_code = (int) distributorName.getSelectedItemId();
                text1 = "" + d_code;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Same id search as the outlet spinner, over arrdistribMod. text1 is rewritten
                // with the current d_code on each loop pass.
                int size = arrdistribMod.size();
                for (int i = 0; i < arrdistribMod.size(); i++) {
                    if (Integer.parseInt(arrdistribMod.get(i).getDistributorid()) == adapterView.getId()) {
                        d_code = Integer.parseInt(arrdistribMod.get(i).getDistributorid());
                    }
                    text1 = "" + d_code;
                }
            }
        });
        mBeatNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The beat adapter is built from beatNameList, which matches newBeatmodelList row
                // for row, so position 0 gives the first beat's id. The id is parsed to an int, so
                // it has to be numeric.
                beat_code = Integer.parseInt(newBeatmodelList.get(position).getId());
                text2 = "" + beat_code;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // These fill the status spinner and read the cell identity before the status listener is
        // attached. The listener reads arrschedule, which it builds from the same status cursor.
        getAttendanceStatus();
        getWorkingWithStatus();
        getLat_Long_Mcc_Mnc_Lac_Cellid();
        work_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // statuspos is the position and statusid is the row _id. For example, the second
                // row with _id 7 gives statuspos 1, statusid 7 and status_str "7".
                statuspos = i;
                statusid = (int) work_status.getSelectedItemId();
                status_str = "" + statusid;
                // Reloads every status name and appends it to arrschedule. The cursor's row order
                // matches the spinner's, so arrschedule.get(statuspos) names the selected row.
                Cursor cursor = dm.getAlldailyreproting();
                if (cursor != null && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        String schedule = cursor.getString(cursor.getColumnIndex("new_searching"));
                        arrschedule.add(schedule);
                    }
                    workingStatusName = arrschedule.get(statuspos);
                }
                // Closed here because this cursor only feeds arrschedule. The chain below compares
                // workingStatusName against fixed names; most use equalsIgnoreCase, but the first
                // three use exact equals. Each branch sets which inputs are visible and resets
                // only the ids it names.
                if (cursor != null) cursor.close();
                /*
                 * Set Visibility According to working Status
                 */
                if (workingStatusName.equals("Current Distributor visit")) {
                    // Exact-case match. It shows only the distributor spinner, loads dealers and
                    // clears working_With_str, so no colleague ids are saved for this status.
                    mDistributorTextView.setVisibility(View.VISIBLE);
                    distributorName.setVisibility(View.VISIBLE);
                    working_with.setVisibility(View.GONE);
                    mWorkingWithTextView.setVisibility(View.GONE);
                    mBeatNameSpinner.setVisibility(View.GONE);
                    mBeatNameTextView.setVisibility(View.GONE);
                    linear_pri_sec_target.setVisibility(View.GONE);
                    outletName.setVisibility(View.GONE);
                    mOutletTextView.setVisibility(View.GONE);
                    imageLayout.setVisibility(View.GONE);
                    getDistributorData();
                    working_With_str = "";
                } else if (workingStatusName.equals("Distributors Replacement Monthly")) {
                    // Hides every input and clears text1 and working_With_str. The distributor
                    // choice is made later, on the screen that the confirmation dialog opens.
                    working_with.setVisibility(View.GONE);
                    working_With_str = "";
                    text1 = "";
                    mWorkingWithTextView.setVisibility(View.GONE);
                    distributorName.setVisibility(View.GONE);
                    mDistributorTextView.setVisibility(View.GONE);
                    mBeatNameSpinner.setVisibility(View.GONE);
                    mBeatNameTextView.setVisibility(View.GONE);
                    linear_pri_sec_target.setVisibility(View.GONE);
                    outletName.setVisibility(View.GONE);
                    imageLayout.setVisibility(View.GONE);
                    mOutletTextView.setVisibility(View.GONE);
                } else if (workingStatusName.equals("Distributors stock taking")) {
                    // Exact-case match on "Distributors stock taking". It clears text2 and loads
                    // beats even though the beat spinner stays hidden.
                    working_with.setVisibility(View.GONE);
                    mWorkingWithTextView.setVisibility(View.GONE);
                    distributorName.setVisibility(View.GONE);
                    linear_pri_sec_target.setVisibility(View.GONE);
                    text2 = "";
                    mDistributorTextView.setVisibility(View.GONE);
                    mBeatNameSpinner.setVisibility(View.GONE);
                    mBeatNameTextView.setVisibility(View.GONE);
                    outletName.setVisibility(View.GONE);
                    mOutletTextView.setVisibility(View.GONE);
                    imageLayout.setVisibility(View.GONE);
                    getBeatData("");
                } else if (workingStatusName.equalsIgnoreCase("Distributors Stock Taking")) {
                    // Reached only when the name matches "Distributors Stock Taking" but failed
                    // the exact-case check above. For example, "Distributors Stock Taking" lands
                    // here and shows the distributor spinner, while "Distributors stock taking"
                    // takes the branch above.
                    mDistributorTextView.setVisibility(View.VISIBLE);
                    distributorName.setVisibility(View.VISIBLE);
                    mBeatNameSpinner.setVisibility(View.GONE);
                    mBeatNameTextView.setVisibility(View.GONE);
                    linear_pri_sec_target.setVisibility(View.GONE);
                    outletName.setVisibility(View.GONE);
                    mOutletTextView.setVisibility(View.GONE);
                    imageLayout.setVisibility(View.GONE);
                    getDistributorData();
                } else if (workingStatusName.equalsIgnoreCase("Retailing General")) {
                    // Shows colleagues and beats, and clears text1 and text2 so the beat is either
                    // picked again or filled by the submit fallback.
                    mDistributorTextView.setVisibility(View.GONE);
                    distributorName.setVisibility(View.GONE);
                    working_with.setVisibility(View.VISIBLE);
                    mWorkingWithTextView.setVisibility(View.VISIBLE);
                    mBeatNameSpinner.setVisibility(View.VISIBLE);
                    mBeatNameTextView.setVisibility(View.VISIBLE);
                    text1 = "";
                    text2 = "";
                    linear_pri_sec_target.setVisibility(View.GONE);
                    outletName.setVisibility(View.GONE);
                    mOutletTextView.setVisibility(View.GONE);
                    imageLayout.setVisibility(View.GONE);
                    getBeatData("");
                }
                else if (workingStatusName.equalsIgnoreCase("DAILY TARGET")) {
                    // Shows only the two target inputs. working_with keeps whatever visibility an
                    // earlier branch gave it, because this branch doesn't set it.
                    linear_pri_sec_target.setVisibility(View.VISIBLE);
                    distributorName.setVisibility(View.GONE);
                    mDistributorTextView.setVisibility(View.GONE);
                    mBeatNameSpinner.setVisibility(View.GONE);
                    mBeatNameTextView.setVisibility(View.GONE);
                    outletName.setVisibility(View.GONE);
                    mOutletTextView.setVisibility(View.GONE);
                    imageLayout.setVisibility(View.GONE);
                } else if (workingStatusName.equalsIgnoreCase("SUPER STOCKIST VISIT")) {
                    // This branch and most of those below hide all entry fields and leave text1,
                    // text2, text4 and working_With_str with whatever earlier branches or
                    // listeners put there.
                    linear_pri_sec_target.setVisibility(View.GONE);
                    distributorName.setVisibility(View.GONE);
                    mDistributorTextView.setVisibility(View.GONE);
                    mBeatNameTextView.setVisibility(View.GONE);
                    mBeatNameSpinner.setVisibility(View.GONE);
                    outletName.setVisibility(View.GONE);
                    mOutletTextView.setVisibility(View.GONE);
                    imageLayout.setVisibility(View.GONE);
                }
                else if (workingStatusName.equalsIgnoreCase("PRIMARY ORDER TAKING")) {
                    linear_pri_sec_target.setVisibility(View.GONE);
                    distributorName.setVisibility(View.GONE);
                    mDistributorTextView.setVisibility(View.GONE);
                    mBeatNameSpinner.setVisibility(View.GONE);
                    mBeatNameTextView.setVisibility(View.GONE);
                    outletName.setVisibility(View.GONE);
                    mOutletTextView.setVisibility(View.GONE);
                    imageLayout.setVisibility(View.GONE);
                } else if (workingStatusName.equalsIgnoreCase("PROMOTIONAL ACTIVITY")) {
                    // Promotional Activity is the only branch here that shows the photo row,
                    // because the submit button requires a photo for this status.
                    linear_pri_sec_target.setVisibility(View.GONE);
                    distributorName.setVisibility(View.GONE);
                    mDistributorTextView.setVisibility(View.GONE);
                    mBeatNameSpinner.setVisibility(View.GONE);
                    mBeatNameTextView.setVisibility(View.GONE);
                    outletName.setVisibility(View.GONE);
                    mOutletTextView.setVisibility(View.GONE);
                    imageLayout.setVisibility(View.VISIBLE);
                } else if (workingStatusName.equalsIgnoreCase("Institutional new/existing visit")) {
                    linear_pri_sec_target.setVisibility(View.GONE);
                    distributorName.setVisibility(View.GONE);
                    mDistributorTextView.setVisibility(View.GONE);
                    mBeatNameSpinner.setVisibility(View.GONE);
                    mBeatNameTextView.setVisibility(View.GONE);
                    outletName.setVisibility(View.GONE);
                    mOutletTextView.setVisibility(View.GONE);
                    imageLayout.setVisibility(View.GONE);
                } else if (workingStatusName.equalsIgnoreCase("WHOLESALES MARKET VISIT")) {
                    linear_pri_sec_target.setVisibility(View.GONE);
                    distributorName.setVisibility(View.GONE);
                    mDistributorTextView.setVisibility(View.GONE);
                    mBeatNameSpinner.setVisibility(View.GONE);
                    mBeatNameTextView.setVisibility(View.GONE);
                    outletName.setVisibility(View.GONE);
                    mOutletTextView.setVisibility(View.GONE);
                    imageLayout.setVisibility(View.GONE);
                } else if (workingStatusName.equalsIgnoreCase("OTHER BRAND REPORT")) {
                    linear_pri_sec_target.setVisibility(View.GONE);
                    distributorName.setVisibility(View.GONE);
                    mDistributorTextView.setVisibility(View.GONE);
                    mBeatNameSpinner.setVisibility(View.GONE);
                    mBeatNameTextView.setVisibility(View.GONE);
                    outletName.setVisibility(View.GONE);
                    mOutletTextView.setVisibility(View.GONE);
                    imageLayout.setVisibility(View.GONE);
                } else if (workingStatusName.equalsIgnoreCase("MEETING WITH JUNIORS") ||
                        workingStatusName.equalsIgnoreCase("COMPANY MEETING WITH SENIORS")) {
                    linear_pri_sec_target.setVisibility(View.GONE);
                    distributorName.setVisibility(View.GONE);
                    mDistributorTextView.setVisibility(View.GONE);
                    mBeatNameSpinner.setVisibility(View.GONE);
                    mBeatNameTextView.setVisibility(View.GONE);
                    outletName.setVisibility(View.GONE);
                    mOutletTextView.setVisibility(View.GONE);
                    imageLayout.setVisibility(View.GONE);
                } else if (workingStatusName.equalsIgnoreCase("NEW PARTY SEARCHING")) {
                    linear_pri_sec_target.setVisibility(View.GONE);
                    distributorName.setVisibility(View.GONE);
                    mDistributorTextView.setVisibility(View.GONE);
                    mBeatNameSpinner.setVisibility(View.GONE);
                    mBeatNameTextView.setVisibility(View.GONE);
                    outletName.setVisibility(View.GONE);
                    imageLayout.setVisibility(View.GONE);
                    mOutletTextView.setVisibility(View.GONE);
                } else if (workingStatusName.equalsIgnoreCase("MERCHANDIZING")) {
                    linear_pri_sec_target.setVisibility(View.GONE);
                    distributorName.setVisibility(View.GONE);
                    mDistributorTextView.setVisibility(View.GONE);
                    mBeatNameSpinner.setVisibility(View.GONE);
                    mBeatNameTextView.setVisibility(View.GONE);
                    outletName.setVisibility(View.GONE);
                    mOutletTextView.setVisibility(View.GONE);
                    imageLayout.setVisibility(View.GONE);
                }else if (workingStatusName.equalsIgnoreCase("DISTRIBUTOR VISIT")||workingStatusName.equalsIgnoreCase("Current Distributors visit")) {
                    // Shows the distributor and colleague pickers, clears text1 and reloads
                    // dealers. If no dealer is then picked, the submit fallback fills text1.
                    mDistributorTextView.setVisibility(View.VISIBLE);
                    distributorName.setVisibility(View.VISIBLE);
                    working_with.setVisibility(View.VISIBLE);
                    mWorkingWithTextView.setVisibility(View.VISIBLE);
                    mBeatNameSpinner.setVisibility(View.GONE);
                    mBeatNameTextView.setVisibility(View.GONE);
                    linear_pri_sec_target.setVisibility(View.GONE);
                    outletName.setVisibility(View.GONE);
                    mOutletTextView.setVisibility(View.GONE);
                    imageLayout.setVisibility(View.GONE);
                    text1 = "";
                    getDistributorData();
                } else if (workingStatusName.equalsIgnoreCase("DISPLAY")) {
                    // Display needs an outlet and at least one photo. It clears text4 and text1,
                    // then reloads the outlet list so the positions match arroutletMod.
                    mDistributorTextView.setVisibility(View.GONE);
                    distributorName.setVisibility(View.GONE);
                    working_with.setVisibility(View.GONE);
                    mWorkingWithTextView.setVisibility(View.GONE);
                    mBeatNameSpinner.setVisibility(View.GONE);
                    mBeatNameTextView.setVisibility(View.GONE);
                    linear_pri_sec_target.setVisibility(View.GONE);
                    outletName.setVisibility(View.VISIBLE);
                    mOutletTextView.setVisibility(View.VISIBLE);
                    imageLayout.setVisibility(View.VISIBLE);
                    text4 = "";
                    text1 = "";
                    getOutletData();
                } else {
                    // Any other status name shows colleagues and photos and clears the distributor
                    // and beat ids.
                    working_with.setVisibility(View.VISIBLE);
                    mWorkingWithTextView.setVisibility(View.VISIBLE);
                    mBeatNameSpinner.setVisibility(View.GONE);
                    mBeatNameTextView.setVisibility(View.GONE);
                    text1 = "";
                    text2 = "";
                    distributorName.setVisibility(View.GONE);
                    mDistributorTextView.setVisibility(View.GONE);
                    linear_pri_sec_target.setVisibility(View.GONE);
                    outletName.setVisibility(View.GONE);
                    mOutletTextView.setVisibility(View.GONE);
                    imageLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Loads the colleague list after the other spinners so working_With_str starts empty until
        // the user ticks someone.
        workingwithLoadData();
        try {
            atten_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Distributor fallback. When d_code is still 0, dealers are reloaded, each id
                    // is appended to arrDistributorDanger (which is never cleared), and text1
                    // becomes its entry at index 0. That is the first dealer id ever appended on
                    // this screen. For example, dealer ids "5","9" give text1 = "5".
                    if (workingStatusName.equalsIgnoreCase("Current Distributor visit")) {
                        if (d_code == 0) {
                            Cursor cursor = dm.getAllDealers();
                            arrdistribMod.clear();
                            if (cursor != null && cursor.getCount() > 0) {
                                while (cursor.moveToNext()) {
                                    String dealerid = cursor.getString(cursor.getColumnIndex("_id"));
                                    String dealername = cursor.getString(cursor.getColumnIndex("DealerName"));
                                    DistributorMod distributorMod = new DistributorMod(dealerid, dealername);
                                    arrDistributorDanger.add(dealerid);
                                    arrdistribMod.add(distributorMod);
                                }
                                text1 = arrDistributorDanger.get(d_code);
                            }
                            if (cursor != null) cursor.close();
                        }
                    }
                    // Same distributor fallback for the Distributor Visit statuses. It uses
                    // equalsIgnoreCase, while the fallback above serves "Current Distributor
                    // visit".
                    if (workingStatusName.equalsIgnoreCase("Distributor Visit")||workingStatusName.equalsIgnoreCase("Current Distributors Visit")) {
                        if (d_code == 0) {
                            Cursor cursor = dm.getAllDealers();
                            arrdistribMod.clear();
                            if (cursor != null && cursor.getCount() > 0) {
                                while (cursor.moveToNext()) {
                                    String dealerid = cursor.getString(cursor.getColumnIndex("_id"));

                                    String dealername = cursor.getString(cursor.getColumnIndex("DealerName"));
                                    DistributorMod distributorMod = new DistributorMod(dealerid, dealername);
                                    arrDistributorDanger.add(dealerid);
                                    arrdistribMod.add(distributorMod);
                                }
                                text1 = arrDistributorDanger.get(d_code);
                            }
                            if (cursor != null) cursor.close();
                        }
                    }
                    if (workingStatusName.equalsIgnoreCase("Retailing General")) {
                        // Same fallback for beats. With beat_code at 0, text2 becomes index 0 of
                        // beatIdList. getBeatData also appends to that list and nothing clears
                        // it, so index 0 is the first beat id loaded in this screen.
                        if (beat_code == 0) {
                            Cursor cursor = dm.check_location2();
                            if (cursor != null && cursor.getCount() > 0) {
                                while (cursor.moveToNext()) {
                                    String id = cursor.getString(cursor.getColumnIndex("_id"));
                                    String name = cursor.getString(cursor.getColumnIndex("l_name"));
                                    LocationMod locationMod = new LocationMod(id, name);
                                    arrlocationModel.add(locationMod);
                                    beatIdList.add(id);
                                }
                                text2 = beatIdList.get(beat_code);
                            }
                            if (cursor != null) cursor.close();
                        }
                    }
                    // Beat fallback for the exact name "Distributors Stock Taking". It works like
                    // the Retailing General block above.
                    if (workingStatusName.equals("Distributors Stock Taking")) {
                        if (beat_code == 0) {
                            Cursor cursor = dm.check_location2();
                            if (cursor != null && cursor.getCount() > 0) {
                                while (cursor.moveToNext()) {
                                    String id = cursor.getString(cursor.getColumnIndex("_id"));
                                    String name = cursor.getString(cursor.getColumnIndex("l_name"));
                                    LocationMod locationMod = new LocationMod(id, name);
                                    arrlocationModel.add(locationMod);
                                    beatIdList.add(id);
                                }
                                text2 = beatIdList.get(beat_code);
                            }
                            if (cursor != null) cursor.close();
                        }
                    }
                    // Display and Promotional Activity need at least one captured photo before
                    // submitData runs. Every other status submits straight away.
                    if(workingStatusName.equalsIgnoreCase("Display"))
                    {
                        if(!isImageGet)
                        {
                            Constants.customToast(context, "Please Capture Image First",1);
                        }
                        else
                        {
                            submitData();
                        }
                    }
                    else if(workingStatusName.equalsIgnoreCase("Promotional Activity"))
                    {
                     if(!isImageGet)
                     {
                         Constants.customToast(context, "Please Capture Image First",1);
                     }
                     else
                     {
                         submitData();
                     }
                    }
                    else
                    {
                        submitData();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * This method is used to submit all data of daily reporting
     **/
    public void submitData() {
        // Reverse-geocodes the check-in point. If it fails, location keeps its previous value,
        // which starts as an empty string.
        try {

            location = Constants.showLocationString(check_in_lat, check_in_long, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Read before any checks. The targets are saved as typed, even when empty.
        String remarkString = remark.getText().toString(),atten_primary_target_string=atten_primary_target.getText().toString(),
                atten_secondary_target_string=atten_secondary_target.getText().toString();
        String imeistring = u.imei();
        // A 14-digit local timestamp, down to seconds, stored as the row's order id. Two submits
        // within the same second get the same value.
        SimpleDateFormat s = new SimpleDateFormat("yyyyMMddHHmmss");
        String orderid = s.format(new Date());
        try {
            if (fileUri != null) {
                String fileUriString = fileUri.getPath();
            }
            // A coordinate of exactly 0.0 means onMapReady hasn't had a fix yet, so nothing is
            // saved and a toast asks the user to check GPS.
            if (check_in_lat == 0.0 || check_in_long == 0.0) {
                Constants.customToast(context, "please check your GPS setting or wait some time", 2);
            }
            else {
                String date = Validation.getDate();
                String time = Validation.getTime();
                String deleterecord = Validation.getDate_deleteRecord();
                Log.e("DailyReporting", "Text1==" + text1);
                // Remarks that are empty or only whitespace block the insert. Every other field
                // may be empty.
                if (remarkString == null || remarkString.trim().isEmpty()) {
                    Constants.customToast(this, "Please fill remarks", 2);
                } else {
                    // One row per submit. The ids come from the shared fields that the spinner
                    // listeners and submit fallbacks filled, not from the widgets directly.
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("DailyReportingDailyReportingId", deleterecord);
                    contentValues.put("DailyReportingDailyReportingTime", time);
                    contentValues.put("DailyReportingDailyReportingDate", date);
                    contentValues.put("DailyReportingIMEI", imeistring);
                    contentValues.put("DailyReportingDailyReportingCheckInLat", check_in_lat);
                    contentValues.put("DailyReportingDailyReportingCheckInLong", check_in_long);
                    contentValues.put("DailyReportingDailyReportingMccMncLacCellid", check_mcc_mnc_lac_cellId);
                    contentValues.put("DailyReportingOrderid", orderid);
                    contentValues.put("DailyReportingDailyReportingLocation", location);
                    contentValues.put("DailyReportingDailyReportingStatus", status_str);
                    contentValues.put("DailyReportingWorkingWithName", workingStatusName);
                    contentValues.put("DailyReportingDailyReportingWorkingWith", working_With_str);
                    contentValues.put("DailyReportingRemark", remarkString);
                    contentValues.put("DailyReportingBeatId", text2);
                    // Meetings, New Party Searching and Merchandizing always store an empty
                    // distributor id. Every other status stores text1 as it stands.
                    if(workingStatusName.equalsIgnoreCase("MEETING WITH JUNIORS")||workingStatusName.equalsIgnoreCase("COMPANY MEETING WITH SENIORS"))
                    {
                        contentValues.put("DailyReportingDistributorId", "");
                    }
                    else {
                        if (workingStatusName.equalsIgnoreCase("NEW PARTY SEARCHING")) {
                            contentValues.put("DailyReportingDistributorId", "");
                        } else if(workingStatusName.equalsIgnoreCase("MERCHANDIZING")){
                            contentValues.put("DailyReportingDistributorId", "");
                        }else {
                            contentValues.put("DailyReportingDistributorId", text1);
                        }
                    }
                    contentValues.put("DailyReportingRetailerId", text4);
                    contentValues.put("DailyReportingDistributorBatteryStatus", batteryStatus);
                    contentValues.put("DailyReportingDistributorGPSStatus", gps_status);
                    contentValues.put("DailyReportingDistributorPrimaryTarget",atten_primary_target_string);
                    contentValues.put("DailyReportingDistributorSecondryTarget",atten_secondary_target_string);
                    contentValues.put("DailyReportingImage", Oneimage);
                    contentValues.put("DailyReportingImage1", twoimage);
                    contentValues.put("DailyReportingImage2", threeimage);
                    contentValues.put("activity_name", "Daily Reporting");
                    // The last argument names the table's key column. A return value above 0 means
                    // the row was written.
                    insertedRowId = dm.InsertData("DailyReportingTable", contentValues, "DailyReportingId");
                    if (insertedRowId > 0) {
                        // On success it records that data is waiting to sync, clears the remark
                        // field and moves the check status to tomorrow.
                        dm.insertStatusOfSyncData();
                        Constants.customToast(this, " Daily Reporting Submitted.", 0);
                        remark.setText("");
                        // Parses today's date as yyyy-MM-dd, adds one day with Mtp.DateUtil and
                        // stores the result through update_checkstatus.
                        String current_date = Validation.getDate();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Date c = null;
                        try {
                            c = sdf.parse(current_date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        c = Mtp.DateUtil.addDays(c, 1);
                        String formattedDate = "", dt = sdf.format(c);
                        formattedDate = dt + "";
                        CheckStatusVo checkStatusVo = new CheckStatusVo(formattedDate);
                        dm.update_checkstatus(checkStatusVo);
                        // Resets the override preference to "0" after every successful report.
                        SharedPreferences.Editor editor = getSharedPreferences("getprefrance", MODE_PRIVATE).edit();
                        editor.putString("override", "0");
                        editor.apply();
                        // Each status with a follow-up module sets message and opens the YES/NO
                        // dialog. A name outside these checks, such as "Current Distributor visit"
                        // or "Display", ends by closing the screen.
                        if (workingStatusName.equalsIgnoreCase("Distributors Stock Taking")) {
                            message = "You have choose Distributor Stock, do you want to proceed Distributor Stock related action.";
                            requestConfirmationDialog();
                        }
                        else if (workingStatusName.equalsIgnoreCase("Distributors Replacement Monthly")) {
                            message = "You have choose Distributor, do you want to proceed Distributor related action.";
                            requestConfirmationDialog();
                        }
                        else if(workingStatusName.equalsIgnoreCase("PRIMARY ORDER TAKING"))
                        {
                            message="You have choose Primary Order Booking, do you want to proceed Primary Order Booking related action.";
                            requestConfirmationDialog();
                        }
                        else if(workingStatusName.equalsIgnoreCase("SUPER STOCKIST VISIT"))
                        {
                            message="You have choose Super Stockist Visit, do you want to proceed SS Visit related action.";
                            requestConfirmationDialog();
                        }
                        else if(workingStatusName.equalsIgnoreCase("OTHER BRAND REPORT"))
                        {
                            message="You have choose Other Brant Report, do you want to proceed CompetitorNewProductLaunch Form related action.";
                            requestConfirmationDialog();
                        }
                        else if (workingStatusName.equalsIgnoreCase("Distributor Visit")||workingStatusName.equalsIgnoreCase("Current Distributors Visit")) {
                            message = "You have choose Distributor Visit, do you want to proceed Distributor related action.";
                            requestConfirmationDialog();
                        }
                        else if (workingStatusName.equalsIgnoreCase("Retailing General")) {
                            message = "You have choose Market Reporting, do you want to proceed Market Reporting related action.";
                            requestConfirmationDialog();
                        }
                        else if(workingStatusName.equalsIgnoreCase("MEETING WITH JUNIORS")||workingStatusName.equalsIgnoreCase("Company Meeting With Seniors"))
                        {
                            message = "You have choose Meeting with Juniors/Seniors, do you want to Proceed General Trade Meeting related action.";
                            requestConfirmationDialog();
                        }
                        else if(workingStatusName.equalsIgnoreCase("NEW PARTY SEARCHING"))
                        {
                            message = "You have choose New Party Searching, do you want to Proceed Survey Form related action.";
                            requestConfirmationDialog();
                        }
                        else if(workingStatusName.equalsIgnoreCase("MERCHANDIZING"))
                        {
                            message = "You have choose Merchandizing, do you want to Proceed Beat Route related action.";
                            requestConfirmationDialog();
                        }
                        else {
                            onBackPressed();
                        }
                    } else {
                        Constants.customToast(this, "Other Report Not Submitted.", 1);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is used to initialise data
     **/
    private void initData() {
        // context has to be set first, because later code builds adapters, dialogs and toasts from
        // it.
        context = DailyReporting.this;
        u = new Util(DailyReporting.this);
        /* Toolbar code */
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView textView = (TextView) findViewById(R.id.custom_title);
        textView.setText(R.string.daily_reporting);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        // Replaces the DataBaseManipulate made in onCreate with one bound to the activity. Every
        // later query goes through this instance.
        dm = new DataBaseManipulate(DailyReporting.this);
        batteryreceiver = new Batteryreceiver();
        speak = (ImageView) findViewById(R.id.search_btn);
        imageLayout = (LinearLayout) findViewById(R.id.imageLayout);
        // The microphone icon starts speech input, and onActivityResult copies the first result
        // into the remark field.
        speak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startVoiceRecognitionActivity();
            }
        });
        linear_distrybutorJ = (LinearLayout) findViewById(R.id.linear_distrybutor);
        atten_submit = (Button) findViewById(R.id.attandance_submit_btn);
        work_status = (Spinner) findViewById(R.id.attn_workstatus_spin);
        working_with = (MultiSpinner) findViewById(R.id.attn_working_with_spin);
        remark = (EditText) findViewById(R.id.atten_remark_edit);
        // All lists are created here, before onCreate attaches listeners, because the listeners
        // and submit fallbacks append to them.
        arrDistributorDanger = new ArrayList<>();
        mBeatNameTextView = (TextView) findViewById(R.id.tv_Beat45);
        mBeatNameSpinner = (SearchableSpinner) findViewById(R.id.cust_location_name45);
        mScheduleTextView = (TextView) findViewById(R.id.working_status);
        mDistributorTextView = (TextView) findViewById(R.id.tv_distributorName);
        mOutletTextView = (TextView) findViewById(R.id.tv_outlet_name);
        mWorkingWithTextView = (TextView) findViewById(R.id.tv_workingwith);
        arrdistribMod = new ArrayList<>();
        arroutletMod = new ArrayList<>();
        arrlocationModel = new ArrayList<>();
        beatIdList = new ArrayList<>();
        arrschedule = new ArrayList<>();
        img_attendence = (ImageView) findViewById(R.id.image_attendence);
        distributorName = (Spinner) findViewById(R.id.sp_distributorName_spin);
        outletName = (SearchableSpinner) findViewById(R.id.sp_outletname_spin);
        image_1 = (ImageButton) findViewById(R.id.image_daily_reporting1);
        image_2 = (ImageButton) findViewById(R.id.image_daily_reporting2);
        image_3 = (ImageButton) findViewById(R.id.image_daily_reporting3);
        // On API 30 and newer the camera screen opens directly. On older releases, a missing
        // camera or storage permission is requested and that click does nothing more, so the user
        // has to tap again after granting.
        image_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before launching so that the shared result code 100 can be sent to slot 1.
                button_id = 1;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Intent captureImage = null;
                    try {
                        captureImage = new Intent(DailyReporting.this, RetailerImageActivity.class);
                        captureImage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        captureImage.putExtra("changeCamera", "both");
                        startActivityForResult(captureImage, 100);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Set even if the launch threw, because it follows the try block.
                    imageone = true;
                } else {
                    MarshMallowPermission marshMallowPermission = new MarshMallowPermission(DailyReporting.this);
                    if (!marshMallowPermission.checkPermissionForCamera()) {
                        marshMallowPermission.requestPermissionForCamera();
                    } else if (!marshMallowPermission.checkPermissionForExternalStorage()) {
                        marshMallowPermission.requestPermissionForExternalStorage();
                    } else {
                        Intent captureImage = null;
                        try {
                            captureImage = new Intent(DailyReporting.this, RetailerImageActivity.class);
                            captureImage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            captureImage.putExtra("changeCamera", "both");
                            startActivityForResult(captureImage, 100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        imageone = true;
                    }
                }
            }
        });
        // Slots 2 and 3 launch without a permission check and rely on the permissions asked for in
        // onCreate.
        image_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                button_id = 2;
                Intent captureImage = null;
                try {
                    captureImage = new Intent(DailyReporting.this, RetailerImageActivity.class);
                    captureImage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    captureImage.putExtra("changeCamera", "both");
                    startActivityForResult(captureImage, 100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                imagetwo = true;
            }
        });
        image_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                button_id = 3;
                Intent captureImage = null;
                try {
                    captureImage = new Intent(DailyReporting.this, RetailerImageActivity.class);
                    captureImage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    captureImage.putExtra("changeCamera", "both");
                    startActivityForResult(captureImage, 100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                imagethree = true;
            }
        });
        // Lists the installed speech recognizers. When none is found the button stays enabled and
        // the remark field is cleared; tapping it then shows the "Recognizer not present" toast.
        final PackageManager pm = getPackageManager();
        final List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
        if (activities.size() == 0) {
            speak.setEnabled(true);
            remark.setText("");
        }
        // Any edit to the remark field re-enables the microphone button.
        remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                speak.setEnabled(true);
            }
        });
    }

    /**
     * This method is used to get speech
     **/
    private void startVoiceRecognitionActivity() {
        // Free-form recognition with a prompt. The result comes back through onActivityResult
        // under REQUEST_CODE.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Listening...");
        try {
            // With no recognizer installed this throws ActivityNotFoundException, and the catch
            // below shows a toast.
            startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            Constants.customToast(context, "Recognizer not present", 1);
        }
    }

    /**
     * This method is used to get attendance status
     **/
    private void getAttendanceStatus() {
        // The status spinner gets rows only when the dailyreporting_attendence preference is "1"
        // and the query returns rows. Otherwise workingStatusName stays "Display".
        if (Constants.getPrefrence(context, "dailyreporting_attendence").equals("1")) {
            curser = dm.getAlldailyreproting();
            if (curser.getCount() > 0) {
                // The cursor stays open in the curser field because a SimpleCursorAdapter reads
                // its rows on demand. It shows new_searching, and getSelectedItemId returns _id.
                SimpleCursorAdapter schedule = new SimpleCursorAdapter(this, R.layout.deptspinnerrow,
                        curser, new String[]{"new_searching", "_id"}, new int[]{R.id.txtDeptName},
                        0);
                work_status.setAdapter(schedule);
            }
        }

    }

    /**
     * This method is used to fetch all distributor data
     **/
    private void getDistributorData() {
        // Rebuilds arrdistribMod in cursor order, then passes the same cursor to the adapter. The
        // cursor is not closed here because the adapter keeps reading it.
        Cursor cursor = dm.getAllDealers();
        arrdistribMod.clear();;
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String dealerid = cursor.getString(cursor.getColumnIndex("_id"));
                String dealername = cursor.getString(cursor.getColumnIndex("DealerName"));
                DistributorMod distributorMod = new DistributorMod(dealerid, dealername);
                arrdistribMod.add(distributorMod);
            }
            // The adapter's item ids are the dealer _id values, which the distributor listener
            // reads as d_code.
            SimpleCursorAdapter distributorAdapter = new SimpleCursorAdapter(this,
                    R.layout.deptspinnerrow, cursor, new String[]{"DealerName", "_id"},
                    new int[]{R.id.txtDeptName}, 0);
            distributorName.setAdapter(distributorAdapter);
        }
    }

    /**
     * Fills outletNameList and arroutletMod from one pass over the retailer cursor, so spinner
     * position i and arroutletMod.get(i) always describe the same retailer.
     */
    private void getOutletData() {
        outletNameList.clear();
        Cursor cursor = dm.getAllRetailers();
        arroutletMod.clear();
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndex("_id"));
                String name = cursor.getString(cursor.getColumnIndex("c_name"));
                outletNameList.add(name);
                RetailerMod retailerMod = new RetailerMod(id, name);
                arroutletMod.add(retailerMod);
            }
            // Built only when rows exist. With no retailers the outlet spinner keeps its previous
            // adapter, if it had one.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(DailyReporting.this, R.layout.deptspinnerrow, outletNameList);
            outletName.setAdapter(adapter);
        }
        // Closing is fine here because the ArrayAdapter holds the name list, not the cursor.
        if (cursor != null) cursor.close();
    }

    /**
     * This method is used to fetch all beat data
     **/
    public void getBeatData(String text) {
        // Clears the display list first so that beat spinner positions line up with
        // newBeatmodelList after the reload.
        beatNameList.clear();
        // Only beatNameList and newBeatmodelList are reset here. arrlocationModel and beatIdList
        // keep growing across calls and are shared with the submit fallback.
        newBeatmodelList.clear();
        try {
            Cursor cursor = dm.check_location2();
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndex("_id"));
                    String name = cursor.getString(cursor.getColumnIndex("l_name"));
                    beatNameList.add(name);
                    LocationMod locationMod = new LocationMod(id, name);
                    arrlocationModel.add(locationMod);
                    beatIdList.add(id);
                    newBeatmodelList.add(locationMod);
                }
            }
            if (cursor != null) cursor.close();
            // The adapter is replaced even when the query returned no rows, so the beat spinner
            // ends up empty in that case.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(DailyReporting.this,
                    R.layout.deptspinnerrow, beatNameList);
            mBeatNameSpinner.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is used to get working with Status
     **/
    private void getWorkingWithStatus() {
        // Stores the colleague cursor in the shared curser field and builds an adapter from it.
        curser = dm.getWorkingWithStatus();
        curser.getCount();
        if (curser.getCount() > 0) {
            SimpleCursorAdapter work_with = new SimpleCursorAdapter(this, R.layout.deptspinnerrow,
                    curser, new String[]{"working_name", "_id"}, new int[]{R.id.txtDeptName}, 0);
        }
    }

    /**
     * This method is used to Get mcc, mnc, lac and cell id
     **/
    private void getLat_Long_Mcc_Mnc_Lac_Cellid() {
        // Stores whatever Constants returns. The string "false" is logged as no SIM card, and it
        // is still written to the report row as it is.
        check_mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(this);
        if (check_mcc_mnc_lac_cellId.equalsIgnoreCase("false")) {
            System.out.println("no sim card");
        }
    }

    /**
     * This method is used to load workingwithdata
     **/
    private void workingwithLoadData() {
        // Names and ids come from two separate queries and are joined by index, so both have to
        // return rows in the same order.
        workingWithName = dm.getAllWorkingWithNameList();
        workingWithId = dm.getAllWorkingWithIdList();
        dataAdapterForGrade = new ArrayAdapter<String>(DailyReporting.this, android.R.layout.simple_spinner_item, workingWithName);
        dataAdapterForGrade.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        working_with.setAdapter(dataAdapterForGrade, false, new MultiSpinner.MultiSpinnerListener() {
            @Override
            public void onItemsSelected(boolean[] selected) {
                // builder collects the names shown on the picker and builder1 collects the ids for
                // the report, each followed by a comma. For ids ["4","9","12"], names
                // ["A","B","C"] and ticks [false,true,true], the picker shows "B,C," and
                // working_With_str becomes "9,12,".
                StringBuilder builder = new StringBuilder();
                StringBuilder builder1 = new StringBuilder();
                // Sized to the adapter count. The loop runs over selected.length, so the copy
                // assumes the picker reports one flag per adapter row.
                boolean[] selectedItems = new boolean[dataAdapterForGrade.getCount()];
                for (int i = 0; i < selected.length; i++) {
                    selectedItems[i] = selected[i];
                    if (selectedItems[i]) {
                        builder1.append(workingWithId.get(i));
                        builder1.append(",");
                        builder.append(workingWithName.get(i));
                        builder.append(",");
                    }
                }
                working_with.setText(String.valueOf(builder));
                working_With_str = String.valueOf(builder1);
            }
        });
    }

    /**
     * Camera_On its used and open camera after that its save in local path
     **/
    public void Camera_On() {
        // Asks for the storage permission and returns if it is missing, so the camera opens only
        // on a later call once the permission is granted.
        if (!new MarshMallowPermission(DailyReporting.this).checkPermissionForExternalStorage()) {
            new MarshMallowPermission(DailyReporting.this).requestPermissionForExternalStorage();
        } else {
            boolean isCameraPresent = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
            if (isCameraPresent) {
                // Photos go to a BaseProductAllImage folder under the public Pictures directory,
                // which is created when missing.
                mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES), "BaseProductAllImage");
                if (!mediaStorageDir.exists()) {
                    mediaStorageDir.mkdirs();
                }
                try {
                    Calendar calendar = Calendar.getInstance();
                    // createTempFile adds its own suffix to the timestamp prefix, so two captures
                    // in the same second still get different files.
                    image1 = File.createTempFile(new SimpleDateFormat("yyyyMMddhhmmss").format(calendar.getTime()),
                            ".jpg", mediaStorageDir);
                    Intent captureImage = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // From Lollipop on, the camera app gets a FileProvider content URI plus write
                    // permission. Older releases get a plain file URI.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        captureImage.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        Uri uri = FileProvider.getUriForFile(DailyReporting.this,
                                getPackageName() + ".provider", image1);
                        captureImage.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    } else {
                        Uri uris = Uri.fromFile(image1);
                        captureImage.putExtra(MediaStore.EXTRA_OUTPUT, uris);
                    }
                    // Uses the same request code as the camera screen, so onActivityResult handles
                    // this result through the button_id switch as well.
                    startActivityForResult(captureImage, 100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 carries camera results and REQUEST_CODE carries speech results. Any other code,
        // including REQUEST_LOCATION, is only passed to super.
        if (requestCode == 100 || requestCode == REQUEST_CODE) {
            // image results only come back from the camera screen
            if (requestCode == 100 && data != null) {
                // button_id says which slot the returned path fills. A path whose file doesn't
                // exist leaves that slot, its stored path and isImageGet unchanged.
                switch (button_id) {
                    case 1:
                        Bundle extras = data.getExtras();
                        // The camera screen returns the saved file path under the "Retailer_Image"
                        // extra. Log.d throws if that extra is missing, because the message would
                        // be null.
                        image_path = extras.getString("Retailer_Image");
                        Log.d("IMageCapture", image_path);
                        File imgFilecamera = new File(image_path);
                        if (imgFilecamera.exists()) {
                            Bitmap myBitmap = BitmapFactory.decodeFile(imgFilecamera.getAbsolutePath());
                            image_1.setImageBitmap(myBitmap);
                            Oneimage = imgFilecamera.toString();
                            isImageGet = true;
                        }
                        break;
                    case 2:
                        Bundle extras1 = data.getExtras();
                        image_path = extras1.getString("Retailer_Image");
                        Log.d("IMageCapture", image_path);
                        File imgFilecamera1 = new File(image_path);
                        if (imgFilecamera1.exists()) {
                            Bitmap myBitmap = BitmapFactory.decodeFile(imgFilecamera1.getAbsolutePath());
                            image_2.setImageBitmap(myBitmap);
                            twoimage = imgFilecamera1.toString();
                            isImageGet = true;
                        }
                        break;
                    case 3:
                        Bundle extras2 = data.getExtras();
                        image_path = extras2.getString("Retailer_Image");
                        Log.d("IMageCapture", image_path);
                        File imgFilecamera2 = new File(image_path);
                        if (imgFilecamera2.exists()) {
                            Bitmap myBitmap = BitmapFactory.decodeFile(imgFilecamera2.getAbsolutePath());
                            image_3.setImageBitmap(myBitmap);
                            threeimage = imgFilecamera2.toString();
                            isImageGet = true;
                        }
                        break;
                    default:
                        break;
                }
            }

            // Only a successful recognition is used. The first and most likely result replaces the
            // remark text.
            if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
                ArrayList<String> speech = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                if (!speech.isEmpty()) {
                    String strSpeech2Text = speech.get(0);
                    remark.setText(strSpeech2Text);
                    speak.setEnabled(true);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves with the exit animation. submitData also ends this way for statuses without a
        // follow-up module.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
    }

    /**
     * This shows alert dialog for enable GPS Code
     **/
    private void gpsEnabledCheck() {
        // Called on every onResume, so returning from settings with GPS still off shows the prompt
        // again.
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!gps_enabled) {
            buildAlertMessageNoGps();
        }
    }

    /**
     * This shows alert dialog for enable GPS Code
     **/
    private void buildAlertMessageNoGps() {

        // The dialog can't be cancelled. "Yes" opens the location settings screen, and "No" closes
        // this activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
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

    @SuppressLint("MissingPermission")
    protected void startLocationUpdates() {
        // The client and callback are created only on the first call. Later calls from onConnected
        // or the permission listener reuse them and just register the request again.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(context)
                    .addApi(LocationServices.API)
                    .enableAutoManage(this,
                            this)
                    .addConnectionCallbacks(this)
                    .useDefaultAccount()
                    .addOnConnectionFailedListener(this)
                    .build();
            // enableAutoManage ties the client to this activity, and onConnected then restarts
            // updates and checks the location settings.
            mGoogleApiClient.connect(); // Connect to google API client

            // Forwards every location update to onLocationChanged
            mLocationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    // Only the newest location in each batch is passed on.
                    Location location = locationResult.getLastLocation();
                    onLocationChanged(location);
                }
            };
        }
        // Runs on every call, so the provider client is always set before stopLocationUpdates can
        // use it.
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
        mLocationRequest.setInterval(INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        LocationSettingsRequest locationSettingsRequest = builder.build();
        SettingsClient settingsClient = LocationServices.getSettingsClient(context);
        // The task this returns is not observed. The settings prompt the user sees comes from the
        // check in onConnected.
        settingsClient.checkLocationSettings(locationSettingsRequest);
        // Location permission is checked here, but updates are requested on the next step whether
        // or not it was granted.
        if ((ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) &&
                (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            // permissions are requested in onCreate
        }
        // Called from the UI thread, so myLooper is the main looper and location callbacks arrive
        // on the main thread, where they can touch views.
        mFusedLocationProviderClient.requestLocationUpdates(mLocationRequest, mLocationCallback,
                Looper.myLooper());
    }

    /**
     * Method to stop the location updates
     */
    protected void stopLocationUpdates() {
        // The null check covers a pause that comes before startLocationUpdates has ever run, for
        // example while the permission request is still open.
        if (mLocationCallback != null) {
            mFusedLocationProviderClient.removeLocationUpdates(mLocationCallback);
            Log.d(TAG, "Location update stopped ..............");
        }
    }


    /**
     * Location change listener
     **/
    @Override
    public void onLocationChanged(Location location) {

        // Every non-null fix asks for the map again. onMapReady then copies the fix into
        // check_in_lat and check_in_long and redraws the marker.
        mLocation = location;
        Log.d(TAG, "Firing onLocationChanged ..............");
        if (mLocation != null) {
            mapFragment.getMapAsync(this);
            Log.d(TAG, "LAT: " + mLocation.getLatitude() + ",\nLONG: " + mLocation.getLongitude());
        }

    }

    /**
     * Implementation for google api client callback
     **/
    @Override
    public void onConnected(Bundle bundle) {
        Log.d(TAG, "onConnected - isConnected ...............: " + mGoogleApiClient.isConnected());
        // Each connection, including reconnects from onResume, registers the location request
        // again.
        if (mGoogleApiClient.isConnected()) {
            startLocationUpdates();
        }
        Log.i(TAG, "GoogleApiClient connected");
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY));
        // setAlwaysShow asks for the settings dialog to be shown even when the user declined it
        // before.
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    // Only RESOLUTION_REQUIRED is handled. Other status codes, including success,
                    // need no action here.
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            status.startResolutionForResult(DailyReporting.this, REQUEST_LOCATION);
                        } catch (IntentSender.SendIntentException e) {
                        }
                        break;
                }
            }
        });

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.d(TAG, "Connection failed: " + connectionResult.toString());
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Clears any earlier marker. With no fix, the map stays empty and the check-in coordinates
        // stay where they were.
        googleMap.clear();
        if (mLocation != null) {
            check_in_lat = mLocation.getLatitude();
            check_in_long = mLocation.getLongitude();
            LatLng latLng = new LatLng(check_in_lat, check_in_long);
            lat_tv.setText(Html.fromHtml("<strong>Latitude:</strong> " + String.valueOf(check_in_lat)));
            lng_tv.setText(Html.fromHtml("<strong>Longitude:</strong> " + String.valueOf(check_in_long)));
            // Bold labels come from Html.fromHtml. The street address comes from Constants for the
            // current coordinates.
            geoAddressTextView.setText(Html.fromHtml("<strong> </strong> " + Constants.getGeoLocationAddress(context, check_in_lat, check_in_long)));
            Marker mMarker = googleMap.addMarker(new MarkerOptions().position(latLng)
                    .title("Your Coordinates").snippet(String.valueOf(latLng.latitude)
                            + ", " + String.valueOf(latLng.longitude))
                    .icon(BitmapDescriptorFactory.fromBitmap(Constants.getBitmapFromVectorDrawable(context, R.drawable.ic_placeholder))));
            // Centres on the fix and animates to zoom 18, then opens the marker's info window
            // showing the raw coordinates.
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            googleMap.animateCamera(CameraUpdateFactory.zoomTo(18.0f));
            mMarker.showInfoWindow();

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart fired ..............");
        // the client is only built once location permission is granted
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
        // The restriction is on only when getUrlList returns the same name back. The test then
        // checks whether developer options are enabled, not whether a mock provider is active.
        String bundle = dm.getUrlList("MOCKlOCATIONRESTRICTION");
        if (!TextUtils.isEmpty(bundle) && bundle.equalsIgnoreCase("MOCKlOCATIONRESTRICTION")) {
            // Developer options on sets the status to "true" and shows the blocking dialog.
            // Developer options off sets it to "false".
            if (Settings.Secure.getInt(getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1) {
                mockLocationClickStatus = "true";
                showMockLocationDialog();
            } else {
                mockLocationClickStatus = "false";
            }
        }
    }

    /**
     * This method is used to check is Location is Fake
     */
    private boolean isMockLocationEnabled() {
        boolean isMockLocation;
        try {
            // On API 23 and newer, the mock-location app-op for this uid and the fixed package
            // name is checked. Any exception, such as a uid/package mismatch, makes the method
            // return false.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AppOpsManager opsManager = (AppOpsManager) this.getSystemService(Context.APP_OPS_SERVICE);
                isMockLocation = (Objects.requireNonNull(opsManager).checkOp(AppOpsManager.OPSTR_MOCK_LOCATION, android.os.Process.myUid(), "pritalor.msell") == AppOpsManager.MODE_ALLOWED);
                mock = 1;
            } else {
                mock = 0;
                // On older releases the secure "mock_location" setting is read. Any value other
                // than "0" counts as enabled, and a missing value throws inside the try and
                // returns false.
                isMockLocation = !android.provider.Settings.Secure.getString(this.getContentResolver(), "mock_location").equals("0");
            }
        } catch (Exception e) {
            return false;
        }
        return isMockLocation;
    }

    /**
     * This method is used to be disable location provider
     **/
    private void showMockLocationDialog() {
        // A non-cancellable dialog built from alert_mock_location, full width and centred. The
        // button is its only way out.
        Dialog mockLocationDialog = new Dialog(context, R.style.DialogSlideAnim);
        mockLocationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mockLocationDialog.setContentView(R.layout.alert_mock_location);
        mockLocationDialog.setCanceledOnTouchOutside(false);
        mockLocationDialog.setCancelable(false);
        mockLocationDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(mockLocationDialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.CENTER;
        mockLocationDialog.getWindow().setAttributes(wmlp);
        ImageView imageIcon = (ImageView) mockLocationDialog.findViewById(R.id.imageIcon);
        TextView textTitle = (TextView) mockLocationDialog.findViewById(R.id.textTitle);
        TextView textMessage = (TextView) mockLocationDialog.findViewById(R.id.textMessage);
        AppCompatButton buttonYes = (AppCompatButton) mockLocationDialog.findViewById(R.id.buttonYes);
        imageIcon.setImageDrawable(getResources().getDrawable(R.drawable.location_icon));
        textTitle.setText(R.string.disable_your_mock_location);
        textMessage.setText(R.string.for_getting_correct_location);
        buttonYes.setText(R.string.ok);
        buttonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With status "true", the button opens developer settings in a new task and
                // finishes this activity. onStart shows this dialog only after setting "true", so
                // that path is the one taken.
                if (!TextUtils.isEmpty(mockLocationClickStatus)
                        && mockLocationClickStatus.equalsIgnoreCase("true")) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                    mockLocationDialog.dismiss();
                } else {
                    mockLocationDialog.dismiss();
                }
            }
        });
        mockLocationDialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "onStop fired ..............");
        // Disconnects when the screen is no longer visible. onStart reconnects when the screen
        // comes back.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
            Log.d(TAG, "isConnected ..............: " + mGoogleApiClient.isConnected());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            // After stopAutoManage the client no longer follows the lifecycle. onResume's connect()
            // brings it back, and onConnected then restarts the location updates stopped below.
            mGoogleApiClient.stopAutoManage(this);
            mGoogleApiClient.disconnect();
        }
        // Runs on every pause, whether or not the client was connected, so no fixes arrive while
        // the screen is paused.
        stopLocationUpdates();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reconnects a client that onPause or onStop disconnected. onConnected then restarts the
        // location updates.
        if (mGoogleApiClient != null && !mGoogleApiClient.isConnected()) {
            mGoogleApiClient.connect();
        }
        // If the device doesn't use automatic date and time, a dialog from Variables is shown,
        // because the report's date and time come from the device clock.
        if (!Variables.isTimeAutomatic(context)) {
            Variables.dialogAutomaticDateTime(context);
        }
        gpsEnabledCheck();
        // The battery percentage is stored as text for the next report row.
        int level = Constants.getBatteryPercentage(context);
        batteryStatus = "" + level;
        LocationManager service = (LocationManager) getSystemService(LOCATION_SERVICE);
        boolean enabled = service.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // The flag is inverted against the provider state: GPS off gives "1" and GPS on gives "0".
        if (!enabled) {
            gps_status = "1";
        } else {
            gps_status = "0";
        }
    }

    /**
     * Handles the result of the permission request made in onCreate.
     */
    private class MyPermissionListener implements PermissionListener {
        @Override
        public void onPermissionGranted() {
            // Starts location updates once the permissions are granted.
            startLocationUpdates();
        }

        @Override
        public void onPermissionDenied(ArrayList<String> deniedPermissions) {
            // Any denied permission closes the screen with a slide-up animation.
            finish();
            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);

        }
    }

    private void requestConfirmationDialog() {
        // A non-cancellable dialog, so the user has to choose YES or NO. In both cases the report
        // row has already been saved.
        mDialog = new Dialog(context,R.style.DialogSlideAnim);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.setContentView(R.layout.dialog);
        /* ------------ Params For Dialog ------------- */
        WindowManager.LayoutParams param = new WindowManager.LayoutParams();
        param.copyFrom(mDialog.getWindow().getAttributes());
        param.dimAmount = 0.5f;
        param.width = WindowManager.LayoutParams.MATCH_PARENT;
        param.height = WindowManager.LayoutParams.WRAP_CONTENT;
        param.gravity = Gravity.CENTER;
        mDialog.getWindow().setAttributes(param);
        ((TextView) mDialog.findViewById(R.id.text_dialog)).setText(message);
        ((TextView) mDialog.findViewById(R.id.txt_dialog_title)).setText("Alert");
        ((ImageView) mDialog.findViewById(R.id.title_icon)).setImageDrawable(context.getResources().getDrawable(R.drawable.new_syncronize));
        // YES sends the user to the module for workingStatusName, and several branches first set
        // the module_id preference. Only the NEW PARTY SEARCHING branch also finishes this
        // activity; the others leave it on the back stack.
        mDialogAddRemarksButton = (Button) mDialog.findViewById(R.id.Ok_btn);
        mDialogAddRemarksButton.setText("YES");
        mDialogAddRemarksButton1 = (Button) mDialog.findViewById(R.id.btn_cancel);
        mDialogAddRemarksButton1.setText("NO");
        mDialogAddRemarksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                if (workingStatusName.equalsIgnoreCase("Distributor Visit")||workingStatusName.equalsIgnoreCase("Current Distributors Visit")) {
                    Intent i = new Intent(context, Distributor.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Passes text1, the chosen or fallback distributor id, to the distributor
                    // screen as the d_code extra.
                    i.putExtra("d_code", text1);
                    Constants.setPrefrence(context, "module_id", "2");
                    startActivity(i);
                    overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                }
                else if(workingStatusName.equalsIgnoreCase("Distributors Replacement Monthly"))
                {
                    Intent distributorname = new Intent(context, DistributorName.class);
                    distributorname.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(distributorname);
                    overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                } else if (workingStatusName.equalsIgnoreCase("Retailing General")) {
                    // Retailing General opens the market report with module_id "5" and the stored
                    // user id.
                    Intent i = new Intent(context, MarketReport2.class);
                    Constants.setPrefrence(context, "module_id", "5");
                    i.putExtra("u_id", Constants.getPrefrence(context, "User_id"));
                    startActivity(i);
                    overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                } else if (workingStatusName.equalsIgnoreCase("Distributors Stock Taking")) {
                    Intent intent = new Intent(context, PrimarySale.class);
                    String user_id = Constants.getPrefrence(context, "User_id");
                    // The primary-sale order id is Validation.orderId() followed by the user id.
                    // Both stock-taking and primary order statuses set it before opening
                    // PrimarySale.
                    Constants.setPrefrence(context,"PRIMARYSALE_ORDERID", Validation.orderId()+user_id);
                    startActivity(intent);
                    overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                }
                else if(workingStatusName.equalsIgnoreCase("SUPER STOCKIST VISIT"))
                {
                    // no follow-up screen for this status
                }
                else if(workingStatusName.equalsIgnoreCase("OTHER BRAND REPORT"))
                {
                    // Other Brand Report sets module_id "6" and clears custom_date before opening
                    // the competitor report.
                    Intent intent = new Intent(context, CompeitorNewProductLaunchReport.class);
                    Constants.setPrefrence(context, "module_id", "6");
                    intent.putExtra("status", "Status");
                    Constants.setPrefrence(context, "custom_date", "");
                    startActivity(intent);
                }
                else if(workingStatusName.equalsIgnoreCase("PRIMARY ORDER TAKING"))
                {
                    Intent intent = new Intent(context, PrimarySale.class);
                    String user_id = Constants.getPrefrence(context,"User_id");
                    Constants.setPrefrence(context,"PRIMARYSALE_ORDERID", Validation.orderId()+user_id);
                    startActivity(intent);
                    overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                }
                else if (workingStatusName.equalsIgnoreCase("Meeting With Juniors")||workingStatusName.equalsIgnoreCase("Company Meeting With Seniors")) {
                    Intent intent = new Intent(context,GeneralTradeMeeting.class);
                    Constants.setPrefrence(context, "module_id", "5");
                    String user_id = Constants.getPrefrence(context,"User_id");
                    String designation=Constants.getPrefrence(context,"designation");
                    // Writes back the user id and designation it just read, then passes the user
                    // id to the meeting screen.
                    Constants.setPrefrence(context,"User_id",user_id);
                    Constants.setPrefrence(context,"designation",designation);
                    intent.putExtra("u_id",user_id);
                    startActivity(intent);
                    overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                }
                else if (workingStatusName.equalsIgnoreCase("NEW PARTY SEARCHING")) {
                    // New Party Searching sets module_id "6" and clears custom_date, the same
                    // preferences as the competitor report, then closes this screen after
                    // launching.
                    Intent i = new Intent(context, DailyProspectingWork.class);
                    Constants.setPrefrence(context, "module_id", "6");
                    i.putExtra("status", "Status");
                    Constants.setPrefrence(context, "custom_date", "");
                    startActivity(i);
                    overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                    finish();
                }
                else if(workingStatusName.equalsIgnoreCase("MERCHANDIZING")) {
                    // Passes text1 and text2 as they stand. The MERCHANDIZING status branch
                    // doesn't reset them, so they hold whatever earlier selections or fallbacks
                    // left.
                    Intent intent = new Intent(context, RetailerWithBeat.class);
                    Constants.setPrefrence(context, "DEALERID", text1);
                    Constants.setPrefrence(context, "BEATID", text2);
                    startActivity(intent);
                    overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                }
            }
        });
        // NO sends the user to a dashboard chosen from the stored user row.
        mDialogAddRemarksButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                // If no user row exists, the cursor is closed and the user stays on this screen
                // with the dialog dismissed.
                Cursor cur = dm.getUserInformation();
                if (cur.getCount() > 0) {
                    cur.moveToFirst();
                    // An is_junior value of "0" opens NewMainActivity. Any other value opens
                    // SeniorDashBoardActivity.
                    if (cur.getString(cur.getColumnIndex("is_junior")).equals("0")) {
                        cur.close();
                        Intent intent = new Intent(context, NewMainActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                    } else {
                        cur.close();
                        Intent intent = new Intent(context, SeniorDashBoardActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                    }
                } else {
                    cur.close();
                }
            }
        });
        mDialog.show();
    }
}
