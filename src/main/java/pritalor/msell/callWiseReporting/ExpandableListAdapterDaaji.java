/*
 * Binds an expandable list of product rows, grouped under header strings, in which quantities are
 * entered in pieces, secondary units and cases, and piece and case rates can be overridden.
 * getChildView looks each child's product name up in the local database, fills the row, and
 * records the product's data in per-row maps keyed by the row key. It also attaches text watchers
 * that recompute the row's value and quantity into those maps, and into arrays that keep the raw
 * field text. Collapsing a group reads the maps back for each child and writes every row with a
 * non-zero total quantity into the tempdatastore table under the order id. The context must be an
 * AddSecondaryProductDaaji, whose dealer, beat and retailer ids and static summary button are used
 * here.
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import pritalor.msell.R;
import pritalor.msell.Rasna.AddSecondaryProductDaaji;
import pritalor.msell.WViewImageActivity;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.ToastMessage;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;

public class ExpandableListAdapterDaaji extends BaseExpandableListAdapter {
    private Context _context;
    /**
     * Order id given at construction. It is stored in each saved row, used in the delete that
     * precedes each insert, and forms part of each row's unique id.
     */
    String orderid;
    private List<String> _listDataHeader; // header titles
    /**
     * Maps each header string to its product names. getChild and getChildrenCount look a group up
     * through its header, so a header with no entry here makes them throw NullPointerException.
     */
    private HashMap<String, List<String>> _listDataChild;
    private DataBaseManipulate db;
    /**
     * Raw text of each row's editable fields, indexed by row key. A row view is inflated fresh on
     * every bind, so these arrays are what puts typed text back into the new fields; the watchers
     * write them on every change.
     */
    private String[] allQuntity_edit;
    private String[] allCaseQuntity_edit;
    private String[] allSecondaryQuntity_edit;
    /**
     * Text shown in the total quantity and value fields on rebind. The value is written with
     * "%.2f", so a total of 150 is kept as "150.00".
     */
    private String[] alltotalqtyedit;
    private String[] alltotalvalueedit;
    private String[] allpiecetotalvalueedit;
    private String[] allcasetotalvalueedit;
    private String[] Allproscheme;
    /**
     * Typed rate text per row. On rebind a non-empty entry wins over the rate from the database;
     * an empty or null entry falls back to it.
     */
    private String[] allQuntityRate_edit;
    private String[] allWeightQuantity_edit;
    private String[] allCaseQuntityRate_edit;
    private String[] allSecondaryQuntityRate_edit;
    /**
     * prodqty is scratch text shared by the three quantity watchers. Each watcher sets it from its
     * own field before reading it, so no value carries from one watcher to another.
     */
    String sch_buy = "0", prodqty, sch, prodrate, sch_qty, caseprodrate, weightprodrate;
    double d1 = 0;
    String t = "0.0";
    /**
     * One ContentValues reused for every row inserted on collapse and never cleared. Every key is
     * put again before each insert, so no value from an earlier row survives into the next one.
     */
    ContentValues cv;
    /**
     * Always empty here; it is written to the remarks column of each saved row.
     */
    String remark = "";
    /**
     * Per-row state keyed by the row key as a decimal string, so row 12 is "12". Quantities,
     * values and rates are kept as text and parsed again on every use; a missing key reads as
     * null.
     */
    HashMap<String, String> quantityhashmap = new HashMap<String, String>();
    HashMap<String, String> secondaryquantityhashmap = new HashMap<String, String>();

    HashMap<String, String> casequantityhashmap = new HashMap<String, String>();
    HashMap<String, String> weightqunatityhashmap = new HashMap<String, String>();

    /**
     * Total quantity per row. onGroupCollapsed saves a row only when this value is present and not
     * "0".
     */
    HashMap<String, String> totalquantityhashmap = new HashMap<String, String>();
    /**
     * Row total: case value plus piece value plus secondary value. It is saved as both the total
     * value and the scheme product value.
     */
    HashMap<String, String> valuehashmap = new HashMap<String, String>();
    HashMap<String, String> casevaluehashmap = new HashMap<String, String>();
    HashMap<String, String> secondaryvaluehashmap = new HashMap<String, String>();
    HashMap<String, String> piecevaluehashmap = new HashMap<String, String>();
    HashMap<String, String> mrphashmap = new HashMap<String, String>();
    HashMap<String, String> casemrphashmap = new HashMap<String, String>();
    /**
     * Classification, category id and category name are filled from the product query on each bind
     * and copied unchanged into the saved row.
     */
    HashMap<String, String> classificationidhashmap = new HashMap<String, String>();
    HashMap<String, String> categoryididhashmap = new HashMap<String, String>();
    HashMap<String, String> categorynameidhashmap = new HashMap<String, String>();
    /**
     * Holds the row value read during onGroupCollapsed; it is overwritten for each child in turn.
     */
    String val = "";
    /**
     * Product code per row. The scheme icon reads it on click, and onGroupCollapsed parses it as
     * an integer, so a row without a code is not saved.
     */
    HashMap<String, String> procodehmap = new HashMap<String, String>();
    HashMap<String, String> schemehashmap = new HashMap<String, String>();
    HashMap<String, String> prodnamehashmap = new HashMap<String, String>();
    /**
     * Stock shown for the row, after negatives are clamped to "0"; it is saved as the stock value.
     */
    HashMap<String, String> product_balance_qty = new HashMap<String, String>();
    HashMap<String, String> productpricehashmap = new HashMap<String, String>();
    HashMap<String, String> caseproductpricehashmap = new HashMap<String, String>();
    /**
     * Piece rate per row. It is seeded from the database on bind, replaced by the rate watcher,
     * and read by the quantity watchers, which price at 0.0 when it is missing.
     */
    HashMap<String, String> productratehashmap = new HashMap<String, String>();
    HashMap<String, String> secondaryproductratehashmap = new HashMap<String, String>();
    /**
     * quantity_per_case and quantity_per_other for each row, as text. The secondary watcher
     * multiplies by both with Integer.valueOf, so only whole-number text lets it finish.
     */
    HashMap<String, String> productunithashmap = new HashMap<String, String>();
    HashMap<String, String> productsecondaryunithashmap = new HashMap<String, String>();
    HashMap<String, String> productsecondarytypehashmap = new HashMap<String, String>();
    HashMap<String, String> productfocushashmap = new HashMap<String, String>();


    int freeqty;
    /**
     * Stock text from the last row returned by the stock query, or "0" when there is none.
     */
    private String qunty = "";
    /**
     * Product fields read from the cursor in getChildView. They are instance fields overwritten on
     * each bind, so if the product query returns no row they keep the previously bound row's
     * values.
     */
    private String pro_code = "", pro_name = "", value = "0.0", scheme = "", mrp = "";
    private String classificationId = "";
    DecimalFormat dc = new DecimalFormat("##.##");
    /**
     * Set true when any insert on collapse returns an id above 0; it only controls a log line.
     */
    boolean inserted = false;
    private String primary_unit = "";
    /**
     * Filled from the other_type_rate column and used as the default secondary rate. case_mrp is
     * filled from the case_base_price column and used as the default case rate.
     */
    private String case_base_price = "";
    private String case_mrp = "";
    private String unit = "";
    private String product_type_name_rate_list = "";
    private String product_type_name_primary = "";
    String retailerRate="";
    String weight_rate="";
    String weightQty="";
    /**
     * Piece value per row key, written only by the piece-quantity watcher. Its sum is the value
     * shown on the summary button, so case and secondary values are not part of that figure.
     */
    HashMap<String, String> totalMap = new HashMap<>();
    /**
     * Row keys whose piece quantity field has been edited; its size is the item count on the
     * summary button. A key leaves the set only when that field is cleared or set to "0".
     */
    HashSet<String> setA = new HashSet<String>();
    int setSize = 0;
    /**
     * Setting key passed to db.getUrlList on each bind; a stored value of case_piece_view shows
     * the case column.
     */
    String code = "CASE PIECE VIEW";
    String casePieceCode = "";
    private String productImage;
    private String focus;

    private String categoryid;

    private String categoryname;

    private String imei;

    /**
     * Read from preferences at the start of each collapse and appended to the unique id of every
     * saved row.
     */
    private String user_id;

    /**
     * All twelve arrays have 99999 slots, so any row key below 99999 can index them. The
     * maps grow only as rows are bound or edited.
     */
    public ExpandableListAdapterDaaji(Context context,
                                      List<String> listDataHeader,
                                      HashMap<String, List<String>> listChildData,String orderid,String imei) {
        this.orderid = orderid;
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        // Every query, delete and insert in this class goes through this one DataBaseManipulate.
        db = new DataBaseManipulate(context);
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
        // Created once here and reused across all collapses.
        cv = new ContentValues();

    }

    /**
     * Looks the header up by group position, then the product name by child position. Positions
     * out of range throw from the lists.
     */
    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .get(childPosititon);
    }


    /**
     * Only the child position is returned, so ids repeat across groups; hasStableIds returns false
     * to match.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }


    /**
     * Builds one product row. It inflates a new view on every call instead of reusing convertView,
     * so each bind gets a new holder and a new set of watchers, and the arrays put the typed text
     * back. Stored text is set into the fields before the watchers are added, so restoring it does
     * not run the calculations again.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             final boolean isLastChild, View convertView, final ViewGroup parent) {

        final String childText = (String) getChild(groupPosition, childPosition);
        // The product name is the lookup key for the product query.
        final String child = (String) getChild(groupPosition, childPosition);

        final ViewPlaceHolder holder = new ViewPlaceHolder();

        LayoutInflater infalInflater = (LayoutInflater) this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = infalInflater.inflate(R.layout.list_expenitmdaaji, parent, false);

        holder.product_name = (TextView) convertView.findViewById(R.id.callwise_product_name1);

        holder.prod_rate = (EditText) convertView.findViewById(R.id.et_product_rate);

        holder.prod_scheme = (EditText) convertView.findViewById(R.id.product_schemequantity1);

        holder.prod_quantity = (EditText) convertView.findViewById(R.id.et_product_quantity1);

        holder.prod_value = (EditText) convertView.findViewById(R.id.et_product_value1);

        holder.mrp_value = (TextView) convertView.findViewById(R.id.callwise_product_mrp);

        holder.et_case_product_rate = (EditText) convertView.findViewById(R.id.et_case_product_rate);
        holder.et_secondary_product_rate = (EditText) convertView.findViewById(R.id.et_secondary_product_rate);

        holder.et_total_product_quantity1 = (EditText) convertView.findViewById(R.id.et_total_product_quantity1);

        holder.et_case_product_quantity1 = (EditText) convertView.findViewById(R.id.et_case_product_quantity1);

        holder.et_secondary_product_quantity1 = (EditText) convertView.findViewById(R.id.et_secondary_product_quantity1);

        holder.mProductLayout = (LinearLayout) convertView.findViewById(R.id.main_layout_prod);

        holder.secondary_unit_tv = convertView.findViewById(R.id.secondary_unit_tv);
        holder.primary_unit_tv = convertView.findViewById(R.id.primary_unit_tv);

        holder.primary_rate_tv = convertView.findViewById(R.id.primary_rate_tv);

        holder.et_weight_quantity = convertView.findViewById(R.id.et_weight_quantity);
        holder.tv_weight_rate = convertView.findViewById(R.id.tv_weight_rate);

        holder.stck = (TextView) convertView.findViewById(R.id.callwise_product_stck);


        holder.product_image =convertView.findViewById(R.id.product_image);

        holder.product_img =convertView.findViewById(R.id.product_img1);

        holder.imageview = (ImageView) convertView.findViewById(R.id.green_scheme_imageview);

        holder.proRetailerRate = convertView.findViewById(R.id.callwise_product_ret_rate);

        // Read again on every bind, so a change to the stored setting shows on the next rebind.
        casePieceCode = db.getUrlList(code);

        // Only a stored value equal to case_piece_view, in any case, shows the case quantity field
        // with a "Case\nQty" label. Otherwise the field is hidden and the label uses
        // product_type_name_primary, which at this point still holds the previously bound row's
        // value, or "" on the first bind.
        if ((!TextUtils.isEmpty(casePieceCode)) && (casePieceCode.equalsIgnoreCase("case_piece_view")))  {
            holder.primary_unit_tv.setVisibility(View.VISIBLE);
            holder.et_case_product_quantity1.setVisibility(View.VISIBLE);
            holder.primary_unit_tv.setText("Case\nQty");
        } else {
            holder.primary_unit_tv.setVisibility(View.GONE);
            holder.et_case_product_quantity1.setVisibility(View.GONE);
            holder.primary_unit_tv.setText(product_type_name_primary + "\nQty");
        }

        // The value field is read-only; only the watchers write into it.
        holder.prod_value.setEnabled(false);
        holder.prod_value.setFocusable(false);


        // The row key is the row's number in the whole list: the children of the groups before
        // it, plus its child position. As a string it keys every HashMap in this class, and it
        // indexes the 99999-slot arrays.
        final int rowKey = Constants.rowKey(this, groupPosition, childPosition);
        // All three positions equal the row key; the watchers write the arrays through them.
        holder.childposition_qty = rowKey;
        holder.childposition_scheme = rowKey;
        holder.childposition_value = rowKey;
        holder.prod_quantity.setText(allQuntity_edit[rowKey]);

        holder.et_secondary_product_quantity1.setText(allSecondaryQuntity_edit[rowKey]);

        holder.et_case_product_quantity1.setText(allCaseQuntity_edit[rowKey]);

        holder.prod_value.setText(alltotalvalueedit[rowKey]);

        holder.et_total_product_quantity1.setText(alltotalqtyedit[rowKey]);
        holder.et_weight_quantity.setText(allWeightQuantity_edit[rowKey]);

        String quantity = holder.prod_quantity.getText().toString();
        String weight_quantity = holder.et_weight_quantity.getText().toString();

        // An empty or "0" piece quantity gives a white row; any other text, including a
        // non-number, gives yellow. Each watcher also turns the row yellow on any edit.
        if (quantity.equals("") || quantity.equals("0")) {
            holder.mProductLayout.setBackgroundColor(ContextCompat.getColor(_context, R.color.WHITE));
        } else {
            holder.mProductLayout.setBackgroundColor(ContextCompat.getColor(_context, R.color.yellow));
        }

        String dealerId = Constants.getPrefrence(_context, "DEALERID");

        // This call sits outside the try. A null company id throws at the equals below, and the
        // catch then skips the rest of the binding, while the listeners further down are still
        // attached.
        String company_id = db.getCompanyId();

        try {

            Cursor cusr = null;

            // A company id of "50" uses the query that also takes the dealer id from preferences;
            // every other id searches by product name alone.
            if (company_id.equals("50")) {
                cusr = db.check_product_name(child,dealerId);
            } else {
                cusr = db.check_product_name(child);

            }

            if (cusr != null) {
                if (cusr.moveToFirst()) {

                    // Every matching row overwrites the same fields, so when several rows match,
                    // the last one wins.
                    do {
                        pro_code = cusr.getString(cusr
                                .getColumnIndex("p_code"));
                        pro_name = cusr.getString(cusr
                                .getColumnIndex("p_name"));
                        value = cusr.getString(cusr
                                .getColumnIndex("p_value"));

                        productImage = cusr.getString(cusr
                                .getColumnIndex("product_image"));

                        // primary_unit comes from quantity_per_case and unit from
                        // quantity_per_other; both are stored per row for the watchers and the
                        // saved row.
                        primary_unit = cusr.getString(cusr
                                .getColumnIndex("quantity_per_case"));
                        unit = cusr.getString(cusr
                                .getColumnIndex("quantity_per_other"));

                        product_type_name_rate_list = cusr.getString(cusr
                                .getColumnIndex("product_type_name_rate_list"));

                        product_type_name_primary = cusr.getString(cusr
                                .getColumnIndex("sku_product_type_name_primary"));

                        mrp = cusr.getString(cusr
                                .getColumnIndex("mrp"));

                        case_base_price = cusr.getString(cusr
                                .getColumnIndex("other_type_rate"));

                        case_mrp = cusr.getString(cusr
                                .getColumnIndex("case_base_price"));

                        weight_rate = cusr.getString(cusr
                                .getColumnIndex("retailer_weight_rate"));

                        categoryid = cusr.getString(cusr
                                .getColumnIndex("categoryid"));

                        categoryname = cusr.getString(cusr
                                .getColumnIndex("categoryname"));

                        focus = cusr.getString(cusr
                                .getColumnIndex("focus"));

                        classificationId = cusr.getString(cusr
                                .getColumnIndex("classification_id"));


                        // A null or empty other_type_rate becomes "0.0", so the secondary rate
                        // field and map get a number that parses.
                        if (case_base_price == null || case_base_price.equals("")) {

                            case_base_price = "0.0";

                        }


                        // Scheme rows for this product. With none the icon is made INVISIBLE,
                        // which keeps its space in the layout; with any, it blinks.
                        Cursor schcusr = db.getAllSchemeType(pro_code);

                        int scheme_count = schcusr.getCount();

                        if (scheme_count == 0) {

                            holder.imageview.setVisibility(View.INVISIBLE);
                        }

                        if (scheme_count != 0) {

                            Animation anim = AnimationUtils.loadAnimation(_context, R.anim.blinking_animation);
                            holder.imageview.startAnimation(anim);

                            if (schcusr.moveToFirst()) {
                                do {


                                } while (schcusr.moveToNext());

                            }

                        }

                        schcusr.close();
                    } while (cusr.moveToNext());

                }

                cusr.close();

            }

            // The dealer id here comes from the hosting activity, not from preferences; any other
            // kind of context throws ClassCastException, and the catch skips the rest of the
            // binding.
            Cursor stck_cusr = db.check_stock(pro_code, ((AddSecondaryProductDaaji) _context).dealer_id);


            if (stck_cusr.getCount() != 0) {
                if (stck_cusr.moveToFirst()) {

                    do {

                        qunty = stck_cusr.getString(stck_cusr
                                .getColumnIndex("stock_qty"));


                    } while (stck_cusr.moveToNext());
                }

                stck_cusr.close();
            } else {

                stck_cusr.close();
                qunty = "0";
            }

            // Stock text that is not a number throws here. The catch below then skips everything
            // after it, including filling the per-row maps, so that row cannot be saved on
            // collapse.
            if ((Double.parseDouble(qunty)) < 0) {
                qunty = "0";
            }

            // mrp, weight rate and retailer rate are shown with a rupee sign prefixed to the raw
            // text; a null value shows as "₹null".
            holder.mrp_value.setText("₹" + mrp);

            holder.tv_weight_rate.setText("₹" + weight_rate);

            holder.stck.setText(qunty);
            holder.product_name.setText(pro_name);

            // The image URL is Variables.image_url followed by the stored file name; no_image is
            // shown while loading and when loading fails.
            Picasso.with(_context)
                    .load(Variables.image_url + productImage)
                    .placeholder(R.drawable.no_image)
                    .error(R.drawable.no_image)
                    .into(holder.product_image);

            // The image path is kept as text in the row so that the name's click handler can read
            // it back later.
            holder.product_img.setText(productImage);

            holder.proRetailerRate.setText("₹" + value);

            // Null array entries become "", so an untouched row takes the database rates below.
            String temp = allQuntityRate_edit[rowKey] == null ? "" : allQuntityRate_edit[rowKey];
            String temp1 = allCaseQuntityRate_edit[rowKey] == null ? "" : allCaseQuntityRate_edit[rowKey];
            String temp2 = allSecondaryQuntityRate_edit[rowKey] == null ? "" : allSecondaryQuntityRate_edit[rowKey];

            // The piece rate map is seeded here as well as the field, so the quantity watchers can
            // price a row before its rate is ever edited.
            if (temp.equals("")) {
                holder.prod_rate.setText(value);
                productratehashmap.put("" + rowKey, value);
            } else {
                holder.prod_rate.setText(allQuntityRate_edit[rowKey]);
                productratehashmap.put("" + rowKey, allQuntityRate_edit[rowKey]);
            }

            // An empty secondary entry takes case_base_price. The unconditional put of
            // case_base_price in the per-row block below replaces whatever this branch stores in
            // the map.
            if (temp2.equals("")) {
                holder.et_secondary_product_rate.setText(case_base_price);
                secondaryproductratehashmap.put("" + rowKey, case_base_price);

            } else {
                holder.et_secondary_product_rate.setText(allSecondaryQuntity_edit[rowKey]);
                secondaryproductratehashmap.put("" + rowKey, allSecondaryQuntity_edit[rowKey]);

            }

            // An empty case rate entry takes case_mrp, which was read from the case_base_price
            // column.
            if (temp1.equals("")) {
                holder.et_case_product_rate.setText(case_mrp);
                caseproductpricehashmap.put("" + rowKey, case_mrp);
            } else {
                holder.et_case_product_rate.setText(allCaseQuntityRate_edit[rowKey]);
                caseproductpricehashmap.put("" + rowKey, allCaseQuntityRate_edit[rowKey]);
            }


            // The secondary label uses the raw name, so a null one shows as "null\nQty". The "0.0"
            // substitution after it only reaches the rate label and the stored secondary type.
            holder.secondary_unit_tv.setText(product_type_name_rate_list + "\nQty");

            if (product_type_name_rate_list == null || product_type_name_rate_list.equals("")) {
                product_type_name_rate_list = "0.0";
            }

            holder.primary_rate_tv.setText(product_type_name_rate_list + "\nRate");


            // Only the exact text "0.00" disables the matching quantity field; a rate of "0" or
            // "0.0" leaves it enabled.
            if (holder.prod_rate.getText().toString().equals("0.00")) {
                holder.prod_quantity.setEnabled(false);
            }

            if (holder.et_secondary_product_rate.getText().toString().equals("0.00")) {
                holder.et_secondary_product_quantity1.setEnabled(false);
            }

            if (holder.et_case_product_rate.getText().toString().equals("0.00")) {

                holder.et_case_product_quantity1.setEnabled(false);
            }

            // These puts run only when every step above succeeded. An earlier exception leaves the
            // row with no code, and onGroupCollapsed then skips it because Integer.parseInt of
            // null throws.
            procodehmap.put("" + rowKey, pro_code);
            prodnamehashmap.put("" + rowKey, pro_name);
            mrphashmap.put("" + rowKey, mrp);
            productunithashmap.put("" + rowKey, primary_unit);
            productsecondaryunithashmap.put("" + rowKey, unit);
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

        // The product code is read from the map at click time, not captured at bind time.
        holder.imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSchemeDialog(procodehmap.get("" + rowKey));
            }
        });

        // Opens the image viewer only for a path that is neither empty nor "na"; otherwise a short
        // message is shown.
        holder.product_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String imgPath = holder.product_img.getText().toString();

                if (!imgPath.equals("") && !imgPath.equalsIgnoreCase("na")
                        && imgPath != null) {
                    Intent imgItt = new Intent(_context, WViewImageActivity.class);
                    imgItt.putExtra("product_img_path", imgPath);
                    _context.startActivity(imgItt);
                } else {
                    ToastMessage.getInstance(_context).showSmallMessage("No Image Available !!");
                }
            }
        });


        // Main Quantity
        holder.prod_quantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Piece quantity edit. It prices the pieces at the row's piece rate, adds the stored
            // case and secondary values, and refreshes the summary button. Example: rate 12.5 and
            // "4" give piece value "50"; with a stored case value of "100" and no secondary value
            // the row shows "150.00", and with 2 stored cases the total quantity is 6.
            @Override
            public void afterTextChanged(Editable s) {
                try {

                    // The raw text is stored first, so it survives a rebind even when parsing
                    // below throws.
                    allQuntity_edit[holder.childposition_qty] = s.toString();

                    Log.e("Expand", "groupposition+childposition=" + "[" + groupPosition + "][" + childPosition + "]");

                    prodqty = holder.prod_quantity.getText().toString();

                    String stringgp = "" + rowKey;

                    // Any edit adds the key, clearing included; the "0" checks at the end take it
                    // back out.
                    setA.add(stringgp);
                    setSize = setA.size();
                    System.out.println(setSize);


                    holder.prod_value.setText("");
                    holder.mProductLayout.setBackgroundColor(ContextCompat.getColor(_context, R.color.yellow));

                    sch_buy = "0";

                    // An empty or "0" field first sets the value, quantity and piece maps to "". A
                    // "0" is non-empty and so still runs through the branch below, which stores it
                    // again.
                    if (prodqty.equals("0") || prodqty.equals("null") || prodqty.equals("") || prodqty == null) {

                        alltotalvalueedit[holder.childposition_value] = "0.0";

                        valuehashmap.put("" + rowKey, "");
                        quantityhashmap.put("" + rowKey, "");
                        piecevaluehashmap.put("" + rowKey, "");


                    }


                    if (prodqty != null && !prodqty.isEmpty()) {

                        String stringprice = productratehashmap.get("" + rowKey);

                        if (stringprice == null) {

                            stringprice = "0.0";
                        }

                        double price = Double.parseDouble(stringprice);

                        if (prodqty.equals("")) {

                            prodqty = "0";
                        }

                        // Text that is not a whole number, such as "2.5", throws here. The outer
                        // catch then leaves the maps at their previous values; only the array and
                        // the item set have changed, and the value field stays blank.
                        Integer.parseInt(prodqty);

                        double totalpieceprice = price * Double.parseDouble(prodqty);

                        // "#.##" drops trailing zeros, so 50.0 becomes "50" and 7.5 stays "7.5".
                        DecimalFormat df = new DecimalFormat("#.##");

                        String totalprice = df.format(totalpieceprice);

                        allpiecetotalvalueedit[holder.childposition_value] = totalprice;

                        String casedata = casevaluehashmap.get("" + rowKey);

                        // A missing case value makes equalsIgnoreCase throw NullPointerException,
                        // and the catch turns it into "0.0"; the same pattern recurs for every map
                        // read in these watchers.
                        try {

                            if (casedata.equalsIgnoreCase("null") || casedata.isEmpty() || (casedata.equals("") || casedata == null)) {

                                casedata = "0.0";

                            }
                        } catch (Exception e) {

                            e.printStackTrace();

                            casedata = "0.0";
                        }

                        if (totalprice.equals("null") || totalprice.isEmpty() || (totalprice.equals("") || totalprice == null)) {

                            totalprice = "0.0";
                        }

                        String casedata1 = secondaryvaluehashmap.get("" + rowKey);

                        try {

                            if (casedata1.equalsIgnoreCase("null") || casedata1.isEmpty() || (casedata1.equals("") || casedata1 == null)) {

                                casedata1 = "0.0";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            casedata1 = "0.0";
                        }

                        Double total = (Double.valueOf(casedata) + Double.valueOf(casedata1) + Double.valueOf(totalprice));

                        alltotalvalueedit[holder.childposition_value] = String.format("%.2f", total);

                        String caseqty = casequantityhashmap.get("" + rowKey);
                        String secondqty = secondaryquantityhashmap.get("" + rowKey);

                        try {

                            if (caseqty.equalsIgnoreCase("null") || caseqty.isEmpty() || (caseqty.equals("") || caseqty == null)) {

                                caseqty = "0";
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            caseqty = "0";
                        }
                        try {

                            if (secondqty.equalsIgnoreCase("null") || secondqty.isEmpty() || (secondqty.equals("") || secondqty == null)) {

                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        if (prodqty.equals("null") || prodqty.isEmpty() || prodqty.equals("") || prodqty == null) {

                            prodqty = "0";
                        }

                        // a missing unit throws here and skips the rest of the update
                        String caseunit = productunithashmap.get("" + rowKey);

                        if (caseunit.equals("null") || caseunit.isEmpty() || (caseunit.equals("") || caseunit == null)) {

                        }

                        String secondaryunit = productsecondaryunithashmap.get("" + rowKey);

                        if (secondaryunit.equals("null") || secondaryunit.isEmpty() || (secondaryunit.equals("") || secondaryunit == null)) {

                        }

                        // Cases and pieces are added as plain counts here, with no units applied:
                        // 2 cases and 5 pieces give 7.
                        int totalquantity = (Integer.valueOf(caseqty)) + (Integer.valueOf(prodqty));

                        alltotalqtyedit[holder.childposition_value] = String.valueOf(totalquantity);

                        holder.et_total_product_quantity1.setText(alltotalqtyedit[rowKey]);
                        holder.prod_value.setText(alltotalvalueedit[rowKey]);
                        String scheme = Allproscheme[rowKey];
                        holder.prod_scheme.setText(scheme);
                        piecevaluehashmap.put("" + rowKey, totalprice);
                        valuehashmap.put("" + rowKey, String.valueOf(total));
                        quantityhashmap.put("" + rowKey, prodqty);
                        totalquantityhashmap.put("" + rowKey, String.valueOf(Integer.valueOf(totalquantity)));

                        // Only the piece value goes into totalMap, so the summary button sums
                        // piece values across rows.
                        totalMap.put("" + rowKey, totalprice);

                        ArrayList<Map.Entry<String, String>> maplist2 = new ArrayList<>();
                        maplist2 = (ArrayList<Map.Entry<String, String>>) totalMap.entrySet().stream().collect(Collectors.toList());
                        System.out.println(maplist2);

                        // Sums every row's piece value; a stored value that does not parse throws
                        // into the outer catch before the button is updated.
                        Iterator it = totalMap.entrySet().iterator();

                        double total_map2 = 0;
                        while (it.hasNext()) {
                            Map.Entry pair = (Map.Entry) it.next();
                            double a = (Double.parseDouble((String) pair.getValue()));
                            total_map2 = total_map2 + a;
                        }


                        try {

                            DecimalFormat format = new DecimalFormat("#.##");

                            // data_btn is a static view on AddSecondaryProductDaaji; if setting it
                            // fails, the catch shows zero count and zero value.
                            AddSecondaryProductDaaji.data_btn.setText("Total Item Count is: " + setA.size() + "\n" + "Total Value " + " is: " + format.format(total_map2));

                        } catch (Exception e) {
                            AddSecondaryProductDaaji.data_btn.setText("Total Item Count is: " + 0 + "\n" + "Total Value " + " is: " + 0);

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

                            scheme = Allproscheme[rowKey];

                            holder.prod_scheme.setText(scheme);

                            valuehashmap.put("" + rowKey, String.valueOf(total));
                            quantityhashmap.put("" + rowKey, prodqty);
                        }

                    } else {

                        holder.prod_value.setText("");

                        quantityhashmap.remove("" + rowKey);
                        valuehashmap.remove("" + rowKey);
                        piecevaluehashmap.remove("" + rowKey);
                        allpiecetotalvalueedit[holder.childposition_value] = "0.0";

                        String casedata = casevaluehashmap.get("" + rowKey);
                        String casedata1 = secondaryvaluehashmap.get("" + rowKey);

                        String caseprod = "0.0";

                        try {

                            if (casedata.equalsIgnoreCase("null") || casedata.isEmpty() || (casedata.equals("") || casedata == null)) {

                                casedata = "0.0";

                            }
                        } catch (Exception e) {

                            e.printStackTrace();

                            casedata = "0.0";
                        }

                        try {

                            if (casedata1.equalsIgnoreCase("null") || casedata1.isEmpty() || (casedata1.equals("") || casedata1 == null)) {

                                casedata1 = "0.0";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            casedata1 = "0.0";
                        }

                        // The piece value was removed just above, so this read is null and
                        // caseprod stays "0.0".
                        String stringm = piecevaluehashmap.get("" + rowKey);

                        try {

                            if (stringm.equalsIgnoreCase("null") || stringm.isEmpty() || (stringm.equals("") || stringm == null)) {

                                stringm = "0.0";
                            } else {
                                caseprod = stringm;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Double total = (Double.valueOf(casedata) + Double.valueOf(caseprod) + Double.valueOf(casedata1));

                        holder.prod_value.setText(String.valueOf(total));

                        valuehashmap.put("" + rowKey, String.valueOf(total));

                        alltotalvalueedit[holder.childposition_value] = String.format("%.2f", total);

                        String caseqty = casequantityhashmap.get("" + rowKey);
                        String secondqty = secondaryquantityhashmap.get("" + rowKey);

                        try {

                            if (caseqty.equalsIgnoreCase("null") || casedata.isEmpty() || (casedata.equals("") || casedata == null)) {

                                caseqty = "0";
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            caseqty = "0";
                        }
                        try {

                            if (secondqty.equalsIgnoreCase("null") || secondqty.isEmpty() || (secondqty.equals("") || secondqty == null)) {

                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        // An empty field ends up as "0" here, which lets the checks below drop the
                        // row from the item set and totalMap.
                        if (prodqty.equals("null") || prodqty.isEmpty() || prodqty.equals("") || prodqty == null) {

                            prodqty = "0";
                        }

                        String caseunit = productunithashmap.get("" + rowKey);

                        if (caseunit.equals("null") || caseunit.isEmpty() || (caseunit.equals("") || caseunit == null)) {

                        }

                        String secondaryunit = productsecondaryunithashmap.get("" + rowKey);

                        if (secondaryunit.equals("null") || secondaryunit.isEmpty() || (secondaryunit.equals("") || secondaryunit == null)) {

                        }

                        // With no pieces left, the total quantity is the stored case count alone.
                        int totalquantity = (Integer.valueOf(caseqty)) + (Integer.valueOf(prodqty));

                        totalquantityhashmap.put("" + rowKey, String.valueOf(Integer.valueOf(totalquantity)));

                    }

                    // Reached with "0" either when "0" was typed or when the field was cleared.
                    // Example: clearing a row that showed "4" removes its key, and the button
                    // count drops by one.
                    if (prodqty.equals("0") && setA.contains(stringgp)) {
                        setA.remove(stringgp);

                    }

                    if (prodqty.equals("0") && totalMap.containsKey(stringgp)) {

                        totalMap.remove(stringgp);
                    }


                    // The button is recomputed after the removals, so it reflects the row's exit
                    // from totalMap.
                    ArrayList<Map.Entry<String, String>> maplist2 = new ArrayList<>();
                    maplist2 = (ArrayList<Map.Entry<String, String>>) totalMap.entrySet().stream().collect(Collectors.toList());
                    System.out.println(maplist2);

                    Iterator it = totalMap.entrySet().iterator();

                    double total_map2 = 0;
                    while (it.hasNext()) {
                        Map.Entry pair = (Map.Entry) it.next();
                        double a = (Double.parseDouble((String) pair.getValue()));
                        total_map2 = total_map2 + a;

                    }
                    System.out.println(total_map2);
                    System.out.println(setA.size());


                    try {

                        DecimalFormat df = new DecimalFormat("#.##");

                        AddSecondaryProductDaaji.data_btn.setText("Total Item Count is: " + setA.size() + "\n" + "Total Value " + " is: " + df.format(total_map2));

                    } catch (Exception e) {
                        AddSecondaryProductDaaji.data_btn.setText("Total Item Count is: " + 0);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Secondary Quantity
        holder.et_secondary_product_quantity1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Secondary-unit quantity edit. Each unit is converted to pieces with
            // quantity_per_other and priced at the piece rate. Example: 2 units at 6 per unit are
            // 12 pieces, which at rate 10 give 120. The count is 12 plus cases times
            // quantity_per_case plus the piece quantity. This watcher does not touch totalMap or
            // the summary button.
            @Override
            public void afterTextChanged(Editable s) {
                try {

                    allSecondaryQuntity_edit[holder.childposition_qty] = s.toString();

                    prodqty = holder.et_secondary_product_quantity1.getText().toString();


                    holder.mProductLayout.setBackgroundColor(ContextCompat.getColor(_context, R.color.yellow));


                    if (prodqty != null && !prodqty.isEmpty()) {

                        String stringprice = productratehashmap.get("" + rowKey);

                        if (stringprice == null) {

                            stringprice = "0.0";
                        }

                        double price = Double.parseDouble(stringprice);

                        if (prodqty.equals("")) {

                            prodqty = "0";
                        }

                        String caseunit = productunithashmap.get("" + rowKey);

                        String secondqty = productsecondaryunithashmap.get("" + rowKey);
                        // A missing quantity_per_other makes Double.valueOf throw, and the outer
                        // catch skips the whole update.
                        double pieces = Double.valueOf(prodqty) * (Double.valueOf(secondqty));

                        double totalpieceprice = price * pieces;

                        DecimalFormat df = new DecimalFormat("#.##");

                        String totalprice = df.format(totalpieceprice);

                        allcasetotalvalueedit[holder.childposition_value] = totalprice;

                        String stringprice1 = casevaluehashmap.get("" + rowKey);

                        try {

                            if (stringprice1.equalsIgnoreCase("null") || stringprice1.isEmpty() || (stringprice1.equals("") || stringprice1 == null)) {

                                stringprice1 = "0.0";
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            stringprice1 = "0.0";
                        }

                        String piecetotal = piecevaluehashmap.get("" + rowKey);

                        try {

                            if (piecetotal.equals(null) || piecetotal.isEmpty() || (piecetotal.equals("") || piecetotal == null)) {

                                piecetotal = "0.0";
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            piecetotal = "0.0";
                        }

                        if (totalprice.equals(null) || totalprice.isEmpty() || (totalprice.equals("") || totalprice == null)) {

                            totalprice = "0.0";
                        }

                        Double total = (Double.valueOf(piecetotal) + Double.valueOf(stringprice1) + Double.valueOf(totalprice));

                        alltotalvalueedit[holder.childposition_value] = String.format("%.2f", total);

                        String caseqty = casequantityhashmap.get("" + rowKey);

                        try {

                            if (caseqty.equalsIgnoreCase("null") || caseqty.isEmpty() || (caseqty.equals("") || caseqty == null)) {

                                caseqty = "0";
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            caseqty = "0";
                        }

                        String quantity = quantityhashmap.get("" + rowKey);

                        try {

                            if (quantity.equals(null) || quantity.isEmpty() || (quantity.equals("") || quantity == null)) {

                                quantity = "0";
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            quantity = "0";
                        }

                        if (prodqty.equals(null) || prodqty.isEmpty() || (prodqty.equals("") || prodqty == null)) {

                            prodqty = "0";
                        }

                        // Integer.valueOf needs whole-number text for both the quantity and the
                        // units; text like "6.0" throws and skips the stores below.
                        int prodqty1 = Integer.valueOf(prodqty) * Integer.valueOf(secondqty);
                        int totalitemcount = prodqty1 + (Integer.valueOf(caseqty) * Integer.valueOf(caseunit)) + Integer.valueOf(quantity);


                        alltotalqtyedit[holder.childposition_value] = String.valueOf(totalitemcount);

                        holder.et_total_product_quantity1.setText(String.valueOf(totalitemcount));


                        holder.prod_value.setText(alltotalvalueedit[rowKey]);

                        String scheme = Allproscheme[rowKey];

                        holder.prod_scheme.setText(scheme);
                        holder.prod_value.setText(String.valueOf(total));

                        valuehashmap.put("" + rowKey, String.valueOf(total));
                        // The secondary value is stored unformatted, so 120 is kept as "120.0".
                        secondaryvaluehashmap.put("" + rowKey, String.valueOf(totalpieceprice));
                        secondaryquantityhashmap.put("" + rowKey, prodqty);

                        totalquantityhashmap.put("" + rowKey, String.valueOf(Integer.valueOf(totalitemcount)));
                    } else {


                        secondaryquantityhashmap.remove("" + rowKey);
                        valuehashmap.remove("" + rowKey);
                        secondaryvaluehashmap.remove("" + rowKey);

                        totalquantityhashmap.put("" + rowKey, "");
                        String stringprice1 = casevaluehashmap.get("" + rowKey);

                        try {

                            if (stringprice1.equalsIgnoreCase("null") || stringprice1.isEmpty() || (stringprice1.equals("") || stringprice1 == null)) {

                                stringprice1 = "0.0";
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            stringprice1 = "0.0";
                        }

                        String piecetotal = piecevaluehashmap.get("" + rowKey);

                        try {

                            if (piecetotal.equalsIgnoreCase("null") || piecetotal.isEmpty() || (piecetotal.equals("") || piecetotal == null)) {

                                piecetotal = "0.0";
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            piecetotal = "0.0";
                        }


                        // The secondary value was removed just above, so this read is null and
                        // becomes "0.0".
                        String totalprice = secondaryvaluehashmap.get("" + rowKey);


                        try {

                            if (totalprice.equalsIgnoreCase("null") || totalprice.isEmpty() || (totalprice.equals("") || totalprice == null)) {

                                totalprice = "0.0";
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            totalprice = "0.0";
                        }

                        Double total = (Double.valueOf(stringprice1) + Double.valueOf(piecetotal) + Double.valueOf(totalprice));

                        holder.prod_value.setText(String.valueOf(total));

                        valuehashmap.put("" + rowKey, String.valueOf(total));


                        String caseqty = casequantityhashmap.get("" + rowKey);


                        try {

                            if (caseqty.equalsIgnoreCase("null") || caseqty.isEmpty() || (caseqty.equals("") || caseqty == null)) {

                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        String quantity = quantityhashmap.get("" + rowKey);

                        try {

                            if (quantity.equals(null) || quantity.isEmpty() || (quantity.equals("") || quantity == null)) {

                                quantity = "0";
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            quantity = "0";

                        }

                        if (prodqty.equals(null) || prodqty.isEmpty() || (prodqty.equals("") || prodqty == null)) {

                            prodqty = "0";
                        }

                        String caseunit = productunithashmap.get("" + rowKey);

                        String secondaryunit = productsecondaryunithashmap.get("" + rowKey);


                        // prodqty is "0" here, so the count is the piece quantity alone; stored
                        // cases are not added in this branch.
                        int totalitemcount = (Integer.valueOf(prodqty)) + Integer.valueOf(quantity);


                        alltotalqtyedit[holder.childposition_value] = String.valueOf(totalitemcount);

                        totalquantityhashmap.put("" + rowKey, String.valueOf(Integer.valueOf(totalitemcount)));


                        holder.et_total_product_quantity1.setText(String.valueOf(totalitemcount));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //Case quantity
        holder.et_case_product_quantity1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Case quantity edit. It prices the cases at the row's case rate and adds the stored
            // piece and secondary values. Example: 3 cases at 240 give "720"; with a piece value
            // of "50" the row shows "770.00". The count is 3 plus the piece quantity, with no
            // units applied.
            @Override
            public void afterTextChanged(Editable s) {

                try {
                    allCaseQuntity_edit[holder.childposition_qty] = s.toString();

                    prodqty = holder.et_case_product_quantity1.getText().toString();

                    holder.mProductLayout.setBackgroundColor(ContextCompat.getColor(_context, R.color.yellow));


                    if (prodqty != null && !prodqty.isEmpty()) {


                        String stringprice = productratehashmap.get("" + rowKey);

                        if (stringprice == null) {

                            stringprice = "0.0";
                        }


                        // A missing case rate is treated as 0.0, so the cases are valued at zero.
                        String caseprice = caseproductpricehashmap.get("" + rowKey);

                        if (caseprice == null) {

                            caseprice = "0.0";
                        }


                        double price = Double.parseDouble(stringprice);

                        if (prodqty.equals("")) {

                            prodqty = "0";
                        }

                        double caseprice1 = Double.parseDouble(caseprice);

                        String unit = productunithashmap.get("" + rowKey);

                        double totalpieceprice = caseprice1 * (Double.valueOf(prodqty));

                        DecimalFormat df = new DecimalFormat("#.##");

                        String totalprice = df.format(totalpieceprice);

                        allcasetotalvalueedit[holder.childposition_value] = totalprice;


                        String piecetotal;


                        piecetotal = piecevaluehashmap.get("" + rowKey);


                        try {

                            if (piecetotal.equals(null) || piecetotal.isEmpty() || (piecetotal.equals("") || piecetotal == null)) {

                                piecetotal = "0.0";
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            piecetotal = "0.0";
                        }


                        String stringprice2 = secondaryvaluehashmap.get("" + rowKey);

                        try {

                            if (stringprice2.equalsIgnoreCase("null") || stringprice2.isEmpty() || (stringprice2.equals("") || stringprice2 == null)) {

                                stringprice2 = "0.0";
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            stringprice2 = "0.0";
                        }

                        if (totalprice == null || totalprice.isEmpty() || totalprice.equals("") || totalprice == null) {

                            totalprice = "0.0";
                        }

                        Double total = (Double.valueOf(piecetotal) + Double.valueOf(totalprice) + Double.valueOf(stringprice2));

                        alltotalvalueedit[holder.childposition_value] = String.format("%.2f", total);


                        String quantity;


                        quantity = quantityhashmap.get("" + rowKey);


                        try {

                            if (quantity.equals(null) || quantity.isEmpty() || (quantity.equals("") || quantity == null)) {

                                quantity = "0";
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            quantity = "0";
                        }


                        String secondqty;


                        secondqty = secondaryquantityhashmap.get("" + rowKey);

                        try {

                            if (secondqty.equalsIgnoreCase("null") || secondqty.isEmpty() || (secondqty.equals("") || secondqty == null)) {

                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (prodqty.equals(null) || prodqty.isEmpty() || (prodqty.equals("") || prodqty == null)) {

                            prodqty = "0";
                        }

                        // A null quantity_per_other makes this check throw, and the outer catch
                        // then skips the stores of the case value and quantity below.
                        String secondaryunit = productsecondaryunithashmap.get("" + rowKey);

                        if (secondaryunit.equals(null) || secondaryunit.isEmpty() || (secondaryunit.equals("") || secondaryunit == null)) {

                        }

                        int totalitemcount = (Integer.valueOf(prodqty)) + Integer.valueOf(quantity);

                        alltotalqtyedit[holder.childposition_value] = String.valueOf(totalitemcount);

                        holder.et_total_product_quantity1.setText(String.valueOf(totalitemcount));
                        holder.prod_value.setText(alltotalvalueedit[rowKey]);
                        String scheme = Allproscheme[rowKey];

                        holder.prod_scheme.setText(scheme);


                        holder.prod_value.setText(String.valueOf(total));

                        valuehashmap.put("" + rowKey, String.valueOf(total));
                        casevaluehashmap.put("" + rowKey, totalprice);
                        casequantityhashmap.put("" + rowKey, prodqty);

                        totalquantityhashmap.put("" + rowKey, String.valueOf(Integer.valueOf(totalitemcount)));


                    } else {

                        // The field is empty. The case entries are removed, and the row value
                        // becomes piece plus secondary.
                        casequantityhashmap.remove("" + rowKey);
                        valuehashmap.remove("" + rowKey);

                        casevaluehashmap.remove("" + rowKey);

                        totalquantityhashmap.put("" + rowKey, "");
                        // The case value was removed just above, so this read is null and becomes
                        // "0.0".
                        String stringprice1 = casevaluehashmap.get("" + rowKey);


                        try {

                            if (stringprice1.equalsIgnoreCase("null") || stringprice1.isEmpty() || (stringprice1.equals("") || stringprice1 == null)) {

                                stringprice1 = "0.0";
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            stringprice1 = "0.0";
                        }


                        String piecetotal = piecevaluehashmap.get("" + rowKey);

                        try {

                            if (piecetotal.equalsIgnoreCase("null") || piecetotal.isEmpty() || (piecetotal.equals("") || piecetotal == null)) {

                                piecetotal = "0.0";
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            piecetotal = "0.0";
                        }


                        String totalprice = secondaryvaluehashmap.get("" + rowKey);


                        try {

                            if (totalprice.equalsIgnoreCase("null") || totalprice.isEmpty() || (totalprice.equals("") || totalprice == null)) {

                                totalprice = "0.0";
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            totalprice = "0.0";
                        }

                        Double total = (Double.valueOf(stringprice1) + Double.valueOf(piecetotal) + Double.valueOf(totalprice));

                        holder.prod_value.setText(String.valueOf(total));

                        valuehashmap.put("" + rowKey, String.valueOf(total));

                        String quantity;

                        quantity = quantityhashmap.get("" + rowKey);


                        String secondqty;


                        secondqty = secondaryquantityhashmap.get("" + rowKey);

                        if (secondqty == null || secondqty.equals(null) || secondqty.isEmpty() || (secondqty.equals("") || secondqty == null)) {

                            secondqty = "0";
                        }

                        try {

                            if (quantity.equals(null) || quantity.isEmpty() || (quantity.equals("") || quantity == null)) {

                                quantity = "0";
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            quantity = "0";

                        }

                        try {

                            if (secondqty.equalsIgnoreCase("null") || secondqty.isEmpty() || (secondqty.equals("") || secondqty == null)) {

                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (prodqty.equals(null) || prodqty.isEmpty() || (prodqty.equals("") || prodqty == null)) {

                            prodqty = "0";
                        }

                        String caseunit = productunithashmap.get("" + rowKey);

                        if (caseunit.equals(null) || caseunit.isEmpty() || (caseunit.equals("") || caseunit == null)) {

                        }

                        String secondaryunit = productsecondaryunithashmap.get("" + rowKey);

                        if (secondaryunit.equals(null) || secondaryunit.isEmpty() || (secondaryunit.equals("") || secondaryunit == null)) {

                        }

                        // The count here is the piece quantity alone, since prodqty is "0".
                        int totalitemcount = (Integer.valueOf(prodqty)) + Integer.valueOf(quantity);


                        alltotalqtyedit[holder.childposition_value] = String.valueOf(totalitemcount);

                        totalquantityhashmap.put("" + rowKey, String.valueOf(Integer.valueOf(totalitemcount)));


                        holder.et_total_product_quantity1.setText(String.valueOf(totalitemcount));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


        // Case product rate
        holder.et_case_product_rate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Case rate edit. Saves the rate and reprices the stored case quantity. The row value
            // here is case plus piece plus any stored secondary value.
            @Override
            public void afterTextChanged(Editable s) {
                try {

                    allCaseQuntityRate_edit[holder.childposition_qty] = s.toString();

                    caseprodrate = holder.et_case_product_rate.getText().toString();
                    holder.mProductLayout.setBackgroundColor(ContextCompat.getColor(_context, R.color.yellow));

                    if (caseprodrate != null && !caseprodrate.isEmpty()) {

                        // With no stored case quantity the count is taken as 0.0, so a rate typed
                        // before any cases gives a value of 0. Example: 3 stored cases at a rate
                        // of 250 give "750".
                        String qty = casequantityhashmap.get("" + rowKey);

                        if (qty == null) {

                            qty = "0.0";
                        }

                        double caseupq = Double.parseDouble(qty);

                        if (caseprodrate.equals("")) {

                            caseprodrate = "0";
                        }

                        double caseprod = Double.parseDouble(caseprodrate);
                        double totalcasevalue = caseupq * (caseprod);

                        DecimalFormat df = new DecimalFormat("#.##");

                        String totalprice = df.format(totalcasevalue);

                        String stringprice1 = piecevaluehashmap.get("" + rowKey);

                        try {

                            if (stringprice1.equals(null) || stringprice1.isEmpty() || (stringprice1.equals("") || stringprice1 == null)) {

                                stringprice1 = "0.0";
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            stringprice1 = "0.0";
                        }

                        if (totalprice.equals(null) || totalprice.isEmpty() || (totalprice.equals("") || totalprice == null)) {

                            totalprice = "0.0";
                        }

                        Double total = (Double.valueOf(stringprice1) + Double.valueOf(totalprice));

                        // This array receives piece plus case value, without the secondary value.
                        allcasetotalvalueedit[holder.childposition_value] = String.valueOf(total);


                        casevaluehashmap.put("" + rowKey, totalprice);

                        caseproductpricehashmap.put("" + rowKey, caseprodrate);


                        holder.prod_value.setText(alltotalvalueedit[rowKey]);

                        String stringprice11 = casevaluehashmap.get("" + rowKey);

                        try {

                            if (stringprice11.equalsIgnoreCase("null") || stringprice11.isEmpty() || (stringprice11.equals("") || stringprice11 == null)) {

                                stringprice11 = "0.0";
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            stringprice11 = "0.0";
                        }

                        String piecetotal1 = piecevaluehashmap.get("" + rowKey);

                        try {

                            if (piecetotal1.equalsIgnoreCase("null") || piecetotal1.isEmpty() || (piecetotal1.equals("") || stringprice11 == null)) {

                                piecetotal1 = "0.0";
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            piecetotal1 = "0.0";
                        }

                        String secval = secondaryvaluehashmap.get("" + rowKey);
                        if (secval == null || secval.isEmpty() || secval.equalsIgnoreCase("null")) {
                            secval = "0.0";
                        }
                        Double total1 = (Double.valueOf(stringprice11) + Double.valueOf(piecetotal1) + Double.valueOf(secval));

                        alltotalvalueedit[holder.childposition_value] = String.format("%.2f", total1);

                        holder.prod_value.setText(String.valueOf(total1));

                        valuehashmap.put("" + rowKey, String.valueOf(total1));

                        // Any case rate edit clears the row's scheme entry.
                        schemehashmap.put("" + rowKey, "");


                    } else {


                        // The rate is empty. The case value is removed and the row value becomes
                        // the piece value alone, while the case rate map keeps its last entry.
                        valuehashmap.remove("" + rowKey);
                        casevaluehashmap.remove("" + rowKey);


                        String stringprice1 = casevaluehashmap.get("" + rowKey);

                        try {

                            if (stringprice1.equalsIgnoreCase("null") || stringprice1.isEmpty() || (stringprice1.equals("") || stringprice1 == null)) {

                                stringprice1 = "0.0";
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            stringprice1 = "0.0";
                        }


                        String piecetotal = piecevaluehashmap.get("" + rowKey);


                        try {

                            if (piecetotal.equalsIgnoreCase("null") || piecetotal.isEmpty() || (piecetotal.equals("") || stringprice1 == null)) {

                                piecetotal = "0.0";
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            piecetotal = "0.0";
                        }

                        Double total = (Double.valueOf(stringprice1) + Double.valueOf(piecetotal));
                        holder.prod_value.setText(String.valueOf(total));
                        valuehashmap.put("" + rowKey, String.valueOf(total));


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // product rate
        holder.prod_rate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Piece rate edit. Reprices the stored piece quantity and rebuilds the row value as
            // case plus piece plus secondary.
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // The stored value is removed before recomputing, so an exception below leaves
                    // the row with no value at all.
                    valuehashmap.remove("" + rowKey);

                    allQuntityRate_edit[holder.childposition_qty] = s.toString();

                    prodrate = holder.prod_rate.getText().toString();

                    if (prodrate != null && !prodrate.isEmpty()) {
                        String pdct_qty = quantityhashmap.get("" + rowKey);

                        // A rate typed before any quantity is stored prices the field's current
                        // text instead.
                        if (pdct_qty == null) {
                            pdct_qty = holder.prod_quantity.getText().toString();
                        }
                        if (pdct_qty.isEmpty()) {
                            pdct_qty = "0.0";
                        }

                        double qty = Double.parseDouble(pdct_qty);
                        if (prodrate.equals("")) {
                            prodrate = "0";
                        }
                        double bsprice = Double.parseDouble(prodrate);

                        // 4 stored pieces at 12.5 give "50". With no stored quantity the field's is
                        // taken, and an empty one counts as 0.
                        double reprice = qty * (bsprice);
                        DecimalFormat df = new DecimalFormat("#.##");
                        String totalprice = df.format(reprice);

                        String stringprice1 = casevaluehashmap.get("" + rowKey);

                        try {

                            if (stringprice1.equals(null) || stringprice1.isEmpty() || (stringprice1.equals("") || stringprice1 == null)) {

                                stringprice1 = "0.0";
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            stringprice1 = "0.0";
                        }

                        if (totalprice.equals(null) || totalprice.isEmpty() || (totalprice.equals("") || totalprice == null)) {

                            totalprice = "0.0";
                        }

                        Double total = (Double.valueOf(stringprice1) + Double.valueOf(totalprice));

                        allpiecetotalvalueedit[holder.childposition_value] = String.valueOf(total);

                        // The piece value and the rate are stored together; the quantity watchers
                        // read this rate on their next run.
                        piecevaluehashmap.put("" + rowKey, totalprice);
                        productratehashmap.put("" + rowKey, prodrate);

                        holder.prod_value.setText(alltotalvalueedit[rowKey]);

                        String stringprice11 = casevaluehashmap.get("" + rowKey);

                        try {

                            if (stringprice11.equalsIgnoreCase("null") || stringprice11.isEmpty() || (stringprice11.equals("") || stringprice11 == null)) {

                                stringprice11 = "0.0";
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            stringprice11 = "0.0";
                        }


                        String piecetotal1 = piecevaluehashmap.get("" + rowKey);


                        try {

                            if (piecetotal1.equalsIgnoreCase("null") || piecetotal1.isEmpty() || (piecetotal1.equals("") || stringprice11 == null)) {

                                piecetotal1 = "0.0";
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            piecetotal1 = "0.0";
                        }

                        // Case value plus piece value plus secondary value.
                        String secval = secondaryvaluehashmap.get("" + rowKey);
                        if (secval == null || secval.isEmpty() || secval.equalsIgnoreCase("null")) {
                            secval = "0.0";
                        }
                        Double total1 = (Double.valueOf(stringprice11) + Double.valueOf(piecetotal1) + Double.valueOf(secval));

                        alltotalvalueedit[holder.childposition_value] = String.format("%.2f", total1);


                        holder.prod_value.setText(String.valueOf(total1));

                        valuehashmap.put("" + rowKey, String.valueOf(total1));

                        // Any piece rate edit clears the row's scheme entry.
                        schemehashmap.put("" + rowKey, "");
                    } else {

                        // The rate is empty. Its entries are removed, so later quantity edits on
                        // this row price at 0.0 until a rate is typed again.
                        valuehashmap.remove("" + rowKey);
                        piecevaluehashmap.remove("" + rowKey);
                        productpricehashmap.remove("" + rowKey);
                        productratehashmap.remove("" + rowKey);

                        String stringprice1 = casevaluehashmap.get("" + rowKey);


                        try {

                            if (stringprice1.equalsIgnoreCase("null") || stringprice1.isEmpty() || (stringprice1.equals("") || stringprice1 == null)) {

                                stringprice1 = "0.0";
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            stringprice1 = "0.0";
                        }


                        String piecetotal = piecevaluehashmap.get("" + rowKey);

                        try {

                            if (piecetotal.equalsIgnoreCase("null") || piecetotal.isEmpty() || (piecetotal.equals("") || stringprice1 == null)) {

                                piecetotal = "0.0";
                            }


                        } catch (Exception e) {

                            e.printStackTrace();
                            piecetotal = "0.0";

                        }

                        Double total = (Double.valueOf(stringprice1) + Double.valueOf(piecetotal));

                        holder.prod_value.setText(String.valueOf(total));

                        valuehashmap.put("" + rowKey, String.valueOf(total));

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
     * Saves each child of the collapsed group into tempdatastore, then clears the quantity and
     * scheme maps and rebinds. Each child is handled in its own try, so a failure skips only that
     * row.
     */
    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);

        // Read on each collapse, so a changed preference takes effect on the next save.
        user_id = (Constants.getPrefrence(_context, "User_id"));

        inserted = false;

        String Group_name = String.valueOf(groupPosition);

        System.out.println("quantityhashmap values" + "=======================" + quantityhashmap);

        // Children are taken as 0 to count−1 and keyed exactly as in getChildView, by
        // Constants.rowKey.
        for (int i = 0; i < getChildrenCount(groupPosition); i++) {
            int rowKey = Constants.rowKey(this, groupPosition, i);

            try {
                // Parsed as an int below; a value that is not a whole number throws and skips the
                // row.
                String time_id = Validation.timeUniqueId();

                String casemrp = mrphashmap.get("" + rowKey);
                String mrp = mrphashmap.get("" + rowKey);
                String p_code = procodehmap.get("" + rowKey);
                String quantity = quantityhashmap.get("" + rowKey);
                String productrate = productratehashmap.get("" + rowKey);
                String caseproductrate = caseproductpricehashmap.get("" + rowKey);
                String secondaryproductrate = secondaryproductratehashmap.get("" + rowKey);
                String casequantity = casequantityhashmap.get("" + rowKey);
                String secondaryquantity = secondaryquantityhashmap.get("" + rowKey);
                String totalquantiy = totalquantityhashmap.get("" + rowKey);
                String casetotalvalue = casevaluehashmap.get("" + rowKey);
                String secondarytotalvalue = secondaryvaluehashmap.get("" + rowKey);
                String secondaryunit = productsecondaryunithashmap.get("" + rowKey);
                String unit = productunithashmap.get("" + rowKey);
                String secondarytype = productsecondarytypehashmap.get("" + rowKey);
                String piecevalue = piecevaluehashmap.get("" + rowKey);

                String productname = prodnamehashmap.get("" + rowKey);
                String particular_focus = productfocushashmap.get("" + rowKey);
                String current_date1 = Validation.getDate();
                String scheme = schemehashmap.get("" + rowKey);
                String balance = product_balance_qty.get("" + rowKey);
                String price = productpricehashmap.get("" + rowKey);
                String class_id = classificationidhashmap.get("" + rowKey);
                String categoryid = categoryididhashmap.get("" + rowKey);
                String categoryname = categorynameidhashmap.get("" + rowKey);
                val = valuehashmap.get("" + rowKey);

                // Fails for a null or non-numeric code, which skips rows whose binding never
                // completed.
                int pid = Integer.parseInt(p_code);
                int time_value = Integer.parseInt(time_id);
                // A missing piece quantity, or the text "null", becomes "0".
                if (quantity == null || quantity.equalsIgnoreCase("null"))
                    quantity = "0";

                // Plain concatenation: code "12", order "7" and user "3" give "1273".
                String uniqueid = p_code + orderid + user_id;

                if (totalquantiy == null) {
                    totalquantiy = "0";
                }

                if (casequantity == null) {
                    casequantity = "0";
                }

                // With a secondary quantity present, the piece quantity is kept only when it and
                // the piece rate are both present and neither is "0" or "null"; otherwise it
                // becomes "0". A missing secondary quantity becomes "0".
                if (secondaryquantity != null) {
                    if ((quantity != null && productrate != null && (!quantity.equals("0") && !productrate.equals("0")) && (!quantity.equals("null") && !productrate.equals("null")))) {

                        val = valuehashmap.get("" + rowKey);
                    } else {
                        quantity = "0";
                    }
                } else {
                    secondaryquantity = "0";
                }

                // An empty total, which the secondary and case watchers store when their field is
                // cleared, is not "0" and so still passes this check.
                if (totalquantiy != null && !totalquantiy.equals("0")) {

                    Cursor check_item = db.checkProducts(p_code, orderid);

                    int aquantity = check_item.getCount();

                    // Cases and pieces are added as plain counts, so 2 cases and 5 pieces give 7.0
                    // for temp_pro_qty.
                    double quantity1 = Double.parseDouble(casequantity) + Double.parseDouble(quantity);

                    double qty = (Double) quantity1;

                    // Runs for the same order id, row key and product code before the insert.
                    db.deleteSale_ChildData("tempdatastore", orderid, "" + rowKey, p_code);

                    check_item.close();

                    // temp_pro_case_qty and temp_pro_secondary_qty are each put twice; the later
                    // puts win, giving the case and secondary quantities.
                    cv.put("temp_pro_child_name", productname);
                    cv.put("temp_pro_case_qty", casequantity);
                    cv.put("temp_pro_secondary_qty", casequantity);
                    cv.put("temp_pro_piece_qty", quantity);

                    cv.put("temp_pro_quantity_per_case", unit);
                    cv.put("temp_pro_quantity_per_other", secondaryunit);
                    cv.put("temp_pro_secondary_type", secondarytype);
                    cv.put("temp_pro_case_qty", casequantity);
                    cv.put("temp_pro_secondary_qty", secondaryquantity);
                    cv.put("temp_pro_case_baseprice", caseproductrate);
                    cv.put("temp_pro_secondary_baseprice", secondaryproductrate);
                    cv.put("temp_pro_case_rate", caseproductrate);
                    // temp_pro_qty receives the case-plus-piece count, while temp_pro_total_qty
                    // receives the piece quantity alone.
                    cv.put("temp_pro_qty", qty);
                    cv.put("temp_pro_total_qty", quantity);
                    cv.put("temp_pro_mrp", mrp);
                    cv.put("temp_pro_baseprice", productrate);
                    cv.put("temp_pro_baseprice", productrate);
                    cv.put("temp_pro_total_value", val);

                    cv.put("temp_pro_case_total_value", casetotalvalue);
                    cv.put("temp_pro_piece_total_value", piecevalue);
                    cv.put("temp_pro_secondary_total_value", secondarytotalvalue);
                    cv.put("temp_pro_scheme_product_value", val);


                    cv.put("temp_pro_scheme", scheme);
                    cv.put("temp_pro_group_id", groupPosition);
                    cv.put("temp_pro_child_id", p_code);
                    cv.put("temp_pro_stock_value", balance);
                    cv.put("booked_order_type", "true");
                    cv.put("temp_pro_current_date", current_date1);
                    cv.put("temp_pro_grpId_childId", "" + rowKey);
                    cv.put("temp_pro_uid", uniqueid);

                    cv.put("temp_pro_focus", particular_focus);

                    cv.put("temp_pro_category_id", categoryid);

                    cv.put("temp_pro_category_name", categoryname);

                    cv.put("temp_pro_classification_value", class_id);

                    cv.put("remarks", remark);
                    cv.put("temp_pro_rate", productrate);
                    cv.put("temp_pro_order_id", orderid);
                    // The dealer, beat and retailer ids and the retailer name come from the
                    // hosting activity; any other kind of context throws, and the row is not
                    // saved.
                    cv.put("temp_pro_dealerid", ((AddSecondaryProductDaaji) _context).dealer_id);
                    cv.put("temp_pro_beatid", ((AddSecondaryProductDaaji) _context).beat_id);
                    cv.put("temp_pro_retailerid", ((AddSecondaryProductDaaji) _context).retailer_id);
                    cv.put("retailer_name", ((AddSecondaryProductDaaji) _context).retailer_name);
                    cv.put("temp_pro_current_time", Validation.getTime());
                    cv.put("temp_pro_reason_id", Constants.getPrefrence(_context, "Outlet_reason_type"));
                    cv.put("temp_pro_type_order", Constants.getPrefrence(_context, "ORDER_TYPE"));
                    cv.put("temp_pro_grpId_childId", "" + rowKey);

                    // An id above 0 marks the collapse as having saved at least one row.
                    long id1 = db.InsertData("tempdatastore", cv, "id");
                    if (id1 > 0) {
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

        // Only the quantity and scheme maps are cleared; the value, case and secondary maps and
        // the text arrays keep their entries into the next bind.
        quantityhashmap.clear();
        schemehashmap.clear();

        // Rebinds the visible rows, which then show the text from the arrays.
        notifyDataSetChanged();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Inflates a new header row on every call and picks the collapse or expand icon from
     * isExpanded.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        String headerTitle = (String) getGroup(groupPosition);
        LayoutInflater infalInflater = (LayoutInflater) this._context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = infalInflater.inflate(R.layout.list_group, parent,
                false);

        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.lblListHeader);

        ImageView exnpandimg = (ImageView) convertView.findViewById(R.id.expendicon);
        lblListHeader.setTypeface(null, Typeface.BOLD);

        lblListHeader.setText(headerTitle);


        if (isExpanded) {
            Drawable mDrawable = _context.getResources()
                    .getDrawable(R.drawable.collapse);

            exnpandimg.setImageDrawable(mDrawable);
        } else {
            Drawable mDrawable = _context.getResources().getDrawable(
                    R.drawable.expand);

            exnpandimg.setImageDrawable(mDrawable);
        }
        return convertView;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * One holder is created per bind and captured by that row's watchers and click listeners; it
     * is never stored on the view.
     */
    private static class ViewPlaceHolder {
        TextView primary_unit_tv, primary_rate_tv, secondary_unit_tv;
        private TextView product_name, mrp_value;

        private TextView proRetailerRate;
        private EditText prod_scheme, prod_value, prod_quantity, prod_rate, et_total_product_quantity1, et_case_product_quantity1, et_secondary_product_quantity1, et_case_product_rate, et_secondary_product_rate;
        private int childposition_qty, childposition_scheme, childposition_value;
        private TextView stck;
        LinearLayout mProductLayout;
        EditText et_weight_quantity;
        TextView tv_weight_rate;
        ImageView imageview;
        CircleImageView product_image;
        TextView product_img;
    }

    /**
     * Shows a full-width dialog listing the product's schemes. The lists are allocated before
     * prepareListData runs, which requires them to be non-null.
     */
    private void showSchemeDialog(String pcode) {

        final Dialog dialog = new Dialog(_context, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.schemedialog);


        // The window attributes are copied, then widened to full width and centred before the
        // dialog is shown.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);

        Button dialogButton = (Button) dialog.findViewById(R.id.scheme_cancel_btn);

        ListView mListView = (ListView) dialog.findViewById(R.id.schemeList);

        mBuyQuantity = new ArrayList<>();
        mSchemQuantity = new ArrayList<>();
        mStartDate = new ArrayList<>();
        mEndDate = new ArrayList<>();

        prepareListData(pcode);

        // The adapter gets the buy-plus-scheme strings with their start and end dates, one entry
        // per scheme row.
        SchemeAdapter schemeAdapter = new SchemeAdapter(_context, mBuyQuantity, mStartDate, mEndDate);
        mListView.setAdapter(schemeAdapter);

        dialogButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    ArrayList<String> mBuyQuantity, mSchemQuantity, mStartDate, mEndDate;

    /**
     * Refills the lists from the product's scheme rows. Each row becomes one entry, so
     * buy_quantity 10 with schm_quantity 1 shows as "10+1", next to its start and end dates.
     */
    private void prepareListData(String pcode) {
        mBuyQuantity.clear();
        mStartDate.clear();
        mEndDate.clear();
        Cursor schemeCursor = db.getAllSchemeType(pcode);
        if (schemeCursor != null && schemeCursor.getCount() > 0) {

            if (schemeCursor.moveToFirst()) {
                do {
                    String buyQtyString = schemeCursor.getString(schemeCursor
                            .getColumnIndex("buy_quantity"));
                    String schmQtyString = schemeCursor.getString(schemeCursor
                            .getColumnIndex("schm_quantity"));
                    String startDateSting = schemeCursor.getString(schemeCursor
                            .getColumnIndex("start_date"));
                    String endDateSting = schemeCursor.getString(schemeCursor
                            .getColumnIndex("end_date"));
                    mBuyQuantity.add(buyQtyString + "+" + schmQtyString);
                    mStartDate.add(startDateSting);
                    mEndDate.add(endDateSting);
                } while (schemeCursor.moveToNext());
            }
        }
        // The cursor is closed here and then again under the null check; closing a cursor that is
        // already closed has no effect.
        schemeCursor.close();
        if (schemeCursor != null)
            schemeCursor.close();
    }

}
