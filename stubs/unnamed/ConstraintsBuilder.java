// Stand-in for the work library's Constraints.Builder.
package unnamed;

public final class ConstraintsBuilder {
    public boolean requiresCharging;
    public boolean requiresDeviceIdle;
    public boolean requiresBatteryNotLow;

    public void requireCharging() {
        requiresCharging = true;
    }

    public void requireIdle() {
        requiresDeviceIdle = true;
    }

    public void requireBatteryNotLow() {
        requiresBatteryNotLow = true;
    }

    // Spelling some callers use.
    public void setRequiresCharging() { requireCharging(); }

    // Spelling some callers use.
    public void requireDeviceIdle() { requireIdle(); }

    // Spelling some callers use.
    public void setRequiresBatteryNotLow() { requireBatteryNotLow(); }

    public Constraints build() {
        return new Constraints(requiresCharging, requiresDeviceIdle, requiresBatteryNotLow);
    }
}
