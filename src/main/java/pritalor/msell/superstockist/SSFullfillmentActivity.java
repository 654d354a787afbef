/*
 * Shows a super-stockist's fulfillment records for a date range, fetched from a server. On
 * creation it reads the stockist id from preferences, sets today as the range and requests data.
 * Each item in the toolbar's filter popup is matched by its title in English, Hindi or Gujarati. A
 * matched item recomputes from_date and to_date, saves the title to preferences and requests
 * again. OneViewDataToShow shows a progress dialog and builds a Retrofit call from the URL, base
 * URL and company id held in the local database. On success it parses each record and its details
 * into nested models and installs a new adapter on the recycler.
 */
package pritalor.msell.superstockist;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.fullfillment.FullfillmentModel;
import pritalor.msell.fullfillment.RetailerFullFillmentModel;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity whose fields hold the current date range and the parsed rows; the filter handlers and
 * the network callback share these fields.
 */
public class SSFullfillmentActivity extends AppCompatActivity {

    Context mCtx;
    private DataBaseManipulate dm;
    TextView txt_name,filterNameTv;
    Button submit_btn;
    RecyclerView fullfillment_recycler;
    private EditText fromDateEditText,toDateEditText;
    /**
     * Tells the shared date-set listener which field to fill: 0 writes the from field, 1 the to
     * field, and any other value writes nothing.
     */
    int position;
    /**
     * Built in initData with Locale.US; it formats picked dates into the edit texts, and
     * invalidateData parses them back with the same pattern.
     */
    private SimpleDateFormat sdf;
    Calendar myCalendar;
    /**
     * Current range as yyyy-MM-dd strings; each filter branch overwrites both before calling
     * OneViewDataToShow.
     */
    String from_date = "", to_date = "";
    /**
     * A new progress dialog is built for each request and stored here; the callbacks dismiss it
     * through this field.
     */
    private ACProgressFlower dialog;
    /**
     * Rebuilt for each record while parsing, so every record model keeps its own detail list.
     */
    private ArrayList<FullfillmentModel> mFullFillmentArrayList;
    /**
     * Rows shown by the adapter; a 200 response replaces it with a new list, and the filter
     * branches clear it before a request.
     */
    private ArrayList<RetailerFullFillmentModel> mRetailerFullFillmentArrayList = new ArrayList<>();
    private SSFullFillmentRecyclerAdapter retailerFullFillmentRecyclerAdapter;
    /**
     * Filled from the "ss_id" preference and sent as the stockist id on every request.
     */
    String dealer_id="";
    String dealer_name="";
    String filterName = "";
    /**
     * Set by the Last Month branch to the previous month in yyyy-MM form.
     */
    String current_month = "";
    /**
     * Formats the day bounds for the Last Week and Last Month filters; dateFormat beside it gives
     * only year and month.
     */
    final SimpleDateFormat month_dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initData, because initData looks up every view by id.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s_s_fullfillment);
        initData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.custom_menu, menu);
        // Only the add-photo item is hidden; the filter item stays and is handled in
        // onOptionsItemSelected.
        menu.findItem(R.id.action_add_photo).setVisible(false);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_filter) {
            // The popup is themed through a ContextThemeWrapper and anchored to the filter item's
            // view, opening below it.
            ContextThemeWrapper ctw = new ContextThemeWrapper( this, R.style.PopupMenu);
            PopupMenu popup = new PopupMenu(ctw, findViewById(R.id.action_filter), Gravity.BOTTOM);
            MenuInflater menuInflater = popup.getMenuInflater();
            menuInflater.inflate(R.menu.popup, popup.getMenu());
            popup.setOnMenuItemClickListener(item1 -> {
                // Titles are compared as literal strings in three languages, so renaming a popup
                // entry or adding a language means updating these checks. An unmatched title falls
                // through to the final else branch.
                if(item1.getTitle().equals("Custom Date") || item1.getTitle().equals("कस्टम_डेट") || item1.getTitle().equals("કસ્ટમ તારીખ")){

                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(SSFullfillmentActivity.this);
                    bottomSheetDialog.setContentView(R.layout.layout_custom_date);
                    bottomSheetDialog.setCanceledOnTouchOutside(false);
                    DatePicker simpleDatePicker = bottomSheetDialog.findViewById(R.id.simpleDatePicker);
                    DatePicker simpleDatePicker2 = bottomSheetDialog.findViewById(R.id.simpleDatePicker2);
                    Button submitBtn = bottomSheetDialog.findViewById(R.id.submitBtn);

                    // DatePicker months are zero-based like Calendar's, so they pass straight to
                    // set. For example, month index 2 is March and formats as 03 in yyyy-MM-dd.
                    submitBtn.setOnClickListener(view -> {
                        int day = simpleDatePicker.getDayOfMonth();
                        int month = simpleDatePicker.getMonth();
                        int year =  simpleDatePicker.getYear();
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(year, month, day);
                        // This formatter uses the default locale, unlike sdf, which is fixed to
                        // Locale.US.
                        from_date = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());

                        int day2 = simpleDatePicker2.getDayOfMonth();
                        int month2 = simpleDatePicker2.getMonth();
                        int year2 =  simpleDatePicker2.getYear();
                        Calendar calendar2 = Calendar.getInstance();
                        calendar2.set(year2, month2, day2);
                        to_date = new SimpleDateFormat("yyyy-MM-dd").format(calendar2.getTime());

                        // onResponse assigns a fresh list anyway, so this clear only empties the
                        // rows shown while the request runs; OneViewDataToShow tells the adapter.
                        mRetailerFullFillmentArrayList.clear();
                        OneViewDataToShow(from_date, to_date);
                        // The label, field and preference are updated only after the request has
                        // started, inside this submit handler.
                        filterNameTv.setText(item1.getTitle());
                        filterName = (String) item1.getTitle();
                        Constants.setPrefrence(mCtx, "filterName", filterName);
                        bottomSheetDialog.dismiss();
                    });
                    // The popup listener returns false right away; the range is applied later,
                    // when the sheet's submit button is tapped.
                    bottomSheetDialog.show();
                    return false;
                }

                if(item1.getTitle().equals("Today") || item1.getTitle().equals("आज") || item1.getTitle().equals("આજે")){
                    filterNameTv.setText(item1.getTitle());
                    // Both bounds are today's date, so the request covers a single day.
                    from_date = Validation.getDate();
                    to_date = Validation.getDate();
                    filterName = (String) item1.getTitle();
                    Constants.setPrefrence(mCtx, "filterName", filterName);
                    mRetailerFullFillmentArrayList.clear();
                    OneViewDataToShow(from_date, to_date);
                } else if(item1.getTitle().equals("Yesterday") || item1.getTitle().equals("बीता हुआ कल") || item1.getTitle().equals("ગઇકાલે")){
                    filterNameTv.setText(item1.getTitle());
                    // Both bounds are yesterday's date from Validation.
                    from_date = Validation.getYesterdayDateString();
                    to_date = Validation.getYesterdayDateString();
                    filterName = (String) item1.getTitle();
                    Constants.setPrefrence(mCtx, "filterName", filterName);
                    mRetailerFullFillmentArrayList.clear();
                    OneViewDataToShow(from_date, to_date);
                } else if(item1.getTitle().equals("Last Week") || item1.getTitle().equals("पिछले सप्ताह") || item1.getTitle().equals("ગયા સપ્તાહે")){
                    filterNameTv.setText(item1.getTitle());
                    // From is seven days before today and to is yesterday, so the range covers the
                    // seven full days before today, excluding today.
                    Calendar c = Calendar.getInstance();
                    c.add(Calendar.DAY_OF_YEAR, -7);
                    from_date = month_dateFormat.format(c.getTime());
                    to_date = Validation.getYesterdayDateString();
                    filterName = (String) item1.getTitle();
                    Constants.setPrefrence(mCtx, "filterName", filterName);
                    mRetailerFullFillmentArrayList.clear();
                    OneViewDataToShow(from_date, to_date);
                } else if(item1.getTitle().equals("This Month") || item1.getTitle().equals("इस महीने") || item1.getTitle().equals("આ મહિને")){
                    filterNameTv.setText(item1.getTitle());
                    try {
                        // If getFirstDay throws, from_date keeps its earlier value and the request
                        // still goes out with that value.
                        from_date = Validation.getFirstDay(new Date());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    to_date = Validation.getDate();
                    filterName = (String) item1.getTitle();
                    Constants.setPrefrence(mCtx, "filterName", filterName);
                    mRetailerFullFillmentArrayList.clear();
                    OneViewDataToShow(from_date, to_date);
                } else if(item1.getTitle().equals("Last Month") || item1.getTitle().equals("पिछले महीने") || item1.getTitle().equals("ગયા મહિને")){
                    filterNameTv.setText(item1.getTitle());
                    Calendar cal = Calendar.getInstance();
                    // Calendar clamps the day when stepping back a month. For example, the 31st of
                    // a month with 30-day predecessor becomes the 30th, and the next two sets then
                    // move to the first and last day of that previous month.
                    cal.add(Calendar.MONTH, -1);
                    current_month = dateFormat.format(cal.getTime());
                    //get first day of previous month
                    cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
                    from_date = month_dateFormat.format(cal.getTime());
                    //get last day of previous month
                    cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                    to_date = month_dateFormat.format(cal.getTime());
                    filterName = (String) item1.getTitle();
                    Constants.setPrefrence(mCtx, "filterName", filterName);
                    mRetailerFullFillmentArrayList.clear();
                    OneViewDataToShow(from_date, to_date);
                } else {
                    // An unrecognized title only changes the label; no dates change and no request
                    // is made.
                    filterNameTv.setText(item1.getTitle());
                }
                return false;
            });
            popup.show();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Binds the views, sets today as the range, loads the stockist id from preferences and makes
     * the first request, in that order.
     */
    public void initData() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView Custom_title = (TextView) findViewById(R.id.custom_title);
        Custom_title.setText(R.string.ss_fullfillment);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // mCtx must be assigned before the preference reads and before OneViewDataToShow, which
        // all pass it as the context.
        mCtx = this;
        dm = new DataBaseManipulate(this);
        myCalendar = Calendar.getInstance();
        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        txt_name = findViewById(R.id.txt_name);
        filterNameTv = findViewById(R.id.filterNameTv);
        txt_name.setText("SS Name");
        fromDateEditText = findViewById(R.id.from_date_edittext);
        // The manual date fields and the report button are hidden, so the shown range comes from
        // the filter popup.
        fromDateEditText.setVisibility(View.GONE);
        toDateEditText = findViewById(R.id.to_date_edittext);
        toDateEditText.setVisibility(View.GONE);
        submit_btn = findViewById(R.id.report_btn);
        submit_btn.setVisibility(View.GONE);
        fullfillment_recycler = findViewById(R.id.fullfillment_recycler);
        from_date = Validation.getDate();
        to_date = Validation.getDate();

        // Preference keys must match the ones written elsewhere; a missing value goes into the
        // request as whatever getPrefrence returns.
        dealer_id = Constants.getPrefrence(mCtx,"ss_id");
        dealer_name = Constants.getPrefrence(mCtx,"dealername");

        initDate();
        // First load covers today only, because both bounds were just set to Validation.getDate().
        OneViewDataToShow(from_date, to_date);

        // The report button runs validation on the manual fields rather than requesting directly.
        submit_btn.setOnClickListener(view -> invalidateData());
    }

    /**
     * Wires one date-set listener to both edit texts; each click sets position first, so the
     * listener knows which field to fill.
     */
    private void initDate(){

        DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // position is read when a date is set, so it must be assigned in the click handler
            // before the dialog opens.
            switch (position) {
                case 0:
                    fromDateEditText.setText(sdf.format(myCalendar.getTime()));
                    break;

                case 1:
                    toDateEditText.setText(sdf.format(myCalendar.getTime()));
                    break;
            }
        };

        fromDateEditText.setOnClickListener(view -> {
            position = 0;
            Calendar calendar = Calendar.getInstance();
            // The dialog always opens on today's date, not on the date already in the field.
            new DatePickerDialog(mCtx, date, calendar
                    .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)).show();

        });

        toDateEditText.setOnClickListener(view -> {
            position = 1;
            Calendar calendar = Calendar.getInstance();
            new DatePickerDialog(mCtx, date, calendar
                    .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)).show();
        });
    }

    /**
     * Validates the manual range before requesting: the from field must be filled, then the to
     * field, then from must not be later than to.
     */
    public void invalidateData() {
        String date1 = fromDateEditText.getText().toString();
        String date2 = toDateEditText.getText().toString();
        Date d1 = null, d2 = null;
        // Parsing runs before the emptiness checks; a ParseException is only logged, and the chain
        // below still runs.
        try {
            d1 = sdf.parse(date1);
            d2 = sdf.parse(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (fromDateEditText.getText().toString().isEmpty()) {
            Constants.customToast(mCtx,"Please Select from Date",2);
        } else if (toDateEditText.getText().toString().isEmpty()) {
            Constants.customToast(mCtx,"Please Select To Date",2);
        } else if (d1.after(d2)) {
            Constants.customToast(mCtx,"From date must be smaller than To date !",2);
        } else {
            // The edit-text values are passed directly, so the from_date and to_date fields keep
            // their earlier values.
            OneViewDataToShow(fromDateEditText.getText().toString(), toDateEditText.getText().toString());
        }
    }

    /**
     * The parameters shadow the from_date and to_date fields; only these arguments go into the
     * request.
     */
    public void OneViewDataToShow(String from_date, String to_date) {
        // The filters empty the shared list before calling here, so the adapter is told first.
        if (retailerFullFillmentRecyclerAdapter != null) retailerFullFillmentRecyclerAdapter.notifyDataSetChanged();
        // Each call builds and shows a new progress dialog; every branch of both callbacks
        // dismisses it.
        dialog = new ACProgressFlower.Builder(mCtx)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        // The user id comes from the "User_id" preference and is the last argument of the request.
        String user_id = Constants.getPrefrence(mCtx, "User_id");
        // The endpoint path is looked up in the local database under the key
        // "SS_PRIMARY_FULFILLMENT", and the base URL and company id come from there too.
        String url = dm.getUrlList("SS_PRIMARY_FULFILLMENT");
        String s = dm.getBaseUrl();
        String CompanyId = dm.getCompanyId();
        ApiInterface apiInterface = ApiClient.getBaseClient(s).create(ApiInterface.class);
        Call<JsonObject> jsonObjectCall = apiInterface.getSSFullfillmentData(url, dealer_id, from_date, to_date, CompanyId, user_id);
        jsonObjectCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.code() == 200) {
                        // A fresh list is made for every 200 response, so rows never pile up
                        // across requests.
                        mRetailerFullFillmentArrayList = new ArrayList<>();
                        JsonObject jsonObject = response.body();
                        // The boolean "response" flag decides the branch: true parses "data",
                        // false shows an empty list with a "Data not found" toast.
                        if (jsonObject.get("response").getAsBoolean()) {
                            JsonArray jsonElements = jsonObject.get("data").getAsJsonArray();
                            if (jsonElements != null) {
                                // One-based serial number for each record, stored as text; for
                                // example, the third record gets "3".
                                int count = 1;
                                for (int a = 0; a < jsonElements.size(); a++) {
                                    // A JSON null becomes an empty string. A missing key makes
                                    // Gson's get return null, which throws here, and the outer
                                    // catch turns that into the "Something went wrong" toast.
                                    String date = jsonElements.get(a).getAsJsonObject().get("date").isJsonNull() ? "" :
                                            jsonElements.get(a).getAsJsonObject().get("date").getAsString();
                                    String order_id = jsonElements.get(a).getAsJsonObject().get("order_id").isJsonNull() ? "" :
                                            jsonElements.get(a).getAsJsonObject().get("order_id").getAsString();
                                    String ss_id = jsonElements.get(a).getAsJsonObject().get("ss_id").isJsonNull() ? "" :
                                            jsonElements.get(a).getAsJsonObject().get("ss_id").getAsString();
                                    String ss_name = jsonElements.get(a).getAsJsonObject().get("ss_name").isJsonNull() ? "" :
                                            jsonElements.get(a).getAsJsonObject().get("ss_name").getAsString();

                                    // "details" must be a JSON array; any other type throws and
                                    // lands in the outer catch.
                                    JsonArray jsonElementsArray = jsonElements.get(a).getAsJsonObject().get("details").getAsJsonArray();
                                    mFullFillmentArrayList = new ArrayList<>();
                                    for (int i = 0; i < jsonElementsArray.size(); i++) {

                                        String product_name = jsonElementsArray.get(i).getAsJsonObject().get("product_name").isJsonNull() ? "" :
                                                jsonElementsArray.get(i).getAsJsonObject().get("product_name").getAsString();
                                        String product_id = jsonElementsArray.get(i).getAsJsonObject().get("product_id").isJsonNull() ? "" :
                                                jsonElementsArray.get(i).getAsJsonObject().get("product_id").getAsString();
                                        String CaseRate = jsonElementsArray.get(i).getAsJsonObject().get("case_rate").isJsonNull() ? "" :
                                                jsonElementsArray.get(i).getAsJsonObject().get("case_rate").getAsString();
                                        String quantity = jsonElementsArray.get(i).getAsJsonObject().get("quantity").isJsonNull() ? "" :
                                                jsonElementsArray.get(i).getAsJsonObject().get("quantity").getAsString();
                                        String piece_qty = jsonElementsArray.get(i).getAsJsonObject().get("piece_qty").isJsonNull() ? "" :
                                                jsonElementsArray.get(i).getAsJsonObject().get("piece_qty").getAsString();
                                        String piece_rate = jsonElementsArray.get(i).getAsJsonObject().get("piece_rate").isJsonNull() ? "" :
                                                jsonElementsArray.get(i).getAsJsonObject().get("piece_rate").getAsString();
                                        String total_sale_value = jsonElementsArray.get(i).getAsJsonObject().get("total_sale_value").isJsonNull() ? "" :
                                                jsonElementsArray.get(i).getAsJsonObject().get("total_sale_value").getAsString();

                                        FullfillmentModel fullfillmentModel = new FullfillmentModel();
                                        fullfillmentModel.setProduct_id(product_id);
                                        fullfillmentModel.setProduct_name(product_name);
                                        fullfillmentModel.setValue(total_sale_value);
                                        fullfillmentModel.setOrder_id(order_id);
                                        fullfillmentModel.setCase_rate(CaseRate);
                                        // "quantity" fills both the case quantity and the
                                        // fulfillment case quantity, and "piece_qty" fills both
                                        // quantity and the fulfillment quantity. Both pairs
                                        // therefore start equal.
                                        fullfillmentModel.setCase_qty(quantity);
                                        fullfillmentModel.setQuantity(piece_qty);
                                        // The piece rate goes to the plain rate field, while
                                        // "case_rate" was stored separately above.
                                        fullfillmentModel.setRate(piece_rate);
                                        fullfillmentModel.setFullfillment_case_qty(quantity);
                                        fullfillmentModel.setFullfillment_qty(piece_qty);

                                        mFullFillmentArrayList.add(fullfillmentModel);
                                    }

                                    RetailerFullFillmentModel retailerFullFillmentModel = new RetailerFullFillmentModel();
                                    retailerFullFillmentModel.setSs_id(ss_id);
                                    retailerFullFillmentModel.setSs_name(ss_name);
                                    retailerFullFillmentModel.setFullfillmentModelArrayList(mFullFillmentArrayList);
                                    retailerFullFillmentModel.setDate(date);
                                    // The record keeps its own order_id, and each of its detail
                                    // models also received the same order_id.
                                    retailerFullFillmentModel.setCount(String.valueOf(count));
                                    retailerFullFillmentModel.setOrder_id(order_id);
                                    mRetailerFullFillmentArrayList.add(retailerFullFillmentModel);
                                    count++;
                                }
                            }
                            // The dialog is dismissed before the adapter is built, so it closes
                            // even if the list is empty.
                            dialog.dismiss();
                            retailerFullFillmentRecyclerAdapter = new SSFullFillmentRecyclerAdapter(mCtx, mRetailerFullFillmentArrayList);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mCtx);
                            fullfillment_recycler.setLayoutManager(linearLayoutManager);
                            fullfillment_recycler.setAdapter(retailerFullFillmentRecyclerAdapter);
                            // The cache size equals the row count, so the recycler keeps every
                            // row's view instead of rebinding as it scrolls.
                            fullfillment_recycler.setItemViewCacheSize(mRetailerFullFillmentArrayList.size());
                        } else {
                            dialog.dismiss();
                            // The false-flag branch also installs an adapter, here over the empty
                            // list made above, so stale rows from an earlier range disappear.
                            retailerFullFillmentRecyclerAdapter = new SSFullFillmentRecyclerAdapter(mCtx, mRetailerFullFillmentArrayList);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mCtx);
                            fullfillment_recycler.setLayoutManager(linearLayoutManager);
                            fullfillment_recycler.setAdapter(retailerFullFillmentRecyclerAdapter);
                            fullfillment_recycler.setItemViewCacheSize(mRetailerFullFillmentArrayList.size());
                            Constants.customToast(mCtx, "Data not found !", 2);
                        }
                    } else {
                        // On a non-200 code the recycler is left empty.
                        dialog.dismiss();
                        Constants.customToast(mCtx, "Something went wrong !", 1);
                    }
                } catch (Exception e) {
                    // Any exception from parsing or from a null body is caught here, so the dialog
                    // still closes and the user sees a toast.
                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(mCtx, "Something went wrong !", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure or an unparseable response body lands here; the dialog closes
                // and the user is told to check the connection.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back returns to the SuperStockist screen; CLEAR_TOP drops any activities above it in the
        // stack.
        Intent intent = new Intent(mCtx, SuperStockist.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        // The exit animation is set after finish so that it applies to this transition.
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow uses the same path as the back button.
        onBackPressed();
        return true;
    }
}
