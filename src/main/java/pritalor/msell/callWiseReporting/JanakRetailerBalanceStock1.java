/*
 * Shows a retailer-stock entry screen: an expandable list of product categories, each holding the
 * priced products loaded from the local database, and saves the quantities entered as
 * balance-stock rows. onCreate reads the dealer, beat, order and retailer ids from preferences,
 * then prepareListData builds the group and child maps that setProductAdapter hands to the
 * expandable adapter along with this activity. Entries reach arrmodel5 only through the public
 * setValue8, which keeps one entry per product name. The preview button writes every non-zero
 * entry to the retailerbalancestock1 table and opens the retailer screen if the database then
 * reports stock for the order. onResume refreshes the battery and GPS status stored with each row,
 * and onDestroy removes any registered location callback.
 */
package pritalor.msell.callWiseReporting;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.util.Log;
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
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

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
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import pritalor.msell.GPSFile.GPSTracker;
import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.geoFancing.Geo_Fance;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.ToastMessage;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.retailerpackage.Retailer;
import pritalor.msell.senior_dashboard.BottomNavModel;
import pritalor.msell.senior_dashboard.NewBottomMenueAdapter;

public class JanakRetailerBalanceStock1 extends AppCompatActivity implements AbsListView.OnScrollListener {
    /**
     * Number of bottom-navigation modules read in prepareDataList2; it becomes the grid span
     * count, so it must be complete before setBottomListViewAdapter runs.
     */
    int count;
    private Button viewallproduct_btn;
    private ExpandableListView expListView;
    ExpandableListAdapter2 listAdapter2;
    JanakRetailerBalanceStockExpandableAdapter1 listAdapter4;
    private HashMap<String, List<String>> listDataChild;
    private List<String> listDataHeader;
    String qunty = "";
    int flag = 0;
    TextView address_retailer_stock;
    /**
     * Latest entry per product name, written by setValue8 and read by the preview button when rows
     * are saved.
     */
    ArrayList<ChildModel> arrmodel5;
    public String productcat_id = "";
    public String new_orderid = "";
    public String productcat_name = "";
    public String dealer_id = "";
    public String beat_id = "";
    public String retailer_id = "";
    String geo_address;
    private Button previous_btn;
    private DataBaseManipulate db;
    public String mcc_mnc_lac_cellId = "";
    /**
     * Last group the user expanded, or -1 before any expansion; the preview button collapses it
     * before saving.
     */
    private int Group_position = -1;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    LocationRequest locationRequest;
    /**
     * Stay 0.0 until a location callback delivers a fix; non_productive and
     * push_geofancing_notification store whatever value they hold at that moment.
     */
    double latitude = 0.0;
    double longitude = 0.0;
    private GPSTracker gps;
    /**
     * One ContentValues shared by all inserts: the preview loop overwrites the same keys for each
     * product, while non_productive and push_geofancing_notification clear it before writing to
     * their own tables.
     */
    private ContentValues cv;
    /**
     * Both are refreshed in onResume and copied into every stock row, so they reflect the state
     * when the screen last resumed.
     */
    private String battery_status = "";
    private String gps_status= "";
    NewBottomMenueAdapter newBottomMenueAdapter;
    RecyclerView recyclerViewNavigation;
    ArrayList<BottomNavModel> bottomNavModuleList;
    /**
     * Maps each group title to its category id; if two categories yield the same title, the later
     * id replaces the earlier one.
     */
    private Hashtable<String, String> allCategoryRecord;
    /**
     * Children per group model; listDataHeader2 holds the same models in display order, and the
     * adapter reads both.
     */
    private HashMap<GrpModel, List<ChildModel>> listDataChild2;
    private List<GrpModel> listDataHeader2;
    private Context mContext;
    public String mRemarks;
    Dialog mDialog;
    EditText mDialogRemarksEditText;
    private Button mAddRemarksButton;
    private Button mDialogAddRemarksButton;
    private Button mExitButton;
    RadioButton mProductiveRadioButton;
    Button skipButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initData, because initData looks up the views it contains.
        setContentView(R.layout.retailerstoc);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Retailer Stock");
        setSupportActionBar(toolbar);

