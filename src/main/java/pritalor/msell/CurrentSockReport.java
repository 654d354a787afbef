/*
 * Fetches stock rows from the server and lists them in a RecyclerView. onCreate binds the list and
 * calls dailyReportingShow, which reads the endpoint path, base URL and company id from the local
 * database and sends one Retrofit request. A successful response is mapped entry by entry into
 * CurrentStockModel objects, which are handed to a new CurrentStockAdapter. The progress dialog is
 * dismissed on every outcome: success, empty data, a false flag, a non-200 code, a parse exception
 * and a network failure.
 */
package pritalor.msell;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists current stock for the distributor picked in the list (the "dealerid" preference), fetched from the
 * server.
 */
public class CurrentSockReport extends AppCompatActivity {
    Context mCtx;
    ACProgressFlower dialog;
    private DataBaseManipulate dm;
    RecyclerView dailyReporting_recyview;
    /**
     * Rebuilt on every successful response, so the list only ever shows the latest fetch.
     */
    ArrayList<CurrentStockModel> reportingModelArrayList;
    CurrentStockModel reportingModel;
    CurrentStockAdapter mAdapter;
    LinearLayoutManager manager;
    private ApiInterface apiInterface;
    private String url_name = "";
    private String base_url = "";
    private String company_id = "";

    /**
     * Local database used for every server setting this screen needs: the endpoint path, the base
     * URL and the company id.
     */
    DataBaseManipulate db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.current_stock);
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView custom_title = findViewById(R.id.custom_title);
        custom_title.setText(R.string.curr_stock_report);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        mCtx = CurrentSockReport.this;
        db = new DataBaseManipulate(this);
        dailyReporting_recyview = findViewById(R.id.dailyReporting_recyview);
        manager = new LinearLayoutManager(mCtx);
        dailyReportingShow();


    }

    /**
     * The request is asynchronous. Retrofit on Android runs the callback on the main thread, so
     * the views and dialog are updated directly inside it.
     */
    public void dailyReportingShow() {
        dialog = new ACProgressFlower.Builder(mCtx)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).bgColor(Color.WHITE).build();
        dialog.show();
        // The stored URL under the AVAILABLESTOCK key is the path passed to getCurrentStock,
        // together with the dealer id and the company id.
        url_name = db.getUrlList("AVAILABLESTOCK");
        base_url = db.getBaseUrl();
        company_id = db.getCompanyId();
        String retailerid = Constants.getPrefrence(mCtx, "dealerid");
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.getCurrentStock(url_name, retailerid, company_id);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                try {
                    // Only HTTP 200 counts as success; any other code shows the generic error
                    // toast.
                    if (response.code() == 200) {
                        JsonObject jsonObject = response.body();
                        // The body's boolean "response" field decides whether "data" is read;
                        // false shows "Data not found !".
                        if (jsonObject.get("response").getAsBoolean()) {
                            reportingModelArrayList = new ArrayList<>();
                            reportingModelArrayList.clear();
                            JsonArray jsonArray = jsonObject.get("data").getAsJsonArray();
                            int size = jsonArray.size();
                            // An empty array shows a toast but then falls through, so an adapter
                            // with no rows is attached and the dialog is dismissed below.
                            if (jsonArray.size() == 0 || jsonArray == null) {
                                Constants.customToast(mCtx, "Data not found", Toast.LENGTH_LONG);
                            } else {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    // A JSON null in any field becomes an empty string. An absent
                                    // key makes get return null and throws, which the catch below
                                    // turns into the error toast.
                                    String deal_name = jsonArray.get(i).getAsJsonObject().get("retailer_name").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("retailer_name").getAsString();
                                    String pro_name = jsonArray.get(i).getAsJsonObject().get("product_name").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("product_name").getAsString();
                                    String qunatity = jsonArray.get(i).getAsJsonObject().get("quantity").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("quantity").getAsString();
                                    String rate = jsonArray.get(i).getAsJsonObject().get("rate").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("rate").getAsString();
                                    String current_stock = jsonArray.get(i).getAsJsonObject().get("total_stock").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("total_stock").getAsString();

                                    CurrentStockModel currentStockModel = new CurrentStockModel();
                                    currentStockModel.setDealer_name(deal_name);
                                    currentStockModel.setPro_name(pro_name);
                                    currentStockModel.setQuantity(qunatity);
                                    currentStockModel.setRate(rate);
                                    currentStockModel.setStock(current_stock);
                                    reportingModelArrayList.add(currentStockModel);
                                }
                            }

                            // A new adapter is built on every fetch rather than updating the old
                            // one, so the list starts from the freshly parsed rows.
                            dailyReporting_recyview.setVisibility(View.VISIBLE);
                            mAdapter = new CurrentStockAdapter(mCtx, reportingModelArrayList);
                            dailyReporting_recyview.setLayoutManager(manager);
                            dailyReporting_recyview.setAdapter(mAdapter);
                            mAdapter.notifyDataSetChanged();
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
                // Network and conversion failures end here: the call is cancelled, the dialog is
                // closed and the user is told to check the connection.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });
    }
}
