package com.google.android.apps.healthdata.permissions.ui.managepermissions.phone;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ActionsLayout;
import unnamed.ActionsViewHolder;
import unnamed.AppComponentImpl;
import unnamed.ClickListener2;
import unnamed.ErrorMessages;
import unnamed.ViewPeerComponent;

/**
 * The buttons under an app's permissions (allow all, remove access, ...) and the auto-revoke
 * switch.
 */
public final class ActionsView extends ActionsLayout {
    private ActionsViewHolder peer;

    public ActionsView(Context context) {
        super(context);
    }

    public ActionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionsView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        if (!(view instanceof ActionsView)) {
            throw new IllegalStateException(ErrorMessages.wrongTypeMessage(
                    view, ActionsViewHolder.class, "Attempt to inject a View wrapper of type "));
        }
        // The actions live on the permissions screen, whose fragment the holder acts for.
        ManagePermissionsFragment fragment = (ManagePermissionsFragment) component.fragmentComponent.fragment;
        AppComponentImpl appComponent = component.appComponent;
        peer = new ActionsViewHolder(fragment, (ActionsView) view,
                (ClickListener2) appComponent.clickListenerProvider.get(),
                appComponent.unusedAppsPeriodSeconds(),
                appComponent.isRemoveAllAccessEnabled(),
                appComponent.isAllowAllEnabled(),
                appComponent.isRationaleEnabled(),
                appComponent.isAdditionalAccessEnabled());
    }

    /** The peer looks up the children, so it is made once they are inflated. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        createPeer();
    }

    /** The peer; made on first use if the view was not inflated from a layout. */
    public ActionsViewHolder getViews() {
        createPeer();
        return peer;
    }
}
