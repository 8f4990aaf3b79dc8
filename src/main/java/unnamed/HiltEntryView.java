/*
 * LinearLayout base whose every constructor injects the view once. The exception is the layout
 * editor, where isInEditMode is true and no component is touched. The peer behind
 * generatedComponent is created on first request and kept.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.google.android.apps.healthdata.data.ui.shared.entries.NewDataEntryView;

public class HiltEntryView extends LinearLayout implements ComponentHolder3 {
    HiltEntryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {
            injectOnce();
        }
    }

    /**
     * The flag is flipped before generatedComponent, so any later call returns at once.
     */
    protected final void injectOnce() {
        if (!injected) {
            injected = true;
            generatedComponent();
            NewDataEntryView view = (NewDataEntryView) this;
        }
    }

    @Override
    public final ComponentPeer componentManager() {
        if (peer == null) {
            peer = new ComponentPeer(this);
        }
        return peer;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public HiltEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            injectOnce();
        }
    }

    public HiltEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            injectOnce();
        }
    }

    public HiltEntryView(Context context) {
        super(context);
        if (!isInEditMode()) {
            injectOnce();
        }
    }

    private ComponentPeer peer;
    private boolean injected;

}
