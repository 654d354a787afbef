/*
 * Turns long-press drags and swipes on a RecyclerView into position callbacks on an
 * ItemTouchHelperAdapter, and tells view holders that implement ItemTouchHelperViewHolder when a
 * gesture starts and ends. The allowed gestures depend on the layout manager: grids may be dragged
 * in four directions but not swiped, while other layouts drag vertically and swipe horizontally.
 * While a row is being swiped it is drawn by hand, fading and sliding with the finger. clearView
 * then restores full opacity after the default reset.
 */
package pritalor.msell;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeAndDragHelper extends ItemTouchHelper.Callback {

    /**
     * Must be non-null, because onMove and onSwiped call it with no check.
     */
    private ItemTouchHelperAdapter itemTouchHelperAdapter;
    /**
     * Opacity that the swipe fade subtracts from and that clearView restores.
     */
    private static final float Alpha_Full=1.0f;
    
    public SwipeAndDragHelper(ItemTouchHelperAdapter itemTouchHelperAdapter) {
        this.itemTouchHelperAdapter = itemTouchHelperAdapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Swiping is switched on here, but getMovementFlags gives grids no swipe directions, so
        // only non-grid lists can actually be swiped.
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                                | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        } else {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            // START and END follow the layout direction, so in a right-to-left layout START means
            // a swipe to the right.
            final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
            return makeMovementFlags(dragFlags, swipeFlags);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Returning true tells ItemTouchHelper the move was accepted, so the drag carries on from
        // the target's position.
        itemTouchHelperAdapter.onViewMoved(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The direction is ignored, so a swipe either way leads to the same callback.
        itemTouchHelperAdapter.onViewSwiped(viewHolder.getAdapterPosition());
    }
    

    @Override
    public void onChildDraw( Canvas c,  RecyclerView recyclerView,  RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // The row fades as it slides: with dX = 300 on a 600 px row, alpha is 0.5, and a
        // full-width swipe reaches 0.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            final float alpha = Alpha_Full - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            // The translation is set here instead of calling super, so this fade replaces the
            // default swipe drawing.
            viewHolder.itemView.setTranslationX(dX);
        } else {
        // Drags keep the default drawing, which offsets the row by dX and dY.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            
            
        }
    }
    
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder , final int actionState){
        // When a gesture ends the state is IDLE and ItemTouchHelper passes a null holder, so
        // onItemSelected runs only when a drag or swipe starts.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof ItemTouchHelperViewHolder) {
                ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
                itemViewHolder.onItemSelected();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }
    
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The default reset clears translation and elevation but not alpha, so without the next
        // line a row whose swipe was cancelled would keep its faded look.
        super.clearView(recyclerView, viewHolder);
        
        viewHolder.itemView.setAlpha(Alpha_Full);
        
         if (viewHolder instanceof ItemTouchHelperViewHolder) {
            ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
            itemViewHolder.onItemClear();
        }
    }

    /**
     * onItemSelected runs when a drag or swipe starts on the holder; onItemClear runs after the
     * gesture ends and the view has been reset.
     */
    public interface ItemTouchHelperViewHolder {
        void onItemSelected();
        void onItemClear();
    }

    /**
     * Receives adapter positions: the old and new position on each drag step, and the swiped row's
     * position.
     */
    public interface ItemTouchHelperAdapter {
        void onViewMoved(int oldPosition, int newPosition);
        void onViewSwiped(int position);
    }
}
