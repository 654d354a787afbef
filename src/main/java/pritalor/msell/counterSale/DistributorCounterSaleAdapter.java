/*
 * Drives an expandable order-entry list for a distributor counter sale, where each group is a
 * category header and each child is a product row for cases, pieces, weight, scheme quantity and
 * scanner text. getChildView fills each row from per-row arrays and from the product's database
 * row. It also attaches text watchers that keep those arrays and several string-keyed maps current
 * and recompute the row's money value from the rate fields. Collapsing a group walks its children,
 * reads the maps by the same row key and writes a Distributor_Counter_Sale row through
 * insertToTable for each product that passes its checks, then clears most maps. insertToTable also
 * reads fields that onGroupCollapsed sets just before each call, so the two must run in that
 * order.
 */
package pritalor.msell.counterSale;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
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
 * All entry state lives in fields shared by every row and one order id, so one adapter instance
 * serves one order for one dealer and retailer.
 */
public class DistributorCounterSaleAdapter extends BaseExpandableListAdapter {
    private DataBaseManipulate db;
    private Context mContext;
    /**
     * Per-row arrays, indexed by the row key, hold the text each field last showed so a row drawn
     * again shows what was typed; onGroupCollapsed does not clear them.
     */
    private String[] procase;
    private String[] propiece;
    private String[] proScheme;
    private String[] proScanner;
    private String[] proweight;
    private String[] valueArray;
    private String[] weight_rate_array;
    private String[] case_rate_array;
    private String[] pcs_rate_array;
    /**
     * One ContentValues reused for every insert; insertToTable clears it first so no column from
     * the previous product carries over.
     */
    private ContentValues cv;
    /**
     * Maps each header text to its product names, and prodheader's order fixes the group positions
     * used everywhere else.
     */
    private HashMap<String, List<String>> alldata;
    private List<String> prodheader;

    /**
     * Position of the group being collapsed, saved by insertToTable as the category id.
     */
    int grpid;
    /**
     * Product details from the last cursor row read in getChildView; being shared by all rows,
     * each value holds only until the next product is queried.
     */
    private String casevalue = "", headerproid = "",value = "";
    private String pro_code = "";
    String prodcaseval = "";
    String gpid = "";
    String procode = "";
    String cases = "";
    String piecesVal = "";
    /**
     * Set per child in onGroupCollapsed; insertToTable reads proname from this field rather than
     * from a parameter.
     */
    String proname = "", price = "";
    /**
     * Header text of the group being collapsed, saved as the category name.
     */
    String GRPNMAE = "";

    String schemeQty = "";
    String schemeQty1 = "";
    String scanner = "";
    /**
     * assignCode names the setting whose value, when it equals mantraHerbalProcess in any case,
     * turns on stock mode; assign_url holds that value.
     */
    String company_id = "", assignCode = "MANTRAHERBALPROCESS", assign_url = "";
    /**
     * Maps keyed by the row key as a string; getChildView and the watchers fill them and
     * onGroupCollapsed reads them back and clears most of them.
     */
    private HashMap<String, String> casehashmap = new HashMap<>();
    private HashMap<String, String> procodehmap = new HashMap<>();
    private HashMap<String, String> piecehashmap = new HashMap<>();
    private HashMap<String, String> proScheme34 = new HashMap<>();
    private HashMap<String, String> prodnamehashmap = new HashMap<>();
    private HashMap<String, String> valuehashmap = new HashMap<>();
    private HashMap<String, String> casevaluehashmap = new HashMap<>();
    private HashMap<String, String> prodheaderids = new HashMap<>();
    private HashMap<String, String> proScannerText = new HashMap<>();
    private HashMap<String, String> weighthashmap = new HashMap<>();
    private HashMap<String, String> weight_rate_hashmap = new HashMap<>();
    DistributorCounterSale activity;
    private String dealer_id = "";
    private String dealer_name = "";
    private String order_id = "";
    private String current_date = "";
    private String current_time = "";
    /**
     * Static, so the last clicked scanner row is shared by every instance of this adapter.
     */
    static int parentscanerposition;
    static int childscanerposition;
    static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";
    String contents;
    String format;
    private String case_rate, pcs_rate;
    private HashMap<String, String> case_rate_hashmap = new HashMap<>();
    private HashMap<String, String> pcs_rate_hashmap = new HashMap<>();
    /**
     * Latest money value per row, written by every watcher that recomputes it and read as
     * value_str on collapse.
     */
    private HashMap<String, String> newValueHashmap = new HashMap<>();
    private String weightRate;
    private String retailer_name = "";
    private String retailer_id = "";
    private String beat_id = "";
    private String value_str;
    /**
     * Column read as the case rate; stock mode switches it to product_stock, and nothing sets it
     * back for later rows.
     */
    String column_name = "dealer_rate";
    String role_id = "";
    String url_code = "";
    /**
     * Name of the setting whose value selects the weight layout.
     */
    String code = "WEIGHT_ASSIGN";
    private String product_stock;

