/*
 * Builds an order-entry screen from the local database and tracks the device's location while the
 * user fills it in. Category rows become list headers of the form "classification/category", each
 * mapped to its product names. Fused location updates keep strlat, strlng and address current and
 * show the address on screen. Submitting marks the stored order "Done" with location, battery, GPS
 * and cell data, may add a geofence row for the dealer, and opens the preview screen. Back, from
 * the toolbar or the device, asks whether to delete the unbooked order and return to Distributor.
 */
package pritalor.msell.aipl;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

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
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.geoFancing.Geo_Fance;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Variables;

public class AiplPrimaryBooking extends AppCompatActivity {

    /**
     * Assigned in getLatlongMCCMNCAddress, and onDestroy uses it to remove the update callback.
     */
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Receives the fused updates and rewrites strlat, strlng, address and the address label on
     * each batch.
     */
    private LocationCallback locationCallback;
    /**
     * Filled by createLocationRequest, which runs before checkForNewLocation can reach
     * startLocationUpdates, so it is set by the time updates are requested.
     */
    LocationRequest locationRequest;
    Context mContext;
    /**
     * Supplies the coordinates for a new geofence row on submit, separately from the
     * fused-location values in strlat and strlng.
     */
    private GPSTracker gps;

    /**
     * Holds the ExpandableListView itself, not an adapter; dataadapter is the adapter.
     */
    private ExpandableListView expendadapter;
    private List<String> listDataHeader;
    /**
     * Maps each header string to its product names; a header with no products gets an empty list.
     */
    private HashMap<String, List<String>> allcategorystore;
    String activity_name = "";
    public String retailer_name;
    /**
     * Headers in database order. childdata and allcategorystore use these same strings as keys.
     */
    private List<String> Dataheader;
    /**
     * Maps a header to its category id. Two categories with the same header text leave two entries
     * here but only the last id in the map.
     */
    private HashMap<String, String> childdata;
    private AiplPrimaryAdapter dataadapter;
    private Util u;
    private DataBaseManipulate dm;
    /**
     * Shared value bag, cleared before the submit writes into it.
     */
    private ContentValues cv;
    /**
     * Coordinates stay "0.0" until a location callback replaces them. A null location in a batch
     * puts them back to "0.0".
     */
    private String strlat = "0.0", strlng = "0.0", str_mcc_mnc_lac_cellId = "", strImei = "";
    /**
     * Refreshed in onResume: battery_status is the percentage as text, and gps_status is "1" when
     * the GPS provider is off, "0" when on.
     */
    private String battery_status = "", gps_status = "";
    private String dealer_name = "", dealer_name1 = "";
    private String company_id;
    private String address;
    public String mRemarks;
    TextView address_aipl_primary_booking;
    /**
     * Read from the "aipl_order_id" preference; while it is empty, submit stops with a toast.
     */
    private String order_id="";

