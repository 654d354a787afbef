/*
 * Shows product groups as expandable headers, with one editable row per product whose code, name,
 * rate, MRP, stock and offer flag are read from the local database each time the row is drawn. Row
 * data and typed quantities are held in string-keyed maps shared by getChildView, its quantity
 * watcher and onGroupCollapsed, all under the same row key, so a row must be drawn before its
 * entries exist. Each quantity edit works out the row value as rate times quantity and a free
 * quantity from the product's scheme, then refreshes the item count and value total on the host
 * screen's summary button. Collapsing a group saves one tempdatastore record for each row in that
 * group that has a nonzero quantity. Dealer, beat and retailer ids come from casting the context
 * to AddSecondaryProduct.
 */
package pritalor.msell.callWiseReporting;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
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

import androidx.core.content.ContextCompat;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import pritalor.msell.R;
import pritalor.msell.WViewImageActivity;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.ToastMessage;
import pritalor.msell.newcommon.Validation;

/**
 * Expandable list of product groups and their products, where quantities are entered for an order.
 * It keeps per-row state in maps keyed by the row's number in the list, and writes a group's entries
 * to tempdatastore when the group collapses.
 */
public class ExpandableListAdapter21 extends BaseExpandableListAdapter {

	private Context _context;

	private List<String> _listDataHeader; // header titles
	// child data in format of header title, child title
	private HashMap<String, List<String>> _listDataChild;
	private DataBaseManipulate db;
	/**
	 * Typed quantity text for each row index, written by the watcher and put back into the field
	 * when the row is inflated again.
	 */
	private String[] allQuntity_edit;
	/**
	 * Free scheme quantity for each row index, stored as text.
	 */
	private String[] Allproscheme;
	private String categoryid;
	private String categoryname;
	/**
	 * Row value text for each row index, shown in the read-only value field.
	 */
	private String[] alltotalvalueedit;
	private String user_id;
	int counter = 0;
	private String imei;
	private String focus;

	String prodqty;
	String sch;
	String sch_qty;
	int freeqty;
	String sch_buy = "0";
	double d1 = 0;
	String orderid;
	String t = "0.0";
	public double TotalValue = 0;
	int counterValue = 0;
	String remark = "";

	/**
	 * Row key to entered quantity; onGroupCollapsed reads it to decide which rows to save, then
	 * clears it.
	 */
	HashMap<String, String> quantityhashmap = new HashMap<String, String>();
	/**
	 * Row key to row value, saved as the record's total and scheme value.
	 */
	HashMap<String, String> valuehashmap = new HashMap<String, String>();
	HashMap<String, String> mrphashmap = new HashMap<String, String>();

	HashMap<String, String> classificationidhashmap = new HashMap<String, String>();
	HashMap<String, String> categoryididhashmap = new HashMap<String, String>();
	HashMap<String, String> categorynameidhashmap = new HashMap<String, String>();

	String val = "";
	/**
	 * Row key to product code, filled while drawing; the watcher, offer icon and image tap look
	 * the product up here.
	 */
	HashMap<String, String> procodehmap = new HashMap<String, String>();
	HashMap<String, String> schemehashmap = new HashMap<String, String>();
	HashMap<String, String> prodnamehashmap = new HashMap<String, String>();
	/**
	 * Row key to the stock shown, with negative stock already raised to 0.
	 */
	HashMap<String, String> product_balance_qty = new HashMap<String, String>();
	/**
	 * Row key to the rate used to compute the row value.
	 */
	HashMap<String, String> productpricehashmap = new HashMap<String, String>();
	HashMap<String, String> productfocushashmap = new HashMap<String, String>();

	private String value = "";
	private String pro_code = "";
	private String pro_name = "";
	private String qunty = "";
	private String scheme = "";
	private String productImage = "";
	private String mrp = "";
	private String classificationId = "";
	DecimalFormat dc = new DecimalFormat("0.00");
	ContentValues cv;
	/**
	 * Reset at the start of each collapse and set once any insert returns a positive row id.
	 */
	boolean inserted = false;
	String proname = "";
	// row key -> total value of that row
	HashMap<String, String> totalMap = new HashMap<String, String>();
	// row keys that have a quantity entered
	HashSet<String> setA = new HashSet<String>();
	int setSize = 0;

