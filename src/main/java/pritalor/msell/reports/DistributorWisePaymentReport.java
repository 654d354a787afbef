/*
 * Shows a per-dealer payment total report for a date range, fetched from a server and listed in a
 * ListView. onCreate runs initData, which binds the views and takes the starting range from the
 * launching Intent, then loads that range. The toolbar filter popup works out a preset or custom
 * range, saves it as the date1/date2 preferences and reloads. Each load reads the endpoint name,
 * base URL and company id from the local database, enqueues a Retrofit call, and rebuilds the list
 * adapter from the JSON result.
 */
package pritalor.msell.reports;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.distributorSaleReport.DistributorWiseReportAdapter;
import pritalor.msell.distributorSaleReport.DistributorWiseReportModel;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DistributorWisePaymentReport extends AppCompatActivity {

    /**
     * Set in initData to this activity and used for preferences, the database, the progress dialog
     * and toasts, so initData must run before any load.
     */
    Context context;
    ListView mAllDistributorListView;
    TextView filterNameTv;
    TextView txtglass;
    EditText editdealer;
    DistributorWiseReportAdapter adapter;
    /**
     * Rows of the current report; each successful response clears and refills it, and a new
     * adapter is then built over it.
     */
    ArrayList<DistributorWiseReportModel> arrmodel;
    DataBaseManipulate db;
    int totalRetailerCount;
    String userUrl = "";
    ConnectionDetector mConnectionDetector;
    int flag = 1;
    private String url_name = "";
    private String base_url = "";
    private String company_id = "";
    /**
     * The from_date/to_date pair holds the range as yyyy-MM-dd strings set by the Intent or a
     * preset; the custom-date branch passes local values instead and leaves these fields
     * unchanged.
     */
    private String from_date = "";
    private String to_date = "";
    private String user_id = "";
    private ACProgressFlower dialog;
    private ApiInterface apiInterface;
    /**
     * Written only by the Last Month branch, as the previous month in yyyy-MM form.
     */
    private String current_month = "";
    /**
     * These formats go by their patterns, not their names: month_dateFormat gives full yyyy-MM-dd
     * dates, and dateFormat gives year and month only.
     */
    private SimpleDateFormat month_dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat dateFormat =     new SimpleDateFormat("yyyy-MM");

    ProgressBar idPBLoading;
    private NestedScrollView nestedScrollView;
    private LinearLayoutManager linearLayoutManager;
    private int nextPage;
    private int scrollOutItems;
    private int totalItems;
    private int currentItems;
    private int nextPageCount = 1;
    private int totalPage;
    private boolean isLoadingData = false;
    private boolean hasMorePage;

    JSONArray user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_distwisefromtoreport);
        // initData has to come first because it sets context and the from_date/to_date values used
        // by the first request.
        initData();

        // The first load uses the range from the Intent extras, or null values if those extras are
        // absent.
        allDealerWithTotalPaymentShow(from_date, to_date);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.custom_menu, menu);
        // The shared custom_menu also carries a photo action, which this screen hides.
        MenuItem photoIcon = menu.findItem(R.id.action_add_photo);
        photoIcon.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_filter) {
            // The popup is built on a themed wrapper so that it takes the PopupMenu style and is
            // anchored below the filter action.
            ContextThemeWrapper ctw = new ContextThemeWrapper(DistributorWisePaymentReport.this, R.style.PopupMenu);
            PopupMenu popup = new PopupMenu(ctw, findViewById(R.id.action_filter), Gravity.BOTTOM);
            popup.getMenuInflater().inflate(R.menu.popup, popup.getMenu());
            //registering popup with OnMenuItemClickListener
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                public boolean onMenuItemClick(MenuItem item) {

                    // Options are matched by their displayed title, so each option is listed in
                    // every UI language it may appear in; a title that no branch lists falls to
                    // the final else.
                    if (item.getTitle().equals("Custom Date")||item.getTitle().equals("कस्टम_डेट")||item.getTitle().equals("કસ્ટમ તારીખ")) {
                        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(DistributorWisePaymentReport.this);
                        bottomSheetDialog.setContentView(R.layout.layout_custom_date);
                        bottomSheetDialog.setCanceledOnTouchOutside(false);

                        DatePicker simpleDatePicker = (DatePicker) bottomSheetDialog.findViewById(R.id.simpleDatePicker);
                        DatePicker simpleDatePicker2 = (DatePicker) bottomSheetDialog.findViewById(R.id.simpleDatePicker2);
                        Button submitBtn = (Button) bottomSheetDialog.findViewById(R.id.submitBtn);

                        submitBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // DatePicker months are zero-based like Calendar's, so they pass
                                // straight into Calendar.set; only the date part is formatted, so
                                // the current time of day kept by getInstance has no effect.
                                int day1 = simpleDatePicker.getDayOfMonth();
                                int month1 = simpleDatePicker.getMonth();
                                int year1 = simpleDatePicker.getYear();
                                Calendar calendar1 = Calendar.getInstance();
                                calendar1.set(year1, month1, day1);
                                SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                String customFromDate = mSimpleDateFormat.format(calendar1.getTime());

                                int day2 = simpleDatePicker2.getDayOfMonth();
                                int month2 = simpleDatePicker2.getMonth();
                                int year2 = simpleDatePicker2.getYear();
                                Calendar calendar2 = Calendar.getInstance();
                                calendar2.set(year2, month2, day2);
                                SimpleDateFormat mSimpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
                                String customToDate = mSimpleDateFormat2.format(calendar2.getTime());

                                // The custom range goes to preferences only; from_date and to_date
                                // keep their earlier values.
                                Constants.setPrefrence(context, "date1", customFromDate);
                                Constants.setPrefrence(context, "date2", customToDate);

                                // Reloads with the two picked dates as chosen; their order is not
                                // checked.
                                allDealerWithTotalPaymentShow(customFromDate, customToDate);

                                // The item here is the popup item from the enclosing listener, so
                                // the label shows the custom-date option's title.
                                filterNameTv.setText(item.getTitle());

                                bottomSheetDialog.dismiss();
                            }
                        });

                        bottomSheetDialog.show();

                    } else if (item.getTitle().equals("Today")||item.getTitle().equals("आज")
                            || item.getTitle().equals("આજે")) {
                        filterNameTv.setText(item.getTitle());
                        // Today uses the same date for both ends of the range.
                        from_date = Validation.getDate();
                        to_date = Validation.getDate();

                        Constants.setPrefrence(context, "date1", from_date);
                        Constants.setPrefrence(context, "date2", to_date);

                        allDealerWithTotalPaymentShow(from_date, to_date);

                    } else if (item.getTitle().equals("Yesterday")||item.getTitle().equals("बीता हुआ कल")||item.getTitle().equals("ગઇકાલે")) {
                        filterNameTv.setText(item.getTitle());

                        from_date = Validation.getYesterdayDateString();
                        to_date = Validation.getYesterdayDateString();

                        Constants.setPrefrence(context, "date1", from_date);
                        Constants.setPrefrence(context, "date2", to_date);

                        allDealerWithTotalPaymentShow(from_date, to_date);

                    } else if (item.getTitle().equals("Last Week")||item.getTitle().equals("पिछले सप्ताह")||item.getTitle().equals("ગયા સપ્તાહે")) {
                        filterNameTv.setText(item.getTitle());

                        // Last Week runs from seven days before today through yesterday, e.g. on
                        // the 15th it gives the 8th to the 14th, seven days inclusive.
                        Calendar calendar_1 = Calendar.getInstance();
                        int x = -7;
                        calendar_1.add(Calendar.DAY_OF_YEAR, x);               //set previous days
                        from_date = month_dateFormat.format(calendar_1.getTime());

                        to_date = Validation.getYesterdayDateString();

                        Constants.setPrefrence(context, "date1", from_date);
                        Constants.setPrefrence(context, "date2", to_date);

                        allDealerWithTotalPaymentShow(from_date, to_date);

                    }else if (item.getTitle().equals("This Month")||item.getTitle().equals("इस महीने")||item.getTitle().equals("આ મહિને")) {
                        filterNameTv.setText(item.getTitle());
                        // If getFirstDay throws, from_date keeps its previous value and the load
                        // still runs with it.
                        try {
                            from_date = Validation.getFirstDay(new Date());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        to_date = Validation.getDate();

                        Constants.setPrefrence(context, "date1", from_date);
                        Constants.setPrefrence(context, "date2", to_date);

                        allDealerWithTotalPaymentShow(from_date, to_date);

                    }else if (item.getTitle().equals("Last Month")||item.getTitle().equals("पिछले महीने")||item.getTitle().equals("\u0a97\u0aaf\u0abe \u0aae\u0ab9\u0abf\u0aa8\u0ac7")) {
                        filterNameTv.setText(item.getTitle());

                        Calendar calendar_1 = Calendar.getInstance(); //get today date
                        // Calendar clamps the day when it steps back a month, e.g. March 31
                        // becomes the last day of February, and the next lines then set the first
                        // and last day of that month, giving Feb 1 through Feb 28 or 29.
                        calendar_1.add(Calendar.MONTH, -1);              // set previous months
                        current_month = dateFormat.format(calendar_1.getTime());
                        calendar_1.set(Calendar.DAY_OF_MONTH, calendar_1.getActualMinimum(Calendar.DAY_OF_MONTH));
                        from_date = month_dateFormat.format(calendar_1.getTime()); // set first day
                        calendar_1.set(Calendar.DAY_OF_MONTH, calendar_1.getActualMaximum(Calendar.DAY_OF_MONTH));
                        to_date = month_dateFormat.format(calendar_1.getTime());  //set last day

                        Constants.setPrefrence(context, "date1", from_date);
                        Constants.setPrefrence(context, "date2", to_date);

                        allDealerWithTotalPaymentShow(from_date,to_date);
                    }else {
                        filterNameTv.setText(item.getTitle());
                    }

                    // Returning false marks the click as not consumed by this listener.
                    return false;
                }
            });
            //showing popup menu
            popup.show();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back explicitly opens ReportsActivity with a slide animation and finishes this screen,
        // instead of returning to whatever was below it.
        Intent intent = new Intent(context, ReportsActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        finish();
    }

    public void initData() {
        context = DistributorWisePaymentReport.this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView custom_title = (TextView) findViewById(R.id.custom_title);
        custom_title.setText(R.string.payment_coll_report);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        mConnectionDetector = new ConnectionDetector(context);
        mAllDistributorListView = (ListView) findViewById(R.id.main_listView);
        arrmodel = new ArrayList<DistributorWiseReportModel>();
        db = new DataBaseManipulate(context);
        filterNameTv = (TextView) findViewById(R.id.filterNameTv);
        txtglass = findViewById(R.id.txtglass);
        txtglass.setVisibility(View.GONE);
        editdealer = findViewById(R.id.editdealer);
        editdealer.setVisibility(View.GONE);

        //pagination
        linearLayoutManager = new LinearLayoutManager(context);
        idPBLoading = findViewById(R.id.idPBLoading);
        nestedScrollView = findViewById(R.id.idNestedSV);
        //end

        if (getIntent() !=null){
            // getStringExtra returns null when the extra is missing, so these fields and the saved
            // preferences can be null.
            from_date = getIntent().getStringExtra("fromDate");
            to_date = getIntent().getStringExtra("toDate");
            Constants.setPrefrence(context, "date1", from_date);
            Constants.setPrefrence(context, "date2", to_date);
        }else {
            from_date = Validation.getDate();
            to_date = Validation.getDate();

            Constants.setPrefrence(context, "date1", from_date);
            Constants.setPrefrence(context, "date2", to_date);
        }
    }


    public void allDealerWithTotalPaymentShow(final String fromDate, final String toDate) {
        // A new progress dialog is built and shown on each load; every branch of both callbacks
        // dismisses it.
        dialog = new ACProgressFlower.Builder(context)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).bgColor(Color.WHITE).build();
        dialog.show();

        // The user id comes from preferences, while the endpoint name, base URL and company id are
        // read from the local database again on each call.
        String userid = Constants.getPrefrence(context, "User_id");
        url_name = db.getUrlList("LIST_ALL_DEALERS_FOR_USERS_WIT");
        base_url = db.getBaseUrl();
        company_id = db.getCompanyId();

        // The Retrofit client is created for the stored base URL each time rather than once for
        // the screen.
        apiInterface  = ApiClient.getBaseClient(base_url).create(ApiInterface.class);

        Call<JsonObject> call = apiInterface.getallDealerWithTotalPaymentShow(url_name, fromDate,
                    toDate, userid, company_id);

        call.enqueue(new Callback<JsonObject>() {
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    try{
                        // Only HTTP 200 is parsed; any other status dismisses the dialog and shows
                        // a generic error toast.
                        if (response.code() == 200) {

                            JsonObject jsonObject = response.body();
                            // A false response flag means there is no data to show, which gives
                            // the Data not found toast, and the old list stays on screen.
                            boolean response1 = jsonObject.get("response").getAsBoolean();
                            if (response1) {
                                JsonArray jsonArray = jsonObject.get("result").getAsJsonArray();
                                if (jsonArray != null) {
                                    // The previous rows and the local user_table contents are both
                                    // cleared before the new rows are added.
                                    arrmodel.clear();
                                    db.Alldelete("user_table");
                                    for(int i=0; i < jsonArray.size(); i++) {
                                        // A JSON null becomes an empty string, but a missing key
                                        // makes get return null, so isJsonNull throws and the
                                        // catch below shows the generic error.
                                        String dealer_id = jsonArray.get(i).getAsJsonObject().get("dealer_id").isJsonNull() ?
                                                "" : jsonArray.get(i).getAsJsonObject().get("dealer_id").getAsString();
                                        String dealer_name = jsonArray.get(i).getAsJsonObject().get("name").isJsonNull() ?
                                                "" :jsonArray.get(i).getAsJsonObject().get("name").getAsString();
                                        String amount = jsonArray.get(i).getAsJsonObject().get("amount").isJsonNull() ?
                                                "" : jsonArray.get(i).getAsJsonObject().get("amount").getAsString();
                                        // Only the id, name and amount are filled here; the last
                                        // two fields are left empty.
                                        DistributorWiseReportModel modelobj = new DistributorWiseReportModel(dealer_id,dealer_name, amount, "", "");
                                        arrmodel.add(modelobj);
                                    }
                                }
                                // The adapter is replaced rather than updated, so the list always
                                // shows exactly the rows from this response.
                                adapter = new DistributorWiseReportAdapter(arrmodel, context, "YES", "");
                                mAllDistributorListView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                dialog.dismiss();
                            } else {
                                dialog.dismiss();
                                Constants.customToast(context, "Data not found !",2);
                            }

                        } else {
                            dialog.dismiss();
                            Constants.customToast(context, "Something went wrong !",1);
                        }
                    } catch (Exception e) {
                        // Any exception while reading the body, such as a null body or a missing
                        // field, ends here with the dialog dismissed and a generic error toast.
                        e.printStackTrace();
                        dialog.dismiss();
                        Constants.customToast(context, "Something went wrong !",1);
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // Retrofit calls onFailure for network or conversion errors; the dialog is
                    // dismissed and the user is asked to check the connection.
                    call.cancel();
                    dialog.dismiss();
                    Constants.customToast(context, "Please check your Internet",1);

                }
            });
    }

}
