/*
 * Shows product groups in an expandable list, with one row per product, and saves what the user
 * orders into a temporary table. getChildView looks up each row's product by name in the local
 * database to get its code, price, MRP, focus flag, category and classification, and reads stock
 * for the host activity's dealer. Typing a quantity multiplies it by the stored price and keeps
 * the quantity and the two-decimal total in row-keyed maps and arrays, so a rebuilt row shows what
 * was typed. When a group collapses, onGroupCollapsed writes each of its rows that has a recorded
 * quantity to tempdatastore, tagged with the constructor's order id and the dealer, beat and
 * retailer preferences, then clears the quantities. Tapping a row's scheme icon opens a dialog
 * that lists the product's schemes.
 */
package pritalor.msell.callWiseReporting;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;

public class ProductOnRetailerAdapter extends BaseExpandableListAdapter{

	private Context _context;
	private List<String> _listDataHeader; // header titles
	
	// child data in format of header title, child title
	private HashMap<String, List<String>> _listDataChild;
		
	ArrayList<String> mBuyQuantity;
	ArrayList<String> mSchemQuantity;
	ArrayList<String> mStartDate;
	ArrayList<String> mEndDate;
	
   /**
    * These maps are keyed by the row's place in the whole list, as a string, so no two rows
    * share a key. getChildView fills them and onGroupCollapsed reads them back.
    */
   HashMap<String, String> mrphashmap = new HashMap<>();
    /**
     * Written as the remarks column of every row saved on collapse.
     */
    String remark = "";
    /**
     * Gets an entry only when a non-empty quantity is typed. onGroupCollapsed skips rows with no
     * entry here, and clears the map once it has finished saving.
     */
    HashMap<String, String> quantityhashmap = new HashMap<>();
    /**
     * Holds the two-decimal total for each row, saved as temp_pro_total_value.
     */
    HashMap<String, String> valuehashmap = new HashMap<>();
    HashMap<String, String> classificationidhashmap = new HashMap<>();
    HashMap<String, String> categoryididhashmap = new HashMap<>();
    HashMap<String, String> categorynameidhashmap = new HashMap<>();
     HashMap<String, String> procodehmap = new HashMap<>();
     HashMap<String, String> schemehashmap = new HashMap<>();
     HashMap<String, String> prodnamehashmap = new HashMap<>();
     /**
      * Holds the stock shown in each row, saved as temp_pro_stock_value.
      */
     HashMap<String, String> product_balance_qty = new HashMap<>();
     HashMap<String, String> productpricehashmap = new HashMap<>();

	/**
	 * Scratch values from the product and stock lookups. Each getChildView call overwrites them,
	 * so they hold the values of the most recently built row.
	 */
	private String value="";
	private String pro_code="";
	private String qunty = "";
	private String scheme = "";
	private String mrp = "";
    private DataBaseManipulate db;
	private String retailer_id;
	private String classificationId = "";
	private String categoryid;
	private String categoryname;
	private String beat_id;
	private String dealer_id;
	 TextView schemelistname;
	 TextView startdate;
	 TextView enddate;
	
	    /**
	     * Formats totals with two decimals, so 12.5 becomes "12.50".
	     */
	    DecimalFormat dc = new DecimalFormat("0.00");
    String orderid;
    /**
     * Set to true when any insert during a collapse returns a positive id. It is used only for a
     * log line.
     */
    boolean inserted = false;
    /**
     * One ContentValues is reused for each insert. Every column is put again before each insert,
     * so no value from an earlier row is carried over.
     */
    ContentValues cv;
    /**
     * These arrays are indexed by the same row key as an int. It must stay below 20000.
     */
    private String[] allQuntity_edit;
    private String[] alltotalvalueedit;
    private String[] Allproscheme;
    
	
	public ProductOnRetailerAdapter(Context context, List<String> listDataHeader, 
			HashMap<String, List<String>> listDataChild, String old_quantity, String old_total) {
		// The old_quantity argument is kept as the order id. It tags each saved row and is passed
		// to checkProducts.
		orderid=old_quantity; 
		_context = context;
		_listDataHeader = listDataHeader;
		_listDataChild = listDataChild;
		db = new DataBaseManipulate(_context);
		allQuntity_edit = new String[20000];
		alltotalvalueedit = new String[20000];
		Allproscheme =new String [20000];
		Log.e("Parent size", " " + _listDataHeader.size());
		Log.e("Parent size", " " + _listDataChild.size());
		cv = new ContentValues();
	}

