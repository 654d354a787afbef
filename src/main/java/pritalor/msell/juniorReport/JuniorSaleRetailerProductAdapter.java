/*
 * Binds a list of retailer product rows to list-item views, showing each row's product name,
 * quantity and sale value. A ViewHolder is created only when a row is first inflated and is stored
 * as the view's tag, so a recycled view skips the three findViewById lookups. Each field is
 * written on every bind, including the empty case, so a recycled view never shows text left over
 * from the row it showed before.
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

public class JuniorSaleRetailerProductAdapter extends BaseAdapter {

    Context mCtx;
    private List<JuniorSaleRetailerProductModel> mListData;
    /**
     * Holds the model for the most recent getView call and is overwritten on every bind, so it
     * only describes the row currently being drawn.
     */
    JuniorSaleRetailerProductModel mJuniorRetailerProductModel;

    public JuniorSaleRetailerProductAdapter(Context mCtx, List<JuniorSaleRetailerProductModel> mListData) {
        this.mCtx = mCtx;
        this.mListData = mListData;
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
        // The position doubles as the id, so ids change whenever the list contents shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        mJuniorRetailerProductModel = (JuniorSaleRetailerProductModel) getItem(position);

        // A null convertView means no recycled row is available, so one is inflated and its holder
        // built; otherwise the holder comes back from the tag set below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mCtx).inflate(R.layout.juniorsaleretailerproduct_listitem, null);
            holder = new ViewHolder();

            holder.name = (TextView) convertView.findViewById(R.id.juniorsaleretailerproduct_productnamelistitem_txtview);
            holder.qty = (TextView) convertView.findViewById(R.id.juniorsaleretailerproduct_productqtylistitem_txtview);
            holder.sale = (TextView) convertView.findViewById(R.id.juniorsaleretailerproduct_totalsalelistitem_txtview);

            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }


        // Clearing on null or empty matters for recycled views: a row with no name drawn into a
        // view that last showed "Soap" would otherwise still read "Soap". The name is trimmed, but
        // quantity and sale value are shown exactly as stored.
        if(mJuniorRetailerProductModel.getName()!=null && !mJuniorRetailerProductModel.getName().isEmpty()){
            holder.name.setText(mJuniorRetailerProductModel.getName().trim());
        }
        else{
            holder.name.setText("");
        }

        if(mJuniorRetailerProductModel.getQuantity()!=null && !mJuniorRetailerProductModel.getQuantity().isEmpty()){
            holder.qty.setText(mJuniorRetailerProductModel.getQuantity());
        }
        else{
            holder.qty.setText("");
        }

        if(mJuniorRetailerProductModel.getSale_value()!=null && !mJuniorRetailerProductModel.getSale_value().isEmpty()){
            holder.sale.setText(mJuniorRetailerProductModel.getSale_value());
        }
        else{
            holder.sale.setText("");
        }

        return convertView;
    }



    /**
     * Caches the row's TextViews so the lookups happen once per inflated view rather than on every
     * bind.
     */
    class ViewHolder {
        TextView name;
        TextView qty;
        TextView sale;
        TextView fullfillment;
    }

}
