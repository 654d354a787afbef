/*
 * Shows dealers with their collected amounts for a date range passed in by the launching screen,
 * and opens one dealer's retailer collection report on tap. onCreate sets up views and shared
 * fields in initData and reads the dates. markAttendance then checks connectivity and starts
 * allDealerWithTotalPaymentShow, which fetches the list over Retrofit and refills arrmodel, the
 * list backing the adapter. Item clicks index into that same list. Back and up both replace this
 * screen with the distributor payment report.
 */
package pritalor.msell.reports;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import pritalor.msell.JSON.JSONParser;
import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.distributorSaleReport.DistributorWiseReportAdapter;
import pritalor.msell.distributorSaleReport.DistributorWiseReportModel;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Acts as its own list click listener; it is registered in onCreate once initData has found the
 * list view.
 */
public class AllDealerCollectionReport extends AppCompatActivity implements AdapterView.OnItemClickListener{

    /**
     * Holds the "result" array parsed by AttendanceAsyncTask; the Retrofit path keeps its rows
     * only in arrmodel.
     */
    JSONArray user;
    ListView mAllDistributorListView;
    DistributorWiseReportAdapter adapter;
    /**
     * Shared by both loading paths and the adapter; onItemClick reads it by position, so it must
     * hold exactly the rows the adapter shows.
     */
    ArrayList<DistributorWiseReportModel> arrmodel;
    ConnectionDetector mConnectionDetector;
    Context context;
    String userId;
    DataBaseManipulate db;
    String userUrl = "";
    int flag = 1;
    // flag = 0 when the last dealer id read is null
    String fromDate="", toDate="";
    String fromDateBack = "", toDateBack = "";
    /**
     * Progress spinner for the Retrofit request; each branch of both callbacks dismisses it.
     */
    private ACProgressFlower dialog;
    /**
     * Looked up from the local database on every request.
     */
    private String url_name = "", base_url = "", company_id = "";
    private ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_main_dist);

        // Must run after setContentView because it looks up views, and before markAttendance
        // because it sets the context and database helper the request needs.
        initData();
        ((TextView) findViewById(R.id.header_value_textView)).setText(R.string.collection_rep);

        // Read before markAttendance because the request sends them; a missing extra sets them to
        // null, replacing the empty default.
        fromDate = getIntent().getStringExtra("fromDate");
        toDate = getIntent().getStringExtra("toDate");

        markAttendance();

        mAllDistributorListView.setOnItemClickListener(this);

    }

    public void markAttendance()
    {

        mConnectionDetector = new ConnectionDetector(context);
        // Offline, no request is made, the list stays empty and only a toast is shown.
        if (mConnectionDetector.isConnectingToInternet())
        {

            // The catch covers only exceptions thrown while building and queueing the request;
            // response errors are handled inside the Retrofit callbacks.
            try {
                allDealerWithTotalPaymentShow(fromDate, toDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            Toast.makeText(context, getResources().getString(R.string.attendance_nointernet),
                    Toast.LENGTH_LONG).show();

    }


    public void initData()
    {
        // Activity context shared by the spinner, toasts, intents and the database helper.
        context = AllDealerCollectionReport.this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.all_distributor);
        setSupportActionBar(toolbar);

        userId = Constants.getPrefrence(context, "User_id");
        mConnectionDetector = new ConnectionDetector(context);
        mAllDistributorListView = (ListView) findViewById(R.id.main_listView);

        arrmodel = new ArrayList<>();
        // Supplies the URL name, base URL and company id that allDealerWithTotalPaymentShow reads.
        db = new DataBaseManipulate(context);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        // The position maps straight onto arrmodel because the adapter was built over that same
        // list.
        String distId = arrmodel.get(position).getDistId();

        Intent intent = new Intent(context, AllRetailerCollectionReport.class);
        // The start date goes out under the lowercase key "fromdate" and the end date under
        // "toDate"; the receiving screen must read these exact keys.
        intent.putExtra("DistId", distId);
        intent.putExtra("fromdate", fromDate);
        intent.putExtra("toDate", toDate);

        startActivity(intent);
        overridePendingTransition(R.anim.animation_enter_from_right,
                R.anim.animation_leave_out_to_left);
        // Finishing here drops this screen from the back stack, so it is not under the retailer
        // report.
        finish();

    }


    @Override
    public void onBackPressed()
    {
        // Opens the payment report instead of calling super. This screen is finished, so it does
        // not stay on the back stack below the new one.
        Intent intent = new Intent(context, DistributorWisePaymentReport.class);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.exit_animation_enter_from_right,
                R.anim.exit_animation_leave_to_right);

    }

    @Override
    public boolean onSupportNavigateUp()
    {
        // The toolbar up arrow follows the same route as back; returning true marks the event
        // handled.
        onBackPressed();
        return true;
    }

    //New List All Dealers For Users With Total Payment show
    public void allDealerWithTotalPaymentShow(String FromDate, String ToDate){
        dialog = new ACProgressFlower.Builder(context)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialog.show();

        // This local shadows the userId field and is re-read from preferences on each call.
        final String userId = Constants.getPrefrence(context, "User_id");

        // The endpoint path is looked up by key in the stored URL list; it, the base URL and the
        // company id must already be in the local database.
        url_name = db.getUrlList("LIST_ALL_DEALERS_FOR_USERS_WIT");
        base_url = db.getBaseUrl();
        company_id = db.getCompanyId();

        // The Retrofit client is rebuilt on every call from the stored base URL.
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);

        Call<JsonObject> call_status = apiInterface.getallDealerWithTotalPaymentShow(url_name, FromDate, ToDate, userId, company_id);
        // enqueue runs the request off the main thread, and Retrofit on Android delivers
        // onResponse or onFailure on the main thread, so views can be updated there.
        call_status.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call1, retrofit2.Response<JsonObject> response1) {
                try {
                    // Only HTTP 200 is treated as success; any other code shows the generic error.
                    // A 200 with a null body or no "response" field throws and reaches the catch.
                    if (response1.code() == 200) {
                        JsonObject jsonObject = response1.body();
                        Boolean status = jsonObject.get("response").getAsBoolean();
                        if (status) {

                            // A missing "result" key makes get return null, so this line throws
                            // and lands in the catch.
                            JsonArray jsResultArray = jsonObject.get("result").getAsJsonArray();

                            if (jsResultArray != null) {
                                // Clearing before the refill keeps repeated loads from duplicating
                                // rows.
                                arrmodel.clear();
                                // Every successful load also empties the local user_table.
                                db.Alldelete("user_table");
                                for (int i = 0; i < jsResultArray.size(); i++) {
                                    // JSON null fields become empty strings, while a missing key
                                    // throws. Example: an entry with dealer_id "12", dealer_name
                                    // null and amount "500" becomes a model with id "12", name ""
                                    // and amount "500".
                                    String dealer_id = jsResultArray.get(i).getAsJsonObject().get("dealer_id").isJsonNull() ? "" : jsResultArray.get(i).getAsJsonObject().get("dealer_id").getAsString();
                                    String dealer_name = jsResultArray.get(i).getAsJsonObject().get("dealer_name").isJsonNull() ? "" : jsResultArray.get(i).getAsJsonObject().get("dealer_name").getAsString();
                                    String amount = jsResultArray.get(i).getAsJsonObject().get("amount").isJsonNull() ? "" : jsResultArray.get(i).getAsJsonObject().get("amount").getAsString();

                                    DistributorWiseReportModel model = new DistributorWiseReportModel(dealer_id, dealer_name, amount, "", "");
                                    arrmodel.add(model);
                                }
                            }
                            // A new adapter is built over arrmodel on every success, so an empty
                            // result array clears the list on screen.
                            adapter = new DistributorWiseReportAdapter(arrmodel,
                                    AllDealerCollectionReport.this.context, "YES","");
                            mAllDistributorListView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                        } else {
                            // A false "response" flag leaves the previous rows in arrmodel and on
                            // screen.
                            dialog.dismiss();
                            Constants.customToast(context, "Data not found !", 2);
                        }
                    } else {
                        dialog.dismiss();
                        Constants.customToast(context, "Something went wrong !", 1);
                    }
                } catch (Exception e) {
                    // Parse errors such as a wrong field type end up here, so the spinner is still
                    // dismissed.
                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(context, "Something went wrong !", 1);
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call1, Throwable t) {
                // Reached on network or conversion errors; HTTP error codes go to onResponse
                // instead.
                call1.cancel();
                dialog.dismiss();
                Constants.customToast(context, "Please check your Internet", 1);

            }
        });
    }

    /**
     * Fetches userUrl with JSONParser on a background thread and appends dealer rows to arrmodel;
     * its progress dialog cannot be cancelled, so the screen is blocked until onPostExecute runs.
     */
    private class AttendanceAsyncTask extends
            AsyncTask<String, String, JSONObject> {

        private ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(context);
            pDialog.setMessage("Please wait ...");
            pDialog.setIndeterminate(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected JSONObject doInBackground(String... args) {
            // Getting JSON from URL
            JSONObject json = new JSONParser().getJSONFromUrl(userUrl);
            // onPostExecute treats a null result as no records.
            return json;
        }

        @Override
        protected void onPostExecute(JSONObject json) {

            // Dismissed first so every path below leaves the screen usable, including the
            // JSONException path.
            pDialog.dismiss();
            try {
                // Getting JSON Array from URL
                if (json != null) {
                    user = json.getJSONArray("result");

                    if (user != null) {
                        // Unlike the Retrofit path, arrmodel is not cleared first, so these rows
                        // are added after any already there.
                        for (int i = 0; i < user.length(); i++) {
                            JSONObject c = user.getJSONObject(i);

                            // Storing JSON item in a Variable

                            String distId = c.getString("dealer_id");
                            // flag is overwritten for each entry, so only the last entry decides
                            // the clear below. Example: ids 5, null, 7 leave flag at 1 and keep
                            // all three rows; ids 5, 7, null set it to 0 and drop all three.
                            if(c.isNull("dealer_id"))
                            {
                                flag =0;
                            }
                            else
                            {
                                flag=1;
                            }
                            String retailName = c.getString("dealer_name");
                            String total_rate = c.getString("amount");

                            DistributorWiseReportModel m = new DistributorWiseReportModel(
                                    distId, retailName, total_rate, "", "");

                            arrmodel.add(m);
                        }
                        if(flag==0)
                        {
                            arrmodel.clear();
                        }

                        // The adapter is rebuilt whether or not the list was just cleared, so a
                        // cleared list shows as empty.
                        adapter = new DistributorWiseReportAdapter(arrmodel,
                                AllDealerCollectionReport.this.context, "YES","");

                        mAllDistributorListView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(context, "No Records Found !!!",
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "No Records Found !!!",
                            Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                // A missing "result" array or field lands here; it is only printed, with no toast,
                // and the adapter is not rebuilt.
                e.printStackTrace();
            }
        }
    }
}
