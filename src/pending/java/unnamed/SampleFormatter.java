package unnamed;

/**
 * Formats a sample either as a full label or as its bare value.
 */
public interface SampleFormatter {
  public String formatSample(final Sample sample, final UnitsPreferences preferences);

  public String formatSampleValue(final Sample sample, final UnitsPreferences preferences);
}
