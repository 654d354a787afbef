/*
 * Shows a searchable list of dealer names and opens the MeetingDealer screen for the tapped
 * dealer. The constructor points both the full list and the displayed list at the same caller's
 * list. Binding and the item count read only the displayed list. The filter builds a
 * case-insensitive substring match over the full list, and publishing that result swaps the
 * displayed list and redraws, so rows always reflect the last published query.
 */
package pritalor.msell.meetingandorderbooking;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pritalor.msell.R;

public class BalanceDealerAdapter extends   RecyclerView.Adapter<BalanceDealerAdapter.ViewHolder> implements Filterable {

    private Context mCtx;
    /**
     * modelArrayList is the list the filter searches, and mFilterListData is the list rows are
     * drawn from; both start as the very list passed in, not a copy.
     */
    private ArrayList<DealerModel> modelArrayList, mFilterListData;
    /**
     * Overwritten on every bind, so it holds only the most recently bound row's model and must not
     * be read from click handlers.
     */
    private DealerModel dealerModel;


    BalanceDealerAdapter(Context ctx, ArrayList<DealerModel> modelArrayList) {
        this.mCtx = ctx;
        this.modelArrayList = modelArrayList;
        this.mFilterListData = modelArrayList;
    }


    @NonNull
    @Override
    public BalanceDealerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.balance_dealer_adapter, parent, false);
        return new BalanceDealerAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull BalanceDealerAdapter.ViewHolder holder, final int position) {
        // Position indexes the filtered list, so after a search row 0 is the first match rather
        // than the first dealer.
        dealerModel = mFilterListData.get(position);
        if(null != dealerModel.getName() && !dealerModel.getName().isEmpty()){
            holder.bDealer_userName_tv.setText(dealerModel.getName());
        } else {
            // Setting empty text also clears a name left over from a recycled view.
            holder.bDealer_userName_tv.setText("");
        }
        // Keep the name of this row's dealer, not of the last bound one
        final String dealerName = dealerModel.getName();
        holder.bDealer_userName_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mCtx, MeetingDealer.class);
                intent.putExtra("dealerName", dealerName);
                // These two extras are the same constant values for every row; only the dealer
                // name varies.
                intent.putExtra("meetWith", "Dealer");
                intent.putExtra("meetId", "1");
                mCtx.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mFilterListData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView bDealer_userName_tv;

        public ViewHolder(View view) {
            super(view);
            bDealer_userName_tv = (TextView) view.findViewById(R.id.bDealer_userName_tv);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                ArrayList<DealerModel> filtered;
                String charString = charSequence.toString();
                if (charString.isEmpty()) {
                    // An empty query hands back the full list itself, which restores every row.
                    filtered = modelArrayList;
                } else {
                    ArrayList<DealerModel> filteredList = new ArrayList<>();
                    for (DealerModel androidVersion : modelArrayList) {
                        // Both sides are lowercased, so a query of "RA" matches "Grand Store" but
                        // not "Metro Mart".
                        if (androidVersion.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(androidVersion);
                        }
                    }
                    filtered = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Filter runs performFiltering off the UI thread and this method on it, so
                // swapping the list and notifying here keeps RecyclerView reads on one thread.
                mFilterListData = (ArrayList<DealerModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
