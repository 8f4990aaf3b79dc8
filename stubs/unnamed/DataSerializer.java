// Stand-in for helpers of the work library (data bytes, coroutine futures): only the members this app calls.
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;

public final class DataSerializer {
    private DataSerializer() {
    }

    /** Reads stored work data: an entry count, then each key and its value. */
    public static WorkData fromBytes(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return WorkData.EMPTY;
        }
        Map<String, Object> values = new HashMap<>();
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                values.put(in.readUTF(), in.readObject());
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalArgumentException("Bad stored work data", e);
        }
        return new WorkData(values);
    }

    /** Runs the suspending {@code block} in {@code context}; the future follows it, and cancelling the future cancels it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static FutureResult launchFuture(CoroutineContext context, Function2 block) {
        SettableFuture<Object> future = new SettableFuture<>();
        Deferred deferred = BuildersKt.async(CoroutineScopeKt.CoroutineScope(context), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        deferred.invokeOnCompletion(cause -> {
            if (cause == null) {
                future.set(deferred.getCompleted());
            } else if (cause instanceof java.util.concurrent.CancellationException) {
                future.cancel(false);
            } else {
                future.setException((Throwable) cause);
            }
            return Unit.INSTANCE;
        });
        future.addListener(() -> {
            if (future.isCancelled()) {
                deferred.cancel(null);
            }
        }, InlineExecutor.INSTANCE);
        return future;
    }
}
