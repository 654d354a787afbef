/*
 * Binds a list of string maps to rows of the focus_report_list layout, one row per map, showing a
 * user with designation, a product, a target and an achieved value. getView inflates a row only
 * when no recycled view is passed in. It then caches the row's four TextViews in a ViewHolder
 * stored as the view's tag. On every call it rebinds those views from the map at the given
 * position. The list is kept by reference, not copied.
 */
package pritalor.msell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class FocusTargetReportAdapter extends BaseAdapter {
    Context context;

    private ArrayList<HashMap<String, String>> reportShow;

    public FocusTargetReportAdapter(Context context, ArrayList<HashMap<String, String>> reportShow) {

        this.context = context;
        this.reportShow = reportShow;
    }

    @Override
    public int getCount() {

        return reportShow.size();
    }

    @Override
    public Object getItem(int position) {

        return reportShow.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Row ids are the positions themselves, so an id follows the slot, not the data, when the
        // list changes.
        return position;
    }

    private class ViewHolder {
        TextView junior_name, ProductName, target_show, target_acheived_show;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.focus_report_list, null);

            holder.junior_name = convertView.findViewById(R.id.junior_name);
            holder.ProductName = convertView.findViewById(R.id.ProductName);
            holder.target_show = convertView.findViewById(R.id.target_show);
            holder.target_acheived_show = convertView.findViewById(R.id.target_acheived_show);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Name and designation are joined as "X(Y)"; string concatenation prints a missing key
        // here as "null".
        holder.junior_name.setText(reportShow.get(position).get("User_Name") + "(" + reportShow.get(position).get("Designation") + ")");
        holder.ProductName.setText(reportShow.get(position).get("ProductName"));
        holder.target_show.setText(reportShow.get(position).get("Total_Target_Show"));
        holder.target_acheived_show.setText(reportShow.get(position).get("Target_Achieved_Show"));

        return convertView;
    }
}
