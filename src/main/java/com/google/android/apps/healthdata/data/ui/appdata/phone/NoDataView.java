package com.google.android.apps.healthdata.data.ui.appdata.phone;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ErrorMessages;
import unnamed.NoDataViewBase;
import unnamed.ViewFlags;
import unnamed.ViewPeerComponent;

/**
 * The message shown on an app's data screen when the app has written nothing.
 */
public final class NoDataView extends NoDataViewBase {
    private ViewFlags peer;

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
                    view, ViewFlags.class, "Attempt to inject a View wrapper of type "));
        }
        peer = new ViewFlags((NoDataView) view);
    }

    /** The peer looks up the children, so it is made once they are inflated. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        createPeer();
    }

    /** The peer; made on first use if the view was not inflated from a layout. */
    public ViewFlags peer() {
        createPeer();
        return peer;
    }
}
