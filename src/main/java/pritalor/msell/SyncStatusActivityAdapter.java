/*
 * Binds SyncStatusModel items into rows of table_sync_layout, showing each record's activity name
 * and sync time. On each bind a background for the row's line is chosen by position: the first row
 * gets a top variant and every other row a bottom variant. Tapping the name opens a dialog showing
 * the activity name. The adapter reads the list it was given directly, so its size and contents
 * decide getItemCount and what each bind shows.
 */
package pritalor.msell;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pritalor.msell.databaseFiles.DataBaseManipulate;

public class SyncStatusActivityAdapter extends RecyclerView.Adapter<SyncStatusActivityAdapter.MyViewHolder> {

    ArrayList<SyncStatusModel> modelArrayList;
    Context mCtx;
    DataBaseManipulate dm;
    /**
     * These three constants only pick a background in onBindViewHolder. They are never returned
     * from getItemViewType, so RecyclerView treats every row as one view type.
     */
    private static final int VIEW_TYPE_TOP = 0;
    private static final int VIEW_TYPE_MIDDLE = 1;
    private static final int VIEW_TYPE_BOTTOM = 2;


    public SyncStatusActivityAdapter(Context mCtx, ArrayList<SyncStatusModel> modelArrayList) {
        this.modelArrayList = modelArrayList;
        this.mCtx = mCtx;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView table_name;
        TextView sync_time;
        FrameLayout mItemLine;

        public MyViewHolder(View itemView) {
            super(itemView);


            mItemLine = itemView.findViewById(R.id.item_line);
            table_name = itemView.findViewById(R.id.table_name_tv);
            sync_time = itemView.findViewById(R.id.sync_time);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // attachToRoot is false because RecyclerView attaches the row itself, and the parent is
        // passed so the XML layout params still apply.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.table_sync_layout, viewGroup, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {

        SyncStatusModel data = modelArrayList.get(position);

        // Position 0 is tested first, so with one item it is TOP. With three items the positions
        // give TOP, MIDDLE and BOTTOM.
        int viewtype = position == 0 ? VIEW_TYPE_TOP
                : (position == modelArrayList.size() - 1 ? VIEW_TYPE_BOTTOM : VIEW_TYPE_MIDDLE);
        switch (viewtype) {
            case VIEW_TYPE_TOP: {
                myViewHolder.mItemLine.setBackground(mCtx.getResources().getDrawable(R.drawable.line_bg_top));
                break;
            }
            case VIEW_TYPE_MIDDLE:
            // MIDDLE and BOTTOM share one drawable, so in practice only the first row looks
            // different.
            case VIEW_TYPE_BOTTOM: {
                myViewHolder.mItemLine.setBackground(mCtx.getResources().getDrawable(R.drawable.line_bottom_bg));
                break;
            }
        }

        // The TextView named for the table shows the activity name, not the table name.
        myViewHolder.table_name.setText(modelArrayList.get(position).getActivityName());
        myViewHolder.sync_time.setText(modelArrayList.get(position).getSyncTime());
        // A new listener is set on every bind, replacing the one left on a recycled holder.
        myViewHolder.table_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A record with a null activity name opens no dialog when tapped.
                if (modelArrayList.get(position).getActivityName() != null) {
                    final Dialog mDialog = new Dialog(mCtx);
                    // The dialog closes when the user taps outside it.
                    mDialog.setCanceledOnTouchOutside(true);
                    mDialog.setContentView(R.layout.layout_text23);
                    TextView text = (TextView) mDialog
                            .findViewById(R.id.groupview_tv);
                    text.setText(modelArrayList.get(position).getActivityName());
                    LinearLayout linearLayout = (LinearLayout) mDialog
                            .findViewById(R.id.listItemContainer);
                    linearLayout.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));
                    mDialog.show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelArrayList.size();
    }
}
