/*
 * Shows a primary sale report for a date range in a RecyclerView, taking the range and an id from
 * the launching intent or defaulting to today's date. Each request reads the user id from
 * preferences and the URL name, base address and company id from the local database, then calls
 * the report endpoint through Retrofit. A successful response is parsed with Gson into model rows
 * that replace the list bound to the adapter, while a shimmer placeholder shows during loading.
 * The toolbar filter popup recomputes from_date and to_date for a preset or custom range, saves
 * the chosen label as a preference and reissues the request.
 */
package pritalor.msell.juniorReport;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import pritalor.msell.Adapter.SSPrimarySaleReportAdapter;
import pritalor.msell.Model.SSPrimarySalesReportModel;
import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SSPrimarySaleReport extends AppCompatActivity {

    RecyclerView report_grid_root_plan_priview;
    EditText filterData;
    private EditText fromDateEditText, toDateEditText;
    TextView txtglass, filterNameTv;
    Util u;
    String id007, beatname, date007;
    private LinearLayoutManager linearLayoutManager;
    ArrayList<SSPrimarySalesReportModel> mArrayList;
    DataBaseManipulate db;
    JSONObject json;
    String report;
    TextView header_text;
    SSPrimarySaleReportAdapter mAdapter;
    DecimalFormat df = new DecimalFormat("#.###");
    private EditText searchEt;
    private TextView tvTotalValue, tvTotalCases;
    ConnectionDetector cd;

    ProgressBar idPBLoading;
    private NestedScrollView nestedScrollView;
    private int totalPage, p;
    private boolean hasMorePage;
    private int nextPage;
    /**
     * Scroll bookkeeping for paging; nextPageCount is compared with totalPage in the scroll
     * listener to decide whether another request may start.
     */
    private int currentItems, totalItems, scrollOutItems;
    Context mContext;
    ImageView nodatafound;
    private SimpleDateFormat sdf;
    Calendar myCalendar = Calendar.getInstance();
    private String url_name = "";
    private String base_url = "";
    private String company_id = "";
    private LinearLayout periodicFilterLayout, singleDateFilterLayout;
    String from_date = "", to_date = "", current_month = "";
    /**
     * Formats full dates as yyyy-MM-dd, the form sent as from_date and to_date by the Last Week
     * and Last Month filters.
     */
    private SimpleDateFormat month_dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Year-month format used only to fill current_month for the Last Month filter.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
    String filterName = "", status = "";
    String userID = "";
    private ACProgressFlower dialog;
    private ApiInterface apiInterface;
    /**
     * Holds the most recent request so that a new request can cancel it and callbacks can ignore
     * any call that is no longer this one.
     */
    private Call<JsonObject> reportCall;
    private DataBaseManipulate dm;
    private EditText singleDateEditText;
    /**
     * Search toggle state: 0 while the filter field is hidden, 1 while it is shown.
     */
    int count = 0;
    private int nextPageCount = 1;
    /**
     * True from the moment a request is sent until its response or failure is handled, so the
     * scroll listener does not start a second request meanwhile.
     */
    private boolean isLoadingData = false;
    /**
     * Both start at 0.0 through the chained assignment; they are running sums of the
     * total_sale_value and cases fields of every row parsed.
     */
    private Double totalCases, totalValue = totalCases = 0.0;
    ShimmerFrameLayout shimmerFrameLayout;
    private String filterType;
    String superstockist_id = "";
    int totalRetailerCount;
    SSPrimarySalesReportModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_s_s_primary_sale_report);

        filterNameTv = findViewById(R.id.filterNameTv);
        nodatafound = findViewById(R.id.nodatafound);

        // initData must run first because it sets mContext, db, the shimmer view and
        // from_date/to_date, all of which the request below reads.
        initData();
        try {
            ssPrimarySaleReport(from_date, to_date);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initData() {
        mContext = this;

        Toolbar toolbar = findViewById(R.id.toolbar);

        TextView cTitle = findViewById(R.id.custom_title);
        cTitle.setText("SS Primary Sale Report");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        searchEt = findViewById(R.id.search_edittext);

        u = new Util(mContext);
        db = new DataBaseManipulate(mContext);

        report_grid_root_plan_priview = findViewById(R.id.report_grid_preview);

        mArrayList = new ArrayList<>();
        filterNameTv = findViewById(R.id.filterNameTv);
        filterData = findViewById(R.id.editdealer);
        txtglass = findViewById(R.id.txtglass);
        filterData.setVisibility(View.GONE);

        linearLayoutManager = new LinearLayoutManager(mContext);

        idPBLoading = findViewById(R.id.idPBLoading);
        nestedScrollView = findViewById(R.id.idNestedSV);

        shimmerFrameLayout = findViewById(R.id.shimmer);
        shimmerFrameLayout.startShimmer();

        // reload when scrolled to the bottom, unless all pages are loaded
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only when the scroll offset equals the child height minus the viewport
                // height, that is, when the view is scrolled to its very bottom.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {

                    // Once nextPageCount is past totalPage the loader is hidden and nothing is
                    // requested; otherwise a request starts only if none is in flight.
                    if (nextPageCount > totalPage) {
                        idPBLoading.setVisibility(View.GONE);
                    } else if (!isLoadingData) {
                        ssPrimarySaleReport(from_date, to_date);

                    }
                }
            }
        });

        txtglass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each tap flips between showing the filter field with a close icon and hiding it
                // with a search icon.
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

        // With extras, the range comes from f_date and t_date and the id from s_id; without them
        // both ends of the range default to today's date.
        if (getIntent().getExtras() != null) {
            from_date = getIntent().getStringExtra("f_date");
            to_date = getIntent().getStringExtra("t_date");
            superstockist_id = getIntent().getStringExtra("s_id");
        } else {
            from_date = Validation.getDate();
            to_date = Validation.getDate();
        }
    }

    @Override
    public void onBackPressed() {
        /*set Animation for activity*/
        super.onBackPressed();
        // The exit animation is set after super.onBackPressed() so it applies to this activity's
        // closing transition.
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

    /**
     * Builds and sends one report request for the given range; the UI is updated asynchronously in
     * the callback, not on return.
     */
    public void ssPrimarySaleReport(String fDate, String tDate) {
        isLoadingData = true;

        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();

        // User id, endpoint name, base URL and company id are re-read on every call, so changes to
        // them take effect on the next request.
        userID = Constants.getPrefrence(mContext, "User_id");

        url_name = db.getUrlList("SS_PRIMARY_SALE_REPORT");
        base_url = db.getBaseUrl();
        company_id = db.getCompanyId();

        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        // Cancelling the previous call and storing the new one means only the latest request can
        // update the list, even if filters are changed quickly.
        if (reportCall != null) {
            reportCall.cancel();
        }
        Call<JsonObject> call = apiInterface.getSSPrimarySaleReportPagination(url_name, fDate, tDate, userID, company_id);
        reportCall = call;
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Responses from a call that has since been replaced are dropped without touching
                // isLoadingData or the views.
                if (call != reportCall) {
                    return;
                }
                isLoadingData = false;
                try {
                    if (response.code() == 200) {

                        JsonObject post = response.body();
                        // The body must carry a boolean "response" flag; a missing field or a null
                        // body throws and is handled by the catch block below as a generic error.
                        Boolean success = post.get("response").getAsBoolean();

                        if (success) {

                            JsonArray result = post.get("result").getAsJsonArray();
                            if (result != null) {

                                // The list is rebuilt on each response, so the adapter shows only
                                // the rows of this response rather than appending to earlier ones.
                                mArrayList = new ArrayList<>();
                                mArrayList.clear();
                                for (int i = 0; i < result.size(); i++) {

                                    Gson gson = new GsonBuilder().create();
                                    model = gson.fromJson(result.get(i), SSPrimarySalesReportModel.class);

                                    // Both fields are read as strings; an empty string is skipped,
                                    // so rows "120.5"/"" and "30"/"2" add 150.5 to totalValue and
                                    // 2 to totalCases.
                                    String value = result.get(i).getAsJsonObject().get("total_sale_value").getAsString();
                                    String cases = result.get(i).getAsJsonObject().get("cases").getAsString();
                                    if (!value.equals("")) {
                                        totalValue = totalValue + Double.valueOf(value);
                                    }
                                    if (!cases.equals("")) {
                                        totalCases = totalCases + Double.valueOf(cases);
                                    }

                                    mArrayList.add(model);

                                }

                            }

                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setVisibility(View.GONE);

                            // A new adapter is attached on each response, pointing at the freshly
                            // built list.
                            mAdapter = new SSPrimarySaleReportAdapter(mContext, mArrayList);
                            report_grid_root_plan_priview.setLayoutManager(linearLayoutManager);
                            report_grid_root_plan_priview.setAdapter(mAdapter);
                            mAdapter.notifyDataSetChanged();
                            report_grid_root_plan_priview.setVisibility(View.VISIBLE);

                        } else {
                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setVisibility(View.GONE);

                            report_grid_root_plan_priview.setVisibility(View.GONE);
                            // On a false flag the server's "message" text is shown as the toast.
                            String message = post.get("message").getAsString().trim();
                            Constants.customToast(mContext, message, 1);
                        }
                    } else {
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);

                        report_grid_root_plan_priview.setVisibility(View.GONE);
                        Constants.customToast(mContext, "Something went wrong !", 1);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);

                    report_grid_root_plan_priview.setVisibility(View.GONE);
                    Constants.customToast(mContext, "Something went wrong!", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (call != reportCall) {
                    return;
                }
                isLoadingData = false;
                // The failed call is cancelled and the list hidden, with a connectivity message
                // shown to the user.
                call.cancel();
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);

                report_grid_root_plan_priview.setVisibility(View.GONE);
                Constants.customToast(mContext, "Please check your Internet", 1);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.custom_menu, menu);
        // The shared menu resource includes a photo action that this screen hides.
        menu.findItem(R.id.action_add_photo).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_filter:
                Context wrapper = new ContextThemeWrapper(this, R.style.PopupMenu);
                PopupMenu menu = new PopupMenu(wrapper, findViewById(R.id.action_filter), Gravity.BOTTOM);
                MenuInflater inflater = menu.getMenuInflater();
                inflater.inflate(R.menu.popup, menu.getMenu());

                menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        // Menu entries are matched by their displayed title text, so renaming a
                        // title in the popup resource changes which branch runs.
                        if (item.getTitle().equals("Custom Date")) {

                            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(SSPrimarySaleReport.this);
                            bottomSheetDialog.setContentView(R.layout.layout_custom_date);
                            bottomSheetDialog.setCanceledOnTouchOutside(false);

                            DatePicker simpleDatePicker = bottomSheetDialog.findViewById(R.id.simpleDatePicker); // initiate a date picker
                            DatePicker simpleDatePicker2 = (DatePicker) bottomSheetDialog.findViewById(R.id.simpleDatePicker2); // initiate a date picker

                            Button submitBtn = bottomSheetDialog.findViewById(R.id.submitBtn);
                            submitBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // DatePicker months are zero-based, as Calendar.set expects,
                                    // so the values are passed through without adjustment.
                                    int day = simpleDatePicker.getDayOfMonth(); // get the selected day
                                    int month = simpleDatePicker.getMonth(); // get the selected month
                                    int year = simpleDatePicker.getYear(); // get the selected year

                                    Calendar cal = Calendar.getInstance();
                                    cal.set(year, month, day);
                                    SimpleDateFormat month_date = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                                    String date = month_date.format(cal.getTime());

                                    // The first picker sets from_date and the second sets to_date,
                                    // both formatted as yyyy-MM-dd with a US locale.
                                    from_date = date;

                                    int day2 = simpleDatePicker2.getDayOfMonth(); // get the selected day
                                    int month2 = simpleDatePicker2.getMonth(); // get the selected month
                                    int year2 = simpleDatePicker2.getYear(); // get the selected year

                                    Calendar cal2 = Calendar.getInstance();
                                    cal2.set(year2, month2, day2);
                                    SimpleDateFormat month_date2 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                                    to_date = month_date2.format(cal2.getTime());

                                    mArrayList.clear();
                                    ssPrimarySaleReport(from_date, to_date);
                                    // The filter label and saved preference change only when the
                                    // custom range is submitted, not when the sheet opens.
                                    filterNameTv.setText(item.getTitle());
                                    filterName = (String) item.getTitle();
                                    Constants.setPrefrence(mContext, "filterName", filterName);

                                    bottomSheetDialog.dismiss();
                                }
                            });

                            bottomSheetDialog.show();

                        } else if (item.getTitle().equals("Today")) {

                            filterNameTv.setText(item.getTitle());
                            from_date = Validation.getDate();
                            to_date = Validation.getDate();
                            filterName = (String) item.getTitle();
                            Constants.setPrefrence(mContext, "filterName", filterName);
                            mArrayList.clear();
                            ssPrimarySaleReport(from_date, to_date);

                        } else if (item.getTitle().equals("Yesterday")) {

                            filterNameTv.setText(item.getTitle());
                            from_date = Validation.getYesterdayDateString();
                            to_date = Validation.getYesterdayDateString();
                            filterName = (String) item.getTitle();
                            Constants.setPrefrence(mContext, "filterName", filterName);
                            mArrayList.clear();
                            ssPrimarySaleReport(from_date, to_date);

                        } else if (item.getTitle().equals("Last Week")) {

                            filterNameTv.setText(item.getTitle());

                            Calendar cal = Calendar.getInstance();
                            // Starting seven days back and ending yesterday: run on the 10th of a
                            // month, the range is the 3rd through the 9th.
                            cal.add(Calendar.DAY_OF_YEAR, -7);
                            from_date = month_dateFormat.format(cal.getTime());
                            to_date = Validation.getYesterdayDateString();

                            filterName = (String) item.getTitle();
                            Constants.setPrefrence(mContext, "filterName", filterName);

                            mArrayList.clear();
                            ssPrimarySaleReport(from_date, to_date);

                        } else if (item.getTitle().equals("This Month")) {

                            filterNameTv.setText(item.getTitle());

                            Date today = new Date();
                            try {

                                // If computing the first day fails, from_date keeps its previous
                                // value while to_date still becomes today.
                                from_date = Validation.getFirstDay(today);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            to_date = Validation.getDate();
                            filterName = (String) item.getTitle();
                            Constants.setPrefrence(mContext, "filterName", filterName);
                            mArrayList.clear();
                            ssPrimarySaleReport(from_date, to_date);

                        } else if (item.getTitle().equals("Last Month")) {

                            filterNameTv.setText(item.getTitle());

                            //LAST MONTH
                            Calendar calendar = Calendar.getInstance();
                            // Going back one month from the 15th lands on the 15th of the previous
                            // month; the day is then set to 1 for from_date and to that month's
                            // last day for to_date, e.g. 30 for a 30-day month.
                            calendar.add(Calendar.MONTH, -1);
                            current_month = dateFormat.format(calendar.getTime());
                            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
                            from_date = month_dateFormat.format(calendar.getTime());
                            calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
                            to_date = month_dateFormat.format(calendar.getTime());

                            filterName = (String) item.getTitle();
                            Constants.setPrefrence(mContext, "filterName", filterName);
                            mArrayList.clear();
                            ssPrimarySaleReport(from_date, to_date);
                        } else {

                            // Any other title only updates the label and sends no new request.
                            filterNameTv.setText(item.getTitle());
                        }
                        // Returning false here does not stop the popup from dismissing; the chosen
                        // branch has already run.
                        return false;
                    }
                });
                menu.show();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }
}
