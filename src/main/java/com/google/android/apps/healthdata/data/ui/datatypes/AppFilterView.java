package com.google.android.apps.healthdata.data.ui.datatypes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ErrorMessages;
import unnamed.HiltAppFilterChip;
import unnamed.Holder;
import unnamed.ViewPeerComponent;

/**
 * The chip of one app in the app filter above the data types.
 */
public final class AppFilterView extends HiltAppFilterChip {
    private Holder peer;

    public AppFilterView(Context context) {
        super(context);
    }

    public AppFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        if (!(view instanceof AppFilterView)) {
            throw new IllegalStateException(ErrorMessages.wrongTypeMessage(
                    view, Holder.class, "Attempt to inject a View wrapper of type "));
        }
        peer = new Holder((AppFilterView) view, component.imageLoader());
    }

    /** The peer looks up the children, so it is made once they are inflated. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        createPeer();
    }

    /** The peer; made on first use if the view was not inflated from a layout. */
    public Holder peer() {
        createPeer();
        return peer;
    }
}
