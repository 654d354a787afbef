/*
 * Shows a list of orders with their sale value and slab figures for a chosen date range, fetched
 * from a server and shown in a RecyclerView. On start it loads today's data. The toolbar filter
 * menu then lets the user pick another range, which resets the list and runs the same fetch again.
 * getReportData builds the request from values in the local database and preferences, and posts
 * results back through a Retrofit callback. The callback fills the shared list and installs a
 * fresh adapter, or shows a no-data image or an error toast. A request counter makes sure only the
 * newest request's reply changes the screen.
 */
package pritalor.msell.Srivari;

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
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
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

public class OrderWiseSecondarySaleReport extends AppCompatActivity {
    Context context;
    DataBaseManipulate db;
    /**
     * from_date and to_date hold the active range as yyyy-MM-dd strings; each filter branch
     * overwrites both before it fetches.
     */
    String url_name = "", base_url = "", company_id = "", from_date = "", to_date = "", current_month = "";
    RecyclerView report_grid_root_plan_preview;
    OrderWiseSecondarySaleReportAdapter mAdapter;
    ArrayList<OrderWiseSecondarySaleReportModel> mArrayList;
    ApiInterface apiInterface;
    /**
     * Despite its name this formatter produces a full day (yyyy-MM-dd), the format the report
     * request expects for its range bounds.
     */
    SimpleDateFormat month_dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Formats only year and month; it is used solely for current_month.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
    private LinearLayoutManager linearLayoutManager;
    ShimmerFrameLayout shimmerFrameLayout;
    TextView filterNameTv;
    String filterName = "", userID = "";
    ImageView noDataFound;
    EditText filterData;
    /**
     * Incremented once per fetch. A callback whose captured id no longer equals this value belongs
     * to a superseded request and is ignored.
     */
    private int requestCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_wise_secondary_sale_report);
        initData();
    }

    /**
     * Wires up the views and starts the shimmer placeholder before the first request, so something
     * is visible while today's data loads. The date entry field is hidden here because this report
     * filters only by date.
     */
    public void initData() {
        context = OrderWiseSecondarySaleReport.this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView custumTitle = (TextView) findViewById(R.id.custom_title);
        custumTitle.setText(R.string.OrderWiseSecondarySaleReport);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        db = new DataBaseManipulate(context);
        report_grid_root_plan_preview = (RecyclerView) findViewById(R.id.report_grid_preview);
        // The list is created once and reused. Later filters clear it in place, and each
        // successful response appends to it.
        mArrayList = new ArrayList<>();
        filterNameTv = (TextView) findViewById(R.id.filterNameTv);
        noDataFound = (ImageView) findViewById(R.id.nodatafound);
        filterData = (EditText) findViewById(R.id.editdealer);
        filterData.setVisibility(View.GONE);
        linearLayoutManager = new LinearLayoutManager(this);
        shimmerFrameLayout = (ShimmerFrameLayout) findViewById(R.id.shimmer);
        shimmerFrameLayout.startShimmer();
        // The first load covers a single day: both bounds are today's date.
        from_date = Validation.getDate();
        to_date = Validation.getDate();
        getReportData(from_date, to_date);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The shared menu layout carries an add-photo action that has no use on this screen, so it
        // is hidden.
        getMenuInflater().inflate(R.menu.custom_menu, menu);
        MenuItem item = menu.findItem(R.id.action_add_photo);
        item.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The filter popup is anchored under the toolbar filter icon. Each branch below
            // compares the clicked item's title against the English text and two localized
            // spellings, so the popup menu titles must match these strings exactly.
            case R.id.action_filter: {
                ContextThemeWrapper ctw = new ContextThemeWrapper(this, R.style.PopupMenu);
                final PopupMenu popup = new PopupMenu(ctw, findViewById(R.id.action_filter), Gravity.BOTTOM);
                popup.getMenuInflater().inflate(R.menu.popup, popup.getMenu());

                //registering popup with OnMenuItemClickListener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(final MenuItem item) {
                        // For a custom range nothing is fetched until the sheet's submit button is
                        // pressed. Touching outside does not close the sheet, so the user either
                        // submits or backs out.
                        if (item.getTitle().equals("Custom Date") || item.getTitle().equals("कस्टम_डेट") || item.getTitle().equals("કસ્ટમ તારીખ")) {
                            BottomSheetDialog builder = new BottomSheetDialog(OrderWiseSecondarySaleReport.this);
                            builder.setContentView(R.layout.layout_custom_date);
                            builder.setCanceledOnTouchOutside(false);
                            final DatePicker simpleDatePicker = (DatePicker) builder.findViewById(R.id.simpleDatePicker); // initiate a date picker
                            final DatePicker simpleDatePicker2 = (DatePicker) builder.findViewById(R.id.simpleDatePicker2); // initiate a date picker
                            final Button submitBtn = (Button) builder.findViewById(R.id.submitBtn);
                            submitBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // DatePicker months are zero-based, the same as Calendar.set,
                                    // so the month passes through without adjustment. For example,
                                    // picking 5 March gives month 2, which formats as yyyy-03-05.
                                    int day = simpleDatePicker.getDayOfMonth();
                                    int month = simpleDatePicker.getMonth();
                                    int year = simpleDatePicker.getYear();
                                    Calendar calendar = Calendar.getInstance();
                                    // The Calendar keeps the current time of day, but only the
                                    // date survives the yyyy-MM-dd formatting.
                                    calendar.set(year, month, day);
                                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                                    from_date = formatter.format(calendar.getTime());

                                    int day2 = simpleDatePicker2.getDayOfMonth();
                                    int month2 = simpleDatePicker2.getMonth();
                                    int year2 = simpleDatePicker2.getYear();
                                    Calendar calendar2 = Calendar.getInstance();
                                    calendar2.set(year2, month2, day2);
                                    SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd");
                                    to_date = formatter2.format(calendar2.getTime());
                                    // Clearing before the fetch matters: getReportData calls
                                    // notifyDataSetChanged on the old adapter, so the previous
                                    // rows disappear at once instead of staying until the reply
                                    // arrives.
                                    mArrayList.clear();
                                    getReportData(from_date, to_date);
                                    filterNameTv.setText(item.getTitle());
                                    filterName = (String) item.getTitle();
                                    // The chosen filter title is stored under the filterName
                                    // preference each time a range is applied.
                                    Constants.setPrefrence(context, "filterName", filterName);
                                    builder.dismiss();
                                }
                            });
                            builder.show();
                        } else if (item.getTitle().equals("Today") || item.getTitle().equals("आज") || item.getTitle().equals("આજે")) {
                            filterNameTv.setText(item.getTitle());
                            from_date = Validation.getDate();
                            to_date = Validation.getDate();
                            filterName = (String) item.getTitle();
                            Constants.setPrefrence(context, "filterName", filterName);
                            mArrayList.clear();
                            getReportData(from_date, to_date);
                        } else if (item.getTitle().equals("Yesterday") || item.getTitle().equals("बीता हुआ कल") || item.getTitle().equals("ગઇકાલે")) {
                            filterNameTv.setText(item.getTitle());
                            from_date = Validation.getYesterdayDateString();
                            to_date = Validation.getYesterdayDateString();
                            filterName = (String) item.getTitle();
                            Constants.setPrefrence(context, "filterName", filterName);
                            mArrayList.clear();
                            getReportData(from_date, to_date);
                        } else if (item.getTitle().equals("Last Week") || item.getTitle().equals("पिछले सप्ताह") || item.getTitle().equals("ગયા સપ્તાહે")) {
                            filterNameTv.setText(item.getTitle());
                            // From is seven days back and to is yesterday, which gives a seven-day
                            // window that excludes today. For example, run on the 15th, the range
                            // is the 8th to the 14th.
                            Calendar c = Calendar.getInstance();
                            //-------Go back 7 days----
                            c.add(Calendar.DATE, -7);
                            from_date = month_dateFormat.format(c.getTime());
                            //--------Yesterday----
                            to_date = Validation.getYesterdayDateString();
                            filterName = (String) item.getTitle();
                            Constants.setPrefrence(context, "filterName", filterName);
                            mArrayList.clear();
                            getReportData(from_date, to_date);
                        } else if (item.getTitle().equals("This Month") || item.getTitle().equals("इस महीने") || item.getTitle().equals("આ મહિને")) {
                            filterNameTv.setText(item.getTitle());
                            try {
                                // If getFirstDay throws, the exception is only logged and
                                // from_date keeps whatever range start it held before.
                                from_date = Validation.getFirstDay(new Date());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            to_date = Validation.getDate();
                            filterName = (String) item.getTitle();
                            Constants.setPrefrence(context, "filterName", filterName);
                            mArrayList.clear();
                            getReportData(from_date, to_date);
                        } else if (item.getTitle().equals("Last Month") || item.getTitle().equals("पिछले महीने") || item.getTitle().equals("ગયા મહિને")) {
                            filterNameTv.setText(item.getTitle());
                            // Stepping back one month first means the minimum and maximum day
                            // lookups use the previous month's length. Run in March, the range is
                            // 1 February to 28 or 29 February. Run on 31 March, Calendar first
                            // clamps to the last day of February, and the two set calls still
                            // cover the whole month.
                            Calendar calendar = Calendar.getInstance();
                            calendar.add(Calendar.MONTH, -1);
                            current_month = dateFormat.format(calendar.getTime());
                            calendar.set(Calendar.DATE, calendar.getActualMinimum(Calendar.DATE));
                            from_date = month_dateFormat.format(calendar.getTime());
                            calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
                            to_date = month_dateFormat.format(calendar.getTime());
                            filterName = (String) item.getTitle();
                            Constants.setPrefrence(context, "filterName", filterName);
                            mArrayList.clear();
                            getReportData(from_date, to_date);
                        } else {
                            filterNameTv.setText(item.getTitle());
                        }
                        // Returning false reports the click as not consumed, after the branch has
                        // already done its work.
                        return false;
                    }
                });

                popup.show();//showing popup menu
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * These parameters shadow the fields of the same name, so the request uses exactly the values
     * passed in. The connection settings (endpoint name, base URL, company id) are read from the
     * local database and the user id from preferences on every call, so changes to them apply on
     * the next fetch.
     */
    public void getReportData(String from_date, String to_date) {
        // Refreshes the existing adapter against the list, which callers have usually just
        // cleared, before the new results arrive.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();
        url_name = db.getUrlList("ORDERWISESECONDARYSALES");
        base_url = db.getBaseUrl();
        company_id = db.getCompanyId();
        userID = Constants.getPrefrence(context, "User_id");
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        Call<JsonObject> response = apiInterface.orderWiseSecondarySaleReportData(url_name, userID, from_date, to_date, company_id);
        // Captures this request's sequence number. If the user switches filters quickly, only the
        // latest reply reaches the views, and an earlier slower reply cannot append stale rows to
        // the shared list.
        final int requestId = ++requestCount;
        response.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (requestId != requestCount) {
                    return;
                }
                try {
                    // Only HTTP 200 is parsed. Any other code hides the shimmer and shows a toast
                    // but leaves the list and no-data image as they were.
                    if (response.code() == 200) {
                        JsonObject obj = response.body();
                        // The body's response flag chooses between showing results and showing the
                        // no-data state. A true flag with an empty final_data array still takes
                        // the results path and shows an empty list.
                        if (obj.get("response").getAsBoolean()) {
                            JsonArray jsonArray = obj.get("final_data").getAsJsonArray();

                            if (jsonArray != null) {
                                String order_id = "", date = "", retailer_name = "", beat_name = "", saleValue = "", slab = "", slab_free = "";
                                for (int a = 0; a < jsonArray.size(); a++) {
                                    // A JSON null becomes an empty string. A key that is absent
                                    // rather than null makes Gson's get return null, so the call
                                    // on it throws and the whole reply falls to the catch branch
                                    // below.
                                    order_id = jsonArray.get(a).getAsJsonObject().get("order_id").isJsonNull() ? "" : jsonArray.get(a).getAsJsonObject().get("order_id").getAsString();
                                    date = jsonArray.get(a).getAsJsonObject().get("date").isJsonNull() ? "" : jsonArray.get(a).getAsJsonObject().get("date").getAsString();
                                    retailer_name = jsonArray.get(a).getAsJsonObject().get("retailer_name").isJsonNull() ? "" : jsonArray.get(a).getAsJsonObject().get("retailer_name").getAsString();
                                    beat_name = jsonArray.get(a).getAsJsonObject().get("beat_name").isJsonNull() ? "" : jsonArray.get(a).getAsJsonObject().get("beat_name").getAsString();
                                    saleValue = jsonArray.get(a).getAsJsonObject().get("saleValue").isJsonNull() ? "" : jsonArray.get(a).getAsJsonObject().get("saleValue").getAsString();
                                    slab = jsonArray.get(a).getAsJsonObject().get("slab").isJsonNull() ? "" : jsonArray.get(a).getAsJsonObject().get("slab").getAsString();
                                    slab_free = jsonArray.get(a).getAsJsonObject().get("slab_free").isJsonNull() ? "" : jsonArray.get(a).getAsJsonObject().get("slab_free").getAsString();

                                    OrderWiseSecondarySaleReportModel mModel = new OrderWiseSecondarySaleReportModel();
                                    mModel.setOrder_id(order_id);
                                    mModel.setDate(date);
                                    mModel.setRetailer_name(retailer_name);
                                    mModel.setBeat_name(beat_name);
                                    mModel.setSaleValue(saleValue);
                                    mModel.setSlab(slab);
                                    mModel.setSlab_free(slab_free);
                                    // Rows are appended, so the list must have been cleared
                                    // beforehand or results from different ranges would mix.
                                    mArrayList.add(mModel);
                                }
                            }
                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setVisibility(View.GONE);
                            // A new adapter is built around the shared list on each successful
                            // reply, replacing the one notified at the start of getReportData.
                            mAdapter = new OrderWiseSecondarySaleReportAdapter(context, mArrayList);
                            report_grid_root_plan_preview.setVisibility(View.VISIBLE);
                            report_grid_root_plan_preview.setLayoutManager(linearLayoutManager);
                            report_grid_root_plan_preview.setAdapter(mAdapter);
                            noDataFound.setVisibility(View.GONE);
                        } else {
                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setVisibility(View.GONE);
                            noDataFound.setVisibility(View.VISIBLE);
                            report_grid_root_plan_preview.setVisibility(View.GONE);
                            Constants.customToast(context, "Data not found !", 2);
                        }
                    } else {
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        Constants.customToast(context, "Something went wrong !", 1);
                    }
                } catch (Exception e) {
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    e.printStackTrace();
                    Constants.customToast(context, "Something went wrong !", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network failures from superseded requests are dropped in the same way as stale
                // successful replies.
                if (requestId != requestCount) {
                    return;
                }
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                call.cancel();
                Constants.customToast(context, "Please check your Internet", 1);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The custom exit animation is applied right after the default back handling, and finish
        // closes the activity.
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }
}
