/*
 * Backs a searchable list of NoAttendance entries, where each row shows a photo, date, name and
 * role, plus a button that opens the dialer. Two references hold the data. noAttendanceArrayList
 * is the full source, and mFilterListData is what is currently shown; both begin as the same list.
 * ItemFilter builds a subset of the full list by name. publishResults swaps that subset into
 * mFilterListData and notifies the view, so getCount, getItem and getView follow the active
 * search.
 */
package pritalor.msell.attendancepackage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import pritalor.msell.R;
import pritalor.msell.newcommon.Variables;

public class NoAttendanceAdapter extends BaseAdapter implements Filterable {

	private Context context;
	private List<NoAttendance> mFilterListData;
	/**
	 * A single filter instance is created per adapter and returned on every getFilter call.
	 */
	private NoAttendanceAdapter.ItemFilter itemFilter = new NoAttendanceAdapter.ItemFilter();
	private ArrayList<NoAttendance> noAttendanceArrayList;
	/**
	 * Overwritten on every getView call with the row's name part and number part.
	 */
	String uName = "", mNo = "";

	public NoAttendanceAdapter(Context context, ArrayList<NoAttendance> noAttendanceArrayList) {
		this.context = context;
		this.mFilterListData = noAttendanceArrayList;
		this.noAttendanceArrayList = noAttendanceArrayList;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row view is inflated on each call, and the recycled convertView is ignored.
		convertView = LayoutInflater.from(context).inflate(R.layout.no_attendance_listitem, null);
		NoAttendance noAttendanceList = mFilterListData.get(position);
		TextView tv_date = convertView.findViewById(R.id.tv_date);
		ImageView callingBtn = convertView.findViewById(R.id.callingBtn);
		CircleImageView attendance_img = (CircleImageView) convertView.findViewById(R.id.attendance_imageitem_txtview);
		TextView tv_name = convertView.findViewById(R.id.tv_name);
		TextView tv_role = convertView.findViewById(R.id.tv_role);
		String image_url_path = mFilterListData.get(position).getProfileImage();

		// An empty profile path shows the bundled R.drawable.man image. Any other path is appended
		// to Variables.image_url and loaded by Picasso.
		if (image_url_path.equals("")) {
			Picasso.with(context).load(R.drawable.man).into(attendance_img);
		} else {
			Picasso.with(context).load(Variables.image_url + image_url_path).into(attendance_img);
		}
		// The name field is expected to hold the display name, a newline, and then the phone
		// number.
		String[] name_No = noAttendanceList.getName().split("\n");
		for (int i = 0; i < name_No.length; i++) {
			uName = name_No[0];
			mNo = name_No[1];
		}

		tv_date.setText(noAttendanceList.getDate());
		// The full name field is shown, so the number line appears under the name.
		tv_name.setText(noAttendanceList.getName());
		tv_role.setText(noAttendanceList.getRole());

		final String[] finalName_No = name_No;
		callingBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String[] name_No = noAttendanceList.getName().split("\n");
				String callingname = "", calling_No = "";
				for (int i = 0; i < finalName_No.length; i++) {
					callingname = finalName_No[0];
					calling_No = finalName_No[1];
					Intent dialIntent = new Intent(Intent.ACTION_DIAL);
					// ACTION_DIAL only opens the dialer with the number filled in and does not
					// place the call.
					dialIntent.setData(Uri.parse("tel:" + calling_No));
					context.startActivity(dialIntent);
					// The break makes one dial intent start per click, whatever the array length.
					break;
				}
			}
		});

		return convertView;
	}


	@Override
	public int getCount() {
		return mFilterListData.size();
	}

	@Override
	public Object getItem(int position) {
		return mFilterListData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as its id, so ids change when the filter changes.
		return position;
	}

	@Override
	public Filter getFilter() {
		return itemFilter;
	}


	private class ItemFilter extends Filter {
		@Override
		protected FilterResults performFiltering(CharSequence userConstraint) {
			// Matching ignores case by lowercasing both sides, so "ab" matches a name starting
			// "Abc". An empty query matches every entry, because contains("") is true.
			String constraint = userConstraint.toString().toLowerCase();
			FilterResults _results = new FilterResults();
			// The filter always works from the full list, not the shown one, so shortening the
			// query brings back entries hidden earlier.
			final List<NoAttendance> list = noAttendanceArrayList;
			int count = list.size();
			final ArrayList<NoAttendance> nlist = new ArrayList<>(count);
			String filterableStringDate, filterDistrict, filterTaluka, filterHq;
			NoAttendance nAndHObj;

			for (int i = 0; i < count; i++) {
				filterableStringDate = list.get(i).getName();
				nAndHObj = list.get(i);
				if (filterableStringDate.toLowerCase().contains(constraint)) {
					filterDistrict = nAndHObj.getDate();
					filterTaluka = nAndHObj.getName();
					filterHq = nAndHObj.getRole();
					filterTaluka = nAndHObj.getHq();
					nlist.add(nAndHObj);

				}
			}
			_results.values = nlist;
			_results.count = nlist.size();

			return _results;
		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			// Runs on the main thread, where it replaces the shown list and redraws.
			mFilterListData = (List<NoAttendance>) results.values;
			notifyDataSetChanged();
		}
	}
}
