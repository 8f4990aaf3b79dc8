// Stand-in for the tracing library's trace-propagating Runnable wrapper.
package unnamed;

/** Runs the delegate inside the trace captured when it was created. */
public final class TracedRunnable implements Runnable {
    private final ComponentHandle trace;
    private final Runnable delegate;

    /** {@code flags} is kept for the callers' signature; it changes nothing. */
    public TracedRunnable(ComponentHandle trace, Runnable delegate, int flags) {
        this.trace = trace;
        this.delegate = delegate;
    }

    @Override
    public void run() {
        if (trace == null || trace.name() == null) {
            delegate.run();
            return;
        }
        try (ResourceHandle section = trace.resume()) {
            delegate.run();
        }
    }
}
