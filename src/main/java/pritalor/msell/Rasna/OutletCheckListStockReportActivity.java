/*
 * Loads a report of outlet check-list entries for the current day from a REST endpoint and lists
 * them with OutletCheckListStockReportAdapter. The request uses the user and company ids from
 * preferences and a base URL read from the local database. The "dealer_array" in the JSON reply is
 * turned into report models. The search field filters rows by dealer name once an adapter exists.
 * A blocking progress dialog stays up until a reply or failure arrives, and onDestroy cancels the
 * call and closes the dialog.
 */
package pritalor.msell.Rasna;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

public class OutletCheckListStockReportActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    OutletCheckListStockReportAdapter adapter;
    /**
     * initData sets both dates to the same day, so the report covers one day.
     */
    String from_date = "";
    String to_date = "";
    EditText search_et;
    Context context;
    DataBaseManipulate db;
    /**
     * Cleared and refilled only when a non-empty reply arrives; the adapter keeps this same list
     * reference.
     */
    ArrayList<OutletCheckListReportModel> arrayList = new ArrayList<>();
    ProgressDialog progressDialog;
    /**
     * Kept so that onDestroy can cancel a request still in flight.
     */
    Call<JsonObject> reportCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outlet_check_list_stock_report);
        initData();
    }

    /**
     * context and db are set before getData, which uses both.
     */
    private void initData() {

        context = this;
        db = new DataBaseManipulate(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("OutletCheckListStockReport");
        setSupportActionBar(toolbar);

        recyclerView = findViewById(R.id.recyclerView);

        from_date = Validation.getDate();
        to_date = Validation.getDate();
        search_et = findViewById(R.id.search_et);
        // Only errors raised while building and queuing the request land here; reply errors are
        // handled in the callback.
        try {
            getData(from_date, to_date);
        } catch (Exception e) {
            e.printStackTrace();
        }


        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The adapter exists only after data has been loaded
                if (adapter != null) {
                    // Filtering runs off the main thread, and the adapter swaps in the result
                    // afterwards.
                    adapter.getFilter().filter(s);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


    }

    private void getData(String from_date, String to_date) {

        // The dialog cannot be dismissed by the user; each outcome path in the callback closes it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait Loading Data...");
        progressDialog.show();

        String userId = Constants.getPrefrence(context, "User_id");
        String companyId = Constants.getPrefrence(context, "Login_company_id");

        ApiInterface apiService = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);
        reportCall = apiService.getOutletCheckListData(userId,companyId,from_date,to_date);
        reportCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {



                // Only HTTP 200 is parsed; any other code is shown as "No Data Found".
                if (response.code() == 200) {
                    JsonObject jsonObject = response.body();
                    if (jsonObject.get("response").getAsBoolean()) {

                        JsonArray dealer_array = jsonObject.get("dealer_array").getAsJsonArray();

                        // An empty array hides the list and leaves arrayList holding its earlier
                        // contents.
                        if (dealer_array.size() > 0)
                        {
                            arrayList.clear();

                            for (int i = 0; i < dealer_array.size(); i++) {

                                // A JSON null becomes ""; other values are read as trimmed
                                // strings.
                                String dealer_id = dealer_array.get(i).getAsJsonObject().get("dealer_id").isJsonNull() ? "" : dealer_array.get(i).getAsJsonObject().get("dealer_id").getAsString().trim();
                                String order_id = dealer_array.get(i).getAsJsonObject().get("order_id").isJsonNull() ? "" : dealer_array.get(i).getAsJsonObject().get("order_id").getAsString().trim();
                                String dealer_name = dealer_array.get(i).getAsJsonObject().get("dealer_name").isJsonNull() ? "" : dealer_array.get(i).getAsJsonObject().get("dealer_name").getAsString().trim();
                                String date = dealer_array.get(i).getAsJsonObject().get("date").isJsonNull() ? "" : dealer_array.get(i).getAsJsonObject().get("date").getAsString().trim();
                                String time = dealer_array.get(i).getAsJsonObject().get("time").isJsonNull() ? "" : dealer_array.get(i).getAsJsonObject().get("time").getAsString().trim();

                                OutletCheckListReportModel modal = new OutletCheckListReportModel();
                                modal.setDealer_id(dealer_id);
                                modal.setDealer_name(dealer_name);
                                modal.setDate(date);
                                modal.setTime(time);
                                modal.setOrder_id(order_id);

                                arrayList.add(modal);

                            }
                            progressDialog.dismiss();
                            recyclerView.setVisibility(View.VISIBLE);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(context);


                            // A new adapter is built on each load, and it receives the date range
                            // so it can pass that on when a row is tapped.
                            adapter = new OutletCheckListStockReportAdapter(context, arrayList, from_date, to_date);
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setAdapter(adapter);

                        }
                        else {
                            progressDialog.dismiss();
                            recyclerView.setVisibility(View.GONE);
                            Constants.customToast(context, "No Data Found", 1);
                        }

                    }
                    else {
                        progressDialog.dismiss();
                        recyclerView.setVisibility(View.GONE);
                        Constants.customToast(context, "No Data Found", 1);

                    }

                } else {
                    recyclerView.setVisibility(View.GONE);
                    progressDialog.dismiss();
                    Constants.customToast(context, "No Data Found", 1);

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A cancelled call, as from onDestroy, returns without touching the views of an
                // activity that is closing.
                if (call.isCanceled()) {
                    return;
                }
                call.cancel();
                t.printStackTrace();
                progressDialog.dismiss();
                recyclerView.setVisibility(View.GONE);

                Constants.customToast(context,"Please check your Internet",1);

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling makes onFailure run with isCanceled() true, so it returns early.
        if (reportCall != null) {
            reportCall.cancel();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
