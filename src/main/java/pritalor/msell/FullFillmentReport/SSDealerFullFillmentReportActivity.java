/*
 * Shows a dealer fulfilment report fetched from a server for a date range. On start it reads the
 * user id and company id, sets both dates from Validation.getDate() and requests the report. It
 * reads the endpoint path and base URL from the local database on every request. A toolbar popup
 * offers preset ranges and a custom range taken from two date pickers. Each choice updates
 * from_date and to_date, saves the chosen label to preferences, clears the list and fetches again.
 * Each response is parsed into mArrayList and wrapped in a new adapter, and a search icon toggles
 * a text box whose input goes to that adapter's filter.
 */
package pritalor.msell.FullFillmentReport;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the current date range, the loaded rows and the search-box toggle state as fields, so the
 * menu handlers and the network callback all work on the same values.
 */
public class SSDealerFullFillmentReportActivity extends AppCompatActivity {

    Context context;
    RecyclerView report_listview;
    TextView txtglass;
    DataBaseManipulate db;
    FullFillmentReportAdapter mAdapter;
    ImageView noDataFound;
    ShimmerFrameLayout shimmerFrameLayout;
    /**
     * Holds the rows shown in the list; the same instance is handed to each new adapter, and it is
     * cleared before every refetch.
     */
    ArrayList<FullFillmentReportModelNew> mArrayList;
    LinearLayoutManager layoutManager;
    /**
     * Reassigned for each row parsed in the response handler; it holds only the last parsed row.
     */
    FullFillmentReportModelNew model;
    ApiInterface apiInterface;
    EditText filterData;
    TextView filterNameTv;
    // variable
    String filterName = "";
    String user_id = "";
    String from_date = "";
    String to_date = "";
    String company_id = "";
    String current_month = "";
    String url_name = "";
    String base_url = "";
    /**
     * Search-box toggle state: 0 means the box is hidden and the search icon is shown, 1 means the
     * box is visible with the close icon.
     */
    int count = 0;

