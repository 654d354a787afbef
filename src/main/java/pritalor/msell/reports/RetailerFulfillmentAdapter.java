/*
 * A ListView adapter that shows a name and an editable amount for each DetailFullFillmentModel.
 * Typed text is kept in arrtemp, one slot per position, so recycled rows show their own text. A
 * single shared TextWatcher writes into the slot at editingPosition, which focus changes set in
 * getView. getView detaches the watcher before refilling a row so that its setText is not recorded
 * in a slot.
 */
package pritalor.msell.reports;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.msell.R;

public class RetailerFulfillmentAdapter extends BaseAdapter {

	ArrayList<DetailFullFillmentModel>groupList = new ArrayList<>();
	Context context;
	ViewHoder holder;
	String[] arrtemp;

	public RetailerFulfillmentAdapter(ArrayList<DetailFullFillmentModel> groupList, Context context) {
		super();
		this.groupList = groupList;
		this.context = context;
		// Sized once from the list. Slots start null, so an untouched row's field shows empty.
		// getView indexes this array by position, so the list must not grow afterward.
		arrtemp = new String[groupList.size()];
	}

	public int getCount() {
		return groupList.size();
	}

	public Object getItem(int position) {
		return groupList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	// Holder for the items in ListView.
	public class ViewHoder {

		TextView mRetailerNameTextView;
		EditText mRetailerFulfillmentValueEditText;
		int ref;

	}

	/**
	 * The row shown in the field that last gained focus. One shared watcher writes typed text
	 * into this row's slot; it is 0 until a field is focused.
	 */
	private int editingPosition = 0;


	private TextWatcher watcher = new TextWatcher() {
		public void beforeTextChanged(CharSequence s, int start, int count,
				int before) {

		}

		public void onTextChanged(CharSequence s, int start,
				int before, int count) {
			// Stores the whole current text, not just the change, so the slot always mirrors the
			// field.
			arrtemp[editingPosition] = s.toString();
			Log.e("adapter", "arrtemp[" + editingPosition + "]"
					+ arrtemp[editingPosition]);

		}

		public void afterTextChanged(Editable s) {

		}
	};
	public View getView(final int position, View convertView, ViewGroup parent) {
		holder = new ViewHoder();
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.layout_detailretailerfulfillmentinfo,
					null);
			holder.mRetailerNameTextView= (TextView) convertView
					.findViewById(R.id.tv_retailerName);
			holder.mRetailerFulfillmentValueEditText = (EditText) convertView
					.findViewById(R.id.et_retailerFulfillmentAmount);
			convertView.setTag(holder);
		} else {
			holder = (ViewHoder) convertView
					.getTag();
		}
		holder.ref = position;
		// Detached first because the setText below would otherwise fire the watcher and copy this
		// row's text into editingPosition's slot.
		holder.mRetailerFulfillmentValueEditText.removeTextChangedListener(watcher);
		holder.mRetailerNameTextView.setText(groupList.get(position).getName());
		holder.mRetailerFulfillmentValueEditText.setText(arrtemp[position]);

		holder.mRetailerFulfillmentValueEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					// Update Position
					editingPosition = position;
				}
			}
		});

		// A recycled field that already has focus gets no new focus event, so the position is
		// updated here directly.
		if (holder.mRetailerFulfillmentValueEditText.hasFocus()) {
			editingPosition = position;
		}

		// Reattached after the text is restored, so only later user edits are recorded.
		holder.mRetailerFulfillmentValueEditText.addTextChangedListener(watcher);

		return convertView;
	}


}
