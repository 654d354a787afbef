package pritalor.msell.Activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches one retailer's monthly sales from the server and draws them as a bar chart, as
 * BeatGraphAnalysis does for a beat. The retailer comes as the "RETAILERID" and "RETNAME" extras.
 */
public class RetailerGraphAnalysis extends AppCompatActivity {

    Context mCtx;
    DataBaseManipulate db;
    BarChart barChart;
    ArrayList<String> labels = new ArrayList<>();
    ArrayList<BarEntry> entries = new ArrayList<>();
    String retailer_id = "", r_name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retailer_graph_analysis);
        mCtx = this;
        db = new DataBaseManipulate(mCtx);
        retailer_id = getIntent().getStringExtra("RETAILERID");
        r_name = getIntent().getStringExtra("RETNAME");
        ((TextView) findViewById(R.id.retailer_name_tv)).setText(r_name);
        barChart = (BarChart) findViewById(R.id.barchart1);
        getData();
    }

    public void getData() {
        ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY)
                .bgColor(Color.WHITE)
                .build();
        dialog.show();
        String url_name = db.getUrlList("RETAILERANALYTICSDETAILS");
        ApiInterface apiInterface = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);
        apiInterface.getRetailerGraphAnalysisData(url_name, retailer_id, db.getCompanyId()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                dialog.dismiss();
                try {
                    JsonObject root = response.body();
                    if (response.code() == 200 && root != null && root.get("response").getAsBoolean()) {
                        JsonObject result = root.get("result").getAsJsonObject();
                        JsonArray months = result.get("monthName").getAsJsonArray();
                        JsonArray sales = result.get("monthSale").getAsJsonArray();
                        for (int i = 0; i < months.size() && i < sales.size(); i++) {
                            labels.add(months.get(i).getAsString());
                            entries.add(new BarEntry(i, Float.parseFloat(sales.get(i).getAsString())));
                        }
                        setBarChartData();
                    } else {
                        Constants.customToast(mCtx, "Data not found !", 2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Constants.customToast(mCtx, "Something went wrong !", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                dialog.dismiss();
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });
    }

    public void setBarChartData() {
        BarDataSet bardataset = new BarDataSet(entries, "Last Six Month Analysis");
        bardataset.setColors(ColorTemplate.JOYFUL_COLORS);
        bardataset.setValueTextColor(Color.BLACK);
        bardataset.setValueTextSize(14f);
        BarData barData = new BarData(bardataset);
        barData.setBarWidth(0.50f);
        barChart.setData(barData);
        barChart.getDescription().setEnabled(false);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        barChart.setVisibleXRangeMaximum(6);
        barChart.animateY(2000);
    }
}