        // initData has to run first: it creates mContext, db, arrmodel5, cv, allCategoryRecord and
        // expListView, all used below.
        initData();
        Intent t = getIntent();
        String ACTIVITY_TAG = t.getStringExtra("ACTIVITY_TAG");

        // The ids are read before prepareListData because the product queries filter by
        // new_orderid and, in one branch, by dealer_id.
        dealer_id = Constants.getPrefrence(mContext, "DEALERID");
        beat_id = Constants.getPrefrence(mContext, "BEATID");
        new_orderid = Constants.getPrefrence( mContext,  "new_orderid");
        retailer_id = Constants.getPrefrence(mContext, "RETAILERID");

        // The data maps must be built before setProductAdapter, which passes them straight to the
        // adapter.
        prepareListData();
        setProductAdapter();

        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            private int prevoiusgrp = -1;

            @Override
            public void onGroupExpand(int Groupposition) {

                try {
                    // Remembering the expanded group lets the preview button collapse it before
                    // reading arrmodel5.
                    Group_position = Groupposition;
                    if (Group_position != prevoiusgrp) {
                        prevoiusgrp = prevoiusgrp;
                    }
                    prevoiusgrp = Group_position;
                    // Dropping focus here means no field inside a row keeps focus while the list
                    // rebuilds its child rows.
                    final View v = getCurrentFocus();
                    if (v != null)
                        v.clearFocus();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        });

        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                final View v = getCurrentFocus();
                if (v != null)
                    v.clearFocus();
            }
        });

        viewallproduct_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The -1 guard skips the collapse when no group has been expanded yet.
                    if(Group_position != -1 && expListView.isGroupExpanded(Group_position)) {
                        expListView.collapseGroup(Group_position);
                    }

                    for (ChildModel val : arrmodel5) {
                        // These defaults are overwritten on the next lines, so every value
                        // compared below comes from the ChildModel.
                        String case_qty1 = "00",secondary_qry= "00",quantity= "00",scheme= "value";
                        case_qty1 = val.getCase_qty();
                        secondary_qry=val.getSecondary_qty();
                        quantity=val.getQuantity();
                        scheme=String.valueOf(val.getSchemeQty());

                        // products without any entered quantity are skipped
                        if (case_qty1.equals("0") && secondary_qry.equals("0") && quantity.equals("0")) {}
                        else {
                            String childid = val.getProductId();
                            String childname = val.getProdutName();
                            String qty = val.getBalanceStock();
                            String orderid = new_orderid;
                            String rate = val.getProdMrp();
                            String category = val.getCategoryId();
                            String client = val.getClassificationId();
                            String NonSchemeQty = val.getSchemeQty();
                            String TotalEediTdi = val.getProdTotalPrice();

                            // Each row ties the product to the current order, dealer, beat and
                            // retailer; both date columns get Validation.getDate and the stock
                            // value is fixed at "0".
                            cv.put("reta_pro_child_name", childname);
                            cv.put("reta_pro_qty", quantity);
                            cv.put("reta_pro_case_qty", case_qty1);
                            cv.put("reta_pro_secondary_qty",secondary_qry);
                            cv.put("reta_pro_total_value", TotalEediTdi);
                            cv.put("reta_pro_current_date2",Validation.getDate());
                            cv.put("reta_pro_child_id", childid);
                            cv.put("reta_pro_stock_value", "0");
                            cv.put("reta_pro_category_value", category);
                            cv.put("reta_pro_current_date",Validation.getDate());
                            cv.put("reta_pro_order_id",new_orderid);
                            cv.put("reta_pro_dealerid", dealer_id);
                            cv.put("reta_pro_beatid", beat_id);
                            cv.put("reta_pro_battery_status", battery_status);
                            cv.put("reta_pro_gps_status",gps_status);
                            cv.put("reta_pro_retailerid", retailer_id);


                            // A positive id from InsertData counts as success and records that
                            // data is waiting to sync; a failed insert is passed over silently and
                            // the loop continues.
                            long dd = db.InsertData("retailerbalancestock1", cv, "id");
                            if (dd > 0) {
                                db.insertStatusOfSyncData();
                            }
                        }


                    }
                    // Focus is cleared once after all entries are written.
                    View v = getCurrentFocus();
                    if (v != null)
                        v.clearFocus();

                    // Rows were already written above even when the order id is empty; the id
                    // check only decides whether the screen moves on.
                    if (!new_orderid.equals("")) {


                        // A count above zero from checkuserfillanystockproduct lets the user
                        // proceed; otherwise the screen stays and asks for quantities.
                        int check=db.checkuserfillanystockproduct(new_orderid);
                        if (check > 0) {
                            Constants.customToast(mContext, "Data Submit", 0);

                            Intent intent2 = new Intent(mContext, Retailer.class);
                            // The order id is stored under "orderid_callwise" before Retailer
                            // starts with TAG "current", and finish removes this screen from the
                            // back stack.
                            Constants.setPrefrence(mContext, "orderid_callwise", new_orderid);
                            intent2.putExtra("TAG", "current");
                            startActivity(intent2);
                            finish();
                            overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);

                        } else {
                            Toast.makeText(JanakRetailerBalanceStock1.this, "Please fill quantity", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        ToastMessage.getInstance(JanakRetailerBalanceStock1.this).showSmallMessage("Order id Miss !!!");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        expListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The keyboard is hidden on every scroll-state change, including the return to
                // idle, whenever a view holds focus.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (JanakRetailerBalanceStock1.this.getWindow().getCurrentFocus() != null) {

                    inputMethodManager.hideSoftInputFromWindow(JanakRetailerBalanceStock1.this.getWindow().getCurrentFocus().getWindowToken(), 0);
                }
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    /**
     * Builds a non-cancelable remarks dialog: Exit dismisses it and checks mProductiveRadioButton,
     * while the add button passes the remarks to non_productive.
     */
    private void requestAddRemarksNonProductiveDialog() {
        mContext = this;
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_addremarks);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(mDialog.getWindow().getAttributes());
        lp.dimAmount = 0.5f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        mDialog.getWindow().setAttributes(lp);
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        mDialogRemarksEditText = (EditText) mDialog.findViewById(R.id.addremarks_edittext);
        mDialogAddRemarksButton = (Button) mDialog.findViewById(R.id.addremarks_btn);
        mExitButton = (Button) mDialog.findViewById(R.id.addexit_btn);
        mDialog.show();

        mExitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                mProductiveRadioButton.setChecked(true);
            }
        });

        mDialogAddRemarksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches call non_productive and dismiss; they differ only in whether the
                // typed text or the empty string is passed as remarks.
                if ((mDialogRemarksEditText.getText().toString() != null) && (!mDialogRemarksEditText.getText().toString().isEmpty())) {

                    mRemarks = mDialogRemarksEditText.getText().toString();
                    non_productive(mRemarks);
                    mDialog.dismiss();
                } else {
                    mRemarks = "";
                    non_productive(mRemarks);
                    mDialog.dismiss();
                }
            }
        });
    }

    /**
     * Same layout as the non-productive dialog, but it has no exit button, stays cancelable with
     * back though not by an outside touch, and only stores mRemarks without saving anything.
     */
    private void requestAddRemarksProductiveDialog() {
        mContext = this;
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_addremarks);
        mDialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(mDialog.getWindow().getAttributes());
        lp.dimAmount = 0.5f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        mDialog.getWindow().setAttributes(lp);
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        mDialogRemarksEditText = (EditText) mDialog.findViewById(R.id.addremarks_edittext);
        mDialogAddRemarksButton = (Button) mDialog.findViewById(R.id.addremarks_btn);


        mDialogAddRemarksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((mDialogRemarksEditText.getText().toString() != null) && (!mDialogRemarksEditText.getText().toString().isEmpty())) {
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
     * For each category row, queries its products, keeps only those with a price, and adds the
     * category as a group only when at least one product survives.
     */
    private void prepareListData() {
        listDataHeader = new ArrayList<>();
        listDataHeader2 = new ArrayList<>();
        listDataChild = new HashMap<>();
        listDataChild2 = new HashMap<>();

        String company_id = db.getCompanyId();
        Cursor retailer1 = db.getAllProductCategory1();
        if (retailer1.getCount() > 0) {
            if (retailer1.moveToFirst()) {
                do {
                    // productcat_id and productcat_name are fields, overwritten on every pass, so
                    // after the loop they hold the last category read.
                    productcat_id = retailer1.getString(retailer1.getColumnIndex("category_id"));productcat_name = retailer1.getString(retailer1.getColumnIndex("category_name"));
                    String classification_name = retailer1.getString(retailer1.getColumnIndex("classification_name"));
                    // group title carries the classification, except for company 50
                    String groupTitle = productcat_name.trim() + "/" + classification_name.trim();
                   // For example, category "Soap" with classification "Bath" gives the title
                   // "Soap/Bath" unless getCompanyId returns "50", in which case it is just
                   // "Soap".
                   if (company_id.equals("50")) groupTitle = productcat_name.trim();
                   List<String> productname = new ArrayList<String>();
                    List<ChildModel> childModels = new ArrayList<ChildModel>();
                    int productFlag = 0;
                    Cursor product;

                    // The query depends on getOtherModuleId("5") returning "5": that branch
                    // filters by category id, order and dealer, and the other filters by category
                    // name and order.
                    if (db.getOtherModuleId("5").equals("5")){
                    product = db.getDealerProductRegardingCategoryNotInRetailerStock(productcat_id, new_orderid,dealer_id);}
                    else
                    {
                        product = db.getProductRegardingCategoryNotInRetailerStock(productcat_name, new_orderid);

                    }

                    if (product.getCount()>0){
                        if (product.moveToFirst()){
                            do{
                                String pname = product.getString(product.getColumnIndex("p_name"));
                                String pid = product.getString(product.getColumnIndex("p_code"));
                                String pvalue = product.getString(product.getColumnIndex("p_value"));
                                String pmrp = product.getString(product.getColumnIndex("mrp"));
                                String categoryid = product.getString(product.getColumnIndex("categoryid"));
                                String classificationId = product.getString(product.getColumnIndex("classification_id"));
                                // Each product starts with quantity "0"; qunty is a shared field
                                // reset for every row.
                                qunty = "0";
                                String primarybaseprice = product.getString(product.getColumnIndex("p_value"));
                                String otherusertype= product.getString(product.getColumnIndex("other_type_rate"));
                                String primarybaseprice1=product.getString(product.getColumnIndex("case_base_price"));

                                Boolean checkproductValue=false;

                                // products without any price are not listed
                                if (primarybaseprice1.equals("0.00")&&otherusertype.equals("0.00")&&primarybaseprice.equals("0.00")){
                                    checkproductValue=false;
                                }else {
                                    checkproductValue=true;
                                }

                                if (checkproductValue){
                                    childModels.add(new ChildModel(pid, pname, pvalue, pmrp, categoryid, qunty, classificationId));
                                    productname.add(pname);
                                    productFlag = 1;
                                }



                            }while (product.moveToNext());
                        }
                    }
                    product.close();
                    // Categories without a priced product get no header, so the group positions in
                    // the list skip them.
                    if (productFlag==1) {
                        GrpModel grpModel = new GrpModel(productcat_id, groupTitle);
                        listDataHeader2.add(grpModel);//header

                        listDataHeader.add(groupTitle);//header
                        allCategoryRecord.put(groupTitle, productcat_id);
                        listDataChild2.put(grpModel, childModels);
                    }
                } while (retailer1.moveToNext());
            }
        }
        // Each product cursor is closed inside the loop, and the category cursor only after all
        // its rows are read.
        retailer1.close();
    }

    @Override
    public void onBackPressed() {
        // Back navigation goes through Constants.cancel_Dialog with Retailer as the target instead
        // of closing the screen directly.
        Constants.cancel_Dialog(JanakRetailerBalanceStock1.this,Retailer.class);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        if (AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == scrollState)
        {
            View v = getCurrentFocus();
            if (v != null)
                v.clearFocus();
        }

    }
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * Records one product entry, replacing any earlier entry with the same product name; for
     * example, two calls for product "X" with quantities 2 and then 5 leave one entry holding 5.
     */
    public void setValue8(String cname, String cid, String stocks, String catid, String microassist_unit, String microassist_rate,String childprice,String increament,
                          String caseQty,String primeryqty,String schemeQty,String totalprice) {

        // An empty or null stock or scheme quantity is stored as "0"; the case and primary
        // quantities get no such default.
        if (stocks == null || stocks.isEmpty()) stocks = "0";

        if(schemeQty == null || schemeQty.isEmpty()) schemeQty = "0";

        // replace any earlier entry for the same product
        Iterator it5 = arrmodel5.iterator();
        // Removal goes through the iterator so the list can change during the loop; matching is by
        // name, so two products sharing a name would replace each other.
        while (it5.hasNext()) {
            ChildModel cm4 = (ChildModel) it5.next();
            if (cm4.getProdutName().equals(cname)) {

                Log.e("Detail","ACME LABS");
                it5.remove();
            }
        }
        // The constructor takes the arguments in its own order (id, name, increment, price, stock,
        // unit, category, rate, then case, primary, scheme and total), not the order of this
        // method's parameters.
        ChildModel cmnew = new ChildModel(cid, cname, increament, childprice,stocks,microassist_unit, catid,microassist_rate,caseQty,primeryqty,schemeQty,totalprice);
        arrmodel5.add(cmnew);
        int size=arrmodel5.size();

    }

    /**
     * Sets mContext and db before anything else, because prepareDataList2 and onCreate both use
     * them.
     */
    private void initData() {
        try {
            mContext = this;
            db = new DataBaseManipulate(this);
            recyclerViewNavigation = (RecyclerView) findViewById(R.id.botto_nav_recycler);
            // The bottom menu is built here, after db and recyclerViewNavigation are set, since it
            // reads modules from the database into that view.
            prepareDataList2();

            arrmodel5 = new ArrayList<>();
            cv = new ContentValues();
            viewallproduct_btn = (Button) findViewById(R.id.btn_preview1);
            skipButton=findViewById(R.id.btn_skip);
            skipButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skip opens MerchandiseActivityNew with hasStock "NO" and does not finish
                    // this screen, so back returns here.
                    Intent intent31 = new Intent(mContext, MerchandiseActivityNew.class);
                    intent31.putExtra("hasStock", "NO");
                    startActivity(intent31);
                    overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
                }
            });

            expListView = (ExpandableListView) findViewById(R.id.categoryliastview1);
            // The booking type preference is reset to "PRODUCTIVE" each time the screen is
            // created.
            Constants.setPrefrence(mContext,"BOOKING_ORDER_TYPE","PRODUCTIVE");
            allCategoryRecord = new Hashtable<>();
        }catch (Exception e) {e.printStackTrace();}
    }

    private void setProductAdapter() {
        // FOCUS_AFTER_DESCENDANTS lets views inside the rows take focus before the list itself
        // does, and the group indicator arrow is hidden.
        expListView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        expListView.setGroupIndicator(null);
        listAdapter4 = new JanakRetailerBalanceStockExpandableAdapter1(JanakRetailerBalanceStock1.this, listDataHeader2, listDataChild2, new_orderid,mRemarks);
        expListView.setAdapter(listAdapter4);
        // The adapter receives this activity after being attached, giving it a way to reach the
        // public methods here such as setValue8.
        listAdapter4.setActivity(this);
    }

    /**
     * Reads the cell identifier, warns when Constants returns "false" for it, then sets up a
     * callback that copies each fix into latitude and longitude and shows its address.
     */
    private void getLatLongAndMccMncLac(){
        try {
        gps = new GPSTracker(mContext);
            mcc_mnc_lac_cellId = Constants.getMcc_Mnc_Lac_CellId(mContext);

            if (mcc_mnc_lac_cellId.equalsIgnoreCase("false")) {
            ToastMessage.getInstance(mContext).showSmallMessage("Please Insert The Sim !!");
        }
        fusedLocationClient= LocationServices.getFusedLocationProviderClient(mContext);
        locationCallback=new LocationCallback(){
            @Override
            public void onLocationResult(LocationResult locationResult) {

                // When a result carries several locations, each overwrites the previous one, so
                // the last one is kept.
                for (Location location: locationResult.getLocations()){
                    if (location==null){
                        latitude = 0.0;
                        longitude = 0.0;
                        address_retailer_stock.setText(" ");
                    }else {
                        latitude  = location.getLatitude();
                        longitude = location.getLongitude();
                        geo_address = Constants.showLocationString(latitude, longitude, mContext);
                        address_retailer_stock.setText(geo_address);
                    }
                }
            }
        };
            // The last-known lookup only checks isSuccessful, so coordinates come from the update
            // callback alone; the request is built before the settings check whose completion
            // starts the updates.
            getLastLocation();
            createLocationRequest();
            checkForNewLocation();
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }
    /**
     * Replaces the order's non-booked rows in tempdatastore with a single row that carries no
     * product, only the remarks, location, cell id, date and time, marked "false" and "done".
     */
    private void non_productive(String mremarks) {

        //delete the record
        int n = db.deleteNonbookedOrder("tempdatastore",new_orderid,"false");

            // n is the number of deleted rows, printed only for logging.
            System.out.println("nonproductivedeletestatus"+n);
            this.mRemarks = mremarks;
            // Clearing first keeps keys from the stock rows out of the tempdatastore insert.
            cv.clear();

            cv.put("temp_pro_child_name", "");
            cv.put("temp_pro_qty", "");
            cv.put("temp_pro_total_value", "");
            cv.put("temp_pro_rate", "0");
            cv.put("temp_pro_child_id", "");
            cv.put("remarks",mRemarks);
            cv.put("temp_pro_order_id", new_orderid);
            cv.put("temp_pro_dealerid", Constants.getPrefrence(JanakRetailerBalanceStock1.this, "DEALERID"));
            cv.put("temp_pro_beatid", Constants.getPrefrence(JanakRetailerBalanceStock1.this, "BEATID"));
            cv.put("temp_pro_retailerid",Constants.getPrefrence(JanakRetailerBalanceStock1.this, "RETAILERID") );
            cv.put("retailer_name", Constants.getPrefrence( mContext,"RETAILERNAME") );
            // These are 0.0 when no location fix has arrived yet.
            cv.put("temp_pro_latitude", latitude);
            cv.put("temp_pro_longitude", longitude);
            cv.put("temp_pro_mcc_mnc_lac",mcc_mnc_lac_cellId);
            cv.put("temp_pro_current_date",Validation.getDate());
            cv.put("temp_pro_current_time",Validation.getTime());
            cv.put("booked_order_type",  "false");
            cv.put("temp_pro_orderstatus",  "done");


            // As with the stock rows, a positive row id is treated as success.
            long dd = db.InsertData("tempdatastore", cv, "id");    // dd return rowid
            if (dd > 0) {
                db.insertStatusOfSyncData();
                Constants.setPrefrence( mContext,"RECENT_BOOKEDORDER_RETAILERID",Constants.getPrefrence(mContext, "RETAILERID"));
                ToastMessage.getInstance(mContext).showSmallMessage("Order Booked Successfully");
                // The geofence entry is written before the app returns to NewMainActivity.
                push_geofancing_notification();
                startActivity(new Intent(mContext, NewMainActivity.class));
                overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);

            } else {
                ToastMessage.getInstance(mContext).showSmallMessage("Some Problem In Submitting Non-Productive !!");

            }

    }

    /**
     * Adds the retailer to the geofence table only when checkRetailerLat_Long returns zero or
     * less, using the current coordinates and role 1.
     */
    private void push_geofancing_notification() {

        int geo=db.checkRetailerLat_Long(Constants.getPrefrence(mContext,"RETAILERID"));
        if (geo<=0){

            // cv still holds the tempdatastore values from non_productive, so it must be cleared
            // first.
            cv.clear();
            cv.put("dealer_and_retailer_id", Constants.getPrefrence(mContext,"RETAILERID"));
            cv.put("latitude", latitude);
            cv.put("longitude", longitude);
            cv.put("role", 1);
            cv.put("name", Constants.getPrefrence(mContext,"RETAILERNAME"));
            long l = db.InsertData("geo_fancing_table", cv, "id");

            if (l>0){
                // After a successful insert, the geofence timer is stopped and its data reloaded
                // one second later, on the looper of the calling thread.
                Geo_Fance.getInstance(mContext).stoptimertask();

                Handler handler=new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Geo_Fance.getInstance(mContext).prepareLatLongData();
                    }
                },1000);
            }

        }


    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow reuses the back-button behaviour.
        onBackPressed();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The automatic date and time check runs on every resume, so it reappears until the
        // setting is on.
        boolean isTime = Variables.isTimeAutomatic(mContext);

        if (!isTime) {
            Variables.dialogAutomaticDateTime(mContext);
        }
        gpsEnabledCheck();
        // The battery percentage is stored as text for the stock rows.
        battery_status=""+Constants.getBatteryPercentage(mContext);
        LocationManager locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
        // gps_status is "1" when the GPS provider is off and "0" when it is on; for example, with
        // GPS switched off every later row gets "1".
        if(!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            gps_status= "1";
        }  else {
            gps_status= "0";
        }
    }

    private void gpsEnabledCheck(){
        final LocationManager manager = (LocationManager) getSystemService( Context.LOCATION_SERVICE );

        // The prompt is shown on every resume while the GPS provider is off.
        if ( !manager.isProviderEnabled( LocationManager.GPS_PROVIDER ) ) {
            buildAlertMessageNoGps();
        }
    }

    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        // Yes opens the location settings; coming back resumes this screen and
                        // repeats the check.
                        startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog,@SuppressWarnings("unused") final int id) {
                        dialog.cancel();
                        // No closes this screen.
                        finish();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    private void prepareDataList2() {
        bottomNavModuleList=new ArrayList<BottomNavModel>();
        bottomNavModuleList.clear();

        // Each cursor row becomes one bottom-menu item, and count grows by one for each.
        Cursor appModule=db.getAllAppModule3("1");
        if (appModule.getCount() > 0) {
            if (appModule.moveToFirst()) {
                do {
                    String moduleId= appModule.getString(appModule.getColumnIndex("module_id"));
                    String moduleName= appModule.getString(appModule.getColumnIndex("module_name"));
                    String  moduleIcon=appModule.getString(appModule.getColumnIndex("module_icon_image"));
                    BottomNavModel bottomNavModel =new BottomNavModel();
                    bottomNavModel.setModule_id(moduleId);
                    bottomNavModel.setModule_name(moduleName);
                    bottomNavModel.setModule_icon(moduleIcon);
                    bottomNavModuleList.add(bottomNavModel);
                    count++;

                } while (appModule.moveToNext());
            }
        }
        // The cursor is closed before the adapter is built, since the models already hold copies
        // of the values.
        if (appModule != null) {
            appModule.close();
        }
        setBottomListViewAdapter();
    }

    private void setBottomListViewAdapter() {
        newBottomMenueAdapter = new NewBottomMenueAdapter(mContext, bottomNavModuleList,"");
        // The span count equals the number of modules, so all of them sit in one row. It is 1 with
        // no module, because GridLayoutManager rejects a span count below 1.
        recyclerViewNavigation.setLayoutManager(new GridLayoutManager(getApplicationContext(), Math.max(1, count)));
        recyclerViewNavigation.setAdapter(newBottomMenueAdapter);
        // The view cache is as large as the module list, so every bottom item stays bound.
        recyclerViewNavigation.setItemViewCacheSize(bottomNavModuleList.size());
    }

    public void createLocationRequest(){
        // Updates every 10 seconds, no faster than every 5, at high accuracy.
        locationRequest=LocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

    }
    public void  getLastLocation(){
        // Without a location permission this returns without asking for one.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        fusedLocationClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
            @Override
            public void onComplete(Task<Location> task) {
                task.isSuccessful();
            }
        });
    }
    public void checkForNewLocation(){
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        SettingsClient client = LocationServices.getSettingsClient(mContext);
        Task<LocationSettingsResponse> taskOne = client.checkLocationSettings(builder.build());

        // Updates start once the settings check finishes, whether it succeeded or failed.
        taskOne.addOnCompleteListener(task -> {
            startLocationUpdates();
        });
    }
    @SuppressLint("MissingPermission")
    private void startLocationUpdates(){
        // The same permission guard as getLastLocation, which is why the MissingPermission lint
        // warning is suppressed.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Callbacks arrive on the main looper, so the address text view can be updated directly.
        fusedLocationClient.requestLocationUpdates(locationRequest,locationCallback, Looper.getMainLooper());
    }

    @Override
    protected void onDestroy() {
        // Both fields are null if location setup never ran, so removal is skipped in that case.
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }
}
