/*
 * A FrameLayout base whose every constructor runs injectOnce unless the view is in edit mode, so
 * injection happens during construction. The ComponentPeer is created lazily on the first
 * componentManager call. injectOnce casts this to ExportDataView, so only that subclass gets
 * through it.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.apps.healthdata.managedata.ExportDataView;

public class HiltFrameLayoutBase extends FrameLayout implements ComponentHolder3 {
    private ComponentPeer componentManager;
    private boolean injected;

    public HiltFrameLayoutBase(Context context) {

        super(context);
        if (!isInEditMode()) {
            injectOnce();
        }
    }

    @Override
    public final ComponentPeer componentManager() {
        // The peer is created with this view and reused on every later call.
        if (componentManager == null) {
            componentManager = new ComponentPeer(this);
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected final void injectOnce() {
        // The flag makes repeated calls harmless. It is set before generatedComponent, so a throw
        // there is not retried.
        if (!injected) {
            injected = true;
            generatedComponent();
            ExportDataView view = (ExportDataView) this;
        }
    }

    public HiltFrameLayoutBase(Context context, AttributeSet attributeSet) {

        super(context, attributeSet);
        if (!isInEditMode()) {
            injectOnce();
        }
    }

    public HiltFrameLayoutBase(Context context, AttributeSet attributeSet, int defStyleAttr) {

        super(context, attributeSet, defStyleAttr);
        if (!isInEditMode()) {
            injectOnce();
        }
    }

    HiltFrameLayoutBase(
            Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {

        // The four-argument FrameLayout constructor exists from API 21. Unlike the other three,
        // this constructor is package-private.
        super(context, attributeSet, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {
            injectOnce();
        }
    }
}
