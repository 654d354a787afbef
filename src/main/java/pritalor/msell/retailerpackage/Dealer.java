/*
 * Shows a searchable list of dealers read from the local database, with bottom navigation and a
 * module strip, and blocks order taking after a checkout or while GPS is off. initData runs first:
 * it builds the database helper and the shared static lists, wires the views, may call the login
 * service to refill an empty dealer table, and checks today's checkout state locally or on the
 * server. onCreate then fills the name and id lists through prepareListData and binds them with
 * setDealers, and each keystroke in the filter box repeats that pair. Other code reads the lists
 * by position through getDealerId and getDealerName. Retrofit callbacks write server results into
 * the database and answer with dialogs or toasts.
 */
package pritalor.msell.retailerpackage;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import pritalor.msell.Activity.ProfileActivity;
import pritalor.msell.DealerAdapterModel;
import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.callWiseReporting.RetailerWithBeat;
import pritalor.msell.connectivity.ConnectionCheck;
import pritalor.msell.connectivity.NetworkUtils;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.reports.ReportsActivity;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;
import pritalor.msell.senior_dashboard.BottomNavModel;
import pritalor.msell.senior_dashboard.NewBottomMenueAdapter;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;

import retrofit2.Call;
import retrofit2.Callback;

public class Dealer extends AppCompatActivity {
    /**
     * Static id list kept in step with Dealer_namearray, so index i in both names the same dealer.
     * initData replaces both lists on every onCreate, so a new instance resets what other code
     * reads.
     */
    public static  ArrayList<String> Dealer_idarray;
    public static ArrayList<String> Dealer_namearray;
    String status = "";
    private DataBaseManipulate db;

    /**
     * Scratch fields that prepareListData overwrites for each row; after the loop they hold the
     * last row's values.
     */
    private String d_id, d_name;
    private ListView listview;
    private TextView info_text;

    /**
     * Number of module rows added by prepareDataList2, used as the grid's column count in
     * setBottomListViewAdapter.
     */
    int count = 0;


    private DealerAdapter dealer_adapter;
    LinearLayout meLayout, homeLayout, teamReportLayout, outletVisitLayout;
    TextView syncTv;
    private EditText filterdealer;
    private LinearLayout mSearchLinearLayout;
    private ArrayList<DealerAdapterModel> mArrayList;
    private Context mContext;
    private ConnectionCheck connectionCheck;
    RecyclerView recyclerViewNavigation;
    /**
     * Holds the values for a local checkout row written by attendanceDataToShow.
     */
    private ContentValues cv;
    NewBottomMenueAdapter newBottomMenueAdapter;

