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

/**
 * Main dashboard screen. It builds the navigation drawer from locally stored modules, fills the
 * drawer header from the stored user row, schedules the repeating alarm on working days and shows
 * the company message in a scrolling banner.
 */
public class NewMainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.listview_graph)
    ListView listviewGraph;

    @BindView(R.id.heading)
    LinearLayout heading;

    NewBottomMenueAdapter newBottomMenueAdapter;

    /**
     * Has the value 101, the same as REQUEST_CODE_PERMISSIONS, so a permission result with code
     * 101 matches both constants.
     */
    static final int LOCATION_PERMISSION_CODE = 101;
    static final int BACKGROUND_LOCATION_PERMISSION_CODE = 102;

    public static final int REQUEST_CODE_PERMISSIONS = 101;
    private static final String DATABASE_NAME = "baseProduct.sqlite";
    /**
     * The location permission request in onCreate uses this code.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    private static final int BATTERY_PERMISSION_REQUEST_CODE = 201;
    public static DataBaseManipulate db;
    private static int SPLASH_TIME_OUT = 5000;
    public static String PREFS_NAME = "mypre";
    public static String PREF_BEAT_ID = "beat_id";
    public static String PREF_BEAT_NAME = "beat_name";
    public static String PREF_MESSAGE = "message";
    public static String PREF_STATE_ID = "state_id";
    public static String PREF_STATE_NAME = "state_name";
    public static String PREF_TOWN_ID = "town_id";
    public static String PREF_TOWN_NAME = "town_name";
    public static String PREF_WORKING_STATUS = "working_status";
    private static String SYNC_FILE_PATH;
    Button english_lang, hindi_lang, addGujrati_btn;
    LinearLayout activity_btn, report_btn, share_app;
    LinearLayout mtp_btn;
    LinearLayout visit_btn;

    private ACProgressFlower dialog;
    private ConnectionCheck connectionCheck;
    private TextView headerTextVersion1;
    private ConnectionDetector cd;
    private JSONArray user = null;
    ProgressDialog progress;
    CoordinatorLayout coordinatorLayoutView;
    PieChart pieChart;

    private Handler handler;
    private int webViewStatus;
    GPSTracker gpsTracker;
    private Dialog versionUpdateDialog;
    AlertDialog alertDialog;
    AlertDialog alertDialog1;
    private TextView mCount;
    private TextView user_mtp_data_tv;
    long lastCheckTime;
    TextView marquee_text;
    private Dialog mDialog;
    private ArrayList<String> mDateArrayList;
    private ArrayList<String> mTotalCallArrayList;
    private ArrayList<String> mTargetArrayList;
    private ArrayList<String> mSaleArrayList;
    private DataModel dataModel;
    private ContentObserver contentObserver;
    private ContentValues cv;

    ArrayList<DashboardNavigationModel> drawerModuleList;

    ArrayList<BottomNavModel> bottomNavModuleList;

    RecyclerView nav_drawer_recycler_view;
    RecyclerView recyclerViewNavigation;

    private ListViewAdapter lviewAdapter;
    private ListView lview;
    private ApiInterface apiInterface;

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

    private String todaytarget;

    public static Context mCtx;

    TextView company_nameTv;
    CircleImageView copanyLogo;
    private String currDate;
    private String currMonth;
    TextView headerTextClaim;
    TextView header_achievement_point;
    private AppCompatButton helpButton;
    private AppCompatButton shareButton;
    private Util u;
    TextView userLastSync;
    private String userUrl;
    TextView userVersion1;
    private int version_code;

    Calendar myCalendar;
    String company_user_name = "", version_name = "", imei = "";
    private NavigationView navigationView;

    private int count = 0;
    private String TAG = getClass().getSimpleName();
    String designation = "";

    private Calendar calendar = Calendar.getInstance();
    private DecimalFormat df = new DecimalFormat("#.##");
    String ratingValue = "";
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
    private SimpleDateFormat newDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    boolean is_application_use = false;
    String company_id = "";
    int progressBarStatus = 0;
    private Handler progressBarHandler = new Handler();
    String date_time = "";
    private String route;
    private String mtp_date;
    private String from_date = "";
    private String to_date = "";
    private String from_day = "";
    String batteryClickStatus = "";
    String mockLocationClickStatus = "";
    private String to_day = "";
    String myFormat = "yyyy-MM-dd";
    SimpleDateFormat sdf;
    private boolean isPagingEnabled = false;
    int mock;
    String msg = "";
    String rateStatus = "";

    String phytoAssignCode = "PreviousDateDataInsertion";
    String phytoAssignUrl = "";
    String phytoPreviousDateSelectionData = "";


    String workingWithCode = "PreviousDateDataInsertion";
    String workingWithUrl = "";
    String followUpStatus = "";
    int count1 = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        myCalendar = Calendar.getInstance();
        // Inside its own try so that a failure here does not stop the dates, drawer and alarm from
        // being set up.
        try {
            Variables.getAllUrlList(NewMainActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Locale.US keeps the digits ASCII whatever the device locale is. from_date and to_date
        // both start as today.
        sdf = new SimpleDateFormat(myFormat, Locale.US);

        from_date = sdf.format(myCalendar.getTime());
        to_date = sdf.format(myCalendar.getTime());

        // First and last day of the current month. If either call throws, the field keeps its
        // empty default.
        try {
            from_day = Validation.getFirstDay(myCalendar.getTime());
            to_day = Validation.getLastDay(myCalendar.getTime());

        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Both calls share one try, so an exception from initData also skips prepareDataList and
        // the drawer stays unbuilt.
        try {
            initData();
            prepareDataList();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // The alarm is only scheduled when both location permissions were already granted at
        // creation. After a fresh request, nothing in onCreate schedules it.
        if (!checkLocationPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
            }, PERMISSION_REQUEST_CODE);

        } else {

            String workingStatus = Constants.getPrefrence(NewMainActivity.this, "AttendanceWorkingStatus");

            // The alarm is set only when the status is none of LEAVE, HOLIDAY or WEEKLY OFF,
            // compared ignoring case.
            if (!workingStatus.equalsIgnoreCase("LEAVE")) {
                if (!workingStatus.equalsIgnoreCase("HOLIDAY")) {
                    if (!workingStatus.equalsIgnoreCase("WEEKLY OFF")) {

                        // alarm repeat interval in milliseconds
                        int repeatTime = 5 * 60 * 1000;
                        // The interval is 5 * 60 * 1000 = 300000 ms by default. For company "241"
                        // it is 30 * 60 * 1000 = 1800000 ms.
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


        // Falls back to the default string when the stored message is null or empty, and also when
        // reading it throws.
        try {
            String marquee_msg = SeniorDashBoardActivity.dm.getCompanyMessage();
            if (marquee_msg == null || marquee_msg.isEmpty())
            {
                marquee_text.setText(R.string.pls_wear_mask);
            }
            else
            {
                marquee_text.setText(marquee_msg);
            }
            // A TextView with marquee ellipsizing only scrolls while it is selected.
            marquee_text.setSelected(true);
        }
        catch (Exception e) {
            e.printStackTrace();
            marquee_text.setText(R.string.pls_wear_mask);
        }
    }

    /**
     * Returns true only when both coarse and fine location are granted.
     */
    private boolean checkLocationPermission()
    {
        int result = ContextCompat.checkSelfPermission(NewMainActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION);
        int result1 = ContextCompat.checkSelfPermission(NewMainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Rebuilds the drawer list from every module row returned for "1". With no rows, the adapter
     * is still set with an empty list.
     */
    private void prepareDataList() {

        drawerModuleList = new ArrayList<>();
        drawerModuleList.clear();

        // Module id, name and icon are read by column name, so the query must return module_id,
        // module_name and module_icon_image.
        Cursor cursor = db.getAllAppModule2("1");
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
        // Runs even when the cursor had no rows, so the header and sync label are always
        // refreshed.
        setDrawerListViewAdapter();
    }



    private void setDrawerListViewAdapter() {

        DashboardDrawerListAdapter dashboardDrawerListAdapter = new DashboardDrawerListAdapter(mCtx, drawerModuleList);

        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(mCtx);

        nav_drawer_recycler_view.setLayoutManager(mLayoutManager2);
        nav_drawer_recycler_view.setAdapter(dashboardDrawerListAdapter);
        // The cache size equals the module count, so every drawer row stays cached and is not
        // rebound when scrolled back into view.
        nav_drawer_recycler_view.setItemViewCacheSize(drawerModuleList.size());


        //=========================== Set user detail in Drawer layout ======================================
        String company_user_name = Constants.getPrefrence(this, "company_name");
        TextView title = findViewById(R.id.headerTextName1);
        title.setText(company_user_name);

        TextView headerTextName = findViewById(R.id.headerTextName);
        TextView headerTextEmail = findViewById(R.id.headerTextEmail);
        TextView headerTextMobile = findViewById(R.id.headerTextMobile);

        TextView headerTextVersion = findViewById(R.id.version_txt);
        TextView headerTextVersionUpdate = findViewById(R.id.headerTextVersion1);
        headerTextVersionUpdate.setText("Please Update");
        // The update notice keeps its text but stays hidden.
        headerTextVersionUpdate.setVisibility(View.GONE);
        userLastSync = findViewById(R.id.headerTextLastSync);

        ImageView profileImg = findViewById(R.id.profile_picture);
        header_achievement_point = findViewById(R.id.header_achievement_point);
        headerTextClaim = findViewById(R.id.headerTextClaim);

        headerTextClaim = findViewById(R.id.headerTextClaim);
        headerTextClaim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent n = new Intent(mCtx, IncentiveActivity.class);
                startActivity(n);
            }
        });

        // The profile image URL is the configured image base followed by the stored company_image
        // name. If loading fails, no_image is shown.
        String userImage = Variables.image_url + Constants.getPrefrence(mCtx, "company_image");
        Cursor c12 = db.getUserInformation();
        Picasso.with(mCtx).load(userImage).placeholder(R.drawable.no_image).error(R.drawable.no_image).into(profileImg);
        c12.close();
        Cursor c2 = db.getUserInformation();
        try {
            if (c2.getCount() > 0) {
                c2.moveToFirst();
                headerTextName.setText(c2.getString(c2.getColumnIndex("full_name")));
                headerTextEmail.setText(c2.getString(c2.getColumnIndex("email")));
                headerTextMobile.setText(c2.getString(c2.getColumnIndex("mobile")));
                // Shows version name and code joined by a slash, for example "2.1/21".
                headerTextVersion.setText(Html.fromHtml("<b><font  color='black'><b></font>" + Variables.getApplicationVersionName(mCtx) + "/" + Variables.getApplicationVersionCode(mCtx)));
                date_time = Constants.getPrefrence(mCtx, "sync_date_time");
                // The stored sync time must match "yyyy-MM-dd/hh:mm:ss". Here hh is the 12-hour
                // clock, so AM and PM are not told apart. If parsing fails, sd stays null, format
                // throws, and the outer catch leaves the last-sync label unchanged.
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd/hh:mm:ss");
                Date sd = null;
                try {
                    sd = simpleDateFormat1.parse(date_time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The month is shown as an abbreviated name in the device's default locale, and
                // seconds follow the minutes after a space.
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


        // The points lookup is skipped entirely when there is no network, and it is not retried
        // from here.
        int status = ConnectionCheck.isConnected(this);
        if (status != NetworkUtils.TYPE_NOT_CONNECTED) {
            getCheckForPoint();
        }
    }

    /**
     * On Android 11 and above, opens the system settings screen for all-files access when it is
     * not yet granted. No result is awaited, and on older versions nothing happens.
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


}
