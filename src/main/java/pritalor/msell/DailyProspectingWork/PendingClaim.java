/*
 * Records a distributor pending-claim form as one row in the local "pending_claim" table. onCreate
 * binds the views and then calls initialize, which starts fused location tracking, reads device
 * and user values, and builds the bottom navigation grid. datePickerMethod connects three date
 * fields to pickers, and distributorSpinnerMethod fills the distributor spinner. Choosing a
 * distributor looks up its town, which fills the read-only town field and town_id. onResume
 * refreshes the battery and GPS values. Submit checks the required fields, inserts the row with
 * the latest coordinates, and returns to the Distributor screen. Location updates continue until
 * onDestroy removes the callback.
 */
package pritalor.msell.DailyProspectingWork;

import android.app.DatePickerDialog;
import android.content.ContentValues;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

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
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pritalor.msell.Distributor.Distributor;
import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.senior_dashboard.BottomNavModel;
import pritalor.msell.senior_dashboard.NewBottomMenueAdapter;

public class PendingClaim extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_date_of_submission)
    EditText tvDateOfSubmission;
    @BindView(R.id.sp_distributor_name)
    Spinner spDistributorName;
    @BindView(R.id.tv_user_town)
    EditText tvUserTown;
    @BindView(R.id.nature_of_claim)
    EditText natureOfClaim;
    @BindView(R.id.tv_date)
    EditText tvDate;
    @BindView(R.id.tv_number)
    EditText tvNumber;
    @BindView(R.id.tv_claim_paper)
    EditText tvClaimPaper;
    @BindView(R.id.remarks)
    EditText remarks;
    @BindView(R.id.tv_expected_resolution_date)
    EditText tvExpectedResolutionDate;
    @BindView(R.id.submit_button)
    Button submitButton;
    /**
     * One Calendar is shared by all three date pickers, and every onDateSet writes into it, so
     * each picker opens on the date most recently chosen in any of the three fields.
     */
    private Calendar calendar;
    /**
     * Picked dates are written as a four-digit year, month and day joined by hyphens; the month is
     * padded, so the picker's month index 0 becomes "01".
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private DataBaseManipulate dm;
    /**
     * Holds the dealer IDs in the same order as the spinner's names, so spinner position i selects
     * dealerID.get(i).
     */
    private List<String> dealerID;
    private String date_of_submission;
    private String user_town;
    private String nature_of_claim;
    private String invoice_number;
    private String invoice_date;
    private String claim_paper;
    private String remark;
    private String expected_resolution_date;
    /**
     * Latitude and longitude stay 0.0 until the location callback delivers a fix, and submit
     * stores whatever values are current at that moment.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    private String geo_address;
    private String mcc_mnc, user_id;
    private String order_id;
    private String payment_id;
    private String curr_date, curr_time;
    private String town_id, town_name;
    /**
     * gps_status and battery_status are recalculated on every onResume and saved with the claim.
     */
    private String gps_status = "";
    private String battery_status = "";
    private GPSTracker gpsTracker;
    TextView address_pending_claim;
    Context mCtx;
    private String distributor_id;

    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    LocationRequest locationRequest;
    private String suggested_start_date;
    private String suggestion;
    private String estimated_volume_growth;

    RecyclerView recyclerViewNavigation;
    NewBottomMenueAdapter newBottomMenueAdapter;
    ArrayList<BottomNavModel> bottomNavModuleList;
    /**
     * Counts the modules that prepareDataList2 reads and serves as the grid span count, so all
     * modules sit side by side in one row.
     */
    int count =0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_claim);
        // The bind must come after setContentView so each @BindView field finds its view, because
        // initialize and the picker set-up use those fields at once.
        ButterKnife.bind(this);

        // initialize creates dm, which distributorSpinnerMethod queries, so it must run first.
        initialize();
        datePickerMethod();
        distributorSpinnerMethod();
    }

    private void initialize() {
        toolbar.setTitle(getResources().getString(R.string.pending_claim));
        setSupportActionBar(toolbar);
        // mCtx must be set before getLatLongAddress below, which uses it to build the location
        // client and to check permissions.
        mCtx = PendingClaim.this;
        dm = new DataBaseManipulate(this);
        address_pending_claim = findViewById(R.id.address_pending_claim);
        // The date fields are not focusable, so a tap opens a picker instead of the keyboard; the
        // town field is disabled because only the distributor choice fills it.
        tvDateOfSubmission.setFocusable(false);
        tvDate.setFocusable(false);
        tvUserTown.setEnabled(false);
        tvUserTown.setFocusable(false);
        tvExpectedResolutionDate.setFocusable(false);

        calendar = Calendar.getInstance();
        getLatLongAddress();
        submitButton.setOnClickListener(this);
        spDistributorName.setOnItemSelectedListener(this);

        mcc_mnc = Constants.getMcc_Mnc_Lac_CellId(PendingClaim.this);
        user_id = Constants.getPrefrence(this, "User_id");
        curr_date = Constants.getDate();
        curr_time = Constants.getTime();
        // Joins Constants.orderId() to the user id; it is computed once, so every submit from this
        // screen instance uses the same order_id.
        order_id = Constants.orderId() + user_id;

        recyclerViewNavigation = (RecyclerView) findViewById(R.id.botto_nav_recycler);
        // Runs after dm is created because it reads the module list from the database.
        prepareDataList2();
    }

    /**
     * The callback walks every location in a batch, so the last one wins. A null entry resets the
     * coordinates to 0.0 and blanks the shown address, while geo_address keeps its earlier value.
     * Any exception during set-up is only printed, which leaves the screen without location
     * updates.
     */
    private void getLatLongAddress() {
        try {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(mCtx);
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    for (Location location : locationResult.getLocations()) {
                        if (location == null) {
                            latitude = 0.0;
                            longitude = 0.0;
                            address_pending_claim.setText(" ");
                        } else {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                            geo_address = Constants.showLocationString(latitude, longitude, mCtx);
                            address_pending_claim.setText(geo_address);
                        }
                    }
                }
            };
            getLastLocation();
            // createLocationRequest must run before checkForNewLocation, because that check's
            // completion starts updates with locationRequest.
            createLocationRequest();
            checkForNewLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each of the three date fields gets its own listener, and each listener writes only its own
     * field.
     */
    private void datePickerMethod() {
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker selectedDateView, int selectedYear, int selectedMonth, int selectedDay) {
                // The picker's month uses the same zero-based range as Calendar.MONTH, so it is
                // stored without any offset.
                calendar.set(Calendar.YEAR, selectedYear);
                calendar.set(Calendar.MONTH, selectedMonth);
                calendar.set(Calendar.DAY_OF_MONTH, selectedDay);
                tvDateOfSubmission.setText(dateFormat.format(calendar.getTime()));
            }
        };
        tvDateOfSubmission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(PendingClaim.this,
                        date,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                ).show();
            }
        });


        final DatePickerDialog.OnDateSetListener inv_date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker selectedDateView, int selectedYear, int selectedMonth, int selectedDay) {
                calendar.set(Calendar.YEAR, selectedYear);
                calendar.set(Calendar.MONTH, selectedMonth);
                calendar.set(Calendar.DAY_OF_MONTH, selectedDay);
                tvDate.setText(dateFormat.format(calendar.getTime()));
            }
        };
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(PendingClaim.this,
                        inv_date,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                ).show();
            }
        });


        final DatePickerDialog.OnDateSetListener expected_resolution_date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker selectedDateView, int selectedYear, int selectedMonth, int selectedDay) {
                calendar.set(Calendar.YEAR, selectedYear);
                calendar.set(Calendar.MONTH, selectedMonth);
                calendar.set(Calendar.DAY_OF_MONTH, selectedDay);
                tvExpectedResolutionDate.setText(dateFormat.format(calendar.getTime()));
            }
        };
        tvExpectedResolutionDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(PendingClaim.this,
                        expected_resolution_date,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                ).show();
            }
        });
    }

    /**
     * Names and IDs come from two separate queries, and onItemSelected indexes dealerID by spinner
     * position, so both lists must share the same order and length. Once a non-empty adapter is
     * set, the spinner reports position 0 as selected, which fills the town for the first dealer.
     */
    private void distributorSpinnerMethod() {
        List<String> distributorName = dm.getAllDealerName();
        dealerID = dm.getAllDealerIDs();
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, distributorName);
        spDistributorName.setAdapter(spinnerArrayAdapter);
    }

    /**
     * Reads and trims every field, then checks the five required ones in order and shows a toast
     * only for the first empty one. Claim paper, remarks and expected resolution date may be
     * empty. After a successful insert it leaves for the Distributor screen; an exception during
     * the insert is only printed and shows no toast.
     */
    private void validationAndSubmitData() {
        date_of_submission = tvDateOfSubmission.getText().toString().trim();
        user_town = tvUserTown.getText().toString().trim();
        nature_of_claim = natureOfClaim.getText().toString().trim();
        invoice_number = tvNumber.getText().toString().trim();
        invoice_date = tvDate.getText().toString().trim();
        claim_paper = tvClaimPaper.getText().toString().trim();
        remark = remarks.getText().toString().trim();
        expected_resolution_date = tvExpectedResolutionDate.getText().toString().trim();

        if (date_of_submission.isEmpty()) {
            Constants.customToast(this, "Date of submission field cannot be empty !", 2);
        } else if (user_town.isEmpty()) {
            Constants.customToast(this, "Town field cannot be empty !", 2);
        } else if (nature_of_claim.isEmpty()) {
            Constants.customToast(this, "Nature of claim/issue field cannot be empty !", 2);
        } else if (invoice_number.isEmpty()) {
            Constants.customToast(this, "Invoice Number field cannot be empty !", 2);
        } else if (invoice_date.isEmpty()) {
            Constants.customToast(this, "Invoice Date field cannot be empty !", 2);
        } else {
            try {
                // Column keys must match the columns of the pending_claim table; the coordinates
                // and address are whatever the location callback last set.
                ContentValues values = new ContentValues();
                values.put("submission_date", date_of_submission);
                values.put("distributor_id", distributor_id);
                values.put("town_id", town_id);
                values.put("nature_of_claim", nature_of_claim);
                values.put("invoice_number", invoice_number);
                values.put("invoice_date", invoice_date);
                values.put("claim_paper", claim_paper);
                values.put("remark", remark);
                values.put("expected_resolution_date", expected_resolution_date);
                values.put("latitude", latitude);
                values.put("longitude", longitude);
                values.put("location", geo_address);
                values.put("mcc_mnc", mcc_mnc);
                values.put("battery_status", battery_status);
                values.put("gps_status", gps_status);
                values.put("order_id", order_id);
                values.put("user_id", user_id);
                // The date and time are taken fresh from Validation at submit, not from the
                // curr_date and curr_time read in initialize.
                values.put("cur_date", Validation.getDate());
                values.put("cur_time", Validation.getTime());
                values.put("activity_name", "Distirbutor Pending Claim");
                // A positive returned id counts as saved; any other value shows the failure toast
                // and keeps the form open.
                long inserted_data = dm.InsertData("pending_claim", values, "id");
                if (inserted_data > 0) {
                    // Runs only after a successful insert.
                    dm.insertStatusOfSyncData();
                    Intent main = new Intent(PendingClaim.this, Distributor.class);
                    // CLEAR_TOP brings back an existing Distributor activity in the stack and
                    // closes the activities above it.
                    main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(main);
                    Constants.customToast(PendingClaim.this, "Data Saved !!", 0);
                    finish();
                    // The transition is set after finish so that it applies to this screen's exit.
                    overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                } else {
                    Constants.customToast(PendingClaim.this, "Data not saved !!", 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.submit_button) {
            validationAndSubmitData();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home button follows the same route as the back key.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back always starts the Distributor screen with CLEAR_TOP instead of simply popping this
     * activity, and it uses the exit animations.
     */
    @Override
    public void onBackPressed() {
        Intent main = new Intent(PendingClaim.this, Distributor.class);
        main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(main);
        finish();
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the automatic date-time dialog when the device clock is not set to automatic.
        if (!Variables.isTimeAutomatic(this))
            Variables.dialogAutomaticDateTime(this);
        // This runs on every resume, so returning from location settings checks GPS again.
        gpsEnabledCheck();

        battery_status = "" + Constants.getBatteryPercentage(PendingClaim.this);
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // gps_status is "1" when the GPS provider is off and "0" when it is on.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            gps_status = "1";
        } else {
            gps_status = "0";
        }
    }


    @Override
    protected void onDestroy() {
        // Removes the callback so it stops writing to views after destroy; the null checks cover
        // the case where getLatLongAddress threw before assigning them.
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        // Only the distributor spinner is handled: the ID at the same position is stored and its
        // town is looked up.
        switch (parent.getId()) {
            case R.id.sp_distributor_name:
                distributor_id = dealerID.get(position);
                showTown(distributor_id);
                break;
        }
    }

    /**
     * Only the first row of the cursor is used. If there is no row, town_name, town_id and the
     * town field keep the values of the previous distributor. The cursor is closed in both cases.
     */
    private void showTown(String distributor_id) {
        Cursor getTownNameAPIResult = dm.getTownNameOnChangeDealer(distributor_id);

        if (getTownNameAPIResult.getCount() > 0) {
            getTownNameAPIResult.moveToFirst();
            town_name = getTownNameAPIResult.getString(getTownNameAPIResult.getColumnIndex("town_name"));
            town_id = getTownNameAPIResult.getString(getTownNameAPIResult.getColumnIndex("town_id"));

            tvUserTown.setText(town_name);
        }
        getTownNameAPIResult.close();


    }

    private void gpsEnabledCheck(){
        final LocationManager manager = (LocationManager) getSystemService( Context.LOCATION_SERVICE );
        // The dialog appears only when the GPS provider is off, not when only network location is
        // available.
        if ( !manager.isProviderEnabled( LocationManager.GPS_PROVIDER ) ) {
            buildAlertMessageNoGps();
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. "Yes" opens the location settings, and
     * onResume checks again on return; "No" closes this screen without saving.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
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
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Reads the modules for "1" into BottomNavModel items, incrementing count once per row, then
     * builds the grid. count is never reset, so calling this again would add to it.
     */
    private void prepareDataList2() {
        bottomNavModuleList = new ArrayList<>();
        bottomNavModuleList.clear();

        Cursor getAppModule3 = dm.getAllAppModule3("1");
        if (getAppModule3.getCount() > 0) {
            if (getAppModule3.moveToFirst()) {
                do {
                    String module_id = getAppModule3.getString(getAppModule3.getColumnIndex("module_id"));
                    String module_name = getAppModule3.getString(getAppModule3.getColumnIndex("module_name"));
                    String module_icon = getAppModule3.getString(getAppModule3.getColumnIndex("module_icon_image"));

                    BottomNavModel bottomNavModel = new BottomNavModel();
                    bottomNavModel.setModule_id(module_id);
                    bottomNavModel.setModule_name(module_name);
                    bottomNavModel.setModule_icon(module_icon);
                    bottomNavModuleList.add(bottomNavModel);
                    count++;
                } while (getAppModule3.moveToNext());
            }
        }
        if (getAppModule3 != null) {
            getAppModule3.close();
        }
        setBottomListViewAdapter();
    }

    private void setBottomListViewAdapter() {
        newBottomMenueAdapter = new NewBottomMenueAdapter(mCtx, bottomNavModuleList, "");
        // With no module it is 1, because GridLayoutManager rejects a span count below 1.
        recyclerViewNavigation.setLayoutManager(new GridLayoutManager(this.getApplicationContext(), Math.max(1, count)));
        recyclerViewNavigation.setAdapter(newBottomMenueAdapter);
        // The cache size equals the item count, so every module's view stays cached instead of
        // being rebound.
        recyclerViewNavigation.setItemViewCacheSize(bottomNavModuleList.size());
    }

    /**
     * Asks for an update about every 10 s, never faster than every 5 s, at high accuracy;
     * startLocationUpdates uses this request.
     */
    public void createLocationRequest() {
        locationRequest = LocationRequest.create();
        // Intervals are in milliseconds
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    public void getLastLocation() {
        // Either fine or coarse permission is enough to go on; without both it returns quietly.
        if (ActivityCompat.checkSelfPermission(mCtx, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mCtx
                , android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fusedLocationClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
            @Override
            public void onComplete(Task<Location> task) {
                task.isSuccessful();
            }
        });
    }

    /**
     * The builder has no location requests added, and updates start when the check completes,
     * whether it succeeded or failed.
     */
    public void checkForNewLocation() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();

        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(mCtx).checkLocationSettings(builder.build());
        task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(Task<LocationSettingsResponse> task) {
                startLocationUpdates();
            }
        });

    }

    private void startLocationUpdates() {
        // Without any location permission no updates are requested
        if (ActivityCompat.checkSelfPermission(mCtx, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mCtx, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Using the main looper makes the callback run on the UI thread, so it can set the address
        // TextView directly.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }
}
