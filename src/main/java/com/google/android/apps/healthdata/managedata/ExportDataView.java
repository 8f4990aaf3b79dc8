package com.google.android.apps.healthdata.managedata;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.HiltFrameLayoutBase;
import unnamed.NoOpModule;
import unnamed.Preconditions2;

/**
 * The export entry of the manage-data and categories screens (their optional row of kind 13): a tap
 * asks the screen for the export dialog, which both screens open on a {@link NoOpModule} event.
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

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setOnClickListener(view -> Preconditions2.post(new NoOpModule(), view));
    }
}
