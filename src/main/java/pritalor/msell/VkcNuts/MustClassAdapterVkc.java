/*
 * Lists ChildModel products as editable order rows, each showing name, MRP, retailer rate, balance
 * stock, focus target, quantity and line total. getView binds a row and tags the quantity field
 * with that row's model. MyTextWatcher reads that tag when the text changes, recomputes the line
 * total as base price times quantity, and adds the difference from the old total to the running
 * orderTotal. It then writes the new running total into the hosting MustSaleVkc screen. getAllData
 * later returns the rows whose quantity is non-empty and not "0".
 */
package pritalor.msell.VkcNuts;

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
import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.callWiseReporting.ChildModel;

public class MustClassAdapterVkc extends BaseAdapter {
    ArrayList<ChildModel> mProductArraylist;
    ChildViewHolder childViewHolder;
    Context mCtx;
    /**
     * This is a running sum of the line totals, kept up to date by adding each row's change rather
     * than by summing again.
     */
    Double orderTotal = 0.0;

    /**
     * The context must be a MustSaleVkc, because the text watcher casts it to that type to show
     * the order total.
     */
    MustClassAdapterVkc(Context context, ArrayList<ChildModel> arraylist) {
        mCtx = context;
        mProductArraylist = arraylist;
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
        View mView = convertView;
        ChildModel productList = mProductArraylist.get(position);
        // The watcher is attached only when a row is inflated; a recycled view keeps its watcher,
        // which finds the current model through the tag set below.
        if (mView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mView = layoutInflater.inflate(R.layout.list_expenitem_must_sale, parent, false);
            childViewHolder.mQuantityEditText = (EditText) mView.findViewById(R.id.et_product_quantity1);
            childViewHolder.mQuantityEditText.addTextChangedListener(new MyTextWatcher(mView));
            mView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) mView.getTag();

        }

        childViewHolder.stck=(TextView)mView.findViewById(R.id.callwise_product_stck);
        childViewHolder.callwise_target_data=(TextView)mView.findViewById(R.id.callwise_target_data);
        childViewHolder.mProductNameTextView = (TextView) mView.findViewById(R.id.callwise_product_name1);
        childViewHolder.stck=(TextView)mView.findViewById(R.id.callwise_product_stck);
        childViewHolder.mBasePriceTextView = (TextView) mView.findViewById(R.id.callwise_product_mrp);
        childViewHolder.mQuantityEditText = (EditText) mView.findViewById(R.id.et_product_quantity1);
        childViewHolder.mProductLayout = mView.findViewById(R.id.main_layout_prod);
        // The tag is reset on every bind, so a watcher on a recycled view updates the model now
        // shown in that row.
        childViewHolder.mQuantityEditText.setTag(productList);
        childViewHolder.imageView = ((ImageView)mView.findViewById(R.id.green_scheme_imageview));
        childViewHolder.imageView.setVisibility(View.GONE);
        childViewHolder.mTotalPriceEditText = (EditText) mView.findViewById(R.id.et_product_value1);
        childViewHolder.mTotalPriceEditText.setFocusable(false);
        childViewHolder.proRetailerRate =(TextView) mView.findViewById(R.id.callwise_product_ret_rate);
        if (productList.getProdTotalPrice() != null && !(productList.getProdTotalPrice().isEmpty()))
            childViewHolder.mTotalPriceEditText.setText(productList.getProdTotalPrice());
        else
            childViewHolder.mTotalPriceEditText.setText("");

        // Setting the text fires the watcher; when the text equals the model's quantity, nothing
        // is recomputed. An empty quantity counts as "0", which adds 0 to the total when the row
        // total is already empty or zero.
        if (productList.getQuantity() != null && !(productList.getQuantity().isEmpty()))
            childViewHolder.mQuantityEditText.setText(productList.getQuantity());
        else
            childViewHolder.mQuantityEditText.setText("");

        String quantity = childViewHolder.mQuantityEditText.getText().toString();

        // The row is shown in the primary color when the quantity is empty or "0" and in yellow
        // otherwise, the same rule the watcher applies while typing.
        if(quantity.equals("") || quantity.equals("0"))
            childViewHolder.mProductLayout1.setBackgroundColor(ContextCompat.getColor(mCtx,R.color.colorPrimary));

        else
            childViewHolder.mProductLayout1.setBackgroundColor(ContextCompat.getColor(mCtx,R.color.yellow));


