/*
 * Shows a team-performance dashboard for one user over a date range. It fetches summary totals and
 * a per-junior list from a dashboard endpoint, then fills the header text views and a
 * RecyclerView. onCreate calls initData, which resolves the user and role, picks the first range
 * and starts getData; onCreate then rewrites the period label with weekday names. getData is the
 * only network path, and each filter in the options menu or the custom-date dialog sets from_date
 * and to_date before calling it. Those fields, with userID and roleID, are shared state that the
 * click listeners read when tapped, so they always reflect the latest chosen range.
 */
package pritalor.msell.oneview;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import pritalor.msell.OverallRankingData.BeatWiseTotalRetailer;
import pritalor.msell.OverallRankingData.VisitedBeatDetails;
import pritalor.msell.R;
import pritalor.msell.TotalTeamDetail;
import pritalor.msell.connectivity.ConnectionCheck;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.connectivity.NetworkUtils;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.juniorReport.JuniorSaleReport1;
import pritalor.msell.juniorReport.JuniorSaleReportRetailerWise;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.primarysalesreport.PrimarySalesReport;
import pritalor.msell.reports.AttendanceReport;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener, but its onClick body is empty; every click in this screen is
 * handled by an anonymous listener set in usernamedata, getData or one of the dialogs.
 */
public class FirstOneViewReportActivity extends AppCompatActivity implements View.OnClickListener {
    Context mCtx;
    DrawerLayout drawerLayout;
    ActionBarDrawerToggle toggle;
    RecyclerView first_one_view_recycle;
    TextView team_size_tv, in_field_count_tv, total_primary_sale_tv, secondary_sale_tv,
            total_beat_coverage_tv, total_planned_call_tv, total_call_tv, total_productive_call_tv, total_new_outlet_tv,
            secondary_sale_target_tv, date_filter_tv, user_name_tv, total_outlet_tv, outlet_category_tv;
    /**
     * Display pattern dd-MMM-yy, set in onCreate; its output is split on hyphens into day, month
     * abbreviation and two-digit year for the period label.
     */
    SimpleDateFormat f_month;
    TextView filterNameTv;
    /**
     * Rows for the adapter, one per entry of junior_details; getData clears it at the start of
     * every request and refills it only on a successful response.
     */
    ArrayList<FirstOneViewReportModel> mUserArrayList;
    FirstOneViewReportAdapter firstOneViewReportAdapter;
    ConnectionDetector cd;
    DataBaseManipulate dm;
    /**
     * Progress spinner for the current request; getData dismisses any earlier one before building
     * a new one, so at most one is on screen.
     */
    ACProgressFlower dialog;
    ApiInterface apiInterface;
    /**
     * The in-flight dashboard request, kept so the next getData call can cancel it; a cancelled
     * call's callbacks return at once and never touch the views.
     */
    Call<JsonObject> loginCall;
    Toolbar toolbar;
    /**
     * from_date and to_date hold the yyyy-MM-dd range of the latest request; roleID starts from
     * the local employee table and may be replaced by an intent extra; mNo and mName come from
     * splitting the server's user_name.
     */
    String from_date = "", to_date = "",roleID="",mNo="",mName="",
            userID = "", url_name = "", base_url = "";
    /**
     * Parsed forms of from_date and to_date, used only in onCreate to build the weekday label;
     * they stay null if parsing fails.
     */
    Date date_one = null, date_two = null;
    String strFromDate = "", strToDate = "";
    /**
     * from_day_view and to_day_view get the short weekday names shown in the label that onCreate
     * writes.
     */
    private String from_day = "", from_day_view = "", to_day = "", to_day_view = "";
    /**
     * user_name and user_designation come from the last successful response and are passed on when
     * the user name is tapped; current_month is written by the Last Month filter in yyyy-MM form.
     */
    String user_name = "", user_designation = "", user_mno = "", current_month = "", tps_number = "";
    /**
     * Month-only pattern, used by the Last Month filter for current_month.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
    /**
     * Full-day pattern used by the Last Month and Last Week filters to build from_date and
     * to_date.
     */
    private SimpleDateFormat month_dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Shared calendar that the custom-date dialog sets from the picked day before formatting it
     * with sdf.
     */
    Calendar myCalendar;
    /**
     * Created in initData with Locale.US, so the custom-date fields are written in ASCII digits
     * whatever the device locale is.
     */
    SimpleDateFormat sdf;
    /**
     * Tells the shared date-picker listener which field to fill: 0 for the From field, 1 for the
     * To field; it is set just before a picker opens.
     */
    private int pickerTarget;
    Locale locale;
    /**
     * Read from data.is_next in each successful response and handed to the adapter with the rows.
     */
    boolean is_next;
    ConnectionCheck connectionCheck;

