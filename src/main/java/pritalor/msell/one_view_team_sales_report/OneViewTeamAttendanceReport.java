/*
 * Shows a team attendance report. A JSON request (AttendanceAsyncTask with JSONParser) fetches
 * daily attendance rows for one user and date range, fills a ListView through
 * AttendanceReportAdapter and writes working, leave and half-day counts into summary labels. The
 * range comes from intent extras, from date fields plus the report button in periodic or
 * single-day mode, or from toolbar popup presets such as Today, Last Week and Custom Date. Tapping
 * a status label sends a Retrofit request with dates stored in preferences and shows only rows of
 * that status. The map button fetches track positions and opens DetailOnMapActivity. bindView must
 * run first because every listener and load uses the context, database helper and views it
 * assigns.
 */
package pritalor.msell.one_view_team_sales_report;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import pritalor.msell.DetailOnMapActivity;
import pritalor.msell.JSON.JSONParser;
import pritalor.msell.MapReportModel;
import pritalor.msell.R;
import pritalor.msell.TotalTeamDetail;
import pritalor.msell.attendancepackage.AttendanceReportModel;
import pritalor.msell.attendancepackage.NoAttendanceActivity;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newadapter.AttendanceReportAdapter;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that owns the report screen. Each loader replaces the shared fields userUrl,
 * attendanceReportList and mAdapter, so the list shows whichever response was handled last.
 */
public class OneViewTeamAttendanceReport extends AppCompatActivity{

    Button mDateReportButton,map_button1;
    ListView mListView;
    TextView mNoRecordTextView;
    AttendanceReportAdapter mAdapter;
    /**
     * Rows behind the list adapter. AttendanceAsyncTask clears this list and refills it in place,
     * while the three status loaders replace it with a new list of matching rows.
     */
    ArrayList<AttendanceReportModel> attendanceReportList;

    /**
     * Map entries built by getData and handed to DetailOnMapActivity inside the launching intent.
     */
    ArrayList<MapReportModel> attendanceReportList1;
    Context mCtx;
    ConnectionDetector mConnectionDetector;
    /**
     * Set for each row in AttendanceAsyncTask: 1 when the row's id is "0", otherwise 0. Only the
     * value from the last row survives the loop, and 1 empties the shown list.
     */
    int flag = 0;
    AttendanceReportModel mAttendanceModel;
    MapReportModel mAttendanceModel1;
    /**
     * Holds the "result" array from the most recent AttendanceAsyncTask response.
     */
    JSONArray user = null;
    private ACProgressFlower pDialog;
    TextView total_teamTv,attendance_tv,workingTv,notPunchedTv,leaveTv,halfDayTv;
    /**
     * Tells the shared date-picker listener which field to fill: 0 for from, 1 for to, 2 for the
     * single date. Each field's click handler sets it just before opening its picker.
     */
    private int p;
    /**
     * Full request URL for AttendanceAsyncTask. doInBackground reads this field, not its argument,
     * so it must be assigned before execute is called.
     */
    String userUrl,userId,currentDate;
    Calendar myCalendar = Calendar.getInstance();
    /**
     * Formats dates chosen in the pickers and parses the from and to fields for the order check.
     * Locale.US keeps the output digits and pattern the same on every device locale.
     */
    private SimpleDateFormat sdf;
    /**
     * Either "periodic" or "singleDate". It decides which date layout is visible and which fields
     * the report button and markAttendance read.
     */
    private String filterType;
    private LinearLayout periodicFilterLayout;
    private EditText singleDateEditText, fromDateEditText, toDateEditText;
    private LinearLayout singleDateFilterLayout;
    TextView filterNameTv;
    private EditText searchEt;
    DataBaseManipulate dm;
    ImageView nodatafound;
    /**
     * Endpoint name, base URL and company id, filled again from the local database before each
     * Retrofit request.
     */
    String company_id = "", url_name = "", base_url = "";

