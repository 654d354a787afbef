/*
 * Shows a paged list of retailers with non-productive calls for a date range, fetched from a
 * server endpoint whose URL key, base URL and company id come from the local database. onCreate
 * reads the dates and a status extra from the intent, then calls getData1 when status is
 * "userRankingFragment" and getData otherwise; the scroll listener set up in initData makes the
 * same choice for later pages. Both request methods handle the reply the same way: they store the
 * paging fields from the response, append each result row to mArrayList as a
 * ProductiveCallDetailsModel, and bind the whole list with a new adapter. The progress bar's
 * visibility doubles as the flag that keeps the scroll listener from sending a second request
 * while one is pending.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NonProductiveCallDetails extends AppCompatActivity {
    Toolbar toolbar;
    DataBaseManipulate db;
    Context mCtx;
    private LinearLayoutManager linearLayoutManager;
    /**
     * from_date and to_date come from the intent and are passed unchanged to every page request;
     * url_name, base_url and company_id are loaded again from the database before each request.
     */
    String base_url = "", url_name = "", company_id = "", from_date = "", to_date = "";
    ApiInterface apiInterface;
    RecyclerView productiveCallListView;
    NonProductiveCallDetailsAdapter mAdapter;
    ArrayList<ProductiveCallDetailsModel> mArrayList;
    /**
     * Page number sent with the next request; it starts at 1 for the first load and is overwritten
     * with the server's nextPage after each successful response.
     */
    private int nextPageCount = 1;
    /**
     * nextPage and totalPage hold the response's nextPage and lastPage; paging stops once nextPage
     * exceeds totalPage, e.g. nextPage 4 with lastPage 3 means all three pages are loaded.
     */
    private int nextPage;
    private int totalPage;
    private boolean hasMorePage;
    ProgressBar idPBLoading;
    ImageView noDataFound;
    /**
     * Intent extra that selects the request: "userRankingFragment" (compared ignoring case) uses
     * getData1, any other value uses getData.
     */
    String status;
    CardView excel_card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_non_productive_call_details);
        // initData must run before either request, because it reads status and the dates from the
        // intent and finds the progress bar that both request methods show and hide.
        initData();
        if (status.equalsIgnoreCase("userRankingFragment")) {
            getData1(from_date, to_date, nextPageCount);
        } else {
            try {
                getData(from_date, to_date, nextPageCount);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the intent extras and database values, binds the views and installs the paging
     * listener; mArrayList is created only here, so later pages add to it instead of replacing it.
     */
    private void initData() {
        mCtx = this;


        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Non Productive Calls List");
        setSupportActionBar(toolbar);
        db = new DataBaseManipulate(mCtx);
        company_id = db.getCompanyId();
        from_date = getIntent().getStringExtra("from_date");
        to_date = getIntent().getStringExtra("to_date");
        status = getIntent().getStringExtra("status");
        productiveCallListView = findViewById(R.id.non_productive_tv);
        noDataFound = findViewById(R.id.nodatafound);
        mArrayList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(mCtx);
        idPBLoading = findViewById(R.id.idPBLoading);

        NestedScrollView nestedSV = findViewById(R.id.idNestedSV);
        // The listener runs on every scroll change but acts only when scrollY equals the content
        // height minus the viewport height, i.e. at the very bottom; a 3000-pixel child in a
        // 1200-pixel view triggers at scrollY 1800.
        nestedSV.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // on scroll change we are checking when user scroll's to bottom.
            if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                // A page request is still pending while the progress bar is showing.
                if (idPBLoading.getVisibility() == View.VISIBLE) {
                    return;
                }
                // request the next page unless the last page has already been loaded.
                if (nextPage > totalPage) {
                    // All pages are loaded, so the spinner stays hidden and no request is sent.
                    idPBLoading.setVisibility(View.GONE);
                } else {
                    idPBLoading.setVisibility(View.VISIBLE);
                    // Scroll paging uses the same request as the first page, with the page number
                    // stored from the last response.
                    if (status.equalsIgnoreCase("userRankingFragment")) {
                        getData1(from_date, to_date, nextPageCount);
                    } else {
                        getData(from_date, to_date, nextPageCount);
                    }
                }
            }
        });
    }

    /**
     * Sends the default non-productive-call request for one page and handles the reply
     * asynchronously. Rows from each successful reply are appended to the existing list, so the
     * page number passed in must be one not yet loaded.
     */
    public void getData(String from_date, String to_date, int nextPageCount) {
        // Showing the spinner before the request is queued is also what tells the scroll listener
        // that a request is pending.
        idPBLoading.setVisibility(View.VISIBLE);
        String user_id = "";

        // The user id comes from the intent extra "user_id" only for the "userRankingFragment"
        // status; otherwise it is the logged-in user's id stored in preferences under "User_id".
        if (getIntent() != null && status.equalsIgnoreCase("userRankingFragment")) {
            user_id = getIntent().getStringExtra("user_id");
        } else {
            user_id = Constants.getPrefrence(mCtx, "User_id");
        }
        // The endpoint path is looked up by key in the local database; getData1 uses the same key.
        url_name = db.getUrlList("OVERALLTOTALNONPRODUCTIVEDETAI");
        base_url = db.getBaseUrl();
        company_id = db.getCompanyId();
        // A Retrofit client is built against the stored base URL on every call.
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.getProductiveCallDetails(url_name, user_id, company_id, from_date, to_date, nextPageCount);
        // enqueue runs the request in the background and Retrofit delivers onResponse or onFailure
        // on the main thread, which is why the callbacks can update views directly.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Only HTTP 200 counts as success; any other code hides the spinner and shows
                    // a generic error toast.
                    if (response.code() == 200) {
                        JsonObject jsonObject = response.body();
                        boolean b = false;
                        if (jsonObject != null) {
                            // The "response" field is read as a string and parsed, so only a
                            // case-insensitive "true" is success; a null body leaves b false.
                            b = Boolean.parseBoolean(jsonObject.get("response").getAsString());
                        }
                        // When b is false the paging fields keep their previous values, so the
                        // next bottom scroll asks for the same page again.
                        if (String.valueOf(b).equalsIgnoreCase(("false"))) {
                            Constants.customToast(mCtx, "Data not found!", 1);
                        } else {

                            // nextPage, lastPage, hasMorePages and message must all be present on
                            // success; a missing key makes get return null, and the resulting
                            // exception is caught below, showing the generic error.
                            nextPage = jsonObject.get("nextPage").getAsInt();
                            totalPage = jsonObject.get("lastPage").getAsInt();
                            hasMorePage = jsonObject.get("hasMorePages").getAsBoolean();
                            if (!TextUtils.isEmpty(jsonObject.get("message").getAsString().trim())) {
                                Constants.customToast(mCtx, jsonObject.get("message").getAsString().trim(), 1);
                            }

                            // Saving nextPage into the field is what moves paging forward: if page
                            // 1 returns nextPage 2, the next bottom scroll requests page 2.
                            NonProductiveCallDetails.this.nextPageCount = nextPage;
                        }
                        if (b) {
                            // Each row's seven fields are read by name, and a JSON null becomes an
                            // empty string; a key missing from a row throws, is caught by the
                            // outer handler, and skips the rebinding of the list.
                            JsonArray array = jsonObject.get("result").getAsJsonArray();
                            if (array != null) {
                                for (int i = 0; i < array.size(); i++) {
                                    String retailer_id = array.get(i).getAsJsonObject().get("retailer_id").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("retailer_id").getAsString();
                                    String retailer_name = array.get(i).getAsJsonObject().get("retailer_name").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("retailer_name").getAsString();
                                    String address = array.get(i).getAsJsonObject().get("address").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("address").getAsString();
                                    String retailer_category = array.get(i).getAsJsonObject().get("retailer_category").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("retailer_category").getAsString();
                                    String last_sale_value = array.get(i).getAsJsonObject().get("last_sale_value").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("last_sale_value").getAsString();
                                    String lastVisitedBy = array.get(i).getAsJsonObject().get("last_visited_by").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("last_visited_by").getAsString();
                                    String lastVisit = array.get(i).getAsJsonObject().get("last_visit").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("last_visit").getAsString();

                                    ProductiveCallDetailsModel model = new ProductiveCallDetailsModel();

                                    model.setRetailerId(retailer_id);
                                    model.setRetailerName(retailer_name);
                                    model.setAddress(address);
                                    model.setRetailerCategory(retailer_category);
                                    model.setLastSaleValue(last_sale_value);
                                    model.setLastVisitedBy(lastVisitedBy);
                                    model.setLastVisit(lastVisit);

                                    // Rows are appended to the list that every adapter created so
                                    // far also refers to, so the list grows by one page for each
                                    // successful call.
                                    mArrayList.add(model);
                                }
                            }


                            // A new adapter over the whole accumulated list is set after every
                            // page, so every row is bound again, not only the new ones.
                            mAdapter = new NonProductiveCallDetailsAdapter(mCtx, mArrayList);
                            productiveCallListView.setLayoutManager(linearLayoutManager);
                            productiveCallListView.setAdapter(mAdapter);
                            idPBLoading.setVisibility(View.GONE);

                        } else {
                            // Reached when "response" was not true; hiding the spinner here lets a
                            // later bottom scroll send a request again.
                            idPBLoading.setVisibility(View.GONE);
                            Constants.customToast(mCtx, "Data not found !", 2);

                        }

                    } else {
                        idPBLoading.setVisibility(View.GONE);
                        Constants.customToast(mCtx, "Something went wrong !", 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while parsing also hides the spinner, so paging is not left
                    // waiting on a request that has already ended.
                    idPBLoading.setVisibility(View.GONE);
                    Constants.customToast(mCtx, "Something went wrong !", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // onFailure covers network errors and errors while building the request or reading
                // the reply; hiding the spinner lets the scroll listener retry the same page.
                call.cancel();
                idPBLoading.setVisibility(View.GONE);
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });

    }

    /**
     * Same flow and reply handling as getData, but it calls the user-wise endpoint method; it is
     * used when status is "userRankingFragment".
     */
    public void getData1(String from_date, String to_date, int nextPageCount) {
        idPBLoading.setVisibility(View.VISIBLE);
        String user_id = "";

        // Since this method is reached for "userRankingFragment", the user id normally comes from
        // the intent extra "user_id".
        if (getIntent() != null && status.equalsIgnoreCase("userRankingFragment")) {
            user_id = getIntent().getStringExtra("user_id");
        } else {
            user_id = Constants.getPrefrence(mCtx, "User_id");
        }
        url_name = db.getUrlList("OVERALLTOTALNONPRODUCTIVEDETAI");
        base_url = db.getBaseUrl();
        company_id = db.getCompanyId();
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        // The same user id fills both user parameters of getProductiveCallDetailsUserWise,
        // together with the company id, the dates and the page number.
        Call<JsonObject> call = apiInterface.getProductiveCallDetailsUserWise(url_name, user_id, user_id, company_id, from_date, to_date, nextPageCount);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.code() == 200) {
                        JsonObject jsonObject = response.body();
                        boolean b = false;
                        if (jsonObject != null) {
                            b = Boolean.parseBoolean(jsonObject.get("response").getAsString());
                        }
                        if (String.valueOf(b).equalsIgnoreCase(("false"))) {
                            Constants.customToast(mCtx, "Data not found!", 1);
                        } else {

                            nextPage = jsonObject.get("nextPage").getAsInt();
                            totalPage = jsonObject.get("lastPage").getAsInt();
                            hasMorePage = jsonObject.get("hasMorePages").getAsBoolean();
                            if (!TextUtils.isEmpty(jsonObject.get("message").getAsString().trim())) {
                                Constants.customToast(mCtx, jsonObject.get("message").getAsString().trim(), 1);
                            }

                            // The stored page number is read by the scroll listener, which pages
                            // through getData1 for this status.
                            NonProductiveCallDetails.this.nextPageCount = nextPage;
                        }
                        if (b) {
                            JsonArray array = jsonObject.get("result").getAsJsonArray();
                            if (array != null) {
                                for (int i = 0; i < array.size(); i++) {
                                    String retailer_id = array.get(i).getAsJsonObject().get("retailer_id").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("retailer_id").getAsString();
                                    String retailer_name = array.get(i).getAsJsonObject().get("retailer_name").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("retailer_name").getAsString();
                                    String address = array.get(i).getAsJsonObject().get("address").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("address").getAsString();
                                    String retailer_category = array.get(i).getAsJsonObject().get("retailer_category").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("retailer_category").getAsString();
                                    String last_sale_value = array.get(i).getAsJsonObject().get("last_sale_value").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("last_sale_value").getAsString();
                                    String lastVisitedBy = array.get(i).getAsJsonObject().get("last_visited_by").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("last_visited_by").getAsString();
                                    String lastVisit = array.get(i).getAsJsonObject().get("last_visit").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("last_visit").getAsString();

                                    ProductiveCallDetailsModel model = new ProductiveCallDetailsModel();

                                    model.setRetailerId(retailer_id);
                                    model.setRetailerName(retailer_name);
                                    model.setAddress(address);
                                    model.setRetailerCategory(retailer_category);
                                    model.setLastSaleValue(last_sale_value);
                                    model.setLastVisitedBy(lastVisitedBy);
                                    model.setLastVisit(lastVisit);

                                    mArrayList.add(model);
                                }
                            }


                            mAdapter = new NonProductiveCallDetailsAdapter(mCtx, mArrayList);
                            productiveCallListView.setLayoutManager(linearLayoutManager);
                            productiveCallListView.setAdapter(mAdapter);
                            idPBLoading.setVisibility(View.GONE);

                        } else {
                            idPBLoading.setVisibility(View.GONE);
                            Constants.customToast(mCtx, "Data not found !", 2);

                        }

                    } else {
                        idPBLoading.setVisibility(View.GONE);
                        Constants.customToast(mCtx, "Something went wrong !", 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    idPBLoading.setVisibility(View.GONE);
                    Constants.customToast(mCtx, "Something went wrong !", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                idPBLoading.setVisibility(View.GONE);
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Sets the exit animation and closes the screen without calling the superclass handler.
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Toolbar Up navigation reuses the back behaviour, and returning true marks the event as
        // handled.
        onBackPressed();
        return true;
    }
}
