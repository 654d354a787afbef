/*
 * Lists retailers for a beat and distributor over a date range, loading them from the server a
 * page at a time as the user scrolls. onCreate runs initData, which reads the range and ids from
 * the intent and wires the scroll, search-toggle and text listeners, then requests page 1. Each
 * successful reply appends its retailers to mArrayList, records the next page and last page, and
 * rebuilds the adapter over the whole accumulated list. isLoadingData stays set while a request is
 * pending, so the scroll listener never starts a second one. nextPageCount and totalPage together
 * decide when paging stops.
 */
package pritalor.msell;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import pritalor.msell.OverallRankingData.BeatWiseTotalRetailerAdapter;
import pritalor.msell.OverallRankingData.BeatWiseTotalRetailerModel;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserTotalCalllList extends AppCompatActivity {
    Context mCtx;
    String base_url = "";
    String url_name = "";
    String company_id = "";
    String from_date = "";
    String to_date = "";
    DataBaseManipulate db;
    ArrayList<BeatWiseTotalRetailerModel> mArrayList;
    BeatWiseTotalRetailerAdapter mAdapter;

    String beat_id = "";
    String dist_id = "";
    RecyclerView retailerListView;
    private LinearLayoutManager linearLayoutManager;
    ProgressBar idPBLoading;
    private int nextPage;
    /**
     * Last page number from the server; it stays 0 until the first reply, so a scroll to the
     * bottom before then only hides the spinner.
     */
    private int totalPage;
    private boolean hasMorePage, isLoadingData = false;
    private NestedScrollView nestedScrollView;
    ApiInterface apiInterface;
    /**
     * Page number sent with the next request; starts at 1 and is overwritten with the server's
     * nextPage after each successful reply.
     */
    private int nextPageCount = 1;
    ImageView noDataFound;
    EditText filterData;
    Toolbar toolbar;
    TextView txtglass;
    /**
     * Tracks the search box toggle: 0 while the box is hidden, 1 while it is shown.
     */
    int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_total_calll_list);
        initData();
        try {
            // Page 1 is requested directly here; later pages come only from the scroll listener.
            getData(from_date, to_date, nextPageCount);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initData() {
        mCtx = this;
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Retailer List");
        setSupportActionBar(toolbar);
        db = new DataBaseManipulate(mCtx);
        mArrayList = new ArrayList<>();
        from_date = getIntent().getStringExtra("from_date");
        to_date = getIntent().getStringExtra("to_date");
        beat_id = getIntent().getStringExtra("beat_id");
        dist_id = getIntent().getStringExtra("dist_id");
        Constants.setPrefrence(mCtx, "date1", from_date);
        Constants.setPrefrence(mCtx, "date2", to_date);
        linearLayoutManager = new LinearLayoutManager(mCtx);
        idPBLoading = findViewById(R.id.idPBLoading);
        retailerListView = findViewById(R.id.retailer_list_view);
        noDataFound = findViewById(R.id.nodatafound);
        nestedScrollView = findViewById(R.id.idNestedSV);
        filterData = findViewById(R.id.editdealer);
        txtglass = findViewById(R.id.txtglass);
        // The search box starts hidden and appears after tapping txtglass.
        filterData.setVisibility(View.GONE);

        // Load the next page once the list is scrolled to the bottom
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The view is at the bottom when scrollY equals the content height minus the
                // viewport height; only an exact match triggers loading.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // Example: with lastPage 3, replies for pages 1, 2 and 3 set nextPageCount to
                    // 2, 3 and then whatever nextPage the server sends; if that is 4, it exceeds 3
                    // and no further request is made.
                    if (nextPageCount > totalPage) {
                        idPBLoading.setVisibility(View.GONE);
                    } else if (!isLoadingData) {
                        idPBLoading.setVisibility(View.VISIBLE);
                        getData(from_date, to_date, nextPageCount);
                    }
                }
            }
        });
        txtglass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(count == 0){
                    txtglass.setBackground(getResources().getDrawable(R.drawable.ic_close));
                    filterData.setVisibility(View.VISIBLE);
                    count = 1;
                }else{
                    txtglass.setBackground(getResources().getDrawable(R.drawable.ic_search));
                    // Hiding the box leaves its text in place, so a typed search keeps filtering
                    // the list and is reapplied after each page load.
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
                idPBLoading.setVisibility(View.GONE);
                // Filtering is skipped while the list holds fewer than two retailers.
                if (mArrayList.size() > 1)
                    mAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    public void getData(String from, String to, int page) {
        // Set before anything else and cleared at the start of both callbacks, so even a reply
        // that fails to parse lets the next scroll retry.
        isLoadingData = true;
        idPBLoading.setVisibility(View.VISIBLE);
        String userId = "";
        if (getIntent() != null)
            userId = getIntent().getStringExtra("user_id");
        // TextUtils.isEmpty covers both a missing extra and an empty one, falling back to the user
        // id saved in preferences.
        if (TextUtils.isEmpty(userId))
            userId = Constants.getPrefrence(mCtx, "User_id");
        url_name = db.getUrlList("OVERALLRETAILERDETAILSPAGINATI");
        base_url = db.getBaseUrl();
        company_id = db.getCompanyId();
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        Call<JsonObject> call1 = apiInterface.getBeatWiseRetailerData1(url_name, userId, beat_id, company_id, from, to, "3", dist_id, page);
        call1.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                isLoadingData = false;
                try {
                    if (response.code() == 200) {
                        JsonObject jsonObject = response.body();
                        // A null body, or any missing key among response, nextPage, lastPage,
                        // hasMorePages, message and result, throws and ends in the catch below
                        // with a generic toast.
                        if (jsonObject.get("response").getAsBoolean()) {
                            nextPage = jsonObject.get("nextPage").getAsInt();
                            totalPage = jsonObject.get("lastPage").getAsInt();
                            hasMorePage = jsonObject.get("hasMorePages").getAsBoolean();
                            String message = jsonObject.get("message").getAsString().trim();
                            // A non-empty server message is shown as a toast even on success,
                            // before the retailers are added.
                            if (!TextUtils.isEmpty(message))
                                Constants.customToast(mCtx, message, 1);
                            nextPageCount = nextPage;
                            JsonArray resultArray = jsonObject.get("result").getAsJsonArray();
                            if (resultArray != null) {
                                for (int i = 0; i < resultArray.size(); i++) {
                                    String retailer_id = "", retailer_name = "", address = "";
                                    String retailer_category = "", last_visit = "", last_sale_value = "", last_visited_by = "";
                                    // Each of the seven retailer fields falls back to an empty
                                    // string when the server sends JSON null.
                                    if (!resultArray.get(i).getAsJsonObject().get("retailer_id").isJsonNull()) {
                                        retailer_id = resultArray.get(i).getAsJsonObject().get("retailer_id").getAsString();
                                    }
                                    if (!resultArray.get(i).getAsJsonObject().get("retailer_name").isJsonNull()) {
                                        retailer_name = resultArray.get(i).getAsJsonObject().get("retailer_name").getAsString();
                                    }
                                    if (!resultArray.get(i).getAsJsonObject().get("address").isJsonNull()) {
                                        address = resultArray.get(i).getAsJsonObject().get("address").getAsString();
                                    }
                                    if (!resultArray.get(i).getAsJsonObject().get("retailer_category").isJsonNull()) {
                                        retailer_category = resultArray.get(i).getAsJsonObject().get("retailer_category").getAsString();
                                    }
                                    if (!resultArray.get(i).getAsJsonObject().get("last_visit").isJsonNull()) {
                                        last_visit = resultArray.get(i).getAsJsonObject().get("last_visit").getAsString();
                                    }
                                    if (!resultArray.get(i).getAsJsonObject().get("last_sale_value").isJsonNull()) {
                                        last_sale_value = resultArray.get(i).getAsJsonObject().get("last_sale_value").getAsString();
                                    }
                                    if (!resultArray.get(i).getAsJsonObject().get("last_visited_by").isJsonNull()) {
                                        last_visited_by = resultArray.get(i).getAsJsonObject().get("last_visited_by").getAsString();
                                    }
                                    BeatWiseTotalRetailerModel model = new BeatWiseTotalRetailerModel();
                                    model.setRetailerId(retailer_id);
                                    model.setRetailerName(retailer_name);
                                    model.setAddress(address);
                                    model.setRetailerCategory(retailer_category);
                                    model.setLastVisit(last_visit);
                                    model.setLastSaleValue(last_sale_value);
                                    model.setLastVisitedBy(last_visited_by);
                                    // Retailers are appended and mArrayList is never cleared, so
                                    // after page 3 it holds the rows of pages 1 to 3 in order.
                                    mArrayList.add(model);
                                }
                            }
                            // The adapter and layout manager are rebound on every page over the
                            // full list, so the view shows every page loaded so far.
                            mAdapter = new BeatWiseTotalRetailerAdapter(mCtx, mArrayList);
                            retailerListView.setLayoutManager(linearLayoutManager);
                            retailerListView.setAdapter(mAdapter);
                            // The current search text is run against the new adapter, so the rows
                            // shown still match what is typed.
                            if (!TextUtils.isEmpty(filterData.getText().toString()))
                                mAdapter.getFilter().filter(filterData.getText().toString());
                            noDataFound.setVisibility(View.GONE);
                            idPBLoading.setVisibility(View.GONE);
                        } else {
                            // A false response hides the list, shows the no-data image and stops
                            // the spinner.
                            noDataFound.setVisibility(View.VISIBLE);
                            retailerListView.setVisibility(View.GONE);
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
                isLoadingData = false;
                // A failed call leaves nextPageCount unchanged, so scrolling to the bottom again
                // requests the same page.
                call.cancel();
                idPBLoading.setVisibility(View.GONE);
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back closes the screen with a slide-to-right exit animation; the toolbar's up arrow is
        // routed through here too.
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

}
