/*
 * Runs a complaint-report form screen. The user fills in text fields and two radio groups, and the
 * entries are saved to the local database together with the device position, cell info, battery
 * level and GPS state. Location work starts in onCreate before the views are set up: a
 * fused-provider callback keeps overwriting latitude, longitude and geo_address, and the submit
 * path reads those fields. The radio listener fills the complaint-by and agree fields that
 * validation later checks. onResume refreshes battery_status and gps_status, while the date, time
 * and ids are fixed when the screen opens. After a successful insert the screen closes and opens
 * one of two dashboards, chosen by a flag in the stored user profile.
 */
package pritalor.msell.allcomplaint;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.senior_dashboard.BottomNavModel;
import pritalor.msell.senior_dashboard.NewBottomMenueAdapter;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

/**
 * The same instance listens for the submit button and for both radio groups, so onClick and
 * onCheckedChanged switch on view and group ids to tell the sources apart.
 */
public class ComplaintReportActivity extends AppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * mCtx is set in initialize and passed to the bottom-menu adapter. context is set at the start
     * of onCreate, because the location setup reads it before initialize runs.
     */
    Context mCtx;
    Context context;

    @BindView(R.id.et_complaint_product)
    EditText etComplaintProduct;
    @BindView(R.id.et_size)
    EditText etSize;
    @BindView(R.id.nature_of_complaint)
    EditText natureOfComplaint;
    @BindView(R.id.et_quantity_lying)
    EditText etQuantityLying;
    @BindView(R.id.et_complaint_with_retailer)
    EditText etComplaintWithRetailer;
    @BindView(R.id.et_with_complaint)
    EditText etWithComplaint;
    @BindView(R.id.et_cases_rv)
    EditText etCasesRv;
    @BindView(R.id.et_packers_slip)
    EditText etPackersSlip;
    @BindView(R.id.et_bill_no)
    EditText etBillNo;
    @BindView(R.id.et_date)
    EditText etDate;
    @BindView(R.id.et_amount_of_bill)
    EditText etAmountOfBill;
    @BindView(R.id.et_product_dispatched)
    EditText etProductDispatched;
    @BindView(R.id.et_manufacturing_unit)
    EditText etManufacturingUnit;
    @BindView(R.id.et_sample_enclosed)
    EditText etSampleEnclosed;
    @BindView(R.id.et_concerned_super_distributor_address)
    EditText etConcernedSuperDistributorAddress;
    @BindView(R.id.et_concerned_retailer_address)
    EditText etConcernedRetailerAddress;
    @BindView(R.id.et_concerned_consumer_adress)
    EditText etConcernedConsumerAdress;
    @BindView(R.id.et_action_taken_any)
    EditText etActionTakenAny;
    @BindView(R.id.et_comments)
    EditText etComments;
    @BindView(R.id.submit_button)
    Button submitButton;

    @BindView(R.id.rb_distributor)
    RadioButton rbDistributor;
    @BindView(R.id.rb_retailer)
    RadioButton rbRetailer;
    @BindView(R.id.rb_consumer)
    RadioButton rbConsumer;
    @BindView(R.id.rb_yes)
    RadioButton rbYes;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.rb_cant_say)
    RadioButton rbCantSay;

    @BindView(R.id.RG_complaint)
    RadioGroup RGComplaint;
    @BindView(R.id.RG_agree_type)
    RadioGroup RGAgreeType;

    /**
     * Labels for the three concerned-address fields. onCheckedChanged shows each label together
     * with its field.
     */
    @BindView(R.id.et_concerned_super_distributor_address_text)
    TextView etConcernedSuperDistributorAddressText;
    @BindView(R.id.et_concerned_retailer_address_text)
    TextView etConcernedRetailerAddressText;
    @BindView(R.id.et_concerned_consumer_adress_text)
    TextView etConcernedConsumerAdressText;

    @BindView(R.id.heading1)
    TextView heading1;
    @BindView(R.id.heading2)
    TextView heading2;

    /**
     * Holds the date picked in the dialog. It starts at the current date and seeds the dialog each
     * time it opens, so the picker reopens on the last chosen day.
     */
    private Calendar calendar;
    /**
     * Formats the picked date as four-digit year, two-digit month and two-digit day, joined by
     * dashes. That text is what etDate shows and what gets saved.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private String user_id;
    /**
     * Trimmed copies of the form fields, refreshed from the views on every submit attempt.
     */
    private String complaintProduct, size, natureOfComplaintMentioned, quantityLying,
            complaintWithRetailer, casesWithComplaint, casesRv, packersSlip,
            billNo, date, amountOfBill, productDispatched, manufacturingUnit,
            sampleClosed, concernedSuperDistributorAddress, concernedRetailerAddress,
            concernedConsumerAddress, actionTaken, comments;

    /**
     * complaintByStr and agreeStr start empty, and validation treats empty as "no radio button
     * chosen". battery_status and gps_status stay empty until the first onResume.
     */
    private String curr_date, curr_time, mcc_mnc, unique_id, order_id, complaintByStr = "", agreeStr = "", battery_status = "", gps_status = "";
    private DataBaseManipulate dataBaseManipulate;

    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    /**
     * Stays 0.0 until the location callback delivers a fix, and is reset to 0.0 when the callback
     * gets a null location. A report submitted before any fix stores zeros.
     */
    private double latitude = 0.0, longitude = 0.0;
    private GPSTracker gpsTracker;
    /**
     * Stays null until the first non-null location arrives. It is saved with the report exactly as
     * it stands.
     */
    private String geo_address;
    /**
     * Row result of saveComplaintReport. Only a value above zero counts as a successful save.
     */
    private int insertStatus;
    /**
     * Numeric codes for the chosen radio buttons, as strings: "1", "2" or "3" for distributor,
     * retailer or consumer, and for yes, no or can't say.
     */
    private String complaintByID, agreeID;
    TextView address_complaint_report;

    /**
     * Built by createLocationRequest. It must exist before startLocationUpdates runs, because it
     * is passed straight to requestLocationUpdates.
     */
    LocationRequest locationRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.complaint_report);
        ButterKnife.bind(this);
        // context has to be assigned here, ahead of getLatLongAddress, because the fused client
        // and settings client are created from it.
        context = this;
        // Looked up before location setup starts, so the callback always has a view to write the
        // address into.
        address_complaint_report = findViewById(R.id.address_complaint_report);
        getLatLongAddress();
        // Binds the toolbar, date picker, listeners and bottom menu. It also creates
        // dataBaseManipulate, which the bottom menu and submit both need.
        initialize();
    }

    /**
     * for getting current location
     */
    private void getLatLongAddress() {
        try {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);

            // Receives every location batch from requestLocationUpdates. Each location in the
            // batch overwrites the previous one, so the last non-null entry decides the stored
            // coordinates.
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    for (Location location : locationResult.getLocations()) {
                        // A null entry clears the coordinates and blanks the on-screen address. It
                        // leaves geo_address at its previous value.
                        if (location == null) {
                            latitude = 0.0;
                            longitude = 0.0;
                            address_complaint_report.setText(" ");
                            continue;
                        }
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();

                        // The string returned here is both shown on screen and stored in
                        // geo_address, so a later submit saves the same text the user saw.
                        geo_address = Constants.showLocationString(latitude, longitude, context);

                        address_complaint_report.setText(geo_address);
                    }
                }
            };
            // last known location first, then periodic location updates
            getLastLocation();
            // The request has to be built before checkForNewLocation, whose completion callback
            // starts updates with locationRequest.
            createLocationRequest();
            checkForNewLocation();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initialize() {
        ((TextView) findViewById(R.id.custom_title)).setText(R.string.complaint_report);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        mCtx = this;

        // Without focus the keyboard cannot open on this field, so the date can only be set
        // through the picker that opens on click.
        etDate.setFocusable(false);
        calendar = Calendar.getInstance();
        datePickerMethod();

        dataBaseManipulate = new DataBaseManipulate(this);
        gpsTracker = new GPSTracker(this);
        user_id = Constants.getPrefrence(this, "User_id");
        // Date and time are captured once when the screen opens, not at submit, so a form left
        // open for a while keeps the opening moment.
        curr_date = Validation.getDate();
        curr_time = Validation.getTime();
        // Constants.orderId is called twice. unique_id and order_id come from separate calls, and
        // order_id has the user id appended to its result.
        unique_id = Constants.orderId();
        order_id = Constants.orderId() + user_id;
        RGComplaint.setOnCheckedChangeListener(this);
        RGAgreeType.setOnCheckedChangeListener(this);
        submitButton.setOnClickListener(this);

        // All three address fields start hidden. onCheckedChanged reveals only the one that
        // matches the complaint-by choice.
        etConcernedSuperDistributorAddress.setVisibility(View.GONE);
        etConcernedRetailerAddress.setVisibility(View.GONE);
        etConcernedConsumerAdress.setVisibility(View.GONE);

        // recyclerViewNavigation must be found before prepareDataList2, because that method ends
        // by attaching the adapter to this view.
        recyclerViewNavigation = findViewById(R.id.botto_nav_recycler);
        prepareDataList2();
    }

    private void datePickerMethod() {
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The picker's monthOfYear is zero-based, as Calendar.MONTH is, so it is stored
                // without adjustment.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                dateMethod();
            }
        };

        etDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens on the calendar's current fields: today on first use, then the
                // last date picked.
                new DatePickerDialog(ComplaintReportActivity.this, date, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    private void dateMethod() {
        etDate.setText(sdf.format(calendar.getTime()));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button behaves like the system back button. The call still passes on to
        // the superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // Only the submit button is registered with this listener, so other ids fall through with
        // no action.
        switch (v.getId()) {
            case R.id.submit_button:
                validateAndSubmitData();
                break;
        }
    }

    private void validateAndSubmitData() {
        // Cell information is read at submit time, unlike the date and time, which were captured
        // when the screen opened.
        mcc_mnc = Constants.getMcc_Mnc_Lac_CellId(this);

        complaintProduct = etComplaintProduct.getText().toString().trim();
        size = etSize.getText().toString().trim();
        natureOfComplaintMentioned = natureOfComplaint.getText().toString().trim();
        quantityLying = etQuantityLying.getText().toString().trim();
        complaintWithRetailer = etComplaintWithRetailer.getText().toString().trim();
        casesWithComplaint = etWithComplaint.getText().toString().trim();
        casesRv = etCasesRv.getText().toString().trim();
        packersSlip = etPackersSlip.getText().toString().trim();
        billNo = etBillNo.getText().toString().trim();
        date = etDate.getText().toString().trim();
        amountOfBill = etAmountOfBill.getText().toString().trim();
        productDispatched = etProductDispatched.getText().toString().trim();
        manufacturingUnit = etManufacturingUnit.getText().toString().trim();
        sampleClosed = etSampleEnclosed.getText().toString().trim();
        concernedSuperDistributorAddress = etConcernedSuperDistributorAddress.getText().toString().trim();
        concernedRetailerAddress = etConcernedRetailerAddress.getText().toString().trim();
        concernedConsumerAddress = etConcernedConsumerAdress.getText().toString().trim();
        actionTaken = etActionTakenAny.getText().toString().trim();
        comments = etComments.getText().toString().trim();

        // Checks run in a fixed order, and only the first failing field produces a toast, so the
        // user fixes one field per attempt. The radio checks sit between text fields in the same
        // order as the form.
        if (complaintProduct.isEmpty()) {
            Constants.customToast(this, "Enter Complaint of Product !", 2);
        } else if (size.isEmpty()) {
            Constants.customToast(this, "Enter Size !", 2);
        } else if (complaintByStr.isEmpty()) {
            Constants.customToast(this, "Please select complaint by !", 2);
        } else if (natureOfComplaintMentioned.isEmpty()) {
            Constants.customToast(this, "Enter Nature of Complaint as Mentioned by Complainant !", 2);
        } else if (agreeStr.isEmpty()) {
            Constants.customToast(this, "Please select agree(After observing or using !", 2);
        } else if (quantityLying.isEmpty()) {
            Constants.customToast(this, "Enter Quantity lying with SD/Distributor !", 2);
        } else if (complaintWithRetailer.isEmpty()) {
            Constants.customToast(this, "Enter Complaint with Retailer !", 2);
        } else if (casesWithComplaint.isEmpty()) {
            Constants.customToast(this, "Enter cases/Rv with complaint !", 2);
        } else if (casesRv.isEmpty()) {
            Constants.customToast(this, "Enter cases/Rv !", 2);
        } else if (packersSlip.isEmpty()) {
            Constants.customToast(this, "Enter Packer's slip !", 2);
        } else if (billNo.isEmpty()) {
            Constants.customToast(this, "Enter Bill No !", 2);
        } else if (date.isEmpty()) {
            Constants.customToast(this, "Please Select Date !", 2);
        } else if (amountOfBill.isEmpty()) {
            Constants.customToast(this, "Please Enter amount of bill !", 2);
        } else if (productDispatched.isEmpty()) {
            Constants.customToast(this, "Please Enter total qty of product dispatched !", 2);
        } else if (manufacturingUnit.isEmpty()) {
            Constants.customToast(this, "Please Enter Manufacturing unit !", 2);
        } else if (sampleClosed.isEmpty()) {
            Constants.customToast(this, "Please Enter sample enclosed !", 2);
        } else if (concernedSuperDistributorAddress.isEmpty() && complaintByID.equals("1")) {
            Constants.customToast(this, "Please Enter super distributor address !", 2);
        } else if (concernedRetailerAddress.isEmpty() && complaintByID.equals("2")) {
            Constants.customToast(this, "Please Enter retailer's address !", 2);
        } else if (concernedConsumerAddress.isEmpty() && complaintByID.equals("3")) {
            Constants.customToast(this, "Please Enter consumer's address !", 2);
        } else if (actionTaken.isEmpty()) {
            Constants.customToast(this, "Please Enter action taken !", 2);
        } else if (comments.isEmpty()) {
            Constants.customToast(this, "Please Enter comments !", 2);
        } else {
            // All three concerned addresses are passed whatever the selection, so text typed into
            // a field that was later hidden is still saved. The final argument tags the record as
            // a complaint.
            insertStatus = dataBaseManipulate.saveComplaintReport(complaintProduct, size, natureOfComplaintMentioned,
                    quantityLying, complaintWithRetailer, casesWithComplaint, casesRv, packersSlip, billNo, date,
                    amountOfBill, productDispatched, manufacturingUnit, sampleClosed, concernedSuperDistributorAddress,
                    concernedRetailerAddress, concernedConsumerAddress, actionTaken, comments, curr_date, curr_time,
                    latitude, longitude, geo_address, mcc_mnc, unique_id, order_id, user_id, complaintByStr, agreeStr, complaintByID,
                    agreeID, battery_status, gps_status, "Complaints");
            if (insertStatus > 0) {
                // Runs only after a positive insert result, so a failed save records no sync
                // status.
                dataBaseManipulate.insertStatusOfSyncData();
                Cursor profileInfo = dataBaseManipulate.getUserInformation();
                // With an empty profile cursor nothing happens after the save: no toast appears
                // and the screen stays open.
                if (profileInfo.getCount() > 0){
                    profileInfo.moveToFirst();
                    // is_junior equal to "0" leads to NewMainActivity, and any other value leads
                    // to SeniorDashBoardActivity. Both branches close the cursor first, then show
                    // the success toast and finish this form.
                    if (profileInfo.getString(profileInfo.getColumnIndex("is_junior")).equals("0")) {
                        profileInfo.close();
                        Constants.customToast(ComplaintReportActivity.this, "Data Submitted Successfully !", 0);
                        Intent intent = new Intent(this, NewMainActivity.class);
                        // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing
                        // instance of the target, and finish then drops this form, so back does
                        // not return to the submitted report.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                        finish();
                    } else {
                        profileInfo.close();
                        Constants.customToast(ComplaintReportActivity.this, "Data Submitted Successfully !", 0);
                        Intent intent = new Intent(this, SeniorDashBoardActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                        finish();
                    }
                }
            } else {
                // A zero or negative insert result keeps the form open with all entered values
                // intact, so the user can retry.
                Constants.customToast(this, "Something went wrong !", 1);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (group.getId()) {
            case R.id.RG_complaint:
                // The label shown on the checked button becomes complaintByStr, and that label is
                // saved alongside the numeric complaintByID.
                complaintByStr = ((RadioButton) findViewById(group.getCheckedRadioButtonId())).getText().toString();
                if (checkedId == R.id.rb_distributor) {
                    complaintByID = "1";
                    // Each branch shows one address field and its label and hides the other two
                    // pairs, so only the address that validation requires is visible.
                    etConcernedSuperDistributorAddress.setVisibility(View.VISIBLE);
                    etConcernedRetailerAddress.setVisibility(View.GONE);
                    etConcernedConsumerAdress.setVisibility(View.GONE);

                    etConcernedSuperDistributorAddressText.setVisibility(View.VISIBLE);
                    etConcernedRetailerAddressText.setVisibility(View.GONE);
                    etConcernedConsumerAdressText.setVisibility(View.GONE);

                } else if (checkedId == R.id.rb_retailer) {
                    complaintByID = "2";
                    etConcernedSuperDistributorAddress.setVisibility(View.GONE);
                    etConcernedRetailerAddress.setVisibility(View.VISIBLE);
                    etConcernedConsumerAdress.setVisibility(View.GONE);

                    etConcernedSuperDistributorAddressText.setVisibility(View.GONE);
                    etConcernedRetailerAddressText.setVisibility(View.VISIBLE);
                    etConcernedConsumerAdressText.setVisibility(View.GONE);
                } else if (checkedId == R.id.rb_consumer) {
                    complaintByID = "3";
                    etConcernedSuperDistributorAddress.setVisibility(View.GONE);
                    etConcernedRetailerAddress.setVisibility(View.GONE);
                    etConcernedConsumerAdress.setVisibility(View.VISIBLE);

                    etConcernedSuperDistributorAddressText.setVisibility(View.GONE);
                    etConcernedRetailerAddressText.setVisibility(View.GONE);
                    etConcernedConsumerAdressText.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.RG_agree_type:
                // As with the complaint group, the visible label is stored in agreeStr and the
                // code in agreeID.
                agreeStr = ((RadioButton) findViewById(group.getCheckedRadioButtonId())).getText().toString();
                if (checkedId == R.id.rb_yes) {
                    agreeID = "1";
                } else if (checkedId == R.id.rb_no) {
                    agreeID = "2";
                } else if (checkedId == R.id.rb_cant_say) {
                    agreeID = "3";
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // automatic time checking
        if (!Variables.isTimeAutomatic(this)) {
            Variables.dialogAutomaticDateTime(this);
        }
        // This runs on every resume, so after the user comes back from the location settings
        // screen the GPS state is checked again.
        gpsEnabledCheck();
        // The battery percentage is converted to a string and refreshed on each resume. The value
        // current at submit is the one saved.
        battery_status = Constants.getBatteryPercentage(this) + "";
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // "1" marks the GPS provider as disabled and "0" as enabled. The flag is refreshed on
            // each resume and stored with the report.
            gps_status = "1";
        } else {
            gps_status = "0";
        }
    }

    // for gps check
    private void gpsEnabledCheck() {
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }
    }

    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog cannot be dismissed by touching outside it. Yes opens the system location
        // settings and leaves the form open. No cancels the dialog and closes the form.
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


    // Bottom menu list
    ArrayList<BottomNavModel> bottomNavModuleList;
    RecyclerView recyclerViewNavigation;
    NewBottomMenueAdapter newBottomMenueAdapter;
    int count = 0;

    private void prepareDataList2() {
        bottomNavModuleList = new ArrayList<>();
        bottomNavModuleList.clear();
        // Each row supplies a module id, name and icon, copied into a BottomNavModel for the
        // adapter.
        Cursor bottomNavId = dataBaseManipulate.getAllAppModule3("1");
        if (bottomNavId.getCount() > 0) {
            if (bottomNavId.moveToFirst()) {
                do {
                    String idBottomMenu = bottomNavId.getString(bottomNavId.getColumnIndex("module_id"));
                    String bottomNavName = bottomNavId.getString(bottomNavId.getColumnIndex("module_name"));
                    String bottomNavIconImage = bottomNavId.getString(bottomNavId.getColumnIndex("module_icon_image"));
                    BottomNavModel botttomNav = new BottomNavModel();
                    botttomNav.setModule_id(idBottomMenu);
                    botttomNav.setModule_name(bottomNavName);
                    botttomNav.setModule_icon(bottomNavIconImage);
                    bottomNavModuleList.add(botttomNav);
                    // count equals the number of modules read, and it becomes the grid's span
                    // count.
                    count++;
                } while (bottomNavId.moveToNext());
            }
        }
        // The cursor is closed whether or not it held rows, before the adapter is built from the
        // copied list.
        if (bottomNavId != null) {
            bottomNavId.close();
        }
        setBottomListViewAdapter();
    }


    private void setBottomListViewAdapter() {
        newBottomMenueAdapter = new NewBottomMenueAdapter(mCtx, bottomNavModuleList, "");
        // The span count equals the number of modules, so all items fit in a single row. For
        // example, 4 modules give 4 columns. Math.max keeps the span at 1 when no rows were read,
        // since a grid needs at least one column.
        recyclerViewNavigation.setLayoutManager(new GridLayoutManager(this.getApplicationContext(), Math.max(1, count)));
        recyclerViewNavigation.setAdapter(newBottomMenueAdapter);
        // The cache holds as many views as there are modules, so scrolling does not rebind items.
        recyclerViewNavigation.setItemViewCacheSize(bottomNavModuleList.size());
    }

    // method for create location request
    public void createLocationRequest() {
        // Asks for high-accuracy fixes about every 10 seconds, and accepts them as often as every
        // 5 seconds when another client triggers updates.
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    // method for get last location...
    @SuppressLint("MissingPermission")
    public void getLastLocation() {

        // Returns silently when neither fine nor coarse location is granted. No permission is
        // requested here.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fusedLocationClient.getLastLocation()
                .addOnCompleteListener(new OnCompleteListener<Location>() {
                    @Override
                    public void onComplete(@NonNull Task<Location> task) {
                        task.isSuccessful();
                    }
                });
    }

    // For check for new location
    public void checkForNewLocation() {
        // The builder has no location requests added. Updates start in the completion callback
        // whether the settings check succeeded or failed.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        SettingsClient client = LocationServices.getSettingsClient(context);

        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                startLocationUpdates();
            }
        });
    }

    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        // Same permission guard as getLastLocation. Without a grant, no updates are registered and
        // the coordinates stay 0.0.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Results are delivered on the main looper, which is what lets the callback set the
        // address TextView directly.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback,
                Looper.getMainLooper());
    }

    @Override
    protected void onDestroy() {
        // Both fields are null-checked because getLatLongAddress can fail before assigning them.
        // Removing the callback stops updates from reaching this activity after it is destroyed.
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }
}
