package com.google.android.apps.healthdata.data.ui.entrydetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.DataEntryFormatter;
import unnamed.DataEntrySessionDetailViewPeer;
import unnamed.ErrorMessages;
import unnamed.SessionDetailViewBase;
import unnamed.ViewPeerComponent;

/**
 * One event or segment of a session on the entry details screen.
 */
public final class DataEntrySessionDetailView extends SessionDetailViewBase {
    private DataEntrySessionDetailViewPeer peer;

    public DataEntrySessionDetailView(Context context) {
        super(context);
    }

    public DataEntrySessionDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DataEntrySessionDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        if (!(view instanceof DataEntrySessionDetailView)) {
            throw new IllegalStateException(ErrorMessages.wrongTypeMessage(
                    view, DataEntrySessionDetailViewPeer.class, "Attempt to inject a View wrapper of type "));
        }
        peer = new DataEntrySessionDetailViewPeer((DataEntrySessionDetailView) view,
                component.appComponent.formatterRegistry(),
                new DataEntryFormatter((Object) view.getContext()));
    }

    /** The peer looks up the children, so it is made once they are inflated. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        createPeer();
    }

    /** The peer; made on first use if the view was not inflated from a layout. */
    public DataEntrySessionDetailViewPeer peer() {
        createPeer();
        return peer;
    }
}
