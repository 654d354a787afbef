/*
 * Drives a counter-sale entry screen as an expandable list: groups are header strings, and each
 * header maps to a list of product names shown as its children. Binding a child inflates a new
 * row, restores its typed text from arrays indexed by a row key, and reads the product's code and
 * base rates from the database. Watchers on the case, piece and weight fields recompute the row's
 * value and store every entry in string-keyed maps shared by all rows. Collapsing a group walks
 * its children, writes each qualifying row to the SS_Counter_Sale table through insertToTable,
 * then clears most of those maps, so entries are saved only when their group collapses.
 */
package pritalor.msell.superstockist;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;

public class SSCounterSaleAdapter extends BaseExpandableListAdapter {
	static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";
	String contents;
	String format;
	String schemeQty = "", schemeQty1 = "", scanner = "";
	private List<String> prodheader;
	private HashMap<String, List<String>> alldata;
	private LinearLayout group_header;
	private Context mContext;
	/**
	 * Per-row text arrays, indexed by the row key, that hold what was typed so a rebound row shows
	 * it again; they are never cleared.
	 */
	private String[] procase, propiece, proScheme, proScanner, proweight,
			valueArray, case_rate_array,pcs_rate_array,weight_rate_array;
	private String pro_code = "", value = "", casevalue = "",
			headerproid = "", dealer_id = "",dealer_name="", order_id = "",
			current_date = "", current_time = "";
	private String retailer_id = "", beat_id = "";
	/**
	 * Per-row maps keyed by the row key as a string; the bind step and the watchers fill them, and
	 * onGroupCollapsed reads them and then clears all of them except proScannerText.
	 */
	private HashMap<String, String> casehashmap = new HashMap<>(),
			procodehmap = new HashMap<>(), piecehashmap = new HashMap<>(),
			proScheme34 = new HashMap<>(), prodnamehashmap = new HashMap<>(),
			valuehashmap = new HashMap<>(), casevaluehashmap = new HashMap<>(), prodheaderids = new HashMap<>(),
			proScannerText = new HashMap<>(),weighthashmap = new HashMap<>();
	String prodcaseval = "", gpid = "", procode = "", cases = "", piecesVal = "";
	String proname = "";
	String price = "";
	String GRPNMAE = "";
	private DataBaseManipulate db;
	private ContentValues cv;
	int grpid;
	/**
	 * Holds each row's value text, written both by the case, piece and weight watchers and by the
	 * value field's own watcher.
	 */
	private HashMap<String, String> newValueHashmap = new HashMap<>();
	private HashMap<String, String> case_rate_hashmap = new HashMap<>(),
			pcs_rate_hashmap = new HashMap<>(),weight_rate_hashmap=new HashMap<>();
	/**
	 * Scratch fields: getChildView leaves the last queried product's rates here, and
	 * onGroupCollapsed overwrites them with the stored rates of each row it saves.
	 */
	private String value_str, case_rate, pcs_rate,weightRate;
	SSCounterSaleActivity activity;
	String column_name = "dealer_rate";

    String company_id="";
	String url_code="";
	/**
	 * Key passed to getUrlList; getChildView uses the weight layout only when the lookup returns
	 * this same text, ignoring case.
	 */
	String code="WEIGHT_ASSIGN";

    /**
     * Leaves the data lists, database helper, arrays and ContentValues unset; the list methods and
     * insertToTable depend on what the full constructor below prepares.
     */
    public SSCounterSaleAdapter(Context context) {

	}

	public void setActivity(SSCounterSaleActivity activity) {
		this.activity = activity;
	}

	/**
	 * Keeps the given header list and map as they are, so changes to them show in the adapter
	 * after the next refresh; dealer, order, date and time are written into every row that
	 * insertToTable stores.
	 */
	public SSCounterSaleAdapter(Context context,
			List<String> Primaryheaders,
			HashMap<String, List<String>> all_data, String dealerid,
			String orderid, String date, String time,String dealername) {
		mContext = context;
		alldata = all_data;
		prodheader = Primaryheaders;
		// With 999999 slots, every row key must be below that number or the array reads and writes
		// throw.
		procase = new String[999999];
		propiece = new String[999999];
		proScheme = new String[999999];
		proScanner = new String[999999];
		proweight =new String[999999];
		valueArray = new String[999999];
		weight_rate_array = new String[999999];
		db = new DataBaseManipulate(context);
		cv = new ContentValues();
		dealer_id = dealerid;
		order_id = orderid;
		current_date = date;
		current_time = time;
        dealer_name=dealername;
		case_rate_array = new String[999999];
		pcs_rate_array = new String[999999];
	}

