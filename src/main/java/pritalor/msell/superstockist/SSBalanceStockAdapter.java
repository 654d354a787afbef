/*
 * Drives an expandable list whose groups are category names and whose children are product names,
 * and records balance stock entries for one dealer and order in the SS_Balance_Stock table through
 * DataBaseManipulate. getChildView builds each product row from scratch. It loads the row's prices
 * and saved entries from the database and attaches watchers that copy the typed cases, pieces,
 * prices and value into arrays and string maps keyed by the row key. The add-more button saves one
 * row's current inputs as a dated entry straight away. Collapsing a group runs onGroupCollapsed,
 * which checks every row of that group and inserts the filled ones through insertToTable. The many
 * String fields are shared scratch values, and insertToTable reads proname, procode, grpid and
 * GRPNMAE as onGroupCollapsed leaves them.
 */
package pritalor.msell.superstockist;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;

/**
 * Expandable list of products grouped by category. Each child row takes a manufacturing date,
 * cases and pieces, shows the derived value, and can save several dated entries per product.
 * Per-row state lives in the arrays and maps below, all keyed by the row key, the row's flat index
 * in the list (Constants.rowKey).
 */
public class SSBalanceStockAdapter extends BaseExpandableListAdapter {
    public int sum;
    /**
     * Sets no fields, so with this constructor prodheader, alldata, mContext and dm all stay null.
     */
    public SSBalanceStockAdapter(Context context) {
    }

    String values_str;
    private Context mContext;
    private LinearLayout group_header;
    private List<String> prodheader;
    private HashMap<String, List<String>> alldata;
    private String[] procase;
    private String[] propiece;
    private String[] promrp;
    private String[] valueArray;
    private String[] pro_manuf_date;

    private String[] pro_add_more;

    String base_price = "";
    private String pro_code = "";
    private String casevalue = "";
    private String value = "";
    /**
     * Typed case count per row key. It holds the text, "" after the field is emptied, or null
     * after a save or a collapse.
     */
    private HashMap<String, String> casehashmap = new HashMap<>();
    /**
     * Product code per row key, read from the p_code column when the row is built and written
     * later as balance_product_code_.
     */
    private HashMap<String, String> procodehmap = new HashMap<>();
    private HashMap<String, String> piecehashmap = new HashMap<>();
    private HashMap<String, String> prodnamehashmap = new HashMap<>();
    private HashMap<String, String> valuehashmap = new HashMap<>();
    /**
     * Pieces-per-case factor per row key, from the casevalue column; it is the multiplier in cases
     * × factor + pieces.
     */
    private HashMap<String, String> casevaluehashmap = new HashMap<>();
    /**
     * Case price per row key. It starts from ss_case_base_price and is then updated by the mrp
     * watcher whenever that text is non-empty.
     */
    private HashMap<String, String> mrpvaluehashmap = new HashMap<>();
    /**
     * Stock total per row key, taken from the database when the row is built; "0" when the query
     * returns no rows.
     */
    private HashMap<String, String> productStockValue = new HashMap<>();
    private HashMap<String, String> basePricehashmap = new HashMap<>();
    /**
     * Selected manufacturing date per row key. No watcher feeds it, only the date picker, and null
     * means no date chosen.
     */
    private HashMap<String, String> manuf_date_hashmap = new HashMap<>();
    private HashMap<String, String> add_more_hashmap = new HashMap<>();
    /**
     * Scratch copies of one entry's fields. They are shared by every row and overwritten by each
     * getChildView loop and each add-more click.
     */
    String child_manuf = "";
    String child_mrp = "";
    String mrp = "";
    String child_cases = "";
    String child_piece = "";
    String db_unique_id = "";
    private DataBaseManipulate dm;
    /**
     * One ContentValues reused by every insert; each insert clears it first so no column carries
     * over from a previous row.
     */
    private ContentValues cv;
    private String dealer_id = "";
    private String order_id = "";
    private String[] arr_manuf_date;
    private String[] arr_cases;
    private String[] arr_pieces;
    private String[] arr_mrp;
    private String[] arr_img_remove;
    private String str_lat = "";
    private String str_lng;
    private String str_mcc_mnc_lac_cellId = "";
    private String str_address = "";
    private String strImei = "";
    /**
     * Rebuilt empty on every getChildView call, so these lists only ever hold sub-row views added
     * while the latest row was built or saved.
     */
    List<ImageView> list_img_remove;
    String prodcaseval = "";
    private int grpid;
    String gpid = "";
    String procode = "";
    String manuf_date = "";
    String cases = "";
    String piecesVal = "";
    String proname = "";
    String promrp1 = "";
    String pro_pcsmrp = "";
    String price = "";
    String GRPNMAE = "";
    String balance_total_value = "";
    String product_old_value = "";
    /**
     * Computed or hand-edited value per row key, kept as a string with two decimals when computed.
     * It becomes value_str on insert.
     */
    private HashMap<String, String> newValueHashmap = new HashMap<>();
    /**
     * Piece price per row key, from ss_piece_base_price and then from the pcs_mrp watcher.
     */
    private HashMap<String, String> pcs_mrpHashmap = new HashMap<>();
    private HashMap<String, String> dealer_pcs_rateHashmap = new HashMap<>();
    List<TextView> list_manuf_date;
    List<TextView> list_mrp;
    List<TextView> list_cases;
    List<TextView> list_pieces;
    private int delete_row_db;
    private String[] pro_dealer_rate;
    private String[] pcsMrpArray;
    private String[] dealerPcsRateArray;
    private String pcs_mrp;
    private String dealer_pcs_rate;
    private String dealer_rate;
    private String child_values;
    private String child_pcs_mrp;
    private String child_dealer_pcs_rate;
    private List<TextView> list_dealer_rate;
    private List<TextView> list_pcs_mrp;
    private List<TextView> list_dealer_pcs_rate;
    private List<TextView> list_value;
    private String[] arr_dealer_rate;
    String child_cases_value = "";


