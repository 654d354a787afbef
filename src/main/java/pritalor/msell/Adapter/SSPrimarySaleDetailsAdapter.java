/*
 * RecyclerView adapter that shows one row per product in a primary sale report. Each row holds the
 * product name, the case, piece and weight rates, the case and piece quantities, the weight
 * quantity and the total sale value. String fields that are null or empty are shown blank, so a
 * recycled row never keeps a previous product's text. Tapping a product name opens a dialog that
 * shows the name in its own view.
 */
package pritalor.msell.Adapter;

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

import pritalor.msell.Model.ProductDetail;
import pritalor.msell.R;

public class SSPrimarySaleDetailsAdapter extends RecyclerView.Adapter<SSPrimarySaleDetailsAdapter.ViewHolder> {

    Context mCtx;
    private List<ProductDetail> mListData;

    /**
     * The list is stored by reference. Changes made to it by the caller appear after the caller
     * notifies the adapter.
     */
    public SSPrimarySaleDetailsAdapter(Context context, List<ProductDetail> mListData) {
        this.mCtx = context;
        this.mListData = mListData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching lets the parent's layout params apply
        // while RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ss_primary_sale_report_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        ProductDetail productdetail = mListData.get(position);


        // Every field is set in both branches, so a reused holder never shows values left from
        // another product.
        if (!TextUtils.isEmpty(productdetail.getProductName())) {
            holder.product_name_tv.setText(mListData.get(position).getProductName());
        } else {
            holder.product_name_tv.setText("");
        }

        if (!TextUtils.isEmpty(productdetail.getCase_rate())) {
            holder.case_rate_tv.setText((mListData.get(position).getCase_rate()));
        } else {
            holder.case_rate_tv.setText("");
        }
        if (!TextUtils.isEmpty(productdetail.getRate())) {
            holder.piece_rate_tv.setText((mListData.get(position).getRate()));
        } else {
            holder.piece_rate_tv.setText("");
        }

        if (!TextUtils.isEmpty(productdetail.getWeightRate())) {
            holder.weight_rate_tv.setText((mListData.get(position).getWeightRate()));
        } else {
            holder.weight_rate_tv.setText("");
        }



        if (!TextUtils.isEmpty(String.valueOf(productdetail.getCase_quantity()))) {
            holder.case_qty_tv.setText(String.valueOf((mListData.get(position).getCase_quantity())));
        } else {
            holder.case_qty_tv.setText("");
        }

        if (!TextUtils.isEmpty(String.valueOf(productdetail.getQuantity()))) {
            holder.piece_qty_tv.setText(String.valueOf((mListData.get(position).getQuantity())));
        } else {
            holder.piece_qty_tv.setText("");
        }




        if (!TextUtils.isEmpty(productdetail.getTotalSaleValue())) {
            holder.total_sale_tv.setText((mListData.get(position).getTotalSaleValue()));
        } else {
            holder.total_sale_tv.setText("");
        }



        if (!TextUtils.isEmpty(productdetail.getWeightQty())) {
            holder.weight_qty_tv.setText((mListData.get(position).getWeightQty()));
        } else {
            holder.weight_qty_tv.setText("");
        }



        // The listener reads the list at the position captured when the row was bound. It opens
        // the dialog only when the name is non-null, and a touch outside dismisses it.
        holder.product_name_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String gname = mListData.get(position).getProductName();
                if (mListData.get(position).getProductName() != null) {
                    final Dialog dialog = new Dialog(mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView groupview_tv = ((TextView) dialog.findViewById(R.id.groupview_tv));
                    groupview_tv.setText(gname);
                    ((LinearLayout) dialog.findViewById(R.id.listItemContainer)).setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });



    }

    @Override
    public int getItemCount() {
        // Counts every product in the list passed to the constructor; nothing is filtered out.
        return mListData.size();
    }

    /**
     * Looks up the eight TextViews once per inflated row so that each bind only sets text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView product_name_tv, case_rate_tv, piece_rate_tv,weight_rate_tv, case_qty_tv,piece_qty_tv ,total_sale_tv  ,weight_qty_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            product_name_tv    =   itemView.findViewById(R.id.product_name_tv);
            case_rate_tv       =   itemView.findViewById(R.id.case_rate_tv);
            piece_rate_tv      =   itemView.findViewById(R.id.piece_rate_tv);
            weight_rate_tv     =   itemView.findViewById(R.id.weight_rate_tv);
            case_qty_tv        =   itemView.findViewById(R.id.case_qty_tv);
            piece_qty_tv       =   itemView.findViewById(R.id.piece_qty_tv);
            total_sale_tv      =   itemView.findViewById(R.id.total_sale_tv);
            weight_qty_tv      =   itemView.findViewById(R.id.weight_qty_tv);


        }



    }
}
