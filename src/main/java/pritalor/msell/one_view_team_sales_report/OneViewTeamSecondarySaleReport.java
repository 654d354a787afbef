/*
 * Shows a team sales report for one user over a date range, fetched from the server's
 * user_wise_sales_report.php endpoint and listed in a RecyclerView. A range comes from the intent
 * extras, from the Report button reading the period or single-date fields, from a popup preset
 * (Custom Date, Today, Yesterday, This Month, Last Month, Last Week) or from a month dialog. Each
 * path builds a URL and starts GetResponseTaskData. That task shows a spinner, parses the "result"
 * array into JuniorSaleReportModel rows off the UI thread, then calls LoadGrid to bind a new
 * adapter. Shared fields tie these together: filterType picks the inputs the button reads, p picks
 * the field a picked date fills, and the row list is replaced on every fetch.
 */
package pritalor.msell.one_view_team_sales_report;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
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
import android.widget.PopupMenu;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.suru.myp.MonthYearPicker;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import pritalor.msell.JSON.JSONParser;
import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionCheck;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.connectivity.NetworkUtils;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.juniorReport.JuniorSaleReportAdapter;
import pritalor.msell.juniorReport.JuniorSaleReportModel;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.writeExternalStorage.SDCardLocation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One screen holds the fields, the filters and the fetch task, so the fields below carry state
 * between the listeners that onCreate attaches.
 */
