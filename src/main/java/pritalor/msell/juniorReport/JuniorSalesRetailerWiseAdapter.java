/*
 * Turns a list of retailer-wise sale models into ListView rows, each showing the model's full name
 * and its sale text. Rows are inflated once and then reused through a ViewHolder kept in the
 * view's tag. A null or empty name or sale is written as blank text, so a reused row never keeps
 * the previous row's values.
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

public class JuniorSalesRetailerWiseAdapter extends BaseAdapter {

    String mCheckIn, mCheckOut;
    JuniorSalesRetailerWiseModel mJuniorSaleModel;
    Context mCtx;

    /**
     * Stored by reference from the constructor; getCount and getItem read it directly, so later
     * changes to the caller's list appear after notifyDataSetChanged.
     */
    private List<JuniorSalesRetailerWiseModel> mListData;

    public JuniorSalesRetailerWiseAdapter(Context mCtx, List<JuniorSalesRetailerWiseModel> listData) {
        this.mCtx = mCtx;
        this.mListData = listData;
    }

    @Override
    public int getCount() {
        return mListData.size();
    }

    @Override
    public Object getItem(int position) {
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's position doubles as its id, so ids follow list order and carry no model
        // identity.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Overwritten on every call, so this field holds whichever row was drawn last.
        mJuniorSaleModel = (JuniorSalesRetailerWiseModel) getItem(position);

        ViewHolder holder;
        if (convertView == null) {
            // Inflated with no parent, so the row's own layout params come from the ListView
            // rather than the parent.
            convertView = LayoutInflater.from(mCtx).inflate(R.layout.juniorsaleretailerwise_listitem, null);
            holder = new ViewHolder();
            holder.name = convertView.findViewById(R.id.juniorsaleretailerwise_usernamelistitem_txtview);
            holder.sale = convertView.findViewById(R.id.juniorsaleretailerwise_totalsalelistitem_txtview);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches call setText so that a recycled row is always cleared or replaced.
        if (mJuniorSaleModel.getFullname() != null && !mJuniorSaleModel.getFullname().isEmpty()) {
            holder.name.setText(mJuniorSaleModel.getFullname());
        } else {
            holder.name.setText("");
        }

        if (mJuniorSaleModel.getSale() != null && !mJuniorSaleModel.getSale().isEmpty()) {
            holder.sale.setText(mJuniorSaleModel.getSale());
        } else {
            holder.sale.setText("");
        }

        return convertView;
    }

    class ViewHolder {
        TextView name;
        TextView sale;
    }
}
