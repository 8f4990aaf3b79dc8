package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Runs on the metrics consent answer: kind 3 counts one attempt of an operation, when the user
 * allows metrics. The checker must be the one built with a logger provider and a package name.
 */
public final class DeferredCall implements Function1 {
    private final DeviceSecurityChecker checker;
    private final String name;
    private final int attempt;
    private final int kind;

    public DeferredCall(DeviceSecurityChecker checker, String name, int attempt, int kind) {
        this.checker = checker;
        this.name = name;
        this.attempt = attempt;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object allowed) {
        if (((Boolean) allowed).booleanValue()) {
            MetricsLogger logger = (MetricsLogger) ((Provider) checker.logger).get();
            logger.logEvent((String) checker.packageName, name, DeviceSecurityChecker.retryMode(attempt));
        }
        return null;
    }
}
