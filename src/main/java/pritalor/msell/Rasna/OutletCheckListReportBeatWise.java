/*
 * Loads outlet checklist entries from the server for a date range and shows, in a list, the rows
 * that belong to one key of the response. The dealer id and the dates come from the launching
 * intent. initData reads them and then calls getBeatData, which shows a blocking progress dialog
 * and posts the request through Retrofit. In the callback it fills arrayList and attaches a new
 * adapter. The progress dialog is dismissed on every response branch and on failure.
 */
package pritalor.msell.Rasna;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Set;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OutletCheckListReportBeatWise extends AppCompatActivity {

    Context context;
    DataBaseManipulate db;
    RecyclerView recyclerView;
    /**
     * Filled from intent extras in initData; getStringExtra returns null for an absent extra, so
     * these can hold null after that.
     */
    String dealer_id  = "";
    String from_date  = "";
    String to_date        = "";

    /**
     * Rebuilt on each successful response; it is cleared before rows are added, so a repeated call
     * does not duplicate entries.
     */
    ArrayList<OutletCheckListReportModel> arrayList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outlet_check_list_report_beat_wise);
        initData();
    }

    private void initData() {
        context =   this;
        db      =   new DataBaseManipulate(OutletCheckListReportBeatWise.this);
        recyclerView = findViewById(R.id.recyclerView);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("OutletCheckListStockReport");
        setSupportActionBar(toolbar);

        if(getIntent()!=null) {
            dealer_id = getIntent().getStringExtra("dealer_id");
            from_date = getIntent().getStringExtra("from_date");
            to_date = getIntent().getStringExtra("to_date");
        }

        // An exception while building or enqueuing the request is only logged, and the list then
        // stays empty.
        try{
            getBeatData(dealer_id, from_date, to_date);
        }catch (Exception ex){
            ex.printStackTrace();
        }


    }

    private void getBeatData(final String dealer_id,String from_date,String to_date) {


        // Neither back nor an outside touch dismisses it, so the screen stays blocked until a
        // callback calls dismiss.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Please Wait Loading data....");
        progressDialog.show();

        // Both ids sent with the request come from preferences; the dealer_id argument is not sent
        // but is used below to pick rows from the response.
        final String company_id = Constants.getPrefrence(context, "User_id");
        final String login_company_id = Constants.getPrefrence(context, "Login_company_id");

        ApiInterface api = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);

        Call<JsonObject> call = api.getOutletCheckListData(company_id, login_company_id, from_date, to_date);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                boolean response_status = false;

                // Only HTTP 200 is parsed; any other code is handled like an empty result.
                if (response.code() == 200) {

                    JsonObject jsonObject = response.body();

                    response_status = jsonObject.get("response").getAsBoolean();

                    if (response_status) {

                        // beat_array must be a JSON object keyed by id, with an array of rows as
                        // each value. Otherwise it is null, the list keeps whatever it showed
                        // before, and only the dialog is dismissed.
                        JsonObject beat_array = jsonObject.has("beat_array") && jsonObject.get("beat_array").isJsonObject()
                                ? jsonObject.get("beat_array").getAsJsonObject() : null;

                        if(beat_array!=null){

                            arrayList.clear();


                            Set<String> keys = beat_array.keySet();

                            for (String beat_id : keys) {

                                // Only the key equal to dealer_id contributes rows; with keys "7"
                                // and "9" and dealer_id "9", just the rows under "9" are kept. If
                                // no key matches, the list is shown empty.
                                if(beat_id.equals(dealer_id)){
                                    JsonArray beat_rows = beat_array.get(beat_id).getAsJsonArray();
                                    for (int i = 0; i < beat_rows.size(); i++) {
                                        JsonObject row = beat_rows.get(i).getAsJsonObject();
                                        OutletCheckListReportModel modal = new OutletCheckListReportModel();
                                        // Each field becomes an empty string when it is JSON null
                                        // and is trimmed otherwise.
                                        modal.setDealer_id(row.get("dealer_id").isJsonNull() ? "" : row.get("dealer_id").getAsString().trim());
                                        modal.setDealer_name(row.get("dealer_name").isJsonNull() ? "" : row.get("dealer_name").getAsString().trim());
                                        modal.setDate(row.get("date").isJsonNull() ? "" : row.get("date").getAsString().trim());
                                        modal.setTime(row.get("time").isJsonNull() ? "" : row.get("time").getAsString().trim());
                                        modal.setOrder_id(row.get("order_id").isJsonNull() ? "" : row.get("order_id").getAsString().trim());
                                        arrayList.add(modal);
                                    }
                                }
                            }

                            recyclerView.setVisibility(View.VISIBLE);
                            recyclerView.setLayoutManager(new LinearLayoutManager(context));
                            // A new adapter is made per response and receives the same date range
                            // that was requested.
                            recyclerView.setAdapter(new OutletCheckListStockReportAdapter(context, arrayList, from_date, to_date));
                        }

                        progressDialog.dismiss();

                    } else {
                        recyclerView.setVisibility(View.GONE);
                        progressDialog.dismiss();
                        Constants.customToast(context,"No Data Found",1);
                    }

                } else {
                    recyclerView.setVisibility(View.GONE);
                    progressDialog.dismiss();
                    Constants.customToast(context,"No Data Found",1);
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                recyclerView.setVisibility(View.GONE);
                progressDialog.dismiss();
                call.cancel();
                t.printStackTrace();
                Constants.customToast(context,"Please check your Internet", 1);
            }
        });



    }

    @Override
    public boolean onSupportNavigateUp() {
        super.onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
