package pritalor.msell.callWiseReporting;

import android.database.Cursor;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;

/**
 * The order edit screen of the case/piece view: the Rasna order edit screen whose rows also show
 * and edit the case rate, case quantity and piece quantity stored with each product of the order.
 */
public class ProductEditActivityDaaji extends ProductEditActivityRasna {

    /**
     * Adds the case columns of the order's stored rows to the listed products, then lists them
     * through the case/piece adapter.
     */
    @Override
    void setAdapter() {
        boolean previous = "previous".equalsIgnoreCase(getActivity_Tag());
        String orderId = Constants.getPrefrence(this, previous ? "previous_orderid" : "orderid_callwise");
        DataBaseManipulate db = new DataBaseManipulate(this);
        Cursor cursor;
        if (previous) {
            cursor = db.getAllfillProductPrevious(orderId);
        } else if ("137".equals(getIntent().getStringExtra("MODULEID_137"))) {
            cursor = db.getAllfillProduct33(orderId);
        } else {
            cursor = db.getAllfillProduct(orderId);
        }
        HashMap<String, String[]> caseData = new HashMap<>();
        while (cursor.moveToNext()) {
            caseData.put(column(cursor, "temp_pro_child_id"), new String[]{column(cursor, "temp_pro_case_rate"),
                    column(cursor, "temp_pro_case_qty"), column(cursor, "temp_pro_piece_qty")});
        }
        cursor.close();

        ArrayList<String> rates = new ArrayList<>();
        ArrayList<String> caseRates = new ArrayList<>();
        ArrayList<String> caseQuantities = new ArrayList<>();
        for (ProductEditAdapterNewModel model : mProductEditAdapterNewArrayList) {
            String[] caseRow = caseData.get(model.getProductid());
            model.setProdCaseRate(caseRow == null ? "" : caseRow[0]);
            model.setProdCaseQty(caseRow == null ? "" : caseRow[1]);
            model.setProductPieceQty(caseRow == null ? "" : caseRow[2]);
            rates.add(model.getProductrate());
            caseRates.add(model.getProdCaseRate());
            caseQuantities.add(model.getProdCaseQty());
        }
        ListView listview = findViewById(R.id.mainlistview);
        listview.setAdapter(new ProductEditAdapterDaaji(this, mProductEditAdapterNewArrayList, rates, dealerSpinnerList,
                orderId, arrdealerName, getActivity_Tag(), caseRates, caseQuantities));
    }

    /** The text of a column, or "" where the table lacks the column or the row holds null. */
    private static String column(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        String value = index < 0 ? null : cursor.getString(index);
        return value == null ? "" : value;
    }
}
