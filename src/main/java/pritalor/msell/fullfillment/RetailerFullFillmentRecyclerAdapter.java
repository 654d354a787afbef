/*
 * Shows a searchable list of retailer fulfilment orders in a RecyclerView and opens a detail
 * screen for the order that is tapped. The constructor stores the full list, which the filter
 * always searches. It also stores a displayed list that starts as the same object. Binding, item
 * counts and click handling all read the displayed list. ItemFilter builds a narrowed copy on each
 * search, and publishResults swaps that copy in and redraws every row. Purchase-order fields are
 * shown only for one company id and one user type, which are read from the local database and from
 * preferences on each bind.
 */
package pritalor.msell.fullfillment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;

public class RetailerFullFillmentRecyclerAdapter extends RecyclerView.Adapter<RetailerFullFillmentRecyclerAdapter.MyViewHolder> implements Filterable {

    Context mCtx;

    private int resource;
    /**
     * Full, unfiltered data set; ItemFilter always searches this list, so narrowing the list never
     * loses rows.
     */
    ArrayList<RetailerFullFillmentModel> mUserRankingListArrayList;
    /**
     * Rows currently shown; positions in onBindViewHolder and getItemCount index this list, which
     * is either the full list itself or a filtered copy.
     */
    List<RetailerFullFillmentModel> mFilterListData;

    /**
     * A single filter instance is returned by every getFilter call.
     */
    ItemFilter itemFilter = new ItemFilter();

    String user_id="",user_type="",company_id="";

    DataBaseManipulate db;

