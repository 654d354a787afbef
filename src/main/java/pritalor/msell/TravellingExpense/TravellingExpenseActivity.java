/*
 * Collects one travelling-expense entry from a form, keeps a running total, and saves it to the
 * local database. The saved row also carries location, battery and GPS state and up to three
 * receipt images. onCreate binds the views, and initialize fills the spinners from
 * DataBaseManipulate, wires the watchers and pickers, and starts fused location updates that
 * refresh the coordinates and the shown address. Amount watchers all call totalCalculate, while
 * the distance watcher and spinner selections write fare, DA and hotel values that flow back
 * through those same watchers. On submit, validateAndSubmitData checks the fields in a fixed
 * order, stores the row, records sync status and opens CreateTravellingExpensesPdf with the order
 * id.
 */
package pritalor.msell.TravellingExpense;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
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
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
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
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

/**
 * Serves as the OnItemSelectedListener for the departure, arrival, mode and class spinners,
 * telling them apart by view id in onItemSelected. It is the OnClickListener for the submit button
 * only. The town-type spinner, the date and time fields and the image buttons use their own
 * anonymous listeners.
 */
public class TravellingExpenseActivity extends AppCompatActivity implements
        AdapterView.OnItemSelectedListener, View.OnClickListener {

    TextView address_travelling_ex;
    /**
     * Names of the selected departure and arrival towns, set in onItemSelected and printed by
     * createPdf; they stay empty until a spinner selection arrives.
     */
    String deptName = "";
    String arrivalName = "";
    List<String> departureData;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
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
    @BindView(R.id.et_telephone_expense)
    EditText etTelephoneExpense;
    @BindView(R.id.et_conveyance)
    EditText etConveyance;
    @BindView(R.id.et_misc)
    EditText etMisc;
    @BindView(R.id.et_total)
    EditText etTotal;
    @BindView(R.id.sp_depature_town)
    Spinner spDepatureTown;
    @BindView(R.id.sp_arrival_town)
    Spinner spArrivalTown;
    @BindView(R.id.sp_mode_of_travel)
    Spinner spModeOfTravel;
    private Font boldFont = new Font(Font.FontFamily.TIMES_ROMAN, 18,
            Font.BOLD);
    private Font normalFont = new Font(Font.FontFamily.TIMES_ROMAN, 10, Font.NORMAL);
    final Font DheadingFont = new Font(Font.FontFamily.TIMES_ROMAN, 15, Font.BOLD, BaseColor.BLACK);
    /**
     * Blue bold font used for the phrase appended after the company name in createPdf.
     */
    final Font textFont = new Font(Font.FontFamily.TIMES_ROMAN, 15, Font.BOLD, BaseColor.BLUE);
    File file = null;
    /**
     * Spacing in points; SPACING_AFTER_MEDIUM separates the company name from the table in
     * createPdf.
     */
    private static final int SPACING_AFTER_MEDIUM = 15, SPACING_AFTER_HEADER = 20;
    /**
     * Snapshots of the form text taken by validateAndSubmitData. createPdf reads these same
     * fields, so a PDF reflects the last submitted values rather than what is on screen now.
     */
    private String travellingExpenseDate, arrivalTime, departureTime, distance, fare, da, hotel, postage, telephoneExpense, conveyance;
    private String misc, total, remark, travel_mode_id;
    private String travel_mode_amount;
    /**
     * Parallel lists loaded from the database: index i of an id or amount list belongs to row i of
     * the matching spinner's name list, and onItemSelected relies on that order and length.
     * classTypeAmount and modeTypeAmount are loaded only when the class-type feature is on.
     */
    private List<String> travelModeID, arrivalID, departureID, classTypeID, classTypeAmount, modeTypeAmount;
    /**
     * class_type_amount is the DA cap that totalCalculate uses for company "213"; it stays null
     * until a class is selected, and while it is null DA has no cap. order_id and unique_id are
     * set once in initialize.
     */
    private String user_id, class_type_amount, class_type_id, order_id, unique_id, curr_date, curr_time, departure_id, arrival_id;
    String classTypeSpinner;
    /**
     * Replaced at submit by the untrimmed stationary text, which is not a required field.
     */
    private String stationary = " ";
    private Calendar calendar;
    /**
     * Formats the picked date for etDate as four-digit year, two-digit month and two-digit day,
     * joined by dashes.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    Spinner sp_town_type, sp_class_type;
    @BindView(R.id.et_stationary)
    EditText et_stationary;
    EditText et_arrival_town, et_departure_town;
    private String mcc_mnc, geo_address;
    private DataBaseManipulate db;
    /**
     * These stay 0 until the first location callback delivers a fix, so a submission before then
     * stores 0, 0 and a null geo_address.
     */
    private double latitude = 0, longitude = 0;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm:ss");
    /**
     * Trimmed texts of the eight amount fields, re-read by totalCalculate on every change; empty
     * or "." values are replaced by "0" before parsing.
     */
    private String battery_status = "", gps_status = "", hotelAmount,
            fareAmount, daAmount, postageAmount,
            conveyanceAmount, miscAmount, stationaryAmount, telephoneAmount;
    String image_path = "";
    private boolean imageone = false, imagetwo = false, imagethree = false;

    private Uri fileUri;
    private Uri imageone_uri = null, imagetwo_uri = null, imagethree_uri = null;
    private File mediaFile = null;
    /**
     * Saved file paths for the three receipt slots, passed to saveTravellingExpense; an empty
     * string means the slot has no image.
     */
    private String Oneimage = "", twoimage = "", threeimage = "";
    File mediaStorageDir;
    File image1;
    Context mCtx;
    LinearLayout imageLayout;
    @BindView(R.id.linear_stationary)
    LinearLayout linear_stationary;

    private static final int CAMERA_REQUEST = 1888;
    @BindView(R.id.submit_button)
    Button submitButton;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    LocationRequest locationRequest;
    @BindView(R.id.image_daily_expense)
    ImageButton image_1;
    @BindView(R.id.image_daily_expense2)
    ImageButton image_2;
    @BindView(R.id.image_daily_expense3)
    ImageButton image_3;
    String timeStamp = "";
    String companyId = "";
    private GPSTracker gpsTracker;
    /**
     * Holds the town-type spinner text ("Select", "Existing" or "New") until submit, which
     * rewrites "Existing" to "1" and "New" to "2".
     */
    String town_type_id = "";
    TextView town_type_tv;
    TextView class_type_tv, tv_postage;
    ArrayList town_type_list;
    ImageView speak;
    private static final int REQUEST_CODE = 1234;
    private SpeechRecognizer speechRecognizer;
    private static final Integer RecordAudioRequestCode = 1;
    /**
     * Set to "0" when the town type is "New" or "Select".
     */
    String arr_town_id = "";
    String arr_town_name = "";
    String dep_town_id = "";
    @BindView(R.id.remark_fill)
    EditText remark_fill;
    /**
     * button_id records which image slot, 1, 2 or 3, opened the picker, so onActivityResult knows
     * where the result goes; check_status holds the value returned by the save.
     */
    private int check_status, button_id;
    String departureTown = "";
    String arrivalTownet = "";
    String telephone_expense = "";
    /**
     * distance_value and mode_amount_value are the parsed inputs of the fare formula, and
     * farefinalAmount is their product, written into etFare.
     */
    double distance_value = 0.0;
    double mode_amount_value = 0.0;
    double farefinalAmount = 0.0;
    /**
     * currentDayDate and currentDayMonth are the two-digit day and month of the picked date,
     * filled by date_ship; they stay empty until a date is picked.
     */
    String currentDayDate = "";
    /**
     * Today's day and month as two-digit text, fixed when the activity object is built;
     * validateAndSubmitData compares them with the picked month for the submission window of
     * company "213".
     */
    String currentMonthDate = new SimpleDateFormat("dd", Locale.getDefault()).format(new Date());
    String currentDayMonth = "";
    String currentMonth = new SimpleDateFormat("MM", Locale.getDefault()).format(new Date());


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.travelling_expense);
        // Binding must come before initialize, which reads the @BindView fields straight away;
        // without it those fields are null and the first use throws.
        ButterKnife.bind(this);
        initialize();
    }

    /**
     * Sets up everything the form needs in one pass. The order matters: db and companyId must
     * exist before the feature checks and the spinner loaders that read them.
     */
    private void initialize() {
        TextView tvStart = (TextView) findViewById(R.id.custom_title);
        address_travelling_ex = (TextView) findViewById(R.id.address_travelling_ex);
        mCtx = TravellingExpenseActivity.this;
        tvStart.setText(R.string.travelling_Expense_text);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        calendar = Calendar.getInstance();

        db = new DataBaseManipulate(this);
        // These listeners go on before the adapters are set, so the selection a spinner makes when
        // it gets its adapter also reaches onItemSelected and fills the ids.
        spDepatureTown.setOnItemSelectedListener(this);
        spArrivalTown.setOnItemSelectedListener(this);
        spModeOfTravel.setOnItemSelectedListener(this);
        submitButton.setOnClickListener(this);
        gpsTracker = new GPSTracker(TravellingExpenseActivity.this);
        companyId = db.getCompanyId();
        sp_class_type = findViewById(R.id.sp_class_type);
        class_type_tv = findViewById(R.id.class_type_tv);
        tv_postage = findViewById(R.id.tv_postage);


        // Cap for the telephone field used by totalCalculate for company "213"; it is parsed as a
        // number there, so it must hold numeric text.
        telephone_expense = db.getTelephoneExpense();

        // For company "256" the postage field is shown as a courier expense; the value is still
        // saved in the postage column.
        if (companyId.equals("256")) {
            etPostage.setHint("Enter Courier Expense");
            tv_postage.setText("Courier");
        }


        // The class-type feature is on when the stored URL entry equals the text
        // "CLASSTYPESPINNERURL", ignoring case. The same test recurs in modeOfTravel, classType,
        // onItemSelected, totalCalculate and the distance watcher, and each one gates the amount
        // lists.
        classTypeSpinner = db.getUrlList("CLASSTYPESPINNERURL");
        if (classTypeSpinner.equalsIgnoreCase("CLASSTYPESPINNERURL") && !classTypeSpinner.equals("")) {
            class_type_tv.setVisibility(View.VISIBLE);
            sp_class_type.setVisibility(View.VISIBLE);
            classType();
        } else {
            class_type_tv.setVisibility(View.GONE);
            sp_class_type.setVisibility(View.GONE);
        }


        // Starts location work; the callback fills latitude, longitude and the address label
        // later, asynchronously, so these values may still be 0 when the user submits.
        getLatLongAddress();
        timePickerMethod();
        allTextChangeListener();
        // departureTown and arrivalTown choose their list by companyId, so they must run after
        // companyId is read.
        departureTown();
        arrivalTown();
        modeOfTravel();
        mcc_mnc = Constants.getMcc_Mnc_Lac_CellId(this);
        user_id = Constants.getPrefrence(this, "User_id");
        curr_date = Validation.getDate();
        curr_time = Validation.getTime();
        // order_id is Constants.orderId() followed by the user id. It and unique_id are computed
        // once, so every save from this screen instance carries the same pair.
        order_id = Constants.orderId() + user_id;
        unique_id = Constants.orderId();
        speak = findViewById(R.id.search_btn);

        sp_town_type = findViewById(R.id.sp_town_type);
        town_type_tv = findViewById(R.id.town_type_tv);
        et_departure_town = findViewById(R.id.et_departure_town);
        et_arrival_town = findViewById(R.id.et_arrival_town);
        imageLayout = findViewById(R.id.imageLayout);
        sp_class_type.setOnItemSelectedListener(this);

        etDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                datePickerMethod();
            }
        });

        // Recomputes the fare live from the distance. For modes "24", "248", "260" and "261" the
        // fare is the mode's per-unit amount times the distance: amount 8 and distance 50 give
        // "400.0". Writing etFare fires its own watcher, so the total follows.
        if (classTypeSpinner.equalsIgnoreCase("CLASSTYPESPINNERURL") && !classTypeSpinner.equals("")) {
            etDistance.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (classTypeSpinner.equalsIgnoreCase("CLASSTYPESPINNERURL") && !classTypeSpinner.equals("")) {
                        distance = etDistance.getText().toString().trim();
                        // travel_mode_amount is null until a mode is selected; it then counts as
                        // 0, so the fare shown is 0.0 until a mode is picked.
                        if (travel_mode_amount == null || travel_mode_amount.equalsIgnoreCase("")) {
                            travel_mode_amount = "0";
                        }
                        mode_amount_value = Double.parseDouble(travel_mode_amount);

                        // An empty distance, a lone ".", or the literal text "null", counts as 0.
                        // Any other text that is not a number makes parseDouble throw.
                        if (TextUtils.isEmpty(distance) || distance.equalsIgnoreCase("null") || distance.equals(".")) {
                            distance = "0";
                        }

                        distance_value = Double.parseDouble(distance);

                        if (!TextUtils.isEmpty(travel_mode_id) && travel_mode_id.equalsIgnoreCase("24")) {

                            farefinalAmount = mode_amount_value * distance_value;
                            etFare.setText(String.valueOf(farefinalAmount));
                        } else if (!TextUtils.isEmpty(travel_mode_id) && travel_mode_id.equalsIgnoreCase("248")) {

                            farefinalAmount = mode_amount_value * distance_value;
                            etFare.setText(String.valueOf(farefinalAmount));

                        } else if (!TextUtils.isEmpty(travel_mode_id) && travel_mode_id.equalsIgnoreCase("260")) {

                            farefinalAmount = mode_amount_value * distance_value;
                            etFare.setText(String.valueOf(farefinalAmount));

                        } else if (!TextUtils.isEmpty(travel_mode_id) && travel_mode_id.equalsIgnoreCase("261")) {

                            farefinalAmount = mode_amount_value * distance_value;
                            etFare.setText(String.valueOf(farefinalAmount));

                        } else {
                            // Inside this watcher the test is always true, so other modes lock the
                            // fare field and use the stored rate from db.getTA(), or 0 when it is
                            // empty. Rate 4.5 and distance 20 give "90.0".
                            if (classTypeSpinner.equalsIgnoreCase("CLASSTYPESPINNERURL")) {
                                etFare.setEnabled(false);

                                String tfa_amount_db = db.getTA();

                                if (tfa_amount_db == null || tfa_amount_db.isEmpty()) {
                                    tfa_amount_db = "0.0";
                                }

                                farefinalAmount = Double.parseDouble(tfa_amount_db) * distance_value;
                                etFare.setText(String.valueOf(farefinalAmount));
                            } else {
                                etFare.setEnabled(true);
                                etFare.setText("");
                            }
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }

        db.getCompanyId();
        // Position 0 is "Select", so the user must choose a town type before validateAndSubmitData
        // will save.
        town_type_list = new ArrayList<>();
        town_type_list.add("Select");
        town_type_list.add("Existing");
        town_type_list.add("New");
        town_type_tv.setVisibility(View.VISIBLE);
        sp_town_type.setVisibility(View.VISIBLE);
        ArrayAdapter ca_p_town_type_list = new ArrayAdapter(TravellingExpenseActivity.this, android.R.layout.simple_list_item_1, town_type_list);
        sp_town_type.setAdapter(ca_p_town_type_list);
        sp_town_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // "Existing" shows the town spinners and clears typed names. "New" shows the text
                // fields and sets both town ids to "0". "Select" hides both kinds of input.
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
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Runs after every change to etArrivalTime, including the text the time picker writes.
        // Constants.time_difference gets the departure text and the new arrival text. A false
        // result or empty text shows a toast and returns focus, but leaves the field as typed;
        // submit repeats the check.
        etArrivalTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {

                boolean b = Constants.time_difference(etDepatureTime.getText().toString(), editable.toString());

                if (!b || editable.length() <= 0) {
                    Constants.customToast(TravellingExpenseActivity.this, "Please enter max value from in-time", 2);
                    etArrivalTime.requestFocus();
                }


            }
        });


        // Before API 30 this slot asks for the camera permission, then for storage, and opens the
        // picker only when both are held; one tap asks for at most one permission. From API 30 the
        // picker opens directly. button_id is set first so the result lands in slot 1.
        image_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                button_id = 1;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    pickFile();
                    imageone = true;

                } else {
                    MarshMallowPermission marshMallowPermission = new MarshMallowPermission(TravellingExpenseActivity.this);
                    if (!marshMallowPermission.checkPermissionForCamera()) {
                        marshMallowPermission.requestPermissionForCamera();
                    } else {
                        if (!marshMallowPermission.checkPermissionForExternalStorage()) {
                            marshMallowPermission.requestPermissionForExternalStorage();
                        } else {
                            pickFile();
                            imageone = true;
                        }
                    }
                }
            }
        });
        // Slots 2 and 3 open the picker without a permission check; the button_id set here routes
        // the result.
        image_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                button_id = 2;
                pickFile();
                imagetwo = true;
            }
        });
        image_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                button_id = 3;
                pickFile();
                imagethree = true;
            }
        });


        if (companyId.equals("33")) {
            linear_stationary.setVisibility(View.VISIBLE);
        }


        // Looks for activities that handle speech recognition; with none, the remark hint asks for
        // typed text.
        PackageManager pm = getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(
                new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
        if (activities.size() == 0) {
            speak.setEnabled(true);
            remark_fill.setHint("Please fill remark");
        }
        // Any edit to the remark leaves the speak button enabled.
        remark_fill.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                speak.setEnabled(true);


            }
        });


    }


    /**
     * Builds the callback, asks for the last location, builds the request, then checks settings.
     * createLocationRequest must run before checkForNewLocation, because that task's completion
     * calls startLocationUpdates with locationRequest. Any exception is printed, and the location
     * then stays 0, 0.
     */
    private void getLatLongAddress() {
        try {

            fusedLocationClient = LocationServices
                    .getFusedLocationProviderClient(mCtx);

            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    // Each delivered location overwrites the previous one, so the last in the
                    // batch wins; the address text comes from Constants.showLocationString.
                    for (Location location : locationResult.getLocations()) {
                        // Update UI with location data
                        if (location == null) {

                            latitude = 0.0;
                            longitude = 0.0;
                            address_travelling_ex.setText(" ");
                        } else {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                            geo_address = Constants.showLocationString(latitude, longitude, mCtx);
                            address_travelling_ex.setText(geo_address);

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

    /**
     * Starts speech input for the remark field.
     */
    public void speakButtonClicked(View v) {
        startVoiceRecognitionActivity();
    }

    /**
     * Asks for free-form recognition. The result returns with REQUEST_CODE, and onActivityResult
     * puts the first guess in the remark field; with no recognizer a toast is shown instead.
     */
    private void startVoiceRecognitionActivity() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Listening...");
        try {
            startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            Constants.customToast(this, "Recognizer not present", 1);
        }
    }

    /**
     * Gallery returns with request code 2 and a content Uri. Camera starts RetailerImageActivity
     * with request code 100, whose result carries a file path under "Retailer_Image". Choices are
     * matched by label text, so each label and its comparison must change together.
     */
    private void pickFile() {
        final CharSequence[] options = {"Choose from Gallery", "Camera", "Cancel"};
        final AlertDialog.Builder builder = new AlertDialog.Builder(TravellingExpenseActivity.this);
        builder.setTitle("Select Image!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Choose from Gallery")) {

                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);

                    startActivityForResult(Intent.createChooser(intent, "Select File"), 2);
                } else if (options[item].equals("Camera")) {
                    try {

                        Intent i = new Intent(TravellingExpenseActivity.this, RetailerImageActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivityForResult(i, 100);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();

    }


    /**
     * Needs storage permission first; without it, this only asks and returns. With a camera
     * present, it creates a .jpg in the public Pictures/BaseProductAllImage folder and starts a
     * capture intent with request code 100. From Lollipop the output is a FileProvider Uri with
     * authority "<package>.provider"; before that it is a file Uri.
     */
    public void Camera_On() {
        MarshMallowPermission marshMallowPermission = new MarshMallowPermission(TravellingExpenseActivity.this);
        if (!marshMallowPermission.checkPermissionForExternalStorage()) {
            marshMallowPermission.requestPermissionForExternalStorage();
        } else {

            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                mediaStorageDir = new File(
                        Environment
                                .getExternalStoragePublicDirectory(Environment
                                        .DIRECTORY_PICTURES), "BaseProductAllImage");
                if (!mediaStorageDir.exists()) {
                    mediaStorageDir.mkdirs();
                }

                try {

                    Calendar cal = Calendar.getInstance();

                    // createTempFile adds its own random part between the timestamp prefix and
                    // ".jpg", so two captures in the same second still get distinct names.
                    image1 = File.createTempFile(new SimpleDateFormat("yyyyMMddhhmmss").format(cal.getTime()), ".jpg", mediaStorageDir);

                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        Uri uri = FileProvider.getUriForFile(TravellingExpenseActivity.this,
                                getPackageName() + ".provider", image1);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    } else {
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(image1));
                    }


                    startActivityForResult(takePictureIntent, 100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }


    /**
     * Only RESULT_OK is handled. button_id picks the slot and requestCode the source: 2 means a
     * gallery Uri and 100 a RetailerImageActivity path. A speech result matches neither code
     * inside the slot cases, so it passes through to the REQUEST_CODE block after the switch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {

            switch (button_id) {
                case 1:

                    if (requestCode == 2) {

                        Bitmap bm = null;
                        if (intent != null) {
                            // Before Android Q the bitmap comes from MediaStore.getBitmap; from Q
                            // on, ImageDecoder decodes the Uri. A decoding failure is printed and
                            // leaves bm null.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                try {
                                    bm = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), intent.getData());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {

                                    ImageDecoder.Source src;
                                    src = ImageDecoder.createSource(getContentResolver(), intent.getData());

                                    bm = ImageDecoder.decodeBitmap(src);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                            }
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            if (bm != null) {
                                bm.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                            }
                        }
                        // Gallery images are re-saved as PNG at quality 100 in the app-specific
                        // Pictures/BaseProductAllImage folder. The name comes from
                        // Constants.generateUniqueId of the user id, so user_id must be numeric
                        // text or parseInt throws.
                        File mediaStorageDir = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "BaseProductAllImage");


                        if (!mediaStorageDir.exists()) {
                            mediaStorageDir.mkdirs();
                        }
                        String pictureName = Constants.generateUniqueId(Integer.parseInt(user_id));
                        FileOutputStream fos = null;

                        File media = new File(mediaStorageDir, "/" + pictureName + ".png");
                        try {
                            fos = new FileOutputStream(media);
                            if (bm != null) {
                                bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
                            }


                            // When decoding failed and bm is null, an empty file is left at that
                            // path, and no path is recorded.
                            image_path = mediaStorageDir.getAbsolutePath() + File.separator + pictureName + ".png";
                            Oneimage = bm != null ? image_path : "";
                            fos.flush();
                            fos.close();

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // A null bm clears this slot's preview.
                        image_1.setImageBitmap(bm);
                    } else if (requestCode == 100) {
                        // The camera screen returns a saved file's path. The path is kept only if
                        // that file exists; otherwise the slot keeps its previous value.
                        image_path = intent.getExtras().getString("Retailer_Image");

                        Log.d("IMageCapture", image_path);
                        File imgFile = new File(image_path);
                        if (imgFile.exists()) {

                            Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());

                            image_1.setImageBitmap(myBitmap);
                            Oneimage = imgFile.toString();
                            Log.d("OneImage", Oneimage);

                        }


                    }

                    break;
                case 2:


                    // Same steps as slot 1, writing twoimage and the image_2 preview.
                    if (requestCode == 2) {

                        Bitmap bm = null;
                        if (intent != null) {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                try {
                                    bm = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), intent.getData());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {

                                    ImageDecoder.Source src;
                                    src = ImageDecoder.createSource(getContentResolver(), intent.getData());

                                    bm = ImageDecoder.decodeBitmap(src);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                            }


                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            if (bm != null) {
                                bm.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                            }
                        }
                        File mediaStorageDir = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "BaseProductAllImage");


                        if (!mediaStorageDir.exists()) {
                            mediaStorageDir.mkdirs();
                        }
                        String pictureName = Constants.generateUniqueId(Integer.parseInt(user_id));
                        FileOutputStream fos = null;

                        File media = new File(mediaStorageDir, "/" + pictureName + ".png");
                        try {
                            fos = new FileOutputStream(media);
                            if (bm != null) {
                                bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
                            }


                            image_path = mediaStorageDir.getAbsolutePath() + File.separator + pictureName + ".png";
                            twoimage = bm != null ? image_path : "";
                            fos.flush();
                            fos.close();

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        image_2.setImageBitmap(bm);

                    } else if (requestCode == 100) {
                        image_path = intent.getExtras().getString("Retailer_Image");

                        Log.d("IMageCapture", image_path);
                        File imgFile = new File(image_path);
                        if (imgFile.exists()) {

                            Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());

                            image_2.setImageBitmap(myBitmap);
                            twoimage = imgFile.toString();
                            Log.d("TwoImage", twoimage);

                        }


                    }
                    break;
                case 3:

                    // Same steps as slot 1, writing threeimage and the image_3 preview.
                    if (requestCode == 2) {

                        Bitmap bm = null;
                        if (intent != null) {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                try {
                                    bm = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), intent.getData());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {

                                    ImageDecoder.Source src;
                                    src = ImageDecoder.createSource(getContentResolver(), intent.getData());

                                    bm = ImageDecoder.decodeBitmap(src);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                            }
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            if (bm != null) {
                                bm.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                            }
                        }
                        File mediaStorageDir = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "BaseProductAllImage");


                        if (!mediaStorageDir.exists()) {
                            mediaStorageDir.mkdirs();
                        }
                        String pictureName = Constants.generateUniqueId(Integer.parseInt(user_id));
                        FileOutputStream fos = null;

                        File media = new File(mediaStorageDir, "/" + pictureName + ".png");
                        try {
                            fos = new FileOutputStream(media);
                            if (bm != null) {
                                bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
                            }

                            image_path = mediaStorageDir.getAbsolutePath() + File.separator + pictureName + ".png";
                            threeimage = bm != null ? image_path : "";
                            fos.flush();
                            fos.close();

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        image_3.setImageBitmap(bm);
                    } else if (requestCode == 100) {
                        image_path = intent.getExtras().getString("Retailer_Image");

                        Log.d("IMageCapture", image_path);
                        File imgFile = new File(image_path);
                        if (imgFile.exists()) {

                            Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());

                            image_3.setImageBitmap(myBitmap);
                            threeimage = imgFile.toString();
                            Log.d("ThreeImage", threeimage);

                        }


                    }
            }


            // Takes the top recognition result and replaces whatever remark was typed.
            if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
                final ArrayList<String> results = intent.getStringArrayListExtra(
                        RecognizerIntent.EXTRA_RESULTS);
                if (!results.isEmpty()) {
                    String requestCodeNew = results.get(0);
                    remark_fill.setText(requestCodeNew);
                    speak.setEnabled(true);
                }

            }


        }


    }

    /**
     * Names, ids and, with the class-type feature, per-unit amounts are loaded as parallel lists.
     * onItemSelected and the distance watcher index them by spinner position.
     */
    private void modeOfTravel() {
        List<String> allTravellingModeName = db.getAllTravellingModeName();
        travelModeID = db.getAllTravellingModeID();

        if (classTypeSpinner.equalsIgnoreCase("CLASSTYPESPINNERURL") && !classTypeSpinner.equals("")) {
            modeTypeAmount = db.getModeTypeAmount();
        }

        ArrayAdapter<String> modeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, allTravellingModeName);
        spModeOfTravel.setAdapter(modeAdapter);
    }

    private void arrivalTown() {
        // Company "71" uses the expense town list and others the general town list; departureTown
        // makes the same choice, so both spinners show the same towns.
        if (companyId.equals("71")) {
            arrivalData = db.getAllExpenseTownNameList();
            arrivalID = db.getAllExpenseTownNameListId();
        } else {
            arrivalData = db.getAllTownNameList();
            arrivalID = db.getAllTownNameListId();
        }
        ArrayAdapter<String> arrivalAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, arrivalData);
        spArrivalTown.setAdapter(arrivalAdapter);
    }

    List<String> arrivalData = new ArrayList<>();

    private void departureTown() {
        if (companyId.equals("71")) {
            departureData = db.getAllExpenseTownNameList();
            departureID = db.getAllExpenseTownNameListId();
        } else {
            departureData = db.getAllTownNameList();
            departureID = db.getAllTownNameListId();
        }
        ArrayAdapter<String> departureAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, departureData);
        spDepatureTown.setAdapter(departureAdapter);
    }

    /**
     * Both time fields open the same 24-hour dialog. OK formats the picked hour and minute as
     * HH:mm and appends ":00": hour 9 and minute 5 give "09:05:00". Writing etArrivalTime also
     * runs its watcher's time check.
     */
    private void timePickerMethod() {
        etDepatureTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(mCtx);

                dialog.setContentView(R.layout.time_dialog);
                dialog.show();

                final TimePicker timePicker = dialog.findViewById(R.id.time_picker);
                timePicker.setIs24HourView(true);
                Button okBtn = dialog.findViewById(R.id.okBtn);
                Button cancelBtn = dialog.findViewById(R.id.cancelBtn);
                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try {
                            SimpleDateFormat fmt = new SimpleDateFormat("HH:mm");
                            Date date = fmt.parse(timePicker.getCurrentHour() + ":" + timePicker.getCurrentMinute());
                            fmt = new SimpleDateFormat("HH:mm");
                            String formatted = fmt.format(date);
                            etDepatureTime.setText(formatted + ":00");
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });
            }
        });
        etArrivalTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(mCtx);

                dialog.setContentView(R.layout.time_dialog);
                dialog.show();

                final TimePicker timePicker = dialog.findViewById(R.id.time_picker);
                timePicker.setIs24HourView(true);
                Button okBtn = dialog.findViewById(R.id.okBtn);
                Button cancelBtn = dialog.findViewById(R.id.cancelBtn);
                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try {
                            SimpleDateFormat fmt = new SimpleDateFormat("HH:mm");
                            Date date = fmt.parse(timePicker.getCurrentHour() + ":" + timePicker.getCurrentMinute());
                            fmt = new SimpleDateFormat("HH:mm");
                            String formatted = fmt.format(date);
                            etArrivalTime.setText(formatted + ":00");
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });
            }
        });

    }

    /**
     * Stores the picked date in calendar, so the next dialog opens on it, and records its day and
     * month as two-digit text for the submission-window rule. Picking the fifth day of the third
     * month gives "05" and "03".
     */
    DatePickerDialog.OnDateSetListener date_ship = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {

            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);


            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd",Locale.getDefault());
            SimpleDateFormat simpleDateFormatMonth = new SimpleDateFormat("MM",Locale.getDefault());
            currentDayDate = simpleDateFormat.format(calendar.getTime());
            currentDayMonth = simpleDateFormatMonth .format(calendar.getTime());

            etDate.setText(sdf.format(calendar.getTime()));
        }
    };

    /**
     * Opens on the last picked date, or today at first; setMaxDate stops any date after now from
     * being picked.
     */
    private void datePickerMethod() {
        DatePickerDialog dialog = new DatePickerDialog(this, R.style.DialogSlideAnim, date_ship, calendar
                .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    /**
     * Each of the eight amount fields recalculates the total on every change. That includes
     * changes made in code, such as a fare from the distance watcher or DA and hotel from a class
     * selection.
     */
    private void allTextChangeListener(){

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
        et_stationary.addTextChangedListener(new TextWatcher() {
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
    }


    /**
     * super.onBackPressed finishes this screen first; then the stored user row chooses the
     * dashboard. is_junior "0" opens NewMainActivity, and any other value opens
     * SeniorDashBoardActivity. With no user row nothing new opens. The cursor is closed on every
     * path.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Cursor cursor = db.getUserInformation();
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            if (cursor.getString(cursor.getColumnIndex("is_junior")).equals("0")) {
                cursor.close();
                Intent in = new Intent(this, NewMainActivity.class);
                startActivity(in);
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
            } else {
                cursor.close();
                Intent in = new Intent(this, SeniorDashBoardActivity.class);
                startActivity(in);
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
            }
        } else {
            cursor.close();
        }
    }


    /**
     * The toolbar's home button behaves exactly like back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Sums fare, DA, hotel, postage, telephone, conveyance, misc and stationary into etTotal.
     * Empty fields, or a lone ".", count as "0". For example, fare 1020 + DA 500 + empty others
     * gives "1520.0".
     */
    public void totalCalculate() {

        /*If the EditText is empty*/
        fareAmount = etFare.getText().toString().trim();
        daAmount = etDa.getText().toString().trim();
        hotelAmount = etHotel.getText().toString().trim();
        postageAmount = etPostage.getText().toString().trim();
        telephoneAmount = etTelephoneExpense.getText().toString().trim();
        conveyanceAmount = etConveyance.getText().toString().trim();
        miscAmount = etMisc.getText().toString().trim();
        stationaryAmount = et_stationary.getText().toString().trim();
        // Only empty text and a lone "." are replaced; other non-numeric text makes parseDouble
        // throw and stops this update.
        if (fareAmount.isEmpty() || fareAmount.equals("."))
            fareAmount = "0";
        if (daAmount.isEmpty() || daAmount.equals("."))
            daAmount = "0";
        if (hotelAmount.isEmpty() || hotelAmount.equals("."))
            hotelAmount = "0";
        if (postageAmount.isEmpty() || postageAmount.equals("."))
            postageAmount = "0";
        if (telephoneAmount.isEmpty() || telephoneAmount.equals("."))
            telephoneAmount = "0";
        if (conveyanceAmount.isEmpty() || conveyanceAmount.equals("."))
            conveyanceAmount = "0";
        if (miscAmount.isEmpty() || miscAmount.equals("."))
            miscAmount = "0";
        if (stationaryAmount.isEmpty() || stationaryAmount.equals("."))
            stationaryAmount = "0";

        // For company "213" with the class-type feature on, a pass that enforces a cap leaves
        // etTotal to the pass its setText starts; a pass within the caps updates it.
        if (companyId.equalsIgnoreCase("213")) {
            double fareAmount1 = Double.parseDouble(fareAmount);

            double daAmount1 = Double.parseDouble(daAmount);
            double hotelAmount1 = Double.parseDouble(hotelAmount);
            double postageAmount1 = Double.parseDouble(postageAmount);
            double telephoneAmount1 = Double.parseDouble(telephoneAmount);
            double conveyanceAmount1 = Double.parseDouble(conveyanceAmount);
            double miscAmount1 = Double.parseDouble(miscAmount);
            double stationaryAmount1 = Double.parseDouble(stationaryAmount);

            if (classTypeSpinner.equalsIgnoreCase("CLASSTYPESPINNERURL") && !classTypeSpinner.equals("")) {
                // DA above the class amount is replaced by the cap. For example, 600 against a cap
                // of 500 becomes "500". That setText re-enters this method through the DA watcher,
                // and the second pass is within the cap. Only one cap is applied per pass, DA
                // first. Until a class is chosen, DA has no cap.
                if (class_type_amount != null && daAmount1 > Double.parseDouble(class_type_amount)) {
                    Constants.customToast(this, "You Can't Enter The DA Amount Greater Then " + class_type_amount, 1);
                    etDa.setText(class_type_amount);
                } else if (telephoneAmount1 > Double.parseDouble(telephone_expense)) {
                    Constants.customToast(this, "You Can't Enter the Telephone Expense Amount Greater Then " + telephone_expense, 1);
                    etTelephoneExpense.setText(telephone_expense);
                } else {
                    double total = fareAmount1 + daAmount1 + hotelAmount1 + postageAmount1 + telephoneAmount1
                            + conveyanceAmount1 + miscAmount1 + stationaryAmount1;
                    etTotal.setText(String.valueOf(total));
                }

            } else {
                double total = fareAmount1 + daAmount1 + hotelAmount1 + postageAmount1 + telephoneAmount1
                        + conveyanceAmount1 + miscAmount1 + stationaryAmount1;
                etTotal.setText(String.valueOf(total));
            }


        } else {
            // Companies other than "213" get a plain sum of all eight values, with no caps.
            double total = Double.parseDouble(fareAmount) + Double.parseDouble(daAmount)
                    + Double.parseDouble(hotelAmount) + Double.parseDouble(postageAmount)
                    + Double.parseDouble(telephoneAmount) + Double.parseDouble(conveyanceAmount)
                    + Double.parseDouble(miscAmount) + Double.parseDouble(stationaryAmount);
            etTotal.setText(String.valueOf(total));
        }


    }

    /**
     * Each spinner is matched by view id, and position i indexes the lists loaded for it; a list
     * shorter than the spinner's names would throw here.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


        switch (adapterView.getId()) {
            case R.id.sp_depature_town:
                departure_id = departureID.get(i);
                deptName = departureData.get(i).toString();

                break;
            case R.id.sp_arrival_town:
                arrival_id = arrivalID.get(i);
                arrivalName = arrivalData.get(i);
                break;
            case R.id.sp_mode_of_travel:
                // Recomputes the fare as a distance change does, but every branch re-enables
                // etFare. Modes outside the four listed clear the fare instead of using the stored
                // rate. Writing etFare updates the total through its watcher.
                travel_mode_id = travelModeID.get(i);
                if (classTypeSpinner.equalsIgnoreCase("CLASSTYPESPINNERURL") && !classTypeSpinner.equals("")) {
                    travel_mode_amount = modeTypeAmount.get(i);
                    distance = etDistance.getText().toString().trim();
                    if (travel_mode_amount.equalsIgnoreCase("")) {
                        travel_mode_amount = "0";
                    }
                    mode_amount_value = Double.parseDouble(travel_mode_amount);

                    if (TextUtils.isEmpty(distance) || distance.equalsIgnoreCase("null") || distance.equals(".")) {
                        distance = "0";
                    }

                    distance_value = Double.parseDouble(distance);

                    if (!TextUtils.isEmpty(travel_mode_id) && travel_mode_id.equalsIgnoreCase("24")) {

                        farefinalAmount = mode_amount_value * distance_value;
                        etFare.setText(String.valueOf(farefinalAmount));
                        etFare.setEnabled(true);
                    } else if (!TextUtils.isEmpty(travel_mode_id) && travel_mode_id.equalsIgnoreCase("248")) {

                        farefinalAmount = mode_amount_value * distance_value;
                        etFare.setText(String.valueOf(farefinalAmount));
                        etFare.setEnabled(true);

                    } else if (!TextUtils.isEmpty(travel_mode_id) && travel_mode_id.equalsIgnoreCase("260")) {

                        farefinalAmount = mode_amount_value * distance_value;
                        etFare.setText(String.valueOf(farefinalAmount));
                        etFare.setEnabled(true);

                    } else if (!TextUtils.isEmpty(travel_mode_id) && travel_mode_id.equalsIgnoreCase("261")) {

                        farefinalAmount = mode_amount_value * distance_value;
                        etFare.setText(String.valueOf(farefinalAmount));
                        etFare.setEnabled(true);

                    } else {
                        etFare.setText("");
                        etFare.setEnabled(true);
                    }
                }
                break;
            // Class ids "6", "7" and "8" put the class amount in hotel and lock DA at 0. For
            // company "213" the amount becomes an editable DA, hotel is cleared and the telephone
            // cap is prefilled. Otherwise DA is fixed at the amount and hotel at 0. Each setText
            // re-runs totalCalculate.
            case R.id.sp_class_type:
                class_type_id = classTypeID.get(i);
                if (classTypeSpinner.equalsIgnoreCase("CLASSTYPESPINNERURL") && !classTypeSpinner.equals("")) {
                    class_type_amount = classTypeAmount.get(i);

                    if (!TextUtils.isEmpty(class_type_id) && class_type_id.equalsIgnoreCase("6") || class_type_id.equalsIgnoreCase("7") || class_type_id.equalsIgnoreCase("8")) {
                        etHotel.setText(class_type_amount);
                        etHotel.setEnabled(false);
                        etDa.setText("0");
                        etDa.setEnabled(false);
                    } else if (companyId.equalsIgnoreCase("213")) {
                        etDa.setText(class_type_amount);
                        etDa.setEnabled(true);
                        etHotel.setText("");
                        etHotel.setEnabled(true);
                        etTelephoneExpense.setText(telephone_expense);
                    } else {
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
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Exceptions from validation or saving are printed and swallowed, so the form stays as it was.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.submit_button) {
            try {
                validateAndSubmitData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads every field, then checks them in order; the first failure shows its message and
     * nothing is saved. Stationary is read untrimmed and is not required.
     */
    private void validateAndSubmitData() throws DocumentException, IOException {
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
        stationary = et_stationary.getText().toString();

        arrivalTownet = et_arrival_town.getText().toString();
        departureTown = et_departure_town.getText().toString();


        if (travellingExpenseDate.isEmpty()) {
            Constants.customToast(this, "Please select date !", 2);
        } else if (arrivalTime.isEmpty()) {
            Constants.customToast(this, "Please select arrival time !", 1);
        } else if (departureTime.isEmpty()) {
            Constants.customToast(this, "Please select departure time !", 1);
        } else if (distance.isEmpty()) {
            Constants.customToast(this, "Distance field cannot be empty !", 1);
        } else if (fare.isEmpty()) {
            Constants.customToast(this, "Fare field cannot be empty !", 1);
        } else if (da.isEmpty()) {
            Constants.customToast(this, "DA field cannot be empty !", 1);
        } else if (hotel.isEmpty()) {
            Constants.customToast(this, "Hotel field cannot be empty !", 1);
        } else if (postage.isEmpty()) {
            Constants.customToast(this, "Postage field cannot be empty !", 1);
        } else if (telephoneExpense.isEmpty()) {
            Constants.customToast(this, "Telephone field cannot be empty !", 1);
        } else if (conveyance.isEmpty()) {
            Constants.customToast(this, "Conveyance field cannot be empty !", 1);
        } else if (misc.isEmpty()) {
            Constants.customToast(this, "Misc field cannot be empty !", 1);
        } else if (total.isEmpty()) {
            Constants.customToast(this, "Total field cannot be empty !", 1);
        } else if (!Constants.time_difference(departureTime, arrivalTime) && !arrivalTime.equals("") && !departureTime.equals("")) {
            etArrivalTime.setError("Please enter max value from departure time");
        } else if (remark.isEmpty()) {
            Constants.customToast(this, "Remark field cannot be empty !", 1);

        } else if ((Integer.parseInt(currentMonthDate)>7) && (!currentDayMonth.equals(currentMonth) && companyId.equalsIgnoreCase("213"))){
            Constants.customToast(this, "Your aren't allowed to submit after 7th of this month", 1);
        }else {

            // Keeps all three image paths non-null for the save call.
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

            // With "Select" nothing is saved. "Existing" and "New" become the codes "1" and "2"; a
            // repeated submit sees the code and takes the same branch.
            if (town_type_id.equals("Select")) {
                Constants.customToast(this, "Please select Town Type First", 2);
            } else {
                if (town_type_id.equals("Existing")) {
                    town_type_id = "1";
                }
                if (town_type_id.equals("New")) {
                    town_type_id = "2";
                }

                // New towns are saved with empty arrival and departure ids and the typed names,
                // and both names are required.
                if (town_type_id.equalsIgnoreCase("2")) {
                    if (!TextUtils.isEmpty(arrivalTownet) && !arrivalTownet.equalsIgnoreCase("")) {
                        if (!TextUtils.isEmpty(departureTown) && !departureTown.equalsIgnoreCase("")) {
                            check_status = db.saveTravellingExpense(travellingExpenseDate, arrivalTime, departureTime, distance, fare, da, hotel, postage, telephoneExpense, conveyance, misc, total, "", "", travel_mode_id, latitude, longitude, geo_address, curr_date, curr_time, mcc_mnc, user_id, order_id, unique_id, battery_status, gps_status, Oneimage, twoimage, threeimage, remark, stationary, class_type_id, "", arrivalTownet, departureTown,"Travelling Expense","","");
                            // A positive result means the row was stored. The sync status is then
                            // recorded and the PDF screen opens with this order_id, while this
                            // screen stays open.
                            if (check_status > 0) {
                                db.insertStatusOfSyncData();
                                startActivity(new Intent(TravellingExpenseActivity.this, CreateTravellingExpensesPdf.class).putExtra("order_id", order_id));
                            } else {
                                Constants.customToast(this, "Something went wrong !", 1);

                            }
                        } else {
                            Constants.customToast(this, "Please Enter Departure Town", 1);
                        }
                    } else {
                        Constants.customToast(this, "Please Enter Arrival Town", 1);
                    }


                } else {
                    // Any town type other than "2" saves the spinner ids and leaves the typed
                    // names empty.
                    check_status = db.saveTravellingExpense(travellingExpenseDate, arrivalTime, departureTime, distance, fare, da, hotel, postage, telephoneExpense, conveyance, misc, total, arrival_id, departure_id, travel_mode_id, latitude, longitude, geo_address, curr_date, curr_time, mcc_mnc, user_id, order_id, unique_id, battery_status, gps_status, Oneimage, twoimage, threeimage, remark, stationary, class_type_id, "", "", "", "Travelling Expense","","");
                    if (check_status > 0) {
                        db.insertStatusOfSyncData();
                        startActivity(new Intent(TravellingExpenseActivity.this, CreateTravellingExpensesPdf.class).putExtra("order_id", order_id));
                    } else {
                        Constants.customToast(this, "Something went wrong !", 1);

                    }
                }
            }
        }
    }

    /**
     * Runs on every return to the screen, so the time and GPS checks repeat after the user visits
     * Settings. gps_status is "1" when the GPS provider is off and "0" when it is on, and
     * battery_status is the percentage as text.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (!Variables.isTimeAutomatic(this)) {
            Variables.dialogAutomaticDateTime(this);
        }

        gpsEnabledCheck();
        int batteryPercent = Constants.getBatteryPercentage(this);
        battery_status = "" + batteryPercent;
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean statusOfGPS = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (!statusOfGPS) {
            gps_status = "1";

        } else {
            gps_status = "0";
        }
    }

    private void gpsEnabledCheck() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean statusOfGPS = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!statusOfGPS) {
            buildAlertMessageNoGps();
        }
    }

    /**
     * Tapping outside cannot dismiss this dialog. No closes this screen; Yes opens location
     * settings, and onResume checks again on return.
     */
    private void buildAlertMessageNoGps() {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                        finish();
                    }
                });
        final androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Runs only when the class-type feature is on. classTypeAmount is parallel to classTypeID and
     * supplies the DA or hotel value chosen in onItemSelected.
     */
    private void classType() {
        List<String> classType = db.getClassTypeName();
        classTypeID = db.getClassTypeId();

        if (classTypeSpinner.equalsIgnoreCase("CLASSTYPESPINNERURL") && !classTypeSpinner.equals("")) {
            classTypeAmount = db.getClassTypeAmount();
        }

        ArrayAdapter<String> classTypeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, classType);
        sp_class_type.setAdapter(classTypeAdapter);
    }

    /**
     * Writes an A4 PDF into the public Downloads/TravellingExpense folder, named by the current
     * time in milliseconds. It holds the company logo from Variables.image_url plus the stored
     * image name, the company name, and a two-column table from the last submission's fields.
     * shareData then offers it to other apps.
     */
    private void createPdf() throws IOException, DocumentException {
        String baseDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/TravellingExpense";
        File file1 = new File(baseDir);

        if (!file1.exists()) {
            file1.mkdir();
        }

        Date date = new Date();

        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyyMMdd_HHmmss");
        simpleDate.format(date);


        long yourmilliseconds = System.currentTimeMillis();
        file = new File(file1 + "/" + String.valueOf(yourmilliseconds) + ".pdf");
        Document document = new Document(PageSize.A4);
        Font font = new Font(Font.FontFamily.TIMES_ROMAN, 15, Font.NORMAL, BaseColor.BLACK);
        Font font2 = new Font(Font.FontFamily.TIMES_ROMAN, 15, Font.BOLD, BaseColor.BLACK);
        Font font3 = new Font(Font.FontFamily.TIMES_ROMAN, 30, Font.BOLD, BaseColor.BLACK);
        Font text = new Font(Font.FontFamily.TIMES_ROMAN, 25, Font.NORMAL, BaseColor.BLACK);
        Font boldFont = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.BOLD, BaseColor.BLACK);
        // The finally block closes the stream even when iText throws; on success document.close
        // runs first, so the PDF is complete before the stream closes.
        FileOutputStream outputStream = new FileOutputStream(file);
        try {
        PdfWriter writer = PdfWriter.getInstance(document, outputStream);
        writer.createXmpMetadata();
        writer.setTagged();
        writer.setPageEvent(new NewPageNumeration());
        document.open();
        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(100);
        Image image;

        image = Image.getInstance(Variables.image_url + Constants.getPrefrence(getApplicationContext(), "company_image"));
        image.scaleToFit(100f, 100f);
        PdfPCell cell = new PdfPCell();
        cell.setColspan(2);
        Paragraph paragraph1 = new Paragraph("", font3);
        paragraph1.add(new Chunk(image, 0, 0));
        paragraph1.setAlignment(Paragraph.ALIGN_CENTER);
        document.add(paragraph1);

        String company_name = db.getCompanyName();
        Paragraph paragraph2 = new Paragraph(company_name, font3);
        paragraph2.add(new Phrase("", textFont));
        paragraph2.setAlignment(Paragraph.ALIGN_CENTER);
        paragraph2.setSpacingAfter(SPACING_AFTER_MEDIUM);
        document.add(paragraph2);

        PdfPCell cells = new PdfPCell(new Phrase("\n"));
        cells.setColspan(3);
        cells.setBorder(0);
        PdfPCell cells1 = new PdfPCell();
        cells1.setColspan(3);
        table.addCell(cells);
        table.addCell(cells1);

        cell = new PdfPCell();
        cell.setColspan(2);
        cell.setPadding(5);

        // Each label cell is followed by its value cell, filling the two columns one row at a
        // time.
        table.addCell("USER NAME:");
        table.addCell(Constants.getPrefrence(this, "UserName"));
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

        shareData(file.toString());
    }

    /**
     * Shares the PDF through a chooser as a FileProvider content Uri, with the file name as text;
     * a missing file shows a toast instead.
     */
    private void shareData(String pdfFileName) {
        try {
            Toast.makeText(this, "Please wait..", Toast.LENGTH_SHORT).show();
            File file = new File(pdfFileName);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            if (file.exists()) {
                shareIntent.setType("application/pdf");
                // The authority "pritalor.msell.provider" is hard-coded here, while Camera_On
                // builds "<package>.provider". Both must match a provider declared for the app.
                shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(TravellingExpenseActivity.this, "pritalor.msell.provider", file));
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
     * Asks for high-accuracy updates about every 10 seconds, and no more often than every 5
     * seconds.
     */
    public void createLocationRequest() {
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Asks for the last known location only when a location permission is held. The result is not
     * stored, so coordinates come only from locationCallback.
     */
    public void getLastLocation() {
        if (ActivityCompat.checkSelfPermission(mCtx, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mCtx, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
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
     * Checks settings with an empty request. The completion listener runs on success and on
     * failure alike, so updates start either way.
     */
    public void checkForNewLocation() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        Task<LocationSettingsResponse> locationSettingsResponseTask =
                LocationServices.getSettingsClient(mCtx).checkLocationSettings(builder.build());
        locationSettingsResponseTask.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(Task<LocationSettingsResponse> task) {
                startLocationUpdates();
            }
        });
    }

    private void startLocationUpdates() {
        // Location updates are requested only when a location permission is granted.
        if (ActivityCompat.checkSelfPermission(mCtx, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mCtx, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        // Updates arrive on the main looper, so the callback may write the address label directly.
        fusedLocationClient.requestLocationUpdates(locationRequest,
                locationCallback,
                Looper.getMainLooper()
        );
    }

    @Override
    protected void onDestroy() {
        // Removing the callback stops updates from reaching this destroyed screen.
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }
}
