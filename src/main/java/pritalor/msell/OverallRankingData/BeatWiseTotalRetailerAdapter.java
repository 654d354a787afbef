/*
 * Binds retailer rows into a RecyclerView and filters them by retailer name. The adapter keeps the
 * list it was built with in arrModel, which is the same ArrayList the activity keeps appending to,
 * plus a displayed list, mFilterListData, that starts as that same list and is replaced each time
 * ItemFilter publishes results. Row count and positions always refer to the displayed list. Every
 * bound row wires three click targets that open other screens for that retailer, passing its id
 * and name as Intent extras whose key names differ per screen.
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

import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import pritalor.msell.Activity.MTDActivity1;
import pritalor.msell.Activity.RetailerGraphAnalysis;
import pritalor.msell.GraphActivity;
import pritalor.msell.R;
import pritalor.msell.newcommon.Constants;

public class BeatWiseTotalRetailerAdapter extends RecyclerView.Adapter<BeatWiseTotalRetailerAdapter.MyViewHolder> implements Filterable {

    Context context;
    ArrayList<BeatWiseTotalRetailerModel> arrModel;
    /**
     * List currently on screen: either arrModel itself or a filtered copy of matching rows.
     */
    private List<BeatWiseTotalRetailerModel> mFilterListData;
    private ItemFilter itemFilter = new ItemFilter();

    public BeatWiseTotalRetailerAdapter(Context context, ArrayList<BeatWiseTotalRetailerModel> arrModel) {
        this.context = context;
        this.arrModel = arrModel;
        mFilterListData = arrModel;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.beat_wise_total_retailer_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        // position indexes the displayed list, so after filtering it is not the row's index in
        // arrModel.
        BeatWiseTotalRetailerModel model = mFilterListData.get(position);
        holder.retailerName.setText(model.getRetailerName());
        holder.address.setText(model.getAddress());
        holder.retailerCategory.setText(model.getRetailerCategory());
        holder.lastVisit.setText(model.getLastVisit());
        holder.lastSaleValue.setText(model.getLastSaleValue());
        holder.lastVisitedBy.setText(model.getLastVisitedBy());
        holder.retailer_type_tv.setText(model.getRetailerType());


        // Each listener captures this row's model, so a click sends that retailer's id and name;
        // this screen reads them as RETAILERID and RETNAME.
        holder.sixmonth_analysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RetailerGraphAnalysis.class);
                String retID = model.getRetailerId();
                String retName = model.getRetailerName();
                intent.putExtra("RETAILERID",retID);
                intent.putExtra("RETNAME",retName);
                context.startActivity(intent);
            }
        });
        holder.analysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GraphActivity gets the same two values under the keys RETAILERS_NAME and r_id.
                Intent intent = new Intent(context, GraphActivity.class);
                String retID = model.getRetailerId();
                String retName = model.getRetailerName();
                intent.putExtra("RETAILERS_NAME", retName);
                intent.putExtra("r_id", retID);
                context.startActivity(intent);
            }
        });
        holder.retailerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mtd = new Intent(context, MTDActivity1.class);
                String retID = model.getRetailerId();
                String retName = model.getRetailerName();
                mtd.putExtra("retailer_id", retID);
                mtd.putExtra("retailer_Name", retName);
                // The name is also saved to the RETAILERNAME preference before MTDActivity1
                // starts.
                Constants.setPrefrence(context,"RETAILERNAME",retName);
                context.startActivity(mtd);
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
        TextView retailerName, address, retailerCategory, lastVisit, lastSaleValue, lastVisitedBy,retailer_type_tv;
        ImageView sixmonth_analysis, analysis;
        public MyViewHolder(View itemView) {
            super(itemView);

            retailerName = itemView.findViewById(R.id.retailer_name_tv);
            address = itemView.findViewById(R.id.address_tv);
            retailerCategory = itemView.findViewById(R.id.retailer_category);
            lastVisit = itemView.findViewById(R.id.last_visit_tv);
            lastSaleValue = itemView.findViewById(R.id.l_sale_value);
            lastVisitedBy = itemView.findViewById(R.id.l_visited_by);
            sixmonth_analysis = itemView.findViewById(R.id.sixmonth_analysis);
            analysis = itemView.findViewById(R.id.analysis);
            retailer_type_tv  = itemView.findViewById(R.id.retailer_type_tv);

        }
    }

    /**
     * Android's Filter runs performFiltering on a worker thread and publishResults on the UI
     * thread, so the displayed list is only swapped on the UI thread.
     */
    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence s) {
            String filterString = s.toString().toLowerCase();
            FilterResults results = new FilterResults();
            final List<BeatWiseTotalRetailerModel> list = arrModel;
            int count = list.size();
            final ArrayList<BeatWiseTotalRetailerModel> nlist = new ArrayList<>(count);
            // An empty query returns arrModel itself rather than a copy, so the display goes back
            // to sharing the activity's list.
            if (filterString.isEmpty()) {
                results.values = arrModel;

            } else {
                for (BeatWiseTotalRetailerModel filterModel : arrModel) {

                    // Case-insensitive substring match on the name: "mart" keeps "City Mart" and
                    // "SMART Traders" but drops "Kirana House"; names from the activity are never
                    // null because it maps JSON null to an empty string.
                    if (filterModel.getRetailerName().toLowerCase().contains(filterString.toLowerCase())) {
                        nlist.add(filterModel);
                    }

                }
                results.values = nlist;
            }
            results.count = ((List<?>) results.values).size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence s, FilterResults results) {
            // Replaces the displayed list and redraws every row, since positions may all have
            // shifted.
            mFilterListData = (List<BeatWiseTotalRetailerModel>) results.values;
            notifyDataSetChanged();
        }
    }
}
