/*
 * Shows one order's products on a preview screen and lets a row be removed from the local
 * Primary_Sale table. Names, cases, pieces, values, weights and row ids arrive as parallel lists
 * that are read at the same position, so their lengths must be at least the product list's size,
 * which sets the row count. Removing a row deletes it by its auto-increment id, then relaunches
 * RajdhaniPrimarySalePreview and finishes the current activity so the list is rebuilt from the
 * database. A dialog helper edits a product's quantity, shows quantity times rate as the user
 * types, and writes both values back under the order id stored in preferences.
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

public class RajdhaniPrimarySalePreviewAdapter extends BaseAdapter {
    private Context _context;
    /**
     * The database row id for each position, used as the delete key.
     */
    private ArrayList<Integer> autoIncrementIdArray;
    private ArrayList<String> prod_id;
    private ArrayList<String> _productlist, _product_pcs, pro_weightList;
    private ArrayList<String> _product_qty;
    private ArrayList<String> _product_value;

    private DataBaseManipulate db;
    /**
     * Up to three decimals with trailing zeros dropped, so 37.50 prints as "37.5" and 0.6666 as
     * "0.667".
     */
    private DecimalFormat df = new DecimalFormat("#.###");
    private final String orderId;
    /**
     * Scratch values shared by dialog callbacks; each use of the dialog overwrites them.
     */
    private String current_orderid = "";
    private String enter_qty = "";
    private String value_str = "";
    private String prod_qty_str = "", retailer_id = "";

    /**
     * Assigned in showDialog, so they always point at the fields of the most recently opened
     * dialog.
     */
    private EditText prod_qty, prod_value;


    public RajdhaniPrimarySalePreviewAdapter(Context context, ArrayList<String> prod_id, ArrayList<String> productList, ArrayList<String> productqty, ArrayList<String> productPcs, ArrayList<String> productrate, String orderId, ArrayList<Integer> autoIncrementIdArray, ArrayList<String> pro_weightList) {

        this._context = context;
        this.prod_id = prod_id;
        this._productlist = productList;
        this._product_qty = productqty;
        this._product_pcs = productPcs;
        this._product_value = productrate;
        this.orderId = orderId;
        this.pro_weightList = pro_weightList;
        this.autoIncrementIdArray = autoIncrementIdArray;

        this.db = new DataBaseManipulate(context);

    }

    @Override
    public int getCount() {
        return this._productlist.size();
    }

    @Override
    public Object getItem(int position) {
        return this._productlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        ViewPlaceHolder viewPlaceHolder = null;
        if (view == null) {
            viewPlaceHolder = new ViewPlaceHolder();
            LayoutInflater layoutInflater = (LayoutInflater) this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.primarysalepreviewlist4, parent, false);
            view.setTag(viewPlaceHolder);
        } else
            viewPlaceHolder = (ViewPlaceHolder) view.getTag();

        viewPlaceHolder.product_name = (TextView) view.findViewById(R.id.balance_product_name);
        viewPlaceHolder.product_case = (TextView) view.findViewById(R.id.balance_product_case);
        viewPlaceHolder.product_weight = (TextView) view.findViewById(R.id.balance_product_weight);
        viewPlaceHolder.product_piece = (TextView) view.findViewById(R.id.balance_product_piece);
        viewPlaceHolder.product_value = (TextView) view.findViewById(R.id.balance_product_value);
        viewPlaceHolder.removeButton = (ImageView) view.findViewById(R.id.removebtn);

        viewPlaceHolder.product_name.setText(this._productlist.get(position));
        // The quantity list fills the case column and the pieces list fills the piece column.
        viewPlaceHolder.product_case.setText(this._product_qty.get(position));
        viewPlaceHolder.product_piece.setText(this._product_pcs.get(position));
        viewPlaceHolder.product_value.setText(this._product_value.get(position));
        viewPlaceHolder.product_weight.setText(this.pro_weightList.get(position));


        viewPlaceHolder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The delete uses the stored row id rather than the position, because
                    // positions do not identify database rows.
                    int objint = autoIncrementIdArray.get(position);
                    long count = db.deleteProduct("Primary_Sale", objint, "id");
                    // Only a delete that removed at least one row reloads the screen; a count of
                    // zero leaves the list as it is.
                    if (count > 0) {
                        // The screen is relaunched instead of notifying the adapter, because the
                        // lists held here are not changed by the delete.
                        Intent mIntent = new Intent(_context, RajdhaniPrimarySalePreview.class);
                        _context.startActivity(mIntent);
                        if (_context instanceof Activity) {
                            ((Activity) _context).finish();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return view;
    }


    /**
     * productId and ratew identify and price the product, and qty seeds the quantity field; ratew
     * must parse as a double for the live total to work.
     */
    private void showDialog(final String productId, final String ratew, String qty) {

        final Dialog Dialog = new Dialog(_context, R.style.DialogSlideAnim);
        Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Dialog.setContentView(R.layout.edit_qty_layout);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copying the current attributes keeps the values set by the dialog style; only width,
        // height and gravity are overridden below.
        lp.copyFrom(Dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;

        Dialog.getWindow().setAttributes(lp);
        prod_qty = (EditText) Dialog.findViewById(R.id.edit_qty1);
        prod_value = (EditText) Dialog.findViewById(R.id.edit_valu1);
        Button b = (Button) Dialog.findViewById(R.id.btn_yes1);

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
                enter_qty = s.toString();
                // Empty text is treated as "0", so clearing the field shows a value of 0 instead
                // of failing to parse.
                if (enter_qty.equals("")) {
                    enter_qty = "0";
                }
                // For example, a quantity of 3 at rate 12.5 gives 37.5, which is written into the
                // value field.
                double rate = Double.parseDouble(enter_qty) * Double.parseDouble(ratew);
                prod_value.setText(String.valueOf(df.format(rate)));
            }
        });

        b.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The order id is read when Save is pressed, taking the value most recently stored
                // under PRIMARYSALE_ORDERID.
                current_orderid = Constants.getPrefrence(_context, "PRIMARYSALE_ORDERID");
                ContentValues cv = new ContentValues();

                value_str = prod_value.getText().toString();
                prod_qty_str = prod_qty.getText().toString();

                // Both fields must be non-empty; otherwise nothing is written and the dialog stays
                // open.
                if (!prod_qty_str.equals("")) {
                    if (!value_str.equals("")) {
                        System.out.println(value_str + " \n " + prod_qty_str);
                        cv.clear();
                        cv.put("primary_cases", prod_qty_str);
                        cv.put("value_str", value_str);
                        // Updates the primary_cases and value_str columns of the row matched by
                        // the order id and product id.
                        long row = db.UpdateDamageProduct("Primary_Sale", cv, current_orderid, productId);
                        if (row > 0) {
                            // Opens PrimarySalePreview only when at least one row was updated.
                            Intent mIntent = new Intent(_context, PrimarySalePreview.class);
                            _context.startActivity(mIntent);
                        }
                        // Runs whether or not the update matched a row, as long as both fields had
                        // text.
                        Dialog.dismiss();
                    }
                }


            }
        });

        Dialog.show();
    }


    /**
     * Holds the row's views; getView looks them up again on every bind.
     */
    public static class ViewPlaceHolder {
        TextView product_name;
        TextView product_case;
        TextView product_piece;
        TextView product_value;
        TextView product_weight;

        private ImageView removeButton;
    }
}
