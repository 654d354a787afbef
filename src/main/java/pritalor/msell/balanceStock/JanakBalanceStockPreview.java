/*
 * Shows the saved stock-in-hand rows for the order id stored under the "Balance_order_Id"
 * preference. It loads them from the database into parallel lists that back the list view and
 * reads the order totals into the header views. Tapping a row looks up that product's dealer rates
 * and opens an edit dialog. The dialog prices the row as cases times dealer_rate plus pieces times
 * dealer_pcs_rate, updates the row by its id and restarts this screen. Submit needs at least one
 * row for the order; back and up ask for confirmation and then delete the order's rows.
 */
package pritalor.msell.balanceStock;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.text.DecimalFormat;
import java.util.ArrayList;

import pritalor.msell.Distributor.Distributor;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Variables;

public class JanakBalanceStockPreview extends AppCompatActivity{
	TextView mBalanceTotalTextView, mRetailerTextView, balanceStock_preview_secondary,mBalancePieceTextView;
	private TextView mBalanceValueTextView;
	Button mAddMoreDamageButton, mSubmitButton;
	private ArrayList<Integer> autoIncrementIdArray;
	DataBaseManipulate dm;
	Context mCtx;
	String r_id;
	private EditText prod_qty,prod_pcs,prod_value;
	private String total_value;
	private DecimalFormat df = new DecimalFormat("#.##");
	private String current_orderid = "";
	String orderid;
	private String enter_qty = "",value_str="",prod_qty_str="",retailer_id="", mcc_mnc_lac_cellId = "",r_name="";
	private String prod_pcs_str;
	ListView mDamagePreviewListView;
	JanakBalanceProductPreviewAdapter mDamageProductAdapter;
	/**
	 * Each list is filled in step by prepareListData, so index i in every list, and in
	 * autoIncrementIdArray, describes the same database row. The product-code list is static so
	 * getActivityarray can read it, and each onCreate replaces it.
	 */
	private static ArrayList<String> prod_idarray, prod_namearray, prod_qtyarray,prod_secondaryqtyarray,manufacter_array,prod_valuearray;
	private ArrayList<String> prod_pcs_array;
	/**
	 * One instance is reused for every row update; it is cleared before each use so columns from
	 * an earlier edit are not written again.
	 */
	ContentValues cv;
	private String order_key;
	String Tag;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.balanacestockpreview1);
		
		mCtx = this;
		dm = new DataBaseManipulate(this);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle("Stock In Hand Preview");
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		prod_idarray = new ArrayList<>();
		prod_namearray = new ArrayList<>();
		prod_qtyarray = new ArrayList<>();
		prod_valuearray = new ArrayList<>();
		manufacter_array= new ArrayList<>();
		prod_secondaryqtyarray = new ArrayList<>();
		prod_pcs_array = new ArrayList<>();
		order_key = getIntent().getStringExtra("order_key");
		autoIncrementIdArray = new ArrayList<>();
		cv = new ContentValues();
		// Every query, update and delete on this screen is keyed on this order id.
		orderid = Constants.getPrefrence(mCtx, "Balance_order_Id");
		mBalanceTotalTextView = (TextView)findViewById(R.id.balanceStock_preview_qty);
		mRetailerTextView = (TextView) findViewById(R.id.retailer_balance_stock_preview_tv);
		mDamagePreviewListView = (ListView) findViewById(R.id.balancestock_product_mainlistview);
		balanceStock_preview_secondary=(TextView)findViewById(R.id.balanceStock_preview_secondary);
		mBalancePieceTextView=(TextView)findViewById(R.id.balanceStock_preview_piece);
		mBalanceValueTextView=(TextView)findViewById(R.id.balanceStock_preview_value);
		// Loading must come before setAdapter, which takes these same list objects. It must also
		// come before the retailer name is shown, because r_name is only set while rows are read
		// and stays "" when the order has no rows.
		prepareListData(orderid);
		setAdapter();
		mRetailerTextView.setText(r_name);
		mSubmitButton = (Button) findViewById(R.id.balance_bookorder);
		mAddMoreDamageButton = (Button) findViewById(R.id.damage_addmore);
		setTotalValue();

		mDamagePreviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
									int position, long arg3) {
				// The click position indexes the parallel lists directly, so this relies on the
				// adapter showing rows in the same order they were loaded.
				String product_id = prod_idarray.get(position);
				String product_name = (String) mDamagePreviewListView
						.getItemAtPosition(position);
				// If several rate rows come back, the last one wins. If none come back, both rates
				// stay "0", so the dialog computes a value of 0.00.
				Cursor c=dm.getProductRate(product_id);
				String dealerRate="0",dealerPcsRate="0";
				if(c.getCount()>0){
					if(c.moveToFirst()){
						do{
							dealerRate=c.getString(c.getColumnIndex("dealer_rate"));
							dealerPcsRate=c.getString(c.getColumnIndex("dealer_pcs_rate"));

						}while(c.moveToNext());
					}
				}
				c.close();
				showDialog(product_id,product_name,dealerRate,dealerPcsRate,
						prod_qtyarray.get(position), prod_pcs_array.get(position),
						prod_valuearray.get(position),autoIncrementIdArray.get(position));
			}
		});

		mSubmitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Submitting is refused with a toast unless at least one Balance_Stock row exists
				// for this order.
				int count=dm.getOrderCount("Balance_Stock", orderid, "balance_order_id");
				if(count>0){
					dm.insertStatusOfSyncData();
					Constants.customToast(JanakBalanceStockPreview.this, "Stock In Hand Submitted",0);
					Intent newintent=new Intent(mCtx,Distributor.class);
					// CLEAR_TOP returns to an existing Distributor instance and removes the
					// activities stacked above it.
					newintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(newintent);
					finish();
					overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
					
				}else{
					Constants.customToast(JanakBalanceStockPreview.this, "Please Add Item", 2);
				}
			}
		});

		mAddMoreDamageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Leaves for the entry screen and finishes this preview; the rows already saved
				// stay in the database.
				Intent newintent=new Intent(mCtx,JanakBalanceStock.class);
				startActivity(newintent);
				finish();
				overridePendingTransition(R.anim.exit_animation_enter_from_right,R.anim.exit_animation_leave_to_right);
			}
		});
	}

	/**
	 * Fills the header totals for the current order. The value view ends up with the last cursor
	 * row's total_value, or "0" when the cursor is empty. The quantity, piece and secondary views
	 * are written only when their query returns non-empty text; otherwise they keep the text they
	 * already had.
	 */
	public void setTotalValue() {


		String total_qty = dm.getbalanceTotalsome(orderid);
		Cursor c = dm.getbalanceTotal(orderid);

		if(c.getCount()>0){
			if(c.moveToFirst()){
				do{
					total_value=c.getString(c.getColumnIndex("total_value"));
					mBalanceValueTextView.setText(total_value);
				}while(c.moveToNext());
			}
		}else{
			mBalanceValueTextView.setText("0");
		}
		c.close();
		if (total_qty != null && !total_qty.isEmpty()) {
			Double.valueOf(total_qty);
			mBalanceTotalTextView.setText(total_qty);
		}else {
			total_qty="0";
		}

		String total_pieces = dm.getbalanceTotalsome11(orderid);
		if (total_pieces != null && !total_pieces.isEmpty()) {
			Double.valueOf(total_qty);
			mBalancePieceTextView.setText(total_pieces);
		}
		String d=dm.getbalanceTotalsomeSecondaryQty(orderid);
		if (d != null && !d.isEmpty()){
			balanceStock_preview_secondary.setText(d);
		}
	}

	/**
	 * The adapter gets the same list objects that prepareListData filled, plus the order id and
	 * the row ids.
	 */
	private void setAdapter() {
		mDamageProductAdapter = new JanakBalanceProductPreviewAdapter(mCtx,prod_idarray, prod_namearray, prod_qtyarray,
				prod_secondaryqtyarray,prod_pcs_array,prod_valuearray, manufacter_array, orderid, autoIncrementIdArray);
		mDamagePreviewListView.setAdapter(mDamageProductAdapter);

	}

	@Override
	public void onBackPressed() {

		cancel_Dialog();
	}

	/**
	 * The dialog cannot be dismissed by touching outside it or by the back key, so the user has to
	 * pick Yes or No.
	 */
	public void cancel_Dialog() {

		final Dialog dialog = new Dialog(this,R.style.DialogSlideAnim);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.dialog);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity=Gravity.CENTER;
		dialog.getWindow().setAttributes(lp);
		// create alert dialog
		ImageView icon_image = (ImageView) dialog.findViewById(R.id.title_icon);
		TextView txt_dialog_title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
		TextView alert_text = (TextView) dialog.findViewById(R.id.text_dialog);
		Button cancelButton = (Button) dialog.findViewById(R.id.btn_cancel);
		Button yes= (Button) dialog.findViewById(R.id.Ok_btn);
		icon_image.setImageResource(android.R.drawable.ic_dialog_alert);
		txt_dialog_title.setText("Cancel");
		alert_text.setText("Do you really want to cancel ?");
		cancelButton.setText("No");
		yes.setText("Yes");
		// on confirm, discard this balance stock order and return to the distributor screen
		yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The delete runs only when rows exist for this order. Navigation to Distributor
				// happens either way.
				int count=dm.getOrderCount("Balance_Stock", orderid, "balance_order_id");
				if(count>0){
					dm.deleteBalanceStock("Balance_Stock", orderid, "false");
				}
				Intent intent=new Intent(JanakBalanceStockPreview.this,Distributor.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				dialog.dismiss();
				finish();
			}
		});
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		// Display the custom alert dialog on interface
		dialog.show();
	}

	@Override
	public boolean onSupportNavigateUp() {
		cancel_Dialog();
		return true;
	}

	/**
	 * Each call overwrites the prod_qty, prod_pcs and prod_value fields, and both text watchers
	 * read the other field through them. The value field is disabled, so it only ever holds the
	 * computed amount.
	 */
	private void showDialog(final String product_id, String product_name, final String dealerRate, final String dealerPcsRate,
							String qty, String pcs, String value, final int autoid) {
		final Dialog dialog = new Dialog(mCtx,R.style.DialogSlideAnim);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialoglist);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity=Gravity.CENTER;
		dialog.getWindow().setAttributes(lp);
		TextView alert_text = (TextView) dialog.findViewById(R.id.text_dialog);
		prod_qty=(EditText)dialog.findViewById(R.id.edit_qty);
		prod_pcs=(EditText)dialog.findViewById(R.id.edit_pcs);
		prod_value=(EditText)dialog.findViewById(R.id.edit_value);
		prod_value.setEnabled(false);
		Button yes = (Button) dialog.findViewById(R.id.btn_yes);
		Button No = (Button) dialog.findViewById(R.id.btn_no);
		alert_text.setText(product_name);
		
		// The saved texts are set before the watchers are attached, so the dialog first shows the
		// stored value instead of recomputing it.
		prod_qty.setText(qty);
		prod_value.setText(value);
		prod_pcs.setText(pcs);

		// Worked example: with dealerRate 120, dealerPcsRate 10, cases 2 and pieces 3, the value
		// is 2*120 + 3*10 = 270, shown as 270.00. If cases is cleared while pieces is 3, the value
		// becomes 30.00; if both are empty, the value is cleared. Non-numeric text throws inside
		// the try, leaving the value unchanged.
		prod_qty.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				Double qty_prod,pcs_prod,rate;
				try {
					String qty = s.toString();
					if (!qty.equals("")) {
						pcs_prod=0.0;
						rate=0.0;
						String pieces=prod_pcs.getText().toString();
						if(pieces.isEmpty()||pieces.equals("")){
							pcs_prod=0.0;
						}else{
							pcs_prod=Double.valueOf(dealerPcsRate)*Double.valueOf(pieces);
						}
						rate=(Double.valueOf(dealerRate)*Double.valueOf(qty)) + pcs_prod ;
						prod_value.setText(String.format("%.2f", rate));
					} else {
						String pieces=prod_pcs.getText().toString();
						if(pieces.isEmpty()&&pieces.equals("")){
							prod_value.setText("");
						}else{
							qty_prod = Double.valueOf(dealerPcsRate)* Double.valueOf(pieces);
							prod_value.setText(String.format("%.2f", qty_prod));
						}

					}
				}catch (Exception e) {e.printStackTrace();}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
		});
		// Mirrors the cases watcher with the roles swapped, so editing either field gives the same
		// total for the same pair of inputs.
		prod_pcs.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				Double qty_prod,pcs_prod,rate;

				try {
					String pcs = prod_pcs.getText().toString();
					if (!pcs.isEmpty()) {
						qty_prod=0.0;
						rate=0.0;
						String qty=prod_qty.getText().toString();
						if(qty.isEmpty()||qty.equals("")){
							qty_prod=0.0;
						}else{
							qty_prod=Double.valueOf(dealerRate)*Double.valueOf(qty);
						}
						rate=(Double.valueOf(dealerPcsRate)*Double.valueOf(pcs)) + qty_prod ;
						prod_value.setText(String.format("%.2f", rate));
					}else{
						String qty=prod_qty.getText().toString();
						if(qty.isEmpty()&&qty.equals("")){
							prod_value.setText("");
						}else{
							pcs_prod = Double.valueOf(dealerRate)*(Double.valueOf(qty));
							prod_value.setText(String.format("%.2f", pcs_prod));
						}
					}
				} catch (Exception e) {  }
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
		});
		yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				value_str = prod_value.getText().toString();
				prod_qty_str = prod_qty.getText().toString();
				prod_pcs_str=prod_pcs.getText().toString();
				// && binds tighter than ||, so the row passes if either cases or pieces is
				// non-empty and not "0". For example, cases "0" with pieces "3" passes, while
				// cases "" with pieces "0" is rejected. Text such as "0.0" is not equal to "0", so
				// it passes.
				if(!prod_qty_str.equals("")&&!prod_qty_str.equals("0")
						||!prod_pcs_str.equals("")&&!prod_pcs_str.equals("0")){
					if(!value_str.equals("")){
						System.out.println(value_str + " \n " + prod_qty_str);
						cv.clear();
						// Empty fields are stored as "0" so the columns never receive empty text.
						cv.put("balance_cases",prod_qty_str.isEmpty() ? "0" : prod_qty_str);
						cv.put("balance_pieces",prod_pcs_str.isEmpty() ? "0" : prod_pcs_str);
						cv.put("value_str",value_str.isEmpty() ? "0" : value_str);
						// The update targets a single row through its auto-increment id. On
						// success, this screen restarts and finishes so all lists and totals
						// reload from the database. The dialog is dismissed whether or not the
						// update changed a row.
						long i=dm.updateProductDetail("Balance_Stock", cv,autoid,"id");
						if(i>0){
							Intent newintent=new Intent(mCtx,JanakBalanceStockPreview.class);
							newintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(newintent);
							finish();
						}
							dialog.dismiss();

					}else{
						Constants.customToast(JanakBalanceStockPreview.this, "Please Fill Quantity !!",2);
					}
				}else{
					Constants.customToast(JanakBalanceStockPreview.this, "Please Fill Quantity !!",2);
				}
			}
		});

		No.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}
	/**
	 * Appends each cursor row to all seven lists in the same order, which keeps the lists aligned.
	 * r_name and r_id are overwritten on every row, so they end up holding the last row's dealer.
	 * An empty cursor leaves every list empty.
	 */
	private void prepareListData(String order_id) {
		Cursor c=dm.getAllbalnceProduct1(order_id);
		if(c.getCount()> 0){
			if(c.moveToFirst()){
				do{
					String name=c.getString(c.getColumnIndex("balance_product_name"));
					String qty=c.getString(c.getColumnIndex("balance_cases"));
					String secondaryqty=c.getString(c.getColumnIndex("balance_secondary_qty"));
					String pcs=c.getString(c.getColumnIndex("balance_pieces"));
					String rate=c.getString(c.getColumnIndex("balance_mrp"));
					String date=c.getString(c.getColumnIndex("balance_manuf_date"));
					String code=c.getString(c.getColumnIndex("balance_product_code_"));
					r_name=c.getString(c.getColumnIndex("balance_dealer_name"));
					r_id=c.getString(c.getColumnIndex("balance_dealer_id"));
					
					
					String total_value=c.getString(c.getColumnIndex("value_str"));
					int autoid=c.getInt(c.getColumnIndex("id"));
					autoIncrementIdArray.add(autoid);
					prod_namearray.add(name);
					prod_qtyarray.add(qty);
					prod_secondaryqtyarray.add(secondaryqty);
					prod_pcs_array.add(pcs);
					prod_valuearray.add(total_value);
					prod_idarray.add(code);
					manufacter_array.add(date);
				}while(c.moveToNext());
			}
		}
		c.close();
		
	}
	
	/**
	 * Reads the static product-code list by position. It only works after an onCreate has created
	 * the list, and the position must be smaller than the number of loaded rows.
	 */
	public static String getActivityarray(int id) {
		String value = prod_idarray.get(id);
		return value;

	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	  return super.onOptionsItemSelected(item);
	}

		

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so returning from the system settings checks the time setting
		// again and shows the prompt again if automatic time is still off.
		if (!Variables.isTimeAutomatic(mCtx)) {
			Variables.dialogAutomaticDateTime(mCtx);
		}
	}
			
}
