/*
 * Shows pending claims as RecyclerView rows of five text fields and lets the user narrow the rows
 * with a search text. Two list references are kept. The list passed to the constructor is the full
 * source. The displayed list is read by binding, counting and the click handlers. getFilter's
 * Filter builds a new displayed list from the source in performFiltering, then publishResults
 * swaps it in and redraws every row. Tapping any field opens a small dialog with that field's full
 * value, read from the displayed list at tap time.
 */
package pritalor.msell.pendingclaimsreport;

import android.app.Dialog;
import android.content.Context;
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

public class ClaimsDetailAdapter extends RecyclerView.Adapter<ClaimsDetailAdapter.ViewHolder> implements Filterable {
    Context mCtx;
    /**
     * Holds only the row bound most recently, because each onBindViewHolder overwrites it. The
     * click handlers therefore re-read their row from mFilterListData by position instead of using
     * this field.
     */
    PendingClaimModel pendingClaimModel;

    /**
     * pendingClaimModelArrayList is the unfiltered source that every search starts from.
     * mFilterListData is what the RecyclerView shows. After a search with text it is a new list.
     * After an empty search it points at the source list again.
     */
    private ArrayList<PendingClaimModel> pendingClaimModelArrayList, mFilterListData;

    /**
     * Both fields are assigned the caller's list object itself, not a copy. Until the first
     * non-empty search, changes the caller makes to that list show up in both fields.
     */
    public ClaimsDetailAdapter(Context ctx, ArrayList<PendingClaimModel> pendingClaimModelList) {
        mCtx = ctx;
        pendingClaimModelArrayList = pendingClaimModelList;
        mFilterListData = pendingClaimModelList;
    }

