/*
 * Lists payment collections per retailer for one distributor over a date range. onCreate reads the
 * distributor id and dates from the intent, initData opens the local database and binds the list,
 * and markAttendance calls allRetailerPaymentSalesShow when online. That method looks up the
 * endpoint path, base URL and company id in the local database and issues a Retrofit call. Its
 * callback rebuilds the row list from the result array and installs a new adapter, dismissing the
 * blocking progress dialog on every outcome. The inner AsyncTask holds a second, org.json-based
 * parse of the same fields, and back returns to AllDealerCollectionReport with the dates.
 */
package pritalor.msell.reports;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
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
import pritalor.msell.distributorSaleReport.SalemanWiseDistAdapter;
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

public class AllRetailerCollectionReport extends AppCompatActivity implements AdapterView.OnItemClickListener {
    Context context;
    String userId, userUrl, distId, ToDate, fromDate;
    ListView mAllSalemanListView;
    ConnectionDetector mConnectionDetector;
    ArrayList<SalemanWiseDistReportModel> arrmodel;
    SalemanWiseDistAdapter adapter;
    JSONArray user;
    private ApiInterface apiInterface;
    private ProgressDialog dialog;
    /**
     * Local database that supplies the endpoint name, base URL and company id; initData must
     * create it before allRetailerPaymentSalesShow runs.
     */
    DataBaseManipulate db;
    /**
     * url_name, base_url and company_id are overwritten from the database on each request.
     */
    private String url_name = "";
    private String base_url = "";
    private String company_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_salemanwisedistreport);
        distId = getIntent().getStringExtra("DistId");
        fromDate = getIntent().getStringExtra("fromdate");
        ToDate = getIntent().getStringExtra("toDate");
        initData();
        // The value column header of this layout is relabeled for this report.
        TextView valueTv = (TextView) findViewById(R.id.tv_printvalue_distributorValue_distributorWiseReport);
        valueTv.setText("Collection");
        markAttendance();
        // This adapter wraps the still-empty list; the Retrofit callback later installs a new
        // adapter over the loaded rows.
        adapter = new SalemanWiseDistAdapter(arrmodel, context, "");
        mAllSalemanListView.setAdapter(adapter);
        mAllSalemanListView.setOnItemClickListener(this);
    }

    /**
     * Appends one fixed sample row to arrmodel; it makes no network call and does not refresh the
     * adapter.
     */
    public void prepareData() {
        SalemanWiseDistReportModel
                model = new SalemanWiseDistReportModel("1", "Ram", "5000");
        arrmodel.add(model);
    }


    public void markAttendance() {
        mConnectionDetector = new ConnectionDetector(context);
        if (mConnectionDetector.isConnectingToInternet()) {

            try {
                // The arguments are the intent values read in onCreate; any exception while
                // building or enqueuing the call is printed and the list stays empty.
                allRetailerPaymentSalesShow(fromDate, ToDate, distId);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else

            Toast.makeText(context, getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();
    }



    public void initData() {
        context = this;
        userId = Constants.getPrefrence(this, "User_id");
        db = new DataBaseManipulate(context);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setTitle("All Retailer");
        setSupportActionBar(mToolbar);
        // Shows the toolbar's up arrow, whose android.R.id.home selection onOptionsItemSelected
        // routes to onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mConnectionDetector = new ConnectionDetector(context);
        mAllSalemanListView = (ListView) findViewById(R.id.lv_AllSaleman_SalemanWiseDistReport);
        arrmodel = new ArrayList<>();


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this screen; the new Intent opens AllDealerCollectionReport
        // with the same dates and the flag "1".
        Intent i = new Intent(context, AllDealerCollectionReport.class);
        i.putExtra("fromDate", fromDate);
        i.putExtra("fromSalemanToDistributor", "1");
        i.putExtra("toDate", ToDate);
        startActivity(i);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    public void allRetailerPaymentSalesShow(final String fromDate, final String ToDate, final String distId) {
// show progress
        dialog = new ProgressDialog(context, R.style.DialogSlideAnim);
        dialog.setMessage(getResources().getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        // This local re-reads the preference and shadows the field userId, just as the parameters
        // shadow the fields fromDate, ToDate and distId.
        String userId = Constants.getPrefrence(context, "User_id");
        // The endpoint path is looked up under the key LIST_ALL_RETAILER_PAYMENT, so the request
        // goes to whatever path the local data holds for that key.
        url_name = db.getUrlList("LIST_ALL_RETAILER_PAYMENT");
        base_url = db.getBaseUrl();
        company_id = db.getCompanyId();
        // A client is built per call from the stored base URL; enqueue runs the request
        // asynchronously, and Retrofit delivers the callbacks on the Android main thread, so views
        // can be touched directly.
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        final Call<JsonObject> responseCall = apiInterface.getAllRetailerPaymentSalesShow(url_name, fromDate, ToDate, userId, distId, company_id);
        responseCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Only HTTP 200 is parsed; any other code, such as 404 or 500, shows the
                    // generic error.
                    if (response.code() == 200) {
                        JsonObject jsonObject = response.body();
                        // A missing "response" key makes get return null, and the call on it
                        // throws; the catch below turns this into "Something went wrong !".
                        if(jsonObject.get("response").getAsBoolean()) {
                            JsonArray userArray = jsonObject.get("result").getAsJsonArray();

                            if (userArray != null) {
                                // Clearing first keeps a repeated load from duplicating rows.
                                arrmodel.clear();
                                db.Alldelete("user_table");
                                for (int i = 0; i < userArray.size(); i++) {
                                    // A JSON null becomes an empty string, so an item with
                                    // "amount": null yields value "". An absent key makes get
                                    // return null and throws, sending the whole response to the
                                    // catch.
                                    String retailerId = userArray.get(i).getAsJsonObject().get("retailer_id").isJsonNull() ? "" : userArray.get(i).getAsJsonObject().get("retailer_id").getAsString();
                                    String retailerName = userArray.get(i).getAsJsonObject().get("retailer_name").isJsonNull() ? "" : userArray.get(i).getAsJsonObject().get("retailer_name").getAsString();
                                    String value = userArray.get(i).getAsJsonObject().get("amount").isJsonNull() ? "" : userArray.get(i).getAsJsonObject().get("amount").getAsString();
                                    SalemanWiseDistReportModel
                                            model = new SalemanWiseDistReportModel(retailerId, retailerName, value);
                                    arrmodel.add(model);

                                }
                            }
                            // A new adapter over the refilled list replaces the one set in
                            // onCreate.
                            adapter = new SalemanWiseDistAdapter(arrmodel, context, "");
                            mAllSalemanListView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }
                        else {
                            dialog.dismiss();
                            Constants.customToast(context, "Data not found !", 2);
                        }
                    } else {
                        dialog.dismiss();
                        Constants.customToast(context, "Something went wrong !", Toast.LENGTH_LONG);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(context, "Something went wrong !", Toast.LENGTH_LONG);
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // onFailure covers transport errors such as no network or a timeout; the call is
                // cancelled and the user is told to check the connection.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(context, "Please check your Internet", Toast.LENGTH_LONG);
            }
        });

    }


    /**
     * Loader that fetches userUrl with JSONParser on a background thread. It reads retailer_id,
     * retailer_name and amount with getString, so a missing field throws JSONException, which is
     * only printed. Rows are appended to arrmodel without clearing it first, unlike the Retrofit
     * path.
     */
    private class AttendanceAsyncTask extends AsyncTask<String, String, JSONObject> {
        private ACProgressFlower pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            pDialog = new ACProgressFlower.Builder(context)
                    .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                    .themeColor(Color.WHITE)
                    .fadeColor(Color.DKGRAY).build();
            pDialog.show();
        }

        protected JSONObject doInBackground(String... args) {
            JSONParser jParser = new JSONParser();
            JSONObject json = jParser.getJSONFromUrl(userUrl);
            return json;

        }

        @Override
        protected void onPostExecute(JSONObject json2) {
            pDialog.dismiss();
            try {
                // A null fetch result shows "No Records Found !!!"; a non-null object without a
                // "result" array throws and is only printed.
                if (json2 != null) {
                    user = json2.getJSONArray("result");
                    if (user != null) {
                        for (int i = 0; i < user.length(); i++) {
                            JSONObject jsonobject = user.getJSONObject(i);
                            String retailerId   = jsonobject.getString("retailer_id");
                            String retailerName = jsonobject.getString("retailer_name");
                            String value        = jsonobject.getString("amount");

                            SalemanWiseDistReportModel
                                    model = new SalemanWiseDistReportModel(retailerId, retailerName, value);
                            arrmodel.add(model);
                        }
                        adapter = new SalemanWiseDistAdapter(arrmodel, context, "");
                        mAllSalemanListView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    Toast.makeText(context, "No Records Found !!!", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
