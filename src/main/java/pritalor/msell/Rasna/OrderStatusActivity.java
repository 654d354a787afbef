/*
 * Shows a list of orders fetched from a server for a chosen date range and lets the user narrow it
 * by typing. On start the range is today only. Each option in the toolbar filter popup sets
 * from_date and to_date, saves its title under the "filterName" preference, starts the shimmer and
 * calls getData. getData reads connection settings from the local database, sends an asynchronous
 * request, and its callback parses the rows into models, builds a new adapter and switches between
 * the list and the no-data image. The search icon shows or hides a text box whose input goes to
 * the current adapter's filter.
 */
package pritalor.msell.Rasna;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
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
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressFlower;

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

public class OrderStatusActivity extends AppCompatActivity {
    Context context;
    Toolbar toolbar;
    OrderStatusActivityAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;
    EditText filterData;
    TextView txtglass;
    ArrayList<OrderStatusActivityModel> mArrayList;
    /**
     * Search box state, kept in step with the box's visibility: 0 means hidden and 1 means shown.
     * Only the txtglass click listener flips it.
     */
    int count = 0;
    RecyclerView retailerListView;
    ApiInterface apiInterface;
    ACProgressFlower dialog;
    DataBaseManipulate dm;
    /**
     * base_url, url_name and company_id are read again from dm on every getData call, so each
     * request uses the values stored at that moment.
     */
    String base_url = "";
    String url_name = "";
    String company_id = "";
    /**
     * from_date and to_date hold the range last requested, as yyyy-MM-dd strings. onCreate and the
     * popup branches set them before calling getData.
     */
    String from_date = "";
    String to_date = "";
    /**
     * Set only by the Last Month branch, to the previous month in yyyy-MM form.
     */
    String current_month = "";
    /**
     * Despite its name, this formats a full day (yyyy-MM-dd), the same form the request dates use.
     * dateFormat below gives year and month only.
     */
    private SimpleDateFormat month_dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
    ShimmerFrameLayout shimmerFrameLayout;
    /**
     * Title of the popup option last applied. It is also stored in preferences under "filterName".
     */
    String filterName = "";
    TextView filterNameTv;
    ImageView nodatafound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_status);
        // dm must be created before getData runs, because getData reads the URL, base URL and
        // company id from it.
        dm = new DataBaseManipulate(this);
        context = this;
        filterData = (EditText) findViewById(R.id.editdealer);
        txtglass = (TextView) findViewById(R.id.txtglass);
        // The search box starts hidden, which matches count starting at 0.
        filterData.setVisibility(View.GONE);

        mArrayList = new ArrayList<>();
        retailerListView = (RecyclerView) findViewById(R.id.retailer_list_view);
        linearLayoutManager = new LinearLayoutManager(context);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView customTitle = (TextView) findViewById(R.id.custom_title);
        customTitle.setText("Order Status");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        filterNameTv = (TextView) findViewById(R.id.filterNameTv);
        shimmerFrameLayout = (ShimmerFrameLayout) findViewById(R.id.shimmer);


        // The first request covers a single day, with both ends from Validation.getDate(), the
        // same values the Today option uses.
        from_date = Validation.getDate();
        to_date = Validation.getDate();

        // Looked up here because the response callback toggles it against the list.
        nodatafound = (ImageView) findViewById(R.id.nodatafound);

        // getData only builds and enqueues the call. This catch sees setup exceptions only;
        // response errors are handled inside the callback.
        try {
            getData(from_date, to_date);
        } catch (Exception e) {
            e.printStackTrace();
        }


        txtglass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First tap: count is 0, so the box appears with a close icon and count becomes 1.
                // Second tap hides it again. Hiding neither clears the text nor resets the
                // adapter's filter.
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

        // Runs the adapter filter on every keystroke with the box's full current text.
        filterData.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs once an adapter exists. mAdapter is assigned only after a
                // non-empty response has been fully parsed, so the call never reaches a null
                // adapter.
                if (mAdapter != null){
                    mAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.custom_menu, menu);
        // findItem returns null if custom_menu has no action_add_photo item, and setVisible would
        // then throw.
        MenuItem add_photo_item = menu.findItem(R.id.action_add_photo);
        add_photo_item.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        int id = item.getItemId();
        if (id == R.id.action_filter) {

            // The popup is anchored to the toolbar's filter action view and themed with
            // R.style.PopupMenu.
            final ContextThemeWrapper themedContext = new ContextThemeWrapper(this, R.style.PopupMenu);
            PopupMenu popup = new PopupMenu(themedContext, findViewById(R.id.action_filter), Gravity.BOTTOM);
            final MenuInflater menuInflater = popup.getMenuInflater();
            menuInflater.inflate(R.menu.popup, popup.getMenu());

            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                public boolean onMenuItemClick(MenuItem item) {
                    // Branches are chosen by matching the item title against literal strings.
                    // Renaming a title in the popup menu resource sends that item to the final
                    // else branch, which only changes the label.
                    if (item.getTitle().equals("Custom Date")) {

                        // Custom Date opens a bottom sheet with two date pickers. The first gives
                        // the range start and the second the range end.
                        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(OrderStatusActivity.this);
                        bottomSheetDialog.setContentView(R.layout.layout_custom_date);
                        // Touching outside the sheet does not close it, so the choice is made
                        // through the submit button.
                        bottomSheetDialog.setCanceledOnTouchOutside(false);
                        final DatePicker simpleDatePicker = (DatePicker) bottomSheetDialog.findViewById(R.id.simpleDatePicker);
                        final DatePicker simpleDatePicker2 = (DatePicker) bottomSheetDialog.findViewById(R.id.simpleDatePicker2);

                        Button submitBtn = (Button) bottomSheetDialog.findViewById(R.id.submitBtn);
                        submitBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                int day = simpleDatePicker.getDayOfMonth();
                                int month = simpleDatePicker.getMonth(); // month is indexed from 0
                                int year = simpleDatePicker.getYear();
                                Calendar calendar = Calendar.getInstance();
                                // DatePicker months are zero-based, as Calendar.set expects, so no
                                // adjustment is needed. Picking the fifth day of the third month
                                // gives month 2, day 5, which formats as yyyy-03-05.
                                calendar.set(year, month, day);
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");// set the format of the date to be displayed
                                from_date = sdf.format(calendar.getTime());// Get the date from calendar object and format it.


                                int day2 = simpleDatePicker2.getDayOfMonth();
                                int month2 = simpleDatePicker2.getMonth();// month is indexed from 0
                                int year2 = simpleDatePicker2.getYear();
                                Calendar calendar2 = Calendar.getInstance();
                                calendar2.set(year2, month2, day2);
                                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");// set the format of the date to be displayed
                                to_date = sdf2.format(calendar2.getTime());// Get the date from calendar object and format it.

                                shimmerFrameLayout.startShimmer();
                                shimmerFrameLayout.setVisibility(View.VISIBLE);
                                getData(from_date, to_date);
                                // The label, filterName and preference change only on submit.
                                // Leaving the sheet any other way keeps the earlier range and
                                // label.
                                filterNameTv.setText(item.getTitle());
                                filterName = (String) item.getTitle();
                                Constants.setPrefrence(context, "filterName", filterName);
                                bottomSheetDialog.dismiss();
                            }
                        });
                        bottomSheetDialog.show();

                    } else if (item.getTitle().equals("Today")) {
                        filterNameTv.setText(item.getTitle());
                        // Today is a one-day range: both ends are the same date string.
                        from_date = Validation.getDate();
                        to_date = Validation.getDate();
                        filterName = (String) item.getTitle();

                        Constants.setPrefrence(context, "filterName", filterName);

                        shimmerFrameLayout.startShimmer();
                        shimmerFrameLayout.setVisibility(View.VISIBLE);
                        getData(from_date, to_date);

                    } else if (item.getTitle().equals("Yesterday")) {
                        filterNameTv.setText(item.getTitle());

                        // Yesterday is also a one-day range, both ends from
                        // Validation.getYesterdayDateString().
                        from_date = Validation.getYesterdayDateString();
                        to_date = Validation.getYesterdayDateString();
                        filterName = (String) item.getTitle();

                        Constants.setPrefrence(context, "filterName", filterName);

                        shimmerFrameLayout.startShimmer();
                        shimmerFrameLayout.setVisibility(View.VISIBLE);
                        getData(from_date, to_date);

                    } else if (item.getTitle().equals("Last Week")) {
                        filterNameTv.setText(item.getTitle());

                        // The range starts seven days before today and ends yesterday. For
                        // example, on the 15th the request covers the 8th through the 14th.
                        Calendar calendar = Calendar.getInstance();
                        calendar.add(Calendar.DAY_OF_YEAR, -7);
                        from_date = month_dateFormat.format(calendar.getTime());
                        to_date = Validation.getYesterdayDateString();
                        filterName = (String) item.getTitle();

                        Constants.setPrefrence(context, "filterName", filterName);

                        shimmerFrameLayout.startShimmer();
                        shimmerFrameLayout.setVisibility(View.VISIBLE);
                        getData(from_date, to_date);

                    } else if (item.getTitle().equals("This Month")) {
                        filterNameTv.setText(item.getTitle());
                        // If getFirstDay throws, the exception is printed and from_date keeps the
                        // range start that was last used, while to_date still moves to today.
                        try {
                            from_date = Validation.getFirstDay(new Date());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        to_date = Validation.getDate();
                        filterName = (String) item.getTitle();

                        Constants.setPrefrence(context, "filterName", filterName);

                        shimmerFrameLayout.startShimmer();
                        shimmerFrameLayout.setVisibility(View.VISIBLE);
                        getData(from_date, to_date);

                    } else if (item.getTitle().equals("Last Month")) {
                        filterNameTv.setText(item.getTitle());
                        // Moving back one month and then setting the day to the month's actual
                        // minimum and maximum gives its first and last day. Run in March, this
                        // yields the 1st of February through the 28th or 29th. Calendar.add clamps
                        // a 31st to the end of February, and the later day-of-month sets override
                        // that anyway.
                        Calendar previousMonth = Calendar.getInstance();
                        previousMonth.add(Calendar.MONTH, -1);
                        current_month = dateFormat.format(previousMonth.getTime());
                        previousMonth.set(Calendar.DAY_OF_MONTH, previousMonth.getActualMinimum(Calendar.DAY_OF_MONTH));
                        from_date = month_dateFormat.format(previousMonth.getTime());
                        previousMonth.set(Calendar.DAY_OF_MONTH, previousMonth.getActualMaximum(Calendar.DAY_OF_MONTH));
                        to_date = month_dateFormat.format(previousMonth.getTime());
                        filterName = (String) item.getTitle();

                        Constants.setPrefrence(context, "filterName", filterName);

                        shimmerFrameLayout.startShimmer();
                        shimmerFrameLayout.setVisibility(View.VISIBLE);
                        getData(from_date, to_date);

                    } else {
                        filterNameTv.setText(item.getTitle());

                    }
                    return false;
                }
            });
            popup.show();


            // Returning true marks the filter action as handled. Other items fall through to the
            // superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The toolbar's up arrow goes through the same exit path as the back key.
     */
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // The exit animation is set and the activity finished without calling
        // super.onBackPressed().
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

    /**
     * Fetches order rows for the given range and replaces the displayed list. A new Retrofit
     * client is built from the current base URL on every call, so changing the stored base URL
     * takes effect on the next request.
     */
    public void getData(String from_date1, String to_date1) {
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();
        // The user id comes from shared preferences under "User_id".
        String user_id = Constants.getPrefrence(context, "User_id");
        // The endpoint path is looked up in the local database by the key
        // "FULLFILLMENTORDERSTATUS" and passed to the interface method.
        url_name = dm.getUrlList("FULLFILLMENTORDERSTATUS");
        base_url = dm.getBaseUrl();
        company_id = dm.getCompanyId();
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);

        Call<JsonObject> call = apiInterface.getOrderStatusData(url_name, user_id, company_id, from_date1, to_date1);
        // Retrofit on Android delivers these callbacks on the main thread, which is why the views
        // are changed directly inside them.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response1) {
                try {

                    // Only HTTP 200 is parsed. Any other status hides the list and shows the
                    // no-data image.
                    if (response1.code() == 200) {

                        JsonObject object = response1.body();
                        // The body must carry a boolean "response" flag, and the rows sit in an
                        // array under "date". A null body or missing key throws inside this try,
                        // and the outer catch shows the no-data image.
                        if (object.get("response").getAsBoolean()) {
                            JsonArray jsonArray = object.get("date").getAsJsonArray();

                            if (jsonArray.size()!=0 && jsonArray != null) {


                                // A fresh list is made for each response, so the adapter built
                                // below holds only this response's rows and never older ones.
                                mArrayList = new ArrayList<>();
                                mArrayList.clear();
                                for (int i = 0; i < jsonArray.size(); i++) {

                                    String date = "";
                                    // A JSON null becomes an empty string. A missing key makes
                                    // get() return null, so isJsonNull() throws. The outer catch
                                    // then drops the whole response, not just this row.
                                    if (!jsonArray.get(i).getAsJsonObject().get("date").isJsonNull()) {
                                        date = jsonArray.get(i).getAsJsonObject().get("date").getAsString();
                                    }
                                    String order_id = "";
                                    if (!jsonArray.get(i).getAsJsonObject().get("order_id").isJsonNull()) {
                                        order_id = jsonArray.get(i).getAsJsonObject().get("order_id").getAsString();
                                    }
                                    String retailer_id = "";
                                    if (!jsonArray.get(i).getAsJsonObject().get("retailer_id").isJsonNull()) {
                                        retailer_id = jsonArray.get(i).getAsJsonObject().get("retailer_id").getAsString();
                                    }
                                    String retailer_name = "";
                                    if (!jsonArray.get(i).getAsJsonObject().get("retailer_name").isJsonNull()) {
                                        retailer_name = jsonArray.get(i).getAsJsonObject().get("retailer_name").getAsString();
                                    }
                                    String time = "";
                                    if (!jsonArray.get(i).getAsJsonObject().get("time").isJsonNull()) {
                                        time = jsonArray.get(i).getAsJsonObject().get("time").getAsString();
                                    }

                                    String total = "";

                                    // total alone has its own try. If reading it throws, the row
                                    // is still added with an empty total instead of the whole
                                    // response being discarded.
                                    try {
                                        if (!jsonArray.get(i).getAsJsonObject().get("total").isJsonNull()) {
                                            total = jsonArray.get(i).getAsJsonObject().get("total").getAsString();
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }


                                    OrderStatusActivityModel mList = new OrderStatusActivityModel();
                                    mList.setDate(date);
                                    mList.setOrderId(order_id);
                                    mList.setRetailerId(retailer_id);
                                    mList.setRetailerName(retailer_name);
                                    mList.setTime(time);
                                    mList.setTotal(total);
                                    mArrayList.add(mList);
                                }

                                // The shimmer and no-data image are hidden only after every row
                                // has parsed, so a failure partway through leaves the list
                                // untouched and goes to the catch.
                                shimmerFrameLayout.stopShimmer();
                                shimmerFrameLayout.setVisibility(View.GONE);
                                nodatafound.setVisibility(View.GONE);

                                retailerListView.setVisibility(View.VISIBLE);
                                // A new adapter is built on each successful response. Assigning
                                // mAdapter here is what makes the search box's filter calls start
                                // working.
                                mAdapter = new OrderStatusActivityAdapter(context, mArrayList, "");
                                retailerListView.setLayoutManager(linearLayoutManager);
                                retailerListView.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // An empty "date" array hides the list and shows the no-data
                                // image. mArrayList and mAdapter keep whatever the last successful
                                // response left in them.
                                shimmerFrameLayout.stopShimmer();
                                shimmerFrameLayout.setVisibility(View.GONE);
                                retailerListView.setVisibility(View.GONE);
                                nodatafound.setVisibility(View.VISIBLE);

                            }
                        } else {
                            // A false "response" flag is treated the same as an empty result.
                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setVisibility(View.GONE);
                            retailerListView.setVisibility(View.GONE);
                            nodatafound.setVisibility(View.VISIBLE);

                        }
                    } else {
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        retailerListView.setVisibility(View.GONE);
                        nodatafound.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    retailerListView.setVisibility(View.GONE);
                    nodatafound.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);

            }
        });


    }
}
