/*
 * Shows an expandable list of product categories from the local database and lets the user enter
 * quantities for a primary sale order whose id comes from saved preferences. The header lists and
 * maps built in onCreate go to PrimarySaleDataAdapter, which handles the rows. Submit stamps the
 * order rows as "Done" with the latest location, GPS, battery and cell values, then opens the
 * preview. Back asks before deleting the order. A fused location callback keeps latitude,
 * longitude and address current for submit. Other parts export the day's rows to a shared
 * spreadsheet and post pending sync data, marking local tables on success.
 */
package pritalor.msell.primarySale;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.provider.Settings;
import android.util.Log;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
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
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import pritalor.msell.CurrentStockModel;
import pritalor.msell.Distributor.Distributor;
import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.Notification.Generate_Notification;
import pritalor.msell.R;
import pritalor.msell.allSyncMethod.GetSyncData;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.restapi.ApiClient;
import pritalor.msell.restapi.ApiInterface;
import pritalor.msell.senior_dashboard.BottomNavModel;
import pritalor.msell.senior_dashboard.NewBottomMenueAdapter;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Field values are filled across onCreate, onResume and async callbacks, and the submit handler
 * reads them as they stand at click time.
 */
public class PrimarySale extends AppCompatActivity {

    /**
     * Static context set in initData. The PostDataAsyncTask constructor sets it again, and
     * dialogs, intents and toasts across the class read it.
     */
    private static Context mContext;
    /**
     * Index of the group most recently expanded, or -1 before any expansion; the submit handler
     * collapses this group before checking the order.
     */
    private int prevoiusgrps = -1;

    /**
     * Maps each group header to the product names shown as that group's children; filled in the
     * second pass of the prepare methods.
     */
    private HashMap<String, List<String>> allcategorystore;
    /**
     * Group headers in display order; the adapter's group positions index into this list.
     */
    private List<String> Dataheader;
    /**
     * Maps each header to its category id. A repeated header string keeps only the id put last.
     */
    private HashMap<String, String> childdata;
    private PrimarySaleDataAdapter dataadapter;
    /**
     * All default to empty. An empty order_id after initData makes submit show the missing-order
     * toast instead of saving.
     */
    private String dealer_id = "", dealer_name = "", order_id = "";
    private ExpandableListView expendadapter;
    private DataBaseManipulate db;
    private GetSyncData syncdata;
    private String current_date = "", current_time = "";

    //scan data listener ................
    afterScanDatalistener listener;

    //share data function.........
    private static String SYNC_FILE_PATH;
    /**
     * One ContentValues reused for every status update, including from PostDataAsyncTask; each use
     * clears it first so earlier keys don't leak into the next update.
     */
    ContentValues cv;
    String dealername;
    String productname;
    String productcases;

    TextView address_primary_sale;
    String productpieces;
    private FusedLocationProviderClient fusedLocationClient;

    private String retailer_id = "", retailer_name = "", beat_id = "";
    GPSTracker gps;
    /**
     * Stay "0.0" until the location callback delivers a fix, and submit writes whatever values
     * they hold at that moment.
     */
    private String latitude = "0.0", longitude = "0.0";
    private String address = "";
    /**
     * Filled on every onResume: battery_status is the percentage as text, and gps_status is "1"
     * when the GPS provider is off and "0" when it is on.
     */
    private String battery_status = "", gps_status = "";
    String company_id = "", role_id = "";
    /**
     * Key passed to db.getUrlList; the string it returns picks the preference keys, the stock
     * fetch, and the sale-return branch on submit and cancel.
     */
    String assignCode = "MANTRAHERBALPROCESS";
    LocationRequest locationRequest;
    private LocationCallback locationCallback;

    NewBottomMenueAdapter newBottomMenueAdapter;
    RecyclerView recyclerViewNavigation;

    ArrayList<BottomNavModel> bottomNavModuleList;
    ArrayList<CurrentStockModel> reportingModelArrayList;
    //api interface............
    private ApiInterface apiInterface;
    String assignUrl = "";
    /**
     * Number of bottom-menu modules added in prepareDataList2, used as the grid span count so
     * every module sits in one row.
     */
    int count = 0;

    String value;