	@Override
	public Object getChild(int groupPosition, int childPosititon) {
		// Finds the header title for the group, then that header's child list. It returns the
		// product name string.
		return this._listDataChild.get(this._listDataHeader.get(groupPosition))
				.get(childPosititon);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are child positions only, so rows in different groups share ids. This matches
		// hasStableIds returning false.
		return childPosition;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, final ViewGroup parent) {
		 final String childText = (String) getChild(groupPosition, childPosition);
		 final String expnd_name = (String) getChild( groupPosition,childPosition);
		 // a fresh row is inflated every time; convertView is not reused
		 final ViewPlaceHolder holder=new ViewPlaceHolder();
			 LayoutInflater infalInflater = (LayoutInflater) _context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = infalInflater.inflate(R.layout.list_expenitem,parent,false);
			holder.product_name=(TextView) convertView.findViewById(R.id.callwise_product_name1);
			holder.mrp_value=(TextView) convertView.findViewById(R.id.callwise_product_mrp);
			holder.stck=(TextView) convertView.findViewById(R.id.callwise_product_stck);
			holder.prod_quantity = (EditText) convertView.findViewById(R.id.et_product_quantity1);
			holder.prod_value = (EditText) convertView.findViewById(R.id.et_product_value1);
			holder.imageview = (ImageView) convertView.findViewById(R.id.green_scheme_imageview);
			holder.prod_value.setEnabled(false);
			holder.prod_value.setFocusable(false);
			holder.mProductLinearLayout = (LinearLayout) convertView.findViewById(R.id.main_layout_prod);
			

			// The same key indexes the arrays and the maps. It is kept in the holder so this row's
			// text watcher writes to this row's slot.
			final int rowKey = Constants.rowKey(this, groupPosition, childPosition);
			holder.childposition_qty = rowKey;
			holder.childposition_scheme = rowKey;
			holder.childposition_value = rowKey;
			// Restores the text typed earlier for this key. A slot that was never written is null,
			// which shows as empty.
			holder.prod_quantity.setText(allQuntity_edit[rowKey]);
			holder.prod_value.setText(alltotalvalueedit[rowKey]);
			holder.product_name.setText(expnd_name);
		
		
		 noOp();
			retailer_id = Constants.getPrefrence(_context, "RETAILERID");
	       try {
				// The loop runs over every matching product row. If several match, the values from
				// the last one win.
				Cursor cur = db.getProductRegardingProduct(expnd_name);
				
				
				if (cur != null && cur.moveToFirst()){
					do {
						 pro_code = cur.getString(cur.getColumnIndex("p_code"));
						 
						 value = cur.getString(cur.getColumnIndex("p_value"));
                         mrp = cur.getString(cur.getColumnIndex("mrp"));
                         focus = cur.getString(cur.getColumnIndex("focus"));
                         categoryid = cur.getString(cur.getColumnIndex("categoryid"));
                         categoryname = cur.getString(cur.getColumnIndex("categoryname"));
                         classificationId = cur.getString(cur.getColumnIndex("classification_id"));
                         
						 Cursor schemedata = db.getAllSchemeType(pro_code);
						 int countscheme = schemedata.getCount();
						 
						 // A product with no schemes hides its icon. Any scheme makes the icon
						 // blink instead.
						 if(countscheme == 0)
						 {
						 holder.imageview.setVisibility(View.INVISIBLE);
						 }
						 
						    if (!(countscheme == 0)) {
						    Animation animSlideRight = AnimationUtils.loadAnimation(_context, R.anim.blinking_animation);
						    holder.imageview.startAnimation(animSlideRight);
						    }
						
					} while (cur.moveToNext());
				}
			
				
				// When the product lookup found no row, focus keeps the value from an earlier row.
				// On the first call it is null, so equals throws and the catch below skips the
				// stock and map updates for this row.
				if(focus.equals("1")){
					holder.mProductLinearLayout.setBackgroundResource(R.color.grey_spinner);
				}
				else
				{
					holder.mProductLinearLayout.setBackgroundResource(R.color.WHITE);
				}
				
				Cursor findprdsucker  = db.getProductRetailerDate(pro_code);
				
				int if_present = findprdsucker.getCount();
				
				// Casts the context to AddSecondaryProduct to read its dealer_id. The adapter
				// expects to be hosted by that activity; any other context throws, and the catch
				// below handles it.
				Cursor check_stock = db.check_stock(pro_code,((AddSecondaryProduct) _context).dealer_id);
				
				// With several stock rows the last one wins. With none, the stock is shown as "0".
				if(check_stock.getCount()!=0)
				{
				if (check_stock.moveToFirst()){
					do {
						
						qunty = check_stock.getString(check_stock.getColumnIndex("stock_qty"));

						
					} while (check_stock.moveToNext());
					
				}
				}
				else
				{
				qunty = "0";
				}
				
				
				// The MRP is shown with a currency sign in front.
				holder.mrp_value.setText("\u20b9"+mrp);
				holder.stck.setText(qunty);
				// Records this row's values under its key, so onGroupCollapsed can build its
				// inserts without the views.
				procodehmap.put("" + rowKey, pro_code);
				prodnamehashmap.put("" + rowKey, expnd_name);
				product_balance_qty.put("" + rowKey, qunty);
				productpricehashmap.put("" + rowKey, value);
				mrphashmap.put("" + rowKey, mrp);
				classificationidhashmap.put("" + rowKey, classificationId);
				categoryididhashmap.put("" + rowKey, categoryid);
				categorynameidhashmap.put("" + rowKey, categoryname);
		
	
		}
		catch (Exception e) {
				e.printStackTrace();
			}
		
	    
		holder.imageview.setOnClickListener(new View.OnClickListener() 
	 	    {

	 	        @Override
	 	        public void onClick(View arg0) 
	 	        {
	 	        	showSchemeDialog(pro_code);
	 	        	
	 	        }
	 	        
	 	        
	 	    });
		
		
		// Each row is inflated fresh, so each quantity box gets exactly one watcher.
		holder.prod_quantity.addTextChangedListener(new TextWatcher() {

	         public void afterTextChanged(Editable s) {

	         try {
	        	 

	        	   // The raw text is stored even when empty, so a cleared box shows empty when the
	        	   // row is rebuilt.
	        	   allQuntity_edit[holder.childposition_qty] = s.toString();

                   Log.e("Expand", "groupposition+childposition=["+groupPosition+"]["+childPosition+"]");
	        	 
	        	 String quantity = holder.prod_quantity.getText().toString();
	        	 double multiple_amount = 0.0;
                 String value_total = "";
           // An emptied box updates only the array above. The quantity and total recorded earlier
           // stay in the maps and are still saved on collapse.
           if(!quantity.equals("")){
	        	  // Example: a price of 25.5 with a quantity of 4 gives 102.0, which is stored as
	        	  // "102.00". Text that doesn't parse, such as ".", throws and is caught, so
	        	  // nothing further is stored for that edit.
	        	  multiple_amount =  Double.parseDouble(productpricehashmap.get("" + rowKey)) * Double.parseDouble(quantity);
	        	  value_total = String.valueOf(dc.format(multiple_amount));
	        	  
				  alltotalvalueedit[holder.childposition_value] = value_total;
				  holder.prod_value.setText(alltotalvalueedit[rowKey]);
			    
			     valuehashmap.put("" + rowKey, value_total);
				    quantityhashmap.put("" + rowKey, quantity);
				}
				
	         } catch (Exception e) {
	        	 e.printStackTrace();
			}
	
	         }

	         public void beforeTextChanged(CharSequence s, int start,
	         int count, int after) {
	         }

	         public void onTextChanged(CharSequence s, int start,
	         int before, int count) {
	         }
	         
	         });
		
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
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public void onGroupCollapsed(int groupPosition) {
		// For each child of the collapsing group, the row key is rebuilt and that row's recorded
		// values are read back. Only rows with a recorded quantity are inserted.
		super.onGroupCollapsed(groupPosition);

	
		
			inserted = false;
			String proquantity ="";
			String prototval ="";

			System.out.println("quantityhashmap values======================="+quantityhashmap);
			int listSize = getChildrenCount(groupPosition);
			
				for(int childSize = 0; childSize < listSize; childSize++){
					
		try {
			
			// The product uid is the product code plus this time-based id, both parsed as int. If
			// either doesn't parse, the exception is caught and that row is skipped.
			String idpro = Validation.timeUniqueId();
			String key = "" + Constants.rowKey(this, groupPosition, childSize);
			
			 proquantity = quantityhashmap.get(key);
			 
			String tcode = procodehmap.get(key);
			     prototval = valuehashmap.get(key);
			     String productna = prodnamehashmap.get(key);
			     
				     // The dealer, beat and retailer ids are read again from preferences for each
				     // row.
				     dealer_id = Constants.getPrefrence(_context, "DEALERID");
					 beat_id = Constants.getPrefrence(_context, "BEATID");
					 retailer_id = Constants.getPrefrence(_context, "RETAILERID");
			
					 String product_balance_quantity = product_balance_qty.get(key);
			             	 String classificationidvalue = classificationidhashmap.get(key);
			             	 String categoryidname  = categoryididhashmap.get(key);
			             	 String categorydataname = categorynameidhashmap.get(key);
			             	 String productuid = String.valueOf((Integer.parseInt(tcode) + Integer.parseInt(idpro)));
					
				String rate = productpricehashmap.get(key);
			  if(proquantity!=null){
			 
			  
			  db.checkProducts(tcode, orderid).getCount();
			  
					cv.put("temp_pro_child_name", productna);
					cv.put("temp_pro_qty", proquantity);
					cv.put("temp_pro_total_value", prototval);
					cv.put("temp_pro_uid", productuid);
					cv.put("temp_pro_group_id", groupPosition);
					cv.put("temp_pro_child_id", tcode);
					cv.put("temp_pro_stock_value",product_balance_quantity );
					cv.put("temp_pro_category_id",categoryidname);
					cv.put("temp_pro_category_name", categorydataname);
				     cv.put("temp_pro_classification_value", classificationidvalue);
				      cv.put("temp_pro_grpId_childId", key);
				      cv.put("remarks", remark);
				    cv.put("temp_pro_rate", rate);
				  cv.put("temp_pro_rate", rate);
				  cv.put("temp_pro_order_id", orderid);
				  cv.put("temp_pro_dealerid", dealer_id);
				  cv.put("temp_pro_beatid", beat_id);
				  cv.put("temp_pro_retailerid", retailer_id);
				  cv.put("temp_pro_grpId_childId", key);
					  
							// A positive return from InsertData is taken as a successful insert.
							long perValue = db.InsertData("tempdatastore",
									cv, "id");

							if (perValue > 0) {

								inserted = true;

							}
			  }
		
		}	catch (Exception e) {
			
			e.printStackTrace();
		}
				 
				}
				
				 if (inserted) {
						System.out.println("value inserted");
					}
			
		// Clearing the quantities stops a second collapse from inserting the same rows again
		// unless a quantity is retyped. The arrays and the other maps are kept, so the rows still
		// show their text.
		quantityhashmap.clear();
		schemehashmap.clear();
		// Redraws the list after the collapse.
		this.notifyDataSetChanged();
			}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// A new header view is inflated on each call. The expand icon is hidden and the title is
		// shown in bold.
		String headerTitle = (String) getGroup(groupPosition);
			 LayoutInflater inflater = (LayoutInflater) this._context
					 .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			 convertView = inflater.inflate(R.layout.list_group, parent,
			 false);
			 TextView lblListHeader = (TextView) convertView
			 .findViewById(R.id.lblListHeader);
			 ImageView expendimagview =(ImageView) convertView.findViewById(R.id.expendicon);
			 expendimagview.setVisibility(View.GONE);
		lblListHeader.setTypeface(null, Typeface.BOLD);
		lblListHeader.setText(headerTitle);

		return convertView;
	}
		
