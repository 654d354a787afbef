/*
 * Runs a product order-entry screen as an expandable list. Groups are header titles, and each
 * child is a product name that is looked up in the local database for its code, base rate, MRP,
 * GST, image, category and stock. getChildView inflates a new row on each call and restores the
 * typed text from arrays indexed by the row key. It then attaches watchers to the quantity, rate
 * and value fields; these work out the row total and GST, store the results in the keyed maps, and
 * refresh the running item count and grand total on AddSecondaryProductMahodar.data_btn. When a
 * group collapses, onGroupCollapsed reads those maps back for each of that group's children and
 * inserts the rows that have a quantity and a case rate into tempdatastore. The context must be an
 * AddSecondaryProductMahodar, because dealer, beat and retailer details are read from it.
 */
package pritalor.msell.Mahodar;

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
import android.view.MotionEvent;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import pritalor.msell.R;
import pritalor.msell.WViewImageActivity;
import pritalor.msell.callWiseReporting.SchemeAdapter;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.ToastMessage;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;

/**
 * Adapter for product order entry grouped under header titles. Each child row is keyed by its place
 * in the whole list. All per-row state lives in the maps and arrays
 * below under that key, because every row view is inflated fresh. Collapsing a group writes its
 * entered rows to tempdatastore.
 */
public class ExpandableListAdapterMahodar extends BaseExpandableListAdapter implements View.OnTouchListener {
    /**
     * Scratch results shared by every row's watchers. exclusiveGstCalculation holds the GST amount
     * from the most recent calculation on any row. gstReverseCalculation holds the per-unit base
     * price of the row currently being written on collapse.
     */
    String gstReverseCalculation = "",exclusiveGstCalculation = "";
    String sch_buy = "0";
    String valueStatus = "";
    private Context _context;
    private List<String> _listDataHeader; // header titles
    // child data in format of header title, child title
    private HashMap<String, List<String>> _listDataChild;
    /**
     * Database helper used for the product, stock, scheme and user lookups and for the
     * tempdatastore inserts.
     */
    private DataBaseManipulate db;
    String orderid;
    private String user_id;
    /**
     * Text typed into each row, indexed by row key so it survives re-inflation: quantity, total
     * value, case rate, scheme and rate. Each array has 99999 slots, so a row key must stay below
     * that to be stored.
     */
    private String[] allQuntity_edit,alltotalvalueedit,allCaseRateTotalValue,Allproscheme, allQuntityRate_edit;
    double d1 =0.0;
    String t= "0.0";
    /**
     * Written as the remarks column of every row inserted on collapse.
     */
    String remark = "";
    /**
     * All maps here use the row key. orderstatushashmap holds "inclusive" or "".
     */
    HashMap<String, String> quantityhashmap = new HashMap<String, String>();
    /**
     * Row total as formatted text. On collapse it is used as the row's total value when quantity
     * and case rate are both set.
     */
    HashMap<String, String> valuehashmap = new HashMap<String, String>();
    /**
     * Set to "true" when a value is typed into the value field, and to "false" after a quantity or
     * rate edit.
     */
    HashMap<String, String> statushashmap = new HashMap<String, String>();
    /**
     * "true" marks a row whose total comes from a typed GST-inclusive value, and on collapse it
     * selects the reverse-GST path. "false" marks a row computed as rate times quantity plus GST.
     */
    HashMap<String, String> finalstatushashmap = new HashMap<String, String>();
    HashMap<String, String> orderstatushashmap = new HashMap<String, String>();
    /**
     * GST amount of the row's last calculation, formatted to two decimals.
     */
    HashMap<String, String> gstValueHashmap = new HashMap<String, String>();
    /**
     * The value typed into the value field. On collapse it is the starting point of the
     * reverse-GST calculation.
     */
    HashMap<String, String> enterValuehashmap = new HashMap<String, String>();
    HashMap<String, String> mrphashmap = new HashMap<String, String>();
    HashMap<String, String> gsthashmap = new HashMap<String, String>();
    HashMap<String, String> classificationidhashmap = new HashMap<String, String>();
    HashMap<String, String> categoryididhashmap = new HashMap<String, String>();
    HashMap<String, String> categorynameidhashmap = new HashMap<String, String>();
    String val = "";
    HashMap<String, String> procodehmap = new HashMap<String, String>();
    HashMap<String, String> schemehashmap = new HashMap<String, String>();
    HashMap<String, String> prodnamehashmap = new HashMap<String, String>();
    /**
     * Stock shown for the row, already floored at 0, written on collapse as the stock column.
     */
    HashMap<String, String> product_balance_qty = new HashMap<String, String>();
    HashMap<String, String> productpricehashmap = new HashMap<String, String>();
    /**
     * Unit rate the quantity watcher multiplies: the database base price, or the rate the user
     * typed for that row.
     */
    HashMap<String, String> productratehashmap = new HashMap<String, String>();
    /**
     * Per-unit case rate. After a quantity or rate edit it includes GST; after a typed value it is
     * the base with GST stripped. On collapse it is the rate written for rows not on the
     * reverse-GST path.
     */
    HashMap<String, String> caseratehashmap = new HashMap<String, String>();
    /**
     * Typed value with two decimals. While set and not "0.0", the quantity watcher treats it as a
     * GST-inclusive unit price.
     */
    HashMap<String, String> gstInclusiveHashMap = new HashMap<String, String>();
    HashMap<String, String> calculatedProductratehashmap = new HashMap<String, String>();
    HashMap<String, String> productfocushashmap = new HashMap<String, String>();
    private String value = "", pro_code = "", qunty = "", scheme = "", mrp = "",
            productImage = "", classificationId = "", gstValue = "";
    DecimalFormat dc = new DecimalFormat("0.00");
    /**
     * Becomes true when at least one row of the last collapsed group was inserted.
     */
    boolean inserted = false;
    public double TotalValue = 0;
    /**
     * One ContentValues reused for every insert. Each put replaces the previous row's value under
     * the same column.
     */
    ContentValues cv;
    private static final float CLICK_DRAG_TOLERANCE = 10;
    float downRawX, downRawY, dX, dY;

