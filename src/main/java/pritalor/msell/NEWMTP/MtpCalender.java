/*
 * Shows a month calendar of tour plan entries fetched from a server and opens the plan screens for
 * a tapped day. onCreate binds the views, initialize sets the tracked month and the day-tap
 * listener, and mtpDataToShow then requests that month's rows. Each row becomes a marker in
 * eventDays and an MtpDetails in eventList, and both are handed to the calendar and the list. The
 * page listeners step the shared calendar field by one month and fetch again. A day tap goes
 * through passingDayMethod, which must fill the date and day fields before previewEvent reads them
 * to choose between viewing an existing entry in UserMTP and creating one in Mtp.
 */
package pritalor.msell.NEWMTP;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.exceptions.OutOfDateRangeException;
import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionCheck;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.connectivity.NetworkUtils;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * State lives in fields shared by the response callback, the day-tap path and the page listeners,
 * which all read or write calendar, eventDays, eventList, date and day.
 */
public class MtpCalender extends AppCompatActivity {

    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.floatingActionButton)
    FloatingActionButton floatingActionButton;
    @BindView(R.id.bottom_sheet)
    LinearLayout bottomSheet;
    @BindView(R.id.list_event)
    ListView listEvent;
    /**
     * Formats the tracked month as the yyyy-MM key that mtpDataToShow sends to the server; no
     * other form of the month is passed there.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
    /**
     * Full yyyy-MM-dd form used for the tapped day stored in date, which previewEvent later parses
     * back.
     */
    private SimpleDateFormat month_dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Tracks the month the calendar page shows. It starts at the current time and the page
     * listeners add or subtract one month. Calendar.add carries the year, so stepping back from
     * January gives December of the year before.
     */
    private Calendar calendar;
    private DataBaseManipulate dm;
    private List<String> dateList;
    /**
     * Markers handed to calendarView.setEvents; addListEvent and addListEvent1 append to it, and
     * the response handler clears it before rebuilding a month.
     */
    private List<EventDay> eventDays = new ArrayList<>();
    private String currMonth;
    private MtpAdapter mtpAdapter;
    private ConnectionDetector cd;
    private ConnectionCheck connectionCheck;
    private BottomSheetBehavior bottomSheetBehavior;
    private SimpleDateFormat simpleDateFormat;
    private Date date1;
    private ApiInterface apiInterface;
    private ACProgressFlower dialog;
    private String pos;
    /**
     * p holds the row id parsed in previewEventDay and sent as pos; root_plan_id comes from that
     * row's Root_plan_id column.
     */
    private int p = 0, root_plan_id;
    private String tot_sale_val, tot_call, beat, distri, status, date, mode, sscode;
    private String town_id, dealerssid, dcodeid, statusid, beatid, travelimgmode, stotaldistnce, sfrom, sto;
    private String dcode;
    private String lcode;
    private String day;
    private String cat = " ";
    private String rd;
    private String pc;
    private String collection;
    private String primary_ord;
    private String new_outlet;
    private String any_task;
    /**
     * Rows of the shown month, used both as the list adapter's data and by previewEvent to decide
     * whether a tapped day already has an entry; the page listeners clear it before each new
     * fetch.
     */
    private ArrayList<MtpDetails> eventList = new ArrayList<>();
    /**
     * Filled from the local database on each fetch, so the request goes to the base URL and path
     * stored there at that moment.
     */
    String base_url = "", url_name = "", company_id = "";


    /**
     * The first fetch needs currMonth, so initialize must run before it; without a connection an
     * alert is shown instead, and its OK button closes the screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mtp_calender);
        ButterKnife.bind(this);
        initialize();

        if (ConnectionCheck.isConnected(this) != NetworkUtils.TYPE_NOT_CONNECTED) {
            mtpDataToShow(currMonth);
        } else {
            showNetworkAlert();
        }

        // Both callbacks are empty, so sliding the sheet changes nothing else on screen.
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });


        // Clearing eventList before the fetch keeps the previous month's rows out of the list and
        // out of previewEvent's day lookup. The calendar field moves only when online, so an
        // offline swipe leaves the tracked month where it was while the view changes page.
        calendarView.setOnPreviousPageChangeListener(new OnCalendarPageChangeListener() {
            @Override
            public void onChange() {

                if (ConnectionCheck.isConnected(MtpCalender.this) != NetworkUtils.TYPE_NOT_CONNECTED) {
                    eventList.clear();
                    calendar.add(Calendar.MONTH, -1);
                    currMonth = dateFormat.format(calendar.getTime());
                    mtpDataToShow(currMonth);
                } else {
                    showNetworkAlert();
                }

            }
        });

        // Same steps as the backward listener, with the month moved forward by one.
        calendarView.setOnForwardPageChangeListener(new OnCalendarPageChangeListener() {
            @Override
            public void onChange() {
                if (ConnectionCheck.isConnected(MtpCalender.this) != NetworkUtils.TYPE_NOT_CONNECTED) {
                    eventList.clear();
                    calendar.add(Calendar.MONTH, 1);
                    currMonth = dateFormat.format(calendar.getTime());
                    mtpDataToShow(currMonth);
                } else {
                    showNetworkAlert();
                }
            }
        });


    }

    /**
     * currMonth is derived here from the same Calendar instance that the page listeners later
     * move, so the fetched month and the tracked page start in step.
     */
    private void initialize() {
        TextView mTitle = (TextView) findViewById(R.id.custom_title);
        mTitle.setText(R.string.select_mtp_date);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        cd = new ConnectionDetector(this);
        connectionCheck = new ConnectionCheck();
        floatingActionButton.setVisibility(View.GONE);
        calendar = Calendar.getInstance();
        dm = new DataBaseManipulate(this);
        currMonth = dateFormat.format(calendar.getTime());
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        dateList = dm.getAllMtpDates();
        try {
            // A date the view can't show is only logged, so the calendar stays on its own
            // default page.
            calendarView.setDate(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        calendarView.setOnDayClickListener(new OnDayClickListener() {
            @Override
            public void onDayClick(EventDay eventDay) {
                passingDayMethod(eventDay);
            }
        });


    }

    /**
     * Stores the tapped day in the date and day fields before previewEvent reads them. The day is
     * formatted and parsed back, so c holds midnight of that date. getWeekdays is indexed directly
     * by DAY_OF_WEEK because that array leaves index 0 empty and runs from Sunday=1 to Saturday=7;
     * a Monday gives index 2 and the default locale's name for Monday.
     */
    private void passingDayMethod(EventDay eventDay) {
        Calendar c = Calendar.getInstance();
        date = month_dateFormat.format(eventDay.getCalendar().getTime());
        Date date1 = null;
        try {
            date1 = month_dateFormat.parse(month_dateFormat.format(eventDay.getCalendar().getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.setTime(date1);
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] weekdays = dfs.getWeekdays();
        day = weekdays[c.get(Calendar.DAY_OF_WEEK)];
        if (ConnectionCheck.isConnected(this) != NetworkUtils.TYPE_NOT_CONNECTED) {
            String compId = dm.getCompanyId();
            // For company id "38" a tap still stores date and day but opens nothing.
            if (!compId.equals("38")) {
                previewEvent(eventDay);
            }
        } else {
            Constants.customToast(this, "Please check your Internet", 1);
        }
    }

    /**
     * Returns true for every item, so only the home button has an effect, and it takes the same
     * path as the back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    /**
     * Does not call the superclass, so this screen is left only by starting a dashboard. An
     * is_junior value of "0" opens NewMainActivity and any other value opens
     * SeniorDashBoardActivity. With no user row, back does nothing. The cursor is closed on each
     * branch.
     */
    @Override
    public void onBackPressed() {
        Cursor res1 = dm.getUserInformation();
        if (res1.getCount() > 0) {
            res1.moveToFirst();
            String isJunior = res1.getString(res1.getColumnIndex("is_junior"));
            if (isJunior.equals("0")) {
                res1.close();
                startActivity(new Intent(this, NewMainActivity.class));
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
            } else {
                res1.close();
                startActivity(new Intent(this, SeniorDashBoardActivity.class));
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
            }
        } else {
            res1.close();
        }
    }

    /**
     * Builds markers and list rows from the local events table instead of the server. Every row
     * gets the plain marker and an MtpDetails with empty last two values. eventDays is cleared
     * only when the table has rows, while eventList is appended to without clearing. Any failure,
     * including a missing column, is shown as a long toast.
     */
    public void LoadEvents() {
        try {
            Cursor res = dm.select_Event();
            if (res.getCount() != 0) {
                eventDays.clear();
                if (res.moveToFirst()) {
                    do {
                        addListEvent1(res.getString(res.getColumnIndex("date")));

                        eventList.add(new MtpDetails(res.getString(res.getColumnIndex("date")),
                                res.getString(res.getColumnIndex("name")),
                                res.getString(res.getColumnIndex("town_name")),
                                res.getString(res.getColumnIndex("pc")),
                                res.getString(res.getColumnIndex("rd")), "", ""

                        ));

                    } while (res.moveToNext());
                }
                calendarView.setEvents(eventDays);
            }
            res.close();
        } catch (Exception e) {
            Toast.makeText(this, "Tour Plan Eror=" + e, Toast.LENGTH_LONG).show();

        }

    }

    /**
     * Adds the plain ic_event_8dp marker for a yyyy-MM-dd day, with no flag to choose another
     * icon.
     */
    public void addListEvent1(String date) {
        Calendar d = Calendar.getInstance();
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date1 = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        d.setTime(date1);
        eventDays.add(new EventDay(d, R.drawable.ic_event_8dp));


    }

    /**
     * Maps a flag to a marker drawable for the given yyyy-MM-dd day, one drawable for each flag
     * from 0 to 5. A flag outside that range adds nothing. A date that fails to parse also adds
     * nothing; an empty holiday date from the response takes that path.
     */
    public void addListEvent(String date, int flag) {
        Calendar d = Calendar.getInstance();
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date1 = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            // Returning here keeps a failed parse from reusing the date1 value left by an earlier
            // call.
            return;
        }
        d.setTime(date1);
        if (flag == 0)
            eventDays.add(new EventDay(d, R.drawable.ic_event_8dp));
        if (flag == 1)
            eventDays.add(new EventDay(d, R.drawable.ic_event_approve_8dp));

        if (flag == 2)
            eventDays.add(new EventDay(d, R.drawable.ic_event_modify_8dp));

        if (flag == 3)
            eventDays.add(new EventDay(d, R.drawable.ic_event_two_circle_remake));

        if (flag == 4)
            eventDays.add(new EventDay(d, R.drawable.ic_event_two_circle));

        if (flag == 5)
            eventDays.add(new EventDay(d, R.drawable.ic_event_holiday));


    }

    /**
     * Compares the tapped day's millisecond time with each entry in eventList, after parsing both
     * with the same format, and a match opens UserMTP with the date. Otherwise it parses the date
     * field set by passingDayMethod and opens Mtp for a new entry only when Validation.getDays
     * against today's date returns zero or more. The day name from the same path goes with it. A
     * parse failure is only logged, so the tap then does nothing.
     */
    private void previewEvent(EventDay eventDay) {
        try {
            SimpleDateFormat s_format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String selectedDate = s_format.format(eventDay.getCalendar().getTime()).toString();
            Date convertedDate = s_format.parse(selectedDate);
            // This local status shadows the field of the same name and becomes 1 once any entry
            // falls on the tapped day.
            int status = 0;
            for (MtpDetails events : eventList) {
                String sdate = events.getDate();
                Date sconvertedDate = s_format.parse(sdate);
                if (sconvertedDate.getTime() == convertedDate.getTime()) {
                    status = 1;
                }
            }
            if (status != 0) {
                Intent i = new Intent(MtpCalender.this, UserMTP.class).putExtra("date", selectedDate);
                startActivity(i);
            } else {
                String currentdate = Validation.getDate();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date first = dateFormat.parse(date);
                Date second = dateFormat.parse(currentdate);
                long dt = Validation.getDays(first, second);

                if (dt >= 0) {

                    Bundle b2 = new Bundle();
                    b2.putString("date", "" + date);
                    b2.putString("day", day);
                    b2.putBoolean("newevent", true);

                    Intent intent5 = new Intent(MtpCalender.this, Mtp.class).putExtras(b2);
                    startActivity(intent5);

                    overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                } else {
                    Constants.customToast(this, "Fill back date tp not allowed !", 2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens Mtp to edit a stored entry for the given day. It looks up the row id for the date,
     * loads that id's rows and copies each column into fields, so when several rows come back the
     * last one's values are sent. The bundle carries newevent false, and the activity finishes
     * after starting Mtp. With no id row nothing happens, and a non-numeric id makes parseInt
     * throw into the logging catch.
     */
    private void previewEventDay(String dateString) {
        try {
            SimpleDateFormat s_format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String selectedDate = s_format.format(s_format.parse(dateString)).toString();
            Cursor result_set_2 = dm.getEventsId(selectedDate);
            if (result_set_2.getCount() > 0) {
                if (result_set_2.moveToFirst()) {
                    pos = result_set_2.getString(result_set_2.getColumnIndex("id"));
                }
                p = Integer.parseInt(pos);
                Cursor res = dm.getAllEvents(p);

                if (res.getCount() != 0) {
                    if (res.moveToFirst()) {
                        do {
                            date = res.getString(res.getColumnIndex("date"));
                            status = res.getString(res.getColumnIndex("status"));
                            distri = res.getString(res.getColumnIndex("distributor"));
                            beat = res.getString(res.getColumnIndex("beat"));
                            tot_call = res.getString(res.getColumnIndex("Total_call"));
                            tot_sale_val = res.getString(res.getColumnIndex("Total_cell_value"));
                            dcode = res.getString(res.getColumnIndex("DCode"));
                            lcode = res.getString(res.getColumnIndex("LCode"));
                            cat = res.getString(res.getColumnIndex("category"));
                            root_plan_id = res.getInt(res.getColumnIndex("Root_plan_id"));
                            mode = res.getString(res.getColumnIndex("mode"));
                            sscode = res.getString(res.getColumnIndex("sscode"));
                            town_id = res.getString(res.getColumnIndex("town_id"));
                            dealerssid = res.getString(res.getColumnIndex("dealerssid"));
                            dcodeid = res.getString(res.getColumnIndex("dcodeid"));
                            statusid = res.getString(res.getColumnIndex("statusid"));
                            beatid = res.getString(res.getColumnIndex("beatid"));
                            travelimgmode = res.getString(res.getColumnIndex("travelimgmode"));
                            day = res.getString(res.getColumnIndex("mtpday"));
                            sfrom = res.getString(res.getColumnIndex("fromlocation"));
                            sto = res.getString(res.getColumnIndex("tolocation"));
                            stotaldistnce = res.getString(res.getColumnIndex("totaldtnce"));
                            pc = res.getString(res.getColumnIndex("pc"));
                            rd = res.getString(res.getColumnIndex("rd"));
                            collection = res.getString(res.getColumnIndex("collection11"));
                            primary_ord = res.getString(res.getColumnIndex("primary_order"));
                            new_outlet = res.getString(res.getColumnIndex("new_outlet_opening"));
                            any_task = res.getString(res.getColumnIndex("any_other_task"));


                        } while (res.moveToNext());
                    }
                }

                // Values come from the fields, so when getAllEvents returns no rows the bundle
                // carries whatever those fields held before; the "" + concatenations turn a null
                // into the text "null".
                Bundle b2 = new Bundle();
                b2.putString("date", "" + date);
                b2.putString("Root_plan_id", "" + root_plan_id);
                b2.putString("status", "" + status);
                b2.putString("distri", "" + distri);
                b2.putString("beat", "" + beat);
                b2.putString("tot_call", "" + tot_call);
                b2.putString("tot_sale_val", "" + tot_sale_val);
                b2.putString("dcode", "" + dcode);
                b2.putString("lcode", "" + lcode);
                b2.putString("cat", cat);
                b2.putString("mode", mode);
                b2.putString("sscode", sscode);
                b2.putString("town_id", town_id);
                b2.putString("dealerssid", dealerssid);
                b2.putString("dcodeid", dcodeid);
                b2.putString("statusid", statusid);
                b2.putString("beatid", beatid);
                b2.putString("travelimgmode", travelimgmode);
                b2.putInt("pos", p);
                b2.putString("sfrom", sfrom);
                b2.putString("sto", sto);
                b2.putString("stotaldistnce", stotaldistnce);
                b2.putString("day", day);
                b2.putString("pc", pc);
                b2.putString("rd", rd);
                b2.putString("collection", collection);
                b2.putString("primary_ord", primary_ord);
                b2.putString("new_outlet", new_outlet);
                b2.putString("any_task", any_task);
                b2.putBoolean("newevent", false);

                Intent intent5 = new Intent(MtpCalender.this, Mtp.class).putExtras(b2);
                startActivity(intent5);
                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);

                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests one month's plan rows and holidays for the stored user id and town, then rebuilds
     * the markers and the list. The progress dialog shown here is dismissed on each outcome: rows
     * present, no data, a non-200 code, an exception while reading the body, and a network
     * failure.
     */
    public void mtpDataToShow(final String currMon) {
        dialog = new ACProgressFlower.Builder(MtpCalender.this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        String uid = Constants.getPrefrence(this, "User_id");
        // The endpoint path, base URL and company id are read from the local database for each
        // fetch.
        url_name = dm.getUrlList("MTP_USER_ALL_DATA");
        base_url = dm.getBaseUrl();
        company_id = dm.getCompanyId();
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        String townId = Constants.getPrefrence(this, "loginTownID");
        Call<JsonObject> stringCall = apiInterface.getMTPDataToShow(url_name, uid, currMon, company_id, townId);
        stringCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Only code 200 is read; any other code shows the error toast and leaves the
                    // markers as they were.
                    if (response.code() == 200) {
                        JsonObject jsonObject = response.body();
                        // If the response, holiday_arr or data key is missing, Gson's get returns
                        // null and the call chained on it throws, which lands in the catch below.
                        boolean response_local = jsonObject.get("response").getAsBoolean();
                        JsonArray holiday_arr = jsonObject.get("holiday_arr").getAsJsonArray();
                        if (response_local) {

                            JsonArray data = jsonObject.get("data").getAsJsonArray();
                            if (data != null) {

                                // Markers are cleared only here, when data is present; when the
                                // server reports no data, the holidays are added on top of the
                                // markers already held.
                                eventDays.clear();
                                for (int index = 0; index < data.size(); index++) {

                                    String hol_date = "";
                                    String adminApproved = "";
                                    String working_date = "";
                                    String working_status = "", town_name = "", pc = "", rd = "", dealer_name = "", ss_name = "";
                                    // A JSON null in any field becomes an empty string. A key that
                                    // is absent altogether throws and ends the whole response in
                                    // the outer catch, except for ss_name, whose failure is only
                                    // logged and leaves it empty.
                                    if (data.get(index).getAsJsonObject().get("working_date").isJsonNull()) {
                                        working_date = "";
                                    } else {
                                        working_date = data.get(index).getAsJsonObject().get("working_date").getAsString();
                                    }
                                    if (data.get(index).getAsJsonObject().get("admin_approved").isJsonNull()) {
                                        adminApproved = "";
                                    } else {
                                        adminApproved = data.get(index).getAsJsonObject().get("admin_approved").getAsString();
                                    }
                                    if (data.get(index).getAsJsonObject().get("working_status").isJsonNull()) {
                                        working_status = "";
                                    } else {
                                        working_status = data.get(index).getAsJsonObject().get("working_status").getAsString();
                                    }
                                    if (data.get(index).getAsJsonObject().get("town").isJsonNull()) {
                                        town_name = "";
                                    } else {
                                        town_name = data.get(index).getAsJsonObject().get("town").getAsString();
                                    }
                                    if (data.get(index).getAsJsonObject().get("pc").isJsonNull()) {
                                        pc = "";
                                    } else {
                                        pc = data.get(index).getAsJsonObject().get("pc").getAsString();
                                    }
                                    if (data.get(index).getAsJsonObject().get("rd").isJsonNull()) {
                                        rd = "";
                                    } else {
                                        rd = data.get(index).getAsJsonObject().get("rd").getAsString();
                                    }
                                    if (data.get(index).getAsJsonObject().get("dealer_name").isJsonNull()) {
                                        dealer_name = "";
                                    } else {
                                        dealer_name = data.get(index).getAsJsonObject().get("dealer_name").getAsString();
                                    }
                                    try {
                                        if (data.get(index).getAsJsonObject().get("ss_name").isJsonNull()) {
                                            ss_name = "";
                                        } else {
                                            ss_name = data.get(index).getAsJsonObject().get("ss_name").getAsString();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // For each plan row the whole holiday array is scanned. A row
                                    // on a holiday date gets flag 4 when admin_approved is numeric
                                    // and flag 3 otherwise. On the last row every holiday is also
                                    // added with flag 5, so with two rows and three holidays the
                                    // second pass adds the three holiday markers once each. With
                                    // an empty data array no holiday markers are added.
                                    for (int index1 = 0; index1 < holiday_arr.size(); index1++) {
                                        if (holiday_arr.get(index1).getAsJsonObject().get("date").isJsonNull()) {
                                            hol_date = "";
                                        } else {
                                            hol_date = holiday_arr.get(index1).getAsJsonObject().get("date").getAsString();
                                        }

                                        if (isNumeric(adminApproved)) {
                                            if (working_date.equalsIgnoreCase(hol_date)) {
                                                addListEvent(working_date, 4);
                                            }
                                        } else {
                                            if (working_date.equalsIgnoreCase(hol_date)) {
                                                addListEvent(working_date, 3);
                                            }
                                        }
                                        if (index == data.size() - 1) {
                                            addListEvent(hol_date, 5);
                                        }
                                    }

                                    // The row's own marker is added after any holiday marker for
                                    // the same day. A numeric admin_approved is used directly as
                                    // the flag, so 2 gives flag 2 and 7 adds nothing, while a
                                    // non-numeric or empty value gives flag 1. A decimal such as
                                    // 1.5 passes isNumeric but makes parseInt throw, ending in the
                                    // outer catch.
                                    if (isNumeric(adminApproved)) {
                                        addListEvent(working_date, Integer.parseInt(adminApproved));
                                    } else {
                                        addListEvent(working_date, 1);
                                    }
                                    eventList.add(new MtpDetails(working_date, working_status, town_name, pc, rd, dealer_name, ss_name));
                                }

                            }
                            dialog.dismiss();

                        } else {
                            for (int index1 = 0; index1 < holiday_arr.size(); index1++) {
                                String hol_date = "";
                                if (holiday_arr.get(index1).getAsJsonObject().get("date").isJsonNull()) {
                                    hol_date = "";
                                } else {
                                    hol_date = holiday_arr.get(index1).getAsJsonObject().get("date").getAsString();
                                }
                                addListEvent(hol_date, 5);
                            }
                            dialog.dismiss();
                            Constants.customToast(MtpCalender.this, "Data not found !", 2);
                        }
                        // Both the rows and no-data paths reach here, so the adapter is rebuilt
                        // over eventList each time, even when it is empty.
                        calendarView.setEvents(eventDays);
                        mtpAdapter = new MtpAdapter(MtpCalender.this, R.layout.event_list1, eventList);
                        listEvent.setAdapter(mtpAdapter);
                    } else {
                        dialog.dismiss();
                        Constants.customToast(MtpCalender.this, "Something went wrong !", 1);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(MtpCalender.this, "Something went wrong !", 1);
                }
            }

            // The toast appears on every failure; the alert that closes the screen appears only
            // when the detector also reports no connection.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                dialog.dismiss();
                Constants.customToast(MtpCalender.this, "Please check your Internet", 1);
                if (!cd.isConnectingToInternet()) {
                    showNetworkAlert();
                }
            }
        });
    }

    /**
     * Accepts an optional minus sign, digits and an optional fractional part: "2" and "-3.5"
     * match, while "", "1." and ".5" do not. A null argument throws, which the response handler
     * avoids by defaulting admin_approved to an empty string.
     */
    public static boolean isNumeric(String str) {
        return str.matches("-?\\d+(\\.\\d+)?");  //match a number with optional '-' and decimal.
    }

    /**
     * The dialog cannot be dismissed by touching outside it and shows only an OK button, which
     * closes both the dialog and this activity.
     */
    private void showNetworkAlert() {

        final Dialog dialog1 = new Dialog(this, R.style.DialogSlideAnim);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.dialog);
        dialog1.setCanceledOnTouchOutside(false);

        // Copies the window's own attributes first, so only width, height and gravity change.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog1.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog1.getWindow().setAttributes(lp);

        ImageView title_icon = (ImageView) dialog1.findViewById(R.id.title_icon);
        TextView title_text = (TextView) dialog1.findViewById(R.id.txt_dialog_title);
        TextView text_content = (TextView) dialog1.findViewById(R.id.text_dialog);
        Button btn_cancel = (Button) dialog1.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) dialog1.findViewById(R.id.Ok_btn);

        title_icon.setImageDrawable(getResources().getDrawable(R.drawable.internetalert));
        title_text.setText("No Network Connection");
        text_content.setText("Mobile Data is Disable. Connect To Wi-Fi network instead, or enable mobile data and try again. !!");
        btn_cancel.setVisibility(View.GONE);
        btn_ok.setText("OK");
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
                finish();

            }
        });
        dialog1.show();
    }

    /**
     * The automatic date and time setting is checked again on each return to the screen, so the
     * Variables prompt can appear every time it fails.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!Variables.isTimeAutomatic(this)) {
            Variables.dialogAutomaticDateTime(this);
        }
    }
}
