/*
 * Shows a searchable list of location rows for a distributor sale report. The constructor keeps
 * the full list and starts the shown list as that same list. The inner filter matches location
 * names against the full list, ignoring case, and swaps the result in; getCount, getItem and
 * getView all read the shown list. getView sets which parts appear by the company id from the
 * local database and fills the name, value and scheme value. A row tap opens the retailer-wise
 * report with the salesman, dates, distributor and filter name from saved preferences plus the
 * row's location id, and the two icons open graph screens for that location.
 */
package pritalor.msell.distributorSaleReport;

import android.content.Context;
import android.content.Intent;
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

import pritalor.msell.Activity.BeatGraphAnalysis;
import pritalor.msell.GraphActivity;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;

public class LocationWiseDistReportAdapter extends BaseAdapter implements Filterable {
    /**
     * Full list that the filter always searches; it is never replaced, so clearing the search
     * shows all rows again.
     */
    ArrayList<LocationWiseDistReportModel> arrmodel = new ArrayList<>();
    /**
     * Set on every getView call to the row being bound; the listeners use a local copy instead.
     */
    LocationWiseDistReportModel mDistryviewModel;
    /**
     * Holder for the row being bound, replaced by the recycled row's tag when a row is reused.
     */
    ViewHolderLocationWise viewHolderLocationWise;
    /**
     * Shown list; it starts as the full list and is replaced by each filter result.
     */
    private List<LocationWiseDistReportModel> mFilterListData;
    private ItemFilter itemFilter = new ItemFilter();
    Context context;
    DataBaseManipulate db;
    String company_id = "";

    public LocationWiseDistReportAdapter(ArrayList<LocationWiseDistReportModel> arrmodel, Context context) {
        this.arrmodel = arrmodel;
        this.context = context;
        this.mFilterListData = arrmodel;
    }

    public Filter getFilter() {
        return itemFilter;
    }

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

        // This is the position within the current filtered list, so ids shift after filtering.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        viewHolderLocationWise = new ViewHolderLocationWise();
        db = new DataBaseManipulate(context);
        company_id = db.getCompanyId();
        // Views are inflated and looked up only when no row is recycled; the holder rides on the
        // view's tag for reuse.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_adapter, null);

            viewHolderLocationWise.mLocationNameTextView = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolderLocationWise.mLocationValueTextView = (TextView) convertView.findViewById(R.id.tv_value);
            viewHolderLocationWise.mHeaderScheme = (TextView) convertView.findViewById(R.id.m_header_scheme);
            viewHolderLocationWise.mSchemeValue = (TextView) convertView.findViewById(R.id.tv_s_value);
            viewHolderLocationWise.linearLayout = convertView.findViewById(R.id.linearLayout);
            viewHolderLocationWise.m_no = convertView.findViewById(R.id.m_no);
            viewHolderLocationWise.tv_mobile = convertView.findViewById(R.id.tv_mobile);
            viewHolderLocationWise.image2 = convertView.findViewById(R.id.image2);
            viewHolderLocationWise.image5 = convertView.findViewById(R.id.image5);
            viewHolderLocationWise.six_month_analysis = convertView.findViewById(R.id.sixmonth_analysis);
            viewHolderLocationWise.analysis = convertView.findViewById(R.id.analysis);
            viewHolderLocationWise.literLayout = convertView.findViewById(R.id.litreLayout);
            viewHolderLocationWise.literLayout1 = convertView.findViewById(R.id.litreLayout1);
            viewHolderLocationWise.tv_litre_quantity = convertView.findViewById(R.id.tv_litre_qty);