    /**
     * Rebuilt by prepareListData each time the scheme dialog opens, with one entry per scheme row
     * of the product.
     */
    ArrayList<String> mBuyQuantity;
    ArrayList<String> mSchemQuantity;
    ArrayList<String> mStartDate;
    ArrayList<String> mEndDate;

    private String categoryid;
    private String categoryname;
    private String focus ;
    String prodEnterValue;
    private String imei;
    String prodqty;
    int counterValue = 0;
    int counter = 0;
    int freeqty;
    /**
     * Row key to that row's total text. It is summed into the grand total on every quantity or
     * rate edit.
     */
    HashMap<String, String> totalMap = new HashMap<String, String>();
    /**
     * Row keys counted in the item count shown on the total button.
     */
    HashSet<String> setA = new HashSet<String>();
    int setSize = 0;
    String sch;
    String sch_qty;


    /**
     * Keeps the header list, the child map and the order id, opens the database helper, and
     * allocates the row-state arrays and the shared ContentValues.
     */
    public ExpandableListAdapterMahodar(Context context, List<String> listDataHeader,
                                 HashMap<String, List<String>> listChildData,String orderid,
                                 String remarks) {

        this.orderid = orderid;
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        db = new DataBaseManipulate(context);
        // Slots start as null, and a null slot restores as an empty field.
        allQuntity_edit = new String[99999];
        alltotalvalueedit = new String[99999];
        allCaseRateTotalValue=new String[99999];
        Allproscheme = new String[99999];
        allQuntityRate_edit = new String[99999];
        Log.e("Parent size", " " + _listDataHeader.size());
        Log.e("Parent size", " " + _listDataChild.size());
        cv = new ContentValues();
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Finds the group's header in the child map, then the child at that index. A header with
        // no list in the map throws.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child's index inside its group, so ids repeat across groups; this is why
        // hasStableIds returns false.
        return childPosition;
    }

    /**
     * Holder for one inflated row's views. A new one is made on every getChildView call, and its
     * three position fields all hold the same row key.
     */
    private static class ViewPlaceHolder {
        private TextView product_name, product_price, product_qty;
        private EditText prod_rate,prod_scheme,prod_quantity,prod_value,prod_case_rate,gst_qty;
        private TextView mrp_value,proRetailerRate,stck;
        private int childposition_qty,childposition_scheme,childposition_value;
        ImageView  imageview;
        CircleImageView product_image;
        TextView product_img;
        LinearLayout mProductLayout;

    }

