/*
 * Shows product groups as an expandable list whose rows take case, secondary and piece quantities
 * for a counter sale, and saves the entered rows to the Distributor_Counter_Sale table when a
 * group is collapsed. The constructor takes the group titles and a map from each title to its
 * product names, then sizes the per-row text caches from the row keys. getChildView looks up each
 * product in the database, fills the row, records the product's details in maps keyed by row key,
 * and attaches watchers that recompute the row's value and base-unit total as the user types.
 * onGroupCollapsed reads those maps back for each child of the group, skips rows with no
 * quantities, and stores the rest through insertToTable before clearing most maps. A product is
 * saved only if its row was bound and one of its quantity fields was edited before the group
 * collapses.
 */
package pritalor.msell.counterSale;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;

/**
 * The String fields below are shared by all rows. Each database read in getChildView and each pass
 * of the onGroupCollapsed loop overwrites them, so they hold whichever row was handled last.
 */
public class JanakDistributorCounterSaleAdapter extends BaseExpandableListAdapter {

	private String value_str;
	private String pro_code = "";
	private String mrp = "";
	private String value = "";
	private String case_rate,pcs_rate;
	private String casevalue = "";
	private String headerproid = "";
	private Context mContext;
	private HashMap<String, List<String>> alldata;
	private List<String> prodheader;
	int grpid;
	/**
	 * Quantity text per row key, written by the watchers, is stored as the decimal string of the
	 * key. A cleared field is stored as "" and onGroupCollapsed reads "" as "0".
	 */
	private HashMap<String, String> casehashmap = new HashMap<String, String>();
	private HashMap<String, String> secondaryqtyhashmap = new HashMap<String, String>();
	private HashMap<String, String> piecehashmap = new HashMap<String, String>();
	private HashMap<String, String> totalqtyhashmap = new HashMap<String, String>();
	private HashMap<String, String> procodehmap = new HashMap<String, String>();
	private HashMap<String, String> proScheme34 = new HashMap<String, String>();
	private HashMap<String, String> prodnamehashmap = new HashMap<String, String>();
	private HashMap<String, String> valuehashmap = new HashMap<String, String>();
	private HashMap<String, String> casevaluehashmap = new HashMap<String, String>();
	private HashMap<String, String> prodheaderids = new HashMap<String, String>();
	private HashMap<String, String> proScannerText = new HashMap<String, String>();
	private DataBaseManipulate db;
	private ContentValues cv;
	private String dealer_id = "", dealer_name = "", order_id = "",
			current_date = "", current_time = "";
	private String case_base_price = "", case_mrp = "";
	private String unit = "", primary_unit = "",product_type_name_rate_list = "",product_type_name_primary="";
	JanakDistributorCounterSale activity;
	/**
	 * Raw field text per row key, so a freshly inflated row view gets back what the user typed
	 * before.
	 */
	private String[] procase;
	private String[] propiece;
	private String[] proScheme;
	private String[] proScanner;
	private String[] valueArray;
	private String[] prosecondary;
	private String[] case_rate_array;
	private String[] pcs_rate_array;
	/**
	 * quantity_per_case from the database per row key; the watchers parse it as an int for the
	 * number of base units in one case.
	 */
	HashMap<String, String> productunithashmap = new HashMap<String, String>();
	/**
	 * quantity_per_other per row key, parsed as an int for the base units in one secondary unit.
	 */
	HashMap<String, String> productsecondaryunithashmap = new HashMap<String, String>();
	HashMap<String, String> productsecondarytypehashmap = new HashMap<String, String>();
	private HashMap<String, String> case_rate_hashmap = new HashMap<String, String>();
	private HashMap<String, String> pcs_rate_hashmap = new HashMap<String, String>();
	HashMap<String, String> secondary_rate_hashmap = new HashMap<>();
	private LinearLayout group_header;
	String schemeQty = "",schemeQty1="";
	String scanner = "";
	String prodcaseval = "", gpid = "", procode = "", cases = "",secondary_qty = "",total_qty = "", piecesVal = "", proname = "", price = "";
	String GRPNMAE = "";
	/**
	 * Row value per row key, either the "%.2f" amount computed by a quantity watcher or text typed
	 * straight into the value field.
	 */
	private HashMap<String, String> newValueHashmap = new HashMap<String, String>();
	String format, contents,quantity_per_other="",quantity_per_case="",secondary_type="";



