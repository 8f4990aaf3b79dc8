// Stand-in for the work library's Constraints: the device states a request asks to run in.
package unnamed;

public final class Constraints {
    public final boolean requiresCharging;
    public final boolean requiresDeviceIdle;
    public final boolean requiresBatteryNotLow;

    public Constraints(boolean requiresCharging, boolean requiresDeviceIdle, boolean requiresBatteryNotLow) {
        this.requiresCharging = requiresCharging;
        this.requiresDeviceIdle = requiresDeviceIdle;
        this.requiresBatteryNotLow = requiresBatteryNotLow;
    }
}