public class OneViewTeamSecondarySaleReport extends AppCompatActivity {
    RecyclerView report_grid_root_plan_priview;
    Context mContext;
    /**
     * The rows of the latest fetch. The background task replaces this list on each run, and
     * LoadGrid hands it to a new adapter.
     */
    ArrayList<JuniorSaleReportModel> mJuniorSaleReportModelArrayList;
    /**
     * Created anew by each LoadGrid call. The search box filters through whichever adapter is
     * current.
     */
    JuniorSaleReportAdapter mAdapter;
    LinearLayoutManager linearLayoutManager;
    DataBaseManipulate db;
    JSONObject json;
    Util u;
    String date007;
    String report;
    String id007;
    String beatname;
    DecimalFormat df = new DecimalFormat("#.###");
    /**
     * Hold the range from the intent extras or from the last popup preset or month dialog. The
     * Report button reads its dates from the text fields instead.
     */
    String from_date, to_date;
    /**
     * Reused by the shared date listener. Only year, month and day are set on it, so its time
     * fields keep the values from when the screen was created.
     */
    Calendar myCalendar = Calendar.getInstance();
    private EditText fromDateEditText, toDateEditText, singleDateEditText,searchEt;
    private LinearLayout singleDateFilterLayout, periodicFilterLayout;
    /**
     * The last request URL that was built. It is overwritten before each fetch.
     */
    String userUrl = "";
    /**
     * Read from the "user_id" extra by the initial fetch and by every popup preset. The Report
     * button reuses whatever value this holds at the time.
     */
    private String userID;
    /**
     * Parses the typed dates and formats the picked ones with the same yyyy-MM-dd pattern.
     * Locale.US keeps the digits ASCII, so text the picker writes always parses back.
     */
    private SimpleDateFormat sdf;
    /**
     * Either "periodic" or "singleDate". The Report button's switch matches these exact strings,
     * and any other value does nothing.
     */
    private String filterType;
    ProgressDialog dialog;
    /**
     * The spinner of the most recently started fetch. It is created in onPreExecute and dismissed
     * in onPostExecute.
     */
    ACProgressFlower Dialog;
    /**
     * Set to 0, 1 or 2 by a field's click handler before its picker opens. The shared onDateSet
     * then writes to from, to or single date.
     */
    private int p;
    TextView header_text,filterNameTv;
    /**
     * A yyyy-MM string, set by the Last Month preset and by the custom month dialog.
     */
    String current_month = "";
    /**
     * Pair with month_dateFormat for Last Month: this one gives the month key and the next gives
     * the first and last days.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
    private SimpleDateFormat month_dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private ConnectionCheck connectionCheck;
    ConnectionDetector cd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The lookups below need setContentView to have run first, or findViewById returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junior_sales_report);
        filterNameTv = findViewById(R.id.filterNameTv);
        connectionCheck = new ConnectionCheck();
        // Built before initDate so the date listener and the Report button always have a
        // formatter.
        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // The period layout is made visible just below, which matches this default.
        filterType = "periodic";
        // initData must run before initDate, because initDate attaches click listeners to the
        // EditTexts that initData finds.
        initData();
        initDate();
        // The layout hides the Report button and the period fields from the screens that don't bind them.
        findViewById(R.id.report_btn).setVisibility(View.VISIBLE);
        periodicFilterLayout.setVisibility(View.VISIBLE);

        // The first fetch only runs when the label's current text is exactly "Today". The range
        // and user id are used as the caller passed them.
        if (getIntent() != null && filterNameTv.getText().toString().equals("Today")){
            from_date = getIntent().getStringExtra("from_date");
            to_date = getIntent().getStringExtra("to_date");
            userID = getIntent().getStringExtra("user_id");

            // The request carries three query parameters: userid, from_date and to_date. The same
            // URL shape is built by every filter path below.
            userUrl = Variables.main_url + "user_wise_sales_report.php?userid=" + userID + "&from_date=" + from_date + "&to_date=" + to_date;
            new GetResponseTaskData().execute(userUrl);
        }

        // One handler serves both filter modes. filterType decides which fields it reads and which
        // checks apply.
        findViewById(R.id.report_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new ConnectionDetector is made on each click, so the connectivity check
                // reflects the moment of the click.
                cd = new ConnectionDetector(mContext);
                switch (filterType) {
                    case "periodic":
                        String fromDatevalue = fromDateEditText.getText().toString();
                        String toDatevalue = toDateEditText.getText().toString();
                        Date startDate = null;
                        Date endDate = null;
                        // If either field is empty or unparsable, the ParseException is swallowed
                        // and the dates stay null. The empty checks below then stop the click
                        // before the comparison runs.
                        try {
                            startDate = sdf.parse(fromDatevalue);
                            endDate = sdf.parse(toDatevalue);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // The order of checks matters: empty start, empty end, no connection, then
                        // order. A missing date is reported even when offline, and startDate.after
                        // is reached only with both fields filled.
                        if(fromDateEditText.getText().toString().isEmpty()){
                            Constants.customToast(mContext,"Please Select Start Date",2);
                        }
                        else if (toDateEditText.getText().toString().isEmpty()) {
                            Constants.customToast(mContext,"Please Select End Date",2);
                        }

                      else if (!cd.isConnectingToInternet()) {
                            Constants.customToast(mContext,"Please Connect to Internet !!",2);
                        }
                        else if(startDate.after(endDate)) {
                            Constants.customToast(mContext,"From date must be smaller than To date !",2);
                        }
                        else {
                            try {
                                // The URL reads the raw field text, not the parsed Dates, so it
                                // sends exactly what the picker wrote.
                                userUrl = Variables.main_url + "user_wise_sales_report.php?userid=" + userID + "&from_date="
                                        + fromDateEditText.getText().toString() + "&to_date=" + toDateEditText.getText().toString();

                                new GetResponseTaskData().execute(userUrl);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        break;
                    // A single day is sent as a range whose both ends are the same date, through
                    // the same endpoint.
                    case "singleDate":
                        if (singleDateEditText.getText().toString().isEmpty()) {
                            Toast.makeText(mContext, "Please Select Date", Toast.LENGTH_SHORT).show();
                        } else if (!cd.isConnectingToInternet()) {
                            Toast.makeText(mContext, "Please Connect to Internet !!", Toast.LENGTH_LONG).show();
                        } else {
                            try {
                                String url = Variables.main_url + "user_wise_sales_report.php?userid=" + userID + "&from_date="
                                        + singleDateEditText.getText().toString() + "&to_date=" + singleDateEditText.getText().toString();
                                new OneViewTeamSecondarySaleReport.GetResponseTaskData().execute(url);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                }
            }
        });

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With zero or one row, typing does nothing. With more rows, each keystroke
                // re-filters the current adapter from the full text of the box.
                if(mJuniorSaleReportModelArrayList.size()>1){
                    mAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.custom_menu, menu);
        MenuItem item=menu.findItem(R.id.action_add_photo);
        item.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the filter action is handled here. Every other item goes to the default handling.
        if (id != R.id.action_filter) {
            return super.onOptionsItemSelected(item);
        }

        ContextThemeWrapper wrapper = new ContextThemeWrapper(this, R.style.PopupMenu);
        // The popup is anchored to the filter action's view, found by its id in the action bar.
        PopupMenu popupMenu = new PopupMenu(wrapper,findViewById(R.id.action_filter), Gravity.BOTTOM);
        popupMenu.getMenuInflater().inflate(R.menu.popup, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Branches are chosen by comparing the clicked item's title text, so the titles in
                // R.menu.popup must match these strings exactly. An unmatched title only updates
                // the label and does not fetch.
                if(item.getTitle().equals("Custom Date")){
                    // The sheet holds two date pickers, read as start and end when Submit is
                    // pressed. It cannot be closed by touching outside it.
                    BottomSheetDialog btmL = new BottomSheetDialog(OneViewTeamSecondarySaleReport.this);
                    btmL.setContentView(R.layout.layout_custom_date);
                    btmL.setCanceledOnTouchOutside(false);
                    DatePicker simpleDatePicker = (DatePicker) btmL.findViewById(R.id.simpleDatePicker);
                    DatePicker simpleDatePicker2 = (DatePicker) btmL.findViewById(R.id.simpleDatePicker2);
                    Button submitBtn = btmL.findViewById(R.id.submitBtn);

                    submitBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            int day = simpleDatePicker.getDayOfMonth();
                            // DatePicker months are zero-based, like Calendar's, so the value goes
                            // to calendar.set unchanged. The time fields keep the current time,
                            // and the formatter drops them.
                            int month = simpleDatePicker.getMonth();
                            int year =  simpleDatePicker.getYear();
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(year, month, day);
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            String date = sdf.format(calendar.getTime());

                            int day2 = simpleDatePicker2.getDayOfMonth();
                            int month2 = simpleDatePicker2.getMonth();
                            int year2 =  simpleDatePicker2.getYear();
                            Calendar calendar2 = Calendar.getInstance();
                            calendar2.set(year2, month2, day2);
                            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
                            // The two dates are used in picker order, with no check that the first
                            // comes before the second.
                            String date2 = sdf2.format(calendar2.getTime());
                            userID = getIntent().getStringExtra("user_id");
                            userUrl = Variables.main_url + "user_wise_sales_report.php?userid=" + userID + "&from_date=" + date + "&to_date=" + date2;
                            new GetResponseTaskData().execute(userUrl);

                            // The label shows the chosen filter only after the fetch has started
                            // and the sheet is closed.
                            filterNameTv.setText(item.getTitle());
                            btmL.dismiss();

                        }
                    });

                    btmL.show();
                }
                else if(item.getTitle().equals("Today")){
                    filterNameTv.setText(item.getTitle());
                    // Same range as the initial fetch in onCreate: the dates from the intent
                    // extras, unchanged.
                    from_date = getIntent().getStringExtra("from_date");
                    to_date = getIntent().getStringExtra("to_date");
                    userID = getIntent().getStringExtra("user_id");
                    userUrl = Variables.main_url + "user_wise_sales_report.php?userid=" + userID + "&from_date=" + from_date + "&to_date=" + to_date;
                    new GetResponseTaskData().execute(userUrl);
                }
                else if(item.getTitle().equals("Yesterday")) {
                    filterNameTv.setText(item.getTitle());
                    // Both ends take the same value, so the report covers that one day.
                    from_date = Validation.getYesterdayDateString();
                    to_date = Validation.getYesterdayDateString();
                    userID = getIntent().getStringExtra("user_id");
                    userUrl = Variables.main_url + "user_wise_sales_report.php?userid=" + userID + "&from_date=" + from_date + "&to_date=" + to_date;
                    new GetResponseTaskData().execute(userUrl);
                    filterNameTv.setText(item.getTitle());
                }
                else if(item.getTitle().equals("This Month")){
                    filterNameTv.setText(item.getTitle());
                    Date date = new Date();
                    try {
                        // If getFirstDay throws, from_date keeps whatever value it held before,
                        // and the fetch still runs with it.
                        from_date = Validation.getFirstDay(date);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    to_date = Validation.getDate();
                    userID = getIntent().getStringExtra("user_id");
                    userUrl = Variables.main_url + "user_wise_sales_report.php?userid=" + userID + "&from_date=" + from_date + "&to_date=" + to_date;
                    new GetResponseTaskData().execute(userUrl);
                    filterNameTv.setText(item.getTitle());
                }
                else if(item.getTitle().equals("Last Month")){
                    // For example, in any day of March, add moves the calendar into February. The
                    // day is then set to the 1st and to the 28th, or the 29th in a leap year. On
                    // the 31st of a month, add clamps to the previous month's last day first, and
                    // the day is then reset anyway.
                    Calendar cal = Calendar.getInstance();
                    cal.add(Calendar.MONTH, -1);
                    current_month = dateFormat.format(cal.getTime());
                    cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
                    from_date = month_dateFormat.format(cal.getTime());//first date of previous month
                    cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                    to_date = month_dateFormat.format(cal.getTime());
                    userID = getIntent().getStringExtra("user_id");
                    userUrl = Variables.main_url + "user_wise_sales_report.php?userid=" + userID + "&from_date=" + from_date + "&to_date=" + to_date;
                    new GetResponseTaskData().execute(userUrl);
                    filterNameTv.setText(item.getTitle());
                }
                else if(item.getTitle().equals("Last Week")){
                    Calendar cal = Calendar.getInstance();
                    // Going back seven days and ending yesterday gives a seven-day range. On the
                    // 15th, from is the 8th and to is the 14th, both inclusive.
                    cal.add(Calendar.DAY_OF_YEAR,-7);
                    from_date = month_dateFormat.format(cal.getTime());
                    to_date = Validation.getYesterdayDateString();
                    userID = getIntent().getStringExtra("user_id");
                    userUrl = Variables.main_url + "user_wise_sales_report.php?userid=" + userID + "&from_date=" + from_date + "&to_date=" + to_date;
                    new GetResponseTaskData().execute(userUrl);
                    filterNameTv.setText(item.getTitle());
                }
                else {
                    filterNameTv.setText(item.getTitle());
                }
                return true;
            }
        });
        popupMenu.show();
        return true;
    }

    /**
     * Switches between period and single-date mode. Checking a radio button sets filterType, shows
     * the matching input layout, hides the other and closes the dialog, so the next Report click
     * reads the new fields.
     */
    public void dateFilterTypeDialog(){
        final Dialog dialog = new Dialog(mContext, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.date_filter_dialog);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copying the window's current attributes first keeps its other settings. Only width,
        // height and gravity change, giving a full-width, centered dialog.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        RadioGroup radioGroup = dialog.findViewById(R.id.radio_gp_dialog);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.RB_periodic){
                    filterType = "periodic";
                    singleDateFilterLayout.setVisibility(View.GONE);
                    periodicFilterLayout.setVisibility(View.VISIBLE);
                    dialog.dismiss();
                }
                else if(checkedId == R.id.RB_single_day){
                    filterType = "singleDate";
                    singleDateFilterLayout.setVisibility(View.VISIBLE);
                    periodicFilterLayout.setVisibility(View.GONE);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }
    private void initData() {
        // mContext is set first because the Util, DataBaseManipulate and layout manager below are
        // built with it.
        mContext = OneViewTeamSecondarySaleReport.this;
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setTitle("Team Sales Report");
        setSupportActionBar(mToolbar);
        searchEt = (EditText) findViewById(R.id.search_edittext);
        singleDateFilterLayout = (LinearLayout) findViewById(R.id.single_date_filter_layout);
        periodicFilterLayout = (LinearLayout) findViewById(R.id.periodic_filter_layout);
        singleDateEditText = findViewById(R.id.single_date_edittext);
        fromDateEditText = findViewById(R.id.from_date_edittext);
        toDateEditText = findViewById(R.id.to_date_edittext);
        u = new Util(mContext);
        db = new DataBaseManipulate(mContext);
        linearLayoutManager = new LinearLayoutManager(mContext);
        report_grid_root_plan_priview=(RecyclerView) findViewById(R.id.report_grid_preview);
        // Starts as an empty list, so the search watcher's size check works before any fetch has
        // completed.
        mJuniorSaleReportModelArrayList = new ArrayList<>();

    }


