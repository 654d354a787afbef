/*
 * Runs the primary-order booking screen for one dealer: it loads product categories and their
 * product names from the local database into an expandable list and hands them, with dealer and
 * order ids read from preferences, to an adapter that records entries. While the screen is open,
 * fused location updates keep a latitude, longitude and address, and onResume keeps battery and
 * GPS status. Submit stamps these onto the Primary_Sale data, marks it Done and opens the preview,
 * while back asks to cancel and deletes the order. A separate share dialog uploads pending data
 * through GetSyncData in a background task and exports today's rows to a spreadsheet that is
 * offered through a share chooser. initData must run before prepareData and setAdapter, because it
 * creates the collections, database helper and context they use.
 */
package pritalor.msell.primarySale;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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

import pritalor.msell.Distributor.Distributor;
import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.Notification.Generate_Notification;
import pritalor.msell.R;
import pritalor.msell.allSyncMethod.GetSyncData;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;

import org.json.JSONObject;

public class RajdhaniPrimarySale extends AppCompatActivity {

    /**
     * Group headers in the form "classification/category". Their order here fixes each group's
     * position in the expandable list.
     */
    private List<String> Dataheader;
    /**
     * Maps each header to its category_id for the product query in prepareData. If two categories
     * trim to the same header text, the later id replaces the earlier one here, while Dataheader
     * holds the header twice, so both groups show the later category's products.
     */
    private HashMap<String, String> childdata;
    /**
     * Product names per header. prepareData puts a list, possibly empty, for every header, so the
     * adapter finds a key for each group.
     */
    private HashMap<String, List<String>> allcategorystore;
    private ExpandableListView expendadapter;
    private RajDhaniPrimarySaleDataAdapter dataadapter;
    private DataBaseManipulate db;
    /**
     * Static, set to this activity in initData and reassigned by the PostDataAsyncTask
     * constructor. The share and sync paths pass the same context back in.
     */
    private static Context mContext;
    /**
     * Position of the most recently expanded group, -1 until one opens. The submit handler
     * collapses it before checking the order.
     */
    private int prevoiusgrps = -1;
    /**
     * One ContentValues instance shared by the submit handler and the sync result handler. Each
     * user clears it first so that no keys carry over between updates.
     */
    ContentValues cv;
    /**
     * Filled from preferences in initData. An empty order_id stops submit with a toast.
     */
    private String dealer_id="",dealer_name="",order_id="",current_date="",current_time="";
    private static String SYNC_FILE_PATH;
    GetSyncData syncdata;
    /**
     * Set through setScanDataContext and called from onActivityResult with the scan result. It
     * stays null until something registers.
     */
    afterScanDatalistener listener;
    /**
     * Written by the loop in sharedata. After the loop they hold only the values of the last row
     * read.
     */
    String dealername, productname, productcases, productpieces, value;
    private GPSTracker gps;
    private FusedLocationProviderClient fusedLocationClient;
    LocationRequest locationRequest;
    private LocationCallback locationCallback;
    /**
     * Coordinates stay "0.0" until the location callback delivers a fix. battery_status and
     * gps_status are refreshed in onResume, and all of these are written into Primary_Sale on
     * submit.
     */
    private String latitude="0.0", longitude="0.0",address_str="",battery_status="",gps_status="";
    TextView address_rajdhani_primary_sale;

    /**
     * Callback that receives a scan's content string and its format string.
     */
    public interface afterScanDatalistener {
        public void getScanData(String a, String b);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initData, because initData looks up views with
        // findViewById.
        setContentView(R.layout.activity_rajdhani_primary_sale);
        initData();

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.pri_ord_booking);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The collections are filled first so that setAdapter builds the adapter from complete
        // data. Location tracking starts after that.
        prepareData();
        setAdapter();
        getLatlongAddress();

        findViewById(R.id.btn_submit_primarysale).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Closes the open group and drops focus so that no child row is still being
                    // edited when the filled count is read below.
                    if(expendadapter.isGroupExpanded(prevoiusgrps)){
                        expendadapter.collapseGroup(prevoiusgrps);
                    }
                    View view = RajdhaniPrimarySale.this.getCurrentFocus();
                    if (view != null) {
                        view.clearFocus();
                    }

