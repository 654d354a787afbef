/*
 * Runs the home screen of a field-sales app. onCreate sets today's date and month range, then runs
 * initData, which binds views, opens the local DataBaseManipulate store, builds the drawer and
 * bottom module lists, fills the monthly target, sale and call lists and requests a sync. After
 * that, and only when location is granted on a working day, it calls AlarmHandler1.setAlarm. The
 * static fields db, mCtx and syncdata are shared with static helpers such as Logout_User,
 * SyncData, SyncImageData and PostDataAsyncTask, so those helpers work only after initData has
 * assigned them. onResume fetches the day's tour plan into the "mypre" preferences and redraws the
 * plan text and pie chart, and onStart shows follow-up, holiday, birthday, mock-location and
 * battery dialogs based on stored flags. Most server work goes through Retrofit callbacks that
 * write to views or preferences, while the drawer, options menu and bottom grid each start other
 * activities.
 */
package pritalor.msell;
import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.navigation.NavigationView;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.allSyncMethod.GetSyncData;
import pritalor.msell.connectivity.ConnectionCheck;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.connectivity.NetworkUtils;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.incensite.IncentiveActivity;
import pritalor.msell.newadapter.DashboardDrawerListAdapter;
import pritalor.msell.newadapter.DashboardNavigationModel;
import pritalor.msell.newadapter.ListViewAdapter;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.restapi.ApiInterface;
import pritalor.msell.senior_dashboard.AlarmHandler1;
import pritalor.msell.senior_dashboard.BottomNavModel;
import pritalor.msell.senior_dashboard.NewBottomMenueAdapter;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

import org.json.JSONArray;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.StrictMode;
import android.text.TextUtils;
import android.widget.Toast;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import butterknife.ButterKnife;
import com.google.android.material.tabs.TabLayout;
import pritalor.msell.Activity.ProfileActivity;
import pritalor.msell.NEWMTP.MtpCalender;
import pritalor.msell.Notification.Generate_Notification;
import pritalor.msell.newadapter.MyFragmentPagerAdapter;
import pritalor.msell.reports.ReportsActivity;
import pritalor.msell.syncadapter.SyncProvider;
import pritalor.msell.tools.HelpActivtiy;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import java.util.List;
import pritalor.msell.Activity.HintActivity;
import pritalor.msell.Notification.NotificationLayoutActivity;
import pritalor.msell.Notification.UpdateAppNotificationActivity;
import pritalor.msell.callWiseReporting.RetailerWithBeat;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.retailerpackage.Dealer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.app.AlarmManager;
import android.util.Log;
import androidx.core.view.GravityCompat;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;
import pritalor.msell.DailyProspectingWork.Forms;
import pritalor.msell.Distributor.DistributorName;
import pritalor.msell.NEWMTP.MTPApproval;
import pritalor.msell.NEWMTP.MTPView;
import pritalor.msell.RetailerReshuffle.RetailerReShuffleActivity;
import pritalor.msell.TravellingExpense.TravellingExpenseActivity;
import pritalor.msell.allcomplaint.ComplaintReportActivity;
import pritalor.msell.attendancepackage.CheckOutActivity;
import pritalor.msell.attendancepackage.DailyReporting;
import pritalor.msell.newapproval.ApprovalActivity;
import pritalor.msell.oneview.FirstOneViewReportActivity;
import pritalor.msell.ranking.RankingActivity;
import pritalor.msell.receiver.AttanReceiver2;
import pritalor.msell.sharedata.ShareDealerData;
import pritalor.msell.tools.DataDumpActivity;
import pritalor.msell.tools.Tools;
import pritalor.msell.webview.PdfDownloadWebView;
import pritalor.msell.webview.WebViewReport;
import android.content.SharedPreferences;
import android.os.StatFs;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.PowerManager;
import android.os.Process;
import android.util.DisplayMetrics;
import androidx.recyclerview.widget.GridLayoutManager;
import pritalor.msell.Activity.FollowUpActivity;
import pritalor.msell.Activity.WebViewActivity;
import pritalor.msell.login.LoginMainActivity;
import android.content.DialogInterface;
import com.google.gson.JsonArray;
import com.hsalf.smilerating.SmileRating;
import android.app.DatePickerDialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import androidx.annotation.NonNull;
import com.bumptech.glide.Glide;
import com.sarnava.textwriter.TextWriter;
import android.location.Location;
import android.os.AsyncTask;
import pritalor.msell.JSON.JSONParser;
import org.json.JSONException;
import org.json.JSONObject;


/*
 * MAIN PROGRAM SELF VIEW SALE REPORT
 *
 * * CLASS USE FEW METHOD FOR USE NAVIGATION DRAWER AND MONTHLY DATA SALE
 *
 * */
