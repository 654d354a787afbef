/*
 * Binds product groups and their products to an expandable list in which each product row has
 * case, piece and scheme quantity fields, and sends every edit to the PrimarySale2 activity. Group
 * order comes from the header list, and each group's children come from the map keyed by that
 * header. When a row is bound, its child model is stored as the tag of all three edit texts. The
 * watchers attached when the row was inflated read that tag back from their own row, write the
 * typed value into the model and call setValue8 with the model's current fields. A delete key
 * pressed while a field's text is empty resets that quantity and reports "0" for it, and
 * setActivity must be called before the user edits any field.
 */
package pritalor.msell.primarySale;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import pritalor.msell.R;
import pritalor.msell.callWiseReporting.GrpModel;

public class PrimarySaleDataAdapter2 extends BaseExpandableListAdapter {

	/**
	 * Children per group; every header in prodheader2 must be a key here, because getChildrenCount
	 * and getChild look the header up and call methods on the result.
	 */
	private HashMap<GrpModel, List<ChildModel>> alldata2;
	/**
	 * Group order: group position n is the nth header, and that header is also the key into
	 * alldata2.
	 */
	private List<GrpModel> prodheader2;
	/**
	 * A single holder instance created with the adapter; getChildView tags this same object onto
	 * each row it inflates and re-points its fields at the row being bound, while the watchers use
	 * its last three fields as scratch.
	 */
	ChildViewHolder childViewHolder = new ChildViewHolder();
	GroupViewHolder groupViewHolder;
	Context context;
	/**
	 * Receives every quantity change through setValue8; it stays null until setActivity is called.
	 */
	PrimarySale2 activity;

	public PrimarySaleDataAdapter2(Context context) {
		this.context = context;
	}

	/**
	 * Stores references to the caller's map and list, not copies of them.
	 */
	public PrimarySaleDataAdapter2(HashMap<GrpModel, List<ChildModel>> cartlist2,
			List<GrpModel> tempheaderlist2, Context context) {
		this.alldata2 = cartlist2;
		this.prodheader2 = tempheaderlist2;
		this.context = context;
	}

	public void setActivity(PrimarySale2 primarySale) {
		this.activity = primarySale;

	}

