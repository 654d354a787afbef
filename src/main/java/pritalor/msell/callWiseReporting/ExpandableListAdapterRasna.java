/*
 * Backs an expandable order-entry list in which each header groups product names and each child
 * row takes piece, case and secondary quantities and a piece rate for one product. getChildView
 * inflates a new row on every call, fills it from database lookups for the product, its stock and
 * its schemes, restores typed text from per-row arrays, and then attaches text watchers. The
 * watchers recompute the row's total quantity and value into adapter-wide string maps keyed by the
 * row key; the piece and rate watchers also refresh the item count and running total on
 * AddSecondaryProductRasna.data_btn. onGroupCollapsed later reads those maps for the collapsed
 * group's children and writes each row with a non-zero total quantity to one of two tables chosen
 * by MODULEID_137. The context must be an AddSecondaryProductRasna, because the stock lookup and
 * the insert cast it to read dealer, beat and retailer fields.
 */
package pritalor.msell.callWiseReporting;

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

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import pritalor.msell.R;
import pritalor.msell.Rasna.AddSecondaryProductRasna;
import pritalor.msell.WViewImageActivity;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.ToastMessage;
import pritalor.msell.newcommon.Validation;

/**
 * All row state lives in this one adapter instance rather than in the views. Each getChildView
 * call builds a throwaway view, so typed text survives only in the String arrays, and computed
 * figures survive only in the HashMaps. Scratch fields such as pro_code or value are overwritten
 * by every row drawn, so they describe only the row drawn most recently.
 */
public class ExpandableListAdapterRasna extends BaseExpandableListAdapter {

    private Context _context;
    private List<String> _listDataHeader; // header titles
    // child data in format of header title, child title
    private HashMap<String, List<String>> _listDataChild;
    private String user_id;
    /**
     * Order id passed in by the caller. At collapse it is used in the existing-product check, the
     * delete call, the temp_pro_uid string and the temp_pro_order_id column.
     */
    String orderid;
    private DataBaseManipulate db;
    String sch_qty;

    /**
     * Each array keeps the last text typed or computed for a row, at index rowKey, so the text
     * survives the row view being re-inflated. A slot stays null until the row is edited, and
     * setText(null) shows an empty field. The rate arrays hold typed rates; the value and quantity
     * arrays hold watcher results.
     */
    private String[] allQuntity_edit, allCaseQuntity_edit, allSecondaryQuntity_edit, alltotalqtyedit, alltotalvalueedit,
            allpiecetotalvalueedit, allcasetotalvalueedit, Allproscheme, allQuntityRate_edit,allWeightQuantity_edit,allCaseQuntityRate_edit,allSecondaryQuntityRate_edit;
    /**
     * prodqty is shared by every watcher of every row. Each afterTextChanged reloads it from its
     * own field before using it, so no value carries over from one watcher call to the next.
     * sch_buy is reset to "0" on each piece or rate edit.
     */
    String sch_buy = "0", prodrate, caseprodrate, prodqty, sch, weightprodrate;
    double d1 = 0.00;
    String t = "0.0";

    /**
     * Written into the "remarks" column of every row inserted at collapse. Nothing in this adapter
     * assigns it after construction.
     */
    String remark = "";

    /**
     * All of these maps are keyed by the row key written as a decimal string, for example "7", and
     * hold string values. quantityhashmap holds the piece quantity, secondaryquantityhashmap the
     * secondary quantity, and casequantityhashmap the case quantity, each as typed. A watcher
     * removes its key when its field is emptied.
     */
    HashMap<String, String> quantityhashmap = new HashMap<String, String>();
    HashMap<String, String> secondaryquantityhashmap = new HashMap<String, String>();
    HashMap<String, String> casequantityhashmap = new HashMap<String, String>();
    HashMap<String, String> weightqunatityhashmap = new HashMap<String, String>();
    /**
     * Total quantity in pieces, computed as per-case units × case quantity + per-other units ×
     * secondary quantity + piece quantity. A watcher that has just had its field emptied briefly
     * holds "" here before it writes the recomputed number.
     */
    HashMap<String, String> totalquantityhashmap = new HashMap<String, String>();
    /**
     * valuehashmap holds the whole row value, which is the sum of the three part values.
     * casevaluehashmap, secondaryvaluehashmap and piecevaluehashmap hold those parts.
     * onGroupCollapsed copies all four into the temp_pro_*_total_value columns.
     */
    HashMap<String, String> valuehashmap = new HashMap<String, String>();
    HashMap<String, String> casevaluehashmap = new HashMap<String, String>();
    HashMap<String, String> secondaryvaluehashmap = new HashMap<String, String>();
    HashMap<String, String> piecevaluehashmap = new HashMap<String, String>();
    HashMap<String, String> mrphashmap = new HashMap<String, String>();
    HashMap<String, String> casemrphashmap = new HashMap<String, String>();
    /**
     * Classification, category id, category name, MRP, product name and focus flag are filled by
     * getChildView from the product lookup and copied into the inserted record at collapse.
     */
    HashMap<String, String> classificationidhashmap = new HashMap<String, String>();
    HashMap<String, String> categoryididhashmap = new HashMap<String, String>();
    HashMap<String, String> categorynameidhashmap = new HashMap<String, String>();
    String val = "";
    int freeqty;
    /**
     * Product code per row. The scheme icon's click handler and onGroupCollapsed read it, and the
     * code is also parsed as an int at collapse.
     */
    HashMap<String, String> procodehmap = new HashMap<String, String>();
    HashMap<String, String> schemehashmap = new HashMap<String, String>();
    HashMap<String, String> prodnamehashmap = new HashMap<String, String>();
    /**
     * Stock shown on the row after clamping, as a string; it goes into temp_pro_stock_value at
     * collapse.
     */
    HashMap<String, String> product_balance_qty = new HashMap<String, String>();
    HashMap<String, String> productpricehashmap = new HashMap<String, String>();
    HashMap<String, String> caseproductpricehashmap = new HashMap<String, String>();
    /**
     * Rate per row used by the piece, case and secondary watchers as the multiplier. It is seeded
     * from the database or typed rate when the row is drawn and replaced by the rate watcher. If
     * the key is missing, the watchers use "0.00".
     */
    HashMap<String, String> productratehashmap = new HashMap<String, String>();
    HashMap<String, String> secondaryproductratehashmap = new HashMap<String, String>();
    /**
     * productunithashmap holds quantity_per_case and productsecondaryunithashmap holds
     * quantity_per_other. Both are parsed with Integer.valueOf when total quantities are computed,
     * so a decimal or empty value there makes the watcher's try block exit early.
     */
    HashMap<String, String> productunithashmap = new HashMap<String, String>();
    HashMap<String, String> productsecondaryunithashmap = new HashMap<String, String>();
    HashMap<String, String> productsecondarytypehashmap = new HashMap<String, String>();
    HashMap<String, String> productfocushashmap = new HashMap<String, String>();

    /**
     * Scratch fields filled by the product lookup in getChildView. Because that lookup runs for
     * each row drawn, these fields hold the last product drawn, and listeners that need them later
     * read the per-row maps or a final local copy instead.
     */
    private String value = "0.0";
    private String pro_code = "";
    private String pro_name = "";
    private String qunty = "";
    private String scheme = "";
    private String mrp = "";
    private String categoryid;
    private String categoryname;
    private String focus;
    private String classificationId = "";
    DecimalFormat dc = new DecimalFormat("##.##");
    /**
     * Parallel lists for the scheme dialog. showSchemeDialog recreates them and prepareListData
     * fills them in the same order, so index i of each list describes the same scheme row.
     */
    ArrayList<String> mBuyQuantity;
    ArrayList<String> mSchemQuantity;
    ArrayList<String> mEndDate;
    ArrayList<String> mStartDate;

    /**
     * One ContentValues reused for every row written at collapse. Every write puts the same set of
     * keys, so each put replaces the previous row's value for that key before the insert.
     */
    ContentValues cv;
    /**
     * Reset to false at the start of each collapse and set true when any insert returns a positive
     * row id.
     */
    boolean inserted = false;
    private String productImage;
    private String case_base_price = "";
    private String case_mrp = "";
    private String unit = "";
    private String primary_unit = "";
    private String product_type_name_rate_list = "";
    private String product_type_name_primary = "";
    String retailerRate = "";
    String weight_rate = "";
    String weightQty = "";
    private String imei;
    /**
     * Piece value per row key, summed to give the "Total Value" on data_btn. Only the piece and
     * rate watchers write here, so case and secondary values do not enter that sum.
     */
    HashMap<String, String> totalMap = new HashMap<String, String>();
    /**
     * Row keys whose piece quantity has been edited; its size is shown as "Total Item Count". A
     * key is removed only when the piece text becomes exactly "0".
     */
    HashSet<String> setA = new HashSet<String>();
    int setSize = 0;
    /**
     * Key handed to db.getUrlList on each row draw. If the returned string equals
     * "case_piece_view" ignoring case, the case quantity column and its label are shown.
     */
    String code = "CASE PIECE VIEW";
    String casePieceCode = "";
    /**
     * When this equals "137" ignoring case, collapse deletes from and inserts into
     * SYNC_CAPTURESTORETABLE; any other value, including "", selects tempdatastore.
     */
    String MODULEID_137="";

