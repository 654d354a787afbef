/*
 * Backs a two-level expandable list of product rows grouped under string headers, where each child
 * string is shown as a product name and used to look the product up in the local database for its
 * code, rate, GST, stock, image and schemes. The user types a quantity and a GST-inclusive value
 * per row; the watchers in getChildView keep these in per-row arrays and string-keyed maps under
 * the row key, and refresh an item count and running net total on the activity's data_btn. When a
 * group collapses, onGroupCollapsed reads that group's rows back from the maps and writes each row
 * with a quantity and rate to the tempdatastore table through db.InsertData, then clears the
 * quantity and scheme maps. The context must be an AddSecondaryProductMahodar, since dealer, beat
 * and retailer data are read from it by casting.
 */
package pritalor.msell.Mahodar;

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
import pritalor.msell.callWiseReporting.SchemeAdapter;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.ToastMessage;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;

public class ExpandableListAdapterMahodarNew extends BaseExpandableListAdapter {
    int freeqty;
    private String imei;
    String prodEnterValue = "", prodqty, sch_qty, sch, sch_buy = "0";
    double d1 = 0.00;
    String t = "0.0";
    private String gstValue = "", remark = "";
    /**
     * Per-row maps keyed by the decimal string of the row key; getChildView fills the product data
     * when a row is built, the watchers fill quantity, value and rate as the user types, and
     * onGroupCollapsed reads them all back for the insert.
     */
    HashMap<String, String> quantityhashmap = new HashMap<>();
    HashMap<String, String> valuehashmap = new HashMap<>();
    HashMap<String, String> mrphashmap = new HashMap<>();
    HashMap<String, String> classificationidhashmap = new HashMap<>();
    HashMap<String, String> categoryididhashmap = new HashMap<>();
    HashMap<String, String> categorynameidhashmap = new HashMap<>();
    HashMap<String, String> gsthashmap = new HashMap<>();
    String val = "";
    HashMap<String, String> procodehmap = new HashMap<>();
    HashMap<String, String> schemehashmap = new HashMap<>();
    HashMap<String, String> prodnamehashmap = new HashMap<>();
    /**
     * Stock quantity shown for each row, with negative stock already turned into "0".
     */
    HashMap<String, String> product_balance_qty = new HashMap<>();
    HashMap<String, String> productpricehashmap = new HashMap<>();
    HashMap<String, String> productratehashmap = new HashMap<>();
    HashMap<String, String> productfocushashmap = new HashMap<>();
    /**
     * Scratch fields shared by every row: getChildView resets and refills them for each child
     * before copying them into the maps, so they only hold the last built row's data.
     */
    private String value = "", pro_code = "", qunty = "", scheme = "", mrp = "", productImage = "", classificationId = "";
    DecimalFormat dc = new DecimalFormat("0.00");
    ArrayList<String> mBuyQuantity;
    ArrayList<String> mSchemQuantity;
    ArrayList<String> mStartDate;
    ArrayList<String> mEndDate;
    /**
     * Set by onGroupCollapsed when at least one insert in the current collapse returned a positive
     * id.
     */
    boolean inserted = false;
    int counterValue = 0;
    /**
     * Net (GST-removed) value per row key as formatted text; summing its entries gives the total
     * on data_btn, and it is not cleared on collapse, so the total spans every group.
     */
    HashMap<String, String> totalMap = new HashMap<String, String>();
    /**
     * Row keys whose quantity has been edited and not emptied again; its size is the item count
     * shown on data_btn.
     */
    HashSet<String> setA = new HashSet<String>();
    int setSize = 0;
    int counter = 0;
    String orderid;
    public double TotalValue = 0.00;
    private String user_id;
    /**
     * Views of one child row plus its row key; getChildView creates a new holder for every call,
     * and all four childposition fields hold the same row key.
     */
    private static class ViewPlaceHolder {
        private EditText prod_rate;
        private EditText gst_qty;
        private TextView product_name, proRetailerRate;
        private TextView product_qty, mrp_value, product_price;
        private EditText prod_value;
        private int childposition_qty;
        private int childposition_value;
        private int childposition_scheme;
        private int childposition_rate;
        private EditText prod_quantity, prod_scheme;
        LinearLayout mProductLayout;
        private TextView stck;
        ImageView imageview;
        CircleImageView product_image;
        TextView product_img;
    }

