package unnamed;

/**
 * Formats a statistics record either as a full label or as a bare value.
 */
public interface SeriesFormatter {
  public String formatSeries(final StatisticsRecord statisticsRecord, final UnitsPreferences preferences);

  public String formatSeriesValue(final StatisticsRecord statisticsRecord, final UnitsPreferences preferences);
}
