/*
 * Binds each ProspectMeetingReportModel in the supplied list to one detailed row inflated from
 * existing_company_report_adapter_details. onCreateViewHolder inflates the row, and MyViewHolder
 * looks up its eleven TextViews once. onBindViewHolder then fills them from the model at that
 * position, using placeholders for a blank follow-up date or phone and turning the order status
 * code into Yes or No. Tapping the company name, address, city, state, email or remark opens a
 * small dialog with that field's full text. The stored context is used both to inflate rows and to
 * build those dialogs.
 */
package pritalor.msell.aipl;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pritalor.msell.R;

public class ProspectMeetingReportActivityDetailsAdapter extends RecyclerView.Adapter<ProspectMeetingReportActivityDetailsAdapter.MyViewHolder> {
    Context context;
    /**
     * Held by reference, not copied: binding reads whatever this list holds at that moment, and
     * getItemCount reports its current size.
     */
    ArrayList<ProspectMeetingReportModel> arrayList;
    public ProspectMeetingReportActivityDetailsAdapter(Context context, ArrayList<ProspectMeetingReportModel> arrayList) {
        this.context = context;
        this.arrayList=arrayList;
    }
    @NonNull
    @Override
    public ProspectMeetingReportActivityDetailsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false takes the layout params from the RecyclerView parent
        // but leaves attaching the view to RecyclerView.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.existing_company_report_adapter_details, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProspectMeetingReportActivityDetailsAdapter.MyViewHolder holder, int position) {
        ProspectMeetingReportModel model=arrayList.get(position);
        // An empty follow-up date shows NA instead of a blank cell; any other value is shown as
        // stored. Both branches set text, so a recycled row never keeps the previous row's date.
        if (!model.getFollowUpDate().isEmpty() && !model.getFollowUpDate().equalsIgnoreCase("")){
            holder.follow_up_date_tv.setText(model.getFollowUpDate());
        }else {
            holder.follow_up_date_tv.setText("NA");
        }
        holder.company_name_tv.setText(model.getCompanyName());
        holder.company_address_tv.setText(model.getCompanyAddress());
        holder.company_city_tv.setText(model.getCompanyCity());
        holder.company_state_tv.setText(model.getCompanyState());
        holder.contact_person_tv.setText(model.getContactPersonName());
        holder.email_tv.setText(model.getEmail());
        holder.remark_tv.setText(model.getRemark());
        holder.designation_tv.setText(model.getDesignation());

        // An empty phone number shows a row of dashes here, while the list adapter shows NA for
        // the same case.
        String phoneNo=model.getPhoneNo();

        if (!phoneNo.isEmpty() && !phoneNo.equalsIgnoreCase("")){

            holder.phone_no.setText(model.getPhoneNo());
        }else {
            holder.phone_no.setText("---------");
        }

        // The status is a string code compared case-insensitively: "1" shows Yes, "0" shows No,
        // and anything else, including an empty string, clears the cell so a recycled row does not
        // keep old text.
        if (model.getOrder_status().equalsIgnoreCase("1")){
            holder.order_status_tv.setText("Yes");
        }else if (model.getOrder_status().equalsIgnoreCase("0")){
            holder.order_status_tv.setText("No");
        }
        else {
            holder.order_status_tv.setText("");
        }

        // Listeners are set again on every bind, replacing the one left from the row this holder
        // showed before. Each lambda captures this position's model, so a tap shows that row's
        // value. Each tap builds a new dialog from layout_text23, puts the full company name in
        // groupview_tv, paints listItemContainer white and lets a touch outside close it.
        holder.company_name_tv.setOnClickListener(view -> {


            final Dialog dialog = new Dialog(context);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.layout_text23);
            TextView textView = dialog.findViewById(R.id.groupview_tv);
            textView.setText(model.getCompanyName());
            LinearLayout container = dialog.findViewById(R.id.listItemContainer);
            container.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
            dialog.show();
        });
        // This is the same dialog as for the company name, but it shows the address. The pattern
        // repeats below for city, state, email and remark. Contact person, designation, phone,
        // follow-up date and order status get no tap action.
        holder.company_address_tv.setOnClickListener(view -> {


            final Dialog dialog = new Dialog(context);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.layout_text23);
            TextView textView = dialog.findViewById(R.id.groupview_tv);
            textView.setText(model.getCompanyAddress());
            LinearLayout container = dialog.findViewById(R.id.listItemContainer);
            container.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
            dialog.show();
        });

        holder.company_city_tv.setOnClickListener(view -> {


            final Dialog dialog = new Dialog(context);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.layout_text23);
            TextView textView = dialog.findViewById(R.id.groupview_tv);
            textView.setText(model.getCompanyCity());
            LinearLayout container = dialog.findViewById(R.id.listItemContainer);
            container.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
            dialog.show();
        });

        holder.company_state_tv.setOnClickListener(view -> {


            final Dialog dialog = new Dialog(context);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.layout_text23);
            TextView textView = dialog.findViewById(R.id.groupview_tv);
            textView.setText(model.getCompanyState());
            LinearLayout container = dialog.findViewById(R.id.listItemContainer);
            container.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
            dialog.show();
        });

        holder.email_tv.setOnClickListener(view -> {


            final Dialog dialog = new Dialog(context);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.layout_text23);
            TextView textView = dialog.findViewById(R.id.groupview_tv);
            textView.setText(model.getEmail());
            LinearLayout container = dialog.findViewById(R.id.listItemContainer);
            container.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
            dialog.show();
        });

        holder.remark_tv.setOnClickListener(view -> {


            final Dialog dialog = new Dialog(context);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.layout_text23);
            TextView textView = dialog.findViewById(R.id.groupview_tv);
            textView.setText(model.getRemark());
            LinearLayout container = dialog.findViewById(R.id.listItemContainer);
            container.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
            dialog.show();
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Caches the row's TextViews once per inflated view so that binding does not repeat
     * findViewById. Every id looked up here must exist in the details row layout.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder{
        TextView follow_up_date_tv, company_name_tv,company_address_tv,company_city_tv,company_state_tv,contact_person_tv,email_tv,
                remark_tv,designation_tv,phone_no,order_status_tv;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            follow_up_date_tv=itemView.findViewById(R.id.follow_up_date_tv);
            company_name_tv=itemView.findViewById(R.id.company_name_tv);
            company_address_tv=itemView.findViewById(R.id.company_address_tv);
            company_city_tv=itemView.findViewById(R.id.company_city_tv);
            company_state_tv=itemView.findViewById(R.id.company_state_tv);
            contact_person_tv=itemView.findViewById(R.id.contact_person_tv);
            email_tv=itemView.findViewById(R.id.email_tv);
            remark_tv=itemView.findViewById(R.id.remark_tv);
            designation_tv=itemView.findViewById(R.id.designation_tv);
            phone_no=itemView.findViewById(R.id.phone_no);
            order_status_tv=itemView.findViewById(R.id.order_status_tv);
        }
    }
}
