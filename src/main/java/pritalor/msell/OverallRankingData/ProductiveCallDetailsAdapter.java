/*
 * Shows a list of ProductiveCallDetailsModel rows in a RecyclerView, one inflated row layout per
 * item, and copies six string fields of each model into that row's text views. Each holder looks
 * up its views once when it is created, so binding only sets text for the given position. The
 * adapter keeps the caller's list and reads it on every bind and count.
 */
package pritalor.msell.OverallRankingData;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import pritalor.msell.R;

public class ProductiveCallDetailsAdapter extends RecyclerView.Adapter<ProductiveCallDetailsAdapter.MyViewHolder> {
    Context context;
    /**
     * Holds the caller's list by reference, so rows the caller adds appear once the adapter is
     * notified.
     */
    ArrayList<ProductiveCallDetailsModel> arrModel;

    public ProductiveCallDetailsAdapter(Context context, ArrayList<ProductiveCallDetailsModel> arrModel){
        this.context=context;
        this.arrModel=arrModel;
    }
    @NonNull
    @Override
    public ProductiveCallDetailsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params, and
        // RecyclerView attaches the row itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.productive_call_details_adapter,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductiveCallDetailsAdapter.MyViewHolder holder, final int position) {
        DecimalFormat f = new DecimalFormat("#.##");
        // The position is in the range 0 to getItemCount() minus 1, counted on this same list.
        ProductiveCallDetailsModel data=arrModel.get(position);
        holder.retailerName.setText(data.getRetailerName());
        holder.address.setText(data.getAddress());
        holder.retailerCategory.setText(data.getRetailerCategory());
        holder.lastVisit.setText(data.getLastVisit());
        holder.lastSaleValue.setText(data.getLastSaleValue());
        holder.lastVisitedBy.setText(data.getLastVisitedBy());
    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so an empty list shows no rows.
        return arrModel.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are found once per holder and reused each time a recycled row is bound again.
         */
        TextView retailerName, address, retailerCategory,lastVisitedBy, lastVisit, lastSaleValue;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each id must exist in productive_call_details_adapter; if one is missing, its field
            // stays null and setText throws during binding.
            retailerName = (TextView) itemView.findViewById(R.id.retailer_name_tv);
            address = (TextView) itemView.findViewById(R.id.address_tv);
            retailerCategory = (TextView) itemView.findViewById(R.id.retailer_category);
            lastVisit = (TextView) itemView.findViewById(R.id.last_visit_tv);
            lastSaleValue = (TextView) itemView.findViewById(R.id.l_sale_value);
            lastVisitedBy = (TextView) itemView.findViewById(R.id.l_visited_by);

        }
    }

}
