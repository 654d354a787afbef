/*
 * Shows a paged, searchable list of retailers for one beat and date range, fetched from a server
 * and extended page by page as the user scrolls to the bottom. onCreate runs initData, which reads
 * the dates and the beat and distributor ids from the launching Intent and wires up the views and
 * listeners, then asks for page 1 through getData. getData's Retrofit callback turns each page
 * into BeatWiseTotalRetailerModel rows, appends them to mArrayList and binds a new
 * BeatWiseTotalRetailerAdapter over the whole list. The isLoadingData flag and the
 * nextPageCount/totalPage pair, all updated in that callback, decide whether reaching the bottom
 * of the NestedScrollView sends another request. Text typed into the search box filters the
 * current adapter by retailer name.
 */
package pritalor.msell.OverallRankingData;

import android.app.Dialog;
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

public class BeatWiseTotalRetailer extends AppCompatActivity {

    Toolbar toolbar;
    Context mCtx;
    DataBaseManipulate db;
    ArrayList<BeatWiseTotalRetailerModel> mArrayList;
    BeatWiseTotalRetailerAdapter mAdapter;
    /**
     * Request inputs: the dates and ids come from the Intent in initData, and the URL parts and
     * company id are read from the local database on each getData call.
     */
    String base_url = "", url_name = "", company_id = "", from_date = "", to_date = "", beat_id = "", dist_id = "";
    /**
     * Search box toggle state: 0 while the box is hidden, 1 while it is shown.
     */
    int count = 0;
    /**
     * nextPageCount is the page the next request asks for; it starts at 1 and is then replaced by
     * the server's nextPage, while totalPage stays 0 until the first successful page arrives.
     */
    private int nextPage, totalPage, nextPageCount = 1;
    private int scrollOutItems, currentItems, totalItems;
    private boolean hasMorePage;
    /**
     * True from the moment a request is sent until its callback runs, so the scroll listener
     * cannot send a second request for the same page.
     */
    private boolean isLoadingData = false;
    int retIdCount, totalRetailerCount;
    RecyclerView retailerListView;
    public static RecyclerView recyclerView;
    BeatWiseTotalRetailerModel arrModel;
    ProgressBar idPBLoading;
    TextView txtglass;
    public static TextView filterSelectTv;
    ImageView noDataFound,filterBtn;
    private LinearLayoutManager linearLayoutManager;
    private NestedScrollView nestedScrollView;
    EditText filterData;
    ACProgressFlower dialog;
    ApiInterface apiInterface;
    public static String filterSelect;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beat_wise_total_retailer);
        // initData must run first because getData uses the views, the database helper and the
        // Intent ids it sets.
        initData();

        try {
            getData(from_date, to_date,nextPageCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData()
    {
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

        Constants.setPrefrence(mCtx, "date1",from_date);
        Constants.setPrefrence(mCtx, "date2",to_date);

        linearLayoutManager = new LinearLayoutManager(mCtx);
        idPBLoading = findViewById(R.id.idPBLoading);
        idPBLoading.setVisibility(View.VISIBLE);
        retailerListView = findViewById(R.id.retailer_list_view);
        noDataFound = findViewById(R.id.nodatafound);
        nestedScrollView = findViewById(R.id.idNestedSV);
        filterData = findViewById(R.id.editdealer);
        txtglass = findViewById(R.id.txtglass);
        filterBtn = findViewById(R.id.filterBtn);
        // The search box starts hidden and only txtglass shows it.
        filterData.setVisibility(View.GONE);

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // on scroll change we are checking when users scroll as bottom.
                if (!isLoadingData && scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // load the next page while pages remain, making progress bar visible.
                    if(nextPageCount > totalPage)
                    {
                        // Past the last page nothing more is requested: with lastPage 3, once
                        // nextPageCount is above 3, a bottom scroll only hides the progress bar.
                        idPBLoading.setVisibility(View.GONE);
                    }
                    else
                    {
                        idPBLoading.setVisibility(View.VISIBLE);
                        // nextPageCount here is the value the previous response stored, so pages
                        // are requested in the order the server names them.
                        getData(from_date,to_date,nextPageCount);

                    }

                }
            }
        });

        txtglass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First tap shows the box and swaps in the close icon, the next tap hides it
                // again; hiding does not clear the text, so any filter already applied stays in
                // effect.
                if(count==0){
                    txtglass.setBackground(getResources().getDrawable(R.drawable.ic_close));
                    filterData.setVisibility(View.VISIBLE);
                    count=1;

                }else {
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
                idPBLoading.setVisibility(View.GONE);
                // Filtering is skipped until the first page has created mAdapter.
                if (mAdapter != null) {
                    mAdapter.getFilter().filter(s.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        filterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog dialog=new Dialog(getApplicationContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                dialog.setContentView(R.layout.layout_filter);

            }
        });


    }


    /**
     * Sends one page request for PAGE and handles the reply asynchronously; the date parameters
     * shadow the fields of the same name, and results are appended to mArrayList rather than
     * replacing it.
     */
    public void getData(final String from_date, final String to_date,int PAGE){
        idPBLoading.setVisibility(View.VISIBLE);
        isLoadingData = true;
        String user_id = "";
        // The user id comes from the Intent extra, falling back to the saved preference when the
        // extra is absent or empty, since TextUtils.isEmpty is true for null as well.
        if(getIntent() != null){
            user_id = getIntent().getStringExtra("user_id");
        }
        if(TextUtils.isEmpty(user_id)){
            user_id = Constants.getPrefrence(mCtx, "User_id");
        }

        url_name = db.getUrlList("OVERALLRETAILERDETAILSPAGINATI");
        base_url = db.getBaseUrl();
        company_id = db.getCompanyId();

        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        Call<JsonObject> call =  apiInterface.getBeatWiseRetailerData1(url_name,user_id,beat_id,company_id,from_date,to_date,
                "1",dist_id,PAGE);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Cleared before any parsing, so a reply that fails to parse does not stop later
                // scrolls from requesting again.
                isLoadingData = false;
                try {
                    // Only HTTP 200 is parsed; any other status just hides the progress bar and
                    // shows a toast.
                    if (response.code() == 200) {
                        JsonObject jsonObject = response.body();
                        // A null body or a missing key throws here and lands in the catch below.
                        boolean response1 = jsonObject.get("response").getAsBoolean();
                        // A false response shows this toast and then also reaches the no-rows
                        // branch further down.
                        if (String.valueOf(response1).equalsIgnoreCase("false")) {
                            Constants.customToast(mCtx, "Data not found!", 1);
                        } else {
                            // Paging values are read only from a successful response, so a false
                            // reply leaves the previous nextPageCount and totalPage in place.
                            nextPage = jsonObject.get("nextPage").getAsInt();
                            totalPage = jsonObject.get("lastPage").getAsInt();
                            hasMorePage = jsonObject.get("hasMorePages").getAsBoolean();
                            // A non-blank message from the server is shown to the user as it
                            // stands.
                            if(!TextUtils.isEmpty(jsonObject.get("message").getAsString().trim())){
                                Constants.customToast(mCtx, jsonObject.get("message").getAsString().trim(), 1);
                            }
                            // The next bottom scroll asks for exactly the page the server named.
                            nextPageCount = nextPage;
                        }

                        if(response1){
                            JsonArray jsonArray = jsonObject.get("result").getAsJsonArray();
                            if (jsonArray != null) {
                                for (int i = 0; i < jsonArray.size(); i++) {

                                    // A JSON null becomes an empty string, but an absent key makes
                                    // Gson's get return null and throw; rows added before that
                                    // throw stay in mArrayList and appear when a later page
                                    // rebinds the adapter.
                                    String retailerId =jsonArray.get(i).getAsJsonObject().get("retailer_id").isJsonNull() ? "" :
                                            jsonArray.get(i).getAsJsonObject().get("retailer_id").getAsString();

                                    String retailerName =jsonArray.get(i).getAsJsonObject().get("retailer_name").isJsonNull() ? "" :
                                            jsonArray.get(i).getAsJsonObject().get("retailer_name").getAsString();

                                    String address =jsonArray.get(i).getAsJsonObject().get("address").isJsonNull() ? "" :
                                            jsonArray.get(i).getAsJsonObject().get("address").getAsString();

                                    String retailerCategory =jsonArray.get(i).getAsJsonObject().get("retailer_category").isJsonNull() ? "" :
                                            jsonArray.get(i).getAsJsonObject().get("retailer_category").getAsString();

                                    String lastVisit =jsonArray.get(i).getAsJsonObject().get("last_visit").isJsonNull() ? "" :
                                            jsonArray.get(i).getAsJsonObject().get("last_visit").getAsString();

                                    String lastSaleValue =jsonArray.get(i).getAsJsonObject().get("last_sale_value").isJsonNull() ? "" :
                                            jsonArray.get(i).getAsJsonObject().get("last_sale_value").getAsString();

                                    String lastVisitedBy =jsonArray.get(i).getAsJsonObject().get("last_visited_by").isJsonNull() ? "" :
                                            jsonArray.get(i).getAsJsonObject().get("last_visited_by").getAsString();

                                    // Only retailer_type is trimmed; the other fields are stored
                                    // exactly as received.
                                    String retailerType =!jsonArray.get(i).getAsJsonObject().get("retailer_type").isJsonNull() ?
                                            jsonArray.get(i).getAsJsonObject().get("retailer_type").getAsString().trim() : "";


                                    BeatWiseTotalRetailerModel model = new BeatWiseTotalRetailerModel();
                                    model.setRetailerId(retailerId);
                                    model.setRetailerName(retailerName);
                                    model.setAddress(address);
                                    model.setRetailerCategory(retailerCategory);
                                    model.setLastVisit(lastVisit);
                                    model.setLastSaleValue(lastSaleValue);
                                    model.setLastVisitedBy(lastVisitedBy);
                                    model.setRetailerType(retailerType);
                                    // Appending keeps every loaded page in mArrayList, in arrival
                                    // order.
                                    mArrayList.add(model);
                                }
                            }

                            // The adapter is recreated over the whole accumulated list after every
                            // page, not only over the new rows, so any filter text is applied again.
                            mAdapter = new BeatWiseTotalRetailerAdapter(mCtx, mArrayList);
                            retailerListView.setLayoutManager(linearLayoutManager);
                            retailerListView.setAdapter(mAdapter);
                            if (filterData.getText().length() > 0) {
                                mAdapter.getFilter().filter(filterData.getText().toString());
                            }

                            // Once rows exist the empty-state image is hidden.
                            noDataFound.setVisibility(View.GONE);
                            idPBLoading.setVisibility(View.GONE);
                        }else {
                            // No rows: the list is hidden and the empty-state image shown in its
                            // place, unless earlier pages loaded rows.
                            if (mArrayList.isEmpty()) {
                                noDataFound.setVisibility(View.VISIBLE);
                                retailerListView.setVisibility(View.GONE);
                            }
                            idPBLoading.setVisibility(View.GONE);
                            Constants.customToast(mCtx, "Data not found !", 2);

                        }



                    } else {
                        idPBLoading.setVisibility(View.GONE);
                        Constants.customToast(mCtx, "Something went wrong !", 1);
                    }
                } catch (Exception e) {
                    // Any parsing error ends the request here, showing a generic message with no
                    // rows bound from this page.
                    e.printStackTrace();
                    idPBLoading.setVisibility(View.GONE);
                    Constants.customToast(mCtx, "Something went wrong !", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // The flag is cleared so a later bottom scroll retries the same nextPageCount.
                call.cancel();
                isLoadingData = false;
                idPBLoading.setVisibility(View.GONE);
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });
    }



    @Override
    public void onBackPressed() {
        // The exit animation is set and then finish closes the screen; super.onBackPressed is not
        // called.
        overridePendingTransition(R.anim.exit_animation_enter_from_right,R.anim.exit_animation_leave_to_right);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow takes the same exit path, and returning true marks the navigation
        // as handled.
        onBackPressed();
        return true;
    }

}
