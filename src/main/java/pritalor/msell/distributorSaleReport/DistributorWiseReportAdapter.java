/*
 * Binds a list of distributor sale rows into list items and lets the list be narrowed by a search
 * text. The constructor keeps the full list and starts the shown list as that same list. The inner
 * filter builds a matching sublist from the full list and swaps it in as the shown list, which
 * getCount, getItem and getView all read. getView fills each row and shows or hides parts of it by
 * the company id read from the local database. It also wires clicks that open payment or salesman
 * reports, graph screens or the phone dialer, passing the date range and filter name read from
 * saved preferences.
 */
package pritalor.msell.distributorSaleReport;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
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

import pritalor.msell.GraphActivity;
import pritalor.msell.JuniorDashBoard.JuniorDistributorGraphRepresentation;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.reports.DistributorPaymentCollectionDetails;

public class DistributorWiseReportAdapter extends BaseAdapter implements Filterable {

    /**
     * Full, unfiltered list; the filter always searches this one, so clearing the search text
     * brings every row back.
     */
    ArrayList<DistributorWiseReportModel> arrmodel = new ArrayList<>();
    /**
     * Row bound by the latest getView call; it is reassigned on every call, so click listeners
     * must not read it later.
     */
    DistributorWiseReportModel mDistryviewModel;
    DataBaseManipulate db;
    Context context;
    /**
     * Company id fetched from the database on each getView call; it selects which parts of a row
     * are shown.
     */
    String company_id = "";
    /**
     * Mobile number and name split out of the combined distributor name; shared across rows and
     * written both by getView and by the dial click listener.
     */
    String mNo = "";
    String mName = "";
    /**
     * Decides in getView whether the value column is shown ("YES", exact match) and where the
     * mobile text comes from.
     */
    private final String adapterType;
    /**
     * List actually shown; it starts as the same list as arrmodel and is replaced by each filter
     * result.
     */
    private List<DistributorWiseReportModel> mFilterListData;
    private ItemFilter itemFilter = new ItemFilter();
    /**
     * When this equals "payment", ignoring case, a row tap opens payment collection details
     * instead of the salesman-wise report.
     */
    String status = "";


    public DistributorWiseReportAdapter(ArrayList<DistributorWiseReportModel> arrmodel, Context ct, String adapterType, String status) {
        this.arrmodel = arrmodel;
        this.context = ct;
        this.adapterType = adapterType;
        this.mFilterListData = arrmodel;
        this.status = status;
    }

    public Filter getFilter() {
        return itemFilter;
    }

    @Override
    public Object getItem(int position) {
        // Position indexes the filtered list, not the full one.
        return mFilterListData.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The id is the position in the current filtered list, so it changes when the filter
        // changes.
        return position;
    }

    @Override
    public int getCount() {
        return mFilterListData.size();
    }

    private ViewHolder12 holder;


    /**
     * Holds one row's child views, stored as the row view's tag so a recycled row skips the
     * findViewById lookups.
     */
    private class ViewHolder12 {
        TextView mDistributorValueTextView, mDistributorNameTextView, mDistributorMobileTextView, mHeaderScheme, mSchemeValue, headerMNo;
        LinearLayout linearLayout, litreLayout, litreLayout1;
        ImageView six_month_analysis, analysis;
        TextView tv_litre_qty;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        holder = new ViewHolder12();
        db = new DataBaseManipulate(context);
        company_id = db.getCompanyId();
        // A null convertView means there is no row to recycle, so the layout is inflated, its
        // views are looked up once and the holder is attached as the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_adapter, null);

            holder.mDistributorNameTextView = convertView.findViewById(R.id.tv_name);
            holder.mDistributorValueTextView = convertView.findViewById(R.id.tv_value);
            holder.mDistributorMobileTextView = convertView.findViewById(R.id.tv_mobile);
            holder.mHeaderScheme = convertView.findViewById(R.id.m_header_scheme);
            holder.mSchemeValue = convertView.findViewById(R.id.tv_s_value);
            holder.linearLayout = convertView.findViewById(R.id.linearLayout);
            holder.six_month_analysis = convertView.findViewById(R.id.sixmonth_analysis);
            holder.analysis = convertView.findViewById(R.id.analysis);
            holder.headerMNo = convertView.findViewById(R.id.m_no);

