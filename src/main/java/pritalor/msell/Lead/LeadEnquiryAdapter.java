/*
 * Fills each row of a lead list from one LeadDatum: eleven text fields, the date of the last
 * follow-up, and which buttons are visible. Whether the "not pretend to me" button shows depends
 * on the lead's follow-ups, and whether the transfer button shows depends on the is_junior column
 * of the stored user record. Tapping any of the eleven fields opens a small dialog with that
 * field's full value. The other buttons start another screen with the lead's id or data. The
 * history and details buttons first assign a list to a static field of LeadEnquiryActivity and
 * only then start LeadHistoryActivity. The "not pretend to me" path asks for confirmation and a
 * non-empty remark before passing both to LeadEnquiryActivity.submitUnAssignLead.
 */
package pritalor.msell.Lead;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

import pritalor.msell.R;
import pritalor.msell.databaseFiles.DataBaseManipulate;

/**
 * One row per LeadDatum; a row is found only by its adapter position, so every handler reads the
 * lead from the list at that position when it runs.
 */
public class LeadEnquiryAdapter extends RecyclerView.Adapter<LeadEnquiryAdapter.MyHolder> {
  /**
   * Used to inflate rows, build every dialog, read colours and start activities, so it must be
   * able to start activities.
   */
  private  Context context ;
   /**
    * Reassigned on every bind and used only to read the user record.
    */
   DataBaseManipulate db;
    private List<LeadDatum> leadDatumList;

