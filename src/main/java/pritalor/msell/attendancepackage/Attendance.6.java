package pritalor.msell.attendancepackage;
import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.speech.RecognizerIntent;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.GPSFile.GPSTracker1;
import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionCheck;
import pritalor.msell.connectivity.NetworkUtils;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.modelpackage.InOutReson;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.FileUtils;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

public class Attendance extends AppCompatActivity implements OnMapReadyCallback,LocationListener {

    public static ArrayList<HashMap<String, String>> loginLatLngList;

    ImageView speak;
    private Util u;
    private Context context;
    private GPSTracker gps;
    GPSTracker1 gps1;
    private DataBaseManipulate dm;
    private List<String> working_list;
    private Spinner work_status,area_of_work_spinner;
    private EditText remark;
    private TextView lat_tv, lng_tv;
    private TextView geoAddressTextView;
    private ProgressDialog dialog;
    private GoogleMap mMap;
    String path = "";
    private LocationManager locationManager;
    private ConnectionCheck connectionCheck;
    private Cursor curser;
    private String TAG = getClass().getSimpleName();
    private GoogleMap.OnCameraIdleListener locationCamera;
    private List<InOutReson> inOutResonList;
    private EditText from_date, to_date;
    private SimpleDateFormat sdf;
    private int p;
    private TextView date_range_tv;
    TextView welcome_user_tv;
    private String check_mcc_mnc_lac_cellId = "";
    double check_in_lat = 0.0, check_in_long = 0.0;
    private double latitude = 0.0, longitude = 0.0;
    private Toolbar toolbar;
    String company_id = "";
    String userID = "";
    Calendar  myCalendar = Calendar.getInstance();
    String day;
    Uri _capturedFileUri;

    String MODULE_ID = "";
    TextView area_of_work_tv;
    LinearLayout areaOfWork_ll,mLeaveManagementLinearLayout;
    Spinner typeofLeaveSpinner;
    ArrayList<String> mtypeofleaveArrayList;
    private TextView CL_value_textView,user_mtp_data_tv,current_date,current_time;
    private TextView PL_value_text;
    private TextView SFL_value_textView;
    private ImageView img_attendence;
    private LinearLayout date_range_ll;
    private String attenordailyrprt;
    Button reports_only;

    private static final Integer RecordAudioRequestCode = 1;

