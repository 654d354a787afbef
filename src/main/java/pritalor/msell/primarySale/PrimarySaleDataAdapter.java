/*
 * Backs an expandable product list for entering a dealer order. Groups are header strings, and
 * each child row is a product name whose cases, pieces, weight, rate, scheme, batch, date and
 * scanner boxes are built in getChildView. Typed text is kept in per-row arrays indexed by a row
 * key so it survives redraws, and text watchers copy it into string-keyed maps while recomputing
 * the row's value. When a group collapses, onGroupCollapsed reads each child's map entries, fills
 * gaps with zeros, writes qualifying rows through insertToTable into Primary_Sale or Sale_Return,
 * and then clears every map. Scan taps remember the row in static fields and launch a scanner
 * through the PrimarySale activity, so setActivity must run before any scan.
 */
package pritalor.msell.primarySale;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;

/**
 * Implements the activity's scan-result callback so scanned text can come back through
 * getScanData. All row state lives in the fields below and is shared by every row view this
 * adapter draws.
 */
public class PrimarySaleDataAdapter extends BaseExpandableListAdapter implements PrimarySale.afterScanDatalistener {

	/**
	 * Group titles in display order. alldata maps each title to its child product names, and
	 * getChild and getChildrenCount both look up through it, so every title needs an entry there.
	 */
	private List<String> prodheader;
	private HashMap<String, List<String>> alldata;
	/**
	 * Reassigned on each getGroupView call, so it holds the header of the last group drawn.
	 */
	private LinearLayout group_header;;
	private Context mContext;
	/**
	 * Per-row arrays hold the raw text of each input box, indexed by the row key. The watchers
	 * write them and getChildView reads them back on every redraw; collapsing a group does not
	 * clear them.
	 */
	private String[] procase;
	private String[] schemeQtyArr;
	private String[] propiece;
	private String[] proweight;
	private String[] proScheme;
	private String[] proScanner;
	private String[] valueArray;
	private String[] pro_batch_no;
	private String[] pro_manuf_date;

	/**
	 * Used for product lookups, for setting values (getUrlList, company and role ids) and for the
	 * inserts made on collapse.
	 */
	private DataBaseManipulate db;
	/**
	 * Written into every saved row. It stays "" until a Sale_Return save sets it to "sale_return",
	 * and after that it keeps that value for later saves.
	 */
	String type = "";
	/**
	 * Scratch values filled from the product cursor in getChildView. They are copied into that
	 * row's maps at once, because drawing the next row overwrites them.
	 */
	private String value = "";
	private String pro_code = "";
	private String casevalue = "";
	private String headerproid = "";

	/**
	 * Maps keyed by "" + row key collect what onGroupCollapsed saves. getChildView and the
	 * watchers fill them, and onGroupCollapsed clears all of them after saving.
	 */
	private HashMap<String, String> casehashmap = new HashMap<String, String>();
	private HashMap<String, String> procodehmap = new HashMap<String, String>();
	private HashMap<String, String> piecehashmap = new HashMap<String, String>();
	private HashMap<String, String> schemeQtyhashmap = new HashMap<String, String>();
	private HashMap<String, String> weighthashmap = new HashMap<String, String>();
	/**
	 * Holds the text of the SchemeQty box (pro_scheme), which is distinct from schemeQtyhashmap,
	 * the box shown only for company 52.
	 */
	private HashMap<String, String> proScheme34 = new HashMap<String, String>();
	
	private HashMap<String, String> prodnamehashmap = new HashMap<String, String>();
	private HashMap<String, String> valuehashmap = new HashMap<String, String>();
	private HashMap<String, String> casevaluehashmap = new HashMap<String, String>();
	private HashMap<String, String> prodheaderids = new HashMap<String, String>();
	private HashMap<String, String> proScannerText = new HashMap<String, String>();
	private HashMap<String, String> manuf_date_hashmap = new HashMap<String, String>();
	private HashMap<String, String> batch_no_hashmap = new HashMap<String, String>();
	
	/**
	 * Per-row scratch values set inside the onGroupCollapsed loop before each insert.
	 */
	String schemeQty = "";
	String schemeQty1 = "";
	String scanner = "";
	/**
	 * Fixed for the adapter's lifetime and copied into every row insertToTable writes.
	 */
	private String dealer_id = "";
	private String dealer_name = "";
	private String order_id = "";
	private String current_date = "";
	private String current_time = "";
	private String value_str;
	
	private String retailer_id="";
	private String retailer_name="";
	private String beat_id="";
	
	/**
	 * Rates read from the product cursor in getChildView. onGroupCollapsed later reuses the same
	 * fields to carry each row's saved rates into insertToTable.
	 */
	private String case_rate;
	private String pcs_rate;
	private String weightRate;
	private HashMap<String, String> case_rate_hashmap = new HashMap<String, String>();
	private HashMap<String, String> pcs_rate_hashmap = new HashMap<String, String>();
	private HashMap<String, String> weight_rate_hashmap = new HashMap<String, String>();
	
	/**
	 * Set per child by onGroupCollapsed. insertToTable reads proname, procode and GRPNMAE directly
	 * from these fields rather than from its arguments, so they must be set before each call.
	 */
	String prodcaseval = "";
	String gpid = "";
	String procode = "";
	String cases = "";
	String piecesVal = "";
	String proname = "";
	String price = "";
	String GRPNMAE = "";
	/**
	 * Holds the row value as last shown in et_values_text; it becomes value_str in the saved row.
	 */
	private HashMap<String, String> newValueHashmap = new HashMap<String, String>();
	/**
	 * Re-read from the database each time a child row is drawn.
	 */
	String company_id = "";
	String role_id = "";
	
	/**
	 * Cursor column the case rate is read from. The special-process branch switches it to
	 * "product_stock", and it stays switched for every row drawn after that.
	 */
	String column_name = "dealer_rate";
	PrimarySale activity;
	String manuf_date = "";
	String mfg_date = "";
	String batchNumber = "";
	/**
	 * One ContentValues is reused for every insert and is cleared before it is filled.
	 */
	private ContentValues cv;
	/**
	 * Read from preferences on the special-process path of insertToTable, otherwise reset to
	 * empty.
	 */
	String BillDate="";
	String BillNumber="";
	
	/**
	 * Text of each row's rate boxes, indexed by row key like the other per-row arrays.
	 */
	private String[] case_rate_array;
	private String[] pcs_rate_array;
	private String[] weight_rate_array;
	
	/**
	 * Both are re-read from the database on every child draw. assignCode is the setting code
	 * looked up to obtain assignUrl.
	 */
	String url_code="";
	String assignCode = "MANTRAHERBALPROCESS";
	String assignUrl = "";
	
