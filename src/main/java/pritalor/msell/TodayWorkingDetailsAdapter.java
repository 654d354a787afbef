/*
 * Binds each TodayWorkingDetailsModel to a row and picks the row's line drawable from its
 * position: the first row gets the top piece, the last row the bottom piece and all other rows the
 * middle piece. getItemViewType works out that position class, and RecyclerView hands it back
 * through the holder in onBindViewHolder. The list passed to the constructor is held by reference,
 * so changes the activity makes to it appear once the adapter is notified. Tapping a row's address
 * opens a dialog with the full address text.
 */
package pritalor.msell;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class TodayWorkingDetailsAdapter extends RecyclerView.Adapter<TodayWorkingDetailsAdapter.MyViewHolder> {
    Context context;
    /**
     * This is the activity's static list itself, and its contents drive both getItemCount and
     * binding.
     */
    ArrayList<TodayWorkingDetailsModel> primaryAchievementsModelArrayList;

    String name = "", mNo = "";

    /**
     * These view types select only the line background; all three use the same row layout.
     */
    private static final int VIEW_TYPE_TOP = 0;
    private static final int VIEW_TYPE_MIDDLE = 1;
    private static final int VIEW_TYPE_BOTTOM = 2;

    public TodayWorkingDetailsAdapter(ArrayList<TodayWorkingDetailsModel> primaryAchievementsModelArrayList, Context context) {
        this.context = context;
        this.primaryAchievementsModelArrayList = primaryAchievementsModelArrayList;
    }


    /**
     * Looks up the row's views once per inflated row, so that binding does not repeat
     * findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mItemTitle;
        TextView mItemSubtitle;

        TextView title;
        TextView server_date_time, battery_status_tv, gps_status_tv, time_tv, att_location;

        LinearLayout linearLayout;

        FrameLayout mItemLine;


        public MyViewHolder(View itemView) {
            super(itemView);
            mItemTitle = itemView.findViewById(R.id.androidCheckBox);
            mItemLine = itemView.findViewById(R.id.item_line);
            att_location = itemView.findViewById(R.id.att_location);
            time_tv = itemView.findViewById(R.id.time_tv);
            server_date_time = itemView.findViewById(R.id.server_date_time);
            battery_status_tv = itemView.findViewById(R.id.battery_status_tv);
            gps_status_tv = itemView.findViewById(R.id.gps_status_tv);
        }
    }

    @NonNull
    @Override
    public TodayWorkingDetailsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored here because every row inflates the same layout; the type changes
        // only the line drawable at bind time.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.today_working_details_adapter, parent, false);
        return new TodayWorkingDetailsAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TodayWorkingDetailsAdapter.MyViewHolder viewHolder, final int position) {
        final TodayWorkingDetailsModel model = primaryAchievementsModelArrayList.get(position);
        // This type was computed by getItemViewType for the current position.
        int viewType = viewHolder.getItemViewType();
        switch (viewType) {
            case VIEW_TYPE_TOP:
                viewHolder.mItemLine.setBackground(context.getResources().getDrawable(R.drawable.line_bg_top));
                break;
            case VIEW_TYPE_MIDDLE:
                viewHolder.mItemLine.setBackground(context.getResources().getDrawable(R.drawable.line_middle_bg));
                break;
            case VIEW_TYPE_BOTTOM:
                viewHolder.mItemLine.setBackground(context.getResources().getDrawable(R.drawable.line_bottom_bg));
                break;
        }

        // A new listener is set on each bind and captures the model for this position, so a
        // recycled row opens the address of the item it currently shows. Only a null address stops
        // the dialog from opening; an empty address still opens it.
        viewHolder.att_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.getTrackAddress() != null) {

                    final Dialog dialog = new Dialog(context);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView text = (TextView) dialog.findViewById(R.id.groupview_tv);
                    text.setText(model.getTrackAddress());
                    final LinearLayout listItemContainer = (LinearLayout) dialog.findViewById(R.id.listItemContainer);
                    listItemContainer.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });


        DecimalFormat form = new DecimalFormat("#.##");
        TodayWorkingDetailsModel primaryAchievementsModel = primaryAchievementsModelArrayList.get(position);
        String status = primaryAchievementsModel.getModule();
        viewHolder.time_tv.setText(primaryAchievementsModel.getTrack_time());
        viewHolder.att_location.setText(primaryAchievementsModel.getTrackAddress());

        // The row title shows module, which the activity fills from the record's status.
        viewHolder.mItemTitle.setText(primaryAchievementsModel.getModule());
        viewHolder.server_date_time.setText(primaryAchievementsModel.getServer_date_time());
        viewHolder.gps_status_tv.setText(primaryAchievementsModel.getGps_status());
        // A percent sign is appended to the raw value, so "85" is shown as "85%".
        viewHolder.battery_status_tv.setText(primaryAchievementsModel.getBattery_status() + "%");

    }


    @Override
    public int getItemCount() {
        return primaryAchievementsModelArrayList.size();
    }

    /**
     * The checks run in order, so in a one-item list position 0 is TOP and no row is BOTTOM. With
     * two items, 0 is TOP and 1 is BOTTOM; with five items, positions 1 to 3 are MIDDLE.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_TOP;
        } else if (position == primaryAchievementsModelArrayList.size() - 1) {
            return VIEW_TYPE_BOTTOM;
        } else {
            return VIEW_TYPE_MIDDLE;
        }
    }
}
