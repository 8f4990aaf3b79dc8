package com.google.android.apps.healthdata.data.ui.dataaccess;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AppViewBase;
import unnamed.AppViewHolder;
import unnamed.ErrorMessages;
import unnamed.ViewPeerComponent;

/**
 * One app that can read or write a data type, on the data access screen.
 */
public final class AppView extends AppViewBase {
    private AppViewHolder peer;

    public AppView(Context context) {
        super(context);
    }

    public AppView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        if (!(view instanceof AppView)) {
            throw new IllegalStateException(ErrorMessages.wrongTypeMessage(
                    view, AppViewHolder.class, "Attempt to inject a View wrapper of type "));
        }
        peer = new AppViewHolder((AppView) view, component.imageLoader(),
                component.fragmentComponent.eventCallbacks(), component.appComponent.createCardBinder());
    }

    /** The peer looks up the children, so it is made once they are inflated. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        createPeer();
    }

    /** The peer; made on first use if the view was not inflated from a layout. */
    public AppViewHolder peer() {
        createPeer();
        return peer;
    }
}
