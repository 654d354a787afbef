/*
 * Shows a paged market report for the logged-in user over a chosen date range. A filter popup sets
 * from_date and to_date, clears the row list and calls marketReportTwo for page 1. Scrolling the
 * NestedScrollView to its bottom calls it again with nextPageCount while no request is in flight.
 * marketReportTwo reads the endpoint name, base URL and company id from DataBaseManipulate, sends
 * the request through Retrofit, and its callback appends the parsed rows to
 * reportTwoModelArrayList and stores the paging values the server returns.
 */
package pritalor.msell.marketreport;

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
import pritalor.msell.reports.ReportsActivity;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MarketReportTwo extends AppCompatActivity {

    MarketReportTwoModel marketReportTwoModel;
    MarketReportTwoAdapter mAdapter;
    JSONArray user = null;
    ArrayList<MarketReportTwoModel> reportTwoModelArrayList;
    Context mCtx;
    RecyclerView mreport1_recyview;
    ConnectionDetector mConnectionDetector;
    TextView mNoRecordTextView;
    int totalRetailerCount;
    LinearLayoutManager manager;
    String userId;
    Calendar myCalendar = Calendar.getInstance();
    private EditText fromDateEditText, toDateEditText;
    /**
     * Which date field the shared picker listener fills: 0 for the from field, 1 for the to field;
     * each field's click handler sets it just before its dialog opens.
     */
    private int p;
    private SimpleDateFormat sdf;
    private boolean hasMorePage;
    /**
     * totalPage holds the server's lastPage and nextPage its nextPage; both stay 0 until a page
     * with rows arrives.
     */
    private int totalPage, nextPage;
    private DataBaseManipulate dm;
    ImageView nodatafound;
    private String url_name = "";
    private String base_url = "";
    private String company_id = "";
    private ApiInterface apiInterface;
    private ACProgressFlower dialog;
    private LinearLayoutManager linearLayoutManager;
    ProgressBar idPBLoading;
    private NestedScrollView nestedScrollView;
    TextView filterNameTv;
    private LinearLayout periodicFilterLayout;
    /**
     * The range of the current filter; the scroll listener reuses from_date and to_date so later
     * pages match the range of page 1. Only the Last Month filter writes current_month.
     */
    String from_date = "", to_date = "", current_month = "";

    /**
     * Both of these formats use the device's default locale, unlike sdf, which is fixed to
     * Locale.US.
     */
    private SimpleDateFormat month_dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
    Button mDateReportButton;

    /**
     * Page to ask for on the next bottom scroll; it starts at 1 and is replaced by the server's
     * nextPage after each page that has rows.
     */
    private int nextPageCount = 1;

    /**
     * True from the moment a request is sent until the latest request answers, so the scroll
     * listener does not ask for the same page twice while one is pending.
     */
    private boolean isLoadingData = false;
    /** Counts the requests sent, so that only the answer to the latest one is shown. */
    private int requestCount = 0;
    private int scrollOutItems,currentItems, totalItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_report_two);
        // Locale.US keeps the picked dates in ASCII digits whatever the device language is.
        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        bindView();
    }


    /**
     * Looks up the views, creates the helpers and wires the date fields, the report button and the
     * scroll listener; it must run after setContentView, because every findViewById here depends
     * on that layout.
     */
    private void bindView() {
        mCtx = MarketReportTwo.this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title = findViewById(R.id.custom_title);
        title.setText(R.string.market_report);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        filterNameTv = findViewById(R.id.filterNameTv);
        periodicFilterLayout = findViewById(R.id.periodic_filter_layout);
        fromDateEditText = findViewById(R.id.from_date_two_edittext);
        toDateEditText = findViewById(R.id.to_date_two_edittext);
        mDateReportButton = findViewById(R.id.report_two_btn);
        mreport1_recyview = findViewById(R.id.mreport1_recyview);
        mConnectionDetector = new ConnectionDetector(mCtx);
        mNoRecordTextView = findViewById(R.id.attendance_listnotfound_txt);
        userId = Constants.getPrefrence(mCtx, "User_id");
        manager = new LinearLayoutManager(mCtx);
        dm = new DataBaseManipulate(mCtx);
        nodatafound = findViewById(R.id.nodatafound);
        linearLayoutManager = new LinearLayoutManager(mCtx);
        nestedScrollView = findViewById(R.id.idNestedSV);
        idPBLoading = findViewById(R.id.idPBLoading);

        initDate();
        Log.e("User Id is:", "" + userId);
        // The list is created once here and every adapter built later shares it, so filters clear
        // it rather than replace it.
        reportTwoModelArrayList = new ArrayList<>();
        periodicFilterLayout.setVisibility(View.VISIBLE);

        mDateReportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new detector is made on each click; the button only warns when there is no
                // connection and sends no request itself.
                mConnectionDetector = new ConnectionDetector(mCtx);
                if (!mConnectionDetector.isConnectingToInternet()) {
                    Toast.makeText(mCtx, getResources().getString(R.string.
                            attendance_nointernet), Toast.LENGTH_LONG).show();
                }
            }

        });


        // The first load runs only when the layout gives filterNameTv starting text; it then asks
        // for today's rows, page 1, and sets from_date and to_date so later pages use the same
        // day.
        if (!filterNameTv.getText().toString().isEmpty()) {
            Date date = Calendar.getInstance().getTime();
            SimpleDateFormat recurory_dateformat = new SimpleDateFormat("yyyy-MM-dd");
            String date_str = recurory_dateformat.format(date);
            from_date = date_str;
            to_date = date_str;
            marketReportTwo(date_str, date_str, nextPageCount);
        }

        // load the next page once the list is scrolled to the bottom
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The child's height minus the viewport height is the largest possible scrollY, so
                // this holds only when the view sits exactly at its bottom; a 3000 px list in a
                // 1200 px view reaches it at scrollY 1800.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // Past the last page there is nothing to load; before any page has rows,
                    // totalPage is 0, so 1 > 0 also lands here and no request is sent.
                    if (nextPageCount > totalPage) {
                        idPBLoading.setVisibility(View.GONE);
                    } else if (!isLoadingData) {
                        idPBLoading.setVisibility(View.VISIBLE);
                        marketReportTwo(from_date, to_date, nextPageCount);
                    }
                }
            }
        });
    }

    /**
     * One DateSetListener serves both date fields; p, set by whichever field was tapped, decides
     * which field receives the picked date in yyyy-MM-dd form.
     */
    private void initDate() {

        // date picker dialog
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // monthOfYear from the picker is zero-based, the same as Calendar.MONTH, so it is
                // set unchanged.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                switch (p) {
                    case 0:
                        fromDateEditText.setText(sdf.format(myCalendar.getTime()));
                        break;

                    case 1:
                        toDateEditText.setText(sdf.format(myCalendar.getTime()));
                        break;
                    default:
                        break;
                }

            }
        };

        fromDateEditText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                p = 0;
                // The dialog opens on the current day each time, not on the date already in the
                // field.
                Calendar mcurrentDate = Calendar.getInstance();
                DatePickerDialog mDatePicker = new DatePickerDialog(mCtx, date, mcurrentDate
                        .get(Calendar.YEAR), mcurrentDate.get(Calendar.MONTH), mcurrentDate
                        .get(Calendar.DAY_OF_MONTH));

                mDatePicker.show();

            }
        });

        toDateEditText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                p = 1;
                Calendar mcurrentDate = Calendar.getInstance();
                DatePickerDialog mDatePicker = new DatePickerDialog(mCtx, date, mcurrentDate
                        .get(Calendar.YEAR), mcurrentDate.get(Calendar.MONTH), mcurrentDate
                        .get(Calendar.DAY_OF_MONTH));

                mDatePicker.show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back always opens ReportsActivity and finishes this screen instead of returning to
        // whichever screen started it; the transition override comes after startActivity so that
        // it applies to this switch.
        startActivity(new Intent(mCtx, ReportsActivity.class));
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

    /**
     * Requests one page of the report for the given range and page number. The endpoint path, base
     * URL and company id are read from DataBaseManipulate on every call, and the user id from
     * preferences, so a value saved there is used from the next page on. The filters pass page 1;
     * the scroll listener passes the stored nextPageCount.
     */
    public void marketReportTwo(String from_date, String to_date, int nextPageCount) {
        isLoadingData = true;
        // Taking the id before sending lets both callbacks compare it with requestCount; if a
        // filter sends a newer request first, this answer is dropped, and isLoadingData is left
        // for the newer callback to clear.
        final int requestId = ++requestCount;
        idPBLoading.setVisibility(View.VISIBLE);
        String userId = Constants.getPrefrence(mCtx, "User_id");
        url_name = dm.getUrlList("MARKETREPORT2PAGINATION");
        base_url = dm.getBaseUrl();
        company_id = dm.getCompanyId();

        //initializing our api interface
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        // The Retrofit client is rebuilt from the stored base URL on each call; enqueue runs the
        // request in the background and delivers the callbacks on the main thread, where the views
        // are updated.
        apiInterface.getMarketReport1Pagination(url_name, from_date, to_date, userId, company_id, nextPageCount)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> ress) {
                        if (requestId != requestCount) {
                            return;
                        }
                        isLoadingData = false;
                        try {
                            if (ress.code() == 200) {
                                JsonObject object = ress.body();
                                // A missing key makes object.get return null and the call on it
                                // throws; the catch below turns that into the generic error toast
                                // and hides the spinner.
                                boolean responseRes = object.get("response").getAsBoolean();
                                String res = String.valueOf(responseRes);
                                JsonArray employes = object.get("result").getAsJsonArray();
                                // Paging values are read only when the page has rows, so a false
                                // or empty answer leaves nextPageCount and totalPage as they were.
                                if (res.equalsIgnoreCase("false") || employes.size() == 0) {
                                    Constants.customToast(mCtx, "Data not found", Toast.LENGTH_LONG);
                                } else {
                                    nextPage = object.get("nextPage").getAsInt();
                                    totalPage = object.get("lastPage").getAsInt();
                                    hasMorePage = object.get("hasMorePages").getAsBoolean();
                                    // A non-blank server message is shown as a toast alongside the
                                    // rows.
                                    if (!TextUtils.isEmpty(object.get("message").getAsString().trim())) {
                                        Constants.customToast(mCtx, object.get("message").getAsString().trim(), Toast.LENGTH_LONG);
                                    }
                                    // Storing the server's nextPage here is what moves the scroll
                                    // listener on: after page 1 with nextPage 2 and lastPage 3,
                                    // the next bottom scroll asks for page 2, and loading stops
                                    // once nextPageCount exceeds totalPage.
                                    MarketReportTwo.this.nextPageCount = nextPage;
                                }

                                // Rows are appended to the shared list, so each page adds to what
                                // earlier pages loaded. Every filter clears the list before asking
                                // for page 1, and the answer to a replaced request is dropped above,
                                // so rows from an old range never mix with a new one.
                                if (responseRes) {
                                    if (employes != null)
                                        for (int i = 0; i < employes.size(); i++) {
                                            // Each array element is mapped onto
                                            // MarketReportTwoModel by its JSON field names.
                                            Gson gson = new GsonBuilder().create();
                                            marketReportTwoModel = gson.fromJson(employes.get(i), MarketReportTwoModel.class);
                                            reportTwoModelArrayList.add(marketReportTwoModel);
                                        }

                                    // A new adapter over the same shared list is set after every
                                    // page, so the RecyclerView is rebound with all rows loaded so
                                    // far each time.
                                    mAdapter = new MarketReportTwoAdapter(mCtx, reportTwoModelArrayList);
                                    mreport1_recyview.setLayoutManager(linearLayoutManager);
                                    mreport1_recyview.setAdapter(mAdapter);
                                    mreport1_recyview.setVisibility(View.VISIBLE);
                                    idPBLoading.setVisibility(View.GONE);
                                    nodatafound.setVisibility(View.GONE);
                                } else {
                                    // A false response hides the list and shows the empty image;
                                    // rows from earlier pages stay in the list but are no longer
                                    // visible.
                                    mreport1_recyview.setVisibility(View.GONE);
                                    nodatafound.setVisibility(View.VISIBLE);
                                    idPBLoading.setVisibility(View.GONE);
                                }
                            } else {
                                // Any status other than 200 only hides the spinner and warns; the
                                // list and the paging state are unchanged, so scrolling to the
                                // bottom again asks for the same page.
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
                        // Failures of a replaced request are also ignored, so they neither clear
                        // isLoadingData nor show a toast for a range no longer on screen.
                        if (requestId != requestCount) {
                            return;
                        }
                        isLoadingData = false;
                        // onFailure covers network errors and bodies that could not be read, but
                        // the toast names the connection in every case.
                        call.cancel();
                        idPBLoading.setVisibility(View.GONE);
                        Constants.customToast(mCtx, "Please check your Internet", Toast.LENGTH_LONG);
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu items.
        getMenuInflater().inflate(R.menu.custom_menu, menu);
        // The shared menu is reused here with its photo action hidden.
        menu.findItem(R.id.action_add_photo).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Handle back click.
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.action_filter:
                // The popup is styled by the PopupMenu theme and anchored below the filter
                // action's view.
                ContextThemeWrapper ctw = new ContextThemeWrapper(MarketReportTwo.this, R.style.PopupMenu);
                PopupMenu popupMenu = new PopupMenu(ctw, findViewById(R.id.action_filter), Gravity.BOTTOM);
                popupMenu.getMenuInflater().inflate(R.menu.popup, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(final MenuItem item) {
                        // Branches are chosen by comparing the item's title with fixed English
                        // strings, so the titles in the popup menu resource must match them
                        // exactly; an item that matches none only updates the label.
                        if (item.getTitle().equals("Custom Date")) {
                            final BottomSheetDialog customDateBottomSheet = new BottomSheetDialog(MarketReportTwo.this);
                            customDateBottomSheet.setContentView(R.layout.layout_custom_date);
                            customDateBottomSheet.setCanceledOnTouchOutside(false);
                            final DatePicker simpleDatePicker = customDateBottomSheet.findViewById(R.id.simpleDatePicker);
                            final DatePicker simpleDatePicker2 = customDateBottomSheet.findViewById(R.id.simpleDatePicker2);
                            (customDateBottomSheet.findViewById(R.id.submitBtn)).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    int day = simpleDatePicker.getDayOfMonth();
                                    // DatePicker.getMonth is zero-based like Calendar, so it goes
                                    // into c1.set unchanged; only the date part of c1 is
                                    // formatted.
                                    int month = simpleDatePicker.getMonth();
                                    int year = simpleDatePicker.getYear();

                                    Calendar c1 = Calendar.getInstance();
                                    c1.set(year, month, day);

                                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

                                    from_date = sdf1.format(c1.getTime());

                                    int day2 = simpleDatePicker2.getDayOfMonth();
                                    int month2 = simpleDatePicker2.getMonth();
                                    int year2 = simpleDatePicker2.getYear();

                                    Calendar c2 = Calendar.getInstance();
                                    c2.set(year2, month2, day2);

                                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

                                    to_date = sdf2.format(c2.getTime());

                                    // Clearing before the request keeps rows of the old range out
                                    // of the list, which the comment in marketReportTwo relies on.
                                    reportTwoModelArrayList.clear();
                                    marketReportTwo(from_date, to_date, 1);
                                    filterNameTv.setText(item.getTitle());

                                    customDateBottomSheet.dismiss();
                                }
                            });
                            customDateBottomSheet.show();
                        } else if (item.getTitle().equals("Today")) {
                            filterNameTv.setText(item.getTitle());
                            from_date = Validation.getDate();
                            to_date = Validation.getDate();
                            reportTwoModelArrayList.clear();

                            marketReportTwo(from_date, to_date, 1);

                        } else if (item.getTitle().equals("Yesterday")) {
                            filterNameTv.setText(item.getTitle());
                            from_date = Validation.getYesterdayDateString();
                            to_date = Validation.getYesterdayDateString();

                            reportTwoModelArrayList.clear();
                            marketReportTwo(from_date, to_date, 1);
                        } else if (item.getTitle().equals("Last Week")) {
                            filterNameTv.setText(item.getTitle());
                            // from_date is the day seven days before the current one, formatted
                            // yyyy-MM-dd; to_date comes from Validation.getYesterdayDateString.
                            Calendar calendar = Calendar.getInstance();
                            calendar.add(Calendar.DAY_OF_YEAR, -7);
                            from_date = month_dateFormat.format(calendar.getTime());
                            to_date = Validation.getYesterdayDateString();

                            reportTwoModelArrayList.clear();
                            marketReportTwo(from_date, to_date, 1);
                        } else if (item.getTitle().equals("This Month")) {
                            filterNameTv.setText(item.getTitle());

                            // If getFirstDay throws, from_date keeps the previous filter's value
                            // and the request still goes out with it.
                            try {
                                Date date = new Date();
                                from_date = Validation.getFirstDay(date);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            to_date = Validation.getDate();
                            reportTwoModelArrayList.clear();

                            marketReportTwo(from_date, to_date, 1);
                        } else if (item.getTitle().equals("Last Month")) {
                            filterNameTv.setText(item.getTitle());
                            // Moving back one month and then to that month's first and last day
                            // gives the whole previous month: in March, from_date is the first of
                            // February and to_date its last day, the 28th or 29th.
                            final Calendar cal = Calendar.getInstance();
                            cal.add(Calendar.MONTH, -1);
                            current_month = dateFormat.format(cal.getTime());

                            // getActualMinimum and getActualMaximum follow the month's real
                            // length, so a leap-year February yields 1 and 29.
                            cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
                            from_date = month_dateFormat.format(cal.getTime());

                            cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                            to_date = month_dateFormat.format(cal.getTime());
                            reportTwoModelArrayList.clear();

                            marketReportTwo(from_date, to_date, 1);

                        } else {
                            filterNameTv.setText(item.getTitle());
                        }

                        // Returning false reports the click to PopupMenu as not handled by this
                        // listener.
                        return false;
                    }
                });
                popupMenu.show();

                return true;
            default:
        }
        // The default case and any item not handled above go to the superclass handler.
        return super.onOptionsItemSelected(item);
    }

}
