/*
 * Collects one travelling-expense claim on a form, computes the fare and the total as the user
 * types, and stores the claim as one row in the local "aipl_travelling_expense_bill" table.
 * onCreate calls initData, which binds the views, fills the spinners from DataBaseManipulate lists
 * and attaches the listeners. Those listeners write shared fields (travel_mode_id, fuel_type_id,
 * visitType, internalSpinnerData, town and office ids) that the fare watchers and
 * validateAndSubmitData read later. The fare is the distance times a rate taken from the chosen
 * travel mode, or from the chosen fuel when the mode id is "402", and each amount watcher reruns
 * totalCalculate. An image button records its slot in button_id before the picker opens, so
 * onActivityResult knows which of the five path fields to fill for the submit.
 */
package pritalor.msell.aipl;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pritalor.RetailerImageActivity;
import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.MarshMallowPermission;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

public class AiplTravellingExpenseActivity extends AppCompatActivity {

    /**
     * Local database helper; it supplies every spinner list and rate, performs the insert, and
     * reads the user row that chooses the screen shown after a successful submit.
     */
    DataBaseManipulate db;
    Spinner internal_spinner;
    Button submitButton;
    TextView town_type_tv, visit_type_tv,fuel_type_tv,tv_hotel;
    Spinner sp_town_type, sp_visit_type;
    /**
     * Created in initData and read only at submit, where its latitude and longitude go into the
     * row and into the geocoded address.
     */
    private GPSTracker gpsTracker;
    EditText etDate, et_distance, et_fare, et_hotel, et_postage, et_telephone_expense, et_conveyance, et_misc, et_total, remark_fill, et_city_name, et_area_name;
    Spinner spDepartureTown, spArrivalTown, spModeOfTravel,spFuelType;
    /**
     * Set by the two town spinners from departureID and arrivalID at the selected position;
     * written to the arrivalID and departureID columns only when the town type is not "New".
     */
    String spDepartureTownId, spArrivalTownId;
    Context context;
    EditText et_arrival_town, et_departure_town;
    /**
     * The entries of both lists are matched by their exact text in the spinner listeners and in
     * validateAndSubmitData, so renaming an entry changes which branch runs.
     */
    ArrayList town_type_list, visit_type_list;
    /**
     * Parallel to arrivalData: the id at index i belongs to the town name shown at index i, and
     * the arrival listener indexes this list with the spinner position.
     */
    private List<String> arrivalID;
    /**
     * Parallel to departureData in the same way; it comes from its own database call, separate
     * from arrivalID.
     */
    private List<String> departureID;
    /**
     * travelModeID is parallel to the travel-mode spinner entries and fuelModeId to the fuel
     * spinner entries; both listeners index them by position, so each needs as many entries as its
     * spinner.
     */
    private List<String> travelModeID,fuelModeId;
    /**
     * travel_mode_amount is the per-distance rate of the chosen mode, set to "0" when the database
     * gives a blank; distance holds the last distance text read by a listener, replaced by "0.0"
     * when it is empty or a lone point.
     */
    private String travel_mode_id, fuel_type_id,travel_mode_amount,distance;
    /**
     * Last fare computed as distance times rate, for example 12.5 times 8 gives 100.0, which is
     * then written into et_fare.
     */
    double distance_value=0.0;
    /**
     * town_type_id holds the town spinner's text ("Select", "Existing" or "New") until a submit
     * rewrites "Existing" to "1" and "New" to "2" before building the row.
     */
    String town_type_id = "", arr_town_id = "", dep_town_id = "";
    /**
     * Text of the internal spinner; "Internal" makes an office choice mandatory at submit, and the
     * visit-type listener resets it to "" for any visit type other than Local.
     */
    String internalSpinnerData = "";
    /**
     * Id from classTypeID at the class spinner's selected position; it stays "" while the class
     * spinner is hidden.
     */
    String classTypeSelectId = "";
    String spVisitTypeSelected = "";
    /**
     * Slot (1 to 5) of the image button tapped last; onActivityResult switches on it, so a result
     * always lands in the slot of the most recent tap.
     */
    private int button_id;
    private int check_status;
    String conveyanceAmount,fareAmount,miscAmount,telephoneAmount,postageAmount, hotelAmount;
    private boolean imageone = false, imagetwo = false, imagethree = false, imagefour = false, imagefive = false;
    LinearLayout imageLayout;
    /**
     * Path of the image handled most recently, either the PNG written for a gallery pick or the
     * path returned by the camera screen.
     */
    String image_path = "";
    ImageButton image_1, image_2, image_3, image_4, image_5;
    /**
     * Per-slot image paths written to the oneImage to FiveImage columns; each stays "" until its
     * slot receives a decoded or existing image.
     */
    private String Oneimage = "", twoimage = "", threeimage = "", fourImage = "", fiveImage = "";
    /**
     * Formats the picked date as a four-digit year, two-digit month and two-digit day joined by
     * hyphens before it is shown in etDate and stored as travellingDate.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Holds the last picked date, so reopening the date picker starts from it instead of from
     * today.
     */
    Calendar calendar;
    String classTypeSpinner;
    List<String> arrivalData, departureData;
    private List<String> classTypeID;
    /**
     * Filled by classType alongside classTypeID; starts empty so the field is never null when the
     * class spinner stays hidden.
     */
    private List<String> classTypeAmount = new ArrayList<>();
    /**
     * Per-mode rates, parallel to travelModeID; the empty start value is replaced by modeOfTravel
     * during initData.
     */
    private List<String> modeTypeAmount = new ArrayList<>();
    ArrayList<String> internalArrayList = new ArrayList<>();
    Spinner sp_class_type, offices_spinner;
    TextView class_type_tv, internal_tv, offices_tv;
    /**
     * Office names shown in the office spinner, parallel to officeSpinnerSelectedId; the office
     * listener reads both lists at the same position.
     */
    private List<String> officeSpinnerSelectedName;
    private List<String> officeSpinnerSelectedId;
    /**
     * Stay "" until the office spinner reports a selection; submit rejects an "Internal" claim
     * whose office id is "" or "0".
     */
    String officeSelectedId = "", officeSelectedName = "";
    /**
     * Text of the visit spinner; a case-insensitive match with "local" drops the hotel amount from
     * both the total and the stored row.
     */
    String visitType = "";
    TextView header_area_name_tv, header_city_name_tv;


