package unnamed;

/**
 * Formats a time span source either as a full label or as a bare value.
 */
public interface SubtypeFormatter {
  public String formatSubtype(final TimeSpanSource timeSpanSource, final UnitsPreferences preferences);

  public String formatSubtypeValue(final TimeSpanSource timeSpanSource, final UnitsPreferences preferences);
}
