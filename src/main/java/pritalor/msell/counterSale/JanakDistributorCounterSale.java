/*
 * Runs a distributor's counter sale: it reads product categories and products from the local
 * database, keeps only products with a nonzero rate, and shows them grouped by category in an
 * expandable list whose adapter records the quantities. While the screen is open, fused location
 * updates keep latitude, longitude and address current, and onResume refreshes battery and GPS
 * status. Submit writes those values with a "Done" status onto the order's rows and opens the
 * preview, while Back offers to delete the order's rows instead. initData must run before
 * prepareData, and prepareData before setAdapter, because each needs the database, lists and ids
 * the one before it sets up.
 */
package pritalor.msell.counterSale;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pritalor.msell.Distributor.Distributor;
import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.R;
import pritalor.msell.allSyncMethod.GetSyncData;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.senior_dashboard.BottomNavModel;
import pritalor.msell.senior_dashboard.NewBottomMenueAdapter;

public class JanakDistributorCounterSale extends AppCompatActivity {

    private Context mContext;
    /**
     * Despite its name this is the ExpandableListView itself; the adapter is held in dataadapter.
     */
    private ExpandableListView expendadapter;
    /**
     * Maps each shown category header to its product keys (the p_code values that productKey
     * returns); only categories with at least one rated product get an entry.
     */
    private HashMap<String, List<String>> allcategorystore;
    /**
     * Dataheader holds every category header read from the database, and Dataheader1 holds the
     * subset that has products, in the same order; the adapter receives Dataheader1.
     */
    private List<String> Dataheader, Dataheader1;
    /**
     * Maps a header to its category_id; if two categories produce the same header, the later id
     * replaces the earlier one and both headers look up that id.
     */
    private HashMap<String, String> childdata;
    private BaseExpandableListAdapter dataadapter;
    /**
     * Position of the group expanded most recently, or -1 before any group has been expanded;
     * Submit collapses this group before saving.
     */
    private int prevoiusgrps = -1;
    private DataBaseManipulate db;
    private String dealer_id = "", dealer_name = "";
    private String order_id = "";
    private String current_date = "";
    private String current_time = "";

