// Stand-in for the peer framework's lifecycle forwarder: moves a peered fragment's own lifecycle with the real one, traced.
package unnamed;

/** Observes the framework lifecycle of a fragment and sets the fragment's own registry to match, each step in a trace section. */
public final class TracedLifecycleObserver implements LifecycleObserver {
    private final ComponentTracker tracker;
    private final FragmentLifecycleRegistry registry;

    public TracedLifecycleObserver(ComponentTracker tracker, FragmentLifecycleRegistry registry) {
        this.tracker = tracker;
        this.registry = registry;
    }

    private void forward(LifecycleState state) {
        ResourceHandle handle = tracker.startTrace();
        try {
            registry.setState(state);
        } finally {
            handle.close();
        }
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        forward(LifecycleState.CREATED);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        forward(LifecycleState.STARTED);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        forward(LifecycleState.RESUMED);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        forward(LifecycleState.STARTED);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        forward(LifecycleState.CREATED);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        forward(LifecycleState.DESTROYED);
    }
}
