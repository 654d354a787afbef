package pritalor.msell.dailycomment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pritalor.msell.R;

/**
 * One row per daily comment of the report: who sent it and when, then each comment under its
 * heading.
 */
public class DailyCommentAdapter extends RecyclerView.Adapter<DailyCommentAdapter.ViewHolder> {

    private final Context mCtx;
    private final List<DailyCommentModel> mListData;

    /** Keeps the caller's list, so rows the report appends show on the next bind. */
    public DailyCommentAdapter(Context mCtx, List<DailyCommentModel> mListData) {
        this.mCtx = mCtx;
        this.mListData = mListData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.daily_comment_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DailyCommentModel model = mListData.get(position);
        holder.userName.setText(model.getUser_name());
        holder.dateTime.setText(model.getDate_time());
        holder.comments.setText("Gate meeting summary: " + model.getGate_meeting_summary()
                + "\nNew ideas: " + model.getNew_ideas()
                + "\nSS comments: " + model.getSs_comments()
                + "\nDistributor comments: " + model.getDistributor_comments()
                + "\nMarket comments: " + model.getMarket_comments()
                + "\nDamage comments: " + model.getDamage_comments()
                + "\nCompetitors comments: " + model.getCompetitors_comments()
                + "\nPJP follow: " + model.getPjp_follow()
                + "\nOutlet cover: " + model.getOutlet_cover()
                + "\nSale outlet: " + model.getSale_outlet());
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView userName, dateTime, comments;

        ViewHolder(View itemView) {
            super(itemView);
            userName = itemView.findViewById(R.id.dComment_userName_tv);
            dateTime = itemView.findViewById(R.id.dComment_dateTime_tv);
            comments = itemView.findViewById(R.id.dComment_comments_tv);
        }
    }
}
