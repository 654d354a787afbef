package pritalor.msell.balanceStock;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;

/**
 * Expandable list of product groups whose child rows take manufacturing date, batch, cases, pieces
 * and MRPs for a Balance_Stock entry. Per-row state is keyed by the row's place in the whole
 * list.
 */
public class BalanceStockAdapterSearch extends BaseExpandableListAdapter{

	private Context mContext;
	private List<String> prodheader;
	private HashMap<String, List<String>> alldata;

	private List<TextView> list_dealer_pcs_rate;
	private List<TextView> list_value;
	private List<TextView> list_pcs_mrp;
	private List<TextView> list_dealer_rate;
	private LinearLayout group_header;

	private String child_values;
	private String child_pcs_mrp;
	private String child_dealer_pcs_rate;
	private String dealer_pcs_rate;
	private String pcs_mrp;
	private int grpid;
	private int delete_row_db;
	private String dealer_rate;
	private ContentValues cv;
	private DataBaseManipulate dm;
	String base_price = "";
	private String[] procase;
	private String[] propiece;
	private String[] batchno;
	private String[] promrp;
	private String[] valueArray;
	private String pro_code = "";
	private String casevalue = "";
	private String value = "";
	private String[] pro_manuf_date;
	private HashMap<String, String> casehashmap = new HashMap<String, String>();
	private HashMap<String, String> procodehmap = new HashMap<String, String>();
	private HashMap<String, String> piecehashmap = new HashMap<String, String>();
	private HashMap<String, String> prodnamehashmap = new HashMap<String, String>();
	private HashMap<String, String> valuehashmap = new HashMap<String, String>();
	private HashMap<String, String> casevaluehashmap = new HashMap<String, String>();
	private HashMap<String, String> mrpvaluehashmap = new HashMap<String, String>();
	private HashMap<String, String> productStockValue = new HashMap<String, String>();
	private HashMap<String, String> basePricehashmap = new HashMap<String, String>();
	private HashMap<String, String> manuf_date_hashmap = new HashMap<>();
	private String[] pro_add_more;
	private HashMap<String, String> add_more_hashmap = new HashMap<>();
	private HashMap<String, String> batch_no_hashmap = new HashMap<>();

	private String dealer_id = "";
	private String order_id = "";
	private String str_lat = "";
	private String str_lng;
	private String str_mcc_mnc_lac_cellId = "";
	private String str_address = "";
	private String strImei = "";
	String child_manuf = "";
	String child_mrp = "";
	String mrp = "";
	String child_cases = "";
	String child_piece = "";
	String child_cases_value = "";
	String db_unique_id = "";
	String prodcaseval = "";
	String gpid = "";
	String procode = "";
	String manuf_date = "";
	String cases = "";
	String piecesVal = "";
	String proname = "";
	String promrp1 = "";
	String pro_pcsmrp = "";
	public int sum;
	String values_str;
	String price = "";
	String GRPNMAE = "";
	String balance_total_value = "";
	String product_old_value = "";
	private String retailer_id;
	private String retailer_name;
	private String beat_id;
	private HashMap<String, String> newValueHashmap = new HashMap<>();
	private String[] pcsMrpArray;
	private String[] pro_dealer_rate;
	private String[] dealerPcsRateArray;
	private HashMap<String, String> pcs_mrpHashmap = new HashMap<>();
	private HashMap<String, String> dealer_pcs_rateHashmap = new HashMap<>();
	String company_id = "";
	String role_id = "";
	String column_name = "dealer_rate";


