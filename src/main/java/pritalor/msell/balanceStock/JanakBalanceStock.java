/*
 * Screen where a user records stock on hand for the dealer and order id held in preferences. It
 * reads product categories from the local database and keeps only those with at least one product
 * whose rate is not "0.00". It shows them in an expandable list in which only one group stays open
 * at a time. Fused location updates keep the latitude, longitude and address fields current.
 * Submit writes those values with battery, GPS and cell data into the Balance_Stock rows, marks
 * them "Done" and opens the preview screen. Back asks for confirmation and then deletes the
 * order's unbooked rows. onCreate must call initData before prepareData and setAdapter, because
 * initData creates the lists and maps those two fill and read.
 */
package pritalor.msell.balanceStock;

import android.Manifest;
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
import android.view.ViewGroup;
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
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Variables;

/**
 * Subclasses can replace the list adapter and the preview screen through stockAdapter and
 * previewClass; everything else here is shared.
 */
public class JanakBalanceStock extends AppCompatActivity {
    private ExpandableListView expendadapter;
    /**
     * Index of the group most recently expanded, or -1 before any expansion; Submit reads it to
     * collapse that group first.
     */
    private int prevoiusgrps = -1;
    private BaseExpandableListAdapter dataadapter;
    private List<String> Dataheader;

    private HashMap<String, String> childdata;
    private HashMap<String, List<String>> allcategorystore;

    private Util u;
    private ContentValues cv;
    private DataBaseManipulate dm;
    private GPSTracker gps;
    private Context mContext;
    /**
     * Latitude and longitude stay "0.0" until the location callback delivers a fix. The callback
     * also resets them to "0.0" when it receives a null location.
     */
    private String dealer_id = "", order_id = "", strlat = "0.0", strlng = "0.0", str_mcc_mnc_lac_cellId = "";
    private String strImei = "", dealer_name = "", dealer_name1 = "";
    /**
     * Both fields are refreshed on every onResume. gps_status is "1" when the GPS provider is off
     * and "0" when it is on.
     */
    private String battery_status = "", gps_status = "";
    private FusedLocationProviderClient fusedLocationClient;
    LocationRequest locationRequest;
    private LocationCallback locationCallback;
    /**
     * Stays null until the first location fix, so an early Submit stores a null address.
     */
    private String address;

