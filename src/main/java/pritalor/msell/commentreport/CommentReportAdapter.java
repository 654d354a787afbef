/*
 * Lists first-layer comment-report rows, one per user, showing the name and designation, and
 * filters them by text over both fields. The constructor points the full source list and the
 * displayed list at the same object. getFilter later swaps in a filtered list and rebinds, while
 * onBindViewHolder and getItemCount read only the displayed list. Tapping a name or designation
 * opens a dialog with its full text. Tapping the row container starts SecondLayerComment with the
 * second-layer list passed as a parcelable extra.
 */
package pritalor.msell.commentreport;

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

import pritalor.msell.R;

public class CommentReportAdapter extends RecyclerView.Adapter<CommentReportAdapter.ViewHolder> implements Filterable {
    Context mCtx;
    /**
     * Scratch reference reassigned on every bind. The click listeners do not use it because, by
     * the time of a click, it points at whichever row was bound last.
     */
    FirstLayerModel1 firstLayerModel;
    /**
     * Unfiltered source list; every filter pass searches this one, never the displayed list.
     */
    private ArrayList<FirstLayerModel1> firstLayerArrayList;
    /**
     * Rows currently on screen. It starts as the same list object as the source and is replaced by
     * each filter result.
     */
    private ArrayList<FirstLayerModel1> mFilterListData;
    /**
     * Handed unchanged to SecondLayerComment whenever any row container is tapped.
     */
    private ArrayList<SecondLayerModel1> secondLayerArrayList;

    public CommentReportAdapter(Context ctx, ArrayList<FirstLayerModel1> firstLayerModel1s, ArrayList<SecondLayerModel1> secondLayerModel1s) {
        this.mCtx = ctx;
        this.firstLayerArrayList = firstLayerModel1s;
        this.secondLayerArrayList = secondLayerModel1s;
        this.mFilterListData = firstLayerModel1s;
    }

    @NonNull
    @Override
    public CommentReportAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // still passed so the layout's own layout parameters are applied.
        View view = layoutInflater.inflate(R.layout.comment_adapter, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentReportAdapter.ViewHolder holder, final int position) {
        firstLayerModel = mFilterListData.get(position);
        // Null and empty values are written as an empty string so a recycled holder does not keep
        // the previous row's text.
        if (firstLayerModel.getUserName() != null && !firstLayerModel.getUserName().isEmpty()) {
            holder.rComment_userName_tv.setText(firstLayerModel.getUserName());
        } else {
            holder.rComment_userName_tv.setText("");
        }
        if (firstLayerModel.getDesignation() != null && !firstLayerModel.getDesignation().isEmpty()) {
            holder.rComment_userDesignation_tv.setText(firstLayerModel.getDesignation());
        } else {
            holder.rComment_userDesignation_tv.setText("");
        }
        // The listener looks the row up again at click time by the position captured during
        // binding, so the dialog text comes from the displayed list rather than from the shared
        // scratch field.
        holder.rComment_userName_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only null is checked, so an empty name still opens a dialog with no text.
                if (mFilterListData.get(position).getUserName() != null) {
                    final Dialog dialog = new Dialog(mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView textView = dialog.findViewById(R.id.groupview_tv);
                    textView.setText(mFilterListData.get(position).getUserName());
                    LinearLayout lnrLyt = dialog.findViewById(R.id.listItemContainer);
                    lnrLyt.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });
        // Same dialog as for the name, showing the full designation instead.
        holder.rComment_userDesignation_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFilterListData.get(position).getDesignation() != null) {
                    final Dialog dialog = new Dialog(mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView textView = dialog.findViewById(R.id.groupview_tv);
                    textView.setText(mFilterListData.get(position).getDesignation());
                    LinearLayout lnrLyt = dialog.findViewById(R.id.listItemContainer);
                    lnrLyt.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });
        // Every row sends the same whole second-layer list; the tapped position does not select
        // any part of it.
        holder.linearLayout_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mCtx, SecondLayerComment.class);
                intent.putParcelableArrayListExtra("secondLayerArrayList", secondLayerArrayList);
                mCtx.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, so the visible row count shrinks and grows with the filter.
        return mFilterListData.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                ArrayList<FirstLayerModel1> filtered;
                String charString = charSequence.toString();
                // An empty query returns the source list object itself, which restores every row.
                if (charString.isEmpty()) {
                    filtered = firstLayerArrayList;
                } else {
                    ArrayList<FirstLayerModel1> filteredList = new ArrayList<>();
                    for (FirstLayerModel1 areaListBeans : firstLayerArrayList) {
                        // Both sides are lower-cased, so this is a case-insensitive substring test
                        // on either field. For example, the query "man" keeps a row whose
                        // designation is "Sales Manager" even when the name does not match. Null
                        // fields never match.
                        if ((areaListBeans.getUserName() != null && areaListBeans.getUserName().toLowerCase().contains(charString.toLowerCase())) || (areaListBeans.getDesignation() != null && areaListBeans.getDesignation().toLowerCase().contains(charString.toLowerCase()))) {
                            filteredList.add(areaListBeans);
                        }
                    }
                    filtered = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread. It swaps in the new displayed list and rebinds every
                // row, since the change is not reported per item.
                mFilterListData = (ArrayList<FirstLayerModel1>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Looks up the three views once per holder so each bind only sets text and listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView rComment_userName_tv;
        TextView rComment_userDesignation_tv;
        LinearLayout linearLayout_comment;

        public ViewHolder(View view) {
            super(view);
            rComment_userName_tv = (TextView) view.findViewById(R.id.rComment_userName_tv);
            rComment_userDesignation_tv = (TextView) view.findViewById(R.id.rComment_userDesignation_tv);
            linearLayout_comment = (LinearLayout) view.findViewById(R.id.linearLayout_comment);
        }
    }
}
