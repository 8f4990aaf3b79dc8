// Stand-in for the fluent logger's outlined "log with site and cause" helper.
package unnamed;

/** The statement {@code api.withCause(cause).withInjectedLogSite(...).log(message)} in one call. */
public final class LogSupport {

    private LogSupport() {
    }

    public static void logWithCause(LogApi api, String message, String className, String methodName,
            int line, String fileName, Throwable cause) {
        api.withCause(cause).withInjectedLogSite(className, methodName, line, fileName).log(message);
    }
}
