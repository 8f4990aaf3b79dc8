package com.google.android.apps.healthdata.data.ui.datatypes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ErrorMessages;
import unnamed.HiltDataTypeView;
import unnamed.ReportBuilder;
import unnamed.ViewPeerComponent;

/**
 * One data type of a category on the data types screen.
 */
public final class DataTypeView extends HiltDataTypeView {
    private ReportBuilder peer;

    public DataTypeView(Context context) {
        super(context);
    }

    public DataTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DataTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        if (!(view instanceof DataTypeView)) {
            throw new IllegalStateException(ErrorMessages.wrongTypeMessage(
                    view, ReportBuilder.class, "Attempt to inject a View wrapper of type "));
        }
        peer = new ReportBuilder((DataTypeView) view, component.fragmentComponent.eventCallbacks(),
                component.appComponent.createCardBinder());
    }

    /** The peer looks up the children, so it is made once they are inflated. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        createPeer();
    }

    /** The peer; made on first use if the view was not inflated from a layout. */
    public ReportBuilder peer() {
        createPeer();
        return peer;
    }
}
