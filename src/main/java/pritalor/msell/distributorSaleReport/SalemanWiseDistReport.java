/*
 * Shows every salesman under one distributor with their sales for a date range, plus the sum of
 * those sales. onCreate reads the distributor id, dates and filter name from the starting intent,
 * then initData wires the views and stores those values in shared preferences, where the list
 * adapter later reads them for row taps. markAttendance checks connectivity and calls
 * dealerWithTotalSalesShow, which sends the request through Retrofit. On success it rebuilds
 * arrmodel from the JSON result, installs a new adapter and shows the running total. A search icon
 * toggles a name filter box, and going back reopens the distributor report with the same dates.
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

public class SalemanWiseDistReport extends AppCompatActivity {
    Context context;
    private LinearLayout totalLayout;
    private TextView tvTotalValue;
    /**
     * Running sum of every parsed "sale" value; each response adds to it, and it is shown with at
     * most two decimals.
     */
    private Double totalValue = 0.0;
    DataBaseManipulate db;
    private String url_name = "";
    private String base_url = "";
    private String company_id = "";
    ArrayList<SalemanWiseDistReportModel> arrmodel;
    SalemanWiseDistAdapter adapter;
    EditText searchEt, filterData;
    TextView header_name_mobile, header__final_value_textView,txtglass;
    ListView mAllSalemanListView;
    String fromDate, ToDate, distId,filterName = "";
    String userId;
    ConnectionDetector mConnectionDetector;
    JSONArray user;
    String userUrl;
    private ApiInterface apiInterface;
    private ACProgressFlower dialog;
    /**
     * Search toggle state: 0 while the filter box is hidden, 1 while it is shown.
     */
    int count = 0;
    TextView filterNameTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_main_dist);
        // These values must be set before initData runs, because initData copies them into
        // preferences.
        distId = getIntent().getStringExtra("DistId");
        fromDate = getIntent().getStringExtra("fromdate");
        ToDate = getIntent().getStringExtra("toDate");
        filterName = getIntent().getStringExtra("filterName");
        // initData must come first, since it sets context, db and arrmodel, which markAttendance
        // and the adapter below use.
        initData();

        // The request is asynchronous, so the adapter created next starts with an empty list and
        // is replaced when the response arrives.
        markAttendance();
        adapter = new SalemanWiseDistAdapter(arrmodel, context,"");
        mAllSalemanListView.setAdapter(adapter);
        header_name_mobile.setVisibility(View.VISIBLE);


        filterData.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The filter runs only when more than one row is loaded; with zero or one row,
                // typing leaves the list unchanged.
                if (arrmodel.size() > 1)
                    adapter.getFilter().filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    public void prepareData() {
        // Appends one fixed sample row; arrmodel must already exist, so this can only run after
        // initData.
        SalemanWiseDistReportModel salemanWiseDistReportModel = new SalemanWiseDistReportModel("1", "Ram", "5000");
        arrmodel.add(salemanWiseDistReportModel);
    }

    public void markAttendance() {
        mConnectionDetector = new ConnectionDetector(context);
        // Without a connection only a toast is shown and the list stays empty.
        if (mConnectionDetector.isConnectingToInternet()) {
            try {
                dealerWithTotalSalesShow(fromDate, ToDate, distId);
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
        userId = Constants.getPrefrence(context, "User_id");
        Toolbar toolbar = findViewById(R.id.toolbar);
        ((TextView) findViewById(R.id.custom_title)).setText(R.string.all_salesman);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        mConnectionDetector = new ConnectionDetector(context);
        mAllSalemanListView = findViewById(R.id.main_listView);
        header_name_mobile = findViewById(R.id.header_name_mobile);
        searchEt = findViewById(R.id.search_edittext);
        header__final_value_textView = findViewById(R.id.header__final_value_textView);
        arrmodel = new ArrayList<>();
        totalLayout = findViewById(R.id.total_layout);
        tvTotalValue = findViewById(R.id.total_sale_textView);
        totalLayout.setVisibility(View.VISIBLE);
        company_id = db.getCompanyId();
        // The adapter reads these keys back while binding rows, so they must be written before any
        // row is bound.
        Constants.setPrefrence(context,"f_date",fromDate);
        Constants.setPrefrence(context,"t_date",ToDate);
        Constants.setPrefrence(context,"DistId",distId);
        Constants.setPrefrence(context,"filterName",filterName);


        // The final value header is shown only for company id "44", the same id for which the
        // adapter shows the scheme column.
        if (company_id.equals("44")) {
            header__final_value_textView.setVisibility(View.VISIBLE);
        } else {
            header__final_value_textView.setVisibility(View.GONE);
        }
        filterData = findViewById(R.id.editdealer);
        txtglass= findViewById(R.id.txtglass);
        txtglass.setVisibility(View.VISIBLE);
        filterData.setVisibility(View.GONE);
        txtglass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips between the two states, swapping the icon and showing or hiding
                // the filter box; hiding the box does not clear its text or the current filter.
                if (count == 0) {
                    txtglass.setBackground(getResources().getDrawable(R.drawable.ic_close));
                    filterData.setVisibility(View.VISIBLE);
                    count = 1;
                } else {

                    txtglass.setBackground(getResources().getDrawable(R.drawable.ic_search));
                    filterData.setVisibility(View.GONE);
                    count = 0;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen first, then a fresh distributor report is
        // started with the same date range and a "back_pressed" status.
        super.onBackPressed();
        Intent home = new Intent(context, DistributorSaleReport.class);
        home.putExtra("fromDate", fromDate);
        home.putExtra("fromSalemanToDistributor", "1");
        home.putExtra("toDate", ToDate);
        home.putExtra("status", "back_pressed");
        startActivity(home);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow takes the same path as the back key.
        onBackPressed();
        return true;
    }
    public void dealerWithTotalSalesShow(String fromDate, String todate, String distId) {

        // The progress dialog is shown before the request and dismissed on every branch of both
        // callbacks.
        dialog = new ACProgressFlower.Builder(context)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY)
                .build();
        dialog.show();

        final String userId = Constants.getPrefrence(context, "User_id");
        // The endpoint path is looked up by name in the local database and sent with the user,
        // dates, distributor and company id.
        url_name = db.getUrlList("LIST_ALL_USERS_FOR_DEALERID_WI");
        base_url = db.getBaseUrl();
        company_id = db.getCompanyId();

        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        apiInterface.getDealerIdWithTotalSalesShow(url_name, userId, fromDate, todate, distId, company_id).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.code() == 200) {
                        JsonObject responseData = response.body();
                        // A "response" of false gives "Data not found !"; a non-200 code or any
                        // exception below gives "Something went wrong !".
                        boolean response_data = responseData.get("response").getAsBoolean();
                        if (response_data) {
                            JsonArray users = responseData.get("result").getAsJsonArray();
                            if (users != null) {
                                // The list is cleared and "user_table" emptied before the rows are
                                // rebuilt, so each successful response replaces the previous rows.
                                arrmodel.clear();
                                db.Alldelete("user_table");
                                for (int i = 0; i < users.size(); i++) {
                                    String salesMobile = "";
                                    String schemeSale = "";
                                    String litre = "";
                                    // "litre" is read inside its own try, so a missing key, for
                                    // which Gson's get returns null, is only logged and the litre
                                    // stays "".
                                    try {
                                        if (!users.get(i).getAsJsonObject().get("litre").isJsonNull()) {
                                            litre = users.get(i).getAsJsonObject().get("litre").getAsString().trim();
                                        }else {
                                            litre ="";
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // These keys are checked only for a JSON null: a null value
                                    // becomes "", but a missing key throws and lands in the outer
                                    // catch.
                                    String person_id = users.get(i).getAsJsonObject().get("person_id").isJsonNull() ? "" : users.get(i).getAsJsonObject().get("person_id").getAsString();
                                    String person_name = users.get(i).getAsJsonObject().get("person_name").isJsonNull() ? "" : users.get(i).getAsJsonObject().get("person_name").getAsString();
                                    String sale = users.get(i).getAsJsonObject().get("sale").isJsonNull() ? "" : users.get(i).getAsJsonObject().get("sale").getAsString();
                                    salesMobile = users.get(i).getAsJsonObject().get("user_mobile").isJsonNull() ? "" : users.get(i).getAsJsonObject().get("user_mobile").getAsString();
                                    // schemeSale is read from the result only for company id "44";
                                    // otherwise it stays "".
                                    if (company_id.equals("44")) {
                                        schemeSale = users.get(i).getAsJsonObject().get("schemeSale").isJsonNull() ? "" : users.get(i).getAsJsonObject().get("schemeSale").getAsString();
                                    }
                                    if (!sale.equals("")) {
                                        // The raw sale is added to the total before it is
                                        // formatted; a non-numeric sale throws
                                        // NumberFormatException, which the outer catch reports as
                                        // an error.
                                        double qty = Double.parseDouble(sale);
                                        totalValue = totalValue + qty;
                                    }
                                    SalemanWiseDistReportModel distReportModel = new SalemanWiseDistReportModel();
                                    distReportModel.setId(person_id);
                                    distReportModel.setSalemanName(person_name);
                                    // Java's DecimalFormat uses only the last grouping interval,
                                    // so this pattern groups by threes and drops the fraction with
                                    // half-even rounding: "12345.6" becomes "12,346".
                                    DecimalFormat n = new DecimalFormat("##,##,##0");
                                    if (!sale.equals("")) {
                                        float amount = Float.parseFloat(sale);
                                        sale = n.format(amount);
                                    }
                                    distReportModel.setSalemanValue(sale);
                                    distReportModel.setSalesMobile(salesMobile);
                                    distReportModel.setSchemeSale(schemeSale);
                                    distReportModel.setLitreQuantity(litre);
                                    arrmodel.add(distReportModel);
                                }
                            }
                            // A new adapter is built over the refilled list, which also drops any
                            // filter left over from before.
                            adapter = new SalemanWiseDistAdapter(arrmodel, context,"");
                            mAllSalemanListView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            // The total keeps at most two decimals and has no grouping, so sales
                            // of "1200.5" and "300" show as "1500.5".
                            DecimalFormat formatter = new DecimalFormat("#.##");
                            tvTotalValue.setText(formatter.format(totalValue));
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
                // Retrofit calls onFailure for transport or conversion failures; here the call is
                // cancelled and the user is asked to check the connection.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(context, "Please check your Internet", 1);
            }
        });
    }


}
