/*
 * Binds retailer rows to list items and filters them by name. The constructor keeps the caller's
 * list in arrModel and first shows it through mFilterListData. ItemFilter builds a narrowed list,
 * and publishResults swaps it into mFilterListData, which getItemCount and onBindViewHolder read.
 * Each row opens one of three screens, passing the retailer's id and name in intent extras.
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

public class NonVisitedRetailerListAdapter extends RecyclerView.Adapter<NonVisitedRetailerListAdapter.MyViewHolder> implements Filterable {

    Context context;
    /**
     * The full list. It is the same object the activity appends to, so rows added there are seen
     * by the next filter run.
     */
    ArrayList<BeatWiseTotalRetailerModel> arrModel;
    /**
     * The rows currently shown: the full list until a filter publishes, then either the filtered
     * list or, for empty text, the full list again.
     */
    private List<BeatWiseTotalRetailerModel> mFilterListData;
    private ItemFilter itemFilter = new ItemFilter();

    public NonVisitedRetailerListAdapter(Context context, ArrayList<BeatWiseTotalRetailerModel> arrModel) {
        this.context = context;
        this.arrModel = arrModel;
        this.mFilterListData = arrModel;
    }

    @Override
    public NonVisitedRetailerListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.non_visited_retailer_list_details_adapter, parent, false);

        return new NonVisitedRetailerListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final NonVisitedRetailerListAdapter.MyViewHolder holder, final int position) {
        DecimalFormat df = new DecimalFormat("#.##");
        // Reads from the shown list, so a position refers to the filtered rows and not to the full
        // list.
        final BeatWiseTotalRetailerModel arrModel = mFilterListData.get(position);

        holder.retailerName.setText(arrModel.getRetailerName());
        holder.address.setText(arrModel.getAddress());
        holder.retailerCategory.setText(arrModel.getRetailerCategory());
        holder.lastVisit.setText(arrModel.getLastVisit());
        holder.lastSaleValue.setText(arrModel.getLastSaleValue());
        holder.lastVisitedBy.setText(arrModel.getLastVisitedBy());

        // The sixmonth_analysis icon opens RetailerGraphAnalysis with the id under RETAILERID and
        // the name under RETNAME.
        holder.sixmonth_analysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Intent intent = new Intent(context, RetailerGraphAnalysis.class);
                String retailers_id = arrModel.getRetailerId();
                String retailers_Name = arrModel.getRetailerName();

                intent.putExtra("RETAILERID", retailers_id);
                intent.putExtra("RETNAME", retailers_Name);

                context.startActivity(intent);
            }
        });

        // The analysis icon opens GraphActivity with its own key names, r_id and RETAILERS_NAME.
        holder.analysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Intent intent = new Intent(context, GraphActivity.class);
                String retailers_id = arrModel.getRetailerId();
                intent.putExtra("RETAILERS_NAME", arrModel.getRetailerName());
                intent.putExtra("r_id", retailers_id);

                context.startActivity(intent);
            }
        });

        // Tapping the name opens MTDActivity1 and, before starting it, also saves the name as the
        // RETAILERNAME preference.
        holder.retailerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String retailer_id = arrModel.getRetailerId();
                String retailer_name = arrModel.getRetailerName();
                Intent i = new Intent(context, MTDActivity1.class);
                i.putExtra("retailer_id", retailer_id);
                i.putExtra("retailer_Name", retailer_name);
                Constants.setPrefrence(context, "RETAILERNAME", retailer_name);
                context.startActivity(i);

            }
        });
    }

    @Override
    public int getItemCount() {
        return mFilterListData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView retailerName, address, retailerCategory, lastVisit, lastSaleValue, lastVisitedBy;
        ImageView sixmonth_analysis, analysis;

        public MyViewHolder(View view) {
            super(view);
            retailerName = view.findViewById(R.id.retailer_name_tv);
            address = view.findViewById(R.id.address_tv);
            retailerCategory = view.findViewById(R.id.retailer_category);
            lastVisit = view.findViewById(R.id.last_visit_tv);
            lastSaleValue = view.findViewById(R.id.l_sale_value);
            lastVisitedBy = view.findViewById(R.id.l_visited_by);
            sixmonth_analysis = view.findViewById(R.id.sixmonth_analysis);
            analysis = view.findViewById(R.id.analysis);
        }
    }

    @Override
    public Filter getFilter() {
        return itemFilter;
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();

            List<BeatWiseTotalRetailerModel> resultList;
            if (filterString.isEmpty()) {
                resultList = arrModel;
            } else {
                List<BeatWiseTotalRetailerModel> filteredList = new ArrayList<>();
                for (BeatWiseTotalRetailerModel arrModel1 : arrModel) {
                    if (arrModel1.getRetailerName().toLowerCase().contains(filterString.toLowerCase())) {
                        filteredList.add(arrModel1);
                    }
                }
                resultList = filteredList;
            }

            results.values = resultList;
            results.count = resultList.size();

            return results;

        }

        @Override

        protected void publishResults(CharSequence constraint, FilterResults results) {

            // Runs on the UI thread and sets the list before the full refresh.
            mFilterListData = (List<BeatWiseTotalRetailerModel>) results.values;
            // Redraws every row, because the shown list may have changed size.
            notifyDataSetChanged();

        }

    }

}
