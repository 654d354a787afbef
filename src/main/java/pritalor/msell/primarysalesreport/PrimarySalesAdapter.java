/*
 * Binds a list of PrimarySalesModel orders to rows of the primay_sales_adapter layout, showing
 * dealer, user, order id, date and total sale value. Each bind reads the company id from a fresh
 * DataBaseManipulate. The two litre layouts and the litre amount are shown only when that id
 * equals "219". Tapping a row's container opens PrimarySalesReportDetails and passes that order's
 * product details as a parcelable list under the "data" key.
 */
package pritalor.msell.primarysalesreport;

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

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;

public class PrimarySalesAdapter extends RecyclerView.Adapter<PrimarySalesAdapter.ViewHolder> {
    Context mCtx;
    private List<PrimarySalesModel> mListData;
    /**
     * This is reassigned on every bind to the item at the bound position. The click handler does
     * not read it and instead takes the item from mListData by position.
     */
    PrimarySalesModel marketReportOneModel;
    DataBaseManipulate db;

    public PrimarySalesAdapter(Context mCtx, List<PrimarySalesModel> mListData) {
        this.mCtx = mCtx;
        this.mListData = mListData;
    }

    @NonNull
    @Override
    public PrimarySalesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.primay_sales_adapter, viewGroup, false);
        return new PrimarySalesAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PrimarySalesAdapter.ViewHolder holder, int position) {
        marketReportOneModel = mListData.get(position);
        db = new DataBaseManipulate(mCtx);
        String companyId = db.getCompanyId();

        // Both branches set visibility so that a recycled holder does not keep the litre layouts
        // from a row bound under the other branch.
        if(!TextUtils.isEmpty(companyId) && companyId.equalsIgnoreCase("219")) {
            holder.literLayout.setVisibility(View.VISIBLE);
            holder.literLayout1.setVisibility(View.VISIBLE);

            // The litre is read from the list, which gives the same item as the field here. Null
            // or empty shows "0Ltr", and "40" shows "40Ltr".
            String litre = mListData.get(position).getLitre();
            if(!TextUtils.isEmpty(litre)){
                holder.tv_litre_Qty.setText(litre + "Ltr");
            }
            else
            {
                holder.tv_litre_Qty.setText("0Ltr");
            }
        }
        else {
            holder.literLayout1.setVisibility(View.GONE);
            holder.literLayout.setVisibility(View.GONE);
        }

        // The view ids do not follow the field names. Dealer name goes into mROne_userName_tv,
        // user name into mROne_date_tv, order id into mROne_rangeSelling_tv, date into
        // mROne_issueResolution_tv and total sale value into mROne_merchandizing_tv. Null or empty
        // values become "" so a reused row drops old text.
        if (marketReportOneModel.getDealerName() != null && !marketReportOneModel.getDealerName().isEmpty()) {
            holder.mROne_userName_tv.setText(marketReportOneModel.getDealerName());
        } else {
            holder.mROne_userName_tv.setText("");
        }
        if (marketReportOneModel.getUserName() != null && !marketReportOneModel.getUserName().isEmpty()) {
            holder.mROne_date_tv.setText(marketReportOneModel.getUserName());
        } else {
            holder.mROne_date_tv.setText("");
        }
        if (marketReportOneModel.getOrderId() != null && !marketReportOneModel.getOrderId().isEmpty()) {
            holder.mROne_rangeSelling_tv.setText(marketReportOneModel.getOrderId());
        } else {
            holder.mROne_rangeSelling_tv.setText("");
        }
        if (marketReportOneModel.getDate() != null && !marketReportOneModel.getDate().isEmpty()) {
            holder.mROne_issueResolution_tv.setText(marketReportOneModel.getDate());
        } else {
            holder.mROne_issueResolution_tv.setText("");
        }
        if (marketReportOneModel.getTotalSaleValue() != null && !marketReportOneModel.getTotalSaleValue().isEmpty()) {
            holder.mROne_merchandizing_tv.setText(marketReportOneModel.getTotalSaleValue());
        } else {
            holder.mROne_merchandizing_tv.setText("");
        }

        holder.linearLayout_primarySales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mCtx, PrimarySalesReportDetails.class);
                // The cast is there because putParcelableArrayListExtra takes only an ArrayList.
                // If getProductDetails returned any other List class, the cast would throw
                // ClassCastException when the row is tapped.
                intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) mListData.get(position).getProductDetails());
                mCtx.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mROne_userName_tv, mROne_date_tv, mROne_rangeSelling_tv, mROne_issueResolution_tv, mROne_merchandizing_tv,tv_litre_Qty;
        /**
         * literLayout and literLayout1 are always shown or hidden together in onBindViewHolder.
         */
        LinearLayout linearLayout_primarySales,literLayout,literLayout1;

        public ViewHolder(@NonNull View view) {
            super(view);
            mROne_userName_tv = view.findViewById(R.id.mROne_userName_tv);
            mROne_date_tv = view.findViewById(R.id.mROne_date_tv);
            mROne_rangeSelling_tv = view.findViewById(R.id.mROne_rangeSelling_tv);
            mROne_issueResolution_tv = view.findViewById(R.id.mROne_issueResolution_tv);
            mROne_merchandizing_tv = view.findViewById(R.id.mROne_merchandizing_tv);
            linearLayout_primarySales = view.findViewById(R.id.linearLayout_primarySales);
            literLayout =view.findViewById(R.id.litreLayout);
            literLayout1 =view.findViewById(R.id.litreLayout1);
            tv_litre_Qty = view.findViewById(R.id.tv_litre_qty);

        }
    }
}
