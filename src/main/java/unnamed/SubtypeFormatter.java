package unnamed;

/**
 * Formats a time span source either as a full label or as a bare value.
 */
public interface SubtypeFormatter {
  public String formatSubtype(final TimeSpanSource timeSpanSource, final UnitsPreferences preferences);

  public String formatSubtypeValue(final TimeSpanSource timeSpanSource, final UnitsPreferences preferences);

  // Spellings some callers use: the bare value, and the full label (its description).
  default String formatValue(final TimeSpanSource timeSpanSource, final UnitsPreferences preferences) {
    return formatSubtypeValue(timeSpanSource, preferences);
  }

  default String formatValueDescription(final TimeSpanSource timeSpanSource, final UnitsPreferences preferences) {
    return formatSubtype(timeSpanSource, preferences);
  }
}
