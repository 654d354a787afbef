/*
 * Collects a competitor's pricing details from a form, tags them with the device's location,
 * battery and GPS state, and saves them as one row in a local table before returning to the Forms
 * screen. onCreate binds views, sets up shared fields, starts fused location updates and wires the
 * date picker. The location callback then keeps latitude, longitude and geo_address current while
 * the screen is open, and onResume refreshes battery_status and gps_status. On submit,
 * validationAndSubmitData reads every field, checks that the first five are non-empty, and inserts
 * a ContentValues row built from the form plus that shared state.
 */
package pritalor.msell.DailyProspectingWork;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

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
import java.util.Calendar;

import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;

/**
 * Single-screen form activity that is also its own click listener, handling only the submit
 * button.
 */
public class CompetitivePriceIntelligence extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.brand_et)
    EditText brandEt;
    @BindView(R.id.weight_pricing_et)
    EditText weightPricingEt;
    @BindView(R.id.mrp_et)
    EditText mrpEt;
    @BindView(R.id.being_sold_to_consumer_et)
    EditText beingSoldToConsumerEt;
    @BindView(R.id.before_trade_scheme_et)
    EditText beforeTradeSchemeEt;
    @BindView(R.id.trade_scheme_et)
    EditText tradeSchemeEt;
    @BindView(R.id.after_trade_scheme_et)
    EditText afterTradeSchemeEt;
    @BindView(R.id.units_per_case_bag_et)
    EditText unitsPerCaseBagEt;
    @BindView(R.id.net_cost_price_to_retailer_et)
    EditText netCostPriceToRetailerEt;
    @BindView(R.id.retailer_margin_per_unit_et)
    EditText retailerMarginPerUnitEt;
    @BindView(R.id.consumer_scheme_et)
    EditText consumerSchemeEt;
    @BindView(R.id.must_enclose_cash_memo_et)
    EditText mustEncloseCashMemoEt;
    @BindView(R.id.must_enclose_cash_memo_date_et)
    EditText mustEncloseCashMemoDateEt;
    @BindView(R.id.submit_btn)
    Button submitBtn;

    /**
     * Set to this activity in initialize; the location code reads it, so initialize must run
     * before getLatLongAddress.
     */
    Context context;

    /**
     * Built by createLocationRequest and read by startLocationUpdates, which only runs after the
     * asynchronous settings check, by which time it is already set.
     */
    LocationRequest locationRequest;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Receives location batches on the main looper; kept as a field so onDestroy can unregister
     * the same instance.
     */
    private LocationCallback locationCallback;

    /**
     * Formats the picked cash memo date as year-month-day, with the month and day zero-padded.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Holds the last picked date so the picker reopens on it; starts at the current date and time.
     */
    private Calendar calendar;

    private GPSTracker gpsTracker;
    private DataBaseManipulate dm;
    /**
     * Form values are copied in here on each submit; battery_status and gps_status start empty and
     * are refreshed in onResume, while mcc_mnc, user_id and order_id are set once in initialize.
     */
    private String brand, weigth, mrp, being_sold_to_consumer, before_trade_scheme, trade_scheme, after_trade_scheme,
            unit_per_case_bag, cost_price_retailer, margin_per_unit, consumer_scheme, cash_memo_no, cash_memo_dt,
            battery_status = "", gps_status = "", order_id, mcc_mnc, user_id, curr_date, curr_time, geo_address;
    /**
     * Stay 0.0 until the first location fix and are reset to 0.0 whenever a null location arrives,
     * so a row saved before any fix carries 0.0 coordinates.
     */
    private double latitude = 0.0, longitude = 0.0;

    /**
     * Shows the resolved address; initialize looks it up by hand rather than through ButterKnife.
     */
    TextView address_cpi;
    /**
     * Order matters here: bind must fill the view fields that initialize touches, and initialize
     * must set context and address_cpi before getLatLongAddress uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competitive_price_intelligence);
        ButterKnife.bind(this);
        initialize();
        getLatLongAddress();
        datePickerMethod();
    }
    /**
     * Creates the location client and callback, asks once for the last known location, builds the
     * update request, then checks settings, which in turn starts periodic updates. The callback
     * must exist before that chain runs, because startLocationUpdates passes it in.
     */
    private void getLatLongAddress() {
        try {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    // Each location in the batch overwrites the one before, so the last one in the
                    // list wins; a null entry clears the coordinates and blanks the address.
                    for (Location location : locationResult.getLocations()) {
                        if (location == null){
                            latitude = 0.0;
                            longitude = 0.0;
                            address_cpi.setText(" ");
                        } else {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                            // The address text is derived from the new coordinates on every fix
                            // and shown at once.
                            geo_address = Constants.showLocationString(latitude, longitude,context);
                            address_cpi.setText(geo_address);
                        }
                    }
                }
            };
            getLastLocation();
            createLocationRequest();
            checkForNewLocation();
        }catch (Exception e){}
    }

    /**
     * Requires ButterKnife.bind to have run, since it uses toolbar, the cash memo date field and
     * submitBtn.
     */
    private void initialize() {
        context = this;
        address_cpi = (TextView)findViewById(R.id.address_cpi);
        toolbar.setTitle(getResources().getString(R.string.competitive_price_intelligence));
        setSupportActionBar(toolbar);
        dm = new DataBaseManipulate(this);
        // Not focusable, so tapping it opens no keyboard and the click listener from
        // datePickerMethod opens the picker instead.
        mustEncloseCashMemoDateEt.setFocusable(false);
        calendar = Calendar.getInstance();
        gpsTracker = new GPSTracker(this);
        submitBtn.setOnClickListener(this);

        mcc_mnc = Constants.getMcc_Mnc_Lac_CellId(this);
        user_id = Constants.getPrefrence(this, "User_id");
        curr_date = Constants.getDate();
        curr_time = Constants.getTime();
        // Computed once when the screen opens, so every submit from this screen instance carries
        // the same order_id.
        order_id = Constants.orderId()+user_id;
    }

    /**
     * Registers a listener that copies the picked date into calendar and then into the field, and
     * opens the picker on tap, starting from the date held in calendar.
     */
    private void datePickerMethod() {
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // monthOfYear is zero-based, matching Calendar.MONTH, so picking month 0 shows up
                // as 01 in the field.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                cash_memo_date();
            }

        };

        mustEncloseCashMemoDateEt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new DatePickerDialog(CompetitivePriceIntelligence.this, date, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    private void cash_memo_date() {
        mustEncloseCashMemoDateEt.setText(dateFormat.format(calendar.getTime()));
    }

    /**
     * Reads and trims every field, then stops at the first empty required field with a toast. Only
     * brand, weight, MRP, consumer price and before-trade-scheme are required, so the other fields
     * may be saved as empty strings.
     */
    private void validationAndSubmitData() {
        brand = brandEt.getText().toString().trim();
        weigth = weightPricingEt.getText().toString().trim();
        mrp = mrpEt.getText().toString().trim();
        being_sold_to_consumer = beingSoldToConsumerEt.getText().toString().trim();
        before_trade_scheme = beforeTradeSchemeEt.getText().toString().trim();
        trade_scheme = tradeSchemeEt.getText().toString().trim();
        after_trade_scheme = afterTradeSchemeEt.getText().toString().trim();
        unit_per_case_bag = unitsPerCaseBagEt.getText().toString().trim();
        cost_price_retailer = netCostPriceToRetailerEt.getText().toString().trim();
        margin_per_unit = retailerMarginPerUnitEt.getText().toString().trim();
        consumer_scheme = consumerSchemeEt.getText().toString().trim();
        cash_memo_no = mustEncloseCashMemoEt.getText().toString().trim();
        cash_memo_dt = mustEncloseCashMemoDateEt.getText().toString().trim();

        // Checks run in field order, so each tap reports only the first missing field.
        if (brand.isEmpty())
            Constants.customToast(this, "Brand field cannot be empty !", 2);
        else if (weigth.isEmpty())
            Constants.customToast(this, "Weight field cannot be empty !", 2);
        else if (mrp.isEmpty())
            Constants.customToast(this, "MRP field cannot be empty !", 2);
        else if (being_sold_to_consumer.isEmpty())
            Constants.customToast(this, "Being sold to consumer include all taxes field cannot be empty !", 2);
        else if (before_trade_scheme.isEmpty())
            Constants.customToast(this, "Before trade scheme field cannot be empty !", 2);
        else {
            try {
                ContentValues competitive_price_intelligence = new ContentValues();
                competitive_price_intelligence.put("brand", brand);
                competitive_price_intelligence.put("weigth", weigth);
                competitive_price_intelligence.put("mrp", mrp);
                competitive_price_intelligence.put("being_sold_to_consumer", being_sold_to_consumer);
                competitive_price_intelligence.put("before_trade_scheme", before_trade_scheme);
                competitive_price_intelligence.put("trade_scheme", trade_scheme);
                competitive_price_intelligence.put("after_trade_scheme", after_trade_scheme);
                competitive_price_intelligence.put("units_per_case_bag", unit_per_case_bag);
                competitive_price_intelligence.put("net_cost_price_to_retailer", cost_price_retailer);
                competitive_price_intelligence.put("retailer_margin_per_unit", margin_per_unit);
                competitive_price_intelligence.put("consumer_scheme", consumer_scheme);
                competitive_price_intelligence.put("must_enclose_cash_memo_no", cash_memo_no);
                competitive_price_intelligence.put("must_enclose_cash_memo_date", cash_memo_dt);
                // Location values come from the latest callback; geo_address is still null if no
                // fix has arrived yet.
                competitive_price_intelligence.put("latitude", latitude);
                competitive_price_intelligence.put("longitude", longitude);
                competitive_price_intelligence.put("location", geo_address);
                competitive_price_intelligence.put("mcc_mnc", mcc_mnc);
                competitive_price_intelligence.put("battery_status", battery_status);
                competitive_price_intelligence.put("gps_status", gps_status);
                competitive_price_intelligence.put("order_id", order_id);
                competitive_price_intelligence.put("user_id", user_id);
                // Date and time are taken at submit time from Validation, not from curr_date and
                // curr_time captured in initialize.
                competitive_price_intelligence.put("cur_date", Validation.getDate());
                competitive_price_intelligence.put("cur_time", Validation.getTime());
                competitive_price_intelligence.put("activity_name", "Competitive Price Intelligence");

                // A positive row id means the insert succeeded; any other value keeps the user on
                // the form with an error toast.
                long id = dm.InsertData("competitive_price_intelligence", competitive_price_intelligence, "id");
                if (id > 0) {
                    dm.insertStatusOfSyncData();
                    Intent intent = new Intent(CompetitivePriceIntelligence.this, Forms.class);
                    // CLEAR_TOP reuses an existing Forms instance in the back stack and removes
                    // the screens above it, and finish then closes this one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    Constants.customToast(this, "Data Saved !!", 0);
                    finish();
                    overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                } else {
                    Constants.customToast(this, "Data not saved !!", 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit_btn)
            validationAndSubmitData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button takes the same route as the system back key.
        if (item.getItemId() == android.R.id.home) {   //handle the home button click
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Does not call super; it returns to Forms the same way a successful submit does, but with the
     * exit animation pair.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(CompetitivePriceIntelligence.this, Forms.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
    }

    /**
     * Runs on every return to the screen, so the battery and GPS status reflect the moment closest
     * to submit. gps_status is 1 when the GPS provider is off and 0 when it is on.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // If the device clock is not set automatically, a dialog from Variables is shown.
        if(!Variables.isTimeAutomatic(this))
            Variables.dialogAutomaticDateTime(this);
        gpsEnabledCheck();
        battery_status = (Constants.getBatteryPercentage(this))+"";
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE );
        if (!manager.isProviderEnabled( LocationManager.GPS_PROVIDER ) ) {
            gps_status = "1";
        }else {
            gps_status = "0";
        }
    }

    /**
     * Prompts only when the GPS provider is disabled; with GPS on, nothing is shown.
     */
    private void gpsEnabledCheck() {
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE );
        if (!manager.isProviderEnabled( LocationManager.GPS_PROVIDER ) ) {
            buildAlertMessageNoGps();
        }
    }

    /**
     * The dialog cannot be dismissed by the back key or an outside tap. Yes opens the system
     * location settings, and No closes this screen.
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
     * Asks for high-accuracy updates about every 10 seconds, while accepting them as often as
     * every 5 seconds.
     */
    public void createLocationRequest() {
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Returns without making a request when neither fine nor coarse location permission is
     * granted.
     */
    public void getLastLocation() {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fusedLocationClient.getLastLocation().addOnCompleteListener(
                new OnCompleteListener<Location>() {
                    @Override
                    public void onComplete(@NonNull Task<Location> task) {
                        task.isSuccessful();
                    }
                });
    }


    /**
     * Checks location settings with an empty request and starts updates once the check completes,
     * whatever its outcome.
     */
    public void checkForNewLocation(){
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        LocationSettingsRequest locationSettingsRequest = builder.build();
        SettingsClient settingsClient = LocationServices.getSettingsClient(context);
        settingsClient.checkLocationSettings(locationSettingsRequest)
                .addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
                    @Override
                    public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                        startLocationUpdates();
                    }
                });
    }

    /**
     * Uses the same permission guard as getLastLocation; updates arrive on the main looper, so the
     * callback can set view text directly.
     */
    private void startLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    /**
     * Unregisters the callback so no more updates reach this finished activity; the null checks
     * cover the case where getLatLongAddress threw before creating them.
     */
    @Override
    protected void onDestroy() {
        if (fusedLocationClient != null && locationCallback != null)
            fusedLocationClient.removeLocationUpdates(locationCallback);
        super.onDestroy();
    }

}
