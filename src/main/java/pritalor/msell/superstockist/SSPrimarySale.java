/*
 * Screen for booking a super-stockist order: it lists product categories, each labelled
 * "classification/category", with that category's product names from the local database.
 * SSPrimarySaleDataAdapter receives these lists along with the order id, dealer and date/time from
 * preferences, and handles entry per product. On submit, if the order has any filled product, its
 * SS_Primary_Sale rows get status Done, the coordinates, address, GPS, battery and cell data, and
 * SSSalePreview opens. Back asks whether to delete the order and return to SuperStockist. It can
 * also export today's rows for the dealer to an xls file and share it, and it passes scan results
 * to the adapter.
 */
package pritalor.msell.superstockist;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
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

import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.R;
import pritalor.msell.allSyncMethod.GetSyncData;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;

public class SSPrimarySale extends AppCompatActivity {
    /**
     * Maps each header label to the category id it was built from; prepareData uses it to fetch
     * that category's products.
     */
    private HashMap<String, String> childdata;
    /**
     * Header labels in database order; a label's index here is its group position in the list.
     */
    private List<String> Dataheader;
    /**
     * Maps each header label to its product names, which become the group's children.
     */
    private HashMap<String, List<String>> allcategorystore;
    private ExpandableListView expendadapter;
    private SSPrimarySaleDataAdapter dataadapter;
    GetSyncData syncdata;
    private DataBaseManipulate db;
    /**
     * Static but set to the current activity in initData before any other use.
     */
    private static Context mContext;
    ContentValues cv;
    String value;


