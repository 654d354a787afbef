/*
 * Binds a list of market report models to rows of six text views (user name, date with time, range
 * selling, issue resolution, merchandising and location) in a RecyclerView. Rows are inflated once
 * per ViewHolder and then refilled on each bind. Binding sets each text, or an empty string when
 * the value is missing. It also attaches a click listener to each view that opens a dialog showing
 * that row's value in full on a white background. The model field is shared across binds, so each
 * listener reads a per-row local copy instead.
 */
package pritalor.msell.marketreport;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pritalor.msell.R;

public class MarketReportOneAdapter extends RecyclerView.Adapter<MarketReportOneAdapter.ViewHolder> {

    /**
     * Overwritten with the item at the position being bound on every onBindViewHolder call. It
     * always holds the last bound item, not any particular row, which is why the listeners use a
     * captured local.
     */
    MarketReportOneModel marketReportOneModel;

    Context mCtx;
    /**
     * The caller's list is stored by reference. Item count and binding both read it live, so any
     * change to it affects what rows report.
     */
    private List<MarketReportOneModel> mListData;

    public MarketReportOneAdapter(Context mCtx, List<MarketReportOneModel> mListData) {
        this.mCtx = mCtx;
        this.mListData = mListData;
    }


    @Override
    public MarketReportOneAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated against the parent with attachToRoot false, so the row gets the
        // parent's layout params while RecyclerView does the attaching itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.market_reportone_adapter, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MarketReportOneAdapter.ViewHolder holder, int position) {

        // The position is used directly as an index into mListData, so it must stay below
        // getItemCount().
        marketReportOneModel = mListData.get(position);
        // Each row's click listeners show the values of the item bound to that row
        final MarketReportOneModel rowModel = marketReportOneModel;

        // Every field follows the same pattern: show the value when it is non-null and non-empty,
        // otherwise set an empty string. The else branch matters because holders are recycled, and
        // without it a row would keep the text of whatever item it showed before.
        if (marketReportOneModel.getUser_name() != null && !marketReportOneModel.getUser_name().isEmpty()) {
            holder.mROne_userName_tv.setText(marketReportOneModel.getUser_name());
        } else {
            holder.mROne_userName_tv.setText("");
        }

        if (marketReportOneModel.getDate() != null && !marketReportOneModel.getDate().isEmpty()) {
            // The date and time are joined with a slash, so date "d" and time "t" display as
            // "d/t". Only the date is checked before joining.
            holder.mROne_date_tv.setText(marketReportOneModel.getDate() + "/" + marketReportOneModel.getTime());
        } else {
            holder.mROne_date_tv.setText("");
        }

        if (marketReportOneModel.getRange_selling() != null && !marketReportOneModel.getRange_selling().isEmpty()) {
            holder.mROne_rangeSelling_tv.setText(marketReportOneModel.getRange_selling());
        } else {
            holder.mROne_rangeSelling_tv.setText("");
        }

        if (marketReportOneModel.getRetailer_issue_resolution() != null && !marketReportOneModel.getRetailer_issue_resolution().isEmpty()) {
            holder.mROne_issueResolution_tv.setText(marketReportOneModel.getRetailer_issue_resolution());
        } else {
            holder.mROne_issueResolution_tv.setText("");
        }

        if (marketReportOneModel.getMerchandising() != null && !marketReportOneModel.getMerchandising().isEmpty()) {
            holder.mROne_merchandizing_tv.setText(marketReportOneModel.getMerchandising());
        } else {
            holder.mROne_merchandizing_tv.setText("");
        }

        if (marketReportOneModel.getLocation() != null && !marketReportOneModel.getLocation().isEmpty()) {
            holder.mROne_location_tv.setText(marketReportOneModel.getLocation());
        } else {
            holder.mROne_location_tv.setText("");
        }


