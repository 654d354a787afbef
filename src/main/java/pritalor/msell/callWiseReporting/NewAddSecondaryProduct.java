/*
 * Resolves which order id the product picker works on from the launch extra and stored
 * preferences, and for one branch turns a previous order into the current one through the
 * database. It then builds one group per product category, each holding the products the category
 * query returns for that order id, with the dealer's stock. It hands the groups to the expandable
 * list adapter and wires the search view so every query refilters the adapter and opens all
 * groups. initData must run first because it sets the context, database helper, ContentValues and
 * views used later, and new_orderid must be settled before prepareListData passes it to the
 * product query.
 */
package pritalor.msell.callWiseReporting;

import android.app.SearchManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.ToastMessage;

public class NewAddSecondaryProduct extends AppCompatActivity implements SearchView.OnQueryTextListener, SearchView.OnCloseListener {
    private ExpandableListView expListView;
    //DataBaseManipulate class object
    private DataBaseManipulate db;
    /**
     * Reused holder for the row written when a previous order becomes current; it is cleared
     * before each use.
     */
    private ContentValues cv;
    private Context mContext;
    private ArrayList<NewAddSecondaryProductGroupModel> mProductArrayList;
    private NewAddSecondaryProductExpandableListAdapter newAddSecondaryProductExpandableListAdapter;
    private Button viewallproduct_btn;
    private SearchView searchproducts;
    //global variable
    private String new_orderid = "";
    private String dealer_id = "";
    private String beat_id = "";
    private String retailer_id = "";
    private String retailer_name= "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_add_secondary_product);
        //intialize data
        initData();
        // Only "retailer_activity" and "productedit_activity" set an order id here; any other tag
        // leaves new_orderid at its default.
        String AcctivityTag = getIntent().getStringExtra("ACTIVITY_TAG");
        if(AcctivityTag.equals("retailer_activity")){
            new_orderid = Constants.getPrefrence(mContext,"new_orderid");
            Log.e("Retailor Activity",   ">>>>>" +new_orderid);
        }
        else if(AcctivityTag.equals("productedit_activity")){
            if( Constants.getPrefrence(mContext,"BUTTON_TAG").equals("current") ){
                new_orderid = Constants.getPrefrence(mContext,"new_orderid");
            }else if(Constants.getPrefrence(mContext,"BUTTON_TAG").equals("previous")){

                // Three cases: "true" copies the previous order into the current one through the
                // database, "true12" keeps working on the previous order id, and any other value
                // uses new_orderid.
                String preTOcurrent_flag = Constants.getPrefrence(mContext, "preTOcurrent");
                if(preTOcurrent_flag.equals("true")){
                    String previous_Order_ID = Constants.getPrefrence(mContext, "previous_orderid");
                    cv.clear();
                    //inserting new order id to temp order table
                    cv.put("temp_pro_order_id", Constants.getPrefrence(mContext, "new_orderid"));
                    cv.put("temp_pro_orderstatus", "false");
                    //Replacing previous order product to current order
                    long previous_order_to_current_order = db.MakingPreviousToCurrent_Order("tempdatastore", cv,previous_Order_ID, "done");
                    System.out.println("previoustocurrent" + previous_order_to_current_order);
                    // Both branches end on the new_orderid preference. Only success shows the
                    // toast and stores "false", so a later visit falls to the final else instead
                    // of converting again.
                    if (previous_order_to_current_order > 0) {
                        //changing new order id to current order
                        new_orderid = Constants.getPrefrence(mContext, "new_orderid");
                        ToastMessage.getInstance(mContext).showSmallMessage("Your Previous Order Become New Order");
                        Constants.setPrefrence(mContext, "preTOcurrent", "false");
                    } else {
                        new_orderid = Constants.getPrefrence(mContext, "new_orderid");
                    }
                }else if(preTOcurrent_flag.equals("true12")){
                    // The previous order's id becomes the working order, so the product query is
                    // keyed to that order.
                    new_orderid  = Constants.getPrefrence(mContext,"previous_orderid");
                }else {
                    new_orderid = Constants.getPrefrence(mContext,"new_orderid");
                }
            }

        }
        //prepare list data
        prepareListData();
        //set adapter
        setProductAdapter();
        //initilizing search view
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        //adding search view on expendablelist view
        searchproducts.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchproducts.setOnQueryTextListener(this);
        searchproducts.setOnCloseListener(this);

    }

    /**
     * The list takes focus before its row views such as the quantity fields. The default group
     * arrow is hidden because the adapter draws its own expand and collapse icon.
     */
    private void setProductAdapter() {
        expListView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        expListView.setGroupIndicator(null);
        // setting list adapter
        newAddSecondaryProductExpandableListAdapter = new NewAddSecondaryProductExpandableListAdapter(
                this, mProductArrayList);
        expListView.setAdapter(newAddSecondaryProductExpandableListAdapter);
    }

    /**
     * The count comes from the adapter, so after filtering it covers only the groups left; each
     * remaining group is opened so matches are visible without tapping.
     */
    private void expandAll() {
        int count = newAddSecondaryProductExpandableListAdapter.getGroupCount();
        for (int i = 0; i < count; i++) {
            expListView.expandGroup(i);
        }
    }

    /**
     * Runs before anything reads mContext, db or cv, and sets "BOOKING_ORDER_TYPE" to "PRODUCTIVE"
     * every time the screen opens. dealer_id is the key for the stock lookup in prepareListData.
     */
    public void initData(){
        mContext = NewAddSecondaryProduct.this;
        db = new DataBaseManipulate(NewAddSecondaryProduct.this);
        cv = new ContentValues();
        //view intilization
        searchproducts = findViewById(R.id.searchitems);
        viewallproduct_btn = findViewById(R.id.btn_preview);
        expListView = findViewById(R.id.categoryliastview);
        //refresing order type
        Constants.setPrefrence(mContext, "BOOKING_ORDER_TYPE", "PRODUCTIVE");
        //getting data from shared prefernce
        dealer_id = Constants.getPrefrence(mContext, "DEALERID");
        beat_id = Constants.getPrefrence(mContext, "BEATID");
        retailer_id = Constants.getPrefrence(mContext, "RETAILERID");
        retailer_name = Constants.getPrefrence(mContext, "RETAILERNAME");

    }

    /*
    *
    * this listing of data by category wise
    *
    * */
    public void prepareListData() {
        // Declared outside the try so the finally block can close whichever cursor is still open
        // when an exception stops the loops part way.
        Cursor cursor_delaer = null, cursor_retailer = null, cursor = null;
        try {
            //arraylist intilization
            mProductArrayList = new ArrayList<>();
            mProductArrayList.clear();
            //fetch data from category table
            cursor_delaer = db.getAllProductCategory1();
            // With no category rows the list stays empty and the adapter shows nothing.
            if (cursor_delaer.getCount() > 0) {
                if (cursor_delaer.moveToFirst()) {
                    do {
                        //category id
                        String category_id = cursor_delaer.getString(cursor_delaer.getColumnIndex("category_id"));
                        //catogory name
                        String category_name = cursor_delaer.getString(cursor_delaer.getColumnIndex("category_name"));
                        // Builds the header label, e.g. classification "Drinks " and category "
                        // Tea" give "Drinks/Tea".
                        String classification_name = cursor_delaer.getString(cursor_delaer.getColumnIndex("classification_name")).trim();
                        String category_name1 = category_name.trim();
                        //concate classification name and category name
                        String category_name2 = classification_name + "/" + category_name1;
                        //arraylist of product for expendable list view
                        ArrayList<NewAddSecondaryProductChildModel> mList = new ArrayList<>();
                        //fetch products regarding category
                        cursor_retailer = db.getProductRegardingCategoryNotInOrder(category_id,new_orderid);
                        if (cursor_retailer.getCount() > 0) {
                            if (cursor_retailer.moveToFirst()) {
                                do {
                                    // Holds the stock as text; if the stock cursor returns several
                                    // rows, the loop keeps the last row's value.
                                    String stack =  "";
                                    //fetching all products of this category
                                    String product_name = cursor_retailer.getString(cursor_retailer.getColumnIndex("p_name"));
                                    String product_code = cursor_retailer.getString(cursor_retailer.getColumnIndex("p_code"));
                                    String product_mrp = cursor_retailer.getString(cursor_retailer.getColumnIndex("mrp"));
                                   String p_value=cursor_retailer.getString(cursor_retailer.getColumnIndex("p_value"));
                                   //fetching dealer stock of this product
                                    cursor = db.check_stock(product_code,dealer_id);
                                    if (cursor.getCount() != 0) {
                                        if (cursor.moveToFirst()) {
                                            do{
                                                stack = cursor.getString(cursor.getColumnIndex("stock_qty"));
                                            } while (cursor.moveToNext());
                                        }
                                    }else {
                                        // A product with no stock row for this dealer shows stock
                                        // "0".
                                        stack = "0";
                                    }
                                    // Closed per product before the next lookup replaces the
                                    // reference.
                                    cursor.close();
                                    // Negative stock is shown as zero, e.g. "-5" becomes "0". A
                                    // non-integer string throws here, the outer catch takes it,
                                    // and the list keeps only the groups completed before that
                                    // product.
                                    if (Integer.parseInt(stack) < 0) {
                                        stack = "0";
                                    }

                                    NewAddSecondaryProductChildModel pitem = new NewAddSecondaryProductChildModel();
                                    pitem.setProduct_id(product_code);
                                    pitem.setProduct_name(product_name);
                                    pitem.setProduct_mrp(product_mrp);
                                    pitem.setProduct_stock(stack);
                                    pitem.setProduct_base_price(p_value);
                                    // The line value starts as the MRP; the adapter's quantity
                                    // watcher later replaces it with base price times quantity.
                                    pitem.setProduct_value(product_mrp);
                                    mList.add(pitem);
                                } while (cursor_retailer.moveToNext());
                            }
                        }
                        if (cursor_retailer != null)
                            cursor_retailer.close();
                        //making array list
                        NewAddSecondaryProductGroupModel gitem = new NewAddSecondaryProductGroupModel(category_id, category_name2, mList);
                        mProductArrayList.add(gitem);
                    } while (cursor_delaer.moveToNext());
                }
            }
            if (cursor_delaer != null) {
                cursor_delaer.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) cursor.close();
            if (cursor_retailer != null && !cursor_retailer.isClosed()) cursor_retailer.close();
            if (cursor_delaer != null && !cursor_delaer.isClosed()) cursor_delaer.close();
        }
    }

   //search view listenere
    @Override
    public boolean onClose() {
        // An empty query restores every group from the adapter's full copy.
        newAddSecondaryProductExpandableListAdapter.filterData("");
        expandAll();
        // Returning false lets the search view carry on with its default close behaviour.
        return false;
    }
    @Override
    public boolean onQueryTextChange(String query) {
        // Refilters on each keystroke, so the list follows the text as typed.
        newAddSecondaryProductExpandableListAdapter.filterData(query);
        expandAll();
        return false;
    }
    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submission to the search view's default handling after the list
        // is filtered.
        newAddSecondaryProductExpandableListAdapter.filterData(query);
        expandAll();
        return false;
    }
}
