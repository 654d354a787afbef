/*
 * Runs an expandable list of product groups in which each child row takes a manufacture month, a
 * case count and a piece count for balance-stock entries. getChildView builds every row anew. It
 * restores typed text from arrays indexed by row key, looks up the product's code and values by
 * its name, and adds one removable line for each saved record of that row and order. The month
 * picker and the text watchers write both to those arrays and to string maps keyed by the row key.
 * Add More reads the maps to insert one record at once, while onGroupCollapsed reads them to
 * insert pending rows for the whole group and then clears most of them. Both insert paths fill the
 * shared ContentValues cv and write to the "retailerbalancestock1" table.
 */
package pritalor.msell.callWiseReporting;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.suru.myp.MonthYearPicker;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.ToastMessage;
import pritalor.msell.newcommon.Validation;

public class RetailerBalanceStockAdapter1 extends BaseExpandableListAdapter {

    String base_price = "";
    private Context mContext;
    private List<String> prodheader;
    private HashMap<String, List<String>> alldata;
    private int delete_row_db;
    /**
     * Points at the header layout of whichever group getGroupView bound last, so it changes on
     * every header bind.
     */
    private LinearLayout group_header;
    private DataBaseManipulate dm;
    /**
     * Shared by Add More and insertToTable; each fill starts with cv.clear() so no column carries
     * over from the previous insert.
     */
    private ContentValues cv;
    /**
     * Scratch values from the product lookup in getChildView; when the cursor has several rows,
     * the last row read is what remains.
     */
    private String pro_code = "", value = "", casevalue = "";
    /**
     * Typed case text per row key; an absent or null entry means no cases were entered, and Add
     * More then sends "0".
     */
    private HashMap<String, String> casehashmap = new HashMap<String, String>();
    private HashMap<String, String> procodehmap = new HashMap<String, String>();
    private HashMap<String, String> piecehashmap = new HashMap<String, String>();
    private HashMap<String, String> prodnamehashmap = new HashMap<String, String>();
    private HashMap<String, String> valuehashmap = new HashMap<String, String>();
    /**
     * Per row key, the "casevalue" column from the product lookup; onGroupCollapsed needs it
     * non-empty for its first two insert branches.
     */
    private HashMap<String, String> casevaluehashmap = new HashMap<String, String>();
    /**
     * Reset to "0" for the row on every getChildView call.
     */
    private HashMap<String, String> productStockValue = new HashMap<String, String>();
    private HashMap<String, String> basePricehashmap = new HashMap<String, String>();
    /**
     * Holds the picked "yyyy-MM" month per row key; Add More refuses to insert while the entry is
     * null.
     */
    private HashMap<String, String> manuf_date_hashmap = new HashMap<String, String>();
    private HashMap<String, String> add_more_hashmap = new HashMap<String, String>();
    /**
     * Indexed by the int row key, these keep field text across row rebuilds; unlike the maps they
     * also keep empty strings.
     */
    private String[] procase, propiece, pro_manuf_date, pro_add_more;
    /**
     * Scratch fields shared by the saved-record loop and the Add More listener; each of these
     * overwrites them before use.
     */
    String child_manuf = "", child_cases = "", child_piece = "", child_cases_value = "";
    private String dealer_id = "";
    private String order_id = "";
    /**
     * Latest balance_remove_unique_id read from the cursor, copied into the tag of the remove icon
     * for that record.
     */
    String db_unique_id = "";
    private String str_lat = "";
    private String str_lng;
    private String str_mcc_mnc_lac_cellId = "";
    private String str_address = "";
    private String strImei = "";
    /**
     * Recreated on each getChildView call, so they only ever hold the dynamic-line views of the
     * row bound most recently.
     */
    List<TextView> list_manuf_date, list_cases, list_pieces;
    List<ImageView> list_img_remove;
    private String[] arr_manuf_date, arr_cases, arr_pieces;
    private String[] arr_img_remove;
    String prodcaseval = "";
    /**
     * insertToTable reads proname and procode from these fields rather than from its arguments, so
     * callers set them for the current key first.
     */
    String gpid = "", procode = "";
    /**
     * Sent unchanged as reta_pro_beatid and reta_pro_retailerid in every insert.
     */
    String beat_id = "";
    String retailer_id = "", manuf_date = "", cases = "", piecesVal = "";
    String proname = "", price = "";
    String GRPNMAE = "";
    /**
     * onGroupCollapsed copies productStockValue into product_old_value for each key.
     */
    String balance_total_value = "", product_old_value = "";
    public int sum;
    /**
     * Set to the position of the group collapsed last.
     */
    private int grpid;


