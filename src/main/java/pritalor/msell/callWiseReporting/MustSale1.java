/*
 * Builds a call-wise order suggestion screen. It fills one list with suggested products, each
 * carrying the dealer's stock and the quantity already saved for this retailer. The user enters
 * quantities, and each row whose quantity is not "0" is saved to the "tempdatastore" table under
 * the current order id. onCreate reads the retailer, dealer, beat, order and reason values from
 * preferences, then runs PrepareListData and PrepareListData1, which both append to
 * mProductmustsaleArrayList, so suggested rows come first and past-ordered rows after. Submit then
 * opens ProductEditActivity1, while Add more starts a new order id and opens AddSecondaryProduct1.
 */
package pritalor.msell.callWiseReporting;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MergeCursor;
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
import java.util.List;

import pritalor.msell.FocusTargetReport;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.ToastMessage;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.retailerpackage.Retailer;
import pritalor.msell.senior_dashboard.BottomNavModel;
import pritalor.msell.senior_dashboard.NewBottomMenueAdapter;

/*
 *
 * "Order Suggestion Screen  for callwise "
 *
 * */
public class MustSale1 extends AppCompatActivity implements AbsListView.OnScrollListener{

    //Declared Variables
    private String pro_name="",qunty="",scheme="";
    /**
     * Database helper behind every query and insert on this screen; it is created at the start of
     * onCreate because the bottom bar and both loaders use it.
     */
    DataBaseManipulate dm;
    /**
     * Read once from preferences in onCreate; new_orderid keys every row saved on submit and is
     * part of each row's unique id.
     */
    String  new_orderid,beat_id,retailer_id;
    ListView mListView;
   private String productImage;
    Cursor cursor1;
    /**
     * Backing list shared with the list adapter; both loaders fill it before the adapter is built,
     * and the adapter holds it from then on.
     */
    ArrayList<ChildModel> mProductmustsaleArrayList;
    private String product_type_name_rate_list="",product_type_name_primary="";
    /**
     * qunty1 holds the retailer's saved quantity for the product being loaded, and qunty holds the
     * dealer stock; both are overwritten on every row, so they only hold the last product's
     * values.
     */
    String dealer_id,qunty1;
    Button  mSubmitButton,mAddMoreButton;
    Context mCtx;
    /**
     * Retailer and retailer_id are both read from the "RETAILERID" preference; Retailer feeds
     * PrepareListData1, and retailer_id feeds the stock lookups and the saved rows.
     */
    String Retailer,retailer_name="";
    MustClassAdapter21 mustClassAdapter2;
    ArrayList<ChildModel> arrmodel5;
    private String categoryname,categoryid;
    private String focus;
    TextView mTotalValueTextview;
    private String value="0.0";
     /**
      * Filled only by the product lookup that runs on submit when the company id is "50";
      * otherwise they keep these empty defaults.
      */
     private String pro_code="",mrp ="",classificationId="",case_base_price="",case_mrp  ="",unit ="",
             primary_unit ="";
    RecyclerView recyclerViewNavigation;
    NewBottomMenueAdapter newBottomMenueAdapter;
    ArrayList<BottomNavModel> bottomNavModuleList;
    private  String user_id;
    /**
     * Both are copied unchanged into every row the submit handler saves.
     */
    String ORDER_TYPE="",selectedReasonId="";
    /**
     * Also used as the bottom bar's grid span count.
     */
    int count=0;  // for calculating the number of modules available

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.productmustsale);
        mCtx = this;
        dm = new DataBaseManipulate(MustSale1.this);

        recyclerViewNavigation = (RecyclerView) findViewById(R.id.botto_nav_recycler);
        // Must come after dm and recyclerViewNavigation are set, since prepareDataList2 queries
        // modules through dm and then configures that view.
        prepareDataList2();

        Retailer = Constants.getPrefrence(mCtx, "RETAILERID");
        retailer_name = Constants.getPrefrence(mCtx, "RETAILERNAME");
        selectedReasonId=Constants.getPrefrence(mCtx,"Outlet_reason_type");
        ORDER_TYPE=Constants.getPrefrence(mCtx,"ORDER_TYPE");


       mProductmustsaleArrayList = new ArrayList<>();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.pro_suggestion);

        mTotalValueTextview=findViewById(R.id.tv_totalPrice_);
        setSupportActionBar(toolbar);
        // Any order id saved before this screen opened is reused here; only Add more replaces it,
        // and it finishes this activity right after.
        new_orderid = Constants.getPrefrence(mCtx, "new_orderid");
        dealer_id = Constants.getPrefrence(mCtx, "DEALERID");
        beat_id = Constants.getPrefrence(mCtx, "BEATID");
        retailer_id = Constants.getPrefrence(mCtx, "RETAILERID");

        // PrepareListData clears the list first, so it must run before PrepareListData1, or the
        // retailer rows would be dropped; both need dealer_id and retailer_id, which are read just
        // above.
        PrepareListData();
        PrepareListData1(Retailer);  //For Retailer suggestion
        mListView = (ListView) findViewById(R.id.productmustsaleListview);
        mListView.setOnScrollListener(this);
        mSubmitButton = (Button) findViewById(R.id.btn_must_sale_submit);
        mAddMoreButton= (Button) findViewById(R.id.btn_addmore );


        arrmodel5 = new ArrayList<>();
        user_id = Constants.getPrefrence(mCtx, "User_id");

        mSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row is read back from the adapter, so quantities and schemes are the values
                // the user typed in the list.
                for(ChildModel model:mustClassAdapter2.getAllData()){
                    ContentValues cv = new ContentValues();
                   String pro_quty_name=model.getQuantity();
                   String pro_scheme=model.getSchemeQty();
                   if(pro_scheme==null){
                       pro_scheme="0";
                   }
                    // Only the exact string "0" is skipped, so a quantity such as "0.00" is still
                    // saved; equals is called on the quantity itself, so it must not be null.
                    if(!pro_quty_name.equals("0")) {//Must not empty
                        Validation.timeUniqueId();
                        String Str_ChildId=model.getProductId();
                        String Str_ChildName=model.getProdutName();
                        // The row's balance stock is saved as temp_pro_stock_value, not as the
                        // quantity.
                        String Str_ChildValue=model.getBalanceStock();
                        String Str_ChildTotalValue=model.getProdTotalPrice();
                        String Str_ChildRate=model.getProdBasePrice();
                        String Str_NewOrderId=new_orderid;
                        String Str_CategoryName=model.getFocus();
                        String Str_CategoryMrp=model.getProdMrp();
                        String Str_CategoryId=model.getCategoryId();
                        String Str_ClassificationOd=model.getClassificationId();
                        String Str_ProductQtyScheme=model.getSchemeQty();

                        // A null scheme becomes "0", so every saved row carries a scheme value.
                        if(Str_ProductQtyScheme!=null) {
                            Str_ProductQtyScheme=Str_ProductQtyScheme;
                        }
                        else{
                            Str_ProductQtyScheme="0";
                        }

                        // Values read here stay in the activity fields after the loop, and the
                        // last matching row wins. Of them, only focus and quantity_per_other reach
                        // the saved row; productImage is reset to null for each product, so it
                        // stays null when there is no match.
                        productImage=null;
                        if(dm.getCompanyId().equals("50")){//Check id 50
                           cursor1=dm.check_product_name(Str_ChildId,dealer_id);

                            if(cursor1!=null) {
                                if (cursor1.moveToFirst()){
                                    do {
                                        pro_code=cursor1.getString(cursor1.getColumnIndex("p_code"));
                                        pro_name=cursor1.getString(cursor1.getColumnIndex("p_name"));
                                        value=cursor1.getString(cursor1.getColumnIndex("p_value"));
                                        productImage=cursor1.getString(cursor1.getColumnIndex("quantity_per_other"));
                                        primary_unit=cursor1.getString(cursor1.getColumnIndex("quantity_per_case"));
                                        unit=cursor1.getString(cursor1.getColumnIndex("quantity_per_other"));
                                        product_type_name_rate_list=cursor1.getString(cursor1.getColumnIndex("product_type_name_rate_list"));
                                        product_type_name_primary=cursor1.getString(cursor1.getColumnIndex("sku_product_type_name_primary"));
                                        mrp=cursor1.getString(cursor1.getColumnIndex("mrp"));
                                        case_base_price=cursor1.getString(cursor1.getColumnIndex("other_type_rate"));
                                        case_mrp=cursor1.getString(cursor1.getColumnIndex("case_base_price"));
                                        categoryid=cursor1.getString(cursor1.getColumnIndex("categoryid"));
                                        categoryname=cursor1.getString(cursor1.getColumnIndex("categoryname"));
                                        Str_CategoryName=cursor1.getString(cursor1.getColumnIndex("focus"));
                                        classificationId=cursor1.getString(cursor1.getColumnIndex("classification_id"));
                                        // An empty or null case price becomes "0.0"; the row's
                                        // value stays in the field after the loop.
                                        if(case_base_price==null || case_base_price.equals("")){
                                            case_base_price="0.0";
                                        }
                                    }
                                    while (cursor1.moveToNext());
                                }
                                cursor1.close();
                            }
                        }
                         // Product, order and user ids are joined with no separator; for example
                         // "12", "34" and "5" give "12345".
                         String uniqueId=Str_ChildId+new_orderid+user_id;
                            cv.put("temp_pro_child_name", Str_ChildName);
                            cv.put("temp_pro_qty", pro_quty_name);
                            // The entered quantity is written to both the quantity and the piece
                            // quantity columns.
                            cv.put("temp_pro_piece_qty", pro_quty_name);
                            cv.put("temp_pro_focus",Str_CategoryName);
                            cv.put("temp_pro_total_value",Str_ChildTotalValue);
                            cv.put("temp_pro_current_date", Validation.getDate());

                            cv.put("temp_pro_child_id", Str_ChildId);
                            cv.put("temp_pro_stock_value", Str_ChildValue);
                            cv.put("temp_pro_classification_value",Str_ClassificationOd);
                            cv.put("temp_pro_mrp",Str_CategoryMrp);
                            cv.put("temp_pro_uid",uniqueId);
                            // Set to "true" for every row saved from this screen.
                            cv.put("booked_order_type","true");
                            cv.put("temp_pro_rate",Str_ChildRate);
                            cv.put("temp_pro_category_id",Str_CategoryId);
                            cv.put("temp_pro_order_id", new_orderid);
                            cv.put("temp_pro_order_id", new_orderid);
                            cv.put("temp_pro_dealerid", dealer_id);
                            cv.put("temp_pro_scheme",Str_ProductQtyScheme);
                            cv.put("temp_pro_beatid", beat_id);
                            cv.put("temp_pro_current_time", Validation.getTime());
                            cv.put("retailer_name", retailer_name);
                            cv.put("temp_pro_retailerid",retailer_id);
                            cv.put("temp_pro_quantity_per_other", productImage);
                            cv.put("temp_pro_reason_id", selectedReasonId);
                            cv.put("temp_pro_type_order", ORDER_TYPE);
                            // One insert runs for each qualifying row, inside the loop, before any
                            // navigation.
                            dm.InsertData("tempdatastore", cv, "id");

                    }
                }

                // Counted after all inserts, so rows saved just now are included; when new_orderid
                // is null or empty, nothing further happens, with neither navigation nor a
                // message.
                int existdata = dm.checkuserfillanyproduct(new_orderid);
                if (new_orderid != null && !new_orderid.isEmpty()) {
                    if (existdata > 0) {
                        Intent intent = new Intent(mCtx, ProductEditActivity1.class);
                        // The order id is stored under "orderid_callwise" before the editor
                        // starts; the editor is opened with TAG "current".
                        Constants.setPrefrence(mCtx, "orderid_callwise", new_orderid );
                        intent.putExtra("TAG", "current");
                        startActivity(intent);
                        // Finishing here means Back from the editor does not return to this list.
                        finish();
                        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                    } else {
                        ToastMessage.getInstance(mCtx).showSmallMessage("Order id Miss !!!");
                    }
                }

              
             }
        });
        mAddMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add-product screen tagged as coming from the retailer flow.
                Intent n = new Intent(mCtx,AddSecondaryProduct1.class);
                n.putExtra("ACTIVITY_TAG","retailer_activity");
                // No locale is given, so the device's default locale formats the 14-digit
                // timestamp.
                SimpleDateFormat orderliftingid=new SimpleDateFormat("yyyyMMddHHmmss");
                // The new order id is that timestamp followed by the user id, and it is saved
                // under two preference keys before the next screen starts.
                String mOrderListingIds = orderliftingid.format(new Date())+user_id;
                Constants.setPrefrence(mCtx, "New_OrderId456", mOrderListingIds);
                Constants.setPrefrence(mCtx, "new_orderid", mOrderListingIds);
                mCtx.startActivity(n);
                ((Activity) mCtx).finish();
                ((Activity) mCtx).overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
            }
        });
        // Built after both loaders have run, so the adapter starts with the full list.
        mustClassAdapter2 = new MustClassAdapter21(mCtx, mProductmustsaleArrayList);
        mListView.setAdapter(mustClassAdapter2);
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

        //noinspection SimplifiableIfStatement
        if (id == R.id.focus_report) {
            // The focus report is told, through the "from" extra, that it was opened from here.
            Intent intent = new Intent(this, FocusTargetReport.class);
            intent.putExtra("from","button");
            startActivity(intent);
            return true;
        }

        // Any other item is left to the default handling.
        return super.onOptionsItemSelected(item);
    }


     // Loads the focus / suggested products into the list
    public  void PrepareListData() {
       // Clearing first lets this loader start from an empty list; PrepareListData1 adds its rows
       // after this.
       mProductmustsaleArrayList.clear();
        List<String> productSuggestion=new ArrayList<>();
         Cursor cursor_daytarget = null;
        // Picks the product source. In the 213 branch the cursors of all suggestions are merged
        // and read in turn.
        if(dm.getOtherModuleId("5").equals("5")){//5-- Id
            // The module check comes first, so company 213 only gets per-retailer suggestions when
            // module "5" is not enabled.
            cursor_daytarget = dm.getFocusProductCategory50(dealer_id);
        }
            else if(dm.getCompanyId().equals("213")){//for company 213
            String Retailer_tye = Constants.getPrefrence(mCtx, "Retailer_tye");
             productSuggestion = dm.getProductSuggestion(Retailer_tye);
                // One cursor is opened per suggestion key; with no keys the array is empty, the
                // cursor stays null, and no rows load.
                Cursor[] suggestionCursors = new Cursor[productSuggestion.size()];
                for (int i = 0; i < productSuggestion.size(); i++) {
                    suggestionCursors[i]=  dm.getRetailerSuggestionProduct(productSuggestion.get(i));
                }
                if (suggestionCursors.length > 0) {
                    cursor_daytarget = new MergeCursor(suggestionCursors);
                }
        }
            else{
                // Fallback source for every other company.
                cursor_daytarget = dm.getFocusProductCategoryFromProductTable();
        }

        // A null cursor or one with no rows skips loading entirely.
        if (cursor_daytarget != null && cursor_daytarget.getCount() > 0) {
            try {
                if (cursor_daytarget.moveToFirst()) {
                    do {
                         String p_name = cursor_daytarget.getString(cursor_daytarget.getColumnIndex("ProductName"));
                        String p_value = cursor_daytarget.getString(cursor_daytarget.getColumnIndex("ProductValue"));
                        String new_mrp = cursor_daytarget.getString(cursor_daytarget.getColumnIndex("ProductMrp"));
                        String new_categoryid = cursor_daytarget.getString(cursor_daytarget.getColumnIndex("ProductcategoryId"));
                        String new_classficationid = cursor_daytarget.getString(cursor_daytarget.getColumnIndex("classificationid"));
                        String focus_target = cursor_daytarget.getString(cursor_daytarget.getColumnIndex("focus_target"));
                        // Product id is read from the "ProductId1" column, and it drives both
                        // stock lookups below.
                        String str_pro_id = cursor_daytarget.getString(cursor_daytarget.getColumnIndex("ProductId1"));
                        // dealer stock
                        try {
                            // Dealer stock for this product: with several rows the last one wins,
                            // and with none it is "0"; if the lookup throws, qunty keeps the
                            // previous product's value.
                            Cursor cursor = dm.check_stock(str_pro_id, dealer_id);
                            if (cursor.getCount() != 0) {
                                if (cursor.moveToFirst()) {
                                    do {
                                        qunty = cursor.getString(cursor.getColumnIndex("stock_qty"));
                                    } while (cursor.moveToNext());
                                }
                            } else {
                                qunty = "0";
                            }
                            cursor.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The quantity this retailer already saved for the product; with several
                        // rows the last one wins, and with none it is "0".
                        Cursor cursor1 = dm.check_stock1(str_pro_id,retailer_id);
                        if (cursor1.getCount() != 0) {
                            {
                                if (cursor1.moveToFirst()) {
                                    do {
                                         qunty1 = cursor1.getString(cursor1.getColumnIndex("temp_pro_qty"));
                                    }
                                    while (cursor1.moveToNext());
                                }
                            }
                        } else {
                             qunty1 = "0";
                        }
                        cursor1.close();

                        // A saved row whose quantity column is null also becomes "0", so the
                        // formatter always gets a value.
                        if(qunty1==null){
                            qunty1="0";
                        }
                        // A non-numeric quantity is kept as saved and the rest of the list still
                        // loads. "%.2f" rounds half up, so "2.345" becomes "2.35", and it uses the
                        // default locale, so some devices show "2,35".
                        String str_qty = Constants.twoDecimals(Locale.getDefault(Locale.Category.FORMAT), qunty1);

                        // The dealer stock and the formatted saved quantity are passed, and focus
                        // "1" marks rows from the product table.
                        ChildModel objModel = new ChildModel(str_pro_id, p_name, p_value,new_mrp,new_categoryid,qunty,new_classficationid,"fromproducttable",str_qty,"","");
                         // The focus target comes straight from the source cursor, with no
                         // default.
                         objModel.setFocus_target(focus_target);
                        objModel.setFocus("1");
                        mProductmustsaleArrayList.add(objModel);

                    } while (cursor_daytarget.moveToNext());
                }
                cursor_daytarget.close();
            } catch (Exception e) {
                // An exception stops the loop, but rows already added stay in the list.
                e.printStackTrace();
            } finally {
                cursor_daytarget.close();
            }
        }
        // This close also covers a cursor that had no rows and so skipped the block above.
        if (cursor_daytarget != null) {
            cursor_daytarget.close();
        }
    }
   
    // For Retailer suggestion
    public void PrepareListData1(String retailerId) {
        // Rows come from saved order lines, so the columns read here match the temp_pro_* columns
        // the submit handler writes; getCount is called right away, so the cursor must not be
        // null.
        Cursor getRetailerWiseOrderDetail = dm.getRetailerOrderedProductsNotFocus(retailerId);
        if (getRetailerWiseOrderDetail.getCount() > 0) {
            try {
                if (getRetailerWiseOrderDetail.moveToFirst()) {
                    do {
                        String product_name = getRetailerWiseOrderDetail.getString(getRetailerWiseOrderDetail.getColumnIndex("temp_pro_child_name"));
                        // The saved rate goes into the model's value slot, in the same place as
                        // p_value in the focus loader.
                        String product_rate = getRetailerWiseOrderDetail.getString(getRetailerWiseOrderDetail.getColumnIndex("temp_pro_rate"));
                        String product_mrp = getRetailerWiseOrderDetail.getString(getRetailerWiseOrderDetail.getColumnIndex("temp_pro_mrp"));
                        String category_id = getRetailerWiseOrderDetail.getString(getRetailerWiseOrderDetail.getColumnIndex("temp_pro_category_id"));
                        String classification = getRetailerWiseOrderDetail.getString(getRetailerWiseOrderDetail.getColumnIndex("temp_pro_classification_value"));
                        String str_pro_id = getRetailerWiseOrderDetail.getString(getRetailerWiseOrderDetail.getColumnIndex("temp_pro_child_id"));
                        // Dealer stock is looked up as in the focus loader, but with no inner try,
                        // so a failure here also ends the loop through the outer catch.
                        Cursor cursor = dm.check_stock(str_pro_id,dealer_id);
                        if (cursor.getCount() != 0) {
                            {
                                if (cursor.moveToFirst()) {
                                    do {
                                        qunty = cursor.getString(cursor.getColumnIndex("stock_qty"));
                                    } while (cursor.moveToNext());
                                }
                            }
                        } else {
                            qunty = "0";
                        }
                        cursor.close();
                        Cursor cursor1 = dm.check_stock1(str_pro_id,retailer_id);
                        if (cursor1.getCount() != 0) {
                            {
                                if (cursor1.moveToFirst()) {
                                    do {
                                        qunty1 = cursor1.getString(cursor1.getColumnIndex("temp_pro_qty"));
                                    }
                                    while (cursor1.moveToNext());
                                }
                            }
                        }
                        else {
                            qunty1 = "0";
                        }
                        cursor1.close();
                        // Unlike the focus loader, there is no null check here; a null saved
                        // quantity throws, and the catch below then skips all remaining rows. A
                        // non-numeric one is kept as saved.
                        String str_qty = Constants.twoDecimals(Locale.getDefault(Locale.Category.FORMAT), qunty1);
                        // Rows are tagged "fromtempdatastore", and focus is set to "0", which sets
                        // them apart from focus rows.
                        ChildModel objModel = new ChildModel(str_pro_id, product_name, product_rate, product_mrp, category_id, qunty,classification,"fromtempdatastore",str_qty,"","");
                        objModel.setFocus("0");
                        mProductmustsaleArrayList.add(objModel);
                    } while (getRetailerWiseOrderDetail.moveToNext());
                }
                getRetailerWiseOrderDetail.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                getRetailerWiseOrderDetail.close();
            }
        }
        // Runs even when the cursor had no rows, so that cursor is closed as well.
        getRetailerWiseOrderDetail.close();
    }
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Any change of scroll state hides the keyboard, so a keyboard left open from a quantity
        // field does not cover the list while scrolling.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token to use, so nothing is hidden.
        if(getWindow().getCurrentFocus()!=null)
            imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
    }
    @Override
    public void onBackPressed() {
        // super is not called, so this activity is not finished; Back instead opens the retailer
        // screen with the exit animations.
        startActivity(new Intent(mCtx, Retailer.class));
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves like Back: it opens the retailer screen and reports the event as
        // handled.
        startActivity(new Intent(mCtx, Retailer.class));
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, including the first one after onCreate, so the dialog comes
        // back each time until automatic time is turned on.
        if (!Variables.isTimeAutomatic(mCtx))
            Variables.dialogAutomaticDateTime(mCtx);
    }
    private void prepareDataList2() {
        bottomNavModuleList = new ArrayList<>();
        bottomNavModuleList.clear();

        // Module rows are loaded with the argument "1"; getCount is called before the null check
        // below, so the query must return a cursor.
        Cursor module = dm.getAllAppModule3("1");
        if (module.getCount() > 0) {
            if (module.moveToFirst()) {
                do {
                    String id = module.getString(module.getColumnIndex("module_id"));
                    String name = module.getString(module.getColumnIndex("module_name"));
                    String module_icon_image = module.getString(module.getColumnIndex("module_icon_image"));
                    BottomNavModel model = new BottomNavModel();
                    model.setModule_id(id);
                    model.setModule_name(name);
                    model.setModule_icon(module_icon_image);
                    bottomNavModuleList.add(model);
                    // count is never reset, but this method only runs once, from onCreate, so
                    // count equals the number of module rows.
                    count++;  // this will count the number of available modules
                } while (module.moveToNext());
            }
        }
        if (module != null) {
            module.close();  // closing the database cursor
        }
        // The adapter is set only after the list is filled and count is final, since count sets
        // the span.
        setBottomListViewAdapter();
    }
    private void setBottomListViewAdapter() {
        newBottomMenueAdapter = new NewBottomMenueAdapter(mCtx, bottomNavModuleList, "");
        // One column per module so the bar fits in a single row. With no module rows the span is
        // 1, as GridLayoutManager rejects a span count below 1.
        recyclerViewNavigation.setLayoutManager(new GridLayoutManager(getApplicationContext(), Math.max(1, count))); // for creating the count number of grid layout
        recyclerViewNavigation.setAdapter(newBottomMenueAdapter);  //setting the adapter to the recycler view of bottom module
        // The cache size equals the module count, so every bottom item view stays cached instead
        // of being rebound.
        recyclerViewNavigation.setItemViewCacheSize(bottomNavModuleList.size());

    }
}
