/*
 * Binds BeatDeatilsModel rows to a RecyclerView and filters them by beat name. arrModel is the
 * list handed in by the activity, and mFilterListData is the list actually shown. ItemFilter
 * replaces mFilterListData with a matching subset, or with arrModel again when the search text is
 * empty. Each row has three click targets, which open BeatWiseTotalRetailer, BeatGraphAnalysis or
 * GraphActivity for that row's beat.
 */
package pritalor.msell.OverallRankingData;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import pritalor.msell.Activity.BeatGraphAnalysis;
import pritalor.msell.GraphActivity;
import pritalor.msell.R;
import pritalor.msell.newcommon.Constants;

public class BeatDeatilsAdapter extends RecyclerView.Adapter<BeatDeatilsAdapter.MyViewHolder> implements Filterable {
   ArrayList<BeatDeatilsModel> arrModel;
    Context context;
    String from_date = "", to_date = "";
    /**
     * The displayed list. getItemCount and onBindViewHolder both index into it, so positions refer
     * to the filtered view.
     */
    private List<BeatDeatilsModel> mFilterListData;
    private ItemFilter itemFilter = new ItemFilter();

    public BeatDeatilsAdapter(Context context, ArrayList<BeatDeatilsModel> arraylist) {
        this.context = context;
        this.arrModel = arraylist;
        // Starts as the same list object, so every row shows until a filter runs.
        mFilterListData = arrModel;
    }


    @NonNull
    @Override
    public BeatDeatilsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.beat_details_adapter, parent, false);
        BeatDeatilsAdapter.MyViewHolder viewHolder = new MyViewHolder(itemview);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BeatDeatilsAdapter.MyViewHolder holder, int position) {
        DecimalFormat df = new DecimalFormat("#.##");
        BeatDeatilsModel model = mFilterListData.get(position);
        holder.beatNameTv.setText(model.getBeatName());
        // distributorTv shows the dealer name, not the model's distributor value.
        holder.distributorTv.setText(model.getDealer_name());
        holder.last_visit_tv.setText(model.getLastVisit());
        holder.totalOutletTv.setText(model.getTotalOutlet());
        holder.beat_name_tv.setText(model.getBeatName());
        // Each bind sets fresh listeners that capture this row's id and name, so a recycled view
        // opens the beat it currently shows.
        String beatId = model.getBeatId();
        String b_name = model.getBeatName();
        // The dates are read at bind time from the preferences the activity wrote, so the retailer
        // screen gets the last stored range.
        from_date = Constants.getPrefrence(context, "date1");
        to_date = Constants.getPrefrence(context, "date2");

        holder.totalOutletTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, BeatWiseTotalRetailer.class);
                intent.putExtra("user_id", Constants.getPrefrence(context, "User_id"));
                intent.putExtra("from_date", from_date);
                intent.putExtra("to_date", to_date);
                intent.putExtra("user_Date", "");
                intent.putExtra("beat_id", beatId);
                context.startActivity(intent);
            }
        });

        holder.sixmonth_analysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, BeatGraphAnalysis.class);
                intent.putExtra("BEATID", beatId);
                intent.putExtra("BEATNAME", b_name);
                context.startActivity(intent);
            }
        });

        holder.analysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GraphActivity.class);
                intent.putExtra("BEATNAME", b_name);
                intent.putExtra("beat_id", beatId);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFilterListData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView beatNameTv, distributorTv, last_visit_tv, beat_name_tv;
        TextView totalOutletTv;
        ImageView sixmonth_analysis,analysis;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            beatNameTv = itemView.findViewById(R.id.beatNameTv);
            last_visit_tv = itemView.findViewById(R.id.last_visit_tv);
            distributorTv = itemView.findViewById(R.id.distributorTv);
            totalOutletTv = itemView.findViewById(R.id.totalOutletsTv);
            beat_name_tv = itemView.findViewById(R.id.beat_name_tv);
            sixmonth_analysis = itemView.findViewById(R.id.sixmonth_analysis);
            analysis = itemView.findViewById(R.id.analysis);
        }
    }


    @Override
    public Filter getFilter() {
        return itemFilter;
    }


    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Both sides are lowercased, making the match a case-insensitive substring test. For
            // example, "NOR" matches "North Zone".
            String filterString = constraint.toString().toLowerCase();
            FilterResults filterResults = new FilterResults();

            List<BeatDeatilsModel> filtered;
            if (filterString.isEmpty()) {
                // Empty text returns arrModel itself, so every loaded row shows again.
                filtered = arrModel;
            } else {
                final List<BeatDeatilsModel> list = new ArrayList<>();

                for (BeatDeatilsModel text : arrModel) {
                    // getBeatName must not be null here. The activity stores an empty string when
                    // the JSON value is null.
                    if (text.getBeatName().toLowerCase().contains(filterString.toLowerCase())) {
                        list.add(text);
                    }
                }
                filtered = list;
            }

            filterResults.values = filtered;
            filterResults.count = filtered.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the shown list and redraws every row. Filter delivers this call on the main
            // thread.
            mFilterListData = (List<BeatDeatilsModel>) results.values;
            notifyDataSetChanged();
        }
    }
}
