package com.google.android.apps.healthdata.data.ui.entrydetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.DataEntryDetailViewLayout;
import unnamed.DataEntryDetailViewPeer;
import unnamed.DataEntryFormatter;
import unnamed.ErrorMessages;
import unnamed.ViewPeerComponent;

/**
 * The details of one data entry: its values, source, times and, for a route, the map.
 */
public final class DataEntryDetailView extends DataEntryDetailViewLayout {
    private DataEntryDetailViewPeer peer;

    public DataEntryDetailView(Context context) {
        super(context);
    }

    public DataEntryDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DataEntryDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        if (!(view instanceof DataEntryDetailView)) {
            throw new IllegalStateException(ErrorMessages.wrongTypeMessage(
                    view, DataEntryDetailViewPeer.class, "Attempt to inject a View wrapper of type "));
        }
        peer = new DataEntryDetailViewPeer((DataEntryDetailView) view,
                component.appComponent.formatterRegistry(),
                new DataEntryFormatter((Object) view.getContext()), component.appComponent.deviceInfoStore());
    }

    /** The peer looks up the children, so it is made once they are inflated. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        createPeer();
    }

    /** The peer; made on first use if the view was not inflated from a layout. */
    public DataEntryDetailViewPeer peer() {
        createPeer();
        return peer;
    }
}
