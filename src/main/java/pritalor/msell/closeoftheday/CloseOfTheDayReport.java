/*
 * Shows the signed-in user's close-of-day report entries for a chosen date range, fetched page by
 * page from a server endpoint whose path, base address and company id are read from the local
 * database. A range can be set in three ways: on start it is today, the two date fields plus the
 * report button set it, and the toolbar filter popup sets it. Every range change requests page 1
 * through closeOfTheDayShow. Scrolling the NestedScrollView to its bottom requests the next page
 * with the same from_date and to_date fields. Replies append rows to one shared list that is
 * re-bound to the RecyclerView, and pendingCall lets only the newest request's reply take effect.
 */
package pritalor.msell.closeoftheday;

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
 * Activity behind the close-of-day report screen; the click, scroll, picker and network callbacks
 * coordinate through its fields rather than through parameters.
 */
public class CloseOfTheDayReport extends AppCompatActivity {

    RecyclerView mreport1_recyview;
    TextView mNoRecordTextView;
    ImageView nodatafound;
    LinearLayoutManager manager;
    /**
     * Rows shown by the list; pages are appended here, and every caller that starts a new range
     * clears it before asking for page 1.
     */
    ArrayList<CloseOfTheDayModel> closeOfTheDayModelArrayList;
    /**
     * Holds the row last built in the response loop; each item gets a fresh instance before it is
     * added.
     */
    CloseOfTheDayModel closeOfTheDayModel;
    /**
     * Rebuilt on every successful response over the whole accumulated list.
     */
    CloseOfTheDayAdapter mAdapter;
    /**
     * Set to this activity in bindView and used as the Context for dialogs, toasts, preferences
     * and the database helper.
     */
    Context mCtx;

    JSONArray user = null;

    /**
     * Date fields for the button-driven range; they are filled through the picker dialogs wired in
     * initDate.
     */
    private EditText fromDateEditText, toDateEditText;
    Button mDateReportButton;
    ConnectionDetector mConnectionDetector;
    String userId;

    /**
     * Shared by both pickers; onDateSet overwrites its year, month and day before formatting it
     * into the chosen field.
     */
    Calendar myCalendar = Calendar.getInstance();
    /**
     * Refreshed from the database helper on every request rather than once, so each call picks up
     * the values stored at that moment.
     */
    private String url_name = "", base_url = "", company_id = "";
    private ACProgressFlower dialog;
    private DataBaseManipulate dm;
    private ApiInterface apiInterface;

    /**
     * Current range used by every request, including the scroll-triggered ones; the filter menu
     * writes these directly, the report button copies them from the date fields.
     */
    String from_date = "", to_date = "", current_month = "";

    /**
     * Formats the computed start of the Last Week range and both ends of the Last Month range as
     * year-month-day.
     */
    private SimpleDateFormat month_dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    TextView filterNameTv;

    /**
     * Gives the year and month of the shifted calendar in the Last Month branch.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");

    private SimpleDateFormat sdf;

    /**
     * Tells the shared date listener which field to fill: 0 for the from field, 1 for the to
     * field.
     */
    private int datePickerTarget;

    private LinearLayout periodicFilterLayout;
    int totalRetailerCount;

    private NestedScrollView nestedScrollView;
    ProgressBar idPBLoading;
    private LinearLayoutManager linearLayoutManager;

