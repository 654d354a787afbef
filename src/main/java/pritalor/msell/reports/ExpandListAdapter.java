package pritalor.msell.reports;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import pritalor.msell.R;

/**
 * Expandable list of DetailFullFillmentModel groups, each holding child items. Each child row has
 * an EditText for a dispatch value, and the text is kept in arrtemp by position, so it survives
 * when row views are reused.
 */
public class ExpandListAdapter extends BaseExpandableListAdapter {

    // Define activity context
    private Context context;

    // Create ArrayList to add groups and child items
    private ArrayList<DetailFullFillmentModel> parentList;
    /**
     * This is replaced with the items of whichever group getChild or getChildrenCount last
     * touched. The constructor argument only seeds it.
     */
    private ArrayList<DetailFullFillmentChildModel> childList;

    // Create declared objects of AllModels
    DetailFullFillmentModel groupModel;
    DetailFullFillmentChildModel childModel;

    // Create Holder instance
    private Holder holder;
    private ViewHolder viewHolder;

    // Temporary array holding the entered dispatch values
    private String[] arrtemp;

    /**
     * Constructor
     *
     * @param context    the current Context
     * @param parentList the ArrayList of Parents
     * @param childList  the ArrayList of Childs
     */
    public ExpandListAdapter(Context context, ArrayList<DetailFullFillmentModel> parentList, ArrayList<DetailFullFillmentChildModel> childList) {
        this.context = context;
        this.parentList = parentList;
        this.childList = childList;
        // Keys built in getChildView index this array; it grows when a key reaches its length.
        arrtemp = new String[4000];

        // This runs before any list view is attached.
        this.notifyDataSetChanged();
    }

    /**
     * Gets Child object from Child ArrayList at specified position for a
     * certain parent
     *
     * @param groupPosition Parent's position
     * @param childPosition Child's position
     * @return a single child from the Child ArrayList
     */
    public DetailFullFillmentChildModel getChild(int groupPosition, int childPosition) {

        // Store Items array from current parent
        childList = parentList.get(groupPosition).getItems();
        // return the child item to be displayed
        return childList.get(childPosition);
    }

    /**
     * Returns the parent at the given position
     *
     * @param groupPosition Parent's position
     * @return the parent at the given position
     */
    public DetailFullFillmentModel getGroup(int groupPosition) {
        return parentList.get(groupPosition);
    }

