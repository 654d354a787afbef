/*
 * Loads the fulfillment report for the user_id, from_date and to_date passed in the intent, plus
 * the company id stored in preferences. It calls a Retrofit endpoint whose path and base URL both
 * come from the local database. Each element of the response's "date" array becomes a
 * FullFillmentReportModelNew, and the list is shown through FullFillmentReportAdapter together
 * with the "order_by_details" array. A search icon toggles a text box whose contents drive the
 * adapter's filter. initData must run before the TextWatcher is attached because filterData is
 * assigned there.
 */
package pritalor.msell.FullFillmentReport;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FullFillmentReportActivity extends AppCompatActivity {

    FullFillmentReportModelNew model;
    RecyclerView report_listview;
    TextView filterNameTv, txtglass;

    ImageView noDataFound;
    Context context;

    /**
     * Reused across loads and cleared before each successful parse, so a repeated load never
     * duplicates rows.
     */
    ArrayList<FullFillmentReportModelNew> mArrayList;
    /**
     * Stays null until the first successful response, which is why the TextWatcher checks it
     * before filtering.
     */
    FullFillmentReportAdapter mAdapter;
    Toolbar toolbar;

    EditText filterData;
    DataBaseManipulate db;
    String filterName = "", user_id = "", from_date = "", to_date = "";
    ShimmerFrameLayout shimmerFrameLayout;
    ApiInterface apiInterface;

    String company_id = "";
    LinearLayoutManager layoutManager;
    String current_month = "";
    private SimpleDateFormat month_dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    String url_name = "", base_url = "";
    private SimpleDateFormat dateFormat;
    /**
     * Toggle state for the search box: 0 means hidden, 1 means shown. It starts at 0 to match the
     * box being hidden in initData.
     */
    int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_fillment_report);
        dateFormat = new SimpleDateFormat("yyyy-MM");
        // Assigns every view reference and starts the network request. It must come before the
        // listener below, since filterData is null until it runs.
        initData();

        filterData.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing filters the list once a response has created mAdapter.
                if (mAdapter != null) {
                    mAdapter.getFilter().filter(charSequence.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void initData() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("FullFillment Report");

        setSupportActionBar(toolbar);
        context = FullFillmentReportActivity.this;
        db = new DataBaseManipulate(FullFillmentReportActivity.this);

        // Extras from the row tapped in FullFillMentReportFirstLayerAdapter, where from_date and
        // to_date carry the same date.
        if (getIntent() != null) {
            user_id = getIntent().getStringExtra("user_id");
            from_date = getIntent().getStringExtra("from_date");
            to_date = getIntent().getStringExtra("to_date");
        }

        // The company id comes from saved preferences, not the intent.
        company_id = Constants.getPrefrence(context, "Login_company_id");
        report_listview = (RecyclerView) findViewById(R.id.retailer_list_view);
        mArrayList = new ArrayList<FullFillmentReportModelNew>();
        layoutManager = new LinearLayoutManager(context);
        filterNameTv = findViewById(R.id.filterNameTv);
        noDataFound = findViewById(R.id.nodatafound);
        filterData = findViewById(R.id.editdealer);
        txtglass = findViewById(R.id.txtglass);
        filterData.setVisibility(View.GONE);

        txtglass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the state. With the box shown, the icon becomes a close icon;
                // tapping again hides the box and restores the search icon.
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

        // Any exception while starting the request is only logged.
        try {
            getFullFillmentData(user_id, from_date, to_date, company_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getFullFillmentData(String user_id, String from_Date, String to_date, String company_id) {
        // The progress dialog stays up until a callback runs, and each path in both callbacks
        // dismisses it.
        final ACProgressFlower dialog = new ACProgressFlower.Builder(context).direction(ACProgressConstant.DIRECT_CLOCKWISE).themeColor(Color.WHITE).bgColor(Color.WHITE).fadeColor(Color.DKGRAY).build();
        dialog.show();
        // The endpoint path is looked up under the key "FULLFILLMENTREPORT" and the base URL is
        // also read from the database, so a new client is built for each call.
        url_name = db.getUrlList("FULLFILLMENTREPORT");
        base_url = db.getBaseUrl();
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        apiInterface.getFullFillmentReportData(url_name, company_id, user_id, from_Date, to_date)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        try {
                            // Only HTTP 200 counts as success. Any other code hides the list and
                            // shows "Something went wrong !".
                            if (response.code() == 200) {
                                JsonObject mainObject = response.body();
                                // The body's boolean "response" flag separates data from an empty
                                // result. When false, the list is hidden and "Data not found !" is
                                // shown.
                                if (mainObject.get("response").getAsBoolean()) {
                                    JsonArray jsonArray = mainObject.get("date").getAsJsonArray();
                                    JsonArray orderByDetails = mainObject.get("order_by_details").getAsJsonArray();

                                    if (jsonArray != null) {
                                        mArrayList.clear();
                                        for (int i = 0; i < jsonArray.size(); i++) {
                                            // A Gson instance is built per element and maps the
                                            // JSON fields onto FullFillmentReportModelNew.
                                            model = new GsonBuilder().create().fromJson(jsonArray.get(i), FullFillmentReportModelNew.class);
                                            mArrayList.add(model);
                                        }
                                    }

                                    report_listview.setVisibility(View.VISIBLE);
                                    report_listview.setLayoutManager(layoutManager);
                                    // A new adapter is created on each success, receiving the
                                    // model list, an empty string and the raw order_by_details
                                    // array. Assigning mAdapter here is what enables text
                                    // filtering.
                                    mAdapter = new FullFillmentReportAdapter(context, mArrayList, "", orderByDetails);
                                    report_listview.setAdapter(mAdapter);
                                    dialog.dismiss();
                                } else {
                                    dialog.dismiss();
                                    report_listview.setVisibility(View.GONE);
                                    Constants.customToast(context, "Data not found !", 2);
                                }
                            } else {
                                dialog.dismiss();
                                report_listview.setVisibility(View.GONE);
                                Constants.customToast(context, "Something went wrong !", 1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            dialog.dismiss();
                            report_listview.setVisibility(View.GONE);
                            Constants.customToast(context, "Something went wrong !", 1);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        call.cancel();
                        dialog.dismiss();
                        report_listview.setVisibility(View.GONE);
                        Constants.customToast(context, "Please check your Internet", 1);
                    }
                });
    }
}
