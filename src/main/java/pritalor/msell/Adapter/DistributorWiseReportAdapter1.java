/*
 * List adapter for distributor report rows that can be filtered by name. It keeps the full list in
 * arrmodel and the visible list in mFilterListData, which are the same list object at
 * construction. ItemFilter builds a subset from the full list, and publishResults swaps in that
 * subset and calls notifyDataSetChanged, which drives getCount, getItem and getView. getView picks
 * the row layout and widget visibility from the company id stored in the database. It then wires
 * taps to a report screen, two graph screens or the phone dialer.
 */
package pritalor.msell.Adapter;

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
import pritalor.msell.distributorSaleReport.DistributorStockReport;
import pritalor.msell.distributorSaleReport.DistributorWiseReportModel;
import pritalor.msell.distributorSaleReport.SalemanWiseDistReport;
import pritalor.msell.newcommon.Constants;

public class DistributorWiseReportAdapter1 extends BaseAdapter implements Filterable {

    Context context;
    ArrayList<DistributorWiseReportModel> arrmodel = new ArrayList<>();
    /**
     * Scratch field reassigned for every bound row. Listeners must not read it later, which is why
     * getView captures rowModel.
     */
    DistributorWiseReportModel mDistryviewModel;
    private final String adapterType;
    private List<DistributorWiseReportModel> mFilterListData;
    DataBaseManipulate db;
    private ViewHolder12 holder;
    private ItemFilter itemFilter = new ItemFilter();
    String company_id = "";
    String mNo = "";
    String mName = "";
    String status = "";

    /**
     * The list is held by reference for both the full and the visible data until the first filter
     * result replaces the visible one.
     */
    public DistributorWiseReportAdapter1(ArrayList<DistributorWiseReportModel> arr, Context context, String adapterType, String status) {
        this.arrmodel = arr;
        this.context = context;
        this.adapterType = adapterType;
        this.mFilterListData = arr;
        this.status = status;
    }

    @Override
    public Filter getFilter() {
        return itemFilter;
    }

