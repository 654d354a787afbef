/*
 * Shows trade-meeting records in a RecyclerView, one row per GeneralTradingMeetingModel: a user
 * name, a date and time, and four more names. onCreateViewHolder inflates the row and ViewHolder
 * looks up its six views once. onBindViewHolder then fills them and gives each one a tap listener
 * that opens a dialog showing the same value. Null or empty values show as blank in the row, but
 * an empty non-null value still opens a dialog. The list is read in place, so the caller must
 * notify the adapter after changing it.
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

public class GeneralTradeMeetingAdapter extends RecyclerView.Adapter<GeneralTradeMeetingAdapter.ViewHolder> {
    /**
     * The caller's list itself, not a copy; getItemCount and every bind read it live, so it must
     * not be null.
     */
    private List<GeneralTradingMeetingModel> mListData;
    /**
     * Overwritten on every bind with the row being bound, so after binding it points at whichever
     * row bound last; listeners use their own captured copy.
     */
    GeneralTradingMeetingModel tradingMeetingModel;
    Context mCtx;

    /**
     * mCtx must be able to host a Dialog, since every tap builds one on it.
     */
    public GeneralTradeMeetingAdapter(Context ctx, List<GeneralTradingMeetingModel> mAChivementList) {
        this.mCtx = ctx;
        this.mListData = mAChivementList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself while the parent's layout
        // params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.general_trade_meetring_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        tradingMeetingModel = mListData.get(position);
        // the row's own model, so clicks show this row's data
        final GeneralTradingMeetingModel model = tradingMeetingModel;

        // Every field is set in both branches so a recycled row never keeps text from an earlier
        // item.
        if (tradingMeetingModel.getUser_name() != null && (!tradingMeetingModel.getUser_name().isEmpty())) {

            holder.GTM_userName_tv.setText(tradingMeetingModel.getUser_name());
        } else {

            holder.GTM_userName_tv.setText("");
        }
        if (tradingMeetingModel.getCur_date() != null && (!tradingMeetingModel.getCur_date().isEmpty())) {

            // Only the date is checked. The time follows after a space, and a missing time is left
            // out.
            holder.GTM_datetime_tv.setText(tradingMeetingModel.getCur_date() + (tradingMeetingModel.getCur_time() != null ? " " + tradingMeetingModel.getCur_time() : ""));
        } else {

            holder.GTM_datetime_tv.setText("");
        }
        if (tradingMeetingModel.getSo_name() != null && (!tradingMeetingModel.getSo_name().isEmpty())) {

            holder.GTM_dsmName_tv.setText(tradingMeetingModel.getSo_name());
        } else {

            holder.GTM_dsmName_tv.setText("");
        }
        if (tradingMeetingModel.getAsm_name() != null && (!tradingMeetingModel.getAsm_name().isEmpty())) {

            holder.GTM_asmName_tv.setText(tradingMeetingModel.getAsm_name());
        } else {

            holder.GTM_asmName_tv.setText("");
        }

        if (tradingMeetingModel.getRsm_name() != null && (!tradingMeetingModel.getRsm_name().isEmpty())) {

            holder.GTM_rsmName_tv.setText(tradingMeetingModel.getRsm_name());

        } else {

            holder.GTM_rsmName_tv.setText("");
        }

        if (tradingMeetingModel.getSales_head() != null && (!tradingMeetingModel.getSales_head().isEmpty())) {

            holder.GTM_salesHead_tv.setText(tradingMeetingModel.getSales_head());

        } else {

            holder.GTM_salesHead_tv.setText("");
        }

        // Listeners are made again on every bind and replace the old ones on a recycled view; each
        // captures model, so a tap shows this row's values.
        holder.GTM_userName_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only null skips the dialog; an empty string still opens one with blank text,
                // while the row shows blank for both.
                if(model.getUser_name()!=null){
                    Dialog dialog = new Dialog(mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    // setContentView must come before these lookups, which would otherwise return
                    // null; tapping outside dismisses the dialog.
                    TextView tv = dialog.findViewById(R.id.groupview_tv);
                    tv.setText(model.getUser_name());
                    LinearLayout layout = dialog.findViewById(R.id.listItemContainer);
                    layout.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });
        holder.GTM_datetime_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a null date skips the dialog; a missing time is left out of the text.
                if(model.getCur_date()!=null){
                    Dialog dialog = new Dialog(mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView tv = dialog.findViewById(R.id.groupview_tv);
                    tv.setText(model.getCur_date()+(model.getCur_time()!=null ? " "+model.getCur_time() : ""));
                    LinearLayout layout = dialog.findViewById(R.id.listItemContainer);
                    layout.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });
        holder.GTM_dsmName_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(model.getSo_name()!=null){
                    Dialog dialog = new Dialog(mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView tv = dialog.findViewById(R.id.groupview_tv);
                    tv.setText(model.getSo_name());
                    LinearLayout layout = dialog.findViewById(R.id.listItemContainer);
                    layout.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });
        holder.GTM_asmName_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(model.getAsm_name()!=null){
                    Dialog dialog = new Dialog(mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView tv = dialog.findViewById(R.id.groupview_tv);
                    tv.setText(model.getAsm_name());
                    LinearLayout layout = dialog.findViewById(R.id.listItemContainer);
                    layout.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });
        holder.GTM_rsmName_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(model.getRsm_name()!=null){
                    Dialog dialog = new Dialog(mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView tv = dialog.findViewById(R.id.groupview_tv);
                    tv.setText(model.getRsm_name());
                    LinearLayout layout = dialog.findViewById(R.id.listItemContainer);
                    layout.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });
        holder.GTM_salesHead_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(model.getSales_head()!=null){
                    Dialog dialog = new Dialog(mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView tv = dialog.findViewById(R.id.groupview_tv);
                    tv.setText(model.getSales_head());
                    LinearLayout layout = dialog.findViewById(R.id.listItemContainer);
                    layout.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter; the six lookups run
     * once per inflated row, not per bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView GTM_userName_tv, GTM_datetime_tv, GTM_dsmName_tv, GTM_asmName_tv, GTM_rsmName_tv, GTM_salesHead_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            GTM_userName_tv = itemView.findViewById(R.id.GTM_userName_tv);
            GTM_datetime_tv = itemView.findViewById(R.id.GTM_datetime_tv);
            GTM_dsmName_tv = itemView.findViewById(R.id.GTM_dsmName_tv);
            GTM_asmName_tv = itemView.findViewById(R.id.GTM_asmName_tv);
            GTM_rsmName_tv = itemView.findViewById(R.id.GTM_rsmName_tv);
            GTM_salesHead_tv = itemView.findViewById(R.id.GTM_salesHead_tv);

        }
    }
}
