/*
 * Supplies list rows for a product list, one per key of the child map, and records per-position
 * product details while binding. Each call to getView inflates a new row, shows the product name,
 * refills the quantity and value fields from position-indexed arrays, then walks the retailer's
 * product rows from the database to set the price, MRP, a blinking scheme icon and the name's
 * background. The fields pro_code, value and mrp carry the matched product's data from that walk
 * into the position-keyed maps. Because they are fields, a bind that matches no row reuses
 * whatever an earlier bind left in them.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;

public class ProductHistoryAdapter extends BaseAdapter {
    private Context _context;
    private List<String> _listDataHeader; // header titles
    // child data in format of header title, child title
    private HashMap<String, List<String>> _listDataChild;
    private DataBaseManipulate db;
    /**
     * Indexed directly by row position in getView, so a position must stay below 20000. A null
     * slot shows as an empty field.
     */
    private String[] allQuntity_edit;
    private String[] alltotalvalueedit;
    private String[] Allproscheme;
    /**
     * This and the maps below are keyed by the row position as text (row 3 is stored under "3"),
     * so binding the same position again overwrites its entry.
     */
    HashMap<String, String> mrphashmap = new HashMap<>();
    String remark = "";
    HashMap<String, String> quantityhashmap = new HashMap<>();
    HashMap<String, String> valuehashmap = new HashMap<>();
    HashMap<String, String> classificationidhashmap = new HashMap<>();
    HashMap<String, String> categoryididhashmap = new HashMap<>();
    HashMap<String, String> categorynameidhashmap = new HashMap<>();
    HashMap<String, String> procodehmap = new HashMap<>();
    HashMap<String, String> schemehashmap = new HashMap<>();
    HashMap<String, String> prodnamehashmap = new HashMap<>();
    HashMap<String, String> product_balance_qty = new HashMap<>();
    HashMap<String, String> productpricehashmap = new HashMap<>();
    private String value = "";
    private String pro_code = "";
    private String qunty = "";
    private String scheme = "";
    private String mrp = "";
    private String classificationId = "";
    private String categoryid;
    private String categoryname;
    private String retailer_id;
    DecimalFormat dc = new DecimalFormat("0.00");
    boolean inserted = false;
    String orderid;
    private String beat_id;
    private String dealer_id;

    /**
     * Keeps the order id, header list and child map, opens a database helper, and sizes the three
     * per-position text arrays before any row is bound.
     */
    public ProductHistoryAdapter(Context context, List<String> listDataHeaderlist,
                                 HashMap<String, List<String>> listChildData, String OnceGeneratedOrderId, String checkouttag) {
        this.orderid = OnceGeneratedOrderId;
        this._context = context;
        this._listDataHeader = listDataHeaderlist;
        this._listDataChild = listChildData;
        db = new DataBaseManipulate(context);
        allQuntity_edit = new String[20000];
        alltotalvalueedit = new String[20000];
        Allproscheme = new String[20000];
        Log.e("Parent size", " " + _listDataHeader.size());
        Log.e("Parent size", " " + _listDataChild.size());
        cv = new ContentValues();

    }

    @Override
    public int getCount() {
        // The row count comes from the child map, not from the header list.
        return this._listDataChild.size();
    }

    @Override
    public Object getItem(int groupPosition) {
        // Builds a list from the map's keys on each call and takes the position-th one, so which
        // product a row shows follows the HashMap's iteration order.
        return new ArrayList<>(this._listDataChild.keySet()).get(groupPosition);
    }

    @Override
    public long getItemId(int groupPosition) {

        return groupPosition;
    }

    /**
     * Holds one row's views. getView creates a fresh holder and view for each bind, so nothing in
     * it carries over between rows.
     */
    private static class ViewPlaceHolder {
        private TextView product_name;
        private TextView product_qty;
        private TextView product_price;
        private TextView mrp_value;
        private EditText prod_quantity;
        private EditText prod_value;
        private EditText prod_scheme;
        private int childposition_qty;
        private int childposition_scheme;
        private int childposition_value;
        ImageView imageview;
    }

    ContentValues cv;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final String childText = (String) getItem(position);

        ViewPlaceHolder holder = new ViewPlaceHolder();
        // a new row view is inflated on every call
        LayoutInflater inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.list_expenitem, parent, false);
        holder.product_name = (TextView) convertView.findViewById(R.id.callwise_product_name1);
        holder.mrp_value = (TextView) convertView.findViewById(R.id.callwise_product_mrp);
        holder.prod_quantity = (EditText) convertView.findViewById(R.id.et_product_quantity1);
        holder.prod_value = (EditText) convertView.findViewById(R.id.et_product_value1);
        holder.imageview = (ImageView) convertView.findViewById(R.id.green_scheme_imageview);

        holder.prod_value.setEnabled(false);
        holder.prod_value.setFocusable(false);

        // Parsing the position's text gives back the same int, so all three slots equal position.
        holder.childposition_qty = Integer.parseInt(position + "");
        holder.childposition_scheme = Integer.parseInt(position + "");
        holder.childposition_value = Integer.parseInt(position + "");

        // Refills the row from the arrays at its position, as the view itself is new on each bind.
        holder.prod_quantity.setText(allQuntity_edit[Integer.parseInt(position + "")]);
        holder.prod_value.setText(alltotalvalueedit[Integer.parseInt(position + "")]);
        holder.product_name.setText(childText);

        doNothing();

        // The retailer id is read from preferences on every bind, so a change of retailer shows up
        // on the next redraw.
        retailer_id = Constants.getPrefrence(_context, "RETAILERID");
        try {
            // A null cursor skips the product walk and goes straight to the focus check with the
            // current pro_code.
            Cursor cursor1 = db.getProductRegardingRetailer(retailer_id);
            if (cursor1 != null) {
                if (cursor1.moveToFirst()) {
                    // Only the retailer's rows of this row's product, by name, set pro_code, value,
                    // mrp and the scheme icon; the other products' rows are passed over.
                    do {
                        if (!childText.equals(cursor1.getString(cursor1.getColumnIndex("temp_pro_child_name")))) continue;
                        pro_code = cursor1.getString(cursor1.getColumnIndex("temp_pro_child_id"));
                        value = cursor1.getString(cursor1.getColumnIndex("temp_pro_baseprice"));
                        mrp = cursor1.getString(cursor1.getColumnIndex("temp_pro_mrp"));

                        // Only the number of scheme rows matters: zero hides the icon and any
                        // other count starts the blinking animation. The row view is new, so an
                        // icon hidden here does not stay hidden for the next row.
                        Cursor schemeCursor = db.getAllSchemeType(pro_code);
                        int schemeCount = schemeCursor.getCount();
                        schemeCursor.close();
                        if (schemeCount == 0) {
                            holder.imageview.setVisibility(View.INVISIBLE);

                        }
                        if (schemeCount != 0) {
                            Animation anim = AnimationUtils.loadAnimation(_context, R.anim.blinking_animation);
                            holder.imageview.startAnimation(anim);

                        }
                    } while (cursor1.moveToNext());
                }
                cursor1.close();

            }
            // Uses the pro_code left by the loop. If no retailer row was this product's, that is
            // the value kept from an earlier bind.
            Cursor focuscursor = db.getProductRetailerDate(pro_code);
            // Fewer than 3 retailer-date rows for the product gives a light green name background;
            // 2 rows give green, and 3 or more give white.
            int count = focuscursor.getCount();
            focuscursor.close();
            if (count < 3) {
                holder.product_name.setBackgroundResource(R.color.light_green);

            } else {
                holder.product_name.setBackgroundResource(R.color.WHITE);
            }
            Cursor quantityStatusCursor = db.getAddProductQuantityStatus(pro_code);
            int r32 = quantityStatusCursor.getCount();
            quantityStatusCursor.close();

            // Every position's balance quantity is stored as "0".
            qunty = "0";

            // The MRP gets a rupee sign in front, so "120.00" shows as "₹120.00".
            holder.mrp_value.setText("₹" + mrp);


            // Stores the row's details under its position. classificationId, categoryid and
            // categoryname are stored exactly as the fields stand, since this class does not
            // assign them.
            procodehmap.put(position + "", pro_code);
            prodnamehashmap.put(position + "", childText);
            product_balance_qty.put(position + "", qunty);
            productpricehashmap.put(position + "", value);
            mrphashmap.put(position + "", mrp);
            classificationidhashmap.put(position + "", classificationId);
            categoryididhashmap.put(position + "", categoryid);
            categorynameidhashmap.put(position + "", categoryname);


        } catch (Exception e) {
            e.printStackTrace();
        }


        holder.prod_quantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        return convertView;
    }

    private void doNothing() {
    }

}
