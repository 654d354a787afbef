/*
 * Shows the individual collection entries for one dealer over a date range, with their total.
 * onCreate reads the dealer id and dates passed by DistributorPaymentCollection, installs an empty
 * adapter and, when a connection is reported, starts listAllDealerPaymentDetailsShow. The Retrofit
 * callback refills arrmodel, swaps in a new adapter, shows the sum and toggles between the list
 * and a no-data image. Back starts DistributorPaymentCollectionFilter again with the same dates.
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
import android.widget.ImageView;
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

import pritalor.msell.DistributorPaymentCollectionAdapter;
import pritalor.msell.JSON.JSONParser;
import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.distributorSaleReport.SalemanWiseDistReportModel;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DistributorPaymentCollectionDetails extends AppCompatActivity implements AdapterView.OnItemClickListener {

    DistributorPaymentCollectionAdapter adapter;
    String distId;
    Context context;
    ConnectionDetector mConnectionDetector;
    DataBaseManipulate db;
    ListView mAllSalemanListView;
    /**
     * Shared by the adapter set in onCreate, the Retrofit callback and AttendanceAsyncTask. It is
     * created in initData.
     */
    ArrayList<SalemanWiseDistReportModel> arrmodel;
    JSONArray user;
    String fromDate;
    String ToDate;

    String userUrl;
    ImageView nodatafound;
    String userId;
    private ACProgressFlower dialog;

    private ApiInterface apiInterface;
    private TextView disTotalValue;
    /**
     * Starts at 0.0 and gains every parsed amount. Because onCreate makes only one request, it
     * equals the sum of the amounts in that reply.
     */
    private Double disTotalVal = 0.0;
    private String url_name = "";
    private String base_url = "";
    private String company_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distributor_payment_collection_details);

        // The extras must be read before markAttendance, because the request uses distId, fromDate
        // and ToDate.
        distId = getIntent().getStringExtra("DistId");
        fromDate = getIntent().getStringExtra("fromdate");
        ToDate = getIntent().getStringExtra("toDate");

        initData();
        TextView disValue = (TextView) findViewById(R.id.tv_printvalue_distributorValue_distributorWiseReport);
        disValue.setText("Collection");
        // The request is only queued here. Its callback runs on the main thread, so it cannot run
        // until onCreate has returned.
        markAttendance();

        // This empty adapter is installed before any reply arrives, so the catch in the callback
        // can call adapter.notifyDataSetChanged on a non-null adapter. A successful reply replaces
        // it.
        adapter = new DistributorPaymentCollectionAdapter(arrmodel, context, "");
        mAllSalemanListView.setAdapter(adapter);
        mAllSalemanListView.setOnItemClickListener(this);
    }

    /**
     * Adds a single fixed row to arrmodel. It does not touch the adapter or the total.
     */
    public void prepareData() {
        SalemanWiseDistReportModel model = new SalemanWiseDistReportModel("1", "Ram", "5000");
        arrmodel.add(model);
    }

    /**
     * Skips the request and shows a long toast when ConnectionDetector reports no connection,
     * leaving the list empty.
     */
    public void markAttendance() {
        mConnectionDetector = new ConnectionDetector(context);
        if (mConnectionDetector.isConnectingToInternet()) {
            try {
                listAllDealerPaymentDetailsShow(fromDate, ToDate, distId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(context, getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();
        }
    }

    public void initData() {
        context = this;
        userId = Constants.getPrefrence(this, "User_id");
        db = new DataBaseManipulate(context);
        Toolbar my_toolbar = (Toolbar) findViewById(R.id.toolbar);
        my_toolbar.setTitle("Payment Details");
        setSupportActionBar(my_toolbar);
        // Enables the up arrow, which onSupportNavigateUp handles.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mConnectionDetector = new ConnectionDetector(context);
        mAllSalemanListView = (ListView) findViewById(R.id.lv_AllSaleman_SalemanWiseDistReport);
        arrmodel = new ArrayList<>();
        disTotalValue = (TextView) findViewById(R.id.tv_dis_totalvalue);
        nodatafound = (ImageView) findViewById(R.id.nodatafound);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen. The list screen finished itself when it opened
        // this one, so the filter screen is started here with the same dates and
        // "fromSalemanToDistributor" set to "1".
        super.onBackPressed();
        Intent i = new Intent(context, DistributorPaymentCollectionFilter.class);
        i.putExtra("fromDate", fromDate);
        i.putExtra("fromSalemanToDistributor", "1");
        i.putExtra("toDate", ToDate);
        startActivity(i);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
    }


    @Override
    public boolean onSupportNavigateUp() {
        // Calls the base implementation directly, so the up arrow only closes this screen and does
        // not start the filter screen the way Back does.
        super.onBackPressed();
        return true;
    }

    /**
     * Tapping a row does nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Reads the endpoint name, base URL and company id from the local database, then queues the
     * request with the user id, dates and dealer id. The progress dialog is dismissed on every
     * path of the callback.
     */
    public void listAllDealerPaymentDetailsShow(String fromdate, String todate, String dealerid) {

        dialog = new ACProgressFlower.Builder(context)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        String userId = Constants.getPrefrence(context, "User_id");

        url_name = db.getUrlList("LIST_ALL_DEALER_PAYMENT_DETAIL");
        base_url = db.getBaseUrl();
        company_id = db.getCompanyId();
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);

        Call<JsonObject> call = apiInterface.getListAllDealerPaymentDetailsShow(url_name, userId, fromdate, todate, dealerid, company_id);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                try {

                    if (response.code() == 200) {

                        JsonObject SigninJsonObject = response.body();

                        // If the body lacks "response", get returns null and this line throws; the
                        // catch below reports the error.
                        Boolean response_value = SigninJsonObject.get("response").getAsBoolean();

                        if (response_value) {

                            JsonArray result = SigninJsonObject.get("result").getAsJsonArray();

                            if (result != null) {

                                // Rows from earlier replies are removed so the list mirrors this
                                // reply only.
                                arrmodel.clear();
                                db.Alldelete("user_table");

                                for (int i = 0; i < result.size(); i++) {

                                    // Each field becomes "" when the server sends JSON null. A
                                    // missing key makes get return null, and the error drops to
                                    // the catch.
                                    String dealer_id = (!result.get(i).getAsJsonObject().get("dealer_id").isJsonNull()) ? result.get(i).getAsJsonObject().get("dealer_id").getAsString() : "";
                                    String date = (!result.get(i).getAsJsonObject().get("date").isJsonNull()) ? result.get(i).getAsJsonObject().get("date").getAsString() : "";
                                    String amount = (!result.get(i).getAsJsonObject().get("amount").isJsonNull()) ? result.get(i).getAsJsonObject().get("amount").getAsString() : "";
                                    String dealer_name = (!result.get(i).getAsJsonObject().get("dealer_name").isJsonNull()) ? result.get(i).getAsJsonObject().get("dealer_name").getAsString() : "";
                                    // Argument order is id, name, amount, date, then an empty
                                    // fifth field. AttendanceAsyncTask uses the three-argument
                                    // constructor instead.
                                    SalemanWiseDistReportModel model = new SalemanWiseDistReportModel(dealer_id, dealer_name, amount, date, "");
                                    arrmodel.add(model);
                                    // An empty amount adds nothing. A non-numeric one throws
                                    // NumberFormatException, which is caught below as "Something
                                    // went wrong !". Example: "500" and "250.75" add 750.75.
                                    if (!amount.isEmpty()) {
                                        disTotalVal = disTotalVal + Double.parseDouble(amount);
                                    }
                                }

                            }

                            // The adapter gets the tag "distributor_payment_collection" here,
                            // while the adapters built in onCreate and AttendanceAsyncTask pass
                            // "".
                            adapter = new DistributorPaymentCollectionAdapter(arrmodel, context, "distributor_payment_collection");
                            disTotalValue.setText(String.valueOf(disTotalVal));
                            // Both visibilities are set so that the list shows and the no-data
                            // image hides whenever rows arrive.
                            mAllSalemanListView.setVisibility(View.VISIBLE);
                            mAllSalemanListView.setAdapter(adapter);
                            nodatafound.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();

                        } else {

                            // A false "response" hides the list and shows the no-data image, with
                            // no toast.
                            mAllSalemanListView.setVisibility(View.GONE);
                            nodatafound.setVisibility(View.VISIBLE);
                            dialog.dismiss();
                        }
                    } else {

                        dialog.dismiss();
                        Constants.customToast(context, "Something went wrong !", 1);
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                    // Refreshes whichever adapter is installed before the error toast is shown.
                    adapter.notifyDataSetChanged();
                    dialog.dismiss();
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
     * Loader that reads JSON from userUrl through JSONParser on a background thread and fills the
     * same arrmodel, adapter and total as the Retrofit callback.
     */
    private class AttendanceAsyncTask extends AsyncTask<String, String, JSONObject> {

        private ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(context);
            // Set progressdialog message
            pDialog.setMessage("Please wait ...");
            pDialog.setIndeterminate(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected JSONObject doInBackground(String... params) {

            JSONParser jParser = new JSONParser();

            JSONObject json = jParser.getJSONFromUrl(userUrl);
            return json;

        }

        @Override
        protected void onPostExecute(JSONObject json) {

            pDialog.dismiss();
            try {

                if (json != null) {

                    user = json.getJSONArray("result");


                    // A null reply shows a toast. A reply without "result" makes getJSONArray
                    // throw a JSONException, which is only logged.
                    if (user != null) {

                        for (int i = 0; i < user.length(); i++) {

                            JSONObject c = user.getJSONObject(i);
                            // Storing each json item in variable

                            String dealer_id = c.getString("dealer_id");
                            String date = c.getString("date");
                            String amount = c.getString("amount");
                            // Uses the three-argument model constructor with the dealer id, date
                            // and amount.
                            SalemanWiseDistReportModel model = new SalemanWiseDistReportModel(dealer_id, date, amount);
                            arrmodel.add(model);
                            disTotalVal = disTotalVal + Double.parseDouble(amount);

                        }

                        adapter = new DistributorPaymentCollectionAdapter(arrmodel, context, "");
                        mAllSalemanListView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        disTotalValue.setText(String.valueOf(disTotalVal));

                    }
                } else {
                    Toast.makeText(context, "No Records Found !!!", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
