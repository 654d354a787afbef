/*
 * Shows one row per date and user, and lets the user narrow the rows by text. Tapping a row opens
 * FullFillmentReportActivity for that user, limited to that row's single date. The adapter keeps
 * two lists: arrayList is the full source, and mFilterListData holds the rows on screen.
 * ItemFilter builds a new matching list from arrayList, and publishResults swaps it in as the
 * displayed list before redrawing.
 */
package pritalor.msell.FullFillmentReport;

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

public class FullFillMentReportFirstLayerAdapter extends RecyclerView.Adapter<FullFillMentReportFirstLayerAdapter.MyViewHolder> implements Filterable {
    /**
     * Rows currently displayed. getItemCount and onBindViewHolder both read this list, so every
     * adapter position indexes into it, never into arrayList.
     */
    ArrayList<FullFilMentReportFirstLayerModel> mFilterListData;
    Context context;
    /**
     * Full unfiltered source. Each filter pass starts from this list, so clearing the query brings
     * every row back.
     */
    ArrayList<FullFilMentReportFirstLayerModel> arrayList;
    private ItemFilter itemFilter = new ItemFilter();

    public FullFillMentReportFirstLayerAdapter(Context context, ArrayList<FullFilMentReportFirstLayerModel> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
        // Both fields start as the same list reference, so all rows show before any filter runs.
        this.mFilterListData = arrayList;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.full_filment_first_layer_adapter, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        FullFilMentReportFirstLayerModel model = mFilterListData.get(position);
        holder.full_fil_ment_date_tv.setText(model.getDate());
        holder.full_fil_ment_by_tv.setText(model.getUser_name());

        // from_date and to_date are both set to the row's own date, so the opened report covers
        // just that one day.
        holder.main_layout.setOnClickListener(v -> {
            String user_id = model.getUser_id();
            String from_date = model.getDate();
            String to_date = model.getDate();
            context.startActivity(new Intent(context, FullFillmentReportActivity.class).putExtra("user_id", user_id).putExtra("from_date",from_date).putExtra("to_date",to_date));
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

    private class ItemFilter extends Filter {
        /**
         * Runs off the UI thread, as Filter does. A row is kept when its user name or date
         * contains the query as a case-insensitive substring; for example, "ab" keeps a row whose
         * user name is "Abc".
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraints) {
            String filterString = constraints.toString().toLowerCase();
            FilterResults results = new FilterResults();
            ArrayList<FullFilMentReportFirstLayerModel> filtered;
            // An empty query returns arrayList itself rather than a copy.
            if (filterString.isEmpty()) {
                filtered = arrayList;
            } else {
                ArrayList<FullFilMentReportFirstLayerModel> filterList = new ArrayList<>();
                for (FullFilMentReportFirstLayerModel model : arrayList) {
                    if (model.getUser_name().toLowerCase().contains(filterString.toLowerCase()) || model.getDate().toLowerCase().contains(filterString.toLowerCase())) {
                        filterList.add(model);
                    }
                }
                filtered = filterList;
            }

            results.values = filtered;
            results.count = filtered.size();
            return results;
        }

        /**
         * Runs on the UI thread. It replaces the displayed list and redraws every row, since no
         * per-item changes are computed.
         */
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            mFilterListData = (ArrayList<FullFilMentReportFirstLayerModel>) results.values;
            notifyDataSetChanged();
        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView full_fil_ment_date_tv, full_fil_ment_by_tv;
        LinearLayout main_layout;

        public MyViewHolder(View itemView) {
            super(itemView);
            full_fil_ment_date_tv = itemView.findViewById(R.id.full_fil_ment_date_tv);
            full_fil_ment_by_tv = itemView.findViewById(R.id.full_fil_ment_by_tv);
            main_layout = itemView.findViewById(R.id.main_layout);
        }

    }
}
