/*
 * Binds each salesman row of a distributor sale report to a list row and lets the user narrow the
 * rows by name. The adapter keeps two lists: arrmodel, the full set it was built with, and
 * mFilterListData, the set actually shown. mFilterListData starts as the same list and is replaced
 * whenever ItemFilter publishes results. getView reads the company id from the local database on
 * every call to decide which optional views to show, such as the scheme value, the analysis icons
 * and the litre quantity. It also reads the distributor id and date range from shared preferences
 * and passes them on when a row is tapped, while other taps open one of two graph screens or the
 * phone dialer for that row's salesman.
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
import pritalor.msell.R;
import pritalor.msell.UserGraphAnalysis;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;

public class SalemanWiseDistAdapter extends BaseAdapter implements Filterable {
    private ItemFilter itemFilter = new ItemFilter();
    /**
     * Rows currently on screen. getCount, getItem and getView all index into this list, so
     * positions always refer to the filtered set, not to arrmodel.
     */
    private List<SalemanWiseDistReportModel> mFilterListData;
    /**
     * Full unfiltered data that ItemFilter always searches, so clearing the search text brings
     * every row back.
     */
    ArrayList<SalemanWiseDistReportModel> arrmodel = new ArrayList<>();
    /**
     * Kept as a field but reassigned on every getView call, so it only ever refers to the row
     * being bound at that moment.
     */
    private ViewHolderSalemanWise viewHolderSalemanWise;
    private class ViewHolderSalemanWise {
        TextView mSalemanNameTextView, mSalemanValueTextView, mSalemanMobileTextView,mHeaderScheme,tv_litre_qty;
        TextView mSchemeValue;
        LinearLayout linearLayout,litreLayout,litreLayout1;
        ImageView analysis,six_month_analysis;
    }
    Context context;
    SalemanWiseDistReportModel mDistryviewModel;
    DataBaseManipulate db;
    String company_id = "";
    /**
     * An empty status turns on the row tap that opens the location-wise report; any other non-null
     * value leaves that tap unset.
     */
    String status = "";
    public SalemanWiseDistAdapter(ArrayList<SalemanWiseDistReportModel> arrmodel, Context context,String status) {
        this.arrmodel = arrmodel;
        this.context = context;
        // Both fields point at the same list at first, so rows the caller adds to it appear after
        // notifyDataSetChanged, until a filter result replaces mFilterListData.
        this.mFilterListData = arrmodel;
        this.status = status;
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
    public Object getItem(int position) {
        return mFilterListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids shift whenever the filter changes which rows are
        // shown.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        viewHolderSalemanWise = new ViewHolderSalemanWise();
        db=new DataBaseManipulate(context);
        // The company id is read from the database for every row, and the branches below compare
        // it as a plain string.
        company_id = db.getCompanyId();

        // A view is inflated only when none is recycled; a recycled view brings its holder back
        // through the tag, so the findViewById lookups run once per view.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_adapter, null);
            viewHolderSalemanWise.mSalemanNameTextView = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolderSalemanWise.mSalemanValueTextView = (TextView) convertView.findViewById(R.id.tv_value);
            viewHolderSalemanWise.mSalemanMobileTextView = (TextView) convertView.findViewById(R.id.tv_mobile);
            viewHolderSalemanWise.mSchemeValue = (TextView) convertView.findViewById(R.id.tv_s_value);
            viewHolderSalemanWise.mHeaderScheme = (TextView) convertView.findViewById(R.id.m_header_scheme);
            viewHolderSalemanWise.linearLayout = (LinearLayout) convertView.findViewById(R.id.linearLayout);
            viewHolderSalemanWise.six_month_analysis = (ImageView) convertView.findViewById(R.id.sixmonth_analysis);
            viewHolderSalemanWise.analysis = (ImageView) convertView.findViewById(R.id.analysis);

            //here set litre
            viewHolderSalemanWise.litreLayout = (LinearLayout) convertView.findViewById(R.id.litreLayout);
            viewHolderSalemanWise.litreLayout1 = (LinearLayout) convertView.findViewById(R.id.litreLayout1);
            viewHolderSalemanWise.tv_litre_qty = (TextView) convertView.findViewById(R.id.tv_litre_qty);
            convertView.setTag(viewHolderSalemanWise);
        } else {
            viewHolderSalemanWise = (ViewHolderSalemanWise) convertView.getTag();
        }

        // For id "44" the scheme header, scheme value and both analysis icons are shown and the
        // litre block is hidden.
        if (company_id.equals("44")){
            viewHolderSalemanWise.mHeaderScheme.setVisibility(View.VISIBLE);
            viewHolderSalemanWise.mSchemeValue.setVisibility(View.VISIBLE);
            viewHolderSalemanWise.six_month_analysis.setVisibility(View.VISIBLE);
            viewHolderSalemanWise.analysis.setVisibility(View.VISIBLE);

            viewHolderSalemanWise.litreLayout.setVisibility(View.GONE);
            viewHolderSalemanWise.litreLayout1.setVisibility(View.GONE);
        }else if (company_id.equalsIgnoreCase("219")){
            viewHolderSalemanWise.litreLayout.setVisibility(View.VISIBLE);
            viewHolderSalemanWise.litreLayout1.setVisibility(View.VISIBLE);
            //here set value in text
            String litterQty = mFilterListData.get(position).getLitreQuantity();
            // TextUtils.isEmpty is true for both null and "", so a row with no litre value shows
            // "0Ltr", while a value of "12.5" shows "12.5Ltr".
            if (!TextUtils.isEmpty(litterQty)){
                viewHolderSalemanWise.tv_litre_qty.setText(litterQty+"Ltr");
            }else {
                viewHolderSalemanWise.tv_litre_qty.setText("0Ltr");
            }
        }else {
            viewHolderSalemanWise.litreLayout.setVisibility(View.GONE);
            viewHolderSalemanWise.litreLayout1.setVisibility(View.GONE);

            viewHolderSalemanWise.mSchemeValue.setVisibility(View.GONE);
            viewHolderSalemanWise.mHeaderScheme.setVisibility(View.GONE);
            viewHolderSalemanWise.six_month_analysis.setVisibility(View.VISIBLE);
            viewHolderSalemanWise.analysis.setVisibility(View.VISIBLE);
        }

        mDistryviewModel = mFilterListData.get(position);
        // listeners below act on this row's own model
        final SalemanWiseDistReportModel rowModel = mDistryviewModel;
        viewHolderSalemanWise.mSalemanNameTextView.setText(rowModel.getSalemanName());
        viewHolderSalemanWise.mSalemanValueTextView.setText(rowModel.getSalemanValue());
        viewHolderSalemanWise.mSalemanMobileTextView.setText(rowModel.getSalesMobile());
        viewHolderSalemanWise.mSchemeValue.setText(rowModel.getSchemeSale());
        String salemanId= rowModel.getId();
        // The report activity writes these preference values before the list is built, and they
        // are copied into the row-tap intent below.
        String distId=Constants.getPrefrence(context,"DistId");
        String from_date = Constants.getPrefrence(context,"f_date");
        String to_date = Constants.getPrefrence(context,"t_date");
        Constants.getPrefrence(context,"filterName");

        // The null check comes first so a null status cannot throw; the listener is set only when
        // status is exactly empty.
        if (status!=null && status.equalsIgnoreCase("")) {
            viewHolderSalemanWise.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, AllLocationWiseDistributorReportActivity.class);
                    i.putExtra("DistId",distId);
                    i.putExtra("salemanId",salemanId);
                    i.putExtra("fromDate",from_date);
                    i.putExtra("todate",to_date);
                    context.startActivity(i);

                }
            });
        }

        // Opens the six-month analysis screen with this row's id and name under the keys "USERID"
        // and "UNAME".
        viewHolderSalemanWise.six_month_analysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent star = new Intent(context, UserGraphAnalysis.class);
                String user_id = rowModel.getId();
                String UNAME = rowModel.getSalemanName();
                star.putExtra("USERID", user_id);
                star.putExtra("UNAME", UNAME);
                context.startActivity(star);

            }
        });

        // This analysis screen gets the same two values, but under the keys "user_id" and
        // "USERNAME".
        viewHolderSalemanWise.analysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent star = new Intent(context, GraphActivity.class);
                String user_id = rowModel.getId();
                String UNAME = rowModel.getSalemanName();
                star.putExtra("user_id", user_id);
                star.putExtra("USERNAME", UNAME);
               context.startActivity(star);
            }
        });

      viewHolderSalemanWise.mSalemanMobileTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String MobileNo = rowModel.getSalesMobile();
                    // ACTION_DIAL only opens the dialer with the number filled in and places no
                    // call; an empty mobile gives "tel:" and an empty dialer.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + MobileNo));
                    context.startActivity(intent);
            }
        });



        return convertView;
    }
    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // Lower-casing both the query and each name makes the match case-insensitive, and an
            // empty query is contained in every name, so it returns all rows. For example, "Ra"
            // matches "Ram" because "ram" contains "ra".
            String filterString = charSequence.toString().toLowerCase();
            FilterResults results = new FilterResults();
            // Searching arrmodel rather than mFilterListData lets a shorter query widen the result
            // again after a longer one narrowed it.
            final List<SalemanWiseDistReportModel> list = arrmodel;
            int count = list.size();
            // Sized to the full count, which is the most rows any query can return.
            final ArrayList<SalemanWiseDistReportModel> nlist = new ArrayList<SalemanWiseDistReportModel>(count);
            String filterableString;
            for (int i = 0; i < count; i++) {
                filterableString = list.get(i).getSalemanName();
                SalemanWiseDistReportModel lm = list.get(i);
                if (filterableString.toLowerCase().contains(filterString)) {
                    // Matches are added as the original models, so every field stays available.
                    nlist.add(lm);

                }

            }
            results.values = nlist;
            results.count = nlist.size();

            return results;
        }
        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // performFiltering runs on a background thread and publishResults on the UI thread, so
            // the shown list is swapped only here, right before notifyDataSetChanged redraws it.
            mFilterListData = (List<SalemanWiseDistReportModel>) results.values;
            notifyDataSetChanged();
        }


    }
}
