/*
 * Loads a list of dealer rows for the logged-in user over a date range from a server, shows it,
 * and lets the user change the range or open one row's stock report. onCreate calls initData,
 * which copies the range from the launching intent into the static fromDate/toDate and the
 * "date1"/"date2" preferences. listDealerForUserShow then requests the list through Retrofit and
 * refills arrmodel and the adapter in its callback. The filter popup works out a new range, writes
 * it to the same preferences and reloads the list. onItemClick reads arrmodel by list position and
 * passes the row's id and the stored range to DistributorStockReport, so the list and arrmodel
 * must stay in the same order.
 */
package pritalor.msell.distributorSaleReport;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import pritalor.msell.Adapter.DistributorWiseReportAdapter1;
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
 * Registers itself as the list's item click listener in onCreate, so list taps arrive in
 * onItemClick.
 */
public class DistributorStockFilter extends AppCompatActivity implements AdapterView.OnItemClickListener {
    Context context;

    ConnectionDetector mConnectionDetector;
    DataBaseManipulate db;
    private String userId;
    ListView mAllDistributorListView;
    DistributorWiseReportAdapter1 adapter;
    /**
     * Rows behind the list adapter, in list order. onItemClick indexes this list by click
     * position. It is cleared and refilled only when a response reports success and carries a
     * result array.
     */
    ArrayList<DistributorWiseReportModel> arrmodel;
    /**
     * Static, so these survive across instances and are set only in initData from the launching
     * intent. The range picked from the filter menu lives in from_date/to_date and the
     * "date1"/"date2" preferences, which item clicks forward.
     */
    public static String fromDate, toDate;

    int flag = 1;
    JSONArray user;

