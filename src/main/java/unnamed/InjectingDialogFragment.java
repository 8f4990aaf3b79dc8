package unnamed;

/**
 * The generated base of dialog fragments that build their own peer: it holds the fragment's
 * component manager, created once by the subclass's {@link #createComponentManager()}, and hands
 * out the component the peer is built from. The subclass wraps its context itself.
 */
public abstract class InjectingDialogFragment extends BaseDialogFragment implements ComponentHolder3 {
    private final Object lock = new Object();
    private volatile ComponentManager componentManager;

    /** Creates this fragment's component manager; called once, on first use. */
    protected abstract ComponentManager createComponentManager();

    @Override
    public final ComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
