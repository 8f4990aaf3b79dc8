// Stand-in for the support library's RecyclerView: a list that shows one bound view holder per adapter item (no recycling, but a fully changed item's holder is unbound before it is bound again); a vertical list taller than its room scrolls by drag, by the mouse wheel, by accessibility page actions and to the item that takes the focus, keeps the focus on the focused item when the adapter replaces all its items, and keeps its scroll position with the saved state.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.PriorityAdapterBase;
import unnamed.ViewHolderBase;

/**
 * Children are exactly the items' views, in adapter order, so a child's index is its adapter
 * position. The adapter reports its changes through the {@code onItem...} methods.
 */
public class RecyclerView extends LinearLayout {
    public static final int NO_POSITION = -1;

    private final List<ViewHolderBase> holders = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnItemTouchListener> touchListeners = new ArrayList<>();
    private OnItemTouchListener activeTouchListener;
    private PriorityAdapterBase adapter;
    private LinearLayoutManager layoutManager;
    /** The items' full height; a vertical list shorter than it scrolls by drag. */
    private int contentHeight;
    private float lastY;
    private boolean dragging;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        // As the library's list: reported to accessibility services (with its items and page actions) unless set otherwise.
        if (getImportantForAccessibility() == IMPORTANT_FOR_ACCESSIBILITY_AUTO) setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    private unnamed.UniversalMotionAdapter itemAnimator;

    /** The item animator the app set, kept only: this list applies every change without animation. */
    public unnamed.UniversalMotionAdapter getItemAnimator() {
        return itemAnimator;
    }

    public void setItemAnimator(unnamed.UniversalMotionAdapter animator) {
        itemAnimator = animator;
    }

    /** Drops the old adapter's views (recycling their holders) and shows every item of the new one. */
    public void setAdapter(PriorityAdapterBase newAdapter) {
        if (adapter != null) {
            adapter.unregisterView(this);
            onItemRangeRemoved(0, holders.size());
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerView(this);
            onItemRangeInserted(0, adapter.getItemCount());
        }
    }

