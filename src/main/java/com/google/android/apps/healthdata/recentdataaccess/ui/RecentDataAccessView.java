package com.google.android.apps.healthdata.recentdataaccess.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.DataEntryFormatter;
import unnamed.EntryViewHolder;
import unnamed.ErrorMessages;
import unnamed.RecentDataAccessView2;
import unnamed.ViewPeerComponent;

/**
 * One recent access of an app to health data: the app, the time, and what it read or wrote.
 */
public final class RecentDataAccessView extends RecentDataAccessView2 {
    private EntryViewHolder peer;

    public RecentDataAccessView(Context context) {
        super(context);
    }

    public RecentDataAccessView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecentDataAccessView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        if (!(view instanceof RecentDataAccessView)) {
            throw new IllegalStateException(ErrorMessages.wrongTypeMessage(
                    view, EntryViewHolder.class, "Attempt to inject a View wrapper of type "));
        }
        peer = new EntryViewHolder((RecentDataAccessView) view,
                new DataEntryFormatter((Object) view.getContext()), component.imageLoader(),
                component.appComponent.createCardBinder(), component.fragmentComponent.eventCallbacks());
    }

    /** The peer looks up the children, so it is made once they are inflated. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        createPeer();
    }

    /** The peer; made on first use if the view was not inflated from a layout. */
    public EntryViewHolder peer() {
        createPeer();
        return peer;
    }
}
