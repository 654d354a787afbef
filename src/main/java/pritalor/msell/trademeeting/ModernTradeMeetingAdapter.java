/*
 * Shows a list of meeting records as scrolling rows, each with six text fields: user, date and
 * time, and four further names. onCreateViewHolder inflates a row and ViewHolder finds its six
 * TextViews once. onBindViewHolder then fills them from the record at that position and gives each
 * a tap handler. A tap opens a small dialog showing that field's full text. The list passed in is
 * kept by reference and read on every bind and count, and the mTradingMeetingModel-style field
 * tradingMeetingModel is overwritten on each bind.
 */
package pritalor.msell.trademeeting;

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

public class ModernTradeMeetingAdapter extends RecyclerView.Adapter<ModernTradeMeetingAdapter.ViewHolder> {

    /**
     * Used both to build tap dialogs and to read colors, so it must be a context that can host a
     * dialog window, such as an Activity.
     */
    Context mCtx;
    /**
     * Holds whichever record was bound most recently, not the one on screen or the one tapped; the
     * click handlers read their own final local instead.
     */
    ModernTradingMeetingModel tradingMeetingModel;
    private List<ModernTradingMeetingModel> mListData;

    /**
     * Stores both arguments as given; the list is read again at each bind and count, so later
     * changes to the caller's list show up there.
     */
    public ModernTradeMeetingAdapter(Context mCtx, List<ModernTradingMeetingModel> mListData) {
        this.mCtx = mCtx;
        this.mListData = mListData;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives the row its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.modern_trade_meetring_adapter, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Runs each time a row scrolls into view, often on a holder that showed another record before.
     * So every field and every listener is set again on each call.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Local copy so this row's click listeners keep showing this row's data
        final ModernTradingMeetingModel tradingMeetingModel = mListData.get(position);
        this.tradingMeetingModel = tradingMeetingModel;

        // Checking Null condition for user_name

        if (tradingMeetingModel.getUser_name() != null && !tradingMeetingModel.getUser_name().isEmpty())
        {
            holder.MTM_userName_tv.setText(tradingMeetingModel.getUser_name());
        }
        else
        {
            // Blanking matters on recycled holders: without it a row whose user name is null or
            // empty would keep the name from the record it showed before.
            holder.MTM_userName_tv.setText("");
        }

        // Checking Null condition for meeting date and time

        if (tradingMeetingModel.getCur_date() != null && !tradingMeetingModel.getCur_date().isEmpty())
        {
            // Shown only when the date is non-empty, with the time after a space; a missing time is
            // left out.
            holder.MTM_datetime_tv.setText(tradingMeetingModel.getCur_date()+(tradingMeetingModel.getCur_time() != null ? " " + tradingMeetingModel.getCur_time() : ""));
        }
        else
        {
            // Covers both a null and an empty date; the time is then not shown even if present.
            holder.MTM_datetime_tv.setText("");
        }

        // Checking Null condition for so name
        if (tradingMeetingModel.getSo_name() != null && !tradingMeetingModel.getSo_name().isEmpty())
        {
            holder.MTM_soName_tv.setText(tradingMeetingModel.getSo_name());
        }
        else
        {
            holder.MTM_soName_tv.setText("");
        }

        // Checking Null condition for asm name
        if (tradingMeetingModel.getAsm_name() != null && !tradingMeetingModel.getAsm_name().isEmpty())
        {
            holder.MTM_asmName_tv.setText(tradingMeetingModel.getAsm_name());
        }
        else
        {
            holder.MTM_asmName_tv.setText("");
        }

        // Checking Null condition for rsm name
        if (tradingMeetingModel.getRsm_name() != null && !tradingMeetingModel.getRsm_name().isEmpty())
        {
            holder.MTM_rsmName_tv.setText(tradingMeetingModel.getRsm_name());
        }
        else
        {
            holder.MTM_rsmName_tv.setText("");
        }

        // Checking Null condition for sales head

        if (tradingMeetingModel.getSales_head() != null && !tradingMeetingModel.getSales_head().isEmpty())
        {
            holder.MTM_salesHead_tv.setText(tradingMeetingModel.getSales_head());
        }
        else
        {
            holder.MTM_salesHead_tv.setText("");
        }

        // Each bind replaces the listener, so a reused holder's tap always refers to the record
        // bound last to it.
        holder.MTM_userName_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only null is checked here, unlike the list text. So an empty name still opens a
                // dialog, just with blank text.
                if (tradingMeetingModel.getUser_name() != null)
                {
                    // A fresh dialog is built on every tap; nothing keeps a reference, and closing
                    // it is left to the user.
                    Dialog dialog = new Dialog(mCtx);
                    // Lets a tap outside the dialog close it, since the layout offers no close
                    // control in this code.
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    // The layout layout_text23 must contain groupview_tv and listItemContainer.
                    // Otherwise findViewById returns null and the following call fails.
                    TextView listvalues = dialog.findViewById(R.id.groupview_tv);
                    listvalues.setText(tradingMeetingModel.getUser_name());
                    LinearLayout listItemContainer = dialog.findViewById(R.id.listItemContainer);
                    // The white background is set in code on every show, not taken from the
                    // layout.
                    listItemContainer.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });

