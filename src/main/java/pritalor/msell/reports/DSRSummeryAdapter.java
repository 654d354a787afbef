/*
 * Adapts a list of DSRSummeryModel entries to an ExpandableListView, with one group per entry and
 * one child per element of that entry's getProductDetails list. Group headers show the user name,
 * order id and date, and child rows show a rate and a user id. Tapping a child's text starts
 * DSRSummeryDetatil with identifiers taken from the tapped group and child. Every row is inflated
 * fresh on each call, so no recycled view state carries over between rows.
 */
package pritalor.msell.reports;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import pritalor.msell.R;

public class DSRSummeryAdapter extends BaseExpandableListAdapter {
    Context mCxt;
    List<DSRSummeryModel> DSRList;
    List<String> UserList;

    /**
     * Keeps a reference to the passed list itself, not a copy, so later changes to it appear after
     * notifyDataSetChanged.
     */
    public DSRSummeryAdapter(Context context, ArrayList<DSRSummeryModel> dseList, String value){
        mCxt = context;
        DSRList = dseList;
    }
    @Override
    public int getGroupCount() {
        return DSRList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // The child count is the size of that entry's detail list, so a group with an empty list
        // expands to nothing.
        return DSRList.get(i).getProductDetails().size();
    }

    @Override
    public Object getGroup(int i) {
        // The header text joins the three values with six spaces; for example, user A, order 12
        // and date D give "A      12      D".
        return DSRList.get(i).getUserName()+"      "+ DSRList.get(i).getOrderId()+ "      "+DSRList.get(i).getDate();
    }

    @Override
    public Object getChild(int i, int i1) {
        // The child text is the rate, then a long run of spaces as a visual gap, then the user id.
        return DSRList.get(i).getProductDetails().get(i1).getRate()+ "                                 "+DSRList.get(i).getProductDetails().get(i1).getUser_id();
    }

    @Override
    public long getGroupId(int i) {
        // Ids are plain positions and hasStableIds returns false, so the list view cannot track
        // rows across data changes.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String headerTitle = (String)getGroup(groupPosition);
        LayoutInflater infalInflater = (LayoutInflater) mCxt.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is ignored and a new row is inflated on each call; passing false leaves
        // attaching the row to the list.
        convertView = infalInflater.inflate(R.layout.list_group_dsr, parent,false);
        TextView lblListHeader = (TextView) convertView.findViewById(R.id.lblListHeader);
        ImageView imgExpend =(ImageView) convertView.findViewById(R.id.expendicon);
        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(headerTitle);
        // The icon is reset from the current expansion state on every redraw.
        if (isExpanded) {
            imgExpend.setImageDrawable(mCxt.getResources().getDrawable(R.drawable.collapse));
        } else {
            imgExpend.setImageDrawable(mCxt.getResources().getDrawable(R.drawable.expand));
        }
        return convertView;
    }
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewPlaceHolder placeHolder=new ViewPlaceHolder();
        final String childText = (String) getChild(groupPosition, childPosition);
        LayoutInflater infalInflater = (LayoutInflater) mCxt.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = infalInflater.inflate(R.layout.list_expenitem_dsr, parent, false);
        placeHolder.product_name=(TextView)convertView.findViewById(R.id.callwise_product_name1);
        placeHolder.product_name.setText(childText);
        placeHolder.product_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // groupPosition and childPosition are final so the listener can capture them; they
                // are read only at tap time, so the list must still hold those positions then.
                final Intent intent=new Intent(mCxt,DSRSummeryDetatil.class);
                Bundle bundle=new Bundle();
                // The extra keys differ from the getters: "user_id" gets the group's dealer name,
                // "beat_id" the child's quantity, and "dealer_id" the child's product name.
                bundle.putString("user_id",DSRList.get(groupPosition).getDealerName());
                bundle.putString("beat_id",DSRList.get(groupPosition).getProductDetails().get(childPosition).getQuantity());
                bundle.putString("dealer_id",DSRList.get(groupPosition).getProductDetails().get(childPosition).getProductName());
                intent.putExtras(bundle);
                mCxt.startActivity(intent);
            }
        });
        return convertView;
    }





    /**
     * Holder for row views; getChildView creates a new one on each call and sets only
     * product_name.
     */
    private static class ViewPlaceHolder {
        private TextView product_name,proRetailerRate;

        private TextView stck, primary_rate_tv,primary_unit_tv,secondary_unit_tv;
        private EditText prod_rate, et_case_product_rate, prod_quantity, prod_value,prod_scheme,et_case_product_quantity1,
                et_secondary_product_quantity1,et_secondary_product_rate ,et_total_product_quantity1;
        private int childposition_qty,childposition_value,childposition_scheme;
        private TextView mrp_value;
        TextView product_img;
        CircleImageView product_image;
        ImageView imageview;
        LinearLayout mProductLayout;

    }


    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Returning true lets child rows be selected and receive taps.
        return true;
    }
}