	/**
	 * Leaves every field at its default, including the data lists and caches; only the other
	 * constructor prepares the adapter for display.
	 */
	public JanakDistributorCounterSaleAdapter(Context context) {
	}

	/**
	 * alldata2 must have an entry for every title in prodheader, because cachedIndexLimit and the
	 * count methods call size() on each lookup. The dealer, order, date and time values are
	 * written into every saved row.
	 */
	public JanakDistributorCounterSaleAdapter(Context mContext,
			List<String> prodheader,
			HashMap<String, List<String>> alldata2, String dealer_id,
			String order_id, String current_date, String current_time,
			String dealer_name) {
		this.mContext = mContext;
		this.alldata = alldata2;
		this.prodheader = prodheader;

		// The cached arrays are sized to hold the largest row key, the row's place in the whole
		// list, for the data given here.
		int cacheSize = cachedIndexLimit();
		procase = new String[cacheSize];
		propiece = new String[cacheSize];
		proScheme = new String[cacheSize];
		proScanner = new String[cacheSize];
		valueArray = new String[cacheSize];
		prosecondary = new String[cacheSize];

		// One helper and one ContentValues are reused for every lookup and insert; insertToTable
		// clears cv before filling it.
		db = new DataBaseManipulate(mContext);
		cv = new ContentValues();

		this.dealer_id = dealer_id;
		this.order_id = order_id;
		this.current_date = current_date;
		this.current_time = current_time;
		this.dealer_name = dealer_name;
		case_rate_array = new String[cacheSize];
		pcs_rate_array = new String[cacheSize];
	}

	public void setActivity(JanakDistributorCounterSale activity) {
		this.activity = activity;
	}

	/**
	 * Asks Constants.rowKey for the key of each group's last child and keeps the largest key plus
	 * one. The limit starts at 1, so empty data still gives arrays of one slot. Example: if the
	 * largest last-child key is 7, the arrays get 8 slots.
	 */
	private int cachedIndexLimit() {
		int limit = 1;
		for (int g = 0; g < prodheader.size(); g++) {
			int count = alldata.get(prodheader.get(g)).size();
			if (count > 0) {
				// Only the last child is checked, so this needs keys that do not shrink as the
				// child position grows within a group.
				limit = Math.max(limit, Constants.rowKey(this, g, count - 1) + 1);
			}
		}
		return limit;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return alldata.get(prodheader.get(groupPosition)).get(childPosition);
	}

