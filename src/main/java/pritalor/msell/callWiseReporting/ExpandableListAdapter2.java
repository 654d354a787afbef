/*
 * Handles piece and weight entry for a secondary sale, with products grouped under header titles
 * in an expandable list. Each time a child row is bound, it loads the product's name, rates, MRP,
 * stock, image and scheme flag from the local database and caches them in maps keyed by the row
 * key. It then restores the row's typed values and attaches text watchers. The watchers store the
 * row total as piece rate times quantity plus weight rate times weight, work out free scheme
 * units, and refresh the summary button on the host activity. Collapsing a group writes its
 * non-zero rows to the "tempdatastore" table and clears the piece, scheme and weight-quantity
 * maps. The context passed in is cast to AddSecondaryProduct, so the adapter only works inside
 * that activity.
 */
package pritalor.msell.callWiseReporting;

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
import java.util.List;

import pritalor.msell.R;
import pritalor.msell.WViewImageActivity;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.ToastMessage;
import pritalor.msell.newcommon.Validation;
import pritalor.msell.newcommon.Variables;

/**
 * State is shared by all rows: string arrays and String-keyed maps hold each row's entries under
 * its row key, so values survive while rows are re-inflated on scroll.
 */
public class ExpandableListAdapter2 extends BaseExpandableListAdapter {
    /**
     * Free scheme units per row key, written by the quantity watcher and shown in the row's scheme
     * field.
     */
    private String[] Allproscheme;
    /**
     * Weight text per row key, put back into the weight field each time the row is bound.
     */
    private String[] allWeight_edit;
    /**
     * Latest piece quantity text read by the quantity watcher; shared across rows and overwritten
     * by each edit.
     */
    String prodqty;
    /**
     * Latest weight text read by the weight watcher; shared across rows in the same way.
     */
    String weightQty;
    private Context _context;
    private List<String> _listDataHeader; // header titles

    // child items per header title
    private HashMap<String, List<String>> _listDataChild;
    /**
     * Piece quantity text per row key. Row keys must stay below 99999, the length this array and
     * the other three row arrays get in the constructor.
     */
    private String[] allQuntity_edit;
    /**
     * Row total text per row key (piece amount plus weight amount), shown in the read-only value
     * field.
     */
    private String[] alltotalvalueedit;
    String sch;
    private DataBaseManipulate db;
    /**
     * Free units from the last quantity edit: whole multiples of the scheme's buy count times its
     * free count.
     */
    int freeqty;
    /**
     * Set by updateTotals to the number of rows whose total is above zero; counterValue gets the
     * same number.
     */
    int counter = 0;
    /**
     * Buy and free counts of the last scheme row read for a product. sch_buy is reset to "0"
     * before each lookup, so a product without schemes gives zero free units.
     */
    String sch_qty, sch_buy = "0";
    double pendingTotal = 0;
    double totalLeft;
    String defaultTotal = "0.0";
    /**
     * Grows by each piece amount a quantity edit computes; updateTotals does not read it.
     */
    public double TotalValue = 0.0;
    int counterValue = 0;
    /**
     * Written unchanged into the remarks column of every saved row.
     */
    String remark = "";
    private String user_id;
    private String imei;

    /**
     * Piece quantity per row key; an entry is "" when the quantity is cleared or "0".
     * onGroupCollapsed reads it and then clears the map.
     */
    HashMap<String, String> quantityhashmap = new HashMap<>();
    /**
     * Weight quantity text per row key. It is removed when the weight is cleared and emptied when
     * a group collapses.
     */
    HashMap<String, String> weightQtyhashmap = new HashMap<>();
    /**
     * Row total per row key. updateTotals sums this map, and onGroupCollapsed saves from it.
     */
    HashMap<String, String> valuehashmap = new HashMap<>();
    /**
     * Piece amount (rate times quantity) per row key, kept apart so a weight edit can add it to
     * the weight amount.
     */
    HashMap<String, String> secondaryvluehashmap = new HashMap<>();
    /**
     * Weight amount (weight rate times weight) per row key, unrounded, so a quantity edit can add
     * it to the piece amount.
     */
    HashMap<String, String> weightValueHashmap = new HashMap<>();
    /**
     * The maps from here down, apart from schemehashmap, cache the product data read in
     * getChildView for use by the watchers, click handlers and onGroupCollapsed.
     */
    HashMap<String, String> mrphashmap = new HashMap<>();
    HashMap<String, String> classificationidhashmap = new HashMap<>();
    HashMap<String, String> categoryididhashmap = new HashMap<>();
    HashMap<String, String> categorynameidhashmap = new HashMap<>();
    String val = "";
    HashMap<String, String> procodehmap = new HashMap<>();
    /**
     * Free units text per row key, saved as the row's scheme on collapse.
     */
    HashMap<String, String> schemehashmap = new HashMap<>();
    HashMap<String, String> prodnamehashmap = new HashMap<>();
    /**
     * Stock text per row key after negatives are clamped to "0".
     */
    HashMap<String, String> product_balance_qty = new HashMap<>();
    HashMap<String, String> productpricehashmap = new HashMap<>();
    HashMap<String, String> weightpricehashmap = new HashMap<>();
    HashMap<String, String> productfocushashmap = new HashMap<>();
    String weightValueLeft = "0";
    String pieceValueLeft = "0";
    private String value = "";
    private String pro_code = "";
    private String pro_name = "";
    private String qunty = "";
    private String scheme = "";
    private String productImage = "";
    private String categoryId;
    private String categoryName;
    private String focus;
    private String mrp = "";
    private String classificationId="";
    private String weight_rate="";
    /**
     * Two fixed decimals for the summary total, e.g. 341.5 becomes "341.50".
     */
    DecimalFormat dc=new DecimalFormat("0.00");
    /**
     * Set when at least one insert in the current collapse returns a row id above zero.
     */
    boolean inserted=false;

