/*
 * Binds a list of ProductDetail items to rows of the primary_details_report layout in a
 * RecyclerView, showing product name, rate, quantity and total sale value. Each bind opens a
 * DataBaseManipulate on the adapter's context and reads the company id. The litre header and litre
 * value are shown only when that id is "219". Tapping the product name first calls
 * getProductImage, which looks up the image path in the local database and stores it in the shared
 * product_image field. It then starts WViewImageActivity with the product id, the name and that
 * path.
 */
package pritalor.msell.primarysalesreport;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pritalor.msell.R;
import pritalor.msell.WViewImageActivity;
import pritalor.msell.databaseFiles.DataBaseManipulate;

public class PrimarySaleDetailsAdapter extends RecyclerView.Adapter<PrimarySaleDetailsAdapter.ViewHolder> {
    Context mCtx;
    DataBaseManipulate db ;
    private List<ProductDetail> mListData;
    /**
     * Holds the result of the latest getProductImage call. The click handler reads it straight
     * after that call sets it, so its value means nothing between taps.
     */
    String product_image="";
    public PrimarySaleDetailsAdapter(Context mCtx, List<ProductDetail> mListData) {
        this.mCtx = mCtx;
        this.mListData = mListData;
    }

    @NonNull
    @Override
    public PrimarySaleDetailsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.primary_details_report, viewGroup, false);
        return new PrimarySaleDetailsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PrimarySaleDetailsAdapter.ViewHolder holder, int position) {
        final ProductDetail marketReportOneModel = mListData.get(position);
        // A new DataBaseManipulate is made on every bind and kept in db, which getProductImage
        // later uses, so at least one bind must have run before getProductImage is called.
        db = new DataBaseManipulate(mCtx);
        String companyId = db.getCompanyId();

        // TextUtils.isEmpty guards against null and "" before the case-insensitive compare. Both
        // branches set visibility explicitly because a recycled holder may still carry the state
        // from an earlier row.
        if(!TextUtils.isEmpty(companyId) && companyId.equalsIgnoreCase("219")) {
            holder.header_litre_qty.setVisibility(View.VISIBLE);
            holder.litre_qty.setVisibility(View.VISIBLE);

            // A litre value of "12.5" shows as "12.5Ltr", while null or empty shows "0Ltr".
            if(marketReportOneModel.getLitreQty()!=null && !marketReportOneModel.getLitreQty().isEmpty()){
                holder.litre_qty.setText(marketReportOneModel.getLitreQty()+"Ltr");
            }
            else {
                holder.litre_qty.setText("0Ltr");
            }
        }
        else {
            holder.header_litre_qty.setVisibility(View.GONE);
            holder.litre_qty.setVisibility(View.GONE);
        }

        // Each text field is set in both branches, with "" for null or empty values, so a reused
        // row never keeps text from the item it showed before.
        if (marketReportOneModel.getProductName() != null && !marketReportOneModel.getProductName().isEmpty()) {
            holder.ProductName_tv.setText(marketReportOneModel.getProductName());
        } else {
            holder.ProductName_tv.setText("");
        }
        if (marketReportOneModel.getRate() != null && !marketReportOneModel.getRate().isEmpty()) {
            holder.dealerRate_tv.setText(marketReportOneModel.getRate());
        } else {
            holder.dealerRate_tv.setText("");
        }
        if (marketReportOneModel.getQuantity() != null && !marketReportOneModel.getQuantity().toString().isEmpty()) {
            holder.dealerQuantity_tv.setText(marketReportOneModel.getQuantity().toString());
        } else {
            holder.dealerQuantity_tv.setText("");
        }
        if (marketReportOneModel.getTotalSaleValue() != null && !marketReportOneModel.getTotalSaleValue().isEmpty()) {
            holder.dealerTotalSales_tv.setText(marketReportOneModel.getTotalSaleValue());
        } else {
            holder.dealerTotalSales_tv.setText("");
        }
        holder.ProductName_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item comes from the final local captured at bind time, so the tap opens the
                // product this row was bound to.
                String product_id = marketReportOneModel.getProductId();
                String product_name = marketReportOneModel.getProductName();
                // This must run before the extras are built, since product_img_path is read from
                // the field it fills. An unknown product id sends "".
                getProductImage(product_id);

                Intent ImageIntent = new Intent(mCtx, WViewImageActivity.class);
                ImageIntent.putExtra("product_id",product_id);
                ImageIntent.putExtra("product_name",product_name);
                ImageIntent.putExtra("product_img_path", product_image);
                mCtx.startActivity(ImageIntent);
            }
        });
    }

    /**
     * Copies the image path for product_id into product_image. When several rows match, the last
     * one read wins. When none match, product_image is "".
     */
    public void getProductImage(String product_id) {
        product_image = "";
        Cursor cursor = db.getProductImage(product_id);
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()){
                do {
                    // The column index is looked up by name on every row, and each pass overwrites
                    // product_image.
                    product_image = cursor.getString(cursor.getColumnIndex("product_image"));
                } while (cursor.moveToNext());
            }
        }
        // The cursor is closed whether or not any row matched.
        cursor.close();
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView ProductName_tv, dealerRate_tv, dealerQuantity_tv, dealerTotalSales_tv,litre_qty,header_litre_qty;

        public ViewHolder(@NonNull View view) {
            super(view);
            ProductName_tv = (TextView) view.findViewById(R.id.ProductName_tv);
            dealerRate_tv = view.findViewById(R.id.dealerRate_tv);
            dealerQuantity_tv = view.findViewById(R.id.dealerQuantity_tv);
            dealerTotalSales_tv = view.findViewById(R.id.dealerTotalSales_tv);
            header_litre_qty = view.findViewById(R.id.header_litre_qty);
            litre_qty = view.findViewById(R.id.litre_qty);
        }
    }
}
