/*
 * Collects one day's travelling expense claim, checks it and saves it to the local database. The
 * town lists, travel modes and class types come from DataBaseManipulate. The distance for the
 * chosen date comes from a server call, and the fare is derived from it using the stored per-km
 * rate. Text watchers keep a running total as the amounts change, and up to three camera photos
 * and a spoken remark can be attached. Fused location updates fill the latitude, longitude and
 * address saved with the claim, while onResume records battery and GPS status and closes the
 * screen when there is no network. Submitting checks the fields in a fixed order, saves one row,
 * and opens a dashboard chosen by the user's is_junior flag.
 */
package pritalor.msell;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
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
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.connectivity.ConnectionCheck;
import pritalor.msell.connectivity.NetworkUtils;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.MarshMallowPermission;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;
import pritalor.msell.senior_dashboard.BottomNavModel;
import pritalor.msell.senior_dashboard.NewBottomMenueAdapter;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A single activity handles every event on this screen. onClick covers the submit button and the
 * two town buttons, onItemSelected covers the spinners, and anonymous listeners cover the rest.
 * The instance fields below carry the chosen ids, amounts and photo paths between these callbacks
 * and validateAndSubmitData.
 */
public class BTWTravellingExpense extends AppCompatActivity implements AdapterView.OnItemSelectedListener,View.OnClickListener {
    private static final Integer RecordAudioRequestCode = 1;
    /**
     * ButterKnife.bind in onCreate fills every field annotated with BindView. They stay null until
     * then, so initialize and the other setup that touches them must run after the bind.
     */
    @BindView(R.id.et_date)
    EditText etDate;
    @BindView(R.id.et_arrival_time)
    EditText etArrivalTime;
    @BindView(R.id.et_depature_time)
    EditText etDepatureTime;
    @BindView(R.id.et_distance)
    EditText etDistance;
    @BindView(R.id.et_fare)
    EditText etFare;
    @BindView(R.id.et_da)
    EditText etDa;
    @BindView(R.id.et_hotel)
    EditText etHotel;
    @BindView(R.id.et_postage)
    EditText etPostage;
    /**
     * This TextView acts as a button: tapping it opens the searchable town dialog in onClick. The
     * arrival_id saved with the claim is set only when an entry is picked in that dialog.
     */
    @BindView(R.id.arrival_town_btn)
    TextView arrival_town_btn;
    @BindView(R.id.departure_town_btn)
    TextView departure_town_btn;
    @BindView(R.id.et_telephone_expense)
    EditText etTelephoneExpense;
    @BindView(R.id.et_conveyance)
    EditText etConveyance;
    @BindView(R.id.et_misc)
    EditText etMisc;
    @BindView(R.id.et_total)
    EditText etTotal;

    @BindView(R.id.sp_arrival_town)
    Spinner spArrivalTown;
    @BindView(R.id.sp_depature_town)
    Spinner spDepatureTown;
    @BindView(R.id.sp_mode_of_travel)
    Spinner spModeOfTravel;
    @BindView(R.id.sp_class_type)
    Spinner sp_class_type;

