/*
 * Backs a list of ordered products where each row shows a product's name, quantity, value and
 * scheme quantity, plus a dealer spinner and a remove button. Row data comes from parallel lists
 * read by position. Dealers, prices, schemes and the temporary order rows are read from and
 * written to the local database through DataBaseManipulate. Editing a quantity reprices the row,
 * recomputes its free scheme quantity, saves both to the temporary product table and asks the
 * hosting ProductEditActivity to refresh its total. Choosing a dealer or pressing remove also
 * writes to that table, and a dialog edits a damaged product's quantity and value.
 */
package pritalor.msell.callWiseReporting;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.damage.DamageProductPreview;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.modelpackage.DistributorMod;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;

public class ProductEditAdapter extends BaseAdapter {

	private Context _context;
	/**
	 * Parallel lists indexed by row position: name, product id, quantity, value, dealer id and
	 * scheme text for one product share an index, so every passed list must be at least as long as
	 * the name list, which sets the row count.
	 */
	private ArrayList<String> _productlist,_product_qty,_product_value,productid, mSchemeArrayList,dealerid_array, getmSchemeArrayList1;
	
	/**
	 * Replaced on every row bind, so ca and c hold only the adapter and dealer cursor of the most
	 * recent bind.
	 */
	SimpleCursorAdapter ca;
	Cursor c;
	private String current_orderid="";
	private EditText prod_qty,prod_value;
	private String enter_qty="";
	private String value_str="";
	private String prod_qty_str="";
	private String retailer_id="";

	ContentValues cv;
	ArrayList<DistributorMod> arrdistribMod;

	private String[] Allproscheme;
	private String[] allQuntity_edit;
	private String[] alltotalvalueedit;
	/**
	 * Formats values with at most three decimals and no trailing zeros, e.g. 37.5 stays 37.5 and
	 * 2.0 becomes 2.
	 */
	private DecimalFormat df = new DecimalFormat("#.###");
	private DataBaseManipulate db;
	
	/**
	 * Scratch state shared by every row's watcher and listener; each quantity edit or dealer
	 * choice overwrites it, so it reflects only the last row touched.
	 */
	int freeqty;
	String str_freeqty,sch_qty,sch_buy,p_qty,p_value;
	int d_code;
	int int_quantity;
	String dealerid67, dealername67;

	/**
	 * Keeps the given list objects themselves and opens the database helper used by every row. The
	 * context must be a ProductEditActivity, because quantity edits cast it to call setTotalValue.
	 */
	public ProductEditAdapter(Context context,ArrayList<String> product_name,ArrayList<String> productid, ArrayList<String> product_qty, ArrayList<String> product_value,ArrayList<String> dealerid_array, ArrayList<String> mSchemeArrayList)
	{
		_context = context;
		_productlist = product_name;
		this.productid = productid;
		_product_qty = product_qty;
		_product_value = product_value;
		this.dealerid_array = dealerid_array;
		this.mSchemeArrayList = mSchemeArrayList;
		
		// Fixed slots of 20000 entries that the quantity watcher fills with formatted values and
		// free quantities.
		allQuntity_edit = new String[20000];
		alltotalvalueedit = new String[20000];
		Allproscheme = new String[20000];
		
		db=new DataBaseManipulate(context);
		arrdistribMod = new ArrayList<DistributorMod>();
		cv = new ContentValues();
	}

	@Override
	public int getCount() {
		return _productlist.size();
	}

