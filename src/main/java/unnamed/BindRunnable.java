package unnamed;

/**
 * Runs a {@link ServiceBindingTask}'s conversion on its executor: the converted value goes through
 * the bind target, and the completer gets the target's result, or the failure.
 */
public final class BindRunnable implements Runnable {
    private final String name;
    private final RecordConverter task;
    private final BindTarget target;
    private final FutureCompleter completer;

    /** {@code kind} 2 is the only kind the app builds. */
    public BindRunnable(String name, RecordConverter task, BindTarget target, FutureCompleter completer, int kind) {
        if (kind != 2) {
            throw new IllegalArgumentException("Unknown bind runnable kind " + kind);
        }
        this.name = name;
        this.task = task;
        this.target = target;
        this.completer = completer;
    }

    @Override
    public void run() {
        try {
            completer.set(target.bind(name, task.convert()));
        } catch (Throwable t) {
            completer.setFailure(t);
        }
    }
}
