package unnamed;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A visual element's place in the tree: its view (which holds the element under the tag
 * {@link #TAG}), its parent and children, and whether it is attached (shown) and enabled.
 */
public final class EventPayload implements View.OnAttachStateChangeListener {
    /** The view tag under which a view keeps its visual element. */
    public static final int TAG = 2131362751;

    /** Whether the element follows its view's attach and detach. */
    public static final class Tracking {
        private final boolean enabled;

        Tracking(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    public final Event node;
    public final View view;
    public final Tracking attachTracking;
    public VisualElement parent;
    public List children;
    public boolean attached;
    /** Told about changes of this element; null once released. */
    public Object listener;
    /** Set while the element is being logged; an element may not be unbound then. */
    public boolean locked;
    private boolean enabled;
    private int mode = 1;

    public EventPayload(Event node, View view) {
        this.node = node;
        this.view = view;
        this.attachTracking = new Tracking(view != null);
        if (view != null) {
            view.setTag(TAG, node);
            view.addOnAttachStateChangeListener(this);
            attached = view.isAttachedToWindow();
            mode = attached ? 1 : 2;
        }
    }

    /** The element attached to {@code view}, or null. */
    public static Event findEvent(View view) {
        Object tag = view.getTag(TAG);
        return tag instanceof Event ? (Event) tag : null;
    }

    // Spelling some callers use.
    public static Event getPayload(View view) { return findEvent(view); }

    /** The view that stands for {@code activity} (its window's content). */
    public static View viewFor(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** 1 while the element is shown, 2 while it is hidden. */
    public int getMode() {
        return mode;
    }

    public void addChild(VisualElement child) {
        if (children == null) {
            children = new ArrayList();
        }
        children.add(child);
        child.payload.parent = node;
        if (attached) {
            child.payload.attach();
        }
    }

    public void removeChild(Event child) {
        if (children != null) {
            children.remove(child);
        }
    }

    public void attach() {
        if (!attached) {
            attached = true;
            mode = 1;
            node.router.dispatchEvent(node);
        }
    }

    public void detach() {
        if (attached) {
            attached = false;
            mode = 2;
            node.router.dispatchEvent(node);
        }
    }

    /** Drops the links to the parent and the listener; the element is no longer logged. */
    public void release() {
        parent = null;
        listener = null;
    }

    /** Hands this element's event, then its children's, to the router's subscribers again. */
    public void flush() {
        if (attached) {
            node.flush();
        }
        if (children != null) {
            for (Object child : children) {
                EventPayload state = ((VisualElement) child).payload;
                if (state != null) {
                    state.flush();
                }
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        attach();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        detach();
    }
}
