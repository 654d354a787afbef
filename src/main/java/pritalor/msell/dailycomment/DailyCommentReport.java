/*
 * Shows a paged report of daily comment records for the logged-in user over a chosen date range. A
 * range comes from the two date fields and the report button, from the toolbar filter popup, or,
 * at start, from today's date when the filter label already has text. Each of these clears the
 * shared list and asks for page 1. dailyCommentReport sends the request with Retrofit, turns each
 * result row into a DailyCommentModel, appends it to the list and rebinds the RecyclerView.
 * Scrolling to the bottom asks for the next page, with nextPageCount, totalPage, isLoadingData and
 * requestSeq deciding whether to ask and which replies count.
 */
package pritalor.msell.dailycomment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.reports.ReportsActivity;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for the daily comment report. All its network callbacks and listeners run on the main
 * thread and share the paging fields below.
 */
public class DailyCommentReport extends AppCompatActivity {

    Context mCtx;
    int totalRetailerCount;
    TextView filterNameTv;
    private LinearLayout periodicFilterLayout;
    private EditText fromDateEditText;
    private EditText toDateEditText;
    Button mDateReportButton;
    RecyclerView mreport1_recyview;
    LinearLayoutManager manager;
    ConnectionDetector mConnectionDetector;
    TextView mNoRecordTextView;
    JSONArray user = null;
    private ACProgressFlower dialog;
    private SimpleDateFormat sdf;
    /**
     * Tells the shared date listener which field to fill: 0 for the from field, 1 for the to
     * field. The click listeners set it just before opening the picker.
     */
    private int datePickerTarget;
    /**
     * Shared by both pickers; each pick overwrites its year, month and day before it is formatted.
     */
    Calendar myCalendar = Calendar.getInstance();
    String userId;
    private String url_name = "";
    private String base_url = "";
    private String company_id = "";
    /**
     * The range used by the last request. The scroll listener reuses it for later pages, so every
     * page of one report asks for the same dates.
     */
    String from_date= "";
    String to_date= "";
    DailyCommentAdapter mAdapter;
    /**
     * Holds the rows of all pages loaded so far for the current range. Callers clear it before
     * asking for page 1, and each reply appends to it.
     */
    ArrayList<DailyCommentModel> dailyCommentModelArrayList;
    private DataBaseManipulate dm;
    ImageView nodatafound;
    private ApiInterface apiInterface;
    String current_month= "";
    /**
     * Formats full dates as year-month-day for the filter ranges, despite its name.
     */
    private SimpleDateFormat month_dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * Formats only year and month, used for current_month in the Last Month filter.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM", Locale.US);
    DailyCommentModel commentModel;
    ProgressBar idPBLoading;
    private int nextPage;
    private boolean hasMorePage;
    /**
     * Last page number reported by the server; 0 until the first non-empty reply for a range
     * arrives.
     */
    private int totalPage;
    private LinearLayoutManager linearLayoutManager;
    /**
     * True while a request is in flight. It stops the scroll listener from sending a second
     * request for the same page.
     */
    private boolean isLoadingData = false;
    private NestedScrollView nestedScrollView;
    private int currentItems, scrollOutItems,totalItems;
    /**
     * Page number the scroll listener will ask for next. It starts at 1 and is replaced by the
     * server's nextPage after each non-empty reply.
     */
    private int nextPageCount = 1;
    /**
     * Bumped on each page-1 request. Each callback compares it with the value it captured, so a
     * reply for an older range is ignored once a new range has been requested.
     */
    private int requestSeq = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_comment_report);
        // Created before bindView so the date listener wired in initDate can format picked dates.
        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        bindView();
    }
    /**
     * Finds the views, reads the stored user id, wires the date fields, the report button and the
     * scroll paging, and may start the first load.
     */
    private void bindView() {
        mCtx = this;

        //SETUP TOOLBAR
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView mTitle = findViewById(R.id.custom_title);
        mTitle.setText(R.string.daily_comm_rep);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        filterNameTv = findViewById(R.id.filterNameTv);

        //SETUP WIDGETS
        periodicFilterLayout = findViewById(R.id.periodic_filter_layout);
        fromDateEditText = findViewById(R.id.from_date_daily_comment_et);
        toDateEditText = findViewById(R.id.to_date_one_daily_comment_et);
        mDateReportButton = findViewById(R.id.report_daily_comment_btn);
        mreport1_recyview = findViewById(R.id.mreport1_recyview);
        mConnectionDetector = new ConnectionDetector(mCtx);
        mNoRecordTextView = findViewById(R.id.attendance_listnotfound_txt);
        userId = Constants.getPrefrence(mCtx, "User_id");
        manager = new LinearLayoutManager(mCtx);
        dm = new DataBaseManipulate(mCtx);
        nodatafound = findViewById(R.id.nodatafound);
        // Must run after both date fields are found, since it attaches click listeners to them.
        initDate();

        Log.e("User Id is:", userId + "");

        dailyCommentModelArrayList = new ArrayList<DailyCommentModel>();

        periodicFilterLayout.setVisibility(View.VISIBLE);
        idPBLoading = findViewById(R.id.idPBLoading);
        linearLayoutManager = new LinearLayoutManager(mCtx);

        nestedScrollView = findViewById(R.id.idNestedSV);
        // Validates the two date fields and starts a fresh report. The dates are passed exactly as
        // typed by the picker (year-month-day), with no check that from comes before to.
        mDateReportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mConnectionDetector = new ConnectionDetector(mCtx);

                // With no connection only a toast is shown, and the current list stays as it was.
                if (mConnectionDetector.isConnectingToInternet()) {
                    if (!fromDateEditText.getText().toString().isEmpty() && fromDateEditText.getText().toString() != null) {
                        if (toDateEditText.getText().toString().isEmpty() || toDateEditText.getText().toString() == null) {
                            Constants.customToast(mCtx,"Please fill to date first !!", 2);
                        } else {
                            from_date = fromDateEditText.getText().toString();
                            to_date = toDateEditText.getText().toString();
                            // Cleared before page 1 so rows of the previous range are not kept,
                            // because each reply appends to this list.
                            dailyCommentModelArrayList.clear();
                            dailyCommentReport(from_date, to_date, 1);
                        }
                    } else {
                        Constants.customToast(mCtx,"Please fill from date first !!", 2);
                    }
                } else {
                    Toast.makeText(mCtx, getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();
                }
            }
        });

        // Loads today's report at start only when the filter label already has text at this point,
        // which can only come from the layout, since nothing has set it yet. Both ends of the
        // range are today.
        if (!filterNameTv.getText().toString().isEmpty()) {

            Date c = Calendar.getInstance().getTime();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            String formattedDate = df.format(c);
            from_date = formattedDate;
            to_date = formattedDate;

            // nextPageCount is still 1 here, so this is a page-1 request that also resets the
            // paging state.
            dailyCommentReport(from_date, to_date, nextPageCount);
        }

        // Load the next page when the scroll view reaches its bottom
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only when the scroll offset equals content height minus viewport height,
                // that is, when the view is scrolled exactly to its bottom.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // Before the first reply totalPage is 0, so 1 > 0 and nothing is requested.
                    // Once the server has replied with, say, lastPage 3, the requests for pages 2
                    // and 3 pass. If it then reports nextPage 4, the check 4 > 3 stops further
                    // loads.
                    if (nextPageCount > totalPage) {
                        idPBLoading.setVisibility(View.GONE);
                    } else if (!isLoadingData) {
                        idPBLoading.setVisibility(View.VISIBLE);
                        dailyCommentReport(from_date, to_date, nextPageCount);
                    }
                }
            }
        });
    }

    /**
     * For seting the date to the edittext
     */
    private void initDate() {

        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                // DatePicker months are zero-based, as Calendar.MONTH is, so the value goes in
                // unchanged; month 0 is January in both.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Any target other than 0 or 1 is ignored, and no field is changed.
                switch (datePickerTarget) {
                    case 0:
                        fromDateEditText.setText(sdf.format(myCalendar
                                .getTime()));
                        break;
                    case 1:
                        toDateEditText.setText(sdf.format(myCalendar
                                .getTime()));
                        break;
                    default:
                        break;
                }
            }
        };

        fromDateEditText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                datePickerTarget = 0;

                Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog mDatePicker = new DatePickerDialog(mCtx, date,
                        mYear, mMonth, mDay);

                mDatePicker.show();
            }
        });

        toDateEditText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                datePickerTarget = 1;

                Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog mDatePicker = new DatePickerDialog(mCtx, date,
                        mYear, mMonth, mDay);

                mDatePicker.show();
            }
        });

    }

    /**
     * Back opens ReportsActivity with an exit animation and finishes this screen, rather than only
     * popping it.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent(mCtx, ReportsActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }
    /**
     * Fetches one page of the report for the given range and adds its rows to the list. Page 1
     * resets the paging state; later pages use the values the previous reply left in nextPageCount
     * and totalPage. The reply is handled asynchronously in the callbacks below.
     */
    public void dailyCommentReport(String str_fromDate, String str_toDate, int pageNo){
        isLoadingData = true;
        // A new first page starts the paging again, and answers to earlier requests are dropped.
        if (pageNo == 1) {
            nextPageCount = 1;
            totalPage = 0;
            requestSeq++;
        }
        // Captured so the callbacks can tell whether a newer page-1 request has replaced this one.
        final int seq = requestSeq;

        idPBLoading.setVisibility(View.VISIBLE);
        String user_id=Constants.getPrefrence(mCtx, "User_id");
        // The endpoint path is looked up by key in the local database, and the base URL and
        // company id are read from it too. A new client is built for each call, so changes to the
        // stored values take effect on the next request.
        url_name = dm.getUrlList("DAILYCOMMENTSPAGINATION");
        base_url = dm.getBaseUrl();
        company_id = dm.getCompanyId();
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        Call<JsonObject> listCall = apiInterface.getMarketReport1Pagination(url_name,str_fromDate,str_toDate,user_id,company_id, pageNo);
        listCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A stale reply returns before touching isLoadingData or the list; the newer
                // request has already set isLoadingData and owns the list.
                if (seq != requestSeq) {
                    return;
                }
                isLoadingData = false;
                try {
                    // Any other status code only hides the spinner and shows an error toast; the
                    // list and paging state stay as they were.
                    if (response.code() == 200) {
                        JsonObject jsonObject = response.body();
                        // A missing field makes Gson's get return null, and calling a method on it
                        // throws. The catch below turns that into the error toast.
                        boolean code = jsonObject.get("response").getAsBoolean();
                        String status = String.valueOf(code);
                        JsonArray array = jsonObject.get("result").getAsJsonArray();
                        // A false flag or an empty result only shows a toast here; paging fields
                        // keep their old values, so with totalPage still 0 the scroll listener
                        // sends no more requests.
                        if (status.equalsIgnoreCase("false") || array.size() == 0) {
                            Constants.customToast(mCtx,"Data not found", 1);
                        } else {
                            // These fields are read only when the page has rows, so a reply with
                            // rows but without them fails into the catch block.
                            nextPage = jsonObject.get("nextPage").getAsInt();
                            totalPage = jsonObject.get("lastPage").getAsInt();
                            hasMorePage = jsonObject.get("hasMorePages").getAsBoolean();
                            String str_msg = jsonObject.get("message").getAsString();
                            if (!TextUtils.isEmpty(str_msg.trim())) {
                                Constants.customToast(mCtx,str_msg.trim(), 1);
                            }
                            // Stored as the page to ask for on the next scroll to the bottom.
                            nextPageCount = nextPage;
                        }
                        // The list is shown whenever the flag is true, even if this page added no
                        // rows. A false flag hides the list and shows the no-data image.
                        if (code) {
                            if (array != null) {
                                for (int i = 0; i < array.size(); i++) {
                                    // Each field that is JSON null becomes an empty string. A
                                    // field absent from the row throws and ends the whole reply in
                                    // the catch block, so rows added earlier in this loop stay in
                                    // the list.
                                    String id = array.get(i).getAsJsonObject().get("id").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("id").getAsString();
                                    String imei = array.get(i).getAsJsonObject().get("imei").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("imei").getAsString();
                                    String str_date_time = array.get(i).getAsJsonObject().get("date_time").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("date_time").getAsString();
                                    String orderid = array.get(i).getAsJsonObject().get("orderid").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("orderid").getAsString();
                                    String gate_meeting_summary = array.get(i).getAsJsonObject().get("gate_meeting_summary").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("gate_meeting_summary").getAsString();
                                    String new_ideas = array.get(i).getAsJsonObject().get("new_ideas").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("new_ideas").getAsString();
                                    String ss_comments = array.get(i).getAsJsonObject().get("ss_comments").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("ss_comments").getAsString();
                                    String distributor_comments = array.get(i).getAsJsonObject().get("distributor_comments").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("distributor_comments").getAsString();
                                    String market_comments = array.get(i).getAsJsonObject().get("market_comments").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("market_comments").getAsString();
                                    String damage_comments = array.get(i).getAsJsonObject().get("damage_comments").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("damage_comments").getAsString();
                                    String competitors_comments = array.get(i).getAsJsonObject().get("competitors_comments").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("competitors_comments").getAsString();
                                    String pjp_follow = array.get(i).getAsJsonObject().get("pjp_follow").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("pjp_follow").getAsString();
                                    String outlet_cover = array.get(i).getAsJsonObject().get("outlet_cover").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("outlet_cover").getAsString();
                                    String sale_outlet = array.get(i).getAsJsonObject().get("sale_outlet").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("sale_outlet").getAsString();
                                    // This local shadows the company_id field and holds only the
                                    // row's value; the field keeps the value read from the
                                    // database.
                                    String company_id = array.get(i).getAsJsonObject().get("company_id").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("company_id").getAsString();
                                    String created_at = array.get(i).getAsJsonObject().get("created_at").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("created_at").getAsString();
                                    String created_by = array.get(i).getAsJsonObject().get("created_by").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("created_by").getAsString();
                                    String user_name = array.get(i).getAsJsonObject().get("user_name").isJsonNull() ? "" : array.get(i).getAsJsonObject().get("user_name").getAsString();

                                    commentModel = new DailyCommentModel();

                                    commentModel.setId(id);
                                    commentModel.setImei(imei);
                                    commentModel.setDate_time(str_date_time);
                                    commentModel.setOrderid(orderid);
                                    commentModel.setGate_meeting_summary(gate_meeting_summary);
                                    commentModel.setNew_ideas(new_ideas);
                                    commentModel.setSs_comments(ss_comments);
                                    commentModel.setDistributor_comments(distributor_comments);
                                    commentModel.setMarket_comments(market_comments);
                                    commentModel.setDamage_comments(damage_comments);
                                    commentModel.setCompetitors_comments(competitors_comments);
                                    commentModel.setPjp_follow(pjp_follow);
                                    commentModel.setOutlet_cover(outlet_cover);
                                    commentModel.setSale_outlet(sale_outlet);
                                    commentModel.setCompany_id(company_id);
                                    commentModel.setCreated_at(created_at);
                                    commentModel.setCreated_by(created_by);
                                    commentModel.setUser_name(user_name);

                                    // Appends to the list shared across pages, so page 2 rows
                                    // follow page 1 rows.
                                    dailyCommentModelArrayList.add(commentModel);


                                }
                            }

                            // A new adapter over the whole accumulated list is set on every reply,
                            // rebinding all rows loaded so far.
                            mAdapter = new DailyCommentAdapter(mCtx, dailyCommentModelArrayList);
                            mreport1_recyview.setLayoutManager(linearLayoutManager);
                            mreport1_recyview.setAdapter(mAdapter);
                            mreport1_recyview.setVisibility(View.VISIBLE);
                            nodatafound.setVisibility(View.GONE);
                            idPBLoading.setVisibility(View.GONE);
                        }else {
                            mreport1_recyview.setVisibility(View.GONE);
                            nodatafound.setVisibility(View.VISIBLE);
                            idPBLoading.setVisibility(View.GONE);
                        }
                    }else {
                        idPBLoading.setVisibility(View.GONE);
                        Constants.customToast(mCtx, "Something went wrong !", 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    idPBLoading.setVisibility(View.GONE);
                    Constants.customToast(mCtx,"Something went wrong !", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Same stale check as in onResponse; a failure of an older request changes nothing
                // on screen.
                if (seq != requestSeq) {
                    return;
                }
                // Cleared so a later scroll to the bottom can try the same page again, because
                // nextPageCount was not advanced.
                isLoadingData = false;
                call.cancel();
                idPBLoading.setVisibility(View.GONE);
                Constants.customToast(mCtx,"Please check your Internet", 1);
            }
        } );
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.custom_menu, menu);
        // The shared custom_menu has a photo item that this screen hides; the filter item stays
        // visible.
        MenuItem scan = menu.findItem(R.id.action_add_photo);
        scan.setVisible(false);
        return true;
    }

    /**
     * Home acts like back; the filter item opens a popup of date ranges, and each range restarts
     * the report at page 1.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_filter:

                // The popup is themed through a wrapper context and anchored to the filter item's
                // view, which exists only once the action bar has been laid out.
                Context wrapper = new ContextThemeWrapper(this, R.style.PopupMenu);
                PopupMenu popup = new PopupMenu(wrapper, findViewById(R.id.action_filter), Gravity.BOTTOM);
                popup.getMenuInflater().inflate(R.menu.popup, popup.getMenu());

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Items are matched by their visible title, so these strings must equal
                        // the titles in the popup menu resource exactly. A title that matches none
                        // of them only updates the label.
                        if (item.getTitle().equals("Custom Date")) {
                            // A bottom sheet with two date pickers, first for the start and second
                            // for the end of the range. It does not close on an outside touch,
                            // only on submit.
                            BottomSheetDialog dialog = new BottomSheetDialog(DailyCommentReport.this);
                            dialog.setContentView(R.layout.layout_custom_date);
                            dialog.setCanceledOnTouchOutside(false);

                            DatePicker datePicker = dialog.findViewById(R.id.simpleDatePicker);
                            DatePicker datePicker2 = dialog.findViewById(R.id.simpleDatePicker2);

                            Button btnSubmit = dialog.findViewById(R.id.submitBtn);


                            btnSubmit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    int day = datePicker.getDayOfMonth();
                                    int month = datePicker.getMonth();
                                    int year = datePicker.getYear();
                                    Calendar calendar = Calendar.getInstance();
                                    // Calendar.set keeps the current time of day but takes the
                                    // picker's zero-based month as is, so only the date part
                                    // matters once formatted.
                                    calendar.set(year, month, day);
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                                    from_date = simpleDateFormat.format(calendar.getTime());
                                    int day2 = datePicker2.getDayOfMonth();
                                    int month2 = datePicker2.getMonth();
                                    int year2 = datePicker2.getYear();
                                    Calendar calendar2 = Calendar.getInstance();
                                    calendar2.set(year2, month2, day2);
                                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                                    to_date = simpleDateFormat2.format(calendar2.getTime());
                                    // The order here matters: the list is cleared before page 1 is
                                    // requested, since the reply appends to it.
                                    dailyCommentModelArrayList.clear();
                                    dailyCommentReport(from_date,to_date,1);
                                    filterNameTv.setText(item.getTitle());
                                    dialog.dismiss();
                                }
                            });

                            dialog.show();
                        } else if (item.getTitle().equals("Today")) {

                            filterNameTv.setText(item.getTitle());
                            // Today's date for both ends, so the range covers a single day.
                            from_date = Validation.getDate();
                            to_date = Validation.getDate();
                            dailyCommentModelArrayList.clear();
                            dailyCommentReport(from_date,to_date,1);

                        } else if (item.getTitle().equals("Yesterday")) {

                            filterNameTv.setText(item.getTitle());
                            // Yesterday for both ends, a single-day range.
                            from_date = Validation.getYesterdayDateString();
                            to_date = Validation.getYesterdayDateString();
                            dailyCommentModelArrayList.clear();
                            dailyCommentReport(from_date,to_date,1);

                        } else if (item.getTitle().equals("Last Week")) {

                            filterNameTv.setText(item.getTitle());
                            // Seven days back up to yesterday, today excluded. For example, on the
                            // 10th of a month the range runs from the 3rd to the 9th.
                            Calendar cal = Calendar.getInstance();
                            cal.add(Calendar.DAY_OF_YEAR, -7);
                            from_date = month_dateFormat.format(cal.getTime());
                            to_date = Validation.getYesterdayDateString();
                            dailyCommentModelArrayList.clear();
                            dailyCommentReport(from_date,to_date,1);
                        } else if (item.getTitle().equals("This Month")) {

                            filterNameTv.setText(item.getTitle());
                            // If getFirstDay throws, the exception is only printed and from_date
                            // keeps the previous range's start, while to_date still becomes today.
                            try {
                                from_date = Validation.getFirstDay(new Date());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            to_date = Validation.getDate();
                            dailyCommentModelArrayList.clear();
                            dailyCommentReport(from_date,to_date,1);

                        } else if (item.getTitle().equals("Last Month")) {

                            filterNameTv.setText(item.getTitle());
                            // Steps back one month, then pins the day to that month's first and
                            // last day. For a 30-day previous month the range runs from day 01 to
                            // day 30; Calendar.add clamps a day such as the 31st first, and the
                            // later set overrides it anyway.
                            Calendar cal = Calendar.getInstance();
                            cal.add(Calendar.MONTH, -1);
                            current_month = dateFormat.format(cal.getTime());
                            cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
                            from_date = month_dateFormat.format(cal.getTime());
                            cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                            to_date = month_dateFormat.format(cal.getTime());
                            dailyCommentModelArrayList.clear();
                            dailyCommentReport(from_date,to_date,1);
                        } else {
                            filterNameTv.setText(item.getTitle());
                        }
                        // Returning false leaves the click unconsumed; the popup still closes by
                        // default, and each branch above has already done its work.
                        return false;
                    }
                });

                popup.show();
                return true;
            // Any other item goes to the default handling of the superclass.
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
