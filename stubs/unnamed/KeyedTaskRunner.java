// Stand-in for a library runner of keyed background tasks: only the members this app calls.
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Runs the task registered under a key: every listener is told first (see
 * {@link KeyedTaskListener}), then the task runs on {@link #sequencer}, bounded by a timeout that
 * {@link #timeoutExecutor} enforces.
 */
public final class KeyedTaskRunner {
    /** Fails a task that runs too long. */
    public final ScheduledExecutorService timeoutExecutor;
    /** Gives the listeners (an Iterable of KeyedTaskListener) told before each task runs. */
    public final Provider<? extends Iterable<KeyedTaskListener>> listeners;
    /** Runs a task once its listeners' work has finished. */
    public final TaskSequencer sequencer;

    public KeyedTaskRunner(ScheduledExecutorService timeoutExecutor, Provider<? extends Iterable<KeyedTaskListener>> listeners, TaskSequencer sequencer) {
        this.timeoutExecutor = timeoutExecutor;
        this.listeners = listeners;
        this.sequencer = sequencer;
    }
}