                    // Submit goes ahead only with an order id and at least one filled product,
                    // which the database counts for this order.
                    if(!order_id.equals("")) {
                        int check_fill_status=db.checkuserfillanyPrimarySaleproduct(order_id);
                        if(check_fill_status>0) {
                            // Cleared because the same ContentValues also carries delete_status
                            // and daily_status in the sync result handler.
                            cv.clear();
                            cv.put("primary_order_status", "Done");
                            cv.put("lat",latitude);
                            cv.put("lng",longitude);
                            cv.put("address",address_str);
                            cv.put("gps_status",gps_status);
                            cv.put("battery_status",battery_status);
                            // Along with the Done status, the order is stamped with location,
                            // address, GPS, battery and cell information captured on this screen.
                            cv.put("primary_mcc_mnc_cell_lacId",Constants.getMcc_Mnc_Lac_CellId(mContext));
                            db.UpdateDataStatus("Primary_Sale", cv);
                            // Adds the sync status entry that a "Y" sync response later removes
                            // with deleteStatusOfSyncData.
                            db.insertStatusOfSyncData();

                            // The preview gets the order id as order_key. This screen finishes, so
                            // back from the preview does not return to it.
                            Intent intent = new Intent(mContext, RajdhaniPrimarySalePreview.class);
                            intent.putExtra("order_key", order_id);
                            startActivity(intent);
                            overridePendingTransition(R.anim.animation_enter_from_right,R.anim.animation_leave_out_to_left);
                            finish();
                        }else {

                            Constants.customToast(RajdhaniPrimarySale.this,"Please Fill Some Product First !!",2);

                        }

                    }else {

                        Constants.customToast(RajdhaniPrimarySale.this,"Order id Miss !!!",2);

                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });

        expendadapter.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // Kept inside the listener, apart from the field prevoiusgrps, so it can close the
            // group opened before. For example, expanding group 2 and then group 5 collapses 2 and
            // leaves 5 as the only open group.
            int prevoiusgrp = -1;

            @Override
            public void onGroupExpand(int groupposition) {
                try {
                    // The field copy is what the submit handler uses to collapse the open group.
                    prevoiusgrps = groupposition;
                    if (prevoiusgrp != -1 && groupposition != prevoiusgrp) {
                        expendadapter.collapseGroup(prevoiusgrp);
                    }
                    prevoiusgrp = groupposition;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        expendadapter.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                // Dropping focus on collapse keeps focus from staying on an input inside a group
                // that is no longer shown.
                View view = RajdhaniPrimarySale.this.getCurrentFocus();
                if (view != null) {
                    view.clearFocus();
                }
            }
        });

        expendadapter.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any change in scroll state hides the soft keyboard if a view has focus.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (getWindow().getCurrentFocus() != null) {
                    inputMethodManager.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * Builds the list data in two passes. The first pass reads every category into header, id
     * pairs, and the second queries the product names of each header's category. An exception
     * stops the build and leaves whatever was added so far.
     */
    private void prepareData() {
        try {
            String header = "";
            String category_id = "";
            Cursor category = db.getAllProductCategory();
            if (category.getCount() > 0) {
                if (category.moveToFirst()) {

                    do {
                        category_id = category.getString(category.getColumnIndex("category_id"));
                        String category_name = category.getString(category.getColumnIndex("category_name"));
                        String classification_name = category.getString(category.getColumnIndex("classification_name"));
                        // Both parts are trimmed before joining, so "Drinks " and " Juice" give
                        // the header "Drinks/Juice".
                        header = classification_name.trim() + "/" + category_name.trim();

                        Dataheader.add(header);
                        childdata.put(header, category_id);
                    } while (category.moveToNext());

                }
            }
            category.close();

            int size = Dataheader.size();
            // The second pass walks Dataheader in order and looks up each category id through
            // childdata.
            for (int i = 0; i < size; i++) {
                final ArrayList<String> product_name = new ArrayList<String>();
                String key = Dataheader.get(i);
                String value = childdata.get(key);

                Cursor product_new = db.getProductRegardingCategory(value);
                if (product_new.getCount() > 0) {

                    if (product_new.moveToFirst()) {

                        do {
                            // Only the p_name column is kept. The list holds product names, not
                            // ids.
                            String product_name_id = product_new.getString(product_new.getColumnIndex("p_name"));
                            product_name.add(product_name_id);

                        } while (product_new.moveToNext());

                    }
                }
                product_new.close();
                // Stored even when the category has no products, so every group has an entry, at
                // worst an empty child list.
                allcategorystore.put(Dataheader.get(i), product_name);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData() {

        mContext = RajdhaniPrimarySale.this;
        expendadapter=(ExpandableListView)findViewById(R.id.expenddata);
        Dataheader = new ArrayList<String>();
        childdata = new HashMap<String, String>();
        allcategorystore = new HashMap<String, List<String>>();
        // Built with only the context. setAdapter replaces it with the instance that carries the
        // list data.
        dataadapter = new RajDhaniPrimarySaleDataAdapter(mContext);
        db=new DataBaseManipulate(mContext);
        syncdata=new GetSyncData(mContext);
        cv=new ContentValues();

        // Date and time are taken once, when the screen is created, and handed to the adapter in
        // setAdapter.
        current_date= Validation.getDate();
        current_time=Validation.getTime();
        dealer_id= Constants.getPrefrence(mContext,"dealerid");
        dealer_name= Constants.getPrefrence(mContext,"dealername");
        // The order id comes from the PRIMARYSALE_ORDERID preference. Submit, cancel and the
        // adapter all work on this id.
        order_id= Constants.getPrefrence(mContext,"PRIMARYSALE_ORDERID");

        gps = new GPSTracker(mContext);
        address_rajdhani_primary_sale=(TextView)findViewById(R.id.address_rajdhani_primary_sale);

    }

    private void setAdapter() {
        // FOCUS_BEFORE_DESCENDANTS lets the list take focus before its child rows. Setting the
        // group indicator to null hides the default expand arrow.
        expendadapter.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        expendadapter.setGroupIndicator(null);
        dataadapter = new RajDhaniPrimarySaleDataAdapter(mContext, Dataheader, allcategorystore, dealer_id, order_id, current_date, current_time, dealer_name);
        expendadapter.setAdapter(dataadapter);
        // Gives the adapter a reference back to this activity.
        dataadapter.setActivity(this);
    }

    @Override
    public void onBackPressed() {
        cancel_Dialog();
    }

    /**
     * Asks whether to cancel the order. setCancelable(false) means the user must pick Yes, which
     * deletes the order, or No, which only closes the dialog.
     */
    public void cancel_Dialog() {
        final Dialog dialog = new Dialog(RajdhaniPrimarySale.this, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);

        ImageView icon = (ImageView) dialog.findViewById(R.id.title_icon);
        TextView txt_dialog_title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        TextView text_dialog = (TextView) dialog.findViewById(R.id.text_dialog);
        Button btn_Cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) dialog.findViewById(R.id.Ok_btn);

        icon.setImageResource(R.drawable.ic_information);
        txt_dialog_title.setText(R.string.activity_cancel);
        text_dialog.setText(R.string.do_you_really_want_cancel);
        btn_Cancel.setText(R.string.pro_no);
        btn_ok.setText(R.string.pro_yes);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The order's Primary_Sale rows are deleted before leaving, so a cancelled order
                // is not kept.
                int delete_status=db.deletePrimarySaleOrder("Primary_Sale",order_id);
                System.out.println("delete_status------"+delete_status);
                Intent intent = new Intent(RajdhaniPrimarySale.this, Distributor.class);
                // CLEAR_TOP brings an existing Distributor screen forward and removes the
                // activities above it in the task.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                dialog.dismiss();
                finish();

            }
        });
        btn_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * Share prompt. Yes starts the upload, exports and shares today's data, then finishes this
     * screen. No opens the Distributor screen without finishing this one.
     */
    public void sharedatadialog() {
        final Dialog dialog = new Dialog(mContext, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);

        ImageView icon = (ImageView) dialog.findViewById(R.id.title_icon);
        TextView txt_dialog_title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        TextView text_dialog = (TextView) dialog.findViewById(R.id.text_dialog);
        Button btn_Cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) dialog.findViewById(R.id.Ok_btn);

        icon.setImageDrawable(getResources().getDrawable(R.drawable.retailer));
        txt_dialog_title.setText(R.string.ret_order);
        txt_dialog_title.setText(R.string.pro_share_data);
        text_dialog.setText(R.string.do_you_want_share);
        btn_Cancel.setText(R.string.pro_no);
        btn_ok.setText(R.string.pro_yes);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // syncdata starts the upload in the background. onPostExecute is posted to the
                // main thread, so it runs only after this handler ends, which is after sharedata
                // and finish.
                syncdata();
                sharedata();
                finish();

            }
        });
        btn_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent i = new Intent(mContext, Distributor.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                overridePendingTransition(R.anim.animation_enter_from_right,
                        R.anim.animation_leave_out_to_left);
            }
        });
        dialog.show();
    }

    /**
     * Queries today's primary rows for the current dealer. It reads them once into fields, then
     * passes the same cursor to exportToExcel to write the spreadsheet.
     */
    public void sharedata() {
        String current_date = Validation.getDate();
        Cursor shareData = db.getprimarysharedata(current_date,dealer_id);
        if (shareData != null) {
            try {
                if (shareData.getCount() > 0) {

                    // A new cursor starts before the first row, so moveToNext alone reaches every
                    // row. Afterwards the cursor sits past the last row.
                    while (shareData.moveToNext()) {
                        dealername = shareData.getString(shareData.getColumnIndex("primary_dealer_name"));
                        productname = shareData.getString(shareData.getColumnIndex("primary_product_name"));
                        productcases = shareData.getString(shareData.getColumnIndex("primary_cases"));
                        productpieces = shareData.getString(shareData.getColumnIndex("primary_pieces"));
                        productpieces = shareData.getString(shareData.getColumnIndex("primary_total_value"));
                    }

                }
            } catch (CursorIndexOutOfBoundsException ex) {
                ex.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        exportToExcel(shareData);
        shareData.close();
    }

    private void exportToExcel(Cursor c) {
        final String fileName = "RetailerList.xls";
        File sd = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/dsrretailer.todo");
        if (!sd.isDirectory()) {
            sd.mkdirs();
        }
        File directory = new File(sd, fileName);
        WorkbookSettings wbSettings = new WorkbookSettings();
        // The workbook gets a fixed English locale, so the output does not follow the device
        // locale.
        wbSettings.setLocale(new Locale("en", "EN"));
        WritableWorkbook workbook;
        try {
            workbook = Workbook.createWorkbook(directory, wbSettings);
            WritableSheet sheet = workbook.createSheet("MyDSR", 0);
            try {
                Label label = new Label(0, 0, "Dealer Name");
                sheet.addCell(label);
                label = new Label(1, 0, "product Name");
                sheet.addCell(label);
                label = new Label(2, 0, "product Cases");
                sheet.addCell(label);
                label = new Label(3, 0, "product Pieces");
                sheet.addCell(label);
                label = new Label(4, 0, "product Value");
                sheet.addCell(label);

                // moveToFirst rewinds the cursor that sharedata's loop left past its end. An empty
                // result writes only the title row.
                if (c.moveToFirst()) {
                    do {
                        String dealer_id = c.getString(c.getColumnIndex("primary_dealer_name"));
                        String productname = c.getString(c.getColumnIndex("primary_product_name"));
                        String cases = c.getString(c.getColumnIndex("primary_cases"));
                        String pieces = c.getString(c.getColumnIndex("primary_pieces"));
                        // The value column here is value_str, while sharedata reads
                        // primary_total_value.
                        String value = c.getString(c.getColumnIndex("value_str"));
                        // The sheet row is the cursor position plus one, so the first record, at
                        // position 0, goes to row 1, under the titles.
                        int i = c.getPosition() + 1;
                        Label dealerid = new Label(0, i, dealer_id);
                        sheet.addCell(dealerid);
                        Label product = new Label(1, i, productname);
                        sheet.addCell(product);
                        Label location = new Label(2, i, cases);
                        sheet.addCell(location);
                        Label dateandtime = new Label(3, i, pieces);
                        sheet.addCell(dateandtime);
                        Label cell_id = new Label(4, i, value);
                        sheet.addCell(cell_id);
                    } while (c.moveToNext());
                }
                c.close();
            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }
            Constants.writeAndClose(workbook);
        } catch (IOException e) {
            e.printStackTrace();
            // If the workbook cannot be created, the method returns before anything is shared.
            return;
        }
        // Sharing runs only once the workbook was written, using the same path built above.
        SYNC_FILE_PATH = Environment.getExternalStorageDirectory() + "/dsrretailer.todo/RetailerList.xls";
        share_excel_data(SYNC_FILE_PATH);
    }

    /**
     * Shares the file through FileProvider with the authority packageName + ".provider", which
     * must match a provider declared by the app. The result comes back with request code 1, which
     * onActivityResult does not handle.
     */
    private void share_excel_data(final String SYNC_FILE_PATH) {
        try {
            File pdfFile = new File(SYNC_FILE_PATH);
            Uri uri = FileProvider.getUriForFile(RajdhaniPrimarySale.this, getPackageName() + ".provider", pdfFile);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("application/vnd.ms-excel");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.putExtra(Intent.EXTRA_SUBJECT, "Data");
            startActivityForResult(Intent.createChooser(intent, "Share via"), 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a fresh GetSyncData, then starts the upload task if the database reports pending
     * data and otherwise only raises a notification. The storage figure is computed just for the
     * log line.
     */
    public void syncdata() {
        syncdata = new GetSyncData(mContext);
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long bytesAvailable = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            bytesAvailable = 100;
        } else {
            bytesAvailable = (long) stat.getBlockSize() * (long) stat.getAvailableBlocks();
        }
        long megAvailable = bytesAvailable / (1024 * 1024);
        Log.i("", "Available MB : " + megAvailable);
        try {
            boolean hasPending = db.hasPendingSync();
            if (hasPending) {
                new PostDataAsyncTask(mContext).execute();
            } else {
                Generate_Notification.getInstance(mContext).GenerateNotification();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Only request code 0 is handled. Its scan content and format go to the listener registered
     * with setScanDataContext.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                String contents = intent.getStringExtra("SCAN_RESULT");
                String format = intent.getStringExtra("SCAN_RESULT_FORMAT");
                Toast toast = Toast.makeText(mContext, "Content:" + contents + " Format:" + format, Toast.LENGTH_LONG);
                listener.getScanData(contents, format);
                toast.show();
            }
        }
    }

    /**
     * Uploads all pending data in the background and, on the main thread, updates local tables
     * from the server's JSON reply. It uses the activity's syncdata, db and cv.
     */
    public class PostDataAsyncTask extends AsyncTask<String, String, String> {

        private ProgressDialog dialog;

        /**
         * Overwrites the activity's static context with the one passed in.
         */
        PostDataAsyncTask(Context context) {
            mContext = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            String sync = "";

            try {

                // Each getSync call runs in this fixed order before getalldata, which returns the
                // server response that onPostExecute parses.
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
                syncdata.getDamageArray_Retailer();

                File path = Environment.getExternalStorageDirectory();
                sync = syncdata.getalldata();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If any call throws before getalldata, the empty string is returned, and parsing it
            // in onPostExecute throws and is caught, so nothing is updated.
            return sync;
        }

        @Override
        protected void onPostExecute(String result) {
            try {


                // The reply must have "response" and "unique_id" keys. A missing key throws
                // JSONException, and the outer catch ends handling without changes.
                JSONObject response = new JSONObject(result);
                String response_status = response.getString("response");
                String unique_id = response.getString("unique_id");
                // getString returns a string or throws, so whenever this line is reached the sync
                // status for unique_id is updated, whether the reply is Y, N or anything else.
                if (response_status != null) {
                    db.UpdateTeampStoreSyncStatus(unique_id);
                }
                if (response_status.equals("Y")) {
                    /*** delete previous month textfile***/
                    Calendar dateinstane = Calendar.getInstance();
                    // The current month is formatted and parsed as yyyyMM, and Calendar then
                    // subtracts one month, so January rolls back to December of the year before.
                    // The result names last month's sync file.
                    SimpleDateFormat df = new SimpleDateFormat("yyyyMM", Locale.getDefault());
                    try {
                        Date date1 = null;
                        Calendar c = Calendar.getInstance();
                        String span = new SimpleDateFormat("yyyyMM").format(c.getTime());
                        try {
                            date1 = df.parse(String.valueOf(span));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        dateinstane.setTime(date1);
                        dateinstane.add(Calendar.MONTH, -1);
                        String oldmonth = df.format(dateinstane.getTime());
                        try {
                            dateinstane.setTime(df.parse(String.valueOf(oldmonth)));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        File path = Environment.getExternalStorageDirectory();
                        // Last month's file is named <yyyyMM>sync.txt under BaseProductData and is
                        // deleted only if it exists.
                        File file = new File(path, "/BaseProductData/" + oldmonth + "sync" + ".txt");
                        if (file.exists()) {
                            file.delete();
                        }
                    } catch (android.net.ParseException e) {
                        e.printStackTrace();
                    }

                    // After a successful upload the sync status is cleared, and delete_status = 1
                    // is written with the same ContentValues to each listed table.
                    db.deleteStatusOfSyncData();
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
                    // When attendance rows exist, a second update writes only daily_status = 1,
                    // because cv was cleared.
                    if (db.getcount("attendance_store_table") > 0) {

                        cv.clear();
                        cv.put("daily_status", 1);
                        db.UpdateDataStatus("attendance_store_table", cv);
                    }
                    File path = Environment.getExternalStorageDirectory();
                    // The current sync file is removed after the notification is raised.
                    File file = new File(path, "/BaseProductData/" + "sync" + ".txt");
                    Generate_Notification.getInstance(mContext).GenerateNotification();
                    file.delete();
                } else if (response_status.equals("N")) {
                    Constants.customToast(RajdhaniPrimarySale.this, "Data not Saved on server due to internet speed slow !",1);
                    File path = Environment.getExternalStorageDirectory();
                    File file = new File(path, "/BaseProductData/" + "sync" + ".txt");
                    file.delete();
                } else {
                    // Any other reply also deletes the sync file and shows "No File To Sync".
                    File path = Environment.getExternalStorageDirectory();
                    File file = new File(path, "/BaseProductData/" + "sync" + ".txt");
                    file.delete();
                    Constants.customToast(RajdhaniPrimarySale.this, "No File To Sync",2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets up the location callback, asks for the last known location, builds the request and then
     * checks settings, which starts updates when done. createLocationRequest must come before
     * checkForNewLocation because startLocationUpdates uses locationRequest.
     */
    private void getLatlongAddress(){
        try {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext);

            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    // Every location in the batch is applied in turn, so the last one decides the
                    // stored coordinates and address. A null entry resets them to 0.0 and blanks
                    // the shown address.
                    for (Location location : locationResult.getLocations()) {
                        if (location == null) {
                            latitude = String.valueOf(0.0);
                            longitude = String.valueOf(0.0);
                            address_rajdhani_primary_sale.setText(" ");
                            continue;
                        }else {
                            latitude = String.valueOf(location.getLatitude());
                            longitude = String.valueOf(location.getLongitude());

                            // The coordinates are turned into readable address text, which is both
                            // shown and saved on submit.
                            address_str = Constants.showLocationString(Double.valueOf(latitude), Double.valueOf(longitude), mContext);
                            address_rajdhani_primary_sale.setText(address_str);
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
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the device does not use automatic date and time, a dialog is shown through Variables.
        if (!Variables.isTimeAutomatic(mContext)) {
            Variables.dialogAutomaticDateTime(mContext);
        }

        gpsEnabledCheck();
        battery_status=""+Constants.getBatteryPercentage(mContext);
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // gps_status becomes "1" when the GPS provider is off and "0" when it is on. This value is
        // saved with the order.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            gps_status="1";
        }else{
            gps_status="0";
        }
    }

    /**
     * Shows the enable-GPS prompt only when the GPS provider is disabled.
     */
    private void gpsEnabledCheck(){
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER))
            buildAlertMessageNoGps();
    }
    /**
     * Yes opens the system location settings. No closes the dialog and finishes this screen.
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

    public void createLocationRequest() {
        // Asks for high-accuracy fixes about every 10 seconds, and no more often than every 5
        // seconds.
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    public void getLastLocation() {
        // Continues if either fine or coarse location permission is granted. Without both it
        // returns and requests nothing.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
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
        // Check for new locations
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        SettingsClient settingsClient = LocationServices.getSettingsClient(mContext);
        // onComplete fires on both success and failure, so location updates start whatever the
        // settings check returns.
        settingsClient.checkLocationSettings(builder.build())
                .addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
                    @Override
                    public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                        startLocationUpdates();
                    }
                });
    }

    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Callbacks run on the main looper, which lets onLocationResult update the address
        // TextView directly.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());

    }

    /**
     * Registers the receiver of scan results delivered to onActivityResult.
     */
    public void setScanDataContext(afterScanDatalistener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDestroy() {
        // Removing updates here stops the fused client from calling back into a destroyed
        // activity.
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }
}
