/*
 * Feeds a ListView with one row per DSRSummeryDetailModel from the list given to the constructor.
 * The list is kept by reference, so the count and rows follow whatever it holds when the ListView
 * asks. Each row shows the SKU name, product quantity, final quantity and total sale value.
 */
package pritalor.msell.reports;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import pritalor.msell.R;

public class DSRSummeryDetailAdapter extends BaseAdapter {
    ArrayList<DSRSummeryDetailModel> summeryDetailList;
    Context context;

    public DSRSummeryDetailAdapter(Context context, ArrayList<DSRSummeryDetailModel> summeryDetailList) {
        this.summeryDetailList = summeryDetailList;
        this.context = context;
    }


    @Override
    public int getCount() {
        return summeryDetailList.size();
    }

    @Override
    public Object getItem(int position) {
        return summeryDetailList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to a row only while the list order
        // is unchanged.
        return position;
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View myView = inflater.inflate(R.layout.dsr_summary_detail_adapter, null);

        DSRSummeryDetailModel dSRSummeryDetailModel = summeryDetailList.get(position);
        TextView tv_date=myView.findViewById(R.id.tv_date);
        TextView tv_name=myView.findViewById(R.id.tv_name);
        TextView tv_role=myView.findViewById(R.id.tv_role);
        TextView tv_hq=myView.findViewById(R.id.tv_hq);
        TextView txt_number=myView.findViewById(R.id.tv_number);
        // The layout ids do not match the values put in them: tv_date shows product quantity,
        // tv_role the final quantity and tv_hq the total sale value.
        tv_name.setText(dSRSummeryDetailModel.getSku_name());
        tv_date.setText(dSRSummeryDetailModel.getProduct_quantity());
        tv_role.setText(dSRSummeryDetailModel.getFinalQuantity());
        tv_hq.setText(dSRSummeryDetailModel.getTotal_sale_value());

        return myView;
    }
}