public class NewMainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.listview_graph)
    ListView listviewGraph;

    @BindView(R.id.heading)
    LinearLayout heading;

    /**
     * Adapter for the bottom module grid. setBottomListViewAdapter creates it during initData, and
     * onResume calls notifyDataSetChanged on it each time the screen returns.
     */
    NewBottomMenueAdapter newBottomMenueAdapter;

    /**
     * Request code 101 is the only code onRequestPermissionsResult acts on. It is used by the
     * background and foreground location requests, and REQUEST_CODE_PERMISSIONS below has the same
     * value.
     */
    static final int LOCATION_PERMISSION_CODE = 101;
    static final int BACKGROUND_LOCATION_PERMISSION_CODE = 102;

    public static final int REQUEST_CODE_PERMISSIONS = 101;
    private static final String DATABASE_NAME = "baseProduct.sqlite";
    /**
     * Request code for the coarse plus fine location request made from onCreate and the sync menu
     * item.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    private static final int BATTERY_PERMISSION_REQUEST_CODE = 201;
    /**
     * Shared static database handle. initData assigns it and every onResume replaces it with a new
     * instance. Static helpers and PostDataAsyncTask read it through this field, so they depend on
     * it having been set.
     */
    public static DataBaseManipulate db;
    private static int SPLASH_TIME_OUT = 5000;
    /**
     * Name of the SharedPreferences file that holds today's tour plan, followed by the keys used
     * for each value. rememberMTPForToday writes these keys and getUserMTPData reads them back.
     */
    public static String PREFS_NAME = "mypre";
    public static String PREF_BEAT_ID = "beat_id";
    public static String PREF_BEAT_NAME = "beat_name";
    public static String PREF_MESSAGE = "message";
    public static String PREF_STATE_ID = "state_id";
    public static String PREF_STATE_NAME = "state_name";
    public static String PREF_TOWN_ID = "town_id";
    public static String PREF_TOWN_NAME = "town_name";
    public static String PREF_WORKING_STATUS = "working_status";
    /**
     * exportToExcel sets this to the path of the workbook it has just written, and the share
     * intent is then built from it.
     */
    private static String SYNC_FILE_PATH;
    Button english_lang, hindi_lang, addGujrati_btn;
    LinearLayout activity_btn, report_btn, share_app;
    LinearLayout mtp_btn;
    LinearLayout visit_btn;

    /**
     * Spinner shown by saleSummaryData and getAllUrlData. Each call replaces it with a new
     * instance, and the callbacks dismiss the one they created.
     */
    private ACProgressFlower dialog;
    private ConnectionCheck connectionCheck;
    private TextView headerTextVersion1;
    private ConnectionDetector cd;
    /**
     * Holds the "result" array from the last app_version reply that AttendanceAsyncTask parsed.
     */
    private JSONArray user = null;
    ProgressDialog progress;
    CoordinatorLayout coordinatorLayoutView;
    PieChart pieChart;

    private Handler handler;
    /**
     * Parsed from the webview_status column. 0 hides the web reports drawer item and any other
     * number shows it.
     */
    private int webViewStatus;
    GPSTracker gpsTracker;
    /**
     * Shared by versionUpdate and notuseupdateUpdate. getCheckForApplicationNotUse dismisses
     * whichever of these dialogs is showing once the server allows the user to work.
     */
    private Dialog versionUpdateDialog;
    /**
     * alertDialog holds the holiday celebration card built in showWinners, and alertDialog1 holds
     * the birthday card from showBirthdayDialog.
     */
    AlertDialog alertDialog;
    AlertDialog alertDialog1;
    /**
     * Badge text inside the notification action view. onCreateOptionsMenu sets it to the
     * database's notification count each time the menu is built.
     */
    private TextView mCount;
    private TextView user_mtp_data_tv;
    long lastCheckTime;
    TextView marquee_text;
    private Dialog mDialog;
    /**
     * Four parallel lists filled by getDateSale, one entry per day of the current month: the date,
     * the target, the sale value and the call count. ListViewAdapter receives these same list
     * objects, so they are filled before it is created.
     */
    private ArrayList<String> mDateArrayList;
    private ArrayList<String> mTotalCallArrayList;
    private ArrayList<String> mTargetArrayList;
    private ArrayList<String> mSaleArrayList;
    /**
     * The sale summary reply's "data" object, mapped by Gson and used to fill the three summary
     * labels.
     */
    private DataModel dataModel;
    /**
     * Registered on SyncProvider.URI in initData and unregistered in onDestroy. Its onChange only
     * forwards to the base class.
     */
    private ContentObserver contentObserver;
    /**
     * Reusable ContentValues for setTrackingDistanceNotificationAlarm3. It is cleared before each
     * insert so earlier keys do not carry over.
     */
    private ContentValues cv;

    /**
     * Drawer entries read from getAllAppModule2("1") and shown in nav_drawer_recycler_view.
     */
    ArrayList<DashboardNavigationModel> drawerModuleList;

    /**
     * Bottom grid entries read from getAllAppModule3("1"). Each one becomes one column of
     * recyclerViewNavigation.
     */
    ArrayList<BottomNavModel> bottomNavModuleList;

    RecyclerView nav_drawer_recycler_view;
    RecyclerView recyclerViewNavigation;

    private ListViewAdapter lviewAdapter;
    private ListView lview;
    private ApiInterface apiInterface;

    /**
     * Static sync helper created in initData. onResume, SyncData, SyncImageData, the drawer's sync
     * item and PostDataAsyncTask all call through this field.
     */
    public static GetSyncData syncdata;

    @BindView(R.id.sale_summary_layout)
    LinearLayout saleSummaryLayout;

    @BindView(R.id.view_sale_summary_button)
    Button viewSaleSummaryButton;

    @BindView(R.id.tv_mtd)
    TextView tvMtd;

    @BindView(R.id.tv_target)
    TextView tvTarget;

    @BindView(R.id.tv_achievement)
    TextView tvAchievement;

    @BindView(R.id.tv_total_target_amount)
    TextView tvTotalTargetAmount;

    @BindView(R.id.tv_today_route)
    TextView tvTodayRoute;

    ActionBarDrawerToggle toggle;

    /**
     * Target value of the row last read in getDateSale. It is written only inside that method's
     * per-day loop.
     */
    private String todaytarget;

    /**
     * Static context. initData sets it to this activity, and the PostDataAsyncTask constructor
     * replaces it with the context it is given. Static methods build dialogs, read preferences and
     * start activities on it, and dialogs need an activity context to show.
     */
    public static Context mCtx;

    TextView company_nameTv;
    CircleImageView copanyLogo;
    /**
     * Current month as "yyyy-MM" and current date as "yyyy-MM-dd", both taken from the calendar
     * field during initData.
     */
    private String currDate;
    private String currMonth;
    TextView headerTextClaim;
    TextView header_achievement_point;
    private AppCompatButton helpButton;
    private AppCompatButton shareButton;
    /**
     * Util helper whose imei() value getCheckForUpdate compares with the server's imei_number.
     */
    private Util u;
    TextView userLastSync;
    private String userUrl;
    TextView userVersion1;
    /**
     * Installed version code. AttendanceAsyncTask refreshes it and compares it with each server
     * app_version.
     */
    private int version_code;

    Calendar myCalendar;
    String company_user_name = "", version_name = "", imei = "";
    private NavigationView navigationView;

    /**
     * Incremented on every call to setTrackingDistanceNotificationAlarm3, which stores the new
     * value in count_table_noti and returns it.
     */
    private int count = 0;
    private String TAG = getClass().getSimpleName();
    String designation = "";

    /**
     * Shared date helpers. dateFormat gives the month key and newDateFormat gives the day key used
     * by initData. df formats the drawer achievement percent with up to two decimals.
     */
    private Calendar calendar = Calendar.getInstance();
    private DecimalFormat df = new DecimalFormat("#.##");
    String ratingValue = "";
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
    private SimpleDateFormat newDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Set true when getCheckForApplicationNotUse gets a positive reply. The 21:00 block in
     * onResume for company id 61 is skipped once this is true.
     */
    boolean is_application_use = false;
    /**
     * Company id read from the database in initData. It is compared with fixed ids to choose the
     * alarm interval, the help menu visibility and whether the follow-up prompt appears.
     */
    String company_id = "";
    int progressBarStatus = 0;
    private Handler progressBarHandler = new Handler();
    String date_time = "";
    private String route;
    private String mtp_date;
    private String from_date = "";
    private String to_date = "";
    private String from_day = "";
    /**
     * batteryClickStatus becomes "true" only when battery optimization is active and the
     * restriction key is present, and showBatteryDialog opens settings only in that case.
     * mockLocationClickStatus records the outcome of the mock-location check in onStart.
     */
    String batteryClickStatus = "";
    String mockLocationClickStatus = "";
    private String to_day = "";
    /**
     * Pattern for from_date, to_date and the date picker result. sdf is built with it in onCreate
     * using Locale.US.
     */
    String myFormat = "yyyy-MM-dd";
    SimpleDateFormat sdf;
    private boolean isPagingEnabled = false;
    int mock;
    /**
     * Message from the feedback reply, passed to rateUs as the dialog's argument.
     */
    String msg = "";
    String rateStatus = "";

    /**
     * URL-list key for the previous-date feature. initData opens the date picker when the value
     * stored under this key equals "previousDateDataInsertion" ignoring case and no previous date
     * has been saved yet.
     */
    String phytoAssignCode = "PreviousDateDataInsertion";
    String phytoAssignUrl = "";
    String phytoPreviousDateSelectionData = "";


    /**
     * URL-list key for the working-with feature. When the stored value equals "workingWithPopup",
     * initData runs the working-with check against the server.
     */
    String workingWithCode = "PreviousDateDataInsertion";
    String workingWithUrl = "";
    /**
     * Value of the follow_up_status preference. While it is "0", onStart shows the follow-up
     * prompt for company id 252, and either button sets it to "1".
     */
    String followUpStatus = "";
    /**
     * Number of bottom modules counted by prepareDataList2. setBottomListViewAdapter uses it as
     * the grid span count.
     */
    int count1 = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // from_date and to_date both start as today, while from_day and to_day come from
        // Validation as the first and last day of the current month. All four go to the tab pager
        // adapter in initData.
        myCalendar = Calendar.getInstance();
        try {
            // Loads the URL list through Variables. A failure here is only logged, so the rest of
            // the screen still builds.
            Variables.getAllUrlList(NewMainActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sdf = new SimpleDateFormat(myFormat, Locale.US);

        from_date = sdf.format(myCalendar.getTime());
        to_date = sdf.format(myCalendar.getTime());

        try {
            from_day = Validation.getFirstDay(myCalendar.getTime());
            to_day = Validation.getLastDay(myCalendar.getTime());

        }
        catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // initData has to run before prepareDataList, because it binds the views, sets mCtx
            // and opens db, and prepareDataList and setDrawerListViewAdapter read all of these.
            // Any exception stops the rest of this try block and is only printed.
            initData();
            prepareDataList();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // Without both coarse and fine location, the two permissions are requested with
        // PERMISSION_REQUEST_CODE and no alarm is set on this start. With both granted, the alarm
        // is set unless the saved attendance status marks a day off.
        if (!checkLocationPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
            }, PERMISSION_REQUEST_CODE);

        } else {

            // AttendanceWorkingStatus is saved elsewhere in the app, and the three nested checks
            // below compare it ignoring case.
            String workingStatus = Constants.getPrefrence(NewMainActivity.this, "AttendanceWorkingStatus");

            // The alarm is set only when the status is none of LEAVE, HOLIDAY or WEEKLY OFF. Any
            // other status, including an empty one, counts as a working day.
            if (!workingStatus.equalsIgnoreCase("LEAVE")) {
                if (!workingStatus.equalsIgnoreCase("HOLIDAY")) {
                    if (!workingStatus.equalsIgnoreCase("WEEKLY OFF")) {

                        // alarm repeat interval in milliseconds
                        int repeatTime = 5 * 60 * 1000;
                        // company_id was read from the database in initData. For id 241 the
                        // interval becomes 30 × 60 × 1000 = 1,800,000 ms, which is 30 minutes.
                        // Every other company keeps 5 × 60 × 1000 = 300,000 ms, which is 5
                        // minutes.
                        if(company_id.equals("241"))
                        {
                            repeatTime = 30 * 60 * 1000;
                            AlarmHandler1 alarmHandler1 = new AlarmHandler1(NewMainActivity.this, repeatTime);
                            alarmHandler1.setAlarm();

                        }
                        else
                        {
                            AlarmHandler1 alarmHandler1 = new AlarmHandler1(NewMainActivity.this, repeatTime);
                            alarmHandler1.setAlarm();
                        }

                    }
                }
            }

        }


        try {
            // The marquee shows the company message read through SeniorDashBoardActivity.dm, and
            // falls back to the pls_wear_mask string when the message is null or empty.
            String marquee_msg = SeniorDashBoardActivity.dm.getCompanyMessage();
            if (marquee_msg == null || marquee_msg.isEmpty())
            {
                marquee_text.setText(R.string.pls_wear_mask);
            }
            else
            {
                marquee_text.setText(marquee_msg);
            }
            // A TextView with marquee ellipsizing only scrolls while it is selected, so this
            // starts the scrolling.
            marquee_text.setSelected(true);
        }
        catch (Exception e) {
            e.printStackTrace();
            // Any exception while reading the message shows the same default text.
            marquee_text.setText(R.string.pls_wear_mask);
        }
    }

    /**
     * Returns true only when both coarse and fine location are granted. onCreate and the sync menu
     * item use it to decide between requesting permission and setting the alarm.
     */
    private boolean checkLocationPermission()
    {
        int result = ContextCompat.checkSelfPermission(NewMainActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION);
        int result1 = ContextCompat.checkSelfPermission(NewMainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Reads the drawer modules for "1" from getAllAppModule2 and maps each row's id, name and icon
     * into a DashboardNavigationModel. It then binds the list and fills the drawer header through
     * setDrawerListViewAdapter.
     */
    private void prepareDataList() {

        // A new list is made on every call, so rows from an earlier call are never kept. The
        // clear() on the fresh list has nothing to remove.
        drawerModuleList = new ArrayList<>();
        drawerModuleList.clear();

        Cursor cursor = db.getAllAppModule2("1");
        // Rows are added in cursor order. With zero rows the list stays empty and the drawer
        // recycler shows no modules.
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    String id = cursor.getString(cursor.getColumnIndex("module_id"));
                    String name = cursor.getString(cursor.getColumnIndex("module_name"));
                    String icon = cursor.getString(cursor.getColumnIndex("module_icon_image"));

                    DashboardNavigationModel dashboardNavigationModel = new DashboardNavigationModel();
                    dashboardNavigationModel.setModule_id(id);
                    dashboardNavigationModel.setModule_name(name);
                    dashboardNavigationModel.setModule_icon(icon);
                    drawerModuleList.add(dashboardNavigationModel);
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        // The adapter is bound even when the cursor had no rows, so the drawer header below is
        // filled in every case.
        setDrawerListViewAdapter();
    }



    private void setDrawerListViewAdapter() {

        // The adapter is given mCtx and the module list. initData set mCtx before this method is
        // reached through prepareDataList.
        DashboardDrawerListAdapter dashboardDrawerListAdapter = new DashboardDrawerListAdapter(mCtx, drawerModuleList);

        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(mCtx);

        nav_drawer_recycler_view.setLayoutManager(mLayoutManager2);
        nav_drawer_recycler_view.setAdapter(dashboardDrawerListAdapter);
        // Caching as many item views as there are modules keeps every drawer row bound while
        // scrolling, instead of rebinding rows as they come back into view.
        nav_drawer_recycler_view.setItemViewCacheSize(drawerModuleList.size());


        //=========================== Set user detail in Drawer layout ======================================
        String company_user_name = Constants.getPrefrence(this, "company_name");
        // The drawer title shows the company_name preference, which getAllUrlData and the login
        // flow store.
        TextView title = findViewById(R.id.headerTextName1);
        title.setText(company_user_name);

        TextView headerTextName = findViewById(R.id.headerTextName);
        TextView headerTextEmail = findViewById(R.id.headerTextEmail);
        TextView headerTextMobile = findViewById(R.id.headerTextMobile);

        TextView headerTextVersion = findViewById(R.id.version_txt);
        // The update hint starts hidden with the text "Please Update". getCheckForUpdate shows it
        // when the account status is not 1, and tapping it calls newversionupdate.
        TextView headerTextVersionUpdate = findViewById(R.id.headerTextVersion1);
        headerTextVersionUpdate.setText("Please Update");
        headerTextVersionUpdate.setVisibility(View.GONE);
        userLastSync = findViewById(R.id.headerTextLastSync);

        ImageView profileImg = findViewById(R.id.profile_picture);
        header_achievement_point = findViewById(R.id.header_achievement_point);
        headerTextClaim = findViewById(R.id.headerTextClaim);

        headerTextClaim = findViewById(R.id.headerTextClaim);
        // Tapping the claim line in the header opens IncentiveActivity.
        headerTextClaim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent n = new Intent(mCtx, IncentiveActivity.class);
                startActivity(n);
            }
        });

        // Profile image URL is Variables.image_url followed by the stored company_image name.
        // Picasso shows no_image while loading and when the load fails.
        String userImage = Variables.image_url + Constants.getPrefrence(mCtx, "company_image");
        Cursor c12 = db.getUserInformation();
        Picasso.with(mCtx).load(userImage).placeholder(R.drawable.no_image).error(R.drawable.no_image).into(profileImg);
        c12.close();
        Cursor c2 = db.getUserInformation();
        try {
            // Only the first user row is used. With no rows the name, email, mobile, version and
            // last-sync views keep whatever the layout gives them.
            if (c2.getCount() > 0) {
                c2.moveToFirst();
                headerTextName.setText(c2.getString(c2.getColumnIndex("full_name")));
                headerTextEmail.setText(c2.getString(c2.getColumnIndex("email")));
                headerTextMobile.setText(c2.getString(c2.getColumnIndex("mobile")));
                // The version label shows the installed version name and version code joined by a
                // slash.
                headerTextVersion.setText(Html.fromHtml("<b><font  color='black'><b></font>" + Variables.getApplicationVersionName(mCtx) + "/" + Variables.getApplicationVersionCode(mCtx)));
                date_time = Constants.getPrefrence(mCtx, "sync_date_time");
                // The stored sync time is expected in the pattern yyyy-MM-dd/hh:mm:ss, the form
                // PostDataAsyncTask writes. If parsing fails, sd stays null, the format call on
                // the next line throws, and the outer catch logs it, so the last-sync label keeps
                // its earlier text.
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd/hh:mm:ss");
                Date sd = null;
                try {
                    sd = simpleDateFormat1.parse(date_time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String user_date_time = new SimpleDateFormat("dd-MMM-yyyy hh:mm ss").format(sd);
                userLastSync.setText(user_date_time);
            }

            c2.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c2 != null) {
                c2.close();
            }
        }


        // Earned points are requested only when ConnectionCheck reports a network type other than
        // TYPE_NOT_CONNECTED.
        int status = ConnectionCheck.isConnected(this);
        if (status != NetworkUtils.TYPE_NOT_CONNECTED) {
            getCheckForPoint();
        }
    }

    /**
     * On Android 11 (API 30) and above, this opens the system screen for all-files access for this
     * package when the app is not yet an external storage manager. On lower versions it does
     * nothing.
     */
    private void checkPermission2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }

        }

    }

    /**
     * Builds the whole home screen inside one try block: view binding, helpers and db, the drawer
     * header and menu visibility, MTD figures, click handlers, the tab pager, the monthly list and
     * the sync request. An exception stops the rest of the block and is only printed. The
     * previous-date and working-with checks after the block run in every case.
     */
    public void initData() {

        try {
            // ButterKnife.bind comes first so that viewSaleSummaryButton, tvMtd, tvTarget and the
            // other bound views used below are already set.
            ButterKnife.bind(this);

            // Runtime permission requests exist only from Android 6.0 (API 23). The boolean result
            // of checkAndRequestPermissions is not used to stop setup.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkAndRequestPermissions();
            }

            connectionCheck = new ConnectionCheck();
            cv = new ContentValues();
            // mCtx is set before the helpers below are created, because they take it as their
            // context and the static helpers read it later.
            mCtx = this;
            u = new Util(this);
            cd = new ConnectionDetector(mCtx);
            syncdata = new GetSyncData(mCtx);

            // db is opened here, after mCtx. Every database call in the rest of this method goes
            // through it.
            db = new DataBaseManipulate(NewMainActivity.this);
            phytoAssignUrl = db.getUrlList(phytoAssignCode);
            gpsTracker = new GPSTracker(mCtx);
            copanyLogo = findViewById(R.id.copanyLogo);
            company_nameTv = findViewById(R.id.company_name);

            String company_name = db.getCompanyName();
            company_nameTv.setText(company_name);
            company_nameTv.setTextColor(Color.WHITE);



            // These preference reads fill the fields with the logged-in user's name, version name
            // and imei for later use on this screen.
            company_user_name = Constants.getPrefrence(mCtx, "Login_user_name");
            version_name = Constants.getPrefrence(mCtx, "version_name");
            imei = Constants.getPrefrence(mCtx, "imei");


            recyclerViewNavigation = findViewById(R.id.botto_nav_recycler);
            marquee_text = findViewById(R.id.marquee_text);
            // prepareDataList2 needs recyclerViewNavigation, found on the line above, before it
            // binds the bottom grid.
            prepareDataList2();


            // For login company id 206 the marquee becomes wrapping multi-line text that does not
            // scroll. All other companies get a scrolling single-line marquee.
            if (Constants.getPrefrence(mCtx, "Login_company_id").equalsIgnoreCase("206")) {
                marquee_text.setEllipsize(TextUtils.TruncateAt.START);
                marquee_text.setFocusable(false);
                marquee_text.setSelected(false);
                marquee_text.setSingleLine(false);
            } else {
                marquee_text.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                marquee_text.setSelected(true);
            }

            pieChart = findViewById(R.id.home_piechart);
            final Toolbar toolbar = findViewById(R.id.toolbar);

            // The toolbar becomes the action bar with the home-as-up slot on for the drawer toggle
            // and the title hidden, so only the toolbar's own views show.
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(false);

            getSupportActionBar().setDisplayShowTitleEnabled(false);


            nav_drawer_recycler_view = findViewById(R.id.nav_drawer_recycler_view);
            user_mtp_data_tv = findViewById(R.id.user_mtp_data_tv);
            mDateArrayList = new ArrayList<String>();
            mSaleArrayList = new ArrayList<String>();
            mTargetArrayList = new ArrayList<String>();
            mTotalCallArrayList = new ArrayList<String>();


            version_code = Variables.getApplicationVersionCode(mCtx);
            // The version check runs only when ConnectionDetector reports a connection.
            // AttendanceAsyncTask compares the server versions with version_code and may show the
            // update dialog and notification.
            if (cd.isConnectingToInternet()) {
                userUrl = Variables.main_url + "app_version.php";
                new AttendanceAsyncTask().execute(userUrl);
            }

            // Fills the target amount label from the MTP data before the rest of the header.
            fetchingTotalTarget();

            currMonth = dateFormat.format(calendar.getTime());
            currDate = newDateFormat.format(calendar.getTime());


            // These lines find the share, help and version views and the four home buttons. Each
            // one gets a click handler further down.
            progress = new ProgressDialog(mCtx);

            shareButton = findViewById(R.id.share_button);
            helpButton = findViewById(R.id.help_button);

            headerTextVersion1 = findViewById(R.id.headerTextVersion1);
            userVersion1 = headerTextVersion1;
            mtp_btn = findViewById(R.id.activity_btn);
            activity_btn = findViewById(R.id.report_btn);
            report_btn = findViewById(R.id.mtp_btn);
            share_app = findViewById(R.id.visit_btn);
            // rateStatus is null when the launching intent did not carry the extra.
            rateStatus = getIntent().getStringExtra("rateStatus");

            // company_id is read here, before onStart and onCreateOptionsMenu compare it with
            // fixed ids.
            company_id = db.getCompanyId();

            Cursor cur = db.getCountNoti();
            int count = cur.getCount();
            cur.close();

            // An empty VmPolicy replaces any VM policy set earlier, so StrictMode runs no VM
            // checks. This includes the file-URI exposure check that is otherwise on for apps
            // targeting API 24 and above.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());


            // This activity's onClick handles the sale summary button and loads the summary from
            // the server.
            viewSaleSummaryButton.setOnClickListener(this);


            Generate_Notification.getInstance(this).GenerateNotification();


            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            // The toggle links the toolbar's hamburger icon to the drawer and uses the two strings
            // as accessibility descriptions for the open and closed states.
            toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);


            // Registering the toggle as the drawer listener lets it animate the icon while the
            // drawer slides.
            drawer.setDrawerListener(toggle);


            String image_url = Variables.image_url + Constants.getPrefrence(mCtx, "company_image");

            // The company logo comes from the same image_url plus company_image address as the
            // drawer profile image.
            Picasso.with(this).load(image_url).into(copanyLogo);

            // syncState makes the icon match the drawer's current open or closed state, which is
            // needed after the toggle is created.
            toggle.syncState();

            navigationView = findViewById(R.id.nav_view);


            navigationView.setVerticalScrollBarEnabled(false);
            navigationView.setNavigationItemSelectedListener(this);
            // checkConditionForWebReports needs navigationView, found on the line above, to reach
            // the web reports menu item.
            checkConditionForWebReports();


            // The header at index 0 is the navigation view's first header layout. Its views are
            // filled from the user table below.
            View header = navigationView.getHeaderView(0);
            TextView user_name_tv, user_email_tv, user_mob_no_tv;
            CircleImageView nav_user_image;

            user_name_tv = header.findViewById(R.id.headerTextName);
            user_email_tv = header.findViewById(R.id.headerTextEmail);
            user_mob_no_tv = header.findViewById(R.id.headerTextMobile);
            nav_user_image = header.findViewById(R.id.profile_picture);


            Cursor cursor = db.getUserInformation();

            // Only the first user row is read. An image path that does not start with
            // Variables.main_url is decoded as a local file, and a server path is loaded through
            // Picasso with a placeholder.
            if (cursor.getCount() > 0) {

                cursor.moveToFirst();
                String image_name = cursor.getString(cursor.getColumnIndex("image_path"));

                if (image_name != null) {

                    if (!image_name.startsWith(Variables.main_url)) {
                        Bitmap user_image = BitmapFactory.decodeFile(image_name);
                        nav_user_image.setImageBitmap(user_image);
                    } else {
                        Picasso.with(this).load(image_name)
                                .placeholder(R.drawable.no_image).error(R.drawable.no_image).into(nav_user_image);
                    }

                } else {
                    Bitmap user_image = BitmapFactory.decodeFile(image_name);
                    nav_user_image.setImageBitmap(user_image);
                    Picasso.with(mCtx).load(image_name)
                            .placeholder(R.drawable.no_image).error(R.drawable.no_image).into(nav_user_image);
                }

            }

            cursor.close();

            /*To retrieve last selected date by auto fill from database*/
            Cursor c1 = db.getDateForEmployeeAutoFill();

            try {
                if (c1.getCount() > 0) {
                    // moveToLast takes the most recently added auto-fill row as the current
                    // person's name and role.
                    if (c1.moveToLast()) {
                        String personName = c1.getString(c1.getColumnIndex("person_name"));
                        String personRole = c1.getString(c1.getColumnIndex("personrole"));

                        // The role id from the row is turned into a role name by the database, and
                        // that name decides which drawer items are shown.
                        String roleName = String.valueOf(db.getRoleNameForEmployee(personRole));

                        // ASM, RSM, SE, ASE and their Sr. and Dy. variants see both
                        // merge-and-delete and retailer reshuffle. SO, SR, ISR and PSR see only
                        // reshuffle, and any other role sees neither. ASM and SO are matched
                        // case-sensitively, while all the other names ignore case.
                        if (roleName.equals("ASM") || roleName.equalsIgnoreCase("RSM") || roleName.equalsIgnoreCase("SE") || roleName.equalsIgnoreCase("ASE")|| roleName.equalsIgnoreCase("Sr.RSM")|| roleName.equalsIgnoreCase("Sr.ASM")|| roleName.equalsIgnoreCase("Dy.ASM") || roleName.equalsIgnoreCase("Dy.RSM")) {

                            navigationView.getMenu().findItem(R.id.mergeAndDelete).setVisible(true);
                            navigationView.getMenu().findItem(R.id.retailer_re_shuffle).setVisible(true);

                        } else if (roleName.equals("SO") || roleName.equalsIgnoreCase("SR") || roleName.equalsIgnoreCase("ISR") || roleName.equalsIgnoreCase("PSR")) {

                            navigationView.getMenu().findItem(R.id.mergeAndDelete).setVisible(false);
                            navigationView.getMenu().findItem(R.id.retailer_re_shuffle).setVisible(true);
                        } else {

                            navigationView.getMenu().findItem(R.id.mergeAndDelete).setVisible(false);
                            navigationView.getMenu().findItem(R.id.retailer_re_shuffle).setVisible(false);

                        }

                        if (db.isEnableRoleWiseMenu(personRole)) {

                            navigationView.getMenu().findItem(R.id.mtp_approval).setVisible(false);
                            navigationView.getMenu().findItem(R.id.mtp_view).setVisible(false);

                        } else {

                            navigationView.getMenu().findItem(R.id.mtp_approval).setVisible(false);
                            navigationView.getMenu().findItem(R.id.mtp_view).setVisible(false);

                        }
                    }
                }
                // Any exception in the role lookup skips the remaining visibility changes for this
                // block and is only printed.
                c1.close();

            } catch (Exception e) {
                e.printStackTrace();
            }
            /*mtd target display in navigation drawer*/

            Cursor cursor1 = db.getUserInformation();
            try {
                // The drawer's MTD labels use the first user row's mtd_target and mtd_achievement
                // columns.
                if (cursor1.getCount() > 0) {

                    cursor1.moveToFirst();
                    String mtd = cursor1.getString(cursor1.getColumnIndex("mtd_target"));
                    String ach = cursor1.getString(cursor1.getColumnIndex("mtd_achievement"));
                    // A missing or empty target or achievement is treated as "0.0", so
                    // Double.valueOf gets a number it can parse.
                    if (mtd == null || mtd.isEmpty()) {
                        mtd = "0.0";
                    }
                    if (ach == null || ach.isEmpty()) {
                        ach = "0.0";
                    }
                    double mtdval = Double.valueOf(mtd);
                    double achval = Double.valueOf(ach);
                    // Percent = achievement ÷ target × 100, formatted by df with at most two
                    // decimals. For example, target 5000 and achievement 1234 give 0.2468 × 100 =
                    // 24.68.
                    double calculation = (achval / mtdval) * 100;
                    String calculatedVal = String.valueOf(df.format(calculation));

                    user_name_tv.setText(Html.fromHtml("<strong>Name: </strong>" + cursor1.getString(cursor1.getColumnIndex("person_name"))));
                    user_email_tv.setText(Html.fromHtml("<strong>Email: </strong> " + cursor1.getString(cursor1.getColumnIndex("email"))));
                    user_mob_no_tv.setText(Html.fromHtml("<strong>Mobile No: </strong>" + cursor1.getString(cursor1.getColumnIndex("mobile"))));


                    // saleSummaryData overwrites these three labels with server figures when the
                    // summary button is pressed.
                    tvMtd.setText(Html.fromHtml("<strong>MTD Target: </strong>" + mtd));
                    tvTarget.setText(Html.fromHtml("<strong>MTD Ach.: </strong>" + ach));
                    tvAchievement.setText(Html.fromHtml("<strong>Ach: </strong>" + calculatedVal + "(%)"));

                }
                cursor1.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor1 != null) {
                    cursor1.close();
                }
            }

            // Tapping the drawer header opens ProfileActivity.
            header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mCtx, ProfileActivity.class);
                    startActivity(intent);
                }
            });

            // Each home button below opens its own screen, except the one that only shows an
            // "Added Soon" toast.
            helpButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent i = new Intent(mCtx, HelpActivtiy.class);
                    startActivity(i);


                }
            });
            mtp_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent i = new Intent(mCtx, MtpCalender.class);
                    startActivity(i);

                }
            });
            activity_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Constants.customToast(NewMainActivity.this, "Added Soon", Toast.LENGTH_SHORT);

                }
            });
            report_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    Intent i = new Intent(mCtx, ReportsActivity.class);
                    startActivity(i);


                }
            });

            // Both share handlers copy this package's store link to the clipboard and ask the user
            // to paste it into any app. They do not send anything directly.
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    android.content.ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

                    ClipData clip = ClipData.newPlainText("label", "https://play.google.com/store/apps/details?id="
                            + getPackageName());
                    Toast.makeText(mCtx, "Link copied please paste on preferred sharing application", Toast.LENGTH_LONG).show();
                    clipboard.setPrimaryClip(clip);
                }
            });


            share_app.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    android.content.ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

                    ClipData clip = ClipData.newPlainText("label", "https://play.google.com/store/apps/details?id="
                            + getPackageName());
                    Toast.makeText(mCtx, "Link copied please paste on preferred sharing application", Toast.LENGTH_LONG).show();
                    clipboard.setPrimaryClip(clip);

                }
            });


            // Tapping the version line, which is shown only after getCheckForUpdate reveals it,
            // opens the store page.
            headerTextVersion1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    newversionupdate();
                }
            });


            // Swiping between pages is turned off, so pages change only when the user taps a tab.
            final CustomViewPager viewPager = findViewById(R.id.pager);
            viewPager.setPagingEnabled(false);
            final TabLayout tabLayout1 = findViewById(R.id.tablayout11);

            FragmentManager fm = getSupportFragmentManager();
            final String locale = Constants.getPrefrence(NewMainActivity.this, "locale");
            // Every tab fragment receives the same day and month range, the saved locale and mCtx
            // through the pager adapter.
            MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(fm, from_date, to_date, from_day, to_day, locale, mCtx);
            viewPager.setAdapter(myFragmentPagerAdapter);
            // setupWithViewPager links the tabs to the pager. The extra listener also moves the
            // pager to the selected tab's page.
            tabLayout1.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
            tabLayout1.setupWithViewPager(viewPager);

            // getDateSale has to fill the four lists before the adapter below is built from them,
            // because the adapter keeps those same list objects.
            getDateSale();

            lview = findViewById(R.id.listview_graph);
            lviewAdapter = new ListViewAdapter(this, mDateArrayList,
                    mTargetArrayList, mSaleArrayList, mTotalCallArrayList);
            System.out.println("adapter => " + lviewAdapter.getCount());

            lview.setAdapter(lviewAdapter);

            /*This code is used for visible menu item by userwise*/
            navigationView.getMenu().findItem(R.id.retailer_re_shuffle).setVisible(true);
            // These run after the role-based checks, so they set the final state: merge-and-delete
            // hidden and ranking shown, with reshuffle shown by the line above.
            navigationView.getMenu().findItem(R.id.mergeAndDelete).setVisible(false);
            navigationView.getMenu().findItem(R.id.ranking).setVisible(true);

            getSupportActionBar().setDisplayShowTitleEnabled(false);

            // The observer's handler is on the main looper, so onChange runs on the UI thread. It
            // currently only forwards to the base class.
            contentObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {

                @Override
                public void onChange(boolean selfChange) {
                    super.onChange(selfChange);
                }
            };
            // With notifyForDescendants set to true, changes on child URIs of SyncProvider.URI are
            // delivered as well.
            getContentResolver().registerContentObserver(SyncProvider.URI, true, contentObserver);
            // sync() reads accounts[0]. With no account of this type it throws, the catch below
            // only logs it, and the ConnectionCheck call after it is skipped.
            sync();

            ConnectionCheck.isConnected(mCtx);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // These lookups come after the try block, so they run even if something above failed.
        phytoAssignUrl = db.getUrlList(phytoAssignCode);
        workingWithUrl = db.getUrlList(workingWithCode);
        String prefPreviousDate = Constants.getPrefrence(mCtx, "schwabePreviousDateSelection");


        // The picker opens while the URL-list value equals "previousDateDataInsertion" and the
        // saved previous-date selection is empty. Picking a date saves it, so later starts skip
        // the picker.
        if (phytoAssignUrl.equalsIgnoreCase("previousDateDataInsertion") && prefPreviousDate.equalsIgnoreCase("")) {
            datePickerMethod();
        }

        Constants.getPrefrence(mCtx, "Login_company_id");
        try {
            // The working-with check runs only when the URL-list value equals "workingWithPopup".
            // Its network errors show toasts, and other exceptions are printed here.
            if (workingWithUrl.equalsIgnoreCase("workingWithPopup")) {
                checkWorkingWithRasna();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens this app's store page through the market: scheme. When no app handles that scheme,
     * ActivityNotFoundException leads to the web address instead, which a browser opens.
     */
    private void newversionupdate() {
        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Requests an immediate sync for the first account of this app's account type under the
     * "pritalor.msell" authority. It marks the account syncable and auto-syncing first. The manual
     * and expedited extras ask the sync framework to run now and skip its usual backoff and
     * settings checks.
     */
    public void sync() {
        AccountManager mAccountManager = AccountManager.get(this);
        // If no account of this type exists, the array is empty and accounts[0] throws
        // ArrayIndexOutOfBoundsException to the caller.
        Account[] accounts = mAccountManager.getAccountsByType(getString(R.string.account_type));
        Bundle b = new Bundle();
        b.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        b.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        ContentResolver.setIsSyncable(accounts[0], "pritalor.msell", 1);
        ContentResolver.setSyncAutomatically(accounts[0], "pritalor.msell", true);
        ContentResolver.requestSync(accounts[0], "pritalor.msell", b);
    }

    /**
     * Gathers every listed permission that is not yet granted and asks for them in one request
     * with code 1. It returns false when a request was made and true when everything was already
     * granted. onRequestPermissionsResult does nothing for code 1 beyond calling super.
     */
    private boolean  checkAndRequestPermissions () {

        int storagePermission_Read = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int phone_Pemission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE);
        int storagePermission_Write = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int course_location_permission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        int fine_location_permission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int camera_permission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int internet_connection = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE);
        // The POST_NOTIFICATIONS check is read on every version. Only the API-level test further
        // down decides whether it is added to the request.
        int nearby_devices=ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS);



        // The list keeps the order of the checks below, and that order is the order the system
        // dialogs appear in.
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (storagePermission_Read !=  PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (phone_Pemission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (storagePermission_Write != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (course_location_permission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (fine_location_permission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (camera_permission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (internet_connection != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_NETWORK_STATE);
        }

        // The notification permission is added to the request only on API level TIRAMISU and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (nearby_devices != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.POST_NOTIFICATIONS);
            }
        }

        if (!listPermissionsNeeded.isEmpty()) {
            // toArray with a correctly sized array gives the String[] that requestPermissions
            // expects.
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),1);
            return false;
        }

        return true;

    }

    /**
     * Takes the date from the first MTP row and looks up that day's target amount ("rd") for the
     * target label. With no MTP rows, mtp_date keeps its earlier value, which is null on first
     * use, and that value is what getTargetAmount receives.
     */
    private void fetchingTotalTarget() {


        Cursor curMtpCheck = db.getMtpData();
        if (curMtpCheck.getCount() > 0) {
            curMtpCheck.moveToFirst();
            mtp_date=curMtpCheck.getString(curMtpCheck.getColumnIndex("date"));
        }
        curMtpCheck.close();

        Cursor tarGetAmnt = db.getTargetAmount(mtp_date);
        if (tarGetAmnt.getCount() >0){
            tarGetAmnt.moveToFirst();
            String targetAmount = tarGetAmnt.getString(tarGetAmnt.getColumnIndex("rd"));
            // An empty rd shows 0.0. With no target row the label is left as it was.
            if (!targetAmount.isEmpty()){
                tvTotalTargetAmount.setText( Html.fromHtml("<strong>Target Amount: </strong>"+ targetAmount));
            } else {
                tvTotalTargetAmount.setText(Html.fromHtml("<strong>Target Amount: </strong>"+ "0.0"));
            }
        }
        tarGetAmnt.close();

        // The route label is reset to just its heading. todayBeatRoute writes the beat name into
        // this same label.
        tvTodayRoute.setText( (Html.fromHtml("<strong>Toaday's Route: </strong>" )));


    }


    /**
     * Reads the first webview_status row. 0 hides the web reports item and any other number shows
     * it. With no row the item keeps its menu-defined visibility. A non-numeric value makes
     * Integer.parseInt throw NumberFormatException, which reaches initData's catch.
     */
    private void checkConditionForWebReports() {

        Cursor webviewStatus = db.getWebViewStatus();
        if (webviewStatus.getCount() > 0) {
            webviewStatus.moveToFirst();
            String stringwebviewStatus = webviewStatus.getString(webviewStatus.getColumnIndex("webview_status"));
            webViewStatus = Integer.parseInt(stringwebviewStatus);

            if (webViewStatus==0){
                navigationView.getMenu().findItem(R.id.webViewReports).setVisible(false);
            }else {
                navigationView.getMenu().findItem(R.id.webViewReports).setVisible(true);
            }



        }
        webviewStatus.close();
    }

    /**
     * Takes the beat column of the last row from getTodayBeat1 as today's route and shows it in
     * the route label. With no rows the label is unchanged.
     */
    public void todayBeatRoute() {

        Cursor todayBeat1 = db.getTodayBeat1();
        if (todayBeat1.getCount() > 0) {
            todayBeat1.moveToLast();
            route = todayBeat1.getString(todayBeat1.getColumnIndex("beat"));
            tvTodayRoute.setText( (Html.fromHtml("<strong>Today's Beat Route: </strong>" + route )));
        }
        todayBeat1.close();

    }

    /**
     * Shows a spinner and posts the user id and company id to saleSummaryDetail. On a true
     * "response" it maps "data" into DataModel, fills the three summary labels and reveals the
     * summary layout. Every path dismisses the spinner: a non-200 code, a false response, a parse
     * exception and a network failure each show their own toast.
     */
    private void saleSummaryData() {

        dialog=new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE).themeColor(Color.WHITE).fadeColor(Color.DKGRAY).build();
        dialog.show();


        String user_id = Constants.getPrefrence(this,"User_id");
        System.out.println(user_id);

        String company_id = db.getCompanyId();

        // A new ApiInterface is made on each call from ApiClient.getClient(), and it also replaces
        // the apiInterface field.
        apiInterface= ApiClient.getClient().create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.saleSummaryDetail(user_id,company_id);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {

                    if (response.code()==200) {
                        JsonObject jsonObject = response.body();
                        // A missing "response" or "data" key throws inside the try and is reported
                        // as "Something went wrong !".
                        Boolean  status1 = jsonObject.get("response").getAsBoolean();
                        if (status1) {
                            JsonObject jobject = jsonObject.get("data").getAsJsonObject();
                            Gson gson=new GsonBuilder().create();
                            dataModel =gson.fromJson(jobject,DataModel.class);
                            tvMtd.setText( Html.fromHtml("<strong>MTD: </strong>" + dataModel.getTotal_achievement()));
                            tvTarget.setText( Html.fromHtml("<strong>Target: </strong>"+dataModel.getTotal_rd()));
                            // String.valueOf turns the Spanned into plain text, so this label
                            // shows without the bold heading that the other two keep.
                            tvAchievement.setText(String.valueOf(Html.fromHtml("<strong>Achieve: </strong>"+ dataModel.getPercentage_ratio()+ "(%)")));
                            saleSummaryLayout.setVisibility(View.VISIBLE);
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                            Constants.customToast(NewMainActivity.this,"Data not found !",2);
                        }
                    }else{
                        dialog.dismiss();
                        Constants.customToast(NewMainActivity.this,"Something went wrong !",1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(NewMainActivity.this,"Something went wrong !",1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Cancelling in onFailure marks the call cancelled before the spinner closes and
                // the internet toast appears.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(NewMainActivity.this,"Please check your Internet",1);
            }
        });
    }

    /**
     * Only the sale summary button is routed here. Any other view using this listener falls
     * through the switch and nothing happens.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.view_sale_summary_button:
                saleSummaryData();
                break;
        }
    }


    /**
     * Draws a percent pie of today's counts from four cursors, one count per slice. Tapping the
     * chart opens the retailer or dealer list. getUserMTPData calls it on every resume with the
     * saved town id.
     */
    public void pieChartData(String text) {


        // With percent values on, each slice shows its share of the sum of the four counts. For
        // example, counts 3, 1, 2 and 3 sum to 9, so the first slice reads 3 ÷ 9 ≈ 33.3%.
        pieChart.setUsePercentValues(true);

        // Each count is the number of rows the database returns for today's date, and every cursor
        // is closed as soon as its count is taken.
        Cursor pro_count = db.getAllProductive(Validation.getDate());
        int productive_count = pro_count.getCount();
        pro_count.close();

        Cursor non_pro_count = db.getAllNonProductive(Validation.getDate());
        int non_prouctive_count = non_pro_count.getCount();
        non_pro_count.close();

        Cursor non_contact_count = db.getAllNonConContacted(Validation.getDate());
        int non_contact_cout = non_contact_count.getCount();
        non_contact_count.close();

        Cursor total_contact_count = db.getAllProductive(Validation.getDate());
        int totaccontactount = total_contact_count.getCount();
        total_contact_count.close();

        ArrayList text_value = new ArrayList();
        text_value.add("Productive=" + productive_count);
        text_value.add("Non-Productive=" + non_prouctive_count);
        text_value.add("Non-Contacted=" + non_contact_cout);
        text_value.add("Total Outlet=" + totaccontactount);


        ArrayList<PieEntry> entries = new ArrayList<>();

        // The second PieEntry argument is attached as entry data. It is not a position, so slices
        // appear in the order they are added.
        entries.add(new PieEntry(productive_count, 0));
        entries.add(new PieEntry(non_prouctive_count, 1));
        entries.add(new PieEntry(non_contact_cout, 2));
        entries.add(new PieEntry(totaccontactount, 3));


        // An empty label keeps the legend from showing a dataset name.
        PieDataSet dataset = new PieDataSet(entries, "");

        PieData data = new PieData(dataset);
        // PercentFormatter writes each slice value with a percent sign.
        data.setValueFormatter(new PercentFormatter());
        pieChart.setData(data);

        // Each setColors call replaces the palette set before it, so the slices end up with
        // PASTEL_COLORS.
        dataset.setColors(ColorTemplate.VORDIPLOM_COLORS);
        dataset.setColors(ColorTemplate.JOYFUL_COLORS);
        dataset.setColors(ColorTemplate.COLORFUL_COLORS);
        dataset.setColors(ColorTemplate.LIBERTY_COLORS);
        dataset.setColors(ColorTemplate.PASTEL_COLORS);

        // The hole ends up enabled, with the hole and the transparent ring each at 30 percent of
        // the radius.
        pieChart.setDrawHoleEnabled(false);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setTransparentCircleRadius(30f);

        pieChart.setHoleRadius(30f);
        // Legend items are drawn as circles instead of the default squares.
        Legend legend = pieChart.getLegend();
        legend.setForm(Legend.LegendForm.CIRCLE);

        // Tapping the chart opens today's retailer list if an order was already booked, else the dealer list
        pieChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RETAILERID holds the last retailer stored elsewhere, and today's orders are
                // looked up for it.
                String shop_id = Constants.getPrefrence(mCtx, "RETAILERID");
                Cursor tax_cursor = db.checkCurrentDayOrder(shop_id,Validation.getDate());
                // The loop keeps the dealer and beat id of the last matching row. Those ids are
                // saved under DEALERID and BEATID before the retailer list opens.
                if (tax_cursor.moveToFirst()) {
                    String dealerid = "";
                    String beat_id = "";
                    do {
                         dealerid = tax_cursor.getString(tax_cursor.getColumnIndex("temp_pro_dealerid"));
                         beat_id = tax_cursor.getString(tax_cursor.getColumnIndex("temp_pro_beatid"));
                    }while (tax_cursor.moveToNext());
                    tax_cursor.close();
                    Constants.setPrefrence(mCtx,"DEALERID", dealerid);
                    Constants.setPrefrence(mCtx, "BEATID", beat_id);

                    Intent retailer = new Intent(mCtx, RetailerWithBeat.class);
                    startActivity(retailer);
                    Constants.setPrefrence(mCtx, "HOME_TO_RETAILER_ACTIVITY",
                            "TRUE");
                }else {
                    Intent beat = new Intent(mCtx, Dealer.class);
                    startActivity(beat);
                    Constants.setPrefrence(mCtx,
                            "HOME_TO_BEAT_ACTIVITY", "");
                    Constants.setPrefrence(mCtx,
                            "RECENT_BOOKEDORDER_RETAILERID", "");
                }
                tax_cursor.close();
            }
        });
    }

    /**
     * Posts an "Update App" notification that opens UpdateAppNotificationActivity. The
     * notification id is fixed at 12, so a new post replaces the one already shown.
     */
    public void generateNotification() {

        // The current time truncated to an int becomes the PendingIntent request code, so each
        // call creates its own PendingIntent.
        int numm = (int) System.currentTimeMillis();
        Intent intent = new Intent(mCtx, UpdateAppNotificationActivity.class);
        PendingIntent pendingIntent;
        // From Android 12 (API 31) a PendingIntent has to declare its mutability, so
        // FLAG_IMMUTABLE is passed there and 0 on earlier versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(mCtx, numm, intent,
                    PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(mCtx, numm, intent,
                    0);
        }
        NotificationManager notificationManager = (NotificationManager) mCtx.getSystemService(Context
                .NOTIFICATION_SERVICE);
        Notification noti = Constants.notificationBuilder(mCtx, notificationManager, "app_update", "Update App")
                .setContentIntent(pendingIntent)
                .setContentTitle("Update App")
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentText("Please update app from play store").setSmallIcon(R.drawable.msell_logo1)
                .setPriority(android.app.Notification.PRIORITY_MAX).build();


        // FLAG_AUTO_CANCEL removes the notification when the user taps it.
        noti.flags |= Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(12, noti);

    }

    /**
     * Shows a non-cancellable update dialog with only the Ok button visible. Ok opens the store
     * and, when online, runs AttendanceAsyncTask again, which shows this dialog again while the
     * installed code is still lower.
     */
    public void checkAppVersion() {
        final Dialog dialog = new Dialog(NewMainActivity.this, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // The window attributes are copied first and then widened to match the parent, so the
        // other window settings are kept.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);

        ImageView icon_id = (ImageView) dialog.findViewById(R.id.title_icon);
        TextView heading = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        TextView text_dialog = (TextView) dialog.findViewById(R.id.text_dialog);
        Button button_no = (Button) dialog.findViewById(R.id.btn_cancel);
        Button button_yes = (Button) dialog.findViewById(R.id.Ok_btn);

        String title = "Update App";
        icon_id.setImageDrawable(getResources().getDrawable(R.drawable.man));
        heading.setText(title);
        text_dialog.setText("Please update your app from play store ");
        button_no.setText("No");
        button_yes.setText("Ok");

        // Hiding the No button leaves Ok as the only way to close the dialog, since it cannot be
        // cancelled.
        button_no.setVisibility(View.GONE);

        button_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                final String appPackageName = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google" +
                            ".com/store/apps/details?id=" + appPackageName)));
                }
                if (cd.isConnectingToInternet()) {
                    userUrl = Variables.main_url + "app_version.php";
                    new AttendanceAsyncTask().execute(userUrl);
                }
            }
        });

        button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Inflates menu_main4, connects the notification badge action view to
     * NotificationLayoutActivity, and hides the help item for company id 252. onResume calls
     * invalidateOptionsMenu, so the badge count is read again from the database on every return.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main4, menu);

        MenuItem item = menu.findItem(R.id.menu_notificationcount);
        MenuItem helpMenuItem = menu.findItem(R.id.info_help);
        // The notification item uses a custom action view, so its clicks go to rl_123's listener
        // and not to onOptionsItemSelected.
        final RelativeLayout relativeLayout = (RelativeLayout) item.getActionView();
        RelativeLayout rl_123 = (RelativeLayout) relativeLayout.findViewById(R.id.rl_123);
        mCount = (TextView) relativeLayout.findViewById(R.id.tv_21323e);
        handler = new Handler();

        if (company_id.equalsIgnoreCase("252")){
            helpMenuItem.setVisible(false);
        }else {
            helpMenuItem.setVisible(true);
        }

        // getNotificationtocheck23 supplies the number shown in the badge.
        mCount.setText(String.valueOf(db.getNotificationtocheck23()));

        rl_123.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewMainActivity.this, NotificationLayoutActivity.class);

                startActivity(intent);
            }
        });
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Ids not listed in the switch go to the superclass. Every handled id returns true after
        // the switch.
        int id = item.getItemId();
        switch (id) {

            case R.id.hint_app:
                Intent hintActivity = new Intent(NewMainActivity.this, HintActivity.class);
                startActivity(hintActivity);

                break;
            case R.id.info_help:

                // Help opens RetailerWithBeat with help_value "1", after module_id is set to "3"
                // for that screen.
                Intent i = new Intent(this, RetailerWithBeat.class);
                i.putExtra("help_value","1");
                Constants.setPrefrence(mCtx, "module_id",
                        "3");
                startActivity(i);
                break;

            case R.id.menu_notificationcount:
                Toast.makeText(this,"update clicked",Toast.LENGTH_SHORT).show();
                break;
            case R.id.syncdata:

                // Refresh needs a network. Offline it only shows the no-internet dialog.
                int check = ConnectionCheck.isConnected(this);
                if (check != NetworkUtils.TYPE_NOT_CONNECTED) {
                    try {
                        // Clears junior_graph_data so the screen started below rebuilds it.
                        db.Alldelete("junior_graph_data");

                        boolean isLocationEnable = checkLocationPermission();

                        if (!isLocationEnable) {
                            ActivityCompat.requestPermissions(NewMainActivity.this,
                                    new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest
                                            .permission.ACCESS_FINE_LOCATION},
                                    PERMISSION_REQUEST_CODE);
                        } else {
                            String WorkingStatus = Constants.getPrefrence(NewMainActivity.this, "AttendanceWorkingStatus");
                            // Uses the same day-off rule as onCreate. The interval is 1,800,000 ms
                            // (30 minutes) for company id 241 and 300,000 ms (5 minutes) for all
                            // other companies.
                            if (!WorkingStatus.equalsIgnoreCase("LEAVE") && !WorkingStatus.equalsIgnoreCase("HOLIDAY") && !WorkingStatus.equalsIgnoreCase("WEEKLY OFF")){
                                if (company_id.equals("241")) {
                                    AlarmHandler1 ah = new AlarmHandler1(this, 1800000);
                                    ah.setAlarm();
                                }else {
                                    AlarmHandler1 ah = new AlarmHandler1(this, 300000);
                                    ah.setAlarm();
                                }
                            }

                        }

                        // Restart the home screen without animation to show the fresh data
                        Intent intent = new Intent(getApplicationContext(), NewMainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showNetworkAlert();


                }

                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    /*
     *
     *
     *      THIS METHOD USE TO GET  SELF MONTHLY SALE INFO OF THE DSR
     *
     *      CURRENT MONTH DAYS ARE FETCH AND TARGET, SALE AND TOTAL CALLS FOR EACH DAY.
     *
     *
     */

    public void getDateSale() {

        // Builds the per-day lists for the current month: date, target, sale value and call count.
        // The day count is the millisecond gap from day 1 to the month's last day, in whole days,
        // plus two. For example, at 10:00 in a 30-day month, day 1 at 10:00 to day 30 at 00:00 is
        // 28 days and 14 hours, which truncates to 28, and 28 + 2 gives 30 days.
        String date = Validation.getDate();

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date m1 = null;
        try {
            // A parse failure leaves m1 null. setTime then throws, which ends getDateSale and
            // reaches initData's catch.
            m1 = dateFormat.parse(date);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(m1);
        // The end is the last day of the parsed date's month at 00:00, because the date was parsed
        // without a time.
        endCalendar.set(Calendar.DAY_OF_MONTH, endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));

        Calendar startCalendar = Calendar.getInstance();
        // The start is day 1 of the current month at the current time of day.
        startCalendar.set(Calendar.DAY_OF_MONTH, startCalendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        Date startDate = startCalendar.getTime();
        long diff = endCalendar.getTime().getTime() - startDate.getTime();

        long diffDays = diff / (1000 * 60 * 60 * 24);
        // TimeUnit.convert drops any partial day, which is why the plus two below is needed to
        // reach the month's length.
        int reallyDatesFetch = (int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
        SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM");
        Date theDate = null;
        try {
            // Parsing with "yyyy-MM" reads only the year and month and ignores the rest of the
            // text, so datee is the month prefix for every key.
            theDate = mFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String datee = mFormat.format(theDate);
        reallyDatesFetch = reallyDatesFetch + 2;


        // Days below 10 get a leading zero so each key matches yyyy-MM-dd. For example, day 7
        // becomes "-07" and day 15 stays "-15".
        for (int i = 1; i <= reallyDatesFetch; i++) {

            String temp12;
            if (i < 10) {
                temp12 = datee + "-" + "0" + String.valueOf(i);
            } else {
                temp12 = datee + "-" + String.valueOf(i);
            }

            this.mDateArrayList.add(temp12);

            // Each target row adds one entry, with a null rd stored as "0.0". A day with no row
            // adds a single "0.0", so a day with several rows adds several entries.
            Cursor cursor = db.getUserInformationmtp(temp12);
            int co = cursor.getCount();
            if (co > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        todaytarget = cursor.getString(cursor.getColumnIndex("rd"));
                        if (todaytarget == null) {
                            todaytarget = "0.0";
                        }
                        mTargetArrayList.add(todaytarget);
                    } while (cursor.moveToNext());
                }
            } else {
                todaytarget = "0.0";
                mTargetArrayList.add(todaytarget);
            }

            cursor.close();

            // The same cursor variable is reused for the sale rows of that day, after the target
            // cursor has been closed.
            cursor = db.getSale12(temp12);
            int count = cursor.getCount();
            if (count > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        String sale_date = cursor.getString(cursor.getColumnIndex("temp_pro_current_date"));
                        String total_value = cursor.getString(cursor.getColumnIndex("temp_pro_total_value"));
                        mSaleArrayList.add(total_value);

                        // For each sale row, the call count is the number of rows getTotalCall11
                        // returns for that row's date, stored as text.
                        Cursor c2 = db.getTotalCall11(sale_date);
                        String totalCall = c2.getCount() + "";

                        this.mTotalCallArrayList.add(totalCall);
                        if (c2.getCount() > 0) {
                            if (c2.moveToFirst()) {
                                do {
                                } while (c2.moveToNext());
                            }
                        }
                        c2.close();
                    } while (cursor.moveToNext());
                }
            } else {
                // A day without sales adds "0.0" and "0" so the sale and call lists still have an
                // entry for it.
                this.mSaleArrayList.add("0.0");
                this.mTotalCallArrayList.add(String.valueOf(0));
            }
            cursor.close();
        }
    }


    /**
     * Back first closes an open drawer. Otherwise finishAffinity closes this activity and every
     * activity below it in the same task.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
            // exit from the App
            finishAffinity();
        }
    }

    /*
     * THIS METHOD USE FOR NAVIGATION MENU TO NAVIGATE FROM ONE PAGE TO NEXT PAGE.
     *
     * FOR EXAMPLE, IT IS NAVIGATE FROM MAINPAGE TO DAILY REPORTING PAGE
     *
     *
     *
     *
     * */

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Each drawer id starts its own screen. Several of them first require ConnectionCheck to
        // report a network and show the no-internet dialog when it does not. The drawer is closed
        // for every id, and returning true marks the item as handled.
        if (id == R.id.complaint_report) {

            Intent intent = new Intent(this, ComplaintReportActivity.class);
            startActivity(intent);

        } else if (id == R.id.travelling_expense_bill) {
            Intent intent = new Intent(this, TravellingExpenseActivity.class);
            startActivity(intent);
        } else if (id == R.id.distributor) {
            Intent intent = new Intent(mCtx, DistributorName.class);
            startActivity(intent);


        } else if (id == R.id.tools) {
            // module_id "19" is set before Tools opens, so that screen knows which module it
            // serves.
            Constants.setPrefrence(mCtx, "module_id", "19");
            Intent intent = new Intent(mCtx, Tools.class);
            startActivity(intent);
        } else if (id == R.id.pdf_view) {
            // PDF and web reports load online content, so both are blocked without a network.
            if (ConnectionCheck.isConnected(this) != NetworkUtils.TYPE_NOT_CONNECTED) {
                Intent intent = new Intent(this, PdfDownloadWebView.class);
                startActivity(intent);
            } else {
                showNetworkAlert();
            }
        } else if (id == R.id.webViewReports) {
            if (ConnectionCheck.isConnected(this) != NetworkUtils.TYPE_NOT_CONNECTED) {
                Intent intent = new Intent(this, WebViewReport.class);
                startActivity(intent);
            } else {
                showNetworkAlert();
            }
        } else if (id == R.id.daily_reporting) {
            // Sets the dailyreporting_attendence flag to "1" before DailyReporting opens.
            Constants.setPrefrence(this, "dailyreporting_attendence","1");
            Intent intent = new Intent(mCtx, DailyReporting.class);
            startActivity(intent);
        } else if (id == R.id.forms) {
            // module_id "6" is set before Forms opens.
            Constants.setPrefrence(mCtx, "module_id", "6");
            Intent intent = new Intent(mCtx, Forms.class);
            startActivity(intent);
        } else if (id == R.id.approval) {
            Intent i = new Intent(mCtx, ApprovalActivity.class);
            startActivity(i);
        } else if (id == R.id.one_view) {
            Intent i = new Intent(mCtx, FirstOneViewReportActivity.class);
            // Clears one_view_data so the one-view report starts without earlier data.
            Constants.setPrefrence(mCtx, "one_view_data", "");
            startActivity(i);


            //NEW RETAILER
        } else if (id == R.id.retailer) {
            String dealerId = "", beatId = "";
            String retailerId = Constants.getPrefrence(mCtx, "RETAILERID");
            String date =Validation.getDate();
            // If today already has an order for the saved retailer, the last row's dealer and beat
            // ids are saved and the retailer list opens. Otherwise the dealer list opens and the
            // home-to-beat and recent retailer keys are cleared.
            Cursor cursor = db.checkCurrentDayOrder(retailerId,date);
            if (cursor.moveToFirst()) {
                do {
                    dealerId = cursor.getString(cursor.getColumnIndex("temp_pro_dealerid"));
                    beatId = cursor.getString(cursor.getColumnIndex("temp_pro_beatid"));
                } while (cursor.moveToNext());
                cursor.close();

                Constants.setPrefrence(mCtx, "DEALERID", dealerId);
                Constants.setPrefrence(mCtx, "BEATID", beatId);
                Intent nxtIntent = new Intent(mCtx, RetailerWithBeat.class);
                startActivity(nxtIntent);
                Constants.setPrefrence(mCtx, "HOME_TO_RETAILER_ACTIVITY", "TRUE");
            } else {
                Intent i = new Intent(mCtx, Dealer.class);
                startActivity(i);
                Constants.setPrefrence(mCtx, "HOME_TO_BEAT_ACTIVITY", "");
                Constants.setPrefrence(mCtx, "RECENT_BOOKEDORDER_RETAILERID", "");
            }
            cursor.close();

        } else if (id == R.id.retailer_re_shuffle) {
            Intent i = new Intent(mCtx, RetailerReShuffleActivity.class);
            startActivity(i);
        } else if (id == R.id.dataDump) {
            Intent i = new Intent(NewMainActivity.this, DataDumpActivity.class);
            startActivity(i);
        } else if (id == R.id.complaint) {
            Intent i = new Intent(mCtx, ComplaintReportActivity.class);
            startActivity(i);
        } else if (id == R.id.onlineandselfjuniorsalereport) {
            Intent report = new Intent(mCtx, ReportsActivity.class);
            startActivity(report);
        } else if (id == R.id.monthlytourplan) {
            if (ConnectionCheck.isConnected(this) != NetworkUtils.TYPE_NOT_CONNECTED) {
                Intent i = new Intent(mCtx, MtpCalender.class);
                startActivity(i);
            } else {
                showNetworkAlert();
            }
        } else if (id == R.id.mtp_approval) {

            if (ConnectionCheck.isConnected(this) != NetworkUtils.TYPE_NOT_CONNECTED) {
                Intent in = new Intent(this, MTPApproval.class);
                startActivity(in);
            } else {
                showNetworkAlert();
            }
        } else if (id == R.id.ranking) {

            if (ConnectionCheck.isConnected(this) != NetworkUtils.TYPE_NOT_CONNECTED) {
                Intent in = new Intent(this, RankingActivity.class);
                startActivity(in);
            } else {
                showNetworkAlert();
            }
        } else if (id == R.id.mtp_view) {
            if (ConnectionCheck.isConnected(this) != NetworkUtils.TYPE_NOT_CONNECTED) {
                Intent in = new Intent(this, MTPView.class);
                startActivity(in);
            } else {
                showNetworkAlert();
            }
        } else if (id == R.id.updatedata) {
            if (cd.isConnectingToInternet()) {
                updatedata();    //sync data updates with responCe
            } else {
                Constants.customToast(this, "Please check your Internet", 2);
            }
        } else if (id == R.id.sharedatareport) {
            Intent in = new Intent(mCtx, ShareDealerData.class);
            startActivity(in);
        } else if (id == R.id.syncdata) {

            // Any exception from SyncData or from starting the image task is caught
            // here and only logged.
            try {
                // SyncData shows its confirmation dialog, and the image upload task starts at
                // once, whatever answer the user gives in that dialog.
                SyncData("");
                syncdata.new GetImageResponseTask().execute();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.checkout) {
            // Checkout is blocked while checkforsyncupdate still returns rows. Otherwise it needs
            // a network and opens with a slide-in from the right.
            Cursor c = db.checkforsyncupdate();
            if (c.getCount() > 0) {
                Constants.customToast(this, "Please sync your data first", 1);
            } else {
                if (ConnectionCheck.isConnected(this) != NetworkUtils.TYPE_NOT_CONNECTED) {
                    Intent i = new Intent(this, CheckOutActivity.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                }else{
                    showNetworkAlert();

                }
            }
            c.close();

        } else if (id == R.id.syncImages) {
            // Asks before uploading images and refuses when free storage is under 20 MB.
            SyncImageData();
        } else if (id == R.id.retailer_help) {
            Intent in = new Intent(mCtx, HelpActivtiy.class);
            startActivity(in);


        } else if (id == R.id.logout) {
            // Logout goes through a Yes/No dialog before anything is cleared.
            userLogoutDialog();

        }


        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * One-button "No Internet Connection !!" alert built on the shared dialog layout. Outside taps
     * do not close it, but the back key does, because the dialog stays cancelable.
     */
    private void showNetworkAlert() {

        final Dialog dialog1 = new Dialog(mCtx, R.style.DialogSlideAnim);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.dialog);
        dialog1.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog1.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        ImageView imgIcon = (ImageView) dialog1.findViewById(R.id.title_icon);
        TextView txtHeader = (TextView) dialog1.findViewById(R.id.txt_dialog_title);
        TextView txtMessage = (TextView) dialog1.findViewById(R.id.text_dialog);
        Button btnCancel = (Button) dialog1.findViewById(R.id.btn_cancel);
        Button btnOK = (Button) dialog1.findViewById(R.id.Ok_btn);
        imgIcon.setImageDrawable(getResources().getDrawable(R.drawable.internetalert));
        txtHeader.setText("Alert");
        txtMessage.setText("No Internet Connection !!");
        btnCancel.setVisibility(View.GONE);
        btnOK.setText("OK");
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });

        dialog1.show();


    }

    private void exportToExcel(Cursor c) {

        final String fileName = "TodoList.xls";
        File sd = Environment.getExternalStorageDirectory();
        String csvFile = sd.getAbsolutePath() + "/dsr.todo";
        File directory = new File(csvFile);
        // The folder is created when missing, and the workbook is then written into it.
        if (!directory.isDirectory()) {
            directory.mkdirs();
        }
        File file = new File(directory, fileName);
        WorkbookSettings wbSettings = new WorkbookSettings();
        // The workbook locale is set explicitly, so the sheet does not depend on the device's
        // default locale.
        wbSettings.setLocale(new Locale("en", "EN"));
        WritableWorkbook workbook;
        String beat,product,qty,rt;
        try {
            workbook = Workbook.createWorkbook(file, wbSettings);
            WritableSheet sheet = workbook.createSheet("MyDSR", 0);
            try {

                sheet.addCell(new Label(0, 0, "Retailer Name"));
                sheet.addCell(new Label(1, 0, "product Name"));
                sheet.addCell(new Label(2, 0, "product Qty"));
                sheet.addCell(new Label(3, 0, "product Amount"));

                if (c.moveToFirst()) {
                    do {
                        beat = c.getString(c.getColumnIndex("beat_name"));
                        product = c.getString(c.getColumnIndex("temp_pro_child_name"));
                        qty = c.getString(c.getColumnIndex("temp_pro_qty"));
                        rt = c.getString(c.getColumnIndex("temp_pro_total_value"));
                        int i = c.getPosition();
                        sheet.addCell(new Label(0, i + 1, beat));
                        sheet.addCell(new Label(1, i + 1, product));
                        sheet.addCell(new Label(2, i + 1, qty));
                        sheet.addCell(new Label(3, i + 1, rt));
                    } while (c.moveToNext());
                }
                c.close();
            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }
            // IO and write errors are only printed, and the share chooser below opens whether or
            // not the file was written.
            workbook.write();
            try {
                workbook.close();
            } catch (WriteException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The saved path is built the same way as the file above, and the share intent attaches it
        // as its stream.
        SYNC_FILE_PATH = Environment.getExternalStorageDirectory() + "/dsr.todo/" + "TodoList.xls";
        Intent share = new Intent(Intent.ACTION_SEND);
        Uri uri = Uri.parse(SYNC_FILE_PATH);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(share, "Share via"));

    }

    /**
     * Runs the login check again with the stored user, password and imei from getuserpass, setting
     * HometoLogin to "1" first. With no stored row nothing happens.
     */
    public void updatedata() {

        String userName, pass, imei;
        Cursor c = db.getuserpass();
        if (c.getCount() > 0) {
            if (c.moveToFirst()) {
                userName = c.getString(c.getColumnIndex("user"));
                pass = c.getString(c.getColumnIndex("pass"));
                imei = c.getString(c.getColumnIndex("imei"));
                Constants.setPrefrence(mCtx, "HometoLogin", "1");
                NewLoginActivity obj = new NewLoginActivity();
                obj.checklogindata1(mCtx, userName, pass, imei);
            }
        }
        c.close();
    }

    /**
     * Schedules a daily inexact broadcast to AttanReceiver2 starting at 19:00 today, stores the
     * incremented call count in count_table_noti and returns that count. If 19:00 has already
     * passed, AlarmManager delivers the first alarm right away, because the trigger time is in the
     * past.
     */
    public int setTrackingDistanceNotificationAlarm3(Context mtx) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 19);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            AlarmManager manager = (AlarmManager) mtx.getSystemService(Context.ALARM_SERVICE);
            Intent alertIntent = new Intent(mtx, AttanReceiver2.class);
            PendingIntent alarmPendingIntent;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                // Request code 0 and the same intent give the same PendingIntent on every call, so
                // AlarmManager replaces the earlier alarm and keeps only one.
                alarmPendingIntent = PendingIntent.getBroadcast(mtx, 0, alertIntent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                alarmPendingIntent = PendingIntent.getBroadcast(mtx, 0, alertIntent, 0);
            }

            count = count + 1;
            cv.clear();
            cv.put("count", count);
            db.InsertData("count_table_noti", cv, "id");

            manager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY, alarmPendingIntent);

        } catch (Exception e) {
            e.printStackTrace();

        }
        // The count is returned even when an exception stopped scheduling, and in that case it may
        // not have been incremented.
        return count;
    }


    /**
     * getNewCheckForUpdate asks the server whether an update is required and hides userVersion1 if so.
     */
    private void getNewCheckForUpdate() {
        String deviceID = Constants.getPrefrence(mCtx, "User_id");

        final int app_code = Variables.getApplicationVersionCode(mCtx);
        final String app_name = Variables.getApplicationVersionName(mCtx);
        final String company_code = SeniorDashBoardActivity.dm.getCompanyId();

        // The request goes to the database's base URL with the version code, version name and the
        // company id from SeniorDashBoardActivity.dm. A "status_for_update" of TRUE, in any case,
        // hides userVersion1, and other values leave it unchanged.
        apiInterface = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);
        Call<JsonObject> newForceFullyUpdate = apiInterface.getNewForceFullyUpdate(app_code, app_name, company_code);

        newForceFullyUpdate.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject uploadResponseArray = response.body();
                if (uploadResponseArray != null) {
                    try {
                        // A missing key throws inside the try and is only printed, leaving the
                        // label as it was.
                        String status_for_update = uploadResponseArray.get("status_for_update").getAsString();
                        String message = uploadResponseArray.get("message").getAsString();
                        Log.d("mesg", message);
                        if (status_for_update.equalsIgnoreCase("TRUE")) {
                            userVersion1.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                t.printStackTrace();

            }
        });


    }

    /**
     * Static, and uses mCtx and syncdata, so it works only after initData has set both. btnOk, on
     * R.id.btn_cancel, is labelled No and only closes the dialog. btnCancel, on R.id.Ok_btn, is
     * labelled Yes and starts the upload.
     */
    public static void SyncImageData() {
        final Dialog dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);

        ImageView dialogIcon = (ImageView) dialog.findViewById(R.id.title_icon);
        TextView dialogTitle = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        TextView dialogText = (TextView) dialog.findViewById(R.id.text_dialog);

        Button btnOk = (Button) dialog.findViewById(R.id.btn_cancel);
        Button btnCancel = (Button) dialog.findViewById(R.id.Ok_btn);


        dialogIcon.setImageDrawable(mCtx.getResources().getDrawable(R.drawable.new_syncronize));
        dialogTitle.setText(R.string.sync_image);
        dialogText.setText(R.string.do_you_want_sync_image);
        btnOk.setText(R.string.no);
        btnCancel.setText(R.string.yes);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    // Free space = block size × available blocks, divided by 1024 × 1024 to get
                    // whole MB. For example, 4096-byte blocks × 5,000 free blocks = 20,480,000
                    // bytes, which is 19 MB, below 20, so a toast asks the user to free memory
                    // instead of uploading.
                    StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());


                    long bytesAvailable;
                    // The long-returning StatFs methods exist from API 18. Earlier versions cast
                    // the int results to long before multiplying, so the product cannot overflow.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        bytesAvailable = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
                    } else {
                        bytesAvailable = (long) stat.getBlockSize() * (long) stat.getAvailableBlocks();
                    }
                    long megAvailable = bytesAvailable / (1024 * 1024);
                    Log.i("", "Available MB : " + megAvailable);
                    if (megAvailable < 20) {
                        Toast.makeText(mCtx, "Please delete some internal memory", Toast.LENGTH_LONG).show();
                    } else {
                        // get() waits on the main thread until the image task returns its result,
                        // so the dialog closes only after the upload task ends.
                        String result = syncdata.new GetImageResponseTask().execute().get();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
                dialog.dismiss();
            }
        });


        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Runs on every return to the screen. It reopens db, fetches the day's tour plan, shows the
     * saved plan and pie chart, checks automatic time, and refreshes the menu and bottom grid.
     * Offline, it hides the plan text and blocks use for company id 61. Online, it syncs pending
     * rows and runs both update checks.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // db is replaced by a new handle on each resume, and the static helpers read that latest
        // handle.
        db = new DataBaseManipulate(mCtx);

        // getCheckForMtp answers asynchronously, so getUserMTPData right after it shows the plan
        // saved on an earlier run. A newly fetched plan is saved and appears on the next resume,
        // except when the reply has no plan, which sets the not-filled text directly.
        getCheckForMtp();
        getUserMTPData();

        try {

            // When the device time is not set automatically, Variables shows its own dialog.
            if (!Variables.isTimeAutomatic(mCtx)) {
                Variables.dialogAutomaticDateTime(mCtx);

            }
            Validation.getDate();
            db.getCompanyId();

            designation = Constants.getPrefrence(mCtx, "designation");
            Constants.getPrefrence(mCtx, "designation_id");
            // invalidateOptionsMenu rebuilds the menu through onCreateOptionsMenu, which reads the
            // notification count again.
            invalidateOptionsMenu();
            // Binding a bottom-bar cell enables it again after its tap, now that the home shows again.
            newBottomMenueAdapter.notifyDataSetChanged();
            String compnayId = db.getCompanyId();
            int network_type = ConnectionCheck.isConnected(NewMainActivity.this);
            // Offline, the tour plan text is hidden. Company id 61 also gets a toast and a
            // non-cancellable message that stops further use.
            if (network_type == NetworkUtils.TYPE_NOT_CONNECTED) {
                user_mtp_data_tv.setVisibility(View.GONE);

                if (compnayId.equals("61")) {
                    Constants.customToast(mCtx, "Please connect to internet", 2);
                    notuseupdateUpdate("Please connect your internet");
                }

            } else {
                try {
                    // When checkforsyncupdate returns rows, the pending data is synced before the
                    // update checks run.
                    Cursor v_cur = db.checkforsyncupdate();
                    if (v_cur.getCount() > 0) {
                        syncdata.syncAllData();
                    }
                    v_cur.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                getCheckForUpdate();
                getNewCheckForUpdate();
            }

            try {
                date_time = Constants.getPrefrence(mCtx, "sync_date_time");
                // This replaces the formatted last-sync text from setDrawerListViewAdapter with
                // the raw stored value after a "Last Sync : " label.
                userLastSync.setText(Html.fromHtml("<strong>" + "Last Sync : " + "</strong>" + date_time));

                String current_time = Constants.getTime();
                // For company id 61, once Constants.compareTime reports the current time is past
                // 21:00 and is_application_use is still false, a toast and a non-cancellable
                // message stop further use.
                if (compnayId.equals("61") && Constants.compareTime(current_time, "21:00:00") && !is_application_use) {
                    Constants.customToast(mCtx, "After 9 Pm you will be not able to mark attendance and use application", Toast.LENGTH_LONG);
                    notuseupdateUpdate("After 9 Pm you will be not able to mark attendance and use application");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows a non-cancellable message dialog and keeps it in versionUpdateDialog. No button is
     * wired here and back does nothing, so it stays until code dismisses it, as
     * getCheckForApplicationNotUse does.
     */
    private void notuseupdateUpdate(String message) {
        versionUpdateDialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        versionUpdateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        versionUpdateDialog.setContentView(R.layout.activity_not_use_application);
        versionUpdateDialog.setCancelable(false);
        versionUpdateDialog.show();
        TextView message_tv = (TextView) versionUpdateDialog.findViewById(R.id.not_use_tv);
        message_tv.setText(message);

    }

    /**
     * Asks the server for today's tour plan for this user and company. When "response" is true it
     * saves the first "date" entry through rememberMTPForToday. When "date" is empty it saves
     * empty strings and shows the not-filled text. A false response or a failure changes nothing.
     */
    private void getCheckForMtp() {
        String login_user_id = Constants.getPrefrence(this, "User_id");
        String current_date = Validation.getDate();
        String compnayId = db.getCompanyId();
        String baseUrl = db.getBaseUrl();
        apiInterface = ApiClient.getBaseClient(baseUrl).create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.getMtpUserUpdate(login_user_id, current_date, compnayId);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                JsonObject mResponseObject = response.body();
                if (mResponseObject != null) {
                    boolean response_status = mResponseObject.get("response").getAsBoolean();
                    if (response_status) {
                        // Retrofit delivers callbacks on the main thread on Android, and
                        // runOnUiThread runs its block at once when already on that thread.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                int lgth;
                                lgth = mResponseObject.getAsJsonObject().get("date").getAsJsonArray().size();
                                if (lgth > 0) {
                                    try {
                                        String workingStatus = mResponseObject.getAsJsonObject().get("date").getAsJsonArray().get(0).getAsJsonObject().get("work_status").getAsString();
                                        // town_id, beat_id and state_id are read as numbers and
                                        // saved as strings. A missing or non-numeric value throws,
                                        // the catch prints it, and nothing is saved.
                                        int townIdTxt = mResponseObject.getAsJsonObject().get("date").getAsJsonArray().get(0).getAsJsonObject().get("town_id").getAsInt();
                                        String townNameTxt = mResponseObject.getAsJsonObject().get("date").getAsJsonArray().get(0).getAsJsonObject().get("town").getAsString();

                                        int beatIdTxt = mResponseObject.getAsJsonObject().get("date").getAsJsonArray().get(0).getAsJsonObject().get("beat_id").getAsInt();
                                        String beatNameTxt = mResponseObject.getAsJsonObject().get("date").getAsJsonArray().get(0).getAsJsonObject().get("beat").getAsString();

                                        int stateIdTxt = mResponseObject.getAsJsonObject().get("date").getAsJsonArray().get(0).getAsJsonObject().get("state_id").getAsInt();
                                        String stateNameTxt = mResponseObject.getAsJsonObject().get("date").getAsJsonArray().get(0).getAsJsonObject().get("state").getAsString();
                                        String remarksTxt = mResponseObject.getAsJsonObject().get("date").getAsJsonArray().get(0).getAsJsonObject().get("message").getAsString();
                                        rememberMTPForToday(workingStatus, String.valueOf(townIdTxt), townNameTxt, String.valueOf(beatIdTxt), beatNameTxt, String.valueOf(stateIdTxt), stateNameTxt, remarksTxt);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    rememberMTPForToday("", "", "", "", "", "", "", "");
                                    user_mtp_data_tv.setText(R.string.you_not_filled);
                                }

                            }

                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                t.printStackTrace();

            }
        });
    }




    /**
     * Requests the user's level from the INCENTIVE_CALCULATION URL and shows it in the drawer
     * header as "level name: result". For example, level "Gold" with result "120" shows "Gold:
     * 120". A non-200 code, an empty body or a false response leaves the label unchanged.
     */
    private void getCheckForPoint() {
        String login_user_id = Constants.getPrefrence(mCtx, "User_id");
        String app_version = String.valueOf(Variables.getApplicationVersionCode(mCtx));
        String app_version_name = Variables.getApplicationVersionName(mCtx);
        String compnayId = db.getCompanyId();
        String baseUrl = db.getBaseUrl();
        String incentiveBaseUrl = db.getUrlList("INCENTIVE_CALCULATION");

        apiInterface = ApiClient.getBaseClient(baseUrl).create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.getEarnedPointsUserShow(incentiveBaseUrl, login_user_id, compnayId);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                if (response.code() == 200) {
                    JsonObject mResponseObject = response.body();
                    if (mResponseObject != null) {
                        boolean response_status = mResponseObject.get("response").getAsBoolean();
                        if (response_status) {
                            String levelName = mResponseObject.get("level_name").getAsString();
                            String levelResult = mResponseObject.get("level_result").getAsString();

                            header_achievement_point.setText(levelName + ": " + levelResult);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                t.printStackTrace();
            }
        });
    }

    /**
     * Sends the user id, version code, version name and company id. If the server's imei_number
     * differs from this device's, showWarningDialog logs the user out. If it matches and
     * force_status is "1", the update dialog shows. An account status other than 1 logs out and
     * shows the update hint.
     */
    private void getCheckForUpdate() {
        String login_user_id = Constants.getPrefrence(this, "User_id");
        String app_version = String.valueOf(Variables.getApplicationVersionCode(mCtx));
        String app_version_name = Variables.getApplicationVersionName(mCtx);
        String compnayId = db.getCompanyId();
        String baseUrl = db.getBaseUrl();
        apiInterface = ApiClient.getBaseClient(baseUrl).create(ApiInterface.class);
        // The version code is turned into a string above and parsed back to an int here, so the
        // same number is sent.
        Call<JsonObject> call = apiInterface.getForceFullyUpdate(login_user_id, Integer.parseInt(app_version), app_version_name, compnayId);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject mResponseObject = response.body();
                if (mResponseObject != null) {
                    final String versionUpdateCheck = mResponseObject.get("force_status").getAsString();

                    int accountStatus = mResponseObject.get("status").getAsInt();
                    int attendanceStatus = mResponseObject.get("attendance_status").getAsInt();
                    String imeiNumber = mResponseObject.get("imei_number").getAsString();
                    // u.imei() is this device's value. It is compared with the server's
                    // imei_number ignoring case.
                    final String deviceImei = u.imei();

                    Log.d("qwertyuiopiu", imeiNumber + ",,," + deviceImei);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!deviceImei.equalsIgnoreCase(imeiNumber)) {
                                showWarningDialog();
                            } else {
                                if (versionUpdateCheck.equals("1")) {
                                    versionUpdate();
                                }
                            }
                        }
                    });

                    // This runs after the block above, which has already run on the main thread.
                    // Any status other than 1 starts the logout and then makes the update hint
                    // visible.
                    if (accountStatus != 1) {
                        Logout_User();
                        headerTextVersion1.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                t.printStackTrace();
            }
        });
    }

    /**
     * Non-cancellable warning that this login is in use on another device. OK dismisses it and
     * calls Logout_User, which clears the login data and opens the login screen.
     */
    private void showWarningDialog() {
        final Dialog dialog = new Dialog(this, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_label_editor);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);

        ImageView dialogIcon = (ImageView) dialog.findViewById(R.id.imageIcon);
        TextView dialogTitle = (TextView) dialog.findViewById(R.id.textTitle);
        TextView dialogText = (TextView) dialog.findViewById(R.id.textMessage);

        AppCompatButton btnOk = (AppCompatButton) dialog.findViewById(R.id.buttonYes);

        dialogIcon.setImageDrawable(getResources().getDrawable(R.drawable.baseline_warning_24));
        dialogTitle.setText("Warning");
        dialogText.setText("Your user name already logged in another device so, you are not allow to access");
        btnOk.setText("OK");

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Logout_User();
            }
        });
        dialog.show();
    }

    /**
     * Asks the server, through getClient1, whether the user may work today. True sets
     * is_application_use and closes a showing versionUpdateDialog. False shows the "Not Authorize
     * to work today" dialog that cannot be dismissed.
     */
    private void getCheckForApplicationNotUse() {
        String login_user_id = Constants.getPrefrence(this, "User_id");
        String app_version = String.valueOf(Variables.getApplicationVersionCode(mCtx));
        String app_version_name = Variables.getApplicationVersionName(mCtx);
        String compnayId = db.getCompanyId();
        apiInterface = ApiClient.getClient1().create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.getApplicationNotUse(login_user_id, Constants.getDate(), compnayId);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                JsonObject mResponseObject = response.body();
                if (mResponseObject != null) {
                    boolean check_status = mResponseObject.get("response").getAsBoolean();
                    if (check_status) {


                        is_application_use = true;
                        try {
                            // When versionUpdateDialog has never been created, the isShowing call
                            // throws and the exception is only printed.
                            if (versionUpdateDialog.isShowing()) {
                                versionUpdateDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        notuseupdateUpdate("Not Authorize to work today");
                    }


                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                t.printStackTrace();
            }
        });
    }

    /**
     * Non-cancellable update dialog kept in versionUpdateDialog. Its button opens the store,
     * trying market: first and the web address as a fallback, then dismisses the dialog.
     */
    private void versionUpdate() {
        versionUpdateDialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        versionUpdateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        versionUpdateDialog.setContentView(R.layout.version_update_view);
        versionUpdateDialog.setCancelable(false);
        versionUpdateDialog.show();
        Button btnOk = (Button) versionUpdateDialog.findViewById(R.id.update_version_btn);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String packageName = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
                versionUpdateDialog.dismiss();
            }
        });
    }

    // Stores today's tour plan details in shared preferences

    public void rememberMTPForToday(String work_status, String work_town_id, String work_town, String work_beat_id, String work_beat, String work_state_id, String work_state, String work_message) {

        // commit() writes synchronously, so a getUserMTPData call made after it on the same thread
        // reads the new values.
        SharedPreferences sharedPreferences = this.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);


        // All eight keys are written in one edit. An empty plan therefore replaces every earlier
        // value with an empty string.
        sharedPreferences.edit()
                .putString(PREF_WORKING_STATUS, work_status)
                .putString(PREF_TOWN_ID, work_town_id)
                .putString(PREF_TOWN_NAME, work_town)
                .putString(PREF_BEAT_ID, work_beat_id)
                .putString(PREF_BEAT_NAME, work_beat)
                .putString(PREF_STATE_ID, work_state_id)
                .putString(PREF_STATE_NAME, work_state)
                .putString(PREF_MESSAGE, work_message)
                .commit();

    }

    /**
     * Turns the saved plan into the MTP text, then redraws the pie chart with the saved town id.
     * Checked in order: no status and no remarks gives the not-filled line; status, town and beat
     * with empty remarks gives town and beat; status and town without beat gives town only;
     * non-empty remarks are shown as they are.
     */
    public void getUserMTPData() {

        SharedPreferences sharedPreferences = this.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        // Each value is null when no plan has been saved yet, which leads to the first, not-filled
        // case.
        String workingStatus = sharedPreferences.getString(PREF_WORKING_STATUS, null);
        String townId = sharedPreferences.getString(PREF_TOWN_ID, null);
        String townIdName = sharedPreferences.getString(PREF_TOWN_NAME, null);
        String beatId = sharedPreferences.getString(PREF_BEAT_ID, null);
        String beatIdName = sharedPreferences.getString(PREF_BEAT_NAME, null);

        String stateId = sharedPreferences.getString(PREF_STATE_ID, null);
        String stateIdName = sharedPreferences.getString(PREF_STATE_NAME, null);
        String remarks = sharedPreferences.getString(PREF_MESSAGE, null);


        if (TextUtils.isEmpty(workingStatus) && TextUtils.isEmpty(remarks)) {

            // For example, the empty plan saved by getCheckForMtp has status "" and remarks "", so
            // it lands here.
            user_mtp_data_tv.setText(Html.fromHtml("<i>You have not filled Tour Plan for today.</i>"));
        } else if (workingStatus != null && townIdName != null && beatIdName != null && "".equals(remarks)) {

            // Html.fromHtml treats the newline as ordinary whitespace, so town and beat stay on
            // one line.
            user_mtp_data_tv.setText(Html.fromHtml("<i>As per Tour Plan, your Town is \n" + townIdName + " and Beat is " + beatIdName + ".</i>"));
        } else if (workingStatus != null && townIdName != null && beatIdName == null && "".equals(remarks)) {

            user_mtp_data_tv.setText(Html.fromHtml("<i>As per Tour Plan, your Town is \n" + townIdName + ".</i>"));
        } else if (!"".equals(remarks)) {
            // For example, remarks "On leave" replace the town and beat sentence with that text
            // alone.
            user_mtp_data_tv.setText(remarks);
        }

        pieChartData(townId);
    }

    /**
     * Each start can show, in order: the follow-up prompt for company id 252 while
     * follow_up_status is "0"; today's holiday and birthday cards when their flags are "1"; a
     * background-location request on API 30 and above; the mock-location check when configured;
     * and the battery dialog when optimization is on and configured.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // A local database handle is opened here. The static db field is not changed.
        DataBaseManipulate db = new DataBaseManipulate(NewMainActivity.this);
        String current_date = Validation.getDate();

        // company_id is set in initData, which onCreate runs before onStart.
        if (company_id.equalsIgnoreCase("252")) {
            followUpStatus = Constants.getPrefrence(mCtx, "follow_up_status");
            if (followUpStatus.equalsIgnoreCase("0")) {
                final Dialog alert_dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
                alert_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                alert_dialog.setContentView(R.layout.dialog_followup_status);
                alert_dialog.setCanceledOnTouchOutside(false);
                alert_dialog.setCancelable(false);
                alert_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams layoutParams_menu = new WindowManager.LayoutParams();
                layoutParams_menu.copyFrom(alert_dialog.getWindow().getAttributes());
                layoutParams_menu.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams_menu.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams_menu.gravity = Gravity.CENTER;
                alert_dialog.getWindow().setAttributes(layoutParams_menu);
                Button btn_no = alert_dialog.findViewById(R.id.no_btn);
                Button btn_yes= alert_dialog.findViewById(R.id.yes_btn);
                btn_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Both buttons set the flag to "1", so the prompt does not appear again.
                        // Only Yes opens FollowUpActivity.
                        Constants.setPrefrence(mCtx, "follow_up_status", "1");
                        alert_dialog.dismiss();

                    }
                });

                btn_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Constants.setPrefrence(mCtx, "follow_up_status", "1");
                        startActivity(new Intent(mCtx, FollowUpActivity.class));
                        alert_dialog.dismiss();

                    }
                });
                alert_dialog.show();
            }

        }
        Cursor holidayData = db.getHolidayData(current_date);
        String img="", title="", holidayContent="", HolidayName="";
        // The loop keeps the last holiday row's image, name and content. title and HolidayName
        // both take the holiday_name column.
        if (holidayData.getCount() > 0 && holidayData.moveToFirst()) {
            do {
                img = holidayData.getString(holidayData.getColumnIndex("holiday_image")).toString().trim();
                title = holidayData.getString(holidayData.getColumnIndex("holiday_name")).toString().trim();
                holidayContent = holidayData.getString(holidayData.getColumnIndex("content")).toString().trim();
                HolidayName = holidayData.getString(holidayData.getColumnIndex("holiday_name")).toString().trim();

            } while (holidayData.moveToNext());
        }


        if (holidayData != null)
            holidayData.close();


        String username = db.getUserName();

        String userDOB = db.getUserDOB();
        String birthdayStatus = Constants.getPrefrence(mCtx, "birthday_status");
        String holidayStatus = Constants.getPrefrence(mCtx, "holiday_status");
        // A null date of birth is treated as empty, which skips the birthday check.
        if(userDOB==null)
            userDOB="";

        if(!(userDOB.equalsIgnoreCase("")) && !(userDOB.isEmpty())) {
            SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd"); //If you need time just put specific format for time like 'HH:mm:ss'
            Date currentDate = null;
            Date dobDate = null;
            try {
                // The date of birth and today's date are both parsed as yyyy-MM-dd. The card shows
                // only when both parse and compareTo finds the two dates equal.
                dobDate = sdformat.parse(userDOB);
                if (dobDate != null && !dobDate.equals(null)) {
                } else {
                    dobDate = null;
                }
                currentDate = sdformat.parse(current_date);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // birthday_status has to be "1" for the card to show, and showBirthdayDialog sets it
            // back to "0".
            if (!TextUtils.isEmpty(birthdayStatus) && birthdayStatus.equalsIgnoreCase("1")) {
                if (dobDate != null && currentDate != null && dobDate.compareTo(currentDate) == 0) {
                    showBirthdayDialog(username);
                }
            }
        }

        // The holiday card needs holiday_status "1" and at least one holiday row for today.
        // showWinners then sets the flag back to "0".
        if (!TextUtils.isEmpty(holidayStatus) && holidayStatus.equalsIgnoreCase("1")) {
            if (holidayData.getCount() > 0) {
                showWinners(username, HolidayName, img);
            }
        }

        // Background location is requested on API 30 and above, and requestLocationPermission
        // decides which permissions to ask for.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requestLocationPermission();
        }

        // The mock-location check runs only when the URL list returns the MOCKlOCATIONRESTRICTION
        // key, compared ignoring case.
        String url_status_mock_location = db.getUrlList("MOCKlOCATIONRESTRICTION");
        if (!TextUtils.isEmpty(url_status_mock_location) && url_status_mock_location.equalsIgnoreCase("MOCKlOCATIONRESTRICTION")) {
            // Developer options default to 0 when the setting is absent. The value is saved as a
            // string for showMockLocationDialog.
            int value = Settings.Secure.getInt(getContentResolver(), Settings.Secure.DEVELOPMENT_SETTINGS_ENABLED, 0);
            if (Constants.areThereMockPermissionApps(this)) {
                mockLocationClickStatus = "true";
                Constants.setPrefrence(this, "DeveloperOptions", String.valueOf(value));
                // When mock-permission apps exist, Constants shows its permission dialog unless
                // mock location is already reported as enabled.
                if (!Constants.isMockLocationEnabled(this)) {
                    //Allow_Mock_Location
                    Constants.givePermissionToMockDialog(this);
                } else {
                    mockLocationClickStatus = "false";
                }
            } else {
                mockLocationClickStatus = "false";
                // With no mock-permission apps installed, the saved developer flag is reset to
                // "0".
                Constants.setPrefrence(this, "DeveloperOptions", "0");
            }
        }

        String url_status_battery_optimization_restriction = db.getUrlName("BATTERY_OPTIMIZATION_RESTRICTI");

        String name = NewMainActivity.this.getPackageName();
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        // isIgnoringBatteryOptimizations is true when the user has exempted this package. In that
        // case no dialog is needed.
        boolean ignoringBatteryOptimizations = pm.isIgnoringBatteryOptimizations(name);

        if (!ignoringBatteryOptimizations) {
            // The battery dialog shows only when the restriction key is present and equals
            // BATTERY_OPTIMIZATION_RESTRICTI, ignoring case.
            if(TextUtils.isEmpty(url_status_battery_optimization_restriction)){
                batteryClickStatus = "false";
            }
            else if (url_status_battery_optimization_restriction.equalsIgnoreCase("BATTERY_OPTIMIZATION_RESTRICTI")) {
                batteryClickStatus = "true";
                showBatteryDialog();
            }
            else{
                batteryClickStatus = "false";
            }
        } else {
            batteryClickStatus = "false";
        }
    }

    /**
     * Reads the legacy secure setting "mock_location", and any value other than "0" counts as
     * enabled. When the setting does not exist, getString returns null and the equals call throws
     * NullPointerException.
     */
    public static boolean isMockSettingsEnabled(Context context) {
        String mocLoc = Settings.Secure.getString(context.getContentResolver(), "mock_location");
        return !mocLoc.equals("0");
    }

    /**
     * Non-cancellable prompt to turn off mock location. When DeveloperOptions is "1", OK opens
     * developer settings and finishes this activity. Otherwise it kills the app's process and
     * exits.
     */
    private void showMockLocationDialog() {

        final Dialog alert_dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        alert_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert_dialog.setContentView(R.layout.alert_mock_location);
        alert_dialog.setCanceledOnTouchOutside(false);
        alert_dialog.setCancelable(false);
        alert_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams_menu = new WindowManager.LayoutParams();
        layoutParams_menu.copyFrom(alert_dialog.getWindow().getAttributes());
        layoutParams_menu.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams_menu.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams_menu.gravity = Gravity.CENTER;
        alert_dialog.getWindow().setAttributes(layoutParams_menu);

        final ImageView imageIcon = alert_dialog.findViewById(R.id.imageIcon);
        final TextView textTitle = alert_dialog.findViewById(R.id.textTitle);
        final TextView textMessage = alert_dialog.findViewById(R.id.textMessage);
        final AppCompatButton buttonYes = alert_dialog.findViewById(R.id.buttonYes);
        imageIcon.setImageDrawable(getResources().getDrawable(R.drawable.location_icon));
        textTitle.setText(R.string.disable_your_mock_location);
        textMessage.setText(R.string.for_getting_correct_location);
        buttonYes.setText(R.string.ok);
        buttonYes.setOnClickListener(view -> {
            String mockLocationPref = Constants.getPrefrence(NewMainActivity.this, "DeveloperOptions");
            if (!TextUtils.isEmpty(mockLocationPref) && mockLocationPref.equals("1")) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                alert_dialog.dismiss();
            } else {
                alert_dialog.dismiss();
                Process.killProcess(Process.myPid());
                System.exit(0);
            }
        });

        alert_dialog.show();

    }

    /**
     * Non-cancellable battery prompt. While batteryClickStatus is "true", as onStart sets it, OK
     * opens the battery-optimization settings list and finishes this activity. Otherwise OK only
     * closes the dialog.
     */
    private void showBatteryDialog() {

        final Dialog alert_dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        alert_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert_dialog.setContentView(R.layout.alert_label_editor);
        alert_dialog.setCanceledOnTouchOutside(false);
        alert_dialog.setCancelable(false);
        alert_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams_menu = new WindowManager.LayoutParams();
        layoutParams_menu.copyFrom(alert_dialog.getWindow().getAttributes());
        layoutParams_menu.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams_menu.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams_menu.gravity = Gravity.CENTER;
        alert_dialog.getWindow().setAttributes(layoutParams_menu);

        final ImageView imageIcon = alert_dialog.findViewById(R.id.imageIcon);
        final TextView textTitle = alert_dialog.findViewById(R.id.textTitle);
        final TextView textMessage = alert_dialog.findViewById(R.id.textMessage);
        final AppCompatButton buttonYes = alert_dialog.findViewById(R.id.buttonYes);
        imageIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_battery_charging_full_24));
        textTitle.setText(R.string.turn_off_battery_saver);
        textMessage.setText(R.string.for_better_performance);

        buttonYes.setText(R.string.ok);
        buttonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(batteryClickStatus) && batteryClickStatus.equalsIgnoreCase("true")) {
                    Intent intent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                    // NO_HISTORY keeps the settings screen out of the back stack, and NEW_TASK
                    // lets it start from the context it is given.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                    alert_dialog.dismiss();
                } else {
                    alert_dialog.dismiss();
                }
            }
        });
        alert_dialog.show();
    }

    //Method For Show Logout Alert Dialog Box
    public static void userLogoutDialog() {
        // Static and built on mCtx, so it needs initData to have run on a live activity. Yes
        // closes the dialog and calls Logout_User, and No only closes it.
        final Dialog alert_dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        alert_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert_dialog.setCanceledOnTouchOutside(false);
        alert_dialog.setCancelable(false);
        alert_dialog.setContentView(R.layout.dialog);
        WindowManager.LayoutParams layoutParams_menu = new WindowManager.LayoutParams();
        layoutParams_menu.copyFrom(alert_dialog.getWindow().getAttributes());
        layoutParams_menu.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams_menu.gravity = Gravity.CENTER;
        alert_dialog.getWindow().setAttributes(layoutParams_menu);

        ImageView title_icon = alert_dialog.findViewById(R.id.title_icon);
        TextView txt_dialog_title = alert_dialog.findViewById(R.id.txt_dialog_title);
        TextView text_dialog = alert_dialog.findViewById(R.id.text_dialog);
        Button btn_Cancel = alert_dialog.findViewById(R.id.btn_cancel);
        Button btn_ok = alert_dialog.findViewById(R.id.Ok_btn);
        title_icon.setImageDrawable(mCtx.getResources().getDrawable(R.drawable.man));
        txt_dialog_title.setText(R.string.log_out_dialog);
        text_dialog.setText(R.string.do_you_really);
        btn_Cancel.setText(R.string.no);

        btn_ok.setText(R.string.yes);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Dismiss to this dialog box
                alert_dialog.dismiss();
                Logout_User();
            }
        });

        btn_Cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Dismiss to this dialog box
                alert_dialog.dismiss();
            }
        });

        //show the alert to user
        alert_dialog.show();
    }

    //Method for User Logout
    public static void Logout_User() {
        // Clears the MyPrefs file and the HometoLogin key, deletes the saved username and password
        // table, and starts the login screen as the only activity of a new task.
        final SharedPreferences shared = mCtx.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = shared.edit();
        editor.clear();
        editor.commit();
        Constants.clearpreference(mCtx, "HometoLogin");
        db.Alldelete("userNamePass_Store_from_url");
        editor.clear();
        editor.commit();
        Intent intent = new Intent(mCtx, LoginMainActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity in the task before the login
        // screen starts, so back cannot return to the home screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mCtx.startActivity(intent);
    }

    /**
     * Language picker. Each button saves "en", "hi" or "gu" under the locale key and calls
     * setLocale, which restarts the screen. The close button and outside taps only dismiss it.
     */
    public void requestChangeLanguageDialog(){
        mDialog = new Dialog(this);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_change_language);
        ImageView closeBtn = mDialog.findViewById(R.id.closeBtn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        mDialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams layoutParams_menu = new WindowManager.LayoutParams();
        layoutParams_menu.copyFrom(mDialog.getWindow().getAttributes());
        // dimAmount 0.5 darkens the screen behind the dialog by half.
        layoutParams_menu.dimAmount = 0.5f;
        layoutParams_menu.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams_menu.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams_menu.gravity = Gravity.CENTER;
        mDialog.getWindow().setAttributes(layoutParams_menu);

        english_lang = mDialog.findViewById(R.id.addEnglish_btn);
        hindi_lang = mDialog.findViewById(R.id.addHindi_btn);
        addGujrati_btn = mDialog.findViewById(R.id.addGujrati_btn);
        english_lang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constants.setPrefrence(NewMainActivity.this,"locale","en");
                setLocale("en", "INDIA");
                mDialog.dismiss();
            }
        });
        hindi_lang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constants.setPrefrence(NewMainActivity.this,"locale","hi");
                setLocale("hi", "INDIA");
                mDialog.dismiss();
            }
        });
        addGujrati_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constants.setPrefrence(NewMainActivity.this,"locale","gu");
                setLocale("gu", "INDIA");
                mDialog.dismiss();
            }
        });

        mDialog.show();
    }

    /**
     * Applies the locale to this app's resources, then restarts this activity without animation so
     * every view reloads its strings. The country argument goes straight into Locale; for example
     * ("hi", "INDIA") gives language hi with country INDIA. initData later passes the saved locale
     * key to the tab adapter.
     */
    public void setLocale(String lang, String country) {
        Locale locale = new Locale(lang, country);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
        Intent intent = new Intent(this, NewMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        // finish() before startActivity replaces this instance instead of stacking a second one.
        finish();
        startActivity(intent);
    }

    /**
     * Static confirmation dialog for a manual sync. When checkforsyncupdate has rows, Yes runs
     * manualsyncAllData with fromD and posts the app notification. Otherwise it says the data is
     * already on the server. No only closes the dialog.
     */
    public static void SyncData(final String fromD) {
        final Dialog alert_dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        alert_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert_dialog.setCanceledOnTouchOutside(false);
        alert_dialog.setCancelable(false);
        alert_dialog.setContentView(R.layout.dialog);
        WindowManager.LayoutParams layoutParams_menu = new WindowManager.LayoutParams();
        layoutParams_menu.copyFrom(alert_dialog.getWindow().getAttributes());
        layoutParams_menu.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams_menu.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams_menu.gravity = Gravity.CENTER;
        alert_dialog.getWindow().setAttributes(layoutParams_menu);
        // SeniorDashBoardActivity.dm is replaced by a new handle on mCtx so the Yes handler can
        // query it.
        SeniorDashBoardActivity.dm = new DataBaseManipulate(mCtx);

        ImageView title_icon = alert_dialog.findViewById(R.id.title_icon);
        TextView txt_dialog_title = alert_dialog.findViewById(R.id.txt_dialog_title);
        TextView text_dialog = alert_dialog.findViewById(R.id.text_dialog);
        Button btn_Cancel = alert_dialog.findViewById(R.id.btn_cancel);
        Button btn_ok = alert_dialog.findViewById(R.id.Ok_btn);
        title_icon.setImageDrawable(mCtx.getResources().getDrawable(R.drawable.new_syncronize));
        txt_dialog_title.setText(R.string.sync_data);
        text_dialog.setText(R.string.do_you_want_sync);
        btn_Cancel.setText(R.string.no);

        btn_ok.setText(R.string.yes);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Cursor cursor = SeniorDashBoardActivity.dm.checkforsyncupdate();
                    if (cursor.getCount() > 0) {
                        syncdata.manualsyncAllData(fromD, mCtx);
                        Generate_Notification generateNotification = Generate_Notification.getInstance(mCtx);
                        generateNotification.GenerateNotification();
                    } else {
                        Constants.customToast(mCtx, "Your data is already updated on server", 1);
                    }
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                alert_dialog.dismiss();
            }
        });

        btn_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert_dialog.dismiss();
            }
        });
        alert_dialog.show();
    }

    /**
     * Loads the bottom modules for "1" from getAllAppModule3, gives each one an empty icon, and
     * counts them in count1 for the grid's column count.
     */
    private void prepareDataList2() {
        bottomNavModuleList = new ArrayList<>();
        bottomNavModuleList.clear();
        Cursor mCursor = db.getAllAppModule3("1");
        if (mCursor.getCount() > 0 && mCursor.moveToFirst()) {
            do {
                String module_id = mCursor.getString(mCursor.getColumnIndex("module_id"));
                String module_name = mCursor.getString(mCursor.getColumnIndex("module_name"));
                BottomNavModel bottomNavModel = new BottomNavModel();
                bottomNavModel.setModule_id(module_id);
                bottomNavModel.setModule_name(module_name);
                bottomNavModel.setModule_icon("");
                bottomNavModuleList.add(bottomNavModel);
                // count1 is a field that is never reset here, so it adds to whatever value it
                // already holds.
                count1++;
            } while (mCursor.moveToNext());
        }

        if (mCursor != null) {
            mCursor.close();
        }
        setBottomListViewAdapter();
    }

    private void setBottomListViewAdapter() {
        // The adapter gets the module list and the "home" string as its third argument.
        newBottomMenueAdapter = new NewBottomMenueAdapter(mCtx, bottomNavModuleList, "home");
        // The span count is count1, so each counted module gets its own column in a single row.
        // GridLayoutManager needs a span count of at least 1, so it is one with no modules.
        recyclerViewNavigation.setLayoutManager(new GridLayoutManager(getApplicationContext(), Math.max(1, count1)));
        recyclerViewNavigation.setAdapter(newBottomMenueAdapter);
        // Caching one view per module keeps every bottom cell bound.
        recyclerViewNavigation.setItemViewCacheSize(bottomNavModuleList.size());
    }

    /**
     * These four handlers open WebViewActivity with url_status 1 to 4, one number per social link.
     * They take a View parameter so a layout's onClick attribute can call them.
     */
    public void instagram(View view) {
        Intent intent = new Intent(NewMainActivity.this, WebViewActivity.class);
        intent.putExtra("url_status", 1);
        startActivity(intent);
    }

    public void linkedin(View view) {
        Intent intent = new Intent(NewMainActivity.this, WebViewActivity.class);
        intent.putExtra("url_status", 2);
        startActivity(intent);
    }

    public void twitter(View view) {
        Intent intent = new Intent(NewMainActivity.this, WebViewActivity.class);
        intent.putExtra("url_status", 3);
        startActivity(intent);
    }

    public void facebook(View view) {
        Intent intent = new Intent(NewMainActivity.this, WebViewActivity.class);
        intent.putExtra("url_status", 4);
        startActivity(intent);
    }

    /**
     * Opens the fixed privacy policy page with ACTION_VIEW. If no app can handle it, startActivity
     * throws ActivityNotFoundException.
     */
    public void privacy_policy(View view) {

        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://vendor.example/privacy-policy.php"));
        startActivity(i);
    }

    /**
     * Asks the ASKFORRATING URL whether to request a rating. A "response" of "true", compared as a
     * string, opens rateUs with the server message, or with "" when the message is JSON null.
     */
    public void getFeedbackData() {
        String User_id = Constants.getPrefrence(mCtx, "User_id");
        String token = db.getCompanyId();
        String url_status = db.getUrlList("ASKFORRATING");
        apiInterface = ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.getFeedbackData(url_status, User_id, token);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {

                    if (response.code() == 200) {
                        JsonObject jsdata;
                        jsdata = response.body();
                        // Reading "response" as a string makes this compare both the JSON boolean
                        // true and the string "true" as "true".
                        if (jsdata.get("response").getAsString().equals("true")) {
                            msg = (jsdata.getAsJsonObject().get("message").isJsonNull() ? "" : jsdata.getAsJsonObject().get("message").getAsString());
                            rateUs(msg);
                        }
                    } else {
                        Constants.customToast(mCtx, "Something went wrong!", 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Constants.customToast(mCtx, "Something went wrong!", 1);
                  }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });
    }

    /**
     * Rating dialog. Picking a smiley saves its level in ratingValue. OK needs a saved level,
     * submits it with feedback type "1" and opens the store listing. LATER only closes. Because
     * ratingValue is a field, a level picked in an earlier dialog on this screen still counts.
     */
    public void rateUs(String item) {
        final Dialog dialog = new Dialog(mCtx, R.style.BottomSheetDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_rate_us);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        ImageView title_icon=(ImageView)dialog.findViewById(R.id.title_icon);
        TextView text_dialog=(TextView) dialog.findViewById(R.id.text_dialog);
        SmileRating smileRating = (SmileRating)dialog.findViewById(R.id.smileyRating);
        Button btncancel=(Button)dialog.findViewById(R.id.btn_cancel);
        Button btnok=(Button)dialog.findViewById(R.id.Ok_btn);
        title_icon.setImageDrawable(mCtx.getResources().getDrawable(R.drawable.rateus));
        text_dialog.setText("Please Rate Us");
        btncancel.setText("LATER");
        btnok.setText("OK");
        smileRating.setOnSmileySelectionListener(new SmileRating.OnSmileySelectionListener() {
            @Override
            public void onSmileySelected(int smiley, boolean reselected) {
                // The smiley type is only logged. The numeric level comes from the rating listener
                // below.
                switch (smiley) {
                    case SmileRating.TERRIBLE:
                        Log.d("SmileRating","TERRIBLE");
                        break;
                    case SmileRating.BAD:
                        Log.d("SmileRating","BAD");
                        break;
                    case SmileRating.OKAY:
                        Log.d("SmileRating","OKAY");
                        break;
                    case SmileRating.GOOD:
                        Log.d("SmileRating","GOOD");
                        break;
                    case SmileRating.GREAT:
                        Log.d("SmileRating","GREAT");
                        break;
                }
            }
        });
        smileRating.setOnRatingSelectedListener(new SmileRating.OnRatingSelectedListener() {
            @Override
            public void onRatingSelected(int level, boolean reselected) {
                // The level is kept as text and is what submitFeedBack sends.
                ratingValue=String.valueOf(level);

            }
        });

        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String user_id= Constants.getPrefrence(mCtx,"User_id");
                if(!ratingValue.equalsIgnoreCase("")) {
                    Constants.customToast(mCtx, "Thank You For Your Rating", 1);
                    submitFeedBack(user_id,"1");

                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=pritalor.msell")));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=pritalor.msell")));
                    }
                    dialog.dismiss();
                }else {
                    Constants.customToast(mCtx, "Please Give Rate First", 1);

                }
            }
        });
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.getPrefrence(mCtx,"User_id");
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * With fine location granted on API 30 and above, asks for background location through the
     * settings dialog when it is missing. Without fine location, fine location is requested first.
     */
    private void checkPermission1(){
        if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                if (ContextCompat.checkSelfPermission(this,
                        android.Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    askPermissionForBackgroundUsage();
                }
            }
        } else {
            askForLocationPermission();
        }
    }

    /**
     * When the system reports that a rationale is due, because the user denied the permission
     * before, an explanation dialog comes first and its OK requests fine location with code 101.
     * Otherwise fine location is requested straight away.
     */
    private void askForLocationPermission(){
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                android.Manifest.permission.ACCESS_FINE_LOCATION)){
            android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(this)
                    .setTitle("Permission Needed!")
                    .setMessage("Location Permission Needed!")
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ActivityCompat.requestPermissions(NewMainActivity.this,
                                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_CODE);
                        }
                    })
                    .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    })
                    .create();
            alertDialog.show();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_CODE);
        }
    }

    /**
     * Non-cancellable dialog whose OK opens this app's details screen in system settings, in a new
     * task that is kept out of history and recents, so the user can change location access there.
     */
    private void askPermissionForBackgroundUsage() {
        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(this)
                .setTitle("Permission Needed!")
                .setCancelable(false)
                .setMessage("Background Location Permission Needed for your live tracking by allowing this permission your location will be tracked when application is not in foreground!, tap \"Allow all time in the next screen\"")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        Intent intent = new Intent();
                        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setData(Uri.parse("package:"
                                + NewMainActivity.mCtx.getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        NewMainActivity.mCtx.startActivity(intent);
                    }
                })
                .create();
        alertDialog.show();
    }

    /**
     * Sends the chosen rating to the UPLOADRATING URL. The unique id is the current yyyyMMddHHmmss
     * stamp followed by the user id, so two submissions by one user in the same second share an
     * id.
     */
    public void submitFeedBack(String userId,String feedbackType){
        String saveDate= Validation.getDate();
        String saveTime=Validation.getTime();

        SimpleDateFormat dateFormater = new SimpleDateFormat("yyyyMMddHHmmss");
        String timest = dateFormater.format(new Date());
        String unique_id=timest+Constants.getPrefrence(mCtx,"User_id");

        try{
            String url= db.getUrlList("UPLOADRATING");

            ApiInterface apiService= ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);
            apiInterface=apiService;
            // company_id is the field set in initData. The server's message is shown with toast
            // style 0 on success and 1 on failure.
            apiInterface.submitFeedbackData(url,userId,company_id,saveDate,saveTime,feedbackType,unique_id,ratingValue)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (response.code() == 200) {
                                JsonObject jsonObject = response.body();
                                Boolean status = jsonObject.get("response").getAsBoolean();
                                String message = jsonObject.get("message").getAsString();
                                if (status) {

                                    Constants.customToast(mCtx, message, 0);
                                } else {
                                    Constants.customToast(mCtx, message, 1);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            // Log error here since request failed
                            call.cancel();
                            t.printStackTrace();

                        }
                    });



        }catch( Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Returns true only when background location is granted.
     */
    private boolean checkLocationPermission1() {
        return (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }



    /**
     * Static. Downloads the retailer list for this user and company from the RETAILERLISTDATA URL.
     * When the list has entries it deletes every stored customer and inserts each retailer into
     * retailer_data_insert. An empty list keeps the old rows and still reports success.
     */
    public static void getRetailersData() {
        Constants.getPrefrence(mCtx, "user_name");
        Constants.getPrefrence(mCtx, "password11");
        Variables.getApplicationVersionCode(mCtx);
        Variables.getApplicationVersionName(mCtx);
        Constants.getPrefrence(mCtx, "imei");
        String userId = Constants.getPrefrence(mCtx, "User_id");
        String companyId = db.getCompanyId();
        String baseUrl  = db.getBaseUrl();
        String url = db.getUrlList("RETAILERLISTDATA");
        Constants.getPrefrence(mCtx, "login_token");
        // The spinner is built on the static mCtx, and every outcome in the callback dismisses it.
        final ACProgressFlower dialog = new ACProgressFlower.Builder(mCtx)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).bgColor(Color.WHITE).build();
        dialog.show();

        ApiInterface apiService= ApiClient.getBaseClient(baseUrl).create(ApiInterface.class);
        apiService.getAllRetailers(url,userId, companyId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    int errorcode=response.code();
                    if (errorcode == 200){
                        JsonObject jsonObject = response.body();
                        boolean status=jsonObject.get("response").getAsBoolean();
                        if (!status){
                            dialog.dismiss();
                            Constants.customToast(mCtx,"Data not found",1);
                        }else {
                            JsonArray jsonArray =jsonObject.getAsJsonArray("data");
                            try {
                                if (jsonArray.size()==0 || jsonArray==null){
                                } else {
                                    // Replace the stored retailers with the downloaded list
                                    db.deleteAllCustomer();
                                    // Each array element becomes one row. Fields that are JSON
                                    // null become "".
                                    for(int i=0;i<jsonArray.size();i++){
                                        // If a key is absent from an element, get returns null and
                                        // isJsonNull throws. That ends the loop after the rows
                                        // inserted so far and is reported as "Data not found".
                                        String retailerId = jsonArray.get(i).getAsJsonObject().get("retailer_id").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("retailer_id").getAsString();
                                        String retailerName = jsonArray.get(i).getAsJsonObject().get("retailer_name").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("retailer_name").getAsString();
                                        String locationId = jsonArray.get(i).getAsJsonObject().get("location_id").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("location_id").getAsString();
                                        String beatName = jsonArray.get(i).getAsJsonObject().get("beat_name").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("beat_name").getAsString();
                                        String address = jsonArray.get(i).getAsJsonObject().get("address").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("address").getAsString();
                                        String email = jsonArray.get(i).getAsJsonObject().get("email").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("email").getAsString();
                                        String landline = jsonArray.get(i).getAsJsonObject().get("landline").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("landline").getAsString();
                                        String lat = jsonArray.get(i).getAsJsonObject().get("lat").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("lat").getAsString();
                                        String lng = jsonArray.get(i).getAsJsonObject().get("lng").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("lng").getAsString();;
                                        // An empty lat or lng is stored as "0.00", and otherwise
                                        // the same value is read again. For example, lat "" gives
                                        // "0.00" and lat "28.61" gives "28.61".
                                        String lats=!lat.isEmpty() ?(jsonArray.get(i).getAsJsonObject().get("lat").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("lat").getAsString()):"0.00";
                                        String lngs= !lng.isEmpty() ?(jsonArray.get(i).getAsJsonObject().get("lng").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("lng").getAsString()):"0.00";
                                        String contactperson = jsonArray.get(i).getAsJsonObject().get("contact_per_name").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("contact_per_name").getAsString();
                                        String tin_no = jsonArray.get(i).getAsJsonObject().get("tin_no").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("tin_no").getAsString();
                                        String seq_id = jsonArray.get(i).getAsJsonObject().get("seq_id").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("seq_id").getAsString();
                                        String last_amt = jsonArray.get(i).getAsJsonObject().get("last_amt").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("last_amt").getAsString();
                                        String last_date = jsonArray.get(i).getAsJsonObject().get("last_date").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("last_date").getAsString();
                                        String outstanding = jsonArray.get(i).getAsJsonObject().get("outstanding").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("outstanding").getAsString();
                                        String created_at = jsonArray.get(i).getAsJsonObject().get("created_at").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("created_at").getAsString();
                                        String created_by = jsonArray.get(i).getAsJsonObject().get("created_by").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("created_by").getAsString();
                                        String last_visit_date = jsonArray.get(i).getAsJsonObject().get("last_visit_date").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("last_visit_date").getAsString();
                                        String created_by_designation = jsonArray.get(i).getAsJsonObject().get("created_by_designation").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("created_by_designation").getAsString();
                                        String verify_status = jsonArray.get(i).getAsJsonObject().get("verify_status").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("verify_status").getAsString();
                                        String scheme_from_date = jsonArray.get(i).getAsJsonObject().get("scheme_from_date").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("scheme_from_date").getAsString();
                                        String scheme_to_date = jsonArray.get(i).getAsJsonObject().get("scheme_to_date").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("scheme_to_date").getAsString();
                                        String scheme_plan_name = jsonArray.get(i).getAsJsonObject().get("scheme_plan_name").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("scheme_plan_name").getAsString();
                                        String image_name = jsonArray.get(i).getAsJsonObject().get("image_name").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("image_name").getAsString();
                                        String last_sale_amt = jsonArray.get(i).getAsJsonObject().get("last_sale_amt").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("last_sale_amt").getAsString();;
                                        String sku_count = jsonArray.get(i).getAsJsonObject().get("sku_count").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("sku_count").getAsString();
                                        String outlet_type = jsonArray.get(i).getAsJsonObject().get("outlet_type").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("outlet_type").getAsString();
                                        String outlet_category = jsonArray.get(i).getAsJsonObject().get("outlet_category").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("outlet_category").getAsString();
                                        String dealer_name = jsonArray.get(i).getAsJsonObject().get("dealer_name").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("dealer_name").getAsString();
                                        String outlet_category_id=jsonArray.get(i).getAsJsonObject().get("outlet_category_id").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("outlet_category_id").getAsString();
                                        String outlet_category_type_id=jsonArray.get(i).getAsJsonObject().get("outlet_category_type_id").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("outlet_category_type_id").getAsString();

                                        //Retailer phone update data
                                        String phone_update_at= jsonArray.get(i).getAsJsonObject().get("phone_update_at").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("phone_update_at").getAsString();
                                        String phone_update_by= jsonArray.get(i).getAsJsonObject().get("phone_update_by").isJsonNull()?"":jsonArray.get(i).getAsJsonObject().get("phone_update_by").getAsString();

                                        // d_id is left empty, delete_retailer_status is set to
                                        // "1", and the row is stamped with the device's current
                                        // date and time.
                                        ContentValues cv = new ContentValues();
                                        cv.clear();
                                        cv.put("c_code", retailerId);
                                        cv.put("c_name", retailerName);
                                        cv.put("l_id",locationId);
                                        cv.put("d_id", "");
                                        cv.put("address", address);
                                        cv.put("email",email);
                                        cv.put("address",address);
                                        cv.put("lat",lats);
                                        cv.put("lng",lngs);
                                        cv.put("current_time",Validation.getTime());
                                        cv.put("current_date",Validation.getDate());
                                        cv.put("l_name",beatName);
                                        cv.put("delete_retailer_status", "1");
                                        cv.put("contactno",landline);
                                        cv.put("contactperson", contactperson);
                                        cv.put("tin", tin_no);
                                        cv.put("seq_no", seq_id);
                                        cv.put("last_amt", last_amt);
                                        cv.put("last_date", last_date);
                                        cv.put("outstanding", outstanding);
                                        cv.put("created_at", created_at);
                                        cv.put("created_by", created_by);
                                        cv.put("last_visit_date",last_visit_date);
                                        cv.put("created_designation", created_by_designation);
                                        cv.put("verify_status", verify_status);
                                        cv.put("scheme_from_date", scheme_from_date);
                                        cv.put("scheme_to_date", scheme_to_date);
                                        cv.put("scheme_plan_name", scheme_plan_name);
                                        cv.put("image_name", image_name);
                                        cv.put("sku_count", sku_count);
                                        cv.put("last_sale_amt", last_sale_amt);
                                        cv.put("dealer_name", dealer_name);
                                        cv.put("outlet_type", outlet_type);
                                        cv.put("outlet_category", outlet_category);
                                        cv.put("outlet_category_id", outlet_category_id);
                                        cv.put("outlet_category_type_id", outlet_category_type_id);

                                        //Insert Retailer phone update field
                                        cv.put("phone_updated_at", phone_update_at);
                                        cv.put("phone_updated_by", phone_update_by);
                                        // The row id returned by the insert is only logged.
                                        long id=db.InsertData("retailer_data_insert",cv,"id");
                                        Log.d("insertingcount",String.valueOf(id));
                                    }
                                }
                                dialog.dismiss();
                                Constants.customToast(mCtx,"Data Successfully get",1);
                            }catch (Exception e1){
                                // A failure while storing the list is reported as missing data
                                e1.printStackTrace();
                                dialog.dismiss();
                                Constants.customToast(mCtx,"Data not found",1);
                            }
                        }
                    }  else {
                        dialog.dismiss();
                        String date=Validation.getDate()+" "+Validation.getTime();
                        // Non-200 replies are appended to the app log as the code, the class and
                        // method tag, and the current date and time.
                        String errorLog=errorcode+" NewMainActivity GetRetailerData "+date;
                        Constants.appendLog(errorLog);
                        Constants.customToast(mCtx,"Something went wrong",1);
                    }

                }catch (Exception e){
                    e.printStackTrace();
                    dialog.dismiss();
                    // The log records the line number of the exception's first stack frame
                    // together with its message.
                    long line=e.getStackTrace()[0].getLineNumber();
                    String date=Validation.getDate()+" "+Validation.getTime();
                    String errorLog="Line Number: "+line+": "+e.getMessage()+" NewMainActivity GetRetailer "+date;
                    Constants.appendLog(errorLog);
                    Constants.customToast(mCtx,"Something went wrong",1);
                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                dialog.dismiss();
                Constants.customToast(mCtx,"Please check your Internet",1);
            }
        });
    }

    /**
     * fineLocationPermission holds the coarse-location check and coarseLocationPermission holds
     * the background-location check. Both granted calls handleLocationUpdates. Only coarse granted
     * asks for background alone. Neither granted asks for coarse and background together. All
     * requests use code 101.
     */
    private void requestLocationPermission(){
        boolean fineLocationPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarseLocationPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (fineLocationPermission) {
            if (coarseLocationPermission){
                handleLocationUpdates();
            }else {
                // Request background location permission
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                        LOCATION_PERMISSION_CODE);
            }

        } else {
            // Request both coarse and background location permissions
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    },
                    LOCATION_PERMISSION_CODE);
        }
    }


    /**
     * Acts only on code 101. A granted background-location result leads to handleLocationUpdates
     * and a denied one opens the settings dialog. In every other case, including when background
     * was not part of the request, the foreground handler runs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        boolean backgroundLocation = false;
        if (requestCode == LOCATION_PERMISSION_CODE) {
            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equalsIgnoreCase(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                    // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so >=
                    // PERMISSION_GRANTED is true only for a granted result.
                    if (grantResults[i] >= PackageManager.PERMISSION_GRANTED) {
                        backgroundLocation = true;
                    } else {
                        askPermissionForBackgroundUsage();
                    }
                }

            }
            if (backgroundLocation) {
                handleLocationUpdates();
            } else {
                handleForegroundLocationUpdates();
            }
        }
    }


    /**
     * Holiday card. The first line types "HAPPY" and the second types the name passed as
     * secondWinnerName in upper case, both animated by TextWriter over a confetti animation loaded
     * by Glide and a fixed background image.
     */
    private void showWinners(String winnerName, String secondWinnerName, String password)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.layout_celebration, null);
        ImageView bgConfit = dialogView.findViewById(R.id.bgConfit);
        TextWriter celebrationNameTv = dialogView.findViewById(R.id.celebrationNameTv);
        TextWriter personNameTv = dialogView.findViewById(R.id.personNameTv);
        TextView dob = dialogView.findViewById(R.id.personDOB_tv);
        LinearLayout layout = dialogView.findViewById(R.id.image);
        Drawable d = getResources().getDrawable(R.drawable.bhaidooj1);
        layout.setBackground(d);


        Glide.with(this).load(R.drawable.confetti).into(bgConfit);

        // winnerName is upper-cased here, and the second line shows secondWinnerName.
        winnerName = winnerName.toUpperCase();
        celebrationNameTv.setColor(Color.BLACK)
                .setWidth(8f)
                .setDelay(40)
                .setSizeFactor(15F)
                .setLetterSpacing(15F)
                .setConfig(TextWriter.Configuration.INTERMEDIATE)
                .setText("HAPPY")
                .setListener(new TextWriter.Listener() {
                    @Override
                    public void WritingFinished()
                    {
                        celebrationNameTv.setColor(Color.BLACK);
                        celebrationNameTv.setWidth(8f);
                    }
                }).startAnimation();

        personNameTv.setColor(Color.BLACK)
                .setWidth(8f)
                .setDelay(40)
                .setSizeFactor(15F)
                .setLetterSpacing(15F)
                .setConfig(TextWriter.Configuration.INTERMEDIATE)
                .setText(secondWinnerName.toUpperCase())
                .setListener(new TextWriter.Listener() {
                    @Override
                    public void WritingFinished()
                    {
                        personNameTv.setColor(Color.BLACK);
                        personNameTv.setWidth(8f);
                    }
                }).startAnimation();

        // holiday_status is set to "0" before and after showing, so onStart shows the card only
        // once until the flag is set to "1" again.
        Constants.setPrefrence(NewMainActivity.this, "holiday_status", "0");


        builder.setView(dialogView);
        alertDialog = builder.create();

        // The window animation and transparent background are set on the created dialog before
        // show().
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation1;
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Returning false hands every key, including back, on to the dialog's default handling.
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return false;
            }
        });
        alertDialog.show();

        Constants.setPrefrence(NewMainActivity.this, "holiday_status", "0");


    }

    /**
     * Birthday card. The first line types "HAPPY BIRTHDAY" and the second types the user name,
     * passed as quote, in upper case.
     */
    private void showBirthdayDialog(String quote)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.layout_celebration, null);
        ImageView bgConfit = dialogView.findViewById(R.id.bgConfit);
        TextWriter celebrationNameTv = dialogView.findViewById(R.id.celebrationNameTv);
        TextWriter personNameTv = dialogView.findViewById(R.id.personNameTv);
        TextView dob = dialogView.findViewById(R.id.personDOB_tv);
        LinearLayout layout = dialogView.findViewById(R.id.image);


        Glide.with(this).load(R.drawable.confetti).into(bgConfit);

        quote = quote.toUpperCase();
        celebrationNameTv.setColor(Color.BLACK)
                .setWidth(8f)
                .setDelay(40)
                .setSizeFactor(15F)
                .setLetterSpacing(15F)
                .setConfig(TextWriter.Configuration.INTERMEDIATE)
                .setText("HAPPY BIRTHDAY")
                .setListener(new TextWriter.Listener() {
                    @Override
                    public void WritingFinished()
                    {
                        celebrationNameTv.setColor(Color.BLACK);
                        celebrationNameTv.setWidth(8f);
                    }
                }).startAnimation();

        personNameTv.setColor(Color.BLACK)
                .setWidth(8f)
                .setDelay(40)
                .setSizeFactor(15F)
                .setLetterSpacing(15F)
                .setConfig(TextWriter.Configuration.INTERMEDIATE)
                .setText(quote.toUpperCase())
                .setListener(new TextWriter.Listener() {
                    @Override
                    public void WritingFinished()
                    {
                        personNameTv.setColor(Color.BLACK);
                        personNameTv.setWidth(8f);
                    }
                }).startAnimation();

        // birthday_status is set to "0" before and after showing, so onStart shows the card only
        // once until the flag is set to "1" again.
        Constants.setPrefrence(NewMainActivity.this, "birthday_status", "0");


        builder.setView(dialogView);
        alertDialog1 = builder.create();

        alertDialog1.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation1;
        alertDialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog1.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return false;
            }
        });
        alertDialog1.show();

        Constants.setPrefrence(NewMainActivity.this, "birthday_status", "0");


    }

    /**
     * Looks up the company for a login on one of two fixed API hosts, chosen by whether the user
     * name contains a fixed domain suffix. It saves the company details and URLs to preferences
     * and replaces the rows in user_company_detail and user_company_detail_base_url. A positive
     * insert row id reloads the URL list through Variables.
     */
    private void getAllUrlData(final String user_name, final String user_mobile, final String user_password) {

        dialog = new ACProgressFlower.Builder(mCtx)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY)
                .bgColor(Color.WHITE)
                .build();
        dialog.show();

        String baseUrlNew = "";

        if (user_name.contains("@clientco")) {
            baseUrlNew = "https://clientco.sales.example/public/api/";

        } else {
            baseUrlNew = "https://demo.sales.example/public/api/";
        }

        apiInterface = ApiClient.getBaseClient(baseUrlNew).create(ApiInterface.class);

        Call<JsonObject> call = apiInterface.getCompanyCheckUserName(user_name, user_mobile, user_password);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                try {
                    if (response.code() == 200) {

                        JsonObject jsonObject = response.body();
                        boolean isSuccess = jsonObject.get("response").getAsBoolean();
                        String msg = jsonObject.get("message").getAsString();
                        if (isSuccess) {

                            String companyName = "";
                            String baseUrl = "";
                            // Each optional field becomes "" when it is JSON null. A missing key
                            // makes get return null and throw, which goes to the outer catch and
                            // the log.
                            String company_id = jsonObject.getAsJsonObject().get("company_id").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("company_id").getAsString();
                            String company_address = jsonObject.getAsJsonObject().get("company_address").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("company_address").getAsString();
                            String company_email = jsonObject.getAsJsonObject().get("company_email").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("company_email").getAsString();
                            String company_website = jsonObject.getAsJsonObject().get("company_website").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("company_website").getAsString();
                            String contact_per_mobile = jsonObject.getAsJsonObject().get("contact_per_mobile").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("contact_per_mobile").getAsString();
                            Constants.setPrefrence(mCtx, "company_address", company_address);
                            Constants.setPrefrence(mCtx, "company_email", company_email);
                            Constants.setPrefrence(mCtx, "company_website", company_website);
                            Constants.setPrefrence(mCtx, "contact_per_mobile", contact_per_mobile);
                            if (!jsonObject.getAsJsonObject().get("company_name").isJsonNull()) {
                                companyName = jsonObject.getAsJsonObject().get("company_name").getAsString();
                            }
                            String company_image = jsonObject.getAsJsonObject().get("company_image").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("company_image").getAsString();
                            Constants.setPrefrence(mCtx, "company_image", company_image);
                            Constants.setPrefrence(mCtx, "company_name", companyName);
                            if (!jsonObject.getAsJsonObject().get("base_url").isJsonNull()) {
                                baseUrl = jsonObject.getAsJsonObject().get("base_url").getAsString();
                            }
                            Constants.setPrefrence(mCtx, "BASE_URL", baseUrl);

                            String loginUrl = jsonObject.getAsJsonObject().get("login_url").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("login_url").getAsString();
                            String syncUrl = jsonObject.getAsJsonObject().get("sync_url").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("sync_url").getAsString();

                            String imageUrl = "";
                            String loginMessage = "";
                            if (!jsonObject.getAsJsonObject().get("sync_image_url").isJsonNull())
                                imageUrl = jsonObject.getAsJsonObject().get("sync_image_url").getAsString();
                            Constants.setPrefrence(mCtx, "IMAGE_URL", imageUrl);
                            String testUrl = jsonObject.getAsJsonObject().get("test_url").isJsonNull() ? "" : jsonObject.getAsJsonObject().get("test_url").getAsString();


                            if (!jsonObject.getAsJsonObject().get("login_message").isJsonNull()) {
                                loginMessage = jsonObject.getAsJsonObject().get("login_message").getAsString();
                            }

                            String pdfUrl = "";
                            String publicUrl = "";
                            String webserviceUrl = "";
                            try {
                                if (jsonObject.getAsJsonObject().get("pdf_url").isJsonNull()) {
                                    pdfUrl = "";
                                } else {
                                    pdfUrl = jsonObject.getAsJsonObject().get("pdf_url").getAsString().trim();
                                }
                                Constants.setPrefrence(mCtx, "PDF_URL", pdfUrl);
                                if (jsonObject.getAsJsonObject().get("public_url").isJsonNull()) {
                                    publicUrl = "";
                                } else {
                                    publicUrl = jsonObject.getAsJsonObject().get("public_url").getAsString().trim();
                                }
                                if (jsonObject.getAsJsonObject().get("webservices_url").isJsonNull()) {
                                    webserviceUrl = "";
                                } else {
                                    webserviceUrl = jsonObject.getAsJsonObject().get("webservices_url").getAsString().trim();
                                }

                                Constants.setPrefrence(mCtx, "SYNC_BASE_URL", webserviceUrl);

                                // If any of the three URLs is empty or the literal "null", an
                                // "Assigning Issue" toast shows. The values are saved either way.
                                if (pdfUrl.isEmpty() || pdfUrl.equalsIgnoreCase("null")) {
                                    Constants.customToast(mCtx, "Assigning Issue", 1);
                                }
                                if (publicUrl.isEmpty() || publicUrl.equalsIgnoreCase("null")) {
                                    Constants.customToast(mCtx, "Assigning Issue", 1);
                                }
                                if (webserviceUrl.isEmpty() || webserviceUrl.equalsIgnoreCase("null")) {
                                    Constants.customToast(mCtx, "Assigning Issue", 1);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }


                            // The previous rows are deleted first so that only the new company row
                            // and base-URL row remain.
                            SeniorDashBoardActivity.dm.DeleteCheckUser();
                            SeniorDashBoardActivity.dm.DeleteCheckUserBaseUrl();
                            long rowid = 0;
                            ContentValues urlValue = new ContentValues();
                            urlValue.clear();
                            urlValue.put("user_name", user_name);
                            urlValue.put("company_id", company_id);
                            urlValue.put("company_name", companyName);

                            urlValue.put("base_url", baseUrl);
                            urlValue.put("login_url", loginUrl);
                            urlValue.put("test_url", testUrl);
                            urlValue.put("sync_url", syncUrl);
                            urlValue.put("image_url", imageUrl);

                            ContentValues urlBaseValue = new ContentValues();
                            urlBaseValue.clear();
                            urlBaseValue.put("user_name", user_name);
                            urlBaseValue.put("company_id", company_id);
                            urlBaseValue.put("company_name", companyName);
                            urlBaseValue.put("pdf_base_url", pdfUrl);
                            urlBaseValue.put("image_base_url", publicUrl);
                            urlBaseValue.put("sync_base_url", webserviceUrl);
                            urlBaseValue.put("message", loginMessage);

                            // Only the company detail insert decides whether the URL list is reloaded
                            rowid = SeniorDashBoardActivity.dm.InsertData("user_company_detail", urlValue, "id");
                            SeniorDashBoardActivity.dm.InsertData("user_company_detail_base_url", urlBaseValue, "id");
                            dialog.dismiss();

                            if (rowid > 0) {

                                try {
                                    Variables.getAllUrlList(NewMainActivity.this);

                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                            Log.d("loginResponse", user_name + company_id + companyName);


                        } else {
                            dialog.dismiss();
                            Constants.customToast(mCtx, msg, 1);

                        }
                    } else {
                        dialog.dismiss();
                        Constants.customToast(mCtx, "Please contact to administrator", 1);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    // Parse failures are logged with the first stack frame's line number, the
                    // message and the current date and time.
                    int line_number = e.getStackTrace()[0].getLineNumber();
                    String errDate = Validation.getDate() + " " + Validation.getTime();
                    String error = e.getMessage();
                    Constants.appendLog("Line Number: " + line_number + ": " + error + " CheckUserActivity " + errDate);

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                dialog.dismiss();
                call.cancel();
                int line_number = t.getStackTrace()[0].getLineNumber();
                t.printStackTrace();
                String errDate = Validation.getDate() + " " + Validation.getTime();
                String error = t.getMessage();
                Constants.appendLog("Line Number: " + line_number + ": " + error + " LoginMainActivity " + errDate);
            }
        });
    }

    //After calling this method we will be opening date picker dialog
    private void datePickerMethod() {

        // The picked date is written into myCalendar, formatted by sdf as yyyy-MM-dd and saved as
        // the previous-date selection. Once saved, initData stops opening the picker.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DialogSlideAnim, (dpView, year, monthOfYear, dayOfMonth) -> {

            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DATE, dayOfMonth);

            phytoPreviousDateSelectionData = sdf.format(myCalendar.getTime());
            Constants.setPrefrence(mCtx, "schwabePreviousDateSelection", phytoPreviousDateSelectionData);

        }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));

        // The negative button gets an empty label and a handler that does nothing.
        // setCancelable(false) keeps back from closing the picker.
        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

