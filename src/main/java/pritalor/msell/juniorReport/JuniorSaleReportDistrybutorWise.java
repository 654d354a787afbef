/*
 * Shows a distributor-wise team sale report for the user and date passed in the launching intent.
 * onCreate prepares views and helpers through initData and stores the date and user id.
 * juniorSaleDataToShow then sends one request and turns each element of the result array into a
 * JuniorSaleReportDistrybutorModel. The rows are collected in mJuniorSaleReportModelArrayList,
 * cleared on each successful response, and shown through a fresh
 * JuniorSaleDistrybutorReportAdapter. A shimmer placeholder runs from initData until the request
 * ends in success, no data or an error.
 */
package pritalor.msell.juniorReport;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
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
import pritalor.msell.newadapter.JuniorSaleDistrybutorReportAdapter;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JuniorSaleReportDistrybutorWise extends AppCompatActivity {

    Context mContext;
    JuniorSaleDistrybutorReportAdapter mAdapter;
    ArrayList<JuniorSaleReportDistrybutorModel> mJuniorSaleReportModelArrayList;
    ListView report_listview;
    ConnectionDetector cd;
    JSONObject json;
    String id007;
    DataBaseManipulate db;

    ShimmerFrameLayout shimmerFrameLayout;
    DecimalFormat df = new DecimalFormat("#.###");
    private ACProgressFlower dialog;
    private ApiInterface apiInterface;
    private DataBaseManipulate dm;
    String date = "", beat_id = "", de_userID = "", dealerId = "";
    private String url_name = "";
    private String base_url = "";
    private String company_id = "";
    private String userID;
    String filterName ="";
    TextView filterNameTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_junior_sale_report_distrybutor_wise);
        // initData must run before the extras are applied, because it creates cd and db and looks
        // up filterNameTv.
        initData();
        userID = getIntent().getStringExtra("user_id");
        date = getIntent().getStringExtra("user_Date");
        filterName = getIntent().getStringExtra("filterName");
        dealerId = getIntent().getStringExtra("dist_id");
        Constants.setPrefrence(mContext, "date", date);
        Constants.setPrefrence(mContext, "u_id", userID);
        // This text is set on a view that initData has already set to GONE.
        filterNameTv.setText(filterName);
        // Offline, only a toast appears and the shimmer started in initData keeps running.
        if (!cd.isConnectingToInternet()) {
            Toast.makeText(mContext, "Please Connect to Internet !!", Toast.LENGTH_LONG).show();
        } else {
            try {
                // userID must be assigned before this call, because the request reads the field
                // and not a parameter.
                juniorSaleDataToShow(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initData() {
        mContext = this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView textView = findViewById(R.id.custom_title);
        textView.setText("Team Sales Report");

        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        report_listview = findViewById(R.id.report_listview);
        mJuniorSaleReportModelArrayList = new ArrayList<>();
        cd = new ConnectionDetector(mContext);
        db = new DataBaseManipulate(mContext);
        filterNameTv = findViewById(R.id.filterNameTv);
        filterNameTv.setVisibility(View.GONE);
        shimmerFrameLayout = findViewById(R.id.shimmer);
        shimmerFrameLayout.startShimmer();

    }

    public void juniorSaleDataToShow(final String date) {
        // Restarted here so the placeholder shows again if the method is called a second time.
        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);

        // Unlike the beat-wise screen, this screen always takes the endpoint name from the local
        // database under JUNIOR_DISTRIBUTOR_WISE_SALE.
        url_name = db.getUrlList("JUNIOR_DISTRIBUTOR_WISE_SALE");
        base_url = db.getBaseUrl();
        company_id = db.getCompanyId();
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        // Sends the date, the user id and the company id. Retrofit invokes the callback on the
        // main thread, so views are updated directly.
        Call<JsonObject> beatToShow = apiInterface.getDistributorToShow(url_name, date, userID, company_id);
        beatToShow.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Only HTTP 200 counts as success; any other code gives the generic error
                    // toast.
                    if (response.code() == 200) {
                        JsonObject root = response.body();
                        // A false response flag shows "Data not found" and keeps the previous rows
                        // and adapter.
                        if (root.get("response").getAsBoolean()) {
                            JsonArray result = root.get("result").getAsJsonArray();
                            if (result != null) {
                                mJuniorSaleReportModelArrayList.clear();
                                // Alldelete runs on user_table before each rebuild, as on the
                                // beat-wise screen.
                                db.Alldelete("user_table");
                                for (int i = 0; i < result.size(); i++) {

                                    String distrybutorid = "";
                                    String distrybutorName = "";
                                    String distrybutorMobile = "";
                                    String dealsUserID = "";
                                    String saleValue = "";

                                    // No field is guarded against absence. Gson returns null for a
                                    // missing key, so a row that lacks dealer_id, dealer_name,
                                    // dealer_mobile, user_id or sale throws, and the whole load
                                    // ends in the outer catch. A JSON null only leaves that value
                                    // empty.
                                    if (!result.get(i).getAsJsonObject().get("dealer_id").isJsonNull()) {
                                        distrybutorid = result.get(i).getAsJsonObject().get("dealer_id").getAsString();
                                    }
                                    if (!result.get(i).getAsJsonObject().get("dealer_name").isJsonNull()) {
                                        distrybutorName = result.get(i).getAsJsonObject().get("dealer_name").getAsString();
                                    }
                                    if (!result.get(i).getAsJsonObject().get("dealer_mobile").isJsonNull()) {
                                        distrybutorMobile = result.get(i).getAsJsonObject().get("dealer_mobile").getAsString();
                                    }
                                    if (!result.get(i).getAsJsonObject().get("user_id").isJsonNull()) {
                                        dealsUserID = result.get(i).getAsJsonObject().get("user_id").getAsString();
                                    }
                                    if (!result.get(i).getAsJsonObject().get("sale").isJsonNull()) {
                                        // The sale text is stored as received, with no rounding.
                                        saleValue = result.get(i).getAsJsonObject().get("sale").getAsString();
                                    }
                                    JuniorSaleReportDistrybutorModel structureJsonModel = new JuniorSaleReportDistrybutorModel();
                                    structureJsonModel.setDistrybutorid(distrybutorid);
                                    structureJsonModel.setDistrybutorName(distrybutorName);
                                    structureJsonModel.setDistrybutorMobileNumber(distrybutorMobile);
                                    structureJsonModel.setDealerUserID(dealsUserID);
                                    structureJsonModel.setDealerSaleValue(saleValue);
                                    mJuniorSaleReportModelArrayList.add(structureJsonModel);
                                }
                            }
                            // Runs even for an empty result array, showing an empty list instead
                            // of a message.
                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setVisibility(View.GONE);
                            report_listview.setVisibility(View.VISIBLE);
                            // A new adapter is built each time so the list view shows the freshly
                            // filled list.
                            mAdapter = new JuniorSaleDistrybutorReportAdapter(mContext, mJuniorSaleReportModelArrayList);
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
                    // Null bodies and parse errors arrive here, and the shimmer is stopped so the
                    // placeholder does not keep running.
                    ex.printStackTrace();
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    Constants.customToast(mContext, "Something went wrong !", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure hides the shimmer and asks the user to check the connection,
                // and no rows are changed.
                call.cancel();
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                Constants.customToast(mContext, "Please check your Internet", 1);
            }
        });
    }

    @Override
    public void onBackPressed() {
        overridePendingTransition(R.anim.exit_animation_enter_from_right,
                R.anim.exit_animation_leave_to_right);
        // Closes with the slide-to-right exit animation without calling the superclass back
        // handler.
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow reuses the back-button exit.
        onBackPressed();
        return true;
    }
}