		@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	/**
	 * Holds one row's views. All three position fields are set to the same row key.
	 */
	private static class ViewPlaceHolder{
		private TextView product_name,product_qty,product_price,stck ;
		private TextView mrp_value;
		private EditText prod_quantity;
		private EditText prod_scheme;
		private EditText prod_value;
		ImageView imageview;
		LinearLayout mProductLinearLayout;
		private int childposition_qty;
		private int childposition_scheme;
		private int childposition_value;
	}
	
	String focus;

	private void noOp() {
	}
	
	
	/**
	 * Opens a full-width, centered dialog without a title that lists the product's schemes. The
	 * scheme lists are rebuilt on each call, and the cancel button dismisses the dialog.
	 */
	private void showSchemeDialog(String pro_code) {

		final Dialog dialog = new Dialog(_context, R.style.DialogSlideAnim);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.schemedialog);

		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

		lp.copyFrom(dialog.getWindow().getAttributes());

		lp.width = WindowManager.LayoutParams.MATCH_PARENT;

		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

		lp.gravity = Gravity.CENTER;

		dialog.getWindow().setAttributes(lp);

		mBuyQuantity = new ArrayList<>();

		mSchemQuantity = new ArrayList<>();

		mStartDate = new ArrayList<>();

		mEndDate = new ArrayList<>();

