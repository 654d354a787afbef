/*
 * Shows a list of retailer rows (name, shop, status and mobile number) built from one fixed
 * in-memory entry, with no fetch. onCreate runs the steps in order. initData creates the context,
 * database helper, list and ListView. displayData appends the row. Only then is the adapter built
 * over that same list and attached.
 */
package pritalor.msell.newRetailerReport;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;

public class JuniorRetailerApproved extends Activity {
    ArrayList<SalemanRetailerApprovModel> arrmodel;
    SalemanRetailerApprovAdapter adapter;
    ListView mDataListView;
    Context context;
    DataBaseManipulate dm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_listview65);

        // initData must run first because displayData adds to arrmodel and the adapter line reads
        // both arrmodel and mDataListView; all of these are null until initData assigns them.
        initData();
        displayData();
        adapter = new SalemanRetailerApprovAdapter(arrmodel, context);
        mDataListView.setAdapter(adapter);
        dm.getPersonRole();
    }

    public void initData() {
        context = this;
        dm = new DataBaseManipulate(this);
        arrmodel = new ArrayList<SalemanRetailerApprovModel>();
        mDataListView = (ListView) findViewById(R.id.lv_111);

    }

    /**
     * Appends one hard-coded model with four string fields. The adapter is built over this same
     * list afterwards, so the row is present on first draw.
     */
    public void displayData() {
        SalemanRetailerApprovModel modelobj = new SalemanRetailerApprovModel("Tom", "Tom General Store", "Approved",
                "789789789");
        arrmodel.add(modelobj);
    }
}
