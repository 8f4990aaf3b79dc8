// Stand-in for Kotlin standard library and coroutine helpers that were merged into one static holder: only the members this app calls.
package unnamed;

import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ExecutionException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;

public final class OptionalUtils {
    private OptionalUtils() {}

    /** Null-safe equality, as Kotlin's {@code ==}. */
    public static boolean isSameType(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static Object orNull(Optional optional) {
        return optional.orElse(null);
    }

    public static Object orElse(Optional optional, Object defaultValue) {
        return optional.orElse(defaultValue);
    }

    public static List toList(Sequence sequence) {
        return SequencesKt.toList(sequence);
    }

    public static Object firstOrNull(Sequence sequence) {
        return SequencesKt.firstOrNull(sequence);
    }

    public static Sequence mapNotNull(Sequence sequence, Function1 transform) {
        return SequencesKt.mapNotNull(sequence, transform);
    }

    /** {@code seed}, then {@code next} applied to the previous element, until it gives null. */
    public static Sequence generateSequence(Object seed, Function1 next) {
        return SequencesKt.generateSequence(seed, next);
    }

    /** The two coroutine contexts joined; elements of {@code second} replace those with the same key. */
    public static Object combine(Object first, Object second) {
        return ((CoroutineContext) first).plus((CoroutineContext) second);
    }

    /** Runs the suspending {@code block} in a new coroutine and blocks this thread until it ends. */
    public static Object runBlocking(CoroutineContext context, Function2 block) throws InterruptedException {
        return BuildersKt.runBlocking(context, block);
    }

    /** Starts the suspending {@code block} in {@code scope} at once; its result is the Deferred's. */
    public static Deferred async(CoroutineScope scope, Function2 block) {
        return BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    /**
     * Suspends {@code continuation} until {@code future} is done and returns its value, or throws its
     * failure. Returns the suspension marker when it suspends; cancelling the coroutine cancels the future.
     */
    public static Object await(FutureResult future, Continuation continuation) {
        if (future.isDone()) {
            return doneValue(future);
        }
        CancellableContinuationImpl waiter = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        waiter.initCancellability();
        future.addListener(() -> {
            Object result;
            try {
                result = doneValue(future);
            } catch (Throwable failure) {
                result = ResultKt.createFailure(failure);
            }
            waiter.resumeWith(result);
        }, Runnable::run);
        waiter.invokeOnCancellation(cause -> {
            future.cancel(false);
            return Unit.INSTANCE;
        });
        return waiter.getResult();
    }

    private static Object doneValue(FutureResult future) {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                } catch (ExecutionException e) {
                    throw OptionalUtils.<RuntimeException>sneakyThrow(e.getCause());
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable failure) throws T {
        throw (T) failure;
    }
}
