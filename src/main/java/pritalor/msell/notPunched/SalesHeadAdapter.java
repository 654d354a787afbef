/*
 * A BaseAdapter that shows each SalesHeadNotificationModel in one row with seven text fields: full
 * name, role, mobile, senior, date, check-in and check-out. It keeps a reference to the caller's
 * list rather than a copy. The count, the items and each row's text all read from that list. Row
 * views are recycled through a ViewHolder stored as each view's tag, so findViewById runs once per
 * inflated row.
 */
package pritalor.msell.notPunched;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.services.SalesHeadNotificationModel;

public class SalesHeadAdapter extends BaseAdapter {
    /**
     * The initial empty list is replaced by the constructor's argument.
     */
    ArrayList<SalesHeadNotificationModel> arrsalesHeadModel =new ArrayList<>();
    Context context;
    ViewHolder viewHolder;



    /**
     * Assigns the list reference, so later changes the caller makes to that list are what the
     * adapter reports.
     */
    public SalesHeadAdapter(ArrayList<SalesHeadNotificationModel> arrSalesModel, Context context) {
        arrsalesHeadModel = arrSalesModel;
        this.context = context;
    }

    @Override
    public int getCount() {
        return arrsalesHeadModel.size();
    }

    @Override
    public Object getItem(int position) {
        return arrsalesHeadModel.get(position);
    }

    @Override
    public long getItemId(int position) {
        // A row's id is just its position, so ids shift when the list's order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new holder is made on every call, but for a recycled view it is replaced by the one
        // stored in the view's tag.
        viewHolder = new ViewHolder();
        if(convertView == null)
        {
            // Inflated without a parent. The seven lookups below happen only here, and setTag
            // keeps their results for reuse.
            convertView = View.inflate(context,R.layout.layout_salesheadadapter,null);
            viewHolder.mFullNameTextView = (TextView) convertView.findViewById(R.id.tv_fullName_SalesHeadAdapter);
            viewHolder.mMobileTextView = (TextView) convertView.findViewById(R.id.tv_mobile_SalesHeadAdapter);
            viewHolder.mSeniorTextView = (TextView) convertView.findViewById(R.id.tv_senior_SalesHeadAdapter);
            viewHolder.mCheckInTextView = (TextView) convertView.findViewById(R.id.tv_checkIn_SalesHeadAdapter);
            viewHolder.mDate = (TextView) convertView.findViewById(R.id.tv_date_SalesHeadAdapter);
            viewHolder.mRoleNameTextView = (TextView) convertView.findViewById(R.id.tv_role_SalesHeadAdapter);
            viewHolder.mCheckOutTextView  = (TextView) convertView.findViewById(R.id.tv_checkout_SalesHeadAdapter);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every shown field is set on every call, so a recycled row never keeps text from the item
        // it showed before.
        viewHolder.mFullNameTextView.setText(arrsalesHeadModel.get(position).getFullName());
        viewHolder.mRoleNameTextView.setText(arrsalesHeadModel.get(position).getRoleName());
        viewHolder.mMobileTextView.setText(arrsalesHeadModel.get(position).getMobile());
        viewHolder.mSeniorTextView.setText(arrsalesHeadModel.get(position).getSenior());
        viewHolder.mDate.setText(arrsalesHeadModel.get(position).getDate());
        viewHolder.mCheckInTextView.setText(arrsalesHeadModel.get(position).getCheckIn());
        viewHolder.mCheckOutTextView.setText(arrsalesHeadModel.get(position).getCheckOut());


        return convertView;

    }

    /**
     * Caches the row's TextView references between getView calls on the same view.
     */
    class ViewHolder
    {
        TextView mFullNameTextView,mEmpCodeTextView,mRoleNameTextView,mSeniorTextView,mMobileTextView,mSalesHeadTextView,mCheckInTextView,mCheckOutTextView,mDate;
    }
}
