/*
 * Drag handling for the priority list: each step of a drag moves the row in the adapter, and the
 * new order is published only once, when the dragged row is released. Swipe, selection and moved
 * hooks do nothing.
 */
package unnamed;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class PriorityTouchCallback extends ItemTouchHelper.Callback {
    private final PriorityAdapter adapter;

    public PriorityTouchCallback(final PriorityAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean onMove(final ViewHolderBase viewHolder, final ViewHolderBase target) {
        // -1 is RecyclerView.NO_POSITION, for a holder no longer tied to an adapter row; refusing
        // here keeps moveItem from getting an invalid index.
        if (viewHolder.getAdapterPosition() == -1 || target.getAdapterPosition() == -1) {
            return false;
        }
        this.adapter.moveItem(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public final int getMovementFlags() {
        return this.upDownDragFlags();
    }

    @Override
    public final void onSwiped() {
    }

    @Override
    public final void onSelectedChanged() {
    }

    @Override
    public final void onMoved() {
    }

    @Override
    public final void clearView(final RecyclerView recyclerView, final ViewHolderBase viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Published after super resets the view, so the fragment receives one event per drag
        // rather than one per step.
        this.adapter.publishReorder();
    }

    @Override
    public final void onChildDraw(final Canvas canvas, final RecyclerView recyclerView, final ViewHolderBase viewHolder, final float dX, final float dY, final int actionState, final boolean isCurrentlyActive) {
        final View itemView = viewHolder.itemView;
        final float top = itemView.getTop();
        final float height = itemView.getHeight();
        final float movedTop = top + dY;
        // Default drawing runs only while the moved row lies fully inside the list. For example,
        // top 100, height 80 and dY -120 give a top of -20, so that frame skips it.
        if (movedTop > 0.0f && movedTop + height < recyclerView.getHeight()) {
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }
}
