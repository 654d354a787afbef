/*
 * Shows a paged list of beats for a date range. The dates, distributor id and s_id come from the
 * launching intent; without extras both dates fall back to Validation.getDate(). The dates are
 * stored in preferences, then page 1 is requested from an endpoint whose name, base URL and
 * company id are read from the local database. Each successful response appends rows to mArrayList
 * and rebuilds the adapter over that list. Scrolling the NestedScrollView to its bottom requests
 * the next page, and isLoadingData keeps requests from overlapping. A search toggle shows a text
 * box that filters the loaded rows by beat name.
 */
package pritalor.msell.OverallRankingData;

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

public class BeatDeatils extends AppCompatActivity {

    Context mCtx;
    String base_url="", url_name="", company_id="",from_date="",to_date="",distId="";
    RecyclerView beatListView;
    DataBaseManipulate db;
    ArrayList<BeatDeatilsModel> mArrayList;
    BeatDeatilsAdapter mAdapter;
    LinearLayoutManager linearLayoutManager;
    ApiInterface apiInterface;
    BeatDeatilsModel arrModel;
    Toolbar toolbar;
    ACProgressFlower dialog;
    /**
     * Tracks the search box: 0 means hidden and 1 means shown. The txtglass click flips it.
     */
    int count = 0;
    ProgressBar idPBLoading;
    EditText filterData;
    private NestedScrollView nestedScrollView;
    /**
     * nextPageCount is the page the next request asks for. It starts at 1 and is replaced by the
     * server's nextPage after each successful response.
     */
    private int scrollOutItems, nextPage, nextPageCount = 1, totalItems, currentItems;
    /**
     * Stays 0 until the first successful response fills it from lastPage. Until then, a scroll to
     * the bottom only hides the loader.
     */
    private int totalPage;
    /**
     * isLoadingData is true from the start of getData until either callback runs, so the scroll
     * listener cannot send a second request for the same page.
     */
    private boolean hasMorePage, isLoadingData = false;
    ImageView noDataFound;
    int totalRetailerCount;
    String super_stockist_id="";
    TextView txtglass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beat_deatils);
        initData();
        try {
            // Loads the first page; nextPageCount is still 1 here.
            getData(from_date, to_date, nextPageCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initData() {
        mCtx = this;
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Beat List");
        setSupportActionBar(toolbar);
        db = new DataBaseManipulate(mCtx);
        mArrayList = new ArrayList<>();
        if(getIntent().getExtras() != null) {
            from_date = getIntent().getStringExtra("from_date");
            to_date = getIntent().getStringExtra("to_date");
            distId = getIntent().getStringExtra("dist_id");
            super_stockist_id = getIntent().getStringExtra("s_id");
            // The adapter reads date1 and date2 back when it binds rows and passes them to the
            // retailer screen, so they must be stored before any page is shown.
            Constants.setPrefrence(mCtx, "date1", from_date);
            Constants.setPrefrence(mCtx, "date2", to_date);
            Constants.setPrefrence(mCtx, "s_id", super_stockist_id);
        } else {
            // Without extras, distId stays empty and the same date is used as both start and end.
            // s_id is not written in this branch, so any earlier value stays in preferences.
            from_date = Validation.getDate();
            to_date = Validation.getDate();
            Constants.setPrefrence(mCtx, "date1", from_date);
            Constants.setPrefrence(mCtx, "date2", to_date);
        }

        linearLayoutManager = new LinearLayoutManager(mCtx);
        idPBLoading = findViewById(R.id.idPBLoading);
        beatListView = findViewById(R.id.beat_list_view);
        noDataFound = findViewById(R.id.nodatafound);
        nestedScrollView = findViewById(R.id.idNestedSV);
        filterData = findViewById(R.id.editdealer);
        txtglass = findViewById(R.id.txtglass);
        // The search box starts hidden, which matches count being 0.
        filterData.setVisibility(View.GONE);

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedSV, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // on scroll change we are checking when users scroll as bottom.
                if (scrollY == nestedSV.getChildAt(0).getMeasuredHeight() - nestedSV.getMeasuredHeight()) {
                    // Example: after a response with nextPage 2 and lastPage 3, nextPageCount is
                    // 2. The test 2 > 3 fails, so page 2 is requested unless a request is already
                    // in flight.
                    if (nextPageCount>totalPage) {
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
                if (count == 0) {
                    txtglass.setBackground(getResources().getDrawable(R.drawable.ic_close));
                    filterData.setVisibility(View.VISIBLE);
                    count = 1;
                } else {
                    txtglass.setBackground(getResources().getDrawable(R.drawable.ic_search));
                    // Hiding the box does not clear its text, so a filter already applied stays on
                    // the list.
                    filterData.setVisibility(View.GONE);
                    count = 0;
                }
            }
        });

        filterData.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                idPBLoading.setVisibility(View.GONE);
                // mAdapter is assigned on the success path, so before the first page no filtering
                // runs.
                if (mAdapter != null) {
                    mAdapter.getFilter().filter(s.toString());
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

    /**
     * Reads the user id from preferences and the endpoint name, base URL and company id from the
     * local database on every call. It then sends the request asynchronously, and the callbacks
     * below update the list, the paging fields and the loader.
     */
    public void getData(String fromDate, String toDate, int upPage) {
        idPBLoading.setVisibility(View.VISIBLE);
        isLoadingData = true;
        String userId = Constants.getPrefrence(mCtx, "User_id");
        url_name = db.getUrlList("OVERALLBEATDETAILSPAGINATION");
        base_url = db.getBaseUrl();
        company_id = db.getCompanyId();
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        // upPage selects the page. The "1" argument is passed unchanged on every call.
        Call<JsonObject> call = apiInterface.getBeatDetailsData1(url_name, userId, company_id, fromDate, toDate, "1",distId,upPage);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Cleared first, so a later scroll can ask for another page even if the parsing
                // below throws.
                isLoadingData = false;

                try {
                    // Only HTTP 200 is parsed. Any other status shows a generic error toast.
                    if (response.code() == 200) {

                        JsonObject jsonObject = response.body();

                        // If the "response" key is missing, get returns null and this line throws.
                        // The catch below then shows the generic error toast.
                        boolean isSuccess = jsonObject.get("response").getAsBoolean();
                        // On a false response this branch only shows a toast and leaves the paging
                        // fields unchanged. The isSuccess check below then handles the empty case.
                        if (String.valueOf(isSuccess).equalsIgnoreCase("false")) {
                            Constants.customToast(mCtx, "Data not found!", 1);
                        } else {

                            nextPage = jsonObject.get("nextPage").getAsInt();
                            totalPage = jsonObject.get("lastPage").getAsInt();
                            hasMorePage = jsonObject.get("hasMorePages").getAsBoolean();
                            if (!TextUtils.isEmpty(jsonObject.get("message").getAsString().trim())) {
                                String message = jsonObject.get("message").getAsString().trim();
                                Constants.customToast(mCtx, message, 1);
                            }
                            // Example: a response with nextPage 3 makes the next scroll to the
                            // bottom request page 3.
                            nextPageCount = nextPage;
                        }

                        if (isSuccess) {
                            JsonArray result = jsonObject.get("result").getAsJsonArray();
                            String beatId = "";
                            String beatName = "";
                            String distributor = "";
                            String last_visit = "";
                            String totaloutlets = "";
                            String deal_name="";

                            if (result != null) {
                                for (int i = 0; i < result.size(); i++) {

                                    // Explicit JSON nulls become empty strings. The model's
                                    // distributor field receives dbcount and totalOutlet receives
                                    // retailercount.
                                    beatId = result.get(i).getAsJsonObject().get("beat_id").isJsonNull() ? "" : result.get(i).getAsJsonObject().get("beat_id").getAsString();
                                    beatName = result.get(i).getAsJsonObject().get("beat_name").isJsonNull() ? "" : result.get(i).getAsJsonObject().get("beat_name").getAsString();
                                    last_visit = result.get(i).getAsJsonObject().get("last_visit").isJsonNull() ? "" : result.get(i).getAsJsonObject().get("last_visit").getAsString();
                                    distributor = result.get(i).getAsJsonObject().get("dbcount").isJsonNull() ? "" : result.get(i).getAsJsonObject().get("dbcount").getAsString();
                                    totaloutlets = result.get(i).getAsJsonObject().get("retailercount").isJsonNull() ? "" : result.get(i).getAsJsonObject().get("retailercount").getAsString();
                                    deal_name = result.get(i).getAsJsonObject().get("dealer_name").isJsonNull() ? "" : result.get(i).getAsJsonObject().get("dealer_name").getAsString();
                                    BeatDeatilsModel model = new BeatDeatilsModel();
                                    model.setBeatId(beatId);
                                    model.setBeatName(beatName);
                                    model.setDistributor(distributor);
                                    model.setLastVisit(last_visit);
                                    model.setTotalOutlet(totaloutlets);
                                    model.setDealer_name(deal_name);

                                    // Rows are appended, so mArrayList holds every page loaded so
                                    // far.
                                    mArrayList.add(model);
                                }

                            }
                            // A new adapter over the same list is built after each page, which
                            // resets the shown rows to the full list. The check just below
                            // reapplies any search text so a filtered view survives the new page.
                            mAdapter = new BeatDeatilsAdapter(mCtx, mArrayList);
                            beatListView.setVisibility(View.VISIBLE);
                            beatListView.setLayoutManager(linearLayoutManager);
                            noDataFound.setVisibility(View.GONE);
                            beatListView.setAdapter(mAdapter);
                            if (!TextUtils.isEmpty(filterData.getText().toString())) {
                                mAdapter.getFilter().filter(filterData.getText().toString());
                            }
                            idPBLoading.setVisibility(View.GONE);
                        } else {
                            idPBLoading.setVisibility(View.GONE);
                            // The no-data view only replaces the list when nothing was loaded
                            // before. On a later unsuccessful page, the earlier rows stay visible.
                            if (mArrayList.isEmpty()) {
                                beatListView.setVisibility(View.GONE);
                                noDataFound.setVisibility(View.VISIBLE);
                                Constants.customToast(mCtx, "Data not found !", 2);
                            }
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
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                call.cancel();
                // Resetting the flag lets a later scroll retry after a network failure.
                isLoadingData = false;
                idPBLoading.setVisibility(View.GONE);
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });
    }

    @Override
    public void onBackPressed() {
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow uses the same exit animation and finish as the back key.
        // Returning true marks the navigation as handled.
        onBackPressed();
        return true;
    }
}
