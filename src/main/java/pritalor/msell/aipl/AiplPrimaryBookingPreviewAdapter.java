/*
 * Shows one row per product from parallel lists supplied by the caller, all indexed by the same
 * position, and lets the user delete a row. The row count comes only from the product-name list,
 * so every other list must hold at least as many entries. When the remove icon is tapped, the
 * row's database id is taken from autoIncrementIdArray at that position and deleted from the
 * "Aipl_PrimaryBooking" table. On success, the adapter relaunches AiplPrimaryBookingPreview rather
 * than editing its own lists.
 */
package pritalor.msell.aipl;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;

public class AiplPrimaryBookingPreviewAdapter extends BaseAdapter {
    private EditText prod_qty, prod_value;

    private DecimalFormat df = new DecimalFormat("#.###");
    private String current_orderid = "", enter_qty = "", value_str = "", prod_qty_str = "", retailer_id = "";

    private Context _context;
    private ArrayList<String> _productlist, _product_qty, prod_id;
    private ArrayList<String> _product_mrp, _product_value,manufacter_array;
    private DataBaseManipulate db;
    private String orderId;
    private ArrayList<Integer> autoIncrementIdArray;

    /**
     * Keeps references to the caller's lists rather than copies, so changes the caller makes to
     * them show up on the next getView.
     */
    public AiplPrimaryBookingPreviewAdapter(Context context, ArrayList<String> prod_id, ArrayList<String> product,
                                             ArrayList<String> product_qty, ArrayList<String> product_mrp, ArrayList<String> product_value,
                                             ArrayList<String> manufacter_array, String orderId, ArrayList<Integer> autoIncrementIdArray) {

        this._context = context;
        this.prod_id = prod_id;
        this._productlist = product;
        this._product_qty = product_qty;
        this._product_mrp = product_mrp;
        this._product_value = product_value;
        this.manufacter_array = manufacter_array;
        this.orderId = orderId;
        this.autoIncrementIdArray = autoIncrementIdArray;
        // Used only by the remove-button handler below.
        db = new DataBaseManipulate(context);
    }

    public int getCount() {
        return this._productlist.size();
    }

    public Object getItem(int position) {
        return this._productlist.get(position);
    }

    /**
     * The adapter's item id is the list position; the database row id used for deletion is kept
     * separately in autoIncrementIdArray.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches the row's views and travels with each recycled row view through setTag/getTag.
     */
    public static class ViewPlaceHolder {
        TextView product_name, product_manufacter, product_case, product_piece, product_value;

        private ImageView removeButton;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewPlaceHolder placeholder;
        LayoutInflater mInflater = (LayoutInflater)
                _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A row view is inflated only when the ListView has none to recycle; a recycled view
        // brings its holder along on its tag.
        if (convertView == null) {
            placeholder = new ViewPlaceHolder();
            convertView = mInflater.inflate(R.layout.balancestockpreviewlist, parent, false);

            convertView.setTag(placeholder);
        } else {
            placeholder = (ViewPlaceHolder) convertView.getTag();
        }
        placeholder.product_name = (TextView) convertView.findViewById(R.id.balance_product_name);
        placeholder.product_manufacter = (TextView) convertView.findViewById(R.id.balance_product_manufacter);
        placeholder.product_case = (TextView) convertView.findViewById(R.id.balance_product_case);
        placeholder.product_piece = (TextView) convertView.findViewById(R.id.balance_product_piece);
        placeholder.product_value = (TextView) convertView.findViewById(R.id.balance_product_value);
        placeholder.removeButton = (ImageView) convertView.findViewById(R.id.removebtn);
        placeholder.product_name.setText(_productlist.get(position));
        placeholder.product_manufacter.setText(manufacter_array.get(position));

        // The case column shows the quantity list and the piece column shows the MRP list,
        // matching the layout's view ids.
        placeholder.product_case.setText(_product_qty.get(position));
        placeholder.product_piece.setText(_product_mrp.get(position));
        placeholder.product_value.setText(_product_value.get(position));

        // A new listener replaces the old one on every bind, so a recycled row always deletes the
        // entry at the position it currently shows.
        placeholder.removeButton.setOnClickListener((v) -> {

            try {
                int table_id = autoIncrementIdArray.get(position);
                // Deletes by the "id" column using the row's auto-increment id; a result above
                // zero counts as success, and any other result leaves the screen unchanged.
                long isDelete = db.deleteProduct("Aipl_PrimaryBooking", table_id, "id");
                if (isDelete > 0) {
                    Intent intent = new Intent(_context, AiplPrimaryBookingPreview.class);
                    // With CLEAR_TOP, an existing preview instance in the back stack and anything
                    // above it are replaced, instead of a second preview being stacked.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    _context.startActivity(intent);
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        });

        return convertView;
    }

}
