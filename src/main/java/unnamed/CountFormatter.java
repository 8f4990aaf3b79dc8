/*
 * Turns counts into localized text through string resources, either as a full label or as a bare
 * number. The sample methods read one long from a Sample. The series methods format the maximum of
 * each SeriesStatistics in list order and join the results with ", ". MeasureFormatter kind 0
 * reuses the two static helpers for its point text.
 */
package unnamed;

import android.content.Context;

import java.util.StringJoiner;

import java.util.List;

public final class CountFormatter implements SampleFormatter, SeriesFormatter {
  private final Context context;

  public CountFormatter(final Context context) {
    this.context = context;
  }

  /**
   * Math.floor drops any fraction before the value fills the "count" argument, so 2.7 formats as
   * 2.0; formatCountLabel does the same with its own resource.
   */
  public static String formatCount(final Context context, final double value) {
    return HealthFormatUtils.formatResource(context, 2132017616, "count", Math.floor(value));
  }

  public static String formatCountLabel(final Context context, final double value) {
    return HealthFormatUtils.formatResource(context, 2132017612, "count", Math.floor(value));
  }

  @Override
  public final String formatSample(final Sample sample, final UnitsPreferences preferences) {
    return CountFormatter.formatCountLabel(this.context, sample.requireLongValue());
  }

  @Override
  public final String formatSeries(final StatisticsRecord statisticsRecord, final UnitsPreferences preferences) {
    final StringJoiner stringJoiner = new StringJoiner(", ");
    // Casting the maximum to long truncates toward zero (3.9 becomes 3, -2.5 becomes -2), so the
    // floor applied later changes nothing; an empty list yields "".
    for (final SeriesStatistics seriesStatistics : (List<SeriesStatistics>)statisticsRecord.getValueList()) {
      stringJoiner.add(CountFormatter.formatCountLabel(this.context, (long)seriesStatistics.getMaxValue()));
    }
    return stringJoiner.toString();
  }

  @Override
  public final String formatSeriesValue(final StatisticsRecord statisticsRecord, final UnitsPreferences preferences) {
    final StringJoiner stringJoiner = new StringJoiner(", ");
    for (final SeriesStatistics seriesStatistics : (List<SeriesStatistics>)statisticsRecord.getValueList()) {
      stringJoiner.add(CountFormatter.formatCount(this.context, (long)seriesStatistics.getMaxValue()));
    }
    return stringJoiner.toString();
  }

  @Override
  public final String formatSampleValue(final Sample sample, final UnitsPreferences preferences) {
    return CountFormatter.formatCount(this.context, sample.requireLongValue());
  }
}
