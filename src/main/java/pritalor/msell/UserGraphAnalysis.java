/*
 * Shows a bar chart of one user's monthly sales, fetched from the server for the user id passed in
 * the launching intent. onCreate prepares the lists and starts getData. getData reads the endpoint
 * name, base URL and company id from the local database, shows a progress dialog and queues the
 * request. A successful reply fills labels with month names and entries with one bar per month.
 * setBarChartData then builds the chart from a copy of entries made by getBarEntriesOne. Every
 * outcome of the request dismisses the dialog, and errors end in a toast instead of propagating.
 */
package pritalor.msell;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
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

import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserGraphAnalysis extends AppCompatActivity {
    Context mCtx;
    BarChart barChart;
    String current_month = "";
    DataBaseManipulate db;
    String url_name = "";
    String base_url = "";
    String company_id = "";
    String user_id = "";


    ArrayList<Float> labels1;
    ArrayList<BarEntry> barEntries;
    ArrayList<BarEntry> entries2;
    /**
     * Bars parsed from the reply, each with x set to the month's index in monthSale; labels holds
     * the month names at the same indexes so the x axis can name each bar.
     */
    ArrayList<BarEntry> entries;
    ArrayList<String> labels;
    String u_name = "";
    ApiInterface apiInterface;
    ACProgressFlower dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_graph_analysis);
        current_month = Validation.getCurrentMonth();
        mCtx = this;
        user_id = getIntent().getStringExtra("USERID");
        u_name = getIntent().getStringExtra("UNAME");
        db = new DataBaseManipulate(mCtx);
        barChart = findViewById(R.id.barchart1);
        entries = new ArrayList<>();
        entries2 = new ArrayList<>();
        labels = new ArrayList<>();
        labels1 = new ArrayList<>();
        // getData only queues the request, so this catch covers errors raised before the call is
        // queued, not errors in handling the reply.
        try {
            getData();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void getData() {
        // The dialog is shown before the lookups so it stays on screen for the whole request; the
        // endpoint, base URL and company id are read fresh from the database on every call.
        dialog = new ACProgressFlower.Builder(mCtx)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        url_name = db.getUrlList("USERANALYTICSDETAILS");
        base_url = db.getBaseUrl();
        company_id = db.getCompanyId();
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        Call<JsonObject> call1 = apiInterface.getUserGraphAnalysisData(url_name, user_id, company_id);
        // On Android, Retrofit delivers these callbacks on the main thread, so they can touch the
        // dialog and chart directly.
        call1.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.code() == 200) {
                        JsonObject jsonObject = response.body();
                        // A null body or a missing response key throws here and lands in the catch
                        // below, giving the same toast as a non-200 status.
                        if (jsonObject.get("response").getAsBoolean()) {
                            JsonObject object = jsonObject.get("result").getAsJsonObject();
                            if (object != null) {
                                // The eight profile fields default to empty strings and keep that
                                // value when the server sends JSON null; a key that is absent
                                // altogether makes get return null, throws, and ends in the catch
                                // below.
                                String userId = "", userName = "", userNumber = "", beatCount = "",
                                        retailerCount = "", totalSale = "", lastSaleDate = "", daysAgo = "";
                                if (!object.get("user_id").isJsonNull()) {
                                    userId = object.get("user_id").getAsString();
                                }
                                if (!object.get("user_name").isJsonNull()) {
                                    userName = object.get("user_name").getAsString();
                                }
                                if (!object.get("user_contact").isJsonNull()) {
                                    userNumber = object.get("user_contact").getAsString();
                                }
                                if (!object.get("beat_count").isJsonNull()) {
                                    beatCount = object.get("beat_count").getAsString();
                                }
                                if (!object.get("retailer_count").isJsonNull()) {
                                    retailerCount = object.get("retailer_count").getAsString();
                                }
                                if (!object.get("totalSale").isJsonNull()) {
                                    totalSale = object.get("totalSale").getAsString();
                                }
                                if (!object.get("lastSaleDate").isJsonNull()) {
                                    lastSaleDate = object.get("lastSaleDate").getAsString();
                                }
                                if (!object.get("daysAgo").isJsonNull()) {
                                    daysAgo = object.get("daysAgo").getAsString();
                                }
                                // Month names and sales are read as parallel arrays: the k-th
                                // label names the bar placed at x = k.
                                JsonArray monthNameArray = object.get("monthName").getAsJsonArray();
                                for (int k = 0; k < monthNameArray.size(); k++) {
                                    String monthName = String.valueOf(monthNameArray.get(k).getAsString());
                                    labels.add(monthName);
                                }
                                JsonArray monthSaleArray = object.get("monthSale").getAsJsonArray();
                                for (int i = 0; i < monthSaleArray.size(); i++) {
                                    String monthSale = String.valueOf(monthSaleArray.get(i).getAsString());
                                    // Each sale string is parsed to a float, so a non-numeric
                                    // value throws and skips the chart through the outer catch.
                                    // For monthSale ["1200.5", "900"] this adds bars (0, 1200.5)
                                    // and (1, 900).
                                    entries.add(new BarEntry(Float.parseFloat(String.valueOf(i)), Float.parseFloat(monthSale)));
                                }
                            }
                            // The dialog is closed before chart setup, so an error in setup,
                            // caught just below, never leaves it showing.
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
                // Covers requests that got no usable HTTP reply; the call is cancelled, the dialog
                // closed and the user asked to check the connection.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });
    }

    /**
     * Builds one data set from a copy of entries, binds labels to the x axis by index, and limits
     * the visible window to six bars that the user can drag through.
     */
    public void setBarChartData() {
        BarDataSet barDataSet1 = new BarDataSet(getBarEntriesOne(), "Last Six Month Analysis");
        barDataSet1.setColors(ColorTemplate.JOYFUL_COLORS);
        barDataSet1.setValueTextColor(Color.BLACK);
        barDataSet1.setValueTextSize(14f);
        BarData barData = new BarData(barDataSet1);
        barData.setBarWidth(0.5f);
        barChart.setData(barData);
        Description description = barChart.getDescription();
        description.setText(u_name + " Retailer Analysis");
        description.setTextSize(12f);
        description.setTextColor(Color.RED);
        description.setTextAlign(Paint.Align.RIGHT);
        // The description text is configured above, but disabling it here means the chart draws no
        // description at all.
        description.setEnabled(false);
        XAxis xAxis = barChart.getXAxis();
        // IndexAxisValueFormatter maps each x value to the entry of labels at that index, so
        // labels and entries must line up; an x with no matching label shows no text.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));
        xAxis.setCenterAxisLabels(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps axis labels on whole indexes, so one month name is not repeated
        // between two bars.
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        barChart.setDragEnabled(true);
        // With a maximum visible range of six, a reply with twelve months shows six bars at a
        // time, and dragging reveals the rest.
        barChart.setVisibleXRangeMaximum(6f);
        // Starting the axis half a bar width left of the first x keeps the first bar whole: with
        // xMin 0 and width 0.5, the axis starts at -0.25.
        barChart.getXAxis().setAxisMinimum(barData.getXMin() - barData.getBarWidth() / 2f);
        barChart.animateY(2000);
        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                float position = e.getX();
                Log.d("GraphTag2", String.valueOf(position));
                String monthWithAmount = String.valueOf(position);
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    private ArrayList<BarEntry> getBarEntriesOne() {
        // Returns a new list holding the same BarEntry objects as entries, in order; barEntries is
        // replaced on each call.
        barEntries = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            barEntries.add(entries.get(i));
        }
        return barEntries;
    }
}