    private Context _context;
    private List<String> _listDataHeader;
    private HashMap<String, List<String>> _listDataChild;
    private String[] Allproscheme;
    private String[] allQuntity_edit, alltotalvalueedit, allQuntityRate_edit;
    private String categoryid;
    private String categoryname;
    private String focus;
    private DataBaseManipulate db;
    /**
     * One ContentValues reused for every insert; each insert puts the same set of keys, so every
     * value from the previous row is overwritten before use.
     */
    ContentValues cv;

    /**
     * Keeps the header list and the header-to-children map as given, so each header must have a
     * list in the map for getChild and getChildrenCount to work; ordid becomes the order id
     * stamped on every inserted row, and id is not stored.
     */
    public ExpandableListAdapterMahodarNew(Context context, List<String> listDataHeader, HashMap<String, List<String>> listChildData, String ordid, String id) {
        orderid = ordid;
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        db = new DataBaseManipulate(context);
        // These arrays are indexed by the row key, the row's place in the whole list. Every key must
        // stay below 99999.
        allQuntity_edit = new String[99999];
        alltotalvalueedit = new String[99999];
        Allproscheme = new String[99999];
        allQuntityRate_edit = new String[99999];
        Log.e("Parent size", " " + _listDataHeader.size());
        Log.e("Parent size", " " + _listDataChild.size());
        cv = new ContentValues();
    }

    public Object getChild(int groupPosition, int childPosititon) {
        // Finds the child list through its header string, then the child inside it; a header
        // missing from the map makes this throw a NullPointerException.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is only the position inside the group, so ids repeat across groups; hasStableIds
        // returns false accordingly.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final String childName = (String) getChild(groupPosition, childPosition);
        final String show = (String) getChild(groupPosition, childPosition);
        final ExpandableListAdapterMahodarNew.ViewPlaceHolder holder;
        holder = new ViewPlaceHolder();
        LayoutInflater inflater = (LayoutInflater) this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.list_expenitem3_mahodar, parent, false);

        holder.product_name = (TextView) convertView.findViewById(R.id.callwise_product_name1);
        holder.prod_rate = (EditText) convertView.findViewById(R.id.et_product_rate);
        holder.gst_qty = (EditText) convertView.findViewById(R.id.et_gst);
        holder.prod_scheme = (EditText) convertView.findViewById(R.id.product_schemequantity1);
        holder.prod_quantity = (EditText) convertView.findViewById(R.id.et_product_quantity1);
        holder.prod_value = (EditText) convertView.findViewById(R.id.et_product_value1);
        holder.mrp_value = (TextView) convertView.findViewById(R.id.callwise_product_mrp);
        holder.mProductLayout = (LinearLayout) convertView.findViewById(R.id.main_layout_prod);
        holder.stck = (TextView) convertView.findViewById(R.id.callwise_product_stck);
        holder.imageview = convertView.findViewById(R.id.green_scheme_imageview);
        holder.product_image = (CircleImageView) convertView.findViewById(R.id.product_image);
        holder.product_img = (TextView) convertView.findViewById(R.id.product_img);
        holder.proRetailerRate = (TextView) convertView.findViewById(R.id.callwise_product_ret_rate);
        // row key: the row's place in the whole list
        final int rowKey = Constants.rowKey(this, groupPosition, childPosition);
        holder.childposition_qty = rowKey;
        holder.childposition_scheme = rowKey;
        holder.childposition_value = rowKey;
        holder.childposition_rate = rowKey;

