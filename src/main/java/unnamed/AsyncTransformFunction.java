package unnamed;

/** Kind 17: the names of the connected apps among the permission states (a list of {@link AppPermissionStatus}). */
public final class AsyncTransformFunction implements AsyncFunction {
    private final int kind;

    public AsyncTransformFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public FutureResult apply(Object input) {
        PermissionSetBuilder packages = new PermissionSetBuilder();
        for (Object status : (Iterable) input) {
            if (((AppPermissionStatus) status).isConnected) {
                packages.add(((AppPermissionStatus) status).packageName);
            }
        }
        return Futures.immediateFuture(packages.build());
    }
}
