/*
 * Backs the category and product list with two lists of the same group objects: a full snapshot
 * taken at construction and the list currently shown, which filterData rebuilds from the snapshot.
 * Group rows show the category label with an expand or collapse icon. Child rows show a product's
 * name, MRP, stock and base price, plus a quantity field whose watcher writes the typed quantity
 * and computed value back into that product's model. Filtered groups reuse the original child
 * objects, so typed quantities persist across searches.
 */
package pritalor.msell.callWiseReporting;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.msell.R;

public class NewAddSecondaryProductExpandableListAdapter extends BaseExpandableListAdapter {
    private Context context;
    private ArrayList<NewAddSecondaryProductGroupModel> groupList;
    /**
     * Not changed after the constructor; every filter starts from it.
     */
    private ArrayList<NewAddSecondaryProductGroupModel> originalgroupList;

    /*
     * here we maintain our products in various department
     */
    public NewAddSecondaryProductExpandableListAdapter(Context context,
                                                       ArrayList<NewAddSecondaryProductGroupModel> mProductArrayList) {
        this.context = context;
        // Both lists are new ArrayLists of the caller's group objects, so later changes to the
        // caller's list do not alter the adapter, while the models themselves are shared.
        this.groupList = new ArrayList<NewAddSecondaryProductGroupModel>();
        this.groupList.addAll(mProductArrayList);
        this.originalgroupList = new ArrayList<NewAddSecondaryProductGroupModel>();
        this.originalgroupList.addAll(mProductArrayList);
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        ArrayList<NewAddSecondaryProductChildModel> chList = groupList.get(groupPosition).getmChildArrayList();
        return chList.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which is consistent with hasStableIds returning false since
        // filtering shifts positions.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final NewAddSecondaryProductChildModel pwl = (NewAddSecondaryProductChildModel) getChild(groupPosition, childPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_expenitem, null);
        }
        TextView product_name = (TextView) convertView.findViewById(R.id.callwise_product_name1);
        TextView product_mrp = (TextView) convertView.findViewById(R.id.callwise_product_mrp);
        TextView product_stock = (TextView) convertView.findViewById(R.id.callwise_product_stck);
        TextView product_value = (TextView) convertView.findViewById(R.id.callwise_product_ret_rate);
        //adding edit text for adding quantity
        EditText product_quantity = convertView.findViewById(R.id.et_product_quantity1);

        product_name.setText(pwl.getProduct_name().trim());
        product_mrp.setText(pwl.getProduct_mrp().trim());
        product_stock.setText(pwl.getProduct_stock().trim());
        product_value.setText(pwl.getProduct_base_price().trim());
        // A recycled row may still carry the watcher of the product it showed before. It is
        // removed before setText, otherwise setting this product's quantity would be written into
        // the old product's model.
        TextWatcher oldWatcher = (TextWatcher) product_quantity.getTag(R.id.et_product_quantity1);
        if (oldWatcher != null) {
            product_quantity.removeTextChangedListener(oldWatcher);
        }
        // Restores the quantity stored in the model, so a value typed earlier reappears when the
        // row is scrolled back or rebuilt after filtering.
        product_quantity.setText(pwl.getProduct_qty());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String qty = charSequence.toString();
                String value = pwl.getProduct_base_price();
                // Empty text is ignored, so clearing the field keeps the last quantity and value
                // in the model. Otherwise value = base price × quantity, e.g. "12.5" and "4" give
                // "50.0".
                if (!qty.equals("") && !qty.isEmpty()) {
                    String value10 = String.valueOf(Double.valueOf(value) * Double.valueOf(qty));
                    pwl.setProduct_qty(qty);
                    pwl.setProduct_value(value10);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        product_quantity.addTextChangedListener(watcher);
        // Stored under the field's own id so the next reuse of this view can find and remove it.
        product_quantity.setTag(R.id.et_product_quantity1, watcher);
        return convertView;
    }
    @Override
    public int getChildrenCount(int groupPosition) {
        ArrayList<NewAddSecondaryProductChildModel> chList = groupList.get(groupPosition).getmChildArrayList();
        return chList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        NewAddSecondaryProductGroupModel ptitle = (NewAddSecondaryProductGroupModel) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_group, null);
        }
        TextView lblListHeader = (TextView) convertView.findViewById(R.id.lblListHeader);
        ImageView expendimg = convertView.findViewById(R.id.expendicon);
        lblListHeader.setTypeface(null, Typeface.BOLD);
        // The icon follows the expanded state each time the header is bound.
        if (isExpanded) {
            expendimg.setImageDrawable(context.getResources().getDrawable(R.drawable.collapse));
        } else {
            expendimg.setImageDrawable(context.getResources().getDrawable(R.drawable.expand));
        }
        lblListHeader.setText(ptitle.getCategory_name().trim());
        return convertView;
    }
    @Override
    public boolean hasStableIds() {
        return false;
    }
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
    // filters the groups by product name
    public void filterData(String query) {
        // The match is a case-insensitive substring of the product name, e.g. "tea" matches "Green
        // TEA 100g". Groups with no matching product are dropped; each kept group is a new object
        // with the same id and name but only the matching children.
        String query1 = query.toLowerCase();

        groupList.clear();
        if (query.isEmpty()) {
            groupList.addAll(originalgroupList);
        } else {
            for (NewAddSecondaryProductGroupModel group : originalgroupList) {
                ArrayList<NewAddSecondaryProductChildModel> list = group.getmChildArrayList();
                ArrayList<NewAddSecondaryProductChildModel> newList = new ArrayList<>();
                for (NewAddSecondaryProductChildModel childItem : list) {
                    if (childItem.getProduct_name().toLowerCase().contains(query1) || childItem.getProduct_name().toLowerCase().contains(query1)) {
                        newList.add(childItem);
                    }
                }
                if (newList.size() > 0) {
                   NewAddSecondaryProductGroupModel nGroup = new NewAddSecondaryProductGroupModel(group.getCategory_id(), group.getCategory_name(), newList);
                    groupList.add(nGroup);
                }
            }
        }
        // Redraws the list from the rebuilt groupList, including when the query is empty and every
        // group comes back.
        notifyDataSetChanged();
    }
}
