/*
 * Maps a data-type key to the formatter object that renders it, with one lookup each for interval
 * types, sample types, series types and time-span sources. All formatters arrive through the
 * constructor and stay fixed. Each lookup tests candidates with equals or instanceof in a fixed
 * order, returns the first match and throws IllegalArgumentException when nothing matches. Several
 * keys can share one formatter, and bubbleEnabled switches two of the mappings on or off.
 */
package unnamed;

/**
 * Looks up the formatter for each interval, sample, series and subtype data type.
 */
public final class FormatterRegistry {

  private final HealthDataFormatter amountIntervalFormatter;
  private final HealthDataFormatter angleIntervalFormatter;
  private final HealthDataFormatter dateIntervalFormatter;
  private final HealthDataFormatter percentIntervalFormatter;
  /**
   * Returned by intervalFormatter for six types and by sampleFormatter for BYTE_ARRAY_TYPE, so
   * this one object serves as both an IntervalFormatter and a SampleFormatter.
   */
  private final EnergyDescriptions fallbackFormatter;
  private final HealthDataFormatter lineIntervalFormatter;
  private final HealthDataFormatter distanceIntervalFormatter;
  private final HealthDataFormatter durationIntervalFormatter;
  private final HealthDataFormatter energyIntervalFormatter;
  /**
   * Returned for TYPE_G; it renders text from two int arguments passed to formatArgs.
   */
  private final RangeIntervalFormatter sizeIntervalFormatter;
  private final HealthDataFormatter weightIntervalFormatter;
  private final HealthDataFormatter volumeIntervalFormatter;
  private final HealthDataFormatter speedIntervalFormatter;
  private final HealthDataFormatter tempIntervalFormatter;
  private final HealthDataFormatter timeIntervalFormatter;
  private final HealthDataFormatter valueIntervalFormatter;
  private final HealthDataFormatter mileageIntervalFormatter;
  /**
   * Returned for TYPE_Q; ValueFormatter also implements SeriesFormatter, but this registry hands
   * it out only as an IntervalFormatter.
   */
  private final ValueFormatter ordinalIntervalFormatter;
  private final HealthDataFormatter rangeIntervalFormatter;
  private final HealthDataFormatter countSeriesFormatter;
  private final MeasurementDescriptions lengthSampleFormatter;
  private final MeasurementDescriptions lineSampleFormatter;
  private final MeasurementDescriptions openSampleFormatter;
  private final MeasurementDescriptions pointSampleFormatter;
  private final MeasurementDescriptions pieSampleFormatter;
  private final MeasurementDescriptions minSampleFormatter;
  private final MeasurementDescriptions averageSampleFormatter;
  private final SegmentDetailFormatter columnSubtypeFormatter;
  private final SegmentDetailFormatter areaSubtypeFormatter;
  private final SegmentDetailFormatter bubbleSubtypeFormatter;
  private final SegmentDetailFormatter lineSubtypeFormatter;
  private final MeasurementDescriptions countSampleFormatter;
  private final MeasurementDescriptions totalSampleFormatter;
  /**
   * Returned by sampleFormatter for DEFAULT_LIST_TYPE, so those samples render as a floored count
   * of the sample's long value.
   */
  private final CountFormatter sumSampleFormatter;
  private final MeasurementDescriptions scoreSampleFormatter;
  private final MeasurementDescriptions medianSampleFormatter;
  private final MeasurementDescriptions maxSampleFormatter;
  private final MeasurementDescriptions shortSampleFormatter;
  private final MeasurementDescriptions noneSampleFormatter;
  private final MeasurementDescriptions defaultSampleFormatter;
  /**
   * These five series formatters are public, so callers can read one directly instead of going
   * through seriesFormatter, which returns each of them for one SeriesDataType key.
   */
  public final MeasureFormatter primarySeriesFormatter;
  public final MeasureFormatter sumSeriesFormatter;
  public final MeasureFormatter averageSeriesFormatter;
  public final MeasureFormatter medianSeriesFormatter;
  public final MeasureFormatter rangeSeriesFormatter;
  /**
   * When false, RefreshEvent sources reach the subtypeFormatter exception, and TYPE_K skips its
   * branch in intervalFormatter and falls through to the later checks.
   */
  private final boolean bubbleEnabled;

