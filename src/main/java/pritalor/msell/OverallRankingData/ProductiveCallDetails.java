/*
 * Shows a paged list of retailer records from a server endpoint, loading further pages as the user
 * scrolls to the bottom of a NestedScrollView. onCreate runs initData, which sets both dates from
 * Validation.getDate(), looks up the views and installs the scroll listener; it then requests page
 * 1 through getData. The response callback appends the parsed rows to mArrayList, stores the
 * server's paging values, and attaches a new adapter over the whole list. isLoadingData guards
 * against overlapping requests. An empty result shows a no-data state and hides the list while
 * nothing has been loaded.
 */
package pritalor.msell.OverallRankingData;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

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

public class ProductiveCallDetails extends AppCompatActivity {
    ApiInterface apiInterface;
    Context mCtx;
    String base_url = "", url_name = "", company_id = "";
    String from_date = "", to_date = "";
    DataBaseManipulate db;
    ACProgressFlower dialog;
    Toolbar toolbar;

    RecyclerView productiveCallListView;

    ProductiveCallDetailsAdapter mAdapter;
    ArrayList<ProductiveCallDetailsModel> mArrayList;

    ProductiveCallDetailsModel arrModel;
    private LinearLayoutManager linearLayoutManager;

    /**
     * nextPageCount is the page number sent with the next request, starting at 1. nextPage and
     * totalPage mirror the server's nextPage and lastPage and stay 0 until a successful response
     * arrives.
     */
    private int nextPageCount = 1, nextPage, totalPage;
    /**
     * Set true before each request and cleared in both callbacks, so a bottom scroll during a
     * request starts nothing.
     */
    private boolean hasMorePage, isLoadingData = false;
    int totalRetailerCount;
    ImageView noDataFound;
    private int totalItems, scrollOutItems, currentItems;
    // a variable for our progress bar
    ProgressBar idPBLoading;

    // creating a variable for our nested scroll view.
    private NestedScrollView nestedScrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productive_call_details);
        initData();
        try {
            // Only synchronous setup errors reach this catch; the asynchronous callbacks handle
            // their own failures.
            getData(from_date, to_date, nextPageCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        mCtx = this;

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Productive Calls List");
        setSupportActionBar(toolbar);

        db = new DataBaseManipulate(mCtx);

        company_id = db.getCompanyId();
        // Both ends of the range get the same value, so the request covers a single date.
        from_date = Validation.getDate();
        to_date = Validation.getDate();

        productiveCallListView = findViewById(R.id.productive_list_view);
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
                    if (nextPage > totalPage) {
                        idPBLoading.setVisibility(View.GONE);
                    } else if (!isLoadingData) {
                        idPBLoading.setVisibility(View.VISIBLE);
                        getData(from_date, to_date, nextPageCount);
                    }

                }
            }
        });
    }

    /**
     * The nextPageCount parameter shadows the field. The endpoint key, base URL and company id are
     * read from the database on each call, and a new ApiInterface is built each time.
     */
    public void getData(String fromData, String toDate, int nextPageCount) {
        // Set before the request is enqueued, so the initial load from onCreate already blocks
        // scroll loads until its callback runs.
        isLoadingData = true;
        idPBLoading.setVisibility(View.VISIBLE);
        String user_id = Constants.getPrefrence(mCtx, "User_id");
        url_name = db.getUrlList("OVERALLTOTALPRODUCTIVEDETPAGIN");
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
                // Cleared first, so the later paths, including the catch, leave further loading
                // enabled.
                isLoadingData = false;
                try {
                    if (rsp.code() == 200) {
                        // A null body or a missing key throws and falls through to the catch
                        // below.
                        JsonObject response = rsp.body();
                        boolean res = response.get("response").getAsBoolean();
                        String respose = String.valueOf(res);
                        // Turning res into a string and comparing it with "false" gives the same
                        // result as testing !res. When res is false, the response reaches both
                        // this toast and the one in the else branch further down.
                        if (respose.equalsIgnoreCase("false")) {
                            Constants.customToast(mCtx, "Data not found!", 1);
                        } else {
                            // The paging fields are updated only when the server reports success;
                            // on a false response they keep their previous values.
                            nextPage = response.get("nextPage").getAsInt();
                            totalPage = response.get("lastPage").getAsInt();
                            hasMorePage = response.get("hasMorePages").getAsBoolean();
                            if (!TextUtils.isEmpty(response.get("message").getAsString().trim())) {
                                Constants.customToast(mCtx, response.get("message").getAsString().trim(), 1);
                            }
                            // Stores the page to request next in the field, not in the shadowing
                            // parameter.
                            ProductiveCallDetails.this.nextPageCount = nextPage;
                        }
                        if (res) {

                            JsonArray jArrContacts = response.get("result").getAsJsonArray();
                            if (jArrContacts != null) {
                                for (int i = 0; i < jArrContacts.size(); i++) {
                                    // A JSON null becomes an empty string; an absent key makes get
                                    // return null and throws into the catch.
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

                            // A new adapter is built over the same accumulated list on each page,
                            // so the view redraws every row loaded so far.
                            mAdapter = new ProductiveCallDetailsAdapter(mCtx, mArrayList);
                            productiveCallListView.setLayoutManager(linearLayoutManager);
                            productiveCallListView.setAdapter(mAdapter);
                            // noDataFound is never looked up in this screen's layout
                            if (noDataFound != null) {
                                noDataFound.setVisibility(View.GONE);
                            }
                            idPBLoading.setVisibility(View.GONE);
                        } else {
                            idPBLoading.setVisibility(View.GONE);
                            // Stays null in this class, so the null checks skip the no-data image
                            // here.
                            if (noDataFound != null) {
                                noDataFound.setVisibility(View.VISIBLE);
                            }
                            // The list is hidden only while no rows have been loaded; nothing in
                            // this class makes it visible again.
                            if (mArrayList.isEmpty()) {
                                productiveCallListView.setVisibility(View.GONE);
                            }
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
                // Reached on a network error or a body that cannot be converted; loading is
                // re-enabled so a later scroll can retry.
                call.cancel();
                isLoadingData = false;
                idPBLoading.setVisibility(View.GONE);
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Sets the exit animation and closes the screen without calling super.onBackPressed.
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow takes the same animated exit; returning true marks the navigation as
        // handled.
        onBackPressed();
        return true;
    }
}
