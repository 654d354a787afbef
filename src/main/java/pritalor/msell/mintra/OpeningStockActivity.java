/*
 * Lets the user enter opening stock per product, grouped by category in an expandable list backed
 * by OpeningSaleDataAdapter, and then submits or discards the order. onCreate runs initData,
 * prepareData, setAdapter and getLatlongAddress in that order: the adapter needs the database
 * helper, the filled group and product collections and the order id that the earlier steps set up.
 * Submit writes location, battery and GPS fields through UpdateDataStatus on "Primary_Sale" and
 * opens PrimarySalePreview for the order id. onResume refreshes the battery and GPS values that
 * submit writes. Backing out asks for confirmation and deletes the order's rows before returning
 * to Distributor.
 */
package pritalor.msell.mintra;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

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
import pritalor.msell.primarySale.PrimarySalePreview;

/**
 * Activity holding the order id, location and status values that the submit and cancel handlers
 * read.
 */
public class OpeningStockActivity extends AppCompatActivity {


    /**
     * This is the ExpandableListView itself, not an adapter; the adapter is dataadapter.
     */
    private ExpandableListView expendadapter;
    private OpeningSaleDataAdapter dataadapter;
    /**
     * Group labels in "classification/category" form, in cursor order; childdata maps each label
     * to its category id and allcategorystore maps it to the product names shown as children.
     */
    private List<String> Dataheader;
    private HashMap<String, String> childdata;
    private HashMap<String, List<String>> allcategorystore;
    private DataBaseManipulate db;
    ContentValues cv;
    private GPSTracker gps;
    /**
     * Last group expanded by the user, or -1 before any expansion; submit collapses it before
     * saving.
     */
    private int prevoiusgrps = -1;
    String value;
    private Context mContext;
    afterScanDatalistener listener;
    private static String SYNC_FILE_PATH;
    /**
     * order_id comes from Constants.orderId() once in initData; if it is empty, submit only shows
     * the "Order id Miss" toast.
     */
    private String dealer_id = "", dealer_name = "", order_id = "", current_date = "", current_time = "";
    String productname, productcases, productpieces, dealername;

