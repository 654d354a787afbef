/*
 * Drives an expandable list for entering balance stock. Groups are the header strings in
 * prodheader, and each group's children are the product names that alldata maps to that header.
 * Binding a child row reads the product's rates, units and type labels from the database. It also
 * rebuilds the entries already saved for the current order. Typed input is kept twice, by the row
 * key: in int-indexed arrays that refill freshly inflated views, and in string-keyed maps that the
 * save paths read. The add icon saves one dated entry to Balance_Stock right away, and collapsing
 * a group writes that group's remaining input through insertToTable before clearing most maps.
 */
package pritalor.msell.balanceStock;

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

public class JanakBalanceStockAdapter extends BaseExpandableListAdapter {
    /**
     * Scratch values copied out of the per-row maps by the add-more handler and the collapse loop;
     * being fields, each use overwrites what the previous one left.
     */
    String base_price = "", values_str;
    public int sum ;
    private String pro_code = "", casevalue = "", value = "";
    private int delete_row_db;
    /**
     * Per-row maps keyed by the row key as a string. Code, name, case size, rate and piece rate
     * are written from the database on every bind. Case, piece, secondary quantity, value and date
     * come from the row's watchers and picker. productStockValue holds the stock total read for
     * the row.
     */
    private HashMap<String, String>
            casehashmap = new HashMap<String, String>(),
            procodehmap = new HashMap<String, String>(),
            piecehashmap = new HashMap<String, String>(),
            secondaryquantityhashmap = new HashMap<String, String>(),
            prodnamehashmap = new HashMap<String, String>(),
            valuehashmap = new HashMap<String, String>(),
            casevaluehashmap = new HashMap<String, String>(),
            mrpvaluehashmap = new HashMap<String, String>(),
            productStockValue = new HashMap<String, String>(),
            basePricehashmap = new HashMap<String, String>(),
            manuf_date_hashmap = new HashMap<String, String>(),
            add_more_hashmap = new HashMap<String, String>();
    String child_manuf = "";
    private Context mContext;
    /**
     * Maps each header string to its product names; getChild and getChildrenCount look it up by
     * the header at the group position, so every header in prodheader needs an entry here.
     */
    private HashMap<String, List<String>> alldata;
    private List<String> prodheader;
    List<TextView> list_manuf_date, list_cases, list_pieces, list_mrp;
    List<ImageView> list_img_remove;
    /**
     * Text buffers indexed by the int row key, sized in the constructor; getChildView writes them
     * back into each freshly inflated row so typed text survives rebinding.
     */
    private String pro_manuf_date[];
    private String procase[];
    private String propiece[];
    private String promrp[];
    /**
     * Secondary-quantity text by int row key; a key that was never set gives null, which setText
     * shows as an empty field.
     */
    private HashMap<Integer, String> prosecondary = new HashMap<Integer, String>();
    private String pro_dealer_rate[];
    private String valueArray[];
    private String pcsMrpArray[];
    private String[] pro_add_more;
    String proname = "";
    private LinearLayout group_header;
    String child_mrp = "";
    private List<TextView> list_dealer_rate, list_value, list_pcs_mrp, list_dealer_pcs_rate;
    private String dealer_rate;
    private String dealerPcsRateArray[];
    private String dealer_pcs_rate;
    /**
     * One ContentValues shared by the add-more handler and insertToTable; each clears it before
     * filling, so columns from an earlier insert do not carry into the next one.
     */
    private ContentValues cv;
    private DataBaseManipulate dm;
    private String arr_manuf_date[], arr_cases[], arr_pieces[], arr_mrp[], arr_img_remove[];
    private String arr_dealer_rate[];
    String mrp = "", child_cases = "", child_piece = "", child_cases_value = "";
    /**
     * Set when a group collapses and read by insertToTable as balance_catagory_id.
     */
    private int grpid;
    String db_unique_id = "";
    /**
     * Scratch fields for the collapse loop. insertToTable takes proname, procode and GRPNMAE from
     * fields, not from its parameters, so the loop must set them for each row before the call.
     */
    String manuf_date = "", cases = "", secondary_quantity = "", piecesVal = "", promrp1 = "", pro_pcsmrp = "", price = "", GRPNMAE = "";
    String procode = "", prodcaseval = "";
    String balance_total_value = "", product_old_value = "";
    private String dealer_id = "";
    private String order_id = "";
    private String str_lat = "";
    private String str_lng;
    private String str_mcc_mnc_lac_cellId = "";
    private String str_address = "";
    private String strImei = "";
    /**
     * The row's money value as text: two decimals when computed from the quantities, or whatever
     * the user typed into the value field.
     */
    private HashMap<String, String> newValueHashmap = new HashMap<String, String>();
    private HashMap<String, String> pcs_mrpHashmap = new HashMap<String, String>();
    private HashMap<String, String> dealer_pcs_rateHashmap = new HashMap<String, String>();
    String gpid = "";
    private String pcs_mrp, child_pcs_mrp, child_values, child_dealer_pcs_rate;
    private String case_base_price = "";
    private String case_mrp = "";
    private String unit = "";
    private String primary_unit = "";
    private String product_type_name_rate_list = "";
    private String product_type_name_primary = "";

