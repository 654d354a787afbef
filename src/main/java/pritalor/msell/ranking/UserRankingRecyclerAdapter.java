/*
 * Backs a list of user rankings and shows only the rows left after the last name search. getCount,
 * getItem and getView all read mFilterListData. That list starts as the same object passed to the
 * constructor, and ItemFilter later replaces it with a new filtered list. getView builds a fresh
 * row, shows the counts and a non-productive figure of tc minus pc, and wires click handlers.
 * Those handlers open report screens with a user id and a date range taken from preferences, or
 * dial or message the number in the name.
 */
package pritalor.msell.ranking;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import pritalor.msell.Distributor.DistributorName;
import pritalor.msell.GraphActivity;
import pritalor.msell.OverallRankingData.BeatWiseTotalRetailer;
import pritalor.msell.OverallRankingData.NonProductiveCallDetails;
import pritalor.msell.R;
import pritalor.msell.UserGraphAnalysis;
import pritalor.msell.juniorReport.JuniorSaleReportBeatWise;
import pritalor.msell.juniorReport.JuniorSaleReportRetailerWise;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;

public class UserRankingRecyclerAdapter extends BaseAdapter implements Filterable {

    Context mCtx;
    ArrayList<UserRankingModel> mUserRankingListArrayList;
    /**
     * Shared by every row; each click on an info or phone button overwrites these with that row's
     * name and number.
     */
    String mName = "", mNo = "";
    /**
     * The rows on display. Until the first filter runs, this is the caller's own list object, so
     * changes to that list show up on the next notify.
     */
    private List<UserRankingModel> mFilterListData;
    private final ItemFilter itemFilter = new ItemFilter();
    String user_id;
    /**
     * Fields rather than locals, so every handler reads the values from the most recent getView
     * call when it is clicked. Each call loads the same two preferences.
     */
    String from_date="",to_date="";

    /**
     * The full list is kept for filtering, and the same object becomes the visible list.
     */
    public UserRankingRecyclerAdapter(Context mCtx, ArrayList<UserRankingModel> mUserRankingListArrayList, String user_id) {
        this.mUserRankingListArrayList = mUserRankingListArrayList;
        this.mCtx = mCtx;
        this.mFilterListData = mUserRankingListArrayList;
        this.user_id = user_id;
    }

    @Override
    public Filter getFilter() {
        return itemFilter;
    }

    @Override
    public int getCount() {
        return mFilterListData.size();
    }

