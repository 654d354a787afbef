/*
 * Shows a team performance report for one user over a date range: header totals for that user and
 * a scrolling list of per-junior meeting and attendance counts. onCreate calls initData, which
 * finds the views and resolves the user and role ids. It then picks the starting period and calls
 * getData, which sends a Retrofit request and fills the header TextViews and the RecyclerView from
 * the JSON reply. Items in the right-hand drawer (today, yesterday, current week, current month,
 * custom) recompute from_date and to_date and call getData again; custom goes through a two-field
 * date dialog. userID, roleID, from_date, to_date, the in-flight call and the progress spinner are
 * shared fields that these paths read and overwrite. When offline, an alert appears whose OK
 * button closes the activity.
 */
package pritalor.msell.oneview;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionCheck;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.connectivity.NetworkUtils;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.meetingorderbookingreport.MeetingOrderBookingReport;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.reports.AttendanceReport;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The drawer item listener drives period selection; each clickable view gets its own anonymous
 * listener instead of the activity-level onClick.
 */
public class FirstOneViewReportMeetingActivity extends AppCompatActivity  implements NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener {
    /**
     * roleID starts as the last employee row's role from the local database and may be replaced by
     * an intent extra; url_name and base_url are reloaded on every getData call.
     */
    String roleID="", userID ="", url_name = "", base_url = "";
    Toolbar toolbar;
    ApiInterface apiInterface;
    /**
     * Holds the request in flight so a newer getData can cancel it; the callbacks check isCanceled
     * so a cancelled request never touches the screen.
     */
    Call<JsonObject> mDataCall;
    Context mCtx;
    ArrayList<FirstOneViewReportMeetingModel> mUserArrayList;
    NavigationView navigationView;
    DrawerLayout drawerLayout;
    /**
     * Progress spinner for the current request; getData dismisses the previous one before building
     * a new one, so at most one is shown.
     */
    ACProgressFlower dialog;
    ConnectionDetector cd;
    /**
     * Read from the response and handed to the adapter; a JSON null here becomes false.
     */
    boolean is_next;
    /**
     * Formats and parses dates as a four-digit year, two-digit month and two-digit day joined by
     * hyphens. It is used for the week start, the date picker text and the parsing of custom
     * dates, so all of these share one string shape.
     */
    SimpleDateFormat sdf;
    TextView user_name_tv, in_field_count_tv, dealer_meeting_tv, customer_meeting_tv, architect_meeting_tv
            , builder_meeting_tv, office_meeting_tv, date_filter_tv, total_primary_sale_tv, team_size_tv,
            total_outlet_tv;
    /**
     * The period last requested; the in-field click handler reads these at click time, so it
     * passes whatever range is current then.
     */
    String from_date="", to_date="";
    FirstOneViewReportMeetingAdapter firstOneViewReportAdapter;
    RecyclerView first_one_view_recycle;
    DataBaseManipulate dm;
    ActionBarDrawerToggle actionBarDrawerToggle;
    // 0 = from date field, 1 = to date field
    private int datePickerTarget;
    /**
     * Mutated by the date-set listener; only year, month and day are set, which is all that sdf
     * prints.
     */
    Calendar myCalendar;
    ConnectionCheck connectionCheck;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initData, because every findViewById there depends on
        // it.
        setContentView(R.layout.first_one_view_navigation_meeting);
        initData();
    }
    /**
     * Views are looked up before any request starts, since getData writes date_filter_tv at once
     * and its callback writes the other TextViews. Ids are resolved before the first request
     * because getData sends userID and roleID.
     */
    public void initData(){
        mCtx=this;
        Toolbar mToolbar;
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setTitle("Team Performance");
        DrawerLayout d = (DrawerLayout) findViewById(R.id.drawerLayout);
        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Lays the toolbar out right to left, which places the drawer toggle side to match the
        // drawer opening from the end edge.
        ViewCompat.setLayoutDirection(mToolbar, ViewCompat.LAYOUT_DIRECTION_RTL);
        navigationView = (NavigationView) findViewById(R.id.right_navigationView);
        navigationView.setVerticalScrollBarEnabled(false);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list keeps each menu icon in its own colours.
        navigationView.setItemIconTintList(null);
        first_one_view_recycle = (RecyclerView)findViewById(R.id. first_one_view_recycle);
        mUserArrayList = new ArrayList<FirstOneViewReportMeetingModel>();
        myCalendar = Calendar.getInstance();
        mUserArrayList.clear();
        cd= new ConnectionDetector(mCtx);
        dm= new DataBaseManipulate(mCtx);
        user_name_tv=(TextView)findViewById(R.id.user_name_tv);
        team_size_tv=(TextView)findViewById(R.id.last_visited);
        in_field_count_tv=(TextView)findViewById(R.id.in_field_count_tv);
        total_primary_sale_tv=(TextView)findViewById(R.id.total_primary_sale_tv);
        date_filter_tv=(TextView)findViewById(R.id.date_filter_tv);
        total_outlet_tv=(TextView)findViewById(R.id.total_outlet_tv);
        dealer_meeting_tv=(TextView)findViewById(R.id.dealer_meeting_tv);
        architect_meeting_tv=(TextView)findViewById(R.id.architect_meeting_tv);
        customer_meeting_tv=(TextView)findViewById(R.id.customer_meeting_tv);
        builder_meeting_tv=(TextView)findViewById(R.id.builder_meeting_tv);
        office_meeting_tv=(TextView)findViewById(R.id.office_meeting_tv);
        connectionCheck= new ConnectionCheck();
        // Connectivity is checked once here; anything other than NetworkUtils.TYPE_NOT_CONNECTED
        // counts as online.
        int id = ConnectionCheck.isConnected(FirstOneViewReportMeetingActivity.this);
        // Only the last row's personrole is used; an empty cursor leaves roleID as "". Any
        // exception is printed and swallowed, so startup continues.
        Cursor cursor = dm.getDateForEmployeeAutoFill();
        try {
            if (cursor.getCount() > 0) {
                if (cursor.moveToLast()) {
                    roleID = cursor.getString(cursor.getColumnIndex("personrole"));
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When the "one_view_data" preference is "1", both ids come from the Junior_id and Role_id
        // intent extras, replacing the database role. Otherwise the user comes from the "User_id"
        // preference and the role stays as read from the cursor.
        String one_view_log = Constants.getPrefrence(mCtx, "one_view_data");
        if (one_view_log.equals("1")) {
            userID = getIntent().getStringExtra("Junior_id");
            roleID = getIntent().getStringExtra("Role_id");
        } else {
            userID =Constants.getPrefrence(mCtx,"User_id") ;
        }
        if (id != NetworkUtils.TYPE_NOT_CONNECTED) {
            // The "custom_date" and "yesterday" preference values both take the range from the
            // from_date and to_date intent extras. Any other value uses Validation.getDate() for
            // both ends, which gives a one-day range.
            String date_status = Constants.getPrefrence(mCtx, "custom_date");
            if (date_status.equals("custom_date")) {
                if (getIntent() != null) {
                    from_date = getIntent().getStringExtra("from_date");
                    to_date = getIntent().getStringExtra("to_date");
                    getData(from_date, to_date);
                    date_filter_tv.setText(Html.fromHtml("<Strong> Period:" + from_date + "/" + to_date));
                }
            } else if (date_status.equals("yesterday")) {
                if (getIntent() != null) {
                    from_date = getIntent().getStringExtra("from_date");
                    to_date = getIntent().getStringExtra("to_date");
                    getData(from_date, to_date);
                    date_filter_tv.setText(Html.fromHtml("<Strong> Period:" + from_date + "/" + to_date));
                }
            } else {
                from_date = Validation.getDate();
                to_date = Validation.getDate();
                getData(from_date, to_date);
                date_filter_tv.setText(Html.fromHtml("<Strong> Period:" + from_date + "/" + to_date));
            }
        } else {
            // Offline: no request is sent and from_date and to_date stay "", so the label below
            // reads "Period:/".
            showNetworkAlert();
        }
        // The label is set again after the branch so it matches the final field values on every
        // path, including the offline one.
        date_filter_tv.setText(Html.fromHtml("<Strong> Period:" + from_date + "/" + to_date));
        // Listeners are wired after the ids are resolved; they read userID and the dates when
        // clicked, not when attached.
        usernamedata();
    }
    /**
     * Attaches three click handlers. The user name opens OneViewCalenderViewActivity with
     * Junior_id. The in-field count opens AttendanceReport with the current range and user id. The
     * dealer count opens MeetingOrderBookingReport with no extras.
     */
    public void usernamedata(){
        user_name_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mCtx, OneViewCalenderViewActivity.class);
                intent.putExtra("Junior_id",userID);
                startActivity(intent);
            }
        });
        in_field_count_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Extras are taken from the fields when tapped, so a drawer change made after
                // startup is carried over.
                Intent intent = new Intent(mCtx, AttendanceReport.class);
                intent.putExtra("from_date",from_date);
                intent.putExtra("to_date",to_date);
                intent.putExtra("user_id",userID);
                startActivity(intent);
            }
        });
        dealer_meeting_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mCtx, MeetingOrderBookingReport.class);
                startActivity(intent);
            }
        });
    }
    /**
     * Clears the list, updates the period label and shows a fresh spinner. It then resolves the
     * endpoint, base URL and company id from the local database, cancels any earlier call and
     * enqueues a new one. Retrofit on Android runs these callbacks on the main thread, so they
     * update views directly. On success the header and a new adapter are filled; every outcome
     * dismisses the spinner.
     */
    public void getData(final String fromDate, final String toDate){
        // The same list object is reused across requests, so it is cleared here to keep the
        // previous range's rows from being appended to.
        mUserArrayList.clear();
        date_filter_tv.setText(Html.fromHtml("<Strong> Period:" + fromDate + "/" + toDate));
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new ACProgressFlower.Builder(mCtx)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        // The endpoint path is looked up under this key each time, so a changed stored value is
        // picked up on the next request without restarting.
        url_name = dm.getUrlList("DASHBOARD_URL_CODE_OYSTER");
        base_url = dm.getBaseUrl();
        String company_id = dm.getCompanyId();
        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        // Cancelling the previous call stops a slower, older response from overwriting the results
        // for a period chosen later.
        if (mDataCall != null) {
            mDataCall.cancel();
        }
        // Argument order is path, user id, from date, to date, role id and company id; the dates
        // are the parameters, not the fields.
        mDataCall = apiInterface.getOneViewJuniorData(url_name,userID,fromDate,toDate,roleID,company_id);
        mDataCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A call cancelled by a newer getData exits here without dismissing anything; the
                // newer call owns the spinner.
                if (call.isCanceled()) {
                    return;
                }
                try {
                    // Only HTTP 200 is parsed; any other status dismisses the spinner and shows
                    // the generic error toast.
                    if(response.code()==200){
                        JsonObject jsonObject=response.body();
                        // The body's boolean "response" flag separates data from an empty result;
                        // false gives the "Data not found" toast.
                        if(jsonObject.get("response").getAsBoolean()){
                            // Each header field maps a JSON null to "". A key that is absent makes
                            // get return null, and the resulting exception is caught below and
                            // shown as the generic error.
                            JsonObject grandData=jsonObject.get("data").getAsJsonObject();
                            String grand_designation = grandData.getAsJsonObject().get("designation").isJsonNull() ? "" : grandData.getAsJsonObject().get("designation").getAsString();
                            String grand_userName = grandData.getAsJsonObject().get("user_name").isJsonNull() ? "" : grandData.getAsJsonObject().get("user_name").getAsString();
                            String grand_total_team_size = grandData.getAsJsonObject().get("grand_total_sales_team").isJsonNull() ? "" : grandData.getAsJsonObject().get("grand_total_sales_team").getAsString();
                            String grand_inField = grandData.getAsJsonObject().get("grand_total_attendance").isJsonNull() ? "" : grandData.getAsJsonObject().get("grand_total_attendance").getAsString();
                            String grand_dealerMeeting = grandData.getAsJsonObject().get("grand_dealer_meeting_data").isJsonNull() ? "" : grandData.getAsJsonObject().get("grand_dealer_meeting_data").getAsString();
                            String grand_architectMeeting = grandData.getAsJsonObject().get("grand_arc_meeting_data").isJsonNull() ? "" : grandData.getAsJsonObject().get("grand_arc_meeting_data").getAsString();
                            String grand_customerMeeting = grandData.getAsJsonObject().get("grand_customer_meeting_data").isJsonNull() ? "" : grandData.getAsJsonObject().get("grand_customer_meeting_data").getAsString();
                            String grand_builderMeeting = grandData.getAsJsonObject().get("grand_builder_meeting_data").isJsonNull() ? "" : grandData.getAsJsonObject().get("grand_builder_meeting_data").getAsString();
                            String grand_workingOffice = grandData.getAsJsonObject().get("grand_working_in_office_data").isJsonNull() ? "" : grandData.getAsJsonObject().get("grand_working_in_office_data").getAsString();
                            // A JSON null goes through Boolean.parseBoolean(""), which yields
                            // false.
                            is_next = grandData.getAsJsonObject().get("is_next").isJsonNull() ? Boolean.parseBoolean("") : grandData.getAsJsonObject().get("is_next").getAsBoolean();
                            dialog.dismiss();
                            is_next = grandData.getAsJsonObject().get("is_next").isJsonNull() ? Boolean.parseBoolean("") : grandData.getAsJsonObject().get("is_next").getAsBoolean();
                            // junior_details sits at the top level of the body, beside "data", not
                            // inside it.
                            JsonArray jsonArray = jsonObject.get("junior_details").getAsJsonArray();
                            if(jsonArray!=null) {
                                // One model per junior, kept in the server's order, with the same
                                // null-to-empty rule for every field.
                                for(int i=0;i<jsonArray.size();i++){
                                    String junior_desg =jsonArray.get(i).getAsJsonObject().get("designation").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("designation").getAsString();
                                    String junior_name =jsonArray.get(i).getAsJsonObject().get("user_name").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("user_name").getAsString();
                                    String juniorId =jsonArray.get(i).getAsJsonObject().get("junior_id").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("junior_id").getAsString();
                                    String salesteamMember =jsonArray.get(i).getAsJsonObject().get("sales_team").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("sales_team").getAsString();
                                    String inField =jsonArray.get(i).getAsJsonObject().get("attendance").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("attendance").getAsString();
                                    String totalMeeting =jsonArray.get(i).getAsJsonObject().get("total_meeting").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("total_meeting").getAsString();
                                    String dealerMeeting =jsonArray.get(i).getAsJsonObject().get("meeting_with_dealer").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("meeting_with_dealer").getAsString();
                                    String customerMeetimg =jsonArray.get(i).getAsJsonObject().get("meeting_with_customer").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("meeting_with_customer").getAsString();
                                    String arcMeeting =jsonArray.get(i).getAsJsonObject().get("meeting_with_arc").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("meeting_with_arc").getAsString();
                                    String builderMeeting =jsonArray.get(i).getAsJsonObject().get("meeting_with_builder").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("meeting_with_builder").getAsString();
                                    String workingInOffice =jsonArray.get(i).getAsJsonObject().get("working_in_office").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("working_in_office").getAsString();

                                    FirstOneViewReportMeetingModel oneModel = new FirstOneViewReportMeetingModel();
                                    oneModel.setDesignation(junior_desg);
                                    oneModel.setJunior_name(junior_name);
                                    oneModel.setJunior_id(juniorId);
                                    oneModel.setSales_team(salesteamMember);
                                    oneModel.setAttendance(inField);
                                    oneModel.setTotal_meeting(totalMeeting);
                                    oneModel.setMeeting_with_arc(arcMeeting);
                                    oneModel.setMeeting_with_dealer(dealerMeeting);
                                    oneModel.setMeeting_with_customer(customerMeetimg);
                                    oneModel.setMeeting_with_builder(builderMeeting);
                                    oneModel.setWorking_in_office(workingInOffice);
                                    mUserArrayList.add(oneModel);
                                }
                            }
                            dialog.dismiss();
                            // The name and in-field count are underlined because they are the
                            // tappable entries wired in usernamedata; a user_name of "A" with
                            // designation "B" shows as an underlined "A/B".
                            user_name_tv.setText(Html.fromHtml("<u>"+grand_userName+"/"+grand_designation+"</u>"));
                            team_size_tv.setText(grand_total_team_size);
                            in_field_count_tv.setText(Html.fromHtml("<u>"+grand_inField+"</u>"));
                            dealer_meeting_tv.setText(grand_dealerMeeting);
                            architect_meeting_tv.setText(grand_architectMeeting);
                            customer_meeting_tv.setText(grand_customerMeeting);
                            builder_meeting_tv.setText(grand_builderMeeting);
                            office_meeting_tv.setText(grand_workingOffice);
                            in_field_count_tv.setText(Html.fromHtml("<u>"+grand_inField+"</u>"));
                            // A new layout manager and adapter are built on each success. The
                            // adapter receives is_next and the range this request was made with.
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
                            first_one_view_recycle.setLayoutManager(linearLayoutManager);
                            first_one_view_recycle.setItemAnimator(new DefaultItemAnimator());
                            firstOneViewReportAdapter = new FirstOneViewReportMeetingAdapter(mCtx, mUserArrayList,is_next,fromDate,toDate);
                            first_one_view_recycle.setAdapter(firstOneViewReportAdapter);
                        }else {
                            dialog.dismiss();
                            Constants.customToast(mCtx,"Data not found !", 2);
                        }
                    }else {
                        dialog.dismiss();
                        Constants.customToast(mCtx, "Something went wrong !", Toast.LENGTH_LONG);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(mCtx, "Something went wrong !", Toast.LENGTH_LONG);
                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                call.cancel();
                dialog.dismiss();
                Constants.customToast(mCtx, "Please check your Internet", Toast.LENGTH_LONG);
            }
        });
    }
    /**
     * Builds a full-width, centred alert with the cancel button hidden. Its OK button dismisses
     * the dialog and finishes the activity, so being offline closes the screen. A tap outside does
     * not dismiss it.
     */
    private void showNetworkAlert() {
        // This local Dialog shadows the spinner field of the same name, so the spinner is not
        // affected here.
        final Dialog dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        ImageView imag = (ImageView) dialog.findViewById(R.id.title_icon);
        TextView dialogtitle = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        TextView messagetitle = (TextView) dialog.findViewById(R.id.text_dialog);
        Button no_btn = (Button) dialog.findViewById(R.id.btn_cancel);
        Button yes_btn = (Button) dialog.findViewById(R.id.Ok_btn);
        imag.setImageDrawable(getResources().getDrawable(R.drawable.internetalert));
        dialogtitle.setText("No Network Connection");
        messagetitle.setText("Mobile Data is Disable. Connect To Wi-Fi network instead, or enable mobile data and try again. !!");
        no_btn.setVisibility(View.GONE);
        yes_btn.setText("OK");
        yes_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }
    /**
     * Every period item repeats initData's rule for choosing userID and roleID, checks
     * connectivity, sets from_date and to_date, then calls getData, or shows the network alert
     * when offline. The drawer is closed at its end edge for every item, and true marks the item
     * as handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.today) {
            int id = ConnectionCheck.isConnected(FirstOneViewReportMeetingActivity.this);
            String one_view_log = Constants.getPrefrence(mCtx, "one_view_data");
            if (one_view_log.equals("1")) {
                userID = getIntent().getStringExtra("Junior_id");
                roleID = getIntent().getStringExtra("Role_id");
            } else {
                userID =Constants.getPrefrence(mCtx,"User_id") ;
            }
            if(id!=NetworkUtils.TYPE_NOT_CONNECTED) {
                // Today is a one-day range: both ends come from Validation.getDate().
                from_date = Validation.getDate();
                to_date = Validation.getDate();
                getData(from_date,to_date);
            } else {
                showNetworkAlert();
            }
        } else if (item.getItemId() == R.id.yesterday) {
            int id = ConnectionCheck.isConnected(FirstOneViewReportMeetingActivity.this);
            String one_view_log = Constants.getPrefrence(mCtx, "one_view_data");
            if (one_view_log.equals("1")) {
                userID = getIntent().getStringExtra("Junior_id");
                roleID = getIntent().getStringExtra("Role_id");
            } else {
                userID =Constants.getPrefrence(mCtx,"User_id") ;
            }
            if(id!=NetworkUtils.TYPE_NOT_CONNECTED) {
                // Yesterday is also a one-day range, with both ends from
                // Validation.getYesterdayDateString().
                from_date = Validation.getYesterdayDateString();
                to_date = Validation.getYesterdayDateString();
                getData(from_date,to_date);
            } else {
                showNetworkAlert();
            }
        } else if (item.getItemId() == R.id.current_week) {
            int id = ConnectionCheck.isConnected(FirstOneViewReportMeetingActivity.this);
            String one_view_log = Constants.getPrefrence(mCtx, "one_view_data");
            if (one_view_log.equals("1")) {
                userID = getIntent().getStringExtra("Junior_id");
                roleID = getIntent().getStringExtra("Role_id");
            } else {
                userID = Constants.getPrefrence(mCtx, "User_id");
            }
            if (id != NetworkUtils.TYPE_NOT_CONNECTED) {
                // Setting DAY_OF_WEEK to the locale's first weekday moves back within the current
                // week. In a Sunday-first locale on a Wednesday, from_date is three days earlier
                // and to_date is Validation.getDate().
                Calendar weekStart = Calendar.getInstance();
                weekStart.set(Calendar.DAY_OF_WEEK, weekStart.getFirstDayOfWeek());
                from_date = sdf.format(weekStart.getTime());
                to_date = Validation.getDate();
                getData(from_date, to_date);
            } else {
                showNetworkAlert();
            }
        } else if (item.getItemId() == R.id.current_month) {
            int id = ConnectionCheck.isConnected(FirstOneViewReportMeetingActivity.this);
            String one_view_log = Constants.getPrefrence(mCtx, "one_view_data");
            if (one_view_log.equals("1")) {
                userID = getIntent().getStringExtra("Junior_id");
                roleID = getIntent().getStringExtra("Role_id");
            } else {
                userID = Constants.getPrefrence(mCtx, "User_id");
            }
            if (id != NetworkUtils.TYPE_NOT_CONNECTED) {
                // If Validation.getFirstDay throws, the exception is printed, no request is sent
                // and the screen keeps the previous data.
                try {
                    from_date = Validation.getFirstDay(new Date());
                    to_date = Validation.getDate();
                    getData(from_date, to_date);
                }catch (Exception e){
                    e.printStackTrace();
                }
            } else {
                showNetworkAlert();
            }
        } else if (item.getItemId() == R.id.custom_date) {
            // Only opens the dialog; a request is sent later, from the dialog's Yes button.
            customdateDialog();
        }
        // The drawer is looked up again by id and closed for each item, the custom one included.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawerLayout);
        drawer.closeDrawer(Gravity.END);
        return true;
    }
    /**
     * Shows a non-cancellable dialog with from and to fields that are filled through date pickers.
     * Yes validates the two dates and calls getData; No just closes. The dialog cannot be
     * dismissed by back or an outside tap, only by its two buttons.
     */
    public void customdateDialog(){
        final Dialog filter_dialog = new Dialog(mCtx,R.style.DialogSlideAnim);
        filter_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        filter_dialog.setCanceledOnTouchOutside(false);
        filter_dialog.setCancelable(false);
        filter_dialog.setContentView(R.layout.date_dialog);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(filter_dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        filter_dialog.getWindow().setAttributes(lp);
        ImageView imag = (ImageView) filter_dialog.findViewById(R.id.title_icon);
        TextView dialogTitle = (TextView) filter_dialog.findViewById(R.id.txt_dialog_title);
        final EditText mFromEditText = (EditText) filter_dialog.findViewById(R.id.from_date_et);
        final EditText mToEditText = (EditText) filter_dialog.findViewById(R.id.to_date_et);
        Button no_btn = (Button) filter_dialog.findViewById(R.id.btn_cancel);
        Button yes_btn = (Button) filter_dialog.findViewById(R.id.Ok_btn);
        imag.setImageDrawable(getResources().getDrawable(R.drawable.man));
        dialogTitle.setText("Custom Date");
        no_btn.setText("No");
        yes_btn.setText("Yes");
        // One listener serves both pickers; datePickerTarget, set just before the picker opens,
        // picks which field receives the sdf-formatted date.
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                // DatePicker's monthOfYear is zero-based, like Calendar.MONTH, so it passes
                // through unchanged.
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                switch (datePickerTarget) {
                    case 0:
                        mFromEditText.setText(sdf.format(myCalendar.getTime()));
                        break;
                    case 1:
                        mToEditText.setText(sdf.format(myCalendar.getTime()));
                        break;
                }
            }
        };
        mFromEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePickerTarget = 0;
                // Each picker opens on the current date rather than on the value already in the
                // field.
                final Calendar c = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(mCtx, date, c
                        .get(Calendar.YEAR), c.get(Calendar.MONTH), c
                        .get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });
        mToEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePickerTarget = 1;
                final Calendar c = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(mCtx, date, c
                        .get(Calendar.YEAR), c.get(Calendar.MONTH), c
                        .get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });
        yes_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before validation, so after a validation toast the user must
                // reopen it from the drawer.
                filter_dialog.dismiss();
                int id = ConnectionCheck.isConnected(mCtx);
                String one_view_log = Constants.getPrefrence(mCtx, "one_view_data");
                if (one_view_log.equals("1")) {
                    userID = getIntent().getStringExtra("Junior_id");
                    roleID = getIntent().getStringExtra("Role_id");
                } else {
                    userID =  Constants.getPrefrence(mCtx, "User_id");
                }
                if (id != NetworkUtils.TYPE_NOT_CONNECTED) {
                    String fromDate = mFromEditText.getText().toString() ;
                    String toDate = mToEditText.getText().toString() ;
                    Date strDate = null,  string_ToDate = null;
                    try {
                        // Both texts are parsed with sdf; a ParseException is printed and the Date
                        // stays null.
                        strDate = sdf.parse(fromDate);
                        string_ToDate = sdf.parse(toDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Checks run in this order: empty from, empty to, then from after to. The test
                    // is strict, so equal dates pass and give a one-day range.
                    if (mFromEditText.getText().toString().isEmpty()) {
                        Constants.customToast(mCtx, "Please Select from Date", 2);
                    } else if (mToEditText.getText().toString().isEmpty()) {
                        Constants.customToast(mCtx, "Please Select To Date", 2);
                    } else if (strDate.after(string_ToDate)) {
                        Constants.customToast(mCtx, "From date must be smaller than To date !", 2);
                    } else {
                        // The fields are updated only once validation passes, so a rejected entry
                        // leaves the previous period in place.
                        from_date = fromDate;
                        to_date = toDate;
                        getData(from_date,to_date);
                    }
                } else {
                    showNetworkAlert();
                }
            }
        });
        // No closes the dialog without a request; the current period and data stay as they are.
        no_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filter_dialog.dismiss();
            }
        });
        filter_dialog.show();
    }
    @Override
    public void onClick(View view) {
    }
}
