package pritalor.msell.damage;

import android.content.ContentValues;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Validation;

/**
 * Damaged products of a dealer by category. A quantity and an MRP typed for a product are saved at
 * once in Damage_Product under the current order, flagged "false" (not booked), with their value;
 * each product has one row per order, updated as it is edited.
 */
public class Damage_Expandable_Adapter extends BaseExpandableListAdapter {

    private Context context;
    private List<String> header;
    private HashMap<String, List<String>> children;
    private String dealer_id, order_id, imei;
    private DataBaseManipulate db;
    private DecimalFormat df = new DecimalFormat("#.##");

    public Damage_Expandable_Adapter(Context context) {
        this.context = context;
    }

    public Damage_Expandable_Adapter(Context context, List<String> header, HashMap<String, List<String>> children,
                                     String dealer_id, String order_id, String imei) {
        this.context = context;
        this.header = header;
        this.children = children;
        this.dealer_id = dealer_id;
        this.order_id = order_id;
        this.imei = imei;
        db = new DataBaseManipulate(context);
    }

    @Override
    public int getGroupCount() {
        return header.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children.get(header.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return header.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(header.get(groupPosition)).get(childPosition);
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.damage_expandable_header, parent, false);
        }
        ((ExpandableListView) parent).expandGroup(groupPosition);
        ((TextView) convertView.findViewById(R.id.damage_product_header_text)).setText(header.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Rows are not recycled, so each row's watchers belong to its own product.
        View row = LayoutInflater.from(context).inflate(R.layout.damage_product_child, parent, false);
        final String product = (String) getChild(groupPosition, childPosition);
        ((TextView) row.findViewById(R.id.damage_proname_child)).setText(product);
        final EditText qty = (EditText) row.findViewById(R.id.damage_pro_qty_child);
        final EditText mrp = (EditText) row.findViewById(R.id.damage_pro_mrp_child);
        final EditText value = (EditText) row.findViewById(R.id.damage_pro_value_child);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String q = qty.getText().toString();
                String m = mrp.getText().toString();
                if (q.isEmpty() || m.isEmpty()) {
                    return;
                }
                String v;
                try {
                    v = df.format(Double.valueOf(q) * Double.valueOf(m));
                } catch (NumberFormatException e) {
                    return;
                }
                value.setText(v);
                save(groupPosition, childPosition, product, q, m, v);
            }
        };
        qty.addTextChangedListener(watcher);
        mrp.addTextChangedListener(watcher);
        return row;
    }

    private void save(int groupPosition, int childPosition, String product, String qty, String mrp, String value) {
        String key = order_id + "_" + groupPosition + "_" + childPosition;
        ContentValues cv = new ContentValues();
        cv.put("imei", imei);
        cv.put("damage_current_date", Validation.getDate());
        cv.put("damage_current_time", Validation.getTime());
        cv.put("damage_dealer_id", dealer_id);
        cv.put("damage_product_name", product);
        cv.put("damage_product_quantity", qty);
        cv.put("damage_product_mrp", mrp);
        cv.put("damage_product_sale_value", value);
        cv.put("damage_catagory_name", header.get(groupPosition));
        cv.put("damage_order_id", order_id);
        cv.put("damage_grpID_childId", key);
        cv.put("damage_order_status", "false");
        if (db.UpdateData("Damage_Product", cv, "damage_grpID_childId", key) == 0) {
            db.InsertData("Damage_Product", cv, null);
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
