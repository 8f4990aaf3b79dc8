package com.google.android.apps.healthdata.data.ui.alldata;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ErrorMessages;
import unnamed.HiltRationaleView;
import unnamed.SharedStateHolder;
import unnamed.ViewPeerComponent;

/**
 * The link to the privacy rationales of the apps, on the all-data screen. Its peer holds the
 * link's text view.
 */
public final class RationaleView extends HiltRationaleView {
    private SharedStateHolder peer;

    public RationaleView(Context context) {
        super(context);
    }

    public RationaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RationaleView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        if (!(view instanceof RationaleView)) {
            throw new IllegalStateException(ErrorMessages.wrongTypeMessage(
                    view, SharedStateHolder.class, "Attempt to inject a View wrapper of type "));
        }
        peer = new SharedStateHolder((RationaleView) view);
    }

    /** The peer looks up the children, so it is made once they are inflated. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        createPeer();
    }

    /** The peer; made on first use if the view was not inflated from a layout. */
    public SharedStateHolder peer() {
        createPeer();
        return peer;
    }
}
