/*
 * Binds a list of market-report items to RecyclerView rows. Each row shows six fields: date with
 * time, user name, outlets visited, outlets added, distributors, and location. onCreateViewHolder
 * inflates the row, the ViewHolder caches its six TextViews, and onBindViewHolder copies the item
 * at the given position into them. Tapping any field opens a small dialog with that field's value.
 * The list is kept as the same reference the caller passed in, so getItemCount always reflects the
 * caller's list.
 */
package pritalor.msell.marketreport;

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

import java.util.List;

import pritalor.msell.R;

public class MarketReportTwoAdapter extends RecyclerView.Adapter<MarketReportTwoAdapter.ViewHolder> implements Filterable {

    /**
     * Shared by every row and overwritten on each bind, so after a scroll it holds whichever item
     * was bound last, not the item of any particular row.
     */
    MarketReportTwoModel marketReportTwoModel;
    /**
     * Used to build the dialogs and to look up the white background color, so it must be a context
     * that can show a Dialog.
     */
    Context mCtx;
    private List<MarketReportTwoModel> mListData;

    public MarketReportTwoAdapter(Context mCtx, List<MarketReportTwoModel> mListData) {
        this.mCtx = mCtx;
        this.mListData = mListData;
    }

    /**
     * Looks up the six TextViews once per holder, so rebinding a recycled row only sets text and
     * listeners and never searches the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mRTwo_address_tv;
        TextView mRTwo_date_tv;
        TextView mRTwo_distributorsPlaced_tv;
        TextView mRTwo_outletAdded_tv;
        TextView mRTwo_outletVisited_tv;
        TextView mRTwo_userName_tv;

        public ViewHolder(View view) {
            super(view);
            this.mRTwo_date_tv = (TextView) view.findViewById(R.id.mRTwo_date_tv);
            this.mRTwo_userName_tv = (TextView) view.findViewById(R.id.mRTwo_userName_tv);
            this.mRTwo_outletVisited_tv = (TextView) view.findViewById(R.id.mRTwo_outletVisited_tv);
            this.mRTwo_outletAdded_tv = (TextView) view.findViewById(R.id.mRTwo_outletAdded_tv);
            this.mRTwo_distributorsPlaced_tv = (TextView) view.findViewById(R.id.mRTwo_distributorsPlaced_tv);
            this.mRTwo_address_tv = (TextView) view.findViewById(R.id.mRTwo_address_tv);
        }
    }

    /**
     * Passing the parent with attachToRoot false lets the row's layout params come from the
     * RecyclerView, while RecyclerView itself attaches the view.
     */
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.market_reporttwo_adapter, parent, false));
    }

    /**
     * Every field is set on every bind, even to "" for null or empty values, because holders are
     * recycled and would otherwise keep the previous row's text. The listeners are replaced on
     * each bind for the same reason.
     */
    public void onBindViewHolder(ViewHolder holder, int position) {
        this.marketReportTwoModel = this.mListData.get(position);
        // row's own item, so the click dialogs show this row and not the last bound one
        final MarketReportTwoModel model = this.marketReportTwoModel;
        // Date and time are joined with a slash, so a date "D" and a time "T" show as "D/T". Only
        // the date is checked, so an empty date blanks the whole cell whatever the time holds.
        if (this.marketReportTwoModel.getDate() == null || this.marketReportTwoModel.getDate().isEmpty()) {
            holder.mRTwo_date_tv.setText("");
        } else {
            holder.mRTwo_date_tv.setText(this.marketReportTwoModel.getDate() + "/" + this.marketReportTwoModel.getTime());
        }
        if (this.marketReportTwoModel.getUser_name() == null || this.marketReportTwoModel.getUser_name().isEmpty()) {
            holder.mRTwo_userName_tv.setText("");
        } else {
            holder.mRTwo_userName_tv.setText(this.marketReportTwoModel.getUser_name());
        }
        if (this.marketReportTwoModel.getOutlet_visited_today() == null || this.marketReportTwoModel.getOutlet_visited_today().isEmpty()) {
            holder.mRTwo_outletVisited_tv.setText("");
        } else {
            holder.mRTwo_outletVisited_tv.setText(this.marketReportTwoModel.getOutlet_visited_today());
        }
        if (this.marketReportTwoModel.getOutlet_added_today() == null || this.marketReportTwoModel.getOutlet_added_today().isEmpty()) {
            holder.mRTwo_outletAdded_tv.setText("");
        } else {
            holder.mRTwo_outletAdded_tv.setText(this.marketReportTwoModel.getOutlet_added_today());
        }
        if (this.marketReportTwoModel.getDistributor_visited_today() == null || this.marketReportTwoModel.getDistributor_visited_today().isEmpty()) {
            holder.mRTwo_distributorsPlaced_tv.setText("");
        } else {
            holder.mRTwo_distributorsPlaced_tv.setText(this.marketReportTwoModel.getDistributor_visited_today());
        }
        if (this.marketReportTwoModel.getLocation() == null || this.marketReportTwoModel.getLocation().isEmpty()) {
            holder.mRTwo_address_tv.setText("");
        } else {
            holder.mRTwo_address_tv.setText(this.marketReportTwoModel.getLocation());
        }
        // Checks only for null, so an empty user name still opens a dialog with blank text. The
        // date handler below differs: it also skips empty values, matching its bind-time check.
        holder.mRTwo_userName_tv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (model.getUser_name() != null) {
                    Dialog dialog = new Dialog(MarketReportTwoAdapter.this.mCtx);
                    // Lets a tap outside the dialog dismiss it; no close button is wired here.
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    ((TextView) dialog.findViewById(R.id.groupview_tv)).setText(model.getUser_name());
                    ((LinearLayout) dialog.findViewById(R.id.listItemContainer)).setBackgroundColor(MarketReportTwoAdapter.this.mCtx.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });
        // Requires a non-empty date, the same condition under which the cell shows text, so the
        // dialog repeats exactly what the cell displays.
        holder.mRTwo_date_tv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (model.getDate() != null && !model.getDate().isEmpty()) {
                    Dialog dialog = new Dialog(MarketReportTwoAdapter.this.mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    ((TextView) dialog.findViewById(R.id.groupview_tv)).setText(model.getDate() + "/" + model.getTime());
                    ((LinearLayout) dialog.findViewById(R.id.listItemContainer)).setBackgroundColor(MarketReportTwoAdapter.this.mCtx.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });
        // Same dialog pattern as the user name: opened when the value is non-null, with the
        // layout's text view filled and its container set to white.
        holder.mRTwo_outletVisited_tv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (model.getOutlet_visited_today() != null) {
                    Dialog dialog = new Dialog(MarketReportTwoAdapter.this.mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    ((TextView) dialog.findViewById(R.id.groupview_tv)).setText(model.getOutlet_visited_today());
                    ((LinearLayout) dialog.findViewById(R.id.listItemContainer)).setBackgroundColor(MarketReportTwoAdapter.this.mCtx.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });
        // Null-checked only, so an empty outlets-added value still opens an empty dialog.
        holder.mRTwo_outletAdded_tv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (model.getOutlet_added_today() != null) {
                    Dialog dialog = new Dialog(MarketReportTwoAdapter.this.mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    ((TextView) dialog.findViewById(R.id.groupview_tv)).setText(model.getOutlet_added_today());
                    ((LinearLayout) dialog.findViewById(R.id.listItemContainer)).setBackgroundColor(MarketReportTwoAdapter.this.mCtx.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });
        // Shows the distributor value, which the row displays in the view named for distributors
        // placed.
        holder.mRTwo_distributorsPlaced_tv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (model.getDistributor_visited_today() != null) {
                    Dialog dialog = new Dialog(MarketReportTwoAdapter.this.mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    ((TextView) dialog.findViewById(R.id.groupview_tv)).setText(model.getDistributor_visited_today());
                    ((LinearLayout) dialog.findViewById(R.id.listItemContainer)).setBackgroundColor(MarketReportTwoAdapter.this.mCtx.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });
        // Shows the full location text, which may be longer than the row cell can display.
        holder.mRTwo_address_tv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (model.getLocation() != null) {
                    Dialog dialog = new Dialog(MarketReportTwoAdapter.this.mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    ((TextView) dialog.findViewById(R.id.groupview_tv)).setText(model.getLocation());
                    ((LinearLayout) dialog.findViewById(R.id.listItemContainer)).setBackgroundColor(MarketReportTwoAdapter.this.mCtx.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });
    }

    /**
     * Reads the size of the shared list on each call, so a caller that changes the list must also
     * notify the adapter, or rows and count drift apart.
     */
    public int getItemCount() {
        return this.mListData.size();
    }

    public Filter getFilter() {
        return null;
    }
}