        holder.MTM_datetime_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same text as the row shows: with date D and time T the dialog reads "D T"; with
                // T null it reads just "D". Unlike the row, an empty date still opens it.
                if (tradingMeetingModel.getCur_date() != null)
                {
                    Dialog dialog = new Dialog(mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView listvalues = dialog.findViewById(R.id.groupview_tv);
                    listvalues.setText(tradingMeetingModel.getCur_date()+(tradingMeetingModel.getCur_time() != null ? " " + tradingMeetingModel.getCur_time() : ""));
                    LinearLayout listItemContainer = dialog.findViewById(R.id.listItemContainer);
                    listItemContainer.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });

        // Same pattern as the user-name tap, using the so name.
        holder.MTM_soName_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (tradingMeetingModel.getSo_name() != null)
                {
                    Dialog dialog = new Dialog(mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView listvalues = dialog.findViewById(R.id.groupview_tv);
                    listvalues.setText(tradingMeetingModel.getSo_name());
                    LinearLayout listItemContainer = dialog.findViewById(R.id.listItemContainer);
                    listItemContainer.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });

        // Same pattern, using the asm name; a null value means a tap does nothing.
        holder.MTM_asmName_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tradingMeetingModel.getAsm_name() != null)
                {
                    Dialog dialog = new Dialog(mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView listvalues = dialog.findViewById(R.id.groupview_tv);
                    listvalues.setText(tradingMeetingModel.getAsm_name());
                    LinearLayout listItemContainer = dialog.findViewById(R.id.listItemContainer);
                    listItemContainer.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });

        // Same pattern, using the rsm name; a null value means a tap does nothing.
        holder.MTM_rsmName_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tradingMeetingModel.getRsm_name() != null)
                {
                    Dialog dialog = new Dialog(mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView listvalues = dialog.findViewById(R.id.groupview_tv);
                    listvalues.setText(tradingMeetingModel.getRsm_name());
                    LinearLayout listItemContainer = dialog.findViewById(R.id.listItemContainer);
                    listItemContainer.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });

        // Same pattern for the sales head value, the last of the six fields.
        holder.MTM_salesHead_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (tradingMeetingModel.getSales_head() != null)
                {
                    Dialog dialog = new Dialog(mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView listvalues = dialog.findViewById(R.id.groupview_tv);
                    listvalues.setText(tradingMeetingModel.getSales_head());
                    LinearLayout listItemContainer = dialog.findViewById(R.id.listItemContainer);
                    listItemContainer.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Read live from the shared list, so the row count always matches whatever the list holds
        // when RecyclerView asks.
        return mListData.size();
    }

    /**
     * Caches the six TextViews so each bind avoids searching the row's view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView MTM_userName_tv,MTM_datetime_tv,MTM_soName_tv,MTM_asmName_tv,MTM_rsmName_tv,MTM_salesHead_tv;

        public ViewHolder(View itemView) {
            super(itemView);

            // The row layout must define all six ids; a missing one leaves its field null and the
            // first setText on it in onBindViewHolder fails.
            MTM_userName_tv = (TextView)itemView.findViewById(R.id.MTM_userName_tv);
            MTM_datetime_tv = (TextView)itemView.findViewById(R.id.MTM_datetime_tv);
            MTM_soName_tv = (TextView)itemView.findViewById(R.id.MTM_soName_tv);
            MTM_asmName_tv = (TextView)itemView.findViewById(R.id.MTM_asmName_tv);
            MTM_rsmName_tv = (TextView)itemView.findViewById(R.id.MTM_rsmName_tv);
            MTM_salesHead_tv = (TextView)itemView.findViewById(R.id.MTM_salesHead_tv);
        }
    }
}
