package pritalor.msell.NEWDSR;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import pritalor.msell.DSRNewAdapter;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One retailer's sale on one day, opened from a DSR retailer row with the extras "retailername",
 * "cname" (retailer id) and "time" (sale date). Requests report mode "3" under "onlineDsrReport"
 * for the retailer and lists each product's name, quantity and sale value from the "data" array.
 */
public class Today_Saling_Record1 extends AppCompatActivity {

    private Context context;
    private ListView productListView;
    private ArrayList<TotalDsrModel> modelArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.today_saling_record1);
        context = this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        ((TextView) findViewById(R.id.custom_title)).setText(getIntent().getStringExtra("retailername"));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String time = getIntent().getStringExtra("time");
        ((TextView) findViewById(R.id.sale_date_tv)).setText(time);
        productListView = findViewById(R.id.sale_product_listview);
        loadSale(getIntent().getStringExtra("cname"), time);
    }

    private void loadSale(String retailerId, String time) {
        ACProgressFlower dialogue_req = new ACProgressFlower.Builder(context)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .bgColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialogue_req.show();

        DataBaseManipulate db = new DataBaseManipulate(context);
        String userid = Constants.getPrefrence(context, "User_id");
        ApiInterface apiService = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);
        Call<JsonObject> call = apiService.getTotalDsrProductiveSaleDataDetails("onlineDsrReport", retailerId, time, db.getCompanyId(), userid, "3");
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                dialogue_req.dismiss();
                try {
                    if (response.code() == 200 && response.body().get("response").getAsBoolean()) {
                        JsonArray data = response.body().get("data").getAsJsonArray();
                        modelArrayList.clear();
                        for (int i = 0; i < data.size(); i++) {
                            JsonObject row = data.get(i).getAsJsonObject();
                            TotalDsrModel totalDsrModel = new TotalDsrModel();
                            totalDsrModel.setProductName(row.get("product_name").isJsonNull() ? "" : row.get("product_name").getAsString().trim());
                            totalDsrModel.setProductQty(row.get("quantity").isJsonNull() ? "" : row.get("quantity").getAsString().trim());
                            totalDsrModel.setProductValue(row.get("sale_value").isJsonNull() ? "0" : row.get("sale_value").getAsString().trim());
                            modelArrayList.add(totalDsrModel);
                        }
                        productListView.setAdapter(new DSRNewAdapter(context, modelArrayList));
                    } else {
                        Constants.customToast(context, "Data not found !", 2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Constants.customToast(context, "Something went wrong !", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                dialogue_req.dismiss();
                Constants.customToast(context, "Please check your Internet", 1);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