    private void initDate() {
        // A single listener serves all three date fields. p, set by the field that opened the
        // picker, chooses which field receives the formatted date.
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                // DatePicker passes year, a zero-based month and the day, which match the Calendar
                // fields set here. Any p outside 0 to 2 writes to no field.
                myCalendar.set(Calendar.YEAR, i);
                myCalendar.set(Calendar.MONTH, i1);
                myCalendar.set(Calendar.DAY_OF_MONTH, i2);
                switch (p){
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
            @Override
            public void onClick(View v) {
                p=0;
                // Each picker opens on today's date, not on the date already in the field.
                Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, dateSetListener, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        toDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                p =1;
                Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, dateSetListener, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
        singleDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                p=2;
                Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, dateSetListener, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
    }
    /**
     * Runs one report fetch. onPreExecute and onPostExecute run on the UI thread, and
     * doInBackground does the network and JSON work off it.
     */
    private class GetResponseTaskData extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {

            // The spinner is built with mContext, so it belongs to this activity's window.
            Dialog = new ACProgressFlower.Builder(mContext)
                    .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                    .themeColor(Color.WHITE)
                    .fadeColor(Color.DKGRAY).build();
            Dialog.show();
        }
        @Override
        protected String doInBackground(String... urls) {
            // Each run starts a new list, so a new result replaces the earlier rows rather than
            // adding to them, and the attached adapter keeps its own list until LoadGrid. If the
            // fetch or parse fails, the list stays empty and the grid shows no rows.
            mJuniorSaleReportModelArrayList = new ArrayList<>();
            try {
                JSONParser jParser = new JSONParser();
                // urls[0] is the only URL used. A null result goes to the "No data found!!" branch
                // below.
                json = jParser.getJSONFromUrl(urls[0]);

                if (json != null) {
                    try {

                        // A missing "result" key throws a JSONException, caught below, which
                        // leaves the list empty.
                        JSONArray white_sale_array = json.getJSONArray("result");
                        Log.d("valueList",white_sale_array.toString());
                        Gson gson = new Gson();
                        // resultD is only logged. Nothing else reads it.
                        String resultD = gson.toJson(white_sale_array);
                        Log.d("resultD",resultD);
                        if (white_sale_array != null) {
                            // Runs once per response that has a "result" array, before any row is
                            // read, even when the array is empty.
                            db.Alldelete("user_table");
                            for (int i = 0; i < white_sale_array.length(); i++) {
                                JSONObject jsonObject = white_sale_array.getJSONObject(i);
                                if (jsonObject != null) {
                                    // getString throws when a key is missing, which ends the loop.
                                    // Rows read before that row stay in the list, and the rest are
                                    // dropped.
                                    String dateStr = jsonObject.getString("date");
                                    String personnameStr = jsonObject.getString("name");
                                    String totalcallStr = jsonObject.getString("tot_calls");
                                    String productiveStr = jsonObject.getString("productive");
                                    String totalsalevalueStr = jsonObject.getString("total_sale_value");
                                    String user_idStr = jsonObject.getString("user_id");
                                    JuniorSaleReportModel mJuniorSaleReportModel = new JuniorSaleReportModel();
                                    mJuniorSaleReportModel.setDate(dateStr);
                                    mJuniorSaleReportModel.setPersonname(personnameStr);
                                    mJuniorSaleReportModel.setProductive(productiveStr);
                                    mJuniorSaleReportModel.setTotalcall(totalcallStr);
                                    mJuniorSaleReportModel.setTotalsalevalue(totalsalevalueStr);
                                    mJuniorSaleReportModel.setUser_id(user_idStr);
                                    mJuniorSaleReportModelArrayList.add(mJuniorSaleReportModel);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Constants.customToast(mContext,"No data found!!",1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The result is always "false", and onPostExecute does not read it.
            return "false";
        }

        @Override
        protected void onPostExecute(String result) {
            // The spinner closes before the grid is rebuilt. LoadGrid runs here on the UI thread
            // after every fetch, even one that found no rows.
            Dialog.dismiss();
            LoadGrid();
        }

    }
    public void LoadGrid() {
        try {
            // A new adapter over the current list replaces the old one. Any search text typed
            // earlier is not reapplied to it.
            mAdapter = new JuniorSaleReportAdapter(mContext, mJuniorSaleReportModelArrayList);
            report_grid_root_plan_priview.setLayoutManager(linearLayoutManager);
            report_grid_root_plan_priview.setAdapter(mAdapter);
        } catch (Exception e) {
            // A failure while binding is passed to SDCardLocation.SD and shown in a long toast
            // instead of crashing the screen.
            SDCardLocation.SD(e);
            Toast.makeText(mContext, "Load Grid Error=" + e, Toast.LENGTH_LONG).show();
        }
    }
    @Override
    public void onBackPressed() {
        // The exit animation is set here, and finish closes the screen. Super's back handling is
        // not called.
        overridePendingTransition(R.anim.exit_animation_enter_from_right,
                R.anim.exit_animation_leave_to_right);
        finish();
    }
    /**
     * Opens a non-cancelable month dialog with only the first date field shown. Pressing OK opens
     * a new instance of this activity for the chosen month.
     */
    public void customMonthDialog(){
        final  ProgressDialog dialog = new ProgressDialog(mContext, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.date_dialog);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        ImageView image_Title = (ImageView) dialog.findViewById(R.id.title_icon);
        TextView dialog_title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        final EditText mFromEditText = (EditText) dialog.findViewById(R.id.from_date_et);
        EditText mToEditText = (EditText) dialog.findViewById(R.id.to_date_et);
        mToEditText.setVisibility(View.GONE);
        Button btn_Cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button btn_Ok = (Button) dialog.findViewById(R.id.Ok_btn);

        image_Title.setImageDrawable(getResources().getDrawable(R.drawable.man));
        dialog_title.setText("Custom Month");
        btn_Cancel.setText("Cancel");
        btn_Ok.setText("ok");

        // The field opens a month-year picker rather than the shared date listener, so the p value
        // set here is not read by it.
        mFromEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                p = 0;
                Calendar mCalendar = Calendar.getInstance();

                final MonthYearPicker monthYearPicker = new MonthYearPicker(OneViewTeamSecondarySaleReport.this);

                monthYearPicker.build(new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // getSelectedMonth is zero-based, hence the +1, and the result is not
                        // zero-padded. Choosing the third month gives "year-3", which the parse
                        // and format round trip turns into "year-03".
                        String month = monthYearPicker.getSelectedYear() + "-" + (monthYearPicker.getSelectedMonth() + 1);
                        DateFormat df = new SimpleDateFormat("yyyy-MM");
                        try {
                            System.out.println(df.format(df.parse(month)));
                            mFromEditText.setText(df.format(df.parse(month)));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // When month year picker is canceled
                        dialog.dismiss();
                    }
                });
                monthYearPicker.show();
            }
        });

        btn_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the network check, so the alert or the new screen
                // replaces it.
                dialog.dismiss();
                if (ConnectionCheck.isConnected(mContext) == NetworkUtils.TYPE_NOT_CONNECTED) {
                    showNetworkAlert();
                } else {
                    current_month = mFromEditText.getText().toString();
                    Constants.setPrefrence(mContext, "current_month", current_month);
                    // Stores the literal string "current_month" under the key "custom_date". The
                    // month itself is stored under "current_month" on the line above.
                    Constants.setPrefrence(mContext, "custom_date", "current_month");
                    Date dat = new Date();
                    try {
                        // from_date and to_date come from the current date, not from the picked
                        // month. The picked month travels only as the current_month extra and
                        // preference.
                        from_date = Validation.getFirstDay(dat);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    to_date = Validation.getDate();
                    if(mFromEditText.getText().toString().isEmpty()){
                        Constants.customToast(mContext,"Please Select Month",2);
                    }
                    else {
                        // Starts another copy of this activity instead of fetching in place. It
                        // passes the range and month, and no "user_id" extra.
                        Intent intent = new Intent(mContext, OneViewTeamSecondarySaleReport.class);
                        intent.putExtra("from_date", from_date);
                        intent.putExtra("to_date", to_date);
                        intent.putExtra("current_month", current_month);
                        startActivity(intent);
                    }
                }
            }
        });

        btn_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
    /**
     * Shows a no-internet alert with a single OK button. The Cancel button is hidden, and OK only
     * dismisses the alert.
     */
    private void showNetworkAlert() {
        final  ProgressDialog dialog = new ProgressDialog(mContext, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // As in dateFilterTypeDialog, the current attributes are copied so that only size and
        // gravity change.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        ImageView image_Title = (ImageView) dialog.findViewById(R.id.title_icon);
        TextView dialog_title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        TextView error_msg = (TextView) dialog.findViewById(R.id.text_dialog);
        Button btn_Cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button btn_Ok = (Button) dialog.findViewById(R.id.Ok_btn);
        image_Title.setImageDrawable(getResources().getDrawable(R.drawable.internetalert));
        dialog_title.setText("Alert");
        error_msg.setText("No Internet Connection !!");
        btn_Cancel.setVisibility(View.GONE);
        btn_Ok.setText("OK");
        btn_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
