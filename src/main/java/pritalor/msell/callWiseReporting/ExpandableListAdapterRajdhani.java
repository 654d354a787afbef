/*
 * Shows products grouped under headers in an expandable list. Each row lets the user type a
 * quantity and a rate, and the item count and order total are kept up to date on a button of the
 * hosting AddSecondaryProductRajdhani activity. getChildView inflates each row, looks up the
 * product's code, prices, image and stock in the local database, and stores them in per-row maps
 * keyed by the row's slot number. Two text watchers then recompute the row value (rate × quantity)
 * and the running totals. Typed text also goes into fixed-size arrays under the same slot, so it
 * survives rebinding. When a group collapses, onGroupCollapsed reads that group's rows from the
 * maps, writes the priced ones into the tempdatastore table, and then clears the quantity and
 * scheme maps.
 */
package pritalor.msell.callWiseReporting;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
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

import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import pritalor.msell.R;
import pritalor.msell.WViewImageActivity;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.ToastMessage;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;

public class ExpandableListAdapterRajdhani extends BaseExpandableListAdapter {
    String sch_buy = "0";
    double defaultTotal = 0.0;
    String sch_qty;
    String schemeCode;
    private String scheme = "";
    String zeroDecimalText = "0.0";
    String remark = "";
    /**
     * Row key to typed quantity. Only the quantity watcher fills it. The rate watcher and
     * onGroupCollapsed read it, and it is emptied at the end of every collapse.
     */
    HashMap<String, String> quantityhashmap = new HashMap<String, String>();
    /**
     * Row key to the formatted row value (rate × quantity). Both watchers write it, and
     * onGroupCollapsed stores it as temp_pro_total_value.
     */
    HashMap<String, String> valuehashmap = new HashMap<String, String>();
    /**
     * The product detail maps from here down are filled by getChildView each time a row is bound,
     * from the product and stock lookups. onGroupCollapsed copies them into the stored row.
     */
    HashMap<String, String> mrphashmap = new HashMap<String, String>();
    HashMap<String, String> classificationidhashmap = new HashMap<String, String>();
    HashMap<String, String> categoryididhashmap = new HashMap<String, String>();
    HashMap<String, String> categorynameidhashmap = new HashMap<String, String>();
    String val = "";
    HashMap<String, String> procodehmap = new HashMap<String, String>();
    /**
     * Row key to scheme text. The watchers only ever set it to "", onGroupCollapsed reads it as
     * temp_pro_scheme, and it is cleared with quantityhashmap.
     */
    HashMap<String, String> schemehashmap = new HashMap<String, String>();
    HashMap<String, String> prodnamehashmap = new HashMap<String, String>();
    /**
     * Row key to the stock shown in the row, after negative stock has been turned into "0".
     */
    HashMap<String, String> product_balance_qty = new HashMap<String, String>();
    HashMap<String, String> productpricehashmap = new HashMap<String, String>();
    /**
     * Row key to the rate used for the row value. Binding seeds it from the typed rate or the
     * catalogue value, and the rate watcher overwrites it. A rate of "0" leaves "0", and clearing
     * the field removes the entry.
     */
    HashMap<String, String> productratehashmap = new HashMap<String, String>();
    HashMap<String, String> productfocushashmap = new HashMap<String, String>();
    private Context _context;
    private List<String> _listDataHeader; // header titles
    // child data in format of header title, child title
    private HashMap<String, List<String>> _listDataChild;
    private String user_id;
    private String value = "";
    /**
     * pro_code through focus are scratch fields shared by all rows. Every getChildView call
     * overwrites them, and their values only survive once copied into the per-row maps below.
     */
    private String pro_code = "";
    private String qunty = "";
    private String mrp = "";
    private String productImage = "";
    private String classificationId = "";
    private String categoryid;
    private String categoryname;
    private String focus;
    DecimalFormat decimalFormat = new DecimalFormat("0.00");
    private DataBaseManipulate db;
    boolean inserted = false;
    /**
     * Typed quantity per slot, read back into the field whenever the row is bound again.
     */
    private String[] allQuntity_edit;
    private String[] alltotalvalueedit;
    private String[] Allproscheme;
    private String[] allQuntityRate_edit;
    int freeqty;
    public double TotalValue = 0.0;
    String orderid;
    private String imei;
    int counterValue = 0;
    int counter = 0;
    /**
     * Row key to formatted row value. The shown total is the sum of all entries. A row leaves the
     * sum only when its quantity or rate text becomes empty, so a row set to "0" stays in with
     * "0".
     */
    HashMap<String, String> totalMap = new HashMap<>();
    /**
     * Keys of rows counted as items. Its size is the item count on the button, and only the
     * quantity watcher changes it.
     */
    HashSet<String> setA = new HashSet<>();
    int setSize = 0;
    /**
     * Shared by both watchers rather than local. Each watcher reassigns it before use, so one
     * watcher's value never carries into the other.
     */
    String prodqty;
    /**
     * Lists backing the scheme dialog. showSchemeDialog recreates them and prepareListData fills
     * them before SchemeAdapter is built.
     */
    ArrayList<String> mBuyQuantity;
    ArrayList<String> mSchemQuantity;
    ArrayList<String> mStartDate;
    ArrayList<String> mEndDate;
    /**
     * One ContentValues reused for every insert in onGroupCollapsed. Each pass puts the same full
     * set of keys, so every column is overwritten with the current row's data.
     */
    ContentValues cv;

