/*
 * Shows a paged list of retailer records fetched from a server endpoint, with a search button that
 * shows or hides a filter box. onCreate runs initData, which reads the dates from the launching
 * intent, saves them to preferences, looks up the views and installs a scroll listener; it then
 * requests page 1 through getData. getData enqueues a Retrofit call, and its callback appends the
 * parsed rows to mArrayList, stores the paging values the server returns, and attaches a fresh
 * adapter over the whole list. Reaching the bottom of the NestedScrollView asks for the next page.
 * isLoadingData stops a second request while one is in flight.
 */
package pritalor.msell.OverallRankingData;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotVisitedDetails extends AppCompatActivity {
    ApiInterface apiInterface;
    Context mCtx;
    String base_url = "", url_name = "", company_id = "";
    String from_date = "", to_date = "";
    DataBaseManipulate db;
    ACProgressFlower dialog;
    Toolbar toolbar;

    RecyclerView productiveCallListView;

    NotVisitedDetailsAdapter mAdapter;
    /**
     * Holds every row loaded so far, across all pages; rows are only ever appended.
     */
    ArrayList<ProductiveCallDetailsModel> mArrayList;

    ProductiveCallDetailsModel arrModel;
    private LinearLayoutManager linearLayoutManager;

    /**
     * nextPageCount is the page number the next request asks for; it starts at 1 and is then
     * replaced by the server's nextPage. totalPage holds the server's lastPage and stays 0 until
     * the first successful response.
     */
    private int nextPageCount = 1, nextPage, totalPage;
    /**
     * Set true just before a request is enqueued and cleared in both callbacks, so scroll events
     * during a request do not start duplicate calls.
     */
    private boolean hasMorePage, isLoadingData = false;
    int totalRetailerCount;
    ImageView noDataFound;
    private int totalItems, scrollOutItems, currentItems;
    // a variable for our progress bar
    ProgressBar idPBLoading;

    // creating a variable for our nested scroll view.
    private NestedScrollView nestedScrollView;

    EditText filterData;
    /**
     * Search toggle state: 0 while the filter box is hidden, 1 while it is shown.
     */
    int count = 0;
    TextView txtglass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_visited_details);
        initData();
        try {
            // The try only covers setting up and enqueuing the call; failures in the asynchronous
            // callbacks are handled inside the callbacks themselves.
            getData(from_date, to_date, nextPageCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        mCtx = this;

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Not Visited List");
        setSupportActionBar(toolbar);

        db = new DataBaseManipulate(mCtx);

        company_id = db.getCompanyId();
        // Either extra may be null if the launching intent omits it, and it is then passed on as
        // is.
        from_date = getIntent().getStringExtra("from_date");
        to_date = getIntent().getStringExtra("to_date");
        Constants.setPrefrence(mCtx, "date1", from_date);
        Constants.setPrefrence(mCtx, "date2", to_date);
        // The end date sent to the server is replaced here with Validation.getDate(), while the
        // "date2" preference keeps the value from the intent.
        to_date = Validation.getDate();

        productiveCallListView = findViewById(R.id.non_productive_tv);
        noDataFound = findViewById(R.id.nodatafound);
        mArrayList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(mCtx);
        idPBLoading = findViewById(R.id.idPBLoading);
        // getting our nested scroll view from our layout file.
        nestedScrollView = findViewById(R.id.idNestedSV);
        // adding on scroll change listener for our nested scroll view.
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // on scroll change we are checking when users scroll as bottom.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // loading the next page, or hiding the progress bar
                    // when no pages are left.
                    if (nextPageCount > totalPage) {
                        idPBLoading.setVisibility(View.GONE);
                    } else if (!isLoadingData) {
                        idPBLoading.setVisibility(View.VISIBLE);
                        getData(from_date, to_date, nextPageCount);
                    }

                }
            }
        });


        filterData = findViewById(R.id.editdealer);
        txtglass = findViewById(R.id.txtglass);
        filterData.setVisibility(View.GONE);
        txtglass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap swaps the icon and flips the filter box between visible and gone.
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

    /**
     * The nextPageCount parameter shadows the field of the same name. The endpoint key, base URL
     * and company id are read from the database again on every call, and a new ApiInterface is
     * built for each request.
     */
    public void getData(String fromData, String toDate, int nextPageCount) {
        idPBLoading.setVisibility(View.VISIBLE);
        isLoadingData = true;
        String user_id = Constants.getPrefrence(mCtx, "User_id");
        url_name = db.getUrlList("OALLTOTALNOTVISITEDDETAILPAGIN");
        base_url = db.getBaseUrl();
        company_id = db.getCompanyId();
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        Call responseCall = apiInterface.getProductiveCallDetails(url_name
                , user_id
                , company_id
                , fromData
                , toDate
                , nextPageCount);
        responseCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> rsp) {
                // Cleared before any parsing, so a response that later throws still lets the
                // scroll listener ask again.
                isLoadingData = false;
                try {
                    // A null body or a missing key throws inside this block and ends in the catch
                    // below with a generic toast.
                    if (rsp.code() == 200) {
                        JsonObject response = rsp.body();
                        if (response.get("response").getAsBoolean()) {

                            nextPage = response.get("nextPage").getAsInt();
                            totalPage = response.get("lastPage").getAsInt();
                            hasMorePage = response.get("hasMorePages").getAsBoolean();
                            // Any non-blank server message is shown as a toast, even when the page
                            // also carries rows.
                            if (!TextUtils.isEmpty(response.get("message").getAsString().trim())) {
                                Constants.customToast(mCtx, response.get("message").getAsString().trim(), 1);
                            }
                            // Writes the server's next page number into the field, not the
                            // shadowing parameter, so the next scroll request asks for that page.
                            NotVisitedDetails.this.nextPageCount = nextPage;
                            JsonArray jArrContacts = response.get("result").getAsJsonArray();
                            if (jArrContacts != null) {
                                for (int i = 0; i < jArrContacts.size(); i++) {
                                    // A JSON null becomes an empty string. A key that is absent
                                    // makes get return null, and the call on it throws into the
                                    // catch.
                                    String retailerId = jArrContacts.get(i).getAsJsonObject().get("retailer_id").isJsonNull() ? "" :
                                            jArrContacts.get(i).getAsJsonObject().get("retailer_id").getAsString();
                                    String retailerName = jArrContacts.get(i).getAsJsonObject().get("retailer_name").isJsonNull() ? "" :
                                            jArrContacts.get(i).getAsJsonObject().get("retailer_name").getAsString();
                                    String address = jArrContacts.get(i).getAsJsonObject().get("address").isJsonNull() ? "" :
                                            jArrContacts.get(i).getAsJsonObject().get("address").getAsString();
                                    String retailerCategory = jArrContacts.get(i).getAsJsonObject().get("retailer_category").isJsonNull() ? "" :
                                            jArrContacts.get(i).getAsJsonObject().get("retailer_category").getAsString();
                                    String lastSaleValue = jArrContacts.get(i).getAsJsonObject().get("last_sale_value").isJsonNull() ? "" :
                                            jArrContacts.get(i).getAsJsonObject().get("last_sale_value").getAsString();
                                    String lastVisitedBy = jArrContacts.get(i).getAsJsonObject().get("last_visited_by").isJsonNull() ? "" :
                                            jArrContacts.get(i).getAsJsonObject().get("last_visited_by").getAsString();
                                    String lastVisit = jArrContacts.get(i).getAsJsonObject().get("last_visit").isJsonNull() ? "" :
                                            jArrContacts.get(i).getAsJsonObject().get("last_visit").getAsString();

                                    ProductiveCallDetailsModel model = new ProductiveCallDetailsModel();
                                    model.setRetailerId(retailerId);
                                    model.setRetailerName(retailerName);
                                    model.setAddress(address);
                                    model.setRetailerCategory(retailerCategory);
                                    model.setLastSaleValue(lastSaleValue);
                                    model.setLastVisitedBy(lastVisitedBy);
                                    model.setLastVisit(lastVisit);
                                    mArrayList.add(model);
                                }
                            }

                            // A new adapter is built over the same growing list on every page, so
                            // the RecyclerView redraws all rows loaded so far, not just the new
                            // ones.
                            mAdapter = new NotVisitedDetailsAdapter(mCtx, mArrayList);
                            productiveCallListView.setLayoutManager(linearLayoutManager);
                            productiveCallListView.setAdapter(mAdapter);
                            noDataFound.setVisibility(View.GONE);
                            idPBLoading.setVisibility(View.GONE);
                        } else {
                            idPBLoading.setVisibility(View.GONE);
                            Constants.customToast(mCtx, "Data not found !", 2);
                        }
                    } else {
                        idPBLoading.setVisibility(View.GONE);
                        Constants.customToast(mCtx, "Something went wrong !", 1);
                    }
                } catch (
                        Exception e) {
                    e.printStackTrace();
                    idPBLoading.setVisibility(View.GONE);
                    Constants.customToast(mCtx, "Something went wrong !", 1);
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Reached on a network error or a body that cannot be converted; the spinner is
                // hidden and loading is re-enabled so a later scroll can retry.
                call.cancel();
                isLoadingData = false;
                idPBLoading.setVisibility(View.GONE);
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Sets the exit animation and closes the screen directly, without calling
        // super.onBackPressed.
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow follows the same animated exit path; returning true marks the
        // event as handled.
        onBackPressed();
        return true;
    }
}
