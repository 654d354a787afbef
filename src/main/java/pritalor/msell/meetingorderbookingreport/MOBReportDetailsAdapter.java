/*
 * Binds each meeting detail record to a row that shows the date and start time, the person met,
 * contact, address, meeting type, time in and out, and follow-up date. onBindViewHolder turns
 * 24-hour times into 12-hour text and blanks fields that are missing. It also attaches click
 * listeners that open a small dialog with the full text of the tapped field. Per-row values are
 * computed into shared fields, so each listener copies what it needs into a final local before the
 * next bind overwrites them. The adapter holds the list by reference, as MOBReportDetails passes
 * it in.
 */
package pritalor.msell.meetingorderbookingreport;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import pritalor.msell.R;

public class MOBReportDetailsAdapter extends RecyclerView.Adapter<MOBReportDetailsAdapter.ViewHolder> {

    /**
     * Backing list. The constructor stores the caller's list object itself and makes no copy.
     */
    private ArrayList<SecondLayerModel> secondLayerArrayList;
    /**
     * Scratch fields that every onBindViewHolder call resets. They hold the current row's model
     * and formatted times only until the next row binds.
     */
    SecondLayerModel secondLayerModel;

    Context mContext;
    String time;
    String timeIn,timeOut;

    MOBReportDetailsAdapter(ArrayList<SecondLayerModel> secondLayerArrayList, Context mContext) {
        this.secondLayerArrayList = secondLayerArrayList;
        this.mContext=mContext;
    }