            holder.litreLayout = convertView.findViewById(R.id.litreLayout);
            holder.litreLayout1 = convertView.findViewById(R.id.litreLayout1);
            holder.tv_litre_qty = convertView.findViewById(R.id.tv_litre_qty);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder12) convertView.getTag();
        }
        mDistryviewModel = mFilterListData.get(position);

        // Reset to visible because a recycled row may still have the value view GONE from an
        // earlier bind.
        holder.mDistributorValueTextView.setVisibility(View.VISIBLE);
        holder.mDistributorMobileTextView.setVisibility(View.VISIBLE);


        // Company 44 shows the scheme column and both analysis icons and hides the litre rows; 219
        // shows the litre rows; any other id hides the scheme and litre parts and keeps the
        // analysis icons.
        if (company_id.equals("44")) {
            holder.mSchemeValue.setVisibility(View.VISIBLE);
            holder.mHeaderScheme.setVisibility(View.VISIBLE);
            holder.six_month_analysis.setVisibility(View.VISIBLE);
            holder.analysis.setVisibility(View.VISIBLE);
            holder.litreLayout.setVisibility(View.GONE);
            holder.litreLayout1.setVisibility(View.GONE);

        } else if (company_id.equalsIgnoreCase("219")) {
            holder.litreLayout.setVisibility(View.VISIBLE);
            holder.litreLayout1.setVisibility(View.VISIBLE);
            String litreQty = mFilterListData.get(position).getLitreQty();
            // TextUtils.isEmpty treats null and "" alike, so a missing quantity shows as "0Ltr",
            // while "12.5" shows as "12.5Ltr".
            if (!TextUtils.isEmpty(litreQty)) {
                holder.tv_litre_qty.setText(litreQty + "Ltr");
            } else {
                holder.tv_litre_qty.setText("0Ltr");
            }

        } else {
            holder.litreLayout.setVisibility(View.GONE);
            holder.litreLayout1.setVisibility(View.GONE);
            holder.mHeaderScheme.setVisibility(View.GONE);
            holder.mSchemeValue.setVisibility(View.GONE);
            holder.six_month_analysis.setVisibility(View.VISIBLE);
            holder.analysis.setVisibility(View.VISIBLE);


        }

        // The distributor name holds the name and the mobile number separated by a line break
        String[] splits = mDistryviewModel.getDistName().split("\n");

        // Each pass takes the first part as the name and the second as the number: "Alpha
        // Traders\n98765" gives mName "Alpha Traders" and mNo "98765". The name needs at least one
        // line break for index 1 to exist.
        for (int i = 0; i < splits.length; i++) {
            mNo = splits[1];
            mName = splits[0];
        }

        holder.mDistributorNameTextView.setText(mName);
        holder.mDistributorValueTextView.setText(mDistryviewModel.getDisttotalValue());
        holder.mDistributorMobileTextView.setText(mNo);
        holder.mSchemeValue.setText(mDistryviewModel.getSchemeSale());

        String distId = mDistryviewModel.getDistId();

        // The date range and filter name come from saved preferences, not from the row, so every
        // row passes the same values. They are read at bind time and captured by the listeners
        // below.
        String from_date = Constants.getPrefrence(context, "date1");
        String to_date = Constants.getPrefrence(context, "date2");
        String filterName = Constants.getPrefrence(context, "filterName");
        // A null status falls through to the salesman-wise report.
        if (status != null && status.equalsIgnoreCase("payment")) {
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DistributorPaymentCollectionDetails.class);
                    intent.putExtra("DistId", distId);
                    intent.putExtra("fromdate", from_date);
                    intent.putExtra("toDate", to_date);
                    intent.putExtra("filterName", filterName);
                    context.startActivity(intent);
                }
            });
        } else {
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, SalemanWiseDistReport.class);
                    intent.putExtra("DistId", distId);
                    intent.putExtra("fromdate", from_date);
                    intent.putExtra("toDate", to_date);
                    intent.putExtra("filterName", filterName);
                    context.startActivity(intent);
                }
            });
        }

        // Local copy pins this row's model for the listeners, since mDistryviewModel will point at
        // another row by the time a click happens.
        DistributorWiseReportModel rowModel = mDistryviewModel;

        holder.six_month_analysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the full combined name, line break and number included, as DISTNAME.
                Intent intent = new Intent(context, JuniorDistributorGraphRepresentation.class);
                String dist_id = rowModel.getDistId();
                String str_name = rowModel.getDistName();
                intent.putExtra("distributor_id", dist_id);
                intent.putExtra("DISTNAME", str_name);
                context.startActivity(intent);
            }
        });
        holder.analysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, GraphActivity.class);
                String dist_id = rowModel.getDistId();
                // Only the distributor id is passed, under the key dist_id.
                intent.putExtra("dist_id", dist_id);

                context.startActivity(intent);
            }
        });
        holder.mDistributorMobileTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Splits the row's own name again at click time and dials the second part through
                // ACTION_DIAL, which opens the dialer without placing the call. The break stops
                // after the first pass so the dialer starts once; the split also overwrites the
                // shared mNo and mName.
                String[] splits = rowModel.getDistName().split("\n");
                for (int i = 0; i < splits.length; i++) {
                    mNo = splits[1];
                    mName = splits[0];
                    String num = mNo;
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + num));
                    context.startActivity(intent);
                    break;
                }

            }
        });

        mDistryviewModel = mFilterListData.get(position);

        // For "YES" the name reuses mName from the split above, but the mobile text comes from the
        // model's separate mobile field rather than from the split.
        if (adapterType.equals("YES")) {
            holder.mDistributorValueTextView.setVisibility(View.VISIBLE);
            holder.mDistributorMobileTextView.setVisibility(View.VISIBLE);

            holder.mDistributorNameTextView.setText(mName);
            holder.mDistributorValueTextView.setText(mDistryviewModel.getDisttotalValue());
            holder.mDistributorMobileTextView.setText(mDistryviewModel.getDistMobile());
            holder.mSchemeValue.setText(mDistryviewModel.getSchemeSale());

        } else {
            // Otherwise the value column is hidden, and the name, number and scheme are set from a
            // fresh split of the combined name.
            holder.mDistributorValueTextView.setVisibility(View.GONE);
            String[] splits1 = mDistryviewModel.getDistName().split("\n");

            for (int i = 0; i < splits1.length; i++) {
                mNo = splits1[1];
                mName = splits1[0];
                holder.mDistributorNameTextView.setText(mName);
                holder.mDistributorValueTextView.setText(mDistryviewModel.getDisttotalValue());
                holder.mDistributorMobileTextView.setText(mNo);
                holder.mSchemeValue.setText(mDistryviewModel.getSchemeSale());
            }

        }
        return convertView;
    }

    /**
     * Does a case-insensitive substring search on the combined name, so a query matches either the
     * name or the mobile part. For example, "tra" keeps "Alpha Traders\n98765", and an empty query
     * keeps every row.
     */
    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Lower-casing both sides, here and in the loop, makes the match ignore case.
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // Always filters from the full list, so both narrowing and widening a query work.
            List<DistributorWiseReportModel> fullList = arrmodel;

            final int count = fullList.size();
            final ArrayList<DistributorWiseReportModel> nlist = new ArrayList<>(count);

            String filterableString;

            for (int i = 0; i < count; i++) {
                filterableString = fullList.get(i).getDistName();
                DistributorWiseReportModel model = fullList.get(i);
                if (filterableString.toLowerCase().contains(filterString)) {
                    nlist.add(model);
                }
            }
            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Android's Filter calls this on the main thread after performFiltering; swapping the
            // shown list and notifying redraws the list with the matches.
            mFilterListData = (List<DistributorWiseReportModel>) results.values;
            notifyDataSetChanged();
        }
    }
}
