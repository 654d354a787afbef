/*
 * Records a follow-up call against an existing customer and sends it to the server. On creation it
 * fetches the customer list from the server, replaces the local "ajitExistingCompany" table with
 * it plus a "SELECT" placeholder, then reads the table back into the spinner. The spinner's name
 * list and the id list stay in step by position, and each selection stores the chosen id in
 * existingCustomerId. Submitting checks the date, time, customer and remark, adds location,
 * battery, GPS and cell details, and posts everything as one JSON body. A 200 reply opens
 * MeetingAndOrderBooking.
 */
package pritalor.msell.aipl;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.meetingandorderbooking.MeetingAndOrderBooking;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AjitCallingActivity extends AppCompatActivity {

    Context context;
    Spinner customer_type_spinner;
    Button submit_btn;
    EditText et_date, et_time, etRemark;

    /**
     * Holds the names the spinner shows; getAndSetSpinnerData fills it in step with arrayListId,
     * so index i in both lists is the same database row.
     */
    ArrayList<String> arrayList = new ArrayList<>();
    /**
     * Holds one model per spinner row with only its id set; the selection listener reads it by
     * spinner position.
     */
    ArrayList<ExistingCompanyDataModel> arrayListId = new ArrayList<>();
    /**
     * Collects the parsed server records before they are inserted into the local table in one
     * call.
     */
    ArrayList<ExistingCompanyDataModel> arrayListName = new ArrayList<>();
    /**
     * Keeps the last picked date, so reopening the date picker starts on that day rather than
     * today.
     */
    private Calendar calendar;
    /**
     * Produces a four-digit year and a zero-padded month and day joined by dashes, which goes into
     * et_date and then the "followUpDate" field.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Stays empty until the spinner reports a selection and becomes "0" for the placeholder row;
     * submission refuses both values.
     */
    String existingCustomerId = "";
    String existingCustomerName = "";
    /**
     * Created once per activity; each submit overwrites its "response" key, so only the latest
     * form is serialised.
     */
    JSONObject parent_jsonObject;
    DataBaseManipulate db;
    GPSTracker gpsTracker;
    /**
     * Filled by getLat_Long_Mcc_Mnc_Lac_Cellid just before validation and sent unchanged as
     * "mcc_mncc", including when it holds "false".
     */
    String check_mcc_mnc_lac_cellId = "";
    /**
     * Set by getLat_Long_Mcc_Mnc_Lac_Cellid; the payload in validateAndSubmitData uses same-named
     * locals read again from gpsTracker.
     */
    String latitude = "", longitude = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ajit_calling);
        initData();
    }

    private void initData() {

        context = this;
        db = new DataBaseManipulate(this);

        Toolbar mActionBarToolbar = (Toolbar) findViewById(R.id.toolbar);
        mActionBarToolbar.setTitle("Calling");
        mActionBarToolbar.setTitleTextColor(context.getResources().getColor(R.color.WHITE));
        setSupportActionBar(mActionBarToolbar);

        customer_type_spinner = findViewById(R.id.customer_type_spinner);
        et_date = findViewById(R.id.et_date);
        et_time = findViewById(R.id.et_time);
        submit_btn = findViewById(R.id.submit_btn);
        etRemark = findViewById(R.id.etRemark);

        calendar = Calendar.getInstance();
        gpsTracker = new GPSTracker(context);
        parent_jsonObject = new JSONObject();

        // Only the date field gets its listener here; timePickerMethod registers the time field's
        // listener.
        et_date.setOnClickListener(view -> datePickerMethod());

        try {
            timePickerMethod();
        } catch (Exception e) {
            e.printStackTrace();
            Constants.customToast(context, "Error while perform action on time", 1);
        }

        try {
            // Starts an asynchronous request, so the spinner is still empty when initData returns
            // and is filled later from the callback.
            getCompanyData();
        } catch (Exception e) {
            e.printStackTrace();
            Constants.customToast(context, "Error in white getting company data", 1);
        }

        submit_btn.setOnClickListener(view -> {
            validateAndSubmitData();
        });

        customer_type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The id must be numeric text; parsing and re-stringifying drops leading zeros, so
                // "007" is stored as "7".
                existingCustomerId = String.valueOf(Integer.parseInt(arrayListId.get(position).getId()));
                existingCustomerName = customer_type_spinner.getSelectedItem().toString();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    //function to get company data
    private void getCompanyData() {

        // The dialog cannot be dismissed by the user and closes only in the callbacks below.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait Loading Data.....");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // The base URL comes from the local database, so this request and the submit request go to
        // whatever host is stored there.
        String base_url = db.getBaseUrl();
        String user_id = Constants.getPrefrence(context, "User_id");
        String company_id = Constants.getPrefrence(context, "Login_company_id");
        String city_id = Constants.getPrefrence(context, "cityId");

        ApiInterface apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.getExistingCompanyData(user_id, company_id, city_id);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Only status 200 is parsed; the body must carry a boolean "response" and, when
                // true, an "existing" array of objects with "id" and "company_name".
                if (response.code() == 200) {
                    progressDialog.dismiss();
                    JsonObject jsonObject = response.body();
                    boolean flag = jsonObject.get("response").getAsBoolean();
                    if (flag) {
                        JsonArray jsonArray = jsonObject.get("existing").getAsJsonArray();
                        if (jsonArray.size() > 0) {
                            // Old cached rows are removed only when the server sends at least one
                            // record, so an empty reply leaves the previous cache in the table.
                            db.deleteAjitCompanyData();
                            ContentValues cv = new ContentValues();
                            // The placeholder row is inserted before the server rows with id "0",
                            // which validateAndSubmitData treats as no customer chosen.
                            cv.put("userTownId", "0");
                            cv.put("userTownName", "SELECT");
                            db.InsertData("ajitExistingCompany", cv, "id");

                            for (int i = 0; i < jsonArray.size(); i++) {
                                // A JSON null id or name becomes an empty string; other values are
                                // trimmed of surrounding whitespace.
                                String job_id = jsonArray.get(i).getAsJsonObject().get("id").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("id").getAsString().trim();
                                String company_name = jsonArray.get(i).getAsJsonObject().get("company_name").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("company_name").getAsString().trim();
                                ExistingCompanyDataModel existingCompanyDataModel = new ExistingCompanyDataModel();
                                existingCompanyDataModel.setId(job_id);
                                existingCompanyDataModel.setCompanyName(company_name);
                                arrayListName.add(existingCompanyDataModel);
                            }
                            try {
                                // A failed insert is only logged; the spinner is still built from
                                // whatever rows the table holds.
                                db.InsertAjitCompanyData("ajitExistingCompany", arrayListName, "id");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                // The spinner is filled from the database read-back, not from
                                // arrayListName, so it shows the placeholder row as well.
                                getAndSetSpinnerData();
                            } catch (Exception e) {
                                e.printStackTrace();
                                Constants.customToast(context, "Error in Spinner Method", 1);
                            }
                        } else {
                            progressDialog.dismiss();
                            Constants.customToast(context, "No Data Found", 1);
                        }

                    } else {
                        progressDialog.dismiss();
                        Constants.customToast(context, "No Data Found", 1);
                    }

                } else {
                    progressDialog.dismiss();
                    Constants.customToast(context, "No Data Found", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                // Any network or parsing failure shows the same internet message and releases the
                // dialog.
                call.cancel();
                throwable.printStackTrace();
                progressDialog.dismiss();
                Constants.customToast(context, "Please check your Internet", 1);
            }
        });
    }


    private void validateAndSubmitData() {

        // "0" means the GPS provider was on at submit time; it switches to "1" when the provider
        // is off.
        String gps_status = "0";
        ProgressDialog progressDialog = new ProgressDialog(context);
        try {
            progressDialog.setMessage("Data Submitting....");
            progressDialog.setCancelable(false);

            String follow_up_date = et_date.getText().toString().trim();
            String follow_up_time = et_time.getText().toString().trim();
            String remark = etRemark.getText().toString().trim();

            // Runs before validation, so the cell and location fields are refreshed even when a
            // check below stops the submit.
            getLat_Long_Mcc_Mnc_Lac_Cellid();

            // Checks run in this order and stop at the first failure, which shows a toast and
            // sends nothing.
            if (follow_up_date.isEmpty()) {
                Constants.customToast(context, "Please Select Follow Up Date First", 1);
            } else if (follow_up_time.isEmpty()) {
                Constants.customToast(context, "Please Select Follow Up Time First", 1);
            } else if (existingCustomerId.isEmpty() || existingCustomerId.equalsIgnoreCase("0")) {
                Constants.customToast(context, "Please Select Existing Customer First", 1);
            } else if (remark.isEmpty()) {
                Constants.customToast(context, "Please Enter Remark First", 1);
            } else {
                progressDialog.show();
                String user_id = Constants.getPrefrence(context, "User_id");
                String battery_status = "" + Constants.getBatteryPercentage(context);

                final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                // The settings dialog this may open does not block; the request below is still
                // sent while it is showing.
                gpsEnabledCheck();
                if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    gps_status = "1";
                }

                // These locals hide the latitude and longitude fields, so the payload takes a
                // fresh reading from gpsTracker.
                String latitude = String.valueOf(gpsTracker.getLatitude());
                String longitude = String.valueOf(gpsTracker.getLongitude());

                // The strings are parsed back to double only to look up a readable address for the
                // "location" field.
                String location = Constants.getGeoLocationAddress(context, Double.parseDouble(latitude), Double.parseDouble(longitude));
                String current_date = Validation.getDate();
                String current_time = Validation.getTime();

                JSONObject jsonObject = new JSONObject();
                // The order id is Validation.orderId() with the user id appended directly after
                // it.
                jsonObject.put("order_id", (Validation.orderId() + user_id));
                jsonObject.put("latitude", latitude);
                jsonObject.put("longitude", longitude);
                jsonObject.put("location", location);
                jsonObject.put("battery_status", battery_status);
                jsonObject.put("gps_status", gps_status);
                jsonObject.put("mcc_mncc", check_mcc_mnc_lac_cellId);
                jsonObject.put("cur_date", current_date);
                jsonObject.put("cur_time", current_time);
                jsonObject.put("user_id", user_id);
                jsonObject.put("city_id", Constants.getPrefrence(context, "cityId"));
                jsonObject.put("stateId", Constants.getPrefrence(context, "state_id"));
                jsonObject.put("followUpDate", follow_up_date);
                jsonObject.put("followUpTime", follow_up_time);
                jsonObject.put("remark", remark);
                jsonObject.put("existingCompanyId", existingCustomerId);
                jsonObject.put("company_id", Constants.getPrefrence(context, "Login_company_id"));

                // The server receives the form nested under the "response" key of the outer
                // object.
                parent_jsonObject.put("response", jsonObject);
                String finalData = parent_jsonObject.toString();
                // Every "null" substring becomes a space and every apostrophe is removed anywhere
                // in the text, including user text, so a remark "nullify it's" arrives as " ify
                // its".
                finalData = finalData.replace("null", " ");
                finalData = finalData.replace("'", "");
                Log.d("callingData", finalData);

                // The JSON text is sent as the raw request body with the multipart/form-data media
                // type.
                RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(finalData));
                Call<JsonObject> call = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class).submitAjitCallingData(body);
                call.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        int status_code = response.code();
                        progressDialog.dismiss();
                        // Only status 200 counts as success; the next screen is started without
                        // finishing this activity.
                        if (status_code == 200) {
                            Constants.customToast(context, "Submit Successfully", 1);
                            startActivity(new Intent(context, MeetingAndOrderBooking.class));
                        } else {
                            Constants.customToast(context, "There is some issue to submit Form", 1);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable throwable) {
                        call.cancel();
                        throwable.printStackTrace();
                        progressDialog.dismiss();
                        Constants.customToast(context, "Please check your Internet", 1);
                    }
                });
            }
        } catch (Exception e) {
            // Catches failures such as a JSONException from put or a NumberFormatException from
            // parseDouble, and dismisses the dialog whether or not it was shown.
            progressDialog.dismiss();
            e.printStackTrace();
            Constants.customToast(context, "Error in Submit Method", 1);
        }

    }

    private void getAndSetSpinnerData() {
        // Reads the cached rows and appends them to both lists; the lists are never cleared here,
        // so each call adds rows after the existing ones.
        Cursor cursor = db.getAjitCompanyData();
        // A null or empty cursor leaves the lists as they are, and the spinner gets an adapter
        // over them anyway.
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String townId = cursor.getString(cursor.getColumnIndex("userTownId"));
                String townName = cursor.getString(cursor.getColumnIndex("userTownName"));
                arrayList.add(townName);
                ExistingCompanyDataModel existingCompanyDataModel = new ExistingCompanyDataModel();
                existingCompanyDataModel.setId(townId);
                arrayListId.add(existingCompanyDataModel);
            }
        }
        if (cursor != null) {
            // The cursor is closed whether or not it had rows, before the adapter is built.
            cursor.close();
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, arrayList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        customer_type_spinner.setAdapter(dataAdapter);
    }

    //check gps is enable or not
    private void gpsEnabledCheck() {
        // Only shows the enable-GPS dialog; the caller reads the provider state again on its own.
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }
    }


    private void getLat_Long_Mcc_Mnc_Lac_Cellid() {
        // Constants returns the string "false" when no cell details are available, and that text
        // is kept as is.
        check_mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(context);
        if (check_mcc_mnc_lac_cellId.equalsIgnoreCase("false")) {
            System.out.println("no sim card");
        }
        try {
            // Falls back to "0.0" only when all three tracker flags are false; if any one is true
            // the tracker's current values are used.
            if (!gpsTracker.canGetLocation  && !gpsTracker.isGPSEnabled && !gpsTracker.isNetworkEnabled) {
                // can't get location
                // GPS or Network is not enabled

                latitude = "0.0";
                longitude = "0.0";


            } else {
                /**
                 * GPSTracker is a class that is used to perform location function.
                 */

                latitude = String.valueOf(gpsTracker.getLatitude());
                longitude = String.valueOf(gpsTracker.getLongitude());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //open dialog to enable gps
    private void buildAlertMessageNoGps() {
        // The dialog cannot be cancelled; "Yes" opens the system location settings, and "No"
        // closes this activity and abandons the form.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", (dialog, id) -> startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton("No", (dialog, id) -> {
                    dialog.cancel();
                    finish();
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onBackPressed() {
        // The base call already finishes the activity; the extra finish call has no further
        // effect.
        super.onBackPressed();
        finish();

    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves the same as the back button.
        super.onBackPressed();
        return true;
    }

    private void datePickerMethod() {
        // The listener writes the picked day into the shared calendar before formatting it, so the
        // next opening of the picker starts there.
        DatePickerDialog datePickerDialog = new DatePickerDialog(AjitCallingActivity.this, R.style.DialogSlideAnim, (view, year, month, day) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            String date = sdf.format(calendar.getTime());
            et_date.setText(date);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Setting the minimum one second before now blocks past days while keeping today
        // selectable.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }

    private void timePickerMethod() {
        // The picker opens on the current time each time and uses the 24-hour clock.
        et_time.setOnClickListener(view -> {
            Calendar rightNow = Calendar.getInstance();
            int currentHour = rightNow.get(Calendar.HOUR_OF_DAY);
            int currentMinute = rightNow.get(Calendar.MINUTE);

            TimePickerDialog timePickerDialog = new TimePickerDialog(AjitCallingActivity.this, (timePicker, hourOfDay, minute) -> {
                // All four checks run in order and a later match overwrites an earlier one: 9:05
                // ends as "09:05:00", 9:30 as "09:30:00", 14:05 as "14:05:00" and 14:30 as
                // "14:30:00".
                if (hourOfDay < 10)
                    et_time.setText("0" + hourOfDay + ":" + minute + ":00");
                if (minute < 10)
                    et_time.setText(hourOfDay + ":0" + minute + ":00");
                if (minute < 10 && hourOfDay < 10)
                    et_time.setText("0" + hourOfDay + ":0" + minute + ":00");
                if (minute > 9 && hourOfDay > 9)
                    et_time.setText(hourOfDay + ":" + minute + ":00");

            }, currentHour, currentMinute, true);
            timePickerDialog.setTitle("Select Time");
            timePickerDialog.show();
        });
    }

}
