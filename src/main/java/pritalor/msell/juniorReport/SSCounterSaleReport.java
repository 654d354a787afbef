/*
 * Shows a list of counter sale rows for a date range, fetched from a server endpoint whose path,
 * base URL and company id are read from the local database on every request. onCreate builds the
 * views through initData, which sets from_date and to_date to today, then calls
 * ssCounterSaleReport once. The toolbar filter popup rewrites those two fields and calls it again.
 * Each parsed response builds a new list and adapter for the RecyclerView, while errors hide the
 * list and show a toast. The isLoadingData flag is set before each request and cleared in both
 * callbacks, so the scroll listener does not start a second request while one is pending.
 */
package pritalor.msell.juniorReport;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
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

import pritalor.SSCounterSaleReportAdapter;
import pritalor.SSCounterSaleReportModel;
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

public class SSCounterSaleReport extends AppCompatActivity {
    private DataBaseManipulate dm;
    /**
     * Source of the endpoint path, base URL and company id used by every request.
     */
    DataBaseManipulate db;
    Context mContext;
    private EditText fromDateEditText, toDateEditText, searchEt;
    private LinearLayout periodicFilterLayout;
    private LinearLayout singleDateFilterLayout;
    private EditText singleDateEditText;
    private TextView tvTotalCases, tvTotalValue;
    SSCounterSaleReportModel model;

    private SimpleDateFormat sdf;
    TextView filterNameTv;
    String report;

    RecyclerView report_grid_root_plan_priview;

    ArrayList<SSCounterSaleReportModel> mArrayList;
    SSCounterSaleReportAdapter mAdapter;
    ImageView  nodatafound;
    Util util;
    DecimalFormat df = new DecimalFormat("#.###");
    Calendar myCalendar = Calendar.getInstance();
    private String url_name = "", base_url = "", company_id = "";
    String id007, date007, beatname;
    /**
     * Current report range, sent as the date parameters of each request. The filter branches that
     * format dates themselves use yyyy-MM-dd. current_month is set only by the Last Month branch
     * and is not sent.
     */
    String from_date = "", to_date = "", current_month = "";
    /**
     * Full-day pattern used to build from_date and to_date in the Last Week and Last Month
     * branches.
     */
    private SimpleDateFormat month_dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Year-month pattern, used only for current_month.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
    ConnectionDetector connectionDetector;
    JSONObject json;
    TextView header_text;
    String filterName = "";
    private String filterType;
    String status = "";
    EditText filterData;
    TextView txtglass;
    private ApiInterface apiInterface;
    private ACProgressFlower dialog;
    int totalRetailerCount;
    ShimmerFrameLayout shimmerFrameLayout;
    private int nextPage,p;
    String userID="";
    /**
     * Search toggle state: 0 means the filter field is hidden and the search icon is shown, 1
     * means the field is visible and the close icon is shown.
     */
    int count=0;
    /**
     * Compared with totalPage when the scroll view reaches the bottom. Once it exceeds totalPage,
     * scrolling only hides the loading spinner.
     */
    private int nextPageCount = 1;
    /**
     * True from the moment a request is built until either callback runs.
     */
    private boolean isLoadingData = false;
    private int totalPage;
    //pagination
    private int totalItems;
    private int currentItems;
    private int scrollOutItems;
    private boolean hasMorePage;

