package pritalor.msell.juniorReport;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pritalor.msell.R;
import pritalor.msell.newcommon.Constants;

/**
 * Rows of the junior sales report: one user on one date with calls, productive calls and sale
 * value. getFilter narrows the rows by user name. Tapping a row opens that user's beat-wise sales
 * for the range kept under "date1" and "date2".
 */
public class JuniorSaleReportAdapter extends RecyclerView.Adapter<JuniorSaleReportAdapter.ViewHolder> implements Filterable {
    private Context context;
    private ArrayList<JuniorSaleReportModel> mArrayList;
    private List<JuniorSaleReportModel> mFilterListData;

    public JuniorSaleReportAdapter(Context context, ArrayList<JuniorSaleReportModel> mArrayList) {
        this.context = context;
        this.mArrayList = mArrayList;
        mFilterListData = mArrayList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, date, totalCall, productive, saleValue, schemeValue, litreQty;
        LinearLayout linearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.report1_name);
            date = itemView.findViewById(R.id.report1_date);
            totalCall = itemView.findViewById(R.id.total_call);
            productive = itemView.findViewById(R.id.pc_tv);
            saleValue = itemView.findViewById(R.id.tv_s_value);
            schemeValue = itemView.findViewById(R.id.ts_value);
            litreQty = itemView.findViewById(R.id.tv_litre_qty);
            linearLayout = itemView.findViewById(R.id.linearLayout);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.junior_sale_report_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final JuniorSaleReportModel model = mFilterListData.get(position);
        holder.name.setText(model.getPersonname());
        holder.date.setText(model.getDate());
        holder.totalCall.setText(model.getTotalcall());
        holder.productive.setText(model.getProductive());
        holder.saleValue.setText(model.getTotalsalevalue());
        holder.schemeValue.setText(model.getScheme_value());
        // The litre column shows only when the server sent a litre quantity.
        holder.litreQty.setVisibility(model.getLitreQuantity() == null || model.getLitreQuantity().isEmpty() ? View.GONE : View.VISIBLE);
        holder.litreQty.setText(model.getLitreQuantity());
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, JuniorSaleReportBeatWise.class);
                i.putExtra("user_id", model.getUser_id());
                i.putExtra("user_Date", model.getDate());
                i.putExtra("from_date", Constants.getPrefrence(context, "date1"));
                i.putExtra("to_date", Constants.getPrefrence(context, "date2"));
                i.putExtra("dist_id", "");
                context.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFilterListData.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Case-insensitive substring match on the user name, always over the full list.
                String search = constraint.toString().toLowerCase();
                ArrayList<JuniorSaleReportModel> nlist = new ArrayList<>();
                for (JuniorSaleReportModel model : mArrayList) {
                    if (model.getPersonname() != null && model.getPersonname().toLowerCase().contains(search)) {
                        nlist.add(model);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = nlist;
                results.count = nlist.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                mFilterListData = (List<JuniorSaleReportModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
