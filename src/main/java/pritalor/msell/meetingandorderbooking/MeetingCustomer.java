/*
 * Records a meeting with a customer. A form is checked and stored as one row of meeting_table,
 * stamped with device readings captured at screen start. onCreate wires the views, loads meeting
 * types from the database into the spinner and keeps location, battery and GPS-provider readings
 * in fields. The date dialog and spinner listener update the shared calendar and MeetingId, and a
 * submit tap reaches saveData only after the required fields and the time order pass. saveData
 * inserts the row, passes it to MeetingReceiver.schedule and opens the dashboard matching the
 * stored user record, while Back and up return to MeetingAndOrderBooking.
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

public class MeetingCustomer extends AppCompatActivity implements View.OnClickListener {
    private EditText cus_name_edt, cus_address_edt, cus_contact_edt, cus_time_in_select,
            cus_time_out_select, cus_remark_edt, cus_date_select;
    private Spinner cus_meeting_type;
    private String dealerName = "", meetinTypeStr = "", meetWith = "";
    private Context mConxt;
    /**
     * Taken when the activity object is built; only its date parts change on a valid pick, so its
     * hour and minute stay those of screen creation and become followupTime.
     */
    private Calendar calendar = Calendar.getInstance();
    private DataBaseManipulate db;
    /**
     * Id of the chosen meeting type taken from arrayId; it is 0 until the spinner reports a
     * selection, and an empty type table keeps it 0.
     */
    int MeetingId;
    private GPSTracker gps;
    private ArrayList<String> arrayName;
    private ArrayList<Integer> arrayId;
    static int count = 398;
    /**
     * Left empty when no fix is available; saveData turns an empty value into 0.0 and sets the
     * address to NA.
     */
    private String lat = "";
    private String lng = "";
    private String address = "";
    private String battery_status = "";
    private String gps_status = "";
    private String meetId = "";
    public static boolean isSaveData = false;
    /**
     * Set in onCreate to Validation.orderId() followed by the stored User_id, and stored as-is
     * with the meeting.
     */
    String order_id = "";
    String user_id="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_customer);
        // Runs first because the spinner setup and the preference read rely on db, gps and mConxt
        // assigned there.
        intializedParams();
        setMeetingArchitectSpinner();
        user_id=Constants.getPrefrence(mConxt,"User_id");
        order_id = Validation.orderId() +user_id;

        // Coordinates are copied only when GPSTracker can locate, while the address line below is
        // computed unconditionally from its current values.
        if (gps.canGetLocation()) {
            lat = Double.toString(gps.getLatitude());
            lng = Double.toString(gps.getLongitude());
        }

        address = Constants.showLocatonString(gps.getLatitude(), gps.getLongitude(), mConxt);
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // These readings are captured once, so the saved row reflects battery and provider state
        // at screen start rather than at submit time.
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
        toolbar.setTitle(R.string.meet_with_cust);
        setSupportActionBar(toolbar);
        mConxt = MeetingCustomer.this;
        db = new DataBaseManipulate(this);
        gps = new GPSTracker(mConxt);
        cus_name_edt = (EditText) findViewById(R.id.cus_name_edt);
        cus_address_edt = (EditText) findViewById(R.id.cus_address_edt);
        cus_contact_edt = (EditText) findViewById(R.id.cus_contact_edt);
        cus_meeting_type = (Spinner) findViewById(R.id.cus_meeting_type);
        cus_time_in_select = (EditText) findViewById(R.id.cus_time_in_select);
        cus_time_out_select = (EditText) findViewById(R.id.cus_time_out_select);
        cus_remark_edt = (EditText) findViewById(R.id.cus_remark_edt);
        cus_date_select = (EditText) findViewById(R.id.cus_date_select);
        Button cus_submit_meet = (Button) findViewById(R.id.cus_submit_meet);

        cus_time_in_select.setOnClickListener(this);
        cus_time_out_select.setOnClickListener(this);
        cus_submit_meet.setOnClickListener(this);

        cus_date_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog starts on the calendar's current date, which is today at first and
                // the last accepted pick afterwards.
                int mYear = calendar.get(Calendar.YEAR);
                int mMonth = calendar.get(Calendar.MONTH);
                int mDay = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(mConxt, new DatePickerDialog.OnDateSetListener() {
                    String selectedDate;

                    @Override
                    public void onDateSet(DatePicker datePicker, int Year, int Month, int Day) {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            // Month + 1 converts the picker's zero-based month; parsing then
                            // formatting pads the parts, so Month 11 and Day 3 become Year-12-03.
                            selectedDate = formatter.format(formatter.parse(Year + "-" + (Month + 1) + "-" + Day));
                            Log.v("CurrentDate", Constants.currentDate());
                            Log.v("SelectedDate", selectedDate);


                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // The pick is accepted only if Constants.compareDate returns true for
                        // today against it and it differs from today's string, so choosing today
                        // shows the warning.
                        if (Constants.compareDate(Constants.currentDate(), selectedDate) && !selectedDate.equals(Constants.currentDate())) {
                            cus_date_select.setText(selectedDate);
                            // Keeping the accepted date in calendar makes the next dialog reopen
                            // on it; rejected picks change neither the field nor the calendar.
                            calendar.set(Calendar.MONTH, Month);
                            calendar.set(Calendar.YEAR, Year);
                            calendar.set(Calendar.DAY_OF_MONTH, Day);
                        }else {
                            Toast.makeText(mConxt,"Select any Future Date",Toast.LENGTH_SHORT).show();
                        }
                    }
                }, mYear, mMonth, mDay);


                datePickerDialog.show();
            }
        });


    }

    private void setMeetingArchitectSpinner() {
        arrayName=new ArrayList<>();
        arrayId=new ArrayList<>();
        arrayName.clear();
        arrayId.clear();
        // Names and ids are filled side by side in cursor order so that the same index refers to
        // one meeting type in both lists.
        Cursor cursor = db.getMeetingType();
        if (cursor.moveToFirst()) {
            do {
                String meetName = cursor.getString(cursor.getColumnIndex("meet_name"));
                int id= cursor.getInt(cursor.getColumnIndex("_id"));
                arrayName.add(meetName);
                arrayId.add(id);
            } while (cursor.moveToNext());
        }
        cursor.close();

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, arrayName);
        cus_meeting_type.setAdapter(arrayAdapter);
        cus_meeting_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Turns the selected position into the stored database id via the parallel list.
                MeetingId =arrayId.get(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cus_submit_meet:
                // Only the first empty required field is reported; the remark and follow-up date
                // are optional and are saved as empty strings when blank.
                if (cus_name_edt.getText().toString().isEmpty())
                    Toast.makeText(mConxt, "Please Fill Name", Toast.LENGTH_SHORT).show();
                else if (cus_address_edt.getText().toString().isEmpty())
                    Toast.makeText(mConxt, "Please Fill Address", Toast.LENGTH_SHORT).show();
                else if (cus_contact_edt.getText().toString().isEmpty())
                    Toast.makeText(mConxt, "Please Fill Contact Number", Toast.LENGTH_SHORT).show();

                else if (cus_time_in_select.getText().toString().isEmpty())
                    Toast.makeText(mConxt, "Please Fill Meeting Time In", Toast.LENGTH_SHORT).show();
                else if (cus_time_out_select.getText().toString().isEmpty())
                    Toast.makeText(mConxt, "Please Fill Meeting Time Out", Toast.LENGTH_SHORT).show();
                else {
                    // Saving proceeds only when Constants.compareTime returns false for time-in
                    // against time-out; a true result shows the warning instead.
                    if (Constants.compareTime(cus_time_in_select.getText().toString(),
                            cus_time_out_select.getText().toString()))
                        Toast.makeText(mConxt, "Time Out must be Greater", Toast.LENGTH_SHORT).show();
                    else saveData();
                }
                break;

            case R.id.cus_time_in_select:
                // Hands this field to Constants.timeShow for time entry; validation reads the
                // field's text afterwards.
                Constants.timeShow(MeetingCustomer.this, cus_time_in_select);
                break;
            case R.id.cus_time_out_select:
                Constants.timeShow(MeetingCustomer.this, cus_time_out_select);
                break;
        }
    }

    private void saveData() {
        // Hour and minute are joined without padding, so 14:07 on the calendar gives 14:7.
        String followupTime = calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE);
        String meetingWithRecall = "Meeting With Customer";
        // Fixed per screen: the customer screen writes "3" and the builder screen writes "4".
        String meet_id = "3";

        // An empty coordinate means no fix was captured; both are replaced by 0.0, and the
        // computed address is replaced by NA.
        if (lat.equals("") || lng.equals("")) {
            lat = String.valueOf(0.0);
            lng = String.valueOf(0.0);
            address = "NA";
        }

        ContentValues contentValues = new ContentValues();
        contentValues.put("meet_id", meet_id);
        contentValues.put("meet_name", cus_name_edt.getText().toString().trim());
        contentValues.put("meet_address", cus_address_edt.getText().toString().trim());
        // The spinner's database id is stored as text, not the visible type name.
        contentValues.put("type_meet", String.valueOf(MeetingId));
        contentValues.put("type_with", meetingWithRecall);
        contentValues.put("time_in", cus_time_in_select.getText().toString().trim());
        contentValues.put("time_out", cus_time_out_select.getText().toString().trim());
        contentValues.put("meet_remark", cus_remark_edt.getText().toString().trim());
        contentValues.put("followup_date", cus_date_select.getText().toString().trim());
        contentValues.put("contact_no", cus_contact_edt.getText().toString().trim());
        contentValues.put("submit_date1", Validation.getDate());
        contentValues.put("submit_date", Constants.currentDateAndTime());
        contentValues.put("followup_time", followupTime);

        contentValues.put("mcc_mnc_cellId", Constants.getMcc_Mnc_Lac_CellId(mConxt));
        contentValues.put("lat", lat);
        contentValues.put("lng", lng);
        contentValues.put("geoaddress", address);
        contentValues.put("battery_status", battery_status);
        contentValues.put("gps_status", gps_status);
        contentValues.put("order_id", order_id);


        // Only a positive result is treated as a saved row and is used as its id.
        long id = db.InsertData("meeting_table", contentValues, "id");
           /* Check for Inserting Data */
        if (id > 0) {
            // Sync status is recorded and the row's id and values are scheduled before the user
            // lookup, so a missing user record does not skip them.
            db.insertStatusOfSyncData();
            MeetingReceiver.schedule(mConxt, id, contentValues);

            Constants.customToast(mConxt, "Meeting with Dealer Successfully", Toast.LENGTH_SHORT);
            // The first user row decides the target: an is_junior value of "0" opens
            // NewMainActivity, and anything else opens SeniorDashBoardActivity.
            Cursor cursor = db.getUserInformation();
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                if (cursor.getString(cursor.getColumnIndex("is_junior")).equals("0")) {
                    cursor.close();
                    Intent intent = new Intent(mConxt, NewMainActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP drops the activities above an existing target in the
                    // task, and finish() removes this form.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                    finish();
                } else {
                    cursor.close();
                    Intent i = new Intent(mConxt, SeniorDashBoardActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                    finish();
                }
            } else {
                // Without a user row the cursor is closed and the form remains open after the
                // insert.
                cursor.close();
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Back starts the booking menu afresh and finishes this form instead of returning through
        // the back stack.
        Intent intent = new Intent(mConxt, MeetingAndOrderBooking.class);
        startActivity(intent);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Sends the toolbar up action down the same path as Back.
        onBackPressed();
        return true;
    }
}
