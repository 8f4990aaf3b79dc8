package unnamed;

/**
 * Formats interval data as a full label or a bare value; formatArgs works from raw arguments.
 */
public interface IntervalFormatter {
  public String formatInterval(final IntervalData intervalData, final UnitsPreferences preferences);

  public String formatArgs(final Object... args);

  public String formatIntervalValue(final IntervalData intervalData, final UnitsPreferences preferences);
}
