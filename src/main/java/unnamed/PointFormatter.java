/*
 * Formats a single SeriesStatistics point, either as a label or as a bare value.
 */
package unnamed;

public interface PointFormatter {
  public String formatPoint(final SeriesStatistics seriesStatistics, final UnitsPreferences preferences);

  public String formatPointValue(final SeriesStatistics seriesStatistics, final UnitsPreferences preferences);
}
