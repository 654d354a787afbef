/*
 * Shows a compact list of prospect meeting reports, with one card per ProspectMeetingReportModel
 * showing the follow-up date, designation, company name and phone. onBindViewHolder fills the card
 * from the model at that position and shows NA when the follow-up date or phone is empty. Tapping
 * the card opens ProspectMeethingReportActivityDetails and passes the model's id as the "id"
 * extra. MyHolder looks up the four TextViews and the CardView once per inflated row.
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

public class ProspectMeetingReportAdapter extends RecyclerView.Adapter<ProspectMeetingReportAdapter.MyHolder> {

    Context context;
    /**
     * Stored by reference, so the row count and contents follow whatever this list holds when
     * RecyclerView asks.
     */
    ArrayList<ProspectMeetingReportModel>datumList;
    DataBaseManipulate db;
    public ProspectMeetingReportAdapter(Context context, ArrayList<ProspectMeetingReportModel> response) {
        this.context = context;
        this.datumList = response;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.existing_company_report_adapter, parent, false));
    }
    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        db=new DataBaseManipulate(context);
        ProspectMeetingReportModel model=datumList.get(position);
        // Setting text in both branches keeps a recycled card from showing the previous row's
        // date.
        if (!model.getFollowUpDate().isEmpty() && !model.getFollowUpDate().equalsIgnoreCase("")){
            holder.follow_up_date_tv.setText(model.getFollowUpDate());
        }else {
            holder.follow_up_date_tv.setText("NA");
        }
        holder.designation_tv.setText(model.getDesignation());
        holder.company_name_tv.setText(model.getCompanyName());
        if (!model.getPhoneNo().isEmpty() && !model.getPhoneNo().equalsIgnoreCase("")){

            holder.mobile_no_tv.setText(model.getPhoneNo());
        }else {
            holder.mobile_no_tv.setText("NA");
        }

        // The lambda captures this row's model, so the id sent belongs to the card that was
        // tapped. It goes under the exact key "id", so anything reading the extra has to use that
        // key.
        holder.cardView.setOnClickListener(view -> {
            String id=model.getId();
            context.startActivity(new Intent(context, ProspectMeethingReportActivityDetails.class).putExtra("id",id));
        });
        
    }
    
    @Override
    public int getItemCount() {
        return datumList.size();
    }

    public static class MyHolder extends RecyclerView.ViewHolder{
        TextView follow_up_date_tv, company_name_tv,designation_tv,mobile_no_tv;
        CardView cardView;
        public MyHolder(@NonNull View itemView) {
            super(itemView);

            follow_up_date_tv=itemView.findViewById(R.id.follow_up_date_tv);
            company_name_tv=itemView.findViewById(R.id.company_name_tv);
            designation_tv=itemView.findViewById(R.id.designation_tv);
            // The mobile field is found by the view id phone_no, the same id the details row uses
            // for its phone cell.
            mobile_no_tv=itemView.findViewById(R.id.phone_no);
            cardView=itemView.findViewById(R.id.cardView);
        }
    }
}
