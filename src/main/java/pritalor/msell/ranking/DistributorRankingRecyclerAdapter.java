/*
 * Shows distributor ranking rows in a list and filters them by distributor name. The adapter keeps
 * the full list plus a filtered view of it; getCount, getItem and getView read the filtered view,
 * and ItemFilter replaces it, then tells the list to redraw. Each row's click handlers open
 * WhatsApp, the dialer, a sale report, graph screens or a name dialog. The handlers share the date
 * and name/number fields held on the adapter.
 */
package pritalor.msell.ranking;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import pritalor.msell.GraphActivity;
import pritalor.msell.JuniorDashBoard.JuniorDistributorGraphRepresentation;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.distributorSaleReport.DistributorSaleReport;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;

/**
 * The full list passed in is never changed here; filtering only swaps which list the adapter
 * reads.
 */
public class DistributorRankingRecyclerAdapter extends BaseAdapter implements Filterable {
    /**
     * The full, unfiltered source list; each filter pass scans it from start to end.
     */
    ArrayList<DistributorRankingModel> mUserRankingListArrayList;
    Context mCtx;
    /**
     * Starts as the same list object as the full list, so every row shows until the first filter
     * result replaces it.
     */
    private List<DistributorRankingModel> mFilterListData;
    private int resource;
    DataBaseManipulate db;
    String user_id = "";
    private ItemFilter itemFilter = new ItemFilter();

    @Override
    public Filter getFilter() {
        return itemFilter;
    }

    /**
     * The user_id argument is stored but not read by the code below.
     */
    public DistributorRankingRecyclerAdapter(Context mCtx, ArrayList<DistributorRankingModel> UserRankingListArrayList, String user_id) {
        this.mUserRankingListArrayList = UserRankingListArrayList;
        this.mCtx = mCtx;
        this.mFilterListData = UserRankingListArrayList;
        this.user_id = user_id;
    }

    @Override
    public int getCount() {
        // Counts the filtered list, so the row count drops as a search narrows.
        return mFilterListData.size();
    }

