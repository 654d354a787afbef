/*
 * Records a meeting with a dealer in the local database and sets a follow-up reminder for it.
 * onCreate builds the form, loads meeting types into the spinner, computes the order id and takes
 * one reading of location, battery and GPS-provider state. The dealer button opens a searchable
 * list dialog, and the date field accepts only dates that pass Constants.compareDate and are not
 * today. Submit checks the name and times, then saveData writes one meeting_table row, hands its
 * row id to MeetingReceiver.schedule and returns to a dashboard chosen by the user's is_junior
 * flag.
 */
package pritalor.msell.meetingandorderbooking;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

public class MeetingDealer extends AppCompatActivity implements View.OnClickListener {
    private Spinner dealer_meeting_type;
    private Button dealer_name_edt;
    private EditText dealer_time_in_select;
    private EditText dealer_time_out_select;
    private EditText dealer_remark_edt;
    private EditText dealer_date_select;
    private DataBaseManipulate db;
    private Context mContext;
    private ArrayList<String> arrayName;
    private ArrayList<Integer> arrayId;
    /**
     * Holds the _id of the chosen meeting type and is saved as type_meet; it stays 0 until the
     * spinner reports a selection, including when no meeting types load.
     */
    int MeetingId;
    private String meetinTypeStr = "";
    private String meetWith = "";
    private String meetId = "";
    static int count = 398;
    /**
     * Created once with the activity. The date picker changes only its date fields, so it reopens
     * on the last accepted date, while its hour and minute still give the time the screen was
     * opened.
     */
    private Calendar calendar = Calendar.getInstance();
    private GPSTracker gps;
    /**
     * Left empty when GPSTracker cannot get a location; saveData then stores "0.0" for both and
     * "NA" for the address.
     */
    private String lat = "", lng = "";
    private String address = "";
    private String battery_status = "";
    private String gps_status = "";
    private String dealer_id = "";
    private String dealer_name = "";
    /**
     * Parallel lists for the dealer dialog, aligned by position and replaced on every search
     * change.
     */
    private List<String> mDealerNameArrayList;
    private List<String> mDealerIdArrayList;
    String order_id="";
    String user_id="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_dealer);
        intializedParams();

        setMeetingDealerSpinner();

        // The order id is Validation.orderId() followed by the stored user id, built once here, so
        // every save from this screen uses the same value.
        user_id=Constants.getPrefrence(mContext,"User_id");
        order_id= Validation.orderId()+user_id;

        //For getting the Current Lat-Long
        if (gps.canGetLocation()) {
            lat = Double.toString(gps.getLatitude());
            lng = Double.toString(gps.getLongitude());
        }
        // The address lookup runs even when canGetLocation is false; saveData replaces it with
        // "NA" whenever lat or lng stayed empty.
        address = Constants.showLocatonString(gps.getLatitude(), gps.getLongitude(), mContext);

