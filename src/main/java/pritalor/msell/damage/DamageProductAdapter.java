/*
 * Shows damage line items in a ListView from four parallel string lists (ids, names, quantities
 * and values) and writes each quantity edit straight to the Damage_Product table. Each row's
 * quantity field has a TextWatcher that multiplies the typed quantity by the product's unit value
 * from the database. It puts the result in the row's value text, stores quantity and value under
 * the order id from the damage_orderid preference, and asks the hosting DamageProductPreview to
 * refresh its total. The remove button deletes the row's product from that order and starts a new
 * preview. The context must be a DamageProductPreview, because the watcher casts it to call
 * setTotalValue.
 */
package pritalor.msell.damage;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;

public class DamageProductAdapter extends BaseAdapter {
    /**
     * Locale.US keeps the decimal separator a dot on any device, so the stored value parses back
     * with Double.parseDouble. It allows up to three fraction digits and drops trailing zeros: for
     * example, 2 × 1.2345 = 2.469 formats as "2.469".
     */
    private DecimalFormat df = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.US));
    private String current_orderid = "", enter_qty = "", value_str = "", prod_qty_str = "",
            retailer_id = "";
    private EditText prod_value, prod_qty;
    private ArrayList<String> _productlist, _product_qty,prod_id, _product_value;
    private Context _context;
    private DataBaseManipulate db;

    /**
     * The lists are kept by reference, not copied, and must share one order. getCount uses only
     * the names list, so the other three must be at least as long. The first list feeds prod_id,
     * which the watcher uses, and the last feeds the displayed values.
     */
    public DamageProductAdapter(Context context, ArrayList<String> prod_valuearray, ArrayList<String> prod_namearray,
                                ArrayList<String> prod_qtyarray, ArrayList<String> prod_valuearray1) {
        _context = context;
        prod_id = prod_valuearray;
        _productlist = prod_namearray;
        _product_qty = prod_qtyarray;
        _product_value = prod_valuearray1;
        db = new DataBaseManipulate(_context);
    }

    @Override
    public int getCount() {
        return _productlist.size();
    }

    @Override
    public Object getItem(int position) {
        return _productlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final ViewPlaceHolder viewHolder;
        // A row is inflated only when no recycled view is passed in. A recycled row reuses the
        // holder from its tag, including the watcher attached by its previous bind.
        if (convertView == null) {
            viewHolder = new ViewPlaceHolder();
            LayoutInflater inflater = (LayoutInflater) _context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.damageproductadapterlist, parent, false);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewPlaceHolder) convertView.getTag();
        }
        viewHolder.product_name = (TextView) convertView.findViewById(R.id.damage_product_name);
        viewHolder.product_qty = (EditText) convertView.findViewById(R.id.damage_product_qty);
        viewHolder.product_value = (TextView) convertView.findViewById(R.id.damage_product_value);
        viewHolder.remove_btn = (ImageView) convertView.findViewById(R.id.damage_removebtn);
        viewHolder.product_name.setText(_productlist.get(position));
        // The row's old watcher is removed before this setText and the new one is added after it,
        // so the initial quantity does not trigger a database write.
        if (viewHolder.qty_watcher != null)
            viewHolder.product_qty.removeTextChangedListener(viewHolder.qty_watcher);
        viewHolder.product_qty.setText(_product_qty.get(position));
        viewHolder.product_value.setText(_product_value.get(position));

        // The product id comes from DamageProductPreview's static id list, not from this adapter's
        // prod_id, so that list must line up with the rows. A new preview starts only when the
        // delete removed at least one row, and any exception is printed and swallowed.
        viewHolder.remove_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String current_orderid = Constants.getPrefrence(_context, "damage_orderid");
                    String product_id = DamageProductPreview.getActivityarray(position);
                    System.out.println("productid" + product_id);
                    long row = db.deleteproductfrom_damagetable("Damage_Product", current_orderid, product_id);
                    if (row > 0) {
                        Intent i = new Intent(_context, DamageProductPreview.class);
                        _context.startActivity(i);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        final ViewPlaceHolder finalViewHolder = viewHolder;
        // A new watcher is built on every bind so that it captures the current position. It is
        // stored in the holder so the next bind of this recycled row can detach it.
        viewHolder.qty_watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ContentValues cv = new ContentValues();
                enter_qty = s.toString();
                // An emptied field counts as zero, so clearing the quantity stores a quantity of 0
                // and a value of 0.
                if (enter_qty.equals(""))
                    enter_qty = "0";
                String product_id = prod_id.get(position);
                current_orderid = Constants.getPrefrence(_context, "damage_orderid");
                // The unit value is read again from the database on every keystroke.
                String product_value = db.getproduct_value(product_id);
                double total_value;
                // If either string fails Double.parseDouble with NumberFormatException, the method
                // returns before anything is shown or stored. For example, quantity 4 with unit
                // value 1.25 gives 5.0, which is shown and stored as "5".
                try {
                    total_value = Double.parseDouble(enter_qty) * Double.parseDouble(product_value);
                } catch (NumberFormatException e) {
                    return;
                }
                String final_value = String.valueOf(df.format(total_value));
                finalViewHolder.product_value.setText(final_value);
                cv.clear();
                cv.put("damage_product_quantity", enter_qty);
                cv.put("damage_product_sale_value", final_value);
                db.UpdateDamageProduct("Damage_Product", cv, current_orderid, product_id);
                // The total is refreshed only when the text is not exactly "0". An emptied field
                // counts as "0", so clearing a row updates the database but leaves the displayed
                // total as it was.
                if (!enter_qty.equals("0")) {
                    (((DamageProductPreview) (_context))).setTotalValue();
                }
            }
        };
        viewHolder.product_qty.addTextChangedListener(viewHolder.qty_watcher);
        return convertView;
    }

    /**
     * Holds one row's views and its current quantity watcher, and is stored as the row view's tag.
     */
    public static class ViewPlaceHolder {
        TextView product_name, product_value;
        EditText product_qty;
        ImageView remove_btn;
        TextWatcher qty_watcher;
    }
}
