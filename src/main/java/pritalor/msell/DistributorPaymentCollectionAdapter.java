/*
 * Lists report rows in a ListView and lets them be narrowed by name through a Filter. The
 * constructor stores the caller's list as both the full source (arrmodel) and the displayed list
 * (mFilterListData). getCount, getItem and getView all read the displayed list, while ItemFilter
 * always searches the full list; publishResults then swaps in the displayed list and triggers a
 * redraw. getView binds one row and shows or hides the scheme columns by the company id read from
 * the local database. It also attaches click actions that open other screens or the dialer,
 * passing the row's id and name and the report dates from preferences.
 */
package pritalor.msell;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.distributorSaleReport.AllLocationWiseDistributorReportActivity;
import pritalor.msell.distributorSaleReport.SalemanWiseDistReportModel;
import pritalor.msell.newcommon.Constants;

public class DistributorPaymentCollectionAdapter extends BaseAdapter implements Filterable
{
    DataBaseManipulate db;
    private ViewHolderSalemanWise viewHolderSalemanWise;
    Context context;
    /**
     * Full, unfiltered source list. The filter always searches this one, so widening a search
     * after narrowing it brings rows back.
     */
    ArrayList<SalemanWiseDistReportModel> arrmodel = new ArrayList<>();
    /**
     * Rows currently displayed. This starts as the same list object as arrmodel and is replaced by
     * each filter result.
     */
    private List<SalemanWiseDistReportModel> mFilterListData;
    private DistributorPaymentCollectionAdapter.ItemFilter itemFilter = new ItemFilter();
    SalemanWiseDistReportModel mDistryviewModel;
    String company_id = "";
    String status = "";

    /**
     * The status argument decides whether tapping a row opens the location-wise report; only a
     * non-null, empty status enables it.
     */
    public DistributorPaymentCollectionAdapter(ArrayList<SalemanWiseDistReportModel> salemanReport, Context context, String status)
    {
        this.arrmodel = salemanReport;
        this.context = context;
        mFilterListData = salemanReport;
        this.status = status;
    }

    @Override
    public int getCount()
    {
        return mFilterListData.size();
    }

    @Override
    public Object getItem(int i)
    {
        return mFilterListData.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        // The position doubles as the id, so an id refers to the current displayed list and can
        // change after filtering.
        return i;
    }

