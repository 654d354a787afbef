/*
 * An adapter that feeds an ExpandableListView with product groups and product rows, where each row
 * has three editable quantity fields: piece, case and secondary. A child view is inflated only
 * when no recycled view is given, and three TextWatchers are attached to it at that point. Every
 * bind stores the row's ChildModel as the tag of each EditText, so a watcher writes an edit into
 * whichever model is bound at that moment. A non-empty edit updates that model and passes the
 * product's fields to the activity through setValue8, so setActivity must be called before the
 * user types.
 */
package pritalor.msell.callWiseReporting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import pritalor.msell.R;

public class JanakRetailerBalanceStockExpandableAdapter1 extends BaseExpandableListAdapter {
	/**
	 * Group list; its order gives the group positions, and getGroupId returns that position as the
	 * id.
	 */
	private List<GrpModel> _listDataHeader; // header titles
	// child data in format of header title, child title
	private HashMap<GrpModel, List<ChildModel>> _listDataChild;
	Context context;
	String neworderid,remarks;
	int int_quantity;
	GroupViewHolder groupViewHolder;
	/**
	 * One shared holder, created once and set as the tag of every newly inflated row. Bind code
	 * and watchers overwrite its fields on each use, so each of them looks its views up again
	 * rather than trusting the stored fields.
	 */
	ChildViewHolder childViewHolder = new ChildViewHolder();
	/**
	 * Receives every non-empty quantity edit. It stays null until setActivity is called, and a
	 * watcher firing before then would fail on the call.
	 */
	JanakRetailerBalanceStock1 activity;

	public JanakRetailerBalanceStockExpandableAdapter1(Context context, List<GrpModel> listDataHeader,
													   HashMap<GrpModel, List<ChildModel>> listChildData, 
														String neworderid,String remarks) {
		_listDataHeader = listDataHeader;
		_listDataChild = listChildData;
		this.context = context;
		this.neworderid = neworderid;
		this.remarks=remarks;
	}
	
	public void setActivity(JanakRetailerBalanceStock1 activity2) {
		this.activity = activity2;
	}

	@Override
	public Object getChild(int groupPosition, int childPosititon) {
		return this._listDataChild.get(this._listDataHeader.get(groupPosition))
				.get(childPosititon);
	}

	@SuppressLint("DefaultLocale")
	@Override
	public View getChildView(int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, final ViewGroup parent) {
		final ChildModel childText = (ChildModel) getChild(groupPosition,
				childPosition);
		String  productId;
		String  baseprice="" ;

		// The fields are cleared before the watchers are attached. Clearing them afterwards would
		// fire the watchers while no ChildModel tag is set yet, and their getTag cast would yield
		// null.
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.retailerstocklistitem11,parent, false);
			
			
			  childViewHolder.mPieceQuantityEditText =(EditText) convertView.findViewById(R.id.retailer_pro_piece);
			  childViewHolder.mCaseQuantityEditText =(EditText) convertView.findViewById(R.id.retailer_pro_case_qty_child);
              childViewHolder.mSecondaryQuantityEditText =(EditText) convertView.findViewById(R.id.retailer_pro_secondary_qty_child);
              childViewHolder.mProductNameTextView=(TextView)convertView.findViewById(R.id.retailer_stock_child);

              childViewHolder.mCaseQuantityEditText.setText("");
              childViewHolder.mSecondaryQuantityEditText.setText("");
              childViewHolder.mPieceQuantityEditText.setText("");
             
              childViewHolder.mCaseQuantityEditText.addTextChangedListener(new MyCaseQtyTextWatcher(convertView));
              childViewHolder.mSecondaryQuantityEditText.addTextChangedListener(new MySecondaryQtyTextWatcher(convertView));
              childViewHolder.mPieceQuantityEditText.addTextChangedListener(new MyPieceQtyTextWatcher(convertView));
             
