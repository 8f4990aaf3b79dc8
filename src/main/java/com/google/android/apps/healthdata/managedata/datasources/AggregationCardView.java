package com.google.android.apps.healthdata.managedata.datasources;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AggregationCardViewBase;
import unnamed.CardBinder;
import unnamed.DataEntryFormatter;
import unnamed.ErrorMessages;
import unnamed.ViewPeerComponent;

/**
 * One card (today, this week, ...) of the aggregated totals on the data sources screen.
 */
public final class AggregationCardView extends AggregationCardViewBase {
    private CardBinder peer;

    public AggregationCardView(Context context) {
        super(context);
    }

    public AggregationCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AggregationCardView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        if (!(view instanceof AggregationCardView)) {
            throw new IllegalStateException(ErrorMessages.wrongTypeMessage(
                    view, CardBinder.class, "Attempt to inject a View wrapper of type "));
        }
        peer = new CardBinder((AggregationCardView) view, component.appComponent.createCardBinder(),
                new DataEntryFormatter((Object) view.getContext()));
    }

    /** The peer looks up the children, so it is made once they are inflated. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        createPeer();
    }

    /** The peer; made on first use if the view was not inflated from a layout. */
    public CardBinder peer() {
        createPeer();
        return peer;
    }
}
