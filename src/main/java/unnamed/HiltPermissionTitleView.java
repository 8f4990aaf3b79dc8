/*
 * A layout view that runs its component lookup once from each constructor, except in edit mode.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.google.android.apps.healthdata.data.ui.alldata.AllDataPermissionTitleView;

public class HiltPermissionTitleView extends LinearLayout implements ComponentHolder3 {
    /**
     * Created on first use by componentManager(), with no locking.
     */
    private ComponentPeer componentManager;
    private boolean injected;

    public HiltPermissionTitleView(Context context) {
        super(context);
        // Skipped in edit mode, so layout tools can construct the view without the component
        // lookup.
        if (!isInEditMode()) {
            injectOnce();
        }
    }

    public HiltPermissionTitleView(Context context, AttributeSet set) {
        super(context, set);
        if (!isInEditMode()) {
            injectOnce();
        }
    }

    public HiltPermissionTitleView(Context context, AttributeSet set, int i) {
        super(context, set, i);
        if (!isInEditMode()) {
            injectOnce();
        }
    }

    HiltPermissionTitleView(Context context, AttributeSet set, int i, int i2) {
        super(context, set, i, i2);
        if (!isInEditMode()) {
            injectOnce();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ComponentPeer componentManager() {
        if (componentManager == null) {
            componentManager = new ComponentPeer(this);
        }
        return componentManager;
    }

    protected final void injectOnce() {
        // The flag is set before the lookup, so later calls do not repeat it even if the lookup
        // throws.
        if (!injected) {
            injected = true;
            generatedComponent();
            // fails early if this is not the expected subclass
            AllDataPermissionTitleView allDataPermissionTitleView;
            allDataPermissionTitleView = (AllDataPermissionTitleView) this;
        }
    }
}
