package unnamed;

/** Once the URI is known, opens it on the opener's executor (SwitchingCallable kind 10). */
public final class OpenerFunction implements AsyncFunction {
    private final int kind;
    private final Object target;

    public OpenerFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public FutureResult apply(Object uri) {
        UriFileOpener opener = (UriFileOpener) target;
        return Futures.submitAsync(new SwitchingCallable(opener, 10), opener.executor);
    }
}
