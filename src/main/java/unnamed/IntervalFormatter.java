package unnamed;

/**
 * Formats interval data as a full label or a bare value; formatArgs works from raw arguments.
 */
public interface IntervalFormatter {
  public String formatInterval(final IntervalData intervalData, final UnitsPreferences preferences);

  public String formatArgs(final Object... args);

  public String formatIntervalValue(final IntervalData intervalData, final UnitsPreferences preferences);

  // Spellings some callers use: the bare value, and the full label (its description).
  default String formatValue(final IntervalData intervalData, final UnitsPreferences preferences) {
    return formatIntervalValue(intervalData, preferences);
  }

  default String formatDescription(final IntervalData intervalData, final UnitsPreferences preferences) {
    return formatInterval(intervalData, preferences);
  }

  default String formatValueDescription(final IntervalData intervalData, final UnitsPreferences preferences) {
    return formatInterval(intervalData, preferences);
  }

  /** Spelling some callers use: the day {@code day} of a period {@code length} days long, from the raw arguments. */
  default String formatPeriod(final int day, final int length) {
    return formatArgs(day, length);
  }
}
