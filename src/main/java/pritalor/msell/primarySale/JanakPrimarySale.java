/*
 * Runs the primary order booking screen for one dealer and one order. It lists product categories
 * from the local database as an expandable list, where each group holds the codes of priced
 * products, and JanakPrimarySaleDataAdapter renders the rows. initData loads the dealer id, dealer
 * name and order id from preferences, so it must run before prepareData and setAdapter, which read
 * those fields and the lists it creates. Fused location updates keep latitude, longitude and
 * address current, and onResume refreshes battery and GPS status. The submit dialog writes these
 * values to the Primary_Sale table and opens the preview, while Back asks whether to cancel and
 * delete the order's rows.
 */
package pritalor.msell.primarySale;

import android.Manifest;
import android.app.Dialog;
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
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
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

public class JanakPrimarySale extends AppCompatActivity {
    /**
     * getLatlongAddress builds the client and callback, and createLocationRequest builds the
     * request. onDestroy removes the callback's updates.
     */
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    LocationRequest locationRequest;

    /**
     * Shows the latest geocoded address, or a single space when a delivered location is null.
     */
    TextView address_primary_sale;

    private ExpandableListView expendadapter;

    private JanakPrimarySaleDataAdapter dataadapter;

    private Context mContext;

    /**
     * Dataheader gets every trimmed category name from the database. Dataheader1 gets only the
     * categories with at least one priced product whose name matches the filter, and it is the
     * list the adapter shows.
     */
    private List<String> Dataheader, Dataheader1;
    /**
     * Maps a trimmed category name to its category id. If two categories trim to the same name,
     * the later row's id wins.
     */
    private HashMap<String, String> childdata;
    /**
     * Maps each category shown in Dataheader1 to the product codes that passed the rate check and
     * the name filter.
     */
    private HashMap<String, List<String>> allcategorystore;

    /**
     * Position of the most recently expanded group, or -1 before any expansion. The submit button
     * and the search watcher use it to collapse that group.
     */
    private int prevoiusgrps = -1;
    /**
     * dealer_id, dealer_name and order_id come from preferences in initData. current_date and
     * current_time are captured once at start and passed to every adapter that is built.
     */
    private String dealer_id = "", dealer_name = "", order_id = "", current_date = "", current_time = "";

    RecyclerView recyclerViewNavigation;
    ArrayList<BottomNavModel> bottomNavModuleList;
    NewBottomMenueAdapter newBottomMenueAdapter;

    /**
     * Latitude and longitude start as the text "0.0", so a submit before any location fix stores
     * "0.0" for both.
     */
    private String latitude = "0.0", longitude = "0.0", address = "", battery_status = "", gps_status = "";

    private DataBaseManipulate db;
    /**
     * One shared ContentValues instance, cleared before each write.
     */
    ContentValues cv;
    GetSyncData syncdata;

    EditText searchitems;

