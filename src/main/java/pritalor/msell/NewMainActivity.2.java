package pritalor.msell;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import pritalor.msell.Activity.ProfileActivity;
import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.NEWMTP.MtpCalender;
import pritalor.msell.Notification.Generate_Notification;
import pritalor.msell.allSyncMethod.GetSyncData;
import pritalor.msell.connectivity.ConnectionCheck;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newadapter.ListViewAdapter;
import pritalor.msell.newadapter.MyFragmentPagerAdapter;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.reports.ReportsActivity;
import pritalor.msell.syncadapter.SyncProvider;
import pritalor.msell.tools.HelpActivtiy;

/**
 * Home screen. It sets up the drawer, toolbar, targets summary, tabbed pages and sales list, and
 * starts an account sync.
 */
public class NewMainActivity extends AppCompatActivity implements

        NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener {


    private NavigationView navigationView;

    private ContentObserver contentObserver;
    public static DataBaseManipulate db;
    String imei = "";
    private Calendar calendar = Calendar.getInstance();

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
    private SimpleDateFormat newDateFormat = new SimpleDateFormat("yyyy-MM-dd");


    private String from_date = "";
    private String to_day = "";

    private ListViewAdapter lviewAdapter;
    private ListView lview;

    private ArrayList<String> mDateArrayList;
    private ArrayList<String> mSaleArrayList;
    private ArrayList<String> mTargetArrayList;
    private ArrayList<String> mTotalCallArrayList;

    ProgressDialog progress;
    TextView company_nameTv;


    ActionBarDrawerToggle toggle;

    private int version_code;

    @BindView(R.id.view_sale_summary_button)
    Button viewSaleSummaryButton;
    private ConnectionDetector cd;
    private AppCompatButton helpButton;
    LinearLayout activity_btn, mtp_btn, report_btn, share_app;
    LinearLayout visit_btn;
    CircleImageView copanyLogo;
    private Util u;
    private ConnectionCheck connectionCheck;
    private ContentValues cv;
    public static Context mCtx;
    public static GetSyncData syncdata;
    private AppCompatButton shareButton;
    private TextView headerTextVersion1;
    GPSTracker gpsTracker;

    String company_id = "";
    private String to_date = "";
    private String from_day = "";
    private String currMonth;
    private String currDate;

    PieChart pieChart;

    RecyclerView recyclerViewNavigation;
    private TextView user_mtp_data_tv;
    @BindView(R.id.tv_target)
    TextView tvTarget;
    @BindView(R.id.tv_mtd)
    TextView tvMtd;
    @BindView(R.id.tv_achievement)
    TextView tvAchievement;
    RecyclerView nav_drawer_recycler_view;

    TextView marquee_text;
    /**
     * Prints at most two decimals and drops trailing zeros, e.g. 33.3333 gives "33.33" and 25.0
     * gives "25".
     */
    private DecimalFormat df = new DecimalFormat("#.##");
    String company_user_name = "";
    String version_name = "";
    String rateStatus = "";
    String phytoAssignCode = "PreviousDateDataInsertion";
    String phytoAssignUrl = "";
    String workingWithCode = "PreviousDateDataInsertion";
    String workingWithUrl = "";

    /**
     * Not a lifecycle method. Almost all setup shares one try, so the first failure skips
     * everything after it and only prints a stack trace.
     */
    public void initData() {

        try {
            ButterKnife.bind(this);

            // Runtime permission requests exist only from API 23 on. Older versions grant
            // permissions at install time.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkAndRequestPermissions();
            }

            connectionCheck = new ConnectionCheck();
            cv = new ContentValues();
            // mCtx, db and syncdata are static, so each run of initData replaces the values set by
            // any earlier instance.
            mCtx = this;
            u = new Util(this);
            cd = new ConnectionDetector(mCtx);
            syncdata = new GetSyncData(mCtx);

            db = new DataBaseManipulate(NewMainActivity.this);
            phytoAssignUrl = db.getUrlList(phytoAssignCode);
            gpsTracker = new GPSTracker(mCtx);
            copanyLogo = findViewById(R.id.copanyLogo);
            company_nameTv = findViewById(R.id.company_name);

            String company_name = db.getCompanyName();
            company_nameTv.setText(company_name);
            company_nameTv.setTextColor(Color.WHITE);



            company_user_name = Constants.getPrefrence(mCtx, "Login_user_name");
            version_name = Constants.getPrefrence(mCtx, "version_name");
            imei = Constants.getPrefrence(mCtx, "imei");


            recyclerViewNavigation = findViewById(R.id.botto_nav_recycler);
            marquee_text = findViewById(R.id.marquee_text);
            prepareDataList2();


            // For this company id the text is static, multi-line and truncated at the start. Every
            // other company gets a scrolling marquee, which only runs while the view is selected.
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

            // Must come before any getSupportActionBar call, which returns null until a toolbar is
            // set.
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

            fetchingTotalTarget();

            // Month key in year-month form and day key in year-month-day form, both zero-padded
            // and formatted in the default locale.
            currMonth = dateFormat.format(calendar.getTime());
            currDate = newDateFormat.format(calendar.getTime());


            progress = new ProgressDialog(mCtx);

            shareButton = findViewById(R.id.share_button);
            helpButton = findViewById(R.id.help_button);

            headerTextVersion1 = findViewById(R.id.headerTextVersion1);
            // Each field is bound to a view whose id names a different button. The listeners below
            // act on the field, so the view with id activity_btn opens the MTP calendar and the
            // one with id mtp_btn opens reports.
            mtp_btn = findViewById(R.id.activity_btn);
            activity_btn = findViewById(R.id.report_btn);
            report_btn = findViewById(R.id.mtp_btn);
            share_app = findViewById(R.id.visit_btn);
            // Null when the launching intent carries no such extra.
            rateStatus = (String) getIntent().getStringExtra("rateStatus");

            company_id = db.getCompanyId();

            Cursor cur = db.getCountNoti();
            int count = cur.getCount();
            cur.close();

            // Installs an empty VmPolicy, so no VM-level StrictMode checks stay active for the
            // process after this.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());


            viewSaleSummaryButton.setOnClickListener(this);


            Generate_Notification.getInstance(this).GenerateNotification();


            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);


            drawer.setDrawerListener(toggle);


            String image_url = Variables.image_url + Constants.getPrefrence(mCtx, "company_image");

            Picasso.with(this).load(image_url).into(copanyLogo);

            // Called after the listener is attached so the toolbar icon matches the drawer's
            // current open or closed state.
            toggle.syncState();

            navigationView = findViewById(R.id.nav_view);


            navigationView.setVerticalScrollBarEnabled(false);
            navigationView.setNavigationItemSelectedListener(this);


            View header = navigationView.getHeaderView(0);
            TextView user_name_tv, user_email_tv, user_mob_no_tv;
            CircleImageView nav_user_image;

            user_name_tv = header.findViewById(R.id.headerTextName);
            user_email_tv = header.findViewById(R.id.headerTextEmail);
            user_mob_no_tv = header.findViewById(R.id.headerTextMobile);
            nav_user_image = header.findViewById(R.id.profile_picture);


            Cursor cursor = db.getUserInformation();

            if (cursor.getCount() > 0) {

                cursor.moveToFirst();
                String image_name = cursor.getString(cursor.getColumnIndex("image_path"));

                if (image_name != null) {

                    // A path that does not start with the server URL is treated as a local file. A
                    // server URL is fetched by Picasso with a placeholder shown until it loads.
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
                    // The last row is taken as the most recent auto-fill selection.
                    if (c1.moveToLast()) {
                        String personName = c1.getString(c1.getColumnIndex("person_name"));
                        String personRole = c1.getString(c1.getColumnIndex("personrole"));

                        String roleName = String.valueOf(db.getRoleNameForEmployee(personRole));

                        // "ASM" must match exactly, the other names match ignoring case.
                        // String.valueOf turns a null role name into "null", which matches none of
                        // them, so such a user gets neither item.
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

                        // Both branches hide the MTP approval and view items, so this flag does
                        // not change their visibility here.
                        if (db.isEnableRoleWiseMenu(personRole)) {

                            navigationView.getMenu().findItem(R.id.mtp_approval).setVisible(false);
                            navigationView.getMenu().findItem(R.id.mtp_view).setVisible(false);

                        } else {

                            navigationView.getMenu().findItem(R.id.mtp_approval).setVisible(false);
                            navigationView.getMenu().findItem(R.id.mtp_view).setVisible(false);

                        }
                    }
                }
                c1.close();

            } catch (Exception e) {
                e.printStackTrace();
            }
            /*mtd target display in navigation drawer*/

            Cursor cursor1 = db.getUserInformation();
            try {
                if (cursor1.getCount() > 0) {

                    cursor1.moveToFirst();
                    String mtd = cursor1.getString(cursor1.getColumnIndex("mtd_target"));
                    String ach = cursor1.getString(cursor1.getColumnIndex("mtd_achievement"));
                    // Blank or null values fall back to "0.0" so Double.valueOf does not fail on
                    // them. A non-numeric value still throws, and the catch leaves the header
                    // texts unset.
                    if (mtd == null || mtd.isEmpty()) {
                        mtd = "0.0";
                    }
                    if (ach == null || ach.isEmpty()) {
                        ach = "0.0";
                    }
                    double mtdval = Double.valueOf(mtd);
                    double achval = Double.valueOf(ach);
                    // The result is a percentage, e.g. achievement 50 against target 200 gives 25.
                    // A target of 0.0 does not throw here. It yields Infinity, or NaN when the
                    // achievement is also 0.0.
                    double calculation = (achval / mtdval) * 100;
                    String calculatedVal = String.valueOf(df.format(calculation));

                    user_name_tv.setText(Html.fromHtml("<strong>Name: </strong>" + cursor1.getString(cursor1.getColumnIndex("person_name"))));
                    user_email_tv.setText(Html.fromHtml("<strong>Email: </strong> " + cursor1.getString(cursor1.getColumnIndex("email"))));
                    user_mob_no_tv.setText(Html.fromHtml("<strong>Mobile No: </strong>" + cursor1.getString(cursor1.getColumnIndex("mobile"))));


                    // tvMtd carries the target and tvTarget carries the achievement. Keep the
                    // labels in step with the values, not with the field names.
                    tvMtd.setText(Html.fromHtml("<strong>MTD Target: </strong>" + mtd));
                    tvTarget.setText(Html.fromHtml("<strong>MTD Ach.: </strong>" + ach));
                    tvAchievement.setText(Html.fromHtml("<strong>Ach: </strong>" + calculatedVal + "(%)"));

                }
                cursor1.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closes the cursor even when an exception skipped the close inside the try.
                if (cursor1 != null) {
                    cursor1.close();
                }
            }

            header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mCtx, ProfileActivity.class);
                    startActivity(intent);
                }
            });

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

            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // Copies the store link built from the package name to the clipboard instead
                    // of opening a share sheet.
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


            headerTextVersion1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    newversionupdate();
                }
            });


            final CustomViewPager viewPager = findViewById(R.id.pager);
            // Swiping is off, so pages change only through the tabs.
            viewPager.setPagingEnabled(false);
            final TabLayout tabLayout1 = findViewById(R.id.tablayout11);

            FragmentManager fm = getSupportFragmentManager();
            final String locale = Constants.getPrefrence(NewMainActivity.this, "locale");
            // The four date strings still hold their initial empty values when the adapter
            // receives them.
            MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(fm, from_date, to_date, from_day, to_day, locale, mCtx);
            viewPager.setAdapter(myFragmentPagerAdapter);
            tabLayout1.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
            tabLayout1.setupWithViewPager(viewPager);

            getDateSale();

            lview = findViewById(R.id.listview_graph);
            lviewAdapter = new ListViewAdapter(this, mDateArrayList,
                    mTargetArrayList, mSaleArrayList, mTotalCallArrayList);
            System.out.println("adapter => " + lviewAdapter.getCount());

            lview.setAdapter(lviewAdapter);

            /*This code is used for visible menu item by userwise*/
            navigationView.getMenu().findItem(R.id.retailer_re_shuffle).setVisible(true);
            navigationView.getMenu().findItem(R.id.mergeAndDelete).setVisible(false);
            navigationView.getMenu().findItem(R.id.ranking).setVisible(true);

            getSupportActionBar().setDisplayShowTitleEnabled(false);

            contentObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {

                @Override
                public void onChange(boolean selfChange) {
                    super.onChange(selfChange);
                }
            };
            // Passing true also reports changes to URIs below SyncProvider.URI. The observer
            // itself only calls super.
            getContentResolver().registerContentObserver(SyncProvider.URI, true, contentObserver);
            sync();

            ConnectionCheck.isConnected(mCtx);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This block sits outside the big try and runs even if setup above stopped partway.
        phytoAssignUrl = db.getUrlList(phytoAssignCode);
        // Both codes hold the same key, so workingWithUrl equals phytoAssignUrl. The popup below
        // runs only when that stored value is "workingWithPopup".
        workingWithUrl = db.getUrlList(workingWithCode);
        String prefPreviousDate = Constants.getPrefrence(mCtx, "schwabePreviousDateSelection");


        // The date picker opens only while no previous date has been saved in preferences.
        if (phytoAssignUrl.equalsIgnoreCase("previousDateDataInsertion") && prefPreviousDate.equalsIgnoreCase("")) {
            datePickerMethod();
        }

        Constants.getPrefrence(mCtx, "Login_company_id");
        try {
            if (workingWithUrl.equalsIgnoreCase("workingWithPopup")) {
                checkWorkingWithRasna();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The market scheme needs a store app to handle it. Without one, ActivityNotFoundException
     * sends the user to the web page instead.
     */
    private void newversionupdate() {
        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    public void sync() {
        AccountManager mAccountManager = AccountManager.get(this);
        Account[] accounts = mAccountManager.getAccountsByType(getString(R.string.account_type));
        Bundle b = new Bundle();
        // Manual plus expedited asks for an immediate sync instead of waiting for the scheduler.
        // The authority string must match the sync provider's authority.
        b.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        b.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        // accounts[0] throws when no account of this type exists. Inside initData the outer catch
        // absorbs it, and the connection check after sync() is then skipped.
        ContentResolver.setIsSyncable(accounts[0], "pritalor.msell", 1);
        ContentResolver.setSyncAutomatically(accounts[0], "pritalor.msell", true);
        ContentResolver.requestSync(accounts[0], "pritalor.msell", b);
    }

}
