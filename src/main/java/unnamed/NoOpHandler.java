/*
 * Handler whose reset does nothing and whose load ignores every argument and returns
 * ImmediateFuture.NULL.
 */
package unnamed;

final class NoOpHandler implements ResultHandler2 {
    public NoOpHandler() {}

    @Override
    public final void reset() {
        // No-op
    }

    @Override
    public final FutureResult load(RequestContext context, int requestId, Mapper loadFunction) {
        return ImmediateFuture.NULL;
    }
}
