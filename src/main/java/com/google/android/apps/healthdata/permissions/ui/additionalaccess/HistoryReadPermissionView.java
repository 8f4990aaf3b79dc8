package com.google.android.apps.healthdata.permissions.ui.additionalaccess;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.ClickListener2;
import unnamed.ComponentHolder3;
import unnamed.ComponentPeer;
import unnamed.ErrorMessages;
import unnamed.PermissionRowViews;
import unnamed.ViewPeerComponent;

/**
 * The switch for reading data older than 30 days, on the additional access screen.
 */
public final class HistoryReadPermissionView extends LinearLayout implements ComponentHolder3 {
    private PermissionRowViews peer;
    private ComponentPeer componentManager;

    public HistoryReadPermissionView(Context context) {
        super(context);
    }

    public HistoryReadPermissionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HistoryReadPermissionView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        if (!(view instanceof HistoryReadPermissionView)) {
            throw new IllegalStateException(ErrorMessages.wrongTypeMessage(
                    view, PermissionRowViews.class, "Attempt to inject a View wrapper of type "));
        }
        peer = new PermissionRowViews((HistoryReadPermissionView) view,
                (ClickListener2) component.appComponent.clickListenerProvider.get());
    }

    /** The peer looks up the children, so it is made once they are inflated. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        createPeer();
    }

    /** The peer; made on first use if the view was not inflated from a layout. */
    public PermissionRowViews getViews() {
        createPeer();
        return peer;
    }

    @Override
    public ComponentPeer componentManager() {
        if (componentManager == null) {
            componentManager = new ComponentPeer(this);
        }
        return componentManager;
    }

    @Override
    public Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