	/**
	 * These lists feed the scheme dialog and are rebuilt each time it opens.
	 */
	ArrayList<String> mBuyQuantity;
	ArrayList<String> mSchemQuantity;
	ArrayList<String> mStartDate;
	ArrayList<String> mEndDate;

	public ExpandableListAdapter21(Context context,
								   List<String> listDataHeader, HashMap<String, List<String>> listChildData, String tempo_Order_id, String dealer_id) {
		// The order id becomes part of each saved record and of its uid.
		this.orderid = tempo_Order_id;
		this._context = context;
		this._listDataHeader = listDataHeader;
		this._listDataChild = listChildData;
		db = new DataBaseManipulate(context);
		// Per-row text buffers indexed by the row's number in the list, so a freshly
		// inflated row can show what was typed before it scrolled off.
		allQuntity_edit = new String[99999];
		alltotalvalueedit = new String[99999];
		Allproscheme = new String[99999];

		Log.e("Parent size", " " + _listDataHeader.size());
		Log.e("Parent size", " " + _listDataChild.size());

		// One ContentValues is reused for every insert; each save puts every column again, so the
		// previous row's values are overwritten.
		cv = new ContentValues();

	}

	@Override
	public Object getChild(int groupPosition, int childPosititon) {
		return this._listDataChild.get(this._listDataHeader.get(groupPosition))
				.get(childPosititon);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
							 boolean isLastChild, View convertView, ViewGroup parent) {
		// Child text is the product name that is looked up in the database below.
		final String childText = (String) getChild(groupPosition, childPosition);
		final String childText1 = (String) getChild(groupPosition, childPosition);

		ViewPlaceHolder holder = new ViewPlaceHolder();

		LayoutInflater infalInflater = (LayoutInflater) this._context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// A new row is inflated on every call and convertView is not reused, so the listeners
		// added below belong to this view only.
		convertView = infalInflater.inflate(R.layout.list_expenitem21, parent, false);


		holder.product_name = (TextView) convertView.findViewById(R.id.callwise_product_name1);
		holder.product_image = (CircleImageView) convertView.findViewById(R.id.product_image);
		holder.product_img = (TextView) convertView.findViewById(R.id.product_img);

		holder.prod_scheme = (EditText) convertView
				.findViewById(R.id.product_schemequantity1);
		holder.prod_quantity = (EditText) convertView
				.findViewById(R.id.et_product_quantity1);
		holder.prod_value = (EditText) convertView
				.findViewById(R.id.et_product_value1);
		holder.mrp_value = (TextView) convertView
				.findViewById(R.id.callwise_product_mrp);

		holder.mProductLayout = (LinearLayout) convertView.findViewById(R.id.main_layout_prod);

		holder.stck = (TextView) convertView
				.findViewById(R.id.callwise_product_stck);
		holder.imageview = (ImageView) convertView
				.findViewById(R.id.green_scheme_imageview);
		holder.proRetailerRate = (TextView) convertView
				.findViewById(R.id.callwise_product_ret_rate);

		if (TextUtils.isEmpty("")) {
			holder.proRetailerRate.setFocusable(false);

		}

		if (db.getCompanyId().equals("213")) {
			holder.proRetailerRate.setFocusable(false);
		}

		// The value field is computed from quantity and rate, so it is never edited by hand.
		holder.prod_value.setEnabled(false);
		holder.prod_value.setFocusable(false);

		// Row index is the row's number in the whole list: the children of the groups before it,
		// plus its child position. It stays below the 99999 slots of the arrays.
		int sum_id = Constants.rowKey(this, groupPosition, childPosition);
		holder.childposition_qty = sum_id;
		holder.childposition_scheme = sum_id;
		holder.childposition_value = sum_id;

		// Saved text is restored before the watcher is attached further down, so restoring it does
		// not trigger a recalculation.
		holder.prod_quantity
				.setText(allQuntity_edit[sum_id]);

		holder.prod_value
				.setText(alltotalvalueedit[sum_id]);


		String productQuantity = holder.prod_quantity.getText().toString();
		// Rows with a quantity other than empty or "0" are drawn yellow to mark them as ordered.
		if (productQuantity.equals("") || productQuantity.equals("0")) {
			holder.mProductLayout.setBackgroundColor(ContextCompat.getColor(_context, R.color.WHITE));
		} else {
			holder.mProductLayout.setBackgroundColor(ContextCompat.getColor(_context, R.color.yellow));
		}

		noOp();

		try {

			String prefrence = Constants.getPrefrence(_context, "dealerTemplateId");
			// A dealer template id that is not numeric throws here; the catch then leaves the row
			// with no product data and no map entries.
			int dealerTemplateId = Integer.parseInt(prefrence);

			Cursor cursor;
			if (dealerTemplateId > 0) {
				cursor = db.check_product_name1(
						childText1, prefrence);
			} else {
				cursor = db.check_product_name(
						childText1);
			}
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					// If the query returns several rows, the last one decides the fields below.
					do {

						// pro_code and the other fields are scratch values shared by all rows;
						// they are copied into the maps under this row's key before another row
						// can overwrite them.
						pro_code = cursor
								.getString(cursor
										.getColumnIndex("p_code"));
						pro_name = cursor
								.getString(cursor
										.getColumnIndex("p_name"));
						value = cursor
								.getString(cursor
										.getColumnIndex("p_value"));
						productImage = cursor.getString(cursor.getColumnIndex("product_image"));
						mrp = cursor.getString(cursor.getColumnIndex("mrp"));

						categoryid = cursor.getString(cursor.getColumnIndex("categoryid"));
						categoryname = cursor.getString(cursor.getColumnIndex("categoryname"));

						focus = cursor.getString(cursor.getColumnIndex("focus"));
						classificationId = cursor.getString(cursor.getColumnIndex("classification_id"));

						// The number of schemes for the product decides whether the offer icon is
						// hidden or blinks.
						Cursor allScheme = db.getAllSchemeType(pro_code);
						int countNo = allScheme.getCount();

						if (countNo == 0) {
							holder.imageview.setVisibility(View.INVISIBLE);

						}

						//Animation when Offer available.

						if (countNo != 0) {
							Animation anim = AnimationUtils.loadAnimation(_context, R.anim.blinking_animation);
							holder.imageview.startAnimation(anim);

							if (allScheme.moveToFirst()) {
								do {
								} while (allScheme.moveToNext());
							}

						}
						allScheme.close();

					} while (cursor.moveToNext());

				}
			}
			cursor.close();

