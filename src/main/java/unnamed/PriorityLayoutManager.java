/*
 * Vertical list layout that gives each priority row accessibility actions for moving it and
 * carries them out through the adapter. Each action moves the row one place with
 * PriorityAdapter.moveItem and then publishes the new order at once.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class PriorityLayoutManager extends LinearLayoutManager {
    private final PriorityAdapter adapter;

    public PriorityLayoutManager(final PriorityAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfoForItem(final Recycler recycler, final State state, final View view, final AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfoForItem(recycler, state, view, info);
        final int position = getPosition(view);
        // Rows other than the first get the action that moves them up, and rows other than the
        // last get the one that moves them down, so the two ends offer only one action each.
        if (position > 0) {
            info.addAction(new AccessibilityNodeInfo.AccessibilityAction(2131361910, view.getContext().getString(2132017796)));
        }
        if (position < this.getItemCount() - 1) {
            info.addAction(new AccessibilityNodeInfo.AccessibilityAction(2131361909, view.getContext().getString(2132017795)));
        }
    }

    @Override
    public final boolean performAccessibilityActionForItem(final View view, final int action) {
        // A handled action moves the row, publishes, and returns true; any other action id returns
        // false.
        final int position = this.getPosition(view);
        if (action == 2131361910) {
            final PriorityAdapter adapter = this.adapter;
            adapter.moveItem(position, position - 1);
            adapter.publishReorder();
            return true;
        }
        if (action == 2131361909) {
            final PriorityAdapter adapter2 = this.adapter;
            adapter2.moveItem(position, position + 1);
            adapter2.publishReorder();
            return true;
        }
        return false;
    }
}
