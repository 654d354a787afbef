/*
 * Shows a list of dealers with the amount collected from each over a date range, plus the sum of
 * those amounts. onCreate reads the range from the launching Intent. When a connection is
 * reported, markAttendance calls listAllDealerPaymentShow, which asks the server through Retrofit
 * and fills arrmodel, a new adapter and the total from the reply. Tapping a row opens
 * DistributorPaymentCollectionDetails for that dealer and finishes this screen, and Back starts
 * DistributorPaymentCollectionFilter. arrmodel, disTotalVal and the progress dialog are fields
 * shared by onCreate, the Retrofit callback and the click handler.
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
import retrofit2.Response;

public class DistributorPaymentCollection extends AppCompatActivity implements AdapterView.OnItemClickListener {

    Context context;

    ConnectionDetector mConnectionDetector;
    DataBaseManipulate db;
    ListView mAllDistributorListView;
    /**
     * Rows in list order. onItemClick indexes this list by the tapped position, so it must hold
     * the same rows the adapter shows.
     */
    ArrayList<DistributorWiseReportModel> arrmodel;

    DistributorWiseReportAdapter adapter;
    JSONArray user;
    String userUrl = "";
    /**
     * Written only by AttendanceAsyncTask, where 0 makes it clear arrmodel before building the
     * adapter.
     */
    int flag = 1;
    String userId, fromDate = "", toDate = "";
    String fromDateBack = "";
    String toDateBack = "";
    private ACProgressFlower dialog;

    private ApiInterface apiInterface;
    private TextView disTotalValue;
    /**
     * Starts at 0.0 and gains every parsed amount. It is shown with String.valueOf, so a sum of
     * 1500 appears as "1500.0".
     */
    private Double disTotalVal = 0.0;
    private String url_name = "";
    private String base_url = "";
    private String company_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distributor_payment_collection);

        // initData must run first, because it sets context, db, the list view and arrmodel, which
        // the code below and markAttendance use.
        initData();

        TextView mHeaderValue = (TextView) findViewById(R.id.header_value_textView);
        mHeaderValue.setText(R.string.payment_collec);

        // getStringExtra gives null when the extra is absent. The values are passed unchanged to
        // the server and later to the details screen.
        fromDate = getIntent().getStringExtra("fromDate");
        toDate = getIntent().getStringExtra("toDate");

        markAttendance();

        mAllDistributorListView.setOnItemClickListener(this);
    }

    /**
     * Loads data only when ConnectionDetector reports a connection; otherwise a long toast is
     * shown and the list stays empty. The try/catch covers only building and queueing the request,
     * because the reply is handled later in the callback.
     */
    public void markAttendance() {

        mConnectionDetector = new ConnectionDetector(context);
        if (mConnectionDetector.isConnectingToInternet()) {
            try {
                listAllDealerPaymentShow(fromDate, toDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(context, getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();
        }
    }

    public void initData() {

        context = this;
        db = new DataBaseManipulate(this);
        Toolbar my_toolbar = (Toolbar) findViewById(R.id.toolbar);

        TextView toolbar_title = (TextView) findViewById(R.id.custom_title);
        toolbar_title.setText(R.string.distributor);

        my_toolbar.setTitle("");
        setSupportActionBar(my_toolbar);

        userId = Constants.getPrefrence(context, "User_id");

        mConnectionDetector = new ConnectionDetector(context);
        mAllDistributorListView = (ListView) findViewById(R.id.main_listView);
        arrmodel = new ArrayList<>();
        disTotalValue = (TextView) findViewById(R.id.tv_dis_totalvalue);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // position is used directly as an index into arrmodel, which matches the adapter built
        // from that same list.
        String distId = arrmodel.get(position).getDistId();
        Intent detailsIntent = new Intent(context, DistributorPaymentCollectionDetails.class);
        // The keys "DistId", "fromdate" and "toDate" must match what
        // DistributorPaymentCollectionDetails.onCreate reads, including the lower-case "fromdate".
        detailsIntent.putExtra("DistId", distId);
        detailsIntent.putExtra("fromdate", fromDate);
        detailsIntent.putExtra("toDate", toDate);
        startActivity(detailsIntent);
        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
        // finish removes this screen from the stack, so leaving the details screen has to start
        // the filter screen again rather than come back here.
        finish();
    }


    @Override
    public void onBackPressed() {
        // Starts the filter screen fresh with no dates passed, then finishes this one instead of
        // relying on the back stack.
        Intent mainIntent = new Intent(context, DistributorPaymentCollectionFilter.class);
        startActivity(mainIntent);
        finish();
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
    }


    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves exactly like Back.
        onBackPressed();
        return true;
    }

    /**
     * Shows a progress dialog and reads the endpoint name, base URL and company id from the local
     * database. It then queues the request asynchronously, and every path through the callback
     * dismisses the dialog.
     */
    public void listAllDealerPaymentShow(String fromdate, String todate) {

        dialog = new ACProgressFlower.Builder(context)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).bgColor(Color.WHITE)
                .build();
        dialog.show();
        String userId = Constants.getPrefrence(context, "User_id");

        url_name = db.getUrlList("LIST_ALL_DEALER_PAYMENT");
        base_url = db.getBaseUrl();
        company_id = db.getCompanyId();
        // A client is created for the stored base URL on each call, so a changed base URL takes
        // effect the next time the list loads.
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);

        Call<JsonObject> call = apiInterface.getListAllDealerPaymentShow(url_name, userId, fromdate, todate, company_id);
        // Retrofit on Android runs this callback on the main thread, so the views can be updated
        // directly inside it.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                try {

                    if (response.code() == 200) {

                        JsonObject SigninJsonObject = response.body();

                        // A missing "response" key makes get return null, and this line then
                        // throws; that error, like other parsing errors, lands in the catch at the
                        // end.
                        Boolean response_value = SigninJsonObject.get("response").getAsBoolean();

                        if (response_value) {

                            JsonArray result = SigninJsonObject.get("result").getAsJsonArray();

                            if (result != null) {

                                // Old rows are dropped before the new ones are added, so the list
                                // shows only this reply.
                                arrmodel.clear();
                                // The local "user_table" is also emptied before the rows are read.
                                db.Alldelete("user_table");

                                for (int i = 0; i < result.size(); i++) {

                                    // Each field falls back to "" when the server sends JSON null.
                                    // A key that is absent entirely makes get return null, and the
                                    // error ends up in the catch.
                                    String dealer_id = (!result.get(i).getAsJsonObject().get("dealer_id").isJsonNull()) ? result.get(i).getAsJsonObject().get("dealer_id").getAsString() : "";
                                    String dealer_name = (!result.get(i).getAsJsonObject().get("dealer_name").isJsonNull()) ? result.get(i).getAsJsonObject().get("dealer_name").getAsString() : "";
                                    String amount = (!result.get(i).getAsJsonObject().get("amount").isJsonNull()) ? result.get(i).getAsJsonObject().get("amount").getAsString() : "";
                                    // The last two model fields are left empty on this screen.
                                    DistributorWiseReportModel model = new DistributorWiseReportModel(dealer_id, dealer_name, amount, "", "");
                                    arrmodel.add(model);
                                    // An empty amount adds nothing. A non-numeric one makes
                                    // parseDouble throw. That stops the loop and shows "Something
                                    // went wrong !"; rows added so far stay in arrmodel and the
                                    // adapter is not rebuilt. Example: amounts "1200.5" and "300"
                                    // add 1500.5.
                                    if (!amount.isEmpty()) {
                                        disTotalVal = disTotalVal + Double.parseDouble(amount);
                                    }
                                }

                            }

                            // A new adapter is built for each successful reply rather than an
                            // existing one being updated.
                            adapter = new DistributorWiseReportAdapter(arrmodel, context, "YES", "");
                            mAllDistributorListView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            disTotalValue.setText(String.valueOf(disTotalVal));
                            dialog.dismiss();
                        } else {

                            // A false "response" means no rows; the current list and total are
                            // left as they were and a toast is shown.
                            dialog.dismiss();
                            Constants.customToast(context, "Data not found !", 2);
                        }
                    } else {

                        dialog.dismiss();
                        Constants.customToast(context, "Something went wrong !", 1);
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(context, "Something went wrong !", 1);
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

                // Network or conversion failure: the dialog is dismissed and a toast asks the user
                // to check the connection.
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
            // The user cannot dismiss this dialog, so it stays up until onPostExecute runs.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected JSONObject doInBackground(String... params) {

            JSONParser jParser = new JSONParser();

            // Runs off the main thread. A null result is shown as "No Records Found" in
            // onPostExecute.
            JSONObject json = jParser.getJSONFromUrl(userUrl);
            return json;

        }

        @Override
        protected void onPostExecute(JSONObject json) {

            pDialog.dismiss();
            try {

                if (json != null) {

                    user = json.getJSONArray("result");


                    if (user != null) {

                        for (int i = 0; i < user.length(); i++) {

                            JSONObject c = user.getJSONObject(i);
                            // Storing each json item in variable

                            String dist_id = c.getString("dealer_id");
                            // flag is rewritten for each row, so only the last row decides its
                            // final value.
                            if (c.isNull("dealer_id")) {
                                flag = 0;
                            } else {
                                flag = 1;
                            }

                            String dist_name = c.getString("dealer_name");
                            // The "amount" value goes into the model's third field, the same slot
                            // the Retrofit path uses for amount, and is also added to the total.
                            String is_print = c.getString("amount");
                            String amount = "";
                            String date = "";

                            DistributorWiseReportModel model = new DistributorWiseReportModel(dist_id, dist_name, is_print, amount, date);
                            arrmodel.add(model);
                            disTotalVal = disTotalVal + Double.parseDouble(is_print);
                        }

                        // If the last row had a null dealer_id, every row is dropped before the
                        // adapter is built, so the list shows empty.
                        if (flag == 0) {
                            arrmodel.clear();
                        }

                        adapter = new DistributorWiseReportAdapter(arrmodel, context, "YES", "");
                        mAllDistributorListView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        disTotalValue.setText(String.valueOf(disTotalVal));
                    } else {
                        Toast.makeText(context, "No Records Found !!!", Toast.LENGTH_SHORT).show();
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
