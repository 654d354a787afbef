/*
 * Binds a list of primary sale report records to RecyclerView rows, each showing a date, dealer
 * name, user name, order id and total sale value. Tapping any of those five text cells opens a
 * small dialog that shows that cell's value on a white background. Tapping the row container
 * starts the SSPrimarySaleReportDetails screen and passes it the record's product details. The
 * list passed to the constructor is kept by reference. Each click handler reads from it again when
 * tapped, at the position captured when the row was bound.
 */
package pritalor.msell.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pritalor.msell.Model.SSPrimarySalesReportModel;
import pritalor.msell.R;
import pritalor.msell.juniorReport.SSPrimarySaleReportDetails;

public class SSPrimarySaleReportAdapter extends RecyclerView.Adapter<SSPrimarySaleReportAdapter.ViewHolder> {


    /**
     * Used to build the dialogs, look up colour resources and start the details activity.
     */
    Context context;
    /**
     * Replaced on every call to onBindViewHolder, so it holds the most recently bound record
     * rather than the record of any particular row.
     */
    SSPrimarySalesReportModel model;
    String code = "WEIGHT_ASSIGN";
    String url_code = "";
    /**
     * Backing list: its size sets the row count, and the element at a row's position supplies both
     * the displayed text and the values used by the dialogs and the details intent.
     */
    private List<SSPrimarySalesReportModel> mListData;


    public SSPrimarySaleReportAdapter(Context context, List<SSPrimarySalesReportModel> mListData) {
        this.context = context;
        this.mListData = mListData;
    }

    @NonNull
    @Override
    public SSPrimarySaleReportAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row's layout params resolve against
        // the RecyclerView while the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.ss_primary_sale_report, parent, false);
        SSPrimarySaleReportAdapter.ViewHolder viewHolder = new SSPrimarySaleReportAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SSPrimarySaleReportAdapter.ViewHolder holder, final int position) {
        model = mListData.get(position);

        // Both branches set the cell to the getter's value, so an empty or null field leaves the
        // cell blank.
        if (!TextUtils.isEmpty(model.getDate())) {
            holder.date_tv.setText(mListData.get(position).getDate());
        } else {
            holder.date_tv.setText(mListData.get(position).getDate());
        }

        if (!TextUtils.isEmpty(model.getDealerName())) {
            holder.ss_name_tv.setText(mListData.get(position).getDealerName());
        } else {
            holder.ss_name_tv.setText(mListData.get(position).getDealerName());
        }

        if (!TextUtils.isEmpty(model.getUserName())) {
            holder.user_name_tv.setText(mListData.get(position).getUserName());
        } else {
            holder.user_name_tv.setText(mListData.get(position).getUserName());
        }
        if (!TextUtils.isEmpty(model.getOrderId())) {
            holder.order_id_tv.setText(mListData.get(position).getOrderId());
        } else {
            holder.order_id_tv.setText(mListData.get(position).getOrderId());
        }
        if (!TextUtils.isEmpty(model.getTotalSaleValue())) {
            holder.total_sale_tv.setText(mListData.get(position).getTotalSaleValue());
        } else {
            holder.total_sale_tv.setText(mListData.get(position).getTotalSaleValue());
        }

        // The five cell listeners and the row listener are attached again on every bind, replacing
        // the ones from the row's previous binding. Each captures the bind-time position, so a tap
        // reads whatever record sits at that index of the list at the moment of the tap.
        holder.date_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a null value stops the dialog from opening; an empty string still opens one
                // with blank text.
                if (mListData.get(position).getDate() != null) {
                    // A new dialog is built for every tap, and a touch outside it dismisses it.
                    // The same steps repeat in the four listeners below, with only the getter
                    // changed.
                    final Dialog dialog = new Dialog(context);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView groupview_tv = dialog.findViewById(R.id.groupview_tv);
                    groupview_tv.setText(mListData.get(position).getDate());
                    LinearLayout listItemContainer = dialog.findViewById(R.id.listItemContainer);
                    // The dialog's item container is painted with the WHITE colour resource, so
                    // the popup text sits on a plain white panel.
                    listItemContainer.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });


        holder.ss_name_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListData.get(position).getDealerName() != null) {
                    final Dialog dialog = new Dialog(context);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView groupview_tv = dialog.findViewById(R.id.groupview_tv);
                    groupview_tv.setText(mListData.get(position).getDealerName());
                    LinearLayout listItemContainer = dialog.findViewById(R.id.listItemContainer);
                    listItemContainer.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });

        holder.user_name_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListData.get(position).getUserName() != null) {
                    final Dialog dialog = new Dialog(context);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView groupview_tv = dialog.findViewById(R.id.groupview_tv);
                    groupview_tv.setText(mListData.get(position).getUserName());
                    LinearLayout listItemContainer = dialog.findViewById(R.id.listItemContainer);
                    listItemContainer.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });
        holder.order_id_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListData.get(position).getOrderId() != null) {
                    final Dialog dialog = new Dialog(context);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView groupview_tv = dialog.findViewById(R.id.groupview_tv);
                    groupview_tv.setText(mListData.get(position).getOrderId());
                    LinearLayout listItemContainer = dialog.findViewById(R.id.listItemContainer);
                    listItemContainer.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });

        holder.total_sale_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListData.get(position).getTotalSaleValue() != null) {
                    final Dialog dialog = new Dialog(context);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView groupview_tv = dialog.findViewById(R.id.groupview_tv);
                    groupview_tv.setText(mListData.get(position).getTotalSaleValue());
                    LinearLayout listItemContainer = dialog.findViewById(R.id.listItemContainer);
                    listItemContainer.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });

        holder.main_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SSPrimarySaleReportDetails.class);
                // The cast requires getProductDetails to return an ArrayList whose elements are
                // Parcelable; otherwise it throws ClassCastException when tapped. The list travels
                // in the intent under the key "data".
                intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) mListData.get(position).getProductDetails());
                context.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        // The row count follows the backing list's size directly, so list changes show only after
        // the adapter is notified.
        return mListData.size();
    }

    /**
     * Looks up the row's views once when the row is inflated, so binding does not search the view
     * tree again each time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout main_ll;
        TextView date_tv, ss_name_tv, user_name_tv, order_id_tv, total_sale_tv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            date_tv = itemView.findViewById(R.id.date_tv);
            ss_name_tv = itemView.findViewById(R.id.ss_name_tv);
            user_name_tv = itemView.findViewById(R.id.user_name_tv);
            order_id_tv = itemView.findViewById(R.id.order_id_tv);
            total_sale_tv = itemView.findViewById(R.id.total_sale_tv);
            main_ll = itemView.findViewById(R.id.main_ll);
        }
    }
}
