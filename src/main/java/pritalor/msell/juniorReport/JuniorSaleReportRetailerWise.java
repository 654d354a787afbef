/*
 * Shows a retailer-wise junior sales report. onCreate reads the user, dates and beat from the
 * launching intent, saves them as preferences and, when online, calls beatWiseDataToShow. That
 * method picks the endpoint name, sends the request through Retrofit and, in the callback, turns
 * each row of the JSON "result" array into a JuniorSaleReportRetailerModel. The filled list goes
 * to a new JuniorSaleRetailerReportAdapter together with the reason value from the intent. A
 * shimmer placeholder runs from initData until the callback ends, and the search icon toggles a
 * text field whose input drives the adapter's filter.
 */
package pritalor.msell.juniorReport;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.facebook.shimmer.ShimmerFrameLayout;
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

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JuniorSaleReportRetailerWise extends AppCompatActivity {

    /**
     * Formats case quantities with at most two decimals and no trailing zeros, for example 2.456
     * becomes "2.46" and 3.0 becomes "3".
     */
    DecimalFormat df = new DecimalFormat("#.##");
    String date = "", beat_id = "";
    private String url_name = "", base_url = "";
    ShimmerFrameLayout shimmerFrameLayout;
    ListView report_listview;
    ArrayList<JuniorSaleReportRetailerModel> mJuniorSaleReportModelArrayList;

    private ApiInterface apiInterface;
    JuniorSaleRetailerReportAdapter mAdapter;
    Context mContext;
    ConnectionDetector cd;
    JSONObject json;
    EditText filterData;
    DataBaseManipulate db;
    TextView scheme_value, txtglass,filterNameTv;
    private String company_id = "";
    String from_date = "", to_date = "";
    /**
     * Toggle state for the search icon: 0 while the filter field is hidden, 1 while it is shown.
     */
    int count = 0;
    private String userID;
    String id007,filterName;
    private ACProgressFlower dialog;
    private DataBaseManipulate dm;
    /**
     * reason holds the "reason_status" extra and is passed to the report adapter; c_qty holds the
     * last formatted case quantity written by the response loop.
     */
    String reason = "",c_qty="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junior_sales_report_retwise);
        // initData must run first, because it sets mContext, cd and the views that the code below
        // and beatWiseDataToShow use.
        initData();
        if (getIntent() != null) {
            reason = getIntent().getStringExtra("reason_status");
        }
        // Both branches read the same five extras; the "reason" value only matters later, when it
        // is handed to the adapter.
        if (reason != null && reason.equalsIgnoreCase("reason")) {
            userID = getIntent().getStringExtra("user_id");
            date = getIntent().getStringExtra("user_Date");
            beat_id = getIntent().getStringExtra("beat_id");
            from_date = getIntent().getStringExtra("from_date");
            to_date = getIntent().getStringExtra("to_date");
        } else {
            userID = getIntent().getStringExtra("user_id");
            date = getIntent().getStringExtra("user_Date");
            beat_id = getIntent().getStringExtra("beat_id");
            from_date = getIntent().getStringExtra("from_date");
            to_date = getIntent().getStringExtra("to_date");
        }

        filterName=getIntent().getStringExtra("filterName");

        // Every extra, null or not, is stored in preferences before the network check, so the
        // values are saved even when offline.
        Constants.setPrefrence(mContext, "u_id", userID);
        Constants.setPrefrence(mContext, "date", date);
        Constants.setPrefrence(mContext, "b_id", beat_id);
        Constants.setPrefrence(mContext, "f_name", filterName);
        Constants.setPrefrence(mContext, "date1", from_date);
        Constants.setPrefrence(mContext, "date2", to_date);

        // When offline only a toast is shown, no request is made, and the shimmer started in
        // initData keeps running.
        if (!cd.isConnectingToInternet()) {
            Toast.makeText(mContext, "Please Connect to Internet !!", Toast.LENGTH_LONG).show();
        } else {
            try {
                beatWiseDataToShow(date, beat_id, from_date, to_date);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Binds the toolbar, list, shimmer and search views, reads the company id from the local
     * database, and wires up the search toggle and the live filter.
     */
    private void initData() {
        mContext = JuniorSaleReportRetailerWise.this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView tv = (TextView) findViewById(R.id.custom_title);
        tv.setText(R.string.retailer_sales_report);

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        report_listview = (ListView) findViewById(R.id.report_listview);
        mJuniorSaleReportModelArrayList = new ArrayList<JuniorSaleReportRetailerModel>();
        cd = new ConnectionDetector(mContext);
        db = new DataBaseManipulate(mContext);
        scheme_value = (TextView) findViewById(R.id.scheme_value);
        company_id = db.getCompanyId();
        filterNameTv=(TextView)findViewById(R.id.filterNameTv);
        shimmerFrameLayout = findViewById(R.id.shimmer);
        shimmerFrameLayout.startShimmer();

        filterData = (EditText) findViewById(R.id.editdealer);
        txtglass = (TextView) findViewById(R.id.txtglass);
        // The filter field starts hidden and appears only after the first tap on the search icon.
        filterData.setVisibility(View.GONE);

        txtglass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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
        filterData.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // mAdapter is created only in a successful response, after the list is filled, so
                // this guard also keeps the filter from running before the adapter exists; with
                // zero or one row, typing has no effect.
                if(mJuniorSaleReportModelArrayList.size() > 1) {
                    String text = s.toString();
                    mAdapter.getFilter().filter(text);
                }

            }

        });

    }


    @Override
    public void onBackPressed() {
        // Closes the screen with finish() rather than super.onBackPressed and applies the
        // right-slide exit animation.
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves exactly like back.
        onBackPressed();
        return true;
    }

    /**
     * Shows the shimmer, reads the base URL and company id from the database, and chooses the
     * endpoint: the fixed name junior_retailer_wise_capture_data when the ReportCallType
     * preference is "138", otherwise the URL stored under JUNIOR_RETAILER_WISE_SALE. The same type
     * string is also sent as a request parameter, and the response is handled in the asynchronous
     * Retrofit callback.
     */
    public void beatWiseDataToShow(String date, String beatId, String fromDate, String toDate) {
        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);

        base_url = db.getBaseUrl();
        company_id = db.getCompanyId();

        String type = Constants.getPrefrence(mContext,"ReportCallType");
        if (type.equals("138")) {
            url_name = "junior_retailer_wise_capture_data";
        }
        else{
            url_name = db.getUrlList("JUNIOR_RETAILER_WISE_SALE");
        }

            apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
            Call<JsonObject> call = apiInterface.getRetailerWiseDataShow(url_name, date, fromDate, toDate, userID, beatId,type,company_id);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    try {
                        // Only HTTP 200 is parsed. Any other code, a false "response" flag, or an
                        // exception while parsing ends with the shimmer hidden and a toast.
                        if (response.code() == 200) {
                            JsonObject json = response.body();
                            if (json.get("response").getAsBoolean()) {
                                JsonArray jsonArray = json.get("result").getAsJsonArray();
                                if (jsonArray != null) {
                                    // Clearing the list before refilling keeps rows from an
                                    // earlier call out of the new adapter.
                                    mJuniorSaleReportModelArrayList.clear();

                                    // Empties the local user_table on every successful response,
                                    // before the rows are read.
                                    db.Alldelete("user_table");
                                    for (int i = 0; i < jsonArray.size(); i++) {
                                        String litre="",retailer_id, retailer_name, sale_value, scheme_value, case_quantity="",date="";
                                        try {
                                            // litre and order_date are read in their own try
                                            // blocks, so a row that lacks either key keeps "" for
                                            // it. A missing retailer_id, retailer_name, sale or
                                            // case_qty instead throws to the outer catch, and no
                                            // list is shown.
                                            litre = jsonArray.get(i).getAsJsonObject().get("litre").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("litre").getAsString().trim()
                                                    ;
                                        }
                                        catch (Exception e){
                                            e.printStackTrace();
                                        }
                                        retailer_id = jsonArray.get(i).getAsJsonObject().get("retailer_id").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("retailer_id").getAsString();
                                        retailer_name = jsonArray.get(i).getAsJsonObject().get("retailer_name").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("retailer_name").getAsString();
                                        sale_value = jsonArray.get(i).getAsJsonObject().get("sale").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("sale").getAsString();
                                        case_quantity = jsonArray.get(i).getAsJsonObject().get("case_qty").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("case_qty").getAsString().trim();
                                        // An empty case_qty, including a JSON null, becomes "0.0"
                                        // so that parseDouble does not throw; a non-numeric value
                                        // still throws and lands in the outer catch.
                                        if(TextUtils.isEmpty(case_quantity)&&case_quantity.equalsIgnoreCase(""))
                                        {
                                            case_quantity = "0.0";
                                        }
                                        double caseQuantity = Double.parseDouble(case_quantity);
                                        if(!TextUtils.isEmpty(case_quantity)||!case_quantity.equalsIgnoreCase(""))
                                        {
                                            caseQuantity = Double.parseDouble(case_quantity);

                                            // For example "12.5" is kept as "12.5" and "0.0"
                                            // becomes "0".
                                            c_qty = df.format(caseQuantity);
                                        }

                                        case_quantity = String.valueOf(c_qty);
                                        // schemeSale is read only for company ids 44 and 206; for
                                        // every other company the scheme value stays blank.
                                        if (company_id.equals("44")||company_id.equalsIgnoreCase("206")) {
                                            scheme_value = jsonArray.get(i).getAsJsonObject().get("schemeSale").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("schemeSale").getAsString();
                                        } else {
                                            scheme_value = "";
                                        }

                                        try {
                                            date = jsonArray.get(i).getAsJsonObject().get("order_date").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("order_date").getAsString();
                                        }
                                        catch (Exception e){
                                            e.printStackTrace();
                                        }

                                        // Each row becomes one model with its id, name, sale,
                                        // scheme value, formatted case quantity, litres and order
                                        // date, added in server order.
                                        JuniorSaleReportRetailerModel mJuniorSaleReportRetailer = new JuniorSaleReportRetailerModel();
                                        mJuniorSaleReportRetailer.setId(retailer_id);
                                        mJuniorSaleReportRetailer.setName(retailer_name);
                                        mJuniorSaleReportRetailer.setSale_value(sale_value);
                                        mJuniorSaleReportRetailer.setSchemeValue(scheme_value);
                                        mJuniorSaleReportRetailer.setCase_qty(case_quantity);
                                        mJuniorSaleReportRetailer.setLitreQuantity(litre);
                                        mJuniorSaleReportRetailer.setOrderDate(date);
                                        mJuniorSaleReportModelArrayList.add(mJuniorSaleReportRetailer);


                                    }


                                }
                                // On a successful response the shimmer is replaced by the list,
                                // and a new adapter is built that receives the reason extra along
                                // with the rows.
                                shimmerFrameLayout.stopShimmer();
                                shimmerFrameLayout.setVisibility(View.GONE);
                                report_listview.setVisibility(View.VISIBLE);
                                mAdapter = new JuniorSaleRetailerReportAdapter(mContext, mJuniorSaleReportModelArrayList,reason);
                                report_listview.setAdapter(mAdapter);
                            } else {
                                shimmerFrameLayout.stopShimmer();
                                shimmerFrameLayout.setVisibility(View.GONE);
                                Constants.customToast(mContext, "Data not found !", 2);
                            }
                        } else {
                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setVisibility(View.GONE);
                            Constants.customToast(mContext, "Something went wrong !", 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        Constants.customToast(mContext, "Something went wrong !", 1);
                    }
                }


                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // On a transport failure the call is cancelled, the shimmer is hidden and a
                    // connectivity toast is shown; the list keeps whatever it showed before.
                    call.cancel();
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    Constants.customToast(mContext, "Please check your Internet", 1);

                }


            });

    }
}
