/*
 * Binds beat rows into a RecyclerView and filters them by beat name. arrModel holds the full list
 * the activity passes in, and mFilterListData holds what is currently displayed. Both start as the
 * same list. The filter swaps mFilterListData for either the full list or a matching sublist, and
 * item count and binding read only mFilterListData. Tapping a row's retailer count opens
 * BeatWiseTotalRetailer for that beat.
 */
package pritalor.msell.OverallRankingData;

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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import pritalor.msell.R;
import pritalor.msell.newcommon.Constants;

public class NotVisitedBeatDetailsAdapter extends RecyclerView.Adapter<NotVisitedBeatDetailsAdapter.MyViewHolder> implements Filterable {
    Context context;
    ArrayList<NotVisitedBeatDetailsModel> arrModel;
    private List<NotVisitedBeatDetailsModel> mFilterListData;
    private ItemFilter itemFilter = new ItemFilter();
    String from_date="",to_date="";

    public NotVisitedBeatDetailsAdapter(Context context, ArrayList<NotVisitedBeatDetailsModel> arrModel) {
        this.context = context;
        this.arrModel = arrModel;
        // Both fields refer to the caller's list, so the unfiltered view shows exactly the rows
        // the activity has collected.
        this.mFilterListData=arrModel;
    }

    @NonNull
    @Override
    public NotVisitedBeatDetailsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.not_visited_beat_details_adapter, parent, false);
        return new NotVisitedBeatDetailsAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotVisitedBeatDetailsAdapter.MyViewHolder holder, int position) {
        DecimalFormat df2 = new DecimalFormat("#.##");
        NotVisitedBeatDetailsModel beatModel = mFilterListData.get(position);
        holder.beat_name_tv.setText(beatModel.getBeatName());
        // The view named for the distributor count shows the dealer name. The stored distributor
        // count is not displayed.
        holder.distributor_count_tv.setText(beatModel.getDealer_name());
        holder.retailer_count_tv.setText(beatModel.getOutletCount());
        final String beat_id=beatModel.getBeatId();
        String beat_name=beatModel.getBeatName();
        // Read on every bind from the preferences the activity saved, so all rows pass the same
        // date range.
        from_date=Constants.getPrefrence(context,"date1");
        to_date=Constants.getPrefrence(context,"date2");
        /*work start listener for beat details start */
        holder.retailer_count_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent dBeatWiseTotalRetailer = new Intent(context, BeatWiseTotalRetailer.class);
                dBeatWiseTotalRetailer.putExtra("user_id", Constants.getPrefrence(context, "User_id"));
                dBeatWiseTotalRetailer.putExtra("from_date",from_date);
                dBeatWiseTotalRetailer.putExtra("to_date",to_date);
                // The user_Date extra is always sent empty.
                dBeatWiseTotalRetailer.putExtra("user_Date","");
                dBeatWiseTotalRetailer.putExtra("beat_id",beat_id );
                context.startActivity(dBeatWiseTotalRetailer);
            }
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

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView beat_name_tv, distributor_count_tv, retailer_count_tv;

        public MyViewHolder(View view) {
            super(view);
            beat_name_tv = view.findViewById(R.id.beatNameTv);
            distributor_count_tv = view.findViewById(R.id.totalDistributorTv);
            retailer_count_tv = view.findViewById(R.id.totalRetailerTv);
        }
    }

    /*Start filter work from here  */
    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Matching is a case-insensitive substring test, so "nor" matches "North Zone". Empty
            // text restores the full list.
            String lowerCaseFilterPattern = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            List<NotVisitedBeatDetailsModel> filteredData;

            if (lowerCaseFilterPattern.isEmpty()) {
                filteredData = arrModel;
            } else {
                List<NotVisitedBeatDetailsModel> mModelFilteredList = new ArrayList<>();
                for (NotVisitedBeatDetailsModel arrModel : arrModel) {
                    if (arrModel.getBeatName().toLowerCase().contains(lowerCaseFilterPattern.toLowerCase())) {
                        mModelFilteredList.add(arrModel);
                    }
                }
                filteredData = mModelFilteredList;
            }
            results.values = filteredData;
            results.count = filteredData.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filter runs performFiltering off the main thread and delivers here on the main
            // thread, so replacing the list and notifying the adapter happen on the UI thread.
            mFilterListData = (List<NotVisitedBeatDetailsModel>) results.values;
            notifyDataSetChanged();

        }
    }
}