  /**
   * Each argument is stored in the field of the same name, but the parameter order differs from
   * the field order. Many parameters share a type (HealthDataFormatter, MeasurementDescriptions,
   * SegmentDetailFormatter, MeasureFormatter), so a caller that swaps two of them still compiles
   * and routes those keys to the other formatter. No argument is checked for null here; a null
   * only shows up when a lookup returns it.
   */
  public FormatterRegistry(final HealthDataFormatter lineIntervalFormatter, final SegmentDetailFormatter lineSubtypeFormatter, final SegmentDetailFormatter areaSubtypeFormatter, final HealthDataFormatter valueIntervalFormatter, final HealthDataFormatter rangeIntervalFormatter, final HealthDataFormatter countSeriesFormatter, final MeasurementDescriptions pointSampleFormatter, final MeasurementDescriptions openSampleFormatter, final MeasurementDescriptions pieSampleFormatter, final MeasurementDescriptions noneSampleFormatter, final MeasurementDescriptions averageSampleFormatter, final MeasurementDescriptions lineSampleFormatter, final HealthDataFormatter dateIntervalFormatter, final HealthDataFormatter timeIntervalFormatter, final EnergyDescriptions fallbackFormatter, final HealthDataFormatter durationIntervalFormatter, final CountFormatter sumSampleFormatter, final MeasurementDescriptions totalSampleFormatter, final HealthDataFormatter percentIntervalFormatter, final MeasurementDescriptions defaultSampleFormatter, final RangeIntervalFormatter sizeIntervalFormatter, final MeasurementDescriptions minSampleFormatter, final HealthDataFormatter angleIntervalFormatter, final HealthDataFormatter amountIntervalFormatter, final MeasurementDescriptions maxSampleFormatter, final HealthDataFormatter speedIntervalFormatter, final MeasurementDescriptions medianSampleFormatter, final MeasureFormatter rangeSeriesFormatter, final MeasureFormatter primarySeriesFormatter, final MeasureFormatter sumSeriesFormatter, final MeasureFormatter averageSeriesFormatter, final MeasureFormatter medianSeriesFormatter, final MeasurementDescriptions countSampleFormatter, final MeasurementDescriptions scoreSampleFormatter, final SegmentDetailFormatter bubbleSubtypeFormatter, final HealthDataFormatter mileageIntervalFormatter, final HealthDataFormatter weightIntervalFormatter, final SegmentDetailFormatter columnSubtypeFormatter, final HealthDataFormatter volumeIntervalFormatter, final HealthDataFormatter distanceIntervalFormatter, final ValueFormatter ordinalIntervalFormatter, final HealthDataFormatter energyIntervalFormatter, final MeasurementDescriptions shortSampleFormatter, final MeasurementDescriptions lengthSampleFormatter, final HealthDataFormatter tempIntervalFormatter, final boolean bubbleEnabled) {
    this.lineIntervalFormatter = lineIntervalFormatter;
    this.lineSubtypeFormatter = lineSubtypeFormatter;
    this.areaSubtypeFormatter = areaSubtypeFormatter;
    this.valueIntervalFormatter = valueIntervalFormatter;
    this.rangeIntervalFormatter = rangeIntervalFormatter;
    this.countSeriesFormatter = countSeriesFormatter;
    this.pointSampleFormatter = pointSampleFormatter;
    this.openSampleFormatter = openSampleFormatter;
    this.pieSampleFormatter = pieSampleFormatter;
    this.noneSampleFormatter = noneSampleFormatter;
    this.averageSampleFormatter = averageSampleFormatter;
    this.lineSampleFormatter = lineSampleFormatter;
    this.dateIntervalFormatter = dateIntervalFormatter;
    this.timeIntervalFormatter = timeIntervalFormatter;
    this.fallbackFormatter = fallbackFormatter;
    this.durationIntervalFormatter = durationIntervalFormatter;
    this.sumSampleFormatter = sumSampleFormatter;
    this.totalSampleFormatter = totalSampleFormatter;
    this.percentIntervalFormatter = percentIntervalFormatter;
    this.defaultSampleFormatter = defaultSampleFormatter;
    this.sizeIntervalFormatter = sizeIntervalFormatter;
    this.minSampleFormatter = minSampleFormatter;
    this.angleIntervalFormatter = angleIntervalFormatter;
    this.amountIntervalFormatter = amountIntervalFormatter;
    this.maxSampleFormatter = maxSampleFormatter;
    this.speedIntervalFormatter = speedIntervalFormatter;
    this.medianSampleFormatter = medianSampleFormatter;
    this.rangeSeriesFormatter = rangeSeriesFormatter;
    this.primarySeriesFormatter = primarySeriesFormatter;
    this.sumSeriesFormatter = sumSeriesFormatter;
    this.averageSeriesFormatter = averageSeriesFormatter;
    this.medianSeriesFormatter = medianSeriesFormatter;
    this.countSampleFormatter = countSampleFormatter;
    this.bubbleSubtypeFormatter = bubbleSubtypeFormatter;
    this.mileageIntervalFormatter = mileageIntervalFormatter;
    this.weightIntervalFormatter = weightIntervalFormatter;
    this.columnSubtypeFormatter = columnSubtypeFormatter;
    this.volumeIntervalFormatter = volumeIntervalFormatter;
    this.distanceIntervalFormatter = distanceIntervalFormatter;
    this.scoreSampleFormatter = scoreSampleFormatter;
    this.ordinalIntervalFormatter = ordinalIntervalFormatter;
    this.energyIntervalFormatter = energyIntervalFormatter;
    this.shortSampleFormatter = shortSampleFormatter;
    this.lengthSampleFormatter = lengthSampleFormatter;
    this.tempIntervalFormatter = tempIntervalFormatter;
    this.bubbleEnabled = bubbleEnabled;
  }

