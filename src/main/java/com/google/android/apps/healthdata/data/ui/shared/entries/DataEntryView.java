package com.google.android.apps.healthdata.data.ui.shared.entries;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.DataEntryFormatter;
import unnamed.DataEntryPresenter;
import unnamed.DataEntryRow;
import unnamed.ClickListener2;
import unnamed.ErrorMessages;
import unnamed.ViewPeerComponent;

/**
 * One data entry in the entries list of a data type.
 */
public final class DataEntryView extends DataEntryRow {
    private DataEntryPresenter peer;

    public DataEntryView(Context context) {
        super(context);
    }

    public DataEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DataEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        if (!(view instanceof DataEntryView)) {
            throw new IllegalStateException(ErrorMessages.wrongTypeMessage(
                    view, DataEntryPresenter.class, "Attempt to inject a View wrapper of type "));
        }
        peer = new DataEntryPresenter((DataEntryView) view,
                (ClickListener2) component.appComponent.dataStoreProvider.get(),
                component.appComponent.formatterRegistry(),
                new DataEntryFormatter((Object) view.getContext()),
                component.fragmentComponent.eventCallbacks(), component.appComponent.deviceInfoStore());
        // The entry menu opens its dialogs in the fragment that shows the entry.
        peer.fragment = component.fragmentComponent.fragment;
    }

    /** The peer looks up the children, so it is made once they are inflated. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        createPeer();
    }

    /** The peer; made on first use if the view was not inflated from a layout. */
    public DataEntryPresenter peer() {
        createPeer();
        return peer;
    }

    // Spelling some callers use.
    public DataEntryPresenter presenter() {
        return peer();
    }
}