    /**
     * Keeps the list data and the dealer, order, location, cell and device strings that are copied
     * into every inserted row. It also opens one DataBaseManipulate for the adapter's lifetime.
     */
    public SSBalanceStockAdapter(Context mContext, List<String> prodheader, HashMap<String, List<String>> alldata, String dealer_id,
                                 String order_id, String str_lat, String str_lng, String str_mcc_mnc_lac_cellId, String str_address, String strImei) {
        this.mContext = mContext;
        this.alldata = alldata;
        this.prodheader = prodheader;
        // These arrays are indexed by the row key, so the list must have fewer than 999999 rows.
        // The maps use the same key as a string.
        procase = new String[999999];
        propiece = new String[999999];
        promrp = new String[999999];
        valueArray = new String[999999];
        pro_manuf_date = new String[999999];
        pro_add_more = new String[999999];

        dm = new DataBaseManipulate(mContext);
        cv = new ContentValues();
        this.dealer_id = dealer_id;
        this.order_id = order_id;
        this.str_lat = str_lat;
        this.str_lng = str_lng;

        this.str_mcc_mnc_lac_cellId = str_mcc_mnc_lac_cellId;
        this.str_address = str_address;
        this.strImei = strImei;
        pro_dealer_rate = new String[999999];
        pcsMrpArray = new String[999999];
        dealerPcsRateArray = new String[999999];
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the product name string at that position inside the group's list in alldata.
        return alldata.get(prodheader.get(groupPosition)).get(childPosition);

    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only unique inside one group; with hasStableIds false the list does not rely on these
        // ids across data changes.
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

    /**
     * Per-row view handles. A new instance is made on every getChildView call and never reused,
     * and childposition carries the row key used by the array writes in the listeners.
     */
    private static class holderids {
        private int childposition;
        private TextView manuf_date;
        private EditText Case;
        private EditText Piece;
        private ImageView add_more;
        private TextView proname;
        private EditText values;
        private LinearLayout container;
        private TextView mrp;
        private TextView pcs_mrp;


    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Group rows reuse convertView, unlike child rows, and only the title and arrow icon
        // change per group.
        String group = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater inc = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inc.inflate(R.layout.balance_stock_header, parent, false);
        }
        TextView group_header = (TextView) convertView.findViewById(R.id.balance_stock_header);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.balance_stock_header_image);
        // Overwritten on every call, so the field holds the header layout of whichever group was
        // drawn last.
        this.group_header = (LinearLayout) convertView.findViewById(R.id.balance_stock_group_header);
        group_header.setText(group);
        // Shows ic_expand while the group is open and ic_collapse while it is closed.
        if (isExpanded)
            imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_expand));
        else
            imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_collapse));
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final String child = (String) getChild(groupPosition, childPosition);
        // convertView is ignored and a fresh child layout is inflated on every call, so the
        // listeners attached below belong only to this new view and never pile up on a recycled
        // one.
        final holderids holder = new holderids();
        LayoutInflater inc = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View childView;
        childView = inc.inflate(R.layout.ss_balance_stock_child, parent, false);
        childView.setTag(holder);
        holder.manuf_date = (TextView) childView.findViewById(R.id.pro_manuf_balance_child);
        holder.Case = (EditText) childView.findViewById(R.id.pro_case_balance_child);
        holder.Piece = (EditText) childView.findViewById(R.id.pro_piece_balance_child);
        holder.mrp = (TextView) childView.findViewById(R.id.pro_mrp_balance_child);
        holder.pcs_mrp = (TextView) childView.findViewById(R.id.pro_pcs_mrp_balance_child);
        holder.values = (EditText) childView.findViewById(R.id.et_values_edit);
        holder.proname = (TextView) childView.findViewById(R.id.proname_balance_child);
        holder.add_more = (ImageView) childView.findViewById(R.id.addmore_balance_child);
        holder.container = (LinearLayout) childView.findViewById(R.id.container);

        // Row key: the row's flat index in the list, which no other row shares
        final int rowKey = Constants.rowKey(this, groupPosition, childPosition);
        holder.childposition = rowKey;

        // These fields are filled from the arrays before any watcher is attached, so restoring the
        // text does not touch the maps. After a collapse clears the maps, a rebuilt row can
        // therefore show its old text while the maps hold nothing for it until the field is edited
        // again.
        holder.manuf_date.setText(pro_manuf_date[rowKey]);
        holder.Case.setText(procase[rowKey]);
        holder.Piece.setText(propiece[rowKey]);
        holder.mrp.setText(promrp[rowKey]);
        holder.pcs_mrp.setText(pcsMrpArray[rowKey]);
        holder.values.setText(valueArray[rowKey]);
        holder.proname.setText(child);


        holder.manuf_date.setFocusable(false);

        // Fresh lists for this row's saved entry views; list_dealer_rate is created twice and
        // list_value is never filled here.
        list_manuf_date = new ArrayList<>();
        list_cases = new ArrayList<>();
        list_pieces = new ArrayList<>();
        list_mrp = new ArrayList<>();
        list_img_remove = new ArrayList<>();
        list_dealer_rate = new ArrayList<>();
        list_pcs_mrp = new ArrayList<>();
        list_dealer_rate = new ArrayList<>();
        list_value = new ArrayList<>();

        arr_manuf_date = new String[list_manuf_date.size()];
        arr_cases = new String[list_cases.size()];
        arr_pieces = new String[list_pieces.size()];
        arr_mrp = new String[list_mrp.size()];
        arr_img_remove = new String[list_img_remove.size()];
        arr_dealer_rate = new String[list_dealer_rate.size()];
        try {
            // Reads the product's code, value, case factor, case price and piece price. If several
            // rows match, the last one wins because each pass of the loop overwrites the fields.
            Cursor cursor = dm.check_product_code(child);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        //price & base price & rates
                        pro_code = cursor.getString(cursor.getColumnIndex("p_code"));
                        value = cursor.getString(cursor.getColumnIndex("p_value"));
                        casevalue = cursor.getString(cursor.getColumnIndex("casevalue"));
                        mrp = cursor.getString(cursor.getColumnIndex("ss_case_base_price"));
                        pcs_mrp = cursor.getString(cursor.getColumnIndex("ss_piece_base_price"));
                    } while (cursor.moveToNext());
                }
            }
            // Sits outside the null check, so a null cursor throws here and the catch skips the
            // price defaults and every map put below.
            cursor.close();

            // Fills the price fields from the database only when they are still blank, so a price
            // restored from the arrays is kept. The watchers are not attached yet, so these calls
            // leave the maps alone.
            if (holder.mrp.getText().toString() == null) {
                holder.mrp.setText(mrp);
            }

            if (holder.mrp.getText().toString().isEmpty()) {
                holder.mrp.setText(mrp);
            }

            if (holder.pcs_mrp.getText().toString() == null) {
                holder.pcs_mrp.setText(pcs_mrp);
            }

            if (holder.pcs_mrp.getText().toString().isEmpty()) {
                holder.pcs_mrp.setText(pcs_mrp);
            }

            // Caches the product data under the row key. add-more and onGroupCollapsed read these
            // maps later instead of querying again.
            procodehmap.put("" + rowKey, pro_code);
            prodnamehashmap.put("" + rowKey, child);
            casevaluehashmap.put("" + rowKey, casevalue);
            mrpvaluehashmap.put("" + rowKey, mrp);
            pcs_mrpHashmap.put("" + rowKey, pcs_mrp);
            valuehashmap.put("" + rowKey, value);


            // Fetches the product's stored balance total by code. With several rows the last one
            // is kept, and with none the total is "0".
            Cursor currentStockCursor = dm.getBalanceStockProductTotalQty(pro_code);
            if (currentStockCursor.getCount() > 0) {
                if (currentStockCursor.moveToFirst()) {
                    do {
                        balance_total_value = currentStockCursor.getString(currentStockCursor.getColumnIndex("balance_total_value"));

                    } while (currentStockCursor.moveToNext());
                }
            } else {
                balance_total_value = "0";
            }
            currentStockCursor.close();

            productStockValue.put("" + rowKey, balance_total_value);
            System.out.println("productStockValue------" + productStockValue.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Loads the entries already saved for this row key and order. Each one becomes a sub-row
        // in the container, and the remove button's tag holds that entry's
        // balance_remove_unique_id.
        final Cursor balance_stock_cursor = dm.checkChildViewProduct("" + rowKey, order_id);
        if (balance_stock_cursor.getCount() > 0) {

            if (balance_stock_cursor.moveToFirst()) {
                do {
                    child_manuf = balance_stock_cursor.getString(balance_stock_cursor.getColumnIndex("balance_manuf_date"));
                    child_cases = balance_stock_cursor.getString(balance_stock_cursor.getColumnIndex("balance_cases"));
                    child_piece = balance_stock_cursor.getString(balance_stock_cursor.getColumnIndex("balance_pieces"));
                    db_unique_id = balance_stock_cursor.getString(balance_stock_cursor.getColumnIndex("balance_remove_unique_id"));
                    LayoutInflater inc1 = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Inflated with a null parent, so the sub-row takes its layout params from the
                    // container when it is added below.
                    final View addView = inc1.inflate(R.layout.balance_child_view_dynamic, null);
                    TextView manuf_date1 = (TextView) addView.findViewById(R.id.dynamic_manuf_date);
                    TextView cases1 = (TextView) addView.findViewById(R.id.dynamic_cases);
                    TextView pieces = (TextView) addView.findViewById(R.id.dynamic_piece);
                    TextView mrp = (TextView) addView.findViewById(R.id.dynamic_mrp);
                    TextView pcs_mrp = (TextView) addView.findViewById(R.id.dynamic_pcs_mrp);
                    TextView values = (TextView) addView.findViewById(R.id.dynamic_value);
                    final ImageView img_remove = (ImageView) addView.findViewById(R.id.dynamic_img_remove);
                    addView.setTag(holder);
                    list_manuf_date.add(manuf_date1);
                    list_cases.add(cases1);
                    list_pieces.add(pieces);

                    list_img_remove.add(img_remove);
                    manuf_date1.setText(child_manuf);
                    cases1.setText(child_cases);
                    pieces.setText(child_piece);

                    img_remove.setTag(db_unique_id);
                    // Any saved entry clears the date, cases and pieces inputs. This happens
                    // before the watchers are attached, so the matching map entries are cleared here.
                    pro_manuf_date[holder.childposition] = "";
                    holder.manuf_date.setText(pro_manuf_date[rowKey]);
                    manuf_date_hashmap.put("" + rowKey, null);
                    procase[holder.childposition] = "";
                    holder.Case.setText(procase[rowKey]);
                    casehashmap.put("" + rowKey, null);
                    propiece[holder.childposition] = "";
                    holder.Piece.setText(propiece[rowKey]);
                    piecehashmap.put("" + rowKey, null);

                    img_remove.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String returnVlue = (String) img_remove.getTag();
                            // Deletes by table, order, the entry's unique id and this row key. The
                            // sub-row leaves the screen only when at least one database row was
                            // deleted.
                            int deletestatus = dm.deleteBalnckStock_ChildData("SS_Balance_Stock", order_id, returnVlue, "" + rowKey);
                            if (deletestatus > 0) {
                                ((LinearLayout) addView.getParent()).removeView(addView);
                                System.out.println("deletestatus_1---------" + deletestatus);
                            } else {
                                System.out.println("deletestatus_1---------" + deletestatus);
                            }
                        }
                    });
                    holder.container.addView(addView);
                } while (balance_stock_cursor.moveToNext());
            }
        } else {
            System.out.println("No Child View Items------");
        }

        balance_stock_cursor.close();

        // Opens a picker preset to today. The chosen date goes to the array, so it survives a
        // rebuild, and to manuf_date_hashmap, which add-more and onGroupCollapsed treat as the
        // only proof that a date is set.
        holder.manuf_date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                DatePickerDialog datepickerdialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {


                        // DatePicker months start at 0, and that raw month is what is passed to
                        // Validation.dateFormat here.
                        String dateselected = Validation.dateFormat(monthOfYear, dayOfMonth, year);
                        pro_manuf_date[holder.childposition] = dateselected;
                        holder.manuf_date.setText(pro_manuf_date[rowKey]);

                        manuf_date_hashmap.put("" + rowKey, dateselected);
                        System.out.println("manuf_date_hashmap----------" + manuf_date_hashmap.toString());

                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                datepickerdialog.show();
            }
        });


        // Recomputes the row value on every case edit as case price × cases + piece price ×
        // pieces. It also fires for setText calls made after this point, such as the reset after a
        // save.
        holder.Case.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                try {

                // The array keeps the raw text for redraws, while the map below receives the text,
                // or "" when empty.
                procase[holder.childposition] = s.toString();
                String toString = holder.Case.getText().toString();


                if (!toString.isEmpty()) {
                    casehashmap.put("" + rowKey, toString);
                    System.out.println("casehashmap------------" + casehashmap.toString());


                    // For example, 2 cases at case price 120 and 3 pieces at piece price 10 give
                    // 240.00 + 30.00 = 270.00. If the pieces field is empty, only the case part
                    // counts.
                    Double item_mrp_pcs_value=0.0;


                    String toString_pcs = holder.Piece.getText().toString();
                    if(!toString_pcs.isEmpty()||!toString_pcs.equals("")){
                        // A blank or non-numeric price field makes Double.valueOf throw; the catch
                        // at the end then leaves the value field and its map entry unchanged.
                        Double item_pcs_value = Double.valueOf(holder.pcs_mrp.getText().toString())*Double.valueOf(toString_pcs);
                        item_mrp_pcs_value=item_pcs_value;
                    }


                    Double item_cls_value =  (Double.valueOf( holder.mrp.getText().toString())) * Double.valueOf(toString);
                    Double item_cls_pcs=item_mrp_pcs_value+item_cls_value;
                    newValueHashmap.put("" + rowKey, String.format("%.2f", (item_cls_pcs)));
                    // Setting the value field fires its own watcher, which writes the same string
                    // into newValueHashmap again.
                    holder.values.setText(String.format("%.2f", (item_cls_pcs)));
                } else {

                    String toString_pcs = holder.Piece.getText().toString();
                    // Both conditions mean "pieces empty"; with cases and pieces both empty the
                    // value is cleared. Otherwise the value is pieces × piece price alone, for
                    // example 3 × 10 = 30.00.
                    if(toString_pcs.isEmpty() && toString_pcs.equals("")){
                        newValueHashmap.put("" + rowKey, "");
                        holder.values.setText("");
                    }
                    else{
                        Double item_pcs_value = Double.valueOf(holder.pcs_mrp.getText().toString())*Double.valueOf(toString_pcs);
                        newValueHashmap.put("" + rowKey, String.format("%.2f", (item_pcs_value)));

                        holder.values.setText(String.format("%.2f", (item_pcs_value)));
                    }


                    // Marks cases as blank rather than null. add-more and onGroupCollapsed treat
                    // "" the same as null and turn both into "0".
                    casehashmap.put("" + rowKey, "");
                    System.out.println("casehashmap------------" + casehashmap.toString());
                }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        /*mrp Values*/
        holder.mrp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                try {
                    // An empty price still reaches the array, but the map keeps its previous price
                    // because of the isEmpty check.
                    promrp[holder.childposition] = s.toString();
                    String toString1 = holder.mrp.getText().toString();


                    if (!toString1.isEmpty()) {
                        mrpvaluehashmap.put("" + rowKey, toString1);
                        System.out.println("piecehashmap----------" + String.valueOf(piecehashmap));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

        /*Pcs MRP Values*/
        holder.pcs_mrp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                try {
                    pcsMrpArray[holder.childposition] = s.toString();
                    String toString1 = holder.pcs_mrp.getText().toString();


                    if (!toString1.isEmpty()) {
                        pcs_mrpHashmap.put("" + rowKey, toString1);
                        System.out.println("piecehashmap----------" + String.valueOf(piecehashmap));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });


        /*Pieces Values*/
        holder.Piece.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    propiece[holder.childposition] = s.toString();
                    String toString_pcs = holder.Piece.getText().toString();


                    if (!toString_pcs.isEmpty()) {
                        piecehashmap.put("" + rowKey, toString_pcs);
                        System.out.println("piecehashmap----------" + String.valueOf(piecehashmap));

                        Double item_cls_value=0.0;

                        String s1 = holder.Case.getText().toString();
                        // Case part counts only when the case field has text; for example, 4
                        // pieces at 10 and 1 case at 120 give 40.00 + 120.00 = 160.00.
                        if(!s1.isEmpty()||!s1.equals("")){
                            Double item_cls_amt = Double.valueOf(holder.mrp.getText().toString()) * Double.valueOf(s1);
                            item_cls_value=item_cls_amt;
                        }



                        Double item_mrp_value = (Double.valueOf(holder.pcs_mrp.getText().toString())) * Double.valueOf(toString_pcs);
                        Double item_mrp_cls_value=item_mrp_value+item_cls_value;
                        newValueHashmap.put("" + rowKey, String.format("%.2f", (item_mrp_cls_value)));

                        holder.values.setText(String.format("%.2f", (item_mrp_cls_value)));
                    } else {

                        String toString = holder.Case.getText().toString();
                        // Both conditions mean "cases empty"; with pieces also empty the value is
                        // cleared, otherwise it is case price × cases only.
                        if(toString.isEmpty() && toString.equals("")){
                            newValueHashmap.put("" + rowKey, "");
                            holder.values.setText("");
                        }
                        else
                        {
                            Double item_cls_value = Double.valueOf(holder.mrp.getText().toString()) * Double.valueOf(toString);
                            newValueHashmap.put("" + rowKey, String.format("%.2f", (item_cls_value)));
                            holder.values.setText(String.format("%.2f", (item_cls_value)));
                        }



                        piecehashmap.put("" + rowKey, "");
                        System.out.println("piecehashmap----------" + String.valueOf(piecehashmap));

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

        /*value Values*/
        holder.values.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    valueArray[holder.childposition] = s.toString();
                    String toString = holder.values.getText().toString();


                    if (!toString.isEmpty()) {
                        newValueHashmap.put("" + rowKey, toString);
                        System.out.println("piecehashmap----------" + String.valueOf(newValueHashmap));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });


        /*AddMoreValues based On Input Values */
        holder.add_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A date is the gate: without it nothing else is checked and only a toast is
                // shown.
                child_manuf = manuf_date_hashmap.get("" + rowKey);

                if (child_manuf != null) {
                    child_cases_value = casevaluehashmap.get("" + rowKey);
                    base_price = valuehashmap.get("" + rowKey);
                    child_cases = casehashmap.get("" + rowKey);
                    child_pcs_mrp = pcs_mrpHashmap.get("" + rowKey);
                    child_values = newValueHashmap.get("" + rowKey);
                    child_mrp = mrpvaluehashmap.get("" + rowKey);
                    child_piece = piecehashmap.get("" + rowKey);
                    proname = prodnamehashmap.get("" + rowKey);
                    GRPNMAE = (String) getGroup(groupPosition);
                    procode = procodehmap.get("" + rowKey);

                    // null, "" and whitespace all become "0", so a row counts as empty only when
                    // both counts are blank or literally "0".
                    if (child_cases == null || child_cases.trim().equals("")) {
                        child_cases = "0";
                    }
                    if (child_piece == null || child_piece.trim().equals("")) {
                        child_piece = "0";
                    }
                    if (child_cases_value == null) {
                        child_cases_value = "0";
                    }


                    if (child_cases.equals("0") && child_piece.equals("0")) {
                        Constants.customToast(mContext, "Please fill case or piece", 2);
                    } else {
                        try {

                            // Counts must be whole numbers. "2.5" throws here, the catch below
                            // shows a message, and nothing is saved.
                            long cases1 = Long.valueOf(child_cases);
                            // The case factor defaults to "0" when the row had none cached, which
                            // makes the case part of the total zero.
                            long amount = Long.valueOf(child_cases_value);
                            long pieces1 = Long.valueOf(child_piece);
                            String dealer_name = Constants.getPrefrence(mContext, "Balance_Dealer_name1");
                            // Total in pieces, for example 2 cases × 12 per case + 3 pieces = 27.
                            // Overflow of the long product is not checked.
                            long actual_value = cases1 * amount + pieces1;
                            System.out.println("actual value" + actual_value);
                            // The stamp becomes balance_remove_unique_id and the remove button's
                            // tag, linking this sub-row to its database row for deletion.
                            String timeStamp = new SimpleDateFormat("yyyyMMddHHmmssmsSSS").format(new Date());
                            cv.clear();
                            cv.put("balance_dealer_id", dealer_id);
                            cv.put("balance_dealer_name", dealer_name);
                            cv.put("balance_product_name", proname);
                            cv.put("balance_manuf_date", child_manuf);
                            cv.put("balance_cases", child_cases);
                            cv.put("balance_pieces", child_piece);
                            cv.put("balance_mrp", child_mrp);
                            cv.put("balance_total_value", actual_value);
                            // The category id stored here is the group position, and
                            // balance_grpID_childId is the row key; rows inserted from
                            // onGroupCollapsed use the same pair.
                            cv.put("balance_catagory_id", groupPosition);
                            cv.put("balance_catagory_name", GRPNMAE);
                            cv.put("balance_product_code_", procode);
                            cv.put("balance_order_id", order_id);
                            cv.put("balance_remove_unique_id", timeStamp);
                            cv.put("balance_grpID_childId", "" + rowKey);
                            cv.put("balance_current_date", Validation.getDate());
                            cv.put("balance_current_time", Validation.getTime());
                            cv.put("lat", str_lat);
                            cv.put("lng", str_lng);
                            cv.put("mcc_mnc_lac_cellId", str_mcc_mnc_lac_cellId);
                            cv.put("address", str_address);
                            cv.put("imei", strImei);
                            cv.put("value_str", child_values);
                            cv.put("balance_pcs_mrp", child_pcs_mrp);
                            // Only a positive result counts as success. On failure the inputs stay
                            // as typed and no sub-row is added.
                            long stockstatus = dm.InsertData("SS_Balance_Stock", cv, "balance_order_id");
                            if (stockstatus > 0) {
                                LayoutInflater inc1 = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                final View addView = inc1.inflate(R.layout.balance_child_view_dynamic, null);
                                TextView manuf_date1 = (TextView) addView.findViewById(R.id.dynamic_manuf_date);
                                TextView dynamic_mrp = (TextView) addView.findViewById(R.id.dynamic_mrp);
                                TextView dynamic_cases = (TextView) addView.findViewById(R.id.dynamic_cases);
                                TextView pieces = (TextView) addView.findViewById(R.id.dynamic_piece);
                                TextView dynamic_pcs_mrp = (TextView) addView.findViewById(R.id.dynamic_pcs_mrp);
                                TextView dynamic_value = (TextView) addView.findViewById(R.id.dynamic_value);
                                final ImageView img_remove = (ImageView) addView.findViewById(R.id.dynamic_img_remove);
                                addView.setTag(holder);

                                list_manuf_date.add(manuf_date1);
                                list_cases.add(dynamic_cases);
                                list_pieces.add(pieces);
                                list_mrp.add(dynamic_mrp);
                                list_img_remove.add(img_remove);
                                list_pcs_mrp.add(dynamic_pcs_mrp);

                                manuf_date1.setText(child_manuf);
                                dynamic_cases.setText(child_cases);
                                pieces.setText(child_piece);
                                dynamic_mrp.setText(child_mrp);
                                dynamic_pcs_mrp.setText(child_pcs_mrp);
                                dynamic_value.setText(child_values);
                                img_remove.setTag(timeStamp);
                                // Called with the new stamp right after the insert succeeds; it
                                // targets the table named Balance_Stock, not SS_Balance_Stock.
                                dm.UpdateColumn("Balance_Stock", timeStamp);
                                img_remove.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View view) {
                                        String returnVlue = (String) img_remove.getTag();

                                        int deletestatus = dm.deleteBalnckStock_ChildData("SS_Balance_Stock", order_id, returnVlue, "" + rowKey);

                                        if (deletestatus > 0) {
                                            ((LinearLayout) addView.getParent()).removeView(addView);
                                            System.out.println("deletestatus_2---------" + deletestatus);
                                        } else {
                                            ((LinearLayout) addView.getParent()).removeView(addView);
                                            System.out.println("deletestatus_2---------" + deletestatus);
                                        }
                                    }
                                });
                                holder.container.addView(addView);

                                // Each setText("") fires the watchers, which write "" into the
                                // maps. The puts that follow run after that and leave the maps at
                                // null, so the next click sees no date and zero counts.
                                pro_manuf_date[holder.childposition] = "";
                                holder.manuf_date.setText(pro_manuf_date[rowKey]);
                                manuf_date_hashmap.put("" + rowKey, null);
                                procase[holder.childposition] = "";
                                holder.Case.setText(procase[rowKey]);
                                casehashmap.put("" + rowKey, null);
                                propiece[holder.childposition] = "";
                                holder.Piece.setText(propiece[rowKey]);
                                piecehashmap.put("" + rowKey, null);
                                // Clearing the value text last means the case and piece watchers
                                // that fired above have already recomputed and then blanked it.
                                valueArray[holder.childposition] = "";
                                holder.values.setText(valueArray[rowKey]);
                                newValueHashmap.put("" + rowKey, null);
                                child_manuf = "";
                                child_cases = "";
                                child_piece = "";
                                child_values = "";


                            }


                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            Constants.customToast(mContext, "Please enter whole numbers for case and piece", 2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                } else {
                    Constants.customToast(mContext, "Please fill mfg. date", 2);
                }


            }
        });
        System.out.println("manuf_date_hashmap-------" + manuf_date_hashmap.toString());
        System.out.println("casehashmap-------" + casehashmap.toString());
        System.out.println("piecehashmap-------" + piecehashmap.toString());
        return childView;
    }


    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        // grpid and GRPNMAE are kept in fields because insertToTable reads them for every row of
        // this group.
        grpid = groupPosition;
        super.onGroupCollapsed(groupPosition);
        GRPNMAE = (String) getGroup(groupPosition);

        int grpcount = getChildrenCount(groupPosition);
        boolean none_childrens_filled = true;
        // First pass: if any row has cases but no date, it shows a toast, sets stock_submit_status
        // to "2" and stops, and the save pass below is skipped. Rows with a date but no cases set
        // the status to "1".
        for (int pos = 0; pos < grpcount; pos++) {
            String key = "" + Constants.rowKey(this, groupPosition, pos);
            // Only cases are checked in this pass; a row with pieces but no date passes it.
            cases = casehashmap.get(key);
            manuf_date = manuf_date_hashmap.get(key);


            if (cases == null || cases.trim().equals("")) {
                cases = "0";
            }

            if (manuf_date == null) {
                manuf_date = "";
            }


            try {
                if (cases.equals("0") && !manuf_date.equals("")) {
                    Constants.setPrefrence(mContext, "stock_submit_status", "1");
                    none_childrens_filled = true;
                } else if (!cases.equals("0") && manuf_date.equals("")) {
                    Constants.customToast(mContext, "Please fill mfg date first", 0);
                    Constants.setPrefrence(mContext, "stock_submit_status", "2");
                    none_childrens_filled = false;
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Second pass, run only when no row failed. It resets the status to "1", normalises each
        // row's values and inserts the filled rows.
        if (none_childrens_filled) {

            Constants.setPrefrence(mContext, "stock_submit_status", "1");
            boolean status = false;

            for (int pos = 0; pos < grpcount; pos++) {
                String key = "" + Constants.rowKey(this, groupPosition, pos);
                prodcaseval = casevaluehashmap.get(key);
                procode = procodehmap.get(key);
                cases = casehashmap.get(key);
                values_str = newValueHashmap.get(key);
                proname = prodnamehashmap.get(key);
                promrp1 = mrpvaluehashmap.get(key);
                pro_pcsmrp = pcs_mrpHashmap.get(key);
                piecesVal = piecehashmap.get(key);


                // Read into a field but not used by the insert below.
                product_old_value = productStockValue.get(key);
                manuf_date = manuf_date_hashmap.get(key);


                if (cases == null || cases.trim().equals("")) {
                    cases = "0";
                }

                if (values_str == null || values_str.trim().equals("")) {
                    values_str = "0";
                }

                if (piecesVal == null || piecesVal.trim().equals("")) {
                    piecesVal = "0";
                }

                if (prodcaseval == null || prodcaseval.trim().equals("")) {
                    prodcaseval = "0";
                }

                if (manuf_date == null || prodcaseval.trim().equals("")) {
                    manuf_date = "";
                }

                if (promrp1 == null || promrp1.trim().equals("")) {
                    promrp1 = "";
                }

                if (pro_pcsmrp == null || pro_pcsmrp.trim().equals("")) {
                    pro_pcsmrp = "";
                }


                try {
                    // Every branch before the final else needs cases, pieces and value all equal
                    // to "0". A row is therefore inserted exactly when at least one of the three
                    // is non-zero, whatever its date or prices.
                    if (cases.equals("0") && piecesVal.equals("0") && values_str.equals("0")) {

                    } else if (!manuf_date.equals("") && cases.equals("0") && piecesVal.equals("0") && values_str.equals("0") && prodcaseval.equals("0") && promrp1.equals("")) {

                    } else if (manuf_date.equals("") && cases.equals("0") && piecesVal.equals("0") && values_str.equals("0") && !prodcaseval.equals("0") && promrp1.equals("")) {

                    } else if (!manuf_date.equals("") && cases.equals("0") && piecesVal.equals("0") && values_str.equals("0") && !prodcaseval.equals("0") && !promrp1.equals("")) {

                    } else if (manuf_date.equals("") && cases.equals("0") && piecesVal.equals("0") && values_str.equals("0") && !prodcaseval.equals("0") && !promrp1.equals("")) {

                    } else {
                        // The key stored here is the row key, the same key add-more stores.
                        status = insertToTable(manuf_date, promrp1, pro_pcsmrp, cases, piecesVal, prodcaseval, key, values_str);

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // status reflects only the last insert made in the loop, and nothing else depends on
            // it.
            if (status) {
                System.out.println("value Inserted");

            }
            // Clears most per-row maps, but not the arrays, price maps or productStockValue, so
            // the next redraw restores typed text from the arrays while the maps start empty.
            manuf_date_hashmap.clear();
            casevaluehashmap.clear();
            procodehmap.clear();
            casehashmap.clear();
            prodnamehashmap.clear();
            piecehashmap.clear();
            newValueHashmap.clear();
            notifyDataSetChanged();
        }

    }


    /**
     * Writes one SS_Balance_Stock row for the group being collapsed. proname, procode, grpid and
     * GRPNMAE come from fields that onGroupCollapsed sets just before each call, so it depends on
     * that caller. Unlike add-more rows, these rows carry no balance_remove_unique_id and carry
     * activity_name instead.
     */
    private boolean insertToTable(String manuf_date, String promrp1, String pro_pcsmrp, String cases, String piecesVal, String prodcaseval, String grpID_childId, String values_str) {
        boolean status = false;
        try {
            // Counts and the case factor must be whole numbers; "2.5" throws here, the catch logs
            // it, and the method returns false without inserting.
            long cases1 = Long.valueOf(cases);
            long amount = Long.valueOf(prodcaseval);
            long pieces1 = Long.valueOf(piecesVal);
            String dealer_name = Constants.getPrefrence(mContext, "Balance_Dealer_name1");

            // Same total as add-more: cases × pieces per case + pieces, for example 3 × 6 + 2 =
            // 20.
            long actual_value = cases1 * amount + pieces1;
            System.out.println("actual value" + actual_value);

            cv.clear();
            cv.put("balance_dealer_id", dealer_id);
            cv.put("balance_dealer_name", dealer_name);
            cv.put("balance_product_name", proname);
            cv.put("balance_manuf_date", manuf_date);
            cv.put("balance_cases", cases);
            cv.put("balance_pieces", piecesVal);
            cv.put("balance_mrp", promrp1);
            cv.put("balance_total_value", actual_value);
            cv.put("balance_catagory_id", grpid);
            cv.put("balance_catagory_name", GRPNMAE);
            cv.put("balance_product_code_", procode);
            cv.put("balance_order_id", order_id);
            cv.put("balance_grpID_childId", grpID_childId);
            cv.put("balance_current_date", Validation.getDate());
            cv.put("balance_current_time", Validation.getTime());
            cv.put("lat", str_lat);
            cv.put("lng", str_lng);
            cv.put("mcc_mnc_lac_cellId", str_mcc_mnc_lac_cellId);
            cv.put("address", str_address);
            cv.put("imei", strImei);
            cv.put("value_str", values_str);
            cv.put("balance_pcs_mrp", pro_pcsmrp);
            cv.put("activity_name", "SS Close Stock");
            long statusInsrt = dm.InsertData("SS_Balance_Stock", cv, "balance_order_id");
            // insertStatusOfSyncData runs only after a successful insert, and the method then
            // reports true.
            if (statusInsrt > 0) {
                dm.insertStatusOfSyncData();
                status = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }
}
