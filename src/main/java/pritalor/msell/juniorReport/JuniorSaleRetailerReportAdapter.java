/*
 * Backs a searchable list of retailer sale rows, where each bind chooses what a row shows
 * according to the company id read from the local database. Ids 44 and 206 show name, sale value,
 * scheme value, order date and case quantity; 219 inflates a separate layout that shows a litre
 * quantity; any other id shows name, sale value and order date. Every row wires three taps: the
 * row opens the product-wise report using user, date, beat and filter values read from
 * preferences, one icon opens RetailerGraphAnalysis and another opens GraphActivity. ItemFilter
 * narrows the shown rows by retailer name, replacing mFilterListData while mArrayList keeps the
 * complete list to search again.
 */
package pritalor.msell.juniorReport;

import android.content.Context;
import android.content.Intent;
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

import pritalor.msell.Activity.RetailerGraphAnalysis;
import pritalor.msell.GraphActivity;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;

public class JuniorSaleRetailerReportAdapter extends BaseAdapter implements Filterable{
    private Context context;
    /**
     * The list currently shown; getCount, getItem and getView all read from it, and publishResults
     * replaces it with each filter result.
     */
    private List<JuniorSaleReportRetailerModel> mFilterListData;
    /**
     * The complete list that every filter pass scans, so widening a query (for example "ram" back
     * to "ra") can bring hidden rows back.
     */
    private ArrayList<JuniorSaleReportRetailerModel> mArrayList;
    DataBaseManipulate db;
    /**
     * Refreshed from the database on each getView call, and it selects the branch for that row.
     */
    String company_id = "";
    private ItemFilter itemFilter = new ItemFilter();
    /**
     * When it equals "reason", ignoring case, every row makes the total-contacted views visible.
     */
    String reason = "";
    /**
     * Both list fields start as the same list, so the full data shows until a filter publishes
     * results.
     */
    public JuniorSaleRetailerReportAdapter(Context context, ArrayList<JuniorSaleReportRetailerModel> mArrayList, String reason) {
        this.context=context;
        this.mFilterListData=mArrayList;
        this.mArrayList=mArrayList;
        this.reason=reason;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The database is opened and the company id read again for every row drawn, so the branch
        // taken always follows the value stored at bind time.
        db= new DataBaseManipulate(context);
        company_id = db.getCompanyId();
        final TextView name,dateValue,case_qty_tv,order_date_tv,order_time_tv,s_value_tv,case_qty1, tv_litre_qty;
        final ImageView sixmonth,analysis;
        final  LinearLayout linearLayout;
        final JuniorSaleReportRetailerModel model=mFilterListData.get(position);
        // A new row is inflated on every call and the convertView passed in is not reused, so each
        // bind finds its views and attaches listeners from scratch.
        convertView = LayoutInflater.from(context).inflate(R.layout.junior_sale_beat_wise_report, null);

        // The null check comes first because equalsIgnoreCase is called on reason itself.
        if(reason!=null && reason.equalsIgnoreCase("reason")) {
            TextView total_contacted = (TextView) convertView.findViewById(R.id.total_contacted);
            TextView total_contacted_tv = (TextView) convertView.findViewById(R.id.total_contacted_tv);
            total_contacted.setVisibility(View.VISIBLE);
            total_contacted_tv.setVisibility(View.VISIBLE);
        }


        if (company_id.equals("44")){
            name =  convertView.findViewById(R.id.report1_name);
            dateValue = convertView.findViewById(R.id.report1_date);
            s_value_tv = convertView.findViewById(R.id.tv_s_value);
            final TextView headerScheme = convertView.findViewById(R.id.headerScheme);
            linearLayout = convertView.findViewById(R.id.linearLayout);
            final TextView headerName = convertView.findViewById(R.id.headerName);
            order_date_tv = convertView.findViewById(R.id.order_date_tv);
            order_time_tv = convertView.findViewById(R.id.order_time_tv);
            // Only this branch hides the order time; the 206 branch leaves it as the layout
            // defines it.
            order_time_tv.setVisibility(View.GONE);
            //mark it if want to show 6 months analysis
            sixmonth = convertView.findViewById(R.id.sixmonth_analysis);
            final LinearLayout dateLayout = convertView.findViewById(R.id.dateLayout);
            final LinearLayout headerDataLayout = convertView.findViewById(R.id.headerDataLayout);
            dateLayout.setVisibility(View.VISIBLE);
            headerDataLayout.setVisibility(View.VISIBLE);
            sixmonth.setVisibility(View.VISIBLE);
            //mark it if want to show Graph analysis
            analysis = convertView.findViewById(R.id.analysis);
            analysis.setVisibility(View.VISIBLE);

            case_qty_tv = convertView.findViewById(R.id.case_qty_tv);
            case_qty1 = convertView.findViewById(R.id.case_qty1);
            case_qty1.setVisibility(View.VISIBLE);
            case_qty_tv.setVisibility(View.VISIBLE);
            headerName.setText("Ret Name");
            s_value_tv.setVisibility(View.VISIBLE);
            headerScheme.setVisibility(View.VISIBLE);

            name.setText(model.getName());
            // The sale value goes into the view looked up as report1_date, and the scheme value
            // into tv_s_value.
            dateValue.setText(model.getSale_value());
            s_value_tv.setText(model.getSchemeValue());
            order_date_tv.setText(model.getOrderDate());

            // Null or empty case quantity is shown as "0"; for example "" shows "0" and "12" shows
            // "12".
            c_qty = mFilterListData.get(position).getCase_qty();
            if(TextUtils.isEmpty(c_qty)){
                case_qty_tv.setText("0");
            }else {
                case_qty_tv.setText(model.getCase_qty());
            }

            // The preference values are captured as finals when the row is bound, so a later tap
            // sends the values that were stored when the row was drawn, not those stored at the
            // moment of the tap.
            final String userId= Constants.getPrefrence(context,"u_id");
            final String date=Constants.getPrefrence(context,"date");
            final String from_date=Constants.getPrefrence(context,"date1");
            final String to_date=Constants.getPrefrence(context,"date2");
            final String beatId=Constants.getPrefrence(context,"b_id");
            final String retailerId=model.getId();
            final String r_name = model.getName();
            //for filtering report of product wise
            final String filterName = Constants.getPrefrence(context,"f_name");

            // The six-month screen receives only the retailer id and name, under the keys
            // RETAILERID and RETNAME.
            sixmonth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, RetailerGraphAnalysis.class);
                    i.putExtra("RETAILERID",retailerId);
                    i.putExtra("RETNAME",r_name);
                    context.startActivity(i);
                }
            });

            // In this branch and the 206 branch, the graph screen also receives the from and to
            // dates; the 219 branch and the default branch send only the name and id.
            analysis.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent i=new Intent(context,GraphActivity.class);
                    i.putExtra("RETAILERS_NAME",r_name);
                    i.putExtra("r_id",retailerId);
                    i.putExtra("from_date",from_date);
                    i.putExtra("to_date",to_date);
                    context.startActivity(i);
                }
            });

            // Tapping the row body opens the product-wise report with seven extras: user, date,
            // date range, retailer, beat and filter name.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i=new Intent(context,JuniorSaleReportProductWise.class);
                    i.putExtra("user_id",userId);
                    i.putExtra("user_Date",date);
                    i.putExtra("from_date",from_date);
                    i.putExtra("to_date",to_date);
                    i.putExtra("retailer_id",retailerId);
                    i.putExtra("beat_id",beatId);
                    i.putExtra("filterName",filterName);
                    context.startActivity(i);

                }
            });
        }
       else if (company_id.equalsIgnoreCase("206")){

            name =  convertView.findViewById(R.id.report1_name);
            dateValue = convertView.findViewById(R.id.report1_date);
            s_value_tv = convertView.findViewById(R.id.tv_s_value);
            final TextView headerScheme = convertView.findViewById(R.id.headerScheme);
            linearLayout = convertView.findViewById(R.id.linearLayout);
            final TextView headerName = convertView.findViewById(R.id.headerName);
            order_date_tv = convertView.findViewById(R.id.order_date_tv);
            order_time_tv = convertView.findViewById(R.id.order_time_tv);

            //mark it if want to show 6 months analysis
            sixmonth = convertView.findViewById(R.id.sixmonth_analysis);
            final LinearLayout dateLayout = convertView.findViewById(R.id.dateLayout);
            final LinearLayout headerDataLayout = convertView.findViewById(R.id.headerDataLayout);
            dateLayout.setVisibility(View.VISIBLE);
            headerDataLayout.setVisibility(View.VISIBLE);
            sixmonth.setVisibility(View.VISIBLE);
            //mark it if want to show Graph analysis
            analysis = convertView.findViewById(R.id.analysis);
            analysis.setVisibility(View.VISIBLE);

            case_qty_tv = convertView.findViewById(R.id.case_qty_tv);
            case_qty1 = convertView.findViewById(R.id.case_qty1);
            case_qty1.setVisibility(View.VISIBLE);
            case_qty_tv.setVisibility(View.VISIBLE);
            headerName.setText("Ret Name");
            case_qty1.setText("Qty");
            s_value_tv.setVisibility(View.VISIBLE);
            headerScheme.setVisibility(View.VISIBLE);
            name.setText(model.getName());
            dateValue.setText(model.getSale_value());
            s_value_tv.setText(model.getSchemeValue());
            // c_qty is read before the order date is set here, and only the emptiness check uses
            // it, so the order makes no difference.
            c_qty = mFilterListData.get(position).getCase_qty();
            order_date_tv.setText(model.getOrderDate());
            if(TextUtils.isEmpty(c_qty)){
                case_qty_tv.setText("0");
            }else {
                case_qty_tv.setText(model.getCase_qty());
            }

            final String userId= Constants.getPrefrence(context,"u_id");
            final String date=Constants.getPrefrence(context,"date");
            final String from_date=Constants.getPrefrence(context,"date1");
            final String to_date=Constants.getPrefrence(context,"date2");
            final String beatId=Constants.getPrefrence(context,"b_id");
            final String retailerId=model.getId();
            final String r_name = model.getName();
            //for filtering report of product wise
            final String filterName = Constants.getPrefrence(context,"f_name");

            sixmonth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, RetailerGraphAnalysis.class);
                    i.putExtra("RETAILERID",retailerId);
                    i.putExtra("RETNAME",r_name);
                    context.startActivity(i);
                }
            });

            analysis.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent i=new Intent(context,GraphActivity.class);
                    i.putExtra("RETAILERS_NAME",r_name);
                    i.putExtra("r_id",retailerId);
                    i.putExtra("from_date",from_date);
                    i.putExtra("to_date",to_date);
                    context.startActivity(i);
                }
            });

            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i=new Intent(context,JuniorSaleReportProductWise.class);
                    i.putExtra("user_id",userId);
                    i.putExtra("user_Date",date);
                    i.putExtra("from_date",from_date);
                    i.putExtra("to_date",to_date);
                    i.putExtra("retailer_id",retailerId);
                    i.putExtra("beat_id",beatId);
                    i.putExtra("filterName",filterName);
                    context.startActivity(i);

                }
            });
        }
        else if (company_id.equalsIgnoreCase("219")){
            // This replaces the row inflated at the top with a different layout, so the
            // total-contacted views that the reason check made visible belong to the earlier view
            // and do not appear in this row.
            convertView = LayoutInflater.from(context).inflate(R.layout.rajoil_junior_sale_beat_wise_report, null);
            name =  convertView.findViewById(R.id.report1_name);
            dateValue = convertView.findViewById(R.id.report1_date);
            final TextView header_litre_qty = convertView.findViewById(R.id.header_litre_qty);
            tv_litre_qty = convertView.findViewById(R.id.tv_litre_qty);
            linearLayout = convertView.findViewById(R.id.linearLayout);

            //mark it if want to show 6 months analysis
            sixmonth = convertView.findViewById(R.id.sixmonth_analysis);
            sixmonth.setVisibility(View.VISIBLE);
            //mark it if want to show Graph analysis
            analysis = convertView.findViewById(R.id.analysis);
            analysis.setVisibility(View.VISIBLE);

            case_qty_tv = convertView.findViewById(R.id.case_qty_tv);
            case_qty1 = convertView.findViewById(R.id.case_qty1);
            order_time_tv = convertView.findViewById(R.id.order_time_tv);
            // INVISIBLE hides the case quantity views but keeps their space in the row, unlike the
            // GONE used in the default branch.
            case_qty1.setVisibility(View.INVISIBLE);
            case_qty_tv.setVisibility(View.INVISIBLE);

            final String userId= Constants.getPrefrence(context,"u_id");
            final String date=Constants.getPrefrence(context,"date");
            final String beatId=Constants.getPrefrence(context,"b_id");
            final String retailerId=model.getId();
            final String r_name = model.getName();
            final String from_date=Constants.getPrefrence(context,"date1");
            final String to_date=Constants.getPrefrence(context,"date2");
            //for filtering report of product wise
            final String filterName = Constants.getPrefrence(context,"f_name");
            // The "Ltr" suffix is appended to the raw value, so "12.5" shows as "12.5Ltr", and a
            // null or empty value shows as "0Ltr".
            String litre = model.getLitreQuantity();
            if(!TextUtils.isEmpty(litre)){
                tv_litre_qty.setText(litre+"Ltr");
            }else {
                tv_litre_qty.setText("0Ltr");
            }
            // One listener object handles the row tap. Like the 44 and 206 branches, it passes
            // the date range under the from_date and to_date keys.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i=new Intent(context,JuniorSaleReportProductWise.class);
                    i.putExtra("user_id",userId);
                    i.putExtra("user_Date",date);
                    i.putExtra("retailer_id",retailerId);
                    i.putExtra("beat_id",beatId);
                    i.putExtra("from_date",from_date);
                    i.putExtra("to_date",to_date);
                    i.putExtra("filterName",filterName);
                    context.startActivity(i);
                }
            };
            linearLayout.setOnClickListener(clickListener);
            // Same six-month extras as the other branches.
            sixmonth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, RetailerGraphAnalysis.class);
                    i.putExtra("RETAILERID",retailerId);
                    i.putExtra("RETNAME",r_name);
                    context.startActivity(i);
                }
            });

            analysis.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Here the graph screen gets no date range extras.
                    Intent i=new Intent(context,GraphActivity.class);
                    i.putExtra("RETAILERS_NAME",r_name);
                    i.putExtra("r_id",retailerId);
                    context.startActivity(i);
                }
            });

            // Name and sale value are set last in this branch, and no order date, scheme value or
            // case quantity is shown.
            name.setText(model.getName());
            dateValue.setText(model.getSale_value());

        }
       else {

            // The default branch, for any company id other than 44, 206 or 219: it keeps the
            // layout inflated at the top and shows name, sale value and order date.
            name =  convertView.findViewById(R.id.report1_name);
            dateValue = convertView.findViewById(R.id.report1_date);

            linearLayout = convertView.findViewById(R.id.linearLayout);

            //mark it if want to show 6 months analysis
            sixmonth = convertView.findViewById(R.id.sixmonth_analysis);
            sixmonth.setVisibility(View.VISIBLE);
            //mark it if want to show Graph analysis
            analysis = convertView.findViewById(R.id.analysis);
            analysis.setVisibility(View.VISIBLE);

            case_qty_tv = convertView.findViewById(R.id.case_qty_tv);
            case_qty1 = convertView.findViewById(R.id.case_qty1);
            order_date_tv = convertView.findViewById(R.id.order_date_tv);
            order_time_tv = convertView.findViewById(R.id.order_time_tv);
            // GONE removes the case quantity header and value from the row's layout entirely.
            case_qty1.setVisibility(View.GONE);
            final LinearLayout dateLayout = convertView.findViewById(R.id.dateLayout);
            final LinearLayout headerDataLayout = convertView.findViewById(R.id.headerDataLayout);
            dateLayout.setVisibility(View.VISIBLE);
            headerDataLayout.setVisibility(View.VISIBLE);
            case_qty_tv.setVisibility(View.GONE);

            final String userId= Constants.getPrefrence(context,"u_id");
            final String date=Constants.getPrefrence(context,"date");
            final String beatId=Constants.getPrefrence(context,"b_id");
            final String retailerId=model.getId();
            final String r_name = model.getName();
            // The order date is set here; the date and header layouts are made visible above.
            order_date_tv.setText(model.getOrderDate());
            final String from_date=Constants.getPrefrence(context,"date1");
            final String to_date=Constants.getPrefrence(context,"date2");
            //for filtering report of product wise
            final String filterName = Constants.getPrefrence(context,"f_name");
            // The row-tap extras are the same seven as in the other branches.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i=new Intent(context,JuniorSaleReportProductWise.class);
                    i.putExtra("user_id",userId);
                    i.putExtra("user_Date",date);
                    i.putExtra("retailer_id",retailerId);
                    i.putExtra("beat_id",beatId);
                    i.putExtra("from_date",from_date);
                    i.putExtra("to_date",to_date);
                    i.putExtra("filterName",filterName);
                    context.startActivity(i);
                }
            };
            linearLayout.setOnClickListener(clickListener);
            sixmonth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, RetailerGraphAnalysis.class);
                    i.putExtra("RETAILERID",retailerId);
                    i.putExtra("RETNAME",r_name);
                    context.startActivity(i);
                }
            });

            analysis.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent i=new Intent(context,GraphActivity.class);
                    i.putExtra("RETAILERS_NAME",r_name);
                    i.putExtra("r_id",retailerId);
                    context.startActivity(i);
                }
            });

            name.setText(model.getName());
            dateValue.setText(model.getSale_value());

        }

        return convertView;
    }
    /**
     * The adapter holds a single field for the whole list, overwritten by each 44 or 206 bind and
     * read straight after, so it only reflects the row being drawn.
     */
    String c_qty = "";


    /**
     * Following the Filter contract, performFiltering runs on a worker thread and publishResults
     * runs on the UI thread, so the shown list is swapped only on the UI thread.
     */
    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // The query is lowercased once here and each name is lowercased before the comparison,
            // so matching ignores case; an empty query matches every row, because contains("") is
            // true.
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            final List<JuniorSaleReportRetailerModel> list = mArrayList;

            int count = list.size();
            // The capacity is set to the full count, the most a result can hold.
            final ArrayList<JuniorSaleReportRetailerModel> nlist = new ArrayList<JuniorSaleReportRetailerModel>(count);

            String filterableString;

            for (int i = 0; i < count; i++) {
                filterableString = list.get(i).getName();

                JuniorSaleReportRetailerModel model=list.get(i);
                // A substring match anywhere in the name counts: "ram" matches "Ramesh Stores" and
                // also "Sriram Traders".
                if (filterableString.toLowerCase().contains(filterString)) {
                    String retailer=model.getName();
                    String sale=model.getSale_value();
                    nlist.add(model);
                }
            }

            // Results keep the original order of mArrayList, with no sorting.
            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Only the shown reference is replaced; notifyDataSetChanged then makes the list call
            // getCount and getView again against the new rows.
            mFilterListData = (List<JuniorSaleReportRetailerModel>) results.values;
            notifyDataSetChanged();

        }
    }
}
