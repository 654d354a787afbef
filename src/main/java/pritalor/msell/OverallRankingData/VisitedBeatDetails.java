/*
 * Loads a paged list of visited beats for one user and date range from the server, appends each
 * page to a single list, and shows that list through VisitedBeatDetailsBeatDeatilsAdapter with an
 * optional filter on beat name. onCreate runs initData to set up the views, read the dates and
 * attach the listeners, then calls getData for page 1. Later pages load when the NestedScrollView
 * reaches its bottom. The scroll listener and the response callback share isLoadingData,
 * nextPageCount and totalPage. The dates are also saved as preferences "date1" and "date2", which
 * the adapter reads when a row is clicked.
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
import android.widget.Toast;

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
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VisitedBeatDetails extends AppCompatActivity {
    ProgressBar idPBLoading;
    Context mCtx;
    DataBaseManipulate db;
    Toolbar toolbar;
    /**
     * The list grows with each page and is never cleared here, and every new adapter is built over
     * it.
     */
    ArrayList<BeatDeatilsModel> mArrayList;
    RecyclerView beatListView;
    VisitedBeatDetailsBeatDeatilsAdapter mAdapter;
    ACProgressFlower dialog;
    BeatDeatilsModel arrModel;
    ImageView noDataFound;
    String base_url = "", url_name = "", company_id = "";
    ApiInterface apiInterface;
    String from_date = "", to_date = "", userID = "";
    EditText filterData;
    TextView txtglass;
    /**
     * Tracks the search box: 0 means hidden and 1 means shown.
     */
    int count = 0;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Stays true from the start of a request until its response or failure, so scrolling to the
     * bottom cannot start a second request for the same page.
     */
    private boolean isLoadingData = false;
    /**
     * Starts at 1, and each successful page replaces it with the server's nextPage value.
     */
    private int nextPageCount = 1;
    private NestedScrollView nestedScrollView;
    /**
     * totalPage is 0 until the first response arrives. With nextPageCount at 1, the scroll check 1
     * > 0 holds, so reaching the bottom before then only hides the loader.
     */
    private int totalItems, nextPage, scrollOutItems, currentItems, totalPage;
    private boolean hasMorePage;
    int totalRetailerCount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visited_beat_details);
        // initData must run first because getData uses mCtx, db and idPBLoading, which initData
        // assigns.
        initData();
        try {
            // The try only catches exceptions thrown while the request is built; network errors
            // arrive through the callback.
            getData(from_date, to_date, nextPageCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData() {

        mCtx = VisitedBeatDetails.this;
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Visited Beat List");
        setSupportActionBar(toolbar);
        db = new DataBaseManipulate(mCtx);
        mArrayList = new ArrayList<>();
        // Either date is null when the extra is absent, and it is passed on unchanged.
        from_date = getIntent().getStringExtra("from_date");
        to_date = getIntent().getStringExtra("to_date");
        // The dates are stored in preferences so the adapter's rows can read them when they open
        // the retailer screen.
        Constants.setPrefrence(mCtx, "date1", from_date);
        Constants.setPrefrence(mCtx, "date2", to_date);
        beatListView = findViewById(R.id.beat_list_view);
        noDataFound = findViewById(R.id.nodatafound);
        // One layout manager is created here and set again on each page.
        linearLayoutManager = new LinearLayoutManager(mCtx);
        idPBLoading = findViewById(R.id.idPBLoading);
        nestedScrollView = findViewById(R.id.idNestedSV);
        filterData = findViewById(R.id.editdealer);
        txtglass = findViewById(R.id.txtglass);

        // The box starts hidden, which matches the initial count of 0.
        filterData.setVisibility(View.GONE);

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom counts as reached only when scrollY exactly equals the child's height
                // minus the viewport's height. For example, a 2400 px child in a 1800 px view
                // fires at scrollY 600.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // Once the stored next page is past lastPage, no request is made. For example,
                    // nextPageCount 4 with totalPage 3 only hides the loader.
                    if (nextPageCount > totalPage) {
                        idPBLoading.setVisibility(View.GONE);
                    } else if (!isLoadingData) {
                        idPBLoading.setVisibility(View.VISIBLE);
                        getData(from_date, to_date, nextPageCount);
                    }
                }
            }
        });


        //clicklisterner for dealer filter list
        txtglass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click switches between showing the box with a close icon and hiding it with
                // a search icon.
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


        //Filter the list on beat name
        filterData.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filtering runs once the first successful response has created mAdapter.
                if (mAdapter != null) {
                    // Filter runs the matching on a worker thread and posts the result to the UI
                    // thread.
                    mAdapter.getFilter().filter(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    public void getData(String from_date, String to_date, int nextPageCount) {
        // The flag is set before enqueueing so the scroll listener will not start another request
        // for this page.
        isLoadingData = true;
        idPBLoading.setVisibility(View.VISIBLE);
        // The intent's user_id extra comes first; if it is missing or empty, the stored "User_id"
        // preference is used instead.
        if (getIntent() != null) {
            userID = getIntent().getStringExtra("user_id");
        }
        if (TextUtils.isEmpty(userID)) {
            userID = Constants.getPrefrence(mCtx, "User_id");
        }
        // The endpoint name, base URL and company id are read from the local database on every
        // call, so changes to the stored values apply from the next page on.
        url_name = db.getUrlList("OVERALLBEATDETAILSPAGINATION");
        base_url = db.getBaseUrl();
        company_id = db.getCompanyId();
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        final Call<JsonObject> call = apiInterface.getBeatDetailsData(url_name, userID, company_id, from_date, to_date, "2", nextPageCount);
        // On Android, Retrofit delivers these callbacks on the main thread, so the views can be
        // touched directly.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The flag is cleared first, so even a response that fails to parse allows a retry
                // on the next scroll.
                isLoadingData = false;
                try {
                    if (response.code() == 200) {
                        JsonObject jsonObject = response.body();
                        // If the body is null or the "response" key is missing, this throws and
                        // the catch below shows "Something went wrong !".
                        boolean setboolean = jsonObject.get("response").getAsBoolean();
                        // This comparison is the same as checking !setboolean.
                        if (String.valueOf(setboolean).equalsIgnoreCase("false")) {
                            Constants.customToast(mCtx, "Data not found!", Toast.LENGTH_LONG);
                        } else {
                            // A missing paging key throws here, before any rows are added, so the
                            // page shows the error toast instead.
                            nextPage = jsonObject.get("nextPage").getAsInt();
                            totalPage = jsonObject.get("lastPage").getAsInt();
                            hasMorePage = jsonObject.get("hasMorePages").getAsBoolean();
                            // The server's message is shown as a toast only when it is not blank.
                            if (!TextUtils.isEmpty(jsonObject.get("message").getAsString().trim())) {
                                Constants.customToast(mCtx, jsonObject.get("message").getAsString().trim(), Toast.LENGTH_LONG);
                            }
                            // The field is qualified because the nextPageCount parameter hides it.
                            VisitedBeatDetails.this.nextPageCount = nextPage;
                        }
                        // The flag is checked again so the false case shows the empty-state image
                        // and hides the list when no rows are loaded.
                        if (setboolean) {
                            JsonArray jsonArray = jsonObject.get("result").getAsJsonArray();
                            if (jsonArray != null) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    // A JSON null becomes "". An absent key makes get() return
                                    // null, and the NullPointerException it causes is caught
                                    // below.
                                    String beatId = jsonArray.get(i).getAsJsonObject().get("beat_id").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("beat_id").getAsString();
                                    String beatName = jsonArray.get(i).getAsJsonObject().get("beat_name").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("beat_name").getAsString();
                                    String lastvisit = jsonArray.get(i).getAsJsonObject().get("last_visit").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("last_visit").getAsString();
                                    String dbcount = jsonArray.get(i).getAsJsonObject().get("dbcount").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("dbcount").getAsString();
                                    String retailercount = jsonArray.get(i).getAsJsonObject().get("retailercount").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("retailercount").getAsString();
                                    String dealer_name = jsonArray.get(i).getAsJsonObject().get("dealer_name").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("dealer_name").getAsString();

                                    //Setting data into list
                                    BeatDeatilsModel mModel = new BeatDeatilsModel();
                                    mModel.setBeatId(beatId);
                                    mModel.setBeatName(beatName);
                                    // dbcount is stored as the distributor, while the row's
                                    // distributor view shows dealer_name.
                                    mModel.setDistributor(dbcount);
                                    mModel.setLastVisit(lastvisit);
                                    mModel.setTotalOutlet(retailercount);
                                    mModel.setDealer_name(dealer_name);
                                    mArrayList.add(mModel);
                                }
                            }
                            // A new adapter is built on each page over the same growing list, and
                            // it starts unfiltered, so any filter text is applied to it again.
                            mAdapter = new VisitedBeatDetailsBeatDeatilsAdapter(mCtx, mArrayList);
                            beatListView.setLayoutManager(linearLayoutManager);
                            beatListView.setAdapter(mAdapter);
                            if (filterData.getText().length() > 0) {
                                mAdapter.getFilter().filter(filterData.getText().toString());
                            }

                            //setting visisbility of imageView
                            noDataFound.setVisibility(View.GONE);
                            idPBLoading.setVisibility(View.GONE);
                        } else {
                            idPBLoading.setVisibility(View.GONE);
                            // The empty state appears only when no earlier page loaded, so rows
                            // already shown stay visible.
                            if (mArrayList.isEmpty()) {
                                noDataFound.setVisibility(View.VISIBLE);
                                beatListView.setVisibility(View.GONE);
                            }
                            Constants.customToast(mCtx, "Data not found !", 2);
                        }
                    } else {
                        // Any status other than 200 leaves the list and the page counter
                        // unchanged.
                        idPBLoading.setVisibility(View.GONE);
                        Constants.customToast(mCtx, "Something went wrong !", Toast.LENGTH_LONG);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    idPBLoading.setVisibility(View.GONE);
                    Constants.customToast(mCtx, "Something went wrong !", Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                isLoadingData = false;
                // Failure clears the flag, so scrolling to the bottom again retries the same page.
                call.cancel();
                idPBLoading.setVisibility(View.GONE);
                Constants.customToast(mCtx, "Please check your Internet", Toast.LENGTH_LONG);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Plays the exit animation and then finishes; super.onBackPressed is not called, so
        // finish() alone closes the screen.
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow uses the same exit animation and finish as the back button.
        onBackPressed();
        return true;
    }
}
