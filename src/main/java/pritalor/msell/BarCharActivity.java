/*
 * Draws a bar chart of a distributor's monthly sales from the server. onCreate sets up the chart
 * and lists and calls getData, which reads the user id from preferences and the endpoint, base URL
 * and company id from the local database, then sends the request asynchronously behind a progress
 * dialog. The callback fills labels with one index per month name and labels1 with each month's
 * sale value, closes the dialog and calls setBarChartData, which pairs the two lists into bars.
 * Every error path closes the dialog and shows a toast.
 */
package pritalor.msell;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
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

public class BarCharActivity extends AppCompatActivity {

    Context mCtx;
    String current_month = "";
    BarChart barChart;

    ArrayList<BarEntry> entries, entries2;
    /**
     * Bar x positions: the index of each entry in monthName, not the names themselves.
     */
    ArrayList<Integer> labels;
    /**
     * Bar heights: monthSale values parsed as floats, in the same order as labels.
     */
    ArrayList<Float> labels1;
    ACProgressFlower dialog;
    ApiInterface apiInterface;
    DataBaseManipulate db;
    String url_name = "", base_url = "", company_id = "";
    /**
     * Distributor id sent with the request, read from the user's preferences.
     */
    String distributor_id = "";
    int i = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bar_char);
        current_month = Validation.getCurrentMonth();
        mCtx = this;
        db = new DataBaseManipulate(BarCharActivity.this);
        barChart = (BarChart) findViewById(R.id.barchart1);
        entries = new ArrayList<>();
        entries2 = new ArrayList<>();
        labels = new ArrayList<Integer>();
        labels1 = new ArrayList<Float>();
        // Only errors raised before the request is enqueued reach this catch; errors in the reply
        // are handled in the callback.
        try {
            getData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the distributor's analytics and, on success, fills labels and labels1 and draws the
     * chart; both lists are appended to and never cleared here.
     */
    public void getData() {


        dialog = new ACProgressFlower.Builder(mCtx)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialog.show();

        distributor_id = Constants.getPrefrence(BarCharActivity.this, "User_id");
        url_name = db.getUrlList("DISTRIBUBTORANALYTICSDETAILS");
        base_url = db.getBaseUrl();
        company_id = db.getCompanyId();
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        Call<JsonObject> retrofitExample = apiInterface.getDistributorProductWiseDataShow(url_name, distributor_id, company_id);
        retrofitExample.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.code() == 200) {
                        // A null body on a 200 reply throws at the next line and ends in the
                        // generic error toast.
                        JsonObject user = response.body();

                        if (user.get("response").getAsBoolean()) {
                            String dealer_id = "", dealer_name = "", dealer_contact = "", beat_count = "", retailer_count = "", totalSale = "", lastSaleDate = "", daysAgo = "";
                            JsonObject jsonObject = user.get("result").getAsJsonObject();
                            if (jsonObject != null) {
                                dealer_id = jsonObject.get("dealer_id").isJsonNull() ? "" : jsonObject.get("dealer_id").getAsString();
                                dealer_name = jsonObject.get("dealer_name").isJsonNull() ? "" : jsonObject.get("dealer_name").getAsString();
                                dealer_contact = jsonObject.get("dealer_contact").isJsonNull() ? "" : jsonObject.get("dealer_contact").getAsString();
                                beat_count = jsonObject.get("beat_count").isJsonNull() ? "" : jsonObject.get("beat_count").getAsString();
                                retailer_count = jsonObject.get("retailer_count").isJsonNull() ? "" : jsonObject.get("retailer_count").getAsString();
                                totalSale = jsonObject.get("totalSale").isJsonNull() ? "" : jsonObject.get("totalSale").getAsString();
                                lastSaleDate = jsonObject.get("lastSaleDate").isJsonNull() ? "" : jsonObject.get("lastSaleDate").getAsString();
                                daysAgo = jsonObject.get("daysAgo").isJsonNull() ? "" : jsonObject.get("daysAgo").getAsString();

                                // An empty retailer_count is read as 0. A non-numeric one throws here.
                                // That happens before the month arrays are read, and the request ends
                                // with the generic error toast.
                                int rtCount = retailer_count.isEmpty() ? 0 : Integer.parseInt(retailer_count);
                                // Only the count of month names is used; each one adds its
                                // position, so three names give labels 0, 1 and 2.
                                JsonArray month_name = jsonObject.get("monthName").getAsJsonArray();
                                for (int i = 0; i < month_name.size(); i++) {
                                    labels.add(i);


                                }

                                // Each sale is read as a string and parsed, so a number or a
                                // numeric string works and anything else throws into the outer
                                // catch.
                                JsonArray month_sale = jsonObject.get("monthSale").getAsJsonArray();
                                for (int i = 0; i < month_sale.size(); i++) {
                                    labels1.add(Float.parseFloat(month_sale.get(i).getAsString()));

                                }
                            }

                            // The dialog is closed before the chart is built; a chart-building
                            // error is logged and reported with the generic error toast.
                            dialog.dismiss();

                            try {
                                setBarChartData();

                            } catch (Exception e) {
                                e.printStackTrace();
                                Constants.customToast(mCtx, "Something went wrong !", 1);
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

            // Network failures and replies that cannot be read end here; the call is cancelled,
            // the dialog closed and a connection message shown.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                dialog.dismiss();
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });
    }

    /**
     * Builds one bar per label, taking its height from labels1 at the same index; if monthSale had
     * fewer items than monthName, labels1.get throws and the caller shows the error toast.
     */
    public void setBarChartData() {
        ArrayList<BarEntry> entries = new ArrayList<>();


        for (int i = 0; i < labels.size(); i++) {
            // The int index becomes a float x through its string form: with labels 0, 1, 2 and
            // sales "1200", "950.5", "0" the bars are (0, 1200), (1, 950.5) and (2, 0).
            entries.add(new BarEntry(Float.parseFloat(String.valueOf(labels.get(i))), labels1.get(i)));

        }

        BarDataSet barDataSet = new BarDataSet(entries, "Demo");
        // JOYFUL_COLORS is applied in turn, one color per bar, repeating when there are more bars
        // than colors.
        barDataSet.setColors(ColorTemplate.JOYFUL_COLORS);
        barDataSet.setValueTextColor(Color.BLACK);
        barDataSet.setValueTextSize(16f);

        BarData barData = new BarData(barDataSet);

        // setData replaces any earlier chart data; animateY then plays a 2000 ms rise of the bars,
        // which also draws the new data.
        barChart.setData(barData);
        barChart.getDescription().setText("Bar Chart Demo");
        barChart.animateY(2000);

    }

}