	@Override
	public void onGroupExpanded(int groupPosition) {

		super.onGroupExpanded(groupPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// The id is the position inside the group, so two groups can share ids; hasStableIds
		// reports false.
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
	public View getGroupView(final int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		String group_title = (String) getGroup(groupPosition);

		// Header views are reused when one is passed in; only the title and the icon are set on
		// each call.
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.primaryheader, parent,
					false);
		}

		TextView header = (TextView) convertView.findViewById(R.id.header);
		ImageView image = (ImageView) convertView.findViewById(R.id.image);
		group_header = (LinearLayout) convertView
				.findViewById(R.id.groupheader);
		header.setText(group_title);

		// The collapse drawable is shown while the group is open, and the expand drawable while it
		// is shut.
		if (isExpanded) {
			image.setImageDrawable(mContext.getResources().getDrawable(
					R.drawable.collapse));
		} else {
			image.setImageDrawable(mContext.getResources().getDrawable(
					R.drawable.expand));
		}

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	/**
	 * Inflates a new row view on every call and does not reuse convertView, so watchers on earlier
	 * views never act for this row. Each bind also runs one database query for the product.
	 */
	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		final String feed = (String) getChild(groupPosition, childPosition);
		final holderids holder = new holderids();

		final LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		convertView = inflater.inflate(R.layout.primarychild1, parent,
				false);
		convertView.setTag(holder);

		holder.Case = (EditText) convertView.findViewById(R.id.pro_case);
		holder.proname = (TextView) convertView
				.findViewById(R.id.primary_child);
		holder.Piece = (EditText) convertView.findViewById(R.id.pro_piece);
		holder.et_values_text = (EditText) convertView.findViewById(R.id.et_values_text);
		holder.secondary_unit_tv = (TextView)convertView.findViewById(R.id.secondary_unit_tv);
		holder.primary_unit_tv = (TextView)convertView.findViewById(R.id.primary_unit_tv);
		holder.primary_rate_tv = (TextView)convertView.findViewById(R.id.primary_rate_tv);
		holder.mrp_tv = (TextView) convertView.findViewById(R.id.mrp_tv);
		holder.pro_secondary = (EditText)convertView.findViewById(R.id.pro_secondary);
		holder.secondary_rate_tv = (EditText)convertView.findViewById(R.id.secondary_rate_tv);
		holder.pro_total_qty = (EditText)convertView.findViewById(R.id.pro_total_qty);
		holder.case_rate = (EditText) convertView.findViewById(R.id.pro_case_rate);
		holder.pcs_rate = (EditText) convertView.findViewById(R.id.pro_pcs_rate);

		// Index into the cached input arrays: the row's place in the whole list, so this row reads
		// and writes that index in every cached array.
		final int rowKey = Constants.rowKey(this, groupPosition, childPosition);
		holder.childposition = rowKey;

		// The cached text is restored before any watcher is attached further down. This way
		// restoring a row does not trigger a recomputation or overwrite the shared maps.
		holder.Case.setText(procase[rowKey]);

		holder.Piece.setText(propiece[rowKey]);

		holder.et_values_text.setText(valueArray[rowKey]);

		holder.case_rate.setText(case_rate_array[rowKey]);

		holder.pcs_rate.setText(pcs_rate_array[rowKey]);

		try {
			// The query matches on product name and dealer. The loop keeps the columns of the last
			// matching row.
			Cursor rsProCatso = db.check_product_name(feed, dealer_id);
			if (rsProCatso != null && rsProCatso.moveToFirst()) {
				do {
					pro_code = rsProCatso.getString(rsProCatso
							.getColumnIndex("p_code"));

					proname = rsProCatso.getString(rsProCatso
							.getColumnIndex("p_name"));
					value = rsProCatso.getString(rsProCatso
							.getColumnIndex("p_value"));

					casevalue = rsProCatso.getString(rsProCatso
							.getColumnIndex("casevalue"));
					mrp = rsProCatso.getString(rsProCatso
							.getColumnIndex("mrp"));
					headerproid = rsProCatso.getString(rsProCatso
							.getColumnIndex("categoryid"));

					case_rate = rsProCatso.getString(rsProCatso
							.getColumnIndex("dealer_rate"));

					pcs_rate = rsProCatso.getString(rsProCatso
							.getColumnIndex("dealer_pcs_rate"));

					primary_unit = rsProCatso.getString(rsProCatso
							.getColumnIndex("quantity_per_case"));
					unit = rsProCatso.getString(rsProCatso
							.getColumnIndex("quantity_per_other"));
					product_type_name_rate_list = rsProCatso.getString(rsProCatso
							.getColumnIndex("product_type_name_rate_list"));
					product_type_name_primary = rsProCatso.getString(rsProCatso
							.getColumnIndex("sku_product_type_name_primary"));
					// The case_base_price field holds the other_dealer_rate column and is used as
					// the secondary unit rate. The case_mrp field holds the case_base_price
					// column.
					case_base_price = rsProCatso.getString(rsProCatso
							.getColumnIndex("other_dealer_rate"));

					case_mrp = rsProCatso.getString(rsProCatso
							.getColumnIndex("case_base_price"));

				} while (rsProCatso.moveToNext());
			}
			if (rsProCatso != null) {
				rsProCatso.close();
			}
			// A rate restored from the cache takes precedence; the database rate only fills an
			// empty rate field.
			if(holder.case_rate.getText().toString() == null) {
				holder.case_rate.setText(case_rate);
			}
			if(holder.case_rate.getText().toString().isEmpty()) {
				holder.case_rate.setText(case_rate);
			}

			if(holder.pcs_rate.getText().toString() == null) {
				holder.pcs_rate.setText(pcs_rate);
			}
			if(holder.pcs_rate.getText().toString().isEmpty()) {
				holder.pcs_rate.setText(pcs_rate);
			}
			// Only the exact text "0.00" disables the matching quantity field; "0" or "0.0" leave
			// it enabled.
			if(holder.pcs_rate.getText().toString().equals("0.00")){
				holder.Piece.setEnabled(false);
			}
			if(holder.case_rate.getText().toString().equals("0.00")){
				holder.Case.setEnabled(false);
			}
			// This check uses the database secondary rate, not the field text, because the
			// secondary rate field is set from that value just below.
			if("0.00".equals(case_base_price)){
				holder.pro_secondary.setEnabled(false);
			}
			holder.mrp_tv.setText(mrp);
			holder.proname.setText(proname);

			holder.secondary_unit_tv.setText(product_type_name_rate_list+"\nQty");
			holder.primary_unit_tv.setText(product_type_name_primary+"\nQty");
			holder.primary_rate_tv.setText(product_type_name_rate_list+"\nRate");
			// The secondary rate is set from the database on every bind and is not restored from a
			// cache, unlike the case and piece rates.
			holder.secondary_rate_tv.setText(case_base_price);
			holder.pro_secondary.setHint(product_type_name_rate_list);

			// These maps are keyed by the same row key that onGroupCollapsed rebuilds from its loop
			// index, so both sides must build the key the same way.
			procodehmap.put("" + rowKey, pro_code);
			prodnamehashmap.put("" + rowKey, proname);
			casevaluehashmap.put("" + rowKey, casevalue);
			prodheaderids.put("" + rowKey, headerproid);
			valuehashmap.put("" + rowKey, value);
			case_rate_hashmap.put("" + rowKey, case_rate);
			pcs_rate_hashmap.put("" + rowKey, pcs_rate);
			secondary_rate_hashmap.put("" + rowKey, case_base_price);
			productunithashmap.put("" + rowKey, primary_unit);
			productsecondaryunithashmap.put("" + rowKey, unit);
			productsecondarytypehashmap.put("" + rowKey, product_type_name_rate_list);

		} catch (Exception e) {
			e.printStackTrace();
		}








		// Recomputes the row when the case field changes. The value is case_rate × cases +
		// pcs_rate × pieces + secondary rate × secondary, read from the fields' current text.
		// Example: 2 cases at 100, 3 pieces at 10 and 1 secondary at 50 give 200 + 30 + 50 =
		// 280.00.
		holder.Case.addTextChangedListener(new TextWatcher() {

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
				// The raw text is cached first, under the holder's row key, so it survives
				// the view being rebuilt even if the arithmetic below fails.
				procase[holder.childposition] = s.toString();
				String cases = holder.Case.getText().toString();

				if (!cases.isEmpty()) {
					 Double priceofproduct = 0.000;
					 Double childval = 0.000;
					 int tval = 0;
					// The case quantity is recorded before the arithmetic, so a parse failure
					// later still leaves it for saving.
					casehashmap.put("" + rowKey, cases);
					String pieces = holder.Piece.getText().toString();
					String primaryunit = productunithashmap.get("" + rowKey);

					String secondaryunit = productsecondaryunithashmap.get("" + rowKey);

					// This is true exactly when pieces has text; an empty pieces field becomes "0"
					// only for the quantity sum.
					if (!pieces.isEmpty() || !pieces.equals("")) {
						priceofproduct = (Double.valueOf(holder.pcs_rate.getText().toString()) * Double.valueOf(pieces));
					}
					else {
						pieces = "0";
					}
					String secondary = holder.pro_secondary.getText().toString();
					if(!secondary.isEmpty() && !secondary.equals("")){
						childval = (Double.valueOf(holder.secondary_rate_tv.getText().toString()) * Double.valueOf(secondary));
						// The secondary quantity is converted to base units: quantity_per_other ×
						// secondary.
						tval = Integer.valueOf(secondaryunit) * Integer.valueOf(secondary);
					}
					else {
						 tval=0;
						childval= 0.000;
					}
					priceofproduct = (Double.valueOf(holder.case_rate.getText().toString()) * Double.valueOf(cases))+priceofproduct+childval;
					newValueHashmap.put("" + rowKey,String.format("%.2f", priceofproduct));
					// Setting the value field fires its own watcher, which caches the same text in
					// valueArray and newValueHashmap.
					holder.et_values_text.setText(String.format("%.2f", priceofproduct));

					// Total quantity in base units. Example: 2 cases at quantity_per_case 12, 1
					// secondary unit at quantity_per_other 6 and 3 pieces give 2*12 + 6 + 3 = 33.
					// All of these must be whole numbers; Integer.valueOf throws on text such as
					// "1.5" or on a blank unit from the database, and the watcher's catch then
					// leaves the total quantity as it was.
					int totalval = (Integer.valueOf(cases) * Integer.valueOf(primaryunit)+tval+ Integer.valueOf(pieces));

					holder.pro_total_qty.setText(String.valueOf(totalval));
					totalqtyhashmap.put("" + rowKey, String.valueOf(totalval));
				}
				else {
					// The case field is empty here, so value and total come from pieces and
					// secondary alone. Both fields are cleared only when pieces and secondary are
					// both empty. Example: 3 pieces at 10 with no secondary give a value of 30.00
					// and a total of 3.
					String piece = holder.Piece.getText().toString();
					String secondary = holder.pro_secondary.getText().toString();

					if (piece.isEmpty() && piece.equals("") && secondary.isEmpty() && secondary.equals("")) {
						newValueHashmap.put("" + rowKey,"");
						holder.et_values_text.setText("");
						totalqtyhashmap.put("" + rowKey, "");
						holder.pro_total_qty.setText("");
					} else {
						String secondaryunit = productsecondaryunithashmap.get("" + rowKey);
						int totalval = 0;
							if(piece.isEmpty()) {
								piece = "0";
							}
							if (secondary.isEmpty()) {
								totalval = 0;
								secondary = "0";
							}else {
								totalval = Integer.valueOf(secondaryunit) * Integer.valueOf(secondary);
							}
							Double pcs_priceofproduct = Double.valueOf(holder.pcs_rate.getText().toString()) * Double.valueOf(piece);
							Double pro_secondary_priceofproduct = Double.valueOf(holder.secondary_rate_tv.getText().toString()) * Double.valueOf(secondary);

							newValueHashmap.put("" + rowKey, String.format("%.2f", (pcs_priceofproduct + pro_secondary_priceofproduct)));
							holder.et_values_text.setText(String.format("%.2f", (pcs_priceofproduct + pro_secondary_priceofproduct)));



							totalval = totalval + Integer.valueOf(piece);

							holder.pro_total_qty.setText(String.valueOf(totalval));
							totalqtyhashmap.put("" + rowKey, String.valueOf(totalval));
					}

					// An empty case quantity is stored as "", and onGroupCollapsed reads it as
					// "0".
					casehashmap.put("" + rowKey, "");
					System.out.println("casehashmap------------" + casehashmap.toString());
				}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		// Does the same work as the case watcher, with the secondary field driving the update.
		// Example total: 2 secondary × 6 + 1 case × 12 + 0 pieces = 24.
		holder.pro_secondary.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				try {
				prosecondary[holder.childposition] = editable.toString();
				String secondarycases = holder.pro_secondary.getText().toString();

				if (!secondarycases.isEmpty()) {
					Double priceofproduct = 0.000;
					Double childval = 0.000;
					int casesvalue = 0;
					// The secondary quantity is recorded before the arithmetic, so a later parse
					// failure does not lose it.
					secondaryqtyhashmap.put("" + rowKey, secondarycases);
					String prcs_priceofproduct = holder.Piece.getText().toString();
					String primaryunit = productunithashmap.get("" + rowKey);

					String secondaryunit = productsecondaryunithashmap.get("" + rowKey);

					if (!prcs_priceofproduct.isEmpty() || !prcs_priceofproduct.equals("")) {
						priceofproduct = (Double.valueOf(holder.pcs_rate.getText().toString()) * Double.valueOf(prcs_priceofproduct));
					}
					else {
						prcs_priceofproduct = "0";
					}
					String cases = holder.Case.getText().toString();
					if(!cases.isEmpty() && !cases.equals("")){
						childval = (Double.valueOf(holder.case_rate.getText().toString()) * Double.valueOf(cases));
						casesvalue = Integer.valueOf(primaryunit) * Integer.valueOf(cases);
					}
					else {
						casesvalue=0;
						childval= 0.000;
					}
					priceofproduct = (Double.valueOf(holder.secondary_rate_tv.getText().toString()) * Double.valueOf(secondarycases))+priceofproduct+childval;
					newValueHashmap.put("" + rowKey,String.format("%.2f", priceofproduct));
					holder.et_values_text.setText(String.format("%.2f", priceofproduct));

					int totalval = (Integer.valueOf(secondarycases) * Integer.valueOf(secondaryunit)+casesvalue+ Integer.valueOf(prcs_priceofproduct));

					holder.pro_total_qty.setText(String.valueOf(totalval));
					totalqtyhashmap.put("" + rowKey, String.valueOf(totalval));
				}
				else {
					String piece = holder.Piece.getText().toString();
					String cases = holder.Case.getText().toString();

					if (piece.isEmpty() && piece.equals("") && cases.isEmpty() && cases.equals("")) {
						newValueHashmap.put("" + rowKey,"");
						holder.et_values_text.setText("");
						totalqtyhashmap.put("" + rowKey, "");
						holder.pro_total_qty.setText("");
					} else {
						String primaryunit = productunithashmap.get("" + rowKey);
						int totalval = 0;
						if(piece.isEmpty()) {
							piece = "0";
						}
						if (cases.isEmpty()) {
							totalval = 0;
							cases = "0";
						}else {
							totalval = Integer.valueOf(primaryunit) * Integer.valueOf(cases);
						}
						Double pcs_priceofproduct = Double.valueOf(holder.pcs_rate.getText().toString()) * Double.valueOf(piece);
						Double pro_secondary_priceofproduct = Double.valueOf(holder.case_rate.getText().toString()) * Double.valueOf(cases);

						newValueHashmap.put("" + rowKey, String.format("%.2f", (pcs_priceofproduct + pro_secondary_priceofproduct)));
						holder.et_values_text.setText(String.format("%.2f", (pcs_priceofproduct + pro_secondary_priceofproduct)));



						totalval = totalval + Integer.valueOf(piece);

						holder.pro_total_qty.setText(String.valueOf(totalval));
						totalqtyhashmap.put("" + rowKey, String.valueOf(totalval));
					}

					// An empty secondary quantity is stored as "", which onGroupCollapsed reads as
					// "0".
					secondaryqtyhashmap.put("" + rowKey, "");
					System.out.println("casehashmap------------" + casehashmap.toString());
				}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});




		// Handles edits to the piece field. Its pieces count directly as base units, and their
		// amount is pcs_rate × pieces added to the case and secondary amounts.
		holder.Piece.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// As in the case and secondary watchers, failures here are caught and printed,
				// leaving the value and total fields as they were before this edit.
				try {

					propiece[holder.childposition] = s.toString();

					String pieces = holder.Piece.getText().toString();
					if (!pieces.isEmpty()) {
						piecehashmap.put("" + rowKey, pieces);

						System.out.println("piecehashmap----------"
								+ piecehashmap);
						String primaryunit = productunithashmap
								.get("" + rowKey);

						String secondaryunit = productsecondaryunithashmap
								.get("" + rowKey);
						Double clval = 0.000;
						Double sval = 0.000;
						int tfvalcase=0;
						int tfvalsecondary=0;
						String cases = holder.Case.getText().toString();

						// This runs only when the case field has text; otherwise the case amount
						// and the case units stay at zero.
						if (!cases.isEmpty() || !cases.equals("")) {


							clval = (Double.valueOf(holder.case_rate.getText().toString()) * Double
									.valueOf(cases));
							tfvalcase = Integer.valueOf(primaryunit)
									* Integer.valueOf(cases);

						}


						String secondary = holder.pro_secondary.getText().toString();
						if(!secondary.isEmpty() && !secondary.equals("")){
							sval = (Double.valueOf(holder.secondary_rate_tv.getText().toString()) * Double.valueOf(secondary));
							tfvalsecondary = Integer.valueOf(secondaryunit) * Integer.valueOf(secondary);
						}

						Double priceofproduct = (Double.valueOf(holder.pcs_rate
								.getText().toString()) * Double.valueOf(pieces));

						priceofproduct = clval+priceofproduct+sval;

						newValueHashmap.put("" + rowKey,
								String.format("%.2f", priceofproduct));
						holder.et_values_text.setText(String.format("%.2f",
								priceofproduct));

						// The total in base units is pieces + quantity_per_case × cases +
						// quantity_per_other × secondary.
						int totalval = Integer.valueOf(pieces)+tfvalcase+tfvalsecondary;
						holder.pro_total_qty.setText(String.valueOf(totalval));
						totalqtyhashmap.put("" + rowKey,String.valueOf(totalval));

					} else {
						// Pieces were cleared, so only cases and secondary count;
						// pcs_priceofproduct here is case_rate × cases.
						String cases = holder.Case.getText().toString();
						String secondary = holder.pro_secondary.getText().toString();

						if (cases.isEmpty() && cases.equals("") && secondary.isEmpty() && secondary.equals("")) {
							newValueHashmap.put("" + rowKey,"");
							holder.et_values_text.setText("");
							totalqtyhashmap.put("" + rowKey, "");
							holder.pro_total_qty.setText("");

						} else {
							String primaryunit = productunithashmap.get("" + rowKey);
							String secondaryunit = productsecondaryunithashmap.get("" + rowKey);
							int totalval = 0;
							int totalval1 = 0;

								if(cases.isEmpty()) {
									cases = "0";
								}else {
									totalval = Integer.valueOf(primaryunit)
											* Integer.valueOf(cases);
								}
								
								if(secondary.isEmpty()) {
									secondary = "0";
								}else {
									totalval1 = Integer.valueOf(secondaryunit)
											* Integer.valueOf(secondary);
								}
								

								Double pcs_priceofproduct = Double.valueOf(holder.case_rate
										.getText().toString()) * Double.valueOf(cases);

								Double pro_secondary_priceofproduct = Double.valueOf(holder.secondary_rate_tv
										.getText().toString()) * Double.valueOf(secondary);

								

								newValueHashmap.put("" + rowKey,String.format("%.2f",(pcs_priceofproduct + pro_secondary_priceofproduct)));
								holder.et_values_text.setText(String.format("%.2f",(pcs_priceofproduct + pro_secondary_priceofproduct)));



								int totalpcs = totalval+totalval1;
								holder.pro_total_qty.setText(String.valueOf(totalpcs));
								totalqtyhashmap.put("" + rowKey,String.valueOf(totalpcs));
						}
						// An empty piece quantity is stored as "", so collapsing reads it as "0".
						piecehashmap.put("" + rowKey, "");
						System.out.println("piecehashmap----------"
								+ piecehashmap);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		});

		// Accepts a value typed by the user, which replaces the computed amount. Empty text leaves
		// the map entry as it is, because the quantity watchers write "" there themselves before
		// they clear this field.
		holder.et_values_text.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				try {
					valueArray[holder.childposition] = s.toString();
					if (!s.toString().isEmpty()) {

						newValueHashmap.put("" + rowKey, s.toString());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		return convertView;
	}

	static int parentscanerposition = 0;
	static int childscanerposition = 0;
	static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";

	// Saves the entered quantities of every product in the collapsed group
	@Override
	public void onGroupCollapsed(int groupPosition) {
		// grpid and GRPNMAE are set before the loop because insertToTable reads the category id
		// and name from these fields.
		this.grpid = groupPosition;
		super.onGroupCollapsed(groupPosition);

		GRPNMAE = (String) getGroup(groupPosition);
		System.out.println("GRPNMAE------" + GRPNMAE);

		int groupChild_count = getChildrenCount(groupPosition);
		System.out.println("groupChild_count-----------" + groupChild_count);
		// Children are read back by the same row key used when rows were bound, so
		// only rows that were bound and edited carry quantities.
		for (int q = 0; q < groupChild_count; q++) {
			// The key must be built the same way as in getChildView. A row that was never bound
			// has no entries, and every lookup below returns null for it.
			String key = "" + Constants.rowKey(this, groupPosition, q);

			prodcaseval = casevaluehashmap
					.get(key);

			procode = procodehmap.get(key);

			cases = casehashmap.get(key);

			secondary_qty = secondaryqtyhashmap.get(key);

			total_qty = totalqtyhashmap.get(key);

			piecesVal = piecehashmap.get(key);

			value_str = newValueHashmap.get(key);

			schemeQty = proScheme34.get(key);

			scanner = proScannerText.get(key);

			// insertToTable reads proname and procode from the adapter fields, not from its
			// parameters, so these assignments must come before the call.
			proname = prodnamehashmap.get(key);

			price = valuehashmap.get(key);

			case_rate = case_rate_hashmap.get(key);

			pcs_rate = pcs_rate_hashmap.get(key);

			secondary_type = productsecondarytypehashmap.get(key);

			quantity_per_case = productunithashmap.get(key);

			quantity_per_other = productsecondaryunithashmap.get(key);

			// A null or blank text becomes "0" so the string comparisons below can work on every
			// row.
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

				if (schemeQty != null && !schemeQty.isEmpty()) {
					schemeQty1 = schemeQty;
				} else {
					schemeQty1 = schemeQty;
				}

				if (secondary_qty == null || secondary_qty.trim().equals("")) {
					secondary_qty = "0";
				}
				
				// All three alternatives need cases, pieces and secondary to be "0", and the last
				// two together cover any case value. So a row is skipped whenever its three
				// quantities are "0", even when a value was typed.
				if ((cases.equals("0") && piecesVal.equals("0")
						&& value_str.equals("0") && secondary_qty.equals("0"))
						|| (cases.equals("0") && piecesVal.equals("0")
								&& prodcaseval.equals("0") && secondary_qty
								.equals("0"))
						|| (cases.equals("0") && piecesVal.equals("0")
								&& !prodcaseval.equals("0") && secondary_qty
								.equals("0"))) {
					// nothing entered for this product
				}

				else {

					// The row key string serves as the stored group and child id, and
					// insertToTable uses it to replace an earlier row for the same order.
					insertToTable(cases,secondary_qty,total_qty, piecesVal, prodcaseval,
							scanner, key, price,
							schemeQty1, value_str, case_rate, pcs_rate,quantity_per_case,quantity_per_other,secondary_type);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		// Clears the per-product maps after saving; the total and unit maps and the cached arrays
		// are left as they are.
		casevaluehashmap.clear();
		secondaryqtyhashmap.clear();
		procodehmap.clear();
		casehashmap.clear();
		piecehashmap.clear();
		proScheme34.clear();
		prodnamehashmap.clear();
		valuehashmap.clear();
		newValueHashmap.clear();
		case_rate_hashmap.clear();
		pcs_rate_hashmap.clear();

		// Rebinding visible rows refills the product-detail maps from the database. The quantity
		// maps cleared above are refilled only when a field is edited again.
		notifyDataSetChanged();

	}

	/**
	 * Returns true only when InsertData reports a positive result. Besides its parameters, it
	 * reads dealer, order, date, time, grpid, GRPNMAE, proname and procode from the adapter.
	 */
	private boolean insertToTable(String cases,String secondary,String total,
			String piecesVal, String prodcaseval, String scanner,
			String group_child_id, String price, String schemeQty1,
			String value, String case_rate,String pcs_rate,String quantity_per_case,String quantity_per_other,String type) {
		boolean res = false;
		try {
			// An earlier row with the same key and order is deleted first, so collapsing the group
			// again after an edit replaces the product's row instead of adding another.
			if (db.previousRowDelete("Distributor_Counter_Sale", "counter_sale_grpId_childId", "counter_sale_order_id", group_child_id, order_id) > 0) {
				System.out.println("Delete data----------");
			}
			// Clearing cv first stops columns of the previous row from carrying over into this
			// insert.
			cv.clear();
			cv.put("counter_sale_dealer_id", dealer_id);
			cv.put("counter_sale_dealer_name", dealer_name);
			cv.put("counter_sale_product_name", proname);
			cv.put("counter_secondary_qty", secondary);
			cv.put("counter_sale_cases", cases);
			cv.put("counter_sale_pieces", piecesVal);
			// This column gets total, the base-unit quantity from totalqtyhashmap; the money
			// amount goes to value_str.
			cv.put("counter_sale_total_value", total);
			cv.put("counter_sale_catagory_id", grpid);

			cv.put("counter_sale_scann", scanner);
			cv.put("counter_sale_catagory_name", GRPNMAE);
			cv.put("counter_sale_product_code", procode);
			cv.put("counter_sale_order_id", order_id);
			cv.put("counter_sale_current_date", current_date);
			cv.put("counter_sale_current_time", current_time);
			cv.put("counter_sale_grpId_childId", group_child_id);
			cv.put("counter_sale_pro_case_value", prodcaseval);
			cv.put("schemeQty", schemeQty1);

			// price here is the p_value column read for the product.
			cv.put("counter_sale_rate", price);
			cv.put("value_str", value);

			cv.put("case_rate", case_rate);
			cv.put("pcs_rate", pcs_rate);
			cv.put("secondary_type", type);
			cv.put("quantity_per_case", quantity_per_case);
			cv.put("quantity_per_other", quantity_per_other);

			// A result of zero or less, or an exception, leaves res false.
			if (db.InsertData("Distributor_Counter_Sale", cv, "id") > 0) {
				res = true;
				Log.e("PrimarySaleAdapter", "inserted Primary Sale");
			}
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Problem in Insertion");
		}
		return res;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * childposition holds the row key; the watchers use it to index the cached text arrays.
	 */
	private static class holderids {
		EditText Case;
		EditText Piece;
		int childposition;
		TextView proname;
		EditText et_values_text;
		private TextView secondary_unit_tv;
		private TextView primary_unit_tv;
		private TextView primary_rate_tv;
		EditText secondary_rate_tv;
		EditText pro_secondary;
		EditText pro_total_qty;
		private TextView mrp_tv;
		EditText case_rate;
		EditText pcs_rate;
	}

}
