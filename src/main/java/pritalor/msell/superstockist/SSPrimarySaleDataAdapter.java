/*
 * Drives an expandable list where the user enters super-stockist primary sale quantities for
 * products grouped by category, and saves them to the SS_Primary_Sale table. getChildView builds
 * each product row and refills its fields from per-row string arrays that outlive collapses. It
 * looks up the product's code, case value and rates in the database, copies them into per-row
 * HashMaps keyed by the row key, and attaches watchers that recompute the row's money value from
 * cases, pieces and weight times their rates. onGroupCollapsed reads those maps for each row of
 * the collapsing group, writes the rows that pass its filter through insertToTable, then clears
 * every map. Scan buttons start an external scanner through the activity given to setActivity, and
 * results come back through getScanData.
 */
package pritalor.msell.superstockist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;

/**
 * Acts as the scan-data listener of SSPrimarySale, so the activity can hand scan results back to
 * this adapter once setActivity has registered it.
 */
public class SSPrimarySaleDataAdapter extends BaseExpandableListAdapter
        implements SSPrimarySale.afterScanDatalistener {

    /**
     * One database helper, opened in the constructor, serves the layout flags, the product lookup,
     * and the delete and insert on save.
     */
    private DataBaseManipulate db;
    private Context mContext;
    /**
     * Position of the last collapsed group; insertToTable stores it as the category id, so it is
     * the list position, not a database id.
     */
    int grpid;
    private LinearLayout group_header;
    /**
     * Group titles in display order; each must be a key of alldata, or getChild and
     * getChildrenCount throw NullPointerException.
     */
    private List<String> prodheader;
    /**
     * Product names per group title; a child position indexes into the list for its group.
     */
    private HashMap<String, List<String>> alldata;
    /**
     * Reused for every insert and cleared first, so columns from the previous row never leak into
     * the next one.
     */
    private ContentValues cv;
    /**
     * Working values of the collapse loop; schemeQty1 is what gets passed to insertToTable.
     */
    String schemeQty = "";
    String schemeQty1 = "";
    String scanner = "";
    /**
     * Per-row field text indexed by the row key, kept across collapses so a rebuilt row shows what
     * was typed; entries start null, which shows as empty text.
     */
    private String[] procase;
    private String[] propiece;
    private String[] valueArray;
    private String[] proweight;
    private String[] proScheme;
    private String[] proScanner;
    /**
     * Values read from the product cursor in getChildView, overwritten for every bound row, then
     * copied into the per-row maps before the next row is bound.
     */
    private String value = "";
    private String pro_code = "";
    private String casevalue = "";
    private String headerproid = "";
    /**
     * These three are also reassigned inside the collapse loop from the rate maps before each
     * insert.
     */
    private String case_rate;
    private String pcs_rate;
    private String weightRate;
    SSPrimarySale activity;

    /**
     * All maps below are keyed by String.valueOf of the row key and describe only rows bound or
     * edited since the last collapse, which clears them.
     */
    private HashMap<String, String> casehashmap = new HashMap<String, String>();
    private HashMap<String, String> procodehmap = new HashMap<String, String>();
    private HashMap<String, String> piecehashmap = new HashMap<String, String>();
    private HashMap<String, String> weighthashmap = new HashMap<String, String>();
    /**
     * Scheme quantity text per row; filled only when the field is non-empty at bind time or by the
     * scheme watcher.
     */
    private HashMap<String, String> proScheme34 = new HashMap<String, String>();
    private HashMap<String, String> prodnamehashmap = new HashMap<String, String>();
    /**
     * Product price from the p_value column, stored as primary_rate on save.
     */
    private HashMap<String, String> valuehashmap = new HashMap<String, String>();
    /**
     * Case value from the casevalue column; insertToTable multiplies it by the case count for
     * ss_primary_total_value.
     */
    private HashMap<String, String> casevaluehashmap = new HashMap<String, String>();
    private HashMap<String, String> prodheaderids = new HashMap<String, String>();
    /**
     * Scanner text captured at bind time only; a later scan result reaches it after the row is
     * bound again.
     */
    private HashMap<String, String> proScannerText = new HashMap<String, String>();

    /**
     * Order context passed in by the constructor and written unchanged into every saved row.
     */
    private String dealer_id = "",dealer_name="";
    private String order_id = "";
    private String current_date = "";
    private String current_time = "";
    /**
     * Database rates per row key, used by the collapse loop for the saved rate columns; the weight
     * watcher also reads the weight rate from here.
     */
    private HashMap<String, String> case_rate_hashmap = new HashMap<String, String>();
    private HashMap<String, String> pcs_rate_hashmap = new HashMap<String, String>();
    private HashMap<String, String> weight_rate_hashmap = new HashMap<String, String>();
    /**
     * Rate text per row key, read when a row is bound; when an entry is empty, the database rate
     * is shown instead.
     */
    private String[] case_rate_array, pcs_rate_array, weight_rate_array;

    /**
     * Layout flags re-read from the database for every bound row; see getChildView for which one
     * wins.
     */
    String url_code = "", url_code1 = "";

    /**
     * Leaves every field at its default, so list and save methods need an instance built with the
     * full constructor.
     */
    public SSPrimarySaleDataAdapter(Context context) {
    }

    /**
     * Each row array has 999999 slots, so every row key from Constants.rowKey must be below that
     * or binding throws ArrayIndexOutOfBoundsException.
     */
    public SSPrimarySaleDataAdapter(Context context, List<String> grouplist, HashMap<String, List<String>> listdata,
                                    String dealer_id, String order_id, String c_date, String c_time,String dealer_name) {
        this.mContext = context;
        this.alldata = listdata;
        this.prodheader = grouplist;
        procase = new String[999999];
        propiece = new String[999999];
        proweight = new String[999999];
        proScheme = new String[999999];
        proScanner = new String[999999];
        valueArray = new String[999999];
        db = new DataBaseManipulate(context);

        cv = new ContentValues();

        this.dealer_id = dealer_id;
        this.order_id = order_id;
        this.current_date = c_date;
        this.current_time = c_time;
        this.dealer_name=dealer_name;
        case_rate_array = new String[999999];
        pcs_rate_array = new String[999999];
        weight_rate_array = new String[999999];

    }

    /**
     * Must be called before any scan button is pressed, since scanBar and scanQR start the scanner
     * through this activity.
     */
    public void setActivity(SSPrimarySale activity) {
        this.activity = activity;
        this.activity.setScanDataContext(this);
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return this.alldata.get(this.prodheader.get(groupPosition)).get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is only the position inside its group, so ids repeat across groups; hasStableIds
        // reports false to match.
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
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        // Reuses the recycled header view when present; group_header is reassigned on each call
        // and ends up pointing at the last header bound.
        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.primaryheader, parent, false);
        }
        TextView lblListHeader = (TextView) convertView.findViewById(R.id.header);
        ImageView imgaeView = (ImageView) convertView.findViewById(R.id.image);
        group_header = (LinearLayout) convertView.findViewById(R.id.groupheader);
        lblListHeader.setText(headerTitle);

        // Shows the collapse icon on open groups and the expand icon on closed ones.
        if (isExpanded) {
            imgaeView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.collapse));
        } else {
            imgaeView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.expand));
        }

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // The child string is the product name, used both as the row label and as the lookup key
        // for check_product_code.
        final String children = (String) getChild(groupPosition, childPosition);

        // When both flags are set, WEIGHT_ASSIGN wins because it is tested first; SSPRIMARYINCASE
        // picks the case-only layout, and anything else the full one.
        url_code = db.getUrlList("WEIGHT_ASSIGN");
        url_code1 = db.getUrlList("SSPRIMARYINCASE");
        final holderids holder = new holderids();

        // Every branch inflates a new view and ignores convertView, so each bind starts with fresh
        // widgets and the watchers added below never pile up on a reused view.
        if (!TextUtils.isEmpty(url_code) && url_code.equalsIgnoreCase("WEIGHT_ASSIGN")) {
            LayoutInflater inflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The weight layout is inflated without a parent and without a tag; the two other
            // branches do set the holder as tag.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.weight_view, null);
            holder.Case = (EditText) convertView.findViewById(R.id.pro_case);
            holder.proname = (TextView) convertView.findViewById(R.id.primary_child);
            holder.tv_weight_rate = (TextView) convertView.findViewById(R.id.pro_weight_rate);
            holder.et_weight = (EditText) convertView.findViewById(R.id.pro_weight);
            holder.Piece = (EditText) convertView.findViewById(R.id.pro_piece);
            holder.et_values_text = (EditText) convertView.findViewById(R.id.et_values_text);
            holder.SchemeQty = (EditText) convertView.findViewById(R.id.pro_scheme);
            holder.Scanner = (EditText) convertView.findViewById(R.id.scanner_et);
            holder.mBarcodeScanner = (ImageView) convertView.findViewById(R.id.barcode_scanner);
            holder.mQrCodeScanner = (Button) convertView.findViewById(R.id.qrcode_scanner);
            holder.case_rate = (EditText) convertView.findViewById(R.id.pro_case_rate);
            holder.pcs_rate = (EditText) convertView.findViewById(R.id.pro_pcs_rate);
        } else if (!TextUtils.isEmpty(url_code1) && url_code1.equalsIgnoreCase("SSPRIMARYINCASE")){

            LayoutInflater infalInflater = (LayoutInflater) this.mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.ssprimarychild, parent, false);
            convertView.setTag(holder);


            holder.Case = (EditText) convertView.findViewById(R.id.pro_case);
            holder.proname = (TextView) convertView.findViewById(R.id.primary_child);
            holder.Piece = (EditText) convertView.findViewById(R.id.pro_piece);
            holder.et_values_text = (EditText) convertView.findViewById(R.id.et_values_text);
            holder.SchemeQty = (EditText) convertView.findViewById(R.id.pro_scheme);
            holder.Scanner = (EditText) convertView.findViewById(R.id.scanner_et);
            holder.mBarcodeScanner = (ImageView) convertView.findViewById(R.id.barcode_scanner);
            holder.mQrCodeScanner = (Button) convertView.findViewById(R.id.qrcode_scanner);
            holder.tv_weight_rate = (TextView) convertView.findViewById(R.id.pro_weight_rate);
            holder.et_weight = (EditText) convertView.findViewById(R.id.pro_weight);
            holder.case_rate = (EditText) convertView.findViewById(R.id.pro_case_rate);
            holder.pcs_rate = (EditText) convertView.findViewById(R.id.pro_pcs_rate);

            // In case-only mode, pieces and piece rate are hidden, but their text is still
            // restored and still read by the watchers below.
            holder.pcs_rate.setVisibility(View.GONE);
            holder.Piece.setVisibility(View.GONE);

        }else{
            LayoutInflater infalInflater = (LayoutInflater) this.mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.ssprimarychild, parent, false);
            convertView.setTag(holder);

            holder.Case = (EditText) convertView.findViewById(R.id.pro_case);
            holder.proname = (TextView) convertView.findViewById(R.id.primary_child);
            holder.Piece = (EditText) convertView.findViewById(R.id.pro_piece);
            holder.et_values_text = (EditText) convertView.findViewById(R.id.et_values_text);
            holder.SchemeQty = (EditText) convertView.findViewById(R.id.pro_scheme);
            holder.Scanner = (EditText) convertView.findViewById(R.id.scanner_et);
            holder.mBarcodeScanner = (ImageView) convertView.findViewById(R.id.barcode_scanner);
            holder.mQrCodeScanner = (Button) convertView.findViewById(R.id.qrcode_scanner);
            holder.tv_weight_rate = (TextView) convertView.findViewById(R.id.pro_weight_rate);
            holder.et_weight = (EditText) convertView.findViewById(R.id.pro_weight);
            holder.case_rate = (EditText) convertView.findViewById(R.id.pro_case_rate);
            holder.pcs_rate = (EditText) convertView.findViewById(R.id.pro_pcs_rate);

        }

        // Row key: the row's flat index in the list, which no other row shares
        final int rowKey = Constants.rowKey(this, groupPosition, childPosition);
        // The watchers read the key from the holder to index the row arrays, so a bound row always
        // writes back to its own slot.
        holder.childposition = rowKey;

        // Restoring text fires no watchers yet, because the watchers are attached only after this
        // block.
        holder.Case.setText(procase[rowKey]);

        holder.Piece.setText(propiece[rowKey]);

        holder.et_values_text.setText(valueArray[rowKey]);

        holder.SchemeQty.setText(proScheme[rowKey]);

        holder.Scanner.setText(proScanner[rowKey]);

        holder.et_weight.setText(proweight[rowKey]);
        holder.proname.setText(children);

        holder.case_rate.setText(case_rate_array[rowKey]);
        holder.pcs_rate.setText(pcs_rate_array[rowKey]);
        holder.tv_weight_rate.setText(weight_rate_array[rowKey]);

        try {
            // When several product rows match the name, the loop keeps the values from the last
            // one; with no match, the previous row's values stay in these fields.
            Cursor cr = db.check_product_code(children);

            if (cr != null && cr.moveToFirst()) {
                do {
                    pro_code = cr.getString(cr.getColumnIndex("p_code"));
                    value = cr.getString(cr.getColumnIndex("p_value"));
                    casevalue = cr.getString(cr.getColumnIndex("casevalue"));
                    headerproid = cr.getString(cr.getColumnIndex("categoryid"));
                    case_rate = cr.getString(cr.getColumnIndex("dealer_rate"));
                    pcs_rate = cr.getString(cr.getColumnIndex("dealer_pcs_rate"));
                    weightRate = cr.getString(cr.getColumnIndex("ss_weight_rate"));

                } while (cr.moveToNext());
            }
            if (holder.case_rate.getText().toString() == null) {
                holder.case_rate.setText(case_rate);
            }
            // Rate fields show the database rate only when the restored text is empty.
            if (holder.case_rate.getText().toString().isEmpty()) {
                holder.case_rate.setText(case_rate);
            }

            if (holder.pcs_rate.getText().toString() == null) {
                holder.pcs_rate.setText(pcs_rate);
            }
            if (holder.pcs_rate.getText().toString().isEmpty()) {
                holder.pcs_rate.setText(pcs_rate);
            }
            if (TextUtils.isEmpty(holder.tv_weight_rate.getText().toString())) {
                holder.tv_weight_rate.setText(weightRate);
            }

            // Saves this row's group and child position in the static fields before launching the
            // scan, so getScanData knows which row the result belongs to.
            holder.mBarcodeScanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    childscanerposition = childPosition;
                    parentscanerposition = groupPosition;
                    scanBar(view);
                    holder.Scanner.setText(contents);
                }
            });
            // The scanner text is taken after restoration, so a result stored by getScanData
            // before this bind is what goes into proScannerText.
            String Scanner = holder.Scanner.getText().toString();
            // Seeding the maps at bind time lets onGroupCollapsed save every row that was shown,
            // even when no field was edited after expanding.
            procodehmap.put(String.valueOf(rowKey), pro_code);
            prodnamehashmap.put(String.valueOf(rowKey), children);
            casevaluehashmap.put(String.valueOf(rowKey), casevalue);
            prodheaderids.put(String.valueOf(rowKey), headerproid);
            valuehashmap.put(String.valueOf(rowKey), value);
            proScannerText.put(String.valueOf(rowKey), Scanner);

            case_rate_hashmap.put(String.valueOf(rowKey), case_rate);
            pcs_rate_hashmap.put(String.valueOf(rowKey), pcs_rate);
            weight_rate_hashmap.put(String.valueOf(rowKey), weightRate);
            // The text restored above goes back into the maps that the last collapse cleared, so
            // a row saved again keeps the entries that were not retyped.
            casehashmap.put(String.valueOf(rowKey), holder.Case.getText().toString());
            piecehashmap.put(String.valueOf(rowKey), holder.Piece.getText().toString());
            // Value, scheme and weight are stored only when non-empty, so an empty field leaves no
            // entry and the collapse loop uses its defaults.
            if (!holder.et_values_text.getText().toString().isEmpty()) {
                newValueHashmap.put(String.valueOf(rowKey), holder.et_values_text.getText().toString());
            }
            if (!holder.SchemeQty.getText().toString().isEmpty()) {
                proScheme34.put(String.valueOf(rowKey), holder.SchemeQty.getText().toString());
            }
            if (!holder.et_weight.getText().toString().isEmpty()) {
                weighthashmap.put(String.valueOf(rowKey), holder.et_weight.getText().toString());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Weight watcher: with no weight, the total comes from the case and piece fields;
        // otherwise it comes from weight, case and piece together.
        holder.et_weight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2,
                                      int arg3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Stores the raw text first, so it survives a rebind even if the arithmetic below
                // throws.
                proweight[holder.childposition] = editable.toString();
                Double value = 0.0;

                String weight_qty = holder.et_weight.getText().toString();
                // Empty weight: pieces are priced first, and an empty case field then clears the
                // value. Example: pieces 2 at rate 5 gives 10.00, an empty case clears it, and the
                // field ends as "0.0".
                if (TextUtils.isEmpty(weight_qty) && weight_qty.equals("")) {

                    String piece = holder.Piece.getText().toString();
                    String Case = holder.Case.getText().toString();

                    Double piece_qty_value = 0.0;


                    if (!piece.isEmpty() || !piece.equals("")) {
                        // Non-numeric rate or count text makes Double.valueOf throw
                        // NumberFormatException, and this watcher has no try block.
                        piece_qty_value = Double.valueOf(holder.pcs_rate.getText().toString()) * Double.valueOf(piece);
                        newValueHashmap.put(String.valueOf(rowKey), String.format("%.2f", piece_qty_value));
                        holder.et_values_text.setText(String.format("%.2f", piece_qty_value));
                    }
                    if (Case.isEmpty() && Case.equals("")) {
                        newValueHashmap.put(String.valueOf(rowKey), "");
                        holder.et_values_text.setText("");
                    } else {
                        value = Double.valueOf(holder.case_rate.getText().toString()) * Double.valueOf(Case);
                        newValueHashmap.put(String.valueOf(rowKey), String.format("%.2f", value));
                        holder.et_values_text.setText(String.format("%.2f", value));
                        // Example: 3 cases at rate 10 plus 2 pieces at rate 5 gives 40; the field
                        // shows "40.0", and the values watcher then stores "40.0" in
                        // newValueHashmap.
                        value = value + piece_qty_value;
                    }
                    String value_str = String.valueOf(value);
                    weighthashmap.put(String.valueOf(rowKey), "");
                    newValueHashmap.put(String.valueOf(rowKey), String.format("%.2f", value));
                    holder.et_values_text.setText(value_str);
                    System.out.println("casehashmap------------" + weighthashmap.toString());
                } else {
                    // Non-empty weight: the weight amount is the weight rate from the map times
                    // the weight, kept to at most two decimals by the "#.##" pattern.
                    weighthashmap.put(String.valueOf(rowKey), weight_qty);
                    System.out.println("weighthashmap--------" + weighthashmap);


                    String weightRate = weight_rate_hashmap.get(String.valueOf(rowKey));
                    if (weightRate == null) {
                        weightRate = "0.0";
                    }

                    weight_qty = weight_qty.equals("") ? "0" : weight_qty;
                    // Example: weight 2.5 at rate 40 gives 100, formatted "100".
                    double weignt_value = Double.parseDouble(weightRate) * Double.parseDouble(weight_qty);

                    DecimalFormat decimalFormat = new DecimalFormat("#.##");
                    String weight_str = decimalFormat.format(weignt_value);

                    // Pieces and cases come from the maps, not the fields, so only entries typed or
                    // restored since the last collapse count; a missing entry counts as zero.
                    String piece = piecehashmap.get(String.valueOf(rowKey));
                    if (piece == null) {
                        piece = "";
                    }
                    double piece_value = 0.0;
                    if (!piece.isEmpty() || !piece.equals("")) {
                        piece_value = Double.valueOf(holder.pcs_rate.getText().toString()) * Double.valueOf(piece);
                    }

                    String Case = casehashmap.get(String.valueOf(rowKey));
                    if (Case == null) {
                        Case = "";
                    }

                    double case_value = 0.0;

                    if (!Case.isEmpty() || !Case.equals("")) {
                        case_value = Double.valueOf(holder.case_rate.getText().toString()) * Double.valueOf(Case);
                    }

                    String num = "0.0";

                    if (!weight_str.equals(null) && !weight_str.isEmpty() && !weight_str.equals("") &&
                            weight_str != null) {

                        num = weight_str;
                    }

                    // Example continued: 100 from weight plus 3 cases at 10 gives 130; the field
                    // shows "130.00", then the map entry is overwritten with "130.0".
                    Double value_str = piece_value + case_value + Double.valueOf(num);
                    holder.et_values_text.setText(String.format("%.2f", value_str));
                    newValueHashmap.put(String.valueOf(rowKey), String.valueOf(value_str));

                }

            }
        });

        // Case watcher: the total is cases times case rate plus pieces times piece rate from the
        // fields; the weight amount is not added, so editing cases replaces a weight-based total.
        holder.Case.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Saves the text before computing, so it is restored on rebind even when parsing
                // fails.
                procase[holder.childposition] = editable.toString();
                Double pieceValue = 0.0;
                Double value = 0.0;
                String Case = holder.Case.getText().toString();
                if (!Case.isEmpty()) {
                    // A non-empty case count goes into the map the collapse loop reads, which is
                    // why later edits are saved.
                    casehashmap.put(String.valueOf(rowKey), Case);
                    System.out.println("casehashmap------------" + casehashmap.toString());

                    String piece = holder.Piece.getText().toString();

                    if (!piece.isEmpty() || !piece.equals("")) {
                        pieceValue = Double.valueOf(holder.pcs_rate.getText().toString()) * Double.valueOf(piece);
                    }
                    // Example: 3 cases at rate 10 plus 2 pieces at rate 5 gives 40.00.
                    value = Double.valueOf(holder.case_rate.getText().toString()) * Double.valueOf(Case) + pieceValue;
                    newValueHashmap.put(String.valueOf(rowKey), String.format("%.2f", value));
                    holder.et_values_text.setText(String.format("%.2f", value));

                } else {
                    String piece = holder.Piece.getText().toString();
                    // An empty case with empty pieces clears the value. An empty case with pieces
                    // prices only the pieces: 2 at 5 gives 10.00.
                    if (piece.isEmpty() && piece.equals("")) {
                        newValueHashmap.put(String.valueOf(rowKey), "");
                        holder.et_values_text.setText("");
                    } else {

                        value = Double.valueOf(holder.pcs_rate.getText().toString()) * Double.valueOf(piece);
                        newValueHashmap.put(String.valueOf(rowKey), String.format("%.2f", value));
                        holder.et_values_text.setText(String.format("%.2f", value));
                    }
                    // Stores "" rather than removing the entry; the collapse loop turns blank text
                    // into "0".
                    casehashmap.put(String.valueOf(rowKey), "");
                    System.out.println("casehashmap------------" + casehashmap.toString());
                }
            }
        });

        // Scheme watcher: keeps the scheme text in the row array and in proScheme34, which the
        // collapse loop passes to insertToTable as the scheme quantity.
        holder.SchemeQty.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    proScheme[holder.childposition] = editable.toString();
                    if (!editable.equals("")) {
                        proScheme34.put(String.valueOf(rowKey), editable.toString());

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Values watcher: fires on every setText by the other watchers too, so it mirrors whatever
        // total is on screen into the array and the map.
        holder.et_values_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                try {
                    valueArray[holder.childposition] = editable.toString();
                    // Empty text leaves the previous map entry, which is why the other watchers
                    // write "" themselves before clearing the field.
                    if (!editable.toString().isEmpty()) {
                        newValueHashmap.put(String.valueOf(rowKey), editable.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Piece watcher: mirrors the case watcher with the roles swapped and, unlike it, catches
        // parse failures and prints them.
        holder.Piece.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    propiece[holder.childposition] = editable.toString();
                    Double value = 0.0;
                    String pieces_str = holder.Piece.getText().toString();
                    if (!pieces_str.isEmpty()) {

                        piecehashmap.put(String.valueOf(rowKey), pieces_str);
                        System.out.println("piecehashmap----------" + piecehashmap);
                        String Case = holder.Case.getText().toString();

                        Double case_value = 0.0;
                        if (!Case.isEmpty() || !Case.equals("")) {
                            case_value = Double.valueOf(holder.case_rate.getText().toString()) * Double.valueOf(Case);
                        }
                        // Example: 2 pieces at rate 5 plus 3 cases at rate 10 gives 40.00.
                        value = Double.valueOf(holder.pcs_rate.getText().toString()) * Double.valueOf(pieces_str) + case_value;
                        newValueHashmap.put(String.valueOf(rowKey), String.format("%.2f", value));
                        holder.et_values_text.setText(String.format("%.2f", value));
                    } else {
                        String Case = holder.Case.getText().toString();

                        // An empty piece field with an empty case field clears the value. An empty
                        // piece field with cases prices only the cases: 3 at 10 gives 30.00.
                        if (Case.isEmpty() && Case.equals("")) {
                            newValueHashmap.put(String.valueOf(rowKey), "");
                            holder.et_values_text.setText("");
                        } else {

                            Double casing = Double.valueOf(holder.case_rate.getText().toString()) * Double.valueOf(Case);

                            newValueHashmap.put(String.valueOf(rowKey), String.format("%.2f", casing));
                            holder.et_values_text.setText(String.format("%.2f", casing));
                        }

                        // Blank stays as "" in the map and becomes "0" at save time.
                        piecehashmap.put(String.valueOf(rowKey), "");
                        System.out.println("piecehashmap----------" + piecehashmap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The QR button does not record its row position, so its result goes to the row saved by
        // the last barcode button press.
        holder.mQrCodeScanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scanQR(view);
            }
        });

        return convertView;
    }

    /**
     * Saves the collapsing group: for each child it builds the row key, reads every map,
     * normalises missing values, applies the skip filter, and inserts the rest. It then clears all
     * maps and refreshes the list.
     */
    @Override
    public void onGroupCollapsed(int groupPosition) {
        grpid = groupPosition;
        super.onGroupCollapsed(groupPosition);


        GRPNMAE = (String) getGroup(groupPosition);
        System.out.println("GRPNMAE------" + GRPNMAE);

        int groupChild_count = getChildrenCount(groupPosition);

        System.out.println("groupChild_count-----------" + groupChild_count);

        for (int i = 0; i < groupChild_count; i++) {
            // Must be the same key getChildView used, or the lookups return null and the row is
            // treated as empty.
            String key = String.valueOf(Constants.rowKey(this, groupPosition, i));

            prodcaseval = casevaluehashmap.get(key);
            procode = procodehmap.get(key);

            cases = casehashmap.get(key);

            piecesVal = piecehashmap.get(key);

            value_str = newValueHashmap.get(key);

            schemeQty = proScheme34.get(key);

            scanner = proScannerText.get(key);

            proname = prodnamehashmap.get(key);

            price = valuehashmap.get(key);

            case_rate = case_rate_hashmap.get(key);

            pcs_rate = pcs_rate_hashmap.get(key);

            weightRate = weight_rate_hashmap.get(key);
            // A missing weight, or the literal text "null", becomes "0.0".
            final String weight_qty = weighthashmap.get(key) == null ? "0.0" : weighthashmap.get(key);

            String weight_qty1 = weight_qty.equals("null") ? "0.0" : weight_qty;

            // Null or blank cases, pieces, case value and total all become "0" so the comparisons
            // below work on plain strings.
            if (this.cases == null || this.cases.trim().equals("")) {
                this.cases = "0";
            }

            if (this.piecesVal == null || this.piecesVal.trim().equals("")) {
                this.piecesVal = "0";
            }

            if (this.prodcaseval == null || this.prodcaseval.trim().equals("")) {
                this.prodcaseval = "0";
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

                // Rows matching any of these three patterns are skipped. Example: an untouched row
                // has cases "0", pieces "0", total "0" and weight "0.0", which matches the first
                // pattern, so nothing is written for it.
                if (this.cases.equals("0") && this.piecesVal.equals("0") && value_str.equals("0") && !weight_qty1.equals("0")) {

                } else if (this.cases.equals("0") && this.piecesVal.equals("0") && this.prodcaseval.equals("0") && !weight_qty1.equals("0")) {

                } else if (this.cases.equals("0") && this.piecesVal.equals("0") && !this.prodcaseval.equals("0") && weight_qty1.equals("0")) {

                } else {
                    // The stored id is the same row key as the maps use.
                    insertToTable(this.cases, this.piecesVal, this.prodcaseval, scanner, key, price, schemeQty1, value_str,case_rate, pcs_rate,weight_qty1,weightRate);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The maps are cleared but the row arrays are not, so re-expanding shows the same text and
        // binding refills the maps.
        casevaluehashmap.clear();
        procodehmap.clear();
        casehashmap.clear();
        piecehashmap.clear();
        proScheme34.clear();
        weighthashmap.clear();
        prodnamehashmap.clear();
        valuehashmap.clear();
        newValueHashmap.clear();
        case_rate_hashmap.clear();
        pcs_rate_hashmap.clear();
        weight_rate_hashmap.clear();
        notifyDataSetChanged();
    }

    /**
     * Title of the last collapsed group, written as the category name of each saved row.
     */
    String GRPNMAE = "";

    /**
     * Deletes the earlier row with the same row key and order id, then inserts a fresh one, so
     * saving a group again replaces rows instead of duplicating them. Product name and code come
     * from the fields set by the collapse loop. It returns true only when InsertData reports a
     * positive result; any exception is printed and gives false.
     */
    private boolean insertToTable(String productCases, String productPieces, String productCasePrice, String scannerText,
                                  String id, String price, String schemeQty, String valueAmtPerItem,String case_rate,String pcs_rate,String weight_qty,String weight_rate) {
        boolean returnData = false;
        try {

            // The delete result only controls a log line; the insert goes ahead whether or not a
            // row was removed.
            if (db.previousRowDelete("SS_Primary_Sale", "primary_grpId_childId", "primary_order_id", id, order_id) > 0) {
                System.out.println("Delete data----------");
            }

            // Example: 3 cases, case value 10 and 2 pieces give 32. Decimal counts or case values
            // are accepted and the total is rounded.
            long totalValuefortheProduct = Math.round(Double.valueOf(productCases) * Double.valueOf(productCasePrice) + Double.valueOf(productPieces));

            cv.clear();
            cv.put("primary_dealer_id", dealer_id);
            cv.put("primary_dealer_name", dealer_name);
            cv.put("primary_product_name", proname);
            cv.put("primary_cases", productCases);
            cv.put("primary_pieces", productPieces);
            cv.put("ss_primary_total_value", totalValuefortheProduct);
            cv.put("primary_catagory_id", grpid);
            cv.put("primary_scann", scannerText);
            cv.put("primary_catagory_name", GRPNMAE);
            cv.put("primary_product_code", procode);
            cv.put("primary_order_id", order_id);
            cv.put("primary_current_date", current_date);
            cv.put("primary_current_time", current_time);
            cv.put("primary_grpId_childId", id);
            cv.put("primary_pro_case_value", productCasePrice);
            cv.put("schemeQty", schemeQty);
            cv.put("primary_rate", price);
            cv.put("value_str", valueAmtPerItem);

            cv.put("case_rate",case_rate);
            cv.put("pcs_rate",pcs_rate);
            cv.put("weight_qty",weight_qty);
            cv.put("weight_rate",weight_rate);

            cv.put("activity_name", "SS Primary Sale");

            if (db.InsertData("SS_Primary_Sale", cv, "id") > 0) {
                Log.e("PrimarySaleAdapter", "inserted Primary Sale");
                returnData = true;
            }
        } catch (Exception ee) {
            ee.printStackTrace();
            System.out.println("Problem in Insertion");
        }
        return returnData;
    }

    @Override
    public boolean hasStableIds() {
        // Ids repeat across groups, as getChildId shows, so they cannot be stable.
        return false;
    }

    /**
     * Intent action of an external barcode-scanner app; starting it throws
     * ActivityNotFoundException when no app handles it.
     */
    static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";
    String contents;
    String format;

    /**
     * Uses request code 0, the same as scanQR, so the result cannot be told apart by request code;
     * only the scan mode extra differs.
     */
    public void scanBar(View v) {
        try {
            Intent intent = new Intent(ACTION_SCAN);
            intent.putExtra("SCAN_MODE", "PRODUCT_MODE");
            activity.startActivityForResult(intent, 0);
        } catch (ActivityNotFoundException anfe) {
            showDialog(activity, "No Scanner Found", "Download a scanner code activity?", "Yes", "No").show();
        }
    }

    /**
     * Builds and shows a yes/no dialog. Yes opens a store search for the scanner app and ignores a
     * failure to open it; No only dismisses.
     */
    private static AlertDialog showDialog(final Activity act, CharSequence title, CharSequence message, CharSequence buttonYes, CharSequence buttonNo) {
        AlertDialog.Builder downloadDialog = new AlertDialog.Builder(act);
        downloadDialog.setTitle(title);
        downloadDialog.setMessage(message);
        downloadDialog.setPositiveButton(buttonYes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                Uri uri = Uri.parse("market://search?q=pname:com.google.zxing.client.android");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    act.startActivity(intent);
                } catch (ActivityNotFoundException anfe) {

                }
            }
        });
        downloadDialog.setNegativeButton(buttonNo, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        return downloadDialog.show();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Starts the same scan action in QR mode; like scanBar, it needs setActivity to have been
     * called.
     */
    public void scanQR(View v) {
        try {
            Intent intent = new Intent(ACTION_SCAN);
            intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
            activity.startActivityForResult(intent, 0);
        } catch (ActivityNotFoundException anfe) {
            showDialog(activity, "No Scanner Found", "Download a scanner code activity?", "Yes", "No").show();
        }
    }

    @Override
    public void getScanData(String result, String s) {
        // Same row key as getChildView; the result appears when the row is next bound.
        proScanner[Constants.rowKey(this, parentscanerposition, childscanerposition)] = result;

    }

    /**
     * Built fresh on each bind; childposition holds the row key that the watchers use to index the
     * row arrays.
     */
    private static class holderids {

        EditText Case;
        EditText Piece;
        EditText Scanner;
        TextView proname;
        EditText et_values_text;
        EditText SchemeQty;
        EditText pcs_rate;
        EditText case_rate;
        ImageView mBarcodeScanner;
        Button mQrCodeScanner;
        TextView tv_weight_rate;
        EditText et_weight;
        int childposition;

    }

    /**
     * Static, so these positions are shared by every instance of this adapter.
     */
    static int parentscanerposition, childscanerposition;
    /**
     * Row total text per row key; both the watchers and the values watcher write it, and it is
     * saved as value_str.
     */
    private HashMap<String, String> newValueHashmap = new HashMap<String, String>();

    /**
     * Working values of the collapse loop; insertToTable reads proname directly from here.
     */
    String cases = "", piecesVal = "", proname = "", price = "";
    private String value_str;
    String prodcaseval = "";
    /**
     * Product code of the row being saved, set by the collapse loop and read by insertToTable.
     */
    String procode = "";
}
