// Stand-in for the DI library's view component manager.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * Creates and caches a view's component. A view inflated for a fragment (its context wraps a
 * {@link ComponentContextWrapper2}) gets it from the fragment's component, any other view from its
 * activity's.
 */
public final class ComponentPeer implements ComponentSupplier {
    private final View view;
    private final Object lock = new Object();
    private volatile Object component;

    public ComponentPeer(View view) {
        this.view = view;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = ComponentManager.createIn(parentHost(view.getContext()), view);
                }
            }
        }
        return component;
    }

    private Object parentHost(Context context) {
        for (Context c = context; c instanceof ContextWrapper; c = ((ContextWrapper) c).getBaseContext()) {
            if (c instanceof ComponentContextWrapper2) {
                return ((ComponentContextWrapper2) c).getFragment();
            }
            if (c instanceof Activity) {
                return c;
            }
        }
        throw new IllegalStateException("View " + view.getClass().getName() + " was not created in an activity or fragment");
    }
}
