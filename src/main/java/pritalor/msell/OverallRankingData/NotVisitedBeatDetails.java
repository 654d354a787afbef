/*
 * Shows a paged list of beats for the date range passed in the launching Intent, with a search box
 * that filters rows by beat name. onCreate calls initData, which reads the dates and saves them as
 * preferences "date1" and "date2" for the adapter to read later. initData also wires the scroll,
 * toggle and text listeners, then getData requests page 1. Each successful response appends rows
 * to mArrayList, moves nextPageCount to the server's nextPage and rebuilds the adapter. Scrolling
 * to the bottom asks for the next page while nextPageCount is at most totalPage and no request is
 * in flight.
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

public class NotVisitedBeatDetails extends AppCompatActivity {
    Context mCtx;
    EditText filterData;
    TextView txtglass;
    Toolbar toolbar;
    DataBaseManipulate db;
    RecyclerView notVisitedBeatListView;
    ArrayList<NotVisitedBeatDetailsModel> mArrayList;
    NotVisitedBeatDetailsAdapter mAdapter;
    NotVisitedBeatDetailsModel arrModel;
    ProgressBar idPBLoading;
    ImageView noDataFound;
    ACProgressFlower dialog;
    private LinearLayoutManager linearLayoutManager;


    ApiInterface apiInterface;
    String base_url = "", url_name = "";
    String company_id = "";
    String from_date="",to_date="";
    private NestedScrollView nestedScrollView;
    /**
     * Search-box toggle state: 0 means the box is hidden, 1 means it is shown.
     */
    int count = 0;
    /**
     * Filled from each successful response. Before the first one arrives, totalPage is 0, so a
     * bottom scroll sees nextPageCount 1 > 0 and loads nothing.
     */
    private int nextPage, totalPage;
    private boolean hasMorePage;
    /**
     * Page number for the next request. It starts at 1 and is replaced by the server's nextPage
     * after each successful response.
     */
    private int nextPageCount = 1;
    /**
     * Set in getData and cleared in both callbacks, so a bottom scroll cannot start a second
     * request while one is pending.
     */
    private boolean isLoadingData = false;
    int totalRetailerCount;

    private int currentItems, totalItems, scrollOutItems;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_visited_beat_details);
        initData();
        // Any exception raised while building or enqueuing the first request is printed rather
        // than ending the activity.
        try {
            getData(from_date,to_date,nextPageCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        mCtx = this;
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("NotVisited Beat List");
        setSupportActionBar(toolbar);

        db = new DataBaseManipulate(mCtx);
        mArrayList = new ArrayList<>();
        from_date=getIntent().getStringExtra("from_date");
        to_date=getIntent().getStringExtra("to_date");
        // The adapter reads these two preferences when a row is bound, to pass the same range to
        // the retailer screen.
        Constants.setPrefrence(mCtx, "date1", from_date);
        Constants.setPrefrence(mCtx, "date2", to_date);
        notVisitedBeatListView = findViewById(R.id.beat_list_view);
        noDataFound = findViewById(R.id.nodatafound);
        linearLayoutManager = new LinearLayoutManager(mCtx);
        idPBLoading = findViewById(R.id.idPBLoading);
        nestedScrollView = findViewById(R.id.idNestedSV);
        filterData = findViewById(R.id.editdealer);
        txtglass = findViewById(R.id.txtglass);
        // The box starts hidden, which matches count 0.
        filterData.setVisibility(View.GONE);
        /*Pagination */
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only when the view is scrolled exactly to its end. For example, with
                // content 2400 px tall and a viewport of 1600 px, it fires at scrollY 800.
                if (scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
                    // Paging stops once the server's nextPage passes lastPage, for example
                    // nextPage 4 with lastPage 3.
                    if (nextPageCount > totalPage) {
                        idPBLoading.setVisibility(View.GONE);
                    } else if (!isLoadingData) {
                        idPBLoading.setVisibility(View.VISIBLE);
                        getData(from_date,to_date,nextPageCount);
                    }
                }
            }
        });

        txtglass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the box leaves its text in place, so any filter already applied stays in
                // force.
                if (count == 0) {
                    txtglass.setBackground(getResources().getDrawable(R.drawable.ic_close));
                    filterData.setVisibility(View.VISIBLE);
                    count = 1;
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
                // Each keystroke hides the loading bar, even while a page request is still
                // pending.
                idPBLoading.setVisibility(View.GONE);
                // Filtering needs mAdapter, which is only built after a page has loaded. Before
                // that, typed text is ignored.
                if (mAdapter != null) {
                    mAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    /**
     * Looks up the endpoint name "OVERALLBEATDETAILSPAGINATION", the base URL and the company id
     * in the local database on every call. It then sends the user id, company id, dates, the fixed
     * value "3" and the page number asynchronously. The parameters shadow the fields with the same
     * names.
     */
    public void getData(String from_date,String to_date,int nextPageCount) {
        isLoadingData = true;
        idPBLoading.setVisibility(View.VISIBLE);
        final String user_id = Constants.getPrefrence(mCtx, "User_id");
        url_name = db.getUrlList("OVERALLBEATDETAILSPAGINATION");
        base_url = db.getBaseUrl();
        company_id = db.getCompanyId();
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.getBeatDetailsData(url_name, user_id,company_id,from_date, to_date, "3",nextPageCount);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Cleared before parsing, so every outcome, including an exception below, lets a
                // later scroll retry.
                isLoadingData = false;
                try {
                    if (response.code() == 200) {
                        JsonObject root1 = response.body();
                        // This flag picks both the paging update and the row-parsing branch below.
                        boolean status = root1.get("response").getAsBoolean();
                        // A false status shows this toast and then also reaches the no-data branch
                        // below, which hides the list while no rows are loaded and shows a second
                        // toast.
                        if (String.valueOf(status).equalsIgnoreCase("false")){
                            Constants.customToast(mCtx, "Data not found!", 1);
                        }else{
                            // These keys are read only when the status is true. A missing key
                            // throws, and the catch below reports it.
                            nextPage = root1.get("nextPage").getAsInt(); /*next page count*/
                            totalPage = root1.get("lastPage").getAsInt(); /*Total page count*/
                            hasMorePage = root1.get("hasMorePages").getAsBoolean(); /*flag hasMoreItem*/

                            // The server's message is shown only when it is not blank.
                            if (!TextUtils.isEmpty(root1.get("message").getAsString().trim())) {
                                Constants.customToast(mCtx, root1.get("message").getAsString().trim(), 1);
                            }

                            // Qualified because the parameter shadows the field. Assigning without
                            // this would change only the parameter, and the same page would be
                            // requested again.
                            NotVisitedBeatDetails.this.nextPageCount = nextPage;
                        }
                        if (status) {
                            // A key holding JSON null becomes an empty string. An absent key makes
                            // Gson's get return null, so the loop throws and the catch reports it.
                            JsonArray arrayList = root1.get("result").getAsJsonArray();
                            if (arrayList != null) {
                                for (int i = 0; i < arrayList.size(); i++) {
                                    String beat_id = arrayList.get(i).getAsJsonObject().get("beat_id").isJsonNull() ? "" : arrayList.get(i).getAsJsonObject().get("beat_id").getAsString();
                                    String beat_name = arrayList.get(i).getAsJsonObject().get("beat_name").isJsonNull() ? "" : arrayList.get(i).getAsJsonObject().get("beat_name").getAsString();
                                    String dbcount = arrayList.get(i).getAsJsonObject().get("dbcount").isJsonNull() ? "" : arrayList.get(i).getAsJsonObject().get("dbcount").getAsString();
                                    String retailers_count = arrayList.get(i).getAsJsonObject().get("retailercount").isJsonNull() ? "" : arrayList.get(i).getAsJsonObject().get("retailercount").getAsString();
                                    String dealer_name = arrayList.get(i).getAsJsonObject().get("dealer_name").isJsonNull() ? "" : arrayList.get(i).getAsJsonObject().get("dealer_name").getAsString();

                                    NotVisitedBeatDetailsModel arrModel=new NotVisitedBeatDetailsModel();
                                    arrModel.setBeatId(beat_id);
                                    arrModel.setBeatName(beat_name);
                                    // The server's "dbcount" is stored as the distributor count,
                                    // and "retailercount" as the outlet count.
                                    arrModel.setDistributorCount(dbcount);
                                    arrModel.setOutletCount(retailers_count);
                                    arrModel.setDealer_name(dealer_name);
                                    // Rows accumulate across pages. mArrayList is never cleared
                                    // here, so page 2 appends after page 1.
                                    mArrayList.add(arrModel);
                                }
                            }
                            // The adapter is rebuilt over the whole accumulated list after every
                            // page. Any text still in the search box is applied to the new adapter.
                            mAdapter = new NotVisitedBeatDetailsAdapter(mCtx, mArrayList);
                            notVisitedBeatListView.setLayoutManager(linearLayoutManager);
                            notVisitedBeatListView.setAdapter(mAdapter);
                            if (filterData.getText().length() > 0) {
                                mAdapter.getFilter().filter(filterData.getText().toString());
                            }
                            noDataFound.setVisibility(View.GONE);
                            idPBLoading.setVisibility(View.GONE);
                        } else {
                            idPBLoading.setVisibility(View.GONE);
                            // The list is hidden only when no earlier page loaded, so a later
                            // empty page keeps the rows already shown.
                            if (mArrayList.isEmpty()) {
                                noDataFound.setVisibility(View.VISIBLE);
                                notVisitedBeatListView.setVisibility(View.GONE);
                            }
                            Constants.customToast(mCtx, "Data not found !", 2);
                        }
                    } else {
                        // Any HTTP status other than 200 ends up here, without parsing the body.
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
                // Network or conversion failures land here. The flag is already cleared, so
                // scrolling to the bottom again retries the same page.
                call.cancel();
                idPBLoading.setVisibility(View.GONE);
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Sets the exit animation used by the finish that follows.
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);

        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves exactly like the back button.
        onBackPressed();
        return true;
    }
}
