/*
 * Shows a list of DistributorMod entries, one row each with the distributor's name in the
 * groupview_tv text of the detailfullfillment_listitem layout. The list passed to the constructor
 * is the one it reads. Rows are recycled, and the Viewholder stored in each row's tag keeps the
 * lookup of the text view.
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

public class SpinnerAdapter extends BaseAdapter {
    // Declare Variables

    Context context;
    DistributorMod model;
    ArrayList<DistributorMod> arrdistributorModel;
    Viewholder holder;

    public SpinnerAdapter(ArrayList<DistributorMod> arrayList, Context context) {
        this.arrdistributorModel = arrayList;
        this.context = context;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return arrdistributorModel.size();
    }

    @Override
    public Object getItem(int position) {
        return arrdistributorModel.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id of each item is its position.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new holder is made on every call, and it is replaced by the tagged one whenever a row
        // is reused.
        holder = new Viewholder();
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.detailfullfillment_listitem, null);
            holder.mDealerNameTextView = (TextView) convertView.findViewById(R.id.groupview_tv);
            convertView.setTag(holder);
        } else {
            holder = (Viewholder) convertView.getTag();
        }


        // The name's toString() result is what the row displays.
        holder.mDealerNameTextView.setText(arrdistributorModel.get(position).getDistributorname().toString());


        return convertView;
    }

    public class Viewholder {
        TextView mDealerNameTextView;
    }
}