        // Listeners are reassigned on every bind, replacing the ones from the holder's previous
        // item. A click therefore always reports the row currently on screen.
        holder.mROne_location_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the date listener, this check excludes only null, so an empty location
                // still opens a dialog with blank text.
                if(rowModel.getLocation() != null) {
                    // A new Dialog is built on each click using the adapter's context, not the row
                    // view's context.
                    final Dialog dialog = new Dialog(mCtx);
                    // Tapping outside the dialog dismisses it, and it is the only dismissal path
                    // set up here.
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView tv = dialog.findViewById(R.id.groupview_tv);
                    tv.setText(rowModel.getLocation());
                    LinearLayout listItemContainer = dialog.findViewById(R.id.listItemContainer);
                    // The container background is set to white in code rather than left to the
                    // layout.
                    listItemContainer.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });
        holder.mROne_userName_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rowModel.getUser_name() != null) {
                    final Dialog dialog = new Dialog(mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView tv = dialog.findViewById(R.id.groupview_tv);
                    tv.setText(rowModel.getUser_name());
                    LinearLayout listItemContainer = dialog.findViewById(R.id.listItemContainer);
                    listItemContainer.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });
        holder.mROne_date_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This check matches the bind condition for the date, so the dialog opens only
                // when the row itself shows a date.
                if(rowModel.getDate() != null && !rowModel.getDate().isEmpty()) {
                    final Dialog dialog = new Dialog(mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView tv = dialog.findViewById(R.id.groupview_tv);
                    // The text is built the same way as in the row, so the dialog and the row show
                    // identical date/time text.
                    tv.setText(rowModel.getDate()+"/"+rowModel.getTime());
                    LinearLayout listItemContainer = dialog.findViewById(R.id.listItemContainer);
                    listItemContainer.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });
        holder.mROne_rangeSelling_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with location, only a null value suppresses the dialog.
                if(rowModel.getRange_selling() != null) {
                    final Dialog dialog = new Dialog(mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView tv = dialog.findViewById(R.id.groupview_tv);
                    tv.setText(rowModel.getRange_selling());
                    LinearLayout listItemContainer = dialog.findViewById(R.id.listItemContainer);
                    listItemContainer.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });
        holder.mROne_issueResolution_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a null value suppresses this dialog, so an empty string still opens it.
                if(rowModel.getRetailer_issue_resolution() != null) {
                    final Dialog dialog = new Dialog(mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView tv = dialog.findViewById(R.id.groupview_tv);
                    tv.setText(rowModel.getRetailer_issue_resolution());
                    LinearLayout listItemContainer = dialog.findViewById(R.id.listItemContainer);
                    listItemContainer.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });
        holder.mROne_merchandizing_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a null value suppresses this dialog, so an empty string still opens it.
                if(rowModel.getMerchandising() != null) {
                    final Dialog dialog = new Dialog(mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView tv = dialog.findViewById(R.id.groupview_tv);
                    tv.setText(rowModel.getMerchandising());
                    LinearLayout listItemContainer = dialog.findViewById(R.id.listItemContainer);
                    listItemContainer.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is read from the live list on each call.
        return mListData.size();
    }


    /**
     * The six TextViews are looked up once when the holder is created, so binds can reuse them
     * without repeated findViewById calls. As an inner class, it keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mROne_userName_tv,mROne_date_tv,mROne_rangeSelling_tv,mROne_issueResolution_tv,mROne_merchandizing_tv,mROne_location_tv;


        public ViewHolder(View itemView) {
            super(itemView);


            // Each id must exist in market_reportone_adapter. Otherwise findViewById returns null
            // and the first setText in onBindViewHolder fails.
            mROne_userName_tv = (TextView) itemView.findViewById(R.id.mROne_userName_tv);
            mROne_date_tv = (TextView) itemView.findViewById(R.id.mROne_date_tv);
            mROne_rangeSelling_tv = (TextView) itemView.findViewById(R.id.mROne_rangeSelling_tv);
            mROne_issueResolution_tv = (TextView) itemView.findViewById(R.id.mROne_issueResolution_tv);
            mROne_merchandizing_tv = (TextView) itemView.findViewById(R.id.mROne_merchandizing_tv);
            mROne_location_tv = (TextView) itemView.findViewById(R.id.mROne_location_tv);

        }
    }

}
