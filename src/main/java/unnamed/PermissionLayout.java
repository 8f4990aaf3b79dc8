package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.google.android.apps.healthdata.permissions.ui.managepermissions.phone.PermissionView;

/**
 * A LinearLayout that requests its injection component once as it is built, and never in a layout
 * editor preview. Every constructor calls the platform constructor and then inject, which reaches
 * the component through a ComponentPeer created on first use. The cast at the end of inject throws
 * unless this object is a PermissionView.
 */
public class PermissionLayout extends LinearLayout implements ComponentHolder3 {
    private ComponentPeer componentManager;
    /**
     * Once set by inject, later calls skip the component request.
     */
    private boolean injected;

    protected final void inject() {
        if (!this.injected) {
            this.injected = true;
            generatedComponent();
            // only checks that this layout is a PermissionView
            PermissionView view = (PermissionView) this;
        }
    }

    public PermissionLayout(Context context) {
        super(context);
        // Layout editor previews have no component, so injection is skipped when isInEditMode is
        // true.
        if (!isInEditMode()) {
            inject();
        }
    }

    public PermissionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            inject();
        }
    }

    public PermissionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            inject();
        }
    }

    PermissionLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {
            inject();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ComponentPeer componentManager() {
        // Lazily created without a lock. Every generatedComponent call then goes through this one
        // peer.
        if (this.componentManager == null) {
            this.componentManager = new ComponentPeer(this);
        }
        return this.componentManager;
    }
}