    TextView address_balance_stock;
    private TextView grandTotalTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_stock);

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbar_title = findViewById(R.id.custom_title);
        toolbar_title.setText(R.string.stock_in_hand);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.exit_animation_leave_to_right);
            }
        });

        // The adapter built in setAdapter receives the coordinate, cell id and address values as
        // they stand at this point. These are still the field initialisers, because the location
        // lookup starts on the next line.
        initData();
        prepareData();
        setAdapter();
        getLatlongMCCMNCAddress();

        findViewById(R.id.btn_submit_balancestock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Collapses the open group and clears focus so no input field in the list
                    // keeps focus while the order is checked and saved.
                    if (expendadapter.isGroupExpanded(prevoiusgrps)) {
                        expendadapter.collapseGroup(prevoiusgrps);
                        View v = getCurrentFocus();
                        if (v != null) v.clearFocus();
                    }
                    if (!order_id.equals("")) {

                        // Submit goes ahead only when the database reports at least one product
                        // filled for this order; a count of 0 shows the "fill some product" toast.
                        int checkDataBeenFilledForOrderId = dm.checkuserfillanyBalanckStockproduct(order_id);
                        if (checkDataBeenFilledForOrderId > 0) {
                            cv.clear();
                            cv.put("lat", strlat);
                            cv.put("lng", strlng);
                            cv.put("address", address);
                            cv.put("gps_status", gps_status);
                            cv.put("battery_status", battery_status);
                            cv.put("mcc_mnc_lac_cellId", str_mcc_mnc_lac_cellId);
                            cv.put("balance_order_status", "Done");
                            // Writes the latest location, address, battery and GPS status into
                            // Balance_Stock and marks it "Done". A sync-status entry is added only
                            // when the update reports more than zero affected rows.
                            long statusOfInsertedorder = dm.UpdateDataStatus("Balance_Stock", cv);
                            if (statusOfInsertedorder > 0) {
                                dm.insertStatusOfSyncData();
                            }
                            // The preview activity comes from previewClass() and receives the
                            // order id under "order_key". It opens even when the update changed no
                            // rows.
                            Intent int_bs = new Intent(mContext, previewClass());
                            int_bs.putExtra("order_key", order_id);
                            startActivity(int_bs);
                            overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                        } else {
                            Constants.customToast(JanakBalanceStock.this, "Please Fill Some Product First !!", 2);
                        }

                    } else {
                        Constants.customToast(JanakBalanceStock.this, "Order id Miss !!!", 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        expendadapter.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // This listener keeps its own previous-group index, separate from the activity's
            // prevoiusgrps. Example: expanding group 2 and then group 5 collapses group 2, and
            // afterwards both indexes hold 5.
            int prevoiusgrp = -1;

            public void onGroupExpand(int arg0) {
                try {
                    prevoiusgrps = arg0;
                    if ((prevoiusgrp != -1) && (arg0 != prevoiusgrp)) {
                        expendadapter.collapseGroup(prevoiusgrp);
                    }
                    prevoiusgrp = arg0;
                    View v = getCurrentFocus();
                    if (v != null) v.clearFocus();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        expendadapter.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            public void onGroupCollapse(int arg0) {
                View v = getCurrentFocus();
                if (v != null) {
                    v.clearFocus();
                }
            }
        });
        // Any change of scroll state hides the soft keyboard if a view has focus. The onScroll
        // callback does nothing.
        expendadapter.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (getWindow().getCurrentFocus() != null)
                    imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
            }

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    private void prepareData() {
        try {
            // Replaces the DataBaseManipulate instance that initData already created.
            dm = new DataBaseManipulate(mContext);
            String comp_id = dm.getCompanyId();
            Cursor c = dm.getAllProductCategory();
            if (c.getCount() > 0) {
                if (c.moveToFirst()) {
                    do {
                        String category_id = c.getString(c.getColumnIndex("category_id"));
                        String category_name = c.getString(c.getColumnIndex("category_name"));
                        String category_name1 = c.getString(c.getColumnIndex("classification_name"));
                        // The group label is "classification/category" with both parts trimmed,
                        // for example "Paints/Primer". When the company id is "50", the label is
                        // only the trimmed category name.
                        category_name1 = category_name1.trim() + "/" + category_name.trim();
                        if (comp_id.equals("50")) {
                            category_name1 = category_name.trim();
                        }
                        List<String> product = null;
                        int size = Dataheader.size();
                        product = new ArrayList<>();
                        Cursor c1;
                        // When other module "5" is enabled, the list uses the dealer's products
                        // for this category that are not in an order. Otherwise it uses every
                        // product of the category.
                        if (dm.getOtherModuleId("5").equals("5")) {
                            c1 = dm.getDealerProductRegardingCategoryNotInOrder(category_id, dealer_id);
                        } else {
                            c1 = dm.getProductRegardingCategory(category_id);
                        }
                        // a category is shown only if at least one of its products has a non-zero rate
                        boolean isData = false;
                        if (c1.getCount() > 0) {
                            if (c1.moveToFirst()) {
                                do {
                                    product.add(c1.getString(c1.getColumnIndex("p_name")));
                                    String pcsRate = c1.getString(c1.getColumnIndex("dealer_rate"));
                                    String drumorinnerbox_Rate = c1.getString(c1.getColumnIndex("dealer_pcs_rate"));
                                    String other_dealer_rate = c1.getString(c1.getColumnIndex("other_dealer_rate"));
                                    // Rates are compared as strings against "0.00", so a value
                                    // such as "0" or "0.0" counts as non-zero. Example:
                                    // dealer_rate "0.00", dealer_pcs_rate "12.50" and
                                    // other_dealer_rate "0.00" make isData true. The product names
                                    // list still includes products whose rates are all zero.
                                    if (!pcsRate.equals("0.00") || !other_dealer_rate.equals("0.00") || !drumorinnerbox_Rate.equals("0.00")) {
                                        isData = true;
                                    }
                                } while (c1.moveToNext());
                            }
                        }
                        c1.close();
                        // If two categories produce the same label, Dataheader holds the label
                        // twice, while both maps keep only the later category's id and products.
                        if (isData) {
                            Dataheader.add(category_name1);
                            childdata.put(category_name1, category_id);
                            allcategorystore.put(category_name1, product);
                        }
                    } while (c.moveToNext());
                }
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        mContext = this;
        expendadapter = findViewById(R.id.list_balance_stock_expand);
        Dataheader = new ArrayList<String>();
        childdata = new HashMap<String, String>();
        allcategorystore = new HashMap<String, List<String>>();
        // This placeholder adapter is never attached, because setAdapter replaces it with the one
        // from stockAdapter.
        dataadapter = new JanakBalanceStockAdapter(mContext);
        u = new Util(mContext);
        cv = new ContentValues();
        dm = new DataBaseManipulate(mContext);
        gps = new GPSTracker(mContext);

        // All three ids come from shared preferences. An empty order id later makes Submit show
        // "Order id Miss" instead of saving.
        dealer_id = Constants.getPrefrence(mContext, "dealerid");
        dealer_name = Constants.getPrefrence(mContext, "dealername");
        order_id = Constants.getPrefrence(mContext, "Balance_order_Id");
        strImei = u.imei();
        address_balance_stock = findViewById(R.id.address_balance_stock);
    }

    private void setAdapter() {
        // Lets the list itself take focus before its child rows.
        expendadapter.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        expendadapter.setGroupIndicator(null);
        // The adapter receives the category labels and their product-name lists together with
        // dealer, order, location, cell and device identifiers.
        dataadapter = stockAdapter(Dataheader, allcategorystore, dealer_id, order_id, strlat, strlng, str_mcc_mnc_lac_cellId, address, strImei);
        expendadapter.setAdapter(dataadapter);
    }

    /** The stock list's adapter; BalanceStock hands in its own. */
    BaseExpandableListAdapter stockAdapter(List<String> header, HashMap<String, List<String>> data, String dealerId, String orderId,
                                           String lat, String lng, String cellId, String address, String imei) {
        return new JanakBalanceStockAdapter(mContext, header, data, dealerId, orderId, lat, lng, cellId, address, imei);
    }

    /** The preview that Submit opens; BalanceStock hands in its own. */
    Class<?> previewClass() {
        return JanakBalanceStockPreview.class;
    }

    private void getLatlongMCCMNCAddress() {
        try {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext);
            // Each callback may carry several locations. The loop overwrites the fields for each
            // one, so the last location in the batch wins. A null entry zeroes the coordinates but
            // leaves the earlier address string unchanged.
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    for (Location location : locationResult.getLocations()) {
                        if (location != null) {
                            strlat = String.valueOf(location.getLatitude());
                            strlng = String.valueOf(location.getLongitude());
                            // The address shown and later saved is built from the parsed
                            // coordinates through Constants.showLocationString.
                            address = Constants.showLocationString(Double.valueOf(strlat), Double.valueOf(strlng), mContext);
                            address_balance_stock.setText(address);
                        } else {
                            strlat = String.valueOf(0.0);
                            strlng = String.valueOf(0.0);
                            address_balance_stock.setText(" ");
                        }
                    }
                };
            };
            // getLastLocation ignores its result, so the fields change only through
            // locationCallback. createLocationRequest must run before the settings check
            // completes, because startLocationUpdates uses locationRequest.
            getLastLocation();
            createLocationRequest();
            checkForNewLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The cell identifiers are read even if the location setup above threw an exception.
        str_mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(mContext);
    }

    @Override
    public void onBackPressed() {
        // Both the system back key and the toolbar arrow, which calls this method, open the cancel
        // dialog instead of leaving directly.
        cancel_Dialog();
    }

    public void cancel_Dialog() {
        final Dialog dialog = new Dialog(JanakBalanceStock.this, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);


        // The dialog can only be closed through its two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);

        ImageView dialog_title = dialog.findViewById(R.id.title_icon);
        TextView txt_dialog_title = dialog.findViewById(R.id.txt_dialog_title);
        TextView message_text_dialog = dialog.findViewById(R.id.text_dialog);
        // The variable names are crossed with the labels: btnok is the "No" button that only
        // dismisses, and btncancel is the "Yes" button that deletes and leaves.
        final Button btnok = dialog.findViewById(R.id.btn_cancel);
        final Button btncancel = dialog.findViewById(R.id.Ok_btn);

        dialog_title.setImageResource(R.drawable.ic_information);
        txt_dialog_title.setText("Cancel");
        message_text_dialog.setText("Do you want to cancel ?");
        btnok.setText("No");
        btncancel.setText("Yes");
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes this order's Balance_Stock rows that are flagged "false". The returned
                // count is only printed.
                int deletestatus = dm.deleteNonbookedBalanceStockOrder("Balance_Stock", order_id, "false");
                System.out.println("deletestatus" + deletestatus);
                Intent mainIntent = new Intent(JanakBalanceStock.this, Distributor.class);
                // CLEAR_TOP brings an existing Distributor screen to the front and drops the
                // activities above it.
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                dialog.dismiss();
                startActivity(mainIntent);
                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
            }
        });

        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When automatic date and time is turned off, a dialog asks the user to turn it on.
        if (!Variables.isTimeAutomatic(mContext)) {
            Variables.dialogAutomaticDateTime(mContext);
        }
        // The GPS prompt can appear again on every resume, including the return from the settings
        // screen opened by its "Yes" button.
        gpsEnabledCheck();
        battery_status = Constants.getBatteryPercentage(mContext) + "";
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The flag is inverted against the provider state: disabled GPS stores "1" and enabled GPS
        // stores "0".
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            gps_status = "1";
        } else {
            gps_status = "0";
        }
    }

    private void gpsEnabledCheck() {
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }
    }

    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                        // Declining to enable GPS closes this screen.
                        JanakBalanceStock.this.finish();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    public void createLocationRequest() {
        locationRequest = LocationRequest.create();
        // Asks for high-accuracy fixes about every 10 seconds and accepts them no faster than
        // every 5 seconds.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    public void getLastLocation() {
        // Returns without any request when neither fine nor coarse location permission is granted.
        // This method does not ask the user for permission.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fusedLocationClient.getLastLocation()
                .addOnCompleteListener(new OnCompleteListener<Location>() {
                    @Override
                    public void onComplete(@NonNull Task<Location> task) {
                        // The outcome of the last-location task is checked but never used.
                        task.isSuccessful();
                    }
                });
    }

    public void checkForNewLocation() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        SettingsClient client = LocationServices.getSettingsClient(mContext);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
        // Updates start when the settings check completes, whether it succeeded or failed. The
        // check is built from an empty builder that has no location request added.
        task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                startLocationUpdates();
            }
        });
    }

    private void startLocationUpdates() {
        // The same permission guard as getLastLocation: without fine or coarse permission, no
        // updates are requested.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        // Callbacks are delivered on the main looper, so locationCallback can set the address
        // TextView directly.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    @Override
    protected void onDestroy() {
        // Both references may be null if getLatlongMCCMNCAddress threw before assigning them.
        // Removing the callback stops further location updates after the screen is destroyed.
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }
}
