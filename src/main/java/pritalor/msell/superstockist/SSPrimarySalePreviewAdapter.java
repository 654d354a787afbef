/*
 * Binds the rows of a primary sale order to the primarysalepreviewlist layout and lets the user
 * delete a row. The caller passes parallel lists for product name, case quantity, piece quantity,
 * value, weight and database row id, all read with the same position index. Tapping a row's remove
 * icon deletes that row from the Primary_Sale table through DataBaseManipulate and then starts
 * PrimarySalePreview again. The adapter's own lists are never edited, so the visible list changes
 * only through the screen that is started.
 */
package pritalor.msell.superstockist;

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
import pritalor.msell.primarySale.PrimarySalePreview;

/**
 * As a BaseAdapter, it is driven by an AdapterView that calls getCount for the number of rows and
 * getView once per visible row.
 */
public class SSPrimarySalePreviewAdapter extends BaseAdapter {
    private Context _context;
    /**
     * The product name list alone sets the row count, so every other per-row list needs at least
     * as many entries, or getView throws for the missing index.
     */
    private ArrayList<String> _productlist;
    /**
     * Created once in the constructor and reused by every remove click.
     */
    private DataBaseManipulate db;
    /**
     * Case quantity, piece quantity and value strings are shown exactly as given, with no parsing
     * or formatting in getView.
     */
    private ArrayList<String> _product_qty;
    private ArrayList<String> _product_pcs;
    private ArrayList<String> _product_value;
    /**
     * Database primary keys, matched to rows by position and used as the value of the id column
     * when a row is deleted.
     */
    private ArrayList<Integer> autoIncrementIdArray;
    private EditText prod_qty, prod_value;
    private String current_orderid = "", enter_qty = "", value_str = "", prod_qty_str = "", retailer_id = "";
    private ArrayList<String> prod_id, prod_weight;
    private final String orderId;
    private DecimalFormat df = new DecimalFormat("#.###");

    /**
     * The caller's lists are kept by reference, so later changes to them appear on the next
     * getView call once the caller invokes notifyDataSetChanged.
     */
    public SSPrimarySalePreviewAdapter(Context c, ArrayList<String> prod_id, ArrayList<String> productName,
                                       ArrayList<String> quantity, ArrayList<String> pc_quantity,
                                       ArrayList<String> productValue, ArrayList<String> prod_weight,
                                       String orderId, ArrayList<Integer> IncrementId) {
        this._context = c;
        this.prod_id = prod_id;
        this._productlist = productName;
        this._product_qty = quantity;
        this._product_pcs = pc_quantity;
        this._product_value = productValue;
        this.orderId = orderId;
        this.prod_weight = prod_weight;
        this.autoIncrementIdArray = IncrementId;
        db = new DataBaseManipulate(c);
    }

    /**
     * For example, three product names give three rows even if the other lists hold more entries.
     */
    public int getCount() {
        return this._productlist.size();
    }

    public Object getItem(int position) {
        return this._productlist.get(position);
    }

    /**
     * The position itself is the item id; the database key is kept separately in
     * autoIncrementIdArray.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holder attached to each newly inflated row with setTag, so a recycled row view hands it back
     * through getTag.
     */
    public static class ViewPlaceHolder {
        private ImageView removeButton;
        TextView product_name;
        TextView product_value;
        TextView product_case;
        TextView tv_weight_quantity;
        TextView product_piece;
    }

    /**
     * Inflates a row only when no recycled view is passed in. For both new and recycled rows, the
     * child views are looked up again, and every text and the click listener are set again, so
     * nothing from the row's previous position survives.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        SSPrimarySalePreviewAdapter.ViewPlaceHolder viewPlaceHolder;
        if (convertView == null) {
            viewPlaceHolder = new SSPrimarySalePreviewAdapter.ViewPlaceHolder();
            LayoutInflater inflater = (LayoutInflater) _context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.primarysalepreviewlist, parent,
                    false);
            // The tag is set before the holder's fields are filled, which works because the fields
            // are assigned below on every call.
            convertView.setTag(viewPlaceHolder);
        } else
            viewPlaceHolder = (SSPrimarySalePreviewAdapter.ViewPlaceHolder) convertView.getTag();

        viewPlaceHolder.product_name = convertView.findViewById(R.id.balance_product_name);
        viewPlaceHolder.product_case = convertView.findViewById(R.id.balance_product_case);
        viewPlaceHolder.product_piece = convertView.findViewById(R.id.balance_product_piece);
        viewPlaceHolder.product_value = convertView.findViewById(R.id.balance_product_value);
        viewPlaceHolder.removeButton = convertView.findViewById(R.id.removebtn);
        viewPlaceHolder.tv_weight_quantity = convertView.findViewById(R.id.tv_weight_quantity);
        viewPlaceHolder.product_name.setText(_productlist.get(position));
        viewPlaceHolder.product_case.setText(_product_qty.get(position));
        viewPlaceHolder.product_piece.setText(_product_pcs.get(position));
        viewPlaceHolder.product_value.setText(_product_value.get(position));
        viewPlaceHolder.tv_weight_quantity.setText(prod_weight.get(position));
        // A fresh listener is attached on every bind and captures this call's position, so a
        // recycled remove icon acts on the row it now shows.
        viewPlaceHolder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    // Maps the tapped position to its database key; for example, position 2 with
                    // ids [14, 15, 19] deletes the row whose id is 19.
                    int id = autoIncrementIdArray.get(position);
                    long j = db.deleteProduct("Primary_Sale", id, "id");
                    // Only a positive result from deleteProduct restarts the preview. On zero or a
                    // negative value nothing else happens, and the row stays on screen.
                    if (j > 0) {
                        // Starting PrimarySalePreview is how the list gets refreshed, since this
                        // listener does not remove the entry from the adapter's lists.
                        Intent returnIntent = new Intent(_context, PrimarySalePreview.class);
                        _context.startActivity(returnIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        return convertView;
    }

    private void showDialog(final String p_id, final String p_value, String qty) {
        final Dialog dialog = new Dialog(_context, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.edit_qty_layout);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(params);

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
                enter_qty = s.toString();
                if (enter_qty.equals("")) {
                    enter_qty = "0";
                }
                double price = Double.parseDouble(enter_qty) * Double.parseDouble(p_value);
                prod_value.setText(String.valueOf(df.format(price)));
            }
        });

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                current_orderid = Constants.getPrefrence(_context, "PRIMARYSALE_ORDERID");
                ContentValues cv = new ContentValues();
                value_str = prod_value.getText().toString();
                prod_qty_str = prod_qty.getText().toString();
                if (!prod_qty_str.equals("") && !value_str.equals("")) {
                    System.out.println(value_str + " \n " + prod_qty_str);
                    cv.clear();
                    cv.put("primary_cases", prod_qty_str);
                    cv.put("value_str", value_str);

                    long l = db.UpdateDamageProduct("Primary_Sale", cv, current_orderid, p_id);
                    if (l > 0) {
                        Intent returnIntent = new Intent(_context, PrimarySalePreview.class);
                        _context.startActivity(returnIntent);
                    }
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }
}
