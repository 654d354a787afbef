/*
 * Shows a RecyclerView list with one row of sales and visit figures per junior team member. Each
 * figure can open its own detail screen for that member. onBindViewHolder reads a
 * FirstOneViewReportModel from the list passed to the constructor and fills the row. Most
 * clickable cells build an Intent that carries the member's junior_id as "user_id". Several of
 * them also carry the from_date/to_date range that was fixed at construction. Tapping the whole
 * row either drills into the same report for that member or opens a calendar view, depending on
 * the is_next flag.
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

import pritalor.msell.OverallRankingData.BeatWiseTotalRetailer;
import pritalor.msell.OverallRankingData.VisitedBeatDetails;
import pritalor.msell.R;
import pritalor.msell.TotalTeamDetail;
import pritalor.msell.juniorReport.JuniorSaleReport1;
import pritalor.msell.juniorReport.JuniorSaleReportRetailerWise;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.primarysalesreport.PrimarySalesReport;
import pritalor.msell.reports.AttendanceReport;

/**
 * Rows are bound from mUserListArrayListFiltered. Every click handler starts its activity through
 * mCtx, so mCtx must be able to start activities directly.
 */
public class FirstOneViewReportAdapter extends RecyclerView.Adapter<FirstOneViewReportAdapter.MyViewHolder> implements Filterable {
    /**
     * The list the caller passed in. The constructor also points the filtered list at this same
     * instance.
     */
    private ArrayList<FirstOneViewReportModel> mUserListArrayList;
    /**
     * Source for getItemCount and onBindViewHolder. It starts as the same object as
     * mUserListArrayList, so changes the caller makes to that list show after a notify call.
     */
    private ArrayList<FirstOneViewReportModel> mUserListArrayListFiltered;
    private TrackingReportAdapterListener listener;
    /**
     * Used both for the preference write and for every startActivity call. It is not read from the
     * row's view.
     */
    Context mCtx;
    /**
     * The date range arrives from the constructor and is copied unchanged into the "from_date" and
     * "to_date" extras of the dated detail screens and of the drill-down row click.
     */
    String from_date = "";
    String to_date = "";
    /**
     * true makes a row tap open another FirstOneViewReportActivity for that member; false opens
     * OneViewCalenderViewActivity.
     */
    boolean is_next;
    /**
     * Scratch fields overwritten on every bind. The click listeners therefore read the final local
     * copies made in onBindViewHolder, not these fields.
     */
    String mNo = "";
    String mName = "";

    /**
     * Stores the list by reference without copying it, so both list fields share one instance. The
     * dates and flag are kept for all later binds.
     */
    public FirstOneViewReportAdapter(Context ctx, ArrayList<FirstOneViewReportModel> mUserListArrayList, boolean isNext, String fromDate, String toDate) {
        this.mUserListArrayList = mUserListArrayList;
        this.mUserListArrayListFiltered = mUserListArrayList;
        this.mCtx = ctx;
        this.is_next = isNext;
        from_date = fromDate;
        to_date = toDate;

    }

    @NonNull
    @Override
    public FirstOneViewReportAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes the parent so the row gets its layout params, but attachToRoot is false because
        // RecyclerView attaches the returned view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.user_list_activity, parent, false);

