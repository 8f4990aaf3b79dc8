/*
 * A LinearLayout that, outside the layout editor, performs a single injection step from each of
 * its four constructors. The step fetches the generated component from a ComponentPeer that is
 * created on first use and kept for the life of the view.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.google.android.apps.healthdata.data.ui.dataaccess.DataTypeTitleView;

public class DataTypeTitleViewBase extends LinearLayout implements ComponentHolder3 {
    private ComponentPeer componentManager;
    private boolean injected;

    /**
     * Lazily creates the peer once, and later calls return the same instance.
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
     * The flag is set before fetching the component, so whichever constructor path reaches this
     * first does the work and any later call does nothing.
     */
    protected final void inject() {
        if (!this.injected) {
            this.injected = true;
            generatedComponent();
            DataTypeTitleView customDataTypeTitleView = (DataTypeTitleView) this;
        }
    }

    public DataTypeTitleViewBase(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Layout previews report isInEditMode as true and have no component, so the injection step
        // is skipped there.
        if (!isInEditMode()) {
            inject();
        }
    }

    public DataTypeTitleViewBase(Context context) {
        super(context);
        if (!isInEditMode()) {
            inject();
        }
    }

    DataTypeTitleViewBase(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        if (!isInEditMode()) {
            inject();
        }
    }

    public DataTypeTitleViewBase(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (!isInEditMode()) {
            inject();
        }
    }
}
