/*
 * Shows a retailer-wise sales list with a case-insensitive retailer-name search and links each row
 * to further screens. The constructor's list stays the search source, and mFilterListData is what
 * getCount, getItem and getView read; ItemFilter replaces it after each search. Each bound row
 * reads a company id from the database to choose which columns appear, then fills the name, value,
 * phone and scheme texts. It then attaches four tap handlers: two analysis screens, the phone
 * dialer, and a product-wise report for that retailer built from values kept in preferences.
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

import pritalor.msell.Activity.RetailerGraphAnalysis;
import pritalor.msell.GraphActivity;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;

public class RetailerWiseDistReportAdapter extends BaseAdapter implements Filterable {

    /**
     * Full list given to the constructor; each search scans it from the start.
     */
    ArrayList<RetailerWiseDistReportModel> arrmodel = new ArrayList<RetailerWiseDistReportModel>();
    /**
     * Overwritten on every getView call; the handlers use the local rowModel copy taken from it
     * instead.
     */
    RetailerWiseDistReportModel mDistryviewModel;
    private ItemFilter itemFilter = new ItemFilter();
    Context context;
    DataBaseManipulate db;
    ViewHolderRetailerWise holderRetailerWise;
    /**
     * Refreshed from the database on each getView call; its value selects the column layout.
     */
    String company_id = "";
    /**
     * Stored in each row's tag so that recycled rows skip the view lookups.
     */
    public class ViewHolderRetailerWise {

        TextView mRetailerNameTextView;
        TextView mSaleValueTextView;
        TextView mSaleMobileTextView;
        TextView mSchemeValue;
        TextView mHeaderScheme;
        LinearLayout linearLayout;
        LinearLayout litreLayout;
        LinearLayout litreLayout1;

        TextView tv_liter_quantity;

        ImageView six_month_analysis;
        ImageView analysis;

    }

    /**
     * Starts as the same list object as arrmodel; each search replaces it with the matching rows.
     */
    private List<RetailerWiseDistReportModel> mFilterListData;

    public RetailerWiseDistReportAdapter(ArrayList<RetailerWiseDistReportModel> arrmodel, Context context) {
        super();
        this.arrmodel = arrmodel;
        this.context = context;

        mFilterListData = arrmodel;
    }

    @Override
    public Filter getFilter() {
        return itemFilter;
    }

    private class ItemFilter extends Filter {

        /**
         * Runs off the main thread and keeps rows whose lower-cased retailer name contains the
         * lower-cased query. For example, "sh" keeps "Shop One" and "Fresh Mart", and an empty
         * query keeps all rows.
         */
        protected FilterResults performFiltering(CharSequence constraint) {
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            final List<RetailerWiseDistReportModel> list = arrmodel;

            int count = list.size();
            final ArrayList<RetailerWiseDistReportModel> nlist = new ArrayList<RetailerWiseDistReportModel>(count);

            String filterableString1;

            for (int i = 0; i < count; i++) {
                filterableString1 = list.get(i).getRetName();

                RetailerWiseDistReportModel mRetModl = list.get(i);
                if (filterableString1.toLowerCase().contains(filterString)) {
                    // The original model is kept, so filtered rows show the same litre quantity
                    // and scheme value as unfiltered rows.
                    nlist.add(mRetModl);
                }
            }

            results.values = nlist;
            results.count = nlist.size();
            return results;
        }

        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Swapped on the main thread, after which the list redraws.
            mFilterListData = (List<RetailerWiseDistReportModel>) results.values;
            notifyDataSetChanged();
        }

    }



    public int getCount() {
        return mFilterListData.size();
    }

    public Object getItem(int position) {
        return mFilterListData.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Kept final for the litre lookup in the "219" branch.
        final int i=position;
        holderRetailerWise = new ViewHolderRetailerWise();
        db = new DataBaseManipulate(context);
        company_id = db.getCompanyId();


        // Only a newly inflated row looks up its views; a recycled row brings its holder in its
        // tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_adapter, null);

            holderRetailerWise.mRetailerNameTextView = (TextView) convertView.findViewById(R.id.tv_name);
            holderRetailerWise.mSaleValueTextView = (TextView) convertView.findViewById(R.id.tv_value);
            holderRetailerWise.mSaleMobileTextView = (TextView) convertView.findViewById(R.id.tv_mobile);
            holderRetailerWise.linearLayout=(LinearLayout)convertView.findViewById(R.id.linearLayout);
            holderRetailerWise.mHeaderScheme = (TextView)convertView.findViewById(R.id.m_header_scheme);
            holderRetailerWise.mSchemeValue=(TextView)convertView.findViewById(R.id.tv_s_value);
            holderRetailerWise.six_month_analysis = (ImageView) convertView.findViewById(R.id.sixmonth_analysis);
            holderRetailerWise.analysis = (ImageView) convertView.findViewById(R.id.analysis);
            holderRetailerWise.litreLayout = (LinearLayout) convertView.findViewById(R.id.litreLayout);
            holderRetailerWise.litreLayout1 = (LinearLayout) convertView.findViewById(R.id.litreLayout1);
            holderRetailerWise.tv_liter_quantity = (TextView) convertView.findViewById(R.id.tv_litre_qty);
            convertView.setTag(holderRetailerWise);
        } else {
            holderRetailerWise = (ViewHolderRetailerWise) convertView.getTag();
        }


        // "44" shows the scheme header and value and both analysis icons, and hides the litre
        // rows. Any id other than "44" and "219" hides the litre and scheme columns and shows the
        // analysis icons.
        if(company_id.equals("44")){
            holderRetailerWise.mSchemeValue.setVisibility(View.VISIBLE);
            holderRetailerWise.mHeaderScheme.setVisibility(View.VISIBLE);
            holderRetailerWise.six_month_analysis.setVisibility(View.VISIBLE);
            holderRetailerWise.analysis.setVisibility(View.VISIBLE);
            holderRetailerWise.litreLayout.setVisibility(View.GONE);
            holderRetailerWise.litreLayout1.setVisibility(View.GONE);

        }else if(company_id.equalsIgnoreCase("219")){
            holderRetailerWise.litreLayout.setVisibility(View.VISIBLE);
            holderRetailerWise.litreLayout1.setVisibility(View.VISIBLE);

            String litreQuantity = mFilterListData.get(i).getLitreQuantity();
            // A null or empty value shows "0Ltr", while "3" shows "3Ltr".
            if(!TextUtils.isEmpty(litreQuantity)){
                holderRetailerWise.tv_liter_quantity.setText(litreQuantity+"Ltr");
            }else{
                holderRetailerWise.tv_liter_quantity.setText("0Ltr");
            }


        }else{
            holderRetailerWise.litreLayout.setVisibility(View.GONE);
            holderRetailerWise.litreLayout1.setVisibility(View.GONE);
            holderRetailerWise.mHeaderScheme.setVisibility(View.GONE);
            holderRetailerWise.mSchemeValue.setVisibility(View.GONE);
            holderRetailerWise.six_month_analysis.setVisibility(View.VISIBLE);
            holderRetailerWise.analysis.setVisibility(View.VISIBLE);

        }
        mDistryviewModel = mFilterListData.get(position);
        // The listeners below must use this row's model, not the last one bound
        final RetailerWiseDistReportModel rowModel = mDistryviewModel;

        holderRetailerWise.mRetailerNameTextView.setText(rowModel.getRetName());
        holderRetailerWise.mSaleValueTextView.setText(rowModel.getRetValue());

        holderRetailerWise.mSaleMobileTextView.setVisibility(View.VISIBLE);

        // The number must be non-null, or equals throws. When it is empty, the view's text is
        // cleared.
        if (!rowModel.getOtherNumber().equals("")) {
            holderRetailerWise.mSaleMobileTextView.setText(rowModel.getOtherNumber());
        } else {
            holderRetailerWise.mSaleMobileTextView.setText("");
        }
        holderRetailerWise.mSchemeValue.setText(rowModel.getSchemeValue());

        // Read from preferences on each bind and captured by the row-report handler, so a tap
        // sends the values stored at bind time, not at tap time.
        final String salemanId = Constants.getPrefrence(context, "salemanId");
        final String locId = Constants.getPrefrence(context, "locId");
        final String fromDate = Constants.getPrefrence(context, "f_date");
        final String toDate = Constants.getPrefrence(context, "t_date");
        final String distId = Constants.getPrefrence(context, "DistId");
        final String retailerId = rowModel.getRetId();

        final String filterName = Constants.getPrefrence(context, "filterName");

        // Each analysis screen gets the row's id and name under its own keys: RETAILERID and
        // RETNAME here, r_id and RETAILERS_NAME below.
        holderRetailerWise.six_month_analysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(context, RetailerGraphAnalysis.class);
                String retailerdId =rowModel.getRetId();
                String retailerdName =rowModel.getRetName();
                intent.putExtra("RETAILERID",retailerdId);
                intent.putExtra("RETNAME",retailerdName);
                context.startActivity(intent);
            }
        });

        holderRetailerWise.analysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(context,GraphActivity.class);
                String retailerdId =rowModel.getRetId();
                String retailerdName =rowModel.getRetName();
                intent.putExtra("r_id",retailerdId);
                intent.putExtra("RETAILERS_NAME",retailerdName);
                context.startActivity(intent);
            }
        });

        // Opens the dialer with the number filled in rather than placing the call. An empty number
        // gives a bare "tel:" URI.
        holderRetailerWise.mSaleMobileTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String tempPhone = rowModel.getOtherNumber();
                Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tempPhone));
                context.startActivity(phoneIntent);
            }
        });

        // Opens the product-wise report for this retailer. Some extra keys differ from the
        // preference keys they were read from; for example, "f_date" is sent as "fromdate" and
        // "DistId" as "distId".
        holderRetailerWise.linearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent productActivity = new Intent(context, ProductWiseDistReportActivity.class);
                productActivity.putExtra("salemanId", salemanId);
                productActivity.putExtra("locId", locId);
                productActivity.putExtra("fromdate", fromDate);
                productActivity.putExtra("todate", toDate);
                productActivity.putExtra("distId", distId);
                productActivity.putExtra("reTId", retailerId);
                productActivity.putExtra("filterName", filterName);
                context.startActivity(productActivity);
            }
        });

        return convertView;
    }

}
