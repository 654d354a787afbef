/*
 * Shows a paged, searchable list of retailers for one beat and date range, loading each page from
 * a REST endpoint. onCreate reads the dates and beat id from the launching intent, then asks for
 * page 1. Reaching the bottom of the NestedScrollView asks for the next page while nextPageCount
 * is not above totalPage and no request is in flight. Each response appends its rows to
 * mArrayList, and a new NonVisitedRetailerListAdapter is set over that growing list. The search
 * icon toggles a text box whose input drives the adapter's name filter, and that filter is
 * reapplied after every page.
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
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NonVisitedRetailerList extends AppCompatActivity {
    ArrayList<BeatWiseTotalRetailerModel> mArrayList;
    NonVisitedRetailerListAdapter mAdapter;
    BeatWiseTotalRetailerModel arrModel;
    String base_url = "", url_name = "", company_id = "";
    Context mCtx;
    String from_date = "", to_date = "",beat_id = "";
    DataBaseManipulate db;
    /**
     * Toggle state for the search box: 0 while it is hidden, 1 while it is shown, flipped on each
     * tap of txtglass.
     */
    int count = 0;
    ApiInterface apiInterface;
    ACProgressFlower dialog;
    RecyclerView retailerListView;
    ImageView noDataFound;
    TextView txtglass;
    EditText filterData;
    Toolbar toolbar;
    LinearLayoutManager linearLayoutManager;
    ProgressBar idPBLoading;
    private NestedScrollView nestedScrollView;
    /**
     * Set from hasMorePages on each page but not read by the scroll check, which relies on
     * nextPageCount and totalPage instead.
     */
    private boolean hasMorePage;
    /**
     * nextPage and totalPage hold the server's nextPage and lastPage from the last successful
     * response. nextPageCount is the page the next request asks for, starting at 1.
     */
    private int currentItems, totalItems, scrollOutItems, nextPage, totalPage, nextPageCount = 1;
    /**
     * Set when a request starts and cleared in both callbacks, so a scroll to the bottom while a
     * page is loading does not send a second request.
     */
    private boolean isLoadingData = false;
    int totalRetailerCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_non_visited_retailer_list);

        initData();

        // A failure while building the request is only logged, and the list stays empty.
        try {
            getData(from_date, to_date, nextPageCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData() {

        mCtx = this;
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Not Visited Retailer List");
        setSupportActionBar(toolbar);

        db = new DataBaseManipulate(mCtx);
        mArrayList = new ArrayList<>();
        // These extras are null if the launching intent leaves them out, and they are passed to
        // the API as they are.
        from_date = getIntent().getStringExtra("from_date");
        to_date = getIntent().getStringExtra("to_date");
        beat_id = getIntent().getStringExtra("beat_id");

        // The two dates are also saved as preferences under date1 and date2.
        Constants.setPrefrence(mCtx, "date1", from_date);
        Constants.setPrefrence(mCtx, "date2", to_date);

        retailerListView = findViewById(R.id.retailer_list_view);
        noDataFound = findViewById(R.id.nodatafound);

        linearLayoutManager = new LinearLayoutManager(mCtx);
        idPBLoading = findViewById(R.id.idPBLoading);
        nestedScrollView = findViewById(R.id.idNestedSV);

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // True only when the scroll has reached the very bottom, where scrollY equals the
                // content height minus the viewport height. For example, content 2400 px tall in
                // an 800 px viewport triggers at scrollY 1600.
                if (scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
                    // Before the first response totalPage is 0, so nextPageCount 1 is above it and
                    // scrolling sends nothing. With lastPage 3, pages 2 and 3 load as the user
                    // reaches the bottom. Once the server reports a nextPage of 4, the spinner is
                    // just hidden.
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

        //filter the list by retailer name
        filterData.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                idPBLoading.setVisibility(View.GONE);

                // Typing does nothing until the first page has created mAdapter.
                if (mAdapter != null) {
                    mAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Requests one page and merges it into the list. The nextPageCount parameter shadows the field
     * of the same name, and the field is only updated from the response. The endpoint name, base
     * URL and company id are read from the local database on every call, and a new Retrofit client
     * is built each time. Retrofit runs the callbacks on the main thread, so they can touch the
     * views directly.
     */
    public void getData(String from_date, String to_date,int nextPageCount){
        isLoadingData = true;
        idPBLoading.setVisibility(View.VISIBLE);
        String user_id = Constants.getPrefrence(mCtx, "User_id");
        url_name = db.getUrlList("OVERALLRETAILERDETAILSPAGINATI");
        base_url = db.getBaseUrl();
        company_id = db.getCompanyId();

         apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);

        Call<JsonObject> jsonObjectCall = apiInterface.getBeatWiseRetailerData(url_name, user_id, beat_id, company_id, from_date,to_date, "2",nextPageCount);
        jsonObjectCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                isLoadingData = false;
                try {
                    // Only HTTP 200 is treated as data, and any other code hides the spinner and
                    // shows a generic error. A null body or a missing key throws inside this try
                    // and lands in the catch below.
                    if (response.code() == 200) {
                        JsonObject jsonOj = response.body();
                        boolean isResponse = jsonOj.get("response").getAsBoolean();
                        String message;
                        // A false response flag leaves nextPageCount unchanged. A later scroll
                        // therefore asks for the same page again, as long as that page is not
                        // above totalPage.
                        if (String.valueOf(isResponse).equalsIgnoreCase("false")) {
                            message = "Data not found!";
                            Constants.customToast(mCtx, message, 1);
                        } else {
                            nextPage = jsonOj.get("nextPage").getAsInt();
                            totalPage = jsonOj.get("lastPage").getAsInt();
                            hasMorePage = jsonOj.get("hasMorePages").getAsBoolean();

                            // The server message is shown only when it is non-blank after
                            // trimming.
                            if (!TextUtils.isEmpty(jsonOj.get("message").getAsString().trim())) {
                                message = jsonOj.get("message").getAsString().trim();
                                Constants.customToast(mCtx, message, 1);
                            }
                            // The field is written through the outer-class reference because the
                            // method parameter has the same name.
                            NonVisitedRetailerList.this.nextPageCount = nextPage;
                        }

                        if (isResponse) {
                            JsonArray jsonArray = jsonOj.get("result").getAsJsonArray();
                            if (jsonArray != null) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    // A field that is JSON null becomes an empty string. A key
                                    // missing from a row throws, and the rows already added before
                                    // it stay in mArrayList without the adapter being rebuilt.
                                    String retailer_id = (jsonArray.get(i).getAsJsonObject().get("retailer_id").isJsonNull()) ? "" : jsonArray.get(i).getAsJsonObject().get("retailer_id").getAsString();
                                    String retailer_name = (jsonArray.get(i).getAsJsonObject().get("retailer_name").isJsonNull()) ? "" : jsonArray.get(i).getAsJsonObject().get("retailer_name").getAsString();
                                    String address = (jsonArray.get(i).getAsJsonObject().get("address").isJsonNull()) ? "" : jsonArray.get(i).getAsJsonObject().get("address").getAsString();
                                    String retailer_category = (jsonArray.get(i).getAsJsonObject().get("retailer_category").isJsonNull()) ? "" : jsonArray.get(i).getAsJsonObject().get("retailer_category").getAsString();
                                    String last_visit = (jsonArray.get(i).getAsJsonObject().get("last_visit").isJsonNull()) ? "" : jsonArray.get(i).getAsJsonObject().get("last_visit").getAsString();
                                    String last_sale_value = (jsonArray.get(i).getAsJsonObject().get("last_sale_value").isJsonNull()) ? "" : jsonArray.get(i).getAsJsonObject().get("last_sale_value").getAsString();
                                    String last_visited_by = (jsonArray.get(i).getAsJsonObject().get("last_visited_by").isJsonNull()) ? "" : jsonArray.get(i).getAsJsonObject().get("last_visited_by").getAsString();

                                    BeatWiseTotalRetailerModel arrModel = new BeatWiseTotalRetailerModel();
                                    arrModel.setRetailerId(retailer_id);
                                    arrModel.setRetailerName(retailer_name);
                                    arrModel.setAddress(address);
                                    arrModel.setRetailerCategory(retailer_category);
                                    arrModel.setLastVisit(last_visit);
                                    arrModel.setLastSaleValue(last_sale_value);
                                    arrModel.setLastVisitedBy(last_visited_by);
                                    mArrayList.add(arrModel);
                                }
                            }

                            // Each page builds a new adapter over the whole accumulated list. Any
                            // active filter text is reapplied to it.
                            mAdapter = new NonVisitedRetailerListAdapter(mCtx, mArrayList);
                            retailerListView.setLayoutManager(linearLayoutManager);
                            retailerListView.setAdapter(mAdapter);
                            if (!TextUtils.isEmpty(filterData.getText())) {
                                mAdapter.getFilter().filter(filterData.getText().toString());
                            }

                            noDataFound.setVisibility(View.GONE);
                            idPBLoading.setVisibility(View.GONE);
                        } else {
                            // A false response hides the list view while no rows are loaded.
                            // Nothing in this class makes it visible again.
                            idPBLoading.setVisibility(View.GONE);
                            if (mArrayList.isEmpty()) {
                                noDataFound.setVisibility(View.VISIBLE);
                                retailerListView.setVisibility(View.GONE);
                            }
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
                // Cancels the failed call. nextPageCount is unchanged, so a later scroll to the
                // bottom asks for the same page again while it is not above totalPage.
                call.cancel();
                idPBLoading.setVisibility(View.GONE);
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Sets the exit animation and finishes the activity without calling the superclass
        // handler.
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow takes the same exit path as the back button, including its
        // animation.
        onBackPressed();
        return true;
    }
}
