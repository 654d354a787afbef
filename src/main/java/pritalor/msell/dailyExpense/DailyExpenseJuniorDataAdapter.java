/*
 * Binds MtpJuniorDataModel items into the dailyexpense_approval layout. Each row shows the from
 * and to values in two text views. An EditText shows the sum of three numeric strings: total sale,
 * total call and super stockist. Rows are recycled through a ViewHolder kept in the row's tag. The
 * sum is parsed again on each bind, so all three strings must be valid ints.
 */
package pritalor.msell.dailyExpense;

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

import pritalor.msell.NEWMTP.MtpJuniorDataModel;
import pritalor.msell.R;

public class DailyExpenseJuniorDataAdapter extends BaseAdapter {
    /**
     * Reassigned in each getView call, so it holds the item bound most recently.
     */
    MtpJuniorDataModel mtpJuniorDataModel;
    Context mCtx;
    private List<MtpJuniorDataModel> mMtpListData;

    public DailyExpenseJuniorDataAdapter(Context mCtx, ArrayList<MtpJuniorDataModel> mtpListData) {
        this.mCtx = mCtx;
        this.mMtpListData = mtpListData;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        mtpJuniorDataModel = (MtpJuniorDataModel) getItem(position);
        // Only three holder views are looked up and cached here: dealerName, totalSale and
        // totalcall.
        if (convertView == null) {
            convertView = LayoutInflater.from(mCtx).inflate(R.layout.dailyexpense_approval, null);

            viewHolder = new ViewHolder();

            viewHolder.dealerName = (TextView) convertView.findViewById(R.id.dailyexpense_junior_start_textview);

            viewHolder.totalSale = (TextView) convertView.findViewById(R.id.dailyexpense_junior_end_textview);


            viewHolder.totalcall = (EditText) convertView.findViewById(R.id.dailyexpense_junior_total_textview);



            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A missing or empty from value shows the "No Value" placeholder, which also replaces text
        // left in a recycled row.
        if (mtpJuniorDataModel.getFrom() != null && !mtpJuniorDataModel.getFrom().isEmpty()) {
            viewHolder.dealerName.setText(mtpJuniorDataModel.getFrom().toString());
        } else {
            viewHolder.dealerName.setText("No Value");
        }
        if (mtpJuniorDataModel.getTo() != null && !mtpJuniorDataModel.getTo().isEmpty()) {
            viewHolder.totalSale.setText(mtpJuniorDataModel.getTo().toString());
        } else {
            viewHolder.totalSale.setText("No Value");
        }

        String tanum = mtpJuniorDataModel.getTotalSale();
        String anum = mtpJuniorDataModel.getTotalCall();
        String sanum = mtpJuniorDataModel.getSuperStockist();
        // Example: "120", "5" and "2" give 127. A null or non-numeric string makes
        // Integer.parseInt throw NumberFormatException while the row renders.
        int totalNum = Integer.parseInt(tanum) + Integer.parseInt(anum) + Integer.parseInt(sanum);

        String total = String.valueOf(totalNum);

        // The total is placed in an editable field, but only as display text.
        viewHolder.totalcall.setText(total);


        return convertView;
    }

    class ViewHolder {
        TextView date, dealerName, fromBeat, superstockistName, toBeat,totalSale,travelDistance;
        EditText totalcall;

        EditText mRemarksEditText;
        Button mRejectedBtn, mApprovedBtn;

    }
}
