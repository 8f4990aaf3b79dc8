/*
 * Logs runtime exceptions at severe level, with the exception as the cause, through one of two
 * static loggers chosen by the mode given at construction.
 */
package unnamed;

public final class ErrorLogger implements ErrorListener {
    private final int mode;

    public ErrorLogger(int i) {
        this.mode = i;
    }

    @Override
    public final void onError(RuntimeException runtimeException) {
        // Non-zero modes use ResultLoggerHolder's logger, while mode 0, the fallback that
        // DialogVisualElements builds, uses that class's logger. Each call sets a fixed log site,
        // so entries name that site rather than this method.
        if (this.mode != 0) {
            ((LogApi) ((LogApi) ((LogApi) ResultLoggerHolder.logger.atSevere()).withCause(runtimeException))
                    .withInjectedLogSite("com/google/android/libraries/logging/ve/handlers/result/flogger/FloggerResultDaggerModule",
                    "provideErrorHandler", 18, "FloggerResultDaggerModule.java")).log();
            return;
        }
        ((LogApi) ((LogApi) ((LogApi) DialogVisualElements.logger.atSevere()).withCause(runtimeException))
                .withInjectedLogSite("com/google/android/libraries/logging/ve/synthetic/dialogs/DialogVisualElements$1", "onError", 59,
                "DialogVisualElements.java")).log();
    }
}