	/**
	 * Looks up the child list by the header string at the group position; a header with no entry
	 * in the map makes this throw.
	 */
	public Object getChild(int groupPosition, int childPosititon) {
		return alldata.get(prodheader.get(groupPosition)).get(childPosititon);
	}

	@Override
	public void onGroupExpanded(int groupPosition) {
		super.onGroupExpanded(groupPosition);
	}

	/**
	 * Ids are plain positions, so children in different groups share ids; hasStableIds reports
	 * false to match.
	 */
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}
	@Override
	public int getChildrenCount(int groupPosition) {
		return alldata.get(prodheader.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return prodheader.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return prodheader.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		String headerTitle = (String) getGroup(groupPosition);
		// A recycled header view may have shown another group, so the title and the expand or
		// collapse icon are set on every call.
		if (convertView == null) {
			LayoutInflater layoutInflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = layoutInflater.inflate(R.layout.primaryheader, parent,
					false);
		}
		TextView listHeader = (TextView) convertView.findViewById(R.id.header);
		ImageView image = (ImageView) convertView.findViewById(R.id.image);
		// Holds the header layout of the most recently bound group only.
		group_header = (LinearLayout) convertView
				.findViewById(R.id.groupheader);
		listHeader.setText(headerTitle);
		if (isExpanded) {
			image.setImageDrawable(mContext.getResources().getDrawable(
					R.drawable.collapse));
		} else {
			image.setImageDrawable(mContext.getResources().getDrawable(
					R.drawable.expand));
		}
		return convertView;
	}

	/**
	 * Static, so the last barcode click's positions are shared by every instance of this adapter.
	 */
	static int childscanerposition;
	static int parentscanerposition;

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		final String childText = (String) getChild(groupPosition, childPosition);
		final holderids holder;
        // The setting is read from the database each time a child is bound, so switching it takes
        // effect on the next bind.
        url_code=db.getUrlList(code);


		// Both branches inflate a new view and ignore convertView, so each view gets exactly one
		// set of watchers, added further down.
		if(url_code !=null && !TextUtils.isEmpty(url_code) &&url_code.equalsIgnoreCase("WEIGHT_ASSIGN")) {
		LayoutInflater layoutInflater2 = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.weight_view, null);
            holder = new holderids();
			holder.tv_weight_rate = (TextView) convertView.findViewById(R.id.pro_weight_rate);
            holder.et_weight	=(EditText) convertView.findViewById(R.id.pro_weight);
			holder.Case = (EditText) convertView.findViewById(R.id.pro_case);
			holder.proname = (TextView) convertView
					.findViewById(R.id.primary_child);
			holder.Piece = (EditText) convertView.findViewById(R.id.pro_piece);
			holder.et_values_text = (EditText) convertView
					.findViewById(R.id.et_values_text);
			holder.SchemeQty = (EditText) convertView
					.findViewById(R.id.pro_scheme);
			holder.Scanner = (EditText) convertView
					.findViewById(R.id.scanner_et);
			holder.mBarcodeScanner = (ImageView) convertView
					.findViewById(R.id.barcode_scanner);
			holder.mQrCodeScanner = (Button) convertView
					.findViewById(R.id.qrcode_scanner);

            holder.case_rate	=(EditText) convertView.findViewById(R.id.pro_case_rate);
            holder.pcs_rate	=(EditText) convertView.findViewById(R.id.pro_pcs_rate);
		}else {
			LayoutInflater layoutInflater2 = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = layoutInflater2.inflate(R.layout.primarychild, parent, false);

			holder = new holderids();

			// Only this layout stores the holder as the view's tag; no shown code reads it back.
			convertView.setTag(holder);

			holder.Case = (EditText) convertView.findViewById(R.id.pro_case);
			holder.proname = (TextView) convertView.findViewById(R.id.primary_child);
			holder.tv_weight_rate = (TextView) convertView.findViewById(R.id.pro_weight_rate);
			holder.et_weight = (EditText) convertView.findViewById(R.id.pro_weight);
			holder.Piece = (EditText) convertView.findViewById(R.id.pro_piece);
			holder.et_values_text = (EditText) convertView.findViewById(R.id.et_values_text);
			holder.SchemeQty = (EditText) convertView.findViewById(R.id.pro_scheme);
			holder.Scanner = (EditText) convertView.findViewById(R.id.scanner_et);
			holder.mBarcodeScanner = (ImageView) convertView.findViewById(R.id.barcode_scanner);
			holder.mQrCodeScanner = (Button) convertView.findViewById(R.id.qrcode_scanner);
			holder.case_rate = (EditText) convertView.findViewById(R.id.pro_case_rate);
			holder.pcs_rate = (EditText) convertView.findViewById(R.id.pro_pcs_rate);
		}
        // Each row is keyed by its flat place in the list, which no other row shares. The same
        // key, as a string, is used in every per-row map.
        final int rowKey = Constants.rowKey(this, groupPosition, childPosition);
        // The watchers index the arrays through this field and the maps through the captured
        // rowKey; both hold the same number.
        holder.childposition = rowKey;

		// The fields are refilled before any watcher is attached, so restoring this text does not
		// trigger a recalculation.
		holder.Case.setText(procase[rowKey]);
		holder.Piece.setText(propiece[rowKey]);
		holder.et_values_text.setText(valueArray[rowKey]);
		holder.SchemeQty.setText(proScheme[rowKey]);
		holder.Scanner.setText(proScanner[rowKey]);
		holder.proname.setText(childText);
		holder.et_weight.setText(proweight[rowKey]);
		holder.case_rate.setText(case_rate_array[rowKey]);
		holder.pcs_rate.setText(pcs_rate_array[rowKey]);
		holder.tv_weight_rate.setText(weight_rate_array[rowKey]);

		try {
			// If several rows match the name, the loop keeps the last one's values; with no match
			// the fields keep whatever the previously bound row left in them.
			Cursor c = db.check_product_code(childText);

			if (c != null) {
				if (c.moveToFirst()) {
					do {
						pro_code = c.getString(c.getColumnIndex("p_code"));
						value = c.getString(c.getColumnIndex("p_value"));
						casevalue = c.getString(c.getColumnIndex("casevalue"));
						headerproid = c.getString(c
								.getColumnIndex("categoryid"));

						case_rate = c.getString(c.getColumnIndex("ss_case_base_price"));
		                pcs_rate = c.getString(c.getColumnIndex("ss_piece_base_price"));
						weightRate = c.getString(c.getColumnIndex("ss_weight_rate"));
					} while (c.moveToNext());
				}
				c.close();
			}
			if (holder.case_rate.getText().toString() == null) {
	                holder.case_rate.setText(case_rate);
	              }
	              // Rates fill a field only when it is empty, so a rate typed earlier and restored
	              // from the array is not overwritten by the base price.
	              if (holder.case_rate.getText().toString().isEmpty()) {
	                holder.case_rate.setText(case_rate);
	              }

	              if (holder.pcs_rate.getText().toString() == null) {
	                holder.pcs_rate.setText(pcs_rate);
	              }

	              if (holder.pcs_rate.getText().toString().isEmpty()) {
	                holder.pcs_rate.setText(pcs_rate);
	              }

		if(TextUtils.isEmpty(holder.tv_weight_rate.getText().toString())){
			holder.tv_weight_rate.setText(weightRate);
		}

			// A click copies the adapter's current contents text into this row's scanner field and
			// records which row asked.
			holder.mBarcodeScanner.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {


					childscanerposition = childPosition;
					parentscanerposition = groupPosition;
					String scannercontent = contents;
					String scannerformat = format;
					holder.Scanner.setText(contents);
				}
			});
			String scannerText = holder.Scanner.getText().toString();
			// The database values and scanner text are recorded under the row key here, because
			// onGroupCollapsed reads only the maps, not the views.
			procodehmap.put("" + rowKey, pro_code);
			prodnamehashmap.put("" + rowKey,childText);
			casevaluehashmap.put("" + rowKey,casevalue);
			prodheaderids.put("" + rowKey,headerproid);
			valuehashmap.put("" + rowKey,value);
			proScannerText.put("" + rowKey,scannerText);
			case_rate_hashmap.put("" + rowKey,case_rate);
			pcs_rate_hashmap.put("" + rowKey,pcs_rate);
			weight_rate_hashmap.put("" + rowKey,weightRate);
			// The text restored above goes back into the maps that the last collapse cleared, so
			// a row saved again keeps the entries that were not retyped.
			casehashmap.put("" + rowKey, holder.Case.getText().toString());
			piecehashmap.put("" + rowKey, holder.Piece.getText().toString());
			// Value, scheme and weight are stored only when non-empty, so an empty field leaves
			// any earlier map entry in place.
			if (!holder.et_values_text.getText().toString().isEmpty()) {
				newValueHashmap.put("" + rowKey, holder.et_values_text.getText().toString());
			}
			if (!holder.SchemeQty.getText().toString().isEmpty()) {
				proScheme34.put("" + rowKey, holder.SchemeQty.getText().toString());
			}
			if (!holder.et_weight.getText().toString().isEmpty()) {
				weighthashmap.put("" + rowKey, holder.et_weight.getText().toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The value is rebuilt as cases times case rate plus pieces times piece rate. For example,
		// 2 cases at 120 and 3 pieces at 10 give 270.00; with no cases, 3 pieces at 10 give 30.00,
		// and with neither the value is cleared. Non-numeric rate or count text throws, which is
		// caught, and the value stays as it was.
		holder.Case.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Stored before any parsing, so the typed text survives rebinding even when the
				// calculation fails.
				procase[holder.childposition] = s.toString();
				String cas = holder.Case.getText().toString();

				try {
				if (!cas.isEmpty()) {
					casehashmap.put("" + rowKey, cas);
					System.out.println("casehashmap------------" + casehashmap.toString());
					Double piecesCal = 0.0;
					Double caseCal = 0.0;
					Double value = 0.0;

					String e = holder.Piece.getText().toString();
					// This test is true exactly when the piece text is non-empty.
					if (!e.isEmpty() || !e.equals("")) {
						Double piec = Double.valueOf(holder.pcs_rate.getText().toString());
						Double piecess1 = Double.valueOf(e);
						piecesCal = piec * piecess1;
					} else {
						piecesCal = 0.0;
					}
						Double case_value = Double.valueOf(holder.case_rate.getText().toString());
						Double case_value1 = Double.valueOf(cas);
						caseCal = case_value * case_value1;


						value = piecesCal + caseCal;
						newValueHashmap.put("" + rowKey, String.format(Locale.US, "%.2f", value));
						// Setting the value field also fires its own watcher, which copies the
						// same text into valueArray and newValueHashmap.
						holder.et_values_text.setText(String.format(Locale.US, "%.2f", value));
				} else {
					String e = holder.Piece.getText().toString();
					if (!e.isEmpty() || !e.equals("")) {
						Double piec = Double.valueOf(holder.pcs_rate.getText().toString());
						Double piecess1 = Double.valueOf(e);
						Double value = piec * piecess1;
						newValueHashmap.put("" + rowKey, String.format(Locale.US, "%.2f", value));
						holder.et_values_text.setText(String.format(Locale.US, "%.2f", value));
					} else {
						newValueHashmap.put("" + rowKey, "");
						holder.et_values_text.setText("");
					}
					// An empty case count is stored as an empty string, which onGroupCollapsed
					// later treats as 0.
					casehashmap.put("" + rowKey, "");
					System.out.println("casehashmap------------" + casehashmap.toString());
				}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});
		holder.SchemeQty.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				try {
					// The array keeps the scheme text, including an empty one, so a rebound row
					// shows exactly what was typed.
					proScheme[holder.childposition] = s.toString();
					if (!s.equals("")) {
						proScheme34.put("" + rowKey,s.toString() );
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		holder.et_values_text.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				try {
					// Keeps the array and the map in step with both typed and computed values;
					// empty text updates the array but leaves the map entry unchanged.
					valueArray[holder.childposition] = s.toString();
					String caseVal = s.toString();
					if (!caseVal.isEmpty()) {
						newValueHashmap.put("" + rowKey,s.toString());

					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		// Mirrors the case watcher with the roles swapped. For example, 3 pieces at 10 with 2
		// cases at 120 give 270.00; with no pieces, the cases alone give 240.00.
		holder.Piece.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				try {
					propiece[holder.childposition] = s.toString();
					String piece = holder.Piece.getText().toString();
					if (!piece.isEmpty()) {
						piecehashmap.put("" + rowKey, piece);

						System.out.println("piecehashmap----------" + String.valueOf(piecehashmap));
						Double piecesCal = 0.0;
						Double caseCal = 0.0;
						Double value = 0.0;
						String ca = holder.Case.getText().toString();
						if (!ca.isEmpty() || !ca.equals("")) {
							Double case_value = Double.valueOf(holder.case_rate.getText().toString());
							Double case_value1 = Double.valueOf(ca);
							caseCal = case_value * case_value1;
						} else {
							caseCal = 0.0;
						}
						Double piec = Double.valueOf(holder.pcs_rate.getText().toString());
						Double piecess1 = Double.valueOf(piece);
						piecesCal = piec * piecess1;
						value = piecesCal + caseCal;
						newValueHashmap.put("" + rowKey, String.format(Locale.US, "%.2f", value));
						holder.et_values_text.setText(String.format(Locale.US, "%.2f", value));
					} else {
						String ca = holder.Case.getText().toString();
						if (!ca.isEmpty() || !ca.equals("")) {
							Double case_value = Double.valueOf(holder.case_rate.getText().toString());
							Double case_value1 = Double.valueOf(ca);
							Double value = case_value * case_value1;
							newValueHashmap.put("" + rowKey, String.format(Locale.US, "%.2f", value));
							holder.et_values_text.setText(String.format(Locale.US, "%.2f", value));
						} else {
							newValueHashmap.put("" + rowKey, "");
							holder.et_values_text.setText("");
						}
						// An empty piece count is stored as an empty string, which
						// onGroupCollapsed later treats as 0.
						piecehashmap.put("" + rowKey, "");
						System.out.println("piecehashmap----------" + String.valueOf(piecehashmap));

					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
		holder.et_weight.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				proweight[holder.childposition] = s.toString();
                String weight = holder.et_weight.getText().toString();
				try {

				// With the weight cleared, the value falls back to pieces plus cases. It is shown
				// through String.valueOf, so 270 appears as 270.0, and that shown text then
				// replaces the map entry through the value field's watcher.
				if (TextUtils.isEmpty(weight) && weight.equals("")) {
								  String e = holder.Piece.getText().toString();
								  String cas = holder.Case.getText().toString();
								  Double val = 0.0;
								  Double piecesCal = 0.0;
                                  if (!e.isEmpty() || !e.equals("")) {
									Double piec = Double.valueOf(holder.pcs_rate.getText().toString());
									Double piecess1 = Double.valueOf(e);
									piecesCal = piec * piecess1;
									newValueHashmap.put("" + rowKey, String.format(Locale.US, "%.2f", piecesCal));
									holder.et_values_text.setText(String.format(Locale.US, "%.2f", piecesCal));
								}
								if (!cas.isEmpty() || !cas.equals("")) {
									Double caseCal = 0.0;
									Double case_value = Double.valueOf(holder.case_rate.getText().toString());
									Double case_value1 = Double.valueOf(cas);
									caseCal = case_value * case_value1;
									newValueHashmap.put("" + rowKey, String.format(Locale.US, "%.2f", caseCal));
									holder.et_values_text.setText(String.format(Locale.US, "%.2f", caseCal));
								    val = piecesCal + caseCal;
								}else {
									newValueHashmap.put("" + rowKey,"");
									holder.et_values_text.setText("");
									val = piecesCal;
								}

                                  String valuess = String.valueOf(val);
									weighthashmap.put("" + rowKey,"");
					                newValueHashmap.put("" + rowKey, String.format(Locale.US, "%.2f", val));
					                holder.et_values_text.setText(String.format("%s",valuess));
				                   System.out.println("casehashmap------------" + weighthashmap.toString());
							} else {
								 weighthashmap.put("" + rowKey,weight);
								 System.out.println("weighthashmap--------" + String.valueOf(weighthashmap));

								// A row with no stored weight rate uses 0.0, so its weight adds
								// nothing to the value.
								String weitgth_rate = weight_rate_hashmap.get("" + rowKey);

								 if(weitgth_rate == null){
									 weitgth_rate="0.0";
								   }
								Double weight_rate = Double.valueOf(weitgth_rate);
								if(!weight.equals("")){

								}else {
									weight = "0";
								}
								Double weight_ss = Double.valueOf(weight);

								Double result = weight_rate * weight_ss;
								// The weight amount is rounded to at most two decimals without
								// trailing zeros. For example, a weight of 1.5 at rate 40 gives
								// 60.
								DecimalFormat df = new DecimalFormat("#.##");

							   String weight_str = df.format(result);


							// Pieces and cases are read from the maps, not the fields, so only
							// counts entered through their watchers or restored at binding count
							// here. A missing entry is treated as zero.
							String e = piecehashmap.get("" + rowKey);
							if (e == null) {
								  e = "";
							  }
							  double piecesCal = 0.0;
							if (e.isEmpty() || e.equals("")) {
					             } else{
							      Double piec = Double.valueOf(holder.pcs_rate.getText().toString());
								  Double piecess1 = Double.valueOf(e);
								piecesCal = piec * piecess1;
								                   }

							String pieces = casehashmap.get("" + rowKey);
							if (pieces == null) {

								     pieces = "";

							   }

							double caseCal = 0;
							if (pieces.isEmpty() && pieces.equals("")) {
              				} else {
								Double case_value = Double.valueOf(holder.case_rate.getText().toString());
								Double case_value1 = Double.valueOf(pieces);
								caseCal = case_value * case_value1;
								               }

								if(weight_str== null || weight_str.isEmpty() || weight_str.equals("")){
									weight_str="0.0";
								}
							// Using the earlier example, 3 pieces at 10, 2 cases at 120 and a
							// weight amount of 60 give 330.00 on screen, while the map ends with
							// 330.0 because it is written after the field.
							double value = piecesCal + caseCal+Double.valueOf(weight_str);
					           holder.et_values_text.setText(String.format(Locale.US, "%.2f", value));
							      newValueHashmap.put("" + rowKey,String.valueOf(value));
							}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

        });

		return convertView;
	}

	@Override
	public void onGroupCollapsed(int groupPosition) {
		// The position and header name are kept in fields because insertToTable reads them as the
		// category id and name for every row it saves.
		grpid = groupPosition;
		super.onGroupCollapsed(groupPosition);
		GRPNMAE = (String) getGroup(groupPosition);
		System.out.println("GRPNMAE------" + GRPNMAE);
		int groupChild_count = getChildrenCount(groupPosition);
		System.out.println("groupChild_count-----------" + groupChild_count);
		// Walks every child of the group, including rows never bound; those have no map entries,
		// so their counts and value default to 0 below.
		for (int j = 0; j < groupChild_count; j++) {
			int key = Constants.rowKey(this, groupPosition, j);
			prodcaseval = casevaluehashmap.get("" + key);
			procode = procodehmap.get("" + key);
			cases = casehashmap.get("" + key);
			piecesVal = piecehashmap.get("" + key);
			value_str = newValueHashmap.get("" + key);
			schemeQty = proScheme34.get("" + key);
			scanner = proScannerText.get("" + key);

			// proname and procode are left in fields because insertToTable reads them from there,
			// not from its parameters.
			proname = prodnamehashmap.get("" + key);
			price = valuehashmap.get("" + key);

			case_rate = case_rate_hashmap.get("" + key);
			pcs_rate = pcs_rate_hashmap.get("" + key);
			String weight_str = weighthashmap.get("" + key);
			weightRate = weight_rate_hashmap.get("" + key);

			// Missing or blank entries become 0 so that the skip test and the number parsing in
			// insertToTable have text to work with.
			if (cases == null || cases.trim().equals("")) {
				cases = "0";
			}
			if (piecesVal == null || piecesVal.trim().equals("")) {
				piecesVal = "0";
			}
			if (prodcaseval == null || prodcaseval.trim().equals("")) {
				prodcaseval = "0";
			}
			if (value_str == null || value_str.trim().equals("")) {
				value_str = "0";
			}
			try {
				// Both branches copy schemeQty, so the stored scheme may be null or empty.
				if (schemeQty != null && !schemeQty.isEmpty()) {
					schemeQty1 = schemeQty;
				} else {
					schemeQty1 = schemeQty;
					}

				   // rows without cases or pieces are skipped in these combinations
				   if ((cases.equals("0") && piecesVal.equals("0") && value_str.equals("0") && !weight_str.equals("0")) ||
					(cases.equals("0") && piecesVal.equals("0") && prodcaseval.equals("0") && !weight_str.equals("0")) ||
						(cases.equals("0") && piecesVal.equals("0") && !prodcaseval.equals("0") && weight_str.equals("0"))) {

					} else {
					// The stored id is the same row key that the maps use.
					String uniid = "" + key;
					insertToTable(cases, piecesVal, prodcaseval,
							scanner, uniid, price, schemeQty1, value_str,
							case_rate,pcs_rate,weight_str,weightRate);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		// The maps are cleared only after every child has been saved; the arrays are kept, so
		// expanding the group again shows the same entries.
		casevaluehashmap.clear();
		procodehmap.clear();
		casehashmap.clear();
		piecehashmap.clear();
		proScheme34.clear();
		prodnamehashmap.clear();
		valuehashmap.clear();
		newValueHashmap.clear();
		weighthashmap.clear();
		this.case_rate_hashmap.clear();
		this.pcs_rate_hashmap.clear();
		this.weight_rate_hashmap.clear();

		// Rebinds the visible rows, which refills the cleared maps from the arrays.
		notifyDataSetChanged();
	}

	/**
	 * Relies on proname, procode, grpid and GRPNMAE set by onGroupCollapsed just before the call.
	 * It returns true only when the database returns a positive insert id, and it prints and
	 * returns false on any exception.
	 */
	private boolean insertToTable(String cases, String piecesVal,
			String prodcaseval, String scanner, String uniid, String price,
			String schemeQty1, String newValue, String case_rate,
			String pcs_rate,String weight,String weight_rate) {
		boolean returnValue = false;
		try {
			// A product already stored for this id and order is deleted first, so the new row
			// replaces it.
			if (db.previousRowDelete("SS_Counter_Sale", "counter_sale_grpId_childId", "counter_sale_order_id", uniid, order_id) > 0) {
				System.out.println("Delete data----------");
			}
			// The stored total is cases times case value plus pieces. For example, 2, 12 and 3
			// give 27. Decimal counts or case values are accepted and the total is rounded.
			long caltotal=  Math.round(Double.valueOf(cases) * Double.valueOf(prodcaseval) + Double.valueOf(piecesVal));

			// The shared ContentValues is cleared so no column from the previous product carries
			// over.
			cv.clear();

            cv.put("counter_sale_dealer_id",dealer_id);
            cv.put("counter_sale_dealer_name", dealer_name);
			cv.put("counter_sale_product_name", proname);
			cv.put("counter_sale_cases", cases);
			cv.put("counter_sale_pieces", piecesVal);
			cv.put("counter_sale_total_value",caltotal);
			cv.put("counter_sale_catagory_id", grpid);
			cv.put("counter_sale_scann", scanner);
			cv.put("counter_sale_catagory_name", GRPNMAE);
			cv.put("counter_sale_product_code", procode);
			cv.put("counter_sale_order_id", order_id);
			cv.put("counter_sale_current_date", current_date);
			cv.put("counter_sale_current_time", current_time);
			cv.put("counter_sale_grpId_childId", uniid);
			cv.put("counter_sale_pro_case_value", prodcaseval);
			cv.put("schemeQty", schemeQty1);
			cv.put("counter_sale_rate", price);
			cv.put("value_str", newValue);
			cv.put("case_rate", case_rate);
			cv.put("pcs_rate", pcs_rate);
			cv.put("weight_qty", weight);
			cv.put("weight_rate", weight_rate);
			cv.put("activity_name", "SS Counter Sale");

			long id = db.InsertData("SS_Counter_Sale", cv,"id");


			if (id > 0) {
				returnValue = true;
				Log.e("PrimarySaleAdapter", "inserted Primary Sale");
			}
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Problem in Insertion");
		}
		return returnValue;
	}

	/**
	 * Holds one row's views and its row key so that the watchers can reach the other fields and
	 * the right array slot.
	 */
	private static class holderids {
		int childposition;
		EditText Case, Piece, et_values_text, Scanner, SchemeQty,case_rate,pcs_rate,et_weight;
		Button mQrCodeScanner;
		ImageView mBarcodeScanner;
		TextView proname,tv_weight_rate;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	/**
	 * Every child row can be selected.
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