    /**
     * Formats full dates sent to the server, such as the bounds of "Last Week" and "Last Month".
     */
    private SimpleDateFormat month_dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Formats year and month only; used to fill current_month in the "Last Month" branch.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ssdealer_full_fillment_report);
        // Must run before the watcher is attached, because it creates filterData and mArrayList,
        // which the watcher uses.
        initData();
        // FOR SEARCHING EDITTEXT
        filterData.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering is skipped when the list holds zero or one row. Rows are only added in
                // the response handler just before mAdapter is assigned, so this size check also
                // means mAdapter is non-null here.
                if (mArrayList.size()>1){
                    mAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * The order matters: context must be set before the preference read, and db must exist before
     * the company id lookup. The views must be found before the fetch at the end, because its
     * callback uses report_listview.
     */
    public void initData() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("FullFillment Report");
        setSupportActionBar(toolbar);
        context = this;
        db = new DataBaseManipulate(this);
        user_id = Constants.getPrefrence(context, "User_id");
        from_date = Validation.getDate();
        to_date = Validation.getDate();
        company_id = db.getCompanyId();
        report_listview = (RecyclerView) findViewById(R.id.retailer_list_view);
        mArrayList = new ArrayList<FullFillmentReportModelNew>();
        layoutManager = new LinearLayoutManager(context);
        filterNameTv = (TextView) findViewById(R.id.filterNameTv);
        noDataFound = (ImageView) findViewById(R.id.nodatafound);
        filterData = (EditText) findViewById(R.id.editdealer);
        txtglass = (TextView) findViewById(R.id.txtglass);
        // Starts hidden so it agrees with count starting at 0.
        filterData.setVisibility(View.GONE);

        txtglass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips between the two states, swapping the icon and the box visibility
                // together so they never disagree.
                if (count==0){
                    txtglass.setBackground(getResources().getDrawable(R.drawable.ic_close));
                    filterData.setVisibility(View.VISIBLE);
                    count=1;
                }else {
                    txtglass.setBackground(getResources().getDrawable(R.drawable.ic_search));
                    filterData.setVisibility(View.GONE);
                    count=0;
                }
            }
        });

        // Loads the initial range, in which both dates come from Validation.getDate().
        try {
            getFullFillmentData(user_id, from_date, to_date, company_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflates the shared menu and hides the add-photo item.
        getMenuInflater().inflate(R.menu.custom_menu, menu);
        MenuItem item=menu.findItem(R.id.action_add_photo);
        item.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Only action_filter is handled here; every other item goes to the superclass.
        switch (item.getItemId()) {

            case R.id.action_filter:
                // The wrapper applies the PopupMenu style to the popup; the popup is anchored
                // under the filter action's view.
                ContextThemeWrapper wrapper = new ContextThemeWrapper(SSDealerFullFillmentReportActivity.this, R.style.PopupMenu);
                PopupMenu popup = new PopupMenu(wrapper, SSDealerFullFillmentReportActivity.this.findViewById(R.id.action_filter), Gravity.BOTTOM);
                popup.getMenuInflater().inflate(R.menu.popup, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        // Each branch is chosen by matching the item title exactly against one of
                        // three language variants. A menu title that matches none of them falls to
                        // the last else, which only updates the label and does not refetch.
                        if (item.getTitle().equals("Custom Date") || item.getTitle().equals("कस्टम_डेट") ||
                                item.getTitle().equals("કસ્ટમ તારીખ")) {
                            // Cannot be dismissed by touching outside; it closes only through the
                            // submit button.
                            final BottomSheetDialog mBottomsheetDialog = new BottomSheetDialog(SSDealerFullFillmentReportActivity.this);
                            mBottomsheetDialog.setContentView(R.layout.layout_custom_date);
                            mBottomsheetDialog.setCanceledOnTouchOutside(false);
                            DatePicker simpleDatePicker = (DatePicker) mBottomsheetDialog.findViewById(R.id.simpleDatePicker); // initiate a date picker
                            DatePicker simpleDatePicker2 = (DatePicker) mBottomsheetDialog.findViewById(R.id.simpleDatePicker2);
                            Button submitBtn = (Button) mBottomsheetDialog.findViewById(R.id.submitBtn); // initiate a button
                            // perform click event on button
                            submitBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    // DatePicker months are zero-based, which is also what
                                    // Calendar.set expects, so no offset is needed. For example, a
                                    // March pick gives month 2, and the "yyyy-MM-dd" output shows
                                    // 03.
                                    int day = simpleDatePicker.getDayOfMonth();
                                    int month = simpleDatePicker.getMonth();
                                    int year = simpleDatePicker.getYear();
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.set(year, month, day);
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd"); // set date format
                                    String dateForDatabase=dateFormat.format(calendar.getTime());
                                    // Assigns the activity field, so later refetches and range
                                    // changes see this start date. The code does not check that
                                    // the start date comes before the end date.
                                    from_date=dateForDatabase;
                                    // read the end date from the second picker
                                    int day2 = simpleDatePicker2.getDayOfMonth();
                                    int month2 = simpleDatePicker2.getMonth();
                                    int year2 = simpleDatePicker2.getYear();
                                    Calendar calendar2 = Calendar.getInstance();
                                    calendar2.set(year2, month2, day2);
                                    SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd"); // set date format
                                    String dateForDatabase2=dateFormat2.format(calendar2.getTime());
                                    to_date=dateForDatabase2;
                                    // Clearing before the request means that if the request fails,
                                    // the list is empty and the search watcher stops filtering old
                                    // rows.
                                    mArrayList.clear();
                                    getFullFillmentData(user_id, from_date, to_date, company_id);
                                    // item here is the popup item captured by the click listener,
                                    // so the label shows the custom-date title.
                                    filterNameTv.setText(item.getTitle());

                                    // FOR SAVING FITER NAME IN PRE
                                    filterName = (String) item.getTitle();
                                    Constants.setPrefrence(context, "filterName", filterName);
                                    mBottomsheetDialog.dismiss();
                                }
                            });
                            mBottomsheetDialog.show();
                        } else if (item.getTitle().equals("Today") || item.getTitle().equals("आज") || item.getTitle().equals("આજે")) {
                            filterNameTv.setText(item.getTitle());
                            // The "Today" range uses the same Validation.getDate() value for both
                            // ends, as on startup.
                            from_date = Validation.getDate();
                            to_date = Validation.getDate();
                            // FOR SAVING FITER NAME IN PRE
                            filterName = (String) item.getTitle();
                            Constants.setPrefrence(context, "filterName", filterName);
                            mArrayList.clear();
                            getFullFillmentData(user_id, from_date, to_date, company_id);
                        } else if (item.getTitle().equals("Yesterday") || item.getTitle().equals("बीता हुआ कल") ||
                                item.getTitle().equals("ગઇકાલે")) {
                            filterNameTv.setText(item.getTitle());
                            from_date = Validation.getYesterdayDateString();
                            to_date = Validation.getYesterdayDateString();
                            // FOR SAVING FITER NAME IN PRE
                            filterName = (String) item.getTitle();
                            Constants.setPrefrence(context, "filterName", filterName);
                            mArrayList.clear();
                            getFullFillmentData(user_id, from_date, to_date, company_id);
                        }else if (item.getTitle().equals("Last Week") || item.getTitle().equals("पिछले सप्ताह") ||
                                item.getTitle().equals("ગયા સપ્તાહે")) {
                            filterNameTv.setText(item.getTitle());
                            Calendar c = Calendar.getInstance();
                            // "Last Week" starts seven days before now and ends at
                            // Validation.getYesterdayDateString(), so it covers the seven days
                            // before today.
                            c.add(Calendar.DAY_OF_YEAR, -7);
                            from_date = month_dateFormat.format(c.getTime());
                            to_date = Validation.getYesterdayDateString();
                            // FOR SAVING FITER NAME IN PRE
                            filterName = (String) item.getTitle();
                            Constants.setPrefrence(context, "filterName", filterName);
                            mArrayList.clear();
                            getFullFillmentData(user_id, from_date, to_date, company_id);
                        }
                        else if (item.getTitle().equals("This Month") || item.getTitle().equals("इस महीने") || item.getTitle().equals("આ મહિને")) {
                            filterNameTv.setText(item.getTitle());
                            // If getFirstDay throws, from_date keeps its previous value, and the
                            // request still runs with the new to_date.
                            try {
                                from_date = Validation.getFirstDay(new Date());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            to_date = Validation.getDate();

                            // FOR SAVING FITER NAME IN PRE
                            filterName = (String) item.getTitle();
                            Constants.setPrefrence(context, "filterName", filterName);
                            mArrayList.clear();
                            getFullFillmentData(user_id, from_date, to_date, company_id);
                        }
                        else if (item.getTitle().equals("Last Month") || item.getTitle().equals("पिछले महीने") ||
                                item.getTitle().equals("ગયા મહિને")) {
                            filterNameTv.setText(item.getTitle());
                            Calendar c = Calendar.getInstance();
                            // Steps back one month, then sets the day to that month's first and
                            // last day. Run in March, this gives the first of February and the
                            // 28th or 29th of February, depending on the year.
                            c.add(Calendar.MONTH, -1);
                            current_month = dateFormat.format(c.getTime());
                            c.set(Calendar.DAY_OF_MONTH, c.getActualMinimum(Calendar.DAY_OF_MONTH));
                            from_date = month_dateFormat.format(c.getTime());
                            c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
                            to_date = month_dateFormat.format(c.getTime());
                            // FOR SAVING FITER NAME IN PRE
                            filterName = (String) item.getTitle();
                            Constants.setPrefrence(context, "filterName", filterName);
                            mArrayList.clear();
                            getFullFillmentData(user_id, from_date, to_date, company_id);
                        }
                        else {
                            filterNameTv.setText(item.getTitle());
                        }
                        // Returning false reports the popup click as not consumed.
                        return false;
                    }
                });
                popup.show();
                // Breaking out leads to returning true, marking the filter action as handled.
                break;


            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }




    //// FOR FETCHING FULLFILLMENT DATA

    public void getFullFillmentData(final String user_id, final String from_date, final String to_date, String company_id) {
        // A new progress dialog is built for each call, and every path in both callbacks dismisses
        // it.
        final ACProgressFlower dialog = new ACProgressFlower.Builder(context)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .bgColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        // The endpoint path is looked up by the key "DEALERFULLFILLMENTREPORT". The base URL and
        // company id are also read again from the database on each call, so the company_id
        // argument is replaced before it is sent.
        url_name = db.getUrlList("DEALERFULLFILLMENTREPORT");
        base_url = db.getBaseUrl();
        company_id = db.getCompanyId();
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        // The request is queued asynchronously, and the method returns at once. Results arrive
        // only through the callback below.
        Call<JsonObject> call = apiInterface.getFullFillmentReportData(url_name, company_id, user_id, from_date, to_date);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Only HTTP 200 is treated as success; any other code hides the list and shows
                    // the generic error toast.
                    if (response.code() == 200) {
                        JsonObject details = response.body();
                        // A null body, a missing key or a non-boolean "response" value throws here
                        // and is handled by the catch below. A false flag hides the list and shows
                        // "Data not found !".
                        if (details.get("response").getAsBoolean()) {
                            JsonArray date = details.get("date").getAsJsonArray();
                            JsonArray orderByDetails = details.get("order_by_details").getAsJsonArray();
                            // Each element of the "date" array becomes one model, using a freshly
                            // built Gson instance.
                            if (date != null) {
                                // Clears again so that repeated responses replace the rows instead
                                // of adding to them.
                                mArrayList.clear();
                                for (int i = 0; i < date.size(); i++) {
                                    model = new GsonBuilder().create().fromJson(date.get(i), FullFillmentReportModelNew.class);
                                    mArrayList.add(model);
                                }
                            }
                            report_listview.setVisibility(View.VISIBLE);
                            report_listview.setLayoutManager(layoutManager);
                            // A new adapter is built on each successful response, with the
                            // "DealerFullFillment" mode tag and the "order_by_details" array. This
                            // discards any search filter that was applied before.
                            mAdapter = new FullFillmentReportAdapter(context, mArrayList, "DealerFullFillment",orderByDetails);
                            report_listview.setAdapter(mAdapter);
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                            report_listview.setVisibility(View.GONE);
                            Constants.customToast(context, "Data not found !", 2);
                        }
                    } else {
                        dialog.dismiss();
                        report_listview.setVisibility(View.GONE);
                        Constants.customToast(context, "Something went wrong !", Toast.LENGTH_LONG);
                    }
                } catch (Exception e) {
                    // Parsing or view errors end up here and are handled like a non-200 response.
                    e.printStackTrace();
                    dialog.dismiss();
                    report_listview.setVisibility(View.GONE);
                    Constants.customToast(context, "Something went wrong !", Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Runs on network or conversion failure: the call is cancelled, the dialog is
                // dismissed and the list is hidden before the connectivity toast is shown.
                call.cancel();
                dialog.dismiss();
                report_listview.setVisibility(View.GONE);
                Constants.customToast(context, "Please check your Internet", Toast.LENGTH_LONG);
            }
        });
    }
}
