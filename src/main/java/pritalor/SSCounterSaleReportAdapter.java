/*
 * Shows counter-sale report rows in a RecyclerView, one inflated ss_counter_sale_report row per
 * SSCounterSaleReportModel. onBindViewHolder fills six text fields, using empty text when a value
 * is null or empty, and attaches listeners. Tapping any of those six fields opens a dialog built
 * from layout_text23 that repeats that field's value. Tapping the row container opens
 * SSCounterSaleReportProductWise with the row's order id. The list passed to the constructor is
 * kept by reference and read on every bind and every click.
 */
package pritalor;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pritalor.msell.R;

public class SSCounterSaleReportAdapter extends RecyclerView.Adapter<SSCounterSaleReportAdapter.ViewHolder> {

    /**
     * Used to build each dialog, read the white colour and start the product-wise activity.
     */
    Context context;
    private List<SSCounterSaleReportModel> mListData;
    /**
     * Holds only the item most recently bound; the click listeners do not use it and read
     * mListData instead.
     */
    SSCounterSaleReportModel model;

    public SSCounterSaleReportAdapter(Context context, List<SSCounterSaleReportModel> mListData) {
        this.context = context;
        this.mListData = mListData;
    }

    @Override
    public SSCounterSaleReportAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ss_counter_sale_report, viewGroup, false);
        SSCounterSaleReportAdapter.ViewHolder viewHolder = new SSCounterSaleReportAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SSCounterSaleReportAdapter.ViewHolder holder, final int position) {

        // Kept in the model field so the checks below read one item; the setText calls fetch the
        // same item again from mListData by position.
        model = mListData.get(position);

        // TextUtils.isEmpty is true for both null and "", so either case clears the view. Clearing
        // matters because a recycled holder would otherwise keep the text from its previous row.
        if (!TextUtils.isEmpty(model.getDate())) {
            holder.date_tv.setText(mListData.get(position).getDate());
        } else {
            holder.date_tv.setText("");
        }

        if (!TextUtils.isEmpty(model.getDealer_name())) {
            holder.ss_name_tv.setText(mListData.get(position).getDealer_name());
        } else {
            holder.ss_name_tv.setText("");
        }

        if (!TextUtils.isEmpty(model.getCase_quantity())) {
            holder.case_qty_tv.setText(mListData.get(position).getCase_quantity());
        } else {
            holder.case_qty_tv.setText("");
        }

        if (!TextUtils.isEmpty(model.getPiece_qunatity())) {
            holder.piece_qty_tv.setText(mListData.get(position).getPiece_qunatity());
        } else {
            holder.piece_qty_tv.setText("");
        }
        if (!TextUtils.isEmpty(model.getWeight_qty())) {
            holder.weight_qty_tv.setText(mListData.get(position).getWeight_qty());
        } else {
            holder.weight_qty_tv.setText("");
        }

        if (!TextUtils.isEmpty(model.getTotal_value())) {
            holder.total_sale_tv.setText(mListData.get(position).getTotal_value());
        } else {
            holder.total_sale_tv.setText("");
        }

        // Each listener captures the position passed to this bind and reads mListData at that
        // index when tapped, so it shows the list's contents at click time rather than the text on
        // screen.
        holder.date_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only null is checked here, so an empty string still opens a dialog with empty
                // text, even though the cell shows nothing.
                if ((mListData.get(position).getDate() != null)) {
                    final Dialog dialog = new Dialog(context);
                    // Lets a tap outside the dialog dismiss it; no other dismiss call is made in
                    // this code.
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView groupview_tv = (TextView) dialog.findViewById(R.id.groupview_tv);
                    groupview_tv.setText((mListData.get(position).getDate()));
                    LinearLayout listItemContainer = (LinearLayout) dialog.findViewById(R.id.listItemContainer);
                    // The background is set from the colour resource each time the dialog opens.
                    listItemContainer.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });

        // Same dialog pattern as the date cell, showing the weight value.
        holder.weight_qty_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((mListData.get(position).getWeight_qty() != null)) {
                    final Dialog dialog = new Dialog(context);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView groupview_tv = (TextView) dialog.findViewById(R.id.groupview_tv);
                    groupview_tv.setText((mListData.get(position).getWeight_qty()));
                    LinearLayout listItemContainer = (LinearLayout) dialog.findViewById(R.id.listItemContainer);
                    listItemContainer.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });

        // Same pattern for the case quantity.
        holder.case_qty_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((mListData.get(position).getCase_quantity() != null)) {
                    final Dialog dialog = new Dialog(context);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView groupview_tv = (TextView) dialog.findViewById(R.id.groupview_tv);
                    groupview_tv.setText((mListData.get(position).getCase_quantity()));
                    LinearLayout listItemContainer = (LinearLayout) dialog.findViewById(R.id.listItemContainer);
                    listItemContainer.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });
        // Same pattern for the piece quantity, read through getPiece_qunatity.
        holder.piece_qty_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((mListData.get(position).getPiece_qunatity() != null)) {
                    final Dialog dialog = new Dialog(context);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView groupview_tv = (TextView) dialog.findViewById(R.id.groupview_tv);
                    groupview_tv.setText((mListData.get(position).getPiece_qunatity()));
                    LinearLayout listItemContainer = (LinearLayout) dialog.findViewById(R.id.listItemContainer);
                    listItemContainer.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });

        // Same pattern for the total value.
        holder.total_sale_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((mListData.get(position).getTotal_value() != null)) {
                    final Dialog dialog = new Dialog(context);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView groupview_tv = (TextView) dialog.findViewById(R.id.groupview_tv);
                    groupview_tv.setText((mListData.get(position).getTotal_value()));
                    LinearLayout listItemContainer = (LinearLayout) dialog.findViewById(R.id.listItemContainer);
                    listItemContainer.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });
        // Same pattern for the dealer name shown in ss_name_tv.
        holder.ss_name_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((mListData.get(position).getDealer_name() != null)) {
                    final Dialog dialog = new Dialog(context);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView groupview_tv = (TextView) dialog.findViewById(R.id.groupview_tv);
                    groupview_tv.setText((mListData.get(position).getDealer_name()));
                    LinearLayout listItemContainer = (LinearLayout) dialog.findViewById(R.id.listItemContainer);
                    listItemContainer.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });

        // A tap on the row container, outside the text cells that have their own listeners, opens
        // the product-wise report. The order id goes in the "order_id" extra, and a null id is
        // passed as a null extra.
        holder.main_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(context,SSCounterSaleReportProductWise.class);
                intent.putExtra("order_id",mListData.get(position).getOrder_id());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count follows the list size at the moment RecyclerView asks for it.
        return mListData.size();
    }

    /**
     * Looks up the six text views and the row container once, when the row is inflated, so binding
     * reuses them instead of searching the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView date_tv,ss_name_tv,weight_qty_tv,case_qty_tv,piece_qty_tv,total_sale_tv;
        LinearLayout main_ll;


        public ViewHolder(View itemView) {
            super(itemView);
            date_tv = (TextView) itemView.findViewById(R.id.date_tv);
            ss_name_tv = (TextView) itemView.findViewById(R.id.ss_name_tv);
            weight_qty_tv = (TextView) itemView.findViewById(R.id.weight_qty_tv);
            case_qty_tv = (TextView) itemView.findViewById(R.id.case_qty_tv);
            piece_qty_tv = (TextView) itemView.findViewById(R.id.piece_qty_tv);
            total_sale_tv = (TextView) itemView.findViewById(R.id.total_sale_tv);
            // No cast is needed here because findViewById is generic and infers LinearLayout from
            // the field type.
            main_ll = itemView.findViewById(R.id.main_ll);
        }
    }

}
