package com.google.android.apps.healthdata.managedata.datasources;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AggregationDataCardsContainerViewBase;
import unnamed.ErrorMessages;
import unnamed.ViewAttributes;
import unnamed.ViewPeerComponent;

/**
 * The container of the aggregation cards on the data sources screen.
 */
public final class AggregationDataCardsContainerView extends AggregationDataCardsContainerViewBase {
    /** Set once the children are inflated; the binders read it directly. */
    public ViewAttributes peer;

    public AggregationDataCardsContainerView(Context context) {
        super(context);
    }

    public AggregationDataCardsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AggregationDataCardsContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void createPeer() {
        if (peer != null) {
            return;
        }
        ViewPeerComponent component;
        try {
            component = (ViewPeerComponent) generatedComponent();
        } catch (ClassCastException e) {
            throw new IllegalStateException(
                    "Missing entry point. If you're in a test with explicit entry points specified in"
                            + " your @TestRoot, check that you're not missing the one for this class.",
                    e);
        }
        View view = component.view;
        // The component belongs to this view; one built for another view type is refused.
        if (!(view instanceof AggregationDataCardsContainerView)) {
            throw new IllegalStateException(ErrorMessages.wrongTypeMessage(
                    view, ViewAttributes.class, "Attempt to inject a View wrapper of type "));
        }
        peer = new ViewAttributes((AggregationDataCardsContainerView) view);
    }

    /** The peer looks up the children, so it is made once they are inflated; it heads the cards. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        createPeer();
        peer.setHeaderText();
    }

    /** The peer; made on first use if the view was not inflated from a layout. */
    public ViewAttributes peer() {
        createPeer();
        return peer;
    }
}
