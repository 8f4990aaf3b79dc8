package unnamed;

/**
 * Formats a sample either as a full label or as its bare value.
 */
public interface SampleFormatter {
  public String formatSample(final Sample sample, final UnitsPreferences preferences);

  public String formatSampleValue(final Sample sample, final UnitsPreferences preferences);

  // Spellings some callers use: the bare value, and the full label (its description).
  default String formatValue(final Sample sample, final UnitsPreferences preferences) {
    return formatSampleValue(sample, preferences);
  }

  default String formatValueDescription(final Sample sample, final UnitsPreferences preferences) {
    return formatSample(sample, preferences);
  }
}
