/*
 * Shows each dealer's sales for a date range in a list, with a footer holding the sum of all
 * sales. Every range change, whether from the launch intent, the saved "date1"/"date2" preferences
 * or the toolbar's date-preset popup, is saved to those preferences and then passed to
 * dealerWithTotalSalesShow. That method posts the range, user and company to the server through
 * Retrofit and rebuilds the shared arrmodel list and a new DistributorWiseReportAdapter from the
 * reply. A toggled search box filters whichever adapter is current. The back button's target
 * depends on the "status" extra the activity was launched with.
 */
package pritalor.msell.distributorSaleReport;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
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
 * Keeps the selected range in from_date and to_date and copies it into the "date1"/"date2"
 * preferences, so a later launch with status "back_pressed" reopens the same range.
 */
public class DistributorSaleReport extends AppCompatActivity {
    ProgressBar idPBLoading;
    private int nextPage;
    private int totalPage;
    ListView mAllDistributorListView;
    Context context;
    private SimpleDateFormat sdf;
    TextView header_name_mobile;
    EditText searchEt;
    DataBaseManipulate db;
    ConnectionDetector mConnectionDetector;
    DistributorWiseReportAdapter adapter;
    ArrayList<DistributorWiseReportModel> arrmodel;
    JSONArray user;
    String userId = "";
    String userUrl = "";
    int flag = 1;
    String fromDate = "";
    String toDate = "";
    String fromDateBack = "";
    String toDateBack = "";
    String adapterType = "YES";
    private LinearLayout totalLayout;
    private TextView tvTotalValue;
    /**
     * Running sum of every row's "sale" value for the latest load. It is reset to zero at the
     * start of each HTTP 200 reply, so totals never carry over between ranges.
     */
    private Double totalValue=0.00;
    private String url_name = "", base_url = "", company_id = "";
    /**
     * Range bounds sent to the server. current_month is set only by the Last Month preset, as
     * yyyy-MM.
     */
    String from_date = "",to_date="",current_month="";
    private DataBaseManipulate dm;
    private ACProgressFlower dialog;
    private ApiInterface apiInterface;
    /**
     * Formats the Last Week and Last Month bounds. Unlike sdf, which fixes Locale.US, it uses the
     * device's default locale.
     */
    private SimpleDateFormat month_dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
    String filterName="",status="";
    EditText filterData;
    TextView txtglass,filterNameTv;
    int totalRetailerCount;
    String distId="";
    private NestedScrollView nestedScrollView;
    /**
     * State of the search box toggle: 0 means hidden and 1 means shown. Only the txtglass click
     * handler flips it.
     */
    int count=0;
    private int currentItems, totalItems, scrollOutItems;
    private LinearLayoutManager linearLayoutManager;
    private boolean hasMorePage;
    private int nextPageCount=1;
    private boolean isLoadingData=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_distwisefromtoreport);
        filterNameTv=findViewById(R.id.filterNameTv);
        //get the basic context
        context = this;
        //db connection
        db = new DataBaseManipulate(this);
        userId = Constants.getPrefrence(context, "User_id");
        //internet connetion
        mConnectionDetector = new ConnectionDetector(context);
        mAllDistributorListView = findViewById(R.id.main_listView);
        totalLayout = findViewById(R.id.total_layout);
        tvTotalValue = findViewById(R.id.total_sale_textView);
        arrmodel = new ArrayList<>();
        sdf=new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // initData must run before the first load, because the response handler reads filterData
        // to reapply typed search text.
        initData();

        // The status extra picks the starting range. The ranking screen passes its own range and
        // distributor id, "back_pressed" reuses the last saved range, and anything else, including
        // a missing extra, loads today only.
        status = getIntent().getStringExtra("status");
        if (status!=null && status.equalsIgnoreCase("dist_ranking_fragment")){
            from_date = getIntent().getStringExtra("from_date");
            to_date = getIntent().getStringExtra("to_date");
            distId = getIntent().getStringExtra("dist_id");
            // Saving the range here lets a later return with status "back_pressed" reload the same
            // range.
            Constants.setPrefrence(context,"date1",from_date);
            Constants.setPrefrence(context,"date2",to_date);
            Constants.setPrefrence(context,"dist_id",distId);
            dealerWithTotalSalesShow(from_date,to_date);
        }else {
            if (status != null && status.equalsIgnoreCase("back_pressed")) {
                from_date= Constants.getPrefrence(context,"date1");
                to_date=Constants.getPrefrence(context,"date2");
                dealerWithTotalSalesShow(from_date,to_date);
            }else {
                // Validation.getDate() for both bounds gives a one-day range. Saving it overwrites
                // any earlier range in "date1"/"date2".
                from_date= Validation.getDate();
                to_date=Validation.getDate();
                Constants.setPrefrence(context,"date1",from_date);
                Constants.setPrefrence(context,"date2",to_date);
                dealerWithTotalSalesShow(from_date,to_date);
            }
        }

    }

    /**
     * Does the same toolbar setup as initData and also binds header_name_mobile and searchEt,
     * without the search toggle or its filtering.
     */
    private void initData1() {
        context = this;
        //toolbar implementation
        Toolbar toolbar           = findViewById(R.id.toolbar);
        TextView mTitleCustomBar  = findViewById(R.id.custom_title);
        mTitleCustomBar.setText(R.string.all_distributor);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        header_name_mobile        = findViewById(R.id.header_name_mobile);
        searchEt                  = findViewById(R.id.search_edittext);

    }

    /**
     * Inflates the shared menu and hides its photo action. Taps on the remaining items are routed
     * to onOptionsItemSelected.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.custom_menu, menu);

        MenuItem mItemCart = menu.findItem(R.id.action_add_photo);
        mItemCart.setVisible(false);
        return true;
    }

    /**
     * Only action_filter is handled here. It opens a popup of date presets anchored below that
     * toolbar icon, and every other item goes to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_filter) {
            ContextThemeWrapper ctw = new ContextThemeWrapper(DistributorSaleReport.this,R.style.PopupMenu);
            final PopupMenu menu1 = new PopupMenu(ctw,findViewById(R.id.action_filter), Gravity.BOTTOM);
            menu1.getMenuInflater().inflate(R.menu.popup,menu1.getMenu());
            menu1.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Presets are matched by title text in English, Hindi or Gujarati. If a title
                    // in the popup menu resource changes without these comparisons changing too,
                    // that preset falls to the last else, which only relabels.
                    if (item.getTitle().equals("Custom Date") || item.getTitle().equals("कस्टम_डेट") || item.getTitle().equals("કસ્ટમ તારીખ")) {
                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(DistributorSaleReport.this);
                        bottomSheetDialog.setContentView(R.layout.layout_custom_date);
                        bottomSheetDialog.setCanceledOnTouchOutside(false);
                        DatePicker simpleDatePicker = bottomSheetDialog. findViewById(R.id.simpleDatePicker);
                        DatePicker simpleDatePicker1 = bottomSheetDialog. findViewById(R.id.simpleDatePicker2);
                        Button submitBtn=bottomSheetDialog. findViewById(R.id.submitBtn);
                        submitBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // DatePicker months are zero-based like Calendar's, so they pass
                                // straight to calendar.set with no offset. The current time of day
                                // carried by Calendar.getInstance is dropped by the yyyy-MM-dd
                                // format.
                                int day = simpleDatePicker.getDayOfMonth();
                                int month = simpleDatePicker.getMonth();
                                int year = simpleDatePicker.getYear();
                                // calendar : instance of a calendar
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(year, month, day);
                                SimpleDateFormat myDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                from_date = myDateFormat.format(calendar.getTime());

                                int day2 = simpleDatePicker1.getDayOfMonth();
                                int month2 = simpleDatePicker1.getMonth();
                                int year2 = simpleDatePicker1.getYear();
                                Calendar calendar2 = Calendar.getInstance();
                                calendar2.set(year2, month2, day2);
                                SimpleDateFormat myDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
                                to_date = myDateFormat2.format(calendar2.getTime());
                                // Custom dates are stored under "f_date"/"t_date", and under
                                // "date1"/"date2", which the "back_pressed" path in onCreate and
                                // the rows' taps read, as the preset ranges are.
                                Constants.setPrefrence(context,"f_date",from_date);
                                Constants.setPrefrence(context,"t_date",to_date);
                                Constants.setPrefrence(context,"date1",from_date);
                                Constants.setPrefrence(context,"date2",to_date);
                                dealerWithTotalSalesShow(from_date,to_date);
                                // The label changes only on submit. Dismissing the sheet without
                                // submitting keeps the previous label and range.
                                filterNameTv.setText(item.getTitle());
                                filterName=(String)item.getTitle();
                                Constants.setPrefrence(context,"filterName",filterName);
                                bottomSheetDialog.dismiss();
                            }
                        });
                        bottomSheetDialog.show();
                    }else if (item.getTitle().equals("Today") || item.getTitle().equals("आज")  || item.getTitle().equals("આજે")) {
                        filterNameTv.setText(item.getTitle());
                        // Both bounds are today, so the server gets a one-day range, the same as
                        // the default on a plain launch.
                        from_date = Validation.getDate();
                        to_date = Validation.getDate();
                        Constants.setPrefrence(context, "date1", from_date);
                        Constants.setPrefrence(context, "date2", to_date);
                        filterName=(String)item.getTitle();
                        Constants.setPrefrence(context, "filterName", filterName);
                        dealerWithTotalSalesShow(from_date, to_date);
                    }else if (item.getTitle().equals("Yesterday") || item.getTitle().equals("बीता हुआ कल")  || item.getTitle().equals("ગઇકાલે")) {
                        filterNameTv.setText(item.getTitle());
                        // Yesterday's date for both bounds gives a one-day range ending before
                        // today.
                        from_date = Validation.getYesterdayDateString();
                        to_date = Validation.getYesterdayDateString();
                        Constants.setPrefrence(context, "date1", from_date);
                        Constants.setPrefrence(context, "date2", to_date);
                        filterName=(String)item.getTitle();
                        Constants.setPrefrence(context, "filterName", filterName);
                        dealerWithTotalSalesShow(from_date, to_date);
                    }
                    else if (item.getTitle().equals("Last Week") || item.getTitle().equals("पिछले सप्ताह")  || item.getTitle().equals("ગયા સપ્તાહે")) {
                        filterNameTv.setText(item.getTitle());
                        Calendar cal=Calendar.getInstance();
                        // From is seven days back and to is yesterday, so today is left out. Run
                        // on day 10 of a month, the range is day 3 to day 9, which is seven days
                        // inclusive.
                        cal.add(Calendar.DAY_OF_YEAR, -7);
                        from_date = month_dateFormat.format(cal.getTime());
                        String day = Validation.getYesterdayDateString();
                        to_date = day;
                        Constants.setPrefrence(context, "date1", from_date);
                        Constants.setPrefrence(context, "date2", to_date);
                        filterName=(String)item.getTitle();
                        Constants.setPrefrence(context, "filterName", filterName);
                        dealerWithTotalSalesShow(from_date, to_date);
                    }else if (item.getTitle().equals("This Month") || item.getTitle().equals("इस महीने")  || item.getTitle().equals("આ મહિને")) {
                        filterNameTv.setText(item.getTitle());
                        // If Validation.getFirstDay throws, the exception is only printed.
                        // from_date keeps whatever range start was set before, while to_date still
                        // becomes today.
                        try {
                            from_date = Validation.getFirstDay(new Date());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        to_date = Validation.getDate();
                        Constants.setPrefrence(context, "date1", from_date);
                        Constants.setPrefrence(context, "date2", to_date);
                        filterName=(String)item.getTitle();
                        Constants.setPrefrence(context, "filterName", filterName);
                        dealerWithTotalSalesShow(from_date, to_date);
                    }else if (item.getTitle().equals("Last Month") || item.getTitle().equals("पिछले महीने")  || item.getTitle().equals("ગયા મહિને")) {
                        filterNameTv.setText(item.getTitle());
                        Calendar cal=Calendar.getInstance();
                        // Stepping back one month first, then setting the day to that month's
                        // first and last day, gives the whole previous month. Run in March, the
                        // range is the first to the last day of February; Calendar clamps a day
                        // such as the 31st when the earlier month is shorter.
                        cal.add(Calendar.MONTH, -1);
                        current_month = dateFormat.format(cal.getTime());
                        cal.set(Calendar.DAY_OF_MONTH,cal.getActualMinimum(Calendar.DAY_OF_MONTH));
                        from_date = month_dateFormat.format(cal.getTime());
                        cal.set(Calendar.DAY_OF_MONTH,cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                        to_date = month_dateFormat.format(cal.getTime());
                        Constants.setPrefrence(context, "date1", from_date);
                        Constants.setPrefrence(context, "date2", to_date);
                        filterName=(String)item.getTitle();
                        Constants.setPrefrence(context, "filterName", filterName);
                        dealerWithTotalSalesShow(from_date, to_date);
                    } else {
                        // Any other title only updates the label. Nothing is reloaded and the
                        // stored range stays unchanged.
                        filterNameTv.setText(item.getTitle());
                    }

                    return false;
                }
            });
            menu1.show();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets up the toolbar, the hidden search box with its show/hide toggle, and live filtering on
     * each keystroke. The list adapter itself is created later, by dealerWithTotalSalesShow.
     */
    public void initData(){
        context = this;
        //toolbar implementation
        Toolbar toolbar           = findViewById(R.id.toolbar);
        TextView mTitleCustomBar  = findViewById(R.id.custom_title);
        mTitleCustomBar.setText(R.string.all_distributor);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        filterData               = (EditText)findViewById(R.id.editdealer);
        txtglass                  = (TextView)findViewById(R.id.txtglass);
        // The search box starts hidden, matching count 0.
        filterData.setVisibility(View.GONE);
        //scrollview data layout
        linearLayoutManager = new LinearLayoutManager(context);
        idPBLoading = findViewById(R.id.idPBLoading);
        nestedScrollView = findViewById(R.id.idNestedSV);

        txtglass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hiding the box does not clear its text, so a typed filter stays applied to the
                // list and is reapplied after each reload.
                if(count==0){
                    txtglass.setBackground(getResources().getDrawable(R.drawable.ic_close));
                    filterData.setVisibility(View.VISIBLE);
                    count=1;
                }
                else{
                    txtglass.setBackground(getResources().getDrawable(R.drawable.ic_search));
                    filterData.setVisibility(View.GONE);
                    count=0;
                }
            }
        });
        filterData.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // The filter runs once the first successful response has created the adapter.
                if (adapter != null){
                    adapter.getFilter().filter(s.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * Requests the dealer sales list for the given range and rebuilds the rows and footer total.
     * The parameters shadow the fields of the same names, so callers pass the range explicitly,
     * and nothing here updates from_date or to_date.
     */
    public void dealerWithTotalSalesShow(String from_date, String to_date ) {

        //display loader
        dialog = new ACProgressFlower.Builder(context).
                direction(ACProgressConstant.DIRECT_CLOCKWISE).
                themeColor(Color.WHITE)
                .bgColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        // The loader is shown before the request and dismissed in every response and failure
        // branch.
        dialog.show();
        // userId is re-read on every load. The launch intent's "user_id" extra wins, and a null or
        // empty extra falls back to the stored "User_id" preference.
        if(getIntent()!=null) {
            userId = getIntent().getStringExtra("user_id");
        }
        if(TextUtils.isEmpty(userId)) {
            userId = Constants.getPrefrence(context, "User_id");
        }
        // The endpoint path, base URL and company id are looked up on each call, and a new
        // Retrofit client is built from that base URL each time.
        url_name = db.getUrlList("LIST_ALL_DEALER_WITH_SALE");
        base_url = db.getBaseUrl();
        company_id = db.getCompanyId();
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.getDealerWithTotalSalesShow(url_name,from_date,to_date,userId,company_id);
        // enqueue runs the request off the main thread. Retrofit on Android delivers these
        // callbacks on the main thread, which is why they can update views directly.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Only HTTP 200 is parsed. Any other code shows a generic error and leaves the
                    // previous rows, adapter and total on screen.
                    if (response.code() == 200) {
                        totalValue = 0.0;
                        JsonObject responceObject = response.body();
                        // A body whose "response" flag is false shows "Data not found !" and keeps
                        // the rows already on screen.
                        boolean responce = responceObject.get("response").getAsBoolean();
                        if (responce) {
                            JsonArray data = responceObject.get("result").getAsJsonArray();
                            if (data!= null) {
                                // The shared list is cleared before rebuilding, because each
                                // adapter is built over this same list object.
                                arrmodel.clear();
                                dialog.dismiss();
                                db.Alldelete("user_table");
                                for (int i = 0; i < data.size(); i++) {
                                    // A key that is present with a JSON null becomes an empty
                                    // string. Gson's get returns Java null for an absent key, so a
                                    // missing key throws here and the outer catch shows the
                                    // generic error for the whole load.
                                    String distributorId = data.get(i).getAsJsonObject().get("dealerid").isJsonNull() ?"":data.get(i).getAsJsonObject().get("dealerid").getAsString();
                                    String distributorName = data.get(i).getAsJsonObject().get("dname").isJsonNull() ?"":data.get(i).getAsJsonObject().get("dname").getAsString();
                                    String totalValue = data.get(i).getAsJsonObject().get("sale").isJsonNull() ?"":data.get(i).getAsJsonObject().get("sale").getAsString();
                                    String totalMobile = data.get(i).getAsJsonObject().get("other_numbers").isJsonNull() ?"":data.get(i).getAsJsonObject().get("other_numbers").getAsString();
                                    String schemeSale = data.get(i).getAsJsonObject().get("schemeSale").isJsonNull() ?"":data.get(i).getAsJsonObject().get("schemeSale").getAsString();
                                    // Only non-empty sales are added to the footer sum: rows with
                                    // sale "100.5", "200" and null give 300.5. A non-numeric sale
                                    // throws in parseDouble and ends the load through the outer
                                    // catch.
                                    if (!(totalValue.equals(""))) {
                                        DistributorSaleReport.this.totalValue = DistributorSaleReport.this.totalValue + Double.parseDouble(totalValue);
                                    }
                                    String distLitreValue = "";
                                    // litre is read under its own try, so a missing or unreadable
                                    // litre leaves "" without affecting the rest of the row.
                                    try {
                                        if (!data.get(i).getAsJsonObject().get("litre").isJsonNull()) {
                                            distLitreValue = data.get(i).getAsJsonObject().get("litre").getAsString().trim();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    //add to model
                                    DistributorWiseReportModel mDistributorProductWiseReportModel = new DistributorWiseReportModel();
                                    mDistributorProductWiseReportModel.setDistId(distributorId);
                                    mDistributorProductWiseReportModel.setDistMobile(totalMobile);
                                    mDistributorProductWiseReportModel.setSchemeSale(schemeSale);
                                    // The pattern groups digits in threes (its last group size)
                                    // and shows no decimals, so a sale of "1234.6" appears in the
                                    // row as "1,235".
                                    DecimalFormat decim = new DecimalFormat("##,##,##0");
                                    // When "sale" was null and mapped to "", the row's value stays
                                    // "" and the row is still added.
                                    mDistributorProductWiseReportModel.setDisttotalValue(totalValue.equals("") ? "" : decim.format(Float.parseFloat(totalValue)));
                                    mDistributorProductWiseReportModel.setDistName(distributorName);
                                    mDistributorProductWiseReportModel.setLitreQty(distLitreValue);
                                    arrmodel.add(mDistributorProductWiseReportModel);
                                }
                            }
                            // A fresh adapter is created on each load, and any text typed in the
                            // filter is applied to it again.
                            adapter= new DistributorWiseReportAdapter(arrmodel,
                                    context,adapterType,"");
                            mAllDistributorListView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            if (!TextUtils.isEmpty(filterData.getText().toString()))
                                adapter.getFilter().filter(filterData.getText().toString());
                            // The footer uses #.## with no grouping, so a sum of 300.5 shows as
                            // "300.5" and 1500 shows as "1500", unlike the rows' grouped whole
                            // numbers.
                            tvTotalValue.setText(String.valueOf(new DecimalFormat("#.##").format(totalValue)));
                            totalLayout.setVisibility(View.VISIBLE);
                            dialog.dismiss();
                        }else {
                            dialog.dismiss();
                            Constants.customToast(context, "Data not found !", 2);

                        }
                    } else {
                        dialog.dismiss();
                        Constants.customToast(context, "Something went wrong !", 1);

                    }
                } catch (Exception e) {
                    // Any exception while parsing, including one from a null body, ends here. The
                    // loader is dismissed, a generic toast is shown and the footer is not updated.
                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(context, "Something went wrong !", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On a network failure the call is cancelled, and the list and total keep their
                // previous contents.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(context, "Please check your Internet",1);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Both branches store module_id "10" before leaving. When opened from the ranking screen
        // the activity just finishes; otherwise ReportsActivity is started explicitly before
        // finishing.
        if (status!=null && status.equalsIgnoreCase("dist_ranking_fragment")){
            Constants.setPrefrence(context, "module_id", "10");
            overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
            finish();
        }else {
            Constants.setPrefrence(context, "module_id", "10");
            Intent dealer = new Intent(context, ReportsActivity.class);
            startActivity(dealer);
            overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
            finish();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow takes the same route as the back button, including the module_id
        // preference.
        onBackPressed();
        return true;
    }
}
