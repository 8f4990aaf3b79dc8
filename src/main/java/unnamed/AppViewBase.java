/*
 * A LinearLayout that runs a one-time injection step from whichever constructor builds it, except
 * in the layout editor. That step asks a lazily created ComponentPeer, kept per view, for its
 * generated component. So the peer is made during construction and reused on every later call.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.google.android.apps.healthdata.data.ui.dataaccess.AppView;

/** Custom LinearLayout for an app item in the UI. */
public class AppViewBase extends LinearLayout implements ComponentHolder3 {
    private ComponentPeer componentManager;
    private boolean injected;

    /**
     * Creates the peer on the first call and returns that same instance on later calls.
     */
    @Override
    public final ComponentPeer componentManager() {
        if (this.componentManager == null) {
            this.componentManager = new ComponentPeer(this);
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * The injected flag makes this run once even if more than one path reaches it. The flag is set
     * before the component is fetched.
     */
    protected final void inject() {
        if (!this.injected) {
            this.injected = true;
            generatedComponent();
            AppView customAppView = (AppView) this;
        }
    }

    public AppViewBase(Context context) {
        super(context);
        // isInEditMode is true in layout previews, where no component is set up, so injection is
        // skipped there.
        if (!isInEditMode()) {
            inject();
        }
    }

    public AppViewBase(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (!isInEditMode()) {
            inject();
        }
    }

    public AppViewBase(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (!isInEditMode()) {
            inject();
        }
    }

    AppViewBase(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        if (!isInEditMode()) {
            inject();
        }
    }
}
