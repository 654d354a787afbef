/*
 * Fills a ListView with balance-stock rows kept in parallel lists: name, manufacturer, case and
 * piece quantity, and value. Each row also has a delete button. Every list is read at the same
 * position, but the row count comes from the product-name list alone, so each other list needs at
 * least that many entries or getView throws IndexOutOfBoundsException. Deleting removes the
 * matching record from the SS_Balance_Stock table by its auto-increment id. When a record was
 * removed, it restarts the preview activity instead of changing this adapter's lists.
 */
package pritalor.msell.superstockist;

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

public class SSBalanceProductPreviewAdapter extends BaseAdapter {
    private Context _context;

    private ArrayList<String> prod_id;
    private ArrayList<String> _productlist;
    private ArrayList<String> _product_qty;
    private ArrayList<String> _product_pcs;
    private DecimalFormat df = new DecimalFormat("#.###");
    private DataBaseManipulate db;
    private String current_orderid = "";
    private String enter_qty = "";
    private EditText prod_qty;
    private EditText prod_value;
    private String value_str = "";
    private String prod_qty_str = "";
    private String orderId;
    private ArrayList<String> _product_value;
    private ArrayList<String> manufacter_array;
    /**
     * Local table ids in the same order as the display lists; the entry at a position is the
     * record deleted for that row.
     */
    private ArrayList<Integer> autoIncrementIdArray;

    private String retailer_id = "";

    public SSBalanceProductPreviewAdapter(Context context, ArrayList<String> prod_id,
                                        ArrayList<String> productList, ArrayList<String> productQty,
                                        ArrayList<String> productPcs, ArrayList<String> productValue,
                                        ArrayList<String> manufacter_array,String orderId,ArrayList<Integer> autoIncrementIdArray) {
        this._context = context;
        this.prod_id = prod_id;
        this._productlist = productList;
        this._product_qty = productQty;
        this._product_pcs = productPcs;
        this._product_value = productValue;
        this.manufacter_array = manufacter_array;
        this.orderId = orderId;
        this.autoIncrementIdArray = autoIncrementIdArray;
        // One database helper per adapter, used by every row's delete button.
        db = new DataBaseManipulate(context);

    }

    @Override
    public int getCount() {
        return _productlist.size();
    }

    @Override
    public Object getItem(int location) {
        // Returns only the product name, not the whole row.
        return _productlist.get(location);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids are not stable across changes to the lists.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewPlaceHolder viewPlaceHolder;
        View view = convertView;
        // A new row view gets a holder attached as its tag, so a recycled convertView returns the
        // same holder object.
        if (convertView == null) {
            viewPlaceHolder = new ViewPlaceHolder();
            LayoutInflater layoutInflater = (LayoutInflater)
                    _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.ssbalancestockpreviewlist, parent, false);
            view.setTag(viewPlaceHolder);
        } else {
            viewPlaceHolder = (ViewPlaceHolder) view.getTag();
        }

        // The views are looked up again on every call, whether the row is new or recycled, so the
        // holder's fields always point into the current view.
        viewPlaceHolder.product_name = (TextView) view.findViewById(R.id.balance_product_name);
        viewPlaceHolder.product_manufacter = (TextView) view.findViewById(R.id.balance_product_manufacter);
        viewPlaceHolder.product_case = (TextView) view.findViewById(R.id.balance_product_case);
        viewPlaceHolder.product_piece = (TextView) view.findViewById(R.id.balance_product_piece);
        viewPlaceHolder.product_value = (TextView) view.findViewById(R.id.balance_product_value);
        viewPlaceHolder.removeButton=(ImageView)view.findViewById(R.id.removebtn);
        viewPlaceHolder.product_name.setText(_productlist.get(position));

        viewPlaceHolder.product_manufacter.setText(manufacter_array.get(position));
        viewPlaceHolder.product_case.setText(_product_qty.get(position));
        viewPlaceHolder.product_piece.setText(_product_pcs.get(position));
        viewPlaceHolder.product_value.setText(_product_value.get(position));


        // Deletes the row from the local table and reopens the preview screen
        viewPlaceHolder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    // Reads the id by position, so it relies on autoIncrementIdArray staying
                    // aligned with _productlist.
                    int del_pos = autoIncrementIdArray.get(position);
                    // Deletes from the table named first, matching this id in the "id" column; a
                    // count above zero means a record was found and removed.
                    long delrow = db.deleteProduct("SS_Balance_Stock",del_pos,"id");
                    if(delrow > 0){
                        Intent ss=new Intent(_context,SSBalanceStockPreview.class);
                        // If a preview activity is already in the task, CLEAR_TOP finishes every
                        // activity above it before that one is brought forward.
                        ss.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        _context.startActivity(ss);
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });

        return view;
    }

    /**
     * Static so it holds no reference to the adapter; it lives as the row view's tag.
     */
    public static class ViewPlaceHolder {
        TextView product_name;
        TextView product_manufacter;
        TextView product_case;
        TextView product_piece;
        TextView product_value;
        private ImageView removeButton;
    }

}