    /**
     * Installs the toolbar, then runs initData, which sets from_date and to_date, finds
     * date_filter_tv and sends the first request. Only after that does it rebuild date_filter_tv
     * with weekday names. That label stays until the next getData call replaces it with the plain
     * Period text.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.first_one_view_navigation);
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        } else {
            // Stops startup with an Error when the layout has no toolbar view, so the calls after
            // it can assume a support action bar exists.
            throw new Error("Can't find tool bar, did you forget to add it in Activity layout file?");
        }
        ActionBar actionBar = getSupportActionBar();
        // Non-null because setSupportActionBar was just given a toolbar; the up arrow's tap
        // reaches onOptionsItemSelected and falls through to the superclass.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        // Must run before the parsing below: initData is what fills from_date and to_date and
        // looks up date_filter_tv.
        initData();
        filterNameTv = findViewById(R.id.filterNameTv);
        f_month = new SimpleDateFormat("dd-MMM-yy");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        try {

            // Both ends are expected in yyyy-MM-dd form; a ParseException is only printed, which
            // leaves date_one or date_two null for the steps after it.
            date_one = dateFormat.parse(from_date);
            date_two = dateFormat.parse(to_date);
            strFromDate = f_month.format(date_one);
            strToDate = f_month.format(date_two);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        /*****************Set day of the week** (Eg. SUN or MON etc.)*******************/

        locale = Locale.getDefault();
        //E   --> returns the week day name in a week
        SimpleDateFormat TimeFormat = new SimpleDateFormat("E", locale);

        // The pattern E gives the locale's short weekday name for each end of the range.
        from_day_view = TimeFormat.format(date_one);
        to_day_view = TimeFormat.format(date_two);

        /************************************************************************/

        String[] separatedFrm = strFromDate.split("-");
        // strFromDate has the dd-MMM-yy form, so the split yields the two-digit day, the month
        // abbreviation and the two-digit year, in that order.
        String fromDay = separatedFrm[0];
        String fromMonth = separatedFrm[1];
        String fromYear = separatedFrm[2];

        // Same split for the end date, giving day, month abbreviation and year pieces for the
        // second half of a multi-day label.
        String[] separatedTo = strToDate.split("-");
        String toDay = separatedTo[0];
        String toMonth = separatedTo[1];
        String toYear = separatedTo[2];

