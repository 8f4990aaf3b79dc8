/*
 * Clips the children of a rounded frame layout to a rounded rectangle. Each constructor makes the
 * peer from the view's generated component; the peer's value holds the clip Path, which
 * onSizeChanged rebuilds for the new size and dispatchDraw clips the canvas to while the children
 * draw.
 */
package com.google.android.apps.healthdata.shared.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ErrorMessages;
import unnamed.PackageVersionCache;
import unnamed.RoundedFrameLayout;
import unnamed.ViewPeerComponent;

/**
 * A frame that clips its content to rounded corners (used around the route map and app icons).
 * Its peer holds the clip path.
 */
public final class RoundView extends RoundedFrameLayout {
    /**
     * Turned into pixels with the display density at each size change.
     */
    private static final float CORNER_RADIUS_DP = 12;

    private PackageVersionCache peer;

    public RoundView(Context context) {
        super(context);
        createPeer();
    }

    public RoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        createPeer();
    }

    public RoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        createPeer();
    }

    private void createPeer() {
        // Keeps a peer already made, so a repeated call builds no second one.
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
        if (!(view instanceof RoundView)) {
            throw new IllegalStateException(ErrorMessages.wrongTypeMessage(
                    view, PackageVersionCache.class, "Attempt to inject a View wrapper of type "));
        }
        peer = new PackageVersionCache((RoundView) view);
    }

    /** The peer, created with the view. */
    public PackageVersionCache peer() {
        if (peer == null) {
            throw new IllegalStateException("peer() called before initialized.");
        }
        return peer;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Example: at density 2 a 300 by 200 view gets a 24 px corner radius and a clip rectangle
        // from (0, 0) to (300, 200).
        float radius = CORNER_RADIUS_DP * getResources().getDisplayMetrics().density;
        Path clip = (Path) peer().value;
        // Reset drops the shape of the old size; without it the path would hold both rectangles.
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, width, height), radius, radius, Path.Direction.CW);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Saving first and restoring to that count confines the clip to the children, leaving the
        // canvas as it was for the drawing that follows.
        int save = canvas.save();
        canvas.clipPath((Path) peer().value);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
