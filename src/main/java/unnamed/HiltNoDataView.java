/*
 * RelativeLayout base that injects its view component from each of its four constructors, except
 * in layout-editor edit mode. The component holder is a ComponentPeer created lazily around this
 * view on first access. The injected flag limits injection to one run per instance. The cast in
 * inject requires the concrete class to be NoDataView.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.google.android.apps.healthdata.data.ui.alldata.NoDataView;

public class HiltNoDataView extends RelativeLayout implements ComponentHolder3 {
    /**
     * Null until componentManager first runs, which normally happens inside inject during
     * construction.
     */
    private ComponentPeer componentManager;
    private boolean injected;

    HiltNoDataView(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        // Edit-mode layout previews skip injection, so no component is built there.
        if (!isInEditMode()) {
            inject();
        }
    }

    @Override
    public final ComponentPeer componentManager() {
        // Lazy creation without synchronization, unlike the fragment bases. The first call
        // normally comes from the constructor thread.
        if (this.componentManager == null) {
            this.componentManager = new ComponentPeer(this);
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected final void inject() {
        if (!this.injected) {
            // Set before building the component, so a second call returns at once.
            this.injected = true;
            // builds the component; the cast checks the concrete subclass
            generatedComponent();
            NoDataView view = (NoDataView) this;
        }
    }

    public HiltNoDataView(Context context) {
        super(context);
        // Same edit-mode guard as in every other constructor, so previews never build a component.
        if (!isInEditMode()) {
            inject();
        }
    }

    public HiltNoDataView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (!isInEditMode()) {
            inject();
        }
    }

    public HiltNoDataView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (!isInEditMode()) {
            inject();
        }
    }
}
