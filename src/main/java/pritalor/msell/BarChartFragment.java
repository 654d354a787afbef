/*
 * Draws daily target and achieved sale values as bars, and shows app modules stored on the device
 * as a three-column grid. When the view is created, the grid is filled first and then the chart
 * source is chosen. If the local graph table is empty, getData requests the month from
 * Validation.getCurrentMonth(), replaces the table with the result and fills the chart lists;
 * otherwise setData rebuilds the same lists from the stored rows. Both paths append to three
 * parallel lists, so labels[i], achievedEntry[i] and targetEntry[i] describe one date, whose bars
 * sit at x = i. setBarChartData turns those lists into two data sets and adds a tap listener that
 * looks the tapped bar's x up in labels and opens Total_DSR with that date and the company id read
 * during loading.
 */
package pritalor.msell;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import pritalor.msell.NEWDSR.Total_DSR;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newadapter.DashboardNavigationModel;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;
import pritalor.msell.senior_dashboard.NewDashboardDrawerListAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows achievement against target per date as a bar chart, and the dashboard modules as a
 * three-column grid. Tapping a bar opens Total_DSR for the date under that bar.
 */
public class BarChartFragment extends Fragment {
    /**
     * Set from getActivity() in onCreate and then used for the progress dialog, the toasts, the
     * preference lookup, the grid adapter and the Total_DSR intents.
     */
    public Context mContext;
    /**
     * Local store that supplies the module rows, the cached graph rows, the dashboard URL, the
     * base URL and the company id.
     */
    private DataBaseManipulate db;
    /**
     * Rebuilt on every getData call from the base URL stored in the database, so a changed base
     * URL takes effect on the next load.
     */
    ApiInterface apiInterface;
    String[] arrCurrDate;
    String reformattedStr = "";
    /**
     * Read from the fragment arguments under "current_page", defaulting to 0 when the key is
     * absent.
     */
    int mCurrentPage;
    BarChart barChart;
    /**
     * Created when the view is built; the tap handler reads the year from it.
     */
    Calendar calendar;
    /**
     * month is filled once, when the fragment object is constructed, and is the month sent to the
     * server; company_id is refreshed on each load because every tap intent carries it.
     */
    String url_name = "", base_url = "", company_id = "", curr_month = "", month = Validation.getCurrentMonth();
    int current_year;
    /**
     * One model per module row, in cursor order; the grid adapter is given this list.
     */
    ArrayList<DashboardNavigationModel> drawerModuleList;
    NewDashboardDrawerListAdapter newDashboardDrawerListAdapter;
    RecyclerView recyclerViewDashboard;
    BarDataSet barDataSet1, barDataSet2;
    ArrayList<BarEntry> barEntriesTwo;
    /**
     * Parallel to labels: the entries at position i have x = i, achievedEntry holding the sale
     * value and targetEntry the target value.
     */
    ArrayList<BarEntry> targetEntry, achievedEntry;
    /**
     * Dates in load order, so the date at position i is the label of bar x = i for both the axis
     * formatter and the tap handler.
     */
    ArrayList<String> labels;
    ArrayList<String> labels1;
    /**
     * Reassigned by both getBarEntries methods, so after setBarChartData it points at the target
     * copy; each data set keeps its own reference to the list it was built from.
     */
    ArrayList<BarEntry> barEntries;
    /**
     * Built and shown at the start of getData; each branch of the callback, including the error
     * branches, dismisses it.
     */
    ACProgressFlower dialog;
    String salesValue = "", saleDate = "";
    String[] days = {
            "Sunday",
            "Monday",
            "Tuesday",
            "Wednesday",
            "Thursday",
            "Friday",
            "Saturday"
    };
    ArrayList<BarEntry> barEntriesOne;
    PieChart pieChart;

