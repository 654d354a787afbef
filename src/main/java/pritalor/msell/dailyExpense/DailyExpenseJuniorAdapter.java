/*
 * Binds a list of MtpJuniorModel items to rows that each show one name. Rows are recycled through
 * a ViewHolder kept in the row's tag. Tapping a name stores that item's id under "junior_Id" and
 * the "crntdate" preference under "cur_date", then opens DailyExpenseApproval and closes the
 * current screen. The Context passed in must be an Activity, because the click handler casts it to
 * one.
 */
package pritalor.msell.dailyExpense;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pritalor.msell.NEWMTP.MtpJuniorModel;
import pritalor.msell.R;
import pritalor.msell.newcommon.Constants;

public class DailyExpenseJuniorAdapter extends BaseAdapter {
    private Context mCtx;
    private List<MtpJuniorModel> mListData1;
    /**
     * Overwritten on every getView call, so it holds whichever item was bound last and is only
     * read within that same call.
     */
    private MtpJuniorModel mtpJuniorModel;

    DailyExpenseJuniorAdapter(Context mCtx, ArrayList<MtpJuniorModel> list) {
        this.mCtx = mCtx;
        this.mListData1 = list;
    }

    @Override
    public int getCount() {
        return mListData1.size();
    }

    @Override
    public Object getItem(int position) {
        return mListData1.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        mtpJuniorModel = (MtpJuniorModel) getItem(position);
        // the click handler needs the item of this row, not the last one bound
        final MtpJuniorModel rowModel = mtpJuniorModel;
        // A new row is inflated and its TextView cached in the tag. A recycled row gets its holder
        // back from the tag and skips the lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(mCtx).inflate(R.layout.mtp_junior_list, null);
            viewHolder = new ViewHolder();
            viewHolder.name = (TextView) convertView.findViewById(R.id.mtp_junior_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A null or empty name sets blank text, which also clears a name left over from a recycled
        // row.
        if (mtpJuniorModel.getName() != null && !mtpJuniorModel.getName().isEmpty()) {
            viewHolder.name.setText(mtpJuniorModel.getName());
        } else {
            viewHolder.name.setText("");
        }

        // The listener is replaced on every bind, so a recycled view always acts on the item it
        // currently shows.
        viewHolder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = rowModel.getId();

                String calcd_date = Constants.getPrefrence(mCtx, "crntdate");

                // An empty id makes the tap do nothing.
                if (!id.isEmpty()) {
                    Intent intent = new Intent(mCtx, DailyExpenseApproval.class);
                    // The id and date are passed through preferences, not intent extras. The
                    // intent itself carries no data.
                    Constants.setPrefrence(mCtx, "junior_Id", id);
                    Constants.setPrefrence(mCtx, "cur_date", calcd_date);


                    // After starting the next screen, mCtx is cast to Activity to finish it and
                    // apply the slide transition.
                    mCtx.startActivity(intent);
                    ((Activity) mCtx).finish();
                    ((Activity) mCtx).overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                }
            }
        });


        return convertView;
    }

    class ViewHolder {

        TextView name;
    }
}
