/*
 * Shows attendance for a range of dates as calendar markers, day counts per category and a pie
 * chart. onCreate requests a range ending today through calendarDataToShow. The page listeners
 * step the shared calendar field by one month and request that whole month. The asynchronous
 * response handler resets the counters, classifies each returned row by working_status and its
 * check-in and check-out times, adds markers through addListEvent and addHolidayEvents, then
 * derives the not-marked count and redraws the chart. Tapping a day checks the date against
 * eventList, which the handler fills and the page listeners clear.
 */
package pritalor.msell.reports;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.exceptions.OutOfDateRangeException;
import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import pritalor.msell.MapReportModel;
import pritalor.msell.R;
import pritalor.msell.attendancepackage.AttendanceReportModel;
import pritalor.msell.connectivity.ConnectionCheck;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.connectivity.NetworkUtils;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.modelpackage.AttendanceLogModel;
import pritalor.msell.newadapter.AttendanceReportAdapter;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.oneview.OneViewCalenderViewActivity;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyAtteendanceLog extends AppCompatActivity {

    ListView listView;
    private CalendarView calendarView;
    Context mCtx;
    private DataBaseManipulate dm;
    private ACProgressFlower dialog;
    ArrayList<AttendanceReportModel> attendanceReportList;
    ArrayList<MapReportModel> attendanceReportList1;
    Button mapButton;
    MapReportModel mAttendanceModel1;
    Button mDateReportButton;
    AttendanceReportModel mAttendanceModel;
    AttendanceReportAdapter mAdapter;
    ConnectionDetector mConnectionDetector;
    private ApiInterface apiInterface;
    TextView mNoRecordTextView;
    ListView mListView;
    private String url_name = "";
    private String base_url = "";
    private String company_id = "";
    private ConnectionCheck connectionCheckNew;
    /**
     * calendar is the cursor for the displayed month. The page listeners move it by a month and
     * leave it on that month's last day, and the working-layout click reads the month from it.
     */
    Calendar calendar,calendar_new;
    private int p;
    int flag = 0;
    JSONArray user = null;
    private EditText fromDateEditText, toDateEditText, searchEt, singleDateEditText;
    private String day, f_date;
    /**
     * currMonth stays null until the first page change. The response handler compares it with
     * persentMonth, and both use the yyyy-MM form.
     */
    private String currMonth;
    Calendar myCalendar = Calendar.getInstance();
    private Date date1;
    SimpleDateFormat simpleDateFormat;
    private SimpleDateFormat sdf;
    /**
     * eventDays collects the calendar markers of one response. It is cleared when a 200 response
     * arrives and is then handed to calendarView.setEvents.
     */
    List<EventDay> eventDays = new ArrayList<>();
    TextView tv_working, tv_leave, tv_holiday, tv_halfday, absent_tv;
    /**
     * Each list gets one entry per returned row of that status. Their sizes feed the labels, the
     * not-marked sum and the chart.
     */
    ArrayList<String> totalWorkingDays = new ArrayList<>();
    ArrayList<String> totalLeaveDays = new ArrayList<>();
    ArrayList<String> totalHolidayDays = new ArrayList<>();
    ArrayList<String> totalHalfDays = new ArrayList<>();
    ArrayList<String> currentDayWorkingHours = new ArrayList<>();
    int sizeTotalWorkingDays, sizeTotalLeaveDays, sizeTotalHolidayDays, sizeTotalHalfDays;
    RelativeLayout workingLayout, leaveLayout, holidayLayout, halfDayLayout;
    String currentDate, checkIn = "", checkOut = "", working_hours;
    String userId;
    private SimpleDateFormat month_dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * eventList holds one model per returned row, and previewEvent searches it by date. Only the
     * page listeners clear it.
     */
    private ArrayList<AttendanceLogModel> eventList = new ArrayList<>();
    private String filterType;
    String userUrl;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");

    LinearLayout linearLayout;
    BottomSheetBehavior bottomSheetBehavior;
    /**
     * halfDayCount counts rows with both times under the 8-hour limit. It is added to the Half-day
     * status count for the half-day label and slice.
     */
    int halfDayCount = 0;
    int absentCount = 0;
    String currTo_date;
    int abs=0;
    private LinearLayout singleDateFilterLayout, periodicFilterLayout;
    private String persentMonth;
    /**
     * absent_count, not_checkOut and working_count are rebuilt from zero for each 200 response and
     * are read by showPieChart.
     */
    int absent_count = 0;
    int not_checkOut=0;
    int working_count=0;
    ImageView image1,image2,image3,image4;
    PieChart attendance_chart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attendance_log);
        // bindView must run first, because it creates dm and finds the labels that
        // calendarDataToShow and the listeners use.
        bindView();
        String firstDay = "";
        calendarView = findViewById(R.id.calendarView1);

        calendar = Calendar.getInstance();

        calendar_new = Calendar.getInstance();
        calendar_new.add(Calendar.MONTH, 0);
        // persentMonth is the current month in yyyy-MM form and is assigned only here. Comparing
        // the displayed month with it tells whether a range should stop at today.
        persentMonth = dateFormat.format(calendar_new.getTime());
        try {
            // The calendar opens on today. A date the view can't show is only logged.
            calendarView.setDate(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If either call throws, firstDay stays empty and currTo_date stays null, and both are
        // still sent as the range below.
        try {
            firstDay = Validation.getFirstDay(new Date());
            currTo_date = Validation.getDate();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        calendarDataToShow(firstDay, currTo_date);

        calendarView.setOnDayClickListener(new OnDayClickListener() {
            @Override
            public void onDayClick(EventDay eventDay) {
                passingDayMethod(eventDay);
            }
        });

        calendarView.setOnPreviousPageChangeListener(new OnCalendarPageChangeListener() {
            @Override
            public void onChange() {
                abs = 0;
                // Offline, nothing is requested and calendar is not moved. The alert then closes
                // the activity on OK.
                if (ConnectionCheck.isConnected(MyAtteendanceLog.this) == NetworkUtils.TYPE_NOT_CONNECTED) {
                    showNetworkAlert();
                } else {
                    // The labels and eventList are emptied before the request so that the old
                    // month's counts don't show on the new page while it loads.
                    tv_leave.setText("0 Days");
                    tv_working.setText("0 Days");
                    tv_halfday.setText("0 Days");
                    tv_holiday.setText("0 Days");
                    absent_tv.setText("0 Days");
                    eventList.clear();
                    // Adding a month from a late day clamps: stepping back from the 31st into a
                    // 30-day month lands on the 30th. The next two sets move to the first and last
                    // day anyway.
                    calendar.add(Calendar.MONTH, -1);
                    // currMonth is taken before the day is changed. Both steps stay within the
                    // same month, so either order gives the same value.
                    currMonth = dateFormat.format(calendar.getTime());
                    calendar.set(Calendar.DATE, calendar.getActualMinimum(Calendar.DATE));
                    String from_date = month_dateFormat.format(calendar.getTime());
                    calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
                    String to_date = month_dateFormat.format(calendar.getTime());
                    try {
                        // The request spans the whole month, even for the current month. Only the
                        // not-marked count is cut at today.
                        calendarDataToShow(from_date, to_date);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        calendarView.setOnForwardPageChangeListener(new OnCalendarPageChangeListener() {
            @Override
            public void onChange() {
                abs = 0;
                if (ConnectionCheck.isConnected(MyAtteendanceLog.this) == NetworkUtils.TYPE_NOT_CONNECTED) {
                    showNetworkAlert();
                } else {
                    tv_holiday.setText("0 Days");
                    tv_halfday.setText("0 Days");
                    tv_working.setText("0 Days");
                    tv_leave.setText("0 Days");
                    absent_tv.setText("0 Days");
                    eventList.clear();
                    // These are the same steps as in the previous-page listener, one month ahead.
                    calendar.add(Calendar.MONTH, +1);
                    currMonth = dateFormat.format(calendar.getTime());
                    calendar.set(Calendar.DATE, calendar.getActualMinimum(Calendar.DATE));
                    String from_date = month_dateFormat.format(calendar.getTime());
                    calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
                    String to_date = month_dateFormat.format(calendar.getTime());

                    try {
                        calendarDataToShow(from_date, to_date);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void bindView() {
        mCtx = MyAtteendanceLog.this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.team_atten_report);
        setSupportActionBar(toolbar);
        // dm supplies the endpoint name, the base URL and the company id for each request.
        dm = new DataBaseManipulate(mCtx);
        tv_working = (TextView) findViewById(R.id.tv_working1);
        tv_leave = (TextView) findViewById(R.id.tv_leave1);
        tv_holiday = (TextView) findViewById(R.id.tv_holiday1);
        tv_halfday = (TextView) findViewById(R.id.tv_half_day1);
        absent_tv = (TextView) findViewById(R.id.absent_text);
        attendance_chart = findViewById(R.id.home_pieChart);

        image1 = (ImageView) findViewById(R.id.image1);
        image2 = (ImageView) findViewById(R.id.image2);
        image3 = (ImageView) findViewById(R.id.image3);
        image4 = (ImageView) findViewById(R.id.image4);

        workingLayout = (RelativeLayout) findViewById(R.id.workingLayout);
        leaveLayout = (RelativeLayout) findViewById(R.id.leaveLayout);
        holidayLayout = (RelativeLayout) findViewById(R.id.holidayLayout);
        halfDayLayout = (RelativeLayout) findViewById(R.id.halfDayLayout);

        workingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves the shared calendar to the first and then the last day of the displayed
                // month. The end of the range is today from Validation.getDate() in the current month.
                calendar.set(Calendar.DATE, calendar.getActualMinimum(Calendar.DATE));
                String fromDate = month_dateFormat.format(calendar.getTime());
                calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
                // After the second set the calendar sits on the month's last day, the same place
                // the page listeners leave it, so the next page step starts from the same state.
                String toDate = persentMonth.equals(dateFormat.format(calendar.getTime()))
                        ? Validation.getDate() : month_dateFormat.format(calendar.getTime());

                Intent workingIntent = new Intent(mCtx, OneViewCalenderViewActivity.class);
                workingIntent.putExtra("myattlog", "working");
                workingIntent.putExtra("from_date11", fromDate);
                workingIntent.putExtra("to_date11", toDate);
                startActivity(workingIntent);
            }
        });

        holidayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

    /**
     * Called for each tapped day. It stores the weekday name in day and, when online, checks the
     * day against the loaded rows. Offline it only shows a toast, unlike the page listeners, which
     * show the closing alert.
     */
    public void passingDayMethod(EventDay dayOfMonth) {
        Calendar cal = Calendar.getInstance();
        // Formatting to yyyy-MM-dd and parsing back drops the time of day, leaving midnight of
        // that date.
        f_date = month_dateFormat.format(dayOfMonth.getCalendar().getTime());
        Date date = null;
        try {
            date = month_dateFormat.parse(f_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        cal.setTime(date);
        // getWeekdays() is indexed 1 to 7 like Calendar.DAY_OF_WEEK, where Sunday is 1, so that
        // value indexes it directly.
        String[] days = new DateFormatSymbols().getWeekdays();
        day = days[cal.get(Calendar.DAY_OF_WEEK)];
        if (ConnectionCheck.isConnected(MyAtteendanceLog.this) == NetworkUtils.TYPE_NOT_CONNECTED) {
            Constants.customToast(MyAtteendanceLog.this, "Please check your Internet", 1);
        } else {
            previewEvent(dayOfMonth);
        }

    }

    /**
     * Warns when the tapped date matches no row in eventList. Both sides are reduced to midnight
     * through the same yyyy-MM-dd format, so equal getTime values mean the same calendar day.
     */
    public void previewEvent(EventDay dayOfMonth) {

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date11 = sdf.parse(sdf.format(dayOfMonth.getCalendar().getTime()).toString());

            // The stored value is Date.toString() of that midnight, not the yyyy-MM-dd string.
            Constants.setPrefrence(mCtx, "event_Date", String.valueOf(date11));
            boolean val = false;
            // The loop keeps going after a match, because it only needs to know whether any row
            // matched.
            for (AttendanceLogModel event : eventList) {
                if (sdf.parse(event.getDate()).getTime() == date11.getTime()) {
                    val = true;
                }
            }
            if (!val) {
                Constants.customToast(mCtx, "You have not marked the Attendance that Day", 2);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a full-width, centered dialog from R.layout.dialog with a single OK button. Touches
     * outside don't close it, and OK closes both the dialog and this activity.
     */
    private void showNetworkAlert() {

        final Dialog networkDialog = new Dialog(MyAtteendanceLog.this, R.style.DialogSlideAnim);
        networkDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        networkDialog.setContentView(R.layout.dialog);
        networkDialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        wlp.copyFrom(networkDialog.getWindow().getAttributes());
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.CENTER;
        networkDialog.getWindow().setAttributes(wlp);
        ImageView icon = (ImageView) networkDialog.findViewById(R.id.title_icon);
        TextView title = (TextView) networkDialog.findViewById(R.id.txt_dialog_title);
        TextView text = (TextView) networkDialog.findViewById(R.id.text_dialog);
        Button btnPositive = (Button) networkDialog.findViewById(R.id.btn_cancel);
        Button btnNegative = (Button) networkDialog.findViewById(R.id.Ok_btn);
        icon.setImageDrawable(getResources().getDrawable(R.drawable.internetalert));
        title.setText("No Network Connection");
        text.setText("Mobile Data is Disable. Connect To Wi-Fi network instead, or enable mobile data and try again. !!");
        // Only the Ok_btn button stays visible.
        btnPositive.setVisibility(View.GONE);
        btnNegative.setText("OK");
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                networkDialog.dismiss();
                finish();
            }
        });
        networkDialog.show();
    }

    /** Marks each date of the holiday array as a holiday (type 5); a null date is added as "". */
    private void addHolidayEvents(JsonArray holidays) {
        for (int h = 0; h < holidays.size(); h++) {
            String holidays_date = "";
            if (!holidays.get(h).getAsJsonObject().get("date").isJsonNull()) {
                holidays_date = holidays.get(h).getAsJsonObject().get("date").getAsString();
            }
            addListEvent(holidays_date, 5);
        }
    }

    /**
     * Adds one calendar marker for a yyyy-MM-dd date. The type codes as calendarDataToShow uses
     * them are: 1 for 8 hours or more, 2 for both times present but shorter, 3 for a check-in
     * without check-out, 4 for leave, 5 for holiday and 6 for Half-day status. Any other type adds
     * nothing, and types 2 and 6 share a drawable.
     */
    public void addListEvent(String date, int type) {
        Calendar cal = Calendar.getInstance();
        // The format and the parsed date are kept in fields and are overwritten on each call.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date1 = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        cal.setTime(date1);
        if (type == 1) {
            eventDays.add(new EventDay(cal, R.drawable.sample_icon1));
        }
        if (type == 2) {
            // Type 2 also updates the half-day label. With 2 Half-day status rows already listed
            // and this the third short day, the label reads 2 + 3 = 5 Days.
            halfDayCount = halfDayCount + 1;
            eventDays.add(new EventDay(cal, R.drawable.sample_icon6));
            sizeTotalHalfDays = totalHalfDays.size() + halfDayCount;
            tv_halfday.setText(String.valueOf(sizeTotalHalfDays) + " Days");
        }
        if (type == 3) {
            eventDays.add(new EventDay(cal, R.drawable.sample_icon3));
        }
        if (type == 4) {
            eventDays.add(new EventDay(cal, R.drawable.sample_icon4));
        }
        if (type == 5) {
            eventDays.add(new EventDay(cal, R.drawable.sample_icon5));
        }
        if (type == 6) {
            eventDays.add(new EventDay(cal, R.drawable.sample_icon6));
        }
    }

    /**
     * Requests attendance rows between two yyyy-MM-dd dates and redraws everything from the
     * answer. The call is asynchronous, and Retrofit's Android callbacks run on the main thread,
     * so the handler updates views directly. The progress dialog shown here is dismissed on every
     * path of both callbacks.
     */
    public void calendarDataToShow(String from_date, String to_date) {

        String date_format = "";
        // Each call builds a new progress dialog and keeps it in the dialog field, which the
        // callbacks dismiss.
        dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE).themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        // These three values come from the local database and must be present before the client is
        // built from base_url.
        url_name = dm.getUrlList("USER_DAILY_ATTENDANCE_REPORT");
        base_url = dm.getBaseUrl();
        company_id = dm.getCompanyId();


        String user_id = Constants.getPrefrence(MyAtteendanceLog.this, "User_id");
        String header_token = "";
        try {
            header_token = Constants.getPrefrence(MyAtteendanceLog.this, "HeaderToken");
            // date_format carries the content type "application/json". It stays empty if reading
            // the token throws.
            date_format = "application/json";

        } catch (Exception enCodeKey) {
            enCodeKey.printStackTrace();
        }
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        String town_id = Constants.getPrefrence(mCtx, "loginTownID");

        Call<JsonObject> call = apiInterface.getAttendanceToShow(url_name, header_token, date_format,
                from_date, to_date, user_id, "2", company_id, town_id);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Only HTTP 200 is parsed. Any other code dismisses the dialog and shows a
                    // toast.
                    if (response.code() == 200) {
                        // The counters, lists and markers are reset here, on the response rather
                        // than on the request, so a failed request leaves the previous markers and
                        // lists as they were.
                        halfDayCount = 0;
                        absentCount = 0;
                        absent_count = 0;
                        not_checkOut=0;
                        working_count=0;
                        sizeTotalHalfDays = 0;
                        eventDays.clear();
                        totalWorkingDays.clear();
                        totalHolidayDays.clear();
                        totalHalfDays.clear();
                        totalLeaveDays.clear();
                        JsonObject respObj = response.body();
                        boolean result = respObj.get("response").getAsBoolean();
                        JsonArray jsonArray1 = respObj.getAsJsonArray("holiday_arr");
                        // A false response still marks the holidays, then shows zero counts and a
                        // chart built from the counters that were just reset to zero.
                        if (!result) {
                            addHolidayEvents(jsonArray1);
                            calendarView.setEvents(eventDays);
                            dialog.dismiss();
                            Constants.customToast(mCtx, "Data not found !", 2);
                            tv_working.setText("0" + " Days");
                            tv_leave.setText("0" + " Days");
                            tv_halfday.setText("0" + " Days");
                            tv_holiday.setText("0" + " Days");
                            absent_tv.setText("0" + " Days");
                            showPieChart();
                            return;
                        } else {
                            // A missing or JSON-null result marks only the holidays. It returns
                            // before the labels, the not-marked count and the chart are updated.
                            JsonArray jsonArray = respObj.get("result") == null || respObj.get("result").isJsonNull()
                                    ? null : respObj.get("result").getAsJsonArray();
                            if (jsonArray == null) {
                                addHolidayEvents(jsonArray1);
                                calendarView.setEvents(eventDays);
                                dialog.dismiss();
                                return;
                            } else {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    String current_date = "";
                                    if (!jsonArray.get(i).getAsJsonObject().get("date").isJsonNull()) {
                                        current_date = jsonArray.get(i).getAsJsonObject().get("date").getAsString();
                                    }
                                    String fullname = "";
                                    if (!jsonArray.get(i).getAsJsonObject().get("fullname").isJsonNull()) {
                                        fullname = jsonArray.get(i).getAsJsonObject().get("fullname").getAsString();
                                    }
                                    String resultFlag = "";
                                    if (!jsonArray.get(i).getAsJsonObject().get("working_status").isJsonNull()) {
                                        resultFlag = jsonArray.get(i).getAsJsonObject().get("working_status").getAsString();
                                    }
                                    // && binds tighter than ||, so this reads as Working, or
                                    // anything that is none of Leave (any case), Holiday and
                                    // Half-day. An unknown or empty status is therefore counted as
                                    // working, while "leave" in lower case fails every branch
                                    // below and is counted nowhere.
                                    if (resultFlag.equals("Working") || !resultFlag.equalsIgnoreCase("Leave") &&
                                            !resultFlag.equals("Holiday") && !resultFlag.equals("Half-day")) {
                                        totalWorkingDays.add(resultFlag);
                                        sizeTotalWorkingDays = totalWorkingDays.size();
                                        tv_working.setText(String.valueOf(sizeTotalWorkingDays) + " Days");
                                    } else {
                                        if (resultFlag.equals("Leave")) {
                                            totalLeaveDays.add(resultFlag);
                                            sizeTotalLeaveDays = totalLeaveDays.size();
                                            tv_leave.setText(String.valueOf(sizeTotalLeaveDays) + " Days");
                                        } else {
                                            if (resultFlag.equals("Holiday")) {
                                                totalHolidayDays.add(resultFlag);
                                                sizeTotalHolidayDays = totalHolidayDays.size();
                                                tv_holiday.setText(String.valueOf(sizeTotalHolidayDays) + " Days");
                                            } else {
                                                if (resultFlag.equals("Half-day")) {
                                                    totalHalfDays.add(resultFlag);
                                                    // The half-day label adds the short days that
                                                    // addListEvent type 2 has counted so far.
                                                    sizeTotalHalfDays = totalHalfDays.size() + halfDayCount;
                                                    tv_halfday.setText(String.valueOf(sizeTotalHalfDays) + " Days");
                                                }
                                            }
                                        }
                                    }
                                    //Check_in_time
                                    if (!jsonArray.get(i).getAsJsonObject().get("checkin_time").isJsonNull()) {
                                        checkIn = jsonArray.get(i).getAsJsonObject().get("checkin_time").getAsString();
                                    } else {
                                        checkIn = "";
                                    }
                                    //checkOutTime
                                    if (!jsonArray.get(i).getAsJsonObject().get("checkout_time").isJsonNull()) {
                                        checkOut = jsonArray.get(i).getAsJsonObject().get("checkout_time").getAsString();
                                    } else {
                                        checkOut = "";
                                    }
                                    // getTodayWorkHours and getWorkingTotalHours read check-in and
                                    // check-out back from preferences, so both must be stored before
                                    // either is called.
                                    Constants.setPrefrence(mCtx, "check_in", checkIn);
                                    Constants.setPrefrence(mCtx, "check_out", checkOut);
                                    getTodayWorkHours();
                                    String today_working_hours = Constants.getPrefrence(mCtx, "today_working_hours");
                                    currentDayWorkingHours.add(today_working_hours);

                                    String remarks = "";
                                    if (!jsonArray.get(i).getAsJsonObject().get("remarks").isJsonNull()) {
                                        remarks = jsonArray.get(i).getAsJsonObject().get("remarks").getAsString();
                                    }
                                    String id = "";
                                    if (!jsonArray.get(i).getAsJsonObject().get("id").isJsonNull()) {
                                        id = jsonArray.get(i).getAsJsonObject().get("id").getAsString();
                                    }
                                    String imageValue = "";
                                    if (!jsonArray.get(i).getAsJsonObject().get("att_image").isJsonNull()) {
                                        imageValue = jsonArray.get(i).getAsJsonObject().get("att_image").getAsString();
                                    }

                                    // working_hours comes back from preferences as a string and is
                                    // parsed as a long. A non-numeric value throws, the outer
                                    // catch shows the error toast, and the remaining rows are not
                                    // processed.
                                    getWorkingTotalHours();
                                    String workingTotalTime = Constants.getPrefrence(mCtx, "working_hours");
                                    long hours=Long.parseLong(workingTotalTime);

                                    // Holidays are added only on the first pass through the result
                                    // loop, or after the loop when the result array is empty.
                                    if (i == 0) {
                                        addHolidayEvents(jsonArray1);
                                    }

                                    // 28800000 ms = 8 hours
                                    if (!checkIn.equals("") && !checkOut.equals("") && hours >= 28800000) {
                                        working_count++;
                                        addListEvent(current_date, 1);
                                    } else if(!checkIn.equals("") && !checkOut.equals("") && (hours < 28800000)){
                                        addListEvent(current_date, 2);
                                    }else if(resultFlag.equals("Leave")){
                                        addListEvent(current_date, 4);
                                    }else if(resultFlag.equals("Holiday")){
                                        addListEvent(current_date, 5);
                                    }else if(resultFlag.equals("Half-day")){
                                        addListEvent(current_date, 6);
                                    }else if(!checkIn.equals("") && checkOut.equals("") && (hours < 28800000)) {
                                        not_checkOut++;
                                        addListEvent(current_date, 3);
                                    }
                                    // Every row is kept, marked or not, so previewEvent finds any
                                    // returned date.
                                    eventList.add(new AttendanceLogModel(current_date, fullname, resultFlag, checkIn, checkOut, remarks, id,imageValue,today_working_hours));
                                }
                                // With an empty result the loop never reaches i == 0, so the
                                // holidays are added here instead.
                                if (jsonArray.size() == 0) {
                                    addHolidayEvents(jsonArray1);
                                }
                            }
                        }
                        try {
                            SimpleDateFormat  sdf = new SimpleDateFormat("yyyy-MM-dd");
                            Date fromDate = sdf.parse(from_date);
                            Date toDate;

                            // On the first load currMonth is still null, so this is false and
                            // to_date is used, which there is already currTo_date. After paging
                            // back to the current month the count stops at today, although the
                            // request covered the whole month.
                            if (persentMonth.equalsIgnoreCase(currMonth)) {
                                toDate = sdf.parse(currTo_date);
                            } else {
                                toDate = sdf.parse(to_date );
                            }
                            abs = countWorkingDate(fromDate, toDate );
                            Log.d("countWorkingDate ", String.valueOf(abs));
                            // abs is the day count of the requested range. Subtracting the entries
                            // in the working, leave, holiday and half-day lists gives the days shown
                            // as not marked. For example, a 20-day range with 15 entries shows 5.
                            absent_count=abs-(totalWorkingDays.size()+totalLeaveDays.size()
                                    +totalHolidayDays.size()+totalHalfDays.size());
                            absent_tv.setText(absent_count + " Days");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The chart is set up and drawn only after a complete parse. A failure
                        // here shows the error toast and returns before the final dismiss below.
                        try {
                            initPieChart();
                            showPieChart();
                            calendarView.setEvents(eventDays);
                        } catch (Exception e) {
                            e.printStackTrace();
                            dialog.dismiss();
                            Constants.customToast(mCtx, "Something went wrong !", 1);
                            return;
                        }
                    } else {
                        dialog.dismiss();
                        Constants.customToast(mCtx, "Something went wrong !", 1);
                        return;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(mCtx, "Something went wrong !", 1);
                    return;
                }

                try {
                    // This is reached only on the full success path.
                    dialog.dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(mCtx, "Something went wrong !", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A transport failure only dismisses the dialog and shows a toast. The labels keep
                // the zeros set by a page listener, if one ran.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });
    }

    /**
     * Reads check_in and check_out from preferences, so the caller must store them first. The
     * result is stored under working_hours, which the response loop reads back and parses as a
     * long.
     */
    public void getWorkingTotalHours() {
        working_hours = Validation.getWorkingHours(Constants.getPrefrence(mCtx, "check_in"), Constants.getPrefrence(mCtx, "check_out"));
        Constants.setPrefrence(mCtx, "working_hours", working_hours);
    }

    /**
     * The same round trip produces today_working_hours, the value stored with each row's model.
     */
    public void getTodayWorkHours() {
        String today_working_hours = Validation.todayWorkingHours(Constants.getPrefrence(mCtx, "check_in"), Constants.getPrefrence(mCtx, "check_out"));
        Constants.setPrefrence(mCtx, "today_working_hours", today_working_hours);
    }

    @Override
    public void onBackPressed() {
        // Leaves with a custom exit animation and finish(), without calling the superclass method.
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow takes the same exit path, and returning true marks it as handled.
        onBackPressed();
        return true;
    }

    /**
     * Counts the days in the range, including both ends, whichever date comes first. For example,
     * the 1st to the 3rd gives 3 and the 1st to the 30th gives 30. Two equal dates return 1.
     */
    public static int countWorkingDate(Date date1, Date date2) {
        int absentDay=0;
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(date2);
        // Equal instants return 1 at once, before the loop.
        if (c1.getTimeInMillis() == c2.getTimeInMillis()) {
            return absentDay + 1; //return just 1 because the days are the same
        }
        // Swapping makes the loop run from the earlier date, so the order of the arguments does
        // not matter.
        if (c1.getTimeInMillis() > c2.getTimeInMillis()) {
            c1.setTime(date2);
            c2.setTime(date1);
        }
        // Each pass moves c1 one day and counts it. From the 1st to the 3rd, c1 reaches the 2nd,
        // 3rd and 4th, and the loop stops after the third count because the 4th is past c2.
        do {
            c1.add(Calendar.DAY_OF_MONTH, 1);
            absentDay++;
        } while (c1.getTimeInMillis() <= c2.getTimeInMillis()); //loop to end_date

        return absentDay;
    }

    /**
     * Sets the chart's fixed look. It runs on each complete response before showPieChart, which
     * supplies the data.
     */
    private void initPieChart() {

        attendance_chart.setUsePercentValues(true);
        attendance_chart.getDescription().setEnabled(false);
        attendance_chart.setRotationEnabled(true);
        attendance_chart.setDragDecelerationFrictionCoef(0.9f);
        attendance_chart.setRotationAngle(0);
        attendance_chart.setHighlightPerTapEnabled(true);
        attendance_chart.animateY(1400, Easing.EaseInOutQuad);

        attendance_chart.setHoleColor(Color.WHITE);
        attendance_chart.setCenterText("Attendance \n Chart");

    }

    /**
     * Builds one slice per category from the counters of the last response: completed days, leave
     * rows, half-days (status rows plus short days), days without a check-out and days not marked.
     */
    private void showPieChart() {

        ArrayList<PieEntry> attendanceEntry = new ArrayList<>();
        Map<String, Integer> myData = new HashMap<String, Integer>();

        myData.put("completed", working_count);
        myData.put("leave", totalLeaveDays.size());
        myData.put("half-day", sizeTotalHalfDays);
        myData.put("not-checkout", not_checkOut);
        myData.put("not-marked", absent_count);

        // Colors are applied by position in entry order. That order follows the HashMap's
        // iteration order, not the order of the put calls, so the map decides which category gets
        // which color.
        ArrayList<Integer> colorForAttendance = new ArrayList<>();
        colorForAttendance.add(Color.parseColor("#e67817"));
        colorForAttendance.add(Color.parseColor("#ff008577"));
        colorForAttendance.add(Color.parseColor("#f1c40f"));
        colorForAttendance.add(Color.parseColor("#008000"));
        colorForAttendance.add(Color.parseColor("#FF0000"));

        for (String type : myData.keySet()) {
           // Each label puts the count and the category name on two lines. With percent values on,
           // the slice value shows its share of the total.
           attendanceEntry.add(new PieEntry(myData.get(type), myData.get(type)+"\n"+type));
        }

        PieDataSet pieDataSet = new PieDataSet(attendanceEntry, "");
        pieDataSet.setValueTextSize(12f);
        pieDataSet.setColors(colorForAttendance);

        PieData data = new PieData(pieDataSet);

        data.setValueFormatter(new PercentFormatter(attendance_chart));
        attendance_chart.setUsePercentValues(true);
        attendance_chart.getLegend().setForm(Legend.LegendForm.CIRCLE);
        attendance_chart.setDrawSliceText(false);
        // Clears any tapped slice before the new data is set.
        attendance_chart.highlightValues(null);
        attendance_chart.setData(data);
        attendance_chart.invalidate();
    }


}
