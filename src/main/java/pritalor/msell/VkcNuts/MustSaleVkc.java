/*
 * Builds a retailer's suggested-product list and turns the quantities entered on it into stored
 * order rows. onCreate reads the retailer, dealer, beat, order id and order type from Constants
 * preferences. It fills mProductmustsaleArrayList with focus products first (PrepareListData) and
 * then non-focus products the retailer ordered before (PrepareListData1), and binds that list to a
 * MustClassAdapterVkc in a ListView. Submit writes each row whose quantity is not "0" into the
 * tempdatastore table and opens ProductEditActivityVkc when the order has stored products. Add
 * More starts a new order id and opens AddSecondaryProductVkc, while back and up navigation start
 * the Retailer activity.
 */
package pritalor.msell.VkcNuts;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import pritalor.msell.FocusTargetReport;
import pritalor.msell.R;
import pritalor.msell.callWiseReporting.ChildModel;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.ToastMessage;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.retailerpackage.Retailer;
import pritalor.msell.senior_dashboard.BottomNavModel;
import pritalor.msell.senior_dashboard.NewBottomMenueAdapter;

/**
 * Implements AbsListView.OnScrollListener only so that scrolling the product list can hide the
 * soft keyboard.
 */
public class MustSaleVkc extends AppCompatActivity implements AbsListView.OnScrollListener {
    Context mCtx;
    ListView mListView;
    /**
     * Keeps "0.0" until a company-"50" lookup on submit overwrites it with the p_value column.
     */
    private String value = "0.0";
    private String user_id;
    String Retailer;
    /**
     * These fields, through mrp, are rewritten by the company-"50" product lookup in the submit
     * handler; pro_code and pro_name start empty.
     */
    private String pro_code = "";
    private String pro_name = "";
    private String qunty = "";

    private String productImage;
    private String categoryid;
    private String categoryname;
    private String focus;
    private String scheme = "";
    private String mrp = "";

    /**
     * Scratch value shared by both list builders: the retailer's temp_pro_qty for the product
     * being read, or "0" when there is none.
     */
    String qunty1;
    Button mSubmitButton;
    Button mAddMoreButton;
    TextView mTotalValueTextview;

    MustClassAdapterVkc mustClassAdapter2;
    ArrayList<ChildModel> arrmodel5;
    /**
     * Focus rows come first, then non-focus rows; the adapter is built over this same list
     * instance.
     */
    ArrayList<ChildModel> mProductmustsaleArrayList;

    private String classificationId = "";

    String retailer_name = "";

    private String case_base_price = "";
    private String case_mrp = "";
    private String unit = "";
    private String primary_unit = "";
    DataBaseManipulate dm;
    private String product_type_name_rate_list = "";
    String beat_id;
    String dealer_id;
    String new_orderid;
    String ORDER_TYPE = "";
    Cursor cursor1;
    NewBottomMenueAdapter newBottomMenueAdapter;
    RecyclerView recyclerViewNavigation;
    ArrayList<BottomNavModel> bottomNavModuleList;


    String retailer_id;
    String selectedReasonId = "";
    private String product_type_name_primary = "";