    // last expanded group, collapsed before submitting
    private int prevoiusgrps = -1;
    public String productcat_id = "", new_orderid = "", productcat_name = "";
    public String dealer_id = "", beat_id = "",retailer_id="",mcc_mnc_lac_cellId="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aipl_primary_booking);
        Toolbar mtoolbar = findViewById(R.id.toolbar);
        TextView toolbartitle = findViewById(R.id.custom_title);
        dm = new DataBaseManipulate(AiplPrimaryBooking.this);
        dm.getCompanyId();
        activity_name = Constants.getPrefrence(AiplPrimaryBooking.this, "Activity_Name");
        toolbartitle.setText("AIPL Quotation");
        mtoolbar.setTitle("");
        setSupportActionBar(mtoolbar);
        mtoolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
            overridePendingTransition(R.anim.animation_enter_from_right,
                    R.anim.exit_animation_leave_to_right);
        });

        // Order matters here: mContext and the views must exist before prepareData and setAdapter.
        // The adapter receives the field values held at this moment, so strlat and strlng are
        // "0.0", address is null, and the cell id is still empty.
        InitializationData();
        prepareData();
        setAdapter();
        getLatlongMCCMNCAddress();

        // Submit first collapses the open group and clears focus, then needs a non-empty order id
        // and at least one filled product before it writes anything.
        findViewById(R.id.btn_submit_balancestock).setOnClickListener(v -> {
            try{
                if (expendadapter.isGroupExpanded(prevoiusgrps)) {
                    expendadapter.collapseGroup(prevoiusgrps);
                    View view = getCurrentFocus();
                    if (view != null) {
                        view.clearFocus();
                    }
                }
                if(!order_id.equals("")){
                    if(dm.checkUserFillAnyAiplProduct(order_id)>0){
                        // The shared cv may still hold earlier keys, so it is cleared so that only
                        // the columns below go into the update.
                        cv.clear();
                        cv.put("lat",strlat);
                        cv.put("lng",strlng);
                        cv.put("address",address);
                        cv.put("gps_status",gps_status);
                        cv.put("battery_status",battery_status);
                        cv.put("mcc_mnc_lac_cellId",str_mcc_mnc_lac_cellId);
                        // The location values are whatever the callback last wrote; with no fix
                        // yet that is "0.0", "0.0" and a null address.
                        cv.put("balance_order_status","Done");
                        long status=dm.UpdateDataStatus("Aipl_PrimaryBooking",cv);
                        if(status>0){
                            dm.insertStatusOfSyncData();
                            // A geofence row is added only when the update changed at least one
                            // row and no coordinates are stored for this dealer yet.
                            if (dm.checkRetailerLat_Long(dealer_id) <= 0) {
                                // This local ContentValues shadows the field, so the update values
                                // above are left untouched.
                                ContentValues cv = new ContentValues();
                                cv.clear();
                                cv.put("dealer_and_retailer_id", dealer_id);
                                cv.put("latitude", gps.getLatitude());
                                cv.put("longitude", gps.getLongitude());
                                // The dealer entry is written with role 2 and the GPSTracker
                                // coordinates.
                                cv.put("role", 2);
                                cv.put("name", dealer_name);
                                long check_geofence_table = dm.InsertData("geo_fancing_table", cv, "id");
                                if (check_geofence_table > 0) {
                                    dm.insertStatusOfSyncData();
                                    // Stops the geofence timer, then rebuilds its data one second
                                    // later on this thread's looper, after the new row is in
                                    // place.
                                    Geo_Fance.getInstance(mContext).stoptimertask();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Geo_Fance.getInstance(mContext).prepareLatLongData();
                                        }
                                    }, 1000);
                                }
                            }
                        }

                        // Reached whenever at least one product is filled, even if the status
                        // update changed no rows.
                        Intent ii = new Intent(mContext,AiplPrimaryBookingPreview.class);
                        ii.putExtra("order_key",order_id);
                        startActivity(ii);
                        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                    }else{
                        Constants.customToast(AiplPrimaryBooking.this,"Please Fill Some Product First !!",2);
                    }
                }else{
                    Constants.customToast(AiplPrimaryBooking.this,"Order id Miss !!!",1);
                }

            }catch (Exception e){
                e.printStackTrace();
            }

        });

        //for expend listData
        expendadapter.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // The listener keeps its own last group, apart from the outer prevoiusgrps. For
            // example, expanding 0 and then 2 collapses 0 and stores 2, so this listener leaves at
            // most one group open.
            int prevoiusgrp = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                try {
                    /* prevoiusgrp store the int type value of prevoius expendable listview data.
                    and again when user click on next one list data then collapse->
                    store to prevoiusgrp variable */
                    prevoiusgrps = groupPosition;
                    if ((this.prevoiusgrp != -1) && (groupPosition != this.prevoiusgrp)) {
                        expendadapter.collapseGroup(this.prevoiusgrp);
                    }
                    this.prevoiusgrp = groupPosition;
                    // Clears focus from any input in the group that is closing.
                    View view = getCurrentFocus();
                    if (view != null) {
                        view.clearFocus();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //for group collapse listener
        expendadapter.setOnGroupCollapseListener(groupPosition -> {
            View view = getCurrentFocus();
            if (view != null) {
                view.clearFocus();
            }
        });


        expendadapter.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // hide the keyboard while scrolling
                InputMethodManager inputMethodManager = (InputMethodManager) AiplPrimaryBooking.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                // hideSoftInputFromWindow needs a window token, which only exists when some view
                // has focus.
                if (AiplPrimaryBooking.this.getWindow().getCurrentFocus() != null) {
                    inputMethodManager.hideSoftInputFromWindow(AiplPrimaryBooking.this.getWindow().getCurrentFocus().getWindowToken(),0);
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

    }

    /**
     * Must run before prepareData and setAdapter. It sets mContext and creates the helpers, then
     * loads dealer id, dealer name and order id from preferences.
     */
    private void InitializationData() {
        mContext=this;
        expendadapter = (ExpandableListView) findViewById(R.id.list_balance_stock_expand);
        Dataheader = new ArrayList<>();
        childdata = new HashMap<>();
        allcategorystore = new HashMap<>();
        u = new Util(mContext);
        cv = new ContentValues();
        dm = new DataBaseManipulate(mContext);
        gps = new GPSTracker(mContext);
        company_id = dm.getCompanyId();
        address_aipl_primary_booking=findViewById(R.id.address_aipl_primary_booking);
        dealer_id = Constants.getPrefrence(mContext, "dealerid");
        dealer_name = Constants.getPrefrence(mContext, "dealername");
        order_id = Constants.getPrefrence(mContext, "aipl_order_id");
        strImei=u.imei();

    }

    /**
     * Runs in two passes. First every category row adds a header, so classification " Paints "
     * with category "Primer " gives "Paints/Primer". Then each header's category id is looked up
     * and its p_name values are collected. A thrown exception is printed and leaves the lists only
     * partly filled.
     */
    private void prepareData() {
        try {
            Cursor cursor;
            Cursor prt_chld_Cursor;
            dm = new DataBaseManipulate(mContext);
            cursor = dm.getAllProductCategory();
            // With zero rows, Dataheader stays empty and the loop below does nothing.
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        String categoryId = cursor.getString(cursor.getColumnIndex("category_id"));
                        String categoryName = cursor.getString(cursor.getColumnIndex("category_name"));
                        String classificationName = cursor.getString(cursor.getColumnIndex("classification_name"));
                        String title_header = classificationName.trim() + "/" + categoryName.trim();
                        Dataheader.add(title_header);
                        childdata.put(title_header, categoryId);
                    } while (cursor.moveToNext());
                }
            }
            cursor.close();

            for (int i = 0; i < Dataheader.size(); i++) {
                ArrayList<String> arraylistchield = new ArrayList<>();
                String tittle_Data = Dataheader.get(i);
                String catIds = childdata.get(tittle_Data);
                // One product query runs per header, so N categories mean N further queries.
                prt_chld_Cursor = dm.getProductRegardingCategory(catIds);
                if (prt_chld_Cursor.getCount() > 0) {
                    if (prt_chld_Cursor.moveToFirst()) {
                        do {
                            String pName = prt_chld_Cursor.getString(prt_chld_Cursor.getColumnIndex("p_name"));
                            arraylistchield.add(pName);
                        } while (prt_chld_Cursor.moveToNext());
                    }
                }
                prt_chld_Cursor.close();
                allcategorystore.put(Dataheader.get(i), arraylistchield);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the default group arrow and lets the list take focus before its child views do. It
     * then passes the order context to AiplPrimaryAdapter.
     */
    private void setAdapter() {
        expendadapter.setDescendantFocusability(ExpandableListView.FOCUS_BEFORE_DESCENDANTS);
        expendadapter.setGroupIndicator(null);
        dataadapter = new AiplPrimaryAdapter(mContext, Dataheader, allcategorystore,dealer_id,order_id,strlat,strlng,str_mcc_mnc_lac_cellId,address,strImei,retailer_id,retailer_name,beat_id);
        expendadapter.setAdapter(dataadapter);
    }

    // Get MCC, MNC, LAC, cell id and lat/long with address
    private void getLatlongMCCMNCAddress() {
        try {

            //new provider client
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext);

            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {

                    // Every location in the batch is applied in turn, so the last one decides the
                    // values shown. A null entry blanks the label but leaves address at its
                    // previous value.
                    for (Location location : locationResult.getLocations()) {
                        if (location != null) {
                            strlat = String.valueOf(location.getLatitude());
                            strlng = String.valueOf(location.getLongitude());
                            // The coordinates are parsed back from the strings just built and
                            // turned into readable text for the label.
                            address = Constants.showLocationString(Double.parseDouble(strlat), Double.parseDouble(strlng), mContext);
                            address_aipl_primary_booking.setText(address);
                        } else {
                            strlat = String.valueOf(0.0);
                            strlng = String.valueOf(0.0);
                            address_aipl_primary_booking.setText(" ");
                        }
                    }
                }
            };
            getLastLocation();
            createLocationRequest();
            checkForNewLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        str_mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(mContext);
    }

    /**
     * The device back press never closes the screen directly; it always goes through the
     * confirmation dialog.
     */
    @Override
    public void onBackPressed() {
        cancel_Dialog();
    }

    /**
     * The dialog can be closed only with its buttons. Yes deletes this order's rows with the
     * "false" argument, then opens Distributor with CLEAR_TOP; No only dismisses the dialog.
     */
    public void cancel_Dialog() {
        final Dialog dialog = new Dialog(mContext, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        ImageView image = (ImageView) dialog.findViewById(R.id.title_icon);
        TextView header = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        TextView txtmsg = (TextView) dialog.findViewById(R.id.text_dialog);
        Button btnNo = (Button) dialog.findViewById(R.id.btn_cancel);
        Button btnYes = (Button) dialog.findViewById(R.id.Ok_btn);
        image.setImageResource(R.drawable.ic_information);
        header.setText(R.string.cancel);
        txtmsg.setText(R.string.do_you_want_cancel);
        btnNo.setText(R.string.no);
        btnYes.setText(R.string.yes);
        btnYes.setOnClickListener(v -> {
            int i = dm.deleteNonbookedAiplOrder("Aipl_PrimaryBooking", order_id, "false");
            System.out.println("deletestatus" + i);
            Intent ii = new Intent(mContext, Distributor.class);
            ii.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            dialog.dismiss();
            startActivity(ii);
            overridePendingTransition(R.anim.exit_animation_enter_from_right,
                    R.anim.exit_animation_leave_to_right);
        });

        btnNo.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When automatic date and time is off, a dialog about it is shown on each resume.
        if (!(Variables.isTimeAutomatic(mContext))) {
            Variables.dialogAutomaticDateTime(mContext);
        }
        gpsEnabledCheck();
        battery_status = "" + Constants.getBatteryPercentage(mContext);
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gpsStatus = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // The flag is inverted here: a disabled provider gives "1".
        if (gpsStatus == false) {
            gps_status = "1";
        } else {
            gps_status = "0";
        }
    }

    // Check whether GPS is enabled
    private void gpsEnabledCheck() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }
    }

    // Alert shown when GPS is off
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", (dialog, id) -> startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton("No", (dialog, id) -> {
                    dialog.cancel();
                    finish();
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Asks for high-accuracy updates every 10000 ms, delivered no faster than every 5000 ms.
     */
    public void createLocationRequest() {
        // Create the location request to start receiving updates
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Returns without requesting anything when neither fine nor coarse location permission is
     * granted.
     */
    public void getLastLocation() {
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fusedLocationClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
            @Override
            public void onComplete(@NonNull Task<Location> task) {
                task.isSuccessful();
            }
        });
    }

    /**
     * The settings builder has no location request added. The completion listener runs on success
     * and on failure, so updates start either way and only the permission check can block them.
     */
    public void checkForNewLocation() {
        // Check the device location settings
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();

        SettingsClient client = LocationServices.getSettingsClient(mContext);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
        // Start location updates
        task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                startLocationUpdates();

            }
        });
    }

    /**
     * Uses the main looper so the callback runs on the UI thread, where it can set the label text
     * directly.
     */
    private void startLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    @Override
    protected void onDestroy() {
        // Both checks are needed because setup inside the try block may have failed before either
        // field was assigned.
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }
}
