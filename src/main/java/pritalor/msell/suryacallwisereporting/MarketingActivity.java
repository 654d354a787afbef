/*
 * Shows a form for recording one marketing activity, either a plan or a requirement, and saves it
 * as one row in the local MARKETING_ACTIVITY table. Setup in intit wires the views and spinners
 * and reads the position and cell data once. onResume refreshes the battery level and GPS flag
 * each time the screen returns. submitData then combines the typed fields, the spinner choices and
 * that device state into ContentValues. A successful insert records a sync status, opens
 * NewMainActivity and closes this screen, while Play services and an alert dialog both push the
 * user to turn GPS on.
 */
package pritalor.msell.suryacallwisereporting;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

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

public class MarketingActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Formats the picked date for the date field, giving values such as "2024-01-05" with a
     * zero-padded month and day.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    EditText date;
    Calendar myCalendar;
    Context context;
    DataBaseManipulate dm;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    EditText  total_count, venue, budget_of_meet, gift_budget, mention_requirement;
    Spinner activity,gift,stock,branding_budget,plan_type_spin;
    Button submit_btn;
    String statusid;
    /**
     * Spinner choices are cached here by the selection listeners; str_plan_type and
     * str_branding_budget stay null until their spinner reports a selection, and submitData writes
     * whatever is held at that moment.
     */
    String mrkt_activity = "",str_activity="",str_gift="",str_gift_stock="",str_plan_type,str_branding_budget;
    ArrayList<String> activity_list;
    ArrayList<String> brandig_budget_list;
    ArrayList<String> plan_type_list;

    GPSTracker gps;
    /**
     * Set once in getLat_Long_Mcc_Mnc_Lac_Cellid and never refreshed; they stay 0.0 when no
     * provider is usable or the read throws.
     */
    private double check_in_lat, check_in_long;
    private String check_mcc_mnc_lac_cellId = "", location = "";
    /**
     * Both are refreshed in onResume, which runs before the user can press submit, so submitData
     * sees values from the latest resume.
     */
    String gps_status,battery_status;
    LocationManager locationManager;
    LinearLayout plan_ll,requirement_ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.marketing_activity);

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title=findViewById(R.id.custom_title);
        title.setText(R.string.marketing_activity);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // All view lookups happen in intit, so it must run after setContentView or findViewById
        // returns null.
        intit();
    }

    private void intit() {
        context=this;
        dm=new DataBaseManipulate(this);
        myCalendar = Calendar.getInstance();
        date=findViewById(R.id.date_et);
        total_count=findViewById(R.id.total_count_et);
        venue=findViewById(R.id.venue_et);
        budget_of_meet=findViewById(R.id.budget_et);
        gift_budget=findViewById(R.id.gift_budget_et);
        mention_requirement=findViewById(R.id.mention_requirement_et);
        stock=findViewById(R.id.stock_spin);
        gift=findViewById(R.id.gift_spin);
        branding_budget=findViewById(R.id.branding_budget_spin);
        activity=findViewById(R.id.marketing_spin);
        requirement_ll=findViewById(R.id.requirement_ll);
        plan_ll=findViewById(R.id.plan_ll);
        submit_btn=findViewById(R.id.submit_btn);
        plan_type_spin=findViewById(R.id.plan_type_spin);

        // The location snapshot is taken here, before the GPS prompt below can run, so enabling
        // GPS later does not update the stored coordinates.
        gps=new GPSTracker(context);
        getLat_Long_Mcc_Mnc_Lac_Cellid();
        datePickerMethod();
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only builds the Play services client when GPS is off; onConnected then asks the system
        // to show its enable-location prompt.
        if(!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
            enableGPS();
        }

        activity_list=new ArrayList<>();
        activity_list.add("Plan");
        activity_list.add("Requirement");

        plan_type_list=new ArrayList<>();
        plan_type_list.add("Plumber Meet");
        plan_type_list.add("Plumber Workshop");
        plan_type_list.add("Dealer Meet");

        brandig_budget_list=new ArrayList<>();
        brandig_budget_list.add("Fixed");
        brandig_budget_list.add("Extra Required");

        // Spinner positions match list indexes, so position 0 is "Plan" and 1 is "Requirement".
        ArrayAdapter adapter = new ArrayAdapter<String>(this, R.layout.spinner_item , activity_list);
        activity.setAdapter(adapter);
        activity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                str_activity = activity.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ArrayAdapter adapter1 = new ArrayAdapter<String>(this, R.layout.spinner_item , plan_type_list);
        plan_type_spin.setAdapter(adapter1);
        plan_type_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                str_plan_type = plan_type_spin.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ArrayAdapter adapter2 = new ArrayAdapter<String>(this, R.layout.spinner_item , brandig_budget_list);
        branding_budget.setAdapter(adapter2);
        branding_budget.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                str_branding_budget = branding_budget.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Replaces the listener above: keeps the chosen activity and shows its section
        activity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                // Maps the spinner position back to the list text, for example position 1 gives
                // "Requirement", which shows requirement_ll and hides plan_ll; an unmatched value
                // leaves both sections as they were.
                statusid=activity_list.get(i);
                str_activity = statusid;

                if (statusid.equalsIgnoreCase("Plan")) {
                    requirement_ll.setVisibility(View.GONE);
                    plan_ll.setVisibility(View.VISIBLE);
                } else if (statusid.equalsIgnoreCase("Requirement")) {
                    requirement_ll.setVisibility(View.VISIBLE);
                    plan_ll.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The button does no field validation itself; empty fields are stored as empty strings.
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                submitData();
            }
        });
    }

    /**
     * Reads every field as typed, builds one ContentValues row keyed by column name and inserts
     * it; success is judged only by the insert's return being positive.
     */
    public void submitData(){

        String date_k=date.getText().toString();
        String pairty_meet_k=total_count.getText().toString();
        String venue_k=venue.getText().toString();
        String budget_of=budget_of_meet.getText().toString();
        String gift_budget_k=gift_budget.getText().toString();
        String mention_req=mention_requirement.getText().toString();

        // The address text is built at submit time from the coordinates captured during setup, not
        // from a fresh fix.
        location = Constants.showLocationString(check_in_lat, check_in_long, context);

        ContentValues cv=new ContentValues();
        cv.put("date",date_k);
        cv.put("total_count",pairty_meet_k);
        cv.put("venue",venue_k);
        cv.put("gift",str_gift);
        cv.put("budget_of_meet",budget_of);
        cv.put("gift_budget",gift_budget_k);
        cv.put("requirement",mention_req);
        cv.put("activity_type",str_activity);
        cv.put("plan_type",str_plan_type);
        cv.put("branding_budget",str_branding_budget);
        cv.put("latitude", check_in_lat);
        cv.put("longitude", check_in_long);
        cv.put("location", location);
        cv.put("battery_status",battery_status);
        cv.put("gift_stock",str_gift_stock);
        cv.put("gps_status", gps_status);
        cv.put("mcc_mnc_lac_cellid", check_mcc_mnc_lac_cellId);
        // Current date, time and order id come from Validation at the moment of submit, separate
        // from the user-picked "date" value.
        cv.put("cur_date", Validation.getDate());
        cv.put("cur_time", Validation.getTime());
        cv.put("orderid", Validation.orderId());

        // InsertData returns a long; a value of 0 or less is treated as a failed insert and keeps
        // the user on the form.
        long status=dm.InsertData("MARKETING_ACTIVITY",cv,"id");

        if(status>0){

            // The sync status is recorded only after a successful insert, then the main screen is
            // started and this one finished so back does not return to the filled form.
            dm.insertStatusOfSyncData();
            startActivity(new Intent(context, NewMainActivity.class));
            overridePendingTransition(R.anim.exit_animation_enter_from_right,R.anim.exit_animation_leave_to_right);
            finish();
            // The toast uses this activity as context after finish(), which is allowed because the
            // activity is not destroyed until the call returns.
            Constants.customToast(this,"Marketing Activity Submit Successfully !!",Toast.LENGTH_SHORT);
        }else{

            Constants.customToast(this,"Marketing Activity not Submitted !!",Toast.LENGTH_LONG);
        }
    }

    /**
     * Attaches a picker to the date field; the picker opens on the last chosen date because
     * myCalendar keeps each selection.
     */
    private void datePickerMethod() {
        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DatePickerDialog dd = new DatePickerDialog(MarketingActivity.this, R.style.DialogSlideAnim, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based like Calendar.MONTH, so month 0 is
                        // stored directly and formats as "01".
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, month);
                        myCalendar.set(Calendar.DATE, dayOfMonth);
                        date.setText(dateFormat.format(myCalendar.getTime()));

                    }
                }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DATE));

                // Caps selection at today, so only the current or past dates can be chosen.
                dd.getDatePicker().setMaxDate(System.currentTimeMillis());

                dd.show();
            }
        });
    }

    /**
     * Fills the cell-tower string and the coordinates used later by submitData.
     */
    private void getLat_Long_Mcc_Mnc_Lac_Cellid() {

        check_mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(MarketingActivity.this);

        // A "false" result only logs; the string "false" is still what gets stored in
        // mcc_mnc_lac_cellid.
        if (check_mcc_mnc_lac_cellId.equalsIgnoreCase("false")) {
            System.out.println("no sim card");
        }

        try {
            // Falls back to 0.0 only when all three tracker flags are false; if any is true the
            // tracker's own latitude and longitude are used.
            if (!gps.canGetLocation && !gps.isGPSEnabled && !gps.isNetworkEnabled) {
                check_in_lat = 0.0;
                check_in_long = 0.0;
            } else {

                check_in_lat = gps.getLatitude();
                check_in_long = gps.getLongitude();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private GoogleApiClient mGoogleApiClient;

    /**
     * The client is created once per activity; enableAutoManage binds it to this activity's
     * lifecycle and routes unresolved failures to onConnectionFailed.
     */
    private void enableGPS() {

        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .enableAutoManage(this,
                            (GoogleApiClient.OnConnectionFailedListener) this)
                    .addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this)
                    .useDefaultAccount()
                    .addOnConnectionFailedListener(
                            (GoogleApiClient.OnConnectionFailedListener) this).build();
            mGoogleApiClient.connect();

        }
    }

    /**
     * Runs after the client connects and asks Play services whether high-accuracy location
     * settings are met.
     */
    public void onConnected(Bundle arg0) {
        Log.i("Attendance", "" + "GoogleApiClient connected");

        LocationRequest locationRequest = new LocationRequest()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        // Asks for the settings dialog to be shown without the "never" choice.
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi
                .checkLocationSettings(mGoogleApiClient, builder.build());

        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();

                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied.
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {

                            // Show the dialog asking the user to enable location.
                            status.startResolutionForResult(MarketingActivity.this, 101);

                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        }

                        break;
                    // Settings cannot be changed through a dialog here, so nothing is shown and
                    // GPS stays off.
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:

                        break;
                }
            }
        });

    }

    @Override
    public void onConnectionSuspended(int cause) {
        Log.i("Attendance", "" + "GoogleApiClient suspended");
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.i("Attendance", "" + "GoogleApiClient connection failed");
    }

    /**
     * Runs on every return to the screen, including after the user comes back from the location
     * settings page.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // A device using manual time gets a dialog, since cur_date and cur_time are taken from the
        // device clock.
        if (!Variables.isTimeAutomatic(context)) {
            Variables.dialogAutomaticDateTime(context);
        }
        // When GPS is off on first start this alert can appear alongside the Play services prompt
        // started from intit.
        gpsEnabledCheck();
        battery_status=(Constants.getBatteryPercentage(context))+"";
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The flag is inverted from what one might expect: "1" means the GPS provider is disabled
        // and "0" means it is enabled.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            gps_status="1";
        }
        else {
            gps_status="0";
        }
    }


    /**
     * Shows the no-GPS alert each time the screen resumes with the GPS provider disabled.
     */
    private void gpsEnabledCheck() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        {
            if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                buildAlertMessageNoGps();

            }
        }
    }

    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings
                            ("unused") final int id) {
                        // Opens the system location settings; returning triggers onResume, which
                        // checks again and shows this alert again if GPS is still off.
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        // Declining GPS closes the whole screen, so the form cannot be used with
                        // GPS off through this path.
                        dialog.cancel();
                        finish();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();

    }

    @Override
    public void onBackPressed() {
        // Finishes without saving and plays the same exit animation used after a successful
        // submit.
        finish();
        overridePendingTransition(R.anim.exit_animation_enter_from_right,R.anim.exit_animation_leave_to_right);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow goes through the superclass back handling, so it skips the custom
        // exit animation in onBackPressed.
        super.onBackPressed();
        return true;
    }
}
