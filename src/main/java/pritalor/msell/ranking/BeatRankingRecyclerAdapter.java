/*
 * Fills a list view with one row per beat ranking record, showing sale value, distributor, beat
 * name, total calls, productive count and a derived not-visited count, and filters rows by beat
 * name through a Filter. The adapter keeps two lists: the full list passed in and the list
 * currently shown; filtering always reads the full list and then swaps the shown one. Each row
 * gets click handlers that open reports, graphs, a name dialog, a dialer or a WhatsApp chat. The
 * report screens receive the from/to dates that the latest bound row read from preferences.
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

import java.util.ArrayList;
import java.util.List;

import pritalor.msell.Activity.BeatGraphAnalysis;
import pritalor.msell.GraphActivity;
import pritalor.msell.OverallRankingData.NotVisitedDetails;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.juniorReport.JuniorSaleReportBeatWise;
import pritalor.msell.juniorReport.JuniorSaleReportRetailerWise;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;

public class  BeatRankingRecyclerAdapter extends BaseAdapter implements Filterable {

    /**
     * Full, unfiltered source list; every filter pass scans this one, so a new query never narrows
     * a previous result.
     */
    ArrayList<BeatRankingModel> mUserRankingListArrayList;
    Context mCtx;
    DataBaseManipulate db;
    /**
     * Rows actually shown. It is the same list object as the full list until the first filter
     * result replaces it.
     */
    private List<BeatRankingModel> mFilterListData;
    private int resource;
    /**
     * The constructor sets user_id. The date fields are rewritten each time a row is bound, and
     * the click handlers read them when tapped, so they send whatever dates the most recent
     * getView stored.
     */
    String user_id = "", from_date = "", to_date= "";
    private ItemFilter itemFilter = new ItemFilter();
    public BeatRankingRecyclerAdapter(Context mCtx,ArrayList<BeatRankingModel> mUserRankingListArrayList,String user_id1) {
        this.mUserRankingListArrayList = mUserRankingListArrayList;
        this.mCtx = mCtx;
        this.mFilterListData = mUserRankingListArrayList;
        user_id = user_id1;
    }
    @Override
    public Filter getFilter() {
        return itemFilter;
    }
    @Override
    public int getCount() {
        // Counts the filtered list, so the list view only sees rows that matched the last query.
        return mFilterListData.size();
    }
    @Override
    public Object getItem(int pos) {
        return mFilterListData.get(pos);
    }
    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id changes whenever filtering moves a row.
        return position;
    }
    /**
     * Matches rows whose beat name contains the query, ignoring case. An empty query matches every
     * row, because every string contains the empty string.
     */
    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            // Reads the full list and not mFilterListData, so typing "ab" and then "a" widens the
            // result again.
            final List<BeatRankingModel> list = mUserRankingListArrayList;
            int count = list.size();
            final ArrayList<BeatRankingModel> nlist = new ArrayList<BeatRankingModel>(
                    count);
            String filterableString;

            for (int i = 0; i < count; i++) {
                filterableString = list.get(i).getBeat();
                BeatRankingModel details = list.get(i);
                if (filterableString.toLowerCase().contains(filterString.toLowerCase())) {
                    String state = details.getState();
                    String name = details.getBeat();
                    String YTD = details.getTotal_sale_value();
                    String mtd = details.getRank_count();
                    String last_yr = details.getDistributor_name();
                    nlist.add(details);
                }
            }
            // The new list is handed to publishResults through results.values. Nothing else is
            // changed here.
            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the shown list and refreshes the view. A Filter runs this step on the UI
            // thread.
            mFilterListData = (List<BeatRankingModel>) results.values;
            notifyDataSetChanged();
        }

    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A new row layout is inflated on every call, so none of the previous view's state carries
        // over.
        view = LayoutInflater.from(mCtx).inflate(R.layout.beat_wise_ranking, null);
        final BeatRankingModel details_table = mFilterListData.get(position);
        db = new DataBaseManipulate(mCtx);
        String companyId = db.getCompanyId();
        TextView headerLitreTv = view.findViewById(R.id.header_litre_qty);
        TextView tvLitreQty = view.findViewById(R.id.tv_litre_qty);
        // The litre column is shown only when the stored company id equals "219". Otherwise both
        // the header and the value are removed with GONE.
        if (!TextUtils.isEmpty(companyId) && companyId.equalsIgnoreCase("219")) {
            headerLitreTv.setVisibility(View.VISIBLE);
            tvLitreQty.setVisibility(View.VISIBLE);

            // An empty or null litre quantity is shown as "0Ltr" rather than just the unit.
            String litreQty = mFilterListData.get(position).getLitreQty();
            if (!TextUtils.isEmpty(litreQty)) {
                tvLitreQty.setText(litreQty+"Ltr");
            } else {
                tvLitreQty.setText("0Ltr");
            }
        } else {
            headerLitreTv.setVisibility(View.GONE);
            tvLitreQty.setVisibility(View.GONE);
        }
        final ImageView iv_graph = view.findViewById(R.id.analysis);
        final ImageView ivSixMonthAnalysis = (ImageView) view.findViewById(R.id.sixmonth_analysis);
        final TextView tv_values = (TextView) view.findViewById(R.id.beat_name_tv);
        final TextView tvDistributor = (TextView) view.findViewById(R.id.distributor_name_tv);
        final TextView tv_rank = (TextView) view.findViewById(R.id.amount_tv);
        final TextView tvTotalCall = (TextView) view.findViewById(R.id.total_call);
        TextView tvPc = (TextView) view.findViewById(R.id.pc_tv);
        TextView tvNotVisited = (TextView) view.findViewById(R.id.not_contacted_tv);
        ImageView ivInformation = view.findViewById(R.id.iv_information);
        ImageView ivCall = view.findViewById(R.id.callBtn);

        // The dates come from stored preferences. Only when both are empty are they replaced with
        // Validation.getDate(). If only one is empty, it stays empty.
        from_date = Constants.getPrefrence(mCtx, "date1");
        to_date = Constants.getPrefrence(mCtx,"date2");
        if (from_date.equals("") && to_date.equals("")){
            from_date = Validation.getDate();
            to_date = Validation.getDate();
        }

        ivInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mobileno = "9000000000";
                // Opens a WhatsApp chat with the support number
                Uri uri = Uri.parse("smsto:"+mobileno);
                Intent i = new Intent(Intent.ACTION_SENDTO, uri);
                i.setPackage("com.whatsapp");
                mCtx.startActivity(i);
            }

        });
        ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mobileno = "9000000000";
                Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel: "+mobileno));
                mCtx.startActivity(i);
            }
        });
       // All three counts must be plain integer strings, since Integer.parseInt throws
       // NumberFormatException on anything else, including null or empty text.
       String totoalRetailer = details_table.getTotalRetailer();
        String totalProductive = details_table.getTotalProductive();
        String totalInProductive = details_table.getNonProductive();
        // Retailers neither productive nor non-productive were not visited
        int tempA = Integer.parseInt(totalProductive);
        int tempB = Integer.parseInt(totalInProductive);
        int tempC = tempA + tempB;
        int tempD = Integer.parseInt(totoalRetailer);
        // For example, 20 retailers, 8 productive and 5 non-productive give 20 - (8 + 5) = 7 not
        // visited.
        int notVisited = tempD - tempC;
        // Any rupee sign already in the value is removed before Constants.numberFormat runs, then
        // a single sign is put back. For example, "₹1500" is formatted from "1500".
        String sale = "\u20b9 "+ Constants.numberFormat(details_table.getTotal_sale_value().replace("\u20b9", ""));
        tv_rank.setText(sale);
        tvDistributor.setText(details_table.getDistributor_name());
        tv_values.setText(details_table.getBeat());
        tvTotalCall.setText(details_table.getTotalCall());
        tvPc.setText(details_table.getTotalProductive());
        tvNotVisited.setText(String.valueOf(notVisited));
        // The beat name is captured when the row is bound and later sent to the graph screen.
        final String name = mFilterListData.get(position).getBeat();

        // Opens a dialog holding the full beat name, which a row may not have room to show. It
        // closes when the user touches outside it.
        tv_values.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(details_table.getBeat() !=null){
                    final Dialog d = new Dialog(mCtx);
                    d.setCanceledOnTouchOutside(true);
                    d.setContentView(R.layout.layout_text23);
                    final TextView textViews = (TextView) d.findViewById(R.id.groupview_tv);
                    textViews.setText(details_table.getBeat());
                    final LinearLayout itemContainer = (LinearLayout) d
                            .findViewById(R.id.listItemContainer);
                    itemContainer.setBackgroundColor(mCtx.getResources()
                            .getColor(R.color.WHITE));
                    d.show();
                }
            }

        });
        tv_rank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mCtx, JuniorSaleReportBeatWise.class);
                // The user id comes from the "User_id" preference, not from the user_id given to
                // the constructor. The dealer id is sent empty.
                intent.putExtra("user_id", Constants.getPrefrence(mCtx, "User_id"));
                intent.putExtra("user_Date", "");
                intent.putExtra("from_date", from_date);
                intent.putExtra("to_date", to_date);
                intent.putExtra("dealer_id","");
                mCtx.startActivity(intent);
            }
        });
        // Opens the retailer-wise report with the same dates and an empty beat id.
        tvPc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mCtx, JuniorSaleReportRetailerWise.class);
                intent.putExtra("user_id", Constants.getPrefrence(mCtx, "User_id"));
                intent.putExtra("from_date", from_date);
                intent.putExtra("to_date", to_date);
                intent.putExtra("user_Date", "");
                intent.putExtra("beat_id","");
                mCtx.startActivity(intent);
            }
        });
        // Sends only the date range, so the not-visited screen gets no beat of its own.
        tvNotVisited.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mCtx, NotVisitedDetails.class);
                intent.putExtra("from_date", from_date);
                intent.putExtra("to_date", to_date);
                mCtx.startActivity(intent);
            }
        });
        iv_graph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mCtx, GraphActivity.class);
                i.putExtra("BEATNAME", name);
                // The beat id is looked up from the current filtered list when tapped, while the
                // name was captured at bind time.
                i.putExtra("beat_id", mFilterListData.get(position).getBeat_id());
                mCtx.startActivity(i);
            }
        });

        // Both values are captured at bind time for the six-month analysis screen, so a later
        // filter change does not affect what this row's handler sends.
        final String beatId = mFilterListData.get(position).getBeat_id();
        final String beatName = mFilterListData.get(position).getBeat();

        ivSixMonthAnalysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mCtx, BeatGraphAnalysis.class);
                intent.putExtra("BEATID", beatId);
                intent.putExtra("BEATNAME", beatName);
                mCtx.startActivity(intent);
            }
        });
        return view;
    }

}
