package com.google.android.apps.healthdata.permissions.ui.additionalaccess;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.ReadExerciseRoutesPermissionViewPeer;

/**
 * The row that opens the exercise route access choice, on the additional access screen.
 */
public final class ReadExerciseRoutesPermissionView extends LinearLayout {
    /** Set once the children are inflated; the binders read it directly. */
    public ReadExerciseRoutesPermissionViewPeer peer;

    public ReadExerciseRoutesPermissionView(Context context) {
        super(context);
    }

    public ReadExerciseRoutesPermissionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReadExerciseRoutesPermissionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void createPeer() {
        if (peer == null) {
            peer = new ReadExerciseRoutesPermissionViewPeer(this);
        }
    }

    /** The peer looks up the children, so it is made once they are inflated. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        createPeer();
    }

    /** The peer; made on first use if the view was not inflated from a layout. */
    public ReadExerciseRoutesPermissionViewPeer peer() {
        createPeer();
        return peer;
    }
}
