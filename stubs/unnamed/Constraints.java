// Stand-in for the work library's Constraints: the device states a request asks to run in.
package unnamed;

public final class Constraints implements java.io.Serializable {
    public final boolean requiresCharging;
    public final boolean requiresDeviceIdle;
    public final boolean requiresBatteryNotLow;

    /** The stored form's extra conditions; empty when built from a request. */
    public final NetworkRequestData requiredNetworkRequest;
    public final int requiredNetworkType;
    public final boolean requiresStorageNotLow;
    public final long triggerContentUpdateDelay;
    public final long triggerMaxContentDelay;
    public final java.util.Set<UriTrigger> contentUriTriggers;

    /** A content URI whose change triggers the work. */
    public record UriTrigger(String uri, boolean triggerForDescendants) {}

    public Constraints(boolean requiresCharging, boolean requiresDeviceIdle, boolean requiresBatteryNotLow) {
        this(null, 0, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, false, -1, -1, java.util.Set.of());
    }

    public Constraints(NetworkRequestData requiredNetworkRequest, int requiredNetworkType, boolean requiresCharging,
            boolean requiresDeviceIdle, boolean requiresBatteryNotLow, boolean requiresStorageNotLow,
            long triggerContentUpdateDelay, long triggerMaxContentDelay, java.util.Set<UriTrigger> contentUriTriggers) {
        this.requiredNetworkRequest = requiredNetworkRequest;
        this.requiredNetworkType = requiredNetworkType;
        this.requiresCharging = requiresCharging;
        this.requiresDeviceIdle = requiresDeviceIdle;
        this.requiresBatteryNotLow = requiresBatteryNotLow;
        this.requiresStorageNotLow = requiresStorageNotLow;
        this.triggerContentUpdateDelay = triggerContentUpdateDelay;
        this.triggerMaxContentDelay = triggerMaxContentDelay;
        this.contentUriTriggers = contentUriTriggers;
    }

    /** Whether any condition is set at all. */
    public boolean hasAny() {
        return requiredNetworkType != 0 || requiresCharging || requiresDeviceIdle || requiresBatteryNotLow
                || requiresStorageNotLow || !contentUriTriggers.isEmpty();
    }
}
