/*
 * ConstraintLayout base of AggregationDataCardsContainerView that injects itself from each of its
 * three constructors, except in edit mode. generatedComponent goes through a ComponentPeer that is
 * built on first use.
 */
package unnamed;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;

import com.google.android.apps.healthdata.managedata.datasources.AggregationDataCardsContainerView;

public class AggregationDataCardsContainerViewBase extends ConstraintLayout implements ComponentHolder3 {
    private ComponentPeer componentPeer;
    /**
     * Set by the first inject, so repeated inject calls only read the component once.
     */
    private boolean injected;

    // Injection is skipped in edit mode.
    public AggregationDataCardsContainerViewBase(Context context) {
        super(context);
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
        // Created at most once per view; the first call passes this view to the peer.
        if (componentPeer == null) {
            componentPeer = new ComponentPeer(this);
        }
        return componentPeer;
    }

    protected final void inject() {
        if (!injected) {
            injected = true;
            generatedComponent();
            AggregationDataCardsContainerView view = (AggregationDataCardsContainerView) this;
        }
    }

    public AggregationDataCardsContainerViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            inject();
        }
    }

    public AggregationDataCardsContainerViewBase(
            Context context,
            AttributeSet attrs,
            int defStyle) {
        // Same edit-mode check as the other constructors, so previews run without a component.
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            inject();
        }
    }
}
