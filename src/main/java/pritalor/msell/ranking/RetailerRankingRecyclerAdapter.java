/*
 * Shows retailer ranking rows in a list and narrows them by retailer name. The constructor points
 * both the full list and the visible list at the same list. Row building and the count both read
 * the visible list, while ItemFilter always searches the full list and then swaps in the matches.
 * Each row shows sale value, rank, beat, distributor, address and SKU data. Taps on a row open the
 * dialer, a messaging intent, a sale report, pop-up dialogs for long text and two graph screens.
 * The company id from the local database decides whether the litre-quantity block is shown.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import pritalor.msell.Activity.RetailerGraphAnalysis;
import pritalor.msell.GraphActivity;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.juniorReport.JuniorSaleReportRetailerWise;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;

public class RetailerRankingRecyclerAdapter extends BaseAdapter implements Filterable {
    Context mCtx;
    DataBaseManipulate db;
    /**
     * A single filter instance; getFilter returns this same object on every call.
     */
    private ItemFilter itemFilter = new ItemFilter();
    /**
     * Rows currently shown. It starts as the same reference as the full list and is replaced only
     * by publishResults.
     */
    private List<RetailerRankingModel> mFilterListData;
    String user_id = "";
    /**
     * Full, unfiltered rows. Filtering always reads from here, so clearing the search text brings
     * every row back.
     */
    ArrayList<RetailerRankingModel> mUserRankingListArrayList;
    /**
     * mName and mNo are shared by all rows. The call and message handlers overwrite them on every
     * tap that finds a number.
     */
    String mName = "";
    String mNo = "";
    public RetailerRankingRecyclerAdapter(Context mCtx, ArrayList<RetailerRankingModel> mUserRankingListArrayList, String user_id) {
        this.mUserRankingListArrayList = mUserRankingListArrayList;
        this.mCtx = mCtx;
        this.mFilterListData = mUserRankingListArrayList;
        this.user_id = user_id;

    }

    /**
     * from_date and to_date are shared by all rows and are reassigned on every getView. The
     * sale-value click reads them only when tapped, so it gets the values from the most recent
     * getView.
     */
    String from_date = "";


    String to_date = "";

    @Override
    public Filter getFilter() {
        return itemFilter;
    }

    @Override
    public int getCount() {
        // Counts the visible list, so the row count shrinks after filtering.
        return mFilterListData.size();
    }

    @Override
    public Object getItem(int i) {
        return mFilterListData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position in the visible list, so the same retailer can get a different id
        // after filtering.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        LayoutInflater layoutInflater = LayoutInflater.from(mCtx);
        // A new row is inflated on every call; convertView is not reused.
        View view = layoutInflater.inflate(R.layout.retailer_wise_ranking, null);

        final RetailerRankingModel retailerRankingModel = mFilterListData.get(position);

        // A database helper is created for each row, only to read the company id.
        db = new DataBaseManipulate(mCtx);
        String mCompanyId = db.getCompanyId();
        final TextView litreQtyHeaderTv = (TextView) view.findViewById(R.id.header_litre_qty);
        final TextView litreQtyTv = (TextView) view.findViewById(R.id.tv_litre_qty);
        ConstraintLayout mConstraintLayout = view.findViewById(R.id.constantVisibility);


        // Litre quantity is only shown for company 219
        if (!TextUtils.isEmpty(mCompanyId) && mCompanyId.equalsIgnoreCase("219")) {
            mConstraintLayout.setVisibility(View.VISIBLE);
            litreQtyHeaderTv.setVisibility(View.VISIBLE);
            litreQtyTv.setVisibility(View.VISIBLE);
            // The quantity gets "Ltr" appended with no space, so "12.5" shows as "12.5Ltr". A null
            // or empty value shows "0Ltr".
            String literQty = mFilterListData.get(position).getLiterQty();
            if (!TextUtils.isEmpty(literQty)) {
                litreQtyTv.setText(literQty + "Ltr");
            } else {
                litreQtyTv.setText("0Ltr");
            }

        } else {
            mConstraintLayout.setVisibility(View.GONE);
            litreQtyHeaderTv.setVisibility(View.GONE);
            litreQtyTv.setVisibility(View.GONE);
        }


        final ImageView analysisIv = (ImageView) view.findViewById(R.id.analysis);
        ImageView sixMonthAnalysisIv = (ImageView) view.findViewById(R.id.sixmonth_analysis);

        TextView beatNameTv = (TextView) view.findViewById(R.id.beat_name_tv);
        TextView distributorNameTv = (TextView) view.findViewById(R.id.distributor_name_tv);
        TextView totalSaleValueTv = (TextView) view.findViewById(R.id.amount_tv);
        TextView retailerNameTv = (TextView) view.findViewById(R.id.retailer_name_tv);
        TextView uniqueSkuCountTv = (TextView) view.findViewById(R.id.unique_sku_count_tv);
        TextView lastVisitDateTv = (TextView) view.findViewById(R.id.last_visit_date_tv);
        TextView addressTv = (TextView) view.findViewById(R.id.address_name_tv);
        // Reads the range from the "date1" and "date2" preferences. Only when both are empty are
        // both set to today's date from Validation.getDate. If just one is empty, it stays empty.
        from_date = Constants.getPrefrence(mCtx, "date1");
        to_date = Constants.getPrefrence(mCtx, "date2");
        if (from_date.equals("") && to_date.equals("")) {
            from_date = Validation.getDate();
            to_date = Validation.getDate();
        }
        ImageView iv_information = (ImageView) view.findViewById(R.id.iv_information);
        ImageView callBtn = (ImageView) view.findViewById(R.id.callBtn);
        iv_information.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Retailer name holds "name\nnumber"
                String s1 = mFilterListData.get(position).getRetailer_name();
                // For "Shop\n98765", Str[1] is "98765". A name with no newline gives a length of
                // 1, so the tap does nothing.
                String Str[] = s1.split("\n");
                if (Str.length > 1) {
                    mName = Str[0];
                    mNo = Str[1];
                    try {
                        String s2 = mNo;
                        // An ACTION_SENDTO intent with an smsto: URI, limited to the com.whatsapp
                        // package. If no activity can handle it, startActivity throws and the
                        // catch shows a toast instead.
                        Intent intent = new Intent(Intent.ACTION_SENDTO,
                                Uri.parse("smsto:" + s2));
                        intent.setPackage("com.whatsapp");
                        mCtx.startActivity(intent);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(mCtx, "it may be you dont have whats app", Toast.LENGTH_LONG).show();
                    }

                }
            }
        });
        callBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String s1 = mFilterListData.get(position).getRetailer_name();
                String Str[] = s1.split("\n");
                if (Str.length > 1) {
                    mName = Str[0];
                    mNo = Str[1];

                    // ACTION_DIAL only opens the dialer with the number filled in; it does not
                    // place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel: " + mNo));
                    mCtx.startActivity(intent);
                }

            }
        });


        // Any rupee sign is stripped before Constants.numberFormat, and then "₹ " is added in
        // front. So "₹1200" is formatted as "1200" and the symbol does not appear twice.
        totalSaleValueTv.setText("₹ " + Constants.numberFormat(retailerRankingModel.getTotal_sale_value().replace("₹", "")));
        distributorNameTv.setText(retailerRankingModel.getDistributor_name());
        // Rank and beat are joined by a dot, so rank "3" and beat "North" show as "3.North".
        beatNameTv.setText(retailerRankingModel.getRank_count() + "." + retailerRankingModel.getBeat());
        retailerNameTv.setText(retailerRankingModel.getRetailer_name());
        uniqueSkuCountTv.setText(retailerRankingModel.getUniqueSkuCount());
        lastVisitDateTv.setText(retailerRankingModel.getLastVistedDay());
        addressTv.setText(retailerRankingModel.getAddress());
        totalSaleValueTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mCtx, JuniorSaleReportRetailerWise.class);
                // The user id comes from preferences when the report is opened, not from the
                // adapter's user_id field. The beat and filter name are sent empty, and user_Date
                // repeats to_date.
                intent.putExtra("user_id", Constants.getPrefrence(mCtx, "User_id"));
                intent.putExtra("from_date", from_date);
                intent.putExtra("to_date", to_date);
                intent.putExtra("beat_id", "");
                intent.putExtra("user_Date", to_date);
                intent.putExtra("filterName", "");
                mCtx.startActivity(intent);
            }
        });
        retailerNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mFilterListData.get(position).getRetailer_name() != null) {
                    // A dialog showing the full retailer name; tapping outside it closes it.
                    final Dialog dialog_group = new Dialog(mCtx);
                    dialog_group.setCanceledOnTouchOutside(true);
                    dialog_group.setContentView(R.layout.layout_text23);
                    final TextView groupview_tv = (TextView) dialog_group.findViewById(R.id.groupview_tv);
                    final LinearLayout listItemContainer = (LinearLayout) dialog_group.findViewById(R.id.listItemContainer);
                    groupview_tv.setText(mFilterListData.get(position).getRetailer_name());
                    listItemContainer.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));

                    dialog_group.show();
                }
            }
        });
        addressTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mFilterListData.get(position).getAddress() != null) {
                    final Dialog dialog_group = new Dialog(mCtx);
                    dialog_group.setCanceledOnTouchOutside(true);
                    dialog_group.setContentView(R.layout.layout_text23);
                    final TextView groupview_tv = (TextView) dialog_group.findViewById(R.id.groupview_tv);
                    final LinearLayout listItemContainer = (LinearLayout) dialog_group.findViewById(R.id.listItemContainer);
                    groupview_tv.setText(mFilterListData.get(position).getAddress());
                    listItemContainer.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));

                    dialog_group.show();
                }
            }
        });
        // The name is captured when the row is built. The analysis click still reads the retailer
        // id through position at click time.
        final String retailer_name = mFilterListData.get(position).getRetailer_name();
        analysisIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mCtx, GraphActivity.class);
                intent.putExtra("RETAILERS_NAME", retailer_name);
                intent.putExtra("r_id", mFilterListData.get(position).getRetailer_id());
                mCtx.startActivity(intent);
            }
        });
        // The six-month analysis uses the id and name captured when the row was built.
        final String retailerId = mFilterListData.get(position).getRetailer_id();
        mFilterListData.get(position).getRetailer_name();
        sixMonthAnalysisIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mCtx, RetailerGraphAnalysis.class);
                intent.putExtra("RETAILERID", retailerId);
                intent.putExtra("RETNAME", retailer_name);
                mCtx.startActivity(intent);
            }
        });

        return view;
    }

    /**
     * Runs the name search through Android's Filter: performFiltering builds the matching list,
     * and publishResults installs it and redraws.
     */
    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Matching is a case-insensitive substring test. An empty query matches every row,
            // because every string contains "".
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            final List<RetailerRankingModel> list = mUserRankingListArrayList;

            int count = list.size();
            // Capacity is set to the full count, the most rows a match can return.
            final ArrayList<RetailerRankingModel> nlist = new ArrayList<RetailerRankingModel>(count);

            String filterableString;

            for (int i = 0; i < count; i++) {
                // The whole retailer-name string is tested, including any number after its
                // newline, so typing digits of a number also matches.
                filterableString = list.get(i).getRetailer_name();
                RetailerRankingModel mUserRankingModel = list.get(i);
                if (filterableString.toLowerCase().contains(filterString)) {
                    mUserRankingModel.getState();
                    mUserRankingModel.getBeat();
                    mUserRankingModel.getTotal_sale_value();
                    mUserRankingModel.getRank_count();
                    mUserRankingModel.getDistributor_name();
                    mUserRankingModel.getRetailer_name();
                    nlist.add(mUserRankingModel);
                }
            }

            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Swaps the visible list for the matches. notifyDataSetChanged makes getCount and
            // getView read the new list.
            mFilterListData = (List<RetailerRankingModel>) results.values;
            notifyDataSetChanged();
        }
    }

}