    @BindView(R.id.remark_fill)
    EditText remark_fill;
    /**
     * It has no BindView annotation, so initialize looks it up itself. The location callback
     * writes the geocoded address into it.
     */
    TextView address_btw_travelling_ex;
    @BindView(R.id.submit_button)
    Button submitButton;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.image_daily_expense)
    ImageButton image_1;
    @BindView(R.id.image_daily_expense2)
    ImageButton image_2;
    @BindView(R.id.image_daily_expense3)
    ImageButton image_3;
    @BindView(R.id.sp_class_type_details)
    Spinner sp_class_type_details;
    @BindView(R.id.tv_class_type_details)
    TextView tv_class_type_details;
    @BindView(R.id.et_bill_amount)
    EditText et_bill_amount;
    @BindView(R.id.tv_bill_amount)
    TextView tv_bill_amount;
    /**
     * This is the progress spinner shown while getExpense waits for the server. It is rebuilt on
     * each call, and every response path dismisses it.
     */
    private ACProgressFlower dialog;
    private DataBaseManipulate db;
    Context mCtx;
    /**
     * Formats the claim date as four-digit year, then month and day with zero padding.
     * datePickerMethod writes dates in this form, and getExpense sends them to the server.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private Calendar calendar;
    /**
     * These fields hold a snapshot of the form taken at the start of validateAndSubmitData, and
     * are passed from there to saveTravellingExpense.
     */
    private String travellingExpenseDate, arrivalTime, departureTime, distance, fare, da, hotel, postage, telephoneExpense, conveyance, misc, total, remark;
    /**
     * These are working copies used only by totalCalculate. An empty field or a lone "." is
     * replaced by "0" so that the values can be parsed.
     */
    private String fareAmount, daAmount, hotelAmount, postageAmount, telephoneAmount, conveyanceAmount, miscAmount;
    /**
     * Each id list runs parallel to the name list shown in its adapter or dialog, so the item at
     * position i has the id at index i. Both lists must come from the same query with the same
     * filter, or a selection maps to the wrong id.
     */
    private List<String> departureID, arrivalID, travelModeID;
    private String departure_id, arrival_id, travel_mode_id;
    private ProgressDialog pdialog;
    /**
     * Request code for the speech recognizer activity. onActivityResult tells it apart from the
     * camera request, which uses 100.
     */
    private static final int REQUEST_CODE = 1234;
    /**
     * Holds the return value of db.saveTravellingExpense. A value above zero is treated as a
     * successful insert.
     */
    private int check_status;
    private ConnectionCheck connectionCheck;
    private String user_id;
    String designation_id, designation;
    private GPSTracker gpsTracker;
    private String geo_address;
    /**
     * order_id is Constants.orderId() with user_id appended, and unique_id is a separate orderId()
     * value. Both are computed once in initialize and saved with the claim.
     */
    private String mcc_mnc, order_id, unique_id;
    private String curr_date, curr_time;
    /**
     * These stay at 0.0 until the first fused location result arrives. A claim submitted before
     * then is saved with zero coordinates.
     */
    private double latitude = 0.0, longitude = 0.0;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm:ss");
    /**
     * onResume refreshes both values. gps_status is "1" when the GPS provider is off and "0" when
     * it is on.
     */
    private String battery_status = "", gps_status = "";
    /**
     * These are parallel lists filled by classType and classTypeDetails. onItemSelected reads the
     * id and amount at the selected position.
     */
    private List<String> classTypeID, classTypeDetailsId, classTypeAmountDetailsId;
    private List<String> classTypeAmount;
    /**
     * onItemSelected sets these. class_type_amount is copied into the DA field, and
     * class_type_details_amount is the upper limit for the bill amount. validateAndSubmitData
     * calls equals on class_type_id, so a class type selection must have arrived before submit.
     */
    private String class_type_id, class_type_amount, class_type_details_id, class_type_details_amount;
    private String billamount;
    private boolean imageone = false, imagetwo = false, imagethree = false;
    /**
     * Records which photo slot (1, 2 or 3) the next camera result fills. It is set just before
     * Camera_On and read in onActivityResult.
     */
    private int button_id;
    private Uri imageone_uri = null, imagetwo_uri = null, imagethree_uri = null;
    File mediaStorageDir;
    private File mediaFile = null;
    /**
     * Paths of the captured photos, saved with the claim. An empty string means that slot has no
     * photo.
     */
    private String Oneimage = "", twoimage = "", threeimage = "";
    private static final int CAMERA_REQUEST = 1888;
    private SpeechRecognizer speechRecognizer;
    ImageView speak;
    private Uri fileUri;
    String timeStamp = "";
    /**
     * The file created by the most recent Camera_On call. All three slots share it, so
     * onActivityResult relies on button_id to know where the picture belongs.
     */
    File image1;
    private FusedLocationProviderClient fusedLocationClient;
    LocationRequest locationRequest;
    /**
     * total_km is the distance taken from the first server entry in getExpense. totaldist is the
     * value computed by getTravelingDistance.
     */
    Double total_km = 0.0, totaldist = 0.0;
    RecyclerView recyclerViewNavigation;
    NewBottomMenueAdapter newBottomMenueAdapter;
    /**
     * Counts the bottom navigation modules loaded in prepareDataList2. It becomes the column count
     * of the bottom grid.
     */
    int count = 0;
    ArrayList<BottomNavModel> bottomNavModuleList;
    private LocationCallback locationCallback;
    /**
     * These are the names currently listed in the town dialogs. Each search replaces them together
     * with departureID or arrivalID, so the two lists stay aligned.
     */
    List<String> departureData, arrivalData;
    String lat1, lng1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mCtx must be set before initialize, because getExpense and the bottom menu adapter use
        // it as their context.
        setContentView(R.layout.btw_travelling_expense);
        ButterKnife.bind(this);
        mCtx = this;
        initialize();
        arrival_town_btn.setOnClickListener(this);
        departure_town_btn.setOnClickListener(this);
    }

    private void initialize() {
        TextView tvTitle = (TextView) findViewById(R.id.custom_title);
        tvTitle.setText(R.string.travelling_Expense_text);
        toolbar.setTitle("");
        // The toolbar title is cleared so that only the custom_title TextView shows the screen's
        // heading.
        setSupportActionBar(toolbar);

        address_btw_travelling_ex = (TextView) findViewById(R.id.address_btw_travelling_ex);
        calendar = Calendar.getInstance();
        speak = (ImageView) findViewById(R.id.search_btn);
        // The database helper is created first because the bottom menu, spinners, telephone amount
        // and URLs all read from it during the rest of initialize.
        db = new DataBaseManipulate(BTWTravellingExpense.this);
        recyclerViewNavigation = (RecyclerView) findViewById(R.id.botto_nav_recycler);
        prepareDataList2();

        spDepatureTown.setOnItemSelectedListener(this);
        spArrivalTown.setOnItemSelectedListener(this);
        spModeOfTravel.setOnItemSelectedListener(this);
        sp_class_type.setOnItemSelectedListener(this);
        sp_class_type_details.setOnItemSelectedListener(this);
        submitButton.setOnClickListener(this);
        gpsTracker = new GPSTracker(BTWTravellingExpense.this);
        designation = Constants.getPrefrence(this, "designation");
        connectionCheck = new ConnectionCheck();
        // This starts location updates, which run asynchronously. The latitude, longitude and
        // address fields are filled later by the callback, not by this call.
        getLatLongAddress();
        timePickerMethod();
        // The amount watchers are registered before the telephone amount and the server's distance
        // and fare are written. Those writes therefore go through the watchers and update the
        // total.
        allTextChangeListener();
        // Setting each spinner adapter leads to an initial onItemSelected call for position 0.
        // That call sets travel_mode_id, class_type_id and the DA amount without any user action.
        departureTown();
        arrivalTown();
        modeOfTravel();
        classType();
        classTypeDetails();

        mcc_mnc = Constants.getMcc_Mnc_Lac_CellId(this);
        user_id = Constants.getPrefrence(this, "User_id");
        designation_id = Constants.getPrefrence(this, "designation_id");
        curr_date = Validation.getDate();
        curr_time = Validation.getTime();
        order_id = Constants.orderId() + user_id;
        unique_id = Constants.orderId();
        // The telephone amount comes from the database and the field is locked. It still counts in
        // the total through its watcher.
        String mobile = db.getTelephoneExpense();
        etTelephoneExpense.setText(mobile);
        etTelephoneExpense.setEnabled(false);
        // The date defaults to today and getExpense runs right away, so distance and fare are
        // filled for the current day before the user picks anything.
        etDate.setText(curr_date);
        etDate.setEnabled(true);
        getExpense(etDate.getText().toString());
        // The departure time defaults to the current time, converted from 24-hour to 12-hour form.
        // In an English locale, for example, "14:05" parses with HH:mm and formats as "02:05 PM".
        // Any trailing seconds are ignored because parsing stops after the minutes.
        SimpleDateFormat outFormat = new SimpleDateFormat("hh:mm a");
        SimpleDateFormat inFormat = new SimpleDateFormat("HH:mm");
        String time = "";
        if (curr_time != null || curr_time != "") {
            Date date = null;
            try {
                date = inFormat.parse(curr_time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String goal = outFormat.format(date);
            time = goal;
        }
        etDepatureTime.setText(time);
        // Tapping the date field opens the date picker. A new date also fetches a new distance and
        // fare.
        etDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerMethod();
            }
        });
        etArrivalTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This only warns and does not clear the field. When
                // Constants.time_difference(departure, arrival) returns false, or the arrival
                // field is emptied, a toast appears and focus returns to the arrival field.
                if (!Constants.time_difference(etDepatureTime.getText().toString(), s.toString()) || (s.length() == 0)) {
                    Constants.customToast(BTWTravellingExpense.this, "Please enter max value from in-time", 2);
                    etArrivalTime.requestFocus();
                    return;
                }

            }
        });
        // On Android R and above, slot 1 goes straight to the camera. Below that, it asks for
        // camera permission first and then storage permission, one at a time. Each request returns
        // without opening the camera, so the user has to tap again once the permission is granted.
        image_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                button_id = 1;

                if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                    Camera_On();
                    imageone = true;
                } else {
                    MarshMallowPermission marshMallowPermission = new MarshMallowPermission(BTWTravellingExpense.this);
                    if (marshMallowPermission.checkPermissionForCamera() == false) {

                        marshMallowPermission.requestPermissionForCamera();
                    } else {
                        if (marshMallowPermission.checkPermissionForExternalStorage() == false) {

                            marshMallowPermission.requestPermissionForExternalStorage();
                        } else {

                            Camera_On();
                            imageone = true;
                        }
                    }
                }
            }
        });

        // Slots 2 and 3 call Camera_On directly. Below Android R, Camera_On checks only storage
        // permission before starting the capture.
        image_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                button_id = 2;
                Camera_On();
                imagetwo = true;
            }
        });
        image_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                button_id = 3;
                Camera_On();
                imagethree = true;
            }
        });
        PackageManager pm = getPackageManager();
        // Asks the package manager whether any activity can handle a speech recognition intent.
        List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
        // When no speech recognizer is installed, the remark field shows a notice as its hint.
        if (activities.size() == 0) {
            speak.setEnabled(true);
            remark_fill.setHint("Recognizer not present");
        }
        // Editing the remark turns the microphone button back on. A spoken result also sets it
        // enabled.
        remark_fill.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                speak.setEnabled(true);
            }
        });

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // onClick dispatches on the id of the tapped view. Views without a matching case are
        // ignored.
        switch (id) {
            case R.id.submit_button:
                validateAndSubmitData();
                break;
            case R.id.departure_town_btn:
                // Builds a new search dialog on each tap. It starts with every beat (an empty
                // filter) and loads names and ids together from the database.
                final Dialog towndialog = new Dialog(mCtx);
                LayoutInflater inflater = LayoutInflater.from(mCtx);
                View view = inflater.inflate(R.layout.dropdown_with_search, null);
                final ListView townlistView = (ListView) view.findViewById(R.id.junior_listView);
                androidx.appcompat.widget.SearchView search = (androidx.appcompat.widget.SearchView) view.findViewById(R.id.junior_searchView);
                departureData = db.getAllBeatNameList("");
                departureID = db.getAllBeatIdList("");
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(mCtx, R.layout.spinner_item, departureData);
                townlistView.setAdapter(arrayAdapter);
                search.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String s) {
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String userInput) {
                        // Each change to the query runs both database queries again and sets a new
                        // adapter, so the names shown and departureID keep the same order.
                        departureData = db.getAllBeatNameList(userInput);
                        departureID = db.getAllBeatIdList(userInput);
                        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(mCtx, R.layout.spinner_item, departureData);
                        townlistView.setAdapter(arrayAdapter);
                        return false;
                    }
                });
                towndialog.setContentView(view);
                towndialog.show();
                townlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The tapped position indexes the current filtered lists. Reading the id
                        // and the name from the same position keeps the button label and
                        // departure_id consistent.
                        departure_id = departureID.get(position).toString();
                        String doctor_name = departureData.get(position).toString();
                        departure_town_btn.setText(doctor_name);
                        towndialog.dismiss();
                    }
                });
                break;
            case R.id.arrival_town_btn:
                // Works like the departure dialog, but fills arrivalData, arrivalID, arrival_id
                // and the arrival button.
                final Dialog towndialog1 = new Dialog(mCtx);
                LayoutInflater inflater1 = LayoutInflater.from(mCtx);
                View view1 = inflater1.inflate(R.layout.dropdown_with_search, null);
                final ListView townlistView1 = (ListView) view1.findViewById(R.id.junior_listView);
                androidx.appcompat.widget.SearchView search1 = (androidx.appcompat.widget.SearchView) view1.findViewById(R.id.junior_searchView);
                arrivalData = db.getAllBeatNameList("");
                arrivalID = db.getAllBeatIdList("");
                ArrayAdapter<String> arrayAdapter1 = new ArrayAdapter<String>(mCtx, R.layout.spinner_item, arrivalData);
                townlistView1.setAdapter(arrayAdapter1);
                search1.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String s) {
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String userInput) {
                        arrivalData = db.getAllBeatNameList(userInput);
                        arrivalID = db.getAllBeatIdList(userInput);
                        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(mCtx, R.layout.spinner_item, arrivalData);
                        townlistView1.setAdapter(arrayAdapter);
                        return false;
                    }
                });
                towndialog1.setContentView(view1);
                towndialog1.show();
                townlistView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        arrival_id = arrivalID.get(position).toString();
                        String doctor_name1 = arrivalData.get(position).toString();
                        arrival_town_btn.setText(doctor_name1);
                        towndialog1.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the class type, class details and travel mode spinners are handled here. Selections
        // in the two town spinners change nothing, because the towns come from the dialogs.
        switch (parent.getId()) {
            case R.id.sp_class_type:
               class_type_id = classTypeID.get(position);
                class_type_amount = classTypeAmount.get(position);
                // The DA field takes the amount linked to the class type and is locked. Through
                // its watcher this also updates the total.
                etDa.setText(class_type_amount);
                etDa.setEnabled(false);
                if(class_type_id.equals("2") || class_type_id.equals("3")){
                   String dist =  etDistance.getText().toString();
                   if(dist.equals("") || dist.isEmpty()){
                   }
                }
                // Class type "3" shows the details spinner and the bill amount field. Any other
                // class hides them and clears class_type_details_id. Hiding the bill field leaves
                // its text in place, and totalCalculate still reads it.
                if(class_type_id.equals("3")){
                    sp_class_type_details.setVisibility(View.VISIBLE);
                    tv_class_type_details.setVisibility(View.VISIBLE);
                    et_bill_amount.setVisibility(View.VISIBLE);
                    tv_bill_amount.setVisibility(View.VISIBLE);
                }else{
                    sp_class_type_details.setVisibility(View.GONE);
                    tv_class_type_details.setVisibility(View.GONE);
                    class_type_details_id = "";
                    tv_bill_amount.setVisibility(View.GONE);
                    et_bill_amount.setVisibility(View.GONE);
                }
                break;
            case R.id.sp_class_type_details:
                // Stores the chosen detail id and its amount. That amount is the limit checked by
                // the bill watcher and by validation.
                class_type_details_id = classTypeDetailsId.get(position);
                class_type_details_amount = classTypeAmountDetailsId.get(position);
                break;
            case R.id.sp_mode_of_travel:
                travel_mode_id = travelModeID.get(position);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Mode names feed the spinner, and travelModeID holds the ids in the same order for
     * onItemSelected.
     */
    private void modeOfTravel() {
        List<String> modeNameList = db.getAllTravellingModeName();
        travelModeID = db.getAllTravellingModeID();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, modeNameList);
        spModeOfTravel.setAdapter(adapter);
    }

    /**
     * Loads three parallel lists from the database: names for display, and ids and amounts indexed
     * by spinner position.
     */
    private void classType() {
        List<String> class_type_name = db.getClassTypeName();
        classTypeID = db.getClassTypeId();
        classTypeAmount = db.getClassTypeAmount();
        ArrayAdapter<String> listArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, class_type_name);
        sp_class_type.setAdapter(listArrayAdapter);
    }

    /**
     * Same pattern as classType, for the detail options shown only with class type "3".
     */
    private void classTypeDetails() {
        List<String> class_details_name = db.getClassTypeDetailsName();
        classTypeDetailsId = db.getClassTypeDetailsId();
        classTypeAmountDetailsId = db.getClassTypeDetailsAmount();

        ArrayAdapter<String> listArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, class_details_name);
        sp_class_type_details.setAdapter(listArrayAdapter);
    }

    /**
     * Fills the arrival spinner with every beat name and sets arrivalID to match. The dialog in
     * onClick replaces arrivalID with its own lists later.
     */
    private void arrivalTown() {
        List<String> doctorNameList = db.getAllBeatNameList("");
        arrivalID = db.getAllBeatIdList("");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, doctorNameList);
        spArrivalTown.setAdapter(adapter);
    }

    private void departureTown() {
        List<String> doctorNameList = db.getAllBeatNameList("");
        departureID = db.getAllBeatIdList("");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, doctorNameList);
        spDepatureTown.setAdapter(adapter);
    }

    /**
     * Both time fields open a 24-hour TimePickerDialog that starts at the current time. The result
     * is written as zero-padded HH:MM:00, and when several ifs match, the last one to run wins.
     * For example, 9:05 first writes "09:5:00", then "9:05:00", and finally "09:05:00". For 14:30
     * only the last branch matches, giving "14:30:00".
     */
    private void timePickerMethod() {
        etDepatureTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                int mHour = c.get(Calendar.HOUR_OF_DAY);
                int mMinute = c.get(Calendar.MINUTE);

                TimePickerDialog timePickerDialog = new TimePickerDialog(BTWTravellingExpense.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        if (hourOfDay < 10) {
                            etDepatureTime.setText("0" + hourOfDay + ":" + minute + ":" + "00");
                        }
                        if (minute < 10) {
                            etDepatureTime.setText(hourOfDay + ":0" + minute + ":" + "00");
                        }
                        if (minute < 10 && hourOfDay < 10) {
                            etDepatureTime.setText("0" + hourOfDay + ":0" + minute + ":" + "00");
                        }
                        if (minute > 9 && hourOfDay > 9) {
                            etDepatureTime.setText(hourOfDay + ":" + minute + ":" + "00");
                        }
                    }
                }, mHour, mMinute, true);

                timePickerDialog.setTitle("Select Time");
                timePickerDialog.show();
            }
        });

        // The arrival picker checks the same cases in a different order, but the combined checks
        // at the end still produce zero-padded results. For example, 9:05 ends as "09:05:00" and
        // 14:05 as "14:05:00".
        etArrivalTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                int mHour = c.get(Calendar.HOUR_OF_DAY);
                int mMinute = c.get(Calendar.MINUTE);

                TimePickerDialog timePickerDialog = new TimePickerDialog(BTWTravellingExpense.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                        if (minute < 10) {
                            etArrivalTime.setText(hourOfDay + ":0" + minute + ":" + "00");
                        }
                        if (hourOfDay < 10) {
                            etArrivalTime.setText("0" + hourOfDay + ":" + minute + ":" + "00");
                        }
                        if (minute < 10 && hourOfDay < 10) {
                            etArrivalTime.setText("0" + hourOfDay + ":0" + minute + ":" + "00");
                        }
                        if (minute > 9 && hourOfDay > 9) {
                            etArrivalTime.setText(hourOfDay + ":" + minute + ":" + "00");
                        }
                    }
                }, mHour, mMinute, true);
                timePickerDialog.setTitle("Select Time");
                timePickerDialog.show();

            }
        });
    }

    private void datePickerMethod() {
        // The picker opens on the last chosen date held in calendar, and future dates are blocked
        // by the max date. On selection, the date is written in yyyy-MM-dd form and getExpense
        // runs again, so distance and fare follow the new date.
        DatePickerDialog dpd = new DatePickerDialog(this, R.style.DialogSlideAnim, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                etDate.setText(sdf.format(calendar.getTime()));
                getExpense(etDate.getText().toString());
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dpd.getDatePicker().setMaxDate(System.currentTimeMillis());
        dpd.show();
    }

    /**
     * Fetches distance rows for a date from the fixed "BtwDistanceDetails" endpoint. Every pass of
     * the loop overwrites totaldist, so it ends up as the total_km of the last entry. For example,
     * entries of 12.5 and 30 show "30.00". Every path dismisses the progress dialog.
     */
    private void getTravelingDistance(String currentDate) {
        pdialog = new ProgressDialog(mCtx, R.style.DialogSlideAnim);
        pdialog.setMessage(getResources().getString(R.string.loading));
        pdialog.setCancelable(false);
        pdialog.show();
        String Jr_Name = Constants.getPrefrence(mCtx, "User_id");
        String base_url = db.getBaseUrl();
        String comp_id = db.getCompanyId();
        ApiInterface apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.getTravelingDistanceShow("BtwDistanceDetails", Jr_Name, currentDate, comp_id);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Only HTTP 200 with response set to true fills the distance. A false response
                    // shows "Data not found !", and any other code shows a generic error.
                    if (response.code() == 200) {
                        JsonObject jsonObject = response.body();
                        if (jsonObject.get("response").getAsBoolean() == true) {
                            JsonArray jsonArray = jsonObject.get("result").getAsJsonArray();
                            if (jsonArray != null) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    totaldist = Double.valueOf(jsonArray.get(i).getAsJsonObject().get("total_km").getAsString());
                                }
                                pdialog.dismiss();
                                etDistance.setText(String.format("%.2f", totaldist));
                            }
                            pdialog.dismiss();
                        } else {
                            pdialog.dismiss();
                            Constants.customToast(BTWTravellingExpense.this, "Data not found !", 2);
                        }
                    } else {
                        pdialog.dismiss();
                        Constants.customToast(BTWTravellingExpense.this, "Something went wrong !", 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    pdialog.dismiss();
                    Constants.customToast(BTWTravellingExpense.this, "Something went wrong !", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                pdialog.dismiss();
                Constants.customToast(BTWTravellingExpense.this, "Please check your Internet", 1);
            }
        });
    }

    /**
     * Uses the endpoint name stored under BTWDISTANCEDETAILS and sends the user id, the date and
     * the company id. Only the first result entry is used. That entry must contain track_date,
     * latest_entry_submit_date_time and server_date_time. A missing key, or an empty result array,
     * throws and ends in the catch block with a generic error toast.
     */
    private void getExpense(String date) {
        dialog = new ACProgressFlower.Builder(mCtx)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).bgColor(Color.WHITE).build();
        dialog.show();
        // When the designation_id preference is missing, a fixed fallback value is used.
        if (designation_id == null) {
            designation_id = "143";
        }
        String Jr_Name = Constants.getPrefrence(mCtx, "User_id");
        String urllink = db.getUrlList("BTWDISTANCEDETAILS");
        String base_url = db.getBaseUrl();
        String comp_id = db.getCompanyId();
        ApiInterface apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.getTravelingDistanceShow(urllink, Jr_Name, date, comp_id);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.code() == 200) {
                        JsonObject jsonObject = response.body();
                        if (jsonObject.get("response").getAsBoolean() == true) {
                            JsonArray jsonArray = jsonObject.get("result").getAsJsonArray();
                            if (jsonArray != null) {
                                total_km = 0.0;
                                String trackDate = jsonArray.get(0).getAsJsonObject().get("track_date").getAsString();

                                // a null total_km counts as zero distance
                                String total = "0.0";
                                if (jsonArray.get(0).getAsJsonObject().get("total_km").isJsonNull()) {
                                    total_km = 0.0;
                                } else {
                                    total = jsonArray.get(0).getAsJsonObject().get("total_km").getAsString();
                                }
                                String latestsubtime = jsonArray.get(0).getAsJsonObject().get("latest_entry_submit_date_time").getAsString();
                                String servertime = jsonArray.get(0).getAsJsonObject().get("server_date_time").getAsString();

                                // The distance is shown with two decimals. Writing it, and the
                                // fare below, goes through the watchers and updates the total.
                                total_km = Double.valueOf(total);
                                etDistance.setText(String.format("%.2f", total_km));
                                String ta = db.getTA();
                                String Rate_km = "";
                                if (ta.equals("")) {
                                    Rate_km = "0.0";
                                } else {
                                    Rate_km = ta;
                                }
                                // Fare is distance multiplied by the stored TA rate, and an empty
                                // rate counts as zero. For example, 25.4 km at a rate of 2.5 gives
                                // "63.50". The field is then locked, so fare can only change
                                // through getExpense.
                                etFare.setText(String.format("%.2f", (total_km * Double.valueOf(Rate_km))));
                                etFare.setEnabled(false);
                                dialog.dismiss();
                            }
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                            Constants.customToast(BTWTravellingExpense.this, "Data not found !", 2);
                        }
                    } else {
                        dialog.dismiss();
                        Constants.customToast(BTWTravellingExpense.this, "Something went wrong !", 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(BTWTravellingExpense.this, "Something went wrong !", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network failures cancel the call, close the spinner and ask the user to check
                // the connection.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(BTWTravellingExpense.this, "Please check your Internet", 1);
            }
        });
    }

    private void allTextChangeListener() {
        // Each amount field recalculates the total on every change, including changes made with
        // setText in code. This keeps etTotal in step with what is on screen.
        etFare.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                totalCalculate();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etDa.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                totalCalculate();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etHotel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                totalCalculate();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPostage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                totalCalculate();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etTelephoneExpense.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                totalCalculate();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etConveyance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                totalCalculate();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etMisc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                totalCalculate();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_bill_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A bill above class_type_details_amount shows a toast, and submission is refused
                // until it is lowered. For example, a limit of 500 and an input of 600 triggers
                // the toast. The total is recalculated on every change, including clearing the
                // field.
                if (!s.toString().equals("") && !s.toString().isEmpty() && !s.toString().equals(".")) {
                    // The limit comes from the selected class detail. The toast is only a warning;
                    // the hard stop is in validateAndSubmitData.
                    if (Double.valueOf(s.toString()) > Double.valueOf(class_type_details_amount)) {
                        Constants.customToast(mCtx, "Please fill amount less than Rs." + class_type_details_amount, 1);
                    }
                }
                totalCalculate();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first and finishes this screen. After that, a dashboard is
        // opened that depends on the user's is_junior flag.
        super.onBackPressed();
        Cursor cursor = db.getUserInformation();
        // "0" opens NewMainActivity, and any other value opens SeniorDashBoardActivity. With no
        // user row, nothing opens. The cursor is closed on every branch.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            String is_jr = cursor.getString(cursor.getColumnIndex("is_junior"));
            if (is_jr.equals("0")) {
                cursor.close();

                Intent intent = new Intent(BTWTravellingExpense.this, NewMainActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
            } else {
                cursor.close();

                Intent intent = new Intent(BTWTravellingExpense.this, SeniorDashBoardActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);

            }
        } else {
            cursor.close();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home button goes through onBackPressed, so it leads to the same
            // dashboard as the back key.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on every text change of any amount field, so etTotal always reflects what is on screen.
     * It also stores billamount, which is saved as DA for class type 3.
     */
    public void totalCalculate() {
        fareAmount = etFare.getText().toString().trim();
        daAmount = etDa.getText().toString().trim();
        hotelAmount = etHotel.getText().toString().trim();
        postageAmount = etPostage.getText().toString().trim();
        telephoneAmount = etTelephoneExpense.getText().toString().trim();
        conveyanceAmount = etConveyance.getText().toString().trim();
        miscAmount = etMisc.getText().toString().trim();
        billamount = et_bill_amount.getText().toString().trim();
        // Each amount that is empty or a lone "." becomes "0" before parsing. Without this,
        // Double.parseDouble would throw on a cleared field or while a decimal number is being
        // typed.
        if (fareAmount.isEmpty() || fareAmount.equals(".")) {
            fareAmount = "0";
        }
        if (billamount.isEmpty() || billamount.equals(".")) {
            billamount = "0";
        }
        if (daAmount.isEmpty() || daAmount.equals(".")) {
            daAmount = "0";
        }
        if (hotelAmount.isEmpty() || hotelAmount.equals(".")) {
            hotelAmount = "0";
        }
        if (postageAmount.isEmpty() || postageAmount.equals(".")) {
            postageAmount = "0";
        }
        if (telephoneAmount.isEmpty() || telephoneAmount.equals(".")) {
            telephoneAmount = "0";
        }
        if (conveyanceAmount.isEmpty() || conveyanceAmount.equals(".")) {
            conveyanceAmount = "0";
        }
        if (miscAmount.isEmpty() || miscAmount.equals(".")) {
            miscAmount = "0";
        }

        // The total is the sum of eight fields: fare, DA, hotel, postage, telephone, conveyance,
        // misc and bill amount. Empty fields, or a lone ".", count as 0. For example, 37.50 + 200 +
        // 0 + 10 + 150 + 0 + 0 + 0 gives "397.50".
        Double total = (Double.parseDouble(fareAmount) + Double.parseDouble(daAmount) + Double.parseDouble(hotelAmount) + Double.parseDouble(postageAmount) +
                Double.parseDouble(telephoneAmount) + Double.parseDouble(conveyanceAmount) + Double.parseDouble(miscAmount) + Double.parseDouble(billamount));
        // The total is shown with two decimals. etTotal is itself validated on submit and saved as
        // the claim total.
        etTotal.setText(String.format("%.2f", total));
    }

    /**
     * The checks run in a fixed order, and the first failure shows a toast and stops the submit.
     * First comes the already-filled date from db.getCheckExpenseDetail, then the required fields,
     * then the class "3" bill rules, and last the 60 km minimum for classes "2" and "3". Only when
     * every check passes is a row saved.
     */
    private void validateAndSubmitData() {
        travellingExpenseDate = etDate.getText().toString().trim();
        arrivalTime = etArrivalTime.getText().toString().trim();
        departureTime = etDepatureTime.getText().toString().trim();
        distance = etDistance.getText().toString().trim();
        fare = etFare.getText().toString().trim();
        da = etDa.getText().toString().trim();
        hotel = etHotel.getText().toString().trim();
        postage = etPostage.getText().toString().trim();
        telephoneExpense = etTelephoneExpense.getText().toString().trim();
        conveyance = etConveyance.getText().toString().trim();
        misc = etMisc.getText().toString().trim();
        total = etTotal.getText().toString().trim();
        remark = remark_fill.getText().toString().trim();
        // dist is a separate copy of the distance, with "0.0" for an empty field, used only for
        // the numeric 60 km check. The distance string itself is saved as entered.
        String dist = etDistance.getText().toString();
        if (dist.equals("") || dist.isEmpty()) {
            dist = "0.0";
        }

        String date = db.getCheckExpenseDetail();
        // Only a single date from the database is compared with the chosen date. A match blocks
        // the submit before any field check runs.
        if(etDate.getText().toString().equals(date)) {
            Constants.customToast(mCtx, "You have already filled expense for this date", 2);
        }
        else if (travellingExpenseDate.isEmpty()) {
            Constants.customToast(BTWTravellingExpense.this, "Please select date !", 2);
        }
        else if (distance.isEmpty()) {
            Constants.customToast(BTWTravellingExpense.this, "Distance field cannot be empty !", 1);
        }

        else if (fare.isEmpty()) {
            Constants.customToast(BTWTravellingExpense.this, "Fare field cannot be empty !", 1);
        }
        else if (!class_type_id.equals("3") && da.isEmpty()) {
            Constants.customToast(BTWTravellingExpense.this, "DA field cannot be empty !", 1);
        }
        else if (hotel.isEmpty()) {
            Constants.customToast(BTWTravellingExpense.this, "Hotel field cannot be empty !", 1);
        }
        else if (postage.isEmpty()) {
            Constants.customToast(BTWTravellingExpense.this, "Postage field cannot be empty !", 1);
        }
        else if (telephoneExpense.isEmpty()) {
            Constants.customToast(BTWTravellingExpense.this, "Telephone field cannot be empty !", 1);
        }
        else if (conveyance.isEmpty()) {
            Constants.customToast(BTWTravellingExpense.this, "Conveyance field cannot be empty !", 1);
        }
        else if (misc.isEmpty()) {
            Constants.customToast(BTWTravellingExpense.this, "Misc field cannot be empty !", 1);
        }
        else if (total.isEmpty()) {
            Constants.customToast(BTWTravellingExpense.this, "Total field cannot be empty !", 1);
        }

        else if (remark.isEmpty()) {
            Constants.customToast(mCtx, "Remark field cannot be empty !", 1);
        }
        else if (class_type_id.equals("3") && et_bill_amount.getText().toString().trim().isEmpty()) {
            Constants.customToast(mCtx, "Bill Amount field cannot be empty !", 1);
        }
        else if (class_type_id.equals("3") && Double.valueOf(et_bill_amount.getText().toString().trim()) > Double.valueOf(class_type_details_amount)) {
            Constants.customToast(mCtx, "Please fill amount less than Rs." + class_type_details_amount, 1);
        }
        else if( (class_type_id.equals("2") || class_type_id.equals("3")) && (Double.valueOf(dist)<60)){
            Constants.customToast(mCtx, "Not allowed to fill expense less than 60 km in ExHQ and Upcontry case  !", 1);
        }
        else {

            // For class "3", the saved DA is replaced by billamount, the bill value last read by
            // totalCalculate.
            if(class_type_id.equals("3")){
                da = billamount;
            }
            // Each image argument passed to the save is a path or an empty string, never null.
            if (Oneimage != null) {
                Oneimage = Oneimage;
            } else {
                Oneimage = "";
            }
            if (twoimage != null) {
                twoimage = twoimage;
            } else {
                twoimage = "";
            }
            if (threeimage != null) {
                threeimage = threeimage;
            } else {
                threeimage = "";
            }
            // The arguments are matched by position. The empty strings fill values this screen
            // does not collect, and "Travelling Expense" labels the entry.
            check_status = db.saveTravellingExpense(travellingExpenseDate, arrivalTime, departureTime, distance, fare, da, hotel, postage, telephoneExpense,
                    conveyance, misc, total, arrival_id, departure_id, travel_mode_id,
                    latitude, longitude, geo_address, curr_date, curr_time, mcc_mnc, user_id, order_id, unique_id, battery_status, gps_status, Oneimage, twoimage, threeimage, remark,
                    "", class_type_id, class_type_details_id, "", "", "Travelling Expense", "", "");


            // After a successful insert, a sync status entry is written and the user is sent to
            // the same dashboard onBackPressed would open. A failed insert leaves the form as it
            // is, with an error toast.
            if (check_status > 0) {
                db.insertStatusOfSyncData();
                Cursor cursor1 = db.getUserInformation();
                if (cursor1.getCount() > 0) {
                    cursor1.moveToFirst();
                    String is_jr1 = cursor1.getString(cursor1.getColumnIndex("is_junior"));
                    if (is_jr1.equals("0")) {
                        cursor1.close();

                        Constants.customToast(BTWTravellingExpense.this, "Successfully submited", 0);
                        Intent intent = new Intent(BTWTravellingExpense.this, NewMainActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                    } else {
                        cursor1.close();
                        Constants.customToast(BTWTravellingExpense.this, "Successfully submited", 0);

                        Intent intent = new Intent(BTWTravellingExpense.this, SeniorDashBoardActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);

                    }
                } else {
                    cursor1.close();
                }
            } else {
                Constants.customToast(BTWTravellingExpense.this, "Something went wrong !", 1);
            }
        }
    }

    @Override
    protected void onResume() {
        // This runs on every return to the screen, including after the camera, the speech
        // recognizer and the settings page. It checks automatic time, GPS, battery and
        // connectivity again each time.
        super.onResume();
        if (!Variables.isTimeAutomatic(this)) {
            Variables.dialogAutomaticDateTime(this);
        }

        gpsEnabledCheck();
        // The battery percentage is stored as a string and saved with the claim.
        String batry = "" + Constants.getBatteryPercentage(this);
        battery_status = batry;
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);

        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            gps_status = "1"; //  gps disabled
        } else {
            gps_status = "0"; // gps enabled
        }

        // With no network, the screen closes at once, so the server distance lookup never runs
        // offline.
        if (ConnectionCheck.isConnected(this) == NetworkUtils.TYPE_NOT_CONNECTED) {


            Constants.customToast(this, "Please connect to internet", 1);
            finish();
            return;
        }
    }

    /**
     * Shows the enable-GPS dialog only when the GPS provider is off. Network location alone does
     * not satisfy this check.
     */
    private void gpsEnabledCheck() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (!gps_enabled) {
            // notify user
            buildAlertMessageNoGps();
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. "Yes" opens the location settings, and
     * onResume checks again when the user comes back. "No" closes this screen.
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
     * Starts a full-size photo capture into a new file, which image1 then names. On Android R and
     * above, no permission is checked here. Below R, storage permission must already be granted;
     * otherwise it is requested and no capture starts. If the device has no camera, the method
     * does nothing.
     */
    public void Camera_On() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            PackageManager pm = BTWTravellingExpense.this.getPackageManager();
            if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                mediaStorageDir = new File(
                        getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "BaseProductAllImage");
                // Create the storage directory if it does not exist
                if (!mediaStorageDir.exists()) {
                    mediaStorageDir.mkdirs();
                }
                try {
                    Calendar c = Calendar.getInstance();
                    SimpleDateFormat df = new SimpleDateFormat("yyyyMMddhhmmss");
                    String formattedDate = df.format(c.getTime());

                    // createTempFile adds random characters between the timestamp prefix and
                    // ".jpg". Two captures within the same second therefore still get different
                    // files.
                    image1 = File.createTempFile(formattedDate, ".jpg", mediaStorageDir);

                    Intent pictureIntent = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        pictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        // The camera app receives a FileProvider URI under the authority formed by
                        // the package name plus ".provider", with write permission. It writes the
                        // full image there instead of returning a thumbnail. Request code 100
                        // sends the result to the camera branch of onActivityResult.
                        pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".provider", image1));
                    } else {
                        pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(image1));
                    }
                    startActivityForResult(pictureIntent, 100);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        } else {
            MarshMallowPermission marshMallowPermission = new MarshMallowPermission(BTWTravellingExpense.this);
            if (marshMallowPermission.checkPermissionForExternalStorage() == false) {
                marshMallowPermission.requestPermissionForExternalStorage();
            } else {

                PackageManager pm = BTWTravellingExpense.this.getPackageManager();
                if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                    mediaStorageDir = new File(
                            getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "BaseProductAllImage");
                    // Create the storage directory if it does not exist
                    if (!mediaStorageDir.exists()) {
                        mediaStorageDir.mkdirs();
                    }
                    try {
                        Calendar c = Calendar.getInstance();
                        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddhhmmss");
                        String formattedDate = df.format(c.getTime());

                        image1 = File.createTempFile(formattedDate, ".jpg", mediaStorageDir);

                        Intent pictureIntent = new Intent(
                                MediaStore.ACTION_IMAGE_CAPTURE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            pictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                            pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".provider", image1));
                        } else {
                            pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(image1));
                        }
                        startActivityForResult(pictureIntent, 100);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Returns the great-circle distance in kilometres, using the haversine formula with an earth
     * radius of 6371. For example, two points one degree of latitude apart on the same meridian
     * come out at about 111.19 km.
     */
    public double getDistance(double lat1, double lon1, double lat2, double lon2) {


        double earthRadius = 6371;
        lon1 = Math.toRadians(lon1);
        lon2 = Math.toRadians(lon2);
        // Converting degrees to radians
        lat1 = Math.toRadians(lat1);
        lat2 = Math.toRadians(lat2);
        // Haversine Formula
        double deltaLatitude = lat2 - lat1;
        double deltaLongitude = lon2 - lon1;
        double a = Math.pow(Math.sin(deltaLatitude / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2)
                * Math.pow(Math.sin(deltaLongitude / 2), 2);
        double c = 2 * Math.asin(Math.sqrt(a));
        double distance = earthRadius * c;
        return distance;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);



        // Request code 100 is the camera and REQUEST_CODE is speech input. For both, the
        // photo slot switch runs first, and the speech result is read only after it.
        if (requestCode == 100 || requestCode == REQUEST_CODE) {
            Bitmap rotated = null;

            // The photo branch does not check resultCode. When handleRotationBitmap throws or
            // returns null, the slot keeps its previous picture and path. Otherwise the rotated
            // bitmap is shown and image1's path is stored for that slot.
            switch (button_id) {
                case 1:
                    Uri selectedImageUri = Uri.fromFile(new File(image1.getAbsolutePath()));
                    try {

                        rotated = Constants.handleRotationBitmap(BTWTravellingExpense.this, selectedImageUri);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (rotated != null) {
                        image_1.setImageBitmap(rotated);
                        imageone_uri = selectedImageUri;

                        Oneimage = image1.toString();
                    }

                    break;

                case 2:
                    Uri selectedImageUri1 = Uri.fromFile(new File(image1.getAbsolutePath()));
                    try {

                        rotated = Constants.handleRotationBitmap(BTWTravellingExpense.this, selectedImageUri1);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (rotated != null) {
                        image_2.setImageBitmap(rotated);
                        imagetwo_uri = selectedImageUri1;
                        twoimage = image1.toString();
                    }

                    break;

                case 3:
                    Uri selectedImageUri2 = Uri.fromFile(new File(image1.getAbsolutePath()));
                    try {

                        rotated = Constants.handleRotationBitmap(BTWTravellingExpense.this, selectedImageUri2);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (rotated != null) {
                        image_3.setImageBitmap(rotated);
                        imagethree_uri = selectedImageUri2;
                        threeimage = image1.toString();
                    }
                    break;
            }


            if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {

                // Only the first and most likely recognition result is used, and it replaces any
                // remark already typed.
                ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                if (!matches.isEmpty()) {
                    String text = matches.get(0);
                    remark_fill.setText(text);
                    speak.setEnabled(true);

                }
            }
        }
    }

    /**
     * Public entry point for the microphone; it only starts recognition.
     */
    public void speakButtonClicked(View v) {
        startVoiceRecognitionActivity();
    }

    /**
     * Asks for free-form recognition with a "Listening..." prompt. The result comes back to
     * onActivityResult under REQUEST_CODE. When no activity can handle the intent, a toast is
     * shown instead.
     */
    private void startVoiceRecognitionActivity() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                "Listening...");
        try {
            startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            Constants.customToast(mCtx, "Recognizer not present", 1);
        }

    }

    /**
     * Builds the bottom menu from the modules the database returns for "1". count goes up once per
     * row, and the cursor is closed before the adapter is set. count is not reset here, so calling
     * this again would add to it.
     */
    private void prepareDataList2() {
        bottomNavModuleList = new ArrayList<BottomNavModel>();
        bottomNavModuleList.clear();
        Cursor res = db.getAllAppModule3("1");
        if (res.getCount() > 0) {
            if (res.moveToFirst()) {
                do {
                    String module_id = res.getString(res.getColumnIndex("module_id"));
                    String module_name = res.getString(res.getColumnIndex("module_name"));
                    String module_icon = res.getString(res.getColumnIndex("module_icon_image"));

                    BottomNavModel obj = new BottomNavModel();
                    obj.setModule_id(module_id);
                    obj.setModule_name(module_name);
                    obj.setModule_icon(module_icon);
                    bottomNavModuleList.add(obj);
                    count++;

                } while (res.moveToNext());
            }
        }
        if (res != null) {
            res.close();
        }

        setBottomListViewAdapter();
    }

    private void setBottomListViewAdapter() {
        newBottomMenueAdapter = new NewBottomMenueAdapter(mCtx, bottomNavModuleList, "");
        // All modules sit in a single row: the span count equals the number of modules, with a
        // minimum of 1. With four modules, for example, the grid has four columns. The minimum
        // matters because GridLayoutManager rejects a span count below 1.
        recyclerViewNavigation.setLayoutManager(new GridLayoutManager(getApplicationContext(), Math.max(1, count)));
        recyclerViewNavigation.setAdapter(newBottomMenueAdapter);
        // The cache size equals the list size, so no menu item view is recycled.
        recyclerViewNavigation.setItemViewCacheSize(bottomNavModuleList.size());
    }

    /**
     * Asks for high-accuracy updates about every 10 seconds, and no faster than every 5.
     * startLocationUpdates reads locationRequest, so this must run before it.
     */
    public void createLocationRequest() {
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Without either location permission, it returns silently. The last known location is not
     * copied into any field; only the update callback sets latitude and longitude.
     */
    public void getLastLocation() {
        if (ActivityCompat.checkSelfPermission(mCtx, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mCtx, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        fusedLocationClient.getLastLocation()
                .addOnCompleteListener((new OnCompleteListener<Location>() {
                    @Override
                    public void onComplete(@NonNull Task<Location> task) {
                        task.isSuccessful();
                    }

                }));
    }

    /**
     * The settings check uses an empty request. Updates are started when the check completes,
     * whether it succeeded or failed.
     */
    public void checkForNewLocation() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        SettingsClient client = LocationServices.getSettingsClient(mCtx);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
        task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                startLocationUpdates();
            }
        });

    }

    private void startLocationUpdates() {

        // Without location permission, this returns silently and no updates are requested. The
        // coordinates then stay at 0.0.
        if (ActivityCompat.checkSelfPermission(mCtx, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mCtx, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // Results are delivered on the main looper, so the callback can update the address
        // TextView directly.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());

    }

    @Override
    protected void onDestroy() {
        // Location updates stop before the activity is torn down, so the callback does not keep
        // writing to a destroyed screen.
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }
    /**
     * Sets up the fused client and callback before starting the request chain. checkForNewLocation
     * leads to startLocationUpdates, which needs both the callback and locationRequest. Any
     * exception during setup is printed and the screen goes on without location.
     */
    private void getLatLongAddress() {

        try {

            fusedLocationClient = LocationServices.getFusedLocationProviderClient(mCtx);
            locationCallback = new LocationCallback() {

                @Override
                public void onLocationResult(LocationResult locationResult) {

                    // When a batch holds several locations, each one overwrites the previous, so
                    // the last one wins. A null entry resets the coordinates to 0.0 and blanks the
                    // address text, but leaves geo_address unchanged.
                    for (Location location : locationResult.getLocations()) {
                        if (location == null) {
                            latitude = 0.0;
                            longitude = 0.0;
                            address_btw_travelling_ex.setText(" ");
                        } else {

                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                            // The address text is computed from the coordinates by
                            // Constants.showLocationString. It is shown on screen and saved with
                            // the claim as geo_address.
                            geo_address = Constants.showLocationString(latitude, longitude, mCtx);

                            address_btw_travelling_ex.setText(geo_address);

                        }


                    }

                }

            };
            getLastLocation();
            createLocationRequest();
            checkForNewLocation();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
