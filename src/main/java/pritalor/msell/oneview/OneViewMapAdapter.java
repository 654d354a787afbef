/*
 * Binds each point's display fields to a row of map_list_adapter for the ListView under the map.
 * Rows are recycled through a ViewHolder stored in the view's tag, so the six TextView lookups
 * happen only when a row is first inflated. Every row reads the keys date, time, module, address,
 * battery_status and gps_status from its HashMap.
 */
package pritalor.msell.oneview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;

import pritalor.msell.R;

public class OneViewMapAdapter extends BaseAdapter {
    ArrayList<HashMap<String,String>> mapArrayList;
    Context mCtx;

    public OneViewMapAdapter(Context mCtx,
                             ArrayList<HashMap<String, String>> mapArrayList) {
        this.mapArrayList = mapArrayList;
        this.mCtx = mCtx;
    }

    @Override
    public int getCount() {
        return mapArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position rather than the HashMap, so callers of getItem get back only the
        // index.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();

            LayoutInflater inflater = LayoutInflater.from(mCtx);
            // Inflating with a null parent means the layout parameters on the row layout's root
            // are not applied.
            view = inflater.inflate(R.layout.map_list_adapter, null);

            holder.time_tv = (TextView) view.findViewById(R.id.time_tv);
            holder.address_tv = (TextView) view.findViewById(R.id.address_tv);
            holder.date_tv = (TextView) view.findViewById(R.id.date_tv);
            holder.battery_status_tv = (TextView) view.findViewById(R.id.battery_status_tv);
            holder.gps_status_tv = (TextView) view.findViewById(R.id.gps_status_tv);
            holder.module_tv = (TextView) view.findViewById(R.id.module_tv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.date_tv.setText(mapArrayList.get(i).get("date"));
        holder.time_tv.setText(mapArrayList.get(i).get("time"));
        holder.module_tv.setText(mapArrayList.get(i).get("module"));
        holder.address_tv.setText(mapArrayList.get(i).get("address"));
        // Appends a percent sign, so "85" is shown as "85 %".
        holder.battery_status_tv.setText(mapArrayList.get(i).get("battery_status") + " %");
        holder.gps_status_tv.setText(mapArrayList.get(i).get("gps_status"));
        // The match is exact and case-sensitive. Only "ON" turns the text green, and any other
        // value, including "on", turns it red.
        if (mapArrayList.get(i).get("gps_status").toString().equals("ON")) {
            holder.gps_status_tv.setTextColor(ContextCompat.getColor(mCtx, R.color.colorGreen));
        } else{
            holder.gps_status_tv.setTextColor(ContextCompat.getColor(mCtx, R.color.red));
        }

        return view;
    }

    class ViewHolder {
        TextView time_tv, address_tv, date_tv, gps_status_tv, battery_status_tv, module_tv;
    }
}
