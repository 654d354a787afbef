/*
 * Feeds a list or grid with one row per TotalDsrModel, showing the product name, the quantity and
 * a formatted value. getView reuses a recycled row through the ViewHolder stored in its tag and
 * inflates only when no row is passed in. It then overwrites all three texts for the current
 * position.
 */
package pritalor.msell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import pritalor.msell.NEWDSR.TotalDsrModel;

public class DSRNewAdapter extends BaseAdapter {
    Context context;
    ArrayList<TotalDsrModel> mArrayList;
   private ArrayList<HashMap<String, String>> list;




    public DSRNewAdapter(Context context, ArrayList<TotalDsrModel> arrayList) {
        this.context = context;
        this.mArrayList = arrayList;
    }

    @Override
    public int getCount() {
        return mArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return mArrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position, so ids do not stay the same when the list changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        DSRNewAdapter.ViewHolder itemHolder = null;


        if (convertView == null) {

            itemHolder = new DSRNewAdapter.ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.gridrow1, null);
            itemHolder.productName_pooja = (TextView) convertView.findViewById(R.id.productName_pooja);
            itemHolder.productqty_pooja = (TextView) convertView.findViewById(R.id.productqty_pooja);
            itemHolder.productvalue_pooja = (TextView) convertView.findViewById(R.id.productvalue_pooja);
            convertView.setTag(itemHolder);


        } else {

            itemHolder = (DSRNewAdapter.ViewHolder) convertView.getTag();
        }
        itemHolder.productName_pooja.setText(mArrayList.get(position).getProductName());
        itemHolder.productqty_pooja.setText(mArrayList.get(position).getProductQty());
        // Float.parseFloat throws on a null or non-numeric value, and the exception propagates out
        // of getView.
        float vl = Float.parseFloat(mArrayList.get(position).getProductValue());

        // DecimalFormat uses only the last grouping interval, so this pattern groups by threes and
        // drops decimals, rounding half-even. For example, 1234567 gives "1,234,567" and 2500.5
        // gives "2,500".
        DecimalFormat decim = new DecimalFormat("##,##,##0");

        String fmt = decim.format(vl);
        itemHolder.productvalue_pooja.setText(fmt);
        return convertView;
    }

    private class ViewHolder {
        TextView productName_pooja,productqty_pooja,productvalue_pooja;
    }
}
