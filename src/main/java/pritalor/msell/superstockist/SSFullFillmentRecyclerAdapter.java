/*
 * Binds a list of fulfilment entries to rows showing each entry's date and name. Tapping a row
 * opens SSFullfillmentDetailsActivity with that entry's product lines, ss id and name, order id
 * and date as extras.
 */
package pritalor.msell.superstockist;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.fullfillment.RetailerFullFillmentModel;

public class SSFullFillmentRecyclerAdapter extends RecyclerView.Adapter<SSFullFillmentRecyclerAdapter.MyViewHolder> {

    /**
     * The caller's list is stored as-is, and getItemCount and onBindViewHolder read from it
     * directly.
     */
    ArrayList<RetailerFullFillmentModel> mUserRankingListArrayList;
    Context mCtx;


    /**
     * The context is also used to start the details screen, so it must be able to launch
     * activities.
     */
    public SSFullFillmentRecyclerAdapter(Context mCtx, ArrayList<RetailerFullFillmentModel> mUserRankingListArrayList) {
        this.mUserRankingListArrayList = mUserRankingListArrayList;
        this.mCtx = mCtx;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.retailer_fullfillment_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final RetailerFullFillmentModel model = mUserRankingListArrayList.get(position);
        holder.date_tv.setText(model.getDate());
        // The name row shows the entry's ss name.
        holder.retailer_name_tv.setText(model.getSs_name());

        holder.retailer_ll.setOnClickListener(view -> {
            Intent intent = new Intent(mCtx, SSFullfillmentDetailsActivity.class);
            // The product lines are passed under "fullfillment_details", the key the details
            // screen reads its list from.
            intent.putExtra("fullfillment_details", model.getFullfillmentModelArrayList());
            intent.putExtra("ss_id", model.getSs_id());
            intent.putExtra("ss_name", model.getSs_name());
            intent.putExtra("order_id", model.getOrder_id());
            intent.putExtra("date", model.getDate());
            mCtx.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return mUserRankingListArrayList.size();
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView date_tv, retailer_name_tv;
        LinearLayout retailer_ll;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            date_tv = itemView.findViewById(R.id.date_tv);
            retailer_name_tv = itemView.findViewById(R.id.retailer_name_tv);
            retailer_ll = itemView.findViewById(R.id.retailer_ll);
        }
    }


}
