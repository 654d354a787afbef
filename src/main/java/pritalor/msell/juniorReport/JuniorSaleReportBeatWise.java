/*
 * Shows a beat-wise junior sale report. onCreate reads the user, the date range and the dealer
 * from the launching intent, then juniorSaleDataToShow asks the server for rows and turns each
 * JSON element into a JuniorSaleReportBeatModel. The rows live in mJuniorSaleReportModelArrayList,
 * which is cleared and refilled on every successful response before a fresh
 * JuniorSaleBeatReportAdapter is attached to the list view. A shimmer placeholder runs from
 * initData until the request ends, whatever the outcome. A search icon toggles a text box whose
 * input goes to the adapter's filter once an adapter exists.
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

public class JuniorSaleReportBeatWise extends AppCompatActivity {

    Context mContext;
    JuniorSaleBeatReportAdapter mAdapter;
    ArrayList<JuniorSaleReportBeatModel> mJuniorSaleReportModelArrayList;
    ListView report_listview;
    ConnectionDetector cd;
    JSONObject json;
    String id007;
    DataBaseManipulate db;
    TextView schemeValue,txtglass;
    ShimmerFrameLayout shimmerFrameLayout;
    /**
     * Rounds case quantities to at most two decimals and drops trailing zeros, so 5.0 becomes "5"
     * and 3.14159 becomes "3.14".
     */
    DecimalFormat df = new DecimalFormat("#.##");
    private ACProgressFlower dialog;
    private ApiInterface apiInterface;
    private DataBaseManipulate dm;
    String date = "", beat_id = "", from_date ="", to_date ="";
    private String url_name = "";
    private String base_url = "";
    private String company_id = "";
    private String userID;
    private String dealerIdd = "";
    String status ="";
    EditText filterData;
    /**
     * Search box state for the txtglass toggle: 0 means hidden with the search icon, 1 means shown
     * with the close icon.
     */
    int count = 0;
    /**
     * Last formatted case quantity, kept as a field and overwritten for each row while a response
     * is parsed.
     */
    String c_qty= "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junior_sales_report_beatwise);
        // initData must run first, because it creates cd and db and finds the views that the rest
        // of onCreate and the request use.
        initData();
        userID = getIntent().getStringExtra("user_id");
        date = getIntent().getStringExtra("user_Date");
        from_date = getIntent().getStringExtra("from_date");
        to_date = getIntent().getStringExtra("to_date");
        status = Constants.getPrefrence(mContext,"status");
        // Saves the launch date, the user id and the range bounds under the keys date, u_id, date1
        // and date2.
        Constants.setPrefrence(mContext, "date", date);
        Constants.setPrefrence(mContext, "u_id", userID);
        Constants.setPrefrence(mContext, "date1", from_date);
        Constants.setPrefrence(mContext, "date2", to_date);
        // dealerIdd and userID must be set before juniorSaleDataToShow, which reads them as fields
        // when it builds the call.
        dealerIdd = getIntent().getStringExtra("dist_id");
        // Without a connection only a toast is shown, the shimmer started in initData keeps
        // running and no list is built.
        if (!cd.isConnectingToInternet()) {
            Toast.makeText(mContext, "Please Connect to Internet !!", Toast.LENGTH_LONG).show();
        } else {
            try {

                // Exceptions thrown while starting the request are only printed; errors from the
                // request itself are handled in its callback.
                juniorSaleDataToShow(date,from_date,to_date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initData() {
        mContext = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView textView =findViewById(R.id.custom_title);
        textView.setText(R.string.beat_sales_report);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        report_listview = findViewById(R.id.report_listview);
        mJuniorSaleReportModelArrayList = new ArrayList<>();
        cd = new ConnectionDetector(mContext);
        db = new DataBaseManipulate(mContext);
        company_id = db.getCompanyId();
        filterData = findViewById(R.id.editdealer);
        txtglass = findViewById(R.id.txtglass);
        filterData.setVisibility(View.GONE);


        shimmerFrameLayout = findViewById(R.id.shimmer);
        // The shimmer starts here so the placeholder shows before any request is made.
        shimmerFrameLayout.startShimmer();

        txtglass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the filter box. Hiding it does not clear its text, so a filter already
                // applied stays in effect.
                if(count == 0)
                {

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
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing filters the list once a response has created mAdapter.
                if (mAdapter != null) {
                    mAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        overridePendingTransition(R.anim.exit_animation_enter_from_right,
                R.anim.exit_animation_leave_to_right);
        // Finishes directly with the slide-to-right exit animation instead of calling the
        // superclass handler.
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow takes the same exit path as the back button.
        onBackPressed();
        return true;
    }

    public void juniorSaleDataToShow(final String date, String from_date, String to_date){

        // ReportCallType "138" selects the fixed endpoint name junior_beat_wise_capture, and any
        // other value looks the name up in the local database under JUNIOR_BEAT_WISE_SALE. The
        // same value is also sent as a request parameter.
        String comingType = Constants.getPrefrence(mContext,"ReportCallType");
        if(comingType.equals("138")){
            url_name = "junior_beat_wise_capture";
        } else {
            url_name = db.getUrlList("JUNIOR_BEAT_WISE_SALE");
        }
        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        // The base URL and company id are reread from the database on every call, and company_id
        // later decides whether schemeSale is parsed.
        base_url = db.getBaseUrl();
        company_id = db.getCompanyId();
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        Call<JsonObject> beatToShow = apiInterface.getBeatToShow(url_name, date, from_date, to_date, userID, dealerIdd, comingType, company_id);
        // enqueue runs the request off the main thread, and Retrofit on Android delivers
        // onResponse and onFailure on the main thread, so the callbacks touch views directly.
        beatToShow.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Only HTTP 200 is treated as success. Any other code, or a body that lacks
                    // the response flag, ends in the "Something went wrong" toast.
                    if (response.code() == 200) {
                        JsonObject root = response.body();
                        // A false response flag shows "Data not found" and leaves any earlier rows
                        // and adapter as they were.
                        if (root.get("response").getAsBoolean()) {
                            JsonArray result = root.get("result").getAsJsonArray();
                            if (result != null) {
                                mJuniorSaleReportModelArrayList.clear();
                                // Alldelete is called on user_table each time a successful result
                                // arrives, before the rows are rebuilt.
                                db.Alldelete("user_table");
                                for (int i = 0; i < result.size(); i++) {

                                    String beat_id = "";
                                    String beat_name = "";
                                    String litreQty = "";
                                    String case_qty = "";
                                    String total_sale_value = "";
                                    String retail_count = "";
                                    String schemSaleValue = "";
                                    // litre is read inside its own try, so an absent or unreadable
                                    // litre field leaves litreQty empty instead of stopping the
                                    // whole response.
                                    try {
                                        if (!result.get(i).getAsJsonObject().get("litre").isJsonNull()) {
                                            litreQty = result.get(i).getAsJsonObject().get("litre").getAsString().trim();
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                    // The other fields have no such guard. Gson returns null for
                                    // an absent key, so a missing beat_id, beat_name, sale,
                                    // retailer_count or case_qty throws and lands in the outer
                                    // catch.
                                    if (!result.get(i).getAsJsonObject().get("beat_id").isJsonNull()) {
                                        beat_id = result.get(i).getAsJsonObject().get("beat_id").getAsString();
                                    }
                                    if (!result.get(i).getAsJsonObject().get("beat_name").isJsonNull()) {
                                        beat_name = result.get(i).getAsJsonObject().get("beat_name").getAsString();
                                    }
                                    if (!result.get(i).getAsJsonObject().get("sale").isJsonNull()) {
                                        total_sale_value = result.get(i).getAsJsonObject().get("sale").getAsString();
                                    }
                                    if (!result.get(i).getAsJsonObject().get("retailer_count").isJsonNull()) {
                                        retail_count = result.get(i).getAsJsonObject().get("retailer_count").getAsString();
                                    }
                                    if (!result.get(i).getAsJsonObject().get("case_qty").isJsonNull()) {
                                        case_qty = result.get(i).getAsJsonObject().get("case_qty").getAsString();
                                    }

                                    // An empty case_qty becomes "0.0", so the parse below yields 0
                                    // and the row shows "0".
                                    if (TextUtils.isEmpty(case_qty) && case_qty.equalsIgnoreCase("")){
                                        case_qty = "0.0";
                                    }
                                    // A non-numeric case_qty throws NumberFormatException here,
                                    // and the outer catch turns it into the error toast without
                                    // attaching an adapter.
                                    double value =  Double.parseDouble(case_qty);

                                    if (TextUtils.isEmpty(case_qty) && case_qty.equalsIgnoreCase("")){

                                    } else {
                                        // For example, "12.5" parses to 12.5 and formats to
                                        // "12.5", while "7" becomes "7".
                                        c_qty = df.format(value);
                                    }
                                    String litreValueStr = String.valueOf(c_qty);

                                    // schemeSale is read only for company ids 44 and 206; for any
                                    // other company schemSaleValue stays empty.
                                    if (company_id.equals("44") || company_id.equalsIgnoreCase("206")) {
                                        if (!result.get(i).getAsJsonObject().get("schemeSale").isJsonNull()) {
                                            schemSaleValue = result.get(i).getAsJsonObject().get("schemeSale").getAsString();
                                        }
                                    }
                                    JuniorSaleReportBeatModel structureJsonModel = new JuniorSaleReportBeatModel();
                                    structureJsonModel.setBeat_id(beat_id);
                                    structureJsonModel.setBeat_name(beat_name);
                                    structureJsonModel.setTotal_sale_value(total_sale_value);
                                    structureJsonModel.setSchemeValue(schemSaleValue);
                                    structureJsonModel.setTotalRetailer(retail_count);
                                    // The rounded case quantity goes into case_qty and the raw
                                    // trimmed litre text goes into litreQuantity.
                                    structureJsonModel.setCase_qty(litreValueStr);
                                    structureJsonModel.setLitreQuantity(litreQty);
                                    mJuniorSaleReportModelArrayList.add(structureJsonModel);
                                }
                            }

                            // Also reached when result is empty, in which case the shimmer stops
                            // and an empty list is shown.
                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setVisibility(View.GONE);
                            report_listview.setVisibility(View.VISIBLE);
                            // A new adapter is created on every successful load, so the search
                            // watcher always filters the current one.
                            mAdapter = new JuniorSaleBeatReportAdapter(mContext, mJuniorSaleReportModelArrayList);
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
                } catch (Exception ex) {
                    // Any parse error, including a null body, ends here with the shimmer hidden
                    // and a generic toast.
                    ex.printStackTrace();
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    Constants.customToast(mContext, "Something went wrong !", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure hides the shimmer and asks the user to check the connection.
                call.cancel();
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                Constants.customToast(mContext, "Please check your Internet", 1);
            }
        });
    }
}
