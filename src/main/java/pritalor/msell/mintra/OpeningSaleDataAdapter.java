/*
 * Backs an expandable list of product categories and their products for recording opening stock:
 * each child row takes case and piece counts with their rates, works out a value, and carries a
 * scheme quantity and a scanned code. Text typed into a row is kept in arrays indexed by the row
 * key, so a row rebuilt by getChildView shows it again. The same text is mirrored into
 * string-keyed maps that onGroupCollapsed reads. Collapsing a group writes each of its rows with a
 * non-zero quantity to the Primary_Sale table for the current order, replacing any earlier row
 * under the same key, and then clears most maps. Barcode and QR buttons start an external scanner
 * through the activity given to setActivity, and the activity hands results back through
 * getScanData.
 */
package pritalor.msell.mintra;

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

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;

/**
 * Acts as the activity's scan-result listener once setActivity has run; the activity must be set
 * before any scan button is pressed, because both scan methods launch through it.
 */
public class OpeningSaleDataAdapter extends BaseExpandableListAdapter implements OpeningStockActivity.afterScanDatalistener {

    /**
     * Holds the header layout of whichever group view was bound last; every getGroupView call
     * overwrites it.
     */
    private LinearLayout group_header;
    private List<String> prodheader;
    private Context mContext;
    /**
     * Maps each category name in prodheader to its product names; getChild and getChildrenCount
     * assume every header has an entry here.
     */
    private HashMap<String, List<String>> alldata;
    private DataBaseManipulate db;

    /**
     * One instance is reused for every insert; insertToTable clears it first so no column from the
     * previous product carries over.
     */
    private ContentValues cv;

    /**
     * Filled from the product lookup in getChildView and then copied into the per-row maps;
     * onGroupCollapsed also reuses case_rate and pcs_rate to hold each row's rates before the
     * insert.
     */
    private String value = "";
    private String pro_code = "";

    private String casevalue = "";
    private String headerproid = "";
    private String value_str;
    private String case_rate;
    private String pcs_rate;



    /**
     * Per-row maps keyed by the row key written as a decimal string; they hold what
     * onGroupCollapsed needs to build a database row, and all but proScannerText are cleared after
     * each collapse.
     */
    private HashMap<String, String> casehashmap = new HashMap<String, String>();
    private HashMap<String, String> procodehmap = new HashMap<String, String>();
    private HashMap<String, String> piecehashmap = new HashMap<String, String>();
    private HashMap<String, String> proScheme34 = new HashMap<String, String>();
    private HashMap<String, String> prodnamehashmap = new HashMap<String, String>();
    private HashMap<String, String> valuehashmap = new HashMap<String, String>();
    private HashMap<String, String> casevaluehashmap = new HashMap<String, String>();
    private HashMap<String, String> prodheaderids = new HashMap<String, String>();
    private HashMap<String, String> proScannerText = new HashMap<String, String>();
    private HashMap<String, String> case_rate_hashmap = new HashMap<String, String>();
    private HashMap<String, String> pcs_rate_hashmap = new HashMap<String, String>();


    /**
     * Per-row arrays indexed directly by the row key; they outlive the row views and are what
     * getChildView restores into each freshly inflated row.
     */
    private String[] procase;
    private String[] propiece;
    private String[] proScheme;
    private String[] proScanner;
    private String[] valueArray;
    private String[] case_rate_array;
    private String[] pcs_rate_array;

    String contents;
    String format;
    String schemeQty = "";
    String schemeQty1 = "";

    /**
     * Order context copied unchanged into every inserted row.
     */
    private String dealer_id = "";
    private String dealer_name = "";
    private String order_id = "";
    private String current_date = "";
    private String current_time = "";

    OpeningStockActivity activity;
    String scanner = "";

