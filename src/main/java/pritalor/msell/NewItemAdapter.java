package pritalor.msell;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.util.Pair;

import com.woxthebox.draglistview.DragItemAdapter;

import java.util.ArrayList;

/**
 * Drag-and-drop adapter over (id, label) pairs. The Long is the stable item id and the String is
 * the shown text.
 */
public class NewItemAdapter  extends DragItemAdapter<Pair<Long, String>, NewItemAdapter.ViewHolder> {
    private int mLayoutId;
    private int mGrabHandleId;
    private boolean mDragOnLongPress;
    ArrayList<Pair<Long,String>>mItemArray = new ArrayList();

    public NewItemAdapter(ArrayList<Pair<Long, String>> list, int layoutId, int grabHandleId, boolean dragOnLongPress) {
        mLayoutId = layoutId;
        mGrabHandleId = grabHandleId;
        mDragOnLongPress = dragOnLongPress;
        setItemList(list);
    }

    @Override
    public NewItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(mLayoutId, parent, false);
        return new NewItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NewItemAdapter.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        String text = mItemList.get(position).second;
        holder.mText.setText(text);
        // The whole pair is stored as the row's tag, so listeners can get the item back from the
        // view.
        holder.itemView.setTag(mItemList.get(position));
    }

    @Override
    public long getUniqueItemId(int position) {
        // Ids must be unique for dragging to track items. A null id throws on unboxing.
        return mItemList.get(position).first;
    }

    /**
     * Non-static, so the constructor can read the adapter's grab handle id and long-press setting.
     */
    class ViewHolder extends DragItemAdapter.ViewHolder {
        TextView mText;

        public ViewHolder(final View itemView) {
            super(itemView, mGrabHandleId, mDragOnLongPress);
            mText   = (TextView) itemView.findViewById(R.id.text);
        }

        @Override
        public void onItemClicked(View view) {
            Toast.makeText(view.getContext(), "Item clicked", Toast.LENGTH_SHORT).show();
        }

        @Override
        public boolean onItemLongClicked(View view) {
            Toast.makeText(view.getContext(), "Item long clicked", Toast.LENGTH_SHORT).show();
            // Returning true consumes the long click.
            return true;
        }
    }

    /**
     * Returns only the ids, as strings, in the list's current, possibly reordered, order. Labels
     * are only logged.
     */
    public ArrayList<String> getData(){
        ArrayList<String> result = new ArrayList();
        for (int i=0;i<getItemList().size();i++){
            Pair<Long,String>item =  getItemList().get(i);
            String t0 =item.first.toString();
            String t1 = item.second.toString();
            String combine = t0;
            result.add(combine);
            Log.e("ITem","asdasasas=="+combine+",t1=="+t1);
        }
        return result;
    }

}
