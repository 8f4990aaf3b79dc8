// Stand-in for the support library's Toolbar: the framework toolbar with the support library's back-callback switch.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    /** Whether the toolbar's navigation button should take the system back gesture too. */
    public boolean backInvokedCallbackEnabled;

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Applies {@link #backInvokedCallbackEnabled}. The framework toolbar registers its own back
     * callback for an expanded action view, so nothing is left to do here.
     */
    public void updateBackInvokedCallbackState() {}
}
