package com.google.android.apps.healthdata.permissions.ui.managepermissions.phone;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ClickListener2;
import unnamed.ErrorMessages;
import unnamed.PermissionComponent;
import unnamed.PermissionLayout;
import unnamed.ViewPeerComponent;

/**
 * One permission with its switch on an app's permissions screen.
 */
public final class PermissionView extends PermissionLayout {
    private PermissionComponent peer;

    public PermissionView(Context context) {
        super(context);
    }

    public PermissionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PermissionView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        if (!(view instanceof PermissionView)) {
            throw new IllegalStateException(ErrorMessages.wrongTypeMessage(
                    view, PermissionComponent.class, "Attempt to inject a View wrapper of type "));
        }
        peer = new PermissionComponent((PermissionView) view,
                (ClickListener2) component.appComponent.clickListenerProvider.get());
    }

    /** The peer looks up the children, so it is made once they are inflated. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        createPeer();
    }

    /** The peer; made on first use if the view was not inflated from a layout. */
    public PermissionComponent getViews() {
        createPeer();
        return peer;
    }
}
