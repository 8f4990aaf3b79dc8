package unnamed;

/**
 * Watches futures that nobody else waits on: a failure is logged at severe level with the
 * message and the code of the place that started the work, so it does not go unnoticed.
 */
public final class ErrorReporter {
    static final ClassLookup LOGGER = ClassLookup.forName("com/google/android/apps/healthdata/util/FutureUtils");

    /** Instances carry nothing: the DI graph hands one to the peers that report through it. */
    public ErrorReporter() {
    }

    /** Logs {@code format} with {@code args} if the future fails; a success is left alone. */
    public static void logOnFailure(int code, FutureResult future, String format, Object... args) {
        Futures.addCallback(future, new FutureCallback2<Object>() {
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onFailure(Throwable t) {
                ((LogApi) LOGGER.atSevere().withCause(t).withInjectedLogSite(
                        "com/google/android/apps/healthdata/util/FutureUtils", "logOnFailure", code, "FutureUtils.java"))
                        .log(format, args);
            }
        }, InlineExecutor.INSTANCE);
    }

    // Spellings some callers use.
    public static void report(int code, FutureResult future, String message) {
        logOnFailure(code, future, message);
    }

    public static void reportFailure(int code, FutureResult future, String message) {
        logOnFailure(code, future, message);
    }
}
