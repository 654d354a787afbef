/*
 * Shows a RecyclerView list of meeting figures per junior team member, with one
 * FirstOneViewReportMeetingModel per row. onCreateViewHolder inflates the meeting row layout,
 * MyViewHolder caches its text views, and onBindViewHolder copies the model's strings into them as
 * received. Only the whole row is clickable. Depending on is_next, a tap drills into
 * FirstOneViewReportMeetingActivity for that member with the stored date range, or opens
 * OneViewCalenderViewActivity, and both carry just the member's id. The list, dates and flag are
 * all fixed by the constructor and shared by every bind.
 */
package pritalor.msell.oneview;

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
import pritalor.msell.newcommon.Constants;

/**
 * Reads rows from mUserListArrayListFiltered and starts activities through mCtx, which must
 * therefore be able to launch activities.
 */
public class FirstOneViewReportMeetingAdapter extends RecyclerView.Adapter<FirstOneViewReportMeetingAdapter.MyViewHolder> implements Filterable {


    /**
     * Caller's list, kept by reference. The constructor makes the filtered field point at this
     * same instance.
     */
    private ArrayList<FirstOneViewReportMeetingModel> mUserListArrayList;
    /**
     * Read by both getItemCount and onBindViewHolder, so the two always agree on size.
     */
    private ArrayList<FirstOneViewReportMeetingModel> mUserListArrayListFiltered;
    private FirstOneViewReportAdapter.TrackingReportAdapterListener listener;
    Context mCtx;
    String from_date = "";
    String to_date = "";
    /**
     * true sends a row tap to FirstOneViewReportMeetingActivity with dates; false sends it to the
     * calendar view without dates.
     */
    boolean is_next;

    /**
     * Stores references only. The dates are used solely in the drill-down branch of the row click.
     */
    public FirstOneViewReportMeetingAdapter(Context ctx, ArrayList<FirstOneViewReportMeetingModel> mUserListArrayList, boolean isnext, String fromDate, String toDate) {
        this.mUserListArrayList = mUserListArrayList;
        this.mUserListArrayListFiltered = mUserListArrayList;
        this.mCtx = ctx;
        this.is_next = isnext;
        from_date = fromDate;
        to_date = toDate;
    }

    @NonNull
    @Override
    public FirstOneViewReportMeetingAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the meeting-specific row layout. attachToRoot is false because RecyclerView adds
        // the view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.user_list_activity_meeting, parent, false);

        return new FirstOneViewReportMeetingAdapter.MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull FirstOneViewReportMeetingAdapter.MyViewHolder holder, int position) {
        // position must be below getItemCount(). junior_name is shown whole here and is not split
        // into name and number.
        final FirstOneViewReportMeetingModel trackingReportModel = mUserListArrayListFiltered.get(position);
        holder.designation_tv.setText(trackingReportModel.getDesignation());
        holder.user_name_tv.setText(trackingReportModel.getJunior_name());
        holder.team_size_tv.setText(trackingReportModel.getSales_team());
        holder.in_field_count_tv.setText(trackingReportModel.getAttendance());
        // The six meeting and office counts are display-only and are set without formatting.
        holder.working_office_tv.setText(trackingReportModel.getWorking_in_office());
        holder.builder_meeting_tv.setText(trackingReportModel.getMeeting_with_builder());
        holder.customer_meeting_tv.setText(trackingReportModel.getMeeting_with_customer());
        holder.architect_meeting_tv.setText(trackingReportModel.getMeeting_with_arc());
        holder.dealer_meeting_tv.setText(trackingReportModel.getMeeting_with_dealer());
        holder.total_meeting_tv.setText(trackingReportModel.getTotal_meeting());

        // Unlike FirstOneViewReportAdapter, the tap forwards only "Junior_id", with no role, name
        // or number extras.
        holder.user_list_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                if (is_next) {
                    intent = new Intent(mCtx, FirstOneViewReportMeetingActivity.class);
                    intent.putExtra("from_date", from_date);
                    intent.putExtra("to_date", to_date);
                    // The "one_view_data" preference is written as "1" just before the drill-down
                    // activity starts.
                    Constants.setPrefrence(mCtx, "one_view_data", "1");
                } else {
                    intent = new Intent(mCtx, OneViewCalenderViewActivity.class);
                }
                intent.putExtra("Junior_id", trackingReportModel.getJunior_id());
                mCtx.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        // Sized from the same list onBindViewHolder reads, keeping positions in range.
        return mUserListArrayListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                charSequence.toString();


                FilterResults filterResults = new FilterResults();
                filterResults.values = mUserListArrayListFiltered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                mUserListArrayListFiltered = (ArrayList<FirstOneViewReportMeetingModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Finds every row view once when the row is inflated. user_name_tv is bound to junior_name_tv
     * and team_size_tv to sales_team_size_tv.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView designation_tv, user_name_tv, team_size_tv, in_field_count_tv, working_office_tv, builder_meeting_tv, customer_meeting_tv, architect_meeting_tv, dealer_meeting_tv, total_meeting_tv;
        LinearLayout user_list_ll;

        public MyViewHolder(View view) {
            super(view);
            user_list_ll = view.findViewById(R.id.user_list_ll);
            designation_tv = view.findViewById(R.id.designation_tv);
            user_name_tv = view.findViewById(R.id.junior_name_tv);
            team_size_tv = view.findViewById(R.id.sales_team_size_tv);
            in_field_count_tv = view.findViewById(R.id.in_field_attendance_tv);
            working_office_tv = view.findViewById(R.id.working_office_tv);
            builder_meeting_tv = view.findViewById(R.id.builder_meeting_tv);
            customer_meeting_tv = view.findViewById(R.id.customer_meeting_tv);
            architect_meeting_tv = view.findViewById(R.id.architect_meeting_tv);
            dealer_meeting_tv = view.findViewById(R.id.dealer_meeting_tv);
            total_meeting_tv = view.findViewById(R.id.total_meeting_tv);

        }
    }

    public interface TrackingReportAdapterListener {
        void onContactSelected(FirstOneViewReportModel firstOneViewReportModel);
    }
}
