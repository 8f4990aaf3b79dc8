/*
 * Holds several unrelated roles in three untyped slots, position, direction and target, whose
 * meaning is fixed by the constructor used; each method casts the slots to what its role expects
 * and fails with ClassCastException on an instance built for another role. The no-argument and
 * copy constructors make a 2D mover from two-element float arrays and a Matrix, driven by advance,
 * strafe, rotate and reset2. Other constructors hold a fragment, listener and binder for build, an
 * argument, owner and dialog factory for PeerDialogFragment2, a view and version helper for
 * updateView, or a DialogBuilder that the setters forward to.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;

import java.util.OptionalInt;

import java.util.Arrays;

public final class ViewTransformPeer {
    public final Object position;
    public final Object direction;
    public final Object target;

    public ViewTransformPeer(ViewController controller, View view) {
        // direction gets ViewHelperApi34 on API 34 and later, ViewHelperApi33 on API 33, and null
        // below that, in which case updateView does nothing.
        this.direction = Build.VERSION.SDK_INT >= 34 ? new ViewHelperApi34() : (Build.VERSION.SDK_INT >= 33 ? new ViewHelperApi33() : null);
        this.position = controller;
        this.target = view;
    }

    /** Shows the dialog fragment in {@code manager} (a fragment's own manager), as below. */
    public static void applyCompactLayout(BaseFragment3 fragment, android.app.FragmentManager manager, String tag, Context context) {
        applyCompactLayout(fragment, new FragmentTransactionState(manager), tag, context);
    }

    public static void applyCompactLayout(BaseFragment3 fragment, FragmentTransactionState state, String tag, Context context) {
        // The dialog is shown before its views are looked up; the layout change applies only when
        // the styled attribute's integer is 80, with 0 used when it is unset.
        fragment.show(state, tag);
        TypedArray attrs = context.obtainStyledAttributes(new int[]{2130969074});

        try {
            if (attrs.getInteger(0, 0) == 80) {
                AlertDialog dialog = (AlertDialog) fragment.dialog;
                // Each getClass() turns a missing dialog, Space or ScrollView into an immediate
                // NullPointerException; the ScrollView's first child is the LinearLayout whose
                // gravity changes.
                dialog.getClass();
                Space space = (Space) dialog.findViewById(2131362641);
                space.getClass();
                space.setVisibility(8);
                AlertDialog scrollDialog = (AlertDialog) fragment.dialog;
                scrollDialog.getClass();
                ViewGroup scrollView = (ScrollView) scrollDialog.findViewById(2131362037);
                scrollView.getClass();
                LinearLayout content = (LinearLayout) scrollView.getChildAt(0);
                content.getClass();
                content.setGravity(17);
            }
        } finally {
            // Recycled in finally, so the TypedArray is released even when a cast or lookup
            // throws.
            attrs.recycle();
        }

    }

    // Spelling some callers use.
    public static void showDialog(BaseFragment3 fragment, FragmentTransactionState state, String tag, Context context) {
        applyCompactLayout(fragment, state, tag, context);
    }

    public final DialogBuilder build() {
        // build and buildWithOption differ only in the OptionalInt: empty here, the given key in
        // buildWithOption.
        OptionalInt option = OptionalInt.empty();
        return new DialogBuilder(
                ((BaseFragment3) this.position), (ClickListener2) this.direction,
                ((CardBinder) this.target), option);
    }

    public final DialogBuilder buildWithOption(int key) {
        OptionalInt option = OptionalInt.of(key);
        return new DialogBuilder(
                ((BaseFragment3) this.position), (ClickListener2) this.direction,
                ((CardBinder) this.target), option);
    }

    public final void strafe(float dist) {
        float[] dir = (float[]) this.direction;
        // Adding a quarter turn to the heading gives the sideways direction; with direction (1, 0)
        // the angle is π/2, so strafe(2) from (0, 0) moves to about (0, 2).
        double angle = Math.atan2(dir[1], dir[0]) + 1.5707963267948966;
        float[] pos = (float[]) this.position;
        double x = pos[0];
        double heading = (float) angle;
        double distance = dist;
        pos[0] = (float) (x + Math.cos(heading) * distance);
        pos[1] = (float) (pos[1] + distance * Math.sin(heading));
    }

    public final void advance(float dist) {
        float[] dir = (float[]) this.direction;
        // Only the direction's angle matters, not its length; with direction (3, 0), advance(2)
        // from (0, 0) gives (2, 0).
        float angle = (float) Math.atan2(dir[1], dir[0]);
        float[] pos = (float[]) this.position;
        double x = pos[0];
        double heading = angle;
        double distance = dist;
        pos[0] = (float) (x + Math.cos(heading) * distance);
        pos[1] = (float) (pos[1] + distance * Math.sin(heading));
    }

    public final void reset2() {
        float[] pos = (float[]) this.position;
        Arrays.fill(pos, 0.0f);
        float[] dir = (float[]) this.direction;
        Arrays.fill(dir, 0.0f);
        // Restores the starting heading (1, 0) that the no-argument constructor sets.
        dir[0] = 1.0f;
        Matrix matrix = (Matrix) this.target;
        matrix.reset();
    }

    public final void rotate(float degrees) {
        Matrix matrix = (Matrix) this.target;
        matrix.reset();
        // The rotation is about the origin and is applied in place to both arrays; rotate(90)
        // turns direction (1, 0) into about (0, 1) and also swings the position around the origin.
        matrix.setRotate(degrees);
        matrix.mapPoints((float[]) this.position);
        matrix.mapPoints((float[]) this.direction);
    }

    public final void updateView() {
        if (this.direction != null) {
            ((ViewHelperApi33) this.direction).apply((View) this.target);
        }

    }

    /**
     * onCreateDialog reads position as the owning fragment, direction as the factory whose build()
     * makes the DialogBuilder, and target as the argument.
     */
    public ViewTransformPeer(FragmentArgument argument, PeerDialogFragment2 fragment, ViewTransformPeer dialogFactory) {
        this.target = argument;
        this.position = fragment;
        this.direction = dialogFactory;
    }

    public ViewTransformPeer() {
        this.position = new float[2];
        this.direction = new float[2];
        ((float[]) this.direction)[0] = 1.0f;
        this.target = new Matrix();
    }

    public ViewTransformPeer(BaseFragment3 fragment, ClickListener2 listener, CardBinder binder) {
        this.position = (BaseFragment3) fragment;
        this.direction = listener;
        this.target = binder;
    }

    public ViewTransformPeer(ViewTransformPeer other) {
        Object otherPosition = other.position;
        Object otherDirection = other.direction;
        this.position = new float[2];
        this.direction = new float[2];
        // Only the first two coordinates are copied into new arrays, so later moves leave the
        // original untouched; the Matrix is a new one, not a copy.
        System.arraycopy(otherPosition, 0, this.position, 0, 2);
        System.arraycopy(otherDirection, 0, this.direction, 0, 2);
        this.target = new Matrix();
    }


    /** The dialog-builder role: the calls below go to {@code builder} (held in target). */
    public ViewTransformPeer(DialogBuilder builder) {
        this.target = builder;
        this.position = null;
        this.direction = null;
    }

    public final void setIconAttribute(int attr) {
        ((DialogBuilder) this.target).setIconAttribute(attr);
    }

    public final void setTitle(int titleId) {
        ((DialogBuilder) this.target).setTitle(titleId);
    }

    public final void setMessage(int messageId) {
        ((DialogBuilder) this.target).setMessage(messageId);
    }

    public final void setPositiveButton(int textId) {
        ((DialogBuilder) this.target).setPositiveButton(textId);
    }

    public final AlertDialog create() {
        return ((DialogBuilder) this.target).create();
    }

    // Spellings some callers use.
    public final DialogBuilder newDialogBuilder() { return build(); }
    public final DialogBuilder newDialogBuilder(int key) { return buildWithOption(key); }
}
