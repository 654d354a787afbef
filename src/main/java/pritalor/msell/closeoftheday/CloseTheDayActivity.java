/*
 * Collects four text answers for closing the working day while tracking the device location, and
 * saves them as one row in the local close_the_day table. onCreate first starts fused location
 * tracking, whose callback keeps updating check_in_lat, check_in_long, location and the address
 * label, and then sets up the form. Pressing submit validates that all four fields are non-empty,
 * then getClosedTheDay reads the latest tracked values and inserts the record. After a successful
 * insert it opens one of two dashboards, chosen by the stored user's is_junior flag. onDestroy
 * stops the location updates.
 */
package pritalor.msell.closeoftheday;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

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
import java.util.Date;

import pritalor.msell.GPSFile.FusedLocation;
import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.GPSFile.GPSTracker1;
import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

public class CloseTheDayActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText new_outlets_opened_today, remarks_on_NPD_sales, remarks_on_competitor_activity, any_suggestion_to_the_company;
    private Button close_the_day_submit_btn;
    TextView address_cd;
    Context context;
    /**
     * Stay 0.0 until the first fix arrives; submitting before then saves "0.0" for both.
     */
    double check_in_lat, check_in_long;
    /**
     * Filled in intialization from Constants and saved unchanged with the record, even when it is
     * "false".
     */
    String check_mcc_mnc_lac_cellId = "";
    DataBaseManipulate dm;
    private LocationCallback locationCallback;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationManager locationManager;
    LocationRequest locationRequest;
    FusedLocation mFusedLocation;
    GPSTracker gps;
    GPSTracker1 gps1;

    /**
     * Latest address text from the location callback, saved with the record; a later null location
     * does not reset it, so it keeps the last good address.
     */
    private String location = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close_the_day);

        // context must be set before getLatLongAddress, which builds the location clients from it.
        context = this;
        address_cd = findViewById(R.id.address_cd);

        // Runs before intialization; this works because the callback touches only address_cd,
        // which is already found above.
        getLatLongAddress();

        intialization();
    }

    public void intialization() {
        check_mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(this);
        // Shows a toast but does not stop the screen, so the form can still be submitted.
        if (check_mcc_mnc_lac_cellId.equalsIgnoreCase("false")) {
            Toast.makeText(this, "Please Insert The Sim", Toast.LENGTH_SHORT).show();
        }
        dm = new DataBaseManipulate(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tv = findViewById(R.id.custom_title);
        tv.setText("Close The Day");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        new_outlets_opened_today = findViewById(R.id.new_outlets_opened_today);
        remarks_on_NPD_sales = findViewById(R.id.remarks_on_NPD_sales);
        remarks_on_competitor_activity = findViewById(R.id.remarks_on_competitor_activity);
        any_suggestion_to_the_company = findViewById(R.id.any_suggestion_to_the_company);
        close_the_day_submit_btn = findViewById(R.id.close_the_day_submit_btn);
        // The activity itself handles the click and dispatches on the view id in onClick.
        close_the_day_submit_btn.setOnClickListener(this);
    }

    private void getLatLongAddress() {

        try {
            // Any exception during setup is printed and swallowed, so the screen still opens
            // without tracking and the coordinates stay 0.0.
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult (LocationResult locationResult){
                    // Every location in a batch overwrites the fields in turn, so the last one in
                    // the batch wins; the callback runs on the main looper passed in
                    // startLocationUpdates, which lets it set address_cd directly.
                    for (Location location : locationResult.getLocations()) {
                        if (location == null) {
                            check_in_lat = 0.0;
                            check_in_long = 0.0;
                            address_cd.setText(" ");
                        } else {
                            check_in_lat = location.getLatitude();
                            check_in_long = location.getLongitude();
                            // The address text is used twice: shown in the label and kept for
                            // saving.
                            String mAddress = Constants.showLocationString(check_in_lat, check_in_long, context);
                            address_cd.setText(mAddress);
                            CloseTheDayActivity.this.location = mAddress;
                        }
                    }
                }
            };
            getLastLocation();
            // locationRequest must be built before checkForNewLocation, because
            // startLocationUpdates passes it to requestLocationUpdates once the settings check
            // completes.
            createLocationRequest();
            checkForNewLocation();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the submit button is handled; any other view id falls through and nothing happens.
        switch (view.getId()) {
            case R.id.close_the_day_submit_btn:

                if (validateAllFields()) {
                    getClosedTheDay();
                }

                break;
        }
    }


    private boolean validateAllFields() {

        // Fields are checked top to bottom and the first empty one shows its toast and stops the
        // check; only length zero counts as empty, so a field holding just a space passes.
        if (new_outlets_opened_today.getText().toString().isEmpty()) {
            Toast.makeText(this, "Please fill new outlets field", Toast.LENGTH_LONG).show();
            return false;
        } else if (remarks_on_NPD_sales.getText().toString().isEmpty()) {
            Toast.makeText(this, "Please fill remarks on NPD sales field", Toast.LENGTH_LONG).show();
            return false;
        } else if (remarks_on_competitor_activity.getText().toString().isEmpty()) {
            Toast.makeText(this, "Please fill remarks on competitor activity field", Toast.LENGTH_LONG).show();
            return false;
        } else if (any_suggestion_to_the_company.getText().toString().isEmpty()) {
            Toast.makeText(this, "Please fill any suggestion to the company field", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }


    public void getClosedTheDay() {

        // unique_id is the 14-digit local timestamp followed by the User_id preference, e.g. user
        // id 42 gives those 14 digits then "42"; two submits by one user within the same second
        // give the same value.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date d = new Date();
        String datetime = dateFormat.format(d);
        String unique = datetime + Constants.getPrefrence(this, "User_id");

        ContentValues registerContentValues = new ContentValues();

        registerContentValues.clear();

        registerContentValues.put("new_outlets_opened_today", new_outlets_opened_today.getText().toString());
        registerContentValues.put("remarks_on_NPD_sales", remarks_on_NPD_sales.getText().toString());
        registerContentValues.put("remarks_on_competitor_activity", remarks_on_competitor_activity.getText().toString());
        registerContentValues.put("any_suggestion_to_the_company", any_suggestion_to_the_company.getText().toString());
        // Doubles are stored as text, e.g. 0.0 becomes "0.0".
        registerContentValues.put("check_in_lat", String.valueOf(check_in_lat));
        registerContentValues.put("check_in_long", String.valueOf(check_in_long));
        registerContentValues.put("currentDate", Validation.getDate());
        registerContentValues.put("currentTime", Validation.getTime());
        registerContentValues.put("check_mcc_mnc_lac_cellId", check_mcc_mnc_lac_cellId);
        registerContentValues.put("location", location);
        registerContentValues.put("unique_id", unique);
        registerContentValues.put("activity_name", "Close Of the Day");


        // A result above zero counts as success; zero or less takes the failure branch and leaves
        // the form filled in so it can be submitted again.
        long j = dm.InsertData("close_the_day", registerContentValues, "id");
        if (j > 0) {
            // The sync status is recorded only after a successful insert.
            dm.insertStatusOfSyncData();
            Toast.makeText(this, "Data saved successfully",Toast.LENGTH_LONG).show();
            Constants.customToast(this, "Submitted Successfully", Toast.LENGTH_LONG);
            Cursor cursor1 = dm.getUserInformation();

            // With no user row the cursor is closed and the activity stays open on the submitted
            // form.
            if (cursor1.getCount() > 0) {
                cursor1.moveToFirst();

                String is_junior = cursor1.getString(cursor1.getColumnIndex("is_junior"));
                // "0" leads to NewMainActivity and any other value to SeniorDashBoardActivity; a
                // null is_junior would throw a NullPointerException at equals.
                if (is_junior.equals("0")) {
                    cursor1.close();

                    Intent intent = new Intent(this, NewMainActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP removes any activities above the dashboard if it is
                    // already in the task, and finish() removes this form, so back does not return
                    // to it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                    finish();

                } else {
                    cursor1.close();
                    Intent intent = new Intent(this, SeniorDashBoardActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                    finish();
                }
            } else {
                cursor1.close();
            }

        } else {
            Constants.customToast(this, "Data is not Insert Properly", Toast.LENGTH_LONG);
            Toast.makeText(this, "Data is not insert properly", Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow behaves exactly like the back key.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void createLocationRequest() {
        locationRequest = LocationRequest.create();
        // Intervals are in milliseconds: an update about every 10 seconds, and never more often
        // than every 5 seconds.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /* ACCESS TO DEVICE'S LATEST LOCATION */
    public void getLastLocation() {
        // The activity never asks for permission itself; if neither fine nor coarse location is
        // granted it returns without making the call.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fusedLocationClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
            @Override
            public void onComplete(@NonNull Task<Location> task) {
                task.isSuccessful();
            }
        });
    }

    /* CHECKS THE LOCATION SETTINGS AND STARTS THE LOCATION UPDATES ONCE THE CHECK COMPLETES */
    public void checkForNewLocation() {

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        SettingsClient client = LocationServices.getSettingsClient(context);

        // startLocationUpdates is called when the settings check completes, whether it succeeded
        // or failed.
        client.checkLocationSettings(builder.build()).addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                startLocationUpdates();
            }
        });
    }

    /* REQUESTS PERIODIC LOCATION UPDATES WHEN LOCATION PERMISSION IS GRANTED */
    private void startLocationUpdates() {

        // Without either location permission no updates are requested, so the callback never runs
        // and the coordinates stay 0.0.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    @Override
    protected void onDestroy() {
        // Removing the callback stops updates from reaching this destroyed activity; the null
        // check covers setup that threw before the client or callback was created.
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }
}