			// Stock is read for the product code found above and this screen's dealer; with
			// several rows the last stock_qty wins, and with none the stock is "0".
			Cursor A = db.check_stock(pro_code, ((AddSecondaryProduct) _context).dealer_id);
			int count11 = A.getCount();

			if (count11 != 0) {
				if (A.moveToFirst()) {
					do {

						qunty = A.getString(A
								.getColumnIndex("stock_qty"));

					} while (A.moveToNext());
				}
			} else {
				qunty = "0";

			}
			A.close();
			// Negative stock is shown as 0, so -5 becomes "0"; text that is not an integer throws
			// and skips the map updates below.
			int check_qty = Integer.parseInt(qunty);
			if (check_qty < 0) {
				qunty = "0";

			}

			holder.mrp_value.setText("₹" + mrp);
			holder.stck.setText(qunty);

			holder.product_img.setText(productImage);

			holder.proRetailerRate.setText("₹" + value);
			holder.product_name.setText(pro_name);

			// adding procode & groupId & childId prodQty in hashtable
			String key_id = "" + sum_id;

			// Every row attribute is stored under the same key so the watcher and the collapse
			// handler can find it again without the view.
			procodehmap.put(key_id, pro_code);
			prodnamehashmap.put(key_id, pro_name);
			mrphashmap.put(key_id, mrp);
			product_balance_qty.put(key_id, qunty);
			productpricehashmap.put(key_id, value);

			classificationidhashmap.put(key_id, classificationId);
			categoryididhashmap.put(key_id, categoryid);
			categorynameidhashmap.put(key_id, categoryname);

