/*
 * Shows DailyOnlineReportModel rows in a ListView, one inflated row per entry with four text
 * cells. getView inflates a row layout only when the list offers no recycled view. It looks up the
 * row's TextViews once, keeps them in a ViewHolder stored as the view's tag, and refills the cells
 * from the list entry at that position on every call. The list passed in is kept by reference, not
 * copied.
 */
package pritalor.msell.dailyReportingOnline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.msell.R;

public class DailyOnlineReportAdapter extends BaseAdapter {

	ViewHolder mViewHolder;

	DailyOnlineReportModel model;

	Context mCtx;

	ArrayList<DailyOnlineReportModel> mList;

	public DailyOnlineReportAdapter(Context mCtx,
			ArrayList<DailyOnlineReportModel> mList) {

		this.mCtx = mCtx;

		this.mList = mList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so an id follows the slot rather than the entry if the list
		// is reordered.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		mViewHolder = null;

		// A fresh holder is made on every call but is kept only when a new row is inflated; for a
		// recycled row it is replaced by the holder saved in the tag.
		mViewHolder = new ViewHolder();

			if (convertView == null) {

				LayoutInflater inflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				convertView = inflater.inflate(
						R.layout.layout_dailyonlinereportadapter, parent,
						false);
				
				mViewHolder.mUserNameTextView = (TextView) convertView.findViewById(R.id.userName_tv45);
				
				mViewHolder.mDealerNameTextView = (TextView) convertView.findViewById(R.id.dealerName_tv45);
				
				mViewHolder.mWorkStatusTextView = (TextView) convertView.findViewById(R.id.workingStatus_tv45);
				
				mViewHolder.mRemarksTextView = (TextView) convertView.findViewById(R.id.remarks_tv45);
		
				// Saving the holder on the view lets recycled rows skip the findViewById lookups.
				convertView.setTag(mViewHolder);
				
			} else {
				
				mViewHolder = (ViewHolder) convertView.getTag();
			}

		
		// Each of the first three cells joins two fields with "/" and a line break, so user "u1"
		// with date d shows "u1/" above d; a null field prints as the text "null".
		mViewHolder.mUserNameTextView.setText(mList.get(position).getUserName()+"/\n"+mList.get(position).getDate());
		
		mViewHolder.mDealerNameTextView.setText(mList.get(position).getDealerName()+"/\n"+mList.get(position).getBeat());
		
		mViewHolder.mWorkStatusTextView.setText(mList.get(position).getWorkStatus()+"/\n"+mList.get(position).getWorkWith());
		
		mViewHolder.mRemarksTextView.setText(mList.get(position).getRemarks());
		
		return convertView;

	}

	/**
	 * Caches the row's TextViews so a recycled row needs no fresh lookups.
	 */
	class ViewHolder {
		TextView mUserNameTextView,
 					mDealerNameTextView,
					mWorkingDateTextView,
					mBeatNameTextView,
					mWorkStatusTextView,
					mWorkingWithTextView,
					mRemarksTextView;
	}

}
