// Stand-in for the lifecycle library's posted event dispatch: hands one event to a registry, once.
package unnamed;

/** Posted to a handler; running it again after the first run does nothing. */
public final class LifecycleDispatchRunnable implements Runnable {
    private final FragmentLifecycleRegistry registry;
    private final LifecycleChange event;
    private boolean done;

    public LifecycleDispatchRunnable(FragmentLifecycleRegistry registry, LifecycleChange event) {
        this.registry = registry;
        this.event = event;
    }

    @Override
    public void run() {
        if (!done) {
            registry.handleLifecycleEvent(event);
            done = true;
        }
    }
}
