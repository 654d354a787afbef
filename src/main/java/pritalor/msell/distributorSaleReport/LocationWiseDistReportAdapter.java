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

/**
 * List adapter for location-wise rows, filterable by location name. arrmodel holds every row, and
 * mFilterListData holds the rows shown.
 */
public class LocationWiseDistReportAdapter extends BaseAdapter implements Filterable {
    ArrayList<LocationWiseDistReportModel> arrmodel = new ArrayList<>();
    LocationWiseDistReportModel mDistryviewModel;
    ViewHolderLocationWise viewHolderLocationWise;
    private List<LocationWiseDistReportModel> mFilterListData;
    private ItemFilter itemFilter = new ItemFilter();
    Context context;
    DataBaseManipulate db;
    String company_id = "";

    public LocationWiseDistReportAdapter(ArrayList<LocationWiseDistReportModel> arrmodel, Context context) {
        this.arrmodel = arrmodel;
        this.context = context;
        // Both fields start as the same list, and only publishResults replaces mFilterListData.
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

        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new holder is made per bind but is replaced by the tagged one when the view is
        // recycled.
        viewHolderLocationWise = new ViewHolderLocationWise();
        db = new DataBaseManipulate(context);
        // The company id is read on each bind and chooses which optional sections of the shared
        // layout_adapter row appear.
        company_id = db.getCompanyId();
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_adapter, null);

            ((ViewHolderLocationWise) viewHolderLocationWise).mLocationNameTextView = (TextView) convertView.findViewById(R.id.tv_name);
            ((ViewHolderLocationWise) viewHolderLocationWise).mLocationValueTextView = (TextView) convertView.findViewById(R.id.tv_value);
            ((ViewHolderLocationWise) viewHolderLocationWise).mHeaderScheme = (TextView) convertView.findViewById(R.id.m_header_scheme);
            ((ViewHolderLocationWise) viewHolderLocationWise).mSchemeValue = (TextView) convertView.findViewById(R.id.tv_s_value);
            ((ViewHolderLocationWise) viewHolderLocationWise).linearLayout = convertView.findViewById(R.id.linearLayout);
            ((ViewHolderLocationWise) viewHolderLocationWise).m_no = convertView.findViewById(R.id.m_no);
            ((ViewHolderLocationWise) viewHolderLocationWise).tv_mobile = convertView.findViewById(R.id.tv_mobile);
            ((ViewHolderLocationWise) viewHolderLocationWise).image2 = convertView.findViewById(R.id.image2);
            ((ViewHolderLocationWise) viewHolderLocationWise).image5 = convertView.findViewById(R.id.image5);
            ((ViewHolderLocationWise) viewHolderLocationWise).six_month_analysis = convertView.findViewById(R.id.sixmonth_analysis);
            ((ViewHolderLocationWise) viewHolderLocationWise).analysis = convertView.findViewById(R.id.analysis);
            ((ViewHolderLocationWise) viewHolderLocationWise).literLayout = convertView.findViewById(R.id.litreLayout);
            ((ViewHolderLocationWise) viewHolderLocationWise).literLayout1 = convertView.findViewById(R.id.litreLayout1);
            ((ViewHolderLocationWise) viewHolderLocationWise).tv_litre_quantity = convertView.findViewById(R.id.tv_litre_qty);

