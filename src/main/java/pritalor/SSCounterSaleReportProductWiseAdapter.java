/*
 * Binds each SSCounterSaleReportProductWiseModel to one row with five text cells: product name,
 * weight, case quantity, piece quantity and sale value. The adapter stores the list reference it
 * is given, so getItemCount and every bind read whatever that list holds at the time. Each bind
 * writes all five cells and attaches a new click listener to each cell, and a tap opens a small
 * dialog with that cell's full value.
 */
package pritalor;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pritalor.msell.R;

public class SSCounterSaleReportProductWiseAdapter extends RecyclerView.Adapter<SSCounterSaleReportProductWiseAdapter.ViewHolder> {
    /**
     * Overwritten on every bind with the row being bound, so it only reflects the latest
     * onBindViewHolder call and is not per-row state.
     */
    SSCounterSaleReportProductWiseModel model;
    Context context;
    private List<SSCounterSaleReportProductWiseModel> mListData;

    /**
     * The context is kept for building dialogs and reading colours in the click listeners; the
     * list is stored as given, so the caller must pass a non-null list.
     */
    public SSCounterSaleReportProductWiseAdapter(Context ctx, List<SSCounterSaleReportProductWiseModel> listDataValue) {
        this.context = ctx;
        mListData = listDataValue;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = mInflater.inflate(R.layout.ss_counter_sale_report_product_wise, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        model = mListData.get(position);

        // TextUtils.isEmpty treats null and "" alike, and the else branch clears the cell so a
        // recycled row never keeps text from the row it showed before.
        if (!TextUtils.isEmpty(model.getProduct_name())) {
            holder.product_name_tv.setText(mListData.get(position).getProduct_name());
        } else {
            holder.product_name_tv.setText("");
        }

        if (!TextUtils.isEmpty(model.getWeight_quantity())) {
            holder.weight_qty_tv.setText(mListData.get(position).getWeight_quantity());
        } else {
            holder.weight_qty_tv.setText("");
        }

        if (!TextUtils.isEmpty(model.getCase_quantity())) {
            holder.case_qty_tv.setText(mListData.get(position).getCase_quantity());
        } else {
            holder.case_qty_tv.setText("");
        }

        if (!TextUtils.isEmpty(model.getPiece_quantity())) {
            holder.piece_qty_tv.setText(mListData.get(position).getPiece_quantity());
        } else {
            holder.piece_qty_tv.setText("");
        }

        if (!TextUtils.isEmpty(model.getSale_value())) {
            holder.total_sale_tv.setText(mListData.get(position).getSale_value());
        } else {
            holder.total_sale_tv.setText("");
        }

        // Each cell opens a dialog showing its full value
        holder.product_name_tv.setOnClickListener(new View.OnClickListener() {
            // The listener reads the row at the position captured at bind time, and every bind
            // replaces it, so a recycled view carries the listener of its latest position.
            @Override
            public void onClick(View v) {
                // Only null is excluded here, not the empty string, so a row whose name came back
                // as JSON null (stored as "") still opens a dialog with blank text.
                if (mListData.get(position).getProduct_name() != null) {
                    final Dialog dialog = new Dialog(context);
                    // Tapping outside closes the dialog; no other close control is set here.
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView groupview_tv = (TextView) dialog.findViewById(R.id.groupview_tv);
                    groupview_tv.setText(mListData.get(position).getProduct_name());
                    LinearLayout parent_view = (LinearLayout) dialog.findViewById(R.id.listItemContainer);
                    // The container behind the text is painted with the white colour resource each
                    // time a dialog opens.
                    parent_view.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });
        holder.weight_qty_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As in the name cell, only null is filtered; the report screen stores a string in
                // every field it sets, so a tap on any shown row opens a dialog.
                if (mListData.get(position).getWeight_quantity() != null) {
                    final Dialog dialog = new Dialog(context);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView groupview_tv = (TextView) dialog.findViewById(R.id.groupview_tv);
                    groupview_tv.setText(mListData.get(position).getWeight_quantity());
                    LinearLayout parent_view = (LinearLayout) dialog.findViewById(R.id.listItemContainer);
                    parent_view.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });
        holder.case_qty_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Case quantity follows the same null-only check and dialog layout as the other
                // cells.
                if (mListData.get(position).getCase_quantity() != null) {
                    final Dialog dialog = new Dialog(context);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView groupview_tv = (TextView) dialog.findViewById(R.id.groupview_tv);
                    groupview_tv.setText(mListData.get(position).getCase_quantity());
                    LinearLayout parent_view = (LinearLayout) dialog.findViewById(R.id.listItemContainer);
                    parent_view.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });

        holder.piece_qty_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Piece quantity uses the same null-only check and dialog layout.
                if (mListData.get(position).getPiece_quantity() != null) {
                    final Dialog dialog = new Dialog(context);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView groupview_tv = (TextView) dialog.findViewById(R.id.groupview_tv);
                    groupview_tv.setText(mListData.get(position).getPiece_quantity());
                    LinearLayout parent_view = (LinearLayout) dialog.findViewById(R.id.listItemContainer);
                    parent_view.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });

        holder.total_sale_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sale value dialog shows the raw text from the server, with no number
                // formatting.
                if (mListData.get(position).getSale_value() != null) {
                    final Dialog dialog = new Dialog(context);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView groupview_tv = (TextView) dialog.findViewById(R.id.groupview_tv);
                    groupview_tv.setText(mListData.get(position).getSale_value());
                    LinearLayout parent_view = (LinearLayout) dialog.findViewById(R.id.listItemContainer);
                    parent_view.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the list held by reference, so rows added after construction show up only after a
        // notify call.
        return mListData.size();
    }

    /**
     * Looks up the row's views once per inflated view, so later binds reuse them instead of
     * searching the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView product_name_tv;
        TextView case_qty_tv;
        TextView piece_qty_tv;
        TextView weight_qty_tv;
        TextView total_sale_tv;
        LinearLayout main_ll;

        public ViewHolder(View itemView) {
            super(itemView);
            product_name_tv = itemView.findViewById(R.id.product_name_tv);
            case_qty_tv = itemView.findViewById(R.id.case_qty_tv);
            piece_qty_tv = itemView.findViewById(R.id.piece_qty_tv);
            weight_qty_tv = itemView.findViewById(R.id.weight_qty_tv);
            // The sale value cell is found by the id sale_value_tv even though the field is named
            // total_sale_tv.
            total_sale_tv = itemView.findViewById(R.id.sale_value_tv);
            main_ll = itemView.findViewById(R.id.main_ll);
        }
    }
}
