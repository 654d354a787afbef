/*
 * Binds each ComplaintDatum in a list to a row showing its issue, suggestion, date, time and an
 * image that Picasso fetches from Variables.image_url plus the item's image name. Tapping the
 * issue text shows or hides the row's details layout. As a
 * SwipeAndDragHelper.ItemTouchHelperAdapter it receives move and swipe callbacks. A swipe removes
 * the item from the list handed to the constructor, which is the caller's own List object and not
 * a copy.
 */
package pritalor.msell.FragmentComplain;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import pritalor.msell.R;
import pritalor.msell.SwipeAndDragHelper;
import pritalor.msell.newcommon.Constants;
import pritalor.msell.newcommon.Variables;

class ComplaintAdapter extends RecyclerView.Adapter<ComplaintAdapter.MyViewHolder> implements SwipeAndDragHelper.ItemTouchHelperAdapter {
    private final Context context;
    /**
     * getItemCount reads this list's size on every call, so it must not be null once the adapter
     * is attached.
     */
    private List<ComplaintDatum> list;
    private ItemTouchHelper touchHelper;

    public ComplaintAdapter(Context context, List<ComplaintDatum> lst) {
        this.context=context;
        this.list=lst;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.complaint_recycler_view, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try {
            holder.issue_tv.setText(list.get(position).getIssue());
            holder.suggestion_tv.setText(list.get(position).getSuggestion());
            holder.date_tv.setText("Date : " + list.get(position).getDate());
            holder.time_tv.setText("Time : " + list.get(position).getTime());
            // The expanded state is held only in the view's visibility, not in ComplaintDatum, so
            // each bind starts the row expanded, as the layout does.
            holder.linearLayout.setVisibility(View.VISIBLE);
            // A new listener is set on every bind, replacing the one left from the holder's
            // earlier item; it reads the holder's own layout, so it toggles whichever row the
            // holder now shows.
            holder.issue_tv.setOnClickListener(view -> {
                if(holder.linearLayout.getVisibility() == View.VISIBLE) {
                    holder.linearLayout.setVisibility(View.GONE);
                }
                else {
                    holder.linearLayout.setVisibility(View.VISIBLE);
                }
            });
        }
        catch (Exception e) {
            e.printStackTrace();
        }

         // This is read outside the first try block, so the image still loads if setting the texts
         // fails; no_image shows while loading and also replaces a failed load.
         String image_uri = list.get(position).getImageName();
        try {
            Picasso.with(context)
                    .load(Variables.image_url + image_uri)
                    .placeholder(R.drawable.no_image)
                    .error(R.drawable.no_image)
                    .into(holder.imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onViewMoved(int oldPosition, int newPosition) {
        // Only the adapter is notified; the list keeps its order, and the toast tells the user the
        // new order is temporary.
        notifyItemMoved(oldPosition, newPosition);
        Constants.customToast(context,"Its a temporary change",1);
    }

    @Override
    public void onViewSwiped(int position) {
        // Removing from the list before notifyItemRemoved keeps getItemCount in step with the
        // removal the RecyclerView is told about; for example, swiping row 2 of 5 leaves 4 items
        // in memory until Tab2Fragment fetches a new list.
        list.remove(position);
        notifyItemRemoved(position);
        Constants.customToast(context,"Its a temporary change",1);
    }

    /**
     * Looks up the row's views once, so each bind reuses them; the two ItemTouchHelperViewHolder
     * hooks shade the row light grey in onItemSelected and reset it to transparent in onItemClear.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements SwipeAndDragHelper.ItemTouchHelperViewHolder {
        TextView issue_tv, suggestion_tv, date_tv, time_tv;
        ImageView imageView;
        LinearLayout linearLayout;
        public MyViewHolder(View itemView) {
            super(itemView);
            issue_tv = (TextView)itemView.findViewById(R.id.issue_tv);
            suggestion_tv = (TextView)itemView.findViewById(R.id.suggestion_tv);
            date_tv = (TextView)itemView.findViewById(R.id.date_tv);
            time_tv = (TextView)itemView.findViewById(R.id.time_tv);
            imageView=(ImageView)itemView.findViewById(R.id.image_view);
            linearLayout=(LinearLayout)itemView.findViewById(R.id.visible_layout);
        }
        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }
    /**
     * Tab2Fragment passes the same ItemTouchHelper that it attaches to the RecyclerView.
     */
    public void setTouchHelper(ItemTouchHelper touchHelper){
        this.touchHelper=touchHelper;
    }
}
