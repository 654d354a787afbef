/*
 * Feeds a list view with scheme rows. Each row shows a name, a start date and an end date, taken
 * from three parallel lists at the same position. The name list sets the row count and the item,
 * so both date lists need at least as many entries, or getView throws IndexOutOfBoundsException. A
 * row is inflated from the schemelist layout only when no recycled view is given.
 */
package pritalor.msell.callWiseReporting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.msell.R;

public class SchemeAdapter extends BaseAdapter {

	private Context _context;
	private ArrayList<String> schemenamelist;
	private ArrayList<String> startdate;
	private ArrayList<String> enddate;

	public SchemeAdapter(Context mainActivity, ArrayList<String> schemenamelist2, ArrayList<String> startdate2, ArrayList<String> enddate2) {
		this._context = mainActivity;
		this.schemenamelist =  schemenamelist2;
		this.startdate = startdate2;
		this.enddate = enddate2;
	}

	@Override
	public int getCount() {
		return schemenamelist.size();
	}

	@Override
	public Object getItem(int position) {
		return schemenamelist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new holder is made on each call, but when a view is recycled it is replaced by that
		// view's tag. The three TextViews are then looked up and filled on every call.
		ViewPlaceHolder holder = new ViewPlaceHolder();
		if (convertView == null) {
			convertView = ((LayoutInflater) _context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.schemelist, parent,
							false);
			convertView.setTag(holder);
		} else {
			holder = (ViewPlaceHolder) convertView.getTag();
		}

		holder.schemelistname = (TextView) convertView.findViewById(R.id.schemename_list);
		holder.startdate = (TextView) convertView.findViewById(R.id.schemedate_list);
		holder.enddate = (TextView) convertView.findViewById(R.id.end_list);

		
		
		holder.schemelistname.setText(schemenamelist.get(position));
		holder.startdate.setText(startdate.get(position));
		holder.enddate.setText(enddate.get(position));

		
		return convertView;
	}

	public static class ViewPlaceHolder {
		TextView schemelistname;
		TextView startdate;
		TextView enddate;

	}


}
