/*
 * Shows beat rows in a RecyclerView, filters them by beat name, and lets each row open one of
 * three screens for its beat. The constructor keeps the full list in arrModel and points
 * mFilterListData at that same list. ItemFilter picks matches from arrModel and replaces
 * mFilterListData, so binding and the count always read the filtered list while arrModel stays
 * complete. Click intents carry the row's beat id and name. The retailer screen also gets dates
 * read from the "date1" and "date2" preferences at bind time.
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

public class VisitedBeatDetailsBeatDeatilsAdapter extends RecyclerView.Adapter<VisitedBeatDetailsBeatDeatilsAdapter.MyViewHolder> implements Filterable {
    Context context;
    /**
     * These fields are overwritten on every bind and read when a click happens; every row reads
     * the same preferences.
     */
    String from_date = "", to_date = "";
    ArrayList<BeatDeatilsModel> arrModel;
    private ItemFilter itemFilter = new VisitedBeatDetailsBeatDeatilsAdapter.ItemFilter();
    /**
     * Points either at arrModel itself, when there is no filter or the query is empty, or at a new
     * list of matches.
     */
    private List<BeatDeatilsModel> mFilterListData;

    public VisitedBeatDetailsBeatDeatilsAdapter(Context context, ArrayList<BeatDeatilsModel> arrModel) {
        this.context = context;
        this.arrModel = arrModel;
        // The two fields share one list at first, so rows appended to arrModel appear here until a
        // non-empty filter is published.
        this.mFilterListData = arrModel;
    }

    @NonNull
    @Override
    public VisitedBeatDetailsBeatDeatilsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.visited_beat_details_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VisitedBeatDetailsBeatDeatilsAdapter.MyViewHolder holder, final int position) {
        DecimalFormat f = new DecimalFormat("#.##");
        // The position indexes the filtered list, not arrModel.
        BeatDeatilsModel data = mFilterListData.get(position);
        holder.beatNameTv.setText(data.getBeatName());
        holder.distributorTv.setText(data.getDealer_name());
        holder.last_visit_tv.setText(data.getLastVisit());
        holder.totalOutletTv.setText(data.getTotalOutlet());

        // These final copies are captured by the listeners, so each row opens its own beat.
        final String beatId = data.getBeatId();
        final String b_name = data.getBeatName();
        from_date = Constants.getPrefrence(context, "date1");
        to_date = Constants.getPrefrence(context, "date2");

        //Opening beat wise retailer list
        holder.totalOutletTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BeatWiseTotalRetailer.class);
                // The user id always comes from the "User_id" preference here, not from the
                // activity's intent extra.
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
                Intent beatIntent = new Intent(context, BeatGraphAnalysis.class);
                // This screen takes the keys BEATID and BEATNAME, while GraphActivity below takes
                // BEATNAME and beat_id.
                beatIntent.putExtra("BEATID", beatId);
                beatIntent.putExtra("BEATNAME", b_name);
                context.startActivity(beatIntent);
            }
        });

        holder.analysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent analysisIntent = new Intent(context, GraphActivity.class);
                analysisIntent.putExtra("BEATNAME", b_name);
                analysisIntent.putExtra("beat_id", beatId);
                context.startActivity(analysisIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so a query with no match shows zero rows.
        return mFilterListData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView beatNameTv, distributorTv, last_visit_tv, totalOutletTv, beat_name_tv;
        ImageView sixmonth_analysis, analysis;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            beatNameTv = (TextView) itemView.findViewById(R.id.beatNameTv);
            last_visit_tv = (TextView) itemView.findViewById(R.id.last_visit_tv);
            distributorTv = (TextView) itemView.findViewById(R.id.distributorTv);
            totalOutletTv = (TextView) itemView.findViewById(R.id.totalOutletsTv);
            sixmonth_analysis = (ImageView) itemView.findViewById(R.id.sixmonth_analysis);
            analysis = (ImageView) itemView.findViewById(R.id.analysis);
        }
    }

    @Override
    public Filter getFilter() {
        return itemFilter;
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // The query is lowercased with the default locale before matching.
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            List<BeatDeatilsModel> filtered;
            // An empty query returns arrModel itself, which restores every row.
            if (filterString.isEmpty()) {
                filtered = arrModel;
            } else {
                ArrayList<BeatDeatilsModel> filteredList = new ArrayList<BeatDeatilsModel>();
                for (BeatDeatilsModel filterableString : arrModel) {
                    // Matching is a case-insensitive substring test; for example, "nor" matches
                    // "North Zone". The activity sets a JSON-null beat name to "", so getBeatName
                    // is not null for those rows.
                    if (filterableString.getBeatName().toLowerCase().contains(filterString.toLowerCase())) {
                        filteredList.add(filterableString);
                    }
                }
                filtered = filteredList;
            }
            results.values = filtered;
            results.count = filtered.size();
            return results;
        }
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The filtered list replaces the old one on the UI thread, and notifyDataSetChanged
            // then rebinds every visible row.
            mFilterListData = (List<BeatDeatilsModel>) results.values;
            notifyDataSetChanged();
        }
    }
}