  /**
   * Compares the key with equals against each constant in turn, so the first branch whose constant
   * matches wins. A null key throws NullPointerException at the first equals call, before the
   * message below is built.
   */
  public final IntervalFormatter intervalFormatter(final IntervalDataType dataType) {
    if (dataType.equals(IntervalDataTypes.TYPE_P) || dataType.equals(IntervalDataTypes.TYPE_T) || dataType.equals(IntervalDataTypes.TYPE_D) || dataType.equals(IntervalDataTypes.TYPE_E) || dataType.equals(IntervalDataTypes.TYPE_R) || dataType.equals(IntervalDataTypes.TYPE_N)) {
      return this.fallbackFormatter;
    }
    if (dataType.equals(IntervalDataTypes.TYPE_C)) {
      return this.countSeriesFormatter;
    }
    if (dataType.equals(IntervalDataTypes.TYPE_A)) {
      return this.lineIntervalFormatter;
    }
    if (dataType.equals(IntervalDataTypes.TYPE_U)) {
      return this.valueIntervalFormatter;
    }
    if (dataType.equals(IntervalDataTypes.TYPE_V)) {
      return this.rangeIntervalFormatter;
    }
    if (dataType.equals(IntervalDataTypes.TYPE_B)) {
      return this.distanceIntervalFormatter;
    }
    if (dataType.equals(IntervalDataTypes.TYPE_F)) {
      return this.dateIntervalFormatter;
    }
    if (dataType.equals(IntervalDataTypes.TYPE_W)) {
      return this.timeIntervalFormatter;
    }
    if (dataType.equals(IntervalDataTypes.TYPE_X)) {
      return this.durationIntervalFormatter;
    }
    if (dataType.equals(IntervalDataTypes.TYPE_Y)) {
      return this.percentIntervalFormatter;
    }
    if (dataType.equals(IntervalDataTypes.TYPE_I)) {
      return this.amountIntervalFormatter;
    }
    if (dataType.equals(IntervalDataTypes.TYPE_G)) {
      return this.sizeIntervalFormatter;
    }
    if (dataType.equals(IntervalDataTypes.TYPE_H)) {
      return this.angleIntervalFormatter;
    }
    if (dataType.equals(IntervalDataTypes.TYPE_J)) {
      return this.speedIntervalFormatter;
    }
    // The flag is tested first, so with it off TYPE_K never reaches mileageIntervalFormatter and
    // continues through the remaining checks.
    if (bubbleEnabled && dataType.equals(IntervalDataTypes.TYPE_K)) {
      return this.mileageIntervalFormatter;
    }
    if (dataType.equals(IntervalDataTypes.TYPE_L)) {
      return this.weightIntervalFormatter;
    }
    if (dataType.equals(IntervalDataTypes.TYPE_Z)) {
      return this.volumeIntervalFormatter;
    }
    if (dataType.equals(IntervalDataTypes.TYPE_Q)) {
      return this.ordinalIntervalFormatter;
    }
    if (dataType.equals(IntervalDataTypes.TYPE_M)) {
      return this.energyIntervalFormatter;
    }
    if (dataType.equals(IntervalDataTypes.TYPE_S)) {
      return this.tempIntervalFormatter;
    }
    throw new IllegalArgumentException("Unsupported interval data type: ".concat(String.valueOf(String.valueOf(dataType))));
  }