    /**
     * Leaves every field at its default, so the list methods below need the other constructor.
     */
    public DistributorCounterSaleAdapter(Context context) {

    }

    /**
     * The per-row arrays are sized 999999 to be indexed directly by the row's flat index in the list.
     * The other constructor sets none of these fields.
     */
    public DistributorCounterSaleAdapter(Context context, List<String> prodheader, HashMap<String, List<String>> allsubdata, String dealer_id, String order_id, String current_date, String current_time, String dealer_name, String retailer_name, String retailer_id, String beat_id) {
        mContext = context;
        alldata = allsubdata;
        this.prodheader = prodheader;
        procase = new String[999999];
        propiece = new String[999999];
        proScheme = new String[999999];
        proScanner = new String[999999];
        proweight = new String[999999];
        valueArray = new String[999999];
        weight_rate_array = new String[999999];
        db = new DataBaseManipulate(context);
        cv = new ContentValues();
        this.dealer_id = dealer_id;
        this.order_id = order_id;
        this.current_date = current_date;
        this.current_time = current_time;
        this.dealer_name = dealer_name;
        this.retailer_id = retailer_id;
        this.retailer_name = retailer_name;
        this.beat_id = beat_id;
        case_rate_array = new String[999999];
        pcs_rate_array = new String[999999];
    }

