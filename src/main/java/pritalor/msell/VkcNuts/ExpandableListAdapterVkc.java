/*
 * Adapter for a two-level product order list: category headers expand into product rows in which
 * the user types quantities, and each row shows price, MRP, stock and any buy-and-get-free scheme.
 * getChildView fills each row from the local database and attaches a quantity watcher. The watcher
 * computes the row value and free quantity, keeps them in arrays and string-keyed maps shared by
 * every row, and refreshes a running item count and grand total on the host screen's button. When
 * a group collapses, onGroupCollapsed reads those maps for the group's rows and writes each row
 * with a nonzero quantity to the tempdatastore table. The host context must be an
 * AddSecondaryProductVkc, because dealer, beat and retailer ids are read from it.
 */
package pritalor.msell.VkcNuts;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.text.Editable;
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

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import pritalor.msell.R;
import pritalor.msell.WViewImageActivity;
import pritalor.msell.callWiseReporting.SchemeAdapter;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.ToastMessage;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;

public class ExpandableListAdapterVkc extends BaseExpandableListAdapter {

    /**
     * Used for inflating views, colours, preferences and starting activities; it is cast to
     * AddSecondaryProductVkc wherever dealer or retailer ids are needed.
     */
    private Context _context;
    private List<String> _listDataHeader;
    /**
     * Maps each header string to its product strings; getChild and getChildrenCount look a header
     * up here, so every header must have an entry.
     */
    private HashMap<String, List<String>> _listDataChild;
    /**
     * Typed quantity per row, indexed by row key, so a freshly inflated row can show what was
     * entered before.
     */
    private String[] allQuntity_edit;
    /**
     * Computed row value per row key, shown again in the value field when the row is rebuilt.
     */
    private String[] alltotalvalueedit;
    /**
     * Free quantity from the scheme for each row key.
     */
    private String[] Allproscheme;
    ArrayList<String> mBuyQuantity, mSchemQuantity, mStartDate, mEndDate;
    private String categoryid, categoryname;
    private String imei;
    private String focus;
    /**
     * Local database helper used for product, stock and scheme lookups and for the final insert.
     */
    private DataBaseManipulate db;
    /**
     * One ContentValues reused for every insert; each insert puts the same set of keys, so every
     * field is overwritten for each stored row.
     */
    ContentValues cv;
    String orderid;
    /**
     * Quantity per row, keyed by the row key as a string; onGroupCollapsed only stores rows that
     * have a usable entry here.
     */
    HashMap<String, String> quantityhashmap = new HashMap<>();
    /**
     * Row value per row key, read as the stored total when a row is saved.
     */
    HashMap<String, String> valuehashmap = new HashMap<>();

    HashMap<String, String> mrphashmap = new HashMap<>();

    HashMap<String, String> classificationidhashmap = new HashMap<>();

    HashMap<String, String> categoryididhashmap = new HashMap<>();

    HashMap<String, String> categorynameidhashmap = new HashMap<>();


    /**
     * Product code per row key, filled when the row is drawn and read by the click handlers, the
     * watcher and the save step.
     */
    HashMap<String, String> procodehmap = new HashMap<>();

    HashMap<String, String> schemehashmap = new HashMap<>();
    HashMap<String, String> prodnamehashmap = new HashMap<>();
    /**
     * Stock per row, after negative stock has been shown as 0.
     */
    HashMap<String, String> product_balance_qty = new HashMap<>();
    /**
     * Base price per row, multiplied by the quantity to give the row value.
     */
    HashMap<String, String> productpricehashmap = new HashMap<>();
    HashMap<String, String> productfocushashmap = new HashMap<>();



    private String user_id;
    String sch, prodqty, sch_qty;
    /**
     * Buy quantity of the current scheme; "0" means no scheme applies and no free quantity is
     * given.
     */
    String sch_buy = "0";
    private String value = "";
    private String pro_code = "";
    private String pro_name = "";
    private String qunty = "";
    private String scheme = "";
    private String productImage = "";
    private String mrp = "";
    private String classificationId = "";


