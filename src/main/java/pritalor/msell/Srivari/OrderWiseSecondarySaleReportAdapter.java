/*
 * Binds a list of order-wise secondary sale rows into a RecyclerView and lets callers narrow it by
 * retailer name through getFilter(). The constructor keeps the full list in arrModel and shows it
 * through mFilterListData. ItemFilter builds a result from arrModel, and publishResults swaps
 * mFilterListData and redraws, so getItemCount, onBindViewHolder and the tap handlers all read the
 * list currently on screen. Each bind shows or hides the slab columns from a stored setting and
 * wires tap handlers that open a dialog with a cell's full text.
 */
package pritalor.msell.Srivari;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;

public class OrderWiseSecondarySaleReportAdapter extends RecyclerView.Adapter<OrderWiseSecondarySaleReportAdapter.MyViewHolder> implements Filterable {

    /**
     * Full list passed in by the caller; every filter pass searches this list, never the filtered
     * one.
     */
    ArrayList<OrderWiseSecondarySaleReportModel> arrModel;
    Context context;
    /**
     * Rows currently displayed; it starts as the same list object as arrModel and is replaced by
     * each filter result, so positions given to onBindViewHolder index this list.
     */
    private List<OrderWiseSecondarySaleReportModel> mFilterListData;
    /**
     * A single filter instance is created per adapter and returned by every getFilter() call.
     */
    private OrderWiseSecondarySaleReportAdapter.ItemFilter itemFilter = new OrderWiseSecondarySaleReportAdapter.ItemFilter();

    public OrderWiseSecondarySaleReportAdapter(Context context, ArrayList<OrderWiseSecondarySaleReportModel> arrModel)
    {
        this.context = context;
        this.arrModel=arrModel;
        this.mFilterListData=arrModel;
    }

