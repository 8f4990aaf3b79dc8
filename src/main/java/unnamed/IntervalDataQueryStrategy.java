/*
 * Reads IntervalData rows for one interval data type, building a SELECT with origin, type, range
 * and optional page filters, then turning each cursor row into an IntervalData paired with its row
 * reference. Each row is rechecked against the time interval, merged with subtype data read from
 * the same session by row id, and, for one data type, filtered by the caller's access level. The
 * repository supplies only the routesEnabled setting used by that filter. Rows come back in cursor
 * order as an immutable list of at most pageSize entries.
 */
package unnamed;

import java.util.Optional;

import java.util.List;

/** A {@link DataQueryStrategy} that reads records from the IntervalData table. */
public final class IntervalDataQueryStrategy implements DataQueryStrategy {
  /**
   * Only its helper, read as a DeviceInfoStore, is used here: its routesEnabled value is passed to
   * the permission filter.
   */
  public final DataRepository repository;

  public IntervalDataQueryStrategy(DataRepository repository) {
    this.repository = repository;
  }

  @Override
  public final ImmutableList query(
      SqlDatabaseSession session,
      DataTypeDefinition definition,
      TimeInterval timeInterval,
      List packageNames,
      int pageSize,
      Optional dataTypeFilter,
      int currentTimeMillis,
      Optional clientPackageName,
      Optional viewFilter) {
    // The caller must pass an IntervalDataType; any other definition fails this cast.
    IntervalDataType intervalDataType = (IntervalDataType) definition;

    // A fresh builder holds the SQL text and arguments; the session parameter is only used to run
    // the finished query.
    SqlDatabaseSession intervalQueryBuilder = new SqlDatabaseSession();

    // Each appendString adds raw text, so every column except the last ends with a comma.
    intervalQueryBuilder.appendString("SELECT ");
    intervalQueryBuilder.appendString("row_id,");
    intervalQueryBuilder.appendString("uid,");
    intervalQueryBuilder.appendString("data_type_id,");
    intervalQueryBuilder.appendString("package_name,");
    intervalQueryBuilder.appendString("device_id,");
    intervalQueryBuilder.appendString("zone_offset,");
    intervalQueryBuilder.appendString("end_zone_offset,");
    intervalQueryBuilder.appendString("start_time,");
    intervalQueryBuilder.appendString("end_time,");
    intervalQueryBuilder.appendString("update_time,");
    intervalQueryBuilder.appendString("client_id,");
    intervalQueryBuilder.appendString("client_version,");
    intervalQueryBuilder.appendString("type,");
    intervalQueryBuilder.appendString("identifier,");
    intervalQueryBuilder.appendString("manufacturer,");
    intervalQueryBuilder.appendString("model,");
    intervalQueryBuilder.appendString("recording_method,");
    intervalQueryBuilder.appendString("content_values");

    // The builder emits text in call order, so the origin filter and sort clause from Converters
    // land between FROM and WHERE because they are appended here.
    intervalQueryBuilder.appendString(" FROM " + "IntervalData");
    Converters.appendDataOriginFilter(intervalQueryBuilder, "IntervalData", packageNames);
    Converters.appendSortOrder(intervalQueryBuilder, "IntervalData");

    intervalQueryBuilder.appendString(" WHERE ");
    Converters.appendDataTypeFilter(intervalQueryBuilder, intervalDataType);
    Converters.appendIntervalRange(intervalQueryBuilder, timeInterval);

    // KindedConsumer gets kind 9 here, while the series and sample queries use 10 and 11 for the
    // same optional filter.
    viewFilter.ifPresent(new KindedConsumer(intervalQueryBuilder, 9));
    // Mode 1 makes the page filter target IntervalData, with currentTimeMillis passed as its
    // offset.
    dataTypeFilter.ifPresent(
        new DataTypeDispatchConsumer(intervalQueryBuilder, currentTimeMillis, 1));
    Converters.appendIntervalOffset(intervalQueryBuilder, currentTimeMillis);

    DataRepository dataRepository = this.repository;
    // With both bounds set, the limit is applied while reading rows instead of in SQL.
    boolean shouldPostFilterDueToPotentialRecordInterval =
        timeInterval.start != null && timeInterval.end != null;

    // Example: an interval open at one end gets LIMIT pageSize in SQL; a closed interval gets
    // none, since rows later rejected by isInRange would otherwise use up the limit and leave
    // fewer than pageSize matches.
    if (!shouldPostFilterDueToPotentialRecordInterval) {
      Converters.appendLimit(intervalQueryBuilder, pageSize);
    }

    ImmListBuilder results = new ImmListBuilder();

    try (IntervalDataCursor cursor =
        IntervalDataCursor.create(session, intervalQueryBuilder.build())) {
      // moveToNext runs before the pageSize check, so a zero or negative pageSize still advances
      // the cursor once and then returns an empty list.
      while (cursor.moveToNext() && pageSize > 0) {
        IntervalData intervalData = cursor.buildDataPoint();
        // The row reference is taken from the cursor before the point is rebuilt and is reused for
        // the final result.
        RowRef rowReference = new RowRef("IntervalData", cursor.getRowId());
        WithRowRef withRowRef = new WithRowRef(intervalData, rowReference);
        IntervalData dataPoint = (IntervalData) withRowRef.data;
        // Rows are rechecked in Java on their start time and start offset; a rejected row is
        // skipped without counting against pageSize.
        if (!Converters.isInRange(timeInterval, dataPoint.startTime, dataPoint.startOffset)) {
          continue;
        }

        // A builder copy lets subtype values and the permission filter change the point before it
        // is rebuilt into the result.
        IntervalDataBuilder rebuiltDataPoint = dataPoint.toBuilder();
        IntervalDataType dataType = cursor.getDataType();
        String originPackageName = cursor.getPackageName().name;

        // Subtype rows are read through the same session, keyed by this row's row id, so they are
        // fetched once per accepted row.
        ImmutableMap subtypeMap =
            SubtypeDataUtils.readSubtypeDataByType(dataType, session, cursor.getRowId());
        // SwitchConsumer2 with mode 11 applies each map entry to the builder.
        subtypeMap.entrySet().stream()
            .forEach(new SwitchConsumer2(rebuiltDataPoint, 11));

        if (dataType.equals(IntervalDataTypes.TYPE_C)) {
          // This data type also gets the caller's access level applied.
          AccessLevel requiredAccessLevel =
              clientPackageName.isPresent()
                  ? PermissionManager.getPermissionStatus((String) clientPackageName.get(), session)
                  : AccessLevel.ALLOWED_ALWAYS;
          Converters.applyPermissionFilter(
              rebuiltDataPoint,
              subtypeMap,
              originPackageName,
              clientPackageName,
              requiredAccessLevel,
              ((DeviceInfoStore) dataRepository.helper).routesEnabled);
        }
        // The stored row reference is kept, so callers can still locate the row the rebuilt point
        // came from.
        results.add(
            new WithRowRef((IntervalData) rebuiltDataPoint.build(), withRowRef.reference));
        // Only accepted rows decrement pageSize. Example: pageSize 2 with rows in range, out of
        // range, in range returns two points from those first three rows.
        pageSize--;
      }
    }
    return results.build();
  }
}
