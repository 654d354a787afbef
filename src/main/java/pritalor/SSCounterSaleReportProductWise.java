/*
 * Shows a product-wise counter sale report for one order. The screen reads an order id from its
 * launch intent, fetches the report rows from the server, and lists them in a RecyclerView.
 * bindView wires the views and then calls ssCounterSaleReport at once. That method shows a
 * progress spinner, builds the request from the URL, company id and base URL kept in the local
 * database, and enqueues it with Retrofit. The response callback turns the "counter_sale" array
 * into SSCounterSaleReportProductWiseModel rows for a new adapter, or hides the list and shows a
 * toast; onDestroy cancels the pending call and both callbacks return early for a cancelled call.
 */
package pritalor;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SSCounterSaleReportProductWise extends AppCompatActivity {
    Context mCtx;
    LinearLayoutManager linearLayoutManager;
    SSCounterSaleReportProductWiseAdapter mAdapter;
    RecyclerView mreport1_recyview;
    private DataBaseManipulate db;
    ApiInterface apiInterface;
    ACProgressFlower dialog;
    /**
     * Kept as a field so onDestroy can cancel a request still in flight; once it is cancelled,
     * both callbacks return before touching any view.
     */
    Call<JsonObject> reportCall;
    /**
     * Replaced with a fresh list on each successful response, and the adapter keeps a reference to
     * the list it was built with.
     */
    ArrayList<SSCounterSaleReportProductWiseModel> mArrayList;
    String order_id = "";
    String userId = "";
    private SimpleDateFormat sdf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s_s_counter_sale_report_product_wise);
        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        bindView();
    }

    private void bindView() {
        mCtx = this;
        Toolbar actionBarToolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView custom_title = (TextView) findViewById(R.id.custom_title);
        custom_title.setText("SS Counter Sale Product Wise Report");
        actionBarToolbar.setTitle("");
        setSupportActionBar(actionBarToolbar);
        mreport1_recyview = findViewById(R.id.mreport1_recyview);
        db = new DataBaseManipulate(mCtx);
        mArrayList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(mCtx);
        // getStringExtra returns null when the launch intent has no "order_id" extra, and that
        // value is passed unchanged into the request.
        order_id = getIntent().getStringExtra("order_id");
        // Runs the request right away, so the list and layout manager must already exist above
        // before any callback can use them.
        ssCounterSaleReport();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Calls finish after the default back handling, and the toolbar up arrow reaches here too
        // through onSupportNavigateUp.
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        // Returning true tells the toolbar that up navigation was handled.
        return true;
    }

    @Override
    protected void onDestroy() {
        // Cancelling first makes the Retrofit callbacks see isCanceled and return, so they never
        // dismiss the dialog or touch views of a destroyed activity.
        if (reportCall != null) {
            reportCall.cancel();
        }
        // Dismissing a spinner that is still showing keeps its window from outliving the activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    public void ssCounterSaleReport() {
        // A new spinner is built for each request and replaces the field, which the callbacks and
        // onDestroy dismiss.
        dialog = new ACProgressFlower.Builder(mCtx).direction(ACProgressConstant.DIRECT_CLOCKWISE).themeColor(Color.WHITE).fadeColor(Color.DKGRAY).bgColor(Color.WHITE).build();
        dialog.show();
        // The endpoint path is looked up by key from the local database rather than fixed in code;
        // the company id and base URL come from the same database.
        String requestUrl = db.getUrlList("SS_COUNTER_SALE_DETAILS");
        userId = Constants.getPrefrence(mCtx, "User_id");
        String companyId = db.getCompanyId();
        apiInterface = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);
        // The call is stored before enqueue so onDestroy can cancel it; Retrofit on Android
        // delivers both callbacks on the main thread, which is why they update views directly.
        reportCall = apiInterface.getCounterSaleToShow(requestUrl, companyId,order_id);
        reportCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (call.isCanceled()) {
                    return;
                }
                try {
                    // Only HTTP 200 counts as success, and any other status goes to the generic
                    // error branch below.
                    if (response.code() == 200) {
                        JsonObject ja = response.body();
                        // The body's boolean "response" flag decides between showing rows and
                        // showing the server's "message"; a null body or a missing key throws and
                        // ends in the catch below.
                        if (ja.get("response").getAsBoolean()) {
                            JsonArray ja_companey_list = ja.get("counter_sale").getAsJsonArray();
                            if (ja_companey_list != null) {
                                mArrayList = new ArrayList<>();
                                mArrayList.clear();
                                // Each element must carry all five keys: a JSON null becomes an
                                // empty string, but an absent key makes get return null and the
                                // call on it throws, which drops the whole list. For example
                                // {"product_name": null, "case_quantity": "2", ...} yields a row
                                // with name "" and case quantity "2".
                                for (int i = 0; i < ja_companey_list.size(); i++) {
                                    String name = ja_companey_list.get(i).getAsJsonObject().get("product_name").isJsonNull() ?
                                            "" : ja_companey_list.get(i).getAsJsonObject().get("product_name").getAsString();
                                    String case_quantity = ja_companey_list.get(i).getAsJsonObject().get("case_quantity").isJsonNull() ?
                                            "" : ja_companey_list.get(i).getAsJsonObject().get("case_quantity").getAsString();
                                    String piece_quantity = ja_companey_list.get(i).getAsJsonObject().get("piece_quantity").isJsonNull() ?
                                            "" : ja_companey_list.get(i).getAsJsonObject().get("piece_quantity").getAsString();
                                    String sale_value = ja_companey_list.get(i).getAsJsonObject().get("sale_value").isJsonNull() ?
                                            "" : ja_companey_list.get(i).getAsJsonObject().get("sale_value").getAsString();
                                    // The server key is weight_qty, while the model stores it as
                                    // weight quantity.
                                    String weight_quantity = ja_companey_list.get(i).getAsJsonObject().get("weight_qty").isJsonNull() ?
                                            "" : ja_companey_list.get(i).getAsJsonObject().get("weight_qty").getAsString();
                                    SSCounterSaleReportProductWiseModel companyLitsModel = new SSCounterSaleReportProductWiseModel();
                                    companyLitsModel.setProduct_name(name);
                                    companyLitsModel.setCase_quantity(case_quantity);
                                    companyLitsModel.setPiece_quantity(piece_quantity);
                                    companyLitsModel.setSale_value(sale_value);
                                    companyLitsModel.setWeight_quantity(weight_quantity);
                                    mArrayList.add(companyLitsModel);
                                }
                            }
                            // A new adapter is created and attached on every successful response,
                            // so an empty array still shows the list, only with no rows.
                            dialog.dismiss();
                            mreport1_recyview.setVisibility(View.VISIBLE);
                            mAdapter = new SSCounterSaleReportProductWiseAdapter(mCtx, mArrayList);
                            mreport1_recyview.setLayoutManager(linearLayoutManager);
                            mreport1_recyview.setAdapter(mAdapter);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // When the flag is false, the server's trimmed message is shown as a
                            // toast and the list is hidden.
                            String message = ja.get("message").getAsString().trim();
                            dialog.dismiss();
                            Constants.customToast(mCtx, message, 1);
                            mreport1_recyview.setVisibility(View.GONE);
                        }
                    } else {
                        dialog.dismiss();
                        Constants.customToast(mCtx, "Something went wrong!", 1);
                        mreport1_recyview.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // Any parse failure, such as a missing field or an element that is not an
                    // object, lands here and is handled like a non-200 status.
                    e.printStackTrace();
                    dialog.dismiss();
                    mreport1_recyview.setVisibility(View.GONE);
                    Constants.customToast(mCtx, "Something went wrong!", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A call cancelled from onDestroy also reaches onFailure, and returning here
                // avoids touching a destroyed activity.
                if (call.isCanceled()) {
                    return;
                }
                call.cancel();
                dialog.dismiss();
                mreport1_recyview.setVisibility(View.GONE);
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });
    }
}
