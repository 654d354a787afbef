/*
 * Binds CallingReportModel rows into calling_report_adapter item views and filters them by
 * follow-up date. The constructor keeps the caller's list as both the full list and the displayed
 * list; ItemFilter builds a new subset from the full list, or returns the full list itself for
 * empty text, and publishResults swaps it in as the displayed list and redraws. Each bind looks up
 * a dealer name for the row's existing company id in the local database, and tapping the name or
 * the location opens a dialog showing that text in full.
 */
package pritalor.msell.aipl;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;

public class CallingReportAdapter extends RecyclerView.Adapter<CallingReportAdapter.MyViewHolder> implements Filterable {
    Context context;
    ArrayList<CallingReportModel> arrayList;
    /**
     * What the RecyclerView shows; getItemCount and onBindViewHolder read only this list, while
     * filtering always starts from arrayList.
     */
    ArrayList<CallingReportModel> mFilterListData;
    /**
     * One filter instance is reused for every query typed into the activity's filter box.
     */
    private ItemFilter itemFilter = new ItemFilter();
    public CallingReportAdapter(Context context, ArrayList<CallingReportModel> arrayList) {
        this.context=context;
        this.arrayList=arrayList;
        // Both fields point at the same list object, so before any filtering the adapter shows
        // exactly the caller's list, including later changes the caller makes to it.
        this.mFilterListData=arrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.calling_report_adapter,viewGroup,false);
        MyViewHolder viewHolder=new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        CallingReportModel callingReportModel=mFilterListData.get(i);
        // A database helper is created on every bind to resolve the dealer name, and the resolved
        // name is captured for the click dialog below.
        DataBaseManipulate db=new DataBaseManipulate(context);
        String compnayName=db.getDealerName(callingReportModel.getExistingCompanyId());
        myViewHolder.follow_up_date_tv.setText(callingReportModel.getFollowUpDate());
        myViewHolder.follow_up_time_tv.setText(callingReportModel.getFollowUpTime());
        myViewHolder.company_address_tv.setText(callingReportModel.getLocation());
        myViewHolder.company_name_tv.setText(compnayName);
        myViewHolder.remarktv.setText(callingReportModel.getRemark());
        // The item view may cut off long text, so tapping the name opens a dialog with the full
        // dealer name; touching outside closes it.
        myViewHolder.company_name_tv.setOnClickListener(view -> {
            Dialog dialog=new Dialog(context);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.layout_text23);
            TextView groupNameTv=dialog.findViewById(R.id.groupview_tv);
            groupNameTv.setText(compnayName);
            LinearLayout linearLayout=(LinearLayout) dialog.findViewById(R.id.listItemContainer);
            linearLayout.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
            dialog.show();
        });
        // Same dialog layout, this time showing the full location text of this row.
        myViewHolder.company_address_tv.setOnClickListener(view -> {
            Dialog dialog=new Dialog(context);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.layout_text23);
            TextView groupNameTv=dialog.findViewById(R.id.groupview_tv);
            groupNameTv.setText(callingReportModel.getLocation());
            LinearLayout linearLayout=(LinearLayout) dialog.findViewById(R.id.listItemContainer);
            linearLayout.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
            dialog.show();
        });

    }

    @Override
    public int getItemCount() {
        return mFilterListData.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView follow_up_time_tv,follow_up_date_tv,company_name_tv,company_address_tv,remarktv;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            company_address_tv=itemView.findViewById(R.id.company_address_tv);
            company_name_tv=itemView.findViewById(R.id.company_name_tv);
            follow_up_time_tv=itemView.findViewById(R.id.follow_up_time_tv);
            follow_up_date_tv=itemView.findViewById(R.id.follow_up_date_tv);
            remarktv=itemView.findViewById(R.id.remarktv);
        }
    }

    @Override
    public Filter getFilter() {
        return itemFilter;
    }
    /**
     * performFiltering runs on Filter's worker thread and publishResults on the main thread, so
     * the displayed list is only replaced on the main thread.
     */
    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            ArrayList<CallingReportModel> filtered;
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();

            if (filterString.isEmpty()) {
                // Empty text restores the full list object itself rather than a copy.
                filtered = arrayList;
            } else {
                ArrayList<CallingReportModel> filteredList = new ArrayList<>();
                for (CallingReportModel filterableString  : arrayList) {

                    // Case-insensitive substring match on the follow-up date only; the activity
                    // stores an empty string for a null date, so this never sees null. Typing 05
                    // keeps every row whose follow-up date text contains 05.
                    if (filterableString.getFollowUpDate().toLowerCase().contains(filterString.toLowerCase())) {
                        filteredList.add(filterableString); }
                }
                filtered = filteredList;
            }

            results.values = filtered;
            results.count = filtered.size();
            return results;

        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            mFilterListData = (ArrayList<CallingReportModel>) results.values;
            // The whole list is redrawn, since the new subset can differ from the old one at any
            // position.
            notifyDataSetChanged();
        }
    }
}
