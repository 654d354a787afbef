/*
 * Shows damage entries as an expandable list, with one header row per damage group and editable
 * child rows for product quantity, MRP and total value. Group and child data come from the header
 * list and from a map keyed by each header model. getChildView tags every field of a child row
 * with that row's model. Two text watchers use that tag to store quantity and rate, work out the
 * total as quantity × MRP × 65 / 100 and report each change through
 * Damage_Product_Activity2.setValue8. All rows share one view-holder object.
 */
package pritalor.msell.damage;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import pritalor.msell.R;

public class Damage_Expandable_Adapter2 extends BaseExpandableListAdapter{

	private Context context; 
	private List<DamageGrpModel> _listDataHeader;
	/**
	 * Keyed by the header objects themselves; every header in _listDataHeader needs a list here,
	 * since getChildrenCount and getChild call size() and get() on the looked-up list directly.
	 */
	private HashMap<DamageGrpModel, List<DamageChildModel>> _listDataChild;
	
	private DamageChildModel damageChildModel5;

	/**
	 * Created once and never replaced, so the same holder is stored as the tag of every inflated
	 * row and its fields point at whichever row was bound or edited last; the watchers look their
	 * own row's fields up again before using them.
	 */
	ChildClassViewHolder childClassViewHolder = new ChildClassViewHolder();

	private GroupClassViewHolder groupClassViewHolder; 

	private Damage_Product_Activity2 activity;
	private String company_id;


	public Damage_Expandable_Adapter2(Context context,
			List<DamageGrpModel> listDataHeader,
			HashMap<DamageGrpModel, List<DamageChildModel>> listChildData,String company_id) {
		this._listDataHeader  = listDataHeader;
		this._listDataChild = listChildData;
		this.context = context;

		this.company_id=company_id;
	}

	/**
	 * Has to be called before the user edits any row, because both watchers and their key
	 * listeners call activity.setValue8.
	 */
	public void setActivity(Damage_Product_Activity2 activity) {
		this.activity = activity;
	}

	@Override
	public int getGroupCount() {
		return this._listDataHeader.size();
	}

	@Override
	public int getChildrenCount(int arg0) {
		return this._listDataChild.get(this._listDataHeader.get(arg0))
				.size();
	}

	@Override
	public Object getGroup(int arg0) {
		return this._listDataHeader.get(arg0);
	}


	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return this._listDataChild.get(this._listDataHeader.get(groupPosition))
				.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * Each group becomes its own view type, so a recycled child view is only reused inside the
	 * group it came from; since types must stay below getChildTypeCount, this holds for at most
	 * 50000 groups.
	 */
	@Override
	public int getChildType(int groupPosition, int childPosition) {
		return groupPosition;
	}

	@Override
	public int getChildTypeCount() {
		return 50000;
	}

	@Override
	public long getGroupId(int groupPosition) {

		return (long)groupPosition;
	}

	/**
	 * Ids are plain positions, so they change when the data changes and are declared not stable.
	 */
	@Override
	public boolean hasStableIds() {

		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// A new holder is made for each call and is not kept as a tag, so the header views are
		// looked up every time.
		groupClassViewHolder = new GroupClassViewHolder();
		// The group is expanded each time its header is drawn, so a collapsed group opens again on
		// the next redraw.
		DamageGrpModel group = (DamageGrpModel) getGroup(groupPosition);
		((ExpandableListView) parent).expandGroup(groupPosition);

		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(
					R.layout.damage_expandable_header, null);
		}

		groupClassViewHolder.mGroupNameTextView = (TextView) convertView
				.findViewById(R.id.damage_product_header_text);
		groupClassViewHolder.mArrowImageView = ((ImageView) convertView
				.findViewById(R.id.damage_product_header_image));

		groupClassViewHolder.mGroupNameTextView.setText(group.getDamageGrpName());

