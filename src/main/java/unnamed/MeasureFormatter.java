/*
 * Renders series statistics as text in a style chosen by an int kind fixed at construction.
 * formatSeries and formatSeriesValue reduce the list to a minimum and maximum or to a mean, then
 * hand the result to a Function. For kinds 0, 1 and 3 that Function is a SwitchFunction2 holding
 * this formatter and the caller's UnitsPreferences, which calls back into formatPoint,
 * formatPointValue or the length helpers. An empty list gives a placeholder resource, and length
 * text turns the distance system into a unit code that picks one of two resources.
 */
package unnamed;

import android.content.Context;

import java.util.Comparator;

import java.util.List;
import java.util.function.Function;

public final class MeasureFormatter implements SeriesFormatter, PointFormatter {
  /**
   * Selects the branch in every switch below; any value other than 0 to 3 takes the default
   * branches.
   */
  private final int kind;
  public final Context context;

  public MeasureFormatter(final Context context, final int id) {
    this.kind = id;
    this.context = context;
  }

  /**
   * Maps the enum's position to a unit code: ordinal 0 gives 1, 1 gives 2, 2 gives 3, and any
   * later constant throws. formatValueWithUnit accepts only codes 2 and 3, so a system at ordinal
   * 0 leads to an IllegalArgumentException there.
   */
  public static int toUnitCode(final LengthUnitSystem unitSystem) {
    final int ordinal = unitSystem.ordinal();
    if (ordinal != 0) {
      if (ordinal != 1) {
        if (ordinal != 2) {
          throw new RuntimeException(null, null);
        }
        return 3;
      }
      return 2;
    }
    return 1;
  }

  /**
   * The two length helpers differ only in the resource pair they pass on. formatPoint and the kind
   * 3 formatSeries path use this one; the value paths use formatLengthImperial.
   */
  public static String formatLengthMetric(final Context context, final int unitCode, final double equivRawValue) {
    return MeasureFormatter.formatValueWithUnit(context, unitCode, equivRawValue, 2132018239, 2132018237);
  }

  public static String formatLengthImperial(final Context context, final int unitCode, final double equivRawValue) {
    return MeasureFormatter.formatValueWithUnit(context, unitCode, equivRawValue, 2132018238, 2132018236);
  }

  /**
   * Orders the elements by the key SwitchFunction(18) extracts and formats the smallest and the
   * largest. A single element, or extremes that are equal under equals, yields one formatted
   * value; otherwise both fill rangeResId as its two arguments. The get() calls cannot fail,
   * because an empty list has already returned.
   */
  private final String formatMinMax(final StatisticsRecord statisticsRecord, final int rangeResId, final Function function) {
    final List valueList = statisticsRecord.getValueList();
    if (valueList.isEmpty()) {
      return this.context.getString(2132017886);
    }
    final SeriesStatistics lowest = (SeriesStatistics)valueList.stream().min(Comparator.comparing(new SwitchFunction(18))).get();
    final SeriesStatistics highest = (SeriesStatistics)valueList.stream().max(Comparator.comparing(new SwitchFunction(18))).get();
    if (lowest.equals(highest)) {
      return (String)function.apply(lowest);
    }
    return this.context.getString(rangeResId, new Object[] { function.apply(lowest), function.apply(highest) });
  }

  /**
   * Same as formatMinMax, but ordered by the key from SwitchFunction(17).
   */
  private final String formatMinMaxSecondary(final StatisticsRecord statisticsRecord, final int rangeResId, final Function function) {
    final List valueList = statisticsRecord.getValueList();
    if (valueList.isEmpty()) {
      return this.context.getString(2132017886);
    }
    final SeriesStatistics lowest = (SeriesStatistics)valueList.stream().min(Comparator.comparing(new SwitchFunction(17))).get();
    final SeriesStatistics highest = (SeriesStatistics)valueList.stream().max(Comparator.comparing(new SwitchFunction(17))).get();
    if (lowest.equals(highest)) {
      return (String)function.apply(lowest);
    }
    return this.context.getString(rangeResId, new Object[] { function.apply(lowest), function.apply(highest) });
  }

