/*
 * Shows a list of lead records, one row each with location, organization, contact and follow-up
 * fields, and lets the list be narrowed by lead user name. The constructor points both arrayList
 * (the full source) and mFilterArrayList (the rows on screen) at the same list. Binding and item
 * count read only mFilterArrayList. ItemFilter scans arrayList, and in publishResults it replaces
 * mFilterArrayList and triggers a full redraw. Rows therefore change only through
 * getFilter().filter(...), and an empty query brings back the whole source list.
 */
package pritalor.msell.aipl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pritalor.msell.R;

public class DayWiseLeadSummaryActivityDetailsAdapter extends RecyclerView.Adapter<DayWiseLeadSummaryActivityDetailsAdapter.MyViewHolder> implements Filterable {
    Context context;
    /**
     * The list that binding and getItemCount read. It starts as the same object as arrayList and
     * is swapped for each filter result.
     */
    ArrayList<DayWiseLeadSummaryModel> mFilterArrayList;
    /**
     * A single filter instance is created with the adapter and handed out on every getFilter call.
     */
    ItemFilter itemFilter = new ItemFilter();
    /**
     * The full source list that every filter pass scans; the filter never replaces it.
     */
    ArrayList<DayWiseLeadSummaryModel> arrayList;


    public DayWiseLeadSummaryActivityDetailsAdapter(Context context, ArrayList<DayWiseLeadSummaryModel> modelArrayList) {
        this.context = context;
        this.arrayList = modelArrayList;
        // Both fields hold the caller's list object until the first filter runs, so changes the
        // caller makes to that list show up after a notify.
        this.mFilterArrayList = modelArrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.day_wise_lead_summary_adapter_details, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DayWiseLeadSummaryActivityDetailsAdapter.MyViewHolder holder, int position) {

        // The position indexes the filtered list, the same list getItemCount sizes, so it stays in
        // range after a filter has narrowed the rows.
        DayWiseLeadSummaryModel model = mFilterArrayList.get(position);
        holder.lead_location_tv.setText(model.getLead_location());
        holder.organization_name_tv.setText(model.getOrganization_name());
        holder.organization_address_tv.setText(model.getOrganization_address());
        holder.organization_website_tv.setText(model.getOrganization_website());
        holder.contact_person_tv.setText(model.getContact_person_name());
        holder.contact_person_no_tv.setText(model.getContact_person_number());
        holder.contact_person_email_tv.setText(model.getContact_person_email());
        holder.contact_person_designation_tv.setText(model.getContact_person_designation());
        holder.lead_follow_up_remark_tv.setText(model.getLead_follow_up_remarks());
        holder.last_lead_follow_up_date_tv.setText(model.getLast_lead_follow_up_date());
        holder.lead_follow_up_status_name_tv.setText(model.getLead_follow_up_status_name());
    }

    @Override
    public int getItemCount() {
        return mFilterArrayList.size();
    }

    @Override
    public Filter getFilter() {
        return itemFilter;
    }


    /**
     * Caches the row's TextViews once per inflated view, so binding reuses them instead of
     * searching the view tree again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder{

        TextView
                lead_location_tv,
                organization_name_tv,
                organization_address_tv,
                organization_website_tv,
                contact_person_tv,
                contact_person_no_tv,
                contact_person_email_tv,
                contact_person_designation_tv,
                lead_follow_up_remark_tv,
                lead_follow_up_status_name_tv,
                last_lead_follow_up_date_tv,
                lead_user_name_tv;


        public MyViewHolder(View itemView) {
            super(itemView);

            lead_location_tv = (TextView) itemView.findViewById(R.id.lead_location_tv);
            organization_name_tv = (TextView) itemView.findViewById(R.id.organization_name_tv);
            organization_address_tv = (TextView) itemView.findViewById(R.id.organization_address_tv);
            organization_website_tv = (TextView) itemView.findViewById(R.id.organization_website_tv);
            contact_person_tv = (TextView) itemView.findViewById(R.id.contact_person_tv);
            contact_person_no_tv = (TextView) itemView.findViewById(R.id.contact_person_no_tv);
            contact_person_email_tv = (TextView) itemView.findViewById(R.id.contact_person_email_tv);
            contact_person_designation_tv = (TextView) itemView.findViewById(R.id.contact_person_designation_tv);
            lead_follow_up_remark_tv = (TextView) itemView.findViewById(R.id.lead_follow_up_remark_tv);
            last_lead_follow_up_date_tv = (TextView) itemView.findViewById(R.id.last_lead_follow_up_date_tv);
            lead_follow_up_status_name_tv = (TextView) itemView.findViewById(R.id.lead_follow_up_status_name_tv);
            lead_user_name_tv = (TextView) itemView.findViewById(R.id.lead_user_name_tv);

        }
    }

    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            ArrayList<DayWiseLeadSummaryModel> filtered;
            // The query is lowercased here and each user name is lowercased below, so matching
            // ignores case: the query "Sal" matches a user name "sales team".
            String filterString = charSequence.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // An empty query returns the source list object itself, which restores every row.
            if (filterString.isEmpty()) {
                filtered = arrayList;
            } else {
                ArrayList<DayWiseLeadSummaryModel> filteredList = new ArrayList<>();

                // This is a substring match on the lead user name only. Each item needs that name
                // set, because it is lowercased before the comparison.
                for (DayWiseLeadSummaryModel list : arrayList) {
                    if (list.getLead_user_name().toLowerCase().contains(filterString.toLowerCase())) {
                        filteredList.add(list);
                    }
                }
                filtered = filteredList;
            }

            results.values = filtered;
            results.count = filtered.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Filter delivers this on the UI thread after performFiltering runs in the background.
            // Swapping the list and then calling notifyDataSetChanged keeps the count and the
            // bound rows consistent.
            mFilterArrayList = (ArrayList<DayWiseLeadSummaryModel>) filterResults.values;
            notifyDataSetChanged();
        }
    }

}