        // Text is restored from the arrays before any TextWatcher is attached, so restoring it is
        // not treated as an edit; an unset slot holds null, which an EditText shows as empty.
        holder.prod_quantity.setText(allQuntity_edit[rowKey]);
        holder.prod_value.setText(alltotalvalueedit[rowKey]);
        holder.prod_rate.setText(allQuntityRate_edit[rowKey]);

        holder.product_name.setText(childName);

        String s="";
        s = holder.prod_quantity.getText().toString();

        // A restored quantity other than empty or "0" marks the row yellow as already ordered.
        if (s.equals("")||s.equals("0")){
            holder.mProductLayout.setBackgroundColor(ContextCompat.getColor(_context, R.color.WHITE));
        }else {
            holder.mProductLayout.setBackgroundColor(ContextCompat.getColor(_context, R.color.yellow));
        }
        doNothing();
        try {
            // Resetting the shared fields first keeps a product with no database match from
            // showing the previous row's code, rate or image.
            pro_code = "";
            value = "";
            productImage = "";
            mrp = "";
            categoryid = null;
            categoryname = null;
            focus = null;
            gstValue = "";
            classificationId = "";
            Cursor cursor = db.check_product_code(show);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        // When the lookup returns several rows, each overwrites these fields, so
                        // the last row's values are kept.
                        pro_code = cursor.getString(cursor.getColumnIndex("p_code"));
                        value = cursor.getString(cursor.getColumnIndex("p_value"));
                        productImage = cursor.getString(cursor.getColumnIndex("product_image"));
                        mrp = cursor.getString(cursor.getColumnIndex("mrp"));
                        categoryid = cursor.getString(cursor.getColumnIndex("categoryid"));
                        categoryname = cursor.getString(cursor.getColumnIndex("categoryname"));
                        focus = cursor.getString(cursor.getColumnIndex("focus"));
                        gstValue = cursor.getString(cursor.getColumnIndex("gst"));

                        classificationId = cursor.getString(cursor.getColumnIndex("classification_id"));
                        Cursor cursor1 = db.getAllSchemeType(pro_code);
                        int w = cursor1.getCount();

                        // A product with no scheme rows hides the scheme icon; with at least one,
                        // the icon blinks and can be tapped to open the scheme dialog.
                        if (w == 0) {
                            holder.imageview.setVisibility(View.INVISIBLE);
                        }
                        if (w != 0) {
                            Animation startAnimation = AnimationUtils.loadAnimation(_context, R.anim.blinking_animation);
                            holder.imageview.startAnimation(startAnimation);

                            if (cursor1.moveToFirst()) {

                                do {

                                } while (cursor1.moveToNext());
                            }

                        }
                        cursor1.close();
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }

        // Stock is looked up by product code and the activity's dealer id; with several rows the
        // last one wins, and no rows means a stock of "0".
        Cursor cur = db.check_stock(pro_code, ((AddSecondaryProductMahodar) _context).dealer_id);
        if (cur.getCount() != 0) {
            if (cur.moveToFirst()) {
                do {
                    qunty = cur.getString(cur.getColumnIndex("stock_qty"));

                } while (cur.moveToNext());

            }
        } else {
            qunty = "0";
        }
        cur.close();
        // Negative stock is shown as zero, so "-3" becomes "0"; stock text that is not an integer
        // makes parseInt throw, and the catch below then skips every map update for this row.
        if (Integer.parseInt(qunty) < 0) {
            qunty = "0";
        }