    /**
     * Module entries for the bottom strip, rebuilt from the database by prepareDataList2.
     */
    ArrayList<BottomNavModel> bottomNavModuleList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_wise_dealer_);
        // Must run before anything below, because it creates db and the static lists and looks up
        // filterdealer, listview and info_text, which the later lines use.
        initData();

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbar_title = findViewById(R.id.custom_title);
        String department_id = Constants.getPrefrence(this, "department_id");

        // The company id from the database wins: company "252" gets the customer title even if
        // department "39" also matches, and any other case gets the default distributor title.
        if (db.getCompanyId().equalsIgnoreCase("252")) {
            toolbar_title.setText(R.string.customer_visit);
        }
        else if (department_id.equalsIgnoreCase("39")) {
            toolbar_title.setText( "Doctors Name");
        }

        else {

            toolbar_title.setText(R.string.p_distry_name);
        }
        toolbar.setTitle("");

        setSupportActionBar(toolbar);

        ImageView search_imagview = (ImageView) findViewById(R.id.search_imageview);
        search_imagview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only reveals the filter field; initData has already made it visible, so this
                // matters only if something hides it.
                filterdealer.setVisibility(View.VISIBLE);

            }
        });

        // The first fill uses an empty filter, and the size check further down reads its result to
        // choose between the list and the empty message.
        prepareListData("");
        filterdealer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {

                    // Each change requeries the database with the whole current text and binds a
                    // new adapter. Exceptions are printed so that typing cannot crash the screen.
                    prepareListData(s.toString());
                    setDealers();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // This empty-state check runs only once, at creation. Later filtering never toggles
        // info_text, so a filter with no matches shows an empty list rather than the message.
        if (Dealer_namearray.size() == 0) {
            info_text.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
        } else {
            info_text.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
            // The module strip is loaded only when at least one dealer exists; with none, the
            // strip stays unbound.
            setDealers();
            prepareDataList2();
        }

        BottomNavigationView bottomNavigationView = findViewById(R.id.bottomNavigationView);
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Holds the tab that was selected before this tap, so an equal id means the
                // current tab was tapped again, and each case below then does nothing.
                int id = bottomNavigationView.getSelectedItemId();
                switch (item.getItemId()) {

                    case R.id.home:
                        if (id != item.getItemId()) {
                            // Picks the home screen from the stored user row: is_junior "0" opens
                            // NewMainActivity and any other value opens SeniorDashBoardActivity.
                            // With no user row the cursor is closed and nothing opens. homeLayout
                            // and onBackPressed repeat this rule.
                            Cursor c = db.getUserInformation();
                            if (c.getCount() > 0) {
                                c.moveToFirst();
                                String flag_junior = c.getString(c
                                        .getColumnIndex("is_junior"));
                                if (flag_junior.equals("0")) {
                                    c.close();
                                    startActivity(new Intent(mContext, NewMainActivity.class));
                                    overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                                } else {
                                    c.close();
                                    startActivity(new Intent(mContext, SeniorDashBoardActivity.class));
                                    overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                                }
                            } else {
                                c.close();
                            }
                        }
                        break;
                    case R.id.share_app:
                        if (id != item.getItemId()) {
                            // Copies an app store link built from the package name to the
                            // clipboard and asks the user to paste it, instead of opening a share
                            // sheet.
                            ClipboardManager clipboard1 = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("label",
                                    "https://play.google.com/store/apps/details?id=" + getPackageName());
                            Toast.makeText(mContext, "Link copied please paste on preferred sharing application",
                                    Toast.LENGTH_LONG).show();
                            clipboard1.setPrimaryClip(clip);
                        }
                        break;

                    case R.id.team_report_menu:
                        if (id != item.getItemId()) {

                            // Clears custom_date and sets module_id to "10" before opening
                            // reports. Unlike teamReportLayout, this path does not check the
                            // network first.
                            Constants.setPrefrence(mContext, "custom_date", "");
                            Constants.setPrefrence(mContext, "module_id", "10");
                            Intent in = new Intent(mContext, ReportsActivity.class);
                            mContext.startActivity(in);

                        }

                        break;
                    case R.id.outletvisit:
                        if (id != item.getItemId()) {

                            Constants.setPrefrence(mContext,"custom_date","");
                            Constants.setPrefrence(mContext,"module_id","3");
                            String retailerid = Constants.getPrefrence(mContext, "RETAILERID");

                            // Looks up today's order for the retailer id stored under RETAILERID.
                            Cursor cursor = db.checkCurrentDayOrder(retailerid, Validation.getDate());
                            if (cursor.moveToFirst()){
                                String retailerId = "",beatId="";
                                // Only the last row's dealer and beat ids survive the loop. For
                                // example, with rows for dealers A then B, B and its beat are
                                // stored.
                                do{
                                    retailerId = cursor.getString(cursor.getColumnIndex("temp_pro_dealerid"));
                                    beatId = cursor.getString(cursor.getColumnIndex("temp_pro_beatid"));
                                }
                                while (cursor.moveToNext());
                                cursor.close();
                                // Both preferences are written before RetailerWithBeat starts, so
                                // that screen can open on the dealer and beat of today's order.
                                Constants.setPrefrence(mContext, "DEALERID", retailerId);
                                Constants.setPrefrence(mContext, "BEATID", beatId);
                                Intent in = new Intent(mContext, RetailerWithBeat.class);
                                mContext.startActivity(in);
                                Constants.setPrefrence(mContext,"HOME_TO_RETAILER_ACTIVITY","TRUE");
                            } else {
                                cursor.close();
                                // With no order today, a fresh Dealer screen is stacked on top of
                                // this one, and the home-to-beat and recent-order retailer
                                // preferences are cleared.
                                Intent in = new Intent(mContext, Dealer.class);
                                mContext.startActivity(in);
                                Constants.setPrefrence(mContext,"HOME_TO_BEAT_ACTIVITY","");
                                Constants.setPrefrence(mContext,"RECENT_BOOKEDORDER_RETAILERID","");
                            }
                        }

                        break;
                }

                // Returns true for every item, share included, so the tapped tab always shows as
                // selected.
                return true;
            }
        });


        homeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Cursor c = db.getUserInformation();
                if (c.getCount() > 0) {
                    c.moveToFirst();
                    String flag_junior = c.getString(c
                            .getColumnIndex("is_junior"));
                    if (flag_junior.equals("0")) {
                        c.close();
                        startActivity(new Intent(Dealer.this, NewMainActivity.class));
                        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                    } else {
                        c.close();
                        startActivity(new Intent(Dealer.this, SeniorDashBoardActivity.class));
                        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                    }
                } else {
                    c.close();
                }
            }
        });

        teamReportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Despite its name, this holds the connection type; only TYPE_NOT_CONNECTED leads
                // to the network alert, which closes this screen.
                int userId = ConnectionCheck.isConnected(Dealer.this);
                if (userId != NetworkUtils.TYPE_NOT_CONNECTED) {
                    Constants.setPrefrence(Dealer.this, "custom_date", "");
                    Constants.setPrefrence(Dealer.this, "module_id", "10");
                    Intent in = new Intent(Dealer.this, ReportsActivity.class);
                    startActivity(in);

                } else {
                    showNetworkAlert();
                }
            }
        });
        meLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Dealer.this, ProfileActivity.class));
            }
        });
        outletVisitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }

    /**
     * Loads the modules whose active type is "1", adds one BottomNavModel per row, counts the rows
     * into count, and then binds the strip. With no rows, an empty list is still bound.
     */
    private void prepareDataList2() {
        bottomNavModuleList = new ArrayList<>();
        bottomNavModuleList.clear();
        String distributorActiveType = "1";

        Cursor cursor = db.getAllAppModule3(distributorActiveType);

        if (cursor.getCount() > 0) {

            if (cursor.moveToFirst()) {
                do {
                    String module_id = cursor.getString(cursor.getColumnIndex("module_id"));
                    String module_name = cursor.getString(cursor.getColumnIndex("module_name"));
                    String module_icon_image = cursor.getString(cursor.getColumnIndex("module_icon_image"));
                    BottomNavModel banner = new BottomNavModel();
                    banner.setModule_id(module_id);
                    banner.setModule_name(module_name);
                    banner.setModule_icon(module_icon_image);
                    bottomNavModuleList.add(banner);
                    count++;
                } while (cursor.moveToNext());
            }

        }
        if (cursor != null)
            cursor.close();

        setBottomListViewAdapter();

    }
    private void setBottomListViewAdapter() {
        newBottomMenueAdapter = new NewBottomMenueAdapter(mContext, bottomNavModuleList, "");
        // One column per module, so every module fits in a single row. For example, 4 modules give
        // 4 columns. Math.max keeps the span at 1 when there are none, since GridLayoutManager
        // rejects a span below 1.
        recyclerViewNavigation.setLayoutManager(new GridLayoutManager(getApplicationContext(), Math.max(1, count)));
        recyclerViewNavigation.setAdapter(newBottomMenueAdapter);
        // A cache as large as the item count keeps every module view built, so they are not
        // rebound as the strip scrolls.
        recyclerViewNavigation.setItemViewCacheSize(bottomNavModuleList.size());
    }
    /**
     * Clears both static lists and then appends the _id and DealerName of each matching row
     * together, so the two lists keep the same length and order. Callers must call setDealers
     * afterwards for the list view to show the change.
     */
    private void prepareListData(String s) {

        Log.d("dataResponse",s);

        Dealer_namearray.clear();
        Dealer_idarray.clear();


        Cursor cursor = db.getAllsearchDealers(s);


        if (cursor.getCount() > 0) {

            if (cursor.moveToFirst()) {
                do {
                    d_id = cursor.getString(cursor.getColumnIndex("_id"));
                    d_name = cursor.getString(cursor
                            .getColumnIndex("DealerName"));

                    Dealer_namearray.add(d_name);
                    Dealer_idarray.add(d_id);

                } while (cursor.moveToNext());
            }
        }
        if (cursor != null)
            cursor.close();

    }


    @Override
    public void onBackPressed() {

        Cursor c = db.getUserInformation();
        if (c.getCount() > 0) {
            c.moveToFirst();
            String flag_junior = c.getString(c
                    .getColumnIndex("is_junior"));
            if (flag_junior.equals("0")) {
                c.close();
                startActivity(new Intent(mContext, NewMainActivity.class));
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
            } else {
                c.close();
                startActivity(new Intent(mContext, SeniorDashBoardActivity.class));
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
            }
        } else {
            c.close();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar's up arrow follow the same routing as Back.
        onBackPressed();
        return true;
    }

    /**
     * Reads by position from the current, possibly filtered, list, so a position taken before the
     * filter changed can point at another dealer. A position past the end throws
     * IndexOutOfBoundsException.
     */
    public static String getDealerId(int pos) {

        return Dealer_idarray.get(pos);
    }

    public static String getDealerName(int pos) {

        return Dealer_namearray.get(pos);
    }


    private void initData() {
        // The activity itself serves as the context for dialogs, toasts and intents in the
        // callbacks.
        mContext = this;

        db = new DataBaseManipulate(this);
        Dealer_namearray = new ArrayList<>();
        Dealer_idarray = new ArrayList<String>();

        mSearchLinearLayout = (LinearLayout) findViewById(R.id.search);
        mSearchLinearLayout.setVisibility(View.VISIBLE);

        String department_id = Constants.getPrefrence(this, "department_id");

        filterdealer = (EditText) findViewById(R.id.editdealer);
        filterdealer.setVisibility(View.VISIBLE);


        String distributor = Constants.getPrefrence(mContext, "Login_company_id");

        // The hint is chosen from the Login_company_id preference, while the title uses
        // db.getCompanyId(). The department check comes second, so "Filter Doctor" wins when both
        // match.
        if (distributor.equalsIgnoreCase("252")) {
            filterdealer.setHint("Filter Customer");
        }
        if (department_id.equalsIgnoreCase("39")) {
            filterdealer.setHint( "Filter Doctor");
        }
        filterdealer.setFocusable(true);
        listview = (ListView) findViewById(R.id.dealerlistview);
        info_text = (TextView) findViewById(R.id.dealerinfoText);

        homeLayout = (LinearLayout) findViewById(R.id.home_layout);
        meLayout = (LinearLayout) findViewById(R.id.me_layout);
        syncTv = findViewById(R.id.syncTv);
        outletVisitLayout = (LinearLayout) findViewById(R.id.outlet_visit_layout);
        teamReportLayout = (LinearLayout) findViewById(R.id.team_report_layout);

        mArrayList = new ArrayList<>();
        connectionCheck = new ConnectionCheck();
        // This local value shadows the status field and holds the current connection type.
        int status = ConnectionCheck.isConnected(this);

        recyclerViewNavigation=(RecyclerView)findViewById(R.id.botto_nav_recycler);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Log.e("position", i + "");
            }
        });

        // When online, calls the login service only if the local login dealer data is empty. Its
        // success handler refills the dealer table and reopens this screen. When offline, this
        // step is skipped.
        if (status != NetworkUtils.TYPE_NOT_CONNECTED) {
            String loginUrl = Constants.getPrefrence(mContext, "login_url");
            String loginUserName = Constants.getPrefrence(mContext, "Login_user_name");
            String loginUserPassword = Constants.getPrefrence(mContext, "Login_user_password");
            String versionCode = Constants.getPrefrence(mContext, "version_code");
            String appversion = Constants.getPrefrence(mContext, "version_name");
            String companyId = db.getCompanyId();
            String token = Constants.getPrefrence(mContext, "login_token");
            String imei = Constants.getPrefrence(mContext, "imei");

            Cursor cursor = db.getLoginDealerData();
            int loginDealerCount = cursor.getCount();
            cursor.close();
            if (loginDealerCount <= 0) {
                checkUser(loginUrl, loginUserName, loginUserPassword, versionCode, appversion, imei, companyId, token);
            }
        }
        // The restriction applies only when the database returns this same key name for it; any
        // other value skips all checkout handling.
        String flag = db.getUrlName("ORDER_RESTRICTION_AFTER_CHECKO");
        if (flag.equals("ORDER_RESTRICTION_AFTER_CHECKO")) {

            Cursor cursor = db.getCheckoutCount();
            // moveToFirst is true when at least one local checkout record exists; the cursor is
            // closed right after.
            boolean hasCheckout = cursor.moveToFirst();
            cursor.close();
            if (hasCheckout) {

                String checkoutdate = db.getCheckoutStatus();
                // Only a checkout dated today blocks order taking. The dialog's OK button closes
                // this screen, and its other button just hides the dialog.
                if (checkoutdate.equals(Validation.getDate())) {

                    dialoge("You can't take order after the Checkout");
                }

            } else {
                // No local checkout record yet: ask the server whether the user has checked out today
                attendanceDataToShow(Validation.getDate(), Validation.getDate());
            }
        }



        // The sync label refreshes the per-distributor analysis through getData. Exceptions are
        // printed, not shown.
        syncTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    getData();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
    /**
     * A new adapter is built over the static lists on each call, so the list view always shows the
     * lists' current contents.
     */
    private void setDealers() {
        listview.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        listview.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        dealer_adapter = new DealerAdapter(mContext, Dealer_namearray,Dealer_idarray);
        listview.setAdapter(dealer_adapter);

        dealer_adapter.notifyDataSetChanged();
    }

    /**
     * Shows a blocking alert that cannot be dismissed by Back or by touching outside. OK finishes
     * the whole activity, and the second button (labelled no) only dismisses the dialog. It is
     * used for the checkout block and for attendance call failures.
     */
    public void dialoge(String message) {
        final Dialog dialog1 = new Dialog(mContext, R.style.DialogSlideAnim);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.setCancelable(false);
        dialog1.setContentView(R.layout.takeordwarning);

        TextView text_dialog = (TextView) dialog1.findViewById(R.id.text_dialog);
        text_dialog.setText(message);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // The current window attributes are copied first, so that only width, height and gravity
        // change and every other attribute is kept.
        layoutParams.copyFrom(dialog1.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;

        dialog1.getWindow().setAttributes(layoutParams);


        ImageView title_icon = (ImageView) dialog1.findViewById(R.id.title_icon);
        TextView txt_dialog_title = (TextView) dialog1.findViewById(R.id.txt_dialog_title);
        TextView txt_dialog_content = (TextView) dialog1.findViewById(R.id.text_dialog);
        Button btn_cancel = (Button) dialog1.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) dialog1.findViewById(R.id.Ok_btn);
        title_icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.new_syncronize));
        txt_dialog_title.setText(R.string.alert);
        btn_cancel.setText(R.string.no);
        btn_ok.setText(R.string.ok);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dealer.this.finish();

            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog1.dismiss();
            }
        });
        dialog1.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the date-time or location settings repeats
        // both checks.
        if (!Variables.isTimeAutomatic(mContext)) {
            Variables.dialogAutomaticDateTime(mContext);
        }
        gpsEnabledCheck();
    }

    private void gpsEnabledCheck() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider counts; network-based location being on does not stop the prompt.
        boolean statusOfGPS = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!statusOfGPS) {
            buildAlertMessageNoGps();
        }
    }

    /**
     * Yes opens the location settings, and onResume checks again on return. No closes this screen.
     * The dialog cannot be cancelled, so one of the two must be chosen.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                        finish();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }




    /**
     * Has a single OK button, which dismisses the dialog and finishes the activity.
     */
    private void showNetworkAlert() {
        final Dialog dialog1 = new Dialog(this, R.style.DialogSlideAnim);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.dialog);
        dialog1.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog1.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog1.getWindow().setAttributes(layoutParams);

        ImageView title_icon = (ImageView) dialog1.findViewById(R.id.title_icon);
        TextView txt_dialog_title = (TextView) dialog1.findViewById(R.id.txt_dialog_title);
        TextView txt_dialog_content = (TextView) dialog1.findViewById(R.id.text_dialog);
        Button btn_cancel = (Button) dialog1.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) dialog1.findViewById(R.id.Ok_btn);
        title_icon.setImageDrawable(getResources().getDrawable(R.drawable.internetalert));
        txt_dialog_title.setText("No Network Connection");
        txt_dialog_content.setText("Mobile Data is Disable. Connect To Wi-Fi network instead, or enable mobile data and try again. !!");
        btn_cancel.setVisibility(View.GONE);
        btn_ok.setText("OK");

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
                Dealer.this.finish();
            }
        });
        dialog1.show();
    }



    /**
     * Fetches today's per-distributor analysis for the stored user and company, with active type
     * "1", and replaces the local user_wise_distributor_analysis rows with it. The progress dialog
     * is dismissed on every branch, including failures.
     */
    public void getData() {

        final ACProgressFlower dialog = new ACProgressFlower.Builder(mContext)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        String todaysDate = Validation.getDate();

        String user_id = Constants.getPrefrence(mContext, "User_id");
        String company_id = db.getCompanyId();
        String module_name = "USERWISEDISTRIBUTORANALYISIS";
        String singleDistributorActiveType = "1";
        String url = db.getUrlList(module_name);

        ApiInterface apiService =
                ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);

        Call<JsonObject> call = apiService.getUserWiseDistributorAnalysis(url, user_id, company_id, todaysDate, singleDistributorActiveType);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {

                try {

                    if (response.code() == 200) {

                        JsonObject jsonRootObject = response.body();
                        Boolean response1 = jsonRootObject.get("response").getAsBoolean();
                        if (response1) {
                            // The table is cleared only once the server reports success, so a
                            // failed call or a false response leaves the old rows in place.
                            db.DeleteUserWiseDistributor();

                            final JsonArray jsonArray = jsonRootObject.get("result").getAsJsonArray();

                            if (jsonArray != null && !jsonArray.isJsonNull()) {

                                for (int i = 0; i < jsonArray.size(); i++) {
                                    // A JSON null becomes "". A key that is absent makes Gson's
                                    // get return null, so isJsonNull throws, the outer catch shows
                                    // an error, and the rows inserted so far remain.
                                    String dealerId = jsonArray.get(i).getAsJsonObject().get("dealer_id").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("dealer_id").getAsString();
                                    String dealerName = jsonArray.get(i).getAsJsonObject().get("dealer_name").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("dealer_name").getAsString();
                                    String stateName = jsonArray.get(i).getAsJsonObject().get("state_name").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("state_name").getAsString();
                                    String totalBeat = jsonArray.get(i).getAsJsonObject().get("totalBeat").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("totalBeat").getAsString();

                                    String totalRetailer = jsonArray.get(i).getAsJsonObject().get("totalRetailer").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("totalRetailer").getAsString();
                                    String totalSale = jsonArray.get(i).getAsJsonObject().get("totalSale").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("totalSale").getAsString();
                                    String lastVisit = jsonArray.get(i).getAsJsonObject().get("last_visit").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("last_visit").getAsString();
                                    String stockPcs = jsonArray.get(i).getAsJsonObject().get("stockPcs").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("stockPcs").getAsString();
                                    String stockValue = jsonArray.get(i).getAsJsonObject().get("stockValue").isJsonNull() ? "" : jsonArray.get(i).getAsJsonObject().get("stockValue").getAsString();

                                    final ContentValues contentValues = new ContentValues();
                                    contentValues.put("dealerId", dealerId);
                                    contentValues.put("dealerName", dealerName);
                                    contentValues.put("stateName", stateName);
                                    contentValues.put("totalBeat", totalBeat);
                                    contentValues.put("totalRetailer", totalRetailer);
                                    contentValues.put("totalSale", totalSale);
                                    contentValues.put("last_visit", lastVisit);
                                    contentValues.put("stockValue", stockValue);
                                    contentValues.put("stockPcs", stockPcs);
                                    // The two primary sale columns are always stored empty here.
                                    contentValues.put("primarysale", "");
                                    contentValues.put("priamrysalevisit", "");

                                    // Each insert that returns a positive row id also records a
                                    // sync status through insertStatusOfSyncData, so n successful
                                    // rows record it n times.
                                    long status = db.InsertData("user_wise_distributor_analysis", contentValues, "id");
                                    if (status > 0) {
                                        db.insertStatusOfSyncData();
                                    }

                                }
                            }
                            dialog.dismiss();

                        } else {
                            dialog.dismiss();
                            Constants.customToast(mContext, "Data not found !", 2);
                        }

                    } else {
                        dialog.dismiss();
                        Constants.customToast(mContext, "Something went wrong", 1);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    Constants.customToast(mContext, "Something went wrong !", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                dialog.dismiss();
                Constants.customToast(mContext, "Please check your Internet", 1);
            }
        });

    }
    /**
     * Logs in again with the stored credentials, so the local dealer table can be rebuilt from the
     * response's dealer array. version_code must hold integer text, because it is parsed before
     * the call is made.
     */
    public void checkUser(String url, final String loginUserName, final String loginUserPassword,
                          String version_code, String version_name, String IMEI, String Company_id, final String token) {

        final ACProgressFlower dialog = new ACProgressFlower.Builder(mContext)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).bgColor(Color.WHITE).build();
        dialog.show();
        ApiInterface apiService =
                ApiClient.getBaseClient(db.getBaseUrl()).create(ApiInterface.class);
        Call<JsonObject> call = apiService.getLogin(url, loginUserName, loginUserPassword,
                Integer.parseInt(version_code), version_name, IMEI, Company_id, token);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {

                try {
                    int statusCode = response.code();
                    if (statusCode == 200) {
                        JsonObject jsonRootObject = response.body();
                        Boolean response1 = jsonRootObject.get("response").getAsBoolean();
                        String message = jsonRootObject.get("message").getAsString();

                        if (response1) {
                            JsonObject userDetailObj = jsonRootObject.get("user_details").getAsJsonObject();
                            Gson gson = new Gson();
                            String json = gson.toJson(userDetailObj);
                            Log.d("login1Response", json);
                            JsonArray DealerJsonArray = jsonRootObject.getAsJsonArray("dealer");
                            // Existing dealers are removed before the new ones are inserted, so
                            // the table reflects only this response.
                            db.DeleteDealer();
                            for (int i = 0; i < DealerJsonArray.size(); i++) {
                                String dealer_id = DealerJsonArray.get(i).getAsJsonObject().get("dealer_id").isJsonNull() ? "" : DealerJsonArray.get(i).getAsJsonObject().get("dealer_id").getAsString();
                                String name = DealerJsonArray.get(i).getAsJsonObject().get("name").isJsonNull() ? "" : DealerJsonArray.get(i).getAsJsonObject().get("name").getAsString();
                                String lname = DealerJsonArray.get(i).getAsJsonObject().get("lname").isJsonNull() ? "" : DealerJsonArray.get(i).getAsJsonObject().get("lname").getAsString();
                                String lid = DealerJsonArray.get(i).getAsJsonObject().get("lid").isJsonNull() ? "" : DealerJsonArray.get(i).getAsJsonObject().get("lid").getAsString();
                                String templateId = DealerJsonArray.get(i).getAsJsonObject().get("template_id").isJsonNull() ? "" : DealerJsonArray.get(i).getAsJsonObject().get("template_id").getAsString();
                                String dealerAddress="";
                                try {
                                    // An inner try keeps a missing or bad address from dropping
                                    // the whole dealer; the address then stays "".
                                    dealerAddress = DealerJsonArray.get(i).getAsJsonObject().get("dealer_address").isJsonNull() ? "" : DealerJsonArray.get(i).getAsJsonObject().get("dealer_address").getAsString().trim();
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                                // dealer_id goes through Integer.valueOf. An empty or non-numeric
                                // id throws, which ends the loop in the outer catch with the key
                                // error toast.
                                pritalor.msell.modelpackage.Dealer d = new pritalor.msell.modelpackage.Dealer(Integer.valueOf(dealer_id), name, "");

                                ContentValues cv = new ContentValues();
                                cv.clear();
                                cv.put("id", d.getID());
                                cv.put("DealerName", d.getName());
                                cv.put("ss_id", d.getssid());
                                cv.put("town_name", lname);
                                cv.put("town_id", lid);
                                cv.put("template_id", templateId);
                                cv.put("dealer_address", dealerAddress);
                                db.deleteAlldealer();
                                db.InsertData("Dealer", cv, "t_id");
                            }

                            dialog.dismiss();
                            // Reopens this screen so the list reloads from the freshly stored
                            // dealers. With none stored, the new copy would log in again, so this
                            // one stays.
                            if (DealerJsonArray.size() > 0) {
                                Intent Login = new Intent(mContext, Dealer.class);
                                Dealer.this.startActivity(Login);
                                finish();
                            }

                        } else {

                           dialog.dismiss();

                            Constants.customToast(mContext,message,1);

                        }

                    } else {
                        dialog.dismiss();
                        // For a non-200 reply, the toast shows only the raw HTTP status code, such
                        // as "500".
                        Constants.customToast(mContext,String.valueOf(statusCode),1);

                    }
                } catch (Exception e) {
                    dialog.dismiss();
                    Constants.customToast(mContext,"Someone JsonArray key is not responding",1);
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

                // A network failure only hides the progress dialog, with no message, so the screen
                // stays as it was.
                dialog.dismiss();
                call.cancel();


            }
        });
    }

    /**
     * Asks the server for the current user's attendance between the two dates. If any record has a
     * checkout time, it stores a local check_out row and shows the blocking checkout dialog.
     */
    private void attendanceDataToShow(String startDate, String endDate) {

        String authToken = "";
        String type = "";
        String singleUserId = "";
        String contentType = "";

        // type is always empty at this point, so the stored User_id is always sent as the single
        // user.
        if (TextUtils.isEmpty(type)) {
            singleUserId = Constants.getPrefrence(mContext, "User_id");
        }

        String urlNameUserDailyAttendanceReport = "USER_DAILY_ATTENDANCE_REPORT";
        String getUrlNameUserDailyAttendanceReport = db.getUrlList(urlNameUserDailyAttendanceReport);
        String baseUrl = db.getBaseUrl();
        String companyId = db.getCompanyId();

        try {

            // The stored HeaderToken is sent as the auth header, with a JSON content type.
            authToken = Constants.getPrefrence(mContext, "HeaderToken");
            contentType = "application/json";


        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiInterface apiService =
                ApiClient.getBaseClient(baseUrl).create(ApiInterface.class);
        Call<JsonObject> call = apiService.getAttendanceToShow(getUrlNameUserDailyAttendanceReport, authToken, contentType, startDate, endDate, singleUserId, "1", companyId, "");
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                try {
                    if (response.code() == 200) {
                        JsonObject jsonRootObject = response.body();
                        Boolean response1 = jsonRootObject.get("response").getAsBoolean();

                        if (response1) {
                            JsonArray dateWiseJsonArray = jsonRootObject.get("result").getAsJsonArray();
                            if (dateWiseJsonArray != null) {

                                for (int i = 0; i < dateWiseJsonArray.size(); i++) {

                                    String checkInTime = "";

                                    if (!dateWiseJsonArray.get(i).getAsJsonObject().get("checkin_time").isJsonNull())
                                        checkInTime = dateWiseJsonArray.get(i).getAsJsonObject().get("checkin_time").getAsString();

                                    String checkOutTime = "";
                                    if (!dateWiseJsonArray.get(i).getAsJsonObject().get("checkout_time").isJsonNull())
                                        checkOutTime = dateWiseJsonArray.get(i).getAsJsonObject().get("checkout_time").getAsString();

                                    // The local row takes the device's current date and time, not
                                    // the server's checkout time. On the next launch initData
                                    // finds it and does not call the server again; for example, a
                                    // checkout recorded today is found by the local branch and
                                    // shows the dialog offline.
                                    if (!checkOutTime.isEmpty()) {
                                        cv = new ContentValues();
                                        cv.put("date", Validation.getDate());
                                        cv.put("time", Validation.getTime());
                                        db.InsertData("check_out", cv, null);

                                        dialoge("You can't take order after the Checkout");

                                    }
                                }
                            }
                        }
                    } else {
                        Constants.customToast(mContext, "Something went wrong !", 1);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Constants.customToast(mContext, "Something went wrong !", 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                Constants.customToast(mContext, "Please check your Internet", 1);
                // Besides the toast, a failure shows the checkout-style dialog, whose OK button
                // closes this screen.
                dialoge("Please check you internet");
            }

        });
    }


}
