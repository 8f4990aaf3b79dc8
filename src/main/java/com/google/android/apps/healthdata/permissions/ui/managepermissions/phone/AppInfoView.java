package com.google.android.apps.healthdata.permissions.ui.managepermissions.phone;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AppInfoLayout;
import unnamed.AppInfoViews;
import unnamed.ClickListener2;
import unnamed.ErrorMessages;
import unnamed.ViewPeerComponent;

/**
 * The app's icon, name and links at the top of its permissions screen.
 */
public final class AppInfoView extends AppInfoLayout {
    private AppInfoViews peer;

    public AppInfoView(Context context) {
        super(context);
    }

    public AppInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        if (!(view instanceof AppInfoView)) {
            throw new IllegalStateException(ErrorMessages.wrongTypeMessage(
                    view, AppInfoViews.class, "Attempt to inject a View wrapper of type "));
        }
        peer = new AppInfoViews((AppInfoView) view,
                (ClickListener2) component.appComponent.clickListenerProvider.get(), component.imageLoader());
    }

    /** The peer looks up the children, so it is made once they are inflated. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        createPeer();
    }

    /** The peer; made on first use if the view was not inflated from a layout. */
    public AppInfoViews getViews() {
        createPeer();
        return peer;
    }
}
