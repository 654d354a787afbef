/*
 * Collects one distributor payment entry, fills the employee fields from the local user table, and
 * writes the result as one row of payment_received_details through DataBaseManipulate. onCreate
 * builds the views and starts fused location updates, whose callback keeps latitude, longitude and
 * geo_address current. It then loads the user data, the date pickers and both spinners. The
 * selected payment mode id, held in payment_id, decides which inputs hideBankDetail shows and
 * which of the three save methods validationAndSubmitData calls. Each save combines the values
 * gathered at submit time with the location, capture time, GPS and battery state kept in fields,
 * and on a successful insert records a sync status and returns to the Distributor screen.
 */
package pritalor.msell.Payment;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;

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

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pritalor.msell.Distributor.Distributor;
import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.MarshMallowPermission;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.senior_dashboard.BottomNavModel;
import pritalor.msell.senior_dashboard.NewBottomMenueAdapter;

/**
 * Screen that records one payment received from the distributor held in preferences, or the one
 * picked in the distributor spinner. The payment mode decides which fields are shown, which are
 * required and which save path runs: mode id "5" or "9" is cash, "10" is UPI, and any other id is
 * treated as a bank instrument that needs number, dates and banks.
 */
public class PaymentReceivedDetail extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    private static final int CAMERA_IMAGE_REQUEST_CODE = 1888;
    /**
     * Values shared across methods: validationAndSubmitData copies the form into these on every
     * submit and the save methods read them back, so they reflect the form only from a submit tap
     * onward.
     */
    private String TAG, upi_id, mcc_mnc, unique_id, order_id, payment_id, hq,
            zone, designation, empId, number, drawn_from_bank, deposited_bank,
            username, emp_id, amount, deposited_date, user_name, user_hq, user_designation, user_town, user_zone, town_name, town_id, date, user_id;
    @BindView(R.id.tv_username_text)
    EditText tvUsernameText;
    @BindView(R.id.tv_zone_text)
    EditText tvZoneText;
    @BindView(R.id.tv_emp_id)
    EditText tvEmpId;
    @BindView(R.id.tv_user_hq)
    EditText tvUserHq;
    @BindView(R.id.tv_user_designation)
    EditText tvUserDesignation;
    @BindView(R.id.tv_user_town)
    EditText tvUserTown;
    @BindView(R.id.tv_number)
    EditText tvNumber;
    @BindView(R.id.tv_date)
    EditText tvDate;
    @BindView(R.id.tv_amount)
    EditText tvAmount;
    @BindView(R.id.tv_drawn_from_bank)
    EditText tvDrawnFromBank;
    @BindView(R.id.tv_deposited_bank)
    EditText tvDepositedBank;
    @BindView(R.id.tv_deposited_date)
    EditText tvDepositedDate;
    @BindView(R.id.image_button)
    ImageButton imageButton;
    @BindView(R.id.submit_button)
    Button submitButton;
    ArrayList<BottomNavModel> bottomNavModuleList;
    TextView tv_upi_header_id, tv_upi_id, address_payment_received;

    @BindView(R.id.tv_number_title)
    TextView tvNumberTitle;
    @BindView(R.id.tv_date_title)
    TextView tvDateTitle;
    @BindView(R.id.tv_drawn_bank_text)
    TextView tvDrawnBankText;
    @BindView(R.id.tv_deposited_bank_text)
    TextView tvDepositedBankText;
    @BindView(R.id.tv_deposited_date_text)
    TextView tvDepositedDateText;
    @BindView(R.id.tv_distributor_name)
    EditText tvDistributorName;
    @BindView(R.id.sp_distributor_name)
    Spinner spDistributorName;
    @BindView(R.id.sp_payment_mode)
    Spinner spPaymentMode;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    RecyclerView recyclerViewNavigation;
    NewBottomMenueAdapter newBottomMenueAdapter;
    Context mCtx;
    /**
     * Shared by both date fields; the pattern pads month and day with zeros, so a picker result
     * with month index 2 and day 7 shows as year-03-07, because Calendar months are zero-based
     * like the picker's.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private DataBaseManipulate dm;
    private List<String> paymentIDsList, dealerID;
    private File dir;
    private Calendar calendar;
    private File mediaFile = null;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    /**
     * Stay 0.0 until the location callback delivers a fix, and a save made before that stores 0.0
     * for both.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    private String curr_date, curr_time;
    private int imageFlag = 0;
    private String geo_address, image_name, imageFirst;
    private File image1;
    private Uri fileUri;
    private GPSTracker gpsTracker;
    LocationRequest locationRequest;
    /**
     * gps_status and battery_status start empty and are refreshed in onResume, so a save sees the
     * values from the last time the screen came to the front.
     */
    private String distributor_id, distributorName,gps_status="",battery_status="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_received_detail);
        ButterKnife.bind(this);
        // initialize must run first: it creates dm, which every later step queries, and reads the
        // distributor id from preferences.
        initialize();
        settingUserDataMethod();
        datePickerMethod();
        paymentModeSpinnerData();
        // dealerID is assigned only here, so the setSelection call below depends on this call
        // having run first.
        distributorSpinnerMethod();
        // Moves the distributor spinner to the preference distributor; the resulting selection
        // event reaches onItemSelected, which rewrites distributor_id, the name field and the town
        // from the list entry at that position.
        spDistributorName.setSelection(dealerID.indexOf(distributor_id));
    }

    /**
     * Reads only the first row of the user table; with no rows the text boxes are left unchanged,
     * and a save then stops at the Username check if that box is empty.
     */
    private void settingUserDataMethod() {
        Cursor cur = dm.gettingAllUserData();
        if (cur.getCount() > 0) {
            if (cur.moveToFirst()) {
                username = cur.getString(cur.getColumnIndex("person_name"));
                emp_id = cur.getString(cur.getColumnIndex("emp_id"));
                hq = cur.getString(cur.getColumnIndex("state"));
                zone = cur.getString(cur.getColumnIndex("zone"));
                designation = cur.getString(cur.getColumnIndex("designation"));
                // zoneId is not shown on screen; the save methods write it to the zone_name
                // column.
                zoneId = cur.getString(cur.getColumnIndex("zone_id"));

                tvUsernameText.setText(username);
                tvEmpId.setText(emp_id);
                tvUserDesignation.setText(designation);
                tvUserHq.setText(hq);
                tvZoneText.setText(zone);
            }
        }
        cur.close();
    }

    private void datePickerMethod() {
        final DatePickerDialog.OnDateSetListener date =
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Both picker listeners write into the single shared calendar, so
                        // whichever picker opens next starts at the date last chosen in either
                        // field.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        payment_date();
                    }
                };

        // Opens the picker on the calendar's current date, which is today until a date has been
        // picked in either field.
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(PaymentReceivedDetail.this, date, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // Differs from the first listener only in the field it fills, through depositedDate.
        final DatePickerDialog.OnDateSetListener date1 =
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        depositedDate();
                    }
                };

        tvDepositedDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(PaymentReceivedDetail.this, date1, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    private void payment_date() {
        tvDate.setText(dateFormat.format(calendar.getTime()));
    }

    private void depositedDate() {
        tvDepositedDate.setText(dateFormat.format(calendar.getTime()));
    }

    /**
     * Names and ids come from two separate queries and are paired only by list position, so both
     * must return dealers in the same order for onItemSelected to match a name with its id.
     */
    private void distributorSpinnerMethod() {
        //Dealer or Distributor Spinner
        List<String> distributorNames = dm.getAllDealerName();
        dealerID = dm.getAllDealerIDs();
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, distributorNames);
        spDistributorName.setAdapter(dataAdapter);
    }

    /**
     * SimpleCursorAdapter needs an _id column; binding it makes each spinner item id equal to that
     * mode's _id, which the payment spinner listener turns into payment_id. With no modes the
     * spinner gets no adapter, payment_id stays null and submit stops at the payment mode check.
     */
    private void paymentModeSpinnerData() {
        Cursor curg = dm.getAllPaymentMode1();
        try {
            if (curg.getCount() > 0) {
                SimpleCursorAdapter spinnerArrayAdapter = new SimpleCursorAdapter(this, R.layout.deptspinnerrow, curg, new String[]{
                        "mode", "_id"}, new int[]{
                        R.id.txtDeptName}, 0);
                spPaymentMode.setAdapter(spinnerArrayAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initialize() {
        ((TextView) findViewById(R.id.custom_title)).setText(R.string.payment_received_detail);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        mCtx = PaymentReceivedDetail.this;
        // dm must exist before prepareDataList2 below and before showTown at the end of this
        // method, since both query it.
        dm = new DataBaseManipulate(PaymentReceivedDetail.this);
        recyclerViewNavigation = findViewById(R.id.botto_nav_recycler);
        tv_upi_header_id = (TextView) findViewById(R.id.tv_upi_header_id);
        tv_upi_id = (TextView) findViewById(R.id.tv_upi_id);
        address_payment_received = (TextView) findViewById(R.id.address_payment_received);
        prepareDataList2();

        // Non-focusable date fields make a tap reach their click listeners, which open a date
        // picker instead of the keyboard.
        tvDate.setFocusable(false);
        tvDepositedDate.setFocusable(false);
        calendar = Calendar.getInstance();

        imageButton.setOnClickListener(this);
        spDistributorName.setOnItemSelectedListener(this);

        // Each selection, including the one the spinner reports after its adapter is set, turns
        // the chosen row's _id into payment_id and re-runs hideBankDetail, so the visible fields
        // follow the chosen mode.
        spPaymentMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                TextView txtDeptName = v
                        .findViewById(R.id.txtDeptName);
                // Only the row view that was selected gets white text.
                txtDeptName.setTextColor(getResources().getColor(R.color.WHITE));
                payment_id = String.valueOf(spPaymentMode.getSelectedItemId());

                hideBankDetail(payment_id);
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Location updates begin while the form is being filled; the callback keeps writing the
        // newest fix into the fields read by the save methods.
        getLatLongAddress();

        submitButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // mcc_mnc, the capture date and time and both ids are computed once when the screen opens,
        // so cash and UPI saves store the time the screen opened, not the time of submit.
        mcc_mnc = Constants.getMcc_Mnc_Lac_CellId(this);
        user_id = Constants.getPrefrence(this, "User_id");
        curr_date = Constants.getDate();
        curr_time = Constants.getTime();
        // Each id is Constants.orderId() followed by the user id, produced by separate calls; only
        // the bank path also stores unique_id.
        unique_id = Constants.orderId() + user_id;
        order_id = Constants.orderId() + user_id;

        // The distributor comes from the "dealerid"/"dealername" preferences until one is picked in
        // sp_distributor_name. Its town fills tvUserTown.
        distributor_id = Constants.getPrefrence(this, "dealerid");
        distributorName = Constants.getPrefrence(this, "dealername");
        tvDistributorName.setText(distributorName);
        showTown(distributor_id);
    }

    private void getLatLongAddress() {
        try {
            fusedLocationClient = LocationServices
                    .getFusedLocationProviderClient(mCtx);
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    // Walks every location in a batch, so the last one wins; a null entry resets
                    // the coordinates to 0.0 and blanks the address text.
                    for (Location location : locationResult.getLocations()) {
                        if (location == null) {
                            latitude = 0.0;
                            longitude = 0.0;
                            address_payment_received.setText(" ");
                        } else {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                            geo_address = Constants.showLocationString(latitude, longitude, mCtx);
                            address_payment_received.setText(geo_address);
                        }
                    }
                }
            };
            // createLocationRequest must come before checkForNewLocation, whose completion calls
            // startLocationUpdates with locationRequest.
            getLastLocation();
            createLocationRequest();
            checkForNewLocation();
        } catch (Exception e) {
            // Any failure while setting up location is only printed, and the coordinates then stay
            // at 0.0.
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so all menu events count as handled here; only the home
        // arrow triggers an action.
        int itemId = item.getItemId();
        if (itemId == android.R.id.home)
            onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back goes through Constants.cancel_Dialog with Distributor as the target instead of
        // closing the screen directly.
        Constants.cancel_Dialog(PaymentReceivedDetail.this, Distributor.class);
    }

    @Override
    public void onClick(View v) {
        // The camera button and the submit button both route here, and the view id picks the
        // action.
        switch (v.getId()) {
            case R.id.image_button:
                imageFlag = 1;
                Camera_On();
                break;
            case R.id.submit_button:
                validationAndSubmitData();
                break;
        }
    }

    /**
     * Reads every field, visible or hidden, so hidden inputs still supply whatever text they hold;
     * only the chosen save method decides which ones must be non-empty.
     */
    private void validationAndSubmitData() {
        user_zone = tvZoneText.getText().toString().trim();
        user_name = tvUsernameText.getText().toString().trim();
        empId = tvEmpId.getText().toString().trim();
        user_hq = tvUserHq.getText().toString().trim();
        user_designation = tvUserDesignation.getText().toString().trim();
        user_town = tvUserTown.getText().toString().trim();
        number = tvNumber.getText().toString().trim();
        date = tvDate.getText().toString().trim();
        amount = tvAmount.getText().toString().trim();
        drawn_from_bank = tvDrawnFromBank.getText().toString().trim();
        deposited_bank = tvDepositedBank.getText().toString().trim();
        deposited_date = tvDepositedDate.getText().toString().trim();
        upi_id = tv_upi_id.getText().toString().trim();

        // payment_id is null until the payment spinner reports a selection.
        if (payment_id == null) {
            Constants.customToast(this, "Payment Mode field cannot be empty !", 2);
            return;
        }

        // The mode id is tested first: 5 or 9, or a selected item whose string form is cash
        // ignoring case, takes the cash path. For example, payment_id 10 fails this test and takes
        // the UPI branch, while payment_id 3 fails both and falls to the bank path, which also
        // needs number, dates and both banks.
        if (payment_id.equals("5") || payment_id.equalsIgnoreCase("9") || spPaymentMode.getSelectedItem().toString().toLowerCase().equals("cash")) {
            saveCashModePaymentData();
        } else if (payment_id.equalsIgnoreCase("10") || spPaymentMode.getSelectedItem().toString().toLowerCase().equalsIgnoreCase("upi")) {
            savePaymentWithUPI();
        } else {
            saveWithoutCashModePaymentData();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.sp_payment_mode:
                payment_id = paymentIDsList.get(position);
                hideBankDetail(payment_id);
                break;
            case R.id.sp_distributor_name:
                // dealerID is indexed by the same position as the names list; the name field and
                // the town are then refreshed for that dealer.
                distributor_id = dealerID.get(position);
                tvDistributorName.setText(parent.getItemAtPosition(position).toString());
                showTown(distributor_id);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Three layouts: cash ids 5 and 9 hide every bank and UPI field, id 10 hides the bank fields
     * and shows the UPI pair, and any other id shows the bank fields and hides the UPI pair.
     * Unlike validationAndSubmitData, this checks only the id, never the item text.
     */
    private void hideBankDetail(String payment_mode_id) {

        if (payment_mode_id.equals("5") || payment_mode_id.equalsIgnoreCase("9")) {
            tvDrawnFromBank.setVisibility(View.GONE);
            tvDepositedBank.setVisibility(View.GONE);
            tvDrawnBankText.setVisibility(View.GONE);
            tvDepositedBankText.setVisibility(View.GONE);
            tvDepositedDateText.setVisibility(View.GONE);
            tvDepositedDate.setVisibility(View.GONE);
            tvNumberTitle.setVisibility(View.GONE);
            tvDateTitle.setVisibility(View.GONE);
            tvNumber.setVisibility(View.GONE);
            tvDate.setVisibility(View.GONE);
            tv_upi_header_id.setVisibility(View.GONE);
            tv_upi_id.setVisibility(View.GONE);
        } else if (payment_mode_id.equalsIgnoreCase("10")) {
            tvDrawnFromBank.setVisibility(View.GONE);
            tvDepositedBank.setVisibility(View.GONE);
            tvDrawnBankText.setVisibility(View.GONE);
            tvDepositedBankText.setVisibility(View.GONE);
            tvDepositedDateText.setVisibility(View.GONE);
            tvDepositedDate.setVisibility(View.GONE);
            tvNumberTitle.setVisibility(View.GONE);
            tvDateTitle.setVisibility(View.GONE);
            tvNumber.setVisibility(View.GONE);
            tvDate.setVisibility(View.GONE);
            tv_upi_header_id.setVisibility(View.VISIBLE);
            tv_upi_id.setVisibility(View.VISIBLE);
        } else {
            tvDrawnFromBank.setVisibility(View.VISIBLE);
            tvDepositedBank.setVisibility(View.VISIBLE);
            tvDrawnBankText.setVisibility(View.VISIBLE);
            tvDepositedBankText.setVisibility(View.VISIBLE);
            tvDepositedDateText.setVisibility(View.VISIBLE);
            tvDepositedDate.setVisibility(View.VISIBLE);
            tvNumberTitle.setVisibility(View.VISIBLE);
            tvDateTitle.setVisibility(View.VISIBLE);
            tvNumber.setVisibility(View.VISIBLE);
            tvDate.setVisibility(View.VISIBLE);
            tv_upi_id.setVisibility(View.GONE);
            tv_upi_header_id.setVisibility(View.GONE);

        }
    }

    private String zoneId;

    /**
     * Uses only the first matching row. With no rows, town_name, town_id and tvUserTown keep the
     * previous distributor's values, or stay empty on first load, in which case every save stops
     * at the Town check.
     */
    private void showTown(String distributor_id) {
        Cursor c = dm.getTownNameOnChangeDealer(distributor_id);
        if (c.getCount() > 0) {
            c.moveToFirst();
            town_name = c.getString(c.getColumnIndex("town_name"));
            town_id = c.getString(c.getColumnIndex("town_id"));
            tvUserTown.setText(town_name);
        }
        c.close();

    }

    /**
     * Launches the camera to write straight into a new file, whose path onActivityResult reads
     * back through image1.
     */
    public void Camera_On() {

        try {
            // From Android 11 the image goes to the app's own external pictures folder without a
            // storage permission check; older versions check that permission first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                    dir = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "BaseProductAllImage");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // createTempFile appends a unique suffix to the orderId prefix, so repeated
                    // captures do not overwrite one another.
                    image1 = File.createTempFile(Constants.orderId(), ".jpg", dir);
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The authority, package name plus .provider, must match the FileProvider
                    // declared for the app, or getUriForFile throws and the catch below only
                    // prints it.
                    Uri imageUri = FileProvider.getUriForFile(
                            PaymentReceivedDetail.this, getPackageName() + ".provider", image1);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    // Request code 100 is the value onActivityResult matches.
                    startActivityForResult(cameraIntent, 100);

                }
            } else {
                if (!new MarshMallowPermission(PaymentReceivedDetail.this).checkPermissionForExternalStorage()) {
                    // When the permission is missing this only asks for it; the camera does not
                    // open on this tap, so the user must tap again after granting it.
                    new MarshMallowPermission(PaymentReceivedDetail.this).requestPermissionForExternalStorage();
                } else {

                    if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                        dir = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "BaseProductAllImage");

                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        image1 = File.createTempFile(Constants.orderId(), ".jpg", dir);

                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        Uri imageUri = FileProvider.getUriForFile(
                                PaymentReceivedDetail.this, getPackageName() + ".provider", image1);
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        startActivityForResult(cameraIntent, 100);

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap = null;
        switch (requestCode) {
            case 100:
                // Only a successful result for request 100 is handled; on cancel image_name keeps
                // any earlier capture.
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // Constants.setPic decodes the file written by the camera; only a non-null
                        // bitmap updates the button and image_name, which then holds the file's
                        // path.
                        bitmap = Constants.setPic(image1.getAbsolutePath());
                        if (bitmap != null) {
                            imageButton.setImageBitmap(bitmap);
                            image_name = image1.toString();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Cash path: the required fields are user name, HQ, designation, town and amount, checked in
     * that order, and only the first empty one is reported. Number and both banks are stored
     * empty, and deposited_date holds whatever the hidden field contains.
     */
    public void saveCashModePaymentData() {
        if (user_name.isEmpty()) {
            Constants.customToast(this, "Username field cannot be empty !", 2);
        } else if (user_hq.isEmpty()) {
            Constants.customToast(this, "HQ field cannot be empty !", 2);
        } else if (user_designation.isEmpty()) {
            Constants.customToast(this, "Designation field cannot be empty !", 2);
        } else if (user_town.isEmpty()) {
            Constants.customToast(this, "Town field cannot be empty !", 2);
        } else if (amount.isEmpty()) {
            Constants.customToast(this, "Amount field cannot be empty !", 2);
        } else {
            ContentValues cv = new ContentValues();
            cv.put("zone_name", zoneId);
            cv.put("username", user_name);
            cv.put("emp_id", empId);
            cv.put("user_hq", user_hq);
            cv.put("user_designation", user_designation);
            cv.put("distributor_id", distributor_id);
            cv.put("town", town_id);
            cv.put("payment_mode_id", payment_id);
            cv.put("number", "");
            // The received date is the moment the screen opened, since the cash layout has no date
            // input.
            cv.put("payment_received_date", curr_date + " " + curr_time);
            cv.put("amount", amount);
            cv.put("drawn_from_bank", "");
            cv.put("deposited_bank", "");
            cv.put("deposited_date", deposited_date);
            // Location and device state are whatever the location callback and onResume last
            // stored.
            cv.put("latitude", latitude);
            cv.put("longitude", longitude);
            cv.put("geo_address", geo_address);
            cv.put("curr_date", curr_date);
            cv.put("curr_time", curr_time);
            cv.put("mcc_mnc", mcc_mnc);
            cv.put("gps_status", gps_status);
            cv.put("battery_status", battery_status);
            cv.put("order_id", order_id);
            cv.put("image_name", image_name);
            cv.put("user_id", user_id);
            cv.put("upi_id", upi_id);
            cv.put("activity_name", "Distributor Payment Collection");

            // InsertData returns the new row id; any value not above zero counts as failure, and
            // then nothing is shown and the screen stays open.
            long rowId = dm.InsertData("payment_received_details", cv, "id");
            if (rowId > 0) {
                Constants.customToast(PaymentReceivedDetail.this, "Payment Received Details saved successfully !", 0);
                // A sync status entry is recorded only after a successful insert.
                dm.insertStatusOfSyncData();
                Intent intent = new Intent(PaymentReceivedDetail.this, Distributor.class);
                // CLEAR_TOP returns to an existing Distributor screen by clearing the activities
                // above it instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                this.overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);

            }
        }
    }

    /**
     * UPI path: the same checks and row as the cash path, plus a non-empty UPI id, which is
     * checked last.
     */
    public void savePaymentWithUPI() {
        if (user_name.isEmpty()) {
            Constants.customToast(this, "Username field cannot be empty !", 2);
        } else if (user_hq.isEmpty()) {
            Constants.customToast(this, "HQ field cannot be empty !", 2);
        } else if (user_designation.isEmpty()) {
            Constants.customToast(this, "Designation field cannot be empty !", 2);
        } else if (user_town.isEmpty()) {
            Constants.customToast(this, "Town field cannot be empty !", 2);
        } else if (amount.isEmpty()) {
            Constants.customToast(this, "Amount field cannot be empty !", 2);
        } else if (upi_id.isEmpty()) {
            Constants.customToast(this, "UPI field cannot be empty !", 2);
        } else {
            ContentValues cv = new ContentValues();
            cv.put("zone_name", zoneId);
            cv.put("username", user_name);
            cv.put("emp_id", empId);
            cv.put("user_hq", user_hq);
            cv.put("user_designation", user_designation);
            cv.put("distributor_id", distributor_id);
            cv.put("town", town_id);
            cv.put("payment_mode_id", payment_id);
            cv.put("number", "");
            cv.put("payment_received_date", curr_date + " " + curr_time);
            cv.put("amount", amount);
            cv.put("drawn_from_bank", "");
            cv.put("deposited_bank", "");
            cv.put("deposited_date", deposited_date);
            cv.put("latitude", latitude);
            cv.put("longitude", longitude);
            cv.put("geo_address", geo_address);
            cv.put("curr_date", curr_date);
            cv.put("curr_time", curr_time);
            cv.put("mcc_mnc", mcc_mnc);
            cv.put("gps_status", gps_status);
            cv.put("battery_status", battery_status);
            cv.put("order_id", order_id);
            cv.put("image_name", image_name);
            cv.put("user_id", user_id);
            cv.put("upi_id", upi_id);
            cv.put("activity_name", "Distributor Payment Collection");

            long rowId = dm.InsertData("payment_received_details", cv, "id");
            if (rowId > 0) {
                Constants.customToast(PaymentReceivedDetail.this, "Payment Received Details saved successfully !", 0);
                dm.insertStatusOfSyncData();
                Intent intent = new Intent(PaymentReceivedDetail.this, Distributor.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                this.overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);

            }
        }
    }

    /**
     * Bank path: checks ten fields in order and stops at the first empty one; for example, a blank
     * number with a filled amount reports the number field, because number is checked before
     * amount.
     */
    public void saveWithoutCashModePaymentData() {

        if (user_name.isEmpty()) {
            Constants.customToast(this, "Username field cannot be empty !", 2);
        } else if (user_hq.isEmpty()) {
            Constants.customToast(this, "HQ field cannot be empty !", 2);
        } else if (user_designation.isEmpty()) {
            Constants.customToast(this, "Designation field cannot be empty !", 2);
        } else if (user_town.isEmpty()) {
            Constants.customToast(this, "Town field cannot be empty !", 2);
        } else if (number.isEmpty()) {
            Constants.customToast(this, "Number field cannot be empty !", 2);
        } else if (date.isEmpty()) {
            Constants.customToast(this, "Date field cannot be empty !", 2);
        } else if (amount.isEmpty()) {
            Constants.customToast(this, "Amount field cannot be empty !", 2);
        } else if (drawn_from_bank.isEmpty()) {
            Constants.customToast(this, "Drawn From Bank field cannot be empty !", 2);
        } else if (deposited_bank.isEmpty()) {
            Constants.customToast(this, "Deposited Bank field cannot be empty !", 2);
        } else if (deposited_date.isEmpty()) {
            Constants.customToast(this, "Deposited Date field cannot be empty !", 2);
        } else {

            ContentValues cv = new ContentValues();
            cv.put("zone_name", zoneId);
            cv.put("username", user_name);
            cv.put("emp_id", empId);
            cv.put("user_hq", user_hq);
            cv.put("user_designation", user_designation);
            cv.put("distributor_id", distributor_id);
            cv.put("town", town_id);
            cv.put("payment_mode_id", payment_id);
            cv.put("number", number);
            // Unlike the other paths, the received date is the one picked by the user, stored as
            // year-month-day without a time.
            cv.put("payment_received_date", date);
            cv.put("amount", amount);
            cv.put("drawn_from_bank", drawn_from_bank);
            cv.put("deposited_bank", deposited_bank);
            cv.put("deposited_date", deposited_date);
            cv.put("latitude", latitude);
            cv.put("longitude", longitude);
            cv.put("geo_address", geo_address);
            cv.put("curr_date", curr_date);
            cv.put("curr_time", curr_time);
            cv.put("mcc_mnc", mcc_mnc);
            cv.put("gps_status", gps_status);
            cv.put("battery_status", battery_status);
            // unique_id is written only on this path.
            cv.put("unique_id", unique_id);
            cv.put("order_id", order_id);
            cv.put("image_name", image_name);
            cv.put("user_id", user_id);
            cv.put("upi_id", upi_id);
            cv.put("activity_name", "Distributor Payment Collection");

            long rowId = dm.InsertData("payment_received_details", cv, "id");
            if (rowId > 0) {
                Constants.customToast(PaymentReceivedDetail.this, "Payment Received Details saved successfully !", 0);

                dm.insertStatusOfSyncData();

                Intent intent = new Intent(PaymentReceivedDetail.this, Distributor.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                this.overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);

            }
        }
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, including after the location settings page opened
        // from the GPS dialog, so the checks repeat until GPS is on.
        super.onResume();

        // When automatic date and time is off, Variables shows its dialog; curr_date and curr_time
        // come from the device clock.
        if (!Variables.isTimeAutomatic(PaymentReceivedDetail.this)) {
            Variables.dialogAutomaticDateTime(PaymentReceivedDetail.this);
        }

        gpsEnabledCheck();

        // Battery and GPS state are refreshed on each resume for the next save; gps_status is 1
        // when the GPS provider is off and 0 when it is on.
        battery_status = Constants.getBatteryPercentage(PaymentReceivedDetail.this) + "";
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (!enabled) {
            gps_status = "1";
        } else {
            gps_status = "0";
        }
    }

    private void gpsEnabledCheck() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!enabled) {
            buildAlertMessageNoGps();
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside: Yes opens location settings, and No
     * closes this screen without saving.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new
                        DialogInterface.OnClickListener() {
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
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Number of modules loaded by prepareDataList2; it becomes the grid's column count so all
     * modules sit in one row.
     */
    int count = 0;

    private void prepareDataList2() {

        bottomNavModuleList = new ArrayList<>();
        bottomNavModuleList.clear();

        // Loads the app modules for the argument 1 and builds one bottom-nav model per row.
        Cursor c = dm.getAllAppModule3("1");
        if (c.getCount() > 0) {
            if (c.moveToFirst()) {
                do {
                    String module_id = c.getString(c.getColumnIndex("module_id"));
                    String module_name = c.getString(c.getColumnIndex("module_name"));
                    String module_icon = c.getString(c.getColumnIndex("module_icon_image"));

                    BottomNavModel model = new BottomNavModel();
                    model.setModule_id(module_id);
                    model.setModule_name(module_name);
                    model.setModule_icon(module_icon);

                    bottomNavModuleList.add(model);
                    count++;
                } while (c.moveToNext());
            }
        }
        if (c != null) {
            c.close();
        }
        setBottomListViewAdapter();
    }

    private void setBottomListViewAdapter() {
        newBottomMenueAdapter = new NewBottomMenueAdapter(mCtx, bottomNavModuleList,"");
        // Math.max keeps the span count at least 1, because GridLayoutManager rejects a span count
        // below 1; with three modules the grid has three columns.
        recyclerViewNavigation.setLayoutManager(new GridLayoutManager(getApplicationContext(), Math.max(1, count)));
        recyclerViewNavigation.setAdapter(newBottomMenueAdapter);
        // The cache size matches the list, so every item view stays bound while scrolling.
        recyclerViewNavigation.setItemViewCacheSize(bottomNavModuleList.size());
    }

    /**
     * Asks for updates about every 10 seconds, accepts them as often as every 5 seconds, and
     * requests high accuracy.
     */
    public void createLocationRequest() {
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    public void getLastLocation() {
        // Returns at once when neither location permission is granted; otherwise it asks for the
        // last known location, but the listener only calls isSuccessful, so coordinates come from
        // the update callback alone.
        if (ActivityCompat.checkSelfPermission(mCtx, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mCtx, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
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

    public void checkForNewLocation() {
        // Checks settings with an empty request and starts updates when the check completes,
        // whether it succeeded or failed.
        LocationSettingsRequest.Builder build = new LocationSettingsRequest.Builder();
        Task<LocationSettingsResponse> task = LocationServices
                .getSettingsClient(mCtx)
                .checkLocationSettings(build.build());
        task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                startLocationUpdates();
            }
        });
    }

    private void startLocationUpdates() {
        // Without fine or coarse permission nothing is requested and the coordinates stay 0.0.
        // Updates arrive on the main looper, so the callback can change the address view directly.
        if (ActivityCompat.checkSelfPermission(mCtx, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mCtx, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fusedLocationClient
                .requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    @Override
    protected void onDestroy() {
        // Stops updates so the callback no longer touches this activity's views after it is
        // destroyed; the null checks cover a setup that failed in getLatLongAddress.
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }
}