    @Override
    public Object getItem(int i) {
        return mFilterListData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position in the filtered list, so it changes when a search narrows the
        // rows.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater layoutInflater = LayoutInflater.from(mCtx);
        // A fresh row is inflated on every call and the recycled view is ignored. With a null
        // parent, the root layout_ attributes of the XML are not applied.
        view = layoutInflater.inflate(R.layout.user_ranking_list, null);

        UserRankingModel model = mFilterListData.get(i);
        ImageView six_monthAnalysis = view.findViewById(R.id.sixmonth_analysis);
        ImageView analysis = view.findViewById(R.id.analysis);
        TextView tc_tv = view.findViewById(R.id.tc_tv);
        TextView pc_tv = view.findViewById(R.id.pc_tv);
        TextView user_name_tv = view.findViewById(R.id.user_name_tv);
        TextView distributorTv = view.findViewById(R.id.distributorTv);
        TextView beatTv = view.findViewById(R.id.beatTv);
        TextView outLetTv = view.findViewById(R.id.outLetTv);
        TextView plannedCallTv = view.findViewById(R.id.plannedCallTv);
        ImageView info_button = view.findViewById(R.id.iv_information);
        ImageView phno_button = view.findViewById(R.id.callBtn);
        TextView NpTv=view.findViewById(R.id.npTv);

        info_button.setOnClickListener(v -> {
            // The name carries the phone number after a newline, as in "name\nnumber". Index 1
            // is read as the number, so a single-line name opens nothing.
            String[] splitStr = model.getName().split("\n");

            if (splitStr.length > 1) {
                mName = splitStr[0];
                mNo = splitStr[1];
                try {
                    // Setting the package sends the intent to WhatsApp only. If that app is
                    // missing, startActivity throws, and the catch shows a toast instead.
                    Intent sendIntent = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:" + mNo));
                    sendIntent.setPackage("com.whatsapp");
                    mCtx.startActivity(sendIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(mCtx, "it may be you dont have whats app", Toast.LENGTH_LONG).show();
                }

            }
        });
        // With tc "12" and pc "9" the figure is 3. A null or non-numeric tc or pc throws
        // NumberFormatException from getView.
        int npCount = (Integer.parseInt(model.getTc()) - Integer.parseInt(model.getPc()));
        tc_tv.setText(model.getTc());
        pc_tv.setText(model.getPc());
        // The value is turned into text first because setText(int) would treat the number as a
        // string resource id.
        NpTv.setText(""+npCount);
        user_name_tv.setText(model.getName());
        distributorTv.setText(model.getDistributorCount());
        beatTv.setText(model.getBeatCount());
        outLetTv.setText(model.getRetailerCount());
        plannedCallTv.setText(model.getPlannedCalls());

        from_date=Constants.getPrefrence(mCtx,"date1");
        to_date=Constants.getPrefrence(mCtx,"date2");
        // Today's date replaces both values only when both preferences are empty; if just one is
        // empty, it stays empty.
        if(from_date.equals("")){
            if(to_date.equals("")){
            from_date= Validation.getDate();
            to_date= Validation.getDate();
            }
        }

        // Opens the retailer-wise report for this row's user over the range, with blank user_Date
        // and beat_id.
        pc_tv.setOnClickListener(v -> {
            Intent intent = new Intent(mCtx, JuniorSaleReportRetailerWise.class);
            user_id = model.getUser_id();
            intent.putExtra("user_id", user_id);
            intent.putExtra("from_date", from_date);
            intent.putExtra("to_date", to_date);
            intent.putExtra("user_Date", "");
            intent.putExtra("beat_id", "");
            mCtx.startActivity(intent);
        });

        // The "userRankingFragment" status tells the details screen which caller opened it.
        NpTv.setOnClickListener((View v) -> {

                    user_id = model.getUser_id();
                    mCtx.startActivity(new Intent(mCtx, NonProductiveCallDetails.class)

                            .putExtra("from_date", from_date)
                            .putExtra("to_date", to_date)
                            .putExtra("user_id", user_id)
                            .putExtra("status", "userRankingFragment"));


                }
        );


        phno_button.setOnClickListener(v -> {
            String[] splitStr = model.getName().split("\n");

            if (splitStr.length > 1) {
                mName = splitStr[0];
                mNo = splitStr[1];
                // ACTION_DIAL only opens the dialer with the number filled in. The user still has
                // to place the call.
                Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel: " + mNo));
                mCtx.startActivity(intent);
            }
        });

        // Unlike the other report links, this one sends the logged-in user's id from the "User_id"
        // preference, not this row's id.
        outLetTv.setOnClickListener((View v) -> {
                    Intent intent = new Intent(mCtx, BeatWiseTotalRetailer.class);
                    intent.putExtra("user_id", Constants.getPrefrence(mCtx, "User_id"));
                    intent.putExtra("from_date", from_date);
                    intent.putExtra("to_date", to_date);
                    intent.putExtra("user_Date", "");
                    intent.putExtra("beat_id", "");
                    mCtx.startActivity(intent);
                }
        );
        // This local hides the field. The beat handler sends this row's id, while this.user_id is
        // set to the preference value and is not used for the extra.
        String user_id = model.getUser_id();
        beatTv.setOnClickListener((View v) -> {
                    Intent intent = new Intent(mCtx, JuniorSaleReportBeatWise.class);
                    this.user_id = Constants.getPrefrence(mCtx, "User_id");
                    intent.putExtra("user_id", user_id);
                    intent.putExtra("user_Date", "");
                    intent.putExtra("from_date", from_date);
                    intent.putExtra("to_date", to_date);
                    intent.putExtra("dealer_id", "");
                    Constants.setPrefrence(mCtx, "status", "user_ranking_fgmt");
                    mCtx.startActivity(intent);
                }
        );

        // Ignores the row. It resets the custom_date, current_stock and module_id preferences,
        // then opens the distributor list.
        distributorTv.setOnClickListener((View v) -> {
                    Constants.setPrefrence(mCtx, "custom_date", "");
                    Intent intent = new Intent(mCtx, DistributorName.class);
                    Constants.setPrefrence(mCtx, "current_stock", "no");
                    Constants.setPrefrence(mCtx, "module_id", "2");
                    mCtx.startActivity(intent);

                }
        );
        // The name is captured now, but the user_id extra below is looked up by position at click
        // time, from whatever list is visible then.
        String name = mFilterListData.get(i).getName();
        analysis.setOnClickListener((View v) -> {
            Intent intent = new Intent(mCtx, GraphActivity.class);
            intent.putExtra("USERNAME", name);
            intent.putExtra("user_id", mFilterListData.get(i).getUser_id());
            mCtx.startActivity(intent);
        });

        // Both values are captured at bind time, so this handler keeps this row's user even if the
        // list changes.
        String userName = mFilterListData.get(i).getName();
        String userId = mFilterListData.get(i).getUser_id();
        six_monthAnalysis.setOnClickListener((View v) -> {
            Intent intent = new Intent(mCtx, UserGraphAnalysis.class);
            intent.putExtra("USERID", userId);
            intent.putExtra("UNAME", userName);
            mCtx.startActivity(intent);
        });

        return view;
    }

    /**
     * Each query scans the full list, not the current results, so widening a search brings rows
     * back. Matching is a case-insensitive substring test on the name. For example, "ra" matches
     * "Ravi\n9876...", and an empty query keeps every row. The constraint and every name must be
     * non-null.
     */
    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            final List<UserRankingModel> list = mUserRankingListArrayList;
            int count = list.size();
            final ArrayList<UserRankingModel> nlist = new ArrayList<>(count);
            String filterableString, filterableString1;

            for (int i = 0; i < count; i++) {
                filterableString = list.get(i).getName();

                UserRankingModel countryModel = mUserRankingListArrayList.get(i);

                if (filterableString.toLowerCase().contains(filterString)) {

                    filterableString1 = countryModel.getState();
                    filterableString = countryModel.getName();
                    String amount = countryModel.getAmount();
                    String tC = countryModel.getTc();
                    String pC = countryModel.getPc();
                    nlist.add(countryModel);
                }
            }
            results.values = nlist;
            results.count = nlist.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filter runs this step on the main thread after performFiltering finishes on a worker
            // thread, so the visible list is swapped and redrawn here.
            mFilterListData = (List<UserRankingModel>) results.values;
            notifyDataSetChanged();
        }
    }
}