	@Override
	public int getGroupCount() {
		return prodheader2.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Looks up the header at this position in the map; e.g. with headers [A, B] and B mapped
		// to three products, position 1 yields 3.
		return alldata2.get(prodheader2.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return prodheader2.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return alldata2.get(prodheader2.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * Ids are plain positions, so they are not tied to a product and shift when the data is
	 * reordered.
	 */
	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		// A fresh holder is made on every call and never stored as a tag, so both views are looked
		// up again each time, on recycled rows too.
		groupViewHolder = new GroupViewHolder();
		GrpModel group = (GrpModel) getGroup(groupPosition);
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.primaryheader, parent,
					false);
		}

		groupViewHolder.mGroupNameTextView = (TextView) convertView
				.findViewById(R.id.header);
		groupViewHolder.mArrowNameImageView = (ImageView) convertView
				.findViewById(R.id.image);
		groupViewHolder.mGroupNameTextView.setText(group.getGrpName());
		// The arrow follows the expand state: the collapse drawable while the group is open, the
		// expand drawable while it is closed.
		if (isExpanded) {
			groupViewHolder.mArrowNameImageView.setImageDrawable(context
					.getResources().getDrawable(R.drawable.collapse));
		} else {
			groupViewHolder.mArrowNameImageView.setImageDrawable(context
					.getResources().getDrawable(R.drawable.expand));
		}
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		final ChildModel child = (ChildModel) getChild(groupPosition,
				childPosition);

		// Watchers are attached only when a row is first inflated; a recycled row keeps its three
		// watchers, each bound to that row's view.
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.primarychild, parent,
					false);
			childViewHolder.mCaseEditText = (EditText) convertView
					.findViewById(R.id.pro_case);
			childViewHolder.mPieceEditText = (EditText) convertView
					.findViewById(R.id.pro_piece);
			childViewHolder.mSchemeQtyEditText = (EditText) convertView
					.findViewById(R.id.pro_scheme);
			// The fields are cleared before the watchers are added, so these setText calls notify
			// no watcher.
			childViewHolder.mCaseEditText.setText("");
			childViewHolder.mPieceEditText.setText("");
			childViewHolder.mSchemeQtyEditText.setText("");
			childViewHolder.mSchemeQtyEditText
					.addTextChangedListener(new MySchemQtytWatcher(convertView));
			childViewHolder.mCaseEditText
					.addTextChangedListener(new MyTextWatcherCase(convertView));
			childViewHolder.mPieceEditText
					.addTextChangedListener(new MyTextWatcherPiece(
							convertView));
			convertView.setTag(childViewHolder);
		} else {
			// Because the inflating branch tags the shared holder, this returns that same object;
			// its fields are set again below for this row.
			childViewHolder = (ChildViewHolder) convertView.getTag();
		
		}
		// the watchers read the bound child back from the edit texts' tags
		childViewHolder.mCaseEditText = (EditText) convertView
				.findViewById(R.id.pro_case);
		// Tags are set before any setText below: setText fires the row's watchers, which must find
		// this child and not the one the recycled row showed before.
		childViewHolder.mCaseEditText.setTag(child);
		childViewHolder.mSchemeQtyEditText = (EditText) convertView
				.findViewById(R.id.pro_scheme);
		childViewHolder.mSchemeQtyEditText.setTag(child);
		childViewHolder.mChildNameTextView = (TextView) convertView
				.findViewById(R.id.primary_child);
		childViewHolder.mPieceEditText = (EditText) convertView
				.findViewById(R.id.pro_piece);
		childViewHolder.mPieceEditText.setTag(child);
		childViewHolder.mChildNameTextView.setText(child.getChildName());
		// A stored non-empty value is shown again, and the watcher then writes the same value back
		// into the model and calls setValue8 with it; an empty or null value clears the field,
		// which the watchers ignore because they act only on non-empty text.
		if (child.getChildCaseQty() != null
				&& !child.getChildCaseQty().isEmpty()) {
			childViewHolder.mCaseEditText.setText(child.getChildCaseQty());
		} else {
			childViewHolder.mCaseEditText.setText("");
		}
		if (child.getChildPieceQty() != null
				&& !child.getChildPieceQty().isEmpty()) {
			childViewHolder.mPieceEditText.setText(child.getChildPieceQty());
		} else {
			childViewHolder.mPieceEditText.setText("");
		}
		if (child.getSchemeQty() != null && !child.getSchemeQty().isEmpty()) {
			childViewHolder.mSchemeQtyEditText.setText(child.getSchemeQty());
		} else {
			childViewHolder.mSchemeQtyEditText.setText("");
		}
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Rows report themselves as not selectable; input happens in the edit texts.
		return false;
	}

	/**
	 * Views of a child row; the last three fields are written only by the watchers, each of which
	 * looks up its own row's field before reading that field's tag.
	 */
	class ChildViewHolder {
		TextView mChildNameTextView;
		EditText mCaseEditText;
		EditText mPieceEditText;
		EditText mSchemeQtyEditText;
		EditText mCaseEditText2;
		EditText mPieceEditText2;
		EditText mSchemeEditText2;
	}

	class GroupViewHolder {
		TextView mGroupNameTextView;
		ImageView mArrowNameImageView;
	}

	/**
	 * Watcher for one row's piece field; the row view is given at construction and stays fixed for
	 * the watcher's life.
	 */
	class MyTextWatcherPiece implements TextWatcher {
		View view;

		public MyTextWatcherPiece(View view) {
			this.view = view;
		}

		public void afterTextChanged(Editable arg0) {
			// The field is looked up in this watcher's own row instead of taken from the shared
			// holder, so the tag read next is the child currently bound to that row.
			childViewHolder.mPieceEditText2 = (EditText) view
					.findViewById(R.id.pro_piece);
			final ChildModel childModel = (ChildModel) childViewHolder.mPieceEditText2
					.getTag();
			String newPrice = arg0.toString();

			// Empty text is ignored: clearing the field leaves the model's piece quantity
			// unchanged and sends nothing.
			if (newPrice != null && !newPrice.isEmpty()) {
				childModel.setChildPieceQty(newPrice);
				final String childData = childModel.getChildName();
				final String orderId = childModel.getChildId();
				final String childCapQty = childModel.getChildCaseQty();
				final String childPieceQty = childModel.getChildPieceQty();
				final String childCaseRate = childModel.getChildCaseVAlue();
				final String childPcsRate = childModel.getChildPieceValue();
				final String childCatId = childModel.getChildCategoryId();
				final String schemeQty = childModel.getSchemeQty();
				// Argument order is category id, name, id, case rate, piece rate, piece quantity,
				// case quantity, scheme quantity; e.g. typing 5 for a child holding 2 cases and
				// scheme 1 sends piece 5, case 2, scheme 1.
				activity.setValue8(childCatId, childData, orderId,
						childCaseRate, childPcsRate, childPieceQty,
						childCapQty, schemeQty);
			// A new key listener replaces the previous one on each non-empty edit, so none is
			// attached until the field has held text once.
			childViewHolder.mPieceEditText2.setOnKeyListener(new View.OnKeyListener() {

					// deleting the last digit resets the piece quantity
					@Override
					public boolean onKey(View v, int keyCode, KeyEvent keyevent) {
						if (keyCode == KeyEvent.KEYCODE_DEL) {
							int pos = ((EditText) v).getText()
									.length();
							if (((EditText) v).getText()
									.length() == 0) {
								// The model is read from the tag of the key event's view, the same
								// field whose tag getChildView sets.
								final ChildModel childModel = (ChildModel) v
										.getTag();
								final String childData = childModel
										.getChildName();
								final String orderId = childModel.getChildId();
								final String childCapQty = childModel
										.getChildCaseQty();
								final String schemeQty = childModel
										.getSchemeQty();
								// The model keeps an empty piece quantity while setValue8 receives
								// "0" for it.
								childModel.setChildPieceQty("");
								final String childCaseRate = childModel
										.getChildCaseVAlue();
								final String childPcsRate = childModel
										.getChildPieceValue();
								final String childCatId = childModel
										.getChildCategoryId();
								activity.setValue8(childCatId, childData,
										orderId, childCaseRate, childPcsRate,
										"0", childCapQty, schemeQty);
							}
						}
						// Returning false leaves the key unconsumed, so the field still handles
						// the delete itself.
						return false;
					}
				});
			}

		}

		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {

		}

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

	}

	/**
	 * Watcher for one row's case field, following the same steps as the piece watcher but for the
	 * case quantity.
	 */
	class MyTextWatcherCase implements TextWatcher {
		View view;

		public MyTextWatcherCase(View view) {
			this.view = view;
		}

		public void afterTextChanged(Editable arg0) {
			childViewHolder.mCaseEditText2 = (EditText) view
					.findViewById(R.id.pro_case);
			final ChildModel childModel = (ChildModel) childViewHolder.mCaseEditText2
					.getTag();
			String newPrice = arg0.toString();
			if (newPrice != null && !newPrice.isEmpty()) {
				childModel.setChildCaseQty(newPrice);
				final String childData = childModel.getChildName();
				final String orderId = childModel.getChildId();
				final String childCapQty = childModel.getChildCaseQty();
				final String childPieceQty = childModel.getChildPieceQty();
				final String childCaseRate = childModel.getChildCaseVAlue();
				final String childPcsRate = childModel.getChildPieceValue();
				final String childCatId = childModel.getChildCategoryId();
				final String schemeQty = childModel.getSchemeQty();
				activity.setValue8(childCatId, childData, orderId,
						childCaseRate, childPcsRate, childPieceQty,
						childCapQty, schemeQty);
		
			childViewHolder.mCaseEditText2.setOnKeyListener(new View.OnKeyListener() {

					// deleting the last digit resets the case quantity to "0"
					@Override
					public boolean onKey(View v, int keyCode, KeyEvent keyevent) {
						if (keyCode == KeyEvent.KEYCODE_DEL) {
							int pos = ((EditText) v).getText()
									.length();
							if (((EditText) v).getText()
									.length() == 0) {
								final ChildModel childModel = (ChildModel) v
										.getTag();
								final String childData = childModel
										.getChildName();
								final String orderId = childModel.getChildId();
								final String childPieceQty = childModel
										.getChildPieceQty();
								// Here the model stores "0" as the case quantity instead of an
								// empty string, and the same "0" is sent.
								final String childCapQty = "0";
								childModel.setChildCaseQty("0");
								final String childCaseRate = childModel
										.getChildCaseVAlue();
								final String childPcsRate = childModel
										.getChildPieceValue();
								final String childCatId = childModel
										.getChildCategoryId();
								// The scheme quantity is read from the model again at key time.
								activity.setValue8(childCatId, childData,
										orderId, childCaseRate, childPcsRate,
										childPieceQty, childCapQty, childModel.getSchemeQty());
							}
						}
						return false;
					}
				});
			}

		}

		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {

		}

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

	}

	/**
	 * Watcher for one row's scheme field; its key listener is also attached only inside the
	 * non-empty branch.
	 */
	public class MySchemQtytWatcher implements TextWatcher {
		View view;

		public MySchemQtytWatcher(View view) {
			this.view = view;
		}

		@Override
		public void afterTextChanged(Editable s) {

			final String text = s.toString();
			// Looked up in this watcher's own row so that the tag belongs to the child bound
			// there.
			childViewHolder.mSchemeEditText2 = (EditText) view
					.findViewById(R.id.pro_scheme);
			final ChildModel childModel = (ChildModel) childViewHolder.mSchemeEditText2
					.getTag();

			if (text != null && !text.isEmpty()) {
				childModel.setSchemeQty(text);
				final String childData = childModel.getChildName();
				final String orderId = childModel.getChildId();
				final String schemeQty = childModel.getSchemeQty();
				final String childCapQty = childModel.getChildCaseQty();
				final String childPieceQty = childModel.getChildPieceQty();
				final String childCaseRate = childModel.getChildCaseVAlue();
				final String childPcsRate = childModel.getChildPieceValue();
				final String childCatId = childModel.getChildCategoryId();
				activity.setValue8(childCatId, childData, orderId,
						childCaseRate, childPcsRate, childPieceQty,
						childCapQty, schemeQty);
				childViewHolder.mSchemeEditText2.setOnKeyListener(new View.OnKeyListener() {

					// deleting the last digit resets the scheme quantity
					@Override
					public boolean onKey(View v, int keyCode, KeyEvent keyevent) {
						if (keyCode == KeyEvent.KEYCODE_DEL) {
							int pos = ((EditText) v).getText()
									.length();
							if (((EditText) v).getText()
									.length() == 0) {
								final ChildModel childModel = (ChildModel) v
										.getTag();
								final String childData = childModel
										.getChildName();
								final String orderId = childModel.getChildId();
								final String childCapQty = childModel
										.getChildCaseQty();
								final String childPieceQty = childModel
										.getChildPieceQty();
								final String childPcsRate = childModel
										.getChildPieceValue();
								final String childCaseRate = childModel
										.getChildCaseVAlue();
								final String childCatId = childModel
										.getChildCategoryId();
								// The scheme is emptied in the model and sent as "0", while case
								// and piece quantities pass through unchanged.
								childModel.setSchemeQty("");
								activity.setValue8(childCatId, childData,
										orderId, childCaseRate, childPcsRate,
										childPieceQty, childCapQty, "0");
							}
						}
						return false;
					}
				});
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}
	}

}
