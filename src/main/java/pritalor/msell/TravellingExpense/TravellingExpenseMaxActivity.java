/*
 * Runs the travelling-expense entry screen. It fills town, travel-mode and class-type spinners
 * from the local database, works out fare, DA and a running total as the user types, then saves
 * one expense row locally and opens the PDF screen with the row's order id. Many branches depend
 * on the stored company id and on whether the class-type URL key is configured, so one form shows
 * different fields, rates and limits. Fused location updates keep latitude, longitude and an
 * address current, and onResume records battery and GPS state; all of these are saved with the
 * row. Up to three receipt images come from the gallery or a camera screen, with button_id routing
 * each result to its slot, and picking a date also fetches the server's distance for that day.
 */
package pritalor.msell.TravellingExpense;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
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
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.JsonObject;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pritalor.RetailerImageActivity;
import pritalor.msell.CreateTravellingExpensesPdf;
import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.NewMainActivity;
import pritalor.msell.NewPageNumeration;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.MarshMallowPermission;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Acts as the single selection listener for the departure, arrival, travel-mode and class-type
 * spinners and as the click listener for the submit button. onItemSelected and onClick switch on
 * the view id to tell the sources apart, so any new spinner or button wired to this instance needs
 * its own case.
 */
public class TravellingExpenseMaxActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener
{

    /**
     * Neither spinner is bound by ButterKnife; initialize looks both up by id. The class-type
     * spinner stays hidden unless the class-type flow is on, and the town-type spinner gets its
     * own anonymous listener instead of this class.
     */
    Spinner sp_class_type, sp_town_type;
    /**
     * Every annotated view is injected by ButterKnife.bind in onCreate, so none of them may be
     * touched before setContentView and bind have run.
     */
    @BindView(R.id.et_date)
    EditText etDate;
    @BindView(R.id.sp_depature_town)
    Spinner spDepatureTown;
    @BindView(R.id.sp_arrival_town)
    Spinner spArrivalTown;
    @BindView(R.id.sp_mode_of_travel)
    Spinner spModeOfTravel;
    /**
     * Although declared as a TextView, it carries text watchers. Its edits drive the fare worked
     * out in initialize and in fare(), and its text is saved as the distance.
     */
    @BindView(R.id.et_distance)
    TextView etDistance;
    @BindView(R.id.et_telephone_expense)
    TextView etTelephoneExpense;
    @BindView(R.id.et_arrival_time)
    EditText etArrivalTime;
    @BindView(R.id.et_depature_time)
    EditText etDepatureTime;
    @BindView(R.id.et_fare)
    TextView etFare;
    @BindView(R.id.et_da)
    TextView etDa;
    @BindView(R.id.et_hotel)
    EditText etHotel;
    @BindView(R.id.et_postage)
    EditText etPostage;
    @BindView(R.id.et_conveyance)
    EditText etConveyance;
    @BindView(R.id.et_misc)
    EditText etMisc;
    /**
     * Written by totalCalculate after every change to a cost field. submitData reads this text
     * back as the total to save and rejects the form when it is blank.
     */
    @BindView(R.id.et_total)
    EditText etTotal;

    @BindView(R.id.remark_fill)
    EditText remark_fill;

    @BindView(R.id.submit_button)
    Button submitButton;

    /**
     * Three receipt slots. Each click handler sets button_id before the chooser opens, and
     * onActivityResult uses that value to decide which button image and which path field receive
     * the result.
     */
    @BindView(R.id.image_daily_expense)
    ImageButton image_1;
    @BindView(R.id.image_daily_expense2)
    ImageButton image_2;
    @BindView(R.id.image_daily_expense3)
    ImageButton image_3;
    @BindView(R.id.linear_stationary)
    LinearLayout linear_stationary;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    Context mCtx;
    TextView address_travelling_ex;
    /**
     * Shared with the date picker, so the dialog reopens at the last picked day and the chosen day
     * stays set between openings.
     */
    private Calendar calendar;
    /**
     * Set to 1, 2 or 3 by the image buttons and read in onActivityResult. Because it is only
     * written on click, it keeps the last slot until another image button is pressed.
     */
    private int button_id;

    private String travellingExpenseDate, arrivalTime, departureTime, distance, fare, da, hotel, postage, telephoneExpense, conveyance, misc, total, remark;
    private Uri fileUri;

    /**
     * class_type_amount is the allowance of the chosen class type. For company 213 with the
     * class-type flow on, totalCalculate uses it as the DA ceiling; onItemSelected copies it into
     * the DA or hotel field.
     */
    private String user_id, curr_date, curr_time, order_id, unique_id, geo_address, mcc_mnc, class_type_id, class_type_amount;
    /**
     * Id and amount lists are parallel to the name lists handed to the spinner adapters, so a
     * spinner position indexes the same record in each list. modeTypeAmount is filled only when
     * the class-type flow is on.
     */
    private List<String> departureID, arrivalID, travelModeID,
            modeTypeAmount;
    /**
     * Read from the database in initialize. For company 213 it is the telephone ceiling checked in
     * totalCalculate, and for companies 213 and 256 it is written into the telephone field when a
     * class type is picked.
     */
    String telephone_expense = "";
    private String departure_id, arrival_id, travel_mode_id,
            travel_mode_amount;

    /**
     * Gives a year-month-day string; the same text is shown in the date field, saved with the row
     * and sent as the travel date to the distance API.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    List<String> departureData;
    private List<String> classTypeID;
    private List<String> classTypeAmount;
    List<String> arrivalData = new ArrayList<>();
    /**
     * Both stay 0 until a location update arrives, and a null location in an update batch resets
     * them to 0. These values are saved with the expense as they stand at submit time.
     */
    private double latitude = 0;
    private double longitude = 0;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm:ss");

    /**
     * Refreshed in every onResume and saved with the expense. gps_status is "1" when the GPS
     * provider is off and "0" when it is on.
     */
    private String battery_status = "", gps_status = "";
    File mediaStorageDir;
    private int check_status;

    String classTypeSpinner;

    File image1;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    LocationRequest locationRequest;
    private GPSTracker gpsTracker;

    private static final int CAMERA_REQUEST = 1888;

    private static final int SPACING_AFTER_HEADER = 20;
    private static final int SPACING_AFTER_MEDIUM = 15;
    private String stationary = " ";

    private Font boldFont = new Font(Font.FontFamily.TIMES_ROMAN, 18f, Font.BOLD);
    private Font normalFont = new Font(Font.FontFamily.TIMES_ROMAN, 10f, Font.NORMAL);
    final Font DheadingFont = new Font(Font.FontFamily.TIMES_ROMAN, 15f, Font.BOLD, BaseColor.BLACK);
    final Font textFont = new Font(Font.FontFamily.TIMES_ROMAN, 15f, Font.BOLD, BaseColor.BLUE);
    ArrayList town_type_list;
    TextView town_type_tv;
    TextView class_type_tv,tv_postage,classMode;

    private DataBaseManipulate db;
    String image_path = "";

    private boolean imageone = false, imagetwo = false, imagethree = false;
    private Uri imageone_uri = null, imagetwo_uri = null, imagethree_uri = null;

    private File mediaFile = null;
    /**
     * File paths of the three chosen images, or empty when a slot has none. They are passed
     * unchanged to saveTravellingExpense, and company 256 requires Oneimage whenever a hotel
     * amount is entered.
     */
    private String Oneimage = "", twoimage = "", threeimage = "";

    String timeStamp = "";
    String companyId = "";
    /**
     * Holds the town-type spinner label (Select, Existing or New) until submit, where Existing and
     * New are rewritten to "1" and "2" before the save branch is chosen.
     */
    String town_type_id = "";
    String arr_town_id = "";
    String arr_town_name = "";
    String dep_town_id = "";
    String departureTown = "";
    String arrivalTownet = "";
    /**
     * Per-kilometre rate read from the database. getDistanceData multiplies it by the server
     * distance for company 256.
     */
    String ta_expance = "";
    /**
     * Day of month of the picked expense date as a two-digit string, filled by the date picker. It
     * stays empty until a date is chosen and is part of the date check in submitData.
     */
    String currentDayDate ="";
    /**
     * Today's day of month, captured when the activity object is created. submitData compares it
     * with 7 for the company 213 cut-off, so a screen left open past midnight keeps the earlier
     * day.
     */
    String currentMonthDate = new SimpleDateFormat("dd",
            Locale.getDefault()).format(new Date());
    /**
     * Month of the picked expense date, set together with currentDayDate by the date picker.
     */
    String currentDayMonth ="";
    /**
     * Today's month as two digits, captured at construction like currentMonthDate.
     */
    String currentMonth = new SimpleDateFormat("MM",
            Locale.getDefault()).format(new Date());
    LinearLayout imageLayout;
    EditText et_departure_town;
    EditText et_arrival_town;
    /**
     * Kilometre total returned by the server for the picked date, kept as a string. It is empty
     * until a response arrives, and the company 256 class-type rule reads it only when it is
     * non-empty.
     */
    String distance_actual="";
    @BindView(R.id.et_stationary)
    EditText et_stationary;


