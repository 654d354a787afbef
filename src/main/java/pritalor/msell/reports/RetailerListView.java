/*
 * A ListView adapter that shows each DetailFullFillmentModel's name in one TextView per row.
 * Inflated rows are reused through the ViewHolder stored in the view's tag.
 */
package pritalor.msell.reports;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.msell.R;

public class RetailerListView extends BaseAdapter {
	Context context;
	ViewHolder viewHolder;
	ArrayList<DetailFullFillmentModel> arrmodel = new ArrayList<DetailFullFillmentModel>();

	public RetailerListView(ArrayList<DetailFullFillmentModel>arrmodel ,Context context) {

		this.arrmodel=arrmodel;
		this.context = context;
		
	}

	public class ViewHolder {

		TextView mRetailerName;
	}

	public int getCount() {
		return arrmodel.size();
	}

	public Object getItem(int position) {
		return arrmodel.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		viewHolder = new ViewHolder();
		if (convertView == null) {

			LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated without a parent, so the item layout's own layout parameters are not
			// applied against the ListView.
			convertView = mInflater.inflate(R.layout.detailfullfillment_listitem, null);
			
			viewHolder.mRetailerName= (TextView)convertView.findViewById(R.id.groupview_tv);


			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Works for fresh and recycled rows alike, because viewHolder then holds the TextView
		// found for this convertView.
		viewHolder.mRetailerName.setText(arrmodel.get(position).getName().toString());

		
		return convertView;

	}

}
