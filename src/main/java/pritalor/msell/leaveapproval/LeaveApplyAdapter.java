/*
 * Binds each LeaveApplyData row to a card. The card shows the name, date and remarks, and lets the
 * approver pick the yes or no button and type a not-approve remark. The adapter keeps the caller's
 * list and writes each choice straight into its items, so the activity that submits them reads the
 * same objects. Each bind first restores the row's saved choice and remark and only then attaches
 * fresh listeners, because a recycled holder still carries the previous row's listeners.
 */
package pritalor.msell.leaveapproval;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pritalor.msell.R;

public class LeaveApplyAdapter extends RecyclerView.Adapter<LeaveApplyAdapter.ViewAdapter> {

    private Context mCtx;
    /**
     * The same list object the activity holds; it is not copied, so edits made here are what the
     * submit step reads.
     */
    private ArrayList<LeaveApplyData> mList;
    private LeaveApplyData leaveApplyData;


    public LeaveApplyAdapter(Context mCtx, ArrayList<LeaveApplyData> mList) {
        this.mCtx = mCtx;
        this.mList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.layout_leaveapplyadapter, parent, false);
        return new ViewAdapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewAdapter mViewHolder, final int position) {
        final ViewAdapter viewAdapter = mViewHolder;
        viewAdapter.userName_tv45.setText(mList.get(position).getFullname());

        String res = mList.get(position).getRemarks();
        // An empty remark is shown as NA on screen; the item's own remark stays empty.
        if (res.equals("")) {
            viewAdapter.remarks_tv45.setText("NA");
        } else {
            viewAdapter.remarks_tv45.setText(mList.get(position).getRemarks());
        }

        viewAdapter.date_tv45.setText(mList.get(position).getCheckin_date());
        // A recycled row shows this row's own choice, restored before the listener is set again so
        // that restoring writes nothing back.
        viewAdapter.RG_leave.setOnCheckedChangeListener(null);
        String status = mList.get(position).getStrapprovelstutus();
        if ("1".equals(status)) {
            viewAdapter.RG_leave.check(R.id.rb_leave_yes);
        } else if ("2".equals(status)) {
            viewAdapter.RG_leave.check(R.id.rb_leave_no);
        } else {
            viewAdapter.RG_leave.clearCheck();
        }
        // The not-approve remark box shows unless the status is "1", so a row created with an
        // empty status shows the box with no button checked.
        viewAdapter.remark_leave_notapprove.setVisibility("1".equals(status) ? View.GONE : View.VISIBLE);
        // The listener keeps the position from this bind and writes only to that item; the next
        // bind of this holder replaces it.
        viewAdapter.RG_leave.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_leave_yes) {
                    mList.get(position).setStrapprovelstutus("1");
                    // Choosing yes drops any remark typed for no, so a row switched from no to yes
                    // submits an empty not-approve remark.
                    mList.get(position).setApprovelstutusremarks("");
                    viewAdapter.remarks_tv45.setVisibility(View.VISIBLE);
                    viewAdapter.remark_leave_notapprove.setVisibility(View.GONE);

                } else if (i == R.id.rb_leave_no) {
                    // Choosing no keeps the remark already stored, so one typed earlier is kept
                    // and sent with this row.
                    mList.get(position).setStrapprovelstutus("2");
                    viewAdapter.remarks_tv45.setVisibility(View.VISIBLE);
                    viewAdapter.remark_leave_notapprove.setVisibility(View.VISIBLE);
                }
            }
        });

        // The old watcher has to come off before setText, or restoring this row's remark would
        // fire it and write into the item of the row this holder showed before.
        viewAdapter.remark_leave_notapprove.removeTextChangedListener(viewAdapter.remarkWatcher);
        viewAdapter.remark_leave_notapprove.setText(mList.get(position).getApprovelstutusremarks());
        viewAdapter.remarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the whole box on every change and stores it as the item's not-approve
                // remark, so the item always matches the visible text.
                mList.get(position).setApprovelstutusremarks(viewAdapter.remark_leave_notapprove.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        viewAdapter.remark_leave_notapprove.addTextChangedListener(viewAdapter.remarkWatcher);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds one card's views; remarkWatcher is kept here so the next bind can find and remove it.
     */
    public class ViewAdapter extends RecyclerView.ViewHolder {

        TextView userName_tv45;
        TextView date_tv45;
        RadioButton rb_leave_yes;
        RadioButton rb_leave_no;
        EditText remark_leave_notapprove;
        TextView remarks_tv45;
        RadioGroup RG_leave;
        TextWatcher remarkWatcher;


        public ViewAdapter(@NonNull View itemView) {
            super(itemView);
            userName_tv45 = itemView.findViewById(R.id.userName_tv45);
            date_tv45 = itemView.findViewById(R.id.date_tv45);
            rb_leave_yes = itemView.findViewById(R.id.rb_leave_yes);
            rb_leave_no = itemView.findViewById(R.id.rb_leave_no);
            remark_leave_notapprove = itemView.findViewById(R.id.remark_leave);
            remarks_tv45 = itemView.findViewById(R.id.remarks_tv45);
            RG_leave = itemView.findViewById(R.id.RG_leave);
        }
    }
}
