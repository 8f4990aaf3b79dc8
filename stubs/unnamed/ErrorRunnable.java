// Stand-in for the subscription framework's error rethrower: only the members this app calls.
package unnamed;

/** Rethrows a failure on the thread that runs it, so it reaches that thread's crash handler. */
public final class ErrorRunnable implements Runnable {
    private final Throwable failure;
    private final int kind;

    public ErrorRunnable(Throwable failure, int kind) {
        this.failure = failure;
        this.kind = kind;
    }

    @Override
    public void run() {
        throw ErrorUtil.rethrow(failure);
    }
}
