/*
 * Turns the products listed under each group header into editable order lines and saves them to
 * the local database when a group is collapsed. For each child row, getChildView looks the product
 * up by name, shows its rates, MRP, stock and unit labels, and attaches watchers that recompute
 * the row's combined quantity and value whenever a piece, case or secondary quantity or the piece
 * rate changes. Row state is shared through instance arrays, which hold the raw field text
 * restored on every rebind, and string maps, which hold the parsed values; both use the same row
 * key. onGroupCollapsed reads those maps for each child of the collapsed group and inserts each
 * row whose total quantity is not "0" into "tempdatastore", so values must be typed before the
 * group is collapsed. The hosting context must be an AddSecondaryProduct1, because both the stock
 * lookup and the save read its dealer, beat and retailer fields.
 */
package pritalor.msell.callWiseReporting;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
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
import java.util.List;

import pritalor.msell.R;
import pritalor.msell.WViewImageActivity;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.ToastMessage;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;

/**
 * Expandable product list used for order entry. Each header is a group, and each child is a
 * product name that is looked up in the local database. Every child row keeps its typed piece,
 * case and secondary quantities, its rates and its values in arrays and maps keyed by the row's
 * number in the whole list. Collapsing a group writes its rows to "tempdatastore".
 */
@SuppressWarnings("all")
public class ExpandableListAdapter3 extends BaseExpandableListAdapter {
    /**
     * Used for inflating, resources, preferences and starting activities, and also cast to
     * AddSecondaryProduct1; if that cast fails, the surrounding try blocks catch the exception and
     * skip the rest of that bind or saved row.
     */
    private Context _context;

    /**
     * Group order; the row key counts the children of the groups before a row, so reordering this
     * list changes every key already stored in the arrays and maps.
     */
    private List<String> _listDataHeader; // header titles

    // child data in format of header title, child title

    private HashMap<String, List<String>> _listDataChild;

    /**
     * One helper serves the product and stock lookups, the scheme cursors and the "tempdatastore"
     * delete and insert.
     */
    private DataBaseManipulate db;
    /**
     * Raw text of each row's piece quantity field, written before any parsing, so a rebind
     * restores exactly what was typed, even text that failed to parse.
     */
    private String[] allQuntity_edit;
    /**
     * Raw case quantity text per row, restored into the case field on each bind.
     */
    private String[] allCaseQuntity_edit;

    /**
     * Raw secondary quantity text per row, restored into the secondary field on each bind.
     */
    private String[] allSecondaryQuntity_edit;


    /**
     * Combined quantity text per row as last computed by a watcher, shown again on rebind.
     */
    private String[] alltotalqtyedit;
    /**
     * Combined value text per row (piece plus case plus secondary values), shown again on rebind.
     */
    private String[] alltotalvalueedit;
    /**
     * Two-decimal piece value per row, written by the piece watcher; "0.0" once the piece field is
     * cleared.
     */
    private String[] allpiecetotalvalueedit;
    private String[] allcasetotalvalueedit;
    private String[] Allproscheme;
    /**
     * Typed piece rate per row; null or empty means the bind falls back to the database rate.
     */
    private String[] allQuntityRate_edit;
    /**
     * Weight field text per row, only restored into the field on bind.
     */
    private String[] allWeightQuantity_edit;
    /**
     * Typed case rate per row; null or empty means the bind falls back to the database case price.
     */
    private String[] allCaseQuntityRate_edit;
    /**
     * Typed secondary rate per row; null or empty means the bind falls back to the database
     * secondary rate.
     */
    private String[] allSecondaryQuntityRate_edit;

    String sch_buy = "0";
    String caseprodrate ;
    double d1 = 0.0;

    /**
     * Parallel scheme lists for the dialog, created anew by each showSchemeDialog call, so an
     * adapter from an earlier dialog keeps its own lists.
     */
    ArrayList<String> mBuyQuantity;

    int freeqty;
    String t = "0.0";
    ArrayList<String> mSchemQuantity;
    ArrayList<String> mStartDate;
    ArrayList<String> mEndDate;
    /**
     * One ContentValues reused for every saved row; each row puts the same full set of keys, so
     * each insert carries that row's values.
     */
    ContentValues cv;
    /**
     * Written into the remarks column of every saved row.
     */
    String remark = "";
    /**
     * Per-row maps keyed by the row key string, which is the row's number in the whole list.
     */
    HashMap<String, String> quantityhashmap = new HashMap<>();
    HashMap<String, String> secondaryquantityhashmap = new HashMap<>();
    HashMap<String, String> casequantityhashmap = new HashMap<>();
    HashMap<String, String> weightqunatityhashmap = new HashMap<>();
    HashMap<String, String> totalquantityhashmap = new HashMap<>();
    /**
     * Combined value per row: case value plus secondary value plus piece value, saved as the total
     * and as the scheme product value.
     */
    HashMap<String, String> valuehashmap = new HashMap<>();
    /**
     * Case value per row stored as String.valueOf of the raw double, for example "360.0", not
     * two-decimal formatted like the piece and secondary values.
     */
    HashMap<String, String> casevaluehashmap = new HashMap<>();
    HashMap<String, String> secondaryvaluehashmap = new HashMap<>();
    /**
     * Piece value per row as a two-decimal string such as "22.5"; removed when the piece field is
     * cleared.
     */
    HashMap<String, String> piecevaluehashmap = new HashMap<>();
    HashMap<String, String> mrphashmap = new HashMap<>();
    HashMap<String, String> casemrphashmap = new HashMap<>();
    HashMap<String, String> classificationidhashmap = new HashMap<>();
    HashMap<String, String> categoryididhashmap = new HashMap<>();
    HashMap<String, String> categorynameidhashmap = new HashMap<>();
    String val = "";

    /**
     * Product code per row; the scheme icon's click handler and the save both read it by row key.
     */
    HashMap<String, String> procodehmap = new HashMap<>();
    HashMap<String, String> schemehashmap = new HashMap<>();
    HashMap<String, String> prodnamehashmap = new HashMap<>();
    /**
     * Stock per row after negative values are clamped to "0".
     */
    HashMap<String, String> product_balance_qty = new HashMap<>();
    HashMap<String, String> productpricehashmap = new HashMap<>();
    HashMap<String, String> caseproductpricehashmap = new HashMap<>();
    /**
     * Piece rate per row, seeded on bind from the typed or database rate and replaced by the rate
     * watcher; all three quantity watchers multiply by it.
     */
    HashMap<String, String> productratehashmap = new HashMap<>();
    HashMap<String, String> secondaryproductratehashmap = new HashMap<>();
    /**
     * quantity_per_case per row, the multiplier for case quantities when summing the combined
     * quantity.
     */
    HashMap<String, String> productunithashmap = new HashMap<>();
    /**
     * quantity_per_other per row, the multiplier for secondary quantities in both the value and
     * the quantity sums.
     */
    HashMap<String, String> productsecondaryunithashmap = new HashMap<>();
    HashMap<String, String> productsecondarytypehashmap = new HashMap<>();
    HashMap<String, String> productfocushashmap = new HashMap<>();
    /**
     * Scratch field shared by all quantity watchers; each one sets it from its own field before
     * use, and the watchers run one at a time on the UI thread.
     */
    String prodqty;
    String prodrate;
    String weightprodrate;
    /**
     * Product fields from here down are overwritten by every bind, so outside getChildView they
     * hold the last bound row's product; per-row code reads the maps instead.
     */
    private String value = "0.0";
    private String pro_code = "";
    private String pro_name = "";
    private String qunty = "";
    private String scheme = "";
    private String productImage;
    private String mrp = "";
    private String classificationId = "";
    private String imei;
    DecimalFormat dc = new DecimalFormat("##.##");
    private String user_id;
    private String focus;
    /**
     * Reset at the start of each collapse and set when any insert returns a positive id.
     */
    boolean inserted = false;
    private String case_base_price = "";
    private String case_mrp = "";
    private String categoryid;
    private String categoryname;
    private String unit = "";

