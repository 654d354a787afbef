/*
 * Shows a product list for the current retailer's order, takes quantities, and writes every filled
 * row into the tempdatastore table before handing off to an edit screen. onCreate reads the
 * retailer, dealer, beat and order id from preferences. It then fills one shared list, first with
 * focus products (PrepareListData, which clears it) and then with rows from
 * getRetailerOrderedProductsNotFocus (PrepareListData1, which appends). Only after that does it
 * bind MustClassAdapterDaaji to the list. Each row also carries the dealer's stock and the
 * quantity already saved for the retailer, while a background thread ticks a clock label once a
 * second and a bottom menu grid is built from module rows.
 */
package pritalor.msell.callWiseReporting;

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
import pritalor.msell.Rasna.AddSecondaryProductDaaji;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.ToastMessage;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;
import pritalor.msell.retailerpackage.Retailer;
import pritalor.msell.senior_dashboard.BottomNavModel;
import pritalor.msell.senior_dashboard.NewBottomMenueAdapter;

/**
 * Also listens to scroll events of the product list, so that an open soft keyboard is hidden when
 * the list moves.
 */
public class MustSaleDaaji extends AppCompatActivity implements AbsListView.OnScrollListener {
    Context mCtx;
    ListView mListView;
    TextView tv_time;
    /**
     * Backing list for the adapter created at the end of onCreate; both loaders write into it
     * before that adapter exists.
     */
    ArrayList<ChildModel> mProductmustsaleArrayList;
    String beat_id, retailer_id, dealer_id;
    ArrayList<ChildModel> arrmodel5;
    Cursor cursor1;
    Button mSubmitButton, mAddMoreButton;
    String Retailer;
    TextView mTotalValueTextview;
    String new_orderid;
    String retailer_name = "";
    /**
     * Scratch value reused across rows: the retailer's saved quantity for the row being built,
     * overwritten for each product.
     */
    String  qunty1;
    private String value = "0.0";
    /**
     * pro_code through mrp are filled by the product lookup on submit; qunty is scratch dealer
     * stock, reused for each row by both loaders and starting as the empty string.
     */
    private String pro_code = "", pro_name = "", qunty = "",   scheme = "",mrp = "";
    private String classificationId = "", case_base_price = "", case_mrp = "";
    private String unit = "", primary_unit = "";
    private String product_type_name_rate_list = "", product_type_name_primary = "";
    DataBaseManipulate dm;
    String ORDER_TYPE = "";
    String selectedReasonId = "";
    String order_start_time = "", start_time = "";
    /**
     * Runs CountDownRunner; onDestroy interrupts it to end the clock loop.
     */
    Thread myThread = null;
    /**
     * Number of bottom menu modules read, used as the grid's column count; the shown code never
     * resets it, so it matches the list because prepareDataList2 runs once.
     */
    int count = 0;
    MustClassAdapterDaaji mustClassAdapter2;
    ArrayList<BottomNavModel> bottomNavModuleList;
    RecyclerView recyclerViewNavigation;
    NewBottomMenueAdapter newBottomMenueAdapter;
    private String user_id,focus, categoryid,categoryname,productImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_must_sale_rasna);
        mCtx = this;
        // The database helper must exist before prepareDataList2 and both loaders run, since all
        // of them query it.
        dm = new DataBaseManipulate(this);
        recyclerViewNavigation = (RecyclerView) findViewById(R.id.botto_nav_recycler);
        prepareDataList2();
        Retailer = Constants.getPrefrence(mCtx, "RETAILERID");
        retailer_name = Constants.getPrefrence(mCtx, "RETAILERNAME");
        selectedReasonId = Constants.getPrefrence(mCtx, "Outlet_reason_type");
        ORDER_TYPE = Constants.getPrefrence(mCtx, "ORDER_TYPE");
        mProductmustsaleArrayList = new ArrayList<>();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.pro_suggestion);
        mTotalValueTextview = findViewById(R.id.tv_totalPrice_);

        setSupportActionBar(toolbar);

        new_orderid = Constants.getPrefrence(mCtx, "new_orderid");
        dealer_id = Constants.getPrefrence(mCtx, "DEALERID");
        beat_id = Constants.getPrefrence(mCtx, "BEATID");
        retailer_id = Constants.getPrefrence(mCtx, "RETAILERID");
        // Records when order taking began under take_order_start_time, written once each time this
        // screen is created.
        start_time = Validation.getTime();
        Constants.setPrefrence(mCtx, "take_order_start_time", start_time);
        // Starts the one-second clock. Its first tick is posted to the UI thread while onCreate is
        // still running there, so it only runs after tv_time is looked up further down.
        final CountDownRunner runner = new CountDownRunner();
        myThread = new Thread(runner);
        myThread.start();
        // Order matters: PrepareListData clears the list and adds focus products, then
        // PrepareListData1 appends after them. Both rely on dealer_id and retailer_id, which are
        // read just above.
        PrepareListData();
        PrepareListData1(Retailer);
        mListView = (ListView) findViewById(R.id.productmustsaleListview);
        mListView.setOnScrollListener(this);
        tv_time = (TextView) findViewById(R.id.tv_time);
        mSubmitButton = (Button) findViewById(R.id.btn_must_sale_submit);
        mAddMoreButton = (Button) findViewById(R.id.btn_addmore);
        arrmodel5 = new ArrayList<>();
        user_id = Constants.getPrefrence(mCtx, "User_id");
        mSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Walks every row from the adapter, including rows the user did not touch; one
                // tempdatastore row is inserted for each product whose quantity is not the string
                // "0".
                for (ChildModel mdr : mustClassAdapter2.getAllData()) {

                    ContentValues final_value = new ContentValues();
                   String quantity = mdr.getQuantity();
                   String scheme_qty = mdr.getSchemeQty();
                    // The test is on the exact string, so a value such as "0.0" or "" still counts
                    // as entered and is inserted.
                    if (!quantity.equals("0")) {
                        Validation.timeUniqueId();
                        String prod_id = mdr.getProductId();
                        String product_name = mdr.getProdutName();
                        String balance_stock = mdr.getBalanceStock();
                        String total_price = mdr.getProdTotalPrice();
                        String rate_per_product = mdr.getProdBasePrice();
                        String order_no = MustSaleDaaji.this.new_orderid;
                        // This local shadows the focus field, so the lookup below overwrites this
                        // value, and that is what goes into temp_pro_focus.
                        String focus = mdr.getFocus();
                        String prod_mrp = mdr.getProdMrp();
                        String prod_category_id = mdr.getCategoryId();
                        String classi_Id = mdr.getClassificationId();
                        // A missing scheme quantity is stored as "0".
                        if (scheme_qty != null) {

                        } else {
                            scheme_qty = "0";
                        }

                        // Only when the company id is "50" are product details read again by
                        // product and dealer. For other companies productImage keeps its earlier
                        // value (null if never set) and focus stays as the adapter gave it.
                        if (dm.getCompanyId().equals("50")) {
                            cursor1 = dm.check_product_name(prod_id, dealer_id);
                            if (cursor1 != null) {
                                if (cursor1.moveToFirst()) {
                                    // If the lookup returns several rows, the last row's values
                                    // win, since each pass overwrites the same fields.
                                    do {
                                        pro_code = cursor1.getString(cursor1.getColumnIndex("p_code"));
                                        pro_name = cursor1.getString(cursor1.getColumnIndex("p_name"));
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
                                        classificationId = cursor1.getString(cursor1.getColumnIndex("classification_id"));
                                        // An empty or missing other_type_rate becomes "0.0".
                                        if (case_base_price == null || case_base_price.equals("")) {
                                            case_base_price = "0.0";
                                        }
                                    } while (cursor1.moveToNext());
                                }
                                cursor1.close();
                            }
                        }

                        // Per product, order and user id, built by plain concatenation: product
                        // "P7", order "O1" and user "U3" give "P7O1U3".
                        String primaryid = prod_id + order_no + user_id;

                        final_value.put("temp_pro_child_name", product_name);
                        // The same quantity is stored as both temp_pro_qty and temp_pro_piece_qty.
                        final_value.put("temp_pro_qty", quantity);
                        final_value.put("temp_pro_piece_qty", quantity);
                        final_value.put("temp_pro_focus", focus);
                        final_value.put("temp_pro_total_value", total_price);
                        final_value.put("temp_pro_current_date", Validation.getDate());
                        final_value.put("temp_pro_child_id", prod_id);
                        final_value.put("temp_pro_stock_value", balance_stock);
                        final_value.put("temp_pro_classification_value", classi_Id);
                        final_value.put("temp_pro_mrp", prod_mrp);
                        final_value.put("temp_pro_uid", primaryid);
                        final_value.put("booked_order_type", "true");
                        final_value.put("temp_pro_rate", rate_per_product);
                        final_value.put("temp_pro_category_id", prod_category_id);
                        final_value.put("temp_pro_order_id", new_orderid);
                        // ContentValues keeps one value per key, so this second put decides
                        // temp_pro_order_id; both puts read the same new_orderid field here.
                        final_value.put("temp_pro_order_id", order_no);
                        final_value.put("temp_pro_dealerid", dealer_id);
                        final_value.put("temp_pro_scheme", scheme_qty);
                        final_value.put("temp_pro_beatid", beat_id);
                        final_value.put("temp_pro_current_time", Validation.getTime());
                        final_value.put("retailer_name", retailer_name);
                        final_value.put("temp_pro_retailerid", retailer_id);
                        final_value.put("temp_pro_quantity_per_other", productImage);
                        final_value.put("temp_pro_reason_id", selectedReasonId);
                        final_value.put("temp_pro_type_order", ORDER_TYPE);
                        dm.InsertData("tempdatastore", final_value, "id");
                    }
                }
                // Moves on only when checkuserfillanyproduct returns a positive count for this
                // order id; otherwise a toast is shown and the screen stays open.
                int counts = dm.checkuserfillanyproduct(new_orderid);
                if (!new_orderid.isEmpty() && new_orderid != null) {
                    if (counts > 0) {
                        Intent intent = new Intent(mCtx, ProductEditActivityDaaji.class);
                        // The order id is handed on through the orderid_callwise preference; the
                        // intent itself only carries TAG "current".
                        Constants.setPrefrence(mCtx, "orderid_callwise",
                                new_orderid);
                        intent.putExtra("TAG", "current");
                        startActivity(intent);


                        // finish removes this screen from the back stack, so going back from the
                        // edit screen does not return here.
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
            public void onClick(View view) {
                Intent intent = new Intent(mCtx, AddSecondaryProductDaaji.class);
                intent.putExtra("ACTIVITY_TAG", "retailer_activity");
                SimpleDateFormat timeStampFormat;
                String myDate = null;
                // Starts a fresh order id: a yyyyMMddHHmmss timestamp with the user id appended,
                // so fourteen digits followed by, say, "U3". It is stored under both
                // New_OrderId456 and new_orderid before the product picker opens and this screen
                // closes.
                timeStampFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                myDate = timeStampFormat.format(new Date())+user_id;
                Constants.setPrefrence(mCtx, "New_OrderId456", myDate);
                Constants.setPrefrence(mCtx, "new_orderid", myDate);
                mCtx.startActivity(intent);
                ((Activity) mCtx).finish();
                ((Activity) mCtx).overridePendingTransition(R.anim.animation_enter_from_right,
                        R.anim.animation_leave_out_to_left);
            }
        });
        // Created only after both loaders have run, so the adapter sees the full list from the
        // start.
        mustClassAdapter2 = new MustClassAdapterDaaji(mCtx,  mProductmustsaleArrayList);
        mListView.setAdapter(mustClassAdapter2);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the mustsale_menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.mustsale_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Only focus_report is handled here; it opens FocusTargetReport with extra "from" set
            // to "button", and any other item goes to the default handling.
            case R.id.focus_report:
                Intent intent = new Intent(this, FocusTargetReport.class);
                intent.putExtra("from", "button");
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Loads focus products for the current dealer. The source query depends on whether
     * getOtherModuleId("5") returns "5". Each row then gets dealer stock from check_stock and the
     * retailer's saved quantity from check_stock1, and is added with focus "1" and source tag
     * "fromproducttable".
     */
    public void PrepareListData() {

        // Clearing here makes this the first loader; PrepareListData1 only appends.
        mProductmustsaleArrayList.clear();
        ArrayList<ChildModel> mArrayList = new ArrayList<>();

        Cursor c;
        if (dm.getOtherModuleId("5").equals("5")) {
            c = dm.getFocusProductCategory50(dealer_id);
        } else {
            c = dm.getFocusProductCategoryFromProductTable();
        }

        if (c.getCount() > 0) {
            try {
                if (c.moveToFirst()) {

                    do {
                        String ProductName = c.getString(c.getColumnIndex("ProductName"));
                        String ProductValue = c.getString(c.getColumnIndex("ProductValue"));
                        String ProductMrp = c.getString(c.getColumnIndex("ProductMrp"));
                        String ProductcategoryId = c.getString(c.getColumnIndex("ProductcategoryId"));
                        String classificationid = c.getString(c.getColumnIndex("classificationid"));
                        String focus_target = c.getString(c.getColumnIndex("focus_target"));

                        String productId = c.getString(c.getColumnIndex("ProductId1"));

                        // The stock lookup has its own try, so if it throws the row is still
                        // built, with qunty still holding the previous product's stock.
                        try {
                            Cursor c2 = dm.check_stock(productId, dealer_id);


                            // With several stock rows the last stock_qty is kept; no row means
                            // stock "0".
                            if (c2.getCount() != 0) {
                                if (c2.moveToFirst()) {
                                    do {

                                        qunty = c2.getString(c2.getColumnIndex("stock_qty"));


                                    } while (c2.moveToNext());
                                }
                            } else {
                                qunty = "0";
                            }
                            c2.close();


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Cursor c3 = dm.check_stock1(productId, retailer_id);


                        // Same rule for the retailer's saved quantity: the last temp_pro_qty wins,
                        // and no row gives "0".
                        if (c3.getCount() != 0) {
                            if (c3.moveToFirst()) {
                                do {

                                    qunty1 = c3.getString(c3.getColumnIndex("temp_pro_qty"));


                                } while (c3.moveToNext());
                            }
                        } else {
                            qunty1 = "0";
                        }



                        c3.close();


                        // A null temp_pro_qty from the cursor is mapped to "0" before formatting.
                        if (qunty1 == null) {
                            qunty1 = "0";
                        }

                        // Only numeric strings parse; a non-numeric quantity is kept as saved, and
                        // later products are still shown.
                        // Worked: "2.5" becomes "2.50" (the format uses the device's default
                        // locale).
                        String s1 = Constants.twoDecimals(Locale.getDefault(Locale.Category.FORMAT), qunty1);
                        ChildModel mModel = new ChildModel(productId, ProductName, ProductValue, ProductMrp, ProductcategoryId,
                                qunty, classificationid, "fromproducttable", s1, "", "");
                        mModel.setFocus_target(focus_target);
                        // Marks the row as a focus product; PrepareListData1 marks its rows "0".
                        mModel.setFocus("1");
                        mProductmustsaleArrayList.add(mModel);
                    } while (c.moveToNext());
                }
                c.close();
            } catch (Exception e) {
                // A failure while reading ends the loop, so products after the failing row are not
                // shown, while rows already added stay in the list.
                e.printStackTrace();
            } finally {
                c.close();
            }
        }
        // This close outside the count check covers the empty result, where the try block is
        // skipped.
        c.close();
    }

    /**
     * Appends the rows that getRetailerOrderedProductsNotFocus returns for the given retailer,
     * with stock and saved quantity found as in PrepareListData, then focus "0" and source tag
     * "fromtempdatastore". The query uses retailerid, but the saved-quantity lookup uses the
     * retailer_id field; onCreate reads both from the RETAILERID preference.
     */
    public void PrepareListData1(String retailerid) {

        Cursor c = null;
        c = dm.getRetailerOrderedProductsNotFocus(retailerid);
        if (c.getCount() > 0) {
            try {
                if (c.moveToFirst()) {

                    do {
                        String child_name = c.getString(c.getColumnIndex("temp_pro_child_name"));
                        String price = c.getString(c.getColumnIndex("temp_pro_rate"));
                        String mrp = c.getString(c.getColumnIndex("temp_pro_mrp"));
                        String category_id = c.getString(c.getColumnIndex("temp_pro_category_id"));
                        String classification_value = c.getString(c.getColumnIndex("temp_pro_classification_value"));

                        String child_id = c.getString(c.getColumnIndex("temp_pro_child_id"));

                        Cursor c2 = null;

                        // Unlike PrepareListData, this stock lookup has no try of its own, so a
                        // failure here ends the whole loop through the outer catch.
                        c2 = dm.check_stock(child_id, dealer_id);


                        if (c2.getCount() != 0) {
                            if (c2.moveToFirst()) {
                                do {

                                    qunty = c2.getString(c2.getColumnIndex("stock_qty"));


                                } while (c2.moveToNext());
                            }
                        } else {
                            qunty = "0";
                        }
                        c2.close();


                        Cursor c3 = null;

                        c3 = dm.check_stock1(child_id, retailer_id);


                        if (c3.getCount() != 0) {
                            if (c3.moveToFirst()) {
                                do {

                                    qunty1 = c3.getString(c3.getColumnIndex("temp_pro_qty"));

                                } while (c3.moveToNext());
                            }
                        } else {
                            qunty1 = "0";
                        }
                        c3.close();

                        // There is no null guard here, unlike PrepareListData: a null temp_pro_qty
                        // makes BigDecimal throw, and the catch below stops reading further rows. A
                        // non-numeric one is kept as saved.
                        String s1 = Constants.twoDecimals(Locale.getDefault(Locale.Category.FORMAT), qunty1);
                        ChildModel mModel = new ChildModel(child_id, child_name, price, mrp, category_id, qunty,
                                classification_value, "fromtempdatastore", s1, "", "");
                        mModel.setFocus("0");
                        mProductmustsaleArrayList.add(mModel);

                    } while (c.moveToNext());
                }
                c.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                c.close();
            }
        }
        c.close();
    }


    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        // Runs on every scroll state change, including start and stop; if any view has focus, the
        // soft keyboard is closed.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //hide keyboard if open.
        if (getWindow().getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {

    }

    @Override
    public void onBackPressed() {
        // Opens the Retailer screen without calling super or finish, so this activity stays in the
        // back stack beneath it.
        Intent intent1 = new Intent(mCtx, Retailer.class);
        startActivity(intent1);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
    }

    //handling click event of Up navigation
    @Override
    public boolean onSupportNavigateUp() {
        // Up does the same as back and reports the event as handled.
        Intent intent1 = new Intent(mCtx, Retailer.class);
        startActivity(intent1);
        overridePendingTransition(R.anim.exit_animation_enter_from_right, R.anim.exit_animation_leave_to_right);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Interrupting ends the clock loop: sleep throws, the handler sets the flag again, and the
        // while test then fails.
        if (myThread != null)
            myThread.interrupt();
    }

    @Override
    protected void onResume() {

        super.onResume();
        // Checked on every resume, so a user who turned off automatic time is prompted each time
        // the screen comes back.
        if (!Variables.isTimeAutomatic(mCtx)) {
            Variables.dialogAutomaticDateTime(mCtx);
        }
    }

    private void prepareDataList2() {
        bottomNavModuleList = new ArrayList<>();
        bottomNavModuleList.clear();

        String module_name;
        String module_id;
        String module_icon;

        // Reads the modules for "1"; each row becomes one menu entry and raises count by one.
        Cursor bottomNavCursor = dm.getAllAppModule3("1");
        if (bottomNavCursor.getCount() > 0) {
            if (bottomNavCursor.moveToFirst()) {
                do {
                    module_id = bottomNavCursor.getString(bottomNavCursor.getColumnIndex("module_id"));
                    module_name = bottomNavCursor.getString(bottomNavCursor.getColumnIndex("module_name"));
                    module_icon = bottomNavCursor.getString(bottomNavCursor.getColumnIndex("module_icon_image"));

                    BottomNavModel mdl = new BottomNavModel();
                    mdl.setModule_id(module_id);
                    mdl.setModule_name(module_name);
                    mdl.setModule_icon(module_icon);
                    bottomNavModuleList.add(mdl);

                    count = count + 1;
                } while (bottomNavCursor.moveToNext());
            }
        }
        if (bottomNavCursor != null) {
            bottomNavCursor.close();
        }
        setBottomListViewAdapter();
    }

    private void setBottomListViewAdapter() {
        newBottomMenueAdapter = new NewBottomMenueAdapter(mCtx, bottomNavModuleList, "");
        // One column per module, so all entries share a single grid row. Math.max keeps the span
        // at least 1, since GridLayoutManager rejects a span below 1 when no module was read.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getApplicationContext(),
                Math.max(1, count));
        recyclerViewNavigation.setLayoutManager(layoutManager);
        recyclerViewNavigation.setAdapter(newBottomMenueAdapter);
        // Caches as many item views as there are entries, so scrolled-off entries are kept rather
        // than rebound.
        recyclerViewNavigation.setItemViewCacheSize(bottomNavModuleList.size());
    }

    /**
     * Called once per second from the clock thread; the update is posted to the main thread
     * because views may only be changed there.
     */
    public void doWork() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Date dt = new Date();
                    // Fields are not zero-padded, so 09:05:03 is shown as "9:5:3".
                    String curTime = dt.getHours() + ":" + dt.getMinutes() + ":" + dt.getSeconds();
                    tv_time.setText(curTime);
                    order_start_time = curTime;
                    // The same string is saved under order_start_time on every tick, so the
                    // preference holds the last time shown. Any exception here is ignored and the
                    // next tick tries again.
                    Constants.setPrefrence(mCtx, "order_start_time", order_start_time);


                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Loop body of myThread: one doWork per pass, then about a second of sleep, until the thread
     * is interrupted.
     */
    class CountDownRunner implements Runnable {
        @Override
        public void run() {
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    doWork();
                    Thread.sleep(1000); // Pause of 1 Second
                    myThread.stop();
                } catch (InterruptedException e) {
                    // sleep clears the interrupt flag when it throws, so the flag is set again
                    // here for the while test to see.
                    Thread.currentThread().interrupt();
                } catch (Exception e) {
                }
            }
        }
    }
}
