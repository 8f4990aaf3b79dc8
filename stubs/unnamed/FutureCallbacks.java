// Stand-in for the app's failure-logging future helpers (util FutureUtils): failures become logged successes.
package unnamed;

import java.util.Optional;

/**
 * Two kinds of wrapper. The Optional kind completes with Optional.ofNullable(value), or, after
 * logging a failure at severe level, with Optional.empty(). The void kind completes with null
 * either way, logging a failure. Both log {@code message} formatted with {@code args}.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class FutureCallbacks {

    public static final ClassLookup LOGGER = ClassLookup.forName("com/google/android/apps/healthdata/util/FutureUtils");

    private FutureCallbacks() {
    }

    /** Optional of the value, or empty once a failure is logged. */
    public static <V> FluentFuture<Optional<V>> withFailureLog(FutureResult<V> future, String message, Object... args) {
        FluentFuture<Optional<V>> present = Futures.transform(future, Optional::ofNullable, InlineExecutor.INSTANCE);
        return Futures.catching(present, Throwable.class, t -> {
            LOGGER.atSevere().withCause(t).withInjectedLogSite("com/google/android/apps/healthdata/util/FutureUtils", "errorToSuccessfulFuture", 53, "FutureUtils.java").log(message, args);
            return Optional.<V>empty();
        }, InlineExecutor.INSTANCE);
    }

    /** Null, after logging a failure. */
    public static FluentFuture<Void> logOnFailure(FutureResult<?> future, String message, Object... args) {
        return Futures.catchingAsync((FutureResult) future, Throwable.class, t -> {
            LOGGER.atSevere().withCause((Throwable) t).withInjectedLogSite("com/google/android/apps/healthdata/util/FutureUtils", "errorToSuccessfulVoidFuture", 36, "FutureUtils.java").log(message, args);
            return ImmediateFuture.NULL;
        }, InlineExecutor.INSTANCE);
    }

    // Spellings some callers use.
    public static <V> FluentFuture<Optional<V>> withMessage(FutureResult<V> future, String message) {
        return withFailureLog(future, message);
    }

    public static <V> FluentFuture<Optional<V>> withFailureMessage(FutureResult<V> future, String message) {
        return withFailureLog(future, message);
    }

    public static <V> FluentFuture<Optional<V>> logFailureWithArg(FutureResult<V> future, String message, Object arg) {
        return withFailureLog(future, message, arg);
    }

    public static FluentFuture<Void> withLoggedFailure(FutureResult<?> future, String message) {
        return logOnFailure(future, message);
    }

    public static FluentFuture<Void> logFailure(FutureResult<?> future, String message) {
        return logOnFailure(future, message);
    }
}
