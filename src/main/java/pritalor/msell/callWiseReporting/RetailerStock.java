/*
 * Loads every product's code and name from the database into two parallel lists when the screen is
 * created. initData must run before prepareListData, because it creates the database helper and
 * the lists that prepareListData fills.
 */
package pritalor.msell.callWiseReporting;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;

public class RetailerStock extends Activity {

    Context mCtx;
    Button mNextRetailerStockButton;
    ListView mRetailerStockNextListView;
    DataBaseManipulate dm;
    ArrayList<String> ProductStock_namearray, ProductStock_idarray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.retailerstock);


        initData();
        prepareListData();
    }

    private void initData() {
        mCtx = this;
        mNextRetailerStockButton = (Button) findViewById(R.id.stock_next_button);
        mRetailerStockNextListView = (ListView) findViewById(R.id.retailer_stock_listview);

        dm = new DataBaseManipulate(mCtx);
        ProductStock_namearray = new ArrayList<>();
        ProductStock_idarray = new ArrayList<>();

    }

    /**
     * Clears both lists first so a repeated load does not duplicate rows; the name and code for a
     * row share one index.
     */
    private void prepareListData() {
        ProductStock_namearray.clear();
        ProductStock_idarray.clear();

        Cursor crs = dm.getProduct();
        if (crs.getCount() > 0) {
            if (crs.moveToFirst()) {
                do {
                    String pcode = crs.getString(crs.getColumnIndex("p_code"));
                    String pname = crs.getString(crs.getColumnIndex("p_name"));

                    ProductStock_namearray.add(pname);
                    ProductStock_idarray.add(pcode);
                } while (crs.moveToNext());
            }
        }

        if (crs != null) {
            crs.close();
        }

    }

    /**
     * The second call overrides the first, so list rows end up unable to take focus away from the
     * list.
     */
    private void setProducts() {
        mRetailerStockNextListView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        mRetailerStockNextListView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

}