    public OpeningSaleDataAdapter(Context mContext, List<String> prodheader, HashMap<String,
            List<String>> alldata, String dealer_id, String order_id, String current_date, String current_time, String dealer_name) {
        this.mContext = mContext;
        this.alldata = alldata;
        this.prodheader = prodheader;
        // Slots are addressed by the row key from getChildView, the row's flat index in the list,
        // so the list must have fewer than 999999 rows.
        procase = new String[999999];
        propiece = new String[999999];
        proScheme = new String[999999];
        proScanner = new String[999999];
        valueArray = new String[999999];
        db = new DataBaseManipulate(mContext);
        cv = new ContentValues();

        this.dealer_id = dealer_id;
        this.order_id = order_id;
        this.current_date = current_date;
        this.current_time = current_time;
        this.dealer_name = dealer_name;
        case_rate_array = new String[999999];
        pcs_rate_array = new String[999999];

    }
    public void setActivity(OpeningStockActivity activity) {
        this.activity = activity;
        // Registers this adapter with the activity so scan results come back through getScanData.
        activity.setScanDataContext(this);
    }
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Throws if a header in prodheader has no list in alldata.
        return this.alldata.get(this.prodheader.get(groupPosition))
                .get(childPosition);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups, which the list accepts because hasStableIds returns
        // false.
        return childPosition;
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
        String group1 = (String) getGroup(groupPosition);

