/*
 * Runs once a consent check resolves. If consent was granted, it logs the outcome and latency of a
 * finished future through the MetricsLogger that a DeviceSecurityChecker holds, tagged with its
 * package name, a name and a retry mode. The checker's logger slot must hold a Provider and its
 * packageName slot a string.
 */
package unnamed;

import java.time.Duration;

import java.util.concurrent.TimeoutException;
import kotlin.jvm.functions.Function1;

public final class ResultMetricsCallback implements Function1 {
    public final DeviceSecurityChecker checker;
    public final FutureResult result;
    public final String tag;
    public final int attempt;
    /**
     * Only logged as the latency in milliseconds; nothing here waits on it.
     */
    public final Duration timeout;

    public ResultMetricsCallback(DeviceSecurityChecker checker, FutureResult result, String tag, int attempt, Duration timeout) {
        this.checker = checker;
        this.result = result;
        this.tag = tag;
        this.attempt = attempt;
        this.timeout = timeout;
    }

    @Override
    public final Object invoke(Object allowed) {
        // A false consent logs nothing; both paths return null.
        if (((Boolean) allowed).booleanValue()) {
            DeviceSecurityChecker securityChecker = this.checker;
            FutureResult future = this.result;
            String name = this.tag;
            int i = this.attempt;
            Duration elapsed = this.timeout;
            MetricsLogger eventLogger = (MetricsLogger) ((Provider) securityChecker.logger).get();
            // Attempt 1 is tagged "onetry", and any other attempt "retry".
            String retryMode = DeviceSecurityChecker.retryMode(i);
            try {
                Futures.getDone(future);
                eventLogger.logOutcome((String) securityChecker.packageName, name, retryMode, "success");
                String loggedPackage = (String) securityChecker.packageName;
                eventLogger.logOutcomeLatency(elapsed.toMillis(), loggedPackage, name, retryMode, "success");
            } catch (Exception e) {
                // Only the exception and its direct cause are checked: an exception wrapping a
                // TimeoutException logs "timeout", but one nested two levels deep logs "failure".
                if ((e instanceof TimeoutException) || (e.getCause() instanceof TimeoutException)) {
                    eventLogger.logOutcome((String) securityChecker.packageName, name, retryMode, "timeout");
                    String loggedPackage = (String) securityChecker.packageName;
                    eventLogger.logOutcomeLatency(elapsed.toMillis(), loggedPackage, name, retryMode, "timeout");
                } else {
                    eventLogger.logOutcome((String) securityChecker.packageName, name, retryMode, "failure");
                    String loggedPackage = (String) securityChecker.packageName;
                    eventLogger.logOutcomeLatency(elapsed.toMillis(), loggedPackage, name, retryMode, "failure");
                }
            }
        }
        return null;
    }
}