    /**
     * Both list fields point to the same list object at first, so until a filter runs, changes the
     * caller makes to that list appear in the adapter after a notify call.
     */
    public RetailerFullFillmentRecyclerAdapter(Context mCtx, ArrayList<RetailerFullFillmentModel> mUserRankingListArrayList) {
        this.mUserRankingListArrayList = mUserRankingListArrayList;
        this.mCtx = mCtx;
        this.mFilterListData = mUserRankingListArrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.retailer_fullfillment_list, parent, false);
        return new MyViewHolder(v);
    }


    @Override
    public void onBindViewHolder(MyViewHolder myviewholder, int position) {

        // A database helper, the company id and the user type are fetched again on every bind, so
        // a change to either value takes effect on the next bind.
        db = new DataBaseManipulate(mCtx);

        company_id = db.getCompanyId();

        user_type = Constants.getPrefrence(mCtx, "USER_TYPE");

        final RetailerFullFillmentModel mRetailerFullFillmentModel = mFilterListData.get(position);

        // Visibility is set in every branch because holders are recycled, and a reused row would
        // otherwise keep the PO fields from its previous row. The PO fields appear only when the
        // company id equals "213" and the user type equals "Modern Trade", both compared ignoring
        // case; an empty value in either falls through to hidden.
        if(!TextUtils.isEmpty(company_id) && company_id.equalsIgnoreCase("213")) {
            if (!TextUtils.isEmpty(user_type) && user_type.equalsIgnoreCase("Modern Trade")) {
                myviewholder.po_date_number_header_layout.setVisibility(View.VISIBLE);
                myviewholder.po_date_number_value_layout.setVisibility(View.VISIBLE);
                myviewholder.po_value_header_layout.setVisibility(View.VISIBLE);
                myviewholder.po_value.setVisibility(View.VISIBLE);
                myviewholder.po_number_header_layout.setVisibility(View.VISIBLE);
                myviewholder.po_number.setVisibility(View.VISIBLE);
            }else {
                myviewholder.po_date_number_header_layout.setVisibility(View.GONE);
                myviewholder.po_date_number_value_layout.setVisibility(View.GONE);
                myviewholder.po_value_header_layout.setVisibility(View.GONE);
                myviewholder.po_value.setVisibility(View.GONE);
                myviewholder.po_number_header_layout.setVisibility(View.GONE);
                myviewholder.po_number.setVisibility(View.GONE);
            }
        }else {
            myviewholder.po_date_number_header_layout.setVisibility(View.GONE);
            myviewholder.po_date_number_value_layout.setVisibility(View.GONE);
            myviewholder.po_value_header_layout.setVisibility(View.GONE);
            myviewholder.po_value.setVisibility(View.GONE);
            myviewholder.po_number_header_layout.setVisibility(View.GONE);
            myviewholder.po_number.setVisibility(View.GONE);
        }

        myviewholder.date_tv.setText(mRetailerFullFillmentModel.getDate());

        myviewholder.retailer_name_tv.setText(mRetailerFullFillmentModel.getRetailer_name());

        myviewholder.po_date_number_value_layout.setText(mRetailerFullFillmentModel.getPo_date());
        myviewholder.po_value.setText(mRetailerFullFillmentModel.getPo_value());
        myviewholder.po_number.setText(mRetailerFullFillmentModel.getPo_number());

        myviewholder.order_by_tv.setText(mRetailerFullFillmentModel.getOrder_by());

        // grand_total must be a numeric string, because Double.parseDouble throws on null or
        // non-numeric text. The "##.##" pattern keeps every integer digit and at most two
        // decimals, with no trailing zeros, so 1234.5 shows as "1234.5", 10.0 as "10" and 99.999
        // rounds to "100".
        String grand_total=mRetailerFullFillmentModel.getGrand_total();
        DecimalFormat mDecimalFormat=new DecimalFormat( "##.##" );
        myviewholder.order_amount_tv.setText(String.valueOf( mDecimalFormat.format( Double.parseDouble( grand_total ) ) ));

        myviewholder.order_id_tv.setText(mRetailerFullFillmentModel.getOrder_id());

        // A new listener is set on each bind and replaces the one from the holder's previous row,
        // so a tap always opens the order that row now shows.
        myviewholder.retailer_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mCtx, FullfillmentDetailsActivity.class);
                intent.putExtra("fullfillment_details",mRetailerFullFillmentModel.getFullfillmentModelArrayList());
                intent.putExtra("retailer_id",mRetailerFullFillmentModel.getRetailer_id());
                intent.putExtra("retailer_name",mRetailerFullFillmentModel.getRetailer_name());
                intent.putExtra("order_id",mRetailerFullFillmentModel.getOrder_id());
                intent.putExtra("date",mRetailerFullFillmentModel.getDate());
                mCtx.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, so after a filter only the matching rows are laid out.
        return mFilterListData.size();
    }

    @Override
    public Filter getFilter() {
        return itemFilter;
    }

    /**
     * Android's Filter runs performFiltering on a worker thread and publishResults on the UI
     * thread, so the displayed list is only replaced on the UI thread.
     */
    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<RetailerFullFillmentModel> filtered;

            // The constraint must not be null, since toString is called on it. An empty string
            // restores the full list object itself rather than a copy.
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            if (filterString.isEmpty()) {
                filtered = mUserRankingListArrayList;
            } else {

                final List<RetailerFullFillmentModel> mList = new ArrayList<>();
                for (RetailerFullFillmentModel mData : mUserRankingListArrayList) {
                    // This is a case-insensitive substring match against the retailer name, date
                    // or order-by name; for example, "ram" matches a retailer named "Ramesh". All
                    // three fields must be non-null for the match to run.
                    if ((mData.getRetailer_name().toLowerCase() ).contains(filterString.toLowerCase()) || (mData.getDate().toLowerCase() ).contains(filterString.toLowerCase())  || (mData.getOrder_by().toLowerCase()).contains(filterString.toLowerCase())) {
                        mList.add(mData);
                    }
                }
                filtered = mList;
            }
            results.values = filtered;
            results.count = filtered.size();

            return results;

        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Swaps in the filtered list and redraws all rows; no per-item change events are sent.
            mFilterListData = (List<RetailerFullFillmentModel>) results.values;
            notifyDataSetChanged();
        }
    }


    /**
     * Looks up each row view once, when the holder is created, so binds only set text and
     * visibility.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView date_tv,retailer_name_tv,po_date_number_value_layout,po_value,po_number,order_by_tv,order_amount_tv,order_id_tv;
        TextView po_date_number_header_layout,po_value_header_layout,po_number_header_layout,po_value_value_layout;

        LinearLayout retailer_ll;

        public MyViewHolder(View itemView) {
            super(itemView);

            date_tv=itemView.findViewById(R.id.date_tv);
            retailer_name_tv=itemView.findViewById(R.id.retailer_name_tv);
            retailer_ll=itemView.findViewById(R.id.retailer_ll);
            po_date_number_header_layout=itemView.findViewById(R.id.po_date_number_header_layout);
            po_date_number_value_layout=itemView.findViewById(R.id.po_date_number_value_layout);
            po_value_header_layout=itemView.findViewById(R.id.po_value_header_layout);
            po_number=itemView.findViewById(R.id.po_number);
            po_value=itemView.findViewById(R.id.po_value);
            po_number_header_layout=itemView.findViewById(R.id.po_number_header_layout);
            order_amount_tv=itemView.findViewById(R.id.order_amount_tv);
            order_id_tv=itemView.findViewById(R.id.order_id_tv);
            order_by_tv=itemView.findViewById(R.id.order_by_tv);
        }
    }



}