    String fromDateBack = "", toDateBack = "";
    private ACProgressFlower dialog;
    private String url_name = "";
    private String base_url = "";
    private String company_id = "";
    private ApiInterface apiInterface;
    TextView filterNameTv;
    ImageView nodatafound;
    /**
     * from_date and to_date hold the range most recently chosen from the preset filter items.
     * current_month is set only by the "Last Month" branch.
     */
    String  from_date = "", to_date = "",current_month="";
    /**
     * dateFormat yields year-month only. month_dateFormat yields year-month-day, the same pattern
     * the custom-date picker formats with.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM"),month_dateFormat=new SimpleDateFormat("yyyy-MM-dd");


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before the next two lines, because it assigns context and
        // mAllDistributorListView and sets the static range used by the first load.
        setContentView(R.layout.activity_distributor_stock_filter);
        initData();
        mAllDistributorListView.setOnItemClickListener(this);
        // The first load uses the range from the intent. The request is asynchronous, and its
        // callback touches only the list, the adapter and nodatafound.
        listDealerForUserShow(fromDate,toDate);
        // filterNameTv is only written by the filter popup handlers, which can't run until the
        // menu is shown, so finding it after the load starts is enough.
        filterNameTv = (TextView) findViewById(R.id.filterNameTv);
        nodatafound = (ImageView) findViewById(R.id.nodatafound);
    }


    /**
     * Reuses a shared menu resource and hides its photo action, leaving the filter action for this
     * screen.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.custom_menu, menu);
        menu.findItem(R.id.action_add_photo).setVisible(false);
        return true;
    }


    /**
     * The filter action opens the range popup, the home/up action goes through onBackPressed, and
     * every other item is left to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_filter) {
            // The theme wrapper applies the PopupMenu style, and the popup is anchored under the
            // toolbar's filter action view.
            Context wrapper = new ContextThemeWrapper(this, R.style.PopupMenu);
            final PopupMenu popupMenu = new PopupMenu(wrapper, findViewById(R.id.action_filter), Gravity.BOTTOM);
            MenuInflater inflater = popupMenu.getMenuInflater();
            inflater.inflate(R.menu.popup, popupMenu.getMenu());

            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                public boolean onMenuItemClick(MenuItem item) {
                    // Branches are chosen by comparing the item title with three translations of
                    // each label. A title that matches none falls to the final else, which only
                    // updates the label.
                    if (item.getTitle().equals("Custom Date") || item.getTitle().equals("कस्टम_डेट") || item.getTitle().equals("કસ્ટમ તારીખ")) {

                        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(DistributorStockFilter.this);
                        bottomSheetDialog.setContentView(R.layout.layout_custom_date);
                        // With outside touches ignored, the submit button is the normal way to
                        // close the sheet and apply a range.
                        bottomSheetDialog.setCanceledOnTouchOutside(false);
                        final DatePicker simpleDatePicker = (DatePicker) bottomSheetDialog.findViewById(R.id.simpleDatePicker); // initiate a date picker
                        final DatePicker simpleDatePicker2 = (DatePicker) bottomSheetDialog.findViewById(R.id.simpleDatePicker2); // initiate a date picker
                        Button submitBtn = bottomSheetDialog.findViewById(R.id.submitBtn);
                        submitBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // DatePicker months are zero-based like Calendar months, so the
                                // values go straight into Calendar.set without adjustment.
                                int day = simpleDatePicker.getDayOfMonth();
                                int month = simpleDatePicker.getMonth();
                                int year = simpleDatePicker.getYear();
                                Calendar calendar = Calendar.getInstance();
                                // Calendar.set keeps the current time of day, but only the date
                                // part is formatted below.
                                calendar.set(year, month, day);
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                String strStartDate = simpleDateFormat.format(calendar.getTime());

                                int day2 = simpleDatePicker2.getDayOfMonth();
                                int month2 = simpleDatePicker2.getMonth();
                                int year2 = simpleDatePicker2.getYear();
                                Calendar calendar2 = Calendar.getInstance();
                                calendar2.set(year2, month2, day2);
                                String strEndDate = simpleDateFormat.format(calendar2.getTime());

                                // The custom range is sent and stored in the preferences but not
                                // copied into from_date/to_date, so item clicks forward it through
                                // "date1"/"date2".
                                listDealerForUserShow(strStartDate, strEndDate);
                                Constants.setPrefrence(context, "date1", strStartDate);
                                Constants.setPrefrence(context, "date2", strEndDate);

                                // item is the clicked popup entry, captured from the enclosing
                                // onMenuItemClick.
                                filterNameTv.setText(item.getTitle());
                                bottomSheetDialog.dismiss();
                            }
                        });

                        bottomSheetDialog.show();

                    } else if (item.getTitle().equals("Today") || item.getTitle().equals("आज") || item.getTitle().equals("આજે")) {
                        filterNameTv.setText(item.getTitle());
                        // "Today" sends the same date string as both the start and the end of the
                        // range.
                        from_date = Validation.getDate();
                        to_date = Validation.getDate();
                        Constants.setPrefrence(context, "date1", from_date);
                        Constants.setPrefrence(context, "date2", to_date);
                        listDealerForUserShow(from_date, to_date);
                    } else if (item.getTitle().equals("Yesterday") || item.getTitle().equals("बीता हुआ कल") || item.getTitle().equals("ગઇકાલે")) {
                        filterNameTv.setText(item.getTitle());
                        from_date = Validation.getYesterdayDateString();
                        to_date = Validation.getYesterdayDateString();
                        Constants.setPrefrence(context, "date1", from_date);
                        Constants.setPrefrence(context, "date2", to_date);
                        listDealerForUserShow(from_date, to_date);
                    } else if (item.getTitle().equals("Last Week") || item.getTitle().equals("पिछले सप्ताह") || item.getTitle().equals("ગયા સપ્તાહે")) {
                        filterNameTv.setText(item.getTitle());

                        // "Last Week" starts seven days before today and ends yesterday. For
                        // example, on day 10 of a month the range runs from day 3 to day 9, which
                        // is seven whole days.
                        final Calendar cal = Calendar.getInstance();
                        cal.add(Calendar.DAY_OF_YEAR, -7);

                        from_date = month_dateFormat.format(cal.getTime());
                        to_date = Validation.getYesterdayDateString();

                        Constants.setPrefrence(context, "date1", from_date);
                        Constants.setPrefrence(context, "date2", to_date);
                        listDealerForUserShow(from_date, to_date);

                    } else if (item.getTitle().equals("This Month") || item.getTitle().equals("इस महीने") || item.getTitle().equals("આ મહિને")) {
                        filterNameTv.setText(item.getTitle());

                        // If Validation.getFirstDay throws, from_date keeps its previous value
                        // while to_date still moves to today.
                        try {
                            from_date = Validation.getFirstDay(new Date());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        to_date = Validation.getDate();

                        Constants.setPrefrence(context, "date1", from_date);
                        Constants.setPrefrence(context, "date2", to_date);
                        listDealerForUserShow(from_date, to_date);
                    } else if (item.getTitle().equals("Last Month") || item.getTitle().equals("पिछले महीने") || item.getTitle().equals("\u0a97\u0aaf\u0abe \u0aae\u0ab9\u0abf\u0aa8\u0ac7")) {
                        filterNameTv.setText(item.getTitle());

                        // Going back one month first and then clamping the day keeps the range
                        // inside that month. For example, from the 31st, Calendar rolls back to
                        // the 30th of a 30-day month, and the next steps set the day to 1 and then
                        // to 30.
                        Calendar cal = Calendar.getInstance();
                        cal.add(Calendar.MONTH, -1);

                        // current_month takes the previous month in year-month form before the day
                        // is changed.
                        current_month = dateFormat.format(cal.getTime());
                        cal.set(Calendar.DATE, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
                        from_date = month_dateFormat.format(cal.getTime());

                        cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                        to_date = month_dateFormat.format(cal.getTime());

                        Constants.setPrefrence(context, "date1", from_date);
                        Constants.setPrefrence(context, "date2", to_date);
                        listDealerForUserShow(from_date, to_date);
                    } else {
                        filterNameTv.setText(item.getTitle());
                    }

                    return false;
                }
            });

            popupMenu.show();

            // Returning true marks the filter action as handled, so the superclass never sees it.
            return true;
        } else if (itemId != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        } else {
            onBackPressed();
            return true;
        }

    }


    /**
     * After the default back handling, ReportsActivity is started explicitly with the exit
     * animation and this activity is finished, so back always lands on the reports screen.
     */
    public void onBackPressed() {
        super.onBackPressed();
        Intent homeIntent = new Intent(context, ReportsActivity.class);
        startActivity(homeIntent);
        overridePendingTransition(R.anim.exit_animation_enter_from_right,
                R.anim.exit_animation_leave_to_right);
        finish();
    }