    /**
     * Keeps the header list and the header-to-children map, opens the database helper, and
     * allocates four slot arrays of 99999 entries each.
     */
    public ExpandableListAdapterRajdhani(Context context,
                                         List<String> listDataHeader,
                                         HashMap<String, List<String>> listChildData,
                                         String OrderId,
                                         String frmId) {
        orderid = OrderId;
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        db = new DataBaseManipulate(context);

        // Quantity Array
        allQuntity_edit = new String[99999];
        // Total value Array
        alltotalvalueedit = new String[99999];
        // Scheme Code Array
        Allproscheme = new String[99999];

        // Like the three arrays above, this one is indexed by the row's flat index. A list of 99999
        // rows or more would throw ArrayIndexOutOfBoundsException when the row is bound or edited.
        allQuntityRate_edit = new String[99999];

        Log.e("Parent size", " " + _listDataHeader.size());
        Log.e("Parent size", " " + _listDataChild.size());
        cv = new ContentValues();

    }


    /**
     * Looks up the header at groupPosition, then its child list. If that header has no entry in
     * the child map, get returns null and this call throws NullPointerException.
     */
    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return this._listDataChild.get(this._listDataHeader.get(groupPosition)).get(childPosititon);
    }

    /**
     * The id is only the position inside the group, so ids repeat across groups. hasStableIds
     * reports false to match.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Binds one product row in three steps: restore the typed text, look up catalogue and stock
     * data and record it in the per-row maps, then attach the listeners. Each call gets a new
     * holder, and the listeners capture it, so every listener edits only its own row's views and
     * keys.
     */
    @SuppressLint({"InflateParams", "SetTextI18n", "DefaultLocale", "SimpleDateFormat", "NewApi"})
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final String childText = (String) getChild(groupPosition, childPosition);
        final String childText1 = (String) getChild(groupPosition, childPosition);
        final ExpandableListAdapterRajdhani.ViewPlaceHolder holder;

        // A fresh row is inflated on every call
        holder = new ExpandableListAdapterRajdhani.ViewPlaceHolder();

        LayoutInflater infalInflater = (LayoutInflater) this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = infalInflater.inflate(R.layout.list_expenitem3, parent, false);

        holder.product_name = (TextView) convertView.findViewById(R.id.callwise_product_name1);
        holder.prod_rate = (EditText) convertView.findViewById(R.id.et_product_rate);
        holder.prod_scheme = (EditText) convertView.findViewById(R.id.product_schemequantity1);
        holder.prod_quantity = (EditText) convertView.findViewById(R.id.et_product_quantity1);
        holder.prod_value = (EditText) convertView.findViewById(R.id.et_product_value1);
        holder.mrp_value = (TextView) convertView.findViewById(R.id.callwise_product_mrp);
        holder.mProductLayout = (LinearLayout) convertView.findViewById(R.id.main_layout_prod);
        holder.stck = (TextView) convertView.findViewById(R.id.callwise_product_stck);
        holder.imageview = (ImageView) convertView.findViewById(R.id.green_scheme_imageview);
        holder.product_image = convertView.findViewById(R.id.product_image);
        holder.product_img = convertView.findViewById(R.id.product_img);
        holder.proRetailerRate = convertView.findViewById(R.id.callwise_product_ret_rate);
        // The value field is computed by the watchers and cannot be edited or focused by the user.
        holder.prod_value.setEnabled(false);
        holder.prod_value.setFocusable(false);
        // The row's slot number is its flat index in the list (Constants.rowKey), so no two rows
        // share it. The same number, kept as a string, keys every HashMap in this adapter, so
        // arrays and maps refer to a row by one shared number.
        final int rowKey = Constants.rowKey(this, groupPosition, childPosition);
        holder.childposition_qty = rowKey;
        holder.childposition_scheme = rowKey;
        holder.childposition_value = rowKey;

        // Setting Default value of Quantity_edit
        holder.prod_quantity.setText(allQuntity_edit[rowKey]);
        // Setting Default value of Total_value
        holder.prod_value.setText(alltotalvalueedit[rowKey]);
        // Setting Product name
        holder.product_name.setText(childText);


        String productquant_val = holder.prod_quantity.getText().toString();


        // A row shows yellow when it holds a quantity other than empty or "0", and white
        // otherwise.
        if (productquant_val.equals("") || productquant_val.equals("0")) {
            holder.mProductLayout.setBackgroundColor(ContextCompat.getColor(_context, R.color.WHITE));

        } else {
            holder.mProductLayout.setBackgroundColor(ContextCompat.getColor(_context, R.color.yellow));
        }


        try {

            // Products are looked up by the row's title. If several rows match, the last one's
            // values remain in the shared fields.
            Cursor c25 = db.check_product_code(childText);

            if (c25 != null) {

                if (c25.moveToFirst()) {
                    do {

                        pro_code = c25.getString(c25.getColumnIndex("p_code"));
                        value = c25.getString(c25.getColumnIndex("p_value"));
                        productImage = c25.getString(c25.getColumnIndex("product_image"));
                        mrp = c25.getString(c25.getColumnIndex("mrp"));

                        categoryid = c25.getString(c25.getColumnIndex("categoryid"));
                        categoryname = c25.getString(c25.getColumnIndex("categoryname"));
                        focus = c25.getString(c25.getColumnIndex("focus"));
                        classificationId = c25.getString(c25.getColumnIndex("classification_id"));

                        // Scheme rows for this product decide the icon. With none, the icon is
                        // hidden. With any, the blinking animation starts and the icon opens the
                        // scheme dialog.
                        Cursor schemeTypeCursor = db.getAllSchemeType(pro_code);
                        int count = schemeTypeCursor.getCount();

                        if (count == 0) {
                            holder.imageview.setVisibility(View.INVISIBLE);
                        }

                        if (count != 0) {
                            Animation anim;
                            anim = AnimationUtils.loadAnimation(_context, R.anim.blinking_animation);
                            holder.imageview.startAnimation(anim);
                            if (schemeTypeCursor.moveToFirst()) {
                                while (schemeTypeCursor.moveToNext()) {
                                }
                            }
                        }
                        schemeTypeCursor.close();
                    } while (c25.moveToNext());
                }
                c25.close();
            }

            // Stock is looked up for this product and the host activity's dealer. The last
            // matching row's stock_qty wins, and with no row the stock is "0".
            Cursor mCursor = db.check_stock(pro_code, ((AddSecondaryProductRajdhani) _context).dealer_id);

            if (mCursor.getCount() != 0) {

                if (mCursor.moveToFirst()) {
                    do {
                        qunty = mCursor.getString(mCursor.getColumnIndex("stock_qty"));

                    } while (mCursor.moveToNext());
                }
                mCursor.close();
            } else {
                qunty = "0";
                mCursor.close();
            }

            // Negative stock is shown as 0. Stock text that is not a number makes parseDouble
            // throw, which skips everything after it in this block, including the per-row map
            // entries used on collapse.
            if (Double.parseDouble(qunty) < 0) {
                qunty = "0";
            }

            holder.mrp_value.setText("\u20B9" + mrp);
            //Setting product balance qty
            holder.stck.setText(qunty);

            // Setting product Image
            Picasso.with(_context)
                    .load(Variables.image_url + productImage).placeholder(R.drawable.no_image)
                    .error(R.drawable.no_image).into(holder.product_image);
            // The file name is kept in this text view because the product name click listener
            // reads it from there.
            holder.product_img.setText(productImage);
            holder.proRetailerRate.setText("\u20B9" + value);
            // A rate typed earlier for this slot wins. Otherwise the catalogue value is used. For
            // example, with value "12.5" and no typed rate, the field shows 12.5 and
            // productratehashmap holds "12.5", so the quantity watcher can price the row even if
            // the rate is never edited.
            String rate = allQuntityRate_edit[rowKey];
            String str = "";

            if (rate == null) {
                rate = "";
            }

            if (rate.equals("")) {
                str = value;
                holder.prod_rate.setText(str);
                productratehashmap.put("" + rowKey, value);
            } else {
                str = rate;
                holder.prod_rate.setText(str);
                productratehashmap.put("" + rowKey, str);
            }

            // Maps are filled under the same key that onGroupCollapsed computes. A row never bound
            // has no product code there, so its parseInt on collapse throws and that row is
            // skipped.
            procodehmap.put("" + rowKey, pro_code);
            prodnamehashmap.put("" + rowKey, childText);
            mrphashmap.put("" + rowKey, mrp);
            product_balance_qty.put("" + rowKey, qunty);
            classificationidhashmap.put("" + rowKey, classificationId);
            categoryididhashmap.put("" + rowKey, categoryid);
            categorynameidhashmap.put("" + rowKey, categoryname);
            productfocushashmap.put("" + rowKey, focus);


        } catch (Exception e) {
            e.printStackTrace();
        }

        // Opens the scheme list for the product code recorded for this row at bind time.
        holder.imageview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showSchemeDialog(procodehmap.get("" + rowKey));
            }
        });

        // Quantity changed
        holder.prod_quantity.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {


                try {

                    // Saved in the slot array first, so the text is restored on rebind even if
                    // parsing below throws.
                    allQuntity_edit[holder.childposition_qty] = editable.toString();
                    Log.e("Expand", "groupposition+childposition=[" + groupPosition + "][" + childPosition + "]");

                    prodqty = holder.prod_quantity.getText().toString();
                    String pos = "" + rowKey;
                    // A row joins the item count on any quantity edit but "0", which takes it out,
                    // as the empty-text branch below does.
                    if (prodqty.equals("0")) {
                        setA.remove(pos);
                    } else {
                        setA.add(pos);
                    }
                    setSize = setA.size();
                    System.out.println(setSize);

                    // The row turns yellow on any quantity edit, even one that empties the field.
                    // Only the next bind turns it white again.
                    holder.prod_value.setText("");

                    holder.mProductLayout.setBackgroundColor(ContextCompat.getColor(_context, R.color.yellow));


                    sch_buy = "0";

                    // For "0" the row value becomes "0.0" and the maps are blanked. The non-empty
                    // branch below still runs for "0" and ends with quantity "0" and value "0" in
                    // the maps.
                    if (prodqty.equals("0") || prodqty.equals("null") || prodqty.equals("") || prodqty == null) {

                        alltotalvalueedit[holder.childposition_value] = "0.0";
                        valuehashmap.put("" + rowKey, "");
                        quantityhashmap.put("" + rowKey, "");

                        holder.prod_value.setText("0.0");
                    }
                    // The rate comes from productratehashmap, and a missing entry counts as 0.0.
                    // An entry of "" (left after a rate of "0") makes parseDouble throw, and the
                    // outer catch then leaves the totals unchanged.
                    if (prodqty != null && !prodqty.isEmpty()) {
                        String s = productratehashmap.get("" + rowKey);
                        if (s == null) {
                            s = "0.0";
                        }

                        double sq = 0;
                        double dbSch = Double.parseDouble(s);
                        if (prodqty.equals("")) {
                            prodqty = "0";
                        }

                        // Integer.parseInt rejects text like "2.5", so a decimal quantity throws
                        // here. The row value and the button are then left unchanged.
                        int pquantity = Integer.parseInt(prodqty);

                        // Pattern "#.##" keeps at most two decimals and drops trailing zeros. For
                        // example, rate 12.5 × quantity 4 = 50 gives "50", and rate 3.333 ×
                        // quantity 3 = 9.999 gives "10".
                        double dbSum = dbSch * Double.parseDouble(prodqty);
                        //HashMap for Quantity & Total
                        String numberAsString = new DecimalFormat("#.##").format(dbSum);
                        alltotalvalueedit[holder.childposition_value] = numberAsString;

                        // The total is summed over every row in totalMap, not just this group. For
                        // example, entries "50" and "12.5" give 62.5 on the button.
                        totalMap.put("" + rowKey, numberAsString);

                        List<Map.Entry<String, String>> listOfKeys = new ArrayList<>();

                        listOfKeys = totalMap.entrySet().stream()
                                .collect(Collectors.toList());

                        System.out.println(listOfKeys);


                        for (Map.Entry<String, String> entry : totalMap.entrySet()) {
                            sq = sq + Double.parseDouble(entry.getValue());
                        }


                        // The button shows the item count on the first line and the formatted
                        // total on the second. If building that text throws, both are shown as 0.
                        try {


                            DecimalFormat df = new DecimalFormat("#.##");
                            AddSecondaryProductRajdhani.data_btn.setText(
                                       _context.getResources().getString(R.string.Total_Item_Count_is) +
                                                    setA.size() + '\n' +
                                              _context.getResources().getString(R.string.Total_Value_is) +
                                                    df.format(sq));

                        } catch (Exception e) {

                            AddSecondaryProductRajdhani.data_btn.setText(
                                    _context.getResources().getString(R.string.Total_Item_Count_is)
                                            + "0" + '\n' +
                                            _context.getResources().getString(R.string.Total_Value_is)
                                            + "0");

                        }

                        // show hide total & schemeCode in edittext
                        if (prodqty.isEmpty()) {
                            valuehashmap.put("" + rowKey, "");
                            quantityhashmap.put("" + rowKey, "");
                            schemehashmap.put("" + rowKey, "");
                            holder.prod_value.setText("");
                        } else {

                            holder.prod_value.setText(alltotalvalueedit[rowKey]);

                            holder.prod_scheme.setText(Allproscheme[rowKey]);

                            // Records the quantity and value under this row's key, so the rate
                            // watcher can reuse the quantity and onGroupCollapsed can store the
                            // row.
                            valuehashmap.put("" + rowKey, numberAsString);
                            quantityhashmap.put("" + rowKey, prodqty);
                            prodnamehashmap.put("" + rowKey, childText);
                        }
                    } else {

                        // An emptied quantity removes the row from the maps, the item set and
                        // totalMap, then recomputes the totals. For example, totals of 62.5 with
                        // this row at "50" drop to 12.5, and the count drops by one.
                        holder.prod_value.setText("");
                        quantityhashmap.remove("" + rowKey);
                        valuehashmap.remove("" + rowKey);
                        prodnamehashmap.remove("" + rowKey);
                        if (setA.contains(pos)) {
                            setA.remove(pos);
                        }
                        if (totalMap.containsKey(pos)) {
                            totalMap.remove(pos);
                        }

                        List<Map.Entry<String, String>> listOfKeys = new ArrayList<>();

                        listOfKeys = totalMap.entrySet().stream()
                                .collect(Collectors.toList());

                        System.out.println(listOfKeys);
                        double sq = 0;

                        for (Map.Entry<String, String> entry : totalMap.entrySet()) {
                            sq = sq + Double.parseDouble(entry.getValue());
                        }

                        System.out.println(sq);
                        System.out.println(setA.size());

                        try {


                            DecimalFormat df = new DecimalFormat("#.##");
                            AddSecondaryProductRajdhani.data_btn.setText(
                                    _context.getResources().getString(R.string.Total_Item_Count_is)
                                            + setA.size() + '\n' +
                                     _context.getResources().getString(R.string.Total_Value_is)
                                            + df.format(sq));

                        } catch (Exception e) {

                            // This fallback text only has the count line, unlike the one in the
                            // non-empty branch.
                            AddSecondaryProductRajdhani.data_btn.setText(
                                     _context.getResources().getString(R.string.Total_Item_Count_is) + "0");

                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Rate changed
        holder.prod_rate.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {

                    // childposition_qty equals rowKey, so the typed rate lands in the same slot
                    // that binding reads back.
                    allQuntityRate_edit[holder.childposition_qty] = editable.toString();
                    prodqty = holder.prod_quantity.getText().toString();
                    String pos = "" + rowKey;

                    Log.e("Expand", "groupposition+childposition=[" + groupPosition + "][" + childPosition + "]");

                    // prodqty now holds the rate
                    prodqty = holder.prod_rate.getText().toString();

                    holder.prod_value.setText("");

                    holder.mProductLayout.setBackgroundColor(ContextCompat.getColor(_context, R.color.yellow));

                    sch_buy = "0";
                    // A rate of "0" or empty sets the row value to "0.0" and blanks the stored
                    // rate. For "0", the branch below then stores rate "0" and value "0".
                    if (prodqty.equals("0") || prodqty.equals("null") || prodqty.equals("") || prodqty == null) {
                        alltotalvalueedit[holder.childposition_value] = "0.0";
                        valuehashmap.put("" + rowKey, "");
                        productratehashmap.put("" + rowKey, "");

                        holder.prod_value.setText("0.0");

                    }


                    if (prodqty != null && !prodqty.isEmpty()) {

                        // The rate watcher takes the quantity from quantityhashmap, which only the
                        // quantity watcher fills and which is cleared on collapse. With no entry
                        // the quantity is read from the field, and an empty field counts as 0.
                        String s = quantityhashmap.get("" + rowKey);
                        if (s == null) {
                            s = holder.prod_quantity.getText().toString();
                        }
                        if (s.isEmpty()) {
                            s = "0.0";
                        }
                        double sq = 0;
                        double dbSch = Double.parseDouble(s);
                        if (prodqty.equals("")) {
                            prodqty = "0";
                        }

                        // For example, a stored quantity "4" and a typed rate "12.5" give 50,
                        // stored as "50" in both alltotalvalueedit and totalMap.
                        double dbSum = dbSch * Double.parseDouble(prodqty);
                        // HashMap for Quantity & Total
                        String numberAsString = new DecimalFormat("#.##").format(dbSum);
                        alltotalvalueedit[holder.childposition_value] = numberAsString;

                        totalMap.put("" + rowKey, numberAsString);

                        List<String> listOfKeys = new ArrayList<String>();

                        System.out.println(listOfKeys);

                        for (Map.Entry<String, String> entry : totalMap.entrySet()) {
                            sq = sq + Double.parseDouble(entry.getValue());
                        }

                        try {


                            DecimalFormat df = new DecimalFormat("#.##");
                            AddSecondaryProductRajdhani.data_btn.setText(
                              _context.getResources().getString(R.string.Total_Item_Count_is) +
                                            setA.size() + '\n' +
                                    _context.getResources().getString(R.string.Total_Value_is) +
                                                      df.format(sq));

                        } catch (Exception e) {

                            AddSecondaryProductRajdhani.data_btn.setText(
                                       _context.getResources().getString(R.string.Total_Item_Count_is) +
                                                   "0" + '\n' +
                                          _context.getResources().getString(R.string.Total_Value_is)
                                                   + "0");

                        }

                        // show hide total & schemeCode in edittext
                        if (prodqty.isEmpty()) {
                            valuehashmap.put("" + rowKey, "");
                            productratehashmap.put("" + rowKey, "");
                            schemehashmap.put("" + rowKey, "");
                            holder.prod_value.setText("");
                        } else {

                            holder.prod_value.setText(alltotalvalueedit[rowKey]);

                            // The new rate is recorded in productratehashmap, so the quantity
                            // watcher and onGroupCollapsed both use it.
                            valuehashmap.put("" + rowKey, numberAsString);
                            productratehashmap.put("" + rowKey, prodqty);
                        }
                    } else {

                        // An emptied rate removes the stored rate, the value and the totalMap
                        // entry, but the item count keeps the row. A later quantity edit then
                        // prices the row at 0.0.
                        holder.prod_value.setText("");
                        productratehashmap.remove("" + rowKey);
                        valuehashmap.remove("" + rowKey);
                        if (totalMap.containsKey(pos)) {
                            totalMap.remove(pos);
                        }

                        List<String> listOfKeys = new ArrayList<String>();

                        System.out.println(listOfKeys);
                        double sq = 0;

                        for (Map.Entry<String, String> entry : totalMap.entrySet()) {
                            sq = sq + Double.parseDouble(entry.getValue());
                        }

                        System.out.println(sq);
                        System.out.println(setA.size());

                        try {


                            DecimalFormat df = new DecimalFormat("#.##");
                            AddSecondaryProductRajdhani.data_btn.setText(
                                    _context.getResources().getString(R.string.Total_Item_Count_is)
                                            + setA.size() + '\n' +
                                       _context.getResources().getString(R.string.Total_Value_is)
                                            + df.format(sq));

                        } catch (Exception e) {

                            AddSecondaryProductRajdhani.data_btn.setText(
                                    _context.getResources().getString(R.string.Total_Item_Count_is) + "0");

                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }


            }
        });

        // Clicking the product name opens the image viewer with the stored file name. An empty
        // name or "na" shows a toast instead.
        holder.product_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String img = holder.product_img.getText().toString();
                if (img.equals("") || img.equalsIgnoreCase("na") || img == null) {
                    ToastMessage.getInstance(_context).showSmallMessage("No Image Available !!");
                } else {
                    Intent intent = new Intent(_context, WViewImageActivity.class);
                    intent.putExtra("product_img_path", img);
                    _context.startActivity(intent);
                }
            }
        });

        return convertView;
    }

    /**
     * Throws NullPointerException the same way getChild does if the header has no child list.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return this._listDataChild.get(this._listDataHeader.get(groupPosition)).size();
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


    /**
     * A new header view is inflated on every call. The icon shows collapse when the group is
     * expanded and expand otherwise.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        LayoutInflater infalInflater = (LayoutInflater) this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = infalInflater.inflate(R.layout.list_group, parent, false);

        TextView lblListHeader = (TextView) convertView.findViewById(R.id.lblListHeader);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.expendicon);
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

    /**
     * Writes the priced rows of the collapsing group into tempdatastore, one row at a time. A
     * failure on one row is caught and printed, so the other rows are still processed.
     */
    @SuppressLint({"SimpleDateFormat", "NewApi"})
    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);


        // The user id comes from the first user-details row. With no rows, user_id keeps its
        // earlier value, which starts as null and then appears as "null" in uId.
        Cursor c6 = db.getuserdetails();
        if (c6.getCount() > 0) {

            if (c6.moveToFirst()) {
                user_id = c6.getString(c6.getColumnIndex("userId"));
            }
        }
        c6.close();


        inserted = false;
        final String group_position = String.valueOf(groupPosition);

        System.out.println("quantityhashmap values=======================" + quantityhashmap);

        int childCount = getChildrenCount(groupPosition);

        for (int childposition = 0; childposition < childCount; childposition++) {
            // The key is computed the same way as in getChildView, so every map lookup hits the
            // entries written when that row was bound.
            String key = "" + Constants.rowKey(this, groupPosition, childposition);

            try {
                String unique_id = Validation.timeUniqueId();

                String mrpVal = mrphashmap.get(key);
                String mrp = mrphashmap.get(key);
                String productCode = procodehmap.get(key);
                String quantity = quantityhashmap.get(key);
                String productRate = productratehashmap.get(key);
                String productName = prodnamehashmap.get(key);
                String focusname = productfocushashmap.get(key);
                String currDate = Validation.getDate();
                String scheme = schemehashmap.get(key);
                String productQty = product_balance_qty.get(key);
                String productPrice = productpricehashmap.get(key);
                String classificationname = classificationidhashmap.get(key);
                String categoryName = categoryididhashmap.get(key);
                String catename = categorynameidhashmap.get(key);

                // The product code, order id and user id are joined with no separator.
                String uId = productCode + orderid + user_id;
                // A null or non-numeric product code throws here, and the catch skips the row
                // before anything is stored.
                int id = Integer.parseInt(productCode);
                int quantid = Integer.parseInt(unique_id);

                // After this chain either both quantity and rate are "0", or both were present and
                // neither was "0" or "null". Only the second case takes the stored value and
                // passes the check below. For example, quantity "4" and rate "12.5" store value
                // "50", while quantity "0" stores nothing. A row not edited since the last
                // collapse has no quantity, so it is not stored again.
                if (quantity == null || productRate == null) {
                    quantity = "0";
                    productRate = "0";
                    val = "0.0";
                } else if (quantity.equals("0") || productRate.equals("0")) {
                    quantity = "0";
                    productRate = "0";
                    val = "0.0";
                } else if (quantity.equals("null") || productRate.equals("null")) {
                    quantity = "0";
                    productRate = "0";
                    val = "0.0";
                } else {
                    val = valuehashmap.get(key);
                }

                if (!quantity.equals("0") || !productRate.equals("0")) {

                    Cursor c11 = db.checkProducts(productCode, orderid);
                    int count = c11.getCount();
                    c11.close();

                    // All keys are put on every pass, so no value from the previous row survives
                    // into this insert. The dealer, beat and retailer fields are read from the
                    // host activity.
                    cv.put("temp_pro_child_name", productName);
                    cv.put("temp_pro_qty", quantity);
                    cv.put("temp_pro_mrp", mrpVal);
                    cv.put("temp_pro_baseprice", productRate);
                    cv.put("temp_pro_total_value", val);
                    cv.put("temp_pro_scheme", scheme);
                    cv.put("temp_pro_group_id", groupPosition);
                    cv.put("temp_pro_child_id", productCode);
                    cv.put("temp_pro_stock_value", productQty);
                    cv.put("booked_order_type", "true");
                    cv.put("temp_pro_current_date", currDate);
                    cv.put("temp_pro_grpId_childId", key);
                    cv.put("temp_pro_uid", uId);
                    cv.put("temp_pro_focus", focusname);
                    cv.put("temp_pro_category_id", categoryName);
                    cv.put("temp_pro_category_name", catename);
                    cv.put("temp_pro_classification_value", classificationname);
                    cv.put("remarks", remark);
                    cv.put("temp_pro_rate", productRate);
                    cv.put("temp_pro_order_id", orderid);
                    cv.put("temp_pro_dealerid", ((AddSecondaryProductRajdhani) _context).dealer_id);
                    cv.put("temp_pro_beatid", ((AddSecondaryProductRajdhani) _context).beat_id);
                    cv.put("temp_pro_retailerid", ((AddSecondaryProductRajdhani) _context).retailer_id);
                    cv.put("retailer_name", ((AddSecondaryProductRajdhani) _context).retailer_name);
                    cv.put("temp_pro_current_time", Validation.getTime());
                    cv.put("activity_name", "Secondary Sale");
                    cv.put("temp_pro_grpId_childId", key);


                    // InsertData returns the new row id. Any id above zero marks the collapse as
                    // having inserted something.
                    long id_store = db.InsertData("tempdatastore", cv, "id");
                    if (id_store > 0) {
                        inserted = true;
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        if (inserted) {
            System.out.println("value inserted");
        }

        // Only the quantity and scheme maps are cleared. The typed text stays in the arrays, so
        // the fields still show it when the group is expanded again, and the rate watcher reads
        // the quantity from the field.
        quantityhashmap.clear();
        schemehashmap.clear();
        // Rebinds the visible rows, which restore their text from the slot arrays.
        notifyDataSetChanged();
    }

    // ****** Value Holder
    private static class ViewPlaceHolder {

        ImageView imageview;
        LinearLayout mProductLayout;

        // Child position Quantity & Total
        private int childposition_qty, childposition_scheme, childposition_value;

        private TextView product_name, mrp_value;

        private EditText prod_quantity, prod_rate, prod_value, prod_scheme;

        private TextView proRetailerRate;
        TextView product_img;
        CircleImageView product_image;

        private TextView product_price;
        private TextView product_qty;

        private TextView stck;
    }

    /**
     * Builds a full-width, untitled dialog listing the scheme rows for one product code. It
     * recreates the backing lists, fills them through prepareListData, and only then creates
     * SchemeAdapter on them.
     */
    private void showSchemeDialog(String mProductCode){
        final Dialog dialog = new Dialog(_context, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.schemedialog);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);

        mBuyQuantity= new ArrayList<>();
        mSchemQuantity= new ArrayList<>();
        mStartDate = new ArrayList<>();
        mEndDate = new ArrayList<>();

        prepareListData(mProductCode);

        ListView mSchemeList = (ListView) dialog.findViewById(R.id.schemeList);
        SchemeAdapter adapter = new SchemeAdapter(_context, mBuyQuantity, mStartDate, mEndDate);
        mSchemeList.setAdapter(adapter);

        Button mCancel = (Button) dialog.findViewById(R.id.scheme_cancel_btn);
        mCancel.setOnClickListener(view -> dialog.dismiss()
        );
        dialog.show();
    }

    /**
     * Reads every scheme row for the given product code. Each row becomes one entry at the same
     * index in three lists: the buy and scheme quantities joined by "+" (for example buy "10" and
     * scheme "2" give "10+2"), the start date and the end date.
     */
    private void prepareListData(String proName) {

        mBuyQuantity.clear();
        mStartDate.clear();
        mEndDate.clear();

        String buyQty;
        String schemeQty;
        String startDate;
        String endDate;

        Cursor cursor = db.getAllSchemeType(proName);
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {

                    buyQty = cursor.getString(cursor.getColumnIndex("buy_quantity"));
                    schemeQty = cursor.getString(cursor.getColumnIndex("schm_quantity"));
                    startDate = cursor.getString(cursor.getColumnIndex("start_date"));
                    endDate = cursor.getString(cursor.getColumnIndex("end_date"));

                    mBuyQuantity.add(buyQty+"+"+ schemeQty);
                    mStartDate.add(startDate);
                    mEndDate.add(endDate);

                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        if (cursor != null) {
            cursor.close();
        }
    }

}