    public RetailerBalanceStockAdapter1(Context context) {

    }

    /**
     * The header list gives the group order and the data map gives each header's child names; the
     * ids and GPS strings are kept for later use, while date and order_Selected_SKUList are
     * accepted but not stored.
     */
    public RetailerBalanceStockAdapter1(Context context, List<String> header, HashMap<String, List<String>> data,
                                        String dealer_id, String order_id, String gps_lat, String gps_lng,
                                        String gps_mcc_mnc_lac_cellId, String gps_address, String gps_imei,
                                        String date, String order_Selected_SKUList) {

        this.mContext = context;
        this.alldata = data;
        this.prodheader = header;
        // Row keys are the rows' places in the whole list, so 4000 slots cover 4000 rows.
        procase = new String[4000];
        propiece = new String[4000];
        pro_manuf_date = new String[4000];
        pro_add_more = new String[4000];
        // One database helper serves every lookup, insert, update and delete for the adapter's
        // lifetime.
        dm = new DataBaseManipulate(context);
        cv = new ContentValues();
        this.dealer_id = dealer_id;
        this.order_id = order_id;
        this.str_lat = gps_lat;
        this.str_lng = gps_lng;
        this.str_mcc_mnc_lac_cellId = gps_mcc_mnc_lac_cellId;
        this.str_address = gps_address;
        this.strImei = gps_imei;


    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Children are found through the header string, so a header with no entry in the data map
        // makes get return null and the chained get throw NullPointerException.
        return this.alldata.get(this.prodheader.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are only positions within a group, so the same id appears in every group;
        // hasStableIds returns false to match.
        return childPosition;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {


        final String childText = (String) getChild(groupPosition, childPosition);
        // A new holder per bind; the listeners below capture it, so each row's listeners act only
        // on that row's views.
        holderids zholder = new holderids();
        LayoutInflater inflaterw = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is ignored and a fresh row is inflated each time, so dynamic lines added to
        // container never pile up on a recycled view; the price is that every listener and saved
        // line is rebuilt on each bind.
        convertView = inflaterw.inflate(R.layout.balance_stock_child1, parent, false);
        convertView.setTag(zholder);


        zholder.manuf_date = convertView.findViewById(R.id.pro_manuf_balance_child);
        zholder.Case = convertView.findViewById(R.id.pro_case_balance_child);
        zholder.Piece = convertView.findViewById(R.id.pro_piece_balance_child);
        zholder.background_colorLinearLayout = convertView.findViewById(R.id.hgfsuygfhj);
        zholder.proname = convertView.findViewById(R.id.proname_balance_child);
        zholder.add_more = convertView.findViewById(R.id.addmore_balance_child);
        zholder.container = convertView.findViewById(R.id.container);
        // Row key is the row's place in the whole list
        final int rowKey = Constants.rowKey(this, groupPosition, childPosition);
        // Stored in the holder so the listeners index the arrays with the same key the maps use.
        zholder.childposition = rowKey;

        // These setText calls come before the watchers are attached below, so restoring text
        // neither paints the row yellow nor writes the maps.
        zholder.manuf_date.setText(pro_manuf_date[rowKey]);
        zholder.Case.setText(procase[rowKey]);
        zholder.Piece.setText(propiece[rowKey]);


        zholder.proname.setText(childText);

        // Not focusable, so the month cannot be typed; it is only set through the picker dialog in
        // its click listener.
        zholder.manuf_date.setFocusable(false);

        list_manuf_date = new ArrayList<TextView>();
        list_cases = new ArrayList<TextView>();
        list_pieces = new ArrayList<TextView>();
        list_img_remove = new ArrayList<ImageView>();

        arr_manuf_date = new String[list_manuf_date.size()];
        arr_cases = new String[list_cases.size()];
        arr_pieces = new String[list_pieces.size()];
        arr_img_remove = new String[list_img_remove.size()];


        try {
            // Lookup by the child's display name; a do-while over the cursor leaves the fields
            // holding the last matching row.
            Cursor cval = dm.check_product_code(childText);
            if (cval != null && cval.moveToFirst()) {
                do {

                    pro_code = cval.getString(cval
                            .getColumnIndex("p_code"));
                    value = cval.getString(cval.getColumnIndex("p_value"));
                    casevalue = cval.getString(cval.getColumnIndex("casevalue"));

                } while (cval.moveToNext());
            }
            if (cval != null) {
                cval.close();
            }

            // Cached per row key so Add More and onGroupCollapsed can read the code, name and
            // values without repeating the lookup.
            procodehmap.put("" + rowKey, pro_code);
            prodnamehashmap.put("" + rowKey, childText);
            casevaluehashmap.put("" + rowKey, casevalue);
            valuehashmap.put("" + rowKey, value);

            balance_total_value = "0";
            productStockValue.put("" + rowKey, balance_total_value);
            System.out.println("productStockValue------" + productStockValue.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Saved records for this row key and order; each one becomes a removable line under the
        // inputs.
        Cursor cursor_child_view = dm.checkChildViewProduct("" + rowKey, order_id);

        if (cursor_child_view.getCount() > 0) {
            if (cursor_child_view.moveToFirst()) {
                do {
                    child_manuf = cursor_child_view.getString(cursor_child_view.getColumnIndex("balance_manuf_date"));
                    child_cases = cursor_child_view.getString(cursor_child_view.getColumnIndex("balance_cases"));
                    child_piece = cursor_child_view.getString(cursor_child_view.getColumnIndex("balance_pieces"));
                    db_unique_id = cursor_child_view.getString(cursor_child_view.getColumnIndex("balance_remove_unique_id"));

                    LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    final View addView = inflater.inflate(R.layout.balance_child_view_dynamic1, null);

                    final TextView dynamic_manuf_date = (TextView) addView.findViewById(R.id.dynamic_manuf_date);
                    final TextView dynamic_cases = (TextView) addView.findViewById(R.id.dynamic_cases);
                    final TextView dynamic_pieces = (TextView) addView.findViewById(R.id.dynamic_piece);
                    final ImageView img_remove = (ImageView) addView.findViewById(R.id.dynamic_img_remove);
                    addView.setTag(zholder);

                    list_manuf_date.add(dynamic_manuf_date);
                    list_cases.add(dynamic_cases);
                    list_pieces.add(dynamic_pieces);
                    list_img_remove.add(img_remove);

                    dynamic_manuf_date.setText(child_manuf);
                    dynamic_cases.setText(child_cases);
                    dynamic_pieces.setText(child_piece);
                    // The record's unique id rides on the icon's tag, and the remove listener
                    // passes it to the delete call.
                    img_remove.setTag(db_unique_id);

                    // Each saved record clears the input fields and nulls their map entries, so a
                    // row that already has saved lines starts empty and Add More needs a fresh
                    // month.
                    pro_manuf_date[zholder.childposition] = "";
                    zholder.manuf_date.setText(pro_manuf_date[rowKey]);
                    manuf_date_hashmap.put("" + rowKey, null);
                    procase[zholder.childposition] = "";
                    zholder.Case.setText(procase[rowKey]);
                    casehashmap.put("" + rowKey, null);
                    propiece[zholder.childposition]="";
                    zholder.Piece.setText(propiece[rowKey]);
                    piecehashmap.put("" + rowKey, null);

                    img_remove.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            String elementId = (String) img_remove.getTag();
                            // The record is matched by order id, element id and row key; the line
                            // is removed only when the delete reports a positive count, otherwise
                            // it stays and the status is printed.
                            int delete_status = dm.deleteBalnckStock_ChildData("Balance_Stock",
                                    order_id, elementId, "" + rowKey);
                            if (delete_status > 0) {
                                ((LinearLayout) addView.getParent()).removeView(addView);
                                System.out.println("deletestatus_1---------" + delete_status);
                            } else {
                                System.out.println("deletestatus_1---------" + delete_status);
                            }

                        }
                    });

                    // Saved lines stack in the row's container in cursor order.
                    zholder.container.addView(addView);

                } while (cursor_child_view.moveToNext());
            }
        } else {
            System.out.println("No Child View Items------");
        }
        cursor_child_view.close();

        zholder.manuf_date.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("SimpleDateFormat")
            @Override
            public void onClick(View v) {
                // The context is cast to RetailerBalanceStock3, so a tap throws ClassCastException
                // if the adapter was built with any other context.
                final MonthYearPicker builder = new MonthYearPicker(((RetailerBalanceStock3) mContext));
                builder.build(new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // getSelectedMonth is zero-based, hence +1; a month index of 2 gives
                        // "YYYY-3", and the parse-then-format round trip through yyyy-MM pads it
                        // to "YYYY-03".
                        String timestamp = builder.getSelectedYear() + "-" + (builder.getSelectedMonth() + 1);
                        DateFormat formatter = new SimpleDateFormat("yyyy-MM");
                        try {
                            System.out.println(formatter.format(formatter.parse(timestamp)));
                            // The array keeps the text for rebuilds, while the map entry is what
                            // Add More and onGroupCollapsed read.
                            pro_manuf_date[zholder.childposition] = formatter.format(formatter.parse(timestamp));
                            zholder.manuf_date.setText(pro_manuf_date[rowKey]);
                            manuf_date_hashmap.put("" + rowKey, formatter.format(formatter.parse(timestamp)));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }
                }, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();

            }
        });

