/*
 * Records a meeting with an architect through a form with name, address, contact, a meeting type
 * chosen from the local database, time in and out, a remark and a follow-up date. onCreate loads
 * the meeting types and captures the user id, an order id, GPS coordinates, a geocoded address,
 * the battery percentage and a GPS-provider flag once, before the user submits. A submit click
 * runs the field checks in order and, if all pass, saveData inserts one meeting_table row, marks
 * sync status and schedules MeetingReceiver with the new row. It then opens NewMainActivity or
 * SeniorDashBoardActivity depending on the stored is_junior flag. Back and toolbar-up both return
 * to MeetingAndOrderBooking.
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

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

/**
 * Handles clicks for the time-in, time-out and submit views; the date field has its own anonymous
 * listener instead.
 */
public class MeetingArchitect extends AppCompatActivity implements View.OnClickListener {

    private EditText arch_name_edt;
    private EditText arch_address_edt;
    private EditText arch_contact_edt;
    private Spinner arch_meeting_type;
    private EditText arch_time_in_select;
    private EditText arch_time_out_select;
    private EditText arch_remark_edt;
    private EditText arch_date_select;

    private Context mContext;
    /**
     * Starts at the current moment; holds the last accepted follow-up date so the picker reopens
     * on it, and saveData reads its hour and minute.
     */
    private Calendar calendar = Calendar.getInstance();
    private DataBaseManipulate db;
    private GPSTracker gps;

    private String meetinTypeStr = "";
    private String meetWith = "";