  /**
   * Passes the arithmetic mean to function as a Double: mapped values 2, 4 and 9 sum to 15, and 15
   * / 3 gives 5.0. The sum is a double, so the division never truncates to an integer.
   */
  private final String formatAverage(final StatisticsRecord statisticsRecord, final Function function) {
    final List valueList = statisticsRecord.getValueList();
    if (valueList.isEmpty()) {
      return this.context.getString(2132017886);
    }
    return (String)function.apply(valueList.stream().map(new SwitchFunction(19)).mapToDouble(new DoubleValueFunction(3)).sum() / valueList.size());
  }

  private final String formatAverageSecondary(final StatisticsRecord statisticsRecord, final Function function) {
    final List valueList = statisticsRecord.getValueList();
    if (valueList.isEmpty()) {
      return this.context.getString(2132017886);
    }
    return (String)function.apply(valueList.stream().map(new SwitchFunction(20)).mapToDouble(new DoubleValueFunction(4)).sum() / valueList.size());
  }

  private static String formatValueWithUnit(final Context context, final int unitCode, final double value, final int firstResId, final int secondResId) {
    // Rounds to two decimals: 12.3456 becomes Math.round(1234.56) = 1235, then 12.35.
    final double rounded = Math.round(EntryViewHelper.convertToMeters(unitCode, value) * 3600.0 * 100.0) / 100.0;
    // Unit codes start at 1, so the switch on unitCode - 1 sends code 2 to firstResId and code 3
    // to secondResId; code 1 and every other value throw.
    switch (unitCode - 1) {
      default: {
        throw new IllegalArgumentException("Unknown unit: ".concat(UnitCodes.nameOf(unitCode)));
      }
      case 2: {
        return HealthFormatUtils.formatResource(context, secondResId, "value", rounded);
      }
      case 1: {
        return HealthFormatUtils.formatResource(context, firstResId, "value", rounded);
      }
    }
  }

  /**
   * Gives a mean, not a sum: the mapped values are summed and divided by the element count before
   * formatting.
   */
  private final String formatTotal(final StatisticsRecord statisticsRecord, final Function function) {
    final List valueList = statisticsRecord.getValueList();
    if (valueList.isEmpty()) {
      return this.context.getString(2132017886);
    }
    return (String)function.apply(valueList.stream().map(new KindedFunction(1)).mapToDouble(new DoubleValueFunction(5)).sum() / valueList.size());
  }

  /**
   * Kind 0 formats the point's maximum, truncated to long, as a count label. Kinds 1, 2 and the
   * default format the average through their own resources, and kind 3 formats the average as a
   * length.
   */
  @Override
  public final String formatPoint(final SeriesStatistics seriesStatistics, final UnitsPreferences unitsPreferences) {
    switch (this.kind) {
      default: {
        return HealthFormatUtils.formatResource(this.context, 2132018134, "value", seriesStatistics.getAverageValue());
      }
      case 3: {
        // A null from forNumber falls back to UNKNOWN_LENGTH_UNIT_SYSTEM before the unit code is
        // derived.
        final LengthUnitSystem forNumber = LengthUnitSystem.forNumber(unitsPreferences.distanceSystem);
        LengthUnitSystem unitSystem;
        if (forNumber == null) {
          unitSystem = LengthUnitSystem.UNKNOWN_LENGTH_UNIT_SYSTEM;
        }
        else {
          unitSystem = forNumber;
        }
        return MeasureFormatter.formatLengthMetric(this.context, MeasureFormatter.toUnitCode(unitSystem), seriesStatistics.getAverageValue());
      }
      case 2: {
        return HealthFormatUtils.formatResource(this.context, 2132018266, "value", seriesStatistics.getAverageValue());
      }
      case 1: {
        return HealthFormatUtils.formatResource(this.context, 2132017410, "count", seriesStatistics.getAverageValue());
      }
      case 0: {
        return CountFormatter.formatCountLabel(this.context, (long)seriesStatistics.getMaxValue());
      }
    }
  }

