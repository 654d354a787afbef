/*
 * Binds each product detail to a row showing order id, product name, fulfilled quantity, total
 * sale value and quantity. When status is "DealerFullFillment" (ignoring case), the row also shows
 * an order case quantity and a fulfilled case quantity. Tapping the product name opens a small
 * dialog holding just the name. getProductImage reads an image value from the local database into
 * the shared field product_image, using the db that onBindViewHolder assigns, so it needs at least
 * one bind to have run first.
 */
package pritalor.msell.FullFillmentReport;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;

public class FullFillmentProductDetailsAdapter extends RecyclerView.Adapter<FullFillmentProductDetailsAdapter.ViewHolder> {
    Context mCtx;
    private List<FullFillMentProductDetail> mListData;
    /**
     * Created anew on every bind; getProductImage depends on it being set.
     */
    DataBaseManipulate db;
    /**
     * Output of getProductImage, reset to "" at the start of each call.
     */
    String product_image = "";
    String status = "";

    public FullFillmentProductDetailsAdapter(Context mCtx, List<FullFillMentProductDetail> noteListData, String status) {
        this.mCtx = mCtx;
        this.mListData = noteListData;
        this.status = status;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.full_fillment_product_details_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final FullFillMentProductDetail marketReportOneModel = mListData.get(position);
        db = new DataBaseManipulate(mCtx);

        // Rows are recycled, so both branches set the case columns' visibility explicitly. GONE
        // also removes their space from the layout. Without the else branch, a reused row could
        // keep showing dealer columns.
        if (!status.isEmpty() && status.equalsIgnoreCase("DealerFullFillment")) {
            holder.header_order_case_qty.setVisibility(View.VISIBLE);
            holder.order_case_qty.setVisibility(View.VISIBLE);
            // Null or empty case values are written as "" so a recycled row never keeps the
            // previous product's text.
            if (marketReportOneModel.getProduct_case_qty() != null && !marketReportOneModel.getProduct_case_qty().isEmpty()) {
                holder.order_case_qty.setText(marketReportOneModel.getProduct_case_qty());
            } else {
                holder.order_case_qty.setText("");
            }

            if (marketReportOneModel.getProduct_case_fullfillment_qty() != null && !marketReportOneModel.getProduct_case_fullfillment_qty().isEmpty()) {
                holder.fullfillment_case_qty.setText(marketReportOneModel.getProduct_case_fullfillment_qty());
            } else {
                holder.fullfillment_case_qty.setText("");
            }

        } else {
            holder.order_case_qty.setVisibility(View.GONE);
            holder.header_order_case_qty.setVisibility(View.GONE);
        }

        holder.order_id_tv.setText(marketReportOneModel.getOrder_id());

        if (marketReportOneModel.getProductName() != null && !marketReportOneModel.getProductName().isEmpty()) {
            holder.product_name_tv.setText(marketReportOneModel.getProductName());
        } else {
            holder.product_name_tv.setText("");
        }

        // Unlike the product name, which falls back to blank, missing numeric fields fall back to
        // "0".
        if (marketReportOneModel.getProduct_fullfillment_qty() != null && !marketReportOneModel.getProduct_fullfillment_qty().isEmpty()) {
            holder.fullfillment_qty_tv.setText(marketReportOneModel.getProduct_fullfillment_qty());
        } else {
            holder.fullfillment_qty_tv.setText("0");
        }

        // The sale value is not a String, so its string form is both tested for emptiness and
        // displayed.
        if (marketReportOneModel.getTotalSaleValue() != null && !marketReportOneModel.getTotalSaleValue().toString().isEmpty()) {
            holder.total_sale_value_tv.setText(marketReportOneModel.getTotalSaleValue().toString());
        } else {
            holder.total_sale_value_tv.setText("0");
        }

        if (marketReportOneModel.getProduct_qty() != null && !marketReportOneModel.getProduct_qty().isEmpty()) {
            holder.case_tv.setText(marketReportOneModel.getProduct_qty());
        } else {
            holder.case_tv.setText("0");
        }

        // The listener captures this position's model, so the dialog always shows the name bound
        // here. Touching outside the dialog closes it.
        holder.product_name_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog myDialog = new Dialog(mCtx);
                myDialog.setCanceledOnTouchOutside(true);
                myDialog.setContentView(R.layout.layout_text23);

                TextView dailog_txt = myDialog.findViewById(R.id.groupview_tv);
                dailog_txt.setText(marketReportOneModel.getProductName());

                LinearLayout listItemContainer = myDialog.findViewById(R.id.listItemContainer);
                // The container gets a white background from the app's color resources.
                listItemContainer.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));
                myDialog.show();
            }
        });
    }

    /**
     * Reads the image for productId from the local database. If several rows match, the last one
     * wins; with no rows, product_image is "".
     */
    public void getProductImage(String productId) {
        // Reset first so that a product with no rows never inherits an earlier product's image.
        product_image = "";
        Cursor detail = db.getProductImage(productId);
        // moveToFirst followed by do/while visits every matching row, and each row overwrites
        // product_image in turn.
        if (detail.getCount() > 0) {
            if (detail.moveToFirst()) {
                do {
                    product_image = detail.getString(detail.getColumnIndex("product_image"));
                } while (detail.moveToNext());
            }
        }
        // The cursor is closed after reading whether or not any rows matched.
        detail.close();
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    /**
     * Inner, non-static holder. Each field caches a findViewById lookup so binding does no view
     * searches.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView product_name_tv, fullfillment_qty_tv, total_sale_value_tv, case_tv, header_order_case_qty, fullfillment_case_qty, header_fullfillment_case_qty, order_case_qty, order_id_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            product_name_tv = itemView.findViewById(R.id.product_name_tv);
            fullfillment_qty_tv = itemView.findViewById(R.id.fullfillment_qty_tv);
            total_sale_value_tv = itemView.findViewById(R.id.total_sale_value_tv);
            case_tv = itemView.findViewById(R.id.case_tv);
            header_order_case_qty = itemView.findViewById(R.id.header_order_case_qty);
            order_case_qty = itemView.findViewById(R.id.order_case_qty);
            fullfillment_case_qty = itemView.findViewById(R.id.fullfillment_case_qty);
            order_id_tv = itemView.findViewById(R.id.order_id_tv);

        }
    }
}
