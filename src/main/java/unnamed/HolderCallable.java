package unnamed;

/** Runs once every future of a state holder's set has completed; kind 15 then just completes. */
public final class HolderCallable implements FutureCallable {
    private final int kind;
    private final Object holder;

    public HolderCallable(Object holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public FutureResult call() {
        return Futures.immediateVoidFuture();
    }
}
