/*
 * Collects a feedback text, a suggested start date and an estimated volume growth, and saves them
 * as one row of the local "feedback_suggestion" table together with the device's coordinates,
 * address, network code, battery level and GPS state. onCreate binds the views, fills the identity
 * and timestamp fields once, then starts fused location updates whose callback keeps latitude,
 * longitude and the address label current. onResume refreshes the battery and GPS state each time
 * the screen returns. Submitting checks the three inputs in order, inserts the row, calls
 * insertStatusOfSyncData and goes to the profile screen, while back navigation picks the profile
 * or forms screen from an intent extra.
 */
package pritalor.msell.Feedback;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import pritalor.msell.Activity.ProfileActivity;
import pritalor.msell.DailyProspectingWork.Forms;
import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Variables;

public class FeedbackSuggestion extends AppCompatActivity implements View.OnClickListener {


    /**
     * Fields marked with BindView are filled by ButterKnife.bind in onCreate, so they are null
     * before that call.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.feedback_suggestion)
    EditText feedbackSuggestion;
    @BindView(R.id.suggested_date)
    EditText suggestedDate;
    @BindView(R.id.estimated_volume_growth)
    EditText estimatedVolumeGrowth;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    /**
     * Holds the last picked date: it starts at the current time in intialize and also seeds the
     * dialog, so reopening the picker shows the previous choice.
     */
    private java.util.Calendar calendar;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    Context context;
    /**
     * battery_status and gps_status start empty and are overwritten in onResume; the identity and
     * time strings are set in intialize, and the three form strings at submit time.
     */
    private String suggestion, suggested_start_date, estimated_volume_growth,order_id,user_id,curr_date,curr_time,battery_status = "",gps_status = "";
    private DataBaseManipulate dm;
    /**
     * These stay 0.0 until a location result arrives, so a row submitted before any fix stores 0.0
     * coordinates.
     */
    private double latitude=0.0,longitude=0.0;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    LocationRequest locationRequest;
    private GPSTracker gpsTracker;
    private String mcc_mnc;
    TextView address_fs;
    /**
     * Null until the first non-null location result, so an early submit puts null into the
     * location column.
     */
    private String geo_address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_suggestion);
        // Binding must come first because intialize configures toolbar, suggestedDate and
        // submitBtn, which are null until bound.
        ButterKnife.bind(this);
        intialize();
        // Runs after intialize because it reads context, which intialize sets.
        getLatLongAddress();
        datePickerMethod();
    }

    /**
     * Builds the callback that updates the coordinates and the address label, then asks for the
     * last location, builds the request and starts updates. Any exception is printed and
     * swallowed, leaving the coordinates at 0.0.
     */
    private void getLatLongAddress() {
        try {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    // Each location in a batch overwrites the previous one, so after the loop the
                    // fields hold the batch's last entry.
                    for (Location location : locationResult.getLocations()) {

                        // A null entry resets the coordinates and blanks the label, but
                        // geo_address keeps its earlier value.
                        if(location == null) {
                            latitude = 0.0;
                            longitude = 0.0;
                            address_fs.setText(" ");

                        }else {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                            geo_address = Constants.showLocationString(latitude, longitude, context);
                            address_fs.setText(geo_address);
                        }
                    }
                }
            };

            // createLocationRequest runs before startLocationUpdates reads locationRequest; that
            // call is only reached from the settings-check callback, which is delivered after this
            // method returns.
            getLastLocation();
            createLocationRequest();
            checkForNewLocation();
        }
        catch(Exception e) {
            e.printStackTrace();
        }

    }

    private void intialize() {
        context = this;
        address_fs = (TextView)findViewById(R.id.address_fs);
        toolbar.setTitle(getResources().getString(R.string.feedback));
        setSupportActionBar(toolbar);
        dm = new DataBaseManipulate(this);
        // Not focusable, so no keyboard opens; the field is filled only through the date picker
        // set up in datePickerMethod.
        suggestedDate.setFocusable(false);
        calendar = Calendar.getInstance();
        gpsTracker = new GPSTracker(this);
        submitBtn.setOnClickListener(this);
        mcc_mnc=Constants.getMcc_Mnc_Lac_CellId(this);
        user_id = Constants.getPrefrence(this, "User_id");
        // Date and time are captured when the screen is created, not when the form is submitted.
        curr_date = Constants.getDate();
        curr_time = Constants.getTime();
        // Concatenates Constants.orderId() with user_id once per screen instance.
        order_id = Constants.orderId()+user_id;
    }

    private void datePickerMethod() {
        suggestedDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on the date held in calendar: today at first, the last pick
                // afterwards.
                final DatePickerDialog datePickerDialog = new DatePickerDialog(FeedbackSuggestion.this,
                        R.style.DialogSlideAnim, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // monthOfYear is zero-based like Calendar.MONTH, so it is stored without
                        // adjustment.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        suggestedDate.setText(dateFormat.format(calendar.getTime()));
                    }

                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));

                // A minimum one second before now keeps today selectable while blocking every
                // earlier day.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                datePickerDialog.show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar home button goes through onBackPressed, so it uses the same extra-based
        // destination.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Trimming makes whitespace-only input count as empty; the first empty field, checked in the
     * order suggestion, date, volume, shows its own toast and nothing is saved.
     */
    private void validationAndSubmitData() {
        suggestion = feedbackSuggestion.getText().toString().trim();
        suggested_start_date = suggestedDate.getText().toString().trim();
        estimated_volume_growth = estimatedVolumeGrowth.getText().toString().trim();
        if (suggestion.isEmpty()) {
            Constants.customToast(this, "Feedback/Suggestion field cannot be empty !", 2);
        } else if (suggested_start_date.isEmpty()) {
            Constants.customToast(this, "Suggested Start Date field cannot be empty !", 2);
        } else if (estimated_volume_growth.isEmpty()) {
            Constants.customToast(this, "Estimated Volume Growth(RV) field cannot be empty !", 2);
        } else {
            try {
                ContentValues contentValues = new ContentValues();
                contentValues.put("suggestion", suggestion);
                contentValues.put("suggested_start_date", suggested_start_date);
                contentValues.put("estimated_volume_growth", estimated_volume_growth);
                contentValues.put("latitude", latitude);
                contentValues.put("longitude", longitude);
                contentValues.put("location", geo_address);
                contentValues.put("mcc_mnc", mcc_mnc);
                contentValues.put("order_id", order_id);
                contentValues.put("user_id", user_id);
                contentValues.put("cur_date", curr_date);
                contentValues.put("cur_time", curr_time);
                contentValues.put("battery_status", battery_status);
                contentValues.put("gps_status", gps_status);
                contentValues.put("activity_name", "Feedback Suggestion");
                // An id greater than zero counts as success; zero or a negative value shows "Data
                // not saved" and keeps the screen open.
                long id = dm.InsertData("feedback_suggestion", contentValues, "id");
                if (id > 0) {
                    dm.insertStatusOfSyncData();
                    Constants.customToast(this, "Feedback Submitted Successfully !!", 0);
                    Intent intent = new Intent(this, ProfileActivity.class);
                    // CLEAR_TOP reuses an existing ProfileActivity in the task and removes the
                    // activities above it, and finish also drops this screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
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
    public void onClick(View view) {
        // Only submit_btn is registered with this listener, in intialize.
        switch (view.getId()) {
            case R.id.submit_btn:
                validationAndSubmitData();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // An extra "feedbackvalue" equal to "0", in any letter case, leads to the profile screen;
        // a missing or any other value leads to Forms. The default back behaviour is never used.
        String feedbackposition = getIntent().getStringExtra("feedbackvalue");
        if(feedbackposition!=null && (feedbackposition.equalsIgnoreCase("0"))) {
            Intent intent = new Intent(this, ProfileActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        }
        else
        {
            Intent intent = new Intent(this, Forms.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the dialog reappears until Variables.isTimeAutomatic reports
        // true.
        if(!Variables.isTimeAutomatic(this)) {
            Variables.dialogAutomaticDateTime(this);
        }
        // Appending "" turns the percentage into text for the battery_status column.
        battery_status = Constants.getBatteryPercentage(this)+"";
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // gps_status is "1" when the GPS provider is disabled and "0" when it is enabled.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER))
        {
            gps_status = "1";
        }
        else
        {
            gps_status = "0";
        }
    }

    /**
     * Asks for a high-accuracy fix about every 10 s and accepts fixes as often as every 5 s.
     */
    public void createLocationRequest() {
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    public void getLastLocation() {
        // Without fine or coarse location permission this returns at once; permission is not
        // requested here.
        if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context,
                android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            return;
        }
        fusedLocationClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
            @Override
            public void onComplete(@NonNull Task<Location> task) {
                task.isSuccessful();
            }
        });
    }

    public void checkForNewLocation() {
        // No location request is added to the builder, and the listener starts updates when the
        // check completes, whether it succeeded or failed.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        Task<LocationSettingsResponse> locSettingTaksResponse = LocationServices.getSettingsClient(context).checkLocationSettings(builder.build());
        locSettingTaksResponse.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                startLocationUpdates();
            }
        });
    }

    private void startLocationUpdates() {
        // The same permission guard applies; updates are delivered on the main looper, so the
        // callback can update address_fs directly.
        if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context,
                android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            return;
        }
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    @Override
    protected void onDestroy() {
        // The null checks cover getLatLongAddress failing before these were created; removing the
        // callback stops updates from reaching a destroyed activity.
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }
}
