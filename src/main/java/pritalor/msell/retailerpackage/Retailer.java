/*
 * An activity for one retailer visit. It lists the sub-modules stored for the current module id
 * and shows a bottom bar of top-level modules, both read from the local database. Static helpers
 * let other screens record a non-productive visit with a chosen reason and refresh dealer stock
 * from the server. They work through the static context, database, location and status fields, so
 * they need a Retailer to have been created first. Each onResume checks the time and GPS settings,
 * restarts location updates, reads the battery level and requests a sync. onDestroy stops the
 * updates and the observer.
 */
package pritalor.msell.retailerpackage;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.callWiseReporting.RetailerWithBeat;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newadapter.SubModuleListAdapter;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.SubModuleModel;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;
import pritalor.msell.senior_dashboard.BottomNavModel;
import pritalor.msell.senior_dashboard.NewBottomMenueAdapter;
import pritalor.msell.senior_dashboard.SeniorDashBoardActivity;
import pritalor.msell.syncadapter.SyncProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Retailer extends AppCompatActivity {
    /**
     * Set in onCreate to the latest Retailer instance. Every static method builds its dialogs,
     * toasts, intents and location clients against this context.
     */
    static Context mCtx;


    /**
     * Copied from shared preferences once in onCreate. They are not refreshed when the activity
     * resumes.
     */
    private String dealer_id, beat_id, retailer_id, retailer_name, order_id;
    private String user_id = "";
    String module_id = "";
    String  Order_Type = "";
    String selectedOrderReason="";
    /**
     * The next four fields are snapshots taken by onResume and getLatLongAndMccMncLac.
     * non_productive reads them when it writes the visit row, so they hold whatever was last
     * measured.
     */
    public static GPSTracker gps;
    public static String battery_status = "";
    public static String mcc_mnc_lac_cellId;
    public static String gps_status = "";
    private RecyclerView module_recycler;
    /**
     * Replaced with a new DataBaseManipulate on every onCreate. The static helpers use the
     * instance from the most recent creation.
     */
    public static DataBaseManipulate db;
    private ArrayList<SubModuleModel> drawerModuleList;

    /**
     * The client and callback are static and shared by every call to getLatLongAndMccMncLac. That
     * method removes the old callback's updates before building a new one, so only the newest
     * callback stays registered.
     */
    private static FusedLocationProviderClient fusedLocationClient;
    static LocationRequest locationRequest;
    private static LocationCallback locationCallback;
    /**
     * Both start at 0 and stay 0 until a fix arrives. A null location in a result sets them back
     * to 0.
     */
    public static double latitude = 0, longitude = 0;
    public static String geo_address = "";
    ArrayList<BottomNavModel> bottomNavModuleList;
    NewBottomMenueAdapter newBottomMenueAdapter;
    RecyclerView recyclerViewNavigation;
    /**
     * Counts the rows added by prepareDataList2. It becomes the grid's span count, so all
     * bottom-bar items sit in one row.
     */
    int count = 0;
    /**
     * Kept so sync and onDestroy can unregister the observer registered earlier.
     */
    private ContentObserver mObserver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submodule);

        // Must be assigned before the preference reads below, which take mCtx as their context.
        mCtx = this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.dialog_ret);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // These keys are read as plain strings from preferences. The visit's dealer, beat and
        // retailer are chosen before this screen opens.
        dealer_id = Constants.getPrefrence(mCtx, "DEALERID");
        beat_id = Constants.getPrefrence(mCtx, "BEATID");
        retailer_id = Constants.getPrefrence(mCtx, "RETAILERID");
        retailer_name = Constants.getPrefrence(mCtx, "RETAILERNAME");
        selectedOrderReason=Constants.getPrefrence(mCtx,"selectedReasonId");
        Order_Type = Constants.getPrefrence(mCtx, "Order_Type");
        user_id = Constants.getPrefrence(this, "User_id");
        module_recycler = findViewById(R.id.module_recycler);
        module_id = Constants.getPrefrence(this, "module_id");
        // Created before prepareDataList2 and prepareDataList, since both query it straight away.
        db = new DataBaseManipulate(this);
        recyclerViewNavigation = findViewById(R.id.botto_nav_recycler);
        // The bottom bar is built first, then the sub-module list. Each one fills its own list and
        // sets its own adapter.
        prepareDataList2();
        prepareDataList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed, so it navigates the same way as the
        // system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, RetailerWithBeat is started explicitly and this
        // activity finishes with a slide-to-right exit animation.
        super.onBackPressed();
        startActivity(new Intent(this, RetailerWithBeat.class));
        finish();
        overridePendingTransition(R.anim.exit_animation_enter_from_right,
                R.anim.exit_animation_leave_to_right);
    }

    /**
     * Rebuilds the sub-module list from every row stored for module_id, one model per cursor row
     * in cursor order.
     */
    private void prepareDataList() {
        drawerModuleList = new ArrayList<>();
        drawerModuleList.clear();

        Cursor c = db.getAllSubModuleAppModule(module_id);

        // An empty cursor leaves the list empty. The adapter is still set, so the recycler simply
        // shows no rows.
        if (c.getCount() > 0) {
            if (c.moveToFirst()) {
                do {
                    String sub_module_id = c.getString(c.getColumnIndex("sub_module_id"));
                    String sub_module_name = c.getString(c.getColumnIndex("sub_module_name"));
                    String sub_module_icon = c.getString(c.getColumnIndex("sub_module_icon_image"));
                    // An icon stored as the literal text "null" becomes an empty string before it
                    // reaches the model.
                    if (sub_module_icon.equals("null")) sub_module_icon = "";

                    SubModuleModel model = new SubModuleModel();
                    model.setSub_module_id(sub_module_id);
                    model.setSub_module_name(sub_module_name);
                    model.setSub_module_icon(sub_module_icon);
                    drawerModuleList.add(model);
                } while (c.moveToNext());
            }
        }
        if (c != null) c.close();
        // The adapter is attached only after the cursor is closed and the list is complete.
        setDrawerListViewAdapter();
    }

    private void setDrawerListViewAdapter() {

        SubModuleListAdapter drawerAdapter = new SubModuleListAdapter(mCtx, drawerModuleList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx);
        module_recycler.setLayoutManager(layoutManager);
        module_recycler.setAdapter(drawerAdapter);
        // Setting the view cache to the list size keeps a view for every row, so rows that scroll
        // off screen are not rebound.
        module_recycler.setItemViewCacheSize(drawerModuleList.size());
    }

    /**
     * Static state shared by nonProductiveDialog and its anonymous listeners, which outlive the
     * method call.
     */
    public static Dialog mDialog;
    public static int reason_type_int;
    public static String reason_type_str = "", reasonStatusType;
    public static Button mDialogAddRemarksButton;
    private static Button exitButton;

    /**
     * Shows the non-productive reason dialog. The spinner is bound to the cursor of non-productive
     * reasons, and "Add remarks" saves the chosen reason through non_productive.
     */
    public static void nonProductiveDialog() {
        mDialog = new Dialog(mCtx);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_non_productive);
        // Back does not close the dialog, but a tap outside it does. Both the outside tap and the
        // button reach the dismiss listener below.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(mDialog.getWindow().getAttributes());
        layoutParams.dimAmount = 0.5f;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        mDialog.getWindow().setAttributes(layoutParams);
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        mDialogAddRemarksButton = mDialog.findViewById(R.id.addremarks_btn);
        exitButton = mDialog.findViewById(R.id.addexit_btn);
        // The exit button is hidden, so the dialog closes only through a valid submission or a tap
        // outside.
        exitButton.setVisibility(View.GONE);
        mDialog.show();
        final Cursor typeCursor = db.getAllNonProductive();
        reason_list = new ArrayList<>();
        reason_list.clear();
        final Spinner reason_type_spin = (Spinner) mDialog.findViewById(R.id.reason_type_spin);
        // Only the "name" column is bound to a view, into txtDeptName. SimpleCursorAdapter also
        // needs an "_id" column in the cursor, and that value becomes each item's id.
        SimpleCursorAdapter simpleCursorAdapter = new SimpleCursorAdapter(mCtx,
                R.layout.deptspinnerrow, typeCursor, new String[]{"name", "_id"},
                new int[]{R.id.txtDeptName}, 0);
        reason_type_spin.setAdapter(simpleCursorAdapter);
        // The cursor is closed here, not right after use, because the spinner's adapter reads it
        // for as long as the dialog is shown.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                typeCursor.close();
            }
        });

        // reason_list is filled in cursor order, so a spinner position maps to the same row's
        // name. typeCursor stays open while the dialog shows because the adapter keeps reading it.
        if (typeCursor.moveToFirst()) {
            do {
                reason_list.add(typeCursor.getString(typeCursor.getColumnIndex("name")));
            } while (typeCursor.moveToNext());
        }
        reason_type_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // getSelectedItemId returns the selected row's _id. For example, a row with _id 7
                // gives reason_type_int 7 and reason_type_str "7", while reasonStatusType takes
                // that row's name from reason_list.
                reason_type_int = (int) reason_type_spin.getSelectedItemId();
                reason_type_str = "" + reason_type_int;
                reasonStatusType = reason_list.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        mDialogAddRemarksButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A reason named "SELECT" is treated as no choice. It shows a toast and keeps the
                // dialog open.
                if (!reasonStatusType.equals("SELECT")) {
                    // The row is saved before dismiss, so the dismiss listener closes the cursor
                    // only after non_productive has finished.
                    non_productive(reason_type_str);
                    mDialog.dismiss();
                }else {
                    Constants.customToast(mCtx, "Please fill reason", 2);
                }
            }
        });

        exitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * Holds the reason names in spinner order. The item listener maps a selected position to its
     * name through this list.
     */
    private static List<String> reason_list;

    /**
     * Writes one "done" row to tempdatastore for a visit with no order, tagged with the given
     * reason id. It adds the time spent since the stored start time, location, cell and status
     * data, then moves to a dashboard on success.
     */
    public static void non_productive(String selectedReasonId) {
        String non_produt_order_booking_endTime = Validation.getTime();
        String NProStartTime = Constants.getPrefrence(mCtx, "non_productive_order_time");
        // Elapsed time is measured from the "non_productive_order_time" preference to now.
        String timeDifference_NPro = Constants.getTimeDifference(non_produt_order_booking_endTime, NProStartTime);
        gps = new GPSTracker(mCtx);

        ContentValues mContentValues = new ContentValues();
        // This restarts location updates, but the callback fires later. The latitude, longitude
        // and address written below are the values already held from earlier fixes.
        getLatLongAndMccMncLac();
        Cursor c = db.getuserdetails();
        String userId = "";
        // With no user row, userId stays empty and the order id is just Validation.orderId().
        if (c.getCount() > 0) {
            if (c.moveToFirst()) {
                userId = c.getString(c.getColumnIndex("userId"));
            }
        }
        c.close();
        // The same value is stored as both temp_pro_order_id and temp_pro_uid.
        String freeze_id = Validation.orderId() + userId;
        // The delete is called with this id and the "false" booked flag, which the new row also
        // carries. Its result is only printed.
        int deletestatus = db.deleteNonbookedOrder("tempdatastore", freeze_id, "false");
        System.out.println("nonproductivedeletestatus" + deletestatus);
        mContentValues.clear();
        // The product columns are blank and the rate is "0", because this row records a visit
        // without products.
        mContentValues.put("temp_pro_child_name", "");
        mContentValues.put("temp_pro_qty", "");
        mContentValues.put("temp_pro_total_value", "");
        mContentValues.put("temp_pro_rate", "0");
        mContentValues.put("temp_pro_child_id", "");
        mContentValues.put("remarks", "");
        mContentValues.put("temp_pro_non_productive_id", selectedReasonId);
        mContentValues.put("temp_pro_order_id", freeze_id);
        mContentValues.put("temp_pro_gps_status", gps_status);
        mContentValues.put("temp_pro_battery_status", battery_status);
        mContentValues.put("temp_pro_total_order_time", timeDifference_NPro);
        mContentValues.put("temp_pro_uid", freeze_id);
        mContentValues.put("temp_pro_dealerid", Constants.getPrefrence(mCtx, "DEALERID"));
        mContentValues.put("temp_pro_beatid", Constants.getPrefrence(mCtx, "BEATID"));
        mContentValues.put("temp_pro_retailerid", Constants.getPrefrence(mCtx, "RETAILERID"));
        mContentValues.put("retailer_name", Constants.getPrefrence(mCtx, "RETAILERNAME"));
        mContentValues.put("temp_pro_latitude", latitude);
        mContentValues.put("temp_pro_longitude", longitude);
        mContentValues.put("temp_pro_mcc_mnc_lac", mcc_mnc_lac_cellId);
        mContentValues.put("temp_pro_current_date", Validation.getDate());
        mContentValues.put("temp_pro_current_time", Validation.getTime());
        mContentValues.put("booked_order_type", "false");
        mContentValues.put("temp_pro_orderstatus", "done");
        mContentValues.put("temp_pro_geo_address", geo_address);
        mContentValues.put("temp_pro_user_id", userId);
        mContentValues.put("activity_name", "Non Productive sale");
        // A positive return is treated as a successful insert. Anything else shows the failure
        // toast and leaves the screen as it is.
        long statusNPro = db.InsertData("tempdatastore", mContentValues, "id");
        if (statusNPro > 0) {
            db.insertStatusOfSyncData();
            // Records this retailer as the one with the most recent booked order.
            Constants.setPrefrence(mCtx, "RECENT_BOOKEDORDER_RETAILERID", Constants.getPrefrence(mCtx, "RETAILERID"));
            Constants.customToast(mCtx, "Order Booked Successfully", 0);

            Cursor cur_user = db.getUserInformation();
            if (cur_user.getCount() > 0) {
                cur_user.moveToFirst();
                String is_junior = cur_user.getString(cur_user.getColumnIndex("is_junior"));
                // An is_junior value of "0" opens NewMainActivity, and any other value opens
                // SeniorDashBoardActivity. With no user row, the cursor is closed and no screen
                // starts.
                if (is_junior.equals("0")) {
                    cur_user.close();
                    mCtx.startActivity(new Intent(mCtx, NewMainActivity.class));
                } else {
                    cur_user.close();
                    mCtx.startActivity(new Intent(mCtx, SeniorDashBoardActivity.class));
                }
            } else {
                cur_user.close();
            }
        } else {
            Constants.customToast(mCtx, "Some Problem In Submitting Non-Productive !!", 1);
        }
    }

    public static ACProgressFlower dialog;

    /**
     * Reads the cell identifiers, then replaces the location callback and starts updates that
     * write the static latitude, longitude and geo_address. Any exception is printed and
     * swallowed, leaving the previous values in place.
     */
    public static void getLatLongAndMccMncLac() {
        try {
            mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(mCtx);
            // A result of "false" from getMcc_Mnc_Lac_CellId only shows a toast. That value is
            // still stored and later written to the row.
            if (mcc_mnc_lac_cellId.equalsIgnoreCase("false"))
                Constants.customToast(mCtx, "Please Insert The Sim", 1);

            if (fusedLocationClient != null && locationCallback != null)
                fusedLocationClient.removeLocationUpdates(locationCallback);
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(mCtx);
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    // Locations in one result are applied in order, so the last one wins. A null
                    // entry zeroes the coordinates but leaves geo_address unchanged.
                    for (Location location : locationResult.getLocations()) {
                        if (null == location) {
                            latitude = 0.0;
                            longitude = 0.0;
                            continue;
                        }
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                        geo_address = Constants.showLocationString(latitude, longitude, mCtx);
                    }
                }
            };
            // createLocationRequest runs before checkForNewLocation, so locationRequest exists
            // when the settings check completes and startLocationUpdates uses it.
            Retailer.getLastLocation();
            Retailer.createLocationRequest();
            Retailer.checkForNewLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final static int LOCATION_PERMISSION_CODE = 101;
    final static int BACKGROUND_LOCATION_PERMISSION_CODE = 102;

    @Override
    protected void onResume() {
        super.onResume();
        // When the device time is not set automatically, a dialog is shown, but the rest of the
        // resume steps still run.
        if (!Variables.isTimeAutomatic(mCtx)) Variables.dialogAutomaticDateTime(mCtx);
        // If GPS is off, the prompt opens here. Returning from the settings screen calls onResume
        // again, so the check repeats.
        gpsEnabledCheck();
        getLatLongAndMccMncLac();
        // The battery percentage is stored as text, for example 57 becomes "57".
        int val = Constants.getBatteryPercentage(mCtx);
        battery_status = "" + val;
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // gps_status is "1" when the GPS provider is disabled and "0" when it is enabled.
        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            gps_status = "1";
        } else gps_status = "0";
        // Runs on every resume, so each return to this screen asks for another sync.
        sync();
    }

    private void checkPermission1() {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    askPermissionForBackgroundUsage();
                }
            }
        } else {
            askForLocationPermission();
        }
    }

    private void askForLocationPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {

            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setTitle("Permission Needed!")
                    .setMessage("Location Permission Needed!")
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(Retailer.this,
                                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                    LOCATION_PERMISSION_CODE);
                        }
                    })
                    .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .create();
            alertDialog.show();
        } else {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_CODE);
        }
    }

    private void askPermissionForBackgroundUsage() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {

            AlertDialog alertDialog1 = new AlertDialog.Builder(this)
                    .setTitle("Permission Needed!")
                    .setCancelable(false)
                    .setMessage("Background Location Permission Needed for your live tracking" +
                            " by allowing this permission your location will be tracked when application " +
                            "is not in foreground!, tap \"Allow all time in the next screen\"")
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(Retailer.this, new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, BACKGROUND_LOCATION_PERMISSION_CODE);
                        }
                    })
                    .create();
            alertDialog1.show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, BACKGROUND_LOCATION_PERMISSION_CODE);
        }
    }

    /**
     * The dialog is shown only when the GPS provider is disabled. Otherwise nothing happens.
     */
    private void gpsEnabledCheck() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!gps_enabled) {
            buildAlertMessageNoGps();
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must choose. "Yes" opens the system location
     * settings, and "No" closes the dialog and finishes this activity.
     */
    private void buildAlertMessageNoGps() {

        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog,
                                        @SuppressWarnings("unused") final int id) {
                        Retailer.this.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        dialog.cancel();
                        Retailer.this.finish();
                    }
                });
        final androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Shows a progress dialog and fetches dealer stock from one of two endpoints. On success it
     * replaces the local product_stock table with the server's list. Every result path dismisses
     * the dialog.
     */
    public static void getRefreshStockDataToShow() {

        dialog = new ACProgressFlower.Builder(mCtx)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .bgColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        Call<JsonObject> call;
        String url_name = db.getUrlName("DEALERDMSSTOCK");
        // The DMS endpoint is used only when getUrlName returns "DEALERDMSSTOCK" itself (any
        // letter case) and is queried by dealer id. Otherwise the distributor report is queried by
        // user id, with today's date as both the start and end date.
        if (!TextUtils.isEmpty(url_name) && url_name.equalsIgnoreCase("DEALERDMSSTOCK")) {
            String url = db.getBaseUrl();
            String db_name = db.getCompanyId();
            String URL_NAME = db.getUrlList("DEALERDMSSTOCK");
            String deptId = Constants.getPrefrence(mCtx, "User_id");
            ApiInterface api = ApiClient.getBaseClient(url).create(ApiInterface.class);
            call = api.getDealerDmsStock(URL_NAME, Constants.getPrefrence(mCtx, "DEALERID"), db_name);
        } else {
            String url = db.getBaseUrl();
            String db_name = db.getCompanyId();
            String URL_NAME = db.getUrlList("DISTRIBUTOR_STOCK_REPORT");
            String deptId = Constants.getPrefrence(mCtx, "User_id");

            ApiInterface api = ApiClient.getBaseClient(url).create(ApiInterface.class);
            call = api.getDealerRefreshStock(URL_NAME, deptId, Validation.getDate(), Validation.getDate(), db_name);
        }
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Only HTTP 200 is parsed. Any other code shows "Something went wrong !".
                    if (response.code() == 200) {
                        JsonObject js = response.body();
                        // A false "response" flag shows "Data not found !" and leaves the stored
                        // stock untouched.
                        if (js.get("response").getAsBoolean()) {
                            JsonArray orderStockPrefListarr = js.get("distributor_stock").getAsJsonArray();
                            if (orderStockPrefListarr != null) {
                                // All stock is deleted before the insert loop, so the table holds
                                // only the server's list afterwards.
                                db.deleteAllStock();
                                for (int i = 0; i < orderStockPrefListarr.size(); i++) {
                                    String product_name = "";
                                    // A JSON null becomes an empty string. A row missing one of
                                    // these keys throws, which lands in the catch below with the
                                    // dialog dismissed and an error toast shown.
                                    if (!orderStockPrefListarr.get(i).getAsJsonObject().get("product_name").isJsonNull()) {
                                        product_name = orderStockPrefListarr.get(i).getAsJsonObject().get("product_name").getAsString();
                                    }
                                    String product_id = "";
                                    if (!orderStockPrefListarr.get(i).getAsJsonObject().get("product_id").isJsonNull()) {
                                        product_id = orderStockPrefListarr.get(i).getAsJsonObject().get("product_id").getAsString();
                                    }
                                    String dealer_id = "";
                                    if (!orderStockPrefListarr.get(i).getAsJsonObject().get("dealer_id").isJsonNull()) {
                                        dealer_id = orderStockPrefListarr.get(i).getAsJsonObject().get("dealer_id").getAsString();
                                    }
                                    String stock_qty = "";
                                    if (!orderStockPrefListarr.get(i).getAsJsonObject().get("stock_qty").isJsonNull()) {
                                        stock_qty = orderStockPrefListarr.get(i).getAsJsonObject().get("stock_qty").getAsString();
                                    }
                                    ContentValues updateStock = new ContentValues();
                                    updateStock.clear();
                                    updateStock.put("d_id", dealer_id);
                                    updateStock.put("p_id", product_id);
                                    updateStock.put("stock_qty", stock_qty);
                                    long statusStockUpdate = db.InsertData("product_stock", updateStock, "id");
                                    // Each successful insert is followed by
                                    // insertStatusOfSyncData. A failed insert is skipped silently
                                    // and the loop continues.
                                    if (statusStockUpdate > 0) {
                                        db.insertStatusOfSyncData();
                                    }
                                }
                                Constants.customToast(mCtx, "Stock Refresh Successfully", 2);
                                dialog.dismiss();
                            }

                        } else {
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
                // A network or parsing failure dismisses the dialog and asks the user to check the
                // connection.
                call.cancel();
                dialog.dismiss();
                Constants.customToast(mCtx, "Please check your Internet", 1);
            }
        });
    }

    /**
     * Requests an immediate manual, expedited sync for the first account of this app's type on
     * authority "pritalor.msell". With no such account the array index throws, the exception is
     * printed, and no sync runs.
     */
    public void sync() {
        // Any earlier observer is unregistered first, so repeated resumes keep just one observer
        // registered.
        if (mObserver != null) getContentResolver().unregisterContentObserver(mObserver);
        mObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange) {
                super.onChange(selfChange);
            }
        };
        // Passing true for descendants means changes to URIs under SyncProvider.URI are observed
        // as well.
        getContentResolver().registerContentObserver(SyncProvider.URI, true, mObserver);
        try {
            Account[] accountsc = AccountManager.get(this).getAccountsByType(getString(R.string.account_type));
            Bundle extras = new Bundle();
            extras.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
            extras.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
            // Besides this one request, the account is also marked syncable and set to sync
            // automatically for the authority.
            ContentResolver.setIsSyncable(accountsc[0], "pritalor.msell", 1);
            ContentResolver.setSyncAutomatically(accountsc[0], "pritalor.msell", true);
            ContentResolver.requestSync(accountsc[0], "pritalor.msell", extras);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the bottom bar from the rows returned by getAllAppModule3("1"), counting them as it
     * goes.
     */
    private void prepareDataList2() {
        bottomNavModuleList = new ArrayList<>();
        bottomNavModuleList.clear();
        Cursor c = db.getAllAppModule3("1");
        if (c.getCount() > 0) {
            if (c.moveToFirst()) {
                do {
                    String module_id = c.getString(c.getColumnIndex("module_id"));
                    String module_name = c.getString(c.getColumnIndex("module_name"));
                    String module_icon = c.getString(c.getColumnIndex("module_icon_image"));

                    BottomNavModel model = new BottomNavModel();
                    model.setModule_id(module_id);
                    model.setModule_name(module_name);
                    model.setModule_icon(module_icon);
                    bottomNavModuleList.add(model);
                    count++;
                } while (c.moveToNext());
            }
        }
        if (c != null) c.close();
        setBottomListViewAdapter();
    }

    private void setBottomListViewAdapter() {
        newBottomMenueAdapter = new NewBottomMenueAdapter(this, bottomNavModuleList, "");
        // The span count equals the number of modules, so all of them fit in one row. For example,
        // 4 modules give 4 columns. Math.max keeps it at 1 or more when the query returns nothing,
        // because GridLayoutManager rejects a span count below 1.
        recyclerViewNavigation.setLayoutManager(new GridLayoutManager(getApplicationContext(), Math.max(1, count)));
        recyclerViewNavigation.setAdapter(newBottomMenueAdapter);
        // As with the sub-module list, every item's view is kept in the cache.
        recyclerViewNavigation.setItemViewCacheSize(bottomNavModuleList.size());

    }

    /**
     * Requests high-accuracy fixes about every 10 seconds and accepts them as often as every 5
     * seconds. The request is static, so the latest call replaces it for all users.
     */
    public static void createLocationRequest() {
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    public static void getLastLocation() {
        // When neither fine nor coarse location is granted, it returns without asking for the last
        // location.
        if (ActivityCompat.checkSelfPermission(mCtx, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mCtx,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fusedLocationClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
            public void onComplete(Task<Location> task) {
                task.isSuccessful();
            }
        });
    }

    /**
     * The settings request has no location requests added. Updates start once the check completes,
     * whether it succeeded or failed.
     */
    public static void checkForNewLocation() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        SettingsClient client = LocationServices.getSettingsClient(mCtx);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
        task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                startLocationUpdates();
            }
        });
    }

    private static void startLocationUpdates() {
        // Without fine or coarse location permission, no updates are requested, and the
        // coordinates keep their earlier values.
        if (ActivityCompat.checkSelfPermission(mCtx, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mCtx, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Fixes are delivered on the main looper to the current static callback, which overwrites
        // the static coordinates and address.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    @Override
    protected void onDestroy() {
        // Removing updates here stops the static callback from writing fields after this activity
        // is gone. The observer is unregistered before super.onDestroy runs.
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        if (mObserver != null) getContentResolver().unregisterContentObserver(mObserver);
        super.onDestroy();
    }
}
