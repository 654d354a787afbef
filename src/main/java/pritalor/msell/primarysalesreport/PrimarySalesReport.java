/*
 * Shows a paged primary sales report for one user over a date range, fetched from a server
 * endpoint whose path, base URL and company id are read from the local database. onCreate picks
 * the first range either from the launching intent or from Validation.getDate(). Every later range
 * change goes through resetReport and then marketReportOne for page 1, whether it comes from the
 * two date fields with the report button or from the toolbar filter popup. marketReportOne appends
 * each returned page to reportOneModelArrayList and stores the server's next and last page
 * numbers, which the scroll listener reads to ask for more pages when the list is scrolled to its
 * bottom. isLoadingData is shared by the request and the scroll listener, so scrolling does not
 * start a request while one is still pending.
 */
package pritalor.msell.primarysalesreport;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrimarySalesReport extends AppCompatActivity {


    RecyclerView mreport1_recyview;
    JSONArray user = null;
    /**
     * Reused by both date pickers; onDateSet overwrites year, month and day on every pick, so an
     * earlier pick never leaks into the formatted date.
     */
    Calendar myCalendar = Calendar.getInstance();
    Button mDateReportButton;
    ImageView nodatafound;
    private DataBaseManipulate dm;
    LinearLayoutManager manager;

    Context mCtx;
    int totalRetailerCount;

    private LinearLayoutManager linearLayoutManager;

    private EditText fromDateEditText, toDateEditText;

    private ACProgressFlower dialog;
    TextView mNoRecordTextView;
    String userId;
    private String url_name="";
    private String base_url="";
    private String company_id="";
    private ApiInterface apiInterface;
    PrimarySalesModel marketReportOneModel;

    PrimarySalesAdapter mAdapter;

    ConnectionDetector mConnectionDetector;
    /**
     * Resolved again on every request: the intent's "user_id" extra wins, and the "User_id"
     * preference is used when that extra is missing or empty.
     */
    String userID = "";
    /**
     * from_date and to_date hold the range of the report on screen; the scroll listener reuses
     * them, so every later page is requested for the same range as page 1.
     */
    String from_date = "";

    String to_date = "";
    // 0 = from date picker, 1 = to date picker
    private int pickerIndex;
    /**
     * Uses Locale.US so the digits written into the date fields do not depend on the device
     * locale; dateFormat and month_dateFormat below use the default locale instead.
     */
    private SimpleDateFormat sdf;

    private LinearLayout periodicFilterLayout;
    String current_month = "";
    TextView filterNameTv;
    private NestedScrollView nestedScrollView;
    /**
     * Set when a request starts and cleared in both callbacks; the scroll listener checks it so
     * that repeated bottom-of-scroll events do not send a second page request while one is
     * pending.
     */
    private boolean isLoadingData = false;

    /**
     * Paging state from the last non-empty response. nextPageCount starts at 1, returns to 1 when a
     * new range is chosen, and then takes the server's nextPage value. totalPage holds lastPage and
     * is 0 until such a response arrives for the current range.
     */
    private int nextPage;
    private int totalPage;
    private boolean hasMorePage;
    private int nextPageCount = 1;


    private int currentItems, totalItems, scrollOutItems;

    ProgressBar idPBLoading;

    /**
     * Holds every row received for the current range, page after page; only resetReport empties
     * it.
     */
    ArrayList<PrimarySalesModel> reportOneModelArrayList;

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");

    private SimpleDateFormat month_dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    String status = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_primary_sales_report);

        filterNameTv = findViewById(R.id.filterNameTv);
        nodatafound = findViewById(R.id.nodatafound);
        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        // Must run before the first request, because marketReportOne uses idPBLoading, dm and
        // mCtx, which are set up here.
        bindView();

        status = getIntent().getStringExtra("status");
        if (status != null && status.equalsIgnoreCase("dist_ranking_fragment")) {
            from_date = getIntent().getStringExtra("from_date");
            to_date = getIntent().getStringExtra("to_date");
            // nextPageCount is still 1 at this point, so this asks for the first page.
            marketReportOne(from_date, to_date, nextPageCount);
        } else {
            from_date = Validation.getDate();
            to_date = Validation.getDate();

            marketReportOne(from_date, to_date, nextPageCount);

        }


    }

    private void bindView() {

        mCtx = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbar_title = (TextView) findViewById(R.id.custom_title);
        toolbar_title.setText(R.string.pri_sale_rep);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        periodicFilterLayout = findViewById(R.id.periodic_filter_layout);
        fromDateEditText = findViewById(R.id.from_date_one_edittext);
        toDateEditText = findViewById(R.id.to_date_one_edittext);
        mDateReportButton = findViewById(R.id.report_one_btn);
        mreport1_recyview = findViewById(R.id.mreport1_recyview);
        mConnectionDetector = new ConnectionDetector(mCtx);

        mNoRecordTextView = findViewById(R.id.attendance_listnotfound_txt);
        userId = Constants.getPrefrence(mCtx, "User_id");
        manager = new LinearLayoutManager(mCtx);
        dm = new DataBaseManipulate(mCtx);
        initDate();

        Log.e("User Id is:", "" + userId);
        reportOneModelArrayList = new ArrayList<>();
        periodicFilterLayout.setVisibility(View.VISIBLE);
        linearLayoutManager = new LinearLayoutManager(mCtx);
        idPBLoading = findViewById(R.id.idPBLoading);

        nestedScrollView = findViewById(R.id.idNestedSV);
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // load the next page once scrolled to the bottom
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {

                    // The bottom is reached when scrollY equals the content height minus the
                    // viewport height. Until a non-empty page arrives, totalPage is 0, so
                    // nextPageCount 1 exceeds it and nothing is fetched. After a response with
                    // nextPage 2 and lastPage 3, 2 > 3 is false, so page 2 is requested. Fetching
                    // stops once the stored next page is above the last page.
                    if (nextPageCount > totalPage) {

                        idPBLoading.setVisibility(View.GONE);

                    } else if (!isLoadingData) {

                        idPBLoading.setVisibility(View.VISIBLE);
                        // Uses the current from_date and to_date fields and the page number saved
                        // from the last non-empty response.
                        marketReportOne(from_date, to_date, nextPageCount);


                    }


                }
            }
        });

        mDateReportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With no connection, nothing is reset and the rows already shown stay on screen.
                mConnectionDetector = new ConnectionDetector(mCtx);
                if (mConnectionDetector.isConnectingToInternet()) {

                    // Sends the range typed in the two fields, starting again from page 1.
                    from_date = fromDateEditText.getText().toString();
                    // The fields are sent as typed; the pickers fill them in yyyy-MM-dd, the same
                    // form the other range paths produce.
                    to_date = toDateEditText.getText().toString();
                    // Clearing before the request keeps rows of the previous range from mixing
                    // with the new ones, and putting nextPageCount back to 1 matches the page
                    // asked for here.
                    resetReport();
                    marketReportOne(from_date, to_date, 1);

                } else {
                    Toast.makeText(mCtx, getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();
                }


            }
        });

    }

    private void initDate() {
        // One listener serves both fields; pickerIndex, set by whichever field was tapped, decides
        // which field receives the formatted date.
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                switch (pickerIndex) {
                    case 0:
                        fromDateEditText.setText(sdf.format(myCalendar.getTime()));

                        break;
                    case 1:
                        toDateEditText.setText(sdf.format(myCalendar.getTime()));
                        break;
                }
            }

        };

        fromDateEditText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                pickerIndex = 0;

                Calendar cal = Calendar.getInstance();

                // Each dialog opens on the current date, not on the date already in the field.
                new DatePickerDialog(mCtx, date, cal.get(Calendar.YEAR),
                        cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        toDateEditText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                pickerIndex = 1;

                Calendar cal = Calendar.getInstance();

                new DatePickerDialog(mCtx, date, cal.get(Calendar.YEAR),
                        cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH)).show();
            }
        });


    }

    @Override
    public void onBackPressed() {
        // Finishes with the custom exit animation pair rather than running the default back
        // handling.
        overridePendingTransition(R.anim.exit_animation_enter_from_right,
                R.anim.exit_animation_leave_to_right);
        finish();
    }

    /**
     * Empties the rows and notifies the adapter so the old list disappears at once. It then puts
     * paging back to its start, nextPageCount 1 and totalPage 0, which keeps the scroll listener
     * from fetching until the new range's first page has answered.
     */
    private void resetReport() {
        reportOneModelArrayList.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        nextPageCount = 1;
        totalPage = 0;
    }

    /**
     * The parameter nextPageCount hides the field of the same name; the field changes only inside
     * onResponse, where it takes the server's nextPage.
     */
    public void marketReportOne(String from_date, String to_date, int nextPageCount) {
        isLoadingData = true;

        idPBLoading.setVisibility(View.VISIBLE);

        if (getIntent() != null) {

            userID = getIntent().getStringExtra("user_id");

        }

        if (TextUtils.isEmpty(userID)) {
            userID = Constants.getPrefrence(mCtx, "User_id");
        }

        // The endpoint path, base URL and company id are read from the database, and a new client
        // is built on every call, so values stored there apply to the next page request.
        url_name = dm.getUrlList("PRIMARYSALEREPORTPAGINATION");
        base_url = dm.getBaseUrl();
        company_id = dm.getCompanyId();


        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);

        Call<JsonObject> call;

        call = apiInterface.getPrimarySaleReportDataPagination(url_name, from_date, to_date, userID, company_id, nextPageCount);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                isLoadingData = false;
                try {
                    // Only HTTP 200 is parsed; any other status hides the spinner and shows a
                    // generic message, leaving the rows and paging state as they were.
                    if (response.code() == 200) {


                        JsonObject jsonObject = response.body();
                        // "response" and "result" must be present: a missing key, a JSON null or a
                        // null body throws inside the try and ends in the catch below.
                        boolean success = jsonObject.get("response").getAsBoolean();

                        JsonArray jsonArray = jsonObject.get("result").getAsJsonArray();

                        // A false flag or an empty result leaves nextPageCount and totalPage as
                        // they were, so the scroll listener decides exactly as it did before this
                        // response.
                        if (String.valueOf(success).equalsIgnoreCase("false") || jsonArray.size() == 0) {
                            Constants.customToast(mCtx, "Data not found", 1);
                        } else {

                            // These four keys are read only for a successful, non-empty page; if
                            // any of them is missing, the catch runs and the rows of this page are
                            // never added.
                            nextPage = jsonObject.get("nextPage").getAsInt();
                            totalPage = jsonObject.get("lastPage").getAsInt();
                            hasMorePage = jsonObject.get("hasMorePages").getAsBoolean();
                            String message = jsonObject.get("message").getAsString();
                            if (!TextUtils.isEmpty(message.trim())) {
                                Constants.customToast(mCtx, jsonObject.get("message").getAsString().trim(), Toast.LENGTH_LONG);
                            }

                            // Qualified with the class name because the method parameter of the
                            // same name hides the field.
                            PrimarySalesReport.this.nextPageCount = nextPage;

                        }


                        // A successful page is appended to the rows already held, then a new
                        // adapter is built over the whole list and set. A successful but empty
                        // result also takes this branch, so rows already loaded stay visible.
                        if (success) {

                            if (jsonArray != null) {
                                for (int z = 0; z < jsonArray.size(); z++) {
                                    Gson gsons = new GsonBuilder().create();
                                    // Gson maps each result element to one PrimarySalesModel.
                                    marketReportOneModel = gsons.fromJson(jsonArray.get(z), PrimarySalesModel.class);
                                    reportOneModelArrayList.add(marketReportOneModel);
                                }
                            }
                            mAdapter = new PrimarySalesAdapter(mCtx, reportOneModelArrayList);
                            mreport1_recyview.setLayoutManager(linearLayoutManager);
                            mreport1_recyview.setAdapter(mAdapter);
                            mreport1_recyview.setVisibility(View.VISIBLE);
                            nodatafound.setVisibility(View.GONE);
                            idPBLoading.setVisibility(View.GONE);

                        } else {
                            // A false flag shows the no-data image and hides the whole list,
                            // including rows from earlier pages.
                            idPBLoading.setVisibility(View.GONE);
                            nodatafound.setVisibility(View.VISIBLE);
                            mreport1_recyview.setVisibility(View.GONE);
                            Constants.customToast(mCtx, "Data not found !", 2);

                        }
                    } else {
                        idPBLoading.setVisibility(View.GONE);
                        Constants.customToast(mCtx, "Something went wrong !", Toast.LENGTH_LONG);

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    // The no-data image is hidden here too, so after a parse error the screen
                    // shows only the rows that were already loaded.
                    nodatafound.setVisibility(View.GONE);
                    idPBLoading.setVisibility(View.GONE);
                    Constants.customToast(mCtx, "Something went wrong !", Toast.LENGTH_LONG);

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Cleared here as well, so a failed page can be retried by scrolling to the bottom
                // again.
                isLoadingData = false;
                call.cancel();
                idPBLoading.setVisibility(View.GONE);
                Constants.customToast(mCtx, "Please check your Internet", Toast.LENGTH_LONG);

            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.custom_menu, menu);
        // Hides the photo action from the shared custom_menu; only home and action_filter are
        // handled below.
        MenuItem item_photo = menu.findItem(R.id.action_add_photo);
        item_photo.setVisible(false);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_filter:

                // The popup is themed with R.style.PopupMenu and anchored under the filter action
                // view.
                Context wrapper = new ContextThemeWrapper(this, R.style.PopupMenu);

                PopupMenu popup = new PopupMenu(wrapper, findViewById(R.id.action_filter), Gravity.BOTTOM);

                popup.getMenuInflater().inflate(R.menu.popup
                        , popup.getMenu());


                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        // Options are matched by their displayed title text, so the titles in
                        // R.menu.popup must equal these literals exactly; a renamed or translated
                        // title falls through to the final else.
                        if (item.getTitle().equals("Custom Date")) {

                            BottomSheetDialog dialog = new BottomSheetDialog(PrimarySalesReport.this);
                            dialog.setContentView(R.layout.layout_custom_date);
                            // Touches outside do not dismiss the sheet.
                            dialog.setCanceledOnTouchOutside(false);
                            DatePicker simpleDatePicker = (DatePicker) dialog.findViewById(R.id.simpleDatePicker);
                            DatePicker simpleDatePicker2 = (DatePicker) dialog.findViewById(R.id.simpleDatePicker2);
                            Button submitBtn = dialog.findViewById(R.id.submitBtn);

                            submitBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The first picker gives from_date and the second gives
                                    // to_date. DatePicker months are zero-based like Calendar's,
                                    // so they pass straight into calendar.set.
                                    int day = simpleDatePicker.getDayOfMonth();
                                    int month = simpleDatePicker.getMonth();
                                    int year = simpleDatePicker.getYear();

                                    Calendar calendar = Calendar.getInstance();
                                    calendar.set(year, month, day);

                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                    from_date = simpleDateFormat.format(calendar.getTime());

                                    int day2 = simpleDatePicker2.getDayOfMonth();
                                    int month2 = simpleDatePicker2.getMonth();
                                    int year2 = simpleDatePicker2.getYear();

                                    Calendar calendar2 = Calendar.getInstance();
                                    calendar2.set(year2, month2, day2);

                                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
                                    to_date = simpleDateFormat2.format(calendar2.getTime());
                                    resetReport();
                                    marketReportOne(from_date, to_date, 1);


                                    // The filter label changes only after submit, not when the
                                    // sheet opens.
                                    filterNameTv.setText(item.getTitle());
                                    dialog.dismiss();
                                }
                            });

                            dialog.show();


                        } else if (item.getTitle().equals("Today")) {

                            filterNameTv.setText(item.getTitle());
                            from_date = Validation.getDate();
                            to_date = Validation.getDate();
                            resetReport();
                            marketReportOne(from_date, to_date, 1);

                        } else if (item.getTitle().equals("Yesterday")) {

                            filterNameTv.setText(item.getTitle());

                            from_date = Validation.getYesterdayDateString();
                            to_date = Validation.getYesterdayDateString();
                            resetReport();
                            marketReportOne(from_date, to_date, 1);

                        } else if (item.getTitle().equals("Last Week")) {

                            filterNameTv.setText(item.getTitle());
                            Calendar cal = Calendar.getInstance();
                            // The range runs from seven days before today to the yesterday date:
                            // run on the 15th, from_date is the 8th.
                            cal.add(Calendar.DAY_OF_YEAR, -7);
                            from_date = month_dateFormat.format(cal.getTime());
                            to_date=Validation.getYesterdayDateString();
                            resetReport();
                            marketReportOne(from_date, to_date, 1);

                        } else if (item.getTitle().equals("This Month")) {

                            filterNameTv.setText(item.getTitle());
                            try {
                                // If getFirstDay throws, from_date keeps the previous range's
                                // start while to_date still moves.
                                from_date = Validation.getFirstDay(new Date());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            to_date = Validation.getDate();
                            resetReport();
                            marketReportOne(from_date, to_date, 1);

                        } else if (item.getTitle().equals("Last Month")) {
                            filterNameTv.setText(item.getTitle());

                            Calendar calendar = Calendar.getInstance();
                            // Example: run on March 31, add(MONTH, -1) lands on the last day of
                            // February. The two sets below then give February 1 to February 28 or
                            // 29, and current_month holds that month as yyyy-MM.
                            calendar.add(Calendar.MONTH, -1);
                            current_month = dateFormat.format(calendar.getTime());

                            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
                            from_date = month_dateFormat.format(calendar.getTime());

                            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                            to_date = month_dateFormat.format(calendar.getTime());

                            resetReport();
                            marketReportOne(from_date, to_date, 1);


                        } else {
                            // Any other title only changes the label; no request is sent and the
                            // range stays as it was.
                            filterNameTv.setText(item.getTitle());

                        }


                        return false;
                    }
                });

                popup.show();


                return true;
        }

        // Items not handled above go to the default handling.
        return super.onOptionsItemSelected(item);
    }


}