              convertView.setTag(childViewHolder);
		}

		else {
			childViewHolder = (ChildViewHolder) convertView.getTag();
		}

		// The views are looked up again on every bind, so the holder points at this row's widgets
		// whichever holder the tag returned.
		childViewHolder.mProductNameTextView=(TextView)convertView.findViewById(R.id.retailer_stock_child);
         baseprice=childText.getProdMrp();
         
         childViewHolder.mPieceQuantityEditText =(EditText) convertView.findViewById(R.id.retailer_pro_piece);
         // The tag must be set before the setText calls below, because setText fires the watchers
         // and they read the model from this tag.
         childViewHolder.mPieceQuantityEditText.setTag(childText);

         childViewHolder.mCaseQuantityEditText =(EditText)convertView.findViewById(R.id.retailer_pro_case_qty_child);
         childViewHolder.mCaseQuantityEditText.setTag(childText);

         childViewHolder.mSecondaryQuantityEditText =(EditText) convertView.findViewById(R.id.retailer_pro_secondary_qty_child);
         childViewHolder.mSecondaryQuantityEditText.setTag(childText);
         productId=childText.getProdutName();
 
         childViewHolder.mProductNameTextView.setText(productId);
 		 // A null or empty quantity shows a blank field. A stored value such as "5" is written
 		 // back, which fires the piece watcher, so rebinding a filled row calls setValue8 again
 		 // with the same values.
 		 if(childText.getQuantity()==null || childText.getQuantity().isEmpty()){
          childViewHolder.mPieceQuantityEditText.setText("");
      }else{
          childViewHolder.mPieceQuantityEditText.setText(childText.getQuantity());
             
      }
		 if(childText.getCase_qty()==null || childText.getCase_qty().isEmpty()){
          childViewHolder.mCaseQuantityEditText.setText("");
      }else{
          childViewHolder.mCaseQuantityEditText.setText(childText.getCase_qty());
             
      }
		 if(childText.getSecondary_qty()==null || childText.getSecondary_qty().isEmpty()){
          childViewHolder.mSecondaryQuantityEditText.setText("");
      }else{
          childViewHolder.mSecondaryQuantityEditText.setText(childText.getSecondary_qty());
             
      }
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return this._listDataChild.get(this._listDataHeader.get(groupPosition))
				.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return this._listDataHeader.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return this._listDataHeader.size();
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View converView, final ViewGroup parent) {
		groupViewHolder = new GroupViewHolder();
		GrpModel headerTitle = (GrpModel) getGroup(groupPosition);
		ExpandableListView mExpandableListView = (ExpandableListView) parent;
		// Each group is expanded every time it is drawn, so the user cannot keep a group
		// collapsed.
		mExpandableListView.expandGroup(groupPosition);
		if (converView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			converView = infalInflater.inflate(R.layout.list_group, parent,
					false);
		}

		groupViewHolder.mCategoryNameTextView = (TextView) converView.findViewById(R.id.lblListHeader);
		groupViewHolder.mArrowImageView = (ImageView) converView.findViewById(R.id.expendicon);
		groupViewHolder.mCategoryNameTextView.setText(headerTitle.getProductname());
		groupViewHolder.mCategoryNameTextView.setTypeface(null, Typeface.BOLD);

		// The arrow follows the isExpanded flag passed into this call: the collapse icon when the
		// group is open, the expand icon when it is shut.
		if (isExpanded)
			groupViewHolder.mArrowImageView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.collapse));
		else
			groupViewHolder.mArrowImageView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.expand));

		return converView;
	}

	/**
	 * Ids are plain positions, which matches hasStableIds returning false.
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	class GroupViewHolder {
		TextView mCategoryNameTextView;
		ImageView mArrowImageView;
	}

	class ChildViewHolder {
		TextView mProductNameTextView, mBasePriceTextView;
		EditText mPieceQuantityEditText;
		EditText mCaseQuantityEditText;
		EditText mSecondaryQuantityEditText,mPieceQuantityEditText2;
		EditText mCaseQuantityEditText2;
		EditText mSecondaryQuantityEditText2;
	}
	
	/**
	 * Handles edits to the piece field of one inflated row. It looks the field up inside its own
	 * row view, so it finds the model of the product currently bound there.
	 */
	private class MyPieceQtyTextWatcher implements TextWatcher {
		View view;

		MyPieceQtyTextWatcher(View view) {
			this.view = view;
		}

		@Override
		public void afterTextChanged(final Editable editable) {
			final String value = editable.toString();
			childViewHolder.mPieceQuantityEditText2 = (EditText) view
					.findViewById(R.id.retailer_pro_piece);
			// Product model bound to this field
			final ChildModel productChild = (ChildModel) childViewHolder.mPieceQuantityEditText2
					.getTag();
			if (!value.isEmpty()) {
				// The piece value goes into the model's quantity, and that quantity is what is
				// passed to setValue8 in the slot filled by the local named caseQty.
				productChild.setQuantity(value);
				
				String prodName = productChild.getProdutName();
				String prodId = productChild.getProductId();
				String prodQty = productChild.getQuantity();
				String prodPrice = productChild.getProdTotalPrice();
				String catId = productChild.getCategoryId();
				String classificationId = productChild.getClassificationId();

				String caseQty = productChild.getQuantity();
				String case_qty = productChild.getCase_qty();
				String secondary_qty = productChild.getSecondary_qty();

				// The arguments are name, id, piece quantity, case quantity, secondary quantity
				// and total price, then empty strings around the category and classification ids.
				activity.setValue8(prodName, prodId, caseQty, case_qty,  secondary_qty, prodPrice, "", "", catId, "", "", classificationId);
				
			} else {
				// Clearing the field only empties the model's quantity. The activity is not told,
				// so it keeps the last non-empty values it received.
				productChild.setQuantity("");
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

	/**
	 * Same flow as the piece watcher, but it stores the value as the secondary quantity before
	 * passing all three quantities on.
	 */
	private class MySecondaryQtyTextWatcher implements TextWatcher {
		View view;

		MySecondaryQtyTextWatcher(View view) {
			this.view = view;
		}

		@Override
		public void afterTextChanged(final Editable editable) {
			final String value = editable.toString();
			childViewHolder.mSecondaryQuantityEditText2 = (EditText) view
					.findViewById(R.id.retailer_pro_secondary_qty_child);
			// Product model bound to this field
			final ChildModel productChild = (ChildModel) childViewHolder.mSecondaryQuantityEditText2
					.getTag();
			// Only a non-empty value is stored and reported. The three quantities sent are
			// whatever the model holds at that moment, so the piece and case fields may still be
			// empty strings.
			if (!value.isEmpty()) {
				productChild.setSecondary_qty(value);
				

				String prodName = productChild.getProdutName();
				String prodId = productChild.getProductId();
				String prodQty = productChild.getQuantity();
				String prodPrice = productChild.getProdTotalPrice();
				String catId = productChild.getCategoryId();
				String classificationId = productChild.getClassificationId();

				String caseQty = productChild.getQuantity();
				String case_qty = productChild.getCase_qty();
				String secondary_qty = productChild.getSecondary_qty();

				activity.setValue8(prodName, prodId, caseQty, case_qty, secondary_qty, prodPrice, "", "", catId, "", "", classificationId);

			} else {
				// An emptied secondary field is cleared in the model only, and setValue8 is not
				// called.
				productChild.setSecondary_qty("");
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

	/**
	 * Same flow for the case field: the value is stored as the case quantity, then all three
	 * quantities and the product fields are passed to setValue8.
	 */
	private class MyCaseQtyTextWatcher implements TextWatcher {
		View view;
		MyCaseQtyTextWatcher(View view) {
			this.view = view;
		}

		@Override
		public void afterTextChanged(final Editable editable) {
			final String value = editable.toString();
			childViewHolder.mCaseQuantityEditText2 = (EditText) view.findViewById(R.id.retailer_pro_case_qty_child);
			// Product model bound to this field
			final ChildModel productChild = (ChildModel) childViewHolder.mCaseQuantityEditText2.getTag();
			if (!value.isEmpty()) {
				// Typing "3" into an empty case field stores "3" here. The call below then sends
				// the model's current piece quantity, "3" and its current secondary quantity.
				productChild.setCase_qty(value);
				
				String prodName = productChild.getProdutName();
				String prodId = productChild.getProductId();
				String prodQty = productChild.getQuantity();
				String prodPrice = productChild.getProdTotalPrice();
				String catId = productChild.getCategoryId();
				String classificationId = productChild.getClassificationId();

				String caseQty = productChild.getQuantity();
				String case_qty = productChild.getCase_qty();
				String secondary_qty = productChild.getSecondary_qty();

				activity.setValue8(prodName, prodId, caseQty, case_qty, secondary_qty, prodPrice, "", "", catId, "", "", classificationId);

			} else {
				// Deleting the case value clears it in the model without notifying the activity.
				productChild.setCase_qty("");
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
