package com.google.android.apps.healthdata.data.ui.alldata;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ErrorMessages;
import unnamed.HiltNoDataView;
import unnamed.ObjectRegistry;
import unnamed.ViewPeerComponent;

/**
 * The message shown on the all-data screen when there is nothing to list.
 */
public final class NoDataView extends HiltNoDataView {
    private ObjectRegistry peer;

    public NoDataView(Context context) {
        super(context);
    }

    public NoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoDataView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        if (!(view instanceof NoDataView)) {
            throw new IllegalStateException(ErrorMessages.wrongTypeMessage(
                    view, ObjectRegistry.class, "Attempt to inject a View wrapper of type "));
        }
        peer = new ObjectRegistry((NoDataView) view);
    }

    /** The peer looks up the children, so it is made once they are inflated. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        createPeer();
    }

    /** The peer; made on first use if the view was not inflated from a layout. */
    public ObjectRegistry peer() {
        createPeer();
        return peer;
    }
}