		return convertView;
	}

	/**
	 * Attached once to the quantity field of each newly inflated child row, with that row's view,
	 * and stores the typed quantity into the model tagged on the field.
	 */
	private class MyQtyTextWatcher implements TextWatcher{
		View view;

		MyQtyTextWatcher(View view){
			this.view = view;
		}

		@Override
		public void afterTextChanged(Editable s) {
			String qtyText = s.toString();

			// The shared holder may point at another row, so the fields are looked up again from
			// the row view this watcher belongs to.
			childClassViewHolder.mQuantityEditText2 = (EditText) view
					.findViewById(R.id.damage_pro_qty_child);

			childClassViewHolder.mTotalValueEditView2 = (EditText) view
					.findViewById(R.id.damage_pro_value_child);

			childClassViewHolder.mMrpEditView2 = (EditText) view
					.findViewById(R.id.damage_pro_mrp_child);
			// Clearing the MRP field fires MyTotalTextWatcher with empty text, which blanks the
			// total field but keeps the model's rate; after a quantity change no total is shown
			// until an MRP is set again.
			childClassViewHolder.mMrpEditView2.setText("");

			/* the tag of the quantity field is the child model of that row */
			DamageChildModel damageChildModel2 = (DamageChildModel) childClassViewHolder.mQuantityEditText2.getTag();
			int mqty2=0;
			// The quantity text is parsed as an integer only when it is not empty.
			if(!qtyText.isEmpty())
				mqty2 = Integer.valueOf(qtyText);
			if(!qtyText.isEmpty()){

				String mrp2 = damageChildModel2.getChildRate();
				/*sets quantity in child model of that corresponding row*/
				damageChildModel2.setChildQty(qtyText);
				String childName5 = damageChildModel2.getChildName();
				String childId5 = damageChildModel2.getChildId();
				String childRate5 = damageChildModel2.getChildRate();
				String childQty5 = damageChildModel2.getChildQty();
				String totalValue5 =  damageChildModel2.getTotalValue();
				String categoryName5 = damageChildModel2.getCategoryName();
				String categoryId5 = damageChildModel2.getCategoryId();
				String childId15 = damageChildModel2.getCategoryId();

				// Replaces any earlier key listener on this field; pressing delete on an already
				// empty field clears quantity and total in the model and reports "0" for both.
				// Returning false lets the key event still reach the field as usual.
				childClassViewHolder.mQuantityEditText2.setOnKeyListener(new View.OnKeyListener() {

							@Override
							public boolean onKey(View arg0, int keyCode, KeyEvent event) {
								/* delete pressed on an empty quantity field clears the row */
								if(( keyCode == KeyEvent.KEYCODE_DEL )&&(((EditText) arg0).getText().length()==0))
								{
									String childName5 = damageChildModel2.getChildName();
									String childId5 = damageChildModel2.getChildId();
									String childRate5 = damageChildModel2.getChildRate();

									damageChildModel2.setChildQty("");
									damageChildModel2.setTotalValue("");
									String categoryName5 = damageChildModel2.getCategoryName();
									String categoryId5 = damageChildModel2.getCategoryId();
									String childId15 = damageChildModel2.getCategoryId();
									activity.setValue8("0","0",childName5, childRate5,childId5,categoryName5,categoryId5);
								}
								return false;
							}
						});

			}
			/* if the quantity field is empty it clears the total value */
			else{	
				// An emptied quantity field does not clear the model's quantity; only the delete
				// key listener above does that.
				childClassViewHolder.mTotalValueEditView2.setText("");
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




	// Child TextWather.....................................................

	private class MyTotalTextWatcher implements TextWatcher {

		View view;

		MyTotalTextWatcher(View view){
			this.view = view;
		}



		/**
		 * Runs on every change to the MRP field, including the programmatic clears and sets made
		 * by the quantity watcher and by getChildView.
		 */
		@Override
		public void afterTextChanged(Editable s) {

			childClassViewHolder.mTotalValueEditView2 = (EditText) view
					.findViewById(R.id.damage_pro_value_child);

			childClassViewHolder.mMrpEditView2 = (EditText) view
					.findViewById(R.id.damage_pro_mrp_child);
			// The total is blanked first, so an empty MRP or an early return leaves the total
			// field empty.
			childClassViewHolder.mTotalValueEditView2.setText("");

			final DamageChildModel damageChildModel5 = (DamageChildModel) childClassViewHolder.mMrpEditView2.getTag();
			String mrpText=s.toString();

			if(!mrpText.isEmpty()){
				String childName5 = damageChildModel5.getChildName();
				String childId5 = damageChildModel5.getChildId();
				String childRate5 = damageChildModel5.getChildRate();
				String childQty5 = damageChildModel5.getChildQty();
				String categoryName5 = damageChildModel5.getCategoryName();
				String categoryId5 = damageChildModel5.getCategoryId();
				String childId15 = damageChildModel5.getCategoryId();

				// With no quantity yet, the quantity counts as 0 and the total comes out as 0.
				if(childQty5 == null || childQty5.isEmpty()){
					childQty5 = "0";
				}


				Double d=Double.valueOf(childQty5); /*qty converted from sring to double*/
				// The MRP text must parse as a double; otherwise the total is left empty.
				Double d1;
				// If the MRP text is not a valid double, the method returns here and nothing is
				// reported to the activity.
				try {
					d1=Double.parseDouble(mrpText); /* mrp converted from string to double*/
				} catch (NumberFormatException e) {
					return;
				}

				/*totalValue=quantity*mrp*65/100*/
				Double totalValue5 = d*d1*65/100;
				// DecimalFormat takes its grouping size from the last comma, so digits are grouped
				// in threes; there are no fraction digits, and HALF_EVEN rounding turns 20.475
				// into "20" and 123456.0 into "123,456".
				DecimalFormat df=new DecimalFormat("##,##,##0");
				/* total value converted to text*/
				String totalValueT5=df.format(totalValue5);

				damageChildModel5.setChildRate(mrpText);
				damageChildModel5.setTotalValue(totalValueT5);


				damageChildModel5.setChildRate(mrpText);

				childClassViewHolder.mTotalValueEditView2.setText(damageChildModel5.getTotalValue());

				String totalVal5 = damageChildModel5.getTotalValue();
				String childRate = damageChildModel5.getChildRate();
				// Sends the quantity (defaulted to "0"), the formatted total and the typed rate to
				// the activity in the parameter order setValue8 expects.
				activity.setValue8(childQty5, totalVal5, childName5,  childRate, childId5,  categoryName5, categoryId5);

				// Pressing delete on an empty total field clears the model total and reports "0"
				// as the total, keeping the current quantity and rate.
				childClassViewHolder.mTotalValueEditView2.setOnKeyListener(new View.OnKeyListener() {

					@Override
					public boolean onKey(View arg0, int keyCode, KeyEvent event) {
						/* delete pressed on an empty total field resets the value to zero */
						if(( keyCode == KeyEvent.KEYCODE_DEL )&&(((EditText) arg0).getText().length()==0))
						{
							String childName5 = damageChildModel5.getChildName();
							String childId5 = damageChildModel5.getChildId();
							String childRate5 = damageChildModel5.getChildRate();
							String childQty5 = damageChildModel5.getChildQty();
							damageChildModel5.setTotalValue("");
							String categoryName5 = damageChildModel5.getCategoryName();
							String categoryId5 = damageChildModel5.getCategoryId();
							String childId15 = damageChildModel5.getCategoryId();
							activity.setValue8(childQty5, "0", childName5, childRate5, childId5,  categoryName5, categoryId5);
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

	// Child TextWather.....................................................


	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		// Binds one child row. Fresh views get their watchers here, and every call then re-tags
		// the fields and fills them from the model.
		DamageChildModel child = (DamageChildModel) getChild(groupPosition, childPosition);

		// Watchers are added only when a view is inflated, so each row view carries one quantity
		// watcher and one MRP watcher, both bound to that view.
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.damage_product_child,
					null);

			childClassViewHolder.mQuantityEditText = (EditText) convertView
					.findViewById(R.id.damage_pro_qty_child);

			childClassViewHolder.mTotalValueEditView = (EditText) convertView
					.findViewById(R.id.damage_pro_value_child);
			childClassViewHolder.mMrpEditView = (EditText) convertView
					.findViewById(R.id.damage_pro_mrp_child);

			childClassViewHolder.mChildNameTextView = (TextView) convertView
					.findViewById(R.id.damage_proname_child);

			childClassViewHolder.mQuantityEditText.setText("");

			childClassViewHolder.mTotalValueEditView.setText("");

			childClassViewHolder.mQuantityEditText.addTextChangedListener(
					new MyQtyTextWatcher(convertView));


			childClassViewHolder.mMrpEditView.addTextChangedListener(
					new MyTotalTextWatcher(convertView));	

			convertView.setTag(childClassViewHolder);

		}else {
			childClassViewHolder = (ChildClassViewHolder) convertView.getTag(); 


		}

		childClassViewHolder.mChildNameTextView = (TextView) convertView
				.findViewById(R.id.damage_proname_child);
		childClassViewHolder.mQuantityEditText = (EditText) convertView
				.findViewById(R.id.damage_pro_qty_child);
		// The tags must point at the current model before the setText calls below, because those
		// calls fire the watchers, which read the model from these tags.
		childClassViewHolder.mQuantityEditText.setTag(child);

		childClassViewHolder.mMrpEditView = (EditText) convertView
				.findViewById(R.id.damage_pro_mrp_child);
		childClassViewHolder.mMrpEditView.setTag(child);

		childClassViewHolder.mTotalValueEditView = (EditText) convertView
				.findViewById(R.id.damage_pro_value_child);
		childClassViewHolder.mTotalValueEditView.setTag(child);


		if(child.getChildName()==null || child.getChildName().isEmpty()){
			childClassViewHolder.mChildNameTextView.setText("");
		}else{
			childClassViewHolder.mChildNameTextView.setText(child.getChildName());	
		}

		// The quantity is set first; its watcher clears the MRP field and, through that, the total
		// field.
		if(child.getChildQty()==null ||child.getChildQty().isEmpty()){

			childClassViewHolder.mQuantityEditText.setText("");
		}else{
			childClassViewHolder.mQuantityEditText.setText(child.getChildQty());
		}

		if(child.getTotalValue()==null ||child.getTotalValue().isEmpty()){

			childClassViewHolder.mTotalValueEditView.setText("");
		}else{
			childClassViewHolder.mTotalValueEditView.setText(child.getTotalValue());
		}

		// The MRP is set last, so MyTotalTextWatcher recomputes the total from the model's
		// quantity and rate and calls setValue8 again; this leaves the row showing a consistent
		// total.
		if(  child.getChildRate()==null ||child.getChildRate().isEmpty()){			
			childClassViewHolder.mMrpEditView.setText("");
		}else{
			childClassViewHolder.mMrpEditView.setText(child.getChildRate());
		}


		return convertView;
	}

	/**
	 * Child rows are edited through their fields and cannot be selected as list items.
	 */
	@Override
	public boolean isChildSelectable(int arg0, int arg1) {

		return false;
	}

	/* Class to view the parent of the list */
	private class GroupClassViewHolder {
		TextView mGroupNameTextView;

		ImageView mArrowImageView;

	}


	/* Class to view the child of the list and the respective values inside it*/
	private class ChildClassViewHolder {
		/**
		 * The fields ending in 2 are written by the watchers and the others by getChildView; all
		 * of them end up pointing into the row that was handled last.
		 */
		EditText mQuantityEditText2;
		EditText mQuantityEditText;
		EditText mTotalValueEditView;
		EditText mMrpEditView;
		TextView mChildNameTextView;
		TextView date;
		EditText batchNo;

		EditText mMrpEditView2;
		EditText mTotalValueEditView2;

	}




}
