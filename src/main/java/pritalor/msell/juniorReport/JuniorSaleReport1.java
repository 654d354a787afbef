/*
 * Shows a paged team sales report for one date range: on start it takes the range from the
 * launching intent, or uses today, and asks a REST endpoint through Retrofit for page 1, listing
 * the rows in a RecyclerView. The filter menu replaces the range with a preset or picked pair of
 * dates, clears the list and asks for page 1 again. Scrolling the NestedScrollView to its bottom
 * asks for the next page and adds it to the same list. from_date, to_date, nextPageCount,
 * totalPage and isLoadingData are shared by these paths, and an icon-toggled search box filters
 * the shown rows through the adapter.
 */
package pritalor.msell.juniorReport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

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

/**
 * initData must run before any request, because juniorSaleDataToShow uses the shimmer view, the
 * database helper and the row list that it creates.
 */
public class JuniorSaleReport1 extends AppCompatActivity {
    private ACProgressFlower dialog;
    Context mContext;
    String report;
    RecyclerView report_grid_root_plan_priview;
    JSONObject json;
    private DataBaseManipulate dm;
    private ApiInterface apiInterface;
    DecimalFormat df = new DecimalFormat("#.###");
    Util u;
    DataBaseManipulate db;
    /**
     * The current report range in yyyy-MM-dd form. Each menu choice overwrites both ends, and the
     * scroll listener reuses them for later pages, so every page request carries the range chosen
     * last.
     */
    String from_date = "", to_date = "";
    String current_month = "";
    /**
     * month_dateFormat yields full yyyy-MM-dd dates and dateFormat yields only year and month;
     * both use the device's default locale.
     */
    private SimpleDateFormat month_dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
    String filterName = "";
    String status = "";
    String userID = "";
    int totalRetailerCount;
    String date007, beatname, id007;
    private EditText searchEt;
    JuniorSaleReportAdapter mAdapter;
    /**
     * Holds every row received since the last range change. Each page appends to it, and each menu
     * choice clears it before page 1 is requested.
     */
    ArrayList<JuniorSaleReportModel> mJuniorSaleReportModelArrayList;
    Intent intent;
    EditText filterData;
    TextView filterNameTv;
    ImageView nodatafound;
    TextView header_text;
    ConnectionDetector cd;
    ShimmerFrameLayout shimmerFrameLayout;
    private LinearLayoutManager linearLayoutManager;
    private boolean hasMorePage;
    private NestedScrollView nestedScrollView;
    ProgressBar idPBLoading;
    private int totalItems;
    private int currentItems;
    private int p;
    private int scrollOutItems;
    /**
     * Set from the server's lastPage. It stays 0 until a non-empty answer arrives, so a bottom
     * scroll before then only hides the spinner, because nextPageCount 1 is greater than 0.
     */
    private int totalPage;
    private int nextPage;
    private String filterType;
    private EditText fromDateEditText;
    private EditText toDateEditText;
    private LinearLayout periodicFilterLayout;
    private EditText singleDateEditText;
    private LinearLayout singleDateFilterLayout;
    TextView txtglass;
    /**
     * 0 while the search box is hidden and 1 while it is shown; the search icon flips it.
     */
    int count = 0;
    private String url_name = "";
    private String base_url = "";
    private String company_id = "";
    Calendar myCalendar = Calendar.getInstance();
    private SimpleDateFormat sdf;
    /**
     * The page to ask for on the next bottom scroll. It starts at 1 and is replaced by the
     * server's nextPage after each non-empty answer.
     */
    private int nextPageCount = 1;
    /**
     * True from the moment a request is sent until the latest one answers or fails. This keeps
     * repeated bottom-scroll events from sending the same page twice.
     */
    private boolean isLoadingData = false;
    /** Counts the requests sent, so that only the answer to the latest one is shown. */
    private int requestCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junior_sales_report);

        filterNameTv = findViewById(R.id.filterNameTv);
        nodatafound = findViewById(R.id.nodatafound);
        // Runs before the text watcher is attached and before the first request, since it finds
        // filterData and the other views and builds the list and the database helper.
        initData();

        filterData.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                idPBLoading.setVisibility(View.GONE);
                // Typing filters the list once a response has created mAdapter.
                if (mAdapter != null) {
                    mAdapter.getFilter().filter(charSequence.toString());
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Extras from the launching screen set the range and are also saved as the date1 and date2
        // preferences. A missing extra leaves that end null.
        if (getIntent() != null) {
            from_date = getIntent().getStringExtra("from_date");
            to_date = getIntent().getStringExtra("to_date");
            Constants.setPrefrence(mContext, "date1", from_date);
            Constants.setPrefrence(mContext, "date2", to_date);
        }

        // Only when both ends are empty does the range fall back to today for both. If just one
        // end was given, the other is passed on empty.
        if (TextUtils.isEmpty(from_date) && TextUtils.isEmpty(to_date)) {
            from_date = Validation.getDate();
            to_date = Validation.getDate();
            Constants.setPrefrence(mContext, "date1", from_date);
            Constants.setPrefrence(mContext, "date2", to_date);
        }

        // First request: page 1 of the starting range, with nextPageCount still 1.
        juniorSaleDataToShow(from_date, to_date, nextPageCount);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.custom_menu, menu);
        // The shared menu resource carries an add-photo action that this screen hides.
        menu.findItem(R.id.action_add_photo).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {

            case R.id.action_filter:
                // The popup is themed with the PopupMenu style and anchored below the filter
                // action.
                ContextThemeWrapper ctw = new ContextThemeWrapper(JuniorSaleReport1.this, R.style.PopupMenu);

                PopupMenu popup = new PopupMenu(ctw, findViewById(R.id.action_filter), Gravity.BOTTOM);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.popup, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                    public boolean onMenuItemClick(final MenuItem item) {

                        // Each branch matches the English title or one of two other escaped
                        // titles. A title that matches none only updates the label and sends no
                        // request.
                        if (item.getTitle().equals("Custom Date") || item.getTitle().equals("\u0915\u0938\u094d\u091f\u092e_\u0921\u0947\u091f") || item.getTitle().equals("\u0a95\u0ab8\u0acd\u0a9f\u0aae \u0aa4\u0abe\u0ab0\u0ac0\u0a96")) {
                            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(JuniorSaleReport1.this);
                            bottomSheetDialog.setContentView(R.layout.layout_custom_date);
                            bottomSheetDialog.setCanceledOnTouchOutside(false);
                            DatePicker simpleDatePicker = (DatePicker) bottomSheetDialog.findViewById(R.id.simpleDatePicker);
                            DatePicker simpleDatePicker2 = (DatePicker) bottomSheetDialog.findViewById(R.id.simpleDatePicker2);
                            Button submitBtn = bottomSheetDialog.findViewById(R.id.submitBtn);
                            submitBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // DatePicker months are zero-based like Calendar's, so they
                                    // pass straight into calendar.set. For example, day 5 of the
                                    // first month gives month 0 and formats as ...-01-05. The
                                    // current time of day is kept but dropped by the date-only
                                    // format.
                                    int day = simpleDatePicker.getDayOfMonth();
                                    int month = simpleDatePicker.getMonth();
                                    int year = simpleDatePicker.getYear();
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.set(year, month, day);
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                                    from_date = dateFormat.format(calendar.getTime());
                                    int day2 = simpleDatePicker2.getDayOfMonth();
                                    int month2 = simpleDatePicker2.getMonth();
                                    int year2 = simpleDatePicker2.getYear();
                                    Calendar calendar2 = Calendar.getInstance();
                                    calendar2.set(year2, month2, day2);
                                    SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                                    to_date = dateFormat2.format(calendar2.getTime());
                                    // Clearing first keeps rows of the old range from staying
                                    // above the new ones. The label and the filterName preference
                                    // are set only after the request has been sent.
                                    mJuniorSaleReportModelArrayList.clear();
                                    juniorSaleDataToShow(from_date, to_date, 1);
                                    filterNameTv.setText(item.getTitle());
                                    filterName = (String) item.getTitle();
                                    Constants.setPrefrence(mContext, "filterName", filterName);
                                    bottomSheetDialog.dismiss();

                                }
                            });

                            bottomSheetDialog.show();
                        } else if (item.getTitle().equals("Today") || item.getTitle().equals("\u0906\u091c") || item.getTitle().equals("\u0a86\u0a9c\u0ac7")) {
                            filterNameTv.setText(item.getTitle());
                            // Today uses the same date for both ends, so the report covers one
                            // day.
                            from_date = Validation.getDate();
                            to_date = Validation.getDate();
                            filterName = (String) item.getTitle();
                            Constants.setPrefrence(mContext,"filterName", filterName);
                            mJuniorSaleReportModelArrayList.clear();
                            juniorSaleDataToShow(from_date, to_date, 1);

                        } else if (item.getTitle().equals("Yesterday") || item.getTitle().equals("\u092c\u0940\u0924\u093e \u0939\u0941\u0906 \u0915\u0932") || item.getTitle().equals("\u0a97\u0a87\u0a95\u0abe\u0ab2\u0ac7")) {
                            filterNameTv.setText(item.getTitle());
                            // Yesterday likewise uses one date for both ends.
                            from_date = Validation.getYesterdayDateString();
                            to_date = Validation.getYesterdayDateString();
                            filterName = (String) item.getTitle();
                            Constants.setPrefrence(mContext, "filterName", filterName);
                            mJuniorSaleReportModelArrayList.clear();
                            juniorSaleDataToShow(from_date, to_date, 1);
                        }
                        else if (item.getTitle().equals("This Month") || item.getTitle().equals("\u0907\u0938 \u092e\u0939\u0940\u0928\u0947") || item.getTitle().equals("\u0a86 \u0aae\u0ab9\u0abf\u0aa8\u0ac7")) {
                            filterNameTv.setText(item.getTitle());

                            // If getFirstDay throws, the error is only printed and from_date keeps
                            // the previous range's start, so the request still goes out.
                            try {
                                from_date = Validation.getFirstDay(new Date());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            to_date = Validation.getDate();
                            filterName = (String) item.getTitle();
                            Constants.setPrefrence(mContext, "filterName", filterName);
                            mJuniorSaleReportModelArrayList.clear();
                            juniorSaleDataToShow(from_date, to_date, 1);

                        }
                        else if (item.getTitle().equals("Last Month") || item.getTitle().equals("\u092a\u093f\u091b\u0932\u0947 \u092e\u0939\u0940\u0928\u0947") || item.getTitle().equals("\u0a97\u0aaf\u0abe \u0aae\u0ab9\u0abf\u0aa8\u0ac7")) {
                            // Calendar.add rolls the year as well, so a run in January asks for
                            // the whole of December of the year before, and getActualMaximum gives
                            // that month's own length of 28 to 31 days.
                            filterNameTv.setText(item.getTitle());

                            // Get today's date
                            Calendar calendar = Calendar.getInstance();

                            // Subtract one month to get the previous month
                            calendar.add(Calendar.MONTH, -1);

                            // Previous month in 'yyyy-MM' format
                            current_month = dateFormat.format(calendar.getTime());

                            // Get the first day of the previous month
                            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
                            // Format the date in 'yyyy-MM-dd' format for use as a parameter
                            from_date = month_dateFormat.format(calendar.getTime());

                            // Get the last day of the previous month
                            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                            // Format the date in 'yyyy-MM-dd' format for use as a parameter
                            to_date = month_dateFormat.format(calendar.getTime());

                            filterName = (String) item.getTitle();
                            Constants.setPrefrence(mContext, "filterName", filterName);
                            mJuniorSaleReportModelArrayList.clear();
                            juniorSaleDataToShow(from_date, to_date, 1);

                        } else if (item.getTitle().equals("Last Week") || item.getTitle().equals("\u092a\u093f\u091b\u0932\u0947 \u0938\u092a\u094d\u0924\u093e\u0939") || item.getTitle().equals("\u0a97\u0aaf\u0abe \u0ab8\u0aaa\u0acd\u0aa4\u0abe\u0ab9\u0ac7")) {
                            filterNameTv.setText(item.getTitle());

                            // Get today's date
                            Calendar calendar = Calendar.getInstance();

                            // Subtract seven days to get the past week
                            calendar.add(Calendar.DAY_OF_YEAR, -7);

                            // Format the dates in 'yyyy-MM-dd' format
                            from_date = month_dateFormat.format(calendar.getTime());
                            // Today minus seven days up to yesterday spans seven whole days. On
                            // day 10 of a month, the range is day 3 to day 9.
                            to_date = Validation.getYesterdayDateString();
                            filterName = (String) item.getTitle();
                            Constants.setPrefrence(mContext, "filterName", filterName);
                            mJuniorSaleReportModelArrayList.clear();
                            juniorSaleDataToShow(from_date, to_date, 1);


                        } else {
                            // An unmatched title changes only the label; the range, the list and
                            // the preference stay as they were.
                            filterNameTv.setText(item.getTitle());
                        }
                        return false;
                    }
                });

                popup.show();
                // Returning true marks the filter action as handled, so the superclass never sees
                // it.
                return true;

            default:
                // Every other action, including the toolbar's own items, goes to the default
                // handling.
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Binds the views, creates the helpers and the empty row list, and attaches the scroll and
     * search-icon listeners. Both the toolbar search field and the filter box start hidden.
     */
    private void initData() {
        mContext = this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView custom = findViewById(R.id.custom_title);
        custom.setText(R.string.team_sales_report);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        searchEt = findViewById(R.id.search_edittext);
        // The toolbar search field stays hidden for good; row filtering goes through filterData
        // instead.
        searchEt.setVisibility(View.GONE);

        u = new Util(mContext);
        db = new DataBaseManipulate(mContext);
        report_grid_root_plan_priview = (RecyclerView) findViewById(R.id.report_grid_preview);
        mJuniorSaleReportModelArrayList = new ArrayList<>();
        filterNameTv = findViewById(R.id.filterNameTv);
        filterData = findViewById(R.id.editdealer);
        txtglass = findViewById(R.id.txtglass);
        filterData.setVisibility(View.GONE);
        linearLayoutManager = new LinearLayoutManager(mContext);
        idPBLoading = findViewById(R.id.idPBLoading);
        nestedScrollView = findViewById(R.id.idNestedSV);
        shimmerFrameLayout = findViewById(R.id.shimmer);
        // The shimmer acts as a placeholder until the first answer stops it.
        shimmerFrameLayout.startShimmer();
        // Load the next page once the list is scrolled to the bottom
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Equality with the child height minus the viewport height means the view is
                // scrolled fully to the bottom. For example, 3000 px of content in a 1200 px view
                // fires at scrollY 1800.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // With lastPage 3, pages 2 and 3 load on later scrolls. Once nextPageCount
                    // passes 3, a scroll only hides the spinner.
                    if (nextPageCount > totalPage) {
                        idPBLoading.setVisibility(View.GONE);
                    } else if (!isLoadingData) {
                        juniorSaleDataToShow(from_date, to_date, nextPageCount);

                    }
                }
            }
        });

        txtglass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the filter box with a close icon, or hides it again with the search icon.
                // Hiding it does not clear its text or the adapter's filter.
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

    @Override
    public void onBackPressed() {
        overridePendingTransition(R.anim.exit_animation_enter_from_right,
                R.anim.exit_animation_leave_to_right);
        finish();
    }

    /**
     * Sends one page request for the given range. For the latest request only, it appends the
     * page's rows to the shared list and sets a new adapter over the whole list. nextPageCount and
     * totalPage are read from the answer to steer the next scroll.
     */
    public void juniorSaleDataToShow(String from_dt, String to_dt, int pageNumber) {
        isLoadingData = true;
        // Example: with page 2 of the old range still pending, choosing Today makes id 3 current,
        // and the late answer for id 2 is dropped without touching the list.
        final int requestId = ++requestCount;
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();

        // The user id is read again on every call: the intent's user_id when present, otherwise
        // the User_id preference.
        if (getIntent() != null) {
            userID = getIntent().getStringExtra("user_id");
        }
        if (TextUtils.isEmpty(userID)) {
            userID = Constants.getPrefrence(mContext, "User_id");
        }

        String call_type = Constants.getPrefrence(mContext, "ReportCallType");

        // When the ReportCallType preference is "138", a fixed endpoint name is used; any other
        // value looks the endpoint name up in the local database.
        if (call_type.equals("138")) {
            url_name = "user_wise_store_capture_report_pagination";
        } else {
            url_name = db.getUrlList("USERWISESALEREPORTPAGINATION");
        }
        base_url = db.getBaseUrl();
        company_id = db.getCompanyId();
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        // The endpoint name, base URL and company id are read from the local database on each
        // call, so a change there takes effect from the next page.
        Call<JsonObject> call = apiInterface.getJuniorSaleReportPagination(url_name, from_dt, to_dt, userID, company_id, call_type, pageNumber);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A stale answer returns before clearing isLoadingData, so the flag stays set
                // until the newest request finishes.
                if (requestId != requestCount) {
                    return;
                }
                isLoadingData = false;
                try {

                    if (response.code() == 200) {
                        JsonObject jsonObject = response.body();
                        // If the response, result or paging keys are missing, the call throws into
                        // the outer catch, which hides the loaders and shows a generic toast.
                        boolean ResponseString = jsonObject.get("response").getAsBoolean();
                        String ResponseStatus = String.valueOf(ResponseString);
                        JsonArray ResultJsonArray = jsonObject.get("result").getAsJsonArray();

                        // A false flag or an empty result shows a Data not found toast and leaves
                        // the paging fields unchanged. Otherwise the paging fields are stored, and
                        // any non-blank message is shown as a toast.
                        if (ResponseStatus.equalsIgnoreCase("false") || ResultJsonArray.size() == 0) {
                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setVisibility(View.GONE);
                            report_grid_root_plan_priview.setVisibility(View.VISIBLE);
                            Constants.customToast(mContext, "Data not found", 1);

                        } else {

                            nextPage = jsonObject.get("nextPage").getAsInt();
                            totalPage = jsonObject.get("lastPage").getAsInt();
                            hasMorePage = jsonObject.get("hasMorePages").getAsBoolean();

                            if (!TextUtils.isEmpty(jsonObject.get("message").getAsString().trim())) {
                                Constants.customToast(mContext, jsonObject.get("message").getAsString().trim(), 1);
                            }

                            // The next bottom scroll asks for the page the server named, not
                            // simply the current page plus one.
                            nextPageCount = nextPage;
                        }

                        // The response flag alone picks this branch. True with no rows shows the
                        // no-data image. True with rows appends them. False hides both the list
                        // and the no-data image after the toast above.
                        if (ResponseString) {
                            if (ResultJsonArray.size() == 0 || ResultJsonArray == null) {
                                shimmerFrameLayout.stopShimmer();
                                shimmerFrameLayout.setVisibility(View.GONE);
                                idPBLoading.setVisibility(View.GONE);
                                report_grid_root_plan_priview.setVisibility(View.GONE);
                                nodatafound.setVisibility(View.VISIBLE);

                            } else {
                                // The local user_table is emptied before each non-empty page is
                                // parsed.
                                db.Alldelete("user_table");
                                for (int i = 0; i < ResultJsonArray.size(); i++) {
                                    String litreQuantity = "";
                                    // litre is read inside its own try, so a missing or odd value
                                    // leaves an empty quantity instead of failing the page. The
                                    // other keys are required, and a missing one ends parsing in
                                    // the outer catch.
                                    try {
                                        if (!ResultJsonArray.get(i).getAsJsonObject().get("litre").isJsonNull()) {
                                            litreQuantity = ResultJsonArray.get(i).getAsJsonObject().get("litre").getAsString().trim();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // A JSON null in any of these fields becomes an empty string
                                    // in the model.
                                    String date = ResultJsonArray.get(i).getAsJsonObject().get("date").isJsonNull() ? "" : ResultJsonArray.get(i).getAsJsonObject().get("date").getAsString();
                                    String name = ResultJsonArray.get(i).getAsJsonObject().get("name").isJsonNull() ? "" : ResultJsonArray.get(i).getAsJsonObject().get("name").getAsString();
                                    String tot_calls = ResultJsonArray.get(i).getAsJsonObject().get("tot_calls").isJsonNull() ? "" : ResultJsonArray.get(i).getAsJsonObject().get("tot_calls").getAsString();
                                    String productive = ResultJsonArray.get(i).getAsJsonObject().get("productive").isJsonNull() ? "" : ResultJsonArray.get(i).getAsJsonObject().get("productive").getAsString();
                                    String total_sale_value = ResultJsonArray.get(i).getAsJsonObject().get("total_sale_value").isJsonNull() ? "" : ResultJsonArray.get(i).getAsJsonObject().get("total_sale_value").getAsString();
                                    String user_id = ResultJsonArray.get(i).getAsJsonObject().get("user_id").isJsonNull() ? "" : ResultJsonArray.get(i).getAsJsonObject().get("user_id").getAsString();
                                    String scheme_value = ResultJsonArray.get(i).getAsJsonObject().get("schemeSale").isJsonNull() ? "" : ResultJsonArray.get(i).getAsJsonObject().get("schemeSale").getAsString();
                                    JuniorSaleReportModel juniorSaleReportModel = new JuniorSaleReportModel();
                                    juniorSaleReportModel.setDate(date);
                                    juniorSaleReportModel.setPersonname(name);
                                    juniorSaleReportModel.setProductive(productive);
                                    juniorSaleReportModel.setTotalcall(tot_calls);
                                    juniorSaleReportModel.setTotalsalevalue(total_sale_value);
                                    juniorSaleReportModel.setScheme_value(scheme_value);
                                    juniorSaleReportModel.setUser_id(user_id);
                                    juniorSaleReportModel.setLitreQuantity(litreQuantity);
                                    mJuniorSaleReportModelArrayList.add(juniorSaleReportModel);
                                }
                            }
                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setVisibility(View.GONE);
                            // A fresh adapter over the whole accumulated list is set on every
                            // answer, so earlier pages stay shown above the new rows.
                            mAdapter = new JuniorSaleReportAdapter(mContext, mJuniorSaleReportModelArrayList);
                            report_grid_root_plan_priview.setLayoutManager(linearLayoutManager);
                            report_grid_root_plan_priview.setAdapter(mAdapter);
                            // Reapplies any text already typed in the filter box, because the new
                            // adapter starts unfiltered.
                            if (!TextUtils.isEmpty(filterData.getText().toString()))
                                mAdapter.getFilter().filter(filterData.getText().toString());
                            report_grid_root_plan_priview.setVisibility(View.VISIBLE);
                            idPBLoading.setVisibility(View.GONE);
                            nodatafound.setVisibility(View.GONE);
                        } else {
                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setVisibility(View.GONE);
                            report_grid_root_plan_priview.setVisibility(View.GONE);
                            idPBLoading.setVisibility(View.GONE);
                            nodatafound.setVisibility(View.GONE);
                        }

                    } else {
                        // A status other than 200 stops the loaders with a generic toast and
                        // leaves the list as it was.
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        idPBLoading.setVisibility(View.GONE);
                        Constants.customToast(mContext, "Something went wrong !", 1);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    idPBLoading.setVisibility(View.GONE);
                    Constants.customToast(mContext, "Something went wrong !", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Failures of older requests are ignored, just like their responses. Clearing the
                // flag for the latest failure lets a later bottom scroll retry the same
                // nextPageCount.
                if (requestId != requestCount) {
                    return;
                }
                isLoadingData = false;
                call.cancel();
                idPBLoading.setVisibility(View.GONE);
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                Constants.customToast(mContext, "Please check your Internet", 1);
            }
        });
    }


}
