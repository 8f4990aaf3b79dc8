/*
 * A LinearLayout base that requests its generated component and checks its concrete type as soon
 * as it is built. Every constructor calls inject except in editor preview, where isInEditMode is
 * true. The component manager is created on first use and cached.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.google.android.apps.healthdata.data.ui.entrydetails.DataEntrySessionDetailView;

public class SessionDetailViewBase extends LinearLayout implements ComponentHolder3 {
    /**
     * Created on the first componentManager call, which during normal construction is the call
     * made from inject.
     */
    private ComponentPeer componentManager;
    private boolean injected;

    public SessionDetailViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            // Skipped in edit mode, so the layout preview never requests the component.
            inject();
        }
    }

    SessionDetailViewBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {
            inject();
        }
    }

    public SessionDetailViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            inject();
        }
    }

    public SessionDetailViewBase(Context context) {
        super(context);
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
        // No lock guards this check, unlike the fragment base's double-checked creation.
        if (componentManager == null) {
            componentManager = new ComponentPeer(this);
        }
        return componentManager;
    }

    protected final void inject() {
        // The flag makes repeated inject calls do nothing, so only the first fetches the component
        // and checks the type.
        if (!injected) {
            injected = true;
            generatedComponent();
            // Fails fast when this base is not the session detail view.
            DataEntrySessionDetailView view = (DataEntrySessionDetailView) this;
        }
    }
}
