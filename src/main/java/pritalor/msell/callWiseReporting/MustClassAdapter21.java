/*
 * Backs a list of ChildModel products shown as editable order rows and keeps a running order total
 * on the hosting MustSale1 screen. getView binds each row's fields from its model and attaches a
 * quantity TextWatcher when the row is first inflated. That watcher locates the current product
 * through the quantity field's tag, so recycled rows update the right model. When a quantity
 * really changes, the watcher recomputes the line total, adjusts orderTotal by the difference and
 * updates the model, the row and the screen total. getAllData returns only products with a
 * quantity other than empty or "0".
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import pritalor.msell.R;

public class MustClassAdapter21 extends BaseAdapter {

    Context mCtx;
    ArrayList<ChildModel> mProductArraylist;
    /**
     * One holder object is shared by every newly inflated row through its tag. getView replaces it
     * with a recycled row's holder, and the watchers assign into it, so it reflects the row last
     * bound or edited.
     */
    ChildViewHolder childViewHolder;
    /**
     * Sum of line-total differences applied by the watchers, beginning at 0.0 regardless of totals
     * already stored in the models.
     */
    Double orderTotal = 0.0;

    /**
     * The list is kept by reference, so the watchers' quantity and total updates reach the
     * caller's list.
     */
    MustClassAdapter21(Context mCtx, ArrayList<ChildModel> mCatArraylist) {
        this.mCtx = mCtx;
        this.mProductArraylist = mCatArraylist;
        childViewHolder = new ChildViewHolder();
    }

    @Override
    public int getCount() {
        return mProductArraylist.size();
    }

    @Override
    public Object getItem(int position) {
        return mProductArraylist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChildModel prod = mProductArraylist.get(position);
        View v = convertView;
        // The watcher is attached only to freshly inflated rows; a recycled row reuses its
        // watcher, which reads the model from the tag instead of a fixed position.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = layoutInflater.inflate(R.layout.list_expenitem_must_sale, parent, false);
            childViewHolder.mQuantityEditText = (EditText) v.findViewById(R.id.et_product_quantity1);
            childViewHolder.mQuantityEditText.addTextChangedListener(new MyTextWatcher(v));
            v.setTag(childViewHolder);
        }else{
            childViewHolder = (ChildViewHolder) v.getTag();
        }
        childViewHolder.stck = (TextView) v.findViewById(R.id.callwise_product_stck);
        childViewHolder.callwise_target_data = (TextView) v.findViewById(R.id.callwise_target_data);
        childViewHolder.mProductNameTextView = (TextView) v.findViewById(R.id.callwise_product_name1);
        childViewHolder.stck = v.findViewById(R.id.callwise_product_stck);
        childViewHolder.mBasePriceTextView = (TextView) v.findViewById(R.id.callwise_product_mrp);
        childViewHolder.mQuantityEditText = (EditText) v.findViewById(R.id.et_product_quantity1);
        childViewHolder.mProductLayout = (LinearLayout) v.findViewById(R.id.main_layout_prod);
        // This tag has to be in place before the quantity setText below, since that call runs the
        // watcher and the watcher takes its model from the tag.
        childViewHolder.mQuantityEditText.setTag(prod);
        childViewHolder.imageView = (ImageView) v.findViewById(R.id.green_scheme_imageview);
        childViewHolder.imageView.setVisibility(View.GONE);
        childViewHolder.mTotalPriceEditText = (EditText) v.findViewById(R.id.et_product_value1);
        childViewHolder.mTotalPriceEditText.setFocusable(false);
        childViewHolder.proRetailerRate = (TextView) v.findViewById(R.id.callwise_product_ret_rate);

        if (prod.getProdTotalPrice() != null && !prod.getProdTotalPrice().isEmpty()) {
            childViewHolder.mTotalPriceEditText.setText(prod.getProdTotalPrice());
        } else {
            childViewHolder.mTotalPriceEditText.setText("");
        }
        // setText triggers the watcher. A quantity equal to the stored one changes nothing but the
        // row color. An empty or null quantity is read as "0", is costed at zero, and its
        // formatted total replaces the empty total text set just above.
        if (prod.getQuantity() != null && !prod.getQuantity().isEmpty()) {
            childViewHolder.mQuantityEditText.setText(prod.getQuantity());
        } else {
            childViewHolder.mQuantityEditText.setText("");
        }
        String aString = childViewHolder.mQuantityEditText.getText().toString();

        // The watcher run by the setText above has assigned mProductLayout1 for this row. The
        // color follows the same rule: yellow unless the quantity is empty or "0".
        if (!aString.equals("") && !aString.equals("0")) {
            childViewHolder.mProductLayout1.setBackgroundColor(ContextCompat.getColor(mCtx, R.color.yellow));

        } else {
            childViewHolder.mProductLayout1.setBackgroundColor(ContextCompat.getColor(mCtx, R.color.colorPrimary));

        }
        // set datas
        String prodName = prod.getProdutName();
        String type = prod.getFlag();
        String mrp = "\u20B9" + prod.getProdMrp();
        String rate = "\u20B9" + prod.getProdBasePrice();
        childViewHolder.mBasePriceTextView.setText(mrp);
        childViewHolder.proRetailerRate.setText(rate);
        // The flag "fromproducttable" selects the primary color for the outer layout; every other
        // value selects white. A null flag is not allowed here.
        if (type.equals("fromproducttable")) {
            childViewHolder.mProductLayout.setBackgroundResource(R.color.colorPrimary);
        } else {
            childViewHolder.mProductLayout.setBackgroundResource(R.color.WHITE);
        }
        // Blank or missing balance stock is displayed as "0".
        if (prod.getBalanceStock() != null && !prod.getBalanceStock().isEmpty()) {
            childViewHolder.stck.setText(prod.getBalanceStock());
        } else {
            childViewHolder.stck.setText("0");
        }
        childViewHolder.callwise_target_data.setText(prod.getFocus_target());
        childViewHolder.mProductNameTextView.setText(prodName);
        return v;
    }

    /**
     * Holds one row view. On each change it looks up that row's fields and reads the current model
     * from the quantity field's tag, so it stays correct when the row is reused for another
     * product.
     */
    private class MyTextWatcher implements TextWatcher {

        View view;

        private MyTextWatcher(View view) {

            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The US locale makes '.' the decimal point, so Double.valueOf can read the formatted
            // difference back.
            DecimalFormat df = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
            String val = s.toString();
            childViewHolder.mQuantityEditText2 = (EditText) view.findViewById(R.id.et_product_quantity1);
            childViewHolder.mTotalPriceEditText2 = (EditText) view.findViewById(R.id.et_product_value1);
            childViewHolder.mSchemeQuantityEditText2 = view.findViewById(R.id.product_schemequantity1);
            childViewHolder.mProductLayout1 = view.findViewById(R.id.main_layout_prod);
            ChildModel updatedProductQuantity = (ChildModel) childViewHolder.mQuantityEditText2.getTag();

            // Text that is empty after trimming is treated as quantity "0".
            String qty = "0";
            if (s.toString().trim().equals("")) {
                qty = "0";
            } else {
                qty = s.toString().trim();
            }
            // Any edit highlights the row, except one that clears it or sets it to "0".
            childViewHolder.mProductLayout1.setBackgroundColor(ContextCompat.getColor(mCtx, qty.equals("0") ? R.color.colorPrimary : R.color.yellow));

            // Skipping unchanged quantities keeps a rebound row from adding its total to
            // orderTotal a second time.
            if (!qty.equals(updatedProductQuantity.getQuantity())) {

                int productQuantity = Integer.parseInt(qty);
                Double prodBasePrice = Double.parseDouble(updatedProductQuantity.getProdBasePrice());
                String prevTotal = updatedProductQuantity.getProdTotalPrice();
                // Unlike the quantity, a previous total made only of spaces also counts as 0.0.
                Double totalPrice = (prevTotal == null || prevTotal.trim().isEmpty()) ? 0.0 : Double.parseDouble(prevTotal);

                // For base price "40", quantity "2" and previous total "100", the new total is 80
                // and diff is -20. orderTotal falls by 20, and the model's total becomes "80".
                Double prod_total_price = prodBasePrice * productQuantity;
                // The difference is rounded to at most two decimals before being added to
                // orderTotal.
                Double diff = Double.valueOf(df.format(prod_total_price.doubleValue() - totalPrice.doubleValue()));

                String totalValue = df.format(prod_total_price);
                // The context must be a MustSale1; its total view displays the updated sum, and
                // any other context fails the cast.
                orderTotal = orderTotal + diff;
                ((MustSale1) mCtx).mTotalValueTextview.setText(new DecimalFormat("#.##").format(orderTotal));

                // The untrimmed text is stored as the quantity, while the check above compares the
                // trimmed value.
                updatedProductQuantity.setQuantity(s.toString());
                updatedProductQuantity.setProdTotalPrice(totalValue);


                childViewHolder.mTotalPriceEditText2.setText(new DecimalFormat("#.##").format(Float.parseFloat(updatedProductQuantity.getProdTotalPrice())));
            }

        }

    }

    /**
     * getView fills the display fields; the watcher fills mProductLayout1 and the fields ending in
     * 2.
     */
    private class ChildViewHolder {
        TextView mProductNameTextView,callwise_target_data, mBasePriceTextView, stck;
        private TextView proRetailerRate;
        LinearLayout mProductLayout, mProductLayout1;
        EditText mQuantityEditText, mTotalPriceEditText, mSchemeQuantityEditText, mQuantityEditText2, mSchemeQuantityEditText2, mTotalPriceEditText2;
        ImageView imageView;
    }

    /**
     * Builds a new list of the same model objects whose quantity is neither null, empty nor
     * exactly "0". Quantities "", "0" and "4" leave only the "4" product, and "00" would pass.
     */
    public ArrayList<ChildModel> getAllData() {
        ArrayList<ChildModel> filteredArraylist = new ArrayList<>();
        for (ChildModel prd : mProductArraylist) {
            if (prd.getQuantity() != null && !prd.getQuantity().isEmpty() && !prd.getQuantity().equals("0")) {
                filteredArraylist.add(prd);
            }
        }
        return filteredArraylist;
    }


}
