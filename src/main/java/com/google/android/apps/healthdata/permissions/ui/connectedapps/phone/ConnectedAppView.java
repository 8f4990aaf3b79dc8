package com.google.android.apps.healthdata.permissions.ui.connectedapps.phone;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ConnectedAppView2;
import unnamed.ConnectedAppViewHolder;
import unnamed.ErrorMessages;
import unnamed.ViewPeerComponent;

/**
 * One app in the connected apps list.
 */
public final class ConnectedAppView extends ConnectedAppView2 {
    private ConnectedAppViewHolder peer;

    public ConnectedAppView(Context context) {
        super(context);
    }

    public ConnectedAppView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConnectedAppView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        if (!(view instanceof ConnectedAppView)) {
            throw new IllegalStateException(ErrorMessages.wrongTypeMessage(
                    view, ConnectedAppViewHolder.class, "Attempt to inject a View wrapper of type "));
        }
        peer = new ConnectedAppViewHolder((ConnectedAppView) view, component.imageLoader(),
                component.appComponent.createCardBinder(),
                component.fragmentComponent.connectedAppsActionsController());
    }

    /** The peer looks up the children, so it is made once they are inflated. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        createPeer();
    }

    /** The peer; made on first use if the view was not inflated from a layout. */
    public ConnectedAppViewHolder getViews() {
        createPeer();
        return peer;
    }
}
