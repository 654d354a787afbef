/*
 * Binds the classification models loaded by ClassificationList to single-text rows and turns a row
 * tap into navigation to ClassificationReport. On a tap it writes the row's classification id, its
 * position and a "yes" flag to preferences. ClassificationReport reads these values in onCreate to
 * pick the classification and to hide its main layout.
 */
package pritalor.msell.NEWDSR;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.ToastMessage;

public class ClassificationListAdapter extends BaseAdapter {

	private ArrayList<String> _dealername_list;
	private Context _context;
	ArrayList<TotalDsrModel> mArrayList;

	/**
	 * Caches the row's text view and is stored as the row view's tag, so recycled rows can reuse
	 * it.
	 */
	public static class ViewPlaceHolder {
		TextView dealer_name;

	}

	public ClassificationListAdapter(Context parent_context,
									 ArrayList<TotalDsrModel> modelArrayList) {
		_context = parent_context;
		mArrayList=modelArrayList;

	}

	@Override
	public int getCount() {
		return mArrayList.size();
	}

	@Override
	public Object getItem(int pos) {
		return mArrayList.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewPlaceHolder holder;
		// Inflates a new row only when ListView offers no recycled view; otherwise it takes the
		// holder back from the tag.
		if (convertView == null) {
			holder = new ViewPlaceHolder();
			LayoutInflater inflater = (LayoutInflater) _context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.common_adapter_list10,
					parent, false);
			convertView.setTag(holder);
		} else {
			holder = (ViewPlaceHolder) convertView.getTag();
		}
		holder.dealer_name = (TextView) convertView
				.findViewById(R.id.listview_text);

		holder.dealer_name.setText(mArrayList.get(position).getClassificationName());

	// Fires when the last row is bound and the list has at least 8 rows. With 10 items it fires at
	// position 9; with 5 items the last position is 4, which is under 7, so nothing shows.
	// Scrolling the last row back into view fires it again.
	if (position == mArrayList.size() - 1 && position >= 7) {
			ToastMessage.getInstance(_context)
					.showSmallMessage("No More Category !!");
		}

		holder.dealer_name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				String CID=mArrayList.get(position).getClassificationId();
				// Rows whose id came back empty (a JSON null in ClassificationList) do nothing
				// when tapped.
				if (!CID.equals("")){
					Intent intent = new Intent(_context, ClassificationReport.class);
					// Written before the new activity starts; ClassificationReport reads "CID" and
					// "Classification_report" in its onCreate.
					Constants.setPrefrence(_context, "CID",CID);
					Constants.setPrefrence(_context, "dealer_position", position + "");
					Constants.setPrefrence(_context, "Classification_report","yes");
					_context.startActivity(intent);
					((Activity) _context).finish();
					((Activity) _context).overridePendingTransition(R.anim.animation_enter_from_right,
							R.anim.animation_leave_out_to_left);
				}



			}
		});

		return convertView;
	}
}