    public void setActivity(DistributorCounterSale activity) {
        this.activity = activity;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Finds the group's header in alldata and returns the product name at childPosition; a
        // header with no entry in alldata makes this throw a NullPointerException.
        return this.alldata.get(this.prodheader.get(groupPosition)).get(
                childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, in line with hasStableIds returning false.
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

    private LinearLayout group_header;

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        // Group headers reuse convertView, unlike child rows, which are inflated fresh each time.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.primaryheader, parent, false);
        }
        TextView lblListHeader = (TextView) convertView.findViewById(R.id.header);
        ImageView image = (ImageView) convertView.findViewById(R.id.image);
        group_header = (LinearLayout) convertView.findViewById(R.id.groupheader);
        lblListHeader.setText(headerTitle);
        // The icon follows the expanded state each time the header is drawn.
        if (isExpanded) {
            image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.collapse));
        } else {
            image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.expand));
        }
        return convertView;
    }


    @Override
    public View getChildView(final int groupPosition1, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        // The product name is both the row label and the key for the product lookup below.
        final String childText = (String) getChild(groupPosition1, childPosition);

        // The weight setting is read from the database on every row draw, and only the text
        // WEIGHT_ASSIGN, in any case, selects the weight layout with its visible weight rate.
        url_code = db.getUrlList(code);
        // A new holder and view are built on every call and convertView is never reused, so
        // watchers never pile up on a recycled view.
        final holderids holder = new holderids();
        if (!TextUtils.isEmpty(url_code) && url_code.equalsIgnoreCase("WEIGHT_ASSIGN")) {

            LayoutInflater infla2lInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = LayoutInflater.from(mContext).inflate(R.layout.weight_view, null);
            holder.Case = (EditText) convertView.findViewById(R.id.pro_case);
            holder.tv_weight_rate = (TextView) convertView.findViewById(R.id.pro_weight_rate);
            holder.et_weight = (EditText) convertView.findViewById(R.id.pro_weight);
            holder.proname = (TextView) convertView.findViewById(R.id.primary_child);
            holder.Piece = (EditText) convertView.findViewById(R.id.pro_piece);
            holder.et_values_text = (EditText) convertView.findViewById(R.id.et_values_text);
            holder.SchemeQty = (EditText) convertView.findViewById(R.id.pro_scheme);
            holder.Scanner = (EditText) convertView.findViewById(R.id.scanner_et);
            holder.mBarcodeScanner = (ImageView) convertView.findViewById(R.id.barcode_scanner);
            holder.mQrCodeScanner = (Button) convertView.findViewById(R.id.qrcode_scanner);
            holder.case_rate = (EditText) convertView.findViewById(R.id.pro_case_rate);
            holder.pcs_rate = (EditText) convertView.findViewById(R.id.pro_pcs_rate);
        } else {
            LayoutInflater infla1lInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infla1lInflater.inflate(R.layout.primarychild, parent, false);
            convertView.setTag(holder);

            holder.Case = (EditText) convertView.findViewById(R.id.pro_case);
            holder.proname = (TextView) convertView.findViewById(R.id.primary_child);
            holder.Piece = (EditText) convertView.findViewById(R.id.pro_piece);
            holder.et_values_text = (EditText) convertView.findViewById(R.id.et_values_text);
            holder.SchemeQty = (EditText) convertView.findViewById(R.id.pro_scheme);
            holder.Scanner = (EditText) convertView.findViewById(R.id.scanner_et);
            holder.mBarcodeScanner = (ImageView) convertView.findViewById(R.id.barcode_scanner);
            holder.mQrCodeScanner = (Button) convertView.findViewById(R.id.qrcode_scanner);
            holder.et_weight = (EditText) convertView.findViewById(R.id.pro_weight);
            holder.case_rate = (EditText) convertView.findViewById(R.id.pro_case_rate);
            holder.pcs_rate = (EditText) convertView.findViewById(R.id.pro_pcs_rate);
            holder.tv_weight_rate = (TextView) convertView.findViewById(R.id.pro_weight_rate);
            // The plain layout hides the weight rate, but the code still fills it and stores the
            // rate for saving.
            holder.tv_weight_rate.setVisibility(View.GONE);
        }
        company_id = db.getCompanyId();
        role_id = db.getPersonRoleId();
        assign_url = db.getUrlList(assignCode);
        // Stock mode shows the stock in the yellow case rate field, hides the cases field and
        // reads product_stock as the case rate for this and every later row.
        if (assign_url.equalsIgnoreCase("mantraHerbalProcess")) {
            holder.case_rate.setVisibility(View.VISIBLE);
            holder.case_rate.setBackgroundColor(Color.YELLOW);
            holder.Case.setVisibility(View.GONE);
            holder.pcs_rate.setEnabled(true);
            holder.pcs_rate.setFocusable(true);
            column_name = "product_stock";
        }

        // Each row is keyed by its flat index in the list, which no other row shares. The same key,
        // as a string, keys every per-row map below. The list must have fewer than 999999 rows to
        // fit the arrays.
        final int rowKey = Constants.rowKey(this, groupPosition1, childPosition);
        // The watchers index the per-row arrays through this holder field.
        holder.childposition = rowKey;
        // The fields are refilled before any watcher is attached, so restoring text does not fire
        // them and the maps change only when the user edits.
        holder.Case.setText(procase[rowKey]);
        holder.Piece.setText(propiece[rowKey]);
        holder.et_values_text.setText(valueArray[rowKey]);
        holder.SchemeQty.setText(proScheme[rowKey]);
        holder.Scanner.setText(proScanner[rowKey]);
        holder.proname.setText(childText);
        holder.et_weight.setText(proweight[rowKey]);
        holder.case_rate.setText(case_rate_array[rowKey]);
        holder.pcs_rate.setText(pcs_rate_array[rowKey]);
        holder.tv_weight_rate.setText(weight_rate_array[rowKey]);

        try {
            // Every matching row is read in turn, so the last one wins; if none matches, the
            // shared fields keep the previous product's values.
            Cursor cur = db.check_product_code(childText);
            if (cur != null && cur.moveToFirst()) {
                do {
                    pro_code = cur.getString(cur.getColumnIndex("p_code"));
                    value = cur.getString(cur.getColumnIndex("p_value"));
                    casevalue = cur.getString(cur.getColumnIndex("casevalue"));
                    headerproid = cur.getString(cur.getColumnIndex("categoryid"));
                    // In stock mode this column gives the stock count rather than a rate.
                    case_rate = cur.getString(cur.getColumnIndex(column_name));
                    pcs_rate = cur.getString(cur.getColumnIndex("dealer_pcs_rate"));
                    pcs_rate = cur.getString(cur.getColumnIndex("dealer_pcs_rate"));
                    weightRate = cur.getString(cur.getColumnIndex("dealer_weight_rate"));
                } while (cur.moveToNext());
            }
            if (cur != null) {
                cur.close();
            }

            // A rate field that is still empty takes the product's rate from the database row, so
            // a field that already has text keeps it.
            if (holder.case_rate.getText().toString() == null) {
                holder.case_rate.setText(case_rate);
            }
            if (holder.case_rate.getText().toString().isEmpty()) {
                holder.case_rate.setText(case_rate);
            }
            if (holder.pcs_rate.getText().toString() == null) {
                holder.pcs_rate.setText(pcs_rate);
            }
            if (holder.pcs_rate.getText().toString().isEmpty()) {
                holder.pcs_rate.setText(pcs_rate);
            }

            // The weight rate label follows the same rule, filled only while it is empty.
            if (TextUtils.isEmpty(holder.tv_weight_rate.getText().toString())) {
                holder.tv_weight_rate.setText(weightRate);
            }
            // Records the clicked row in the static positions and writes contents into the scanner
            // box, which fires the scanner watcher below.
            holder.mBarcodeScanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    childscanerposition = childPosition;
                    parentscanerposition = groupPosition1;
                    holder.Scanner.setText(contents);
                }
            });
            // The scanner text is captured when the row is drawn. Later edits to that field reach
            // proScannerText through the scanner watcher below.
            String t1 = holder.Scanner.getText().toString();

            // These details are stored each time the row is drawn, so every drawn row has them
            // before the user types; the typed counts reach their maps only through the watchers.
            procodehmap.put("" + rowKey, pro_code);
            prodnamehashmap.put("" + rowKey, childText);
            casevaluehashmap.put("" + rowKey, casevalue);
            prodheaderids.put("" + rowKey, headerproid);
            valuehashmap.put("" + rowKey, value);
            proScannerText.put("" + rowKey, t1);
            case_rate_hashmap.put("" + rowKey, case_rate);
            pcs_rate_hashmap.put("" + rowKey, pcs_rate);
            weight_rate_hashmap.put("" + rowKey, weightRate);
        } catch (Exception e) {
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
                // The array is written before any parsing, so the typed text survives a failed
                // calculation.
                procase[holder.childposition] = s.toString();
                String prodcases = holder.Case.getText().toString();
                if (!prodcases.isEmpty()) {
                    casehashmap.put("" + rowKey, prodcases);
                    System.out.println("casehashmap------------" + casehashmap.toString());
                    Double caseValue = 0.0;
                    String thisPieceData1 = holder.Piece.getText().toString();
                    Double pieceValue;

                    if (!thisPieceData1.isEmpty() || !thisPieceData1.equals("")) {
                        pieceValue = Double.valueOf(Double.valueOf(holder.pcs_rate.getText().toString()) * Double.valueOf(thisPieceData1));
                    } else {
                        pieceValue = caseValue;
                    }
                    Double valueProduct1 = Double.valueOf(holder.case_rate.getText().toString()) * Double.valueOf(prodcases) + pieceValue;
                    newValueHashmap.put("" + rowKey, String.format("%.2f", valueProduct1));
                    // Setting the value field fires its own watcher, which stores the same text in
                    // newValueHashmap again.
                    holder.et_values_text.setText(String.format("%.2f", valueProduct1));
                } else {
                    // With cases cleared, the value becomes the pieces total, or empty when pieces
                    // are empty too; casehashmap gets "", which collapse turns into "0".
                    String thisPieceData1 = holder.Piece.getText().toString();
                    if (thisPieceData1.isEmpty() && thisPieceData1.equals("")) {
                        newValueHashmap.put("" + rowKey, "");
                        holder.et_values_text.setText("");
                    } else {
                        Double valueProduct1 = Double.valueOf(holder.pcs_rate.getText().toString()) * Double.valueOf(thisPieceData1);
                        newValueHashmap.put("" + rowKey, String.format("%.2f", valueProduct1));
                        holder.et_values_text.setText(String.format("%.2f", valueProduct1));
                    }
                    casehashmap.put("" + rowKey, "");
                    System.out.println("casehashmap------------" + casehashmap.toString());
                }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        holder.SchemeQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Scheme text is kept as typed; collapse passes it through to the schemeQty
                    // column without any defaulting.
                    proScheme[holder.childposition] = s.toString();
                    if (!s.equals("")) {
                        proScheme34.put("" + rowKey, s.toString());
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
                    valueArray[holder.childposition] = s.toString();
                    if (!s.toString().isEmpty()) {
                        newValueHashmap.put("" + rowKey, s.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        holder.Piece.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable toEditable) {
                try {
                    propiece[holder.childposition] = toEditable.toString();
                    String thisPieceData = holder.Piece.getText().toString();
                    if (!thisPieceData.isEmpty()) {
                        piecehashmap.put("" + rowKey, thisPieceData);
                        System.out.println("piecehashmap----------" + String.valueOf(piecehashmap));
                        Double caseValue = 0.0;

                        double thisPieceData1 = Double.valueOf(holder.Piece.getText().toString());
                        double caseRateData1 = Double.valueOf(holder.case_rate.getText().toString());

                        // When rates come from stock, the piece count may not exceed the available stock
                        if (thisPieceData1 > caseRateData1 && column_name.equals("product_stock")) {
                            Constants.customToast(mContext, "filled quantity can't be more than stock", 2);
                            // Clearing the field runs this watcher again with empty text, which
                            // recomputes the value from cases alone and resets the piece map entry
                            // to "".
                            holder.Piece.setText("");
                        } else {
                            String prodcases = holder.Case.getText().toString();
                            if (!prodcases.isEmpty() || !prodcases.equals("")) {
                                caseValue = Double.valueOf(Double.valueOf(holder.case_rate.getText().toString()) * Double.valueOf(prodcases));
                            }
                            Double valueProduct = Double.valueOf(Double.valueOf(holder.pcs_rate.getText().toString())) * Double.valueOf(thisPieceData) + caseValue;
                            newValueHashmap.put("" + rowKey, String.format("%.2f", valueProduct));
                            holder.et_values_text.setText(String.format("%.2f", valueProduct));
                        }
                    } else {

                        // With pieces cleared, the value becomes the cases total, or empty when
                        // cases are empty too.
                        String prodcases = holder.Case.getText().toString();
                        if (prodcases.isEmpty() && prodcases.equals("")) {
                            newValueHashmap.put("" + rowKey, "");
                            holder.et_values_text.setText("");
                        } else {
                            Double valueProduct = Double.valueOf(holder.case_rate.getText().toString()) * Double.valueOf(prodcases);
                            newValueHashmap.put("" + rowKey, String.format("%.2f", valueProduct));
                            holder.et_values_text.setText(String.format("%.2f", valueProduct));
                        }
                        piecehashmap.put("" + rowKey, "");
                        System.out.println("piecehashmap----------" + String.valueOf(piecehashmap));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        holder.et_weight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                proweight[holder.childposition] = editable.toString();

                String weightdata = holder.et_weight.getText().toString();
                // The setText calls inside this branch are overwritten by the final total, and a
                // zero total shows as empty. The shown total uses String.valueOf, so 270 appears
                // as 270.0 while the map gets 270.00.
                if (TextUtils.isEmpty(weightdata) && weightdata.equals("")) {
                    String thisPieceData1 = holder.Piece.getText().toString();
                    String casedata = holder.Case.getText().toString();

                    Double piceVal = 0.0;
                    Double totalVal = 0.0;

                    Double casevaltotal = 0.0;
                    if (thisPieceData1.isEmpty() && thisPieceData1.equals("")) {
                        piceVal = 0.0;

                    } else {
                        piceVal = Double.valueOf(Double.valueOf(holder.pcs_rate.getText().toString())) * Double.valueOf(thisPieceData1);
                        newValueHashmap.put("" + rowKey, String.format("%.2f", piceVal));
                        holder.et_values_text.setText(String.format("%.2f", piceVal));
                    }

                    if (casedata.isEmpty() && casedata.equals("")) {
                        casevaltotal = 0.0;

                        newValueHashmap.put("" + rowKey, "");
                        holder.et_values_text.setText("");
                    } else {
                        casevaltotal = Double.valueOf(Double.valueOf(holder.case_rate.getText().toString()) * Double.valueOf(casedata));
                        newValueHashmap.put("" + rowKey, String.format("%.2f", casevaltotal));
                        holder.et_values_text.setText(String.format("%.2f", casevaltotal));
                    }
                    totalVal = casevaltotal + piceVal;
                    String totalValStr = totalVal == 0 ? "" : String.valueOf(totalVal);
                    weighthashmap.put("" + rowKey, "");
                    newValueHashmap.put("" + rowKey, totalVal == 0 ? "" : String.format("%.2f", totalVal));
                    holder.et_values_text.setText(totalValStr);

                    System.out.println("casehashmap------------" + weighthashmap.toString());
                } else {
                    // This path takes the counts from casehashmap and piecehashmap and the weight
                    // rate from weight_rate_hashmap, not from the fields; only the case and piece
                    // rates come from the fields. Weight rate 40 and weight 2.5 give 100, and with
                    // 3 pieces at 10 and 2 cases at 120 the total is 370.00.
                    weighthashmap.put("" + rowKey, weightdata);
                    System.out.println("weighthashmap--------" + String.valueOf(weighthashmap));

                    String weightRateData = weight_rate_hashmap.get("" + rowKey);
                    // A row drawn before its weight rate was stored counts its weight at a rate of
                    // zero.
                    if (weightRateData == null) {
                        weightRateData = "0.0";
                    }
                    String weightData = weightdata;
                    if (weightdata.equals("")) {
                        weightData = "0";
                    }
                    double weightTotalValue = Double.parseDouble(weightRateData) * Double.parseDouble(weightData);
                    // The pattern rounds to at most two decimals and drops trailing zeros, so
                    // 33.333 becomes 33.33 and 100.0 becomes 100.
                    DecimalFormat df = new DecimalFormat("#.##");
                    String allWeightRateValue = df.format(weightTotalValue);

                    String thisPieceData = piecehashmap.get("" + rowKey);
                    if (thisPieceData == null) {
                        thisPieceData = "";
                    }
                    double valueProduct = 0.0;
                    if (!thisPieceData.isEmpty() || !thisPieceData.equals("")) {
                        valueProduct = Double.valueOf(holder.pcs_rate.getText().toString()) * Double.valueOf(thisPieceData);
                    }
                    String prodcases = casehashmap.get("" + rowKey);
                    if (prodcases == null) {
                        prodcases = "";
                    }
                    double caseValue = 0.0;
                    if (!prodcases.isEmpty() || !prodcases.equals("")) {
                        caseValue = Double.valueOf(Double.valueOf(holder.case_rate.getText().toString())) * Double.valueOf(prodcases);
                    }

                    if (allWeightRateValue.equals(null) || allWeightRateValue.isEmpty() || allWeightRateValue.equals("") || allWeightRateValue == null) {
                        allWeightRateValue = "0.0";
                    }
                    Double allValue = Double.valueOf(valueProduct) + Double.valueOf(caseValue) + Double.valueOf(allWeightRateValue);
                    String totalValStr = String.format("%.2f", allValue);

                    holder.et_values_text.setText(totalValStr);
                    // This runs after the value field's watcher has stored the formatted text, so
                    // the map ends up with the unformatted double, such as 370.0.
                    newValueHashmap.put("" + rowKey, String.valueOf(allValue));
                }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        holder.Scanner.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Scanner text goes to both the array and the map; onGroupCollapsed does not clear
                // proScannerText, so it outlives a collapse.
                proScanner[holder.childposition] = s.toString();
                proScannerText.put("" + rowKey, s.toString());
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
        return false;
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {

        grpid = groupPosition;
        super.onGroupCollapsed(groupPosition);

        GRPNMAE = (String) getGroup(groupPosition);
        System.out.println("GRPNMAE------" + GRPNMAE);
        int groupChild_count = getChildrenCount(groupPosition);
        System.out.println("groupChild_count-----------" + groupChild_count);

        for (int i1 = 0; i1 < groupChild_count; i1++) {
            // Same key as getChildView, so each child finds the entries its row view wrote.
            int key = Constants.rowKey(this, groupPosition, i1);

            prodcaseval = casevaluehashmap.get("" + key);
            procode = procodehmap.get("" + key);
            cases = casehashmap.get("" + key);
            piecesVal = piecehashmap.get("" + key);
            value_str = newValueHashmap.get("" + key);
            schemeQty = proScheme34.get("" + key);
            scanner = proScannerText.get("" + key);
            // proname and procode are fields that insertToTable reads directly, so they must be
            // set here before the call.
            proname = prodnamehashmap.get("" + key);
            price = valuehashmap.get("" + key);
            case_rate = case_rate_hashmap.get("" + key);
            pcs_rate = pcs_rate_hashmap.get("" + key);
            String weight_str = weighthashmap.get("" + key);
            weightRate = weight_rate_hashmap.get("" + key);

            // Missing or blank counts and values become "0" so they can be parsed; schemeQty,
            // scanner and weight_str are passed on as they are, null included.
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
                if (schemeQty != null && !schemeQty.isEmpty()) {
                    schemeQty1 = schemeQty;
                } else {
                    schemeQty1 = schemeQty;
                }
                // The three empty branches skip saving. A row whose cases or pieces are not "0"
                // always reaches the else branch, since every skip test needs both to be "0". When
                // both are "0", weight_str is used, and if the row has no weight entry the
                // exception is caught and the row is not saved.
                if (cases.equals("0") && piecesVal.equals("0") && value_str.equals("0") && !weight_str.equals("0")) {

                } else if (cases.equals("0") && piecesVal.equals("0") && prodcaseval.equals("0") && !weight_str.equals("0")) {

                } else if (cases.equals("0") && piecesVal.equals("0") && !prodcaseval.equals("0") && weight_str.equals("0")) {

                } else {
                    // The row is stored under the same key as the maps.
                    insertToTable(cases, piecesVal, prodcaseval, scanner, "" + key, price, schemeQty1, value_str, case_rate, pcs_rate,weight_str,weightRate);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Clearing lets the next collapse see only new edits; the per-row arrays and
        // proScannerText are kept, and row details come back when rows are drawn again.
        casevaluehashmap.clear();
        procodehmap.clear();
        casehashmap.clear();
        piecehashmap.clear();
        proScheme34.clear();
        prodnamehashmap.clear();
        valuehashmap.clear();
        newValueHashmap.clear();
        weighthashmap.clear();
        case_rate_hashmap.clear();
        pcs_rate_hashmap.clear();
        weight_rate_hashmap.clear();
        // Redraws the list so the adapter's views match the cleared state.
        notifyDataSetChanged();
    }

    /**
     * Replaces this product's row for the order and returns true only when InsertData reports a
     * positive id. Any exception is caught and returns false, so a parse failure after the delete
     * leaves the product with no saved row.
     */
    private boolean insertToTable(String caseval, String Piece, String pro_case_value, String pro_barcode, String grpid_childId, String price, String scheme_qty, String otherrates_str, String case_rate_string, String pcs_rate_string, String weight_qty, String weight_rate) {
        boolean iflag = false;
        try {
            // An earlier row with the same key and order is deleted first, so collapsing the group
            // again after an edit replaces the product's row instead of adding another.
            if (db.previousRowDelete("Distributor_Counter_Sale", "counter_sale_grpId_childId", "counter_sale_order_id", grpid_childId, order_id) > 0) {
                System.out.println("Delete data----------");
            }
            // The stored total is cases times case value plus pieces, not the money value, so 2
            // cases of 12 with 3 pieces gives 27. Decimal counts or case values are accepted and
            // the total is rounded.
            long value_long = Math.round(Double.valueOf(caseval) * Double.valueOf(pro_case_value) + Double.valueOf(Piece));
            // In stock mode the piece rate saved is the money value divided by pieces, so 150.00
            // over 3 pieces saves 50.0.
            if (assign_url.equalsIgnoreCase("mantraHerbalProcess")) {
                double totalSchDiv = Double.valueOf(otherrates_str) / Double.valueOf(Piece);
                pcs_rate_string = String.valueOf(totalSchDiv);
            }

            cv.clear();
            cv.put("counter_sale_dealer_id", dealer_id);
            cv.put("counter_sale_dealer_name", dealer_name);
            // Product name, product code, category id and category name come from fields set in
            // onGroupCollapsed, not from the parameters.
            cv.put("counter_sale_product_name", proname);
            cv.put("counter_sale_cases", caseval);
            cv.put("counter_sale_pieces", Piece);
            cv.put("counter_sale_total_value", value_long);
            cv.put("counter_sale_catagory_id", grpid);
            cv.put("counter_sale_scann", pro_barcode);
            cv.put("counter_sale_catagory_name", GRPNMAE); //category
            cv.put("counter_sale_product_code", procode);
            cv.put("counter_sale_order_id", order_id);
            cv.put("counter_sale_current_date", current_date);
            cv.put("counter_sale_current_time", current_time);
            cv.put("counter_sale_grpId_childId", grpid_childId);
            cv.put("counter_sale_pro_case_value", pro_case_value);
            cv.put("schemeQty", scheme_qty);
            cv.put("counter_sale_rate", price);
            // The money value goes in value_str, while counter_sale_total_value holds the count
            // computed above.
            cv.put("value_str", otherrates_str);
            cv.put("case_rate", case_rate_string);
            cv.put("pcs_rate", pcs_rate_string);
            cv.put("retailer_id", retailer_id);
            cv.put("retailer_name", retailer_name);
            cv.put("weight_qty", weight_qty);
            cv.put("weight_rate", weight_rate);
            cv.put("beat_id", beat_id);
            cv.put("activity_name", "Distributor Counter Sale");
            if (db.InsertData("Distributor_Counter_Sale", cv, "id") > 0) {
                Log.e("PrimarySaleAdapter", "inserted Primary Sale");
                iflag = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Problem in Insertion");
        }
        return iflag;
    }

    /**
     * Views of one row plus its row key; each holder belongs to exactly one view built in
     * getChildView.
     */
    private static class holderids {
        EditText Case, Piece, Scanner, SchemeQty;
        EditText et_weight, et_values_text, case_rate, pcs_rate;
        TextView proname, tv_weight_rate;
        int childposition;
        ImageView mBarcodeScanner;
        Button mQrCodeScanner;
    }

}
