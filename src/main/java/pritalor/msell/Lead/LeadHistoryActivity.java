/*
 * Shows one of two read-only lists about a lead in a single RecyclerView, chosen by the "leadType"
 * intent extra. "Lead Details" binds LeadHistoryAdapter to
 * LeadEnquiryActivity.leadHistoryFollowup, a list of product rows. "Lead History" binds
 * LeadDetailsAdapter to LeadEnquiryActivity.leadFollowUpArray, a list of follow-up entries. Any
 * other title leaves the list without an adapter. Both adapters read the static lists at bind time
 * and open a small dialog with a field's full text when certain fields are tapped.
 */
package pritalor.msell.Lead;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pritalor.msell.R;

public class LeadHistoryActivity extends AppCompatActivity {
    Context mCtx;
    RecyclerView recycler_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead_history);
        mCtx = this;
        // The "leadType" extra is required: it becomes the toolbar title and equalsIgnoreCase is
        // called on it, so a missing extra fails here.
        String leadType = getIntent().getStringExtra("leadType");
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView customTitle = findViewById(R.id.custom_title);
        recycler_view = findViewById(R.id.recycler_view);
        customTitle.setText(leadType);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // The comparison ignores case, so "lead details" selects the same adapter; both branches
        // use a vertical, non-reversed list.
        if (leadType.equalsIgnoreCase("Lead Details")){
            LeadHistoryAdapter adapter=new LeadHistoryAdapter(mCtx,LeadEnquiryActivity.leadHistoryFollowup);
            recycler_view.setLayoutManager(new LinearLayoutManager(mCtx,LinearLayoutManager.VERTICAL,false));
            recycler_view.setAdapter(adapter);
        }else if (leadType.equalsIgnoreCase("Lead History")){
            LeadDetailsAdapter adapter=new LeadDetailsAdapter(mCtx,LeadEnquiryActivity.leadFollowUpArray);
            recycler_view.setLayoutManager(new LinearLayoutManager(mCtx,LinearLayoutManager.VERTICAL,false));
            recycler_view.setAdapter(adapter);
        }

    }
    /**
     * Renders product rows with name, quantity, specification, value, notes and box count; it
     * stores the list it is given, not a copy.
     */
    private class LeadHistoryAdapter extends RecyclerView.Adapter<LeadHistoryAdapter.MyHolder>{
        private Context context;
        private List<ProductAndMoq> leadHistoryFollowup;

        public LeadHistoryAdapter(Context context, List<ProductAndMoq> leadHistoryFollowup) {
            this.context = context;
            this.leadHistoryFollowup = leadHistoryFollowup;
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyHolder(LayoutInflater.from(context).inflate(R.layout.layout_lead_history_view,null));
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            // Each getter's result goes straight into setText, so an entry supplies all six texts
            // of its row.
            holder.product_name.setText(leadHistoryFollowup.get(position).getProductName()); holder.quantity_tv.setText(leadHistoryFollowup.get(position).getQuantity());
            holder.specification.setText(leadHistoryFollowup.get(position).getSpecification());
            holder.value_tv.setText(leadHistoryFollowup.get(position).getValue());
            holder.note_tv.setText(leadHistoryFollowup.get(position).getNotes());
            holder.numberOfBox.setText(leadHistoryFollowup.get(position).getNoOfBoxes());
            // Tapping the name opens a layout_text23 dialog that shows the whole field on a white
            // container; tapping outside closes it.
            holder.product_name.setOnClickListener(v -> {
                Dialog dialog= new Dialog(context);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(R.layout.layout_text23);
                TextView textView = dialog.findViewById(R.id.groupview_tv);
                textView.setText(leadHistoryFollowup.get(position).getProductName());
                LinearLayout quantity_tv = dialog.findViewById(R.id.listItemContainer);
                quantity_tv.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
                dialog.show();
            });
            holder.specification.setOnClickListener(v -> {
                Dialog dialog= new Dialog(context);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(R.layout.layout_text23);
                TextView textView = dialog.findViewById(R.id.groupview_tv);
                textView.setText(leadHistoryFollowup.get(position).getSpecification());
                LinearLayout quantity_tv = dialog.findViewById(R.id.listItemContainer);
                quantity_tv.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
                dialog.show();
            });
            // The notes field gets the same dialog; quantity, value and box count have no tap
            // action.
            holder.note_tv.setOnClickListener(v -> {
                Dialog dialog= new Dialog(context);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(R.layout.layout_text23);
                TextView textView = dialog.findViewById(R.id.groupview_tv);
                textView.setText(leadHistoryFollowup.get(position).getNotes());
                LinearLayout quantity_tv = dialog.findViewById(R.id.listItemContainer);
                quantity_tv.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
                dialog.show();
            });

        }

        @Override
        public int getItemCount() {
            // The row count follows the current size of the static list.
            return leadHistoryFollowup.size();
        }

        /**
         * Looks up each row's views once so that later binds reuse them.
         */
        public class MyHolder extends RecyclerView.ViewHolder {
            TextView product_name,quantity_tv,specification,value_tv,note_tv,numberOfBox;
            public MyHolder(@NonNull View itemView) {
                super(itemView);
                product_name=itemView.findViewById(R.id.product_name);
                quantity_tv=itemView.findViewById(R.id.quantity_tv);
                specification=itemView.findViewById(R.id.specification);
                value_tv=itemView.findViewById(R.id.value_tv);
                note_tv=itemView.findViewById(R.id.note_tv);
                numberOfBox=itemView.findViewById(R.id.numberOfBox);
            }
        }
    }
    /**
     * Renders follow-up entries with submit date and time, next follow-up date, follow-up status
     * name, lead status name, follow-up text and remark.
     */
    public class LeadDetailsAdapter extends RecyclerView.Adapter<LeadDetailsAdapter.ViewHolder>{
        private Context context;
        private List<FollowUpArray> list;

        public LeadDetailsAdapter(Context context, List<FollowUpArray> leadFollowUpArray) {
            this.context = context;
            this.list = leadFollowUpArray;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.details_lead_view,null));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // All seven texts come from the entry at this position.
            holder.submitDate.setText(list.get(position).getDate());
            holder.submitTime.setText(list.get(position).getTime());
            holder.lead_follow_up_date.setText(list.get(position).getLastLeadFollowUpDate());
            holder.lead_follow_up_name.setText(list.get(position).getLeadFollowUpStatusName());
            holder.lead_status_name.setText(list.get(position).getLeadStatusName());
            holder.follow_Up.setText(list.get(position).getFollowUp());
            holder.remark_tv.setText(list.get(position).getLeadFollowUpRemarks());
            // Only the remark opens the full-text dialog in this adapter, using the same layout
            // and outside-tap dismissal as the product rows.
            holder.remark_tv.setOnClickListener(v -> {
                Dialog dialog= new Dialog(context);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(R.layout.layout_text23);
                TextView textView = dialog.findViewById(R.id.groupview_tv);
                textView.setText(list.get(position).getLeadFollowUpRemarks());
                LinearLayout quantity_tv = dialog.findViewById(R.id.listItemContainer);
                quantity_tv.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
                dialog.show();
            });
        }

        @Override
        public int getItemCount() {
            // The size comes from the list passed to the constructor.
            return list.size();
        }
        /**
         * Holds the seven row views; R.id.follow_up backs the follow_Up field.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView submitDate,submitTime,lead_follow_up_date,lead_follow_up_name,lead_status_name,follow_Up,remark_tv;
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                submitDate =itemView.findViewById(R.id.submitDate);
                submitTime=itemView.findViewById(R.id.submitTime);
                lead_follow_up_date=itemView.findViewById(R.id.lead_follow_up_date);
                lead_follow_up_name=itemView.findViewById(R.id.lead_follow_up_name);
                lead_status_name=itemView.findViewById(R.id.lead_status_name);
                follow_Up=itemView.findViewById(R.id.follow_up);
                remark_tv=itemView.findViewById(R.id.remark_tv);
            }
        }
    }
}
