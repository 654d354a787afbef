/*
 * Shows a distributor's product stock for a date range in a list, with cases, pieces and value
 * totals. onCreate binds the views in initData and reads the distributor id and dates from the
 * launching Intent. It then calls markAttendance, which checks connectivity and starts
 * dealerStockForUserShow. That method builds the request from URL, base URL and company id stored
 * in the local database, and its Retrofit callback refills the shared arrmodel list and the total
 * fields. AttendanceAsyncTask is a second loader that fetches from userUrl with JSONParser and
 * fills the same list and totals.
 */
package pritalor.msell.distributorSaleReport;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.util.ArrayList;

import pritalor.msell.JSON.JSONParser;
import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newadapter.DistributorStockViewAdapter;
import pritalor.msell.newadapter.DistributorStockViewModal;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity registers itself as the list's item click listener, but its onItemClick body has no
 * statements, so taps on rows have no effect.
 */
public class DistributorStockReport extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private String userUrl;
    private Context context;
    private ConnectionDetector mConnectionDetector;
    private ListView mAllSalemanListView;
    private JSONArray user;
    /**
     * Rows behind the list. Created empty in initData, wrapped by the first adapter in onCreate,
     * then cleared and refilled by the Retrofit response handler before a new adapter is built
     * over it.
     */
    private ArrayList<DistributorStockViewModal> arrmodel;
    private DistributorStockViewAdapter adapter;
    private String userId;
    /**
     * Two database helpers: db is created in initData with the activity context and serves the
     * URL, base URL and company lookups; dm is created in onCreate with the application context
     * and is read for companyId.
     */
    DataBaseManipulate db,dm;
    ImageView nodatafound;
    private ApiInterface apiInterface;
    private String url_name = "", base_url = "";
    private String company_id = "";
    private ACProgressFlower dialog;
    /**
     * Running sums over the response rows, shown in totalCase, total_pcs_quantity and total_value.
     * They start at 0 and are only added to.
     */
    double total_case = 0, total_Pcs = 0, total_Value = 0;
    private String distId;
    private String fromDate;
    private String toDate;
    TextView headerValueTextView, totalCase, total_quantity, total_value, total_pcs_quantity;
    LinearLayout list_total;
    String companyId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distributor_stock_report);
        Log.d("data_response", fromDate + toDate);
        // initData must run first, because markAttendance and the adapter below use context, db,
        // the views and arrmodel that it assigns.
        initData();
        if (getIntent() != null) {
            // Extras are read before markAttendance because the request passes distId, fromDate
            // and toDate. A missing extra gives null, which is passed on unchanged.
            distId = getIntent().getStringExtra("DistId");
            fromDate = getIntent().getStringExtra("fromdate");
            toDate = getIntent().getStringExtra("toDate");
        }

        dm = new DataBaseManipulate(getApplicationContext());
        markAttendance();
        // The request is asynchronous, so this adapter is attached to the still-empty list and is
        // replaced when the response arrives.
        adapter = new DistributorStockViewAdapter(arrmodel, context);
        mAllSalemanListView.setAdapter(adapter);
        mAllSalemanListView.setOnItemClickListener(this);

        companyId = dm.getCompanyId();
    }

    public void markAttendance() {

        mConnectionDetector = new ConnectionDetector(context);
        Boolean isInternetPresent = mConnectionDetector.isConnectingToInternet();

        // Without a connection no request is made and the list stays empty apart from the "No Data
        // Found" toast. Exceptions thrown while starting the request are printed and swallowed.
        if (isInternetPresent) {

            try {
                dealerStockForUserShow(distId, fromDate, toDate);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            Constants.customToast(context, "No Data Found !", 2);
        }
    }

    public void initData() {

        // The activity itself serves as the context for dialogs, toasts, the adapter and the
        // database helper.
        context = DistributorStockReport.this;

        userId = Constants.getPrefrence(this, "User_id");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);


        TextView custom_title = (TextView) findViewById(R.id.custom_title);
        custom_title.setText(R.string.product_stock);
        // The toolbar's own title is blanked because the visible title is the custom_title
        // TextView set above.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        db = new DataBaseManipulate(context);
        nodatafound = (ImageView) findViewById(R.id.nodatafound);
        mConnectionDetector = new ConnectionDetector(context);
        mAllSalemanListView = (ListView) findViewById(R.id.main_listView);
        arrmodel = new ArrayList<DistributorStockViewModal>();
        // These three views are fields declared further down the class; Java allows this because
        // field declaration order does not limit use inside methods.
        tvTotalCases = (TextView) findViewById(R.id.total_cases_textView);
        headerValueTextView = (TextView) findViewById(R.id.header_value_textView);
        totalCase = (TextView) findViewById(R.id.total_case);
        list_total = (LinearLayout) findViewById(R.id.list_total);
        tvTotalPcs = (TextView) findViewById(R.id.total_pcs_textView);
        tvTotalValue = (TextView) findViewById(R.id.total_value_textView);
        total_quantity = (TextView) findViewById(R.id.total_quantity);
        total_value = (TextView) findViewById(R.id.total_value);
        total_pcs_quantity = (TextView) findViewById(R.id.total_pcs_quantity);

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The exit animation is applied after finish so the closing transition uses the two
        // slide-out animations instead of the default.
        finish();
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation calls the superclass back handler directly, not this class's override, so
        // the custom exit animation is not applied on this path.
        super.onBackPressed();
        return true;
    }

    private TextView tvTotalCases;
    private TextView tvTotalPcs;
    private TextView tvTotalValue;
    /**
     * Boxed totals for the tvTotal* views. Both the Retrofit handler and AttendanceAsyncTask add
     * to them.
     */
    private Double totalCases = 0.0;
    private Double totalPcs = 0.0;
    private Double totalValue = 0.0;

    /**
     * The first parameter carries the distributor id, while manager_id comes from the stored
     * "User_id" preference. The endpoint path is looked up under the key "DEALER_STOCK_FOR_USER"
     * in the local database, together with the base URL and company id.
     */
    public void dealerStockForUserShow(String system_user_id, String from_date, String to_date) {
        dialog = new ACProgressFlower.Builder(context)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .bgColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        // The dialog is shown before the call, and each branch of onResponse and onFailure
        // dismisses it.
        dialog.show();
        final String manager_id = Constants.getPrefrence(context, "User_id");
        url_name = db.getUrlList("DEALER_STOCK_FOR_USER");
        base_url = db.getBaseUrl();
        company_id = db.getCompanyId();
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        Call<JsonObject> callbackCall = apiInterface.getDealerStockForUserShow(url_name, system_user_id, manager_id, from_date, to_date, company_id);
        callbackCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Only HTTP 200 is parsed; any other code shows the error toast. A null body
                    // throws inside the try and reaches the same toast through the catch below.
                    if (response.code() == 200) {
                        JsonObject jsonObject = response.body();

                        // When the "response" flag is false, the list is hidden and the no-data
                        // image is shown instead.
                        if (jsonObject.get("response").getAsBoolean()) {
                            JsonArray jsonArray = jsonObject.get("result").getAsJsonArray();
                            String date, product_name, cases, stock, total, litre="";
                            String secondarySaringQty = "";
                            if (jsonArray != null) {
                                arrmodel.clear();
                                // Clears the local "user_table" on each successful response,
                                // before the rows are read.
                                db.Alldelete("user_table");
                                for (int i = 0; i < jsonArray.size(); i++) {

                                    // A JSON null becomes "". If a key is absent, get returns null
                                    // and isJsonNull throws; for these fields the outer catch then
                                    // turns the whole response into the error toast.
                                    date = jsonArray.get(i).getAsJsonObject().get("date").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("date").getAsString();

                                    product_name = jsonArray.get(i).getAsJsonObject().get("product_name").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("product_name").getAsString();

                                    cases = jsonArray.get(i).getAsJsonObject().get("cases").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("cases").getAsString();
                                    try {
                                        // Unlike the other fields, a missing secondary_qty is
                                        // caught here and becomes "0", so older responses without
                                        // it still load.
                                        secondarySaringQty = jsonArray.get(i).getAsJsonObject().get("secondary_qty").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("secondary_qty").getAsString();
                                    }catch (Exception e)
                                    {
                                        e.printStackTrace();
                                        secondarySaringQty = "0";
                                    }
                                    stock = jsonArray.get(i).getAsJsonObject().get("stock").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("stock").getAsString();

                                    total = jsonArray.get(i).getAsJsonObject().get("total").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("total").getAsString();

                                    String final_value = jsonArray.get(i).getAsJsonObject().get("total").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("total").getAsString();
                                    try {
                                        // A missing litre key becomes "" rather than failing the
                                        // response, and present values are trimmed.
                                        litre = jsonArray.get(i).getAsJsonObject().get("litre").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("litre").getAsString();
                                        litre = litre.trim();
                                    }catch (Exception e)
                                    {
                                        e.printStackTrace();
                                        litre = "";
                                    }
                                    // Empty strings count as 0. For example, cases "2.5", stock ""
                                    // and total "100" add 2.5, 0 and 100 to the three sums. A
                                    // non-numeric string throws NumberFormatException, which the
                                    // outer catch reports as "Something went wrong".
                                    total_case = total_case + (cases.equals("") ? 0 : Double.parseDouble(cases));
                                    total_Pcs = total_Pcs + (stock.equals("") ? 0 : Double.parseDouble(stock));
                                    total_Value = total_Value + (final_value.equals("") ? 0 : Double.parseDouble(final_value));
                                    // The same per-row numbers feed the second set of totals.
                                    // total and final_value both come from the "total" key, so
                                    // both value sums grow by identical amounts.
                                    if (!cases.equals("")) {
                                        totalCases = totalCases + Double.valueOf(cases);
                                    }
                                    if (!stock.equals("")) {
                                        totalPcs = totalPcs + Double.valueOf(stock);
                                    }
                                    if (!total.equals("")) {
                                        totalValue = totalValue + Double.valueOf(total);
                                    }
                                    // Uses the eight-argument model constructor, passing an empty
                                    // first field plus the secondary quantity and litre values.
                                    arrmodel.add(new DistributorStockViewModal("",date, product_name, cases, stock, total,secondarySaringQty,litre));
                                }
                            }
                            adapter = new DistributorStockViewAdapter(arrmodel, context);
                            // The list is made visible again in case an earlier false response hid
                            // it.
                            mAllSalemanListView.setVisibility(View.VISIBLE);
                            mAllSalemanListView.setAdapter(adapter);
                            nodatafound.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                            // "#.##" prints at most two decimals and drops trailing zeros. For
                            // example, 12.5 prints as "12.5", 3.0 as "3" and 2.456 as "2.46".
                            totalCase.setText(new DecimalFormat("#.##").format(total_case));
                            total_pcs_quantity.setText(new DecimalFormat("#.##").format(total_Pcs));
                            total_value.setText(new DecimalFormat("#.##").format(total_Value));

                            tvTotalCases.setText(new DecimalFormat("#.##").format(totalCases));
                            tvTotalPcs.setText(new DecimalFormat("#.##").format(totalPcs));
                            tvTotalValue.setText(new DecimalFormat("#.##").format(totalValue));
                            dialog.dismiss();
                        } else {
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
                    dialog.dismiss();
                    Constants.customToast(context, "Something went wrong !", 1);

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Reached on network errors or when the body cannot be converted to JSON. The call
                // is cancelled, the dialog closed and a connectivity toast shown.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(context, "Please check your Internet", 1);
            }
        });
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


    }


    /**
     * Loads stock from userUrl with JSONParser on a background thread. It appends to the same
     * arrmodel and the same boxed totals as the Retrofit path, using org.json instead of Gson.
     */
    private class AttendanceAsyncTask extends AsyncTask<String, String, JSONObject> {

        private ACProgressFlower pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ACProgressFlower.Builder(context)
                    .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                    .themeColor(Color.WHITE)
                    .fadeColor(Color.DKGRAY).build();
            pDialog.show();

        }

        @Override
        protected JSONObject doInBackground(String... args) {
            JSONParser jParser = new JSONParser();
            // Runs off the main thread; the parsed object is handed to onPostExecute on the main
            // thread.
            JSONObject json = jParser.getJSONFromUrl(userUrl);
            return json;
        }

        @Override
        protected void onPostExecute(JSONObject json) {
            pDialog.dismiss();

            try {
                String date;
                String product_name;
                String cases;
                String stock;
                String total;
                // getBoolean and getString throw JSONException if a key is missing or has the
                // wrong type. The catch below prints it, and rows added before the failure stay in
                // arrmodel.
                Boolean response = json.getBoolean("response");

                if (response) {
                    user = json.getJSONArray("result");

                    if (user != null) {
                        for (int i = 0; i < user.length(); i++) {

                            JSONObject c = user.getJSONObject(i);
                            date = c.getString("date");
                            product_name = c.getString("product_name");
                            cases = c.getString("cases");
                            stock = c.getString("stock");
                            total = c.getString("total");


                            // Empty strings are skipped, so they add nothing. Any other
                            // non-numeric text makes Double.valueOf throw.
                            if (!cases.equals("")) {
                                totalCases = totalCases + Double.valueOf(cases);
                            }
                            if (!stock.equals("")) {
                                totalPcs = totalPcs + Double.valueOf(stock);
                            }
                            if (!total.equals("")) {
                                totalValue = totalValue + Double.valueOf(total);
                            }

                            // Uses the six-argument model constructor, with no secondary quantity
                            // or litre. arrmodel is not cleared first, so these rows are appended
                            // after any already present.
                            arrmodel.add(new DistributorStockViewModal("",date, product_name, cases, stock, total));
                        }

                        adapter = new DistributorStockViewAdapter(arrmodel, context);
                        mAllSalemanListView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        // Only the tvTotal* views are updated here; the totalCase,
                        // total_pcs_quantity and total_value views are not touched.
                        tvTotalCases.setText(new DecimalFormat("#.##").format(totalCases));
                        tvTotalPcs.setText(new DecimalFormat("#.##").format(totalPcs));
                        tvTotalValue.setText(new DecimalFormat("#.##").format(totalValue));
                    } else {
                        // Reached when "result" holds JSON null, since getJSONArray throws for a
                        // missing key.
                        Constants.customToast(context, "No Data Found !", 2);
                    }
                } else {
                    Constants.customToast(context, "No Data Found !", 2);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
}
