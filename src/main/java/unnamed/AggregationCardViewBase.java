/*
 * LinearLayout base of AggregationCardView that injects itself from each of its four constructors
 * unless the view is in edit mode. Its ComponentPeer is created on the first componentManager
 * call, and generatedComponent reads the component through that peer.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.google.android.apps.healthdata.managedata.datasources.AggregationCardView;

public class AggregationCardViewBase extends LinearLayout implements ComponentHolder3 {
    private ComponentPeer componentPeer;
    /**
     * Stays true after the first inject, so later calls do nothing.
     */
    private boolean injected;

    public AggregationCardViewBase(Context context) {
        super(context);
        // isInEditMode is true in layout-editor previews, so injection is skipped there and the
        // peer is never created.
        if (!isInEditMode()) {
            inject();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Lazily creates the component manager of this view.
    @Override
    public final ComponentPeer componentManager() {
        // Not synchronized; the peer is created on the thread that first asks for it.
        if (componentPeer == null) {
            componentPeer = new ComponentPeer(this);
        }
        return componentPeer;
    }

    protected final void inject() {
        if (!injected) {
            injected = true;
            generatedComponent();
            AggregationCardView view = (AggregationCardView) this;
        }
    }

    public AggregationCardViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            inject();
        }
    }

    public AggregationCardViewBase(
            Context context,
            AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            inject();
        }
    }

    /**
     * Package-private, unlike the other three constructors, but it follows the same edit-mode
     * rule.
     */
    AggregationCardViewBase(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {
            inject();
        }
    }
}
