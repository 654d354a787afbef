/*
 * Turns beat models into single-text rows for a ListView, each showing the model's name in the
 * layout's one TextView. The adapter keeps the caller's list rather than a copy, so list changes
 * show on the next redraw. Row ids are just positions.
 */
package pritalor.msell.newRetailerReport;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.msell.R;

public class NewRetailerBeatReportAdapter extends BaseAdapter{
    ArrayList<BeatCreatedRetailerModel> arrmodel = new ArrayList<BeatCreatedRetailerModel>();
    Context context;
    ViewHolder viewholder;

    public NewRetailerBeatReportAdapter(ArrayList<BeatCreatedRetailerModel> arrmodel, Context context) {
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
        // A new holder is made on every call, but when a recycled view arrives it is replaced by
        // the holder stored in that view's tag. So only freshly inflated rows keep the new one.
        viewholder = new ViewHolder();
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_text23, null);

            viewholder.mJuniorSalesTextView = (TextView) convertView.findViewById(R.id.groupview_tv);

            convertView.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }
        // The text is set on every call, recycled rows included, so a reused view never keeps the
        // name from its previous position.
        viewholder.mJuniorSalesTextView.setText(arrmodel.get(position).getName());



        return convertView;
    }
    public class ViewHolder {
        TextView mJuniorSalesTextView;

    }
}