    String value;
    /**
     * sharedata assigns these fields. exportToExcel uses its own local variables with the same
     * names.
     */
    String productname, dealername, productcases, productpieces;
    private GPSTracker gps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.primary_sale);

        initData();

        Toolbar toolBar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbar_title = findViewById(R.id.custom_title);
        toolbar_title.setText(R.string.pri_ord_booking);
        toolBar.setTitle("");
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

        // An empty filter matches every name, because any string contains "". Every category with
        // at least one priced product therefore appears on first load.
        prepareData("");

        setAdapter();

        // Starts the last-location lookup and continuous location updates that fill latitude,
        // longitude and the address label.
        getLatlongAddress();


        findViewById(R.id.btn_submit_primarysale).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Collapses the open group and clears focus so no product row is focused while
                    // the submit checks run and the dialog opens.
                    if (expendadapter.isGroupExpanded(prevoiusgrps)) {
                        expendadapter.collapseGroup(prevoiusgrps);
                    }

                    View view1 = getCurrentFocus();
                    if (view1 != null) {
                        view1.clearFocus();
                    }
                    // Submit needs an order id from preferences and a positive count from
                    // checkuserfillanyPrimarySaleproduct. Only then does the details dialog open;
                    // otherwise a toast names the missing part.
                    if (!order_id.equals("")) {
                        int product_count = db.checkuserfillanyPrimarySaleproduct(order_id);
                        if (product_count > 0) {
                            dialogDialog();
                        } else {
                            Constants.customToast(mContext, "Please Fill Some Product First !!", 2);
                        }
                    } else {
                        Constants.customToast(JanakPrimarySale.this, "Order id Miss !!!", 2);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        expendadapter.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            // This is the listener's own record of the last group it expanded. For example,
            // expanding group 3 while group 1 is open collapses group 1, so at most one group
            // stays open. The outer prevoiusgrps is updated as well for the other handlers.
            int prevoiusgrp = -1;

            @Override
            public void onGroupExpand(int group) {
                try {
                    prevoiusgrps = group;
                    if (prevoiusgrp != -1 && group != prevoiusgrp)
                        expendadapter.collapseGroup(prevoiusgrp);
                    prevoiusgrp = group;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        expendadapter.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                // Clears focus when a group collapses, so no field inside the collapsed rows stays
                // focused.
                View view1 = getCurrentFocus();
                if (view1 != null) {
                    view1.clearFocus();
                }
            }
        });

        expendadapter.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any scroll state change hides the soft keyboard, but only when some view in the
                // window has focus, because a window token is needed.
                InputMethodManager inputManager = (InputMethodManager)
                        mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

                View view2 = getWindow().getCurrentFocus();
                if (view2 != null) {
                    inputManager.hideSoftInputFromWindow(getWindow().getCurrentFocus()
                            .getWindowToken(), 0);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        // initData made the search box visible, and it is hidden again here. The text watcher
        // below stays attached to it.
        searchitems.setVisibility(View.GONE);
        searchitems.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
                // Each text change reruns prepareData with the typed text and builds a new
                // adapter. The open group is collapsed first because group positions can shift
                // once the filtered category list changes.
                prepareData(arg0.toString());


                if (prevoiusgrps != -1 && expendadapter.isGroupExpanded(prevoiusgrps))
                    expendadapter.collapseGroup(prevoiusgrps);

                setAdapter();


            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
    }


    /**
     * Collects dispatch-through, destination and comments. All three are required and are checked
     * in that order: the first empty one gets a toast and the dialog stays open.
     */
    private void dialogDialog() {

        final Dialog dialog = new Dialog(mContext);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialog_add_details);

        // A tap outside the dialog does not close it, so the typed details are not lost by
        // accident. The dialog is still cancelable with Back.
        dialog.setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.dimAmount = 0.50f;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.
                FLAG_BLUR_BEHIND);

        final EditText dispatch_through_edittext = dialog.findViewById(R.id.dispatch_through_edittext);
        final EditText destination_edittext = dialog.findViewById(R.id.destination_edittext);
        final EditText comments_edittext = dialog.findViewById(R.id.comments_edittext);
        final Button addsubmit_btn = dialog.findViewById(R.id.addsubmit_btn);

        dialog.show();

        addsubmit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dispatch_through_edittext.getText().toString().isEmpty()) {
                    Constants.customToast(mContext, "Please fill Dispatch Through", 1);
                } else if (destination_edittext.getText().toString().isEmpty()) {
                    Constants.customToast(mContext, "Please fill Destination", 1);
                } else if (comments_edittext.getText().toString().isEmpty()) {
                    Constants.customToast(mContext, "Please fill Comments ", 1);
                } else {
                    // cv is shared, so clearing it keeps keys from any earlier use out of this
                    // update.
                    cv.clear();
                    cv.put("primary_order_status", "Done");
                    cv.put("dispatch_through", dispatch_through_edittext.getText().toString());
                    cv.put("destination", destination_edittext.getText().toString());
                    cv.put("comment", comments_edittext.getText().toString());
                    // The location and device state gathered by the location callback and onResume
                    // are stored with the order at the moment of submit.
                    cv.put("lat", latitude);
                    cv.put("lng", longitude);
                    cv.put("address", address);
                    cv.put("gps_status", gps_status);
                    cv.put("battery_status", battery_status);
                    cv.put("primary_mcc_mnc_cell_lacId", Constants.getMcc_Mnc_Lac_CellId(mContext));

                    // The update and insertStatusOfSyncData both run before the preview starts, so
                    // the order is stored with status "Done" before leaving this screen.
                    db.UpdateDataStatus("Primary_Sale", cv);

                    db.insertStatusOfSyncData();

                    dialog.dismiss();
                    Intent intent = new Intent(mContext, JanakPrimarySalePreview.class);
                    intent.putExtra("order_key", order_id);
                    startActivity(intent);
                    overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                    // Finishing removes the booking screen, so Back from the preview does not
                    // return here.
                    finish();

                }

            }
        });

    }


    /*-----------Method for Prepare list data--------*/
    private void prepareData(String arg02) {
        try {
            // First pass: collects every category name and its id. The second pass below then
            // queries products one category at a time.
            Cursor cursor = db.getAllProductCategory();
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        String category_id = cursor.getString(cursor.getColumnIndex("category_id"));
                        String category_name = cursor.getString(cursor.getColumnIndex("category_name"));
                        String classification_name = cursor.getString(cursor.getColumnIndex("classification_name"));
                        // The name is trimmed before it is used as the key in both Dataheader and
                        // childdata, so the lookup in the second pass uses the same form.
                        category_name = category_name.trim();
                        Dataheader.add(category_name);
                        childdata.put(category_name, category_id);
                    } while (cursor.moveToNext());
                }
            }
            cursor.close();
            int headersize = Dataheader.size();
            for (int m = 0; m < headersize; m++) {

                List<String> categoryrealproduct = new ArrayList<>();
                String category = Dataheader.get(m);
                String categoryid = childdata.get(category);
                Cursor c;
                int countmaxproducht = 0;
                int productsizeavaiable = 0;
                // When getOtherModuleId("5") returns "5", products come from the dealer-specific
                // query that also takes dealer_id. Otherwise the query returns all products of the
                // category.
                if (db.getOtherModuleId("5").equals("5")) {
                    c = db.getDealerProductRegardingCategoryNotInOrder(categoryid, dealer_id);
                } else {
                    c = db.getProductRegardingCategory(categoryid);
                }

                if (c.getCount() > 0) {
                    if (c.moveToFirst()) {
                        do {
                            String p_name = c.getString(c.getColumnIndex("p_name"));
                            String p_code = c.getString(c.getColumnIndex("p_code"));
                            String dealer_rate = c.getString(c.getColumnIndex("dealer_rate"));
                            String dealer_pcs = c.getString(c.getColumnIndex("dealer_pcs_rate"));
                            String other_dealer_rate = c.getString(c.getColumnIndex("other_dealer_rate"));

                            // only products with at least one non-zero rate count
                            if (!dealer_rate.equals("0.00") || !other_dealer_rate.equals("0.00") || !dealer_pcs.equals("0.00")) {
                                countmaxproducht = 1;
                                // The product name is lower-cased but the query is not. Searching
                                // "soap" matches "Soap Bar", but searching "Soap" matches nothing.
                                if (p_name.toLowerCase().contains(arg02)) {
                                    productsizeavaiable = 1;
                                    categoryrealproduct.add(p_code);
                                }
                            }
                        } while (c.moveToNext());
                    }
                }

                c.close();

                // A category is added only when it has a priced product and at least one of those
                // matches the filter. For example, a category with priced items but none
                // containing "oil" is left out of the list.
                if (countmaxproducht != 0) {
                    if (productsizeavaiable != 0) {
                        Dataheader1.add(Dataheader.get(m));
                        allcategorystore.put(Dataheader.get(m), categoryrealproduct);
                    }
                }
            }

        } catch (
                Exception e) {
            // Any exception ends the pass early, and the lists keep whatever was added before it.
            e.printStackTrace();
        }
    }

    private void initData() {
        // mContext and the list view must be set first. db must exist before prepareDataList2,
        // which queries it.
        mContext = this;
        expendadapter = findViewById(R.id.expenddata);
        Dataheader = new ArrayList<>();
        Dataheader1 = new ArrayList<>();
        childdata = new HashMap<>();
        allcategorystore = new HashMap<>();
        // This placeholder adapter is replaced by the one built in setAdapter.
        dataadapter = new JanakPrimarySaleDataAdapter(mContext);
        db = new DataBaseManipulate(mContext);
        recyclerViewNavigation = (RecyclerView) findViewById(R.id.botto_nav_recycler);
        prepareDataList2();
        syncdata = new GetSyncData(mContext);
        cv = new ContentValues();
        current_date = Validation.getDate();
        current_time = Validation.getTime();

        dealer_id = Constants.getPrefrence(mContext, "dealerid");
        dealer_name = Constants.getPrefrence(mContext, "dealername");
        // Order id of the current primary sale. Submit, cancel and the adapter all work against
        // this id.
        order_id = Constants.getPrefrence(mContext, "PRIMARYSALE_ORDERID");

        searchitems = findViewById(R.id.searchitems);
        searchitems.setVisibility(View.VISIBLE);

        gps = new GPSTracker(mContext);

        address_primary_sale = findViewById(R.id.address_primary_sale);

    }

    private void setAdapter() {
        // The list takes focus before its child views. The group indicator arrow is removed.
        expendadapter.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        expendadapter.setGroupIndicator(null);
        // Builds a new adapter each time from Dataheader1 and allcategorystore plus the order
        // context. setActivity hands it this activity.
        dataadapter = new JanakPrimarySaleDataAdapter(mContext, Dataheader1, allcategorystore, dealer_id, order_id, current_date, current_time, dealer_name);
        expendadapter.setAdapter(dataadapter);
        dataadapter.setActivity(this);

    }
    @Override
    public void onBackPressed() {
        // Back never leaves directly; it always goes through the cancel confirmation.
        cancel_Dialog();

    }

    /*--------------------------Method for Cancel Dialog------------------------*/
    public void cancel_Dialog() {
        // Not cancelable, so only the two buttons close this dialog.
        final Dialog dialog = new Dialog(mContext,R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        ImageView title_icon;
        TextView txt_dialog_title, text_dialog;
        final Button btn_cancel, Ok_btn;
        title_icon = dialog.findViewById(R.id.title_icon);
        txt_dialog_title = dialog.findViewById(R.id.txt_dialog_title);
        text_dialog = dialog.findViewById(R.id.text_dialog);
        btn_cancel = dialog.findViewById(R.id.btn_cancel);
        Ok_btn = dialog.findViewById(R.id.Ok_btn);
        title_icon.setImageResource(R.drawable.ic_information);
        txt_dialog_title.setText("Cancel");
        text_dialog.setText("Do you really want to cancel ?");
        btn_cancel.setText("No");
        Ok_btn.setText("Yes");
        Ok_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Yes removes the order through deletePrimarySaleOrder and logs the returned
                // status. It then opens Distributor with CLEAR_TOP, which drops any activities
                // stacked above an existing Distributor.
                int delete_status = db.deletePrimarySaleOrder("Primary_Sale", order_id);
                System.out.println("delete_status------" + delete_status);


                Intent intent = new Intent(mContext, Distributor.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);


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

    // this method used to get data from table and create an excel sheet from it
    public void sharedata() {

        Cursor cursor;
        String date = Validation.getDate();
        cursor = db.getprimarysharedata(date, dealer_id);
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
            } catch (CursorIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // this is the code to create the excel sheet and put the data from the table to the excel sheet for share.
        exportToExcel(cursor);
        cursor.close();
    }

    // this method used for create the excelsheet and putdata in sheet from table
    private void exportToExcel(Cursor custmerlistData) {
        //Saving file in external storage
        File sdCard = Environment.getExternalStorageDirectory();
        // The export always goes to the same folder and file name on external storage, so each
        // export replaces the previous file.
        File directory = new File(sdCard.getAbsolutePath() + "/dsrretailer.todo");
        //create directory if not exist
        if (!directory.isDirectory()) {
            directory.mkdirs();
        }
        //file path
        File file = new File(directory, "RetailerList.xls");
        WorkbookSettings wbSettings = new WorkbookSettings();
        // jxl uses this locale for the workbook settings.
        wbSettings.setLocale(new Locale("en", "EN"));
        WritableWorkbook workbook;
        try {
            workbook = Workbook.createWorkbook(file, wbSettings);
            //Excel sheet name. 0 represents first sheet
            int language_pref = 0;
            // The sheet name is "MyDSR" and it is inserted at index 0, making it the first sheet.
            WritableSheet sheet = workbook.createSheet("MyDSR", language_pref);
            /****For the heading the row one of the excel sheet*****/
            try {
                // Row 0 holds the five column headings. Columns 0 to 4 are dealer, product, cases,
                // pieces and value.
                sheet.addCell(new Label(0, 0, "Dealer Name"));
                sheet.addCell(new Label(1, 0, "product Name"));
                sheet.addCell(new Label(2, 0, "product Cases"));
                sheet.addCell(new Label(3, 0, "product Pieces"));
                sheet.addCell(new Label(4, 0, "product Value"));


                /*******here i am going to add all cursor data in excel sheet*********/
                if (custmerlistData.moveToFirst()) {
                    do {
                        String dealername = custmerlistData.getString(custmerlistData.getColumnIndex("primary_dealer_name"));
                        String productname = custmerlistData.getString(custmerlistData.getColumnIndex("primary_product_name"));
                        String productcases = custmerlistData.getString(custmerlistData.getColumnIndex("primary_cases"));
                        String productpieces = custmerlistData.getString(custmerlistData.getColumnIndex("primary_pieces"));
                        String productvalue = custmerlistData.getString(custmerlistData.getColumnIndex("primary_total_value"));
                        // The data row is the cursor position plus one, which keeps row 0 for the
                        // headings. For example, the cursor's third record (position 2) goes to
                        // sheet row 3.
                        int i = custmerlistData.getPosition() + 1;
                        sheet.addCell(new Label(0, i, dealername));
                        sheet.addCell(new Label(1, i, productname));//it is the represent column number
                        sheet.addCell(new Label(2, i, productcases));
                        sheet.addCell(new Label(3, i, productpieces));
                        sheet.addCell(new Label(4, i, productvalue));
                    } while (custmerlistData.moveToNext());
                }

                custmerlistData.close();
            } catch (RowsExceededException e) {
                e.printStackTrace();
            } catch (WriteException e) {
                e.printStackTrace();
            }
            //Write the sheet
            Constants.writeAndClose(workbook);
        } catch (IOException e) {
            e.printStackTrace();
            // On an IOException it returns before sharing, so no chooser opens for a file that may
            // not have been written.
            return;
        }
        String AttachmentPath = Environment
                .getExternalStorageDirectory() + "/dsrretailer.todo/RetailerList" +
                ".xls";
        // Records the path of the last exported file in a static field shared by all instances.
        SYNC_FILE_PATH = AttachmentPath;
        share_excel_data(AttachmentPath);
    }

    private static String SYNC_FILE_PATH;

    private void share_excel_data(String path) {
        // this is used to open dialog to share the excel sheet
        try {
            File shareFile = new File(path);
            // FileProvider gives the file a content URI under the authority packageName +
            // ".provider". That authority must match a provider declared by the app, or the call
            // throws, and the catch below handles it.
            Uri shareUri = FileProvider.getUriForFile(mContext, getPackageName() + ".provider", shareFile);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("application/vnd.ms-excel");
            shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Data");
            // The chooser uses request code 1, so its result does not enter the request code 0
            // branch in onActivityResult.
            this.startActivityForResult(Intent.createChooser(shareIntent, "Share via"), 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 0 and RESULT_OK is handled. It reads the SCAN_RESULT and
        // SCAN_RESULT_FORMAT extras, passes them to the listener and shows them in a toast.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            String contents = data.getStringExtra("SCAN_RESULT");
            String format = data.getStringExtra("SCAN_RESULT_FORMAT");
            Toast toast = Toast.makeText(mContext, "Content:" + contents + " Format:" + format, Toast.LENGTH_LONG);
            listener.getScanData(contents, format);
            toast.show();
        }

    }

    /**
     * Declared with PrimarySale's listener interface, not the one defined below, and set through
     * setScanDataContext.
     */
    PrimarySale.afterScanDatalistener listener;

    public void setScanDataContext(PrimarySale.afterScanDatalistener listener) {
        this.listener = listener;
    }

    /**
     * Callback for scan results, receiving the scanned content and its format name.
     */
    public interface afterScanDatalistener {
        void getScanData(String contents, String format);
    }

    private void getLatlongAddress() {
        try {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext);
            locationCallback =
                    new LocationCallback() {
                        @Override
                        public void onLocationResult(@NonNull LocationResult locationResult) {
                            // Each delivered location overwrites the previous one, so the last one
                            // in a batch wins. A null entry resets the coordinates to "0.0" and
                            // blanks the label, while the address field keeps its previous value.
                            for (Location location : locationResult.getLocations()) {
                                if (location == null) {
                                    latitude = String.valueOf(0.0);
                                    longitude = String.valueOf(0.0);
                                    address_primary_sale.setText(" ");
                                } else {
                                    latitude = String.valueOf(location.getLatitude());
                                    longitude = String.valueOf(location.getLongitude());
                                    // The coordinates are parsed back from text to pass them to
                                    // the address lookup.
                                    address = Constants.showLocationString(Double.valueOf(latitude), Double.valueOf(longitude), mContext);
                                    address_primary_sale.setText(address);
                                }

                            }
                        }
                    };
            // createLocationRequest must run before checkForNewLocation, because the updates it
            // starts from its completion listener use locationRequest.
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
        // On each return to the screen it checks automatic time and GPS and reads the battery
        // level. gps_status is "1" when the GPS provider is disabled and "0" when it is enabled.
        if (!Variables.isTimeAutomatic(mContext)) {
            Variables.dialogAutomaticDateTime(mContext);
        }
        gpsEnabledCheck();
        battery_status = "" + Constants.getBatteryPercentage(mContext);
        LocationManager service = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (!service.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            gps_status = "1";
        } else {
            gps_status = "0";
        }
    }

    private void gpsEnabledCheck() {
        LocationManager service = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (!service.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // A disabled GPS provider triggers a prompt that can open location settings.
            buildAlertMessageNoGps();
        }
    }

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
                        // Answering No closes the booking screen, since location is required here.
                        finish();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Number of modules added by prepareDataList2. It sets the grid's span count.
     */
    int count = 0;

    private void prepareDataList2() {
        bottomNavModuleList = new ArrayList<>();
        bottomNavModuleList.clear();
        // Loads the bottom navigation modules with argument "1" into BottomNavModel items, then
        // binds them through setBottomListViewAdapter.
        Cursor c = db.getAllAppModule3("1");
        if (c.getCount() > 0) {
            if (c.moveToFirst()) {
                do {
                    String id = c.getString(c.getColumnIndex("module_id"));
                    String name = c.getString(c.getColumnIndex("module_name"));
                    String icon = c.getString(c.getColumnIndex("module_icon_image"));

                    BottomNavModel model = new BottomNavModel();
                    model.setModule_id(id);
                    model.setModule_name(name);
                    model.setModule_icon(icon);

                    bottomNavModuleList.add(model);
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
        // The span count equals the module count, so all modules sit in one row. With zero modules
        // it is 1, as GridLayoutManager rejects 0.
        recyclerViewNavigation.setLayoutManager(new GridLayoutManager(getApplicationContext(), Math.max(1, count)));
        recyclerViewNavigation.setAdapter(newBottomMenueAdapter);
        // The view cache is sized to the module count, so every item can stay bound instead of
        // being recycled.
        recyclerViewNavigation.setItemViewCacheSize(bottomNavModuleList.size());
    }

    public void createLocationRequest() {
        // Requests a fix every 10 seconds with high accuracy, and accepts updates as often as
        // every 5 seconds.
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    public void getLastLocation() {


        // Either fine or coarse location permission is enough to ask for the last known location.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fusedLocationClient.getLastLocation()
                    .addOnCompleteListener(new OnCompleteListener<Location>() {
                        @Override
                        public void onComplete(@NonNull Task<Location> task) {
                            task.isSuccessful();
                        }
                    });
        }
    }

    public void checkForNewLocation() {

        // No location requests are added to the builder. The completion listener starts updates
        // whether the settings check succeeds or fails.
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

    private void startLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Callbacks are delivered on the main looper, so the location callback can set the
            // address TextView directly.
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
        }
    }

    @Override
    protected void onDestroy() {
        // Both fields are checked because getLatlongAddress can throw before setting them. The
        // updates are removed before the activity is destroyed.
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }
}
