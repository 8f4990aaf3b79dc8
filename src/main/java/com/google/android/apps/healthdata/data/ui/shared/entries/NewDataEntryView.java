package com.google.android.apps.healthdata.data.ui.shared.entries;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.EntryViewHelper;
import unnamed.ErrorMessages;
import unnamed.HiltEntryView;
import unnamed.ViewPeerComponent;

/**
 * One data entry in the newer entries layout.
 */
public final class NewDataEntryView extends HiltEntryView {
    private EntryViewHelper peer;

    public NewDataEntryView(Context context) {
        super(context);
    }

    public NewDataEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewDataEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        if (!(view instanceof NewDataEntryView)) {
            throw new IllegalStateException(ErrorMessages.wrongTypeMessage(
                    view, EntryViewHelper.class, "Attempt to inject a View wrapper of type "));
        }
        peer = new EntryViewHelper((NewDataEntryView) view);
    }

    /** The peer looks up the children, so it is made once they are inflated. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        createPeer();
    }

    /** The peer; made on first use if the view was not inflated from a layout. */
    public EntryViewHelper peer() {
        createPeer();
        return peer;
    }
}
