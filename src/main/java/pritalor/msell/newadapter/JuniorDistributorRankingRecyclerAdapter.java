/*
 * Shows a ranked list of distributors that a text search on distributor name can narrow. The
 * adapter keeps the full list it was given plus a separate visible list, and rows are drawn from
 * the visible list. The filter always searches the full list, then replaces the visible list and
 * asks the view to redraw. Until the first filter runs, both references point to the same list.
 */
package pritalor.msell.newadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pritalor.msell.R;
import pritalor.msell.ranking.DistributorRankingModel;

public class JuniorDistributorRankingRecyclerAdapter extends BaseAdapter implements Filterable {

    ArrayList<DistributorRankingModel> mUserRankingListArrayList;

    Context mCtx;
    private List<DistributorRankingModel> mFilterListData;
    private ItemFilter itemFilter = new ItemFilter();

    String user_id = "";

    public JuniorDistributorRankingRecyclerAdapter(Context mCtx, ArrayList<DistributorRankingModel> mUserRankingListArrayList, String user_id) {
        this.mUserRankingListArrayList = mUserRankingListArrayList;
        this.mCtx = mCtx;
        // This starts as the same list object as the full list, not a copy. The two diverge only
        // after publishResults swaps in a filtered list.
        mFilterListData = mUserRankingListArrayList;

        this.user_id = user_id;

    }

    private int resource;

    @Override
    public Filter getFilter() {
        return itemFilter;
    }


    @Override
    public int getCount() {
        // Count and items come from the visible list, so once a search has run, positions refer to
        // filtered rows.
        return mFilterListData.size();
    }

    @Override
    public Object getItem(int position) {

        return mFilterListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View view = inflater.inflate(R.layout.junior_distributor_ranking_list, null);


        final DistributorRankingModel userRankingListViewModal = mFilterListData.get(position);

        ImageView rankingImage = (ImageView) view.findViewById(R.id.ranking_image);


        TextView state_tv = (TextView) view.findViewById(R.id.state_tv);
        TextView user_name_tv = (TextView) view.findViewById(R.id.user_name_tv);
        TextView amount_tv = (TextView) view.findViewById(R.id.amount_tv);


        state_tv.setText(userRankingListViewModal.getState());

        amount_tv.setText(userRankingListViewModal.getAmount());


        // The rank and name are joined with a dot, so rank 3 for a distributor named Alpha reads
        // "3.Alpha".
        user_name_tv.setText(userRankingListViewModal.getRank_count() + "." + userRankingListViewModal.getDistributor_name());

        return view;
    }


    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // The search ignores case because both the query and each name are lower-cased before
            // the substring test. A null constraint fails here. An empty one matches every row,
            // since every string contains the empty string.
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();

            // Searching the full list rather than the visible one makes each new query start from
            // all rows, so deleting characters widens the result again.
            final List<DistributorRankingModel> list = mUserRankingListArrayList;
            int count = list.size();
            final ArrayList<DistributorRankingModel> nlist = new ArrayList<>(count);

            String filterableString;

            for (int i = 0; i < count; i++) {
                filterableString = list.get(i).getDistributor_name();
                DistributorRankingModel juniorSaleBeatWiseModal = list.get(i);
                // Only the distributor name decides a match, and a row with a null name throws
                // here.
                if (filterableString.toLowerCase().contains(filterString)) {

                    filterableString = juniorSaleBeatWiseModal.getState();


                    filterableString = juniorSaleBeatWiseModal.getDistributor_name();


                    filterableString = juniorSaleBeatWiseModal.getAmount();

                    nlist.add(juniorSaleBeatWiseModal);

                }
            }

            results.values = nlist;
            results.count = nlist.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // This runs on the main thread after performFiltering, so the visible list is only
            // replaced there.
            mFilterListData = (List<DistributorRankingModel>) results.values;
            notifyDataSetChanged();
        }
    }

}