    @Override
    public Object getItem(int position) {
        // Positions refer to the visible, possibly filtered, list and not to arrmodel.
        return mFilterListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return mFilterListData.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        // A fresh holder is made on each call. It is replaced by the cached one when a recycled
        // view arrives.
        holder = new ViewHolder12();
        // The database is opened and the company id read again for every row bound.
        db = new DataBaseManipulate(context);
        company_id = db.getCompanyId();
        // Views are inflated only when nothing is recycled, and the tag keeps their lookups for
        // reuse.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_adapter11, null);
            holder.mDistributorNameTextView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.mDistributorValueTextView = (TextView) convertView.findViewById(R.id.tv_value);
            holder.mDistributorMobileTextView = (TextView) convertView.findViewById(R.id.tv_mobile);
            holder.mHeaderScheme = (TextView) convertView.findViewById(R.id.m_header_scheme);
            holder.mSchemeValue = (TextView) convertView.findViewById(R.id.tv_s_value);
            holder.linearLayout = (LinearLayout) convertView.findViewById(R.id.linearLayout);
            holder.six_month_analysis = (ImageView) convertView.findViewById(R.id.sixmonth_analysis);
            holder.analysis = (ImageView) convertView.findViewById(R.id.analysis);
            holder.headerMNo = (TextView) convertView.findViewById(R.id.m_no);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder12) convertView.getTag();
        }
        mDistryviewModel = mFilterListData.get(position);

        holder.mDistributorValueTextView.setVisibility(View.VISIBLE);
        holder.mDistributorMobileTextView.setVisibility(View.VISIBLE);
        // The distributor name holds the name and the mobile number on separate lines
        String  split[] =  mDistryviewModel.getDistName().split("\n");
        for (int i = 0; i <split.length ; i++) {
            mName = split[0];
        }
        // Company "44" shows the scheme header and value plus both analysis icons. "219" switches
        // to its own layout. Every other id hides the scheme views and shows both icons.
        if (company_id.equals("44")) {
            holder.mSchemeValue.setVisibility(View.VISIBLE);
            holder.mHeaderScheme.setVisibility(View.VISIBLE);
            holder.six_month_analysis.setVisibility(View.VISIBLE);
            holder.analysis.setVisibility(View.VISIBLE);

        } else if(company_id.equalsIgnoreCase("219")) {
            // For "219" this layout is inflated on every call, whatever convertView holds. The
            // holder's views are looked up again from it and stored as its new tag.
            convertView = View.inflate(context, R.layout.rajoil_layout_adapter11, null);
            holder.mDistributorNameTextView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.mDistributorValueTextView = (TextView) convertView.findViewById(R.id.tv_value);
            holder.mDistributorMobileTextView = (TextView) convertView.findViewById(R.id.tv_mobile);
            holder.mHeaderScheme = (TextView) convertView.findViewById(R.id.m_header_scheme);
            holder.mSchemeValue = (TextView) convertView.findViewById(R.id.tv_s_value);
            holder.linearLayout = (LinearLayout) convertView.findViewById(R.id.linearLayout);
            holder.six_month_analysis = (ImageView) convertView.findViewById(R.id.sixmonth_analysis);
            holder.analysis = (ImageView) convertView.findViewById(R.id.analysis);
            holder.headerMNo = (TextView) convertView.findViewById(R.id.m_no);
            holder.tv_litre_quantity = (TextView) convertView.findViewById(R.id.tv_litre_qty);
            String  litreQuantity = mFilterListData.get(position).getLitreQty();
            // An empty or null litre quantity shows "0Ltr". A value of "12.5" shows "12.5Ltr".
            if (!TextUtils.isEmpty(litreQuantity)){
                holder.tv_litre_quantity.setText(litreQuantity+"Ltr");
            }else{
                holder.tv_litre_quantity.setText("0"+"Ltr");
            }
            convertView.setTag(holder);
        }
        else{

            holder.mHeaderScheme.setVisibility(View.GONE);
            holder.mSchemeValue.setVisibility(View.GONE);
            holder.six_month_analysis.setVisibility(View.VISIBLE);
            holder.analysis.setVisibility(View.VISIBLE);
        }



        // Index 0 is shown as the name and index 1, when there is one, as the mobile, e.g.
        // "Ram Traders\n9876543210".
        String  split2[] =  mDistryviewModel.getDistName().split("\n");
        for (int i = 0; i <split2.length; i++) {
             mNo = split2.length > 1 ? split2[1] : "";
             mName = split2[0];

            holder.mDistributorMobileTextView.setText(mNo);
            holder.mDistributorNameTextView.setText(mName);
        }
        // String.valueOf shows the total in its plain string form.
        holder.mDistributorValueTextView.setText(String.valueOf(mDistryviewModel.getDisttotalValue()));

        // The id and the three preference values are read at bind time. A later change to the
        // dates or filter name reaches a row only when it is bound again.
        String distId =   mDistryviewModel.getDistId();
        // The listeners capture this final reference so that each row opens its own distributor,
        // whichever row was bound last.
        final DistributorWiseReportModel rowModel = mDistryviewModel;
        String from_date = Constants.getPrefrence(context, "date1");
        String to_date = Constants.getPrefrence(context, "date2");
        String filterName = Constants.getPrefrence(context, "filterName");

        // Only a status of "payment", in any case, opens the stock report. Null or any other
        // status opens the salesman-wise report, and both receive the same four extras.
        if (status!=null&& status.equalsIgnoreCase("payment")){
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, DistributorStockReport.class);
                    intent.putExtra("DistId",distId);
                    intent.putExtra("fromdate",from_date);
                    intent.putExtra("toDate",to_date);
                    intent.putExtra("filterName",filterName);
                    context.startActivity(intent);
                }
            });
        }else {
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, SalemanWiseDistReport.class);
                    intent.putExtra("DistId",distId);
                    intent.putExtra("fromdate",from_date);
                    intent.putExtra("toDate",to_date);
                    intent.putExtra("filterName",filterName);
                    context.startActivity(intent);
                }
            });
        }


        // Passes the full distributor name, including any second mobile line, as DISTNAME.
        holder.six_month_analysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(context, JuniorDistributorGraphRepresentation.class);
                String distId = rowModel.getDistId();
                String distName =  rowModel.getDistName();
                i.putExtra("distributor_id", distId);
                i.putExtra("DISTNAME", distName);
                context.startActivity(i);
            }
        });

        holder.analysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, GraphActivity.class);
                i.putExtra("dist_id", rowModel.getDistId());
                context.startActivity(i);
            }
        });

        // Dials only when the name has a second line. "Ram Traders" with no newline splits into
        // one part, so the tap does nothing. ACTION_DIAL opens the dialer with the number filled
        // in and does not place the call.
        holder.mDistributorMobileTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String  split[] =  rowModel.getDistName().split("\n");
                if (split.length > 1) {
                     mNo = split[1];
                     mName = split[0];

                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mNo));
                    context.startActivity(intent);
                }
            }
        });


        mDistryviewModel = mFilterListData.get(position);

        return convertView;
    }


    /**
     * Caches the row's views. tv_litre_quantity is only looked up and set in the "219" layout.
     */
    private class ViewHolder12 {
        TextView mDistributorNameTextView, mDistributorMobileTextView, mDistributorValueTextView, headerMNo, mHeaderScheme, mSchemeValue,tv_litre_quantity;
        LinearLayout linearLayout;
        ImageView six_month_analysis, analysis;


    }

    /**
     * Filter runs performFiltering on a worker thread and publishResults on the UI thread. Only
     * the latter touches the adapter's visible list.
     */
    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(final CharSequence constraintSequence) {
            // Matching is a case-insensitive substring test on the whole name string, mobile line
            // included, so typing digits finds a distributor by number. An empty constraint keeps
            // every row, because any string contains "".
            String constraint = constraintSequence.toString().toLowerCase();
            FilterResults oReturn = new FilterResults();
            // Each search starts from the full list. Narrowing "ram" back to "r" therefore brings
            // earlier rows back instead of filtering the previous result.
            final List<DistributorWiseReportModel> results = arrmodel;
            final int count = arrmodel.size();
            final ArrayList<DistributorWiseReportModel> nlist = new ArrayList<>(count);
            String filterDistName;
            DistributorWiseReportModel filterableModel;
            for (int i = 0; i < count; i++) {
                filterDistName = results.get(i).getDistName();
                filterableModel = results.get(i);
                if (filterDistName.toLowerCase().contains(constraint)) {
                    // Filtered rows keep the original model, so litre quantity and every other field stay.
                    nlist.add(filterableModel);
                }
            }
            oReturn.values = nlist;
            oReturn.count = nlist.size();
            return oReturn;
        }

        @Override
        protected void publishResults(final CharSequence constraint, final FilterResults results) {

            // The visible list becomes the new subset, and notifyDataSetChanged makes the list
            // view read getCount and getView again.
            mFilterListData = (List<DistributorWiseReportModel>) results.values;

            notifyDataSetChanged();
        }
    }


}