    /**
     * nextPage and totalPage are copied from each response that carries data; totalPage is the
     * last page number the server reports and bounds scroll loading.
     */
    private int nextPage, currentItems, totalItems, scrollOutItems, totalPage;
    /**
     * Page number the next scroll load will request; starts at 1 and is set back to 1 whenever
     * page 1 is requested.
     */
    private int nextPageCount = 1;
    private boolean hasMorePage;
    /**
     * True from the moment a request is sent until its own reply or failure arrives, so reaching
     * the bottom again meanwhile sends no duplicate request.
     */
    private boolean isLoadingData = false;
    /**
     * Latest request sent; both callbacks compare their call with it and return early when a newer
     * request has replaced it.
     */
    private Call<JsonObject> pendingCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close_of_the_day_report);

        // The Locale.US format keeps the digits ASCII for dates written into the fields.
        // month_dateFormat uses Locale.US too, while dateFormat uses the default locale instead.
        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        bindView();
    }

    /**
     * Binds views, wires the date pickers, report button and scroll listener, then sends the first
     * request for today. The order matters: the date fields must be found before initDate attaches
     * listeners to them. idPBLoading must exist before the first closeOfTheDayShow, which shows it
     * at once, and the row list and linearLayoutManager must exist before the reply arrives.
     */
    private void bindView() {
        mCtx = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tvTitle = findViewById(R.id.custom_title);
        tvTitle.setText(R.string.close_of_the_day_report);
        // The toolbar's own title is blanked so the report name appears only through the custom
        // title view.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        filterNameTv = findViewById(R.id.filterNameTv);
        periodicFilterLayout = findViewById(R.id.periodic_filter_layout);
        fromDateEditText = findViewById(R.id.from_date_coftheday_et);
        toDateEditText = findViewById(R.id.to_date_one_coftheday_et);
        mDateReportButton = findViewById(R.id.report_coftheday_btn);
        mreport1_recyview = findViewById(R.id.mreport1_recyview);
        mConnectionDetector = new ConnectionDetector(mCtx);
        mNoRecordTextView = findViewById(R.id.attendance_listnotfound_txt);
        // Read here for logging only; closeOfTheDayShow reads the same preference again on each
        // request.
        userId = Constants.getPrefrence(mCtx, "User_id");


        manager = new LinearLayoutManager(mCtx);
        dm = new DataBaseManipulate(mCtx);
        nodatafound = findViewById(R.id.nodatafound);
        initDate();
        Log.e("User Id is:", userId + "");

        closeOfTheDayModelArrayList = new ArrayList<>();

        //region Periodic filter Section
        periodicFilterLayout.setVisibility(View.VISIBLE);
        //endregion

        linearLayoutManager = new LinearLayoutManager(mCtx);
        idPBLoading = findViewById(R.id.idPBLoading);
        nestedScrollView = findViewById(R.id.idNestedSV);
        // Each check stops at its own toast, in order: connection, then from date, then to date.
        // With both fields empty, only the from-date message shows.
        mDateReportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new detector is made on each click and asked about connectivity at that
                // moment.
                mConnectionDetector = new ConnectionDetector(mCtx);
                if (mConnectionDetector.isConnectingToInternet()) {
                    if (fromDateEditText.getText().toString().isEmpty() ||
                            fromDateEditText.getText().toString() == null) {

                        Constants.customToast(mCtx, "Please fill from date first !!", 2);

                    } else {
                        if (toDateEditText.getText().toString().isEmpty() ||
                                toDateEditText.getText().toString() == null) {

                            Constants.customToast(mCtx, "Please fill to date first !!", 2);

                        } else {
                            // Copied into the fields rather than only passed along, so later
                            // scroll loads keep requesting this same range.
                            from_date = fromDateEditText.getText().toString();
                            to_date = toDateEditText.getText().toString();
                            // Cleared before the request so rows of the previous range are not
                            // mixed with page 1 of the new one.
                            closeOfTheDayModelArrayList.clear();
                            closeOfTheDayShow(from_date, to_date, 1);
                        }
                    }
                } else
                    Toast.makeText(mCtx, getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();
            }
        });

        // The screen opens on today's entries: both ends of the range are today's date from
        // Validation.
        from_date = Validation.getDate();

        to_date = Validation.getDate();


        // nextPageCount is still 1 here, so this is a page-1 request that also resets totalPage.
        closeOfTheDayShow(from_date, to_date, nextPageCount);

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {


                // on scroll change we are checking when users scroll as bottom.
                if (scrollY == view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight()) {
                    // After page 1 of a range replies with nextPage 2 and lastPage 3, 2 is not
                    // above 3, so page 2 is requested. Once a reply sets nextPageCount above
                    // totalPage, for example nextPage 4 with lastPage 3, reaching the bottom only
                    // hides the spinner.
                    if (nextPageCount > totalPage)
                    {
                        idPBLoading.setVisibility(View.GONE);
                    } else if (!isLoadingData) {
                        idPBLoading.setVisibility(View.VISIBLE);
                        // Uses the fields, so the range is whatever the last button press or
                        // filter choice set.
                        closeOfTheDayShow(from_date, to_date, nextPageCount);
                    }
                }
            }
        });
    }

    /**
     * Wires both date fields to one shared DatePickerDialog listener; datePickerTarget, set by the
     * tapped field just before the dialog opens, decides which field receives the picked date.
     */
    private void initDate() {
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                switch (datePickerTarget) {
                    case 0: //from date
                        fromDateEditText.setText(sdf.format(myCalendar.getTime()));
                        break;
                    case 1: //to date
                        toDateEditText.setText(sdf.format(myCalendar.getTime()));
                        break;
                }
            }
        };

        fromDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerTarget = 0;

                // Each dialog opens on today's date, not on the date already in the field.
                Calendar calendar = Calendar.getInstance();

                new DatePickerDialog(mCtx, date, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        });
        toDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerTarget = 1;

                Calendar calendar = Calendar.getInstance();

                new DatePickerDialog(mCtx, date, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

    }

    /**
     * Back starts ReportsActivity afresh and closes this screen with a slide animation; the
     * toolbar home button routes here too.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent(mCtx, ReportsActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }
    /**
     * Sends one paged report request and handles its reply. Every caller in this class passes the
     * from_date and to_date fields. A next_page of 1 marks a new range and resets nextPageCount
     * and totalPage before any reply. A successful reply appends its rows to the shared list and
     * rebinds the adapter, while errors and non-200 replies only toast and hide the spinner.
     */
    public void closeOfTheDayShow(String from_date, String to_date, int next_page) {
        // Set before the request is queued so a scroll to the bottom while it is in flight does
        // not send another.
        isLoadingData = true;
        idPBLoading.setVisibility(View.VISIBLE);
        String userId = Constants.getPrefrence(mCtx, "User_id");
        // The endpoint path is looked up under the key CLOSEOFTHEDAYPAGINATION, and a new Retrofit
        // client is built for the stored base URL on each call.
        url_name = dm.getUrlList("CLOSEOFTHEDAYPAGINATION");
        base_url = dm.getBaseUrl();
        company_id = dm.getCompanyId();


        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        Call<JsonObject> calls = apiInterface.getMarketReport1Pagination(url_name, from_date, to_date, userId, company_id, next_page);
        // Recorded before the request is queued so the callbacks can tell whether this is still
        // the newest request.
        pendingCall = calls;
        // The reset happens here rather than in the reply, so a page-1 request stops scroll
        // loading at once: with totalPage 0, a nextPageCount of 1 is above it.
        if (next_page == 1) {
            nextPageCount = 1;
            totalPage = 0;
        }
        calls.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // a response to an earlier request, overtaken by a new range, is dropped
                if (calls != pendingCall) return;
                // Cleared before parsing, so even a reply that throws below leaves scroll loading
                // able to run again.
                isLoadingData = false;

                try {
                    if (response.code() == 200) {
                        // A null body or a missing key throws inside this try and is reported by
                        // the catch as a generic error.
                        JsonObject jsonObject = response.body();
                        boolean status;
                        status = jsonObject.get("response").getAsBoolean();
                        // The status is turned back into text and compared, which amounts to
                        // testing whether status is false.
                        String output = String.valueOf(status);
                        JsonArray jsonArray = jsonObject.get("result").getAsJsonArray();

                        // A false status or an empty "result" only shows a toast. The paging
                        // fields are read only when data arrived; a request for page 1 has reset
                        // them, so after an empty first page no further page is asked for.
                        if (output.equalsIgnoreCase("false") || jsonArray.size() == 0) {
                            Constants.customToast(mCtx, "Data not found", 1);

                        } else {
                            // nextPageCount takes the server's nextPage, so the following scroll
                            // load asks for exactly that page; hasMorePage is stored, but the
                            // scroll check uses totalPage.
                            nextPage = jsonObject.get("nextPage").getAsInt();
                            totalPage = jsonObject.get("lastPage").getAsInt();
                            hasMorePage = jsonObject.get("hasMorePages").getAsBoolean();
                            // A non-blank message from the server is shown as a toast alongside
                            // the data.
                            if (!TextUtils.isEmpty(jsonObject.get("message").getAsString().trim()))
                                Constants.customToast(mCtx, jsonObject.get("message").getAsString().trim(), 1);
                            nextPageCount = nextPage;

                        }
                        // A true status also covers an empty result; the adapter is then rebuilt
                        // over the list as it stands, which is empty after a cleared new range. A
                        // false status hides the list and shows the no-data image.
                        if (status) {

                            if (jsonArray != null) {

                                for (int start = 0; start < jsonArray.size(); start++) {
                                    // For each item, a JSON null becomes an empty string. A key
                                    // absent from the item makes get return null and isJsonNull
                                    // throw, which sends the whole reply to the catch, with this
                                    // page's earlier items already added to the list.
                                    String cs0 = jsonArray.get(start).getAsJsonObject().get("id").isJsonNull() ? "" : jsonArray.get(start).getAsJsonObject().get("id").getAsString();
                                    String cs1 = jsonArray.get(start).getAsJsonObject().get("new_outlets_opened_today").isJsonNull() ? "" : jsonArray.get(start).getAsJsonObject().get("new_outlets_opened_today").getAsString();
                                    String cs2 = jsonArray.get(start).getAsJsonObject().get("remarks_on_NPD_sales").isJsonNull() ? "" : jsonArray.get(start).getAsJsonObject().get("remarks_on_NPD_sales").getAsString();
                                    String cs3 = jsonArray.get(start).getAsJsonObject().get("remarks_on_competitor_activity").isJsonNull() ? "" : jsonArray.get(start).getAsJsonObject().get("remarks_on_competitor_activity").getAsString();
                                    String cs4 = jsonArray.get(start).getAsJsonObject().get("any_suggestion_to_the_company").isJsonNull() ? "" : jsonArray.get(start).getAsJsonObject().get("any_suggestion_to_the_company").getAsString();

                                    String cs5 = jsonArray.get(start).getAsJsonObject().get("check_in_lat").isJsonNull() ? "" : jsonArray.get(start).getAsJsonObject().get("check_in_lat").getAsString();
                                    String cs6 = jsonArray.get(start).getAsJsonObject().get("check_in_long").isJsonNull() ? "" : jsonArray.get(start).getAsJsonObject().get("check_in_long").getAsString();
                                    String cs7 = jsonArray.get(start).getAsJsonObject().get("currentDate").isJsonNull() ? "" : jsonArray.get(start).getAsJsonObject().get("currentDate").getAsString();
                                    String cs8 = jsonArray.get(start).getAsJsonObject().get("currentTime").isJsonNull() ? "" : jsonArray.get(start).getAsJsonObject().get("currentTime").getAsString();
                                    String cs9 = jsonArray.get(start).getAsJsonObject().get("check_mcc_mnc_lac_cellId").isJsonNull() ? "" : jsonArray.get(start).getAsJsonObject().get("check_mcc_mnc_lac_cellId").getAsString();

                                    String cs10 = jsonArray.get(start).getAsJsonObject().get("location").isJsonNull() ? "" : jsonArray.get(start).getAsJsonObject().get("location").getAsString();
                                    String cs11 = jsonArray.get(start).getAsJsonObject().get("company_id").isJsonNull() ? "" : jsonArray.get(start).getAsJsonObject().get("company_id").getAsString();
                                    String cs12 = jsonArray.get(start).getAsJsonObject().get("unique_id").isJsonNull() ? "" : jsonArray.get(start).getAsJsonObject().get("unique_id").getAsString();
                                    String cs13 = jsonArray.get(start).getAsJsonObject().get("created_at").isJsonNull() ? "" : jsonArray.get(start).getAsJsonObject().get("created_at").getAsString();
                                    String cs14 = jsonArray.get(start).getAsJsonObject().get("created_by").isJsonNull() ? "" : jsonArray.get(start).getAsJsonObject().get("created_by").getAsString();
                                    String cs15 = jsonArray.get(start).getAsJsonObject().get("user_name").isJsonNull() ? "" : jsonArray.get(start).getAsJsonObject().get("user_name").getAsString();


                                    // A new model is made per row and filled from the cs values
                                    // above; note that cs13 goes to created_at and cs14 to
                                    // created_by.
                                    closeOfTheDayModel = new CloseOfTheDayModel();
                                    closeOfTheDayModel.setId(cs0);
                                    closeOfTheDayModel.setNew_outlets_opened_today(cs1);
                                    closeOfTheDayModel.setRemarks_on_NPD_sales(cs2);
                                    closeOfTheDayModel.setRemarks_on_competitor_activity(cs3);
                                    closeOfTheDayModel.setAny_suggestion_to_the_company(cs4);

                                    closeOfTheDayModel.setCheck_in_lat(cs5);
                                    closeOfTheDayModel.setCheck_in_long(cs6);
                                    closeOfTheDayModel.setCurrentDate(cs7);
                                    closeOfTheDayModel.setCurrentTime(cs8);
                                    closeOfTheDayModel.setCheck_mcc_mnc_lac_cellId(cs9);
                                    closeOfTheDayModel.setLocation(cs10);
                                    closeOfTheDayModel.setCompany_id(cs11);
                                    closeOfTheDayModel.setUnique_id(cs12);
                                    closeOfTheDayModel.setCreated_by(cs14);
                                    closeOfTheDayModel.setCreated_at(cs13);
                                    closeOfTheDayModel.setUser_name(cs15);

                                    closeOfTheDayModelArrayList.add(closeOfTheDayModel);
                                }
                            }
                            // The adapter is rebuilt over the whole accumulated list on each page,
                            // not only the new rows, and the layout manager is set again each
                            // time.
                            mAdapter = new CloseOfTheDayAdapter(mCtx, closeOfTheDayModelArrayList);
                            mreport1_recyview.setLayoutManager(linearLayoutManager);
                            mreport1_recyview.setAdapter(mAdapter);

                            mreport1_recyview.setVisibility(View.VISIBLE);
                            nodatafound.setVisibility(View.GONE);
                            idPBLoading.setVisibility(View.GONE);

                        } else {

                            mreport1_recyview.setVisibility(View.GONE);
                            nodatafound.setVisibility(View.VISIBLE);
                            idPBLoading.setVisibility(View.GONE);
                        }

                    }
                    else {
                        // Any HTTP status other than 200 only shows a toast; the list keeps what
                        // it already showed.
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
                // Stale failures are ignored like stale replies. For the newest call, the guard is
                // cleared so that, on a later page, reaching the bottom again retries the same
                // nextPageCount; after a failed page 1, totalPage stays 0 and scrolling sends
                // nothing.
                if (calls != pendingCall) return;
                isLoadingData = false;
                call.cancel();
                idPBLoading.setVisibility(View.GONE);
                Constants.customToast(mCtx, "Please check your Internet", 1);

            }
        });

    }

    /**
     * Uses the shared custom_menu but hides its add-photo item on this screen.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.custom_menu, menu);
        menu.findItem(R.id.action_add_photo).setVisible(false);
        return true;
    }

    /**
     * Handles the filter action with a popup of date ranges and the home button by going back;
     * other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_filter:
                //creating a popup menu
                ContextThemeWrapper ctw = new ContextThemeWrapper(this, R.style.PopupMenu);
                PopupMenu popup = new PopupMenu(ctw, findViewById(R.id.action_filter), Gravity.BOTTOM);
                //inflating menu from xml resource
                popup.getMenuInflater().inflate(R.menu.popup, popup.getMenu());
                //adding click listener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem dpitem) {

                        // Branches are chosen by exact title text, so a title changed in the popup
                        // menu resource no longer matches here and falls to the last branch, which
                        // only updates the label.
                        if (dpitem.getTitle().equals("Custom Date")) {
                            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(CloseOfTheDayReport.this);
                            bottomSheetDialog.setContentView(R.layout.layout_custom_date);
                            bottomSheetDialog.setCanceledOnTouchOutside(false);
                            final DatePicker simpleDatePicker = (DatePicker) bottomSheetDialog.findViewById(R.id.simpleDatePicker); // initiate a date picker
                            final DatePicker simpleDatePicker2 = (DatePicker) bottomSheetDialog.findViewById(R.id.simpleDatePicker2); // initiate a date picker
                            // On submit, the first picker gives the range start and the second
                            // gives the range end; the list is cleared and page 1 is requested
                            // before the sheet closes.
                            Button submitBtn = (Button) bottomSheetDialog.findViewById(R.id.submitBtn);

                            submitBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    int day = simpleDatePicker.getDayOfMonth();
                                    int month = simpleDatePicker.getMonth();
                                    int year = simpleDatePicker.getYear();
                                    // Calendar.getInstance keeps the current time of day and set
                                    // replaces only the year, month and day; the format drops the
                                    // time. DatePicker.getMonth is zero-based like Calendar.MONTH,
                                    // so it is passed straight through.
                                    Calendar c = Calendar.getInstance();
                                    c.set(year, month, day);
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                    String myDate = sdf.format(c.getTime());
                                    from_date = myDate;
                                    int day2 = simpleDatePicker2.getDayOfMonth();
                                    int month2 = simpleDatePicker2.getMonth();
                                    int year2 = simpleDatePicker2.getYear();
                                    Calendar c2 = Calendar.getInstance();
                                    c2.set(year2, month2, day2);
                                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
                                    String myDate2 = sdf2.format(c2.getTime());
                                    to_date = myDate2;
                                    closeOfTheDayModelArrayList.clear();
                                    closeOfTheDayShow(from_date, to_date, 1);
                                    filterNameTv.setText(dpitem.getTitle());

                                    bottomSheetDialog.dismiss();


                                }
                            });
                            bottomSheetDialog.show();
                        } else if (dpitem.getTitle().equals("Today")) {
                            filterNameTv.setText(dpitem.getTitle());
                            // Today sets both ends from Validation.getDate, the same range the
                            // screen opens with.
                            from_date = Validation.getDate();
                            to_date = Validation.getDate();
                            closeOfTheDayModelArrayList.clear();
                            closeOfTheDayShow(from_date, to_date, 1);

                        } else if (dpitem.getTitle().equals("Yesterday")) {
                            filterNameTv.setText(dpitem.getTitle());
                            // Yesterday sets both ends to yesterday's date from Validation.
                            from_date = Validation.getYesterdayDateString();
                            to_date = Validation.getYesterdayDateString();
                            closeOfTheDayModelArrayList.clear();
                            closeOfTheDayShow(from_date, to_date, 1);


                        } else if (dpitem.getTitle().equals("Last Week")) {
                            filterNameTv.setText(dpitem.getTitle());
                            // Last Week starts seven days before today and ends yesterday; on day
                            // 10 of a month, the range runs from day 3 to day 9, seven days in
                            // all.
                            Calendar cal = Calendar.getInstance();
                            cal.add(Calendar.DAY_OF_YEAR, -7);
                            from_date = month_dateFormat.format(cal.getTime());
                            to_date = Validation.getYesterdayDateString();
                            closeOfTheDayModelArrayList.clear();
                            closeOfTheDayShow(from_date, to_date, 1);


                        } else if (dpitem.getTitle().equals("This Month")) {
                            filterNameTv.setText(dpitem.getTitle());
                            // If getFirstDay throws, the exception is printed and from_date keeps
                            // its previous value, while to_date still becomes today.
                            try {
                                from_date = Validation.getFirstDay(new Date());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            to_date = Validation.getDate();
                            closeOfTheDayModelArrayList.clear();
                            closeOfTheDayShow(from_date, to_date, 1);


                        } else if (dpitem.getTitle().equals("Last Month")) {
                            filterNameTv.setText(dpitem.getTitle());
                            // Last Month moves the calendar back one month, then sets its day to
                            // that month's first day and then its last day. From a day in the
                            // third month of a leap year, this gives day 1 to day 29 of the second
                            // month. Any day clamping done by add, such as from day 31 down to 29,
                            // is overwritten right after.
                            Calendar cal = Calendar.getInstance();
                            cal.add(Calendar.MONTH, -1);
                            current_month = dateFormat.format(cal.getTime());
                            cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
                            from_date = month_dateFormat.format(cal.getTime());
                            cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                            to_date = month_dateFormat.format(cal.getTime());
                            closeOfTheDayModelArrayList.clear();
                            closeOfTheDayShow(from_date, to_date, 1);


                        } else {
                            // Other titles only change the label and send no request.
                            filterNameTv.setText(dpitem.getTitle());

                        }


                        // Returns false after every title, whether or not a request was sent.
                        return false;
                    }
                });
                //displaying the popup
                popup.show();
                // Consumes the filter click once the popup is shown; the range changes later, when
                // an entry is picked.
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
