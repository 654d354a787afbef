/*
 * Shows saved primary sale lines as a list, one row per entry in the product name list, filling
 * each row from parallel lists at the same position. Which columns appear depends on the company
 * id and the PRIMARY_IN_CASE entry, both read from DataBaseManipulate on every bind. The remove
 * button deletes the row's Primary_Sale record by its id and reopens PrimarySalePreview so the
 * list is rebuilt. showDialog edits one product's quantity, recomputing its value as quantity
 * times a unit value, and saves both to Primary_Sale.
 */
package pritalor.msell.primarySale;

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

public class PrimarySalePreviewAdapter extends BaseAdapter {
    private Context _context;
    /**
     * Drives getCount; the other lists read without a guard in getView must be at least as long,
     * while prod_scheme_qty is read inside a try block.
     */
    private final ArrayList<String> _productlist;
    private final ArrayList<String> _product_qty;
    private final ArrayList<String> _product_pcs;
    private final ArrayList<String> _product_value;
    private final ArrayList<String> prod_weight;
    private final ArrayList<String> prod_id;
    private final String orderId;
    /**
     * Primary_Sale row ids, one per position, which the remove button uses to pick the record to
     * delete.
     */
    private final ArrayList<Integer> autoIncrementIdArray;
    /**
     * Formats computed values with at most three decimal places and no trailing zeros; e.g. 37.5
     * stays 37.5 and 2.0 prints as 2.
     */
    private DecimalFormat df = new DecimalFormat("#.###");
    private DataBaseManipulate db;
    /**
     * Dialog fields, reassigned each time showDialog runs; the watcher and the button handler read
     * them through these fields.
     */
    private EditText prod_qty;
    private EditText prod_value;
    /**
     * current_orderid, enter_qty, value_str and prod_qty_str are overwritten by the dialog
     * handlers before they are read, so their starting values do not matter.
     */
    private String current_orderid = "";
    private String enter_qty = "";
    private String value_str = "";
    private String prod_qty_str = "";
    private String retailer_id = "";
    private ArrayList<String> prod_scheme_qty;
    private ArrayList<String> prod_case_rate;

    public PrimarySalePreviewAdapter(Context context, ArrayList<String> prod_id,
                                     ArrayList<String> _productlist, ArrayList<String> _product_qty,
                                     ArrayList<String> _product_pcs, ArrayList<String> _product_value, ArrayList<String> prod_weight, String orderId,
                                     ArrayList<Integer> autoIncrementIdArray,
                                     ArrayList<String> prod_scheme_qty, ArrayList<String> prod_case_rate) {

        this._context = context;
        this.prod_id = prod_id;
        this._productlist = _productlist;
        this._product_qty = _product_qty;
        this._product_pcs = _product_pcs;
        this._product_value = _product_value;
        this.prod_weight = prod_weight;
        this.orderId = orderId;
        this.autoIncrementIdArray = autoIncrementIdArray;
        this.prod_scheme_qty = prod_scheme_qty;
        this.prod_case_rate = prod_case_rate;
        // One database helper per adapter, queried for company settings on each getView call.
        db = new DataBaseManipulate(context);
    }

    public int getCount() {

        return _productlist.size();
    }

    public Object getItem(int position) {

        return _productlist.get(position);
    }

    public long getItemId(int position) {

        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewPlaceHolder _viewPlaceHolder = null;
        View rowView = convertView;

        // A placeholder is created and tagged only on inflation; all views are still looked up
        // again below on every bind.
        if (convertView == null) {

            _viewPlaceHolder = new ViewPlaceHolder();

            LayoutInflater inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.primarysalepreviewlist, parent, false);
            rowView.setTag(_viewPlaceHolder);
        } else {
            _viewPlaceHolder = (ViewPlaceHolder) convertView.getTag();
        }

        _viewPlaceHolder.product_name = (TextView) rowView.findViewById(R.id.balance_product_name);
        _viewPlaceHolder.product_case = (TextView) rowView.findViewById(R.id.balance_product_case);
        _viewPlaceHolder.product_piece = (TextView) rowView.findViewById(R.id.balance_product_piece);
        _viewPlaceHolder.product_value = (TextView) rowView.findViewById(R.id.balance_product_value);
        _viewPlaceHolder.removeButton = (ImageView) rowView.findViewById(R.id.removebtn);
        _viewPlaceHolder.tv_weight_quantity = (TextView) rowView.findViewById(R.id.tv_weight_quantity);
        _viewPlaceHolder.tv_scheme_Qty = (TextView) rowView.findViewById(R.id.tv_scheme_Qty);

        _viewPlaceHolder.product_name.setText(_productlist.get(position));
        _viewPlaceHolder.product_case.setText(_product_qty.get(position));
        _viewPlaceHolder.product_piece.setText(_product_pcs.get(position));
        _viewPlaceHolder.product_value.setText(_product_value.get(position));
        _viewPlaceHolder.tv_weight_quantity.setText(prod_weight.get(position));
        // A null or short scheme list is tolerated: the exception is logged and the text view
        // is cleared.
        try {

            _viewPlaceHolder.tv_scheme_Qty.setText(prod_scheme_qty.get(position));

        } catch (Exception e) {

            e.printStackTrace();
            _viewPlaceHolder.tv_scheme_Qty.setText("");

        }