    //pagination
    private NestedScrollView nestedScrollView;
    private LinearLayoutManager linearLayoutManager;
    ProgressBar idPBLoading;
    private Double totalCases = 0.0;
    private Double totalPcs = 0.0;
    private Double totalValue = 0.0;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s_s_counter_sale_report);
        filterNameTv = findViewById(R.id.filterNameTv);
        nodatafound = findViewById(R.id.nodatafound);
        // Must run before the first request, because it creates db and shimmerFrameLayout and sets
        // the default dates; the request would fail on null views without it.
        initData();


        // Catches only what is thrown while the request is built here; errors inside the response
        // are handled in the callback.
        try {
            ssCounterSaleReport(from_date,to_date);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Binds the views, installs the bottom-of-scroll and search-toggle listeners, and sets the
     * default single-day range.
     */
    public void initData() {
        mContext = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView mTitleTextView = findViewById(R.id.custom_title);
        mTitleTextView.setText("SS Counter Sale Report");

        // Cleared so that only the custom_title TextView shows a title.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        searchEt = findViewById(R.id.search_edittext);

        util = new Util(mContext);
        db = new DataBaseManipulate(mContext);
        report_grid_root_plan_priview = (RecyclerView) findViewById(R.id.report_grid_preview);
        mArrayList = new ArrayList<>();
        filterNameTv = findViewById(R.id.filterNameTv);
        filterData = findViewById(R.id.editdealer);
        txtglass = findViewById(R.id.txtglass);
        // Starts hidden to match count being 0.
        filterData.setVisibility(View.GONE);
        // Created once and attached to the RecyclerView again by every successful response.
        linearLayoutManager = new LinearLayoutManager(mContext);
        idPBLoading = findViewById(R.id.idPBLoading);
        nestedScrollView = findViewById(R.id.idNestedSV);
        shimmerFrameLayout = findViewById(R.id.shimmer);
        // Placeholder animation that runs until the first response stops it.
        shimmerFrameLayout.startShimmer();

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Becomes true only at the exact bottom: the content height minus the viewport
                // height is the largest scrollY. For example, content of 2400 px in a 1600 px
                // viewport triggers at scrollY 800.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    if (nextPageCount > totalPage) {
                        idPBLoading.setVisibility(View.GONE);
                    } else if (!isLoadingData) {
                        // Repeats the request with the current from_date and to_date; no page
                        // number is passed.
                        ssCounterSaleReport(from_date,to_date);
                    }
                }
            }
        });

        txtglass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips between showing and hiding the filter field and swaps the icon to
                // match.
                if(count==0)
                {
                    txtglass.setBackground(getResources().getDrawable(R.drawable.ic_close));
                    filterData.setVisibility(View.VISIBLE);
                    count=1;
                }
                else
                {
                    txtglass.setBackground(getResources().getDrawable(R.drawable.ic_search));
                    filterData.setVisibility(View.GONE);
                    count=0;
                }
            }
        });
        // The default range is one day, today, as given by Validation.getDate. The first request
        // in onCreate uses it.
        from_date= Validation.getDate();
        to_date= Validation.getDate();


    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies the slide-out-to-right animation to the transition that closes this screen.
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

    /**
     * Requests counter sale rows for the given range and, on success, replaces the list shown in
     * the RecyclerView. The shimmer shows while the call is pending, and every outcome stops it.
     */
    public void ssCounterSaleReport(String fromDate,String toDate) {
        // Set before the call is queued; both callbacks clear it, so bottom-of-scroll events are
        // ignored while a request is in flight.
        isLoadingData = true;

        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();
        // User id stored in preferences under "User_id"; it is sent with the dates and company id.
        userID= Constants.getPrefrence(mContext, "User_id");
        // Looked up on each call, so changes to the stored endpoint path, base URL or company id
        // take effect on the next request.
        url_name = db.getUrlList("SS_COUNTER_SALE");
        base_url = db.getBaseUrl();
        company_id = db.getCompanyId();
        apiInterface= ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        // The arguments are passed by position, so their order must match the ApiInterface method:
        // endpoint path, from date, to date, user id, company id.
        Call<JsonObject> call = apiInterface.getSSPrimarySaleReportPagination(url_name,fromDate,toDate,userID,company_id);
        // Runs asynchronously; on Android, Retrofit delivers these callbacks on the main thread,
        // which is why they can touch views directly.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                isLoadingData = false;
                try {
                    // Only HTTP 200 is parsed; any other status code gets the generic "Something
                    // went wrong" toast.
                    if (response.code() == 200) {
                        // A null body or a missing "response" key throws here and is handled by
                        // the catch below.
                        JsonObject jsonObject = response.body();
                        // The body's boolean "response" flag selects between showing rows and
                        // showing the server's "message" text.
                        if (jsonObject.get("response").getAsBoolean()) {
                            JsonArray sale = jsonObject.get("counter_sale").getAsJsonArray();

                            if (sale!=null) {
                                // A fresh list is built for each response, so rows from an earlier
                                // request are not kept.
                                mArrayList = new ArrayList<>();
                                mArrayList.clear();
                                for (int i = 0; i < sale.size(); i++) {

                                    // A JSON null becomes an empty string. A missing key makes get
                                    // return null, so isJsonNull throws and the catch shows an
                                    // error. Numbers are kept as text, so 12.5 becomes "12.5".
                                    String order_id = sale.get(i).getAsJsonObject().get("order_id").isJsonNull() ? "" : sale.get(i).getAsJsonObject().get("order_id").getAsString();
                                    String caseQty = sale.get(i).getAsJsonObject().get("case_quantity").isJsonNull() ? "" : sale.get(i).getAsJsonObject().get("case_quantity").getAsString();
                                    String dealerName = sale.get(i).getAsJsonObject().get("csa_name").isJsonNull() ? "" : sale.get(i).getAsJsonObject().get("csa_name").getAsString();
                                    String date = sale.get(i).getAsJsonObject().get("date").isJsonNull() ? "" : sale.get(i).getAsJsonObject().get("date").getAsString();
                                    String pieceQty = sale.get(i).getAsJsonObject().get("piece_quantity").isJsonNull() ? "" : sale.get(i).getAsJsonObject().get("piece_quantity").getAsString();
                                    String totalAmount = sale.get(i).getAsJsonObject().get("sale").isJsonNull() ? "" : sale.get(i).getAsJsonObject().get("sale").getAsString();
                                    String weightQty = sale.get(i).getAsJsonObject().get("weight_quantity").isJsonNull() ? "" : sale.get(i).getAsJsonObject().get("weight_quantity").getAsString();

                                    // One model per array element, added in the order the server
                                    // returns them.
                                    SSCounterSaleReportModel offlineInvoiceModals = new SSCounterSaleReportModel();
                                    offlineInvoiceModals.setDate(date);
                                    offlineInvoiceModals.setOrder_id(order_id);
                                    offlineInvoiceModals.setDealer_name(dealerName);
                                    offlineInvoiceModals.setCase_quantity(caseQty);
                                    offlineInvoiceModals.setPiece_qunatity(pieceQty);
                                    offlineInvoiceModals.setTotal_value(totalAmount);
                                    offlineInvoiceModals.setWeight_qty(weightQty);

                                    mArrayList.add(offlineInvoiceModals);
                                }
                            }


                            // The shimmer stops only after every row has been parsed, so a parse
                            // error leaves it to the catch block to stop.
                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setVisibility(View.GONE);

                            // A new adapter is attached for each response instead of updating the
                            // old one.
                            mAdapter = new SSCounterSaleReportAdapter(mContext, mArrayList);
                            report_grid_root_plan_priview.setLayoutManager(linearLayoutManager);
                            report_grid_root_plan_priview.setAdapter(mAdapter);
                            report_grid_root_plan_priview.setVisibility(View.VISIBLE);
                            mAdapter.notifyDataSetChanged();


                        } else {
                            shimmerFrameLayout.setVisibility(View.GONE);
                            shimmerFrameLayout.stopShimmer();
                            report_grid_root_plan_priview.setVisibility(View.GONE);
                            // Shows the server-supplied message, trimmed, when the response flag
                            // is false.
                            Constants.customToast(mContext, jsonObject.get("message").getAsString().trim(), 1);
                        }
                    } else {
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        report_grid_root_plan_priview.setVisibility(View.GONE);
                        Constants.customToast(mContext, "Something went wrong", 1);
                    }
                } catch (Exception e) {
                    // Any exception during parsing or the view update ends here: the list is
                    // hidden and a toast is shown.
                    e.printStackTrace();                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    report_grid_root_plan_priview.setVisibility(View.GONE);
                    Constants.customToast(mContext, "Something went wrong!", 1);
                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Cleared so that a later bottom-of-scroll event can retry.
                isLoadingData = false;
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

        // Inflates the shared toolbar menu and hides its add-photo action on this screen;
        // returning true lets the menu show.
        getMenuInflater().inflate(R.menu.custom_menu, menu);
        MenuItem downloadItem = menu.findItem(R.id.action_add_photo);
        downloadItem.setVisible(false);
        return true;
    }

    /**
     * Only the filter action is handled here. It opens a popup of date presets, and each preset
     * sets from_date and to_date and requests the report again.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        switch (item.getItemId()) {

            case R.id.action_filter:

                // The theme wrapper applies the PopupMenu style, and the popup is anchored below
                // the filter action's view.
                ContextThemeWrapper ctw = new ContextThemeWrapper(this, R.style.PopupMenu);
                PopupMenu popup = new PopupMenu(ctw, findViewById(R.id.action_filter), Gravity.BOTTOM);
                popup.getMenuInflater().inflate(R.menu.popup, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Branches are chosen by the item's title text, so popup titles must match
                        // these strings exactly. A title that matches none of them only updates
                        // the label.
                        if (item.getTitle().equals("Custom Date")) {
                            // The bottom sheet holds two date pickers: the first gives from_date
                            // and the second gives to_date. Tapping outside does not close it.
                            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(SSCounterSaleReport.this);
                            bottomSheetDialog.setContentView(R.layout.layout_custom_date);
                            bottomSheetDialog.setCanceledOnTouchOutside(false);
                            DatePicker simpleDatePicker = bottomSheetDialog.findViewById(R.id.simpleDatePicker);
                            DatePicker simpleDatePicker2 = bottomSheetDialog.findViewById(R.id.simpleDatePicker2);

                            Button submitBtn = bottomSheetDialog.findViewById(R.id.submitBtn);
                            submitBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    int day = simpleDatePicker.getDayOfMonth();
                                    // DatePicker months are zero-based, like Calendar.set, so the
                                    // value is passed straight through; month 0 formats as "01".
                                    int month = simpleDatePicker.getMonth();
                                    int year = simpleDatePicker.getYear();

                                    Calendar calendar = Calendar.getInstance();
                                    calendar.set(year, month, day);
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                    from_date = sdf.format(calendar.getTime());


                                    int day2 = simpleDatePicker2.getDayOfMonth();
                                    int month2 = simpleDatePicker2.getMonth();
                                    int year2 = simpleDatePicker2.getYear();

                                    Calendar calendar2 = Calendar.getInstance();
                                    calendar2.set(year2, month2, day2);
                                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
                                    to_date = sdf2.format(calendar2.getTime());

                                    // Empties the current list before requesting; a successful
                                    // response then installs a new list.
                                    mArrayList.clear();
                                    ssCounterSaleReport(from_date,to_date);

                                    // The label and the stored "filterName" preference are updated
                                    // after the request has been queued, just before the sheet
                                    // closes.
                                    filterNameTv.setText(item.getTitle());
                                    filterName = (String) item.getTitle();
                                    Constants.setPrefrence(mContext, "filterName", filterName);
                                    bottomSheetDialog.dismiss();
                                }
                            });
                            bottomSheetDialog.show();

                        } else if (item.getTitle().equals("Today")) {
                            filterNameTv.setText(item.getTitle());

                            /*************** Get Today date ********************/
                            from_date = Validation.getDate();
                            to_date = Validation.getDate();

                            filterName = (String) item.getTitle();
                            Constants.setPrefrence(mContext, "filterName", filterName);

                            mArrayList.clear();
                            ssCounterSaleReport(from_date,to_date);


                        } else if (item.getTitle().equals("Yesterday")) {
                            filterNameTv.setText(item.getTitle());

                            /*************** Get Yesterday date ********************/
                            from_date = Validation.getYesterdayDateString();
                            to_date = Validation.getYesterdayDateString();

                            filterName = (String) item.getTitle();
                            Constants.setPrefrence(mContext, "filterName", filterName);

                            mArrayList.clear();
                            ssCounterSaleReport(from_date,to_date);

                        } else if (item.getTitle().equals("Last Week")) {
                            filterNameTv.setText(item.getTitle());

                           /*************** Get Last Week date ********************/

                            Calendar last_week = Calendar.getInstance();
                            // Last Week runs from seven days before today to yesterday, seven days
                            // in all. For example, on the 10th of a month it covers the 3rd to the
                            // 9th.
                            last_week.add(Calendar.DAY_OF_YEAR, -7);

                            Date last_date = last_week.getTime();
                            from_date = month_dateFormat.format(last_date);

                            /*************** Get Yesterday date ********************/

                            to_date = Validation.getYesterdayDateString();

                            filterName = (String) item.getTitle();
                            Constants.setPrefrence(mContext, "filterName", filterName);

                            mArrayList.clear();
                            ssCounterSaleReport(from_date,to_date);

                        } else if (item.getTitle().equals("This Month")) {

                            filterNameTv.setText(item.getTitle());

                            /*************** Get Current Month date ********************/

                            try {
                                // If Validation.getFirstDay throws, from_date keeps its previous
                                // value and the request still runs.
                                from_date = Validation.getFirstDay(new Date());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            /*************** Get Today date ********************/

                            to_date = Validation.getDate();

                            filterName = (String) item.getTitle();
                            Constants.setPrefrence(mContext, "filterName", filterName);

                            mArrayList.clear();
                            ssCounterSaleReport(from_date,to_date);

                        } else if (item.getTitle().equals("Last Month")) {
                            filterNameTv.setText(item.getTitle());

                            /*************** Get Last Month date ********************/

                            Calendar now = Calendar.getInstance();
                            // Moving back one month first keeps the year correct: in January this
                            // gives December of the previous year. The day is then reset to that
                            // month's first and last days.
                            now.add(Calendar.MONTH, -1);

                            Date last_date = now.getTime();
                            // The year and month of the previous month, stored but not used by the
                            // request.
                            current_month = dateFormat.format(last_date);

                            now.set(Calendar.DAY_OF_MONTH, now.getActualMinimum(Calendar.DAY_OF_MONTH));
                            Date firstDayOfMonth = now.getTime();
                            from_date = month_dateFormat.format(firstDayOfMonth);

                            // getActualMaximum gives the real length of the month, so February
                            // ends on the 28th, or the 29th in a leap year.
                            now.set(Calendar.DAY_OF_MONTH, now.getActualMaximum(Calendar.DAY_OF_MONTH));
                            Date lastDayOfMonth = now.getTime();
                            to_date = month_dateFormat.format(lastDayOfMonth);

                            filterName = (String) item.getTitle();
                            Constants.setPrefrence(mContext, "filterName", filterName);

                            mArrayList.clear();
                           ssCounterSaleReport(from_date,to_date);

                        } else {
                            // Any other title only changes the label; no dates change and no
                            // request is made.
                            filterNameTv.setText(item.getTitle());
                        }
                        return false;
                    }
                });
                popup.show();


                // Consumes the filter action so it is not passed on to the superclass.
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
