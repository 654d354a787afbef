package pritalor.msell.distributorSaleReport;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Product-wise sales of one retailer of a distributor, for the salesman, location and date range
 * of the retailer-wise report it is opened from. The list can be searched by product name, and the
 * total of the sale values shows under it.
 */
public class ProductWiseDistReportActivity extends AppCompatActivity {
    EditText searchEt;
    ListView mProductListView;
    ProductWiseDistReportAdapter adapter;
    ArrayList<ProductWiseDistributorModel> arrmodel;
    Context context;
    DataBaseManipulate db;
    String fromdate, todate, distid, salemanId, locId, retailerId, filterName;
    private TextView tvTotalValue;
    private ACProgressFlower dialog;
    private Double totalValue = 0.0;
    private String company_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_main_dist);
        fromdate = getIntent().getStringExtra("fromdate");
        todate = getIntent().getStringExtra("todate");
        distid = getIntent().getStringExtra("distId");
        locId = getIntent().getStringExtra("locId");
        salemanId = getIntent().getStringExtra("salemanId");
        retailerId = getIntent().getStringExtra("reTId");
        filterName = getIntent().getStringExtra("filterName");
        context = ProductWiseDistReportActivity.this;
        db = new DataBaseManipulate(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView custom_title = (TextView) findViewById(R.id.custom_title);
        custom_title.setText(R.string.product_wise_report);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        arrmodel = new ArrayList<>();
        mProductListView = (ListView) findViewById(R.id.main_listView);
        searchEt = (EditText) findViewById(R.id.search_edittext);
        searchEt.setVisibility(View.VISIBLE);
        tvTotalValue = (TextView) findViewById(R.id.total_sale_textView);
        company_id = db.getCompanyId();
        // The final value column is shown only for company id "44", as in the adapter.
        findViewById(R.id.header__final_value_textView).setVisibility(company_id.equals("44") ? View.VISIBLE : View.GONE);
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                if (adapter != null) {
                    adapter.getFilter().filter(cs.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
        if (new ConnectionDetector(context).isConnectingToInternet()) {
            productForDealerIdForUserIdWithTotalSalesShow();
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public void productForDealerIdForUserIdWithTotalSalesShow() {
        dialog = new ACProgressFlower.Builder(context)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        String userId = Constants.getPrefrence(context, "User_id");
        String url_name = db.getUrlList("LIST_ALL_PRODUCT_FOR_DEALERID");
        ApiInterface apiInterface = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);
        Call<JsonObject> responseCall = apiInterface.getproductForDealerIdForUserIdWithTotalSalesShow(url_name, userId, fromdate, todate, distid, retailerId, salemanId, locId, company_id);
        responseCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                dialog.dismiss();
                try {
                    if (response.code() != 200) {
                        Constants.customToast(context, "Something went wrong !", 1);
                        return;
                    }
                    JsonObject body = response.body();
                    if (!body.get("response").getAsBoolean()) {
                        Constants.customToast(context, "Data not found !", 2);
                        return;
                    }
                    JsonArray result = body.get("result").getAsJsonArray();
                    arrmodel.clear();
                    totalValue = 0.0;
                    for (int i = 0; i < result.size(); i++) {
                        JsonObject row = result.get(i).getAsJsonObject();
                        String sale = text(row, "sale");
                        // A blank sale adds nothing to the total.
                        if (!sale.equals("")) {
                            totalValue = totalValue + Double.parseDouble(sale);
                        }
                        arrmodel.add(new ProductWiseDistributorModel(text(row, "product_id"), text(row, "product_name"),
                                text(row, "quantity"), sale, text(row, "schemeSale"), text(row, "litre")));
                    }
                    adapter = new ProductWiseDistReportAdapter(arrmodel, context);
                    mProductListView.setAdapter(adapter);
                    tvTotalValue.setText(new DecimalFormat("#.##").format(totalValue));
                } catch (Exception e) {
                    e.printStackTrace();
                    Constants.customToast(context, "Something went wrong !", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                dialog.dismiss();
                Constants.customToast(context, "Please check your Internet", 1);
            }
        });
    }

    /**
     * The member as text, or "" when it is absent or null.
     */
    private static String text(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : "";
    }
}