    /**
     * Keeps the caller's list reference as given; getItemCount and all bindings read from it
     * directly.
     */
    public LeadEnquiryAdapter(Context context, List<LeadDatum> leadDatumList) {
        this.context = context;
        this.leadDatumList = leadDatumList;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each new holder gets its own inflated layout_lead_enquiry_view; the holder constructor
        // then looks up all its views once.
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.layout_lead_enquiry_view,null));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // Any follow-up hides the button and none shows it: a lead with one follow-up hides it, a
        // lead with zero shows it.
        if (leadDatumList.get(position).getFollowUpArray().size()!=0){
            holder.not_pretend_to_me.setVisibility(View.GONE);
        } else {
            holder.not_pretend_to_me.setVisibility(View.VISIBLE);
        }
        // Only the first row of the user record counts. An is_junior of "0", in any case, hides
        // the transfer button, and any other value shows it. With no rows, visibility is left as
        // it was, which for a recycled holder is whatever the previous lead set.
        db = new DataBaseManipulate(context);
        Cursor cr = db.getUserInformation();
        if (cr.getCount() > 0) {
            cr.moveToFirst();
            if(cr.getString(cr.getColumnIndex("is_junior")).equalsIgnoreCase("0"))
            {
                holder.lead_transfer_button.setVisibility(View.GONE);
            }
            else {
                holder.lead_transfer_button.setVisibility(View.VISIBLE);
            }

        }
        // Closed after both branches, including the empty-cursor case, so no cursor stays open per
        // bind.
        cr.close();
        // Plain values are shown here; the full value of each field is also reachable through its
        // tap dialog below.
        holder.inquiery_tv.setText(leadDatumList.get(position).getInquiryCode());
        holder.source_tv.setText(leadDatumList.get(position).getLeadSource());
        holder.location_tv.setText(leadDatumList.get(position).getLeadLocation());
        holder.org_name.setText(leadDatumList.get(position).getOrganizationName());
        holder.org_address.setText(leadDatumList.get(position).getOrganizationAddress());
        holder.org_website.setText(leadDatumList.get(position).getOrganizationWebsite());
        holder.org_size.setText(leadDatumList.get(position).getOrganizationSize());
        holder.contact_person_name.setText(leadDatumList.get(position).getContactPersonName());
        holder.contact_person_no.setText(leadDatumList.get(position).getContactPersonNumber());
        holder.cp_email.setText(leadDatumList.get(position).getContactPersonEmail());
        holder.cp_desigantion.setText(leadDatumList.get(position).getContactPersonDesignation());

        List<FollowUpArray> folloupListWishCount = leadDatumList.get(position).getFollowUpArray();
        String leadID = leadDatumList.get(position).getId();
        // Cleared first because holders are reused; without this, a lead with no matching
        // follow-up would keep the date of the row bound before it.
        holder.dailyReporting_dealerName_tv.setText("");
        if (folloupListWishCount.size() > 0) {
            for (int i = 0; i < folloupListWishCount.size(); i++) {
                // Only the last follow-up in the list is shown, and only when its lead id matches
                // this lead's id, ignoring case. With three follow-ups only index 2 is checked;
                // when it belongs to another lead, this text view stays empty.
                if (i == folloupListWishCount.size() - 1 && folloupListWishCount.get(i).getLeadId().equalsIgnoreCase(leadID)) {
                    String dealerDate = folloupListWishCount.get(i).getLastLeadFollowUpDate();
                    holder.dailyReporting_dealerName_tv.setText(dealerDate);
                }
            }
        }

            // Sends all eleven shown fields in one HashMap extra, which works because HashMap is
            // Serializable, plus the position and the lead id. A reader must use these exact keys,
            // including "cp_desigantion".
            holder.actionButton.setOnClickListener(view -> {
                HashMap<String,String> intentMap = new HashMap<>();
                intentMap.put("inquiryCode",leadDatumList.get(position).getInquiryCode());
                intentMap.put("source",leadDatumList.get(position).getLeadSource());
                intentMap.put("location",leadDatumList.get(position).getLeadLocation());
                intentMap.put("org_name",leadDatumList.get(position).getOrganizationName());
                intentMap.put("org_website",leadDatumList.get(position).getOrganizationWebsite());
                intentMap.put("org_address",leadDatumList.get(position).getOrganizationAddress());
                intentMap.put("org_size",leadDatumList.get(position).getOrganizationSize());
                intentMap.put("contact_person_name",leadDatumList.get(position).getContactPersonName());
                intentMap.put("contact_person_no",leadDatumList.get(position).getContactPersonNumber());
                intentMap.put("cp_email",leadDatumList.get(position).getContactPersonEmail());
                intentMap.put("cp_desigantion",leadDatumList.get(position).getContactPersonDesignation());


                context.startActivity(new Intent(context, LeadGenerationFrom.class).putExtra("intentMap",intentMap).putExtra("position",position).putExtra("lead_id",leadDatumList.get(position).getId()));
            });

        // Each tap builds a fresh dialog from layout_text23, writes the full value into
        // groupview_tv, forces a white background on listItemContainer and closes on an outside
        // touch. The next ten handlers repeat this with a different field.
        holder.inquiery_tv.setOnClickListener(view -> {
            Dialog dialog = new Dialog(context);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.layout_text23);
            TextView text23 = dialog.findViewById(R.id.groupview_tv);
            text23.setText(leadDatumList.get(position).getInquiryCode());
            LinearLayout linearLayout = dialog.findViewById(R.id.listItemContainer);
            linearLayout.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
            dialog.show();
        });

        // Same dialog pattern, showing the lead source.
        holder.source_tv.setOnClickListener(view -> {
            Dialog dialog = new Dialog(context);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.layout_text23);

            TextView text23 = dialog.findViewById(R.id.groupview_tv);
            text23.setText(leadDatumList.get(position).getLeadSource());

            LinearLayout linearLayout = dialog.findViewById(R.id.listItemContainer);
            linearLayout.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
            dialog.show();
        });

        // Same dialog pattern, showing the lead location.
        holder.location_tv.setOnClickListener(view -> {
            Dialog dialog = new Dialog(context);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.layout_text23);
            TextView text23 = dialog.findViewById(R.id.groupview_tv);
            text23.setText(leadDatumList.get(position).getLeadLocation());
            LinearLayout linearLayout = dialog.findViewById(R.id.listItemContainer);
            linearLayout.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
            dialog.show();
        });

        holder.org_name.setOnClickListener(view -> {
            Dialog dialog = new Dialog(context);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.layout_text23);
            TextView text23 = dialog.findViewById(R.id.groupview_tv);

            text23.setText(leadDatumList.get(position).getOrganizationName());

            LinearLayout linearLayout = dialog.findViewById(R.id.listItemContainer);
            linearLayout.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
            dialog.show();
        });

        // Same dialog pattern, showing the organization address, which may be longer than the row
        // displays.
        holder.org_address.setOnClickListener(view -> {
            Dialog dialog = new Dialog(context);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.layout_text23);
            TextView text23 = dialog.findViewById(R.id.groupview_tv);
            text23.setText(leadDatumList.get(position).getOrganizationAddress());
            LinearLayout linearLayout = dialog.findViewById(R.id.listItemContainer);
            linearLayout.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
            dialog.show();
        });

        holder.org_website.setOnClickListener(view -> {
            Dialog dialog = new Dialog(context);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.layout_text23);
            TextView text23 = dialog.findViewById(R.id.groupview_tv);
            text23.setText(leadDatumList.get(position).getOrganizationWebsite());
            LinearLayout linearLayout = dialog.findViewById(R.id.listItemContainer);
            linearLayout.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
            dialog.show();
        });

        holder.org_size.setOnClickListener(view -> {
            Dialog dialog = new Dialog(context);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.layout_text23);
            TextView text23 = dialog.findViewById(R.id.groupview_tv);
            text23.setText( leadDatumList.get(position).getOrganizationSize());
            LinearLayout linearLayout = dialog.findViewById(R.id.listItemContainer);
            linearLayout.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
            dialog.show();
        });

        holder.contact_person_name.setOnClickListener(view -> {
            Dialog dialog = new Dialog(context);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.layout_text23);
            TextView text23 = dialog.findViewById(R.id.groupview_tv);
            text23.setText(leadDatumList.get(position).getContactPersonName());
            LinearLayout linearLayout = dialog.findViewById(R.id.listItemContainer);
            linearLayout.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
            dialog.show();
        });

        // Same dialog pattern, showing the contact person's number.
        holder.contact_person_no.setOnClickListener(view -> {
            Dialog dialog = new Dialog(context);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.layout_text23);
            TextView text23 = dialog.findViewById(R.id.groupview_tv);
            text23.setText(leadDatumList.get(position).getContactPersonNumber());
            LinearLayout linearLayout = dialog.findViewById(R.id.listItemContainer);
            linearLayout.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
            dialog.show();
        });

        holder.cp_email.setOnClickListener(view -> {
            Dialog dialog = new Dialog(context);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.layout_text23);

            TextView text23 = dialog.findViewById(R.id.groupview_tv);
            text23.setText(leadDatumList.get(position).getContactPersonEmail());

            LinearLayout linearLayout = dialog.findViewById(R.id.listItemContainer);
            linearLayout.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
            dialog.show();
        });

        holder.cp_desigantion.setOnClickListener(view -> {
            Dialog dialog = new Dialog(context);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.layout_text23);

            TextView text23 = dialog.findViewById(R.id.groupview_tv);
            text23.setText(leadDatumList.get(position).getContactPersonDesignation());

            LinearLayout linearLayout = dialog.findViewById(R.id.listItemContainer);
            linearLayout.setBackgroundColor(context.getResources().getColor(R.color.WHITE));
            dialog.show();
        });

        // Two steps: a confirmation that cannot be dismissed by back or an outside tap, then on
        // YES a remark dialog. NO just closes the confirmation and submits nothing.
        holder.not_pretend_to_me.setOnClickListener(view -> {
            AlertDialog.Builder dialog = new AlertDialog.Builder(context);
            dialog.setCancelable(false);
            dialog.setTitle("Not Pretend To Me !");
            dialog.setMessage("Are you sure about it");
            dialog.setPositiveButton("YES", (dialogInterface, i) -> {
                dialogInterface.cancel();
                Dialog mdialog2 = new Dialog(context);
                mdialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                mdialog2.setContentView(R.layout.dialog_remark_leads);
                mdialog2.setCanceledOnTouchOutside(false);

                // Copying the window's current attributes first means only dim, width, height and
                // gravity change; a dim of 0.5 half-darkens the screen behind the dialog.
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(mdialog2.getWindow().getAttributes());
                float dimAmount = 0.5f;
                lp.dimAmount = dimAmount;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER;
                mdialog2.getWindow().setAttributes(lp);

                mdialog2.show();
                // Looked up from the dialog's own content, so it is the remark field of this
                // dialog only.
                final EditText remarkLead = mdialog2.findViewById(R.id.remark_lead);
                mdialog2.findViewById(R.id.submit_btn).setOnClickListener(view1 -> {
                    String remarkedit = remarkLead.getText().toString();
                    // Only a zero-length remark is refused, and the dialog stays open with a
                    // toast; a remark of a single space is not empty and is submitted.
                    if (remarkedit.isEmpty()) {
                        Toast.makeText(context, "Please fill remark first", Toast.LENGTH_SHORT).show();
                    } else {
                        // Dismissed before submitting, so a slow submit does not leave the remark
                        // dialog on screen; the remark text and this lead's id are what get
                        // passed.
                        mdialog2.dismiss();
                        LeadEnquiryActivity.submitUnAssignLead(context, remarkedit, leadDatumList.get(position).getId());
                    }
                });

                // Cancel closes the remark dialog without submitting anything.
                mdialog2.findViewById(R.id.cancel_button).setOnClickListener(view1 -> {
                    mdialog2.cancel();
                });

            });

            dialog.setNegativeButton("NO", (dialogInterface, i) -> {
                dialogInterface.cancel();

            });

            AlertDialog alertDialog = dialog.create();
            alertDialog.show();
        });

            // Only the lead id is passed to the transfer screen; the button can be tapped only
            // when the is_junior check above made it visible.
            holder.lead_transfer_button.setOnClickListener(view -> {
                context.startActivity(new Intent(context, LeadTransferActivity.class).putExtra("lead_id", leadDatumList.get(position).getId()));
            });


            // This button stores the lead's getProductAndMoq list and opens LeadHistoryActivity
            // with leadType "Lead Details".
            holder.history_btn.setOnClickListener(view -> {
                // the shared list may still reference another lead's own list, so it is replaced rather than cleared
                LeadEnquiryActivity.leadHistoryFollowup = leadDatumList.get(position).getProductAndMoq();
                context.startActivity(new Intent(context, LeadHistoryActivity.class).putExtra("leadType","Lead Details"));
            });

        // This button stores the lead's follow-up array in a different static field and opens the
        // same activity with leadType "Lead History". The field is assigned before the start call.
        holder.details_btn.setOnClickListener(view -> {
            LeadEnquiryActivity.leadFollowUpArray = leadDatumList.get(position).getFollowUpArray();
            context.startActivity(new Intent(context, LeadHistoryActivity.class).putExtra("leadType","Lead History"));

        });


    }

    @Override
    public int getItemCount() {
        // One row per list entry, so an empty list shows no rows.
        return leadDatumList.size();
    }

    /**
     * Caches every view of one row so binding does no further lookups; fields stay package-private
     * so the adapter can set them directly.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        TextView inquiery_tv;
        TextView source_tv;
        TextView location_tv;
        TextView org_address;
        TextView org_size;
        TextView org_website;
        TextView contact_person_name;
        TextView contact_person_no;
        TextView cp_email;
        TextView cp_desigantion;
        TextView org_name;
        TextView dailyReporting_dealerName_tv;
        /**
         * Five buttons; not_pretend_to_me and lead_transfer_button have their visibility changed
         * per lead, while the rest are always set up with handlers.
         */
        AppCompatButton actionButton,not_pretend_to_me, history_btn, details_btn, lead_transfer_button;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            actionButton = itemView.findViewById(R.id.action_btn);
            inquiery_tv = itemView.findViewById(R.id.inquiery_tv);
            source_tv = itemView.findViewById(R.id.source_tv);
            location_tv = itemView.findViewById(R.id.location_tv);
            org_address = itemView.findViewById(R.id.org_address);
            org_size = itemView.findViewById(R.id.org_size);
            org_website = itemView.findViewById(R.id.org_website);
            contact_person_name = itemView.findViewById(R.id.contact_person_name);
            contact_person_no = itemView.findViewById(R.id.contact_person_no);
            cp_email = itemView.findViewById(R.id.cp_email);
            // The field spelled cp_desigantion holds the view with id cp_designation.
            cp_desigantion = itemView.findViewById(R.id.cp_designation);
            org_name = itemView.findViewById(R.id.org_name);
            not_pretend_to_me = itemView.findViewById(R.id.not_pretend_to_me);
            history_btn = itemView.findViewById(R.id.history_btn);
            details_btn = itemView.findViewById(R.id.details_btn);
            // Holds the last follow-up date despite its name; it is filled, or left empty, by the
            // follow-up loop in onBindViewHolder.
            dailyReporting_dealerName_tv = itemView.findViewById(R.id.dailyReporting_dealerName_tv);
            lead_transfer_button = itemView.findViewById(R.id.lead_transfer_button);


        }
    }
}
