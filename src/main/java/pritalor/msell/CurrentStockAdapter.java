/*
 * Shows rows of current stock (dealer, product, quantity, rate, stock) in a RecyclerView, and a
 * tap on any cell opens a small dialog with that cell's full text. onCreateViewHolder inflates one
 * row layout and the ViewHolder finds its five text views. onBindViewHolder then fills those views
 * from mListData and attaches the click listeners. The list handed to the constructor is kept by
 * reference, not copied, and both getItemCount and every listener read it at the time they are
 * called.
 */
package pritalor.msell;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CurrentStockAdapter extends RecyclerView.Adapter<CurrentStockAdapter.ViewHolder> {

    /**
     * Dialogs opened from row taps are built on this context, and colours are read from its
     * resources, so it needs to be a context that can show a window, such as the hosting Activity.
     */
    Context mCtx;
    ArrayList<CurrentStockModel>dailyReportingModel;
    /**
     * Points at the same list object as dailyReportingModel. Binding and the item count both read
     * it, so later changes the caller makes to that list show up after a notify call.
     */
    private List<CurrentStockModel> mListData;

    public CurrentStockAdapter(Context mCtx, ArrayList<CurrentStockModel>dailyReportingModel){

        this.mCtx=mCtx;
        this.dailyReportingModel=dailyReportingModel;
        this.mListData=dailyReportingModel;
    }
    @Override
    public CurrentStockAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params but
        // leaves RecyclerView to add the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.current_stock_adapter1, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView delaer,tv_ss,product,quantity,rate,stock;
        LinearLayout linearLayout_primarySales;

        public ViewHolder(View itemView) {
            super(itemView);

            // Each holder looks up its text views once, so binding reuses them instead of
            // searching the row for every position.
            this.delaer = (TextView) itemView.findViewById(R.id.dealer_tv);
            this.product = (TextView) itemView.findViewById(R.id.product_tv);
            this.quantity = (TextView) itemView.findViewById(R.id.quantity_tv);
            this.rate = (TextView) itemView.findViewById(R.id.rate_tv);
            this.stock = (TextView) itemView.findViewById(R.id.stock_tv);


        }
    }
    @Override
    public void onBindViewHolder(final CurrentStockAdapter.ViewHolder holder, final int position) {
        final CurrentStockModel model = mListData.get(position);

        // Every field is set to either its value or an empty string, because holders are recycled.
        // Without the else, a row whose dealer is null would keep the dealer name of the row last
        // bound to this holder.
        if (model.getDealer_name() != null && !model.getDealer_name().isEmpty()) {
            holder.delaer.setText(model.getDealer_name());
        }else {
            holder.delaer.setText("");

        }
        if (model.getPro_name() != null && !model.getPro_name().isEmpty()) {
            holder.product.setText(model.getPro_name());
        }else {
            holder.product.setText("");

        }
        if (model.getQuantity() != null && !model.getQuantity().isEmpty()) {
            holder.quantity.setText(model.getQuantity());
        }else {
            holder.quantity.setText("");

        }
        if (model.getRate() != null && !model.getRate().isEmpty()) {
            holder.rate.setText(model.getRate());
        }else {
            holder.rate.setText("");

        }
        if (model.getStock() != null && !model.getStock().isEmpty()) {
            holder.stock.setText(model.getStock());
        }else {
            holder.stock.setText("");

        }
      // A new listener is set on each bind, so a recycled view opens the row it now shows. At
      // click time it reads the list again using the position captured here. A null value opens
      // nothing, while an empty string still opens a dialog with blank text.
      holder.delaer.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              if (mListData.get(position).getDealer_name() != null){
                  Dialog dialog = new Dialog(mCtx);
                  dialog.setCanceledOnTouchOutside(true);
                  dialog.setContentView(R.layout.layout_text23);

                  TextView tv = (TextView) dialog.findViewById(R.id.groupview_tv);


                  tv.setText(mListData.get(position).getDealer_name());

                  LinearLayout layout = (LinearLayout) dialog.findViewById(R.id.listItemContainer);
                  // The dialog's container is painted white from the context's colour resource.
                  layout.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));

                  dialog.show();
              }
          }
      });
        // Same dialog as the dealer cell, here showing the full product name.
        holder.product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListData.get(position).getPro_name() != null){
                    Dialog dialog = new Dialog(mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);

                    TextView tv = (TextView) dialog.findViewById(R.id.groupview_tv);


                    tv.setText(mListData.get(position).getPro_name());

                    LinearLayout layout = (LinearLayout) dialog.findViewById(R.id.listItemContainer);
                    layout.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));

                    dialog.show();
                }
            }
        });
        // Quantity, rate and stock below repeat the same tap-to-dialog steps, each for its own
        // value.
        holder.quantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListData.get(position).getQuantity() != null){
                    Dialog dialog = new Dialog(mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);

                    TextView tv = (TextView) dialog.findViewById(R.id.groupview_tv);


                    tv.setText(mListData.get(position).getQuantity());

                    LinearLayout layout = (LinearLayout) dialog.findViewById(R.id.listItemContainer);
                    layout.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));

                    dialog.show();
                }
            }
        });
        holder.rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListData.get(position).getRate() != null){
                    Dialog dialog = new Dialog(mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);

                    TextView tv = (TextView) dialog.findViewById(R.id.groupview_tv);


                    tv.setText(mListData.get(position).getRate());

                    LinearLayout layout = (LinearLayout) dialog.findViewById(R.id.listItemContainer);
                    layout.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));

                    dialog.show();
                }
            }
        });
        holder.stock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListData.get(position).getStock() != null){
                    Dialog dialog = new Dialog(mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);

                    TextView tv = (TextView) dialog.findViewById(R.id.groupview_tv);


                    tv.setText(mListData.get(position).getStock());

                    LinearLayout layout = (LinearLayout) dialog.findViewById(R.id.listItemContainer);
                    layout.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));

                    dialog.show();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Size of the shared list. It must match what onBindViewHolder indexes, since
        // get(position) throws for an index past the end.
        return mListData.size();
    }
}
