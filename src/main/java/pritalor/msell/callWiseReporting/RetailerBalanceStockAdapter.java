/*
 * Lists category names as groups and their product names as children, each child row holding a
 * pieces field, and saves the typed pieces to the retailerbalancestock table when a group
 * collapses. getChildView looks up each product's code, value, case value and category id by name
 * and stores them, with the typed pieces, in maps keyed by a row key from Constants.rowKey.
 * onGroupCollapsed walks the collapsed group's rows, copies those map entries into shared fields
 * and calls insertToTable for each row, which replaces any earlier row for the same key and order.
 * The maps are then emptied until rows are drawn again.
 */
package pritalor.msell.callWiseReporting;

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

public class RetailerBalanceStockAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private List<String> prodheader;
    private HashMap<String, List<String>> alldata;
    private LinearLayout group_header;

    String schemeQty = "";
    String schemeQty1 = "";
    /**
     * propiece keeps typed pieces by row key across redraws and collapses; getChildView puts them
     * back into the field and into piecehashmap.
     */
    private String[] procase, propiece, proScheme;
    /**
     * Values for the product getChildView is drawing, reset for each row before the lookup.
     */
    private String value = "", pro_code = "", casevalue = "", headerproid = "";
    /**
     * Per-row data keyed by the row key as a string; getChildView and the text watcher fill them,
     * onGroupCollapsed reads and then clears them.
     */
    private HashMap<String, String> casehashmap = new HashMap<String, String>(), procodehmap = new HashMap<String, String>(),
            piecehashmap = new HashMap<String, String>(), proScheme34 = new HashMap<String, String>(), prodnamehashmap = new HashMap<String, String>(),
            valuehashmap = new HashMap<String, String>(), casevaluehashmap = new HashMap<String, String>(), prodheaderids = new HashMap<String, String>();
    /**
     * Position of the group being saved; insertToTable stores this position, not the category id
     * read from the database, as retailer_catagory_id.
     */
    int grpid;

    private ContentValues cv;
    private DataBaseManipulate db;
    private String dealer_id = "", order_id = "", current_date = "", current_time = "";
    /**
     * Set for each row by onGroupCollapsed just before insertToTable reads proname, procode and
     * GRPNMAE from them, so the two must run in that order.
     */
    String prodcaseval = "", gpid = "", procode = "", cases = "", piecesVal = "", proname = "", price = "", GRPNMAE = "";

    public RetailerBalanceStockAdapter(Context context) {
    }

    public RetailerBalanceStockAdapter(Context mContext, List<String> prodheader,
                                       HashMap<String, List<String>> alldata, String dealer_id, String order_id, String current_date, String current_time) {
        this.mContext = mContext;
        this.alldata = alldata;
        this.prodheader = prodheader;

        // Indexed by the row's place in the whole list, which must stay below 4000 or the lookup
        // throws.
        this.procase = new String[4000];
        this.propiece = new String[4000];
        this.proScheme = new String[4000];

        db = new DataBaseManipulate(mContext);
        cv = new ContentValues();
        this.dealer_id = dealer_id;
        this.order_id = order_id;
        this.current_date = current_date;
        this.current_time = current_time;

    }


    @Override
    public Object getChild(int groupPosition, int childPositon) {

        // Every header must have a list in alldata, or this lookup throws.
        return this.alldata.get(this.prodheader.get(groupPosition)).get(childPositon);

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
        String headerTitle = (String) getGroup(groupPosition);

        // A passed-in group row is reused; only its text and icon change.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.primaryheader, parent, false);
        }

        TextView lblhead = (TextView) convertView.findViewById(R.id.header);

        ImageView image = (ImageView) convertView.findViewById(R.id.image);
        group_header = (LinearLayout) convertView.findViewById(R.id.groupheader);

        lblhead.setText(headerTitle);
        // Expanded groups show the collapse icon, closed ones the expand icon.
        if (isExpanded) {

            image.setImageDrawable(this.mContext.getResources().getDrawable(
                    R.drawable.collapse));

        } else {
            image.setImageDrawable(this.mContext.getResources().getDrawable(
                    R.drawable.expand));
        }

        return convertView;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, which shift if the data changes, so they are not reported as stable.
        return false;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final String childText = (String) getChild(groupPosition, childPosition);
        final holderids holder;
        // A new row is inflated on every call and convertView is never reused, so each drawn row
        // gets its own field and its own text watcher.
        holder = new holderids();
        LayoutInflater infalInflater = (LayoutInflater) this.mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = infalInflater.inflate(R.layout.retailerstocklistitem, parent, false);
        convertView.setTag(holder);

        holder.proname = (TextView) convertView.findViewById(R.id.retailer_stock_child);
        holder.Piece = (EditText) convertView.findViewById(R.id.retailer_pro_piece);
        // Key shared by the arrays and maps for this row.
        final int rowKey = Constants.rowKey(this, groupPosition, childPosition);
        holder.childposition = rowKey;
        // Restores pieces typed earlier; null shows an empty field.
        holder.Piece.setText(propiece[rowKey]);
        // Puts the remembered pieces back into the map that the last collapse cleared.
        if (propiece[holder.childposition] != null) {
            piecehashmap.put("" + rowKey, propiece[holder.childposition]);
        }
        holder.proname.setText(childText);
        try {
            // If several rows match the name, the last one wins. If none match, pro_code, value,
            // casevalue and headerproid are stored empty for this one.
            pro_code = "";
            value = "";
            casevalue = "";
            headerproid = "";
            Cursor cursor = db.check_product_code(childText);
            if (null != cursor && cursor.moveToFirst()) {
                do {
                    pro_code = cursor.getString(cursor.getColumnIndex("p_code"));
                    value = cursor.getString(cursor.getColumnIndex("p_value"));
                    casevalue = cursor.getString(cursor.getColumnIndex("casevalue"));
                    headerproid = cursor.getString(cursor.getColumnIndex("categoryid"));

                } while (cursor.moveToNext());

            }
            if (null != cursor) {
                cursor.close();
            }

            // If the lookup throws, none of these entries are written and the later save gets null
            // for this row's code, name and price.
            procodehmap.put("" + rowKey, pro_code);
            prodnamehashmap.put("" + rowKey, childText);
            casevaluehashmap.put("" + rowKey, casevalue);
            prodheaderids.put("" + rowKey, headerproid);
            valuehashmap.put("" + rowKey, value);

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Added after the setText above, so restoring a remembered value does not fire it; each
        // later edit overwrites the stored pieces.
        holder.Piece.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                try {

                    propiece[holder.childposition] = s.toString();
                    if (!s.equals("")) {
                        piecehashmap.put("" + rowKey, s.toString());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Views of one child row; only Piece and proname are set in this adapter.
     */
    private static class holderids {
        EditText Case;
        EditText Piece;
        EditText SchemeQty;
        TextView proname;

        int childposition;
    }

    @Override
    public void onGroupCollapsed(int groupId) {
        // The loop and insertToTable read this group position and name from the fields.
        grpid = groupId;
        super.onGroupCollapsed(groupId);
        GRPNMAE = (String) getGroup(grpid);
        System.out.println("GRPNMAE------" + GRPNMAE);
        int groupChild_count = getChildrenCount(grpid);
        System.out.println("groupChild_count-----------" + groupChild_count);
        // One save per child of the collapsed group, whether or not its row was ever drawn.
        for (int i = 0; i < groupChild_count; i++) {
            // Rebuilds the same key getChildView used, so the maps line up row by row.
            String key = "" + Constants.rowKey(this, grpid, i);
            prodcaseval = casevaluehashmap.get(key);
            procode = procodehmap.get(key);
            cases = casehashmap.get(key);
            piecesVal = piecehashmap.get(key);
            schemeQty = proScheme34.get(key);
            proname = prodnamehashmap.get(key);
            price = valuehashmap.get(key);


            // Missing entries become empty strings so the equals checks below cannot throw.
            if (cases == null) {
                cases = "";
            }
            if (piecesVal == null) {
                piecesVal = "";
            }
            if (prodcaseval == null) {
                prodcaseval = "";
            }

            try {
                if (schemeQty != null && !schemeQty.isEmpty()) {
                    schemeQty1 = schemeQty;
                } else {
                    schemeQty1 = schemeQty;
                }

                // cases given without pieces: store zero pieces
                if (!cases.equals("") && piecesVal.equals("") && !prodcaseval.equals("")) {
                    // For example cases 2, no pieces and case value 12 stores pieces 0 with case
                    // value 12.
                    piecesVal = "0";
                    insertToTable(cases, "0", prodcaseval, key, price, schemeQty);
                } else {
                    // Otherwise the pieces go through as typed, empty included; insertToTable then
                    // deletes any earlier row and, finding no number, stores nothing.
                    insertToTable(cases, piecesVal, prodcaseval, key, price, schemeQty1);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // getChildView refills these maps, pieces included, when the rows are drawn again.
        casevaluehashmap.clear();
        procodehmap.clear();
        casehashmap.clear();
        piecehashmap.clear();
        proScheme34.clear();
        prodnamehashmap.clear();
        valuehashmap.clear();

        // Redraws the list; rows of expanded groups refill the maps as they are drawn.
        notifyDataSetChanged();

    }

    /**
     * Deletes any stored row for this key and order, then inserts one built from the arguments and
     * the fields onGroupCollapsed set; returns true only when the insert gives a positive id.
     */
    private boolean insertToTable(String cases, String pieces, String casevalue, String grp_childid, String price, String amount) {
        try {
            boolean flag = false;
            Cursor cursor_checkprevious_detail = db.checkPreviousrRetailerStockproduct(grp_childid, order_id);
            if (cursor_checkprevious_detail.getCount() > 0) {
                // The delete runs before the pieces are checked, so clearing a row's pieces
                // removes its earlier stock row and adds none: pieces "" makes Long.valueOf throw
                // after the delete.
                db.previousRowDelete("retailerbalancestock", "retailer_grpId_childId", "retailer_order_id", grp_childid, order_id);
                System.out.println("Delete data----------");
            }
            cursor_checkprevious_detail.close();
            // throws when pieces is not a number, skipping the insert
            Long.valueOf(pieces).longValue();

            // cv is shared across calls, so it is cleared first to drop the previous row's values.
            cv.clear();
            cv.put("retailer_dealer_id", dealer_id);
            cv.put("retailer_product_name", proname);
            cv.put("retailer_pieces", pieces);
            cv.put("retailer_catagory_id", grpid);
            cv.put("retailer_catagory_name", GRPNMAE);
            cv.put("retailer_product_code", procode);
            cv.put("retailer_order_id", order_id);
            cv.put("retailer_current_date", current_date);
            cv.put("retailer_current_time", current_time);
            cv.put("retailer_grpId_childId", grp_childid);
            cv.put("retailer_pro_case_value", casevalue);

            long id = db.InsertData("retailerbalancestock", cv, "id");

            if (id > 0) {
                Log.e("PrimarySaleAdapter", "inserted Primary Sale");
                flag = true;
            }
            return flag;
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Problem in Insertion");
            return false;
        }

    }
}
