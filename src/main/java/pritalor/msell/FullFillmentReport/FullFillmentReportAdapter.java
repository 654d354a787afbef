/*
 * Shows fulfillment records in a RecyclerView and lets the list be narrowed by a text filter. Rows
 * are always bound from mFilterListData. That list starts as the same list as arrModel, and
 * ItemFilter swaps it for a subset or back to the full list. Each bind chooses dealer or retailer
 * columns from status and looks up the order-by name in the order_by_details JSON array. Tapping a
 * row opens the product-details screen with that record's products; tapping the name or order id
 * opens a dialog with the full text.
 */
package pritalor.msell.FullFillmentReport;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import pritalor.msell.R;

public class FullFillmentReportAdapter extends RecyclerView.Adapter<FullFillmentReportAdapter.MyViewHolder> implements Filterable {
    Context context;
    /**
     * One filter instance serves every getFilter call, so repeated filtering reuses the same
     * object.
     */
    private ItemFilter itemFilter = new ItemFilter();
    /**
     * List currently on screen; getItemCount, binding and click handlers all read from it, while
     * arrModel stays the full source that filtering starts from.
     */
    private List<FullFillmentReportModelNew> mFilterListData;
    ArrayList<FullFillmentReportModelNew> arrModel;
    TextView popupTv;
    /**
     * Equal to "DealerFullFillment" (any case) switches rows to dealer mode; it is also forwarded
     * to the details screen.
     */
    String status ="";
    FullFillmentReportModelNew modelNew;
    /**
     * Raw JSON records, each read for "user_name" and "order_id" on every bind to fill the
     * order-by column.
     */
    JsonArray order_by_details;