            // The MRP label always shows ₹0, while the database MRP is still kept in mrphashmap
            // for the insert.
            holder.mrp_value.setText("₹" + "0");
            holder.stck.setText(qunty);
            holder.gst_qty.setText(gstValue);
            // Picasso loads the product image from the base image URL joined with the stored path,
            // showing no_image while loading and on failure.
            Picasso.with(_context)
                    .load(Variables.image_url+productImage)
                    .placeholder(R.drawable.no_image)
                    .error(R.drawable.no_image)
                    .into(holder.product_image);
            // The raw image path is kept in a text view so the product-name click listener can
            // read it later.
            holder.product_img.setText(productImage);
            holder.proRetailerRate.setText("₹" + value);
            // A rate already held for this row wins over the product's database rate p_value; the
            // chosen rate is also recorded in productratehashmap.
            String getratedtatapostion=allQuntityRate_edit[rowKey]==null?"":allQuntityRate_edit[rowKey];

            if (getratedtatapostion.equals("")){
                holder.prod_rate.setText(value);
                productratehashmap.put("" + rowKey, value);
            }else {
                holder.prod_rate.setText(allQuntityRate_edit[rowKey]);
                productratehashmap.put("" + rowKey, allQuntityRate_edit[rowKey]);
            }


            // Records this row's product data under its row key so onGroupCollapsed can build the
            // database row without querying again.
            procodehmap.put("" + rowKey, pro_code);
            prodnamehashmap.put("" + rowKey, childName);
            mrphashmap.put("" + rowKey, mrp);
            gsthashmap.put("" + rowKey, gstValue);
            product_balance_qty.put("" + rowKey, qunty);