    /**
     * Builds a complete row on each call. It restores the typed text, loads the product and stock
     * details into the shared fields and the keyed maps, and attaches the listeners that recompute
     * the row. The listeners capture rowKey and this call's holder, so they read and write only
     * this row's map entries and array slots.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final String childText = (String) getChild(groupPosition, childPosition);

        final String title = (String) getChild(groupPosition, childPosition);

        final ViewPlaceHolder holder;
        LayoutInflater infalInflater = (LayoutInflater) _context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is not reused, so each call gets fresh EditTexts without old listeners. The
        // typed text therefore has to come back from the arrays below.
        convertView = infalInflater.inflate(
                R.layout.list_expenitem3_mahodar, parent,
                false);

        holder = new ViewPlaceHolder();

        holder.product_name = convertView.findViewById(R.id.callwise_product_name1);
        holder.prod_rate = convertView.findViewById(R.id.et_product_rate);
        holder.gst_qty = convertView.findViewById(R.id.et_gst);
        holder.prod_scheme = convertView.findViewById(R.id.product_schemequantity1);
        holder.prod_quantity = convertView.findViewById(R.id.et_product_quantity1);
        holder.prod_value = convertView.findViewById(R.id.et_product_value1);
        holder.mrp_value = convertView.findViewById(R.id.callwise_product_mrp);
        holder.prod_case_rate = convertView.findViewById(R.id.et_case_product_rate);
        holder.mProductLayout = convertView.findViewById(R.id.main_layout_prod);
        holder.stck = convertView.findViewById(R.id.callwise_product_stck);
        holder.imageview = convertView.findViewById(R.id.green_scheme_imageview);
        holder.product_image = convertView.findViewById(R.id.product_image);
        holder.product_img = convertView.findViewById(R.id.product_img);
        holder.proRetailerRate = convertView.findViewById(R.id.callwise_product_ret_rate);

        // Key: the row's place in the whole list, so no two rows share it, and the arrays use it as
        // their index.
        final int rowKey = Constants.rowKey(this, groupPosition, childPosition);
        holder.childposition_qty = rowKey;
        holder.childposition_scheme = rowKey;
        holder.childposition_value = rowKey;

        // The text is restored before any watcher is attached, so restoring does not trigger a
        // recalculation.
        holder.prod_quantity.setText(allQuntity_edit[rowKey]);
        holder.prod_value.setText(alltotalvalueedit[rowKey]);
        holder.prod_case_rate.setText(allCaseRateTotalValue[rowKey]);
        holder.product_name.setText(title);

        // A row with a quantity other than "" or "0" is shown yellow; an empty or zero one is
        // white.
        String qty = holder.prod_quantity.getText().toString();
        if(qty.equals("") || qty.equals("0")){
            holder.mProductLayout.setBackgroundColor(ContextCompat.getColor(_context, R.color.WHITE));
        }else {
            holder.mProductLayout.setBackgroundColor(ContextCompat.getColor(_context, R.color.yellow));
        }

        placeholder2();
        Cursor c1 = null, c3 = null, c15 = null;

        try {

            // Each matching product row overwrites the adapter-level fields below, so with several
            // matches the last one wins. These fields are shared by all rows, not kept per row.
            c1 = db.check_product_code(title);

            if (c1 != null) {
                if (c1.moveToFirst()) {
                    do {
                        pro_code = c1.getString(c1
                                .getColumnIndex("p_code"));
                        value = c1.getString(c1
                                .getColumnIndex("case_base_price"));
                        productImage = c1.getString(c1.getColumnIndex("product_image"));
                        mrp = c1.getString(c1.getColumnIndex("mrp"));
                        gstValue = c1.getString(c1.getColumnIndex("gst"));

                        categoryid = c1.getString(c1.getColumnIndex("categoryid"));

                        categoryname = c1.getString(c1.getColumnIndex("categoryname"));

                        focus = c1.getString(c1.getColumnIndex("focus"));

                        classificationId = c1.getString(c1
                                .getColumnIndex("classification_id"));

                        // A product with at least one scheme row gets a blinking scheme icon. With
                        // none, the icon is hidden but keeps its space in the layout.
                        c3 = db.getAllSchemeType(pro_code);
                        int cnt = c3.getCount();

                        if(cnt==0){
                            holder.imageview.setVisibility(View.INVISIBLE);
                        }
                        if (cnt != 0) {
                            Animation startAnimation = AnimationUtils.loadAnimation(_context, R.anim.blinking_animation);
                            holder.imageview.startAnimation(startAnimation);

                            if (c3.moveToFirst()) {
                                while (c3.moveToNext()) {
                                }
                            }
                        }
                        c3.close();
                    } while (c1.moveToNext());
                }
                c1.close();
            }
            // Stock is looked up for this product and the activity's dealer, which requires the
            // context to be an AddSecondaryProductMahodar.
            c15 = db.check_stock(pro_code, ((AddSecondaryProductMahodar) _context).dealer_id);
            // With several stock rows the last one wins, and no rows means "0". A negative stock
            // is shown as 0. Stock text that is not a number throws and skips the rest of the setup.
            if (c15.getCount() != 0) {
                if (c15.moveToFirst()) {
                    do {
                        qunty = c15.getString(c15
                                .getColumnIndex("stock_qty"));

                    } while (c15.moveToNext());
                }
                c15.close();
            } else {
                qunty = "0";
                c15.close();
            }
            if(Double.parseDouble(qunty) < 0){
                qunty = "0";
            }

            holder.mrp_value.setText("\u20B9" + mrp);
            holder.stck.setText(qunty);
            holder.gst_qty.setText(gstValue + "%");

            // Loads the product picture from the image base URL plus the stored image name,
            // showing the no-image drawable while loading or on error.
            Picasso.with(_context)
                    .load(Variables.image_url + productImage)
                    .placeholder(R.drawable.no_image)
                    .error(R.drawable.no_image)
                    .into(holder.product_image);

            // The image name is kept in this text view so the product-name click can read it back.
            holder.product_img.setText(productImage);
            holder.proRetailerRate.setText("\u20B9" + value);
            // A rate the user typed for this row takes precedence over the database base price.
            // Whichever applies is stored as the rate the quantity watcher multiplies.
            String position = allQuntityRate_edit[rowKey];

            if (position == null) {
                position="";

            } else {
                position = allQuntityRate_edit[rowKey];

            }if (position.equals("")) {
                holder.prod_rate.setText(value);
                productratehashmap.put("" + rowKey, value);

            }else{
                holder.prod_rate.setText(allQuntityRate_edit[rowKey]);
                productratehashmap.put("" + rowKey, allQuntityRate_edit[rowKey]);
            }
            // These facts are put again every time the row is built, so they exist for rows that
            // have been shown. onGroupCollapsed reads them back by the same key.
            procodehmap.put("" + rowKey, pro_code);
            prodnamehashmap.put("" + rowKey, title);
            mrphashmap.put("" + rowKey, mrp);
            gsthashmap.put("" + rowKey, gstValue);
            product_balance_qty.put("" + rowKey, qunty);
            classificationidhashmap.put("" + rowKey, classificationId);
            categoryididhashmap.put("" + rowKey, categoryid);
            categorynameidhashmap.put("" + rowKey, categoryname);
            productfocushashmap.put("" + rowKey, focus);

        } catch (Exception e) {
            // Any failure in the setup, such as a stock text that is not a number, is only logged.
            // The row is still returned and its listeners are still attached below.
            e.printStackTrace();
        }

        holder.imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the scheme list for the product code stored for this row.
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
                    // Saved by row key so the quantity comes back when the row is inflated again.
                    allQuntity_edit[holder.childposition_qty] = s.toString();
                    // Snapshot of the value field, stored below as the row's entered value.
                    prodEnterValue = holder.prod_value.getText().toString().trim();

                    Log.e("Expand", "groupposition+childposition=[" + groupPosition + "][" + childPosition + "]");
                    prodqty = holder.prod_quantity.getText().toString();

                    String key = "" + rowKey;

                    // Every key whose quantity changed is counted, but "0" takes it out, as an
                    // empty quantity text does.
                    if (prodqty.equals("0")) {
                        setA.remove(key);
                    } else {
                        setA.add(key);
                    }

                    setSize = setA.size();
                    System.out.println(setSize);                       //get Total Count Size

                    // Read before this edit writes anything, so these are the results of the
                    // previous edit on this row or of a typed value.
                    String caseRate = caseratehashmap.get("" + rowKey);
                    String inclusiveValue = gstInclusiveHashMap.get("" + rowKey);

                    if (caseRate == null) {
                        caseRate = "0.0";
                    }

                    if (inclusiveValue == null) {
                        inclusiveValue = "0.0";
                    }

                    if (TextUtils.isEmpty(caseRate) || caseRate == null || caseRate.equalsIgnoreCase("0.0")) {
                        holder.prod_case_rate.setText(caseRate);
                    } else {
                        holder.prod_case_rate.setText(caseRate);
                    }

                    // Any quantity edit marks the row yellow, even one that clears it. The colour
                    // is chosen again from the quantity only when the row is rebuilt.
                    holder.mProductLayout.setBackgroundColor(ContextCompat.getColor(_context, R.color.yellow));

                    sch_buy = "0";

                    // A quantity of "0" resets the stored results to empty and the case rate to
                    // "0.0". Because "0" is not empty, the calculation below still runs for it.
                    if (prodqty.equals("0") || prodqty.equals("null") || prodqty.equals("") || prodqty == null) {
                        alltotalvalueedit[holder.childposition_value] = "";
                        allCaseRateTotalValue[holder.childposition_value] = "0.0";
                        valuehashmap.put("" + rowKey, "");
                        quantityhashmap.put("" + rowKey, "");
                        statushashmap.put("" + rowKey, "false");
                        finalstatushashmap.put("" + rowKey, "");
                        orderstatushashmap.put("" + rowKey, "");
                        gstValueHashmap.put("" + rowKey, "");
                        caseratehashmap.put("" + rowKey, "");
                        gstInclusiveHashMap.put("" + rowKey, "");
                        holder.prod_value.setText("");
                        holder.prod_case_rate.setText("0.0");
                    }

                    // An empty quantity removes the row's entries, including its name, so it drops
                    // out of the item count and the grand total. The total is then summed again
                    // from the remaining rows.
                    if ((prodqty == null || prodqty.isEmpty())) {
                        //invalid input

                        quantityhashmap.remove("" + rowKey);
                        valuehashmap.remove("" + rowKey);
                        prodnamehashmap.remove("" + rowKey);
                        statushashmap.remove("" + rowKey);
                        orderstatushashmap.remove("" + rowKey);
                        gstValueHashmap.remove("" + rowKey);
                        caseratehashmap.remove("" + rowKey);
                        gstInclusiveHashMap.remove("" + rowKey);
                        holder.prod_value.setText("");

                        if (setA.contains(key)) {
                            setA.remove(key);
                        }
                        if (totalMap.containsKey(key)) {
                            totalMap.remove(key);
                        }
                        // The grand total is the sum of every row's total text in totalMap. A text
                        // that does not parse as a number throws and aborts this edit's handling.
                        double sum = 0.0;
                        ArrayList<Map.Entry<String, String>> al = new ArrayList<>();
                        //push the elements of the HashMap to the ArrayList
                        al = (ArrayList<Map.Entry<String, String>>) totalMap.entrySet().stream().collect(Collectors.toList());
                        System.out.println(al);
                        Iterator<Map.Entry<String, String>> itr = totalMap.entrySet().iterator();
                        while (itr.hasNext()) {
                            sum += Double.parseDouble(itr.next().getValue());
                        }
                        System.out.println(sum);
                        System.out.println(setA.size());

                        try {
                            // "#.##" keeps at most two decimals and drops trailing zeros, so
                            // 1180.50 shows as "1180.5" and 1180.0 as "1180".
                            DecimalFormat formatter = new DecimalFormat("#.##");
                            String random = formatter.format(sum);
                            // data_btn is a static button on the activity, shared by all rows,
                            // which shows the item count and the grand total.
                            AddSecondaryProductMahodar.data_btn.setText("Total Item Count is: " + setA.size() + "\n" + "Total Value  is: "+ random);


                        } catch (Exception e) {
                            AddSecondaryProductMahodar.data_btn.setText("Total Item Count is: 0");

                        }


                    }


                    if (prodqty != null && !prodqty.isEmpty()) {

                        String totalProdValue = null;

                        // With no GST-inclusive price for the row, the total is rate × quantity
                        // plus GST. For example, rate 100, GST 18 and quantity 10 give a case rate
                        // of 118.0, a base total of 1000, GST of 180 and a total of "1180".
                        if (TextUtils.isEmpty(inclusiveValue) || inclusiveValue == null || inclusiveValue.equalsIgnoreCase("0.0")) {
                            String productPrice = productratehashmap.get(key);
                            String gst_value = gsthashmap.get("" + rowKey);

                            if (gst_value == null) {
                                gst_value = "0";
                            }

                            if (productPrice == null) {
                                productPrice = "0.0";
                            }
                            // ProdBaseprice is the GST on one unit, and unitbaseprice is one unit
                            // with GST; the latter becomes the case rate.
                            double ProdBaseprice = Double.parseDouble(productPrice) * Double.parseDouble(gst_value) / 100;
                            double unitbaseprice = Double.parseDouble(productPrice) + ProdBaseprice;
                            caseRate = String.valueOf(unitbaseprice);
                            double actualUnitvalue = Double.parseDouble(productPrice);
                            if (prodqty.equals("")) {
                                prodqty = "0";
                            }
                            // rejects a quantity that is not a whole number
                            Integer.parseInt(prodqty);
                            double totalBaseprice = actualUnitvalue * Double.parseDouble(prodqty);

                            double basePriceProd = Double.parseDouble(gst_value) * totalBaseprice/ 100;

                            exclusiveGstCalculation = String.format("%.2f", basePriceProd);

                            DecimalFormat formatter = new DecimalFormat("#.##");
                            totalProdValue = formatter.format(totalBaseprice + basePriceProd);
                            finalstatushashmap.put("" + rowKey, "false");

                        } else {
                            String inclusivePrice = gstInclusiveHashMap.get(key);
                            if (inclusivePrice == null) {
                                inclusivePrice = "0";
                            }
                            String gst_value = gsthashmap.get("" + rowKey);

                            // fails on a missing GST value before the default below is applied
                            Double.parseDouble(gst_value);

                            if (gst_value == null) {
                                gst_value = "0";
                            }
                            double actualUnitvalue = Double.parseDouble(inclusivePrice);
                            if (prodqty.equals("")) {
                                prodqty = "0";
                            }
                            // rejects a quantity that is not a whole number
                            Integer.parseInt(prodqty);
                            double totalInclusivePrice = actualUnitvalue * Double.parseDouble(prodqty);

                            double inclusiveGst = Double.parseDouble(gst_value) * totalInclusivePrice / 100;

                            exclusiveGstCalculation = String.format("%.2f", inclusiveGst);

                            DecimalFormat formatter = new DecimalFormat("#.##");
                            totalProdValue = formatter.format(totalInclusivePrice);
                            finalstatushashmap.put("" + rowKey, "true");
                        }

                        // The total is saved for restoring the field and for the grand total. The
                        // case rate goes to the field with three decimals and to caseratehashmap
                        // with two.
                        alltotalvalueedit[holder.childposition_value] = totalProdValue;
                        totalMap.put(key, totalProdValue);
                        double caseTotalValue = Double.parseDouble(caseRate);
                        allCaseRateTotalValue[holder.childposition_value] = String.format("%.3f", caseTotalValue);

                        ArrayList<Map.Entry<String, String>> al = new ArrayList<>();
                        //push the elements of the HashMap to the ArrayList
                        al = (ArrayList<Map.Entry<String, String>>) totalMap.entrySet().stream().collect(Collectors.toList());
                        System.out.println(al);
                        Iterator<Map.Entry<String, String>> itr = totalMap.entrySet().iterator();
                        double sum = 0.0;
                        while (itr.hasNext()) {
                            sum += Double.parseDouble(itr.next().getValue());
                        }
                        try {
                            DecimalFormat formatter = new DecimalFormat("#.##");
                            String total = formatter.format(sum);
                            AddSecondaryProductMahodar.data_btn.setText("Total Item Count is: " + setA.size() + "\n" + "Total Value  is: "+ total);

                        } catch (Exception e) {
                            AddSecondaryProductMahodar.data_btn.setText("Total Item Count is: 0\nTotal Value  is: 0");
                        }

                        if (prodqty.isEmpty()) {
                            valuehashmap.put("" + rowKey, "");
                            quantityhashmap.put("" + rowKey, "");
                            schemehashmap.put("" + rowKey, "");
                            statushashmap.put("" + rowKey, "false");
                            orderstatushashmap.put("" + rowKey, "");
                            caseratehashmap.put("" + rowKey, "");
                            gstInclusiveHashMap.put("" + rowKey, "");
                            gstValueHashmap.put("" + rowKey, "");
                            finalstatushashmap.put("" + rowKey, "");

                            holder.prod_value.setText("");

                        } else {

                            // These are the results onGroupCollapsed reads for the row.
                            valuehashmap.put("" + rowKey, totalProdValue);

                            enterValuehashmap.put("" + rowKey, prodEnterValue);

                            quantityhashmap.put("" + rowKey, prodqty);
                            prodnamehashmap.put("" + rowKey, title);
                            statushashmap.put("" + rowKey, "false");
                            caseratehashmap.put("" + rowKey, String.format("%.2f", caseTotalValue));

                            // A case rate of "0.0", which comes from a zero rate on the
                            // non-inclusive path, leaves the status empty. Any other case rate
                            // gives "inclusive".
                            if (TextUtils.isEmpty(caseRate) || caseRate == null || caseRate.equalsIgnoreCase("0.0")) {
                                orderstatushashmap.put("" + rowKey, "");
                            } else {
                                orderstatushashmap.put("" + rowKey, "inclusive");
                            }
                            gstValueHashmap.put("" + rowKey, String.valueOf(exclusiveGstCalculation));

                            // Setting the value field here does not re-enter the value watcher,
                            // which acts only while that field has focus.
                            holder.prod_value.setText(alltotalvalueedit[rowKey]);
                            holder.prod_scheme.setText(Allproscheme[rowKey]);
                            holder.prod_case_rate.setText(allCaseRateTotalValue[rowKey]);

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // A new watcher is added every time the value field gains focus. Each of them reacts only
        // while the field has focus.
        holder.prod_value.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    holder.prod_value.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Only typing in this field counts. Text set by the quantity or rate
                            // watchers while another field has focus is ignored.
                            if (holder.prod_value.hasFocus()) {
                                prodEnterValue = holder.prod_value.getText().toString();

                                // Typing a value locks the rate field of this row view.
                                holder.prod_rate.setEnabled(false);

                                valueStatus = "true";
                                String pQty = quantityhashmap.get("" + rowKey);

                                if (!prodEnterValue.equalsIgnoreCase("") && prodEnterValue != null && !prodEnterValue.isEmpty()) {
                                    try {
                                    // The typed value is treated as GST-inclusive and the GST is
                                    // stripped out: base = value × 100 / (GST + 100). For example,
                                    // 118 with GST 18 gives a factor of 0.8475, a base of 100.00
                                    // and a GST amount of 18. A row with no GST stored throws here
                                    // and nothing is written.
                                    double gstValue = Double.parseDouble(gsthashmap.get("" + rowKey));
                                    double baseValue1 = (100 / (gstValue + 100));
                                    double baseValue2 = Double.parseDouble(prodEnterValue);
                                    double finalBaseValue = baseValue2 * baseValue1;
                                    double gstValueAmount = baseValue2 - finalBaseValue;
                                    double caseBaseValue = baseValue2 - gstValueAmount;

                                    // With the inclusive price stored, the next quantity edit on
                                    // this row takes the inclusive path instead of rate ×
                                    // quantity.
                                    enterValuehashmap.put("" + rowKey, prodEnterValue);

                                    String caseRate = caseratehashmap.get("" + rowKey);

                                    caseratehashmap.put("" + rowKey, String.format("%.2f", caseBaseValue));
                                    gstInclusiveHashMap.put("" + rowKey, String.format("%.2f", Double.parseDouble(prodEnterValue)));

                                    // finalstatushashmap "true" makes onGroupCollapsed use the
                                    // reverse-GST calculation for this row.
                                    statushashmap.put("" + rowKey, "true");
                                    finalstatushashmap.put("" + rowKey, "true");
                                    orderstatushashmap.put("" + rowKey, "inclusive");

                                    holder.prod_case_rate.setText(String.format("%.2f", caseBaseValue));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {

                                    // Clearing the value removes the typed-value entries, so the
                                    // next quantity edit goes back to rate × quantity.
                                    // statushashmap loses the key only when its value is "false".
                                    enterValuehashmap.remove("" + rowKey);
                                    valuehashmap.remove("" + rowKey);

                                    statushashmap.remove("" + rowKey, "false");
                                    finalstatushashmap.remove("" + rowKey);
                                    orderstatushashmap.remove("" + rowKey);
                                    caseratehashmap.remove("" + rowKey);
                                    gstInclusiveHashMap.remove("" + rowKey);

                                    holder.prod_case_rate.setText("");


                                }
                            }

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                        }
                    });
                }

                }
        });

        holder.prod_rate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Saved by row key so getChildView restores this rate in place of the database
                    // base price.
                    allQuntityRate_edit[holder.childposition_qty] = s.toString();

                    prodqty = holder.prod_quantity.getText().toString();

                    String key = "" + rowKey;

                    Log.e("Expand", "groupposition+childposition=[" + groupPosition + "][" + childPosition + "]");
                    prodqty = holder.prod_rate.getText().toString();
                    // The value field is cleared before recalculating. That field has no focus
                    // here, so its watcher ignores the change.
                    holder.prod_value.setText("");
                    holder.mProductLayout.setBackgroundColor(ContextCompat.getColor(_context, R.color.yellow));

                    sch_buy = "0";

                    // A rate of "0" resets the stored results and empties the stored rate. It then
                    // falls through to the calculation below, which gives a total of 0.
                    if (prodqty.equals("0") || prodqty.equals("null") || prodqty.equals("") || prodqty == null) {
                        alltotalvalueedit[holder.childposition_value] = "";
                        allCaseRateTotalValue[holder.childposition_value] = "0.0";
                        valuehashmap.put("" + rowKey, "");
                        productratehashmap.put("" + rowKey, "");
                        statushashmap.put("" + rowKey, "false");
                        orderstatushashmap.put("" + rowKey, "");
                        gstValueHashmap.put("" + rowKey, "");
                        holder.prod_value.setText("");
                    }

                    // An empty rate removes the row's results and takes its total out of the grand
                    // total. The item set is left unchanged, so the row still counts toward the
                    // item count.
                    if ((prodqty == null || prodqty.isEmpty())) {


                        productratehashmap.remove("" + rowKey);
                        valuehashmap.remove("" + rowKey);
                        statushashmap.remove("" + rowKey);
                        orderstatushashmap.remove("" + rowKey);
                        gstValueHashmap.remove("" + rowKey);
                        caseratehashmap.remove("" + rowKey);
                        gstInclusiveHashMap.remove("" + rowKey);
                        holder.prod_value.setText("");
                        holder.prod_case_rate.setText("");

                        if (totalMap.containsKey(key)) {
                            totalMap.remove(key);
                        }
                        double sum = 0.0;
                        ArrayList<Map.Entry<String, String>> al = new ArrayList<>();
                        System.out.println(al);
                        Iterator<Map.Entry<String, String>> itr = totalMap.entrySet().iterator();
                        while (itr.hasNext()) {
                            sum += Double.parseDouble(itr.next().getValue());
                        }
                        System.out.println(sum);
                        System.out.println(setA.size());

                        try {
                            DecimalFormat formatter = new DecimalFormat("#.##");
                            String random = formatter.format(sum);
                            AddSecondaryProductMahodar.data_btn.setText("Total Item Count is: " + setA.size() + "\n" + "Total Value  is: " + random);

                        } catch (Exception e) {
                            AddSecondaryProductMahodar.data_btn.setText("Total Item Count is: 0");

                        }
                    }


                    if (prodqty != null && !prodqty.isEmpty()) {

                        String totalProdValue;
                        // With no stored quantity, as after a collapse, the field's quantity is taken;
                        // an empty one gives a row total of 0.
                        String default_prodrate = quantityhashmap.get(key);
                        String gst_value = gsthashmap.get("" + rowKey);


                        if (gst_value == null) {
                            gst_value = "0";
                        }


                        if (default_prodrate == null) {
                            default_prodrate = holder.prod_quantity.getText().toString();
                        }
                        if (default_prodrate.isEmpty()) {
                            default_prodrate = "0.0";
                        }
                        // For example, quantity 10, rate 100 and GST 18 give gst_price_qty 118.0,
                        // a base total of 1000, GST of 180, a total of "1180" and a case rate of
                        // "118.000". Here the quantity is parsed as a decimal, so a quantity such
                        // as "2.5" is accepted.
                        double actualUnitvalue = Double.parseDouble(default_prodrate);
                        if (prodqty.equals("")) {
                            prodqty = "0";
                        }


                        double QTy = Double.parseDouble(prodqty);

                        double quantity_gst = Double.parseDouble(gst_value) * QTy;

                        double gst_amount = quantity_gst / 100;
                        double amount_with_gst = QTy + gst_amount;

                        String gst_price_qty = String.valueOf(amount_with_gst);

                        double totalBaseprice = actualUnitvalue * Double.parseDouble(prodqty);

                        double baseprice = Double.parseDouble(gst_value) * totalBaseprice / 100;

                        exclusiveGstCalculation = String.format("%.2f", baseprice);

                        double totalWithGst = totalBaseprice + baseprice;


                        DecimalFormat formatter = new DecimalFormat("#.##");
                        totalProdValue = formatter.format(totalWithGst);

                        alltotalvalueedit[holder.childposition_value] = totalProdValue;

                        // The row total replaces any earlier total under the same key, so each row
                        // is counted once in the sum.
                        totalMap.put(key, totalProdValue);

                        double caseTotalValue = Double.parseDouble(gst_price_qty);
                        allCaseRateTotalValue[holder.childposition_value] = String.format("%.3f", caseTotalValue);

                        ArrayList<Map.Entry<String, String>> al = new ArrayList<>();
                        System.out.println(al);
                        Iterator<Map.Entry<String, String>> itr = totalMap.entrySet().iterator();
                        double sum = 0.0;
                        while (itr.hasNext()) {
                            sum += Double.parseDouble(itr.next().getValue());
                        }


                        try {
                            DecimalFormat totalFormatter = new DecimalFormat("#.##");
                            String total = totalFormatter.format(sum);

                            AddSecondaryProductMahodar.data_btn.setText("Total Item Count is: " + setA.size() + "\n" + "Total Value  is: " + total);
                        } catch (Exception e) {
                            AddSecondaryProductMahodar.data_btn.setText("Total Item Count is: 0\nTotal Value  is: 0");
                        }

                        if (prodqty.isEmpty()) {
                            valuehashmap.put("" + rowKey, "");
                            productratehashmap.put("" + rowKey, "");
                            schemehashmap.put("" + rowKey, "");
                            statushashmap.put("" + rowKey, "false");
                            orderstatushashmap.put("" + rowKey, "");
                            gstValueHashmap.put("" + rowKey, "");
                            holder.prod_value.setText("");

                        } else {

                            // This path does not touch finalstatushashmap, so a row with a typed
                            // value still takes the reverse-GST way on collapse. The new rate is
                            // stored for the next quantity edit.
                            holder.prod_value.setText(alltotalvalueedit[rowKey]);
                            holder.prod_case_rate.setText(allCaseRateTotalValue[rowKey]);
                            valuehashmap.put("" + rowKey, totalProdValue);
                            productratehashmap.put("" + rowKey, prodqty);
                            statushashmap.put("" + rowKey, "false");
                            caseratehashmap.put("" + rowKey, String.format("%.2f", caseTotalValue));

                            // gst_price_qty is "0.0" only for a zero rate, which leaves the status
                            // empty.
                            if (TextUtils.isEmpty(gst_price_qty) || gst_price_qty == null || gst_price_qty.equalsIgnoreCase("0.0")) {
                                orderstatushashmap.put("" + rowKey, "");
                            } else {
                                orderstatushashmap.put("" + rowKey, "inclusive");
                            }
                            gstValueHashmap.put("" + rowKey, String.valueOf(exclusiveGstCalculation));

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
                // Opens the image viewer with the stored image name, unless the name is empty or
                // "na"; in that case a short message is shown instead.
                String v_image_path = holder.product_img.getText().toString();


                if (!v_image_path.equals("") && !v_image_path.equalsIgnoreCase("na") && v_image_path != null) {
                    Intent intent = new Intent(_context, WViewImageActivity.class);
                    intent.putExtra("product_img_path", v_image_path);
                    _context.startActivity(intent);
                } else {
                    ToastMessage.getInstance(_context).showSmallMessage("No Image Available !!");
                }
            }
        });

        return convertView;

    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Size of the child list stored under the group's header; throws if the header has no
        // list.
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

    /**
     * Writes the collapsed group's entered rows to tempdatastore. For each child it gathers the
     * keyed values, decides the rate and total, fills the shared ContentValues and inserts one
     * row. Afterwards it clears the quantity, scheme and GST maps and redraws the list.
     */
    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);



        // The user id comes from the first row of the user details. With no row, the field keeps
        // its earlier value.
        Cursor c9 = db.getuserdetails();
        if (c9.getCount() > 0) {
            if (c9.moveToFirst()) {
                user_id = c9
                        .getString(c9
                                .getColumnIndex("userId"));
            }
        }
        c9.close();

        inserted = false;

        final String EMPTY_QTY = "0";
        String productScheme = "";
        String finaleValueStatus = "", productName = "", productfoc = "";
        String c01, productAvaibleqty_ = "", case_rate = "", productInclusiveValue = "";
        String pro_id, product_gst, product_qty_details = "", prodcucts = "", prod_mrp = "",
                classification_id = "", mcatgid = "", mcatname = "", enter_value = "";

        System.out.println("quantityhashmap values=======================" + quantityhashmap);


        // Visits each child of the group by its row key, which is the same key getChildView and
        // the watchers used.
        int count1 = getChildrenCount(groupPosition);
        for (int c = 0; c < count1; c++) {
            try {
                String dd = Validation.timeUniqueId();
                // The row key is also written as the group and child id column of the inserted
                // row.
                c01 = "" + Constants.rowKey(this, groupPosition, c);
                prod_mrp = mrphashmap.get(c01);
                finaleValueStatus = finalstatushashmap.get(c01);
                product_gst = gsthashmap.get(c01);
                enter_value = enterValuehashmap.get(c01);
                pro_id = procodehmap.get(c01);

                product_qty_details = quantityhashmap.get(c01);
                case_rate = caseratehashmap.get(c01);
                productName = prodnamehashmap.get(c01);
                productfoc = productfocushashmap.get(c01);
                String entryDate = Validation.getDate();
                productScheme = schemehashmap.get(c01);
                productAvaibleqty_ = product_balance_qty.get(c01);
                productInclusiveValue = gstInclusiveHashMap.get(c01);
                classification_id = classificationidhashmap.get(c01);
                mcatgid = categoryididhashmap.get(c01);
                mcatname = categorynameidhashmap.get(c01);

                // product code and unique id must both be numeric, else the row is skipped
                Integer.parseInt(pro_id);
                Integer.parseInt(dd);
                // The uid column is the product code, order id and user id joined as text.
                prodcucts = pro_id + orderid + user_id;
                // A missing, "0" or "null" quantity or case rate sets both to "0", and the check
                // below then skips the row. Otherwise the row's stored total is used as its value.
                if ((product_qty_details == null) || (product_qty_details.equals(EMPTY_QTY) || (case_rate == null)
                        || (case_rate.equals(EMPTY_QTY)) || (product_qty_details.equals("null")) || (case_rate.equals("null")))) {
                    val = "0.0";
                    product_qty_details = "0";
                    case_rate = "0";

                } else {
                    val = valuehashmap.get(c01);

                }


                if ((product_qty_details.equals("0")) && (case_rate.equals("0"))) {
                    continue;
                }

                Cursor dupliRes = db.checkProducts(pro_id, orderid);
                dupliRes.getCount();
                dupliRes.close();

                String rate = "0.0";
                // Reverse-GST path. For example, a typed value of 118 with GST 18 and quantity 2
                // gives a GST share of 18 and a per-unit base of (118 − 18) / 2 = "50.00". The
                // rate is the inclusive price "118.00" and the value is 118 × 2 = "236.00".
                if ((!TextUtils.isEmpty(finaleValueStatus) && finaleValueStatus.equalsIgnoreCase("true"))) {

                    if (enter_value == null) {
                        enter_value = "0.0";
                    }
                    if(enter_value.isEmpty()){
                        enter_value = "0.0";
                    }

                    double enterVAlue = Double.parseDouble(enter_value);
                    double quantityValue = Double.parseDouble(product_qty_details);
                    // The GST share of the typed value: the value minus value × 100 / (GST + 100).
                    double gstPrice = enterVAlue - 100.0 / (Double.parseDouble(product_gst) + 100.0) * enterVAlue;
                    // base price per unit, with the GST taken out of the entered value
                    gstReverseCalculation = String.format("%.2f", (enterVAlue - gstPrice) / quantityValue);

                    if (product_gst == null) {
                        product_gst = "0";
                    }
                    if (productInclusiveValue != null) {
                        rate = productInclusiveValue;
                    }
                    double inclusiveRate = Double.parseDouble(rate);
                    if (prodqty.equals("")) {
                        prodqty = "0";
                    }
                    // The quantity must be a whole number here; otherwise the row is skipped.
                    Integer.parseInt(product_qty_details);
                    val = String.format("%.2f", inclusiveRate * Double.parseDouble(product_qty_details));

                } else {
                    // For other rows, the per-unit case rate from the last quantity or rate edit
                    // is the rate, the stored total stays as the value, and there is no reverse
                    // figure.
                    rate = case_rate;
                    gstReverseCalculation = "";
                }

                // The same set of columns is put for every row, so nothing from the previous child
                // is left in the shared ContentValues.
                cv.put("temp_pro_child_name", productName);
                cv.put("temp_pro_qty", product_qty_details);
                cv.put("temp_pro_mrp", prod_mrp);
                cv.put("temp_pro_baseprice", rate);
                cv.put("temp_pro_total_value", val);
                cv.put("temp_pro_scheme", productScheme);
                cv.put("temp_pro_group_id", Integer.valueOf(groupPosition));
                cv.put("temp_pro_child_id", pro_id);
                cv.put("temp_pro_stock_value", productAvaibleqty_);
                cv.put("booked_order_type", "true");
                cv.put("temp_pro_current_date", entryDate);
                cv.put("temp_pro_grpId_childId", c01);
                cv.put("temp_pro_uid", prodcucts);
                cv.put("temp_pro_focus", productfoc);
                cv.put("temp_pro_category_id", mcatgid);
                cv.put("temp_pro_category_name", mcatname);
                cv.put("temp_pro_classification_value", classification_id);
                cv.put("remarks", remark);
                cv.put("temp_pro_rate", rate);
                cv.put("temp_pro_order_id", orderid);
                cv.put("temp_pro_dealerid", ((AddSecondaryProductMahodar) _context).dealer_id);
                cv.put("temp_pro_beatid", ((AddSecondaryProductMahodar) _context).beat_id);
                cv.put("temp_pro_retailerid", ((AddSecondaryProductMahodar) _context).retailer_id);
                cv.put("retailer_name", ((AddSecondaryProductMahodar) _context).retailer_name);
                cv.put("temp_pro_current_time", Validation.getTime());
                cv.put("activity_name", "Secondary Sale");
                cv.put("gst", product_gst);
                cv.put("temp_pro_reverse_calculation", gstReverseCalculation);
                cv.put("temp_pro_enter_value", enter_value);
                cv.put("temp_pro_grpId_childId", c01);
                // A positive return from the insert counts as inserted.
                if (db.InsertData("tempdatastore", cv, "id") > 0L) {
                    inserted = true;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        if (inserted) {

            System.out.println("value inserted");

        }

        // Only the quantity, scheme and GST maps are cleared. Collapsing again without new edits
        // therefore writes nothing for these rows, while setA and totalMap still count them on the
        // total button.
        quantityhashmap.clear();
        schemehashmap.clear();
        notifyDataSetChanged();
        gstValueHashmap.clear();

    }

    /**
     * Inflates a fresh header row with its title in bold and an icon that shows the collapse image
     * when the group is expanded and the expand image otherwise.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        String headerTitle = (String) getGroup(groupPosition);
        LayoutInflater infalInflater = (LayoutInflater) _context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = infalInflater.inflate(R.layout.list_group, parent,
                false);
        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.lblListHeader);

        ImageView expendicon = (ImageView) convertView
                .findViewById(R.id.expendicon);

        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(headerTitle);

        if (isExpanded)
            expendicon.setImageDrawable(_context.getResources().getDrawable(
                    R.drawable.collapse));
        else
            expendicon.setImageDrawable(_context.getResources().getDrawable(
                    R.drawable.expand));

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        // False because child ids are plain positions and repeat across groups.
        return false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returns false, leaving any touch it receives unconsumed.
        return false;
    }

    /**
     * Shows a full-width, centred dialog listing the schemes of one product. The lists are rebuilt
     * from the database each time the dialog opens, and the cancel button dismisses it.
     */
    private void showSchemeDialog(String productCode){

        Dialog myDialog = new Dialog(_context, R.style.DialogSlideAnim);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.setContentView(R.layout.schemedialog);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(myDialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        myDialog.getWindow().setAttributes(params);

        mBuyQuantity = new ArrayList<>();
        mSchemQuantity = new ArrayList<>();
        mStartDate = new ArrayList<>();
        mEndDate = new ArrayList<>();
        prepareListData(productCode);

        ListView listView = myDialog.findViewById(R.id.schemeList);
        listView.setAdapter(new SchemeAdapter(_context,mBuyQuantity,mStartDate,mEndDate));

        final Button scheme_cancel_btn = myDialog.findViewById(R.id.scheme_cancel_btn);


        scheme_cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
            }
        });

        myDialog.show();
    }

    /**
     * Each scheme row becomes "buy+scheme" text with its start and end dates at the same index.
     * For example, buy 10 and scheme 1 give "10+1". An empty result leaves the lists empty.
     */
    private void prepareListData(String prodID) {
        mBuyQuantity.clear();
        mStartDate.clear();
        mEndDate.clear();
        String buy1_qty = "", sch_qty = "", start_date = "", end_date = "";
        Cursor cur = db.getAllSchemeType(prodID);

        if (cur != null && cur.getCount() > 0) {
            if (cur.moveToFirst()) {
                while (true) {
                    buy1_qty = cur.getString(cur.getColumnIndex("buy_quantity"));
                    sch_qty = cur.getString(cur.getColumnIndex("schm_quantity"));
                    start_date = cur.getString(cur.getColumnIndex("start_date"));
                    end_date = cur.getString(cur.getColumnIndex("end_date"));
                    String scheme = buy1_qty+"+"+sch_qty;
                    mBuyQuantity.add(scheme);
                    mStartDate.add(start_date);
                    mEndDate.add(end_date);


                    if (cur.moveToNext() == false) {
                        break;
                    }
                }
            }
        }
        cur.close();

        if (cur != null)
            cur.close();
    }

    private void placeholder2() {

    }

}