    /**
     * Stores nothing: context, list data, buffers and database helper all stay null, so the
     * adapter is only ready to bind rows after the ten-argument constructor.
     */
    public JanakBalanceStockAdapter(Context context) {
    }

    /**
     * Keeps the list data plus the dealer, order, location, cell, address and device values that
     * every saved row repeats, and opens one DataBaseManipulate used for all queries, inserts and
     * deletes.
     */
    public JanakBalanceStockAdapter(Context mContext, List<String> prodheader, HashMap<String, List<String>> alldata, String dealer_id, String order_id, String str_lat, String str_lng, String mcc_mnc_lac_cellId, String address, String imei) {
        this.mContext = mContext;
        this.alldata = alldata;
        this.prodheader = prodheader;
        // Per-row text buffers indexed by the row's flat index (Constants.rowKey), so they are
        // sized to the number of rows in the list.
        int rows = Constants.rowKey(this, prodheader.size(), 0);
        pro_manuf_date = new String[rows];
        procase = new String[rows];
        propiece = new String[rows];
        promrp = new String[rows];
        valueArray = new String[rows];
        pro_add_more = new String[rows];
        dm = new DataBaseManipulate(mContext);
        cv = new ContentValues();
        this.dealer_id = dealer_id;
        this.order_id = order_id;
        this.str_lat = str_lat;
        this.str_lng = str_lng;
        this.str_mcc_mnc_lac_cellId = mcc_mnc_lac_cellId;
        this.str_address = address;
        this.strImei = imei;
        pro_dealer_rate = new String[rows];
        pcsMrpArray = new String[rows];
        dealerPcsRateArray = new String[rows];

    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Finds the child list by the header string at groupPosition, then takes the product name
        // at childPosition.
        return this.alldata.get(this.prodheader.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {

        // The id is the position inside the group, so children of different groups share ids;
        // hasStableIds below reports false.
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        // The header text is the group string itself.
        String headerTitle = (String) getGroup(groupPosition);
        // A recycled header view is reused when the list supplies one; only a missing view is
        // inflated.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.mContext
                    .getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.balance_stock_header, parent, false);
        }
        TextView balance_stock_header = (TextView) convertView.findViewById(R.id.balance_stock_header);
        ImageView balance_stock_header_image = (ImageView) convertView.findViewById(R.id.balance_stock_header_image);
        // Overwritten on every header bind, so it refers to the header bound last.
        group_header = (LinearLayout) convertView.findViewById(R.id.balance_stock_group_header);

        balance_stock_header.setText(headerTitle);
        // The icon follows isExpanded on each bind: expanded groups show ic_expand, collapsed ones
        // ic_collapse.
        if (isExpanded) {
            balance_stock_header_image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_expand));
        } else {
            balance_stock_header_image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_collapse));
        }

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {

        final String childText = (String) getChild(groupPosition, childPosition);
        // A new holder and a new row view are made on every call, ignoring convertView. Watchers
        // attached by an earlier bind stay on the discarded view and never fire for the new one.
        final holderids holder = new holderids();
        LayoutInflater infalInflater = (LayoutInflater) this.mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = infalInflater.inflate(R.layout.balance_stock_child2, parent, false);
        convertView.setTag(holder);

        holder.manuf_date = (TextView) convertView.findViewById(R.id.pro_manuf_balance_child);
        holder.manuf_date.setVisibility(View.GONE);
        holder.Case = (EditText) convertView.findViewById(R.id.pro_case_balance_child);
        holder.Piece = (EditText) convertView.findViewById(R.id.pro_piece_balance_child);
        holder.mrp = (TextView) convertView.findViewById(R.id.pro_mrp_balance_child);
        holder.pcs_mrp = (TextView) convertView.findViewById(R.id.pro_pcs_mrp_balance_child);
        holder.values = (EditText) convertView.findViewById(R.id.et_values_edit);
        holder.pro_secondary = (EditText) convertView.findViewById(R.id.pro_secondary_balance_child);
        holder.proname = (TextView) convertView.findViewById(R.id.proname_balance_child);
        holder.add_more = (ImageView) convertView.findViewById(R.id.addmore_balance_child);
        holder.secondary_unit_tv = (TextView) convertView.findViewById(R.id.secondary_unit_tv);
        holder.primary_unit_tv = (TextView) convertView.findViewById(R.id.primary_unit_tv);
        holder.primary_rate_tv = (TextView) convertView.findViewById(R.id.primary_rate_tv);
        holder.container = (LinearLayout) convertView.findViewById(R.id.container);
        // Row key as an int: the row's flat index in the list (Constants.rowKey), which no other
        // row shares. The same number as a string keys the per-row hash maps.
        final int rowKey = Constants.rowKey(this, groupPosition, childPosition);
        // holder.childposition and rowKey hold the same number, so the buffers below are indexed
        // by either one.
        holder.childposition = rowKey;
        // The fields are refilled from the buffers before any watcher is attached, so this restore
        // does not fire the watchers or rewrite the maps.
        holder.manuf_date.setText(pro_manuf_date[holder.childposition]);
        holder.Case.setText(procase[holder.childposition]);
        holder.Piece.setText(propiece[holder.childposition]);
        holder.mrp.setText(promrp[holder.childposition]);
        holder.pcs_mrp.setText(pcsMrpArray[holder.childposition]);

        holder.values.setText(valueArray[holder.childposition]);
        holder.pro_secondary.setText(prosecondary.get(holder.childposition));

        holder.proname.setText(childText);
        holder.manuf_date.setFocusable(false);
        // These lists and arrays are recreated empty on every bind and shared by all rows, so they
        // only collect the dynamic views of the row bound last.
        list_manuf_date = new ArrayList<TextView>();
        list_cases = new ArrayList<TextView>();
        list_pieces = new ArrayList<TextView>();
        list_mrp = new ArrayList<TextView>();
        list_img_remove = new ArrayList<ImageView>();
        list_dealer_rate = new ArrayList<TextView>();
        list_pcs_mrp = new ArrayList<TextView>();
        list_dealer_rate = new ArrayList<TextView>();
        list_value = new ArrayList<TextView>();
        arr_manuf_date = new String[list_manuf_date.size()];
        arr_cases = new String[list_cases.size()];
        arr_pieces = new String[list_pieces.size()];
        arr_mrp = new String[list_mrp.size()];
        arr_img_remove = new String[list_img_remove.size()];
        arr_dealer_rate = new String[list_dealer_rate.size()];
        try {
            // Looks up the product by its name. When several rows match, the loop keeps the values
            // of the last one. When none match, the shared fields keep what the previous bind set.
            // Any exception in this block is only printed, and the row keeps whatever was set up
            // to that point.
            Cursor c = dm.check_product_code(childText);
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        pro_code = c.getString(c.getColumnIndex("p_code"));
                        value = c.getString(c.getColumnIndex("p_value"));
                        casevalue = c.getString(c.getColumnIndex("casevalue"));
                        mrp = c.getString(c.getColumnIndex("dealer_rate"));
                        pcs_mrp = c.getString(c.getColumnIndex("dealer_pcs_rate"));
                        primary_unit = c.getString(c.getColumnIndex("quantity_per_case"));
                        unit = c.getString(c.getColumnIndex("quantity_per_other"));
                        product_type_name_rate_list = c.getString(c.getColumnIndex("product_type_name_rate_list"));
                        product_type_name_primary = c.getString(c.getColumnIndex("sku_product_type_name_primary"));
                        case_base_price = c.getString(c.getColumnIndex("other_type_rate"));
                        case_mrp = c.getString(c.getColumnIndex("case_base_price"));
                    } while (c.moveToNext());
                }
            }
            c.close();
            if (holder.mrp.getText().toString() == null) {
                holder.mrp.setText(mrp);
            }

            // The database rate fills the field only when the row's buffer is empty, so a rate
            // already buffered for the row wins over the database value on rebind.
            if (holder.mrp.getText().toString().isEmpty()) {
                holder.mrp.setText(mrp);

            }

            if (holder.pcs_mrp.getText().toString() == null) {
                holder.pcs_mrp.setText(pcs_mrp);
            }

            if (holder.pcs_mrp.getText().toString().isEmpty()) {
                holder.pcs_mrp.setText(pcs_mrp);
            }

            // The column labels and hint come from the product type names, with "Qty" or "Rate" on
            // a second line.
            holder.secondary_unit_tv.setText(product_type_name_rate_list + "\nQty");
            holder.primary_unit_tv.setText(product_type_name_primary + "\nQty");
            holder.primary_rate_tv.setText(product_type_name_rate_list + "\nRate");
            holder.pro_secondary.setHint(product_type_name_rate_list);

            // Rewritten on every bind, which is how the code, name and case-size entries return
            // after onGroupCollapsed clears those maps.
            procodehmap.put(String.valueOf(rowKey), pro_code);
            prodnamehashmap.put(String.valueOf(rowKey), childText);
            casevaluehashmap.put(String.valueOf(rowKey), casevalue);
            mrpvaluehashmap.put(String.valueOf(rowKey), mrp);
            pcs_mrpHashmap.put(String.valueOf(rowKey), pcs_mrp);
            valuehashmap.put(String.valueOf(rowKey), value);

            // The stock total is the balance_total_value of the last returned row, or "0" when the
            // query returns none. It is stored per row, and collapse reads it but does not clear
            // it.
            Cursor stock = dm.getBalanceStockProductTotalQty(pro_code);
            if (stock.getCount() > 0) {

                if (stock.moveToFirst()) {
                    do {
                        balance_total_value = stock.getString(stock.getColumnIndex("balance_total_value"));
                    } while (stock.moveToNext());
                }
            } else {
                balance_total_value = "0";
            }

            stock.close();
            productStockValue.put(String.valueOf(rowKey), balance_total_value);
            System.out.println("productStockValue------" + productStockValue.toString());

        } catch (Exception e) {
            e.printStackTrace();

        }

        // Rebuilds the entries already saved for this row and order as removable rows under the
        // input fields. Each one also resets the row's date, case, piece and secondary inputs to
        // empty.
        Cursor c = dm.checkChildViewProduct(String.valueOf(rowKey), order_id);
        if (c.getCount() > 0) {
            if (c.moveToFirst()) {
                do {
                    child_manuf = c.getString(c.getColumnIndex("balance_manuf_date"));
                    child_cases = c.getString(c.getColumnIndex("balance_cases"));

                    child_piece = c.getString(c.getColumnIndex("balance_pieces"));
                    db_unique_id = c.getString(c.getColumnIndex("balance_remove_unique_id"));
                    LayoutInflater infalInflater1;
                    infalInflater1 = (LayoutInflater) this.mContext
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    final View addView = infalInflater1.inflate(R.layout.balance_child_view_dynamic, null);

                    final TextView manuf_date = (TextView) addView.findViewById(R.id.dynamic_manuf_date);
                    final TextView cases = (TextView) addView.findViewById(R.id.dynamic_cases);
                    final TextView piece = (TextView) addView.findViewById(R.id.dynamic_piece);
                    final TextView mrp = (TextView) addView.findViewById(R.id.dynamic_mrp);
                    final TextView pcs_mrp = (TextView) addView.findViewById(R.id.dynamic_pcs_mrp);
                    final TextView value = (TextView) addView.findViewById(R.id.dynamic_value);
                    final ImageView img_remove = (ImageView) addView.findViewById(R.id.dynamic_img_remove);
                    addView.setTag(holder);

                    list_manuf_date.add(manuf_date);
                    list_cases.add(cases);
                    list_pieces.add(piece);

                    list_img_remove.add(img_remove);

                    manuf_date.setText(child_manuf);
                    cases.setText(child_cases);
                    piece.setText(child_piece);
                    // The removal icon carries the entry's balance_remove_unique_id, which the
                    // delete call receives together with the order id and row key.
                    img_remove.setTag(db_unique_id);

                    pro_manuf_date[holder.childposition] = "";
                    holder.manuf_date.setText(pro_manuf_date[rowKey]);

                    procase[holder.childposition] = "";
                    holder.Case.setText(procase[rowKey]);

                    propiece[holder.childposition] = "";
                    holder.Piece.setText(propiece[rowKey]);

                    prosecondary.put(holder.childposition, "");
                    holder.pro_secondary.setText(prosecondary.get(holder.childposition));

                    img_remove.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String db_img_remove_id = (String) img_remove.getTag();
                            // The view is removed only when the delete reports at least one
                            // affected row; otherwise the entry stays on screen.
                            int deletestatus = dm.deleteBalnckStock_ChildData("Balance_Stock", order_id, db_img_remove_id, String.valueOf(rowKey));
                            if (deletestatus > 0) {
                                ((LinearLayout) addView.getParent()).removeView(addView);
                                System.out.println("deletestatus_1---------" + deletestatus);
                            } else {
                                System.out.println("deletestatus_1---------" + deletestatus);
                            }
                        }
                    });
                    holder.container.addView(addView);
                } while (c.moveToNext());

            }

        } else {
            System.out.println("No Child View Items------");


        }
        c.close();
        // Opens a picker set to today. The chosen date goes into the row buffer, the field and
        // manuf_date_hashmap, and the add-more handler refuses to save until that map entry is
        // non-null.
        holder.manuf_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                DatePickerDialog dp = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker reports the month counted from 0, and it is passed to
                        // Validation.dateFormat in that form.
                        String date = Validation.dateFormat(monthOfYear, dayOfMonth, year);
                        pro_manuf_date[holder.childposition] = date;
                        holder.manuf_date.setText(pro_manuf_date[rowKey]);
                        manuf_date_hashmap.put(String.valueOf(rowKey), date);
                        System.out.println("manuf_date_hashmap----------" + manuf_date_hashmap.toString());
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
                dp.show();
            }
        });

        // Recomputes the row value as cases × case rate (holder.mrp) plus pieces × piece rate
        // (holder.pcs_mrp). For example, 2 cases at 120 and 3 pieces at 10 give 240 + 30 =
        // "270.00", stored in newValueHashmap and shown in the value field.
        holder.Case.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                try {
                procase[holder.childposition] = s.toString();
                String case_str = holder.Case.getText().toString();
                if (!case_str.isEmpty()) {
                    casehashmap.put(String.valueOf(rowKey), case_str);
                    System.out.println("casehashmap------------" + casehashmap.toString());
                    Double total_case_piece = 0.0;
                    String piece_str = holder.Piece.getText().toString();
                    if (piece_str.isEmpty() || piece_str.equals("")) {

                    } else {
                        String mrp_str = holder.pcs_mrp.getText().toString();
                        // Double.valueOf throws on an empty or non-numeric rate or quantity. The
                        // catch then leaves the value field and map unchanged, though procase and
                        // casehashmap were already updated above.
                        Double calculate_piece = Double.valueOf(mrp_str) * Double.valueOf(piece_str);
                        total_case_piece = Double.valueOf(calculate_piece);
                    }

                    String mrp_str = holder.mrp.getText().toString();
                    Double calculate_case = Double.valueOf(mrp_str) * Double.valueOf(case_str);

                    Double total_value = total_case_piece + calculate_case;
                    newValueHashmap.put(String.valueOf(rowKey), String.format("%.2f", total_value));
                    // Setting the value text also fires the value watcher, which stores the same
                    // string in newValueHashmap again.
                    holder.values.setText(String.format("%.2f", total_value));

                } else {
                    // With cases cleared, the value falls back to pieces × piece rate alone, or to
                    // empty when pieces are empty too. casehashmap gets "" so the save paths read
                    // the case count as 0.
                    String piece_str = holder.Piece.getText().toString();
                    if (piece_str.isEmpty() && piece_str.equals("")) {

                        newValueHashmap.put(String.valueOf(rowKey), "");
                        holder.values.setText("");
                    } else {
                        String mrp_str = holder.pcs_mrp.getText().toString();
                        Double calculate_piece = Double.valueOf(mrp_str) * Double.valueOf(piece_str);
                        newValueHashmap.put(String.valueOf(rowKey), String.format("%.2f", calculate_piece));
                        holder.values.setText(String.format("%.2f", calculate_piece));
                    }

                    casehashmap.put(String.valueOf(rowKey), "");
                    System.out.println("casehashmap------------" + casehashmap.toString());
                }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        // The secondary quantity takes no part in the value computation. Only the collapse path
        // saves it, as balance_secondary_qty; the add-more handler does not write it.
        holder.pro_secondary.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                prosecondary.put(holder.childposition, s.toString());
                String case_str = holder.pro_secondary.getText().toString();
                if (!case_str.isEmpty()) {
                    secondaryquantityhashmap.put(String.valueOf(rowKey), case_str);

                } else {
                    secondaryquantityhashmap.put(String.valueOf(rowKey), "");
                    System.out.println("casehashmap------------" + secondaryquantityhashmap.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // The rate map follows the field only while the text is non-empty, so clearing the rate
        // leaves the last non-empty rate in mrpvaluehashmap.
        holder.mrp.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

                try {
                    promrp[holder.childposition] = s.toString();
                    String mrp_str = holder.mrp.getText().toString();
                    if (!mrp_str.isEmpty()) {
                        mrpvaluehashmap.put(String.valueOf(rowKey), mrp_str);
                        System.out.println("piecehashmap----------" + String.valueOf(piecehashmap));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });


        // Same rule for the piece rate: only non-empty text replaces the entry in pcs_mrpHashmap.
        holder.pcs_mrp.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

                try {
                    pcsMrpArray[holder.childposition] = s.toString();
                    String mrp_str = holder.pcs_mrp.getText().toString();
                    if (!mrp_str.isEmpty()) {
                        pcs_mrpHashmap.put(String.valueOf(rowKey), mrp_str);
                        System.out.println("piecehashmap----------" + String.valueOf(piecehashmap));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // Mirrors the case watcher with the roles swapped. For example, 3 pieces at 10 with 2
        // cases at 120 give 30 + 240 = "270.00". Clearing pieces leaves cases × case rate, or an
        // empty value when cases are empty too.
        holder.Piece.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    propiece[holder.childposition] = s.toString();
                    String piece_str = holder.Piece.getText().toString();
                    if (!piece_str.isEmpty()) {
                        piecehashmap.put(String.valueOf(rowKey), piece_str);
                        System.out.println("piecehashmap----------" + String.valueOf(piecehashmap));
                        Double total_case_piece = 0.0;
                        String case_str = holder.Case.getText().toString();
                        if (case_str.isEmpty() || case_str.equals("")) {

                        } else {
                            String mrp_str = holder.mrp.getText().toString();
                            Double calculate_case = Double.valueOf(mrp_str) * Double.valueOf(case_str);
                            total_case_piece = Double.valueOf(calculate_case);
                        }

                        String mrp_str = holder.pcs_mrp.getText().toString();
                        Double calculate_piece = Double.valueOf(mrp_str) * Double.valueOf(piece_str);

                        Double total_value = total_case_piece + calculate_piece;
                        newValueHashmap.put(String.valueOf(rowKey), String.format("%.2f", total_value));
                        holder.values.setText(String.format("%.2f", total_value));

                    } else {
                        String case_str = holder.Case.getText().toString();
                        if (case_str.isEmpty() && case_str.equals("")) {
                            newValueHashmap.put(String.valueOf(rowKey), "");
                            holder.values.setText("");
                        } else {
                            String mrp_str = holder.mrp.getText().toString();
                            Double calculate_case = Double.valueOf(mrp_str) * Double.valueOf(case_str);
                            newValueHashmap.put(String.valueOf(rowKey), String.format("%.2f", calculate_case));
                            holder.values.setText(String.format("%.2f", calculate_case));
                        }

                        piecehashmap.put(String.valueOf(rowKey), "");
                        System.out.println("piecehashmap----------" + String.valueOf(piecehashmap));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // Keeps typed values as well as computed ones. An emptied field does not clear
        // newValueHashmap; only the case and piece watchers set the entry to "".
        holder.values.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

                try {
                    valueArray[holder.childposition] = s.toString();
                    String value_str = holder.values.getText().toString();
                    if (!value_str.isEmpty()) {
                         newValueHashmap.put(String.valueOf(rowKey), value_str);
                        System.out.println("piecehashmap----------" + String.valueOf(newValueHashmap));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // Saves the row's current input as one Balance_Stock entry. It requires a date in
        // manuf_date_hashmap and a non-zero case or piece count. Missing counts and a missing case
        // size default to "0" before the check.
        holder.add_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                child_manuf = manuf_date_hashmap.get(String.valueOf(rowKey));
                if (child_manuf != null) {
                    child_cases_value = casevaluehashmap.get(String.valueOf(rowKey));
                    base_price = valuehashmap.get(String.valueOf(rowKey));


                    child_cases = casehashmap.get(String.valueOf(rowKey));
                    child_pcs_mrp = pcs_mrpHashmap.get(String.valueOf(rowKey));
                    child_values = newValueHashmap.get(String.valueOf(rowKey));


                    child_mrp = mrpvaluehashmap.get(String.valueOf(rowKey));
                    child_piece = piecehashmap.get(String.valueOf(rowKey));
                    proname = prodnamehashmap.get(String.valueOf(rowKey));
                    GRPNMAE = (String) getGroup(groupPosition);

                    procode = procodehmap.get(String.valueOf(rowKey));


                    if (child_cases == null || child_cases.isEmpty()) {
                        child_cases = "0";

                    }
                    if (child_piece == null || child_piece.isEmpty()) {
                        child_piece = "0";
                    }
                    if (child_cases_value == null) {
                        child_cases_value = "0";
                    }
                    if (child_cases.equals("0") && child_piece.equals("0")) {
                        Constants.customToast(mContext, "Please fill case or piece", 2);
                    } else {
                        try {
                            // Converts the input into a total piece count. For example, 2 cases of
                            // 12 plus 3 pieces give 2 × 12 + 3 = 27, stored as
                            // balance_total_value. Long.valueOf rejects decimals, so a count like
                            // "1.5" throws, and the catch leaves nothing saved and no message
                            // shown.
                            long case_qty = Long.valueOf(child_cases);
                            long per_case = Long.valueOf(child_cases_value);
                            long piece_qty = Long.valueOf(child_piece);
                            long total_value = ((case_qty * per_case) + piece_qty);

                            // The dealer name comes from the stored preference, not from the
                            // constructor arguments.
                            String dealer_name = Constants.getPrefrence(mContext,"Balance_Dealer_name1");

                            System.out.println("actual value" + total_value);

                            cv.clear();
                            cv.put("balance_dealer_id", dealer_id);
                            cv.put("balance_dealer_name", dealer_name);
                            cv.put("balance_product_name", proname);
                            cv.put("balance_manuf_date", child_manuf);
                            cv.put("balance_cases", child_cases);
                            cv.put("balance_pieces", child_piece);
                            cv.put("balance_mrp", child_mrp);
                            cv.put("balance_total_value", total_value);
                            cv.put("balance_catagory_id", groupPosition);
                            cv.put("balance_catagory_name", GRPNMAE);
                            cv.put("balance_product_code_", procode);
                            cv.put("balance_order_id", order_id);
                            cv.put("balance_grpID_childId", String.valueOf(rowKey));
                            cv.put("balance_current_date", Validation.getDate());
                            cv.put("balance_current_time", Validation.getTime());
                            cv.put("lat", str_lat);
                            cv.put("lng", str_lng);
                            cv.put("mcc_mnc_lac_cellId", str_mcc_mnc_lac_cellId);
                            cv.put("address", str_address);
                            cv.put("imei", strImei);
                            cv.put("value_str", child_values);
                            cv.put("balance_pcs_mrp", child_pcs_mrp);

                            // Only after a successful insert is the entry shown and the input
                            // reset. After a failed insert, the typed values stay in place for
                            // another try.
                            long insertstatus = dm.InsertData("Balance_Stock", cv, "balance_order_id");
                            if (insertstatus > 0) {
                                LayoutInflater infalInflater;
                                infalInflater = (LayoutInflater) mContext
                                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                final View addView = infalInflater.inflate(R.layout.balance_child_view_dynamic, null);

                                final TextView manuf_date = (TextView) addView.findViewById(R.id.dynamic_manuf_date);
                                final TextView mrp = (TextView) addView.findViewById(R.id.dynamic_mrp);
                                final TextView cases = (TextView) addView.findViewById(R.id.dynamic_cases);
                                final TextView piece = (TextView) addView.findViewById(R.id.dynamic_piece);
                                final TextView pcs_mrp = (TextView) addView.findViewById(R.id.dynamic_pcs_mrp);
                                final TextView value = (TextView) addView.findViewById(R.id.dynamic_value);
                                final ImageView img_remove = (ImageView) addView.findViewById(R.id.dynamic_img_remove);
                                addView.setTag(holder);

                                list_manuf_date.add(manuf_date);
                                list_cases.add(cases);
                                list_pieces.add(piece);
                                list_mrp.add(mrp);
                                list_img_remove.add(img_remove);
                                list_pcs_mrp.add(pcs_mrp);
                                manuf_date.setText(child_manuf);
                                cases.setText(child_cases);
                                piece.setText(child_piece);
                                mrp.setText(child_mrp);
                                pcs_mrp.setText(child_pcs_mrp);
                                value.setText(child_values);

                                // The removal tag is a string built from the current time.
                                // UpdateColumn receives it for Balance_Stock, and the rebuild path
                                // in getChildView reads such ids back from
                                // balance_remove_unique_id.
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssmsSSS");
                                Date date = new Date();
                                String unique_id = simpleDateFormat.format(date);
                                img_remove.setTag(unique_id);
                                dm.UpdateColumn("Balance_Stock", unique_id);

                                img_remove.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String db_img_remove_id = (String) img_remove.getTag();
                                        int deletestatus = dm.deleteBalnckStock_ChildData("Balance_Stock", order_id, db_img_remove_id, String.valueOf(rowKey));
                                        if (deletestatus > 0) {
                                            ((LinearLayout) addView.getParent()).removeView(addView);
                                            System.out.println("deletestatus_2---------" + deletestatus);
                                        } else {
                                            System.out.println("deletestatus_2---------" + deletestatus);
                                        }
                                    }
                                });
                                holder.container.addView(addView);
                                // Each setText("") below fires that field's watcher, which writes
                                // "" into its map. The put of null that follows runs afterwards,
                                // so null is what stays; the case watcher, for instance, first
                                // stores "" in casehashmap and then null replaces it.
                                pro_manuf_date[holder.childposition] = "";
                                holder.manuf_date.setText(pro_manuf_date[rowKey]);
                                manuf_date_hashmap.put(String.valueOf(rowKey), null);

                                procase[holder.childposition] = "";
                                holder.Case.setText(procase[rowKey]);
                                casehashmap.put(String.valueOf(rowKey), null);

                                propiece[holder.childposition] = "";
                                holder.Piece.setText(propiece[rowKey]);
                                piecehashmap.put(String.valueOf(rowKey), null);

                                valueArray[holder.childposition] = "";
                                holder.values.setText(valueArray[rowKey]);
                                newValueHashmap.put(String.valueOf(rowKey), null);
                                // Clears the scratch fields so the next save starts from the maps
                                // alone.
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
        System.out.println("manuf_date_hashmap-------" + manuf_date_hashmap.toString());
        System.out.println("casehashmap-------" + casehashmap.toString());
        System.out.println("piecehashmap-------" + piecehashmap.toString());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows report as selectable, so taps on them are not filtered out by the list.
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * On collapse, each child row of the group with entered quantities is written to
     * Balance_Stock. Then the per-row date, case value, code, case, name, piece, secondary quantity
     * and value maps are cleared. The rate, piece rate, base value and stock maps are kept.
     */
    @Override
    public void onGroupCollapsed(int groupPosition) {
        // grpid and GRPNMAE are set before the loop because insertToTable reads both from fields
        // for every row it writes.
        grpid = groupPosition;
        super.onGroupCollapsed(groupPosition);
        GRPNMAE = (String) getGroup(groupPosition);

        // Keys come from Constants.rowKey, the same as in getChildView. A row that was never bound
        // has no map entries and reads as zero counts.
        int count = getChildrenCount(groupPosition);
        boolean deleted = false;


        for (int i = 0; i < count; i++) {
            String key = String.valueOf(Constants.rowKey(this, groupPosition, i));

            prodcaseval = casevaluehashmap.get(key);
            procode = procodehmap.get(key);
            cases = casehashmap.get(key);
            secondary_quantity = secondaryquantityhashmap.get(key);
            values_str = newValueHashmap.get(key);
            proname = prodnamehashmap.get(key);
            promrp1 = mrpvaluehashmap.get(key);
            pro_pcsmrp = pcs_mrpHashmap.get(key);

            piecesVal = piecehashmap.get(key);
            product_old_value = productStockValue.get(key);
            manuf_date = manuf_date_hashmap.get(key);

            // Missing or blank counts, values and case size become "0"; missing dates and rates
            // become "", so the checks below compare plain strings.
            if (cases == null || cases.trim().equals("")) {
                cases = "0";
            }


            if (secondary_quantity == null || secondary_quantity.trim().equals("")) {
                secondary_quantity = "0";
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
                //insert the non empty value to db

                if (!cases.equals("0") ||
                        !piecesVal.equals("0") || !secondary_quantity.equals("0") || !secondaryquantityhashmap.equals("0")) {

                    // A row is skipped when cases, pieces and secondary quantity are all "0" and
                    // either no date was picked, or a date was picked with a non-zero case size
                    // and a rate. For example, zero counts with no date are skipped, and zero
                    // counts with a date, case size 12 and rate 120 are skipped too. A row with
                    // any non-zero count is written.
                    if (manuf_date.equals("") && cases.equals("0") &&
                            piecesVal.equals("0") && secondary_quantity.equals("0") && prodcaseval.equals("0") && !promrp1.equals("") || (!manuf_date.equals("") && cases.equals("0") && piecesVal.equals("0") && secondary_quantity.equals("0") && !prodcaseval.equals("0") && !promrp1.equals("")) || (manuf_date.equals("") && cases.equals("0") && piecesVal.equals("0") && secondary_quantity.equals("0") && !(prodcaseval.equals("0") && !promrp1.equals("")))) {
                        // nothing worth storing for this row
                    } else {
                        // Each insert overwrites the flag, so after the loop it reflects only the
                        // last row written.
                        deleted = insertToTable(manuf_date, promrp1, pro_pcsmrp, cases, secondary_quantity, piecesVal, prodcaseval, key, values_str);

                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (deleted) {
            System.out.println("value Inserted");
        }
        manuf_date_hashmap.clear();
        casevaluehashmap.clear();
        procodehmap.clear();
        casehashmap.clear();
        prodnamehashmap.clear();
        piecehashmap.clear();
        newValueHashmap.clear();
        secondaryquantityhashmap.clear();
        // The rebind that follows refills the code, name, case-size and rate maps from the
        // database. The text buffers were not cleared, so earlier input still shows in the fields.
        notifyDataSetChanged();
    }

    /**
     * Writes one row for the collapse path. Unlike the add-more save, it leaves
     * balance_total_value empty and adds balance_secondary_qty. The product name, code, group id
     * and group name come from fields the caller set. Returns true only when InsertData gives a
     * positive result.
     */
    private boolean insertToTable(String manuf_date, String promrp, String pro_pcsmrp, String cases,String Secondary_case, String piecesVal, String prodcaseval, String grpIdChildId, String values_str) {
        boolean deleted = false;
        try {
            // The dealer name is read from preferences for each row, the same way the add-more
            // save reads it.
            String dealer_name = Constants.getPrefrence(mContext,"Balance_Dealer_name1");

            cv.clear();
            cv.put("balance_dealer_id", dealer_id);
            cv.put("balance_dealer_name", dealer_name);
            cv.put("balance_product_name", proname);
            cv.put("balance_manuf_date", manuf_date);
            cv.put("balance_cases", cases);
            cv.put("balance_secondary_qty", Secondary_case);
            cv.put("balance_pieces", piecesVal);
            cv.put("balance_mrp", promrp);
            cv.put("balance_total_value", "");
            cv.put("balance_catagory_id", grpid);
            cv.put("balance_catagory_name", GRPNMAE);
            cv.put("balance_product_code_", procode);
            cv.put("balance_order_id", order_id);
            // The row key string keeps the saved entry tied to the list row, the same column the
            // add-more save fills and the rebuild query matches on.
            cv.put("balance_grpID_childId", grpIdChildId);
            cv.put("balance_current_date", Validation.getDate());
            cv.put("balance_current_time", Validation.getTime());
            cv.put("lat", str_lat);
            cv.put("lng", str_lng);
            cv.put("mcc_mnc_lac_cellId", str_mcc_mnc_lac_cellId);
            cv.put("address", str_address);
            cv.put("imei", strImei);
            cv.put("value_str", values_str);
            cv.put("balance_pcs_mrp", pro_pcsmrp);


            long insertstatus = dm.InsertData("Balance_Stock", cv, "balance_order_id");

            if (insertstatus > 0) {

                deleted = true;
            }
        } catch (Exception e) {
            // Exceptions are only printed, so the method returns false and the collapse loop goes
            // on with the next row.
            e.printStackTrace();
        }

        return deleted;
    }

    /**
     * View references for one child row. childposition is the row key (Constants.rowKey) used to
     * index the row buffers.
     */
    private static class holderids {
        private TextView proname;
        private TextView manuf_date;
        private EditText Case;
        private EditText Piece;
        private EditText pro_secondary;

        private TextView mrp;
        private TextView pcs_mrp;
        private EditText values;
        private TextView primary_rate_tv, primary_unit_tv, secondary_unit_tv;
        private ImageView add_more;
        private LinearLayout container;
        /**
         * Set once per bind and read by the watchers and click handlers through their captured
         * holder.
         */
        private int childposition;
        private TextView proRetailerRate;
    }

}
