/*
 * A view for one labelled value on the entry details screen that adds no behaviour of its own and
 * passes each of its three constructors straight to DataEntryDetailItemLayout.
 */
package com.google.android.apps.healthdata.data.ui.entrydetails;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.DataEntryDetailItemLayout;

/**
 * One labelled value on the entry details screen.
 */
public final class DataEntryDetailItemView extends DataEntryDetailItemLayout {
    public DataEntryDetailItemView(Context context) {
        super(context);
    }

    /**
     * The overload used when the view is inflated from a layout, where attrs carries the XML
     * attributes.
     */
    public DataEntryDetailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DataEntryDetailItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
