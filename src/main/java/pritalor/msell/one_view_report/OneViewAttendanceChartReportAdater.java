/*
 * RecyclerView adapter that shows one attendance row per list model, binding its date, check-in
 * and check-out times and remarks, and work status into attendance_list_item. The activity creates
 * a new instance for each load and passes in the list it has just parsed.
 */
package pritalor.msell.one_view_report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pritalor.msell.R;

public class OneViewAttendanceChartReportAdater extends RecyclerView.Adapter<OneViewAttendanceChartReportAdater.MyViewHolder> {


    Context mCtx;
    ArrayList<OneViewAttendanceChartReportListModel> mUserTrackingListArrayList;

    private ArrayList<OneViewAttendanceChartReportListModel> mUserTrackingListArrayListFiltered;
    private int resource;
    String user_id = "";

    /**
     * Both list fields refer to the same list object that was passed in. Counting and binding read
     * the filtered one, so that list must not change without the adapter being notified.
     */
    public OneViewAttendanceChartReportAdater(Context nCtx, ArrayList<OneViewAttendanceChartReportListModel> mUserTrackingListArrayList, String user_id) {
        this.mUserTrackingListArrayList = mUserTrackingListArrayList;
        this.mUserTrackingListArrayListFiltered = mUserTrackingListArrayList;
        this.mCtx = nCtx;
        this.resource = resource;
        this.user_id = user_id;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.attendance_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        OneViewAttendanceChartReportListModel mOneViewAttendanceChartReportListModel = mUserTrackingListArrayListFiltered.get(position);
        holder.date_tv.setText(mOneViewAttendanceChartReportListModel.getDate());
        holder.check_in_time_tv.setText(mOneViewAttendanceChartReportListModel.getCheck_in_time());
        holder.check_in_remarks.setText(mOneViewAttendanceChartReportListModel.getCheck_in_remarks());

        holder.check_out_time.setText(mOneViewAttendanceChartReportListModel.getCheck_out_time());
        holder.check_out_remarks.setText(mOneViewAttendanceChartReportListModel.getCheck_out_remarks());
        holder.working_status_tv.setText(mOneViewAttendanceChartReportListModel.getWork_status());

    }

    @Override
    public int getItemCount() {
        return mUserTrackingListArrayListFiltered.size();
    }

    /**
     * Looks up the six text views once per inflated row, so binding needs no findViewById calls.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView date_tv,  check_in_time_tv,  check_in_remarks,  check_out_time,  check_out_remarks,  working_status_tv;


        public MyViewHolder(View itemView) {
            super(itemView);
            date_tv = itemView.findViewById(R.id.date_tv);
            check_in_time_tv = itemView.findViewById(R.id.check_in_time_tv);
            check_in_remarks = itemView.findViewById(R.id.check_in_remarks);
            check_out_time = itemView.findViewById(R.id.check_out_time);
            check_out_remarks = itemView.findViewById(R.id.check_out_remarks);
            working_status_tv = itemView.findViewById(R.id.working_status_tv);

        }
    }
}