        // The company id is compared with fixed literal ids; for "62" the case column is hidden.
        if (db.getCompanyId().equals("62")) {

            _viewPlaceHolder.product_case.setVisibility(View.GONE);

        }

        // Only "52" shows the scheme column; any other id shows the weight column and hides both
        // the scheme column and the remove button, though the PRIMARY_IN_CASE branch below can
        // show the button again.
        if (db.getCompanyId().equals("52")) {

            _viewPlaceHolder.tv_weight_quantity.setVisibility(View.GONE);
            _viewPlaceHolder.tv_scheme_Qty.setVisibility(View.VISIBLE);

        } else {

            _viewPlaceHolder.tv_weight_quantity.setVisibility(View.VISIBLE);
            _viewPlaceHolder.tv_scheme_Qty.setVisibility(View.GONE);
            _viewPlaceHolder.removeButton.setVisibility(View.GONE);
        }

        String checkPrimaryInCase = db.getUrlList("PRIMARY_IN_CASE");

        // A non-empty PRIMARY_IN_CASE value switches to case mode: pieces are hidden, the remove
        // button and the weight column are shown, and the weight column carries the case rate;
        // e.g. company "62" in case mode shows name, value and case rate plus the remove button.
        if (!TextUtils.isEmpty(checkPrimaryInCase) || !checkPrimaryInCase.equals("")) {

            _viewPlaceHolder.product_piece.setVisibility(View.GONE);
            _viewPlaceHolder.tv_weight_quantity.setVisibility(View.VISIBLE);
            _viewPlaceHolder.removeButton.setVisibility(View.VISIBLE);
            // Login company "251" hides that column again, so prod_case_rate is read only for
            // other logins.
            if (Constants.getPrefrence(_context, "Login_company_id").equalsIgnoreCase("251")) {

                _viewPlaceHolder.tv_weight_quantity.setVisibility(View.GONE);

            } else {

                _viewPlaceHolder.tv_weight_quantity.setText(prod_case_rate.get(position));
            }

        }

        // A new listener is set on every bind, replacing the one from the row's previous position.
        rowView.findViewById(R.id.removebtn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try {

                    int getRowID = autoIncrementIdArray.get(position);
                    long del = db.deleteProduct("Primary_Sale", getRowID, "id");
                    // Only a positive delete count reopens the preview; CLEAR_TOP clears any
                    // activities above an existing PrimarySalePreview in the task.
                    if (del > 0) {

                        // reopen the preview so the list reflects the deletion
                        Intent in = new Intent(_context, PrimarySalePreview.class);
                        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        _context.startActivity(in);

                    }

                } catch (Exception e) {

                    // A failed lookup or delete is only logged, and the list stays as it was.
                    e.printStackTrace();

                }

            }

        });

        return rowView;
    }

    /**
     * Opens a full-width, centred dialog for one product's quantity; prodValue is the per-unit
     * value used to recompute the line value while the quantity is typed.
     */
    private void showDialog(final String prod_id, final String prodValue, String quantity) {

        final Dialog dialog = new Dialog(_context, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.edit_qty_layout);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.FILL_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);

        prod_qty = (EditText) dialog.findViewById(R.id.edit_qty1);
        prod_value = (EditText) dialog.findViewById(R.id.edit_valu1);
        Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes1);
        prod_qty.setText(quantity);

        prod_qty.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                enter_qty = s.toString();
                // An empty quantity counts as 0, so clearing the field shows a value of 0; e.g.
                // quantity 3 with unit value 12.5 shows 37.5.
                if (enter_qty.equals("")) {

                    enter_qty = "0";

                }
                double Pricevalue = Double.parseDouble(enter_qty) * Double.parseDouble(prodValue);
                prod_value.setText(String.valueOf(df.format(Pricevalue)));
            }
        });

        btn_yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                current_orderid = Constants.getPrefrence(_context, "PRIMARYSALE_ORDERID");
                ContentValues con = new ContentValues();
                value_str = prod_value.getText().toString();
                prod_qty_str = prod_qty.getText().toString();
                // If either field is empty the click does nothing and the dialog stays open.
                if (prod_qty_str.equals("")) {

                } else if (value_str.equals("")) {

                } else {

                    System.out.println(value_str + " \n " + prod_qty_str);
                    con.clear();
                    con.put("primary_cases", prod_qty_str);
                    con.put("value_str", value_str);
                    // The row is matched by the order id saved in preferences together with the
                    // product id, and its case count and value are overwritten.
                    long Ins = db.UpdateDamageProduct("Primary_Sale", con, current_orderid, prod_id);
                    if (Ins > 0) {

                        Intent draftIntent = new Intent(_context, PrimarySalePreview.class);
                        _context.startActivity(draftIntent);

                    }

                    // The dialog closes after any attempted save, whether or not a row was
                    // updated; the preview is restarted only when one was.
                    dialog.dismiss();

                }

            }
        });
        dialog.show();
    }

    /**
     * Cached row views; the object is stored as the row's tag, but getView looks each view up
     * again anyway.
     */
    public static class ViewPlaceHolder {

        TextView product_name;
        TextView product_case;
        TextView product_piece;
        TextView product_value;
        private ImageView removeButton;
        TextView tv_weight_quantity;
        TextView tv_scheme_Qty;
    }
}