    DecimalFormat dc = new DecimalFormat("0.00");
    boolean inserted = false;
    String proname = "";
    /**
     * Row value string per row key; the grand total is the sum of every entry across all groups.
     */
    HashMap<String, String> totalMap = new HashMap<>();
    /**
     * Row keys that currently hold a quantity; its size is the item count shown on the host
     * button.
     */
    HashSet<String> setA = new HashSet<>();


    int setSize = 0;

    public ExpandableListAdapterVkc(Context context, List<String> listDataHeader,
                                    HashMap<String, List<String>> listChildData, String orderid1, String retailer) {
        this.orderid = orderid1;
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        db = new DataBaseManipulate(context);
        // Row keys index these arrays directly, so each key must stay below 99999.
        allQuntity_edit = new String[99999];
        alltotalvalueedit = new String[99999];
        Allproscheme = new String[99999];
        Log.e("Parent size", " " + this._listDataHeader.size());
        Log.e("Parent size", " " + this._listDataChild.size());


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

        // The child string is the key used to look up the product row in the database.
        final String childText = (String) getChild(groupPosition, childPosition);
        final String childText2 = (String) getChild(groupPosition, childPosition);

        final ViewPlaceHolder holder = new ViewPlaceHolder();
        // A new row view is inflated on every call; recycled views are not reused
        LayoutInflater mInflater = (LayoutInflater) this._context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new view is built on every call, so the row's state is restored below from the arrays
        // and maps, not from the view.
        convertView = mInflater.inflate(R.layout.list_expenitem21, parent,
                false);

        holder.product_name = (TextView) convertView.findViewById(R.id.callwise_product_name1);
        holder.product_image = (CircleImageView) convertView.findViewById(R.id.product_image);
        holder.product_img = (TextView) convertView.findViewById(R.id.product_img);
        holder.prod_scheme = (EditText) convertView
                .findViewById(R.id.product_schemequantity1);
        holder.prod_quantity = (EditText) convertView
                .findViewById(R.id.et_product_quantity1);
        holder.prod_value = (EditText) convertView
                .findViewById(R.id.et_product_value1);
        holder.mrp_value = (TextView) convertView.findViewById(R.id.callwise_product_mrp);
        holder.mProductLayout = (LinearLayout) convertView.findViewById(R.id.main_layout_prod);

        holder.stck = (TextView) convertView.findViewById(R.id.callwise_product_stck);
        holder.imageview = (ImageView) convertView.findViewById(R.id.green_scheme_imageview);
        holder.proRetailerRate = (TextView) convertView.findViewById(R.id.callwise_product_ret_rate);

        boolean rateFocusable = TextUtils.isEmpty("") ? false : true;
        holder.proRetailerRate.setFocusable(false);

        if (db.getCompanyId().equals("213")) {
            holder.proRetailerRate.setFocusable(false);
        }
        holder.prod_value.setEnabled(false);
        holder.prod_value.setFocusable(false);

        // The row key is the row's place in the whole list, so no two rows share it. The same key
        // is used for the arrays and for every position-keyed map below.
        final int rowKey = Constants.rowKey(this, groupPosition, childPosition);
        holder.childposition_qty = rowKey;
        holder.childposition_scheme = rowKey;

        holder.childposition_value = rowKey;

        // The text is set before the watcher is added further down, so restoring it does not run
        // the watcher or recompute totals.
        holder.prod_quantity.setText(allQuntity_edit[rowKey]);
        holder.prod_value.setText(alltotalvalueedit[rowKey]);

        final String prodqtyISFOR_COLORCHANGE = holder.prod_quantity.getText().toString();

        // Rows with a quantity other than empty or "0" are highlighted yellow; the watcher sets
        // the same colour when the user edits.
        if (!(prodqtyISFOR_COLORCHANGE.equals("") || prodqtyISFOR_COLORCHANGE.equals("0"))) {
            holder.mProductLayout.setBackgroundColor(ContextCompat.getColor(_context, R.color.yellow));

        } else {
            holder.mProductLayout.setBackgroundColor(ContextCompat.getColor(_context, R.color.WHITE));

        }
        noOp();
        try {

            Cursor c = db.check_product_name(childText2);
            // If the lookup returns several rows, the last row's values are the ones shown and
            // stored.
            if (c != null && c.moveToFirst()) {
                do {
                    pro_code = c.getString(c.getColumnIndex("p_code"));
                    pro_name = c.getString(c.getColumnIndex("p_name"));
                    value = c.getString(c.getColumnIndex("p_value"));// baseprice

                    productImage = c.getString(c.getColumnIndex("product_image"));
                    mrp = c.getString(c.getColumnIndex("mrp"));
                    categoryid = c.getString(c.getColumnIndex("categoryid"));
                    categoryname = c.getString(c.getColumnIndex("categoryname"));
                    focus = c.getString(c.getColumnIndex("focus"));
                    classificationId = c.getString(c.getColumnIndex("classification_id"));

                    Cursor c1 = db.getAllSchemeType(pro_code);
                    int c1Cnt = c1.getCount();
                    // INVISIBLE keeps the icon's space in the layout, so rows with and without a
                    // scheme stay aligned.
                    if (c1Cnt == 0) {
                        holder.imageview.setVisibility(View.INVISIBLE);
                    }
                    if (c1Cnt != 0) {

                        // Any scheme row for the product makes the scheme icon blink to draw
                        // attention.
                        Animation animationBlink = AnimationUtils.loadAnimation(_context, R.anim.blinking_animation);
                        holder.imageview.startAnimation(animationBlink);

                        if (c1.moveToFirst()) {
                            do {

                            } while (c1.moveToNext());
                        }
                    }
                    c1.close();

                } while (c.moveToNext());
            }
            c.close();


            // The cast requires the host context to be AddSecondaryProductVkc; a different context
            // throws here and ends in the catch, leaving the row only partly filled.
            Cursor allStockData = db.check_stock(pro_code, ((AddSecondaryProductVkc) _context).dealer_id);
            if (allStockData.getCount() != 0) {
                if (allStockData.moveToFirst()) {
                    do {
                        qunty = allStockData.getString(allStockData.getColumnIndex("stock_qty"));

                    } while (allStockData.moveToNext());
                }
            } else
                qunty = "0";
            allStockData.close();


            // Non-numeric stock throws and is caught below, skipping the remaining setup; negative
            // stock is shown as 0, so -3 becomes 0.
            if (Integer.parseInt(qunty) < 0) {
                qunty = "0";
            }

            // Prefixes the rupee sign to the MRP.
            holder.mrp_value.setText("\u20b9" + mrp);
            holder.stck.setText(qunty);
            // The image URL is the base URL plus the product's image name; the no_image drawable
            // is shown while loading and if loading fails.
            Picasso.with(_context).load(Variables.image_url + productImage).placeholder(R.drawable.no_image)
                    .error(R.drawable.no_image).into(holder.product_image);
            // The image name is kept in a text view so the name click handler can read it.
            holder.product_img.setText(productImage);
            holder.proRetailerRate.setText("\u20b9" + value);
            holder.product_name.setText(pro_name);
            //Set cursor value to map
            procodehmap.put("" + rowKey, pro_code);
            prodnamehashmap.put("" + rowKey, pro_name);
            mrphashmap.put("" + rowKey, mrp);
            product_balance_qty.put("" + rowKey, qunty);
            productpricehashmap.put("" + rowKey, value);
            classificationidhashmap.put("" + rowKey, classificationId);
            categoryididhashmap.put("" + rowKey, categoryid);
            categorynameidhashmap.put("" + rowKey, categoryname);
            productfocushashmap.put("" + rowKey, focus);

        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the scheme list for this row's product code as recorded when the row was
                // drawn.
                showSchemeDialog(procodehmap.get("" + rowKey));
            }
        });
        holder.prod_quantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Saving the text by row key keeps the quantity when the row is inflated
                    // again.
                    allQuntity_edit[holder.childposition_qty] = s.toString();

                    String pos = "" + rowKey;
                    Log.e("Expand", "groupposition+childposition=[" + groupPosition + "][" + childPosition + "]");

                    prodqty = holder.prod_quantity.getText().toString();

                    // The row is counted as an item as soon as it is edited; the empty-text branch
                    // below removes it again.
                    setA.add(String.valueOf(pos));
                    setSize = setA.size();
                    System.out.println(setSize);

                    // Value and scheme fields are cleared first so stale figures never remain if a
                    // later step throws.
                    holder.prod_value.setText("");
                    holder.prod_scheme.setText("");


                    holder.mProductLayout.setBackgroundColor(ContextCompat.getColor(_context, R.color.yellow));

                    // Reset so that a product with no scheme rows gets no free quantity instead of
                    // the previous product's scheme.
                    sch_buy = "0";
                    // For "0" the maps are blanked and value set to 0.00, but the non-empty branch
                    // below still runs, so a zero row stays in the item count with a zero total.
                    if (prodqty.equals("0") || prodqty.equals("null") ||
                            prodqty.equals("") || prodqty == null) {
                        alltotalvalueedit[holder.childposition_value] = "0.00";
                        valuehashmap.put("" + rowKey, "");
                        quantityhashmap.put("" + rowKey, "");
                        holder.prod_value.setText("0.00");


                    }


                    if (prodqty != null && !prodqty.isEmpty()) {

                        String codeproduct = procodehmap.get("" + rowKey);
                        Cursor s1 = db.getAllSchemeType(codeproduct);

                        if (s1.getCount() != 0) {
                            if (s1.moveToFirst()) {
                                do {
                                    // With several scheme rows, the last row's buy and free
                                    // quantities are the ones applied.
                                    sch_buy = s1.getString(s1.getColumnIndex("buy_quantity"));
                                    sch_qty = s1.getString(s1.getColumnIndex("schm_quantity"));

                                } while (s1.moveToNext());
                            } else

                                sch_buy = "0";
                        }
                        s1.close();
                        // A row with no recorded price throws here and is caught at the end,
                        // leaving the value field empty.
                        double baseprice_prices = Double.parseDouble(productpricehashmap.get("" + rowKey));
                        if (prodqty.equals("")) {
                            prodqty = "0";
                        }
                        // Only whole-number quantities are accepted; text such as "2.5" throws and
                        // is caught, so no value is computed.
                        int prod_qtyi = Integer.parseInt(prodqty);
                        // Free quantity uses integer division: 25 units with a buy 10 get 2 scheme
                        // gives 25 / 10 = 2, times 2 = 4 free.
                        if (Integer.parseInt(sch_buy) != 0) {
                            freeqty = ((prod_qtyi) / Integer.parseInt(sch_buy))
                                    * Integer.parseInt(sch_qty);
                        } else
                            freeqty = 0;
                        String v = String.valueOf(freeqty);
                        String s_v = String.valueOf(freeqty);
                        // The value prices only the typed quantity: a base price of 12.5 times 25
                        // gives 312.5, and free units are not priced.
                        double p2 = baseprice_prices * Double.parseDouble(prodqty);

                        // "#.##" drops trailing zeros, so 312.50 is shown as 312.5 and 300.00 as
                        // 300.
                        DecimalFormat df = new DecimalFormat("#.##");
                        String totalvalue = df.format(p2);
                        alltotalvalueedit[holder.childposition_value] = totalvalue;
                        Allproscheme[holder.childposition_value] = v;

                        totalMap.put("" + rowKey, totalvalue);
                        List<Double> values = new ArrayList<Double>();
                        System.out.println(values);
                        double sum = 0;
                        // The sum runs over every row in totalMap across all groups, giving the
                        // grand order total.
                        for (Map.Entry<String, String> entry : totalMap.entrySet()) {
                            double value = Double.parseDouble(entry.getValue());
                            sum += value;
                        }

                        try {
                            DecimalFormat df1 = new DecimalFormat("#.##");
                            // data_btn is a static button on the host screen; this shows the item
                            // count and grand total after each edit.
                            AddSecondaryProductVkc.data_btn.setText
                                    ("Total Item Count is: " + setA.size() + "\n" + "Total Value  is: " + df1.format(sum));
                        } catch (Exception e) {
                            // If updating the button throws, a zero summary is written instead.
                            AddSecondaryProductVkc.data_btn.setText
                                    ("Total Item Count is: 0" + "\n" + "Total Value  is: 0");
                        }
                        if (!prodqty.isEmpty()) {
                            holder.prod_value.setText(alltotalvalueedit
                                    [rowKey]);
                            holder.prod_scheme.setText(Allproscheme
                                    [rowKey]);

                            valuehashmap.put("" + rowKey, totalvalue);
                            quantityhashmap.put("" + rowKey, prodqty);
                            prodnamehashmap.put("" + rowKey, holder.product_name.getText().toString());
                            schemehashmap.put("" + rowKey, v);
                        } else {
                            valuehashmap.put("" + rowKey, "");
                            quantityhashmap.put("" + rowKey, "");
                            schemehashmap.put("" + rowKey, "");
                            holder.prod_value.setText("");
                            holder.prod_scheme.setText("");

                        }
                    } else {
                        holder.prod_value.setText("");
                        // Clearing the quantity removes the row from every running figure, so it
                        // is neither counted nor saved.
                        quantityhashmap.remove("" + rowKey);
                        valuehashmap.remove("" + rowKey);
                        prodnamehashmap.remove("" + rowKey);

                        if (setA.contains(pos)) {
                            setA.remove(pos);

                        }

                        // Dropping the row's total before re-summing lowers the grand total by
                        // this row's value.
                        if (totalMap.containsKey(pos)) {
                            totalMap.remove(pos);
                        }

                        List<Double> values = new ArrayList<Double>();
                        System.out.println(values);
                        double sum = 0;
                        for (Map.Entry<String, String> entry : totalMap.entrySet()) {
                            double value = Double.parseDouble(entry.getValue());
                            sum += value;
                        }

                        System.out.println(sum);
                        System.out.println(setA.size());

                        try {
                            DecimalFormat df1 = new DecimalFormat("#.##");
                            // Refreshes the host button with the reduced count and total.
                            AddSecondaryProductVkc.data_btn.setText
                                    ("Total Item Count is: " + setA.size() + "\n" + "Total Value  is: " + df1.format(sum));
                        } catch (Exception e) {
                            AddSecondaryProductVkc.data_btn.setText
                                    ("Total Item Count is: 0");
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
                String imge_path = holder.product_img.getText().toString();
                String name = holder.product_name.getText().toString();
                String id = procodehmap.get("" + rowKey);
                // The image viewer opens only when an image name is present and is not "na";
                // otherwise a toast says no image is available.
                if (!imge_path.equals("") && !imge_path.equalsIgnoreCase("na") && imge_path != null) {
                    Intent intent = new Intent(_context, WViewImageActivity.class);
                    intent.putExtra("product_img_path", imge_path);
                    intent.putExtra("product_name", name);
                    intent.putExtra("product_id", id);
                    _context.startActivity(intent);
                } else
                    ToastMessage.getInstance(_context).showSmallMessage("No Image Available !!");

            }
        });

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws if the header has no entry in the child map.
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

    double d1 = 0.0;
    String t = "0.0";
    public double TotalValue = 0.0;
    int counter = 0, counterValue = 0;
    String remark = "";

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
        // The user id is read on each collapse and becomes part of every stored row's uid.
        user_id = pritalor.msell.newcommon.Constants.getPrefrence(_context, "User_id");
        inserted = false;
        System.out.println("quantityhashmap values=======================" + quantityhashmap);
        // Each child of the collapsed group is processed independently; any exception skips only
        // that child.
        for (int j = 0; j < getChildrenCount(groupPosition); j++) {
            try {
                // A time-based id is made for each child and must parse as an integer, or the
                // child is skipped by the catch.
                String id = Validation.timeUniqueId();
                String key = "" + Constants.rowKey(this, groupPosition, j);

                final String gv_mrp = mrphashmap.get(key);
                final String gv_baseprice = productpricehashmap.get(key);
                final String product_code = procodehmap.get(key);
                // The preference is overwritten for each child, so after the loop it holds the
                // code of the last child reached.
                pritalor.msell.newcommon.Constants.setPrefrence(_context, "product_code", product_code);
                String item_child_id = quantityhashmap.get(key);

                proname = prodnamehashmap.get(key);
                final String product_focus = productfocushashmap.get(key);
                final String creation_date = Validation.getDate();
                final String scheme = schemehashmap.get(key);
                final String balanceQty = product_balance_qty.get(key);
                final String rate = productpricehashmap.get(key);
                final String classificationId = classificationidhashmap.get(key);
                final String categoryId = categoryididhashmap.get(key);
                final String categoryName = categorynameidhashmap.get(key);
                // A product code that is not an integer throws here, so that child is not stored.
                int a = Integer.parseInt(product_code);
                int uid = Integer.parseInt(id);

                String p_code_id = "";
                // The uid joins product code, order id and user id as text, for example "15" +
                // "ORD7" + "42" gives "15ORD742".
                p_code_id = product_code + orderid + user_id;
                // A missing, "0" or "null" quantity is treated as 0 with a value of 0.0, and such
                // rows are not stored.
                if (item_child_id == null) {
                    val = "0.0";
                    item_child_id = "0";
                } else if (item_child_id.equals("0")) {


                    val = "0.0";
                    item_child_id = "0";
                } else if (item_child_id.equals("null")) {
                    val = "0.0";
                    item_child_id = "0";

                } else {
                    val = valuehashmap.get(key);
                }

                // Only rows with a real quantity are written to the table.
                if (!item_child_id.equals("0")) {
                    Cursor cursor = db.checkProducts(product_code, orderid);

                    cursor.getCount();

                    cursor.close();

                    cv.put("temp_pro_child_name", proname);
                    cv.put("temp_pro_qty", item_child_id);
                    cv.put("temp_pro_mrp", gv_mrp);
                    cv.put("temp_pro_baseprice", gv_baseprice);
                    cv.put("temp_pro_total_value", val);
                    cv.put("temp_pro_scheme_product_value", val);
                    cv.put("temp_pro_scheme", scheme);
                    //here groupId is parent id and ChildID is procode
                    cv.put("temp_pro_group_id", groupPosition);

                    cv.put("temp_pro_child_id", product_code);

                    cv.put("temp_pro_stock_value", balanceQty);
                    cv.put("booked_order_type", "false");
                    cv.put("temp_pro_current_date", creation_date);
                    cv.put("temp_pro_grpId_childId", key);
                    cv.put("temp_pro_uid", p_code_id);
                    cv.put("temp_pro_focus", product_focus);

                    cv.put("temp_pro_category_id", categoryId);
                    cv.put("temp_pro_category_name", categoryName);
                    cv.put("temp_pro_classification_value", classificationId);

                    cv.put("remarks", remark);
                    cv.put("temp_pro_rate", rate);
                    cv.put("temp_pro_order_id", orderid);
                    // Dealer, beat and retailer details come from the host activity, which must be
                    // AddSecondaryProductVkc.
                    cv.put("temp_pro_dealerid", ((AddSecondaryProductVkc) _context).dealer_id);
                    cv.put("temp_pro_beatid", ((AddSecondaryProductVkc) _context).beat_id);
                    cv.put("temp_pro_retailerid", ((AddSecondaryProductVkc) _context).retailer_id);
                    cv.put("retailer_name", ((AddSecondaryProductVkc) _context).retailer_name);

                    cv.put("temp_pro_current_time", Validation.getTime());
                    cv.put("temp_pro_reason_id", pritalor.msell.newcommon.Constants.getPrefrence(_context, "Outlet_reason_type"));
                    cv.put("temp_pro_type_order", pritalor.msell.newcommon.Constants.getPrefrence(_context, "ORDER_TYPE"));
                    cv.put("activity_name", "Secondary Sale");
                    cv.put("temp_pro_grpId_childId", key);
                   // The row counts as inserted only when the returned row id is positive.
                   long  resultInsertDat = db.InsertData("tempdatastore", cv, "id");
                   if(resultInsertDat>0)
                    inserted = true;

                }



            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (inserted) {
            System.out.println("value inserted");
        }
        // The maps hold rows of every group; clearing them means a second collapse does not write
        // the same rows again unless their quantities are entered afresh.
        quantityhashmap.clear();
        schemehashmap.clear();
        // Rows are rebuilt from the arrays, so typed quantities and values remain visible after
        // the clear.
        notifyDataSetChanged();
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        final String headerTitle = (String) getGroup(groupPosition);
        LayoutInflater infalInflater = (LayoutInflater) this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new header view is inflated on each call, as with the child rows.
        convertView = infalInflater.inflate(R.layout.list_group, parent, false);
        TextView lblListHeader = (TextView) convertView.findViewById(R.id.lblListHeader);
        ImageView expendicon = (ImageView) convertView.findViewById(R.id.expendicon);
        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(headerTitle);
        // The icon shows collapse while the group is open and expand while it is closed.
        if (isExpanded) {
            expendicon.setImageDrawable(_context.getResources().getDrawable(R.drawable.collapse));
        } else {
            expendicon.setImageDrawable(_context.getResources().getDrawable(R.drawable.expand));
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they are not stable across data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }

    /**
     * Value written for the current child in onGroupCollapsed, shared between loop iterations.
     */
    String val = "";
    /**
     * Last free quantity computed by the quantity watcher.
     */
    int freeqty;

    /**
     * Holds one row's widgets so the listeners created in getChildView can reach them; all three
     * position fields hold the same row key.
     */
    private static class ViewPlaceHolder {
        private TextView product_name;
        private TextView product_price;
        private TextView product_qty;
        private TextView mrp_value;
        private TextView stck;
        private TextView proRetailerRate;
        private EditText prod_quantity;

        private EditText prod_scheme;
        private EditText prod_value;
        CircleImageView product_image;
        TextView product_img;
        LinearLayout mProductLayout;
        private int childposition_qty, childposition_scheme, childposition_value;
        ImageView imageview;
    }


    /**
     * Shows the product's schemes in a full-width dialog centred on screen, dismissed with the
     * cancel button.
     */
    private void showSchemeDialog(String pro_id) {
        final Dialog dialog = new Dialog(_context, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.schemedialog);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);

        // The lists must exist before prepareListData runs, because it clears and fills them.
        mBuyQuantity = new ArrayList<>();
        mSchemQuantity = new ArrayList<>();
        mStartDate = new ArrayList<>();
        mEndDate = new ArrayList<>();

        prepareListData(pro_id);

        ListView schemeList = (ListView) dialog.findViewById(R.id.schemeList);
        // The adapter gets each scheme as "buy+free" text with its start and end dates.
        SchemeAdapter schemeAdapter = new SchemeAdapter(_context, mBuyQuantity, mStartDate, mEndDate);
        schemeList.setAdapter(schemeAdapter);

        //Cancel button and its functinality

        Button cancelBtn = (Button) dialog.findViewById(R.id.scheme_cancel_btn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    // Preparing the list data
    private void prepareListData(String pdt_id) {
        // Clearing first means the dialog lists only the schemes of the product asked for.
        mBuyQuantity.clear();
        mStartDate.clear();
        mEndDate.clear();
        Cursor c = db.getAllSchemeType(pdt_id);
        if (c != null && c.getCount() > 0) {
            if (c.moveToFirst()) {
                do {
                    String buy_quantity = c.getString(c.getColumnIndex("buy_quantity"));
                    String free_quantity = c.getString(c.getColumnIndex("schm_quantity"));
                    String startdate = c.getString(c.getColumnIndex("start_date"));
                    String enddate = c.getString(c.getColumnIndex("end_date"));
                    // A scheme with buy 10 and free 2 appears as "10+2".
                    mBuyQuantity.add(buy_quantity + "+" + free_quantity);
                    mStartDate.add(startdate);
                    mEndDate.add(enddate);
                } while (c.moveToNext());
            }
        }
        c.close();
        if (c != null) {
            c.close();
        }

    }

    private void noOp() {
    }
}
