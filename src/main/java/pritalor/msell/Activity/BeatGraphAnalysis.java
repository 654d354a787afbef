/*
 * Shows a bar chart of monthly sales for one beat, chosen by the BEATID and BEATNAME intent
 * extras. onCreate sets up the fields and calls getData. getData reads the endpoint name, base URL
 * and company id from the local database, sends the request through Retrofit, and shows a spinner
 * until a reply or a failure arrives. On success the callback fills the shared labels and entries
 * lists from the monthName and monthSale arrays, then calls setBarChartData. setBarChartData
 * copies entries through getBarEntriesOne into one data set and labels the x axis from labels, so
 * both lists must be filled before it runs.
 */
package pritalor.msell.Activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BeatGraphAnalysis extends AppCompatActivity {

    Context mCtx;
    DataBaseManipulate db;
    ApiInterface apiInterface;
    /**
     * url_name, base_url and company_id are read from the local database inside getData, just
     * before the request is built.
     */
    String current_month = "", url_name = "", base_url = "", company_id = "";
    BarChart barChart;
    /**
     * Month names from the reply; the label at index i belongs to the bar whose x value is i, so
     * this list and entries must stay in the same order.
     */
    ArrayList<String> labels;
    ArrayList<Float> labels1;
    /**
     * entries holds the parsed monthSale bars; barEntries is rebuilt by getBarEntriesOne as the
     * list handed to the chart.
     */
    ArrayList<BarEntry> entries, barEntries, entries2;
    /**
     * beat_id is sent with the request and b_name goes into the chart description; getStringExtra
     * gives null for either if the intent lacks it.
     */
    String beat_id = "", b_name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beat_graph_analysis);
        current_month = Validation.getCurrentMonth();
        mCtx = this;
        beat_id = getIntent().getStringExtra("BEATID");
        b_name = getIntent().getStringExtra("BEATNAME");
        db = new DataBaseManipulate(mCtx);
        barChart = (BarChart) findViewById(R.id.barchart1);
        // The lists are created before getData because the response callback appends to them.
        entries = new ArrayList<>();
        entries2 = new ArrayList<>();
        labels = new ArrayList<>();
        labels1 = new ArrayList<>();
        // Exceptions thrown while building or sending the request are only printed.
        try {
            getData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the beat analytics and fills labels and entries; the request runs asynchronously, so
     * this returns before any data arrives and the chart is drawn from the callback.
     */
    public void getData() {
        // direction 100: clockwise
        ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY)
                .bgColor(Color.WHITE)
                .build();
        // The spinner is dismissed on every path through both callbacks: success, a false response
        // flag, a non-200 code, an exception, or a network failure.
        dialog.show();
        // The endpoint path is looked up by key in the local database, and the stored base URL is
        // used to build the client.
        url_name = db.getUrlList("BEATANALAYTICSDETAILS");
        base_url = db.getBaseUrl();
        company_id = db.getCompanyId();
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        // Sends the endpoint path, beat id and company id; the reply is read as a raw JsonObject,
        // so each field is pulled out by name below.
        apiInterface.getBeatGraphAnalysisData(url_name, beat_id, company_id).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    //Success
                    if (response.code() == 200) {
                        JsonObject rootObject_main = response.body();
                        // The top-level response flag decides between drawing the chart and
                        // showing the not-found toast; an empty body or a missing flag throws and
                        // reaches the catch with the error toast.
                        if (rootObject_main.get("response").getAsBoolean()) {
                            JsonObject result_object = rootObject_main.get("result").getAsJsonObject();
                            if (result_object != null) {
                                // Each of these stays an empty string when the reply holds JSON
                                // null for it; a key missing altogether makes get return null and
                                // throws.
                                String beat_id = "";
                                String beat_name = "";
                                String beat_town = "";
                                String retailer_count = "";
                                String totalSale = "";
                                String lastSaleDate = "";
                                String daysAgo = "";
                                if (!result_object.get("beat_id").isJsonNull()) {
                                    beat_id = result_object.get("beat_id").getAsString();
                                }
                                if (!result_object.get("beat_name").isJsonNull()) {
                                    beat_name = result_object.get("beat_name").getAsString();
                                }
                                if (!result_object.get("beat_town").isJsonNull()) {
                                    beat_town = result_object.get("beat_town").getAsString();
                                }
                                if (!result_object.get("retailer_count").isJsonNull()) {
                                    retailer_count = result_object.get("retailer_count").getAsString();
                                }
                                if (!result_object.get("totalSale").isJsonNull()) {
                                    totalSale = result_object.get("totalSale").getAsString();
                                }
                                if (!result_object.get("lastSaleDate").isJsonNull()) {
                                    lastSaleDate = result_object.get("lastSaleDate").getAsString();
                                }
                                if (!result_object.get("daysAgo").isJsonNull()) {
                                    daysAgo = result_object.get("daysAgo").getAsString();
                                }

                                // monthName and monthSale are read as parallel arrays, element i
                                // of each giving the label and height of bar i; for example
                                // ["Jan","Feb"] and ["120.5","80"] give bars at x 0 and 1 labelled
                                // Jan and Feb.
                                JsonArray array = result_object.get("monthName").getAsJsonArray();
                                for (int i = 0; i < array.size(); i++) {
                                    String time = "";
                                    time = String.valueOf(array.get(i).getAsString());
                                    labels.add(time);
                                }
                                JsonArray array2 = result_object.get("monthSale").getAsJsonArray();
                                for (int i = 0; i < array2.size(); i++) {
                                    String time = "";
                                    time = String.valueOf(array2.get(i).getAsString());
                                    // The loop index becomes the x value, so x runs 0, 1, 2 and so
                                    // on; a sale that is not a number makes parseFloat throw, and
                                    // the outer catch reports it as an error.
                                    entries.add(new BarEntry(Float.parseFloat(String.valueOf(i)),Float.parseFloat(time)));
                                }
                            }
                            // Because the spinner is dismissed first, a failure in
                            // setBarChartData, caught just below, leaves no spinner showing.
                            dialog.dismiss();
                            try {
                                setBarChartData();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            dialog.dismiss();
                            Constants.customToast(mCtx, "Data not found !", 2);
                        }
                    } else {
                        dialog.dismiss();
                        Constants.customToast(mCtx, "Data not found !", 2);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(mCtx, "Something went wrong !", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // The call is cancelled and the user is asked to check the connection; labels and
                // entries are left as they were and no chart is drawn.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });
    }

    /**
     * Builds one bar data set from entries and binds labels to the x axis; it reads both lists at
     * the moment it is called, so it must run after getData's callback has filled them.
     */
    public void setBarChartData() {
        BarDataSet bardataset = new BarDataSet(getBarEntriesOne(), "Last Six Month Analysis");
        // Bars take the template's colors in turn.
        bardataset.setColors(ColorTemplate.JOYFUL_COLORS);
        bardataset.setValueTextColor(Color.BLACK);
        bardataset.setValueTextSize(14f);
        BarData barData = new BarData(bardataset);
        // With bars at integer x values, a width of 0.5 leaves half a unit of gap between
        // neighbouring bars.
        barData.setBarWidth(0.50f);
        barChart.setData(barData);
        barChart.getDescription().setText(b_name+" Retailer Analysis");
        barChart.getDescription().setTextSize(12f);
        barChart.getDescription().setTextColor(Color.RED);
        barChart.getDescription().setTextAlign(Paint.Align.RIGHT);
        // The description text configured above is then hidden, so b_name does not appear on the
        // chart.
        barChart.getDescription().setEnabled(false);
        XAxis xAxis = barChart.getXAxis();
        // IndexAxisValueFormatter maps x value i to labels.get(i); granularity 1 keeps the axis
        // from placing labels at fractional x values between bars.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));
        xAxis.setCenterAxisLabels(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        barChart.setDragEnabled(true);
        // At most six bars are visible at once; with more months, dragging scrolls along the axis.
        barChart.setVisibleXRangeMaximum(6);
        // Starting the axis half a bar width before the first x value keeps the first bar from
        // being cut off: with x min 0 and width 0.5, the axis starts at -0.25.
        barChart.getXAxis().setAxisMinimum(barData.getXMin() - barData.getBarWidth() / 2f);
        barChart.animateY(2000);
        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The x value of the tapped bar is its index in labels and entries.
                float selectedIndex = e.getX();
                Log.d("Vishal2", String.valueOf(selectedIndex));
                String id = String.valueOf(selectedIndex);
            }

            @Override
            public void onNothingSelected() {

            }
        });

    }

    /**
     * Copies entries into a fresh list on each call, so the data set gets its own list rather than
     * the one the callback appends to.
     */
    private ArrayList<BarEntry> getBarEntriesOne() {
        barEntries = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            barEntries.add(entries.get(i));
        }
        return barEntries;
    }
}