    /**
     * getChildId Returns the child id
     *
     * @param groupPosition Parent's position
     * @param childPosition Child's position
     * @return possible long type child position
     */
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which is what hasStableIds below relies on.
        return childPosition;
    }

    /**
     * Returns the number of parents
     *
     * @return possible integer
     */
    public int getGroupCount() {
        return parentList.size();
    }

    /**
     * Returns the size of the current child for a certain parent
     *
     * @param groupPosition Parent's position
     * @return possible integer
     */
    public int getChildrenCount(int groupPosition) {
        // Store Items array from current parent
        childList = parentList.get(groupPosition).getItems();
        return childList.size();
    }

    /**
     * Returns id of the current parent
     *
     * @param groupPosition Parent's position
     * @return possible long type current parent id
     */
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Returns Parent's view (define Parent's layout here or modify)
     *
     * @param groupPosition  Parent's position
     * @param isExpanded     whether the parent is expanded
     * @param paramView      the view to reuse, if any
     * @param paramViewGroup Parent's ViewGroup instance
     * @return a view of the current parent
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View paramView, ViewGroup paramViewGroup) {
        // A new Holder is made on every call and never stored on the view.
        holder = new Holder();

        // Initialize groupModel to parentList at current position
        groupModel = getGroup(groupPosition);

        if (paramView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The view is inflated without a parent and reused when paramView is given.
            paramView = infalInflater.inflate(R.layout.detailfullfillment_listitem, null);
        }

        // Initiate TextView from Parent Layout
        holder.mRetailerName = (TextView) paramView.findViewById(R.id.groupview_tv);
        holder.mRetailerName.setText(groupModel.getName());

        return paramView;
    }

    /**
     * Returns true as the ids of groups and children are stable.
     *
     * @return Boolean
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Returns Child's view (define Child's layout here or modify)
     *
     * @param groupPosition  Parent's position
     * @param childPosition  Child's position
     * @param isLastChild    whether this is the last child of the parent
     * @param paramView      the view to reuse, if any
     * @param paramViewGroup Child's ViewGroup instance
     * @return a view of the current child
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View paramView, ViewGroup paramViewGroup) {

        viewHolder = new ViewHolder();

        // Child item at the current group and child position
        DetailFullFillmentChildModel allModel = parentList.get(groupPosition).getItems().get(childPosition);
        // Initialize childModel to current group position and positions list
        // object
        childModel = getChild(groupPosition, childPosition);

        if (paramView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            paramView = infalInflater.inflate(R.layout.detailfullfillment_childlistitem,
                    null);
        }

        // Initiate View from Child Layout
        viewHolder.mProductName = (TextView) paramView.findViewById(R.id.detailfullfillment_productname_tv);
        viewHolder.mProductQty = (TextView) paramView.findViewById(R.id.detailfullfillment_productqty_tv);
        viewHolder.mProductSaleValue = (TextView) paramView.findViewById(R.id.detailfullfillment_productvalue_tv);
        viewHolder.mProductDispatchValue = (EditText) paramView.findViewById(R.id.detailfullfillment_productdispatchvalue_edt);
        Object oldWatcher = viewHolder.mProductDispatchValue.getTag();
        if (oldWatcher instanceof TextWatcher) {
            viewHolder.mProductDispatchValue.removeTextChangedListener((TextWatcher) oldWatcher);
        }

        // Position index counting the children of all earlier groups, then childPosition
        int flatIndex = childPosition;
        for (int i = 0; i < groupPosition; i++) {
            flatIndex += parentList.get(i).getItems().size();
        }
        if (flatIndex >= arrtemp.length) {
            arrtemp = Arrays.copyOf(arrtemp, flatIndex + 1);
        }
        String combined_values = "" + flatIndex;
        viewHolder.childposition_value = Integer.parseInt(combined_values);

        // assign data to text views
        viewHolder.mProductName.setText(allModel.getChildName());
        viewHolder.mProductSaleValue.setText(childModel.getSale_value().toString().trim());
        viewHolder.mProductQty.setText(childModel.getQuantity().toString());

        // This restores the text stored for this position. An unset slot is null, which shows as
        // empty text.
        viewHolder.mProductDispatchValue.setText(arrtemp[Integer.parseInt(combined_values)]);
        Log.e("ExpandableListAdapter", "arrtemp[Integer.parseint("
                + groupPosition + childPosition + ")="
                + arrtemp[Integer.parseInt(combined_values)]);

        // A watcher is added each time a view is bound, replacing the one from its earlier binding.
        final ViewHolder rowHolder = viewHolder;
        TextWatcher dispatchWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editView) {

                // Store entered text in temp array
                arrtemp[rowHolder.childposition_value] = editView.toString();

                Log.e("In TextWatcher", "arrtemp["
                        + rowHolder.childposition_value + "]=="
                        + arrtemp[rowHolder.childposition_value]);
            }
        };
        viewHolder.mProductDispatchValue.addTextChangedListener(dispatchWatcher);
        viewHolder.mProductDispatchValue.setTag(dispatchWatcher);

        return paramView;
    }

    /**
     * isChildSelectable: children can be selected
     *
     * @param paramInt1 Parent's position
     * @param paramInt2 Child's position
     * @return true
     */
    @Override
    public boolean isChildSelectable(int paramInt1, int paramInt2) {
        return true;
    }

    /**
     * This holds the group row's label.
     */
    class Holder {
        TextView mRetailerName;
    }

    /**
     * This holds the child row's views and its arrtemp key.
     */
    class ViewHolder {
        TextView mProductName;
        EditText mProductDispatchValue;
        TextView mProductQty;
        TextView mProductSaleValue;
        int childposition_value;
    }
}
