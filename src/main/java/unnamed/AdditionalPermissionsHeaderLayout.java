/*
 * Asks for its dependency component as soon as this ConstraintLayout is constructed, but not in
 * the layout editor, where isInEditMode() is true. Every constructor ends in inject(), which
 * reaches the generated component through the single ComponentPeer that componentManager() creates
 * on its first call.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.apps.healthdata.permissions.ui.requestpermissions.phone.AdditionalPermissionsHeaderView;

public class AdditionalPermissionsHeaderLayout extends ConstraintLayout implements ComponentHolder3 {
    /**
     * null until componentManager() is first called, then kept for the view's life.
     */
    private ComponentPeer componentManager;
    private boolean injected;

    public AdditionalPermissionsHeaderLayout(Context context) {
        super(context);
        if (!this.isInEditMode())
            this.inject();
    }

    public AdditionalPermissionsHeaderLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (!this.isInEditMode())
            this.inject();
    }

    public AdditionalPermissionsHeaderLayout(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
        if (!this.isInEditMode())
            this.inject();
    }

    AdditionalPermissionsHeaderLayout(Context context, AttributeSet attributeSet, int n, int n2) {
        super(context, attributeSet, n, n2);
        if (!this.isInEditMode())
            this.inject();
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ComponentPeer componentManager() {
        if (this.componentManager == null)
            this.componentManager = new ComponentPeer(this);
        return this.componentManager;
    }

    protected final void inject() {
        if (!this.injected) {
            // Set before the component is requested, so a second call does nothing even if the
            // first one threw.
            this.injected = true;
            this.generatedComponent();
            // The cast throws ClassCastException unless the object is an
            // AdditionalPermissionsHeaderView.
            AdditionalPermissionsHeaderView view = (AdditionalPermissionsHeaderView) this;
        }
    }
}