    /**
     * Looks up the five TextViews once per inflated row view so that binding a recycled row does
     * not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView pClaim_invoiceNo_tv, pClaim_invoiceDate_tv, pClaim_natureClaim_tv, pClaim_claimPaper_tv, pClaim_expResDate_tv;


        public ViewHolder(View itemView) {
            super(itemView);
            pClaim_invoiceNo_tv = (TextView) itemView.findViewById(R.id.pClaim_invoiceNo_tv);
            pClaim_invoiceDate_tv = (TextView) itemView.findViewById(R.id.pClaim_invoiceDate_tv);
            pClaim_natureClaim_tv = (TextView) itemView.findViewById(R.id.pClaim_natureClaim_tv);
            pClaim_claimPaper_tv = (TextView) itemView.findViewById(R.id.pClaim_claimPaper_tv);
            pClaim_expResDate_tv = (TextView) itemView.findViewById(R.id.pClaim_expResDate_tv);


        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself. The parent is
        // still passed so the layout's parameters are applied.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pending_claims_details_adapter, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // position indexes the displayed (possibly filtered) list, not the source list.
        pendingClaimModel = mFilterListData.get(position);
        // A null or empty value sets "" explicitly. Without the else branch, a recycled holder
        // would keep the text of whatever row it showed before.
        if (pendingClaimModel.getInvoiceNumber() != null && !pendingClaimModel.getInvoiceNumber().isEmpty()) {
            holder.pClaim_invoiceNo_tv.setText(pendingClaimModel.getInvoiceNumber());
        } else {
            holder.pClaim_invoiceNo_tv.setText("");
        }
        if (pendingClaimModel.getInvoiceDate() != null && !pendingClaimModel.getInvoiceDate().isEmpty()) {
            holder.pClaim_invoiceDate_tv.setText(pendingClaimModel.getInvoiceDate());
        } else {
            holder.pClaim_invoiceDate_tv.setText("");
        }

        if (pendingClaimModel.getNatureOfClaim() != null && !pendingClaimModel.getNatureOfClaim().isEmpty()) {
            holder.pClaim_natureClaim_tv.setText(pendingClaimModel.getNatureOfClaim());
        } else {
            holder.pClaim_natureClaim_tv.setText("");
        }


        if (pendingClaimModel.getClaimPaper() != null && !pendingClaimModel.getClaimPaper().isEmpty()) {
            holder.pClaim_claimPaper_tv.setText(pendingClaimModel.getClaimPaper());
        } else {
            holder.pClaim_claimPaper_tv.setText("");
        }

        if (pendingClaimModel.getExpectedResolutionDate() != null && !pendingClaimModel.getExpectedResolutionDate().isEmpty()) {
            holder.pClaim_expResDate_tv.setText(pendingClaimModel.getExpectedResolutionDate());
        } else {
            holder.pClaim_expResDate_tv.setText("");
        }

        // A listener is set on every bind, replacing the one left on the recycled view. Each
        // listener captures the position it was bound with and looks the row up again when tapped.
        holder.pClaim_invoiceNo_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only null suppresses the dialog. An empty string still opens one, with blank
                // text.
                if (mFilterListData.get(position).getInvoiceNumber() != null) {
                    final Dialog dialog = new Dialog(mCtx);
                    // Touching outside the dialog dismisses it. No other dismiss control is
                    // created here.
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    ((TextView) dialog.findViewById(R.id.groupview_tv)).setText(mFilterListData.get(position).getInvoiceNumber());
                    LinearLayout listItemContainer = dialog.findViewById(R.id.listItemContainer);
                    // The white background is applied in code to the dialog layout's container
                    // after setContentView, since findViewById on the dialog only works once
                    // content is set.
                    listItemContainer.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });

        // Same dialog as the invoice-number tap, filled with the invoice date.
        holder.pClaim_invoiceDate_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFilterListData.get(position).getInvoiceDate() != null) {
                    final Dialog dialog = new Dialog(mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    ((TextView) dialog.findViewById(R.id.groupview_tv)).setText(mFilterListData.get(position).getInvoiceDate());
                    LinearLayout listItemContainer = dialog.findViewById(R.id.listItemContainer);
                    listItemContainer.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });

        // Same dialog, filled with the nature of claim.
        holder.pClaim_natureClaim_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFilterListData.get(position).getNatureOfClaim() != null) {
                    final Dialog dialog = new Dialog(mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    ((TextView) dialog.findViewById(R.id.groupview_tv)).setText(mFilterListData.get(position).getNatureOfClaim());
                    LinearLayout listItemContainer = dialog.findViewById(R.id.listItemContainer);
                    listItemContainer.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });

        // Same dialog, filled with the claim paper value.
        holder.pClaim_claimPaper_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFilterListData.get(position).getClaimPaper() != null) {
                    final Dialog dialog = new Dialog(mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    ((TextView) dialog.findViewById(R.id.groupview_tv)).setText(mFilterListData.get(position).getClaimPaper());
                    LinearLayout listItemContainer = dialog.findViewById(R.id.listItemContainer);
                    listItemContainer.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });

        // Same dialog, filled with the expected resolution date.
        holder.pClaim_expResDate_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFilterListData.get(position).getExpectedResolutionDate() != null) {
                    final Dialog dialog = new Dialog(mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    ((TextView) dialog.findViewById(R.id.groupview_tv)).setText(mFilterListData.get(position).getExpectedResolutionDate());
                    LinearLayout listItemContainer = dialog.findViewById(R.id.listItemContainer);
                    listItemContainer.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // Counting the displayed list means that after a search, only the matches are laid out.
        // For example, 3 matches out of 20 claims gives 3 rows.
        return mFilterListData.size();
    }

    @Override
    public Filter getFilter() {
        // A new Filter is created on each call. The only state it touches is the adapter's two
        // list fields.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charseq) {
                ArrayList<PendingClaimModel> filtered;
                // The search text must not be null, because toString is called on it directly. A
                // text of a single space is not empty, so it searches for a space rather than
                // resetting.
                String charcSeq = charseq.toString();
                // Empty text hands back the source list object itself, so the next publishResults
                // makes both fields point at the same list again.
                if (charcSeq.isEmpty()) {
                    filtered = pendingClaimModelArrayList;
                } else {
                    ArrayList<PendingClaimModel> filterClaimList = new ArrayList<>();
                    for (PendingClaimModel fillterPthe : pendingClaimModelArrayList) {
                        // A row matches when the search text is a case-insensitive substring of
                        // any of these fields that is not null. Dealer name is searched even though it is not
                        // displayed. A row is added once even if several fields match. For
                        // example, "inv" matches the invoice number "INV-12".
                        if ((fillterPthe.getDealerName() != null && fillterPthe.getDealerName().toLowerCase().contains(charcSeq.toLowerCase()))
                                || (fillterPthe.getInvoiceNumber() != null && fillterPthe.getInvoiceNumber().toLowerCase().contains(charcSeq.toLowerCase()))
                                || (fillterPthe.getInvoiceDate() != null && fillterPthe.getInvoiceDate().toLowerCase().contains(charcSeq.toLowerCase()))
                                || (fillterPthe.getNatureOfClaim() != null && fillterPthe.getNatureOfClaim().toLowerCase().contains(charcSeq.toLowerCase()))
                                || (fillterPthe.getClaimPaper() != null && fillterPthe.getClaimPaper().toLowerCase().contains(charcSeq.toLowerCase()))
                                || (fillterPthe.getExpectedResolutionDate() != null && fillterPthe.getExpectedResolutionDate().toLowerCase().contains(charcSeq.toLowerCase()))) {
                            filterClaimList.add(fillterPthe);
                        }
                    }
                    filtered = filterClaimList;
                }
                // The result carries the list just built. publishResults assigns it on the UI
                // thread before the refresh.
                FilterResults result = new FilterResults();
                result.values = filtered;
                return result;
            }

            @Override
            protected void publishResults(CharSequence charseq, FilterResults result) {
                // The cast is unchecked, but performFiltering only ever puts an ArrayList of
                // PendingClaimModel into values. notifyDataSetChanged rebinds every visible row,
                // because the old and new lists are not compared.
                mFilterListData = (ArrayList<PendingClaimModel>) result.values;
                notifyDataSetChanged();
            }
        };
    }
}
