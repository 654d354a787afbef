/*
 * Shows one user's month of work records on a calendar, in a filterable list and as three
 * counters, all fetched from a server for a date range. initdata wires the views, picks the user
 * id from intent extras or a stored preference, and requests the current month. Calendar page
 * changes move the shared calendar field one month and request that month, but refuse any month
 * after the current one. OneViewDataToShow turns the response into list models with nested
 * tracking points, counts the statuses and marks each day on the calendar through addListEvent.
 * Tapping a day sends that day's tracking points to the map screen, and tapping the name opens the
 * PDF summary for the shown month.
 */
package pritalor.msell.oneview;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.exceptions.OutOfDateRangeException;
import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pritalor.msell.CreateCheckOutAllSummaryPdf;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen state lives in fields that the listeners set up in initdata and the Retrofit callback in
 * OneViewDataToShow both read and replace, so every step runs on the main thread.
 */
public class OneViewCalenderViewActivity extends AppCompatActivity {

    /**
     * Set to this activity at the start of initdata, before any dialog, toast, preference or
     * request uses it.
     */
    Context mCtx;
    /**
     * Tracks the month the calendar view is showing. Page changes and the name tap read or move
     * it.
     */
    private Calendar calendar;
    /**
     * Reassigned with the yyyy-MM-dd pattern on every addListEvent call and used only there.
     */
    private SimpleDateFormat simpleDateFormat;
    EditText search_date_edittext;
    LinearLayout bottomSheet;