    // Variables for db storing
    private String meetId = "";
    /**
     * lat and lng stay empty when the tracker cannot get a location; saveData then substitutes
     * "0.0" and an address of "NA".
     */
    private String lat = "";
    private String lng = "";
    private String address = "";
    private String battery_status = "";
    /**
     * Set to "1" when the GPS provider is disabled and "0" when it is enabled.
     */
    private String gps_status = "";
    /**
     * Built in onCreate as Validation.orderId() followed by the user id, and saved with the
     * meeting row.
     */
    String order_id = "";
    String user_id = "";
    /**
     * Parallel lists filled in the same loop, so spinner position i gives both the shown name and
     * its database id.
     */
    private ArrayList<String> arrayName;
    private ArrayList<Integer> arrayId;
    /**
     * Id of the selected meeting type, saved as type_meet; stays 0 if no item is ever selected,
     * e.g. when the meeting-type table is empty.
     */
    int MeetingId;
    static int count=398;
    public static boolean isSaveData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_architect);
        // Must run first: it creates mContext, db and gps, which every later line here uses.
        intializedParams();
        setMeetingArchitectSpinner();
        user_id= Constants.getPrefrence(mContext,"User_id");
        order_id= Validation.orderId()+ user_id;
        if(gps.canGetLocation()){
            lat = Double.toString(gps.getLatitude());
            lng = Double.toString(gps.getLongitude());
        }
        // Runs even when no location was available, using whatever the tracker returns; saveData
        // replaces the address with "NA" in that case.
        address = Constants.showLocatonString(gps.getLatitude(), gps.getLongitude(), mContext);

        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Stored as its decimal string, so 57 becomes "57".
        int percentage = Constants.getBatteryPercentage(mContext);
        battery_status = percentage+"";
        if(!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            gps_status = "1";
        } else {
            gps_status = "0";
        }

    }
    /**
     * Binds the form views, creates the database helper and GPS tracker, and wires the click
     * listeners.
     */
    private void intializedParams() {
        Toolbar toolbar =  findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.meeting_arch);
        setSupportActionBar(toolbar);
        mContext = MeetingArchitect.this;
        db = new DataBaseManipulate(this);
        gps = new GPSTracker(mContext);
        arch_name_edt = findViewById(R.id.arch_name_edt);
        arch_address_edt = findViewById(R.id.arch_address_edt);
        arch_contact_edt = findViewById(R.id.arch_contact_edt);
        arch_meeting_type = findViewById(R.id.arch_meeting_type);
        arch_time_in_select = findViewById(R.id.arch_time_in_select);
        arch_time_out_select = findViewById(R.id.arch_time_out_select);
        arch_remark_edt = findViewById(R.id.arch_remark_edt);
        arch_date_select = findViewById(R.id.arch_date_select);
        Button arch_submit_meet = findViewById(R.id.arch_submit_meet);
        arch_time_in_select.setOnClickListener(this);
        arch_time_out_select.setOnClickListener(this);

        arch_submit_meet.setOnClickListener(this);

        arch_date_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog opens on the calendar's date: today at first, afterwards the last
                // accepted follow-up date.
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {

                    String selectedDate;

                    @Override
                    public void onDateSet(DatePicker view, int y, int m, int d) {
                        // Both formats are the same; the parse-then-format round trip zero-pads
                        // the parts, so month index 0 and day 5 built as "-1-5" come out as
                        // "-01-05".
                        DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
                        DateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd");
                        Date date = null;
                        try {
                            // DatePicker months are zero-based, hence m + 1.
                            date = originalFormat.parse(y + "-" + (m + 1) + "-" + d);
                            selectedDate = targetFormat.format(date);
                            Log.v("CurrentDate", Constants.currentDate());
                            Log.v("SelectedDate",selectedDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // Only dates after today are accepted
                        if (Constants.compareDate(Constants.currentDate(), selectedDate)) {
                            // When compareDate accepts the pair but the selection equals today,
                            // nothing is set and no message is shown.
                            if(selectedDate.equals(Constants.currentDate())){

                            }else {
                                arch_date_select.setText(selectedDate);
                                // Only the date fields change; the hour and minute later read by
                                // saveData keep the values from when the activity was created.
                                calendar.set(Calendar.MONTH, m);
                                calendar.set(Calendar.YEAR, y);
                                calendar.set(Calendar.DAY_OF_MONTH, d);

                            }

                        } else {
                            // On rejection the field and calendar keep their previous values.
                            Toast.makeText(mContext, "Select any Future Date", Toast.LENGTH_SHORT).show();

                        }
                    }
                }, year, month, day);
                dialog.show();
            }
        });
    }
    /**
     * Reads every meeting type row from db.getMeetingType into the parallel lists and binds them
     * to the spinner.
     */
    private void setMeetingArchitectSpinner() {
        arrayName = new ArrayList<>();
        arrayName.clear();
        arrayId = new ArrayList<>();
        arrayId.clear();
        Cursor cursor = db.getMeetingType();
        // An empty cursor leaves both lists empty, so the spinner shows nothing and MeetingId
        // stays 0.
        if(cursor.moveToFirst()){
            do {
                String meet_name = cursor.getString(cursor.getColumnIndex("meet_name"));
                int meet_id = cursor.getInt(cursor.getColumnIndex("_id"));
                arrayName.add(meet_name);
                arrayId.add(meet_id);
            }while (cursor.moveToNext());
        }
        cursor.close();
        ArrayAdapter<String> dataListAdapter = new ArrayAdapter<>(MeetingArchitect.this, R.layout.deptspinnerrow1, R.id.txtDeptName, arrayName);
        arch_meeting_type.setAdapter(dataListAdapter);
        arch_meeting_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Valid because arrayId is index-aligned with the adapter's arrayName.
                MeetingId = arrayId.get(i);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.arch_time_in_select:
                Constants.timeShow(MeetingArchitect.this, arch_time_in_select);
                break;
            case R.id.arch_time_out_select:
                Constants.timeShow(MeetingArchitect.this, arch_time_out_select);
                break;
            case R.id.arch_submit_meet:

                // Checks run in this order; the first empty field shows its toast and break leaves
                // without saving. Remark and follow-up date are not checked and may be saved
                // empty.
                if (arch_name_edt.getText().toString().isEmpty()) {
                    Toast.makeText(mContext, "Please Fill Name", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (arch_address_edt.getText().toString().isEmpty()) {
                    Toast.makeText(mContext, "Please Fill Address", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (arch_contact_edt.getText().toString().isEmpty()) {
                    Toast.makeText(mContext, "Please Fill Contact Number", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (arch_time_in_select.getText().toString().isEmpty()) {
                    Toast.makeText(mContext, "Please Fill Meeting Time In", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (arch_time_out_select.getText().toString().isEmpty()) {
                    Toast.makeText(mContext, "Please Fill Meeting Time Out", Toast.LENGTH_SHORT).show();
                    break;
                }
                // A true result from compareTime blocks the save with this toast.
                if(Constants.compareTime(arch_time_in_select.getText().toString(),arch_time_out_select.getText().toString())){
                    Toast.makeText(mContext, "Time Out must be Greater", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Reached only after every check above passes.
                saveData();
        }
    }

    /**
     * Builds one meeting_table row from the form and the values captured in onCreate, inserts it,
     * and on success leaves the form for the dashboard matching the user.
     */
    private void saveData() {

        // Not zero-padded: hour 9 and minute 5 give "9:5".
        String time = calendar.get(Calendar.HOUR_OF_DAY)+":"+calendar.get(Calendar.MINUTE);

        if(lat.equals("") || lng.equals("")){
            lat="0.0";
            lng="0.0";
            address="NA";
        }
        ContentValues values = new ContentValues();
        // Fixed values for this form: meet_id "2" and the type_with label identify an architect
        // meeting.
        values.put("meet_id", "2");
        values.put("meet_name", arch_name_edt.getText().toString());
        values.put("meet_address", arch_address_edt.getText().toString().trim());
        // Stores the spinner's database id, not its position or name.
        values.put("type_meet", String.valueOf(MeetingId));
        values.put("type_with", "Meeting with Architect");
        values.put("time_in", arch_time_in_select.getText().toString().trim());
        values.put("time_out", arch_time_out_select.getText().toString().trim());
        values.put("meet_remark", arch_remark_edt.getText().toString().trim());
        values.put("followup_date", arch_date_select.getText().toString().trim());
        values.put("contact_no", arch_contact_edt.getText().toString().trim());
        values.put("submit_date1", Validation.getDate());
        values.put("submit_date", Constants.currentDateAndTime());
        values.put("followup_time", time);
        values.put("mcc_mnc_cellId", Constants.getMcc_Mnc_Lac_CellId(mContext));
        values.put("lat",lat);
        values.put("lng",lng);
        values.put("geoaddress",address);
        values.put("battery_status",battery_status);
        values.put("gps_status",gps_status);
        values.put("order_id",order_id);

        // InsertData returns the new row id; a value above 0 is treated as success.
        long a=db.InsertData("meeting_table", values, "id");

        if(a>0){
            // The new row id and the same values are passed to MeetingReceiver.schedule after the
            // sync status is recorded.
            db.insertStatusOfSyncData();
            MeetingReceiver.schedule(mContext, a, values);
            Constants.customToast(MeetingArchitect.this,"Meeting with Architect Successfully",0);
            Cursor readerCursor = db.getUserInformation();
            // Only the first user-information row is read; if the table is empty the cursor is
            // closed and the activity stays open after the success toast.
            if(readerCursor.getCount() > 0)
            {
                readerCursor.moveToFirst();
                String is_junior = readerCursor.getString(readerCursor.getColumnIndex("is_junior"));
                // is_junior "0" opens NewMainActivity; any other value opens
                // SeniorDashBoardActivity.
                if(is_junior.equals("0")) {
                    readerCursor.close();
                    Intent intent = new Intent(mContext, NewMainActivity.class);
                    // CLEAR_TOP removes activities above the target if it is already in the task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    this.overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                    finish();
                }else
                {
                    readerCursor.close();
                    Intent seniorIntent = new Intent(mContext, SeniorDashBoardActivity.class);
                    seniorIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(seniorIntent);
                    this.overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                    finish();

                }
            } else {
                readerCursor.close();
            }
        }else {
            // On failure the form stays open with its input intact.
            Constants.customToast(mContext,"Error found for inserting data",1);
        }
    }

    @Override
    public void onBackPressed() {
        // Back always starts MeetingAndOrderBooking explicitly and finishes this form.
        Intent intent= new Intent(mContext,MeetingAndOrderBooking.class);
        startActivity(intent);
        this.overridePendingTransition(R.anim.exit_animation_enter_from_right,R.anim.exit_animation_leave_to_right);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Toolbar up shares the back behaviour.
        onBackPressed();
        return true;
    }
}
