/*
 * Formats counts and averages through string resources. Both interval methods narrow the
 * interval's long value with intValue() and use the same resource, so the label and value forms
 * come out identical. The series methods format each point's average in list order and join the
 * results with ", "; an empty list gives "".
 */
package unnamed;

import android.content.Context;

import java.util.StringJoiner;

import java.util.List;

public final class ValueFormatter implements IntervalFormatter, SeriesFormatter {
  private final Context context;

  public ValueFormatter(final Context context) {
    this.context = context;
  }

  @Override
  public final String formatInterval(final IntervalData intervalData, final UnitsPreferences preferences) {
    final Integer intValue = intervalData.getLongValue().intValue();
    return HealthFormatUtils.formatResource(this.context, 2132018136, "count", intValue);
  }

  @Override
  public final String formatArgs(final Object... array) {
    return "";
  }

  @Override
  public final String formatSeries(final StatisticsRecord statisticsRecord, final UnitsPreferences preferences) {
    final StringJoiner stringJoiner = new StringJoiner(", ");
    for (final SeriesStatistics seriesStatistics : (List<SeriesStatistics>)statisticsRecord.getValueList()) {
      // Uses the same resources as the default kind of MeasureFormatter.formatPoint and
      // formatPointValue, so a point formats the same way here as there.
      stringJoiner.add(HealthFormatUtils.formatResource(this.context, 2132018134, "value", Double.valueOf(seriesStatistics.getAverageValue())));
    }
    return stringJoiner.toString();
  }

  @Override
  public final String formatSeriesValue(final StatisticsRecord statisticsRecord, final UnitsPreferences preferences) {
    final StringJoiner stringJoiner = new StringJoiner(", ");
    for (final SeriesStatistics seriesStatistics : (List<SeriesStatistics>)statisticsRecord.getValueList()) {
      stringJoiner.add(HealthFormatUtils.formatResource(this.context, 2132018133, "value", Double.valueOf(seriesStatistics.getAverageValue())));
    }
    return stringJoiner.toString();
  }

  @Override
  public final String formatIntervalValue(final IntervalData intervalData, final UnitsPreferences preferences) {
    final Integer intValue = intervalData.getLongValue().intValue();
    return HealthFormatUtils.formatResource(this.context, 2132018136, "count", intValue);
  }
}
