package com.google.android.apps.healthdata.data.ui.dataaccess;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.DataTypeTitleHolder;
import unnamed.DataTypeTitleViewBase;
import unnamed.ErrorMessages;
import unnamed.ViewPeerComponent;

/**
 * The title of one section (read or write access) on the data access screen.
 */
public final class DataTypeTitleView extends DataTypeTitleViewBase {
    /** Set once the children are inflated; the binders read it directly. */
    public DataTypeTitleHolder peer;

    public DataTypeTitleView(Context context) {
        super(context);
    }

    public DataTypeTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DataTypeTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        if (!(view instanceof DataTypeTitleView)) {
            throw new IllegalStateException(ErrorMessages.wrongTypeMessage(
                    view, DataTypeTitleHolder.class, "Attempt to inject a View wrapper of type "));
        }
        peer = new DataTypeTitleHolder((DataTypeTitleView) view);
    }

    /** The peer looks up the children, so it is made once they are inflated. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        createPeer();
    }

    /** The peer; made on first use if the view was not inflated from a layout. */
    public DataTypeTitleHolder peer() {
        createPeer();
        return peer;
    }
}