            classificationidhashmap.put("" + rowKey, classificationId);
            categoryididhashmap.put("" + rowKey, categoryid);
            categorynameidhashmap.put("" + rowKey, categoryname);
            productfocushashmap.put("" + rowKey, focus);
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the scheme list for the product code recorded for this row when the view
                // was built.
                showSchemeDialog(procodehmap.get("" + rowKey));

            }
        });


        holder.prod_quantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                try {
                    // Keeps the typed quantity so a rebuilt row shows it again.
                    allQuntity_edit[holder.childposition_qty] = editable.toString();

                    Log.e("Expand", "groupposition+childposition=[" + groupPosition + "][" + childPosition + "]");
                    // prodqty is an adapter field that the value watcher also assigns, and
                    // prod_value.setText in this method runs that watcher at once, so after such a
                    // call prodqty holds the value text.
                    prodqty = holder.prod_quantity.getText().toString();
                    String group_child_id = "" + rowKey;
                    // The row counts toward the item total as soon as its quantity changes; it is
                    // removed again below if the quantity ends up empty.
                    setA.add(group_child_id);
                    setSize = setA.size();
                    System.out.println(setSize);

                    holder.mProductLayout.setBackgroundColor(ContextCompat.getColor(_context, R.color.yellow));
                    sch_buy = "0";

                    // A quantity of "0", "null" or empty zeroes the value and rate and blanks the
                    // row's quantity, value and rate entries; setting prod_value here also runs
                    // the value watcher below.
                    if (prodqty.equals("0") || prodqty.equals("null") || prodqty.equals("") || prodqty == null) {
                        alltotalvalueedit[holder.childposition_value] = "0.0";
                        valuehashmap.put("" + rowKey, "");
                        quantityhashmap.put("" + rowKey, "");
                        productratehashmap.put("" + rowKey, "");
                        holder.prod_value.setText("0.0");
                        holder.prod_rate.setText("0.0");
                    }
                    // An emptied quantity removes the row from every per-row map, from the item
                    // set and from the total, then recomputes the total over the remaining rows.
                    if (prodqty == null || prodqty.isEmpty()) {
                        holder.prod_value.setText("");
                        holder.prod_rate.setText("");
                        quantityhashmap.remove("" + rowKey);
                        valuehashmap.remove("" + rowKey);
                        prodnamehashmap.remove("" + rowKey);
                        productratehashmap.remove("" + rowKey );
                        if (setA.contains(group_child_id)) {
                            setA.remove(group_child_id);
                        }
                        if(totalMap.containsKey(group_child_id)) {
                            totalMap.remove(group_child_id);
                        }

                        ArrayList al = new ArrayList<>();

                        al = (ArrayList)
                                totalMap.entrySet().stream().collect(Collectors.toList());
                        System.out.println(al);

                        double total = 0.00;

                        // Sums every row's net value; for entries {"3":"100","7":"50.5"} the total
                        // is 150.5, shown as "150.5" by the "#.##" format.
                        for(Map.Entry<String, String> entry : totalMap.entrySet()){
                            total = total + Double.parseDouble(entry.getValue());
                        }
                        System.out.println(total);
                        System.out.println(setA.size());

                        // data_btn is a static field of the activity; if setting its text throws,
                        // the button falls back to showing a count of 0.
                        try {
                            DecimalFormat df = new DecimalFormat("#.##");
                            AddSecondaryProductMahodar.data_btn.setText("Total Item Count is: " + setA.size() +"\n"+ "Total Value  is: " +df.format(total));

                        }catch (Exception e){
                            AddSecondaryProductMahodar.data_btn.setText("Total Item Count is: 0");
                        }

                    } else {
                        if (prodqty.isEmpty()) {
                            valuehashmap.put("" + rowKey, "");
                            quantityhashmap.put("" + rowKey, "");
                            schemehashmap.put("" + rowKey, "");
                            productratehashmap.put("" + rowKey, "");
                            holder.prod_value.setText("");
                            holder.prod_rate.setText("");
                        } else {
                            // The quantity is kept as text; the value watcher later parses it as
                            // the divisor when deriving a rate.
                            quantityhashmap.put("" + rowKey, prodqty);

                        }

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();

                }
            }

        });


        holder.prod_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                try {
                    // Keeps the typed value so a rebuilt row shows it again; it is replaced below
                    // by the net value once that is computed.
                    alltotalvalueedit[holder.childposition_value] = editable.toString();

                    prodqty = holder.prod_value.getText().toString();
                    String group_childId = "" + rowKey;
                    Log.e("Expand", "groupposition+childposition=[" + groupPosition + "][" + childPosition + "]");

                    holder.mProductLayout.setBackgroundColor(ContextCompat.getColor(_context, R.color.yellow));
                    sch_buy = "0";

                    // Zero, "null" or empty resets the value to "0.0"; because this watcher is
                    // still attached, that setText runs this same watcher again with "0.0".
                    if (prodqty.equals("0") || prodqty.equals("null") || prodqty.equals("") || prodqty == null) {
                        alltotalvalueedit[holder.childposition_value] = "0.0";
                        valuehashmap.put("" + rowKey, "");
                        productratehashmap.put("" + rowKey, "");
                        holder.prod_value.setText("0.0");
                    }
                    if (prodqty != null && !prodqty.isEmpty()) {


                        // A missing quantity counts as 0 and a missing GST rate as 0 percent, so
                        // the net value equals the entered value when no GST is stored.
                        String quantityValue = quantityhashmap.get("" + rowKey);

                        String gstPercent = gsthashmap.get("" + rowKey);
                        if (gstPercent == null) {
                            gstPercent = "0";
                        }
                        double quantity = Double.parseDouble(quantityValue != null ? quantityValue : "0");
                        if (prodqty.equals("")) {
                            prodqty = "0";

                        }
                        // the entered value includes GST; keep the net amount
                        double totalval2 = Double.parseDouble(prodqty);
                        double gst = Double.parseDouble(gstPercent);
                        // Removes GST from the entered value: 118 entered with 18 percent GST
                        // gives 118 * 100 / 118 = 100.
                        totalval2 = totalval2 * 100 / (100 + gst);

                        // The rate is the net value per unit, so 100 over a quantity of 4 gives
                        // 25.0; a quantity of 0 gives Infinity or NaN, which is why the rate is
                        // stored only when the quantity is not zero.
                        double ans = totalval2 / quantity;


                        // "#.##" rounds to at most two decimals and drops trailing zeros, so
                        // 84.74576 becomes "84.75" and 100.0 becomes "100".
                        DecimalFormat df = new DecimalFormat("#.##");
                        String totalvalue = df.format(totalval2);


                        alltotalvalueedit[holder.childposition_value] = totalvalue;
                        // Every value edit replaces this row's share of the total and re-sums all
                        // rows from every group.
                        totalMap.put("" + rowKey, totalvalue);
                        ArrayList al = new ArrayList<>();
                        System.out.println(al);
                        double total = 0.00;

                        for (Map.Entry<String, String> entry : totalMap.entrySet()) {
                            total = total + Double.parseDouble(entry.getValue());

                        }

                        try {
                            DecimalFormat df2 = new DecimalFormat("#.##");
                                AddSecondaryProductMahodar.data_btn.setText("Total Item Count is: " + setA.size() +"\n" +"Total Value  is: " + df2.format(total));
                        } catch (Exception e) {
                                AddSecondaryProductMahodar.data_btn.setText("Total Item Count is: 0\nTotal Value  is: 0");

                        }

                        if (prodqty.isEmpty()) {
                            valuehashmap.put("" + rowKey, "");
                            productratehashmap.put("" + rowKey, "");
                            schemehashmap.put("" + rowKey, "");
                            holder.prod_value.setText("");
                            holder.prod_rate.setText("");
                        } else {
                            // The watcher is detached while the net value is written back,
                            // otherwise the setText would run it again and strip GST a second
                            // time, turning 118 into 100 and then into 84.75.
                            holder.prod_value.removeTextChangedListener(this);
                            holder.prod_value.setText(alltotalvalueedit[rowKey]);
                            holder.prod_value.addTextChangedListener(this);
                            valuehashmap.put("" + rowKey, totalvalue);

                            if (quantity != 0) {
                                // The rate is stored unrounded through String.valueOf, so 25 is
                                // kept as "25.0".
                                productratehashmap.put("" + rowKey, String.valueOf(ans));
                            }


                        }
                    } else {
                        // An empty value drops the row's value, rate and share of the total, then
                        // refreshes the count and total on the button.
                        holder.prod_value.setText("");
                        productratehashmap.remove("" + rowKey);
                        valuehashmap.remove("" + rowKey);

                        if(totalMap.containsKey(group_childId)) {
                            totalMap.remove(group_childId);
                        }
                        ArrayList al = new ArrayList<>();
                        System.out.println(al);

                        double total = 0.00;

                        for(Map.Entry<String, String> entry : totalMap.entrySet()){
                            total = total + Double.parseDouble(entry.getValue());
                        }
                        System.out.println(total);
                        System.out.println(setA.size());

                        try {
                            DecimalFormat df = new DecimalFormat("#.##");
                            AddSecondaryProductMahodar.data_btn.setText("Total Item Count is: " + setA.size()+"\n" +"Total Value  is: " + df.format(total));
                        }catch (Exception e){
                            AddSecondaryProductMahodar.data_btn.setText("Total Item Count is: 0");
                        }


                    }
                } catch (Exception ex) {
                    ex.printStackTrace();

                }
            }


        });

        holder.product_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // product_img holds the image path stored when the row was built; an empty path or
                // "na" shows a message instead of opening the image viewer.
                final String imgpath = holder.product_img.getText().toString();

                if (imgpath.equals("") || imgpath.equalsIgnoreCase("na") || imgpath == null) {
                    ToastMessage.getInstance(_context).showSmallMessage("No Image Available !!");
                } else {
                    Intent i = new Intent(_context, WViewImageActivity.class);
                    i.putExtra("product_img_path", imgpath);
                    _context.startActivity(i);
                }

            }
        });
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // Uses the same header-to-children lookup as getChild, so a header without a list in the
        // map throws here as well.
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
     * Saves the collapsed group's rows: each child with a non-zero quantity and rate becomes one
     * tempdatastore row stamped with the order, user, dealer, beat and retailer, and the quantity
     * and scheme maps are then cleared.
     */
    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
        // The user id comes from the first row of the user details; with no rows, user_id keeps
        // its previous value, which is null until one is read.
        Cursor cursor = db.getuserdetails();
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                user_id = cursor.getString(cursor.getColumnIndex("userId"));
            }
        }
        cursor.close();

        inserted = false;
        String productid = String.valueOf(groupPosition);
        System.out.println("quantityhashmap values======================="+quantityhashmap);
        int size = getChildrenCount(groupPosition);
        for (int i = 0; i < size; i++) {
            try {

                String u_id = Validation.timeUniqueId();
                // The key is rebuilt the same way getChildView builds it, so the maps filled for
                // that row are found again.
                String key = "" + Constants.rowKey(this, groupPosition, i);
                String mrp = mrphashmap.get(key);
                String proid = mrphashmap.get(key);
                String procode = procodehmap.get(key);
                String productqty = quantityhashmap.get(key);
                String productrate = productratehashmap.get(key);
                String productname = prodnamehashmap.get(key);
                String product_focus = productfocushashmap.get(key);
                String curdate = Validation.getDate();
                String scheme = schemehashmap.get(key);
                String quantity = product_balance_qty.get(key);
                String productqty_value = productpricehashmap.get(key);
                String class_id         = classificationidhashmap.get(key);
                String category_id      = categoryididhashmap.get(key);
                String category_name    = categorynameidhashmap.get(key);
                // parseInt throws for a product code or unique id that is not an int, and for a
                // null code from a child whose view was never built; the catch below then skips
                // that child.
                int i_counter = Integer.parseInt(procode) ;
                int ii_counter = Integer.parseInt(u_id) ;
                // The row's uid joins product code, order id and user id, so product "105" on
                // order "ORD1" for user "7" gives "105ORD17".
                String updateOrderQty = procode + orderid + user_id;


                // A quantity or rate that is null, "0" or "null" sets both to "0" and the value to
                // "0.0"; otherwise both are non-"0" and the value comes from valuehashmap.
                if (productqty != null && productrate != null) {
                    if (!productqty.equals("0") && !productrate.equals("0")) {
                        if (!productqty.equals("null") && !productrate.equals("null")) {
                            val = valuehashmap.get(key);

                        } else {

                          val = "0.0";
                            productqty = "0";
                            productrate = "0";

                        }
                    } else {

                    val = "0.0";
                        productqty="0";
                        productrate="0";

                    }

                } else {

                    val = "0.0";
                    productqty="0";
                    productrate="0";
                }

                // After that normalisation quantity and rate are either both "0" or neither, so
                // only rows with both entered reach the insert.
                if (productqty.equals("0") && productrate.equals("0")) {

                } else {
                    Cursor cursor1 = db.checkProducts(procode,orderid);
                    int count = cursor1.getCount();
                    cursor1.close();

                    cv.put("temp_pro_child_name",productname);
                    cv.put("temp_pro_qty",productqty);
                    cv.put("temp_pro_mrp",mrp);
                    cv.put("temp_pro_baseprice",productrate);
                    cv.put("temp_pro_total_value",val);
                    cv.put("temp_pro_scheme",scheme);
                    // The group position is stored as a number, while the row key goes into
                    // temp_pro_grpId_childId.
                    cv.put("temp_pro_group_id",groupPosition);
                    cv.put("temp_pro_child_id",procode);
                    cv.put("temp_pro_stock_value",quantity);
                    cv.put("booked_order_type","true");
                    cv.put("temp_pro_current_date",curdate);
                    cv.put("temp_pro_grpId_childId",key);
                    cv.put("temp_pro_uid",updateOrderQty);
                    cv.put("temp_pro_focus",product_focus);
                    cv.put("temp_pro_category_id",category_id);
                    cv.put("temp_pro_category_name",category_name);
                    cv.put("temp_pro_classification_value",class_id);
                    cv.put("remarks",remark);
                    cv.put("temp_pro_rate",productrate);
                    cv.put("temp_pro_order_id",orderid);
                    cv.put("temp_pro_dealerid",((AddSecondaryProductMahodar) _context).dealer_id);
                    cv.put("temp_pro_beatid",((AddSecondaryProductMahodar) _context).beat_id);
                    cv.put("temp_pro_retailerid",((AddSecondaryProductMahodar) _context).retailer_id);
                    cv.put("retailer_name",((AddSecondaryProductMahodar) _context).retailer_name);
                    cv.put("temp_pro_current_time", Validation.getTime());
                    cv.put("activity_name","Secondary Sale");
                    cv.put("temp_pro_grpId_childId",key);

                    if ((db.InsertData("tempdatastore", cv, "id")) > 0) {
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

        // Only the quantity and scheme maps are cleared, so a row whose quantity text is restored
        // from allQuntity_edit after re-expanding is inserted on a later collapse only once its
        // quantity is edited again.
        quantityhashmap.clear();
        schemehashmap.clear();


        // Rebuilds the visible rows so their views reflect the cleared maps.
        notifyDataSetChanged();

    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final String headerTitle = (String) getGroup(groupPosition);

        LayoutInflater infalInflater = (LayoutInflater) this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = infalInflater.inflate(R.layout.list_group, parent, false);
        TextView lblListHeader = (TextView) convertView.findViewById(R.id.lblListHeader);
        ImageView icon = (ImageView) convertView.findViewById(R.id.expendicon);
        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(headerTitle);
        if (isExpanded) {
            icon.setImageDrawable(_context.getResources().getDrawable(R.drawable.collapse));
        } else {
            icon.setImageDrawable(_context.getResources().getDrawable(R.drawable.expand));
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }

    /**
     * Shows a full-width, centred dialog listing the schemes of product code s; the cancel button
     * only dismisses it.
     */
    private void showSchemeDialog(String s) {

        final Dialog dialog = new Dialog(_context, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.schemedialog);

        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();

        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wmlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(wmlp);

        // Fresh lists are made for each dialog before prepareListData fills them; mSchemQuantity
        // is not passed to the adapter.
        mBuyQuantity = new ArrayList<>();
        mSchemQuantity = new ArrayList<>();
        mStartDate = new ArrayList<>();
        mEndDate = new ArrayList<>();
        prepareListData(s);
        ListView listView = (ListView) dialog.findViewById(R.id.schemeList);
        SchemeAdapter schemeAdapter = new SchemeAdapter(_context, mBuyQuantity, mStartDate, mEndDate);
        listView.setAdapter(schemeAdapter);

        Button coulse1 = dialog.findViewById(R.id.scheme_cancel_btn);
        coulse1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Fills the dialog lists from the scheme rows of product code s, one entry per row, in cursor
     * order.
     */
    private void prepareListData(String s) {

        mBuyQuantity.clear();
        mStartDate.clear();
        mEndDate.clear();
        Cursor cursor = db.getAllSchemeType(s);
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {

                String buy_quantity = cursor.getString(cursor.getColumnIndex("buy_quantity"));
                String schm_quantity = cursor.getString(cursor.getColumnIndex("schm_quantity"));
                String start_date = cursor.getString(cursor.getColumnIndex("start_date"));
                String end_date = cursor.getString(cursor.getColumnIndex("end_date"));

                // Buy and scheme quantities are joined as "buy+scheme", so buy 10 with scheme 1
                // shows "10+1".
                mBuyQuantity.add("" + buy_quantity + "" + "+" + "" + schm_quantity);
                mStartDate.add(start_date);
                mEndDate.add(end_date);

            } while (cursor.moveToNext());
        }
        cursor.close();
        if (cursor != null) {
            cursor.close();
        }


    }
    private void doNothing() {
    }
}