    private ApiInterface apiInterface;
    private ACProgressFlower Dialog;
    /**
     * Becomes true in getData after a successful map-data response.
     */
    boolean status = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendancereport);
        // The same pattern appears in markAttendance URLs and in the popup presets, so every date
        // sent has the form yyyy-MM-dd.
        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Starts in periodic mode, which matches the periodic layout that bindView makes visible.
        filterType = "periodic";
        userId = Constants.getPrefrence(OneViewTeamAttendanceReport.this, "User_id");
        // Must come before the filterNameTv check, because filterNameTv is null until bindView
        // assigns it.
        bindView();
        // Runs only when the filter label already has text at this point. It then loads today's
        // attendance with today as both ends of the range.
        if (!filterNameTv.getText().toString().isEmpty()) {

            Date c = Calendar.getInstance().getTime();
            // Same yyyy-MM-dd pattern as sdf, but this formatter uses the device's default locale.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            from_date = df.format(c);
            to_date = df.format(c);
            userUrl = Variables.main_url + "user_daily_attendence_report.php?userid=" + userId + "&from_date=" + from_date + "&to_date=" + to_date;
            // bindView has already started one load from the intent extras. This second load
            // overwrites userUrl with today's range.
            new AttendanceAsyncTask().execute(userUrl);
        }

        // The map opens from getData's callback after the track positions arrive, not from this
        // click.
        map_button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getData queues the request and opens the map once the positions have arrived.
                getData();

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.custom_menu, menu);
        // Hides the photo action in the shared custom menu so that only the other actions appear
        // here.
        MenuItem item = menu.findItem(R.id.action_add_photo);
        item.setVisible(false);
        return true;
    }

    /**
     * Shows a full-width dialog for choosing between a date range and a single day. Picking either
     * radio option changes filterType, swaps the visible layout and closes the dialog at once, so
     * no confirm button is needed.
     */
    public void dateFilterTypeDialog() {
        final Dialog dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.date_filter_dialog);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copies the window's current attributes first, so only width, height and gravity change.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        RadioGroup radioGroup = dialog.findViewById(R.id.radio_gp_dialog);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Periodic shows the from and to fields, and single day shows the one date field.
                // Any other checked id leaves filterType, the layouts and the dialog as they were.
                if (checkedId == R.id.RB_periodic) {
                    filterType = "periodic";
                    singleDateFilterLayout.setVisibility(View.GONE);
                    periodicFilterLayout.setVisibility(View.VISIBLE);
                    dialog.dismiss();
                } else if (checkedId == R.id.RB_single_day) {
                    filterType = "singleDate";
                    singleDateFilterLayout.setVisibility(View.VISIBLE);
                    periodicFilterLayout.setVisibility(View.GONE);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Assigns every view, fills the summary labels from stored preferences and wires the label,
     * date, button and search listeners. It ends by starting a load from the intent extras.
     * Everything else in the activity relies on the fields set here.
     */
    private void bindView() {
        mCtx = OneViewTeamAttendanceReport.this;
        Toolbar mToolBar = (Toolbar) findViewById(R.id.toolbar);
        mToolBar.setTitle("Team Attendance Report");
        setSupportActionBar(mToolBar);
        singleDateFilterLayout = (LinearLayout) findViewById(R.id.single_date_filter_layout);
        periodicFilterLayout = (LinearLayout) findViewById(R.id.periodic_filter_layout);
        singleDateEditText = (EditText) findViewById(R.id.single_date_edittext);
        fromDateEditText = (EditText) findViewById(R.id.from_date_edittext);
        toDateEditText = (EditText) findViewById(R.id.to_date_edittext);
        mDateReportButton = (Button) findViewById(R.id.report_btn);
        map_button1 = findViewById(R.id.map_button1);

        mListView = (ListView) findViewById(R.id.attendance_listview);
        filterNameTv = (TextView) findViewById(R.id.filterNameTv);

         total_teamTv = (TextView) findViewById(R.id.total_teamTv);
          attendance_tv = (TextView) findViewById(R.id.attendance_tv);
          workingTv = (TextView) findViewById(R.id.workingTv);
          leaveTv = (TextView) findViewById(R.id.leaveTv);
          notPunchedTv = (TextView) findViewById(R.id.notPunchedTv);
          halfDayTv = (TextView) findViewById(R.id.halfDayTv);

        nodatafound = findViewById(R.id.nodatafound);

        // Team size and attendance count are stored in preferences. Not punched is their
        // difference: for example, 12 and 9 give 3.
        String teamId = Constants.getPrefrence(mCtx, "senior_total_total_team");
        String attendanceId = Constants.getPrefrence(mCtx, "senior_total_total_attendance");
        total_teamTv.setText(teamId);
        attendance_tv.setText(attendanceId);
        // Both values must be integer strings once they are non-empty, because parseInt throws on
        // anything else and the exception is not caught here.
        if (!TextUtils.isEmpty(teamId) && !TextUtils.isEmpty(attendanceId)) {
            int data = Integer.parseInt(teamId) - Integer.parseInt(attendanceId);
            notPunchedTv.setText("" + data);
        } else {
            // With either value missing, both totals show "NA" and the not-punched label keeps its
            // layout text.
            total_teamTv.setText("NA");
            attendance_tv.setText("NA");
        }
        // The total-team and not-punched labels open separate screens instead of filtering this
        // list.
        total_teamTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OneViewTeamAttendanceReport.this, TotalTeamDetail.class);
                startActivity(intent);
            }
        });

        workingTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The three status labels use the range stored under "from_date11" and
                // "to_date11", not the dates on screen. This class only reads those keys.
                String from_date = Constants.getPrefrence(mCtx, "from_date11");
                String to_date = Constants.getPrefrence(mCtx, "to_date11");

                workingStatus(from_date, to_date);
            }
        });
        leaveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String from_date = Constants.getPrefrence(mCtx, "from_date11");
                String to_date = Constants.getPrefrence(mCtx, "to_date11");
                leaveStatus(from_date, to_date);
            }
        });
        notPunchedTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OneViewTeamAttendanceReport.this, NoAttendanceActivity.class);
                startActivity(intent);
            }
        });
        halfDayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String from_date = Constants.getPrefrence(mCtx, "from_date11");
                String to_date = Constants.getPrefrence(mCtx, "to_date11");
                halfDayStatus(from_date, to_date);
            }
        });

        // Read again here; the intent block at the end of this method replaces it with the
        // "user_id" extra.
        userId = Constants.getPrefrence(OneViewTeamAttendanceReport.this, "User_id");
        dm = new DataBaseManipulate(mCtx);
        mConnectionDetector = new ConnectionDetector(mCtx);
        mNoRecordTextView = (TextView) findViewById(R.id.attendance_listnotfound_txt);
        // Must run after the three date fields are assigned, because it attaches their click
        // listeners.
        initDate();
        Log.e("User Id is:", "" + userId);
        // Created before any load so that AttendanceAsyncTask can call clear() on it safely.
        attendanceReportList = new ArrayList<AttendanceReportModel>();
        searchEt = (EditText) findViewById(R.id.search_edittext);
        periodicFilterLayout.setVisibility(View.VISIBLE);
        // Checks the inputs for the current filter mode and calls markAttendance only when they
        // pass.
        mDateReportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String type = filterType;
                int c = -1;
                // Turns filterType into a case number. A hash case sets c only after equals
                // confirms the exact string, so any other filterType leaves c at -1 and the click
                // does nothing.
                switch (type.hashCode()) {
                    case 433919643:
                        if (type.equals("periodic")) {
                            c = 0;
                        }
                        break;
                    case 913146902:
                        if (type.equals("singleDate")) {
                            c = 1;
                        }
                        break;

                }
                switch (c) {
                    case 0:
                        String startDate = fromDateEditText.getText().toString();
                        String endDate = toDateEditText.getText().toString();

                        Date strDate = null;
                        Date endDates = null;
                        // A parse failure is only printed and leaves the Date variables null. The
                        // emptiness checks below run before the dates are compared.
                        try {
                            strDate = sdf.parse(startDate);

                            endDates = sdf.parse(endDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (fromDateEditText.getText().toString().isEmpty()) {
                            Constants.customToast(mCtx, "Please Select Start Date", 2);
                        } else if (toDateEditText.getText().toString().isEmpty()) {
                            Constants.customToast(mCtx, "Please Select End Date", 2);
                        } else {
                            // Only a from date later than the to date is rejected. Equal dates
                            // pass, which gives a one-day range.
                            if (strDate.after(endDates)) {
                                Constants.customToast(mCtx, "From date must be smaller than To date !", 2);
                            } else {
                                markAttendance();
                            }
                        }
                        break;
                    case 1:
                        // Single-day mode needs only its own field, and markAttendance then uses
                        // that date for both ends.
                        if (singleDateEditText.getText().toString().isEmpty()) {
                            Constants.customToast(mCtx, "Please Select Date", 2);
                        } else {
                            markAttendance();
                        }
                        break;
                }
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {

            }

            // A filter applies to the adapter that exists now. A later load builds a new adapter
            // and does not apply the current search text to it.
            @Override
            public void onTextChanged(CharSequence s, int i, int i2, int i3) {
                // Typing filters the list once a response has created mAdapter.
                if (mAdapter != null) {
                    // Filtering runs on each keystroke.
                    mAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The extras replace userId and fill the periodic fields, so the list opens already loaded
        // for the caller's user and range.
        if (getIntent() != null) {
            String from_date = getIntent().getStringExtra("from_date");
            String to_date = getIntent().getStringExtra("to_date");
            userId = getIntent().getStringExtra("user_id");
            fromDateEditText.setText(from_date);
            toDateEditText.setText(to_date);
            // Builds the URL in the same form as markAttendance, with the extras as both ends of
            // the range.
            userUrl = Variables.main_url + "user_daily_attendence_report.php?userid=" + userId + "&from_date=" + from_date + "&to_date=" + to_date;
            new AttendanceAsyncTask().execute(userUrl);
        }

    }

    /**
     * Loads the whole range through Retrofit and keeps only rows whose working_status is
     * "Working", ignoring case. It then replaces the list and adapter. It shares the endpoint with
     * AttendanceAsyncTask but filters on the client side.
     */
    private void workingStatus(String fromDate, final String toDate) {
        String user_id = Constants.getPrefrence(mCtx, "User_id");
        // The endpoint name and base URL are looked up in the local database, and a client is
        // built for that base URL on every call.
        url_name = dm.getUrlList("USER_DAILY_ATTENDANCE_REPORT");
        base_url = dm.getBaseUrl();
        company_id = dm.getCompanyId();
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);

        Call<JsonObject> call = apiInterface.getAttendanceToShow1(url_name, fromDate, toDate, user_id, company_id);
        // enqueue runs the request off the main thread, and on Android, Retrofit delivers both
        // callbacks on the main thread. That is why the views can be changed inside them.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.code() == 200) {
                        JsonObject jsonObject = response.body();
                        // A body without a "response" key throws, and the catch below turns that
                        // into the generic error toast.
                        boolean success = jsonObject.get("response").getAsBoolean();
                        if (success) {
                            JsonArray getAttendance = jsonObject.get("result").getAsJsonArray();
                            if (getAttendance != null) {
                                String date, fullName, att_image, status, checkIn, checkOut, remarks, id;
                                // A new list replaces the field, so the adapter from an earlier
                                // load keeps its own rows until it is replaced below.
                                attendanceReportList = new ArrayList<AttendanceReportModel>();
                                attendanceReportList.clear();
                                for (int i = 0; i < getAttendance.size(); i++) {
                                    // A JSON null becomes "". A missing key makes Gson's get
                                    // return null, which throws and ends the whole parse in the
                                    // catch.
                                    date = getAttendance.get(i).getAsJsonObject().get("date").isJsonNull() ? "" : getAttendance.get(i).getAsJsonObject().get("date").getAsString();
                                    fullName = getAttendance.get(i).getAsJsonObject().get("fullname").isJsonNull() ? "" : getAttendance.get(i).getAsJsonObject().get("fullname").getAsString();
                                    status = getAttendance.get(i).getAsJsonObject().get("working_status").isJsonNull() ? "" : getAttendance.get(i).getAsJsonObject().get("working_status").getAsString();
                                    checkIn = getAttendance.get(i).getAsJsonObject().get("checkin_time").isJsonNull() ? "" : getAttendance.get(i).getAsJsonObject().get("checkin_time").getAsString();
                                    checkOut = getAttendance.get(i).getAsJsonObject().get("checkout_time").isJsonNull() ? "" : getAttendance.get(i).getAsJsonObject().get("checkout_time").getAsString();
                                    remarks = getAttendance.get(i).getAsJsonObject().get("remarks").isJsonNull() ? "" : getAttendance.get(i).getAsJsonObject().get("remarks").getAsString();
                                    id = getAttendance.get(i).getAsJsonObject().get("id").isJsonNull() ? "" : getAttendance.get(i).getAsJsonObject().get("id").getAsString();
                                    att_image = getAttendance.get(i).getAsJsonObject().get("att_image").isJsonNull() ? "" : getAttendance.get(i).getAsJsonObject().get("att_image").getAsString();
                                    // The comparison ignores case, so "working" and "WORKING" both
                                    // match. Rows with any other status are skipped.
                                    if (status != null && status.equalsIgnoreCase("Working")) {
                                        mAttendanceModel = new AttendanceReportModel();
                                        mAttendanceModel.setDate(date);
                                        mAttendanceModel.setName(fullName);
                                        mAttendanceModel.setCheckin(checkIn);
                                        mAttendanceModel.setStatus(status);
                                        mAttendanceModel.setCheckout(checkOut);
                                        mAttendanceModel.setRemarks(remarks);
                                        mAttendanceModel.setId(id);
                                        mAttendanceModel.setImage(att_image);
                                        attendanceReportList.add(mAttendanceModel);
                                    }
                                }
                            }
                            // The adapter is rebuilt even when no row matched, so an empty list is
                            // shown rather than the no-data image.
                            mAdapter = new AttendanceReportAdapter(mCtx, attendanceReportList);
                            mAdapter.notifyDataSetChanged();
                            mListView.setAdapter(mAdapter);
                            mAdapter.notifyDataSetChanged();
                            mListView.setVisibility(View.VISIBLE);
                            nodatafound.setVisibility(View.GONE);
                        } else {
                            // The "no data" image is shown here and hidden again when a later
                            // load succeeds.
                            nodatafound.setVisibility(View.VISIBLE);
                            mListView.setVisibility(View.GONE);
                            Constants.customToast(mCtx, "Data not found !", 2);
                        }
                    } else {
                        // On a non-200 code only a toast appears, and the list and no-data image
                        // stay as they were.
                        Constants.customToast(mCtx, "Something went wrong !", 1);
                    }
                } catch (Exception e) {
                e.printStackTrace();
                    Constants.customToast(mCtx, "Something went wrong !", 1);
            }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network failure only shows a toast, so the list stays as it was.
                call.cancel();
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });

    }

    /**
     * Same request and parsing as workingStatus, but keeps only rows whose working_status is
     * "Leave", ignoring case.
     */
    private void leaveStatus(String fromDate, final String toDate) {
        String user_id = Constants.getPrefrence(mCtx, "User_id");
        url_name = dm.getUrlList("USER_DAILY_ATTENDANCE_REPORT");
        base_url = dm.getBaseUrl();
        company_id = dm.getCompanyId();
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);

        Call<JsonObject> call = apiInterface.getAttendanceToShow1(url_name, fromDate, toDate, user_id, company_id);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.code() == 200) {
                        JsonObject jsonObject = response.body();
                        boolean success = jsonObject.get("response").getAsBoolean();
                        if (success) {
                            JsonArray getAttendance = jsonObject.get("result").getAsJsonArray();
                            if (getAttendance != null) {
                                String date, fullName, att_image, status, checkIn, checkOut, remarks, id;
                                attendanceReportList = new ArrayList<AttendanceReportModel>();
                                attendanceReportList.clear();
                                for (int i = 0; i < getAttendance.size(); i++) {
                                    // Null JSON values become "", and a missing key throws into
                                    // the catch, just as in workingStatus.
                                    date = getAttendance.get(i).getAsJsonObject().get("date").isJsonNull() ? "" : getAttendance.get(i).getAsJsonObject().get("date").getAsString();
                                    fullName = getAttendance.get(i).getAsJsonObject().get("fullname").isJsonNull() ? "" : getAttendance.get(i).getAsJsonObject().get("fullname").getAsString();
                                    status = getAttendance.get(i).getAsJsonObject().get("working_status").isJsonNull() ? "" : getAttendance.get(i).getAsJsonObject().get("working_status").getAsString();
                                    checkIn = getAttendance.get(i).getAsJsonObject().get("checkin_time").isJsonNull() ? "" : getAttendance.get(i).getAsJsonObject().get("checkin_time").getAsString();
                                    checkOut = getAttendance.get(i).getAsJsonObject().get("checkout_time").isJsonNull() ? "" : getAttendance.get(i).getAsJsonObject().get("checkout_time").getAsString();
                                    remarks = getAttendance.get(i).getAsJsonObject().get("remarks").isJsonNull() ? "" : getAttendance.get(i).getAsJsonObject().get("remarks").getAsString();
                                    id = getAttendance.get(i).getAsJsonObject().get("id").isJsonNull() ? "" : getAttendance.get(i).getAsJsonObject().get("id").getAsString();
                                    att_image = getAttendance.get(i).getAsJsonObject().get("att_image").isJsonNull() ? "" : getAttendance.get(i).getAsJsonObject().get("att_image").getAsString();
                                    // A row with status "LEAVE" is kept, while "Working" or "Half
                                    // Day" rows are dropped.
                                    if (status != null && status.equalsIgnoreCase("Leave")) {
                                        mAttendanceModel = new AttendanceReportModel();
                                        mAttendanceModel.setDate(date);
                                        mAttendanceModel.setName(fullName);
                                        mAttendanceModel.setCheckin(checkIn);
                                        mAttendanceModel.setStatus(status);
                                        mAttendanceModel.setCheckout(checkOut);
                                        mAttendanceModel.setRemarks(remarks);
                                        mAttendanceModel.setId(id);
                                        mAttendanceModel.setImage(att_image);
                                        attendanceReportList.add(mAttendanceModel);
                                    }
                                }
                            }
                            // An empty filtered list still replaces the adapter and hides the
                            // no-data image.
                            mAdapter = new AttendanceReportAdapter(mCtx, attendanceReportList);
                            mAdapter.notifyDataSetChanged();
                            mListView.setAdapter(mAdapter);
                            mAdapter.notifyDataSetChanged();
                            mListView.setVisibility(View.VISIBLE);
                            nodatafound.setVisibility(View.GONE);
                        } else {
                            // The no-data image appears only when the server says "response" is
                            // false.
                            nodatafound.setVisibility(View.VISIBLE);
                            mListView.setVisibility(View.GONE);
                            Constants.customToast(mCtx, "Data not found !", 2);
                        }
                    } else {
                        Constants.customToast(mCtx, "Something went wrong !", 1);
                    }
                } catch (Exception e) {
                e.printStackTrace();
                    Constants.customToast(mCtx, "Something went wrong !", 1);
            }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });

    }

    /**
     * Same request and parsing as workingStatus, but keeps only rows whose working_status is "Half
     * Day", with the space, ignoring case.
     */
    private void halfDayStatus(String fromDate, final String toDate) {
        String user_id = Constants.getPrefrence(mCtx, "User_id");
        url_name = dm.getUrlList("USER_DAILY_ATTENDANCE_REPORT");
        base_url = dm.getBaseUrl();
        company_id = dm.getCompanyId();
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);

        Call<JsonObject> call = apiInterface.getAttendanceToShow1(url_name, fromDate, toDate, user_id, company_id);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.code() == 200) {
                        JsonObject jsonObject = response.body();
                        boolean success = jsonObject.get("response").getAsBoolean();
                        if (success) {
                            JsonArray getAttendance = jsonObject.get("result").getAsJsonArray();
                            if (getAttendance != null) {
                                String date, fullName, att_image, status, checkIn, checkOut, remarks, id;
                                attendanceReportList = new ArrayList<AttendanceReportModel>();
                                attendanceReportList.clear();
                                for (int i = 0; i < getAttendance.size(); i++) {
                                    date = getAttendance.get(i).getAsJsonObject().get("date").isJsonNull() ? "" : getAttendance.get(i).getAsJsonObject().get("date").getAsString();
                                    fullName = getAttendance.get(i).getAsJsonObject().get("fullname").isJsonNull() ? "" : getAttendance.get(i).getAsJsonObject().get("fullname").getAsString();
                                    status = getAttendance.get(i).getAsJsonObject().get("working_status").isJsonNull() ? "" : getAttendance.get(i).getAsJsonObject().get("working_status").getAsString();
                                    checkIn = getAttendance.get(i).getAsJsonObject().get("checkin_time").isJsonNull() ? "" : getAttendance.get(i).getAsJsonObject().get("checkin_time").getAsString();
                                    checkOut = getAttendance.get(i).getAsJsonObject().get("checkout_time").isJsonNull() ? "" : getAttendance.get(i).getAsJsonObject().get("checkout_time").getAsString();
                                    remarks = getAttendance.get(i).getAsJsonObject().get("remarks").isJsonNull() ? "" : getAttendance.get(i).getAsJsonObject().get("remarks").getAsString();
                                    id = getAttendance.get(i).getAsJsonObject().get("id").isJsonNull() ? "" : getAttendance.get(i).getAsJsonObject().get("id").getAsString();
                                    att_image = getAttendance.get(i).getAsJsonObject().get("att_image").isJsonNull() ? "" : getAttendance.get(i).getAsJsonObject().get("att_image").getAsString();
                                    // "half day" matches, but "HalfDay" without the space does
                                    // not.
                                    if (status != null && status.equalsIgnoreCase("Half Day")) {
                                        mAttendanceModel = new AttendanceReportModel();
                                        mAttendanceModel.setDate(date);
                                        mAttendanceModel.setName(fullName);
                                        mAttendanceModel.setCheckin(checkIn);
                                        mAttendanceModel.setStatus(status);
                                        mAttendanceModel.setCheckout(checkOut);
                                        mAttendanceModel.setRemarks(remarks);
                                        mAttendanceModel.setId(id);
                                        mAttendanceModel.setImage(att_image);
                                        attendanceReportList.add(mAttendanceModel);
                                    }
                                }
                            }
                            // The new adapter replaces the one the search field filters.
                            mAdapter = new AttendanceReportAdapter(mCtx, attendanceReportList);
                            mAdapter.notifyDataSetChanged();
                            mListView.setAdapter(mAdapter);
                            mAdapter.notifyDataSetChanged();
                            mListView.setVisibility(View.VISIBLE);
                            nodatafound.setVisibility(View.GONE);
                        } else {
                            nodatafound.setVisibility(View.VISIBLE);
                            mListView.setVisibility(View.GONE);
                            Constants.customToast(mCtx, "Data not found !", 2);
                        }
                    } else {
                        Constants.customToast(mCtx, "Something went wrong !", 1);
                    }
                } catch (Exception e) {
                e.printStackTrace();
                    Constants.customToast(mCtx, "Something went wrong !", 1);
            }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });

    }

    /**
     * Checks connectivity, builds the report URL from the visible date fields for the current
     * filter mode and starts AttendanceAsyncTask. Without a connection it only shows a toast and
     * sends no request.
     */
    public void markAttendance() {
        // A new detector is made on each call instead of reusing the one from bindView.
        mConnectionDetector = new ConnectionDetector(mCtx);
        if (mConnectionDetector.isConnectingToInternet()) {
            try {
                String type = filterType;
                int c = -1;
                // Same string-to-number mapping as the report button. An unknown filterType sends
                // nothing.
                switch (type.hashCode()) {
                    case 433919643:
                        if (type.equals("periodic")) {
                            c = 0;
                        }
                        break;
                    case 913146902:
                        if (type.equals("singleDate")) {
                            c = 1;
                        }
                        break;
                }
                switch (c) {
                    case 0:
                        // Periodic mode sends the from and to fields as they are. When filled by
                        // the picker they hold yyyy-MM-dd strings.
                        userUrl = Variables.main_url + "user_daily_attendence_report.php?userid=" + userId + "&from_date=" +
                                fromDateEditText.getText().toString() + "&to_date=" + toDateEditText.getText().toString();
                        new AttendanceAsyncTask().execute(userUrl);
                        break;
                    case 1:
                        // Single-day mode sends the same date for both ends, so the server returns
                        // one day.
                        userUrl = Variables.main_url + "user_daily_attendence_report.php?userid=" + userId + "&from_date=" +
                                singleDateEditText.getText().toString() + "&to_date=" + singleDateEditText.getText().toString();
                        new AttendanceAsyncTask().execute(userUrl);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(mCtx, getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Gives the three date fields a click handler that opens a DatePickerDialog. All three share
     * one listener, which writes the chosen date in sdf's format to the field selected by p.
     */
    private void initDate() {
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {


            @Override
            public void onDateSet(DatePicker view, int year, int month,
                                  int day) {
                {
                    // DatePicker months start at 0, the same as Calendar.MONTH, so the value is
                    // stored unchanged. The shared myCalendar keeps the last chosen date between
                    // picks.
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, month);
                    myCalendar.set(Calendar.DAY_OF_MONTH, day);
                    // p was set by the click that opened this picker, so the chosen date goes back
                    // to that field. A p outside 0 to 2 writes nowhere.
                    switch (p) {
                        case 0:
                            fromDateEditText.setText(sdf.format(myCalendar.getTime()));
                            break;
                        case 1:
                            toDateEditText.setText(sdf.format(myCalendar.getTime()));
                            break;
                        case 2:
                            singleDateEditText.setText(sdf.format(myCalendar
                                    .getTime()));
                            break;
                    }

                }
            }
        };
        fromDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                p = 0;
                // The picker always opens on today, not on the date already in the field.
                Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                new DatePickerDialog(mCtx, date, mYear, mMonth, mDay).show();
            }
        });

        toDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                p = 1;
                Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                new DatePickerDialog(mCtx, date, mYear, mMonth, mDay).show();
            }
        });

        singleDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                p = 2;
                Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                new DatePickerDialog(mCtx, date, mYear, mMonth, mDay).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Sets the exit animation and finishes without calling the superclass method.
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes back, filter opens the range popup, and other ids go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_filter:
                // Wraps the activity in the PopupMenu style so that the popup uses that theme.
                Context wrapper = new ContextThemeWrapper(this, R.style.PopupMenu);
                // The popup is anchored to the toolbar view that shows the filter action, which is
                // found by the same id as the menu item.
                View menuItemView = findViewById(R.id.action_filter); // SAME ID AS MENU ID
                PopupMenu popupMenu = new PopupMenu(wrapper, menuItemView, Gravity.BOTTOM);
                popupMenu.getMenuInflater().inflate(R.menu.popup, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Each branch matches the popup item title exactly, so these strings must
                        // stay equal to the titles in the popup menu resource.
                        if (item.getTitle().equals("Custom Date")) {
                            final BottomSheetDialog dialog = new BottomSheetDialog(OneViewTeamAttendanceReport.this);
                            dialog.setContentView(R.layout.layout_custom_date);
                            dialog.setCanceledOnTouchOutside(false);
                            // The first picker supplies the start of the range and the second the
                            // end.
                            final DatePicker simpleDatePicker = dialog.findViewById(R.id.simpleDatePicker); // initiate a date picker
                            final DatePicker simpleDatePicker2 = dialog.findViewById(R.id.simpleDatePicker2); // initiate a date picker
                            Button submitBtn = dialog.findViewById(R.id.submitBtn);
                            submitBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    int day = simpleDatePicker.getDayOfMonth();
                                    int month = simpleDatePicker.getMonth();
                                    int year = simpleDatePicker.getYear();

                                    // get the showCustomDate from datepicker
                                    Calendar calendar = Calendar.getInstance();

                                    // set changes only year, month and day. The time of day stays,
                                    // but only the date is formatted.
                                    calendar.set(year, month, day);

                                    // This local formatter hides the sdf field inside the click
                                    // handler.
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                    String strDate = sdf.format(calendar.getTime());
                                    from_date = strDate;

                                    int day2 = simpleDatePicker2.getDayOfMonth();
                                    int month2 = simpleDatePicker2.getMonth();
                                    int year2 = simpleDatePicker2.getYear();

                                    // get the showCustomDate from datepicker
                                    Calendar calendar2 = Calendar.getInstance();

                                    calendar2.set(year2, month2, day2);

                                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
                                    String strDate2 = sdf2.format(calendar2.getTime());
                                    to_date = strDate2;

                                    // Sends the picked range at once. The pair is not compared
                                    // here, unlike on the report button path.
                                    userUrl = Variables.main_url + "user_daily_attendence_report.php?userid=" + userId + "&from_date=" + from_date + "&to_date=" + to_date;
                                    new AttendanceAsyncTask().execute(userUrl);

                                    // The label is changed after the request starts. The dialog
                                    // then closes.
                                    filterNameTv.setText(item.getTitle());


                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }
                        else if (item.getTitle().equals("Today")) {
                            filterNameTv.setText(item.getTitle());
                            // Today and Yesterday take both ends of the range from Validation
                            // helpers.
                            from_date = Validation.getDate();
                            to_date = Validation.getDate();
                            userUrl = Variables.main_url + "user_daily_attendence_report.php?userid=" + userId + "&from_date=" + from_date + "&to_date=" + to_date;
                            new AttendanceAsyncTask().execute(userUrl);
                        } else if (item.getTitle().equals("Yesterday")) {
                            filterNameTv.setText(item.getTitle());

                            from_date = Validation.getYesterdayDateString();
                            to_date = Validation.getYesterdayDateString();
                            userUrl = Variables.main_url + "user_daily_attendence_report.php?userid=" + userId + "&from_date=" + from_date + "&to_date=" + to_date;
                            new AttendanceAsyncTask().execute(userUrl);
                        } else if (item.getTitle().equals("Last Week")) {

                            filterNameTv.setText(item.getTitle());
                            // The start is seven days before now and the end is the Validation
                            // yesterday string. For example, on day 10 of a month the range runs
                            // from day 3.
                            Calendar cal = Calendar.getInstance();
                            cal.add(Calendar.DAY_OF_YEAR, -7);

                            from_date = month_dateFormat.format(cal.getTime());
                            to_date = Validation.getYesterdayDateString();
                            userUrl = Variables.main_url + "user_daily_attendence_report.php?userid=" + userId + "&from_date=" + from_date + "&to_date=" + to_date;
                            new AttendanceAsyncTask().execute(userUrl);
                        } else if (item.getTitle().equals("This Month")) {
                            filterNameTv.setText(item.getTitle());
                            try {
                                // If getFirstDay throws, from_date keeps its previous value and
                                // the request still goes out with it.
                                from_date = Validation.getFirstDay(new Date());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            to_date = Validation.getDate();
                            userUrl = Variables.main_url + "user_daily_attendence_report.php?userid=" + userId + "&from_date=" + from_date + "&to_date=" + to_date;
                            new AttendanceAsyncTask().execute(userUrl);

                        } else if (item.getTitle().equals("Last Month")) {
                            filterNameTv.setText(item.getTitle());

                            // Moving back one month from a day the previous month lacks, such as
                            // day 31, lands on that month's last day. The day is then reset below
                            // anyway.
                            Calendar cal = Calendar.getInstance();
                            cal.add(Calendar.MONTH, -1);

                            // Stores the previous month in year-month form in current_month.
                            current_month = dateFormat.format(cal.getTime());

                            // The actual minimum is always 1, and the actual maximum depends on
                            // the month: for example, 30 for a 30-day month or 28 for February in
                            // a common year. This yields the full previous month.
                            cal.set(Calendar.DATE, cal.getActualMinimum(Calendar.DATE));
                            from_date = month_dateFormat.format(cal.getTime());

                            cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));
                            to_date = month_dateFormat.format(cal.getTime());
                            userUrl = Variables.main_url + "user_daily_attendence_report.php?userid=" + userId + "&from_date=" + from_date + "&to_date=" + to_date;
                            new AttendanceAsyncTask().execute(userUrl);


                        } else {
                            // Any other title only updates the label and sends no request.
                            filterNameTv.setText(item.getTitle());
                        }

                        // Returning false reports the click as not consumed by this listener.
                        return false;
                    }
                });
                // The popup shows itself. The request is sent later, when the user picks an item.
                popupMenu.show(); // Showing popup menu

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // Map data shown on map

    public void getData() {
        // Requests the latest tracked positions for the user's team through Retrofit, builds
        // MapReportModel entries and opens DetailOnMapActivity from the success callback, so the
        // map only opens after data has arrived.
        String user_id = Constants.getPrefrence(mCtx, "User_id");
        url_name = dm.getUrlList("JUNIORTASKDETAILS");
        // The fixed name replaces the value just read from the database, so "juniorTrackDetails"
        // is the endpoint always called.
        url_name = "juniorTrackDetails";
        base_url = dm.getBaseUrl();
        company_id = dm.getCompanyId();
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.getDataToShowOnMap(url_name, user_id, company_id);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.code() == 200) {
                        JsonObject jsonObject = response.body();
                        boolean success = jsonObject.get("response").getAsBoolean();
                        if (success) {
                            // Positions are read from the "trackDetails" array, not from "result"
                            // as in the attendance requests.
                            JsonArray getAttendance = jsonObject.get("trackDetails").getAsJsonArray();
                            if (getAttendance != null) {
                                String date, fullName, user_id, track_date_time, track_time, profile_image;
                                attendanceReportList1 = new ArrayList<MapReportModel>();
                                attendanceReportList1.clear();
                                for (int i = 0; i < getAttendance.size(); i++) {
                                    user_id = getAttendance.get(i).getAsJsonObject().get("user_id").isJsonNull() ? "" : getAttendance.get(i).getAsJsonObject().get("user_id").getAsString();
                                    fullName = getAttendance.get(i).getAsJsonObject().get("user_name").isJsonNull() ? "" : getAttendance.get(i).getAsJsonObject().get("user_name").getAsString();
                                    // The variable date holds the "lat" value and track_date_time
                                    // holds the "lng" value. Both are kept as strings.
                                    date = getAttendance.get(i).getAsJsonObject().get("lat").isJsonNull() ? "" : getAttendance.get(i).getAsJsonObject().get("lat").getAsString();
                                    track_date_time = getAttendance.get(i).getAsJsonObject().get("lng").isJsonNull() ? "" : getAttendance.get(i).getAsJsonObject().get("lng").getAsString();
                                    track_time = getAttendance.get(i).getAsJsonObject().get("track_time").isJsonNull() ? "" : getAttendance.get(i).getAsJsonObject().get("track_time").getAsString();
                                    profile_image = getAttendance.get(i).getAsJsonObject().get("profile_image").isJsonNull() ? "" : getAttendance.get(i).getAsJsonObject().get("profile_image").getAsString();

                                    // If either coordinate is missing or "0.0", both are replaced
                                    // with the fixed pair, so every entry has coordinates. For
                                    // example, lat "0.0" with a real lng loses both values.
                                    if (date.equals("0.0") || track_date_time.equals("0.0") || date.equals("") || track_date_time.equals(""))
                                    {
                                        date = "28.5944971";
                                        track_date_time = "77.320173";
                                    }
                                    mAttendanceModel1 = new MapReportModel();
                                    mAttendanceModel1.setName(fullName);
                                    mAttendanceModel1.setLat(date);
                                    mAttendanceModel1.setLng(track_date_time);
                                    mAttendanceModel1.setCheckout(track_time);
                                    mAttendanceModel1.setId(user_id);
                                    mAttendanceModel1.setImage(profile_image);
                                    attendanceReportList1.add(mAttendanceModel1);
                                }
                                // The map opens even for an empty array. The list goes in as a
                                // Serializable extra, so every MapReportModel must be serializable
                                // when the intent is sent.
                                status = true;
                                Intent mainIntent = new Intent(mCtx, DetailOnMapActivity.class);
                                mainIntent.putExtra("detailArrayList1", attendanceReportList1);
                                mCtx.startActivity(mainIntent);
                            }
                            status = true;

                        } else {
                            // The map does not open when the server reports no data.
                            Constants.customToast(mCtx, "Data not found !", 2);
                        }
                    } else {
                        Constants.customToast(mCtx, "Something went wrong !", 1);
                    }
                } catch (Exception e) {
                e.printStackTrace();
                    // A parse error shows the generic error toast, and no map opens.
                    Constants.customToast(mCtx, "Something went wrong !", 1);
            }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });

    }


    /**
     * Fetches the report JSON on a background thread while a spinner shows. On the main thread it
     * then refills attendanceReportList, counts rows by status, rebuilds the adapter, updates the
     * three summary labels and dismisses the spinner on every path.
     */
    private class AttendanceAsyncTask extends AsyncTask<String, String, JSONObject> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A new spinner is built for each run and stored in the shared pDialog field, which
            // onPostExecute dismisses.
            pDialog = new ACProgressFlower.Builder(mCtx)
                    .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                    .themeColor(Color.WHITE)
                    .fadeColor(Color.DKGRAY).build();
            pDialog.show();
        }

        @Override
        protected JSONObject doInBackground(String... arg0) {
            JSONParser jParser = new JSONParser();
            // Reads the userUrl field, not arg0, so the URL is whatever the field holds when the
            // background step runs.
            JSONObject json = jParser.getJSONFromUrl(userUrl);
            return json;
        }

        @Override
        protected void onPostExecute(JSONObject json) {
            try {
                if (json != null) {
                    // A missing or non-boolean "response" throws JSONException, which the catch
                    // below handles.
                    boolean result = json.getBoolean("response");
                    if (result) {
                        user = json.getJSONArray("result");
                        // Clears in place, so an adapter built by an earlier run of this task sees
                        // the same list empty out.
                        attendanceReportList.clear();
                        // The counters are reset before the loop, so a run that throws partway
                        // leaves them partly counted and the labels unchanged.
                        working_count = 0;
                        leave_count = 0;
                        half_day_count = 0;
                        if (user != null) {

                            for (int i = 0; i < user.length(); i++) {
                                JSONObject userObj = user.getJSONObject(i);
                                mAttendanceModel = new AttendanceReportModel();
                                // getString throws for any missing key, which stops the loop and
                                // skips the adapter and label updates.
                                String id = userObj.getString("id");

                                // Rows with ids "5" then "0" end with flag 1 and the list is
                                // emptied. Ids "0" then "5" end with flag 0 and both rows stay.
                                if (id.equals("0")) {
                                    flag = 1;
                                } else {
                                    flag = 0;
                                }

                                String date = userObj.getString("date");
                                String fullname = userObj.getString("fullname");
                                String working_status = userObj.getString("working_status");
                                String checkin_time = userObj.getString("checkin_time");
                                String checkout_time = userObj.getString("checkout_time");
                                String remarks = userObj.getString("remarks");
                                String image = userObj.getString("att_image");

                                // Uses the same case-insensitive matches as the status labels. Any
                                // other status adds to no count: for example, Working, Leave and
                                // Absent give 1, 1 and 0.
                                if (working_status != null && working_status.equalsIgnoreCase("Working")) {
                                    // The counters are fields, reset at the start of each run of
                                    // this task.
                                    working_count++;
                                } else if (working_status != null && working_status.equalsIgnoreCase("Leave")) {
                                    leave_count++;
                                } else if (working_status != null && working_status.equalsIgnoreCase("Half Day")) {
                                    half_day_count++;
                                }
                                mAttendanceModel.setId(id);
                                mAttendanceModel.setDate(date);
                                mAttendanceModel.setName(fullname);
                                mAttendanceModel.setCheckin(checkin_time);
                                mAttendanceModel.setStatus(working_status);
                                mAttendanceModel.setCheckout(checkout_time);
                                mAttendanceModel.setRemarks(remarks);
                                mAttendanceModel.setImage(image);
                                attendanceReportList.add(mAttendanceModel);
                            }
                            // Clearing the list does not reset the counts, so the labels still
                            // count every row the server returned.
                            if (flag == 1) {
                                attendanceReportList.clear();
                            }
                            // The new adapter does not get the current search text, so the list
                            // shows unfiltered until the text changes.
                            mAdapter = new AttendanceReportAdapter(mCtx, attendanceReportList);
                            mAdapter.notifyDataSetChanged();
                            mListView.setAdapter(mAdapter);
                            mListView.setVisibility(View.VISIBLE);
                            nodatafound.setVisibility(View.GONE);

                            // Counts are written as plain numbers, for example "3".
                            workingTv.setText("" + working_count);
                            leaveTv.setText("" + leave_count);
                            halfDayTv.setText("" + half_day_count);


                            pDialog.dismiss();
                        } else {
                            pDialog.dismiss();
                            mListView.setVisibility(View.GONE);
                            Constants.customToast(mCtx, "No Data Found !", 2);
                        }

                    } else {
                        // The server reported no data. The summary labels keep their earlier
                        // values.
                        pDialog.dismiss();
                        mListView.setVisibility(View.GONE);
                        Constants.customToast(mCtx, "No Data Found !", 2);
                    }
                } else {
                    // A null json means the request or its parse gave nothing back.
                    pDialog.dismiss();
                    mListView.setVisibility(View.GONE);
                    Constants.customToast(mCtx, "Something went wrong !", 1);
                }


            } catch (JSONException e) {
                // Only JSONException is caught here, and the spinner is dismissed so it does not
                // stay on screen.
                pDialog.dismiss();
                e.printStackTrace();

            }
        }
    }

    /**
     * Running totals shown in the summary labels. They are reset to zero at the start of each
     * report load.
     */
    int working_count = 0;
    /**
     * Set only by AttendanceAsyncTask and shown in leaveTv.
     */
    int leave_count = 0;
    int half_day_count = 0;
    /**
     * Range last chosen in onCreate or the popup presets. The presets assign it before building
     * userUrl.
     */
    String from_date = "";
    String to_date = "";
    /**
     * Year-month of the previous month, assigned by the Last Month preset.
     */
    String current_month = "";
    /**
     * Formats the Last Week start and both Last Month ends in yyyy-MM-dd.
     */
    private SimpleDateFormat month_dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd");
    /**
     * Formats only the year and month, for current_month.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM");
}