        return new FirstOneViewReportAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull FirstOneViewReportAdapter.MyViewHolder holder, int position) {
        // position indexes the filtered list, so it must be below getItemCount().
        final FirstOneViewReportModel trackingReportModel = mUserListArrayListFiltered.get(position);
        holder.designation_tv.setText(trackingReportModel.getDesignation());
        // junior_name holds the name and the mobile number separated by a line break
        String parts[] = trackingReportModel.getJunior_name().split("\n");
        // Every pass writes the same two values, so the outcome depends only on the split. For
        // example, "X\n123" gives name "X" and number "123", while "X" with no line break gives
        // name "X" and an empty number. junior_name must be non-null because split is called on
        // it.
        for (int i = 0; i < parts.length; i++) {
            mName = parts[0];
            mNo = parts.length > 1 ? parts[1] : "";

        }
        // Final locals freeze this row's name and number for the row click listener. mName and mNo
        // change again when the next row is bound.
        final String juniorName = mName;
        final String juniorMNo = mNo;
        holder.user_name_tv.setText(mName);
        holder.team_size_tv.setText(trackingReportModel.getSales_team());
        // The team size cell opens TotalTeamDetail with status "firstone". It passes no dates,
        // unlike the sale and beat cells.
        holder.team_size_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mCtx, TotalTeamDetail.class);
                intent.putExtra("user_id", trackingReportModel.getJunior_id());
                intent.putExtra("status", "firstone");

                mCtx.startActivity(intent);
            }
        });
        holder.in_field_count_tv.setText(trackingReportModel.getAttendance());
        // The attendance cell opens AttendanceReport with the same "user_id" and "firstone" status
        // extras as the team size cell, and also no dates.
        holder.in_field_count_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mCtx, AttendanceReport.class);
                intent.putExtra("user_id", trackingReportModel.getJunior_id());
                intent.putExtra("status", "firstone");
                mCtx.startActivity(intent);
            }
        });
        // Primary sale is shown through Constants.numberFormat instead of raw. Its click passes
        // the date range but no status extra.
        String primarySale = Constants.numberFormat(trackingReportModel.getPrimary_sale());
        holder.total_primary_sale_tv.setText(primarySale);
        holder.total_primary_sale_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(mCtx, PrimarySalesReport.class);
                mIntent.putExtra("user_id", trackingReportModel.getJunior_id());
                mIntent.putExtra("from_date", from_date);
                mIntent.putExtra("to_date", to_date);
                mCtx.startActivity(mIntent);
            }
        });
        // Secondary sale is also shown through Constants.numberFormat. Its click reads junior_id
        // only when tapped, from the model captured for this row.
        String secondarySale = Constants.numberFormat(trackingReportModel.getSecondary_sale());
        holder.secondary_sale_tv.setText(secondarySale);
        holder.secondary_sale_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mCtx, JuniorSaleReport1.class);
                String junior_id = trackingReportModel.getJunior_id();
                intent.putExtra("from_date", from_date);
                intent.putExtra("to_date", to_date);
                intent.putExtra("user_id", junior_id);
                mCtx.startActivity(intent);
            }
        });

        holder.total_beat_coverage_tv.setText(trackingReportModel.getBeat_coverage());

        // Beat coverage is the only dated cell that also sends status "firstone".
        holder.total_beat_coverage_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mCtx, VisitedBeatDetails.class);
                intent.putExtra("user_id", trackingReportModel.getJunior_id());
                intent.putExtra("from_date", from_date);
                intent.putExtra("to_date", to_date);
                intent.putExtra("status", "firstone");

                mCtx.startActivity(intent);
            }
        });

        // Planned calls, total calls, the secondary target and new outlets are display-only. The
        // target goes through Constants.numberFormat, and the other three are set as received.
        holder.total_planned_call_tv.setText(trackingReportModel.getPlanned_call());
        holder.total_call_tv.setText(trackingReportModel.getTotal_call());
        String secondTarget = Constants.numberFormat(trackingReportModel.getSecondary_sale_target());
        holder.secondary_target_tv.setText(secondTarget);
        holder.new_outlet_tv.setText(trackingReportModel.getNew_outlet_created());
        holder.total_productive_call_tv.setText(trackingReportModel.getTotal_productive_call());

        // Productive calls open the retailer-wise report. The "user_Date" and "beat_id" extras are
        // empty strings, so only the user id and date range carry values.
        holder.total_productive_call_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mCtx, JuniorSaleReportRetailerWise.class);
                intent.putExtra("user_id", trackingReportModel.getJunior_id());
                intent.putExtra("from_date", from_date);
                intent.putExtra("to_date", to_date);
                intent.putExtra("user_Date", "");
                intent.putExtra("beat_id", "");
                mCtx.startActivity(intent);
            }
        });


        holder.total_outlet_tv.setText(trackingReportModel.getTotal_retailer_count());

        // Total outlets open BeatWiseTotalRetailer with an empty "beat_id", plus the same user id
        // and date range.
        holder.total_outlet_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mCtx, BeatWiseTotalRetailer.class);
                intent.putExtra("user_id", trackingReportModel.getJunior_id());
                intent.putExtra("from_date", from_date);
                intent.putExtra("to_date", to_date);
                intent.putExtra("beat_id", "");
                mCtx.startActivity(intent);
            }
        });


        // The row tap is bound to user_list_ll, separately from the cell clicks above. Both
        // branches share the four extras added after the if/else.
        holder.user_list_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                if (is_next) {
                    // Drill-down reuses this report's activity for the tapped member. Only this
                    // branch forwards the date range.
                    intent = new Intent(mCtx, FirstOneViewReportActivity.class);
                    intent.putExtra("from_date", from_date);
                    intent.putExtra("to_date", to_date);
                    // The "one_view_data" preference is set to "1" before startActivity runs; the
                    // calendar branch leaves it unchanged.
                    Constants.setPrefrence(mCtx, "one_view_data", "1");
                } else {
                    intent = new Intent(mCtx, OneViewCalenderViewActivity.class);
                }
                intent.putExtra("Junior_id", trackingReportModel.getJunior_id());
                // Role and the split name and number go only to the row-tap screens. The cell
                // clicks send just the id.
                intent.putExtra("Role_id", trackingReportModel.getJunior_role_id());
                intent.putExtra("junior_name", juniorName);
                intent.putExtra("juniorMNo", juniorMNo);
                mCtx.startActivity(intent);
            }
        });
    }



    @Override
    public int getItemCount() {
        // Counts the filtered list, the same list onBindViewHolder indexes, so positions stay in
        // range.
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
                mUserListArrayListFiltered = (ArrayList<FirstOneViewReportModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Looks up each view once per inflated row so that binds avoid findViewById. Some fields
     * differ from their ids, for example user_name_tv reads junior_name_tv and team_size_tv reads
     * sales_team_size_tv.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView designation_tv, user_name_tv, team_size_tv, in_field_count_tv, total_primary_sale_tv, secondary_sale_tv, total_beat_coverage_tv, total_planned_call_tv, total_call_tv, total_productive_call_tv, secondary_target_tv, new_outlet_tv, total_outlet_tv;
        LinearLayout user_list_ll;

        public MyViewHolder(View view) {
            super(view);
            user_list_ll = view.findViewById(R.id.user_list_ll);
            designation_tv = view.findViewById(R.id.designation_tv);
            user_name_tv = view.findViewById(R.id.junior_name_tv);
            team_size_tv = view.findViewById(R.id.sales_team_size_tv);
            in_field_count_tv = view.findViewById(R.id.in_field_attendance_tv);
            total_primary_sale_tv = view.findViewById(R.id.primary_sale_tv);
            secondary_sale_tv = view.findViewById(R.id.secondary_sale_tv);
            total_beat_coverage_tv = view.findViewById(R.id.beat_coverage_tv);
            total_planned_call_tv = view.findViewById(R.id.planned_call_tv);
            total_call_tv = view.findViewById(R.id.total_call_tv);
            total_productive_call_tv = view.findViewById(R.id.productive_call_tv);
            secondary_target_tv = view.findViewById(R.id.secondary_target_tv);
            new_outlet_tv = view.findViewById(R.id.new_outlet_tv);
            total_outlet_tv = view.findViewById(R.id.total_outlet_tv);

        }
    }

    public interface TrackingReportAdapterListener {
        void onContactSelected(FirstOneViewReportModel firstOneViewReportModel);
    }
}
