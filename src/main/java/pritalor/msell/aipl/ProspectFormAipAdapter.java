/*
 * Binds each PropspectFormAipHistoryModel in the given list to a row of prospect_form_adapter,
 * showing its follow-up date, remark and company name as plain text. The rows have no click
 * handling, and the list is read directly on each bind and count.
 */
package pritalor.msell.aipl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pritalor.msell.R;

public class ProspectFormAipAdapter extends RecyclerView.Adapter<ProspectFormAipAdapter.MyViewHolder> {
Context context;

    ArrayList<PropspectFormAipHistoryModel> arrModel;
    public ProspectFormAipAdapter(Context context, ArrayList<PropspectFormAipHistoryModel> arrModel) {
        this.context=context;
        this.arrModel=arrModel;

    }

    @Override
    public ProspectFormAipAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than the stored context field, and with
        // attachToRoot false so RecyclerView can attach the row.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.prospect_form_adapter, parent, false);
        MyViewHolder vh = new MyViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Each bind overwrites all three views, so a recycled row never keeps the text of an
        // earlier item.
        PropspectFormAipHistoryModel model=arrModel.get(position);
        holder.follow_up_date_get_tv.setText(model.getFollowUpDate());
        holder.remark_get_tv.setText(model.getRemark());
        holder.company_name_tv.setText(model.getCompany_name());
    }

    @Override
    public int getItemCount() {
        // Row count is the live size of the list passed in.
        return arrModel.size();
    }

    /**
     * Caches the three row views once per inflated layout.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView remark_get_tv,follow_up_date_get_tv, company_name_tv;
        public MyViewHolder(View itemView) {
            super(itemView);

            remark_get_tv = (TextView) itemView.findViewById(R.id.remark_get_tv);
            follow_up_date_get_tv = (TextView) itemView.findViewById(R.id.follow_up_date_get_tv);
            company_name_tv = (TextView) itemView.findViewById(R.id.company_name_tv);

        }
    }
}