    /**
     * Order matters here: initData must run first because it creates db and reads the ids. The
     * header data must be built before setAdapter, because the adapter receives those lists.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.primary_sale);
        initData();
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView custom_title;
        custom_title = findViewById(R.id.custom_title);
        custom_title.setText(R.string.pri_ord_booking);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        assignUrl = db.getUrlList(assignCode);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Company id "213" uses the classification name alone as the group header. Every other
        // company uses "classification/category".
        if (company_id.equals("213")) {
            prepareDataRasna();
        } else {
            prepareData();
        }
        setAdapter();
        getLatlongAddress();

        // The remote stock refresh runs only when the assigned value matches the special process
        // code, compared ignoring case.
        if (assignUrl.equalsIgnoreCase("mantraHerbalProcess")) {
            checkBalanceStock(retailer_id);
        }

        // Submit: it checks that an order id exists and that at least one product row was filled,
        // stamps the rows, and hands the order to PrimarySalePreview.
        findViewById(R.id.btn_submit_primarysale).setOnClickListener(v -> {

            try {

                // The open group is collapsed and focus is cleared before the database is checked.
                // With no group ever expanded, the index is -1.
                if (expendadapter.isGroupExpanded(prevoiusgrps)) {
                    expendadapter.collapseGroup(prevoiusgrps);
                }

                View view = getCurrentFocus();
                if (view != null) {
                    view.clearFocus();
                }

                // An empty order id means initData found no saved order, so nothing is written and
                // a toast is shown.
                if (!order_id.equals("")) {
                    String modulePrefrence = Constants.getPrefrence(mContext, "sub_module_id");

                    // The sale-return sub module ("91" under the special process) checks and
                    // stamps Sale_Return; every other case uses Primary_Sale.
                    if (assignUrl.equalsIgnoreCase("mantraHerbalProcess") && modulePrefrence.equals("91")) {

                        // Only a count above zero lets the order go through. Zero filled rows
                        // leaves everything untouched and shows a toast.
                        if (db.checkuserfillanySaleReturnproduct(order_id) > 0) {
                            cv.clear();
                            cv.put("primary_order_status", "Done");
                            cv.put("lat", latitude);
                            cv.put("lng", longitude);
                            cv.put("address", address);
                            cv.put("gps_status", gps_status);
                            cv.put("battery_status", battery_status);
                            cv.put("primary_mcc_mnc_cell_lacId", Constants.getMcc_Mnc_Lac_CellId(mContext));
                            db.UpdateDataStatus("Sale_Return", cv);
                            // Records that sync data is pending after the status update, then
                            // opens the preview with the order id. finish removes this screen, so
                            // back from the preview does not return here.
                            db.insertStatusOfSyncData();
                            Intent i = new Intent(PrimarySale.mContext, PrimarySalePreview.class);
                            i.putExtra("order_key", order_id);
                            startActivity(i);
                            overridePendingTransition(R.anim.animation_enter_from_right,
                                    R.anim.animation_leave_out_to_left);
                            finish();

                        } else {
                            Constants.customToast(PrimarySale.this, "Please Fill Some Product First !!", 2);
                        }
                    } else {

                        // Same flow as the sale-return branch, but it counts and stamps rows in
                        // Primary_Sale.
                        if (db.checkuserfillanyPrimarySaleproduct(order_id) > 0) {
                            cv.clear();
                            cv.put("primary_order_status", "Done");
                            cv.put("lat", latitude);
                            cv.put("lng", longitude);
                            cv.put("address", address);
                            cv.put("gps_status", gps_status);
                            cv.put("battery_status", battery_status);
                            cv.put("primary_mcc_mnc_cell_lacId", Constants.getMcc_Mnc_Lac_CellId(mContext));
                            db.UpdateDataStatus("Primary_Sale", cv);
                            db.insertStatusOfSyncData();
                            Intent i = new Intent(PrimarySale.mContext, PrimarySalePreview.class);
                            i.putExtra("order_key", order_id);
                            startActivity(i);
                            overridePendingTransition(R.anim.animation_enter_from_right,
                                    R.anim.animation_leave_out_to_left);
                            finish();

                        } else {
                            Constants.customToast(PrimarySale.this, "Please Fill Some Product First !!", 2);
                        }
                    }

                } else {

                    Constants.customToast(PrimarySale.this, "Order id Miss !!!", 2);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Keeps only one group open. For example, if group 2 is open and group 5 expands, group 2
        // is collapsed and both trackers become 5.
        expendadapter.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            // The listener's own tracker, separate from the activity field, so that collapsing the
            // previous group here does not depend on submit's copy.
            int prevoiusgrp = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                try {

                    PrimarySale.this.prevoiusgrps = groupPosition;

                    // On the first expansion the tracker is -1, so nothing is collapsed. Expanding
                    // the same group again also collapses nothing.
                    if ((prevoiusgrp != -1) && groupPosition != prevoiusgrp) {
                        expendadapter.collapseGroup(prevoiusgrp);
                    }
                    prevoiusgrp = groupPosition;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Collapsing a group drops focus from any field inside it.
        expendadapter.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                View view = getCurrentFocus();
                if (view != null) {
                    view.clearFocus();
                }
            }
        });

        // hide keyboard on scroll
        this.expendadapter
                .setOnScrollListener(new AbsListView.OnScrollListener() {
                    // Any change of scroll state hides the soft keyboard if a view has focus.
                    // onScroll is left empty.
                    @Override
                    public void onScrollStateChanged(AbsListView view,
                                                     int scrollState) {

                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        if (getWindow().getCurrentFocus() != null) {
                            imm.hideSoftInputFromWindow(getWindow()
                                            .getCurrentFocus().getWindowToken(),
                                    0);
                        }
                    }

                    @Override
                    public void onScroll(AbsListView view,
                                         int firstVisibleItem,
                                         int visibleItemCount,
                                         int totalItemCount) {
                    }
                });

    }

    /**
     * Two passes. First, each category row adds a "classification/category" header and maps it to
     * its category id, for example "Oils/Hair" to its id. Second, each header's id is used to
     * query product names, which are stored as that group's children.
     */
    private void prepareData() {

        try {
            Cursor cd = db.getAllProductCategory();
            if (cd.getCount() > 0) {
                if (cd.moveToFirst()) {
                    do {
                        String categoryId = cd.getString(cd.getColumnIndex("category_id"));
                        String categoryName = cd.getString(cd.getColumnIndex("category_name"));
                        String classificationName = cd.getString(cd.getColumnIndex("classification_name"));
                        // Names are trimmed before joining. A null name throws, and the catch ends
                        // loading with only the headers read so far.
                        String combineName = classificationName.trim() + "/" + categoryName.trim();
                        Dataheader.add(combineName);
                        childdata.put(combineName, categoryId);
                    } while (cd.moveToNext());

                }
            }
            cd.close();

            // Reads the header count once; the loop only adds products and does not change
            // Dataheader.
            int length = Dataheader.size();
            for (int i = 0; i < length; i++) {
                ArrayList<String> product_name = new ArrayList<>();
                String key = Dataheader.get(i);

                // Looks up the category id through the header string, so headers must map
                // one-to-one to ids for each group to get its own products.
                Cursor cr = db.getProductRegardingCategory(childdata.get(key));

                if (cr.getCount() > 0) {
                    if (cr.moveToFirst()) {
                        do {
                            String productname = cr.getString(cr.getColumnIndex("p_name"));
                            product_name.add(productname);
                        } while (cr.moveToNext());

                    }
                }
                cr.close();

                allcategorystore.put(Dataheader.get(i), product_name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same two passes as prepareData, but the header is the classification name alone. Two
     * categories under one classification, say ids 4 and 7, add the same header twice; the map
     * keeps 7, so both groups list category 7's products.
     */
    private void prepareDataRasna() {

        try {
            Cursor cd = db.getAllProductCategory();
            if (cd.getCount() > 0) {
                if (cd.moveToFirst()) {
                    do {
                        String categoryId = cd.getString(cd.getColumnIndex("category_id"));
                        String categoryName = cd.getString(cd.getColumnIndex("category_name"));
                        String classificationName = cd.getString(cd.getColumnIndex("classification_name"));
                        String combineName = classificationName.trim();
                        Dataheader.add(combineName);
                        childdata.put(combineName, categoryId);
                    } while (cd.moveToNext());

                }
            }
            cd.close();

            int length = Dataheader.size();
            for (int i = 0; i < length; i++) {
                ArrayList<String> product_name = new ArrayList<String>();
                String key = Dataheader.get(i);

                Cursor cr = db.getProductRegardingCategory(childdata.get(key));

                if (cr.getCount() > 0) {
                    if (cr.moveToFirst()) {
                        do {
                            String productname = cr.getString(cr.getColumnIndex("p_name"));
                            product_name.add(productname);
                        } while (cr.moveToNext());

                    }
                }
                cr.close();

                allcategorystore.put(Dataheader.get(i), product_name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * mContext must be set first, since db, the adapter and the preference reads all use it. db
     * must exist before prepareDataList2 and the id lookups.
     */
    private void initData() {

        mContext = PrimarySale.this;
        expendadapter = findViewById(R.id.expenddata);
        Dataheader = new ArrayList<String>();
        childdata = new HashMap<String, String>();
        allcategorystore = new HashMap<String, List<String>>();
        // A placeholder adapter; setAdapter replaces it with one that carries the header data and
        // order ids.
        dataadapter = new PrimarySaleDataAdapter(mContext);

        db = new DataBaseManipulate(mContext);

        recyclerViewNavigation = findViewById(R.id.botto_nav_recycler);
        address_primary_sale = findViewById(R.id.address_primary_sale);

        prepareDataList2();

        syncdata = new GetSyncData(mContext);
        cv = new ContentValues();

        current_date = Validation.getDate();
        current_time = Validation.getTime();

        company_id = db.getCompanyId();
        role_id = db.getPersonRoleId();

        assignUrl = db.getUrlList(assignCode);

        // The special process reads upper-case preference keys, including retailer and beat. The
        // else branch uses lower-case dealer keys and leaves retailer and beat ids empty.
        if (assignUrl.equalsIgnoreCase("mantraHerbalProcess")) {

            dealer_id = Constants.getPrefrence(mContext, "DEALERID");
            dealer_name = Constants.getPrefrence(mContext, "DEALERNAME");

            retailer_id = Constants.getPrefrence(mContext, "RETAILERID");
            retailer_name = Constants.getPrefrence(mContext, "RETAILERNAME");
            beat_id = Constants.getPrefrence(mContext, "BEATID");
            order_id = Constants.getPrefrence(mContext, "PRIMARYSALE_ORDERID");
        } else {
            dealer_id = Constants.getPrefrence(mContext, "dealerid");
            dealer_name = Constants.getPrefrence(mContext, "dealername");
            order_id = Constants.getPrefrence(mContext, "PRIMARYSALE_ORDERID");
        }

        // GPSTracker is created here, while the coordinates actually stored come from the fused
        // location callback.
        gps = new GPSTracker(mContext);
    }

    /**
     * FOCUS_BEFORE_DESCENDANTS lets the list itself take focus before its child rows. A null group
     * indicator removes the default expand arrow.
     */
    private void setAdapter() {

        expendadapter.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        expendadapter.setGroupIndicator(null);

        dataadapter = new PrimarySaleDataAdapter(mContext, Dataheader,
                allcategorystore, dealer_id, order_id, current_date,
                current_time, dealer_name, retailer_id, retailer_name, beat_id);

        expendadapter.setAdapter(dataadapter);

        // Gives the adapter this activity so it can call back into it.
        dataadapter.setActivity(this); // setting activity.
    }

    /**
     * The system back press is replaced by the confirm dialog, so leaving always goes through
     * cancel_Dialog.
     */
    @Override
    public void onBackPressed() {
         cancel_Dialog();
    }

    /**
     * Not cancelable, so only the two buttons close it; the window is stretched to full width and
     * centred.
     */
    public void cancel_Dialog() {

        final Dialog dialog = new Dialog(PrimarySale.this, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.dialog);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;

        dialog.getWindow().setAttributes(lp);

        ImageView title_icon = dialog.findViewById(R.id.title_icon);
        TextView Dialog_title = dialog.findViewById(R.id.txt_dialog_title);
        TextView text = dialog.findViewById(R.id.text_dialog);
        Button click_cancel = dialog.findViewById(R.id.btn_cancel);
        Button click_ok = dialog.findViewById(R.id.Ok_btn);

        title_icon.setImageResource(R.drawable.ic_information);
        Dialog_title.setText(R.string.activity_cancel);
        text.setText(R.string.do_you_really_want_cancel);
        click_cancel.setText(R.string.pro_no);
        click_ok.setText(R.string.pro_yes);
        click_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int result = 0;

                // Yes removes this order's rows from Primary_Sale (and Sale_Return for the
                // sale-return sub module), sets module_id to "2", and returns to Distributor with
                // CLEAR_TOP.
                result = db.deletePrimarySaleOrder("Primary_Sale", order_id);
                if (assignUrl.equalsIgnoreCase("mantraHerbalProcess") && Constants.getPrefrence(mContext, "sub_module_id").equals("91")) {
                    result = db.deletePrimarySaleOrder("Sale_Return", order_id);
                }
                System.out.println("delete_status------" + result);

                Intent i = new Intent(PrimarySale.this, Distributor.class);
                Constants.setPrefrence(PrimarySale.mContext, "module_id", "2");
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                overridePendingTransition(R.anim.exit_animation_enter_from_right,
                        R.anim.exit_animation_leave_to_right);
                dialog.dismiss();
                finish();
            }
        });

        // "No" only closes the dialog; the order and its rows stay as they were.
        click_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * "Yes" dismisses the dialog, starts the sync, opens the share chooser and finishes this
     * screen. "No" jumps to Distributor with CLEAR_TOP without calling finish here.
     */
    public void sharedatadialog() {

        final Dialog dialog = new Dialog(PrimarySale.mContext, R.style.DialogSlideAnim);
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

        ImageView title_icon = dialog.findViewById(R.id.title_icon);
        TextView Dialog_title = dialog.findViewById(R.id.txt_dialog_title);
        TextView text = dialog.findViewById(R.id.text_dialog);
        Button click_cancel = dialog.findViewById(R.id.btn_cancel);
        Button click_ok = dialog.findViewById(R.id.Ok_btn);

        title_icon.setImageDrawable(getResources().getDrawable(R.drawable.retailer));

        Dialog_title.setText(R.string.ret_order);
        Dialog_title.setText(R.string.pro_share_data);
        text.setText(R.string.do_you_want_share);
        click_cancel.setText(R.string.pro_no);
        click_ok.setText(R.string.pro_yes);

        click_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                syncdata();
                sharedata();
                finish();
            }
        });

        click_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
                Intent i = new Intent(PrimarySale.mContext, Distributor.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                overridePendingTransition(R.anim.animation_enter_from_right,
                        R.anim.animation_leave_out_to_left);
            }
        });

        dialog.show();

    }

    // ..........................................................................................................
    public void sharedata() {

        // Reads today's rows for this dealer. The loop leaves the last row's values in the fields,
        // and the same cursor then goes to exportToExcel.
        String current_date = Validation.getDate();
        Cursor c2 = db.getprimarysharedata(current_date, dealer_id);

        if (c2 != null) {
            try {
                if (c2.getCount() > 0) {
                    while (c2.moveToNext()) {

                        dealername = c2.getString(c2.getColumnIndex("primary_dealer_name"));
                        productname = c2.getString(c2.getColumnIndex("primary_product_name"));
                        productcases = c2.getString(c2.getColumnIndex("primary_cases"));
                        productpieces = c2.getString(c2.getColumnIndex("primary_pieces"));
                        productpieces = c2.getString(c2.getColumnIndex("primary_total_value"));

                    }

                }
            } catch (CursorIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // exportToExcel calls moveToFirst, so the loop above having moved the cursor to the end
        // does not change which rows are written.
        exportToExcel(c2);

        c2.close();
    }

    private void exportToExcel(Cursor cs) {

        File sdCard = PrimarySale.this.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        final String fileName = "RetailerList.xls";

        File directory = new File(sdCard.getAbsolutePath() + "/dsrretailer.todo");

        // Creates the folder tree on first use; later calls find it already there.
        if (!directory.isDirectory()) {
            directory.mkdirs();
        }

        File file = new File(directory, fileName);

        // Create a workbook using the File System
        WorkbookSettings ws = new WorkbookSettings();
        // Workbook locale is set explicitly instead of taking the device default.
        ws.setLocale(new Locale("en", "EN"));

        try {
            WritableWorkbook workbook = Workbook.createWorkbook(file, ws);
            // Create a sheet with the name default sheetName and position 0
            WritableSheet sheet = workbook.createSheet("MyDSR", 0);
            String dealerName, productname, cases, pieces, total;
            // Create cell with position column and row

            try {
                // Row 0 holds the five column titles.
                sheet.addCell(new Label(0, 0, "Dealer Name"));
                sheet.addCell(new Label(1, 0, "product Name"));
                sheet.addCell(new Label(2, 0, "product Cases"));
                sheet.addCell(new Label(3, 0, "product Pieces"));
                sheet.addCell(new Label(4, 0, "product Value"));
                // An empty cursor writes only the title row, and that file is still shared.
                if (cs.moveToFirst()) {
                    do {

                        dealerName = cs.getString(cs.getColumnIndex("primary_dealer_name"));
                        productname = cs.getString(cs.getColumnIndex("primary_product_name"));
                        cases = cs.getString(cs.getColumnIndex("primary_cases"));
                        pieces = cs.getString(cs.getColumnIndex("primary_pieces"));
                        // This column reads value_str, while sharedata reads primary_total_value
                        // from the same cursor.
                        total = cs.getString(cs.getColumnIndex("value_str"));

                        // Cursor position 0 goes to sheet row 1, just under the titles.
                        int row = cs.getPosition() + 1;
                        // Columns
                        sheet.addCell(new Label(0, row, dealerName));
                        sheet.addCell(new Label(1, row, productname));
                        sheet.addCell(new Label(2, row, cases));
                        sheet.addCell(new Label(3, row, pieces));
                        sheet.addCell(new Label(4, row, total));

                    } while (cs.moveToNext());
                }
                cs.close();
            } catch (RowsExceededException e1) {
                e1.printStackTrace();
            } catch (WriteException e1) {
                e1.printStackTrace();
            }
            // Runs even after a cell write error, so the workbook is closed with the cells added
            // so far.
            Constants.writeAndClose(workbook);
        } catch (IOException e) {
            e.printStackTrace();
            // A workbook I/O failure returns without building a path or sharing.
            return;
        }
        // Rebuilds the same path the workbook was written to, for the share intent.
        SYNC_FILE_PATH = PrimarySale.this.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/dsrretailer.todo/RetailerList.xls";
        share_excel_data(SYNC_FILE_PATH);
    }

    // --------------------------------------------------------------------------------------------------------
    private void share_excel_data(String filePath) {
        // The FileProvider authority is the package name plus ".provider", which must match the
        // provider declared in the manifest. Request code 1 falls outside the scan branch in
        // onActivityResult, so the share result is ignored.
        try {

            File filelocation = new File(filePath);
            Uri path = FileProvider.getUriForFile(PrimarySale.this, getPackageName() + ".provider", filelocation);
            Intent fileIntent = new Intent(Intent.ACTION_SEND);
            fileIntent.setType("application/vnd.ms-excel");
            fileIntent.putExtra(Intent.EXTRA_STREAM, path);
            fileIntent.putExtra(Intent.EXTRA_SUBJECT, "Data");
            startActivityForResult(Intent.createChooser(fileIntent, "Share via"), 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ....................................sharing data method end...........................................

    // ....................................sync data function..........
    public void syncdata() {
        // Replaces the syncdata field, which PostDataAsyncTask reads when it runs.
        syncdata = new GetSyncData(PrimarySale.mContext);
        StatFs stat = new StatFs(this.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath());
        long bytesAvailable;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            bytesAvailable = 100L;
        } else {
            // Free space is blocks times block size; for example 25600 blocks of 4096 bytes gives
            // 104857600 bytes, which is 100 MB. The figure is only logged.
            bytesAvailable = (long) stat.getBlockSize() * (long) stat.getAvailableBlocks();
        }
        long megAvailable = bytesAvailable / (1024 * 1024);
        Log.i("", "Available MB : " + megAvailable);
        try {
            // Only pending rows start the upload; otherwise the notification is generated
            // directly.
            boolean pending = db.hasPendingSync();
            if (pending) {

                // The sync runs in the background. onPostExecute is posted to the main looper,
                // so it runs only after the current click handler (sync, share, finish) has
                // completed.
                new PostDataAsyncTask(PrimarySale.mContext).execute();
            } else {
                Generate_Notification.getInstance(PrimarySale.mContext).GenerateNotification();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ................come back from scanned data................................
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 0 with RESULT_OK is handled. listener must be set through
        // setScanDataContext beforehand, or the callback call throws.
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                String contents = intent.getStringExtra("SCAN_RESULT");
                String format = intent.getStringExtra("SCAN_RESULT_FORMAT");

                // Handle successful scan
                Toast toast = Toast.makeText(mContext, "Content:" + contents + " Format:" + format, Toast.LENGTH_LONG);
                listener.getScanData(contents, format);
                toast.show();
            }
        }
    }

    // ***********************************************************************************************//
    public void setScanDataContext(afterScanDatalistener listener) {
        // Registers the receiver for scan results; a later call replaces the earlier one.
        this.listener = listener;
    }

    /**
     * Callback that delivers a scanned code and its format to whoever called setScanDataContext.
     */
    public interface afterScanDatalistener {
        void getScanData(String barcodeNumber, String barcodeFormat);
    }

    /**
     * Builds the callback first, then requests the last location, then builds the request, then
     * runs the settings check that starts updates. locationRequest must exist before
     * startLocationUpdates reads it.
     */
    private void getLatlongAddress() {
        try {

            fusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext);
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    for (Location location : locationResult.getLocations()) {

                        // A null fix sets coordinates to "0.0" and blanks the label, but address
                        // keeps its previous text.
                        if (location == null) {
                            latitude = String.valueOf(0.0);
                            longitude = String.valueOf(0.0);
                            address_primary_sale.setText(" ");

                        } else {
                            latitude = String.valueOf(location.getLatitude());
                            longitude = String.valueOf(location.getLongitude());
                            // The string coordinates are parsed back to doubles to look up a
                            // readable address, which is also shown on screen.
                            address = Constants.showLocationString(Double.valueOf(latitude), Double.valueOf(longitude), mContext);

                            address_primary_sale.setText(address);
                        }

                    }
                }
            };
            //location code
            getLastLocation();
            createLocationRequest();
            checkForNewLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server for current stock for this retailer. Base URL and endpoint come from the
     * database, and company_id is replaced by the login preference.
     */
    public void checkBalanceStock(final String retailer_id) {

        String base_url = db.getBaseUrl();
        String api = db.getUrlList("AVAILABLESTOCK");
        company_id = Constants.getPrefrence(mContext, "Login_company_id");

        apiInterface = ApiClient.getBaseClient(base_url).create(ApiInterface.class);

        Call<JsonObject> call = apiInterface.getCurrentStock(api, retailer_id, company_id);

        // Retrofit runs the callback on the main thread on Android, so toasts can be shown
        // directly.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                try {
                    // Non-200 codes show a generic error. A 200 with "response" false shows the
                    // not-found toast.
                    if (response.code() == 200) {

                        JsonObject jObject = response.body();

                        boolean responseObj = jObject.get("response").getAsBoolean();

                        if (responseObj) {

                            JsonArray data = jObject.get("data").getAsJsonArray();

                            if (data != null) {
                                reportingModelArrayList = new ArrayList<>();
                                reportingModelArrayList.clear();

                                // refreshStock runs once before the loop, then each item's
                                // quantity is written against its product_id.
                                db.refreshStock();

                                for (int i = 0; i < data.size(); i++) {

                                    String retailer_name = "", product_name = "";
                                    String quantity = "", rate = "", total_stock = "";
                                    String product_id = "", category_id = "";

                                    // A JSON null leaves the field as "". A missing key gives a
                                    // Java null, which throws here; the catch then shows the error
                                    // toast.
                                    if (!data.get(i).getAsJsonObject().get("retailer_name").isJsonNull()) {
                                        retailer_name = data.get(i).getAsJsonObject().get("retailer_name").getAsString();
                                    }
                                    if (!data.get(i).getAsJsonObject().get("product_name").isJsonNull()) {
                                        product_name = data.get(i).getAsJsonObject().get("product_name").getAsString();
                                    }
                                    if (!data.get(i).getAsJsonObject().get("quantity").isJsonNull()) {
                                        quantity = data.get(i).getAsJsonObject().get("quantity").getAsString();
                                    }
                                    if (!data.get(i).getAsJsonObject().get("rate").isJsonNull()) {
                                        rate = data.get(i).getAsJsonObject().get("rate").getAsString();
                                    }
                                    if (!data.get(i).getAsJsonObject().get("total_stock").isJsonNull()) {
                                        total_stock = data.get(i).getAsJsonObject().get("total_stock").getAsString();
                                    }
                                    if (!data.get(i).getAsJsonObject().get("product_id").isJsonNull()) {
                                        product_id = data.get(i).getAsJsonObject().get("product_id").getAsString();
                                    }
                                    if (!data.get(i).getAsJsonObject().get("category_id").isJsonNull()) {
                                        category_id = data.get(i).getAsJsonObject().get("category_id").getAsString();
                                    }

                                    //update in table .....
                                    db.updateStock(quantity,product_id);
                                }
                            }
                        } else {
                            Constants.customToast(mContext, "Data not found !", 2);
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

                // Network failure cancels the call and asks the user to check the connection.
                call.cancel();

                Constants.customToast(mContext, "Please check your Internet", 1);
            }
        });
    }

    @Override
    protected void onResume() {
        // Each resume re-checks automatic time and GPS and refreshes battery_status and
        // gps_status, so submit stores the values from the last resume.
        super.onResume();

        if (!Variables.isTimeAutomatic(mContext)) {
            Variables.dialogAutomaticDateTime(mContext);
        }

        gpsEnabledCheck();

        int battery_percentage = Constants.getBatteryPercentage(mContext);

        battery_status = battery_percentage + "";

        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The provider is queried again here, separately from gpsEnabledCheck, to record the
        // status.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            //Gps Not Enabled
            gps_status = "1";
        } else {
            //Gps Enabled
            gps_status = "0";
        }
    }

    /**
     * Shows the enable-GPS prompt only when the GPS provider is off.
     */
    private void gpsEnabledCheck() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }
    }

