package com.google.android.apps.healthdata.managedata;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.HiltFrameLayoutBase;

/**
 * The content of the export dialog: the categories to export.
 */
public final class ExportDataView extends HiltFrameLayoutBase {
    public ExportDataView(Context context) {
        super(context);
    }

    public ExportDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExportDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
