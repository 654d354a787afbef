/*
 * Binds NewOutletModel rows to list items and filters them by outlet name. It keeps two lists:
 * arrModel, the full data, and mFilterListData, what is currently displayed; both start as the
 * same list. ItemFilter builds the matching sublist in performFiltering, which Android runs off
 * the main thread, and publishResults swaps it in on the main thread and refreshes the view.
 * Binding and item count read only the displayed list.
 */
package pritalor.msell.Daaji;

import android.content.Context;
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

import pritalor.msell.R;

public class NewOutletAdapter extends RecyclerView.Adapter<NewOutletAdapter.MyViewHolder> implements Filterable {

    ArrayList<NewOutletModel> arrModel;
    Context context;
    private List<NewOutletModel> mFilterListData;
    /**
     * One filter instance is returned by getFilter for every query.
     */
    private ItemFilter itemFilter = new ItemFilter();

    public NewOutletAdapter(Context context, ArrayList<NewOutletModel> arrModel) {
        this.context = context;
        this.arrModel = arrModel;
        // Sharing the list reference means the unfiltered view shows every row until a filter
        // runs.
        mFilterListData = arrModel;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.beat_wise_total_retailer_adapter, parent, false);

        return new MyViewHolder(v);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DecimalFormat df = new DecimalFormat("#.##");
        // position indexes the displayed, possibly filtered, list rather than the full one.
        NewOutletModel item = mFilterListData.get(position);
        holder.retailerName.setText(item.getOutletName());
        // The reused layout shows the beat name in the address view and the creation date and time
        // in the category and last-visit views.
        holder.address.setText(item.getBeatName());
        holder.retailerCategory.setText(item.getCreated_date());
        holder.lastVisit.setText(item.getCreated_time());

    }

    @Override
    public int getItemCount() {
        return mFilterListData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView retailerName, address, retailerCategory,
                lastVisit, lastSaleValue,lastVisitedBy;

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

            // Lowercasing here and on each name below makes the match case-insensitive.
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            List<NewOutletModel> filtered;

            // An empty query restores the full list, e.g. after the search text is cleared.
            if (filterString.isEmpty()) {
                filtered = arrModel;
            } else {
                List<NewOutletModel> filterList = new ArrayList<>();
                for (NewOutletModel item : arrModel) {
                    // Substring match: the query "ram" keeps an outlet named "Shri Ram Stores".
                    if (item.getOutletName().toLowerCase().contains(filterString.toLowerCase())) {
                        filterList.add(item);
                    }
                }
                filtered = filterList;
            }

            results.values = filtered;
            results.count = filtered.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The cast holds because performFiltering always stores a List of models in values.
            mFilterListData = (List<NewOutletModel>) results.values;
            notifyDataSetChanged();
        }
    }


}