    @Override
    public MOBReportDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mobreport_detail_adapter,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Model for this position, which every field below reads from.
        secondLayerModel = secondLayerArrayList.get(position);
        // Reset so that a row with no start time does not show the previous row's formatted time.
        time = "";
        // Date and time show only when the meeting type is non-empty. Otherwise the cell is
        // blanked, even if a date exists.
        if (secondLayerModel.getTypeOfMeet() != null &&
                !secondLayerModel.getTypeOfMeet().isEmpty()){

            String startTime = secondLayerModel.getTime();
            if(startTime != null && !startTime.isEmpty()){
                // The start time is parsed as HH:mm and reformatted as hh:mm a, so "14:30" becomes
                // "02:30 PM". The AM/PM text follows the default locale.
                SimpleDateFormat _24HourSDF = new SimpleDateFormat("HH:mm");
                SimpleDateFormat _12HourSDF = new SimpleDateFormat("hh:mm a");
                Date _24HourDt = null;
                try {
                    _24HourDt = _24HourSDF.parse(startTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

               time = _12HourSDF.format(_24HourDt);
            }

                // The date goes on the first line and the 12-hour time on the second. The time
                // stays empty when no start time is given.
                holder.mDetail_dateTime_tv.setText(secondLayerModel.getDate()+"\n"+time);

        }else {
            holder.mDetail_dateTime_tv.setText("");
        }

        // The person-met field is also gated on the meeting type, not on its own value.
        if(secondLayerModel.getTypeOfMeet() != null &&
                !secondLayerModel.getTypeOfMeet().isEmpty()){
            holder.mDetail_meetName_tv.setText(secondLayerModel.getMeetingWith());
        } else{
            holder.mDetail_meetName_tv.setText("");
        }


        // Contact, address and type each blank their view when empty, so a recycled row never
        // keeps an earlier row's text.
        if(secondLayerModel.getContactNo() != null &&
                !secondLayerModel.getContactNo().isEmpty()){
            holder.mDetail_meetContact_tv.setText(secondLayerModel.getContactNo());
        } else {
            holder.mDetail_meetContact_tv.setText("");
        }

        if(secondLayerModel.getAddress() != null &&
                !secondLayerModel.getAddress().isEmpty()){
            holder.mDetail_meetAddress_tv.setText(secondLayerModel.getAddress());
        } else{
            holder.mDetail_meetAddress_tv.setText("");
        }


        if(secondLayerModel.getTypeOfMeet() != null &&
                !secondLayerModel.getTypeOfMeet().isEmpty()){
        holder.mDetail_meetType_tv.setText(secondLayerModel.getTypeOfMeet());
        } else{
            holder.mDetail_meetType_tv.setText("");
        }


        if (secondLayerModel.getTypeOfMeet() != null) {
            secondLayerModel.getTypeOfMeet().isEmpty();
        }
        // Frozen copy of this row's formatted time. The time field is overwritten when other rows
        // bind, so the dialog reads this copy instead.
        final String rowTime = time;

        // Each listener looks up the row again by the captured position. It shows the field in a
        // dialog built from the shared single-text layout, with a white container background, and
        // tapping outside the dialog closes it.
        holder.mDetail_dateTime_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (secondLayerArrayList.get(position).getDate() +"\n"+ time != null){
                    final Dialog dialog = new Dialog(holder.itemView.getContext());
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView textViewTitle = (TextView) dialog.findViewById(R.id.groupview_tv);
                    textViewTitle.setText(secondLayerArrayList.get(position).getDate() +"\n"+ rowTime);

                    LinearLayout listItemContainer = (LinearLayout)dialog.findViewById(R.id.listItemContainer);
                    listItemContainer.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.WHITE));

                    dialog.show(); }
            }
        });


        holder.mDetail_meetContact_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens only when the contact number is not null. An empty string still
                // opens a dialog with no text.
                if (secondLayerArrayList.get(position).getContactNo() != null) {
                    final Dialog dialog = new Dialog(holder.itemView.getContext());
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView textViewTitle = (TextView) dialog.findViewById(R.id.groupview_tv);
                    textViewTitle.setText(secondLayerArrayList.get(position).getContactNo());

                    LinearLayout listItemContainer = (LinearLayout)dialog.findViewById(R.id.listItemContainer);
                    listItemContainer.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.WHITE));

                    dialog.show(); }
            }
        });


        holder.mDetail_meetName_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (secondLayerArrayList.get(position).getMeetingWith() != null) {
                    final Dialog dialog = new Dialog(holder.itemView.getContext());
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView textViewTitle = (TextView) dialog.findViewById(R.id.groupview_tv);
                    textViewTitle.setText(secondLayerArrayList.get(position).getMeetingWith());

                    LinearLayout listItemContainer = (LinearLayout)dialog.findViewById(R.id.listItemContainer);
                    listItemContainer.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.WHITE));

                    dialog.show(); }
            }
        });


        holder.mDetail_meetType_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (secondLayerArrayList.get(position).getTypeOfMeet() != null) {
                    final Dialog dialog = new Dialog(holder.itemView.getContext());
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView textViewTitle = (TextView) dialog.findViewById(R.id.groupview_tv);
                    textViewTitle.setText(secondLayerArrayList.get(position).getTypeOfMeet());

                    LinearLayout listItemContainer = (LinearLayout)dialog.findViewById(R.id.listItemContainer);
                    listItemContainer.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.WHITE));

                    dialog.show(); }
            }
        });


        holder.mDetail_meetAddress_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (secondLayerArrayList.get(position).getAddress() != null) {
                    final Dialog dialog = new Dialog(holder.itemView.getContext());
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView textViewTitle = (TextView) dialog.findViewById(R.id.groupview_tv);
                    textViewTitle.setText(secondLayerArrayList.get(position).getAddress());

                    LinearLayout listItemContainer = (LinearLayout)dialog.findViewById(R.id.listItemContainer);
                    listItemContainer.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.WHITE));

                    dialog.show(); }
            }
        });


        // The follow-up dialog shows the raw follow-up value, unformatted.
        holder.mDetail_followup_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (secondLayerArrayList.get(position).getFollowup_date() != null) {
                    final Dialog dialog = new Dialog(holder.itemView.getContext());
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView textViewTitle = (TextView) dialog.findViewById(R.id.groupview_tv);
                    textViewTitle.setText(secondLayerArrayList.get(position).getFollowup_date());

                    LinearLayout listItemContainer = (LinearLayout)dialog.findViewById(R.id.listItemContainer);
                    listItemContainer.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.WHITE));

                    dialog.show(); }
            }
        });


       // Time-in drives the whole in/out cell. When it is missing, the cell is blanked and
       // time-out is ignored.
       String _12HourTime= secondLayerModel.getTimeIn();
        if(_12HourTime == null || _12HourTime.isEmpty()) {
            holder.mDetail_timeInAndOut_tv.setText("");
        }else {
            // Both times use the same HH:mm to hh:mm a conversion. For example, in "09:05" and out
            // "17:40" show as "09:05 AM" and "05:40 PM" on two lines.
            SimpleDateFormat _24HourSDF = new SimpleDateFormat("HH:mm");
            SimpleDateFormat _12HourSDF = new SimpleDateFormat("hh:mm a");
            Date _24HourDt = null;
            try {
                _24HourDt = _24HourSDF.parse(_12HourTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            timeIn = _12HourSDF.format(_24HourDt);
            // Reset so that a missing time-out leaves the second line empty rather than showing
            // another row's value.
            timeOut = "";


            String _12HourTimetoS= secondLayerModel.getTimeOut();
            if(_12HourTimetoS != null && !_12HourTimetoS.isEmpty()) {
                // on a parse failure the time-in date is reused
                try {
                    _24HourDt = _24HourSDF.parse(_12HourTimetoS);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

               timeOut = _12HourSDF.format(_24HourDt);
            }
            holder.mDetail_timeInAndOut_tv.setText(timeIn+"\n"+timeOut);
            // Frozen copy of this row's time-out for the dialog, since the timeOut field changes
            // on later binds.
            final String rowTimeOut = timeOut;

            holder.mDetail_timeInAndOut_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (secondLayerArrayList.get(position).getTimeIn() +"\n"+ timeOut != null) {
                        final Dialog dialog = new Dialog(holder.itemView.getContext());
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setContentView(R.layout.layout_text23);
                        TextView textViewTitle = (TextView) dialog.findViewById(R.id.groupview_tv);
                        // The dialog shows the raw time-in string above the formatted time-out,
                        // for example "09:05" over "05:40 PM".
                        textViewTitle.setText(secondLayerArrayList.get(position).getTimeIn() + "\n" + rowTimeOut);

                        LinearLayout listItemContainer = (LinearLayout) dialog.findViewById(R.id.listItemContainer);
                        listItemContainer.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.WHITE));

                        dialog.show();
                    }
                }
            });

        }

        // The follow-up date is set without the empty check the other fields get. A null value
        // shows as empty text.
        holder.mDetail_followup_tv.setText(secondLayerModel.getFollowup_date());
    }

    @Override
    public int getItemCount() {
        // The row count reads the held list directly, so any change to that list needs a notify
        // call before it shows.
        return secondLayerArrayList.size();
    }

    /**
     * Caches the seven TextViews of one inflated row, so binding does not repeat the view lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mDetail_dateTime_tv,mDetail_meetName_tv,mDetail_meetContact_tv,mDetail_meetType_tv,
                mDetail_meetAddress_tv,mDetail_timeInAndOut_tv,mDetail_followup_tv;


        public ViewHolder(View itemView) {
            super(itemView);
            mDetail_dateTime_tv = (TextView)itemView.findViewById(R.id.mDetail_dateTime_tv);
            mDetail_meetName_tv = (TextView)itemView.findViewById(R.id.mDetail_meetName_tv);
            mDetail_meetContact_tv = (TextView)itemView.findViewById(R.id.mDetail_meetContact_tv);
            mDetail_meetType_tv = (TextView)itemView.findViewById(R.id.mDetail_meetType_tv);
            mDetail_meetAddress_tv = (TextView)itemView.findViewById(R.id.mDetail_meetAddress_tv);
            mDetail_timeInAndOut_tv = (TextView)itemView.findViewById(R.id.mDetail_timeInAndOut_tv);
            mDetail_followup_tv = (TextView)itemView.findViewById(R.id.mDetail_followup_tv);
        }
    }
}
