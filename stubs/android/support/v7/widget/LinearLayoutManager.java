// Stand-in for the support library's LinearLayoutManager: the list's orientation and its per-item accessibility hooks.
package android.support.v7.widget;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public class LinearLayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    final int orientation;
    RecyclerView recyclerView;

    public LinearLayoutManager() {
        this(VERTICAL);
    }

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    /** The number of items in the adapter of the list this manager is set on. */
    public int getItemCount() {
        return recyclerView == null || recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
    }

    public int getPosition(View view) {
        return recyclerView == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(view);
    }

    /** The position of the first item whose view is at least partly on screen, or NO_POSITION. */
    public int findFirstVisibleItemPosition() {
        int count = recyclerView == null ? 0 : recyclerView.getChildCount();
        for (int i = 0; i < count; i++) {
            if (isOnScreen(recyclerView.getChildAt(i))) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    /** The position of the last item whose view is at least partly on screen, or NO_POSITION. */
    public int findLastVisibleItemPosition() {
        int count = recyclerView == null ? 0 : recyclerView.getChildCount();
        for (int i = count - 1; i >= 0; i--) {
            if (isOnScreen(recyclerView.getChildAt(i))) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    // Spellings some callers use.
    public int K() { return findFirstVisibleItemPosition(); }
    public int L() { return findLastVisibleItemPosition(); }

    private static boolean isOnScreen(View child) {
        return child.getVisibility() == View.VISIBLE && child.getLocalVisibleRect(new android.graphics.Rect());
    }

    /** Reports the item's row (or column) in the list; subclasses add their own actions. */
    public void onInitializeAccessibilityNodeInfoForItem(Recycler recycler, State state, View view, AccessibilityNodeInfo info) {
        int position = getPosition(view);
        boolean vertical = orientation == VERTICAL;
        info.setCollectionItemInfo(AccessibilityNodeInfo.CollectionItemInfo.obtain(
                vertical ? position : 0, 1, vertical ? 0 : position, 1, false));
    }

    /** Handles an accessibility action on an item; true when it was handled. */
    public boolean performAccessibilityActionForItem(View view, int action) {
        return false;
    }

    /** The list keeps every item's view, so there is nothing to recycle. */
    public static final class Recycler {
    }

    /** The list's state during a layout or accessibility pass. */
    public static final class State {
        private final int itemCount;

        public State(int itemCount) {
            this.itemCount = itemCount;
        }

        public int getItemCount() {
            return itemCount;
        }
    }
}