    /**
     * One ContentValues is reused for each submit and is cleared before it is filled.
     */
    ContentValues cv;
    /**
     * Location stays at "0.0" until the first fix arrives; gps_status is "1" when the GPS provider
     * is off and "0" when it is on, as set in onResume.
     */
    private String latitude = "0.0", longitude = "0.0", address = "", battery_status = "", gps_status = "";
    String productname, productpieces, productcases;
    String dealername, value;
    NewBottomMenueAdapter newBottomMenueAdapter;
    GetSyncData syncdata;
    private GPSTracker gps;
    private static String SYNC_FILE_PATH;
    ArrayList<BottomNavModel> bottomNavModuleList;
    RecyclerView recyclerViewNavigation;
    private FusedLocationProviderClient fusedLocationClient;
    TextView address_primary_sale;
    private LocationCallback locationCallback;
    LocationRequest locationRequest;
    /**
     * Number of bottom navigation modules loaded, used as the grid's span count.
     */
    int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.primary_sale);
        // initData needs the layout set just above, and it has to create db, the lists and the
        // dealer and order ids before prepareData and setAdapter use them.
        initData();
        final Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tv_header_custom_name = (TextView) findViewById(R.id.custom_title);
        tv_header_custom_name.setText(R.string.d_counter_sale);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // prepareData fills Dataheader1 and allcategorystore, and setAdapter then hands both to
        // the adapter, so this order must stay.
        prepareData();
        setAdapter();
        // Location arrives later through a callback, so a submit made before the first fix records
        // latitude and longitude as "0.0" and an empty address.
        getLatlongAddress();
        findViewById(R.id.btn_submit_primarysale).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                try {
                    // Check Group Expand first and then move to another tab

                    if (expendadapter.isGroupExpanded(prevoiusgrps)) {
                        // Collapsing the open group and clearing focus before saving lets any
                        // value still being edited in a row be committed first.
                        expendadapter.collapseGroup(prevoiusgrps);
                    }
                    View v = getCurrentFocus();
                    if (v != null) {
                        v.clearFocus();
                    }
                    // The order id comes from the "PRIMARYSALE_ORDERID" preference; an empty value
                    // blocks submit.
                    if (!order_id.equals("")) {
                        // The database counts this order's filled product rows, and a count of
                        // zero shows a toast instead of submitting.
                        if (db.checkuserfillanyConterSaleproduct(order_id) > 0) {

                            // Clearing first keeps keys from an earlier attempt out of this
                            // update.
                            cv.clear();
                            cv.put("counter_sale_order_status", "Done");
                            cv.put("lat", latitude);
                            cv.put("lng", longitude);
                            cv.put("address", address);
                            cv.put("gps_status", gps_status);
                            cv.put("battery_status", battery_status);
                            cv.put("counter_sale_mcc_mnc_cell_lacId", Constants.getMcc_Mnc_Lac_CellId(mContext));

                            // The table name and values go to UpdateDataStatus; which rows it
                            // touches is decided inside DataBaseManipulate.
                            db.UpdateDataStatus("Distributor_Counter_Sale", cv);
                            db.insertStatusOfSyncData();

                            // The order id travels to the preview as "order_key". finish() then
                            // removes this screen, so Back from the preview does not come back
                            // here.
                            Intent i = new Intent(mContext, previewClass());
                            i.putExtra("order_key", order_id);
                            startActivity(i);
                            overridePendingTransition(R.anim.animation_enter_from_right,
                                    R.anim.animation_leave_out_to_left);
                            finish();
                        } else {
                            Constants.customToast(mContext, "Please Fill Some Product First !!", 2);
                        }
                    } else {
                        Constants.customToast(mContext, "Order id Miss !!!", 2);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
        // Keeps only one group open at a time: for example, expanding group 2 and then group 5
        // collapses 2, and both trackers become 5.
        expendadapter.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            // This tracker is private to the listener and separate from the field prevoiusgrps,
            // which Submit reads.
            int prevoiusgrp = -1;

            @Override
            public void onGroupExpand(int groupPosition) {

                try {

                    prevoiusgrps = groupPosition;
                    if (prevoiusgrp != -1 && groupPosition != prevoiusgrp) {
                        expendadapter.collapseGroup(prevoiusgrp);
                    }
                    prevoiusgrp = groupPosition;
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });


        expendadapter.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int i) {
                // Clearing focus on collapse stops a view inside the hidden group from keeping
                // focus.
                View v = getCurrentFocus();
                if (v != null) {
                    v.clearFocus();
                }
            }
        });

        expendadapter.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any change of scroll state hides the soft keyboard if some view has focus.
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
                if (getWindow().getCurrentFocus() != null)
                    imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }


    private void prepareData() {
        try {

            // Company id "50" switches the header format to the bare category name.
            String companyID = db.getCompanyId();
            Cursor categoryCursor = db.getAllProductCategory();
            int countnew = categoryCursor.getCount();
            if (countnew > 0) {
                if (categoryCursor.moveToFirst()) {
                    do {
                        String cate_id = categoryCursor.getString(categoryCursor.getColumnIndex("category_id"));
                        String cate_name = categoryCursor.getString(categoryCursor.getColumnIndex("category_name"));

                        String catename = "";
                        String classificationname = "";
                        classificationname = categoryCursor.getString(categoryCursor.getColumnIndex("classification_name"));
                        // Headers read "classification/category" with both parts trimmed. For
                        // example, classification "Soap" and category "Bath " give "Soap/Bath",
                        // while company "50" gives just "Bath".
                        catename = classificationname.trim() + "/" + cate_name.trim();

                        if (companyID.equals("50")) {
                            catename = cate_name.trim();
                        }

                        Dataheader.add(catename);
                        childdata.put(catename, cate_id);
                    }
                    while (categoryCursor.moveToNext());
                }
            }
            categoryCursor.close();

            // The second pass walks every header collected above and loads that category's
            // products.
            int size = Dataheader.size();

            for (int prodCount = 0; prodCount < size; prodCount++) {

                List<String> addproductname = new ArrayList<String>();
                boolean retailerthisproductThere = false;
                String headerTitle = Dataheader.get(prodCount);
                String cate_id = childdata.get(headerTitle);
                Cursor productCursor = null;
                // When getOtherModuleId("5") returns "5", only products for this dealer that are
                // not already in an order are loaded; otherwise every product in the category is
                // loaded.
                if (db.getOtherModuleId("5").equals("5")) {
                    productCursor = db.getDealerProductRegardingCategoryNotInOrder(cate_id, dealer_id);
                } else {
                    productCursor = db.getProductRegardingCategory(cate_id);
                }
                int countproduct = productCursor.getCount();
                if (countproduct > 0) {
                    if (productCursor.moveToFirst()) {
                        do {
                            String p_name_child = productCursor.getString(productCursor.getColumnIndex("p_name"));
                            String p_code = productCursor.getString(productCursor.getColumnIndex("p_code"));

                            String dealer_rate = productCursor.getString(productCursor.getColumnIndex("dealer_rate"));
                            String dealer_pcs_rate = productCursor.getString(productCursor.getColumnIndex("dealer_pcs_rate"));

                            String other_dealer_r = productCursor.getString(productCursor.getColumnIndex("other_dealer_rate"));

                            // A product is kept if any of its three rates differs from the exact
                            // text "0.00". The test compares text, so "0" or "0.0" count as
                            // nonzero. For example, rates "0.00", "0.00" and "12.50" keep the
                            // product.
                            if (!dealer_rate.equals("0.00") || !other_dealer_r.equals("0.00") || !dealer_pcs_rate.equals("0.00")) {
                                // Products are stored by p_code, not by name; DistributorCounterSale stores names.
                                addproductname.add(productKey(p_name_child, p_code));
                                retailerthisproductThere = true;
                            }
                        }
                        while (productCursor.moveToNext());
                    }
                }
                productCursor.close();
                // Categories with no kept product are left out of Dataheader1 and
                // allcategorystore, so the list never shows an empty group.
                if (retailerthisproductThere == true) {
                    Dataheader1.add(Dataheader.get(prodCount));
                    allcategorystore.put(Dataheader.get(prodCount), addproductname);
                }
            }

        } catch (Exception e) {
            // An exception stops the build, and setAdapter still runs with whatever entries were
            // added up to that point.
            e.printStackTrace();
        }
    }

    /** What a category's product list holds of a product, as the adapter looks it up. */
    String productKey(String name, String code) {
        // The name is ignored. For example, ("Soap 100g", "P12") yields "P12".
        return code;
    }

    /** The product list's adapter, reporting to this screen; DistributorCounterSale hands in its own. */
    BaseExpandableListAdapter saleAdapter(List<String> header, HashMap<String, List<String>> products, String dealerId, String orderId,
                                          String date, String time, String dealerName) {
        // The adapter gets the header list, the product map, the ids, and the date and time
        // captured in initData.
        JanakDistributorCounterSaleAdapter adapter = new JanakDistributorCounterSaleAdapter(mContext, header, products, dealerId, orderId, date, time, dealerName);
        // setActivity gives the adapter a reference to this screen.
        adapter.setActivity(JanakDistributorCounterSale.this);
        return adapter;
    }

    /** The preview that Submit opens; DistributorCounterSale hands in its own. */
    Class<?> previewClass() {
        return JanakDistributorCounterSalePreview.class;
    }

    private void initData() {
        mContext = JanakDistributorCounterSale.this;
        expendadapter = (ExpandableListView) findViewById(R.id.expenddata);
        Dataheader = new ArrayList<String>();
        Dataheader1 = new ArrayList<String>();
        childdata = new HashMap<String, String>();
        allcategorystore = new HashMap<String, List<String>>();
        // setAdapter replaces this adapter with the one from saleAdapter.
        dataadapter = new JanakDistributorCounterSaleAdapter(mContext);
        db = new DataBaseManipulate(mContext);

        //BOTTOM NAVIGATION
        recyclerViewNavigation = findViewById(R.id.botto_nav_recycler);

        // prepareDataList2 queries db, so it has to stay after the database is created above.
        prepareDataList2();

        syncdata = new GetSyncData(mContext);
        cv = new ContentValues();
        // Date and time are taken once, when the screen is created, and that same pair goes to the
        // adapter.
        current_date = Validation.getDate();
        current_time = Validation.getTime();
        dealer_id = Constants.getPrefrence(mContext, "dealerid");
        dealer_name = Constants.getPrefrence(mContext, "dealername");
        // Submit and cancel both act on this order id.
        order_id = Constants.getPrefrence(mContext, "PRIMARYSALE_ORDERID");
        gps = new GPSTracker(mContext);

        address_primary_sale = (TextView) findViewById(R.id.address_primary_sale);

    }

    private void setAdapter() {
        // FOCUS_BEFORE_DESCENDANTS lets the list take focus before its child rows do.
        expendadapter.setDescendantFocusability(ExpandableListView.FOCUS_BEFORE_DESCENDANTS);


        // A null indicator removes the default expand arrow from group rows.
        expendadapter.setGroupIndicator(null);
        dataadapter = saleAdapter(Dataheader1, allcategorystore, dealer_id, order_id, current_date, current_time, dealer_name);
        expendadapter.setAdapter(dataadapter);
    }

    @Override
    public void onBackPressed() {
        cancel_Dialog();
    }


    public void cancel_Dialog() {
        final Dialog dialog = new Dialog(mContext, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog cannot be dismissed by Back or by touching outside it, so only its two
        // buttons close it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);

        ImageView iv_title_icon = (ImageView) dialog.findViewById(R.id.title_icon);
        TextView txt_dialog_title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
        // The view with id btn_cancel is labelled "No" and Ok_btn is labelled "Yes".
        Button dialogButtonSubmit = (Button) dialog.findViewById(R.id.btn_cancel);
        Button dialogButtonOk = (Button) dialog.findViewById(R.id.Ok_btn);

        iv_title_icon.setImageResource(android.R.drawable.ic_dialog_alert);
        txt_dialog_title.setText("Cancel");
        text.setText("Do you really want to cancel ?");
        dialogButtonSubmit.setText("No");
        dialogButtonOk.setText("Yes");

        dialogButtonOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // "Yes" deletes this order's rows from Distributor_Counter_Sale and returns to the
                // Distributor screen. FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing
                // Distributor instance in the task.
                int delete_status = db.deleteCounterSaleOrder("Distributor_Counter_Sale", order_id);
                System.out.println("delete_status------" + delete_status);
                Intent go = new Intent(mContext, Distributor.class);
                go.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(go);
                overridePendingTransition(R.anim.exit_animation_enter_from_right,
                        R.anim.exit_animation_leave_to_right);
            }
        });

        dialogButtonSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void getLatlongAddress() {
        try {
            // Construct a FusedLocationProviderClient.
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext);

            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    // Each location in the batch overwrites the fields, so the last one delivered
                    // wins.
                    for (Location location : locationResult.getLocations()) {
                        if (location == null) {
                            latitude = String.valueOf(0.0);
                            longitude = String.valueOf(0.0);
                            address_primary_sale.setText(" ");
                        } else {
                            latitude = String.valueOf(location.getLatitude());
                            longitude = String.valueOf(location.getLongitude());

                            // The address is looked up from the coordinates just stored, parsed
                            // back from their string form.
                            address = Constants.showLocationString(Double.valueOf(latitude), Double.valueOf(longitude), mContext);

                            address_primary_sale.setText(address);
                        }
                    }
                }
            };

            // createLocationRequest must run before checkForNewLocation, because
            // startLocationUpdates passes locationRequest; the coordinates come only from
            // locationCallback.
            getLastLocation();
            createLocationRequest();
            checkForNewLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the device's time is not set automatically, a dialog is shown on every resume.
        if (!Variables.isTimeAutomatic(JanakDistributorCounterSale.this))
            Variables.dialogAutomaticDateTime(JanakDistributorCounterSale.this);

        // The GPS prompt appears on each resume while the provider is off, so returning from
        // Settings checks the provider again.
        gpsEnabledCheck();
        int level = Constants.getBatteryPercentage(mContext);
        // The battery level is kept as text, for example 57 becomes "57", and is written on
        // submit.
        battery_status = "" + level;
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            gps_status = "1";
        } else {
            gps_status = "0";
        }


    }

    private void gpsEnabledCheck() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }
    }

    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(
                "Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    final DialogInterface dialog,
                                    final int id) {
                                // "Yes" opens the system location settings; this screen checks
                                // again when it resumes.
                                startActivity(new Intent(
                                        Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            }
                        })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                        // "No" closes this screen.
                        finish();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    //Code For Navigation
    private void prepareDataList2() {
        bottomNavModuleList = new ArrayList<>();
        bottomNavModuleList.clear();
        // Only modules returned for the argument "1" appear in the bottom bar.
        Cursor cursorBottomNavModuleData = db.getAllAppModule3("1");
        int NoOfRowBOttomNAvData = cursorBottomNavModuleData.getCount();
        if (NoOfRowBOttomNAvData > 0) {
            if (cursorBottomNavModuleData.moveToFirst()) {
                do {
                    String appModuleId = cursorBottomNavModuleData.getString(cursorBottomNavModuleData.getColumnIndex("module_id"));
                    String appModuleName = cursorBottomNavModuleData.getString(cursorBottomNavModuleData.getColumnIndex("module_name"));
                    String appMLogo = cursorBottomNavModuleData.getString(cursorBottomNavModuleData.getColumnIndex("module_icon_image"));

                    BottomNavModel model = new BottomNavModel();
                    model.setModule_id(appModuleId);
                    model.setModule_name(appModuleName);
                    model.setModule_icon(appMLogo);
                    bottomNavModuleList.add(model);
                    // count counts one for each module row, and it is the only thing that sets the
                    // grid's column count.
                    count++;
                } while (cursorBottomNavModuleData.moveToNext());
            }
        }

        if (cursorBottomNavModuleData != null) {
            cursorBottomNavModuleData.close();
        }
        setBottomListViewAdapter();
    }

    private void setBottomListViewAdapter() {
        newBottomMenueAdapter = new NewBottomMenueAdapter(mContext, bottomNavModuleList, "");
        // The span count equals the module count and is at least 1, so all items sit in one row.
        // For example, 4 modules give 4 columns and 0 modules give 1.
        recyclerViewNavigation.setLayoutManager(new GridLayoutManager(getApplicationContext(), Math.max(1, count)));
        recyclerViewNavigation.setAdapter(newBottomMenueAdapter);
        // With the cache as large as the list, the view for every item is kept.
        recyclerViewNavigation.setItemViewCacheSize(bottomNavModuleList.size());
    }

    //Code For Location

    public void createLocationRequest() {
        // Updates are requested every 10 s and accepted as often as every 5 s, at high accuracy.
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    public void getLastLocation() {
        // Without fine or coarse location permission this returns silently; permission is not
        // requested here.
        if (ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fusedLocationClient.getLastLocation()
                .addOnCompleteListener(new OnCompleteListener<Location>() {
                    @Override
                    public void onComplete(@NonNull Task<Location> task) {
                        task.isSuccessful();
                    }
                });
    }

    public void checkForNewLocation() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();

        SettingsClient client = LocationServices.getSettingsClient(mContext);
        // The builder has no location requests added, so the check covers none in particular.
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                // Updates start when the settings check completes, whether it succeeded or failed.
                startLocationUpdates();
            }
        });
    }

    private void startLocationUpdates() {
        // The same permission guard applies; without permission no updates are requested and the
        // coordinates stay "0.0".
        if (ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Results arrive on the main looper, so the callback can set address_primary_sale
        // directly.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    @Override
    protected void onDestroy() {
        if (fusedLocationClient != null && locationCallback != null) {
            // Removing the callback stops location results from arriving after the screen is
            // destroyed.
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }
}
