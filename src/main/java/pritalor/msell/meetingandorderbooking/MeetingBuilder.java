/*
 * Records a meeting with a builder. A form is validated and written as one row of meeting_table,
 * together with location, battery, GPS-provider and cell readings taken when the screen opens.
 * onCreate builds the views, fills the meeting-type spinner from the database and stores the
 * device readings in fields, while the date-picker and spinner listeners update the shared
 * calendar and MeetingId as the user edits. A submit tap checks the required fields and the time
 * order and only then calls saveData, which inserts the row, hands it to MeetingReceiver.schedule
 * and opens a dashboard chosen from the stored user record. Back and up both return to
 * MeetingAndOrderBooking and close this screen.
 */
package pritalor.msell.meetingandorderbooking;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

public class MeetingBuilder extends AppCompatActivity implements View.OnClickListener {
    private EditText builder_name_edt, builder_address_edt, builder_contact_edt,
            builder_time_in_select, builder_time_out_select, builder_remark_edt,
            builder_date_select;
    private Spinner builder_meeting_type;
    private Context mConxt;
    /**
     * Created along with the activity object; the date picker later overwrites only year, month
     * and day, so hour and minute keep their creation-time values and feed followupTime in
     * saveData.
     */
    private Calendar calendar = Calendar.getInstance();
    private DataBaseManipulate db;
    private ArrayList<String> arrayName;
    private ArrayList<Integer> arrayId;
    /**
     * Database _id of the chosen meeting type, set by the spinner listener; it keeps its default 0
     * until a selection is delivered, for example when the type table is empty.
     */
    int MeetingId;
    private GPSTracker gps;
    private String meetWith = "";
    private String meetId = "";
    private String typeOfMeeting = "";
    /**
     * Stays empty when GPSTracker cannot get a location; saveData reads the empty value as the
     * signal to store 0.0 coordinates and an NA address.
     */
    private String lat = "";
    private String lng = "";
    private String address = "";
    private String battery_status = "";
    private String gps_status = "";
    public static boolean isSaveData = false;
    /**
     * Built once in onCreate from Validation.orderId() with the user id appended, and written
     * unchanged into the meeting row.
     */
    String order_id = "";
    String user_id="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_builder);
        // Must run before the spinner setup and the preference read, because it assigns db, gps
        // and mConxt, which they use.
        intializedParams();
        setMeetingArchitectSpinner();
        user_id=Constants.getPrefrence(mConxt,"User_id");
        order_id = Validation.orderId() +user_id;

        // Coordinates are copied only when a fix is possible, yet the address below is computed
        // either way from whatever GPSTracker returns.
        if (gps.canGetLocation()) {
            lat = Double.toString(gps.getLatitude());
            lng = Double.toString(gps.getLongitude());
        }

