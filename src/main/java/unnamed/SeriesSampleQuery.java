/*
 * Queries either SampleData or SeriesData, depending on the selector fixed at construction, along
 * the same path as the interval strategy: a SELECT with origin and sort clauses, type and range
 * conditions, optional view and page filters, and an offset clause. Rows come back through a
 * RowIterator, are rechecked against the interval in Java, and are collected with their row
 * references until limit matches are found. The queryBuilder parameter is the session the finished
 * query runs on; each branch builds its SQL in a new SqlDatabaseSession.
 */
package unnamed;

import java.util.Optional;

import java.util.List;

// A {@link DataQueryStrategy} for {@link SeriesDataType} and {@link SampleDataType}
public final class SeriesSampleQuery implements DataQueryStrategy {
  /**
   * 0 selects the sample branch; every other value selects the series branch.
   */
  private final int typeSelector;

  public SeriesSampleQuery(int typeSelector) {
    this.typeSelector = typeSelector;
  }

  @Override
  public final ImmutableList query(
      SqlDatabaseSession queryBuilder,
      DataTypeDefinition dataType,
      TimeInterval interval,
      List dataOrigin,
      int limit,
      Optional orderConsumer,
      int offset,
      Optional packageName,
      Optional filterBuilder) {
    switch (this.typeSelector) {
      case 0:
        {
          // dataType must match the selector, a SampleDataType here and a SeriesDataType in the
          // other branch, or the cast throws ClassCastException.
          SampleDataType sampleDataType = (SampleDataType) dataType;

          ImmListBuilder results = new ImmListBuilder();

          SqlDatabaseSession sampleQueryBuilder = new SqlDatabaseSession();
          // Samples carry one instant_time column instead of start_time and end_time, and have no
          // end_zone_offset.
          sampleQueryBuilder.appendString("SELECT ");
          sampleQueryBuilder.appendString("row_id,");
          sampleQueryBuilder.appendString("uid,");
          sampleQueryBuilder.appendString("data_type_id,");
          sampleQueryBuilder.appendString("package_name,");
          sampleQueryBuilder.appendString("device_id,");
          sampleQueryBuilder.appendString("zone_offset,");
          sampleQueryBuilder.appendString("instant_time,");
          sampleQueryBuilder.appendString("update_time,");
          sampleQueryBuilder.appendString("client_id,");
          sampleQueryBuilder.appendString("client_version,");
          sampleQueryBuilder.appendString("type,");
          sampleQueryBuilder.appendString("identifier,");
          sampleQueryBuilder.appendString("manufacturer,");
          sampleQueryBuilder.appendString("model,");
          sampleQueryBuilder.appendString("recording_method,");
          sampleQueryBuilder.appendString("content_values");
          sampleQueryBuilder.appendString(" FROM " + "SampleData");
          // The origin and sort text comes before WHERE because the builder emits text in call
          // order.
          Converters.appendDataOriginFilter(sampleQueryBuilder, "SampleData", dataOrigin);
          Converters.appendSortOrder(sampleQueryBuilder, "SampleData");

          sampleQueryBuilder.appendString(" WHERE ");
          Converters.appendDataTypeFilter(sampleQueryBuilder, sampleDataType);
          // Samples use appendSampleRange and appendSampleOffset, while series rows share the
          // interval helpers with IntervalDataQueryStrategy.
          Converters.appendSampleRange(sampleQueryBuilder, interval);

          // Kind 11 is used for samples and 10 for series; the interval strategy uses 9.
          filterBuilder.ifPresent(new KindedConsumer(sampleQueryBuilder, 11));

          // Mode 2 sends the page filter to SampleData's instant_time column; the series branch
          // uses mode 0.
          orderConsumer.ifPresent(
              new DataTypeDispatchConsumer(sampleQueryBuilder, offset, 2));

          Converters.appendSampleOffset(sampleQueryBuilder, offset);

          // SQL LIMIT is only used when a bound is open. Example: start and end both set with
          // limit 5 gives no LIMIT clause, and the loop stops after the fifth row that passes
          // isInRange.
          if (interval.start == null || interval.end == null) {
            Converters.appendLimit(sampleQueryBuilder, limit);
          }
          try (SampleCursor cursor = SampleCursor.create(queryBuilder, sampleQueryBuilder.build())) {
            // RowSource is built with mode 1 here and with mode 0 in the series branch.
            RowIterator iterator = new RowIterator(new RowSource(cursor, 1));
            // hasNext is checked before limit, so a limit of 0 or less returns an empty list.
            while (iterator.hasNext() && limit > 0) {
              WithRowRef sampleWithRef = iterator.next();
              Sample sample = (Sample) sampleWithRef.data;
              // Samples are rechecked on endTime with startOffset; rows outside the interval are
              // dropped without using up the limit.
              if (Converters.isInRange(interval, sample.endTime, sample.startOffset)) {
                results.add(sampleWithRef);
                limit--;
              }
            }
          }
          return results.build();
        }

      default:
        {
          SeriesDataType seriesDataType = (SeriesDataType) dataType;

          ImmListBuilder results = new ImmListBuilder();

          SqlDatabaseSession seriesQueryBuilder = new SqlDatabaseSession();

          seriesQueryBuilder.appendString("SELECT ");
          seriesQueryBuilder.appendString("row_id,");
          seriesQueryBuilder.appendString("uid,");
          seriesQueryBuilder.appendString("data_type_id,");
          seriesQueryBuilder.appendString("package_name,");
          seriesQueryBuilder.appendString("device_id,");
          seriesQueryBuilder.appendString("zone_offset,");
          seriesQueryBuilder.appendString("end_zone_offset,");
          seriesQueryBuilder.appendString("start_time,");
          seriesQueryBuilder.appendString("end_time,");
          seriesQueryBuilder.appendString("update_time,");
          seriesQueryBuilder.appendString("client_id,");
          seriesQueryBuilder.appendString("client_version,");
          seriesQueryBuilder.appendString("type,");
          seriesQueryBuilder.appendString("identifier,");
          seriesQueryBuilder.appendString("manufacturer,");
          seriesQueryBuilder.appendString("model,");
          seriesQueryBuilder.appendString("recording_method,");
          seriesQueryBuilder.appendString("content_values");
          seriesQueryBuilder.appendString(" FROM " + "SeriesData");
          Converters.appendDataOriginFilter(seriesQueryBuilder, "SeriesData", dataOrigin);
          Converters.appendSortOrder(seriesQueryBuilder, "SeriesData");

          seriesQueryBuilder.appendString(" WHERE ");
          Converters.appendDataTypeFilter(seriesQueryBuilder, seriesDataType);
          Converters.appendIntervalRange(seriesQueryBuilder, interval);

          filterBuilder.ifPresent(new KindedConsumer(seriesQueryBuilder, 10));

          orderConsumer.ifPresent(
              new DataTypeDispatchConsumer(seriesQueryBuilder, offset, 0));
          Converters.appendIntervalOffset(seriesQueryBuilder, offset);

          if (interval.start == null || interval.end == null) {
            Converters.appendLimit(seriesQueryBuilder, limit);
          }
          try (SeriesCursor cursor = SeriesCursor.create(queryBuilder, seriesQueryBuilder.build())) {
            RowIterator iterator = new RowIterator(new RowSource(cursor, 0));
            while (iterator.hasNext() && limit > 0) {
              WithRowRef statisticsWithRef = iterator.next();
              StatisticsRecord statisticsRecord = (StatisticsRecord) statisticsWithRef.data;
              // Series rows are rechecked on endTime with endOffset, whereas interval rows are
              // checked on their start time.
              if (Converters.isInRange(
                  interval, statisticsRecord.endTime, statisticsRecord.endOffset)) {
                results.add(statisticsWithRef);
                limit--;
              }
            }
          }
          return results.build();
        }
    }
  }
}
