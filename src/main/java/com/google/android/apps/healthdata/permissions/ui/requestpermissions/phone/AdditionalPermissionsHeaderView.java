package com.google.android.apps.healthdata.permissions.ui.requestpermissions.phone;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AdditionalPermissionsHeaderLayout;
import unnamed.ErrorMessages;
import unnamed.SubscriptionHolder;
import unnamed.ViewPeerComponent;

/**
 * The title and text above the additional permissions an app requests.
 */
public final class AdditionalPermissionsHeaderView extends AdditionalPermissionsHeaderLayout {
    private SubscriptionHolder peer;

    public AdditionalPermissionsHeaderView(Context context) {
        super(context);
    }

    public AdditionalPermissionsHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdditionalPermissionsHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        if (!(view instanceof AdditionalPermissionsHeaderView)) {
            throw new IllegalStateException(ErrorMessages.wrongTypeMessage(
                    view, SubscriptionHolder.class, "Attempt to inject a View wrapper of type "));
        }
        peer = new SubscriptionHolder((AdditionalPermissionsHeaderView) view);
    }

    /** The peer looks up the children, so it is made once they are inflated. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        createPeer();
    }

    /** The peer; made on first use if the view was not inflated from a layout. */
    public SubscriptionHolder peer() {
        createPeer();
        return peer;
    }
}
