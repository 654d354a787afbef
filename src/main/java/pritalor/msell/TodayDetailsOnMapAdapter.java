/*
 * Lists the tracked points as rows, one per map in the list given to the constructor. Each row
 * reads the keys track_date, track_time, module, track_address, battery_status and gps_status that
 * TodayDetailsOnMapActivity fills in. getView inflates a row only when no recycled view is passed
 * in, and it keeps the row's text views in a ViewHolder stored as the view's tag.
 */
package pritalor.msell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;

public class TodayDetailsOnMapAdapter extends BaseAdapter {

    Context mCtx;
    ArrayList<HashMap<String, String>> mapArrayList;

    public TodayDetailsOnMapAdapter(Context mCtx, ArrayList<HashMap<String, String>> mapArrayList) {
        // The list is stored by reference, so the row count follows the caller's list.
        this.mapArrayList = mapArrayList;
        this.mCtx = mCtx;
    }

    @Override
    public int getCount() {
        return mapArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index rather than the row's map.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mCtx).inflate(R.layout.map_list_adapter, null);
            holder = new ViewHolder();
            holder.time_tv = (TextView) convertView.findViewById(R.id.time_tv);
            holder.address_tv = (TextView) convertView.findViewById(R.id.address_tv);
            holder.date_tv = (TextView) convertView.findViewById(R.id.date_tv);
            holder.battery_status_tv = (TextView) convertView.findViewById(R.id.battery_status_tv);
            holder.gps_status_tv = (TextView) convertView.findViewById(R.id.gps_status_tv);
            holder.module_tv = (TextView) convertView.findViewById(R.id.module_tv);
            convertView.setTag(holder);
        } else {
            // A recycled row already holds its ViewHolder in its tag, so the view lookups are not
            // repeated.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.date_tv.setText(mapArrayList.get(position).get("track_date"));
        holder.time_tv.setText(mapArrayList.get(position).get("track_time"));
        holder.module_tv.setText(mapArrayList.get(position).get("module"));
        holder.address_tv.setText(mapArrayList.get(position).get("track_address"));
        // The stored value gets a percent suffix, so "85" is shown as "85 %".
        holder.battery_status_tv.setText(mapArrayList.get(position).get("battery_status") + " %");
        holder.gps_status_tv.setText(mapArrayList.get(position).get("gps_status"));

        // The comparison is exact and case-sensitive: only "ON" is green, while "on", "OFF" or an
        // empty value turn red.
        if (mapArrayList.get(position).get("gps_status").toString().equals("ON")) {
            holder.gps_status_tv.setTextColor(ContextCompat.getColor(mCtx, R.color.colorGreen));
        } else {
            holder.gps_status_tv.setTextColor(ContextCompat.getColor(mCtx, R.color.red));
        }

        return convertView;
    }


    class ViewHolder {
        TextView time_tv, address_tv, date_tv, battery_status_tv, gps_status_tv, module_tv;
    }
}
