/*
 * Binds DailyExpenseSelfModel records to rows showing a date, a value and a status. Rows are
 * recycled through a ViewHolder kept in the row's tag. Tapping the status opens a small dialog
 * with the full status text. Tapping the value opens a detail dialog that lists seven expense
 * parts with bold labels. The item is captured in a final local, so each row's listeners read that
 * row's own record.
 */
package pritalor.msell.dailyExpense;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pritalor.msell.R;

class DailyExpenseSelfAdapter extends BaseAdapter {
    private Context mCtx;
    private List<DailyExpenseSelfModel> mListData1;

    DailyExpenseSelfAdapter(Context mCtx, ArrayList<DailyExpenseSelfModel> list) {
        this.mCtx = mCtx;
        this.mListData1 = list;
    }

    @Override
    public int getCount() {
        return mListData1.size();
    }

    @Override
    public Object getItem(int position) {
        return mListData1.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Declared final so the two anonymous listeners capture this row's record, not one shared
        // across binds.
        final DailyExpenseSelfModel mtpJuniorModel = (DailyExpenseSelfModel) getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(mCtx).inflate(R.layout.dailyexpenseselfreport, null);
            viewHolder = new ViewHolder();
            viewHolder.date = (TextView) convertView.findViewById(R.id.dailyexpense_selfreport_date);
            viewHolder.value = (TextView) convertView.findViewById(R.id.dailyexpense_selfreport_value);
            viewHolder.status = (TextView) convertView.findViewById(R.id.dailyexpense_selfreport_status);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // A null or empty date sets blank text, which clears any date from a recycled row.
        if (mtpJuniorModel.getDate() != null && !mtpJuniorModel.getDate().isEmpty()) {
            viewHolder.date.setText(mtpJuniorModel.getDate());
        } else {
            viewHolder.date.setText("");
        }

        viewHolder.value.setText(mtpJuniorModel.getValue());

        viewHolder.status.setText(mtpJuniorModel.getStatus());
        viewHolder.status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens only when the status is non-null. It can be closed by touching
                // outside it.
                if (mtpJuniorModel.getStatus() != null) {
                    final Dialog dialog = new Dialog(mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView mFinalFareDataTextView = (TextView) dialog.findViewById(R.id.groupview_tv);
                    mFinalFareDataTextView.setText(mtpJuniorModel.getStatus());
                    LinearLayout adds = (LinearLayout) dialog.findViewById(R.id.listItemContainer);
                    adds.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });

        viewHolder.value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the seven parts in the parameter order of detailDialogue: da, fare, misc,
                // tele_exp, conveyance, postage, hotel.
                detailDialogue(mtpJuniorModel.getDa(), mtpJuniorModel.getFare(), mtpJuniorModel.getMisc()
                        , mtpJuniorModel.getTele_exp(), mtpJuniorModel.getConveyance(), mtpJuniorModel.getPostage(), mtpJuniorModel.getHotel());

            }
        });

        return convertView;
    }

    class ViewHolder {

        TextView date;
        TextView value, status;


    }

    /**
     * Builds a new Dialog on each call and shows it. Touching outside does not close it, but back
     * cancels it, and the OK button dismisses it.
     */
    private void detailDialogue(String da, String fare, String misc, String tele_exp, String convaince, String postage, String hotel) {

        final Dialog dialog = new Dialog(mCtx);
        dialog.setContentView(R.layout.layout_expense_detail);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        TextView mDialogTittleTv = (TextView) dialog.findViewById(R.id.txt_dialog_title);

        mDialogTittleTv.setText("Expense Detail");


        // The view ids do not match the labels they receive. expected_delievery_date_et gets DA,
        // expiry_date_et gets Fare, po_date gets Miscellaneous, po_value_et gets Telephone and
        // po_no_et gets Conveyance.
        TextView mExpiryDateTV = (TextView) dialog.findViewById(R.id.expiry_date_et);
        TextView mExpectedDateTv = (TextView) dialog.findViewById(R.id.expected_delievery_date_et);
        TextView mPODateTv = (TextView) dialog.findViewById(R.id.po_date);
        TextView mValueTv = (TextView) dialog.findViewById(R.id.po_value_et);
        TextView mponoTv = (TextView) dialog.findViewById(R.id.po_no_et);
        TextView mpostageTv = (TextView) dialog.findViewById(R.id.postage_tv);
        TextView mhotelTv = (TextView) dialog.findViewById(R.id.hotel_tv);
        Button mSendButton = (Button) dialog.findViewById(R.id.Ok_btn);
        mExpiryDateTV.setText(da);
        // Html.fromHtml renders the label bold and appends the raw value. For example, da "150"
        // shows as "DA : 150" with only "DA :" in bold. A null value is concatenated as the text
        // "null".
        mExpectedDateTv.setText(Html.fromHtml("<strong>DA : </strong>" + da));
        mExpiryDateTV.setText(Html.fromHtml("<strong>Fare : </strong>" + fare));
        mPODateTv.setText(Html.fromHtml("<strong>Miscellaneous: </strong>" + misc));
        mValueTv.setText(Html.fromHtml("<strong>Telephone : </strong>" + tele_exp));
        mponoTv.setText(Html.fromHtml("<strong>Conveyance : </strong>" + convaince));
        mpostageTv.setText(Html.fromHtml("<strong>Postage : </strong>" + postage));
        mhotelTv.setText(Html.fromHtml("<strong>Hotel : </strong>" + hotel));

        mSendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                dialog.dismiss();

            }
        });

        dialog.show();
    }

}
