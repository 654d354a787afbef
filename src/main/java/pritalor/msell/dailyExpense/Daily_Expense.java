/*
 * Collects one day's travel expense report: travel mode, start and end points, distance, TA, DA,
 * miscellaneous costs, hotel rent, spoken or typed remarks and up to three photos. The report
 * saves into two local tables and the screen then routes to a dashboard. initData binds the views
 * and creates the database, GPS and speech helpers, so it has to run first in onCreate.
 * Coordinates and cell data are read once at creation and reused at submit. The image buttons
 * record the pressed slot in button_id before opening the camera screen, and onActivityResult
 * reads it to decide which path field (Oneimage, twoimage, threeimage) receives the returned file.
 * Four text watchers keep total_txt equal to the sum that submit later stores.
 */
package pritalor.msell.dailyExpense;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import pritalor.RetailerImageActivity;
import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.MarshMallowPermission;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;
import pritalor.msell.writeExternalStorage.SDCardLocation;

public class Daily_Expense extends AppCompatActivity {

    private static final int CAMERA_REQUEST = 1888;
    ImageView speak;    // speak button for speech recognition in remarks box
    /**
     * Shared by checkPermission and onRequestPermissionsResult so the audio permission result can
     * be matched to its request.
     */
    private static final Integer RecordAudioRequestCode = 1;
    private SpeechRecognizer speechRecognizer;
    private Context context;
    private Button daily_report_submit;
    private TextView dailyReportDateTextView;
    private Spinner travel_mode;
    private EditText start_jrny, end_jrny, tot_calls, ta_edit, da_edit, other_misc, hotel_rent_editText, mRemarksEditText;
    private TextView total_txt;
    private DataBaseManipulate db;
    private Util u;
    /**
     * The *_str fields are filled from the inputs only when submit is tapped. currentStringDate is
     * today's date taken once in onCreate and used as the reference for the 15-day check. orderid
     * is a per-submit timestamp that links the rows written to both tables.
     */
    private String ta_edit_str = null, da_edit_str, other_postage_str = "", other_telecom_str = "", end_jrny_str, start_jrny_str, tot_calls_str, mode_str, misc_edit_str, beat_code, travelNameNotSel1 = "", orderid = "", date, time, remarks = "", remark_str, currentStringDate, selectedDate, daily_respo, travelIdNotSel1 = "";
    private ImageButton image_1, image_2, image_3;
    private File mediaFile = null;
    private Uri fileUri;
    private Uri imageone_uri = null, imagetwo_uri = null, imagethree_uri = null;
    /**
     * The three image fields hold file paths of captured photos and stay empty until a capture
     * returns. check_mcc_mnc_lac_cellId and location end up in the saved row.
     */
    private String hotel_rent = "", Oneimage = "", twoimage = "", threeimage = "", check_mcc_mnc_lac_cellId = "", location = "";
    /**
     * button_id is 1, 2 or 3 for the image slot pressed last. travel_mode_id is the spinner row's
     * _id, and 0 triggers the first-mode fallback on submit.
     */
    private int travel_mode_id, button_id, ta, da, misc, postage, telecom, total;
    private String timeStamp = "";
    private AutoCompleteTextView visit;
    private GPSTracker gps;
    private double check_in_lat;
    private double check_in_long;
    /**
     * Each flag is set true when the camera screen is opened for the matching slot.
     */
    private boolean imageone = false, imagetwo = false, imagethree = false;
    /**
     * Holds the last picked date, so the picker reopens on it rather than on today.
     */
    private Calendar myCalendar = Calendar.getInstance();
    /**
     * Used only for the camera permission request in onCreate. onRequestPermissionsResult does not
     * match it, so that result goes only to super.
     */
    private int MY_REQUEST_CODE = 9001;
    /**
     * Whole days from the picked date up to today. It is positive for past dates and negative for
     * future ones.
     */
    private long difference;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daily_expense);
        // Parsed later with the pattern yyyy-MM-dd, so Validation.getDate must return that form or
        // the parse throws ParseException.
        currentStringDate = Validation.getDate();
        // Locale.US keeps the formatted digits ASCII whatever the device locale, so the text
        // written to the date view parses back with the plain formatter below.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Must come before every listener below, since it assigns context, the views, db and gps
        // that they use.
        initData();

        // Asked up front on API 23+. The request is not awaited; the image buttons check the
        // camera permission again on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {

                requestPermissions(new String[]{Manifest.permission.CAMERA},
                        MY_REQUEST_CODE);

            }
        }


        dailyReportDateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only copies the picked fields into myCalendar. The date view is updated in the
                // OK handler, because the dialog's own buttons are replaced below.
                final DatePickerDialog.OnDateSetListener odsl = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    }
                };

                final DatePickerDialog datePickerDialog = new DatePickerDialog
                        (context, odsl,
                                myCalendar.get(Calendar.YEAR),
                                myCalendar.get(Calendar.MONTH),
                                myCalendar.get(Calendar.DAY_OF_MONTH));


                // The replacement Cancel closes the dialog without touching myCalendar or the date
                // text.
                datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            dialog.cancel();
                        }
                    }
                });

                // Setting BUTTON_POSITIVE replaces DatePickerDialog's own OK handling, so the
                // picker values are read here and passed to odsl by hand.
                datePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            DatePicker datePicker = datePickerDialog.getDatePicker();
                            odsl.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());

                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

                            // The text is written first and then parsed back, so the range check
                            // works on exactly what submit will read.
                            dailyReportDateTextView.setText(sdf.format(myCalendar.getTime()));

                            Date userDate = null;
                            Date currentDate = null;

                            try {
                                userDate = format.parse(dailyReportDateTextView.getText().toString());
                                currentDate = format.parse(currentStringDate);
                                // The millisecond gap is converted to whole days, truncating
                                // toward zero. A date 15 days back gives 15 and is kept, 16 days
                                // back gives 16 and is rejected, and tomorrow gives -1 and is
                                // rejected.
                                difference = TimeUnit.DAYS.convert(currentDate.getTime() - userDate.getTime(), TimeUnit.MILLISECONDS);
                                System.out.println("currentStringDate: " + currentStringDate);
                                System.out.println("userDate: " + dailyReportDateTextView.getText().toString());
                                System.out.println("Days: " + difference);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            // only the last 15 days up to today are allowed
                            if (difference > 15 || difference < 0) {
                                Toast.makeText(context, "Not More Than Last 15 Days & Less Than 1 Day", Toast.LENGTH_LONG).show();
                                // Clearing the text is what blocks the save, since submit treats
                                // an empty date as missing.
                                dailyReportDateTextView.setText("");
                            }
                        }
                    }
                });

                // With cancelling disabled, back or an outside tap cannot dismiss the picker; only
                // Cancel or OK closes it.
                datePickerDialog.setCancelable(false);
                datePickerDialog.show();
            }
        });


        // Fills the spinner from the travelling-modes cursor before the selection listener below
        // is attached.
        setSpinner();

        // Captured once here. Submit stores these coordinates and cell data without taking a new
        // fix.
        getLat_Long_Mcc_Mnc_Lac_Cellid();


        travel_mode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // With a SimpleCursorAdapter the selected item id is the row's _id column. That
                // id, as a string, is what gets stored as t_mode.
                travel_mode_id = (int) travel_mode.getSelectedItemId();
                mode_str = travel_mode_id + "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // TA, hotel rent, DA and misc all recompute the total after every edit, so total_txt stays
        // in step with the four inputs.
        ta_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                final_total_listerner();
            }
        });

        hotel_rent_editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                final_total_listerner();
            }
        });
        da_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                final_total_listerner();
            }
        });
        other_misc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                final_total_listerner();
            }
        });


        image_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Set before the camera opens, because onActivityResult relies on it to pick the
                // slot that receives the photo path.
                button_id = 1;

                // On API 30+ the camera opens directly. Below that, each tap requests one missing
                // permission at a time (camera, then storage), and the camera opens only on a tap
                // where both are already granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                    Camera_On();
                    imageone = true;

                } else {

                    MarshMallowPermission marsh_mallow_permission = new MarshMallowPermission(Daily_Expense.this);
                    if (!marsh_mallow_permission.checkPermissionForCamera()) {
                        marsh_mallow_permission.requestPermissionForCamera();

                    } else if (!marsh_mallow_permission.checkPermissionForExternalStorage()) {
                        marsh_mallow_permission.requestPermissionForExternalStorage();

                    } else {
                        Camera_On();
                        imageone = true;
                    }
                }
            }
        });

        image_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                button_id = 2;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                    // Without all-files access the system settings screen is started, and
                    // Camera_On then runs straight after without waiting for the user's choice.
                    if (!Environment.isExternalStorageManager()) {
                        Intent intent = new Intent();
                        intent.setAction(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }

                    Camera_On();
                    imagetwo = true;

                } else {

                    MarshMallowPermission marsh_mallow_permission = new MarshMallowPermission(Daily_Expense.this);
                    if (!marsh_mallow_permission.checkPermissionForCamera()) {
                        marsh_mallow_permission.requestPermissionForCamera();

                    } else if (!marsh_mallow_permission.checkPermissionForExternalStorage()) {
                        marsh_mallow_permission.requestPermissionForExternalStorage();

                    } else {
                        Camera_On();
                        imagetwo = true;
                    }
                }
            }
        });

        image_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                button_id = 3;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                    if (!Environment.isExternalStorageManager()) {
                        Intent intent = new Intent();
                        intent.setAction(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }

                    Camera_On();
                    imagethree = true;

                } else {

                    MarshMallowPermission marsh_mallow_permission = new MarshMallowPermission(Daily_Expense.this);
                    if (!marsh_mallow_permission.checkPermissionForCamera()) {
                        marsh_mallow_permission.requestPermissionForCamera();

                    } else if (!marsh_mallow_permission.checkPermissionForExternalStorage()) {
                        marsh_mallow_permission.requestPermissionForExternalStorage();

                    } else {
                        Camera_On();
                        imagethree = true;
                    }
                }
            }
        });


        daily_report_submit.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                try {
                    // Resolves an address from the coordinates read in onCreate. If the lookup
                    // throws, location keeps its previous value, which is empty on the first
                    // submit.
                    location = Constants.showLocationString(check_in_lat, check_in_long, context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                start_jrny_str = start_jrny.getText().toString().trim();
                end_jrny_str = end_jrny.getText().toString().trim();
                tot_calls_str = tot_calls.getText().toString().trim();
                ta_edit_str = ta_edit.getText().toString().trim();
                // Remarks and misc are taken untrimmed, unlike the other inputs.
                remarks = mRemarksEditText.getText().toString();
                da_edit_str = da_edit.getText().toString().trim();
                misc_edit_str = other_misc.getText().toString();
                hotel_rent = hotel_rent_editText.getText().toString().trim();
                selectedDate = dailyReportDateTextView.getText().toString().trim();
                // A second-resolution timestamp, written to both tables so their two rows for one
                // submit share the same orderid.
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMddHHmmss");
                String currentDateandTime1 = sdf1.format(new Date());
                orderid = currentDateandTime1;
                // date and time are when the report is submitted, which can differ from
                // selectedDate, the day the report covers.
                date = Validation.getDate();
                time = Validation.getTime();


                // Nothing is saved unless the date, start, end, distance and DA are all filled. The
                // field errors below are set only in this branch.
                if (selectedDate.isEmpty() || start_jrny_str.equals("") || end_jrny_str.equals("") || tot_calls_str.equals("") || da_edit_str.equals("")) {

                    if (selectedDate.isEmpty()) {
                        // This toast appears only for the date; the general toast after the field
                        // checks shows in every failed case.
                        Toast.makeText(context, "Please enter Date", Toast.LENGTH_SHORT).show();
                    }

                    if (start_jrny_str.equals("") || start_jrny_str.equals(null) || end_jrny_str.equals("") || end_jrny_str.equals(null) || tot_calls_str.equals("") || tot_calls_str.equals(null) || da_edit_str.equals("") || da_edit_str.equals(null)) {


                        if (start_jrny_str.equals("") || start_jrny_str.equals(null)) {
                            start_jrny.setError("Please fill start position");
                        }

                        if (end_jrny_str.equals("") || end_jrny_str.equals(null)) {
                            end_jrny.setError("Please fill end position");
                            if (tot_calls_str.equals("") || tot_calls_str.equals(null)) {
                                tot_calls.setError("Please fill distance");
                                if (tot_calls_str.equals("") || tot_calls_str.equals(null)) {
                                    tot_calls.setError("Please fill distance");
                                }
                            }

                        }

                    }
                    Toast.makeText(context, "please submit all mandatory value", Toast.LENGTH_SHORT).show();
                }


                else {


                    try {

                        // no mode picked: fall back to the first stored travelling mode
                        if (travel_mode_id == 0) {
                            // Reads only the first row's _id and name. The cursor is closed
                            // whether or not it had rows.
                            Cursor getTravellingModes = db.getAllTravellingModes();
                            if (getTravellingModes != null && getTravellingModes.getCount() > 0) {
                                if (getTravellingModes.moveToNext()) {
                                    travelNameNotSel1 = getTravellingModes.getString(getTravellingModes.getColumnIndex("travelling_mode_names"));
                                    travelIdNotSel1 = getTravellingModes.getString(getTravellingModes.getColumnIndex("_id"));
                                }
                                mode_str = travelIdNotSel1;
                                Log.e("mode_Str", "modestr=" + mode_str);
                                Log.e("sasa", "sdsd");
                            }
                            if (getTravellingModes != null) getTravellingModes.close();

                        }


                        // Every saved report gets the same beat code.
                        beat_code = "1";

                        ContentValues daily_report_values = new ContentValues();
                        daily_report_values.put("t_mode", mode_str);
                        daily_report_values.put("str_jrny", start_jrny_str);
                        daily_report_values.put("end_jrny", end_jrny_str);
                        daily_report_values.put("total_calls", tot_calls_str);
                        daily_report_values.put("ta_exp", ta_edit_str);
                        daily_report_values.put("da_exp", da_edit_str);
                        daily_report_values.put("misc_exp", misc_edit_str);
                        // total_exp gets the sum shown in total_txt.
                        daily_report_values.put("total_exp", total_txt.getText().toString());
                        // daily_report_date gets the submission date, while the date column below
                        // gets the user-picked day.
                        daily_report_values.put("daily_report_date", date);
                        daily_report_values.put("time", time);
                        daily_report_values.put("imei", u.imei());
                        daily_report_values.put("orderid", orderid);
                        daily_report_values.put("image", Oneimage);
                        daily_report_values.put("image2", twoimage);
                        daily_report_values.put("image3", threeimage);
                        daily_report_values.put("lat", String.valueOf(check_in_lat));
                        daily_report_values.put("longitude", String.valueOf(check_in_long));
                        daily_report_values.put("address", location);
                        daily_report_values.put("mcc_mnc_lac_cellId", check_mcc_mnc_lac_cellId);
                        daily_report_values.put("hotelrent", hotel_rent);
                        daily_report_values.put("b_code", beat_code);
                        daily_report_values.put("remarks", remarks);
                        daily_report_values.put("date", selectedDate);


                        long daily_report_table_count;
                        // A return above zero is treated as success.
                        daily_report_table_count = db.InsertData("daily_report_store_table", daily_report_values, "id");

                        ContentValues daily_expense_image_values = new ContentValues();
                        daily_expense_image_values.put("image", Oneimage);
                        daily_expense_image_values.put("time", time);
                        daily_expense_image_values.put("imei", u.imei());
                        daily_expense_image_values.put("date", selectedDate);
                        daily_expense_image_values.put("orderid", orderid);
                        daily_expense_image_values.put("image2", twoimage);
                        daily_expense_image_values.put("image3", threeimage);

                        // Repeats the image paths, time, imei and orderid in a separate table, so
                        // its row can be joined to the report by orderid.
                        long imageDailyExpense = db.InsertData("image_daily_expense", daily_expense_image_values, "id");

                        System.out.println("image Daily Expense count----------- " + imageDailyExpense);

                        // Either insert succeeding counts as a submitted report.
                        if (daily_report_table_count > 0 || imageDailyExpense > 0) {

                            db.insertStatusOfSyncData();

                            // is_junior equal to "0" routes to NewMainActivity and any other value
                            // to SeniorDashBoardActivity. Both clear the back stack above the
                            // target and finish this screen. With no user row the screen stays
                            // open, and the success toast still shows.
                            Cursor cursor = db.getUserInformation();
                            if (cursor.getCount() > 0) {
                                cursor.moveToFirst();

                                String isJunior = cursor.getString(cursor.getColumnIndex("is_junior"));

                                if (isJunior.equals("0")) {

                                    cursor.close();

                                    Intent intent = new Intent(context, NewMainActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                                    finish();

                                } else {

                                    cursor.close();

                                    Intent intent = new Intent(context, SeniorDashBoardActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                                    finish();
                                }
                            } else {
                                cursor.close();
                            }

                            Constants.customToast(Daily_Expense.this, "Daily Expense Report Submitted.", 0);

                        } else {

                            Constants.customToast(Daily_Expense.this, "Daily Expense Report Not Submitted.", 1);

                        }
                    } catch (Exception e) {
                        // Any failure during saving is passed to SDCardLocation.SD, and no toast
                        // is shown in that case.
                        SDCardLocation.SD(e);
                    }
                }
            }
        });
    }


    private void getLat_Long_Mcc_Mnc_Lac_Cellid() {

        // A value of "false" is treated as no SIM, and it is still stored as-is on submit.
        check_mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(context);
        if (check_mcc_mnc_lac_cellId.equalsIgnoreCase("false")) {
            System.out.println("no sim card");
        }
        try {
            // If any of the three GPS flags is set, the tracker's coordinates are read. Otherwise
            // both are 0.0, which submit stores as the string "0.0".
            if (gps.canGetLocation || gps.isGPSEnabled || gps.isNetworkEnabled) {

                check_in_lat = gps.getLatitude();

                check_in_long = gps.getLongitude();
            } else {
                check_in_lat = 0.0;
                check_in_long = 0.0;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        // Set first, because the date picker, the toasts, gps and the location lookup all take
        // this context.
        context = Daily_Expense.this;

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Daily Expense");
        setSupportActionBar(toolbar);

        speak = findViewById(R.id.search_btn);
        daily_report_submit = findViewById(R.id.daily_report_submitbtn);
        dailyReportDateTextView = findViewById(R.id.daily_report_date_textView);
        travel_mode = findViewById(R.id.travelling_mode_spinner);
        mRemarksEditText = findViewById(R.id.et_remarks_dailyExpense);
        start_jrny = findViewById(R.id.daily_start_jrny);
        end_jrny = findViewById(R.id.daily_end_jrny);
        tot_calls = findViewById(R.id.et_totCall);
        hotel_rent_editText = findViewById(R.id.et_hotel_rent);
        ta_edit = findViewById(R.id.daily_ta_edit);
        da_edit = findViewById(R.id.daily_da_edit);
        other_misc = findViewById(R.id.expense_other_miscellaneous);
        total_txt = findViewById(R.id.daily_total);
        // db and u are created here, so every database call and u.imei() depends on initData
        // having run.
        db = new DataBaseManipulate(Daily_Expense.this);
        u = new Util(Daily_Expense.this);
        image_1 = findViewById(R.id.image_daily_expense);
        image_2 = findViewById(R.id.image_daily_expense2);
        image_3 = findViewById(R.id.image_daily_expense3);
        gps = new GPSTracker(context);

        // Asks for the microphone only if it is missing, but the recognizer is created either way.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            checkPermission();
        }

        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);

        // Free-form dictation in the device's default language.
        final Intent speechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());

        speechRecognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle bundle) {

            }

            @Override
            public void onBeginningOfSpeech() {
                // Clearing at speech start means the result replaces the remarks instead of adding
                // to them.
                mRemarksEditText.setText("");
                mRemarksEditText.setHint("Listening...");
            }

            @Override
            public void onRmsChanged(float v) {

            }

            @Override
            public void onBufferReceived(byte[] bytes) {

            }

            @Override
            public void onEndOfSpeech() {

            }

            @Override
            public void onError(int i) {

            }

            @Override
            public void onResults(Bundle bundle) {

                speak.setImageResource(R.drawable.ic_baseline_mic_24);
                // The first entry is the recognizer's top match, and it overwrites the whole
                // remarks text.
                ArrayList<String> data = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                mRemarksEditText.setText(data.get(0));

            }

            @Override
            public void onPartialResults(Bundle bundle) {

            }

            @Override
            public void onEvent(int i, Bundle bundle) {

            }
        });

        // listen while the mic button is held down
        speak.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    speechRecognizer.stopListening();
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    speak.setImageResource(R.drawable.ic_baseline_mic_24);
                    speechRecognizer.startListening(speechRecognizerIntent);
                }
                // Returning false leaves the event unconsumed, so the view's normal touch handling
                // still runs.
                return false;
            }
        });
    }

    /**
     * Runtime requests exist only on API 23+. Below that, permissions are granted at install.
     */
    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(Daily_Expense.this, new String[]{Manifest.permission.RECORD_AUDIO}, RecordAudioRequestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == RecordAudioRequestCode && grantResults.length > 0) {
            // Only the first result is read, and only for the audio request code.
            int grantResult = grantResults[0];
        }
    }

    /**
     * Binds the TravellingModeName column to txtDeptName in each row. CursorAdapter needs an _id
     * column in the cursor for getSelectedItemId to return the row id.
     */
    private void setSpinner() {

        Cursor cursor = db.getAllTravellingModes();
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {

            }
        }
        SimpleCursorAdapter visitAdapter = new SimpleCursorAdapter(Daily_Expense.this, R.layout.deptspinnerrow, cursor, new String[]{"TravellingModeName", "_id"}, new int[]{R.id.txtDeptName}, 0);
        travel_mode.setAdapter(visitAdapter);

    }


    /**
     * The camera screen returns under request code 100, and onActivityResult expects the captured
     * file's path in the extra Retailer_Image.
     */
    public void Camera_On() {

        Intent intent = new Intent(this, RetailerImageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("changeCamera", "both");
        startActivityForResult(intent, 100);
    }


    /**
     * Builds a jpg path under Pictures/BaseProductAllImage named by the current second, creating
     * the folder and an empty file if needed. It then returns a content URI from FileProvider,
     * whose authority must match the package name plus .provider declared for the app.
     */
    private Uri getOutputMediaFile() {
        try {

            File lDCardRoot = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

            File mMediaStorageDir = new File(lDCardRoot, "BaseProductAllImage");

            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMddHHmmss");
            String currentDateandTime1 = sdf1.format(new Date());
            timeStamp = currentDateandTime1;

            mediaFile = new File(mMediaStorageDir.getPath() + File.separator + timeStamp + ".jpg");


            if (!mediaFile.exists()) {
                mediaFile.getParentFile().mkdirs();
                mediaFile.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return FileProvider.getUriForFile(context, getPackageName() + ".provider", mediaFile);
    }


    /**
     * Acts only for request code 100 with extras present, so a capture that returns no data leaves
     * every slot unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && data != null && data.getExtras() != null) {

            switch (button_id) {
                case 1:

                    // Only slot 1 passes mediaFile to Constants.setPic, and only when mediaFile
                    // was set earlier.
                    if (mediaFile != null) {
                        Constants.setPic(mediaFile.getAbsolutePath());
                    }

                    String frontImage = data.getExtras().getString("Retailer_Image");
                    Log.d("IMageCapture", frontImage);
                    File frontImageFile = new File(frontImage);
                    // The thumbnail and stored path change only if the returned file exists;
                    // otherwise the slot keeps its previous photo.
                    if (frontImageFile.exists()) {
                        Bitmap myBitmap = BitmapFactory.decodeFile(frontImageFile.getAbsolutePath());
                        image_1.setImageBitmap(myBitmap);
                        Oneimage = frontImageFile.toString();
                    }

                    break;
                case 2:

                    String backImage = data.getExtras().getString("Retailer_Image");
                    Log.d("IMageCapture", backImage);
                    File backImageFile = new File(backImage);
                    if (backImageFile.exists()) {
                        Bitmap myBitmap = BitmapFactory.decodeFile(backImageFile.getAbsolutePath());
                        image_2.setImageBitmap(myBitmap);
                        twoimage = backImageFile.toString();
                    }

                    break;
                case 3:

                    String billImage = data.getExtras().getString("Retailer_Image");
                    Log.d("IMageCapture", billImage);
                    File billImageFile = new File(billImage);
                    if (billImageFile.exists()) {
                        Bitmap myBitmap = BitmapFactory.decodeFile(billImageFile.getAbsolutePath());
                        image_3.setImageBitmap(myBitmap);
                        threeimage = billImageFile.toString();
                    }

                    break;

            }
        }

    }

    /**
     * Shows the photo at fileUri in the slot given by button_id and stores its path. A null
     * fileUri is caught as NullPointerException, leaving the slots as they were.
     */
    private void previewCapturedImage() {
        try {


            BitmapFactory.Options options = new BitmapFactory.Options();
            // inSampleSize 8 decodes at one eighth of the width and height: a 4000x3000 photo
            // becomes 500x375, which is 1/64 of the pixels.
            options.inSampleSize = 8;


            Bitmap bitmap = BitmapFactory.decodeFile(fileUri.getPath(), options);


            if (button_id == 1) {

                imageone_uri = fileUri;
                image_1.setImageBitmap(bitmap);
                Oneimage = imageone_uri.getPath().toString();
                System.out.println("Oneimage-----------" + Oneimage);

            }

            if (button_id == 2) {

                imagetwo_uri = fileUri;
                image_2.setImageBitmap(bitmap);
                twoimage = imagetwo_uri.getPath().toString();
                System.out.println("twoimage-----------" + twoimage);

            }

            if (button_id == 3) {

                imagethree_uri = fileUri;
                image_3.setImageBitmap(bitmap);
                threeimage = imagethree_uri.getPath().toString();
                System.out.println("threeimage-----------" + threeimage);

            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    protected void onDestroy() {
        // Releases the recognizer before the activity is torn down. The null check covers the case
        // where initData never created it.
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        // super finishes this screen first, then the same is_junior routing as a successful submit
        // opens the matching dashboard.
        super.onBackPressed();
        Cursor c1 = db.getUserInformation();
        if (c1.getCount() > 0) {
            c1.moveToFirst();
            String isJunior = c1.getString(c1.getColumnIndex("is_junior"));

            if (isJunior.equals("0")) {

                c1.close();

                Intent intent = new Intent(context, NewMainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                finish();

            } else {

                c1.close();

                Intent intent = new Intent(context, SeniorDashBoardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                finish();
            }
        } else {
            c1.close();
        }
    }

    /**
     * Blank inputs count as 0, and the two "0" literals add nothing. For example, TA 120, DA 200,
     * blank misc and hotel rent 500 give 820. Any non-integer text such as 12.5 throws
     * NumberFormatException, which is caught, so total_txt keeps its last value.
     */
    private void final_total_listerner() {

        String ta_Str = ta_edit.getText().toString();
        String da_Str = da_edit.getText().toString();

        remarks = mRemarksEditText.getText().toString();
        hotel_rent = hotel_rent_editText.getText().toString().trim();
        String miscellaneous_Str = other_misc.getText().toString();

        if (ta_Str.equals("")) {
            ta_Str = "0";
        }

        if (da_Str.equals("")) {
            da_Str = "0";
        }

        if (miscellaneous_Str.equals("")) {
            miscellaneous_Str = "0";
        }
        // This "0" goes only into the field. Submit reads hotel_rent again from the input, so a
        // blank field is saved as an empty string.
        if (hotel_rent.equals("")) {
            hotel_rent = "0";
        }

        long final_tot = 0;
        try {
            final_tot = Long.valueOf(ta_Str) + Long.valueOf(da_Str) + Long.valueOf("0") + Long.valueOf("0") + Long.valueOf(miscellaneous_Str) + Long.valueOf(hotel_rent);
            total_txt.setText(String.valueOf(final_tot));

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}