	/**
	 * Stores the activity that launches scans and registers this adapter as its scan-data
	 * listener. scanBar and scanQR launch through this field, so it must be set before any scan
	 * button is tapped.
	 */
	public void setActivity(PrimarySale newObj)
	{
		activity=newObj;
		activity.setScanDataContext(this);
	}
	
	/**
	 * Allocates every per-row array with 999999 slots, so a row key must stay below that. Dealer,
	 * order, date, time, retailer and beat values are stored once and written into every saved
	 * row.
	 */
	public PrimarySaleDataAdapter(Context mContext, List<String> prodheader,
			HashMap<String, List<String>> alldata, String dealer_id, String order_id, String current_date, String current_time, String dealer_name,String retailer_id,String retailer_name,String beat_id) {
		super();
		this.mContext = mContext;
		this.alldata = alldata;
		this.prodheader = prodheader;
		procase = new String[999999];
		schemeQtyArr = new String[999999];
		propiece = new String[999999];
		proweight = new String[999999];
		proScheme = new String[999999];
		proScanner = new String[999999];
		valueArray = new String[999999];
		pro_batch_no = new String[999999];
		pro_manuf_date = new String[999999];
		db = new DataBaseManipulate(mContext);
		cv = new ContentValues();
		this.dealer_id = dealer_id;
		this.order_id = order_id;
		this.current_date = current_date;
		this.current_time = current_time;
		this.dealer_name = dealer_name;
		
		this.retailer_id=retailer_id;
		this.retailer_name=retailer_name;
		this.beat_id=beat_id;
		
		
		case_rate_array = new String[999999];
		pcs_rate_array = new String[999999];
		weight_rate_array = new String[999999];
		
	}
	/**
	 * Leaves the arrays, db and cv unset and stores no context, so only the map fields are usable.
	 * getChildView and insertToTable need the full constructor.
	 */
	public PrimarySaleDataAdapter(Context mContext) {
	}
	/**
	 * These are static, so they are shared by all adapters and hold the last tapped scan row.
	 */
	static int parentscanerposition, childscanerposition;

	/**
	 * Returns the product name string for a child. A missing title in alldata makes the lookup
	 * fail.
	 */
	@Override
	public Object getChild(int groupPosition, int childPosititon) {
		return this.alldata.get(this.prodheader.get(groupPosition))
				.get(childPosititon);
	}

	@Override
	public void onGroupExpanded(int groupPosition) {

		super.onGroupExpanded(groupPosition);
	}

	/**
	 * Ids are plain positions, which is why hasStableIds returns false.
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return this.alldata.get(this.prodheader.get(groupPosition)).size();

	}

	@Override
	public Object getGroup(int groupPosition) {
		return this.prodheader.get(groupPosition);

	}

	@Override
	public int getGroupCount() {
		return this.prodheader.size();
	}

	@Override
	public long getGroupId(int groupPosition) {

		return groupPosition;

	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	/**
	 * Intent action answered by an external barcode scanner app. When no app handles it, the scan
	 * methods show a download dialog.
	 */
	static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";