    /**
     * The layout must be set before ButterKnife.bind, and binding must finish before initialize,
     * which uses the bound views at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.travelling_expense_max);
        ButterKnife.bind(this);
        initialize();
    }

    /**
     * Wires the form in a fixed order: database and company id first, then the class-type check,
     * location, pickers, watchers and spinner data. classTypeSpinner has to be read before
     * modeOfTravel and the distance watcher, because both branch on it; class_type_tv and
     * sp_class_type are looked up before that check, which sets their visibility.
     */
    private void initialize()
    {
        TextView setDailyActionBar = findViewById(R.id.custom_title);
        address_travelling_ex=findViewById(R.id.address_travelling_ex);
        mCtx = this;
        setDailyActionBar.setText("Travelling Expense Rasna");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        calendar = Calendar.getInstance();
        db = new DataBaseManipulate(this);
        spDepatureTown.setOnItemSelectedListener(this);
        spArrivalTown.setOnItemSelectedListener(this);
        spModeOfTravel.setOnItemSelectedListener(this);
        submitButton.setOnClickListener(this);
        gpsTracker = new GPSTracker(this);
        companyId =db.getCompanyId();
        sp_class_type = findViewById(R.id.sp_class_type);
        class_type_tv = findViewById(R.id.class_type_tv);
        tv_postage = findViewById(R.id.tv_postage);
        classMode = findViewById(R.id.classMode);
        telephone_expense = db.getTelephoneExpense();
        ta_expance = db.getTA();
        // Company 256 relabels postage as courier and hides the travel-mode row; travel_mode_id
        // then stays null until the hidden spinner reports a selection.
        if(companyId.equals("256")) {
            etPostage.setHint("Enter Courier Expense");
            tv_postage.setText("Courier");
            classMode.setVisibility(View.GONE);
            spModeOfTravel.setVisibility(View.GONE);

        }else {
            classMode.setVisibility(View.VISIBLE);
            spModeOfTravel.setVisibility(View.VISIBLE);
        }


        // The class-type flow counts as on only when the stored URL-list value for this key equals
        // the key text itself, ignoring case. Every later check repeats the same test, so all
        // class-type behaviour switches together.
        classTypeSpinner = db.getUrlList("CLASSTYPESPINNERURL");
        if (classTypeSpinner.equalsIgnoreCase("CLASSTYPESPINNERURL") && !classTypeSpinner.equals("")) {

            class_type_tv.setVisibility(View.VISIBLE);
            sp_class_type.setVisibility(View.VISIBLE);
            classType();

        }
            else{
            class_type_tv.setVisibility(View.GONE);
            sp_class_type.setVisibility(View.GONE);
        }



        db.getTelephoneExpense();
        // Starts fused location updates; the address label and the coordinates fill in
        // asynchronously once the first update arrives.
        getLatLongAddress();


        timePickerMethod();

        // Cost-field watchers are attached before the spinners get their adapters, so the first
        // automatic selections, which write DA, hotel and fare, already update the total.
        allTextChangeListener();

        // fare() adds the company 256 watcher on distance. It is registered before the class-type
        // watcher below, but Android calls every onTextChanged before any afterTextChanged for an
        // edit, so with the class-type flow on it reads the distance_value parsed for that same
        // edit.
        fare();

        departureTown();

        arrivalTown();

        modeOfTravel();

        mcc_mnc = Constants.getMcc_Mnc_Lac_CellId(this);

        user_id = Constants.getPrefrence(this, "User_id");

        curr_date = Validation.getDate();

        curr_time = Validation.getTime();

        // order_id is the value handed to the PDF screen after a successful save. unique_id comes
        // from a separate call to the same helper.
        order_id = Constants.orderId() + user_id;

        unique_id = Constants.orderId();

        //Voice Text

        speak=findViewById(R.id.search_btn);

        sp_town_type = (Spinner) findViewById(R.id.sp_town_type);
        town_type_tv = findViewById(R.id.town_type_tv);
        et_departure_town = findViewById(R.id.et_departure_town);
        et_arrival_town = findViewById(R.id.et_arrival_town);
        imageLayout = findViewById(R.id.imageLayout);
        sp_class_type.setOnItemSelectedListener(this);



        // Date Picker
        etDate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                datePickerMethod();
            }
        });

        // Added only with the class-type flow on. A blank mode amount or distance is read as 0.
        // Modes 24, 248, 260 and 261 price the fare as mode amount times distance, e.g. 3.5 × 40 =
        // 140.0. Any other mode prices it as the stored TA rate times distance, with a blank rate
        // read as 0.0 and the fare field locked, e.g. 2 × 50 = 100.0. Setting the fare text fires
        // totalCalculate through the fare watcher.
        if (classTypeSpinner.equalsIgnoreCase("CLASSTYPESPINNERURL") && !classTypeSpinner.equals("")) {
        etDistance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (classTypeSpinner.equalsIgnoreCase("CLASSTYPESPINNERURL") && !classTypeSpinner.equals("")) {

                    distance = etDistance.getText().toString().trim();
                    if(travel_mode_amount==null || travel_mode_amount.equalsIgnoreCase(""))
                    {
                        travel_mode_amount="0";
                    }
                    mode_amount_value = Double.parseDouble(travel_mode_amount);
                    if(TextUtils.isEmpty(distance) || distance.equalsIgnoreCase("null") || distance==null)
                    {
                        distance="0";
                    }
                    distance_value = Double.parseDouble(distance);
                    // Mode ids are compared as strings; a null travel_mode_id fails the isEmpty
                    // test and falls through to the TA-rate branch.
                    if(!TextUtils.isEmpty(travel_mode_id) && travel_mode_id.equalsIgnoreCase("24"))
                    {
                        farefinalAmount=mode_amount_value*distance_value;
                        etFare.setText(String.valueOf(farefinalAmount));
                    }else if(!TextUtils.isEmpty(travel_mode_id) && travel_mode_id.equalsIgnoreCase("248"))
                    {
                        farefinalAmount=mode_amount_value*distance_value;
                        etFare.setText(String.valueOf(farefinalAmount));
                    }else if(!TextUtils.isEmpty(travel_mode_id) && travel_mode_id.equalsIgnoreCase("260"))
                    {
                        farefinalAmount=mode_amount_value*distance_value;
                        etFare.setText(String.valueOf(farefinalAmount));
                    }else if(!TextUtils.isEmpty(travel_mode_id) && travel_mode_id.equalsIgnoreCase("261"))
                    {
                        farefinalAmount=mode_amount_value*distance_value;
                        etFare.setText(String.valueOf(farefinalAmount));
                    }else if(classTypeSpinner.equalsIgnoreCase("CLASSTYPESPINNERURL")  ) {
                        etFare.setEnabled(false);
                        String ta =  db.getTA();
                        if(ta==null || ta.isEmpty())
                        {
                            ta="0.0";
                        }
                        farefinalAmount=Double.parseDouble(ta)*distance_value;
                        etFare.setText(String.valueOf(farefinalAmount));
                    }
                    else {
                        etFare.setEnabled(true);
                        etFare.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        }

        db.getCompanyId();
        // Labels are compared by text in the town-type listener and in submitData, so changing any
        // of these strings means changing those comparisons too.
        town_type_list = new ArrayList<>();
        town_type_list.add("Select");
        town_type_list.add("Existing");
        town_type_list.add("New");
        town_type_tv.setVisibility(View.VISIBLE);
        sp_town_type.setVisibility(View.VISIBLE);
        ArrayAdapter adapter = new ArrayAdapter(TravellingExpenseMaxActivity.this, android.R.layout.simple_list_item_1, town_type_list);
        sp_town_type.setAdapter(adapter);



                // The spinner reports its first item once the adapter is laid out, so town_type_id
                // starts as "Select". Existing shows the town spinners and clears typed names; New
                // shows text fields and sets both town ids to "0"; Select hides both inputs and
                // also sets the ids to "0". The image row stays visible in every case.
                sp_town_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        town_type_id = sp_town_type.getSelectedItem().toString();
                        if (town_type_id.equals("Existing")) {
                            et_arrival_town.setVisibility(View.GONE);
                            et_departure_town.setVisibility(View.GONE);
                            spDepatureTown.setVisibility(View.VISIBLE);
                            spArrivalTown.setVisibility(View.VISIBLE);
                            town_type_tv.setVisibility(View.VISIBLE);
                            imageLayout.setVisibility(View.VISIBLE);
                            sp_town_type.setVisibility(View.VISIBLE);
                            et_arrival_town.setText("");
                            et_departure_town.setText("");
                        } else if (town_type_id.equals("New")) {
                            et_arrival_town.setVisibility(View.VISIBLE);
                            et_departure_town.setVisibility(View.VISIBLE);
                            spArrivalTown.setVisibility(View.GONE);
                            spDepatureTown.setVisibility(View.GONE);
                            town_type_tv.setVisibility(View.VISIBLE);
                            imageLayout.setVisibility(View.VISIBLE);
                            sp_town_type.setVisibility(View.VISIBLE);
                            arr_town_id = "0";
                            dep_town_id = "0";
                        } else {
                            et_arrival_town.setVisibility(View.GONE);
                            et_departure_town.setVisibility(View.GONE);
                            spArrivalTown.setVisibility(View.GONE);
                            spDepatureTown.setVisibility(View.GONE);
                            town_type_tv.setVisibility(View.VISIBLE);
                            sp_town_type.setVisibility(View.VISIBLE);
                            imageLayout.setVisibility(View.VISIBLE);
                            et_arrival_town.setText("");
                            et_departure_town.setText("");
                            arr_town_id = "0";
                            dep_town_id = "0";
                        }
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });



        // Runs after each arrival-time change, including each of the successive setText calls made
        // by the arrival time picker. It warns and moves focus back when the text is empty or
        // Constants.time_difference rejects the departure and arrival pair.
        etArrivalTime.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean check = Constants.time_difference(etDepatureTime.getText().toString(), s.toString());
                if (!check || s.length() <= 0) {
                    Constants.customToast(TravellingExpenseMaxActivity.this, "Please enter max value from in-time", 2);
                    etArrivalTime.requestFocus();
                }
            }
        });

        // On Android 11 (API 30) and later the chooser opens at once. Below that, camera
        // permission and then storage permission are requested, one request per click, and the
        // chooser opens only when both are already held.
        image_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button_id=1;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                    pickFile();
                    imageone=true;
                }
                else {
                    MarshMallowPermission permission = new MarshMallowPermission(TravellingExpenseMaxActivity.this);
                    if(!(permission.checkPermissionForCamera())){
                        permission.requestPermissionForCamera(); // Please Enable Permission from Settings...
                    }
                    else if(!(permission.checkPermissionForExternalStorage())){
                        permission.requestPermissionForExternalStorage(); // Please Enable Permission from Settings...
                    }
                    else{
                        pickFile();
                        imageone=true;
                    }
                }

            }
        });

        // Slots two and three open the chooser without the permission checks made by the first
        // slot.
        image_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button_id=2;
                pickFile();
                imagetwo=true;
            }
        });
        image_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button_id=3;
                pickFile();
                imagethree=true;
            }
        });
        // Stationary field only for company 33
        if(companyId.equals("33")){
             linear_stationary.setVisibility(View.VISIBLE);
        }
        // Asks the package manager for any activity that handles speech recognition; when none
        // exists the remark hint asks for typed text.
        Intent intent=new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        List<ResolveInfo> activities = getPackageManager().queryIntentActivities(intent,0);
        if(activities.size() == 0){
            speak.setEnabled(true); //When Device Doesn't Support Voice Text
            remark_fill.setHint("Please fill remark");
        }
        remark_fill.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count)
            {

            }
            @Override
            public void afterTextChanged(Editable s)
            {
                // Any change to the remark, typed or filled from speech, leaves the speak button
                // enabled.
                speak.setEnabled(true);
            }
        });
      }

    /**
     * Sets up fused location. The callback is built first because startLocationUpdates hands it to
     * the client; then the last-known lookup, the request parameters and the settings check run.
     * Any exception during setup is printed, and the coordinates stay at 0, 0.
     */
    private void getLatLongAddress() {
        try {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(mCtx);
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {

                    // Each location in a batch overwrites the one before it, so the last entry
                    // wins. A null entry resets the coordinates to 0 and blanks the address label.
                    for (Location location : locationResult.getLocations()) {

                        if (location == null) {
                            latitude = 0.0;
                            longitude = 0.0;
                            address_travelling_ex.setText(" ");
                            continue;
                        }

                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                        // Turns the coordinates into a readable address; this string is what the
                        // label shows and what is saved as geo_address.
                        geo_address = Constants.showLocationString(latitude, longitude, mCtx);
                        address_travelling_ex.setText(geo_address);
                    }
                }
            };

            getLastLocation();

            createLocationRequest();

            checkForNewLocation();
         }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private static final Integer RecordAudioRequestCode = 1;
    private SpeechRecognizer speechRecognizer;
    ImageView speak;
    /**
     * Request code of the speech recognizer; onActivityResult reads the first suggestion under
     * this code into the remark field.
     */
    private final static int REQUEST_CODE = 1234;

    /**
     * Takes a View so it can serve as a click handler; it only forwards to the recognizer
     * launcher.
     */
    public void speakButtonClicked(View v)
    {

        startVoiceRecognitionActivity();
    }

    /**
     * Asks for free-form recognition with a prompt. When no recognizer activity exists,
     * startActivityForResult throws ActivityNotFoundException and a toast is shown instead.
     */
    private void startVoiceRecognitionActivity() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH );
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM );
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Listening..." );
        try {
            startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            Constants.customToast(this, "Recognizer not present", 1);
        }
    }
    /**
     * Offers gallery, camera or cancel. Gallery results return with request code 2 and results
     * from RetailerImageActivity with 100, and onActivityResult checks both codes inside the slot
     * chosen by button_id. Options are matched by their label text.
     */
    private void pickFile() {
        final CharSequence[] options = {"Choose from Gallery","Camera","Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Image!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Choose from Gallery"))
                {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, "Select File"), 2);
                }
                else if (options[item].equals("Camera"))
                {

                    try {
                        Intent iCamera = new Intent(TravellingExpenseMaxActivity.this, RetailerImageActivity.class);
                        // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing
                        // RetailerImageActivity in the task instead of stacking a second one.
                        iCamera.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivityForResult(iCamera, 100);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else if (options[item].equals("Cancel"))
                {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }
    /**
     * Creates an empty timestamp-named .jpg in the public Pictures/BaseProductAllImage folder and
     * asks the system camera to write into it. On Lollipop and later it passes a FileProvider URI
     * with write permission granted; before that, a plain file URI. The result comes back with
     * request code 100. Without storage permission it only requests it and returns.
     */
    public void Camera_On() {
        MarshMallowPermission permission = new MarshMallowPermission(this);
        if(!(permission.checkPermissionForExternalStorage())){
            permission.requestPermissionForExternalStorage();
        }
        else
        {
            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA))
            {
                mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES), "BaseProductAllImage");

                if (!mediaStorageDir.exists())
                {
                    mediaStorageDir.mkdirs();
                }
                try
                {
                    Calendar calendar = Calendar.getInstance();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddhhmmss");
                    image1 = File.createTempFile(simpleDateFormat.format(calendar.getTime()), ".jpg", mediaStorageDir);
                    Intent intentCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    {
                        intentCapture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        // The authority is the package name plus ".provider", so it has to match
                        // the provider declared for this app.
                        String Provider = getPackageName()+".provider";
                        Uri uri=FileProvider.getUriForFile(TravellingExpenseMaxActivity.this,Provider, image1);
                        intentCapture.putExtra(MediaStore.EXTRA_OUTPUT,uri);
                    } else
                    {
                        intentCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(image1));
                    }
                    startActivityForResult(intentCapture, 100);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }


    File file=null;
    /**
     * Everything runs only when the result is RESULT_OK. button_id picks the image slot, and
     * inside each slot the request code picks gallery (2) or camera screen (100). The speech
     * result is handled after the switch, and none of the three cases matches request code 1234.
     */
    @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);


            if (resultCode == RESULT_OK) {


                switch (button_id)
                {
                    case 1:


                        // Decodes the picked image with MediaStore below Android 10 and with
                        // ImageDecoder from 10 on. A failed decode is printed and leaves bitmap
                        // null.
                        if (requestCode == 2) {

                            Uri fileUri = null;
                            Bitmap bitmap = null;

                            if (data != null)
                            {

                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                                {
                                    try
                                    {
                                        fileUri = data.getData();
                                        bitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), fileUri);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                else
                                {
                                    try {
                                        fileUri = data.getData();
                                        bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(getContentResolver(), fileUri));
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }

                                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                if (bitmap != null) {
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
                                }
                            }

                            // Copies go to the app-specific external Pictures/BaseProductAllImage
                            // folder, which is created on first use.
                            File destination = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "BaseProductAllImage");


                            if (!destination.exists()) {
                                destination.mkdirs();
                            }
                            // Round-trips user_id through Integer.parseInt, so "007" becomes "7";
                            // a user id that is not a number throws NumberFormatException here,
                            // outside any try.
                            String rid = Integer.parseInt(user_id) + "";


                            String r = Constants.generateUniqueId(Integer.parseInt(rid));


                            // The copy is a PNG named by Constants.generateUniqueId for this user.
                            // Android ignores the quality value for PNG, so 100 has no effect on
                            // size.
                            File imageFile = new File(destination, "/" + r + ".png");


                            FileOutputStream fo;
                            try {
                                fo = new FileOutputStream(imageFile);
                                if (bitmap != null) {
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fo);

                                }
                                image_path = destination.getAbsolutePath() + File.separator + r + ".png";

                                // The slot path is set only when a bitmap was decoded; otherwise
                                // Oneimage becomes empty and nothing is recorded for slot one.
                                Oneimage = bitmap != null ? image_path : "";


                                fo.flush();
                                fo.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            // Shows the decoded bitmap on the button; a null bitmap leaves the
                            // button without an image.
                            image_1.setImageBitmap(bitmap);
                        } else if (requestCode == 100)
                        {
                            // RetailerImageActivity hands back a file path under the extra
                            // Retailer_Image. The slot keeps that path, and shows the image, only
                            // when the file exists.
                            image_path = data.getExtras().getString("Retailer_Image");


                            Log.d("IMageCapture", image_path);
                            File file = new File(image_path);

                            if (file.exists()) {

                                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());

                                image_1.setImageBitmap(bitmap);
                                Oneimage = file.toString();

                                Log.d("OneImage", Oneimage);
                            }
                        }

                        break;

                    // Same steps as slot one, with the result stored in twoimage and shown on
                    // image_2.
                    case 2:
                        if (requestCode == 2) {
                            Uri fileUri = null;
                            Bitmap bitmap = null;

                            if (data != null) {

                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                    try {
                                        fileUri = data.getData();
                                        bitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), fileUri);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                } else {

                                    try {
                                        fileUri = data.getData();

                                        bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(getContentResolver(), fileUri));
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }

                                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                if (bitmap != null) {
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
                                }
                            }

                            File destination = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "BaseProductAllImage");

                            if (!destination.exists()) {
                                destination.mkdirs();
                            }
                            String rid = Integer.parseInt(user_id) + "";




                            String r = Constants.generateUniqueId(Integer.parseInt(rid));


                            File imageFile = new File(destination, "/" + r  + ".png");


                            FileOutputStream fo;
                            try {
                                fo = new FileOutputStream(imageFile);
                                if (bitmap != null) {
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fo);

                                }
                                image_path = destination.getAbsolutePath() + File.separator + r  + ".png";

                                twoimage = bitmap != null ? image_path : "";


                                fo.flush();
                                fo.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            image_2.setImageBitmap(bitmap);
                        } else if (requestCode == 100) {
                            image_path = data.getExtras().getString("Retailer_Image");


                            Log.d("IMageCapture", image_path);
                            File file = new File(image_path);

                            if (file.exists()) {

                                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());

                                image_2.setImageBitmap(bitmap);
                                twoimage = file.toString();

                                Log.d("TwoImage", twoimage);
                            }
                        }
                        break;

                    // Same steps as slot one, with the result stored in threeimage and shown on
                    // image_3.
                    case 3:

                        if (requestCode == 2) {
                            Uri fileUri = null;
                            Bitmap bitmap = null;

                            if (data != null) {
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                try {
                                    fileUri = data.getData();
                                    bitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), fileUri);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    fileUri = data.getData();

                                    bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(getContentResolver(), fileUri));
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                if (bitmap != null) {
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
                                }
                            }

                            File destination = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "BaseProductAllImage");

                            if (!destination.exists()) {
                                destination.mkdirs();
                            }
                            String rid = Integer.parseInt(user_id) + "";


                            String r = Constants.generateUniqueId(Integer.parseInt(rid));



                            File imageFile = new File(destination, "/" + r  + ".png");

                            FileOutputStream fo;
                            try {
                                fo = new FileOutputStream(imageFile);
                                if (bitmap != null) {
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fo);

                                }
                                image_path = destination.getAbsolutePath() + File.separator + r  + ".png";
                                threeimage = bitmap != null ? image_path : "";

                                fo.flush();
                                fo.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            image_3.setImageBitmap(bitmap);
                        } else if (requestCode == 100) {
                            image_path = data.getExtras().getString("Retailer_Image");


                            Log.d("IMageCapture", image_path);
                            File file = new File(image_path);

                            if (file.exists()) {

                                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());

                                image_3.setImageBitmap(bitmap);
                                threeimage = file.toString();

                                Log.d("ThreeImage", threeimage);
                            }
                        }


                        break;
                }




                // Takes the recognizer's first suggestion as the remark text, replacing anything
                // typed before; an empty suggestion list leaves the remark unchanged.
                if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {


                    ArrayList<String> suggestedWords = data.getStringArrayListExtra( RecognizerIntent.EXTRA_RESULTS );

                    if (!suggestedWords.isEmpty()) {
                        String TextData = suggestedWords.get(0);

                        remark_fill.setText(TextData);

                        speak.setEnabled(true);

                    }
                }
            }
        }




        /**
         * Names and ids come from separate database calls and must stay in the same order. Amounts
         * are loaded only with the class-type flow on, which is also the only case in which
         * onItemSelected reads them.
         */
        private void modeOfTravel() {
            List<String> travelModeName = db.getAllTravellingModeName();//travelling mode name

            travelModeID = db.getAllTravellingModeID();
            if (classTypeSpinner.equalsIgnoreCase("CLASSTYPESPINNERURL") && !classTypeSpinner.equals("")) {
                modeTypeAmount =db.getModeTypeAmount() ;//travelling mode amount

            }
            ArrayAdapter adapter = new ArrayAdapter(TravellingExpenseMaxActivity.this, android.R.layout.simple_list_item_1, travelModeName);
            spModeOfTravel.setAdapter(adapter);
        }

        /**
         * Company 71 reads the expense town lists and every other company the general town lists.
         * departureTown uses the same rule, so both spinners always show the same source.
         */
        private void arrivalTown() {
            if(companyId.equals("71"))
            {
                arrivalData = db.getAllExpenseTownNameList();
                arrivalID = db.getAllExpenseTownNameListId();
            }
            else
            {
                arrivalData = db.getAllTownNameList();
                arrivalID = db.getAllTownNameListId();
            }

            ArrayAdapter adapter = new ArrayAdapter(TravellingExpenseMaxActivity.this, android.R.layout.simple_list_item_1, arrivalData);
            spArrivalTown.setAdapter(adapter);
        }

        /**
         * Mirrors arrivalTown for the departure spinner; departureID and departureData are indexed
         * by spinner position in onItemSelected.
         */
        private void departureTown() {
            if(companyId.equals("71"))
            {
                departureData = db.getAllExpenseTownNameList();
                departureID = db.getAllExpenseTownNameListId();
            }
            else{
                departureData = db.getAllTownNameList();
                departureID = db.getAllTownNameListId();
            }

            ArrayAdapter adapter = new ArrayAdapter(TravellingExpenseMaxActivity.this, android.R.layout.simple_list_item_1, departureData);
            spDepatureTown.setAdapter(adapter);
        }

        /**
         * Both pickers open at the current time in 24-hour mode and write an H:M:00 string with
         * two-digit hours and minutes.
         */
        private void timePickerMethod()
        {
            etDepatureTime.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    Calendar mcurrentTime = Calendar.getInstance();
                    int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                    int minute = mcurrentTime.get(Calendar.MINUTE);
                    TimePickerDialog mTimePicker = new TimePickerDialog(TravellingExpenseMaxActivity.this, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                            // These ifs are not exclusive, so each matching one overwrites the
                            // text and the last match wins. Hour 9, minute 5 passes through
                            // "09:5:00" and "9:05:00" before ending at "09:05:00"; hour 14, minute
                            // 30 matches only the last check and gives "14:30:00".
                            if(selectedHour<10)
                            {

                                etDepatureTime.setText("0"+selectedHour + ":" + selectedMinute+":00");
                            }
                            if(selectedMinute <10 )
                            {
                                etDepatureTime.setText(selectedHour + ":" +"0"+ selectedMinute+":00");
                            }
                            if(selectedMinute <10 && selectedHour <10 )
                            {
                                etDepatureTime.setText("0"+selectedHour + ":" +"0"+ selectedMinute+":00");
                            }
                            if(selectedMinute >9 && selectedHour >9 )
                            {
                                etDepatureTime.setText(selectedHour + ":"+ selectedMinute+":00");
                            }
                        }
                    }, hour, minute, true);
                    mTimePicker.setTitle("Select Time");
                    mTimePicker.show();
                }
            });

            etArrivalTime.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    Calendar mcurrentTime = Calendar.getInstance();
                    int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                    int minute = mcurrentTime.get(Calendar.MINUTE);

                    TimePickerDialog mTimePicker = new TimePickerDialog(TravellingExpenseMaxActivity.this, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                            // Same padding with the first two checks swapped: hour 9, minute 5
                            // passes through "9:05:00" and "09:5:00" before ending at "09:05:00".
                            // Each setText also fires the arrival-time watcher.
                            if(selectedMinute <10 )
                            {
                                etArrivalTime.setText(selectedHour + ":" + "0"+selectedMinute+":00");
                            }
                            if(selectedHour <10 )
                            {
                                etArrivalTime.setText("0"+selectedHour + ":" +selectedMinute+":00");
                            }
                            if(selectedMinute <10 && selectedHour <10 )
                            {
                                etArrivalTime.setText("0"+selectedHour + ":" +"0"+ selectedMinute+":00");
                            }
                            if(selectedMinute >9 && selectedHour >9 )
                            {
                                etArrivalTime.setText(selectedHour + ":"+ selectedMinute+":00");
                            }

                        }
                    }, hour, minute, true);

                    mTimePicker.setTitle("Select Time");
                    mTimePicker.show();
                }
            });
        }

        /**
         * Writes the picked day into the shared calendar, stores its day and month for the submit
         * checks, shows the date, and fetches the server distance for it.
         */
        private void datePickerMethod()
        {
            final DatePickerDialog datePickerDialog = new DatePickerDialog(TravellingExpenseMaxActivity.this, R.style.DialogSlideAnim, new DatePickerDialog.OnDateSetListener()
            {

                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int day)
                {
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, month);
                    calendar.set(Calendar.DAY_OF_MONTH, day);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd",
                            Locale.getDefault());
                    SimpleDateFormat simpleDateFormatMonth = new SimpleDateFormat("MM",
                            Locale.getDefault());
                    currentDayDate = simpleDateFormat.format(calendar
                            .getTime());
                    currentDayMonth = simpleDateFormatMonth.format(calendar
                            .getTime());
                    etDate.setText(sdf.format(calendar.getTime()));
                    // Each pick triggers one network request; the response may later overwrite
                    // fare and DA for company 256.
                    getDistanceData(sdf.format(calendar.getTime()));
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            // No date after the current moment can be picked.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }

    /**
     * Shared between the distance watchers and the mode spinner handler: distance_value and
     * mode_amount_value are the last parsed distance and mode rate, and farefinalAmount the last
     * fare they produced.
     */
    double distance_value=0.0;
    double mode_amount_value=0.0;
    double farefinalAmount=0.0;
    /**
     * Last fare computed from the server distance in getDistanceData; it is only logged and shown.
     */
    double tafinalAmount=0.0;

    /**
     * Adds a second distance watcher that acts only for company 256: fare = stored TA rate ×
     * distance_value, with a blank rate read as 0.0, e.g. 2.5 × 40 = 100.0. It does not parse the
     * distance itself; distance_value comes from the class-type watcher or the mode spinner
     * handler.
     */
    public void fare() {
            etDistance.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                }

                @Override
                public void afterTextChanged(Editable s) {

                    if(companyId.equalsIgnoreCase("256")){
                        String ta =  db.getTA();
                        if(ta==null || ta.isEmpty())
                        {
                            ta="0.0";
                        }
                    farefinalAmount=Double.parseDouble(ta)*distance_value;
                    etFare.setText(String.valueOf(farefinalAmount));
                    }
                }
            });
        }

    /**
     * Every cost field recomputes the total on each text change. Because totalCalculate may itself
     * set the DA or telephone text, it can re-enter through these watchers once with the capped
     * value.
     */
    private void allTextChangeListener() {

        etFare.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                totalCalculate();
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etDa.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                totalCalculate();
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etHotel.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                totalCalculate();
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }
            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        etPostage.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                totalCalculate();
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }
            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        etTelephoneExpense.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                totalCalculate();
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etConveyance.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                totalCalculate();
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }
            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        etMisc.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                totalCalculate();
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }
            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        et_stationary.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                totalCalculate();
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }
            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
    }

    /**
     * super finishes this screen first. Then the stored user row picks the dashboard: is_junior
     * "0" opens NewMainActivity, any other value opens SeniorDashBoardActivity, and no row opens
     * nothing. The cursor is closed on every path.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Cursor cursor = db.getUserInformation();
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            String seniorCheck = cursor.getString(cursor.getColumnIndex("is_junior"));

            if (seniorCheck.equals("0")) {
                cursor.close();
                startActivity(new Intent(TravellingExpenseMaxActivity.this, NewMainActivity.class));
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);

            } else {
                cursor.close();
                startActivity(new Intent(TravellingExpenseMaxActivity.this, SeniorDashBoardActivity.class));
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);

            }

        } else {
            cursor.close();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up button follows the same path as the back key.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    String fareAmount,daAmount,hotelAmount,postageAmount,telephoneAmount,conveyanceAmount,miscAmount,stationaryAmount;
    /**
     * Blank fields count as 0, and a value that is not a number makes Double.parseDouble throw.
     * For company 256 the telephone amount is always 0.0. Example: fare 100, DA 250 and misc 50
     * with the rest blank gives "400.0".
     */
    public void totalCalculate()
    {
        fareAmount = etFare.getText().toString().trim();
        daAmount = etDa.getText().toString().trim();
        hotelAmount = etHotel.getText().toString().trim();
        postageAmount = etPostage.getText().toString().trim();
        if(companyId.equalsIgnoreCase("256")) {
            telephoneAmount = "0.0";
        }else{
            telephoneAmount = etTelephoneExpense.getText().toString().trim();

        }
        conveyanceAmount = etConveyance.getText().toString().trim();
        miscAmount = etMisc.getText().toString().trim();
        stationaryAmount = et_stationary.getText().toString().trim();
        if (fareAmount.isEmpty())
        {
            fareAmount = "0";
        }
        if (daAmount.isEmpty())
        {
            daAmount = "0";
        }
        if (hotelAmount.isEmpty())
        {
            hotelAmount = "0";
        }
        if (postageAmount.isEmpty())
        {
            postageAmount = "0";
        }
        if (telephoneAmount.isEmpty())
        {
            telephoneAmount = "0";
        }
        if (conveyanceAmount.isEmpty())
        {
            conveyanceAmount = "0";
        }

        if (miscAmount.isEmpty())
        {
            miscAmount = "0";
        }

        if (stationaryAmount.isEmpty())
        {
            stationaryAmount = "0";
        }

        // These locals shadow the fields of the same name, such as farefinalAmount, so
        // totalCalculate never changes the shared fare value.
        double farefinalAmount, dafinalAmount, hotelfinalAmount, postagefinalAmount, telephonefinalAmount, conveyancefinalAmount, miscfinalAmount, stationaryfinalAmount, totalAmount;

        // Company 213 sums the same fields. With the class-type flow on, this branch also enforces
        // the DA and telephone limits.
        if(companyId.equalsIgnoreCase("213"))
        {
            farefinalAmount = Double.parseDouble(fareAmount);
            dafinalAmount = Double.parseDouble(daAmount);
            hotelfinalAmount = Double.parseDouble(hotelAmount);
            postagefinalAmount = Double.parseDouble(postageAmount);
            telephonefinalAmount = Double.parseDouble(telephoneAmount);
            conveyancefinalAmount = Double.parseDouble(conveyanceAmount);
            miscfinalAmount = Double.parseDouble(miscAmount);
            stationaryfinalAmount = Double.parseDouble(stationaryAmount);

            if (classTypeSpinner.equalsIgnoreCase("CLASSTYPESPINNERURL") && !classTypeSpinner.equals("")) {
                // With class_type_amount "500" and DA typed as 600, the toast fires and DA is
                // reset to 500. That setText re-runs totalCalculate, which then sums with 500. The
                // total is not written on the rejecting pass.
                if(dafinalAmount>Double.parseDouble(class_type_amount))
                {
                    Constants.customToast(this,"You Can't Enter The DA Amount Greater Then " + class_type_amount , 1);
                    etDa.setText(class_type_amount);
                }else if (telephonefinalAmount>Double.parseDouble(telephone_expense)) {
                    Constants.customToast(this,"You Can't Enter the Telephone Expense Amount Greater Then " + telephone_expense , 1);
                    etTelephoneExpense.setText(telephone_expense);
                } else {
                    totalAmount = farefinalAmount + dafinalAmount + hotelfinalAmount + postagefinalAmount + telephonefinalAmount + conveyancefinalAmount + miscfinalAmount + stationaryfinalAmount;
                    etTotal.setText(String.valueOf(totalAmount));
                }
            }else {
                 totalAmount = farefinalAmount + dafinalAmount + hotelfinalAmount + postagefinalAmount + telephonefinalAmount + conveyancefinalAmount + miscfinalAmount + stationaryfinalAmount;
                etTotal.setText(String.valueOf(totalAmount));
            }
        }else{
            // Every company other than 213 sums the eight fields with no limits and writes the
            // Double sum as text, e.g. "400.0".
            String total = Double.parseDouble(fareAmount) + Double.parseDouble(daAmount) + Double.parseDouble(hotelAmount) + Double.parseDouble(postageAmount) + Double.parseDouble(telephoneAmount) + Double.parseDouble(conveyanceAmount) + Double.parseDouble(miscAmount)+Double.parseDouble(stationaryAmount)+"";
            etTotal.setText(total);
        }

    }


    /**
     * All four spinners share this handler. Each position indexes the id and name lists loaded for
     * that spinner, so those lists must match the adapter's item order.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.sp_mode_of_travel:
                // With the class-type flow on, modes 24, 248, 260 and 261 set the fare to mode
                // amount × current distance, e.g. 3.5 × 40 = 140.0, and any other mode clears it.
                // Both paths leave the fare editable, and setting the fare updates the total.
                travel_mode_id = travelModeID.get(position);
                if (classTypeSpinner.equalsIgnoreCase("CLASSTYPESPINNERURL") && !classTypeSpinner.equals("")) {


                    travel_mode_amount = modeTypeAmount.get(position);
                    distance = etDistance.getText().toString().trim();

                    if(travel_mode_amount.equalsIgnoreCase("") )
                    {
                        travel_mode_amount="0";
                    }
                    mode_amount_value = Double.parseDouble(travel_mode_amount);
                    if(TextUtils.isEmpty(distance) || distance.equalsIgnoreCase("null") || distance==null)
                    {
                        distance="0";
                    }
                    distance_value = Double.parseDouble(distance);
                    if(!TextUtils.isEmpty(travel_mode_id) && travel_mode_id.equalsIgnoreCase("24"))
                    {
                        farefinalAmount=mode_amount_value*distance_value;
                        etFare.setText(String.valueOf(farefinalAmount));
                        etFare.setEnabled(true);

                    }else if(!TextUtils.isEmpty(travel_mode_id) && travel_mode_id.equalsIgnoreCase("248"))
                    {
                        farefinalAmount=mode_amount_value*distance_value;
                        etFare.setText(String.valueOf(farefinalAmount));
                        etFare.setEnabled(true);

                    }
                    else if(!TextUtils.isEmpty(travel_mode_id) && travel_mode_id.equalsIgnoreCase("260"))
                    {
                        farefinalAmount=mode_amount_value*distance_value;
                        etFare.setText(String.valueOf(farefinalAmount));
                        etFare.setEnabled(true);
                    }
                    else if(!TextUtils.isEmpty(travel_mode_id) && travel_mode_id.equalsIgnoreCase("261"))
                    {
                        farefinalAmount=mode_amount_value*distance_value;
                        etFare.setText(String.valueOf(farefinalAmount));
                        etFare.setEnabled(true);
                    }
                    else {
                        etFare.setText("");
                        etFare.setEnabled(true);

                    }
                }
                break;

            case R.id.sp_depature_town:
                // Town ids and names are kept together; the ids are saved for Existing towns.
                departure_id = departureID.get(position);
                deptName = departureData.get(position).toString();
                break;

            case R.id.sp_arrival_town:
                arrival_id = arrivalID.get(position);
                arrivalName = arrivalData.get(position).toString();
                break;
            // With the class-type flow on, company 256 uses "1000" as the amount once the server
            // distance is 80 km or more, e.g. "95" gives "1000" while "40" or no distance yet
            // gives the list amount. Other companies always take the list amount.
            case R.id.sp_class_type:

                class_type_id = classTypeID.get(position);

                if (classTypeSpinner.equalsIgnoreCase("CLASSTYPESPINNERURL") && !classTypeSpinner.equals("")) {
                if(companyId.equalsIgnoreCase("256"))
                {
                    if(!distance_actual.isEmpty())
                    {
                        if(Double.parseDouble(distance_actual)>=80){
                            class_type_amount="1000";
                        }else
                        {
                            class_type_amount=classTypeAmount.get(position);
                        }
                    }else
                    {
                        class_type_amount=classTypeAmount.get(position);
                    }

                }else
                {
                    class_type_amount=classTypeAmount.get(position);
                }
                // Java groups this as (id not empty and id is 6) or id is 7 or id is 8. Those
                // class types put the amount into hotel and lock DA at 0. Companies 213 and 256
                // put it into an editable DA, clear hotel and reset telephone to its limit. Any
                // other company locks DA at the amount and hotel at 0.
                if (!TextUtils.isEmpty(class_type_id) && class_type_id.equalsIgnoreCase("6") || class_type_id.equalsIgnoreCase("7") || class_type_id.equalsIgnoreCase("8")) {
                    etHotel.setText(class_type_amount);
                    etHotel.setEnabled(false);
                    etDa.setText("0");
                    etDa.setEnabled(false);
                }else if (companyId.equalsIgnoreCase("213") || companyId.equalsIgnoreCase("256")) {
                    etDa.setText(class_type_amount);
                    etDa.setEnabled(true);
                    etHotel.setText("");
                    etHotel.setEnabled(true);
                    etTelephoneExpense.setText(telephone_expense);
                }


                else {
                    etDa.setText(class_type_amount);
                    etDa.setEnabled(false);
                    etHotel.setText("0");
                    etHotel.setEnabled(false);
                }

                }
                break;


        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    String deptName = "", arrivalName = "";
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.submit_button:
                // Exceptions thrown while submitting are only printed, so a failure leaves the
                // form on screen with no message.
                try {
                    submitData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Reads every field, checks them in a fixed order and stops at the first failure with a
     * message. Only when all checks pass does it save and open the PDF screen. Hotel, telephone,
     * distance and stationary may be blank.
     */
    private void submitData() throws DocumentException, IOException {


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
        stationary=et_stationary.getText().toString();
        arrivalTownet =et_arrival_town.getText().toString();
        departureTown =et_departure_town.getText().toString();

        // Passes when either the date field or the picked day is set; the date picker fills both
        // at once.
        if (travellingExpenseDate.isEmpty() && currentDayDate.isEmpty())
        {
            Constants.customToast(TravellingExpenseMaxActivity.this, "Please select date !", 2);
        }
        else if (arrivalTime.isEmpty())
        {
            Constants.customToast(TravellingExpenseMaxActivity.this, "Please select arrival time !", 1);
        }
        else if (departureTime.isEmpty())
        {
            Constants.customToast(TravellingExpenseMaxActivity.this, "Please select departure time !", 1);
        }
        else if (fare.isEmpty()) {
            Constants.customToast(TravellingExpenseMaxActivity.this, "Fare field cannot be empty !", 1);
        }
        else if (da.isEmpty())
        {
            Constants.customToast(TravellingExpenseMaxActivity.this, "D.A / X.D.A field cannot be empty !", 1);
        }
        else if (postage.isEmpty())
        {
            Constants.customToast(TravellingExpenseMaxActivity.this, "Postage field cannot be empty !", 1);
        }
        else if (conveyance.isEmpty()) {
            Constants.customToast(TravellingExpenseMaxActivity.this, "Conveyance field cannot be empty !", 1);
        }

        else if (misc.isEmpty())
        {
            Constants.customToast(TravellingExpenseMaxActivity.this, "Misc field cannot be empty !", 1);
        }
        else if (total.isEmpty())
        {
            Constants.customToast(TravellingExpenseMaxActivity.this, "Total field cannot be empty !", 1);
        }
        else if(!Constants.time_difference(departureTime, arrivalTime) && !arrivalTime.equals("") && !departureTime.equals(""))
        {
            etArrivalTime.setError("Please enter max value from departure time");
        }
        else if (remark.isEmpty())
        {
            Constants.customToast(TravellingExpenseMaxActivity.this, "Remark field cannot be empty !", 1);
        } else if (Integer.parseInt(currentMonthDate) > 7 && !currentDayMonth.equals(currentMonth) && companyId.equalsIgnoreCase("213")) {
            Constants.customToast(TravellingExpenseMaxActivity.this, "Your aren't allowed to submit after 7th of this month", 1);
        }
        else if (!hotel.isEmpty() && companyId.equalsIgnoreCase("256") && Oneimage.isEmpty()) {
            Constants.customToast(TravellingExpenseMaxActivity.this, "!! One Image Mandatory !!", 1);
        }
            else {

            if (Oneimage != null)
            {
                Oneimage = Oneimage;
            }
            else
            {
                Oneimage = "";
            }
            if (twoimage != null)
            {
                twoimage = twoimage;
            }
            else
            {
                twoimage = "";
            }
            if (threeimage != null)
            {
                threeimage = threeimage;
            }
            else
            {
                threeimage = "";
            }

            // Select blocks saving. Existing and New are rewritten to their codes, and any other
            // value is treated like Existing.
            if (town_type_id.equals("Select")) {
                Constants.customToast(TravellingExpenseMaxActivity.this, "Please select Town Type First", 2);

            } else {
                if (town_type_id.equals("Existing")) {
                    town_type_id = "1";
                }
                if (town_type_id.equals("New")) {
                    town_type_id = "2";
                }

                // New towns save the typed names with empty town ids, and both names must be
                // non-empty. Existing towns save the spinner ids with empty names.
                if (town_type_id.equalsIgnoreCase("2")) {
                    if (!TextUtils.isEmpty(arrivalTownet) && !arrivalTownet.equalsIgnoreCase("")) {
                        if (!TextUtils.isEmpty(departureTown) && !departureTown.equalsIgnoreCase("")) {

                            // A positive return from saveTravellingExpense counts as saved. The
                            // sync status entry is then added, today's date is stored under
                            // dateCur, and the PDF screen receives order_id.
                            check_status = db.saveTravellingExpense(travellingExpenseDate, arrivalTime, departureTime, distance, fare, da, hotel, postage, telephoneExpense, conveyance, misc, total, "", "", travel_mode_id, latitude, longitude, geo_address, curr_date, curr_time, mcc_mnc, user_id, order_id, unique_id, battery_status, gps_status, Oneimage, twoimage, threeimage, remark, stationary, class_type_id, "", arrivalTownet, departureTown, "Travelling Expense", "", "");
                            if (check_status > 0) {
                                db.insertStatusOfSyncData();

                                String Pdfdate = Constants.getDate();
                                Constants.setPrefrence(mCtx, "dateCur", Pdfdate);
                                Intent pdfInternal = new Intent(TravellingExpenseMaxActivity.this, CreateTravellingExpensesPdf.class);
                                pdfInternal.putExtra("order_id", order_id);
                                startActivity(pdfInternal);
                            } else {
                                Constants.customToast(TravellingExpenseMaxActivity.this, "Something went wrong !", 1);
                            }
                        } else {
                            Constants.customToast(TravellingExpenseMaxActivity.this, "Please Enter Departure Town", 1);
                        }
                    } else {
                        Constants.customToast(TravellingExpenseMaxActivity.this, "Please Enter Arrival Town", 1);
                    }


                } else {

                    check_status = db.saveTravellingExpense(travellingExpenseDate, arrivalTime, departureTime, distance, fare, da, hotel, postage, telephoneExpense, conveyance, misc, total, arrival_id, departure_id, travel_mode_id, latitude, longitude, geo_address, curr_date, curr_time, mcc_mnc, user_id, order_id, unique_id, battery_status, gps_status, Oneimage, twoimage, threeimage, remark, stationary, class_type_id, "", "", "", "Travelling Expense", "", "");
                    if (check_status > 0) {
                        db.insertStatusOfSyncData();

                        String Pdfdate = Constants.getDate();
                        Constants.setPrefrence(mCtx, "dateCur", Pdfdate);
                        Intent pdfInternal = new Intent(TravellingExpenseMaxActivity.this, CreateTravellingExpensesPdf.class);
                        pdfInternal.putExtra("order_id", order_id);
                        startActivity(pdfInternal);
                    } else {
                        Constants.customToast(TravellingExpenseMaxActivity.this, "Something went wrong !", 1);
                    }
                }
            }
        }
    }

    /**
     * Runs on first start and on every return to the screen: it asks for automatic date and time
     * when that is off, prompts for GPS, and refreshes the battery and GPS values saved with the
     * expense.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        if (!Variables.isTimeAutomatic(this))
        {
            Variables.dialogAutomaticDateTime(this);
        }
        gpsEnabledCheck();
        battery_status = Constants.getBatteryPercentage(this) + "";

        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        assert lm != null;
        // The assert only runs when assertions are enabled; getSystemService with LOCATION_SERVICE
        // is not expected to return null here.
        gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (!gps_enabled)
        {
            gps_status = "1";
        }
        else
        {
            gps_status = "0";
        }

    }
    /**
     * Checked on every resume, so coming back from settings with GPS still off shows the dialog
     * again.
     */
    private void gpsEnabledCheck()
    {
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        assert manager != null;
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER))
        {
            buildAlertMessageNoGps();
        }
    }

    /**
     * Not cancelable: the user has to choose Yes, which opens location settings, or No, which
     * closes this screen.
     */
    private void buildAlertMessageNoGps()
    {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener()
                {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {

                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener()
                {
                    public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id)
                    {
                        dialog.cancel();
                        finish();
                    }
                });
        final androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Fills the class-type spinner from the database; names and ids are loaded in the same order.
     * Amounts are loaded only with the class-type flow on.
     */
    private void classType()
    {
        List<String> classTypeName = db.getClassTypeName();
        classTypeID = db.getClassTypeId();
        if (classTypeSpinner.equalsIgnoreCase("CLASSTYPESPINNERURL") && !classTypeSpinner.equals("")) {

            classTypeAmount = db.getClassTypeAmount();
         }

        ArrayAdapter adapter = new ArrayAdapter(TravellingExpenseMaxActivity.this, android.R.layout.simple_list_item_1, classTypeName);
        sp_class_type.setAdapter(adapter);
    }

    private void createPdf() throws IOException, DocumentException {
        File docsFolder = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS) + "/TravellingExpense"
        );


        if (!docsFolder.exists()) {
            docsFolder.mkdir();
        }

        Date date = new Date();
        String strDate = new SimpleDateFormat("yyyyMMdd_HHmmss").format(date);

        long val = System.currentTimeMillis();
        file = new File(docsFolder + "/" + String.valueOf(val) + ".pdf");
        Document document = new Document(PageSize.A4);

        Font lineFont = new Font(Font.FontFamily.TIMES_ROMAN, 15f, Font.NORMAL, BaseColor.BLACK);
        Font numberFont = new Font(Font.FontFamily.TIMES_ROMAN, 15f, Font.BOLD, BaseColor.BLACK);
        Font color = new Font(Font.FontFamily.TIMES_ROMAN, 30f, Font.BOLD, BaseColor.BLACK);
        Font table_company_name = new Font(Font.FontFamily.TIMES_ROMAN, 25f, Font.NORMAL, BaseColor.BLACK);
        Font table_heading_font = new Font(Font.FontFamily.TIMES_ROMAN, 14f, Font.BOLD, BaseColor.BLACK);

        FileOutputStream outputStream = new FileOutputStream(file);
        try {
        PdfWriter writer = PdfWriter.getInstance(document, outputStream);
        writer.createXmpMetadata();
        writer.setTagged();

        writer.setPageEvent(new NewPageNumeration());
        document.open();

        PdfPTable table = new PdfPTable(2);   //for addcell()

        table.setWidthPercentage(100);

        String image_shareUrl = Variables.image_url + Constants.getPrefrence(getApplicationContext(), "company_image");
        Image image = Image.getInstance(image_shareUrl);
        image.scaleToFit(100, 100);

        PdfPCell c2 = new PdfPCell();
        c2.setColspan(2);

        Paragraph heading = new Paragraph("", color);
        Chunk chunk = new Chunk(image, 0, 0);
        heading.add(chunk);
        heading.setAlignment(Element.ALIGN_CENTER);
        document.add(heading);

        String comapnyName = db.getCompanyName();
        Paragraph heading_company = new Paragraph(comapnyName, color);
        Phrase phrase = new Phrase("", textFont);
        heading_company.add(phrase);
        heading_company.setAlignment(Element.ALIGN_CENTER);
        heading_company.setSpacingAfter(15);
        document.add(heading_company);


        PdfPCell spaceCell = new PdfPCell(new Phrase("\n"));
        spaceCell.setColspan(3);
        spaceCell.setBorder(Rectangle.NO_BORDER);

        PdfPCell cell = new PdfPCell();
        cell.setColspan(3);
        table.addCell(spaceCell);
        table.addCell(cell);

        cell = new PdfPCell();
        cell.setColspan(2);
        cell.setPadding(5);

        table.addCell("USER NAME:");
        String userName = Constants.getPrefrence(TravellingExpenseMaxActivity.this, "UserName");
        table.addCell(userName);

        table.addCell("TRAVELLING DATE:");
        table.addCell(travellingExpenseDate);

        table.addCell("ARRIVAL TIME :");
        table.addCell(arrivalTime);

        table.addCell("DEPARTURE TIME:");
        table.addCell(departureTime);

        table.addCell("DISTANCE: ");
        table.addCell(distance);

        table.addCell("FARE: ");
        table.addCell(fare);

        table.addCell("DA: ");
        table.addCell(da);

        table.addCell("HOTEL: ");
        table.addCell(hotel);

        table.addCell("POSTAGE:");
        table.addCell(postage);

        table.addCell("TELEPHONE EXPENSE");
        table.addCell(telephoneExpense);

        table.addCell("CONVEYANCE: ");
        table.addCell(conveyance);

        table.addCell("MISC: ");
        table.addCell(misc);

        table.addCell("TOTAL: ");
        table.addCell(total);

        table.addCell("LOCATION: ");
        table.addCell(geo_address);


        table.addCell("REMARK");
        table.addCell(remark);

        table.addCell("CURRENT DATE: ");
        table.addCell(curr_date);

        table.addCell("CURRENT TIME: ");
        table.addCell(curr_time);

        table.addCell("ARRIVAL TOWN: ");
        table.addCell(arrivalName);

        table.addCell("DEPARTURE TOWN: ");
        table.addCell(deptName);





        document.add(table);
        document.close();
        } finally {
            outputStream.close();
        }
        String  sds = file.toString();
        shareData(sds);


    }

    private void shareData(String sds)
    {
        try {
            Toast.makeText(this, "Please wait..", Toast.LENGTH_SHORT).show();
            File file = new File(sds);


            Intent sendIntent = new Intent(Intent.ACTION_SEND);


            if (file.exists()) {
                sendIntent.setType("application/pdf");



                String Provider = "pritalor.msell" + ".provider";

                Uri attachedUri = FileProvider.getUriForFile(this, Provider , file);
                sendIntent.putExtra(Intent.EXTRA_STREAM, attachedUri);
                sendIntent.putExtra(Intent.EXTRA_TEXT, file.getName());


                this.startActivity(Intent.createChooser(sendIntent, "Send File"));

            } else {
                Toast.makeText(this, "File not loaded.", Toast.LENGTH_SHORT).show();

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * High-accuracy updates about every 10 seconds and at most every 5. The request is built
     * before checkForNewLocation is called, so it exists by the time startLocationUpdates runs.
     */
    public void createLocationRequest() {


        locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

    }
    public void getLastLocation() {


        if (ActivityCompat.checkSelfPermission(mCtx, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mCtx, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        }


        fusedLocationClient.getLastLocation()
                .addOnCompleteListener(new OnCompleteListener<Location>() {
                    @Override
                    public void onComplete(@NonNull Task<Location> task) {
                        if (task.isSuccessful()) {

                        }
                    }
                });
    }



    /**
     * Updates start once the settings check completes, whatever its outcome.
     */
    public void checkForNewLocation() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();

        LocationServices
                .getSettingsClient(mCtx)
                .checkLocationSettings(builder.build())
                .addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
                    @Override
                    public void onComplete(@NonNull Task<LocationSettingsResponse> task) {

                        startLocationUpdates();
                    }
                });

    }

    /**
     * Without fine or coarse location permission it returns without starting updates. Updates are
     * delivered on the main looper, so the callback can change views directly.
     */
    private void startLocationUpdates() {

        if (ActivityCompat.checkSelfPermission(mCtx, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mCtx, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    /**
     * Asks the server for the user's total kilometres on the given date and stores the answer in
     * distance_actual. For company 256 it may then set DA and always sets fare from it.
     */
    public void getDistanceData(String TravelDate)
    {
        String user_id = Constants.getPrefrence(TravellingExpenseMaxActivity.this, "User_id");
        String companyID =db.getCompanyId();

        // The base URL comes from the local database, so requests go to whichever server was
        // stored for this user.
        final Retrofit retrofit = ApiClient.getBaseClient(db.getBaseUrl());
        ApiInterface api = retrofit.create(ApiInterface.class);
        api.getDistanceData("get_distance_by_date_user_id", user_id,TravelDate,companyID).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                try {


                    // A non-200 response leaves distance_actual unchanged and shows a generic
                    // error.
                    if (response.code()==200) {
                        JsonObject jsonObject = response.body();
                        // A missing total_km throws inside the try and ends in the generic error
                        // toast.
                        distance_actual = jsonObject.get("total_km").getAsString();
                        Log.e("distance_actual", distance_actual);

                        // Company 256 rule. A server distance of 80 km or more fixes DA at 1000,
                        // and the fare is always ta_expance times total_km, e.g. 2.5 × 120 =
                        // 300.0.
                        if(companyId.equalsIgnoreCase("256") && !distance_actual.equalsIgnoreCase(""))
                        {
                            // Company 256 rule. A server distance of 80 km or more fixes DA at
                            // 1000. Fare is always ta_expance times total_km, for example 2.5 ×
                            // 120 = 300.0.
                            if(Double.parseDouble(distance_actual)>=80){
                             class_type_amount="1000";
                             etDa.setText(class_type_amount);
                            }
                            // A blank or missing rate fails to parse here and lands in the catch,
                            // so the fare is left as it was.
                            tafinalAmount=Double.parseDouble(ta_expance)*Double.parseDouble(distance_actual);
                            Log.d("eFare", String.valueOf(tafinalAmount));
                            etFare.setText(String.valueOf(tafinalAmount));



                        }

                    } else {
                        Constants.customToast(TravellingExpenseMaxActivity.this, "Something went wrong!", 1);

                    }



                } catch (Exception e) {

                    e.printStackTrace();
                    Constants.customToast(TravellingExpenseMaxActivity.this, "Something went wrong!", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                Constants.customToast(TravellingExpenseMaxActivity.this, "Please check your Internet", 1);

            }
        });
    }

    /**
     * Stops the updates started in startLocationUpdates. The null checks cover the case where
     * location setup threw before the client or callback was assigned.
     */
    @Override
    protected void onDestroy() {
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }
}