    private String primary_unit = "";
    private String product_type_name_rate_list = "";
    private String product_type_name_primary = "";

    String retailerRate = "";
    String sch;
    String sch_qty;


    /**
     * Becomes part of each saved row's unique id and is passed to the product check and the delete
     * before the insert.
     */
    String orderid;
    String weight_rate = "";
    String weightQty = "";


    /**
     * Keeps the header list and child map by reference, so they must stay in step with each other
     * for getChild, getChildrenCount and the row key to agree.
     */
    public ExpandableListAdapter3(Context context, List<String> listDataHeader, HashMap<String, List<String>> listChildData, String orderid, String order_type) {

        this.orderid = orderid;
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        db = new DataBaseManipulate(_context);
        // Every per-row array has 99999 slots and is indexed by the row key. A key at or above
        // that bound throws ArrayIndexOutOfBoundsException.
        allQuntity_edit = new String[99999];
        allCaseQuntity_edit = new String[99999];
        allSecondaryQuntity_edit = new String[99999];
        alltotalqtyedit = new String[99999];
        alltotalvalueedit = new String[99999];
        allpiecetotalvalueedit = new String[99999];
        allcasetotalvalueedit = new String[99999];
        Allproscheme = new String[99999];
        allQuntityRate_edit = new String[99999];
        allWeightQuantity_edit = new String[99999];
        allCaseQuntityRate_edit = new String[99999];
        allSecondaryQuntityRate_edit = new String[99999];

        // Created once; onGroupCollapsed fills and inserts it for each qualifying row.
        cv = new ContentValues();

    }

    public Object getChild(int groupPosition, int childPosititon) {
        // The header title at groupPosition selects the child list, and the child position selects
        // the product name inside it.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition)).get(childPosititon);
    }

