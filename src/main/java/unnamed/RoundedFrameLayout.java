/*
 * Frame layout that injects its dependencies once at construction, through a lazily created
 * ComponentPeer. Every constructor runs the same guarded inject(), and componentManager() creates
 * the peer on first use so that later calls share it.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.apps.healthdata.shared.views.RoundView;

public class RoundedFrameLayout extends FrameLayout implements ComponentHolder3 {
    private ComponentPeer componentManager;
    private boolean injected;

    public RoundedFrameLayout(Context context) {
        super(context);
        // Injection is skipped in edit-mode previews.
        if (!this.isInEditMode()) {
            this.inject();
        }
    }

    public RoundedFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (!this.isInEditMode()) {
            this.inject();
        }
    }

    public RoundedFrameLayout(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
        if (!this.isInEditMode()) {
            this.inject();
        }
    }

    RoundedFrameLayout(Context context, AttributeSet attributeSet, int n, int n2) {
        super(context, attributeSet, n, n2);
        if (!this.isInEditMode()) {
            this.inject();
        }
    }

    @Override
    public final ComponentPeer componentManager() {
        // The peer is created on the first call and reused afterwards, so generatedComponent
        // always goes through the same instance.
        if (this.componentManager == null) {
            this.componentManager = new ComponentPeer(this);
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    protected final void inject() {
        // The flag makes any repeated call do nothing, for example one made from a subclass
        // constructor.
        if (!this.injected) {
            this.injected = true;
            this.generatedComponent();
            RoundView roundView = (RoundView) this;
        }
    }
}
