/*
 * Backs a list of product rows for a must-sale order screen, filling each row from the ChildModel
 * at its position with name, MRP and base price behind a rupee sign, balance stock, focus target,
 * quantity and line total. A TextWatcher is attached once to each newly inflated row's quantity
 * field. When the quantity changes, it sets the line total to quantity times base price and writes
 * the quantity and total back into the model. It adds the change in that line total to orderTotal
 * and shows the result in the host, so the context must be a MustSaleDaaji. getAllData later picks
 * out the models that carry a quantity.
 */
package pritalor.msell.callWiseReporting;

import android.annotation.SuppressLint;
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

public class MustClassAdapterDaaji extends BaseAdapter {

    Context mCtx;
    /**
     * Created once in the constructor and set as the tag of every row inflated, so all rows share
     * this one holder and its fields refer to whichever row was bound or edited last.
     */
    ChildViewHolder childViewHolder;
    /**
     * Running order value, changed only by the watcher adding each line's change; it starts at 0
     * and is not built from totals already stored in the models.
     */
    Double orderTotal = 0.00;
    ArrayList<ChildModel> mProductArraylist;
    /**
     * Keeps the caller's list itself; getView reads it and the watcher mutates its elements in
     * place.
     */
    MustClassAdapterDaaji(Context mCtx, ArrayList<ChildModel> arraylist) {
        this.mCtx = mCtx;
        this.mProductArraylist = arraylist;
        childViewHolder = new ChildViewHolder();
    }

    @Override
    public int getCount() {
        return mProductArraylist.size();
    }

