/*
 * Shows a form for recording a visit to a prospective party, checks its fields, and saves one row
 * into the DAILY_PROSPECTING_WORK table through DataBaseManipulate. onCreate finds the views,
 * wires listeners and starts fused location updates, whose callback keeps check_in_lat,
 * check_in_long and the shown address current, while onResume refreshes battery and GPS status.
 * When the stored company id is "213", onlyForRasna reveals extra distributor, category,
 * headquarter, delivery and document-image fields, and the submit handler then requires them.
 * Image picking runs through pickFile and onActivityResult, which write each picked image to a
 * file and keep its path in Oneimage or twoimage for the saved row.
 */
package pritalor.msell.DailyProspectingWork;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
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
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pritalor.RetailerImageActivity;
import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.MarshMallowPermission;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;

/**
 * Implements the GoogleApiClient callbacks so that enableGPS can register this activity for both
 * connection events and failures; of the three callback methods, only onConnected does any work.
 */
public class DailyProspectingWork extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * The three YES/NO spinners write their choice into term_and_condition, assured_investment and
     * stockiest_filled_from; appointmentSpin, headquarterSpin and partyCategorySpin are wired only
     * in onlyForRasna.
     */
    Spinner terms_condition_spin, assured_investment_spin, appointmentSpin, headquarterSpin, partyCategorySpin, stockiest_from_filled_spin;
    TextView deliveryAddress, address_prospecting_work, appointmentTypeText, partyCategoryTx, headquarterTx, deliveryAddressTx, pincodeTx, distributerName, distributerName2, addIcon, units_availble;
    private EditText dailyProspectingTown, dailyProspectingDistrict, dailyProspectingState;
    LinearLayout imageTakeLayout, distributer1, distributer2, distributer3, deliveryAddressLay, distributerLayTx;
    Button mSubmitButton, btnDeliveryAddress;

    /**
     * On submit the three company rows are trimmed before saving, while distributor names,
     * delivery address, pin code and the general party fields are stored exactly as typed.
     */
    EditText pincode, etDistributerName, etDistributerName2, party_name_et, party_address_et, phone_no_et, email_id_et, mobile_no_et, residence_phone_et, person_met_and_status_et, established_since_et,
            annual_turn_over_et, reputation_trade_relation_et, financial_position_et, level_ofinterst_et, from_time_et, to_time_et, units_availble_and_qty_et, gst_no_et, gst_registrtion_date_et, pan_card_no_et, pan_card_date_et, godown_size_et, no_of_employee_et, comments_et,
            nameOfCompany, nameOfCompany2, nameOfCompany3, dealingOfSince, dealingOfSince2, dealingOfSince3, averageTO, averageTO2, averageTO3, growthCY, growthCY2, growthCY3, growthLY, growthLY2, growthLY3;


    CircleImageView gstImage, pancardImage;
    /**
     * Filled from Constants.getMcc_Mnc_Lac_CellId; the text "false" is treated as the no-SIM case
     * and only logged, and the value is saved in the row as it stands either way.
     */
    private String check_mcc_mnc_lac_cellId = "";
    private String location = "";
    DataBaseManipulate dm;
    GPSTracker gps;
    LocationManager locationManager;

    /**
     * Latest fix from the location callback; both stay 0.0 until a fix arrives, and a null entry
     * in a result batch resets them to 0.0. Submit reads them as they are at that moment.
     */
    private double check_in_lat, check_in_long;

    /**
     * Used by the three date pickers in datePickerMethod, so picked dates are stored as
     * year-month-day text with no time part.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd");
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    Context mContext;
    ArrayList<String> appointmentTypeList;

    /**
     * Both are refreshed in every onResume, so the row records the values from the last time the
     * activity came to the foreground, not from the moment of submit.
     */
    private String battery_status = "";
    private String gps_status = "";

    /**
     * Hold the text of the item last reported by each YES/NO spinner's listener; they stay null
     * until that listener runs.
     */
    String assured_investment, term_and_condition, stockiest_filled_from;

    LocationRequest locationRequest;
    ArrayList<String> mTermandConditionArrayList, mAssuredArrayList, mStockiestArrayList;

    /**
     * Set only by the appointment spinner in onlyForRasna, so for other companies it stays empty
     * and the submit mapping treats the visit as not a Replace.
     */
    String appointmentData = "";
    /**
     * Counts distributor rows on screen: 1 means only the first, 2 means distributer2 is shown, 3
     * means distributer3 is shown and further adds are refused.
     */
    int clickCount = 1;

    /**
     * Last image path written by onActivityResult, shared by both image branches; Oneimage and
     * twoimage keep their own copies.
     */
    String image_path = "";
    /**
     * Saved paths of the GST and PAN card images; an empty string means no usable image, and
     * company 213 cannot submit until both are non-empty.
     */
    String Oneimage = "";
    String twoimage = "";
    private boolean imageone = false;
    private boolean imagetwo = false;

    File image1;
    File mediaStorageDir;

    String user_id1 = "";
    String companyId = "";
    private String user_id;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Ids picked from the headquarter and party category spinners, looked up by position in the id
     * lists from DataBaseManipulate; both stay empty outside company 213.
     */
    String partyCategoryId = "", headQuaterId = "";

    /**
     * Created and given its callback in getLat_Long_Mcc_Mnc_Lac_Cellid; onDestroy removes the
     * callback only when both are non-null, which covers setup that threw before they were set.
     */
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;

    /**
     * One calendar shared by the time pickers and the date pickers: picking a time changes its
     * hour and minute, picking a date changes its day, so each dialog opens at whatever was last
     * chosen in any of them.
     */
    Calendar myCalendar;
    private int p;
    /**
     * Tells onActivityResult which image a result belongs to: 1 for the GST image, 2 for the PAN
     * card image, and 0 before either is tapped, in which case no branch matches and results are
     * ignored.
     */
    private int button_id;

    /**
     * Order matters here: views are found before the listeners and checks that read them, and the
     * company check runs only after every company-213 view has been found and hidden.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prospecting_work);
        mContext = this;
        dm = new DataBaseManipulate(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.prospecting_working);
        setSupportActionBar(toolbar);

        // The company id from the local database decides the form's shape: "213" switches on the
        // extra fields and submit checks, and "57" keeps the submit button enabled regardless of
        // empty fields.
        companyId = dm.getCompanyId();


        // Kept as text and later parsed with Integer.parseInt in onActivityResult to name saved
        // images, so it must hold a whole number by the time an image is picked from the gallery.
        user_id1 = Constants.getPrefrence(this, "User_id");
        myCalendar = Calendar.getInstance();

        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        // When the GPS provider is off, enableGPS asks Play services to prompt for it; onResume
        // separately shows its own enable-GPS dialog, so both prompts can appear.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            enableGPS();
        }

        address_prospecting_work = findViewById(R.id.address_prospecting_work);
        // Each of the three option lists holds YES then NO, so YES sits at position 0 of every
        // YES/NO spinner.
        mTermandConditionArrayList = new ArrayList<>();
        mTermandConditionArrayList.add("YES");
        mTermandConditionArrayList.add("NO");

        mAssuredArrayList = new ArrayList<>();
        mAssuredArrayList.add("YES");
        mAssuredArrayList.add("NO");

        mStockiestArrayList = new ArrayList<>();
        mStockiestArrayList.add("YES");
        mStockiestArrayList.add("NO");

        gps = new GPSTracker(mContext);
        // Location setup runs after address_prospecting_work is found because the location
        // callback writes the resolved address into that view.
        getLat_Long_Mcc_Mnc_Lac_Cellid();


        // initializing views
        party_name_et = findViewById(R.id.party_name_et);
        party_address_et = findViewById(R.id.party_address_et);
        phone_no_et = findViewById(R.id.phone_no_et);
        email_id_et = findViewById(R.id.email_id_et);
        mobile_no_et = findViewById(R.id.mobile_no_et);
        residence_phone_et = findViewById(R.id.residence_phone_et);
        person_met_and_status_et = findViewById(R.id.person_met_and_status_et);
        established_since_et = findViewById(R.id.established_since_et);
        // Made non-focusable so a tap raises the click listener from datePickerMethod instead of
        // opening the keyboard; the GST and PAN date fields are treated the same way.
        established_since_et.setFocusable(false);
        annual_turn_over_et = findViewById(R.id.annual_turn_over_et);
        reputation_trade_relation_et = findViewById(R.id.reputation_trade_relation_et);
        financial_position_et = findViewById(R.id.financial_position_et);
        level_ofinterst_et = findViewById(R.id.level_ofinterst_et);
        from_time_et = findViewById(R.id.from_time_et);
        to_time_et = findViewById(R.id.to_time_et);
        units_availble_and_qty_et = findViewById(R.id.units_availble_and_qty_et);
        gst_no_et = findViewById(R.id.gst_no_et);
        gst_registrtion_date_et = findViewById(R.id.gst_registrtion_date_et);
        gst_registrtion_date_et.setFocusable(false);
        pan_card_no_et = findViewById(R.id.pan_card_no_et);
        pan_card_date_et = findViewById(R.id.pan_card_date_et);
        pan_card_date_et.setFocusable(false);
        godown_size_et = findViewById(R.id.godown_size_et);
        no_of_employee_et = findViewById(R.id.no_of_employee_et);
        comments_et = findViewById(R.id.comments_et);
        // Called only after all three date fields are found, since it attaches a listener to each
        // of them.
        datePickerMethod();

        terms_condition_spin = findViewById(R.id.terms_condition_spin);
        assured_investment_spin = findViewById(R.id.assured_investment_spin);
        stockiest_from_filled_spin = findViewById(R.id.stockiest_from_filled_spin);

        // Must be found before checkFieldsForEmptyValues first runs, because that method enables
        // or disables it.
        mSubmitButton = findViewById(R.id.submit_btn);

        // Each change in these fields re-runs checkFieldsForEmptyValues, so the submit button
        // tracks them. Town, district and state get the same watcher once they are found below.
        party_name_et.addTextChangedListener(mTextWatcher);
        party_address_et.addTextChangedListener(mTextWatcher);
        mobile_no_et.addTextChangedListener(mTextWatcher);
        from_time_et.addTextChangedListener(mTextWatcher);
        to_time_et.addTextChangedListener(mTextWatcher);

        dailyProspectingTown = findViewById(R.id.et_daily_prospecting_town);
        dailyProspectingDistrict = findViewById(R.id.et_daily_prospecting_district);
        dailyProspectingState = findViewById(R.id.et_daily_prospecting_state);
        dailyProspectingTown.addTextChangedListener(mTextWatcher);
        dailyProspectingDistrict.addTextChangedListener(mTextWatcher);
        dailyProspectingState.addTextChangedListener(mTextWatcher);

        // disable submit button while required data is not filled
        checkFieldsForEmptyValues();


        // views used only for company 213

        distributerName = findViewById(R.id.distributer_name);
        distributerName2 = findViewById(R.id.distributer_name2);
        etDistributerName = findViewById(R.id.et_distributer_name);
        etDistributerName2 = findViewById(R.id.et_distributer_name2);
        partyCategorySpin = findViewById(R.id.party_category_spin);
        headquarterSpin = findViewById(R.id.head_quarter_spin);
        deliveryAddress = findViewById(R.id.delivery_address_et);
        pincode = findViewById(R.id.pin_code_et);
        nameOfCompany = findViewById(R.id.name_company_et);
        dealingOfSince = findViewById(R.id.dealing_since_et);
        averageTO = findViewById(R.id.average_to_et);
        growthCY = findViewById(R.id.growth_cy_et);
        growthLY = findViewById(R.id.growth_ly_et);

        nameOfCompany2 = findViewById(R.id.name_company_et2);
        dealingOfSince2 = findViewById(R.id.dealing_since_et2);
        averageTO2 = findViewById(R.id.average_to_et2);
        growthCY2 = findViewById(R.id.growth_cy_et2);
        growthLY2 = findViewById(R.id.growth_ly_et2);

        nameOfCompany3 = findViewById(R.id.name_company_et3);
        dealingOfSince3 = findViewById(R.id.dealing_since_et3);
        averageTO3 = findViewById(R.id.average_to_et3);
        growthCY3 = findViewById(R.id.growth_cy_et3);
        growthLY3 = findViewById(R.id.growth_ly_et3);
        addIcon = findViewById(R.id.add_distributer);
        gstImage = findViewById(R.id.gst_img);
        pancardImage = findViewById(R.id.pancard_img);
        appointmentTypeText = findViewById(R.id.appointment_type_text);
        partyCategoryTx = findViewById(R.id.party_category_text);
        headquarterTx = findViewById(R.id.head_quarter_text);
        deliveryAddressTx = findViewById(R.id.delivery_address_text);
        pincodeTx = findViewById(R.id.pincode_text);
        distributerLayTx = findViewById(R.id.distributer_lay);
        distributer1 = findViewById(R.id.distributer1);
        distributer2 = findViewById(R.id.distributer2);
        distributer3 = findViewById(R.id.distribut3);
        imageTakeLayout = findViewById(R.id.imageTakeLayout);
        appointmentSpin = findViewById(R.id.appointment_type_spin);
        units_availble = findViewById(R.id.units_availble);
        btnDeliveryAddress = findViewById(R.id.btn_deliveryAddress);
        deliveryAddressLay = findViewById(R.id.delivery_address_lay);


        // Every company-213 view is hidden first; onlyForRasna makes most of them visible again,
        // so other companies see only the plain form.
        appointmentTypeText.setVisibility(View.GONE);
        appointmentSpin.setVisibility(View.GONE);

        distributerName.setVisibility(View.GONE);
        etDistributerName.setVisibility(View.GONE);
        distributerName2.setVisibility(View.GONE);
        etDistributerName2.setVisibility(View.GONE);

        partyCategoryTx.setVisibility(View.GONE);
        partyCategorySpin.setVisibility(View.GONE);

        headquarterTx.setVisibility(View.GONE);
        headquarterSpin.setVisibility(View.GONE);

        deliveryAddressTx.setVisibility(View.GONE);
        deliveryAddress.setVisibility(View.GONE);

        pincodeTx.setVisibility(View.GONE);
        pincode.setVisibility(View.GONE);
        pincode.setVisibility(View.GONE);

        distributerLayTx.setVisibility(View.GONE);

        distributer1.setVisibility(View.GONE);

        imageTakeLayout.setVisibility(View.GONE);
        btnDeliveryAddress.setVisibility(View.GONE);
        deliveryAddressLay.setVisibility(View.GONE);

        // Company 213 hides the units-and-quantity field, yet whatever text that field holds is
        // still saved on submit.
        if (companyId.equalsIgnoreCase("213")) {
            units_availble.setVisibility(View.GONE);
            units_availble_and_qty_et.setVisibility(View.GONE);
            onlyForRasna();
        } else {
            units_availble.setVisibility(View.VISIBLE);
            units_availble_and_qty_et.setVisibility(View.VISIBLE);
        }

        // The listener copies the chosen text into term_and_condition, which submit stores under
        // the column of the same name.
        ArrayAdapter<String> terms_condition_spinArrayAdapter = new ArrayAdapter<String>(this,
                R.layout.spinner_item,
                mTermandConditionArrayList);
        terms_condition_spin.setAdapter(terms_condition_spinArrayAdapter);
        terms_condition_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                term_and_condition = terms_condition_spin.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        ArrayAdapter<String> assured_investment_spinArrayAdapter = new ArrayAdapter<String>(this,
                R.layout.spinner_item,
                mAssuredArrayList);
        assured_investment_spin.setAdapter(assured_investment_spinArrayAdapter);
        assured_investment_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                assured_investment = assured_investment_spin.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ArrayAdapter<String> stockiest_from_filled_spinArrayAdapter = new ArrayAdapter<String>(this,
                R.layout.spinner_item,
                mStockiestArrayList);
        stockiest_from_filled_spin.setAdapter(stockiest_from_filled_spinArrayAdapter);
        stockiest_from_filled_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                stockiest_filled_from = stockiest_from_filled_spin.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Both time listeners write into the shared myCalendar and format with HH:mm, so 2:05 PM
        // picked on the 12-hour dialog is written as 14:05. Setting the text also fires the
        // watchers attached to these fields.
        TimePickerDialog.OnTimeSetListener fromTimeListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                myCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                myCalendar.set(Calendar.MINUTE, minute);
                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                from_time_et.setText(format.format(myCalendar.getTime()));
            }
        };

        TimePickerDialog.OnTimeSetListener toTimeListner = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                myCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                myCalendar.set(Calendar.MINUTE, minute);
                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                to_time_et.setText(format.format(myCalendar.getTime()));
            }
        };

        from_time_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens at the hour and minute now held in myCalendar, which starts as
                // the current time and then follows the last pick.
                new TimePickerDialog(mContext, fromTimeListener,
                        myCalendar.get(Calendar.HOUR_OF_DAY),
                        myCalendar.get(Calendar.MINUTE), false).show();
            }
        });

        to_time_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new TimePickerDialog(mContext, toTimeListner,
                        myCalendar.get(Calendar.HOUR_OF_DAY),
                        myCalendar.get(Calendar.MINUTE), false).show();
            }
        });


        // Runs a chain of checks where the first failure shows its message and stops; only when
        // every check passes are the fields gathered into a ContentValues row and inserted.
        mSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String deliveryTxt, pinCodeTxt, companyNameTxt, companyNameTxt2, companyNameTxt3,
                        dealingSinceTxt, dealingSinceTxt2, dealingSinceTxt3,
                        averageToTxt, averageToTxt2, averageToTxt3,
                        growthCyTxt, growthCyTxt2, growthCyTxt3,
                        growthLyTxt, growthLyTxt2, growthLyTxt3, distributorNameTxt, distributorNameTxt2;

                distributorNameTxt = etDistributerName.getText().toString();
                distributorNameTxt2 = etDistributerName2.getText().toString();
                deliveryTxt = deliveryAddress.getText().toString();
                pinCodeTxt = pincode.getText().toString();
                companyNameTxt = nameOfCompany.getText().toString().trim();
                dealingSinceTxt = dealingOfSince.getText().toString().trim();
                averageToTxt = averageTO.getText().toString().trim();
                growthCyTxt = growthCY.getText().toString().trim();
                growthLyTxt = growthLY.getText().toString().trim();

                companyNameTxt2 = nameOfCompany2.getText().toString().trim();
                dealingSinceTxt2 = dealingOfSince2.getText().toString().trim();
                averageToTxt2 = averageTO2.getText().toString().trim();
                growthCyTxt2 = growthCY2.getText().toString().trim();
                growthLyTxt2 = growthLY2.getText().toString().trim();

                companyNameTxt3 = nameOfCompany3.getText().toString().trim();
                dealingSinceTxt3 = dealingOfSince3.getText().toString().trim();
                averageToTxt3 = averageTO3.getText().toString().trim();

                growthCyTxt3 = growthCY3.getText().toString().trim();
                growthLyTxt3 = growthLY3.getText().toString().trim();
                // user_id is re-read from preferences here instead of reusing user_id1, though
                // both come from the same User_id key.
                user_id = Constants.getPrefrence(DailyProspectingWork.this, "User_id");
                String from_time = from_time_et.getText().toString();
                String to_time = to_time_et.getText().toString();


                // An empty email passes this check; non-empty text must match isEmailValid.
                if (!isEmailValid(email_id_et.getText().toString()) && !email_id_et.getText().toString().equals("")) {
                    email_id_et.setError("Please select valid email address");

                } else if (!(mobile_no_et.getText().toString().length() >= 10 && mobile_no_et.getText().toString().length() <= 13)) {
                    mobile_no_et.setError("Please enter valid mobile number");
                    Constants.customToast(DailyProspectingWork.this, "Please enter valid mobile number", 1);

                } else if (!Constants.time_difference(from_time, to_time) && !from_time.equals("") && !to_time.equals("")) {
                    to_time_et.setError("Please enter max value from in-time");
                } else if (companyId.equalsIgnoreCase("213") && appointmentData.equals("New") && distributorNameTxt.equals("")) {
                    Constants.customToast(mContext, "!Please Enter Distributer Name !", 1);
                } else if (companyId.equalsIgnoreCase("213") && appointmentData.equals("Replace") && distributorNameTxt.equals("")) {
                    Constants.customToast(mContext, "!Please Enter Old Distributer Name !", 1);
                } else if (companyId.equalsIgnoreCase("213") && appointmentData.equals("Replace") && distributorNameTxt2.equals("")) {
                    Constants.customToast(mContext, "!Please Enter New Distributer Name !", 1);
                } else if (companyId.equalsIgnoreCase("213") && deliveryTxt.equals("")) {
                    Constants.customToast(mContext, "!Please Enter Delivery Address !", 1);
                } else if (companyId.equalsIgnoreCase("213") && pinCodeTxt.equals("")) {
                    Constants.customToast(mContext, "!Please Enter Pin Code !", 1);
                } else if (companyId.equalsIgnoreCase("213") && companyNameTxt.equals("")) {
                    Constants.customToast(mContext, "!Please Enter Name Of Company", 1);
                } else if (companyId.equalsIgnoreCase("213") && dealingSinceTxt.equals("")) {
                    Constants.customToast(mContext, "!Please Enter Dealing Since(Year) !", 1);
                } else if (companyId.equalsIgnoreCase("213") && averageToTxt.equals("")) {
                    Constants.customToast(mContext, "!Please Enter Average T.O/Months(Rs)!", 1);
                } else if (companyId.equalsIgnoreCase("213") && growthCyTxt.equals("")) {
                    Constants.customToast(mContext, "!Please Enter Growth % CY !", 1);
                } else if (companyId.equalsIgnoreCase("213") && growthLyTxt.equals("")) {
                    Constants.customToast(mContext, "!Please Enter Growth % LY !", 1);
                } else if (companyId.equalsIgnoreCase("213") && Oneimage.equals("")) {
                    Constants.customToast(mContext, "!Please Pick GST Image !", 1);
                } else if (companyId.equalsIgnoreCase("213") && twoimage.equals("")) {
                    Constants.customToast(mContext, "!Please Pick Pan card Image !", 1);
                } else {

                    // The address text is rebuilt from the coordinates held at submit time, so it
                    // matches the saved latitude and longitude.
                    location = Constants.showLocationString(check_in_lat, check_in_long, mContext);
                    String party_name = party_name_et.getText().toString();
                    String party_address = party_address_et.getText().toString();
                    String phone_no = phone_no_et.getText().toString();
                    String mobile_no = mobile_no_et.getText().toString();
                    String email_id = email_id_et.getText().toString();
                    String residence_phone = residence_phone_et.getText().toString();
                    String person_met_and_status = person_met_and_status_et.getText().toString();
                    String established_since = established_since_et.getText().toString();
                    String annual_turn_over = annual_turn_over_et.getText().toString();
                    String reputation_trade_relation = reputation_trade_relation_et.getText().toString();
                    String financial_position = financial_position_et.getText().toString();
                    String level_ofinterst = level_ofinterst_et.getText().toString();
                    String units_ava_qty = units_availble_and_qty_et.getText().toString();
                    String gst_no = gst_no_et.getText().toString();
                    String gst_registrtion_date = gst_registrtion_date_et.getText().toString();
                    String pan_card_no = pan_card_no_et.getText().toString();
                    String pan_card_date = pan_card_date_et.getText().toString();
                    String godown_size = godown_size_et.getText().toString();
                    String no_of_employee = no_of_employee_et.getText().toString();
                    String comments = comments_et.getText().toString();
                    String town_daily = dailyProspectingTown.getText().toString();
                    String district_daily = dailyProspectingDistrict.getText().toString();
                    String state_daily = dailyProspectingState.getText().toString();

                    ContentValues cv = new ContentValues();
                    cv.put("party_name", party_name);
                    cv.put("party_address", party_address);
                    cv.put("phone_no", phone_no);
                    cv.put("mobile_no", mobile_no);
                    cv.put("email_id", email_id);
                    cv.put("residence_phone", residence_phone);
                    cv.put("person_met_and_status", person_met_and_status);
                    cv.put("established_since", established_since);
                    cv.put("annual_turn_over", annual_turn_over);
                    cv.put("reputation_trade_relation", reputation_trade_relation);
                    cv.put("financial_position", financial_position);
                    cv.put("level_ofinterst", level_ofinterst);
                    cv.put("from_time", from_time);
                    cv.put("to_time", to_time);
                    cv.put("units_availble_and_qty", units_ava_qty);
                    cv.put("gst_no", gst_no);
                    cv.put("gst_registrtion_date", gst_registrtion_date);
                    cv.put("pan_card_no", pan_card_no);
                    cv.put("pan_card_date", pan_card_date);
                    cv.put("godown_size", godown_size);
                    cv.put("no_of_employee", no_of_employee);
                    cv.put("comments", comments);
                    cv.put("assured_investment", assured_investment);
                    cv.put("term_and_condition", term_and_condition);
                    cv.put("stockiest_filled_from", stockiest_filled_from);
                    // orderid, cur_date and cur_time come from Validation helpers and are taken at
                    // the moment of submit.
                    cv.put("orderid", Validation.orderId());
                    cv.put("latitude", check_in_lat);
                    cv.put("longitude", check_in_long);
                    cv.put("location", location);
                    cv.put("battery_status", battery_status);
                    cv.put("gps_status", gps_status);
                    cv.put("mcc_mnc_lac_cellid", check_mcc_mnc_lac_cellId);
                    cv.put("cur_date", Validation.getDate());
                    cv.put("cur_time", Validation.getTime());
                    cv.put("user_id", user_id);
                    cv.put("town", town_daily);
                    cv.put("district", district_daily);
                    cv.put("state", state_daily);
                    cv.put("appointment_type", appointmentData);

                    // Maps the two distributor fields by appointment type: for Replace the first
                    // field is old and the second is new, so first A and second B saves new=B,
                    // old=A; for New or an empty type, new takes the first field and old the
                    // second, even while that second field is hidden.
                    cv.put("distributer_name_new", appointmentData.equals("Replace") ? distributorNameTxt2 : distributorNameTxt);
                    cv.put("distributer_name_old", appointmentData.equals("Replace") ? distributorNameTxt : distributorNameTxt2);
                    cv.put("party_category", partyCategoryId);
                    cv.put("headquarter", headQuaterId);
                    cv.put("delivery_address", deliveryTxt);
                    cv.put("pin_code", pinCodeTxt);

                    cv.put("company_name", companyNameTxt);
                    cv.put("dealing_since", dealingSinceTxt);
                    cv.put("average_to", averageToTxt);
                    cv.put("growth_cy", growthCyTxt);
                    cv.put("growth_ly", growthLyTxt);
                    cv.put("company_name2", companyNameTxt2);
                    cv.put("dealing_since2", dealingSinceTxt2);
                    cv.put("average_to2", averageToTxt2);
                    cv.put("growth_cy2", growthCyTxt2);
                    cv.put("growth_ly2", growthLyTxt2);
                    cv.put("company_name3", companyNameTxt3);
                    cv.put("dealing_since3", dealingSinceTxt3);
                    cv.put("average_to3", averageToTxt3);
                    cv.put("growth_cy3", growthCyTxt3);
                    cv.put("growth_ly3", growthLyTxt3);
                    cv.put("growth_ly3", growthLyTxt3);
                    cv.put("gst_image", Oneimage);
                    cv.put("pancard_image", twoimage);

                    // Extra Columns
                    cv.put("activity_name", "Daily Prospecting Work");
                    // A result above 0 counts as success: the sync status is recorded through
                    // dm.insertStatusOfSyncData and the activity closes; 0 or below leaves the
                    // form open with an error toast.
                    long b = dm.InsertData("DAILY_PROSPECTING_WORK", cv, "id");
                    if (b > 0) {
                        Constants.customToast(DailyProspectingWork.this, "Data submitted successfully !!", 0);
                        dm.insertStatusOfSyncData();
                        finish();
                    } else {
                        Constants.customToast(DailyProspectingWork.this, "Data not saved !!", 1);
                    }
                }
            }
        });

        // Flags the field and pulls focus back after any edit that leaves it empty or not matching
        // isEmailValid, so clearing the field also shows the error.
        email_id_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String input = editable.toString();
                if (!isEmailValid(input) || editable.length() <= 0) {
                    email_id_et.setError("Please enter valid email address");
                    email_id_et.requestFocus();
                }
            }
        });
        mobile_no_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String mobileNumber = editable.toString();
                // The condition reduces to a non-empty check. A number whose first character is
                // not 9, 8, 7 or 6 is rejected and the field cleared; the clear re-enters this
                // watcher with empty text, which passes, so it does not loop.
                if (!mobileNumber.isEmpty() || !mobileNumber.equals("")) {
                    if (!mobileNumber.startsWith("9") && !mobileNumber.startsWith("8") && !mobileNumber.startsWith("7") && !mobileNumber.startsWith("6")) {
                        Toast.makeText(getApplicationContext(), "Please enter a valid mobile number", Toast.LENGTH_SHORT).show();
                        mobile_no_et.setText("");
                    }
                }
            }
        });

        to_time_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String from_timeTxt = from_time_et.getText().toString();
                String to_timeTxt = editable.toString();
                // Runs on each change to the end time, including text set by the time picker; it
                // warns when the field is empty or when Constants.time_difference rejects the
                // pair, and only warns, leaving the text in place.
                if (!Constants.time_difference(from_timeTxt, to_timeTxt) || editable.length() <= 0) {
                    Constants.customToast(DailyProspectingWork.this, "Please enter max value from in-time", 2);
                    to_time_et.requestFocus();
                }
            }
        });


    }

    /**
     * Gives each of the three date fields a click listener that opens a date dialog seeded from
     * myCalendar and capped at today, then writes the pick as yyyy-MM-dd.
     */
    private void datePickerMethod() {
        established_since_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(DailyProspectingWork.this,
                        R.style.DialogSlideAnim, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // The picker's month is zero-based, as is Calendar.MONTH, so it is stored
                        // unchanged: month index 2 formats as 03.
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        established_since_et.setText(dateFormat
                                .format(myCalendar.getTime()));

                    }
                }, myCalendar.get(Calendar.YEAR), myCalendar
                        .get(Calendar.MONTH), myCalendar
                        .get(Calendar.DAY_OF_MONTH));
                // Caps the selectable date at the current moment, so future dates cannot be
                // picked.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });

        gst_registrtion_date_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(DailyProspectingWork.this,
                        R.style.DialogSlideAnim, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        gst_registrtion_date_et.setText(dateFormat
                                .format(myCalendar.getTime()));

                    }
                }, myCalendar.get(Calendar.YEAR), myCalendar
                        .get(Calendar.MONTH), myCalendar
                        .get(Calendar.DAY_OF_MONTH));
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });

        pan_card_date_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(DailyProspectingWork.this,
                        R.style.DialogSlideAnim, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        pan_card_date_et.setText(dateFormat
                                .format(myCalendar.getTime()));

                    }
                }, myCalendar.get(Calendar.YEAR), myCalendar
                        .get(Calendar.MONTH), myCalendar
                        .get(Calendar.DAY_OF_MONTH));
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Sets module_id to 6 before returning to Forms; the toolbar home button returns to Forms
        // without setting it.
        Constants.setPrefrence(mContext, "module_id", "6");
        startActivity(new Intent(mContext, Forms.class));
        finish();
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
    }

    private void initDate() {
        final DatePickerDialog.OnDateSetListener gst_registrtion_date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, month);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                gst_registrtion_date_et.setText(sdf.format(myCalendar.getTime()));
            }

        };

        gst_registrtion_date_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(DailyProspectingWork.this, gst_registrtion_date, myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        final DatePickerDialog.OnDateSetListener pan_card_date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, month);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                pan_card_date_et.setText(sdf.format(myCalendar.getTime()));
            }

        };
        pan_card_date_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(DailyProspectingWork.this, pan_card_date, myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    /**
     * Reads the cell identity, then sets up fused location: a callback that updates coordinates
     * and the address view, a last-location lookup, the request settings, and a settings check
     * that starts updates.
     */
    private void getLat_Long_Mcc_Mnc_Lac_Cellid() {
        check_mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(mContext);
        if (check_mcc_mnc_lac_cellId.equalsIgnoreCase("false")) {
            System.out.println("no sim card");
        }

        try {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext);
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    // Every location in a batch is applied in order, so the last one wins; a null
                    // entry resets coordinates to 0.0 and blanks the address instead of keeping
                    // the previous fix.
                    for (Location location : locationResult.getLocations()) {
                        if (location == null) {
                            check_in_lat = 0.0;
                            check_in_long = 0.0;
                            address_prospecting_work.setText(" ");
                            continue;
                        }

                        check_in_lat = location.getLatitude();
                        check_in_long = location.getLongitude();
                        String cur_location = Constants.showLocationString(check_in_lat, check_in_long, mContext);
                        address_prospecting_work.setText(cur_location);
                    }
                }
            };

            // createLocationRequest must run before startLocationUpdates, which
            // checkForNewLocation triggers, because the update request reads locationRequest.
            getLastLocation();
            createLocationRequest();
            checkForNewLocation();

        } catch (Exception e) {
            // Any failure during setup is only printed, leaving coordinates at their last values,
            // 0.0 if none arrived.
            e.printStackTrace();
        }

    }

    /**
     * Builds and connects the client once; later calls do nothing while mGoogleApiClient is set.
     * enableAutoManage ties the client to this activity's lifecycle and routes failures to
     * onConnectionFailed.
     */
    private void enableGPS() {
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(DailyProspectingWork.this)
                    .addApi(LocationServices.API)
                    .enableAutoManage(DailyProspectingWork.this, DailyProspectingWork.this)
                    .addConnectionCallbacks(DailyProspectingWork.this)
                    .useDefaultAccount()
                    .addOnConnectionFailedListener(DailyProspectingWork.this).build();
            mGoogleApiClient.connect();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        Log.i("Attendance", "GoogleApiClient connected");

        // A high-accuracy request is checked so the settings check asks for the GPS-level mode
        // rather than any location source.
        LocationRequest mLocationRequest = new LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest);
        // always show the enable-location dialog
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());

        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {

            @Override
            public void onResult(LocationSettingsResult result) {

                final Status status = result.getStatus();

                switch (status.getStatusCode()) {
                    // Only RESOLUTION_REQUIRED is handled, by opening the system enable-location
                    // dialog with request code 101; success and other codes do nothing, and a
                    // failure to send the intent is swallowed.
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            status.startResolutionForResult(DailyProspectingWork.this, 101);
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

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button returns to Forms with the exit animation; other menu items fall
        // through to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                startActivity(new Intent(mContext, Forms.class));
                finish();
                overridePendingTransition(R.anim.exit_animation_enter_from_right,
                        R.anim.exit_animation_leave_to_right);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Enables submit only when all eight required fields are non-empty, or whenever the company id
     * is 57. Text is not trimmed, so a single space counts as filled.
     */
    private void checkFieldsForEmptyValues() {
        String dailyProspectingTownTxt = dailyProspectingTown.getText().toString();
        String dailyProspectingDistrictTxt = dailyProspectingDistrict.getText().toString();
        String dailyProspectingStateTxt = dailyProspectingState.getText().toString();
        String partyNameTxt = party_name_et.getText().toString();
        String partyAddressTxt = party_address_et.getText().toString();
        String partyMobileTxt = mobile_no_et.getText().toString();
        String inTimeTxt = from_time_et.getText().toString();
        String outTimeTxt = to_time_et.getText().toString();


        if ((!dailyProspectingTownTxt.equals("")
                && !dailyProspectingDistrictTxt.equals("")
                && !dailyProspectingStateTxt.equals("")
                && !partyNameTxt.equals("")
                && !partyAddressTxt.equals("")
                && !partyMobileTxt.equals("")
                && !inTimeTxt.equals("")
                && !outTimeTxt.equals("")) || companyId.equalsIgnoreCase("57")) {
            mSubmitButton.setEnabled(true);
            mSubmitButton.setClickable(true);
        } else {
            // disable submit button
            mSubmitButton.setEnabled(false);
            mSubmitButton.setClickable(false);
        }
    }

    /**
     * Declared as a field initializer so it exists before onCreate attaches it to the required
     * fields; each text change re-runs the empty-field check.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            checkFieldsForEmptyValues();
        }
    };

    /**
     * Accepts word characters, dots and hyphens before the at sign, then one or more
     * label-plus-dot groups, then at least two letters; CASE_INSENSITIVE lets [A-Z] match
     * lowercase too. A one-letter last label or no dot after the at sign fails. The pattern is
     * compiled on each call.
     */
    public static boolean isEmailValid(String email) {
        String EMAIL_PATTERN = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";
        Pattern pattern = Pattern.compile(EMAIL_PATTERN, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Prompts about automatic date and time whenever Variables reports it is off.
        if (!Variables.isTimeAutomatic(mContext)) {
            Variables.dialogAutomaticDateTime(mContext);
        }
        // Shows the enable-GPS dialog on every resume while GPS is off, so returning from settings
        // with GPS still off shows it again.
        gpsEnabledCheck();

        // Stored as text by appending an empty string to the percentage.
        battery_status = Constants.getBatteryPercentage(mContext) + "";

        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // gps_status becomes "1" when the GPS provider is off and "0" when it is on.
        boolean networkUsable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!networkUsable) {
            gps_status = "1";
        } else {
            gps_status = "0";
        }

    }

    private void gpsEnabledCheck() {
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();

        }
    }

    /**
     * Non-cancelable dialog: Yes opens the system location settings and leaves this activity open,
     * while No closes the dialog and finishes the activity.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(DailyProspectingWork.this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        dialog.cancel();
                        finish();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * <p>Set up Location Request</p>
     * <p>Set the interval for active location updates for best accuracy.</p>
     */
    public void createLocationRequest() {
        // Asks for updates every 10,000 ms but accepts them as often as every 5,000 ms, at high
        // accuracy, so the callback may run about every 5 to 10 seconds while updates are active.
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000);  // 10 seconds, in milliseconds
        locationRequest.setFastestInterval(5000);  // 5 seconds, in milliseconds
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    public void getLastLocation() {
        // Bail out unless a location permission has been granted
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fusedLocationClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
            @Override
            public void onComplete(@NonNull Task<Location> task) {
                task.isSuccessful();
            }
        });

    }

    /**
     * <p>Checks the location settings, then starts location updates.</p>
     */
    public void checkForNewLocation() {
        // The settings request carries no location requests, and the completion listener runs
        // whether the check succeeded or failed, so updates are started in both cases.
        LocationSettingsRequest.Builder builder =  new LocationSettingsRequest.Builder();

        SettingsClient client = LocationServices.getSettingsClient(mContext);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                startLocationUpdates();

            }
        });
    }

    private void startLocationUpdates() {
        // Bail out unless a location permission has been granted
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Nothing here retries later, so without either permission no updates arrive and
            // submit saves whatever coordinates are held, 0.0 by default.
            return;
        }
        // Updates are delivered on the main looper, so the callback can set the address text
        // directly.
        fusedLocationClient.requestLocationUpdates(locationRequest,
                locationCallback,
                Looper.getMainLooper());
    }

    @Override
    protected void onDestroy() {
        // Removing the callback stops updates that would otherwise keep arriving after the
        // activity and its views are gone.
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }


    // only used for company 213
    public void onlyForRasna() {

        // Reveals the company-213 fields, except that the delivery address label stays hidden
        // while its field shows, then wires the appointment spinner, the add-distributor icon, the
        // image pickers and the lookup spinners.
        appointmentTypeText.setVisibility(View.VISIBLE);
        appointmentSpin.setVisibility(View.VISIBLE);

        distributerName.setVisibility(View.VISIBLE);
        etDistributerName.setVisibility(View.VISIBLE);
        distributerName2.setVisibility(View.VISIBLE);
        etDistributerName2.setVisibility(View.VISIBLE);

        partyCategoryTx.setVisibility(View.VISIBLE);
        partyCategorySpin.setVisibility(View.VISIBLE);

        headquarterTx.setVisibility(View.VISIBLE);
        headquarterSpin.setVisibility(View.VISIBLE);

        deliveryAddressTx.setVisibility(View.GONE);
        deliveryAddress.setVisibility(View.VISIBLE);


        pincodeTx.setVisibility(View.VISIBLE);
        pincode.setVisibility(View.VISIBLE);
        pincode.setVisibility(View.VISIBLE);

        distributerLayTx.setVisibility(View.VISIBLE);

        distributer1.setVisibility(View.VISIBLE);


        imageTakeLayout.setVisibility(View.VISIBLE);

        btnDeliveryAddress.setVisibility(View.VISIBLE);
        deliveryAddressLay.setVisibility(View.VISIBLE);


        // Copies the trimmed party address into the delivery address field once per tap; later
        // edits to the party address are not mirrored.
        btnDeliveryAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String partyAddress = party_address_et.getText().toString().trim();
                deliveryAddress.setText(partyAddress);
            }
        });

        appointmentTypeList = new ArrayList<>();
        appointmentTypeList.add("New");
        appointmentTypeList.add("Replace");

        ArrayAdapter<String> appointmentTypeAdapter = new ArrayAdapter<String>(this,
                R.layout.spinner_item,
                appointmentTypeList);
        appointmentSpin.setAdapter(appointmentTypeAdapter);
        // Each selection first resets to the New layout, one name field labelled Distributer
        // Name*, then for Replace shows the second field and relabels both as old and new. The
        // second field keeps its text while hidden.
        appointmentSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                appointmentData = appointmentSpin.getSelectedItem().toString();
                distributerName.setText("Distributer Name*");
                distributerName2.setVisibility(View.GONE);
                etDistributerName2.setVisibility(View.GONE);

                if (appointmentData.equalsIgnoreCase("Replace")) {
                    distributerName2.setVisibility(View.VISIBLE);
                    etDistributerName2.setVisibility(View.VISIBLE);
                    distributerName.setText("Old Distributer Name*");
                    distributerName2.setText("New Distributer Name*");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Reset so the first add tap shows distributer2.
        clickCount = 1;

        addIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Two taps reveal rows 2 and 3; the third and later taps only show a toast. Rows
                // once shown are not hidden again.
                if (clickCount == 1) {
                    distributer2.setVisibility(View.VISIBLE);
                    clickCount = 2;
                } else if (clickCount == 2) {
                    distributer3.setVisibility(View.VISIBLE);
                    clickCount = 3;
                } else {
                    Constants.customToast(DailyProspectingWork.this, "Distributer limited Excite", 2);
                }
            }
        });


        gstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before the picker opens so the later onActivityResult call knows which image
                // view and path to fill.
                button_id = 1;

                // On API 30 and above the picker opens directly; below it, each tap asks for at
                // most one missing permission, camera first and then storage, and the picker opens
                // only on a tap after both are granted.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    pickFile();
                    imageone = true;
                } else {
                    MarshMallowPermission mrrshMallowPermission = new MarshMallowPermission(DailyProspectingWork.this);
                    if (!mrrshMallowPermission.checkPermissionForCamera()) {
                        mrrshMallowPermission.requestPermissionForCamera();
                    } else if (!mrrshMallowPermission.checkPermissionForExternalStorage()) {
                        mrrshMallowPermission.requestPermissionForExternalStorage();
                    } else {
                        pickFile();
                        imageone = true;
                    }
                }
            }
        });

        pancardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the GST tap, this opens the picker without any permission check on every
                // API level.
                button_id = 2;
                pickFile();
                imagetwo = true;
            }
        });


        // The id and name lists come from separate queries and are matched by position, so both
        // must have the same length and order; the selected position indexes headId directly.
        final List<String> headId = dm.getAllTypeSpinnerId();
        final List<String> spinnerName = dm.getAllTypeSpinnerName();

        ArrayAdapter<String> headQuarterAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, android.R.id.text1, spinnerName);
        headquarterSpin.setAdapter(headQuarterAdapter);


        // Same parallel-list rule for party categories: ownerName feeds the spinner and ownerId
        // supplies the saved id at the same position.
        final List<String> ownerId = dm.getAllSpinnerId();
        final List<String> ownerName = dm.getAllSpinnerName();

        ArrayAdapter<String> partyCategoryAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, android.R.id.text1, ownerName);
        partyCategorySpin.setAdapter(partyCategoryAdapter);

        headquarterSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.d("itemSlected", headId.get(position));
                // The stored value is the id at that position, not the name shown in the spinner.
                headQuaterId = headId.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        partyCategorySpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.d("itemSlected", ownerId.get(position));
                partyCategoryId = ownerId.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    /* image pick methods */

    private void pickFile() {
        // Offers gallery, camera or cancel. Gallery opens a system chooser for any image type with
        // request code 2; camera starts RetailerImageActivity with request code 10, whose result
        // carries a file path.
        final CharSequence[] options = {"Choose from Gallery", "Camera", "Cancel"};
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(DailyProspectingWork.this);
        builder.setTitle("Select Image!");
        builder.setItems(options, (dialog, item) -> {
            if (options[item].equals("Choose from Gallery")) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select File"), 2);
            } else if (options[item].equals("Camera")) {
                try {
                    Intent intent = new Intent(DailyProspectingWork.this, RetailerImageActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(intent, 10);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (options[item].equals("Cancel")) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    public void Camera_On() {
        MarshMallowPermission mrrshMallowPermission = new MarshMallowPermission(this);
        if (!mrrshMallowPermission.checkPermissionForExternalStorage()) {
            new MarshMallowPermission(this).requestPermissionForExternalStorage();
        } else {
            PackageManager packageManager = this.getPackageManager();
            if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                mediaStorageDir = new File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                        "BaseProductAllImage");
                // Create the storage directory if it does not exist
                if (!mediaStorageDir.exists()) {
                    mediaStorageDir.mkdirs();
                }
                try {
                    Calendar cal = Calendar.getInstance();
                    image1 = File.createTempFile(
                            new SimpleDateFormat("yyyyMMddhhmmss").format(cal.getTime()),
                            ".jpg", mediaStorageDir);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", image1);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    } else {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(image1));
                    }
                    startActivityForResult(intent, 10);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routing is by button_id first and request code second; resultCode is not consulted, so
        // each branch proceeds whenever data is non-null. Other codes, such as 101 from the
        // location dialog, match no branch.
        super.onActivityResult(requestCode, resultCode, data);

        if (button_id == 1) {
            if (requestCode == 2) {
                Bitmap bmp = null;
                if (data != null) {
                    // Below API 29 the MediaStore call decodes the picked URI; from API 29
                    // ImageDecoder does. A decode error leaves bmp null.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        try {
                            bmp = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            ImageDecoder.Source source = ImageDecoder.createSource(getContentResolver(), data.getData());
                            bmp = ImageDecoder.decodeBitmap(source);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    if (bmp != null)
                        bmp.compress(Bitmap.CompressFormat.JPEG, 90, stream);

                    // Images go into a BaseProductAllImage folder under the app's own external
                    // pictures directory, created on first use.
                    File mediaStorageDir = new File(
                            getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                            "BaseProductAllImage");
                    if (!mediaStorageDir.exists()) {
                        mediaStorageDir.mkdirs();
                    }
                    // The file name is derived by Constants.generateUniqueId from the user id
                    // parsed as an int; parseInt throws NumberFormatException if User_id is not a
                    // whole number.
                    String generatedValues = pritalor.msell.newcommon.Constants.generateUniqueId(Integer.parseInt(user_id1));

                    File destination = new File(mediaStorageDir, "/" + generatedValues + ".png");
                    FileOutputStream fo = null;
                    try {
                        // The picked image is written as PNG; PNG is lossless, so Bitmap.compress
                        // ignores the quality value 10 and writes the full image.
                        fo = new FileOutputStream(destination);
                        // If decoding failed and bmp is null, the file is still created empty, but
                        // Oneimage is cleared, so the GST check on submit then fails.
                        if (bmp != null)
                            bmp.compress(Bitmap.CompressFormat.PNG, 10, fo);
                        image_path = mediaStorageDir.getAbsolutePath() + File.separator + generatedValues
                                + ".png";
                        // Oneimage gets the path only when a bitmap was decoded; otherwise it is
                        // emptied, so a failed pick also clears an earlier good one.
                        Oneimage = bmp != null ? image_path : "";
                        fo.flush();
                        fo.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    gstImage.setImageBitmap(bmp);
                }
            } else if (requestCode == 10) {
                if (data != null) {
                    // The camera screen returns the saved file's path in the Retailer_Image extra;
                    // the image is shown and its path kept only if that file exists, otherwise
                    // Oneimage is left as it was.
                    image_path = data.getExtras().getString("Retailer_Image");
                    File path = new File(image_path);
                    if (path.exists()) {
                        Bitmap myBitmap = BitmapFactory.decodeFile(path.getAbsolutePath());
                        gstImage.setImageBitmap(myBitmap);
                        Oneimage = path.toString();
                        Log.d("OneImage", Oneimage);
                    }
                }
            }
        } else if (button_id == 2) {
            // Mirrors the GST branch for the PAN card, filling pancardImage and twoimage instead.
            if (requestCode == 2) {
                Bitmap bmp = null;
                if (data != null) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        try {
                            bmp = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    } else {
                        try {
                            ImageDecoder.Source source = ImageDecoder.createSource(getContentResolver(), data.getData());
                            bmp = ImageDecoder.decodeBitmap(source);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    if (bmp != null)
                        bmp.compress(Bitmap.CompressFormat.JPEG, 90, stream);

                    File mediaStorageDir = new File(
                            getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                            "BaseProductAllImage");
                    if (!mediaStorageDir.exists()) {
                        mediaStorageDir.mkdirs();
                    }
                    String generatedValues = pritalor.msell.newcommon.Constants.generateUniqueId(Integer.parseInt(user_id1));

                    // This matches the GST branch: same folder, a fresh generated name, and
                    // twoimage cleared when bmp is null.
                    File destination = new File(mediaStorageDir, "/" + generatedValues + ".png");
                    FileOutputStream fo = null;
                    try {
                        fo = new FileOutputStream(destination);
                        if (bmp != null)
                            bmp.compress(Bitmap.CompressFormat.PNG, 10, fo);
                        image_path = mediaStorageDir.getAbsolutePath() + File.separator + generatedValues
                                + ".png";
                        twoimage = bmp != null ? image_path : "";
                        fo.flush();
                        fo.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    pancardImage.setImageBitmap(bmp);
                }
            } else if (requestCode == 10) {
                if (data != null) {
                    // Same camera handling as the GST branch: the path is kept in twoimage only
                    // when the file exists.
                    image_path = data.getExtras().getString("Retailer_Image");
                    Log.d("IMageCapture", image_path);
                    File path = new File(image_path);
                    if (path.exists()) {

                        Bitmap myBitmap = BitmapFactory.decodeFile(path.getAbsolutePath());
                        pancardImage.setImageBitmap(myBitmap);
                        twoimage = path.toString();
                        Log.d("TwoImage", twoimage);
                    }
                }
            }
        }

    }


}
