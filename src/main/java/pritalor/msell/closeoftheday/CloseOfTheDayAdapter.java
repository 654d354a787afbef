/*
 * Shows close-of-the-day records as list rows and opens the full text of any field in a popup when
 * it is tapped. RecyclerView calls onCreateViewHolder to inflate a row and cache its five
 * TextViews in a ViewHolder, then calls onBindViewHolder to fill them from the model at that
 * position and attach one click listener per field. Each listener opens a new Dialog built on mCtx
 * that shows the tapped field's string. The field closeOfTheDayModel is shared across every bind
 * and only ever holds the model of the latest bind.
 */
package pritalor.msell.closeoftheday;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pritalor.msell.R;

public class CloseOfTheDayAdapter extends RecyclerView.Adapter<CloseOfTheDayAdapter.ViewHolder> {

    /**
     * Held as the list passed to the constructor; both getItemCount and onBindViewHolder read it,
     * so the row count and each row's content always come from this one list.
     */
    private List<CloseOfTheDayModel> mListData;
    /**
     * Context on which every popup Dialog is built and from which the white background colour is
     * resolved.
     */
    Context mCtx;
    /**
     * Overwritten on every call to onBindViewHolder, so after scrolling it refers to whichever row
     * was bound last, not to any particular row.
     */
    CloseOfTheDayModel closeOfTheDayModel;

    public CloseOfTheDayAdapter(Context mCtx, List<CloseOfTheDayModel> mListData) {
        this.mCtx = mCtx;
        this.mListData = mListData;
    }