    @Override
    public Object getItem(int i) {
        return mProductArraylist.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ChildModel childModel = mProductArraylist.get(i);
        // A recycled row keeps the watcher attached here, which finds its model through the
        // quantity field's tag instead of by position.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mCtx
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.list_expenitem_must_sale, viewGroup,
                    false);
            childViewHolder.mQuantityEditText=(EditText) view.findViewById(R.id.et_product_quantity1);
            childViewHolder.mQuantityEditText.addTextChangedListener(new MyTextWatcher(view));
            view.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) view.getTag();
        }

        childViewHolder.stck = view.findViewById(R.id.callwise_product_stck);
        childViewHolder.callwise_target_data=view.findViewById(R.id.callwise_target_data);
        childViewHolder.mProductNameTextView = (TextView) view.findViewById(R.id.callwise_product_name1);
        childViewHolder.stck=view.findViewById(R.id.callwise_product_stck);
        childViewHolder.mBasePriceTextView=(TextView)view.findViewById(R.id.callwise_product_mrp);
        childViewHolder.mQuantityEditText=(EditText) view.findViewById(R.id.et_product_quantity1);
        childViewHolder.mProductLayout = (LinearLayout) view.findViewById(R.id.main_layout_prod);
        // Rebinding the tag on every call points the row's watcher at the model now shown, before
        // the setText calls below fire it.
        childViewHolder.mQuantityEditText.setTag(childModel);
        childViewHolder.imageView= (ImageView) view.findViewById(R.id.green_scheme_imageview);
        childViewHolder.imageView.setVisibility(View.GONE);
        childViewHolder.mTotalPriceEditText = (EditText) view.findViewById(R.id.et_product_value1);
        // Not focusable, so the line total is written only by this adapter, never typed.
        childViewHolder.mTotalPriceEditText.setFocusable(false);
        childViewHolder.proRetailerRate = (TextView) view.findViewById(R.id.callwise_product_ret_rate);
        // Empty and null values are written as "" so a recycled row does not keep the previous
        // product's text.
        if (childModel.getProdTotalPrice() != null && !childModel.getProdTotalPrice().isEmpty())
        {
            childViewHolder.mTotalPriceEditText.setText(childModel.getProdTotalPrice());
        } else {
            childViewHolder.mTotalPriceEditText.setText("");
        }
        if (childModel.getQuantity() != null && !childModel.getQuantity().isEmpty()){
            // setText runs the watcher's afterTextChanged at once, which also assigns
            // mProductLayout1 used just below.
            childViewHolder.mQuantityEditText.setText(childModel.getQuantity());
        } else {
            childViewHolder.mQuantityEditText.setText("");
        }

        final String productQuantity = childViewHolder.mQuantityEditText.getText().toString();

        // This depends on the watcher having run from the setText above, since mProductLayout1 is
        // assigned nowhere else.
        if (!productQuantity.equals("") && !productQuantity.equals("0")) {
            childViewHolder.mProductLayout1.setBackgroundColor(ContextCompat.getColor(mCtx, R.color.yellow));
        } else {
            childViewHolder.mProductLayout1.setBackgroundColor(ContextCompat.getColor(mCtx, R.color.colorPrimary));
        }

        String prodname = childModel.getProdutName();
        String flag=childModel.getFlag();
        String mMRP = ""+ "\u20B9" + childModel.getProdMrp();
        String reatlerrate = ""+ "\u20B9" + childModel.getProdBasePrice();
        childViewHolder.mBasePriceTextView.setText(mMRP);
        childViewHolder.proRetailerRate.setText(reatlerrate);
        // getFlag must not be null here; only "fromproducttable" gets the primary colour, every
        // other flag gets white.
        if (flag.equals("fromproducttable")){
            childViewHolder.mProductLayout.setBackgroundResource(R.color.colorPrimary);
        }else{
            childViewHolder.mProductLayout.setBackgroundResource(R.color.WHITE);
        }

        String stods = childModel.getBalanceStock();
        // A null or empty balance stock is shown as "0".
        if (stods != null && !stods.isEmpty())
        {
            childViewHolder.stck.setText(childModel.getBalanceStock());
        }
        else{
            childViewHolder.stck.setText("0");
        }
        String calwisedata = childModel.getFocus_target();
        childViewHolder.callwise_target_data.setText(calwisedata);
        childViewHolder.mProductNameTextView.setText(prodname);

        return view;
    }

    /**
     * One instance per inflated row; view is that row, searched again on every change because the
     * shared holder may point elsewhere.
     */
    private class MyTextWatcher implements TextWatcher {

        View view;

       MyTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @SuppressLint("SetTextI18n")
        @Override
        public void afterTextChanged(Editable editable) {

            // US symbols make the output use '.' so Double.valueOf can read it back; "0.##" keeps
            // at most two decimals, e.g. 41.666… becomes "41.67".
            DecimalFormat newFormat = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
            String productQuantity = editable.toString();
            childViewHolder.mQuantityEditText2 = (EditText) view.findViewById(R.id.et_product_quantity1);
            childViewHolder.mTotalPriceEditText2 = (EditText) view.findViewById(R.id.et_product_value1);
            childViewHolder.mSchemeQuantityEditText2 = (EditText) view.findViewById(R.id.product_schemequantity1);
            childViewHolder.mProductLayout1 = (LinearLayout) view.findViewById(R.id.main_layout_prod);
            ChildModel currentPosition = (ChildModel) childViewHolder.mQuantityEditText2.getTag();
            // Blank input is treated as quantity "0" for colouring and pricing.
            if (editable.toString().trim().equals("")) {
                productQuantity = "0";
            } else {
                productQuantity = editable.toString().trim();
            }
            childViewHolder.mProductLayout1.setBackgroundColor(ContextCompat.getColor(mCtx, productQuantity.equals("0") ? R.color.colorPrimary : R.color.yellow));
            // The normalised text is compared with the raw stored quantity. So an empty field
            // whose model quantity is null or "" still counts as a change, and the line total is
            // recalculated as 0.
            if (!productQuantity.equals(currentPosition.getQuantity())) {

                // The quantity must be whole-number text; "2.5" makes parseInt throw, and base
                // price must parse as a double.
                int quantity = Integer.parseInt(productQuantity);
                Double basePriceDbl = Double.parseDouble(currentPosition.getProdBasePrice());
                String storedTotal = currentPosition.getProdTotalPrice();
                Double totalPrice = (storedTotal == null || storedTotal.trim().isEmpty()) ? 0.0 : Double.parseDouble(storedTotal);
                Double totalPriceDbl = quantity * basePriceDbl;
                // Example: base price 12.5, stored total "25", new quantity 5 gives 62.5, so diff
                // 37.5 is added to orderTotal.
                Double diff = Double.valueOf(newFormat.format((totalPriceDbl) - (totalPrice)));
                String calculatedPrice = newFormat.format(totalPriceDbl);
                // Apply only the change in this line's value to the running order total
                orderTotal = orderTotal + diff;


                ((MustSaleDaaji)mCtx).mTotalValueTextview.setText(new DecimalFormat("#.##").format(orderTotal));
                // Stores the untrimmed raw text, not the "0"-normalised value, so a cleared field
                // leaves "" in the model.
                currentPosition.setQuantity(editable.toString());
                currentPosition.setProdTotalPrice(calculatedPrice);
                // Re-reads the stored total as a float and formats it with "#.##" in the default
                // locale.
                childViewHolder.mTotalPriceEditText2.setText(new DecimalFormat("#.##").format(Float.parseFloat(currentPosition.getProdTotalPrice())));

            }

        }
    }

    /**
     * Builds a new list of the same model objects whose quantity is not null, empty or exactly
     * "0"; text such as "00" still passes.
     */
    public ArrayList<ChildModel> getAllData()
    {
        ArrayList<ChildModel> arrayList=new ArrayList<>();
        for (ChildModel childModel:mProductArraylist)
        {
            if (childModel.getQuantity() != null
                    && !childModel.getQuantity().isEmpty() && !childModel.getQuantity().equals("0"))
                arrayList.add(childModel);
        }

        return arrayList;
    }

    private class ChildViewHolder {
        TextView mProductNameTextView, mBasePriceTextView,stck,callwise_target_data;
        private TextView proRetailerRate;
        EditText mQuantityEditText, mTotalPriceEditText,mSchemeQuantityEditText,mQuantityEditText2,mTotalPriceEditText2,mSchemeQuantityEditText2;
        ImageView imageView;
        LinearLayout mProductLayout,mProductLayout1;
    }
}
