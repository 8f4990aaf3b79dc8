// Stand-in for the coroutine-to-future bridge: a coroutine whose outcome completes {@code future}; cancelling the future cancels the coroutine.
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;

public final class FutureCoroutine extends AbstractCoroutine<Object> {
    public final SettableFuture<Object> future = SettableFuture.create();

    public FutureCoroutine(CoroutineContext context) {
        super(context, true, true);
        future.addListener(() -> {
            if (future.isCancelled()) {
                cancel((CancellationException) null);
            }
        }, Runnable::run);
    }

    @Override
    protected void onCompleted(Object value) {
        future.set(value);
    }

    @Override
    protected void onCancelled(Throwable cause, boolean handled) {
        // Ignores handled and drops failures the future rejects, unlike the kotlinx-coroutines
        // Guava bridge, which reports them to the coroutine exception handler.
        if (cause instanceof CancellationException) {
            future.cancel(false);
        } else {
            future.setException(cause);
        }
    }
}