	/**
	 * Reuses a recycled header view when one is given. Only the title text and the expand or
	 * collapse icon change per group.
	 */
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		String headerTitle = (String) getGroup(groupPosition);

		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this.mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.primaryheader, parent,
					false);
		}

		TextView lblListHeader = (TextView) convertView
				.findViewById(R.id.header);
		ImageView img = (ImageView) convertView.findViewById(R.id.image);
		group_header = (LinearLayout) convertView
				.findViewById(R.id.groupheader);

		lblListHeader.setText(headerTitle);
		if (isExpanded) {
			img.setImageDrawable(mContext.getResources().getDrawable(
					R.drawable.collapse));
		} else {
			img.setImageDrawable(mContext.getResources().getDrawable(
					R.drawable.expand));
		}

		return convertView;
	}

	private static class holderids { 
		TextView  tv_weight_rate;
		EditText Case;
		EditText Piece;
		EditText et_weight;
		EditText SchemeQty;
		EditText Scanner;
		TextView manuf_date;
		EditText BatchNo;
		EditText et_values_text;
		EditText scheme_qty_et;
		TextView proname;
		EditText case_rate;
		EditText pcs_rate;
		ImageView mBarcodeScanner;
		Button mQrCodeScanner;
		int childposition;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		 
		// The product name doubles as the key for the product-code lookup below.
		final String childText = (String) getChild(groupPosition, childPosition);
		
		// Looked up on every draw, so a setting change takes effect the next time a row is drawn.
		url_code = db.getUrlList("WEIGHT_ASSIGN");
		
		assignUrl = db.getUrlList(assignCode);
		
		// a new row view is inflated on every call
		final holderids holder = new holderids();

		// The weight layout is used when the setting's stored value equals its own code; otherwise
		// the plain child layout is used.
		if(!TextUtils.isEmpty(url_code) && url_code.equalsIgnoreCase("WEIGHT_ASSIGN"))
		{
			LayoutInflater weightLayoutInflater = (LayoutInflater) this.mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			LayoutInflater inflater = LayoutInflater.from(mContext);

			// Inflated with no parent, unlike the other branch, and no holder tag is set on this
			// view.
			convertView = inflater.inflate(R.layout.weight_view, null);
			
			holder.Case = (EditText) convertView.findViewById(R.id.pro_case);
			holder.tv_weight_rate = (TextView) convertView.findViewById(R.id.pro_weight_rate);
			holder.et_weight = (EditText) convertView.findViewById(R.id.pro_weight);
			holder.proname = (TextView) convertView.findViewById(R.id.primary_child);
			holder.Piece = (EditText) convertView.findViewById(R.id.pro_piece);
			holder.et_values_text = (EditText) convertView.findViewById(R.id.et_values_text);
			holder.SchemeQty = (EditText) convertView.findViewById(R.id.pro_scheme);
			holder.Scanner = (EditText) convertView.findViewById(R.id.scanner_et);
			holder.mBarcodeScanner = (ImageView) convertView.findViewById(R.id.barcode_scanner);
			holder.mQrCodeScanner = (Button) convertView.findViewById(R.id.qrcode_scanner);
			holder.manuf_date = (TextView) convertView.findViewById(R.id.pro_manuf_balance_child);
			holder.BatchNo = (EditText) convertView.findViewById(R.id.pro_batch);
			// Read from the freshly inflated view, before any stored date is restored into it.
			mfg_date = holder.manuf_date.getText().toString();
			holder.case_rate = (EditText) convertView.findViewById(R.id.pro_case_rate);
			holder.pcs_rate = (EditText) convertView.findViewById(R.id.pro_pcs_rate);
			holder.scheme_qty_et = (EditText) convertView.findViewById(R.id.scheme_qty_et);
			// The weight layout may lack this box. A detached EditText keeps the later setText and
			// listener calls working without showing anything.
			if (holder.scheme_qty_et == null) holder.scheme_qty_et = new EditText(mContext);
		}
		else
		{
			LayoutInflater infalInflater = (LayoutInflater) this.mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.primarychild,
					parent, false);

			convertView.setTag(holder);

			holder.Case = (EditText) convertView.findViewById(R.id.pro_case);
			holder.tv_weight_rate = (TextView) convertView.findViewById(R.id.pro_weight_rate);
			holder.et_weight = (EditText) convertView.findViewById(R.id.pro_weight);
			holder.proname = (TextView) convertView.findViewById(R.id.primary_child);
			holder.Piece = (EditText) convertView.findViewById(R.id.pro_piece);
			holder.et_values_text = (EditText) convertView.findViewById(R.id.et_values_text);
			holder.SchemeQty = (EditText) convertView.findViewById(R.id.pro_scheme);
			holder.Scanner = (EditText) convertView.findViewById(R.id.scanner_et);
			holder.mBarcodeScanner = (ImageView) convertView.findViewById(R.id.barcode_scanner);
			holder.mQrCodeScanner = (Button) convertView.findViewById(R.id.qrcode_scanner);
			holder.manuf_date = (TextView) convertView.findViewById(R.id.pro_manuf_balance_child);
			holder.BatchNo = (EditText) convertView.findViewById(R.id.pro_batch);
			mfg_date = holder.manuf_date.getText().toString();
			holder.scheme_qty_et = (EditText) convertView.findViewById(R.id.scheme_qty_et);
			holder.case_rate = (EditText) convertView.findViewById(R.id.pro_case_rate);
			holder.pcs_rate = (EditText) convertView.findViewById(R.id.pro_pcs_rate);
		}
		
		company_id = db.getCompanyId();
		role_id = db.getPersonRoleId();
		
		// Special process: the case count box is hidden and the editable case-rate box is shown in
		// yellow. The case rate is then read from the stock column of the product row.
		if(assignUrl.equalsIgnoreCase("mantraHerbalProcess"))
		{
			holder.case_rate.setVisibility(View.VISIBLE);
			holder.case_rate.setBackgroundColor(Color.YELLOW);
			holder.Case.setVisibility(View.GONE);
			holder.manuf_date.setVisibility(View.VISIBLE);
			holder.BatchNo.setVisibility(View.VISIBLE);
			holder.pcs_rate.setEnabled(true);
			holder.pcs_rate.setFocusable(true);
			column_name = "product_stock";
		}
		
		
		String url = db.getUrlList("PRIMARY_IN_CASE");
			
		// orders taken in cases only hide the piece inputs
		if(!TextUtils.isEmpty(url) || !url.equals(""))
		{
			holder.Piece.setVisibility(View.GONE);
			holder.pcs_rate.setVisibility(View.GONE);
		}
		 	
		// Only company 52 gets the scheme quantity box and may edit the case rate; every other
		// company gets a read-only rate.
		if(!TextUtils.isEmpty(company_id) && company_id.equalsIgnoreCase("52"))
		{
			holder.scheme_qty_et.setVisibility(View.VISIBLE);
			holder.case_rate.setEnabled(true);
			holder.case_rate.setFocusable(true);
		}
		else
		{
			holder.scheme_qty_et.setVisibility(View.GONE);
			holder.case_rate.setEnabled(false);
			holder.case_rate.setFocusable(false);
		}
		
		// The row index is the row's flat place in the list (Constants.rowKey), which no other
		// row shares. Every per-row array and map uses it, as a number or as its string.
		int pos = Constants.rowKey(this, groupPosition, childPosition);
		// Each watcher below writes the arrays through holder.childposition and the maps through
		// pos; both carry the same row key.
		holder.childposition = pos;

		// Boxes are restored before any watcher is added further down, so these setText calls do
		// not fire the watchers.
		holder.proname.setText(childText);
		holder.et_values_text.setText(valueArray[pos]);
		holder.scheme_qty_et.setText(schemeQtyArr[pos]);
		holder.Case.setText(procase[pos]);
		holder.Piece.setText(propiece[pos]);
		holder.SchemeQty.setText(proScheme[pos]);
		holder.Scanner.setText(proScanner[pos]);
		holder.BatchNo.setText(pro_batch_no[pos]);
		holder.manuf_date.setText(pro_manuf_date[pos]);
		holder.manuf_date.setFocusable(false);
		holder.case_rate.setText(case_rate_array[pos]);
		holder.pcs_rate.setText(pcs_rate_array[pos]);
		holder.et_weight.setText(proweight[pos]);
		holder.tv_weight_rate.setText(weight_rate_array[pos]);
		
		// read the product code and rates of this product from the db
		try{
			// Every matching row is read, and the values of the last row are the ones kept.
			Cursor cursor =db.check_product_code(childText);
			if(cursor!=null && cursor.moveToFirst())
			{
				do
				{
					pro_code = cursor.getString(cursor.getColumnIndex("p_code"));
					value = cursor.getString(cursor.getColumnIndex("p_value"));
					casevalue = cursor.getString(cursor.getColumnIndex("casevalue"));
					headerproid = cursor.getString(cursor.getColumnIndex("categoryid"));
					case_rate= cursor.getString(cursor.getColumnIndex(column_name));
					pcs_rate=cursor.getString(cursor.getColumnIndex("dealer_pcs_rate"));
					weightRate=cursor.getString(cursor.getColumnIndex("dealer_weight_rate"));
				}while(cursor.moveToNext());
			}
			// Closed before the maps are filled, so the cursor is released on both the found and
			// not-found paths.
			if(cursor!=null) cursor.close();
			
			// The stored manufacturing date is reset to empty on every draw, so the date box shows
			// blank after a redraw.
			pro_manuf_date[holder.childposition] = "";
			holder.manuf_date.setText(pro_manuf_date[pos]);
			
			holder.BatchNo.setText(pro_batch_no[pos]);
			// The database rate fills a rate box only when it is empty, so a rate typed in an
			// earlier draw survives the redraw.
			if(holder.case_rate.getText().toString()==null){
				holder.case_rate.setText(case_rate);
			}else{
				if(holder.case_rate.getText().toString().isEmpty()){
					holder.case_rate.setText(case_rate);
				}
			}
			if(holder.pcs_rate.getText().toString()==null){
				holder.pcs_rate.setText(pcs_rate);
			}else{
				if(holder.pcs_rate.getText().toString().isEmpty()){
					holder.pcs_rate.setText(pcs_rate);
				}
			}
			if(TextUtils.isEmpty(holder.tv_weight_rate.getText().toString()))
			{
				holder.tv_weight_rate.setText(weightRate);
			}
			
			
			// Remembers the tapped row in the static fields, because getScanData only receives the
			// scanned text, not a position.
			holder.mBarcodeScanner.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					childscanerposition = childPosition;
					parentscanerposition = groupPosition;
					scanBar(v);
					String formatName = format;
					String result = contents;
					holder.Scanner.setText(contents);
				}

			});
			
			// Holds the text restored from proScanner, which getScanData fills after a scan.
			String sScannerText = holder.Scanner.getText().toString();
			
			procodehmap.put("" + pos, pro_code);
			
			prodnamehashmap.put("" + pos,childText);
			casevaluehashmap.put("" + pos, casevalue);
			prodheaderids.put("" + pos, headerproid);
			valuehashmap.put("" + pos, value);
			proScannerText.put("" + pos,sScannerText); 
			// A rate typed in the box wins over the database rate.
			case_rate_hashmap.put("" + pos,holder.case_rate.getText().length() > 0 ? holder.case_rate.getText().toString() : case_rate); 
			// The piece and weight rates always come from the database, not from what the boxes
			// show.
			pcs_rate_hashmap.put("" + pos,pcs_rate);
			
			weight_rate_hashmap.put("" + pos,weightRate);
			// The text restored above goes back into the maps that the last collapse cleared, so
			// a row saved again keeps the entries that were not retyped.
			casehashmap.put("" + pos, holder.Case.getText().toString());
			piecehashmap.put("" + pos, holder.Piece.getText().toString());
			// Only non-empty text is stored, so an untouched box leaves no entry and
			// onGroupCollapsed fills in "0" for it.
			if (!holder.et_values_text.getText().toString().isEmpty()) {
				newValueHashmap.put("" + pos, holder.et_values_text.getText().toString());
			}
			if (!holder.SchemeQty.getText().toString().isEmpty()) {
				proScheme34.put("" + pos, holder.SchemeQty.getText().toString());
			}
			if (!holder.scheme_qty_et.getText().toString().isEmpty()) {
				schemeQtyhashmap.put("" + pos, holder.scheme_qty_et.getText().toString());
			}
			if (!holder.et_weight.getText().toString().isEmpty()) {
				weighthashmap.put("" + pos, holder.et_weight.getText().toString());
			}
			if (!holder.BatchNo.getText().toString().isEmpty()) {
				batch_no_hashmap.put("" + pos, holder.BatchNo.getText().toString());
			}
			
		}catch(Exception ex){
			ex.printStackTrace();
		}		
		
		// Picks a manufacturing date for the row. It is stored in the array and in
		// manuf_date_hashmap, the only place onGroupCollapsed reads a date from.
		holder.manuf_date.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final Calendar c = Calendar.getInstance();

				// The picker opens on today's date.
				DatePickerDialog dpd = new DatePickerDialog(mContext,
						new DatePickerDialog.OnDateSetListener() {

							@Override
							public void onDateSet(DatePicker view, int year,
									int monthOfYear, int dayOfMonth) {
								
								// monthOfYear is zero-based as DatePicker delivers it and is
								// passed unchanged to Validation.dateFormat.
								String selectedDate = Validation.dateFormat(monthOfYear, dayOfMonth, year);
								pro_manuf_date[holder.childposition] = selectedDate;
								holder.manuf_date.setText(pro_manuf_date[pos]);
								manuf_date_hashmap.put("" + pos, selectedDate);
								
								System.out.println("manuf_date_hashmap------------"+manuf_date_hashmap.toString());
								
							}

						}, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
						c.get(Calendar.DAY_OF_MONTH));
				dpd.show();
				
				
				
			}
		});
		
		// Keeps the batch number in the array for redraws and in the map for saving; an empty box
		// stores "".
		holder.BatchNo.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {

			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {

			}

			@Override
			public void afterTextChanged(Editable arg0) {
				
				pro_batch_no[holder.childposition] = arg0.toString();
				
				batchNumber = holder.BatchNo.getText().toString();
				batch_no_hashmap.put("" + pos, batchNumber);
			}

		});
		
		// Recomputes the row value whenever the weight changes. Writes to et_values_text also fire
		// its own watcher, which stores the shown text in newValueHashmap.
		holder.et_weight.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int arg1, int arg2,
					int arg3) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int arg1,
					int arg2, int arg3) {

			}

			@Override
			public void afterTextChanged(Editable arg0) {
				proweight[holder.childposition] = arg0.toString();

				String weightqty = holder.et_weight.getText().toString();
				
				// checking weight string is empty or not
				if(TextUtils.isEmpty(weightqty) && weightqty.equals(""))
				{

					// With weight cleared, pieces and cases are valued from the boxes. E.g. 3
					// pieces at 10 plus 2 cases at 12.5 gives 30 + 25 = 55.0, shown as "55.0".
					String piecesqty = holder.Piece.getText().toString();
					String caseqty = holder.Case.getText().toString();
					Double pieceTotal = 0.0, totalPrice = 0.0;

					if (piecesqty.isEmpty() && piecesqty.equals("")) {

					} else {
						pieceTotal = Double.valueOf(holder.pcs_rate.getText().toString())*Double.valueOf(piecesqty);

						newValueHashmap.put("" + pos, String.format("%.2f", pieceTotal));

						holder.et_values_text.setText(String.format("%.2f", pieceTotal));
					}

					if (caseqty.isEmpty() && caseqty.equals("")) {

						newValueHashmap.put("" + pos, "");

						holder.et_values_text.setText("");

					} else {
						Double multi_total_case = Double.valueOf(holder.case_rate.getText().toString())*Double.valueOf(caseqty);

						newValueHashmap.put("" + pos, String.format("%.2f", multi_total_case));

						holder.et_values_text.setText(String.format("%.2f", multi_total_case));

						totalPrice = multi_total_case + pieceTotal;
					}
					
					String value = String.valueOf(totalPrice);
					weighthashmap.put(
							"" + pos,
							"");
					newValueHashmap.put("" + pos, String.format("%.2f", totalPrice));

					holder.et_values_text.setText(value);
					
					System.out.println("casehashmap------------"+weighthashmap.toString());
				}
				else
				{
					// With a weight, pieces and cases come from the maps and the rates from the
					// boxes. E.g. weight 2 at rate 40 plus 3 pieces at 10 gives 80 + 30 = 110,
					// shown as "110.00".
					weighthashmap.put(
							"" + pos,
							weightqty);
					
					System.out.println("weighthashmap--------"+String.valueOf(weighthashmap));
					
					// Missing when the row has not been redrawn since the last collapse cleared
					// the map; the weight then counts at rate 0.0.
					String weight_wt = weight_rate_hashmap.get(
							"" + pos);
					
					if(weight_wt==null)
					{
						weight_wt = "0.0";
					}
					weightqty = weightqty.equals("") ? "0" : weightqty;
					
					double total = (Double.parseDouble(weight_wt)*Double.parseDouble(weightqty));
					DecimalFormat df = new DecimalFormat("#.##");
					String tot = df.format(total);
					
					// pieces
					String pieceCase = piecehashmap.get(
							"" + pos);

					if (pieceCase == null) {
						pieceCase = "";
					}
					Double pcsTotal = 0.0;
					if (pieceCase.isEmpty() && pieceCase.equals("")) {
						pcsTotal = 0.0;
					} else {
						pcsTotal = lineAmount(holder.pcs_rate.getText().toString(), pieceCase);
					}
					
					// cases
					String case_pcs = casehashmap.get(
							"" + pos);

					if (case_pcs == null) {
						case_pcs = "";
					}
					Double caseTotal = 0.0;
					if (case_pcs.isEmpty() && case_pcs.equals("")) {
						caseTotal = 0.0;
					} else {
						caseTotal = lineAmount(holder.case_rate.getText().toString(), case_pcs);
					}
					
					
					
					if(tot.equals(null) || tot.isEmpty() || tot.equals("") || tot==null)
					{
						tot = "0.0";
					}
					
					
					Double total_today = pcsTotal+caseTotal+Double.valueOf(tot);
					holder.et_values_text.setText(String.format("%.2f", total_today));
					// Written after setText, so the map ends with "110.0" from this line rather
					// than the "110.00" the value watcher stored.
					newValueHashmap.put("" + pos, String.valueOf(total_today));
					
				}
				
				
				
			}

		});
		
		
		
		
		
		// Recomputes the row value from cases, pieces and weight whenever the case count changes.
		holder.Case.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int arg1, int arg2,
					int arg3) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int arg1,
					int arg2, int arg3) {

			}

			@Override
			public void afterTextChanged(Editable arg0) {
				procase[holder.childposition] = arg0.toString();

				String casess = holder.Case.getText().toString();
				
				// a lone leading zero is not accepted
				if(arg0.toString().length() == 1 && arg0.toString().startsWith("0")) {
					  // Clearing the text fires this watcher again with an empty value before the
					  // current call finishes.
					  arg0.clear();
					  
					}
				
				// E.g. 4 cases at rate 12.5 with no pieces or weight gives "50.00".
				if (!casess.isEmpty()) {
					casehashmap.put(
							"" + pos,
							casess);
					
					System.out.println("casehashmap------------"+casehashmap.toString());
					
					Double pieceTotal = 0.0;
					Double multi_total = 0.0;
					String pieces = holder.Piece.getText().toString();
					String weightqty = holder.et_weight.getText().toString();
					Double tot_weight = 0.0;
					//weight
					if(weightqty.isEmpty() && weightqty.equals("")) {
						tot_weight = 0.0;
					}else {
						tot_weight = Double.valueOf(holder.tv_weight_rate.getText().toString())*Double.valueOf(weightqty);
					
					}
					// pieces
					if(pieces.isEmpty() || pieces.equals("")) {
						pieceTotal = 0.0;
					}else {
						pieceTotal = Double.valueOf(holder.pcs_rate.getText().toString())*Double.valueOf(pieces);
					}
					
					// When the row has a stored case rate, the box text is parsed directly;
					// otherwise lineAmount gives 0.0 for an empty rate box.
					String caseRateValue = case_rate_hashmap.get("" + pos);
					if (caseRateValue != null && !caseRateValue.isEmpty()) {
						multi_total = Double.valueOf(holder.case_rate.getText().toString()) *Double.valueOf(casess);
					} else {
						multi_total = lineAmount(holder.case_rate.getText().toString(), casess);
					}

					newValueHashmap.put("" + pos, String.format("%.2f", multi_total+pieceTotal+tot_weight));

					holder.et_values_text.setText(String.format("%.2f", multi_total+pieceTotal+tot_weight));

				} else {
					Double multi_total = 0.0;
					String value = "0";
					Double pieceTotal = 0.0;
					Double tot_weight = 0.0;

					String pieces = holder.Piece.getText().toString();
					String weightqty = holder.et_weight.getText().toString();
					
					if (pieces.isEmpty() && pieces.equals("")) {

					} else {
						pieceTotal = Double
								.valueOf(holder.pcs_rate.getText().toString())*Double.valueOf(pieces);

						newValueHashmap.put("" + pos, String.format("%.2f", pieceTotal));

						holder.et_values_text.setText(String.format("%.2f", pieceTotal));
					}
					//weight
					if(weightqty.isEmpty() && weightqty.equals("")) {
						newValueHashmap.put("" + pos, "");
						
						holder.et_values_text.setText("");

						// This setText fires the scheme box watcher, which also stores "" for the
						// row.
						holder.scheme_qty_et.setText("");
					}else {
						tot_weight = Double
								.valueOf(holder.tv_weight_rate.getText().toString())*Double.valueOf(weightqty);

						newValueHashmap.put("" + pos, String.format("%.2f", tot_weight));

						holder.et_values_text.setText(String.format("%.2f", tot_weight));
						
						multi_total = pieceTotal+tot_weight;
					}
					
					value = String.valueOf(multi_total);
					
					casehashmap.put(
							"" + pos,
							"");
					schemeQtyhashmap.put(
							"" + pos,
							"");
					
					newValueHashmap.put("" + pos, value);

					holder.et_values_text.setText(value);
					
					System.out.println("casehashmap------------"+casehashmap.toString());
				}

				

			}

		});


		// Stores the SchemeQty text in the array for redraws and in proScheme34 for saving.
		holder.SchemeQty.addTextChangedListener(new TextWatcher() {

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
				try {

					proScheme[holder.childposition] = s.toString();
					if (!s.equals("")) {

						proScheme34.put(
								"" + pos, s.toString());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

		// Keeps an entry even for empty text, which onGroupCollapsed turns into "0".
		holder.scheme_qty_et.addTextChangedListener(new TextWatcher() {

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
				try {
					
					String schemeqty_sss = holder.scheme_qty_et.getText().toString();
					schemeQtyArr[holder.childposition] = s.toString();
					if(!schemeqty_sss.isEmpty())
					{
						schemeQtyhashmap.put(
								"" + pos,schemeqty_sss);
					}
					else
					{
						schemeQtyhashmap.put(
								"" + pos,"");
					}
					
					
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
		
		// Runs after every setText the other watchers make on this box, so valueArray always holds
		// the text last shown.
		holder.et_values_text.addTextChangedListener(new TextWatcher() {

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
				
				try {

					valueArray[holder.childposition] = s.toString();
					
					if(!s.toString().isEmpty()){
						newValueHashmap.put(
								"" + pos,s.toString());
					
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				
			}

		});

		// Recomputes the row value whenever the piece count changes, adding the weight and case
		// amounts from their boxes.
		holder.Piece.addTextChangedListener(new TextWatcher() {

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
				try {
					
					propiece[holder.childposition] = s.toString();
					String pieces = holder.Piece.getText().toString();
					String schemeQtyss = holder.scheme_qty_et.getText().toString();
					
					// E.g. 3 pieces at 10 plus 2 cases at 12.5 with no weight gives 30 + 25 + 0 =
					// "55.00".
					if (!pieces.isEmpty()) {
						piecehashmap.put("" + pos, pieces);
						System.out.println("piecehashmap----------"+String.valueOf(piecehashmap));

						Double multi_total_pie = 0.0,multi_total_case=0.0,multi_total_case1=0.0,totalPrice = 0.0;
						String weightqty = holder.et_weight.getText().toString();
						
						// weight
						if(weightqty.isEmpty() || weightqty.equals("")) {
							multi_total_case1=0.0;
						}else {
							multi_total_case1 = Double.valueOf(Double
									.valueOf(holder.tv_weight_rate.getText().toString())*Double.valueOf(weightqty));
						}
						
						// case
						String casess = holder.Case.getText().toString();
						if(casess.isEmpty() || casess.equals("")) {
							multi_total_case=0.0;
						}else {
							multi_total_case = Double.valueOf(Double
									.valueOf(holder.case_rate.getText().toString())*Double.valueOf(casess));

						}
						
						// pcs
						multi_total_pie = Double.valueOf(holder.pcs_rate.getText().toString())*Double.valueOf(pieces);

						totalPrice = multi_total_pie+multi_total_case+multi_total_case1;
						

						newValueHashmap.put(
								"" + pos, String
										.format("%.2f", totalPrice));

						holder.et_values_text
								.setText(String.format("%.2f", totalPrice));
					}
					else
					{
						Double  multi_total_case=0.0,totalPrice = 0.0,qty_val=0.0;
						String casess = holder.Case.getText().toString();
						String weightqty = holder.et_weight.getText().toString();
						
						if(casess.isEmpty() || casess.equals("")) {
							
						}else {
							qty_val = Double.valueOf(holder.case_rate.getText().toString())*Double.valueOf(casess);
							
							
							newValueHashmap.put("" + pos, String.format("%.2f", qty_val));

							holder.et_values_text.setText(String.format("%.2f", qty_val));
							
							
						}
						
						//weight
						
						if(weightqty.isEmpty() && weightqty.equals("")) {
							
							newValueHashmap.put("" + pos, "");
							
							holder.et_values_text.setText("");
							
						}else {
							multi_total_case= Double.valueOf(holder.tv_weight_rate.getText().toString())*Double.valueOf(weightqty);
							
							newValueHashmap.put("" + pos, String.format("%.2f", multi_total_case));

							holder.et_values_text.setText(String.format("%.2f", multi_total_case));
							totalPrice = qty_val+multi_total_case;
						}
						
						String pice_nos = String.valueOf(totalPrice);
						piecehashmap.put("" + pos, "");
						newValueHashmap.put("" + pos, pice_nos);

						holder.et_values_text.setText(pice_nos);
						
						System.out.println("piecehashmap----------"+String.valueOf(piecehashmap));
						
						
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		// Remembers the row the same way as the barcode button, then starts a QR scan.
		holder.mQrCodeScanner.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				childscanerposition = childPosition;
				parentscanerposition = groupPosition;
				scanQR(v);
			}
		});
		
		if(!TextUtils.isEmpty(company_id))
		{
			if (company_id.equalsIgnoreCase("52")) {
				// Added only for company 52, the only company whose case-rate box is enabled.
				holder.case_rate.addTextChangedListener(new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence arg0, int arg1, int arg2,
							int arg3) {

					}

					@Override
					public void beforeTextChanged(CharSequence arg0, int arg1,
							int arg2, int arg3) {

					}

					@Override
					public void afterTextChanged(Editable arg0) {

						// Stores the rate text in the array for redraws before the value is worked
						// out.
						case_rate_array[holder.childposition] = arg0.toString();

						String caseqty_edit = holder.case_rate.getText().toString();

						// a lone leading dot is not accepted
						if (arg0.toString().length() == 1 && arg0.toString().startsWith(".")) {
							arg0.clear();
						}else {

							// The value is the case rate times cases plus the pieces and weight
							// amounts, e.g. 12.5 × 4 = "50.00" with no pieces or weight. Cases not
							// yet recorded count as 0.0.
							if(caseqty_edit!=null && !caseqty_edit.isEmpty())
							{
								String caseposition = casehashmap.get("" + pos);	

								case_rate_hashmap.put("" + pos, caseqty_edit);


								if(caseposition==null || caseposition.isEmpty())
								{
									caseposition = "0.0";
								}
								Double case_price = 0.0;

								case_price = Double.valueOf(caseqty_edit)*Double.valueOf(caseposition)
										+ lineAmount(holder.pcs_rate.getText().toString(), holder.Piece.getText().toString())
										+ lineAmount(holder.tv_weight_rate.getText().toString(), holder.et_weight.getText().toString());

								newValueHashmap.put("" + pos, String.format("%.2f", case_price));

								holder.et_values_text.setText(String.format("%.2f", case_price));

							}else
							{
								// Rate cleared: the row value becomes "0.0" and the stored rate
								// becomes "".
								Double case_price = 0.0;
								newValueHashmap.put("" + pos, "");

								holder.et_values_text.setText("");

								String pieceTotals = String.valueOf(case_price);
								case_rate_hashmap.put("" + pos, "");
								newValueHashmap.put("" + pos, pieceTotals);

								holder.et_values_text.setText(pieceTotals);
							}
						}
					}

				});
			}
		}
		
		
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Returns rate times quantity, or 0.0 when either text is null or empty; non-numeric text
	 * throws NumberFormatException. E.g. ("10", "3") gives 30.0.
	 */
	private static double lineAmount(String rate, String qty) {
		if (TextUtils.isEmpty(rate) || TextUtils.isEmpty(qty)) {
			return 0.0;
		}
		return Double.valueOf(rate) * Double.valueOf(qty);
	}

	/**
	 * Starts a product-barcode scan with request code 0. The result goes to the activity set by
	 * setActivity, not to this adapter.
	 */
	public void scanBar(View v) {
		try {
			Intent intent = new Intent(ACTION_SCAN);
			intent.putExtra("SCAN_MODE", "PRODUCT_MODE");
			// Throws ActivityNotFoundException when no installed app handles the scan action,
			// which leads to the dialog below.
			activity.startActivityForResult(intent, 0);
		} catch (ActivityNotFoundException anfe) {
			showDialog(activity, "No Scanner Found",
					"Download a scanner code activity?", "Yes", "No").show();
		}
	}

	/**
	 * Builds and shows a yes/no dialog and returns it already showing.
	 */
	private static AlertDialog showDialog(final Activity act,
			CharSequence title, CharSequence message, CharSequence buttonYes,
			CharSequence buttonNo) {
		AlertDialog.Builder downloadDialog = new AlertDialog.Builder(act);
		downloadDialog.setTitle(title);
		downloadDialog.setMessage(message);
		// Yes opens a store search for the scanner package; if nothing can open it, the tap does
		// nothing.
		downloadDialog.setPositiveButton(buttonYes,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialogInterface, int i) {
						Uri uri = Uri
								.parse("market://search?q=pname:com.google.zxing.client.android");
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						try {
							act.startActivity(intent);
						} catch (ActivityNotFoundException anfe) {

						}
					}
				});
		downloadDialog.setNegativeButton(buttonNo,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialogInterface, int i) {
					}
				});
		return downloadDialog.show();
	}

	String contents;
	String format;

	/**
	 * Same launch as scanBar, but asks the scanner for QR mode.
	 */
	public void scanQR(View v) {
		try {
			Intent intent = new Intent(ACTION_SCAN);
			intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
			activity.startActivityForResult(intent, 0);

		} catch (ActivityNotFoundException anfe) {
			showDialog(activity, "No Scanner Found",
					"Download a scanner code activity?", "Yes", "No").show();
		}

	}

	/**
	 * Group position of the last collapsed group, saved as each row's category id.
	 */
	int grpid;

	/**
	 * Saves every child of the collapsing group to the database, then clears all maps so the next
	 * save starts from what is redrawn.
	 */
	@Override
	public void onGroupCollapsed(int groupPosition) {

		// grpid and GRPNMAE are set before the loop because insertToTable reads them as fields.
		grpid = groupPosition;
		super.onGroupCollapsed(groupPosition);
		GRPNMAE = (String) getGroup(groupPosition);
		System.out.println("GRPNMAE------"+GRPNMAE);
		int groupChild_count = getChildrenCount(groupPosition);
		System.out.println("groupChild_count-----------"+groupChild_count);
		// Rebuilds each child's key with the same rule getChildView used, so the map lookups find
		// that row's entries.
		for (int i = 0; i < groupChild_count; i++) {
			int key = Constants.rowKey(this, groupPosition, i);
			prodcaseval = casevaluehashmap.get("" + key);
			procode = procodehmap.get("" + key);
			cases = casehashmap.get("" + key);
			piecesVal = piecehashmap.get("" + key);
			value_str = newValueHashmap.get("" + key);

			schemeQty = proScheme34
					.get("" + key);
			String scanner_val = proScannerText.get("" + key);
			scanner = scanner_val;
			proname = prodnamehashmap.get("" + key);
			price = valuehashmap.get("" + key);
			mfg_date = manuf_date_hashmap.get("" + key);
			batchNumber = batch_no_hashmap.get("" + key);
			case_rate = case_rate_hashmap.get("" + key);
			
			pcs_rate = pcs_rate_hashmap.get("" + key);
			
			weightRate = weight_rate_hashmap.get("" + key);
			
			String weight = weighthashmap.get("" + key);
			
			String schemeQtyValue = schemeQtyhashmap.get("" + key);
			
			
			
			// Missing entries become "0" (weight "0.0") so the tests and parsing below get a
			// number instead of null.
			if(weight==null){weight = "0.0";}
			
			// Also treats the literal text "null" as a missing weight.
			if(weight.equals("null")) { weight = "0.0";}
			
			if(cases==null || cases.trim().equals("")) { 
				cases = "0";
				}
			
			if(schemeQtyValue==null || schemeQtyValue.trim().equals("")) { 
					schemeQtyValue = "0";
				}
			
			if(piecesVal==null || piecesVal.trim().equals("")) { 
					piecesVal = "0";
				}
			
			if(prodcaseval==null || prodcaseval.trim().equals("")) { 
					prodcaseval = "0";
				}
			
			if(value_str==null || value_str.trim().equals("")) { 
					value_str = "0";
				}
			
			try {
				if (schemeQty == null || schemeQty.isEmpty()) {
					schemeQty1 = schemeQty;
					
				} else {
					schemeQty1 = schemeQty;
					
				}
				
				// E.g. 2 cases with value "24.00" passes every test and is saved. An untouched row
				// with cases "0", pieces "0", case value "12" and weight "0.0" fails the third
				// test and is skipped.
				if ((!cases.equals("0") || !piecesVal.equals("0")
						|| !value_str.equals("0.00") || weight.equals("0"))
						&& (!cases.equals("0") || !piecesVal.equals("0")
								|| !prodcaseval.equals("0") || weight.equals("0"))
						&& (!cases.equals("0") || !piecesVal.equals("0")
								|| prodcaseval.equals("0") || !weight.equals("0.0"))
						&& !value_str.equals("0.00")) {
					// The stored key is the same row key that the maps use.
					insertToTable(mfg_date,batchNumber, cases, piecesVal, prodcaseval,
							scanner, "" + key, price, schemeQty1,
							value_str, case_rate, pcs_rate,weight,weightRate,schemeQtyValue);
				}
				
			} catch (Exception e) {
				// A failure on one row is logged and the loop goes on to the next child.
				e.printStackTrace();
			}

			
		}

		
		
		// Every map is cleared, not only this group's keys. The per-row arrays are kept, so the
		// boxes still show the typed text, and a row puts it back into the maps when it is drawn
		// again.
		batch_no_hashmap.clear();
		manuf_date_hashmap.clear();
		casevaluehashmap.clear();
		procodehmap.clear();
		casehashmap.clear();
		piecehashmap.clear();
		proScheme34.clear();
		weighthashmap.clear();
		prodnamehashmap.clear();
		valuehashmap.clear();
		newValueHashmap.clear();
		
		case_rate_hashmap.clear();
		pcs_rate_hashmap.clear();
		weight_rate_hashmap.clear();
		schemeQtyhashmap.clear();
		
		// Redraws the list so visible rows run getChildView again and refill the cleared maps.
		notifyDataSetChanged();
	}
	
	/**
	 * Writes one row for a list key and returns true when the insert gives a positive row id. Any
	 * exception, or a failed insert, returns false.
	 */
	private boolean insertToTable(String manuf_date, String batchno,
			String casess, String pieces, String case_val, String scanner,
			String groupChid, String rate, String schemeQtyValue,
			String field_price, String case_rate,String pcs_rate,String weight_value,String weight_rate,String schemeQtyValueNew)
	{
		long value;
		try {
			// For example, 2 cases × case value 12 + 3 pieces gives 27. Decimal counts or case
			// values are accepted and the total is rounded.
			value = Math.round(Double.valueOf(casess) * Double.valueOf(case_val) + Double.valueOf(pieces));

			// The earlier row for this key and order is deleted before the new one is written.
			Cursor previous = db.checkPreviousprimaryproduct(groupChid, order_id);
			if (previous.getCount() > 0) {

				db.previousdatadelete(groupChid, order_id);
				System.out.println("Delete data----------");
			}
			// Closed on both paths, whether or not an earlier row was deleted.
			previous.close();

		
			// The special-process path writes to Sale_Return only when this preference equals
			// "91"; every other case writes to Primary_Sale.
			String cppm=Constants.getPrefrence(mContext, "sub_module_id");
			
			if(assignUrl.equalsIgnoreCase("mantraHerbalProcess"))
			{
				BillDate = Constants.getPrefrence(mContext,"BILLDATE");
				BillNumber = Constants.getPrefrence(mContext,"BILLNUMBER");
			}else
			{
				BillDate = "";
				BillNumber = "";
			}
			
			if(assignUrl.equalsIgnoreCase("mantraHerbalProcess"))
			{
				// On the special-process path the piece rate is rebuilt from the row value. E.g.
				// value "55.00" over "5" pieces gives "11.0".
				pcs_rate = String.valueOf(Double.valueOf(field_price)/Double.valueOf(pieces));
				
				type = "sale_return";
				
			}
			
			
			
			if(assignUrl.equalsIgnoreCase("mantraHerbalProcess") && cppm.equals("91"))
			{
				try{
					cv.clear();
					cv.put("primary_dealer_id", dealer_id);
					cv.put("primary_dealer_name", dealer_name);
					cv.put("primary_product_name", proname);
					cv.put("primary_cases", casess);
					cv.put("balance_manuf_date", manuf_date);
					cv.put("primary_pieces", pieces);
					cv.put("primary_total_value", value);
					cv.put("primary_catagory_id", grpid);
					cv.put("primary_scann", scanner);
					cv.put("primary_catagory_name", GRPNMAE);
					cv.put("primary_product_code", procode);
					cv.put("primary_order_id", order_id);
					cv.put("primary_current_date", current_date);
					cv.put("primary_current_time",current_time);
					cv.put("primary_grpId_childId", groupChid);
					cv.put("primary_pro_case_value", case_val);
					cv.put("schemeQty", schemeQtyValue);
					cv.put("primary_rate", rate);
					cv.put("value_str", field_price);
					cv.put("case_rate", case_rate);
					cv.put("pcs_rate", pcs_rate);
					cv.put("retailer_id", retailer_id);
					cv.put("retailer_name", retailer_name);
					cv.put("beat_id", beat_id);
					cv.put("type", type);
					cv.put("batch_no", batchno);
					cv.put("activity_name", Constants.getPrefrence(mContext, "ACTIVITY_NAME"));
					
					// InsertData is given the table, the values and the column name "id".
					long i = db.InsertData("Sale_Return", cv,
								"id");
					if (i > 0) {
						Log.e("PrimarySaleAdapter", "inserted Primary Sale");
						return true;
					}
					
					
				}catch(Exception e)
				{
					e.printStackTrace();
					System.out.println("Problem in Insertion");	
				}
			}else
			{
				// Primary_Sale rows also carry weight quantity and weight rate, which the
				// Sale_Return rows lack.
				cv.clear();
				cv.put("primary_dealer_id", dealer_id);
				cv.put("primary_dealer_name", dealer_name);
				cv.put("primary_product_name", proname);
				cv.put("primary_cases", casess);
				cv.put("balance_manuf_date", manuf_date);
				cv.put("primary_pieces", pieces);
				cv.put("primary_total_value", value);
				cv.put("primary_catagory_id", grpid);
				cv.put("primary_scann", scanner);
				cv.put("primary_catagory_name", GRPNMAE);
				cv.put("primary_product_code", procode);
				cv.put("primary_order_id", order_id);
				cv.put("primary_current_date", current_date);
				cv.put("primary_current_time",current_time);
				cv.put("primary_grpId_childId", groupChid);
				cv.put("primary_pro_case_value", case_val);
				cv.put("primary_rate", rate);
				cv.put("value_str", field_price);
				cv.put("case_rate", case_rate);
				cv.put("pcs_rate", pcs_rate);
				cv.put("retailer_id", retailer_id);
				cv.put("retailer_name", retailer_name);
				cv.put("beat_id", beat_id);
				cv.put("type", type);
				cv.put("weight_qty", weight_value); 
				cv.put("weight_rate", weight_rate);
			
				cv.put("batch_no", batchno);
				
				// company 52 stores the scheme quantity typed in the row
				if(!TextUtils.isEmpty(company_id))
				{
					if(company_id.equalsIgnoreCase("52"))
					{
						cv.put("schemeQty", schemeQtyValueNew);
						
					}
					else
					{
						cv.put("schemeQty", schemeQtyValue);
					}
				}
				else
				{
					cv.put("schemeQty", schemeQtyValue);
				}

				cv.put("activity_name", Constants.getPrefrence(mContext, "ACTIVITY_NAME"));
				// Every Primary_Sale row is written with delete_status "2".
				cv.put("delete_status","2");
				
				
				long i = db.InsertData("Primary_Sale", cv,
						"id");
				if (i > 0) {
					Log.e("PrimarySaleAdapter", "inserted Primary Sale");
					return true;
				}

			}

			
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Problem in Insertion");
		}
		return false;
		
	}

	/**
	 * Only fills proScanner. The scanner map picks up the text the next time the row is drawn, and
	 * requestCode is not read.
	 */
	@Override
	public void getScanData(String scanData, String requestCode) {
		// Uses the same index rule as getChildView, built from the positions saved by the last
		// barcode or QR tap.
		proScanner[Constants.rowKey(this, parentscanerposition, childscanerposition)] = scanData;

	}
	
}