    @Override
    public Object getItem(int position) {
        return mFilterListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position in the filtered list, not a distributor id, so it changes when
        // the filter changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A fresh row is inflated on every call and convertView is not reused, so the listeners
        // below attach to a new view each time.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.distributor_ranking_list, null);
        DistributorRankingModel list = mFilterListData.get(position);
        // The company id is read from the local database for every row.
        db = new DataBaseManipulate(mCtx);
        String companyId = db.getCompanyId();
        TextView tv_ltr = (TextView) view.findViewById(R.id.header_litre_qty);
        TextView tv_ltr1 = view.findViewById(R.id.tv_litre_qty);
        // The litre column and its header show only when the company id is non-empty and equals
        // 219 (case is ignored); every other case hides both.
        if (!TextUtils.isEmpty(companyId)) {
            if (companyId.equalsIgnoreCase("219")){
                tv_ltr.setVisibility(View.VISIBLE);
                tv_ltr1.setVisibility(View.VISIBLE);
                // An empty litre quantity is shown as "0Ltr"; for example "15" shows as "15Ltr".
                String strLtr = mFilterListData.get(position).getLitreQty();
                if (!TextUtils.isEmpty(strLtr)) {
                    tv_ltr1.setText(strLtr + "Ltr");
                } else {
                    tv_ltr1.setText("0Ltr");
                }
            } else {
                tv_ltr.setVisibility(View.GONE);
                tv_ltr1.setVisibility(View.GONE);
            }
        } else {
            tv_ltr.setVisibility(View.GONE);
            tv_ltr1.setVisibility(View.GONE);
        }
        ImageView graphImageView6month = view.findViewById(R.id.sixmonth_analysis);
        ImageView graphImageView = view.findViewById(R.id.analysis);
        ImageView rankingImage = view.findViewById(R.id.ranking_image);
        TextView stateTextView = (TextView) view.findViewById(R.id.state_tv);
        TextView userNameTextView = view.findViewById(R.id.user_name_tv);
        TextView amountTextView = (TextView) view.findViewById(R.id.amount_tv);
        TextView lastStockPurchasetv = view.findViewById(R.id.lastStockPurchaseTv);
        TextView lastPurchaseValueTv = view.findViewById(R.id.lastPurchaseValueTv);

        ImageView iv_info = view.findViewById(R.id.iv_information);
        ImageView callBtn = view.findViewById(R.id.callBtn);
        // The handler reads the row's model when tapped, so it uses the item bound at this
        // position.
        iv_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String gropView = list.getDistributor_name();
                // the distributor name holds the name and the phone number on separate lines
                String strList[] = gropView.split("\n");


                // A name with no newline gives one part, so the tap does nothing; "Shop A\n12345"
                // gives the name "Shop A" and the number "12345".
                if (strList.length > 1) {
                    mName = strList[0];
                    mNo = strList[1];

                    try {
                        Intent msgIntent = new Intent(Intent.ACTION_SENDTO);
                        msgIntent.setData(Uri.parse("smsto:" + mNo));
                        // Limiting the intent to the WhatsApp package makes startActivity throw
                        // when no activity there can take it, and the catch turns that into a
                        // toast.
                        msgIntent.setPackage("com.whatsapp");

                        mCtx.startActivity(msgIntent);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(mCtx, "it may be you dont have whats app", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        callBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String gropView = list.getDistributor_name();
                String strList[] = gropView.split("\n");
                if (strList.length > 1) {
                    mName = strList[0];
                    mNo = strList[1];


                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // has to place the call.
                    Uri number = Uri.parse("tel: " + mNo);
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
                    mCtx.startActivity(callIntent);
                }
            }
        });


        stateTextView.setText(list.getState());
        // The rupee sign is stripped before formatting and added back with a space, so "₹1200"
        // goes through numberFormat as "1200" and shows as "₹ " plus the formatted text.
        String amont = list.getAmount().replace("₹", "");
        String formatedAmont = Constants.numberFormat(amont);
        String totalSales = list.getTotalSale();
        String lastPurchaseValue = Constants.numberFormat(totalSales);
        amountTextView.setText("₹ " + formatedAmont);
        userNameTextView.setText(list.getDistributor_name());
        lastStockPurchasetv.setText(list.getTotalStock());
        lastPurchaseValueTv.setText("₹ " + lastPurchaseValue);
        // The dates are stored in shared adapter fields, so each row's report handler reads
        // whatever values the most recent getView call left there.
        from_date = Constants.getPrefrence(mCtx, "date1");
        to_date = Constants.getPrefrence(mCtx, "date2");
        // Only when both stored dates are empty do both fall back to Validation.getDate(); if just
        // one is empty, it stays empty.
        if (from_date.equals("") && to_date.equals("")) {
            from_date = Validation.getDate();
            to_date = Validation.getDate();
        }

        // Tapping the amount opens the distributor sale report for the chosen dates, with a status
        // tag naming the ranking screen as the caller.
        amountTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String dist_id = mFilterListData.get(position).getDistributor_id();
                Intent i1 = new Intent(mCtx, DistributorSaleReport.class);
                i1.putExtra("from_date", from_date);
                i1.putExtra("to_date", to_date);
                i1.putExtra("dist_id", dist_id);
                i1.putExtra("status", "dist_ranking_fragment");
                mCtx.startActivity(i1);
            }
        });

        // Opens the same sale report as the amount tap, with the same extras.
        lastPurchaseValueTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String dist_id = mFilterListData.get(position).getDistributor_id();
                Intent i1 = new Intent(mCtx, DistributorSaleReport.class);
                i1.putExtra("from_date", from_date);
                i1.putExtra("to_date", to_date);
                i1.putExtra("dist_id", dist_id);
                i1.putExtra("status", "dist_ranking_fragment");
                mCtx.startActivity(i1);
            }
        });

        // The name is captured when the row is bound, while the distributor id is read from the
        // filtered list only when the graph icon is tapped.
        String distributor_name = mFilterListData.get(position).getDistributor_name();
        graphImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mCtx, GraphActivity.class);
                intent.putExtra("DISTRIBUTOR_NAME", distributor_name);
                intent.putExtra("dist_id", mFilterListData.get(position).getDistributor_id());
                mCtx.startActivity(intent);
            }
        });

        // Shows the full distributor name in a dialog that can be dismissed by touching outside
        // it.
        userNameTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.getDistributor_name() != null) {
                    Dialog dialog = new Dialog(mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView tv_anakalipalyamHeader = (TextView) dialog.findViewById(R.id.groupview_tv);
                    tv_anakalipalyamHeader.setText(list.getDistributor_name());
                    LinearLayout listItemContainer1 = dialog.findViewById(R.id.listItemContainer);
                    listItemContainer1.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });

        // Both values are captured when the row is bound and sent to the six-month graph screen.
        String d_name = mFilterListData.get(position).getDistributor_name();
        String distributor_id = mFilterListData.get(position).getDistributor_id();
        graphImageView6month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mCtx, JuniorDistributorGraphRepresentation.class);
                intent.putExtra("distributor_id", distributor_id);
                intent.putExtra("DISTNAME", d_name);
                mCtx.startActivity(intent);
            }
        });

        return view;
    }

    /**
     * Report dates shared by every row's click handlers and overwritten on each getView call.
     */
    String from_date = "";
    String to_date = "";

    /**
     * Set by the WhatsApp and call handlers from the split distributor name; they hold the last
     * name and number tapped.
     */
    String mName = "";
    String mNo = "";

    /**
     * Keeps each item whose distributor name contains the typed text, ignoring case.
     */
    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constrained) {

            // We implement here the filter logic
            String prefix = constrained.toString().toLowerCase();

            // Create a FilterResults object
            FilterResults results = new FilterResults();

            // Always filters from the full list, so widening the search brings back rows that an
            // earlier, narrower search removed.
            ArrayList<DistributorRankingModel> list = mUserRankingListArrayList;
            int count = list.size();

            final ArrayList<DistributorRankingModel> nlist
                    = new ArrayList<DistributorRankingModel>(count);

            String filterableString;

            // Keep the items whose distributor name contains the constraint
            for (int i = 0; i < count; i++) {
                filterableString = list.get(i).getDistributor_name();
                DistributorRankingModel distributorSale1 = list.get(i);
                // An empty constraint is contained in every name, so it returns all rows, in their
                // original order.
                if (filterableString.toLowerCase().contains(prefix)) {

                    String distributor_name = distributorSale1.getState();
                    distributor_name = distributorSale1.getDistributor_name();
                    String totalSale = distributorSale1.getAmount();

                    nlist.add(distributorSale1);
                }

            }

            // The results hold a new list, so the full list stays untouched.
            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {

            // Now we have to inform the adapter about
            // the new list filtered
            mFilterListData = (List<DistributorRankingModel>) results.values;
            // Redraws the list from the filtered data just assigned.
            notifyDataSetChanged();

        }
    }

}