    /**
     * Sets _capturedFileUri for the chosen image. Any exception is printed and swallowed, leaving
     * the previous _capturedFileUri in place.
     */
    private void passingImageThroughIntent(Uri fileUri, File destFile) {

        try {
            path = FileUtils.getPath(this, fileUri);

            if (path != null) {

                File file1 = FileUtils.getFile(this, fileUri);
                // The value is in megabytes, per the log label below.
                double file_size = Constants.getFileSize(file1);

                String file_extension = file1.getName();

                Log.e(TAG, "final_file_size_after_compression(MB): " + file_size + "\n file_name: " + file_extension + "\n file_path: " + path);

                // This only rebinds the local parameter; the caller's File is unchanged. When a
                // path resolves, the URI is built from the resolved file. Otherwise it is built
                // from the destFile passed in.
                destFile = file1;

            }
            _capturedFileUri = FileUtils.getUri(destFile);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * toolbar and speak are used here but not assigned, so they must be set before this runs. Any
     * exception is caught, and the rest of the setup is then skipped.
     */
    private void initData() {

        try {

            context = this;

            // A preference value of "1" switches the screen into daily-reporting mode. Any other
            // value gives the attendance layout.
            if (Constants.getPrefrence(this,"dailyreporting_attendence").equals("1")){
                attenordailyrprt = "Dailyreporting";
                toolbar.setTitle("Daily Reporting");
                setSupportActionBar(toolbar);
                ((TextView)(findViewById(R.id.working_status))).setText("New Searching");
                ((Spinner)(findViewById(R.id.attn_workstatus_spin))).setPrompt("New Searching");
            }else {
                attenordailyrprt = "Attendence";
                toolbar.setTitle("Attendance");
                setSupportActionBar(toolbar);
            }

            dm = new DataBaseManipulate(context);

            company_id = dm.getCompanyId();

            // The list is static, so it is shared by all instances, and each initData replaces it
            // with an empty list.
            loginLatLngList = new ArrayList<>();

            userID = Constants.getPrefrence(context, "User_id");
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

            inOutResonList = new ArrayList<>();

            work_status = (Spinner) findViewById(R.id.attn_workstatus_spin);
            area_of_work_tv = (TextView) findViewById(R.id.area_of_work_tv);
            area_of_work_spinner = (Spinner) findViewById(R.id.area_of_work_spinner);
            areaOfWork_ll = ((LinearLayout) findViewById(R.id.areaOfWork_ll));

            welcome_user_tv = ((TextView) findViewById(R.id.welcome_user_tv));

            from_date = ((EditText) findViewById(R.id.from_date_edittext));
            to_date = ((EditText) findViewById(R.id.to_date_edittext));

            date_range_tv = ((TextView) findViewById(R.id.date_range));
            date_range_ll = ((LinearLayout) findViewById(R.id.periodic_filter_layout));

            String login_name = Constants.getPrefrence(context, "Login_user_name");
            String Full_name = Constants.getPrefrence(context, "FullName");

            // The welcome line is shown only when getUrlName returns the key itself, compared
            // without case.
            if (dm.getUrlName("WELCOMEUSER").equalsIgnoreCase("WELCOMEUSER")) {
                welcome_user_tv.setVisibility(View.VISIBLE);
                welcome_user_tv.setText("WELCOME : " + Full_name);
            } else {
                welcome_user_tv.setVisibility(View.GONE);
            }

            String version_name = Constants.getPrefrence(context, "version_name");
            String imei = Constants.getPrefrence(context, "imei");
            Cursor cursor_list = dm.checkBaseUrlTable();
            // When the base URL table is empty, the URL data is fetched using the login name,
            // version and IMEI from preferences.
            if (cursor_list.getCount() <= 0) {
                getAllUrlData(login_name, version_name, imei);
            }
            mLeaveManagementLinearLayout = (LinearLayout) findViewById(R.id.attandamce_management_ll);

            Calendar c = Calendar.getInstance();
            Date date = c.getTime();
            c.setTime(date);
            String[] days = new String[]{"SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY"};
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes days
            // directly. For example, Wednesday is 4 and gives days[3], "WEDNESDAY".
            // getAttendanceStatus compares this value with "SUNDAY".
            day = days[c.get(Calendar.DAY_OF_WEEK) - 1];

            remark = ((EditText) findViewById(R.id.atten_remark_edit));
            CL_value_textView = ((TextView) findViewById(R.id.CL_value_textView));
            PL_value_text = ((TextView) findViewById(R.id.PL_value_text));
            SFL_value_textView = ((TextView) findViewById(R.id.SFL_value_textView));
            img_attendence = ((ImageView) findViewById(R.id.image_attendence));
            user_mtp_data_tv = ((TextView) findViewById(R.id.user_mtp_data_tv));
            current_date = ((TextView) findViewById(R.id.current_date));
            current_time = ((TextView) findViewById(R.id.current_time));
            reports_only = ((Button) findViewById(R.id.reports_only));

            String is_junior = "";

            Cursor user_cursor = dm.getUserInformation();
            if (user_cursor.getCount() > 0) {
                user_cursor.moveToFirst();
                is_junior = user_cursor.getString(user_cursor.getColumnIndex("is_junior"));
                if (is_junior.equals("0")) {
                    user_cursor.close();
                }
            }

            MODULE_ID = Constants.getPrefrence(context,"MODULE_ID");

            // MODULE_ID "84" always hides the reports-only button. Otherwise it is shown whenever
            // is_junior is not "0", which includes the empty default when no user row exists.
            if (MODULE_ID.equalsIgnoreCase("84")){
                reports_only.setVisibility(View.GONE);
            }else {

                if (is_junior.equalsIgnoreCase("0")) {
                    reports_only.setVisibility(View.GONE);
                } else {
                    reports_only.setVisibility(View.VISIBLE);
                }
            }

            reports_only.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // is_junior is re-read at click time instead of reusing the value from setup.
                    // If there is no user row, the click does nothing.
                    Cursor cursor = dm.getUserInformation();

                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        String is_junior = cursor.getString(cursor.getColumnIndex("is_junior"));
                        // Both paths store Attendance_status as "ReportOnly". A value of "0" opens
                        // NewMainActivity; any other value opens the senior dashboard and also
                        // sets senior_method_call_status.
                        if (is_junior.equals("0")) {
                            cursor.close();
                            Constants.setPrefrence(context, "Attendance_status", "ReportOnly");
                            Intent intent = new Intent(getApplicationContext(), NewMainActivity.class);
                            intent.putExtra("rateStatus", "rateUsStatus");
                            // CLEAR_TOP drops activities above the target if it is already in the
                            // task, and finish() removes this screen so Back does not return here.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            overridePendingTransition(R.anim.exit_animation_enter_from_right,
                                    R.anim.exit_animation_leave_to_right);
                            finish();
                        } else {
                            cursor.close();
                            Constants.setPrefrence(context, "Attendance_status", "ReportOnly");
                            Intent intent = new Intent(getApplicationContext(), SeniorDashBoardActivity.class);
                            intent.putExtra("rateStatus", "rateUsStatus");
                            Constants.setPrefrence(getApplicationContext(), "senior_method_call_status", "true");
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            overridePendingTransition(R.anim.exit_animation_enter_from_right,
                                    R.anim.exit_animation_leave_to_right);
                            finish();
                        }
                    }
                }
            });
            // Validation.getDate is parsed as yyyy-MM-dd and shown as dd-MMM-yyyy.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date1 = null;
            try {
                date1 = dateFormat.parse(Validation.getDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy");

            // If parsing failed, date1 is null and format throws. The outer catch then skips
            // everything after this point.
            String finalDate = format.format(date1);

            current_date.setText(finalDate);


            String mTime = Validation.getTime();

            // The time is re-rendered with an AM/PM marker, for example "09:05:07" becomes
            // "09:05:07 AM".
            SimpleDateFormat dateFormat1 = new SimpleDateFormat("hh:mm:ss");
            Date date12 = null;
            try {
                date12 = dateFormat1.parse(mTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            SimpleDateFormat format1 = new SimpleDateFormat("hh:mm:ss a");
            String mFinalTime = format1.format(date12);
            current_time.setText(mFinalTime);

            u = new Util(context);
            gps = new GPSTracker(context);

            mtypeofleaveArrayList = new ArrayList<>();

            connectionCheck = new ConnectionCheck();

            initDate();

            PackageManager pm = getPackageManager();
            List activities = pm.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
            speak.setEnabled(true);

            speak.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    startVoiceRecognitionActivity();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void speakButtonClicked(View v)
    {
        startVoiceRecognitionActivity();
    }

    private void startVoiceRecognitionActivity()
    {
        Intent speechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

            speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Listening...");

            // Request code 1234 must match the check in onActivityResult.
            startActivityForResult(speechRecognizerIntent, 1234);

    }

    private void checkPermission(){
        // Runtime permission requests exist only from API 23 onward; earlier versions grant
        // permissions at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.RECORD_AUDIO},RecordAudioRequestCode);
        }
    }

    private void initDate() {

        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // monthOfYear is zero-based, the same as Calendar.MONTH, so it is passed through
                // unchanged.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // p records which field opened the shared dialog: 0 means from_date and 1 means
                // to_date.
                switch (p) {
                    case 0: {
                        from_date.setText(sdf.format(myCalendar.getTime()));
                        break;
                    }
                    case 1: {
                        to_date.setText(sdf.format(myCalendar.getTime()));
                        break;
                    }
                }

            }

        };

        from_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                p = 0;
                final Calendar c = Calendar.getInstance();
                DatePickerDialog dd = new DatePickerDialog(context, date, c.get(Calendar.YEAR),
                        c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                // The minimum is one second before now, so today stays selectable and earlier days
                // are disabled. to_date sets no minimum.
                dd.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                dd.show();
            }
        });

        to_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                p = 1;
                final Calendar c = Calendar.getInstance();
                DatePickerDialog dd = new DatePickerDialog(context, date, c.get(Calendar.YEAR),
                        c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                dd.show();
            }
        });
    }

    private void areaOfWorkSpinner() {
        Cursor cursor = dm.getAllAreaworking();
        if (cursor.getCount() > 0) {
            // SimpleCursorAdapter needs an "_id" column in the cursor. With no rows, the spinner
            // keeps whatever adapter it had.
            SimpleCursorAdapter simpleCursorAdapter = new SimpleCursorAdapter(context, android.R.layout.simple_spinner_dropdown_item,
                    cursor, new String[]{"work_name", "_id"}, new int[]{android.R.id.text1}, 0);
            area_of_work_spinner.setAdapter(simpleCursorAdapter);
        }
    }

    private void getAttendanceStatus() {

        String compaid = dm.getCompanyId();

        // Both status branches below also set an adapter on work_status whenever their cursor has
        // rows. The daily-reporting adapter is therefore kept only when that later cursor is null
        // or empty.
        if (Constants.getPrefrence(context, "dailyreporting_attendence").equals("1")){

            curser = dm.getAlldailyreproting();

            SimpleCursorAdapter simpleCursorAdapter = new SimpleCursorAdapter(context, android.R.layout.simple_spinner_dropdown_item,
                    curser, new String[]{"new_searching", "_id"}, new int[]{R.id.txtDeptName}, 0);
            work_status.setAdapter(simpleCursorAdapter);

        }

        // Only company id "61" on a Sunday reads statuses from getAllAttnStatus1. Every other
        // combination, including that company on weekdays, uses getAllAttnStatus.
        if (compaid.equals("61") && day.equalsIgnoreCase("SUNDAY")) {

            // The list is cleared before refilling, so its names stay in the same order as the
            // cursor rows bound to the spinner.
            working_list.clear();
            curser = dm.getAllAttnStatus1();
            if (curser != null && curser.getCount() > 0) {
                SimpleCursorAdapter simpleCursorAdapter = new SimpleCursorAdapter(context, android.R.layout.simple_spinner_dropdown_item,
                        curser, new String[]{"WorkingStatusName", "_id"}, new int[]{android.R.id.text1}, 0);
                work_status.setAdapter(simpleCursorAdapter);

                if (curser.moveToFirst()) {
                    do {
                        working_list.add(curser.getString(curser.getColumnIndex("WorkingStatusName")));
                    } while (curser.moveToNext());
                }
            }
        } else {

            working_list.clear();
            curser = dm.getAllAttnStatus();

            if (curser != null && curser.getCount() > 0) {
                SimpleCursorAdapter simpleCursorAdapter = new SimpleCursorAdapter(context, android.R.layout.simple_spinner_dropdown_item,
                        curser, new String[]{"WorkingStatusName", "_id"}, new int[]{android.R.id.text1}, 0);
                work_status.setAdapter(simpleCursorAdapter);

                if (curser.moveToFirst()) {

                    do {
                        working_list.add(curser.getString(curser.getColumnIndex("WorkingStatusName")));

                    } while (curser.moveToNext());
                }
            }
        }

        Cursor cursor = dm.getAllLeaveStatus();
        try {

            if (cursor.getCount() > 0) {
                SimpleCursorAdapter simpleCursorAdapter = new SimpleCursorAdapter(context, android.R.layout.simple_spinner_dropdown_item,
                        cursor, new String[]{"leave_name", "_id"}, new int[]{android.R.id.text1}, 0);
                typeofLeaveSpinner.setAdapter(simpleCursorAdapter);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getLeaveWithStatus() {
        Cursor cursor = dm.getAllLeaveStatus11234();
        if (cursor.getCount() > 0) {

            if (cursor.moveToFirst()) {
                do {
                    String leave_id = cursor.getString(cursor.getColumnIndex("leave_id"));
                    String leave_value = cursor.getString(cursor.getColumnIndex("leave_value"));

                    // Leave ids "1", "2" and "3" map to 0, 1 and 2. Any other id keeps -1, matches
                    // no case below, and its row is ignored. A null leave_id throws
                    // NullPointerException from the string switch.
                    int res = -1;
                    switch (leave_id) {
                        case "1":
                            res = 0;
                            break;
                        case "2":
                            res = 1;
                            break;
                        case "3":
                            res = 2;
                            break;

                    }

                    // The mapping is leave_id "1" to PL, "2" to CL and "3" to SFL, so the PL field
                    // is filled first even though CL is declared first.
                    switch (res) {

                        case 0: {
                            PL_value_text.setText(leave_value);
                            break;
                        }
                        case 1: {
                            CL_value_textView.setText(leave_value);
                            break;
                        }
                        case 2: {
                            SFL_value_textView.setText(leave_value);
                            break;
                        }

                    }

                } while (cursor.moveToNext());
            }
            cursor.close();
        }
    }

    private void getLat_Long_Mcc_Mnc_Lac_Cellid() {

        // The string "false" is treated as no SIM and is only logged; processing continues.
        check_mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(context);

        if (check_mcc_mnc_lac_cellId
                .equalsIgnoreCase("false")) {
            System.out.println("no sim card");
        }


        try {
            int status = ConnectionCheck.isConnected(this);
            // Coordinates are read from the tracker only when there is no network connection. When
            // connected, check_in_lat and check_in_long are left unchanged.
            if (status == NetworkUtils.TYPE_NOT_CONNECTED) {

                if (!(gps.canGetLocation) &&
                        (!gps.isGPSEnabled &&
                                !gps.isNetworkEnabled)) {

                    // 0,0 stands for "no fix" when the tracker can read neither GPS nor the
                    // network.
                    check_in_lat = 0;
                    check_in_long = 0;


                } else {

                    check_in_lat = gps.getLatitude();
                    check_in_long = gps.getLongitude();

                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only speech results with RESULT_OK are handled; a cancelled recognition leaves the
        // remark unchanged.
        if (requestCode == 1234 && resultCode == RESULT_OK)
        {
            try{

                ArrayList<String> thingsYouSaid = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                if (!thingsYouSaid.isEmpty()){

                    // The first entry is the recognizer's best match.
                    String IFeelLucky = thingsYouSaid.get(0);

                    remark.setText(IFeelLucky);

                    speak.setEnabled(true);

                    // The camera starts only after a non-empty recognition result.
                    startCamera();

                }



            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    private void setCameraLocation() {

        // The listener is only created here and has no effect until it is registered on the map.
        locationCamera = new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {

                // The map centre becomes the check-in point, so panning the map moves the recorded
                // location.
                LatLng midLatLng = mMap.getCameraPosition().target;
                check_in_lat = midLatLng.latitude;
                check_in_long = midLatLng.longitude;

                Geocoder geocoder = new Geocoder(Attendance.this);
                try {
                    // A maximum of 1 result is requested, because only the first address is used.
                    List<Address> addressList = geocoder.getFromLocation(midLatLng.latitude, midLatLng.longitude, 1);
                    if (addressList != null && addressList.size() > 0) {

                        String locality = addressList.get(0).getAddressLine(0);
                        String country = addressList.get(0).getCountryName();
                        // The label is updated only when both parts are non-empty; otherwise the
                        // previous text stays.
                        if (!locality.isEmpty() && !country.isEmpty())
                            geoAddressTextView.setText(locality + "  " + country);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        mMap = googleMap;

        // Either fine or coarse permission is enough to enable the location layer.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            mMap.setMyLocationEnabled(true);

            Location location = gps.getLocation();
            Location location_network = gps1.getLocation();

            // GPS location is preferred, then the network location. With neither, the marker and
            // camera go to 0,0.
            if (location != null) {

                check_in_lat = location.getLatitude();
                check_in_long = location.getLongitude();

            } else if (location_network != null) {

                check_in_lat = location_network.getLatitude();
                check_in_long = location_network.getLongitude();

            } else {
                check_in_lat = 0.0;
                check_in_long = 0.0;
            }

            LatLng latLng = new LatLng(check_in_lat, check_in_long);
            mMap.addMarker(new MarkerOptions().position(latLng).title("You are Here !"));
            // Zoom 15 gives roughly street-level detail.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f));

            // Html.fromHtml renders the label in bold ahead of the plain number.
            lat_tv.setText(Html.fromHtml("<strong>Latitude:</strong> " + String.valueOf(check_in_lat)));
            lng_tv.setText(Html.fromHtml("<strong>Longitude:</strong> " + String.valueOf(check_in_long)));

            String geoAddressTv = Constants.getGeoLocationAddress(this, check_in_lat, check_in_long);

            geoAddressTextView.setText(geoAddressTv);

        } else {

            permissionCheck();

        }
    }

}