    /**
     * Dialog lists that showSchemeDialog creates and prepareListData fills.
     */
    ArrayList<String> mBuyQuantity;
    ArrayList<String> mSchemQuantity;
    ArrayList<String> mStartDate;
    ArrayList<String> mEndDate;
    /**
     * One ContentValues object is reused for every insert in onGroupCollapsed. Each row puts the
     * same set of keys, so every earlier value is overwritten before the next insert.
     */
    ContentValues cv ;
    /**
     * Order number passed in; it scopes the temp rows that are deleted and inserted.
     */
    String orderid;
    String proname="";
    /**
     * Read again from preferences each time a child row is bound.
     */
    String retailer_weight_rate="";

    /**
     * Keeps the header list and the child map as given, so later changes to them show through the
     * getters. It also opens the database helper and sizes the four row arrays.
     */
    public ExpandableListAdapter2(Context context, List<String> listDataHeader,
                                  HashMap<String, List<String>> listChildData, String orderno ,String from) {
        orderid = orderno;
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        db = new DataBaseManipulate(context);

        // These fixed sizes are the upper bound for row keys; a larger key would index past the
        // end when a row is bound.
        this.allQuntity_edit = new String[99999];
        this.alltotalvalueedit = new String[99999];
        this.Allproscheme = new String[99999];
        this.allWeight_edit = new String[99999];
        Log.e("Parent size", " " + _listDataHeader.size());
        Log.e("Parent size", " " + _listDataChild.size());
        // Created once here and reused for every insert.
        cv = new ContentValues();
    }