    @NonNull
    @Override
    public CloseOfTheDayAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; passing
        // parent still lets the layout's own layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.close_of_the_day_adapter, parent, false);
        return new CloseOfTheDayAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CloseOfTheDayAdapter.ViewHolder holder, int position) {
        // position ranges from 0 to getItemCount() - 1, so it indexes mListData directly.
        closeOfTheDayModel = mListData.get(position);
        // Each row's click listeners show the data of the row itself
        final CloseOfTheDayModel rowModel = closeOfTheDayModel;

        // Null and empty both set "", which also clears any text left over from the earlier row a
        // recycled holder showed.
        if (closeOfTheDayModel.getUser_name() != null && !closeOfTheDayModel.getUser_name().isEmpty()) {
            holder.closeOfTheDay_Id_tv.setText(closeOfTheDayModel.getUser_name());
        } else {
            holder.closeOfTheDay_Id_tv.setText("");
        }
        if (closeOfTheDayModel.getNew_outlets_opened_today() != null && !closeOfTheDayModel.getNew_outlets_opened_today().isEmpty()) {
            holder.closeOfTheDay__NewOutlet_tv.setText(closeOfTheDayModel.getNew_outlets_opened_today());
        } else {
            holder.closeOfTheDay__NewOutlet_tv.setText("");
        }
        if (closeOfTheDayModel.getRemarks_on_NPD_sales() != null && !closeOfTheDayModel.getRemarks_on_NPD_sales().isEmpty()) {
            holder.closeOfTheDay__NPDSales_tv.setText(closeOfTheDayModel.getRemarks_on_NPD_sales());
        } else {
            holder.closeOfTheDay__NPDSales_tv.setText("");
        }

        if (closeOfTheDayModel.getRemarks_on_competitor_activity() != null && !closeOfTheDayModel.getRemarks_on_competitor_activity().isEmpty()) {
            holder.closeOfTheDay__Remark_tv.setText(closeOfTheDayModel.getRemarks_on_competitor_activity());
        } else {
            holder.closeOfTheDay__Remark_tv.setText("");
        }

        if (closeOfTheDayModel.getAny_suggestion_to_the_company() != null && !closeOfTheDayModel.getAny_suggestion_to_the_company().isEmpty()) {
            holder.closeOfTheDay__Suggestion_tv.setText(closeOfTheDayModel.getAny_suggestion_to_the_company());
        } else {
            holder.closeOfTheDay__Suggestion_tv.setText("");
        }

        // Listeners are set again on every bind, so a recycled holder's taps open the data of its
        // current row, not its earlier one.
        holder.closeOfTheDay__NPDSales_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only null skips the popup; an empty string still opens a dialog with blank text,
                // because this check is looser than the display check above.
                if (rowModel.getRemarks_on_NPD_sales() != null) {

                    final Dialog dialog = new Dialog(mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    // setContentView must come before the findViewById calls below, since the
                    // dialog has no child views until its layout is set.
                    dialog.setContentView(R.layout.layout_text23);

                    TextView tv = (TextView) dialog.findViewById(R.id.groupview_tv);
                    tv.setText(rowModel.getRemarks_on_NPD_sales());

                    LinearLayout listItemContainer = (LinearLayout) dialog.findViewById(R.id.listItemContainer);
                    // The container background is set to white here on each popup, after the
                    // layout is inflated.
                    listItemContainer.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });

        // Same popup as above, for the competitor-activity remark.
        holder.closeOfTheDay__Remark_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rowModel.getRemarks_on_competitor_activity() != null) {
                    final Dialog dialog = new Dialog(mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView tv = (TextView) dialog.findViewById(R.id.groupview_tv);
                    tv.setText(rowModel.getRemarks_on_competitor_activity());
                    LinearLayout listItemContainer = (LinearLayout) dialog.findViewById(R.id.listItemContainer);
                    listItemContainer.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });

        // Same popup, for the suggestion text.
        holder.closeOfTheDay__Suggestion_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rowModel.getAny_suggestion_to_the_company() != null) {
                    final Dialog dialog = new Dialog(mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView tv = (TextView) dialog.findViewById(R.id.groupview_tv);
                    tv.setText(rowModel.getAny_suggestion_to_the_company());
                    LinearLayout listItemContainer = (LinearLayout) dialog.findViewById(R.id.listItemContainer);
                    listItemContainer.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });

        // Same popup, for the new-outlets value.
        holder.closeOfTheDay__NewOutlet_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rowModel.getNew_outlets_opened_today() != null) {
                    final Dialog dialog = new Dialog(mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView tv = (TextView) dialog.findViewById(R.id.groupview_tv);
                    tv.setText(rowModel.getNew_outlets_opened_today());
                    LinearLayout listItemContainer = (LinearLayout) dialog.findViewById(R.id.listItemContainer);
                    listItemContainer.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });

        // Same popup, for the user name shown in the first column.
        holder.closeOfTheDay_Id_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rowModel.getUser_name() != null) {
                    final Dialog dialog = new Dialog(mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView tv = (TextView) dialog.findViewById(R.id.groupview_tv);
                    tv.setText(rowModel.getUser_name());
                    LinearLayout listItemContainer = (LinearLayout) dialog.findViewById(R.id.listItemContainer);
                    listItemContainer.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so onBindViewHolder is never called.
        return mListData.size();
    }

    /**
     * Looks up the five TextViews once per inflated row, so later binds reuse them without
     * searching the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView closeOfTheDay_Id_tv, closeOfTheDay__NewOutlet_tv, closeOfTheDay__NPDSales_tv, closeOfTheDay__Remark_tv, closeOfTheDay__Suggestion_tv;

        public ViewHolder(View itemView) {
            super(itemView);

            closeOfTheDay_Id_tv = itemView.findViewById(R.id.closeOfTheDay_Id_tv);
            closeOfTheDay__NewOutlet_tv = itemView.findViewById(R.id.closeOfTheDay__NewOutlet_tv);
            closeOfTheDay__NPDSales_tv = itemView.findViewById(R.id.closeOfTheDay__NPDSales_tv);
            closeOfTheDay__Remark_tv = itemView.findViewById(R.id.closeOfTheDay__Remark_tv);
            closeOfTheDay__Suggestion_tv = itemView.findViewById(R.id.closeOfTheDay__Suggestion_tv);

        }
    }
}
