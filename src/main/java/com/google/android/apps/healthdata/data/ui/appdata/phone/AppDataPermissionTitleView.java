package com.google.android.apps.healthdata.data.ui.appdata.phone;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AppDataPermissionTitleViewBase;
import unnamed.DeletionParameters;
import unnamed.ErrorMessages;
import unnamed.ViewPeerComponent;

/**
 * One permission type on an app's data screen. Its peer holds the view itself; the binder
 * fills in the label and icon.
 */
public final class AppDataPermissionTitleView extends AppDataPermissionTitleViewBase {
    /** Set once the children are inflated; the binders read it directly. */
    public DeletionParameters peer;

    public AppDataPermissionTitleView(Context context) {
        super(context);
    }

    public AppDataPermissionTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppDataPermissionTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        if (!(view instanceof AppDataPermissionTitleView)) {
            throw new IllegalStateException(ErrorMessages.wrongTypeMessage(
                    view, DeletionParameters.class, "Attempt to inject a View wrapper of type "));
        }
        peer = new DeletionParameters((AppDataPermissionTitleView) view);
    }

    /** The peer looks up the children, so it is made once they are inflated. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        createPeer();
    }

    /** The peer; made on first use if the view was not inflated from a layout. */
    public DeletionParameters peer() {
        createPeer();
        return peer;
    }
}
