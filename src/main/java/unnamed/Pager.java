package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A carousel: a horizontal list that shows one of its items at a time; its previous and next
 * buttons (ClickDispatcher actions 14 and 15) bring the neighbouring items into view.
 */
public final class Pager {
    private final RecyclerView list;
    private final PagerItems items;

    public Pager(RecyclerView list, PagerItems items) {
        this.list = list;
        this.items = items;
    }

    /** The list's layout manager, which tells which items are in view. */
    public LinearLayoutManager layoutManager() {
        return list.getLayoutManager();
    }

    /** Scrolls the list so that {@code item}'s view is fully shown. */
    public void showItem(Object item) {
        int position = items.indexOf(item);
        if (position < 0 || position >= list.getChildCount()) {
            return;
        }
        View child = list.getChildAt(position);
        list.requestChildRectangleOnScreen(child, new Rect(0, 0, child.getWidth(), child.getHeight()), false);
    }
}
