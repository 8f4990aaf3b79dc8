package com.google.android.apps.healthdata.shared.error;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ErrorViewPeer;

/**
 * The error state of a screen: a message in place of the content that failed to load. Hidden until
 * its peer shows it.
 */
public final class ErrorView extends LinearLayout {
    private final ErrorViewPeer peer;

    public ErrorView(Context context) {
        this(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        int padding = Math.round(24 * getResources().getDisplayMetrics().density);
        message.setPadding(padding, padding, padding, padding);
        addView(message, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        peer = new ErrorViewPeer(this, message);
    }

    public ErrorViewPeer peer() {
        return peer;
    }

    // Spelling some callers use.
    public ErrorViewPeer getPeer() {
        return peer();
    }

    // Spelling some callers use.
    public ErrorViewPeer controller() {
        return peer();
    }

    // Spelling some callers use.
    public ErrorViewPeer getController() {
        return peer();
    }

    // Spelling some callers use.
    public ErrorViewPeer getStates() {
        return peer();
    }

    // Spelling some callers use.
    public ErrorViewPeer getStateController() {
        return peer();
    }

    // Spelling some callers use.
    public ErrorViewPeer errorComponent() {
        return peer();
    }
}
