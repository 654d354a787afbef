/*
 * Backs a ListView of primary sale lines from parallel lists that share one index: product names,
 * a secondary label, case quantity, pieces, value and the database row ids in
 * autoIncrementIdArray. Each row's remove icon deletes its Primary_Sale row by id, then restarts
 * the host activity so the list is reloaded. showDialog offers a quantity edit that recomputes the
 * value from a unit price and writes both through UpdateDamageProduct, keyed on the order id
 * stored in preferences and the product id. The host context must be an Activity because the
 * remove path casts it to one.
 */
package pritalor.msell.primarySale;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;

public class JanakPrimarySalePreviewAdapter extends BaseAdapter {
    private final String orderId;
    private Context _context;
    private ArrayList<String> prod_id;
    private ArrayList<String> _productlist;
    private ArrayList<String> prod_secondary;
    private ArrayList<String> _product_qty;
    private ArrayList<String> _product_pcs, _product_value;
    /**
     * Primary_Sale row ids, stored at the same positions as _productlist; the remove icon deletes
     * by this id and not by list position.
     */
    private ArrayList<Integer> autoIncrementIdArray;
    private DataBaseManipulate db;

    /**
     * Prints up to three decimals and drops trailing zeros, for example 37.5 prints as "37.5" and
     * 10.0/3 as "3.333".
     */
    private DecimalFormat df = new DecimalFormat("#.###");
    private String current_orderid = "", enter_qty = "", value_str = "", prod_qty_str = "";
    private String retailer_id = "";
    private EditText prod_qty, prod_value;

    public JanakPrimarySalePreviewAdapter(Context c, ArrayList<String> prod_id, ArrayList<String> product_id, ArrayList<String> productQty,
                                          ArrayList<String> productSecID, ArrayList<String> _product_pcs, ArrayList<String> prodValueArrayList,
                                          String orderId, ArrayList<Integer> autoIncrementIdArray) {
        _context = c;
        this.prod_id = prod_id;
        _productlist = product_id;
        _product_qty = productQty;
        this.prod_secondary = productSecID;
        this._product_pcs = _product_pcs;
        this._product_value = prodValueArrayList;
        this.orderId = orderId;
        this.autoIncrementIdArray = autoIncrementIdArray;
        db = new DataBaseManipulate(c);

    }

    @Override
    public int getCount() {
        // The row count comes from _productlist alone. Every other parallel list must have at
        // least this many entries, or getView throws IndexOutOfBoundsException.
        return _productlist.size();
    }

    public Object getItem(int pos) {
        return _productlist.get(pos);
    }

    public long getItemId(int pos) {
        // The position doubles as the item id, so ids are not stable after the data changes.
        return pos;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewPlaceHolder viewPlaceHolder;
        // A new row gets a fresh holder stored as its tag. A recycled row reuses its holder, but
        // the views are still looked up again below on every bind.
        if (convertView == null) {
            viewPlaceHolder = new ViewPlaceHolder();
            LayoutInflater inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.primarysalepreviewlist1, parent, false);
            convertView.setTag(viewPlaceHolder);
        } else {
            viewPlaceHolder = (ViewPlaceHolder) convertView.getTag();
        }

        viewPlaceHolder.product_name = convertView.findViewById(R.id.balance_product_name);
        viewPlaceHolder.product_case = convertView.findViewById(R.id.balance_product_case);
        viewPlaceHolder.balance_product_secondary = convertView.findViewById(R.id.balance_product_secondary);
        viewPlaceHolder.product_piece = convertView.findViewById(R.id.balance_product_piece);
        viewPlaceHolder.product_value = convertView.findViewById(R.id.balance_product_value);
        viewPlaceHolder.removeButton = convertView.findViewById(R.id.removebtn);
        viewPlaceHolder.product_name.setText(_productlist.get(position));
        viewPlaceHolder.balance_product_secondary.setText(prod_secondary.get(position));
        viewPlaceHolder.product_case.setText(_product_qty.get(position));
        viewPlaceHolder.product_piece.setText(_product_pcs.get(position));
        viewPlaceHolder.product_value.setText(_product_value.get(position));

        // The listener is replaced on each bind, so the captured position always matches the row
        // currently shown in this view.
        viewPlaceHolder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    int id = autoIncrementIdArray.get(position);
                    // Deletes by the "id" column of Primary_Sale; the returned count decides
                    // whether the screen reloads.
                    long value = db.deleteProduct("Primary_Sale", id, "id");
                    // Reopens the host preview so the list is rebuilt from the database. If no row
                    // was deleted, nothing happens. Exceptions are printed and not rethrown.
                    if (value > 0) {
                        // Restarts the same activity class as the host context, which rereads the
                        // list from the database.
                        Intent intent = new Intent(_context, _context.getClass());
                        _context.startActivity(intent);
                        ((Activity) _context).finish();
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        return convertView;
    }

    public static class ViewPlaceHolder {
        TextView product_name;
        TextView product_case;
        TextView balance_product_secondary;
        TextView product_piece;
        TextView product_value;
        private ImageView removeButton;
    }

    /**
     * Opens a full-width edit dialog that is prefilled with qty. Edits recompute the value live,
     * and confirming writes quantity and value to the database.
     */
    private void showDialog(final String productId, final String productValue, String qty) {
        final Dialog dialog = new Dialog(_context, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.edit_qty_layout);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        prod_qty = dialog.findViewById(R.id.edit_qty1);
        prod_value = dialog.findViewById(R.id.edit_valu1);
        Button btn_yes = dialog.findViewById(R.id.btn_yes1);
        prod_qty.setText(qty);

        prod_qty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input counts as "0" so that parsing does not fail; non-numeric text still
                // throws NumberFormatException. For example, qty "3" with productValue "12.5"
                // gives 37.5, shown as "37.5".
                enter_qty = s.toString();
                if (enter_qty.equals("")) {
                    enter_qty = "0";
                }
                double value = Double.parseDouble(enter_qty) * Double.parseDouble(productValue);
                prod_value.setText(String.valueOf(df.format(value)));
            }
        });
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order id is read from preferences at click time rather than when the dialog
                // opens.
                current_orderid = Constants.getPrefrence(_context, "PRIMARYSALE_ORDERID");
                ContentValues cv = new ContentValues();
                value_str = prod_value.getText().toString();
                prod_qty_str = prod_qty.getText().toString();


                // If either field is empty, the dialog stays open and nothing is written.
                if (prod_qty_str.equals("") || value_str.equals("")) {
                    return;
                } else {
                    System.out.println(value_str + " \n " + prod_qty_str);
                    cv.clear();
                    cv.put("primary_cases", prod_qty_str);
                    cv.put("value_str", value_str);

                    // Writes the new case quantity and value for this order and product; a
                    // positive result counts as success.
                    long res = db.UpdateDamageProduct("Primary_Sale", cv, current_orderid, productId);

                    // The preview screen opens only on success, but the dialog is dismissed in
                    // either case.
                    if (res > 0) {
                        Intent intent = new Intent(_context, PrimarySalePreview.class);
                        _context.startActivity(intent);
                    }
                    dialog.dismiss();
                }

            }
        });
        dialog.show();
    }

}
