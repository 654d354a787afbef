package pritalor.msell.attendancepackage;
import android.Manifest;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import pritalor.msell.GPSFile.FusedLocation;
import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.GPSFile.GPSTracker1;
import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionCheck;
import pritalor.msell.connectivity.NetworkUtils;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.modelpackage.LocationMod;
import pritalor.msell.newadapter.MultiSpinner;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.receiver.AttanReceiver;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Attendance screen. It resolves check-in coordinates from several location sources, loads the
 * day's MTP data when online, and applies mock-location checks.
 */
public class Attendance extends AppCompatActivity implements OnMapReadyCallback, LocationListener {

    //String
    private String location = "";
    private String working_With_str = "";

    //Map
    private SupportMapFragment mapFragment;

    //Retrofit
    private ApiInterface apiInterface;

    Spinner city_spinner, zone_spinner;

    /**
     * The check-in coordinates. 0.0,0.0 means "no fix yet" throughout, so a real fix at exactly
     * that point is treated as missing.
     */
    double check_in_lat = 0.0;
    double check_in_long = 0.0;

    FusedLocation mFusedLocation;
    private Context context;

    //Use for Location
    private LocationManager locationManager;

    GPSTracker1 gps1;

    String response = "";

    String battery_status = "";
    String gps_status = "";

    private DataBaseManipulate dm;

    private TextView user_mtp_data_tv;
    private List<String> workingWithName;
    private List<String> workingWithId;

    private Dialog versionUpdateDialog;

    /**
     * Set to true only when the not-use check reports the app may be used.
     */
    boolean is_application_use = false;

    private MultiSpinner spinnerWorkingWith;
    /**
     * Becomes "true" or "false" after the mock checks in onStart, and stays "" when the
     * restriction is off.
     */
    String mockLocationClickStatus = "";
    private GPSTracker gps;

