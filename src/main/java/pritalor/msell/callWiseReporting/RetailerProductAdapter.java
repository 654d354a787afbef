/*
 * Binds product rows for a list: name, price, quantity and total. A row's name is tinted blue when
 * its flag is "1" and grey otherwise. The price is written into the scheme field, and a text
 * watcher on the quantity field reads it back to compute total = price × quantity, shown to two
 * decimals. Each watcher finds its views through its own row view, so although it writes through
 * the shared holder field, it updates the row it was attached to.
 */
package pritalor.msell.callWiseReporting;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;

public class RetailerProductAdapter extends BaseAdapter {

    private Context mCtx;
    /**
     * Parallel lists indexed by row position; the price and flag lists must be at least as long as
     * the name list, since getView indexes all three by position.
     */
    private ArrayList<String> _productlist;
    private ArrayList<String> _productscheme;
    private ArrayList<String> _product_mrp;

    private ArrayList<String> mFlagArrayList;
    String test1;
    String str_basePrice;
    String productco;
    int int_quantity;
    ViewHolder holder;
    DataBaseManipulate db;

    int flag;

    public RetailerProductAdapter(Context mCtx, ArrayList<String> mProductNameArrayList, ArrayList<String> mMrpArrayList, ArrayList<String> flagArrayList) {
        this.mCtx = mCtx;
        this._productlist = mProductNameArrayList;
        this._product_mrp = mMrpArrayList;
        this.mFlagArrayList = flagArrayList;

        db = new DataBaseManipulate(mCtx);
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
    public int getItemViewType(int position) {
        return position;

    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {


        // A fresh holder is made on each call and replaced by the stored tag when a view is
        // recycled.
        holder = new ViewHolder();
        if (view == null) {
            LayoutInflater layoutInflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.retailerproductlist, parent, false);

            holder.mProductQtyEditText = view.findViewById(R.id.productretailerqty_et);
            holder.mProductTotalValueEditText = view.findViewById(R.id.productretailermtotal_et);
            holder.mProductQtyEditText.setText("");
            holder.mProductQtyEditText.setClickable(true);
            // The watcher is attached once, when the row is inflated, and stays bound to that row
            // view through recycling.
            holder.mProductQtyEditText.addTextChangedListener(new MyTextWatcher(view));
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }


        // Views are looked up again on each call so the holder fields refer to the row being
        // bound.
        holder.mProductTextView = (TextView) view.findViewById(R.id.productretaileritemname_tv);

        String productName_tv = _productlist.get(position).toString();
        test1 = _product_mrp.get(position).toString();

        if ("1".equals(mFlagArrayList.get(position))) {
            holder.mProductTextView.setBackgroundResource(R.color.blue);
        } else {
            holder.mProductTextView.setBackgroundResource(R.color.grey);
        }


        holder.mProductSchemeEditText = view.findViewById(R.id.productretailerscheme_et);
        holder.mProductQtyEditText = view.findViewById(R.id.productretailerqty_et);
        holder.mProductQtyEditText.setClickable(true);
        holder.mProductTotalValueEditText = view.findViewById(R.id.productretailermtotal_et);

        holder.mProductTextView.setText(_productlist.get(position));
        // The price goes into the scheme field, and the watcher parses that field as the unit
        // price.
        holder.mProductSchemeEditText.setText(_product_mrp.get(position));

        return view;


    }

    public static class ViewHolder {
        EditText mProductSchemeEditText;
        EditText mProductQtyEditText;
        EditText mProductTotalValueEditText;
        TextView mProductTextView;
        private int childposition_qty, childposition_scheme, childposition_value;

    }

    /**
     * Recomputes the row total on each change. For example, a price of "12.5" and a quantity "3"
     * give 37.5, shown as "37.50"; 0.1 × 3 gives 0.30000000000000004, shown as "0.30".
     * String.format uses the default locale, so the separator can be a comma.
     */
    public class MyTextWatcher implements TextWatcher {
        View view;

        public MyTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void afterTextChanged(Editable s) {

            String productqty = s.toString();
            holder.mProductQtyEditText = view.findViewById(R.id.productretailerqty_et);
            holder.mProductTotalValueEditText = view.findViewById(R.id.productretailermtotal_et);
            // Empty text counts as zero. Integer.valueOf throws on
            // non-digits or values beyond int range.
            if (productqty != null && !productqty.isEmpty())
                int_quantity = Integer.valueOf(productqty);
            else
                int_quantity = 0;


            String pro_mrp = ((EditText) view.findViewById(R.id.productretailerscheme_et)).getText().toString();
            // Double.valueOf throws NumberFormatException on an empty or non-numeric price, and
            // the exception leaves the watcher.
            double prduct_Mrp = Double.valueOf(pro_mrp);

            Double mrp = prduct_Mrp * int_quantity;
            String stringResult=String.format("%.2f", new BigDecimal(mrp));

            holder.mProductTotalValueEditText.setText(stringResult);

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        /**
         * Runs before afterTextChanged for the same edit, so the total is computed twice with the
         * same result.
         */
        @Override
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
            String productqty = s.toString();
            holder.mProductQtyEditText = view.findViewById(R.id.productretailerqty_et);
            holder.mProductTotalValueEditText = view.findViewById(R.id.productretailermtotal_et);
            if (productqty != null && !productqty.isEmpty())
                int_quantity = Integer.valueOf(productqty);
            else
                int_quantity = 0;


            String pro_mrp = ((EditText) view.findViewById(R.id.productretailerscheme_et)).getText().toString();
            double prduct_Mrp = Double.valueOf(pro_mrp);

            Double mrp = prduct_Mrp * int_quantity;
            String stringResult=String.format("%.2f", new BigDecimal(mrp));

            holder.mProductTotalValueEditText.setText(stringResult);

        }
    }

}
