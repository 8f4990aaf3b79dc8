package unnamed;

/** The possible failure modes. */
enum FailureMode {
  /**
   * DISABLED is the starting value of StrictMode2.mode.
   */
  DISABLED,
  THROW_ON_FAILURE,
  LOG_ON_FAILURE,
}
