/*
 * Supplies spinner views for a list of DistributorMod entries, showing each distributor's name.
 * The closed spinner and its dropdown both go through getCustomView, so they look the same. Rows
 * are recycled through a ViewHolder kept in each view's tag, and positions serve as item ids.
 */
package pritalor.msell.counterSale;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.modelpackage.DistributorMod;

public class SpinnerCounterSaleAdapter extends BaseAdapter {

    /**
     * The constructor replaces this empty list with the list it is given.
     */
    ArrayList<DistributorMod> arrmodel = new ArrayList<DistributorMod>();
    Context context;
    ViewHolder viewHolder = null;

    public SpinnerCounterSaleAdapter(Context con, ArrayList<DistributorMod> arrmodel1) {
        this.context = con;
        this.arrmodel = arrmodel1;

    }

    @Override
    public int getCount() {
        return arrmodel.size();
    }

    @Override
    public Object getItem(int i) {
        return arrmodel.get(i);
    }


    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // The closed spinner row uses the same layout as the dropdown rows.
        return getCustomView( position, view, viewGroup);
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup viewGroup) {
        return    getCustomView(position, view, viewGroup);
    }

    public View getCustomView(int i, View view, ViewGroup viewGroup) {
        // A new holder is made on every call and is replaced by the tagged one when the view is
        // reused.
        viewHolder = new ViewHolder();
        if (view == null) {
            view = View.inflate(context, R.layout.detailfullfillment_listitem, null);
            viewHolder.tv_textspinner = (TextView) view.findViewById(R.id.groupview_tv);
            view.setTag(viewHolder);
        } else {

            viewHolder = (ViewHolder) view.getTag();
        }

        // Entry i's distributor name fills the text view.
        viewHolder.tv_textspinner.setText(arrmodel.get(i).getDistributorname());

        // Every time a row is built, observers are notified that the data set changed.
        notifyDataSetChanged();
        return view;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class ViewHolder {
        TextView tv_textspinner;
    }
}
