/*
 * Callable that returns an already completed null future for every kind, as used to end a
 * whenAllSucceed chain with no value.
 */
package unnamed;

public final class NoOpCallable implements FutureCallable {
    private final int kind;

    public NoOpCallable(int kind) {
        this.kind = kind;
    }

    @Override
    public final FutureResult call() {
        switch (this.kind) {
            case 0:
                return ImmediateFuture.NULL;

            default:
                return ImmediateFuture.NULL;
        }

    }
}
