/*
 * LinearLayout base that requests its dependency component once per instance when constructed,
 * except inside the layout editor. The component peer is created on first use and reused
 * afterwards.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.google.android.apps.healthdata.recentdataaccess.ui.RecentDataAccessView;

public class RecentDataAccessView2 extends LinearLayout implements ComponentHolder3 {
    private ComponentPeer componentManager;
    private boolean injected;

    public RecentDataAccessView2(final Context context) {
        super(context);
        // isInEditMode is true when a design tool renders the view, and then no component is
        // requested.
        if (!this.isInEditMode()) {
            this.injectView();
        }
    }

    public RecentDataAccessView2(final Context context, final AttributeSet set) {
        super(context, set);
        if (!this.isInEditMode()) {
            this.injectView();
        }
    }

    public RecentDataAccessView2(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        if (!this.isInEditMode()) {
            this.injectView();
        }
    }

    RecentDataAccessView2(final Context context, final AttributeSet set, final int n, final int n2) {
        super(context, set, n, n2);
        if (!this.isInEditMode()) {
            this.injectView();
        }
    }

    @Override
    public final ComponentPeer componentManager() {
        // Created on first call without locking and kept for later calls.
        if (this.componentManager == null) {
            this.componentManager = new ComponentPeer(this);
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    protected final void injectView() {
        // The injected flag limits the component request to one per view instance.
        if (!this.injected) {
            this.injected = true;
            this.generatedComponent();
            final RecentDataAccessView obj = (RecentDataAccessView)this;
        }
    }
}
