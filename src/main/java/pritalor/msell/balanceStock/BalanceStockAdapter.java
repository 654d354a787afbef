/*
 * Backs an expandable list in which each group is a header string and each child is a product name
 * with one entry line for manufacturing date, batch, case and piece counts, two rates and a value.
 * getChildView builds each child again on every call. It fills the rates from dm queries, restores
 * the lines already saved for the row, and attaches watchers that copy each edit into per-row
 * arrays and string-keyed maps, both keyed by Constants.rowKey. The add-more button passes the
 * current entry to dm.InsertData under "Balance_Stock" at once and shows it as a removable line.
 * Collapsing a group sends every child that still holds a case, piece or value through
 * insertToTable, then clears most maps. insertToTable reads proname, procode, grpid and GRPNMAE
 * from fields, so onGroupCollapsed must set them before each call.
 */
package pritalor.msell.balanceStock;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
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
 * The plain String fields such as mrp, pcs_mrp, pro_code, value, the child_* values and proname
 * are scratch values overwritten by whichever bind, click or collapse ran last; only the arrays
 * and the maps keep state per row.
 */
public class BalanceStockAdapter extends BaseExpandableListAdapter {
    private DataBaseManipulate dm;
    private List<String> prodheader;
    public int sum;
    String base_price = "";
    private String pro_code = "";
    private String casevalue = "";
    private String value = "";
    /**
     * Each map is keyed by the row key written as a string ("" + rowKey). casehashmap,
     * piecehashmap, manuf_date_hashmap, batch_no_hashmap and newValueHashmap take what the user
     * enters; procodehmap, prodnamehashmap, casevaluehashmap, valuehashmap and productStockValue
     * are filled from queries in getChildView; mrpvaluehashmap and pcs_mrpHashmap get both.
     */
    private HashMap<String, String> casehashmap = new HashMap<>();
    private HashMap<String, String> procodehmap = new HashMap<>();
    private HashMap<String, String> piecehashmap = new HashMap<>();
    private HashMap<String, String> prodnamehashmap = new HashMap<>();
    private HashMap<String, String> valuehashmap = new HashMap<>();
    private HashMap<String, String> casevaluehashmap = new HashMap<>();
    private HashMap<String, String> mrpvaluehashmap = new HashMap<>();
    private HashMap<String, String> productStockValue = new HashMap<>();
    private HashMap<String, String> basePricehashmap = new HashMap<>();
    private HashMap<String, String> manuf_date_hashmap = new HashMap<>();
    private HashMap<String, String> add_more_hashmap = new HashMap<>();
    private HashMap<String, String> batch_no_hashmap = new HashMap<>();
    private Context mContext;
    private HashMap<String, List<String>> alldata;
    String child_manuf = "";
    String child_mrp = "";
    String mrp = "";
    String child_cases = "";
    String child_piece = "";
    String child_cases_value = "";
    String db_unique_id = "";
    /**
     * One ContentValues is reused for every insert, and each insert path clears it first so that
     * no column from an earlier row carries over.
     */
    private ContentValues cv;
    private String dealer_id = "";
    private String order_id = "";
    private String str_lat = "";
    private String str_lng;
    private String str_mcc_mnc_lac_cellId = "";
    private String str_address = "";
    private String strImei = "";
    String prodcaseval = "";
    String gpid = "";
    String procode = "";
    String manuf_date = "";
    String cases = "";
    /**
     * Per-row text of the entry fields, written by the watchers and read back when a row is
     * rebound, so typed text survives the child view being inflated again.
     */
    private String[] procase;
    private String[] propiece;
    private String[] batchno;
    private String[] promrp;
    private String[] valueArray;
    private String[] pro_dealer_rate;
    private String pcsMrpArray[];
    private String dealerPcsRateArray[];
    String piecesVal = "";
    String proname = "";
    LinearLayout group_header;
    List<ImageView> list_img_remove;
    private int delete_row_db;
    List<TextView> list_manuf_date, list_cases, list_pieces, list_mrp;
    private String[] arr_manuf_date, arr_cases, arr_pieces, arr_mrp, arr_img_remove, arr_dealer_rate;
    private List<TextView> list_dealer_rate;
    String promrp1 = "";
    private String[] pro_batch_no, pro_manuf_date, pro_add_more;
    String pro_pcsmrp = "";
    private String pcs_mrp;
    String price = "";
    String GRPNMAE = "";
    private String dealer_rate;
    private List<TextView> list_pcs_mrp, list_dealer_pcs_rate, list_value;
    private String dealer_pcs_rate;
    String balance_total_value = "";
    String product_old_value = "";
    String values_str;
    private String child_pcs_mrp, child_values;
    private HashMap<String, String> newValueHashmap = new HashMap<>();
    private HashMap<String, String> pcs_mrpHashmap = new HashMap<>();
    private HashMap<String, String> dealer_pcs_rateHashmap = new HashMap<>();
    String company_id = "";
    String role_id = "";
    private int grpid;
    /**
     * Column read as the case rate from the product queries; getChildView switches it to
     * "product_stock" when the first URL code matches, and nothing sets it back, so later binds
     * keep using that column.
     */
    String column_name = "dealer_rate";
    private String retailer_id;
    private String retailer_name;
    private String beat_id;
    String batchNumber = "";
    /**
     * Codes passed to dm.getUrlList on every child bind; the results in assignUrl and assignUrl1
     * decide the row layout and whether both rate fields can be edited.
     */
    String assignCode = "MANTRAHERBALPROCESS";
    String assignUrl = "";
    String assignCode1 = "OPENINGSTOCKRATEEDIT";
    String assignUrl1 = "";

