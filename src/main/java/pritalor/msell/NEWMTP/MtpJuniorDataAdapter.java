/*
 * Shows one row per MtpJuniorDataModel with distributor, total sale, total calls and date.
 * Recycled rows reuse a ViewHolder from the view tag, and each bind sets every shown text so no
 * value carries over from an earlier row. A null or empty distributor, sale or call value appears
 * as "No Value".
 */
package pritalor.msell.NEWMTP;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pritalor.msell.R;

public class MtpJuniorDataAdapter extends BaseAdapter {

    Context mCtx;
    private List<MtpJuniorDataModel> mMtpListData;
    /**
     * Overwritten on every bind, so it holds the last row bound.
     */
    MtpJuniorDataModel mtpJuniorDataModel;
    public MtpJuniorDataAdapter(Context mCtx, ArrayList<MtpJuniorDataModel> mMtpListData) {
        this.mCtx = mCtx;
        this.mMtpListData = mMtpListData;
    }

    @Override
    public int getCount() {
        return mMtpListData.size();
    }

    @Override
    public Object getItem(int position) {
        return mMtpListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        mtpJuniorDataModel = (MtpJuniorDataModel) getItem(position);
        ViewHolder viewHolder;
        // A null view means a fresh inflation; otherwise the holder is read back from the tag.
        if (view == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(mCtx);
            view = layoutInflater.inflate(R.layout.mtp_junior_listdata_item, null);
            viewHolder = new ViewHolder();
            viewHolder.dealerName = (TextView) view.findViewById(R.id.mtp_junior_dealer_textview);
            viewHolder.totalSale = (TextView)view.findViewById(R.id.mtp_junior_total_sale_textview);
            viewHolder.totalcall = (TextView) view.findViewById(R.id.mtp_junior_total_call_textview);
            viewHolder.date = (TextView) view.findViewById(R.id.mtp_junior_date_textview);

            view.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Example: a dealer of null or "" shows "No Value", while "Depot A" shows "Depot A".
        if (mtpJuniorDataModel.getDealer() != null && !mtpJuniorDataModel.getDealer().isEmpty()) {
            viewHolder.dealerName.setText(mtpJuniorDataModel.getDealer().toString());
        }else {
            viewHolder.dealerName.setText("No Value");
        }
        if (mtpJuniorDataModel.getTotalSale() != null && !mtpJuniorDataModel.getTotalSale().isEmpty()){
            viewHolder.totalSale.setText(mtpJuniorDataModel.getTotalSale());
        }else {
            viewHolder.totalSale.setText("No Value");
        }
        if (mtpJuniorDataModel.getTotalCall() != null && !mtpJuniorDataModel.getTotalCall().isEmpty()){
            viewHolder.totalcall.setText(mtpJuniorDataModel.getTotalCall());
        }else {
            viewHolder.totalcall.setText("No Value");
        }
        // The date has no fallback, so a null date shows as empty text.
        viewHolder.date.setText(mtpJuniorDataModel.getDate());


        return view;
    }

    class ViewHolder {
        EditText mRemarksEditText;
        Button mApprovedBtn, mRejectedBtn;

        TextView date, superstockistName,dealerName, fromBeat, toBeat, travelDistance, totalSale, totalcall;

    }
}
