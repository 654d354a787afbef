/*
 * Shows pending claims as a scrolling list of rows, each with date-time, user name, designation
 * and dealer name. Rows are bound from mFilterListData, the list currently shown, while
 * pendingClaimArrayList keeps every claim. ItemFilter builds a dealer-name subset of the full list
 * and swaps it in as mFilterListData before refreshing the view. Tapping a row opens
 * PendingClaimsReportDetails with the full list and that row's dealer name. Tapping any of the
 * four fields opens a dialog showing its text.
 */
package pritalor.msell.pendingclaimsreport;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import java.util.List;

import pritalor.msell.R;

public class PendingClaimsAdapter extends RecyclerView.Adapter<PendingClaimsAdapter.ViewHolder> implements Filterable {

    /**
     * The list actually shown: getItemCount and onBindViewHolder both read it, and publishResults
     * replaces it after each filter run.
     */
    private List<PendingClaimModel> mFilterListData;
    private ItemFilter itemFilter = new ItemFilter();
    /**
     * The complete claim list; every search starts from it, so a new query never narrows a
     * previous result, and the detail screen receives it whole.
     */
    private ArrayList<PendingClaimModel> pendingClaimArrayList;
    /**
     * Overwritten on every bind, so it only means the current row while onBindViewHolder runs; the
     * click listeners use the local copy instead.
     */
    PendingClaimModel pendingClaimModel;
    Context mCtx;

