package pritalor.msell.Rasna;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;

/**
 * Outlet check-list stock entry: each group is a product category, each child a product code. A
 * stock quantity typed for a product is saved at once as one outletCheckListStock row of the
 * order, together with the check-list answers of OutletCheckListStockActivity; clearing it, or
 * typing 0, removes the row.
 */
public class ExpandableListAdapterOutletCheckList extends BaseExpandableListAdapter {

    private final Context _context;
    private final List<String> _listDataHeader;
    private final HashMap<String, List<String>> _listDataChild;
    private final String orderId, remarks;
    private final DataBaseManipulate db;
    /** Typed quantities by "group child" key, so that they survive scrolling. */
    private final HashMap<String, String> quantityhashmap = new HashMap<>();

    public ExpandableListAdapterOutletCheckList(Context context, List<String> listDataHeader,
                                                HashMap<String, List<String>> listChildData, String orderId, String remarks) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        this.orderId = orderId;
        this.remarks = remarks;
        this.db = new DataBaseManipulate(context);
    }

    @Override
    public int getGroupCount() {
        return _listDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return _listDataChild.get(_listDataHeader.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return _listDataHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return _listDataChild.get(_listDataHeader.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(_context).inflate(R.layout.list_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.lblListHeader)).setText((String) getGroup(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final String p_code = (String) getChild(groupPosition, childPosition);
        final String key = "" + Constants.rowKey(this, groupPosition, childPosition);
        final String qtyKey = groupPosition + "_" + childPosition;
        convertView = LayoutInflater.from(_context).inflate(R.layout.list_item_outlet_check_list, parent, false);
        TextView productName = (TextView) convertView.findViewById(R.id.product_name);
        EditText productQty = (EditText) convertView.findViewById(R.id.product_qty);

        String name = p_code, mrp = "", rate = "";
        Cursor product = db.check_product_name(p_code);
        if (product.moveToFirst()) {
            name = product.getString(product.getColumnIndex("p_name"));
            mrp = product.getString(product.getColumnIndex("mrp"));
            rate = product.getString(product.getColumnIndex("p_value"));
        }
        product.close();
        productName.setText(name);
        productQty.setText(quantityhashmap.containsKey(qtyKey) ? quantityhashmap.get(qtyKey) : "");

        final String productname = name, productmrp = mrp, productrate = rate;
        productQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String qty = s.toString().trim();
                quantityhashmap.put(qtyKey, qty);
                saveRow(groupPosition, key, p_code, productname, productmrp, productrate, qty);
            }
        });
        return convertView;
    }

    /** Replaces this product's row of the order with the typed quantity; an empty or 0 quantity leaves no row. */
    private void saveRow(int groupPosition, String key, String p_code, String productname, String mrp, String rate, String qty) {
        db.deleteSale_ChildData("outletCheckListStock", orderId, key, p_code);
        double quantity;
        try {
            quantity = Double.parseDouble(qty);
        } catch (NumberFormatException e) {
            return;
        }
        if (quantity <= 0) return;
        double value = 0;
        try {
            value = quantity * Double.parseDouble(rate);
        } catch (Exception ignored) {
        }
        OutletCheckListStockActivity screen = (OutletCheckListStockActivity) _context;
        ContentValues cv = new ContentValues();
        cv.put("temp_pro_order_id", orderId);
        cv.put("temp_pro_grpId_childId", key);
        cv.put("temp_pro_group_id", String.valueOf(groupPosition));
        cv.put("temp_pro_child_id", p_code);
        cv.put("temp_pro_child_name", productname);
        cv.put("temp_pro_category_name", _listDataHeader.get(groupPosition));
        cv.put("temp_pro_qty", qty);
        cv.put("temp_pro_stock_value", qty);
        cv.put("temp_pro_mrp", mrp);
        cv.put("temp_pro_rate", rate);
        cv.put("temp_pro_baseprice", rate);
        cv.put("temp_pro_total_value", String.valueOf(value));
        cv.put("temp_pro_dealerid", screen.dealer_id);
        cv.put("temp_pro_beatid", screen.beat_id);
        cv.put("temp_pro_retailerid", screen.retailer_id);
        cv.put("retailer_name", screen.retailer_name);
        cv.put("temp_pro_remarks_outlet", remarks);
        cv.put("productDisplayString", screen.productDisplayString);
        cv.put("productFacingString", screen.productFacingString);
        cv.put("offerRunningInStoreString", screen.offerRunningInStoreString);
        cv.put("signageAvailableForAllProductString", screen.signageAvailableForAllProductString);
        cv.put("visibilityProvidedString", screen.visibilityProvidedString);
        cv.put("retailerLocation", screen.retailerLocation);
        cv.put("temp_pro_current_date", Validation.getDate());
        cv.put("temp_pro_current_time", Validation.getTime());
        db.InsertData("outletCheckListStock", cv, "id");
    }
}