    public long getChildId(int groupPosition, int childPosition) {
        // Ids repeat across groups because only the child position is returned; hasStableIds
        // reports false to match.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // The product name, used as the key for the database lookup.
        final String childText = (String) getChild(groupPosition, childPosition);
        final String childText2 = (String) getChild(groupPosition, childPosition);
        final ViewPlaceHolder holder;

        LayoutInflater infalInflater = (LayoutInflater) this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and convertView is ignored, so each bind gets fresh
        // views with fresh watchers, and the views from earlier binds are dropped along with their
        // watchers.
        convertView = infalInflater.inflate(R.layout.list_expenitem2, parent, false);
        holder = new ViewPlaceHolder();

        holder.product_name = convertView.findViewById(R.id.callwise_product_name1);

        holder.prod_rate = convertView.findViewById(R.id.et_product_rate);
        holder.prod_scheme = convertView.findViewById(R.id.product_schemequantity1);

        holder.prod_quantity = convertView.findViewById(R.id.et_product_quantity1);

        holder.prod_value = convertView.findViewById(R.id.et_product_value1);
        holder.mrp_value =  convertView.findViewById(R.id.callwise_product_mrp);
        holder.et_case_product_rate =  convertView.findViewById(R.id.et_case_product_rate);
        holder.et_secondary_product_rate = convertView.findViewById(R.id.et_secondary_product_rate);
        holder.et_total_product_quantity1 =  convertView.findViewById(R.id.et_total_product_quantity1);
        holder.et_case_product_quantity1 =  convertView.findViewById(R.id.et_case_product_quantity1);
        holder.et_secondary_product_quantity1 = convertView.findViewById(R.id.et_secondary_product_quantity1);
        holder.mProductLayout = convertView.findViewById(R.id.main_layout_prod);
        holder.secondary_unit_tv = convertView.findViewById(R.id.secondary_unit_tv);
        holder.primary_unit_tv =  convertView.findViewById(R.id.primary_unit_tv);
        holder.primary_rate_tv =  convertView.findViewById(R.id.primary_rate_tv);
        holder.et_weight_quantity = convertView.findViewById(R.id.et_weight_quantity);
        holder.tv_weight_rate = convertView.findViewById(R.id.tv_weight_rate);
        holder.stck = convertView.findViewById(R.id.callwise_product_stck);
        holder.product_image = convertView.findViewById(R.id.product_image);
        holder.product_img = convertView.findViewById(R.id.product_img1);
        holder.imageview = convertView.findViewById(R.id.green_scheme_imageview);
        holder.proRetailerRate = convertView.findViewById(R.id.callwise_product_ret_rate);

        // The value field is display only; watchers write the computed total into it.
        holder.prod_value.setEnabled(false);
        holder.prod_value.setFocusable(false);

        // The row key is the row's number in the whole list: the children of the groups before
        // it, plus its child position. As a string it keys every map, and it indexes every array.
        final int rowKey = Constants.rowKey(this, groupPosition, childPosition);
        // All three holder positions carry the same row key; watchers index the arrays through
        // them and the maps through rowKey.
        holder.childposition_qty = rowKey;
        holder.childposition_scheme = rowKey;
        holder.childposition_value = rowKey;

        // Restored before any watcher is attached, so refilling the fields on bind does not
        // trigger a recomputation or overwrite the stored totals.
        holder.prod_quantity.setText(allQuntity_edit[rowKey]);
        holder.et_secondary_product_quantity1.setText(allSecondaryQuntity_edit[rowKey]);
        holder.et_case_product_quantity1.setText(allCaseQuntity_edit[rowKey]);
        holder.prod_value.setText(alltotalvalueedit[rowKey]);
        holder.et_total_product_quantity1.setText(alltotalqtyedit[rowKey]);
        holder.et_weight_quantity.setText(allWeightQuantity_edit[rowKey]);


        // The highlight at bind depends only on the piece text; a non-empty value other than "0"
        // shows yellow, and case or secondary quantities alone leave the row white until a field
        // is edited.
        String piece = holder.prod_quantity.getText().toString();
        String weight = holder.et_weight_quantity.getText().toString();
        if (!piece.equals("") && !piece.equals("0")) {
            holder.mProductLayout.setBackgroundColor(ContextCompat.getColor(_context, R.color.yellow));
        } else {
            holder.mProductLayout.setBackgroundColor(ContextCompat.getColor(_context, R.color.WHITE));
        }

        // The dealer id from preferences is passed to the lookup only for one company id; other
        // companies look up by name alone.
        String dealerId = Constants.getPrefrence(_context,"DEALERID");
        String CompanyId = db.getCompanyId();
        try {
            Cursor cur;
            if (CompanyId.equals("50")){
                   cur = db.check_product_name(childText, dealerId);
            }else {
                   cur = db.check_product_name(childText);
            }
            // A null cursor skips both the fill and the reset below, so the product fields keep
            // the values of the previous bind.
            if (cur != null) {
                if (cur.moveToFirst()) {
                    // These are instance fields, overwritten for each cursor row, so the last row
                    // wins when several products share a name. If the cursor is empty, they are
                    // reset to their initial values.
                    do {
                        pro_code = cur.getString(cur.getColumnIndex("p_code"));
                        pro_name = cur.getString(cur.getColumnIndex("p_name"));
                        value = cur.getString(cur.getColumnIndex("p_value"));
                        productImage = cur.getString(cur.getColumnIndex("product_image"));
                        primary_unit = cur.getString(cur.getColumnIndex("quantity_per_case"));
                        unit = cur.getString(cur.getColumnIndex("quantity_per_other"));
                        product_type_name_rate_list = cur.getString(cur.getColumnIndex("product_type_name_rate_list"));
                        product_type_name_primary = cur.getString(cur.getColumnIndex("sku_product_type_name_primary"));
                        mrp = cur.getString(cur.getColumnIndex("mrp"));
                        case_base_price = cur.getString(cur.getColumnIndex("other_type_rate"));
                        case_mrp = cur.getString(cur.getColumnIndex("case_base_price"));
                        weight_rate = cur.getString(cur.getColumnIndex("retailer_weight_rate"));
                        categoryid = cur.getString(cur.getColumnIndex("categoryid"));
                        categoryname = cur.getString(cur.getColumnIndex("categoryname"));
                        focus = cur.getString(cur.getColumnIndex("focus"));

                        classificationId = cur.getString(cur.getColumnIndex("classification_id"));

                        // An empty secondary price becomes "0.0" so later parsing and display have
                        // a number; a null column value makes equals throw, and the outer catch
                        // then skips the rest of the bind.
                        if (case_base_price.equals("")) {
                            case_base_price = "0.0";
                        }

                        // One scheme cursor per product row; any rows make the icon blink, and
                        // none hides it, while the icon stays in the layout.
                        Cursor mSchemeCursor=db.getAllSchemeType(pro_code);
                        int scheme_count=mSchemeCursor.getCount();
                        if (scheme_count==0){
                            holder.imageview.setVisibility(View.INVISIBLE);
                        }

                            if (scheme_count!=0){
                                Animation a = AnimationUtils.loadAnimation(_context, R.anim.blinking_animation);
                                holder.imageview.startAnimation(a);
                                if (mSchemeCursor.moveToFirst()){
                                    do {

                                    }while (mSchemeCursor.moveToNext());
                                }
                            }
                            mSchemeCursor.close();

                    } while (cur.moveToNext());


                } else {
                    pro_code = "";
                    pro_name = "";
                    value = "0.0";
                    productImage = null;
                    primary_unit = "";
                    unit = "";
                    product_type_name_rate_list = "";
                    product_type_name_primary = "";
                    mrp = "";
                    case_base_price = "0.0";
                    case_mrp = "";
                    weight_rate = "";
                    categoryid = null;
                    categoryname = null;
                    focus = null;
                    classificationId = "";
                }
                cur.close();

            }


            // Stock is looked up by product code and the activity's dealer id; with several rows,
            // the last one's stock_qty wins, and an empty cursor gives "0".
            Cursor stock_cur = db.check_stock(pro_code, ((AddSecondaryProduct1) _context).dealer_id);
            if (stock_cur.getCount() != 0) {

                if (stock_cur.moveToFirst()) {

                    do {
                        qunty = stock_cur.getString(stock_cur.getColumnIndex("stock_qty"));

                    } while (stock_cur.moveToNext());
                }
                stock_cur.close();
            } else {
                qunty = "0";
                stock_cur.close();
            }
            // Negative stock is shown as "0"; non-integer stock makes parseInt throw, and the
            // outer catch then skips every display and map write below for this row.
            if (Integer.parseInt(qunty) < 0) {
                qunty = "0";
            }

            holder.mrp_value.setText("₹" + mrp + "");
            holder.tv_weight_rate.setText("₹" + weight_rate + "");
            holder.stck.setText(qunty );
            holder.product_name.setText(pro_name);

            // Picasso shows no_image while loading and also if the image fails to load.
            Picasso.with(_context).load(Variables.image_url+productImage)
                    .placeholder(R.drawable.no_image)
                    .error(R.drawable.no_image)
                    .into(holder.product_image);

            // The image name is kept in this view so that the name click handler can read it
            // without the product fields, which later binds overwrite.
            holder.product_img.setText(productImage);
            holder.proRetailerRate.setText("₹" + value);

            // A null array slot means no rate was typed for this row yet, and it is treated like
            // an empty string.
            String piece_edit_rate = allQuntityRate_edit[rowKey] == null ? "" :allQuntityRate_edit[rowKey];
            String case_edit_rate = allCaseQuntityRate_edit[rowKey] == null ? "" :allCaseQuntityRate_edit[rowKey];
            String secondary_edit_rate = allSecondaryQuntityRate_edit[rowKey] == null ? "" :allSecondaryQuntityRate_edit[rowKey];

            // A typed rate wins over the database rate. For example, with p_value "25.00" and
            // nothing typed, the field and the map get "25.00"; after the user types "22" and the
            // row is rebound, both get "22". The map is seeded here so the quantity watchers have
            // a rate before any rate edit, and the setText runs before the rate watcher is
            // attached.
            if (piece_edit_rate.equals("")) {
                holder.prod_rate.setText(value);
                productratehashmap.put("" + rowKey, value);
            } else {
                holder.prod_rate.setText(allQuntityRate_edit[rowKey]);
                productratehashmap.put("" + rowKey, allQuntityRate_edit[rowKey]);
            }

            if (secondary_edit_rate.equals("")) {
                // The secondary rate defaults to the other_type_rate column, held in
                // case_base_price.
                holder.et_secondary_product_rate.setText(case_base_price);
                secondaryproductratehashmap.put("" + rowKey, case_base_price);
            } else {
                holder.et_secondary_product_rate.setText(allSecondaryQuntityRate_edit[rowKey]);
                secondaryproductratehashmap.put("" + rowKey, allSecondaryQuntityRate_edit[rowKey]);
            }

            if (case_edit_rate.equals("")) {
                // The case rate defaults to the case_base_price column, held in case_mrp.
                holder.et_case_product_rate.setText(case_mrp);
                caseproductpricehashmap.put("" + rowKey, case_mrp);
            } else {
                holder.et_case_product_rate.setText(allCaseQuntityRate_edit[rowKey]);
                caseproductpricehashmap.put("" + rowKey, allCaseQuntityRate_edit[rowKey]);
            }

            // The unit labels are built before the "0.0" default below, so an empty type name
            // shows as an empty label.
            holder.secondary_unit_tv.setText(product_type_name_rate_list + "\nQty");
            holder.primary_unit_tv.setText(product_type_name_primary + "\nQty");
            // Only the rate label and the stored secondary type see this "0.0" default.
            if (product_type_name_rate_list == null || product_type_name_rate_list.equals("")) {
                product_type_name_rate_list = "0.0";
            }
            holder.primary_rate_tv.setText(product_type_name_rate_list + "\nRate");


            // Entry is disabled only when the rate text is exactly "0.00"; "0" or "0.0" leave the
            // quantity field enabled.
            if (holder.prod_rate.getText().toString().equals("0.00")) {
                holder.prod_quantity.setEnabled(false);
            }

            if (holder.et_secondary_product_rate.getText().toString().equals("0.00")) {
                holder.et_secondary_product_quantity1.setEnabled(false);
            }

            if (holder.et_case_product_rate.getText().toString().equals("0.00")) {
                holder.et_case_product_quantity1.setEnabled(false);
            }

            // Written on each bind and read later by the watchers (units, rates) and by
            // onGroupCollapsed (everything); the row key ties them to the arrays.
            procodehmap.put("" + rowKey, pro_code);
            prodnamehashmap.put("" + rowKey, pro_name);
            mrphashmap.put("" + rowKey, mrp);
            productunithashmap.put("" + rowKey, primary_unit);
            productsecondaryunithashmap.put("" + rowKey, unit);
            caseproductpricehashmap.put("" + rowKey, case_edit_rate.equals("") ? case_mrp : case_edit_rate);
            secondaryproductratehashmap.put("" + rowKey, secondary_edit_rate.equals("") ? case_base_price : secondary_edit_rate);
            productsecondarytypehashmap.put("" + rowKey, product_type_name_rate_list);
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
            public void onClick(View v) {
                // The code is read from the map by row key, since the pro_code field holds
                // whichever row was bound last.
                showSchemeDialog(procodehmap.get("" + rowKey));
            }
        });

