/*
 * Binds a list of TotalDsrModel rows to a ListView, one text row per entry showing the retailer
 * name. The activity that creates the adapter passes in its own list, so each bind reads that list
 * as it stands at that moment. Tapping a name opens Today_Saling_Record1 with that row's retailer
 * name, id and sale date as extras.
 */
package pritalor.msell.NEWDSR;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.ToastMessage;

public class DSRAdapter extends BaseAdapter {

    private Context _context;
    ArrayList<TotalDsrModel> mArrayList;
    private DataBaseManipulate db;
    private ArrayList<String> bookoredertype,_retailername_list;
    Activity activity;

    public static class ViewPlaceHolder {
        LinearLayout background_color;
        ImageView mBack;
        TextView dealer_name;
    }

    // Constructor for our class
    DSRAdapter(Context c, ArrayList<TotalDsrModel> mArrayList) {
        _context = c;
        this.mArrayList = mArrayList;
        db = new DataBaseManipulate(c);
    }

    @Override
    public int getCount() {
        return mArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return mArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so they do not stay attached to a retailer when the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view = convertView;
        ViewPlaceHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewPlaceHolder();
            LayoutInflater inflater = (LayoutInflater) _context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.dsr_adapter_list, parent, false);
            view.setTag(viewHolder);



        } else {
            viewHolder = (ViewPlaceHolder) view.getTag();
        }

        // The name view is looked up on each bind, whether the view is new or recycled, and then
        // stored in the holder.
        viewHolder.dealer_name = (TextView) view.findViewById(R.id.dsrlistview_text);

        viewHolder.dealer_name.setText(mArrayList.get(position).getRetailerName());


        // Shows a toast when the last row is bound and the list has at least eight entries. With
        // 10 entries, binding position 9 shows it, while a 5-entry list never does. It can appear
        // again each time scrolling rebinds the last row.
        if(position==mArrayList.size()-1 && position>=7)
        {
            ToastMessage.getInstance(_context).showSmallMessage("No More Retailer !!");
        }


        // A new listener is set on each bind, so a recycled view opens the record for the position
        // it now shows, not the one it showed before.
        viewHolder.dealer_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String retailerId = mArrayList.get(position).getRetailerId();
                String retailernam = mArrayList.get(position).getRetailerName();
                String time = mArrayList.get(position).getSaleDate();
                Intent sr = new Intent(_context, Today_Saling_Record1.class);
                sr.putExtra("retailername", retailernam);
                // The retailer id is sent under the key cname, next to the name and time extras.
                sr.putExtra("cname", retailerId);
                sr.putExtra("time", time);

                _context.startActivity(sr);
            }
        });
        return view;
    }
}