		schemelistname = (TextView) dialog.findViewById(R.id.schemename_list);

		startdate = (TextView) dialog.findViewById(R.id.schemename_list);

		enddate= (TextView) dialog.findViewById(R.id.schemename_list);

		prepareListData(pro_code);

		ListView mListView = (ListView) dialog.findViewById(R.id.schemeList);

		final SchemeAdapter adapter = new SchemeAdapter(_context, mBuyQuantity,

		mStartDate, mEndDate);

		mListView.setAdapter(adapter);

		Button mCanceldialog = (Button) dialog
		.findViewById(R.id.scheme_cancel_btn);

		mCanceldialog.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			dialog.dismiss();

			}

		});

		dialog.show();

	}
	
	/**
	 * Fills the three lists in step, so index i of each list describes the same scheme. For
	 * example, buy 10 and free 2 becomes the entry "10+2".
	 */
	private void prepareListData(String pro_code) {
		mBuyQuantity.clear();
		mStartDate.clear();
		mEndDate.clear();
		Cursor schemedata = db.getAllSchemeType(pro_code);
		if (schemedata != null && schemedata.getCount() > 0) {
			if (schemedata.moveToFirst()) {
				do {
					String buyquantity = schemedata.getString(schemedata.getColumnIndex("buy_quantity"));
					String freequantity = schemedata.getString(schemedata.getColumnIndex("schm_quantity"));
					String startdate = schemedata.getString(schemedata.getColumnIndex("start_date"));
					String enddate = schemedata.getString(schemedata.getColumnIndex("end_date"));
					mBuyQuantity.add(buyquantity + "+" + freequantity);
					mStartDate.add(startdate);
					mEndDate.add(enddate);
				} while (schemedata.moveToNext());
			}
		}
		schemedata.close();
		if(schemedata !=null)
		{
			schemedata.close();
		}
	}
}