    public PendingClaimsAdapter(Context mCtx, ArrayList<PendingClaimModel> pendingClaimArrayList) {
        this.mCtx = mCtx;
        this.pendingClaimArrayList = pendingClaimArrayList;
        // Both fields point at the same list object until the first non-empty filter, so initially
        // every claim is displayed.
        mFilterListData = pendingClaimArrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = inflater.inflate(R.layout.pending_claims_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The position indexes the filtered list: with query "tr" active, position 0 is the first
        // claim whose dealer name contains "tr", not the first claim overall.
        pendingClaimModel = mFilterListData.get(position);
        // the listeners below must use this row's model, not whatever was bound last
        final PendingClaimModel claimModel = pendingClaimModel;


        // Each field is set even when empty because holders are recycled, and skipping setText
        // would leave a previous row's text visible.
        if (pendingClaimModel.getCurDateTime()!=null && !pendingClaimModel.getCurDateTime().isEmpty()) {
            holder.PClaim_dateTime_tv.setText(pendingClaimModel.getCurDateTime());
        } else {
            holder.PClaim_dateTime_tv.setText("");
        }

        if (pendingClaimModel.getUserName()!=null && !pendingClaimModel.getUserName().isEmpty()) {
            holder.PClaim_userName_tv.setText(pendingClaimModel.getUserName());
        } else {
            holder.PClaim_userName_tv.setText("");
        }

        if (pendingClaimModel.getDesignation()!=null && !pendingClaimModel.getDesignation().isEmpty()) {
            holder.PClaim_userDesignation_tv.setText(pendingClaimModel.getDesignation());
        } else {
            holder.PClaim_userDesignation_tv.setText("");
        }

        if (pendingClaimModel.getDealerName()!=null && !pendingClaimModel.getDealerName().isEmpty()) {
            holder.PClaim_distributorName_tv.setText(pendingClaimModel.getDealerName());
        } else {
            holder.PClaim_distributorName_tv.setText("");
        }


        // A tap on the whole row opens the detail screen.
        holder.linearLayout_PClaim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mCtx,PendingClaimsReportDetails.class);
                // Passes the full unfiltered list, not just the visible rows; this needs
                // PendingClaimModel to be Parcelable.
                intent.putParcelableArrayListExtra("pendingClaimArrayList",pendingClaimArrayList);
                intent.putExtra("dealerName",claimModel.getDealerName());
                mCtx.startActivity(intent);
            }
        });


        // Shows the field's full text in a dialog. A null value opens nothing, but an empty string
        // still opens a dialog with blank text, since only null is checked here.
        holder.PClaim_dateTime_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String uID = "";
                if (claimModel.getCurDateTime() != null) {
                    uID = claimModel.getCurDateTime();
                } else {
                    return;
                }

                final Dialog dialog = new Dialog(mCtx);
                dialog.setCanceledOnTouchOutside(true);
                // The content view must be set before findViewById, or the dialog has no views and
                // the lookups return null.
                dialog.setContentView(R.layout.layout_text23);

                TextView textView = (TextView) dialog.findViewById(R.id.groupview_tv);
                textView.setText(uID);

                LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.listItemContainer);
                // Gives the dialog's container a white background.
                linearLayout.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));
                dialog.show();

            }
        });

        // Same dialog pattern as the date-time field, for the user name.
        holder.PClaim_userName_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String uID = "";
                if (claimModel.getUserName() != null) {
                    uID = claimModel.getUserName();
                } else {
                    return;
                }

                final Dialog dialog = new Dialog(mCtx);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(R.layout.layout_text23);

                TextView textView = (TextView) dialog.findViewById(R.id.groupview_tv);
                textView.setText(uID);

                LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.listItemContainer);
                linearLayout.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));
                dialog.show();

            }
        });

        // Same dialog pattern, for the designation.
        holder.PClaim_userDesignation_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String uID = "";
                if (claimModel.getDesignation() != null) {
                    uID = claimModel.getDesignation();
                } else {
                    return;
                }

                final Dialog dialog = new Dialog(mCtx);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(R.layout.layout_text23);

                TextView textView = (TextView) dialog.findViewById(R.id.groupview_tv);
                textView.setText(uID);

                LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.listItemContainer);
                linearLayout.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));
                dialog.show();

            }
        });

        // Same dialog pattern, for the dealer name.
        holder.PClaim_distributorName_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String uID = "";
                if (claimModel.getDealerName() != null) {
                    uID = claimModel.getDealerName();
                } else {
                    return;
                }

                final Dialog dialog = new Dialog(mCtx);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(R.layout.layout_text23);

                TextView textView = (TextView) dialog.findViewById(R.id.groupview_tv);
                textView.setText(uID);

                LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.listItemContainer);
                linearLayout.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));
                dialog.show();

            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts the filtered list so the count always matches the list onBindViewHolder indexes
        // into.
        return mFilterListData.size();
    }

    /*Filter interface*/
    @Override
    public Filter getFilter() {
        // Returns the one ItemFilter created with the adapter, so every search goes through the
        // same instance.
        return itemFilter;
    }

    /**
     * Caches each row's view lookups so binding does not search the layout again for recycled
     * rows.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView PClaim_dateTime_tv,PClaim_userName_tv,PClaim_userDesignation_tv,PClaim_distributorName_tv;

        LinearLayout linearLayout_PClaim,dateTimeLayout,userNameLayout, designationLayout, distributorLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            PClaim_dateTime_tv = itemView.findViewById(R.id.PClaim_dateTime_tv);
            PClaim_userName_tv = itemView.findViewById(R.id.PClaim_userName_tv);
            PClaim_userDesignation_tv = itemView.findViewById(R.id.PClaim_userDesignation_tv);
            PClaim_distributorName_tv = itemView.findViewById(R.id.PClaim_distributorName_tv);

            linearLayout_PClaim = itemView.findViewById(R.id.linearLayout_PClaim);

            dateTimeLayout = itemView.findViewById(R.id.dateTimeLayout);
            userNameLayout = itemView.findViewById(R.id.userNameLayout);
            designationLayout = itemView.findViewById(R.id.designationLayout);
            distributorLayout = itemView.findViewById(R.id.distributorLayout);
        }
    }

    //filter function
    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<PendingClaimModel> filtered;
            // Lowercasing both the query and each dealer name makes the match case-insensitive.
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();

            // An empty query restores the full list itself, not a copy.
            if (filterString.isEmpty()) {
                filtered = pendingClaimArrayList;
            } else {
                List<PendingClaimModel> filterList = new ArrayList<>();
                for (PendingClaimModel master : pendingClaimArrayList) {
                    // Only dealer names are searched, and claims with a null dealer name never
                    // match. For query "Sha", "sha" is found in "rameshastores", so "Ramesh
                    // Astores" is kept.
                    if (master.getDealerName() != null
                            && (master.getDealerName().toLowerCase()).contains(filterString.toLowerCase())) {
                        filterList.add(master);
                    }
                }
                filtered = filterList;
            }
            // The count is set alongside values, but publishResults only reads values.
            results.values = filtered;
            results.count = filtered.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // This unchecked cast holds because performFiltering always stores a List of
            // PendingClaimModel in values.
            mFilterListData = (List<PendingClaimModel>) results.values;
            // Redraws every row, because the new list can differ anywhere from the old one.
            notifyDataSetChanged();
        }
    }

}
