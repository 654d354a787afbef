/*
 * Shows day-wise lead summary rows in a RecyclerView, each with total, not-attended, open and
 * closed counts, and turns taps on those counts into launches of
 * DayWiseLeadSummaryActivityDetails. The activity builds it with a model list and the from/to
 * range it queried, and that range is copied into every launched Intent so the detail screen asks
 * for the same period. Rows are read from mFilterListData, which starts as the very list passed in
 * and is replaced by ItemFilter results, so getItemCount and onBindViewHolder both follow the
 * latest filter.
 */
package pritalor.msell.aipl;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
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

public class DaYWiseLeadSummaryAdapter
        extends RecyclerView.Adapter<DaYWiseLeadSummaryAdapter.MyViewHolder> implements Filterable {

    Context mcontext;
    ArrayList<DayWiseLeadSummaryModel> arrayList;
    /**
     * List actually displayed; filter passes always search arrayList, not the previous result, so
     * a shorter query can bring rows back.
     */
    ArrayList<DayWiseLeadSummaryModel> mFilterListData;
    /**
     * One filter instance is reused for every query typed on the screen.
     */
    ItemFilter itemFilter = new ItemFilter();
    String from_date = "", to_date = "";

    public DaYWiseLeadSummaryAdapter(Context context,
                                     ArrayList<DayWiseLeadSummaryModel> arrayList,
                                     String from_date, String to_date) {
        this.mcontext = context;
        this.arrayList = arrayList;
        // Same reference, not a copy, so until the first filter result arrives any change the
        // activity makes to its list is what gets displayed.
        mFilterListData = arrayList;
        this.from_date = from_date;
        this.to_date = to_date;
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder.
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView total_count_tv, non_attended_count_tv, attended_count_tv, open_text_view,
                close_text_view, date_tv, attendTextView;
        LinearLayout totalLeadCountLayout, attendedCountLayout, notAttendedCountLayout;

        public MyViewHolder(View v) {
            super(v);
            totalLeadCountLayout = v.findViewById(R.id.totalLeadCountLayout);
            attendedCountLayout = v.findViewById(R.id.attendedCountLayout);
            notAttendedCountLayout = v.findViewById(R.id.notAttendedCountLayout);
            close_text_view = v.findViewById(R.id.close_text_view);
            open_text_view = v.findViewById(R.id.open_text_view);
            total_count_tv = v.findViewById(R.id.total_count_tv);
            non_attended_count_tv = v.findViewById(R.id.non_attended_count_tv);
            attendTextView = v.findViewById(R.id.attendTextView);
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.day_wise_lead_summary_adapter, parent, false);

        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        final DayWiseLeadSummaryModel classModel = mFilterListData.get(position);

        // Counts arrive as strings already built by the activity; the not-attended value is empty
        // when any source count was missing.
        holder.non_attended_count_tv.setText(classModel.getNotAttendedCount());
        holder.total_count_tv.setText(classModel.getTotalLeadCount());
        holder.close_text_view.setText(classModel.getClose());
        holder.open_text_view.setText(classModel.getWin());

        // The span runs from index 0 to the label's length, underlining the whole text; it is
        // rebuilt on each bind.
        SpannableString attendU = new SpannableString("Attended Count");
        attendU.setSpan(new UnderlineSpan(), 0, attendU.length(), 0);
        holder.attendTextView.setText(attendU);

        // Each listener sends its own status key with the adapter-wide date range; the row
        // position is not passed, so every row opens the same list for a given key.
        holder.totalLeadCountLayout.setOnClickListener(v -> mcontext.startActivity(
                new Intent(mcontext, DayWiseLeadSummaryActivityDetails.class)
                        .putExtra("status", "TotalLeadDetails")
                        .putExtra("from_date", from_date)
                        .putExtra("to_date", to_date))
        );

        holder.notAttendedCountLayout.setOnClickListener(v -> mcontext.startActivity(
                new Intent(mcontext, DayWiseLeadSummaryActivityDetails.class)
                        .putExtra("status", "TotalNonAttendedLeadDetails")
                        .putExtra("from_date", from_date)
                        .putExtra("to_date", to_date))
        );

        // Open and closed taps lead to attended-lead lists; the open view shows the model's win
        // value.
        holder.open_text_view.setOnClickListener(v -> mcontext.startActivity(
                new Intent(mcontext, DayWiseLeadSummaryActivityDetails.class)
                        .putExtra("status", "TotalAttendedOpenStatusLead")
                        .putExtra("from_date", from_date)
                        .putExtra("to_date", to_date))
        );

        holder.close_text_view.setOnClickListener(v -> mcontext.startActivity(
                new Intent(mcontext, DayWiseLeadSummaryActivityDetails.class)
                        .putExtra("status", "TotalAttendedCloseStatusLead")
                        .putExtra("from_date", from_date)
                        .putExtra("to_date", to_date))
        );

    }

    // Return the size of your dataset (invoked by the layout manager)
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
         * Runs off the UI thread as Filter does; a row is kept when its lowercased date contains
         * the lowercased query, e.g. query "05" keeps any row whose date has "05" anywhere in it.
         */
        protected FilterResults performFiltering(CharSequence paramCharSequence) {
            String str = paramCharSequence.toString().toLowerCase();
            FilterResults results = new FilterResults();
            ArrayList<DayWiseLeadSummaryModel> collection = arrayList;
            int size = collection.size();
            // This local list shadows the outer arrayList field and collects the matches for this
            // pass only.
            ArrayList arrayList = new ArrayList(size);
            for (int i = 0; i < size; i++) {
                String dealerName = collection.get(i).getDate();
                DayWiseLeadSummaryModel classModel = collection.get(i);
                if (dealerName.toLowerCase().contains(str)) {
                    dealerName = classModel.getDate();
                    arrayList.add(classModel);
                }
            }
            results.values = arrayList;
            results.count = arrayList.size();
            return results;
        }

        /**
         * Runs on the UI thread, swapping in the matched list and redrawing every row.
         */
        protected void publishResults(CharSequence paramCharSequence, FilterResults paramFilterResults) {
            mFilterListData = (ArrayList) paramFilterResults.values;
            notifyDataSetChanged();
        }
    }

}