    /**
     * Sets nothing, so prodheader, alldata, dm and all arrays stay null; only the
     * thirteen-argument constructor prepares the adapter for the list methods below.
     */
    public BalanceStockAdapter(Context context) {

    }

    /**
     * The header list and child map are kept by reference, so later changes to those collections
     * show in the list. The dealer, order, location, device, retailer and beat strings are copied
     * into every saved line.
     */
    public BalanceStockAdapter(Context mContext, List<String> al_parent, HashMap<String, List<String>> alChildHashMap, String dealer_id,
                               String order_id, String str_lat, String str_lng, String str_mcc_mnc_lac_cellId, String str_address, String strImei, String retailer_id, String retailer_name, String beat_id) {
        this.mContext = mContext;
        this.alldata = alChildHashMap;
        this.prodheader = al_parent;
        // Every per-row array is indexed by the row key, the row's flat index in the list, so the
        // list must have fewer than 999999 rows.
        procase = new String[999999];
        propiece = new String[999999];
        batchno = new String[999999];
        promrp = new String[999999];
        valueArray = new String[999999];
        pro_batch_no = new String[999999];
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
        this.retailer_id = retailer_id;
        this.retailer_name = retailer_name;
        this.beat_id = beat_id;
        pro_dealer_rate = new String[999999];
        pcsMrpArray = new String[999999];
        dealerPcsRateArray = new String[999999];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The child list is looked up by the group's header string, so every header in prodheader
        // needs an entry in alldata or this lookup throws.
        return this.alldata.get(this.prodheader.get(groupPosition))
                .get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.alldata.get(this.prodheader.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.prodheader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.prodheader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String headerTittle = (String) getGroup(groupPosition);
        // The header view is reused when the list offers one, unlike child views, which are always
        // inflated again.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.balance_stock_header, parent, false);
        }
        TextView lblListHeader = (TextView) convertView.findViewById(R.id.balance_stock_header);
        ImageView imgHeader = (ImageView) convertView.findViewById(R.id.balance_stock_header_image);
        // group_header keeps the layout of whichever header was bound last.
        group_header = (LinearLayout) convertView.findViewById(R.id.balance_stock_group_header);
        lblListHeader.setText(headerTittle);
        // ic_expand is shown on an open group and ic_collapse on a closed one.
        if (isExpanded) {
            imgHeader.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_expand));
        } else {
            imgHeader.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_collapse));

        }
        return convertView;

    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // childValues is the product name; it labels the row and is the key for both product
        // queries below.
        final String childValues = (String) getChild(groupPosition, childPosition);
        final holderids holder = new holderids();
        // The company, role and URL codes are fetched again on every child bind, so a change in
        // what dm returns takes effect on the next bind.
        company_id = dm.getCompanyId();
        role_id = dm.getPersonRoleId();
        assignUrl = dm.getUrlList(assignCode);
        assignUrl1 = dm.getUrlList(assignCode1);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is ignored and a fresh layout is inflated, so the watchers and saved lines
        // built below never pile up on a reused view.
        convertView = inflater.inflate(R.layout.balance_stock_child, parent, false);
        convertView.setTag(holder);

        holder.manuf_date = (TextView) convertView.findViewById(R.id.pro_manuf_balance_child);
        holder.Case = (EditText) convertView.findViewById(R.id.pro_case_balance_child);
        holder.Piece = (EditText) convertView.findViewById(R.id.pro_piece_balance_child);
        holder.mrp = (TextView) convertView.findViewById(R.id.pro_mrp_balance_child);
        holder.pcs_mrp = (TextView) convertView.findViewById(R.id.pro_pcs_mrp_balance_child);
        holder.values = (EditText) convertView.findViewById(R.id.et_values_edit);
        holder.BatchNo = (EditText) convertView.findViewById(R.id.pro_batch);

        holder.proname = (TextView) convertView.findViewById(R.id.proname_balance_child);

        holder.add_more = (ImageView) convertView.findViewById(R.id.addmore_balance_child);

        holder.container = (LinearLayout) convertView.findViewById(R.id.container);

        // In this mode the case field is hidden, the batch field is shown, the case rate is
        // highlighted and the rate column becomes "product_stock".
        if (assignUrl.equalsIgnoreCase("mantraHerbalProcess")) {
            holder.mrp.setVisibility(View.VISIBLE);
            holder.mrp.setBackgroundColor(Color.YELLOW);
            holder.Case.setHint("batch");
            holder.Case.setVisibility(View.GONE);
            holder.pcs_mrp.setEnabled(true);
            holder.BatchNo.setVisibility(View.VISIBLE);
            column_name = "product_stock";
        }
        // Both rate fields can be edited only when the second URL code matches; otherwise they
        // show the queried rates read-only.
        if (assignUrl1.equalsIgnoreCase("openingStockRateEdit")) {
            holder.mrp.setEnabled(true);
            holder.pcs_mrp.setEnabled(true);
        } else {
            holder.mrp.setEnabled(false);
            holder.pcs_mrp.setEnabled(false);
        }
        // rows are keyed by their flat index in the list, which no other row shares
        final int rowKey = Constants.rowKey(this, groupPosition, childPosition);
        holder.childposition = rowKey;
        // The same key, as a string, keys every hash map for this row.
        holder.manuf_date.setText(pro_manuf_date[rowKey]);
        holder.Case.setText(procase[rowKey]);
        holder.Piece.setText(propiece[rowKey]);
        holder.mrp.setText(promrp[rowKey]);
        holder.pcs_mrp.setText(pcsMrpArray[rowKey]);
        holder.values.setText(valueArray[rowKey]);
        holder.BatchNo.setText(pro_batch_no[rowKey]);
        holder.proname.setText(childValues);
        holder.manuf_date.setFocusable(false);

        // The lists are recreated on each bind and only collect the dynamic line views made during
        // this bind.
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
            // A missing or empty template id is treated as "0", which selects the product-code
            // query instead of the template query.
            String templeteId = Constants.getPrefrence(mContext, "dealerTemplateId");
            if (templeteId == null || templeteId.equalsIgnoreCase("")) {
                templeteId = "0";
            }

            // A non-numeric id throws here and the catch below skips the rest of the block, so
            // none of the query maps are filled for this row.
            if (Integer.parseInt(templeteId) > 0) {
                // Template branch: the case value is set to "", so the later add-more total counts
                // pieces only, and value comes from base_price.
                Cursor cr = dm.getProductTempWiseBalanceStockWithChild(templeteId, childValues);
                if (cr != null && cr.moveToFirst()) {
                    // The loop keeps the values of the last row the cursor returns; earlier rows
                    // are overwritten.
                    do {
                        pro_code = cr.getString(cr.getColumnIndex("p_code"));
                        value = cr.getString(cr.getColumnIndex("base_price"));
                        casevalue = "";
                        mrp = cr.getString(cr.getColumnIndex(column_name));
                        pcs_mrp = cr.getString(cr.getColumnIndex("dealer_pcs_rate"));
                    } while (cr.moveToNext());
                }
                cr.close();
            } else {
                Cursor cr = dm.check_product_code(childValues);
                if (cr != null && cr.moveToFirst()) {

                    do {
                        pro_code = cr.getString(cr.getColumnIndex("p_code"));
                        value = cr.getString(cr.getColumnIndex("p_value"));
                        casevalue = cr.getString(cr.getColumnIndex("casevalue"));
                        mrp = cr.getString(cr.getColumnIndex(column_name));
                        pcs_mrp = cr.getString(cr.getColumnIndex("dealer_pcs_rate"));
                    } while (cr.moveToNext());
                }
                cr.close();
            }
            holder.BatchNo.setText(pro_batch_no[rowKey]);
            if (holder.mrp.getText().toString() == null) {
                holder.mrp.setText(mrp);
            }
            // The queried rate is shown only when the field holds no stored text, so an edited
            // rate restored from the arrays is kept on screen.
            if (holder.mrp.getText().toString().isEmpty()) {
                holder.mrp.setText(mrp);
            }
            if (holder.pcs_mrp.getText().toString() == null) {
                holder.pcs_mrp.setText(pcs_mrp);
            }
            if (holder.pcs_mrp.getText().toString().isEmpty()) {
                holder.pcs_mrp.setText(pcs_mrp);
            }
            // These puts run on every bind, so mrpvaluehashmap and pcs_mrpHashmap get the queried
            // rates again, replacing an edited rate until the rate field changes.
            procodehmap.put("" + rowKey, pro_code);
            prodnamehashmap.put("" + rowKey, childValues);
            casevaluehashmap.put("" + rowKey, casevalue);
            mrpvaluehashmap.put("" + rowKey, mrp);
            pcs_mrpHashmap.put("" + rowKey, pcs_mrp);
            valuehashmap.put("" + rowKey, value);
            // The row's stock total is the last balance_total_value returned for the product code,
            // or "0" when the cursor is empty.
            Cursor cursor = dm.getBalanceStockProductTotalQty(pro_code);
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        balance_total_value = cursor.getString(cursor.getColumnIndex("balance_total_value"));
                    } while (cursor.moveToNext());
                }
            } else {
                balance_total_value = "0";

            }
            cursor.close();
            productStockValue.put("" + rowKey, balance_total_value);
            System.out.println("productStockValue------" + productStockValue.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Rebuilds one dynamic line for each row already saved under this row key and order. The
        // watchers are attached later in this method, so this loop clears the arrays and fields
        // with setText("") and clears casehashmap, piecehashmap and manuf_date_hashmap directly.
        Cursor child_cursor = dm.checkChildViewProduct("" + rowKey, order_id);
        if (child_cursor.getCount() > 0) {
            if (child_cursor.moveToFirst()) {
                do {
                    // A rebuilt line shows only its date, cases and pieces; its rate and value
                    // cells stay blank.
                    child_manuf = child_cursor.getString(child_cursor.getColumnIndex("balance_manuf_date"));
                    child_cases = child_cursor.getString(child_cursor.getColumnIndex("balance_cases"));
                    child_piece = child_cursor.getString(child_cursor.getColumnIndex("balance_pieces"));
                    db_unique_id = child_cursor.getString(child_cursor.getColumnIndex("balance_remove_unique_id"));

                    final View addView = ((LayoutInflater) mContext.getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.balance_child_view_dynamic, null);
                    final TextView manuf_date_dynamic = (TextView) addView.findViewById(R.id.dynamic_manuf_date);
                    final TextView cases_dynamic = (TextView) addView.findViewById(R.id.dynamic_cases);
                    final TextView pieces_dynamic = (TextView) addView.findViewById(R.id.dynamic_piece);
                    final TextView mrp_dynamic = (TextView) addView.findViewById(R.id.dynamic_mrp);
                    final TextView pcsMrpDynamic = (TextView) addView.findViewById(R.id.dynamic_pcs_mrp);
                    final TextView valuesDynamic = (TextView) addView.findViewById(R.id.dynamic_value);

                    final ImageView img_remove = (ImageView) addView.findViewById(R.id.dynamic_img_remove);
                    addView.setTag(holder);
                    list_manuf_date.add(manuf_date_dynamic);
                    list_cases.add(cases_dynamic);
                    list_pieces.add(pieces_dynamic);
                    list_img_remove.add(img_remove);
                    manuf_date_dynamic.setText(child_manuf);
                    cases_dynamic.setText(child_cases);
                    pieces_dynamic.setText(child_piece);
                    // The saved line's balance_remove_unique_id is kept as the tag so the remove
                    // click can find that exact record.
                    img_remove.setTag(db_unique_id);

                    pro_manuf_date[holder.childposition] = "";
                    holder.manuf_date.setText(pro_manuf_date[rowKey]);

                    procase[holder.childposition] = "";
                    holder.Case.setText(procase[rowKey]);

                    propiece[holder.childposition] = "";
                    holder.Piece.setText(propiece[rowKey]);
                    manuf_date_hashmap.put("" + rowKey, null);
                    casehashmap.put("" + rowKey, null);
                    piecehashmap.put("" + rowKey, null);
                    img_remove.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String remove_image_tag = (String) img_remove.getTag();
                            // The record is matched by order, unique id and row key; the line
                            // leaves the screen only when dm reports more than zero rows,
                            // otherwise it stays.
                            int id = dm.deleteBalnckStock_ChildData("Balance_Stock", order_id, remove_image_tag, "" + rowKey);
                            if (id > 0) {
                                ((LinearLayout) addView.getParent()).removeView(addView);

                                System.out.println("deletestatus_1---------" + id);
                            } else {
                                System.out.println("deletestatus_1---------" + id);

                            }
                        }
                    });

                    // Saved lines go into this row's own container, under the entry fields.
                    holder.container.addView(addView);

                } while (child_cursor.moveToNext());
            }

        } else {
            System.out.println("No Child View Items------");
        }
        child_cursor.close();

        // The picker opens on today's date. The chosen date, formatted by Validation.dateFormat,
        // goes into the array and into manuf_date_hashmap, which add-more needs to be non-null.
        holder.manuf_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                final DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        String goodReceivedDate = Validation.dateFormat(monthOfYear, dayOfMonth, year);

                        pro_manuf_date[holder.childposition] = goodReceivedDate;
                        holder.manuf_date.setText(pro_manuf_date[rowKey]);
                        manuf_date_hashmap.put("" + rowKey, goodReceivedDate);
                        System.out.println("manuf_date_hashmap----------" + manuf_date_hashmap.toString());
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                dialog.show();
            }
        });
        // Each batch edit is stored per row in the array and in batch_no_hashmap.
        holder.BatchNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                pro_batch_no[holder.childposition] = s.toString();
                // batchNumber is one field shared by all rows, so it holds the batch text that
                // changed last. add-more and collapse read the batch per row from
                // batch_no_hashmap.
                batchNumber = holder.BatchNo.getText().toString();
                batch_no_hashmap.put("" + rowKey, batchNumber);
            }
        });

        // A case edit recomputes the value as case rate × cases + piece rate × pieces and writes
        // it both to the values field and to newValueHashmap.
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
                    procase[holder.childposition] = s.toString();
                    String cases = holder.Case.getText().toString();
                    if (!cases.isEmpty()) {
                        casehashmap.put("" + rowKey, cases);
                        System.out.println("casehashmap------------" + casehashmap.toString());
                        Double totalValue;
                        String pieces = holder.Piece.getText().toString();
                        Double piecesTotalVal = 0.0;

                        if (!pieces.isEmpty() || !pieces.equals("")) {
                            // The piece part is added only when the piece field has text.
                            piecesTotalVal = Double.valueOf(holder.pcs_mrp.getText().toString()) * Double.valueOf(pieces);
                        }
                        // For example, case rate 120 with 2 cases and piece rate 10 with 3 pieces
                        // gives 240 + 30, shown as "270.00".
                        totalValue = (Double.valueOf(holder.mrp.getText().toString()) * Double.valueOf(cases)) + piecesTotalVal;
                        newValueHashmap.put("" + rowKey, String.format("%.2f", totalValue));
                        holder.values.setText(String.format("%.2f", totalValue));
                    } else {
                        // With the case field empty, the value comes from pieces alone, or is
                        // blanked when both counts are empty.
                        String pieces = holder.Piece.getText().toString();
                        if (pieces.isEmpty() && pieces.equals("")) {
                            newValueHashmap.put("" + rowKey, "");
                            holder.values.setText("");
                        } else {

                            Double totalVal = Double.valueOf(holder.pcs_mrp.getText().toString()) * Double.valueOf(pieces);
                            newValueHashmap.put("" + rowKey, String.format("%.2f", totalVal));
                            holder.values.setText(String.format("%.2f", totalVal));
                        }
                        // casehashmap gets "" here rather than null; onGroupCollapsed treats both
                        // as "0", while add-more turns only null into "0".
                        casehashmap.put("" + rowKey, "");
                        System.out.println("casehashmap------------" + casehashmap.toString());
                    }
                } catch (Exception e) {
                    // A non-numeric rate or count lands here. Clearing Case runs this watcher
                    // again with empty text before the toast is shown.
                    e.printStackTrace();
                    holder.Case.setText("");
                    Constants.customToast(mContext, "Please Enter Case Rate First", 1);
                }
            }
        });
        // Stores the case rate per row; unlike the count watchers, it does not recompute the
        // value.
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
                    promrp[holder.childposition] = s.toString();
                    String promp_value = holder.mrp.getText().toString();

                    // When rate editing is on, emptying the case rate also clears the case count
                    // and shows a toast.
                    if (assignUrl1.equalsIgnoreCase("OPENINGSTOCKRATEEDIT")) {
                        if (promp_value.isEmpty() || promp_value.equalsIgnoreCase("")) {
                            holder.Case.setText("");
                            Constants.customToast(mContext, "Please Enter Case Rate First", 1);
                        }
                    }
                    // An empty rate leaves the previous entry in mrpvaluehashmap untouched.
                    if (!promp_value.isEmpty()) {
                        mrpvaluehashmap.put("" + rowKey, promp_value);
                        System.out.println("piecehashmap----------" + String.valueOf(piecehashmap));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Same as the case-rate watcher, for the piece rate.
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
                    String pcs_mrp = holder.pcs_mrp.getText().toString();

                    // Emptying the piece rate clears the case count, not the piece count, and
                    // shows the piece-rate toast.
                    if (assignUrl1.equalsIgnoreCase("OPENINGSTOCKRATEEDIT")) {
                        if (pcs_mrp.isEmpty() || pcs_mrp.equalsIgnoreCase("")) {
                            holder.Case.setText("");
                            Constants.customToast(mContext, "Please Enter Piece Rate First", 1);
                        }
                    }

                    if (!pcs_mrp.isEmpty()) {
                        pcs_mrpHashmap.put("" + rowKey, pcs_mrp);
                        System.out.println("piecehashmap----------" + String.valueOf(piecehashmap));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Mirrors the case watcher: a piece edit recomputes the value from both counts and both
        // rates.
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

                    String piece = holder.Piece.getText().toString();
                    if (!piece.isEmpty()) {
                        piecehashmap.put("" + rowKey, piece);
                        System.out.println("piecehashmap----------" + String.valueOf(piecehashmap));
                        Double totalValue;
                        String cases = holder.Case.getText().toString();
                        Double casesTotalVal = 0.0;
                        if (!cases.isEmpty() || !cases.equals("")) {
                            casesTotalVal = Double.valueOf(holder.mrp.getText().toString()) * Double.valueOf(cases);
                        }
                        // For example, 3 pieces at 10 plus 2 cases at 120 gives 30 + 240, shown as
                        // "270.00".
                        totalValue = (Double.valueOf(holder.pcs_mrp.getText().toString()) * Double.valueOf(piece)) + casesTotalVal;
                        newValueHashmap.put("" + rowKey, String.format("%.2f", totalValue));
                        holder.values.setText(String.format("%.2f", totalValue));
                    } else {
                        // The local pcs_mrp holds the case count here; with pieces empty, the
                        // value comes from cases alone, or is blanked when both counts are empty.
                        String pcs_mrp = holder.Case.getText().toString();
                        if (pcs_mrp.isEmpty() && pcs_mrp.equals("")) {
                            newValueHashmap.put("" + rowKey, "");
                            holder.values.setText("");
                        } else {

                            Double totalVal = Double.valueOf(holder.mrp.getText().toString()) * Double.valueOf(pcs_mrp);
                            newValueHashmap.put("" + rowKey, String.format("%.2f", totalVal));
                            holder.values.setText(String.format("%.2f", totalVal));
                        }
                        piecehashmap.put("" + rowKey, "");
                        System.out.println("piecehashmap----------" + String.valueOf(piecehashmap));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Clearing Piece runs this watcher again with empty text before the toast is
                    // shown.
                    holder.Piece.setText("");
                    Constants.customToast(mContext, "Please Enter Piece Rate First", 1);
                }
            }
        });

        // A value typed by hand, or set by the count watchers, replaces newValueHashmap's entry;
        // an empty value leaves the old entry in place.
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
                    String value_str = holder.values.getText().toString();
                    if (!value_str.isEmpty()) {
                        newValueHashmap.put("" + rowKey, value_str);
                        System.out.println("piecehashmap----------" + String.valueOf(newValueHashmap));
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });

        // Saves the current entry of this row at once and turns it into a removable line below the
        // entry fields.
        holder.add_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                child_manuf = manuf_date_hashmap.get("" + rowKey);
                // Nothing is saved until a manufacturing date has been picked for this row;
                // clearing after a save puts null back, so each line needs a new date.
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

                    // Missing counts and case value become "0" so the checks and the parsing below
                    // get numbers.
                    if (child_cases == null) {
                        child_cases = "0";
                    }
                    if (child_piece == null) {
                        child_piece = "0";
                    }
                    if (child_cases_value == null || child_cases_value.trim().equals("")) {
                        child_cases_value = "0";
                    }
                    // A line needs a case or a piece count; both missing or zero only shows a
                    // toast.
                    if (child_cases.equals("0") && child_piece.equals("0")) {
                        Constants.customToast(mContext, "Please fill case or piece", 2);
                    } else {
                        try {


                            // Counts and case value are parsed as whole numbers; decimal or empty
                            // text throws, and the catch below drops the save without a message.
                            long caseval = Long.valueOf(child_cases);
                            long case_price = Long.valueOf(child_cases_value);
                            long piec = Long.valueOf(child_piece);
                            // The dealer name comes from the "Balance_Dealer_name1" preference
                            // here, while insertToTable reads "dealername".
                            String dealername = Constants.getPrefrence(mContext, "Balance_Dealer_name1");
                            // For example, 2 cases with case value 12 plus 3 pieces gives 2 × 12 +
                            // 3 = 27.
                            long case_total = caseval * case_price + piec;
                            System.out.println("actual value" + case_total);
                            // The id is built from the current time down to milliseconds and
                            // becomes the tag the remove image uses to find this record.
                            String remove_unique_id = new SimpleDateFormat("yyyyMMddHHmmssmsSSS").format(new Date());
                            cv.clear();
                            cv.put("balance_dealer_id", dealer_id);
                            cv.put("balance_dealer_name", dealername);
                            cv.put("balance_product_name", proname);
                            cv.put("balance_manuf_date", child_manuf);
                            cv.put("balance_cases", child_cases);
                            cv.put("balance_pieces", child_piece);
                            cv.put("balance_mrp", child_mrp);
                            cv.put("balance_total_value", case_total);
                            // The group position is saved as the category id and the header text
                            // as the category name.
                            cv.put("balance_catagory_id", groupPosition);
                            cv.put("balance_catagory_name", GRPNMAE);
                            cv.put("balance_product_code_", procode);
                            cv.put("balance_remove_unique_id", remove_unique_id);
                            cv.put("balance_order_id", order_id);
                            // Rows added here and rows saved on collapse store the three-part row
                            // key, e.g. "225" for group 2, child 5.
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
                            cv.put("retailer_id", retailer_id);
                            cv.put("retailer_name", retailer_name);
                            cv.put("beat_id", beat_id);
                            cv.put("batch_no", batch_no_hashmap.get("" + rowKey));
                            String activity_name = Constants.getPrefrence(mContext, "Activity_Name");
                            cv.put("activity_name", activity_name);
                            // The new line is shown only when dm returns an id above zero;
                            // otherwise the entry stays in the fields.
                            long id = dm.InsertData("Balance_Stock", cv, "balance_order_id");
                            if (id > 0) {
                                final View addView = ((LayoutInflater) mContext.getSystemService(
                                        Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.balance_child_view_dynamic, null);
                                final TextView manuf_date_dynamic = (TextView) addView.findViewById(R.id.dynamic_manuf_date);
                                final TextView mrp_dynamic = (TextView) addView.findViewById(R.id.dynamic_mrp);
                                final TextView cases_dynamic = (TextView) addView.findViewById(R.id.dynamic_cases);
                                final TextView pieces_dynamic = (TextView) addView.findViewById(R.id.dynamic_piece);
                                final TextView pcsMrpDynamic = (TextView) addView.findViewById(R.id.dynamic_pcs_mrp);
                                final TextView valuesDynamic = (TextView) addView.findViewById(R.id.dynamic_value);
                                final ImageView img_remove = (ImageView) addView.findViewById(R.id.dynamic_img_remove);
                                addView.setTag(holder);
                                list_manuf_date.add(manuf_date_dynamic);
                                list_cases.add(cases_dynamic);
                                list_pieces.add(pieces_dynamic);
                                list_mrp.add(mrp_dynamic);
                                list_img_remove.add(img_remove);
                                list_pcs_mrp.add(pcsMrpDynamic);
                                manuf_date_dynamic.setText(child_manuf);
                                cases_dynamic.setText(child_cases);
                                pieces_dynamic.setText(child_piece);
                                mrp_dynamic.setText(child_mrp);
                                pcsMrpDynamic.setText(child_pcs_mrp);
                                valuesDynamic.setText(child_values);
                                img_remove.setTag(remove_unique_id);
                                dm.UpdateColumn("Balance_Stock", remove_unique_id);
                                img_remove.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String remove_image_tag = (String) img_remove.getTag();
                                        int id = dm.deleteBalnckStock_ChildData("Balance_Stock", order_id, remove_image_tag, "" + rowKey);
                                        if (id > 0) {
                                            ((LinearLayout) addView.getParent()).removeView(addView);
                                            System.out.println("deletestatus_2---------" + id);
                                        } else {
                                            System.out.println("deletestatus_2---------" + id);
                                        }
                                    }
                                });
                                // The new line is added before the fields are cleared, so it shows
                                // the values that were just saved.
                                holder.container.addView(addView);
                                // These setText calls fire the watchers attached above, which
                                // write "" or a partial value into the maps; the put(null) after
                                // each one then runs and leaves null.
                                pro_manuf_date[holder.childposition] = "";
                                holder.manuf_date.setText(pro_manuf_date[rowKey]);
                                manuf_date_hashmap.put("" + rowKey, null);

                                procase[holder.childposition] = "";
                                holder.Case.setText(procase[rowKey]);
                                casehashmap.put("" + rowKey, null);

                                propiece[holder.childposition] = "";
                                holder.Piece.setText(propiece[rowKey]);
                                piecehashmap.put("" + rowKey, null);
                                valueArray[holder.childposition] = "";
                                holder.values.setText(valueArray[rowKey]);
                                newValueHashmap.put("" + rowKey, null);

                                // The shared child_* fields are reset so a later click cannot
                                // reuse this line's values.
                                child_manuf = "";
                                child_cases = "";
                                child_piece = "";
                                child_values = "";
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Constants.customToast(mContext, "Please fill mfg. date", 2);
                }
            }
        });
        // Prints the three entry maps after each bind.
        System.out.println("manuf_date_hashmap-------" + manuf_date_hashmap.toString());
        System.out.println("casehashmap-------" + casehashmap.toString());
        System.out.println("piecehashmap-------" + piecehashmap.toString());

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        // grpid and GRPNMAE are set here because insertToTable reads them as the category id and
        // name.
        grpid = groupPosition;
        super.onGroupCollapsed(groupPosition);
        GRPNMAE = (String) getGroup(groupPosition);
        int childcount = getChildrenCount(groupPosition);
        boolean is_insert = false;
        // Every child of the group is visited by its row key, whether or not its view was ever
        // bound.
        for (int i = 0; i < childcount; i++) {
            int key = Constants.rowKey(this, groupPosition, i);
            prodcaseval = casevaluehashmap.get("" + key);
            procode = procodehmap.get("" + key);
            cases = casehashmap.get("" + key);
            values_str = newValueHashmap.get("" + key);
            proname = prodnamehashmap.get("" + key);
            promrp1 = mrpvaluehashmap.get("" + key);
            pro_pcsmrp = pcs_mrpHashmap.get("" + key);
            piecesVal = piecehashmap.get("" + key);
            product_old_value = productStockValue.get("" + key);
            manuf_date = manuf_date_hashmap.get("" + key);
            batchNumber = batch_no_hashmap.get("" + key);
            // Missing or blank counts and values become "0", and missing dates and rates become
            // "", so the checks below compare only strings.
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
                // rows without any case, piece or value are not saved
                if (cases.equals("0") && piecesVal.equals("0") && values_str.equals("0")) {
                } else if (manuf_date.equals("") && cases.equals("0") && piecesVal.equals("0") && values_str.equals("0") && prodcaseval.equals("0") && !promrp1.equals("")) {

                } else if (!manuf_date.equals("") && !prodcaseval.equals("0") && cases.equals("0") && piecesVal.equals("0") && values_str.equals("0") && !promrp1.equals("")) {

                } else if (manuf_date.equals("") && cases.equals("0") && piecesVal.equals("0") && values_str.equals("0") && !(prodcaseval.equals("0") && !promrp1.equals(""))) {

                } else {
                    // Any row holding a non-zero case, piece or value is saved, even without a
                    // date; for example, a typed value of "500" with no counts is saved with a
                    // total of 0.
                    is_insert = insertToTable(manuf_date, batchNumber, promrp1, pro_pcsmrp, cases, piecesVal, prodcaseval, "" + key, values_str);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // is_insert holds only the result of the last insert attempted in the loop.
        if (is_insert) {
            System.out.println("value Inserted");
        }
        // The entered data and the product maps are cleared, while mrpvaluehashmap,
        // pcs_mrpHashmap, valuehashmap and productStockValue are kept. notifyDataSetChanged makes
        // the list bind its views again, and each bind refills the query maps.
        batch_no_hashmap.clear();
        manuf_date_hashmap.clear();
        casevaluehashmap.clear();
        procodehmap.clear();
        casehashmap.clear();
        prodnamehashmap.clear();
        piecehashmap.clear();
        newValueHashmap.clear();
        notifyDataSetChanged();

    }

    /**
     * Saves one collapsed row. Besides its arguments it reads the fields proname, procode, grpid
     * and GRPNMAE, so the caller must set those first. It returns true only when dm returns an id
     * above zero; any exception gives false.
     */
    private boolean insertToTable(String pro_manuf_date, String batchNo, String mrp, String pcsMrp, String cases, String piecesVal, String prodcaseval, String grpChildId, String values_str) {
        boolean is_insert = false;
        try {
            if (assignUrl.equalsIgnoreCase("mantraHerbalProcess")) {
            }
            // The same whole-number parse as add-more: decimal or empty text throws and the row is
            // not saved.
            long caseval = Long.valueOf(cases);
            long case_price = Long.valueOf(prodcaseval);
            long piecesTotal = Long.valueOf(piecesVal);
            // For example, 1 case with case value 24 plus 5 pieces gives 1 × 24 + 5 = 29.
            long case_total = caseval * case_price + piecesTotal;
            System.out.println("actual value" + case_total);
            cv.clear();
            cv.put("balance_dealer_id", dealer_id);
            String dealername = Constants.getPrefrence(mContext, "dealername");
            cv.put("balance_dealer_name", dealername);
            cv.put("balance_product_name", proname);
            cv.put("balance_manuf_date", pro_manuf_date);
            cv.put("balance_cases", cases);
            cv.put("balance_pieces", piecesVal);
            cv.put("balance_mrp", mrp);
            cv.put("balance_total_value", case_total);
            cv.put("balance_catagory_id", grpid);
            cv.put("balance_catagory_name", GRPNMAE);
            cv.put("balance_product_code_", procode);
            cv.put("balance_order_id", order_id);
            cv.put("balance_grpID_childId", grpChildId);
            cv.put("balance_current_date", Validation.getDate());
            cv.put("balance_current_time", Validation.getTime());
            cv.put("lat", str_lat);
            cv.put("lng", str_lng);
            cv.put("mcc_mnc_lac_cellId", str_mcc_mnc_lac_cellId);
            cv.put("address", str_address);
            cv.put("imei", strImei);
            cv.put("value_str", values_str);
            cv.put("balance_pcs_mrp", pcsMrp);
            cv.put("retailer_id", retailer_id);
            cv.put("retailer_name", retailer_name);
            cv.put("beat_id", beat_id);
            cv.put("batch_no", batchNo);
            String activity_name = Constants.getPrefrence(mContext, "Activity_Name");
            cv.put("activity_name", activity_name);
            // delete_status "2" is set only on this collapse path; add-more lines do not set it.
            cv.put("delete_status", "2");
            String company_id = dm.getCompanyId();
            // Only company id "213" with activity "Opening Stock" stores "Opening Stock" under
            // abc_name; every other case stores "Stock In Hand".
            if (!TextUtils.isEmpty(company_id) && company_id.equalsIgnoreCase("213")) {
                if (activity_name.equalsIgnoreCase("Opening Stock")) {
                    Constants.setPrefrence(mContext, "abc_name", "Opening Stock");
                } else if (activity_name.equalsIgnoreCase("Stock In Hand")) {
                    Constants.setPrefrence(mContext, "abc_name", "Stock In Hand");
                } else {
                    Constants.setPrefrence(mContext, "abc_name", "Stock In Hand");
                }
            } else {
                Constants.setPrefrence(mContext, "abc_name", "Stock In Hand");
            }
            // The preference above is written before the insert, so it changes even when the
            // insert returns zero.
            long id = dm.InsertData("Balance_Stock", cv, "balance_order_id");
            if (id > 0) {
                is_insert = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return is_insert;
    }

    /**
     * One holder is made per bind and kept as the tag of the row and of its lines; childposition
     * holds the same row key the watchers and clicks use.
     */
    private static class holderids {
        private TextView proname;
        private TextView mrp;
        private TextView pcs_mrp;
        private EditText Case, Piece, BatchNo;
        private EditText values;
        private TextView manuf_date;
        private ImageView add_more;
        private LinearLayout container;
        private int childposition;

    }


}