    /**
     * Runs before onCreateView, so mContext and db are ready when the view and the data are
     * loaded.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        db = new DataBaseManipulate(getActivity());
        // Needs an arguments Bundle, since getArguments() is dereferenced directly; a fragment
        // created without arguments fails here.
        mCurrentPage = getArguments().getInt("current_page", 0);
    }


    /**
     * Creates the chart lists, fills the module grid, then loads chart data from the server or
     * from the cache.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.myfragment_layout1, container, false);

        // The chart must be found before loading starts, because setData builds the chart
        // synchronously within this method.
        barChart = (BarChart) view.findViewById(R.id.chart11);
        calendar = Calendar.getInstance();
        // The lists are created anew each time the view is created, so a rebuilt view starts with
        // no labels or entries and loading simply appends to them.
        targetEntry = new ArrayList<>();
        achievedEntry = new ArrayList<>();
        labels = new ArrayList<>();
        labels1 = new ArrayList<>();
        barEntries = new ArrayList<>();
        barEntriesOne = new ArrayList<>();
        barEntriesTwo = new ArrayList<>();
        // Must be looked up before prepareDataList runs, since setDrawerListViewAdapter sets a
        // layout manager and adapter on it.
        recyclerViewDashboard = view.findViewById(R.id.newrecyclerViewDashboard);
        pieChart = (PieChart) view.findViewById(R.id.chart1);

        // Fills the module grid from the database before any chart data is loaded.
        prepareDataList();

        String date = Validation.getDate();
        // The date from Validation.getDate() is parsed as year-month-day, for example
        // "2024-03-15"; a parse failure is only printed and todate1 stays null.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date todate1 = null;
        try {
            todate1 = format.parse(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar c = Calendar.getInstance();
        c.setTime(todate1);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMinimum(Calendar.DAY_OF_MONTH));
        Calendar r = Calendar.getInstance();
        r.set(Calendar.DAY_OF_MONTH, r.getActualMaximum(Calendar.DAY_OF_MONTH));
        c.getTime();
        r.getTime();

        // Load from the server only when no graph data is cached locally
        Cursor graphCursor = db.getGraphData();
        int graphCount = graphCursor.getCount();
        graphCursor.close();
        // A count of zero starts a network load; any cached row sends control to setData, and on
        // that path the table is not refreshed from the server.
        if (graphCount <= 0) {
            getData(month);
        } else {
            setData();
        }

        return view;
    }


    /**
     * Requests target and achievement rows for the given month and user, stores them in
     * junior_graph_data and fills the chart lists; the result arrives asynchronously in the
     * callback below.
     */
    private void getData(final String month) {
        // Shown before the request is sent so the user sees progress until the callback runs.
        dialog = new ACProgressFlower.Builder(mContext)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).bgColor(Color.WHITE)
                .build();
        dialog.show();

        // The user id comes from shared preferences under the key "User_id".
        String user_id = Constants.getPrefrence(mContext, "User_id");

        // The endpoint path is stored in the database under "JUNIORDASHBOARD" and passed to the
        // call along with the user id, month and company id.
        url_name = db.getUrlList("JUNIORDASHBOARD");

        base_url = db.getBaseUrl();

