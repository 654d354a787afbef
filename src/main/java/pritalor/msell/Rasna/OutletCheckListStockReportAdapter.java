/*
 * Lists outlet check-list report rows (date, dealer, time and order id) and filters them by dealer
 * name. arrayList holds every row and mFilterListData holds the rows on screen. ItemFilter builds
 * the matching subset, and publishResults swaps it in and refreshes the list. Tapping a row opens
 * OutletCheckListReportBeatWise with that dealer's id and the report's date range.
 */
package pritalor.msell.Rasna;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pritalor.msell.R;

public class OutletCheckListStockReportAdapter extends RecyclerView.Adapter<OutletCheckListStockReportAdapter.MyViewHolder> implements Filterable {

    ArrayList<OutletCheckListReportModel> arrayList;
    Context context;
    String from_date = "";
    String to_date = "";
    ItemFilter itemFilter=new ItemFilter();
    /**
     * Starts as the same reference as arrayList and is replaced by each filter result; positions
     * and the count are read from this list.
     */
    ArrayList<OutletCheckListReportModel> mFilterListData;

    public OutletCheckListStockReportAdapter(Context context, ArrayList<OutletCheckListReportModel> arrayList, String from_date, String to_date) {
        this.context = context;
        this.arrayList = arrayList;
        this.mFilterListData = arrayList;
        this.from_date = from_date;
        this.to_date = to_date;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.outlet_check_list_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Positions index the filtered list, not the full list.
        OutletCheckListReportModel modal = mFilterListData.get(position);

        holder.date_tv.setText(modal.getDate());
        holder.dealer_tv.setText(modal.getDealer_name());
        holder.time_tv.setText(modal.getTime());
        holder.order_id_tv.setText(modal.getOrder_id());

        // Captures the model bound at this time; a later rebind of the holder sets a new listener.
        holder.dealerLL.setOnClickListener(v -> {

            String dealer_id = modal.getDealer_id();
            context.startActivity(new Intent(context, OutletCheckListReportBeatWise.class).putExtra("dealer_id", dealer_id).putExtra("from_date", from_date).putExtra("to_date", to_date));


        });

    }

    @Override
    public int getItemCount() {
        return mFilterListData.size();
    }

    @Override
    public Filter getFilter() {
        return itemFilter;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder
    {
        TextView date_tv, dealer_tv, time_tv, order_id_tv;
        LinearLayout dealerLL;
        public MyViewHolder(View itemView) {
            super(itemView);
            date_tv = itemView.findViewById(R.id.date_tv);
            dealer_tv = itemView.findViewById(R.id.dealer_tv);
            dealerLL = itemView.findViewById(R.id.dealerLL);
            order_id_tv = itemView.findViewById(R.id.order_id_tv);
            time_tv = itemView.findViewById(R.id.time_tv);
        }

    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            ArrayList<OutletCheckListReportModel> filtered;
            // Matching ignores case, so "dep" matches the dealer "Central Depot".
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            // An empty query brings back the full list itself rather than a copy.
            if (filterString.isEmpty()) {
                filtered= arrayList;
            } else {
                ArrayList<OutletCheckListReportModel> filteredList =new ArrayList<>();
                for (OutletCheckListReportModel temp : arrayList) {
                    if (temp.getDealer_name().toLowerCase().contains(filterString.toLowerCase())) {
                        filteredList.add(temp);

                    }
                }
                filtered= filteredList;
            }

            results.values = filtered;
            results.count =  filtered.size();
            return results;
        }


        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread, where the displayed list is replaced and every row is
            // redrawn.
            mFilterListData = (ArrayList<OutletCheckListReportModel>) results.values;
            notifyDataSetChanged();
        }

    }
}
