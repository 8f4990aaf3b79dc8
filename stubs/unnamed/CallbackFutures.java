// Stand-in for the callback-to-future adapter: turns callback-style work into a FutureResult.
package unnamed;

public final class CallbackFutures {
    private CallbackFutures() {
    }

    /** Calls {@code resolver} with a completer; the returned future completes when it is completed. */
    public static <T> FluentFuture<T> getFuture(FutureResolver<T> resolver) {
        FutureCompleter<T> completer = new FutureCompleter<>();
        try {
            resolver.bindAndComplete(completer); // returns a description of the work, unused here
        } catch (Exception e) {
            completer.setFailure(e);
        }
        return completer.future;
    }
}