    GetSyncData syncdata;
    /**
     * Kept as strings because they go straight into ContentValues; getLatlongAddress parses them
     * back with Double.valueOf for the address lookup.
     */
    private String latitude = "0.0";
    private String longitude = "0.0";
    private String address = "";
    /**
     * Both are set in onResume, so they hold values from the latest resume when submit runs.
     */
    private String battery_status = "", gps_status = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.opening_stock);


        // Must run before anything else here, since it finds the list view and creates db, which
        // later steps use.
        initData();

        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Opening Stock");
        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // prepareData fills the collections that setAdapter hands to the adapter, so this order
        // must hold.
        prepareData();
        setAdapter();
        getLatlongAddress();


        findViewById(R.id.btn_submit_primarysale).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    // Collapsing the open group and clearing focus happens before the database
                    // check, so no input view in the list keeps focus while the order is saved.
                    if (expendadapter.isGroupExpanded(prevoiusgrps)) {
                        expendadapter.collapseGroup(prevoiusgrps);
                    }

                    View currentfocus = getCurrentFocus();
                    if (currentfocus != null) {
                        currentfocus.clearFocus();
                    }

                    if (!order_id.equals("")) {

                        // Counts products the user has filled for this order; zero shows a toast
                        // and saves nothing.
                        int userentry = db.checkuserfillanyPrimarySaleproduct(order_id);
                        if (userentry > 0) {

                            // cv is a shared field, so it is cleared to drop keys from any earlier
                            // use.
                            cv.clear();
                            cv.put("primary_order_status", "Done");
                            cv.put("lat", latitude);
                            cv.put("lng", longitude);
                            cv.put("address", address);
                            cv.put("gps_status", gps_status);
                            cv.put("battery_status", battery_status);
                            cv.put("primary_mcc_mnc_cell_lacId", Constants.getMcc_Mnc_Lac_CellId(mContext));
                            db.UpdateDataStatus("Primary_Sale", cv);
                            // Runs only after the update above, once the order has been marked
                            // "Done".
                            db.insertStatusOfSyncData();

                            Intent previewScrren = new Intent(mContext, PrimarySalePreview.class);
                            previewScrren.putExtra("order_key", order_id);
                            startActivity(previewScrren);
                            overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);

                            // Finishing here means Back from the preview does not return to this
                            // entry screen.
                            finish();
                        } else {
                            Constants.customToast(OpeningStockActivity.this, "Please Fill Some Product First !!", 2);
                        }
                    } else {
                        Constants.customToast(OpeningStockActivity.this, "Order id Miss !!!", 2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // keep only one group expanded at a time
        expendadapter.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // Local to this listener and separate from the field prevoiusgrps; for example,
            // expanding group 2 and then group 5 collapses group 2.
            int prevoiusgrp = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                try {
                    prevoiusgrps = groupPosition;
                    if ((prevoiusgrp != -1) && (groupPosition != prevoiusgrp)) {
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
            public void onGroupCollapse(int groupPosition) {
                // Clears focus when a group closes, since its child views go away.
                View currentfocus = getCurrentFocus();
                if (currentfocus != null) {
                    currentfocus.clearFocus();
                }

            }
        });
        expendadapter.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Hides the keyboard on any scroll state change, whenever some view in the window
                // has focus.
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (getWindow().getCurrentFocus() != null) {
                    inputManager.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });


    }


    private void initData() {

        mContext = this;
        expendadapter = findViewById(R.id.expenddata);
        Dataheader = new ArrayList<>();
        childdata = new HashMap<>();
        allcategorystore = new HashMap<>();
        db = new DataBaseManipulate(mContext);
        syncdata = new GetSyncData(mContext);

        cv = new ContentValues();
        current_date = Validation.getDate();
        current_time = Validation.getTime();
        dealer_id = Constants.getPrefrence(mContext, "dealerid");
        dealer_name = Constants.getPrefrence(mContext, "dealername");
        order_id = Constants.orderId();


        gps = new GPSTracker(mContext);

    }


    /**
     * Two passes: first reads categories into the label list and id map, then queries products for
     * each label; a category with no products gets an empty list.
     */
    private void prepareData() {
        try {
            Cursor catcursor = db.getAllProductCategory();
            if (catcursor.getCount() > 0) {
                if (catcursor.moveToFirst()) {
                    do {
                        String cat_id = catcursor.getString(catcursor.getColumnIndex("category_id"));
                        String cat_name = catcursor.getString(catcursor.getColumnIndex("category_name"));
                        // trim() here throws on a null classification name; the outer catch then
                        // stops loading and leaves the categories read so far.
                        String classification_name = catcursor.getString(catcursor.getColumnIndex("classification_name")).trim();
                        // Example: classification "A" and category " B " give the label "A/B".
                        String fullcat_name = classification_name + "/" + cat_name.trim();
                        Dataheader.add(fullcat_name);
                        childdata.put(fullcat_name, cat_id);
                    } while (catcursor.moveToNext());
                }
            }
            catcursor.close();

            int h = Dataheader.size();
            for (int i = 0; i < h; i++) {
                List<String> pname = new ArrayList<>();
                String catnames = Dataheader.get(i);
                // The id is looked up by label, so two categories with the same label both get the
                // id of the one read last.
                String catids = childdata.get(catnames);
                Cursor productcursor = db.getProductRegardingCategory(catids);
                if (productcursor.getCount() > 0) {
                    if (productcursor.moveToFirst()) {
                        do {
                            String product_name = productcursor.getString(productcursor.getColumnIndex("p_name"));
                            pname.add(product_name);
                        } while (productcursor.moveToNext());
                    }
                }
                productcursor.close();

                allcategorystore.put(Dataheader.get(i), pname);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setAdapter() {
        // FOCUS_BEFORE_DESCENDANTS lets the list take focus before its child rows.
        expendadapter.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        expendadapter.setGroupIndicator(null);
        // The adapter gets the same list and map objects built in prepareData, along with the
        // dealer, order, date and time values set in initData.
        dataadapter = new OpeningSaleDataAdapter(mContext, Dataheader, allcategorystore, dealer_id, order_id, current_date, current_time, dealer_name);

        expendadapter.setAdapter(dataadapter);
        dataadapter.setActivity(OpeningStockActivity.this);

    }


    /**
     * Stores coordinates from GPSTracker, or "0.0" for both when the tracker cannot locate and
     * both providers are off.
     */
    private void getLatlongAddress() {
        try {

            // check if GPS enabled
            if (!gps.canGetLocation() && (!gps.isGPSEnabled && !gps.isNetworkEnabled)) {
                // can't get location
                // GPS or Network is not enabled
                latitude = "0.0";
                longitude = "0.0";
            } else {
                latitude = Double.toString((gps.getLatitude()));
                longitude = Double.toString((gps.getLongitude()));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try, so an address lookup is made even when the coordinates stayed at "0.0".
        address = Constants.showLocationString(Double.valueOf(latitude), Double.valueOf(longitude), mContext);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Shows the automatic date/time dialog on each resume while automatic time is off.
        if (!(Variables.isTimeAutomatic(mContext))) {
            Variables.dialogAutomaticDateTime(mContext);
        }
        gpsEnabledCheck();
        battery_status = "" + Constants.getBatteryPercentage(mContext);
        LocationManager location = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // gps_status is "1" when the GPS provider is off and "0" when it is on.
        if (!location.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            gps_status = "1";

        } else {
            gps_status = "0";
        }
    }


    private void gpsEnabledCheck() {
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Checked on each resume, so the prompt comes back if GPS is still off after returning
        // from settings.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }
    }

    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Non-cancelable: "Yes" opens location settings, "No" closes this screen.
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
                        OpeningStockActivity.this.finish();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * Stores the listener that a caller supplies for scan results.
     */
    public void setScanDataContext(afterScanDatalistener listener) {
        this.listener = listener;
    }

    public interface afterScanDatalistener {
        void getScanData(String data, String islandcaptain);
    }

    /**
     * Back never closes the screen directly; it always goes through the cancel confirmation.
     */
    @Override
    public void onBackPressed() {
        cancel_Dialog();
    }

    public void cancel_Dialog() {
        final Dialog dialog = new Dialog(OpeningStockActivity.this, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Non-cancelable, so only the two buttons can close it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);

        ImageView iv_icon = dialog.findViewById(R.id.title_icon);
        TextView tv_head = dialog.findViewById(R.id.txt_dialog_title);
        TextView text_dialog = dialog.findViewById(R.id.text_dialog);
        Button dialogButton = dialog.findViewById(R.id.btn_cancel);
        Button dialogButton1 = dialog.findViewById(R.id.Ok_btn);

        iv_icon.setImageResource(R.drawable.ic_information);
        tv_head.setText("Cancel");
        text_dialog.setText("Do you really want to cancel ?");
        dialogButton.setText("No");
        dialogButton1.setText("Yes");


        dialogButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // "Yes" deletes this order's "Primary_Sale" rows, then opens Distributor with
                // FLAG_ACTIVITY_CLEAR_TOP and finishes this screen.
                int delete_status = db.deletePrimarySaleOrder("Primary_Sale", order_id);

                System.out.println("delete_status------" + delete_status);
                Intent homescreen = new Intent(OpeningStockActivity.this, Distributor.class);
                homescreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(homescreen);
                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                dialog.dismiss();
                finish();

            }
        });
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.show();
    }

}
