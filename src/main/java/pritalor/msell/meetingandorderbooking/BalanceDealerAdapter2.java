/*
 * Shows a searchable dealer-name list, with the same shared-list filtering scheme as the
 * single-screen dealer adapter, and holds a call-outcome dialog for a retailer. In the dialog,
 * picking "connected" saves the retailer and a time-based order id to preferences, then opens
 * AddSecondaryProduct and finishes the current screen. Picking "not connected" saves a separate
 * time-based id and reveals a reason field. Submitting a non-empty reason writes a row to the
 * "reason" table keyed by that saved id, then returns to NewMainActivity. Because submit reads the
 * id back from preferences, the not-connected choice must come first in the same dialog for the
 * row to carry a fresh id.
 */
package pritalor.msell.meetingandorderbooking;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import pritalor.msell.NewMainActivity;
import pritalor.msell.R;
import pritalor.msell.callWiseReporting.AddSecondaryProduct;
import pritalor.msell.databaseFiles.DataBaseManipulate;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Validation;

public class BalanceDealerAdapter2 extends RecyclerView.Adapter<BalanceDealerAdapter2.ViewHolder> implements Filterable {

    Context mCtx;
    DealerModel dealerModel;
    /**
     * Both fields start as the same list instance; the filter later points mFilterListData at a
     * new list while modelArrayList stays the full set.
     */
    private ArrayList<DealerModel> modelArrayList, mFilterListData;
    /**
     * Opened once per adapter; the dialog's submit path is where it is written through.
     */
    private DataBaseManipulate db;


    public BalanceDealerAdapter2(Context ctx, ArrayList<DealerModel> modelArrayList) {
        this.mCtx = ctx;
        this.modelArrayList = modelArrayList;
        this.mFilterListData = modelArrayList;
        db = new DataBaseManipulate(mCtx);

    }


    @NonNull
    @Override
    public BalanceDealerAdapter2.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.balance_dealer2_adapter, parent, false);
        return new BalanceDealerAdapter2.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull BalanceDealerAdapter2.ViewHolder holder, final int position) {
        // Position indexes the currently filtered list, not the full list.
        dealerModel = mFilterListData.get(position);
        if(null != dealerModel.getName() && !dealerModel.getName().isEmpty()){
            holder.bDealer2_userName_tv.setText(dealerModel.getName());
        } else {
            holder.bDealer2_userName_tv.setText("");
        }
        holder.bDealer2_userName_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFilterListData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView bDealer2_userName_tv;

        public ViewHolder(View view) {
            super(view);
            bDealer2_userName_tv = (TextView) view.findViewById(R.id.bDealer2_userName_tv);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                ArrayList<DealerModel> filtered;
                String charString = charSequence.toString();
                if (charString.isEmpty()) {
                    filtered = modelArrayList;
                } else {
                    ArrayList<DealerModel> filteredList = new ArrayList<>();
                    for (DealerModel androidVersion : modelArrayList) {
                        if (androidVersion.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(androidVersion);
                        }
                    }
                    filtered = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                mFilterListData = (ArrayList<DealerModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * The retailer id and name are captured by the listeners below and saved to preferences or the
     * database only when an option or submit is chosen.
     */
    private void showDailogForinformation(final String retailer_id, final String retailer_name) {
        final Dialog dialog = new Dialog(mCtx, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogwithradiobutton);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Starting from the dialog's current window attributes keeps everything else as is,
        // changing just width, height and gravity: full screen width, content height, centred.
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;

        dialog.getWindow().setAttributes(params);

        final ImageView titleIcon = (ImageView) dialog.findViewById(R.id.title_icon);
        final TextView titleText = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        final EditText txtMessage = (EditText) dialog.findViewById(R.id.reason_edit);
        final LinearLayout edittext_layout = (LinearLayout) dialog.findViewById(R.id.layout_dialog_edittext);
        final LinearLayout bttn_layout = (LinearLayout) dialog.findViewById(R.id.layout_dialog_buttons);
        final android.widget.Button button = (Button) dialog.findViewById(R.id.submit_btn);


        titleIcon.setImageDrawable(mCtx.getResources().getDrawable(android.R.drawable.ic_dialog_alert));
        titleText.setText("Information");


        RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.radio_gp_dialog);
        radioGroup
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (checkedId) {
                            case R.id.connected: {
                                edittext_layout.setVisibility(View.GONE);
                                bttn_layout.setVisibility(View.GONE);
                                // The dialog is dismissed before navigating so it is not left
                                // attached to the finishing activity.
                                dialog.dismiss();
                                Constants.getPrefrence(mCtx, "User_id");
                                Intent intent = new Intent(mCtx, AddSecondaryProduct.class);
                                intent.putExtra("ACTIVITY_TAG", "retailer_activity");

                                // The next screen is given only the activity tag as an extra; the
                                // retailer id and name travel through preferences.
                                Constants.setPrefrence(mCtx, "RETAILERID", retailer_id);
                                Constants.setPrefrence(mCtx, "RETAILERNAME", retailer_name);

                                // The pattern yields 14 digits of year, month, day, hour, minute
                                // and second, so two orders started within the same second get the
                                // same id.
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                                Date date = new Date();
                                String new_orderid = simpleDateFormat.format(date);
                                Log.e("Retailer_Adapter", "new_" + new_orderid);
                                // The same id is stored under two preference keys so code reading
                                // either key sees this order.
                                Constants.setPrefrence(mCtx, "New_OrderId456", new_orderid);
                                Constants.setPrefrence(mCtx, "new_orderid", new_orderid);

                                mCtx.startActivity(intent);
                                ((Activity) mCtx).finish();
                                ((Activity) mCtx).overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                            }
                            break;
                            case R.id.notconnected: {
                                // The id is taken when "not connected" is chosen, not when the
                                // reason is submitted, and choosing it again overwrites the stored
                                // value.
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                                Date date = new Date();
                                String call_reason_orderid = simpleDateFormat.format(date);
                                Constants.setPrefrence(mCtx, "call_reason_orderid", call_reason_orderid);
                                // Only this branch reveals the reason field and submit button,
                                // since only a failed call needs a reason.
                                edittext_layout.setVisibility(View.VISIBLE);
                                bttn_layout.setVisibility(View.VISIBLE);
                            }
                            break;
                        }
                    }
                });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String reason = txtMessage.getText().toString();
                // The value comes from preferences, so it is the id most recently stored by a
                // not-connected choice, possibly from an earlier dialog.
                String call_reason_orderid = Constants.getPrefrence(mCtx, "call_reason_orderid");
                // An empty reason writes nothing and shows an error on the field instead.
                if (!reason.equals("")) {
                    ContentValues cv = new ContentValues();
                    cv.clear();
                    cv.put("call_reason_orderid", call_reason_orderid);
                    cv.put("retailer_id", retailer_id);
                    cv.put("reason", reason);
                    cv.put("date", Validation.getDate());
                    cv.put("time", Validation.getTime());

                    // The insert's returned row id decides the outcome: only a positive value
                    // dismisses and navigates; otherwise the dialog stays open with no message.
                    long ins_id = db.InsertData("reason", cv, "id");
                    if (ins_id > 0) {
                        cv.clear();
                        // This runs only after the reason row has been stored.
                        db.insertStatusOfSyncData();
                        dialog.dismiss();

                        Intent intent = new Intent(mCtx, NewMainActivity.class);
                        mCtx.startActivity(intent);
                        ((Activity) mCtx).finish();
                        ((Activity) mCtx).overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);

                    }
                } else {
                    txtMessage.setError("Fill Reason");
                }
            }
        });
        dialog.show();
    }
}