    /**
     * Not cancelable. "Yes" opens location settings. "No" closes this screen, so the order cannot
     * continue without GPS.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {

            public void onClick(final DialogInterface dialog, final int id) {
                dialog.cancel();
                PrimarySale.this.finish();
            }
        });
        final AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Loads module rows for id "1" into the bottom menu list and counts them for the grid span.
     */
    private void prepareDataList2() {

        bottomNavModuleList = new ArrayList<>();
        bottomNavModuleList.clear();

        // modules for module id 1
        Cursor c = db.getAllAppModule3("1");

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {
                do {

                    String module_id = c.getString(c.getColumnIndex("module_id"));
                    String module_name = c.getString(c.getColumnIndex("module_name"));
                    String module_icon_image = c.getString(c.getColumnIndex("module_icon_image"));

                    BottomNavModel navModel = new BottomNavModel();
                    navModel.setModule_id(module_id);
                    navModel.setModule_name(module_name);
                    navModel.setModule_icon(module_icon_image);

                    bottomNavModuleList.add(navModel);
                    count++;

                } while (c.moveToNext());
            }
        }
        if (c != null) {
            c.close();
        }
        setBottomListViewAdapter();
    }

    private void setBottomListViewAdapter() {
        newBottomMenueAdapter = new NewBottomMenueAdapter(mContext, bottomNavModuleList, "");
        // Math.max keeps the span at least 1, because GridLayoutManager rejects a span below 1
        // when no module rows exist.
        recyclerViewNavigation.setLayoutManager(new GridLayoutManager(getApplicationContext(), Math.max(1, count)));
        recyclerViewNavigation.setAdapter(newBottomMenueAdapter);
        // Caches one view per module so none are rebound while scrolling.
        recyclerViewNavigation.setItemViewCacheSize(bottomNavModuleList.size());
    }

    /**
     * Updates every 10 s, no faster than every 5 s, at high accuracy.
     */
    public void createLocationRequest() {

        locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    @SuppressLint("MissingPermission")
    public void getLastLocation() {

        // Returns quietly when neither fine nor coarse location permission is granted.
        if (ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        }

        fusedLocationClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
            @Override
            public void onComplete(@NonNull Task<Location> task) {

                task.isSuccessful();
            }
        });
    }

    public void checkForNewLocation() {

        // The settings check is built with no requests added. startLocationUpdates runs when the
        // task completes, whether it succeeded or failed.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();

        SettingsClient client = LocationServices.getSettingsClient(mContext);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                startLocationUpdates();
            }
        });
    }

    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {

        // Without either location permission, no updates are requested and the coordinates stay as
        // they are.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        // Delivery on the main looper lets the callback update the address TextView directly.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    // **************************************** AsyncTask for Post Data***************************************************************
    public class PostDataAsyncTask extends AsyncTask<String, String, String> {

        private ProgressDialog dialog;

        /**
         * Sets the shared static context, which later toasts and the notification use.
         */
        PostDataAsyncTask(final Context context) {

            PrimarySale.mContext = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(final String... arg0) {
            // Stays "" if any sync step throws. onPostExecute then fails to parse "" as JSON, and
            // its catch skips all status changes.
            String result = "";

            try {
                // Each getter prepares one kind of pending data in order; getalldata then returns
                // the server reply as JSON text.
                syncdata.getSyncAttandance();
                syncdata.getSyncFireTracking();
                syncdata.getSyncCreateCustomer();
                syncdata.getSyncCallWiseReporting();
                syncdata.getSyncExpense();
                syncdata.getSyncPrimarySale();
                syncdata.getDamageArray();
                syncdata.getJuniorChckin();
                syncdata.getJuniorChckOut();
                syncdata.getIsrAttandance();
                syncdata.getRetailerStock();
                syncdata.getSyncTourPrograme();
                syncdata.getEditInformation();
                syncdata.checkoutlocation();
                syncdata.complaint();
                syncdata.getMerchandiseCheck();
                syncdata.CallWiseReason();

                syncdata.getCounterSale();
                syncdata.getDamageArray_Retailer();   // damage retailer array

                Environment.getExternalStorageDirectory();

                result = syncdata.getalldata();

            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {

                e.printStackTrace();

            }
            return result;

        }

        @Override
        protected void onPostExecute(final String result) {

            try {
                JSONObject obj = new JSONObject(result);
                String responce = obj.getString("response");
                String unique_id = obj.getString("unique_id");

                if (responce != null) {
                    // unique_id is passed to UpdateDataStatus1 before the response value is
                    // examined.
                    db.UpdateDataStatus1(unique_id);
                }
                // "Y" means the server saved the data. Last month's sync file is removed, every
                // listed table gets delete_status 1, and the notification is generated.
                if (responce.equals("Y")) {

                    /**Delete the sync files*/
                    Calendar cal = Calendar.getInstance();
                    // Month granularity. For example, "202405" is parsed, one month is subtracted,
                    // and "202404" selects the file 202404sync.txt.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM",
                            Locale.getDefault());

                    try {
                        Calendar nowdate = Calendar.getInstance();
                        SimpleDateFormat dateToFormat = new SimpleDateFormat("yyyyMM");
                        String toFormat = dateToFormat.format(nowdate.getTime());
                        Date datecheck = null;
                        try {
                            datecheck = sdf.parse(String.valueOf(toFormat));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // A failed parse leaves datecheck null, and setTime then throws into the
                        // outer catch.
                        cal.setTime(datecheck);
                        cal.add(Calendar.MONTH, -1);

                        String previews_date = sdf.format(cal
                                .getTime());
                        try {
                            cal.setTime(sdf.parse(String.valueOf(previews_date)));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        File fdelete = new File(
                                Environment
                                        .getExternalStorageDirectory()
                                        + "/BaseProductData/" + previews_date + "sync.txt");
                        if (fdelete.exists()) {
                            fdelete.delete();
                        }
                    } catch (android.net.ParseException e) {
                        e.printStackTrace();
                    }
                    db.deleteStatusOfSyncData();
                    // cv is shared with the submit handler, so it is cleared before holding only
                    // delete_status.
                    cv.clear();
                    cv.put("delete_status", 1);
                    db.UpdateDataStatus("track_location", cv);
                    db.UpdateDataStatus("gift_table", cv);
                    db.UpdateDataStatus("Payment_Collection_Data", cv);
                    db.UpdateDataStatus("daily_report_store_table", cv);
                    db.UpdateDataStatus("Root_Plan", cv);
                    db.UpdateDataStatus("Balance_Stock", cv);
                    db.UpdateDataStatus("damage_replace_table", cv);
                    db.UpdateDataStatus("attendance_store_table", cv);
                    db.UpdateDataStatus("customer_store_table", cv);
                    db.UpdateDataStatus("daily_report_store_table", cv);
                    db.UpdateDataStatus("ISR_Detail", cv);
                    db.UpdateDataStatus("check_out", cv);
                    db.UpdateDataStatus("complaint_table", cv);
                    db.UpdateDataStatus("juniorusercheckin", cv);
                    db.UpdateDataStatus("juniorusercheckout", cv);

                    db.UpdateDataStatus("Merchandise_TABLE", cv);
                    db.UpdateDataStatus("retailerbalancestock1", cv);
                    db.UpdateDataStatus("editinformation", cv);
                    db.UpdateDataStatus("Primary_Sale", cv);
                    db.UpdateDataStatus("Compittior_Table", cv);
                    db.UpdateDataStatus("geofancing_timedetails_table", cv);
                    db.UpdateDataStatus("DailyReportingTable", cv);

                    db.UpdateDataStatus("Damage_Product", cv);
                    db.UpdateDataStatus("CounterSale_table", cv);
                    db.UpdateDataStatus("TotalFulFillment_table", cv);
                    db.UpdateDataStatus("FlightModeOnOffTable1", cv);
                    db.UpdateDataStatus("reason", cv);
                    db.UpdateDataStatus("FulFillmentReportTotal", cv);

                    // daily_status is set only when attendance rows exist.
                    if (db.getcount("attendance_store_table") > 0) {
                        cv.clear();
                        cv.put("daily_status", 1);
                        db.UpdateDataStatus("attendance_store_table", cv);
                    }

                    File sdCard = Environment.getExternalStorageDirectory();
                    File file = new File(sdCard, "/BaseProductData/sync.txt");

                    Generate_Notification.getInstance(PrimarySale.mContext).GenerateNotification();
                    file.delete();

                } else if (responce.equals("N")) {
                    Constants.customToast(PrimarySale.this, "Data not Saved on server due to internet speed slow !", 1);
                    File sdCard = Environment.getExternalStorageDirectory();
                    File file = new File(sdCard, "/BaseProductData/sync.txt");
                    file.delete();
                } else {
                    File sdCard = Environment.getExternalStorageDirectory();
                    File file = new File(sdCard, "/BaseProductData/sync.txt");
                    file.delete();

                    Constants.customToast(PrimarySale.this, "No File To Sync", 2);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }// post data

    @Override
    protected void onDestroy() {
        // Removes the callback so it stops writing fields and the address view after the activity
        // is gone.
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }
}
