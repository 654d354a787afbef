/*
 * Backs an expandable list whose groups are header strings and whose children are product labels
 * from the supplied map, and turns the quantities typed into each child row into primary-sale
 * records. getChildView loads each product's rates and unit counts from the database and stores
 * them in per-row maps keyed by the row key. It then attaches watchers that recompute the row's
 * money value and total quantity whenever the case, secondary or piece count changes. When a group
 * collapses, onGroupCollapsed reads those maps for each of its rows and passes rows with a nonzero
 * count to insertToTable. A row's maps are filled only after that row has been drawn.
 */
package pritalor.msell.primarySale;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;

/**
 * Keeps row state in the adapter rather than in the views, because child views are rebuilt on
 * every draw. The String arrays hold what the user typed, and the maps hold the figures used when
 * saving.
 */
public class JanakPrimarySaleDataAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<String> prodheader;
    JanakPrimarySale activity;
    private HashMap<String, List<String>> alldata;
    /**
     * Indexed by row key. procase, prosecondary, propiece and valueArray are written by the
     * watchers and read back into each new child view, so typed text survives redraws and
     * collapse.
     */
    private String[] procase, prosecondary, propiece, proScheme, proScanner, valueArray, case_rate_array, pcs_rate_array;
    private DataBaseManipulate db;
    /**
     * A single ContentValues reused for every insert; insertToTable clears it first so a record
     * never carries columns from the previous one.
     */
    private ContentValues cv;
    /**
     * GRPNMAE and several fields below are assigned per group and per row by onGroupCollapsed and
     * read by insertToTable, so insertToTable only gets the right values when called from inside
     * that loop.
     */
    String price = "", GRPNMAE = "";
    private LinearLayout group_header;
    private String value_str;
    String contents;
    String format;
    static int parentscanerposition, childscanerposition;
    /**
     * Position of the group being collapsed; saved as primary_catagory_id.
     */
    int grpid;
    private String dealer_id = "", dealer_name = "", order_id = "", current_date = "", current_time = "";
    String schemeQty = "", schemeQty1 = "", scanner = "";
    String prodcaseval = "";
    private String value = "";//productvalue
    private String casevalue = "";
    private String pro_code = "", headerproid = "";
    String proname = "", cases = "", secondary_qty = "", total_qty = "", piecesVal = "", gpid = "", procode = "";
    private String case_rate, pcs_rate, secondary_rate;
    /**
     * Money value per row key as a two-decimal string, or an empty string when every quantity in
     * the row has been cleared.
     */
    private HashMap<String, String> newValueHashmap = new HashMap<String, String>();
    /**
     * Raw count text per row key for cases, secondary packs and pieces; an empty string marks a
     * cleared field and is treated as 0 on save.
     */
    private HashMap<String, String> casehashmap = new HashMap<String, String>();
    private HashMap<String, String> secondaryqtyhashmap = new HashMap<String, String>();
    private HashMap<String, String> piecehashmap = new HashMap<String, String>();
    /**
     * Total unit count per row key, e.g. "33" for 2 cases of 12 units, 1 secondary pack of 6 units
     * and 3 pieces.
     */
    private HashMap<String, String> totalqtyhashmap = new HashMap<String, String>();
    private HashMap<String, String> casevaluehashmap = new HashMap<String, String>();
    private HashMap<String, String> valuehashmap = new HashMap<String, String>();
    private HashMap<String, String> procodehmap = new HashMap<String, String>();
    private HashMap<String, String> proScheme34 = new HashMap<String, String>();
    private HashMap<String, String> prodnamehashmap = new HashMap<String, String>();
    private HashMap<String, String> prodheaderids = new HashMap<String, String>();
    private HashMap<String, String> proScannerText = new HashMap<String, String>();
    /**
     * Units per case (quantity_per_case) and units per secondary pack (quantity_per_other) per row
     * key; the watchers multiply the typed counts by these to get the total quantity.
     */
    HashMap<String, String> productunithashmap = new HashMap<String, String>();
    HashMap<String, String> productsecondaryunithashmap = new HashMap<String, String>();
    HashMap<String, String> productsecondarytypehashmap = new HashMap<String, String>();
    HashMap<String, String> secondary_rate_hashmap = new HashMap<String, String>();
    HashMap<String, String> productratehashmap = new HashMap<String, String>();
    private HashMap<String, String> case_rate_hashmap = new HashMap<String, String>();
    private HashMap<String, String> pcs_rate_hashmap = new HashMap<String, String>();

    private String case_base_price = "", case_mrp = "", mrp = "", unit = "", primary_unit = "", product_type_name_rate_list = "", product_type_name_primary = "";
    private String quantity_per_other = "", quantity_per_case = "";
    private String secondary_type = "";

    /**
     * Leaves the data list, the arrays and the database unset, so only the other constructor
     * yields an adapter whose list methods can run.
     */
    public JanakPrimarySaleDataAdapter(Context context) {
    }

    /**
     * Keeps the header list and the header-to-children map as given, so later changes to them
     * appear after notifyDataSetChanged. The dealer, order, date and time values are written onto
     * every saved record.
     */
    public JanakPrimarySaleDataAdapter(Context context, List<String> listDataHeader, HashMap<String, List<String>> listHashMap,
                                       String dealer_id, String order_id, String date, String time, String dealer_name) {
        this.mContext = context;
        this.alldata = listHashMap;
        this.prodheader = listDataHeader;
        // The per-row arrays are indexed by the row key, the row's flat index in the list
        // (Constants.rowKey). The fixed size of 999999 bounds how many rows the list may have.
        this.procase = new String[999999];
        this.prosecondary = new String[999999];
        this.propiece = new String[999999];
        this.proScheme = new String[999999];
        this.proScanner = new String[999999];
        this.valueArray = new String[999999];
        // Used for the product lookup in getChildView and for the delete and insert in
        // insertToTable.
        db = new DataBaseManipulate(context);
        cv = new ContentValues();
        this.dealer_id = dealer_id;
        this.order_id = order_id;
        this.current_date = date;
        this.current_time = time;
        this.dealer_name = dealer_name;
        this.case_rate_array = new String[999999];
        this.pcs_rate_array = new String[999999];

    }

    public void setActivity(JanakPrimarySale activity) {
        this.activity = activity;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Looks up the group header as a key of the map, so every header must be present in
        // listHashMap or this throws a NullPointerException.
        return this.alldata.get(this.prodheader.get(groupPosition))
                .get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are unique only within a group, which agrees with hasStableIds returning
        // false.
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
     * Unlike child rows, group headers reuse a recycled view when one is given; only the text and
     * the expand/collapse icon change per group.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        View view = convertView;

        String group = (String) getGroup(groupPosition);
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.primaryheader, parent, false);
        }
        TextView item = (TextView) view.findViewById(R.id.header);
        ImageView indicator = (ImageView) view.findViewById(R.id.image);
        // Overwritten on each call, so it holds the header layout of the most recently drawn group
        // only.
        group_header = (LinearLayout) view.findViewById(R.id.groupheader);
        item.setText(group);
        // The icon follows the expanded state passed in by the list on every redraw.
        if (isExpanded)
            indicator.setImageDrawable(mContext.getResources().getDrawable(R.drawable.collapse));
        else
            indicator.setImageDrawable(mContext.getResources().getDrawable(R.drawable.expand));
        return view;
    }

    /**
     * View references for one child row. childposition holds the row key so the watchers, which
     * outlive this call, can index the per-row arrays.
     */
    private static class holderids {
        TextView proname;
        EditText Case;
        EditText Piece;
        EditText et_values_text, pro_total_qty, case_rate, pcs_rate;
        EditText pro_secondary;

        int childposition;
        EditText secondary_rate_tv;
        private TextView primary_rate_tv;
        private TextView mrp_tv;
        private TextView primary_unit_tv;
        private TextView secondary_unit_tv;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // The child label is the product lookup key passed to check_product_name along with the
        // dealer id.
        String child = (String) getChild(groupPosition, childPosition);
        final holderids holder = new holderids();
        // A fresh row is inflated every time so that text watchers never pile up on a recycled view
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.primarychild1, parent, false);
        convertView.setTag(holder);

        holder.Case = (EditText) convertView.findViewById(R.id.pro_case);
        holder.proname = (TextView) convertView.findViewById(R.id.primary_child);
        holder.Piece = (EditText) convertView.findViewById(R.id.pro_piece);
        holder.et_values_text = (EditText) convertView.findViewById(R.id.et_values_text);
        holder.secondary_unit_tv = (TextView) convertView.findViewById(R.id.secondary_unit_tv);
        holder.primary_unit_tv = (TextView) convertView.findViewById(R.id.primary_unit_tv);
        holder.primary_rate_tv = (TextView) convertView.findViewById(R.id.primary_rate_tv);
        holder.mrp_tv = (TextView) convertView.findViewById(R.id.mrp_tv);
        holder.pro_secondary = (EditText) convertView.findViewById(R.id.pro_secondary);
        holder.secondary_rate_tv = (EditText) convertView.findViewById(R.id.secondary_rate_tv);
        holder.pro_total_qty = (EditText) convertView.findViewById(R.id.pro_total_qty);
        holder.case_rate = (EditText) convertView.findViewById(R.id.pro_case_rate);
        holder.pcs_rate = (EditText) convertView.findViewById(R.id.pro_pcs_rate);
        // Computed once and captured by all four watchers, so every map entry this row writes uses
        // the same key string.
        final int rowKey = Constants.rowKey(this, groupPosition, childPosition);
        holder.childposition = rowKey;
        // Typed text is restored before any watcher is attached, so these setText calls neither
        // recompute the row nor write to any map.
        holder.Case.setText(procase[rowKey]);
        holder.pro_secondary.setText(prosecondary[rowKey]);

        holder.Piece.setText(propiece[rowKey]);
        holder.et_values_text.setText(valueArray[rowKey]);
        holder.case_rate.setText(case_rate_array[rowKey]);
        holder.pcs_rate.setText(pcs_rate_array[rowKey]);
        try {
            // When the query returns several rows, the loop leaves the last row's values in the
            // fields.
            Cursor cur = db.check_product_name(child, dealer_id);
            if (cur != null && cur.moveToFirst()) {
                do {
                    pro_code = cur.getString(cur.getColumnIndex("p_code"));
                    proname = cur.getString(cur.getColumnIndex("p_name"));
                    value = cur.getString(cur.getColumnIndex("p_value"));
                    casevalue = cur.getString(cur.getColumnIndex("casevalue"));
                    headerproid = cur.getString(cur.getColumnIndex("categoryid"));
                    mrp = cur.getString(cur.getColumnIndex("mrp"));
                    case_rate = cur.getString(cur.getColumnIndex("dealer_rate"));
                    pcs_rate = cur.getString(cur.getColumnIndex("dealer_pcs_rate"));
                    // quantity_per_case becomes primary_unit and quantity_per_other becomes unit;
                    // they are stored below as the case and secondary multipliers.
                    primary_unit = cur.getString(cur.getColumnIndex("quantity_per_case"));
                    unit = cur.getString(cur.getColumnIndex("quantity_per_other"));
                    product_type_name_rate_list = cur.getString(cur.getColumnIndex("product_type_name_rate_list"));
                    product_type_name_primary = cur.getString(cur.getColumnIndex("sku_product_type_name_primary"));
                    // case_base_price holds the other_dealer_rate column and is shown as the
                    // secondary rate, while case_mrp holds the case_base_price column.
                    case_base_price = cur.getString(cur.getColumnIndex("other_dealer_rate"));
                    case_mrp = cur.getString(cur.getColumnIndex("case_base_price"));

                } while (cur.moveToNext());
            }
            if (cur != null) {
                cur.close();
            }
            if (holder.case_rate.getText().toString() == null) {
                holder.case_rate.setText(case_rate);
            }
            // Falls back to the database rate when no rate text was restored for this row.
            if (holder.case_rate.getText().toString().isEmpty()) {
                holder.case_rate.setText(case_rate);
            }
            if (holder.pcs_rate.getText().toString() == null) {
                holder.pcs_rate.setText(pcs_rate);
            }
            if (holder.pcs_rate.getText().toString().isEmpty()) {
                holder.pcs_rate.setText(pcs_rate);
            }
            holder.mrp_tv.setText(mrp);
            holder.proname.setText(proname);
            // Labels use the rate-list type name for secondary quantity and rate and the primary
            // type name for primary quantity, each followed by a line break.
            holder.secondary_unit_tv.setText(product_type_name_rate_list+"\nQty");
            holder.primary_unit_tv.setText(product_type_name_primary+"\nQty");
            holder.primary_rate_tv.setText(product_type_name_rate_list+"\nRate");
            holder.secondary_rate_tv.setText(case_base_price);
            holder.pro_secondary.setHint(product_type_name_rate_list);
            // A rate shown as exactly "0.00" disables the matching quantity field. The match is on
            // text, so "0" or "0.0" leaves the field enabled.
            if (holder.pcs_rate.getText().toString().equals("0.00")) {
                holder.Piece.setEnabled(false);
            }
            if (holder.case_rate.getText().toString().equals("0.00")) {
                holder.Case.setEnabled(false);
            }
            if (holder.secondary_rate_tv.getText().toString().equals("0.00")) {
                holder.pro_secondary.setEnabled(false);
            }

            // Only the secondary quantity label is disabled; the primary labels keep their default
            // state.
            holder.secondary_unit_tv.setEnabled(false);
            // Records this row's product data under its row key. The watchers and onGroupCollapsed
            // read these maps rather than the shared fields, because drawing the next row
            // overwrites those fields.
            prodheaderids.put("" + rowKey, headerproid);
            procodehmap.put("" + rowKey, pro_code);
            prodnamehashmap.put("" + rowKey, proname);
            casevaluehashmap.put("" + rowKey, casevalue);
            valuehashmap.put("" + rowKey, value);
            case_rate_hashmap.put("" + rowKey, case_rate);
            pcs_rate_hashmap.put("" + rowKey, pcs_rate);
            secondary_rate_hashmap.put("" + rowKey, case_base_price);
            productunithashmap.put("" + rowKey, primary_unit);
            productsecondaryunithashmap.put("" + rowKey, unit);
            productsecondarytypehashmap.put("" + rowKey, product_type_name_rate_list);

        } catch (Exception e) {
            // If the lookup throws, the row is drawn without database values and without map
            // entries, and its watchers' number parses then throw and are caught.
            e.printStackTrace();
        }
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
                // The raw text is stored first so a redraw restores it even if the arithmetic
                // below throws.
                procase[holder.childposition] = s.toString();

                String casevalue = holder.Case.getText().toString();
                String pieces_qty = "0";
                if (!casevalue.isEmpty()) {
                    casehashmap.put("" + rowKey, casevalue);
                    Double child_value = 0.0;
                    Double secondary_value = 0.0;
                    String pieces = holder.Piece.getText().toString();
                    String cs_units = productunithashmap.get("" + rowKey);
                    String secondary_units = productsecondaryunithashmap.get("" + rowKey);
                    // The test is true for any nonempty text, so pieces contribute only when
                    // typed.
                    if (!pieces.isEmpty() || !pieces.equals("")) {
                        child_value = Double.valueOf(holder.pcs_rate.getText().toString()) * Double.valueOf(pieces);
                        pieces_qty = pieces;
                    }
                    String secondary_qty_text = holder.pro_secondary.getText().toString();
                    int secondary_total_qty;
                    // True only for empty text; in that case the secondary field adds nothing to
                    // the value or the quantity.
                    if (secondary_qty_text.isEmpty() && secondary_qty_text.equals("")) {
                        secondary_total_qty = 0;
                    } else {
                        secondary_value = Double.valueOf(holder.secondary_rate_tv.getText().toString()) * Double.valueOf(secondary_qty_text);
                        secondary_total_qty = Integer.valueOf(secondary_units) * Integer.valueOf(secondary_qty_text);
                    }
                    // Rates and counts are parsed as Double for money but counts are also parsed
                    // as Integer for units, so a decimal count such as 1.5 makes Integer.valueOf
                    // throw and the catch leaves the previous value and total on screen.
                    Double total = (Double.valueOf(holder.case_rate.getText().toString()) * Double.valueOf(casevalue)) + child_value + secondary_value;
                    // The map and the field receive the same two-decimal string; setting the field
                    // also fires the value watcher, which stores it again.
                    newValueHashmap.put("" + rowKey, String.format("%.2f", total));
                    holder.et_values_text.setText(String.format("%.2f", total));
                    // Cases are multiplied by units per case and secondary packs by units per
                    // pack, while pieces are added as single units.
                    int last = Integer.valueOf(casevalue) * Integer.valueOf(cs_units) + secondary_total_qty + Integer.valueOf(pieces_qty);
                    holder.pro_total_qty.setText(String.valueOf(last));
                    totalqtyhashmap.put("" + rowKey, String.valueOf(last));
                } else {
                    // With the case field cleared, the row is rebuilt from pieces and secondary
                    // packs only; if both of those are empty too, the value and total become empty
                    // strings.
                    String pieces_tv = holder.Piece.getText().toString();
                    String secondary__tv =holder.pro_secondary.getText().toString();

                    if (pieces_tv.isEmpty() && pieces_tv.equals("") && secondary__tv.isEmpty() &&secondary__tv.equals("")) {
                        newValueHashmap.put("" + rowKey, "");
                        holder.et_values_text.setText("");
                        totalqtyhashmap.put("" + rowKey, "");
                        holder.pro_total_qty.setText("");
                    } else {
                        // Only the secondary multiplier is needed here because the case count is
                        // empty.
                        String pro_units = productsecondaryunithashmap.get("" + rowKey);
                        if (pieces_tv.isEmpty()) {
                            pieces_tv = "0";
                        }
                        Integer product_value = 0;
                        if (secondary__tv.isEmpty()) {
                            secondary__tv = "0";
                        } else {
                            // Secondary count times units per pack, e.g. 2 packs of 6 units gives
                            // 12.
                            product_value = Integer.valueOf(pro_units) * Integer.valueOf(secondary__tv);
                        }
                        Double pieValue = (Double.valueOf(holder.pcs_rate.getText().toString()) * Double.valueOf(pieces_tv));
                        Double secondasryValue = (Double.valueOf(holder.secondary_rate_tv.getText().toString()) * Double.valueOf(secondary__tv));
                        newValueHashmap.put("" + rowKey, String.format("%.2f", pieValue + secondasryValue));
                        holder.et_values_text.setText(String.format("%.2f", pieValue + secondasryValue));
                        int last = product_value + Integer.valueOf(pieces_tv);
                        holder.pro_total_qty.setText(String.valueOf(last));
                        totalqtyhashmap.put("" + rowKey, String.valueOf(last));
                    }
                    // An empty string marks the case count as cleared; onGroupCollapsed reads it
                    // as 0.
                    casehashmap.put("" + rowKey, "");
                    System.out.println("casehashmap------------" + casehashmap.toString());
                }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        holder.pro_secondary.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void afterTextChanged(Editable s) {
                try {
                prosecondary[holder.childposition] = s.toString();

                String cases_text = holder.pro_secondary.getText().toString();
                String pieces_qty = "0";
                if (!cases_text.isEmpty()) {
                    secondaryqtyhashmap.put("" + rowKey, cases_text);
                    Double child_value = 0.0;
                    Double case_value = 0.0;
                    String pieces = holder.Piece.getText().toString();
                    String cs_units = productunithashmap.get("" + rowKey);
                    String secondary_units = productsecondaryunithashmap.get("" + rowKey);
                    if (!pieces.isEmpty() || !pieces.equals("")) {
                        child_value = Double.valueOf(holder.pcs_rate.getText().toString()) * Double.valueOf(pieces);
                        pieces_qty = pieces;
                    }
                    String cases_case_tv = holder.Case.getText().toString();
                    int case_total_qty;
                    if (cases_case_tv.isEmpty() && cases_case_tv.equals("")) {
                        case_total_qty = 0;
                    } else {
                        case_value = Double.valueOf(holder.case_rate.getText().toString()) * Double.valueOf(cases_case_tv);
                        case_total_qty = Integer.valueOf(cs_units) * Integer.valueOf(cases_case_tv);
                    }
                    Double total = (Double.valueOf(holder.secondary_rate_tv.getText().toString()) * Double.valueOf(cases_text)) + child_value + case_value;
                    newValueHashmap.put("" + rowKey, String.format("%.2f", total));
                    holder.et_values_text.setText(String.format("%.2f", total));
                    int last = Integer.valueOf(cases_text) * Integer.valueOf(secondary_units) + case_total_qty + Integer.valueOf(pieces_qty);
                    holder.pro_total_qty.setText(String.valueOf(last));
                    totalqtyhashmap.put("" + rowKey, String.valueOf(last));
                } else {
                    // With the secondary count cleared, the row falls back to cases and pieces; 1
                    // case of 12 units at 100.00 plus 4 pieces at 10.00 gives 140.00 and 16.
                    String pieces_tv = holder.Piece.getText().toString();
                    String cases_case_tv = holder.Case.getText().toString();
                    if (pieces_tv.isEmpty() && pieces_tv.equals("") && cases_case_tv.isEmpty() &&cases_case_tv.equals("")) {
                        newValueHashmap.put("" + rowKey, "");
                        holder.et_values_text.setText("");
                        totalqtyhashmap.put("" + rowKey, "");
                        holder.pro_total_qty.setText("");
                    } else {
                        // Only the case multiplier is needed here because the secondary count is
                        // empty.
                        String pro_units = productunithashmap.get("" + rowKey);
                        if (pieces_tv.isEmpty()) {
                            pieces_tv = "0";
                        }
                        Integer product_value = 0;
                        if (cases_case_tv.isEmpty()) {
                            cases_case_tv = "0";
                        } else {
                            product_value = Integer.valueOf(pro_units) * Integer.valueOf(cases_case_tv);
                        }
                        Double pieValue = (Double.valueOf(holder.pcs_rate.getText().toString()) * Double.valueOf(pieces_tv));
                        Double casePrise = (Double.valueOf(holder.case_rate.getText().toString()) * Double.valueOf(cases_case_tv));
                        newValueHashmap.put("" + rowKey, String.format("%.2f", pieValue + casePrise));
                        holder.et_values_text.setText(String.format("%.2f", pieValue + casePrise));
                        int last = product_value + Integer.valueOf(pieces_tv);
                        holder.pro_total_qty.setText(String.valueOf(last));
                        totalqtyhashmap.put("" + rowKey, String.valueOf(last));
                    }
                    // An empty string marks the secondary count as cleared for the save step.
                    secondaryqtyhashmap.put("" + rowKey, "");

                    System.out.println("casehashmap------------" + casehashmap.toString());
                }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Like the other two quantity watchers, this one is wrapped in try. Unparsable input is
        // logged and leaves the previous value and total on screen.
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
                    String pieces = holder.Piece.getText().toString();
                    if (!pieces.isEmpty()) {
                        int last;
                        piecehashmap.put("" + rowKey, pieces);
                        System.out.println("piecehashmap----------" + String.valueOf(piecehashmap));
                        String cs_units = productunithashmap.get("" + rowKey);
                        String secondary_units = productsecondaryunithashmap.get("" + rowKey);
                        Double child_value = 0.0;
                        Double secondary_value = 0.0;
                        Double total = 0.0;
                        String cases = holder.Case.getText().toString();
                        int temp;
                        if (cases.isEmpty() && cases.equals("")) {
                            temp = 0;
                        } else {
                            child_value = Double.valueOf(holder.case_rate.getText().toString()) * Double.valueOf(cases);
                            temp = Integer.valueOf(cs_units) * Integer.valueOf(cases);
                        }
                        String secondary_text = holder.pro_secondary.getText().toString();
                        int secondary_total_qty;
                        if (secondary_text.isEmpty() && secondary_text.equals("")) {
                            secondary_total_qty = 0;
                        } else {
                            secondary_value = Double.valueOf(holder.secondary_rate_tv.getText().toString()) * Double.valueOf(secondary_text);
                            secondary_total_qty = Integer.valueOf(secondary_units) * Integer.valueOf(secondary_text);
                        }
                        total = (Double.valueOf(holder.pcs_rate.getText().toString()) * Double.valueOf(pieces)) + child_value + secondary_value;
                        newValueHashmap.put("" + rowKey, String.format("%.2f", total));
                        holder.et_values_text.setText(String.format("%.2f", total));
                        // Same total as the case watcher computes, just summed starting from the
                        // pieces.
                        last = Integer.valueOf(pieces) + temp+secondary_total_qty;
                        holder.pro_total_qty.setText(String.valueOf(last));
                        totalqtyhashmap.put("" + rowKey, String.valueOf(last));
                    } else {
                        String cases = holder.Case.getText().toString();
                        String secondary_text = holder.pro_secondary.getText().toString();
                        if (cases.isEmpty() && cases.equals("") && secondary_text.isEmpty() && secondary_text.equals("") ) {
                            newValueHashmap.put("" + rowKey, "");
                            holder.et_values_text.setText("");
                            totalqtyhashmap.put("" + rowKey, "");
                            holder.pro_total_qty.setText("");
                        } else {
                            String pro_units = productunithashmap.get("" + rowKey);
                            String secondary_units = productsecondaryunithashmap.get("" + rowKey);
                            // temp accumulates case units and then secondary units; the piece
                            // count is empty here, so it adds nothing.
                            int temp = 0;
                            if (cases.isEmpty()) {
                                cases = "0";
                            } else {
                                Integer product_value = Integer.valueOf(pro_units) * Integer.valueOf(cases);
                                temp = product_value;
                            }
                            if (secondary_text.isEmpty()) {
                                secondary_text = "0";
                            } else {
                                Integer product_value = Integer.valueOf(secondary_units) * Integer.valueOf(secondary_text);
                                temp = temp +product_value;
                            }

                            Double casePrice = (Double.valueOf(holder.case_rate.getText().toString()) * Double.valueOf(cases));
                            Double secondaryPrice = (Double.valueOf(holder.secondary_rate_tv.getText().toString()) * Double.valueOf(secondary_text));
                            newValueHashmap.put("" + rowKey, String.format("%.2f", casePrice + secondaryPrice));
                            holder.et_values_text.setText(String.format("%.2f", casePrice + secondaryPrice));
                            int last = temp;
                            holder.pro_total_qty.setText(String.valueOf(last));
                            totalqtyhashmap.put("" + rowKey, String.valueOf(last));
                        }
                        // An empty string marks the piece count as cleared; onGroupCollapsed reads
                        // it as 0.
                        piecehashmap.put("" + rowKey, "");
                        System.out.println("piecehashmap----------" + String.valueOf(piecehashmap));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        holder.et_values_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Stored so a redrawn row shows the same value text.
                    valueArray[holder.childposition] = s.toString();
                    String valuetext = s.toString();
                    // Only nonempty text reaches newValueHashmap; clearing the field by hand keeps
                    // the last value in the map, while the quantity watchers clear the entry
                    // themselves.
                    if (!valuetext.isEmpty()) {
                        newValueHashmap.put("" + rowKey, s.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        // Ids come from positions, so they are not stable across data changes.
        return false;
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        grpid = groupPosition;
        super.onGroupCollapsed(groupPosition);
        GRPNMAE = (String) getGroup(groupPosition);
        System.out.println("GRPNMAE------" + GRPNMAE);
        int totalItems = getChildrenCount(groupPosition);
        System.out.println("groupChild_count-----------" + totalItems);
        for (int a = 0; a < totalItems; a++) {
            // Builds the same key string that getChildView used, so only rows that have been drawn
            // have entries; rows never drawn read nulls and are skipped by the filter below.
            String key = "" + Constants.rowKey(this, groupPosition, a);
            prodcaseval = casevaluehashmap.get(key);
            procode = procodehmap.get(key);
            cases = casehashmap.get(key);
            secondary_qty = secondaryqtyhashmap.get(key);
            total_qty = totalqtyhashmap.get(key);
            piecesVal = piecehashmap.get(key);
            value_str = newValueHashmap.get(key);
            schemeQty = proScheme34.get(key);
            scanner = proScannerText.get(key);
            proname = prodnamehashmap.get(key);
            price = valuehashmap.get(key);
            secondary_rate = secondary_rate_hashmap.get(key);
            case_rate = case_rate_hashmap.get(key);
            pcs_rate = pcs_rate_hashmap.get(key);
            secondary_type = productsecondarytypehashmap.get(key);
            quantity_per_other = productsecondaryunithashmap.get(key);
            quantity_per_case = productunithashmap.get(key);
            // Null or blank counts and values become "0" so the filter below can compare strings.
            if (secondary_qty == null || secondary_qty.trim().equals("")) {
                secondary_qty = "0";
            }
            if (cases == null || cases.trim().equals("")) {
                cases = "0";
            }
            if (piecesVal == null || piecesVal.trim().equals("")) {
                piecesVal = "0";
            }
            if (prodcaseval == null || prodcaseval.trim().equals("")) {
                prodcaseval = "0";
            }
            if (value_str == null || value_str.trim().equals("")) {
                value_str = "0";
            }
            try {
                if (schemeQty == null || schemeQty.isEmpty()) {
                    schemeQty1 = schemeQty;
                } else {
                    schemeQty1 = schemeQty;
                }
                // Taken together, the three tests skip any row whose case, piece and secondary
                // counts are all "0", whatever its value or case value; for example a row with
                // cases "2" is saved. The comparison is on text, so a typed "00" counts as
                // nonzero.
                if (!(cases.equals("0") && piecesVal.equals("0") && value_str.equals("0") && secondary_qty.equals("0"))
                        && !(cases.equals("0") && piecesVal.equals("0") && prodcaseval.equals("0") && secondary_qty.equals("0"))
                        && !(cases.equals("0") && piecesVal.equals("0") && !prodcaseval.equals("0") && secondary_qty.equals("0"))) {
                    // key is the row key string, stored as primary_grpId_childId and used to find
                    // and replace an earlier record.
                    insertToTable(cases, secondary_qty, total_qty, piecesVal, prodcaseval, scanner, (key), price, schemeQty1, value_str, case_rate, pcs_rate, quantity_per_case, quantity_per_other, secondary_type, secondary_rate);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // These calls empty every row's entries, not just this group's. The secondary-count,
        // total-quantity, unit and secondary-rate maps keep theirs. Product data returns when
        // getChildView redraws a row, but case and piece counts return only when their watcher
        // fires again, because restored text is set before the watchers are attached.
        casevaluehashmap.clear();
        procodehmap.clear();
        casehashmap.clear();
        piecehashmap.clear();
        proScheme34.clear();
        prodnamehashmap.clear();
        valuehashmap.clear();
        newValueHashmap.clear();
        case_rate_hashmap.clear();
        pcs_rate_hashmap.clear();
        // Redraws the list, rebuilding child rows from the per-row arrays.
        notifyDataSetChanged();
    }

    /**
     * Builds one record from the arguments, from fields set in onGroupCollapsed (proname, procode,
     * grpid, GRPNMAE) and from the constructor's dealer, order, date and time. Returns true only
     * when InsertData reports a positive id; any exception is printed and the result is false.
     */
    private boolean insertToTable(String cases, String secondary_qty, String total_qty, String piecesVal, String prodcaseval,
                                  String scanner, String child_or_groupPosition, String price, String schemeQty, String value_str, String case_rate, String pcs_rate, String quantity_per_case, String quantity_per_other,String secondary_type,String secondary_rate) {
        boolean result = false;
        try {
            // Any record found for this key and order is deleted before the insert, so each
            // collapse writes the row afresh.
            Cursor speccursor = db.checkPreviousprimaryproduct(child_or_groupPosition, order_id);
            if (speccursor.getCount() > 0) {
                db.previousdatadelete(child_or_groupPosition, order_id);
                System.out.println("Delete data----------");
            }
            speccursor.close();
            cv.clear();
            cv.put("primary_dealer_id", dealer_id);
            cv.put("primary_dealer_name", dealer_name);
            cv.put("primary_product_name", proname);
            cv.put("primary_cases", cases);
            cv.put("primary_pieces", piecesVal);
            cv.put("primary_secondary_qty", secondary_qty);
            // primary_total_value receives the total unit count, while the money value goes to
            // value_str.
            cv.put("primary_total_value", total_qty);
            // Holds the group position from the collapse, not an id read from the database.
            cv.put("primary_catagory_id", grpid);
            cv.put("primary_scann", scanner);
            cv.put("primary_catagory_name", GRPNMAE);
            cv.put("primary_product_code", procode);
            cv.put("primary_order_id", order_id);
            cv.put("primary_current_date", current_date);
            cv.put("primary_current_time", current_time);
            cv.put("primary_grpId_childId", child_or_groupPosition);
            cv.put("primary_pro_case_value", prodcaseval);
            cv.put("schemeQty", schemeQty);
            cv.put("primary_rate", price);
            cv.put("value_str", value_str);

            cv.put("case_rate", case_rate);
            cv.put("pcs_rate", pcs_rate);
            cv.put("secondary_rate", secondary_rate);
            cv.put("quantity_per_case", quantity_per_case);
            cv.put("quantity_per_other", quantity_per_other);
            cv.put("secondary_type", secondary_type);

            // A result above zero is treated as a successful insert.
            long res = db.InsertData("Primary_Sale", cv, "id");
            if (res > 0) {
                Log.e("PrimarySaleAdapter", "inserted Primary Sale");
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Problem in Insertion");
        }
        return result;
    }


}
