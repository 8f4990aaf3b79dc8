/*
 * Margin layout params with a gravity that is read from XML attributes, copied from another
 * GravityLayoutParams, or defaulted.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

/**
 * Margin layout params that also carry a gravity value.
 */
public class GravityLayoutParams extends ViewGroup.MarginLayoutParams {
    public int gravity = Gravity.NO_GRAVITY;

    public GravityLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);

        TypedArray a = c.obtainStyledAttributes(attrs, ef.b);
        // Attribute index 0 of the styled array; an unset attribute leaves NO_GRAVITY.
        gravity = a.getInt(0, Gravity.NO_GRAVITY);
        // A TypedArray has to be recycled after use.
        a.recycle();
    }

    public GravityLayoutParams() {
        // -2 is WRAP_CONTENT for both width and height.
        super(-2, -2);
        this.gravity = Gravity.CENTER_VERTICAL | Gravity.START;
    }

    public GravityLayoutParams(GravityLayoutParams source) {
        super(source);

        this.gravity = source.gravity;
    }

    public GravityLayoutParams(ViewGroup.LayoutParams source) {
        // Gravity stays NO_GRAVITY here, because only the GravityLayoutParams overload copies it.
        super(source);
    }
}
