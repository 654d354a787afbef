/*
 * Shows a per-retailer sales report for one distributor over a date range, fetched from the server
 * through Retrofit. onCreate reads the filter values from the launching intent. initData then
 * binds the views and copies those values into preferences, and markAttendance checks connectivity
 * before starting the request. The response callback turns each result row into a
 * RetailerWiseDistReportModel, adds its sale to totalValue and installs a fresh adapter, which the
 * search box then filters. Going back opens the location-wise report with the dates and
 * distributor passed along.
 */
package pritalor.msell.distributorSaleReport;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllRetailerWiseDistributorReportActivity extends AppCompatActivity {
    EditText searchEt;
    ListView mAllRetailerListView;
    RetailerWiseDistReportAdapter adapter;
    ArrayList<RetailerWiseDistReportModel> arrmodel;
    Context context;
    ConnectionDetector mConnectionDetector;
    DataBaseManipulate db;
    String userId, fromdate, todate, distid, salemanId, locId, userUrl;
    private TextView tvTotalValue;
    JSONArray user;
    private ACProgressFlower dialog;
    /**
     * Running sum of every non-empty sale value parsed by the response loop; it starts at zero for
     * each new instance of this activity and is only ever added to.
     */
    private Double totalValue = 0.0;
    private String url_name = "";
    private String base_url = "";
    private String company_id = "";
    private LinearLayout totalLayout;
    TextView header_name_mobile, header__final_value_textView;
    private ApiInterface apiInterface;
    /**
     * The empty default is overwritten in onCreate by the "filterName" extra, which getStringExtra
     * returns as null when the launching intent did not set it.
     */
    String filterName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_main_dist);
        // Extras are read under the keys "fromDate", "toDate", "distId", "locId", "salemanId" and
        // "filterName"; any missing one stays null.
        fromdate = getIntent().getStringExtra("fromDate");
        todate = getIntent().getStringExtra("toDate");
        distid = getIntent().getStringExtra("distId");
        locId = getIntent().getStringExtra("locId");
        salemanId = getIntent().getStringExtra("salemanId");
        filterName = getIntent().getStringExtra("filterName");
        // initData has to run first because it assigns context, db, searchEt and the views that
        // markAttendance, the request callback and the listener below all use.
        initData();
        markAttendance();
        /*Filter the shown list by the search text*/
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // Typing filters the list once a response has created adapter.
                if (adapter != null) {
                    // Filtering is handed to the adapter's own Filter, so which rows match the
                    // typed text is decided there.
                    adapter.getFilter().filter(cs.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });
    }


    public void initData() {
        context = AllRetailerWiseDistributorReportActivity.this;
        db = new DataBaseManipulate(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView custom_title = (TextView) findViewById(R.id.custom_title);
        custom_title.setText(R.string.all_retailer);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        userId = Constants.getPrefrence(context, "User_id");
        mConnectionDetector = new ConnectionDetector(context);
        arrmodel = new ArrayList<>();
        mAllRetailerListView = (ListView) findViewById(R.id.main_listView);
        header_name_mobile = (TextView) findViewById(R.id.header_name_mobile);
        searchEt = (EditText) findViewById(R.id.search_edittext);
        searchEt.setVisibility(View.VISIBLE);
        totalLayout = (LinearLayout) findViewById(R.id.total_layout);
        tvTotalValue = (TextView) findViewById(R.id.total_sale_textView);
        header__final_value_textView = (TextView) findViewById(R.id.header__final_value_textView);
        // The company id from the local database decides both whether the extra header column is
        // shown here and whether the response loop reads "schemeSale".
        company_id = db.getCompanyId();

        // Stores the incoming filter values in preferences under these keys, after they have been
        // read from the intent.
        Constants.setPrefrence(context, "f_date", fromdate);
        Constants.setPrefrence(context, "t_date", todate);
        Constants.setPrefrence(context, "DistId", distid);
        Constants.setPrefrence(context, "salemanId", salemanId);
        Constants.setPrefrence(context, "locId", locId);
        Constants.setPrefrence(context, "filterName", filterName);


        if (company_id.equals("44")) {
            header__final_value_textView.setVisibility(View.VISIBLE);
        } else {
            header__final_value_textView.setVisibility(View.GONE);
        }
    }

    public void markAttendance() {
        // A new detector replaces the one made in initData before connectivity is checked.
        mConnectionDetector = new ConnectionDetector(context);
        Boolean isInternetPresent = mConnectionDetector.isConnectingToInternet();
        if (isInternetPresent) {
            try {
                // This catch only sees exceptions thrown while building and enqueuing the call;
                // errors in the reply are handled inside the callback.
                retailerForDealerIdForUserIdWithTotalSalesShow(fromdate, todate, distid, salemanId, locId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(context,
                    context.getResources().getString(
                            R.string.attendance_nointernet), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Appends one fixed row with id "1", name "Demo Shop" and value "50000" to arrmodel.
     */
    public void prepareData() {
        RetailerWiseDistReportModel model = new RetailerWiseDistReportModel("1", "Demo Shop", "50000");
        arrmodel.add(model);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the location-wise report is started with extras under
        // the keys "fromDate", "todate", "DistId" and "salemanId"; locId and filterName are not
        // passed, and this activity is finished.
        super.onBackPressed();
        Intent locationWiseIntent = new
                Intent(context, AllLocationWiseDistributorReportActivity.class);
        locationWiseIntent.putExtra("fromDate", fromdate);
        locationWiseIntent.putExtra("todate", todate);
        locationWiseIntent.putExtra("DistId", distid);
        locationWiseIntent.putExtra("salemanId", salemanId);
        startActivity(locationWiseIntent);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow takes the same path as the back button.
        onBackPressed();
        return true;
    }

    //Dealer wise retailer scheme value and sale value report
    public void retailerForDealerIdForUserIdWithTotalSalesShow(String fromDate, String toDate, String distId, String salesmanId, String locationId) {
        // The progress dialog stays up until a branch of onResponse or onFailure dismisses it, and
        // each branch of both callbacks does so.
        dialog = new ACProgressFlower.Builder(context)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        String userId = Constants.getPrefrence(context, "User_id");
        // The endpoint path and the base URL both come from the local database, and a Retrofit
        // interface is built again on every call.
        url_name = db.getUrlList("LIST_ALL_RETAILER_FOR_DEALERID");
        base_url = db.getBaseUrl();
        company_id = db.getCompanyId();
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);

        // The userId passed here is the local variable re-read from preferences just above, not
        // the activity field.
        Call<JsonObject> responseCall = apiInterface.getretialerForDealerIdForUserIdWithTotalSalesShow(url_name, userId, fromDate, toDate, distId, salesmanId, locationId, company_id);
        responseCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Rows are loaded only for HTTP 200 with a true "response" flag; a null body
                    // or a missing flag throws into the outer catch and shows the generic error
                    // toast.
                    if (response.code() == 200) {
                        JsonObject responsce = response.body();
                        if (responsce.get("response").getAsBoolean()) {
                            JsonArray user = responsce.get("result").getAsJsonArray();
                            if (user != null) {
                                // Both the shown list and the "user_table" table are cleared
                                // before the new rows are added.
                                arrmodel.clear();
                                db.Alldelete("user_table");
                                for (int i = 0; i < user.size(); i++) {
                                    String retId, retName, retValue, SchemeValue = "", otherNumber = "", litreQuentity = "";
                                    try {
                                        // "litre" is read inside its own try, so a missing key
                                        // leaves litreQuentity empty and the row is still added. A
                                        // missing "retailer_id", "retailer_name", "sale" or
                                        // "other_numbers" key instead throws out of the whole loop
                                        // into the outer catch.
                                        if (!user.get(i).getAsJsonObject().get("litre").isJsonNull()) {
                                            litreQuentity = user.get(i).getAsJsonObject().get("litre").getAsString().trim();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    retId = user.get(i).getAsJsonObject().get("retailer_id").isJsonNull() ? "" : user.get(i).getAsJsonObject().get("retailer_id").getAsString();
                                    retName = user.get(i).getAsJsonObject().get("retailer_name").isJsonNull() ? "" : user.get(i).getAsJsonObject().get("retailer_name").getAsString();
                                    retValue = user.get(i).getAsJsonObject().get("sale").isJsonNull() ? "" : user.get(i).getAsJsonObject().get("sale").getAsString();
                                    otherNumber = user.get(i).getAsJsonObject().get("other_numbers").isJsonNull() ? "" : user.get(i).getAsJsonObject().get("other_numbers").getAsString();
                                    // Scheme values are read only for company "44"; for every
                                    // other company they stay empty.
                                    if (company_id.equals("44")) {
                                        SchemeValue = user.get(i).getAsJsonObject().get("schemeSale").isJsonNull() ? "" : user.get(i).getAsJsonObject().get("schemeSale").getAsString();
                                    }
                                    // An empty sale is left out of the total, while a non-numeric
                                    // one throws NumberFormatException and ends in the outer
                                    // catch.
                                    if (!retValue.equals("")) {
                                        totalValue = totalValue + Double.parseDouble(retValue);
                                    }
                                    RetailerWiseDistReportModel model = new RetailerWiseDistReportModel();
                                    model.setRetId(retId);
                                    model.setRetName(retName);
                                    model.setSchemeValue(SchemeValue);
                                    // DecimalFormat uses the last grouping interval, which is
                                    // three digits here, so a sale of "150000.6" becomes "150,001"
                                    // after rounding to a whole number. An empty sale stays empty.
                                    model.setRetValue(retValue.equals("") ? "" : new DecimalFormat("##,##,##0").format(Float.parseFloat(retValue)));
                                    model.setOtherNumber(otherNumber);
                                    model.setLitreQuantity(litreQuentity);
                                    arrmodel.add(model);
                                }
                            }
                            // A new adapter is built for every successful response, even when
                            // "result" was null and arrmodel still holds the earlier rows; this is
                            // what makes searchEt filtering possible.
                            adapter = new RetailerWiseDistReportAdapter(arrmodel, context);
                            mAllRetailerListView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            // The total is printed without grouping and with at most two decimals:
                            // sales of 150000.6 and 2500 give "152500.6".
                            tvTotalValue.setText(new DecimalFormat("#.##").format(totalValue));
                            dialog.dismiss();
                        } else {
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
                // On a network failure the call is cancelled, the dialog is closed and the list is
                // left as it was.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(context, "Please check your Internet", 1);
            }
        });
    }
}