    /**
     * Both list fields point at the caller's list, not a copy, so the caller's later changes show
     * in the adapter until a filter result replaces mFilterListData.
     */
    public FullFillmentReportAdapter(Context context, ArrayList<FullFillmentReportModelNew> arrModel, String status, JsonArray order_by_details) {
        this.context = context;
        this.arrModel=arrModel;
        this.mFilterListData =arrModel;
        this.status = status;
        this.order_by_details = order_by_details;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fullfillment_report_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        DecimalFormat form = new DecimalFormat("#.##");
        FullFillmentReportModelNew ffrmn = mFilterListData.get(position);

        FullFillmentReportModelNew model = mFilterListData.get(position);
        // Both branches set the header text and visibility explicitly, because a recycled holder
        // keeps whatever state its previous row left behind.
        if (!status.isEmpty() && status.equalsIgnoreCase("DealerFullFillment")) {
            holder.header_retailer_name.setText("Dealer Name");
            holder.retailer_name_tv.setText(model.getDealer_name());
            holder.orderDateTv.setVisibility(View.GONE);
            holder.header_order_date_tv.setVisibility(View.GONE);
        } else {
            holder.header_retailer_name.setText("Retailer Name");
            holder.retailer_name_tv.setText(model.getRetailer_name());
            holder.orderDateTv.setVisibility(View.VISIBLE);
            holder.header_order_date_tv.setVisibility(View.VISIBLE);
        }
        holder.order_id_tv.setText(model.getOrderId());
        holder.full_filment_date_tv.setText(model.getDate());
        holder.orderDateTv.setText(model.getOrder_date());
        holder.full_fil_ment_by_tv.setText(model.getUser_name());

        String order_id = model.getOrderId();
        ArrayList<FullFillMentProductDetailOrderByDetails> temp_usr_name_list = new ArrayList<>();

        // Every entry of order_by_details is collected, and the row's entry is found by order id
        // below. A JSON null becomes an empty string.
        for (int i = 0; i < order_by_details.size(); i++) {
        // Each record must be a JSON object holding both keys: a missing key makes get return null
        // and the isJsonNull call fails.
        String temp_user_name = order_by_details.get(i).getAsJsonObject().get("user_name").isJsonNull() ? "" : order_by_details.get(i).getAsJsonObject().get("user_name").getAsString();
        String temp_order_id = order_by_details.get(i).getAsJsonObject().get("order_id").isJsonNull() ? "" : order_by_details.get(i).getAsJsonObject().get("order_id").getAsString();

        FullFillMentProductDetailOrderByDetails orderByDetails = new FullFillMentProductDetailOrderByDetails();
        orderByDetails.setOrder_id(temp_order_id);
        orderByDetails.setUser_name(temp_user_name);
        temp_usr_name_list.add(orderByDetails);
        }

        // The match is by substring. A record id of "1234" also matches a row id of "12". The
        // order-by text is cleared first and written when a match is found.
        holder.order_by_tv.setText("");
        // The loop does not stop at the first match, so the last matching record wins; with
        // records "12"→A and "123"→B and a row id of "12", the column ends as B.
        for (FullFillMentProductDetailOrderByDetails name_list : temp_usr_name_list) {
            if (name_list.getOrder_id().contains(order_id)) {
                String orderby_name = name_list.getUser_name();
                holder.order_by_tv.setText(orderby_name);
            }
        }


        // The position captured at bind time is used to read mFilterListData when the click
        // happens; the cast needs the product list to be an ArrayList.
        holder.main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FullFillmentReportModelNew mValue = mFilterListData.get(position);
                Intent openActivity = new Intent(context, FullFillmentProductDetails.class);
                openActivity.putParcelableArrayListExtra("data", (ArrayList) mValue.getProductDetails());
                openActivity.putExtra("status", status);
                context.startActivity(openActivity);
            }
        });

        // The dialog always shows the retailer name from the model, in layout_text23 on a white
        // container; tapping outside closes it.
        holder.retailer_name_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog customDilog = new Dialog(context);
                customDilog.setCanceledOnTouchOutside(true);
                customDilog.setContentView(R.layout.layout_text23);
                TextView tvText = customDilog.findViewById(R.id.groupview_tv);
                FullFillmentReportModelNew modelNew1 = mFilterListData.get(position);
                tvText.setText(modelNew1.getRetailer_name());
                LinearLayout listItemContainer = customDilog.findViewById(R.id.listItemContainer);
                listItemContainer.setBackgroundColor(context.getResources().getColor(R.color.WHITE));

                customDilog.show();
            }
        });

        // Same dialog as the name cell, here filled with the record's order id.
        holder.order_id_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog customDilog = new Dialog(context);
                customDilog.setCanceledOnTouchOutside(true);
                customDilog.setContentView(R.layout.layout_text23);
                TextView tvText = customDilog.findViewById(R.id.groupview_tv);
                FullFillmentReportModelNew modelNew1 = mFilterListData.get(position);
                tvText.setText(modelNew1.getOrderId());
                LinearLayout listItemContainer = customDilog.findViewById(R.id.listItemContainer);
                listItemContainer.setBackgroundColor(context.getResources().getColor(R.color.WHITE));

                customDilog.show();
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so the row count drops as soon as publishResults swaps in a
        // subset.
        return mFilterListData.size();
    }

    @Override
    public Filter getFilter() {
        return itemFilter;
    }

    /**
     * performFiltering builds the matching list and publishResults installs it; under the Filter
     * contract the first runs off the UI thread and the second on it.
     */
    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // The constraint must not be null; lowering it here makes the match case-insensitive.
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();
            List<FullFillmentReportModelNew> filtered;

            // An empty query returns arrModel itself, which restores the full list.
            if(filterString.isEmpty()){
                filtered = arrModel;
            }else{
                final List<FullFillmentReportModelNew> list = arrModel;

                List<FullFillmentReportModelNew> model = new ArrayList<>();

                for (FullFillmentReportModelNew ffmn:list)
                {
                    // Keeps records whose user name or date contains the query; "ram" matches user
                    // "Ramesh" whatever its date. A null user name or date throws here.
                    if(ffmn.getUser_name().toLowerCase().contains(filterString.toLowerCase())
                            || ffmn.getDate().toLowerCase().contains(filterString.toLowerCase()))
                    {
                        model.add(ffmn);
                    }
                }
                filtered = model;
            }

            // The chosen list is returned in the results, so publishResults sets it on the UI
            // thread.
            results.values = filtered;
            results.count = filtered.size();


            return results;

        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the shown list wholesale and redraws every row, since no per-item change is
            // computed.
            mFilterListData = (List<FullFillmentReportModelNew>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the row's views, looked up once per inflated row so binding does no findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView order_id_tv,retailer_name_tv,full_filment_date_tv,header_retailer_name,header_order_date_tv,orderDateTv,order_by_tv,full_fil_ment_by_tv;
        LinearLayout main_layout;
        public MyViewHolder(View itemView) {
            super(itemView);
            order_id_tv = itemView.findViewById(R.id.order_id_tv);
            retailer_name_tv = itemView.findViewById(R.id.retailer_name_tv);
            full_filment_date_tv = itemView.findViewById(R.id.full_fillment_date_tv);
            main_layout = itemView.findViewById(R.id.main_layout);
            header_retailer_name = itemView.findViewById(R.id.header_retailer_name_tv);
            header_order_date_tv = itemView.findViewById(R.id.header_order_date_tv);
            orderDateTv = itemView.findViewById(R.id.order_date_tv);
            order_by_tv = itemView.findViewById(R.id.order_by_tv);
            full_fil_ment_by_tv = itemView.findViewById(R.id.full_fil_ment_by_tv);
        }
    }
}
