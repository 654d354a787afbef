package pritalor.msell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.msell.NEWDSR.TotalDsrModel;

/**
 * Shows name, quantity and value of each TotalDsrModel. With status "yes" (the classification
 * details of ClassificationReport) the rows carry product names; the SKU reports ("" and
 * "classificationReport") fill the SKU name instead.
 */
public class ClassificationNewAdapter extends BaseAdapter {
    Context context;
    ArrayList<TotalDsrModel> mArrayList;
    String status;

    public ClassificationNewAdapter(Context context, ArrayList<TotalDsrModel> arrayList, String status) {
        this.context = context;
        this.mArrayList = arrayList;
        this.status = status;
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
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder itemHolder;
        if (convertView == null) {
            itemHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.gridrow1, null);
            itemHolder.productName = (TextView) convertView.findViewById(R.id.productName_pooja);
            itemHolder.productQty = (TextView) convertView.findViewById(R.id.productqty_pooja);
            itemHolder.productValue = (TextView) convertView.findViewById(R.id.productvalue_pooja);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ViewHolder) convertView.getTag();
        }
        TotalDsrModel model = mArrayList.get(position);
        itemHolder.productName.setText("yes".equalsIgnoreCase(status) ? model.getProductName() : model.getSkuName());
        itemHolder.productQty.setText(model.getProductQty());
        itemHolder.productValue.setText(model.getProductValue());
        return convertView;
    }

    private class ViewHolder {
        TextView productName, productQty, productValue;
    }
}
