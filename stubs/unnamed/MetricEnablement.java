// Stand-in for the performance-metrics library's enablement enum helper: only the member this app calls.
package unnamed;

public final class MetricEnablement {
    public static final int ENABLED = 1;
    public static final int DISABLED = 2;

    private MetricEnablement() {
    }

    /** The enablement value's name, as a configuration's toString prints it. */
    public static String name(int enablement) {
        switch (enablement) {
            case ENABLED:
                return "ENABLED";
            case DISABLED:
                return "DISABLED";
            default:
                return "null";
        }
    }
}
