/*
 * Binds one row per day of a user's activity into a RecyclerView list: date and weekday, check-in
 * and check-out times, working and call-span durations, a status badge, and sale, call, target and
 * coverage figures. onBindViewHolder reads each row from the filtered list and fills every
 * TextView with the model value, or with "-" when that value is empty. It also wires taps on
 * figures to report screens, passing the adapter's user id and the row's date as both from_date
 * and to_date. A stored setting read through DataBaseManipulate decides whether the distance
 * column is shown and how many weight units the row containers divide. getFilter narrows the
 * displayed rows by a case-insensitive substring of the date string and swaps the displayed list
 * on the UI thread before refreshing.
 */
package pritalor.msell.oneview;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import pritalor.msell.CreateCheckOutAllSummaryPdf;
import pritalor.msell.R;
import pritalor.msell.TodayWorkingDetails;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.juniorReport.JuniorSaleReport1;
import pritalor.msell.juniorReport.JuniorSaleReportRetailerWise;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.primarysalesreport.PrimarySalesReport;
import pritalor.msell.reports.AttendanceReport;

public class OneViewCalenderAdapter extends RecyclerView.Adapter<OneViewCalenderAdapter.MyViewHolder> implements Filterable {

    private TrackingReportAdapterListener listener;
    /**
     * Complete unfiltered rows. The filter always searches this list, and an empty query puts this
     * same list object back on display.
     */
    ArrayList<OneViewCalenderModel> mUserTrackingListArrayList;
    /**
     * Rows currently displayed. getItemCount and onBindViewHolder read only this list, and it
     * starts as the same object as the full list.
     */
    private ArrayList<OneViewCalenderModel> mUserTrackingListArrayListFiltered;

    Context mCtx;
    private int resource;
    /**
     * Forwarded as the user_id or Junior_id extra to every report screen opened from a row, so all
     * rows report on one user.
     */
    String user_id = "";
    /**
     * Queried on every bind for the distance setting and the company id, so a change to either
     * shows on the next rebind.
     */
    DataBaseManipulate dm;