        zholder.Case.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // The array always takes the raw text, but the map is updated only for non-empty
                // text, so clearing the field leaves the old case count in casehashmap.
                procase[zholder.childposition] = s.toString();

                String casevals = zholder.Case.getText().toString();
                {
                    // Any edit, including clearing, paints the row yellow, and the colour stays
                    // until the row is inflated again.
                    zholder.background_colorLinearLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.yellow));
                }
                if (!casevals.equals("")) {
                    casehashmap.put("" + rowKey, casevals);
                    System.out.println("casehashmap------------" + casehashmap.toString());
                }
            }
        });

        zholder.Piece.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                try {
                    // Same rule as for cases: the array gets every edit, the map only non-empty
                    // text, and the background colour is left alone.
                    propiece[zholder.childposition] = s.toString();
                    String piece = zholder.Piece.getText().toString();
                    if (!piece.equals("")) {
                        piecehashmap.put("" + rowKey, piece);
                        System.out.println("piecehashmap----------" + piecehashmap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        zholder.add_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Picking a month is the only requirement for Add More; cases, pieces and the case
                // value fall back to "0" when missing.
                child_manuf = manuf_date_hashmap.get("" + rowKey);
                if (child_manuf != null) {

                    child_cases_value = casevaluehashmap.get("" + rowKey);
                    base_price = valuehashmap.get("" + rowKey);

                    child_cases = casehashmap.get("" + rowKey);
                    child_piece = piecehashmap.get("" + rowKey);
                    proname = prodnamehashmap.get("" + rowKey);
                    // GRPNMAE and procode are set for this insert from the captured group position
                    // and row key.
                    GRPNMAE = (String) getGroup(groupPosition);
                    procode = procodehmap.get("" + rowKey);

                    if (child_cases == null) {
                        child_cases = "0";
                    }
                    if (child_piece == null) {
                        child_piece = "0";
                    }
                    if (child_cases_value == null) {
                        child_cases_value = "0";
                    }


                    try {
                        Constants.getPrefrence(mContext, "Balance_Dealer_name1");

                        cv.clear();
                        cv.put("reta_pro_dealerid", dealer_id);
                        cv.put("reta_pro_child_name", proname);
                        cv.put("reta_pro_stock_month", child_manuf);
                        // The table row gets cases as reta_pro_qty; the pieces value only appears
                        // on the line added below.
                        cv.put("reta_pro_qty", child_cases);
                        // Add More writes the group position as reta_pro_category_value, a column
                        // insertToTable does not fill.
                        cv.put("reta_pro_category_value", groupPosition);

                        cv.put("reta_pro_child_id", procode);
                        cv.put("reta_pro_order_id", order_id);
                        cv.put("reta_pro_current_date2", Validation.getDate());
                        cv.put("reta_pro_beatid", beat_id);
                        cv.put("reta_pro_retailerid", retailer_id);

                        // Only a positive status adds the line and clears the inputs; otherwise
                        // the typed values and maps stay as they were.
                        long status = dm.InsertData("retailerbalancestock1", cv, "id");

                        if (status > 0) {

                            LayoutInflater inflater = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
                            final View addView = inflater.inflate(R.layout.balance_child_view_dynamic1, null);
                            final TextView dynamic_manuf_date = (TextView) addView.findViewById(R.id.dynamic_manuf_date);
                            final TextView dynamic_cases = (TextView) addView.findViewById(R.id.dynamic_cases);
                            final TextView dynamic_pieces = (TextView) addView.findViewById(R.id.dynamic_piece);
                            final ImageView img_remove = (ImageView) addView.findViewById(R.id.dynamic_img_remove);
                            addView.setTag(zholder);

                            list_manuf_date.add(dynamic_manuf_date);
                            list_cases.add(dynamic_cases);
                            list_pieces.add(dynamic_pieces);
                            list_img_remove.add(img_remove);


                            dynamic_manuf_date.setText(child_manuf);
                            dynamic_cases.setText(child_cases);
                            dynamic_pieces.setText(child_piece);

                            // The pattern repeats minute and second with single letters before the
                            // milliseconds; at 10:05:07.042 the time part reads 10050757042.
                            String timeStamp = new SimpleDateFormat("yyyyMMddHHmmssmsSSS").format(new Date());

                            img_remove.setTag(timeStamp);

                            // The same timestamp goes to UpdateColumn for Balance_Stock and onto
                            // the icon's tag, and the remove listener sends it to the delete call
                            // as the record id.
                            dm.UpdateColumn("Balance_Stock", timeStamp);
                            img_remove.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String elementId = (String) img_remove.getTag();
                                    int delete_status = dm.deleteBalnckStock_ChildData("Balance_Stock",
                                            order_id, elementId, "" + rowKey);
                                    if (delete_status > 0) {
                                        ((LinearLayout) addView.getParent()).removeView(addView);
                                        System.out.println("deletestatus_2---------" + delete_status);
                                    } else {
                                        System.out.println("deletestatus_2---------" + delete_status);
                                    }

                                }
                            });

                            // The new line is attached under earlier ones, matching the order of
                            // saved records shown on a rebuild.
                            zholder.container.addView(addView);

                            // Clearing Case and Piece here fires their watchers, which store "" in
                            // the arrays and repaint the row yellow; the map entries are set to
                            // null explicitly because the watchers skip empty text.
                            pro_manuf_date[zholder.childposition] = "";
                            zholder.manuf_date.setText(pro_manuf_date[rowKey]);
                            manuf_date_hashmap.put("" + rowKey, null);

                            procase[zholder.childposition] = "";
                            zholder.Case.setText(procase[rowKey]);
                            casehashmap.put("" + rowKey, null);

                            propiece[zholder.childposition] = "";
                            zholder.Piece.setText(propiece[rowKey]);
                            piecehashmap.put("" + rowKey, null);

                            child_manuf = "";
                            child_cases = "";
                            child_piece = "";

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Without a picked month no insert happens and the inputs are kept.
                    ToastMessage.getInstance(mContext).showSmallMessage("Please Enter Manuf.Date");
                }

            }
        });

        System.out.println("manuf_date_hashmap-------" + manuf_date_hashmap.toString());
        System.out.println("casehashmap-------" + casehashmap.toString());
        System.out.println("piecehashmap-------" + piecehashmap.toString());

        return convertView;
    }


    @Override
    public int getChildrenCount(int groupPosition) {

        // Children are counted through the header key, with the same null rule as getChild.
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
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        String headerTitle = (String) getGroup(groupPosition);
        // Unlike child rows, headers reuse convertView and only rebind the title and icon.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.balance_stock_header, parent, false);
        }
        TextView lbl = convertView.findViewById(R.id.balance_stock_header);
        ImageView img = convertView.findViewById(R.id.balance_stock_header_image);
        group_header = convertView.findViewById(R.id.balance_stock_group_header);
        lbl.setText(headerTitle);

        // The icon follows the expanded state on every bind, so a reused header never shows a
        // stale arrow.
        if (isExpanded) {
            img.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_expand));

        } else {
            img.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_collapse));
        }

        return convertView;
    }


    @Override
    public boolean hasStableIds() {

        return false;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {

        return true;
    }

    /**
     * One holder per bound row; childposition is the key the listeners use for both the arrays and
     * the maps.
     */
    private static class holderids {

        private TextView manuf_date;
        private EditText Case;
        /**
         * Numeric row key, the row's place in the whole list, used as the array index.
         */
        private int childposition;
        private EditText Piece;
        private TextView proname;
        private ImageView add_more;
        private LinearLayout background_colorLinearLayout;
        private LinearLayout container;
    }


    @Override
    public void onGroupExpanded(int groupPosition) {

        super.onGroupExpanded(groupPosition);
    }

    /**
     * On collapse, every child of the group with unsaved input and a month is written to the table
     * before the per-row maps are cleared.
     */
    @Override
    public void onGroupCollapsed(int groupPosition) {
        grpid = groupPosition;
        super.onGroupCollapsed(groupPosition);

        boolean status = false;

        GRPNMAE = (String) getGroup(groupPosition);
        // Row keys for this group are built the same way as in getChildView.
        int count = getChildrenCount(groupPosition);

        // The loop covers every child of the group, including rows never bound, whose map entries
        // are null and become "".
        for (int i = 0; i < count; i++) {
            String key = "" + Constants.rowKey(this, groupPosition, i);
            prodcaseval = casevaluehashmap.get(key);
            procode = procodehmap.get(key);
            cases = casehashmap.get(key);
            proname = prodnamehashmap.get(key);
            piecesVal = piecehashmap.get(key);
            product_old_value = productStockValue.get(key);
            manuf_date = manuf_date_hashmap.get(key);


            // Null map entries are turned into "" so the branch tests below only need to compare
            // against "".
            if (cases == null) {
                cases = "";
            }
            if (piecesVal == null) {
                piecesVal = "";
            }
            if (prodcaseval == null) {
                prodcaseval = "";
            }
            if (manuf_date == null) {
                manuf_date = "";
            }

            // The branches are tried in order; a row with month, cases, pieces and case value all
            // filled fails the first three and is inserted by the last one.
            try {

                // Month, cases and case value with no pieces: pieces becomes "0", e.g. month
                // "YYYY-03" with 5 cases is written as 5 cases.
                if (!manuf_date.equals("") && !cases.equals("") && piecesVal.equals("") && !prodcaseval.equals("")) {

                    piecesVal = "0";

                    status = insertToTable(manuf_date, cases, piecesVal, prodcaseval, key);

                } else if (!manuf_date.equals("") && cases.equals("") && !piecesVal.equals("") && !prodcaseval.equals("")) {

                    // Only pieces were typed, so cases becomes "0", which lets insertToTable's
                    // non-empty cases check pass.
                    cases = "0";

                    status = insertToTable(manuf_date, cases, piecesVal, prodcaseval, key);

                } else if (manuf_date.equals("") && !cases.equals("") && piecesVal.equals("") && prodcaseval.equals("")) {

                    // Cases alone with no month and no case value; insertToTable needs a month, so
                    // this call writes nothing and returns false.
                    status = insertToTable(manuf_date, cases, piecesVal, prodcaseval, key);

                } else if ((manuf_date.equals("") || !cases.equals("") || !piecesVal.equals("") || prodcaseval.equals(""))
                        && (!manuf_date.equals("") || !cases.equals("") || !piecesVal.equals("") || !prodcaseval.equals(""))) {

                    // Skips rows with only a date and case value, and rows with nothing entered
                    status = insertToTable(manuf_date, cases, piecesVal, prodcaseval, key);

                }

            } catch (Exception e) {
                // A failure on one child is printed and the loop goes on to the next.
                e.printStackTrace();
            }

        }

        // status is overwritten by each insert call, so it reflects only the last child that
        // reached one.
        if (status) {

            System.out.println("value Inserted");


        }

        // manuf_date_hashmap, valuehashmap, productStockValue and the arrays are not cleared, so
        // picked months survive a collapse, and old text reappears on the next expand while
        // casehashmap and piecehashmap stay empty until the fields are edited again.
        casevaluehashmap.clear();
        procodehmap.clear();
        casehashmap.clear();
        prodnamehashmap.clear();
        piecehashmap.clear();

        // Rebinding the rows rebuilds the code, name and case-value maps for each child that
        // getChildView binds.
        this.notifyDataSetChanged();

    }

    @SuppressLint("NewApi")
    private boolean insertToTable(String manuf_date, String cases, String piecesVal, String prodcaseval, String indexValue) {
        boolean status = false;

        try {

            // Rows with empty cases or no month are never written, as Add More asks for a month;
            // callers set cases to "0" when only pieces were entered.
            if (!cases.equals("") && !manuf_date.equals("")) {
                cv.clear();
                cv.put("reta_pro_dealerid", dealer_id);
                cv.put("reta_pro_child_name", proname);
                cv.put("reta_pro_stock_month", manuf_date);
                cv.put("reta_pro_qty", cases);

                cv.put("reta_pro_child_id", procode);
                cv.put("reta_pro_order_id", order_id);
                cv.put("reta_pro_current_date2", Validation.getDate());
                cv.put("reta_pro_beatid", beat_id);
                cv.put("reta_pro_retailerid", retailer_id);

                // Any positive status counts as success; zero or negative returns false.
                long status1 = dm.InsertData("retailerbalancestock1", cv, "id");
                if (status1 > 0) {
                    status = true;
                } else {
                    status = false;
                }

            }

        } catch (Exception e) {
            // A failed insert is printed and reported as false.
            e.printStackTrace();
        }
        return status;
    }

}
