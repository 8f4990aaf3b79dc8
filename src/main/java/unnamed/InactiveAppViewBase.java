/*
 * A LinearLayout base for InactiveAppView that, when not shown in the layout editor, triggers
 * injection once during construction. Each constructor calls the same guarded step, which reads
 * the generated component from a ComponentPeer created lazily and held per view.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.google.android.apps.healthdata.data.ui.dataaccess.InactiveAppView;

/**
 * Base layout of {@link InactiveAppView} that sets up its component.
 */
public class InactiveAppViewBase extends LinearLayout implements ComponentHolder3 {
    private ComponentPeer componentManager;
    private boolean injected;

    /**
     * The peer is built on the first request and the same object is returned from then on.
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
     * The guard flag flips before the component fetch, so repeated calls from any constructor path
     * have no further effect.
     */
    protected final void inject() {
        if (!this.injected) {
            this.injected = true;
            generatedComponent();
            InactiveAppView customInactiveAppView = (InactiveAppView) this;
        }
    }

    public InactiveAppViewBase(Context context) {
        super(context);
        // In editor previews isInEditMode returns true and no component exists, so these
        // constructors skip injection.
        if (!isInEditMode()) {
            inject();
        }
    }

    public InactiveAppViewBase(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (!isInEditMode()) {
            inject();
        }
    }

    public InactiveAppViewBase(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (!isInEditMode()) {
            inject();
        }
    }

    InactiveAppViewBase(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        if (!isInEditMode()) {
            inject();
        }
    }
}
