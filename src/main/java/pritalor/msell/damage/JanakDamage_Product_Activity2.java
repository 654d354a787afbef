/*
 * Records damaged or returned stock lines for one order. On creation it reads the dealer, order
 * and retailer from saved preferences, loads product categories and their priced products from the
 * local database into an expandable list, and fills a retailer auto-complete. Edited lines collect
 * in arrmodel5 through setValue8. Submit writes each line with a non-zero quantity into
 * Damage_Product, sets damage_order_status to Done through UpdateDataStatus, and opens the
 * Distributor screen. Backing out asks for confirmation and deletes the order's unbooked rows,
 * while onResume refreshes the battery and GPS values stored with every line.
 */
package pritalor.msell.damage;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import pritalor.msell.Distributor.Distributor;
import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.connectivity.ConnectionDetector;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newadapter.AutoCompleteAdapter;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Util;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.retailerpackage.Retailer;
import pritalor.msell.senior_dashboard.BottomNavModel;
import pritalor.msell.senior_dashboard.NewBottomMenueAdapter;

import org.json.JSONObject;

/**
 * Implements AbsListView.OnScrollListener so its onScrollStateChanged can hide the soft keyboard.
 * The expandable list itself is given a separate anonymous scroll listener in onCreate.
 */
public class JanakDamage_Product_Activity2 extends AppCompatActivity implements AbsListView.OnScrollListener {
    AutoCompleteTextView retailer_name;
    private DataBaseManipulate dm;
    ConnectionDetector cd;
    String strImei = "";
    private String dealer_id = "";
    private String order_id = "";
    /**
     * retailer_name1 and retailer_id1 hold the chosen retailer's display string and code. Both are
     * written into every saved row, and retailer_id1 gates submit.
     */
    String retailer_name1, retailer_id1, retailer_id;
    /**
     * Classification labels of categories that kept at least one priced product, added in step
     * with Dataheader2, childdata and allcategorystore2.
     */
    private List<String> Dataheader;
    private List<DamageGrpModel> Dataheader2, Dataheader3;
    private HashMap<String, List<String>> allcategorystore;
    /**
     * Maps each group model to its product rows. Together with Dataheader2 it is the data the list
     * adapter is built from.
     */
    private HashMap<DamageGrpModel, List<DamageChildModel>> allcategorystore2;
    /**
     * Maps a group's classification label to its category id.
     */
    private HashMap<String, String> childdata;
    Util u;
    ContentValues cv;
    private ExpandableListView expendadapter;
    private Damage_Expandable_Adapter damageadapter;
    private BaseExpandableListAdapter damageadapter2;
    /**
     * Position of the last expanded group, or -1 before any group has been expanded.
     */
    private int prevoiusgrps = -1;
    private Context mContext;
    String dealer_name = "";
    JSONObject parentobject;
    JSONObject finalobject;
    private String isActivity = "";
    /**
     * Static, so these lists are shared by every instance of the class. onCreate replaces them
     * before preparelistdata fills them, and Retailer_namearray backs the auto-complete adapter.
     */
    static ArrayList<String> Retailer_idarray;
    static ArrayList<String> Retailer_namearray;
    /**
     * Each entry maps "retaier_name" to the "name[owner]" display string and "retaier_id" to the
     * retailer code. The keys are spelled exactly as the lookups expect.
     */
    ArrayList<HashMap<String, String>> retailer_list;
    /**
     * The product lines entered so far. Submit walks this list and saves every line that has a
     * quantity.
     */
    ArrayList<DamageChildModel> arrmodel5;

