package com.google.android.apps.healthdata.permissions.ui.connectedapps.phone;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ClickListener2;
import unnamed.ErrorMessages;
import unnamed.UnusedAppViewBase;
import unnamed.UnusedAppViewHolder;
import unnamed.ViewPeerComponent;

/**
 * One app in the list of apps that have not been used for a while.
 */
public final class UnusedAppView extends UnusedAppViewBase {
    private UnusedAppViewHolder peer;

    public UnusedAppView(Context context) {
        super(context);
    }

    public UnusedAppView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnusedAppView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        if (!(view instanceof UnusedAppView)) {
            throw new IllegalStateException(ErrorMessages.wrongTypeMessage(
                    view, UnusedAppViewHolder.class, "Attempt to inject a View wrapper of type "));
        }
        peer = new UnusedAppViewHolder((UnusedAppView) view, component.imageLoader(),
                (ClickListener2) component.appComponent.clickListenerProvider.get(),
                component.fragmentComponent.permissionedAggregator());
    }

    /** The peer looks up the children, so it is made once they are inflated. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        createPeer();
    }

    /** The peer; made on first use if the view was not inflated from a layout. */
    public UnusedAppViewHolder peer() {
        createPeer();
        return peer;
    }
}
