/*
 * Lets the user hand a lead, whose id arrives as the "lead_id" intent extra, to another user
 * picked from a spinner filled from the local database, and requires a remark. initData wires the
 * views, reads location, cell and battery data into the static fields, and shows a dialog when the
 * GPS provider is off. The spinner listener keeps junior_id and junior_name in step with the
 * chosen row. submitData checks both inputs, then posts an "assign_lead" request through Retrofit
 * using the readings captured at startup. A successful reply returns to LeadEnquiryActivity, and
 * each outcome dismisses the blocking progress dialog.
 */
package pritalor.msell.Lead;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonObject;

import java.util.List;

import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeadTransferActivity extends AppCompatActivity {

    Context context;
    /**
     * These are static, so the readings outlive the activity and are shared by every instance.
     * Each onCreate overwrites them.
     */
    static double lat = 0.0, lng = 0.0;
    static String geo_address = "", battery_status = "", mcc_mnc_lac_cellId = "", gps_status = "";
    DataBaseManipulate db;
    GPSTracker gps;
    Spinner junior_list_spinner;
    Toolbar toolbar;
    AppCompatButton submit;
    /**
     * junior_id stays "" until the spinner reports a selection, and submitData treats both "" and
     * "0" as no user chosen.
     */
    String junior_id = "", junior_name = "";
    /**
     * These are parallel lists: row i of juniorNameData is shown in the spinner and row i of
     * juniorIdData is its id, so the database must return both in the same order and length.
     */
    List<String> juniorIdData;
    List<String> juniorNameData;
    EditText remark_fill;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead_transfer);
        initData();
    }

    private void initData() {
        context = this;
        db = new DataBaseManipulate(LeadTransferActivity.this);
        toolbar = (Toolbar) findViewById(R.id.toolbar4);
        submit = (AppCompatButton) findViewById(R.id.submit);
        gps = new GPSTracker(context);
        remark_fill = (EditText) findViewById(R.id.remark_fill);
        toolbar.setTitle("Lead Transfer");
        toolbar.setTitleTextColor(context.getResources().getColor(R.color.WHITE));
        setSupportActionBar(toolbar);

        junior_list_spinner = (Spinner) findViewById(R.id.junior_list_spinner);

        // A failure while loading the lists is only logged, which leaves the spinner without an
        // adapter and the lists possibly null.
        try {
            setSpinnerData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        getLat_Long_Mcc_Mnc_Lac_Cellid();
        gpsEnabledCheck();
        battery_status = Constants.getBatteryPercentage(context) + "";
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // gps_status is "1" when the GPS provider is off and "0" when it is on.
        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            gps_status = "1";
        } else {
            gps_status = "0";
        }

        // Android normally reports the first row as selected once the adapter is laid out, so
        // junior_id is filled without a tap. If that first row's id is "0", submit still asks the
        // user to pick someone.
        junior_list_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                junior_id = juniorIdData.get(i);
                junior_name = juniorNameData.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        submit.setOnClickListener(view -> {
            submitData();
        });
    }

    private void submitData() {

        String remark = remark_fill.getText().toString().trim();
        // The checks run in order, user first and then remark, so an empty remark is reported only
        // after a valid user is chosen.
        if (junior_id.equalsIgnoreCase("0") || junior_id.equalsIgnoreCase("")) {

            Constants.customToast(context, "Please Select User First,", 1);

        } else if (remark.isEmpty() || remark.equalsIgnoreCase("")) {

            Constants.customToast(context, "Please Enter Your Remark First", 1);

        } else {

            // The dialog cannot be cancelled, so the screen stays blocked until one of the
            // callbacks below dismisses it.
            final ProgressDialog progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please Wait While Lead Transferring.....");
            progressDialog.show();

            String user_id = Constants.getPrefrence(context, "User_id");
            String company_id = Constants.getPrefrence(context, "Login_company_id");
            String reciverId = junior_id;
            String leadId = getIntent().getStringExtra("lead_id");

            ApiInterface apiService = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);
            // Location goes as one "lat,lng" string, for example "0.0,0.0" when no fix was taken.
            // All location, battery and cell values are the ones captured in initData and are not
            // re-read at submit time.
            Call<JsonObject> call = apiService.submitLeadTransferData("assign_lead", user_id, company_id,
                    reciverId, leadId, remark, geo_address, battery_status, lat + "," + lng, mcc_mnc_lac_cellId);

            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Only HTTP 200 reaches body parsing, and the body must carry a boolean
                    // "response" and a string "message".
                    if (response.code() == 200) {
                        progressDialog.dismiss();

                        JsonObject object = response.body();
                        boolean response1 = object.get("response").getAsBoolean();
                        String message = object.get("message").getAsString();
                        if (response1) {

                            Constants.customToast(context, "" + message, 1);
                            // FLAG_ACTIVITY_CLEAR_TOP brings back an existing LeadEnquiryActivity
                            // in the task and closes the activities above it.
                            context.startActivity(new Intent(context, LeadEnquiryActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

                        } else {
                            Constants.customToast(context, "" + message, 1);
                        }

                    } else {
                        progressDialog.dismiss();
                        Constants.customToast(context, "Error while Transfer Lead", 1);
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // Reached on network errors or when the reply cannot be converted; the dialog
                    // is dismissed so the user can try again.
                    call.cancel();
                    t.printStackTrace();
                    progressDialog.dismiss();
                    Constants.customToast(context, "Please check your Internet", 1);

                }
            });
        }
    }

    private void setSpinnerData() {
        juniorIdData = db.getAllAiplJuniorIdData();
        juniorNameData = db.getAllAiplJuniorName();

        ArrayAdapter<String> adapter1 = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, juniorNameData);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        junior_list_spinner.setAdapter(adapter1);
    }

    private void getLat_Long_Mcc_Mnc_Lac_Cellid() {
        mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(context);
        // A "false" result is only logged, and the same string is still sent with the request.
        if (mcc_mnc_lac_cellId.equalsIgnoreCase("false")) {
            System.out.println("no sim card");
        }

        try {
            // Any one of the three tracker flags is enough to read coordinates; otherwise zeros
            // and an empty address are stored.
            if (gps.canGetLocation || gps.isGPSEnabled || gps.isNetworkEnabled) {
                lat = gps.getLatitude();
                lng = gps.getLongitude();

                geo_address = Constants.showLocationString(lat, lng, context);
                Log.d("lat_lng:", lat + "," + lng + "    " + geo_address);
            } else {

                lat = 0.0;
                lng = 0.0;
                geo_address = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void gpsEnabledCheck() {
        // gps enabled on mobile-------------
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Yes opens the location settings without closing this screen, and the readings already
        // taken are not repeated when the user comes back.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }
    }

    private void buildAlertMessageNoGps() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", (di, i) -> startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton("No", (di, i) -> {
                    di.cancel();
                    finish();
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
