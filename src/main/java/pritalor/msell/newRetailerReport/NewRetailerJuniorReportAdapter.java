/*
 * Turns junior models into single-text rows for a ListView, showing each junior's name in the
 * layout's one TextView. The list passed in is kept by reference, not copied, so changes to it
 * show on the next redraw. Item ids equal positions, which lets callers index their own list with
 * them.
 */
package pritalor.msell.newRetailerReport;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.msell.R;

public class NewRetailerJuniorReportAdapter extends BaseAdapter{
    ArrayList<JuniorSalesCreatedRetailerModel> arrmodel = new ArrayList<JuniorSalesCreatedRetailerModel>();
    Context context;
    ViewHolder viewHolder;

    public NewRetailerJuniorReportAdapter(ArrayList<JuniorSalesCreatedRetailerModel> arrmodel, Context context) {
        this.arrmodel = arrmodel;
        this.context = context;
    }

    @Override
    public int getCount() {
        return arrmodel.size();
    }

    @Override
    public Object getItem(int position) {
        return arrmodel.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A holder is created each call, but a recycled view swaps it for the one in its tag. Only
        // newly inflated rows attach the new holder.
        viewHolder = new ViewHolder();
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_text23, null);

            viewHolder.mJuniorSalesTextView = (TextView) convertView.findViewById(R.id.groupview_tv);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The name is set on every call, so recycled rows are refreshed for their new position.
        viewHolder.mJuniorSalesTextView.setText(arrmodel.get(position).getJuniorName());



        return convertView;
    }

    public class ViewHolder {
        TextView mJuniorSalesTextView;

    }
}