        company_id = db.getCompanyId();

        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);

        Call<JsonObject> callforgotPassword = apiInterface.getJuniorTargetVsAchievementData(url_name, user_id, month, company_id);

        // Retrofit on Android delivers these callbacks on the main thread, which is why they can
        // touch the chart and the dialog directly.
        callforgotPassword.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> responseData) {
                try {
                    // Any status other than 200 only closes the dialog; no message is shown and
                    // the chart stays empty.
                    if (responseData.code() == 200) {
                        JsonObject jsonObject_data = responseData.body();
                        // A missing body or a missing "response" field throws inside the try and
                        // ends in the "Something went wrong" toast; a false flag shows "Data not
                        // found" instead.
                        boolean success = jsonObject_data.get("response").getAsBoolean();
                        if (success) {

                            // A "result" that is not a JSON array throws here and is handled by
                            // the outer catch.
                            JsonArray jsonArray = jsonObject_data.get("result").getAsJsonArray();
                            if (jsonArray != null) {
                                // The table is cleared before the new rows are inserted, so it
                                // holds only the rows from this response.
                                db.Alldelete("junior_graph_data");
                                // Row i of the response becomes bar x = i; three rows give bars at
                                // 0, 1 and 2.
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    String date, sale, total_call, target;

                                    // A JSON null becomes "". Float.parseFloat("") throws
                                    // NumberFormatException, so a null sale or target ends in the
                                    // outer catch with the error toast. Rows inserted before that
                                    // one remain in the table.
                                    date = jsonArray.get(i).getAsJsonObject().get("date").isJsonNull() ? "" :
                                            jsonArray.get(i).getAsJsonObject().get("date").getAsString();
                                    sale = jsonArray.get(i).getAsJsonObject().get("sale").isJsonNull() ? "" :
                                            jsonArray.get(i).getAsJsonObject().get("sale").getAsString();
                                    total_call = jsonArray.get(i).getAsJsonObject().get("total_call").isJsonNull() ? "" :
                                            jsonArray.get(i).getAsJsonObject().get("total_call").getAsString();
                                    target = jsonArray.get(i).getAsJsonObject().get("target").isJsonNull() ? "" :
                                            jsonArray.get(i).getAsJsonObject().get("target").getAsString();

                                    // Both values are parsed before the insert, so a row with an
                                    // unparseable sale or target is itself never stored. For
                                    // example, sale "1500.50" gives 1500.5f.
                                    float saleValue = Float.parseFloat(sale);
                                    float targetValue = Float.parseFloat(target);

                                    ContentValues todo_values = new ContentValues();

                                    todo_values.put("date", date);
                                    todo_values.put("sale", sale);
                                    todo_values.put("total_call", total_call);
                                    todo_values.put("target", target);

                                    // Each row is stored before it is added to the chart, so the
                                    // cache holds every date the chart shows from this response.
                                    db.InsertData("junior_graph_data", todo_values, "juniorGraphId");

                                    // The lists are appended to without clearing; they are empty
                                    // here because getData runs only from onCreateView, right
                                    // after the lists are created.
                                    labels.add(date);
                                    // Float.parseFloat(String.valueOf(i)) is just i as a float: i
                                    // = 3 gives "3" and then 3.0f.
                                    achievedEntry.add(new BarEntry(Float.parseFloat(String.valueOf(i)), saleValue));
                                    targetEntry.add(new BarEntry(Float.parseFloat(String.valueOf(i)), targetValue));
                                }


                            }
                            // Runs even when the array was empty, which builds a chart with no
                            // bars. Chart errors are only printed, so the dialog below still
                            // closes.
                            try {
                                setBarChartData();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            dialog.dismiss();

                        } else {
                            dialog.dismiss();
                            Constants.customToast(mContext, "Data not found !", 2);
                        }
                    } else {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(mContext, "Something went wrong !", Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Reached when the request cannot be completed or the response cannot be
                // converted; nothing is stored and the chart stays empty.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(mContext, "Please check your Internet", Toast.LENGTH_LONG);
            }
        });

    }

    /**
     * Rebuilds the chart lists from the cached rows in cursor order, giving the same index-to-date
     * layout that getData produces.
     */
    private void setData() {

        // Read here because this path skips getData, and the tap handler sends company_id with
        // every intent.
        company_id = db.getCompanyId();
        Cursor cursor = db.getGraphData();
        int j = cursor.getCount();
        System.out.println(j);

        // With no rows the chart is never given data; onCreateView only calls this when the count
        // is above zero.
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {

                // k is the bar index: the first cursor row is x = 0, the next x = 1, and so on.
                int k = 0;
                do {
                    String date, sale, total_call, target;


                    date = cursor.getString(cursor.getColumnIndex("date"));
                    sale = cursor.getString(cursor.getColumnIndex("sale"));
                    total_call = cursor.getString(cursor.getColumnIndex("total_call"));
                    target = cursor.getString(cursor.getColumnIndex("target"));


                    labels.add(date);
                    // The stored strings are parsed again here; rows written by getData already
                    // passed this parse before they were inserted.
                    achievedEntry.add(new BarEntry(Float.parseFloat(String.valueOf(k)), Float.parseFloat(sale)));
                    targetEntry.add(new BarEntry(Float.parseFloat(String.valueOf(k)), Float.parseFloat(target)));
                    k++;
                } while (cursor.moveToNext());
            }
            try {
                setBarChartData();
            } catch (Exception e) {
                e.printStackTrace();
            }
      }
        // The cursor is closed only after every row has been read into the lists.
        cursor.close();
    }

    /**
     * Builds both data sets from the current lists, styles the x axis with the dates, sets the
     * scroll window and adds the tap listener; call it after the lists are filled.
     */
    public void setBarChartData() {

        BarDataSet set1, set2;

         // Each data set receives a new list holding the same BarEntry objects, so later changes
         // to achievedEntry or targetEntry do not reach the chart.
         set1 = new BarDataSet(getBarEntriesOne(), "Achievements");
         set2 = new BarDataSet(getBarEntriesTwo(), "Target");

          // One colour per set: achievements are blue and target is red.
          set1.setColors(Color.BLUE);
          set2.setColors(Color.RED);

        // Only the achievement values get black 14f labels; the target labels keep the library
        // defaults.
        set1.setValueTextColor(Color.BLACK);
        set1.setValueTextSize(14f);
        // The target set is added first. groupBars is never called, so both sets put their bars at
        // the same x positions.
        BarData data = new BarData(set2, set1);
        // This width is overwritten further down before the axis minimum is computed, so the final
        // width is the later value.
        data.setBarWidth(0.5f); // set custom bar width
        barChart.setData(data);

        barChart.getDescription().setEnabled(false);

        XAxis xAxis = barChart.getXAxis();
        // The formatter turns each x value into a list index, so the bar at x = 2 is labelled
        // labels.get(2).
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));
        // Axis labels sit under their bars instead of being centred between grid lines.
        xAxis.setCenterAxisLabels(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps axis labels on whole x values, one per bar, even when the chart
        // is zoomed in.
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);


        barChart.setDragEnabled(true);
        // Called after setData above, so at most five x units are visible at once and dragging
        // scrolls to the rest; for example, 20 dates need scrolling to reach x = 5 through 19.
        barChart.setVisibleXRangeMaximum(5f);

        // This is the width the chart draws with: the bars at x = 0 span from -0.075 to 0.075.
        data.setBarWidth(0.15f);

        // Starts the axis half a bar before the first x so the first bar is not cut off: xMin 0
        // and width 0.15 give a minimum of -0.075.
        barChart.getXAxis().setAxisMinimum(data.getXMin() - data.getBarWidth() / 2f);
        barChart.animate();
        // Tapping the bar at index n opens the DSR for its label, the date at labels[n]
        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

                // The bar's x index picks its label as the date. e.getX() prints as a float
                // string, so x = 4 becomes "4.0" and opens labels[4]. Only whole indices 0 to 30
                // match a branch, and taps on any other index do nothing.
                String xIndex = String.valueOf(e.getX());
                // The target bar and the achievement bar for a date share the same x, so tapping
                // either one opens the same date.
                if (xIndex.equalsIgnoreCase("0.0")) {
                    curr_month = Validation.getCurrentMonth();
                    current_year = calendar.get(Calendar.YEAR);
                    String date = labels.get((int) e.getX());
                    Intent it = new Intent(mContext, Total_DSR.class);
                    it.putExtra("date", date);
                    // company_id is assigned in getData or setData before the chart is built.
                    it.putExtra("DSR_COMPANY_ID", company_id);
                    startActivity(it);
                } else if (xIndex.equalsIgnoreCase("1.0")) {
                    curr_month = Validation.getCurrentMonth();
                    current_year = calendar.get(Calendar.YEAR);
                    String date = labels.get((int) e.getX());
                    Intent it = new Intent(mContext, Total_DSR.class);
                    it.putExtra("date", date);
                    it.putExtra("DSR_COMPANY_ID", company_id);
                    startActivity(it);
                } else if (xIndex.equalsIgnoreCase("2.0")) {
                    curr_month = Validation.getCurrentMonth();
                    current_year = calendar.get(Calendar.YEAR);
                    String date = labels.get((int) e.getX());
                    Intent it = new Intent(mContext, Total_DSR.class);
                    it.putExtra("date", date);
                    it.putExtra("DSR_COMPANY_ID", company_id);
                    startActivity(it);
                } else if (xIndex.equalsIgnoreCase("3.0")) {
                    curr_month = Validation.getCurrentMonth();
                    current_year = calendar.get(Calendar.YEAR);
                    String date = labels.get((int) e.getX());
                    Intent it = new Intent(mContext, Total_DSR.class);
                    it.putExtra("date", date);
                    it.putExtra("DSR_COMPANY_ID", company_id);
                    startActivity(it);
                } else if (xIndex.equalsIgnoreCase("4.0")) {
                    curr_month = Validation.getCurrentMonth();
                    current_year = calendar.get(Calendar.YEAR);
                    String date = labels.get((int) e.getX());
                    Intent it = new Intent(mContext, Total_DSR.class);
                    it.putExtra("date", date);
                    it.putExtra("DSR_COMPANY_ID", company_id);
                    startActivity(it);
                } else if (xIndex.equalsIgnoreCase("5.0")) {
                    curr_month = Validation.getCurrentMonth();
                    current_year = calendar.get(Calendar.YEAR);
                    String date = labels.get((int) e.getX());
                    Intent it = new Intent(mContext, Total_DSR.class);
                    it.putExtra("date", date);
                    it.putExtra("DSR_COMPANY_ID", company_id);
                    startActivity(it);
                } else if (xIndex.equalsIgnoreCase("6.0")) {
                    curr_month = Validation.getCurrentMonth();
                    current_year = calendar.get(Calendar.YEAR);
                    String date = labels.get((int) e.getX());
                    Intent it = new Intent(mContext, Total_DSR.class);
                    it.putExtra("date", date);
                    it.putExtra("DSR_COMPANY_ID", company_id);
                    startActivity(it);
                } else if (xIndex.equalsIgnoreCase("7.0")) {
                    curr_month = Validation.getCurrentMonth();
                    current_year = calendar.get(Calendar.YEAR);
                    String date = labels.get((int) e.getX());
                    Intent it = new Intent(mContext, Total_DSR.class);
                    it.putExtra("date", date);
                    it.putExtra("DSR_COMPANY_ID", company_id);
                    startActivity(it);
                } else if (xIndex.equalsIgnoreCase("8.0")) {
                    curr_month = Validation.getCurrentMonth();
                    current_year = calendar.get(Calendar.YEAR);
                    String date = labels.get((int) e.getX());
                    Intent it = new Intent(mContext, Total_DSR.class);
                    it.putExtra("date", date);
                    it.putExtra("DSR_COMPANY_ID", company_id);
                    startActivity(it);
                } else if (xIndex.equalsIgnoreCase("9.0")) {
                    curr_month = Validation.getCurrentMonth();
                    current_year = calendar.get(Calendar.YEAR);
                    String date = labels.get((int) e.getX());
                    Intent it = new Intent(mContext, Total_DSR.class);
                    it.putExtra("date", date);
                    it.putExtra("DSR_COMPANY_ID", company_id);
                    startActivity(it);
                } else if (xIndex.equalsIgnoreCase("10.0")) {
                    curr_month = Validation.getCurrentMonth();
                    current_year = calendar.get(Calendar.YEAR);
                    String date = labels.get((int) e.getX());
                    Intent it = new Intent(mContext, Total_DSR.class);
                    it.putExtra("date", date);
                    it.putExtra("DSR_COMPANY_ID", company_id);
                    startActivity(it);
                } else if (xIndex.equalsIgnoreCase("11.0")) {
                    curr_month = Validation.getCurrentMonth();
                    current_year = calendar.get(Calendar.YEAR);
                    String date = labels.get((int) e.getX());
                    Intent it = new Intent(mContext, Total_DSR.class);
                    it.putExtra("date", date);
                    it.putExtra("DSR_COMPANY_ID", company_id);
                    startActivity(it);
                } else if (xIndex.equalsIgnoreCase("12.0")) {
                    curr_month = Validation.getCurrentMonth();
                    current_year = calendar.get(Calendar.YEAR);
                    String date = labels.get((int) e.getX());
                    Intent it = new Intent(mContext, Total_DSR.class);
                    it.putExtra("date", date);
                    it.putExtra("DSR_COMPANY_ID", company_id);
                    startActivity(it);
                } else if (xIndex.equalsIgnoreCase("13.0")) {
                    curr_month = Validation.getCurrentMonth();
                    current_year = calendar.get(Calendar.YEAR);
                    String date = labels.get((int) e.getX());
                    Intent it = new Intent(mContext, Total_DSR.class);
                    it.putExtra("date", date);
                    it.putExtra("DSR_COMPANY_ID", company_id);
                    startActivity(it);
                } else if (xIndex.equalsIgnoreCase("14.0")) {
                    curr_month = Validation.getCurrentMonth();
                    current_year = calendar.get(Calendar.YEAR);
                    String date = labels.get((int) e.getX());
                    Intent it = new Intent(mContext, Total_DSR.class);
                    it.putExtra("date", date);
                    it.putExtra("DSR_COMPANY_ID", company_id);
                    startActivity(it);
                } else if (xIndex.equalsIgnoreCase("15.0")) {
                    curr_month = Validation.getCurrentMonth();
                    current_year = calendar.get(Calendar.YEAR);
                    String date = labels.get((int) e.getX());
                    Intent it = new Intent(mContext, Total_DSR.class);
                    it.putExtra("date", date);
                    it.putExtra("DSR_COMPANY_ID", company_id);
                    startActivity(it);
                } else if (xIndex.equalsIgnoreCase("16.0")) {
                    curr_month = Validation.getCurrentMonth();
                    current_year = calendar.get(Calendar.YEAR);
                    String date = labels.get((int) e.getX());
                    Intent it = new Intent(mContext, Total_DSR.class);
                    it.putExtra("date", date);
                    it.putExtra("DSR_COMPANY_ID", company_id);
                    startActivity(it);
                } else if (xIndex.equalsIgnoreCase("17.0")) {
                    curr_month = Validation.getCurrentMonth();
                    current_year = calendar.get(Calendar.YEAR);
                    String date = labels.get((int) e.getX());
                    Intent it = new Intent(mContext, Total_DSR.class);
                    it.putExtra("date", date);
                    it.putExtra("DSR_COMPANY_ID", company_id);
                    startActivity(it);
                } else if (xIndex.equalsIgnoreCase("18.0")) {
                    curr_month = Validation.getCurrentMonth();
                    current_year = calendar.get(Calendar.YEAR);
                    String date = labels.get((int) e.getX());
                    Intent it = new Intent(mContext, Total_DSR.class);
                    it.putExtra("date", date);
                    it.putExtra("DSR_COMPANY_ID", company_id);
                    startActivity(it);
                } else if (xIndex.equalsIgnoreCase("19.0")) {
                    curr_month = Validation.getCurrentMonth();
                    current_year = calendar.get(Calendar.YEAR);
                    String date = labels.get((int) e.getX());
                    Intent it = new Intent(mContext, Total_DSR.class);
                    it.putExtra("date", date);
                    it.putExtra("DSR_COMPANY_ID", company_id);
                    startActivity(it);
                } else if (xIndex.equalsIgnoreCase("20.0")) {
                    curr_month = Validation.getCurrentMonth();
                    current_year = calendar.get(Calendar.YEAR);
                    String date = labels.get((int) e.getX());
                    Intent it = new Intent(mContext, Total_DSR.class);
                    it.putExtra("date", date);
                    it.putExtra("DSR_COMPANY_ID", company_id);
                    startActivity(it);
                } else if (xIndex.equalsIgnoreCase("21.0")) {
                    curr_month = Validation.getCurrentMonth();
                    current_year = calendar.get(Calendar.YEAR);
                    String date = labels.get((int) e.getX());
                    Intent it = new Intent(mContext, Total_DSR.class);
                    it.putExtra("date", date);
                    it.putExtra("DSR_COMPANY_ID", company_id);
                    startActivity(it);
                } else if (xIndex.equalsIgnoreCase("22.0")) {
                    curr_month = Validation.getCurrentMonth();
                    current_year = calendar.get(Calendar.YEAR);
                    String date = labels.get((int) e.getX());
                    Intent it = new Intent(mContext, Total_DSR.class);
                    it.putExtra("date", date);
                    it.putExtra("DSR_COMPANY_ID", company_id);
                    startActivity(it);
                } else if (xIndex.equalsIgnoreCase("23.0")) {
                    curr_month = Validation.getCurrentMonth();
                    current_year = calendar.get(Calendar.YEAR);
                    String date = labels.get((int) e.getX());
                    Intent it = new Intent(mContext, Total_DSR.class);
                    it.putExtra("date", date);
                    it.putExtra("DSR_COMPANY_ID", company_id);
                    startActivity(it);
                } else if (xIndex.equalsIgnoreCase("24.0")) {
                    curr_month = Validation.getCurrentMonth();
                    current_year = calendar.get(Calendar.YEAR);
                    String date = labels.get((int) e.getX());
                    Intent it = new Intent(mContext, Total_DSR.class);
                    it.putExtra("date", date);
                    it.putExtra("DSR_COMPANY_ID", company_id);
                    startActivity(it);
                } else if (xIndex.equalsIgnoreCase("25.0")) {
                    curr_month = Validation.getCurrentMonth();
                    current_year = calendar.get(Calendar.YEAR);
                    String date = labels.get((int) e.getX());
                    Intent it = new Intent(mContext, Total_DSR.class);
                    it.putExtra("date", date);
                    it.putExtra("DSR_COMPANY_ID", company_id);
                    startActivity(it);
                } else if (xIndex.equalsIgnoreCase("26.0")) {
                    curr_month = Validation.getCurrentMonth();
                    current_year = calendar.get(Calendar.YEAR);
                    String date = labels.get((int) e.getX());
                    Intent it = new Intent(mContext, Total_DSR.class);
                    it.putExtra("date", date);
                    it.putExtra("DSR_COMPANY_ID", company_id);
                    startActivity(it);
                } else if (xIndex.equalsIgnoreCase("27.0")) {
                    curr_month = Validation.getCurrentMonth();
                    current_year = calendar.get(Calendar.YEAR);
                    String date = labels.get((int) e.getX());
                    Intent it = new Intent(mContext, Total_DSR.class);
                    it.putExtra("date", date);
                    it.putExtra("DSR_COMPANY_ID", company_id);
                    startActivity(it);
                } else if (xIndex.equalsIgnoreCase("28.0")) {
                    curr_month = Validation.getCurrentMonth();
                    current_year = calendar.get(Calendar.YEAR);
                    String date = labels.get((int) e.getX());
                    Intent it = new Intent(mContext, Total_DSR.class);
                    it.putExtra("date", date);
                    it.putExtra("DSR_COMPANY_ID", company_id);
                    startActivity(it);
                } else if (xIndex.equalsIgnoreCase("29.0")) {
                    curr_month = Validation.getCurrentMonth();
                    current_year = calendar.get(Calendar.YEAR);
                    String date = labels.get((int) e.getX());
                    Intent it = new Intent(mContext, Total_DSR.class);
                    it.putExtra("date", date);
                    it.putExtra("DSR_COMPANY_ID", company_id);
                    startActivity(it);
                } else if (xIndex.equalsIgnoreCase("30.0")) {
                    curr_month = Validation.getCurrentMonth();
                    current_year = calendar.get(Calendar.YEAR);
                    String date = labels.get((int) e.getX());
                    Intent it = new Intent(mContext, Total_DSR.class);
                    it.putExtra("date", date);
                    it.putExtra("DSR_COMPANY_ID", company_id);
                    startActivity(it);
                }

            }


            // Clearing the selection takes no action.
            @Override
            public void onNothingSelected() {
            }
        });


    }

    /**
     * Copies achievedEntry into a new list and stores it in barEntries; the entries themselves are
     * shared, not copied.
     */
    private ArrayList<BarEntry> getBarEntriesOne() {
        barEntries = new ArrayList<>();

        for(int i=0; i<achievedEntry.size(); i++){
            barEntries.add(achievedEntry.get(i));
        }

        return barEntries;
    }

    /**
     * Copies targetEntry in the same way; reassigning barEntries here does not affect the list
     * already handed to the achievement set.
     */
    private ArrayList<BarEntry> getBarEntriesTwo() {
        barEntries = new ArrayList<>();

        for(int i=0; i<targetEntry.size(); i++){
            barEntries.add(targetEntry.get(i));
        }

        return barEntries;
    }


    /**
     * Turns each module row returned for "1" into a model holding the module id and name, then
     * binds the list to the grid.
     */
    private void prepareDataList() {


        // drawerModuleList is a fresh list on each call, so calling this again replaces the grid
        // contents rather than adding to them.
        drawerModuleList = new ArrayList<>();
        drawerModuleList.clear();
        Cursor cursor = db.getAllAppModule1("1");
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    String module_id, module_name;
                    module_id = cursor.getString(cursor.getColumnIndex("module_id"));
                    module_name = cursor.getString(cursor.getColumnIndex("module_name"));

                    DashboardNavigationModel dashboardNavigationModel = new DashboardNavigationModel();
                    dashboardNavigationModel.setModule_id(module_id);
                    dashboardNavigationModel.setModule_name(module_name);
                    // Every module is given an empty icon value, whatever the row holds.
                    dashboardNavigationModel.setModule_icon("");
                    drawerModuleList.add(dashboardNavigationModel);
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null)
            cursor.close();

        // The adapter is attached only after all rows are read, so it receives the complete list.
        setDrawerListViewAdapter();
    }

    /**
     * Shows the modules three per row. The item view cache is sized to the module count, so tiles
     * that scroll off screen are kept rather than sent to the recycled pool; zero modules gives a
     * cache size of zero.
     */
    private void setDrawerListViewAdapter() {
        newDashboardDrawerListAdapter = new NewDashboardDrawerListAdapter(mContext, drawerModuleList);
        recyclerViewDashboard.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerViewDashboard.setAdapter(newDashboardDrawerListAdapter);
        recyclerViewDashboard.setItemViewCacheSize(drawerModuleList.size());

    }

    /**
     * Only calls the superclass; all loading happens in onCreateView.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

}
