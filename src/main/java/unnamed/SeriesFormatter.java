package unnamed;

/**
 * Formats a statistics record either as a full label or as a bare value.
 */
public interface SeriesFormatter {
  public String formatSeries(final StatisticsRecord statisticsRecord, final UnitsPreferences preferences);

  public String formatSeriesValue(final StatisticsRecord statisticsRecord, final UnitsPreferences preferences);

  // Spellings some callers use: the bare value, and the full label (its description).
  default String formatValue(final StatisticsRecord statisticsRecord, final UnitsPreferences preferences) {
    return formatSeriesValue(statisticsRecord, preferences);
  }

  default String formatValueDescription(final StatisticsRecord statisticsRecord, final UnitsPreferences preferences) {
    return formatSeries(statisticsRecord, preferences);
  }
}
