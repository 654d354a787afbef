/*
 * Lists secondary orders that were cancelled, fetched from a server for a date range and shown in
 * a RecyclerView with an optional text search. onCreate wires the views and requests a single-day
 * range at once. The toolbar filter popup recomputes from_date and to_date for a preset or for two
 * date pickers, saves the chosen label under "filterName" in preferences, and calls getData again.
 * getData reads the endpoint settings from the local database, and its callback either rebuilds
 * mArrayList and a fresh adapter or hides the list and shows the no-data image with a toast.
 */
package pritalor.msell.Rasna;

import android.content.Context;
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

public class SecondaryOrderCancellationActivity extends AppCompatActivity {
    RecyclerView retailerListView;
    SecondaryOrderCancellationAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;
    ArrayList<OrderStatusActivityModel> mArrayList;
    DataBaseManipulate dm;
    EditText filterData;
    TextView txtglass, filterNameTv;
    Context context;
    /**
     * Search toggle state: 0 means the search box is hidden and the search icon is shown, 1 means
     * it is visible with the close icon; only the txtglass click handler flips it.
     */
    int count = 0;
    ApiInterface apiInterface;
    ImageView nodatafound;
    ShimmerFrameLayout shimmerFrameLayout;
    /**
     * from_date and to_date hold the range last chosen in the filter popup; getData takes them as
     * parameters that shadow these fields. base_url, url_name and company_id are overwritten on
     * every getData call.
     */
    String base_url = "", url_name = "", company_id = "", from_date = "", to_date = "", current_month = "";
    /**
     * Gives full day strings in "yyyy-MM-dd" form, used for the Last Week start and both ends of
     * Last Month.
     */
    private SimpleDateFormat month_dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Gives year-month strings only, with no day part.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
    ACProgressFlower dialog;
    /**
     * Mirrors the title of the last popup item that triggered a fetch; the same text is also
     * written to preferences.
     */
    String filterName = "";
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secondary_order_cancellation);
        // dm must exist before the getData call below, because getData reads the URL, base URL and
        // company id from it.
        dm = new DataBaseManipulate(this);
        context = SecondaryOrderCancellationActivity.this;
        filterData = (EditText) findViewById(R.id.editdealer);
        txtglass = (TextView) findViewById(R.id.txtglass);
        // The search box starts hidden to match count starting at 0.
        filterData.setVisibility(View.GONE);
        mArrayList = new ArrayList<>();
        retailerListView = (RecyclerView) findViewById(R.id.retailer_list_view);
        linearLayoutManager = new LinearLayoutManager(context);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        final TextView custom_title = (TextView) findViewById(R.id.custom_title);
        custom_title.setText("Canceled Sec Order");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        filterNameTv = (TextView) findViewById(R.id.filterNameTv);
        shimmerFrameLayout = (ShimmerFrameLayout) findViewById(R.id.shimmer);
        // The first request covers one day, with the same Validation.getDate value at both ends.
        from_date = Validation.getDate();
        to_date = Validation.getDate();
        nodatafound = (ImageView) findViewById(R.id.nodatafound);

        // The request runs asynchronously, so mAdapter stays null until a 200 response with rows
        // arrives, well after onCreate returns.
        try {
            getData(from_date, to_date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        txtglass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap alternates between showing the box with a close icon and hiding it with
                // a search icon. Hiding it leaves its text and any applied filter in place.
                if (count == 0){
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

        filterData.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Typing filters the list once a response has created mAdapter.
                if (mAdapter != null) {
                    // The whole current text is filtered on every keystroke. A later fetch creates
                    // a new adapter that shows all rows, so the text left in the box is not
                    // reapplied until it changes again.
                    mAdapter.getFilter().filter(s.toString());
                }


            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu in custom_menu.xml; this adds items to the action bar if it
        // is present.
        getMenuInflater().inflate(R.menu.custom_menu, menu);
        // custom_menu is shared, so the add-photo item is hidden here to leave only the items this
        // screen uses.
        MenuItem addPhotoMenuItem = menu.findItem( R.id.action_add_photo );
        addPhotoMenuItem.setVisible( false );


        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement

        if (id == R.id.action_filter) {

            // The themed wrapper gives the popup the R.style.PopupMenu look, and the popup is
            // anchored below the filter action's view.
            ContextThemeWrapper ctw = new ContextThemeWrapper(SecondaryOrderCancellationActivity.this, R.style.PopupMenu);
            PopupMenu popup = new PopupMenu(ctw, findViewById(R.id.action_filter), Gravity.BOTTOM);
            //Inflating the Popup using xml file
            popup.getMenuInflater()
                    .inflate(R.menu.popup, popup.getMenu());

            //registering popup with OnMenuItemClickListener
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                public boolean onMenuItemClick(final MenuItem item) {

                    // Branches match on the item's title text, so a title in the popup menu must
                    // match one of these strings exactly or only the label changes.
                    if (item.getTitle().equals("Custom Date")) {

                        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(SecondaryOrderCancellationActivity.this);
                        bottomSheetDialog.setContentView(R.layout.layout_custom_date);
                        bottomSheetDialog.setCanceledOnTouchOutside(false);

                        // The first picker supplies the start of the range and the second the end.
                        final DatePicker simpleDatePicker = (DatePicker) bottomSheetDialog.findViewById(R.id.simpleDatePicker);
                        final DatePicker simpleDatePicker2 = (DatePicker) bottomSheetDialog.findViewById(R.id.simpleDatePicker2);
                        Button submitBtn = (Button) bottomSheetDialog.findViewById(R.id.submitBtn);

                        submitBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                int day = simpleDatePicker.getDayOfMonth();
                                // DatePicker.getMonth is zero-based, like the month argument of
                                // Calendar.set, so no adjustment is needed between them.
                                int month = simpleDatePicker.getMonth();
                                int year = simpleDatePicker.getYear();
                                Calendar calendar1 = Calendar.getInstance();
                                // Calendar.getInstance keeps the current time of day, but only the
                                // date part reaches the formatted string.
                                calendar1.set(year, month, day);
                                SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
                                from_date = dateFormat1.format(calendar1.getTime());
                                int day1 = simpleDatePicker2.getDayOfMonth();
                                int month1 = simpleDatePicker2.getMonth();
                                int year1 = simpleDatePicker2.getYear();
                                Calendar calendar2 = Calendar.getInstance();
                                calendar2.set(year1, month1, day1);
                                SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
                                to_date = dateFormat2.format(calendar2.getTime());
                                // The range is applied only when Submit is pressed; the sheet
                                // cannot be dismissed by touching outside it.
                                shimmerFrameLayout.startShimmer();
                                shimmerFrameLayout.setVisibility(View.VISIBLE);
                                getData(from_date, to_date);
                                // The label and the saved preference are updated right after the
                                // request is queued, before its response arrives.
                                filterNameTv.setText(item.getTitle());
                                filterName = (String) item.getTitle();
                                Constants.setPrefrence(context, "filterName", filterName);
                                bottomSheetDialog.dismiss();
                            }
                        });
                        // Nothing is fetched until the Submit button in this sheet is pressed.
                        bottomSheetDialog.show();

                    } else if (item.getTitle().equals("Today")) {
                        filterNameTv.setText(item.getTitle());
                        // Today sends the current day as both ends of the range.
                        from_date = Validation.getDate();
                        to_date = Validation.getDate();
                        filterName = (String) item.getTitle();
                        Constants.setPrefrence(context, "filterName", filterName);
                        shimmerFrameLayout.startShimmer();
                        shimmerFrameLayout.setVisibility(View.VISIBLE);
                        getData(from_date, to_date);
                    } else if (item.getTitle().equals("Yesterday")) {
                        filterNameTv.setText(item.getTitle());
                        // Yesterday sends a single day at both ends of the range.
                        from_date = Validation.getYesterdayDateString();
                        to_date = Validation.getYesterdayDateString();
                        filterName = (String) item.getTitle();
                        Constants.setPrefrence(context, "filterName", filterName);
                        shimmerFrameLayout.startShimmer();
                        shimmerFrameLayout.setVisibility(View.VISIBLE);
                        getData(from_date, to_date);
                    } else if (item.getTitle().equals("Last Week")) {
                        filterNameTv.setText(item.getTitle());
                        // The start is seven days before today and the end is yesterday. For
                        // example, if today is day 10 of a month, the range runs from day 3 to day
                        // 9, which is seven days with today excluded.
                        Calendar cal = Calendar.getInstance();
                        cal.add(Calendar.DAY_OF_YEAR, -7);
                        from_date = month_dateFormat.format(cal.getTime());
                        to_date = Validation.getYesterdayDateString();
                        filterName = (String) item.getTitle();
                        Constants.setPrefrence(context, "filterName", filterName);
                        shimmerFrameLayout.startShimmer();
                        shimmerFrameLayout.setVisibility(View.VISIBLE);
                        getData(from_date, to_date);
                    } else if (item.getTitle().equals("This Month")) {
                        filterNameTv.setText(item.getTitle());
                        // If getFirstDay throws, from_date keeps its previous value while to_date
                        // still moves to today.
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
                        // The calendar steps back one month and is then pinned to that month's
                        // first and last day. From any day in March, both ends land in February,
                        // and the end is day 28 or 29 depending on the year.
                        Calendar cal = Calendar.getInstance();
                        cal.add(Calendar.MONTH, -1);
                        current_month = dateFormat.format(cal.getTime());
                        cal.set(Calendar.DATE, cal.getActualMinimum(Calendar.DATE));
                        from_date = month_dateFormat.format(cal.getTime());
                        cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));
                        to_date = month_dateFormat.format(cal.getTime());
                        filterName = (String) item.getTitle();
                        Constants.setPrefrence(context, "filterName", filterName);
                        shimmerFrameLayout.startShimmer();
                        shimmerFrameLayout.setVisibility(View.VISIBLE);
                        getData(from_date, to_date);
                    } else {
                        // An unmatched title updates the label only; the range, the preference and
                        // the list stay as they were.
                        filterNameTv.setText(item.getTitle());
                    }
                    // False is returned for every item, handled or not.
                    return false;
                }
            });
            popup.show(); //showing popup menu
            // Returning true consumes the filter action so it does not reach super.
            return true;
        }

        // All other items, including the up arrow, fall back to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Sets the right-slide exit animation pair and finishes without calling
        // super.onBackPressed.
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow goes through the same animated exit as the back button.
        onBackPressed();
        return true;
    }

    /**
     * Each call shows the loading shimmer, re-reads the user id, endpoint, base URL and company
     * id, builds a new client and queues one request. Earlier calls are not cancelled, so if two
     * are in flight, whichever response arrives last decides the list on screen.
     */
    public void getData(String from_date, String to_date) {
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();
        // The user id comes from the "User_id" preference.
        String userid = Constants.getPrefrence(context, "User_id");
        // The endpoint path is looked up in the local database by the key CANCELORDERFORAPPROVAL.
        url_name = dm.getUrlList("CANCELORDERFORAPPROVAL");
        base_url = dm.getBaseUrl();
        company_id = dm.getCompanyId();
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        // enqueue returns at once; Retrofit on Android runs these callbacks on the main thread,
        // which lets them touch the views directly.
        apiInterface.getOrderStatusData(url_name, userid, company_id, from_date, to_date).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try{
                    // Only status 200 is parsed; any other status goes to the generic error branch
                    // at the end.
                    if (response.code() == 200) {
                        JsonObject jsonObject = response.body();
                        // A null body or a missing "response" or "data" key throws here and ends
                        // up in the catch block below.
                        boolean responsestatus = jsonObject.get("response").getAsBoolean();
                        if (responsestatus) {
                            JsonArray data = jsonObject.get("data").getAsJsonArray();
                            // An empty data array goes to the "Data Not Found" branch.
                            if (data.size() != 0 && data != null) {
                                // A new list is built each time, so the adapter from the previous
                                // response keeps its own list and is not changed.
                                mArrayList = new ArrayList<>();
                                mArrayList.clear();
                                for (int i = 0; i < data.size(); i++) {
                                    // A JSON null becomes an empty string, but a missing key makes
                                    // get return null, and the isJsonNull call then throws. That
                                    // drops the whole response into the catch block, not just the
                                    // one row. Note the server key "cancelledBy" differs from the
                                    // local name cancelBy.
                                    String date = data.get(i).getAsJsonObject().get("date").isJsonNull() ? "" : data.get(i).getAsJsonObject().get("date").getAsString();
                                    String order_id = data.get(i).getAsJsonObject().get("order_id").isJsonNull() ? "" : data.get(i).getAsJsonObject().get("order_id").getAsString();
                                    String retailer_name = data.get(i).getAsJsonObject().get("retailer_name").isJsonNull() ? "" : data.get(i).getAsJsonObject().get("retailer_name").getAsString();
                                    String time = data.get(i).getAsJsonObject().get("time").isJsonNull() ? "" : data.get(i).getAsJsonObject().get("time").getAsString();
                                    String user_id = data.get(i).getAsJsonObject().get("user_id").isJsonNull() ? "" : data.get(i).getAsJsonObject().get("user_id").getAsString();
                                    String orderDate = data.get(i).getAsJsonObject().get("orderDate").isJsonNull() ? "" : data.get(i).getAsJsonObject().get("orderDate").getAsString();
                                    String cancelBy = data.get(i).getAsJsonObject().get("cancelledBy").isJsonNull() ? "" : data.get(i).getAsJsonObject().get("cancelledBy").getAsString();
                                    OrderStatusActivityModel mOrderStatusActivityModel = new OrderStatusActivityModel();
                                    mOrderStatusActivityModel.setDate(date);
                                    mOrderStatusActivityModel.setOrderId(order_id);
                                    mOrderStatusActivityModel.setRetailerName(retailer_name);
                                    mOrderStatusActivityModel.setTime(time);
                                    mOrderStatusActivityModel.setUser_id(user_id);
                                    mOrderStatusActivityModel.setOrderDate(orderDate);
                                    mOrderStatusActivityModel.setCancelledBy(cancelBy);
                                    mArrayList.add(mOrderStatusActivityModel);
                                }
                                // The shimmer is stopped only after every row has been parsed, so
                                // a parse failure partway through leaves the catch block to stop
                                // it.
                                shimmerFrameLayout.stopShimmer();
                                shimmerFrameLayout.setVisibility(View.GONE);
                                nodatafound.setVisibility(View.GONE);
                                retailerListView.setVisibility(View.VISIBLE);
                                // A fresh adapter is bound for each successful response, and the
                                // search listener then filters this new one.
                                mAdapter = new SecondaryOrderCancellationAdapter(context, mArrayList);
                                retailerListView.setLayoutManager(linearLayoutManager);
                                retailerListView.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                shimmerFrameLayout.stopShimmer();
                                shimmerFrameLayout.setVisibility(View.GONE);
                                retailerListView.setVisibility(View.GONE);
                                nodatafound.setVisibility(View.VISIBLE);
                                Constants.customToast(context, "Data Not Found", 1);
                            }
                        } else {
                            // The server answered with response false; this is shown the same way
                            // as an empty result, with a slightly different toast.
                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setVisibility(View.GONE);
                            retailerListView.setVisibility(View.GONE);
                            nodatafound.setVisibility(View.VISIBLE);
                            Constants.customToast(context, "No Data Found", 1);
                        }
                    } else {
                        // A non-200 status hides the list and shows the no-data image.
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        retailerListView.setVisibility(View.GONE);
                        nodatafound.setVisibility(View.VISIBLE);
                        Constants.customToast(context, "Something went wrong", 1);
                    }
                } catch (Exception e){
                    // Any exception while reading the body or building rows ends here and hides
                    // the list, discarding any rows parsed so far.
                    e.printStackTrace();
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    retailerListView.setVisibility(View.GONE);
                    nodatafound.setVisibility(View.VISIBLE);
                    Constants.customToast(context, "Something went wrong !", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On a transport failure only the shimmer is stopped. The list and no-data image
                // keep their previous visibility, so results from the last successful fetch stay
                // on screen.
                call.cancel();
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                Constants.customToast(context, "Please check your Internet", 1);
            }
        });
    }
}
