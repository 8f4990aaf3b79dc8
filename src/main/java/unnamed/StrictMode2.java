package unnamed;

/**
 * Process-wide failure mode.
 */
public final class StrictMode2 {
  /**
   * Starts as DISABLED, so isEnabled returns false until mode changes.
   */
  static FailureMode mode = FailureMode.DISABLED;

  /** @return whether the failure mode is anything other than disabled */
  public static boolean isEnabled() {
    return mode != FailureMode.DISABLED;
  }
}
