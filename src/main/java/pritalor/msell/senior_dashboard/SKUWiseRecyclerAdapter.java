/*
 * Binds a list of SKUGraphModel rows to list items, one ranked row per entry. The adapter keeps
 * the caller's list by reference, so getItemCount and binding always reflect its current contents.
 * Each bind opens DataBaseManipulate to read the company id, and that id decides whether the litre
 * quantity column and its header are shown.
 */
package pritalor.msell.senior_dashboard;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;

public class SKUWiseRecyclerAdapter extends RecyclerView.Adapter<SKUWiseRecyclerAdapter.MyViewHolder> {
    ArrayList<SKUGraphModel> mUserRankingListArrayList;
    Context mCtx;
    private int resource;
    DataBaseManipulate db;

    public SKUWiseRecyclerAdapter(Context mCtx, ArrayList<SKUGraphModel> mUserRankingListArrayList) {
        this.mUserRankingListArrayList = mUserRankingListArrayList;
        this.mCtx = mCtx;
    }

    @Override
    public SKUWiseRecyclerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sku_wise_list_item_graph, parent, false);
        return new SKUWiseRecyclerAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SKUWiseRecyclerAdapter.MyViewHolder holder, int position) {
        SKUGraphModel skuGraphModel = mUserRankingListArrayList.get(position);

        // Database access happens on each bind, so scrolling repeats this lookup for every row
        // that comes into view.
        db = new DataBaseManipulate(mCtx);

        String coId = db.getCompanyId();

        // The empty check comes first so a null id never reaches equalsIgnoreCase; any other id,
        // including an empty one, hides the litre column.
        if (!TextUtils.isEmpty(coId) && coId.equalsIgnoreCase("219")) {
            holder.tv_litre_qty.setVisibility(View.VISIBLE);
            holder.header_litre_qty.setVisibility(View.VISIBLE);
            String litreqty = mUserRankingListArrayList.get(position).getLitreQty();
            if (!TextUtils.isEmpty(litreqty)) {
                holder.tv_litre_qty.setText(litreqty + "Ltr");
            } else {
                holder.tv_litre_qty.setText("0Ltr");
            }
        } else {
            // Both views are hidden explicitly because a recycled holder may still show them from
            // an earlier bind.
            holder.header_litre_qty.setVisibility(View.GONE);
            holder.tv_litre_qty.setVisibility(View.GONE);
        }


        // Values are shown as stored: weight "12.5" gives "12.5 Kg", and a null weight prints
        // "null Kg" through string concatenation.
        holder.sku_weight_tv.setText(skuGraphModel.getSku_weight() +" Kg");
        // The rank is the zero-based position plus one, so the first row reads "1.Soap" for name
        // "Soap".
        holder.sku_name_tv.setText((position + 1) + "." + skuGraphModel.getSku_name());

        // An amount of "500" is shown as "₹ 500".
        holder.amount_tv.setText("₹ " + skuGraphModel.getSku_amount());

        holder.sku_quantity_tv.setText(skuGraphModel.getSku_quantity());

    }

    @Override
    public int getItemCount() {
        return mUserRankingListArrayList.size();

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ranking_image;

        TextView sku_name_tv, sku_weight_tv, amount_tv, sku_quantity_tv, header_litre_qty,tv_litre_qty;

        public MyViewHolder(View itemview) {
            super(itemview);
            ranking_image = itemview.findViewById(R.id.ranking_image);
            sku_name_tv = itemview.findViewById(R.id.sku_name_tv);
            sku_weight_tv = itemview.findViewById(R.id.sku_weight_tv);
            amount_tv = itemview.findViewById(R.id.amount_tv);
            sku_quantity_tv = itemview.findViewById(R.id.sku_quantity_tv);
            header_litre_qty = itemview.findViewById(R.id.header_litre_qty);
            tv_litre_qty = itemview.findViewById(R.id.tv_litre_qty);

        }
    }
}
