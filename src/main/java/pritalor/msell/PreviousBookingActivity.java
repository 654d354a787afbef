/*
 * Shows the current retailer's earlier bookings for a chosen date range, fetched from a server,
 * and keeps a local copy of their line items. onCreate runs initData, which reads the retailer,
 * beat and order preferences and sets the default range. It then calls getPrevousBookingData,
 * which calls getData only when a connection is present. The filter popup rewrites the shared
 * from_date/to_date fields and calls getData again. The same two fields are handed to the PDF
 * screen. getData empties the previous_booking_record table, writes one row per line item, and
 * builds one PreviousBookingModel per booking for the RecyclerView. A draggable floating button
 * opens the Retailer screen when tapped, after writing the preferences back and storing a new
 * timestamp order id.
 */
package pritalor.msell;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import pritalor.msell.Rasna.PreviousBookingDataPdf;
import pritalor.msell.callWiseReporting.RetailerWithBeat;
import pritalor.msell.connectivity.ConnectionCheck;
import pritalor.msell.connectivity.NetworkUtils;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;
import pritalor.msell.retailerpackage.Retailer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnTouchListener so that onTouch can handle the floating button as both a drag
 * handle and a click target.
 */
public class PreviousBookingActivity extends AppCompatActivity implements View.OnTouchListener{

    Toolbar toolbar;
    Context mCtx;
    ImageView noDataFound;
    TextView filterNameTv;
    CardView pdf_card;
    LinearLayoutManager layoutManager;
    RecyclerView beatListView;
    DataBaseManipulate db;
    ConnectionCheck connectionCheck;
    /**
     * Never assigned here; getData uses its own local PreviousBookingModel variable with the same
     * name.
     */
    PreviousBookingModel arrModel;
    /**
     * Holds one model per booking from the latest successful response. getData replaces it with a
     * new list on each success, so results from an earlier range are not kept.
     */
    ArrayList<PreviousBookingModel> mArrayList;
    ArrayList<String> mArrayList1;
    ArrayList<String> productList;

    ApiInterface apiInterface;
    /**
     * from_date and to_date are always "yyyy-MM-dd" strings. They are set by initData or by a
     * filter choice, read by getData, and passed to the PDF screen, so they always describe the
     * range last requested.
     */
    String base_url = "", url_name = "",
            company_id = "", from_date = "", to_date = "",
            current_month = "";
    PreviousBookingOnlineAdapter mAdapter;
    ACProgressFlower dialog;
    /**
     * Despite the field names, this format gives a full day ("yyyy-MM-dd") and is used for
     * from_date/to_date, while dateFormat below gives only year and month.
     */
    private SimpleDateFormat month_dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
    String filterName = "";
    /**
     * Filled from shared preferences in initData and written back unchanged when the floating
     * button is tapped, so the next screen sees the same retailer and beat.
     */
    String retailer_id = "";
    String retailer_name = "";
    String beatId = "";
    String beat_type_name = "";

    /**
     * Per-line-item product fields are kept as instance fields. getData resets them for each
     * booking and overwrites them for each line item, so after the inner loop they hold the last
     * item's values, or "" if the booking has none.
     */
    String product_id = "";
    String rate = "";
    String secondary_rate = "";
    String case_rate = "";
    String quantity = "";
    String case_quantity = "";
    String secondary_quantity = "";
    String piece_quantity = "";
    String scheme_qty = "";
    String product_valu = "";
    String secondary_type = "";
    String quantity_per_case = "";
    String quantity_per_other = "";
    String product_name = "";

    EditText filterData;
    /**
     * Toggle for the search icon: 0 means the filter field is hidden, 1 means it is shown.
     */
    int count = 0;
    TextView txtglass;

