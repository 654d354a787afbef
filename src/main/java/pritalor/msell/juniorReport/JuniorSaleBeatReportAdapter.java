/*
 * Binds beat-level sales report rows to list views and filters them by beat name. Each getView
 * call reads the company ID from the local database and picks one of four row setups, which differ
 * in layout and in which scheme, case-quantity and litre columns they show. Every row sets click
 * handlers that open BeatGraphAnalysis, GraphActivity or JuniorSaleReportRetailerWise for that
 * beat; the drill-down also sends the user and date preferences. ItemFilter always searches the
 * full list in mArrayList and swaps in a new shown list, mFilterListData, which getCount, getItem
 * and getView read.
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

import pritalor.msell.Activity.BeatGraphAnalysis;
import pritalor.msell.GraphActivity;
import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;

public class JuniorSaleBeatReportAdapter extends BaseAdapter implements Filterable {
    /**
     * A new helper is created on every getView call and used only there, to look up the company ID
     * that picks the row layout.
     */
    DataBaseManipulate db;
    /**
     * Overwritten for each row bound, so between calls it holds whatever ID the most recently
     * bound row read.
     */
    String company_id = "";
    /**
     * Set to the row's raw case quantity as a side effect of the emptiness check in the company 44
     * and 206 branches.
     */
    String c_qty = "";
    private Context context;
    /**
     * The list currently shown. getCount, getItem and getView read from it, and publishResults
     * replaces it with each filter result.
     */
    private List<JuniorSaleReportBeatModel> mFilterListData;
    /**
     * The full, unfiltered list. Filtering always searches this list, so a shorter query widens
     * the results again instead of narrowing an already filtered list.
     */
    private ArrayList<JuniorSaleReportBeatModel> mArrayList;
    private ItemFilter itemFilter = new ItemFilter();

    /**
     * Both fields start as the same list object, so until a filter result is published the shown
     * list and the source list are identical. A published result points mFilterListData at a
     * separate list and leaves mArrayList as it was.
     */
    public JuniorSaleBeatReportAdapter(Context context, ArrayList<JuniorSaleReportBeatModel> listdata) {
        this.context = context;
        this.mFilterListData = listdata;
        mArrayList = listdata;
    }

    @Override
    public Filter getFilter() {
        // Returns the same filter instance on every call, so successive filter requests share it.
        return itemFilter;
    }

    @Override
    public int getCount() {
        return mFilterListData.size();
    }

    @Override
    public Object getItem(int i) {
        return mFilterListData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the ID. IDs therefore refer to positions in the currently shown
        // list and change after filtering.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The database helper and the company lookup run for each row, so the branch chosen
        // follows whatever company ID is stored at the moment the row is bound.
        db = new DataBaseManipulate(context);
        company_id = db.getCompanyId();
        // Taken from the filtered list, so position counts shown rows, not rows of the full list.
        final JuniorSaleReportBeatModel list1model = mFilterListData.get(position);

        // Row layout and visible columns depend on the company
        if (company_id.equalsIgnoreCase("44")) {

            // A new row view is inflated on every call and the passed-in view is discarded, so no
            // row is recycled. Inflating with a null parent means the root layout parameters from
            // the XML are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.junior_sale_beat_wise_report, null);

            TextView sale_name = view
                    .findViewById(R.id.report1_name);

            TextView sale_date = view
                    .findViewById(R.id.report1_date);

            TextView schmeValue=view.findViewById(R.id.tv_s_value);
            TextView SNValue=view.findViewById(R.id.headerScheme);
            LinearLayout linearLayout = view.findViewById(R.id.linearLayout);
            TextView headerName = view.findViewById(R.id.headerName);
            TextView tRetailer = view.findViewById(R.id.t_retailer);
            TextView tRetailerValue = view
                    .findViewById(R.id.total_retailer);
            ImageView sixMonthAnalysis=view.findViewById(R.id.sixmonth_analysis);
            // view.VISIBLE is the static View.VISIBLE constant, reached through the instance.
            sixMonthAnalysis.setVisibility(view.VISIBLE);

            ImageView analysisGraph = view.findViewById(R.id.analysis);

            TextView case_qty = view
                    .findViewById(R.id.case_qty_tv);
            TextView case_qty1 = view.findViewById(R.id.case_qty1);
            case_qty1.setVisibility(View.VISIBLE);
            case_qty.setVisibility(View.VISIBLE);
            analysisGraph.setVisibility(View.VISIBLE);

            // Company 44 and 206 rows relabel the header and show the scheme value, scheme header,
            // case quantity and retailer columns; the fallback branch does not set these.
            headerName.setText("Beat Name");
            schmeValue.setVisibility(View.VISIBLE);
            SNValue.setVisibility(View.VISIBLE);
            tRetailerValue.setVisibility(View.VISIBLE);
            tRetailer.setVisibility(View.VISIBLE);

            sale_name.setText(list1model.getBeat_name());
            sale_date.setText(list1model.getTotal_sale_value());
            schmeValue.setText(list1model.getSchemeValue());
            // The retailer count is written into the t_retailer view, while total_retailer is only
            // made visible.
            tRetailer.setText(list1model.getTotalRetailer());

            // TextUtils.isEmpty is true for null and for an empty string, so a missing case
            // quantity shows "0". For example, "" becomes "0", while "15" is shown as 15.
            if (TextUtils.isEmpty(c_qty = mFilterListData.get(position).getCase_qty())) {
                case_qty.setText("0");
            } else {
                case_qty.setText(list1model.getCase_qty());
            }

            // Preferences are read once per bind and captured in final locals. The click handlers
            // therefore send the values stored when the row was drawn, not the values present at
            // click time.
            final String date = Constants.getPrefrence(context, "date");
            final String from_date = Constants.getPrefrence(context, "date1");
            final String to_date = Constants.getPrefrence(context, "date2");
            final String userId = Constants.getPrefrence(context, "u_id");
            final String beatId = list1model.getBeat_id();
            final String b_name = list1model.getBeat_name();
            final String filterName= Constants.getPrefrence(context,"filterName");
            // Opens the six-month beat analysis with the beat's ID and name under the BEATID and
            // BEATNAME keys.
            sixMonthAnalysis.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    Intent i= new Intent(context, BeatGraphAnalysis.class);
                    i.putExtra("BEATID",beatId);
                    i.putExtra("BEATNAME",b_name);
                    context.startActivity(i);
                }
            });

            // Opens GraphActivity for the same beat, but its ID goes under the lowercase key
            // beat_id rather than BEATID.
            analysisGraph.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GraphActivity.class);
                    intent.putExtra("BEATNAME", b_name);
                    intent.putExtra("beat_id", beatId);
                    context.startActivity(intent);


                }
            });
            tRetailer.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                }
            });
            // Tapping the row body opens the retailer-wise report for this beat. It passes the
            // user, the report date, the from/to range and, in this branch, the filter name.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, JuniorSaleReportRetailerWise.class);
                    intent.putExtra("user_id", userId);
                    intent.putExtra("user_Date", date);
                    intent.putExtra("beat_id", beatId);
                    intent.putExtra("from_date", from_date);
                    intent.putExtra("to_date", to_date);
                    intent.putExtra("filterName",filterName);
                    context.startActivity(intent);
                }
            });

        } else if (company_id.equalsIgnoreCase("206")) {
            view = LayoutInflater.from(context).inflate(R.layout.junior_sale_beat_wise_report, null);

            TextView sale_name = view
                    .findViewById(R.id.report1_name);

            TextView sale_date = view
                    .findViewById(R.id.report1_date);

            TextView schmeValue=view.findViewById(R.id.tv_s_value);
            TextView SNValue=view.findViewById(R.id.headerScheme);
            LinearLayout linearLayout = view.findViewById(R.id.linearLayout);
            TextView headerName = view.findViewById(R.id.headerName);
            TextView tRetailer = view.findViewById(R.id.t_retailer);
            TextView tRetailerValue = view
                    .findViewById(R.id.total_retailer);
            ImageView sixMonthAnalysis=view.findViewById(R.id.sixmonth_analysis);
            sixMonthAnalysis.setVisibility(view.VISIBLE);

            ImageView analysisGraph = view.findViewById(R.id.analysis);

            TextView case_qty = view
                    .findViewById(R.id.case_qty_tv);
            TextView case_qty1 = view.findViewById(R.id.case_qty1);
            case_qty1.setVisibility(View.VISIBLE);
            case_qty.setVisibility(View.VISIBLE);
            analysisGraph.setVisibility(View.VISIBLE);

            headerName.setText("Beat Name");
            case_qty1.setText("Qty");
            schmeValue.setVisibility(View.VISIBLE);
            SNValue.setVisibility(View.VISIBLE);
            tRetailerValue.setVisibility(View.VISIBLE);
            tRetailer.setVisibility(View.VISIBLE);

            sale_name.setText(list1model.getBeat_name());
            sale_date.setText(list1model.getTotal_sale_value());
            schmeValue.setText(list1model.getSchemeValue());
            tRetailer.setText(list1model.getTotalRetailer());

            if (TextUtils.isEmpty(c_qty = mFilterListData.get(position).getCase_qty())) {
                case_qty.setText("0");
            } else {
                case_qty.setText(list1model.getCase_qty());
            }

            final String date = Constants.getPrefrence(context, "date");
            final String from_date = Constants.getPrefrence(context, "date1");
            final String to_date = Constants.getPrefrence(context, "date2");
            final String userId = Constants.getPrefrence(context, "u_id");
            final String beatId = list1model.getBeat_id();
            final String b_name = list1model.getBeat_name();
            final String filterName= Constants.getPrefrence(context,"filterName");
            sixMonthAnalysis.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    Intent i= new Intent(context, BeatGraphAnalysis.class);
                    i.putExtra("BEATID",beatId);
                    i.putExtra("BEATNAME",b_name);
                    context.startActivity(i);
                }
            });

            analysisGraph.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GraphActivity.class);
                    intent.putExtra("BEATNAME", b_name);
                    intent.putExtra("beat_id", beatId);
                    context.startActivity(intent);


                }
            });
            tRetailer.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                }
            });
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, JuniorSaleReportRetailerWise.class);
                    intent.putExtra("user_id", userId);
                    intent.putExtra("user_Date", date);
                    intent.putExtra("beat_id", beatId);
                    intent.putExtra("from_date", from_date);
                    intent.putExtra("to_date", to_date);
                    intent.putExtra("filterName",filterName);
                    context.startActivity(intent);
                }
            });

        } else if (company_id.equalsIgnoreCase("219")) {

            // Company 219 uses its own layout, hides the case quantity and shows a litre quantity
            // column instead.
            view = LayoutInflater.from(context).inflate(R.layout.rajoil_junior_sale_beat_wise_report, null);

            TextView sale_name = view
                    .findViewById(R.id.report1_name);

            TextView sale_date = view
                    .findViewById(R.id.report1_date);

            TextView tv_litreQty = view.findViewById(R.id.header_litre_qty);
            TextView tv_ltrValue = view.findViewById(R.id.tv_litre_qty);
            LinearLayout linearLayout = view.findViewById(R.id.linearLayout);
            // In this branch the header variable holds the t_retailer view, which receives the
            // retailer count below.
            TextView headerName = view.findViewById(R.id.t_retailer);
            TextView tRetailerValue = view
                    .findViewById(R.id.total_retailer);
            ImageView sixMonthAnalysis=view.findViewById(R.id.sixmonth_analysis);
            sixMonthAnalysis.setVisibility(view.VISIBLE);

            ImageView analysisGraph = view.findViewById(R.id.analysis);
            analysisGraph.setVisibility(view.VISIBLE);

            TextView case_qty = view
                    .findViewById(R.id.case_qty_tv);
            TextView case_qty1 = view.findViewById(R.id.case_qty1);
            // INVISIBLE keeps the space of the case quantity views in the row, so the other
            // columns stay where the layout puts them; the fallback branch uses GONE instead.
            case_qty1.setVisibility(View.INVISIBLE);
            case_qty.setVisibility(View.INVISIBLE);

            tRetailerValue.setVisibility(View.VISIBLE);
            headerName.setVisibility(View.VISIBLE);

            sale_name.setText(list1model.getBeat_name());
            sale_date.setText(list1model.getTotal_sale_value());
            headerName.setText(list1model.getTotalRetailer());

            final String date = Constants.getPrefrence(context, "date");
            final String userId = Constants.getPrefrence(context, "u_id");
            final String from_date = Constants.getPrefrence(context, "date1");
            final String to_date = Constants.getPrefrence(context, "date2");
            final String beatId = list1model.getBeat_id();
            final String b_name = list1model.getBeat_name();
            final String litreQty= list1model.getLitreQuantity();
            // A non-empty litre value gets the suffix "Ltr" with no space, so "12.5" shows as
            // "12.5Ltr". A null or empty value shows "0Ltr".
            if (!TextUtils.isEmpty(litreQty)) {
                tv_ltrValue.setText(litreQty + "Ltr");
            } else {
                tv_ltrValue.setText("0Ltr");
            }

            sixMonthAnalysis.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    Intent i= new Intent(context, BeatGraphAnalysis.class);
                    i.putExtra("BEATID",beatId);
                    i.putExtra("BEATNAME",b_name);
                    context.startActivity(i);
                }
            });

            analysisGraph.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GraphActivity.class);
                    intent.putExtra("BEATNAME", b_name);
                    intent.putExtra("beat_id", beatId);
                    context.startActivity(intent);


                }
            });

            // Unlike the 44 and 206 branches, no filterName extra is sent; the retailer screen
            // gets only the user, date and beat values.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, JuniorSaleReportRetailerWise.class);
                    intent.putExtra("user_id", userId);
                    intent.putExtra("user_Date", date);
                    intent.putExtra("beat_id", beatId);
                    intent.putExtra("from_date", from_date);
                    intent.putExtra("to_date", to_date);
                    context.startActivity(intent);
                }
            });


        } else {

            // Any other company ID uses the shared layout without the scheme or case quantity
            // columns.
            view = LayoutInflater.from(context).inflate(R.layout.junior_sale_beat_wise_report, null);

            TextView sale_name = view
                    .findViewById(R.id.report1_name);

            TextView sale_date = view
                    .findViewById(R.id.report1_date);

            LinearLayout linearLayout = view.findViewById(R.id.linearLayout);
            TextView headerName = view.findViewById(R.id.t_retailer);
            TextView tRetailerValue = view
                    .findViewById(R.id.total_retailer);
            ImageView sixMonthAnalysis=view.findViewById(R.id.sixmonth_analysis);
            sixMonthAnalysis.setVisibility(view.VISIBLE);

            ImageView analysisGraph = view.findViewById(R.id.analysis);
            analysisGraph.setVisibility(view.VISIBLE);

            TextView case_qty = view
                    .findViewById(R.id.case_qty_tv);
            TextView case_qty1 = view.findViewById(R.id.case_qty1);
            // GONE removes the case quantity views from the layout entirely, so neighbouring
            // columns take up their space.
            case_qty1.setVisibility(View.GONE);
            case_qty.setVisibility(View.GONE);

            tRetailerValue.setVisibility(View.VISIBLE);
            headerName.setVisibility(View.VISIBLE);

            sale_name.setText(list1model.getBeat_name());
            sale_date.setText(list1model.getTotal_sale_value());
            // As in the 219 branch, the retailer count goes to t_retailer, and the scheme column
            // and header label keep what the layout defines.
            headerName.setText(list1model.getTotalRetailer());

            final String date = Constants.getPrefrence(context, "date");
            final String userId = Constants.getPrefrence(context, "u_id");
            final String from_date = Constants.getPrefrence(context, "date1");
            final String to_date = Constants.getPrefrence(context, "date2");
            final String beatId = list1model.getBeat_id();
            final String b_name = list1model.getBeat_name();

            sixMonthAnalysis.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    Intent i= new Intent(context, BeatGraphAnalysis.class);
                    i.putExtra("BEATID",beatId);
                    i.putExtra("BEATNAME",b_name);
                    context.startActivity(i);
                }
            });

            analysisGraph.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GraphActivity.class);
                    intent.putExtra("BEATNAME", b_name);
                    intent.putExtra("beat_id", beatId);
                    context.startActivity(intent);


                }
            });

            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, JuniorSaleReportRetailerWise.class);
                    intent.putExtra("user_id", userId);
                    intent.putExtra("user_Date", date);
                    intent.putExtra("beat_id", beatId);
                    intent.putExtra("from_date", from_date);
                    intent.putExtra("to_date", to_date);
                    context.startActivity(intent);
                }
            });


        }
        // Returns the newly inflated row; every branch has replaced the incoming view argument.
        return view;
    }

    /**
     * Filter runs performFiltering on a worker thread and publishResults on the UI thread. Only
     * publishResults changes adapter state.
     */
    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Matching is case-insensitive because both sides are lowercased, and a non-null
            // constraint is expected. An empty constraint matches every beat, since every string
            // contains the empty string.
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // Always reads the full source list, so the result does not depend on earlier filters.
            final List<JuniorSaleReportBeatModel> list = mArrayList;

            int count = list.size();
            // Sized to the full count, the largest possible number of matches.
            final ArrayList<JuniorSaleReportBeatModel> nlist = new ArrayList<JuniorSaleReportBeatModel>(count);

            String filterableString;

            for (int i = 0; i < count; i++) {
                filterableString = list.get(i).getBeat_name();
                JuniorSaleReportBeatModel filterableString1 = list.get(i);
                // Substring match on the beat name. For the constraint "Ram", filterString is
                // "ram", and a beat named "Rampur East" matches because "rampur east" contains it.
                if (filterableString.toLowerCase().contains(filterString)) {
                    String b_name = filterableString1.getBeat_name();
                    String sale_date_wise = filterableString1.getTotal_sale_value();
                    String retailer = filterableString1.getTotalRetailer();
                    nlist.add(filterableString1);
                }
            }

            // Matching rows keep their original relative order.
            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Points the shown list at the new result and leaves mArrayList intact for the next
            // search. The cast relies on performFiltering always storing a List here.
            mFilterListData = (List<JuniorSaleReportBeatModel>) results.values;
            // Makes the attached view query getCount and getView again against the new list.
            notifyDataSetChanged();
        }
    }
}