  /**
   * Matches with equals in order, like intervalFormatter, and a null key throws
   * NullPointerException at the first test. The negated tests below nest: a type listed in one of
   * them fails that test and skips past the block to the return that follows its closing brace.
   */
  public final SampleFormatter sampleFormatter(final SampleDataType sampleType) {
    if (sampleType.equals(SampleDataTypes.BYTE_SCALAR_TYPE) || sampleType.equals(SampleDataTypes.SCALAR_TYPE)) {
      return this.noneSampleFormatter;
    }
    if (sampleType.equals(SampleDataTypes.BYTE_ARRAY_TYPE)) {
      return this.fallbackFormatter;
    }
    if (sampleType.equals(SampleDataTypes.NULL_INTERVAL_TYPE)) {
      return this.pointSampleFormatter;
    }
    if (sampleType.equals(SampleDataTypes.INTERVAL_TYPE)) {
      return this.openSampleFormatter;
    }
    if (!sampleType.equals(SampleDataTypes.BOOLEAN_GRID_TYPE) && !sampleType.equals(SampleDataTypes.BYTE_INT_TYPE)) {
      if (!sampleType.equals(SampleDataTypes.INT_GRID_TYPE) && !sampleType.equals(SampleDataTypes.BYTE_SHORT_TYPE) && !sampleType.equals(SampleDataTypes.CHAR_PAIR_TYPE) && !sampleType.equals(SampleDataTypes.FLOAT_ARRAY_TYPE)) {
        if (sampleType.equals(SampleDataTypes.CHAR_SCALAR_TYPE)) {
          return this.averageSampleFormatter;
        }
        if (sampleType.equals(SampleDataTypes.DEFAULT_LIST_TYPE)) {
          return this.sumSampleFormatter;
        }
        if (sampleType.equals(SampleDataTypes.EMPTY_ARRAY_TYPE)) {
          return this.totalSampleFormatter;
        }
        if (!sampleType.equals(SampleDataTypes.SHORT_GRID_TYPE) && !sampleType.equals(SampleDataTypes.BYTE_CHAR_TYPE)) {
          // Nine types share defaultSampleFormatter.
          if (sampleType.equals(SampleDataTypes.BYTE_GRID_TYPE) || sampleType.equals(SampleDataTypes.BYTE_PAIR_TYPE) || sampleType.equals(SampleDataTypes.CHAR_BYTE_TYPE) || sampleType.equals(SampleDataTypes.FLOAT_BYTE_TYPE) || sampleType.equals(SampleDataTypes.INT_BYTE_TYPE) || sampleType.equals(SampleDataTypes.BOOLEAN_BYTE_TYPE) || sampleType.equals(SampleDataTypes.SHORT_BYTE_TYPE) || sampleType.equals(SampleDataTypes.BYTE_GRID_BYTE_TYPE) || sampleType.equals(SampleDataTypes.CHAR_GRID_TYPE)) {
            return this.defaultSampleFormatter;
          }
          if (sampleType.equals(SampleDataTypes.CHAR_ARRAY_TYPE)) {
            return this.minSampleFormatter;
          }
          if (sampleType.equals(SampleDataTypes.SHORT_ARRAY_TYPE)) {
            return this.maxSampleFormatter;
          }
          if (sampleType.equals(SampleDataTypes.INT_ARRAY_TYPE)) {
            return this.medianSampleFormatter;
          }
          if (sampleType.equals(SampleDataTypes.DEFAULT_MAP_TYPE)) {
            return this.scoreSampleFormatter;
          }
          if (sampleType.equals(SampleDataTypes.BOOLEAN_ARRAY_TYPE)) {
            return this.countSampleFormatter;
          }
          if (sampleType.equals(SampleDataTypes.SHORT_SCALAR_TYPE)) {
            return this.shortSampleFormatter;
          }
          // Reached only by a type that matched none of the tests above, including those in the
          // enclosing negated conditions.
          throw new IllegalArgumentException("Unsupported sample data type: ".concat(String.valueOf(String.valueOf(sampleType))));
        }
        // Reached by SHORT_GRID_TYPE and BYTE_CHAR_TYPE.
        return this.lineSampleFormatter;
      }
      // Reached by INT_GRID_TYPE, BYTE_SHORT_TYPE, CHAR_PAIR_TYPE and FLOAT_ARRAY_TYPE.
      return this.lengthSampleFormatter;
    }
    // Reached by BOOLEAN_GRID_TYPE and BYTE_INT_TYPE.
    return this.pieSampleFormatter;
  }