        LocationManager mlocManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Initialize Battery Status....
        battery_status = "" + Constants.getBatteryPercentage(mContext);
        // Sampled only once, at creation: "1" means the GPS provider is disabled and "0" means it
        // is enabled.
        if (!mlocManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            gps_status = "1";
        } else {
            gps_status = "0";
        }
    }

    private void intializedParams() {
        Toolbar my_Toolbar = (Toolbar) findViewById(R.id.toolbar);
        my_Toolbar.setTitle(R.string.meeting_wi_dea);
        setSupportActionBar(my_Toolbar);
        // mContext must be set before GPSTracker is built from it, and onCreate reads it after
        // this method returns.
        mContext = this;
        db = new DataBaseManipulate(MeetingDealer.this);
        gps = new GPSTracker(mContext);
        dealer_meeting_type = (Spinner) findViewById(R.id.dealer_meeting_type);
        dealer_name_edt = (Button) findViewById(R.id.dealer_name_edt);
        dealer_time_in_select = (EditText) findViewById(R.id.dealer_time_in_select);
        dealer_time_out_select = (EditText) findViewById(R.id.dealer_time_out_select);
        dealer_remark_edt = (EditText) findViewById(R.id.dealer_remark_edt);
        dealer_date_select = (EditText) findViewById(R.id.dealer_date_select);
        Button dealerSubmitMeet = (Button) findViewById(R.id.dealer_submit_meet);

        //Listeners....
        dealer_time_in_select.setOnClickListener(this);
        dealer_time_out_select.setOnClickListener(this);
        dealerSubmitMeet.setOnClickListener(this);
        dealer_name_edt.setOnClickListener(this);

        // The picker opens on the calendar's date, which starts as today and then follows each
        // accepted choice.
        dealer_date_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(MeetingDealer.this, new DatePickerDialog.OnDateSetListener() {
                            String selectedDate;

                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                DateFormat sdfInput = new SimpleDateFormat("yyyy-MM-dd");
                                try {
                                    // DatePicker months are 0-based, so one is added. Parsing and
                                    // formatting again pads single digits, e.g. month index 2 and
                                    // day 7 give "-3-7", which becomes "-03-07".
                                    String mDate = year + "-" + (month + 1) + "-" + dayOfMonth;
                                    Date d = sdfInput.parse(mDate);
                                    selectedDate = sdfInput.format(d);
                                    Log.v("CurrentDate", Constants.currentDate());
                                    Log.v("SelectedDate", selectedDate);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                // Comparing the Current Date and Selected Date...
                               if (Constants.compareDate(Constants.currentDate(), selectedDate) && !selectedDate.equals(Constants.currentDate())) {
                                    dealer_date_select.setText(selectedDate);
                                    // The accepted date is saved into calendar so the next dialog
                                    // opens on it.
                                    calendar.set(Calendar.MONTH, month);
                                    calendar.set(Calendar.YEAR, year);
                                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                } else {
                                   Toast.makeText(MeetingDealer.this, "Select any Future Date", Toast.LENGTH_SHORT).show();
                                }
                            }
                        },
                        year, month, day);
                datePickerDialog.show();
            }
        });
    }

    private void setMeetingDealerSpinner() {
        arrayId = new ArrayList<Integer>();
        arrayName = new ArrayList<String>();
        arrayId.clear();
        arrayName.clear();
        Cursor cursor = db.getMeetingType();
        // Names and ids are added in the same loop, so position i in one list matches position i
        // in the other. An empty cursor leaves the spinner empty.
        if (cursor.moveToFirst()) {
            do {
                String name = cursor.getString(cursor.getColumnIndex("meet_name"));
                int id = cursor.getInt(cursor.getColumnIndex("_id"));
                arrayName.add(name);
                arrayId.add(id);
            } while (cursor.moveToNext());
        }
        cursor.close();

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, arrayName);
        dealer_meeting_type.setAdapter(adapter);
        dealer_meeting_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position indexes arrayId directly, because it was filled in the same
                // order as arrayName.
                MeetingId = arrayId.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dealer_time_in_select:
                Constants.timeShow(this, dealer_time_in_select);
                break;
            case R.id.dealer_time_out_select:
                Constants.timeShow(this, dealer_time_out_select);
                break;

            case R.id.dealer_submit_meet:
                // Checks run in order and the first one that fails shows a toast and stops. A true
                // result from compareTime is rejected as a time-out that is not later than the
                // time-in. The follow-up date is not checked here.
                if (dealer_name_edt.getText().toString().isEmpty()) {
                    Toast.makeText(MeetingDealer.this, "Please Fill Name", Toast.LENGTH_SHORT).show();
                } else if (dealer_time_in_select.getText().toString().isEmpty()) {
                    Toast.makeText(MeetingDealer.this, "Please Fill Meeting Time In", Toast.LENGTH_SHORT).show();
                } else if (dealer_time_out_select.getText().toString().isEmpty()) {
                    Toast.makeText(MeetingDealer.this, "Please Fill Meeting Time Out", Toast.LENGTH_SHORT).show();
                } else if (Constants.compareTime(dealer_time_in_select.getText().toString(), dealer_time_out_select.getText().toString())) {
                    Toast.makeText(MeetingDealer.this, "Time Out must be Greater", Toast.LENGTH_SHORT).show();
                } else {
                    saveData();
                }
                break;
            case R.id.dealer_name_edt:
                final Dialog dialog = new Dialog(mContext);
                final LayoutInflater li = LayoutInflater.from(mContext);
                final View dialog_view = li.inflate(R.layout.dropdown_with_search, null);
                final ListView listView = (ListView) dialog_view.findViewById(R.id.junior_listView);
                SearchView searchView = (SearchView) dialog_view.findViewById(R.id.junior_searchView);
                // An empty filter loads every dealer. Names and ids are always fetched with the
                // same filter so their positions line up.
                mDealerNameArrayList = db.getAllDBName("");
                mDealerIdArrayList = db.getAllDBID("");
                listView.setAdapter(new ArrayAdapter(mContext, R.layout.spinner_item, mDealerNameArrayList));
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // The fields are reassigned rather than the adapter updated in place, so
                        // onItemClick indexes the filtered lists now on screen.
                        mDealerNameArrayList = db.getAllDBName(newText);
                        mDealerIdArrayList = db.getAllDBID(newText);
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, R.layout.spinner_item, mDealerNameArrayList);
                        listView.setAdapter(adapter);
                        return false;
                    }

                    @Override
                    public boolean onQueryTextSubmit(String s) {
                        return false;
                    }
                });
                dialog.setContentView(dialog_view);
                dialog.show();
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The position refers to the filtered lists, so the id and name both come
                        // from the latest search result.
                        dealer_id = mDealerIdArrayList.get(position).toString();
                        dealer_name = mDealerNameArrayList.get(position).toString();
                        dealer_name_edt.setText(dealer_name);
                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    private void saveData() {
        // Taken from the screen-opening time and not zero-padded, e.g. 14:05 gives "14:5".
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        String followupTime = hour + ":" + min;

        // Both coordinates are replaced when either is empty, and this also overrides the address
        // computed in onCreate.
        if (lat.equals("") || lng.equals("")) {
            lat = "0.0";
            lng = "0.0";
            address = "NA";
        }
        ContentValues cv = new ContentValues();
        cv.put("meet_id", "1");
        cv.put("meet_name", dealer_name);
        cv.put("type_meet", String.valueOf(MeetingId));
        cv.put("type_with", "Meeting with Dealer");
        cv.put("time_in", dealer_time_in_select.getText().toString().trim());
        cv.put("time_out", dealer_time_out_select.getText().toString().trim());
        cv.put("meet_remark", dealer_remark_edt.getText().toString().trim());
        cv.put("followup_date", dealer_date_select.getText().toString().trim());
        cv.put("submit_date1", Validation.getDate());
        cv.put("submit_date", Constants.currentDateAndTime());
        cv.put("followup_time", followupTime);
        cv.put("mcc_mnc_cellId", Constants.getMcc_Mnc_Lac_CellId(mContext));
        cv.put("lat", lat);
        cv.put("lng", lng);
        cv.put("geoaddress", address);
        cv.put("battery_status", battery_status);
        cv.put("gps_status", gps_status);
        cv.put("order_id", order_id);

        // InsertData's result is treated as the new row id. A value above 0 means success, and
        // that id becomes the reminder's request code in MeetingReceiver.schedule.
        long data = db.InsertData("meeting_table", cv, "id");

        if (data > 0) {
            db.insertStatusOfSyncData();
            // Passes the same ContentValues, from which schedule reads followup_date, meet_name
            // and type_with.
            MeetingReceiver.schedule(mContext, data, cv);
            Constants.customToast(mContext, "Meeting with Dealer Successfully", Toast.LENGTH_SHORT);

            // is_junior "0" leads to NewMainActivity and any other value to
            // SeniorDashBoardActivity. With no user row, the screen stays open after saving.
            Cursor cursor = db.getUserInformation();
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                String type_of_user = cursor.getString(cursor.getColumnIndex("is_junior"));
                if (type_of_user.equals("0")) {
                    cursor.close();
                    Intent intent = new Intent(mContext, NewMainActivity.class);
                    // CLEAR_TOP reuses an existing dashboard instance in the back stack and drops
                    // the activities above it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    this.overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                    finish();
                } else {
                    cursor.close();
                    Intent i = new Intent(mContext, SeniorDashBoardActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    MeetingDealer.this.overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                    finish();
                }
            } else {
                cursor.close();
            }
        } else {
            Constants.customToast(mContext, "Error found for inserting data", Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onBackPressed() {
        // Back always starts MeetingAndOrderBooking and then finishes, instead of only popping
        // this screen.
        Intent backActivity = new Intent(mContext, MeetingAndOrderBooking.class);
        startActivity(backActivity);
        overridePendingTransition(R. anim. exit_animation_enter_from_right, R. anim. exit_animation_leave_to_right);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar Up arrow takes the same route as the back button.
        onBackPressed();
        return true;
    }

    public static boolean isSaveData = false;
}