    //floating button
    float dY;
    /**
     * dX/dY are the offset from the touch point to the view's top-left corner, captured on
     * ACTION_DOWN so the button does not jump under the finger while dragged.
     */
    float dX;
    /**
     * Pixel distance, on each axis, that a touch may move between down and up and still count as a
     * click rather than a drag.
     */
    private static final float CLICK_DRAG_TOLERANCE = 10;
    /**
     * Raw screen coordinates at ACTION_DOWN, compared with the ACTION_UP position to tell a click
     * from a drag.
     */
    float downRawX,downRawY;
    String RETAILERID = "";
    String apiHitStatus = "1";
    /**
     * selectedReasonId and Order_Type are read from preferences in initData and stored back on a
     * floating-button tap.
     */
    String selectedReasonId ="";
    String Order_Type="";
    /**
     * The layout must be set before initData looks up views, and initData must set
     * from_date/to_date before the first fetch uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previous_booking);
        initData();
        getPrevousBookingData();

    }

    /**
     * Wires views and listeners, loads the retailer and beat context from preferences, and sets
     * the default range. It only prepares state; the network call happens afterwards in
     * getPrevousBookingData.
     */
    private void initData()  {
        mCtx=this;
        toolbar = findViewById(R.id.toolbar);
        TextView tv_header_text = findViewById(R.id.custom_title);
        tv_header_text.setText(R.string.previous_booking);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        db=new DataBaseManipulate(mCtx);
        mArrayList=new ArrayList<>();
        mArrayList1=new ArrayList<>();
        productList=new ArrayList<>();
        connectionCheck=new ConnectionCheck();
        pdf_card=findViewById(R.id.excel_card);
        layoutManager=new LinearLayoutManager(mCtx);
        beatListView=findViewById(R.id.beat_list_view);
        noDataFound=findViewById(R.id.nodatafound);
        filterNameTv=findViewById(R.id.filterNameTv);

        // Preference values are copied into fields at start so the floating-button tap can restore
        // exactly these values, even if another screen changed them meanwhile.
        retailer_id = Constants.getPrefrence(mCtx,"RETAILERID");
        retailer_name = Constants.getPrefrence(mCtx,"RETAILERNAME");
        beatId = Constants.getPrefrence(mCtx, "BEATID");
        beat_type_name = Constants.getPrefrence(mCtx,"BEATTYPE");

        selectedReasonId = Constants.getPrefrence(this,"Outlet_reason_type");
        Order_Type = Constants.getPrefrence(this,"ORDER_TYPE");

        findViewById(R.id.floatingBtn).setOnTouchListener(this);
        // Default range is the first day and the current date as returned by Validation. If
        // getFirstDay throws, from_date stays "" and to_date is never assigned, because both calls
        // share one try block.
        try {
            from_date = Validation.getFirstDay(new Date());
            to_date = Validation.getDate();
        } catch (Exception e) {
            e.printStackTrace();
        }

        filterData = findViewById(R.id.editdealer);
        txtglass = findViewById(R.id.txtglass);
        // The text filter starts hidden and is only revealed by the magnifier toggle below.
        filterData.setVisibility(View.GONE);

        txtglass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each click flips both the icon and the field's visibility, keeping count in step
                // with what is on screen.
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

        pdf_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the range currently in effect, so the PDF covers the same dates as the
                // list. The card itself is only made visible by getData for one company id.
                Intent intent=new Intent(mCtx, PreviousBookingDataPdf.class);
                intent.putExtra("retailer_id",retailer_id);
                intent.putExtra("retailer_name",retailer_name);
                intent.putExtra("from_date",from_date);
                intent.putExtra("to_date",to_date);
                startActivity(intent);
            }
        });

    }

    /**
     * Reuses a shared menu resource and hides the add-photo action, which this screen does not
     * use.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.custom_menu, menu);
        MenuItem item = menu.findItem(R.id.action_add_photo);
        item.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the filter action is handled here; every other item falls through to the
        // superclass.
        if (id == R.id.action_filter) {
            // The theme wrapper styles the popup, which is anchored to the filter action's view
            // and opens below it.
            ContextThemeWrapper wrapper = new ContextThemeWrapper(this, R.style.PopupMenu);
            PopupMenu popup = new PopupMenu(wrapper, findViewById(R.id.action_filter), Gravity.BOTTOM);
            MenuInflater menuInflater = popup.getMenuInflater();
            menuInflater.inflate(R.menu.popup1, popup.getMenu());
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(final MenuItem item) {
                    // Choices are told apart by their displayed title text, so renaming a title in
                    // the popup menu resource disables its branch and it falls to the final else.
                    if (item.getTitle().equals("Custom Date")) {
                        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(PreviousBookingActivity.this);
                        bottomSheetDialog.setContentView(R.layout.layout_custom_date);
                        // Outside taps do not dismiss the sheet, so a range is only applied
                        // through the submit button.
                        bottomSheetDialog.setCanceledOnTouchOutside(false);
                        final DatePicker fromDatePicker = (DatePicker) bottomSheetDialog.findViewById(R.id.simpleDatePicker);
                        final DatePicker toDatePicker = (DatePicker) bottomSheetDialog.findViewById(R.id.simpleDatePicker2);
                        Button submitBtn = (Button) bottomSheetDialog.findViewById(R.id.submitBtn);
                        submitBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // DatePicker.getMonth and Calendar.set both use zero-based months,
                                // so the picked date carries over unchanged. Calendar.getInstance
                                // keeps the current time of day, but formatting drops it.
                                int day = fromDatePicker.getDayOfMonth();
                                int month1 = fromDatePicker.getMonth();
                                int year1 = fromDatePicker.getYear();
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(year1, month1, day);
                                SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd");
                                from_date = sfd.format(calendar.getTime());

                                int day2 = toDatePicker.getDayOfMonth();
                                int month2 = toDatePicker.getMonth();
                                int year2 = toDatePicker.getYear();
                                Calendar calendar2 = Calendar.getInstance();
                                calendar2.set(year2, month2, day2);
                                SimpleDateFormat sfd2 = new SimpleDateFormat("yyyy-MM-dd");
                                to_date = sfd2.format(calendar2.getTime());

                                // The fetch starts before the label and preference are updated.
                                // Without a connection, the new dates are still stored in the
                                // fields and the label still changes.
                                if (connectionCheck.isConnected(mCtx) != NetworkUtils.TYPE_NOT_CONNECTED) {
                                    getData(from_date, to_date);
                                } else {
                                    Constants.customToast(mCtx, "Please Connect Your Internet", 1);
                                }

                                // The title is stored under "filterName" in preferences as well as
                                // shown on screen.
                                filterNameTv.setText(item.getTitle());
                                filterName = (String) item.getTitle();
                                Constants.setPrefrence(mCtx, "filterName", filterName);
                                bottomSheetDialog.dismiss();

                            }
                        });
                        bottomSheetDialog.show();
                    } else if (item.getTitle().equals("This Month")) {
                        // Re-derives the same default range that initData sets. If getFirstDay
                        // throws, from_date keeps its previous value while to_date is still
                        // refreshed.
                        filterNameTv.setText(item.getTitle());
                        try {
                            from_date = Validation.getFirstDay(new Date());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        to_date = Validation.getDate();
                        filterName = (String) item.getTitle();
                        Constants.setPrefrence(mCtx, "filterName", filterName);
                        if (connectionCheck.isConnected(mCtx) != NetworkUtils.TYPE_NOT_CONNECTED) {
                            getData(from_date, to_date);
                        } else {
                            Constants.customToast(mCtx, "Please Connect Your Internet", 1);
                        }
                    } else if (item.getTitle().equals("Last Month")) {
                        filterNameTv.setText(item.getTitle());
                        Calendar aCalendar = Calendar.getInstance();
                        // Calendar.add clamps the day of month. For example, on the 31st of a
                        // month that follows a 30-day month, this gives the 30th of the previous
                        // month, which is still in the right month.
                        aCalendar.add(Calendar.MONTH, -1);
                        current_month = dateFormat.format(aCalendar.getTime());
                        // Moving to the first and then the last actual day covers the whole
                        // previous month. For a non-leap February this yields yyyy-02-01 to
                        // yyyy-02-28.
                        aCalendar.set(Calendar.DATE, aCalendar.getActualMinimum(Calendar.DATE));
                        from_date = month_dateFormat.format(aCalendar.getTime());
                        // getActualMaximum accounts for month length and leap years, so to_date is
                        // always a valid last day.
                        aCalendar.set(Calendar.DATE, aCalendar.getActualMaximum(Calendar.DATE));
                        to_date = month_dateFormat.format(aCalendar.getTime());
                        filterName = (String) item.getTitle();
                        Constants.setPrefrence(mCtx, "filterName", filterName);
                        if (connectionCheck.isConnected(mCtx) != NetworkUtils.TYPE_NOT_CONNECTED) {
                            getData(from_date, to_date);
                        } else {
                            Constants.customToast(mCtx, "Please Connect Your Internet", 1);
                        }
                    } else if (item.getTitle().equals("This Month Last Year")) {
                        filterNameTv.setText(item.getTitle());
                        Calendar aCalendar = Calendar.getInstance();
                        aCalendar.add(Calendar.MONTH, -0);
                        // Subtracting zero months has no effect; only the year changes. On 29
                        // February the clamp gives 28 February of the prior year, and the range
                        // becomes that whole February.
                        aCalendar.add(Calendar.YEAR, -1);
                        current_month = dateFormat.format(aCalendar.getTime());
                        aCalendar.set(Calendar.DATE, aCalendar.getActualMinimum(Calendar.DATE));
                        from_date = month_dateFormat.format(aCalendar.getTime());
                        aCalendar.set(Calendar.DATE, aCalendar.getActualMaximum(Calendar.DATE));
                        to_date = month_dateFormat.format(aCalendar.getTime());
                        filterName = (String) item.getTitle();
                        Constants.setPrefrence(mCtx, "filterName", filterName);
                        if (connectionCheck.isConnected(mCtx) != NetworkUtils.TYPE_NOT_CONNECTED) {
                            getData(from_date, to_date);
                        } else {
                            Constants.customToast(mCtx, "Please Connect Your Internet", 1);
                        }
                    } else {
                        // Any other title only changes the label. The dates stay as they were and
                        // no fetch is made.
                        filterNameTv.setText(item.getTitle());
                    }
                    // Returning false reports the menu click as not consumed. The work has already
                    // been done above.
                    return false;
                }
            });
            popup.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads bookings for the given range and shows them. Retrofit's callback reaches the views on
     * the main thread, while the progress dialog blocks the screen. Every exit path (success, no
     * data, non-200, exception, failure) dismisses the dialog.
     */
    public void getData(String fromDate, String toDate) {
        // A new dialog is built per call and stored in the field, which the callback then
        // dismisses.
        dialog = new ACProgressFlower.Builder(mCtx)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .bgColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        String user_id  = Constants.getPrefrence(mCtx,"User_id");
        // The retailer id is read again from preferences rather than taken from the retailer_id
        // field. The endpoint name, base URL and company id come from the local database on each
        // call.
        String retailerId = Constants.getPrefrence(mCtx, "RETAILERID");
        url_name = db.getUrlList("RETAILERPREVIOUSBOOKING");
        base_url = db.getBaseUrl();
        company_id = db.getCompanyId();

        // A client is built for each request from the stored base URL, so a changed URL takes
        // effect on the next fetch.
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);

        // Arguments are passed in this order: endpoint name, from, to, retailer, company, user.
        Call<JsonObject> call = apiInterface.getPreviousBooking(url_name, fromDate, toDate, retailerId, company_id, user_id);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Only HTTP 200 is parsed. Any other code shows an error and leaves the list
                    // and cache as they were.
                    if (response.code() == 200) {
                        JsonObject jsonObject=response.body();
                        // A null body or a missing "response" key throws here and is handled by
                        // the catch block. A false value goes to the "Data not found" branch.
                        if (jsonObject.get("response").getAsBoolean()) {
                            // Cached rows are cleared only after a successful response, so a
                            // failed or empty request does not wipe the previous cache.
                            db.DeletePreviousBookingRecord();
                            JsonArray jsonArray=jsonObject.get("data").getAsJsonArray();
                            if (jsonArray!=null){
                                // The PDF card is shown only when the stored company id equals
                                // "37", compared case-insensitively.
                                if (company_id.equalsIgnoreCase("37")) {
                                    pdf_card.setVisibility(View.VISIBLE);
                                } else {
                                    pdf_card.setVisibility(View.GONE);
                                }
                                // Fresh lists for each response, so a new range replaces the list
                                // instead of adding to it.
                                mArrayList = new ArrayList<>();
                                mArrayList.clear();
                                mArrayList1 = new ArrayList<>();
                                mArrayList1.clear();
                                // Each element is one booking: flat summary fields, a nested
                                // CallWiseReporting object, and a CallWiseReportingStatus array of
                                // line items.
                                for (int i = 0; i < jsonArray.size() ; i++) {
                                    String saleValue,weightValue,skuCount,orderDate,orderId,dealerId,locationId,retailerId,callStatus,nonProductiveId,totalSaleValue,
                                            totalSaleQty,latLng,mccmnclatcellid,trackAddress,date,time,batteryStatus,gpsStatus,discount,discountType,geoStatus,finalValue
                                            ,overrideStatus,remarks,userId;
                                    // JSON null becomes "". A key that is absent returns Java null
                                    // from get, so isJsonNull throws and the whole response ends
                                    // in the catch block.
                                    if(jsonArray.get(i).getAsJsonObject().get("saleValue").isJsonNull()){
                                        saleValue = "";
                                    }else {
                                        saleValue = jsonArray.get(i).getAsJsonObject().get("saleValue").getAsString();
                                    }
                                    if(jsonArray.get(i).getAsJsonObject().get("weightValue").isJsonNull()){
                                        weightValue = "";
                                    }else {
                                        weightValue = jsonArray.get(i).getAsJsonObject().get("weightValue").getAsString();
                                    }
                                    if(jsonArray.get(i).getAsJsonObject().get("skuCount").isJsonNull()){
                                        skuCount = "";
                                    }else {
                                        skuCount = jsonArray.get(i).getAsJsonObject().get("skuCount").getAsString();
                                    }
                                    if(jsonArray.get(i).getAsJsonObject().get("orderDate").isJsonNull()){
                                        orderDate = "";
                                    }else {
                                        orderDate = jsonArray.get(i).getAsJsonObject().get("orderDate").getAsString();
                                    }

                                    // The header object must be present. Each of its keys goes
                                    // through the same JSON-null-to-empty-string rule.
                                    JsonObject jsonObject1=jsonArray.get(i).getAsJsonObject().get("CallWiseReporting").getAsJsonObject();
                                    if(jsonObject1.get("order_id").isJsonNull()){
                                        orderId = "";
                                    }else {
                                        orderId = jsonObject1.get("order_id").getAsString();
                                    }
                                    if(jsonObject1.get("dealer_id").isJsonNull()){
                                        dealerId = "";
                                    }else {
                                        dealerId = jsonObject1.get("dealer_id").getAsString();
                                    }
                                    if(jsonObject1.get("location_id").isJsonNull()){
                                        locationId = "";
                                    }else {
                                        locationId = jsonObject1.get("location_id").getAsString();
                                    }
                                    if(jsonObject1.get("retailer_id").isJsonNull()){
                                        retailerId = "";
                                    }else {
                                        retailerId = jsonObject1.get("retailer_id").getAsString();
                                    }
                                    if(jsonObject1.get("call_status").isJsonNull()){
                                        callStatus = "";
                                    }else {
                                        callStatus = jsonObject1.get("call_status").getAsString();
                                    }
                                    if(jsonObject1.get("non_productive_id").isJsonNull()){
                                        nonProductiveId = "";
                                    }else {
                                        nonProductiveId = jsonObject1.get("non_productive_id").getAsString();
                                    }
                                    if(jsonObject1.get("total_sale_value").isJsonNull()){
                                        totalSaleValue = "";
                                    }else {
                                        totalSaleValue = jsonObject1.get("total_sale_value").getAsString();
                                    }
                                    if(jsonObject1.get("total_sale_qty").isJsonNull()){
                                        totalSaleQty = "";
                                    }else {
                                        totalSaleQty = jsonObject1.get("total_sale_qty").getAsString();
                                    }
                                    if(jsonObject1.get("lat_lng").isJsonNull()){
                                        latLng = "";
                                    }else {
                                        latLng = jsonObject1.get("lat_lng").getAsString();
                                    }
                                    if(jsonObject1.get("mccmnclatcellid").isJsonNull()){
                                        mccmnclatcellid = "";
                                    }else {
                                        mccmnclatcellid = jsonObject1.get("mccmnclatcellid").getAsString();
                                    }
                                    if(jsonObject1.get("track_address").isJsonNull()){
                                        trackAddress = "";
                                    }else {
                                        trackAddress = jsonObject1.get("track_address").getAsString();
                                    }
                                    if(jsonObject1.get("date").isJsonNull()){
                                        date = "";
                                    }else {
                                        date = jsonObject1.get("date").getAsString();
                                    }
                                    if(jsonObject1.get("time").isJsonNull()){
                                        time = "";
                                    }else {
                                        time = jsonObject1.get("time").getAsString();
                                    }
                                    if(jsonObject1.get("battery_status").isJsonNull()){
                                        batteryStatus = "";
                                    }else {
                                        batteryStatus = jsonObject1.get("battery_status").getAsString();
                                    }
                                    if(jsonObject1.get("gps_status").isJsonNull()){
                                        gpsStatus = "";
                                    }else {
                                        gpsStatus = jsonObject1.get("gps_status").getAsString();
                                    }
                                    if(jsonObject1.get("Discount").isJsonNull()){
                                        discount = "";
                                    }else {
                                        discount = jsonObject1.get("Discount").getAsString();
                                    }
                                    if(jsonObject1.get("Discount_type").isJsonNull()){
                                        discountType = "";
                                    }else {
                                        discountType = jsonObject1.get("Discount_type").getAsString();
                                    }
                                    if(jsonObject1.get("geo_status").isJsonNull()){
                                        geoStatus = "";
                                    }else {
                                        geoStatus = jsonObject1.get("geo_status").getAsString();
                                    }
                                    if(jsonObject1.get("Finalvalue").isJsonNull()){
                                        finalValue = "";
                                    }else {
                                        finalValue = jsonObject1.get("Finalvalue").getAsString();
                                    }
                                    if(jsonObject1.get("override_status").isJsonNull()){
                                        overrideStatus = "";
                                    }else {
                                        overrideStatus = jsonObject1.get("override_status").getAsString();
                                    }
                                    if(jsonObject1.get("remarks").isJsonNull()){
                                        remarks = "";
                                    }else {
                                        remarks = jsonObject1.get("remarks").getAsString();
                                    }
                                    if(jsonObject1.get("user_id").isJsonNull()){
                                        userId = "";
                                    }else {
                                        userId = jsonObject1.get("user_id").getAsString();
                                    }

                                    // Line items for this booking. An empty array adds no rows but
                                    // still produces a model.
                                    JsonArray jsonArray1=jsonArray.get(i).getAsJsonObject().get("CallWiseReportingStatus").getAsJsonArray();
                                    // Resets the shared product fields so that a booking with no
                                    // line items does not inherit the previous booking's values.
                                    product_id = rate = secondary_rate = case_rate = quantity = case_quantity = secondary_quantity = piece_quantity = scheme_qty = product_valu = secondary_type = quantity_per_case = quantity_per_other = product_name = "";
                                    // Each line item becomes its own table row, repeating the
                                    // booking's header values alongside the item's product values.
                                    for(int j=0;j<jsonArray1.size();j++){
                                        if(!jsonArray1.get(j).getAsJsonObject().get("order_id").isJsonNull()){
                                            jsonArray1.get(j).getAsJsonObject().get("order_id").getAsString();
                                        }

                                        // Same rule as above: JSON null becomes "", and a missing
                                        // key throws.
                                        product_id = jsonArray1.get(j).getAsJsonObject().get("product_id").isJsonNull()? "":jsonArray1.get(j).getAsJsonObject().get("product_id").getAsString();
                                        rate = jsonArray1.get(j).getAsJsonObject().get("rate").isJsonNull() ? "":jsonArray1.get(j).getAsJsonObject().get("rate").getAsString();
                                        secondary_rate = jsonArray1.get(j).getAsJsonObject().get("secondary_rate").isJsonNull() ? "":jsonArray1.get(j).getAsJsonObject().get("secondary_rate").getAsString();
                                        case_rate = jsonArray1.get(j).getAsJsonObject().get("case_rate").isJsonNull() ? "":jsonArray1.get(j).getAsJsonObject().get("case_rate").getAsString();
                                        quantity = jsonArray1.get(j).getAsJsonObject().get("quantity").isJsonNull()?"":jsonArray1.get(j).getAsJsonObject().get("quantity").getAsString();
                                        case_quantity = jsonArray1.get(j).getAsJsonObject().get("case_quantity").isJsonNull() ? "":jsonArray1.get(j).getAsJsonObject().get("case_quantity").getAsString();
                                        secondary_quantity = jsonArray1.get(j).getAsJsonObject().get("secondary_quantity").isJsonNull() ? "":jsonArray1.get(j).getAsJsonObject().get("secondary_quantity").getAsString();
                                        piece_quantity = jsonArray1.get(j).getAsJsonObject().get("piece_quantity").isJsonNull() ? "":jsonArray1.get(j).getAsJsonObject().get("piece_quantity").getAsString();
                                        scheme_qty = jsonArray1.get(j).getAsJsonObject().get("scheme_qty").isJsonNull() ? "":jsonArray1.get(j).getAsJsonObject().get("scheme_qty").getAsString();
                                        product_valu = jsonArray1.get(j).getAsJsonObject().get("product_valu").isJsonNull() ?  "":jsonArray1.get(j).getAsJsonObject().get("product_valu").getAsString();
                                        secondary_type = jsonArray1.get(j).getAsJsonObject().get("secondary_type").isJsonNull() ? "":jsonArray1.get(j).getAsJsonObject().get("secondary_type").getAsString();
                                        quantity_per_case = jsonArray1.get(j).getAsJsonObject().get("quantity_per_case").isJsonNull() ? "":jsonArray1.get(j).getAsJsonObject().get("quantity_per_case").getAsString();
                                        quantity_per_other = jsonArray1.get(j).getAsJsonObject().get("quantity_per_other").isJsonNull() ? "":jsonArray1.get(j).getAsJsonObject().get("quantity_per_other").getAsString();
                                         // The product name is looked up from the local product
                                         // table by id; the server response does not supply it.
                                         product_name=db.getProductName(product_id);

                                        // The row carries the header fields plus rate, quantities
                                        // and product id/name. It does not carry scheme_qty,
                                        // product_valu, call status, lat/lng, geo status or
                                        // override status; those reach the model only.
                                        ContentValues contentValues1 = new ContentValues();
                                        contentValues1.put("saleValue", saleValue);
                                        contentValues1.put("weightValue", weightValue);
                                        contentValues1.put("skuCount", skuCount);
                                        contentValues1.put("temp_pro_current_date2", orderDate);
                                        contentValues1.put("temp_pro_order_id",orderId);
                                        contentValues1.put("temp_pro_dealerid", dealerId);
                                        contentValues1.put("temp_pro_beatid", locationId);
                                        contentValues1.put("temp_pro_retailerid", retailerId);
                                        contentValues1.put("temp_pro_non_productive_id", nonProductiveId);
                                        contentValues1.put("temp_pro_total_value", totalSaleValue);
                                        contentValues1.put("temp_pro_total_qty", totalSaleQty);
                                        contentValues1.put("temp_pro_mcc_mnc_lac", mccmnclatcellid);
                                        contentValues1.put("temp_pro_geo_address", trackAddress);
                                        contentValues1.put("temp_pro_current_date", date);
                                        contentValues1.put("temp_pro_current_time", time);
                                        contentValues1.put("temp_pro_battery_status", batteryStatus);
                                        contentValues1.put("temp_pro_gps_status", gpsStatus);
                                        contentValues1.put("temp_pro_discount", discount);
                                        contentValues1.put("temp_pro_discount_type", discountType);
                                        contentValues1.put("temp_pro_finalamount", finalValue);
                                        contentValues1.put("remarks", remarks);
                                        contentValues1.put("temp_pro_user_id",userId);
                                        contentValues1.put("temp_pro_rate", rate);
                                        contentValues1.put("temp_pro_secondary_rate",secondary_rate);
                                        contentValues1.put("temp_pro_case_rate", case_rate);
                                        contentValues1.put("temp_pro_qty", quantity);
                                        contentValues1.put("temp_pro_case_qty", case_quantity);
                                        contentValues1.put("temp_pro_secondary_qty", secondary_quantity);
                                        contentValues1.put("temp_pro_piece_qty", piece_quantity);
                                        contentValues1.put("temp_pro_secondary_type", secondary_type);
                                        contentValues1.put("temp_pro_quantity_per_case", quantity_per_case);
                                        contentValues1.put("temp_pro_quantity_per_other", quantity_per_other);
                                        contentValues1.put("temp_pro_child_id", product_id);
                                        contentValues1.put("temp_pro_child_name", product_name);
                                        // Rows inserted before a later exception remain in the
                                        // table, since the earlier delete has already run and the
                                        // catch block does not roll back.
                                        db.InsertData("previous_booking_record",contentValues1,"temp_pro_id");

                                    }

                                    // One model per booking. Its product fields come from the
                                    // booking's last line item, or are "" if it had none. Piece
                                    // quantity and product name are not copied to the model.
                                    PreviousBookingModel arrModel = new PreviousBookingModel();
                                    arrModel.setOrderDate(orderDate);
                                    arrModel.setSaleValue(saleValue);
                                    arrModel.setSkuCount(skuCount);
                                    arrModel.setWeightValue(weightValue);
                                    arrModel.setOrderId(orderId);
                                    arrModel.setDealer_id(dealerId);
                                    arrModel.setLocation_id(locationId);
                                    arrModel.setRetailer_id(retailerId);
                                    arrModel.setCall_status(callStatus);
                                    arrModel.setNon_productive_id(nonProductiveId);
                                    arrModel.setTotal_sale_value(totalSaleValue);
                                    arrModel.setTotal_sale_qty(totalSaleQty);
                                    arrModel.setLat_lng(latLng);
                                    arrModel.setMccmnclatcellid(mccmnclatcellid);
                                    arrModel.setTrack_address(trackAddress);
                                    arrModel.setDate(date);
                                    arrModel.setTime(time);
                                    arrModel.setBattery_status(batteryStatus);
                                    arrModel.setGps_status(gpsStatus);
                                    arrModel.setDiscount(discount);
                                    arrModel.setDiscount_type(discountType);
                                    arrModel.setGeo_status(geoStatus);
                                    arrModel.setFinalvalue(finalValue);
                                    arrModel.setOverride_status(overrideStatus);
                                    arrModel.setRemarks(remarks);
                                    arrModel.setUser_id(userId);
                                    arrModel.setProduct_id(product_id);
                                    arrModel.setRate(rate);
                                    arrModel.setSecondary_rate(secondary_rate);
                                    arrModel.setCase_rate(case_rate);
                                    arrModel.setQuantity(quantity);
                                    arrModel.setCase_quantity(case_quantity);
                                    arrModel.setSecondary_quantity(secondary_quantity);
                                    arrModel.setScheme_qty(scheme_qty);
                                    arrModel.setProduct_valu(product_valu);
                                    arrModel.setSecondary_type(secondary_type);
                                    arrModel.setQuantity_per_case(quantity_per_case);
                                    arrModel.setQuantity_per_other(quantity_per_other);
                                    // The order of the response array is kept in the list.
                                    mArrayList.add(arrModel);
                                }
                            }
                            // The adapter is rebuilt on every success, even with an empty array,
                            // so the view shows exactly this response.
                            mAdapter =new PreviousBookingOnlineAdapter(mCtx,mArrayList);
                            beatListView.setVisibility(View.VISIBLE);
                            beatListView.setLayoutManager(layoutManager);
                            beatListView.setAdapter(mAdapter);
                            mAdapter.notifyDataSetChanged();
                            noDataFound.setVisibility(View.GONE);
                            dialog.dismiss();
                        } else {
                            // A false "response" hides the list but leaves noDataFound as it was,
                            // and keeps the cached table.
                            beatListView.setVisibility(View.GONE);
                            dialog.dismiss();
                            pdf_card.setVisibility(View.GONE);
                            Constants.customToast(mCtx, "Data not found !",2);
                        }
                    } else {
                        // On a non-200 status the previous list stays on screen; only the PDF card
                        // is hidden.
                        dialog.dismiss();
                        pdf_card.setVisibility(View.GONE);
                        Constants.customToast(mCtx, "Something went wrong !",1);
                    }
                } catch (Exception e) {
                    // Any parse error in the block above ends here, including JSON null on an
                    // object expected to hold fields and absent keys.
                    e.printStackTrace();
                    dialog.dismiss();
                    pdf_card.setVisibility(View.GONE);
                    Constants.customToast(mCtx, "Something went wrong !",1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Runs on transport errors such as no connection or a timeout. The list is left
                // untouched.
                call.cancel();
                dialog.dismiss();
                pdf_card.setVisibility(View.GONE);
                Constants.customToast(mCtx, "Please check your Internet",1);
            }
        });
    }

    /**
     * Back always returns to RetailerWithBeat by starting it and finishing this screen, rather
     * than popping the back stack.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(mCtx, RetailerWithBeat.class));
        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
        finish();
        // overridePendingTransition applies to the startActivity or finish call just before it, so
        // each transition is paired with its own call.
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
    }

    /**
     * The toolbar's up arrow behaves exactly like the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Lets the floating button be dragged within its parent, and treats a touch that barely moves
     * as a tap. Returning true for every action keeps the whole gesture with this listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {

        // The button's margins define the inset it may not be dragged past, so its layout params
        // must be MarginLayoutParams.
        ViewGroup.MarginLayoutParams parms = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                // Stores the offset so that later moves place the view at finger position plus
                // this offset.
                dX = view.getX() - downRawX;
                dY = view.getY() - downRawY;
                return true;

            case MotionEvent.ACTION_MOVE:
                int viewWidth = view.getWidth();
                int viewHeight = view.getHeight();
                View viewParent = (View)view.getParent();
                int parentWidth = viewParent.getWidth();
                int parentHeight = viewParent.getHeight();
                // The position follows the finger and is clamped on each axis. For example, with a
                // parent 1080 wide, a view 150 wide and 16 px margins, x stays between 16 and 914.
                float newX = event.getRawX() + dX;
                newX = Math.max(parms.leftMargin, newX); // Don't allow the FAB past the left hand side of the parent
                newX = Math.min(parentWidth - viewWidth - parms.rightMargin, newX); // Don't allow the FAB past the right hand side of the parent
                float newY = event.getRawY() + dY;
                newY = Math.max(parms.topMargin, newY); // Don't allow the FAB past the top of the parent
                newY = Math.min(parentHeight - viewHeight - parms.bottomMargin, newY); // Don't allow the FAB past the bottom of the parent
                // A zero-length animation moves the view at once on each move event.
                view.animate()
                        .x(newX)
                        .y(newY)
                        .setDuration(0)
                        .start();

                return true;

            case MotionEvent.ACTION_UP:

                float upRawX = event.getRawX();
                float upRawY = event.getRawY();
                // Compares the up position with the down position, not with the path. A drag that
                // returns near its start therefore counts as a tap.
                float upDX = upRawX - downRawX;
                float upDY = upRawY - downRawY;

                // Movement under 10 px on both axes counts as a tap. Anything larger was a drag
                // and only repositions the button.
                if (Math.abs(upDX) < CLICK_DRAG_TOLERANCE && Math.abs(upDY) < CLICK_DRAG_TOLERANCE) {

                    Intent previousIntent = new Intent(mCtx, Retailer.class);
                    previousIntent.putExtra("ACTIVITY_TAG", "retailer_activity");
                    // Restores the retailer, beat, reason and order type captured in initData, so
                    // the Retailer screen opens with this screen's context.
                    Constants.setPrefrence(mCtx,"RETAILERID",retailer_id);
                    Constants.setPrefrence(mCtx,"RETAILERNAME",retailer_name);
                    Constants.setPrefrence(mCtx, "BEATID", beatId);
                    Constants.setPrefrence(mCtx,"BEATTYPE",beat_type_name);

                    Constants.setPrefrence(this,"Outlet_reason_type",selectedReasonId);
                    Constants.setPrefrence(this,"ORDER_TYPE",Order_Type);
                    // A yyyyMMddHHmmss timestamp is used as the new order id and stored under two
                    // preference keys. Two taps within the same second give the same id.
                    String date =new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());

                    Log.e("RetailerAdapter",""+"new_"+date);
                    // The Retailer screen is started without finishing this activity, so back from
                    // it returns here.
                    Constants.setPrefrence(mCtx, "New_OrderId456", date);
                    Constants.setPrefrence(mCtx, "new_orderid", date);
                    mCtx.startActivity(previousIntent);
                    ((Activity) mCtx).overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);

                }

                return true;

        }
        // ACTION_UP and any other action, such as cancel, still return true without further work.
        return true;
    }

    /**
     * Fetches only when a connection is detected; otherwise it shows a toast and leaves the list
     * empty.
     */
    public void getPrevousBookingData(){
        if (connectionCheck.isConnected(mCtx) != NetworkUtils.TYPE_NOT_CONNECTED) {
            getData(from_date, to_date);
        } else {
            Constants.customToast(mCtx, "Please Connect Your Internet",1);
        }
    }
}