        // Group views are recycled, so a view is inflated only when none is given; the text and
        // icon are still set on every call.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.primaryheader, parent, false);
        }

        TextView item = (TextView) convertView.findViewById(R.id.header);
        ImageView image = (ImageView) convertView.findViewById(R.id.image);
        group_header=(LinearLayout)convertView.findViewById(R.id.groupheader);
        item.setText(group1);
        // The icon shows collapse while the group is open and expand while it is closed.
        if (isExpanded) {
            image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.collapse));
        } else {
            image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.expand));
        }

        return convertView;
    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        String child = (String) getChild(groupPosition, childPosition);
         final holderids holder1= new holderids();
        LayoutInflater infalInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and convertView is ignored, so each call attaches
        // its own set of listeners to views that no other row holds.
        final View rowView = infalInflater.inflate(R.layout.primarychild, parent, false);
        rowView.setTag(holder1);
        holder1.Case = (EditText) rowView.findViewById(R.id.pro_case);
        holder1.proname = (TextView) rowView.findViewById(R.id.primary_child);
        holder1.Piece = (EditText) rowView.findViewById(R.id.pro_piece);
        holder1.et_values_text = (EditText) rowView.findViewById(R.id.et_values_text);
        holder1.SchemeQty = (EditText) rowView.findViewById(R.id.pro_scheme);
        holder1.Scanner = (EditText) rowView.findViewById(R.id.scanner_et);
        holder1.mBarcodeScanner = (ImageView) rowView.findViewById(R.id.barcode_scanner);
        holder1.mQrCodeScanner = (Button) rowView.findViewById(R.id.qrcode_scanner);
        holder1.case_rate = (EditText) rowView.findViewById(R.id.pro_case_rate);
        holder1.pcs_rate = (EditText) rowView.findViewById(R.id.pro_pcs_rate);
        // rows are keyed by their flat index in the list, which no other row shares
        final int rowKey = Constants.rowKey(this, groupPosition, childPosition);
        holder1.childposition = rowKey;



        // Saved text is restored before any watcher is attached, so these setText calls do not set
        // off the value recalculation further down.
        holder1.Case.setText(procase[rowKey]);
        holder1.Piece.setText(propiece[rowKey]);
        holder1.et_values_text.setText(valueArray[rowKey]);
        holder1.SchemeQty.setText(proScheme[rowKey]);
        holder1.Scanner.setText(proScanner[rowKey]);
        holder1.proname.setText(child);
        holder1.case_rate.setText(case_rate_array[rowKey]);
        holder1.pcs_rate.setText(pcs_rate_array[rowKey]);


        try {


            // When the lookup returns several rows, the loop leaves the last row's values in the
            // fields.
            Cursor primary = db.check_product_code(child);
            if ((primary != null) && primary.moveToFirst()) {
                do {
                    pro_code = primary.getString(primary.getColumnIndex("p_code"));
                    value = primary.getString(primary.getColumnIndex("p_value"));
                    casevalue = primary.getString(primary.getColumnIndex("casevalue"));
                    headerproid = primary.getString(primary.getColumnIndex("categoryid"));
                    case_rate = primary.getString(primary.getColumnIndex("dealer_rate"));
                    pcs_rate = primary.getString(primary.getColumnIndex("dealer_pcs_rate"));


                }
                while (primary.moveToNext());
            }
            if (primary != null) {
                primary.close();
            }
            // A rate already typed for this row is kept; only an empty rate field takes the dealer
            // rate from the database.
            if(holder1.case_rate.getText().toString()==null){
                holder1.case_rate.setText(case_rate);
            }
            if(holder1.case_rate.getText().toString().isEmpty()){
                holder1.case_rate.setText(case_rate);
            }
            if(holder1.pcs_rate.getText().toString()==null){
                holder1.pcs_rate.setText(pcs_rate);
            }
            if(holder1.pcs_rate.getText().toString().isEmpty()){
                holder1.pcs_rate.setText(pcs_rate);
            }


            holder1.mBarcodeScanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Remembers which row asked for a scan, so getScanData knows which slot gets
                    // the result.
                    childscanerposition = childPosition;
                    parentscanerposition = groupPosition;
                    scanBar(v);
                    String contents = OpeningSaleDataAdapter.this.contents;
                    String format = OpeningSaleDataAdapter.this.format;
                    if (contents != null) {
                        holder1.Scanner.setText(contents);
                    }
                }
            });


            // Seeds the maps with the row's current state, so a group collapsed without any edit
            // still has data for every row that was drawn.
            String scannerText = holder1.Scanner.getText().toString();
            procodehmap.put("" + rowKey, pro_code);
            prodnamehashmap.put("" + rowKey, child);
            casevaluehashmap.put("" + rowKey, casevalue);
            prodheaderids.put("" + rowKey, headerproid);
            valuehashmap.put("" + rowKey, value);
            proScannerText.put("" + rowKey, scannerText);
            case_rate_hashmap.put("" + rowKey, holder1.case_rate.getText().toString());
            pcs_rate_hashmap.put("" + rowKey, holder1.pcs_rate.getText().toString());
            casehashmap.put("" + rowKey, holder1.Case.getText().toString());
            piecehashmap.put("" + rowKey, holder1.Piece.getText().toString());
            // Value and scheme entries are added only when non-empty, so a missing key later reads
            // as null, which onGroupCollapsed turns into "0" for the value.
            if (!holder1.et_values_text.getText().toString().isEmpty()) {
                newValueHashmap.put("" + rowKey, holder1.et_values_text.getText().toString());
            }
            if (!holder1.SchemeQty.getText().toString().isEmpty()) {
                proScheme34.put("" + rowKey, holder1.SchemeQty.getText().toString());
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        holder1.Case.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Any parse failure, such as an empty rate field, ends in the catch and leaves the
                // computed value as it was.
                try {
                // Saved first, so a rebuilt row shows the typed text even if the arithmetic below
                // throws.
                procase[holder1.childposition] = editable.toString();

                String cases = holder1.Case.getText().toString();
                if (!cases.isEmpty()) {
                    casehashmap.put("" + rowKey, cases);
                    System.out.println("casehashmap------------" + casehashmap.toString());
                    Double casetotpric;
                    Double pcsrate;
                    String pcs = holder1.Piece.getText().toString();
                    if (!pcs.isEmpty() || !pcs.equals("")) {
                        pcsrate = Double.valueOf(holder1.pcs_rate.getText().toString()) * Double.valueOf(pcs);
                    } else {
                        pcsrate = 0.0;
                    }

                    // Value is case rate × cases plus pcs rate × pieces; for example a case rate
                    // of 150 with 2 cases and a pcs rate of 12.5 with 4 pieces gives 300 + 50 =
                    // 350.00.
                    casetotpric = (Double.valueOf(holder1.case_rate.getText().toString()) * Double.valueOf(cases)) + pcsrate;
                    newValueHashmap.put("" + rowKey, String.format("%.2f", casetotpric));
                    // Setting the value field fires its own watcher, which stores the same text
                    // into valueArray and newValueHashmap.
                    holder1.et_values_text.setText(String.format("%.2f", casetotpric));
                } else {
                    // With cases cleared, the value falls back to pieces alone, or to empty when
                    // pieces is empty too.
                    String pcs = holder1.Piece.getText().toString();
                    if (pcs.isEmpty() && pcs.equals("")) {
                        newValueHashmap.put("" + rowKey, "");
                        holder1.et_values_text.setText("");
                    } else {
                        Double pcsValues = Double.valueOf(holder1.pcs_rate.getText().toString()) * Double.valueOf(pcs);
                        newValueHashmap.put("" + rowKey, String.format("%.2f", pcsValues));
                        holder1.et_values_text.setText(String.format("%.2f", pcsValues));

                    }
                    // Stored as an empty string rather than removed; onGroupCollapsed turns it
                    // into "0".
                    casehashmap.put("" + rowKey, "");
                    System.out.println("casehashmap------------" + casehashmap.toString());
                }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        holder1.SchemeQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                try {
                    // The map entry is written on every change, so a cleared scheme field is
                    // passed on as empty text when the group collapses.
                    proScheme[holder1.childposition] = editable.toString();

                    if (!editable.equals("")) {
                        proScheme34.put("" + rowKey, editable.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
        });
        holder1.et_values_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Typing directly in the value field overrides the computed value; clearing it
                    // leaves the previous map entry because empty text is not stored.
                    valueArray[holder1.childposition] = s.toString();
                    if(!s.toString().isEmpty()){
                        newValueHashmap.put("" + rowKey, s.toString());
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
        });



        holder1.Piece.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {

                    // Mirrors the case watcher with the roles swapped: pieces × pcs rate plus any
                    // cases × case rate, so 4 pieces at 12.5 with no cases gives 50.00.
                    propiece[holder1.childposition] = editable.toString();
                    String piece = "" + holder1.Piece.getText().toString();

                    if (!piece.isEmpty()) {
                        piecehashmap.put("" + rowKey, piece);
                        System.out.println("piecehashmap----------" + String.valueOf(piecehashmap));

                        Double piecetotpric;
                        Double casevalues;
                        String case1 = holder1.Case.getText().toString();

                        if (!case1.isEmpty() || !case1.equals("")) {
                            casevalues = Double.valueOf(holder1.case_rate.getText().toString()) * Double.valueOf(case1);
                        } else {
                            casevalues = 0.0;
                        }

                        piecetotpric = (Double.valueOf(holder1.pcs_rate.getText().toString()) * Double.valueOf(piece)) + casevalues;
                        newValueHashmap.put("" + rowKey, String.format("%.2f", piecetotpric));
                        holder1.et_values_text.setText(String.format("%.2f", piecetotpric));

                    } else {
                        String cases = holder1.Case.getText().toString();
                        if (cases.isEmpty() && cases.equals("")) {
                            newValueHashmap.put("" + rowKey, "");
                            holder1.et_values_text.setText("");
                        } else {
                            Double caseValues = Double.valueOf(holder1.case_rate.getText().toString()) * Double.valueOf(cases);
                            newValueHashmap.put("" + rowKey, String.format("%.2f", caseValues));
                            holder1.et_values_text.setText(String.format("%.2f", caseValues));

                        }
                        // An empty string rather than removal, read as "0" on collapse.
                        piecehashmap.put("" + rowKey, "");
                        System.out.println("piecehashmap----------" + String.valueOf(piecehashmap));
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
        });


        holder1.case_rate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Edited rates go to both stores but do not recompute the value; the value changes
                // only when cases or pieces are edited next.
                case_rate_array[holder1.childposition] = s.toString();
                case_rate_hashmap.put("" + rowKey, s.toString());
            }
        });

        holder1.pcs_rate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                pcs_rate_array[holder1.childposition] = s.toString();
                pcs_rate_hashmap.put("" + rowKey, s.toString());
            }
        });


        holder1.mQrCodeScanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the row for getScanData, as the barcode button does.
                childscanerposition = childPosition;
                parentscanerposition = groupPosition;
                scanQR(v);
            }
        });
        return rowView;
    }

    /**
     * Both scan kinds start the same external action with request code 0 and differ only in
     * SCAN_MODE; the result is delivered to the activity, not to this method.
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
     * The Yes button opens a store search for the scanner package and does nothing when no store
     * app is present; No only dismisses. The builder's show() already displays the dialog before
     * it is returned.
     */
    private static AlertDialog showDialog(final Activity act, CharSequence title, CharSequence message, CharSequence buttonYes, CharSequence buttonNo) {
        AlertDialog.Builder downloadDialog = new AlertDialog.Builder(act);
        downloadDialog.setTitle(title);
        downloadDialog.setMessage(message);
        downloadDialog.setPositiveButton(buttonYes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                Uri uri = Uri.parse("market://search?q=pname:" + "com.google.zxing.client.android");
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
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Static, so every adapter instance shares them; they hold the group and child of the last
     * scan button pressed until the next press.
     */
    static int childscanerposition;
    static int parentscanerposition;


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Per-row view references plus the row key; one is made for each inflated row, and the
     * watchers index the arrays through its childposition.
     */
    private static class holderids {
        int childposition;
        EditText Scanner;

        ImageView mBarcodeScanner;
        Button mQrCodeScanner;
        EditText Case, Piece, SchemeQty,case_rate,pcs_rate;

        TextView proname;
        EditText et_values_text;
    }


    static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";

    @Override
    public void getScanData(String contents, String format) {
        // The slot is chosen from the last row whose scan button was clicked, using the same
        // row key as getChildView.
        proScanner[Constants.rowKey(this, parentscanerposition, childscanerposition)] = contents;
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        // Kept for insertToTable, which writes it as the category id, so it must be set before the
        // loop below.
        this.grpid=groupPosition;
        super.onGroupCollapsed(groupPosition);

        // Kept for insertToTable as the category name of every row written in this pass.
        GRPNMAE = (String) getGroup(groupPosition);
        System.out.println("GRPNMAE------" + GRPNMAE);

        int groupChild_count = getChildrenCount(groupPosition);
        System.out.println("groupChild_count-----------" + groupChild_count);

        // Reads each child's values through the same map keys getChildView used; shared fields
        // such as procode and consolid_name are overwritten on every pass and read by
        // insertToTable.
        for (int i = 0; i < groupChild_count; i++) {
            int key = Constants.rowKey(this, groupPosition, i);
            prodcaseval = casevaluehashmap.get("" + key);
            procode = procodehmap.get("" + key);
            cases = casehashmap.get("" + key);
            piecesVal = piecehashmap.get("" + key);
            value_str=newValueHashmap.get("" + key);
            schemeQty = proScheme34.get("" + key);
            scanner = proScannerText.get("" + key);
            consolid_name = prodnamehashmap.get("" + key);
            price = valuehashmap.get("" + key);
            case_rate=case_rate_hashmap.get("" + key);
            pcs_rate=pcs_rate_hashmap.get("" + key);

            // A missing or blank quantity counts as "0" so the checks below and the parsing in
            // insertToTable see a number.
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

                // The three clauses reduce to their shared part: a row is written only when its
                // case or piece text is something other than "0", so a row that has a value but no
                // quantity is skipped.
                if ((!cases.equals("0") || !piecesVal.equals("0") || !value_str.equals("0"))
                        && (!cases.equals("0") || !piecesVal.equals("0") || !prodcaseval.equals("0"))
                        && (!cases.equals("0") || !piecesVal.equals("0") || prodcaseval.equals("0"))) {
                    // The row is stored under the same key as the maps.
                    insertToTable(cases,piecesVal,prodcaseval,scanner, "" + key, price,schemeQty1,value_str,case_rate,pcs_rate);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // The maps hold entries for every group, so clearing them also drops other groups' rows
        // until those rows are drawn again; notifyDataSetChanged below rebuilds visible rows, and
        // getChildView refills their entries from the arrays.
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

        notifyDataSetChanged();
    }

    int grpid;
    private HashMap<String, String> newValueHashmap = new HashMap<>();

    String prodcaseval = "";
    String gpid = "";
    String procode = "";
    String cases = "";
    String piecesVal = "";
    String consolid_name = "";
    String price = "";
    String GRPNMAE = "";



    /**
     * Returns true only when the insert reports a positive row id. Any exception yields false.
     */
    private boolean insertToTable(String cases, String piece, String prodcaseval, String prodscaneed, String grpchild_id, String prodvalue
            , String schemeQty,String value_str,String case_rate,String pcs_rate) {
        // Reads the fields consolid_name, procode, grpid and GRPNMAE that onGroupCollapsed sets
        // for the current row, so it gives correct rows only when called from that loop.
        boolean flag = false;
        long total = 0;
        try {

            // replace any row already stored for this product in the current order
            Cursor c = db.checkPreviousprimaryproduct(grpchild_id, order_id);
            // Deleting first keeps one row per key and order, so collapsing the same group again
            // updates rows rather than duplicating them.
            if (c.getCount() > 0) {
                db.previousdatadelete(grpchild_id, order_id);
                System.out.println("Delete data----------");
            }
            c.close();

            // 2 cases × case value 12 + 3 pieces gives 27; decimals are accepted and rounded.
            total = Math.round(Double.valueOf(cases) * Double.valueOf(prodcaseval) + Double.valueOf(piece));

          cv.clear();
            cv.put("primary_dealer_id", dealer_id);

            cv.put("primary_dealer_name", dealer_name);
            cv.put("primary_product_name", consolid_name);
            cv.put("primary_cases", cases);
            cv.put("primary_pieces", piece);
            cv.put("primary_total_value", total);
            cv.put("primary_catagory_id", grpid);
            cv.put("primary_scann",prodscaneed);

            cv.put("primary_catagory_name", GRPNMAE);
            cv.put("primary_product_code", procode);
            cv.put("primary_order_id", order_id);
            cv.put("primary_current_date", current_date);
            cv.put("primary_current_time", current_time);
            cv.put("primary_grpId_childId", grpchild_id);
            cv.put("primary_pro_case_value", prodcaseval);
            cv.put("schemeQty", schemeQty);
            cv.put("primary_rate", prodvalue);
            cv.put("value_str", value_str);
            cv.put("case_rate", case_rate);
            cv.put("pcs_rate", pcs_rate);
            // Records which screen the row came from, read from a saved preference.
            cv.put("activity_name",Constants.getPrefrence(mContext, "ACTIVITY_NAME"));

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("dealer_id", dealer_id);
            jsonObject.addProperty("dealer_name", dealer_name);
            jsonObject.addProperty("proname", consolid_name);
            jsonObject.addProperty("cases", cases);
            jsonObject.addProperty("dealer_id", piece);
            jsonObject.addProperty("total_quantity", total);
            jsonObject.addProperty("dealer_id", dealer_id);

            long i = db.InsertData("Primary_Sale", cv, "id");
            if (i > 0) {
                flag = true;
                Log.e("PrimarySaleAdapter", "inserted Primary Sale");
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Problem in Insertion");
        }
        return flag;
    }
    public void OpeningSaleDataAdapter(Context applicationContext) {
    }

}