    @Override
    public OrderWiseSecondarySaleReportAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_wise_secondary_sale_report_adapter, parent, false);
        return new OrderWiseSecondarySaleReportAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final OrderWiseSecondarySaleReportAdapter.MyViewHolder holder, final int position)
    {
        DataBaseManipulate obj = new DataBaseManipulate(context);
        OrderWiseSecondarySaleReportModel model = mFilterListData.get(position);
        // The check below passes only when getUrlList returns the key itself, compared ignoring
        // case; any other returned value hides the slab columns.
        String listUrl = obj.getUrlList("SLABSCHEMEORDERWISE");
        // Slab columns are shown only when the order-wise slab scheme is enabled
        if (listUrl.equalsIgnoreCase("SLABSCHEMEORDERWISE")) {
            holder.slab_header_tv.setVisibility(View.VISIBLE);
            holder.slab_free_header_tv.setVisibility(View.VISIBLE);
            holder.slab_tv.setVisibility(View.VISIBLE);
            holder.slab_free_tv.setVisibility(View.VISIBLE);
        } else {
            // Both branches set all four views, so a recycled holder never keeps the visibility
            // from an earlier bind.
            holder.slab_header_tv.setVisibility(View.GONE);
            holder.slab_free_header_tv.setVisibility(View.GONE);
            holder.slab_tv.setVisibility(View.GONE);
            holder.slab_free_tv.setVisibility(View.GONE);
        }

        String retailer_name_str =model.getRetailer_name();

        holder.retailer_name_tv.setText(retailer_name_str);
        holder.date_tv.setText(model.getDate());
        holder.beat_name_tv.setText(model.getBeat_name());
        holder.sale_value_tv.setText(model.getSaleValue());
        // An empty slab shows a dash placeholder; the value has to be non-null here because
        // isEmpty() is called on it.
        if (!model.getSlab().isEmpty()) {
            holder.slab_tv.setText(model.getSlab());
        } else {
            holder.slab_tv.setText("-");
        }

        if (!model.getSlab_free().isEmpty()) {
            holder.slab_free_tv.setText(model.getSlab_free());
        } else {
            holder.slab_free_tv.setText("-");
        }
        // Tapping the retailer name opens a dialog that closes on an outside touch and shows the
        // full name, read from mFilterListData at the position captured at bind time.
        holder.retailer_name_tv.setOnClickListener(v -> {
            if (mFilterListData.get(position).getRetailer_name() != null) {
                final Dialog dialog = new Dialog(context);
                dialog.setCanceledOnTouchOutside(true);
                // All three tap handlers use the layout_text23 dialog and differ only in which
                // field they show.
                dialog.setContentView(R.layout.layout_text23);

                TextView productName = (TextView) dialog.findViewById(R.id.groupview_tv);

                String names = mFilterListData.get(position).getRetailer_name();
                productName.setText(names);

                LinearLayout layout = dialog.findViewById(R.id.listItemContainer);

                layout.setBackgroundColor(context.getResources().getColor(R.color.WHITE));

                dialog.show();
            }
        });
        holder.beat_name_tv.setOnClickListener(v -> {
            if (mFilterListData.get(position).getBeat_name() != null) {
                final Dialog dialog = new Dialog(context);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(R.layout.layout_text23);

                TextView productName = (TextView) dialog.findViewById(R.id.groupview_tv);

                String names = mFilterListData.get(position).getBeat_name();
                productName.setText(names);

                LinearLayout layout = dialog.findViewById(R.id.listItemContainer);

                layout.setBackgroundColor(context.getResources().getColor(R.color.WHITE));

                dialog.show();
            }
        });
        // This dialog shows the raw slab_free value, so an empty string opens an empty dialog
        // rather than the dash shown in the cell.
        holder.slab_free_tv.setOnClickListener(v -> {
            if (mFilterListData.get(position).getSlab_free() != null) {
                final Dialog dialog = new Dialog(context);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(R.layout.layout_text23);

                TextView productName = (TextView) dialog.findViewById(R.id.groupview_tv);

                String names = mFilterListData.get(position).getSlab_free();
                productName.setText(names);

                LinearLayout layout = dialog.findViewById(R.id.listItemContainer);

                layout.setBackgroundColor(context.getResources().getColor(R.color.WHITE));

                dialog.show();
            }
        });

    }

    @Override
    public int getItemCount()
    {
        // Counts the filtered list, so the row count shrinks after a search and returns to the
        // full size when the query is cleared.
        return mFilterListData.size();
    }

    @Override
    public Filter getFilter()
    {
        return itemFilter;
    }

    private class ItemFilter extends Filter
    {
        @Override
        protected Filter.FilterResults performFiltering(CharSequence charSequence)
        {
            List<OrderWiseSecondarySaleReportModel> filtered;
            // The query is lower-cased once and checked for containment in each lower-cased
            // retailer name; for example "Sha" becomes "sha", which matches "Ramesh Shah" because
            // "ramesh shah" contains it.
            String filterString = charSequence.toString().toLowerCase();

            Filter.FilterResults results = new Filter.FilterResults();
            // An empty query puts back the full list object itself rather than a copy.
            if (filterString.isEmpty()) {
                filtered = arrModel;

            } else {
                List<OrderWiseSecondarySaleReportModel> filteredList = new ArrayList<>();
                for (OrderWiseSecondarySaleReportModel model : arrModel) {
                    // Each retailer name has to be non-null because toLowerCase() is called on it.
                    if (model.getRetailer_name().toLowerCase().contains(filterString.toLowerCase())) {
                        filteredList.add(model);
                    }
                }
                filtered = filteredList;
            }
            results.values = filtered;
            results.count =filtered.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence filterString, Filter.FilterResults results)
        {
            // Android runs this on the UI thread; replacing the list and calling
            // notifyDataSetChanged rebinds the visible rows, which also reads the slab setting
            // again.
            mFilterListData = (List<OrderWiseSecondarySaleReportModel>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the eight TextViews of one row so onBindViewHolder does not have to look them up on
     * every bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder
    {

        TextView date_tv, sale_value_tv, retailer_name_tv, beat_name_tv, slab_free_tv, slab_tv,slab_header_tv,slab_free_header_tv;


        public MyViewHolder(View itemView)
        {
            super(itemView);
            date_tv = (TextView) itemView.findViewById(R.id.date_tv);
            retailer_name_tv = (TextView) itemView.findViewById(R.id.retailer_name_tv);
            beat_name_tv = (TextView) itemView.findViewById(R.id.beat_name_tv);
            sale_value_tv = (TextView) itemView.findViewById(R.id.sale_value_tv);
            slab_free_tv = (TextView) itemView.findViewById(R.id.slab_free_tv);
            slab_tv = (TextView) itemView.findViewById(R.id.slab_tv);
            // The header views belong to each row layout, so headers are shown or hidden row by
            // row along with the slab values.
            slab_header_tv = (TextView) itemView.findViewById(R.id.slab_header_tv);
            slab_free_header_tv = (TextView) itemView.findViewById(R.id.slab_free_header_tv);
        }
    }

}
