/*
 * Lets a user apply for leave: it shows the current date, time and location on a map, fills
 * work-status and leave-type spinners from the local database, lets the user pick from and to
 * dates, and posts one leave record as JSON to a server. onCreate calls initData to wire views,
 * spinners and listeners, then requests location permissions and starts AirLocation, whose success
 * callback stores the coordinates and loads the map. onMapReady attaches the camera-idle listener
 * built in setCameraLocation, so dragging the map rewrites the shared latitude, longitude and
 * address. The submit button runs submitData, which checks dates per company; submitLeaveData then
 * builds a LeaveApplyModel and submitFinalData serializes and sends it. Leave balances and
 * per-type leave counts are fetched over Retrofit only for particular company ids.
 */
package pritalor.msell.RajOil;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.JsonObject;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.Model.LeaveBalanceModel;
import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionCheck;
import pritalor.msell.connectivity.NetworkUtils;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import mumayank.com.airlocationlibrary.AirLocation;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The location callback, the map camera listener, getLat_Long_Mcc_Mnc_Lac_Cellid and the submit
 * path all share the latitude, longitude and address fields, so whichever of them writes last
 * decides the coordinates that get submitted.
 */
public class LeaveApplyActivity extends AppCompatActivity implements OnMapReadyCallback {

    Context context;
    Toolbar toolbar;
    EditText atten_remark_edit, from_date_edittext, to_date_edittext;
    DataBaseManipulate db;
    /**
     * company_id starts empty and is filled only by getLeaveCount or submitLeaveData, so the
     * company checks in the submit click handler and in submitData see the database value only
     * after one of those has run. leaveResult and leaveMessage hold the last leave-count reply.
     */
    String base_url = "", url_name = "", company_id = "", userID = "",
            response = "", leaveMessage = "", leaveResult = "";
    Spinner work_status;
    private GPSTracker gps;
    private TextView lat_tv, lng_tv;
    /**
     * Refreshed in initData and again in every onResume, and copied into the model at submit time.
     */
    private String battery_status = "";
    /**
     * Holds "1" when the GPS provider is off and "0" when it is on.
     */
    private String gps_status = "";
    /**
     * Whole days from today to the from date, as text; set by submitData.
     */
    String finalDays = "";
    /**
     * Formats picked dates as yyyy-MM-dd. This is the same pattern that submitData parses and that
     * LocalDate.parse expects in submitLeaveData. The US locale keeps the digits ASCII on any
     * device locale.
     */
    private SimpleDateFormat sdf;
    /**
     * Cleared and refilled with exactly one model on each submit.
     */
    ArrayList<LeaveApplyModel> mArrayList;
    LeaveApplyModel model;
    ApiInterface apiInterface;
    Button attandance_submit_btn;
    /**
     * jsonobj and parent_object are created once in initData and reused on every send.
     * submitFinalData puts "LeaveArray" into jsonobj and wraps it under "response" in
     * parent_object, replacing any earlier values of those keys.
     */
    public JSONObject jsonobj, imageObject, image_prntObject, parent_object;
    /**
     * Stay 0.0 until a location fix, a map drag or GPSTracker supplies values.
     */
    private double latitude = 0.0, longitude = 0.0;
    /**
     * Cell info string from Constants.getMcc_Mnc_Lac_CellId; the text "false" is treated as
     * meaning there is no SIM card.
     */
    private String check_mcc_mnc_lac_cellId = "";
    TextView current_date, current_time;
    private TextView geoAddressTextView;
    TextView sickLeave,earnedLeave,casualLeave,compensatoryLeave,leaveWithoutPay;
    /**
     * Empty until the leave-type spinner reports a selection; afterwards it holds the id at the
     * same index as the selected name.
     */
    private String leaveTypeSelectedId = "";
    /**
     * Row id of the selected work-status cursor row, sent as work_status.
     */
    private int statusid;
    /**
     * Shared by both date fields. selectedDateField tells the one picker listener which field to
     * write: 0 is from, 1 is to.
     */
    Calendar myCalendar = Calendar.getInstance();
    private int selectedDateField;
    /**
     * Parallel lists: the name at index i belongs to the id at index i, and the spinner position
     * is used as that index.
     */
    private List<String> leaveTypeName, leaveTypeId;
    Spinner leaveTypeSpinner;
    private String address;
    private LocationManager locationManager;
    private GoogleMap mMap;
    private AirLocation airLocation;
    private SupportMapFragment supportMapFragment;
    /**
     * Built by setCameraLocation and attached to the map only in onMapReady.
     */
    private GoogleMap.OnCameraIdleListener locationCamera;
    /**
     * Last reverse-geocoded address line and country from a map drag.
     */
    String locality = "", country = "";
    private ConnectionCheck connectionCheck;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_apply);
        context = this;
        db = new DataBaseManipulate(this);
        toolbar = findViewById(R.id.toolbar);
        // The title is set before setSupportActionBar so that the action bar picks it up.
        toolbar.setTitle("Leave Apply");

        setSupportActionBar(toolbar);
        // Must run before the AirLocation callback can fire, because that callback writes into
        // lat_tv, lng_tv and geoAddressTextView, which initData looks up.
        initData();

        // The balance panel is loaded only when the stored company id is "280". For every other
        // company all four balance views are hidden. getLeaveBalance itself shows only two of
        // them, so leaveBalance1 and leaveBalanceChild1 keep their layout visibility for that
        // company.
        if (db.getCompanyId().equalsIgnoreCase("280")) {

            getLeaveBalance();
        } else {
            findViewById(R.id.leaveBalanceChild).setVisibility(View.GONE);
            findViewById(R.id.leaveBalance).setVisibility(View.GONE);
            findViewById(R.id.leaveBalance1).setVisibility(View.GONE);
            findViewById(R.id.leaveBalanceChild1).setVisibility(View.GONE);

        }


        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        //Permission for Map
        permissionCheck();

        // On a non-null fix, the callback stores the coordinates, reverse-geocodes them, shows all
        // three values and saves the address under the "CheckOutLocation" preference. Only then
        // does it request the map, so the map loads only after the first successful fix. onFailed
        // does nothing, which leaves the coordinates as initData set them.
        airLocation = new AirLocation(this, true, true, new AirLocation.Callbacks() {
            @Override
            public void onSuccess(Location location) {

                if (location != null) {

                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    address = Constants.getGeoLocationAddress(LeaveApplyActivity.this, latitude, longitude);

                    lat_tv.setText(Html.fromHtml("<strong>Latitude:</strong> " + String.valueOf(latitude)));
                    lng_tv.setText(Html.fromHtml("<strong>Longitude:</strong> " + String.valueOf(longitude)));
                    geoAddressTextView.setText(address);
                    Constants.setPrefrence(LeaveApplyActivity.this, "CheckOutLocation", address);

                    // Each successful callback requests the map again, and each resulting
                    // onMapReady adds another marker at the coordinates current at that moment.
                    supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment_mark);
                    supportMapFragment.getMapAsync(LeaveApplyActivity.this);
                }
            }

            @Override
            public void onFailed(AirLocation.LocationFailedEnum locationFailedEnum) {

            }
        });

        // This only builds the camera listener. onMapReady attaches it later, so it has to exist
        // before any map can be ready.
        setCameraLocation();

    }

    /**
     * Shows the balance panel and a progress dialog, then calls "LeaveBalanceStock" with the
     * stored user id and company id. On HTTP 200, each data row is matched by case-insensitive
     * leave-type name to one of five TextViews. Unmatched names are ignored, and when two rows
     * share a name the later row wins. Other codes leave the texts unchanged. The dialog is
     * dismissed on every response and on failure.
     */
    private void getLeaveBalance() {
        findViewById(R.id.leaveBalanceChild).setVisibility(View.VISIBLE);
        findViewById(R.id.leaveBalance).setVisibility(View.VISIBLE);
        ACProgressFlower dialog = new ACProgressFlower.Builder(context)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .bgColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        base_url = db.getBaseUrl();
        // This local company_id hides the field, so the field is not updated here.
        String company_id = db.getCompanyId();
        String user_id = Constants.getPrefrence(context, "User_id");
        ApiInterface apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        Call<LeaveBalanceModel> call = apiInterface.getBalanceLeaves("LeaveBalanceStock", user_id, company_id);
        call.enqueue(new Callback<LeaveBalanceModel>() {
            @Override
            public void onResponse(Call<LeaveBalanceModel> call, Response<LeaveBalanceModel> response) {
                int status = response.code();
                if (status == 200) {
                    LeaveBalanceModel leaveBalanceModel = response.body();
                    if (leaveBalanceModel != null) {
                        // For example, a row named "Sick Leave" with balance "4" sets sickLeave to
                        // "4", because the comparison ignores case.
                        for (int i = 0; i < leaveBalanceModel.getData().size(); i++) {
                            if (leaveBalanceModel.getData().get(i).getLeaveTypeName().equalsIgnoreCase("SICK LEAVE")) {
                                sickLeave.setText(leaveBalanceModel.getData().get(i).getBalance());
                            } else if (leaveBalanceModel.getData().get(i).getLeaveTypeName().equalsIgnoreCase("EARNED LEAVES")) {
                                earnedLeave.setText(leaveBalanceModel.getData().get(i).getBalance());
                            } else if (leaveBalanceModel.getData().get(i).getLeaveTypeName().equalsIgnoreCase("CASUAL LEAVES")) {
                                casualLeave.setText(leaveBalanceModel.getData().get(i).getBalance());
                            } else if (leaveBalanceModel.getData().get(i).getLeaveTypeName().equalsIgnoreCase("COMPENSATORY LEAVES")) {
                                compensatoryLeave.setText(leaveBalanceModel.getData().get(i).getBalance());
                            } else if (leaveBalanceModel.getData().get(i).getLeaveTypeName().equalsIgnoreCase("LEAVE WITHOUT PAY")) {
                                leaveWithoutPay.setText(leaveBalanceModel.getData().get(i).getBalance());
                            }

                        }
                    }
                }

                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<LeaveBalanceModel> call, Throwable t) {
                dialog.dismiss();
            }
        });

    }

    /*Using this for get Custom drag Location */
    private void setCameraLocation() {

        // Fires when the camera stops moving. It takes the camera centre as the new latitude and
        // longitude, so a submit made after dragging sends the dragged point rather than the GPS
        // fix. The on-screen address changes only when both the address line and the country are
        // non-empty, but the preference is written whenever a result comes back. A geocoder
        // IOException is printed and the previous values are kept.
        locationCamera = new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {

                LatLng latLng = mMap.getCameraPosition().target;
                latitude = latLng.latitude;
                longitude = latLng.longitude;
                Geocoder geocoder = new Geocoder(LeaveApplyActivity.this);
                List<Address> addressList = null;

                try {

                    // Asks for at most one address at the camera centre.
                    addressList = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
                    if (addressList != null && addressList.size() > 0) {
                        locality = addressList.get(0).getAddressLine(0);
                        country = addressList.get(0).getCountryName();
                        if (!locality.isEmpty() && !country.isEmpty()) {
                            geoAddressTextView.setText(locality + "  " + country);
                        }

                        Constants.setPrefrence(LeaveApplyActivity.this, "CheckOutLocation", locality + " " + country);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Requests fine and coarse location through Dexter. When a rationale is due, it continues the
     * request so the system prompt shows again. onSameThread delivers the callbacks on the calling
     * thread, and the grant outcome is not acted on here.
     */
    public void permissionCheck() {
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                multiplePermissionsReport.areAllPermissionsGranted();
                multiplePermissionsReport.isAnyPermissionPermanentlyDenied();

            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                permissionToken.continuePermissionRequest();

            }
        }).onSameThread()
                .check();

    }

    /**
     * Shows a dialog that cannot be cancelled. Yes opens the system location settings; No closes
     * the dialog and finishes the activity.
     */
    private void buildAlertMessageNoGps() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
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


    @Override
    public void onMapReady(GoogleMap googleMap) {

        mMap = googleMap;
        // The camera listener is attached before the permission check, so dragging still updates
        // the address when location permission is missing.
        mMap.setOnCameraIdleListener(locationCamera);

        // The branch is taken only when both permissions are denied; either one alone is enough to
        // continue. When it is taken, the request is repeated and no marker or location layer is
        // added.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            permissionCheck();
            return;
        }
        mMap.setMyLocationEnabled(true);
        LatLng latLng = new LatLng(latitude, longitude);
        MarkerOptions markerOptions = new MarkerOptions().position(latLng)
                .title("You are Here !");
        mMap.addMarker(markerOptions);
        // Zoom 15 centres the map on the stored coordinates at street level.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
    }


    @Override
    public void onBackPressed() {
        // The transition is applied after finish so it animates this exit.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // If the device is not using automatic date and time, a prompt is shown, because the
        // submitted dates and times come from the device clock.
        if (!Variables.isTimeAutomatic(context)) {
            Variables.dialogAutomaticDateTime(context);
        }
        battery_status = "" + Constants.getBatteryPercentage(context);

        LocationManager service = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Checked on every resume, so the value updates after the user returns from the location
        // settings.
        boolean enabled = service.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!enabled) {
            gps_status = "1";
        } else {
            gps_status = "0";
        }
    }

    public void initData() {

        // Created here once and reused by every call to submitFinalData.
        jsonobj = new JSONObject();
        parent_object = new JSONObject();

        work_status = findViewById(R.id.attn_workstatus_spin);
        geoAddressTextView = findViewById(R.id.geo_address_text_view);
        lat_tv = findViewById(R.id.retailer_latitude_tv);
        lng_tv = findViewById(R.id.retailer_longitude_tv);
        leaveTypeSpinner = findViewById(R.id.type_of_leave_spinner);
        atten_remark_edit = findViewById(R.id.atten_remark_edit);
        attandance_submit_btn = findViewById(R.id.attandance_submit_btn);
        from_date_edittext = findViewById(R.id.from_date_edittext);
        to_date_edittext = findViewById(R.id.to_date_edittext);
        // Both fields default to Constants.getDate(). submitData parses them as yyyy-MM-dd and
        // submitLeaveData as ISO dates, the same text the date picker writes.
        from_date_edittext.setText(Constants.getDate());
        to_date_edittext.setText(Constants.getDate());
        current_date = findViewById(R.id.current_date);
        current_time = findViewById(R.id.current_time);

        sickLeave = findViewById(R.id.sick_leave);
        earnedLeave = findViewById(R.id.earned_leave);
        casualLeave = findViewById(R.id.casual_leave);
        compensatoryLeave = findViewById(R.id.compensatoryLeaves);
        leaveWithoutPay = findViewById(R.id.leaveWithoutPay);

        // The label uses Validation.getDate, which submitData also uses as "today" when counting
        // days of notice.
        current_date.setText(Validation.getDate());
        gps = new GPSTracker(context);

        mArrayList = new ArrayList<>();
        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);


        // Parses Validation.getTime with the 1-12 hour pattern and reformats it with an AM/PM
        // marker. Because the input has no marker, "03:15:00" parses as morning and displays as
        // "03:15:00 AM". If parsing fails, date stays null.
        SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm:ss");
        Date date = null;
        try {
            date = dateFormat.parse(Validation.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        battery_status = "" + Constants.getBatteryPercentage(context);

        // Computed here as well as in onResume so the values exist before the first resume.
        LocationManager service = (LocationManager) getSystemService(LOCATION_SERVICE);
        boolean enabled = service.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!enabled) {
            gps_status = "1";
        } else {
            gps_status = "0";
        }

        //Format
        SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm:ss a");
        String outputText = outputFormat.format(date);
        current_time.setText(outputText);

        initDate();
        // Reads cell info, and reads GPSTracker only when there is no network connection.
        getLat_Long_Mcc_Mnc_Lac_Cellid();
        setAllSpinner();
        // When the company_id field is "219", a leave type is selected and the last leave-count
        // result is "0", the server's message is shown and nothing is submitted. In every other
        // case submitData runs. For example, leaveResult "0" with leaveMessage "No balance" only
        // shows "No balance".
        attandance_submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!TextUtils.isEmpty(company_id) && company_id.equalsIgnoreCase("219")) {
                    if (!leaveTypeSelectedId.equals("") && leaveResult.equalsIgnoreCase("0")) {
                        Constants.customToast(context, leaveMessage, 1);
                    } else {
                        submitData();
                    }
                } else {
                    submitData();
                }
            }
        });

        work_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // With a cursor adapter, the selected item id is the row's _id value, narrowed to
                // int.
                statusid = (int) work_status.getSelectedItemId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        leaveTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // For database company "219", each selection also asks the server for the leave
                // count of that type. That reply sets leaveResult and the company_id field used by
                // the submit checks.
                leaveTypeSelectedId = leaveTypeId.get(position);
                String companyID = db.getCompanyId();
                if (!TextUtils.isEmpty(companyID) && companyID.equalsIgnoreCase("219")) {
                    getLeaveCount(leaveTypeSelectedId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Compares three parsed dates: today from Validation.getDate, the from date and the to date. A
     * to date strictly before the from date is rejected. For company "219", the from date must be
     * at least five whole days after today. Other companies have no notice limit, but for database
     * company "280" a from date equal to the to date shows the one-day alert instead of
     * submitting.
     */
    public void submitData() {

        String frmDate = Validation.getDate();
        String fDate = from_date_edittext.getText().toString();
        String tDate = to_date_edittext.getText().toString();

        // This branch tests the company_id field, not the database value directly.
        if (!TextUtils.isEmpty(company_id) && company_id.equalsIgnoreCase("219")){

            fDate = from_date_edittext.getText().toString();
            Date d1 = null;
            Date d2 = null;
            Date d3 = null;

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                d1 = dateFormat.parse(String.valueOf(frmDate));
                d2 = dateFormat.parse(String.valueOf(fDate));
                d3 = dateFormat.parse(String.valueOf(tDate));
                // Equal dates pass; only a to date earlier than the from date stops here.
                if (d3.before(d2)) {
                    Constants.customToast(context, "To Date is greater than From Date", 1);
                } else {

                    long diff = d2.getTime() - d1.getTime();
                    // TimeUnit.convert truncates, so 4 days and 23 hours gives 4 and is rejected,
                    // while exactly 5 days submits. A from date in the past gives a negative
                    // count.
                    long day = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                    finalDays = String.valueOf(day);
                    if (!TextUtils.isEmpty(company_id) && company_id.equalsIgnoreCase("219")) {

                        if (!TextUtils.isEmpty(finalDays) && day >=5){
                            submitLeaveData();
                        }else {
                            Constants.customToast(context, "Leave Apply Before 5 Days", 1);
                        }

                    }
                }
            }catch (Exception exception){
                // A date that fails to parse in this branch is only printed: nothing is submitted
                // and no message is shown.
                exception.printStackTrace();
            }

        }else {
            fDate = from_date_edittext.getText().toString();
            Date date1 = null;
            Date date2 = null;
            Date date3 = null;

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                date1 = dateFormat.parse(String.valueOf(frmDate));
                date2 = dateFormat.parse(String.valueOf(fDate));
                date3 = dateFormat.parse(String.valueOf(tDate));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            if (date3.before(date2)) {
                Constants.customToast(context, "To Date is greater than From Date", 1);
            } else {

                long diff = date2.getTime() - date1.getTime();
                long day = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                finalDays = String.valueOf(day);
                Log.d("day differance", finalDays);
                // compareTo returns 0 when both dates parsed to the same day.
                if (date3.compareTo(date2) == 0 && db.getCompanyId().equalsIgnoreCase("280")) {
                    showAlertDialog();
                } else {
                    submitLeaveData();
                }
            }
        }
    }

    /**
     * Shows a full-width, centred custom dialog that cannot be dismissed by tapping outside or by
     * back. Only the OK button closes it, and no submission follows.
     */
    private void showAlertDialog()
    {
        final Dialog dialog = new Dialog(context, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_label_editor);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // A transparent window background lets the layout's own background shape show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Copying the current attributes first keeps the other window settings while width, height
        // and gravity are overridden.
        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        wlp.copyFrom(dialog.getWindow().getAttributes());
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(wlp);
        ImageView textIcon = dialog.findViewById(R.id.imageIcon);
        TextView textviewTitle = (TextView) dialog.findViewById(R.id.textTitle);
        TextView textviewMessage = (TextView) dialog.findViewById(R.id.textMessage);
        AppCompatButton btnYes = (AppCompatButton) dialog.findViewById(R.id.buttonYes);

        textIcon.setImageDrawable(getResources().getDrawable(R.drawable.internetalert));
        textviewTitle.setText(R.string.alert);
        textviewMessage.setText("If You want to Apply One Day Leave you have to apply on Attendance Time on that Date.");
        btnYes.setText(R.string.ok);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * One listener serves both fields. Each field's click handler sets selectedDateField before
     * showing the picker, which decides which field receives the date. The picker always opens on
     * today's date, not the field's current text.
     */
    private void initDate() {

        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // The picker's month is zero-based, like Calendar.MONTH, so it is stored
                // unchanged. Only the date parts change, and sdf prints the date alone.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                switch (selectedDateField) {
                    case 0:
                        from_date_edittext.setText(sdf.format(myCalendar.getTime()));
                        break;

                    case 1:
                        to_date_edittext.setText(sdf.format(myCalendar.getTime()));
                        break;
                }
            }
        };

        from_date_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedDateField = 0;
                Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(context, date, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        to_date_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedDateField = 1;
                Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(context, date, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
    }

    /**
     * Looks up the endpoint name stored under CHECKLEAVECOUNT and sends the user id, company id,
     * leave type and the from date as it reads at selection time, so later edits to the from date
     * are not re-queried. On HTTP 200 with response true it stores result and Message and shows
     * the message. With response false it shows "Data Not Found!". Any exception while reading the
     * body shows "Problem in Count Detail !". Other codes are silent.
     */
    public void getLeaveCount(String leaveTypeId) {

        userID = Constants.getPrefrence(context, "User_id");
        url_name = db.getUrlList("CHECKLEAVECOUNT");
        base_url = db.getBaseUrl();
        // This assignment also sets the company_id field used by the submit click handler and
        // submitData.
        company_id = db.getCompanyId();
        String fromDate = from_date_edittext.getText().toString();

        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        retrofit2.Call<JsonObject> call = apiInterface.getLeaveCountData(url_name, userID, company_id, leaveTypeId, fromDate);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(retrofit2.Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.code() == 200) {
                        JsonObject res = response.body();
                        boolean check = res.get("response").getAsBoolean();
                        if (check) {
                            leaveResult = res.get("result").getAsString().trim();
                            leaveMessage = res.get("Message").getAsString().trim();
                            Constants.customToast(context, leaveMessage, 1);
                        } else {
                            Constants.customToast(context, "Data Not Found!", 1);
                        }
                    }
                } catch (Exception e) {
                    Constants.customToast(context, "Problem in Count Detail !", 1);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<JsonObject> call, Throwable t) {
                call.cancel();
                Constants.customToast(context, "Please check your Internet", 1);
            }
        });
    }

    public void setAllSpinner() {

        Cursor cursor = db.getAllAttnStatusLeave();
        // The leave-type lists are loaded only when the work-status cursor has rows. Otherwise
        // they stay null and the leave spinner gets no adapter.
        if (cursor != null && cursor.getCount() > 0) {
            SimpleCursorAdapter simpleCursorAdapter = new SimpleCursorAdapter(context, android.R.layout.simple_spinner_dropdown_item, cursor, new String[]{"WorkingStatusName", "_id"}, new int[]{android.R.id.text1}, 0);

            work_status.setAdapter(simpleCursorAdapter);

            String isOffice = Constants.getPrefrence(this, "attendance_leave_key");

            // An empty "attendance_leave_key" preference selects the general leave-type lists. Any
            // other value is passed to the filtered queries.
            if (isOffice.isEmpty() || isOffice.equalsIgnoreCase("")) {

                leaveTypeName = db.getAllLeaveTypeSpinnerLeaveApply();
                leaveTypeId = db.getAllLeaveTypeIdListLeaveApply();
            } else {

                leaveTypeName = db.getAllLeaveTypeSpinnerLeaveApplyRajoil(isOffice);
                leaveTypeId = db.getAllLeaveTypeIdListLeaveApplyRajoil(isOffice);
            }

            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, android.R.id.text1, leaveTypeName);
            leaveTypeSpinner.setAdapter(arrayAdapter);
        } else if (cursor != null) {
            cursor.close();
        }
    }

    @Override
    protected void onDestroy() {
        // changeCursor(null) closes the adapter's current cursor before the activity goes away.
        if (work_status != null && work_status.getAdapter() instanceof SimpleCursorAdapter) {
            ((SimpleCursorAdapter) work_status.getAdapter()).changeCursor(null);
        }
        super.onDestroy();
    }

    /**
     * Gathers the current UI and field state into one LeaveApplyModel and passes a one-item list
     * to submitFinalData.
     */
    public void submitLeaveData() {

        mArrayList.clear();

        String dateString = Constants.getDate();
        String outputText = Constants.getTime();
        // Becomes the middle part of the order id. The final id is the from date as yyyyMMdd, then
        // these millisecond digits, then the user id, joined with no separator.
        String order_id = String.valueOf(System.currentTimeMillis());
        String work_with = String.valueOf(statusid);
        String lat = String.valueOf(latitude);
        String lng = String.valueOf(longitude);
        String place = geoAddressTextView.getText().toString();
        String remark = atten_remark_edit.getText().toString();
        String battery_Status = battery_status;
        String gpsStatus = gps_status;
        String person = Constants.getPrefrence(context, "User_id");
        // Refreshes the field from the database, which also affects the company checks on the next
        // submit click.
        company_id = db.getCompanyId();
        String Colleagues = "";
        String leaveType = leaveTypeSelectedId;
        String fromDate = from_date_edittext.getText().toString();
        String toDate = to_date_edittext.getText().toString();

        // The remark is sent as remarks. colleague_id and working_with are sent empty.
        if (remark != null && !TextUtils.isEmpty(remark)) {
            Colleagues = remark;
        }

        // LocalDate.parse expects ISO yyyy-MM-dd text, which the date picker and the field
        // defaults supply.
        LocalDate localDate = LocalDate.parse(fromDate);
        try {

            LocalDate parse = LocalDate.parse(fromDate);
            LocalDate parse1 = LocalDate.parse(toDate);
        }catch (Exception e){
            e.printStackTrace();
        }

        String tempLocalDate = String.valueOf(localDate);
        // work_date combines the leave's from date with the current clock time, separated by one
        // space.
        String date = tempLocalDate + " " + outputText;
        Date date1 = null;

        String newDate = String.valueOf(localDate);

        // Turns the ISO from date into a Date and reprints it without dashes for the order-id
        // prefix.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date1 = dateFormat.parse(String.valueOf(newDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyyMMdd");
        String dateString1 = dateFormat1.format(date1);

        order_id = dateString1 + order_id + Constants.getPrefrence(context, "User_id");

        LeaveApplyModel model = new LeaveApplyModel();
        model.setOrder_id(order_id);
        model.setUser_id(person);
        model.setCompany_id(company_id);
        model.setDate_time(date);
        model.setWork_status(work_with);
        model.setLat(lat);
        model.setLng(lng);
        model.setLocation(place);
        model.setRemark(Colleagues);
        model.setMcc(check_mcc_mnc_lac_cellId);
        model.setBattery_status(battery_Status);
        model.setGps_status(gpsStatus);
        model.setLeave_type_id(leaveType);
        model.setColleague_id("");
        model.setWorking_with("");
        model.setFrom_date(fromDate);
        model.setTo_date(toDate);
        // leave_date is the from date, and from_date and to_date are sent as typed.
        model.setDate(String.valueOf(localDate));

        mArrayList.add(model);

        /*Current Date*/
        Log.d("current", String.valueOf(localDate));

        submitFinalData(mArrayList);
    }

    /**
     * Maps each model to a JSON object with the server's key names, for example date_time to
     * work_date, mcc to mnc_mcc_lat_cellid and location to track_addrs. The result is wrapped as
     * {"response":{"LeaveArray":[...]}} through the shared jsonobj and parent_object fields. The
     * string is posted with syncAppData to "MarkLeave" for company "280", or to "leaveSubmit"
     * otherwise.
     */
    public void submitFinalData(ArrayList<LeaveApplyModel> arrayList) {

        // This local object hides the field; this.jsonobj below is the shared wrapper.
        JSONObject jsonobj = null;
        JSONArray jsonArray = new JSONArray();
        String json = "";
        int i1 = 0;
        for (int i = 0; i < arrayList.size(); i++) {


            jsonobj = new JSONObject();
            try {
                jsonobj.put("user_id", arrayList.get(i).getUser_id());
                jsonobj.put("company_id", arrayList.get(i).getCompany_id());
                jsonobj.put("order_id", arrayList.get(i).getOrder_id());
                jsonobj.put("work_date", arrayList.get(i).getDate_time());
                jsonobj.put("work_status", arrayList.get(i).getWork_status());
                jsonobj.put("mnc_mcc_lat_cellid", arrayList.get(i).getMcc());
                jsonobj.put("lat", arrayList.get(i).getLat());
                jsonobj.put("lng", arrayList.get(i).getLng());
                jsonobj.put("battery_status", arrayList.get(i).getBattery_status());
                jsonobj.put("gps_status", arrayList.get(i).getGps_status());
                jsonobj.put("track_addrs", arrayList.get(i).getLocation());
                jsonobj.put("remarks", arrayList.get(i).getRemark());
                jsonobj.put("colleague_id", arrayList.get(i).getColleague_id());
                jsonobj.put("from_date", arrayList.get(i).getFrom_date());
                jsonobj.put("to_date", arrayList.get(i).getTo_date());
                jsonobj.put("leave_type_id", arrayList.get(i).getLeave_type_id());
                jsonobj.put("leave_date", arrayList.get(i).getDate());

                // i1 counts the objects added so far and gives each one the next array index.
                jsonArray.put(i1, jsonobj);
                i1++;

                // After each pass both keys refer to the whole array, so the json string from the
                // last pass holds every object. An empty list leaves json as "".
                this.jsonobj.put("LeaveArray", jsonArray);

                parent_object.put("response", this.jsonobj);

                json = parent_object.toString();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        ACProgressFlower dialog = new ACProgressFlower.Builder(context)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .bgColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        base_url = db.getBaseUrl();
        String url_name = "";
        // Uses the company_id field, which submitLeaveData refreshes just before this call.
        if (company_id.equalsIgnoreCase("280")) {
            url_name = "MarkLeave";
        } else {
            url_name = "leaveSubmit";
        }
        ApiInterface apiService = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        Call<JsonObject> call = apiService.syncAppData(url_name, json);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(retrofit2.Call<JsonObject> call, Response<JsonObject> response) {
                int status = response.code();

                // HTTP 200 with response true shows a success toast and finishes the activity.
                // Response false closes the progress dialog with no message. Any other code shows
                // "Something went wrong". The final dismiss runs on every response path.
                if (status == 200) {
                    JsonObject responseObject = response.body();
                    Boolean check = responseObject.get("response").getAsBoolean();
                    if (check) {

                        Constants.customToast(context, "Leave Applied Successfully", 1);
                        finish();
                    } else {
                        dialog.dismiss();
                    }
                } else {
                    Constants.customToast(context, "Something went wrong", 1);
                    dialog.dismiss();
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(retrofit2.Call<JsonObject> call, Throwable t) {
                t.printStackTrace();
                Constants.customToast(context, "Please Check Your Internet", 1);
                dialog.dismiss();

            }
        });
    }

    /**
     * Stores the cell info string. Only when ConnectionCheck reports no connection does it read
     * GPSTracker: coordinates are zeroed when none of canGetLocation, isGPSEnabled or
     * isNetworkEnabled is set, and taken from the tracker otherwise. With a connection, the
     * coordinates are left for AirLocation and the map listener. Exceptions are printed.
     */
    private void getLat_Long_Mcc_Mnc_Lac_Cellid() {

        check_mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(context);
        if (check_mcc_mnc_lac_cellId.equalsIgnoreCase("false")) {
            System.out.println("no sim card");
        }
        try {
            if (ConnectionCheck.isConnected(this) == NetworkUtils.TYPE_NOT_CONNECTED) {
                if (!(gps.canGetLocation || gps.isGPSEnabled || gps.isNetworkEnabled)) {

                    latitude = 0.0;
                    longitude = 0.0;
                } else {
                    latitude = gps.getLatitude();
                    longitude = gps.getLongitude();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