    /**
     * Last expanded group position, set by the expand listener; it stays -1 until a group is
     * expanded, and submit collapses this group first.
     */
    private int prevoiusgrps = -1;
    /**
     * Empty until initData reads them; an empty order_id makes submit show the missing-order
     * toast.
     */
    private String dealer_id = "", dealer_name = "", order_id = "", current_date = "", current_time = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s_s_primary_sale);
        // Must run before everything below, which uses db, the list view, the maps and the
        // preference values set there.
        this.initData();

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView text_title = findViewById(R.id.custom_title);
        text_title.setText(R.string.ss_order_booking);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // prepareData fills the header and child collections before setAdapter hands them to the
        // adapter. Location is read only once here, so a submitted order carries the position from
        // when the screen opened.
        prepareData();
        setAdapter();
        getLatlongAddress();


        findViewById(R.id.btn_submit_primarysale).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The open group is collapsed and focus cleared before the order is checked,
                    // so no row editor still holds focus when the rows are updated.
                    if (expendadapter.isGroupExpanded(prevoiusgrps)){
                        expendadapter.collapseGroup(prevoiusgrps);
                    }

                    View view1 = getCurrentFocus();
                    if (view1 != null) {
                        view1.clearFocus();
                    }
                    if (!order_id.equals("")) {
                        // The count of filled products for this order; zero shows a toast and
                        // keeps the user on this screen.
                        int check_data = db.checkuserfillanySSSaleproduct(order_id);
                        if (check_data > 0) {
                            // cv is one shared field, so it is cleared first to stop keys from an
                            // earlier use going into this update.
                            cv.clear();
                            cv.put("primary_order_status", "Done");
                            cv.put("lat", latitude);
                            cv.put("lng", longitude);
                            cv.put("address", address);
                            // gps_status and battery_status come from the latest onResume; lat,
                            // lng and address come from the reading taken in onCreate.
                            cv.put("gps_status",gps_status);
                            cv.put("battery_status",battery_status);
                            cv.put("primary_mcc_mnc_cell_lacId", Constants.getMcc_Mnc_Lac_CellId(mContext));
                            db.UpdateDataStatus("SS_Primary_Sale", cv); //updating data which are filled.
                            Intent intent3 = new Intent(mContext, SSSalePreview.class);
                            intent3.putExtra("order_key", order_id);
                            startActivity(intent3);
                            overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                            // Finishing here means going back from the preview does not return to
                            // this screen.
                            finish();
                        } else {
                            Constants.customToast(mContext, "Please Fill Some Product First !!",2);
                        }
                    } else {
                        Constants.customToast(mContext, "Order id Miss !!!",2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        //when group is expand close all others
        expendadapter.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // Per-listener memory of the previously expanded group, separate from prevoiusgrps.
            // For example, expanding 2 then 5 collapses 2 and stores 5; expanding the same group
            // again collapses nothing.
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
            public void onGroupCollapse(int groupPosition) {
                // Dropping focus when a group closes keeps focus off rows that are no longer
                // shown.
                View view = getCurrentFocus();
                if (view != null) {
                    view.clearFocus();
                }

            }
        });


        expendadapter.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Any scroll-state change hides the soft keyboard, but only when some view holds
                // focus.
                InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (getWindow().getCurrentFocus() != null) {
                    inputManager.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });

    }

    /**
     * Builds each header label by trimming and joining classification and category, e.g. " Tea "
     * and "Green" give "Tea/Green". If two categories give the same label, both headers appear but
     * the maps keep only the later category id, so both show its products. Any exception, such as
     * a null classification, stops filling and leaves the lists partly built.
     */
    private void prepareData() {

        try {
            Cursor cursor;
            cursor = db.getAllProductCategory();
            String cat_id, cat_name, pkg_name, cat_cls;
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        cat_id = cursor.getString(cursor.getColumnIndex("category_id"));
                        cat_name = cursor.getString(cursor.getColumnIndex("category_name"));
                        cat_cls = cursor.getString(cursor.getColumnIndex("classification_name"));

                        pkg_name = cat_cls.trim() + "/" + cat_name.trim();
                        Dataheader.add(pkg_name);
                        childdata.put(pkg_name, cat_id);
                    } while (cursor.moveToNext());
                }
            }
            cursor.close();

            // A second pass after the category cursor is closed: one product query per header, in
            // header order.
            for (int i = 0; i < Dataheader.size(); i++) {
                ArrayList<String> child = new ArrayList<>();

                String head = Dataheader.get(i);
                String catids = childdata.get(head);

                Cursor product = db.getProductRegardingCategory(catids);

                if (product.getCount() > 0) {
                    if (product.moveToFirst()) {
                        do {
                            String pro_name = product.getString(product.getColumnIndex("p_name"));
                            child.add(pro_name);
                        } while (product.moveToNext());
                    }
                }
                product.close();
                // A header whose category has no products still gets an empty child list.
                allcategorystore.put(Dataheader.get(i), child);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * mContext is set first because every object built below takes it.
     */
    private void initData() {
        mContext = this;
        expendadapter = (ExpandableListView) findViewById(R.id.expenddata);
        Dataheader = new ArrayList<>();
        childdata = new HashMap<>();
        allcategorystore = new HashMap<>();
        dataadapter = new SSPrimarySaleDataAdapter(mContext);
        db = new DataBaseManipulate(mContext);
        syncdata = new GetSyncData(mContext);
        cv = new ContentValues();

        current_date = Validation.getDate();
        current_time = Validation.getTime();
        dealer_id = Constants.getPrefrence(mContext, "ss_id");
        dealer_name = Constants.getPrefrence(mContext, "ss_name");

        // Order id saved in preferences under SS_ORDERID; it links this screen, the adapter and
        // the database rows.
        order_id = Constants.getPrefrence(mContext, "SS_ORDERID");

        gps = new GPSTracker(mContext);

    }

    private void setAdapter() {
        // FOCUS_BEFORE_DESCENDANTS lets the list take focus before its row views do.
        expendadapter.setDescendantFocusability(ExpandableListView.FOCUS_BEFORE_DESCENDANTS);
        expendadapter.setGroupIndicator(null);
        // This replaces the context-only adapter made in initData with one that carries the
        // prepared data and order details.
        dataadapter = new SSPrimarySaleDataAdapter(mContext, Dataheader, allcategorystore, dealer_id, order_id, current_date, current_time, dealer_name);
        expendadapter.setAdapter(dataadapter);
        // Gives the adapter a reference to this activity.
        dataadapter.setActivity(this);
    }


    /**
     * super is never called, so leaving this screen by Back always goes through the confirm
     * dialog.
     */
    @Override
    public void onBackPressed() {
        cancel_Dialog();
    }

    /**
     * Confirm dialog for abandoning the order: Yes deletes the order's rows and returns to
     * SuperStockist, No only closes the dialog.
     */
    public void  cancel_Dialog() {

        final Dialog dialog = new Dialog(mContext, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so Back or an outside tap cannot dismiss it; only the two buttons close
        // it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);

        ImageView title_icon = dialog.findViewById(R.id.title_icon);
        TextView title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        TextView text_dialog = (TextView) dialog.findViewById(R.id.text_dialog);
        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button ok = (Button) dialog.findViewById(R.id.Ok_btn);
        title_icon.setImageResource(android.R.drawable.ic_dialog_alert);
        title.setText(R.string.activity_cancel);
        text_dialog.setText(R.string.do_you_really_want_cancel);
        btn_cancel.setText(R.string.pro_no);
        ok.setText(R.string.pro_yes);


        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete result is only printed; navigation goes ahead whatever the count is.
                int delete_status = db.deletePrimarySaleOrder("SS_Primary_Sale", order_id);
                System.out.println("delete_status------"+delete_status);

                Intent intent2 = new Intent(SSPrimarySale.this, SuperStockist.class);
                // CLEAR_TOP makes an existing SuperStockist in the task come to the front, with
                // the activities above it removed.
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent2);
                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                dialog.dismiss();
                finish();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Hold values from the last row read by sharedata.
     */
    String productname, productcases, productpieces, dealername;

    /**
     * Reads today's rows for this dealer. The loop leaves the fields with the last row's values
     * and the cursor past the end; exportToExcel moves back to the first row itself.
     */
    public void sharedata() {

        String todaydate = Validation.getDate();
        Cursor cursor = db.getsssalesharedata(todaydate, dealer_id);
        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        dealername = cursor.getString(cursor.getColumnIndex("primary_dealer_name"));
                        productname = cursor.getString(cursor.getColumnIndex("primary_product_name"));
                        productcases = cursor.getString(cursor.getColumnIndex("primary_cases"));
                        productpieces = cursor.getString(cursor.getColumnIndex("primary_pieces"));
                        productpieces = cursor.getString(cursor.getColumnIndex("primary_total_value"));
                    }
                }
            } catch (CursorIndexOutOfBoundsException ex) {
                ex.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        exportToExcel(cursor);
        cursor.close();
    }

    private void exportToExcel(Cursor cursor) {
        String filename = "RetailerList";
        File sd = mContext.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        String file = sd.getAbsolutePath() + "/dsrretailer.todo";
        File directory = new File(file);
        // mkdirs creates the folder and any missing parents the first time.
        if (!directory.isDirectory()) {
            directory.mkdirs();
        }
        File file1 = new File(directory, filename + ".xls");
        WorkbookSettings workbookSettings = new WorkbookSettings();
        // The workbook locale is set explicitly instead of being left to the library default.
        workbookSettings.setLocale(new Locale("en", "EN"));
        WritableWorkbook workbook;
        try {
            workbook = Workbook.createWorkbook(file1, workbookSettings);
            WritableSheet sheet = workbook.createSheet("MyDSR", 0);
            try {

                sheet.addCell(new Label(0, 0, "Dealer Name"));
                sheet.addCell(new Label(1, 0, "product Name"));
                sheet.addCell(new Label(2, 0, "product Cases"));
                sheet.addCell(new Label(3, 0, "product Pieces"));
                sheet.addCell(new Label(4, 0, "product Value"));


                if (cursor.moveToFirst()) {
                    do {
                        String p_current_date = cursor.getString(cursor.getColumnIndex("primary_dealer_name"));
                        String dealer_id = cursor.getString(cursor.getColumnIndex("primary_product_name"));
                        String current_time = cursor.getString(cursor.getColumnIndex("primary_cases"));
                        String combined_value = cursor.getString(cursor.getColumnIndex("primary_pieces"));
                        String internet_status = cursor.getString(cursor.getColumnIndex("primary_total_value"));


                        // The +1 offset keeps data below the title row written at row 0.
                        int i = cursor.getPosition() + 1;
                        sheet.addCell(new Label(0, i, p_current_date));
                        sheet.addCell(new Label(1, i, dealer_id));
                        sheet.addCell(new Label(2, i, current_time));
                        sheet.addCell(new Label(3, i, combined_value));
                        sheet.addCell(new Label(4, i, internet_status));

                    } while (cursor.moveToNext());
                }
                cursor.close();

            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }
            Constants.writeAndClose(workbook);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }


        // Rebuilds the same path as file1 for the share step.
        SYNC_FILE_PATH = mContext.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/dsrretailer.todo" + "/RetailerList" + ".xls";
        share_excel_data(SYNC_FILE_PATH);

    }

    /**
     * Path of the last exported workbook, passed to share_excel_data.
     */
    private static String SYNC_FILE_PATH;

    /**
     * Wraps the file in a content URI and opens a chooser for any app that accepts an Excel
     * attachment. getUriForFile needs a provider declared with authority package name plus
     * ".provider" that covers this folder; a failure is only printed.
     */
    private void share_excel_data(String filename) {
        try {
            File file = new File(filename);
            Uri uri = FileProvider.getUriForFile(mContext, getPackageName() + ".provider", file);
            Intent emailIntent = new Intent(Intent.ACTION_SEND);

            emailIntent.setType("application/vnd.ms-excel");

            emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Data");
            // Request code 1, which onActivityResult does not handle.
            startActivityForResult(Intent.createChooser(emailIntent, "Share via"), 1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Handles only request code 0 with RESULT_OK: the scanned text and its format are shown in a
     * toast and passed to the listener registered through setScanDataContext.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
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

    /**
     * The adapter registers itself here so scan results can reach it.
     */
    public void setScanDataContext(SSPrimarySaleDataAdapter listener) {

        this.listener = listener;
    }

    /**
     * Callback the adapter implements to receive the scanned text and its format.
     */
    public interface afterScanDatalistener {
        void getScanData(String data, String formate);
    }

    afterScanDatalistener listener;

    //----------------------------------- manage GPS
    private GPSTracker gps;
    /**
     * These defaults stay in place when no location reading is taken, and the address is then
     * resolved from 0.0, 0.0.
     */
    private String latitude = "0.0";
    private String longitude = "0.0";
    private String address = "";

    private void getLatlongAddress() {
        try {

            // Falls back to zeros only when canGetLocation is false and both provider flags are
            // false; in every other case the tracker's current values are used.
            if (!gps.canGetLocation() && !gps.isGPSEnabled && !gps.isNetworkEnabled) {

                latitude = "0.0";
                longitude = "0.0";
            } else {

                latitude = Double.toString(gps.getLatitude());
                longitude = Double.toString(gps.getLongitude());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even if the block above failed, so the address always matches the stored coordinate
        // strings.
        address = Constants.showLocationString(Double.valueOf(latitude), Double.valueOf(longitude), mContext);
    }

    /**
     * Runs on every return to the screen, so battery and GPS status are refreshed, for example
     * after coming back from location settings.
     */
    @Override
    protected void onResume() {

        super.onResume();
        if (!Variables.isTimeAutomatic(mContext)) {
            Variables.dialogAutomaticDateTime(mContext);
        }
        gpsEnabledCheck();

        battery_status =""+Constants.getBatteryPercentage(mContext);

        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // gps_status is "1" when the GPS provider is off and "0" when it is on.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER))
        {
            gps_status = "1";
        }
        else {
            gps_status = "0";
        }

    }

    /**
     * Prompts only when the GPS provider is off; network location alone does not stop the prompt.
     */
    private void gpsEnabledCheck() {

        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }
    }

    /**
     * Yes opens the system location settings and leaves this screen open, so onResume checks again
     * on return; No closes the dialog and finishes the activity without the cancel dialog.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        dialog.cancel();
                        finish();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Filled in by onResume and written with the order on submit; empty until the first resume.
     */
    private String battery_status = "", gps_status = "";
}
