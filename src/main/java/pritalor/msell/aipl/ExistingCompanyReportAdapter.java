/*
 * Shows a short summary row for each existing-company report entry: follow-up date, designation,
 * company name and phone. Tapping a row's card opens ExistingCompanyReportActivityDetails and
 * passes that entry's existing-company id under the extra key "id". The adapter keeps the given
 * list as-is and reads it on each bind and count.
 */
package pritalor.msell.aipl;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;

public class ExistingCompanyReportAdapter extends RecyclerView.Adapter<ExistingCompanyReportAdapter.MyHolder> {

        Context context;
        DataBaseManipulate db;
        ArrayList<ExistingCompanyReportModel> datumList;
    public ExistingCompanyReportAdapter(Context context, ArrayList<ExistingCompanyReportModel> datumList) {
        this.context = context;
        this.datumList = datumList;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(context).inflate(R.layout.existing_company_report_adapter,parent,false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // Final so the card's click lambda captures this position's model; a rebind of a recycled
        // holder sets a new listener with the new model.
        final ExistingCompanyReportModel model= datumList.get(position);
        db=new DataBaseManipulate(context);
        holder.follow_up_date_tv.setText(model.getFollow_up_date());
        holder.designation_tv.setText(model.getDesignation());
        holder.company_name_tv.setText(model.getCompany_name());
        holder.mobile_no_tv.setText(model.getPhone_no());
        // No new-task flag is added to the Intent, so startActivity needs context to be an
        // Activity.
        holder.cardView.setOnClickListener(view -> {

                String existing_company_id = model.getExisting_company_id();

                // The id is read at tap time, not bind time, so it is whatever the model holds at
                // that moment.
                context.startActivity(new Intent(context, ExistingCompanyReportActivityDetails.class).putExtra("id", existing_company_id));


        });

    }

    @Override
    public int getItemCount() {
        // Row count is the live size of the list passed to the constructor.
        return datumList.size();
    }

    public static class MyHolder extends RecyclerView.ViewHolder{
            TextView follow_up_date_tv,company_name_tv,designation_tv,mobile_no_tv;
            CardView cardView;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            follow_up_date_tv=(TextView)itemView.findViewById(R.id.follow_up_date_tv);
            company_name_tv=(TextView)itemView.findViewById(R.id.company_name_tv);
            designation_tv=(TextView)itemView.findViewById(R.id.designation_tv);
            // The phone number view has the id phone_no, while its field is named mobile_no_tv.
            mobile_no_tv=(TextView)itemView.findViewById(R.id.phone_no);
            cardView=(CardView)itemView.findViewById(R.id.cardView);

        }
    }
}
