package unnamed;

/** Completes a callback future with no value when it runs. */
public final class CompletingRunnable implements Runnable {
    private final FutureCompleter completer;

    public CompletingRunnable(FutureCompleter completer) {
        this.completer = completer;
    }

    @Override
    public final void run() {
        completer.set(null);
    }
}