            convertView.setTag(viewHolderLocationWise);
        } else {
            viewHolderLocationWise = (ViewHolderLocationWise) convertView.getTag();
        }

        // Company 44 hides the mobile parts, shows the scheme and both analysis icons, and hides
        // the litre rows. 219 shows the litre rows. Other ids hide the litre, scheme and mobile
        // parts and the image2 and image5 views, leaving the analysis icons. Rows are recycled, so
        // any view a branch leaves untouched keeps its state from the last bind.
        if (company_id.equals("44")) {
            viewHolderLocationWise.m_no.setVisibility(View.GONE);
            viewHolderLocationWise.tv_mobile.setVisibility(View.GONE);
            viewHolderLocationWise.mSchemeValue.setVisibility(View.VISIBLE);
            viewHolderLocationWise.mHeaderScheme.setVisibility(View.VISIBLE);
            viewHolderLocationWise.six_month_analysis.setVisibility(View.VISIBLE);
            viewHolderLocationWise.analysis.setVisibility(View.VISIBLE);
            viewHolderLocationWise.literLayout1.setVisibility(View.GONE);
            viewHolderLocationWise.literLayout.setVisibility(View.GONE);
        } else if (company_id.equalsIgnoreCase("219")) {
            viewHolderLocationWise.literLayout1.setVisibility(View.VISIBLE);
            viewHolderLocationWise.literLayout.setVisibility(View.VISIBLE);
            String litreQuantity = mFilterListData.get(position).getLitreQuantity();
            // A null or empty quantity shows as "0Ltr", while "8" shows as "8Ltr".
            if (!TextUtils.isEmpty(litreQuantity)) {
                viewHolderLocationWise.tv_litre_quantity.setText(litreQuantity + "Ltr");
            } else {
                viewHolderLocationWise.tv_litre_quantity.setText("0Ltr");
            }
        } else {
            viewHolderLocationWise.literLayout1.setVisibility(View.GONE);
            viewHolderLocationWise.literLayout.setVisibility(View.GONE);
            viewHolderLocationWise.mHeaderScheme.setVisibility(View.GONE);
            viewHolderLocationWise.mSchemeValue.setVisibility(View.GONE);
            viewHolderLocationWise.m_no.setVisibility(View.GONE);
            viewHolderLocationWise.tv_mobile.setVisibility(View.GONE);
            viewHolderLocationWise.image2.setVisibility(View.GONE);
            viewHolderLocationWise.image5.setVisibility(View.GONE);
            viewHolderLocationWise.six_month_analysis.setVisibility(View.VISIBLE);
            viewHolderLocationWise.analysis.setVisibility(View.VISIBLE);
        }
        mDistryviewModel = mFilterListData.get(position);
        viewHolderLocationWise.mLocationNameTextView.setText(mFilterListData.get(position).getLocName());
        viewHolderLocationWise.mLocationValueTextView.setText(mFilterListData.get(position).getValue());
        viewHolderLocationWise.mSchemeValue.setText(mFilterListData.get(position).getSchemeValue());

        // These come from saved preferences, not from the row, so every row passes the same
        // salesman, dates, distributor and filter name; only the location id differs. They are
        // read at bind time, so a later preference change reaches a row only when it is bound
        // again.
        final String salemanId = Constants.getPrefrence(context, "salemanId");
        final String fromDate = Constants.getPrefrence(context, "f_date");
        final String toDate = Constants.getPrefrence(context, "t_date");
        final String distId = Constants.getPrefrence(context, "DistId");
        final String filterName = Constants.getPrefrence(context, "filterName");

        // Captured as a final local so that each row's listener keeps its own location id.
        final String locationId = mFilterListData.get(position).getLocId();

        viewHolderLocationWise.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AllRetailerWiseDistributorReportActivity.class);
                intent.putExtra("salemanId", salemanId);
                intent.putExtra("fromDate", fromDate);
                intent.putExtra("toDate", toDate);
                intent.putExtra("distId", distId);
                intent.putExtra("locId", locationId);
                intent.putExtra("filterName", filterName);
                context.startActivity(intent);
            }
        });

        // Local copy pins this row's model for both icon listeners, since the field moves on to
        // other rows.
        final LocationWiseDistReportModel rowModel = mDistryviewModel;

        viewHolderLocationWise.six_month_analysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // BeatGraphAnalysis receives the location id and name under BEATID and BEATNAME.
                Intent intent = new Intent(context, BeatGraphAnalysis.class);
                String beat_id = rowModel.getLocId();
                String str_beat_name = rowModel.getLocName();
                intent.putExtra("BEATID", beat_id);
                intent.putExtra("BEATNAME", str_beat_name);
                context.startActivity(intent);
            }
        });
        viewHolderLocationWise.analysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GraphActivity receives the location id under beat_id, plus the name under
                // BEATNAME.
                Intent intent = new Intent(context, GraphActivity.class);
                String beat_id = rowModel.getLocId();
                String str_beat_name = rowModel.getLocName();
                intent.putExtra("beat_id", beat_id);
                intent.putExtra("BEATNAME", str_beat_name);
                context.startActivity(intent);
            }
        });

        return convertView;
    }


    /**
     * Keeps rows whose location name contains the query, ignoring case. For example, "nor" keeps
     * "North Zone", and an empty query keeps every row.
     */
    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // Always filters the full list, so a shorter query can widen the results again.
            List<LocationWiseDistReportModel> fullList = arrmodel;

            final int count = fullList.size();
            final ArrayList<LocationWiseDistReportModel> nlist = new ArrayList<>(count);

            String filterableString;

            for (int i = 0; i < count; i++) {
                filterableString = fullList.get(i).getLocName();
                LocationWiseDistReportModel model = fullList.get(i);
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
            // Runs on the main thread after performFiltering; replacing the shown list and
            // notifying redraws it.
            mFilterListData = (List<LocationWiseDistReportModel>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * Child views of one row, kept as the row view's tag so a recycled row skips the lookups.
     */
    public class ViewHolderLocationWise {
        TextView mLocationNameTextView, mLocationValueTextView, mHeaderScheme, mSchemeValue, m_no, tv_mobile;
        LinearLayout linearLayout, literLayout1, literLayout;
        ImageView six_month_analysis, analysis, image2, image5;
        TextView tv_litre_quantity;

    }
}