    /**
     * Reloads with the static range from the intent, and only when a connection is detected.
     * Exceptions from the synchronous part of the load, such as the database lookups, are printed
     * rather than thrown.
     */
    public void markAttendance() {
        mConnectionDetector = new ConnectionDetector(context);
        if (mConnectionDetector.isConnectingToInternet()) {
            try {
                listDealerForUserShow(fromDate, toDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(context, getResources().getString(R.string.attendance_nointernet), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sets context first, because every later preference, database, toast and dialog call in this
     * class passes it.
     */
    public void initData() {
        context = this;

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView empty_header_textview = (TextView) findViewById(R.id.custom_title);
        empty_header_textview.setText(R.string.all_distributor);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // This field is filled here, but listDealerForUserShow reads its own local copy from the
        // preferences.
        userId = Constants.getPrefrence(context, "User_id");

        db = new DataBaseManipulate(context);
        mConnectionDetector = new ConnectionDetector(context);
        mAllDistributorListView = (ListView) findViewById(R.id.main_listView);
        TextView value_header_textview = (TextView) findViewById(R.id.header_value_textView);
        nodatafound = (ImageView) findViewById(R.id.nodatafound);
        value_header_textview.setVisibility(View.GONE);
        arrmodel = new ArrayList<DistributorWiseReportModel>();

        // getStringExtra returns null when an extra is absent, and that null is what gets stored
        // as "date1"/"date2" and used for the first load.
        if (getIntent() != null) {
            fromDate = getIntent().getStringExtra("fromDate");
            Constants.setPrefrence(context, "date1", fromDate);
            toDate = getIntent().getStringExtra("toDate");
            Constants.setPrefrence(context, "date2", toDate);
        } else {
            fromDate = Validation.getDate();
            toDate = Validation.getDate();
            Constants.setPrefrence(context, "date1", fromDate);
            Constants.setPrefrence(context, "date2", toDate);
        }

    }


    /**
     * Position i indexes arrmodel directly. The dates come from the preferences, so they reflect
     * the latest filter choice or, if none was made, the intent's range. This activity finishes
     * after launching the report.
     */
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {

        String distId = arrmodel.get(i).getDistId();

        Intent intent = new Intent(context, DistributorStockReport.class);
        intent.putExtra("DistId",distId);
        intent.putExtra("fromdate", Constants.getPrefrence(context, "date1"));
        intent.putExtra("toDate", Constants.getPrefrence(context, "date2"));

        startActivity(intent);
        overridePendingTransition( R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
        DistributorStockFilter.this.finish();

    }

    /**
     * The toolbar's up arrow behaves exactly like the back button.
     */
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


    /**
     * Shows a progress dialog, looks up the endpoint path, base URL and company id in the local
     * database, builds a client for that base URL and enqueues the request. The callback dismisses
     * the dialog on each path it handles.
     */
    public void listDealerForUserShow(String strStartDate, String strEndDate) {


        dialog = new ACProgressFlower.Builder(context)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .bgColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialog.show();

        // This local copy shadows the userId field. Both are read from the same "User_id"
        // preference.
        String userId = Constants.getPrefrence(context, "User_id");

        // The endpoint path is stored in the local database under the key "LIST_DEALER_FOR_USER"
        // rather than being fixed in code.
        url_name = db.getUrlList("LIST_DEALER_FOR_USER");
        base_url = db.getBaseUrl();
        company_id = db.getCompanyId();
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);

        Call<JsonObject> mCall = apiInterface.getListDealerForUserShow(url_name, strStartDate,
                strEndDate, userId, company_id);
        mCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Only HTTP 200 is parsed. Any other status dismisses the dialog and shows a
                    // generic error toast, leaving the current list as it was.
                    if (response.code() == 200) {
                        JsonObject mainObj = response.body();

                        // A false "response" flag hides the list and shows the no-data image
                        // instead of clearing arrmodel.
                        Boolean response1 = mainObj.get("response").getAsBoolean();
                        if (response1) {
                            // If "result" is missing or is not an array, the exception reaches the
                            // outer catch, which dismisses the dialog and shows the error toast.
                            JsonArray jsonArray = mainObj.get("result").getAsJsonArray();

                            if (jsonArray != null) {
                                // The rows and the local "user_table" are cleared only after a
                                // successful, array-bearing response, so failures keep the
                                // previous rows on screen.
                                arrmodel.clear();
                                db.Alldelete("user_table");

                                for (int i = 0; i < jsonArray.size(); i++) {
                                    String dealerName = "";
                                    try {
                                        // This inner try guards only the "litre" value. If the key
                                        // is absent, get returns null, the exception is caught
                                        // here, and the value stays "".
                                        if (jsonArray.get(i).getAsJsonObject().get("litre").isJsonNull()) {

                                            dealerName = "";
                                        } else {
                                             dealerName = jsonArray.get(i).getAsJsonObject().get("litre").getAsString().trim();
                                        } 
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    String dealerId ="";
                                    
                                    // Unlike "litre", an absent "dealer_id" or "dealer_name" key
                                    // raises an exception that goes to the outer catch. That stops
                                    // the loop with only the earlier records added, and the
                                    // adapter is not rebuilt.
                                    if (jsonArray.get(i).getAsJsonObject().get("dealer_id").isJsonNull()) {

                                       dealerId = "";
                                    } else {
                                        dealerId = jsonArray.get(i).getAsJsonObject().get("dealer_id").getAsString();
                                    }
                                    String distName = "";
                                    if (jsonArray.get(i).getAsJsonObject().get("dealer_name").isJsonNull()) {

                                        distName = "";
                                    } else {
                                        distName = jsonArray.get(i).getAsJsonObject().get("dealer_name").getAsString();
                                    }

                                    // Arguments in order: dealer id, dealer name, an empty value,
                                    // the "litre" text and an empty value.
                                    DistributorWiseReportModel model = new DistributorWiseReportModel(dealerId,distName,"",dealerName,"");

                                    arrmodel.add(model);
                                }

                            }
                            // A new adapter is built over the same arrmodel on each successful
                            // load, and the list is made visible again in case an earlier empty
                            // result hid it.
                            adapter = new DistributorWiseReportAdapter1(arrmodel, context, "No", "payment");
                            mAllDistributorListView.setVisibility(View.VISIBLE);
                            mAllDistributorListView.setAdapter(adapter);
                            nodatafound.setVisibility(View.GONE);

                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                        } else {
                            mAllDistributorListView.setVisibility(View.GONE);
                            nodatafound.setVisibility(View.VISIBLE);
                            dialog.dismiss();
                        }
                    } else {
                        dialog.dismiss();
                        Constants.customToast(context, "Something went wrong !", Toast.LENGTH_LONG);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(context, "Something went wrong !", Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Runs on network or conversion failures. The call is cancelled, the dialog closed
                // and a connectivity toast shown, and the list is left unchanged.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(context, "Please check your Internet", Toast.LENGTH_LONG);
            }
        });
    }


}
