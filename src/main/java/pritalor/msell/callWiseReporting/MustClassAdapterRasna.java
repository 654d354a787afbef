/*
 * Backs the rows of a must-sale product list, with each row filled from the ChildModel at its
 * position. A row shows the product name, MRP and base price with a rupee sign, balance stock,
 * focus target, quantity and line total. Each newly inflated row gets one TextWatcher on its
 * quantity field. On a real change, the watcher recomputes the line total as quantity times base
 * price and stores both values in the model. It also adds the difference to orderTotal and shows
 * that total in the host, so the context must be a MustSaleRasna. getAllData returns the models
 * holding a quantity.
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

public class MustClassAdapterRasna extends BaseAdapter {

    Context mCtx;
    /**
     * Made once in the constructor and reused as the tag of every inflated row, so all rows share
     * this holder and its widget fields follow the row last bound or edited.
     */
    ChildViewHolder childViewHolder;
    ArrayList<ChildModel> mProductArraylist;
    /**
     * Sum of line totals kept only through the watcher's differences; it starts at 0 whatever
     * totals the models already hold.
     */
    Double orderTotal = 0.00;

     /**
      * Holds the given list itself, so edits made by the watcher are visible in that list and in
      * getAllData.
      */
     MustClassAdapterRasna(Context context, ArrayList<ChildModel> arrayList) {
        mCtx=context;
        mProductArraylist=arrayList;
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
        // Inflation and watcher attachment happen only for a fresh view; a recycled row reuses its
        // watcher, which looks up the current model from the quantity field's tag.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mCtx
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.list_expenitem_must_sale, viewGroup,
                    false);
                   childViewHolder.mQuantityEditText=(EditText) view.findViewById(R.id.et_product_quantity1);
            childViewHolder.mQuantityEditText.addTextChangedListener(new MustClassAdapterRasna.MyTextWatcher(view));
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
        // Set before the quantity text is written below, because that setText triggers the
        // watcher, which must read this row's current model.
        childViewHolder.mQuantityEditText.setTag(childModel);
        childViewHolder.imageView= (ImageView) view.findViewById(R.id.green_scheme_imageview);
        childViewHolder.imageView.setVisibility(View.GONE);
        childViewHolder.mTotalPriceEditText = (EditText) view.findViewById(R.id.et_product_value1);
        // The line total is display-only and is filled by code.
        childViewHolder.mTotalPriceEditText.setFocusable(false);
        childViewHolder.proRetailerRate = (TextView) view.findViewById(R.id.callwise_product_ret_rate);
        // Null or empty values clear the field so recycled rows drop the old product's figures.
        if (childModel.getProdTotalPrice() != null && !childModel.getProdTotalPrice().isEmpty())
        {
            childViewHolder.mTotalPriceEditText.setText(childModel.getProdTotalPrice());
        }  
        else {
            childViewHolder.mTotalPriceEditText.setText("");
        }
        if (childModel.getQuantity() != null && !childModel.getQuantity().isEmpty()){
            // Writing the text fires afterTextChanged, which also assigns mProductLayout1, the
            // field coloured a few lines further down.
            childViewHolder.mQuantityEditText.setText(childModel.getQuantity());
        }
        else {
            childViewHolder.mQuantityEditText.setText("");
        }

        final String productQuantity = childViewHolder.mQuantityEditText.getText().toString();

        // mProductLayout1 gets its value only inside the watcher, so this relies on the setText
        // calls above having run it.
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
        // The flag is compared without a null check; "fromproducttable" rows get the primary
        // colour, others white.
        if (flag.equals("fromproducttable")){
            childViewHolder.mProductLayout.setBackgroundResource(R.color.colorPrimary);
        }else{
            childViewHolder.mProductLayout.setBackgroundResource(R.color.WHITE);
        }

        String stods = childModel.getBalanceStock();
        // Missing balance stock is displayed as "0".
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
     * Tied to the single row view it was created with; widgets are looked up from that view each
     * time because the shared holder may describe another row.
     */
    private class MyTextWatcher implements TextWatcher {

        View view;
         MyTextWatcher(View givenView) {
            view = givenView;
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

            // Locale.US keeps the decimal point as '.', which Double.valueOf below needs; "0.##"
            // rounds to two decimals, e.g. 62.499 becomes "62.5".
            DecimalFormat newFormat = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
            String productQuantity = editable.toString();
            childViewHolder.mQuantityEditText2 = (EditText) view.findViewById(R.id.et_product_quantity1);
            childViewHolder.mTotalPriceEditText2 = (EditText) view.findViewById(R.id.et_product_value1);
            childViewHolder.mSchemeQuantityEditText2 = (EditText) view.findViewById(R.id.product_schemequantity1);
            childViewHolder.mProductLayout1 = (LinearLayout) view.findViewById(R.id.main_layout_prod);
            ChildModel currentPosition = (ChildModel) childViewHolder.mQuantityEditText2.getTag();
            // An empty or blank field counts as quantity "0".
            if (editable.toString().trim().equals("")) {
                productQuantity = "0";
            } else {
                productQuantity = editable.toString().trim();
            }
            childViewHolder.mProductLayout1.setBackgroundColor(ContextCompat.getColor(mCtx, productQuantity.equals("0") ? R.color.colorPrimary : R.color.yellow));
            // Both sides are normalised, so a null, empty or blank stored quantity equals "0".
            // Rebinding an empty row, where the field is "" and the model null, then skips the
            // recalculation.
            String storedQuantity = currentPosition.getQuantity() == null || currentPosition.getQuantity().trim().equals("") ? "0" : currentPosition.getQuantity().trim();
            if (!storedQuantity.equals(productQuantity)) {

                // Only whole-number text parses; "1.5" makes parseInt throw, and the model's base
                // price must be numeric text.
                int quantity = Integer.parseInt(productQuantity);
                Double basePriceDbl = Double.parseDouble(currentPosition.getProdBasePrice());
                String storedTotal = currentPosition.getProdTotalPrice();
                // Without a stored total the previous line value counts as 0, so the whole new
                // total is added.
                Double totalPrice = (storedTotal == null || storedTotal.isEmpty()) ? 0.0 : Double.parseDouble(storedTotal);
                Double totalPriceDbl = quantity * basePriceDbl;
                // Example: base price 20, stored total "40", new quantity 3 gives 60, so diff 20
                // raises orderTotal by 20.
                Double diff = Double.valueOf(newFormat.format((totalPriceDbl) - (totalPrice)));
                String calculatedPrice = newFormat.format(totalPriceDbl);
                // Apply only the change in this line's value to the running order total
                orderTotal = orderTotal + diff;


                ((MustSaleRasna)mCtx).mTotalValueTextview.setText(new DecimalFormat("#.##").format(orderTotal));
                // Saves the raw untrimmed text rather than the normalised quantity, so clearing
                // the field stores "".
                currentPosition.setQuantity(editable.toString());
                currentPosition.setProdTotalPrice(calculatedPrice);
                // Shows the stored total parsed as a float and formatted with "#.##" under the
                // default locale.
                childViewHolder.mTotalPriceEditText2.setText(new DecimalFormat("#.##").format(Float.parseFloat(currentPosition.getProdTotalPrice())));

            }

        }
    }

    /**
     * Collects the same model objects, in list order, whose quantity is not null, empty or exactly
     * "0"; "00" is kept.
     */
    public ArrayList<ChildModel> getAllData() {
        ArrayList<ChildModel> arrayList=new ArrayList<>();
        for (ChildModel childModel:mProductArraylist)
        {
            if (childModel.getQuantity() != null && !childModel.getQuantity().isEmpty() && !childModel.getQuantity().equals("0"))
                arrayList.add(childModel);
        }

        return arrayList;
    }

    private class ChildViewHolder {
        TextView mProductNameTextView, mBasePriceTextView,stck,callwise_target_data;
        private TextView proRetailerRate;
        EditText mQuantityEditText, mTotalPriceEditText,mSchemeQuantityEditText,mQuantityEditText2,mTotalPriceEditText2,mSchemeQuantityEditText2;
        LinearLayout mProductLayout,mProductLayout1;
        ImageView imageView;

    }
}