    // As the library's list: the items' views keep no saved state (the adapter binds them again).
    @Override
    protected void dispatchSaveInstanceState(android.util.SparseArray<android.os.Parcelable> container) {
        dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(android.util.SparseArray<android.os.Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

    public PriorityAdapterBase getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LinearLayoutManager manager) {
        layoutManager = manager;
        manager.recyclerView = this;
        setOrientation(manager.orientation == LinearLayoutManager.HORIZONTAL ? HORIZONTAL : VERTICAL);
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public int getChildAdapterPosition(View child) {
        return indexOfChild(child);
    }

    public ViewHolderBase getChildViewHolder(View child) {
        int position = indexOfChild(child);
        return position < 0 ? null : holders.get(position);
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        invalidate();
    }

    public void removeItemDecoration(ItemDecoration decoration) {
        decorations.remove(decoration);
        invalidate();
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    public void removeOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.remove(listener);
        if (activeTouchListener == listener) {
            activeTouchListener = null;
        }
    }

    // Adapter notifications.

    // As the library's list: the focused item's new view (its view of the same id) takes the focus back after the
    // layout; the list holds it meanwhile.
    private int focusedPosition;
    private int focusedId;

    public void onDataSetChanged() {
        View focused = findFocus();
        if (focused != null && focused != this) {
            focusedPosition = indexOfChild(getFocusedChild());
            focusedId = focused.getId();
            setFocusable(true);
            requestFocus();
        }
        onItemRangeRemoved(0, holders.size());
        if (adapter != null) {
            onItemRangeInserted(0, adapter.getItemCount());
        }
    }

    /** Re-binds the items in range; an item whose view type changed gets a new holder. */
    public void onItemRangeChanged(int start, int count, Object payload) {
        List<Object> payloads = payload == null ? Collections.emptyList() : Collections.singletonList(payload);
        int end = Math.min(start + count, Math.min(holders.size(), adapter.getItemCount()));
        for (int i = start; i < end; i++) {
            if (adapter.getItemViewType(i) != holders.get(i).viewType) {
                onItemRangeRemoved(i, 1);
                onItemRangeInserted(i, 1);
            } else {
                if (payload == null) {
                    // A full change binds a holder the list has recycled (unbound), not the one on screen.
                    adapter.onViewRecycled(holders.get(i));
                }
                adapter.onBindViewHolder(holders.get(i), i, payloads);
            }
        }
    }

    public void onItemRangeInserted(int start, int count) {
        for (int i = start; i < start + count; i++) {
            int viewType = adapter.getItemViewType(i);
            ViewHolderBase holder = adapter.onCreateViewHolder(this, viewType);
            holder.viewType = viewType;
            holder.owner = this;
            holders.add(i, holder);
            addView(holder.itemView, i);
            holder.itemView.setAccessibilityDelegate(itemAccessibility);
            adapter.onBindViewHolder(holder, i, Collections.emptyList());
        }
    }

    public void onItemRangeRemoved(int start, int count) {
        for (int i = 0; i < count && start < holders.size(); i++) {
            ViewHolderBase holder = holders.remove(start);
            removeViewAt(start);
            holder.owner = null;
            if (adapter != null) {
                adapter.onViewRecycled(holder);
            }
        }
    }

    public void onItemMoved(int from, int to) {
        ViewHolderBase holder = holders.remove(from);
        removeViewAt(from);
        holders.add(to, holder);
        addView(holder.itemView, to);
    }

    // Scrolling: the items keep their own height, past the list's bottom if need be.

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (getOrientation() != VERTICAL || MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthSpec, heightSpec);
            contentHeight = getMeasuredHeight();
            return;
        }
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        contentHeight = getMeasuredHeight();
        setMeasuredDimension(getMeasuredWidth(), resolveSize(contentHeight, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (restoredScrollY >= 0 && !holders.isEmpty()) {
            scrollTo(0, restoredScrollY);
            restoredScrollY = -1;
        }
        scrollTo(0, Math.min(getScrollY(), scrollRange()));
        if (isFocused()) {
            View item = getChildAt(Math.min(focusedPosition, holders.size() - 1));
            View same = item == null ? null : item.findViewById(focusedId);
            if (item != null) (same != null && same.isFocusable() ? same : item).requestFocus();
            setFocusable(false);
        }
    }

    // As the library's list, the scroll position is kept with the screen's saved state; it is
    // applied at the first layout that has items (they may load after the restore).
    private int restoredScrollY = -1;

    @Override
    protected android.os.Parcelable onSaveInstanceState() {
        android.os.Bundle state = new android.os.Bundle();
        state.putParcelable("super", super.onSaveInstanceState());
        state.putInt("scrollY", getScrollY());
        return state;
    }

    @Override
    protected void onRestoreInstanceState(android.os.Parcelable state) {
        android.os.Bundle bundle = (android.os.Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("super"));
        restoredScrollY = bundle.getInt("scrollY");
        requestLayout();
    }

    private int scrollRange() {
        return getOrientation() == VERTICAL ? Math.max(0, contentHeight - getHeight()) : 0;
    }

    @Override
    protected int computeVerticalScrollRange() {
        return Math.max(contentHeight, getHeight());
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return getScrollY();
    }

    @Override
    protected int computeVerticalScrollExtent() {
        return getHeight();
    }

    /** As the library's list: an item that takes the focus (moved to by keys) is scrolled into view. */
    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        android.graphics.Rect area = new android.graphics.Rect();
        focused.getDrawingRect(area);
        offsetDescendantRectToMyCoords(focused, area);
        int top = area.top - getScrollY();
        int below = area.bottom - getScrollY() - getHeight();
        int by = top < 0 ? top : below > 0 ? Math.min(top, below) : 0;
        if (by != 0) {
            scrollTo(0, Math.max(0, Math.min(scrollRange(), getScrollY() + by)));
        }
    }

    /** Follows a vertical drag; true once it has moved past the touch slop. */
    private boolean drag(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - lastY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    lastY = event.getY();
                } else if (dragging) {
                    scrollTo(0, Math.max(0, Math.min(scrollRange(), getScrollY() + (int) (lastY - event.getY()))));
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    /** As the library's list: a mouse wheel or a trackpad's two-finger scroll scrolls it. */
    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        if (event.isFromSource(InputDevice.SOURCE_CLASS_POINTER) && event.getAction() == MotionEvent.ACTION_SCROLL) {
            float by = -event.getAxisValue(MotionEvent.AXIS_VSCROLL) * ViewConfiguration.get(getContext()).getScaledVerticalScrollFactor();
            int target = Math.max(0, Math.min(scrollRange(), getScrollY() + Math.round(by)));
            if (target != getScrollY()) {
                scrollTo(0, target);
                return true;
            }
        }
        return super.onGenericMotionEvent(event);
    }

    // Decorations and touch listeners.

    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (ItemDecoration decoration : decorations) {
            decoration.onDraw(canvas, this);
        }
        super.dispatchDraw(canvas);
        for (ItemDecoration decoration : decorations) {
            decoration.onDrawOver(canvas, this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        for (OnItemTouchListener listener : touchListeners) {
            if (listener.onInterceptTouchEvent(this, event)) {
                activeTouchListener = listener;
                return true;
            }
        }
        if (scrollRange() > 0 && drag(event)) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (activeTouchListener != null) {
            activeTouchListener.onTouchEvent(this, event);
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                activeTouchListener = null;
            }
            return true;
        }
        if (scrollRange() > 0) {
            drag(event);
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        int count = holders.size();
        boolean vertical = getOrientation() == VERTICAL;
        info.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(vertical ? count : 1, vertical ? 1 : count, false));
        // As the library's list: accessibility services (a screen reader's scroll gesture) can page it.
        if (scrollRange() > 0) {
            info.setScrollable(true);
            if (getScrollY() > 0) {
                info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD);
            }
            if (getScrollY() < scrollRange()) {
                info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD);
            }
        }
    }

    /** Scrolls a page (the list's height) forward or back for an accessibility service. */
    @Override
    public boolean performAccessibilityAction(int action, android.os.Bundle arguments) {
        int page = action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD ? getHeight()
                : action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD ? -getHeight() : 0;
        int target = Math.max(0, Math.min(scrollRange(), getScrollY() + page));
        if (page == 0 || target == getScrollY()) {
            return super.performAccessibilityAction(action, arguments);
        }
        scrollTo(0, target);
        return true;
    }

    /** Lets the layout manager describe and act on each item for accessibility services. */
    private final View.AccessibilityDelegate itemAccessibility = new View.AccessibilityDelegate() {
        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
            super.onInitializeAccessibilityNodeInfo(host, info);
            if (layoutManager != null && indexOfChild(host) >= 0) {
                layoutManager.onInitializeAccessibilityNodeInfoForItem(
                        new LinearLayoutManager.Recycler(), new LinearLayoutManager.State(holders.size()), host, info);
            }
        }

        @Override
        public boolean performAccessibilityAction(View host, int action, android.os.Bundle args) {
            return super.performAccessibilityAction(host, action, args)
                    || layoutManager != null && layoutManager.performAccessibilityActionForItem(host, action);
        }
    };

    /** Draws under and over the items. */
    public abstract static class ItemDecoration {
        public void onDraw(Canvas canvas, RecyclerView parent) {
        }

        public void onDrawOver(Canvas canvas, RecyclerView parent) {
        }
    }

    /** Sees touch events before the items do, and takes the rest of the gesture when it returns true. */
    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event);

        void onTouchEvent(RecyclerView recyclerView, MotionEvent event);
    }
}
