package unnamed;

/**
 * The end of a binder request's chain (kind 1): its outcome goes to the request's callback
 * adapter, which answers the calling app and records the request's metrics.
 */
public final class CompletionCallback implements FutureCallback2 {
    private final RequestDispatcher dispatcher;
    private final FutureCallbackAdapter2 callback;
    private final int kind;

    public CompletionCallback(RequestDispatcher dispatcher, FutureCallbackAdapter2 callback, int kind) {
        this.dispatcher = dispatcher;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        try {
            callback.onSuccess(result);
        } finally {
            // The request is done: its slot goes to the next queued request.
            dispatcher.onTaskFinished();
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        try {
            callback.onFailure(t);
        } finally {
            dispatcher.onTaskFinished();
        }
    }
}