	/**
	 * Leaves every field unset, including the arrays and the database helper. Only the full
	 * constructor prepares them.
	 */
	public BalanceStockAdapterSearch(Context context){

	}
	public BalanceStockAdapterSearch(Context context, List<String> prod_header, HashMap<String, List<String>> all_data,
									 String dealerId, String orderId,String str_lat,String str_lng,String str_mcc_mnc_lac_cellId,
									 String str_address,String strImei,String retailer_id,String retailer_name,String beat_id ) {

		this.mContext = context;
		this.alldata = all_data;
		this.prodheader = prod_header;
		// Each per-row array is indexed by the row key, so its length bounds the number of rows it
		// can hold. The other arrays, allocated further down, are ten
		// times larger.
		procase = new String[999999];
		propiece = new String[999999];
		batchno = new String[999999];
		promrp = new String[999999];
		valueArray = new String[999999];
		pro_batch_no = new String[999999];
		pro_manuf_date=new String[999999];
		pro_add_more=new String[999999];
		dm= new DataBaseManipulate(context);
		cv= new ContentValues();

		this.dealer_id = dealerId;
		this.order_id = orderId;
		this.str_lat = str_lat;
		this.str_lng = str_lng;
		this.str_mcc_mnc_lac_cellId = str_mcc_mnc_lac_cellId;
		this.str_address = str_address;
		this.strImei = strImei;
		this.retailer_id = retailer_id;
		this.retailer_name = retailer_name;
		this.beat_id = beat_id;
		pro_dealer_rate = new String[9999999];
		pcsMrpArray = new String[9999999];
		dealerPcsRateArray = new String[9999999];



	}





	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return this.alldata.get(this.prodheader.get(groupPosition)).get(childPosition);
	}

	@Override
	public void onGroupExpanded(int groupPosition1) {

		super.onGroupExpanded(groupPosition1);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * A fresh row view is inflated on every call and convertView is ignored. Entered text survives
	 * scrolling only through the key-indexed arrays, which are written back into the new views
	 * below.
	 */
	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

		final String hd = (String) this.getChild(groupPosition, childPosition);
		LayoutInflater infalInflater = null;
		holderids viewHolder = new holderids();
		company_id = dm.getCompanyId();
		role_id = dm.getPersonRoleId();

			infalInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.balance_stock_child, parent, false);
			convertView.setTag(viewHolder);

			viewHolder.manuf_date = (TextView) convertView.findViewById(R.id.pro_manuf_balance_child);
			viewHolder.Case = (EditText) convertView.findViewById(R.id.pro_case_balance_child);
			viewHolder.Piece = (EditText) convertView.findViewById(R.id.pro_piece_balance_child);
			viewHolder.mrp = (TextView) convertView.findViewById(R.id.pro_mrp_balance_child);
			viewHolder.pcs_mrp = (TextView) convertView.findViewById(R.id.pro_pcs_mrp_balance_child);
			viewHolder.values = (EditText) convertView.findViewById(R.id.et_values_edit);
			viewHolder.BatchNo = (EditText) convertView.findViewById(R.id.pro_batch);
			viewHolder.proname = (TextView) convertView.findViewById(R.id.proname_balance_child);
			viewHolder.add_more = (ImageView) convertView.findViewById(R.id.addmore_balance_child);
			viewHolder.container = (LinearLayout) convertView.findViewById(R.id.container);

		// For company id 62 with role 307, the case input is hidden and the batch field is shown.
		if((company_id.equals("62")) && role_id.equals("307")){

			viewHolder.mrp.setVisibility(View.VISIBLE);
			viewHolder.mrp.setBackgroundColor(Color.YELLOW);
			viewHolder.Case.setHint("batch");
			viewHolder.Case.setVisibility(View.GONE);
			viewHolder.pcs_mrp.setEnabled(true);
			viewHolder.BatchNo.setVisibility(View.VISIBLE);

			// column_name is an instance field and is never reset, so once one row switches it to
			// "product_stock", every later row reads that column too.
			column_name = "product_stock";
		}


				// row key: the row's place in the whole list
				final int rowKey = Constants.rowKey(this, groupPosition, childPosition);
				viewHolder.childposition = rowKey;

					// The same key indexes the per-row arrays, while the hash maps keep it as a string.
					viewHolder.manuf_date.setText(pro_manuf_date[rowKey]);
					viewHolder.Case.setText(procase[rowKey]);
					viewHolder.Piece.setText(propiece[rowKey]);
					viewHolder.mrp.setText(promrp[rowKey]);
					viewHolder.pcs_mrp.setText(pcsMrpArray[rowKey]);
					viewHolder.values.setText(valueArray[rowKey]);
					viewHolder.BatchNo.setText(pro_batch_no[rowKey]);
					viewHolder.proname.setText(hd);


		viewHolder.manuf_date.setFocusable(false);


		final int finalGroupPosition = groupPosition;
		// These lists are recreated on every bind, so they only ever hold the views of the row
		// being built.
		list_manuf_date=new ArrayList<>();
		list_cases=new ArrayList<>();
		list_pieces=new ArrayList<>();
		list_mrp=new ArrayList<>();
		list_img_remove=new ArrayList<>();
		list_dealer_rate=new ArrayList<>();
		list_pcs_mrp=new ArrayList<>();
		list_dealer_rate=new ArrayList<>();
		list_value=new ArrayList<>();
		arr_manuf_date=new String[list_manuf_date.size()];
		arr_cases=new String[list_cases.size()];
		arr_pieces=new String[list_pieces.size()];
		arr_mrp=new String[list_mrp.size()];
		arr_img_remove=new String[list_img_remove.size()];
		arr_dealer_rate=new String[list_dealer_rate.size()];

		try{

			String dealer_temp = Constants.getPrefrence(mContext, "dealerTemplateId");
			if (dealer_temp == null || dealer_temp.equalsIgnoreCase("")) {
				dealer_temp = "0";
			}
			// A missing or empty template id counts as 0 and selects the plain product lookup.
			// Either cursor loop keeps only the last row's values.
			if(Integer.parseInt(dealer_temp)>0){
				Cursor prodCurs = dm.getProductTempWiseBalanceStockWithChild(dealer_temp, hd);
				if (prodCurs != null && prodCurs.moveToFirst()) {
					do {
						pro_code = prodCurs.getString(prodCurs.getColumnIndex("p_code"));
						value = prodCurs.getString(prodCurs.getColumnIndex("base_price"));
						casevalue = "";
						mrp = prodCurs.getString(prodCurs.getColumnIndex(column_name));
						pcs_mrp = prodCurs.getString(prodCurs.getColumnIndex("dealer_pcs_rate"));
					} while (prodCurs.moveToNext());
				}
				prodCurs.close();
			}else {

				Cursor prodCurs = dm.check_product_code(hd);
				if (prodCurs != null && prodCurs.moveToFirst()) {

					do {

						pro_code = prodCurs.getString(prodCurs.getColumnIndex("p_code"));
						value = prodCurs.getString(prodCurs.getColumnIndex("p_value"));
						casevalue = prodCurs.getString(prodCurs.getColumnIndex("casevalue"));
						mrp = prodCurs.getString(prodCurs.getColumnIndex(column_name));
						pcs_mrp = prodCurs.getString(prodCurs.getColumnIndex("dealer_pcs_rate"));


					} while (prodCurs.moveToNext());
				}
				prodCurs.close();
			}


			// These restores run before any TextWatcher is attached further down, so they do not
			// re-trigger the value calculations or overwrite the maps.
			viewHolder.BatchNo.setText(pro_batch_no[rowKey]);

			// The product's MRP and piece MRP are filled in only when the restored text is empty,
			// so a value the user typed is kept.
			if(viewHolder.mrp.getText().toString()==null){
				viewHolder.mrp.setText(mrp);
			}if(viewHolder.mrp.getText().toString().isEmpty()){
				viewHolder.mrp.setText(mrp);
			}


            if(viewHolder.pcs_mrp.getText().toString()==null){
				viewHolder.pcs_mrp.setText(pcs_mrp);
			}if(viewHolder.pcs_mrp.getText().toString().isEmpty()){
			viewHolder.pcs_mrp.setText(pcs_mrp);
		}


			procodehmap.put("" + rowKey, pro_code);
				prodnamehashmap.put("" + rowKey, hd);
						casevaluehashmap.put("" + rowKey, casevalue);
					    mrpvaluehashmap.put("" + rowKey, mrp);
  		                 pcs_mrpHashmap.put("" + rowKey, pcs_mrp);
							valuehashmap.put("" + rowKey, value);

			// The last row's balance_total_value is kept, or "0" when the product has no stored
			// rows.
			Cursor cursor=dm.getBalanceStockProductTotalQty(pro_code);
			if (cursor.getCount() > 0) {
				if (cursor.moveToFirst()) {
					do {
						balance_total_value = cursor.getString(cursor.getColumnIndex("balance_total_value"));

					} while (cursor.moveToNext());
				}
			} else {
				balance_total_value = "0";
			}
			cursor.close();
			productStockValue.put("" + rowKey, balance_total_value );
			System.out.println("productStockValue------" + productStockValue.toString());

		}catch (Exception pp){
			pp.printStackTrace();
		}

		// Rows already saved for this row key and order are rebuilt into the container. Each one
		// resets this row's date, case and piece inputs to empty.
		Cursor childcursor=dm.checkChildViewProduct("" + rowKey,order_id);
        	if (childcursor.getCount() > 0) {
        		if (childcursor.moveToFirst()) {
        			do {
                    		child_manuf=childcursor.getString(childcursor.getColumnIndex("balance_manuf_date"));
											child_cases=childcursor.getString(childcursor.getColumnIndex("balance_cases"));
													child_piece=childcursor.getString(childcursor.getColumnIndex("balance_pieces"));
                                                            db_unique_id = childcursor.getString(childcursor.getColumnIndex("balance_remove_unique_id"));
                                                              View view= ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.balance_child_view_dynamic, null);
                                				TextView  tv_manuf_date=(TextView)view.findViewById(R.id.dynamic_manuf_date);
                                				TextView tv_cases=(TextView)view.findViewById(R.id.dynamic_cases);
                                				TextView  tv_pieces=(TextView)view.findViewById(R.id.dynamic_piece);
                                                 TextView tv_mrp=(TextView)view.findViewById(R.id.dynamic_mrp);
												TextView tv_pcs_mrp=(TextView)view.findViewById(R.id.dynamic_pcs_mrp);
												TextView tv_value=(TextView)view.findViewById(R.id.dynamic_value);
                                   ImageView img_remove=(ImageView)view.findViewById(R.id.dynamic_img_remove);
                                view.setTag(viewHolder);
                                				list_manuf_date.add(tv_manuf_date);
                                			list_cases.add(tv_cases);
                                list_pieces.add(tv_pieces);
						   list_img_remove.add(img_remove);
                                    tv_manuf_date.setText(child_manuf);
									tv_cases.setText(child_cases);
                                   tv_pieces.setText(child_piece);
										img_remove.setTag(db_unique_id);
                                        pro_manuf_date[viewHolder.childposition] = "";
										viewHolder.manuf_date.setText(pro_manuf_date[rowKey]);

                                        procase[viewHolder.childposition] = "";
										viewHolder.Case.setText(procase[rowKey]);

                                        propiece[viewHolder.childposition] = "";
										viewHolder.Piece.setText(propiece[rowKey]);

											final View finalView = view;
											img_remove.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View view) {
													String unique_id1=(String) img_remove.getTag();

														// The view is removed only when the database reports
														// at least one deleted row, so the screen and the
														// table stay matched.
														int deletestatus = dm.deleteBalnckStock_ChildData("Balance_Stock",order_id,unique_id1,"" + rowKey);
														if(deletestatus > 0)
														{
															LinearLayout vwParentRow = (LinearLayout)finalView.getParent();
															vwParentRow.removeView(finalView);
															System.out.println("deletestatus_1---------"+deletestatus);

														}
														else
														{
															System.out.println("deletestatus_1---------"+deletestatus);
														}

												}

											});
                                viewHolder.container.addView(view);

        			} while (childcursor.moveToNext());
        		}
        	}else{
        		System.out.println("No Child View Items------");
        	}

        	childcursor.close();

		// The picker opens on today's date. monthOfYear arrives zero-based from DatePickerDialog
		// and is passed on unchanged.
		viewHolder.manuf_date.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				DatePickerDialog datePickerDialog1;
				final Calendar empDtPic = Calendar.getInstance();
				datePickerDialog1 = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
					public void onDateSet(DatePicker view, int year, int monthOfYear,
										  int dayOfMonth) {
						String manuf_date = (Validation.dateFormat(monthOfYear, dayOfMonth, year));
						pro_manuf_date[viewHolder.childposition] = manuf_date;
						viewHolder.manuf_date.setText(pro_manuf_date[rowKey]);
						manuf_date_hashmap.put("" + rowKey, manuf_date);
						System.out.println("manuf_date_hashmap----------" + manuf_date_hashmap.toString());
					}
				}, empDtPic.get(Calendar.YEAR), empDtPic.get(Calendar.MONTH), empDtPic.get(Calendar.DATE)); datePickerDialog1.show();
			}
		});



		viewHolder.BatchNo.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}

			@Override
			public void afterTextChanged(Editable s) {
				pro_batch_no[viewHolder.childposition] = s.toString();
				batchNumber = viewHolder.BatchNo.getText().toString();
				batch_no_hashmap.put("" + rowKey, batchNumber);
			}
		});

		viewHolder.Case.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}

			@Override
			public void afterTextChanged(Editable s) {
				try{
					procase[viewHolder.childposition] = s.toString();
					String str_case = viewHolder.Case.getText().toString();
					if (str_case.isEmpty() == false) {
						casehashmap.put("" + rowKey, str_case);
						System.out.println("casehashmap------------" + casehashmap.toString());
						Double valueCase = Double.valueOf(str_case);

						Double valuePiece = 0.0;
						String str_piece = viewHolder.Piece.getText().toString();
						if (str_piece.isEmpty() == false || !str_piece.equals("")) {
							Double valueMrpPiece = Double.valueOf(viewHolder.pcs_mrp.getText().toString());
							valuePiece = valueMrpPiece * Double.valueOf(str_piece);
						}
						Double mrpValue = Double.valueOf(viewHolder.mrp.getText().toString());
						// Row value is case MRP times cases plus piece MRP times pieces, shown to
						// two decimals. For example, 120 × 2 + 10 × 3 gives "270.00". An empty or
						// non-numeric MRP field throws, and the catch below clears the input and
						// shows a toast.
						Double calculated = mrpValue * valueCase + valuePiece;
						newValueHashmap.put("" + rowKey, String.format("%.2f", calculated));
						viewHolder.values.setText(String.format("%.2f", calculated));
					} else {
						String str_piece1 = viewHolder.Piece.getText().toString();
						if (str_piece1.isEmpty() == false && !str_piece1.equals("")) {

							Double valueMrpPiece = Double.valueOf(viewHolder.pcs_mrp.getText().toString());
							Double valuePiece = valueMrpPiece * Double.valueOf(str_piece1);
							newValueHashmap.put("" + rowKey, String.format("%.2f", valuePiece));
							viewHolder.values.setText(String.format("%.2f", valuePiece));

						} else{
							newValueHashmap.put("" + rowKey, "");
							viewHolder.values.setText("");
						}

						casehashmap.put("" + rowKey, "");
						System.out.println("casehashmap------------" + casehashmap.toString());

					}
				}catch (Exception ex){
					ex.printStackTrace();
					// Clearing the field fires this watcher again with empty text, which takes the
					// else branch and recomputes the value from pieces alone.
					viewHolder.Case.setText("");
					Constants.customToast(mContext, "Please Enter Case Rate First", 1);

				}
			}
		});

		viewHolder.mrp.addTextChangedListener(new TextWatcher() {


			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {


			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {


			}

			@Override
			public void afterTextChanged(Editable s) {
				try {

					promrp[viewHolder.childposition] = s.toString();
					String str_mrp = viewHolder.mrp.getText().toString();
					if (str_mrp.isEmpty() == false) {
						mrpvaluehashmap.put("" + rowKey, str_mrp);
						System.out.println("piecehashmap----------" + piecehashmap);

					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

		});
		viewHolder.pcs_mrp.addTextChangedListener(new TextWatcher() {


			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {


			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {


			}

			@Override
			public void afterTextChanged(Editable s) {
				try {

					pcsMrpArray[viewHolder.childposition] = s.toString();
					String str_mrp = viewHolder.pcs_mrp.getText().toString();
					if (str_mrp.isEmpty() == false) {
						pcs_mrpHashmap.put("" + rowKey, str_mrp);
						System.out.println("piecehashmap----------" + piecehashmap);

					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

		});


		viewHolder.Piece.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}

			@Override
			public void afterTextChanged(Editable s2) {
				try {
					propiece[viewHolder.childposition] = s2.toString();
					String str_piece = viewHolder.Piece.getText().toString();
					if (str_piece.isEmpty() == false) {
						piecehashmap.put("" + rowKey, str_piece);
						System.out.println("piecehashmap----------" + piecehashmap);

						Double valueCase = 0.0;
						String str_case = viewHolder.Case.getText().toString();
						if (str_case.isEmpty() == false || !str_case.equals("")) {

							Double valueMrpCase = Double.valueOf(viewHolder.mrp.getText().toString());
							valueCase = valueMrpCase * Double.valueOf(str_case);

						}
						Double valuePiece = Double.valueOf(viewHolder.pcs_mrp.getText().toString());
						// Same formula as the case watcher, with pieces as the changed input. Here
						// the piece MRP is parsed even when only cases are filled, so an empty
						// piece MRP drops into the catch.
						Double calculated = valuePiece * Double.valueOf(str_piece) + valueCase;
						newValueHashmap.put("" + rowKey, String.format("%.2f", calculated));
						viewHolder.values.setText(String.format("%.2f", calculated));
					} else {
						String str_case1 = viewHolder.Case.getText().toString();
						if (str_case1.isEmpty() == false && !str_case1.equals("")) {
							Double valueMrpCase = Double.valueOf(viewHolder.mrp.getText().toString());
							Double valueCase = valueMrpCase * Double.valueOf(str_case1);
							newValueHashmap.put("" + rowKey, String.format("%.2f", valueCase));
							viewHolder.values.setText(String.format("%.2f", valueCase));
						} else {
							newValueHashmap.put("" + rowKey, "");
							viewHolder.values.setText("");
						}

						piecehashmap.put("" + rowKey, "");
						System.out.println("piecehashmap----------" + piecehashmap);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
					// Setting empty text re-enters this watcher and recomputes the value from
					// cases alone.
					viewHolder.Piece.setText("");
					Constants.customToast(mContext, "Please Enter Piece Rate First", 1);
				}

			}
		});

		viewHolder.values.addTextChangedListener(new TextWatcher() {


			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {


			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {


			}

			@Override
			public void afterTextChanged(Editable s) {
				try {

					valueArray[viewHolder.childposition] = s.toString();
					String str_value = viewHolder.values.getText().toString();
					if (str_value.isEmpty() == false) {
						newValueHashmap.put("" + rowKey, str_value);
						System.out.println("piecehashmap----------" + newValueHashmap);

					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

		});

		viewHolder.add_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
 				// A manufacturing date must be picked before anything is saved. Missing cases or
 				// pieces count as "0", and both being "0" is refused.
 				child_manuf=manuf_date_hashmap.get("" + rowKey);

				if(child_manuf!=null) {
					child_cases_value = casevaluehashmap.get("" + rowKey);
					base_price = valuehashmap.get("" + rowKey);

					child_cases = casehashmap.get("" + rowKey);
					child_pcs_mrp = pcs_mrpHashmap.get("" + rowKey);
					child_values = newValueHashmap.get("" + rowKey);
					child_mrp = mrpvaluehashmap.get("" + rowKey);
					child_piece = piecehashmap.get("" + rowKey);
					proname = prodnamehashmap.get("" + rowKey);
					GRPNMAE = (String) getGroup(finalGroupPosition);
					procode = procodehmap.get("" + rowKey);
					if (child_cases == null) {
						child_cases = "0";
					}
					if (child_piece == null) {
						child_piece = "0";
					}if(child_cases_value==null || child_cases_value.trim().equals("")){
						child_cases_value = "0";
					}if (child_cases.equals("0") && child_piece.equals("0")) {
						Constants.customToast(mContext, "Please fill case or piece", 2);
					} else {

						try {


							long cases1 = Long.valueOf(child_cases);
							// When the dealer-template query filled this row, casevalue is ""
							// rather than null, and is replaced by "0" above.
							long cases_value = Long.valueOf(child_cases_value);

							long pieces = Long.valueOf(child_piece);
							String dealer_name = Constants.getPrefrence(mContext, "Balance_Dealer_name1");
							long sign = Long.signum(cases1);
							// Stored total: cases times case value plus loose pieces, for example
							// 2 × 24 + 6 = 54. A decimal or empty string in any of the three
							// throws, which the outer catch absorbs without inserting.
							long value = cases1 * cases_value + pieces;
							try {
								System.out.println("actual value" + value);
								// In this pattern "mm" is minutes and "ss" seconds, then "m" and
								// "s" repeat them before the milliseconds. Two taps within the
								// same millisecond produce the same id, which the remove button
								// later deletes by.
								String unique_id = new SimpleDateFormat("yyyyMMddHHmmssmsSSS").format(new Date());

								// cv is shared with insertToTable, so it is cleared to drop keys
								// left from the previous insert.
								cv.clear();
								cv.put("balance_dealer_id", dealer_id);
								cv.put("balance_dealer_name", dealer_name);
								cv.put("balance_product_name", proname);
								cv.put("balance_manuf_date", child_manuf);
								cv.put("balance_cases", child_cases);
								cv.put("balance_pieces", child_piece);
								cv.put("balance_mrp", child_mrp);
                                cv.put("balance_total_value", value);
								cv.put("balance_catagory_id", finalGroupPosition);
								cv.put("balance_catagory_name", GRPNMAE);
								cv.put("balance_product_code_", procode);
								cv.put("balance_remove_unique_id", unique_id);
								cv.put("balance_order_id", order_id);
								cv.put("balance_grpID_childId", "" + rowKey);
								cv.put("balance_current_date", Validation.getDate());
								cv.put("balance_current_time", Validation.getTime());
								cv.put("lat", str_lat);
								cv.put("lng", str_lng);
								cv.put("mcc_mnc_lac_cellId", str_mcc_mnc_lac_cellId);
								cv.put("address", str_address);
								cv.put("imei", strImei);
								cv.put("value_str", child_values);
								cv.put("balance_pcs_mrp", child_pcs_mrp);
								cv.put("retailer_id", retailer_id);
								cv.put("retailer_name", retailer_name);
								cv.put("beat_id", beat_id);
								cv.put("batch_no",batch_no_hashmap.get("" + rowKey));
								String name_activity_visible = Constants.getPrefrence(mContext, "Activity_Name");

								cv.put("activity_name",name_activity_visible );
								long inserted_rowId = dm.InsertData("Balance_Stock", cv, "balance_order_id");

								if (inserted_rowId > 0) {

									final View dynamicView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.balance_child_view_dynamic, null);
									TextView tv_manuf_date = (TextView) dynamicView.findViewById(R.id.dynamic_manuf_date);
									TextView tv_mrp = (TextView) dynamicView.findViewById(R.id.dynamic_mrp);
									TextView tv_cases = (TextView) dynamicView.findViewById(R.id.dynamic_cases);
									TextView tv_pieces = (TextView) dynamicView.findViewById(R.id.dynamic_piece);
									TextView tv_pcs_mrp = (TextView) dynamicView.findViewById(R.id.dynamic_pcs_mrp);
									TextView tv_value = (TextView) dynamicView.findViewById(R.id.dynamic_value);
									ImageView img_remove = (ImageView) dynamicView.findViewById(R.id.dynamic_img_remove);


									dynamicView.setTag(viewHolder);
									list_manuf_date.add(tv_manuf_date);
									list_cases.add(tv_cases);
									list_pieces.add(tv_pieces);
									list_mrp.add(tv_mrp);
									list_img_remove.add(img_remove);

									list_pcs_mrp.add(tv_pcs_mrp);

									tv_manuf_date.setText(child_manuf);
									tv_cases.setText(child_cases);
									tv_pieces.setText(child_piece);
									tv_mrp.setText(child_mrp);
									tv_pcs_mrp.setText(child_pcs_mrp);
									tv_value.setText(child_values);
									img_remove.setTag(unique_id);
									// This path marks the new row through UpdateColumn, while the
									// collapse path sets delete_status to "2" directly.
									dm.UpdateColumn("Balance_Stock", unique_id);

									final View finalView3 = dynamicView;
									img_remove.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View view) {
											String unique_id1 = (String) img_remove.getTag();
											int deletestatus = dm.deleteBalnckStock_ChildData("Balance_Stock", order_id, unique_id1, "" + rowKey);
											if (deletestatus > 0) {
												LinearLayout vwParentRow = (LinearLayout) finalView3.getParent();
												vwParentRow.removeView(finalView3);

												System.out.println("deletestatus_2---------" + deletestatus);

											} else {
												System.out.println("deletestatus_2---------" + deletestatus);
											}

										}

									});
									viewHolder.container.addView(dynamicView);

									// After a successful save the inputs and their map entries are
									// emptied. The next tap then demands a new date and new
									// quantities rather than re-saving the same entry.
									pro_manuf_date[viewHolder.childposition] = "";
									viewHolder.manuf_date.setText(pro_manuf_date[rowKey]);
									manuf_date_hashmap.put("" + rowKey, null);

									procase[viewHolder.childposition] = "";
									viewHolder.Case.setText(procase[rowKey]);
									casehashmap.put("" + rowKey, null);

									propiece[viewHolder.childposition] = "";
									viewHolder.Piece.setText(propiece[rowKey]);
									piecehashmap.put("" + rowKey, null);


									valueArray[viewHolder.childposition] = "";
									viewHolder.values.setText(valueArray[rowKey]);
									newValueHashmap.put("" + rowKey, null);

									viewHolder.BatchNo.setText("");


									child_manuf = "";
									child_cases = "";
									child_piece = "";
									child_values = "";

								}
							} catch (Exception e) {

								e.printStackTrace();
							}
						} catch (Exception pp) {
							pp.printStackTrace();
						}
					}
				}else{
					Constants.customToast(mContext, "Please fill mfg. date", 2);
				}

            }
        });

		System.out.println("manuf_date_hashmap-------"+manuf_date_hashmap.toString());
		System.out.println("casehashmap-------"+casehashmap.toString());
		System.out.println("piecehashmap-------"+piecehashmap.toString());

		return convertView;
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
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		String headerTitle = (String) getGroup(groupPosition);
		// Header views are recycled, unlike child rows, because they hold no entered state.
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.balance_stock_header, parent, false);
		}
		TextView lblListHeader = (TextView) convertView.findViewById(R.id.balance_stock_header);
		ImageView productHeaderImage = (ImageView) convertView.findViewById(R.id.balance_stock_header_image);

		group_header=(LinearLayout)convertView.findViewById(R.id.balance_stock_group_header);

		lblListHeader.setText(headerTitle);
		// The expanded state shows ic_expand and the collapsed state shows ic_collapse.
		if (isExpanded) {
			productHeaderImage.setImageDrawable(this.mContext.getResources().getDrawable(R.drawable.ic_expand));

		} else {
			productHeaderImage.setImageDrawable(this.mContext.getResources().getDrawable(R.drawable.ic_collapse));
		}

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

	List<TextView> list_manuf_date;
	List<TextView> list_cases;
	List<TextView> list_pieces;
	List<TextView> list_mrp;
	List<ImageView> list_img_remove;
	private String[] arr_cases;
	private String[] arr_pieces;
	private String[] arr_mrp;
	private String[] arr_img_remove;
	private String[] arr_dealer_rate;
	private String[] arr_manuf_date;
	String batchNumber = "";
	private	String[] pro_batch_no;


	private static class holderids {
		private LinearLayout container;
		private TextView manuf_date,mrp,proname;
		private EditText Case,Piece,values;
		EditText BatchNo;
		private ImageView add_more;
		private TextView pcs_mrp;
		private int childposition;
	}

	// On collapse, stores each child row of the group that has a case, piece or value entered
	@Override
	public void onGroupCollapsed(int groupPosition) {
		this.grpid = groupPosition;
		super.onGroupCollapsed(groupPosition);
		GRPNMAE= (String) getGroup(groupPosition);
		int childCount = getChildrenCount(groupPosition);
		boolean success1 = false;


		for(int i = 0; i < childCount; i++){
			String key = "" + Constants.rowKey(this, groupPosition, i);
			prodcaseval = casevaluehashmap.get(key);
			procode =  procodehmap.get(key);
			cases =  casehashmap.get(key);
			values_str = newValueHashmap.get(key);
			proname =  prodnamehashmap.get(key);
			promrp1 = mrpvaluehashmap.get(key);
			pro_pcsmrp=pcs_mrpHashmap.get(key);
			piecesVal =  piecehashmap.get(key);
			product_old_value=productStockValue.get(key);
			manuf_date = manuf_date_hashmap.get(key);
			batchNumber = batch_no_hashmap.get(key);


      // Defaults let the numeric parsing and the "0" comparisons below work on rows the user never
      // touched.
      if(cases==null || cases.trim().equals("")){
      	cases="0";
		  }
			if(values_str==null || values_str.trim().equals("")){
				values_str="0";
			}
			if(piecesVal==null || piecesVal.trim().equals("")){
				piecesVal="0";
			}
			if(prodcaseval==null || prodcaseval.trim().equals("")){
				prodcaseval="0";
			}
			// This tests prodcaseval, not manuf_date. A null date with a nonempty case value stays
			// null, and its equals call below throws into the catch, skipping the row.
			if(manuf_date==null || prodcaseval.trim().equals("")){
				manuf_date="";
			}
			if(promrp1==null || promrp1.trim().equals("")){
				promrp1="";
			}if(pro_pcsmrp==null || pro_pcsmrp.trim().equals("")){
				pro_pcsmrp="";
			}

			try{

				if((!cases.equals("0")) || (!piecesVal.equals("0")) || (!values_str.equals("0"))) {

					// With the outer test true, each of the three clauses already holds through
					// its cases, pieces or value term. So every row that passes the outer test is
					// inserted.
					if(((!manuf_date.equals("")) || (!cases.equals("0")) || (!piecesVal.equals("0")) || (!values_str.equals("0")) || (!prodcaseval.equals("0")) || promrp1.equals(""))
							&& (manuf_date.equals("") || (!cases.equals("0")) || (!piecesVal.equals("0")) || (!values_str.equals("0")) || prodcaseval.equals("0") || promrp1.equals(""))
							&& ((!manuf_date.equals("")) || (!cases.equals("0")) || (!piecesVal.equals("0")) || (!values_str.equals("0")) || (prodcaseval.equals("0") && (!promrp1.equals(""))))){
						// The id stored here matches the add-more path: group 1 child 2 is saved
						// as "112".
						success1=insertToTable(manuf_date,batchNumber, promrp1, pro_pcsmrp,cases, piecesVal,prodcaseval,key,values_str);

					}

				}

			}catch (Exception ex){
				ex.printStackTrace();
			}

		}



		if(success1)
			System.out.println("value Inserted");

		// Only the entry maps are cleared. The MRP, piece-MRP, base-price and stock maps, and the
		// per-row arrays, are kept. The arrays refill the inputs on the next expand, while these
		// maps start empty until the fields are edited again.
		batch_no_hashmap.clear();
		manuf_date_hashmap.clear();
		casevaluehashmap.clear();
		procodehmap.clear();
		casehashmap.clear();
		prodnamehashmap.clear();
		piecehashmap.clear();
		newValueHashmap.clear();


		// Redraws the list so the rows are rebuilt from the arrays after the maps are cleared.
		notifyDataSetChanged();


	}

	/**
	 * Reads proname, procode, GRPNMAE and grpid from fields, so the caller must set them for this
	 * row first. The total is cases times case value plus pieces: 3 cases of 12 plus 5 pieces
	 * gives 41. Long.valueOf throws on decimals such as "2.5", so no row is inserted and false is
	 * returned.
	 */
	private boolean insertToTable(String manuf_date, String batchNumberAdd, String product_mrp, String pro_pcsmrp, String cases, String pieces, String prodcaseval, String group_childId, String values_str) {

		boolean insertflag1 = false;
		try {
			String dealername1 ="";
			long cases1 = Long.valueOf(cases);
			long cases_value =Long.valueOf(prodcaseval);
			long pieces1 =Long.valueOf(pieces);
			dealername1 = Constants.getPrefrence(mContext, "dealername");
			long sign = Long.signum(cases1);
			long value = cases1 * cases_value + pieces1;

			System.out.println("actual value" + value);
			cv.clear();
			cv.put("balance_dealer_id", dealer_id);
			cv.put("balance_dealer_name", dealername1);
			cv.put("balance_product_name", proname);

			cv.put("balance_manuf_date", manuf_date);
			cv.put("balance_cases", cases);
			cv.put("balance_pieces",pieces );
			cv.put("balance_mrp", product_mrp);
			cv.put("balance_total_value", value);
			cv.put("balance_catagory_id", grpid);
			cv.put("balance_catagory_name", GRPNMAE);
			cv.put("balance_product_code_", procode);
			cv.put("balance_order_id", order_id);
			cv.put("balance_grpID_childId",group_childId);
			cv.put("balance_current_date", Validation.getDate());
			cv.put("balance_current_time", Validation.getTime());
			cv.put("lat", str_lat);
			cv.put("lng", str_lng);
			cv.put("mcc_mnc_lac_cellId", str_mcc_mnc_lac_cellId);
			cv.put("address", str_address);
			cv.put("imei", strImei);
			cv.put("value_str", values_str);
			cv.put("balance_pcs_mrp", pro_pcsmrp);

			cv.put("retailer_id",retailer_id);
			cv.put("retailer_name",retailer_name);
			cv.put("beat_id",beat_id);
			cv.put("batch_no",batchNumberAdd);
			String name_activity_visible = Constants.getPrefrence(mContext, "Activity_Name");
			cv.put("activity_name",name_activity_visible );
			// Only rows saved on collapse get this status; rows added with the add-more button do
			// not set it here.
			cv.put("delete_status", "2");

			String companyId =dm.getCompanyId();
			// Company 213 keeps "Opening Stock" when that activity is active. Every other case
			// records "Stock In Hand".
			if(!TextUtils.isEmpty(companyId)&& companyId.equalsIgnoreCase("213")&&
					name_activity_visible.equalsIgnoreCase("Opening Stock")){
				Constants.setPrefrence(mContext, "abc_name", "Opening Stock");
			}else if(!TextUtils.isEmpty(companyId)&& companyId.equalsIgnoreCase("213")&&
					name_activity_visible.equalsIgnoreCase("Stock In Hand")){
				Constants.setPrefrence(mContext, "abc_name", "Stock In Hand");
			}else {
				Constants.setPrefrence(mContext, "abc_name", "Stock In Hand");
			}

			long inserted_rowId = dm.InsertData("Balance_Stock", cv, "balance_order_id");

			if (inserted_rowId > 0) {
				insertflag1=true;

			}

		}catch (Exception e){
			e.printStackTrace();
		}

		return insertflag1;
	}

}
