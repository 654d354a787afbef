/*
 * Turns retailer approval models into rows showing retailer name, shop name and mobile number, and
 * shows the status only if a status view is present. The caller's list is kept by reference, and
 * row ids equal positions. Views are inflated once and then recycled through a holder stored in
 * each view's tag.
 */
package pritalor.msell.newRetailerReport;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.msell.R;

public class SalemanRetailerApprovAdapter extends BaseAdapter{

    Context context;
    ArrayList<SalemanRetailerApprovModel>arrmodel=new ArrayList<SalemanRetailerApprovModel>();
    Viewholder holder;
    public SalemanRetailerApprovAdapter(ArrayList<SalemanRetailerApprovModel> arrmodel, Context context) {
        this.arrmodel = arrmodel;
        this.context = context;
    }

    @Override
    public int getCount() {
        return arrmodel.size();
    }

    @Override
    public Object getItem(int position) {
        return arrmodel.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A holder is made on each call, but recycled views replace it with the one from their
        // tag, so lookups happen only when a row is first inflated.
        holder = new Viewholder();
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_retailerapprovaladapter56, null);

            holder.mRetailerNameTextView = (TextView) convertView.findViewById(R.id.tv_retailerName_SalemanRetailerApprovedAdapter);
            holder.mShopNameTextView = (TextView) convertView.findViewById(R.id.tv_retailershop__SalemanRetailerApprovedAdapter);
            holder.mMobileTextView = (TextView) convertView.findViewById(R.id.tv_mobileNo_SalemanRetailerApprovedAdapter);
            holder.mMobileTextView = (TextView) convertView.findViewById(R.id.tv_mobileNo_SalemanRetailerApprovedAdapter);

            convertView.setTag(holder);
        } else {
            holder = (Viewholder) convertView.getTag();
        }
        // All three texts are set on every call, so a recycled row shows only the current
        // position's data.
        holder.mRetailerNameTextView.setText(arrmodel.get(position).getRetailerName());
        holder.mShopNameTextView.setText(arrmodel.get(position).getRetailerShopName());
        holder.mMobileTextView.setText(arrmodel.get(position).getMobileNo());
        // the status view is never looked up from the layout
        if (holder.mStatusTextView != null) {
            holder.mStatusTextView.setText(arrmodel.get(position).getStatus());
        }
        return convertView;


    }
    /**
     * Caches the row's TextViews so recycled rows skip findViewById lookups.
     */
    public class Viewholder{
        TextView mRetailerNameTextView,mShopNameTextView,mMobileTextView,mStatusTextView;

    }

}
