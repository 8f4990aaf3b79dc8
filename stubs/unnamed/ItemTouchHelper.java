// Stand-in for the support library's ItemTouchHelper: drag-to-reorder of a RecyclerView's rows; while a row is dragged, the list's parents (a scroll view) leave the gesture to it.
package unnamed;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

/**
 * A drag starts with {@link #startDrag}; the row then follows the finger, and whenever its centre
 * passes a neighbour's centre the callback is asked to move it there.
 */
public class ItemTouchHelper extends RecyclerView.ItemDecoration implements RecyclerView.OnItemTouchListener {
    public static final int UP = 1;
    public static final int DOWN = 1 << 1;
    public static final int ACTION_STATE_DRAG = 2;

    private final Callback callback;
    private RecyclerView recyclerView;
    private ViewHolderBase dragged;
    private boolean pointerDown;
    private float downY;
    private float startY;
    private float dy;

    public ItemTouchHelper(Callback callback) {
        this.callback = callback;
    }

    public void attachToRecyclerView(RecyclerView view) {
        if (recyclerView == view) {
            return;
        }
        if (recyclerView != null) {
            recyclerView.removeItemDecoration(this);
            recyclerView.removeOnItemTouchListener(this);
        }
        recyclerView = view;
        if (view != null) {
            view.addItemDecoration(this);
            view.addOnItemTouchListener(this);
        }
    }

    /**
     * Starts dragging the holder's row from where the finger went down, if the callback allows
     * vertical drags. Ignored while no finger is down on the list.
     */
    public void startDrag(ViewHolderBase holder) {
        if (recyclerView == null || holder.owner != recyclerView || dragged != null || !pointerDown
                || (callback.getMovementFlags() >> 16 & (UP | DOWN)) == 0) {
            return;
        }
        dragged = holder;
        recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
        startY = downY;
        dy = 0;
        callback.onSelectedChanged();
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            pointerDown = true;
            downY = event.getY();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            pointerDown = false;
        }
        if (dragged == null) {
            return false;
        }
        onTouchEvent(view, event);
        return true;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent event) {
        if (dragged == null) {
            return;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            pointerDown = false;
            ViewHolderBase holder = dragged;
            dragged = null;
            callback.clearView(view, holder);
            callback.onSelectedChanged();
            view.invalidate();
            return;
        }
        dy = event.getY() - startY;
        moveIfPassed(view);
        view.invalidate();
    }

    private void moveIfPassed(RecyclerView view) {
        int position = dragged.getAdapterPosition();
        View row = dragged.itemView;
        float centre = row.getTop() + dy + row.getHeight() / 2f;
        int step = dy > 0 ? 1 : -1;
        View neighbour = view.getChildAt(position + step);
        if (position < 0 || neighbour == null || view.isLayoutRequested()) {
            return;
        }
        float neighbourCentre = neighbour.getTop() + neighbour.getHeight() / 2f;
        if ((step > 0 ? centre > neighbourCentre : centre < neighbourCentre)
                && callback.onMove(dragged, view.getChildViewHolder(neighbour))) {
            // The row takes the neighbour's slot, so the offset is now measured from there.
            startY += step * neighbour.getHeight();
            dy -= step * neighbour.getHeight();
            callback.onMoved();
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent) {
        if (dragged != null) {
            callback.onChildDraw(canvas, parent, dragged, 0f, dy, ACTION_STATE_DRAG, true);
        }
    }

    /** Decides what may be dragged and reacts to drags. */
    public abstract static class Callback {
        /** Movement flags: drag directions in bits 16-23, swipe directions in bits 8-15. */
        public abstract int getMovementFlags();

        /** Asked to move the dragged item to the target's position; true when it did. */
        public abstract boolean onMove(ViewHolderBase viewHolder, ViewHolderBase target);

        /** Movement flags for dragging up and down, with no swipe. */
        public final int upDownDragFlags() {
            return (UP | DOWN) << 16;
        }

        /** Called when a drag starts or ends. */
        public void onSelectedChanged() {
        }

        /** Called after {@link #onMove} moved an item. */
        public void onMoved() {
        }

        /** Called when a row is swiped away; this helper supports drags only, so never. */
        public void onSwiped() {
        }

        /** Called when a drag ends: puts the row back in its slot. */
        public void clearView(RecyclerView recyclerView, ViewHolderBase viewHolder) {
            viewHolder.itemView.setTranslationX(0f);
            viewHolder.itemView.setTranslationY(0f);
        }

        /** Draws the dragged row at its offset from its slot. */
        public void onChildDraw(Canvas canvas, RecyclerView recyclerView, ViewHolderBase viewHolder,
                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            viewHolder.itemView.setTranslationX(dX);
            viewHolder.itemView.setTranslationY(dY);
        }
    }
}