// Set the maximum date to the current system date
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

        datePickerDialog.setCancelable(false);
        datePickerDialog.show();
    }


    /**
     * Asks the server whether someone is recorded as working with this user today. A true response
     * opens showApprovalDialog with person_data, a false one shows "No Data Found", and failures
     * show a toast.
     */
    private void checkWorkingWithRasna() {
        try {
            DataBaseManipulate dba = new DataBaseManipulate(mCtx);
            String base_url = dba.getBaseUrl();
            String user_id = Constants.getPrefrence(mCtx, "User_id");
            String company_id = Constants.getPrefrence(mCtx, "Login_company_id");
            String attendance_date = Validation.getDate();
            ApiInterface apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
            Call<JsonObject> call = apiInterface.checkWorkingWithReason(company_id, user_id, attendance_date);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                    if (response.code() == 200) {
                        JsonObject jsonObject = response.body();
                        // A missing "response" or "person_data" key throws here inside the
                        // Retrofit callback, outside this method's try.
                        if (jsonObject.get("response").getAsBoolean()) {
                            JsonObject jsonObjectData = jsonObject.get("person_data").getAsJsonObject();
                            showApprovalDialog(jsonObjectData);
                        } else {
                            Constants.customToast(mCtx, "No Data Found", 1);
                        }
                    } else {
                        Constants.customToast(mCtx, "Something Went Wrong", 1);
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    call.cancel();
                    t.printStackTrace();
                    Constants.customToast(mCtx, "Please check your Internet", 1);

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows who the user is working with, with Approved and Refresh buttons. Refresh repeats the
     * server check. Approved measures the distance from the current GPS position to the
     * co-worker's lat and lng and submits only when it is under 0.2 km.
     */
    private void showApprovalDialog(JsonObject jsonObject_) {
        final Dialog approvedDialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        approvedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        approvedDialog.setContentView(R.layout.approved_dialog);
        approvedDialog.setCanceledOnTouchOutside(false);
        approvedDialog.setCancelable(false);
        approvedDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(approvedDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        approvedDialog.getWindow().setAttributes(lp);
        ImageView imageIcon = approvedDialog.findViewById(R.id.imageIcon);
        TextView textTitle = approvedDialog.findViewById(R.id.textTitle);
        TextView textMessage = approvedDialog.findViewById(R.id.textMessage);
        AppCompatButton buttonYes = approvedDialog.findViewById(R.id.buttonYes);
        AppCompatButton buttonEdit = approvedDialog.findViewById(R.id.buttonEdit);

        imageIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_info));
        textTitle.setText("Alert");
        String location = "You are Working With " + jsonObject_.get("user_name").getAsString().trim();
        textMessage.setText(location);
        buttonYes.setText("Approved");

        buttonEdit.setText("Refresh");
        buttonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                approvedDialog.dismiss();
                checkWorkingWithRasna();


            }
        });
        buttonYes.setOnClickListener(view -> {
            approvedDialog.dismiss();
            double geoCurrentLatitude = gpsTracker.getLatitude();
            double geoCurrentLongitude = gpsTracker.getLongitude();
            String latitude = jsonObject_.get("lat").getAsString();
            String longitude = jsonObject_.get("lng").getAsString();

            String distance = retailerdistance(String.valueOf(geoCurrentLatitude), String.valueOf(geoCurrentLongitude), latitude, longitude);
            String user_id = jsonObject_.get("user_id").getAsString();

            // "N/A" from retailerdistance short-circuits before Double.valueOf. For example,
            // "0.15" is submitted, while "0.25" shows the 200-meter toast.
            if (!"N/A".equals(distance) && Double.valueOf(distance) < 0.2) {
                submitApproval(String.valueOf(geoCurrentLatitude), String.valueOf(geoCurrentLongitude), distance, user_id);
            } else {
                Constants.customToast(mCtx, "Your Location Far From 200 Meters", 1);
            }
        });
        approvedDialog.show();
    }

    /**
     * Posts the company, user, reason, today's date and the three other values to submitApproval.
     * A 200 reply with true toasts success and with false toasts "Some Issue". Other codes show
     * nothing.
     */
    private void submitApproval(final String id, final String status, String table_name, String reason_des) {

        final DataBaseManipulate manipulate = new DataBaseManipulate(mCtx);

        String usereid = Constants.getPrefrence(mCtx, "User_id");
        String companyid = Constants.getPrefrence(mCtx, "Login_company_id");
        String base_url = manipulate.getBaseUrl();

        String time = Validation.getDate();

        ApiInterface apiService = ApiClient.getBaseClient(base_url).create(ApiInterface.class);
        Call<JsonObject> responseCall = apiService.submitApproval(companyid, usereid, reason_des, time, id, status, table_name);
        responseCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                int code = response.code();

                if (code == 200) {

                    JsonObject jsonResponse = response.body();

                    boolean result = jsonResponse.get("response").getAsBoolean();
                    if (result) {
                        Constants.customToast(mCtx, "Approved Successfully", 1);
                    } else {
                        Constants.customToast(mCtx, "Some Issue", 1);
                    }

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                t.printStackTrace();
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });
    }


    /**
     * Returns the distance between two lat/lng string pairs in km, using Location.distanceTo,
     * which gives metres, divided by 1000 and formatted with up to three decimals. For example,
     * 150 m gives "0.15". An unparsable coordinate gives "N/A".
     */
    public String retailerdistance(String lattitude, String longitude, String lattitude1, String longitude1) {

        String distances = "";

        DecimalFormat newFormat = new DecimalFormat("##.###");

        try {

            Location startPoint = new Location("");
            startPoint.setLatitude(Double.valueOf(lattitude));
            startPoint.setLongitude(Double.valueOf(longitude));

            Location endPoint = new Location("");
            endPoint.setLatitude(Double.valueOf(lattitude1));
            endPoint.setLongitude(Double.valueOf(longitude1));

            double distanceInKm = startPoint.distanceTo(endPoint) / 1000;

            distances = String.valueOf(newFormat.format(distanceInKm));
        } catch (Exception e) {
            e.printStackTrace();
            distances = "N/A";
        }

        return distances;
    }

    // for attendance info dilaog
    private void attendanceStatus() {
        // custom dialog
        final Dialog dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        // Non-cancellable dialog whose OK closes every activity in the task through
        // finishAffinity.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.attendance_status);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        Button btn_ok = (Button) dialog.findViewById(R.id.ok_btn1);
        btn_ok.setOnClickListener(v -> {

            dialog.dismiss();
            finishAffinity();
        });
    }

    /**
     * BackgroundTask class  for Sync Data using AsyncTask
     **/

    public static class PostDataAsyncTask extends AsyncTask<String, String, String> {
        /**
         * Sends every pending table through syncdata on a worker thread. On "Y" it marks rows as
         * sent, deletes last month's and the current sync file, saves sync_date_time and animates
         * the bar to 100 before closing it. "N" and other replies delete the sync file and close
         * the bar at once.
         */
        private ProgressDialog dialog;
        ProgressDialog progress;
        int progressBarStatus = 0;
        private Handler progressBarHandler = new Handler();

        PostDataAsyncTask(Context context) {
            // The constructor replaces the static mCtx with the given context, and both
            // ProgressDialogs are built on it, so it has to be an activity context for them to
            // show.
            mCtx = context;
            dialog = new ProgressDialog(mCtx);

            progress = new ProgressDialog(mCtx);
        }

        @Override
        public void onProgressUpdate(String... a) {
            // The first published value is parsed as the bar's new percent.
            progress.setProgress(Integer.parseInt(a[0]));
        }


        @Override
        protected void onPreExecute() {
            // The horizontal bar runs from 0 to 100 and cannot be cancelled by the user. It is
            // closed by the thread started in the "Y" branch, or at once on any other outcome.
            progress.setTitle("Please Wait Data is uploding!!");
            progress.setCancelable(false);
            progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progress.setProgress(0);
            progress.setMax(100);
            progress.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            String result = "";

            try {

                // The syncdata calls run one after another in this fixed order. The string that
                // getalldata returns becomes the result passed to onPostExecute.
                NewMainActivity.syncdata.getSyncAttandance();
                NewMainActivity.syncdata.getSyncFireTracking1();
                NewMainActivity.syncdata.mobileDetails();
                NewMainActivity.syncdata.getSyncRetailerReshuffle();
                NewMainActivity.syncdata.getSyncCreateCustomer();
                NewMainActivity.syncdata.getSyncCallWiseReporting();
                NewMainActivity.syncdata.getSyncRetailerMerge();
                NewMainActivity.syncdata.getRetailerSchemeStatusforannualbonding();
                NewMainActivity.syncdata.getRetailerSchemeStatusfordiscoveryoutlet();
                NewMainActivity.syncdata.RetailerNewTableForLatLong();
                NewMainActivity.syncdata.getRetailerStock();
                NewMainActivity.syncdata.getDamageArray_Retailer();
                NewMainActivity.syncdata.getSyncPrimarySale();
                NewMainActivity.syncdata.getSyncCounterSale();
                NewMainActivity.syncdata.getRetailerSchemeStatus();
                NewMainActivity.syncdata.getDamageArray();
                NewMainActivity.syncdata.getMerchandiseCheck();
                NewMainActivity.syncdata.getRetailerDelete();
                NewMainActivity.syncdata.getSyncTourPrograme();
                NewMainActivity.syncdata.checkoutlocation();
                NewMainActivity.syncdata.complaint();
                NewMainActivity.syncdata.getEditInformation();
                NewMainActivity.syncdata.CallWiseReason();

                NewMainActivity.syncdata.paymentMode();

                NewMainActivity.syncdata.paymentReceivedRetailerMode();

                NewMainActivity.syncdata.getPaymentCollectionData();
                NewMainActivity.syncdata.getRetailerLocation();
                NewMainActivity.syncdata.getMerchandiseRequirementCheck();
                NewMainActivity.syncdata.updateUserInformation();

                NewMainActivity.syncdata.updateLeaveValue();
                NewMainActivity.syncdata.getSyncBalanceStock();
                NewMainActivity.syncdata.getSyncCompetitorNewProductLanchReport();
                NewMainActivity.syncdata.getSyncDailyProspectingReport();
                NewMainActivity.syncdata.getSyncRetailerComment();
                NewMainActivity.syncdata.getDailyreporting();
                NewMainActivity.syncdata.getSyncCompetitivePriceIntelligenceForm();
                NewMainActivity.syncdata.getSyncFeedbackSuggestionForm();
                NewMainActivity.syncdata.getSyncPendingClaimForm();
                NewMainActivity.syncdata.getProductInvestigationReport();
                NewMainActivity.syncdata.getComplaintReport();
                NewMainActivity.syncdata.getTravellingExpenseBill();
                NewMainActivity.syncdata.generalTradeMeetings();
                NewMainActivity.syncdata.modernTradeMeetings();
                NewMainActivity.syncdata.getCloseTheDay();
                NewMainActivity.syncdata.daily_comments();
                NewMainActivity.syncdata.sync_marketreport1();
                NewMainActivity.syncdata.sync_marketreport2();
                NewMainActivity.syncdata.syncMeetingOrderBooking();
                NewMainActivity.syncdata.getSyncMarketingActivity();
                NewMainActivity.syncdata.getSyncDealerMapping();

                File sdCard = Environment.getExternalStorageDirectory();


                NewMainActivity.syncdata.SyncShareCount();

                result = NewMainActivity.syncdata.getalldata();

                // Copies the bar's current value into progressBarStatus, which is where the
                // animation thread in onPostExecute starts counting.
                progressBarStatus = progress.getProgress();
                progress.setProgress(progressBarStatus);


            } catch (NullPointerException e) {
                // Any exception leaves result as "". JSONObject rejects that in onPostExecute, and
                // its catch closes the bar.
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return result;
        }


        @Override
        protected void onPostExecute(String s) {
            // dialog is a second ProgressDialog that this task never shows, so only progress needs
            // closing in the branches below.
            dialog.dismiss();
            if (dialog.isShowing()) {
                dialog.cancel();
            }

            try {
                JSONObject json = new JSONObject(s);
                String value = json.getString("response");

                // The reply's "response" value selects the branch: "Y" means the server saved the
                // data, "N" means it did not, and anything else means there was no file to sync.
                switch (value) {
                    case "Y":
                        // unique_id from the reply is passed to UpdateDataStatus1 to mark the
                        // synced batch.
                        String uniqueid = json.getString("unique_id");
                        if (value != null) {
                            NewMainActivity.db.UpdateDataStatus1(uniqueid);
                        }

                        try {
                            // This month's yyyyMM stamp is parsed back to a date and moved back
                            // one month, so the file name uses last month's stamp. In January, for
                            // example, it rolls back to December of the year before.
                            Calendar mycal = Calendar.getInstance();

                            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMM", Locale.getDefault());
                            Date dt = null;


                            try {
                                Calendar c = Calendar.getInstance();
                                SimpleDateFormat df = new SimpleDateFormat("yyyyMM");
                                String formattedDate = df.format(c.getTime());
                                dt = sdf1.parse(String.valueOf(formattedDate));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            mycal.setTime(dt);
                            // Go back one month to find last month's sync file
                            mycal.add(Calendar.MONTH, -1);

                            String dateNew = sdf1.format(mycal.getTime());

                            try {
                                mycal.setTime(sdf1.parse(String.valueOf(dateNew)));

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            // Last month's sync file under BaseProductData is deleted only when it
                            // exists.
                            String filename = Environment.getExternalStorageDirectory() + "/BaseProductData/" + dateNew + "sync.txt";

                            File file = new File(filename);
                            if (file.exists()) {
                                file.delete();
                            }
                        } catch (android.net.ParseException e) {
                            e.printStackTrace();
                        }


                        // deleteStatusOfSyncData runs before the per-table updates below.
                        NewMainActivity.db.deleteStatusOfSyncData();

                        ContentValues _cVal = new ContentValues();
                        _cVal.clear();
                        // delete_status is set to 1 in every listed table to mark its rows as
                        // sent.
                        _cVal.put("delete_status", 1);
                        NewMainActivity.db.UpdateDataStatus("payment_received_details", _cVal);
                        NewMainActivity.db.UpdateDataStatus("payment_received_retailer", _cVal);
                        NewMainActivity.db.UpdateDataStatus("track_location", _cVal);
                        NewMainActivity.db.UpdateDataStatus("gift_table", _cVal);
                        NewMainActivity.db.UpdateDataStatus("Payment_Collection_Data", _cVal);
                        NewMainActivity.db.UpdateDataStatus("retailerReShuffle", _cVal);
                        NewMainActivity.db.UpdateDataStatus("Merchandise_REQUIREMTENT_TABLE", _cVal);
                        NewMainActivity.db.UpdateDataStatus("RETAILER_SCHEME_ENROLL", _cVal);
                        NewMainActivity.db.UpdateDataStatus("Payment_Collection_Data_Distributor", _cVal);
                        NewMainActivity.db.UpdateDataStatus("daily_report_store_table", _cVal);
                        NewMainActivity.db.UpdateDataStatus("Root_Plan", _cVal);
                        NewMainActivity.db.UpdateDataStatus("Balance_Stock", _cVal);
                        NewMainActivity.db.UpdateDataStatus("damage_replace_table", _cVal);
                        NewMainActivity.db.UpdateDataStatus("attendance_store_table", _cVal);
                        NewMainActivity.db.UpdateDataStatus("RETAILER_SCHEME_DISCOVERY_OUTLET", _cVal);
                        NewMainActivity.db.UpdateDataStatus("retailerTableConditional", _cVal);
                        NewMainActivity.db.UpdateDataStatus("RETAILER_SCHEME_ANNUAL_BONDING", _cVal);
                        NewMainActivity.db.UpdateDataStatus("editinformation", _cVal);
                        NewMainActivity.db.UpdateDataStatus("mtpjuniordata", _cVal);
                        NewMainActivity.db.UpdateDataStatus("customer_store_table", _cVal);
                        NewMainActivity.db.UpdateDataStatus("shareinformationcount", _cVal);
                        NewMainActivity.db.UpdateDataStatus("daily_report_store_table", _cVal);
                        NewMainActivity.db.UpdateDataStatus("retailerbalancestock1", _cVal);
                        NewMainActivity.db.UpdateDataStatus("ISR_Detail", _cVal);
                        NewMainActivity.db.UpdateDataStatus("check_out", _cVal);
                        NewMainActivity.db.UpdateDataStatus("complaint_table", _cVal);
                        NewMainActivity.db.UpdateDataStatus("juniorusercheckin", _cVal);
                        NewMainActivity.db.UpdateDataStatus("juniorusercheckout", _cVal);
                        NewMainActivity.db.UpdateDataStatus("new_track", _cVal);
                        NewMainActivity.db.UpdateDataStatus("Primary_Sale", _cVal);
                        NewMainActivity.db.UpdateDataStatus("Distributor_Counter_Sale", _cVal);
                        NewMainActivity.db.UpdateDataStatus("Compittior_Table", _cVal);
                        NewMainActivity.db.UpdateDataStatus("geofancing_timedetails_table", _cVal);
                        NewMainActivity.db.UpdateDataStatus("DailyReportingTable", _cVal);
                        NewMainActivity.db.UpdateDataStatus("Merchandise_TABLE", _cVal);
                        NewMainActivity.db.UpdateDataStatus("Damage_Product", _cVal);
                        NewMainActivity.db.UpdateDataStatus("CounterSale_table", _cVal);
                        NewMainActivity.db.UpdateDataStatus("TotalFulFillment_table", _cVal);
                        NewMainActivity.db.UpdateDataStatus("FlightModeOnOffTable1", _cVal);
                        NewMainActivity.db.UpdateDataStatus("reason", _cVal);
                        NewMainActivity.db.UpdateDataStatus("FulFillmentReportTotal", _cVal);

                        NewMainActivity.db.UpdateDataStatus("comment_data", _cVal);
                        NewMainActivity.db.UpdateDataStatus("competitive_price_intelligence", _cVal);
                        NewMainActivity.db.UpdateDataStatus("feedback_suggestion", _cVal);
                        NewMainActivity.db.UpdateDataStatus("pending_claim", _cVal);
                        NewMainActivity.db.UpdateDataStatus("complaint_report", _cVal);
                        NewMainActivity.db.UpdateDataStatus("travelling_expense_bill", _cVal);
                        NewMainActivity.db.UpdateDataStatus("product_investigation_report", _cVal);
                        NewMainActivity.db.UpdateDataStatus("DAILY_PROSPECTING_WORK", _cVal);
                        NewMainActivity.db.UpdateDataStatus("COMPETITION_NEW_PRODUCT_LAUNCH_REPORT", _cVal);
                        NewMainActivity.db.UpdateDataStatus("close_the_day", _cVal);
                        NewMainActivity.db.UpdateDataStatus("general_trade_meetings", _cVal);
                        NewMainActivity.db.UpdateDataStatus("modern_trade_meetings", _cVal);

                        NewMainActivity.db.UpdateDataStatus("marketreport_one_table", _cVal);
                        NewMainActivity.db.UpdateDataStatus("marketreport_two_table", _cVal);
                        NewMainActivity.db.UpdateDataStatus("meeting_table", _cVal);
                        NewMainActivity.db.UpdateDataStatus("comment_new_table", _cVal);

                        // attendance_store_table also gets daily_status 1, but only when it holds
                        // rows.
                        if (NewMainActivity.db.getcount("attendance_store_table") > 0) {
                            _cVal.clear();
                            _cVal.put("daily_status", 1);
                            NewMainActivity.db.UpdateDataStatus("attendance_store_table", _cVal);
                        }

                        // Saved as date/time. setDrawerListViewAdapter parses it back with the
                        // yyyy-MM-dd/hh:mm:ss pattern.
                        String date_time = Validation.getDate() + "/" + Validation.getTime();
                        Constants.setPrefrence(mCtx, "sync_date_time", date_time);
                        String filename;
                        File sdCard = Environment.getExternalStorageDirectory();
                        filename = "/BaseProductData/sync.txt";
                        File file = new File(sdCard, filename);

                        Generate_Notification.getInstance(mCtx).GenerateNotification();
                        file.delete();

                        // Animation thread: starting from progressBarStatus it adds 1 every 60 ms
                        // until 100, posting each step to progressBarHandler, then waits 2 s and
                        // closes the bar. Starting from 0 that is 100 × 60 ms = 6 s, plus the 2 s
                        // wait.
                        new Thread(new Runnable() {
                            public void run() {
                                while (progressBarStatus < 100) {

                                    try {
                                        // Sleep for 60 milliseconds.
                                        //Just to display the progress slowly
                                        Thread.sleep(60);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    // Update the progress status
                                    progressBarStatus += 1;

                                    // progressBarHandler was created on the thread that built the
                                    // task, so each setProgress call runs on that thread's looper.
                                    progressBarHandler.post(new Runnable() {
                                        public void run() {
                                            // Update the progress status
                                            progress.setProgress(progressBarStatus);
                                        }
                                    });

                                }

                                if (progressBarStatus >= 100) {
                                    try {
                                        Thread.sleep(2000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    // dismiss the progress dialog
                                    progress.dismiss();

                                }

                            }
                        }).start();
                        break;
                    case "N":
                        // A "N" reply shows a slow-internet toast, closes the bar and deletes the
                        // current sync file.
                        Constants.customToast(mCtx, "Data not Saved on server due to internet speed slow", 1);
                        progress.dismiss();
                        String filename1;
                        File sdCard2 = Environment.getExternalStorageDirectory();
                        filename1 = "/BaseProductData/sync.txt";
                        File file1 = new File(sdCard2, filename1);
                        file1.delete();
                        break;
                    default:
                        // Any other reply deletes the current sync file, shows two "No File To
                        // Sync" messages and closes the bar.
                        File sdCard1 = Environment.getExternalStorageDirectory();
                        String filename2 = "/BaseProductData/sync.txt";
                        File file2 = new File(sdCard1, filename2);
                        file2.delete();
                        Toast.makeText(mCtx, "No File To Sync", Toast.LENGTH_LONG).show();
                        Constants.customToast(mCtx, "No File To Sync", 2);
                        progress.dismiss();
                        break;
                }
            } catch (Exception e1) {
                e1.printStackTrace();
                progress.dismiss();
            }


        }
    }//asynctask

    @Override
    protected void onDestroy() {
        // The null check covers an initData that failed before the observer was registered.
        if (contentObserver != null) {
            getContentResolver().unregisterContentObserver(contentObserver);
        }
        super.onDestroy();
    }

    private void handleLocationUpdates() {
    }

    private void handleForegroundLocationUpdates() {
    }


    /**
     * Fetches the app_version JSON off the main thread while a spinner shows. For each "result"
     * entry whose app_version is greater than the installed code, it shows the update dialog and
     * posts the update notification.
     */
    private class AttendanceAsyncTask extends AsyncTask<String, String, JSONObject> {

        private ACProgressFlower pDialog;

        /**
         * Before starting background thread
         * Show Progress Dialog
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ACProgressFlower.Builder(mCtx)
                    .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                    .themeColor(Color.WHITE)
                    .fadeColor(Color.DKGRAY).build();
            pDialog.show();

        }

        @Override
        protected JSONObject doInBackground(String... params) {
            JSONParser jParser = new JSONParser();
            // The URL comes from the userUrl field, which is set just before execute is called.
            JSONObject json = jParser.getJSONFromUrl(userUrl);
            return json;
        }

        /**
         * After completing background task
         **/
        @Override
        protected void onPostExecute(JSONObject json) {
            pDialog.dismiss();
            try {

                if (json != null) {
                    // getJSONArray throws JSONException when "result" is missing, and the catch
                    // below only prints it.
                    user = json.getJSONArray("result");
                    if (user != null) {
                        for (int i = 0; i < user.length(); i++) {
                            JSONObject c = user.getJSONObject(i);

                            String app_version = c.getString("app_version");

                            version_code = Variables.getApplicationVersionCode(mCtx);

                            // A non-numeric app_version makes Integer.parseInt throw
                            // NumberFormatException, which the JSONException catch below does not
                            // handle.
                            if (version_code < Integer.parseInt(app_version)) {
                                checkAppVersion();
                                generateNotification();
                            }
                        }

                    } else {
                        Toast.makeText(mCtx, "No Records Found !!!", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(mCtx, "No Records Found !!!", Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }


}
