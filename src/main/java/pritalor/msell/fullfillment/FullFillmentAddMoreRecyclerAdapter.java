package pritalor.msell.fullfillment;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import pritalor.msell.R;

/**
 * Lists the products that can be added to a fulfilment. The pieces typed for a product, and their
 * value at the product's rate, are written back into the model, where the caller reads them; a
 * product nobody ordered keeps an ordered quantity of "0".
 */
public class FullFillmentAddMoreRecyclerAdapter extends RecyclerView.Adapter<FullFillmentAddMoreRecyclerAdapter.MyViewHolder> {

    private ArrayList<FullFillmentAddMoreModel> mFullFillmentArrayList;
    private Context mCtx;
    private DecimalFormat df = new DecimalFormat("##.##");

    public FullFillmentAddMoreRecyclerAdapter(Context mCtx, ArrayList<FullFillmentAddMoreModel> mFullFillmentArrayList) {
        this.mCtx = mCtx;
        this.mFullFillmentArrayList = mFullFillmentArrayList;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView product_name_tv, product_rate_tv, product_value_tv;
        EditText fullfillment_qty_et;
        TextWatcher watcher;

        MyViewHolder(View view) {
            super(view);
            product_name_tv = (TextView) view.findViewById(R.id.product_name_tv);
            product_rate_tv = (TextView) view.findViewById(R.id.product_rate_tv);
            product_value_tv = (TextView) view.findViewById(R.id.product_value_tv);
            fullfillment_qty_et = (EditText) view.findViewById(R.id.fullfillment_qty_et);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fullfillment_addmore_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final FullFillmentAddMoreModel model = mFullFillmentArrayList.get(position);
        holder.product_name_tv.setText(model.getProduct_name());
        holder.product_rate_tv.setText("Rate : " + "\u20B9" + model.getRate());
        // A recycled row drops the watcher of the product it showed before.
        if (holder.watcher != null) {
            holder.fullfillment_qty_et.removeTextChangedListener(holder.watcher);
        }
        holder.fullfillment_qty_et.setText(model.getFullfillment_qty());
        holder.product_value_tv.setText(model.getValue());
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String qty = s.toString();
                if (qty.isEmpty()) {
                    model.setFullfillment_qty("");
                    model.setValue("");
                } else {
                    model.setQuantity("0");
                    model.setFullfillment_qty(qty);
                    model.setValue(df.format(Double.valueOf(qty) * Double.valueOf(model.getRate())));
                }
                holder.product_value_tv.setText(model.getValue());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        holder.fullfillment_qty_et.addTextChangedListener(holder.watcher);
    }

    @Override
    public int getItemCount() {
        return mFullFillmentArrayList.size();
    }
}
