/*
 * Shows a list of existing-company report entries, one row each with follow-up date, company name,
 * address, city, state, contact person, email, remarks, designation, phone and order status. Order
 * status "1" shows as Yes, "0" as No, and any other value as a blank. Tapping the name, address,
 * city, state, email or remark text opens a dialog holding that row's value on a white background.
 * The adapter keeps the list it was given and reads it afresh on every bind and count.
 */
package pritalor.msell.aipl;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pritalor.msell.R;

public class ExistingCompanyReportActivityDetailsAdapter extends RecyclerView.Adapter<ExistingCompanyReportActivityDetailsAdapter.MyViewHolder>{
    Context context;
    /**
     * Stored as passed rather than copied, so later changes the caller makes to this list are what
     * binds and getItemCount see.
     */
    ArrayList<ExistingCompanyReportModel> arrayList;

    public ExistingCompanyReportActivityDetailsAdapter(Context context, ArrayList<ExistingCompanyReportModel> arrayList1) {
        this.context = context;
        this.arrayList = arrayList1;
    }


        /**
         * Inflates with the parent so the row gets the parent's layout params, but with
         * attachToRoot false because RecyclerView attaches the view itself.
         */
        @Override
        public ExistingCompanyReportActivityDetailsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.existing_company_report_adapter_details, parent, false);
            return new ExistingCompanyReportActivityDetailsAdapter.MyViewHolder(view);
        }


        @Override
        public void onBindViewHolder(final ExistingCompanyReportActivityDetailsAdapter.MyViewHolder holder, final int position) {

            // Final so each click lambda below keeps the model of the position it was bound for;
            // when a holder is recycled, rebinding replaces every listener with ones that capture
            // the new model.
            final ExistingCompanyReportModel model=arrayList.get(position);

            // These fields only show text; contact person, designation, phone and follow-up date
            // get no click dialog.
            holder.follow_up_date_tv.setText(model.getFollow_up_date());
            holder.company_name_tv.setText(model.getCompany_name());
            holder.company_address_tv.setText(model.getCompany_address());
            holder.company_city_tv.setText(model.getCompany_city());
            holder.company_state_tv.setText(model.getCompany_state());
            holder.contact_person_tv.setText(model.getCompany_contact_person());
            holder.email_tv.setText(model.getEmail_id());
            holder.remark_tv.setText(model.getRemarks());
            holder.designation_tv.setText(model.getDesignation());
            holder.phone_no.setText(model.getPhone_no());


            // getOrder_status must not return null, since equalsIgnoreCase is called on it. For
            // example "1" gives Yes, "0" gives No, and "2" or "" gives a single space.
            if(model.getOrder_status().equalsIgnoreCase("1")) {
                holder.order_status.setText("Yes");
            }else if(model.getOrder_status().equalsIgnoreCase("0")){
                holder.order_status.setText("No");
            }
            else{
                // Setting text here, not just in the Yes and No branches, keeps a recycled row
                // from showing the previous item's status.
                holder.order_status.setText(" ");

            }


            // Each tap builds a new Dialog from layout_text23, so the context must be able to host
            // a window, such as an Activity; a touch outside the dialog closes it.
            holder.company_name_tv.setOnClickListener(view -> {
                Dialog dialog=new Dialog(context);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(R.layout.layout_text23);
                TextView tv= dialog.findViewById(R.id.groupview_tv);
                tv.setText(model.getCompany_name());

                LinearLayout ll = dialog.findViewById(R.id.listItemContainer);
                // The container is turned white on every show because the layout is used as-is for
                // each dialog.
                ll.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
                dialog.show();
            });


            // Same dialog steps as for the company name; the six handlers differ only in which
            // model getter fills the text.
            holder.company_address_tv.setOnClickListener(view -> {
                Dialog dialog=new Dialog(context);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(R.layout.layout_text23);
                TextView tv= dialog.findViewById(R.id.groupview_tv);
                tv.setText(model.getCompany_address());


                LinearLayout ll = dialog.findViewById(R.id.listItemContainer);
                ll.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
                dialog.show();
            });



            holder.company_city_tv.setOnClickListener(view -> {
                Dialog dialog=new Dialog(context);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(R.layout.layout_text23);
                TextView tv= dialog.findViewById(R.id.groupview_tv);
                tv.setText(model.getCompany_city());


                LinearLayout ll = dialog.findViewById(R.id.listItemContainer);
                ll.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
                dialog.show();
            });


            holder.company_state_tv.setOnClickListener(view -> {
                Dialog dialog=new Dialog(context);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(R.layout.layout_text23);
                TextView tv= dialog.findViewById(R.id.groupview_tv);
                tv.setText(model.getCompany_state());


                LinearLayout ll = dialog.findViewById(R.id.listItemContainer);
                ll.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
                dialog.show();
            });


            holder.email_tv.setOnClickListener(view -> {
                Dialog dialog=new Dialog(context);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(R.layout.layout_text23);
                TextView tv= dialog.findViewById(R.id.groupview_tv);
                tv.setText(model.getEmail_id());


                LinearLayout ll = dialog.findViewById(R.id.listItemContainer);
                ll.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
                dialog.show();
            });


            holder.remark_tv.setOnClickListener(view -> {
                Dialog dialog=new Dialog(context);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(R.layout.layout_text23);
                TextView tv= dialog.findViewById(R.id.groupview_tv);
                tv.setText(model.getRemarks());


                LinearLayout ll = dialog.findViewById(R.id.listItemContainer);
                ll.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
                dialog.show();
            });

        }


        @Override
        public int getItemCount() {

            // The row count follows the current size of the shared list.
            return arrayList.size();
        }



        /**
         * Looks up each row view once per inflated row, so onBindViewHolder only sets text and
         * listeners.
         */
        public static class MyViewHolder extends RecyclerView.ViewHolder {
            TextView follow_up_date_tv,company_name_tv,company_address_tv,company_city_tv,company_state_tv,contact_person_tv,email_tv,remark_tv
                    ,designation_tv,phone_no,order_status;
            public MyViewHolder(View itemView) {
                super(itemView);

                follow_up_date_tv=(TextView)itemView.findViewById(R.id.follow_up_date_tv);
                company_name_tv=(TextView)itemView.findViewById(R.id.company_name_tv);
                company_address_tv=(TextView)itemView.findViewById(R.id.company_address_tv);
                company_city_tv=(TextView)itemView.findViewById(R.id.company_city_tv);
                company_state_tv=(TextView)itemView.findViewById(R.id.company_state_tv);
                contact_person_tv=(TextView)itemView.findViewById(R.id.contact_person_tv);
                email_tv=(TextView)itemView.findViewById(R.id.email_tv);
                remark_tv=(TextView)itemView.findViewById(R.id.remark_tv);
                designation_tv=(TextView)itemView.findViewById(R.id.designation_tv);
                phone_no=(TextView)itemView.findViewById(R.id.phone_no);
                // The order status view uses the id order_status_tv, unlike its field name.
                order_status=(TextView)itemView.findViewById(R.id.order_status_tv);

            }
        }

    }