    /**
     * The group's header title is the key into the child map, and the item at the child position
     * is the product name used for the database lookup.
     */
    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .get(childPosititon);
    }

    /**
     * Ids are plain positions, consistent with hasStableIds returning false.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Inflates a fresh row on every call instead of reusing convertView, so each view gets only
     * the listeners added in this bind. It restores the row's saved values, fills product data
     * from the database into the row and the maps, and wires the scheme icon, the two quantity
     * watchers and the name click.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        // The child text is the product name passed to check_product_name.
        final String childText = (String) getChild(groupPosition, childPosition);
        final String childText1 = (String) getChild(groupPosition, childPosition);
        final ViewPlaceHolder holder = new ViewPlaceHolder();
        LayoutInflater infalInflater = (LayoutInflater) this._context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = infalInflater.inflate(R.layout.list_expenitem, parent,
                false);
        holder.product_name = (TextView) convertView.
                findViewById(R.id.callwise_product_name1);
        holder.product_image=(CircleImageView)convertView.findViewById(R.id.product_image);
        holder.product_img = (TextView)convertView.findViewById(R.id.product_img);
        holder.prod_scheme = (EditText) convertView.findViewById(R.id.product_schemequantity1);
        holder.prod_quantity = (EditText) convertView.findViewById(R.id.et_product_quantity1);
        holder.prod_weight_qunatity = (EditText) convertView.findViewById(R.id.et_weight_quantity);
        holder.pcsQty = (TextView) convertView.findViewById(R.id.pcs_qty);
        holder.mrp = (TextView) convertView.findViewById(R.id.mrp);
        holder.pcsRate = (TextView) convertView.findViewById(R.id.pcs_rate);
        holder.tv_weight_rate =(TextView) convertView.findViewById(R.id.tv_weight_rate);
        holder.tv_weight_qty=  (TextView) convertView.findViewById(R.id.tv_weight_quantity);
        holder.tv_stock = (TextView) convertView.findViewById(R.id.tv_stock);
        holder.prod_value = (EditText) convertView.findViewById(R.id.et_product_value1);
        holder.mrp_value = (TextView) convertView.findViewById(R.id.callwise_product_mrp);
        holder.callwise_weightrate= (TextView) convertView.findViewById(R.id.callwise_weightrate);
        holder.mProductLayout=(LinearLayout) convertView.findViewById(R.id.main_layout_prod);

        holder.stck = (TextView) convertView.findViewById(R.id.callwise_product_stck);
        holder.imageview=(ImageView) convertView.findViewById(R.id.green_scheme_imageview);
        holder.proRetailerRate =(TextView) convertView.findViewById(R.id.callwise_product_ret_rate);
        // Read here into a field; the row shows the product's own weight rate from the database.
        retailer_weight_rate = Constants.getPrefrence(_context,"retailer_weight_rate");

        // The value field only shows computed totals and cannot be edited.
        holder.prod_value.setEnabled(false);
        holder.prod_value.setFocusable(false);

        // The key for a child is its row number in the whole list: the children of the groups
        // before it, plus its child position. Every array and map in this adapter uses this key.
        final int rowKey = Constants.rowKey(this, groupPosition, childPosition);
        // All three position fields hold the same row key; the watchers use them to index the row
        // arrays.
        holder.childposition_qty = rowKey;
        holder.childposition_scheme = rowKey;
        holder.childposition_value = rowKey;

        // These restores run before the watchers are attached below, so putting saved text back
        // does not rerun the calculations or change the totals.
        holder.prod_quantity.setText(allQuntity_edit[rowKey]);
        holder.prod_value.setText(alltotalvalueedit[rowKey]);
        holder.prod_weight_qunatity.setText(allWeight_edit[rowKey]);

        String previousQuantity= holder.prod_quantity.getText().toString();
        holder.prod_weight_qunatity.getText().toString();

        // A row starts white when its quantity is blank or "0" and light green when it has a
        // quantity; the watchers turn it yellow on any edit.
        if((previousQuantity.equals("")||previousQuantity.equals("0"))){
            holder.mProductLayout.setBackgroundColor(ContextCompat.getColor(_context,R.color.WHITE));
        }else {
            holder.mProductLayout.setBackgroundColor(ContextCompat.getColor(_context,R.color.light_green));
        }

        resetState();
        try {
            // The lookup fields are instance fields, and each matching row overwrites them, so the
            // last row wins. If nothing matches, they keep whatever the previous bind left.
            Cursor cu = db.check_product_name(childText);
            if (cu != null) {
                if (cu.moveToFirst()) {
                    do {

                        pro_code = cu.getString(cu.getColumnIndex("p_code"));
                        pro_name = cu.getString(cu.getColumnIndex("p_name"));
                        value = cu.getString(cu.getColumnIndex("p_value"));
                         productImage = cu.getString(cu.getColumnIndex("product_image"));
                        mrp = cu.getString(cu.getColumnIndex("mrp"));
                        categoryId = cu.getString(cu.getColumnIndex("categoryid"));
                        categoryName = cu.getString(cu.getColumnIndex("categoryname"));
                        focus = cu.getString(cu.getColumnIndex("focus"));

                        weight_rate = cu.getString(cu.getColumnIndex("retailer_weight_rate"));
                        classificationId = cu.getString(cu.getColumnIndex("classification_id"));
                        Cursor schcu=db.getAllSchemeType(pro_code);

                        // With no scheme rows the scheme icon is hidden; with any scheme rows it
                        // blinks and stays clickable to open the scheme dialog.
                        int scheme_count=schcu.getCount();
                        if(scheme_count==0){
                            holder.imageview.setVisibility(View.INVISIBLE);
                        } if(scheme_count != 0) {
                            Animation startAnimation2 = AnimationUtils.loadAnimation(_context, R.anim.blinking_animation);
                            holder.imageview.startAnimation(startAnimation2);
                            if (schcu.moveToFirst()) {
                                do {

                                } while (schcu.moveToNext());
                            }
                        }
                        schcu.close();
                    } while (cu.moveToNext());
                }
            }
            cu.close();
            // Stock is looked up by product code and the host activity's dealer id. The last row
            // wins, and no row gives "0".
            Cursor data = db.check_stock(pro_code, ((AddSecondaryProduct)_context).dealer_id);
            if (data.getCount() != 0) {
                if (data.moveToFirst()) {
                    do {
                        qunty = data.getString(data.getColumnIndex("stock_qty"));
                    } while (data.moveToNext());
                }
            } else {
                qunty = "0";
            }
            data.close();
            // A negative stock shows as "0". A non-numeric stock makes parseInt throw, and the
            // catch then skips the display and the map caching below for this row.
            int quant=Integer.parseInt(qunty);
            if(quant<0) {
                qunty = "0";
            }

            holder.mrp_value.setText("\u20b9"+mrp);
            holder.callwise_weightrate.setText("\u20b9"+weight_rate);
            holder.stck.setText(qunty);
            // The image URL is the configured base plus the product's image file name. The
            // no_image drawable shows while loading and if the load fails.
            Picasso.with(_context).load(Variables.image_url +productImage)
                    .placeholder(R.drawable.no_image)
                    .error(R.drawable.no_image)
                    .into(holder.product_image);
            // This hidden text keeps the image path for the name click handler below.
            holder.product_img.setText(productImage);
            holder.proRetailerRate.setText("\u20b9"+value);

            holder.product_name.setText(pro_name);
            // These entries let the watchers, the scheme icon and onGroupCollapsed find this row's
            // product data by row key alone.
            procodehmap.put("" + rowKey, pro_code);
            prodnamehashmap.put("" + rowKey, pro_name);
            mrphashmap.put("" + rowKey, mrp);
            product_balance_qty.put("" + rowKey, qunty);
            productpricehashmap.put("" + rowKey, value);
            weightpricehashmap.put("" + rowKey, weight_rate);
            classificationidhashmap.put("" + rowKey, classificationId);
            categoryididhashmap.put("" + rowKey, categoryId);
            categorynameidhashmap.put("" + rowKey,categoryName);
            productfocushashmap.put("" + rowKey, focus);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Opens the scheme list for the product code cached under this row's key.
        holder.imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String prodCode=procodehmap.get("" + rowKey);
                    showSchemeDialog(prodCode);
            }
        });
        // Recomputes the row total from the weight: weight rate times weight, plus any piece
        // amount already stored for the row.
        holder.prod_weight_qunatity.addTextChangedListener(new TextWatcher() {

                                                               @Override
                                                               public void onTextChanged(CharSequence s, int start, int before, int count) {

                                                               }

                                                               @Override
                                                               public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                                               }

                                                               @Override
                                                               public void afterTextChanged(Editable s) {
                                                                   try {
                                                                       // The text is stored first, so a later parse failure
                                                                       // still leaves what the user typed to be restored.
                                                                       allWeight_edit[holder.childposition_qty] = s.toString();

                                                                       weightQty = holder.prod_weight_qunatity.getText().toString();

                                                                       holder.mProductLayout.setBackgroundColor(ContextCompat.getColor(_context,R.color.yellow));

                                                                       if (weightQty != null && !weightQty.isEmpty()) {
                                                                           String rate = weightpricehashmap.get("" + rowKey);
                                                                           double amt = 0;
                                                                           // A missing weight rate counts as 0. For example,
                                                                           // rate "120.5" and weight "2" give 241.0, formatted
                                                                           // as "241" because "#.##" drops trailing zeros.
                                                                           amt = rate==null?0:Double.parseDouble(rate);


                                                                           if (weightQty.equals("")) {
                                                                               weightQty = "0";
                                                                           }
                                                                           amt = amt * Double.parseDouble(weightQty);

                                                                           DecimalFormat df = new DecimalFormat("#.##");
                                                                           String tempTotalStr = df.format(amt);

                                                                           String schQtyTotal = secondaryvluehashmap.get("" + rowKey);
                                                                           try {
                                                                               // With no piece amount stored, the first call throws
                                                                               // on null, and the catch sets the amount to "0.0".
                                                                               if (schQtyTotal.equals(null) || schQtyTotal.isEmpty() || schQtyTotal.equals("") || schQtyTotal == null) {
                                                                                   schQtyTotal = "0.0";
                                                                               }
                                                                           } catch (Exception e) {
                                                                               e.printStackTrace();
                                                                               schQtyTotal = "0.0";
                                                                           }

                                                                           if (tempTotalStr.equals(null) || tempTotalStr.isEmpty() || tempTotalStr.equals("") || tempTotalStr == null) {
                                                                               tempTotalStr = "0.0";
                                                                           }
                                                                           // Piece amount 50.0 plus weight amount "241" gives a
                                                                           // row total of 291.0.
                                                                           Double Tot = Double.valueOf(schQtyTotal) + Double.valueOf(tempTotalStr);

                                                                           // The shared summary button shows the count and
                                                                           // total of all rows with a value.
                                                                           valuehashmap.put("" + rowKey, String.valueOf(Tot));
                                                                           // Recounts the summary button now that this row's
                                                                           // total is in valuehashmap.
                                                                           updateTotals();
                                                                           alltotalvalueedit[holder.childposition_value] = String.valueOf(Tot);
                                                                           valuehashmap.put("" + rowKey, String.valueOf(Tot));
                                                                           weightQtyhashmap.put("" + rowKey, weightQty);
                                                                           holder.prod_value.setText(alltotalvalueedit[rowKey]);
                                                                           String tempRateValue = weightpricehashmap.get("" + rowKey);
                                                                           try {
                                                                               if (tempRateValue.equalsIgnoreCase("null") || tempRateValue.isEmpty() || tempRateValue.equals("")) {
                                                                               }
                                                                           } catch (Exception e) {
                                                                               e.printStackTrace();
                                                                           }

                                                                           holder.prod_value.setText(String.valueOf(Tot));
                                                                           valuehashmap.put("" + rowKey, String.valueOf(Tot));
                                                                           weightQtyhashmap.put("" + rowKey, weightQty);
                                                                           // The weight amount is kept unrounded so a later
                                                                           // quantity edit can add it to the piece amount.
                                                                           weightValueHashmap.put("" + rowKey, String.valueOf(amt));
                                                                           // A weight edit blanks this row's scheme entry when
                                                                           // the row has no piece quantity.
                                                                           String pieceQty = quantityhashmap.get("" + rowKey);
                                                                           if (pieceQty == null || pieceQty.isEmpty()) {
                                                                               schemehashmap.put("" + rowKey, "");
                                                                           }

                                                                       } else {
                                                                           // A cleared weight removes the row's weight entries
                                                                           // and falls back to the piece amount alone, or "0.0"
                                                                           // if there is none.
                                                                           allWeight_edit[holder.childposition_qty] = "";
                                                                           weightQtyhashmap.remove("" + rowKey);
                                                                           valuehashmap.remove("" + rowKey);
                                                                           weightValueHashmap.remove("" + rowKey);

                                                                           //------------set value as it is--------------------

                                                                           String schQtyTotal = secondaryvluehashmap.get("" + rowKey);
                                                                           // A missing piece amount throws on the null check,
                                                                           // and the catch sets it to "0.0".
                                                                           try {
                                                                               if (schQtyTotal.equalsIgnoreCase("null") || schQtyTotal.isEmpty() || schQtyTotal.equals("") || schQtyTotal == null) {
                                                                                   schQtyTotal = "0.0";
                                                                               }
                                                                           } catch (Exception e) {
                                                                               e.printStackTrace();
                                                                               schQtyTotal = "0.0";
                                                                           }
                                                                           valuehashmap.put("" + rowKey, String.valueOf(schQtyTotal));
                                                                           updateTotals();
                                                                           alltotalvalueedit[holder.childposition_qty] = String.valueOf(schQtyTotal);
                                                                           holder.prod_value.setText(alltotalvalueedit[rowKey]);

                                                                       }
                                                                   } catch (Exception q) {
                                                                       // A weight that will not parse, such as ".", ends up
                                                                       // here after the weight text is stored but before
                                                                       // any total is updated.
                                                                       q.printStackTrace();
                                                                   }
                                                               }
                                                           }

        );

        // Recomputes the row's piece amount and free units from the piece quantity, and clears the
        // scheme field before each change.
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

                                                                // The text is stored before any parsing, so it is
                                                                // restored on rebind even if a later step throws.
                                                                allQuntity_edit[holder.childposition_qty] = s.toString();
                                                                int mInteger = groupPosition + childPosition;
                                                                Log.e("Expand", "groupposition+childposition=[" + groupPosition + "][" + childPosition + "]");
                                                                prodqty = holder.prod_quantity.getText().toString();

                                                                holder.prod_scheme.setText("");

                                                                holder.mProductLayout.setBackgroundColor(ContextCompat.getColor(_context,R.color.yellow));

                                                                sch_buy = "0";
                                                                // "0" or blank blanks the piece and quantity entries
                                                                // and shows "0.00". A "0" then continues into the
                                                                // branch below, which sets them to "0.0" and "0".
                                                                if (prodqty.equals("0") || prodqty.equals("null") || prodqty.equals("") || prodqty == null) {

                                                                    secondaryvluehashmap.put("" + rowKey, "");
                                                                    quantityhashmap.put("" + rowKey, "");
                                                                    holder.prod_value.setText("0.00");
                                                                }
                                                                if (prodqty != null && !prodqty.isEmpty()) {

                                                                    String prodcode = procodehmap.get("" + rowKey);
                                                                    // Only the last scheme row returned for the product
                                                                    // sets the buy and free counts used below.
                                                                    Cursor schcu = db.getAllSchemeType(prodcode);
                                                                    if (schcu.getCount() != 0) {
                                                                        if (schcu.moveToFirst()) {
                                                                            do {
                                                                                sch_buy = schcu.getString(schcu.getColumnIndex("buy_quantity"));
                                                                                sch_qty = schcu.getString(schcu.getColumnIndex("schm_quantity"));

                                                                            } while (schcu.moveToNext());
                                                                        }
                                                                    }
                                                                    schcu.close();


                                                                    double rate = 0;
                                                                    // A missing cached rate throws here, and the outer
                                                                    // catch stops the update.
                                                                    rate = Double.parseDouble(productpricehashmap.get("" + rowKey));
                                                                    if (prodqty.equals("")) {
                                                                        prodqty = "0";
                                                                    }
                                                                    // A quantity that is not a whole number, such as
                                                                    // "1.5", makes parseInt throw, and the catch ends
                                                                    // the update with only the text stored.
                                                                    int quantity = (Integer.parseInt(prodqty));
                                                                    // Integer division keeps only complete multiples:
                                                                    // quantity 10 with buy 4 and free 2 gives 10/4 = 2,
                                                                    // so 2*2 = 4 free units.
                                                                    if (Integer.parseInt(sch_buy) != 0) {
                                                                        //(14/5)*1 = (2*1) = 2
                                                                        freeqty = (quantity / Integer.parseInt(sch_buy) * Integer.parseInt(sch_qty));
                                                                    } else {
                                                                        freeqty = 0;
                                                                    }
                                                                    String fpQty = String.valueOf(freeqty);
                                                                    String fpQty1 = String.valueOf(freeqty);


                                                                    // For example, rate 12.5 times quantity 4 gives
                                                                    // 50.0, formatted as "50".
                                                                    rate = rate * Double.parseDouble(prodqty);

                                                                    DecimalFormat df = new DecimalFormat("#.##");
                                                                    String tempTotalStr = df.format(rate);
                                                                    String weightTotal = weightValueHashmap.get("" + rowKey);

                                                                    try {
                                                                        // A missing weight amount throws on the null check,
                                                                        // and the catch sets it to "0.0".
                                                                        if (weightTotal.equals(null) || weightTotal.isEmpty() || weightTotal.equals("") || weightTotal == null) {
                                                                            weightTotal = "0.0";
                                                                        }
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                        weightTotal = "0.0";
                                                                    }

                                                                    if (tempTotalStr.equals(null) || tempTotalStr.isEmpty() || tempTotalStr.equals("") || tempTotalStr == null) {
                                                                        tempTotalStr = "0.0";
                                                                    }
                                                                    // The row total is the weight amount plus the piece
                                                                    // amount, e.g. 241.0 + 50 = 291.0.
                                                                    Double Tot = Double.valueOf(weightTotal) + Double.valueOf(tempTotalStr);
                                                                    TotalValue = TotalValue + rate;
                                                                    String.valueOf(Tot);
                                                                    String pricehashindex=String.valueOf(mInteger);

                                                                    ArrayList<String> prodcodelist=new ArrayList<>();
                                                                    prodcodelist.add(pricehashindex);

                                                                    valuehashmap.put("" + rowKey, String.valueOf(Tot));
                                                                    // Recounts the summary after the new row total is
                                                                    // stored.
                                                                    updateTotals();
                                                                    alltotalvalueedit[holder.childposition_value] = String.valueOf(Tot);
                                                                    Allproscheme[holder.childposition_value] = fpQty;

                                                                    if (prodqty.isEmpty()) {
                                                                        secondaryvluehashmap.put("" + rowKey, "");
                                                                        quantityhashmap.put("" + rowKey, "");
                                                                        schemehashmap.put("" + rowKey, "");

                                                                    } else {

                                                                        holder.prod_value.setText(alltotalvalueedit[rowKey]);
                                                                        holder.prod_scheme.setText(Allproscheme[rowKey]);
                                                                        valuehashmap.put("" + rowKey, String.valueOf(Tot));
                                                                        quantityhashmap.put("" + rowKey, prodqty);
                                                                        secondaryvluehashmap.put("" + rowKey, String.valueOf(rate));
                                                                        schemehashmap.put("" + rowKey, fpQty1);

                                                                    }
                                                                } else {
                                                                    // A cleared quantity drops the row's piece entries
                                                                    // and leaves the weight amount, or "0.0", as the row
                                                                    // total.
                                                                    allQuntity_edit[holder.childposition_qty] = "";
                                                                    quantityhashmap.remove("" + rowKey);
                                                                    valuehashmap.remove("" + rowKey);
                                                                    secondaryvluehashmap.remove("" + rowKey);

                                                                    //------------set value as it is--------------------

                                                                    String weightTotal = weightValueHashmap.get("" + rowKey);
                                                                    // A missing weight amount throws on the null check,
                                                                    // and the catch sets it to "0.0".
                                                                    try {
                                                                        if (weightTotal.equalsIgnoreCase("null") || weightTotal.isEmpty() || weightTotal.equals("") || weightTotal == null) {
                                                                            weightTotal = "0.0";
                                                                        }
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                        weightTotal = "0.0";
                                                                    }
                                                                    valuehashmap.put("" + rowKey, weightTotal);
                                                                    updateTotals();
                                                                    alltotalvalueedit[holder.childposition_qty] = weightTotal;
                                                                    holder.prod_value.setText(alltotalvalueedit[rowKey]);
                                                                }
                                                            } catch (Exception d) {
                                                                d.printStackTrace();
                                                            }
                                                        }
                                                    }

        );
        // Tapping the name opens the product image viewer with the image path, name and code. A
        // blank path or "na" shows a toast instead.
        holder.product_name.setOnClickListener(new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View v) {
                                                       String product_image_path=holder.product_img.getText().toString();
                                                       String proname= holder.product_name.getText().toString();
                                                       String pcode=procodehmap.get("" + rowKey);
                                                       if (!product_image_path.equals("")&&!product_image_path.equalsIgnoreCase("na")&&product_image_path!=null) {
                                                           Intent iv=new Intent(_context,WViewImageActivity.class);
                                                           iv.putExtra("product_img_path",product_image_path);
                                                           iv.putExtra("product_name", proname);
                                                           iv.putExtra("product_id", pcode);
                                                           _context.startActivity(iv);
                                                       }else {
                                                           ToastMessage.getInstance(_context).showSmallMessage("No Image Available !!");
                                                       }
                                                   }
                                               }
        );

        return convertView;
    }

    /**
     * Returns the size of the child list stored under this group's header title.
     */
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

    /**
     * Ids are plain positions, consistent with hasStableIds returning false.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    // Stores the entered quantities of the collapsed group in the temp order table
    @Override
    public void onGroupCollapsed(int groupPosition) {
        // For each child it rebuilds the row key, reads the cached maps and skips rows where both
        // piece and weight quantity are "0". For every other row it deletes any temp row for this
        // order, row key and product, then inserts a fresh one, so collapsing again replaces
        // rather than duplicates.
        super.onGroupCollapsed(groupPosition);

        user_id =Constants.getPrefrence(_context,"User_id");
        inserted=false;

        String grpptext=String.valueOf(groupPosition);
        System.out.println("quantityhashmap values======================="+quantityhashmap);

        int prodsize = getChildrenCount(groupPosition);
        for (int j = 0; j < prodsize; j++) {
            // Built the same way as in getChildView, so it finds the entries that the bind and the
            // watchers stored.
            int rowKey = Constants.rowKey(this, groupPosition, j);

            try {

                String current_time = Validation.timeUniqueId();
                String mrp = "";
                String base_price = "";
                String pro_qty = "";
                String scheme = "";
                String pcode = "";
                String stock_value = "";
                String wqty = "";
                String wrate = "";
                String focus = "";
                String class_id = "";
                String cat_id= "";
                String cat_name= "";

                mrp = mrphashmap.get("" + rowKey);
                // Base price is taken from the MRP map, so both columns get the same value.
                base_price = mrphashmap.get("" + rowKey);

                pcode = procodehmap.get("" + rowKey);
                // This preference is overwritten for each child, so it ends up holding the last
                // product code processed.
                Constants.setPrefrence(_context,"product_code",pcode);

                pro_qty = quantityhashmap.get("" + rowKey);
                wqty= weightQtyhashmap.get("" + rowKey);
                wrate= weightpricehashmap.get("" + rowKey);
                proname = prodnamehashmap.get("" + rowKey);
                focus =productfocushashmap.get("" + rowKey);
                String currentdate= Validation.getDate();
                scheme = schemehashmap.get("" + rowKey);
                stock_value = product_balance_qty.get("" + rowKey);
                String rate = productpricehashmap.get("" + rowKey);
                class_id = classificationidhashmap.get("" + rowKey);
                cat_id = categoryididhashmap.get("" + rowKey);
                cat_name = categorynameidhashmap.get("" + rowKey);

                // The product code must parse as an int and the time id must fit in an int;
                // otherwise the catch skips only this row.
                int id = Integer.parseInt(pcode);
                int grp_id = Integer.parseInt(current_time);
                // The uid is the product code, order number and user id joined with no separator,
                // e.g. "17" + "A5" + "9" gives "17A59".
                String uid = pcode + orderid + user_id;

                // A missing weight or the text "null" is saved as "0".
                if (wqty == null) {
                    wqty = "0";
                }
                if (wqty.equals("null")) {
                    wqty = "0";
                }


                // A missing quantity is saved as 0, with the stored row total when a weight is
                // present. A quantity of "0" or "null" is saved as 0 with value "0.0".
                // Otherwise the value is the stored row total.
                if (pro_qty == null) {
                    // With no piece quantity but a weight of, say, "2", the saved value is the row
                    // total, which then comes from the weight alone.
                    val = wqty.equals("0") ? "0.0" : valuehashmap.get("" + rowKey);
                    pro_qty = "0";
                } else if (pro_qty.equals("0")) {
                    // A quantity of "0" is saved with value "0.0" even if a weight is present.
                    val = "0.0";
                    pro_qty = "0";
                } else if (!pro_qty.equals("null")) {
                    val = valuehashmap.get("" + rowKey);

                }else {
                    val = "0.0";
                    pro_qty = "0";
                }

                // Rows with neither pieces nor weight are not written. Because the maps are
                // cleared after a collapse, collapsing again without new edits writes nothing and
                // leaves the earlier temp rows as they are.
                if(pro_qty.equals("0")&&(wqty.equals("0"))){

                }else{
                    Cursor chk_product_present = db.checkProducts(pcode, orderid);

                    int cnt = chk_product_present.getCount();

                    chk_product_present.close();
                    // The old temp row for this order, row key and product is removed first, so
                    // the insert below is the only copy.
                    db.deleteSale_ChildData("tempdatastore", orderid, "" + rowKey, pcode);

                    cv.put("temp_pro_child_name", proname);
                    cv.put("temp_pro_qty", pro_qty);
                    cv.put("temp_pro_mrp", mrp);
                    cv.put("temp_pro_baseprice", base_price);
                    cv.put("temp_pro_total_value", val);
                    // The same row total goes into both the total-value and scheme-product-value
                    // columns.
                    cv.put("temp_pro_scheme_product_value", val);
                    cv.put("temp_pro_scheme", scheme);
                    cv.put("temp_pro_group_id", groupPosition);
                    cv.put("temp_pro_child_id", pcode);
                    cv.put("temp_pro_stock_value", stock_value);
                    cv.put("booked_order_type", "false");
                    cv.put("temp_pro_current_date", currentdate);
                    cv.put("temp_pro_grpId_childId",  "" + rowKey);
                    cv.put("temp_pro_uid", uid);
                    cv.put("temp_pro_focus", focus);
                    cv.put("temp_pro_category_id", cat_id);
                    cv.put("temp_pro_category_name", cat_name);
                    cv.put("temp_pro_classification_value", class_id);
                    cv.put("remarks", remark);
                    cv.put("temp_pro_rate", rate);
                    cv.put("temp_pro_order_id", orderid);
                    cv.put("temp_pro_weight_qty", wqty);
                    cv.put("temp_pro_weight_rate", wrate);
                    // Dealer, beat, retailer id and retailer name come from the host activity.
                    cv.put("temp_pro_dealerid", ((AddSecondaryProduct) _context).dealer_id);
                    cv.put("temp_pro_beatid", ((AddSecondaryProduct) _context).beat_id);
                    cv.put("temp_pro_retailerid", ((AddSecondaryProduct)_context).retailer_id);
                    cv.put("retailer_name", ((AddSecondaryProduct)_context).retailer_name);
                    cv.put("temp_pro_current_time", Validation.getTime());
                    cv.put("temp_pro_reason_id", Constants.getPrefrence(_context,"Outlet_reason_type"));
                    cv.put("temp_pro_type_order", Constants.getPrefrence(_context,"ORDER_TYPE"));
                    cv.put("activity_name","Secondary Sale");
                    cv.put("temp_pro_grpId_childId",  "" + rowKey);

                    // Any insert that returns a row id above zero marks the collapse as having
                    // saved something.
                    if (db.InsertData("tempdatastore", cv, "id") > 0L) {
                      inserted=true;
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if(inserted){
            System.out.println("value inserted");
        }
        // Only piece, scheme and weight-quantity maps are cleared; row totals, the row arrays and
        // the cached product data stay, so re-expanding still shows the typed values.
        quantityhashmap.clear();
        schemehashmap.clear();
        weightQtyhashmap.clear();
        // Rebinds the visible rows, which restore their fields from the row arrays.
        notifyDataSetChanged();
    }

    /**
     * Inflates a new header view every time and shows the collapse icon when expanded and the
     * expand icon otherwise.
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
        ImageView expend_icon
                = (ImageView) convertView.findViewById(R.id.expendicon);

        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(headerTitle);
        if (isExpanded) {
            expend_icon.setImageDrawable(_context.getResources().getDrawable(R.drawable.collapse));
        } else {
            expend_icon.setImageDrawable(_context.getResources().getDrawable(R.drawable.expand));
        }

        return convertView;
    }

    /**
     * False, since ids are positions and rows are keyed only by their computed row key.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * A new holder is made for every child bind, and the watchers capture it. Its three position
     * fields all carry the same row key.
     */
    private static class ViewPlaceHolder {
        private TextView product_name;
        ImageView imageview;

        private TextView mrp_value;
        private TextView product_price;
        TextView mrp;
        LinearLayout mProductLayout;
        CircleImageView product_image;
        TextView product_img;

        TextView pcsQty;
        TextView pcsRate;
        TextView tv_weight_qty;
        TextView tv_weight_rate;
        TextView tv_stock;

        private TextView proRetailerRate;
        private TextView product_qty;
        private TextView stck;
        private TextView callwise_weightrate;
        private int childposition_qty;
        private int childposition_scheme;
        private int childposition_value;
        private EditText prod_scheme;
        private EditText prod_quantity;
        private EditText prod_weight_qunatity;
        private EditText prod_value;
    }

    /**
     * Opens a full-width, centred dialog without a title, listing each scheme of the product with
     * its buy and free counts and dates. Close dismisses it.
     */
    private void showSchemeDialog( final String productCode) {
        final Dialog listDialog = new Dialog(_context, R.style.DialogSlideAnim);
        listDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        listDialog.setContentView(R.layout.schemedialog);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(listDialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        listDialog.getWindow().setAttributes(params);

        // Fresh lists are created before prepareListData runs, which it needs because it clears
        // them first.
        mBuyQuantity= new ArrayList<>();
        mSchemQuantity= new ArrayList<>();
        mStartDate= new ArrayList<>();
        mEndDate= new ArrayList<>();

        prepareListData(productCode);

        ListView listview = (ListView) listDialog.findViewById(R.id.schemeList);
        // The adapter gets the "buy+free" text list and the start and end dates, index for index.
        SchemeAdapter adapter = new SchemeAdapter(_context,mBuyQuantity,mStartDate,mEndDate);
        listview.setAdapter(adapter);

        Button close_btn = (Button) listDialog.findViewById(R.id.scheme_cancel_btn);
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listDialog.dismiss();
            }
        });
        listDialog.show();
    }

    // Loads the scheme rows of the given product into the dialog lists
    private void prepareListData(String procodeLst) {

        // Called only after showSchemeDialog has created the lists, so clear() has lists to work
        // on.
        mBuyQuantity.clear();
        mStartDate.clear();
        mEndDate.clear();

        Cursor schcu = db.getAllSchemeType(procodeLst);
        if (schcu != null && schcu.getCount() > 0) {
            if (schcu.moveToFirst()) {
                do {

                        String buyQty = schcu.getString(schcu.getColumnIndex("buy_quantity"));
                        String schQty = schcu.getString(schcu.getColumnIndex("schm_quantity"));
                    String startDate = schcu.getString(schcu.getColumnIndex("start_date"));
                    String endDate = schcu.getString(schcu.getColumnIndex("end_date"));
                        // Each entry reads "buy+free", e.g. buy 5 and free 1 give "5+1". The dates
                        // are added at the same index.
                        mBuyQuantity.add(buyQty +"+"+schQty);
                    mStartDate.add(startDate);
                    mEndDate.add(endDate);

                } while (schcu.moveToNext());
            }
        }
        schcu.close();
        if (schcu != null) schcu.close();
    }
    private void resetState() {

    }

    /**
     * Counts and sums every row total above zero and writes both to the host activity's static
     * summary button.
     */
    private void updateTotals() {
        int items = 0;
        double total = 0;
        for (String v : valuehashmap.values()) {
            try {
                // Blank entries such as "" throw on parse and are skipped. Zero and negative
                // values are parsed but not counted.
                double d = Double.parseDouble(v);
                if (d > 0) {
                    items++;
                    total += d;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        counter = items;
        counterValue = items;
        // For example, totals {"50.0", "", "291.0", "0.0"} give 2 items and a total of "341.00".
        AddSecondaryProduct.data_btn.setText("Total Item Count is: " + items + "\nTotal Value  is: " + dc.format(total));
    }
}
