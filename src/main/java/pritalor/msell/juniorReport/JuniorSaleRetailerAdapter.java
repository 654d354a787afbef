/*
 * Binds JuniorSalesRetailerModel rows to list items that show the name, the total sale, and the
 * beat followed by the status. Recycled views are reused through a ViewHolder stored in the view's
 * tag. The list passed to the constructor is kept as given, so the count and the rows come from
 * that list.
 */
package pritalor.msell.juniorReport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import pritalor.msell.R;

public class JuniorSaleRetailerAdapter extends BaseAdapter {

    Context mCtx;
    JuniorSalesRetailerModel mJuniorRetailerModel;
    private List<JuniorSalesRetailerModel> mListData;
    String mCheckIn, mCheckOut;

    public JuniorSaleRetailerAdapter(Context context, List<JuniorSalesRetailerModel> mListData) {
        this.mCtx = context;
        this.mListData = mListData;
    }

    @Override
    public int getCount() {
        return mListData.size();
    }

    @Override
    public Object getItem(int pos) {
        return mListData.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // The row position doubles as its id.
        return pos;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {

        final ViewHolder holder;

        // The model for this position is kept in a field that each getView call overwrites.
        mJuniorRetailerModel = (JuniorSalesRetailerModel) getItem(pos);

        // A layout is inflated and its three TextViews are looked up only when no recycled view is
        // given; otherwise the holder saved in the tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(mCtx).inflate(R.layout.juniorsaleretailer_listitem, null);

            holder = new ViewHolder();

            holder.name = (TextView) convertView.findViewById(R.id.juniorsaleretailer_usernamelistitem_txtview);
            holder.sale = (TextView) convertView.findViewById(R.id.juniorsaleretailer_totalsalelistitem_txtview);
            holder.beat = (TextView) convertView.findViewById(R.id.juniorsaleretailer_beatlistitem_txtview);

            convertView.setTag(holder);

        } else
            holder = (ViewHolder) convertView.getTag();

        // A null or empty value is written as "" instead of being skipped, so a recycled row never
        // keeps the previous row's text.
        if (mJuniorRetailerModel.getFullname() != null && !mJuniorRetailerModel.getFullname().isEmpty()) {
            holder.name.setText(mJuniorRetailerModel.getFullname());
        } else {
            holder.name.setText("");
        }

        if (mJuniorRetailerModel.getSale() != null && !mJuniorRetailerModel.getSale().isEmpty()) {
            holder.sale.setText(mJuniorRetailerModel.getSale());
        } else {
            holder.sale.setText("");
        }

        if (mJuniorRetailerModel.getBeat() != null && !mJuniorRetailerModel.getBeat().isEmpty()) {
            // The status is appended after four tabs only when the beat is non-empty; with no
            // beat, both are left blank.
            holder.beat.setText(mJuniorRetailerModel.getBeat() + "\t\t\t\t" + mJuniorRetailerModel.getStatus());
        } else {
            holder.beat.setText("");
        }

        return convertView;
    }

    class ViewHolder {

        TextView name, sale, beat;
    }
}