            convertView.setTag((ViewHolderLocationWise) viewHolderLocationWise);
        } else {
            viewHolderLocationWise = (ViewHolderLocationWise) convertView.getTag();
        }

        // Visibility is set in each branch because recycled rows keep their previous state. This
        // row reuses the distributor layout, so the first and last branches hide its mobile views.
        if (company_id.equals("44")) {
            ((ViewHolderLocationWise) viewHolderLocationWise).m_no.setVisibility(View.GONE);
            ((ViewHolderLocationWise) viewHolderLocationWise).tv_mobile.setVisibility(View.GONE);
            ((ViewHolderLocationWise) viewHolderLocationWise).mSchemeValue.setVisibility(View.VISIBLE);
            ((ViewHolderLocationWise) viewHolderLocationWise).mHeaderScheme.setVisibility(View.VISIBLE);
            ((ViewHolderLocationWise) viewHolderLocationWise).six_month_analysis.setVisibility(View.VISIBLE);
            ((ViewHolderLocationWise) viewHolderLocationWise).analysis.setVisibility(View.VISIBLE);
            ((ViewHolderLocationWise) viewHolderLocationWise).literLayout1.setVisibility(View.GONE);
            ((ViewHolderLocationWise) viewHolderLocationWise).literLayout.setVisibility(View.GONE);
        } else if (company_id.equalsIgnoreCase("219")) {
            ((ViewHolderLocationWise) viewHolderLocationWise).literLayout1.setVisibility(View.VISIBLE);
            ((ViewHolderLocationWise) viewHolderLocationWise).literLayout.setVisibility(View.VISIBLE);
            String litreQuantity = mFilterListData.get(position).getLitreQuantity();
            // A null or empty quantity shows "0Ltr", and "40" becomes "40Ltr".
            if (!TextUtils.isEmpty(litreQuantity)) {
                ((ViewHolderLocationWise) viewHolderLocationWise).tv_litre_quantity.setText(litreQuantity + "Ltr");
            } else {
                ((ViewHolderLocationWise) viewHolderLocationWise).tv_litre_quantity.setText("0Ltr");
            }
        } else {
            ((ViewHolderLocationWise) viewHolderLocationWise).literLayout1.setVisibility(View.GONE);
            ((ViewHolderLocationWise) viewHolderLocationWise).literLayout.setVisibility(View.GONE);
            ((ViewHolderLocationWise) viewHolderLocationWise).mHeaderScheme.setVisibility(View.GONE);
            ((ViewHolderLocationWise) viewHolderLocationWise).mSchemeValue.setVisibility(View.GONE);
            ((ViewHolderLocationWise) viewHolderLocationWise).m_no.setVisibility(View.GONE);
            ((ViewHolderLocationWise) viewHolderLocationWise).tv_mobile.setVisibility(View.GONE);
            ((ViewHolderLocationWise) viewHolderLocationWise).image2.setVisibility(View.GONE);
            ((ViewHolderLocationWise) viewHolderLocationWise).image5.setVisibility(View.GONE);
            ((ViewHolderLocationWise) viewHolderLocationWise).six_month_analysis.setVisibility(View.VISIBLE);
            ((ViewHolderLocationWise) viewHolderLocationWise).analysis.setVisibility(View.VISIBLE);
        }
        mDistryviewModel = mFilterListData.get(position);
        ((ViewHolderLocationWise) viewHolderLocationWise).mLocationNameTextView.setText(mFilterListData.get(position).getLocName());
        ((ViewHolderLocationWise) viewHolderLocationWise).mLocationValueTextView.setText(mFilterListData.get(position).getValue());
        ((ViewHolderLocationWise) viewHolderLocationWise).mSchemeValue.setText(mFilterListData.get(position).getSchemeValue());

        // Salesman, dates, distributor and filter name come from preferences under these keys, not
        // from the row, and are read at bind time.
        final String salemanId = Constants.getPrefrence(context, "salemanId");
        final String fromDate = Constants.getPrefrence(context, "f_date");
        final String toDate = Constants.getPrefrence(context, "t_date");
        final String distId = Constants.getPrefrence(context, "DistId");
        final String filterName = Constants.getPrefrence(context, "filterName");

        // locationId is the only per-row value sent to the retailer report.
        final String locationId = mFilterListData.get(position).getLocId();

        ((ViewHolderLocationWise) viewHolderLocationWise).linearLayout.setOnClickListener(new View.OnClickListener() {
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

        // Captured per row because the mDistryviewModel field changes on every bind, so each click
        // uses the row it was bound for.
        final LocationWiseDistReportModel rowModel = mDistryviewModel;

        ((ViewHolderLocationWise) viewHolderLocationWise).six_month_analysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BeatGraphAnalysis.class);
                // The location id and name are sent as the beat id and beat name.
                String beat_id = rowModel.getLocId();
                String str_beat_name = rowModel.getLocName();
                intent.putExtra("BEATID", beat_id);
                intent.putExtra("BEATNAME", str_beat_name);
                context.startActivity(intent);
            }
        });
        ((ViewHolderLocationWise) viewHolderLocationWise).analysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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


    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Matching is a case-insensitive substring test on the location name. An empty
            // constraint keeps every row.
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // Filtering always starts from the full list, so a shorter query widens the result
            // again.
            List<LocationWiseDistReportModel> nPlanetList = arrmodel;

            final int count = nPlanetList.size();
            final ArrayList<LocationWiseDistReportModel> nlist = new ArrayList<>(count);

            String filterableString;

            for (int i = 0; i < count; i++) {
                filterableString = nPlanetList.get(i).getLocName();
                LocationWiseDistReportModel model = nPlanetList.get(i);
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
            // Swaps in the filtered list and redraws; arrmodel is left unchanged.
            mFilterListData = (List<LocationWiseDistReportModel>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * Holder cached as the view tag. literLayout and literLayout1 are always shown or hidden
     * together.
     */
    public class ViewHolderLocationWise {
        TextView mLocationNameTextView, mLocationValueTextView, mHeaderScheme, mSchemeValue, m_no, tv_mobile;
        LinearLayout linearLayout, literLayout1, literLayout;
        ImageView six_month_analysis, analysis, image2, image5;
        TextView tv_litre_quantity;

    }
}
