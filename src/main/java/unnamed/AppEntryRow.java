/*
 * A LinearLayout base for rows that asks for its generated component once, from whichever
 * constructor runs. The layout editor preview skips this step. The request goes through a
 * ComponentPeer that componentManager creates on first use and then keeps, so generatedComponent
 * reads through one peer object for the view's whole life. The inflated flag stops a second
 * request if more than one constructor path reaches inflate.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.google.android.apps.healthdata.data.ui.shared.entries.AppEntryView;

public class AppEntryRow extends LinearLayout implements ComponentHolder3 {
    private ComponentPeer componentHolder;
    private boolean inflated;

    public AppEntryRow(Context context) {
        super(context);
        if (!isInEditMode()) {
            inflate();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ComponentPeer componentManager() {
        // The peer is created on demand and stored, and every later call returns that same object.
        if (this.componentHolder == null) {
            this.componentHolder = new ComponentPeer(this);
        }
        return this.componentHolder;
    }

    protected final void inflate() {
        // This guard makes inflate run its body once per view, however many times it is called.
        if (!this.inflated) {
            this.inflated = true;
            generatedComponent();
            // Only AppEntryView is expected to extend this class.
            AppEntryView appEntryView = (AppEntryView) this;
        }
    }

    public AppEntryRow(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (!isInEditMode()) {
            inflate();
        }
    }

    public AppEntryRow(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (!isInEditMode()) {
            inflate();
        }
    }

    AppEntryRow(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        if (!isInEditMode()) {
            inflate();
        }
    }
}
