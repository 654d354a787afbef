/*
 * Lists junior names. Tapping a name stores that junior's id and the current date in preferences,
 * opens MTPJuniorDataActivity and closes the calling activity. Rows reuse recycled views through a
 * ViewHolder kept in the view tag.
 */
package pritalor.msell.NEWMTP;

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

import pritalor.msell.R;
import pritalor.msell.newcommon.Constants;

public class MtpJuniorAdapter extends BaseAdapter {
    private Context mCtx;
    private List<MtpJuniorModel> mListData1;
    /**
     * Overwritten on every getView call, so it holds whichever row was bound last.
     */
    private MtpJuniorModel mtpJuniorModel;

    MtpJuniorAdapter(Context mCtx, ArrayList<MtpJuniorModel> mListData) {
        this.mCtx = mCtx;
        this.mListData1 = mListData;
    }

    @Override
    public int getCount() {
        return mListData1.size();
    }

    @Override
    public Object getItem(int i) {
        return mListData1.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        mtpJuniorModel = (MtpJuniorModel) getItem(i);
        // the row's own model, so the click opens this row's junior
        final MtpJuniorModel rowModel = mtpJuniorModel;
        ViewHolder mViewHolder;
        // A null view means there is no recycled row to reuse; otherwise the holder stored at
        // inflation is read back from the tag.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(mCtx);
            view = inflater.inflate(R.layout.mtp_junior_list, null);
            mViewHolder = new ViewHolder();
            mViewHolder.name = (TextView) view.findViewById(R.id.mtp_junior_name);

            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }
        // A null or empty name still sets "" so a recycled row does not keep the previous junior's
        // name.
        if (mtpJuniorModel.getName() != null && !mtpJuniorModel.getName().isEmpty()) {
            mViewHolder.name.setText(mtpJuniorModel.getName());
        } else {
            mViewHolder.name.setText("");
        }

        // The listener is replaced on each bind, so a recycled row opens the junior it now shows.
        mViewHolder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = rowModel.getId();
                // The id and date are handed over through preferences, with "crntdate" copied into
                // "cur_date"; the intent itself carries no extras.
                String cer_date = Constants.getPrefrence(mCtx, "crntdate");
                // A tap on a row whose id is null does nothing.
                if (id != null) {
                    Intent intent = new Intent(mCtx, MTPJuniorDataActivity.class);
                    Constants.setPrefrence(mCtx, "junior_Id", id);
                    Constants.setPrefrence(mCtx, "cur_date", cer_date);
                    // mCtx must be an Activity, since it is cast for finish and the transition.
                    mCtx.startActivity(intent);
                    ((Activity)mCtx).finish();
                    ((Activity) mCtx).overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_leave_out_to_left);
                }

            }
        });
        return view;
    }

    class ViewHolder {
        TextView name;
    }
}
