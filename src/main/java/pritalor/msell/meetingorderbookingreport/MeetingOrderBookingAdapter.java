/*
 * Lists meeting groups, one row per FirstLayerModel, showing each group's name and count. Tapping
 * the name opens a dialog with the full name. Tapping the row container starts MOBReportDetails
 * and passes that group's detail list as a parcelable extra. Missing or empty values blank their
 * views, so recycled rows do not keep old text.
 */
package pritalor.msell.meetingorderbookingreport;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pritalor.msell.FirstLayerModel;
import pritalor.msell.R;

public class MeetingOrderBookingAdapter extends RecyclerView.Adapter<MeetingOrderBookingAdapter.ViewHolder> {
    /**
     * Held by reference, and getItemCount reads its size on each call.
     */
    private ArrayList<FirstLayerModel> firstLayerArrayList;
    FirstLayerModel firstLayerModel;

    /**
     * Context used to build dialogs, read colors and start the details screen.
     */
    Context mCtx;

    public MeetingOrderBookingAdapter(Context mCtx, ArrayList<FirstLayerModel> firstLayerArrayList) {
        this.mCtx =mCtx;
        this.firstLayerArrayList=firstLayerArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.meeting_order_booking_adapter,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Model for this row, stored in a field that the next bind overwrites.
        firstLayerModel = firstLayerArrayList.get(position);

        if(firstLayerModel.getMeetingName() != null &&
                !firstLayerModel.getMeetingName().isEmpty()){
            // The view named for the date shows the meeting name, and the view named meetingWith
            // shows the count.
            holder.meetingDate_tv.setText(firstLayerModel.getMeetingName());
        } else{
            holder.meetingDate_tv.setText("");
        }


        if(firstLayerModel.getMeetingCount() != null &&
                !firstLayerModel.getMeetingCount().isEmpty()){
            holder.meetingWith_tv.setText(firstLayerModel.getMeetingCount());
        } else{
            holder.meetingWith_tv.setText("");
        }


        // The listener reads the name again at tap time through the captured position. A null name
        // opens nothing, while an empty one opens an empty dialog.
        holder.meetingDate_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (firstLayerArrayList.get(position).getMeetingName() != null) {
                    final Dialog dialog = new Dialog(mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView textViewTitle = (TextView) dialog.findViewById(R.id.groupview_tv);
                    textViewTitle.setText(firstLayerArrayList.get(position).getMeetingName());

                    LinearLayout listItemContainer = (LinearLayout)dialog.findViewById(R.id.listItemContainer);
                    listItemContainer.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));

                    dialog.show(); }
            }
        });


        // Setting a click listener replaces any earlier one on the same view, so this is the
        // listener that runs for the name.
        holder.meetingDate_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (firstLayerArrayList.get(position).getMeetingName() != null) {
                    final Dialog dialog = new Dialog(mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView textViewTitle = (TextView) dialog.findViewById(R.id.groupview_tv);
                    textViewTitle.setText(firstLayerArrayList.get(position).getMeetingName());

                    LinearLayout listItemContainer = (LinearLayout)dialog.findViewById(R.id.listItemContainer);
                    listItemContainer.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));

                    dialog.show(); }
            }
        });
        // Tapping anywhere on the row container opens the details screen for this group.
        holder.meetingOrderBooking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            Intent intent  = new Intent(mCtx, MOBReportDetails.class);
            // This key must match the one MOBReportDetails reads. The detail items must be
            // Parcelable so they can travel in the Intent.
            intent.putParcelableArrayListExtra("secondLayerArrayList",(ArrayList)firstLayerArrayList.get(position).getDetails());
            mCtx.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return firstLayerArrayList.size();
    }

    /**
     * Holds the row's two TextViews and the clickable container, found once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView meetingDate_tv,meetingWith_tv;
        LinearLayout meetingOrderBooking;

        public ViewHolder(View itemView) {
            super(itemView);
            meetingDate_tv = (TextView)itemView.findViewById(R.id.meetingDate_tv);
            meetingWith_tv = (TextView)itemView.findViewById(R.id.meetingWith_tv);
            meetingOrderBooking = (LinearLayout)itemView.findViewById(R.id.meetingOrderBooking);
        }
    }
}
