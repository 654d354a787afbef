/*
 * Binds the rows of a super stockist sale preview to the sssalepreviewlist layout and lets the
 * user delete a row. The caller passes parallel lists for product name, case quantity, piece
 * quantity, value, weight and database row id, all indexed by the row's position. On each bind,
 * the adapter reads the SSPRIMARYINCASE entry through DataBaseManipulate.getUrlList to decide
 * whether the piece and weight columns are shown. Tapping the remove icon deletes the matching row
 * from SS_Primary_Sale and relaunches SSSalePreview with FLAG_ACTIVITY_CLEAR_TOP. The adapter's
 * lists are left untouched.
 */
package pritalor.msell.superstockist;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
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

/**
 * An AdapterView calls getCount and getView on this adapter to build one row per product name.
 */
public class SSSalePreviewAdapter extends BaseAdapter {
    private Context _context;
    /**
     * This list sets the row count, and each of the other per-row lists must have an entry at
     * every index below its size.
     */
    private ArrayList<String> _productlist;
    /**
     * A single database helper, made in the constructor and shared by the per-bind setting lookup
     * and every delete.
     */
    private DataBaseManipulate db;
    private ArrayList<String> _product_qty;
    private ArrayList<String> _product_pcs;
    private ArrayList<String> _product_value;
    /**
     * Database keys of the SS_Primary_Sale rows, in the same order as the displayed rows.
     */
    private ArrayList<Integer> autoIncrementIdArray;
    private EditText prod_qty, prod_value;
    private String current_orderid = "", enter_qty = "", value_str = "", prod_qty_str = "", retailer_id = "";
    private ArrayList<String> prod_id, prod_weight;
    private final String orderId;
    private DecimalFormat df = new DecimalFormat("#.###");

    /**
     * The lists are stored by reference, not copied. Callers that change them must call
     * notifyDataSetChanged for the rows to redraw.
     */
    public SSSalePreviewAdapter(Context c, ArrayList<String> prod_id, ArrayList<String> productName,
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
     * For example, five product names give five rows, whatever the length of the other lists.
     */
    public int getCount() {
        return this._productlist.size();
    }

    public Object getItem(int position) {
        return this._productlist.get(position);
    }

    /**
     * Returns the position rather than a database key; the key lives in autoIncrementIdArray.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Reached through the row view's tag, so a recycled row returns the same holder instance.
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
     * Inflates only when convertView is null. After that, the child views are re-found and all
     * content, visibility and the listener are reapplied on every call, recycled or not.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        SSSalePreviewAdapter.ViewPlaceHolder viewPlaceHolder;
        if (convertView == null) {
            viewPlaceHolder = new SSSalePreviewAdapter.ViewPlaceHolder();
            LayoutInflater inflater = (LayoutInflater) _context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.sssalepreviewlist, parent,
                    false);
            // Tagging before the holder is filled is fine because its fields are assigned right
            // below on every call.
            convertView.setTag(viewPlaceHolder);
        } else
            viewPlaceHolder = (SSSalePreviewAdapter.ViewPlaceHolder) convertView.getTag();

        viewPlaceHolder.product_name = convertView.findViewById(R.id.balance_product_name);
        viewPlaceHolder.product_case = convertView.findViewById(R.id.balance_product_case);
        viewPlaceHolder.product_piece = convertView.findViewById(R.id.balance_product_piece);
        viewPlaceHolder.product_value = convertView.findViewById(R.id.balance_product_value);
        viewPlaceHolder.removeButton = convertView.findViewById(R.id.removebtn);
        viewPlaceHolder.tv_weight_quantity = convertView.findViewById(R.id.tv_weight_quantity);

        // Queried on every getView call, so a change to the stored setting takes effect on the
        // next bind without recreating the adapter.
        String data = db.getUrlList("SSPRIMARYINCASE");

        // Columns are hidden only when the value is non-empty and equals SSPRIMARYINCASE, ignoring
        // case. For example, "ssprimaryincase" hides them, while null, an empty value or "1" shows
        // them.
        if (!TextUtils.isEmpty(data) && data.equalsIgnoreCase("SSPRIMARYINCASE")) {
            viewPlaceHolder.product_piece.setVisibility(View.GONE);
            viewPlaceHolder.tv_weight_quantity.setVisibility(View.GONE);
        } else {
            // Visibility is set in both branches because row views are recycled, and a row hidden
            // on an earlier bind would otherwise stay hidden.
            viewPlaceHolder.product_piece.setVisibility(View.VISIBLE);
            viewPlaceHolder.tv_weight_quantity.setVisibility(View.VISIBLE);
        }

        viewPlaceHolder.product_name.setText(_productlist.get(position));
        viewPlaceHolder.product_case.setText(_product_qty.get(position));
        // Piece and weight text is set even while those views are gone, so those lists still need
        // an entry for every row.
        viewPlaceHolder.product_piece.setText(_product_pcs.get(position));
        viewPlaceHolder.product_value.setText(_product_value.get(position));
        viewPlaceHolder.tv_weight_quantity.setText(prod_weight.get(position));
        // A new listener is bound each time with this call's position, so a recycled icon deletes
        // the row it currently shows.
        viewPlaceHolder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    // Converts the tapped position to its key; for example, position 0 with ids
                    // [7, 9] deletes the row whose id column is 7.
                    int id = autoIncrementIdArray.get(position);
                    long j = db.deleteProduct("SS_Primary_Sale", id, "id");
                    // SSSalePreview is relaunched only when deleteProduct reports a positive
                    // result; on zero or less the screen is left as it is.
                    if (j > 0) {
                        Intent returnIntent = new Intent(_context, SSSalePreview.class);
                        // With FLAG_ACTIVITY_CLEAR_TOP, an SSSalePreview already in the task is
                        // brought to the top and the activities above it are finished, instead of
                        // another copy being stacked.
                        returnIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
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
                        Intent returnIntent = new Intent(_context, SSSalePreview.class);
                        _context.startActivity(returnIntent);
                    }
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }
}
