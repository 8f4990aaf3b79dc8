package com.google.android.apps.healthdata.shared.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import unnamed.LoadingViewPeer;

/** A progress indicator shown while a screen's content loads. Its peer shows and hides it. */
public final class LoadingView extends FrameLayout {
    private final LoadingViewPeer peer;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ProgressBar progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        peer = new LoadingViewPeer(this);
    }

    public LoadingViewPeer peer() {
        return peer;
    }

    // Spelling some callers use.
    public LoadingViewPeer d() {
        return peer();
    }

    // Spelling some callers use.
    public LoadingViewPeer getPeer() {
        return peer();
    }

    // Spelling some callers use.
    public LoadingViewPeer getState() {
        return peer();
    }

    // Spelling some callers use.
    public LoadingViewPeer controller() {
        return peer();
    }

    // Spelling some callers use.
    public LoadingViewPeer getController() {
        return peer();
    }

    @Override
    protected void onDetachedFromWindow() {
        peer.cancelPending();
        super.onDetachedFromWindow();
    }
}
