/*
 * Lists distributors in a junior sale report and opens the beat-wise report for the distributor a
 * user taps. Each row reuses the beat-wise report layout, relabels two of its headers and shows
 * the distributor name, mobile number and sale value. A tap starts the beat-wise report screen
 * with the user id and date from saved preferences, plus the tapped distributor's id.
 */
package pritalor.msell.newadapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pritalor.msell.R;
import pritalor.msell.juniorReport.JuniorSaleReportBeatWise;
import pritalor.msell.juniorReport.JuniorSaleReportDistrybutorModel;
import pritalor.msell.newcommon.Constants;

public class JuniorSaleDistrybutorReportAdapter extends BaseAdapter {

    private Context context;
    private List<JuniorSaleReportDistrybutorModel> mFilterListData;

    public JuniorSaleDistrybutorReportAdapter(Context context, ArrayList<JuniorSaleReportDistrybutorModel> mReportDataArrayList) {

        this.context = context;
        // The list passed in is kept by reference and shown unfiltered.
        this.mFilterListData = mReportDataArrayList;
    }


    @Override
    public int getCount() {
        return mFilterListData.size();
    }

    @Override
    public Object getItem(int position) {

        return mFilterListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is the beat-wise report row, so its scheme header and value cell are made
        // visible and its header texts replaced to fit distributor data.
        View view = inflater.inflate(R.layout.junior_sale_beat_wise_report, null);

        final JuniorSaleReportDistrybutorModel mReportManagerModel = mFilterListData.get(position);

        final TextView report_name = (TextView) view.findViewById(R.id.report1_name);
        final TextView report_date = (TextView) view.findViewById(R.id.report1_date);
        final TextView tv_s_value = (TextView) view.findViewById(R.id.tv_s_value);
        final TextView headerName = (TextView) view.findViewById(R.id.headerName);
        final TextView headerTsValue = (TextView) view.findViewById(R.id.headerTsValue);
        final TextView headerScheme = (TextView) view.findViewById(R.id.headerScheme);
        final LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
        headerScheme.setVisibility(View.VISIBLE);
        tv_s_value.setVisibility(View.VISIBLE);
        // The second column holds the mobile number and the third the sale value, matching the
        // texts set on the name, date and value cells below.
        headerTsValue.setText("M No");
        headerScheme.setText("Value");

        report_name.setText(mReportManagerModel.getDistrybutorName());
        report_date.setText(mReportManagerModel.getDistrybutorMobileNumber());
        tv_s_value.setText(mReportManagerModel.getDealerSaleValue());

        // Preferences are read when the row is bound and captured as finals, so a tap uses the
        // values current at bind time, not at click time.
        final String date = Constants.getPrefrence(context, "date");
        final String userId = Constants.getPrefrence(context, "u_id");
        final String dealerId = mReportManagerModel.getDistrybutorid();


        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(context, JuniorSaleReportBeatWise.class);
                i.putExtra("user_id", userId);
                i.putExtra("user_Date", date);
                i.putExtra("dealer_id", dealerId);
                // From and to dates are passed as empty strings; in this path only user_Date
                // carries a date.
                i.putExtra("from_date", "");
                i.putExtra("to_date", "");
                context.startActivity(i);

            }
        });


        return view;
    }

}
