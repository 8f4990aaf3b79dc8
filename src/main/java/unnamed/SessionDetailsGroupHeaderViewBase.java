/*
 * A LinearLayout base for the session group header that requests its generated component during
 * construction. Each of the four constructors injects unless the view is being shown in a layout
 * editor. The component peer is made lazily and reused, and injection happens only once per
 * instance.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.google.android.apps.healthdata.data.ui.entrydetails.DataSessionDetailsGroupHeaderView;

public class SessionDetailsGroupHeaderViewBase extends LinearLayout implements ComponentHolder3 {
    /**
     * Stays null until componentManager is first called, which normally happens inside inject
     * during construction.
     */
    private ComponentPeer componentManager;
    private boolean injected;

    public SessionDetailsGroupHeaderViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            // All constructors use the same isInEditMode guard, so preview rendering never touches
            // the component.
            inject();
        }
    }

    SessionDetailsGroupHeaderViewBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {
            inject();
        }
    }

    public SessionDetailsGroupHeaderViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            inject();
        }
    }

    public SessionDetailsGroupHeaderViewBase(Context context) {
        super(context);
        if (!isInEditMode()) {
            inject();
        }
    }

    @Override
    public final ComponentPeer componentManager() {
        // Created on first use without synchronization and kept for the view's lifetime.
        if (componentManager == null) {
            componentManager = new ComponentPeer(this);
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected final void inject() {
        // Injection is one-shot. The flag is set before the component request and type check, so a
        // repeat call does nothing.
        if (!injected) {
            injected = true;
            generatedComponent();
            // Fails fast when this base is not the group header view.
            DataSessionDetailsGroupHeaderView view = (DataSessionDetailsGroupHeaderView) this;
        }
    }
}