	@Override
	public Object getItem(int position) {
		return _productlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) 
	{

        // Any exception while binding is printed and the row view is still returned.
        try {
            final ViewPlaceHolder holder;
            // Controls are looked up only when a row is first inflated; a recycled view brings its
            // holder back through its tag.
            if(convertView == null)
            {
                //initialize the holder which keeps all the controls of the row
                holder = new ViewPlaceHolder();

                //get the inflater to inflate the list_itemcat row layout
                LayoutInflater infalInflater	= (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView 			= infalInflater.inflate(R.layout.list_itemcat,null);

                // get id of control from "list_itemcat" layout file with correct cast
                holder.dealer_name	                  = (Spinner)  convertView.findViewById(R.id.dealer_name);
                holder.product_name	                  = (TextView) convertView.findViewById(R.id.product_name);
                holder.product_qty	                  = (EditText) convertView.findViewById(R.id.product_qty);
                holder.product_value 				  = (TextView) convertView.findViewById(R.id.product_value);
                holder.remove_btn					  = (ImageView) convertView.findViewById(R.id.removebtn);
                holder.schemeqty                      = (TextView)convertView.findViewById(R.id.productscheme_value);

                // keep the holder on the row view for reuse
                convertView.setTag(holder);
            }
            else
            {
                // reuse the holder stored on the recycled row
                holder=(ViewPlaceHolder)convertView.getTag();
            }
            holder.product_name.setText(_productlist.get(position));
            holder.product_qty.setText(_product_qty.get(position));
            holder.product_value.setText(_product_value.get(position));
            holder.schemeqty.setText(mSchemeArrayList.get(position));
            final String Str_scheme=mSchemeArrayList.get(position);

            // The starting quantity is kept as the field's tag.
            holder.product_qty.setTag(_product_qty.get(position));

            final String produid = productid.get(position);
            String Str_Delaerid = dealerid_array.get(position);
            db.getdealer_value(Str_Delaerid);
            c = db.getAllDealers();
            String sdf=Validation.orderId();

            // The spinner gets a fresh adapter over a new dealer cursor on each bind. The old
            // adapter is detached first and its cursor is then swapped to null, which closes it,
            // so rebinding a row does not leave cursors open.
            SimpleCursorAdapter oldCa = (SimpleCursorAdapter) holder.dealer_name.getAdapter();
            ca = new SimpleCursorAdapter(_context, R.layout.deptspinnerrow, c, new String[] { "DealerName", "_id" }, new int[] { R.id.txtDeptName, R.id.txtDeptID }, 0);
            holder.dealer_name.setAdapter(ca);
            if (oldCa != null)
                oldCa.changeCursor(null);
            // The preselected dealer index comes from the stored dealer_position preference and is
            // the same for every row; a non-numeric value makes parseInt throw, ending the bind in
            // the outer catch.
            String d_position = Constants.getPrefrence(_context,"dealer_position");
            int it_dealerPosition= Integer.parseInt(d_position);
            holder.dealer_name.setSelection(it_dealerPosition);


            holder.dealer_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int positiong, long id) {
                    try
                    {
                        // The selected item id is the cursor's _id column for that dealer, cast to
                        // int and saved as this product's temp_pro_dealerid in tempdatastore; a
                        // sync status row is recorded afterwards.
                        d_code = (int) holder.dealer_name.getSelectedItemId();
                        String p_dealerid =""+d_code;

                        ContentValues values = new ContentValues();
                        values.clear();
                        values.put("temp_pro_dealerid",p_dealerid);
                        db.UpdateOrderStatusforProduct("tempdatastore",values,produid);
                        db.insertStatusOfSyncData();

                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });

            // The product id is taken from ProductEditActivity by row position rather than from
            // this adapter's productid list, and removed from tempdatastore under the
            // orderid_callwise order. Only when at least one row is deleted is ProductEditActivity
            // started again with its current TAG, which rebuilds the list.
            holder.remove_btn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Log.e("postion", "dgdasdasd");
                    try {
                        String orderId = Constants.getPrefrence(_context, "orderid_callwise");
                        String produid = ProductEditActivity.getActivityarray(position);
                        System.out.println("productid" + produid);
                        long deleted_rows = db.deleteproductfrom_table("tempdatastore", orderId, produid);
                        if (deleted_rows > 0) {
                            Intent intent = new Intent(_context, ProductEditActivity.class);
                            intent.putExtra("TAG", ProductEditActivity.getActivity_Tag());
                            _context.startActivity(intent);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Detaching the watcher from an earlier bind keeps one watcher per quantity field, so
            // a recycled field does not keep updating the product it showed before.
            if (holder.qtyWatcher != null)
                holder.product_qty.removeTextChangedListener(holder.qtyWatcher);
            holder.product_qty.addTextChangedListener(holder.qtyWatcher = new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    String tag_val = (String) holder.product_qty.getTag();
                    // The scheme field and buy quantity are reset so a product with no scheme rows
                    // ends with zero free quantity.
                    holder.schemeqty.setText("0");
                    sch_buy="0";
                    enter_qty =  s.toString();
                    // An empty field counts as zero, giving a zero value and no free items; other
                    // text must be a whole number, as parseInt below needs.
                    if(enter_qty.equals(""))
                        enter_qty = "0";

                    String productid_s = productid.get(position);
                    String product_value = db.getproduct_value(productid_s);
                    // Value is quantity times the unit price read fresh from the database, e.g. 3
                    // at 12.5 gives 37.5.
                    double prod_value = Double.parseDouble(enter_qty) * Double.parseDouble(product_value);

                    String newOrderId=Constants.getPrefrence(_context, "new_orderid");


                    // When a product has several scheme rows, the loop leaves the buy and free
                    // quantities of the last row read.
                    Cursor c_edit = db.getAllSchemeType(productid_s);

                    if (c_edit.getCount() != 0) {
                        if (c_edit.moveToFirst()) {
                            do {

                                sch_buy = c_edit.getString(c_edit.getColumnIndex("buy_quantity"));
                                sch_qty = c_edit.getString(c_edit.getColumnIndex("schm_quantity"));


                            } while (c_edit.moveToNext());
                        }
                    }
                    c_edit.close();


                    // Free items are awarded per complete buy block using integer division: with
                    // buy 10 and scheme 2, an entry of 25 gives (25 / 10) * 2 = 4, and 9 gives 0.
                    // A buy quantity of 0 skips the division and grants nothing.
                    int check = Integer.parseInt(enter_qty);
                    int int_bq=Integer.parseInt(sch_buy);
                    if(int_bq!=0) {
                        int int_sq = Integer.parseInt(sch_qty);
                        freeqty = (check / int_bq) * int_sq;
                    }else
                    {
                        freeqty=0;
                    }

                    str_freeqty=String.valueOf(freeqty);

                    String edited_pro_value = String.valueOf(df.format(prod_value));
                    holder.product_value.setText(edited_pro_value);

                    // The row's value and free quantity go into the slot given by the holder's
                    // childposition_value.
                    alltotalvalueedit[holder.childposition_value] = String.valueOf(df.format(prod_value));

                    Allproscheme[holder.childposition_value]=str_freeqty;
                    holder.schemeqty.setText(str_freeqty);
                    String scheme_qty=holder.schemeqty.getText().toString();
                    try {

                        // Saves quantity, free quantity and formatted value for this product under
                        // the new_orderid order; a failed write is only printed, and the activity
                        // total is refreshed regardless.
                        db.updateTempProductQtySchemeValue(enter_qty, str_freeqty, edited_pro_value, productid_s, newOrderId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The activity total is refreshed for every quantity, zero included.
                    ((ProductEditActivity)_context).setTotalValue();
                }
            });


        }catch (Exception e)
        {
            e.printStackTrace();
        }

		return convertView;
	}

    /**
     * Reporting one view type per position means the list only offers back a row view that earlier
     * showed the same position, so watchers and spinner state stay with their own product.
     */
    @Override
    public int getViewTypeCount() {
        return 5000;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

	/**
	 * Caches a row's controls and its current quantity watcher on the row view's tag so rebinds
	 * can find and replace them.
	 */
	class ViewPlaceHolder
	{
		Spinner dealer_name;
		TextView dsName,product_name,product_value,schemeqty;
		EditText product_qty;
		ImageView remove_btn;
		int childposition_value;
		TextWatcher qtyWatcher;
	}

	/**
	 * Opens a full-width centered dialog to edit a damaged product's quantity, with p_value as the
	 * unit price used to show quantity times price while the user types. Saving needs both fields
	 * filled, writes them to Damage_Product under the damage_orderid order, and opens
	 * DamageProductPreview only if a row was updated.
	 */
	private void showDialog(String prod_id, final String p_value, String qty)
	{
		final String p_id = prod_id;
		final Dialog dialog = new Dialog(_context, R.style.DialogSlideAnim);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.edit_qty_layout);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		// The window's current attributes are copied first so only width, height and gravity
		// change.
		params.copyFrom(dialog.getWindow().getAttributes());
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		params.gravity = Gravity.CENTER;
		dialog.getWindow().setAttributes(params);
		prod_qty = (EditText) dialog.findViewById(R.id.edit_qty1);
		prod_value = (EditText) dialog.findViewById(R.id.edit_valu1);
		Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes1);

		prod_qty.setText(qty);

		prod_qty.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
				
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
				
			}

			@Override
			public void afterTextChanged(Editable arg0) {
				
				// Empty input is treated as 0, so the value field shows 0.
				enter_qty =  arg0.toString();
				if(enter_qty.equals(""))
					enter_qty = "0";
				
				double prod_value2 = Double.parseDouble(enter_qty) * Double.parseDouble(p_value);
				prod_value.setText(String.valueOf(df.format(prod_value2)));
			}
		});
		
		btn_yes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				current_orderid = Constants.getPrefrence(_context, "damage_orderid");

				ContentValues values = new ContentValues();
				value_str = prod_value.getText().toString();
				prod_qty_str  = prod_qty.getText().toString();

				// With either field empty nothing is saved and the dialog stays open; once both
				// are filled the dialog closes whether or not the update changed a row.
				if(!prod_qty_str.equals("") && !value_str.equals("")){
					System.out.println(value_str+" \n "+prod_qty_str);
					values.clear();
					values.put("damage_product_quantity", prod_qty_str);
					values.put("damage_product_sale_value", value_str);

					long a = db.UpdateDamageProduct("Damage_Product", values, current_orderid, p_id);

					if(a>0)
					{
						Intent intent = new Intent(_context,DamageProductPreview.class);
						_context.startActivity(intent);
					}
					
					dialog.dismiss();
				}
			}
		});
		dialog.show();
	}

}
