/*
 * Shows a retailer-stock entry screen in an expandable list, with one group per product category
 * and classification pair and that group's products as children. Setup must run in order: initData
 * opens the database, the shared ContentValues and the category map; the stored dealer, beat,
 * order and retailer ids are read next; then prepareListData builds the groups and
 * setProductAdapter binds them. Entered values reach arrmodel5 through setValue8, and the preview
 * button turns each non-zero entry into a "retailerbalancestock1" row before opening
 * RetailerStockPreview. onResume refreshes the battery and GPS status that are saved with those
 * rows, and fused-location callbacks feed latitude and longitude to the non-productive and
 * geofence records.
 */
package pritalor.msell.callWiseReporting;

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
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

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
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.RetailerStockPreview;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.geoFancing.Geo_Fance;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.ToastMessage;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.retailerpackage.Retailer;
import pritalor.msell.senior_dashboard.BottomNavModel;
import pritalor.msell.senior_dashboard.NewBottomMenueAdapter;

public class RetailerBalanceStock1 extends AppCompatActivity implements
        AbsListView.OnScrollListener {

    RecyclerView recyclerViewNavigation;
    ArrayList<BottomNavModel> bottomNavModuleList;
    NewBottomMenueAdapter newBottomMenueAdapter;
    Button skipButton;
    /**
     * Number of bottom-menu modules loaded by prepareDataList2, used as the grid's column count;
     * it is only ever incremented.
     */
    int count = 0;
    private ExpandableListView expListView;
    private List<String> listDataHeader;
    private HashMap<String, List<String>> listDataChild;
    private Context mContext;
    /**
     * Starting quantity given to every product row built by prepareListData; it is always reset to
     * "0" before use.
     */
    String qunty = "";
    private GPSTracker gps;
    private Button viewallproduct_btn;
    private DataBaseManipulate db;
    private ContentValues cv;
    int flag = 0;
    /**
     * Products with entered values, at most one per product name, kept by setValue8 and read by
     * the preview button.
     */
    ArrayList<ChildModel> arrmodel5;
    ExpandableListAdapter2 listAdapter2;
    RetailerBalanceStockExpandableAdapter1 listAdapter4;
    public String productcat_id = "";
    public String new_orderid = "";
    public String productcat_name = "";
    public String dealer_id = "";
    public String beat_id = "";
    public String retailer_id = "";
    /**
     * Filled from Constants.getMcc_Mnc_Lac_CellId; the value "false" is what triggers the
     * insert-SIM message.
     */
    public String mcc_mnc_lac_cellId = "";
    /**
     * Maps each group header text ("category/classification") to its category id, so
     * prepareListData can fetch each group's products by header.
     */
    private Hashtable<String, String> allCategoryRecord;
    /**
     * Last expanded group, or -1 if none has been expanded; the preview button collapses it before
     * reading arrmodel5.
     */
    private int Group_position = -1;
    /**
     * Group models in the same order as listDataHeader; prepareListData relies on index i meaning
     * the same group in both lists.
     */
    private List<GrpModel> listDataHeader2;
    private HashMap<GrpModel, List<ChildModel>> listDataChild2;
    private Button mAddRemarksButton;
    Dialog mDialog;
    private Button mDialogAddRemarksButton;
    EditText mDialogRemarksEditText;
    public String mRemarks;
    RadioButton mProductiveRadioButton;
    private Button mExitButton;
    private Button previous_btn;
    TextView address_retailer_stock;
    /**
     * Stay 0.0 until a location callback delivers a fix, and are reset to 0.0 when a delivered
     * location is null.
     */
    double latitude=0.0,longitude=0.0;
    private LocationCallback locationCallback;
    private FusedLocationProviderClient fusedLocationClient;
    LocationRequest locationRequest;
    /**
     * Set in onResume and written into every saved stock row; gps_status is "1" when the GPS
     * provider is off and "0" when it is on.
     */
    private String battery_status="",gps_status="";
    String geo_address;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.retailerstoc);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.retailer_stock);
        setSupportActionBar(toolbar);

        // Must run first, since prepareListData below uses db and allCategoryRecord created here.
        initData();
        String activityTag=getIntent().getStringExtra("ACTIVITY_TAG");

        dealer_id = Constants.getPrefrence(mContext, "DEALERID");
        beat_id = Constants.getPrefrence(mContext, "BEATID");
        new_orderid=Constants.getPrefrence(mContext, "new_orderid");
        retailer_id=Constants.getPrefrence(mContext,"RETAILERID");

        // The order id read just above is passed to the product query, so the preference reads
        // must stay ahead of this call.
        prepareListData();
        setProductAdapter();

        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // Belongs to this listener object only, so it survives between expand events without a
            // field on the activity.
            int prevoiusgrp = -1;

            public void onGroupExpand(int groupPosition) {
                try {
                    // Remembered so the preview button can collapse this group later.
                    Group_position = groupPosition;
                    int previousGroupPosition = prevoiusgrp;
                    this.prevoiusgrp = groupPosition;
                    // Clearing focus on expand and collapse ends editing in any focused child
                    // field before rows are rebuilt.
                    View view = getCurrentFocus();
                    if (view != null) {
                        view.clearFocus();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            public void onGroupCollapse(int groupPosition) {
                View view = getCurrentFocus();
                if (view != null) {
                    view.clearFocus();
                }
            }
        });

        viewallproduct_btn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                try {

                    // Checks isGroupExpanded as well as -1, because the user may already have
                    // collapsed the remembered group.
                    if(Group_position != -1 && expListView.isGroupExpanded(Group_position)){
                        expListView.collapseGroup(Group_position);
                    }

                    // Each entry writes one row; the shared cv is not cleared, but every iteration
                    // puts the same keys, so the previous product's values are overwritten.
                    for (ChildModel cm : arrmodel5) {

                        String product_qty = cm.getQuantity();
                        String adv_product_qty = cm.getSchemeQty();
                        // Only the exact text "0" is skipped; setValue8 turns empty or null
                        // quantities into "0", so blank entries are skipped too.
                        if (product_qty.equals("0")) {

                        } else {

                            String product_id = cm.getProductId();
                            String product_name = cm.getProdutName();
                            String prod_balance=cm.getBalanceStock();
                            String new_orderid= RetailerBalanceStock1.this.new_orderid;
                            String prod_mrp=cm.getProdMrp();
                            String catid=cm.getCategoryId();
                            String clsid=cm.getClassificationId();
                            String prod_scheme_qty=cm.getSchemeQty();

                            String prod_total_price = cm.getProdTotalPrice();
                            cv.put("reta_pro_child_name", product_name);
                            cv.put("reta_pro_qty", product_qty);
                            cv.put("reta_pro_total_value", prod_total_price);
                            cv.put("reta_pro_current_date2", Validation.getDate());
                            cv.put("reta_pro_child_id", product_id);
                            // Stock value is always stored as "0"; the entered quantity goes into
                            // reta_pro_qty instead.
                            cv.put("reta_pro_stock_value","0");
                            cv.put("reta_pro_category_value", catid);
                            cv.put("reta_pro_current_date", Validation.getDate());
                            cv.put("reta_pro_order_id", new_orderid);
                            cv.put("reta_pro_dealerid", dealer_id);
                            cv.put("reta_pro_beatid", beat_id);
                            cv.put("reta_pro_battery_status", battery_status);
                            cv.put("reta_pro_gps_status", gps_status);
                            cv.put("reta_pro_retailerid", retailer_id);
                            cv.put("activity_name", "Retailer Stock");

                            // A positive row id means the insert worked, and only then is a
                            // sync-status entry recorded.
                            long entryid = db.InsertData("retailerbalancestock1",cv,"id");
                            if(entryid > 0){
                                db.insertStatusOfSyncData();
                            }
                        }
                    }

                    View view = getCurrentFocus();
                    if (view != null) {
                        view.clearFocus();
                    }

                    // Rows are inserted before this order-id check, so a missing id still leaves
                    // rows saved with an empty order id.
                    if(!(new_orderid.equals("")))
                    {
                        // Moves on only when the database reports at least one stock row for this
                        // order; otherwise the user is asked to enter quantities.
                        int rs=db.checkuserfillanystockproduct(new_orderid);
                        if(rs > 0)
                        {
                            Intent intent = new Intent(mContext, RetailerStockPreview.class);
                            // Stores the order id under the key the preview screen is opened with,
                            // before this activity is finished.
                            Constants.setPrefrence(mContext,"orderid_callwise", new_orderid);
                            intent.putExtra("TAG","current");
                            startActivity(intent);
                            finish();

                            overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                        }
                        else{
                            Toast.makeText(RetailerBalanceStock1.this, "Please fill quantity", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else {
                        ToastMessage.getInstance(mContext).showSmallMessage("Order id Miss !!!");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        expListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // Hides the soft keyboard whenever the list's scroll state changes, so the
                // keyboard does not cover rows while scrolling.
                InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (RetailerBalanceStock1.this.getWindow().getCurrentFocus() != null)
                    in.hideSoftInputFromWindow(RetailerBalanceStock1.this.getWindow().getCurrentFocus().getWindowToken(), 0);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * Builds and shows a remarks dialog that cannot be dismissed by back or outside touches, so
     * the user must pick Exit or Add Remarks.
     */
    private void requestAddRemarksNonProductiveDialog() {
        mContext= RetailerBalanceStock1.this;
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(mDialog.getWindow().FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_addremarks);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        lWindowParams.copyFrom(mDialog.getWindow().getAttributes());
        lWindowParams.dimAmount = 0.5f; // Dim level. 0.0 - no dim, 1.0 - completely opaque
        lWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        lWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lWindowParams.gravity= Gravity.CENTER;
        mDialog.getWindow().setAttributes(lWindowParams);
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        mDialogRemarksEditText = (EditText) mDialog.findViewById(R.id.addremarks_edittext);
        mDialogAddRemarksButton = (Button) mDialog.findViewById(R.id.addremarks_btn);
        mExitButton = (Button) mDialog.findViewById(R.id.addexit_btn);
        mDialog.show();
        mExitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                mDialog.dismiss();
                // Exit restores the productive choice, undoing the non-productive selection that
                // opened this dialog.
                mProductiveRadioButton.setChecked(true);
            }
        });
        mDialogAddRemarksButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // getText().toString() never returns null, so in practice this only tests for
                // empty text; both branches then submit and dismiss.
                if (mDialogRemarksEditText.getText().toString() != null && ! mDialogRemarksEditText.getText().toString().isEmpty())
                {
                    mRemarks = mDialogRemarksEditText.getText().toString();
                    non_productive(mRemarks);
                    mDialog.dismiss();
                }
                else
                {
                    mRemarks = "";
                    non_productive(mRemarks);
                    mDialog.dismiss();
                }
            }
        });
    }

    /**
     * Builds a remarks dialog that only stores the typed text, or "" when empty, in mRemarks;
     * unlike the non-productive one it can be cancelled with back.
     */
    private void requestAddRemarksProductiveDialog() {
        mContext= RetailerBalanceStock1.this;
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(mDialog.getWindow().FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_addremarks);
        mDialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        lWindowParams.copyFrom(mDialog.getWindow().getAttributes());
        lWindowParams.dimAmount = 0.5f; // Dim level. 0.0 - no dim, 1.0 - completely opaque
        lWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        lWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lWindowParams.gravity=Gravity.CENTER;
        mDialog.getWindow().setAttributes(lWindowParams);
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        mDialogRemarksEditText = (EditText) mDialog.findViewById(R.id.addremarks_edittext);
        mDialogAddRemarksButton = (Button) mDialog.findViewById(R.id.addremarks_btn);
        mDialogAddRemarksButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialogRemarksEditText.getText().toString() != null && ! mDialogRemarksEditText.getText().toString().isEmpty()) {
                    mRemarks = mDialogRemarksEditText.getText().toString();
                    mDialog.dismiss();
                } else {
                    mRemarks = "";
                    mDialog.dismiss();
                }
            }
        });
    }

    /**
     * Builds the group and child data from two database passes: first all categories, then the
     * products for each category and order.
     */
    private void prepareListData() {

        listDataHeader = new ArrayList<String>();
        listDataHeader2 = new ArrayList<GrpModel>();
        listDataChild = new HashMap<String, List<String>>();
        listDataChild2 = new HashMap<GrpModel, List<ChildModel>>();

        Cursor c1=db.getAllProductCategory1();

        // A cursor with no rows leaves both header lists empty, so the loop below adds no groups.
        if(c1.getCount()>0&&c1.moveToFirst())
        {
            do{
                String category_id=c1.getString(c1.getColumnIndex("category_id"));
                // These fields end up holding the last category row read, while each GrpModel gets
                // the id current at its own row.
                productcat_id=category_id;
                String category_name=c1.getString(c1.getColumnIndex("category_name"));
                productcat_name=category_name;
                String classification_name=c1.getString(c1.getColumnIndex("classification_name"));
                // Header text joins the trimmed names, e.g. "Soaps " and " Bath" become
                // "Soaps/Bath".
                String finalname=category_name.trim()+"/"+classification_name.trim();
                GrpModel listheader=new GrpModel(productcat_id,finalname);
                listDataHeader2.add(listheader);
                listDataHeader.add(finalname);
                // If two rows give the same header text, the Hashtable keeps the later id, and
                // both groups then load products for that id.
                allCategoryRecord.put(finalname, category_id);

            }while(c1.moveToNext());
        }
        c1.close();

        for (int i = 0; i < listDataHeader.size(); i++) {
            List<String> catlinkarray = new ArrayList<String>();
            List<ChildModel> childlinkarray = new ArrayList<ChildModel>();

            String category_name=listDataHeader.get(i);
            String catid = allCategoryRecord.get(category_name);
            // Products come from the db helper for this category and the current order id.
            Cursor c= db.getProductRegardingCategoryNotInRetailerStock(catid,new_orderid);

            if(c.getCount()>0&&c.moveToFirst())
            {
                do{
                    String product_name=c.getString(c.getColumnIndex("p_name"));
                    String product_code=c.getString(c.getColumnIndex("p_code"));
                    String product_value=c.getString(c.getColumnIndex("p_value"));
                    String product_mrp=c.getString(c.getColumnIndex("mrp"));
                    String product_cat_value=c.getString(c.getColumnIndex("categoryid"));
                    String product_cls_value=c.getString(c.getColumnIndex("classification_id"));
                    // Every product starts at quantity "0" until the user enters a value.
                    qunty="0";
                    childlinkarray.add(new ChildModel(product_code,product_name,product_value,product_mrp,product_cat_value, qunty,product_cls_value));
                    catlinkarray.add(product_name);

                }while(c.moveToNext());
            }
            c.close();
            // A category with no matching products still gets its group, with an empty child list.
            listDataChild2.put(listDataHeader2.get(i), childlinkarray);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through Constants.cancel_Dialog with Retailer.class rather than closing the
        // screen directly.
        Constants.cancel_Dialog(this,Retailer.class);
    }

    /**
     * Activity-level scroll callback: clears focus only when the user starts dragging, not on
     * flings or when scrolling stops.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == scrollState) {
            View view1 = getCurrentFocus();
            if (view1 != null) {
                view1.clearFocus();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    /**
     * Records one product's entered values; null or empty quantity and total price become "0" so
     * the preview loop treats them as unfilled.
     */
    public void setValue8(String product_name, String product_code, String product_qty, String adv_product_qty, String product_mrp,
                          String prod_balance, String catid, String clsid, String prod_total_price, String prod_scheme_qty) {


        if(product_qty == null || product_qty.isEmpty()){
            product_qty = "0";
        }

        if(prod_total_price == null || prod_total_price.isEmpty()){
            prod_total_price = "0";
        }

        // Replace any previous entry for the same product
        Iterator<ChildModel> itr = arrmodel5.iterator();

        // Removes every entry with the same product name before adding the new one, so a second
        // call for "Soap" with quantity 3 replaces the first with quantity 5.
        while (itr.hasNext())
        {
            ChildModel c = itr.next();
            if (c.getProdutName().equals(product_name))
            {
                Log.e("Detail","EXAMPLE SOFTWARE");
                itr.remove();
            }

        }

        // Uses the ten-argument ChildModel constructor, unlike the seven-argument one used when
        // loading products.
        ChildModel cm = new ChildModel(product_code, product_name, prod_balance, product_mrp, product_qty,
                adv_product_qty, catid, clsid,prod_total_price,prod_scheme_qty);
        // The new entry goes to the end, so list order follows when each product was last edited.
        arrmodel5.add(cm);
        int size = arrmodel5.size();

    }

    /**
     * Creates db, arrmodel5, cv and allCategoryRecord, which onCreate and the preview button use
     * later; any exception is printed and setup continues.
     */
    private void initData() {
        try {
            mContext=RetailerBalanceStock1.this;
            db=new DataBaseManipulate(this);
            recyclerViewNavigation=(RecyclerView) findViewById(R.id.botto_nav_recycler);

            arrmodel5=new ArrayList<ChildModel>();
            cv=new ContentValues();
            viewallproduct_btn=(Button)findViewById(R.id.btn_preview1);
            skipButton=(Button) findViewById(R.id.btn_skip);
            // Skip opens the merchandise screen with hasStock "NO" without finishing this screen,
            // so back returns here.
            skipButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {

                    Intent intent = new Intent(mContext, MerchandiseActivityNew.class);
                    intent.putExtra("hasStock", "NO");
                    startActivity(intent);
                    overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                }
            });
            expListView = (ExpandableListView)findViewById(R.id.categoryliastview1);
            // Sets the booking type preference to "PRODUCTIVE" every time this screen is created.
            Constants.setPrefrence(mContext,"BOOKING_ORDER_TYPE","PRODUCTIVE");
            allCategoryRecord = new Hashtable<String, String>();
            // The bottom menu is built here, so recyclerViewNavigation must be found before this
            // call.
            prepareDataList2();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setProductAdapter() {
        // FOCUS_AFTER_DESCENDANTS lets input fields inside rows take focus before the list does.
        expListView.setDescendantFocusability(ExpandableListView.FOCUS_AFTER_DESCENDANTS);
        expListView.setGroupIndicator(null);
        // The adapter gets the group models, their child lists, the order id and whatever remarks
        // are set at this point.
        listAdapter4 = new RetailerBalanceStockExpandableAdapter1(RetailerBalanceStock1.this,listDataHeader2, listDataChild2,new_orderid,mRemarks);
        expListView.setAdapter(listAdapter4);
        listAdapter4.setActivity(RetailerBalanceStock1.this);

    }

    /**
     * Starts location work: SIM cell info, a fused-location callback, one last-known-location
     * request and periodic updates.
     */
    private void getLatLongAndMccMncLac() {
        try{
            gps = new GPSTracker(mContext);

            mcc_mnc_lac_cellId=Constants.getMcc_Mnc_Lac_CellId(mContext);
            // The helper returns "false" as text instead of cell data, and the user is told to
            // insert a SIM.
            if(mcc_mnc_lac_cellId.equalsIgnoreCase("false")){
                ToastMessage.getInstance(mContext).showSmallMessage("Please Insert The Sim !!");
            }

            fusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext);

            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    // A batch may hold several fixes; they are handled in order, so the last one
                    // decides the stored coordinates and address.
                    for (Location location : locationResult.getLocations())
                    {
                        if (location == null)
                        {
                            latitude=0.0;
                            longitude=0.0;
                            address_retailer_stock.setText(" ");
                        }
                        else
                        {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                            geo_address=Constants.showLocationString(latitude,longitude,mContext);
                            address_retailer_stock.setText(geo_address);
                        }
                    }

                }
            };
            // createLocationRequest must run before checkForNewLocation, whose async completion
            // calls startLocationUpdates with locationRequest.
            getLastLocation();
            createLocationRequest();
            checkForNewLocation();

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Saves a non-productive visit as one tempdatastore row with empty product fields, the
     * remarks, ids, coordinates and timestamps.
     */
    private void non_productive(String mremarks) {
        // Deletion by order id with booked flag "false" runs first; the returned count is only
        // printed.
        int deletestatus=db.deleteNonbookedOrder("tempdatastore",new_orderid,"false");
        System.out.println("nonproductivedeletestatus"+deletestatus);
        this.mRemarks = mremarks;
        // cv still holds keys from earlier inserts, so it is cleared before the tempdatastore keys
        // are added.
        cv.clear();

        cv.put("temp_pro_child_name", "");
        cv.put("temp_pro_qty", "");
        cv.put("temp_pro_total_value", "");
        cv.put("temp_pro_rate", "0");
        cv.put("temp_pro_child_id", "");
        cv.put("remarks", mRemarks);
        cv.put("temp_pro_order_id", new_orderid);

        cv.put("temp_pro_dealerid", Constants.getPrefrence(mContext, "DEALERID"));
        cv.put("temp_pro_beatid", Constants.getPrefrence(mContext, "BEATID"));
        cv.put("temp_pro_retailerid", Constants.getPrefrence(mContext, "RETAILERID"));
        cv.put("retailer_name", Constants.getPrefrence(mContext, "RETAILERNAME"));
        // Coordinates are whatever the location callback last stored, or 0.0 if no fix has
        // arrived.
        cv.put("temp_pro_latitude", latitude);
        cv.put("temp_pro_longitude", longitude);
        cv.put("temp_pro_mcc_mnc_lac", mcc_mnc_lac_cellId);
        cv.put("temp_pro_current_date", Validation.getDate());
        cv.put("temp_pro_current_time", Validation.getTime());
        cv.put("activity_name", "Non Productive");
        cv.put("booked_order_type", "false");
        cv.put("temp_pro_orderstatus", "done");
        long entryid = db.InsertData("tempdatastore",cv,"id");
        // All follow-up steps (sync status, recent-retailer preference, geofence and navigation)
        // run only when the insert returns a positive id.
        if(entryid > 0){
            db.insertStatusOfSyncData();
            Constants.setPrefrence(mContext,"RECENT_BOOKEDORDER_RETAILERID",Constants.getPrefrence(mContext, "RETAILERID"));
            ToastMessage.getInstance(mContext).showSmallMessage("Order Booked Successfully");
            push_geofancing_notification();
            // The main screen is started without finishing this activity.
            startActivity(new Intent(mContext, NewMainActivity.class));
            overridePendingTransition(R.anim.animation_enter_from_right,R.anim.animation_leave_out_to_left);
        }else{
            ToastMessage.getInstance(mContext).showSmallMessage("Some Problem In Submitting Non-Productive !!");
        }
    }
    /**
     * Adds a geofence record for the retailer only when checkRetailerLat_Long returns zero or
     * less, using the current coordinates and role 1.
     */
    private void push_geofancing_notification() {
        int rs=db.checkRetailerLat_Long(Constants.getPrefrence(mContext, "RETAILERID"));
        if(rs<=0) {
            // cv still holds the tempdatastore values from non_productive, so it must be cleared
            // before building this row.
            cv.clear();
            cv.put("dealer_and_retailer_id", Constants.getPrefrence(mContext, "RETAILERID"));
            cv.put("latitude", latitude);
            cv.put("longitude", longitude);
            cv.put("role", 1);
            cv.put("name", Constants.getPrefrence(mContext, "RETAILERNAME"));
            long entryid = db.InsertData("geo_fancing_table", cv, "id");
            if(entryid>0){
                // After a successful insert the geofence timer is stopped, and one second later
                // its data is reloaded so the new row is picked up.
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
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so changing time or GPS settings elsewhere is
        // checked again here.
        if(!Variables.isTimeAutomatic(mContext)){
            Variables.dialogAutomaticDateTime(mContext);
        }

        gpsEnabledCheck();
        // Battery percentage is stored as text, e.g. 57 becomes "57", and later saved with each
        // stock row.
        battery_status=""+Constants.getBatteryPercentage(mContext);

        final LocationManager manager = (LocationManager) getSystemService( Context.LOCATION_SERVICE );
        // Reads the same provider state as gpsEnabledCheck, but stores it instead of prompting.
        if(!manager.isProviderEnabled( LocationManager.GPS_PROVIDER )){
            gps_status="1";
        }else {
            gps_status="0";
        }
    }


    private void gpsEnabledCheck() {
        final LocationManager manager = (LocationManager) RetailerBalanceStock1.this.getSystemService( Context.LOCATION_SERVICE );
        if(!manager.isProviderEnabled( LocationManager.GPS_PROVIDER )){
            buildAlertMessageNoGps();
        }
    }

    /**
     * Shows a dialog that cannot be cancelled; Yes opens location settings, No closes this screen.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        // Leaving for settings pauses this screen, so onResume checks GPS again
                        // when the user comes back.
                        startActivity( new Intent( Settings.ACTION_LOCATION_SOURCE_SETTINGS ) );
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
     * Loads the bottom-menu modules for argument "1" into BottomNavModel items and counts them for
     * the grid width.
     */
    private void prepareDataList2(){
        bottomNavModuleList = new ArrayList<>();
        bottomNavModuleList.clear();
        Cursor cursor = db.getAllAppModule3("1");

        // With no rows, the list stays empty and count stays 0.
        if(cursor.getCount() > 0 && cursor.moveToFirst()){
            do {
                String module_id = cursor.getString(cursor
                        .getColumnIndex("module_id"));
                String module_name = cursor.getString(cursor
                        .getColumnIndex("module_name"));
                String icon = cursor.getString(cursor
                        .getColumnIndex("module_icon_image"));
                BottomNavModel bottomNavModel = new BottomNavModel();
                bottomNavModel.setModule_id(module_id);
                bottomNavModel.setModule_name(module_name);
                bottomNavModel.setModule_icon(icon);
                bottomNavModuleList.add(bottomNavModel);
                count = count + 1;
            } while (cursor.moveToNext());
        }
        if(cursor != null){
            cursor.close();
        }
        setBottomListViewAdapter();
    }
    /**
     * Lays out all modules in one row, with one column per module; e.g. 4 modules give a 4-column
     * grid.
     */
    private void setBottomListViewAdapter() {
        newBottomMenueAdapter = new NewBottomMenueAdapter(mContext,bottomNavModuleList,"");
        // Math.max keeps the span at least 1, since GridLayoutManager rejects a span below 1 when
        // no modules are loaded.
        recyclerViewNavigation.setLayoutManager(new GridLayoutManager(getApplicationContext(), Math.max(1, count)));
        recyclerViewNavigation.setAdapter(newBottomMenueAdapter);
        // Caches as many item views as there are modules, so none of them are rebound.
        recyclerViewNavigation.setItemViewCacheSize(bottomNavModuleList.size());
    }
    /**
     * Asks for high-accuracy fixes about every 10 seconds, accepting them no faster than every 5
     * seconds.
     */
    public void createLocationRequest() {
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    public void getLastLocation()
    {
        // Returns silently unless fine or coarse location permission is granted; no permission
        // request is made here.
        if (ActivityCompat.checkSelfPermission(mContext,android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext,android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
        {
            return;
        }

        fusedLocationClient.getLastLocation().addOnCompleteListener(
                new OnCompleteListener<Location>()
                {
                    @Override
                    public void onComplete(@NonNull Task<Location> task)
                    {
                        if (task.isSuccessful())
                        {

                        }
                    }});}

    public void checkForNewLocation()
    {
        // The settings request is built with no location requests added, and updates start whether
        // or not the check succeeds.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        LocationServices.getSettingsClient(mContext).checkLocationSettings(builder.build()).addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>()
        {
            @Override
            public void onComplete(@NonNull Task<LocationSettingsResponse> task)
            {
                startLocationUpdates();
            }});}
    /**
     * Stops early without either location permission; callbacks run on the main looper, so the
     * callback can update the address view directly.
     */
    private void startLocationUpdates()
    {
        if (ActivityCompat.checkSelfPermission(mContext,android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext,android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fusedLocationClient.requestLocationUpdates(locationRequest,
                locationCallback,
                Looper.getMainLooper());
    }

    @Override
    protected void onDestroy() {
        // Updates are removed before super.onDestroy, and only when the client and callback were
        // both created by getLatLongAndMccMncLac.
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }
}
