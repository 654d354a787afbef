/*
 * Shows an order-booking list of product names for the current retailer. Focus products from the
 * product table come first, followed by products the retailer has ordered that are not focus ones;
 * both go into one list that ProductMustSaleAdapter displays. The add-more button stamps a new
 * time-based order id into two preferences, opens AddSecondaryProduct and finishes this screen.
 * setValue8 keeps arrmodel5 up to date by removing matching entries before appending a new
 * ChildModel.
 */
package pritalor.msell.callWiseReporting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;

public class ProductMustSale extends AppCompatActivity implements AbsListView.OnScrollListener {

    Button mAddMoreButton;
    ListView mListView;
    DataBaseManipulate dm;
    ArrayList<String> mProductmustsaleArrayList;
    ProductMustSaleAdapter mProductMustSaleAdapter;
    String Retailer;
    /**
     * Filled only through setValue8, which drops earlier entries for the same category and product
     * name before adding.
     */
    ArrayList<ChildModel> arrmodel5 = new ArrayList<>();

    Context mCtx;
    Button mSubmitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.productmustsale);
        mCtx = ProductMustSale.this;
        dm = new DataBaseManipulate(this);
        // The retailer id from preferences selects which ordered products are appended to the
        // list.
        Retailer = Constants.getPrefrence(mCtx, "RETAILERID");
        mProductmustsaleArrayList = new ArrayList<>();

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Order Booking");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The order matters: PrepareListData clears the list and then adds focus products, and
        // PrepareListData1 only appends. Calling them the other way round would wipe out the
        // retailer's products.
        PrepareListData();
        PrepareListData1(Retailer);
        mListView = findViewById(R.id.productmustsaleListview);
        mSubmitButton = findViewById(R.id.btn_must_sale_submit);
        mAddMoreButton = findViewById(R.id.btn_addmore);
        mAddMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent proorder_activity = new Intent(mCtx, AddSecondaryProduct.class);
                proorder_activity.putExtra("ACTIVITY_TAG", "retailer_activity");
                // The id is fourteen digits, from year through seconds, so two taps within the
                // same second give the same id.
                SimpleDateFormat dateFormatforOrderId = new SimpleDateFormat("yyyyMMddHHmmss");
                String new_orderID = dateFormatforOrderId.format(new Date());
                // Both preference keys get the same id.
                Constants.setPrefrence(mCtx, "New_OrderId456", new_orderID);
                Constants.setPrefrence(mCtx, "new_orderid", new_orderID);
                mCtx.startActivity(proorder_activity);
                ((Activity) mCtx).finish();
                ((Activity) mCtx).overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
            }
        });
        // The adapter gets this same list object, so later changes to it show after the adapter is
        // notified.
        mProductMustSaleAdapter = new ProductMustSaleAdapter(mCtx, mProductmustsaleArrayList);
        mListView.setAdapter(mProductMustSaleAdapter);
    }

    public void PrepareListData() {
        // Clearing first means a repeat call rebuilds the focus part instead of adding duplicates.
        mProductmustsaleArrayList.clear();
        Cursor cursor = dm.getFocusProductCategoryFromProductTable();
        // An empty result adds nothing, but the cursor is still closed below.
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    String productname = cursor.getString(cursor.getColumnIndex("p_name"));
                    mProductmustsaleArrayList.add(productname);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
    }

    public void PrepareListData1(String retaier_id) {
        // Appends after the focus products. It does not clear the list, so it must run after
        // PrepareListData.
        Cursor cursor = dm.getRetailerOrderedProductsNotFocus(retaier_id);
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    String productname = cursor.getString(cursor.getColumnIndex("temp_pro_child_name"));
                    mProductmustsaleArrayList.add(productname);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A scroll-state change hides the soft keyboard, but only when some view in the window has
        // focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getWindow().getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(getWindow().getCurrentFocus()
                    .getWindowToken(), 0);

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    public void setValue8(String product_name, String p_code, String p_value, String mrp, String categoryid, String categoryname, String beatarray, String display_type, String pro_displayqty, String classificstion_id) {
        // A missing or empty price is stored as "0".
        if (p_value == null || p_value.isEmpty()) {
            p_value = "0";
        }


        // The iterator's own remove is used so entries can be dropped while looping without a
        // concurrent-modification error.
        Iterator<ChildModel> iterator = arrmodel5.iterator();
        while (iterator.hasNext()) {

            ChildModel m = iterator.next();


            String cate_id = m.getCategoryId();
            String nam = m.getProdutName();
            String getbeat_id = m.getSchemeQty();
            if (cate_id.equals(beatarray)) {
                if (nam.equals(product_name)) {

                    // A matching scheme quantity only writes a log line. The entry is removed
                    // either way once category and name match.
                    if (getbeat_id.equals(pro_displayqty)) {

                        Log.e("Detail", "SAMPLE COMPANY");
                    }
                    iterator.remove();
                }
            }

        }

        // A missing or empty display quantity is stored as "0", the same as the price.
        if (pro_displayqty == null || pro_displayqty.isEmpty()) {
            pro_displayqty = "0";
        }

        // Arguments follow the ChildModel constructor's order, with categoryname before categoryid
        // and beatarray placed after mrp.
        ChildModel model2 = new ChildModel(p_code, product_name, categoryname, categoryid, p_value, mrp, beatarray, display_type, pro_displayqty, classificstion_id);
        arrmodel5.add(model2);

    }
}
