/*
 * Recycler adapter listing a super stockist's dealer fulfillment records, one row per record
 * showing its date and dealer name. Tapping a row opens SSDealerFullfillmentDetailsActivity with
 * that record's item list, dealer, order and date. It also passes along the date range and
 * stockist id given to the constructor, so the details screen keeps the same filter.
 */
package pritalor.msell.superstockist;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.fullfillment.RetailerFullFillmentModel;

public class SSDealerFullFillMentAdapter extends RecyclerView.Adapter<SSDealerFullFillMentAdapter.MyViewHolder> {
    ArrayList<RetailerFullFillmentModel> mUserRankingListArrayList;
    Context mCtx;
    private int resource;
/**
 * The date range and ss_id are set once in the constructor and passed unchanged to every details
 * screen opened from this list.
 */
String user_id="",from_date="",to_date="",ss_id="";
    public SSDealerFullFillMentAdapter(@NonNull Context context,ArrayList<RetailerFullFillmentModel> fullFillmentModelArrayList, String from_date, String to_date, String ss_id) {
       // The list is stored as passed, not copied, so the row count tracks that same list object.
       this.mUserRankingListArrayList=fullFillmentModelArrayList;
       this.mCtx=context;
        this.from_date=from_date;
        this.to_date=to_date;
        this.ss_id=ss_id;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.retailer_fullfillment_list, parent, false);
        MyViewHolder evh = new MyViewHolder(v);
        return evh;
    }




    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Final so the click listener captures this row's model rather than reading by position
        // when clicked.
        final  RetailerFullFillmentModel retailerFullFillmentModel= mUserRankingListArrayList.get(position);

        holder.date_tv.setText(retailerFullFillmentModel.getDate());
        holder.retailer_name_tv.setText(retailerFullFillmentModel.getDealer_name());
        holder.retailer_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the activity through the constructor's context, not the row view's
                // context.
                Intent intent=new Intent(mCtx,SSDealerFullfillmentDetailsActivity.class);
                intent.putExtra("fullfillment_details",retailerFullFillmentModel.getFullfillmentModelArrayList());
                intent.putExtra("dealer_id",retailerFullFillmentModel.getDealer_id());
                intent.putExtra("dealer_name",retailerFullFillmentModel.getDealer_name());
                intent.putExtra("order_id",retailerFullFillmentModel.getOrder_id());
                intent.putExtra("date",retailerFullFillmentModel.getDate());
                intent.putExtra("from_date",from_date);
                intent.putExtra("to_date",to_date);
                intent.putExtra("ss_id",ss_id);
                mCtx.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return mUserRankingListArrayList.size();
    }

    /**
     * Holds the row's date and name views and the layout that takes the tap.
     */
    class MyViewHolder extends  RecyclerView.ViewHolder
    {
        LinearLayout retailer_ll;
        TextView date_tv,retailer_name_tv;

        public MyViewHolder(View itemView) {
            super(itemView);
            date_tv=(TextView)itemView.findViewById(R.id.date_tv);
            retailer_name_tv=(TextView)itemView.findViewById(R.id.retailer_name_tv);
            retailer_ll=(LinearLayout)itemView.findViewById(R.id.retailer_ll);

        }
    }
}
