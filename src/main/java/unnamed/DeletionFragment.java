package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * The generated base of the deletion flow's headless fragment ({@link DeleteDataFragment}): it
 * holds the fragment's component manager, made once by {@link #createEntryPoint()}, and has the
 * component built on the first attach. The deletion flow shows its dialogs in this fragment's
 * manager. The subclass wraps its context and inflater itself.
 */
public abstract class DeletionFragment extends BaseFragment3 implements ComponentHolder3 {
    private final Object lock = new Object();
    private volatile ComponentManager componentManager;
    private boolean injected;

    /** Creates this fragment's component manager; called once, on first use. */
    protected abstract ComponentManager createEntryPoint();

    @Override
    public final ComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createEntryPoint();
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
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    /** Builds the component once, whichever attach callback runs first. */
    private void inject() {
        if (!injected) {
            injected = true;
            componentManager().initialize();
            generatedComponent();
        }
    }
}