    /**
     * Sets the layout first, because initData looks up every view by id in it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aipl_travelling_expense);
        initData();
    }

    /**
     * Binds views, fills the spinners and attaches the listeners, in that order. The spinners
     * report their first selection only after layout, so fields such as travel_mode_id and
     * fuel_type_id first get values once the screen is shown, not while this method runs.
     */
    private void initData() {
        context = this;
        db = new DataBaseManipulate(this);
        gpsTracker = new GPSTracker(this);

        internal_spinner = findViewById(R.id.internal_spinner);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView tv = (TextView) findViewById(R.id.custom_title);
        etDate = findViewById(R.id.et_date);
        et_distance = findViewById(R.id.et_distance);
        et_fare = findViewById(R.id.et_fare);
        et_hotel = findViewById(R.id.et_hotel);
        et_postage = findViewById(R.id.et_postage);
        et_telephone_expense = findViewById(R.id.et_telephone_expense);
        et_conveyance = findViewById(R.id.et_conveyance);
        et_misc = findViewById(R.id.et_misc);
        et_total = findViewById(R.id.et_total);
        remark_fill = findViewById(R.id.remark_fill);
        spDepartureTown = findViewById(R.id.sp_depature_town);
        sp_town_type = findViewById(R.id.sp_town_type);
        town_type_tv = findViewById(R.id.town_type_tv);
        et_arrival_town = findViewById(R.id.et_arrival_town);
        imageLayout = findViewById(R.id.imageLayout);
        et_departure_town = findViewById(R.id.et_departure_town);
        spArrivalTown = findViewById(R.id.sp_arrival_town);
        spModeOfTravel = findViewById(R.id.sp_mode_of_travel);
        spFuelType=findViewById(R.id.sp_mode_of_fuel);

        offices_tv = findViewById(R.id.offices_tv);
        offices_spinner =  findViewById(R.id.offices_spinner);
        // The town-type label and spinner start visible, and every branch of the town-type
        // listener keeps them visible.
        town_type_tv.setVisibility(View.VISIBLE);
        sp_town_type.setVisibility(View.VISIBLE);

        sp_class_type = findViewById(R.id.sp_class_type);
        class_type_tv = findViewById(R.id.class_type_tv);

        sp_visit_type = findViewById(R.id.sp_visit_type);
        visit_type_tv = findViewById(R.id.visit_type_tv);


        header_area_name_tv = findViewById(R.id.header_area_name_tv);
        header_city_name_tv = findViewById(R.id.header_city_name_tv);
        et_city_name = findViewById(R.id.et_city_name);
        et_area_name = findViewById(R.id.et_area_name);

        image_1 = findViewById(R.id.image_daily_expense);
        image_2 = findViewById(R.id.image_daily_expense2);
        image_3 = findViewById(R.id.image_daily_expense3);
        image_4 = findViewById(R.id.image_daily_expense4);
        image_5 = findViewById(R.id.image_daily_expense5);
        internal_tv = findViewById(R.id.internal_tv);
        submitButton = findViewById(R.id.submit_button);
        tv_hotel=findViewById(R.id.tv_hotel);
        fuel_type_tv=findViewById(R.id.fuel_type_tv);

        // Recomputes the fare on every change to the distance text; writing et_fare then fires its
        // own watcher, which reruns totalCalculate, so the total follows each keystroke.
        et_distance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                 // The raw text is kept in the shared distance field, which the mode and fuel
                 // listeners reuse when they recompute the fare.
                 distance = et_distance.getText().toString();

               // Mode "402" takes its rate from the selected fuel through getCarAmount and shows
               // the fuel spinner; every other mode uses travel_mode_amount and hides the fuel
               // spinner.
               if(travel_mode_id.equalsIgnoreCase("402")){
                       fuel_type_tv.setVisibility(View.VISIBLE);
                       spFuelType.setVisibility(View.VISIBLE);
                       // An empty distance or a lone point counts as 0.0, so parseDouble never
                       // sees "" or ".".
                       if(distance.isEmpty() || distance.equalsIgnoreCase("") || distance.equals(".")){
                    distance = "0.0";
               }
               // Looks up the rate for the current fuel id; a blank answer counts as 0.0, so the
               // fare becomes 0.0 rather than a parse failure.
               String amount=db.getCarAmount(fuel_type_id);
                       if (amount.equalsIgnoreCase("")){
                           amount="0.0";
                       }
                        // Example: distance "40" with a fuel rate of "3.5" gives 140.0 in et_fare.
                        distance_value = Double.parseDouble(distance) * Double.parseDouble(amount);
                        et_fare.setText(String.valueOf(distance_value));
               }
                   else {
                       fuel_type_tv.setVisibility(View.GONE);
                       spFuelType.setVisibility(View.GONE);
                       // Same normalisation as in the "402" branch, so a cleared field gives a
                       // fare of 0.0.
                       if(distance.isEmpty() || distance.equalsIgnoreCase("") || distance.equals(".")){
                           distance = "0.0";
                       }
                       // travel_mode_amount was already turned from blank into "0" by the mode
                       // listener, so it parses here.
                       distance_value = Double.parseDouble(distance) * Double.parseDouble(travel_mode_amount);
                       et_fare.setText(String.valueOf(distance_value));
                   }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });


        // All validation and the insert happen in validateAndSubmitData; a failed check shows a
        // toast and leaves every field as it was.
        submitButton.setOnClickListener(v -> {
            validateAndSubmitData();
        });

        // "Select" at index 0 is a placeholder; submit refuses the claim while it is still chosen.
        town_type_list = new ArrayList();
        town_type_list.add("Select");
        town_type_list.add("Existing");
        town_type_list.add("New");

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, town_type_list);

        sp_town_type.setAdapter(adapter);

        // "Select Visit Type" is a placeholder; with it chosen the hotel amount is still required
        // and neither the area nor the city is checked.
        visit_type_list = new ArrayList();
        visit_type_list.add("Select Visit Type");
        visit_type_list.add("Local");
        visit_type_list.add("OutStation");

        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, visit_type_list);

        sp_visit_type.setAdapter(adapter1);


        // The toolbar's own title is blanked and the custom TextView inside it shows the screen
        // title instead.
        toolbar.setTitle("");
        tv.setText("Travelling Expense");
        setSupportActionBar(toolbar);

        //set internal Data Spinner
        setInternalSpinnerData();
        // Starts at the current time, so the first date picker opens on today.
        calendar = Calendar.getInstance();
        etDate.setOnClickListener(v -> {
            datePickerMethod();
        });

        // The class-type spinner is shown and filled only when getUrlList returns the key text
        // itself, compared ignoring case; otherwise it stays hidden and classType is never called.
        classTypeSpinner = db.getUrlList("CLASSTYPESPINNERURL");
        if (classTypeSpinner.equalsIgnoreCase("CLASSTYPESPINNERURL") && !classTypeSpinner.equals("")) {
            class_type_tv.setVisibility(View.VISIBLE);
            sp_class_type.setVisibility(View.VISIBLE);
            classType();
        } else {
            class_type_tv.setVisibility(View.GONE);
            sp_class_type.setVisibility(View.GONE);
        }

        //Spinner Methods
        try {
            arrivalTown();
            departureTown();
            modeOfTravel();
            getInternalOfficesData();
            modeOfFuel();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Chooses how the towns are entered: "Existing" shows the town spinners, "New" shows
        // free-text fields, and the placeholder hides both; the image row stays visible in all
        // three cases.
        sp_town_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                town_type_id = sp_town_type.getSelectedItem().toString();
                if (town_type_id.equalsIgnoreCase("Existing")) {
                    et_arrival_town.setVisibility(View.GONE);
                    et_departure_town.setVisibility(View.GONE);
                    spDepartureTown.setVisibility(View.VISIBLE);
                    spArrivalTown.setVisibility(View.VISIBLE);
                    town_type_tv.setVisibility(View.VISIBLE);
                    imageLayout.setVisibility(View.VISIBLE);
                    sp_town_type.setVisibility(View.VISIBLE);
                    // Clears any typed town names, because an "Existing" claim stores empty
                    // arrival_town and departure_town values anyway.
                    et_arrival_town.setText("");
                    et_departure_town.setText("");
                } else if (town_type_id.equals("New")) {
                    // For a new town the typed names are stored, and submit requires both of them
                    // to be non-empty.
                    et_arrival_town.setVisibility(View.VISIBLE);
                    et_departure_town.setVisibility(View.VISIBLE);
                    spArrivalTown.setVisibility(View.GONE);
                    spDepartureTown.setVisibility(View.GONE);
                    town_type_tv.setVisibility(View.VISIBLE);
                    imageLayout.setVisibility(View.VISIBLE);
                    sp_town_type.setVisibility(View.VISIBLE);
                    arr_town_id = "0";
                    dep_town_id = "0";
                } else {
                    // The placeholder hides every town input and clears the typed names, so
                    // nothing from an earlier "New" choice remains in the fields.
                    et_arrival_town.setVisibility(View.GONE);
                    et_departure_town.setVisibility(View.GONE);
                    spArrivalTown.setVisibility(View.GONE);
                    spDepartureTown.setVisibility(View.GONE);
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

        // Chooses the location fields: Local shows the area and the internal spinner and hides the
        // hotel field, OutStation shows the city and the hotel field, and the placeholder shows
        // only the hotel field.
        sp_visit_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                visitType = sp_visit_type.getSelectedItem().toString();
                // Clearing the city, the area and internalSpinnerData here keeps a later submit
                // from carrying values entered under another visit type.
                if (visitType.equalsIgnoreCase("Select Visit Type")) {
                    header_area_name_tv.setVisibility(View.GONE);
                    et_area_name.setVisibility(View.GONE);
                    header_city_name_tv.setVisibility(View.GONE);
                    internal_tv.setVisibility(View.GONE);
                    internal_spinner.setVisibility(View.GONE);
                    tv_hotel.setVisibility(View.VISIBLE);
                    et_hotel.setVisibility(View.VISIBLE);
                    et_city_name.setVisibility(View.GONE);
                    et_city_name.setText("");
                    et_area_name.setText("");
                    internalSpinnerData="";
                } else if (visitType.equalsIgnoreCase("Local")) {
                    header_area_name_tv.setVisibility(View.VISIBLE);
                    et_area_name.setVisibility(View.VISIBLE);
                    header_city_name_tv.setVisibility(View.GONE);
                    et_city_name.setVisibility(View.GONE);
                    // Hiding the hotel field matches totalCalculate, which counts the hotel as 0
                    // for Local, and submit, which stores "" for the hotel.
                    tv_hotel.setVisibility(View.GONE);
                    et_hotel.setVisibility(View.GONE);
                    internal_tv.setVisibility(View.VISIBLE);
                    internal_spinner.setVisibility(View.VISIBLE);
                    // The internal choice shown by the spinner applies again for Local.
                    internalSpinnerData = internal_spinner.getSelectedItem().toString();
                } else {
                    header_area_name_tv.setVisibility(View.GONE);
                    et_area_name.setVisibility(View.GONE);
                    header_city_name_tv.setVisibility(View.VISIBLE);
                    et_city_name.setVisibility(View.VISIBLE);
                    et_hotel.setVisibility(View.VISIBLE);
                    tv_hotel.setVisibility(View.VISIBLE);
                    internal_tv.setVisibility(View.GONE);
                    internal_spinner.setVisibility(View.GONE);
                    // An OutStation claim is never internal, so the internal choice is cleared
                    // even though the internal spinner keeps showing its last item.
                    internalSpinnerData="";
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Maps the selected position to its id through classTypeID, which classType filled in the
        // same order as the names.
        sp_class_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                classTypeSelectId = classTypeID.get(i).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Shows the office spinner only while "Internal" is chosen; submit then requires a real
        // office id.
        internal_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Also records "Please Select" when the placeholder is chosen, which makes the
                // office check at submit pass without an office.
                internalSpinnerData = internal_spinner.getSelectedItem().toString();
                if (internalSpinnerData.equalsIgnoreCase("Internal")) {
                    offices_tv.setVisibility(View.VISIBLE);
                    offices_spinner.setVisibility(View.VISIBLE);
                } else {
                    offices_spinner.setVisibility(View.GONE);
                    offices_tv.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Takes the town id at the same position in departureID and clears the typed departure
        // name, so only one of the two inputs carries a value.
        spDepartureTown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spDepartureTownId = departureID.get(position).toString();
                et_departure_town.setText("");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Reads the mode id and its rate at the selected position, then recomputes the fare with
        // the same rules as the distance watcher, so changing the mode updates the fare without
        // any new typing.
        spModeOfTravel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                travel_mode_id = travelModeID.get(position);
                travel_mode_amount= modeTypeAmount.get(position);
                // Reads the current distance because the field may not have changed since the last
                // watcher call.
                distance = et_distance.getText().toString().trim();
                // A blank rate becomes "0", so the fare is 0.0 instead of a parse failure, both
                // here and in later watcher calls.
                if(travel_mode_amount.equalsIgnoreCase("")){
                    travel_mode_amount="0";
                }
                if (travel_mode_id.equalsIgnoreCase("402")){
                    // Picking mode "402" takes the fuel id of the row the fuel spinner shows, so
                    // submit rejects the claim until a real fuel is chosen. An empty rate returned
                    // for that id counts as 0.0.
                    int fuelPosition = spFuelType.getSelectedItemPosition();
                    fuel_type_id = fuelPosition >= 0 ? fuelModeId.get(fuelPosition) : "";
                    fuel_type_tv.setVisibility(View.VISIBLE);
                    spFuelType.setVisibility(View.VISIBLE);
                    if(distance.isEmpty() || distance.equalsIgnoreCase("") || distance.equals(".")){
                        distance = "0.0";
                    }
                    String amount=db.getCarAmount(fuel_type_id);
                    if (amount.equalsIgnoreCase("")){
                        amount="0.0";
                    }
                        distance_value = Double.parseDouble(distance) * Double.parseDouble(amount);
                        et_fare.setText(String.valueOf(distance_value));
                } else {

                    fuel_type_tv.setVisibility(View.GONE);
                    spFuelType.setVisibility(View.GONE);
                    // Other modes store "0" as the fuel, which is also the value that makes the
                    // fuel check at submit apply only to mode "402".
                    fuel_type_id = "0";
                    if(distance.isEmpty() || distance.equalsIgnoreCase("") || distance.equals(".")){
                        distance = "0.0";
                    }
                    distance_value = Double.parseDouble(distance) * Double.parseDouble(travel_mode_amount);
                    et_fare.setText(String.valueOf(distance_value));
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Stores the fuel id at the selected position; when that id is "0" the fare is left
        // unchanged, otherwise it is recomputed from the fuel rate for mode "402" or from the mode
        // rate for any other mode.
        spFuelType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                fuel_type_id = fuelModeId.get(position);
                if (!fuel_type_id.equalsIgnoreCase("0")){
                    if (travel_mode_id.equalsIgnoreCase("402")){
                        fuel_type_tv.setVisibility(View.VISIBLE);
                        spFuelType.setVisibility(View.VISIBLE);
                        // Uses the distance last stored by the distance watcher or the mode
                        // listener, normalised the same way.
                        if(distance.isEmpty() || distance.equalsIgnoreCase("") || distance.equals(".")){
                            distance = "0.0";
                        }
                        String amount=db.getCarAmount(fuel_type_id);
                        if (amount.equalsIgnoreCase("")){
                            amount="0.0";
                        }
                        distance_value = Double.parseDouble(distance) * Double.parseDouble(amount);
                        et_fare.setText(String.valueOf(distance_value));
                    } else {
                        fuel_type_tv.setVisibility(View.GONE);
                        spFuelType.setVisibility(View.GONE);
                        if(distance.isEmpty() || distance.equalsIgnoreCase("") || distance.equals(".")){
                            distance = "0.0";
                        }
                        distance_value = Double.parseDouble(distance) * Double.parseDouble(travel_mode_amount);
                        et_fare.setText(String.valueOf(distance_value));
                    }
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Takes the town id at the same position in arrivalID and clears the typed arrival name.
        spArrivalTown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spArrivalTownId = arrivalID.get(position).toString();
                et_arrival_town.setText("");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Reads the id and the name at the same position from the two office lists filled by
        // getInternalOfficesData.
        offices_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                officeSelectedId = officeSpinnerSelectedId.get(i).toString();
                officeSelectedName = officeSpinnerSelectedName.get(i).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Each of the six amount fields has a watcher like this one, so et_total is recomputed
        // after any edit, including the fare written by code.
        et_fare.addTextChangedListener(new TextWatcher() {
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

        // The hotel watcher still reruns the total for Local visits, where totalCalculate counts
        // the hotel as 0 whatever the field holds.
        et_hotel.addTextChangedListener(new TextWatcher() {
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

        // Postage edits rerun the total; an empty field counts as 0 there.
        et_postage.addTextChangedListener(new TextWatcher() {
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

        // Telephone edits rerun the total in the same way.
        et_telephone_expense.addTextChangedListener(new TextWatcher() {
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

        // Conveyance edits rerun the total in the same way.
        et_conveyance.addTextChangedListener(new TextWatcher() {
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

        // Misc edits rerun the total in the same way.
        et_misc.addTextChangedListener(new TextWatcher() {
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


        // Marks slot 1 before anything else, so the result of this tap fills Oneimage. On API
        // level R and above the picker opens directly; below it the camera permission is checked
        // first and then storage, and a missing one is requested and the tap ends there, so the
        // picker opens only on a later tap.
        image_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                button_id = 1;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    pickFile();
                    imageone = true;
                } else {
                    MarshMallowPermission marshMallowPermission = new MarshMallowPermission(AiplTravellingExpenseActivity.this);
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
        // Same flow as the first button, for slot 2 and twoimage.
        image_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                button_id = 2;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    pickFile();
                    imagetwo = true;
                } else {
                    MarshMallowPermission marshMallowPermission = new MarshMallowPermission(AiplTravellingExpenseActivity.this);
                    if (!marshMallowPermission.checkPermissionForCamera()) {
                        marshMallowPermission.requestPermissionForCamera();
                    } else {
                        if (!marshMallowPermission.checkPermissionForExternalStorage()) {
                            marshMallowPermission.requestPermissionForExternalStorage();
                        } else {
                            pickFile();
                            imagetwo = true;
                        }
                    }
                }

            }
        });
        // Same flow as the first button, for slot 3 and threeimage.
        image_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                button_id = 3;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    pickFile();
                    imagethree = true;
                } else {
                    MarshMallowPermission marshMallowPermission = new MarshMallowPermission(AiplTravellingExpenseActivity.this);
                    if (!marshMallowPermission.checkPermissionForCamera()) {
                        marshMallowPermission.requestPermissionForCamera();
                    } else {
                        if (!marshMallowPermission.checkPermissionForExternalStorage()) {
                            marshMallowPermission.requestPermissionForExternalStorage();
                        } else {
                            pickFile();
                            imagethree = true;
                        }
                    }
                }
            }
        });
        // Same flow as the first button, for slot 4 and fourImage.
        image_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                button_id = 4;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    pickFile();
                    imagefour = true;
                } else {
                    MarshMallowPermission marshMallowPermission = new MarshMallowPermission(AiplTravellingExpenseActivity.this);
                    if (!marshMallowPermission.checkPermissionForCamera()) {
                        marshMallowPermission.requestPermissionForCamera();
                    } else {
                        if (!marshMallowPermission.checkPermissionForExternalStorage()) {
                            marshMallowPermission.requestPermissionForExternalStorage();
                        } else {
                            pickFile();
                            imagefour = true;
                        }
                    }
                }
            }
        });
        // Same flow as the first button, for slot 5 and fiveImage.
        image_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                button_id = 5;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    pickFile();
                    imagefive = true;
                } else {
                    MarshMallowPermission marshMallowPermission = new MarshMallowPermission(AiplTravellingExpenseActivity.this);
                    if (!marshMallowPermission.checkPermissionForCamera()) {
                        marshMallowPermission.requestPermissionForCamera();
                    } else {
                        if (!marshMallowPermission.checkPermissionForExternalStorage()) {
                            marshMallowPermission.requestPermissionForExternalStorage();
                        } else {
                            pickFile();
                            imagefive = true;
                        }
                    }
                }

            }
        });

    }

    /**
     * Ids and names come from two separate queries; the office listener reads both lists at the
     * same position, so they have to come back in the same order and with the same length.
     */
    private void getInternalOfficesData(){
        officeSpinnerSelectedId = db.getAllInternalOfficeId();
        officeSpinnerSelectedName = db.getAllInternalOfficeName();

        ArrayAdapter<String> officeSpinnerAdapter = new ArrayAdapter(AiplTravellingExpenseActivity.this, android.R.layout.simple_spinner_item, officeSpinnerSelectedName);
        officeSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        offices_spinner.setAdapter(officeSpinnerAdapter);
    }

    /**
     * Offers gallery, camera or cancel. The gallery uses request code 2 and the camera screen uses
     * code 100, and onActivityResult tells the two sources apart by these codes.
     */
    private void pickFile() {

        final CharSequence[] options = {"Choose from Gallery", "Camera", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(AiplTravellingExpenseActivity.this);
        builder.setTitle("Select Image!");

        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Matches the option's text, so a changed label in options must also be changed in
                // these comparisons.
                if (options[item].equals("Choose from Gallery")) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, "Select File"), 2);
                } else if (options[item].equals("Camera")) {

                    try {
                        // The camera screen is expected to return the saved file path in the
                        // "Retailer_Image" extra, which onActivityResult reads for request code
                        // 100.
                        Intent i = new Intent(AiplTravellingExpenseActivity.this, RetailerImageActivity.class);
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
     * Names and ids come from two calls, and the arrival listener indexes the id list by spinner
     * position, so both have to be in the same order.
     */
    private void arrivalTown() {
        arrivalData = db.getAllTownNameList();
        arrivalID = db.getAllTownNameListId();

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, arrivalData);

        spArrivalTown.setAdapter(adapter);
    }

    /**
     * Queries the same town lists again, so departure keeps its own id list separate from arrival.
     */
    private void departureTown() {
        departureData = db.getAllTownNameList();
        departureID = db.getAllTownNameListId();

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, departureData);

        spDepartureTown.setAdapter(adapter);
    }

    /**
     * Loads names, ids and rates in three calls; the mode listener indexes travelModeID and
     * modeTypeAmount with the spinner position, so both need at least as many entries as there are
     * names.
     */
    private void modeOfTravel() {
        List<String> modeOfTravelData = db.getAllTravellingModeName();
        travelModeID = db.getAllTravellingModeID();
        modeTypeAmount=db.getModeTypeAmount();

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, modeOfTravelData);

        spModeOfTravel.setAdapter(adapter);

    }

    /**
     * Fuel names and ids come from two calls; the fuel listener and the mode listener both index
     * fuelModeId with a fuel spinner position.
     */
    private void modeOfFuel() {
        List<String> modeOfFuelData = db.getAllFuelType();
        fuelModeId = db.getAllFuelTypeId();

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, modeOfFuelData);

        spFuelType.setAdapter(adapter);

    }

    /**
     * Loads names, ids and amounts for the class spinner; its listener reads only the id list.
     */
    private void classType() {
        List<String> classTypeNameList = db.getClassTypeName();
        classTypeID = db.getClassTypeId();
        classTypeAmount = db.getClassTypeAmount();

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, classTypeNameList);
        sp_class_type.setAdapter(adapter);
    }

    /**
     * Opens a date picker at the date held in calendar, writes the chosen date back into calendar,
     * and shows it in etDate in sdf's format.
     */
    private void datePickerMethod() {

        DatePickerDialog dpd = new DatePickerDialog(AiplTravellingExpenseActivity.this, R.style.DialogSlideAnim,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // store the values selected into a Calendar instance
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        etDate.setText(sdf.format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Caps the picker at the current moment, so a claim cannot be dated in the future.
        dpd.getDatePicker().setMaxDate(System.currentTimeMillis());
        dpd.show();

    }

    /**
     * The list is cleared before the two entries are added, so calling this again leaves exactly
     * "Please Select" and "Internal" instead of duplicates.
     */
    private void setInternalSpinnerData() {
        internalArrayList.clear();
        try {
            internalArrayList.clear();
            internalArrayList.add("Please Select");
            internalArrayList.add("Internal");
            ArrayAdapter<String> internalSpinnerAdapter = new ArrayAdapter(AiplTravellingExpenseActivity.this, android.R.layout.simple_spinner_item, internalArrayList);
            internalSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            internal_spinner.setAdapter(internalSpinnerAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads every field and gathers device context first, then runs the checks in order, showing a
     * toast for the first failing one and stopping there. Only when all checks pass and a town
     * type is chosen is a row built and inserted.
     */
    private void validateAndSubmitData() {
        String date = etDate.getText().toString().trim();
        String departureTown = et_departure_town.getText().toString();
        String arrivalTown = et_arrival_town.getText().toString();
        String distance = et_distance.getText().toString().trim();
        String fare = et_fare.getText().toString().trim();
        // A Local claim stores an empty hotel value whatever the hidden hotel field still holds.
        String hotel = visitType.equalsIgnoreCase("local") ? "" : et_hotel.getText().toString().trim();
        String postage = et_postage.getText().toString().trim();
        String telephone = et_telephone_expense.getText().toString().trim();
        String conveyance = et_conveyance.getText().toString().trim();
        String misc = et_misc.getText().toString().trim();
        String total = et_total.getText().toString().trim();
        String remark = remark_fill.getText().toString().trim();
        String AreaName = et_area_name.getText().toString();
        String CityName = et_city_name.getText().toString();

        String currentDate = Validation.getDate();
        String currentTime = Validation.getTime();
        String user_id = Constants.getPrefrence(context, "User_id");
        // order_id joins an orderId value with the user id; unique_id comes from a second orderId
        // call.
        String randomDigit = Constants.orderId();
        String order_id = randomDigit + user_id;
        String unique_id = Constants.orderId();
        String mcc_mnc_cellid = Constants.getMcc_Mnc_Lac_CellId(context);
        double lat = gpsTracker.getLatitude();
        double lon = gpsTracker.getLongitude();
        String address = Constants.getGeoLocationAddress(context, lat, lon);
        String batteryPer = "" + Constants.getBatteryPercentage(context);
        LocationManager mlocManager = (LocationManager)
                getSystemService(Context.LOCATION_SERVICE);
        // Stores "0" when the GPS provider is enabled and "1" when it is disabled.
        String gps = mlocManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? "0" : "1";

        // The first failure wins: with both the distance and the remark empty, only the distance
        // toast appears.
        if (date.isEmpty()) {
            Constants.customToast(context, "Please select date !", 2);
        } else if (distance.isEmpty()) {
            Constants.customToast(this, "Distance field cannot be empty !", 1);
        } else if (fare.isEmpty()) {
            Constants.customToast(this, "Fare field cannot be empty !", 1);
        } else if (!visitType.equalsIgnoreCase("local") && hotel.isEmpty()) {
            Constants.customToast(this, "Hotel field cannot be empty !", 1);
        } else if (postage.isEmpty()) {
            Constants.customToast(this, "Postage field cannot be empty !", 1);
        } else if (telephone.isEmpty()) {
            Constants.customToast(this, "Telephone field cannot be empty !", 1);
        } else if (conveyance.isEmpty()) {
            Constants.customToast(this, "Conveyance field cannot be empty !", 1);
        } else if (misc.isEmpty()) {
            Constants.customToast(this, "Misc field cannot be empty !", 1);
        } else if (total.isEmpty()) {
            Constants.customToast(this, "Total field cannot be empty !", 1);
        } else if (remark.isEmpty()) {
            Constants.customToast(this, "Remark field cannot be empty !", 1);
        } else if (internalSpinnerData.equalsIgnoreCase("Internal")
                && (officeSelectedId.isEmpty() || officeSelectedId.equalsIgnoreCase("0"))) {
            Constants.customToast(this, "Please Select Internal office First", 1);
        } else if (visitType.equalsIgnoreCase("local") && (AreaName.isEmpty() || AreaName.equalsIgnoreCase(""))) {
            Constants.customToast(context, "Please Enter Area Name First", 1);
        } else if (visitType.equalsIgnoreCase("OutStation") && (CityName.isEmpty() || CityName.equalsIgnoreCase(""))) {
            Constants.customToast(context, "Please Enter City Name First", 1);
        } else if (travel_mode_id.isEmpty() || travel_mode_id.equalsIgnoreCase("0")) {
            Constants.customToast(context, "Select Model of Travel", 1);
        }  else if (travel_mode_id.equalsIgnoreCase("402") && ( fuel_type_id.isEmpty() || fuel_type_id.equalsIgnoreCase("0"))){
            Constants.customToast(context,"Please Select Fuel Type First",1);

        } else {

            // Each of these five checks turns a null slot path into "", so the row never receives
            // null for an image.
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

            if (fourImage != null) {
                fourImage = fourImage;
            } else {
                fourImage = "";
            }

            if (fiveImage != null) {
                fiveImage = fiveImage;
            } else {
                fiveImage = "";
            }

            // The town-type placeholder is checked only after the field checks above, and its
            // toast uses type 2 like the date toast.
            if (town_type_id.equals("Select")) {
                Constants.customToast(AiplTravellingExpenseActivity.this, "Please select Town Type First", 2);
            } else {

                // The code replaces the text in the field itself; a later submit sees "1" or "2"
                // and passes it through unchanged, until a new town-type selection puts the text
                // back.
                if (town_type_id.equals("Existing")) {
                    town_type_id = "1";
                }
                if (town_type_id.equals("New")) {
                    town_type_id = "2";
                }

                // New towns need both typed names; the row then stores the names and leaves the
                // two id columns empty.
                if (town_type_id.equalsIgnoreCase("2")) {
                    if (TextUtils.isEmpty(arrivalTown) || arrivalTown.equalsIgnoreCase("")) {
                        Constants.customToast(AiplTravellingExpenseActivity.this, "Please Enter Arrival Town", 1);
                    } else if (TextUtils.isEmpty(departureTown) || departureTown.equalsIgnoreCase("")) {
                        Constants.customToast(AiplTravellingExpenseActivity.this, "Please Enter Departure Town", 1);
                    } else {
                        // Column names here must match the "aipl_travelling_expense_bill" table;
                        // the other branch builds the same set of columns.
                        ContentValues values = new ContentValues();
                        values.put("travellingDate", date);
                        values.put("distance", distance);
                        values.put("fare", fare);
                        values.put("hotel", hotel);
                        values.put("postage", postage);
                        values.put("telephoneExpense", telephone);
                        values.put("conveyance", conveyance);
                        values.put("misc", misc);
                        values.put("total", total);
                        values.put("arrivalID", "");
                        values.put("departureID", "");
                        values.put("travelModeID", travel_mode_id);
                        values.put("latitude", lat);
                        values.put("longitude", lon);
                        values.put("geo_address", address);
                        values.put("mcc_mnc", mcc_mnc_cellid);
                        values.put("curr_date", currentDate);
                        values.put("curr_time", currentTime);
                        values.put("order_id", order_id);
                        values.put("unique_id", unique_id);
                        values.put("user_id", Constants.getPrefrence(context, "User_id"));
                        values.put("battery_status", batteryPer);
                        values.put("gps_status", gps);
                        values.put("oneImage", Oneimage);
                        values.put("twoImage", twoimage);
                        values.put("threeImage", threeimage);
                        values.put("fourImage", fourImage);
                        values.put("FiveImage", fiveImage);
                        values.put("remark", remark);
                        values.put("arrival_town", arrivalTown);
                        values.put("departure_town", departureTown);
                        values.put("internal_id", internalSpinnerData);
                        values.put("internal_office_id", officeSelectedId);
                        values.put("visit_type_id", visitType);
                        values.put("area_name", AreaName);
                        values.put("city_name", CityName);
                        values.put("fuel_type",fuel_type_id);
                        values.put("activity_name", "AiplTravellingExpense");
                        // InsertData returning more than 0 counts as success; only then is the
                        // sync status recorded and the screen changed.
                        if (db.InsertData("aipl_travelling_expense_bill", values, "id") > 0) {
                            db.insertStatusOfSyncData();
                            Constants.customToast(context, "Submitted Successfully", 1);

                            // Reads is_junior from the first user row: "0" opens NewMainActivity,
                            // any other value opens SeniorDashBoardActivity. With no user row the
                            // claim is still saved and the screen stays open.
                            Cursor userDetails = db.getUserInformation();
                            if (userDetails.getCount() > 0) {
                                userDetails.moveToFirst();
                                String isManager = userDetails.getString(userDetails.getColumnIndex("is_junior"));
                                if (isManager.equals("0")) {
                                    userDetails.close();
                                    Intent intent = new Intent(context, NewMainActivity.class);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                                } else {
                                    userDetails.close();
                                    Intent intent = new Intent(context, SeniorDashBoardActivity.class);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                                }


                            }
                        } else {
                            Constants.customToast(AiplTravellingExpenseActivity.this, "Something went wrong !", 1);
                        }
                    }

                } else {
                    // Runs for "Existing" (code "1"): it stores the ids from the town spinners and
                    // leaves the two town-name columns empty.
                    ContentValues values = new ContentValues();
                    values.put("travellingDate", date);
                    values.put("distance", distance);
                    values.put("fare", fare);
                    values.put("hotel", hotel);
                    values.put("postage", postage);
                    values.put("telephoneExpense", telephone);
                    values.put("conveyance", conveyance);
                    values.put("misc", misc);
                    values.put("total", total);
                    values.put("arrivalID", spArrivalTownId);
                    values.put("departureID", spDepartureTownId);
                    values.put("travelModeID", travel_mode_id);
                    values.put("latitude", lat);
                    values.put("longitude", lon);
                    values.put("geo_address", address);
                    values.put("mcc_mnc", mcc_mnc_cellid);
                    values.put("curr_date", currentDate);
                    values.put("curr_time", currentTime);
                    values.put("order_id", order_id);
                    values.put("unique_id", unique_id);
                    values.put("user_id", Constants.getPrefrence(context, "User_id"));
                    values.put("battery_status", batteryPer);
                    values.put("gps_status", gps);
                    values.put("oneImage", Oneimage);
                    values.put("twoImage", twoimage);
                    values.put("threeImage", threeimage);
                    values.put("fourImage", fourImage);
                    values.put("FiveImage", fiveImage);
                    values.put("remark", remark);
                    values.put("arrival_town", "");
                    values.put("departure_town", "");
                    values.put("internal_id", internalSpinnerData);
                    values.put("internal_office_id", officeSelectedId);
                    values.put("visit_type_id", visitType);
                    values.put("area_name", AreaName);
                    values.put("city_name", CityName);
                    values.put("fuel_type",fuel_type_id);
                    values.put("activity_name", "AiplTravellingExpense");

                    // Same success handling as the "New" branch, except that the toast appears
                    // before the sync status is recorded.
                    if (db.InsertData("aipl_travelling_expense_bill", values, "id") > 0) {

                        Constants.customToast(context, "Submitted Successfully", 1);
                        db.insertStatusOfSyncData();
                        Cursor userDetails = db.getUserInformation();
                        if (userDetails.getCount() > 0) {
                            userDetails.moveToFirst();
                            String isManager = userDetails.getString(userDetails.getColumnIndex("is_junior"));
                            if (isManager.equals("0")) {
                                userDetails.close();
                                Intent intent = new Intent(context, NewMainActivity.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                            } else {
                                userDetails.close();
                                Intent intent = new Intent(context, SeniorDashBoardActivity.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                            }


                        }

                    } else {
                        Constants.customToast(AiplTravellingExpenseActivity.this, "Something went wrong !", 1);
                    }

                }


            }
        }
    }


    /**
     * Sums fare, hotel, postage, telephone, conveyance and misc, counting each blank field as 0
     * and the hotel as 0 for Local. Example: fare 100.0, hotel ignored, postage 10, telephone 20,
     * conveyance 30 and misc 5 give 165.0 in et_total.
     */
    public void totalCalculate() {
        fareAmount = et_fare.getText().toString().trim();
        if (!visitType.equalsIgnoreCase("local")) {
            hotelAmount = et_hotel.getText().toString().trim();
        } else {
            hotelAmount = "0";
        }
        postageAmount = et_postage.getText().toString().trim();
        telephoneAmount = et_telephone_expense.getText().toString().trim();
        conveyanceAmount = et_conveyance.getText().toString().trim();
        miscAmount = et_misc.getText().toString().trim();
        if (fareAmount.isEmpty()){
            fareAmount="0";
        }
        if(hotelAmount.isEmpty() || hotelAmount.equalsIgnoreCase("")){
            hotelAmount="0";
        }
        if (postageAmount.isEmpty()){
            postageAmount="0";
        }
        if (telephoneAmount.isEmpty()){
            telephoneAmount="0";
        }
        if (conveyanceAmount.isEmpty()){
            conveyanceAmount="0";
        }
        if (miscAmount.isEmpty()){
            miscAmount="0";
        }
        double total = (Double.parseDouble(fareAmount) + Double.parseDouble(hotelAmount) + Double.parseDouble(postageAmount) + Double.parseDouble(telephoneAmount) + Double.parseDouble(conveyanceAmount)
                + Double.parseDouble(miscAmount));
        et_total.setText(String.valueOf(total));
    }


    /**
     * Ignores any result that is not RESULT_OK, selects the slot by button_id, then handles
     * request code 2 as a gallery pick and request code 100 as a camera capture.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Bitmap selectedImage = null;
        // The user id is parsed as an int in each gallery branch to build the unique file name.
        String user_id = Constants.getPrefrence(context, "User_id");

        if (resultCode == RESULT_OK) {
            switch (button_id) {
                case 1:
                    if (requestCode == 2) {
                        if (data != null) {
                            // Below API level Q the bitmap is read through MediaStore; from Q on
                            // it is decoded with ImageDecoder. A failure in either leaves
                            // selectedImage null.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                try {
                                    selectedImage = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    selectedImage = ImageDecoder.decodeBitmap(ImageDecoder.createSource(getContentResolver(), data.getData()));
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                            if (selectedImage != null) {
                                selectedImage.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
                            }

                        }

                        // Gallery images are copied as PNG into the app's own Pictures folder
                        // under "BaseProductAllImage", so the stored path points to a file the app
                        // writes itself.
                        File file = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "BaseProductAllImage");
                        if (!file.exists()) {
                            file.mkdirs();
                        }

                        // Names the copy after generateUniqueId of the user id, so each pick gets
                        // its own file.
                        String uniqueId = Constants.generateUniqueId(Integer.parseInt(user_id));
                        File destination = new File(file, "/" + uniqueId + ".png");
                        FileOutputStream fo;
                        try {
                            // Opening the stream creates the file even when no bitmap was decoded;
                            // in that case the slot path is still set to "".
                            fo = new FileOutputStream(destination);
                            if (selectedImage != null) {
                                selectedImage.compress(Bitmap.CompressFormat.PNG, 100, fo);
                            }


                            image_path = file.getAbsolutePath() + File.separator + uniqueId + ".png";
                            // The path is recorded only when a bitmap was written, so a failed
                            // decode keeps this slot empty in the submitted row.
                            Oneimage = selectedImage != null ? image_path : "";
                            fo.flush();
                            fo.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Shows the picked image on its button; with a null bitmap the button
                        // shows no image.
                        image_1.setImageBitmap(selectedImage);

                    } else if (requestCode == 100) {
                        // The camera screen hands back a file path; the slot is filled only if
                        // that file exists, otherwise its earlier value stays.
                        image_path = data.getExtras().getString("Retailer_Image");
                        Log.d("IMageCapture", image_path);
                        File file = new File(image_path);
                        if (file.exists()) {
                            Bitmap photo = (BitmapFactory.decodeFile(file.getAbsolutePath()));
                            image_1.setImageBitmap(photo);
                            Oneimage = file.toString();
                            Log.d("OneImage", Oneimage);
                        }

                    }
                    break;
                // Same handling as slot 1, filling twoimage and image_2.
                case 2:
                    if (requestCode == 2) {
                        if (data != null) {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                try {
                                    selectedImage = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    selectedImage = ImageDecoder.decodeBitmap(ImageDecoder.createSource(getContentResolver(), data.getData()));
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                            if (selectedImage != null) {
                                selectedImage.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
                            }

                        }

                        File file = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "BaseProductAllImage");
                        if (!file.exists()) {
                            file.mkdirs();
                        }

                        String uniqueId = Constants.generateUniqueId(Integer.parseInt(user_id));
                        File destination = new File(file, "/" + uniqueId + ".png");
                        FileOutputStream fo;
                        try {
                            fo = new FileOutputStream(destination);
                            if (selectedImage != null) {
                                selectedImage.compress(Bitmap.CompressFormat.PNG, 100, fo);
                            }

                            image_path = file.getAbsolutePath() + File.separator + uniqueId + ".png";
                            twoimage = selectedImage != null ? image_path : "";
                            fo.flush();
                            fo.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        image_2.setImageBitmap(selectedImage);

                    } else if (requestCode == 100) {
                        image_path = data.getExtras().getString("Retailer_Image");
                        Log.d("IMageCapture", image_path);
                        File file = new File(image_path);
                        if (file.exists()) {
                            Bitmap photo = (BitmapFactory.decodeFile(file.getAbsolutePath()));
                            image_2.setImageBitmap(photo);
                            twoimage = file.toString();
                            Log.d("TwoImage", twoimage);
                        }

                    }
                    break;
                // Same handling as slot 1, filling threeimage and image_3.
                case 3:
                    if (requestCode == 2) {
                        if (data != null) {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                try {
                                    selectedImage = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    selectedImage = ImageDecoder.decodeBitmap(ImageDecoder.createSource(getContentResolver(), data.getData()));
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                            if (selectedImage != null) {
                                selectedImage.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
                            }

                        }

                        File file = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "BaseProductAllImage");
                        if (!file.exists()) {
                            file.mkdirs();
                        }

                        String uniqueId = Constants.generateUniqueId(Integer.parseInt(user_id));
                        File destination = new File(file, "/" + uniqueId + ".png");
                        FileOutputStream fo;
                        try {
                            fo = new FileOutputStream(destination);
                            if (selectedImage != null) {
                                selectedImage.compress(Bitmap.CompressFormat.PNG, 100, fo);
                            }


                            image_path = file.getAbsolutePath() + File.separator + uniqueId + ".png";
                            threeimage = selectedImage != null ? image_path : "";
                            fo.flush();
                            fo.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        image_3.setImageBitmap(selectedImage);

                    } else if (requestCode == 100) {
                        image_path = data.getExtras().getString("Retailer_Image");
                        Log.d("IMageCapture", image_path);
                        File file = new File(image_path);
                        if (file.exists()) {
                            Bitmap photo = (BitmapFactory.decodeFile(file.getAbsolutePath()));
                            image_3.setImageBitmap(photo);
                            threeimage = file.toString();
                            Log.d("ThreeImage", threeimage);
                        }

                    }
                    break;
                // Same handling as slot 1, filling fourImage and image_4.
                case 4:
                    if (requestCode == 2) {
                        if (data != null) {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                try {
                                    selectedImage = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    selectedImage = ImageDecoder.decodeBitmap(ImageDecoder.createSource(getContentResolver(), data.getData()));
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                            if (selectedImage != null) {
                                selectedImage.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
                            }

                        }

                        File file = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "BaseProductAllImage");
                        if (!file.exists()) {
                            file.mkdirs();
                        }

                        String uniqueId = Constants.generateUniqueId(Integer.parseInt(user_id));
                        File destination = new File(file, "/" + uniqueId + ".png");
                        FileOutputStream fo;
                        try {
                            fo = new FileOutputStream(destination);
                            if (selectedImage != null) {
                                selectedImage.compress(Bitmap.CompressFormat.PNG, 100, fo);
                            }

                            image_path = file.getAbsolutePath() + File.separator + uniqueId + ".png";
                            fourImage = selectedImage != null ? image_path : "";
                            fo.flush();
                            fo.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        image_4.setImageBitmap(selectedImage);

                    } else if (requestCode == 100) {
                        image_path = data.getExtras().getString("Retailer_Image");
                        Log.d("IMageCapture", image_path);
                        File file = new File(image_path);
                        if (file.exists()) {
                            Bitmap photo = (BitmapFactory.decodeFile(file.getAbsolutePath()));
                            image_4.setImageBitmap(photo);
                            fourImage = file.toString();
                            Log.d("fourImage", fourImage);
                        }

                    }
                    break;
                // Same handling as slot 1, filling fiveImage and image_5; with no break it runs
                // into default, which only breaks.
                case 5:
                    if (requestCode == 2) {
                        if (data != null) {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                try {
                                    selectedImage = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    selectedImage = ImageDecoder.decodeBitmap(ImageDecoder.createSource(getContentResolver(), data.getData()));
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                            if (selectedImage != null) {
                                selectedImage.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
                            }

                        }

                        File file = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "BaseProductAllImage");
                        if (!file.exists()) {
                            file.mkdirs();
                        }

                        String uniqueId = Constants.generateUniqueId(Integer.parseInt(user_id));
                        File destination = new File(file, "/" + uniqueId + ".png");
                        FileOutputStream fo;
                        try {
                            fo = new FileOutputStream(destination);
                            if (selectedImage != null) {
                                selectedImage.compress(Bitmap.CompressFormat.PNG, 100, fo);
                            }


                            image_path = file.getAbsolutePath() + File.separator + uniqueId + ".png";
                            fiveImage = selectedImage != null ? image_path : "";
                            fo.flush();
                            fo.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        image_5.setImageBitmap(selectedImage);

                    } else if (requestCode == 100) {
                        image_path = data.getExtras().getString("Retailer_Image");
                        Log.d("IMageCapture", image_path);
                        File file = new File(image_path);
                        if (file.exists()) {
                            Bitmap photo = (BitmapFactory.decodeFile(file.getAbsolutePath()));
                            image_5.setImageBitmap(photo);
                            fiveImage = file.toString();
                            Log.d("fiveImage", fiveImage);
                        }

                    }

                default:
                    break;
            }
        }
    }
}