        holder.product_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name comes from the hidden image text; a null image name was set as empty
                // text, so it shows the toast like an empty or "na" name.
                String imgname1 = holder.product_img.getText().toString();
                if (imgname1.equals("")||imgname1.equalsIgnoreCase("na")||(imgname1 == null)) {
                    ToastMessage.getInstance(_context).showSmallMessage("No Image Available !!");
                } else {
                    Intent intent = new Intent(_context, WViewImageActivity.class);
                    intent.putExtra("product_img_path", imgname1);
                    _context.startActivity(intent);

                }

            }
        });

        // Piece quantity watcher: recomputes the piece value, the row's combined value and its
        // combined quantity, then writes the results to the arrays, the fields and the maps.
        holder.prod_quantity.addTextChangedListener(new TextWatcher() {


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // The raw text is stored first, so a rebind restores it even if parsing below
                    // throws.
                    allQuntity_edit[holder.childposition_qty] = s.toString();
                    prodqty = holder.prod_quantity.getText().toString();
                    // Any edit, including clearing the field or a re-set from the rate watcher,
                    // turns the row yellow.
                    holder.mProductLayout.setBackgroundColor(ContextCompat.getColor(_context,R.color.yellow));


                    if (prodqty != null && !prodqty.isEmpty()) {
                        // A missing rate counts as "0.0", which makes the piece value zero.
                        String str_prodrate = productratehashmap.get("" + rowKey) == null ? "0.0" : productratehashmap.get("" + rowKey);
                        double prod_rate = Double.parseDouble(str_prodrate);

                        if (prodqty.equals("")) {
                            prodqty = "0";
                        }

                        // For example, rate "7.5" and quantity "3" give 22.5, which the "#.##"
                        // format turns into "22.5"; 50.0 would become "50".
                        double proValue = prod_rate * Double.parseDouble(prodqty);

                        DecimalFormat twoPlaces = new DecimalFormat("#.##");
                        String proValuestr = twoPlaces.format(proValue);
                        allpiecetotalvalueedit[holder.childposition_value] = proValuestr;

                        // No case value yet means get returns null, so equalsIgnoreCase throws
                        // NullPointerException and the catch supplies "0.0"; the catch is what
                        // defaults absent entries here and in the checks below.
                        String case_value = casevaluehashmap.get("" + rowKey);

                        try {
                            if (case_value.equalsIgnoreCase("null") || case_value.isEmpty() || case_value.equals("") || case_value == null) {
                                case_value = "0.0";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            case_value = "0.0";
                        }

                        if (proValuestr.equals("null") || proValuestr.isEmpty() || proValuestr.equals("") || proValuestr == null) {
                            proValuestr = "0.0";
                        }

                        String str_secondary = secondaryvaluehashmap.get("" + rowKey);
                        try {
                            if (str_secondary.equalsIgnoreCase("null") || str_secondary.isEmpty() || str_secondary.equals("") || str_secondary == null) {
                                str_secondary = "0.0";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            str_secondary = "0.0";
                        }

                        if (proValuestr.equals("null") || proValuestr.isEmpty() || proValuestr.equals("") || proValuestr == null) {
                            proValuestr = "0.0";
                        }

                        // Combined value: case value plus secondary value plus piece value, for
                        // example 360.0 + 120.0 + 22.5 = 502.5.
                        Double totalproductValue = Double.valueOf(case_value) + Double.valueOf(str_secondary) + Double.valueOf(proValuestr);

                        alltotalvalueedit[holder.childposition_value] = String.valueOf(totalproductValue);

                        String str_case_quantity = casequantityhashmap.get("" + rowKey);
                        String str_secondary_quantity = secondaryquantityhashmap.get("" + rowKey);

                        try {
                            if (str_case_quantity.equalsIgnoreCase("null") || str_case_quantity.isEmpty() || str_case_quantity.equals("") || str_case_quantity == null) {
                                str_case_quantity = "0";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            str_case_quantity = "0";
                        }

                        try {
                            if (str_secondary_quantity.equalsIgnoreCase("null") || str_secondary_quantity.isEmpty() || str_secondary_quantity.equals("") || str_secondary_quantity == null) {
                                str_secondary_quantity = "0";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            str_secondary_quantity = "0";
                        }

                        if (prodqty.equals("null") || prodqty.isEmpty() || prodqty.equals("") || prodqty == null) {
                            prodqty = "0";
                        }
                        String unit_str = productunithashmap.get("" + rowKey);
                        String secondary_unit_str = productsecondaryunithashmap.get("" + rowKey);

                        // Combined quantity: quantity_per_case times cases plus quantity_per_other
                        // times secondaries plus pieces; with 12 per case, 2 cases, 6 per other, 1
                        // secondary and 3 pieces, that is 24 + 6 + 3 = 33. Unit values that aren't
                        // integers, or are null, make this throw, and the outer catch then skips
                        // the map writes below while the arrays above keep their new values.
                        int totalqty = Integer.valueOf(unit_str) * Integer.valueOf(str_case_quantity) + Integer.valueOf(secondary_unit_str) * Integer.valueOf(str_secondary_quantity) + Integer.valueOf(prodqty);
                        alltotalqtyedit[holder.childposition_value] = String.valueOf(totalqty);

                        holder.et_total_product_quantity1.setText(alltotalqtyedit[rowKey]);

                        holder.prod_value.setText(alltotalvalueedit[rowKey]);
                        holder.prod_scheme.setText(Allproscheme[rowKey]);

                        // The maps are updated last, so the save sees them only after every parse
                        // above has succeeded.
                        piecevaluehashmap.put("" + rowKey, proValuestr);
                        valuehashmap.put("" + rowKey, String.valueOf(totalproductValue));
                        quantityhashmap.put("" + rowKey, prodqty);
                        totalquantityhashmap.put("" + rowKey, String.valueOf(totalqty));

                    } else {
                        // A cleared piece field drops the piece quantity and value; the total is
                        // then rebuilt from the case and secondary values alone.
                        quantityhashmap.remove("" + rowKey);

                        allpiecetotalvalueedit[holder.childposition_value] = "0.0";
                        piecevaluehashmap.remove("" + rowKey);
                        valuehashmap.remove("" + rowKey);

                        String case_value = casevaluehashmap.get("" + rowKey);

                        try {
                            if (case_value.equalsIgnoreCase("null") || case_value.isEmpty() || case_value.equals("") || case_value == null) {
                                case_value = "0.0";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            case_value = "0.0";
                        }
                        String str_secondary = secondaryvaluehashmap.get("" + rowKey);
                        try {
                            if (str_secondary.equalsIgnoreCase("null") || str_secondary.isEmpty() || str_secondary.equals("") || str_secondary == null) {
                                str_secondary = "0.0";
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            str_secondary = "0.0";
                        }
                        // Removed just above, so this get returns null and the catch sets "0.0".
                        String str_productValue = piecevaluehashmap.get("" + rowKey);
                        try {
                            if (str_productValue.equalsIgnoreCase("null") || str_productValue.isEmpty() || str_productValue.equals("") || str_productValue == null) {
                                str_productValue = "0.0";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            str_productValue = "0.0";
                        }

                        // With the piece part gone, a row with case value 360.0 and secondary
                        // value 120.0 sums to 480.0.
                        Double totalproductValue = Double.valueOf(case_value) + Double.valueOf(str_productValue) + Double.valueOf(str_secondary);

                        holder.prod_value.setText(String.valueOf(totalproductValue));
                        valuehashmap.put("" + rowKey, String.valueOf(totalproductValue));
                        alltotalvalueedit[holder.childposition_value] = String.valueOf(totalproductValue);


                        String str_case_quantity = casequantityhashmap.get("" + rowKey);
                        try {
                            if (str_case_quantity.equalsIgnoreCase("null") || case_value.isEmpty() || case_value.equals("") || case_value == null) {
                                str_case_quantity = "0";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            str_case_quantity = "0";
                        }

                        String str_secondary_quantity = secondaryquantityhashmap.get("" + rowKey);
                        try {
                            if (str_secondary_quantity.equalsIgnoreCase("null") || str_secondary_quantity.isEmpty() || str_secondary_quantity.equals("") || str_secondary_quantity == null) {
                                str_secondary_quantity = "0";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            str_secondary_quantity = "0";
                        }

                        // An empty piece field counts as "0" pieces in the combined quantity.
                        if (prodqty.equals("null") || prodqty.isEmpty() || prodqty.equals("") || prodqty == null) {
                            prodqty = "0";
                        }

                        String unit_str = productunithashmap.get("" + rowKey);
                        String secondary_unit_str = productsecondaryunithashmap.get("" + rowKey);
                        int totalqty = Integer.valueOf(unit_str) * Integer.valueOf(str_case_quantity) + Integer.valueOf(secondary_unit_str) * Integer.valueOf(str_secondary_quantity) + Integer.valueOf(prodqty);

                        alltotalqtyedit[holder.childposition_value] = String.valueOf(totalqty);

                        totalquantityhashmap.put("" + rowKey, String.valueOf(totalqty));
                        holder.et_total_product_quantity1.setText(alltotalqtyedit[rowKey]);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Secondary quantity watcher: prices the secondaries at the piece rate times
        // quantity_per_other, and then rebuilds the combined value and quantity like the piece
        // watcher.
        holder.et_secondary_product_quantity1.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    allSecondaryQuntity_edit[holder.childposition_qty] = s.toString();
                    prodqty = holder.et_secondary_product_quantity1.getText().toString();
                    holder.mProductLayout.setBackgroundColor(ContextCompat.getColor(_context,R.color.yellow));


                    if (prodqty != null && !prodqty.isEmpty()) {

                        String str_prodrate = productratehashmap.get("" + rowKey) == null ? "0.0" : productratehashmap.get("" + rowKey);
                        double prod_rate = Double.parseDouble(str_prodrate);

                        if (prodqty.equals("")) {
                            prodqty = "0";
                        }
                        String unit_str = productunithashmap.get("" + rowKey);
                        String secondary_unit_str = productsecondaryunithashmap.get("" + rowKey);

                        // For example, rate 10, 2 secondaries and 6 per other give 10 × (2 × 6) =
                        // 120, formatted "120".
                        double proValue = prod_rate * (Double.valueOf(prodqty) * Double.valueOf(secondary_unit_str));

                        DecimalFormat twoPlaces = new DecimalFormat("#.##");
                        String proValuestr = twoPlaces.format(proValue);
                        allcasetotalvalueedit[holder.childposition_value] = proValuestr;

                        String case_value = casevaluehashmap.get("" + rowKey);
                        try {
                            if (case_value.equalsIgnoreCase("null") || case_value.isEmpty() || case_value.equals("") || case_value == null) {
                                case_value = "0.0";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            case_value = "0.0";
                        }
                        String str_productValue = piecevaluehashmap.get("" + rowKey);
                        try {
                            if (str_productValue.equals(null) || str_productValue.isEmpty() || str_productValue.equals("") || str_productValue == null) {
                                str_productValue = "0.0";
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            str_productValue = "0.0";
                        }

                        if (proValuestr.equals("null") || proValuestr.isEmpty() || proValuestr.equals("") || proValuestr == null) {
                            proValuestr = "0.0";
                        }
                        // Combined value with this watcher's secondary value in place of the
                        // stored one: piece value plus case value plus the new secondary value.
                        Double totalproductValue = Double.valueOf(str_productValue) + Double.valueOf(case_value) + Double.valueOf(proValuestr);

                        alltotalvalueedit[holder.childposition_value] = String.valueOf(totalproductValue);


                        String str_case_quantity = casequantityhashmap.get("" + rowKey);
                        try {
                            if (str_case_quantity.equalsIgnoreCase("null") || str_case_quantity.isEmpty() || str_case_quantity.equals("") || str_case_quantity == null) {
                                str_case_quantity = "0";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            str_case_quantity = "0";
                        }

                        String str_quantity = quantityhashmap.get("" + rowKey);
                        try {
                            if (str_quantity.equals(null) || str_quantity.isEmpty() || str_quantity.equals("") || str_quantity == null) {
                                str_quantity = "0";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            str_quantity = "0";
                        }


                        if (prodqty.equals(null) || prodqty.isEmpty() || prodqty.equals("") || prodqty == null) {
                            prodqty = "0";
                        }

                        // Same combined quantity as the piece watcher, with this field supplying
                        // the secondary count; for example 2 × 6 + 2 × 12 + 3 = 39.
                        int totalqty = Integer.valueOf(prodqty) * Integer.valueOf(secondary_unit_str) + Integer.valueOf(str_case_quantity) * Integer.valueOf(unit_str) + Integer.valueOf(str_quantity);

                        alltotalqtyedit[holder.childposition_value] = String.valueOf(totalqty);
                        holder.et_total_product_quantity1.setText(String.valueOf(totalqty));
                        holder.prod_value.setText(alltotalvalueedit[rowKey]);
                        holder.prod_scheme.setText(Allproscheme[rowKey]);
                        holder.prod_value.setText(String.valueOf(totalproductValue));
                        valuehashmap.put("" + rowKey, String.valueOf(totalproductValue));

                        // Stored as the same two-decimal string added into the total above.
                        secondaryvaluehashmap.put("" + rowKey, proValuestr);

                        secondaryquantityhashmap.put("" + rowKey, prodqty);
                        totalquantityhashmap.put("" + rowKey, String.valueOf(totalqty));

                    } else {
                        // A cleared secondary field drops the secondary quantity and value; the
                        // combined value is rebuilt from the case and piece values.
                        secondaryquantityhashmap.remove("" + rowKey);
                        valuehashmap.remove("" + rowKey);

                        secondaryvaluehashmap.remove("" + rowKey);

                        // This "" placeholder is replaced by the recomputed total below unless
                        // parsing throws first, in which case "" stays in the map.
                        totalquantityhashmap.put("" + rowKey, "");

                        String case_value = casevaluehashmap.get("" + rowKey);
                        try {
                            if (case_value.equalsIgnoreCase("null") || case_value.isEmpty() || case_value.equals("") || case_value == null) {
                                case_value = "0.0";
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            case_value = "0.0";
                        }

                        String str_productValue = piecevaluehashmap.get("" + rowKey);
                        try {
                            if (str_productValue.equalsIgnoreCase("null") || str_productValue.isEmpty() || str_productValue.equals("") || str_productValue == null) {
                                str_productValue = "0.0";
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            str_productValue = "0.0";
                        }
                        String str_secondary = secondaryvaluehashmap.get("" + rowKey);
                        try {
                            if (str_secondary.equalsIgnoreCase("null") || str_secondary.isEmpty() || str_secondary.equals("") || str_secondary == null) {
                                str_secondary = "0.0";
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            str_secondary = "0.0";
                        }


                        // The secondary value was removed above, so it contributes "0.0" through
                        // the catch.
                        Double totalproductValue = Double.valueOf(case_value) + Double.valueOf(str_productValue) + Double.valueOf(str_secondary);

                        holder.prod_value.setText(String.valueOf(totalproductValue));
                        valuehashmap.put("" + rowKey, String.valueOf(totalproductValue));

                        String str_case_quantity = casequantityhashmap.get("" + rowKey);
                        try {
                            if (str_case_quantity.equalsIgnoreCase("null") || str_case_quantity.isEmpty() || str_case_quantity.equals("") || str_case_quantity == null) {
                                str_case_quantity = "0";
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            str_case_quantity = "0";
                        }

                        String str_quantity = quantityhashmap.get("" + rowKey);
                        try {
                            if (str_quantity.equals(null) || str_quantity.isEmpty() || str_quantity.equals("") || str_quantity == null) {
                                str_quantity = "0";
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            str_quantity = "0";
                        }

                        if (prodqty.equals(null) || prodqty.isEmpty() || prodqty.equals("") || prodqty == null) {
                            prodqty = "0";
                        }

                        String unit_str = productunithashmap.get("" + rowKey);
                        String secondary_unit_str = productsecondaryunithashmap.get("" + rowKey);
                        // An empty secondary field counts as zero secondaries in the combined
                        // quantity.
                        int totalqty = Integer.valueOf(prodqty) * Integer.valueOf(secondary_unit_str) + Integer.valueOf(str_case_quantity) * Integer.valueOf(unit_str) + Integer.valueOf(str_quantity);
                        alltotalqtyedit[holder.childposition_value] = String.valueOf(totalqty);

                        totalquantityhashmap.put("" + rowKey, String.valueOf(totalqty));
                        holder.et_total_product_quantity1.setText(String.valueOf(totalqty));
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Case quantity watcher: prices the cases at the piece rate times quantity_per_case, and
        // then rebuilds the combined value and quantity like the other watchers.
        holder.et_case_product_quantity1.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    allCaseQuntity_edit[holder.childposition_qty] = s.toString();
                    prodqty = holder.et_case_product_quantity1.getText().toString();
                    holder.mProductLayout.setBackgroundColor(ContextCompat.getColor(_context,R.color.yellow));


                    if (prodqty != null && !prodqty.isEmpty()) {
                        String str_prodrate = productratehashmap.get("" + rowKey) == null ? "0.0" : productratehashmap.get("" + rowKey);
                        double prod_rate = Double.parseDouble(str_prodrate);

                        if (prodqty.equals("")) {
                            prodqty = "0";
                        }
                        String unit_str = productunithashmap.get("" + rowKey);

                        // For example, rate 10, 3 cases and 12 per case give 10 × (3 × 12) = 360.
                        double proValue = prod_rate * (Double.valueOf(prodqty) * Double.valueOf(unit_str));

                        DecimalFormat twoPlaces = new DecimalFormat("#.##");
                        String proValuestr = twoPlaces.format(proValue);
                        allcasetotalvalueedit[holder.childposition_value] = proValuestr;

                        String str_productValue = piecevaluehashmap.get("" + rowKey);
                        try {
                            if (str_productValue.equals(null) || str_productValue.isEmpty() || str_productValue.equals("") || str_productValue == null) {
                                str_productValue = "0.0";
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            str_productValue = "0.0";
                        }
                        String str_secondary = secondaryvaluehashmap.get("" + rowKey);
                        try {
                            if (str_secondary.equalsIgnoreCase("null") || str_secondary.isEmpty() || str_secondary.equals("") || str_secondary == null) {
                                str_secondary = "0.0";
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            str_secondary = "0.0";
                        }
                        if (proValuestr.equals("null") || proValuestr.isEmpty() || proValuestr.equals("") || proValuestr == null) {
                            proValuestr = "0.0";
                        }


                        // Combined value: stored piece value plus this case value plus stored
                        // secondary value.
                        Double totalproductValue = Double.valueOf(str_productValue) + Double.valueOf(proValuestr) + Double.valueOf(str_secondary);

                        alltotalvalueedit[holder.childposition_value] = String.valueOf(totalproductValue);


                        String str_productValue1 = quantityhashmap.get("" + rowKey);
                        try {
                            if (str_productValue1.equals(null) || str_productValue1.isEmpty() || str_productValue1.equals("") || str_productValue1 == null) {
                                str_productValue1 = "0";
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            str_productValue1 = "0";
                        }

                        String str_secondary_quantity = secondaryquantityhashmap.get("" + rowKey);
                        try {
                            if (str_secondary_quantity.equalsIgnoreCase("null") || str_secondary_quantity.isEmpty() || str_secondary_quantity.equals("") || str_secondary_quantity == null) {
                                str_secondary_quantity = "0";
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            str_secondary_quantity = "0";
                        }

                        if (prodqty.equals(null) || prodqty.isEmpty() || prodqty.equals("") || prodqty == null) {
                            prodqty = "0";
                        }

                        String secondary_unit_str = productsecondaryunithashmap.get("" + rowKey);
                        // Combined quantity with this field supplying the case count; for example
                        // 1 × 6 + 3 × 12 + 3 = 45.
                        int totalqty = Integer.valueOf(str_secondary_quantity) * Integer.valueOf(secondary_unit_str) + Integer.valueOf(prodqty) * Integer.valueOf(unit_str) + Integer.valueOf(str_productValue1);

                        alltotalqtyedit[holder.childposition_value] = String.valueOf(totalqty);
                        holder.et_total_product_quantity1.setText(String.valueOf(totalqty));

                        holder.prod_value.setText(alltotalvalueedit[rowKey]);
                        holder.prod_scheme.setText(Allproscheme[rowKey]);
                        holder.prod_value.setText(String.valueOf(totalproductValue));
                        valuehashmap.put("" + rowKey, String.valueOf(totalproductValue));

                        // Stored unformatted, so 360 is kept as "360.0" while the total above used
                        // the two-decimal string.
                        casevaluehashmap.put("" + rowKey, String.valueOf(proValue));
                        casequantityhashmap.put("" + rowKey, prodqty);
                        totalquantityhashmap.put("" + rowKey, String.valueOf(totalqty));

                    } else {
                        // A cleared case field drops the case quantity and value, so the case part
                        // falls back to "0.0" below.
                        casequantityhashmap.remove("" + rowKey);
                        valuehashmap.remove("" + rowKey);
                        casevaluehashmap.remove("" + rowKey);

                        totalquantityhashmap.put("" + rowKey, "");

                        String case_value = casevaluehashmap.get("" + rowKey);
                        try {
                            if (case_value.equalsIgnoreCase("null") || case_value.isEmpty() || case_value.equals("") || case_value == null) {
                                case_value = "0.0";
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            case_value = "0.0";
                        }
                        String str_productValue = piecevaluehashmap.get("" + rowKey);
                        try {
                            if (str_productValue.equalsIgnoreCase("null") || str_productValue.isEmpty() || str_productValue.equals("") || str_productValue == null) {
                                str_productValue = "0.0";
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            str_productValue = "0.0";
                        }
                        String str_secondary = secondaryvaluehashmap.get("" + rowKey);
                        try {
                            if (str_secondary.equalsIgnoreCase("null") || str_secondary.isEmpty() || str_secondary.equals("") || str_secondary == null) {
                                str_secondary = "0.0";
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            str_secondary = "0.0";
                        }


                        Double totalproductValue = Double.valueOf(case_value) + Double.valueOf(str_productValue) + Double.valueOf(str_secondary);

                        holder.prod_value.setText(String.valueOf(totalproductValue));
                        valuehashmap.put("" + rowKey, String.valueOf(totalproductValue));

                        String str_quantity = quantityhashmap.get("" + rowKey);
                        String str_secondary_quantity = secondaryquantityhashmap.get("" + rowKey);
                        try {
                            if (str_quantity.equals(null) || str_quantity.isEmpty() || str_quantity.equals("") || str_quantity == null) {
                                str_quantity = "0";
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            str_quantity = "0";
                        }

                        try {
                            if (str_secondary_quantity.equalsIgnoreCase("null") || str_secondary_quantity.isEmpty() || str_secondary_quantity.equals("") || str_secondary_quantity == null) {
                                str_secondary_quantity = "0";
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            str_secondary_quantity = "0";
                        }
                        if (prodqty.equals(null) || prodqty.isEmpty() || prodqty.equals("") || prodqty == null) {
                            prodqty = "0";
                        }

                        String unit_str = productunithashmap.get("" + rowKey);
                        String secondary_unit_str = productsecondaryunithashmap.get("" + rowKey);
                        // An empty case field counts as zero cases in the combined quantity.
                        int totalqty = Integer.valueOf(str_secondary_quantity) * Integer.valueOf(secondary_unit_str) + Integer.valueOf(prodqty) * Integer.valueOf(unit_str) + Integer.valueOf(str_quantity);

                        alltotalqtyedit[holder.childposition_value] = String.valueOf(totalqty);
                        totalquantityhashmap.put("" + rowKey, String.valueOf(totalqty));
                        holder.et_total_product_quantity1.setText(String.valueOf(totalqty));
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // A typed rate is kept for the row, so a rebind shows it and the save reads it. The piece
        // rate prices all three quantities, so they are set again to run their watchers, the
        // pieces last as they sum the row.
        holder.prod_rate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                allQuntityRate_edit[holder.childposition_qty] = s.toString();
                productratehashmap.put("" + rowKey, s.toString());
                holder.et_case_product_quantity1.setText(holder.et_case_product_quantity1.getText().toString());
                holder.et_secondary_product_quantity1.setText(holder.et_secondary_product_quantity1.getText().toString());
                holder.prod_quantity.setText(holder.prod_quantity.getText().toString());
            }
        });

        // A typed case rate is only recorded for the rebind and the save; the case value stays
        // priced by the piece rate.
        holder.et_case_product_rate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                allCaseQuntityRate_edit[holder.childposition_qty] = s.toString();
                caseproductpricehashmap.put("" + rowKey, s.toString());
            }
        });

        // A typed secondary rate is likewise only recorded; the secondary value stays priced by
        // the piece rate.
        holder.et_secondary_product_rate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                allSecondaryQuntityRate_edit[holder.childposition_qty] = s.toString();
                secondaryproductratehashmap.put("" + rowKey, s.toString());
            }
        });

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Same header-to-list lookup as getChild; the save loop and the row key rely on this
        // count.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition)).size();
    }

    public Object getGroup(int groupPosition) {
        return _listDataHeader.get(groupPosition);
    }

    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Saves every child row of the collapsed group that has a total quantity other than "0" into
     * "tempdatastore". Each row's key is rebuilt from the same position math used on bind, so the
     * maps must still hold that row's entries from its last bind or edit.
     */
    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
        // The user id from preferences becomes part of each saved row's unique id.
        user_id = Constants.getPrefrence(_context, "User_id");
        inserted = false;

        String date = String.valueOf(groupPosition);
        System.out.println("quantityhashmap values=======================" + quantityhashmap);
        int len = getChildrenCount(groupPosition);

        for (int i = 0; i < len; i++) {
            // Same key as getChildView produced for this position, which is how the map lookups
            // below find that row's values.
            int rowKey = Constants.rowKey(this, groupPosition, i);

            try {

                String id = Validation.timeUniqueId();
                String mrp_db = mrphashmap.get("" + rowKey);
                String dbmrp = mrphashmap.get("" + rowKey);
                String procode = procodehmap.get("" + rowKey);
                String val1 = quantityhashmap.get("" + rowKey);
                String prodrate1 = productratehashmap.get("" + rowKey);
                String case_rate = caseproductpricehashmap.get("" + rowKey);
                String secondary_rate = secondaryproductratehashmap.get("" + rowKey);
                String case_quantity = casequantityhashmap.get("" + rowKey);
                String secondary_quantity = secondaryquantityhashmap.get("" + rowKey);
                String total_quantity = totalquantityhashmap.get("" + rowKey);
                String amount_case = casevaluehashmap.get("" + rowKey);
                String amount_secondary = secondaryvaluehashmap.get("" + rowKey);
                String dbsecondaryunit = productsecondaryunithashmap.get("" + rowKey);
                String dbprimaryunit = productunithashmap.get("" + rowKey);
                String dbproductsecondarytype = productsecondarytypehashmap.get("" + rowKey);
                String amount_piece = piecevaluehashmap.get("" + rowKey);
                String dbprodname = prodnamehashmap.get("" + rowKey);
                String dbproductfocus = productfocushashmap.get("" + rowKey);
                String current_date = Validation.getDate();
                String scheme = schemehashmap.get("" + rowKey);
                String stock = product_balance_qty.get("" + rowKey);
                String retailer_rate = productpricehashmap.get("" + rowKey);
                String classId = classificationidhashmap.get("" + rowKey);
                String dbcategoryid = categoryididhashmap.get("" + rowKey);
                String dbcategoryname = categorynameidhashmap.get("" + rowKey);
                val = valuehashmap.get("" + rowKey);
                // Non-numeric product codes, and absent ones after a failed bind, make parseInt
                // throw; the catch then skips this row only and the loop continues.
                int pcode = Integer.parseInt(procode);
                int sid = Integer.parseInt(id);

                // Plain concatenation, so code "101", order "5" and user "7" give "10157".
                String productuniqueid = procode + orderid + user_id;

                // Rows never edited have no quantities in the maps, and they default to "0", so
                // rows that are only viewed are not saved.
                if (total_quantity == null) {
                    total_quantity = "0";
                }
                if (case_quantity == null) {
                    case_quantity = "0";
                }
                if (secondary_quantity == null) {
                    secondary_quantity = "0";
                }
                // The piece quantity is saved as "0" unless both the piece quantity and the piece
                // rate are present and neither is "0" or "null".
                if (val1 == null || prodrate1 == null || val1.equals("0") || prodrate1.equals("0") || val1.equals("null") || prodrate1.equals("null")) {
                    val1 = "0";
                } else {
                    val = valuehashmap.get("" + rowKey);
                }

                // Only rows with a combined quantity other than "0" reach the database; a "" left
                // in the map by a failed recomputation would still pass this test.
                if (total_quantity != null && !total_quantity.equals("0")) {
                    // check products
                    Cursor chkcur = db.checkProducts(procode, orderid);

                    chkcur.getCount();

                    // The table, order id, row key and product code are passed to
                    // deleteSale_ChildData before the insert, so a matching earlier entry for this
                    // row can be cleared first.
                    db.deleteSale_ChildData("tempdatastore", orderid, "" + rowKey, procode);
                    chkcur.close();

                    // Every key is put again for each row, overwriting what the shared cv held
                    // from the previous row; null values are stored as nulls.
                    cv.put("temp_pro_child_name", dbprodname);
                    cv.put("temp_pro_case_qty", case_quantity);
                    cv.put("temp_pro_secondary_qty", case_quantity);
                    cv.put("temp_pro_piece_qty", val1);
                    cv.put("temp_pro_quantity_per_case", dbprimaryunit);
                    cv.put("temp_pro_quantity_per_other", dbsecondaryunit);
                    cv.put("temp_pro_secondary_type", dbproductsecondarytype);

                    cv.put("temp_pro_case_qty", case_quantity);
                    cv.put("temp_pro_secondary_qty", secondary_quantity);
                    cv.put("temp_pro_case_baseprice", case_rate);
                    cv.put("temp_pro_secondary_baseprice", secondary_rate);
                    cv.put("temp_pro_case_rate", case_rate);
                    cv.put("temp_pro_qty", total_quantity);
                    cv.put("temp_pro_total_qty", val1);
                    cv.put("temp_pro_mrp", dbmrp);
                    cv.put("temp_pro_baseprice", prodrate1);
                    cv.put("temp_pro_baseprice", prodrate1);
                    cv.put("temp_pro_total_value", val);
                    cv.put("temp_pro_case_total_value", amount_case);
                    cv.put("temp_pro_piece_total_value", amount_piece);
                    cv.put("temp_pro_secondary_total_value", amount_secondary);
                    cv.put("temp_pro_scheme_product_value", val);
                    cv.put("temp_pro_scheme", scheme);
                    // The group position and row key are stored with the product, so each saved
                    // row can be matched to its place in this list.
                    cv.put("temp_pro_group_id", groupPosition);
                    cv.put("temp_pro_child_id", procode);
                    cv.put("temp_pro_stock_value", stock);
                    cv.put("booked_order_type", "true");
                    cv.put("temp_pro_current_date", current_date);
                    cv.put("temp_pro_grpId_childId", "" + rowKey);
                    cv.put("temp_pro_uid", productuniqueid);
                    cv.put("temp_pro_focus", dbproductfocus);
                    cv.put("temp_pro_category_id", dbcategoryid);
                    cv.put("temp_pro_category_name", dbcategoryname);
                    cv.put("temp_pro_classification_value", classId);
                    cv.put("remarks", remark);
                    cv.put("temp_pro_rate", prodrate1);
                    cv.put("temp_pro_order_id", orderid);
                    // Dealer, beat, retailer id and retailer name come from the hosting activity's
                    // fields at save time.
                    cv.put("temp_pro_dealerid", ((AddSecondaryProduct1) _context).dealer_id);
                    cv.put("temp_pro_beatid", ((AddSecondaryProduct1) _context).beat_id);
                    cv.put("temp_pro_retailerid", ((AddSecondaryProduct1) _context).retailer_id);
                    cv.put("retailer_name", ((AddSecondaryProduct1) _context).retailer_name);
                    cv.put("temp_pro_current_time", Validation.getTime());
                    cv.put("temp_pro_reason_id", Constants.getPrefrence(_context, "Outlet_reason_type"));
                    cv.put("temp_pro_type_order", Constants.getPrefrence(_context, "ORDER_TYPE"));
                    cv.put("temp_pro_grpId_childId", "" + rowKey);

                    // A positive row id from the insert marks the collapse as having saved at
                    // least one row.
                    long insert = db.InsertData("tempdatastore", cv, "id");
                    if (insert > 0) {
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
        // The piece quantity map is cleared for every row, not only this group's. Rebinding
        // restores the piece text from allQuntity_edit, but the map entry returns only when that
        // field's watcher runs again.
        quantityhashmap.clear();
        schemehashmap.clear();
        // Forces the visible rows to rebind, which re-inflates them and refills their fields from
        // the arrays.
        notifyDataSetChanged();
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        String headerTitle = (String) getGroup(groupPosition);
        LayoutInflater infalInflater = (LayoutInflater) this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new header view is inflated on each call, and convertView is ignored, just as for
        // child rows.
        convertView = infalInflater.inflate(R.layout.list_group, parent, false);

        TextView lblListHeader = convertView.findViewById(R.id.lblListHeader);
        ImageView expendicon = convertView.findViewById(R.id.expendicon);

        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(headerTitle);

        // The icon shows the collapse image while the group is open and the expand image while it
        // is closed.
        if (isExpanded) {

            Drawable myDrawable = _context.getResources().getDrawable(R.drawable.collapse);
            expendicon.setImageDrawable(myDrawable);

        } else {

            Drawable myDrawable = _context.getResources().getDrawable(R.drawable.expand);
            expendicon.setImageDrawable(myDrawable);

        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Child ids are plain positions that repeat across groups, so they are not reported as
        // stable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are selectable, which lets the list deliver clicks on child rows.
        return true;
    }

    /**
     * Views of one child row, filled per bind; it is not stored as a view tag, since each bind
     * inflates a new row.
     */
    private static class ViewPlaceHolder {

        LinearLayout mProductLayout;
        private TextView product_name;
        private EditText prod_rate;
        private EditText prod_quantity;
        private EditText prod_value;
        private EditText et_secondary_product_rate;
        private EditText et_case_product_rate;
        private EditText et_secondary_product_quantity1;
        private EditText et_case_product_quantity1;
        private EditText et_total_product_quantity1;
        private EditText prod_scheme;
        EditText et_weight_quantity;
        private TextView mrp_value;
        private TextView stck;
        /**
         * These three position fields always hold the same row key for a bound row.
         */
        private int childposition_qty;
        private int childposition_scheme;
        private int childposition_value;
        private TextView secondary_unit_tv;
        private TextView primary_unit_tv;
        private TextView primary_rate_tv;
        private TextView tv_weight_rate;
        private TextView proRetailerRate;
        TextView product_img;
        ImageView imageview;
        CircleImageView product_image;
    }


    /**
     * Shows a full-width, untitled dialog listing the schemes for one product code, with a cancel
     * button that only dismisses it.
     */
    private void showSchemeDialog(String pid) {

        final Dialog mAlertDialog = new Dialog(_context, R.style.DialogSlideAnim);
        mAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        mAlertDialog.setContentView(R.layout.schemedialog);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(mAlertDialog.getWindow().getAttributes());

        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        mAlertDialog.getWindow().setAttributes(lp);

        // New lists for each dialog, filled by prepareListData before the adapter is created.
        mBuyQuantity = new ArrayList<>();
        mSchemQuantity = new ArrayList<>();
        mStartDate = new ArrayList<>();
        mEndDate = new ArrayList<>();

        // Must run before the adapter is set, because the adapter is handed these lists.
        prepareListData(pid);
        ListView schemelist = mAlertDialog.findViewById(R.id.schemeList);

        schemelist.setAdapter(new SchemeAdapter(_context, mBuyQuantity, mStartDate, mEndDate));

        Button cancel = mAlertDialog.findViewById(R.id.scheme_cancel_btn);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });

        mAlertDialog.show();


    }

    /**
     * Fills the parallel buy, start and end lists from the product's scheme rows; index i in each
     * list comes from the same cursor row.
     */
    private void prepareListData(String pid) {

        mBuyQuantity.clear();
        mStartDate.clear();
        mEndDate.clear();

        Cursor mCursor = db.getAllSchemeType(pid);
        if (mCursor != null) {
            if ((mCursor.getCount() > 0)) {
                if (mCursor.moveToFirst()) {
                    do {
                        String s = mCursor.getString(mCursor.getColumnIndex("buy_quantity"));
                        String sm = mCursor.getString(mCursor.getColumnIndex("schm_quantity"));
                        String sd = mCursor.getString(mCursor.getColumnIndex("start_date"));
                        String ed = mCursor.getString(mCursor.getColumnIndex("end_date"));
                        // Buy and scheme quantities are joined with "+", so buy_quantity "10" and
                        // schm_quantity "1" show as "10+1".
                        mBuyQuantity.add(s+"+"+sm);
                        mStartDate.add(sd);
                        mEndDate.add(ed);
                    } while (mCursor.moveToNext());
                }
            }
        }
        // The cursor is closed once the lists are filled, whether or not it had rows.
        mCursor.close();
        if (mCursor != null) {
            mCursor.close();
        }

    }
}
