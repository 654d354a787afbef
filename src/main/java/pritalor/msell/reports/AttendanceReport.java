/*
 * Shows a team attendance report for a date range, built from one endpoint that returns rows with
 * date, name, status, check-in, check-out, remarks and images; the rows fill a list and three
 * tiles count working, leave and half-day rows. onCreate binds views and may start a leave- or
 * working-filtered request from intent extras. When online it also loads map tracking points, and
 * it then requests the range from the extras or today. The last range requested is stored in
 * preferences, so tile taps rerun the same endpoint and keep only rows of one status, while the
 * toolbar popup and the report button choose new ranges. The callbacks share attendanceReportList,
 * mAdapter and the progress dialog field, and each Retrofit response replaces the list instead of
 * appending to it.
 */
package pritalor.msell.reports;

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

import com.facebook.shimmer.ShimmerFrameLayout;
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
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceReport extends AppCompatActivity {
    /**
     * Set to this activity at the start of bindView; every listener and callback uses it as the
     * context, so nothing that reads it may run before bindView.
     */
    Context mCtx;
    /**
     * Rows shown in the list. Each successful Retrofit response assigns a new list instead of
     * clearing the old one, so the adapter must be rebuilt to show it. The search watcher reads
     * its size, which is why bindView creates it empty.
     */
    ArrayList<AttendanceReportModel> attendanceReportList;
    /**
     * Map tracking points parsed by getData and sent to the map screen; null until that response
     * has been parsed.
     */
    ArrayList<MapReportModel> attendanceReportList1;
    AttendanceReportAdapter mAdapter;
    /**
     * Scratch holders for the parse loops; each iteration assigns a fresh model before adding it,
     * so no two rows share one object.
     */
    AttendanceReportModel mAttendanceModel;
    MapReportModel mAttendanceModel1;
    /**
     * Written only by the AsyncTask: 1 when the most recently parsed row has id "0", which makes
     * that task empty the list after its loop.
     */
    int flag = 0;
    TextView mNoRecordTextView, attendance_tv;
    ListView mListView;
    Button mDateReportButton;
    Button mapButton;
    /**
     * Current report range, passed to attendanceDataToShow and to the no-attendance screen;
     * onCreate seeds it from extras or today, and the menu branches overwrite it, as yyyy-MM-dd,
     * before each request.
     */
    String from_date = "";
    String to_date = "";
    String userId;
    /**
     * Used only by the AsyncTask: userUrl is the address it fetches and user holds the parsed
     * result array.
     */
    JSONArray user = null;
    String userUrl;
    ConnectionDetector mConnectionDetector;
    ImageView nodatafound;
    TextView total_teamTv;
    TextView workingTv;
    TextView leaveTv;
    TextView halfDayTv;
    ShimmerFrameLayout shimmerFrameLayout;
    private DataBaseManipulate dm;
    EditText filterData;
    /**
     * Shared yyyy-MM-dd format in the US locale, created in onCreate before bindView; the date
     * pickers write with it and the report button parses with it, so both sides agree on the text.
     */
    private SimpleDateFormat sdf;
    private LinearLayout singleDateFilterLayout;
    private LinearLayout periodicFilterLayout;
    private EditText singleDateEditText;
    private EditText fromDateEditText;
    private EditText toDateEditText;
    /**
     * Either "periodic" or "singleDate"; it decides which edit texts the report button validates
     * and which ones markAttendance sends. onCreate starts it as periodic.
     */
    private String filterType;
    private EditText searchEt;
    /**
     * Tells the shared date listener which field to fill: 0 from date, 1 to date, 2 single date.
     * It is set by whichever field was tapped last.
     */
    private int dateTarget;
    /**
     * Holds the last picked date; the listener sets year, month and day on it and formats it,
     * while each picker itself opens at today.
     */
    Calendar myCalendar = Calendar.getInstance();
    /**
     * Endpoint path, base URL and company id, read again from the database before every request,
     * so each request uses the values stored at that moment.
     */
    private String url_name = "";
    private String base_url = "";
    private String company_id = "";
    private ApiInterface apiInterface;
    /**
     * Formats used by the Last Week and Last Month menu ranges: full dates for the range ends and
     * year-month for current_month. Both take the default locale.
     */
    private SimpleDateFormat month_dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
    /**
     * Year-month text of the previous month, written only by the Last Month branch.
     */
    String current_month = "";
    String currentDate;
    /**
     * Reset at the start of every attendanceDataToShow call and again when each response is
     * handled, so the tiles reflect one response only.
     */
    int working_count = 0, leave_count = 0, halfDay_count = 0;
    /**
     * Shows team size minus attendance from stored preferences; tapping it opens the no-attendance
     * screen for the current range.
     */
    TextView notPunchedTv;
    String status = "";
    /**
     * Set when the screen opens with a leave or working status extra, so that onCreate's
     * unfiltered request keeps the filtered list that the status request shows.
     */
    boolean keepFilteredList;
    TextView filterNameTv;
    TextView txtglass;
    /**
     * Built in getData, or in onCreate when offline, and dismissed by the status-filtered requests
     * and by getData's own callback.
     */
    private ACProgressFlower dialog;
    /**
     * Search box toggle state: 0 hidden, 1 shown. txtglass flips it and the search image always
     * sets it to 1.
     */
    int count = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendancereport);
        filterNameTv = (TextView) findViewById(R.id.filterNameTv);
        nodatafound = (ImageView) findViewById(R.id.nodatafound);
        // Both are set before bindView wires the listeners that read them; periodic matches the
        // periodic layout that bindView makes visible.
        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        filterType = "periodic";


        // Must come before the requests below, because it sets mCtx, mConnectionDetector and dm,
        // which every request method uses.
        bindView();
        // A status extra only enqueues a filtered request here. Its callback runs after onCreate
        // returns and dismisses the progress dialog that is assigned below.
        String status = getIntent().getStringExtra("status");
        if (status != null) {
            // True only for these two statuses; any other status value starts no request and
            // leaves the flag false.
            keepFilteredList = status.equalsIgnoreCase("leave") || status.equalsIgnoreCase("working");
            if (status.equalsIgnoreCase("leave")) {
                from_date = getIntent().getStringExtra("from_date");
                to_date = getIntent().getStringExtra("to_date");
                // The extras' range goes straight to the filtered request; the unfiltered request
                // below reads the same extras again.
                leaveStatus(from_date, to_date);
            } else if (status.equalsIgnoreCase("working")) {
                from_date = getIntent().getStringExtra("from_date");
                to_date = getIntent().getStringExtra("to_date");
                workingStatus(from_date, to_date);
            }
        }


        // Online, getData builds the progress dialog and fetches tracking points; offline the
        // dialog is only built here, because the status callbacks call dismiss on this field.
        if (mConnectionDetector.isConnectingToInternet()) {
            getData();
        } else {
            dialog = new ACProgressFlower
                    .Builder(mCtx)
                    .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                    .themeColor(Color.WHITE)
                    .fadeColor(Color.DKGRAY)
                    .bgColor(Color.WHITE)
                    .build();
            Toast.makeText(mCtx, getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();
        }


        mapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mCtx, DetailOnMapActivity.class);
                // Sends whatever getData last parsed; before its response arrives the extra
                // carries null.
                intent.putExtra("detailArrayList1", attendanceReportList1);
                mCtx.startActivity(intent);
            }
        });
        // Reads the extras again so the range is set even when no status extra was given; absent
        // extras leave both values null.
        if (getIntent() != null) {
            from_date = getIntent().getStringExtra("from_date");
            to_date = getIntent().getStringExtra("to_date");
        }
        // Only when both ends are empty does the range become today; a single missing end is
        // passed through unchanged.
        if (TextUtils.isEmpty(from_date) && TextUtils.isEmpty(to_date)) {
            from_date = Validation.getDate();
            to_date = Validation.getDate();
        }
        // With a status request started above, this request fills the tiles and leaves the
        // filtered list in place.
        attendanceDataToShow(from_date, to_date);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses a shared menu and hides its photo action, leaving the filter action whose popup
        // is handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.custom_menu, menu);
        MenuItem item = menu.findItem(R.id.action_add_photo);
        item.setVisible(false);
        return true;
    }

    /**
     * Switches between a date range and a single day: the checked radio button sets filterType,
     * shows its layout, hides the other and closes the dialog.
     */
    public void dateFilterTypeDialog() {
        final Dialog dialog = new Dialog(this, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.date_filter_dialog);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copies the window's own attributes before changing them, so only width, height and
        // gravity differ from the theme's values.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;

        dialog.getWindow().setAttributes(lp);

        RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.radio_gp_dialog);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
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
     * Looks up views, fills the summary tiles from stored team totals and wires every click,
     * search and date listener. It also sets mCtx, the connection detector and dm, so it must run
     * before any request.
     */
    private void bindView() {
        mCtx = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView titleTv = (TextView) findViewById(R.id.custom_title);
        titleTv.setText(R.string.attendance_report);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        singleDateFilterLayout = (LinearLayout) findViewById(R.id.single_date_filter_layout);
        periodicFilterLayout = (LinearLayout) findViewById(R.id.periodic_filter_layout);
        singleDateEditText = (EditText) findViewById(R.id.single_date_edittext);
        fromDateEditText = (EditText) findViewById(R.id.from_date_edittext);
        toDateEditText = (EditText) findViewById(R.id.to_date_edittext);
        mDateReportButton = (Button) findViewById(R.id.report_btn);
        mapButton = (Button) findViewById(R.id.map_button1);
        mListView = (ListView) findViewById(R.id.attendance_listview);
        mConnectionDetector = new ConnectionDetector(mCtx);
        mNoRecordTextView = (TextView) findViewById(R.id.attendance_listnotfound_txt);


        total_teamTv = (TextView) findViewById(R.id.total_teamTv);
        attendance_tv = (TextView) findViewById(R.id.attendance_tv);
        workingTv = (TextView) findViewById(R.id.workingTv);
        leaveTv = (TextView) findViewById(R.id.leaveTv);
        shimmerFrameLayout = (ShimmerFrameLayout) findViewById(R.id.shimmer);
        // The shimmer runs until a response or failure stops it and hides its layout.
        shimmerFrameLayout.startShimmer();
        notPunchedTv = (TextView) findViewById(R.id.notPunchedTv);
        halfDayTv = (TextView) findViewById(R.id.halfDayTv);


        // These totals come from preferences written elsewhere, not from this screen's own
        // requests.
        String totalTeam = Constants.getPrefrence(mCtx, "senior_total_total_team");
        String attendance = Constants.getPrefrence(mCtx, "senior_total_total_attendance");
        total_teamTv.setText(totalTeam);
        attendance_tv.setText(attendance);
        // Both values must be integer text, since parseInt throws NumberFormatException otherwise.
        // Example: a total of 12 and an attendance of 9 show 3 not punched. If either is empty,
        // both tiles read n/a and notPunchedTv keeps its layout text.
        if (!TextUtils.isEmpty(totalTeam) && !TextUtils.isEmpty(attendance)) {
            int notPunched = Integer.parseInt(totalTeam) - Integer.parseInt(attendance);
            notPunchedTv.setText("" + notPunched);
        } else {
            total_teamTv.setText("n/a");
            attendance_tv.setText("n/a");
        }
        // Tile taps read the range that attendanceDataToShow last stored, not the from_date and
        // to_date fields, so they filter the same days the tiles were counted from.
        workingTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        halfDayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String from_date = Constants.getPrefrence(mCtx, "from_date11");
                String to_date = Constants.getPrefrence(mCtx, "to_date11");
                halfDayStatus(from_date, to_date);
            }
        });


        // Opens the team detail screen with no extras.
        total_teamTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AttendanceReport.this, TotalTeamDetail.class);
                startActivity(intent);
            }
        });

        // Passes the field range, which onCreate and the menu keep in step with the last request,
        // and tags the caller with the status AttendanceReport.
        notPunchedTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AttendanceReport.this, NoAttendanceActivity.class);
                intent.putExtra("from_date", from_date);
                intent.putExtra("to_date", to_date);
                intent.putExtra("status", "AttendanceReport");
                startActivity(intent);
            }
        });

        filterData = (EditText) findViewById(R.id.editdealer);
        txtglass = (TextView) findViewById(R.id.txtglass);
        // The search box starts hidden, which matches count at 0.
        filterData.setVisibility(View.GONE);

        txtglass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles on count: from 0 it shows the box with a close icon, from 1 it hides it
                // again with the search icon.
                if (count == 0) {
                    txtglass.setBackground(getResources().getDrawable(R.drawable.ic_close));
                    filterData.setVisibility(View.VISIBLE);
                    count = 1;
                } else {
                    txtglass.setBackground(getResources().getDrawable(R.drawable.ic_search));
                    filterData.setVisibility(View.GONE);
                    count = 0;
                }

            }
        });
        ((ImageView) findViewById(R.id.search_imageview)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Always shows the box; setting count to 1 makes the next txtglass tap hide it.
                filterData.setVisibility(View.VISIBLE);
                txtglass.setBackground(getResources().getDrawable(R.drawable.ic_close));
                count = 1;
            }
        });
        // Logged-in user id. The status requests always use it, while attendanceDataToShow and
        // getData prefer a user_id extra when one is given.
        userId = Constants.getPrefrence(mCtx, "User_id");
        dm = new DataBaseManipulate(mCtx);
        // initDate only registers click listeners, and they format with sdf at pick time, so sdf
        // must already exist by then.
        initDate();

        Log.e("User Id is:", "" + userId);
        // Starts empty so the search watcher's size check works before any response has arrived.
        attendanceReportList = new ArrayList<AttendanceReportModel>();

        searchEt = (EditText) findViewById(R.id.search_edittext);
        // A second search field that starts hidden; no listener is attached to it in this class.
        searchEt.setVisibility(View.GONE);

        // Matches the periodic filterType that onCreate sets.
        periodicFilterLayout.setVisibility(View.VISIBLE);

        // Validates the selected dates, reports problems, then loads the report
        mDateReportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation depends on the mode; once the fields pass, markAttendance reads the
                // same fields again.
                switch (filterType) {
                    case "periodic":
                        String fromDate = fromDateEditText.getText().toString();
                        String toDate = toDateEditText.getText().toString();
                        Date startDate = null;
                        Date endDate = null;
                        // An empty or malformed field makes parse throw; the exception is printed
                        // and that Date stays null, which is why the emptiness checks come first.
                        try {
                            startDate = sdf.parse(fromDate);
                            endDate = sdf.parse(toDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (fromDateEditText.getText().toString().isEmpty()) {
                            Constants.customToast(mCtx, "Please Select Start Date", 2);
                        } else if (toDateEditText.getText().toString().isEmpty()) {
                            Constants.customToast(mCtx, "Please Select End Date", 2);
                        } else if (startDate.after(endDate)) {
                            Constants.customToast(AttendanceReport.this, "From date must be smaller than To date !", 2);
                        } else {
                            markAttendance();
                        }
                        break;
                    case "singleDate":
                        if (singleDateEditText.getText().toString().isEmpty()) {
                            Constants.customToast(mCtx, "Please Select Date", 2);
                        } else {
                            markAttendance();
                        }
                        break;
                }
            }
        });

        filterData.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters through the current adapter only when more than one row is shown; with
                // zero or one row, typing has no effect.
                if (attendanceReportList.size() > 1)
                    mAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Requests the attendance endpoint for the range and shows only rows whose status is Half Day,
     * ignoring case. Unlike attendanceDataToShow, it always uses the logged-in User_id, leaves the
     * tiles alone and dismisses the progress dialog instead of the shimmer.
     */
    private void halfDayStatus(String from_date1, String to_date1) {
        String mimetype = "";
        String userlist = "1";
        String userId = Constants.getPrefrence(mCtx, "User_id");
        url_name = dm.getUrlList("USER_DAILY_ATTENDANCE_REPORT");
        base_url = dm.getBaseUrl();
        company_id = dm.getCompanyId();
        String headerToken = "";

        // If reading the token throws, both header values stay empty strings and the call is still
        // made.
        try {
            headerToken = Constants.getPrefrence(AttendanceReport.this, "HeaderToken");
            mimetype = "application/json";

        } catch (Exception e) {
            e.printStackTrace();
        }

        // A new service instance is built on every call from the base URL just read.
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        Call<JsonObject> mCall = apiInterface.getAttendanceToShow(url_name, headerToken, mimetype, from_date1, to_date1, userId, userlist, company_id, "");
        // enqueue runs the call in the background and delivers these callbacks later, so the list
        // and views change after this method has returned.
        mCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                try {
                    // Only status 200 is parsed; any other code shows the generic error toast.
                    if (response.code() == 200) {


                        JsonObject result = response.body();
                        // A null body, or one without a response flag, throws here and ends in the
                        // catch with the same toast.
                        boolean isStatus = result.get("response").getAsBoolean();
                        if (isStatus) {

                            JsonArray jsonArray = result.get("result").getAsJsonArray();

                            if (jsonArray != null) {
                                attendanceReportList = new ArrayList<AttendanceReportModel>();
                                attendanceReportList.clear();
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    // A JSON null becomes an empty string. A key missing from a
                                    // row makes get return null, and the NullPointerException
                                    // lands in the catch below.
                                    String date = jsonArray.get(i).getAsJsonObject().get("date").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("date").getAsString();
                                    String name = jsonArray.get(i).getAsJsonObject().get("fullname").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("fullname").getAsString();
                                    String status = jsonArray.get(i).getAsJsonObject().get("working_status").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("working_status").getAsString();
                                    String checkin_time = jsonArray.get(i).getAsJsonObject().get("checkin_time").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("checkin_time").getAsString();
                                    String checkout_time = jsonArray.get(i).getAsJsonObject().get("checkout_time").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("checkout_time").getAsString();
                                    String remarks = jsonArray.get(i).getAsJsonObject().get("remarks").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("remarks").getAsString();
                                    String id = jsonArray.get(i).getAsJsonObject().get("id").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("id").getAsString();
                                    String image = jsonArray.get(i).getAsJsonObject().get("att_image").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("att_image").getAsString();

                                    // Rows with any other status are parsed but dropped. Example:
                                    // statuses Working, Half Day and Leave give a one-row list.
                                    if (status != null && status.equalsIgnoreCase("Half Day")) {
                                        mAttendanceModel = new AttendanceReportModel();
                                        mAttendanceModel.setDate(date);
                                        mAttendanceModel.setName(name);
                                        mAttendanceModel.setCheckin(checkin_time);
                                        mAttendanceModel.setStatus(status);
                                        mAttendanceModel.setCheckout(checkout_time);
                                        mAttendanceModel.setRemarks(remarks);
                                        mAttendanceModel.setId(id);
                                        mAttendanceModel.setImage(image);
                                        attendanceReportList.add(mAttendanceModel);
                                    }
                                }
                            }

                            // A new adapter over the new list, so the search filter now works on
                            // these filtered rows. An empty result still shows the list rather
                            // than the no-data image.
                            mAdapter = new AttendanceReportAdapter(mCtx, attendanceReportList);
                            mAdapter.notifyDataSetChanged();
                            mListView.setAdapter(mAdapter);
                            mAdapter.notifyDataSetChanged();
                            mListView.setVisibility(View.VISIBLE);
                            nodatafound.setVisibility(View.GONE);
                            dialog.dismiss();
                        } else {
                            // A false response flag hides the list and shows the no-data image;
                            // the tiles keep their earlier counts.
                            dialog.dismiss();
                            nodatafound.setVisibility(View.VISIBLE);
                            mListView.setVisibility(View.GONE);
                            Constants.customToast(mCtx, "Data not found !", 2);
                        }
                    } else {
                        dialog.dismiss();
                        Constants.customToast(mCtx, "Something went wrong !", 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(mCtx, "Something went wrong !", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable tt) {
                // Covers network errors and bodies that cannot be converted; the list stays as it
                // was.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });
    }

    /**
     * Same request and handling as halfDayStatus, but keeps only rows whose status is Leave.
     * onCreate also calls it for a leave status extra, and its callback then dismisses the dialog
     * that onCreate or getData assigned.
     */
    private void leaveStatus(String from_date1, String to_date1) {

        String mimetype = "";
        String userlist = "1";
        String userId = Constants.getPrefrence(mCtx, "User_id");
        url_name = dm.getUrlList("USER_DAILY_ATTENDANCE_REPORT");
        base_url = dm.getBaseUrl();
        company_id = dm.getCompanyId();
        String headerToken = "";

        try {
            headerToken = Constants.getPrefrence(AttendanceReport.this, "HeaderToken");
            mimetype = "application/json";

        } catch (Exception e) {
            e.printStackTrace();
        }

        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        Call<JsonObject> mCall = apiInterface.getAttendanceToShow(url_name, headerToken, mimetype, from_date1, to_date1, userId, userlist, company_id, "");
        mCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                try {
                    if (response.code() == 200) {


                        JsonObject result = response.body();
                        boolean isStatus = result.get("response").getAsBoolean();
                        if (isStatus) {

                            JsonArray jsonArray = result.get("result").getAsJsonArray();

                            if (jsonArray != null) {
                                attendanceReportList = new ArrayList<AttendanceReportModel>();
                                attendanceReportList.clear();
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    String date = jsonArray.get(i).getAsJsonObject().get("date").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("date").getAsString();
                                    String name = jsonArray.get(i).getAsJsonObject().get("fullname").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("fullname").getAsString();
                                    String status = jsonArray.get(i).getAsJsonObject().get("working_status").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("working_status").getAsString();
                                    String checkin_time = jsonArray.get(i).getAsJsonObject().get("checkin_time").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("checkin_time").getAsString();
                                    String checkout_time = jsonArray.get(i).getAsJsonObject().get("checkout_time").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("checkout_time").getAsString();
                                    String remarks = jsonArray.get(i).getAsJsonObject().get("remarks").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("remarks").getAsString();
                                    String id = jsonArray.get(i).getAsJsonObject().get("id").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("id").getAsString();
                                    String image = jsonArray.get(i).getAsJsonObject().get("att_image").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("att_image").getAsString();

                                    // Example: rows with Leave, leave and Working keep two rows,
                                    // because the comparison ignores case.
                                    if (status != null && status.equalsIgnoreCase("Leave")) {
                                        mAttendanceModel = new AttendanceReportModel();
                                        mAttendanceModel.setDate(date);
                                        mAttendanceModel.setName(name);
                                        mAttendanceModel.setCheckin(checkin_time);
                                        mAttendanceModel.setStatus(status);
                                        mAttendanceModel.setCheckout(checkout_time);
                                        mAttendanceModel.setRemarks(remarks);
                                        mAttendanceModel.setId(id);
                                        mAttendanceModel.setImage(image);
                                        attendanceReportList.add(mAttendanceModel);
                                    }
                                }
                            }

                            mAdapter = new AttendanceReportAdapter(mCtx, attendanceReportList);
                            mAdapter.notifyDataSetChanged();
                            mListView.setAdapter(mAdapter);
                            mAdapter.notifyDataSetChanged();
                            mListView.setVisibility(View.VISIBLE);
                            nodatafound.setVisibility(View.GONE);
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                            nodatafound.setVisibility(View.VISIBLE);
                            mListView.setVisibility(View.GONE);
                            Constants.customToast(mCtx, "Data not found !", 2);
                        }
                    } else {
                        dialog.dismiss();
                        Constants.customToast(mCtx, "Something went wrong !", 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(mCtx, "Something went wrong !", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable tt) {
                call.cancel();
                dialog.dismiss();
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });
    }

    /**
     * Same request and handling as halfDayStatus, but keeps exactly the rows that
     * attendanceDataToShow counts as working.
     */
    private void workingStatus(String from_date1, String to_date1) {

        String mimetype = "";
        String userlist = "1";
        String userId = Constants.getPrefrence(mCtx, "User_id");
        url_name = dm.getUrlList("USER_DAILY_ATTENDANCE_REPORT");
        base_url = dm.getBaseUrl();
        company_id = dm.getCompanyId();
        String headerToken = "";

        try {
            headerToken = Constants.getPrefrence(AttendanceReport.this, "HeaderToken");
            mimetype = "application/json";

        } catch (Exception e) {
            e.printStackTrace();
        }

        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        Call<JsonObject> mCall = apiInterface.getAttendanceToShow(url_name, headerToken, mimetype, from_date1, to_date1, userId, userlist, company_id, "");
        mCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                try {
                    if (response.code() == 200) {


                        JsonObject result = response.body();
                        boolean isStatus = result.get("response").getAsBoolean();
                        if (isStatus) {

                            JsonArray jsonArray = result.get("result").getAsJsonArray();

                            if (jsonArray != null) {
                                attendanceReportList = new ArrayList<AttendanceReportModel>();
                                attendanceReportList.clear();
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    String date = jsonArray.get(i).getAsJsonObject().get("date").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("date").getAsString();
                                    String name = jsonArray.get(i).getAsJsonObject().get("fullname").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("fullname").getAsString();
                                    String status = jsonArray.get(i).getAsJsonObject().get("working_status").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("working_status").getAsString();
                                    String checkin_time = jsonArray.get(i).getAsJsonObject().get("checkin_time").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("checkin_time").getAsString();
                                    String checkout_time = jsonArray.get(i).getAsJsonObject().get("checkout_time").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("checkout_time").getAsString();
                                    String remarks = jsonArray.get(i).getAsJsonObject().get("remarks").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("remarks").getAsString();
                                    String id = jsonArray.get(i).getAsJsonObject().get("id").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("id").getAsString();
                                    String image = jsonArray.get(i).getAsJsonObject().get("att_image").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("att_image").getAsString();

                                    // && binds tighter than ||, so this reads as three guarded
                                    // comparisons: Working, Retailing or Meeting in any case.
                                    // Example: Meeting, Leave and retailing keep two rows.
                                    if (status != null && status.equalsIgnoreCase("Working") || status != null && status.equalsIgnoreCase("Retailing") || status != null && status.equalsIgnoreCase("Meeting")) {
                                        mAttendanceModel = new AttendanceReportModel();
                                        mAttendanceModel.setDate(date);
                                        mAttendanceModel.setName(name);
                                        mAttendanceModel.setCheckin(checkin_time);
                                        mAttendanceModel.setStatus(status);
                                        mAttendanceModel.setCheckout(checkout_time);
                                        mAttendanceModel.setRemarks(remarks);
                                        mAttendanceModel.setId(id);
                                        mAttendanceModel.setImage(image);
                                        attendanceReportList.add(mAttendanceModel);
                                    }
                                }
                            }

                            mAdapter = new AttendanceReportAdapter(mCtx, attendanceReportList);
                            mAdapter.notifyDataSetChanged();
                            mListView.setAdapter(mAdapter);
                            mAdapter.notifyDataSetChanged();
                            mListView.setVisibility(View.VISIBLE);
                            nodatafound.setVisibility(View.GONE);
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                            nodatafound.setVisibility(View.VISIBLE);
                            mListView.setVisibility(View.GONE);
                            Constants.customToast(mCtx, "Data not found !", 2);
                        }
                    } else {
                        dialog.dismiss();
                        Constants.customToast(mCtx, "Something went wrong !", 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(mCtx, "Something went wrong !", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable tt) {
                call.cancel();
                dialog.dismiss();
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });
    }

    /**
     * Runs the report for the dates in the form when online, and otherwise only shows the
     * no-internet toast.
     */
    public void markAttendance() {
        // A fresh detector is made on every call, replacing the one created in bindView.
        mConnectionDetector = new ConnectionDetector(mCtx);
        if (mConnectionDetector.isConnectingToInternet()) {
            try {
                switch (filterType) {
                    case "periodic":
                        // Sends the field text as typed; the report button has already checked it
                        // before calling here.
                        attendanceDataToShow(fromDateEditText.getText().toString(), toDateEditText.getText().toString());
                        break;
                    case "singleDate":
                        // A single day is sent as a range whose start and end are the same date.
                        attendanceDataToShow(singleDateEditText.getText().toString(), singleDateEditText.getText().toString());
                        break;
                }
            } catch (Exception e) {
                // Any exception raised while starting the request is printed, and the screen stays
                // as it was.
                e.printStackTrace();
            }
        } else {
            Toast.makeText(mCtx, getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Wires the three date fields to date pickers that share one listener; that listener formats
     * the pick with sdf and writes it into the field chosen by dateTarget.
     */
    private void initDate() {

        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // The picker's month is zero-based, the same as Calendar.MONTH, so it is set
                // without adjustment.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // Each field's click sets dateTarget before its dialog opens, so the listener
                // writes to the field that opened it.
                switch (dateTarget) {
                    case 0:
                        fromDateEditText.setText(sdf.format(myCalendar.getTime()));
                        break;
                    case 1:
                        toDateEditText.setText(sdf.format(myCalendar.getTime()));
                        break;
                    case 2:
                        singleDateEditText.setText(sdf.format(myCalendar.getTime()));
                        break;
                }
            }

        };

        fromDateEditText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dateTarget = 0;
                // The picker opens at today, not at the field's current date or at the last pick.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);

                // Launch Date Picker Dialog
                DatePickerDialog dpd = new DatePickerDialog(mCtx, date, mYear, mMonth, mDay);
                dpd.show();
            }
        });

        toDateEditText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dateTarget = 1;
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);

                // Launch Date Picker Dialog
                DatePickerDialog dpd = new DatePickerDialog(mCtx, date, mYear, mMonth, mDay);
                dpd.show();
            }
        });

        singleDateEditText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dateTarget = 2;
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);

                // Launch Date Picker Dialog
                DatePickerDialog dpd = new DatePickerDialog(mCtx, date, mYear, mMonth, mDay);
                dpd.show();
            }
        });
    }

    @Override
    public void onBackPressed() {

        // Finishes without calling super, using a slide-to-the-right transition.
        overridePendingTransition(R.anim.exit_animation_enter_from_right,
                R.anim.exit_animation_leave_to_right);
        finish();
    }

    /**
     * Loads every row for the range, fills the list (save on the call that keepFilteredList marks)
     * and sets all three tile counts. The user is the user_id extra when present, otherwise the
     * logged-in user.
     */
    public void attendanceDataToShow(String from_date1, String to_date1) {
        // Stores the range first, so later tile taps filter the same days even if this request
        // fails.
        Constants.setPrefrence(mCtx, "from_date11", from_date1);
        Constants.setPrefrence(mCtx, "to_date11", to_date1);
        // Reads and clears the flag in one step, so only the first call after a status launch
        // keeps that filtered list; later ranges replace it.
        final boolean keepList = keepFilteredList;
        keepFilteredList = false;
        // Zeroed here and again in onResponse. The tiles are rewritten only on a successful
        // response, so a failure leaves the earlier numbers on screen.
        working_count = 0;
        leave_count = 0;
        halfDay_count = 0;
        // Restarts the shimmer; the menu branches also make its layout visible again, because each
        // response hides it.
        shimmerFrameLayout.startShimmer();

        Intent intent = getIntent();
        String user_id = "";
        String mimetype = "";
        String userlist = "1";

        // A user_id extra shows that user's report; when the extra is missing or empty, the
        // logged-in user's id is used.
        if (intent != null) {
            user_id = getIntent().getStringExtra("user_id");
        }
        if (TextUtils.isEmpty(user_id)) {
            user_id = Constants.getPrefrence(mCtx, "User_id");
        }
        url_name = dm.getUrlList("USER_DAILY_ATTENDANCE_REPORT");
        base_url = dm.getBaseUrl();
        company_id = dm.getCompanyId();
        String headerToken = "";

        try {
            headerToken = Constants.getPrefrence(AttendanceReport.this, "HeaderToken");
            mimetype = "application/json";

        } catch (Exception e) {
            e.printStackTrace();
        }

        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        Call<JsonObject> mCall = apiInterface.getAttendanceToShow(url_name, headerToken, mimetype, from_date1, to_date1, user_id, userlist, company_id, "");
        mCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Reset again in case another response of this method has counted into the same
                // fields since this call began.
                working_count = 0;
                leave_count = 0;
                halfDay_count = 0;

                try {
                    if (response.code() == 200) {


                        JsonObject result = response.body();
                        boolean isStatus = result.get("response").getAsBoolean();
                        if (isStatus) {

                            JsonArray jsonArray = result.get("result").getAsJsonArray();

                            // Every row is kept in the list whatever its status; only the counts
                            // depend on the status.
                            if (jsonArray != null) {
                                attendanceReportList = new ArrayList<AttendanceReportModel>();
                                attendanceReportList.clear();
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    String date = jsonArray.get(i).getAsJsonObject().get("date").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("date").getAsString();
                                    String name = jsonArray.get(i).getAsJsonObject().get("fullname").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("fullname").getAsString();
                                    String status = jsonArray.get(i).getAsJsonObject().get("working_status").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("working_status").getAsString();
                                    String checkin_time = jsonArray.get(i).getAsJsonObject().get("checkin_time").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("checkin_time").getAsString();
                                    String checkout_time = jsonArray.get(i).getAsJsonObject().get("checkout_time").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("checkout_time").getAsString();
                                    String remarks = jsonArray.get(i).getAsJsonObject().get("remarks").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("remarks").getAsString();
                                    String id = jsonArray.get(i).getAsJsonObject().get("id").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("id").getAsString();
                                    String att_image = jsonArray.get(i).getAsJsonObject().get("att_image").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("att_image").getAsString();
                                    // checkOutImages is read only by this method and is stored as
                                    // the model's second image.
                                    String checkOutImages = jsonArray.get(i).getAsJsonObject().get("checkOutImages").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("checkOutImages").getAsString();

                                    // Working, Retailing and Meeting all count as working, and
                                    // Leave and Half Day have their own tiles; any other status is
                                    // listed but counted nowhere. Example: Working, Meeting, Leave
                                    // and Absent give working 2, leave 1, half day 0 and four
                                    // rows.
                                    if (status != null && status.equalsIgnoreCase("Working") || status != null && status.equalsIgnoreCase("Retailing") || status != null && status.equalsIgnoreCase("Meeting")) {
                                        working_count++;
                                    } else if (status != null && status.equalsIgnoreCase("Leave")) {
                                        leave_count++;
                                    } else if (status != null && status.equalsIgnoreCase("Half Day")) {
                                        halfDay_count++;
                                    }
                                    mAttendanceModel = new AttendanceReportModel();
                                    mAttendanceModel.setDate(date);
                                    mAttendanceModel.setName(name);
                                    mAttendanceModel.setCheckin(checkin_time);
                                    mAttendanceModel.setStatus(status);
                                    mAttendanceModel.setCheckout(checkout_time);
                                    mAttendanceModel.setRemarks(remarks);
                                    mAttendanceModel.setId(id);
                                    mAttendanceModel.setImage(att_image);
                                    mAttendanceModel.setImage2(checkOutImages);
                                    attendanceReportList.add(mAttendanceModel);
                                }
                            }
                            // The shimmer is stopped and hidden on every outcome below, including
                            // a false flag, an error code, an exception and a failed call.
                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setVisibility(View.GONE);
                            // With keepList true, the status request's filtered list stays on
                            // screen while the tiles still update from this full response.
                            if (!keepList) {
                            nodatafound.setVisibility(View.GONE);
                            mAdapter = new AttendanceReportAdapter(mCtx, attendanceReportList);
                            mAdapter.notifyDataSetChanged();
                            mListView.setAdapter(mAdapter);
                            mListView.setVisibility(View.VISIBLE);
                            }

                            // The tiles count the whole response, even when the list shows a
                            // filtered subset of it.
                            workingTv.setText("" + working_count);
                            leaveTv.setText("" + leave_count);
                            halfDayTv.setText("" + halfDay_count);

                        } else {

                            // A false flag hides the list and shows the no-data image, but leaves
                            // the tiles' earlier text.
                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setVisibility(View.GONE);
                            nodatafound.setVisibility(View.VISIBLE);
                            mListView.setVisibility(View.GONE);
                        }
                    } else {
                        // A non-200 code shows the error toast and leaves both the list and the
                        // tiles unchanged.
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        Constants.customToast(mCtx, "Something went wrong !", 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    Constants.customToast(mCtx, "Something went wrong !", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable tt) {
                // Network errors leave the earlier list and tiles in place.
                call.cancel();
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });
    }

    /**
     * Fetches map tracking points for the user_id extra, or else the logged-in user, into
     * attendanceReportList1 for the map button, and stops the shimmer. It also assigns the dialog
     * that the status callbacks dismiss.
     */
    public void getData() {
        // Assigned before the call so that this callback and the status callbacks have a dialog to
        // dismiss.
        dialog = new ACProgressFlower
                .Builder(mCtx)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY)
                .bgColor(Color.WHITE)
                .build();
        String userId = "";
        if (getIntent() != null) {
            userId = getIntent().getStringExtra("user_id");
        }
        if (TextUtils.isEmpty(userId)) {
            userId = Constants.getPrefrence(mCtx, "User_id");
        }
        // Uses the JUNIORTASKDETAILS path rather than the attendance path, and sends only the user
        // and company.
        url_name = dm.getUrlList("JUNIORTASKDETAILS");
        base_url = dm.getBaseUrl();
        company_id = dm.getCompanyId();

        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        Call<JsonObject> mCall = apiInterface.getDataToShowOnMap(url_name, userId, company_id);
        mCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                try {
                    if (response.code() == 200) {

                        JsonObject result = response.body();
                        boolean isStatus = result.get("response").getAsBoolean();
                        if (isStatus) {

                            // Points are read from trackDetails; a response without that key
                            // throws and ends in the catch.
                            JsonArray jsonArray = result.get("trackDetails").getAsJsonArray();

                            if (jsonArray != null) {
                                attendanceReportList1 = new ArrayList<MapReportModel>();
                                attendanceReportList1.clear();
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    String user_id = jsonArray.get(i).getAsJsonObject().get("user_id").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("user_id").getAsString();
                                    String name = jsonArray.get(i).getAsJsonObject().get("user_name").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("user_name").getAsString();
                                    String lat = jsonArray.get(i).getAsJsonObject().get("lat").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("lat").getAsString();
                                    String lng = jsonArray.get(i).getAsJsonObject().get("lng").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("lng").getAsString();
                                    String track_time = jsonArray.get(i).getAsJsonObject().get("track_time").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("track_time").getAsString();
                                    String image = jsonArray.get(i).getAsJsonObject().get("profile_image").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("profile_image").getAsString();
                                    String mobile = jsonArray.get(i).getAsJsonObject().get("mobile").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("mobile").getAsString();

                                    mAttendanceModel1 = new MapReportModel();
                                    mAttendanceModel1.setName(name);
                                    mAttendanceModel1.setLat(lat);
                                    mAttendanceModel1.setLng(lng);
                                    // track_time is stored through setCheckout, so the map screen
                                    // finds it under that field.
                                    mAttendanceModel1.setCheckout(track_time);
                                    mAttendanceModel1.setId(user_id);
                                    mAttendanceModel1.setImage(image);
                                    mAttendanceModel1.setMobile(mobile);
                                    attendanceReportList1.add(mAttendanceModel1);
                                }
                            }
                            // Stops the shimmer but does not hide its layout;
                            // attendanceDataToShow's callback hides it.
                            dialog.dismiss();
                            shimmerFrameLayout.stopShimmer();
                        } else {
                            dialog.dismiss();
                            shimmerFrameLayout.stopShimmer();
                            Constants.customToast(mCtx, "Data not found !", 2);
                        }
                    } else {
                        dialog.dismiss();
                        shimmerFrameLayout.stopShimmer();
                        Constants.customToast(mCtx, "Something went wrong !", 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    shimmerFrameLayout.stopShimmer();
                    Constants.customToast(mCtx, "Something went wrong !", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable tt) {
                // After a failure the map list stays null or keeps its previous contents.
                call.cancel();
                dialog.dismiss();
                shimmerFrameLayout.stopShimmer();
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_filter:

                // Wraps the context so the popup takes the PopupMenu style.
                ContextThemeWrapper wrapper = new ContextThemeWrapper(this, R.style.PopupMenu);


                PopupMenu popupMenu = new PopupMenu(wrapper, findViewById(R.id.action_filter), Gravity.BOTTOM);

                popupMenu.getMenuInflater().inflate(R.menu.popup, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Items are matched by title text in three languages, so a change to a
                        // menu title in any language needs the same change here.
                        if (item.getTitle().equals("Custom Date") || item.getTitle().equals("कस्टम_डेट") || item.getTitle().equals("કસ્ટમ તારીખ")) {

                            final BottomSheetDialog dialog = new BottomSheetDialog(AttendanceReport.this);
                            dialog.setContentView(R.layout.layout_custom_date);
                            // Tapping outside does not close the sheet; only submit closes it,
                            // after starting the request.
                            dialog.setCanceledOnTouchOutside(false);
                            final DatePicker simpleDatePicker = dialog.findViewById(R.id.simpleDatePicker);
                            final DatePicker simpleDatePicker2 = dialog.findViewById(R.id.simpleDatePicker2);
                            Button submitBtn = dialog.findViewById(R.id.submitBtn);
                            submitBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // DatePicker months are zero-based like Calendar's, so
                                    // Calendar.set takes them directly. The time of day stays at
                                    // the current time, which the yyyy-MM-dd format drops.
                                    int day = simpleDatePicker.getDayOfMonth();
                                    int month = simpleDatePicker.getMonth();
                                    int year = simpleDatePicker.getYear();


                                    Calendar calendar = Calendar.getInstance();
                                    calendar.set(year, month, day);

                                    String formattedDate = "yyyy-MM-dd";    // Date Format
                                    // A local format in the default locale, separate from the
                                    // US-locale sdf field.
                                    SimpleDateFormat sdf = new SimpleDateFormat(formattedDate);
                                    from_date = sdf.format(calendar.getTime());


                                    // The second picker supplies the end of the range.
                                    int day2 = simpleDatePicker2.getDayOfMonth();
                                    int month2 = simpleDatePicker2.getMonth();
                                    int year2 = simpleDatePicker2.getYear();


                                    Calendar calendar2 = Calendar.getInstance();
                                    calendar2.set(year2, month2, day2);

                                    String formattedDate2 = "yyyy-MM-dd";    // Date Format
                                    SimpleDateFormat sdf2 = new SimpleDateFormat(formattedDate2);
                                    to_date = sdf2.format(calendar2.getTime());

                                    // The previous response hid the shimmer layout, so it is made
                                    // visible again before the new request.
                                    shimmerFrameLayout.startShimmer();
                                    shimmerFrameLayout.setVisibility(View.VISIBLE);
                                    attendanceDataToShow(from_date, to_date);

                                    // item is the popup item received by onMenuItemClick, so the
                                    // label shows the Custom Date title.
                                    filterNameTv.setText(item.getTitle());
                                    dialog.dismiss();

                                }
                            });

                            dialog.show();

                        } else if (item.getTitle().equals("Today") || item.getTitle().equals("आज") || item.getTitle().equals("આજે")) {

                            filterNameTv.setText(item.getTitle());
                            // Today: both ends are the same day.
                            from_date = Validation.getDate();
                            to_date = Validation.getDate();

                            shimmerFrameLayout.startShimmer();
                            shimmerFrameLayout.setVisibility(View.VISIBLE);
                            attendanceDataToShow(from_date, to_date);

                        } else if (item.getTitle().equals("Yesterday") || item.getTitle().equals("बीता हुआ कल") || item.getTitle().equals("ગઇકાલે")) {
                            filterNameTv.setText(item.getTitle());
                            // Yesterday: a one-day range.
                            from_date = Validation.getYesterdayDateString();
                            to_date = Validation.getYesterdayDateString();
                            shimmerFrameLayout.startShimmer();
                            shimmerFrameLayout.setVisibility(View.VISIBLE);
                            attendanceDataToShow(from_date, to_date);
                        } else if (item.getTitle().equals("Last Week") || item.getTitle().equals("पिछले सप्ताह") || item.getTitle().equals("ગયા સપ્તાહે")) {
                            filterNameTv.setText(item.getTitle());


                            // Last Week runs from seven days ago to yesterday, leaving today out.
                            // Example: on the 10th of a month the range is the 3rd to the 9th,
                            // seven days.
                            Calendar startCalendar = Calendar.getInstance();
                            startCalendar.add(Calendar.DAY_OF_YEAR, -7);
                            from_date = month_dateFormat.format(startCalendar.getTime());
                            to_date = Validation.getYesterdayDateString();

                            shimmerFrameLayout.startShimmer();
                            shimmerFrameLayout.setVisibility(View.VISIBLE);
                            attendanceDataToShow(from_date, to_date);

                        } else if (item.getTitle().equals("This Month") || item.getTitle().equals("इस महीने") || item.getTitle().equals("આ મહિને")) {
                            filterNameTv.setText(item.getTitle());
                            // If getFirstDay throws, from_date keeps its previous value while
                            // to_date still becomes today.
                            try {
                                from_date = Validation.getFirstDay(new Date());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            to_date = Validation.getDate();


                            shimmerFrameLayout.startShimmer();
                            shimmerFrameLayout.setVisibility(View.VISIBLE);
                            attendanceDataToShow(from_date, to_date);
                        } else if (item.getTitle().equals("Last Month") || item.getTitle().equals("पिछले महीने") || item.getTitle().equals("ગયા મહિને")) {
                            filterNameTv.setText(item.getTitle());

                            Calendar calendar = Calendar.getInstance();

                            // Moving back one month first and then to the first and last day
                            // yields the whole previous month, and getActualMaximum handles months
                            // of 28, 29, 30 or 31 days. Example: any day in March gives the 1st to
                            // the last day of February.
                            calendar.add(Calendar.MONTH, -1);
                            current_month = dateFormat.format(calendar.getTime());
                            calendar.set(Calendar.DATE, calendar.getActualMinimum(Calendar.DATE));
                            from_date = month_dateFormat.format(calendar.getTime());
                            calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
                            to_date = month_dateFormat.format(calendar.getTime());

                            shimmerFrameLayout.startShimmer();
                            shimmerFrameLayout.setVisibility(View.VISIBLE);
                            attendanceDataToShow(from_date, to_date);
                        } else {
                            // Titles that match no branch only relabel the filter; no request is
                            // made.
                            filterNameTv.setText(item.getTitle());
                        }

                        // Returns false from the item click; the branches above have already done
                        // the work.
                        return false;
                    }
                });
                popupMenu.show();


                // Consumes the filter action after the popup is shown.
                return true;
            // The toolbar home button runs onBackPressed, so it gets the same exit transition.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * AsyncTask that fetches the attendance details from {@code userUrl} and shows them in the list.
     */
    private class AttendanceAsyncTask extends AsyncTask<String, String, JSONObject> {

        /**
         * The task's own progress dialog, shown before the fetch and dismissed on every path in
         * onPostExecute.
         */
        ACProgressFlower pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ACProgressFlower
                    .Builder(mCtx)
                    .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                    .themeColor(Color.WHITE)
                    .fadeColor(Color.DKGRAY)
                    .build();
            pDialog.show();
        }

        /**
         * Runs on a background thread and blocks on the fetch from userUrl; its result, which may
         * be null, goes to onPostExecute on the main thread.
         */
        protected JSONObject doInBackground(String... args) {

            JSONParser jParser = new JSONParser();
            JSONObject json = jParser.getJSONFromUrl(userUrl);

            return json;
        }

        protected void onPostExecute(JSONObject json) {

            try {
                // A null result hides the list and shows the generic error toast.
                if (json != null) {
                    boolean isReponse = json.getBoolean("response");
                    if (isReponse) {
                        user = json.getJSONArray("result");
                        // Clears the existing list in place rather than assigning a new one.
                        attendanceReportList.clear();

                        if (user != null) {
                            for (int i = 0; i < user.length(); i++) {
                                JSONObject c = user.getJSONObject(i);
                                mAttendanceModel = new AttendanceReportModel();
                                // getString throws JSONException when a key is missing; the catch
                                // then only dismisses the dialog, leaving the list partly filled
                                // and the adapter unchanged.
                                String id = c.getString("id");
                                // flag is overwritten for each row, so only the last row's id
                                // decides. Example: ids 5, 0, 7 keep three rows, while ids 5, 7, 0
                                // leave the list empty.
                                if (id.equals("0")) {
                                    flag = 1;
                                } else {
                                    flag = 0;
                                }
                                String date = c.getString("date");
                                String name = c.getString("fullname");
                                String status = c.getString("working_status");
                                String checkin_time = c.getString("checkin_time");
                                String checkout_time = c.getString("checkout_time");
                                String remarks = c.getString("remarks");

                                // Storing each json item in the model
                                mAttendanceModel.setId(id);
                                mAttendanceModel.setDate(date);
                                mAttendanceModel.setName(name);
                                mAttendanceModel.setCheckin(checkin_time);
                                mAttendanceModel.setStatus(status);
                                mAttendanceModel.setCheckout(checkout_time);
                                mAttendanceModel.setRemarks(remarks);
                                attendanceReportList.add(mAttendanceModel);
                            }

                            // Runs after the loop, so a last row with id 0 empties the whole list
                            // rather than dropping just that row.
                            if (flag == 1) {
                                attendanceReportList.clear();
                            }

                            // The adapter is rebuilt as in the Retrofit callbacks, but the tiles
                            // are left unchanged.
                            mAdapter = new AttendanceReportAdapter(mCtx, attendanceReportList);
                            mAdapter.notifyDataSetChanged();
                            mListView.setAdapter(mAdapter);
                            mListView.setVisibility(View.VISIBLE);
                            pDialog.dismiss();
                        } else {
                            // A null result array hides the list and toasts No Data Found, which
                            // is also what a false response flag does.
                            pDialog.dismiss();
                            mListView.setVisibility(View.GONE);
                            Constants.customToast(mCtx, "No Data Found !", 2);
                        }
                    } else {
                        pDialog.dismiss();
                        mListView.setVisibility(View.GONE);
                        Constants.customToast(mCtx, "No Data Found !", 2);
                    }
                } else {
                    pDialog.dismiss();
                    mListView.setVisibility(View.GONE);
                    Constants.customToast(AttendanceReport.this, "Something went wrong !", 1);
                }
            } catch (JSONException e) {
                pDialog.dismiss();
                e.printStackTrace();
            }
        }
    }

}