        address = Constants.showLocatonString(gps.getLatitude(), gps.getLongitude(), mConxt);
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The readings are taken once here, so a meeting saved later still carries the battery
        // level and provider state from when the screen opened.
        battery_status = "" + Constants.getBatteryPercentage(mConxt);
        // "1" when the GPS provider is switched off, "0" otherwise
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            gps_status = "1";
        } else {
            gps_status = "0";
        }
    }

    private void intializedParams() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView mTitle = (TextView) findViewById(R.id.custom_title);
        mTitle.setText(R.string.meeting_with_builder);
        // The toolbar's own title is blanked so that only the custom_title view shows the heading.
        toolbar.setTitle("");

        setSupportActionBar(toolbar);
        mConxt = MeetingBuilder.this;
        db = new DataBaseManipulate(this);
        gps = new GPSTracker(mConxt);
        builder_name_edt = (EditText) findViewById(R.id.builder_name_edt);
        builder_address_edt = (EditText) findViewById(R.id.builder_address_edt);
        builder_contact_edt = (EditText) findViewById(R.id.builder_contact_edt);
        builder_meeting_type = (Spinner) findViewById(R.id.builder_meeting_type);
        builder_time_in_select = (EditText) findViewById(R.id.builder_time_in_select);
        builder_time_out_select = (EditText) findViewById(R.id.builder_time_out_select);
        builder_remark_edt = (EditText) findViewById(R.id.builder_remark_edt);
        builder_date_select = (EditText) findViewById(R.id.builder_date_select);
        Button builder_submit_meet = (Button) findViewById(R.id.builder_submit_meet);
        builder_time_in_select.setOnClickListener(this);
        builder_time_out_select.setOnClickListener(this);
        builder_submit_meet.setOnClickListener(this);
        builder_date_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on the calendar's date, which is today at first and the last
                // accepted follow-up date afterwards.
                int mYear = calendar.get(Calendar.YEAR);
                int mMonth = calendar.get(Calendar.MONTH);
                int mDay = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(mConxt, new DatePickerDialog.OnDateSetListener() {
                    String selectedDate;

                    @Override
                    public void onDateSet(DatePicker datePicker, int Year, int Month, int Day) {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            // DatePicker months are zero-based, hence Month + 1; the
                            // parse-then-format round trip zero-pads the parts, so Month 2 and Day
                            // 7 give Year-03-07 rather than Year-3-7.
                            selectedDate = formatter.format(formatter.parse(Year + "-" + (Month + 1) + "-" + Day));
                            Log.v("CurrentDate", Constants.currentDate());
                            Log.v("SelectedDate", selectedDate);


                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // The pick is accepted only when Constants.compareDate returns true for
                        // today against it and it is not today's string, so today itself never
                        // counts as a future date.
                        if (Constants.compareDate(Constants.currentDate(), selectedDate) && !selectedDate.equals(Constants.currentDate())) {
                            builder_date_select.setText(selectedDate);
                            // Storing the accepted date makes the next dialog open on it; a
                            // rejected pick leaves both the field and the calendar unchanged.
                            calendar.set(Calendar.MONTH, Month);
                            calendar.set(Calendar.YEAR, Year);
                            calendar.set(Calendar.DAY_OF_MONTH, Day);
                        } else {
                            Toast.makeText(mConxt,"Select any Future Date",Toast.LENGTH_SHORT).show();
                        }


                    }
                }, mYear, mMonth, mDay);


                datePickerDialog.show();
            }
        });


    }

    private void setMeetingArchitectSpinner() {
        arrayName = new ArrayList<>();
        arrayId = new ArrayList<>();
        arrayName.clear();
        arrayId.clear();

        // Names and ids are appended in cursor order so that a spinner position indexes the
        // matching id in arrayId.
        Cursor cursor = db.getMeetingType();
        if (cursor.moveToFirst()) {
            do {
                String meetName = cursor.getString(cursor.getColumnIndex("meet_name"));
                int id = cursor.getInt(cursor.getColumnIndex("_id"));
                arrayName.add(meetName);
                arrayId.add(id);

            } while (cursor.moveToNext());
        }
        cursor.close();

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, arrayName);
        builder_meeting_type.setAdapter(arrayAdapter);
        builder_meeting_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps the spinner position back to the database id through the parallel list.
                MeetingId = arrayId.get(position);


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.builder_submit_meet:
                // Fields are checked in screen order and only the first empty one is reported; the
                // remark and follow-up date are not required and may be saved empty.
                if (builder_name_edt.getText().toString().isEmpty())
                    Toast.makeText(mConxt, "Please Fill Name", Toast.LENGTH_SHORT).show();
                else if (builder_address_edt.getText().toString().isEmpty())
                    Toast.makeText(mConxt, "Please Fill Address", Toast.LENGTH_SHORT).show();
                else if (builder_contact_edt.getText().toString().isEmpty())
                    Toast.makeText(mConxt, "Please Fill Contact Number", Toast.LENGTH_SHORT).show();
                else if (builder_time_in_select.getText().toString().isEmpty())
                    Toast.makeText(mConxt, "Please Fill Meeting Time In", Toast.LENGTH_SHORT).show();
                else if (builder_time_out_select.getText().toString().isEmpty())
                    Toast.makeText(mConxt, "Please Fill Meeting Time Out", Toast.LENGTH_SHORT).show();
                else {
                    // A true result from Constants.compareTime for time-in against time-out blocks
                    // the save with the warning; only a false result reaches saveData.
                    if (Constants.compareTime(builder_time_in_select.getText().toString(),
                            builder_time_out_select.getText().toString())) {
                        Toast.makeText(mConxt, "Time Out must be Greater", Toast.LENGTH_SHORT).show();
                    } else saveData();
                }
                break;
            case R.id.builder_time_in_select:
                // Opens the time selection through Constants.timeShow for this field; the submit
                // check later reads whatever text the field then holds.
                Constants.timeShow(MeetingBuilder.this, builder_time_in_select);
                break;
            case R.id.builder_time_out_select:
                Constants.timeShow(MeetingBuilder.this, builder_time_out_select);
                break;
            default:
                break;
        }
    }

    private void saveData() {

        // Hour and minute are not zero-padded, so a calendar created at 9:05 yields 9:5.
        String followupTime = calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE);
        String submitTime = Constants.currentDateAndTime();
        String meetingWithRecall = "Meeting With Builder";
        // Fixed per screen: the builder screen writes "4" and the customer screen writes "3".
        String meet_id = "4";
        // An empty coordinate means no fix was taken in onCreate; the row then gets 0.0 for both
        // coordinates, and NA replaces any computed address.
        if (lat.equals("") || lng.equals("")) {
            lat = String.valueOf(0.0);
            lng = String.valueOf(0.0);
            address = "NA";
        }

        ContentValues contentValues = new ContentValues();
        contentValues.put("meet_id", meet_id);
        contentValues.put("meet_name", builder_name_edt.getText().toString().trim());
        contentValues.put("meet_address", builder_address_edt.getText().toString().trim());
        // The row stores the spinner's database id, not its label.
        contentValues.put("type_meet", String.valueOf(MeetingId));
        contentValues.put("type_with", meetingWithRecall);
        contentValues.put("time_in", builder_time_in_select.getText().toString().trim());
        contentValues.put("time_out", builder_time_out_select.getText().toString().trim());
        contentValues.put("meet_remark", builder_remark_edt.getText().toString().trim());
        contentValues.put("followup_date", builder_date_select.getText().toString().trim());
        contentValues.put("contact_no", builder_contact_edt.getText().toString().trim());
        contentValues.put("submit_date1", Validation.getDate());
        contentValues.put("submit_date", submitTime);
        contentValues.put("followup_time", followupTime);

        contentValues.put("mcc_mnc_cellId", Constants.getMcc_Mnc_Lac_CellId(mConxt));
        contentValues.put("lat", lat);
        contentValues.put("lng", lng);
        contentValues.put("geoaddress", address);
        contentValues.put("battery_status", battery_status);
        contentValues.put("gps_status", gps_status);
        contentValues.put("order_id", order_id);

        // A result above 0 is treated as a successful insert and is passed on as the row id.
        long id = db.InsertData("meeting_table", contentValues, "id");
           /* Check for Inserting Data */
        if (id > 0) {
            // Sync status is recorded and the new row's id and values go to
            // MeetingReceiver.schedule before navigation, so both happen even when the user record
            // below is missing.
            db.insertStatusOfSyncData();
            MeetingReceiver.schedule(mConxt, id, contentValues);

            Constants.customToast(mConxt, "Meeting with Buider Successfully", Toast.LENGTH_SHORT);
            // Only the first user row is read; an is_junior value of "0" leads to NewMainActivity,
            // and any other value leads to SeniorDashBoardActivity.
            Cursor cursor1 = db.getUserInformation();
            if (cursor1.getCount() > 0) {
                cursor1.moveToFirst();
                if (cursor1.getString(cursor1.getColumnIndex("is_junior")).equals("0")) {
                    cursor1.close();
                    Intent intent = new Intent(mConxt, NewMainActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP removes the activities stacked above the target when
                    // it is already in the task, and finish() closes this form.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                    finish();
                } else {
                    cursor1.close();
                    Intent i = new Intent(mConxt, SeniorDashBoardActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                    finish();
                }
            } else {
                // With no user row the cursor is still closed, but no navigation happens and the
                // form stays open after saving.
                cursor1.close();
            }
        } else
            Constants.customToast(mConxt, "Error found for inserting data", Toast.LENGTH_LONG);

    }

    @Override
    public void onBackPressed() {
        // Back is handled by starting the booking menu and finishing, not by popping the stack, so
        // the form's contents are discarded.
        Intent intent = new Intent(mConxt, MeetingAndOrderBooking.class);
        startActivity(intent);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the toolbar up action through the same path as Back.
        onBackPressed();
        return true;
    }
}
