/*
 * Runs a travelling-expense form: it loads town, travel-mode and class-type lists from the local
 * database into spinners, works out distance, fare and total from the entries, collects up to
 * three images, and posts everything as one multipart request. Selection callbacks drive a chain
 * of updates. A town pick calls the distance service, whose result goes into the distance field;
 * that field's watcher recomputes the fare, and the fare field's watcher recomputes the total.
 * State is shared through fields such as class_type_id, departure_id, travel_mode_amount and
 * distance11, so a class type and a date must be set before a town pick can fetch a distance. Rows
 * added at run time record from-town and to-town pairs, which go out with the submit as a JSON
 * string, and a successful submit opens one of two dashboards chosen by the stored is_junior flag.
 */
package pritalor.msell.Schwabe;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pritalor.RetailerImageActivity;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hosts the whole form. It is the click listener for the submit button and the shared
 * item-selected listener for the town, mode and class-type spinners, which onItemSelected tells
 * apart by view id.
 */
@SuppressLint("NonConstantResourceId")
public class SchwabeTravellingExpenseActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    @BindView(R.id.from_town_spinner)
    Spinner from_town_spinner;
    @BindView(R.id.to_town_spinner)
    Spinner to_town_spinner;

    @BindView(R.id.from_town_tv)
    TextView from_town_tv;
    @BindView(R.id.to_town_tv)
    TextView to_town_tv;
    @BindView(R.id.linear_stationary)
    LinearLayout linear_stationary;
    @BindView(R.id.remark_fill)
    EditText remark_fill;
    /**
     * Filled by arrivalTown and departureTown. Each id list runs parallel to its name list, so the
     * id at position i belongs to the town shown at position i, and every lookup by spinner
     * position relies on that.
     */
    List<String> arrivalID, departureData, departureID;
    /**
     * Mode ids in the same order as the names in spModeOfTravel; modeTypeAmount follows the same
     * order when the class-type feature is on.
     */
    private List<String> travelModeID;
    /**
     * Class names shown in sp_class_type, matched by position with classTypeID and, when loaded,
     * classTypeAmount.
     */
    List<String> classTypeData;
    private List<String> classTypeID;
    @BindView(R.id.sp_depature_town)
    Spinner spDepatureTown;
    @BindView(R.id.sp_arrival_town)
    Spinner spArrivalTown;
    @BindView(R.id.sp_mode_of_travel)
    Spinner spModeOfTravel;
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
    @BindView(R.id.et_stationary)
    EditText et_stationary;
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
    ImageView speak, createRowBtn;
    TextView class_type_tv;

    private SpeechRecognizer speechRecognizer;
    private static final Integer RecordAudioRequestCode = 1;
    EditText et_departure_town;
    EditText et_arrival_town;
    Spinner sp_class_type;
    Spinner sp_town_type;
    TextView town_type_tv;
    private int check_status;

    private final Font boldFont = new Font(Font.FontFamily.TIMES_ROMAN, 18,
            Font.BOLD);
    private final Font normalFont = new Font(Font.FontFamily.TIMES_ROMAN, 10,
            Font.NORMAL);
    /**
     * Used by createPdf, where textFont styles the empty phrase under the company heading;
     * createPdf declares its own local DheadingFont, which hides this field inside that method.
     */
    final Font DheadingFont = new Font(Font.FontFamily.TIMES_ROMAN, 15, Font.BOLD, BaseColor.BLACK);
    final Font textFont = new Font(Font.FontFamily.TIMES_ROMAN, 15, Font.BOLD, BaseColor.BLUE);
    /**
     * SPACING_AFTER_MEDIUM sets the gap below the company name in the PDF.
     */
    private static final int SPACING_AFTER_HEADER = 20;
    private static final int SPACING_AFTER_MEDIUM = 15;
    /**
     * Request code for the speech recognizer; onActivityResult matches it to copy the first
     * recognized phrase into the remark field.
     */
    private static final int REQUEST_CODE = 1234;

    private static final int CAMERA_REQUEST = 1888;
    private Calendar calendar;
    /**
     * Local database that supplies the lists, rates, limits, base URL and user row used across the
     * screen.
     */
    private DataBaseManipulate db;
    /**
     * yyyy-MM-dd format used for the travel date written by the date picker and sent as the start
     * and end date of the distance lookup.
     */
    private SimpleDateFormat sdf;
    private GPSTracker gpsTracker;
    /**
     * Rebuilt on every submit with three slots; validateAndSubmitData decides which slots get a
     * part.
     */
    private MultipartBody.Part[] _attachmentArray;
    /**
     * Read once from gpsTracker in initialize and not refreshed later, so a submit reports the
     * position at the time the screen was opened.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm:ss");
    /**
     * Refreshed on every onResume: the battery percentage as text, and gps_status "1" when the GPS
     * provider is off or "0" when it is on.
     */
    private String battery_status = "";
    private String gps_status = "";
    /**
     * Date text copied from etDate at submit time; createPdf prints it as the travelling date.
     */
    private String travellingExpenseDate;
    /**
     * Set by the class-type spinner; getData and the submit check both require it before they
     * continue.
     */
    private String class_type_id;
    private String class_type_name;

    /*  add town to town */
    EditText km_et;
    /**
     * departure_id and arrival_id are the ids passed to the distance service. The main town
     * spinners and the bound from/to spinners both overwrite them, so the last pick of either kind
     * wins.
     */
    private String departure_id;
    private String travel_mode_id;
    private String from_town_id;
    private String to_town_id;
    private String arrival_id;
    /**
     * Form values copied as text at submit time. distance is also used as scratch by the fare
     * calculation, where an empty, "null" or "." entry becomes "0".
     */
    private String distance;
    private String fare;
    private String da;
    private String hotel;
    private String postage;
    private String telephoneExpense;
    private String conveyance;
    private String misc;
    private String total;
    /**
     * geo_address, mcc_mnc, user_id, curr_date and curr_time are captured once in initialize and
     * sent unchanged with each submit.
     */
    private String geo_address;
    private String mcc_mnc;
    private String user_id;
    private String curr_date;
    private String curr_time;
    /**
     * order_id is Constants.orderId() followed by user_id; unique_id comes from a separate
     * orderId() call.
     */
    private String order_id;
    private String unique_id;
    private String remark;
    private String from_town_name;
    private String to_town_name;
    private String arrivalTime;
    private String departureTime;
    /**
     * Starts as a single space and is replaced by the stationary field's text at submit.
     */
    private String stationary = " ";
    /**
     * Amount of the selected class type. It fills the DA or hotel field and, for company id 213,
     * is the cap on DA in totalCalculate.
     */
    private String class_type_amount;
    /**
     * Rate of the selected mode, taken from modeTypeAmount; it is multiplied by the distance to
     * give the fare for the four mode ids handled in code.
     */
    private String travel_mode_amount;
    LinearLayout parentRelativeLayout;
    private Uri fileUri;
    File image1;
    File mediaStorageDir;
    File file = null;
    String deptName = "", arrivalName = "";
    List<String> arrivalData = new ArrayList<>();
    /**
     * Scratch values of the fare formula: farefinalAmount = mode_amount_value * distance_value, or
     * TA * distance_value for other modes.
     */
    double distance_value = 0.0;
    double mode_amount_value = 0.0;
    double farefinalAmount = 0.0;
    /**
     * Value stored under the key CLASSTYPESPINNERURL. The class-type spinner, the rate lists and
     * the automatic fare are switched on only when this value equals the key text itself, ignoring
     * case.
     */
    String classTypeSpinner;
    /**
     * Rate lists loaded only when the class-type feature is on; otherwise they stay null.
     */
    private List<String> modeTypeAmount;
    private List<String> classTypeAmount;
    /**
     * Text of each amount field as read by totalCalculate, after an empty or "." entry has been
     * replaced by "0".
     */
    private String conveyanceAmount;
    private String miscAmount;
    private String stationaryAmount;
    private String daAmount;
    private String fareAmount;
    private String hotelAmount;
    private String postageAmount;
    private String telephoneAmount;
    //From town to town
    JSONArray jsonArray;
    /**
     * Holds only the entry "Existing"; the town-type spinner built from it stays hidden.
     */
    ArrayList town_type_list;
    /**
     * town_type_id is the selected town-type label; arr_town_id and dep_town_id are set to "0"
     * when that label is not Existing.
     */
    String town_type_id = "", arr_town_id = "", arr_town_name = "";
    String dep_town_id = "", departureTown = "", arrivalTownet = "";
    /**
     * Container of the image buttons; every town-type branch makes it visible.
     */
    LinearLayout imageLayout;
    /**
     * From-town ids of the added rows in row order; they are joined into fromTownId. toTownListId
     * is created but not filled in this class.
     */
    ArrayList<String> fromTownListId;
    ArrayList<String> toTownListId;

    /**
     * distance11 is the running sum of all distances returned by getData and is what etDistance
     * shows; distance1 is the most recent single result.
     */
    double distance11 = 0.0;
    double distance1 = 0.0;
    /**
     * Telephone limit from the database; for company id 213 it is written into the telephone field
     * and used as that field's cap.
     */
    String telephone_expense = "";
    /**
     * Counts how many town rows have been added.
     */
    int count11 = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schwabe_travelling_expense);
        ButterKnife.bind(this);
        initialize();
    }

    /**
     * Wires the whole screen once: list loading, listeners, location and ids. The order matters.
     * companyId and classTypeSpinner are read before departureTown, arrivalTown, modeOfTravel and
     * classType use them, and the town lists must be loaded before a row is added, because rows
     * reuse departureData, arrivalData and departureID.
     */
    private void initialize() {
        TextView textView = findViewById(R.id.custom_title);
        textView.setText(R.string.travelling_Expense_text);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        calendar = Calendar.getInstance();
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        db = new DataBaseManipulate(SchwabeTravellingExpenseActivity.this);
        // These spinner listeners are attached before departureTown, arrivalTown and modeOfTravel
        // set the adapters, so selections made once the lists are in place reach onItemSelected.
        spDepatureTown.setOnItemSelectedListener(this);
        spArrivalTown.setOnItemSelectedListener(this);
        spModeOfTravel.setOnItemSelectedListener(this);
        from_town_spinner.setOnItemSelectedListener(this);
        to_town_spinner.setOnItemSelectedListener(this);
        toTownListId = new ArrayList<>();
        fromTownListId = new ArrayList<>();
        submitButton.setOnClickListener(this);
        gpsTracker = new GPSTracker(SchwabeTravellingExpenseActivity.this);
        // Company id from the database; later checks compare it with 33, 71 and 213 to switch the
        // layout, the town source and the totals rules.
        companyId = db.getCompanyId();
        sp_class_type = findViewById(R.id.sp_class_type);
        createRowBtn = findViewById(R.id.createRowBtn);
        class_type_tv = findViewById(R.id.class_type_tv);
        parentRelativeLayout = findViewById(R.id.parentRelativeLayout);
        // Read before any class type is picked, so the company-213 branch can copy it into the
        // telephone field and totalCalculate can use it as a cap.
        telephone_expense = db.getTelephoneExpense();
        jsonArray = new JSONArray();
        /*Check Class Type Enable And Disable*/
        classTypeSpinner = db.getUrlList("CLASSTYPESPINNERURL");
        // The class-type label and spinner are shown, and the class list is loaded, only when the
        // stored value matches the key text ignoring case.
        if (classTypeSpinner.equalsIgnoreCase("CLASSTYPESPINNERURL") && !classTypeSpinner.equals("")) {
            class_type_tv.setVisibility(View.VISIBLE);
            sp_class_type.setVisibility(View.VISIBLE);
            classType();
        } else {
            class_type_tv.setVisibility(View.GONE);
            sp_class_type.setVisibility(View.GONE);
        }
        // The time pickers and the amount watchers are set up before the lists load, so amounts
        // filled in later by code already update the total.
        timePickerMethod();
        allTextChangeListener();
        departureTown();
        arrivalTown();
        modeOfTravel();
        // A single location reading taken here feeds latitude, longitude and the address text sent
        // with every submit from this screen.
        latitude = gpsTracker.getLatitude();
        longitude = gpsTracker.getLongitude();
        geo_address = Constants.showLocationString(latitude, longitude, this);
        mcc_mnc = Constants.getMcc_Mnc_Lac_CellId(this);
        user_id = Constants.getPrefrence(this, "User_id");
        // Device date and time at screen start; the submit sends these as the record time,
        // separate from the chosen travel date.
        curr_date = Validation.getDate();
        curr_time = Validation.getTime();
        order_id = Constants.orderId() + user_id;
        unique_id = Constants.orderId();
        speak = findViewById(R.id.search_btn);
        sp_town_type = findViewById(R.id.sp_town_type);
        town_type_tv = findViewById(R.id.town_type_tv);
        et_departure_town = findViewById(R.id.et_departure_town);
        et_arrival_town = findViewById(R.id.et_arrival_town);
        imageLayout = findViewById(R.id.imageLayout);
        sp_class_type.setOnItemSelectedListener(this);
        /*Click Listener Of The Date Field*/
        etDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerMethod();
            }
        });
        if (classTypeSpinner.equalsIgnoreCase("CLASSTYPESPINNERURL") && !classTypeSpinner.equals("")) {
            // Registered only when the class-type feature is on. Each edit of the distance
            // recomputes the fare, and the fare field's own watcher then recomputes the total.
            etDistance.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (classTypeSpinner.equalsIgnoreCase("CLASSTYPESPINNERURL") && !classTypeSpinner.equals("")) {
                        // Reads the current distance text on every change; an empty entry, "null"
                        // or a lone "." counts as 0, so parseDouble always gets a number here.
                        distance = etDistance.getText().toString().trim();
                        if (travel_mode_amount.equalsIgnoreCase("") || travel_mode_amount == null) {
                            travel_mode_amount = "0";
                        }
                        // An empty rate counts as 0, which gives a fare of 0.0 for the listed
                        // modes.
                        mode_amount_value = Double.parseDouble(travel_mode_amount);
                        if (TextUtils.isEmpty(distance) || distance.equalsIgnoreCase("null") || distance.equals(".")) {
                            distance = "0";
                        }
                        distance_value = Double.parseDouble(distance);

                        // Mode ids 24, 248, 260 and 261 use their own rate from modeTypeAmount:
                        // fare = rate * distance, so a rate of 3.5 and a distance of 40 give
                        // 140.0.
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
                            // Any other mode locks the fare field and uses the TA rate from the
                            // database; an empty TA counts as 0.0, and TA 2.5 with a distance of
                            // 40 gives 100.0.
                            if (classTypeSpinner.equalsIgnoreCase("CLASSTYPESPINNERURL")) {
                                etFare.setEnabled(false);
                                String ta = db.getTA();
                                if (ta == null || ta.isEmpty()) {
                                    ta = "0.0";
                                }
                                farefinalAmount = Double.parseDouble(ta) * distance_value;
                                etFare.setText(String.valueOf(farefinalAmount));
                            } else {
                                etFare.setEnabled(true);
                                etFare.setText("");
                            }

                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }

        /*TOWN TYPE NEW AND EXISTING*/
        db.getCompanyId();
        // The list has the single entry "Existing", and the label and spinner are both hidden
        // here.
        town_type_list = new ArrayList<String>();
        town_type_list.add("Existing");
        town_type_tv.setVisibility(View.GONE);
        sp_town_type.setVisibility(View.GONE);
        ArrayAdapter arrayadapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, town_type_list);
        sp_town_type.setAdapter(arrayadapter);

        sp_town_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                // Existing shows the town spinners and clears the free-text town fields. New shows
                // the free-text fields instead and sets both town ids to "0". Any other value
                // hides both kinds of town input and also sets the ids to "0".
                town_type_id = sp_town_type.getSelectedItem().toString();

                if (town_type_id.equals("Existing")) {

                    et_arrival_town.setVisibility(View.GONE);
                    et_departure_town.setVisibility(View.GONE);
                    spDepatureTown.setVisibility(View.VISIBLE);
                    spArrivalTown.setVisibility(View.VISIBLE);
                    town_type_tv.setVisibility(View.GONE);
                    imageLayout.setVisibility(View.VISIBLE);
                    sp_town_type.setVisibility(View.GONE);
                    et_arrival_town.setText("");
                    et_departure_town.setText("");
                } else if (town_type_id.equals("New")) {
                    et_arrival_town.setVisibility(View.VISIBLE);
                    et_departure_town.setVisibility(View.VISIBLE);
                    spArrivalTown.setVisibility(View.GONE);
                    spDepatureTown.setVisibility(View.GONE);
                    town_type_tv.setVisibility(View.GONE);
                    imageLayout.setVisibility(View.VISIBLE);
                    sp_town_type.setVisibility(View.GONE);
                    arr_town_id = "0";
                    dep_town_id = "0";

                } else {

                    et_arrival_town.setVisibility(View.GONE);
                    et_departure_town.setVisibility(View.GONE);
                    spArrivalTown.setVisibility(View.GONE);
                    spDepatureTown.setVisibility(View.GONE);
                    town_type_tv.setVisibility(View.GONE);
                    sp_town_type.setVisibility(View.GONE);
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



        /*TOWN TYPE NEW AND EXISTING*/
        etArrivalTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after every change to the arrival time and compares it with the departure time
            // through Constants.time_difference. An empty arrival or a false result shows the
            // prompt and moves focus back to the arrival field; the entered value is left in
            // place.
            @Override
            public void afterTextChanged(Editable arrivalTime) {
                String departureTime = etDepatureTime.getText().toString();
                boolean time = Constants.time_difference(departureTime, arrivalTime.toString());

                if (time && arrivalTime.length() > 0) {

                } else {
                    Constants.customToast(SchwabeTravellingExpenseActivity.this, "Please enter max value from in-time", 2);
                    etArrivalTime.requestFocus();
                }
            }
        });
        // On Android 11 and up the picker opens at once. Below that, camera permission and then
        // storage permission are requested first, and the picker opens only once both are granted,
        // so an earlier tap may do no more than ask for a permission.
        image_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tells onActivityResult which of the three slots the result fills; it is set
                // before the picker opens, because the result arrives later.
                button_id = 1;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    pickFile();
                    imageone = true;
                } else {
                    MarshMallowPermission marshMallowPermission = new MarshMallowPermission(SchwabeTravellingExpenseActivity.this);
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

        // The second and third slots open the picker directly, with no permission check.
        image_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button_id = 2;
                pickFile();
                imagetwo = true;
            }
        });

        image_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button_id = 3;
                pickFile();
                imagethree = true;
            }
        });
        // Company id 33 makes the stationary row visible; its amount still counts in
        // totalCalculate for every company.
        if (companyId.equals("33")) {
            linear_stationary.setVisibility(View.VISIBLE);
        }

        // Looks for any activity that handles speech recognition; when there is none, the remark
        // hint asks for typed input.
        PackageManager packageManager = getPackageManager();
        List<ResolveInfo> listOfActivity = packageManager.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);

        if (listOfActivity.size() == 0) {
            speak.setEnabled(true);
            remark_fill.setHint("Please fill remark");
        }

        // Any edit of the remark re-enables the speak button.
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
        // Adds one from-town/to-town row to parentRelativeLayout on each tap. Each row has its own
        // pair of spinners and a distance field.
        createRowBtn.setOnClickListener(view -> {
            count11 = ++count11;
            // Reset to "0" just before the check below, so every new row starts with its to-town
            // spinner disabled and shows the prompt until its from-town is picked.
            fromTownId = "0";
            LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent; addView below attaches it, so layout parameters come from
            // parentRelativeLayout.
            @SuppressLint("InflateParams") final View addView = layoutInflater.inflate(R.layout.from_town_to_town, null);
            Spinner to_town_spinner;
            Spinner from_town_spinner;

            to_town_spinner = addView.findViewById(R.id.to_town_spinner);
            from_town_spinner = addView.findViewById(R.id.from_town_spinner);
            // km_et now points at the newest row's distance field; getData writes each fetched
            // distance there, even when the lookup was started from an older row.
            km_et = addView.findViewById(R.id.km_et);
            /*Here Add From And To Town*/
            ArrayAdapter adapter1 = new ArrayAdapter(this, android.R.layout.simple_list_item_1, departureData);
            to_town_spinner.setAdapter(adapter1);
            ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, arrivalData);
            from_town_spinner.setAdapter(adapter);
            if (fromTownId.isEmpty() || fromTownId.equalsIgnoreCase("0")) {
                Constants.customToast(this, "Please Select From Town First", 1);
                to_town_spinner.setEnabled(false);
                to_town_spinner.setClickable(false);
            }

            to_town_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Strips a trailing ",0" left over from a new row's starting value. For
                    // example "5,0" becomes "5".
                    if (fromTownId.endsWith(",0")) {
                        fromTownId = fromTownId.substring(0, fromTownId.length() - 2);
                    }

                    // Kept in a field; the models below read each row's own to-town spinner
                    // instead.
                    toTownId = departureID.get(i);

                    /*Collect the selected trip of every added row*/
                    fromTownToTownModelArrayList.clear();
                    // Each to-town selection rebuilds the list with one model per row that has a
                    // to-town spinner, replacing the old entries.
                    for (int index = 0; index < parentRelativeLayout.getChildCount(); index++) {
                        View nextChild = parentRelativeLayout.getChildAt(index);
                        Spinner rowToTownSpinner = nextChild.findViewById(R.id.to_town_spinner);
                        // Each model pairs the joined fromTownId of all rows with that row's
                        // to-town id. With rows from 5 to 7 and from 9 to 3, the list holds
                        // ("5,9","7") and ("5,9","3").
                        if (rowToTownSpinner != null && !fromTownId.trim().equals(",")) {
                            FromTownToTownModel fromTownToTownModel = new FromTownToTownModel(fromTownId, departureID.get(rowToTownSpinner.getSelectedItemPosition()));
                            fromTownToTownModelArrayList.add(fromTownToTownModel);
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            from_town_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    // Any exception here is printed, and the row stays as it was, including a
                    // to-town spinner that is still disabled.
                    try {
                        /*Collect the from town of every added row*/
                        fromTownListId.clear();
                        for (int index = 0; index < parentRelativeLayout.getChildCount(); index++) {
                            View nextChild = parentRelativeLayout.getChildAt(index);
                            Spinner rowFromTownSpinner = nextChild.findViewById(R.id.from_town_spinner);
                            if (rowFromTownSpinner != null) {
                                fromTownListId.add(departureID.get(rowFromTownSpinner.getSelectedItemPosition()));
                            }
                        }
                        // Joined in row order, for example "5,9"; a later to-town selection strips
                        // a trailing ",0".
                        fromTownId = TextUtils.join(",", fromTownListId);

                        to_town_spinner.setEnabled(true);
                        to_town_spinner.setClickable(true);

                        // The row gets a fresh adapter over the same departure list, which resets
                        // its to-town choice to the first entry.
                        ArrayAdapter adapter1 = new ArrayAdapter(SchwabeTravellingExpenseActivity.this, android.R.layout.simple_list_item_1, departureData);
                        to_town_spinner.setAdapter(adapter1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            // Appended after the existing children, so row order in parentRelativeLayout matches
            // the order of ids in fromTownId.
            parentRelativeLayout.addView(addView, parentRelativeLayout.getChildCount());
        });
    }


    //Image

    private void pickFile() {
        // Offers the gallery (request code 2) or the in-app camera screen (request code 100).
        // onActivityResult handles both and uses button_id to choose the slot; Cancel only closes
        // the dialog.
        final CharSequence[] options = {"Choose from Gallery", "Camera", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Select Image!");

        builder.setItems(options, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int item) {


                if (options[item].equals("Choose from Gallery")) {
                    Intent gallery = new Intent();
                    gallery.setType("image/*");
                    gallery.setAction(Intent.ACTION_GET_CONTENT);

                    startActivityForResult(Intent.createChooser(gallery, "Select File"), 2);

                }

                else if (options[item].equals("Camera"))
                {
                    try {
                        // The request-code-100 branch of onActivityResult reads the saved image
                        // path from the Retailer_Image extra of this screen's result.
                        Intent intent = new Intent(SchwabeTravellingExpenseActivity.this, RetailerImageActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivityForResult(intent, 100);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                }
                else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }

        });

        builder.show();
    }

    /**
     * Starts the system camera to write into a new timestamped .jpg under the public
     * Pictures/BaseProductAllImage folder. Without storage permission it only asks for it and
     * returns, so it must be called again once granted; on devices without the camera feature it
     * does nothing.
     */
    public void Camera_On() {

        MarshMallowPermission mPermission = new MarshMallowPermission(this);
        if (!mPermission.checkPermissionForExternalStorage())
        {
            mPermission = new MarshMallowPermission(this);
            mPermission.requestPermissionForExternalStorage();
        }
        else
            {
            PackageManager pm = getPackageManager();
            if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA))
            {
                mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BaseProductAllImage");

                if (!mediaStorageDir.exists()) {
                    mediaStorageDir.mkdirs();
                }
                try {

                    Calendar calendar = Calendar.getInstance();
                    // hh is the 12-hour field, so a morning and an evening capture can share the
                    // same prefix; createTempFile adds its own random part to the prefix, which
                    // keeps the file names distinct.
                    SimpleDateFormat format2 = new SimpleDateFormat("yyyyMMddhhmmss");
                    String Current_date_time = format2.format(calendar.getTime());

                    image1 = File.createTempFile(Current_date_time, ".jpg", mediaStorageDir);
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // From Lollipop on, the file is shared through a FileProvider URI with write
                    // permission granted; older releases get a plain file URI.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", image1);
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    } else

                    {
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(image1));
                    }
                    // Uses request code 100, the same code the in-app camera screen uses, so its
                    // result lands in that branch of onActivityResult.
                    startActivityForResult(cameraIntent, 100);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Handles only RESULT_OK results. button_id picks the slot. In each slot, code 2 is a gallery
     * pick that is decoded and saved again as PNG in the app's external
     * Pictures/BaseProductAllImage folder, and code 100 is a path from the camera screen that is
     * used if the file exists. The speech check runs after the slot branches, whatever button_id
     * is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {

            if (button_id == 1) {
                if (requestCode == 2) {
                    Bitmap bitmap = null;
                    if (data != null) {
                        try {
                            // Below Android 10, MediaStore.getBitmap decodes the URI; from Android
                            // 10, ImageDecoder does. Either failure is printed and leaves bitmap
                            // null.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                bitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
                            } else {
                                try {
                                    bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(this.getContentResolver(), data.getData()));
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        if (null != bitmap) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
                        }
                    }

                    // The app's own external Pictures folder is used here, unlike the public
                    // folder in Camera_On, and it is created on first use.
                    File dir = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "BaseProductAllImage");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }

                    // The file name comes from Constants.generateUniqueId of user_id, which must
                    // parse as an int; otherwise parseInt throws NumberFormatException, and
                    // nothing in this method catches it.
                    String imageName = Constants.generateUniqueId(Integer.parseInt(user_id));
                    File file = new File(dir, "/" + imageName + ".png");

                    FileOutputStream fOut;
                    try {
                        fOut = new FileOutputStream(file);
                        if (null != bitmap) {
                            // Quality 100 is used with lossless PNG; the submit later re-encodes
                            // the file as JPEG at quality 30.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                        }
                        // When decoding gave a null bitmap, the file is created but left empty,
                        // and no path is recorded.
                        image_path = dir.getAbsolutePath() + File.separator + imageName + ".png";

                        Oneimage = bitmap != null ? image_path : "";
                        fOut.flush();
                        fOut.close();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // Shows the decoded picture on the first slot's button; a null bitmap clears
                    // the button image.
                    image_1.setImageBitmap(bitmap);
                } else if (requestCode == 100) {
                    // The camera screen returns the saved path in the Retailer_Image extra;
                    // Oneimage changes only when that file exists.
                    image_path = data.getExtras().getString("Retailer_Image");

                    Log.d("IMageCapture", image_path);

                    File yourFile = new File(image_path);

                    if (yourFile.exists()) {
                        Bitmap myBitmap = BitmapFactory.decodeFile(yourFile.getAbsolutePath());
                        image_1.setImageBitmap(myBitmap);

                        Oneimage = yourFile.toString();
                        Log.d("OneImage", Oneimage);

                    }
                }
            } else if (button_id == 2) {
                // Same steps as the first slot, writing Twoimage and image_2.
                if (requestCode == 2) {
                    Bitmap bitmap = null;
                    if (data != null) {
                        try {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                bitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
                            } else {
                                try {
                                    bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(this.getContentResolver(), data.getData()));
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        if (null != bitmap) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
                        }
                    }

                    File dir = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "BaseProductAllImage");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }

                    String imageName = Constants.generateUniqueId(Integer.parseInt(user_id));
                    File file = new File(dir, "/" + imageName + ".png");

                    FileOutputStream fOut;
                    try {
                        fOut = new FileOutputStream(file);
                        if (null != bitmap) {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                        }
                        image_path = dir.getAbsolutePath() + File.separator + imageName + ".png";

                        Twoimage = bitmap != null ? image_path : "";
                        fOut.flush();
                        fOut.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    image_2.setImageBitmap(bitmap);
                } else if (requestCode == 100) {
                    image_path = data.getExtras().getString("Retailer_Image");

                    Log.d("IMageCapture", image_path);

                    File yourFile = new File(image_path);

                    if (yourFile.exists()) {
                        Bitmap myBitmap = BitmapFactory.decodeFile(yourFile.getAbsolutePath());
                        image_2.setImageBitmap(myBitmap);
                        Twoimage = yourFile.toString();
                        Log.d("TwoImage", Twoimage);
                    }
                }
            } else if (button_id == 3) {
                // Same steps again for the third slot, writing Threeimage and image_3.
                if (requestCode == 2) {
                    Bitmap bitmap = null;
                    if (data != null) {
                        try {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                bitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
                            } else {
                                try {
                                    bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(this.getContentResolver(), data.getData()));
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        if (null != bitmap) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
                        }
                    }

                    File dir = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "BaseProductAllImage");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }

                    String imageName = Constants.generateUniqueId(Integer.parseInt(user_id));
                    File file = new File(dir, "/" + imageName + ".png");

                    FileOutputStream fOut;
                    try {
                        fOut = new FileOutputStream(file);
                        if (null != bitmap) {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                        }
                        image_path = dir.getAbsolutePath() + File.separator + imageName + ".png";

                        Threeimage = bitmap != null ? image_path : "";
                        fOut.flush();
                        fOut.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    image_3.setImageBitmap(bitmap);
                } else if (requestCode == 100) {
                    image_path = data.getExtras().getString("Retailer_Image");

                    Log.d("IMageCapture", image_path);

                    File yourFile = new File(image_path);

                    if (yourFile.exists()) {
                        Bitmap myBitmap = BitmapFactory.decodeFile(yourFile.getAbsolutePath());
                        image_3.setImageBitmap(myBitmap);
                        Threeimage = yourFile.toString();
                        Log.d("ThreeImage", Threeimage);
                    }
                }
            }
            // Speech results come back as a list; the first entry replaces the whole remark text.
            if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
                ArrayList<String> resultArray = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                if (!resultArray.isEmpty()) {
                    String sSpeechToText = resultArray.get(0);
                    remark_fill.setText(sSpeechToText);
                    speak.setEnabled(true);
                }
            }
        }
    }


    /**
     * Takes a View so it matches the onClick callback signature; it only starts recognition.
     */
    public void speakButtonClicked(View view) {
        startVoiceRecognitionActivity();
    }

    /**
     * Opens the recognizer for free-form speech with request code 1234; when no activity can
     * handle it, a toast is shown instead of an exception escaping.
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
     * Single handler for every spinner that registered this activity, chosen by view id. The town
     * cases store ids and names and may call getData; the mode and class cases set the fare, DA
     * and hotel fields when the class-type feature is on.
     */
    @Override
    public void onItemSelected(AdapterView<?> spinner, View v, int position, long id) {

        String modeName;
        switch (spinner.getId()) {
            case R.id.sp_depature_town:
                // Only records the choice; the arrival pick, or a from_town_spinner pick, is what
                // calls getData with both ids.
                departure_id = departureID.get(position);
                deptName = departureData.get(position).toString();

                break;

            case R.id.sp_arrival_town:

                arrival_id = arrivalID.get(position);
                try {
                    // A real arrival id (not empty and not "0") starts the distance lookup;
                    // getData still needs a class type and a date, and any exception from it is
                    // caught here.
                    if (!arrival_id.isEmpty() && !arrival_id.equalsIgnoreCase("0")) {
                        getData(departure_id, arrival_id);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String arrTown = arrivalData.get(position);
                arrivalName = arrTown;

                break;
            // The bound to-town spinner reads from the departure lists and also overwrites
            // departure_id, so it replaces the main departure pick.
            case R.id.to_town_spinner:
                to_town_id = departureID.get(position);
                to_town_name = departureData.get(position).toString();
                departure_id = departureID.get(position);

                break;
            // The bound from-town spinner reads from the arrival lists, overwrites arrival_id, and
            // starts a distance lookup once a departure id is set.
            case R.id.from_town_spinner:
                from_town_id = arrivalID.get(position);
                to_town_name = arrivalData.get(position).toString();
                arrival_id = arrivalID.get(position);
                try {
                    if (!departure_id.isEmpty() && !departure_id.equalsIgnoreCase("0")) {
                        getData(departure_id, arrival_id);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                modeName = arrivalData.get(position);
                from_town_name = modeName;

                break;

            case R.id.sp_mode_of_travel:
                // A mode pick updates the fare only for the four mode ids handled below; for any
                // other mode the fare field keeps its text until the distance changes.
                travel_mode_id = travelModeID.get(position);
                if (classTypeSpinner.equalsIgnoreCase("CLASSTYPESPINNERURL") && !classTypeSpinner.equals("")) {
                    // modeTypeAmount follows the order of travelModeID; an empty rate counts as 0.
                    travel_mode_amount = modeTypeAmount.get(position);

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
                    } else if (!TextUtils.isEmpty(travel_mode_id) && travel_mode_id.equalsIgnoreCase("248")) {
                        farefinalAmount = mode_amount_value * distance_value;
                        etFare.setText(String.valueOf(farefinalAmount));
                    } else if (!TextUtils.isEmpty(travel_mode_id) && travel_mode_id.equalsIgnoreCase("260")) {
                        farefinalAmount = mode_amount_value * distance_value;
                        etFare.setText(String.valueOf(farefinalAmount));
                    } else if (!TextUtils.isEmpty(travel_mode_id) && travel_mode_id.equalsIgnoreCase("261")) {
                        farefinalAmount = mode_amount_value * distance_value;
                        etFare.setText(String.valueOf(farefinalAmount));
                    }
                }
                break;
            case R.id.sp_class_type:
                // Id and name come from parallel lists at the same position; the amount is read
                // only when the feature is on.
                class_type_id = classTypeID.get(position);
                class_type_name = classTypeData.get(position).toString();
                if (classTypeSpinner.equalsIgnoreCase("CLASSTYPESPINNERURL") && !classTypeSpinner.equals("")) {
                    class_type_amount = classTypeAmount.get(position);
                    // Grouped as (not empty and "6") or "7" or "8". These ids put the class amount
                    // into a locked hotel field and a locked DA of 0, then hide the bound town
                    // views and clear their ids.
                    if ((!TextUtils.isEmpty(class_type_id) && class_type_id.equalsIgnoreCase("6")) || class_type_id.equalsIgnoreCase("7") || class_type_id.equalsIgnoreCase("8")) {
                        etHotel.setText(class_type_amount);
                        etHotel.setEnabled(false);
                        etDa.setText("0");
                        etDa.setEnabled(false);
                        to_town_tv.setVisibility(View.GONE);
                        from_town_tv.setVisibility(View.GONE);
                        from_town_spinner.setVisibility(View.GONE);
                        to_town_spinner.setVisibility(View.GONE);
                        from_town_id = "";
                        to_town_id = "";
                    } else if (companyId.equalsIgnoreCase("213")) {

                        etDa.setText(class_type_amount);
                        etDa.setEnabled(true);
                        etHotel.setText("");
                        etHotel.setEnabled(true);
                        etTelephoneExpense.setText(telephone_expense);
                        to_town_tv.setVisibility(View.GONE);
                        from_town_tv.setVisibility(View.GONE);
                        from_town_spinner.setVisibility(View.GONE);
                        to_town_spinner.setVisibility(View.GONE);
                        from_town_id = "";
                        to_town_id = "";
                    } else {
                        // Ex-Head Quarter only hides the town views and leaves DA, hotel and the
                        // from/to ids as they were; any other name locks DA to the class amount
                        // and hotel to 0.
                        if (class_type_name.equalsIgnoreCase("Ex-Head Quarter")) {
                            to_town_tv.setVisibility(View.GONE);
                            from_town_tv.setVisibility(View.GONE);
                            from_town_spinner.setVisibility(View.GONE);
                            to_town_spinner.setVisibility(View.GONE);
                        } else {
                            etDa.setText(class_type_amount);
                            etDa.setEnabled(false);
                            etHotel.setText("0");
                            etHotel.setEnabled(false);
                            to_town_tv.setVisibility(View.GONE);
                            from_town_tv.setVisibility(View.GONE);
                            from_town_spinner.setVisibility(View.GONE);
                            to_town_spinner.setVisibility(View.GONE);
                            from_town_id = "";
                            to_town_id = "";
                        }
                    }
                }
                break;

            default:
                break;

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> spinner) {

    }

    /**
     * Names and ids come from two separate queries and are matched by position. Rates are loaded
     * only when the class-type feature is on, so modeTypeAmount stays null otherwise.
     */
    private void modeOfTravel() {
        List<String> modeOfTravelName = db.getAllTravellingModeName();
        travelModeID = db.getAllTravellingModeID();
        if (classTypeSpinner.equalsIgnoreCase("CLASSTYPESPINNERURL") && !classTypeSpinner.equals("")) {
            modeTypeAmount = db.getModeTypeAmount();
        }
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, modeOfTravelName);
        spModeOfTravel.setAdapter(adapter);
    }

    /**
     * Company id 71 uses the expense town list; other companies use the towns of the
     * head_quater_id preference. The same names also feed the bound from-town spinner.
     */
    private void arrivalTown() {
        String headquarterId = Constants.getPrefrence(this, "head_quater_id");
        if (companyId.equals("71")) {
            arrivalData = db.getAllExpenseTownNameList();
            arrivalID = db.getAllExpenseTownNameListId();
        } else {
            arrivalData = db.getSchwabeAllTownNameList(headquarterId);
            arrivalID = db.getSchwabeAllTownNameListId(headquarterId);
        }
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, arrivalData);
        spArrivalTown.setAdapter(adapter);
        ArrayAdapter adapter1 = new ArrayAdapter(this, android.R.layout.simple_list_item_1, arrivalData);
        from_town_spinner.setAdapter(adapter1);
    }

    /**
     * Mirrors arrivalTown with the same queries, filling the departure lists for spDepatureTown
     * and the bound to-town spinner.
     */
    private void departureTown() {
        String headquarterId = Constants.getPrefrence(this, "head_quater_id");
        if (companyId.equals("71")) {
            departureData = db.getAllExpenseTownNameList();
            departureID = db.getAllExpenseTownNameListId();
        } else {
            departureData = db.getSchwabeAllTownNameList(headquarterId);
            departureID = db.getSchwabeAllTownNameListId(headquarterId);
        }
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, departureData);
        spDepatureTown.setAdapter(adapter);
        ArrayAdapter adapter1 = new ArrayAdapter(this, android.R.layout.simple_list_item_1, departureData);
        to_town_spinner.setAdapter(adapter1);
    }

    /**
     * Both time fields open a 24-hour picker that starts at the current time and store the time as
     * HH:MM:00. The if chain overwrites the text, so the last matching branch wins: 9:05 gives
     * 09:05:00, 9:30 gives 09:30:00, 14:05 gives 14:05:00 and 14:30 gives 14:30:00.
     */
    private void timePickerMethod() {
        etDepatureTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                int hour = c.get(Calendar.HOUR_OF_DAY);
                int minute = c.get(Calendar.MINUTE);
                TimePickerDialog timePickerDialog = new TimePickerDialog(SchwabeTravellingExpenseActivity.this,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minuteOfHour) {
                                if (hourOfDay < 10) {
                                    etDepatureTime.setText("0" + hourOfDay + ":" + minuteOfHour + ":00");
                                }
                                if (minuteOfHour < 10) {
                                    etDepatureTime.setText("" + hourOfDay + ":0" + minuteOfHour + ":00");
                                }
                                if (minuteOfHour < 10 && hourOfDay < 10) {
                                    etDepatureTime.setText("0" + hourOfDay + ":0" + minuteOfHour + ":00");
                                }
                                if (minuteOfHour > 9 && hourOfDay > 9) {
                                    etDepatureTime.setText("" + hourOfDay + ":" + minuteOfHour + ":00");
                                }
                            }
                        }, hour, minute, true);
                timePickerDialog.setTitle("Select Time");
                timePickerDialog.show();

            }
        });

        // Same formatting with the first two checks swapped; the results match the departure field
        // because the combined checks come last.
        etArrivalTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                int hour = c.get(Calendar.HOUR_OF_DAY);
                int minute = c.get(Calendar.MINUTE);
                TimePickerDialog timePickerDialog = new TimePickerDialog(SchwabeTravellingExpenseActivity.this,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minuteOfHour) {
                                if (minuteOfHour < 10) {
                                    etArrivalTime.setText("" + hourOfDay + ":0" + minuteOfHour + ":00");
                                }
                                if (hourOfDay < 10) {
                                    etArrivalTime.setText("0" + hourOfDay + ":" + minuteOfHour + ":00");
                                }
                                if (minuteOfHour < 10 && hourOfDay < 10) {
                                    etArrivalTime.setText("0" + hourOfDay + ":0" + minuteOfHour + ":00");
                                }
                                if (minuteOfHour > 9 && hourOfDay > 9) {
                                    etArrivalTime.setText("" + hourOfDay + ":" + minuteOfHour + ":00");
                                }
                            }
                        }, hour, minute, true);
                timePickerDialog.setTitle("Select Time");
                timePickerDialog.show();

            }
        });
    }


    /*Select Date*/
    private void datePickerMethod() {

        // Writes the picked date as yyyy-MM-dd into etDate and into the shared calendar, so the
        // next dialog opens on that date; setMaxDate blocks days after today.
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month,
                                  int day) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);

                etDate.setText(sdf.format(calendar.getTime()));
            }

        };
        DatePickerDialog dialog = new DatePickerDialog(SchwabeTravellingExpenseActivity.this, R.style.DialogSlideAnim,
                date,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    /**
     * Each of the eight amount fields recomputes the total on every change, including text set by
     * code such as the computed fare or a class amount; the total field itself has no watcher.
     */
    private void allTextChangeListener() {
        etFare.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                totalCalculate();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        etDa.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                totalCalculate();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etHotel.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                totalCalculate();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etPostage.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                totalCalculate();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etTelephoneExpense.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                totalCalculate();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etConveyance.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                totalCalculate();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etMisc.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                totalCalculate();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        et_stationary.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                totalCalculate();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    /*Back Button*/
    @Override
    public void onBackPressed() {
        // super finishes this screen first. The dashboard is then chosen from is_junior in the
        // stored user row: "0" opens NewMainActivity, any other value SeniorDashBoardActivity, and
        // with no user row nothing is started.
        super.onBackPressed();
        Cursor curser = db.getUserInformation();
        if (curser.getCount() > 0) {
            curser.moveToFirst();
            String is_junior = (curser.getString(curser.getColumnIndex("is_junior")));
            if (is_junior.equals("0")) {
                curser.close();
                startActivity(new Intent(SchwabeTravellingExpenseActivity.this, NewMainActivity.class));
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
            } else {
                curser.close();
                startActivity(new Intent(SchwabeTravellingExpenseActivity.this, SeniorDashBoardActivity.class));
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
            }
        } else {
            curser.close();
        }
    }

    /**
     * The toolbar home arrow goes through onBackPressed, so it picks the same dashboard as the
     * back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sums fare, DA, hotel, postage, telephone, conveyance, misc and stationary into etTotal. Fare
     * 120.0 and DA 200 with every other field empty give 320.0.
     */
    public void totalCalculate() {
        fareAmount = etFare.getText().toString().trim();
        daAmount = etDa.getText().toString().trim();
        hotelAmount = etHotel.getText().toString().trim();
        postageAmount = etPostage.getText().toString().trim();
        telephoneAmount = etTelephoneExpense.getText().toString().trim();
        conveyanceAmount = etConveyance.getText().toString().trim();
        miscAmount = etMisc.getText().toString().trim();
        stationaryAmount = et_stationary.getText().toString().trim();

        // Empty fields, or a lone ".", count as 0. Other text that is not a number makes
        // parseDouble throw instead.
        if (fareAmount.isEmpty() || fareAmount.equals(".")) {
            fareAmount = "0";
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
        if (stationaryAmount.isEmpty() || stationaryAmount.equals(".")) {
            stationaryAmount = "0";
        }
        // Company id 213 caps DA at class_type_amount and telephone at telephone_expense, so both
        // must hold numbers here. An over-limit value is reset to the cap, and that setText runs
        // this method again through the field's watcher: with a cap of 300, typing 350 shows a
        // toast, resets DA to 300, and the nested call writes the total.
        if (companyId.equalsIgnoreCase("213")) {
            double amount1 = Double.parseDouble(fareAmount);
            double amount3 = Double.parseDouble(daAmount);
            double amount4 = Double.parseDouble(hotelAmount);
            double amount5 = Double.parseDouble(postageAmount);
            double amount6 = Double.parseDouble(telephoneAmount);
            double amount7 = Double.parseDouble(conveyanceAmount);
            double amount8 = Double.parseDouble(miscAmount);
            double amount9 = Double.parseDouble(stationaryAmount);

            if (amount3 > Double.parseDouble(class_type_amount)) {
                Constants.customToast(this, "You Can't Enter The DA Amount Greater Then " + class_type_amount, 1);
                etDa.setText(class_type_amount);
            } else if (amount6 > Double.parseDouble(telephone_expense)) {
                Constants.customToast(this, "You Can't Enter the Telephone Expense Amount Greater Then " + telephone_expense, 1);
                etTelephoneExpense.setText(telephone_expense);
            } else {
                etTotal.setText(String.valueOf(amount1 + amount3 + amount4 + amount5 + amount6 + amount7 + amount8 + amount9));
            }
        } else {
            double amount1 = Double.parseDouble(fareAmount);
            double amount3 = Double.parseDouble(daAmount);
            double amount4 = Double.parseDouble(hotelAmount);
            double amount5 = Double.parseDouble(postageAmount);
            double amount6 = Double.parseDouble(telephoneAmount);
            double amount7 = Double.parseDouble(conveyanceAmount);
            double amount8 = Double.parseDouble(miscAmount);
            double amount9 = Double.parseDouble(stationaryAmount);
            double totalPriceAmount = amount1 + amount3 + amount4 + amount5 + amount6 + amount7 + amount8 + amount9;
            etTotal.setText(String.valueOf(totalPriceAmount));
        }
    }


    /**
     * Asks the server for the distance between two towns for the class type, head quarter and date
     * in etDate, sent as both start and end date. Until a class type and a date are set it only
     * shows a toast. A successful result goes into the newest row's km field and is added to
     * distance11, which etDistance then shows, so lookups add up: 12 then 8 gives 20.0. Both
     * callers wrap the call in try/catch.
     */
    final void getData(String departure_id, String arrival_id) {
        if (class_type_id.equalsIgnoreCase("") || class_type_id.isEmpty()) {
            Constants.customToast(SchwabeTravellingExpenseActivity.this, "Please Select Class Type First", 1);
        } else if (etDate.getText().toString().isEmpty() || etDate.getText().toString().equalsIgnoreCase("")) {
            Constants.customToast(SchwabeTravellingExpenseActivity.this, "Please Select Date First", 1);
        } else {

            final ProgressDialog dialog = new ProgressDialog(SchwabeTravellingExpenseActivity.this);
            dialog.setMessage("Please Wait Loading Data.....");
            dialog.setCancelable(false);
            // The dialog cannot be cancelled; every branch of the callback dismisses it.
            dialog.show();
            String baseUrl = db.getBaseUrl();
            String headQuaterId = Constants.getPrefrence(SchwabeTravellingExpenseActivity.this, "head_quater_id");
            // This local companyId comes from the Login_company_id preference and hides the field
            // read from the database.
            String companyId = Constants.getPrefrence(SchwabeTravellingExpenseActivity.this, "Login_company_id");
            String startDate = etDate.getText().toString().trim();
            String endDate = etDate.getText().toString().trim();
            ApiInterface apiService = ApiClient.getBaseClient(baseUrl).create(ApiInterface.class);
            Call<JsonObject> call3 = apiService.getDistanceDependTown(class_type_id, headQuaterId, departure_id, arrival_id, companyId, startDate, endDate);
            call3.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.code() == 200) {
                        JsonObject rootObject = response.body();
                        if (rootObject.get("response").getAsBoolean()) {
                            dialog.dismiss();
                            JsonObject jsonObject = rootObject.get("sfc_get").getAsJsonObject();
                            String distance_string = "";
                            // A JSON null or an empty distance counts as 0.0, which still goes
                            // through the adding step below.
                            if (!jsonObject.getAsJsonObject().get("distance").isJsonNull()) {
                                distance_string = jsonObject.getAsJsonObject().get("distance").getAsString().trim();
                            }
                            if (distance_string.isEmpty() || distance_string.equalsIgnoreCase("")) {
                                distance_string = "0.0";
                            }
                            distance1 = Double.parseDouble(distance_string);

                            /*The row distance field exists only after a row has been added*/
                            if (km_et != null) {
                                km_et.setText(String.valueOf(distance1));
                            }
                            // Adds to the running sum instead of replacing it, so etDistance shows
                            // the total of all successful lookups since the screen opened.
                            distance11 = distance1 + distance11;
                            etDistance.setText(String.valueOf(distance11));

                        } else {

                            // On a false response, etDistance is rewritten from the distance
                            // variable, last set by the fare calculation or a submit; distance11
                            // stays unchanged.
                            etDistance.setText(String.valueOf(distance));

                            dialog.dismiss();
                            Constants.customToast(SchwabeTravellingExpenseActivity.this, "No Data Found", 1);

                        }
                    } else {
                        dialog.dismiss();
                        Constants.customToast(SchwabeTravellingExpenseActivity.this, "No Data Found", 1);

                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // On a network failure the dialog closes and the distance fields keep their
                    // values.
                    dialog.dismiss();
                    Constants.customToast(SchwabeTravellingExpenseActivity.this, "Please check your Internet", 1);
                    call.cancel();
                    t.printStackTrace();
                }
            });
        }
    }


    /**
     * Path of the last saved or returned image; each result overwrites it.
     */
    String image_path = "";
    /**
     * Set when the picker opens for a slot.
     */
    private boolean imageone = false, imagetwo = false, imagethree = false;
    private Uri imageone_uri = null, imagetwo_uri = null, imagethree_uri = null;
    private File mediaFile = null;
    /**
     * File paths of the three chosen images, where "" means none. The upload reads only these
     * paths.
     */
    private String Oneimage = "", Twoimage = "", Threeimage = "";
    String timeStamp = "";
    /**
     * Set from the database in initialize and compared with the company id values 33, 71 and 213.
     */
    String companyId = "";
    /**
     * 1, 2 or 3 for the image slot whose picker was opened last.
     */
    private int button_id;

    /**
     * Only the submit button is handled; any exception from validation or request building is
     * printed, and the screen stays as it is.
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
     * Reads every field as text, checks them in a fixed order and shows the first failing message,
     * then builds the multipart parts and posts them. Most checks test only for empty text; the
     * class type also must not be "0", and the departure id must not be empty or "0".
     */
    private void validateAndSubmitData() {

        travellingExpenseDate = etDate.getText().toString();
        distance = etDistance.getText().toString();
        fare = etFare.getText().toString();
        da = etDa.getText().toString();
        hotel = etHotel.getText().toString();
        postage = etPostage.getText().toString();
        telephoneExpense = etTelephoneExpense.getText().toString();
        conveyance = etConveyance.getText().toString();
        misc = etMisc.getText().toString();
        total = etTotal.getText().toString();
        remark = remark_fill.getText().toString();
        stationary = et_stationary.getText().toString();

        if (travellingExpenseDate.isEmpty()) {
            Constants.customToast(this, "Please Select Date First", 1);
        } else if (class_type_id == null || class_type_id.isEmpty() || class_type_id.equalsIgnoreCase("") || class_type_id.equalsIgnoreCase("0")) {
            Constants.customToast(this, "Please Select Class Type First", 1);
        } else if (departure_id.isEmpty() || departure_id.equals("0")) {
            Constants.customToast(this, "Please Select Working Town First", 1);
        } else if (distance.isEmpty()) {
            Constants.customToast(this, "Distance Field Can't be Empty", 1);
        } else if (fare.isEmpty()) {
            Constants.customToast(this, "Fare Field Can't be Empty", 1);
        } else if (da.isEmpty()) {
            Constants.customToast(this, "DA Field Can't be Empty", 1);
        } else if (hotel.isEmpty()) {
            Constants.customToast(this, "Hotel Field Can't be Empty", 1);
        } else if (postage.isEmpty()) {
            Constants.customToast(this, "Postage Field Can't be Empty", 1);
        } else if (telephoneExpense.isEmpty()) {
            Constants.customToast(this, "Telephone Expense Field Can't be Empty", 1);
        } else if (conveyance.isEmpty()) {
            Constants.customToast(this, "Conveyance Field Can't be Empty", 1);
        } else if (misc.isEmpty()) {
            Constants.customToast(this, "Misc Field Can't be Empty", 1);
        } else if (total.isEmpty()) {
            Constants.customToast(this, "Total Field Can't be Empty", 1);
        } else if (remark.isEmpty()) {
            Constants.customToast(this, "Remark Field Can't be Empty", 1);
        } else {

            // A null path becomes "" so the checks below can compare with "".
            if (Oneimage != null) {
                Oneimage = Oneimage;
            } else {
                Oneimage = "";
            }

            if (Twoimage != null) {
                Twoimage = Twoimage;
            } else {
                Twoimage = "";
            }

            if (Threeimage != null) {
                Threeimage = Threeimage;
            } else {
                Threeimage = "";
            }


            // The request carries three image slots. Slot 0 is always filled: with the first image,
            // or with an empty part of the same name if that image cannot be loaded. Slots 1 and 2
            // are filled only when a second or third image was chosen and are otherwise left null.
            _attachmentArray = new MultipartBody.Part[3];



            // The first image is scaled to 768x1024 whatever its aspect ratio and, from Android 8,
            // written back over the picked file as JPEG at quality 30 before it is attached; below
            // Android 8 the file is sent as it is. Because the file is replaced in place, a later
            // submit scales and compresses the already compressed file again.
            String path1 = Oneimage;
            File filesd1 = null;
            File file1 = new File(path1);
            try {
                filesd1 = new File(file1.getAbsolutePath());
                Bitmap bit = BitmapFactory.decodeFile(filesd1.getPath());
                Bitmap bitmap1 = Bitmap.createScaledBitmap(bit, 768, 1024, false);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    try (OutputStream out = Files.newOutputStream(filesd1.toPath())) {
                        bitmap1.compress(Bitmap.CompressFormat.JPEG, 30, out);
                    }
                }
                _attachmentArray[0] = MultipartBody.Part.createFormData("imager_source_arr[0]", filesd1.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), filesd1));


            } catch (Exception e) {
                e.printStackTrace();
                _attachmentArray[0] = MultipartBody.Part.createFormData("imager_source_arr[0]", "");
            }
            // The second slot is built only when a second path exists; on failure an empty
            // imager_source_arr[1] field is sent in its place.
            if (!Twoimage.equals("")) {
                String path2 = Twoimage;

                File filesd2 = null;
                File file2 = new File(path2);
                try {
                    filesd2 = new File(file2.getAbsolutePath());
                    Bitmap bit = BitmapFactory.decodeFile(filesd2.getPath());
                    Bitmap bitmap2 = Bitmap.createScaledBitmap(bit, 768, 1024, false);
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        try (OutputStream out = Files.newOutputStream(filesd2.toPath())) {
                            bitmap2.compress(Bitmap.CompressFormat.JPEG, 30, out);
                        }
                    }
                    _attachmentArray[1] = MultipartBody.Part.createFormData("imager_source_arr[1]", filesd2.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), filesd2));

                } catch (Exception e) {
                    e.printStackTrace();
                    _attachmentArray[1] = MultipartBody.Part.createFormData("imager_source_arr[1]", "");
                }

            }

            // The third image goes under the field name sticker_image and is rewritten through
            // FileOutputStream on every release. On failure the exception is printed and slot 2
            // stays null.
            if (!Threeimage.equals("")) {
                String path3 = Threeimage;
                File filesd3 = null;
                File file5 = new File(path3);
                try {
                    filesd3 = new File(file5.getAbsolutePath());
                    Bitmap bit = BitmapFactory.decodeFile(filesd3.getPath());
                    Bitmap bitmap1 = Bitmap.createScaledBitmap(bit, 768, 1024, false);
                    try (FileOutputStream out = new FileOutputStream(filesd3)) {
                        bitmap1.compress(Bitmap.CompressFormat.JPEG, 30, out);
                    }


                    MultipartBody.Part backImagePart = MultipartBody.Part.createFormData("sticker_image", filesd3.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), filesd3));
                    _attachmentArray[2] = backImagePart;

                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            // The town pairs go out as [{"response":[{"from_town_id":..,"to_town_id":..},...]}].
            // jsonArray is rebuilt on each submit attempt, so it holds only the current pairs.
            String parentJson = "";
            try {

                JSONObject jsonObjectt = new JSONObject();
                jsonArray = new JSONArray();

                for (int i1 = 0; i1 < fromTownToTownModelArrayList.size(); i1++) {
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("from_town_id", fromTownToTownModelArrayList.get(i1).getFromTownId());
                    jsonObject2.put("to_town_id", fromTownToTownModelArrayList.get(i1).getToTownId());
                    jsonArray.put(jsonObject2);
                }
                jsonObjectt.put("response", jsonArray);
                JSONArray mainArray = new JSONArray();
                mainArray.put(jsonObjectt);
                // Any text null in the JSON becomes a space, and apostrophes are removed. With one
                // pair the string reads [{"response":[{"from_town_id":"5,9","to_town_id":"7"}]}].
                parentJson = mainArray.toString().replace("null", " ");
                parentJson = parentJson.replace("'", "");

                Log.d("parentJson", parentJson);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Each text value goes as its own multipart part. Latitude and longitude are the
            // values read in initialize, and battery and GPS status come from the last onResume.
            RequestBody lat = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(latitude));
            RequestBody lng = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(longitude));
            RequestBody address = RequestBody.create(MediaType.parse("multipart/form-data"), geo_address);
            RequestBody _date = RequestBody.create(MediaType.parse("multipart/form-data"), curr_date);
            RequestBody _time = RequestBody.create(MediaType.parse("multipart/form-data"), curr_time);
            RequestBody mMnc = RequestBody.create(MediaType.parse("multipart/form-data"), mcc_mnc);
            RequestBody _userId = RequestBody.create(MediaType.parse("multipart/form-data"), user_id);
            RequestBody _orderId = RequestBody.create(MediaType.parse("multipart/form-data"), order_id);
            RequestBody _uId = RequestBody.create(MediaType.parse("multipart/form-data"), unique_id);
            RequestBody _battery_status = RequestBody.create(MediaType.parse("multipart/form-data"), battery_status);
            RequestBody _gps_status = RequestBody.create(MediaType.parse("multipart/form-data"), gps_status);
            RequestBody _travellingExpenseDate = RequestBody.create(MediaType.parse("multipart/form-data"), travellingExpenseDate);
            RequestBody _class_type_id = RequestBody.create(MediaType.parse("multipart/form-data"), class_type_id);
            RequestBody _departureTown = RequestBody.create(MediaType.parse("multipart/form-data"), departure_id);
            RequestBody _modeOfTravel = RequestBody.create(MediaType.parse("multipart/form-data"), travel_mode_id);
            RequestBody _distance = RequestBody.create(MediaType.parse("multipart/form-data"), distance);
            RequestBody _fare = RequestBody.create(MediaType.parse("multipart/form-data"), fare);
            RequestBody _da = RequestBody.create(MediaType.parse("multipart/form-data"), da);
            RequestBody _hotel = RequestBody.create(MediaType.parse("multipart/form-data"), hotel);
            RequestBody _postage = RequestBody.create(MediaType.parse("multipart/form-data"), postage);
            RequestBody _telephoneExpense = RequestBody.create(MediaType.parse("multipart/form-data"), telephoneExpense);
            RequestBody _conveyance = RequestBody.create(MediaType.parse("multipart/form-data"), conveyance);
            RequestBody _misc = RequestBody.create(MediaType.parse("multipart/form-data"), misc);
            RequestBody _remark = RequestBody.create(MediaType.parse("multipart/form-data"), remark);
            RequestBody _total = RequestBody.create(MediaType.parse("multipart/form-data"), total);
            RequestBody _parentJson = RequestBody.create(MediaType.parse("multipart/form-data"), parentJson);

            // Stays up, and cannot be cancelled or closed by a touch outside it, until the request
            // callback dismisses it.
            final ProgressDialog dialog = new ProgressDialog(SchwabeTravellingExpenseActivity.this);
            dialog.setMessage("Please Wait Submitting Data.....");
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            String baseUrl = db.getBaseUrl();
            ApiInterface apiService = ApiClient.getBaseClient(baseUrl).create(ApiInterface.class);
            Call<JsonObject> call5 = apiService.submitTravellingExpense(lat, lng, address, _date, _time, mMnc,
                    _userId, _orderId, _uId, _battery_status, _gps_status, _travellingExpenseDate, _class_type_id, _departureTown,
                    _modeOfTravel, _distance, _fare, _da, _hotel, _postage, _telephoneExpense, _conveyance, _misc, _remark,
                    _total, _parentJson, _attachmentArray);
            call5.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.code() == 200) {
                        JsonObject rootObject = response.body();
                        // The town pair list is cleared on this success path. A failed submit
                        // keeps it for the next attempt.
                        if (rootObject.get("response").getAsBoolean()) {
                            // Clearing the pairs here keeps them from being sent again; the same
                            // user-row rule as onBackPressed then picks the dashboard.
                            fromTownToTownModelArrayList.clear();
                            dialog.dismiss();
                            Cursor curser = db.getUserInformation();
                            if (curser.getCount() > 0) {
                                curser.moveToFirst();
                                String is_junior = (curser.getString(curser.getColumnIndex("is_junior")));
                                if (is_junior.equals("0")) {
                                    curser.close();
                                    startActivity(new Intent(SchwabeTravellingExpenseActivity.this,
                                            NewMainActivity.class));
                                    overridePendingTransition(R.anim.animation_enter_from_right,
                                            R.anim.animation_leave_out_to_left);
                                } else {
                                    curser.close();
                                    startActivity(new Intent(SchwabeTravellingExpenseActivity.this,
                                            SeniorDashBoardActivity.class));
                                    overridePendingTransition(R.anim.animation_enter_from_right,
                                            R.anim.animation_leave_out_to_left);
                                }
                            }

                        } else {
                            // A 200 reply whose response flag is false and a non-200 reply show
                            // different messages and keep every entry for another attempt.
                            dialog.dismiss();
                            Constants.customToast(SchwabeTravellingExpenseActivity.this, "Error in Response", 1);

                        }
                    } else {
                        dialog.dismiss();
                        Constants.customToast(SchwabeTravellingExpenseActivity.this, "Error In Submitting", 1);

                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    call.cancel();
                    t.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(SchwabeTravellingExpenseActivity.this, "Please check your Internet", 1);


                }
            });
        }
    }


    /**
     * Runs each time the screen comes back. It warns when automatic time is off, offers GPS
     * settings when the GPS provider is off, and refreshes battery_status and gps_status for the
     * next submit.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!Variables.isTimeAutomatic(this)) {
            Variables.dialogAutomaticDateTime(this);
        }
        gpsEnabledCheck();
        battery_status = "" + Constants.getBatteryPercentage(SchwabeTravellingExpenseActivity.this);
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Inverted flag: "1" is sent when the GPS provider is disabled.
        if (!(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))) {
            gps_status = "1";
        } else {
            gps_status = "0";
        }
    }

    /**
     * Opens the GPS prompt only when the GPS provider is disabled.
     */
    private void gpsEnabledCheck() {
        LocationManager lm = (LocationManager)
                getSystemService(Context.LOCATION_SERVICE);
        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }
    }

    /**
     * The dialog can only be closed through its buttons. Yes opens the location settings and
     * leaves this screen open; No closes the dialog and finishes the activity.
     */
    private void buildAlertMessageNoGps() {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        dialog.cancel();
                        finish();
                    }
                });
        final androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Loads the class names and ids, matched by position, plus the rates when the feature is on;
     * initialize calls it only in that case.
     */
    private void classType() {
        classTypeData = db.getClassTypeName();
        classTypeID = db.getClassTypeId();
        if (classTypeSpinner.equalsIgnoreCase("CLASSTYPESPINNERURL") && !classTypeSpinner.equals("")) {
            classTypeAmount = db.getClassTypeAmount();
        }
        ArrayAdapter classTypeAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, classTypeData);
        sp_class_type.setAdapter(classTypeAdapter);
    }


    /**
     * Writes an A4 PDF, named by the current milliseconds, into a TravellingExpense folder under
     * the public Downloads directory. It holds the company logo, the company name and a two-column
     * table of labels and values, and is then offered for sharing. The values come from the fields
     * captured at submit, so it needs validateAndSubmitData to have read the form first.
     */
    private void createPdf() throws IOException, DocumentException {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/TravellingExpense";
        File dir = new File(path);
        if (!dir.exists()) {
            // mkdir creates only the last folder, which works because the public Downloads
            // directory already exists.
            dir.mkdir();
        }

        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String formatter = dateFormat.format(date);
        long timeStamp = System.currentTimeMillis();
        file = new File(dir + "/" + String.valueOf(timeStamp) + ".pdf");

        Document document = new Document(PageSize.A4);

        final Font headingFont = new Font(Font.FontFamily.TIMES_ROMAN, 15, Font.NORMAL, BaseColor.BLACK);
        final Font DheadingFont = new Font(Font.FontFamily.TIMES_ROMAN, 15, Font.BOLD, BaseColor.BLACK);
        final Font titleFont = new Font(Font.FontFamily.TIMES_ROMAN, 30, Font.BOLD, BaseColor.BLACK);
        final Font titleHeadingFont = new Font(Font.FontFamily.TIMES_ROMAN, 25, Font.NORMAL, BaseColor.BLACK);
        final Font commentFont = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.BOLD, BaseColor.BLACK);

        // Opened before the try so the finally block closes it even when building the document
        // throws.
        FileOutputStream outputStream = new FileOutputStream(file);
        try {
        PdfWriter writer = PdfWriter.getInstance(document, outputStream);
        writer.createXmpMetadata();
        writer.setTagged();
        NewPageNumeration pageNumberEvent = new NewPageNumeration();
        writer.setPageEvent(pageNumberEvent);

        document.open();

        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(100);

        // The logo comes from Variables.image_url followed by the company_image preference.
        // Image.getInstance loads it right here, so a failed load throws out of this method before
        // the table is written.
        Image image = Image.getInstance(Variables.image_url + Constants.getPrefrence(this.getApplicationContext(), "company_image"));
        image.scaleToFit(100f, 100f);

        PdfPCell imageCell = new PdfPCell();
        imageCell.setColspan(2);


        Paragraph compTitle = new Paragraph("", titleFont);
        compTitle.add(new Chunk(image, 0, 0));
        compTitle.setAlignment(Element.ALIGN_CENTER);
        document.add(compTitle);


        String company_name = db.getCompanyName();
        Paragraph heading = new Paragraph(company_name, titleFont);
        Phrase date_cont = new Phrase("", textFont);
        heading.add(date_cont);
        heading.setAlignment(Element.ALIGN_CENTER);
        heading.setSpacingAfter(SPACING_AFTER_MEDIUM);
        document.add(heading);


        PdfPCell cellHeading = new PdfPCell(new Phrase("\n"));
        cellHeading.setColspan(3);
        cellHeading.setBorder(Rectangle.NO_BORDER);


        PdfPCell cell1 = new PdfPCell();
        cell1.setColspan(3);

        table.addCell(cellHeading);
        table.addCell(cell1);

        PdfPCell cell = new PdfPCell();
        cell.setColspan(2);
        cell.setPadding(5);

        // Cells fill the two columns left to right, so each label sits in the same row as the
        // value added after it.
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

        // Sharing starts only after the stream is closed, so the chooser gets the finished file.
        shareData(file.toString());

    }


    /**
     * Sends the file at path through a chooser as application/pdf, with a content URI from the
     * app's FileProvider and the file name as text. A missing file shows a toast, and any
     * exception is printed.
     */
    private void shareData(String path) {
        try {
            Toast.makeText(this, "Please wait..", Toast.LENGTH_SHORT).show();

            File mediaStorageDir;
            File file;

            mediaStorageDir = new File(path);
            file = new File(mediaStorageDir.toString());

            if (file != null) {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);

                if (file.exists()) {
                    sendIntent.setType("application/pdf");

                    Uri fileURI = FileProvider.getUriForFile(
                            SchwabeTravellingExpenseActivity.this,
                            "pritalor.msell.provider",
                            file);

                    sendIntent.putExtra(Intent.EXTRA_STREAM, fileURI);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, file.getName());
                    startActivity(Intent.createChooser(sendIntent, "Send File"));
                } else {
                    Toast.makeText(SchwabeTravellingExpenseActivity.this, "File not loaded.", Toast.LENGTH_SHORT).show();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * fromTownId holds the comma-joined from-town ids of all rows, or "0" before any is chosen and
     * after a row is added; toTownId holds the last picked to-town id.
     */
    String toTownId = "";
    String fromTownId = "0";
    /**
     * Holds one entry per town pair sent on submit. It is rebuilt on each to-town selection and
     * cleared after the server accepts a submit.
     */
    ArrayList<FromTownToTownModel> fromTownToTownModelArrayList = new ArrayList<>();

}
