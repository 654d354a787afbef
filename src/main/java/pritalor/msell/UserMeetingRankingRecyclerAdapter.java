/*
 * Adapts a list of user ranking records to list rows and supports searching them by name. The full
 * list passed to the constructor stays the search source, while mFilterListData holds the rows on
 * display. Both refer to the same list until the first filter result replaces the displayed one.
 * getCount, getItem and getView all read the displayed list, and tapping a name opens a secondary
 * sales report for that user.
 */
package pritalor.msell;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pritalor.msell.newcommon.Constants;
import pritalor.msell.one_view_team_sales_report.OneViewTeamSecondarySaleReport;
import pritalor.msell.ranking.UserRankingModel;

public class UserMeetingRankingRecyclerAdapter extends BaseAdapter implements Filterable {
    ArrayList<UserRankingModel> mUserRankingListArrayList;
    Context mCtx;
    /**
     * Rows currently shown; starts as the constructor's list and is swapped whole, never edited,
     * by publishResults.
     */
    private List<UserRankingModel> mFilterListData;
    String user_id = "";

    public UserMeetingRankingRecyclerAdapter(Context ctx, ArrayList<UserRankingModel> userRankingListArrayList, String user_id) {
        // The full list is kept by reference, and every search runs against it rather than against
        // the previous search result.
        this.mUserRankingListArrayList = userRankingListArrayList;
        this.mCtx = ctx;
        this.mFilterListData = userRankingListArrayList;
        this.user_id = user_id;
    }

    @Override
    public Filter getFilter() {
        return itemFilter;
    }

    /**
     * One filter instance serves every getFilter call.
     */
    private ItemFilter itemFilter = new ItemFilter();

    @Override
    public int getCount() {
        return mFilterListData.size();
    }

    @Override
    public Object getItem(int position) {
        return mFilterListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in the currently displayed list, so the same record can get a
        // different id after a search.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = LayoutInflater.from(mCtx).inflate(R.layout.user_meeting_ranking_list, null);
        final UserRankingModel mUserRankingListModel = mFilterListData.get(position);
        TextView state_tv = (TextView) row.findViewById(R.id.state_tv);
        TextView tc_tv = (TextView) row.findViewById(R.id.tc_tv);
        TextView pc_tv = (TextView) row.findViewById(R.id.pc_tv);
        TextView user_name_tv = (TextView) row.findViewById(R.id.user_name_tv);
        TextView amount_tv = (TextView) row.findViewById(R.id.amount_tv);

        state_tv.setText(mUserRankingListModel.getState());
        amount_tv.setText(mUserRankingListModel.getAmount());
        tc_tv.setText(mUserRankingListModel.getTc());
        pc_tv.setText(mUserRankingListModel.getPc());
        // Shows the rank before the name; for example, rank 3 and name North read "3.North".
        user_name_tv.setText(mUserRankingListModel.getRank_count() + "." + mUserRankingListModel.getName());
        user_name_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both report dates get the same Constants.getDate() value, and the user id comes
                // from the tapped row's record.
                Intent secondaryReport = new Intent(mCtx, OneViewTeamSecondarySaleReport.class);
                secondaryReport.putExtra("from_date", Constants.getDate());
                secondaryReport.putExtra("to_date", Constants.getDate());
                secondaryReport.putExtra("user_id", mUserRankingListModel.getUser_id());
                mCtx.startActivity(secondaryReport);
            }
        });

        return row;
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Runs on the filter's worker thread. Matching is a lower-cased substring test on the
            // name only, so an empty query keeps every record.
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            final List<UserRankingModel> list = mUserRankingListArrayList;
            int count = list.size();
            final ArrayList<UserRankingModel> nlist = new ArrayList<>(count);
            String filterableString;
            for (int i = 0; i < count; i++) {
                filterableString = list.get(i).getName();
                UserRankingModel model = list.get(i);
                if (filterableString.toLowerCase().contains(filterString)) {
                    String state_tv = model.getState();
                    String user_name_tv = model.getName();
                    String amout_tv = model.getAmount();
                    String tc_tv = model.getTc();
                    String pc_tv = model.getPc();
                    nlist.add(model);
                }
            }
            results.values = nlist;
            results.count = nlist.size();
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Back on the UI thread, the new list replaces the displayed one and the view redraws;
            // the full list is left untouched.
            mFilterListData = (List<UserRankingModel>) results.values;
            notifyDataSetChanged();
        }

    }
}
