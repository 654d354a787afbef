/*
 * Binds each ProductiveCallDetailsModel from the activity's list to a row showing retailer name,
 * address, category, last visit, last sale value, last visitor and phone number. The retailer name
 * field holds the name and the phone number separated by a newline: binding splits it for display,
 * and tapping the number splits it again to open the dialer. Tapping the name, the address or the
 * visitor opens a dialog showing that field's full, unsplit text.
 */
package pritalor.msell.OverallRankingData;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import pritalor.msell.R;

public class NonProductiveCallDetailsAdapter extends RecyclerView.Adapter<NonProductiveCallDetailsAdapter.MyViewHolder>{
    Context context;
    ArrayList<ProductiveCallDetailsModel> arrModel;
    /**
     * Scratch fields shared by every bind and by the dial tap; they hold the parts of whichever
     * row was bound or tapped last.
     */
    String mNo="",mName="";

    /**
     * Keeps a reference to the caller's list, so getItemCount and the rows follow that list as the
     * activity appends to it.
     */
    public NonProductiveCallDetailsAdapter(Context context, ArrayList<ProductiveCallDetailsModel> arrModel) {
        this.context = context;
        this.arrModel = arrModel;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.productive_call_details_adapter,parent,false);
        MyViewHolder myViewHolder = new MyViewHolder(v);

        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        DecimalFormat df = new DecimalFormat("#.##");
        final ProductiveCallDetailsModel model = arrModel.get(position);
        // the retailer name holds the name and the mobile number on separate lines
        String[] array=model.getRetailerName().split("\n");
        // mNo is cleared first so that a row without a number does not show the number of the row
        // bound before it.
        mNo="";
        // Only indexes 0 and 1 are read: "Shop A\n98765" gives mName "Shop A" and mNo "98765".
        // With no newline, array[1] throws after mName is already set, the exception is printed,
        // and the phone field stays empty.
        try {
            for(int j=0;j<array.length;j++)
            {
                mName=array[0];
                mNo=array[1];
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        holder.retailerName.setText(mName);
        holder.address.setText(model.getAddress());
        holder.retailerCategory.setText(model.getRetailerCategory());
        holder.lastVisit.setText(model.getLastVisit());
        holder.lastSaleValue.setText(model.getLastSaleValue());
        holder.lastVisitedBy.setText(model.getLastVisitedBy());
        holder.mobile_no.setText(mNo);

        // On tap the number is split again from this row's model rather than read from mNo, which
        // by then may hold another row's value.
        holder.mobile_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String[] array=model.getRetailerName().split("\n");
                    mName=array[0];
                    mNo=array[1];
                    String number=mNo;
                    // ACTION_DIAL opens the dialer with the number filled in and needs no call
                    // permission; a name without a newline throws on array[1], and the tap then
                    // does nothing.
                    Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+number));
                    context.startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        // Shows the full retailer name, including the number after the newline, in a dialog that
        // closes on an outside tap.
        holder.retailerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (arrModel.get(position).getRetailerName() != null) {
                    Dialog mDialog = new Dialog(context);
                    mDialog.setCanceledOnTouchOutside(true);
                    mDialog.setContentView(R.layout.layout_text23);
                    TextView achievedQty = mDialog.findViewById(R.id.groupview_tv);
                    achievedQty.setText(arrModel.get(position).getRetailerName());
                    LinearLayout listItemContainer = mDialog.findViewById(R.id.listItemContainer);
                    listItemContainer.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
                    mDialog.show();
                }
            }
        });

        // Same dialog as for the name, showing the full address.
        holder.address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (arrModel.get(position).getAddress() != null) {
                    Dialog mDialog = new Dialog(context);
                    mDialog.setCanceledOnTouchOutside(true);
                    mDialog.setContentView(R.layout.layout_text23);
                    TextView achievedQty = mDialog.findViewById(R.id.groupview_tv);
                    achievedQty.setText(arrModel.get(position).getAddress());
                    LinearLayout listItemContainer = mDialog.findViewById(R.id.listItemContainer);
                    listItemContainer.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
                    mDialog.show();
                }
            }
        });

        // Same dialog, showing the full last-visited-by text.
        holder.lastVisitedBy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (arrModel.get(position).getLastVisitedBy() != null) {
                    Dialog mDialog = new Dialog(context);
                    mDialog.setCanceledOnTouchOutside(true);
                    mDialog.setContentView(R.layout.layout_text23);
                    TextView achievedQty = mDialog.findViewById(R.id.groupview_tv);
                    achievedQty.setText(arrModel.get(position).getLastVisitedBy());
                    LinearLayout listItemContainer = mDialog.findViewById(R.id.listItemContainer);
                    listItemContainer.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
                    mDialog.show();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts the shared list, so it includes rows appended after this adapter was created.
        return arrModel.size();
    }

    /**
     * Holds the seven text views of one row; the phone number goes into the view with id
     * report1_name.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView retailerName,address,retailerCategory,lastVisit,lastSaleValue,lastVisitedBy,mobile_no;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            retailerName = itemView.findViewById(R.id.retailer_name_tv);
            address = itemView.findViewById(R.id.address_tv);
            retailerCategory = itemView.findViewById(R.id.retailer_category);
            lastVisit = itemView.findViewById(R.id.last_visit_tv);
            lastSaleValue = itemView.findViewById(R.id.l_sale_value);
            lastVisitedBy = itemView.findViewById(R.id.l_visited_by);
            mobile_no = itemView.findViewById(R.id.report1_name);

        }
    }
}