    /**
     * Looks up every cell of an inflated row once, so rebinding a recycled row only sets text,
     * visibility and listeners.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout user_list_ll;
        TextView primary_sale_tv, check_in_tv, check_out_tv,
         total_call_tv, productive_call_tv, secondary_sale_tv, tracking_count_tv,
                secondary_target_tv, new_retailer_count_tv, check_out_remark_tv,pHTv,
                productivity_tv,todayWorkingActivity, effective_coverage_tv, check_in_remark_tv, working_hours_tv, date_tv, days_tv, workingStatusTv,
                firstCallTv, travelled_distance, travelled_distance_tv, lastCallTv;
        LinearLayout liner_layout, ll_new;

        public MyViewHolder(View view) {
            super(view);
            user_list_ll = view.findViewById(R.id.user_list_ll);
            primary_sale_tv = view.findViewById(R.id.primary_sale_tv);
            secondary_sale_tv = view.findViewById(R.id.secondary_sale_tv);
            // liner_layout and ll_new are the two containers whose weight sums switch between 3
            // and 4 with the distance column.
            liner_layout = view.findViewById(R.id.ksadkjfnaksd);
            check_in_tv = view.findViewById(R.id.check_in_tv);
            check_out_tv = view.findViewById(R.id.check_out_tv);
            // The call counts bind to the views with ids last_visited and last_sale_product, so
            // layout edits must keep those ids.
            total_call_tv = view.findViewById(R.id.last_visited);
            productive_call_tv = view.findViewById(R.id.last_sale_product);
            tracking_count_tv = view.findViewById(R.id.tracking_count_tv);
            secondary_target_tv = view.findViewById(R.id.secondary_target_tv);
            new_retailer_count_tv = view.findViewById(R.id.new_retailer_count_tv);
            travelled_distance = view.findViewById(R.id.travelled_distance);
            travelled_distance_tv = view.findViewById(R.id.travelled_distance_tv);
            ll_new = view.findViewById(R.id.rwtrtwtw);
            productivity_tv = view.findViewById(R.id.productivity_tv);
            check_in_remark_tv = view.findViewById(R.id.check_in_remark_tv);
            check_out_remark_tv = view.findViewById(R.id.check_out_remark);
            effective_coverage_tv = view.findViewById(R.id.effective_coverage_tv);
            working_hours_tv = view.findViewById(R.id.working_hours_tv);
            date_tv = view.findViewById(R.id.date_tv);
            days_tv = view.findViewById(R.id.days_tv);
            workingStatusTv = view.findViewById(R.id.workingStatusTv);
            firstCallTv = view.findViewById(R.id.firstCallTv);
            lastCallTv = view.findViewById(R.id.lastCallTv);
            pHTv = view.findViewById(R.id.pHTv);
            todayWorkingActivity = view.findViewById(R.id.todayWorkingActivity);
        }
    }


    public OneViewCalenderAdapter(Context mContext, ArrayList<OneViewCalenderModel> mUserTrackingListArrayList, String user_id) {
        this.mUserTrackingListArrayList = mUserTrackingListArrayList;
        // Both fields hold the same list until the first publishResults replaces the displayed
        // one, so before any filtering, items added to the passed list are also displayed after a
        // notify.
        this.mUserTrackingListArrayListFiltered = mUserTrackingListArrayList;
        this.mCtx = mContext;
        this.resource = resource;
        this.user_id = user_id;
        // One helper serves every bind of this adapter.
        dm = new DataBaseManipulate(mContext);
    }

    @Override
    public OneViewCalenderAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the returned item view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.one_view_calender_list, parent, false);

        return new OneViewCalenderAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final OneViewCalenderAdapter.MyViewHolder holder, final int position) {
        // position indexes the filtered list, because that is the size getItemCount reports.
        final OneViewCalenderModel trackingCalenderModel = mUserTrackingListArrayListFiltered.get(position);
        String date = trackingCalenderModel.getDate();
        String first_call = trackingCalenderModel.getFirst_call();
        String last_call = trackingCalenderModel.getLast_call();

        // The travelled distance column is shown only when this setting is enabled
        String urlName = dm.getUrlName("BATTERY_OPTIMIZATION_RESTRICTI");
        // The distance column shows only when the stored value equals the key text itself,
        // ignoring case. Any other value, including an empty one, takes the three-column branch.
        if (!urlName.isEmpty() && urlName.equalsIgnoreCase("BATTERY_OPTIMIZATION_RESTRICTI")) {
            holder.travelled_distance.setVisibility(View.VISIBLE);
            holder.travelled_distance_tv.setVisibility(View.VISIBLE);
            // Both branches set visibility and weight on every bind because a recycled holder
            // keeps whatever the previous row left. Four units make room for the distance cell in
            // both containers.
            holder.liner_layout.setWeightSum(4);
            holder.ll_new.setWeightSum(4);
        } else {
            holder.travelled_distance.setVisibility(View.GONE);
            holder.travelled_distance_tv.setVisibility(View.GONE);
            holder.liner_layout.setWeightSum(3);
            holder.ll_new.setWeightSum(3);
        }

        // A null or empty first or last call time shows as "-".
        if (TextUtils.isEmpty(first_call)) {
            holder.firstCallTv.setText("-");
        } else {
            holder.firstCallTv.setText(first_call);
        }

        if (TextUtils.isEmpty(last_call)) {
            holder.lastCallTv.setText("-");
        } else {
            holder.lastCallTv.setText(last_call);
        }

        // The stored date is yyyy-MM-dd. It is reformatted to dd-MMM-yyyy for date_tv, then parsed
        // back to get the full weekday name (EEEE) for days_tv. These formats use the device's
        // default locale, so month and weekday names follow it.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date2 = null;
        try {
            date2 = inputFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MMM-yyyy");
        String date3 = outputFormat.format(date2);
        SimpleDateFormat outDate = new SimpleDateFormat("EEEE");
        Date date1 = null;

        try {
            // Parsing the reformatted text yields the same calendar day, so the weekday matches
            // the stored date.
            date1 = outputFormat.parse(date3);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String day = outDate.format(date1);
        holder.days_tv.setText(day + "");
        String c_In = trackingCalenderModel.getCheck_in_time();
        String c_Out = trackingCalenderModel.getCheck_out();
        // Working hours are the span from check-in to check-out as given by
        // Constants.getTimeDifference. pHTv gets the span from first call to last call, worked out
        // the same way.
        String diff = Constants.getTimeDifference(c_In, c_Out);

        String first = first_call;
        String last = last_call;
        String phcallDiff = Constants.getTimeDifference(first, last);

        String s = "";
        String ph = "";

        try {
            // Every '-' is removed from both spans, so a span such as "-02:15" shows as "02:15".
            // If a span is null, the exception is caught and any text not yet assigned stays
            // empty.
            s = diff.replace("-", "");
            ph = phcallDiff.replace("-", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.working_hours_tv.setText(s);
        holder.pHTv.setText(ph);

        // The null check runs before equalsIgnoreCase. "Leave" in any case gets the yellow badge,
        // a null or empty status shows "Not Punched" in red, and any other status shows its own
        // text in green.
        if (trackingCalenderModel.getWork_status() != null && trackingCalenderModel.getWork_status().equalsIgnoreCase("Leave")) {
            holder.workingStatusTv.setText(trackingCalenderModel.getWork_status());
            holder.workingStatusTv.setBackground(mCtx.getResources().getDrawable(R.drawable.yellow_shape));
        } else {
            if (TextUtils.isEmpty(trackingCalenderModel.getWork_status())) {
                holder.workingStatusTv.setText("Not Punched");
                holder.workingStatusTv.setBackground(mCtx.getResources().getDrawable(R.drawable.status_red_round));
            } else {
                holder.workingStatusTv.setText(trackingCalenderModel.getWork_status());
                holder.workingStatusTv.setBackground(mCtx.getResources().getDrawable(R.drawable.status_green_round));
            }
        }

        holder.date_tv.setText(date3);
        // A figure whose formatted text is empty shows as "-". Secondary sale below has no such
        // fallback and shows the formatted text as is.
        String p_Sale = Constants.numberFormat(trackingCalenderModel.getPrimary_sale());
        if (TextUtils.isEmpty(p_Sale)) {
            holder.primary_sale_tv.setText("-");
        } else {
            holder.primary_sale_tv.setText(p_Sale);
        }

        String sSale = Constants.numberFormat(trackingCalenderModel.getSecondary_sale());
        holder.secondary_sale_tv.setText(sSale);

        if (TextUtils.isEmpty(trackingCalenderModel.getCheck_in_time())) {
            holder.check_in_tv.setText("-");
        } else {
            // Check-in, check-out, total calls, productive calls and tracking count are wrapped in
            // <u> tags, so Html.fromHtml renders them underlined.
            holder.check_in_tv.setText(Html.fromHtml("<u>" + trackingCalenderModel.getCheck_in_time() + "</u>"));
        }

        if (TextUtils.isEmpty(trackingCalenderModel.getCheck_out())) {
            holder.check_out_tv.setText("-");
        } else {
            holder.check_out_tv.setText(Html.fromHtml("<u>" + trackingCalenderModel.getCheck_out() + "</u>"));
        }


        if (TextUtils.isEmpty(trackingCalenderModel.getTotal_call())) {
            holder.total_call_tv.setText("-");
        } else {
            holder.total_call_tv.setText(Html.fromHtml("<u>" + trackingCalenderModel.getTotal_call() + "</u>"));
        }


        if (TextUtils.isEmpty(trackingCalenderModel.getProductive_call())) {
            holder.productive_call_tv.setText("-");
        } else {
            holder.productive_call_tv.setText(Html.fromHtml("<u>" + trackingCalenderModel.getProductive_call() + "</u>"));
        }

        if (TextUtils.isEmpty(trackingCalenderModel.getTracking_count())) {
            holder.tracking_count_tv.setText("-");
        } else {
            holder.tracking_count_tv.setText(Html.fromHtml("<u>" + trackingCalenderModel.getTracking_count() + "</u>"));
        }

        // The new-retailer count, remark, productivity, coverage and distance are set as plain
        // text, with "-" when the value is empty.
        if (TextUtils.isEmpty(trackingCalenderModel.getRetailer_count())) {
            holder.new_retailer_count_tv.setText("-");
        } else {
            holder.new_retailer_count_tv.setText(trackingCalenderModel.getRetailer_count());
        }


        String pTarget = Constants.numberFormat(trackingCalenderModel.getTarget_sum());
        if (TextUtils.isEmpty(pTarget)) {
            holder.secondary_target_tv.setText("-");
        } else {
            holder.secondary_target_tv.setText(pTarget);
        }

        if (TextUtils.isEmpty(trackingCalenderModel.getCheckOutRemark())) {
            holder.check_out_remark_tv.setText("-");
        } else {
            holder.check_out_remark_tv.setText(trackingCalenderModel.getCheckOutRemark());
        }


        if (TextUtils.isEmpty(trackingCalenderModel.getProductivity())) {
            holder.productivity_tv.setText("-");
        } else {
            holder.productivity_tv.setText(trackingCalenderModel.getProductivity());
        }

        if (TextUtils.isEmpty(trackingCalenderModel.getEffective_coverage())) {
            holder.effective_coverage_tv.setText("-");
        } else {
            holder.effective_coverage_tv.setText(trackingCalenderModel.getEffective_coverage());
        }

        if (TextUtils.isEmpty(trackingCalenderModel.getDistance())) {
            holder.travelled_distance.setText("-");
        } else {
            holder.travelled_distance.setText(trackingCalenderModel.getDistance());
        }

        // The company id is compared as a string. For this id the seven sales, call, new-retailer,
        // productivity and coverage cells are set to GONE.
        if (dm.getCompanyId().equals("49")) {
            holder.primary_sale_tv.setVisibility(View.GONE);
            holder.secondary_sale_tv.setVisibility(View.GONE);
            holder.total_call_tv.setVisibility(View.GONE);
            holder.productive_call_tv.setVisibility(View.GONE);
            holder.new_retailer_count_tv.setVisibility(View.GONE);
            holder.productivity_tv.setVisibility(View.GONE);
            holder.effective_coverage_tv.setVisibility(View.GONE);
        }

        // Listeners are recreated on every bind and capture this row's model, so a recycled holder
        // opens reports for the row it now shows.
        holder.primary_sale_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(mCtx, PrimarySalesReport.class);

                // Using the row date for both ends limits each report to that single day.
                i.putExtra("user_id", user_id);
                i.putExtra("from_date", trackingCalenderModel.getDate());
                i.putExtra("to_date", trackingCalenderModel.getDate());
                mCtx.startActivity(i);
            }
        });

        // Opens TodayWorkingDetails. It sends the user id under the key Junior_id, along with the
        // row's mobile number, designation and user name.
        holder.todayWorkingActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(mCtx, TodayWorkingDetails.class);
                i.putExtra("Junior_id", user_id);
                i.putExtra("from_date", trackingCalenderModel.getDate());
                i.putExtra("to_date", trackingCalenderModel.getDate());
                i.putExtra("m_no", trackingCalenderModel.getMobile());
                i.putExtra("designation", trackingCalenderModel.getDesignation());
                i.putExtra("u_name", trackingCalenderModel.getUserName());
                mCtx.startActivity(i);
            }
        });



        holder.productive_call_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(mCtx, JuniorSaleReportRetailerWise.class);
                i.putExtra("user_id", user_id);
                i.putExtra("from_date", trackingCalenderModel.getDate());
                i.putExtra("to_date", trackingCalenderModel.getDate());
                // user_Date and beat_id are sent as empty strings.
                i.putExtra("user_Date", "");
                i.putExtra("beat_id", "");
                mCtx.startActivity(i);
            }
        });

        // The check-out remark, check-in and check-out taps all open AttendanceReport with the
        // same three extras.
        holder.check_out_remark_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(mCtx, AttendanceReport.class);
                i.putExtra("user_id", user_id);
                i.putExtra("from_date", trackingCalenderModel.getDate());
                i.putExtra("to_date", trackingCalenderModel.getDate());
                mCtx.startActivity(i);
            }
        });

        holder.date_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the date opens the checkout summary PDF screen. Its check_out_status
                // extra holds its own key text, and back_pressed is empty.
                Intent i = new Intent(mCtx, CreateCheckOutAllSummaryPdf.class);
                i.putExtra("user_id", user_id);
                i.putExtra("from_date", trackingCalenderModel.getDate());
                i.putExtra("to_date", trackingCalenderModel.getDate());
                i.putExtra("check_out_status","check_out_status");
                i.putExtra("back_pressed","");
                mCtx.startActivity(i);
            }
        });

        // Secondary sale taps open JuniorSaleReport1 for the same user and single day.
        holder.secondary_sale_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(mCtx, JuniorSaleReport1.class);
                i.putExtra("from_date", trackingCalenderModel.getDate());
                i.putExtra("to_date", trackingCalenderModel.getDate());
                i.putExtra("user_id", user_id);
                mCtx.startActivity(i);
            }
        });

        holder.check_in_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(mCtx, AttendanceReport.class);
                String fDate = trackingCalenderModel.getDate();
                String tDate = trackingCalenderModel.getDate();
                i.putExtra("user_id", user_id);
                i.putExtra("from_date", fDate);
                i.putExtra("to_date", tDate);
                mCtx.startActivity(i);
            }
        });

        holder.check_out_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(mCtx, AttendanceReport.class);
                i.putExtra("user_id", user_id);
                i.putExtra("from_date", trackingCalenderModel.getDate());
                i.putExtra("to_date", trackingCalenderModel.getDate());
                mCtx.startActivity(i);
            }
        });

        // Builds the map list from the row's tracking points at tap time, not at bind time.
        holder.tracking_count_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    ArrayList<OneViewMapModel> mUserTrackingArrayList = new ArrayList<>();
                    mUserTrackingArrayList.clear();

                    // Each tracking point is copied field by field into a new OneViewMapModel,
                    // keeping the list's order.
                    for (int k = 0; k < trackingCalenderModel.getmOneViewTrackingArrayList().size(); k++) {
                        String latitude = trackingCalenderModel.getmOneViewTrackingArrayList().get(k).getLatitude();
                        String longitude = trackingCalenderModel.getmOneViewTrackingArrayList().get(k).getLongitude();
                        String address = trackingCalenderModel.getmOneViewTrackingArrayList().get(k).getAddress();
                        String time = trackingCalenderModel.getmOneViewTrackingArrayList().get(k).getTime();
                        String date = trackingCalenderModel.getmOneViewTrackingArrayList().get(k).getDate();
                        String module = trackingCalenderModel.getmOneViewTrackingArrayList().get(k).getModule();
                        int iGpsStatus = trackingCalenderModel.getmOneViewTrackingArrayList().get(k).getGps_status();
                        String m_BatteryStatus = trackingCalenderModel.getmOneViewTrackingArrayList().get(k).getBattery_status();
                        String gps = "";
                        // GPS status 0 becomes "ON" and any other integer becomes "OFF", so the
                        // map screen receives text rather than a code.
                        if (iGpsStatus == 0) {
                            gps = "ON";
                        } else {
                            gps = "OFF";
                        }

                        OneViewMapModel trackingModel = new OneViewMapModel();
                        trackingModel.setTime(time);
                        trackingModel.setDate(date);
                        trackingModel.setLatitude(latitude);
                        trackingModel.setAddress(address);
                        trackingModel.setModule(module);
                        trackingModel.setLongitude(longitude);
                        trackingModel.setBattery_status(m_BatteryStatus);
                        trackingModel.setGps_status(gps);
                        mUserTrackingArrayList.add(trackingModel);
                    }
                    Intent in = new Intent(mCtx, OneViewMapActivity.class);
                    // The list travels as a serializable extra under the key TrackingArraylist,
                    // and OneViewMapActivity must read it with that key.
                    in.putExtra("TrackingArraylist", mUserTrackingArrayList);
                    mCtx.startActivity(in);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts only displayed rows, so after filtering the list shows matches alone.
        return mUserTrackingListArrayListFiltered.size();
    }


    @Override
    public Filter getFilter() {
        // A new Filter is built on each call and holds no state of its own. Results reach the
        // adapter only through publishResults.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                ArrayList<OneViewCalenderModel> filteredData;
                // Runs on the Filter's worker thread. The filtered field is assigned only in
                // publishResults, which runs on the UI thread.
                String charString = charSequence.toString();
                // An empty query returns the full list object itself rather than a copy.
                if (charString.isEmpty()) {
                    filteredData = mUserTrackingListArrayList;
                } else {
                    ArrayList<OneViewCalenderModel> filteredList = new ArrayList<>();
                    for (OneViewCalenderModel row : mUserTrackingListArrayList) {

                        // Matching is a substring test on the stored yyyy-MM-dd text. For example,
                        // the query "-03-" keeps rows whose month part is 03, because the day part
                        // has no trailing dash. Lowercasing matters only for letters.
                        if (row.getDate().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    filteredData = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredData;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast holds because performFiltering always stores an ArrayList of rows in
                // values.
                mUserTrackingListArrayListFiltered = (ArrayList<OneViewCalenderModel>) filterResults.values;
                // The whole list is redrawn, so there are no item-level change animations.
                notifyDataSetChanged();
            }
        };
    }


    /**
     * Callback type that receives the model of a selected row.
     */
    public interface TrackingReportAdapterListener {
        void onContactSelected(OneViewCalenderModel trackingCalenderModel);
    }
}