    /**
     * Asks the server whether these coordinates are allowed, and shows the returned message only
     * when refused. Network failures are silently ignored.
     */
    private void getAttendanceFencing(double latitude, double longitude) {
        String userId = Constants.getPrefrence(context, "User_id");
        String lat = String.valueOf(latitude);
        String lng = String.valueOf(longitude);
        ApiClient.getBaseClient(dm.getBaseUrl()).create(ApiInterface.class).getAttendanceFencing(userId, lat, lng)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // The body is read only on status 200. Any other status gets the generic
                        // toast.
                        if (response.code() == 200) {
                            JsonObject jsonObject = response.body();
                            boolean isAllowed = jsonObject.get("response").getAsBoolean();
                            String message = jsonObject.get("message").toString();
                            if (!isAllowed) {
                                Constants.customToast(context, message, 2);
                            }
                        } else {
                            Constants.customToast(context, "Something went wrong", 2);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {

                    }
                });
    }

    /**
     * Source priority is the listener's fix, then gps, then the previous non-zero pair, then gps1,
     * else 0,0. A stored pair therefore wins over gps1, which is consulted only when nothing
     * earlier exists.
     */
    @Override
    public void onLocationChanged(Location location) {

        Location nwLocation = gps.getLocation();
        Location gpsLocation = gps1.getLocation();

        if (location != null) {

                check_in_lat = location.getLatitude();
                check_in_long = location.getLongitude();

        }
        else if (nwLocation != null){

            check_in_lat = nwLocation.getLatitude();
            check_in_long = nwLocation.getLongitude();

        }
        else if(check_in_lat!=0.0 && check_in_long!=0.0){

            // keep the last known coordinates

        }
        else if(gpsLocation!=null){

            check_in_lat = gpsLocation.getLatitude();
            check_in_long = gpsLocation.getLongitude();

        }
       else {
            check_in_lat = 0.0;
            check_in_long = 0.0;
        }

        //Moving MAp Camera to current location
        mapFragment.getMapAsync(this);

        // Every location update re-requests both MTP calls while online.
        int status = ConnectionCheck.isConnected(this);
                if (status != NetworkUtils.TYPE_NOT_CONNECTED) {
                    getCheckForMtp();

                    getUserMTPData();

                } else {
                    user_mtp_data_tv.setVisibility(View.GONE);
                }

    }

    @Override
    public void onProviderDisabled(String provider) {
        gpsEnabledCheck();

    }

    /**
     * Same fallback order as onLocationChanged, minus the listener fix. Here the MTP calls fire
     * only when no coordinates were found.
     */
    void getLocation() {
        try {

            Location nwLocation = gps.getLocation();
            Location gpsLocation = gps1.getLocation();
            if (nwLocation != null) {

                    check_in_lat = nwLocation.getLatitude();
                    check_in_long = nwLocation.getLongitude();

            }

            else if(check_in_lat!=0.0 && check_in_long!=0.0){

                // keep the last known coordinates

            }
            else if (gpsLocation != null) {

                check_in_lat = gpsLocation.getLatitude();
                check_in_long = gpsLocation.getLongitude();

            }
            else {
                check_in_lat = 0.0;
                check_in_long = 0.0;
            }

            // In this path only the 0,0 case triggers the MTP fetch.
            if (check_in_lat == 0.0 && check_in_long == 0.0) {
                int status = ConnectionCheck.isConnected(this);
                if (status != NetworkUtils.TYPE_NOT_CONNECTED) {
                    user_mtp_data_tv.setVisibility(View.VISIBLE);
                    getCheckForMtp();

                    getUserMTPData();

                } else {
                    user_mtp_data_tv.setVisibility(View.GONE);
                }
            }

        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();


        int status = ConnectionCheck.isConnected(this);
        if(status!=NetworkUtils.TYPE_NOT_CONNECTED){
            getCheckForMtp();

            getUserMTPData();
        }
        else{
            user_mtp_data_tv.setVisibility(View.GONE);
        }

        // The mock checks run only when the stored URL entry holds its own key name, compared
        // case-insensitively. An empty or different value skips them entirely.
        String urlMOCKlOCATIONRESTRICTION =  dm.getUrlList("MOCKlOCATIONRESTRICTION");
        if(!TextUtils.isEmpty(urlMOCKlOCATIONRESTRICTION)) {
            if (urlMOCKlOCATIONRESTRICTION.equalsIgnoreCase("MOCKlOCATIONRESTRICTION")) {
                // Read as 1 or 0, with 0 when the setting is absent. It is stored so the mock
                // dialog can choose where to send the user.
                int isDevelopmentSettings = Settings.Secure.getInt(
                        this.getContentResolver(),
                        Settings.Secure.DEVELOPMENT_SETTINGS_ENABLED , 0);

                boolean isAreThereMockPermissionApps = Constants.areThereMockPermissionApps(this);
                if (isAreThereMockPermissionApps) {

                        // Set to "true" before the check, so it ends as "false" only when mock
                        // location is found enabled.
                        mockLocationClickStatus = "true";
                        Constants.setPrefrence(this, "DeveloperOptions", String.valueOf(isDevelopmentSettings));
                        boolean isMockLocationEnabled = Constants.isMockLocationEnabled(this);
                        if (isMockLocationEnabled) {
                            mockLocationClickStatus = "false";
                        } else {
                            Constants.givePermissionToMockDialog(this);
                        }


                } else {
                    mockLocationClickStatus = "true";
                    Constants.setPrefrence(this, "DeveloperOptions", String.valueOf(isDevelopmentSettings));
                }
            }
        }
    }

    /**
     * This dialog cannot be cancelled, so the button is the only way out. With developer options
     * stored as "1" it opens developer settings and closes this screen; otherwise it ends the
     * process.
     */
    private void showMockLocationDialog() {

        Dialog progressDialog = new Dialog(context, R.style.DialogSlideAnim);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.alert_mock_location);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wmlp = new  WindowManager.LayoutParams();
        wmlp.copyFrom(progressDialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.CENTER;
        progressDialog.getWindow().setAttributes(wmlp);
        ImageView imageIcon = progressDialog.findViewById(R.id.imageIcon);
        TextView textTitle = progressDialog.findViewById(R.id.textTitle);
        TextView textMessage = progressDialog.findViewById(R.id.textMessage);
        AppCompatButton buttonYes = progressDialog.findViewById(R.id.buttonYes);

        imageIcon.setImageDrawable(getResources().getDrawable(R.drawable.location_icon));
        textTitle.setText(R.string.disable_your_mock_location);
        textMessage.setText(R.string.for_getting_correct_location);
        buttonYes.setText(R.string.ok);

        buttonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String developerOptions = Constants.getPrefrence(Attendance.this,"DeveloperOptions");
                // Compared against the string stored in onStart. An unset preference takes the
                // kill branch.
                if(!TextUtils.isEmpty(developerOptions)&&developerOptions.equals("1")){
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY);
                    startActivity(intent);
                    finish();
                    progressDialog.dismiss();
                }
                else{
                    progressDialog.dismiss();
                    // System.exit runs only if the process is still alive after killProcess
                    // returns.
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }

            }
        });

        progressDialog.show();

    }


    @Override
    protected void onResume() {
        super.onResume();

        // Permission is requested only when neither fine nor coarse location is granted; either
        // one is enough to proceed.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionCheck();

        }
        else {

            gpsEnabledCheck();

            // A new FusedLocation is created on every resume.
            mFusedLocation = new FusedLocation(context);

            Location fusedLocation = mFusedLocation.getfusedLocation();
            Location nwLocation = gps.getLocation();
            Location gpsLocation = gps1.getLocation();

            // Unlike the other two paths, there is no "keep previous pair" step here. A miss from
            // all three sources resets to 0,0.
            if (fusedLocation != null) {

                check_in_lat = fusedLocation.getLatitude();
                check_in_long = fusedLocation.getLongitude();

            }

            else if (nwLocation != null) {

                check_in_lat = nwLocation.getLatitude();
                check_in_long = nwLocation.getLongitude();

            }

            else if (gpsLocation != null) {

                check_in_lat = gpsLocation.getLatitude();
                check_in_long = gpsLocation.getLongitude();

            }

            else {
                check_in_lat = 0.0;
                check_in_long = 0.0;

            }
            // The battery level is stored as text by prefixing an empty string.
            battery_status = "" + Constants.getBatteryPercentage(context);

            // LocationManager check
            LocationManager providerManager = (LocationManager) Attendance.this.getSystemService(Context.LOCATION_SERVICE);
            boolean getProvider = providerManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            // The flag is inverted: "1" means the GPS provider is off, and "0" means it is on.
            if (!getProvider) {
                gps_status = "1";
            } else {
                gps_status = "0";
            }



            dm.getCompanyId();



            int status = ConnectionCheck.isConnected(this);
            if(status!=NetworkUtils.TYPE_NOT_CONNECTED){
                user_mtp_data_tv.setVisibility(View.VISIBLE);
                getCheckForMtp();

                getUserMTPData();
            }
            else{
                user_mtp_data_tv.setVisibility(View.GONE);
            }

            Constants.getTime();

        }
    }

    /**
     * This dialog cannot be cancelled. Only getCheckForApplicationNotUse dismisses it, once the
     * server reports the app may be used.
     */
    private void notuseupdateUpdate(String message) {
        versionUpdateDialog = new Dialog(context, R.style.DialogSlideAnim);
        versionUpdateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        versionUpdateDialog.setContentView(R.layout.activity_not_use_application);
        versionUpdateDialog.setCancelable(false);
        versionUpdateDialog.show();
        TextView notUseTv = versionUpdateDialog.findViewById(R.id.not_use_tv);
        notUseTv.setText(message);
    }

    private void getCheckForApplicationNotUse() {
        String userId = Constants.getPrefrence(this, "User_id");
        String companyId = dm.getCompanyId();
        ApiInterface apiService = ApiClient.getClient1().create(ApiInterface.class);
        apiService.getApplicationNotUse(userId, Constants.getDate(), companyId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A null body, for example on an error status, leaves is_application_use and the
                // dialog unchanged.
                JsonObject jsonObject = response.body();
                if (jsonObject != null) {
                    if (jsonObject.get("response").getAsBoolean()) {
                        is_application_use = true;
                        try {
                            // versionUpdateDialog stays null until notuseupdateUpdate runs. The
                            // catch absorbs the failure when use is allowed on the first check.
                            if (versionUpdateDialog.isShowing()) {
                                versionUpdateDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        notuseupdateUpdate("Sorry, You are not able to mark attendance after 10:30");
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                t.printStackTrace();
            }
        });
    }

    /**
     * Fetches today's MTP for this user and company. Only the first entry of the "date" array is
     * used.
     */
    private void getCheckForMtp() {
        String userId = Constants.getPrefrence(context, "User_id");
        String companyId = dm.getCompanyId();
        apiInterface = ApiClient.getBaseClient(dm.getBaseUrl()).create(ApiInterface.class);
        apiInterface.getMtpUserUpdate(userId, Validation.getDate(), companyId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject mResponseObject = response.body();
                if (mResponseObject != null) {
                    if (mResponseObject.get("response").getAsBoolean()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JsonArray dateArray = mResponseObject.getAsJsonObject().get("date").getAsJsonArray();
                                if (dateArray.size() > 0) {
                                    try {
                                        String workStatus = dateArray.get(0).getAsJsonObject().get("work_status").getAsString();
                                        int townId = dateArray.get(0).getAsJsonObject().get("town_id").getAsInt();
                                        String town = dateArray.get(0).getAsJsonObject().get("town").getAsString();
                                        int beatId = dateArray.get(0).getAsJsonObject().get("beat_id").getAsInt();
                                        String beat = dateArray.get(0).getAsJsonObject().get("beat").getAsString();
                                        int stateId = dateArray.get(0).getAsJsonObject().get("state_id").getAsInt();
                                        String state = dateArray.get(0).getAsJsonObject().get("state").getAsString();
                                        String message = dateArray.get(0).getAsJsonObject().get("message").getAsString();
                                        rememberMTPForToday(workStatus, String.valueOf(townId), town,
                                                String.valueOf(beatId), beat, String.valueOf(stateId), state,
                                                message);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    } else {
                        // A false response clears today's MTP by storing empty strings.
                        rememberMTPForToday("", "", "", "", "", "", "", "");
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                t.printStackTrace();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Removes this activity as a location listener while paused, so no callbacks arrive in the
        // background.
        locationManager.removeUpdates((LocationListener) Attendance.this);
    }



    @Override
    protected void onRestart() {
        super.onRestart();

        startCamera();
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent a = new Intent(Intent.ACTION_MAIN);
        a.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();

    }

    /**
     * Only the GPS provider is checked. The prompt appears even if the network provider is on.
     */
    private void gpsEnabledCheck()   {
        boolean isEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!isEnabled) {
            buildAlertMessageNoGps();
        }

    }

    /**
     * "Yes" opens location settings. "No" cancels the dialog and finishes the activity.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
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


    /**
     * Schedules an inexact daily RTC_WAKEUP broadcast to AttanReceiver near 10:00 local time. If
     * 10:00 has already passed today, the first trigger lies in the past and fires promptly.
     */
    public void showAttendanceNotification(Context context) {

        try{
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 10);
            calendar.set(Calendar.MINUTE, 00);
            calendar.set(Calendar.SECOND, 00);
            calendar.set(Calendar.MILLISECOND, 00);

            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, AttanReceiver.class);
            PendingIntent pendingIntent;
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

                // FLAG_IMMUTABLE is required on Android 12 (S) and above. Request code 0 with the
                // same intent yields the same PendingIntent, so a repeat call replaces the alarm
                // rather than adding a second one.
                pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            }
          else{
            pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
          }

            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY, pendingIntent);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void workingWithSpinnerMethod(){
        // The shared selection map is cleared first, so a reopened dialog starts with nothing
        // selected.
        WorkingWithRecyclerAdapter.modelList.clear();
        workingWithName = dm.getAllWorkingWithNameList();
        workingWithId = dm.getAllWorkingWithIdList();


        Dialog progressDialog = new Dialog(Attendance.this, R.style.DialogSlideAnim);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.working_with_search);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.setCancelable(true);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wmlp = new  WindowManager.LayoutParams();
        wmlp.copyFrom(progressDialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.CENTER;
        progressDialog.getWindow().setAttributes(wmlp);
        progressDialog.dismiss();
        progressDialog.show();

        RecyclerView recyclerView = progressDialog.findViewById(R.id.recyclerView);
        EditText searchitems = progressDialog.findViewById(R.id.searchitems);

        recyclerView.setLayoutManager(new LinearLayoutManager(Attendance.this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new WorkingWithRecyclerAdapter(workingWithName, workingWithId));


        StringBuilder sb1 = new StringBuilder();
        StringBuilder sb = new StringBuilder();
        // Builds comma-terminated lists in workingWithId order. For example, picking ids "4" and
        // "9" named "A" and "B" gives "4,9," and "A,B,". Entries with an empty id or name are
        // skipped.
        progressDialog.findViewById(R.id.textView87).setOnClickListener(view -> {

            for(int m = 0; m<workingWithId.size(); m++){
                // modelList is keyed by id. Ids that were not selected return null and are
                // skipped.
                LocationMod modll = WorkingWithRecyclerAdapter.modelList.get(workingWithId.get(m));
                if(modll!=null){
                    String working_with_id = modll.getId();
                    String working_with_name = modll.getName();

                    if(!working_with_id.equals("") && !working_with_name.equals("")){

                        sb1.append(working_with_id);

                        sb1.append(",");

                        sb.append(working_with_name);

                        sb.append(",");
                    }

                }
            }


            spinnerWorkingWith.setText(String.valueOf(sb));
            working_With_str = String.valueOf(sb1);

            progressDialog.dismiss();

        });


        progressDialog.findViewById(R.id.textView88).setOnClickListener(view -> {
            progressDialog.dismiss();
        });

        searchitems.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {


                String searchName = charSequence.toString();
                // An empty query restores the full lists. Otherwise names and ids come from two
                // separate searches and must line up index by index.
                if (searchName.isEmpty()) {
                    recyclerView.setAdapter(new WorkingWithRecyclerAdapter(workingWithName, workingWithId));
                } else {
                    List<String> allWorkingWithNameList = dm.getAllWorkingWithNameListSearch(searchName);
                    List<String> allWorkingWithIdList = dm.getAllWorkingWithIdListSearch(searchName);

                    recyclerView.setAdapter(new WorkingWithRecyclerAdapter(allWorkingWithNameList, allWorkingWithIdList));
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    ArrayList<LocationMod> cityIdList = new ArrayList<LocationMod>();
    ArrayList<LocationMod> zoneIdList = new ArrayList<LocationMod>();
    public ArrayList<String> cityNameList = new ArrayList<String>();
    public ArrayList<String> zoneNameList = new ArrayList<String>();
    /**
     * cityNameList and cityIdList are filled in parallel, so spinner position n maps to
     * cityIdList.get(n). Both are cleared first so repeated calls do not append.
     */
    private void setCitySpinner(String zone_id) {
        DataBaseManipulate dataBaseManipulate = new DataBaseManipulate(context);
        cityIdList.clear();
        cityNameList.clear();
        try {

            Cursor data = dataBaseManipulate.getCityData(zone_id);
            // A null or empty cursor still sets an adapter, which leaves the spinner empty.
            if (data != null && data.getCount() > 0) {

                while (data.moveToNext()) {
                    String condition_id = data.getString(data.getColumnIndex("userTownId"));
                    String condition_name = data.getString(data.getColumnIndex("userTownName"));
                    cityNameList.add(condition_name);
                    LocationMod model = new LocationMod();
                    model.setId(condition_id);
                    cityIdList.add(model);
                }
            }

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, cityNameList);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            city_spinner.setAdapter(dataAdapter);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Zones follow the same parallel-list rule as cities: position n in zoneNameList maps to
     * zoneIdList.get(n).
     */
    private void setZoneSpinner() {
        DataBaseManipulate dataBaseManipulate = new DataBaseManipulate(context);
        zoneIdList.clear();
        zoneNameList.clear();
        try {

            Cursor data = dataBaseManipulate.getZoneData();
            if (data != null && data.getCount() > 0) {

                while (data.moveToNext()) {
                    String condition_id = data.getString(data.getColumnIndex("id"));
                    String condition_name = data.getString(data.getColumnIndex("name"));
                    zoneNameList.add(condition_name);
                    LocationMod model = new LocationMod();
                    model.setId(condition_id);
                    zoneIdList.add(model);
                }
            }

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, zoneNameList);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            zone_spinner.setAdapter(dataAdapter);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
