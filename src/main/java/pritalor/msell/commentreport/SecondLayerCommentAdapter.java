/*
 * Binds second-layer comment rows, each showing date and time, dealer name, retailer name, address
 * and comment, from a list set at construction. Every text cell is filled on bind and gets its own
 * listener that opens a dialog with that field's full text. Each listener reads the list again at
 * click time by the bound position. Nothing here filters or edits the list, so getItemCount and
 * every lookup use the same list the activity supplied.
 */
package pritalor.msell.commentreport;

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

public class SecondLayerCommentAdapter extends RecyclerView.Adapter<SecondLayerCommentAdapter.ViewHolder> {

    Context mCtx;
    /**
     * Reassigned on each bind for use within that bind only. Listeners index the list instead,
     * because by click time this field holds the last bound row.
     */
    SecondLayerModel1 secondLayerModel;
    /**
     * Kept by reference; the activity's list is not copied.
     */
    private ArrayList<SecondLayerModel1> secondLayerArrayList;

    public SecondLayerCommentAdapter(Context ctx, ArrayList<SecondLayerModel1> secondLayerModel1s) {
        this.mCtx = ctx;
        this.secondLayerArrayList = secondLayerModel1s;
    }

    @NonNull
    @Override
    public SecondLayerCommentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // The parent is passed so the row layout gets its layout parameters, with attachToRoot
        // false because RecyclerView adds the view itself.
        View view = layoutInflater.inflate(R.layout.secondlayer_comment_adapter, viewGroup, false);

        return new SecondLayerCommentAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SecondLayerCommentAdapter.ViewHolder holder, final int position) {
        secondLayerModel = secondLayerArrayList.get(position);
        // Only the date decides whether the cell is filled. The time is appended after a line
        // break without its own check, so a filled cell always spans two lines.
        if (secondLayerModel.getDate() != null && !secondLayerModel.getDate().isEmpty()) {
            holder.secondLayer_dateTime_tv.setText(secondLayerModel.getDate() + "\n" + secondLayerModel.getTime());
        } else {
            // Each empty branch clears the text so a recycled holder never shows a previous row's
            // value.
            holder.secondLayer_dateTime_tv.setText("");
        }
        if (secondLayerModel.getDealerName() != null && !secondLayerModel.getDealerName().isEmpty()) {
            holder.secondLayer_dealerName_tv.setText(secondLayerModel.getDealerName());
        } else {
            holder.secondLayer_dealerName_tv.setText("");
        }
        if (secondLayerModel.getRetailerName() != null && !secondLayerModel.getRetailerName().isEmpty()) {
            holder.secondLayer_retailerName_tv.setText(secondLayerModel.getRetailerName());
        } else {
            holder.secondLayer_retailerName_tv.setText("");
        }
        if (secondLayerModel.getAddress() != null && !secondLayerModel.getAddress().isEmpty()) {
            holder.secondLayer_address_tv.setText(secondLayerModel.getAddress());
        } else {
            holder.secondLayer_address_tv.setText("");
        }
        if (secondLayerModel.getComment() != null && !secondLayerModel.getComment().isEmpty()) {
            holder.secondLayer_comment_tv.setText(secondLayerModel.getComment());
        } else {
            holder.secondLayer_comment_tv.setText("");
        }
        // Every listener reads the list by the position captured at bind time and checks only for
        // null, so an empty value still opens an empty dialog.
        holder.secondLayer_dateTime_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (secondLayerArrayList.get(position).getDate() != null) {
                    // Each tap builds a new dialog from the same single-text layout. It closes on
                    // an outside touch and gets a white container background from the stored
                    // context's resources.
                    final Dialog dialog = new Dialog(mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView textView = dialog.findViewById(R.id.groupview_tv);
                    // The dialog repeats the two-line date-then-time format used in the cell.
                    textView.setText(secondLayerArrayList.get(position).getDate() + "\n" + secondLayerArrayList.get(position).getTime());
                    LinearLayout lnrLyt = dialog.findViewById(R.id.listItemContainer);
                    lnrLyt.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });
        // The address, dealer, retailer and comment listeners repeat the date dialog, differing
        // only in which getter supplies the text.
        holder.secondLayer_address_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (secondLayerArrayList.get(position).getAddress() != null) {
                    final Dialog dialog = new Dialog(mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView textView = dialog.findViewById(R.id.groupview_tv);
                    textView.setText(secondLayerArrayList.get(position).getAddress());
                    LinearLayout lnrLyt = dialog.findViewById(R.id.listItemContainer);
                    lnrLyt.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });
        holder.secondLayer_dealerName_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (secondLayerArrayList.get(position).getDealerName() != null) {
                    final Dialog dialog = new Dialog(mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView textView = dialog.findViewById(R.id.groupview_tv);
                    textView.setText(secondLayerArrayList.get(position).getDealerName());
                    LinearLayout lnrLyt = dialog.findViewById(R.id.listItemContainer);
                    lnrLyt.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });
        holder.secondLayer_retailerName_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (secondLayerArrayList.get(position).getRetailerName() != null) {
                    final Dialog dialog = new Dialog(mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView textView = dialog.findViewById(R.id.groupview_tv);
                    textView.setText(secondLayerArrayList.get(position).getRetailerName());
                    LinearLayout lnrLyt = dialog.findViewById(R.id.listItemContainer);
                    lnrLyt.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });
        holder.secondLayer_comment_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (secondLayerArrayList.get(position).getComment() != null) {
                    final Dialog dialog = new Dialog(mCtx);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(R.layout.layout_text23);
                    TextView textView = dialog.findViewById(R.id.groupview_tv);
                    textView.setText(secondLayerArrayList.get(position).getComment());
                    LinearLayout lnrLyt = dialog.findViewById(R.id.listItemContainer);
                    lnrLyt.setBackgroundColor(mCtx.getResources().getColor(R.color.WHITE));
                    dialog.show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the full list size, since nothing in this adapter filters it.
        return secondLayerArrayList.size();
    }

    /**
     * Finds the five text views once so rebinding a recycled row only sets text and listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView secondLayer_dateTime_tv, secondLayer_dealerName_tv, secondLayer_retailerName_tv, secondLayer_address_tv, secondLayer_comment_tv;

        public ViewHolder(View view) {
            super(view);
            secondLayer_dateTime_tv = (TextView) view.findViewById(R.id.secondLayer_dateTime_tv);
            secondLayer_dealerName_tv = (TextView) view.findViewById(R.id.secondLayer_dealerName_tv);
            secondLayer_retailerName_tv = (TextView) view.findViewById(R.id.secondLayer_retailerName_tv);
            secondLayer_address_tv = (TextView) view.findViewById(R.id.secondLayer_address_tv);
            secondLayer_comment_tv = (TextView) view.findViewById(R.id.secondLayer_comment_tv);
        }
    }
}
