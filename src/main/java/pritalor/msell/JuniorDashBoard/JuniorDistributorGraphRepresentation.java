/*
 * Fetches six months of sales figures for one distributor from a server and draws them as a bar
 * chart. onCreate reads the distributor id and name from the intent and calls getData. getData
 * looks up the endpoint path, base URL and company id in the local database and sends an
 * asynchronous Retrofit request. The response callback fills labels with month names and entries
 * with sale values, then calls setBarChartData, which copies entries through getBarEntriesOne into
 * one data set and uses labels for the x axis. A progress dialog stays up until the response or
 * the failure is handled.
 */
package pritalor.msell.JuniorDashBoard;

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

public class JuniorDistributorGraphRepresentation extends AppCompatActivity {
    BarChart barChart;
    DataBaseManipulate db;
    ArrayList<BarEntry> entries;
    ArrayList<BarEntry> entries2;
    ArrayList<String> labels;
    ArrayList<Float> labels1;
    ArrayList<BarEntry> barEntries;
    Context mCtx;
    String current_month = "";
    String url_name = "";
    String base_url = "";
    String company_id = "";
    String distributor_id = "";
    String d_name = "";
    ApiInterface apiInterface;
    int i=0;
    ACProgressFlower dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_junior_distributor_graph_representation);
       current_month = Validation.getCurrentMonth();
        mCtx =JuniorDistributorGraphRepresentation.this;
        distributor_id =getIntent().getStringExtra("distributor_id");
        d_name =getIntent().getStringExtra("DISTNAME");
        db = new DataBaseManipulate(mCtx);
        barChart=findViewById(R.id.barchart1);
        // These lists start empty here and getData appends to them without clearing them, so the
        // chart reflects exactly one response.
        entries = new ArrayList<>();
        entries2 = new ArrayList<>();
        labels = new ArrayList<String>();
        labels1 = new ArrayList<Float>();


        // Errors thrown while the request is being built are only logged, and no chart is drawn.
        try {
           getData();
        } catch (Exception e) {
            e.printStackTrace();
        }



    }

    public void getData()
    {
        dialog= new ACProgressFlower.Builder(mCtx)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).bgColor(Color.WHITE).build();
        dialog.show();
        String _authentication_key = Constants.getPrefrence(mCtx, "User_id");
        // The endpoint path is looked up by key in the local database, and the Retrofit client is
        // built against the stored base URL.
        url_name =  db.getUrlList("DISTRIBUBTORANALYTICSDETAILS");
        base_url = db.getBaseUrl();
        company_id = db.getCompanyId();
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);

        apiInterface.getDistributorProductWiseDataShow(url_name,distributor_id,company_id).enqueue(new Callback<JsonObject>()
        {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response)
            {
                try {
                    if (response.code() == 200) {
                        JsonObject main_response = response.body();
                        // A "response" of false means the server returned no data, which shows a
                        // "Data not found" toast instead of the error toast.
                        if (main_response.get("response").getAsBoolean())
                        {
                            JsonObject result = main_response.get("result").getAsJsonObject();
                            if (result != null) {
                                String _dealer_id = "";
                                // Gson's JsonObject.get returns null for an absent key, so a
                                // missing field such as dealer_id makes isJsonNull throw. The
                                // outer catch then dismisses the dialog and shows the generic
                                // error toast.
                                if(!result.get("dealer_id").isJsonNull()){
                                    _dealer_id = result.getAsJsonObject().get("dealer_id").getAsString();}
                                String _dealer_name= "";
                                if(!result.get("dealer_name").isJsonNull()){
                                    _dealer_name = result.getAsJsonObject().get("dealer_name").getAsString();}
                                String _dealer_contact = "";
                                if(!result.get("dealer_contact").isJsonNull()){
                                    _dealer_contact = result.getAsJsonObject().get("dealer_contact").getAsString();}
                                String _beat_count = "";
                                if(!result.get("beat_count").isJsonNull()){
                                    _beat_count = result.getAsJsonObject().get("beat_count").getAsString();}
                                String _retailer_count = "";
                                if(!result.get("retailer_count").isJsonNull()){
                                    _retailer_count = result.getAsJsonObject().get("retailer_count").getAsString();}
                                String _total_sale = "";
                                if(!result.get("totalSale").isJsonNull()){
                                    _total_sale = result.get("totalSale").getAsString();}
                                String _last_order_date = "";
                                if(!result.get("lastSaleDate").isJsonNull()){
                                    _last_order_date = result.getAsJsonObject().get("lastSaleDate").getAsString();}
                                String _last_order_count_day = "";
                                if(!result.get("daysAgo").isJsonNull()){
                                    _last_order_count_day = result.getAsJsonObject().get("daysAgo").getAsString();}
                                // A null retailer_count leaves an empty string, which is kept as a
                                // null retailer_count instead of being parsed.
                                Integer retailer_count = _retailer_count.isEmpty() ? null : Integer.parseInt(_retailer_count);

                                String str = "";
                                // monthName and monthSale are read as parallel arrays: position k
                                // of one names the month whose sale is at position k of the other.
                                JsonArray jsonArray = result.get("monthName").getAsJsonArray();
                                for (int k = 0; k < jsonArray.size(); k++) {
                                    str = String.valueOf(jsonArray.get(k).getAsString());
                                    labels.add(str);
                                }
                                JsonArray jsonArray1 = result.get("monthSale").getAsJsonArray();

                                for (int i = 0; i < jsonArray1.size(); i++) {
                                    str = String.valueOf(jsonArray1.get(i).getAsString());
                                    // Each bar's x is its array index, so ["120", "80.5"] gives
                                    // bars at (0, 120) and (1, 80.5). A non-numeric sale string
                                    // throws and is caught by the outer handler.
                                    entries.add(new BarEntry(Float.parseFloat(String.valueOf(i)), Float.parseFloat(str)));

                                }
                            }

                            // The dialog is dismissed before drawing. Chart errors have their own
                            // catch, so they are logged without showing the error toast.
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

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(mCtx, "Something went wrong !", 1);


                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Retrofit also calls onFailure when the body cannot be converted, so every such
                // failure ends with the connectivity toast.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(mCtx, "Please check your Internet", 1);

            }
        });

    }

    public void setBarChartData(){


        BarDataSet bardataset = new BarDataSet(getBarEntriesOne(), "Last Six Month Analysis");
        bardataset.setColors(ColorTemplate.JOYFUL_COLORS);
        bardataset.setValueTextColor(Color.BLACK);
        bardataset.setValueTextSize(14f);
        BarData data = new BarData(bardataset);
        // With bars 0.5 wide, each bar spans its index plus or minus 0.25.
        data.setBarWidth(0.50f);
        barChart.setData(data);
        barChart.getDescription().setText(d_name+" Retailer Analysis");
        barChart.getDescription().setTextSize(12);
        barChart.getDescription().setTextColor(Color.RED);
        barChart.getDescription().setTextAlign(Paint.Align.RIGHT);
        // Disabling the description hides the text set up in the lines above.
        barChart.getDescription().setEnabled(false);
        final XAxis xAxis = barChart.getXAxis();
        // IndexAxisValueFormatter maps an x value to the entry of labels at that index, so bar 0
        // is labelled with the first month name.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));
        xAxis.setCenterAxisLabels(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps labels on whole indexes, so zooming never produces a fractional x
        // that falls between two month names.
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        barChart.setDragEnabled(true);
        // Called after setData, this shows at most six bars at once, and any further bars are
        // reached by dragging.
        barChart.setVisibleXRangeMaximum(6f);
        // Shifts the axis start half a bar to the left. With the first bar at x 0 and width 0.5,
        // the minimum becomes -0.25, so the first bar is not cut off.
        barChart.getXAxis().setAxisMinimum(data.getXMin() - data.getBarWidth() / 2f);

        barChart.animateY(2000);

        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The selected bar's x is its month index, and here it is only logged.
                float productIndex = e.getX();
                Log.d("Alex2",String.valueOf(productIndex));
                String product_name = String.valueOf(productIndex);


            }

            @Override
            public void onNothingSelected() {

            }
        });

    }
    private ArrayList<BarEntry> getBarEntriesOne(){
        // A new list is made on each call, holding the same BarEntry objects as entries in the
        // same order.
        barEntries =  new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            barEntries.add(entries.get(i));
        }

        return barEntries;
    }
}