        String prodName = productList.getProdutName();
        String flag = productList.getFlag();
        String procuctmrp= "\u20b9"+productList.getProdMrp();
        String proRetailerRate= "\u20b9"+productList.getProdBasePrice();
        childViewHolder.mBasePriceTextView.setText(procuctmrp);
        childViewHolder.proRetailerRate.setText(proRetailerRate);
        // Rows flagged "fromproducttable" get the primary background; all other rows are white.
        if(flag.equals("fromproducttable")){
            childViewHolder.mProductLayout.setBackgroundResource(R.color.colorPrimary);
        }
        else{
            childViewHolder.mProductLayout.setBackgroundResource(R.color.WHITE);


        }
        // A null or empty balance stock is shown as "0".
        if (productList.getBalanceStock() != null && !(productList.getBalanceStock().isEmpty()))
            childViewHolder.stck.setText(productList.getBalanceStock());
        else
            childViewHolder.stck.setText("0");


        childViewHolder.callwise_target_data.setText(productList.getFocus_target());

        childViewHolder.mProductNameTextView.setText(prodName);

        return mView;
    }

    private class ChildViewHolder {
        EditText mQuantityEditText, mTotalPriceEditText, mSchemeQuantityEditText;
        EditText mQuantityEditText2, mTotalPriceEditText2, mSchemeQuantityEditText2;
        TextView mProductNameTextView, mBasePriceTextView;
        LinearLayout mProductLayout,mProductLayout1;
        ImageView imageView;
        TextView stck,callwise_target_data;
        private TextView proRetailerRate;
    }

    /**
     * Each watcher belongs to one inflated row view and looks up that row's fields inside it each
     * time the text changes.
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

        @Override
        public void afterTextChanged(Editable s) {
            // The "0.##" pattern keeps at most two decimals and drops trailing zeros, so 37.50
            // prints as "37.5".
            DecimalFormat dec = new DecimalFormat("0.##");
            String txt = s.toString();
            childViewHolder.mQuantityEditText2 = view.findViewById(R.id.et_product_quantity1);

            childViewHolder.mTotalPriceEditText2 = view.findViewById(R.id.et_product_value1);
            childViewHolder.mSchemeQuantityEditText2=view.findViewById(R.id.product_schemequantity1);
            childViewHolder.mProductLayout1 = view.findViewById(R.id.main_layout_prod);


            ChildModel order = (ChildModel) childViewHolder.mQuantityEditText2.getTag();

            String quantity;
            if (s.toString().trim().equals(""))
                quantity = "0";
            else
                quantity = s.toString().trim();
            childViewHolder.mProductLayout1.setBackgroundColor(ContextCompat.getColor(mCtx, quantity.equals("0") ? R.color.colorPrimary : R.color.yellow));

            // The base price must parse as a number and the quantity as an integer. For example,
            // with a base price of 12.5, an old total of "25" and a new quantity of 3, amt is
            // 37.5, netValue is 12.5, orderTotal rises by 12.5 and the model total becomes "37.5".
            if (!(quantity.equals(order.getQuantity()))) {
                int quantit = Integer.parseInt(quantity);
                Double mBp = Double.parseDouble(order.getProdBasePrice());
                Double valueBp = (order.getProdTotalPrice() == null || order.getProdTotalPrice().isEmpty()) ? 0.0 : Double.parseDouble(order.getProdTotalPrice());
                Double amt = mBp*quantit;
                // The change is rounded to two decimals before it is added, so orderTotal is a sum
                // of rounded changes.
                Double netValue = Double.valueOf(dec.format(amt-valueBp));
                String total = dec.format(amt);
                orderTotal +=netValue;
                ((MustSaleVkc) mCtx).mTotalValueTextview.setText(new DecimalFormat("#.##").format(orderTotal));
                order.setQuantity(s.toString());
                order.setProdTotalPrice(total);
                childViewHolder.mTotalPriceEditText2.setText(new DecimalFormat("#.##").format(Float.parseFloat(order.getProdTotalPrice())));
            }
        }
    }

    /**
     * Returns the adapter's own model objects whose quantity is set and not exactly "0"; a
     * quantity such as "00" is still included.
     */
    public ArrayList<ChildModel> getAllData()
    {
        ArrayList<ChildModel> selectedList=new ArrayList<>();
        for (ChildModel obj:mProductArraylist )
        {
            if (obj.getQuantity()!=null&&!obj.getQuantity().isEmpty() &&!obj.getQuantity().equals("0"))
            {
                selectedList.add(obj);
            }
        }
        return selectedList;
    }
}
