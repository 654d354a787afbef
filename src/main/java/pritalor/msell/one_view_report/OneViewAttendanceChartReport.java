/*
 * Shows one user's attendance for a date range as a pie chart of counts and a list with one row
 * per day. On creation it reads the range and user id from the launching intent, fills the two
 * date fields and requests data at once. After that, the submit button checks the fields and
 * repeats the request. The Retrofit callback parses the JSON into two model lists held in fields;
 * pieChartData reads the first to draw the chart, and the second goes to a new list adapter. A
 * shared Calendar and the datePickerTarget flag send each picked date to the field that opened the
 * picker.
 */
package pritalor.msell.one_view_report;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import pritalor.msell.R;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OneViewAttendanceChartReport extends AppCompatActivity implements View.OnClickListener {

    RecyclerView attendance_listview;
    LinearLayout layoutDD;
    Button map_button1;
    private EditText fromDateEditText, toDateEditText;
    Calendar myCalendar;
    private SimpleDateFormat sdf;
    /**
     * The first range comes from the intent; later submits read the edit texts directly and leave
     * these fields unchanged.
     */
    String from_date = "", to_date = "";

    private ACProgressFlower dialog;
    private Button submit_btn;
    /**
     * Chart slices, one per entry of the response's "date" array; rebuilt on each successful load
     * and read by pieChartData.
     */
    ArrayList<AttendanceChartModel> mAttendanceChartArrayList;
    /**
     * Per-day rows from "attendance_summary", handed to the adapter; each load replaces the list
     * rather than adding to it.
     */
    ArrayList<OneViewAttendanceChartReportListModel> mAttendanceChartListArrayList;
    OneViewAttendanceChartReportAdater oneViewAttendanceChartReport;
    Context mCtx;
    PieChart pieChart;
    private ApiInterface apiInterface;
    // Which field the date picker fills: 0 = from date, 1 = to date
    int datePickerTarget;
    /**
     * Sent with every request but set only once, from the intent extra, so every load on this
     * screen is for the same user.
     */
    String userId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attendance_layout_with_self);
        initData();
    }

    public void initData() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Attendance Report");
        setSupportActionBar(toolbar);
        // setSupportActionBar has just run, so the action bar exists here; the up arrow it enables
        // is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mCtx = OneViewAttendanceChartReport.this;
        attendance_listview = (RecyclerView) findViewById(R.id.attendance_listview);
        pieChart = findViewById(R.id.piechart);
        layoutDD = findViewById(R.id.layoutDD);
        // layoutDD and map_button1 are hidden because nothing else on this screen uses them.
        layoutDD.setVisibility(View.GONE);
        map_button1 = findViewById(R.id.map_button1);
        map_button1.setVisibility(View.GONE);
        fromDateEditText = findViewById(R.id.from_date_edittext);

        toDateEditText = findViewById(R.id.to_date_edittext);
        submit_btn = findViewById(R.id.report_btn);
        submit_btn.setOnClickListener(this);
        myCalendar = Calendar.getInstance();
        // Locale.US keeps the yyyy-MM-dd digits in ASCII whatever the device locale; the same
        // format writes picked dates and parses them back in invalidateData.
        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // This must run after the edit texts are looked up, because initDate attaches click
        // listeners to them.
        initDate();
        if (getIntent() != null) {
            from_date = getIntent().getStringExtra("from_date");
            to_date = getIntent().getStringExtra("to_date");
            fromDateEditText.setText(from_date);
            toDateEditText.setText(to_date);
            userId = getIntent().getStringExtra("user_id");

            // The first load runs straight away with the intent's dates and skips the checks that
            // invalidateData applies to later submits.
            OneViewDataToShow(from_date, to_date);

        }
    }


    /**
     * Starts an asynchronous request for userId over fromDate to toDate and shows a progress
     * spinner until the callback finishes; every branch of the callback dismisses it. A successful
     * response replaces both list fields, redraws the chart and swaps in a new adapter.
     */
    public void OneViewDataToShow(String fromDate, String toDate) {
        dialog = new ACProgressFlower.Builder(mCtx)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        apiInterface = ApiClient.getClient2().create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.getAttendanceDataToShow(userId, fromDate,
                toDate);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Only status 200 counts as success; any other code, including other 2xx
                    // codes, shows the generic error toast.
                    if (response.code() == 200) {
                        JsonObject mObject = response.body();
                        // The body's boolean "response" flag separates real data from the "Data
                        // not found" case; a missing key throws and ends in the catch below.
                        if (mObject.get("response").getAsBoolean()) {
                            JsonArray mJsonArrayattendance_summary;
                            JsonArray mJsonArraydate = mObject.get("date").getAsJsonArray();
                            if (mJsonArraydate != null) {
                                mAttendanceChartArrayList = new ArrayList<>();
                                mAttendanceChartArrayList.clear();
                                for (int i = 0; i < mJsonArraydate.size(); i++) {
                                    // A JSON null becomes "", so the models never hold null from
                                    // the server; an absent key is not treated the same way and
                                    // throws instead.
                                    String name = mJsonArraydate.get(i).getAsJsonObject().get("name").isJsonNull() ? "" : mJsonArraydate.get(i).getAsJsonObject().get("name").getAsString();
                                    String count = mJsonArraydate.get(i).getAsJsonObject().get("count").isJsonNull() ? "" : mJsonArraydate.get(i).getAsJsonObject().get("count").getAsString();

                                    AttendanceChartModel mAttendanceChartModel = new AttendanceChartModel();
                                    mAttendanceChartModel.setName(name);
                                    mAttendanceChartModel.setCount(count);
                                    mAttendanceChartArrayList.add(mAttendanceChartModel);
                                }
                            }
                            mJsonArrayattendance_summary = mObject.get("attendance_summary").getAsJsonArray();
                            if (mJsonArrayattendance_summary != null) {
                                mAttendanceChartListArrayList = new ArrayList<>();
                                mAttendanceChartListArrayList.clear();
                                for (int i = 0; i < mJsonArrayattendance_summary.size(); i++) {
                                    String check_in_date = mJsonArrayattendance_summary.get(i).getAsJsonObject().get("check_in_time").isJsonNull() ? "" : mJsonArrayattendance_summary.get(i).getAsJsonObject().get("check_in_time").getAsString();
                                    String check_in_remarks = mJsonArrayattendance_summary.get(i).getAsJsonObject().get("check_in_remarks").isJsonNull() ? "" : mJsonArrayattendance_summary.get(i).getAsJsonObject().get("check_in_remarks").getAsString();
                                    String check_out_remarks = mJsonArrayattendance_summary.get(i).getAsJsonObject().get("check_out_remarks").isJsonNull() ? "" : mJsonArrayattendance_summary.get(i).getAsJsonObject().get("check_out_remarks").getAsString();
                                    String check_out_date = mJsonArrayattendance_summary.get(i).getAsJsonObject().get("check_out_date").isJsonNull() ? "" : mJsonArrayattendance_summary.get(i).getAsJsonObject().get("check_out_date").getAsString();
                                    String work_status = mJsonArrayattendance_summary.get(i).getAsJsonObject().get("work").isJsonNull() ? "" : mJsonArrayattendance_summary.get(i).getAsJsonObject().get("work").getAsString();
                                    String date = "";
                                    String check_in_time = "";
                                    // "yyyy-MM-dd HH:mm:ss" is split into its date and time parts
                                    String[] check_in_date_array = check_in_date.split(" ", 2);
                                    date = check_in_date_array[0];
                                    // The limit of 2 keeps everything after the first space
                                    // together, so a value of the form "D T" gives date D and time
                                    // T.
                                    check_in_time = check_in_date_array[1];
                                    String check_out_time = "";
                                    // Check-out may be empty when the user has not checked out,
                                    // and then the time stays "". Otherwise only the time part of
                                    // the check-out value is kept and its date part is dropped.
                                    if (!check_out_date.equals("")) {
                                        String[] check_out_date_array = check_out_date.split(" ", 2);
                                        check_out_time = check_out_date_array[1];
                                    }
                                    OneViewAttendanceChartReportListModel mOneViewAttendanceChartReportListModel = new OneViewAttendanceChartReportListModel();
                                    mOneViewAttendanceChartReportListModel.setDate(date);
                                    mOneViewAttendanceChartReportListModel.setCheck_in_time(check_in_time);
                                    mOneViewAttendanceChartReportListModel.setCheck_out_time(check_out_time);
                                    mOneViewAttendanceChartReportListModel.setCheck_in_remarks(check_in_remarks);
                                    mOneViewAttendanceChartReportListModel.setCheck_out_remarks(check_out_remarks);
                                    mOneViewAttendanceChartReportListModel.setWork_status(work_status);
                                    mAttendanceChartListArrayList.add(mOneViewAttendanceChartReportListModel);
                                }

                            }

                            // This runs only after the chart list is built and still inside this
                            // try, so a count that does not parse as an integer ends in the
                            // generic error toast.
                            pieChartData();

                            // Each load gets a new adapter instead of notifying the old one, so
                            // the list always matches the latest response.
                            oneViewAttendanceChartReport = new OneViewAttendanceChartReportAdater(mCtx, mAttendanceChartListArrayList, userId);
                            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                            attendance_listview.setLayoutManager(mLayoutManager);
                            attendance_listview.setItemAnimator(new DefaultItemAnimator());
                            attendance_listview.setAdapter(oneViewAttendanceChartReport);
                            // The spinner is dismissed only after the chart and list have been
                            // updated.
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
                // A transport failure, for example no connection or a timeout, is reported as a
                // connectivity problem rather than a server error.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });
    }

    /**
     * Draws one slice per chart model, sized by its count and shown as a share of the total:
     * counts 3 and 1 show as 75% and 25%.
     */
    public void pieChartData() {
        pieChart.setUsePercentValues(true);

        ArrayList<String> xVals = new ArrayList();
        ArrayList<PieEntry> yVals = new ArrayList<PieEntry>();

        int i = 0;
        for (AttendanceChartModel mAttendanceChartModel : mAttendanceChartArrayList) {
            xVals.add(mAttendanceChartModel.getName() + " : " + mAttendanceChartModel.getCount());
            // Integer.valueOf parses the count string; i goes in as the entry's data object, not
            // as a label, so the slices carry no text label.
            yVals.add(new PieEntry(Integer.valueOf(mAttendanceChartModel.getCount()), i));
            i++;
        }
        PieDataSet dataSet = new PieDataSet(yVals, "");
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        // Eight colours are assigned by slice index; if there are more than eight slices, the
        // chart library reuses them from the start.
        int[] MY_COLORS = {Color.rgb(192, 0, 0), Color.rgb(255, 0, 0),
                Color.rgb(255, 192, 0), Color.rgb(127, 127, 127),
                Color.rgb(146, 208, 80), Color.rgb(0, 176, 80),
                Color.rgb(79, 129, 189), Color.rgb(22, 134, 28)};

        ArrayList<Integer> colors = new ArrayList<Integer>();

        for (int c : MY_COLORS) colors.add(c);
        dataSet.setColors(colors);

        pieChart.setDrawHoleEnabled(true);
        pieChart.setTransparentCircleRadius(30f);
        pieChart.setHoleRadius(30f);
        // An empty description hides the chart's default description text.
        pieChart.getDescription().setText("");
        // New PieData replaces whatever the chart showed from an earlier load.
        pieChart.setData(data);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        int mId = v.getId();
        // Only the report button is registered with this listener; the date fields use their own
        // listeners from initDate.
        if (mId == R.id.report_btn) {
            invalidateData();
        }

    }

    /**
     * Attaches one shared OnDateSetListener to both date fields. Each field's click sets
     * datePickerTarget before showing the picker, so the listener writes into the field that
     * opened it.
     */
    private void initDate() {
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The picked date is written into the shared myCalendar and formatted with sdf, so
                // both fields always hold yyyy-MM-dd text.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                switch (datePickerTarget) {
                    case 0:
                        fromDateEditText.setText(sdf.format(myCalendar.getTime()));
                        break;
                    case 1:
                        toDateEditText.setText(sdf.format(myCalendar.getTime()));
                        break;
                }

            }
        };

        fromDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePickerTarget = 0;
                // The picker opens at today's date each time, not at the date already in the
                // field.
                Calendar cal = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(mCtx, date, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH));
                dialog.show();
            }
        });
        toDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePickerTarget = 1;
                Calendar cal = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(mCtx, date, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH));
                dialog.show();

            }
        });
    }

    /**
     * Checks run in order: the from date is filled, the to date is filled, then from is not after
     * to; only then does it reload. Equal dates pass because after is strict, so a single-day
     * range is allowed.
     */
    public void invalidateData() {
        Date d1 = null;
        Date d2 = null;

        String dateStart = fromDateEditText.getText().toString();
        String dateStop = toDateEditText.getText().toString();

        try {
            d1 = sdf.parse(dateStart);
            d2 = sdf.parse(dateStop);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (fromDateEditText.getText().toString().isEmpty()) {
            Constants.customToast(mCtx, "Please Select from Date", 2);
        } else if (toDateEditText.getText().toString().isEmpty()) {
            Constants.customToast(mCtx, "Please Select To Date", 2);
        } else if (d1.after(d2)) {
            Constants.customToast(mCtx, "From date must be smaller than To date !", 2);
        } else {
            OneViewDataToShow(fromDateEditText.getText().toString(), toDateEditText.getText().toString());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar up arrow acts as back; any other item returns false without calling super.
        if (itemId == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return false;
    }
}