    /**
     * Both values are refreshed in onResume and copied into every row on submit.
     */
    private String battery_status = "";
    private String gps_status = "";
    RecyclerView recyclerViewNavigation;
    ArrayList<BottomNavModel> bottomNavModuleList;
    NewBottomMenueAdapter newBottomMenueAdapter;
    /**
     * Number of bottom navigation modules loaded, used as the grid's span count.
     */
    int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_damage_product);
        // With no extras, isActivity becomes "". Later branches compare it with "Distributor" and
        // "Retailer" to pick the order type and the back destination.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
            isActivity = getIntent().getStringExtra("activityType");
        else
            isActivity = "";

        // Must run first. It assigns mContext, dm and retailer_name, which the
        // preference reads and visibility calls below depend on.
        initData();

        // In Distributor mode the retailer comes from the dis_-prefixed preferences. The picker is
        // shown only when no retailer id was saved, so the user must choose one.
        if (isActivity.equals("Distributor")) {
            retailer_name1 = Constants.getPrefrence(mContext, "_dis_damage_r_name");
            retailer_id1 = Constants.getPrefrence(mContext, "dis_damage_r_id");
            if (retailer_id1.equals(""))
                retailer_name.setVisibility(View.VISIBLE);
            else
                retailer_name.setVisibility(View.GONE);
        } else {
            retailer_name.setVisibility(View.GONE);
        }

        // ACTIVITY_TAG "damageproduct_activity2" locks the field to the retailer saved in
        // preferences by making it non-clickable and non-focusable.
        String requestfor = getIntent().getStringExtra("ACTIVITY_TAG");
        if (requestfor == null) {
            requestfor = "";
        }
        if (requestfor.equals("damageproduct_activity2")) {
            retailer_name1 = Constants.getPrefrence(mContext, "damage_r_name");
            retailer_id1 = Constants.getPrefrence(mContext, "damage_r_id");
            retailer_name.setText(retailer_name1);
            retailer_name.setClickable(false);
            retailer_name.setFocusable(false);
        }

        // These lists must exist before preparelistdata runs, because it clears them and then
        // fills them.
        Retailer_idarray = new ArrayList<>();
        Retailer_namearray = new ArrayList<>();
        retailer_list = new ArrayList<>();
        cd = new ConnectionDetector(JanakDamage_Product_Activity2.this);
        // Order matters: prepareData fills the group and child collections before setAdapter
        // builds the adapter from them. The auto-complete adapter is created after
        // preparelistdata, so it receives the loaded names.
        preparelistdata();
        prepareData();
        AutoCompleteAdapter dataAdapter = new AutoCompleteAdapter(JanakDamage_Product_Activity2.this, R.layout.custom_autocomplete_layout, R.id.tv_text, Retailer_namearray);
        retailer_name.setAdapter(dataAdapter);
        // A threshold of 1 shows suggestions from the first typed character.
        retailer_name.setThreshold(1);
        setAdapter();

        retailer_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The picked suggestion is the "name[owner]" string. Its code is found by the
                // first exact match in retailer_list; for example, picking "Alpha[Beta]" gives the
                // "retaier_id" stored next to that string.
                retailer_name1 = parent.getItemAtPosition(position).toString();

                int obj = -1;
                for (int i = 0; i < retailer_list.size(); i++) {
                    String check = retailer_list.get(i).get("retaier_name");
                    if (check.equals(retailer_name1)) {
                        obj = i;
                        break;
                    }
                }

                retailer_id1 = retailer_list.get(obj).get("retaier_id");
                retailer_name.setText(retailer_name1);
            }
        });


        findViewById(R.id.btn_submit_damageproduct).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // orderType is 1 in Distributor mode and 2 otherwise. A blank retailer id
                    // blocks only Distributor orders. For example, in Retailer mode with
                    // retailer_id1 "", the check passes and rows are saved with an empty retailer.
                    String rname = retailer_id1;
                    int orderType = 2;
                    if (isActivity.equals("Distributor")) {
                        orderType = 1;
                    }

                    if ((rname != null) && !(orderType == 1 && rname.trim().isEmpty())) {

                        // A connection is required before any row is written, even though the
                        // writes go to the local database.
                        if (cd.isConnectingToInternet()) {
                            expendadapter.isGroupExpanded(prevoiusgrps);
                            // Drops focus from any field still being edited before the loop reads
                            // arrmodel5.
                            View view2 = getCurrentFocus();
                            if (view2 != null) {
                                view2.clearFocus();
                            }
                            for (DamageChildModel item : arrmodel5) {

                                String cqty = item.getChildCaseQty();
                                String pqty = item.getChildSecondaryQty();
                                String qty = item.getChildQty();
                                String value = item.getTotalValue();
                                // A line is saved when any of the three quantities is anything
                                // other than exactly "0". Case qty "0", secondary "0", case "2" is
                                // saved, and an empty or null quantity also counts as non-zero.
                                if (!"0".equals(qty) || !"0".equals(pqty) || !"0".equals(cqty)) {
                                    String cat_id = item.getCategoryId();
                                    String cat_item = item.getCategoryName();
                                    String product = item.getChildName();
                                    String itemid = item.getChildId();
                                    String rate = item.getChildRate();


                                    // cv is reused across lines. Every key is put again for each
                                    // line, so nothing carries over from the previous one.
                                    cv.put("damage_dealer_id", dealer_id);
                                    cv.put("damage_product_name", product);
                                    cv.put("damage_product_quantity", qty);
                                    cv.put("damage_product_case_quantity", cqty);
                                    cv.put("damage_product_secondary_quantity", pqty);
                                    cv.put("damage_product_mrp", rate);
                                    cv.put("damage_product_sale_value", value);
                                    cv.put("damage_catagory_id", cat_id);
                                    cv.put("damage_catagory_name", cat_item);
                                    cv.put("damage_product_code", itemid);
                                    cv.put("damage_retailername", retailer_name1);
                                    cv.put("damage_order_id", order_id);
                                    cv.put("damage_retailer", retailer_id1);
                                    cv.put("battery_status", battery_status);
                                    cv.put("gps_status", gps_status);
                                    cv.put("damage_current_date", Validation.getDate());
                                    cv.put("damage_current_time", Validation.getTime());
                                    cv.put("damage_order_type", orderType);
                                    cv.put("imei", strImei);

                                    // A positive result is treated as a successful insert, and the
                                    // sync status is recorded only in that case.
                                    long status = dm.InsertData("Damage_Product", cv, "damage_order_id");
                                    if (status > 0) {
                                        dm.insertStatusOfSyncData();
                                    }
                                }
                            }
                            // order_id comes from the "damage_orderid" preference read in
                            // initData. If it is empty, nothing is marked done.
                            if (!order_id.equals("")) {

                                // Counts the rows saved for this order. This local count hides the
                                // count field. With zero rows the user is asked to fill a product
                                // and the screen stays open.
                                int count = dm.checkuserfillanyDamageProduct(order_id);
                                if (count > 0) {
                                    // Cleared so that the status update sends only
                                    // damage_order_status and none of the line columns.
                                    cv.clear();
                                    cv.put("damage_order_status", "Done");
                                    dm.UpdateDataStatus("Damage_Product", cv);
                                    Constants.customToast(mContext, "Data Submit !!!", 0);

                                    // Passes isActivity on so the Distributor screen knows which
                                    // mode the order came from.
                                    Intent accept_order = new Intent(mContext, Distributor.class);
                                    accept_order.putExtra("activityType", isActivity);
                                    startActivity(accept_order);
                                    overridePendingTransition(R.anim.animation_enter_from_right,
                                            R.anim.animation_leave_out_to_left);

                                } else {
                                    Constants.customToast(mContext, "Please Fill Some Product First !!", 2);
                                }
                            } else {
                                Constants.customToast(mContext, "Order id Miss !!!", 1);
                            }

                        } else {
                            Constants.customToast(mContext, "Connect to the WiFi or Mobile Data", 2);
                        }
                    } else {
                        Constants.customToast(mContext, "please select retailer", 2);
                    }

                } catch (Exception e) {
                    // Any failure in submit is only printed. The user sees no message, and lines
                    // inserted before the failure stay in the table.
                    e.printStackTrace();
                }
            }
        });


        // here we creating an object of group event listener and overriding it methods....
        expendadapter.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // Kept per listener alongside the activity-wide prevoiusgrps, and updated together
            // with it.
            int prevoiusgrp = -1;

            @Override
            public void onGroupExpand(int groupPosition) {

                try {
                    prevoiusgrps = groupPosition;
                    prevoiusgrp = groupPosition;

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        expendadapter.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {
                // Collapsing a group clears focus, so no field in a hidden row keeps the cursor.
                View view = getCurrentFocus();
                if (view != null) {
                    view.clearFocus();
                }
            }

        });


        expendadapter.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final AbsListView view, final int scrollState) {

                // Only a finger-driven scroll clears focus. Fling and idle states leave it alone.
                if (AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == scrollState) {
                    View view1 = getCurrentFocus();
                    if (view1 != null) {
                        view1.clearFocus();
                    }
                }
            }

            @Override
            public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount,
                                 final int totalItemCount) {
            }
        });
    }

    public void setValue8(String Childstocklift, String Childstockproduct, String Childgrossitemvalue, String Childnetitemvalue,
                          String Childdiscount, String Childnet_rate, String Childrate, String Childname, String GroutpName) {
        // Uses Iterator.remove so entries can be dropped while walking the list without a
        // ConcurrentModificationException.
        Iterator<DamageChildModel> i = arrmodel5.iterator();
        while (i.hasNext()) {
            DamageChildModel item = i.next();
            // Removes every entry whose category id equals GroutpName and whose child id equals
            // Childrate, then appends one new model built from the arguments. Repeated calls for
            // the same pair therefore leave a single entry for it.
            if (item.getCategoryId().equals(GroutpName)) {
                if (item.getChildId().equals(Childrate)) {
                    Log.e("Detail", "ACME SOFTWARE");
                    i.remove();
                }
            }
        }
        DamageChildModel add_m = new DamageChildModel(Childrate, GroutpName, Childname, Childdiscount, Childnet_rate, Childnetitemvalue, Childgrossitemvalue, Childstockproduct, Childstocklift);
        arrmodel5.add(add_m);
    }


    // here we preparing data for list view .......
    private void prepareData() {
        try {
            // Creates a new database helper, replacing the one assigned in initData.
            dm = new DataBaseManipulate(mContext);
            String companyId = dm.getCompanyId();
            Cursor categoryCursor = dm.getAllProductCategory1();

            if (categoryCursor.getCount() > 0) {
                if (categoryCursor.moveToFirst()) {
                    do {
                        String catid = categoryCursor.getString(categoryCursor.getColumnIndex("category_id"));
                        String catkey = categoryCursor.getString(categoryCursor.getColumnIndex("category_name"));
                        // The group label is "classification/category". For example,
                        // classification " Soaps " and category "Bath" give "Soaps/Bath", because
                        // only the classification is trimmed. When the company id is "50", the
                        // label is the category name alone.
                        String classification = categoryCursor.getString(categoryCursor.getColumnIndex(
                                "classification_name")).trim() + "/" + catkey;

                        if (companyId.equals("50")) {
                            classification = catkey;
                        }
                        DamageGrpModel model = new DamageGrpModel(catid, classification);
                        int sizearray = Dataheader.size();
                        ArrayList<DamageChildModel> list = new ArrayList<>();
                        ArrayList<String> productcode = new ArrayList<>();
                        boolean isdistid = false;
                        // When the module lookup for "5" returns "5", products are queried with
                        // dealer_id as well. Otherwise the query uses only the category and
                        // order_id.
                        String distd_id = dm.getOtherModuleId("5");
                        if (distd_id.equals("5"))
                            isdistid = true;
                        // in this method getting all Product regarding categories....
                        Cursor category_products;
                        if (isdistid) {
                            category_products = dm.getDealerProductRegardingCategoryNotInDamageOrder(
                                    catid, order_id, dealer_id);
                        } else {
                            category_products = dm.getProductRegardingCategoryNotInDamageOrder(
                                    catid, order_id);
                        }

                        boolean b = false;
                        if (category_products.getCount() > 0) {

                            if (category_products.moveToFirst()) {
                                do {

                                    String p_name = category_products.getString(category_products.getColumnIndex("p_name"));
                                    String product_key = category_products.getString(category_products.getColumnIndex("p_code"));
                                    String max_return_qty = category_products.getString(category_products.getColumnIndex("p_value"));
                                    String rate = category_products.getString(category_products.getColumnIndex("dealer_rate"));
                                    String dealer_pcs_rate = category_products.getString(category_products.getColumnIndex("dealer_pcs_rate"));
                                    String o_rate = category_products.getString(category_products.getColumnIndex("other_dealer_rate"));
                                    // A product is skipped only when all three rate strings are
                                    // exactly "0.00". A rate written as "0" or "" still counts as
                                    // priced.
                                    if (rate.equals("0.00") && o_rate.equals("0.00") && dealer_pcs_rate.equals("0.00")) {
                                        // products without any rate are skipped
                                    } else {
                                        list.add(new DamageChildModel(product_key, p_name, "", catid, catkey));
                                        productcode.add(p_name);
                                        b = true;
                                    }
                                } while (category_products.moveToNext());
                            }
                        }

                        category_products.close();
                        // Categories with no kept product never become groups. This keeps
                        // Dataheader, Dataheader2, childdata and allcategorystore2 aligned.
                        if (b) {
                            Dataheader.add(classification);
                            Dataheader2.add(model);
                            childdata.put(classification, catid);
                            allcategorystore2.put(model, list);
                        }
                    } while (categoryCursor.moveToNext());
                }
            }
            categoryCursor.close();
        } catch (Exception e) {
            // Any failure stops loading at that point. Groups added so far stay in the
            // collections.
            e.printStackTrace();
        }
    }


    // adding Initial data to the views ......
    private void initData() {

        // Set on every creation. Every other method here uses this context.
        mContext = JanakDamage_Product_Activity2.this;
        // A fresh list on every creation, so lines entered on an earlier visit are not
        // resubmitted.
        arrmodel5 = new ArrayList<>();

        expendadapter = (ExpandableListView) findViewById(R.id.list_damage_product_expand);
        Dataheader = new ArrayList<>();
        Dataheader2 = new ArrayList<>();
        Dataheader3 = new ArrayList<>();
        childdata = new HashMap<>();
        allcategorystore = new HashMap<>();
        retailer_name = (AutoCompleteTextView) findViewById(R.id.retailer_damge_name);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.stock_return_p);
        setSupportActionBar(toolbar);
        allcategorystore2 = new HashMap<>();
        damageadapter = new Damage_Expandable_Adapter(mContext);
        u = new Util(mContext);
        cv = new ContentValues();
        dm = new DataBaseManipulate(mContext);
        // These preference values are the order context for the whole screen. An empty
        // damage_orderid makes submit report a missing order id.
        dealer_id = Constants.getPrefrence(mContext, "dealerid");
        order_id = Constants.getPrefrence(mContext, "damage_orderid");
        retailer_name1 = Constants.getPrefrence(mContext, "damage_r_name");
        retailer_id1 = Constants.getPrefrence(mContext, "damage_r_id");
        strImei = u.imei();

        recyclerViewNavigation = (RecyclerView) findViewById(R.id.botto_nav_recycler);
        // Must come after dm and recyclerViewNavigation are assigned above, because the bottom
        // menu reads modules through dm into that view.
        prepareDataList2();
    }

    // here we settting adapter to view ......
    private void setAdapter() {
        // FOCUS_AFTER_DESCENDANTS lets fields inside the child rows take focus before the list
        // itself does.
        expendadapter.setDescendantFocusability(ExpandableListView.FOCUS_AFTER_DESCENDANTS);
        expendadapter.setGroupIndicator(null);
        // Goes through damageAdapter instead of building the adapter directly, so a subclass that
        // overrides that method changes the adapter used here.
        damageadapter2 = damageAdapter(Dataheader2, allcategorystore2);
        expendadapter.setAdapter(damageadapter2);
    }

    /** The product list's adapter, reporting to this screen; Damage_Product_Activity2 hands in its own. */
    BaseExpandableListAdapter damageAdapter(List<DamageGrpModel> header, HashMap<DamageGrpModel, List<DamageChildModel>> children) {
        // setActivity links the adapter back to this activity before it is returned.
        JanakDamage_Expandable_Adapter2 adapter = new JanakDamage_Expandable_Adapter2(mContext, header, children);
        adapter.setActivity(this);
        return adapter;
    }

    /**
     * Empty because the interface requires it. Only scroll-state changes matter here.
     */
    @Override
    public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
    }


    @Override
    public void onBackPressed() {
        // Does not call super, so Back never finishes the screen directly. Leaving goes through
        // the confirmation dialog.
        cancel_Dialog();// asks whether to cancel the damage order
    }

    public void cancel_Dialog() {
        final Dialog settingsDialog = new Dialog(mContext, R.style.DialogSlideAnim);
        settingsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        settingsDialog.setCanceledOnTouchOutside(false);
        // Neither an outside touch nor Back closes the dialog, so the user must press one of its
        // two buttons.
        settingsDialog.setCancelable(false);
        settingsDialog.setContentView(R.layout.dialog);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(settingsDialog.getWindow().getAttributes());

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        settingsDialog.getWindow().setAttributes(lp);

        ImageView icon = (ImageView) settingsDialog.findViewById(R.id.title_icon);
        TextView title = (TextView) settingsDialog.findViewById(R.id.txt_dialog_title);
        TextView body = (TextView) settingsDialog.findViewById(R.id.text_dialog);
        // The variable names are crossed with the layout ids. btn_submit is the layout's
        // btn_cancel and shows "No", while btn_cancel is Ok_btn and shows "Yes", which confirms
        // the cancel.
        Button btn_submit = (Button) settingsDialog.findViewById(R.id.btn_cancel);
        Button btn_cancel = (Button) settingsDialog.findViewById(R.id.Ok_btn);
        icon.setImageResource(android.R.drawable.ic_dialog_alert);
        title.setText("Cancel");
        body.setText("Do you really want to cancel ?");
        btn_submit.setText("No");
        btn_cancel.setText("Yes");

        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Deletes this order's rows in Damage_Product using the "false" flag. The result
                // is only printed.
                int status = dm.deleteNonbookedDamageProduct("Damage_Product", order_id, "false");

                System.out.println("deletestatus" + status);
                // Distributor mode clears the dis_ retailer preferences, so the next damage order
                // shows the retailer picker again. That branch also opens Distributor with
                // FLAG_ACTIVITY_CLEAR_TOP.
                if (isActivity.equals("Distributor")) {
                    Constants.setPrefrence(mContext, "_dis_damage_r_name", "");
                    Constants.setPrefrence(mContext, "dis_damage_r_id", "");
                    Intent damage_order = new Intent(mContext, Distributor.class);
                    damage_order.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(damage_order);
                } else if (isActivity.equals("Retailer")) {
                    Intent new_retailer = new Intent(mContext, Retailer.class);
                    startActivity(new_retailer);
                } else {
                    Intent new_retailer = new Intent(mContext, NewMainActivity.class);
                    startActivity(new_retailer);
                }
                overridePendingTransition(R.anim.exit_animation_enter_from_right,
                        R.anim.exit_animation_leave_to_right);
            }
        });


        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "No" only closes the dialog and keeps the entered lines.
                settingsDialog.dismiss();
            }
        });


        settingsDialog.show();
    }


    public void preparelistdata() {

        // Public and repeatable: all three collections are cleared before refilling. It depends on
        // dm from initData and on the lists allocated in onCreate.
        Retailer_idarray.clear();
        Retailer_namearray.clear();
        if (retailer_list.size() != 0)
            retailer_list.clear();

        Cursor retailer_data = dm.getRetailerComplaint();
        if (retailer_data != null) {
            if (retailer_data.getCount() > 0) {
                if (retailer_data.moveToFirst()) {
                    do {
                        String retaier_code = retailer_data.getString(retailer_data
                                .getColumnIndex("c_code"));
                        String retaier_name = retailer_data
                                .getString(retailer_data.getColumnIndex("c_name"));
                        String retaier_Owner = retailer_data
                                .getString(retailer_data.getColumnIndex("l_name"));

                        Retailer_idarray.add(retaier_code);
                        // The display string is "name[owner]". For example, c_name "Alpha" and
                        // l_name "Beta" give "Alpha[Beta]", and the same string goes into
                        // retailer_list so the item-click lookup can match it.
                        Retailer_namearray.add(retaier_name + "[" + retaier_Owner + "]");

                        HashMap<String, String> hash = new HashMap<>();
                        hash.put("retaier_name", retaier_name + "[" + retaier_Owner + "]");
                        hash.put("retaier_id", retaier_code);
                        retailer_list.add(hash);

                    } while (retailer_data.moveToNext());
                }
            }
            retailer_data.close();
        }
        if (!(retailer_data == null)) {
            retailer_data.close();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // Any scroll-state change hides the soft keyboard, but only while some view in the window
        // has focus.
        InputMethodManager inputManager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (getWindow().getCurrentFocus() != null) {
            inputManager.hideSoftInputFromWindow(
                    getWindow().getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        switch (id) {
            // The toolbar's home arrow goes to the same cancel confirmation as Back. Every item is
            // reported as handled.
            case android.R.id.home:
                onBackPressed();
                break;

        }

        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // When the device clock is not set automatically, a dialog is shown. Rows take their date
        // and time from Validation on submit.
        boolean a = Variables.isTimeAutomatic(mContext);
        if (!a) {
            Variables.dialogAutomaticDateTime(mContext);
        }

        gpsEnabledCheck();

        // Refreshed on every resume, so submit stores the latest battery percentage.
        battery_status = "" + Constants.getBatteryPercentage(mContext);

        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean statusOfGPS_new = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // Stores "1" when the GPS provider is off and "0" when it is on.
        if (!statusOfGPS_new)
            gps_status = "1";
        else if (statusOfGPS_new)
            gps_status = "0";
    }

    private void gpsEnabledCheck() {
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // Runs on every resume, so the prompt returns after coming back from settings with GPS
        // still off.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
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
                    // Declining closes the dialog and finishes the activity, so the screen is not
                    // used while GPS is off. "Yes" opens the location settings instead.
                    public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        dialog.cancel();
                        finish();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    private void prepareDataList2() {
        bottomNavModuleList = new ArrayList<>();
        bottomNavModuleList.clear();
        // Loads the modules for "1" and counts them in count, which later sets the grid width.
        final Cursor c = dm.getAllAppModule3("1");
        if (c.getCount() > 0) {
            if (c.moveToFirst()) {
                do {
                    String module_id = c.getString(c.getColumnIndex("module_id"));
                    String module_name = c.getString(c.getColumnIndex("module_name"));
                    String module_icon = c.getString(c.getColumnIndex("module_icon_image"));

                    BottomNavModel sm = new BottomNavModel();
                    sm.setModule_id(module_id);
                    sm.setModule_name(module_name);
                    sm.setModule_icon(module_icon);
                    bottomNavModuleList.add(sm);
                    count = count + 1;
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
        // One column per module puts all of them in a single row. Math.max keeps the span at least
        // 1, because GridLayoutManager rejects a span count below 1.
        recyclerViewNavigation.setLayoutManager(new GridLayoutManager(getApplicationContext(), Math.max(1, count)));
        recyclerViewNavigation.setAdapter(newBottomMenueAdapter);
        // The cache holds as many views as there are modules, so every menu item stays bound.
        recyclerViewNavigation.setItemViewCacheSize(bottomNavModuleList.size());
    }
}
