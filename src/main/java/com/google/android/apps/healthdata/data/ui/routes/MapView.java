package com.google.android.apps.healthdata.data.ui.routes;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import unnamed.MapViewController;

/**
 * Draws the route of an exercise session: the recorded locations as one line, fitted into the
 * view. Its peer takes the route.
 */
public final class MapView extends View {
    private final MapViewController peer;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        peer = new MapViewController(this);
    }

    public MapViewController peer() {
        return peer;
    }

    // Spelling some callers use.
    public MapViewController controller() {
        return peer();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        peer.layoutRoute(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        peer.draw(canvas);
    }
}