    private BottomSheetBehavior bottomSheetBehavior;
    ConnectionCheck connectionCheck;
    private ConnectionDetector cd;
    private ACProgressFlower dialog;
    RecyclerView one_view_list_event;
    OneViewCalenderAdapter oneViewCalenderAdapter;
    /**
     * Replaced with a new list by every successful response and cleared before each month request,
     * so it holds only the last fetched range. previewEvent searches it by date.
     */
    ArrayList<OneViewCalenderModel> mOneViewCalenderArrayList = new ArrayList<>();
    OneViewCalenderModel oneViewCalenderModel;
    OneViewTrackingModel oneViewTrackingModel;
    ArrayList<OneViewTrackingModel> mTrackingArrayList;
    ArrayList<OneViewMapModel> mOneViewMapArrayList;
    /**
     * Start of the range last requested or passed to the PDF screen. initdata, the page listeners
     * and the name tap all overwrite it.
     */
    String from_date = "";
    String to_date = "";
    private DataBaseManipulate dm;
    private ApiInterface apiInterface;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
    private SimpleDateFormat month_dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    CalendarView datewise_calendarView;
    private Date date1;
    private String date;
    private String day;
    private String currMonth;
    /**
     * Calendar markers for the fetched range. Each response clears them, addListEvent adds one per
     * counted day, and then the calendar receives the whole list.
     */
    private List<EventDay> eventDays = new ArrayList<>();
    String url_name = "";
    String base_url = "";
    String company_id = "";
    String j_id = "";
    String type = "";
    String u_name = "";
    String u_desig = "";
    /**
     * Per-range totals behind the three counter views. A response resets them to zero, and so does
     * a refused future month.
     */
    int working_count = 0, leave_count = 0, not_punch_count = 0;
    TextView user_name;
    ImageView upView;
    CircleImageView view_profile_image;
    TextView user_tv, user_desig_tv, user_mobile;
    TextView workingTv, leaveTv, notPunchedTv;
    RelativeLayout workingLayout, leaveLayout, notPunchedLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initdata, because initdata looks up every view with
        // findViewById.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_calender_view_activity);
        // Any exception from initdata is printed and swallowed, so the activity stays open with
        // whatever was set up before the failure.
        try {
            initdata();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Id sent with every tracking request and handed to the adapter. initdata picks it from an
     * intent extra or a preference.
     */
    String user_id = "";

    /**
     * Must run once after setContentView. It binds views, reads the intent extras, resolves
     * user_id, fires the first request and then registers the listeners. The first request can
     * start before those listeners exist, because its callback only arrives later on the main
     * thread.
     */
    public void initdata() throws Exception {

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Date Wise details");

        mCtx = OneViewCalenderViewActivity.this;
        dm = new DataBaseManipulate(this);
        connectionCheck = new ConnectionCheck();
        mTrackingArrayList = new ArrayList<>();
        search_date_edittext = findViewById(R.id.search_date_edittext);
        user_name = findViewById(R.id.user_name);
        upView = findViewById(R.id.upView);
        workingTv = findViewById(R.id.workingTv);
        leaveTv = findViewById(R.id.leaveTv);
        notPunchedTv = findViewById(R.id.notPunchedTv);
        Glide.with(this).load(R.drawable.scroll_up).into(upView);
        view_profile_image = findViewById(R.id.view_profile_image);
        datewise_calendarView = findViewById(R.id.datewise_calendarView);
        one_view_list_event = findViewById(R.id.one_view_list_event);
        user_tv = findViewById(R.id.tv_user_name);
        user_desig_tv = findViewById(R.id.tv_designation);
        user_mobile = findViewById(R.id.tv_mobile_no);
        workingLayout = findViewById(R.id.workingLayout);
        leaveLayout = findViewById(R.id.leaveLayout);
        notPunchedLayout = findViewById(R.id.notPunchedLayout);

        // The calendar starts at now. currMonth holds the full date in yyyy-MM-dd form and becomes
        // the end of the first range, so the first request covers the month's first day up to
        // today.
        calendar = Calendar.getInstance();
        currMonth = month_dateFormat.format(calendar.getTime());


        bottomSheet = findViewById(R.id.bottom_sheet);

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);

        // Extras may be absent. Only type gets a null guard, which lets type.equals later run
        // without one.
        j_id = getIntent().getStringExtra("Junior_id");
        type = getIntent().getStringExtra("type11");
        u_name = getIntent().getStringExtra("junior_name");
        u_desig = getIntent().getStringExtra("junior_desig");
        if (type == null) {
            type = "";
        }

        // Initial range for the current month. The first request replaces to_date with currMonth,
        // while these values are what the PDF tap starts from.
        from_date = Validation.getFirstDay(new Date());
        to_date = Validation.getLastDay(new Date());
        user_tv.setText(u_name);
        // The name tap builds a PDF range for the month the calendar shows. For the current month
        // it ends at Validation.getDate(), otherwise at that month's last day. A shown month later
        // than the current one only gets a toast.
        user_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both months go through the same yyyy-MM format and parse, so the dates compare
                // at month precision. For example, shown 2023-05 against current 2023-04 makes
                // currnt_Date.before(sel_date) true.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
                String mycurr_month = dateFormat.format(calendar.getTime());
                String currentMonth = Validation.getCurrentMonth();
                Date currnt_Date = null;
                Date sel_date = null;
                try {
                    sel_date = dateFormat.parse(mycurr_month);
                    currnt_Date = dateFormat.parse(currentMonth);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // This local to_date hides the field. The PDF range therefore uses it, while
                // from_date writes the field itself.
                String to_date = "";
                try {
                    if (currentMonth.equals(mycurr_month)) {
                        from_date = Validation.getFirstDay(calendar.getTime());
                        to_date = Validation.getDate();
                    } else {
                        from_date = Validation.getFirstDay(calendar.getTime());
                        to_date = Validation.getLastDay(calendar.getTime());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (currnt_Date.before(sel_date)) {
                    Constants.customToast(mCtx, "You can't create the Pdf for future date", 2);
                } else {
                    // The selected junior id j_id goes to the PDF screen, not the resolved
                    // user_id, along with the range just computed.
                    Intent intent = new Intent(mCtx, CreateCheckOutAllSummaryPdf.class);
                    intent.putExtra("user_id", j_id);
                    intent.putExtra("from_date", from_date);
                    intent.putExtra("to_date", to_date);
                    intent.putExtra("check_out_status", "check_out_status");
                    intent.putExtra("back_pressed", "");
                    mCtx.startActivity(intent);
                }

            }
        });
        user_desig_tv.setText(u_desig);
        user_mobile.setText("1234567890");

        try {
            // CalendarView.setDate can throw OutOfDateRangeException when the date is outside the
            // view's allowed range. It is printed and the setup continues.
            datewise_calendarView.setDate(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Preference values 1, 2 and 3 all take the Junior_id extra. Any other value falls back to
        // the stored User_id. Either way the chosen id is written back under U_id.
        String userId = Constants.getPrefrence(mCtx, "one_view_data");
        if (userId.equals("1")) {
            user_id = getIntent().getStringExtra("Junior_id");
            Constants.setPrefrence(mCtx, "U_id", user_id);
        } else if (userId.equals("2")) {
            user_id = getIntent().getStringExtra("Junior_id");
            Constants.setPrefrence(mCtx, "U_id", user_id);
        } else if (userId.equals("3")) {
            user_id = getIntent().getStringExtra("Junior_id");
            Constants.setPrefrence(mCtx, "U_id", user_id);
        } else {
            user_id = Constants.getPrefrence(mCtx, "User_id");
            Constants.setPrefrence(mCtx, "U_id", user_id);

        }
        // A redirect launch overrides every case above with j_id. The override runs after the
        // branch so that it wins.
        if (type.equals("redirect")) {
            user_id = j_id;
            Constants.setPrefrence(mCtx, "U_id", user_id);
        }
        // The first load runs only when a network is present. Otherwise the alert offers only an
        // OK button, and that button closes the screen.
        if (ConnectionCheck.isConnected(OneViewCalenderViewActivity.this) != NetworkUtils.TYPE_NOT_CONNECTED) {
            OneViewDataToShow(from_date, currMonth);
        } else {
            showNetworkAlert();
        }

        // The scroll-up hint is hidden while the sheet is expanded and shown again when it
        // collapses. Collapsed falls through into the half-expanded case, which does nothing.
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                switch (newState) {
                    case BottomSheetBehavior.STATE_HIDDEN:
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED: {
                        upView.setVisibility(View.GONE);
                    }
                    break;
                    case BottomSheetBehavior.STATE_COLLAPSED: {
                        upView.setVisibility(View.VISIBLE);
                    }

                    case BottomSheetBehavior.STATE_HALF_EXPANDED:
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        break;

                }

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        // Going back a month moves calendar to day 1 of the previous month, takes from_date, then
        // moves it to that month's last day for to_date. With calendar on 31 March, add gives 28
        // or 29 February, day 1 gives from_date, and getActualMaximum gives 28 or 29 for to_date.
        datewise_calendarView.setOnPreviousPageChangeListener(new OnCalendarPageChangeListener() {
            @Override
            public void onChange() {
                if (ConnectionCheck.isConnected(mCtx) != NetworkUtils.TYPE_NOT_CONNECTED) {
                    // The old rows are cleared before the request, so a failed or refused request
                    // leaves previewEvent nothing to match for the new month.
                    mOneViewCalenderArrayList.clear();
                    calendar.add(Calendar.MONTH, -1);
                    calendar.set(Calendar.DAY_OF_MONTH, 1);
                    try {
                        calendar.getTime();
                        from_date = Validation.getFirstDay(calendar.getTime());
                        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                        calendar.getTime();
                        to_date = Validation.getLastDay(calendar.getTime());
                        // Here currnt_Date holds the displayed month and sel_date the current
                        // month. So sel_date.before(currnt_Date) means the displayed month is in
                        // the future: its counters show zero and no request is sent.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
                        String mycurr_month = dateFormat.format(calendar.getTime());
                        String currentMonth = Validation.getCurrentMonth();
                        Date currnt_Date = dateFormat.parse(mycurr_month);
                        Date sel_date = dateFormat.parse(currentMonth);
                        if (sel_date.before(currnt_Date)) {
                            working_count = 0;
                            leave_count = 0;
                            not_punch_count = 0;
                            notPunchedTv.setText("" + not_punch_count);
                            workingTv.setText("" + working_count);
                            leaveTv.setText("" + leave_count);
                            Constants.customToast(mCtx, "You Can't check the future date data", 2);
                        } else if (sel_date.compareTo(currnt_Date) == 0) {
                            to_date = Validation.getDate();
                            OneViewDataToShow(from_date, to_date);
                        } else {
                            OneViewDataToShow(from_date, to_date);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showNetworkAlert();
                }
            }
        });
        // Same steps as going back, moved one month forward. Since the day is set to 1 and then to
        // the month's maximum each time, the calendar field always ends on the last day of the
        // displayed month.
        datewise_calendarView.setOnForwardPageChangeListener(new OnCalendarPageChangeListener() {
            @Override
            public void onChange() {
                if (ConnectionCheck.isConnected(mCtx) != NetworkUtils.TYPE_NOT_CONNECTED) {
                    mOneViewCalenderArrayList.clear();
                    calendar.add(Calendar.MONTH, +1);

                    calendar.set(Calendar.DAY_OF_MONTH, 1);
                    try {
                        from_date = Validation.getFirstDay(calendar.getTime());
                        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                        to_date = Validation.getLastDay(calendar.getTime());
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
                        String mycurr_month = dateFormat.format(calendar.getTime());
                        String currentMonth = Validation.getCurrentMonth();
                        Date currnt_Date = dateFormat.parse(mycurr_month);
                        Date sel_date = dateFormat.parse(currentMonth);
                        if (sel_date.before(currnt_Date)) {
                            working_count = 0;
                            leave_count = 0;
                            not_punch_count = 0;
                            notPunchedTv.setText("" + not_punch_count);
                            workingTv.setText("" + working_count);
                            leaveTv.setText("" + leave_count);
                            Constants.customToast(mCtx, "You Can't check the future date data", 2);
                        } else if (sel_date.compareTo(currnt_Date) == 0) {
                            to_date = Validation.getDate();
                            OneViewDataToShow(from_date, to_date);
                        } else {
                            OneViewDataToShow(from_date, to_date);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showNetworkAlert();
                }
            }
        });
        // Day taps ignore whether the day has a marker. Any date is looked up in the last fetched
        // list.
        datewise_calendarView.setOnDayClickListener(new OnDayClickListener() {
            @Override
            public void onDayClick(EventDay eventDay) {
                passingDayMethod(eventDay);
            }
        });

        // Once a date is picked, the field's text changes, and the text watcher below filters the
        // list with that yyyy-MM-dd string.
        final DatePickerDialog.OnDateSetListener odsl;
        odsl = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // A local Calendar takes the picked date, so the shared calendar field keeps
                // tracking the displayed month for page navigation and the PDF range.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // month_dateFormat has the pattern yyyy-MM-dd from construction on.
                search_date_edittext.setText(month_dateFormat.format(calendar.getTime()));
            }
        };
        search_date_edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker always opens on today, not on the displayed month.
                Calendar cal = Calendar.getInstance();
                DatePickerDialog obj = new DatePickerDialog(mCtx, odsl, cal.get(Calendar.YEAR),
                        cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                obj.show();
            }
        });
        search_date_edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters once a response has set oneViewCalenderAdapter.
                if (oneViewCalenderAdapter != null) {
                    oneViewCalenderAdapter.getFilter().filter(s.toString());

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * Shows a progress dialog, reads the endpoint path (key SELF_VIEW), base URL and company id
     * from the local database, then posts user_id with the given range. Every response and failure
     * branch dismisses the dialog. The dialog field is replaced on each call, so only the latest
     * dialog is tracked.
     */
    public void OneViewDataToShow(final String m_from_date, final String m_to_date) {

        dialog = new ACProgressFlower.Builder(mCtx)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY)
                .bgColor(Color.WHITE)
                .build();
        dialog.show();

        url_name = dm.getUrlList("SELF_VIEW");
        base_url = dm.getBaseUrl();
        company_id = dm.getCompanyId();
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        // Retrofit enqueue runs the call in the background and, on Android, delivers onResponse or
        // onFailure on the main thread. That is why the callbacks can touch views directly.
        Call<JsonObject> call = apiInterface.getTrackingDataToShow(url_name, user_id, m_from_date, m_to_date, company_id);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                try {
                    // Only HTTP 200 is parsed. Any other code shows a toast and leaves the list,
                    // counters and markers as they were.
                    if (response.code() == 200) {
                        working_count = 0;
                        leave_count = 0;
                        not_punch_count = 0;
                        JsonObject response_object = response.body();
                        // A false response flag means no data for the range, shown as a toast.
                        // Personal data and rows are read only when it is true.
                        if (response_object.get("response").getAsBoolean()) {
                            String full_name = "";
                            String person_image = "";
                            String mobile = "";
                            String designation = "";

                            // The Juniorid preference is cleared on each successful load.
                            Constants.setPrefrence(mCtx, "Juniorid", "");
                            // Every personal field defaults to empty when JSON null, but the key
                            // must exist, because get on a missing key returns null and the
                            // isJsonNull call would throw into the catch below.
                            JsonObject data_obj = response_object.get("user_personal_data").getAsJsonObject();
                            if (!data_obj.getAsJsonObject().get("full_name").isJsonNull()) {
                                full_name = data_obj.getAsJsonObject().get("full_name").getAsString();
                            }
                            if (!data_obj.getAsJsonObject().get("person_image").isJsonNull()) {
                                person_image = data_obj.getAsJsonObject().get("person_image").getAsString();
                            }
                            if (!data_obj.getAsJsonObject().get("mobile").isJsonNull()) {
                                mobile = data_obj.getAsJsonObject().get("mobile").getAsString();
                            }
                            if (!data_obj.getAsJsonObject().get("designation").isJsonNull()) {
                                designation = data_obj.getAsJsonObject().get("designation").getAsString();
                            }
                            user_tv.setText(full_name);
                            user_desig_tv.setText(designation);
                            user_mobile.setText(mobile);

                            // The server's image name is appended to Variables.image_url. The
                            // no_image drawable shows while loading and on error.
                            Picasso.with(mCtx)
                                    .load(Variables.image_url + person_image)
                                    .placeholder(R.drawable.no_image)
                                    .error(R.drawable.no_image)
                                    .into(view_profile_image);

                            JsonArray mDataObjArray = response_object.get("data").getAsJsonArray();
                            if (mDataObjArray != null) {
                                // A fresh list and cleared markers come before the loop, so this
                                // response replaces the previous range instead of adding to it.
                                mOneViewCalenderArrayList = new ArrayList<>();
                                mOneViewCalenderArrayList.clear();
                                eventDays.clear();
                                for (int i = 0; i < mDataObjArray.size(); i++) {
                                    String date = "";
                                    String primary_sale = "";
                                    String secondary_sale = "";
                                    String work_status = "";
                                    String first_call = "";
                                    String last_call = "";
                                    // Each day field defaults to empty when null, so the model
                                    // setters never receive a Java null from here.
                                    if (!mDataObjArray.get(i).getAsJsonObject().get("date").isJsonNull()) {
                                        date = mDataObjArray.get(i).getAsJsonObject().get("date").getAsString();
                                    }
                                    if (!mDataObjArray.get(i).getAsJsonObject().get("primary_sale").isJsonNull()) {
                                        primary_sale = mDataObjArray.get(i).getAsJsonObject().get("primary_sale").getAsString();

                                    }
                                    if (!mDataObjArray.get(i).getAsJsonObject().get("secondary_sale").isJsonNull()) {
                                        secondary_sale = mDataObjArray.get(i).getAsJsonObject().get("secondary_sale").getAsString();
                                    }
                                    if (!mDataObjArray.get(i).getAsJsonObject().get("work_status").isJsonNull()) {
                                        work_status = mDataObjArray.get(i).getAsJsonObject().get("work_status").getAsString();
                                    }
                                    if (!mDataObjArray.get(i).getAsJsonObject().get("first_call").isJsonNull()) {
                                        first_call = mDataObjArray.get(i).getAsJsonObject().get("first_call").getAsString();
                                    }
                                    if (!mDataObjArray.get(i).getAsJsonObject().get("last_call").isJsonNull()) {
                                        last_call = mDataObjArray.get(i).getAsJsonObject().get("last_call").getAsString();
                                    }
                                    // Status matching ignores case. Working counts and adds a
                                    // green marker, Leave counts and adds a yellow one, and an
                                    // empty status counts as not punched with a red one. Any other
                                    // non-empty status is neither counted nor marked, but the row
                                    // is still listed.
                                    if (!(work_status == null) && work_status.equalsIgnoreCase("Working")) {
                                        working_count++;
                                        addListEvent(date, 1);
                                    } else if (!(work_status == null) && work_status.equalsIgnoreCase("Leave")) {
                                        leave_count++;
                                        addListEvent(date, 0);
                                    } else {
                                        if (!(work_status == null)) {
                                            if (work_status.isEmpty()) {
                                                not_punch_count++;
                                                addListEvent(date, 2);
                                            }
                                        }
                                    }
                                    String check_in_time = "";
                                    String check_out = "";
                                    String total_call = "";
                                    String productive_call = "";
                                    String retailer_count = "";
                                    String target_sum = "";
                                    String effective_coverage = "";
                                    String productivity = "";
                                    String lpsc = "";
                                    String total_km = "";
                                    String check_in_remark = "";
                                    String check_out_remark = "";

                                    if (!mDataObjArray.get(i).getAsJsonObject().get("check_in_time").isJsonNull()) {
                                        check_in_time = mDataObjArray.get(i).getAsJsonObject().get("check_in_time").getAsString();
                                    }
                                    if (!mDataObjArray.get(i).getAsJsonObject().get("check_out").isJsonNull()) {
                                        check_out = mDataObjArray.get(i).getAsJsonObject().get("check_out").getAsString();
                                    }
                                    if (!mDataObjArray.get(i).getAsJsonObject().get("total_call").isJsonNull()) {
                                        total_call = mDataObjArray.get(i).getAsJsonObject().get("total_call").getAsString();
                                    }
                                    if (!mDataObjArray.get(i).getAsJsonObject().get("productive_call").isJsonNull()) {
                                        productive_call = mDataObjArray.get(i).getAsJsonObject().get("productive_call").getAsString();
                                    }
                                    if (!mDataObjArray.get(i).getAsJsonObject().get("retailer_count").isJsonNull()) {
                                        retailer_count = mDataObjArray.get(i).getAsJsonObject().get("retailer_count").getAsString();
                                    }
                                    if (!mDataObjArray.get(i).getAsJsonObject().get("target_sum").isJsonNull()) {
                                        target_sum = mDataObjArray.get(i).getAsJsonObject().get("target_sum").getAsString();
                                    }
                                    if (!mDataObjArray.get(i).getAsJsonObject().get("effective_coverage").isJsonNull()) {
                                        effective_coverage = mDataObjArray.get(i).getAsJsonObject().get("effective_coverage").getAsString();
                                    }
                                    if (!mDataObjArray.get(i).getAsJsonObject().get("productivity").isJsonNull()) {
                                        productivity = mDataObjArray.get(i).getAsJsonObject().get("productivity").getAsString();
                                    }
                                    if (!mDataObjArray.get(i).getAsJsonObject().get("lpsc").isJsonNull()) {
                                        lpsc = mDataObjArray.get(i).getAsJsonObject().get("lpsc").getAsString();
                                    }
                                    if (!mDataObjArray.get(i).getAsJsonObject().get("total_km").isJsonNull()) {
                                        total_km = mDataObjArray.get(i).getAsJsonObject().get("total_km").getAsString();
                                    }
                                    if (!mDataObjArray.get(i).getAsJsonObject().get("check_in_remarks").isJsonNull()) {
                                        check_in_remark = mDataObjArray.get(i).getAsJsonObject().get("check_in_remarks").getAsString();
                                    }
                                    if (!mDataObjArray.get(i).getAsJsonObject().get("check_out_remarks").isJsonNull()) {
                                        check_out_remark = mDataObjArray.get(i).getAsJsonObject().get("check_out_remarks").getAsString();
                                    }

                                    // tracking is read with no null check. Each day gets its own
                                    // new list, which is stored in that day's model.
                                    JsonArray mTrackingObjArray = mDataObjArray.get(i).getAsJsonObject().get("tracking").getAsJsonArray();
                                    mTrackingArrayList = new ArrayList<>();

                                    for (int k = 0; k < mTrackingObjArray.size(); k++) {

                                        String lat_lng = "";
                                        String track_address = "";
                                        String track_date = "";
                                        String track_time = "";
                                        String battery_status = "";
                                        String status = "";
                                        int gps_status;
                                        if (!mTrackingObjArray.get(k).getAsJsonObject().get("lat_lng").isJsonNull()) {
                                            lat_lng = mTrackingObjArray.get(k).getAsJsonObject().get("lat_lng").getAsString();
                                        }
                                        if (!mTrackingObjArray.get(k).getAsJsonObject().get("track_address").isJsonNull()) {
                                            track_address = mTrackingObjArray.get(k).getAsJsonObject().get("track_address").getAsString();
                                        }
                                        if (!mTrackingObjArray.get(k).getAsJsonObject().get("track_date").isJsonNull()) {
                                            track_date = mTrackingObjArray.get(k).getAsJsonObject().get("track_date").getAsString();
                                        }
                                        if (!mTrackingObjArray.get(k).getAsJsonObject().get("track_time").isJsonNull()) {
                                            track_time = mTrackingObjArray.get(k).getAsJsonObject().get("track_time").getAsString();
                                        }
                                        // gps_status is read as an int without a null check,
                                        // unlike the string fields around it.
                                        gps_status = mTrackingObjArray.get(k).getAsJsonObject().get("gps_status").getAsInt();
                                        if (!mTrackingObjArray.get(k).getAsJsonObject().get("battery_status").isJsonNull()) {
                                            battery_status = mTrackingObjArray.get(k).getAsJsonObject().get("battery_status").getAsString();
                                        }
                                        if (!mTrackingObjArray.get(k).getAsJsonObject().get("status").isJsonNull()) {
                                            status = mTrackingObjArray.get(k).getAsJsonObject().get("status").getAsString();
                                        }
                                        // The split keeps at most two parts, so "12.97,77.59"
                                        // gives latitude "12.97" and longitude "77.59", and any
                                        // further comma stays in the longitude. A lat_lng with no
                                        // comma, including an empty one, has no second part; its
                                        // longitude is empty and its address is kept as sent.
                                        String[] Array_lat_lng = lat_lng.split(",", 2);
                                        String latitude = Array_lat_lng[0];
                                        String longitude = Array_lat_lng.length > 1 ? Array_lat_lng[1] : "";
                                        // Resolve the address from coordinates when the server sent a placeholder
                                        if (Array_lat_lng.length > 1 && (track_address.equals(", , , ") || track_address.equals("N|/A"))) {
                                            track_address = Constants.showLocationString(Double.parseDouble(latitude), Double.parseDouble(longitude), mCtx);
                                        }
                                        oneViewTrackingModel = new OneViewTrackingModel();
                                        oneViewTrackingModel.setLatitude(latitude);
                                        oneViewTrackingModel.setLongitude(longitude);
                                        oneViewTrackingModel.setAddress(track_address);
                                        oneViewTrackingModel.setTime(track_time);
                                        oneViewTrackingModel.setDate(track_date);
                                        oneViewTrackingModel.setBattery_status(battery_status);
                                        oneViewTrackingModel.setGps_status(gps_status);
                                        oneViewTrackingModel.setModule(status);
                                        mTrackingArrayList.add(oneViewTrackingModel);
                                    }
                                    oneViewCalenderModel = new OneViewCalenderModel();
                                    oneViewCalenderModel.setDate(date);
                                    // Tracking count is the number of points parsed for this day,
                                    // stored as a string.
                                    oneViewCalenderModel.setTracking_count(String.valueOf(mTrackingArrayList.size()));
                                    oneViewCalenderModel.setPrimary_sale(primary_sale);
                                    oneViewCalenderModel.setSecondary_sale(secondary_sale);
                                    oneViewCalenderModel.setWork_status(work_status);
                                    oneViewCalenderModel.setCheck_in_time(check_in_time);
                                    oneViewCalenderModel.setCheck_out(check_out);
                                    oneViewCalenderModel.setTotal_call(total_call);
                                    oneViewCalenderModel.setProductive_call(productive_call);
                                    oneViewCalenderModel.setRetailer_count(retailer_count);
                                    oneViewCalenderModel.setTarget_sum(target_sum);
                                    oneViewCalenderModel.setEffective_coverage(effective_coverage);
                                    oneViewCalenderModel.setProductivity(productivity);
                                    oneViewCalenderModel.setLpsc(lpsc);
                                    oneViewCalenderModel.setCheckOutRemark(check_out_remark);
                                    oneViewCalenderModel.setCheckInRemark(check_in_remark);
                                    // Each day row also carries the user's mobile, name and
                                    // designation from the personal data above.
                                    oneViewCalenderModel.setMobile(mobile);
                                    oneViewCalenderModel.setUserName(full_name);
                                    oneViewCalenderModel.setDesignation(designation);
                                    oneViewCalenderModel.setDistance(total_km);
                                    oneViewCalenderModel.setFirst_call(first_call);
                                    oneViewCalenderModel.setLast_call(last_call);
                                    oneViewCalenderModel.setmOneViewTrackingArrayList(mTrackingArrayList);
                                    mOneViewCalenderArrayList.add(oneViewCalenderModel);

                                }
                            }
                            // A new adapter and layout manager are built on each success. The text
                            // watcher filters whichever adapter was set last.
                            oneViewCalenderAdapter = new OneViewCalenderAdapter(mCtx, mOneViewCalenderArrayList, user_id);
                            LinearLayoutManager mLayoutManagermLayoutManager = new LinearLayoutManager(getApplicationContext());
                            one_view_list_event.setLayoutManager(mLayoutManagermLayoutManager);
                            one_view_list_event.setItemAnimator(new DefaultItemAnimator());
                            one_view_list_event.setAdapter(oneViewCalenderAdapter);
                            notPunchedTv.setText("" + not_punch_count);
                            workingTv.setText("" + working_count);
                            leaveTv.setText("" + leave_count);
                            // The counters and markers are updated only after the whole array has
                            // parsed. If a row throws, the catch leaves the previous list,
                            // counters and markers on screen.
                            datewise_calendarView.setEvents(eventDays);
                            dialog.dismiss();

                        } else {
                            dialog.dismiss();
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
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A transport failure cancels the call and asks the user to check the connection.
                // The screen data stays unchanged.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(mCtx, "Please check your Internet", 1);

            }
        });
    }

    /**
     * Modal alert with no title, full width and centred. Touching outside does not close it, the
     * cancel button is hidden, and OK both dismisses it and finishes the activity.
     */
    private void showNetworkAlert() {
        final Dialog dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(wmlp);
        ImageView icon = dialog.findViewById(R.id.title_icon);
        TextView title = dialog.findViewById(R.id.txt_dialog_title);
        TextView txt_dialog = dialog.findViewById(R.id.text_dialog);
        Button cancel = dialog.findViewById(R.id.btn_cancel);
        Button save_btn = dialog.findViewById(R.id.Ok_btn);
        icon.setImageDrawable(getResources().getDrawable(R.drawable.internetalert));
        title.setText("No Network Connection");
        txt_dialog.setText("Mobile Data is Disable. Connect To Wi-Fi network instead, or enable mobile data and try again. !!");
        cancel.setVisibility(View.GONE);
        save_btn.setText("OK");
        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();

    }


    /**
     * Formats the tapped day as yyyy-MM-dd into the date field and parses it back, so cal can give
     * the weekday name for the day field. A connected device then opens the map preview, and an
     * offline one gets only a toast.
     */
    private void passingDayMethod(EventDay eventDay) {
        Calendar cal = Calendar.getInstance();
        date = month_dateFormat.format(eventDay.getCalendar().getTime());
        Date dt = null;
        try {
            dt = month_dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        cal.setTime(dt);
        // The weekdays array is indexed directly by DAY_OF_WEEK, so Calendar.SUNDAY, which is 1,
        // selects Sunday's name.
        day = new DateFormatSymbols().getWeekdays()[cal.get(Calendar.DAY_OF_WEEK)];
        if (ConnectionCheck.isConnected(OneViewCalenderViewActivity.this) != NetworkUtils.TYPE_NOT_CONNECTED) {
            previewEvent(eventDay);
        } else {
            Constants.customToast(mCtx, "Please check your Internet", 1);
        }
    }

    /**
     * Collects the tracking points of every fetched row whose date string equals the tapped day
     * and opens the map screen with them. When nothing matches, the map still opens with an empty
     * list.
     */
    private void previewEvent(EventDay eventDay) {
        try {
            mOneViewMapArrayList = new ArrayList<>();
            mOneViewMapArrayList.clear();

            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String date = format.format(eventDay.getCalendar().getTime()).toString();
            format.parse(date);
            // The match is an exact string comparison. The server's date field must therefore be
            // in the same yyyy-MM-dd form, with no time part.
            for (int i = 0; i < mOneViewCalenderArrayList.size(); i++) {
                if (date.equals(mOneViewCalenderArrayList.get(i).getDate())) {
                    OneViewTrackingModel oneViewTrackingModel;
                    ArrayList<OneViewTrackingModel> trackingList = mOneViewCalenderArrayList.get(i).getmOneViewTrackingArrayList();
                    for (int j = 0; j < trackingList.size(); j++) {
                        oneViewTrackingModel = trackingList.get(j);
                        String latitude = oneViewTrackingModel.getLatitude();
                        String longitude = oneViewTrackingModel.getLongitude();
                        String dateToShow = oneViewTrackingModel.getAddress();
                        String time = oneViewTrackingModel.getTime();
                        String date_sel = oneViewTrackingModel.getDate();
                        String module = oneViewTrackingModel.getModule();
                        int gps_status = oneViewTrackingModel.getGps_status();
                        String battery_status = oneViewTrackingModel.getBattery_status();
                        String gps;
                        // GPS status 0 maps to ON and any other value to OFF. For example, 1 shows
                        // OFF.
                        if (gps_status == 0) {
                            gps = "ON";
                        } else {
                            gps = "OFF";
                        }

                        OneViewMapModel oneViewMapModel = new OneViewMapModel();
                        oneViewMapModel.setTime(time);
                        oneViewMapModel.setLatitude(latitude);
                        oneViewMapModel.setLongitude(longitude);
                        oneViewMapModel.setAddress(dateToShow);
                        oneViewMapModel.setGps_status(gps);
                        oneViewMapModel.setBattery_status(battery_status);
                        oneViewMapModel.setDate(date_sel);
                        oneViewMapModel.setModule(module);
                        mOneViewMapArrayList.add(oneViewMapModel);

                    }
                }
            }
            Intent toMap = new Intent(mCtx, OneViewMapActivity.class);
            // An ArrayList extra goes through Intent's Serializable overload of putExtra.
            toMap.putExtra("TrackingArraylist", mOneViewMapArrayList);
            startActivity(toMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses a yyyy-MM-dd date and adds one calendar marker for it. A value of 0 gives yellow
     * (Leave), 1 green (Working) and 2 red (Not punched). Any other value adds nothing. The caller
     * clears eventDays before a batch and hands the list to the calendar afterwards.
     */
    public void addListEvent(String dateStr, int s) {
        // A new Calendar per call, since EventDay keeps the Calendar it is given. A shared
        // instance would move every marker to the last date.
        Calendar calendar = Calendar.getInstance();
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date1 = simpleDateFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.setTime(date1);
        if (s == 0) {
            eventDays.add(new EventDay(calendar, R.drawable.yellow_shape)); // Leave
        }
        if (s == 1) {
            eventDays.add(new EventDay(calendar, R.drawable.status_green_round));// Working
        }
        if (s == 2) {
            eventDays.add(new EventDay(calendar, R.drawable.status_red_round));// Not punched
        }
    }
}