  /**
   * Mirrors formatPoint case by case, using the bare-value resources and formatLengthImperial.
   */
  @Override
  public final String formatPointValue(final SeriesStatistics seriesStatistics, final UnitsPreferences unitsPreferences) {
    switch (this.kind) {
      default: {
        return HealthFormatUtils.formatResource(this.context, 2132018133, "value", seriesStatistics.getAverageValue());
      }
      case 3: {
        final LengthUnitSystem forNumber = LengthUnitSystem.forNumber(unitsPreferences.distanceSystem);
        LengthUnitSystem unitSystem;
        if (forNumber == null) {
          unitSystem = LengthUnitSystem.UNKNOWN_LENGTH_UNIT_SYSTEM;
        }
        else {
          unitSystem = forNumber;
        }
        return MeasureFormatter.formatLengthImperial(this.context, MeasureFormatter.toUnitCode(unitSystem), seriesStatistics.getAverageValue());
      }
      case 2: {
        return HealthFormatUtils.formatResource(this.context, 2132018265, "value", seriesStatistics.getAverageValue());
      }
      case 1: {
        return HealthFormatUtils.formatResource(this.context, 2132017409, "count", seriesStatistics.getAverageValue());
      }
      case 0: {
        return CountFormatter.formatCount(this.context, (long)seriesStatistics.getMaxValue());
      }
    }
  }

  /**
   * Kind 0 shows the range from the smallest to the largest point, each formatted by formatPoint
   * through SwitchFunction2 kind 2. Kind 1 does the same on the secondary key through kind 1. Kind
   * 3 formats the secondary mean as a length through kind 4, and kind 2 and the default pass the
   * mean to a CaseFunction.
   */
  @Override
  public final String formatSeries(final StatisticsRecord statisticsRecord, final UnitsPreferences unitsPreferences) {
    switch (this.kind) {
      default: {
        return this.formatTotal(statisticsRecord, new CaseFunction(this, 11));
      }
      case 3: {
        return this.formatAverageSecondary(statisticsRecord, new SwitchFunction2(this, unitsPreferences, 4));
      }
      case 2: {
        return this.formatAverage(statisticsRecord, new CaseFunction(this, 9));
      }
      case 1: {
        return this.formatMinMaxSecondary(statisticsRecord, 2132017407, new SwitchFunction2(this, unitsPreferences, 1));
      }
      case 0: {
        return this.formatMinMax(statisticsRecord, 2132017615, new SwitchFunction2(this, unitsPreferences, 2));
      }
    }
  }

  /**
   * Uses the same reductions as formatSeries, but with the value-form resources and
   * SwitchFunction2 kinds 0, 3 and 5, which call formatPointValue or formatLengthImperial.
   */
  @Override
  public final String formatSeriesValue(final StatisticsRecord statisticsRecord, final UnitsPreferences unitsPreferences) {
    switch (this.kind) {
      default: {
        return this.formatTotal(statisticsRecord, new CaseFunction(this, 12));
      }
      case 3: {
        return this.formatAverageSecondary(statisticsRecord, new SwitchFunction2(this, unitsPreferences, 5));
      }
      case 2: {
        return this.formatAverage(statisticsRecord, new CaseFunction(this, 10));
      }
      case 1: {
        return this.formatMinMaxSecondary(statisticsRecord, 2132017406, new SwitchFunction2(this, unitsPreferences, 0));
      }
      case 0: {
        return this.formatMinMax(statisticsRecord, 2132017614, new SwitchFunction2(this, unitsPreferences, 3));
      }
    }
  }
}