    /**
     * Stores the references it is given and opens a DataBaseManipulate on the context. It does not
     * cast the context; the casts to AddSecondaryProductRasna happen later, when rows are drawn
     * and when groups collapse.
     */
    public ExpandableListAdapterRasna(Context context, List<String> listDataHeader, HashMap<String, List<String>> listChildData
            , String orderId, String imei,String MODULEID_137) {

        this.MODULEID_137=MODULEID_137;
        this.orderid = orderId;
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        db = new DataBaseManipulate(context);
        // Every per-row array is indexed by the row's flat index, Constants.rowKey, so group 0
        // child 7 gives 7. The index must stay below 99999. getChildView reads these arrays
        // outside any try, so a larger index throws ArrayIndexOutOfBoundsException while the row
        // is being drawn.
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
        cv = new ContentValues();
    }

    /**
     * Returns the child's string, which getChildView passes to check_product_name as the product
     * lookup key. Both positions must be in range for the header list and for that header's child
     * list.
     */
    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .get(childPosititon);
    }

    /**
     * Ids are the child position alone, so two groups share ids. hasStableIds returns false, so
     * the list does not rely on them being unique.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Builds one product row. The order is: inflate, choose the case column, restore typed text
     * from the arrays, look up product, scheme and stock, fill the rate fields and per-row maps,
     * then attach click handlers and four text watchers. convertView is not reused, so every call
     * produces new EditTexts with fresh watchers, and all state needed later is read back from the
     * arrays and maps keyed by rowKey.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final String childText = (String) getChild(groupPosition, childPosition);
        final String childText1 = (String) getChild(groupPosition, childPosition);
        ViewPlaceHolder curr_holder = null;

        curr_holder = new ViewPlaceHolder();
        LayoutInflater infalInflater = (LayoutInflater) this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = infalInflater.inflate(R.layout.list_expenitemrasna, parent, false);
        curr_holder.product_name = (TextView) convertView.findViewById(R.id.callwise_product_name1);
        curr_holder.prod_rate = (EditText) convertView.findViewById(R.id.et_product_rate);
        curr_holder.prod_scheme = (EditText) convertView.findViewById(R.id.product_schemequantity1);
        curr_holder.prod_quantity = (EditText) convertView.findViewById(R.id.et_product_quantity1);
        curr_holder.prod_value = (EditText) convertView.findViewById(R.id.et_product_value1);
        curr_holder.mrp_value = (TextView) convertView.findViewById(R.id.callwise_product_mrp);
        curr_holder.et_case_product_rate = (EditText) convertView.findViewById(R.id.et_case_product_rate);
        curr_holder.et_secondary_product_rate = (EditText) convertView.findViewById(R.id.et_secondary_product_rate);
        curr_holder.et_total_product_quantity1 = (EditText) convertView.findViewById(R.id.et_total_product_quantity1);
        curr_holder.et_case_product_quantity1 = (EditText) convertView.findViewById(R.id.et_case_product_quantity1);
        curr_holder.et_secondary_product_quantity1 = (EditText) convertView.findViewById(R.id.et_secondary_product_quantity1);
        curr_holder.mProductLayout = (LinearLayout) convertView.findViewById(R.id.main_layout_prod);
        curr_holder.secondary_unit_tv = (TextView) convertView.findViewById(R.id.secondary_unit_tv);
        curr_holder.primary_unit_tv = (TextView) convertView.findViewById(R.id.primary_unit_tv);
        curr_holder.primary_rate_tv = (TextView) convertView.findViewById(R.id.primary_rate_tv);
        curr_holder.et_weight_quantity=(EditText)convertView.findViewById(R.id.et_weight_quantity);
        curr_holder.tv_weight_rate=(TextView) convertView.findViewById(R.id.tv_weight_rate);
        curr_holder.stck = (TextView) convertView.findViewById(R.id.callwise_product_stck);
        curr_holder.product_image = convertView.findViewById(R.id.product_image);
        curr_holder.product_img = convertView.findViewById(R.id.product_img1);
        curr_holder.imageview = convertView.findViewById(R.id.green_scheme_imageview);
        curr_holder.proRetailerRate = (TextView) convertView.findViewById(R.id.callwise_product_ret_rate);
        // Read from the database on every row draw. The comparison below treats an empty or
        // differently spelled result as "hide the case column".
        casePieceCode = db.getUrlList(code);

        if (!TextUtils.isEmpty(casePieceCode) && casePieceCode.equalsIgnoreCase("case_piece_view")) {

            curr_holder.primary_unit_tv.setVisibility(View.VISIBLE);
            curr_holder.et_case_product_quantity1.setVisibility(View.VISIBLE);
            curr_holder.primary_unit_tv.setText("Case\nQty");
        } else {
            curr_holder.primary_unit_tv.setVisibility(View.GONE);
            curr_holder.et_case_product_quantity1.setVisibility(View.GONE);
            curr_holder.primary_unit_tv.setText(product_type_name_primary + "\nQty");
        }

        // The value field is output only; the watchers fill it.
        curr_holder.prod_value.setEnabled(false);
        curr_holder.prod_value.setFocusable(false);
        // All three holder positions carry the same index, which is the row key used for every
        // array.
        final int rowKey = Constants.rowKey(this, groupPosition, childPosition);
        curr_holder.childposition_qty = rowKey;
        curr_holder.childposition_scheme = rowKey;
        curr_holder.childposition_value = rowKey;
        // These setText calls run before any TextWatcher is attached further down. Restoring the
        // text therefore does not recompute values or touch setA or totalMap.
        curr_holder.prod_quantity.setText(allQuntity_edit[rowKey]);
        curr_holder.et_secondary_product_quantity1.setText(allSecondaryQuntity_edit[rowKey]);
        curr_holder.et_case_product_quantity1.setText(allCaseQuntity_edit[rowKey]);
        curr_holder.prod_value.setText(alltotalvalueedit[rowKey]);
        curr_holder.et_total_product_quantity1.setText(alltotalqtyedit[rowKey]);
        curr_holder.et_weight_quantity.setText(allWeightQuantity_edit[rowKey]);

        // The colour depends only on the piece quantity text: white when it is empty or "0",
        // yellow otherwise. A row with only case or secondary quantities is drawn white again
        // after a redraw, while any edit in a watcher turns it yellow.
        if (curr_holder.prod_quantity.getText().toString().equals("") || curr_holder.prod_quantity.getText().toString().equals("0")) {
            curr_holder.mProductLayout.setBackgroundColor(ContextCompat.getColor(_context,R.color.WHITE));
        } else {
            curr_holder.mProductLayout.setBackgroundColor(ContextCompat.getColor(_context,R.color.yellow));
        }

        final ViewPlaceHolder holder = curr_holder;
        // This local shadows the imei field. It is used only as the second argument of the company
        // "50" product lookup.
        String imei = Constants.getPrefrence(_context, "DEALERID");
        String companyId = db.getCompanyId();
        {
            Cursor c;
            Cursor cursor_stat;
            try {
                pro_code = "";
                pro_name = "";
                // Company id "50" uses the two-argument product lookup with the DEALERID
                // preference; every other company id uses the name alone.
                if (companyId.equals("50")) {
                    c = db.check_product_name(childText, imei);
                } else {
                    c = db.check_product_name(childText);
                }
                if (c != null) {

                    if (c.moveToFirst()) {

                        // If several products match the name, each pass overwrites the scratch
                        // fields, so the last matching row supplies the values shown and stored.
                        do {
                            pro_code = c.getString(c.getColumnIndex("p_code"));
                            pro_name = c.getString(c.getColumnIndex("p_name"));
                            value = c.getString(c.getColumnIndex("p_value"));
                            productImage = c.getString(c.getColumnIndex("product_image"));
                            primary_unit = c.getString(c.getColumnIndex("quantity_per_case"));
                            unit = c.getString(c.getColumnIndex("quantity_per_other"));
                            product_type_name_rate_list = c.getString(c.getColumnIndex("product_type_name_rate_list"));
                            product_type_name_primary = c.getString(c.getColumnIndex("sku_product_type_name_primary"));
                            mrp = c.getString(c.getColumnIndex("mrp"));
                            case_base_price = c.getString(c.getColumnIndex("other_type_rate"));
                            case_mrp = c.getString(c.getColumnIndex("case_base_price"));
                            weight_rate=c.getString(c.getColumnIndex("retailer_weight_rate"));
                            categoryid = c.getString(c.getColumnIndex("categoryid"));
                            categoryname = c.getString(c.getColumnIndex("categoryname"));
                            focus = c.getString(c.getColumnIndex("focus"));
                            classificationId = c.getString(c.getColumnIndex("classification_id"));

                            // A null or empty rate becomes "0.0".
                            if (case_base_price == null || case_base_price.equals("")) {
                                case_base_price = "0.0";
                            }

                            // Schemes are counted per product code. A count of 0 hides the scheme
                            // icon with INVISIBLE, which keeps its space in the layout. Any other
                            // count starts the blinking animation on the icon.
                            Cursor cursor = db.getAllSchemeType(pro_code);
                            int schemecount = cursor.getCount();
                            if (schemecount == 0) {
                                curr_holder.imageview.setVisibility(View.INVISIBLE);
                            }
                            if (schemecount != 0) {
                                final Animation myAnim = AnimationUtils.loadAnimation(_context, R.anim.blinking_animation);
                                curr_holder.imageview.startAnimation(myAnim);
                                if (cursor.moveToFirst()) {
                                    do {
                                    } while (cursor.moveToNext());
                                }
                            }
                            cursor.close();

                        } while (c.moveToNext());
                    }
                    c.close();
                }

                // pro_code here is whatever the lookup above left behind. If that lookup found
                // nothing, it is empty. The cast needs the context to be
                // AddSecondaryProductRasna; any throw from here on lands in the outer catch and
                // skips the map puts below.
                cursor_stat = db.check_stock(pro_code, ((AddSecondaryProductRasna) _context).dealer_id);

                // Empty stock results give "0". With several stock rows, the loop keeps the last
                // stock_qty read.
                if (cursor_stat.getCount() != 0) {
                    if (cursor_stat.moveToFirst()) {

                        do {

                            qunty = cursor_stat.getString(cursor_stat.getColumnIndex("stock_qty"));

                        } while (cursor_stat.moveToNext());
                    }
                } else {
                    qunty = "0";
                }
                cursor_stat.close();

                // Negative stock is shown as 0. Stock text that is not a number makes parseDouble
                // throw, and the outer catch then skips everything after it for this row.
                if (Double.parseDouble(qunty) < 0) {
                    qunty = "0";
                }

                // Prices are shown with the Indian rupee sign, U+20B9, prepended to the raw string
                // from the database, for example "₹45.5".
                curr_holder.mrp_value.setText("\u20B9" + mrp);
                curr_holder.tv_weight_rate.setText("\u20B9"+weight_rate);
                curr_holder.stck.setText(qunty);
                curr_holder.product_name.setText(pro_name);
                curr_holder.product_img.setText(productImage);
                curr_holder.proRetailerRate.setText("\u20B9" + value);
                // A null array slot, meaning the row was never given a typed rate, becomes ""
                // here, and the branches below then fall back to the database price. For example,
                // row 7 never edited shows value from the lookup in prod_rate and stores the same
                // string under "7" in productratehashmap.
                String prodquantity = allQuntityRate_edit[rowKey] == null ? "" : allQuntityRate_edit[rowKey];
                String caseprodquantity = allCaseQuntityRate_edit[rowKey] == null ? "" : allCaseQuntityRate_edit[rowKey];
                String secondaryprodquantity = allSecondaryQuntityRate_edit[rowKey] == null ? "" : allSecondaryQuntityRate_edit[rowKey];
                if (prodquantity.equals("")) {
                    // The value shown in prod_rate and the value stored in productratehashmap are
                    // the same string. This keeps the quantity watchers, which read only the map,
                    // in step with the rate the user sees.
                    curr_holder.prod_rate.setText(value);
                    productratehashmap.put("" + rowKey, value);
                } else {
                    curr_holder.prod_rate.setText(allQuntityRate_edit[rowKey]);
                    productratehashmap.put("" + rowKey, allQuntityRate_edit[rowKey]);
                }
                if (secondaryprodquantity.equals("")) {
                    curr_holder.et_secondary_product_rate.setText(case_base_price);
                    secondaryproductratehashmap.put("" + rowKey, case_base_price);
                } else {
                    curr_holder.et_secondary_product_rate.setText(allSecondaryQuntity_edit[rowKey]);
                    secondaryproductratehashmap.put("" + rowKey, allSecondaryQuntity_edit[rowKey]);
                }
                if (caseprodquantity.equals("")) {
                    curr_holder.et_case_product_rate.setText(case_mrp);
                    caseproductpricehashmap.put("" + rowKey, case_mrp);
                } else {
                    curr_holder.et_case_product_rate.setText(allCaseQuntityRate_edit[rowKey]);
                    caseproductpricehashmap.put("" + rowKey, allCaseQuntityRate_edit[rowKey]);
                }

                // The quantity label is set before the fallback just below, so only the rate label
                // can show "0.0" when the type name is missing.
                curr_holder.secondary_unit_tv.setText(product_type_name_rate_list + "\nQty");
                if (product_type_name_rate_list == null || product_type_name_rate_list.equals("")) {
                    product_type_name_rate_list = "0.0";
                }
                curr_holder.primary_rate_tv.setText(product_type_name_rate_list + "\nRate");
                // The check is on the exact text "0.00". A rate of "0", "0.0" or "" leaves the
                // matching quantity field enabled.
                if (curr_holder.prod_rate.getText().toString().equals("0.00")) {
                    curr_holder.prod_quantity.setEnabled(false);
                }
                if (curr_holder.et_secondary_product_rate.getText().toString().equals("0.00")) {
                    curr_holder.et_secondary_product_quantity1.setEnabled(false);
                }
                if (curr_holder.et_case_product_rate.getText().toString().equals("0.00")) {
                    curr_holder.et_case_product_quantity1.setEnabled(false);
                }
                // These maps use the same row key, as a string, as the arrays, and
                // onGroupCollapsed reads them with it. A row that has never been drawn has no
                // entry here. At collapse its product code is then null, Integer.parseInt throws,
                // and the per-row catch skips it.
                procodehmap.put("" + rowKey, pro_code);
                prodnamehashmap.put("" + rowKey, pro_name);
                mrphashmap.put("" + rowKey, mrp);
                productunithashmap.put("" + rowKey, primary_unit);
                productsecondaryunithashmap.put("" + rowKey, unit);
                caseproductpricehashmap.put("" + rowKey, case_mrp);
                secondaryproductratehashmap.put("" + rowKey, case_base_price);
                productsecondarytypehashmap.put("" + rowKey, product_type_name_rate_list);
                product_balance_qty.put("" + rowKey, qunty);
                classificationidhashmap.put("" + rowKey, classificationId);
                categoryididhashmap.put("" + rowKey, categoryid);
                categorynameidhashmap.put("" + rowKey, categoryname);
                productfocushashmap.put("" + rowKey, focus);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // The product code is read from the map at click time, not when the row was drawn, so the
        // dialog shows the schemes for whatever code is stored under rowKey when the icon is
        // tapped.
        curr_holder.imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSchemeDialog(procodehmap.get("" + rowKey));
            }
        });

        // Copied into a final local because the productImage field is overwritten as soon as
        // another row is drawn.
        final String rowProductImage = productImage;
        curr_holder.product_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rowProductImage is the image path this row held when it was drawn.
                if (rowProductImage == null || rowProductImage.equals("") || rowProductImage.equalsIgnoreCase("na")) {
                    ToastMessage.getInstance(_context).showSmallMessage("No Image Available !!");
                } else {
                    Intent intent = new Intent(_context, WViewImageActivity.class);
                    intent.putExtra("product_img_path", rowProductImage);
                    _context.startActivity(intent);
                }
            }
        });

        // Piece quantity watcher. On each edit it stores the raw text, counts the row in setA,
        // multiplies the piece quantity by the row rate, adds the stored case and secondary values
        // for the row total, recomputes the total piece count, and refreshes data_btn from setA
        // and totalMap.
        curr_holder.prod_quantity.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                try {
                    // The raw text is stored first, so a redraw restores it even if a later parse
                    // in this block throws.
                    allQuntity_edit[holder.childposition_qty] = s.toString();
                    Log.e("Expand", "groupposition+childposition=[" + groupPosition + "][" + childPosition + "]");
                    prodqty = holder.prod_quantity.getText().toString();
                    String rastest = "" + rowKey;
                    // Any edit, clearing included, adds the row key to setA; the key is removed
                    // further down only when the text is exactly "0".
                    setA.add(rastest);
                    setSize = setA.size();
                    System.out.println(setSize);
                    holder.prod_value.setText("");
                    holder.mProductLayout.setBackgroundColor(ContextCompat.getColor(_context,R.color.yellow));
                    sch_buy = "0";
                    // For "0", this block zeroes the value and blanks the three maps, and then the
                    // non-empty branch below still runs with "0" as the quantity.
                    if ((prodqty.equals("0")) || (prodqty.equals("null")) || (prodqty.equals("")) || (prodqty == null)) {
                        alltotalvalueedit[holder.childposition_value] = "0.0";
                        valuehashmap.put("" + rowKey, "");
                        quantityhashmap.put("" + rowKey, "");
                        piecevaluehashmap.put("" + rowKey, "");
                    }
                    if (prodqty != null && !prodqty.isEmpty()) {
                        String prodrate = productratehashmap.get("" + rowKey) == null ? "0.00" : productratehashmap.get("" + rowKey);
                        double rete = Double.parseDouble(prodrate);

                        if (prodqty.equals("")) {
                            prodqty = "0";
                        }
                        int qntt = 0;
                        // Integer.parseInt rejects decimals, so typing "2.5" throws
                        // NumberFormatException here. The outer catch then skips the rest of the
                        // recalculation, while the array already holds the text.
                        qntt = Integer.parseInt(prodqty);

                        // The piece value is rate × quantity, formatted with at most two decimals.
                        // For example, a rate of 10.25 and a quantity of 3 give 30.75, shown as
                        // "30.75"; 30.749 would also become "30.75".
                        double d1 = rete * Double.parseDouble(prodqty);
                        DecimalFormat df = new DecimalFormat("#.##");
                        String pieceprodvalue = df.format(d1);
                        allpiecetotalvalueedit[holder.childposition_value] = pieceprodvalue;

                        String casevalue = casevaluehashmap.get("" + rowKey) == null ? "0.0" : casevaluehashmap.get("" + rowKey);
                        try {
                            if (casevalue.equalsIgnoreCase("null") || casevalue.isEmpty() || casevalue.equals("") || casevalue == null) {
                                casevalue = "0.0";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        pieceprodvalue = pieceprodvalue.equals("null") || pieceprodvalue.isEmpty() || pieceprodvalue.equals("") || pieceprodvalue == null ? "0.0" : pieceprodvalue;
                        String secondaryproductvalue = secondaryvaluehashmap.get("" + rowKey) == null ? "0.0" : secondaryvaluehashmap.get("" + rowKey);
                        try {
                            if (secondaryproductvalue.equalsIgnoreCase("null") || secondaryproductvalue.isEmpty() || secondaryproductvalue.equals("") || secondaryproductvalue == null) {
                                secondaryproductvalue = "0.0";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        pieceprodvalue = pieceprodvalue.equals("null") || pieceprodvalue.isEmpty() || pieceprodvalue.equals("") || pieceprodvalue == null ? "0.0" : pieceprodvalue;
                        // The row total adds the stored case value, the stored secondary value and
                        // the new piece value. For example, "240" + "0.0" + "30.75" gives 270.75,
                        // stored as "270.75" by String.valueOf.
                        Double totalvalue = Double.valueOf(casevalue) + Double.valueOf(secondaryproductvalue) + Double.valueOf(pieceprodvalue);
                        alltotalvalueedit[holder.childposition_value] = String.valueOf(totalvalue);

                        String CaseQuantityholder = casequantityhashmap.get("" + rowKey) == null ? "0" : casequantityhashmap.get("" + rowKey);
                        String secondaryproductquantity = secondaryquantityhashmap.get("" + rowKey) == null ? "0" : secondaryquantityhashmap.get("" + rowKey);
                        try {
                            if (CaseQuantityholder.equalsIgnoreCase("null") || CaseQuantityholder.isEmpty() || CaseQuantityholder.equals("") || CaseQuantityholder == null) {
                                CaseQuantityholder = "0";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (secondaryproductquantity.equalsIgnoreCase("null") || secondaryproductquantity.isEmpty() || secondaryproductquantity.equals("") || secondaryproductquantity == null) {
                                secondaryproductquantity = "0";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (prodqty.equals("null") || prodqty.isEmpty() || prodqty.equals("") || prodqty == null) {
                            prodqty = "0";
                        }
                        String productUnit = productunithashmap.get("" + rowKey);
                        productUnit = productUnit.equals("null") || productUnit.isEmpty() || productUnit.equals("") || productUnit == null ? "0" : productUnit;

                        String productsecondaryunity = productsecondaryunithashmap.get("" + rowKey);
                        productsecondaryunity = productsecondaryunity.equals("null") || productsecondaryunity.isEmpty() || productsecondaryunity.equals("") || productsecondaryunity == null ? "0" : productsecondaryunity;

                        // Total pieces equal per-case units × case quantity + per-other units ×
                        // secondary quantity + piece quantity. For example, 12 × 2 + 6 × 1 + 3 =
                        // 33.
                        Integer caseproduct = Integer.valueOf(productUnit) * Integer.valueOf(CaseQuantityholder) + (Integer.valueOf(productsecondaryunity) * Integer.valueOf(secondaryproductquantity)) + Integer.valueOf(prodqty);
                        alltotalqtyedit[holder.childposition_value] = String.valueOf(caseproduct);
                        holder.et_total_product_quantity1.setText(alltotalqtyedit[rowKey]);
                        holder.prod_value.setText(alltotalvalueedit[rowKey]);
                        holder.prod_scheme.setText(Allproscheme[rowKey]);
                        piecevaluehashmap.put("" + rowKey, pieceprodvalue);
                        valuehashmap.put("" + rowKey, String.valueOf(totalvalue));
                        quantityhashmap.put("" + rowKey, prodqty);
                        totalquantityhashmap.put("" + rowKey, String.valueOf(caseproduct));
                        // The new piece value replaces this row's entry in totalMap. The loop then
                        // sums every row's piece value, and data_btn shows that sum with at most
                        // two decimals next to the size of setA.
                        totalMap.put("" + rowKey, pieceprodvalue);
                        double sum = 0;
                        List<Map.Entry<String, String>> myList = new ArrayList<>();
                        myList = totalMap.entrySet().stream()
                                .collect(Collectors.toList());
                        System.out.println(myList);
                        for (Map.Entry<String, String> entry : totalMap.entrySet()) {
                            sum += Double.parseDouble(entry.getValue());
                        }
                        try {
                            DecimalFormat df1 = new DecimalFormat("#.##");
                            // data_btn is a static field of AddSecondaryProductRasna. If updating
                            // it throws, the catch writes a zero summary instead.
                            AddSecondaryProductRasna.data_btn.setText("Total Item Count is: " + setA.size() + "\nTotal Value  is: " + df1.format(sum));
                        } catch (Exception e) {
                            AddSecondaryProductRasna.data_btn.setText("Total Item Count is: 0\nTotal Value  is: 0");
                        }
                        if (prodqty.isEmpty()) {
                            valuehashmap.put("" + rowKey, "");
                            quantityhashmap.put("" + rowKey, "");
                            schemehashmap.put("" + rowKey, "");
                            piecevaluehashmap.put("" + rowKey, "");
                            allpiecetotalvalueedit[holder.childposition_value] = "0.0";
                            holder.prod_value.setText("");
                        } else {

                            holder.prod_value.setText(alltotalvalueedit[rowKey]);
                            holder.prod_scheme.setText(Allproscheme[rowKey]);
                            valuehashmap.put("" + rowKey, String.valueOf(totalvalue));
                            quantityhashmap.put("" + rowKey, prodqty);
                        }
                    } else {
                        holder.prod_value.setText("");
                        quantityhashmap.remove("" + rowKey);
                        valuehashmap.remove("" + rowKey);
                        piecevaluehashmap.remove("" + rowKey);
                        allpiecetotalvalueedit[holder.childposition_value] = "0.0";
                        String casevalue = casevaluehashmap.get("" + rowKey) == null ? "0.0" : casevaluehashmap.get("" + rowKey);
                        try {
                            if (casevalue.equalsIgnoreCase("null") || casevalue.isEmpty() || casevalue.equals("") || casevalue == null) {
                                casevalue = "0.0";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String secondaryproductvalue = secondaryvaluehashmap.get("" + rowKey) == null ? "0.0" : secondaryvaluehashmap.get("" + rowKey);
                        try {
                            if (secondaryproductvalue.equalsIgnoreCase("null") || secondaryproductvalue.isEmpty() || secondaryproductvalue.equals("") || secondaryproductvalue == null) {
                                secondaryproductvalue = "0.0";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String piecevaluehashmapvalue = piecevaluehashmap.get("" + rowKey) == null ? "0.0" : piecevaluehashmap.get("" + rowKey);
                        try {
                            if (piecevaluehashmapvalue.equalsIgnoreCase("null") || piecevaluehashmapvalue.isEmpty() || piecevaluehashmapvalue.equals("") || piecevaluehashmapvalue == null) {
                                piecevaluehashmapvalue = "0.0";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Double totalvalue = Double.valueOf(casevalue) + Double.valueOf(piecevaluehashmapvalue) + Double.valueOf(secondaryproductvalue);
                        holder.prod_value.setText(String.valueOf(totalvalue));
                        valuehashmap.put("" + rowKey, String.valueOf(totalvalue));
                        alltotalvalueedit[holder.childposition_value] = String.valueOf(totalvalue);
                        String CaseQuantityholder = casequantityhashmap.get("" + rowKey) == null ? "0" : casequantityhashmap.get("" + rowKey);
                        String secondaryproductquantity = secondaryquantityhashmap.get("" + rowKey) == null ? "0" : secondaryquantityhashmap.get("" + rowKey);
                        try {
                            if (CaseQuantityholder.equalsIgnoreCase("null") || casevalue.isEmpty() || casevalue.equals("") || casevalue == null) {
                                CaseQuantityholder = "0";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (secondaryproductquantity.equalsIgnoreCase("null") || secondaryproductquantity.isEmpty() || secondaryproductquantity.equals("") || secondaryproductquantity == null) {
                                secondaryproductquantity = "0";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (prodqty.equals("null") || prodqty.isEmpty() || prodqty.equals("") || prodqty == null) {
                            prodqty = "0";
                        }
                        String productUnit = productunithashmap.get("" + rowKey);
                        productUnit = productUnit.equals("null") || productUnit.isEmpty() || productUnit.equals("") || productUnit == null ? "0" : productUnit;
                        String productsecondaryunity = productsecondaryunithashmap.get("" + rowKey);
                        productsecondaryunity = productsecondaryunity.equals("null") || productsecondaryunity.isEmpty() || productsecondaryunity.equals("") || productsecondaryunity == null ? "0" : productsecondaryunity;
                        Integer caseproduct = Integer.valueOf(productUnit) * Integer.valueOf(CaseQuantityholder) + (Integer.valueOf(productsecondaryunity) * Integer.valueOf(secondaryproductquantity)) + Integer.valueOf(prodqty);
                        totalquantityhashmap.put("" + rowKey, String.valueOf(caseproduct));
                    }

                    // A piece quantity of exactly "0" takes the row out of both the item count and
                    // the value sum. An emptied field goes through the else branch above and
                    // leaves setA unchanged.
                    if (prodqty.equals("0") && setA.contains(rastest)) {
                        setA.remove(rastest);
                    }
                    if (prodqty.equals("0") && totalMap.containsKey(rastest)) {
                        totalMap.remove(rastest);
                    }
                    // The summary is rebuilt after the removals above, so the button reflects a
                    // row just set to "0". On the non-empty path, data_btn is therefore written
                    // twice in one edit.
                    double sum = 0;
                    List<Map.Entry<String, String>> myList = new ArrayList<>();
                    myList = totalMap.entrySet().stream()
                            .collect(Collectors.toList());
                    System.out.println(myList);
                    for (Map.Entry<String, String> entry : totalMap.entrySet()) {
                        sum += Double.parseDouble(entry.getValue());
                    }
                    System.out.println(sum);
                    System.out.println(setA.size());
                    try {
                        DecimalFormat df1 = new DecimalFormat("#.##");
                        AddSecondaryProductRasna.data_btn.setText("Total Item Count is: " + setA.size() + "\nTotal Value  is: " + df1.format(sum));
                    } catch (Exception e) {
                        AddSecondaryProductRasna.data_btn.setText("Total Item Count is: 0");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Secondary quantity watcher. It prices the secondary units with the row's piece rate and
        // stores the result in secondaryvaluehashmap and the row total in valuehashmap. It does
        // not update setA, totalMap or data_btn, so secondary entries do not change the summary on
        // the button.
        curr_holder.et_secondary_product_quantity1.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    allSecondaryQuntity_edit[holder.childposition_qty] = s.toString();
                    prodqty = holder.et_secondary_product_quantity1.getText().toString();
                    holder.mProductLayout.setBackgroundColor(ContextCompat.getColor(_context,R.color.yellow));
                    if(prodqty != null && !prodqty.isEmpty()){
                        String prodrate = productratehashmap.get("" + rowKey) == null ? "0.00" : productratehashmap.get("" + rowKey);
                        double rete = Double.parseDouble(prodrate);


                        if (prodqty.equals("")) {
                            prodqty = "0";
                        }
                        String unit = productunithashmap.get("" + rowKey);
                        String productsecondarytype = productsecondaryunithashmap.get("" + rowKey);
                        // The secondary value is rate × (secondary quantity × per-other units).
                        // For example, a rate of 10, 2 secondary units and 6 per other give 120,
                        // formatted "120" for the row total; the map below stores
                        // String.valueOf(d1), which is "120.0".
                        double d1 = rete * (Double.valueOf(prodqty) * Double.valueOf(productsecondarytype));
                        DecimalFormat df = new DecimalFormat("#.##");
                        String caseprodvalue = df.format(d1);
                        allcasetotalvalueedit[holder.childposition_value] = caseprodvalue;
                        String piecevalue = casevaluehashmap.get("" + rowKey) == null ? "0.0" : casevaluehashmap.get("" + rowKey);
                        try {
                            if (piecevalue.equalsIgnoreCase("null") || piecevalue.isEmpty() || piecevalue.equals("") || piecevalue == null) {
                                piecevalue = "0.0";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String piecevaluehashmapvalue = piecevaluehashmap.get("" + rowKey) == null ? "0.00" : piecevaluehashmap.get("" + rowKey);
                        try {
                            if (piecevaluehashmapvalue.equals(null) || piecevaluehashmapvalue.isEmpty() || piecevaluehashmapvalue.equals("") || piecevaluehashmapvalue == null) {
                                piecevaluehashmapvalue = "0.0";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        caseprodvalue = caseprodvalue.equals(null) || caseprodvalue.isEmpty() || caseprodvalue.equals("") || caseprodvalue == null ? "0.00" : caseprodvalue;
                        // The row total adds the stored piece value, the stored case value and the
                        // new secondary value. For example, "30.75" + "240" + "120" gives 390.75.
                        Double totalvalue = Double.valueOf(piecevaluehashmapvalue) + Double.valueOf(piecevalue) + Double.valueOf(caseprodvalue);
                        alltotalvalueedit[holder.childposition_value] = String.valueOf(totalvalue);
                        String CaseQuantityholder = casequantityhashmap.get("" + rowKey) == null ? "0" : casequantityhashmap.get("" + rowKey);
                        try {
                            if (CaseQuantityholder.equalsIgnoreCase("null") || CaseQuantityholder.isEmpty() || CaseQuantityholder.equals("") || CaseQuantityholder == null) {
                                CaseQuantityholder = "0";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String pieceholder = quantityhashmap.get("" + rowKey) == null ? "0" : quantityhashmap.get("" + rowKey);
                        try {
                            if (pieceholder.equals(null) || pieceholder.isEmpty() || pieceholder.equals("") || pieceholder == null) {
                                pieceholder = "0";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (prodqty.equals(null) || prodqty.isEmpty() || prodqty.equals("") || prodqty == null) {
                            prodqty = "0";
                        }
                        // Total pieces equal secondary quantity × per-other units + case quantity
                        // × per-case units + piece quantity. For example, 2 × 6 + 1 × 12 + 3 = 27.
                        Integer caseproduct = (Integer.valueOf(prodqty) * Integer.valueOf(productsecondarytype)) + (Integer.valueOf(CaseQuantityholder) * Integer.valueOf(unit)) + Integer.valueOf(pieceholder);
                        alltotalqtyedit[holder.childposition_value] = String.valueOf(caseproduct);
                        holder.et_total_product_quantity1.setText(String.valueOf(caseproduct));
                        holder.prod_value.setText(alltotalvalueedit[rowKey]);
                        holder.prod_scheme.setText(Allproscheme[rowKey]);
                        holder.prod_value.setText(String.valueOf(totalvalue));
                        valuehashmap.put("" + rowKey, String.valueOf(totalvalue));
                        secondaryvaluehashmap.put("" + rowKey, String.valueOf(d1));

                        secondaryquantityhashmap.put("" + rowKey, prodqty);
                        totalquantityhashmap.put("" + rowKey, String.valueOf(caseproduct));
                    }else{
                        secondaryquantityhashmap.remove("" + rowKey);
                        valuehashmap.remove("" + rowKey);
                        secondaryvaluehashmap.remove("" + rowKey);
                        totalquantityhashmap.put("" + rowKey, "");
                        String casevalue = casevaluehashmap.get("" + rowKey) == null ? "0.0" : casevaluehashmap.get("" + rowKey);
                        try {
                            if (casevalue.equalsIgnoreCase("null") || casevalue.isEmpty() || casevalue.equals("") || casevalue == null) {
                                casevalue = "0.0";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String pieceprodvalue = piecevaluehashmap.get("" + rowKey) == null ? "0.0" : piecevaluehashmap.get("" + rowKey);
                        try {
                            if (pieceprodvalue.equalsIgnoreCase("null") || pieceprodvalue.isEmpty() || pieceprodvalue.equals("") || pieceprodvalue == null) {
                                pieceprodvalue = "0.00";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                        String secondaryproductvalue = secondaryvaluehashmap.get("" + rowKey) == null ? "0.00" : secondaryvaluehashmap.get("" + rowKey);
                        try {
                            if (secondaryproductvalue.equalsIgnoreCase("null") || secondaryproductvalue.isEmpty() || secondaryproductvalue.equals("") || secondaryproductvalue == null) {
                                secondaryproductvalue = "0.00";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Double totalvalue = Double.valueOf(casevalue) + Double.valueOf(pieceprodvalue) + Double.valueOf(secondaryproductvalue);
                        holder.prod_value.setText(String.valueOf(totalvalue));
                        valuehashmap.put("" + rowKey, String.valueOf(totalvalue));
                        String CaseQuantityholder = casequantityhashmap.get("" + rowKey) == null ? "0" : casequantityhashmap.get("" + rowKey);
                        try {
                            if (CaseQuantityholder.equalsIgnoreCase("null") || CaseQuantityholder.isEmpty() || CaseQuantityholder.equals("") || CaseQuantityholder == null) {
                                CaseQuantityholder = "0";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String pieceholder = quantityhashmap.get("" + rowKey) == null ? "0" : quantityhashmap.get("" + rowKey);
                        try {
                            if (pieceholder.equals(null) || pieceholder.isEmpty() || pieceholder.equals("") || pieceholder == null) {
                                pieceholder = "0";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (prodqty.equals(null) || prodqty.isEmpty() || prodqty.equals("") || prodqty == null) {
                            prodqty = "0";
                        }
                        String productUnit = productunithashmap.get("" + rowKey);
                        String productsecondary = productsecondaryunithashmap.get("" + rowKey);
                        Integer caseproduct = (Integer.valueOf(prodqty) * Integer.valueOf(productsecondary)) + (Integer.valueOf(CaseQuantityholder) * Integer.valueOf(productUnit)) + Integer.valueOf(pieceholder);
                        alltotalqtyedit[holder.childposition_value] = String.valueOf(caseproduct);
                        totalquantityhashmap.put("" + rowKey, String.valueOf(caseproduct));
                        holder.et_total_product_quantity1.setText(String.valueOf(caseproduct));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Case quantity watcher. It mirrors the secondary watcher but multiplies by per-case units
        // and writes casequantityhashmap and casevaluehashmap. It also leaves the data_btn summary
        // alone.
        curr_holder.et_case_product_quantity1.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    allCaseQuntity_edit[holder.childposition_qty] = s.toString();
                    prodqty = holder.et_case_product_quantity1.getText().toString();

                    holder.mProductLayout.setBackgroundColor(ContextCompat.getColor(_context,R.color.yellow));
                    if(prodqty!= null && !prodqty.isEmpty()){
                        String prodrate = productratehashmap.get("" + rowKey) == null ? "0.00" : productratehashmap.get("" + rowKey);
                        double rete = Double.parseDouble(prodrate);

                        if (prodqty.equals("")) {
                            prodqty = "0";
                        }
                        String unit = productunithashmap.get("" + rowKey);
                        // The case value is rate × (case quantity × per-case units). For example,
                        // a rate of 10, 2 cases and 12 per case give 240, stored as "240" after
                        // "#.##" formatting.
                        double d1 = rete * (Double.valueOf(prodqty) * Double.valueOf(unit));
                        DecimalFormat df = new DecimalFormat("#.##");
                        String caseprodvalue = df.format(d1);

                        allcasetotalvalueedit[holder.childposition_value] = caseprodvalue;
                        String piecevalue = piecevaluehashmap.get("" + rowKey) == null ? "0.0" : piecevaluehashmap.get("" + rowKey);
                        try {
                            if (piecevalue.equals(null) || piecevalue.isEmpty() || piecevalue.equals("") || piecevalue == null) {
                                piecevalue = "0.0";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String secondaryprodvalue = secondaryvaluehashmap.get("" + rowKey) == null ? "0.00" : secondaryvaluehashmap.get("" + rowKey);
                        try {
                            if (secondaryprodvalue.equalsIgnoreCase("null") || secondaryprodvalue.isEmpty() || secondaryprodvalue.equals("") || secondaryprodvalue == null) {
                                secondaryprodvalue = "0.00";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        caseprodvalue = caseprodvalue.equals(null) || caseprodvalue.isEmpty() || caseprodvalue.equals("") || caseprodvalue == null ? "0.0" : caseprodvalue;
                        Double totalvalue = Double.valueOf(piecevalue) + Double.valueOf(caseprodvalue) + Double.valueOf(secondaryprodvalue);
                        alltotalvalueedit[holder.childposition_value] = String.valueOf(totalvalue);
                        String pieceholder = quantityhashmap.get("" + rowKey) == null ? "0" : quantityhashmap.get("" + rowKey);
                        try {
                            if (pieceholder.equals(null) || pieceholder.isEmpty() || pieceholder.equals("") || pieceholder == null) {
                                pieceholder = "0";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String CaseQuantityholder = secondaryquantityhashmap.get("" + rowKey) == null ? "0" : secondaryquantityhashmap.get("" + rowKey);
                        try {
                            if (CaseQuantityholder.equalsIgnoreCase("null") || CaseQuantityholder.isEmpty() || CaseQuantityholder.equals("") || CaseQuantityholder == null) {
                                CaseQuantityholder = "0";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (prodqty.equals(null) || prodqty.isEmpty() || prodqty.equals("") || prodqty == null) {
                            prodqty = "0";
                        }
                        String secondaryproduct = productsecondaryunithashmap.get("" + rowKey);
                        secondaryproduct = secondaryproduct.equals(null) || secondaryproduct.isEmpty() || secondaryproduct.equals("") || secondaryproduct == null ? "0" : secondaryproduct;
                        // Total pieces here use the secondary quantity map, the new case quantity
                        // and the stored piece quantity. For example, 1 × 6 + 2 × 12 + 3 = 33.
                        Integer caseproduct = (Integer.valueOf(CaseQuantityholder) * Integer.valueOf(secondaryproduct)) + (Integer.valueOf(prodqty) * Integer.valueOf(unit)) + Integer.valueOf(pieceholder);
                        alltotalqtyedit[holder.childposition_value] = String.valueOf(caseproduct);
                        holder.et_total_product_quantity1.setText(String.valueOf(caseproduct));
                        holder.prod_value.setText(alltotalvalueedit[rowKey]);
                        holder.prod_scheme.setText(Allproscheme[rowKey]);
                        holder.prod_value.setText(String.valueOf(totalvalue));
                        valuehashmap.put("" + rowKey, String.valueOf(totalvalue));

                        casevaluehashmap.put("" + rowKey, String.valueOf(caseprodvalue));
                        casequantityhashmap.put("" + rowKey, prodqty);
                        totalquantityhashmap.put("" + rowKey, String.valueOf(caseproduct));
                    }else {
                        casequantityhashmap.remove("" + rowKey);
                        valuehashmap.remove("" + rowKey);
                        casevaluehashmap.remove("" + rowKey);
                        totalquantityhashmap.put("" + rowKey, "");

                        String casevalue = casevaluehashmap.get("" + rowKey) == null ? "0.0" : casevaluehashmap.get("" + rowKey);
                        try {
                            if (casevalue.equalsIgnoreCase("null") || casevalue.isEmpty() || casevalue.equals("") || casevalue == null) {
                                casevalue = "0.0";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String pieceprodvalue = piecevaluehashmap.get("" + rowKey) == null ? "0.0" : piecevaluehashmap.get("" + rowKey);
                        try {
                            if (pieceprodvalue.equalsIgnoreCase("null") || pieceprodvalue.isEmpty() || pieceprodvalue.equals("") || pieceprodvalue == null) {
                                pieceprodvalue = "0.0";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String secondaryproductvalue = secondaryvaluehashmap.get("" + rowKey) == null ? "0.00" : secondaryvaluehashmap.get("" + rowKey);
                        try {
                            if (secondaryproductvalue.equalsIgnoreCase("null") || secondaryproductvalue.isEmpty() || secondaryproductvalue.equals("") || secondaryproductvalue == null) {
                                secondaryproductvalue = "0.00";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Double totalvalue = Double.valueOf(casevalue) + Double.valueOf(pieceprodvalue) + Double.valueOf(secondaryproductvalue);
                        holder.prod_value.setText(String.valueOf(totalvalue));
                        valuehashmap.put("" + rowKey, String.valueOf(totalvalue));
                        String pieceqty = quantityhashmap.get("" + rowKey) == null ? "0" : quantityhashmap.get("" + rowKey);
                        String secondaryqty = secondaryquantityhashmap.get("" + rowKey) == null ? "0" : secondaryquantityhashmap.get("" + rowKey);
                        try {
                            if (secondaryqty.equals(null) || secondaryqty.isEmpty() || secondaryqty.equals("") || secondaryqty == null) {
                                secondaryqty = "0";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (pieceqty.equals(null) || pieceqty.isEmpty() || pieceqty.equals("") || pieceqty == null) {
                                pieceqty = "0";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (secondaryqty.equalsIgnoreCase("null") || secondaryqty.isEmpty() || secondaryqty.equals("") || secondaryqty == null) {
                                secondaryqty = "0";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (prodqty.equals(null) || prodqty.isEmpty() || prodqty.equals("") || prodqty == null) {
                            prodqty = "0";
                        }
                        String productUnit = productunithashmap.get("" + rowKey);
                        productUnit = productUnit.equals(null) || productUnit.isEmpty() || productUnit.equals("") || productUnit == null ? "0" : productUnit;
                        String productsecondary = productsecondaryunithashmap.get("" + rowKey);
                        productsecondary = productsecondary.equals(null) || productsecondary.isEmpty() || productsecondary.equals("") || productsecondary == null ? "0" : productsecondary;

                        Integer caseproduct = (Integer.valueOf(secondaryqty) * Integer.valueOf(productsecondary)) + (Integer.valueOf(prodqty) * Integer.valueOf(productUnit)) + Integer.valueOf(pieceqty);
                        alltotalqtyedit[holder.childposition_value] = String.valueOf(caseproduct);
                        totalquantityhashmap.put("" + rowKey, String.valueOf(caseproduct));
                        holder.et_total_product_quantity1.setText(String.valueOf(caseproduct));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Rate watcher. It stores the typed rate, reprices the piece quantity with it, updates
        // this row's piece value in totalMap, and saves the rate in productratehashmap so that
        // later quantity edits on the row use it.
        curr_holder.prod_rate.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {

                    allQuntityRate_edit[holder.childposition_qty] = s.toString();
                    prodqty = holder.prod_quantity.getText().toString();
                    String rastest = "" + rowKey;
                    Log.e("Expand", "groupposition+childposition=[" + groupPosition + "][" + childPosition + "]");
                    // From here on, prodqty holds the rate text; the quantity read just above is
                    // replaced. In this watcher, rete holds the quantity.
                    prodqty = holder.prod_rate.getText().toString();
                    holder.prod_value.setText("");
                    holder.mProductLayout.setBackgroundColor(ContextCompat.getColor(_context,R.color.yellow));
                    sch_buy = "0";
                    // A rate of "0" first blanks the value and the rate entry. The non-empty
                    // branch then still runs, writes "0" as the rate, and shows the case plus
                    // secondary value. For example, stored case "240" with a piece quantity of 4
                    // gives 240.0.
                    if ((prodqty.equals("0")) || (prodqty.equals("null")) || (prodqty.equals("")) || (prodqty == null)) {
                        alltotalvalueedit[holder.childposition_value] = "0.0";
                        valuehashmap.put("" + rowKey, "");
                        productratehashmap.put("" + rowKey, "");
                        holder.prod_value.setText("0.0");
                    }
                    if (prodqty != null && !prodqty.isEmpty()) {
                        // With no quantity entry, as after a collapse, the field's quantity is
                        // taken. An empty quantity, which a quantity cleared to "0" or emptied
                        // also stores, counts as 0.
                        String prodquantity = quantityhashmap.get("" + rowKey) == null ? holder.prod_quantity.getText().toString() : quantityhashmap.get("" + rowKey);
                        if (prodquantity.isEmpty()) {
                            prodquantity = "0.00";
                        }
                        double rete = Double.parseDouble(prodquantity);

                        if (prodqty.equals("")) {
                            prodqty = "0";
                        }
                        // The piece value is quantity × rate. For example, 4 × 12.5 = 50,
                        // formatted as "50". The row total adds the stored case and secondary
                        // values to it.
                        double d1 = rete * Double.parseDouble(prodqty);
                        DecimalFormat df = new DecimalFormat("#.##");
                        String pieceprodvalue = df.format(d1);
                        // The stored case and secondary values are parsed directly. A missing or
                        // empty entry counts as 0.0, and any other text that is not numeric throws
                        // into the outer catch.
                        String casevalue = casevaluehashmap.get("" + rowKey);
                        String secondaryproductvalue = secondaryvaluehashmap.get("" + rowKey);
                        double totalvalue = d1 + (casevalue == null || casevalue.isEmpty() ? 0.0 : Double.parseDouble(casevalue))
                                + (secondaryproductvalue == null || secondaryproductvalue.isEmpty() ? 0.0 : Double.parseDouble(secondaryproductvalue));
                        alltotalvalueedit[holder.childposition_value] = String.valueOf(totalvalue);
                        // Only totalMap changes for the summary; setA is not touched, so a rate
                        // edit alters the total value but not the item count.
                        totalMap.put("" + rowKey, pieceprodvalue);
                        double sum = 0;
                        List<String> myList = new ArrayList<>();
                        System.out.println(myList);
                        for (Map.Entry<String, String> entry : totalMap.entrySet()) {
                            sum += Double.parseDouble(entry.getValue());
                        }
                        try {
                            DecimalFormat df1 = new DecimalFormat("#.##");
                            AddSecondaryProductRasna.data_btn.setText("Total Item Count is: " + setA.size() + "\nTotal Value  is: " + df1.format(sum));
                        } catch (Exception e) {
                            AddSecondaryProductRasna.data_btn.setText("Total Item Count is: 0\nTotal Value  is: 0");
                        }
                        if (prodqty.isEmpty()) {
                            valuehashmap.put("" + rowKey, "");
                            productratehashmap.put("" + rowKey, "");
                            schemehashmap.put("" + rowKey, "");
                            holder.prod_value.setText("");
                        } else {
                            holder.prod_value.setText(alltotalvalueedit[rowKey]);
                            valuehashmap.put("" + rowKey, String.valueOf(totalvalue));
                            productratehashmap.put("" + rowKey, prodqty);
                        }
                    } else {
                        holder.prod_value.setText("");
                        productratehashmap.remove("" + rowKey);
                        valuehashmap.remove("" + rowKey);
                        if (totalMap.containsKey(rastest)) {
                            totalMap.remove(rastest);
                        }
                        List<String> myList = new ArrayList<>();
                        System.out.println(myList);
                        double sum = 0;
                        for (Map.Entry<String, String> entry : totalMap.entrySet()) {
                            sum += Double.parseDouble(entry.getValue());
                        }
                        System.out.println(sum);
                        System.out.println(setA.size());
                        try {
                            DecimalFormat df1 = new DecimalFormat("#.##");
                            AddSecondaryProductRasna.data_btn.setText("Total Item Count is: " + setA.size() + "\nTotal Value  is: " + df1.format(sum));
                        } catch (Exception e) {
                            AddSecondaryProductRasna.data_btn.setText("Total Item Count is: 0");
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return convertView;
    }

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
     * Inflates a new header view on every call and sets its bold title. The icon shows the
     * collapse drawable while the group is expanded and the expand drawable otherwise.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);

        LayoutInflater infalInflater = (LayoutInflater) this._context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = infalInflater.inflate(R.layout.list_group, parent
                , false);

        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.lblListHeader);
        ImageView expchild = (ImageView) convertView.findViewById(R.id.expendicon);
        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(headerTitle);
        if (isExpanded) {
            expchild.setImageDrawable(_context.getResources().getDrawable(R.drawable.collapse));
        } else {
            expchild.setImageDrawable(_context.getResources().getDrawable(R.drawable.expand));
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

    /**
     * Writes the collapsed group's rows to the database. For each child it gathers the per-row map
     * entries under the row key, normalises missing quantities, and, when the total quantity is
     * non-zero, calls the delete and then inserts a fresh record. Afterwards it clears the piece
     * quantity and scheme maps for all rows, not just this group, and redraws the list.
     */
    @Override
    public void onGroupCollapsed(int groupPosition) {

        super.onGroupCollapsed(groupPosition);
        // The user id is read once per collapse and goes into temp_pro_uid below.
        user_id = Constants.getPrefrence(_context, "User_id");
        inserted = false;
        String header = String.valueOf(groupPosition);
        System.out.println("quantityhashmap values=======================" + quantityhashmap);
        // Only the children of the collapsed group are visited, addressed by the same row keys
        // the watchers wrote.
        for (int i = 0; i < getChildrenCount(groupPosition); i++) {
            String key = "" + Constants.rowKey(this, groupPosition, i);
            try {
                // Validation.timeUniqueId is parsed as an int two steps below; if that parse
                // throws, the catch skips this child.
                String c = Validation.timeUniqueId();
                String pro_mrp = mrphashmap.get(key);
                String mrp = mrphashmap.get(key);
                String prodcode = procodehmap.get(key);
                String pieceProdQuantity = quantityhashmap.get(key);
                String prodRate = productratehashmap.get(key);
                String caseprodratearray = caseproductpricehashmap.get(key);
                String secondaryproductratearray = secondaryproductratehashmap.get(key);
                String casequantityarray = casequantityhashmap.get(key);
                String secondaryproductquantityarray = secondaryquantityhashmap.get(key);
                String totalquantityarray = totalquantityhashmap.get(key);
                String caseproductvaluearray = casevaluehashmap.get(key);
                String secondaryproductvaluearray = secondaryvaluehashmap.get(key);
                String secondaryproductunit = productsecondaryunithashmap.get(key);
                String primaryproductunit = productunithashmap.get(key);
                String secondaryproducttypearray = productsecondarytypehashmap.get(key);
                String pieceproductvaluearray = piecevaluehashmap.get(key);
                String productName = prodnamehashmap.get(key);
                String productfocus = productfocushashmap.get(key);
                String currentDate = Validation.getDate();
                String scheme = schemehashmap.get(key);
                String stck = product_balance_qty.get(key);
                String productprices = productpricehashmap.get(key);
                String productclassification = classificationidhashmap.get(key);
                String productcategoryId = categoryididhashmap.get(key);
                String productcategoryName = categorynameidhashmap.get(key);
                val = valuehashmap.get(key);
                int proCode = Integer.parseInt(prodcode);
                int uniqueCode = Integer.parseInt(c);
                // Plain string concatenation with no separator. For example, product "15", order
                // "900" and user "3" give "159003".
                String uniqueId = prodcode + orderid + user_id;
                // A row with no total quantity entry becomes "0" and is then passed over by the
                // write check below.
                if (totalquantityarray == null || totalquantityarray == null) {
                    totalquantityarray = "0";
                }
                if (casequantityarray == null || casequantityarray == null) {
                    casequantityarray = "0";
                }
                // When a secondary quantity exists, the piece quantity is kept only if both it and
                // the rate are present and neither is "0" or "null"; otherwise it is written as
                // "0". When no secondary quantity exists, that quantity becomes "0" and the piece
                // quantity is left as found, which may be null.
                if (secondaryproductquantityarray != null) {
                    if ((pieceProdQuantity != null) && (prodRate != null) && !(pieceProdQuantity.equals("0")) && !(prodRate.equals("0")) && !(pieceProdQuantity.equals("null")) && !(prodRate.equals("null"))) {
                        val = valuehashmap.get(key);
                    } else {
                        pieceProdQuantity = "0";
                    }
                } else {
                    secondaryproductquantityarray = "0";
                }
                // Only rows whose total quantity is present and not "0" are written; every other
                // row of the group is skipped without touching the database.
                if (totalquantityarray != null && !totalquantityarray.equals("0")) {
                    // Each write is preceded by a delete call given the same table, the order id,
                    // the row key and the product code, so collapsing a group again writes the row
                    // afresh.
                    Cursor orderproductuniqueid = db.checkProducts(prodcode, orderid);
                    int count = orderproductuniqueid.getCount();
                    // The delete targets the same table as the insert below.
                    int delete = db.deleteSale_ChildData(MODULEID_137.equalsIgnoreCase("137") ? "SYNC_CAPTURESTORETABLE" : "tempdatastore", orderid, key, prodcode);
                    orderproductuniqueid.close();

                    // Some keys are put twice, such as temp_pro_case_qty, temp_pro_secondary_qty
                    // and temp_pro_baseprice. ContentValues keeps the last put, so
                    // temp_pro_secondary_qty ends up holding the secondary quantity, not the case
                    // quantity.
                    cv.put("temp_pro_child_name", productName);
                    cv.put("temp_pro_case_qty", casequantityarray);
                    cv.put("temp_pro_secondary_qty", casequantityarray);
                    cv.put("temp_pro_piece_qty", pieceProdQuantity);
                    cv.put("temp_pro_quantity_per_case", primaryproductunit);
                    cv.put("temp_pro_quantity_per_other", secondaryproductunit);
                    cv.put("temp_pro_secondary_type", secondaryproducttypearray);
                    cv.put("temp_pro_case_qty", casequantityarray);
                    cv.put("temp_pro_secondary_qty", secondaryproductquantityarray);
                    cv.put("temp_pro_case_baseprice", caseprodratearray);
                    cv.put("temp_pro_secondary_baseprice", secondaryproductratearray);
                    cv.put("temp_pro_case_rate", caseprodratearray);
                    cv.put("temp_pro_qty", totalquantityarray);
                    cv.put("temp_pro_total_qty", pieceProdQuantity);
                    cv.put("temp_pro_mrp", pro_mrp);
                    cv.put("temp_pro_baseprice", prodRate);
                    cv.put("temp_pro_baseprice", prodRate);
                    cv.put("temp_pro_total_value", val);
                    cv.put("temp_pro_case_total_value", caseproductvaluearray);
                    cv.put("temp_pro_piece_total_value", pieceproductvaluearray);
                    cv.put("temp_pro_secondary_total_value", secondaryproductvaluearray);
                    cv.put("temp_pro_scheme_product_value", val);
                    cv.put("temp_pro_scheme", scheme);
                    cv.put("temp_pro_group_id", groupPosition);
                    cv.put("temp_pro_child_id", prodcode);
                    cv.put("temp_pro_stock_value", stck);
                    cv.put("booked_order_type", "true");
                    cv.put("temp_pro_current_date", currentDate);
                    cv.put("temp_pro_grpId_childId", key);
                    cv.put("temp_pro_uid", uniqueId);
                    cv.put("temp_pro_focus", productfocus);
                    cv.put("temp_pro_category_id", productcategoryId);
                    cv.put("temp_pro_category_name", productcategoryName);
                    cv.put("temp_pro_classification_value", productclassification);
                    cv.put("remarks", remark);
                    cv.put("temp_pro_rate", prodRate);
                    cv.put("temp_pro_order_id", orderid);
                    // These casts need the context to be an AddSecondaryProductRasna. If it is
                    // not, ClassCastException is caught per row and nothing is inserted for that
                    // row.
                    cv.put("temp_pro_dealerid", ((AddSecondaryProductRasna) _context).dealer_id);
                    cv.put("temp_pro_beatid", ((AddSecondaryProductRasna) _context).beat_id);
                    cv.put("temp_pro_retailerid", ((AddSecondaryProductRasna) _context).retailer_id);
                    cv.put("retailer_name", ((AddSecondaryProductRasna) _context).retailer_name);
                    cv.put("temp_pro_current_time", Validation.getTime());
                    cv.put("temp_pro_reason_id", Constants.getPrefrence(_context, "Outlet_reason_type"));
                    cv.put("temp_pro_type_order", Constants.getPrefrence(_context, "ORDER_TYPE"));
                    cv.put("temp_pro_grpId_childId", key);
                    cv.put("delete_status", "2");

                    long pro_price_to_be_added = 0;
                    // The insert goes to the same table that the delete above targeted for this
                    // row.
                    if (MODULEID_137.equalsIgnoreCase("137")) {
                        pro_price_to_be_added = db.InsertData("SYNC_CAPTURESTORETABLE", cv, "id");
                    } else {
                        pro_price_to_be_added = db.InsertData("tempdatastore", cv, "id");
                    }
                    Log.v("iserted row", String.valueOf(pro_price_to_be_added));

                    if (pro_price_to_be_added > 0) {
                        inserted = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } if (inserted) {
            System.out.println("value inserted");
        }
        // Only these two maps are cleared. The arrays still hold the typed text, so reopening the
        // group shows the old piece quantities, and the rate watcher then takes the quantity from
        // the field because its map entry is gone.
        quantityhashmap.clear();
        schemehashmap.clear();
        notifyDataSetChanged();

    }

    /**
     * Created anew for every row draw and captured by that row's listeners. The three position
     * ints all hold the same row key, and the watchers index the arrays with them.
     */
    private static class ViewPlaceHolder {
        private TextView product_name;
        private EditText prod_rate, prod_quantity;
        private EditText prod_value;
        private EditText prod_scheme;
        TextView product_img;
        private TextView mrp_value;
        private TextView secondary_unit_tv, primary_unit_tv, primary_rate_tv, tv_weight_rate, proRetailerRate;
        CircleImageView product_image;
        private EditText et_case_product_rate, et_case_product_quantity1;
        private EditText et_total_product_quantity1;
        private EditText et_secondary_product_quantity1, et_secondary_product_rate;
        EditText et_weight_quantity;
        LinearLayout mProductLayout;
        private TextView stck;
        ImageView imageview;
        private int childposition_qty;
        private int childposition_scheme;
        private int childposition_value;

    }

    /**
     * Shows a titleless, full-width dialog listing the schemes for one product code. The lists are
     * recreated, filled by prepareListData, and handed to a SchemeAdapter; the cancel button
     * dismisses the dialog.
     */
    private void showSchemeDialog(String procode) {
        final Dialog dialog = new Dialog(_context, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.schemedialog);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(params);
        mBuyQuantity = new ArrayList<>();
        mSchemQuantity = new ArrayList<>();
        mStartDate = new ArrayList<>();
        mEndDate = new ArrayList<>();
        prepareListData(procode);

        ListView mSchemListview = (ListView) dialog.findViewById(R.id.schemeList);
        SchemeAdapter adapter = new SchemeAdapter(_context, mBuyQuantity, mStartDate, mEndDate);
        mSchemListview.setAdapter(adapter);

        Button btn = (Button) dialog.findViewById(R.id.scheme_cancel_btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Rebuilds the dialog lists from the scheme rows for procode. Each row adds buy_quantity and
     * schm_quantity joined by "+", for example "10" and "1" give "10+1", along with its start and
     * end dates at the same index. A null cursor or zero rows leaves the lists empty.
     */
    private void prepareListData(String procode) {
        mBuyQuantity.clear();
        mStartDate.clear();
        mEndDate.clear();
        Cursor cursor = db.getAllSchemeType(procode);
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    String BUY_QUANTITY = cursor.getString(cursor.getColumnIndex("buy_quantity"));
                    String SCHM_QUANTITY = cursor.getString(cursor.getColumnIndex("schm_quantity"));
                    String START_DATE = cursor.getString(cursor.getColumnIndex("start_date"));
                    String END_DATE = cursor.getString(cursor.getColumnIndex("end_date"));
                    mBuyQuantity.add(BUY_QUANTITY + "+" + SCHM_QUANTITY);
                    mStartDate.add(START_DATE);
                    mEndDate.add(END_DATE);
                } while (cursor.moveToNext());
            }
        }
        if(cursor!=null){
            cursor.close();
        }
    }

}
