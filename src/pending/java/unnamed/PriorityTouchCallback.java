package unnamed;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class PriorityTouchCallback extends lv {
    private final PriorityAdapter adapter;

    public PriorityTouchCallback(final PriorityAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean k(final kq viewHolder, final kq target) {
        // A holder at position -1 is ignored, so moveItem never receives -1.
        if (viewHolder.b() == -1) {
            return false;
        }
        this.adapter.moveItem(viewHolder.b(), target.b());
        return true;
    }

    @Override
    public final int f() {
        return this.j();
    }

    @Override
    public final void h() {
    }

    @Override
    public final void i() {
    }

    @Override
    public final void l() {
    }

    @Override
    public final void d(final RecyclerView recyclerView, final kq viewHolder) {
        super.d(recyclerView, viewHolder);
        this.adapter.publishReorder();
    }

    @Override
    public final void e(final Canvas canvas, final RecyclerView recyclerView, final kq viewHolder, final float dX, final float dY, final int actionState, final boolean isCurrentlyActive) {
        final View itemView = viewHolder.a;
        final float top = itemView.getTop();
        final float height = itemView.getHeight();
        final float movedTop = top + dY;
        if (movedTop > 0.0f && movedTop + height < recyclerView.getHeight()) {
            super.e(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }
}