    /**
     * Number of bottom-bar modules loaded, used as the grid's column count.
     */
    int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_must_sale_vkc);
        mCtx = this;
        // The database helper must exist before prepareDataList2 and the list builders, which all
        // query it.
        dm = new DataBaseManipulate(this);

        recyclerViewNavigation = findViewById(R.id.botto_nav_recycler);
        prepareDataList2();

        // Retailer and retailer_id both hold the RETAILERID preference; Retailer is passed to
        // PrepareListData1, while the stock lookups use retailer_id.
        Retailer = Constants.getPrefrence(mCtx, "RETAILERID");

        retailer_name = Constants.getPrefrence(mCtx, "RETAILERNAME");
        selectedReasonId = Constants.getPrefrence(mCtx, "Outlet_reason_type");
        ORDER_TYPE = Constants.getPrefrence(mCtx, "ORDER_TYPE");

        mProductmustsaleArrayList = new ArrayList<>();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.pro_suggestion);
        mTotalValueTextview = findViewById(R.id.tv_totalPrice_);
        setSupportActionBar(toolbar);


        // These four values must be read before the list builders run, because the stock lookups
        // use dealer_id and retailer_id.
        new_orderid = Constants.getPrefrence(mCtx, "new_orderid");
        dealer_id = Constants.getPrefrence(mCtx, "DEALERID");
        beat_id = Constants.getPrefrence(mCtx, "BEATID");
        retailer_id = Constants.getPrefrence(mCtx, "RETAILERID");

        //prepare data
        PrepareListData();

        // Must run after PrepareListData, which clears the list; this call only appends, so
        // non-focus rows end up after the focus rows.
        PrepareListData1(Retailer);

        mListView = findViewById(R.id.productmustsaleListview);
        mSubmitButton = findViewById(R.id.btn_must_sale_submit);
        mAddMoreButton = findViewById(R.id.btn_addmore);
        arrmodel5 = new ArrayList<>();

        user_id = Constants.getPrefrence(mCtx, "User_id");

        mSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Walks every row the adapter holds, including the quantities the user typed, and
                // stores the ones that carry a quantity.
                for (ChildModel model : mustClassAdapter2.getAllData()) {
                    ContentValues values = new ContentValues();
                    String escape = model.getQuantity();
                    model.getSchemeQty();

                    // The quantity is compared as text, so only a value of exactly "0" is skipped.
                    if (!escape.equals("0")) {
                        Validation.timeUniqueId();
                        String pro_name = model.getProdutName();

                        String pro_id = model.getProductId();
                        String pro_price = model.getProdTotalPrice();
                        String pro_qty = model.getQuantity();
                        String pro_schem = model.getSchemeQty();
                        String pro_mrp = model.getProdMrp();
                        String pro_category_id = model.getCategoryId();
                        String classificationId = model.getClassificationId();
                        String balanceStock = model.getBalanceStock();
                        String rate = model.getProdBasePrice();

                        String orderId = new_orderid;
                        String focus = model.getFocus();

                        // A missing scheme quantity is stored as "0".
                        if (pro_schem == null) {
                            pro_schem = "0";
                        }


                        // The extra product lookup runs only for company id "50". Of the values
                        // read, only the local focus declared above, which this loop replaces, and
                        // productImage reach the stored row. The rest only update fields. When the
                        // cursor has several rows, the last row's values win.
                        if (dm.getCompanyId().equals("50")) {
                            cursor1 = dm.check_product_name(pro_id, dealer_id);
                            if (cursor1 != null) {
                                if (cursor1.moveToFirst()) {
                                    do {
                                        pro_code = cursor1.getString(cursor1.getColumnIndex("p_code"));
                                        MustSaleVkc.this.pro_name = cursor1.getString(cursor1.getColumnIndex("p_name"));
                                        value = cursor1.getString(cursor1.getColumnIndex("p_value"));
                                        productImage = cursor1.getString(cursor1.getColumnIndex("quantity_per_other"));
                                        primary_unit = cursor1.getString(cursor1.getColumnIndex("quantity_per_case"));
                                        unit = cursor1.getString(cursor1.getColumnIndex("quantity_per_other"));
                                        product_type_name_rate_list = cursor1.getString(cursor1.getColumnIndex("product_type_name_rate_list"));
                                        product_type_name_primary = cursor1.getString(cursor1.getColumnIndex("sku_product_type_name_primary"));
                                        mrp = cursor1.getString(cursor1.getColumnIndex("mrp"));
                                        case_base_price = cursor1.getString(cursor1.getColumnIndex("other_type_rate"));
                                        case_mrp = cursor1.getString(cursor1.getColumnIndex("case_base_price"));
                                        categoryid = cursor1.getString(cursor1.getColumnIndex("categoryid"));
                                        categoryname = cursor1.getString(cursor1.getColumnIndex("categoryname"));
                                        focus = cursor1.getString(cursor1.getColumnIndex("focus"));
                                        MustSaleVkc.this.classificationId = cursor1.getString(cursor1.getColumnIndex("classification_id"));
                                        // An empty or null other_type_rate becomes "0.0".
                                        if (case_base_price == null || case_base_price.equals("")) {
                                            case_base_price = "0.0";
                                        }

                                    } while (cursor1.moveToNext());
                                }
                                cursor1.close();
                            }
                        }

                        // The row key is the plain concatenation of product id, order id and user
                        // id; for example, product "7", order "99" and user "3" give "7993".
                        String uniqueid = pro_id + orderId + user_id;

                        values.put("temp_pro_child_name", pro_name);
                        values.put("temp_pro_qty", pro_qty);
                        values.put("temp_pro_piece_qty", pro_qty);
                        values.put("temp_pro_focus", focus);
                        values.put("temp_pro_total_value", pro_price);
                        values.put("temp_pro_current_date", Validation.getDate());
                        values.put("temp_pro_child_id", pro_id);
                        values.put("temp_pro_stock_value", balanceStock);
                        values.put("temp_pro_classification_value", classificationId);
                        values.put("temp_pro_mrp", pro_mrp);
                        values.put("temp_pro_uid", uniqueid);
                        values.put("booked_order_type", "true");
                        values.put("temp_pro_rate", rate);
                        values.put("temp_pro_category_id", pro_category_id);
                        // orderId was copied from new_orderid, so both puts store the same value,
                        // and the second one replaces the first.
                        values.put("temp_pro_order_id", orderId);
                        values.put("temp_pro_order_id", new_orderid);
                        values.put("temp_pro_dealerid", dealer_id);
                        values.put("temp_pro_scheme", pro_schem);
                        values.put("temp_pro_beatid", beat_id);
                        values.put("temp_pro_current_time", Validation.getTime());
                        values.put("retailer_name", retailer_name);
                        values.put("temp_pro_retailerid", retailer_id);
                        values.put("temp_pro_quantity_per_other", productImage);
                        values.put("temp_pro_reason_id", selectedReasonId);
                        values.put("temp_pro_type_order", ORDER_TYPE);

                        // Each product with a quantity becomes one row in tempdatastore under the
                        // current order id.
                        dm.InsertData("tempdatastore", values, "id");
                    }
                }

                // This local count shadows the module-count field. Nothing happens for a null or
                // empty order id; otherwise a positive count of stored products for the order
                // opens the edit screen, and zero shows a toast.
                int count = dm.checkuserfillanyproduct(new_orderid);
                if ((new_orderid != null) && (!new_orderid.isEmpty())) {
                    if (count > 0) {
                        Intent intent = new Intent(mCtx, ProductEditActivityVkc.class);
                        // Stores the order id under orderid_callwise so that the edit screen can
                        // load this order's rows.
                        Constants.setPrefrence(mCtx,"orderid_callwise",new_orderid);
                        intent.putExtra("TAG", "current");
                        startActivity(intent);
                        finish();
                        overridePendingTransition(R.anim.animation_enter_from_right,
                                R.anim.animation_leave_out_to_left);
                    } else {
                        ToastMessage.getInstance(mCtx).showSmallMessage("Order id Miss !!!");
                    }
                }
            }
        });

        mAddMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent addProductIntent = new Intent(mCtx, AddSecondaryProductVkc.class);
                addProductIntent.putExtra("ACTIVITY_TAG", "retailer_activity");
                // The new order id is the 14-digit timestamp followed by the user id, so two ids
                // made by the same user in the same second are equal.
                String date = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                // This local shadows the field; only the two preferences receive the new id, and
                // this activity then finishes.
                String new_orderid = date + user_id;
                Constants.setPrefrence(mCtx, "New_OrderId456", new_orderid);
                Constants.setPrefrence(mCtx, "new_orderid", new_orderid);

                mCtx.startActivity(addProductIntent);
                ((Activity) mCtx).finish();
                ((Activity) mCtx).overridePendingTransition(R.anim.animation_enter_from_right,
                        R.anim.animation_leave_out_to_left);
            }
        });
        mustClassAdapter2 = new MustClassAdapterVkc(mCtx, mProductmustsaleArrayList);
        mListView.setAdapter(mustClassAdapter2);
        mListView.setOnScrollListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.

        getMenuInflater().inflate(R.menu.mustsale_menu, menu);
        // Returning true shows the inflated menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Opens the focus target report and marks the caller with from = "button".
        if (id == R.id.focus_report) {
            Intent i = new Intent(this, FocusTargetReport.class);
            i.putExtra("from", "button");
            startActivity(i);

            return true;
        }

        // Any other item falls back to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Clears the list and adds one focus row per product from the focus-product query. Each row
     * carries the dealer stock (qunty), the retailer's stored quantity (qunty1) and the source tag
     * "fromproducttable". A failure on any row stops the loop, but rows already added stay in the
     * list.
     */
    public void PrepareListData() {
        mProductmustsaleArrayList.clear();
        ArrayList<String> mCategoryNameArray = new ArrayList<>();

        String focus_target = null,
                product_name = null, product_price = null, product_mrp = null, category_id = null, product_classification = null;
        Cursor cc = null;
        String productId;

        // When the module lookup for "5" returns "5", focus products come from the dealer-specific
        // query; otherwise they come from the product table.
        String focus_nuts_module_id = dm.getOtherModuleId("5");
        if (focus_nuts_module_id.equals("5"))
            cc = dm.getFocusProductCategory50(dealer_id);
        else
            cc = dm.getFocusProductCategoryFromProductTable();

        // An empty cursor adds no rows, so the list stays empty.
        if (cc.getCount() > 0) {
            try {
                if (cc.moveToFirst()) {
                    do {
                        product_name = cc.getString(cc.getColumnIndex("ProductName"));
                        product_price = cc.getString(cc.getColumnIndex("ProductValue"));
                        product_mrp = cc.getString(cc.getColumnIndex("ProductMrp"));
                        category_id = cc.getString(cc.getColumnIndex("ProductcategoryId"));
                        product_classification = cc.getString(cc.getColumnIndex("classificationid"));
                        focus_target = cc.getString(cc.getColumnIndex("focus_target"));
                        productId = cc.getString(cc.getColumnIndex("ProductId1"));


                        try {
                            // Reads the dealer's stock for the product, and the last matching
                            // row's stock_qty wins. No rows gives "0". An exception is only
                            // printed, leaving qunty with the previous product's value.
                            Cursor k = dm.check_stock(productId, dealer_id);
                            if (k.getCount() != 0) {
                                if (k.moveToFirst()) {
                                    do {
                                        qunty = k.getString(k.getColumnIndex("stock_qty"));
                                    } while (k.moveToNext());
                                }
                            } else {
                                qunty = "0";
                            }
                            k.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Reads the quantity already stored for this product and retailer. Unlike
                        // the dealer lookup, a failure here is not caught locally, so it ends the
                        // whole loop.
                        Cursor stockCursor = dm.check_stock1(productId, retailer_id);
                        if (stockCursor.getCount() != 0) {
                            if (stockCursor.moveToFirst()) {
                                do {
                                    qunty1 = stockCursor.getString(stockCursor.getColumnIndex("temp_pro_qty"));
                                } while (stockCursor.moveToNext());
                            }
                        } else {
                            qunty1 = "0";
                        }
                        stockCursor.close();

                        if (qunty1 == null)
                            qunty1 = "0";

                        // Two decimals with a dot separator: "3" becomes "3.00". A value
                        // BigDecimal cannot parse is kept as saved, and the loop goes on.
                        String formattedQty = Constants.twoDecimals(Locale.US, qunty1);
                        // The dealer stock and the formatted retailer quantity are passed to
                        // ChildModel.
                        ChildModel mz = new ChildModel(productId, product_name, product_price, product_mrp, category_id, qunty, product_classification, "fromproducttable", formattedQty, "", "");
                        // The focus target is copied from the query onto the row.
                        mz.setFocus_target(focus_target);
                        // "1" marks the row as a focus product, and PrepareListData1 uses "0".
                        mz.setFocus("1");
                        mProductmustsaleArrayList.add(mz);
                    } while (cc.moveToNext());
                }
                cc.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cc.close();
            }
        }
        cc.close();


    }

    /**
     * Appends, without clearing, one row per non-focus product the retailer id1 ordered before.
     * Name, rate, MRP, category and classification come from the stored order columns, and the
     * rows are tagged "fromtempdatastore".
     */
    public void PrepareListData1(String id1) {
        Cursor cc;
        String pro_name1 = null, pro_price, pro_mrp, category_id, product_classification;
        cc = dm.getRetailerOrderedProductsNotFocus(id1);

        if (cc.getCount() > 0) {

            try {
                if (cc.moveToFirst()) {
                    do {
                        pro_name1 = cc.getString(cc.getColumnIndex("temp_pro_child_name"));
                        pro_price = cc.getString(cc.getColumnIndex("temp_pro_rate"));
                        pro_mrp = cc.getString(cc.getColumnIndex("temp_pro_mrp"));
                        category_id = cc.getString(cc.getColumnIndex("temp_pro_category_id"));
                        product_classification = cc.getString(cc.getColumnIndex("temp_pro_classification_value"));
                        String productId = cc.getString(cc.getColumnIndex("temp_pro_child_id"));

                        // No local try here, so a failing stock query ends the loop through the
                        // outer catch, keeping the rows already added.
                        Cursor k = dm.check_stock(productId, dealer_id);
                        if (k.getCount() != 0) {
                            if (k.moveToFirst()) {
                                do {
                                    qunty = k.getString(k.getColumnIndex("stock_qty"));
                                } while (k.moveToNext());
                            }
                        } else {
                            qunty = "0";
                        }
                        k.close();
                        Cursor stockCursor = dm.check_stock1(productId, retailer_id);
                        if (stockCursor.getCount() != 0) {
                            if (stockCursor.moveToFirst()) {
                                do {
                                    qunty1 = stockCursor.getString(stockCursor.getColumnIndex("temp_pro_qty"));
                                } while (stockCursor.moveToNext());
                            }
                        } else {
                            qunty1 = "0";
                        }
                        stockCursor.close();


                        // As in PrepareListData, a null temp_pro_qty is treated as zero before
                        // this parse.
                        if (qunty1 == null)
                            qunty1 = "0";
                        String formattedQty = Constants.twoDecimals(Locale.US, qunty1);
                        // The stored rate is passed where PrepareListData passes ProductValue.
                        ChildModel my = new ChildModel(productId, pro_name1, pro_price, pro_mrp, category_id, qunty, product_classification, "fromtempdatastore", formattedQty, "", "");
                        // "0" marks the row as non-focus.
                        my.setFocus("0");
                        mProductmustsaleArrayList.add(my);

                    } while (cc.moveToNext());
                }
                cc.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cc.close();
            }
        }
        cc.close();
    }

    /**
     * Left empty; only scroll state changes matter.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    /**
     * Runs on every scroll state change, so a quantity field being edited loses the keyboard as
     * soon as the list moves.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {


        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // When no view has focus there is no window token to pass, so the keyboard call is
        // skipped.
        if (getWindow().getCurrentFocus() != null) {
            manager.hideSoftInputFromWindow(getWindow().getCurrentFocus()
                    .getWindowToken(), 0);
        }

    }

    /**
     * Starts the Retailer activity without calling super or finish, so this activity stays on the
     * back stack.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(mCtx, Retailer.class);
        startActivity(intent);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Same navigation as the back button; returning true marks the up action as handled.
        Intent intent = new Intent(mCtx, Retailer.class);
        startActivity(intent);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, because order ids, dates and times in stored rows come from the
        // device clock. A dialog is shown when automatic time is off.
        if (!Variables.isTimeAutomatic(mCtx)) {
            Variables.dialogAutomaticDateTime(mCtx);
        }
    }


    /**
     * Loads the bottom-bar modules for "1" and counts them into count, then builds the bar.
     * onCreate calls it before the list builders.
     */
    private void prepareDataList2() {
        bottomNavModuleList = new ArrayList<>();
        bottomNavModuleList.clear();
        Cursor crdealer1 = dm.getAllAppModule3("1");
        if (crdealer1.getCount() > 0) {
            if (crdealer1.moveToFirst()) {
                do {
                    String module_id = crdealer1.getString(crdealer1.getColumnIndex("module_id"));
                    String module_name = crdealer1.getString(crdealer1.getColumnIndex("module_name"));
                    String module_icon = crdealer1.getString(crdealer1.getColumnIndex("module_icon_image"));

                    BottomNavModel mm = new BottomNavModel();
                    mm.setModule_id(module_id);
                    mm.setModule_name(module_name);
                    mm.setModule_icon(module_icon);

                    bottomNavModuleList.add(mm);
                    // count is never reset here, so it holds only this load's total because the
                    // method runs once per onCreate.
                    count = count + 1;
                } while (crdealer1.moveToNext());
            }
        }
        if (crdealer1 != null)
            crdealer1.close();

        setBottomListViewAdapter();
    }

    private void setBottomListViewAdapter() {
        newBottomMenueAdapter = new NewBottomMenueAdapter(mCtx, bottomNavModuleList, "");
        // GridLayoutManager rejects a span count below 1, so an empty module list still gets one
        // column. Four modules give four columns, putting every module on a single row.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), Math.max(1, count));
        recyclerViewNavigation.setLayoutManager(layoutManager);
        recyclerViewNavigation.setAdapter(newBottomMenueAdapter);
        // A cache size equal to the item count keeps every module view alive instead of rebinding
        // it.
        recyclerViewNavigation.setItemViewCacheSize(bottomNavModuleList.size());
    }
}