			productfocushashmap.put(key_id, focus);

		} catch (Exception e) {
			e.printStackTrace();
		}

		// The offer icon opens the scheme list for the product code stored under this row's key.
		holder.imageview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				String key_id = "" + sum_id;
				final String product_code = procodehmap.get(key_id);
				showSchemeDialog(product_code);

			}
		});

		holder.prod_quantity.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				try {
					// Keeps the typed text by row index so it survives the row being inflated
					// again.
					allQuntity_edit[holder.childposition_qty] = s
							.toString();///(1) add the edited value of Quantity in string variable.
					String key_id = "" + sum_id;

					Log.e("Expand", "groupposition+childposition=[" + groupPosition + "][" + childPosition + "]");

					prodqty = holder.prod_quantity.getText().toString();///(2) Fetch the edited value of Quantity from the EditText

					// Every edit other than a quantity of "0" adds the row to the set of counted
					// items. The empty-quantity branch below takes it out again.
					if (prodqty.equals("0")) {
						setA.remove(String.valueOf(key_id));
					} else {
						setA.add(String.valueOf(key_id));
					}
					setSize = setA.size();
					System.out.println(setSize);

					// Value and scheme fields are cleared first and then filled again from the new
					// quantity.
					holder.prod_value.setText("");
					holder.prod_scheme.setText("");

					// Any edit marks the row yellow, including one that clears the quantity.
					holder.mProductLayout.setBackgroundColor(ContextCompat.getColor(_context, R.color.yellow));

					sch_buy = "0";
					// A quantity of "0" still goes on into the calculation below, which stores "0"
					// and a value of 0 for the row, so it counts as 0 in the total but stays out
					// of the item set.
					if (prodqty.equals("0") || prodqty.equals("null") || prodqty.equals("") || prodqty == null) ///(3) Check if it is empty
					{
						alltotalvalueedit[holder.childposition_value] = "0.00";///(4) set 0.00 as the total of this child position.
						valuehashmap.put(key_id, "");///(5) make empty the HashMap where we have set total/value.
						quantityhashmap.put(key_id, "");///(6) make empty the HashMap where we have set quantity.
						holder.prod_value.setText("0.00");///(7) set 0.00 to the Value EditText.

					}

					// sum of all row totals
					double total = 0.0;
					if (prodqty != null && !prodqty.isEmpty()) {
						String key_id1 = "" + sum_id;

						String prodId = procodehmap.get(key_id1);///(8) get the Procode from procodehashmap at key id position of listView
						// scheme Logic to decide Scheme
						Cursor scheme = db.getAllSchemeType(prodId);
						if (scheme.getCount() != 0) {
							if (scheme.moveToFirst()) {
								do {

									sch_buy = scheme.getString(scheme.getColumnIndex("buy_quantity"));
									sch_qty = scheme.getString(scheme.getColumnIndex("schm_quantity"));

								} while (scheme.moveToNext());
							}
						}

						scheme.close();

						// A row whose rate was never loaded, or is not numeric, throws here and
						// the edit is left uncalculated.
						double value = Double
								.parseDouble(productpricehashmap.get(key_id1));///(9) get the rate from productpricehashmap at key id position of listView
						if (prodqty.equals("")) {
							prodqty = "0";
						}

						// The quantity must parse as a whole number; text such as "2.5" throws and
						// the catch skips the rest.
						int prodqty_scheme = Integer.parseInt(prodqty);///(10) edited quantity used to check the Scheme.
						int buy_qty = Integer.parseInt(sch_buy);
						if (buy_qty != 0) {
							// Free quantity uses whole multiples of the buy quantity, for example
							// buy 10, free 2 and quantity 25 give (25 / 10) * 2 = 4.
							freeqty = (prodqty_scheme / buy_qty) * Integer.parseInt(sch_qty);
						} else {
							freeqty = 0;
						}

						String mo = String.valueOf(freeqty);
						// Value is rate times quantity, for example 12.5 * 4 = 50 shown as "50";
						// the "#.##" pattern rounds to at most two decimals and drops trailing
						// zeros.
						double d1 = value * (Double.parseDouble(prodqty));
						DecimalFormat df = new DecimalFormat("#.##");
						String strCost = df.format(d1);
						alltotalvalueedit[holder.childposition_value] = strCost;///Total value.
						Allproscheme[holder.childposition_value] = mo;

						// totalMap holds one value per row key, so editing a row again replaces
						// its value, and the total adds up rows from every group, not only the
						// open one.
						totalMap.put(key_id, strCost);
						ArrayList totalValues = new ArrayList();
						System.out.println(totalValues);
						for (Map.Entry<String, String> entry : totalMap.entrySet()) {
							total += Double.parseDouble(entry.getValue());
						}
						try {
							DecimalFormat df1 = new DecimalFormat("#.##");
							// The summary button is a static field on AddSecondaryProduct, and its
							// item count is the size of setA.
							AddSecondaryProduct.data_btn.setText(Html.fromHtml("<big>Item: </big> <big>" + setA.size() + "</big><br/><big>Value: </big> <big>" + df1.format(total)));
						} catch (Exception e) {
							AddSecondaryProduct.data_btn.setText(Html.fromHtml("<big>Item : </big> <big>0</big><br/><big>Value: </big>0"));
						}

						if (prodqty.isEmpty()) {
							valuehashmap.put(key_id1, "");
							quantityhashmap.put(key_id1, "");
							schemehashmap.put(key_id1, "");
							holder.prod_value.setText("");
							holder.prod_scheme.setText("");
						} else {
							holder.prod_value
									.setText(alltotalvalueedit[sum_id]);
							holder.prod_scheme.setText(Allproscheme[sum_id]);///value setting hashMap
							valuehashmap.put(key_id1, strCost);
							quantityhashmap.put(key_id1,
									prodqty);///value setting hashMap
							// The name is stored alongside the quantity so the collapse handler
							// can save it.
							prodnamehashmap.put(key_id1, holder.product_name.getText().toString());
							schemehashmap.put(key_id1, mo);
						}

					} else {// quantity cleared: drop this row from the totals
						// Clearing the quantity takes the row out of the quantity, value and name
						// maps, the item set and the totals; its product code and rate stay, so it
						// can be entered again.
						String key_id1 = "" + sum_id;
						holder.prod_value.setText("");

						quantityhashmap.remove(key_id1);
						valuehashmap.remove(key_id1);
						prodnamehashmap.remove(key_id1);
						if (setA.contains(key_id))
							setA.remove(key_id);
						if (totalMap.containsKey(key_id))
							totalMap.remove(key_id);
						ArrayList totalValues = new ArrayList();
						System.out.println(totalValues);
						for (Map.Entry<String, String> entry : totalMap.entrySet()) {
							total += Double.parseDouble(entry.getValue());
						}
						System.out.println(total);
						System.out.println(setA.size());
						try {
							DecimalFormat df = new DecimalFormat("#.##");
							// The summary is rebuilt from the rows that remain, so clearing a row
							// lowers both the item count and the value.
							AddSecondaryProduct.data_btn.setText(Html.fromHtml("<big>Item: </big> <big>" + setA.size() + "</big><br/><big>Value: </big> " + df.format(total)));
						} catch (Exception e) {
							AddSecondaryProduct.data_btn.setText(Html.fromHtml("<big>Item : </big> <big>0</big>"));
						}


					}

				} catch (Exception e) {

					e.printStackTrace();
				}


			}
		});

		holder.product_name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The hidden product_img text holds the image path that was loaded with the row.
				String img = holder.product_img.getText().toString();
				String pro_name = holder.product_name.getText().toString();
				String key_id = "" + sum_id;
				String pro_id = procodehmap.get(key_id);
				// An empty path or "na" shows a message instead of opening the image viewer.
				if (img.equals("") || img.equalsIgnoreCase("na") || img == null) {
					ToastMessage.getInstance(_context).showSmallMessage("No Image Available !!");
				} else {
					Intent intent = new Intent(_context, WViewImageActivity.class);
					intent.putExtra("product_img_path", img);
					intent.putExtra("product_name", pro_name);
					intent.putExtra("product_id", pro_id);
					_context.startActivity(intent);
				}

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
		// Ids are just positions and hasStableIds is false, so the list does not rely on ids
		// staying the same across changes.
		return groupPosition;
	}

	@Override
	public void onGroupCollapsed(int groupPosition) {
		super.onGroupCollapsed(groupPosition);

		// The user id becomes part of each record's uid.
		user_id = Constants.getPrefrence(_context, "User_id");
		inserted = false;
		System.out.println("quantityhashmap values=======================" + quantityhashmap);
		int real_child_count = getChildrenCount(groupPosition);

		for (int itemchild = 0; itemchild < real_child_count; itemchild++) {
			int rowKey = Constants.rowKey(this, groupPosition, itemchild);
			try {

				String time_uniq_id = Validation.timeUniqueId();
				// MRP is saved both as the MRP and as the base price.
				String realmrp = mrphashmap.get("" + rowKey);
				String baseprice = mrphashmap.get("" + rowKey);
				String realcode = procodehmap.get("" + rowKey);
				Constants.setPrefrence(_context, "product_code", realcode);

				String realquantity = quantityhashmap.get("" + rowKey);
				proname = prodnamehashmap.get("" + rowKey);
				String realfocus = productfocushashmap.get("" + rowKey);

				String current_date = Validation.getDate();
				String realscheme = schemehashmap.get("" + rowKey);
				String product_stock = product_balance_qty.get("" + rowKey);
				String realprodrate = productpricehashmap.get("" + rowKey);
				String classi_id = classificationidhashmap.get("" + rowKey);

				String cate_id = categoryididhashmap.get("" + rowKey);
				String cat_Name = categorynameidhashmap.get("" + rowKey);


				// a non-numeric id skips this child
				Integer.parseInt(realcode);

				// In the same way, a time id from Validation that does not parse as an int skips
				// this child.
				Integer.parseInt(time_uniq_id);
				// The uid joins the code, order id and user id with nothing between them, so code
				// "101", order "55" and user "7" give "101557".
				String uniq_id = realcode + "" + orderid + "" + user_id;
				// A row that was never drawn, was cleared or has "0" ends up with quantity "0" and
				// is not saved.
				if (realquantity == null) {
					val = "0.0";
					realquantity = "0";
				} else if (realquantity.equals("0")) {
					val = "0.0";
					realquantity = "0";

				} else if (realquantity.equals("null")) {
					val = "0.0";
					realquantity = "0";


				} else {
					// The saved value is the row value the watcher last stored for this row.
					val = valuehashmap.get(("" + rowKey));

				}

				if (!realquantity.equals("0")) {

					Cursor zx = db.checkProducts(realcode, orderid);
					zx.getCount();

					zx.close();
					// Only rows with a quantity reach here; each one becomes one record tied to
					// the order, dealer, beat and retailer.
					cv.put("temp_pro_child_name", proname);

					cv.put("temp_pro_qty",
							realquantity);
					cv.put("temp_pro_mrp", realmrp);
					cv.put("temp_pro_baseprice", baseprice);

					cv.put("temp_pro_total_value", val);


					cv.put("temp_pro_scheme_product_value", val);

					cv.put("temp_pro_scheme",
							realscheme);

					// The group id column gets the group position, while the child id column gets
					// the product code.
					cv.put("temp_pro_group_id",
							groupPosition);
					cv.put("temp_pro_child_id", realcode);

					cv.put("temp_pro_stock_value",
							product_stock);
					cv.put("booked_order_type", "false");
					cv.put("temp_pro_current_date", current_date);
					cv.put("temp_pro_grpId_childId",
							"" + rowKey);

					cv.put("temp_pro_uid", uniq_id);

					cv.put("temp_pro_focus", realfocus);
					cv.put("temp_pro_category_id", cate_id);
					cv.put("temp_pro_category_name", cat_Name);
					cv.put("temp_pro_classification_value", classi_id);
					cv.put("remarks", remark);

					cv.put("temp_pro_rate", realprodrate);
					cv.put("temp_pro_order_id", orderid);
					cv.put("temp_pro_dealerid",
							((AddSecondaryProduct) _context).dealer_id);
					cv.put("temp_pro_beatid",
							((AddSecondaryProduct) _context).beat_id);
					cv.put("temp_pro_retailerid",
							((AddSecondaryProduct) _context).retailer_id);
					cv.put("retailer_name",
							((AddSecondaryProduct) _context).retailer_name);

					cv.put("temp_pro_current_time", Validation.getTime());


					String REASON_EDITTEXT_SET = Constants.getPrefrence(_context, "Outlet_reason_type");
					cv.put("temp_pro_reason_id", REASON_EDITTEXT_SET);
					cv.put("temp_pro_type_order", Constants.getPrefrence(_context, "ORDER_TYPE"));
					cv.put("activity_name", "Secondary Sale");

					cv.put("delete_status", "2");
					cv.put("temp_pro_grpId_childId",
							"" + rowKey);


					// InsertData returns the new row id; any positive id marks the collapse as
					// having saved something.
					long insert_data = db.InsertData(
							"tempdatastore", cv,
							"id");
					if (insert_data > 0L) {
						inserted = true;

					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (inserted == true) {
			System.out.println("value inserted");
		}
		// Only quantities and schemes are cleared; typed text, row values, totals and the item set
		// stay, so the summary keeps counting these rows, and collapsing again saves nothing for
		// them unless they are edited again.
		quantityhashmap.clear();
		schemehashmap.clear();
		// Redrawing the rows runs getChildView again, which fills the attribute maps once more.
		notifyDataSetChanged();

	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
							 View convertView, ViewGroup parent) {
		String headerTitle = (String) getGroup(groupPosition);
		LayoutInflater infalInflater = (LayoutInflater) this._context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		convertView = infalInflater.inflate(R.layout.list_group, parent, false);

		TextView lblListHeader = (TextView) convertView
				.findViewById(R.id.lblListHeader);
		ImageView imageView = (ImageView) convertView
				.findViewById(R.id.expendicon);
		lblListHeader.setTypeface(null, Typeface.BOLD);
		lblListHeader.setText(headerTitle);
		if (isExpanded) {
			imageView.setImageDrawable(_context.getResources().getDrawable(R.drawable.collapse));
		} else {
			imageView.setImageDrawable(_context.getResources().getDrawable(R.drawable.expand));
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

	// View Holder
	private static class ViewPlaceHolder {
		TextView product_img;
		CircleImageView product_image;
		private TextView product_name;
		private TextView product_price;
		private TextView product_qty;
		private EditText prod_scheme;
		private EditText prod_quantity;
		private EditText prod_value;
		private TextView mrp_value;
		private TextView stck;
		private TextView proRetailerRate;
		ImageView imageview;
		private int childposition_qty;
		private int childposition_scheme;
		private int childposition_value;
		LinearLayout mProductLayout;

	}

	/**
	 * Opens a full-width, centred dialog that lists the product's schemes with their start and end
	 * dates.
	 */
	private void showSchemeDialog(String procode) {
		final Dialog dialog = new Dialog(_context, R.style.DialogSlideAnim);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.schemedialog);
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		layoutParams.copyFrom(dialog.getWindow().getAttributes());
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.gravity = Gravity.CENTER;
		dialog.getWindow().setAttributes(layoutParams);

		mBuyQuantity = new ArrayList<>();
		mSchemQuantity = new ArrayList<>();
		mStartDate = new ArrayList<>();
		mEndDate = new ArrayList<>();


		// The lists are rebuilt from the database before the adapter gets them, so each opening
		// shows current schemes.
		prepareListData(procode);

		ListView listView = (ListView) dialog.findViewById(R.id.schemeList);
		SchemeAdapter schemeAdapter = new SchemeAdapter(_context, mBuyQuantity, mStartDate, mEndDate);
		listView.setAdapter(schemeAdapter);

		Button buttonCancel = (Button) dialog.findViewById(R.id.scheme_cancel_btn);
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	/**
	 * Builds one entry per scheme row, with matching positions across the buy, start and end
	 * lists.
	 */
	private void prepareListData(String procode) {
		mBuyQuantity.clear();
		mStartDate.clear();
		mEndDate.clear();

		Cursor mSchemeType = db.getAllSchemeType(procode);
		if (mSchemeType != null && mSchemeType.getCount() > 0) {
			if (mSchemeType.moveToFirst()) {
				do {

					String buyQty = mSchemeType.getString(mSchemeType.getColumnIndex("buy_quantity"));
					String schemeQty = mSchemeType.getString(mSchemeType.getColumnIndex("schm_quantity"));
					String startDate = mSchemeType.getString(mSchemeType.getColumnIndex("start_date"));
					String endDate = mSchemeType.getString(mSchemeType.getColumnIndex("end_date"));

					// Buy and free quantities are shown together, for example "10" and "2" give
					// "10+2".
					String buyQtyAndSchemeQty = buyQty + "+" + schemeQty;

					mBuyQuantity.add(buyQtyAndSchemeQty);
					mStartDate.add(startDate);
					mEndDate.add(endDate);

				} while (mSchemeType.moveToNext());
			}
		}
		mSchemeType.close();
		if (mSchemeType != null)
			mSchemeType.close();
	}

	private void noOp() {

	}
}