    @Override
    public Filter getFilter()
    {
        return itemFilter;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup)
    {
        // A recycled view keeps its own holder, so the holder made here is only used when a fresh
        // view is inflated below.
        viewHolderSalemanWise = new ViewHolderSalemanWise();
        db = new DataBaseManipulate(context);
        // The company id is read from the local database on every call and compared below as text.
        company_id = db.getCompanyId();
        if (convertView == null)
        {
            convertView = View.inflate(context, R.layout.distributor_payment_collection_adapter, null);
            viewHolderSalemanWise.mSalemanNameTextView = convertView.findViewById(R.id.tv_name);
            viewHolderSalemanWise.mSalemanValueTextView = convertView.findViewById(R.id.tv_value);
            viewHolderSalemanWise.mSalemanMobileTextView = convertView.findViewById(R.id.tv_mobile);
            viewHolderSalemanWise.mSchemeValue = convertView.findViewById(R.id.tv_s_value);
            viewHolderSalemanWise.mHeaderScheme = convertView.findViewById(R.id.m_header_scheme);
            viewHolderSalemanWise.linearLayout = convertView.findViewById(R.id.linearLayout);
            viewHolderSalemanWise.six_month_analysis = convertView.findViewById(R.id.sixmonth_analysis);
            viewHolderSalemanWise.analysis = convertView.findViewById(R.id.analysis);
            convertView.setTag(viewHolderSalemanWise);
        }
        else
        {
            viewHolderSalemanWise = (ViewHolderSalemanWise) convertView.getTag();
        }
        // Scheme columns are only shown for company 44
        if (company_id.equals("44"))
        {
            viewHolderSalemanWise.mHeaderScheme.setVisibility(View.VISIBLE);
            viewHolderSalemanWise.mSchemeValue.setVisibility(View.VISIBLE);
            viewHolderSalemanWise.six_month_analysis.setVisibility(View.VISIBLE);
            viewHolderSalemanWise.analysis.setVisibility(View.VISIBLE);
        }
        else
        {
            viewHolderSalemanWise.mSchemeValue.setVisibility(View.GONE);
            viewHolderSalemanWise.mHeaderScheme.setVisibility(View.GONE);
            // Both branches keep the two analysis icons visible; only the scheme header and value
            // depend on the company.
            viewHolderSalemanWise.six_month_analysis.setVisibility(View.VISIBLE);
            viewHolderSalemanWise.analysis.setVisibility(View.VISIBLE);
        }

        mDistryviewModel = mFilterListData.get(i);
        final SalemanWiseDistReportModel rowModel = mDistryviewModel;
        // The first text view shows the row's date, not the person's name.
        viewHolderSalemanWise.mSalemanNameTextView.setText(rowModel.getDate());
        viewHolderSalemanWise.mSalemanValueTextView.setText(rowModel.getSalemanValue());
        viewHolderSalemanWise.mSalemanMobileTextView.setText(rowModel.getSalesMobile());
        viewHolderSalemanWise.mSchemeValue.setText(rowModel.getSchemeSale());
        // Captured as final so the click listener below reads this row's id after getView has
        // moved on to other positions.
        final String salemanId = rowModel.getId();

        // The distributor id and date range come from shared preferences, read when the row is
        // bound, and are forwarded to the location report on tap.
        final String distId = Constants.getPrefrence(context, "DistId");
        final String from_date = Constants.getPrefrence(context, "f_date");
        final String to_date = Constants.getPrefrence(context, "t_date");
        Constants.getPrefrence(context, "filterName");


        // The row tap is wired only when status is exactly empty; a null or non-empty status sets
        // no row listener here.
        if (status != null && status.equalsIgnoreCase(""))
        {
            viewHolderSalemanWise.linearLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    Intent i = new Intent(context, AllLocationWiseDistributorReportActivity.class);
                    i.putExtra("DistId", distId);
                    i.putExtra("salemanId", salemanId);
                    i.putExtra("fromDate", from_date);
                    i.putExtra("todate", to_date);
                    context.startActivity(i);
                }
            });
        }

        viewHolderSalemanWise.six_month_analysis.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Both analysis screens receive the same id and name but under different extra
                // keys: USERID and UNAME here, user_id and USERNAME for GraphActivity below.
                Intent i = new Intent(context, UserGraphAnalysis.class);
                String uId = rowModel.getId();
                String uName = rowModel.getSalemanName();

                i.putExtra("USERID", uId);
                i.putExtra("UNAME", uName);
                context.startActivity(i);
            }
        });

        viewHolderSalemanWise.analysis.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(context, GraphActivity.class);
                String uId = rowModel.getId();
                String uName = rowModel.getSalemanName();

                i.putExtra("user_id", uId);
                i.putExtra("USERNAME", uName);
                context.startActivity(i);

            }
        });

        viewHolderSalemanWise.mSalemanMobileTextView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String num = rowModel.getSalesMobile();
                // ACTION_DIAL only fills the dialer with the number; the user still places the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + num));
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Caches a row's child views on the row view through setTag, so recycled rows skip
     * findViewById.
     */
    private class ViewHolderSalemanWise
    {
        TextView mSalemanNameTextView;
        TextView mSalemanValueTextView;
        TextView mSalemanMobileTextView;
        TextView mHeaderScheme;
        TextView mSchemeValue;
        LinearLayout linearLayout;
        ImageView six_month_analysis;
        ImageView analysis;
    }


    private class ItemFilter extends Filter
    {

        /**
         * Runs on a worker thread and keeps each full-list row whose name contains the lower-cased
         * constraint, ignoring case; for example, "ra" matches both "Ravi" and "Kumar". An empty
         * constraint matches every row. The constraint must be non-null because toString is called
         * on it. Each match is rebuilt from its id, name, value and mobile.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint)
        {
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();
            final List<SalemanWiseDistReportModel> list = arrmodel;

            int count = list.size();
            // Sized to the full count, which is the most rows that can match.
            final ArrayList<SalemanWiseDistReportModel> nlist = new ArrayList<>(count);

            String filterableString;

            for (int i = 0; i < count; i++)
            {
                filterableString = list.get(i).getSalemanName();
                SalemanWiseDistReportModel distributorViewModel = list.get(i);

                if (filterableString.toLowerCase().contains(filterString))
                {
                    SalemanWiseDistReportModel mCollectionSummaryModel = new SalemanWiseDistReportModel(distributorViewModel.getId(), distributorViewModel.getSalemanName(), distributorViewModel.getSalemanValue(), distributorViewModel.getSalesMobile());
                    nlist.add(mCollectionSummaryModel);

                }
            }
            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        /**
         * Runs on the UI thread. Replacing the displayed list and calling notifyDataSetChanged
         * makes the ListView call getCount and getView again.
         */
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results)
        {
            mFilterListData = (List<SalemanWiseDistReportModel>) results.values;
            notifyDataSetChanged();
        }
    }


}
