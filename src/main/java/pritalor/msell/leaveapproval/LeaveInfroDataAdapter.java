/*
 * Binds a list of LeaveInfoData to ListView rows, showing name, check-in date, approver name,
 * remarks and a status label. getView inflates a row only when none is recycled. It otherwise
 * takes the ViewHolder stored in the row's tag, so the TextViews are looked up once per inflated
 * row.
 */
package pritalor.msell.leaveapproval;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.msell.R;

public class LeaveInfroDataAdapter extends BaseAdapter {
    private ArrayList<LeaveInfoData> mList;
    private LeaveInfoData leaveApplyData;
    private ViewHolder mViewHolder;
    private Context mCtx;


    public LeaveInfroDataAdapter(Context ctx, ArrayList<LeaveInfoData> lst) {
        this.mCtx = ctx;
        // Keeps the caller's list itself, so changes made to that list later reach this adapter.
        this.mList = lst;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id; rows have no separate key.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        mViewHolder = null;
        mViewHolder = new ViewHolder();
        // A new row is inflated against the parent without attaching it, its views are found once,
        // and the holder is kept in the tag.
        if (view == null) {
            LayoutInflater li = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = li.inflate(R.layout.layout_leave_infodataadapter, viewGroup, false);

            mViewHolder.userName_tv45 = (TextView) view.findViewById(R.id.userName_tv45);
            mViewHolder.date_tv45 = (TextView) view.findViewById(R.id.date_tv45);
            mViewHolder.approval_name = (TextView) view.findViewById(R.id.approval_name);
            mViewHolder.status_tv45 = (TextView) view.findViewById(R.id.status_tv45);
            mViewHolder.remarks_tv45 = (TextView) view.findViewById(R.id.remarks_tv45);

            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }

        mViewHolder.userName_tv45.setText(mList.get(i).getFullname());
        mViewHolder.date_tv45.setText(mList.get(i).getCheckin_date());
        mViewHolder.approval_name.setText(mList.get(i).getSenior_name());
        mViewHolder.remarks_tv45.setText(mList.get(i).getRemarks());

        // Any status other than "0", "1" or "2" leaves the label untouched, so a recycled row
        // keeps the previous item's text.
        if (mList.get(i).getLeave_status().equals("2")) {
            mViewHolder.status_tv45.setText("Not Approved");
        } else if (mList.get(i).getLeave_status().equals("1")) {
            mViewHolder.status_tv45.setText("Approved");
        } else if (mList.get(i).getLeave_status().equals("0")) {
            mViewHolder.status_tv45.setText("Pending");
        }

        return view;
    }

    class ViewHolder {
        TextView userName_tv45, date_tv45, approval_name, status_tv45, remarks_tv45,
                senior_name_tv45, senior_role_tv45;
    }
}