  /**
   * A null key throws NullPointerException at the first equals call; an unmatched key puts its
   * toString into the message.
   */
  public final SeriesFormatter seriesFormatter(final SeriesDataType seriesType) {
    if (seriesType.equals(SeriesDataTypes.intType)) {
      return this.rangeSeriesFormatter;
    }
    if (seriesType.equals(SeriesDataTypes.floatType)) {
      return this.primarySeriesFormatter;
    }
    if (seriesType.equals(SeriesDataTypes.stringType)) {
      return this.sumSeriesFormatter;
    }
    if (seriesType.equals(SeriesDataTypes.longType)) {
      return this.averageSeriesFormatter;
    }
    if (seriesType.equals(SeriesDataTypes.shortType)) {
      return this.medianSeriesFormatter;
    }
    throw new IllegalArgumentException("Unsupported series data type: ".concat(seriesType.toString()));
  }

  /**
   * Uses instanceof, so subclasses of these types match too, and an object that passes more than
   * one check gets the earlier formatter. A null source passes no test and then throws
   * NullPointerException at getClass() while the message is built, not IllegalArgumentException.
   */
  public final SubtypeFormatter subtypeFormatter(final TimeSpanSource timeSpanSource) {
    if (timeSpanSource instanceof DistanceSegment) {
      return this.lineSubtypeFormatter;
    }
    if (timeSpanSource instanceof SessionUpdateEvent) {
      return this.columnSubtypeFormatter;
    }
    if (timeSpanSource instanceof ActivitySegment) {
      return this.areaSubtypeFormatter;
    }
    if (bubbleEnabled && timeSpanSource instanceof RefreshEvent) {
      return this.bubbleSubtypeFormatter;
    }
    throw new IllegalArgumentException("Unsupported subtype data type: ".concat(String.valueOf(String.valueOf(timeSpanSource.getClass()))));
  }

  // Spelling some callers use.
  public final SubtypeFormatter formatterFor(final TimeSpanSource timeSpanSource) { return subtypeFormatter(timeSpanSource); }
}
