package unnamed;

import android.content.Context;

/**
 * The generated base of {@link PeerDialogFragment}: it gives the fragment its component, built by
 * the manager the fragment creates, and records whether the fragment shows as a dialog.
 */
public abstract class PeerDialogFragmentBase extends BaseDialogFragment implements ComponentHolder3 {
    private final Object lock = new Object();
    private volatile ComponentManager componentManager;
    /** Whether the fragment shows as a dialog, as of its last resume. */
    protected boolean pendingEntry;

    protected abstract ComponentManager newComponentManager();

    /** Double-checked, so concurrent first callers share one manager. */
    @Override
    public final ComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = newComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        componentManager().initialize();
    }

    @Override
    public void onResumeFragment() {
        pendingEntry = showsDialog;
        super.onResumeFragment();
    }
}