        // A single-day range shows one weekday and its date; a longer range shows both weekdays
        // and both dates split by slashes. The date pieces are joined with no separator between
        // them.
        if (from_date.equals(to_date)) {
            date_filter_tv.setText(from_day_view + "," + fromDay + fromMonth + fromYear);
        } else {
            date_filter_tv.setText(from_day_view + "/" + to_day_view + "," + fromDay + fromMonth + fromYear + "/" + toDay + toMonth + toYear);
        }

    }

    /**
     * Finds the header views, opens the local database, resolves which user and role to query,
     * then picks the first range and calls getData when online. It ends by attaching the click
     * listeners in usernamedata, which read the shared fields at click time.
     */
    public void initData() {
        mCtx = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.team_perfor);
        // Lays the toolbar out right to left.
        ViewCompat.setLayoutDirection(toolbar, ViewCompat.LAYOUT_DIRECTION_RTL);

        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        first_one_view_recycle = findViewById(R.id.first_one_view_recycle);

        mUserArrayList = new ArrayList<>();
        myCalendar = Calendar.getInstance();

        mUserArrayList.clear();
        cd = new ConnectionDetector(mCtx);
        dm = new DataBaseManipulate(mCtx);

        user_name_tv = findViewById(R.id.user_name_tv);
        team_size_tv = findViewById(R.id.team_size_tv);
        in_field_count_tv = findViewById(R.id.in_field_count_tv);
        total_primary_sale_tv = findViewById(R.id.total_primary_sale_tv);
        outlet_category_tv = findViewById(R.id.outlet_category_tv);
        secondary_sale_tv = findViewById(R.id.secondary_sale_tv);
        total_beat_coverage_tv = findViewById(R.id.total_beat_coverage_tv);
        total_planned_call_tv = findViewById(R.id.total_planned_call_tv);
        total_call_tv = findViewById(R.id.total_call_tv);
        total_productive_call_tv = findViewById(R.id.total_productive_call_tv);
        total_new_outlet_tv = findViewById(R.id.total_new_outlet_tv);
        secondary_sale_target_tv = findViewById(R.id.secondary_sale_target_tv);
        date_filter_tv = findViewById(R.id.date_filter_tv);
        total_outlet_tv = findViewById(R.id.total_outlet_tv);

        // status is compared with NetworkUtils.TYPE_NOT_CONNECTED below to decide between sending
        // a request and showing the offline alert.
        connectionCheck = new ConnectionCheck();
        int status = ConnectionCheck.isConnected(FirstOneViewReportActivity.this);

        String tempRole = "";
        // The role comes from the personrole column of the last row in the employee table; with no
        // rows, roleID stays empty, and any exception is only printed.
        Cursor cursor = dm.getDateForEmployeeAutoFill();
        try {
            if (cursor.getCount() > 0) {
                if (cursor.moveToLast()) {
                    tempRole = cursor.getString(cursor.getColumnIndex("personrole"));
                    roleID=tempRole;
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // When the preference one_view_data is "1", the user and role come from the Junior_id and
        // Role_id extras, replacing the role read from the table. Otherwise the user is the stored
        // User_id and the table role is kept. The filter branches below repeat this same choice
        // before each request.
        if (Constants.getPrefrence(mCtx, "one_view_data").equals("1")) {
            userID = getIntent().getStringExtra("Junior_id");
            roleID = getIntent().getStringExtra("Role_id");
        } else {
            userID = Constants.getPrefrence(mCtx, "User_id");
        }

        if (status != NetworkUtils.TYPE_NOT_CONNECTED) {

            // The custom_date preference chooses the first range: "custom_date" and "yesterday"
            // both take from_date and to_date from the intent extras, and any other value asks for
            // a one-day range of Validation.getDate().
            String datepicker = Constants.getPrefrence(mCtx, "custom_date");

            if (datepicker.equals("custom_date")) {

                if (getIntent() != null) {
                    from_date = getIntent().getStringExtra("from_date");
                    to_date = getIntent().getStringExtra("to_date");
                    // Starts the request with the extras as given; the range is not checked here.
                    getData(from_date, to_date);
                    date_filter_tv.setText(Html.fromHtml("<Strong> Period:" + from_date + "/" + to_date));
                }

            } else if (datepicker.equals("yesterday")) {
                if (getIntent() != null) {
                    from_date = getIntent().getStringExtra("from_date");
                    to_date = getIntent().getStringExtra("to_date");
                    getData(from_date, to_date);
                    date_filter_tv.setText(Html.fromHtml("<Strong> Period:" + from_date + "/" + to_date));
                }
            } else {

                // Both ends get the same value, so the first request covers a single day.
                from_date = Validation.getDate();
                to_date = Validation.getDate();
                getData(from_date, to_date);
                date_filter_tv.setText(Html.fromHtml("<Strong> Period:" + from_date + "/" + to_date));

            }

        } else {

            // Offline: the alert is shown and no request is sent. Its OK button finishes the
            // activity. The range is still filled from the extras or today, so that onCreate has
            // values to parse.
            showNetworkAlert();

            if (getIntent() != null) {
                from_date = getIntent().getStringExtra("from_date");
                to_date = getIntent().getStringExtra("to_date");
            }
            // Either missing extra makes both ends fall back to Validation.getDate().
            if (from_date == null || to_date == null) {
                from_date = Validation.getDate();
                to_date = Validation.getDate();
            }

        }

        // Written on every path, online or not; the label text is the same whichever branch set
        // the range.
        date_filter_tv.setText(Html.fromHtml("<Strong> Period:" + from_date + "/" + to_date));
        usernamedata();
    }

    /**
     * Attaches click listeners that read userID, from_date, to_date, user_name, user_designation
     * and mNo when tapped, not when attached. A tap therefore uses the latest range, and a tap
     * before the first successful response passes the fields' empty initial values.
     */
    public void usernamedata() {
        user_name_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the calendar view for this user with the name, designation and number
                // taken from the latest response.
                Intent intent = new Intent(mCtx, OneViewCalenderViewActivity.class);
                intent.putExtra("Junior_id", userID);
                intent.putExtra("junior_name",user_name);
                intent.putExtra("junior_desig",user_designation);
                intent.putExtra("juniorMNo",mNo);
                startActivity(intent);

            }
        });


        // Opens the attendance report for the current range; getData replaces this listener after
        // each successful response.
        in_field_count_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mCtx, AttendanceReport.class);
                intent.putExtra("from_date", from_date);
                intent.putExtra("to_date", to_date);
                intent.putExtra("user_id", userID);
                startActivity(intent);
            }
        });

        // This listener is never replaced, so it always opens the sale report with whatever range
        // the fields hold at tap time.
        secondary_sale_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mCtx, JuniorSaleReport1.class);
                intent.putExtra("from_date", from_date);
                intent.putExtra("to_date", to_date);
                intent.putExtra("user_id", userID);
                startActivity(intent);

            }
        });

        // Passes only the user id; the team screen gets no date range.
        team_size_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mCtx, TotalTeamDetail.class);
                intent.putExtra("user_id", userID);
                mCtx.startActivity(intent);
            }
        });


    }

    /**
     * Clears the rows, shows a spinner and sends one dashboard request for the given range. The
     * request is cancelled if a later call supersedes it. On a successful response it binds
     * totals, rows and drill-down listeners. The from_date parameter shadows the field of the same
     * name, so the listeners created in the callback capture this call's range. The caller must
     * set the fields itself if the usernamedata listeners are to see the same range.
     */
    public void getData(final String from_date, String to_date) {
        mUserArrayList.clear();
        // The Period label is updated before the response arrives, so it shows the requested range
        // even if the request then fails.
        date_filter_tv.setText(Html.fromHtml("<Strong> Period:" + from_date + "/" + to_date));
        // Dismisses the spinner left by an earlier call, which could still be showing if that
        // request was cancelled below.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new ACProgressFlower.Builder(mCtx)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialog.show();

        // The endpoint path is the DASHBOARD entry in the local database, and the base url and
        // company id come from there too. The client is rebuilt on every call from the stored base
        // url.
        url_name = dm.getUrlList("DASHBOARD");
        base_url = dm.getBaseUrl();
        String companyId = dm.getCompanyId();
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        // Cancels the earlier request so that only the latest range can fill the screen; its
        // callbacks then see isCanceled and return without touching the views.
        if (loginCall != null) {
            loginCall.cancel();
        }
        loginCall = apiInterface.getOneViewJuniorData(url_name, userID, from_date, to_date,roleID,companyId);
        loginCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A response for a call that was cancelled after it arrived is dropped here.
                if (call.isCanceled()) {
                    return;
                }
                try {
                    // Only HTTP 200 is parsed; any other code dismisses the spinner and shows the
                    // generic error toast.
                    if (response.code() == 200) {
                        JsonObject jsonObject = response.body();
                        // The body's response flag chooses between binding data and showing the
                        // data-not-found toast.
                        boolean response1 = jsonObject.get("response").getAsBoolean();
                        if (response1) {
                            JsonObject js = jsonObject.get("data").getAsJsonObject();

                            // Each value maps a JSON null to an empty string. A key that is absent
                            // makes Gson's get return null, so the call throws and the catch below
                            // shows the generic error toast.
                            user_designation = js.getAsJsonObject().get("designation").isJsonNull() ? "" : js.getAsJsonObject().get("designation").getAsString();

                            user_name = js.getAsJsonObject().get("user_name").isJsonNull() ? "" : js.getAsJsonObject().get("user_name").getAsString();


                            String team_size = js.getAsJsonObject().get("grand_total_sales_team").isJsonNull()
                                    ? "" : js.getAsJsonObject().get("grand_total_sales_team").getAsString();

                            String grand_total_attendance = js.getAsJsonObject().get("grand_total_attendance").isJsonNull()
                                    ? "" : js.getAsJsonObject().get("grand_total_attendance").getAsString();

                            String total_primary_sale = js.getAsJsonObject().get("grand_total_primary_sale").isJsonNull()
                                    ? "" : js.getAsJsonObject().get("grand_total_primary_sale").getAsString();

                            // The primary-sale total is passed through Constants.numberFormat and
                            // kept in tps_number for display after a rupee sign.
                            tps_number = Constants.numberFormat(total_primary_sale);


                            String secondary_sales = js.getAsJsonObject().get("grand_total_secondary_sale").isJsonNull() ? "" : js.getAsJsonObject().get("grand_total_secondary_sale").getAsString();

                            String secondary_sale_response = Constants.numberFormat(secondary_sales);


                            String beat_coverage = js.getAsJsonObject().get("grand_total_beat_coverage").isJsonNull() ? "" : js.getAsJsonObject().get("grand_total_beat_coverage").getAsString();

                            String pcp = js.getAsJsonObject().get("grand_total_planned_call").isJsonNull() ? "" : js.getAsJsonObject().get("grand_total_planned_call").getAsString();

                            String total_call = js.getAsJsonObject().get("grand_total_call").isJsonNull() ? "" : js.getAsJsonObject().get("grand_total_call").getAsString();

                            String total_productive_call = js.getAsJsonObject().get("grand_total_productive_call").isJsonNull() ? "" : js.getAsJsonObject().get("grand_total_productive_call").getAsString();

                            String new_outlet_created = js.getAsJsonObject().get("grand_retailer_count_data").isJsonNull() ? "" : js.getAsJsonObject().get("grand_retailer_count_data").getAsString();


                            String secondary_sale_target = js.getAsJsonObject().get("grand_target_data").isJsonNull() ? "" : js.getAsJsonObject().get("grand_target_data").getAsString();

                            String secondary_sale_target_response = Constants.numberFormat(secondary_sale_target);


                            String total_outlet = js.getAsJsonObject().get("grand_total_retailer_count").isJsonNull() ? "" : js.getAsJsonObject().get("grand_total_retailer_count").getAsString();

                            // is_next is read without a null check, so a null value here also ends
                            // in the catch.
                            is_next = js.getAsJsonObject().get("is_next").getAsBoolean();

                            // junior_details is read from the top-level object, not from data, and
                            // every entry becomes one row in the adapter's list.
                            JsonArray juniorArray = jsonObject.get("junior_details").getAsJsonArray();


                            if (juniorArray != null) {
                                // For each junior, every field is read as a string with null
                                // mapped to an empty string and stored on a new model; the order
                                // of the list follows the JSON array.
                                for (int i = 0; i < juniorArray.size(); i++) {
                                    String designation = juniorArray.get(i).getAsJsonObject().get("designation").isJsonNull() ? "" : juniorArray.get(i).getAsJsonObject().get("designation").getAsString();

                                    String user_name = juniorArray.get(i).getAsJsonObject().get("user_name").isJsonNull() ? "" : juniorArray.get(i).getAsJsonObject().get("user_name").getAsString();

                                    String user_id = juniorArray.get(i).getAsJsonObject().get("junior_id").isJsonNull() ? "" : juniorArray.get(i).getAsJsonObject().get("junior_id").getAsString();

                                    String sales_team = juniorArray.get(i).getAsJsonObject().get("sales_team").isJsonNull() ? "" : juniorArray.get(i).getAsJsonObject().get("sales_team").getAsString();

                                    String attendance = juniorArray.get(i).getAsJsonObject().get("attendance").isJsonNull() ? "" : juniorArray.get(i).getAsJsonObject().get("attendance").getAsString();

                                    String primary_sale = juniorArray.get(i).getAsJsonObject().get("primary_sale").isJsonNull() ? "" : juniorArray.get(i).getAsJsonObject().get("primary_sale").getAsString();

                                    String secondary_sale = juniorArray.get(i).getAsJsonObject().get("secondary_sale").isJsonNull() ? "" : juniorArray.get(i).getAsJsonObject().get("secondary_sale").getAsString();

                                    String beat_coverage1 = juniorArray.get(i).getAsJsonObject().get("beat_coverage").isJsonNull() ? "" : juniorArray.get(i).getAsJsonObject().get("beat_coverage").getAsString();

                                    String planned_call = juniorArray.get(i).getAsJsonObject().get("planned_call").isJsonNull() ? "" : juniorArray.get(i).getAsJsonObject().get("planned_call").getAsString();

                                    String total_call1 = juniorArray.get(i).getAsJsonObject().get("total_call").isJsonNull() ? "" : juniorArray.get(i).getAsJsonObject().get("total_call").getAsString();

                                    String total_productive_call1 = juniorArray.get(i).getAsJsonObject().get("total_productive_call").isJsonNull() ? "" : juniorArray.get(i).getAsJsonObject().get("total_productive_call").getAsString();

                                    String junior_role_id = juniorArray.get(i).getAsJsonObject().get("junior_role_id").isJsonNull() ? "" : juniorArray.get(i).getAsJsonObject().get("junior_role_id").getAsString();


                                    JsonObject jsObject = juniorArray.get(i).getAsJsonObject();

                                    // Only total_outlet1 gets an initial value; the other two are
                                    // assigned on the lines below.
                                    String new_outlet_created1,secondary_sale_target1,total_outlet1 = "";

                                    // The null check uses jsObject, which is the same element that
                                    // the value is then read from through juniorArray.
                                    new_outlet_created1 = jsObject.get("retailer_count").isJsonNull() ? "" : juniorArray.get(i).getAsJsonObject().get("retailer_count").getAsString();

                                    secondary_sale_target1 = juniorArray.get(i).getAsJsonObject().get("target_data").isJsonNull() ? "" : juniorArray.get(i).getAsJsonObject().get("target_data").getAsString();

                                    total_outlet1 = juniorArray.get(i).getAsJsonObject().get("total_retailer_count").isJsonNull() ? "" : juniorArray.get(i).getAsJsonObject().get("total_retailer_count").getAsString();


                                    FirstOneViewReportModel firstOneViewReportModel = new FirstOneViewReportModel();

                                    firstOneViewReportModel.setDesignation(designation);
                                    firstOneViewReportModel.setJunior_name(user_name);
                                    firstOneViewReportModel.setJunior_id(user_id);
                                    firstOneViewReportModel.setSales_team(sales_team);
                                    firstOneViewReportModel.setAttendance(attendance);
                                    firstOneViewReportModel.setPrimary_sale(primary_sale);
                                    firstOneViewReportModel.setSecondary_sale(secondary_sale);
                                    firstOneViewReportModel.setBeat_coverage(beat_coverage1);
                                    firstOneViewReportModel.setPlanned_call(planned_call);
                                    firstOneViewReportModel.setTotal_call(total_call1);
                                    firstOneViewReportModel.setJunior_role_id(junior_role_id);
                                    firstOneViewReportModel.setNew_outlet_created(new_outlet_created1);
                                    firstOneViewReportModel.setSecondary_sale_target(secondary_sale_target1);
                                    firstOneViewReportModel.setTotal_retailer_count(total_outlet1);
                                    firstOneViewReportModel.setTotal_productive_call(total_productive_call1);
                                    mUserArrayList.add(firstOneViewReportModel);


                                }
                            }
                            // The spinner is dismissed before binding, so a later exception in
                            // this block still leaves it closed.
                            dialog.dismiss();

                            // A new layout manager and adapter are made on each success; the
                            // adapter receives the rows, is_next and this request's range.
                            final LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                            first_one_view_recycle.setLayoutManager(layoutManager);
                            first_one_view_recycle.setItemAnimator(new DefaultItemAnimator());
                            firstOneViewReportAdapter = new FirstOneViewReportAdapter(mCtx, mUserArrayList, is_next, from_date, to_date);
                            first_one_view_recycle.setAdapter(firstOneViewReportAdapter);

                            String strSeparator = "\n";
                            // user_name is split on a newline: part 0 becomes mName and part 1
                            // becomes mNo. With only one part, reading index 1 throws and the
                            // catch shows the generic error toast after the list has already been
                            // bound.
                            String user_name_arr[] = user_name.split(strSeparator);
                            for (int len = 0; len < user_name_arr.length; len++) {
                                mName = user_name_arr[0];
                                mNo = user_name_arr[1];
                                user_name_tv.setText(Html.fromHtml("<u>" + mName + "/" + user_designation + "</u>"));
                            }

                            // Totals are shown as received; the underlined ones are rendered
                            // through Html.fromHtml with u tags.
                            team_size_tv.setText(team_size);
                            in_field_count_tv.setText(Html.fromHtml("<u>" + grand_total_attendance + "</u>"));
                            // A view holds one click listener, so this replaces the one set in
                            // usernamedata. This one passes user_id and this request's range.
                            in_field_count_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(mCtx, AttendanceReport.class);
                                    intent.putExtra("from_date", from_date);
                                    intent.putExtra("to_date", to_date);
                                    intent.putExtra("user_id", userID);
                                    startActivity(intent);
                                }
                            });
                            // A tap on the primary total passes a fixed status string and this
                            // request's range, but no user id.
                            total_primary_sale_tv.setText("₹" + tps_number);
                            total_primary_sale_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(mCtx, PrimarySalesReport.class);
                                    intent.putExtra("status", "dist_Ranking_fragment");
                                    intent.putExtra("from_date", from_date);
                                    intent.putExtra("to_date", to_date);
                                    startActivity(intent);
                                }
                            });
                            secondary_sale_tv.setText("₹" + secondary_sale_response);
                            // Logs both formatted sale values under the tag resSSSA.
                            Log.d("resSSSA", secondary_sale_response + tps_number);
                            total_beat_coverage_tv.setText(beat_coverage);
                            // This listener and the ones after it capture getData's parameters, so
                            // each drill-down opens with the range of the response that attached
                            // it.
                            total_beat_coverage_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(mCtx, VisitedBeatDetails.class);
                                    intent.putExtra("user_id", userID);
                                    intent.putExtra("from_date", from_date);
                                    intent.putExtra("to_date", to_date);
                                    startActivity(intent);
                                }
                            });
                            total_planned_call_tv.setText(pcp);
                            total_call_tv.setText(Html.fromHtml("<u>" + total_call + "</u>"));
                            total_productive_call_tv.setText(Html.fromHtml("<u>" + total_productive_call + "</u>"));
                            // Passes empty user_Date and beat_id extras together with the user and
                            // range.
                            total_productive_call_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(mCtx, JuniorSaleReportRetailerWise.class);
                                    intent.putExtra("user_id", userID);
                                    intent.putExtra("user_Date", "");
                                    intent.putExtra("beat_id", "");
                                    intent.putExtra("from_date", from_date);
                                    intent.putExtra("to_date", to_date);
                                    startActivity(intent);
                                }
                            });
                            secondary_sale_target_tv.setText("₹" + secondary_sale_target_response);
                            total_new_outlet_tv.setText(Html.fromHtml("<u>" + new_outlet_created + "</u>"));
                            total_outlet_tv.setText(total_outlet);
                            // Passes the same empty user_Date and beat_id extras as the
                            // productive-call listener.
                            total_outlet_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mCtx, BeatWiseTotalRetailer.class);
                                    intent.putExtra("user_id", userID);
                                    intent.putExtra("from_date", from_date);
                                    intent.putExtra("to_date", to_date);
                                    intent.putExtra("user_Date", "");
                                    intent.putExtra("beat_id", "");
                                    startActivity(intent);
                                }
                            });

                        } else {
                            // The server answered with response false: the spinner is closed and a
                            // warning toast is shown, and the old totals stay on screen while the
                            // rows list is already empty.
                            dialog.dismiss();
                            Constants.customToast(mCtx, "Data not found !", 2);

                        }

                    } else {
                        dialog.dismiss();
                        Constants.customToast(mCtx, "Something went wrong !", 1);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(mCtx, "Something went wrong !", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                call.cancel();
                dialog.dismiss();
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }

        });


    }

    /**
     * Shows a full-width, centred alert with no cancel button that an outside touch cannot close.
     * Its OK button closes the alert and finishes the activity.
     */
    private void showNetworkAlert() {
        final Dialog dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        // Include dialog.xml file
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog);
        dialog.setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);

        ImageView title_icon = dialog.findViewById(R.id.title_icon);
        TextView ttltxt = dialog.findViewById(R.id.txt_dialog_title);
        TextView txt = dialog.findViewById(R.id.text_dialog);
        Button btncancel = dialog.findViewById(R.id.btn_cancel);
        Button btnok = dialog.findViewById(R.id.Ok_btn);

        // Icon, title and message are set in code on the shared dialog layout, and the cancel
        // button is hidden.
        title_icon.setImageDrawable(getResources().getDrawable(R.drawable.internetalert));
        ttltxt.setText("No Network Connection");
        txt.setText("Mobile Data is Disable. Connect To Wi-Fi network instead, or enable mobile data and try again. !!");
        btncancel.setVisibility(View.GONE);
        btnok.setText("OK");

        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });

        dialog.show();

    }

    /**
     * Builds a dialog with From and To fields filled from date pickers. Yes resolves the user
     * again, checks the connection and the input, and calls getData only when both dates are
     * present and From is not after To.
     */
    public void customdateDialog() {

        final Dialog dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        // The dialog can be closed only through its No or Yes buttons.
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.date_dialog);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);

        ImageView title_icon = (ImageView) dialog.findViewById(R.id.title_icon);
        TextView ttltxt = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        final EditText mFromEditText = (EditText) dialog.findViewById(R.id.from_date_et);
        final EditText mToEditText = (EditText) dialog.findViewById(R.id.to_date_et);
        Button btncancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button btnok = (Button) dialog.findViewById(R.id.Ok_btn);
        title_icon.setImageDrawable(getResources().getDrawable(R.drawable.man));
        ttltxt.setText("Custom Date");

        btncancel.setText("No");
        btnok.setText("Yes");


        // One listener serves both pickers. pickerTarget, set by whichever field was tapped, picks
        // the field that receives the date: tapping To sets it to 1, so the picked day goes to
        // mToEditText.
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                switch (pickerTarget) {
                    case 0:
                        mFromEditText.setText(sdf.format(myCalendar.getTime()));
                        break;
                    case 1:
                        mToEditText.setText(sdf.format(myCalendar.getTime()));
                        break;
                    default:
                        break;
                }
            }

        };
        mFromEditText.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @SuppressWarnings("deprecation")
            public void onClick(View v) {
                pickerTarget = 0;
                final Calendar c = Calendar.getInstance();
                // Each picker opens on today's date, not on the date already in the field.
                new DatePickerDialog(mCtx, date, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        mToEditText.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            public void onClick(View v2) {
                pickerTarget = 1;
                final Calendar c = Calendar.getInstance();
                new DatePickerDialog(mCtx, date, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();

            }
        });

        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before any check, so a validation toast appears with the
                // dialog gone and the user must open it again.
                dialog.dismiss();

                int status = ConnectionCheck.isConnected(FirstOneViewReportActivity.this.mCtx);

                if (Constants.getPrefrence(mCtx, "one_view_data").equals("1")) {
                    userID = getIntent().getStringExtra("Junior_id");
                    roleID = getIntent().getStringExtra("Role_id");

                } else {
                    userID = Constants.getPrefrence(mCtx, "User_id");
                }

                if (status != NetworkUtils.TYPE_NOT_CONNECTED) {

                    // The fields take the typed text before validation, so the usernamedata
                    // listeners read it even when the input is then rejected.
                    from_date = mFromEditText.getText().toString();
                    to_date = mToEditText.getText().toString();

                    Date from_dateObj = null;
                    Date to_dateObj = null;
                    try {
                        // A field that does not parse leaves its Date null; the empty checks below
                        // run first, so an empty field never reaches the after comparison.
                        from_dateObj = sdf.parse(from_date);
                        to_dateObj = sdf.parse(to_date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    if (mFromEditText.getText().toString().isEmpty()) {
                        Constants.customToast(mCtx, "Please Select from Date", 2);

                    } else if (mToEditText.getText().toString().isEmpty()) {
                        Constants.customToast(mCtx, "Please Select To Date", 2);
                    } else if (from_dateObj.after(to_dateObj)) {
                        Constants.customToast(mCtx, "From date must be smaller than To date !", 2);
                    } else {
                        getData(from_date, to_date);
                    }
                } else {
                    showNetworkAlert();
                }

            }
        });

        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Inflates the shared menu and hides action_add_photo, so only the remaining items such as the
     * filter action appear.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.custom_menu, menu);
        menu.findItem(R.id.action_add_photo).setVisible(false);
        return true;
    }

    /*********code for custom date according to current day*******/

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_filter) {
            ContextThemeWrapper ctw = new ContextThemeWrapper(this, R.style.PopupMenu);
            PopupMenu popup = new PopupMenu(ctw, findViewById(R.id.action_filter), Gravity.BOTTOM);

            //Inflating the Popup using xml file
            popup.getMenuInflater().inflate(R.menu.popup, popup.getMenu());

            //registering popup with OnMenuItemClickListener
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                public boolean onMenuItemClick(MenuItem item) {

                    // Custom Date opens a bottom sheet with two DatePickers, one for the start of
                    // the range and one for its end. Unlike customdateDialog, it does not check
                    // that the start is on or before the end.
                    if (item.getTitle().equals("Custom Date")) {

                        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(FirstOneViewReportActivity.this);
                        bottomSheetDialog.setContentView(R.layout.layout_custom_date);
                        bottomSheetDialog.setCanceledOnTouchOutside(false);
                        final DatePicker simpleDatePicker = bottomSheetDialog.findViewById(R.id.simpleDatePicker); // initiate a date picker
                        final DatePicker simpleDatePicker2 = bottomSheetDialog.findViewById(R.id.simpleDatePicker2); // initiate a date picker
                        Button submitBtn = bottomSheetDialog.findViewById(R.id.submitBtn);

                        submitBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                int day = simpleDatePicker.getDayOfMonth();
                                int month1 = simpleDatePicker.getMonth();
                                int year = simpleDatePicker.getYear();

                                Calendar calendar = Calendar.getInstance();
                                // DatePicker months are zero-based like Calendar.MONTH, so they
                                // pass straight to set; the time of day stays as it is now, and
                                // only the date is formatted.
                                calendar.set(year, month1, day);


                                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                String strDate = dateFormat.format(calendar.getTime());

                                int day1 = simpleDatePicker2.getDayOfMonth();
                                int month2 = simpleDatePicker2.getMonth();
                                int year1 = simpleDatePicker2.getYear();

                                Calendar calendar1 = Calendar.getInstance();
                                calendar1.set(year1, month2, day1);


                                DateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
                                String strDate1 = dateFormat1.format(calendar1.getTime());

                                int status = ConnectionCheck.isConnected(FirstOneViewReportActivity.this.mCtx);

                                if (Constants.getPrefrence(mCtx, "one_view_data").equals("1")) {
                                    userID = getIntent().getStringExtra("Junior_id");
                                    roleID = getIntent().getStringExtra("Role_id");

                                } else {
                                    userID = Constants.getPrefrence(mCtx, "User_id");
                                }

                                if (status != NetworkUtils.TYPE_NOT_CONNECTED) {

                                    // from_date and to_date take this range, so the usernamedata
                                    // listeners read it too.
                                    from_date = strDate;
                                    to_date = strDate1;
                                    getData(strDate, strDate1);

                                } else {

                                    showNetworkAlert();

                                }

                                // The filter label changes and the sheet closes whether the
                                // request was sent or the offline alert was shown.
                                filterNameTv.setText(item.getTitle());
                                bottomSheetDialog.dismiss();

                            }
                        });

                        bottomSheetDialog.show();

                    } else if (item.getTitle().equals("Today")) {

                        // The label is set before the connection check, so it reads Today even
                        // when offline.
                        filterNameTv.setText(item.getTitle());

                        int status = ConnectionCheck.isConnected(FirstOneViewReportActivity.this);

                        if (Constants.getPrefrence(mCtx, "one_view_data").equals("1")) {
                            userID = getIntent().getStringExtra("Junior_id");
                            roleID = getIntent().getStringExtra("Role_id");

                        } else {
                            userID = Constants.getPrefrence(mCtx, "User_id");
                        }

                        if (status != NetworkUtils.TYPE_NOT_CONNECTED) {

                            // Both ends are today, giving a single-day range.
                            from_date = Validation.getDate();
                            to_date = Validation.getDate();

                            getData(from_date, to_date);

                        } else {
                            showNetworkAlert();
                        }

                    } else if (item.getTitle().equals("Yesterday")) {

                        filterNameTv.setText(item.getTitle());

                        int status = ConnectionCheck.isConnected(FirstOneViewReportActivity.this);

                        if (Constants.getPrefrence(mCtx, "one_view_data").equals("1")) {
                            userID = getIntent().getStringExtra("Junior_id");
                            roleID = getIntent().getStringExtra("Role_id");

                        } else {
                            userID = Constants.getPrefrence(mCtx, "User_id");
                        }

                        if (status != NetworkUtils.TYPE_NOT_CONNECTED) {

                            // Both ends are yesterday, so the request covers one day.
                            from_date = Validation.getYesterdayDateString();
                            to_date = Validation.getYesterdayDateString();

                            getData(from_date, to_date);

                        } else {
                            showNetworkAlert();
                        }

                    } else if (item.getTitle().equals("This Month")) {
                        filterNameTv.setText(item.getTitle());

                        int status = ConnectionCheck.isConnected(FirstOneViewReportActivity.this);

                        if (Constants.getPrefrence(mCtx, "one_view_data").equals("1")) {
                            userID = getIntent().getStringExtra("Junior_id");
                            roleID = getIntent().getStringExtra("Role_id");

                        } else {
                            userID = Constants.getPrefrence(mCtx, "User_id");
                        }

                        if (status != NetworkUtils.TYPE_NOT_CONNECTED) {

                            // From is the first day of the current month; if
                            // Validation.getFirstDay throws, from_date keeps its previous value.
                            // To is today.
                            try {
                                from_date = Validation.getFirstDay(new Date());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            to_date = Validation.getDate();

                            getData(from_date, to_date);
                        } else {
                            showNetworkAlert();
                        }

                    } else if (item.getTitle().equals("Last Month")) {
                        filterNameTv.setText(item.getTitle());


                        // now moves back one month; current_month keeps that month in yyyy-MM
                        // form.
                        Calendar now = Calendar.getInstance();
                        now.add(Calendar.MONTH, -1);
                        current_month = dateFormat.format(now.getTime());

                        // This user_id extra is overwritten by the branch just below in both of
                        // its cases.
                        userID = getIntent().getStringExtra("user_id");

                        int status = ConnectionCheck.isConnected(FirstOneViewReportActivity.this);

                        if (Constants.getPrefrence(mCtx, "one_view_data").equals("1")) {
                            userID = getIntent().getStringExtra("Junior_id");
                            roleID = getIntent().getStringExtra("Role_id");

                        } else {
                            userID = Constants.getPrefrence(mCtx, "User_id");
                        }

                        if (status != NetworkUtils.TYPE_NOT_CONNECTED) {


                            try {
                                // The day is set to the month's actual minimum and maximum, so a
                                // 30-day month gives days 01 and 30. A February range ends on the
                                // 28th or 29th, depending on the year.
                                now.set(Calendar.DATE, now.getActualMinimum(Calendar.DATE));
                                from_date = month_dateFormat.format(now.getTime());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            now.set(Calendar.DATE, now.getActualMaximum(Calendar.DATE));

                            to_date = month_dateFormat.format(now.getTime());

                            getData(from_date, to_date);

                        } else {
                            showNetworkAlert();
                        }


                    } else if (item.getTitle().equals("Last Week")) {

                        filterNameTv.setText(item.getTitle());

                        // From is seven days before today and to is yesterday, so the range covers
                        // seven whole days and leaves out today.
                        Calendar calendar = Calendar.getInstance();
                        calendar.add(Calendar.DAY_OF_YEAR, -7);
                        userID = getIntent().getStringExtra("user_id");

                        int status = ConnectionCheck.isConnected(FirstOneViewReportActivity.this);

                        if (Constants.getPrefrence(mCtx, "one_view_data").equals("1")) {
                            userID = getIntent().getStringExtra("Junior_id");
                            roleID = getIntent().getStringExtra("Role_id");

                        } else {
                            userID = Constants.getPrefrence(mCtx, "User_id");
                        }

                        if (status != NetworkUtils.TYPE_NOT_CONNECTED) {

                            try {
                                from_date = month_dateFormat.format(calendar.getTime());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            to_date = Validation.getYesterdayDateString();
                            getData(from_date, to_date);
                        } else {
                            showNetworkAlert();
                        }


                    }

                    // Every title, matched or not, is reported as handled.
                    return true;
                }
            });

            popup.show(); //showing popup menu

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Empty; no view registers the activity itself as its listener.
     */
    @Override
    public void onClick(View v) {

    }
}
