/*
 * Turns cursor rows into series records. After moveToNext positions a row, toSeriesData gathers
 * uid, app, update time, start and end times with their zone offsets, and the client and device
 * columns. It then parses the content_values blob as SeriesMetadata to fill optional summary
 * values and the list of points. The static helpers toSeriesPoint and buildMetadataValues turn the
 * string-keyed value maps of a SleepSubtypeSchema into typed values for the data type's fields.
 * getDataPoints reparses the same blob and returns only the points. Column names pass through
 * qualifiedColumn, and close closes the wrapped cursor.
 */
package unnamed;

import android.database.Cursor;

import java.time.Instant;
import java.time.ZoneOffset;

import java.io.Closeable;
import java.util.Set;

/**
 * Wrapper around a Cursor that can create series data from the current row.
 *
 * <p>Has the same lifetime as the underlying cursor.
 */
public final class SeriesCursor implements Closeable {
  public final Cursor cursor;
  /**
   * True for cursors over joined queries, where column names carry a table prefix; create passes
   * false.
   */
  private final boolean useTablePrefix;

  public SeriesCursor(Cursor cursor, boolean useTablePrefix) {
    this.cursor = cursor;
    this.useTablePrefix = useTablePrefix;
  }

  /**
   * Builds one point whose time is the stored millisecond timestamp. A null metadata message is
   * replaced by the shared default instance, so the field loop never dereferences null. Only
   * RangedField (long) and LabeledRange (double) fields are filled; fields of other classes are
   * skipped.
   */
  public static SeriesStatistics toSeriesPoint(
      SeriesDataType statisticsDataType, SeriesPoint dataPoint) {
    ViewAttributes builder = new ViewAttributes(statisticsDataType);
    builder.setTimestamp(Instant.ofEpochMilli(dataPoint.timestamp));

    SleepSubtypeSchema contentValues =
        dataPoint.metadata
            != null
                ? dataPoint.metadata
                : SleepSubtypeSchema.defaultInstance;
    for (ParameterDescriptor field :
        (Set<ParameterDescriptor>) statisticsDataType.getFields()) {
      if (field instanceof RangedField && contentValues.hasStageUuids(field.getName())) {
        Long value = (Long) contentValues.stageUuids.get(field.getName());
        // If a has-check passes but the lookup returns null, IllegalArgumentException is thrown.
        if (value == null) {
          throw new IllegalArgumentException();
        }
        builder.putLong((RangedField) field, value);
      }

      if (field instanceof LabeledRange && contentValues.hasStageRowIds(field.getName())) {
        Double value = (Double) contentValues.stageRowIds.get(field.getName());
        if (value == null) {
          throw new IllegalArgumentException();
        }
        builder.putDouble((LabeledRange) field, value);
      }
    }

    return builder.build();
  }

  public static SeriesCursor create(SqlDatabaseSession database, SqlDatabaseSession query) {
    return new SeriesCursor(database.query(query), /* useTablePrefix= */ false);
  }

  /**
   * Works like toSeriesPoint, but values go into a FieldValueStore through SampleChecks, which
   * receives the data type with each put. The store is then turned into one AggregatedValue for
   * that type.
   */
  private static AggregatedValue buildMetadataValues(
      SeriesDataType statisticsType, SleepSubtypeSchema contentValues) {
    FieldValueStore valueMap = new FieldValueStore();
    for (ParameterDescriptor field : (Set<ParameterDescriptor>) statisticsType.getFields()) {
      if (field instanceof RangedField && contentValues.hasStageUuids(field.getName())) {
        Long value = (Long) contentValues.stageUuids.get(field.getName());
        if (value == null) {
          throw new IllegalArgumentException();
        }
        SampleChecks.putLongField(
            (RangedField) field,
            value,
            valueMap,
            statisticsType);
      }

      if (field instanceof LabeledRange && contentValues.hasStageRowIds(field.getName())) {
        Double value = (Double) contentValues.stageRowIds.get(field.getName());
        if (value == null) {
          throw new IllegalArgumentException();
        }
        SampleChecks.putDoubleField(
            (LabeledRange) field,
            value,
            valueMap,
            statisticsType);
      }
    }
    return SampleChecks.buildAggregatedValue(valueMap, statisticsType);
  }

  public long getRowId() {
    return cursor.getLong(
        cursor.getColumnIndexOrThrow(
            qualifiedColumn("SeriesData", "row_id")));
  }

  public ApplicationId getPackageName() {
    return ApplicationId.of(
        cursor.getString(
            cursor.getColumnIndexOrThrow(
                qualifiedColumn(
                    "ApplicationInfo", "package_name"))));
  }

  public StatisticsRecord toSeriesData() {
    SeriesDataType dataType = getDataType();
    DataSeriesBuilder builder = new DataSeriesBuilder(dataType);
    builder.setUid(getUid());
    builder.setApplicationId(getPackageName());
    builder.setUpdateTime(getUpdateTime());

    // The client version is read only when client_id is not null; a null version column then
    // leaves it at 0.
    String clientId = null;
    long clientVersion = 0;
    int clientIdx =
        cursor.getColumnIndexOrThrow(
            qualifiedColumn("SeriesData", "client_id"));

    if (!cursor.isNull(clientIdx)) {
      clientId = cursor.getString(clientIdx);
    }

    // Start and end have separate offset columns. Each time is set with its zone only when its own
    // offset is present, so a row may have one offset without the other.
    ZoneOffset startZone = getZoneOffset();
    ZoneOffset endZone = getEndZoneOffset();

    if (startZone != null) {
      builder.setStartTimeInZone(getStartTime(), startZone);
    } else {
      builder.setStartTime(getStartTime());
    }

    if (endZone != null) {
      builder.setEndTimeInZone(getEndTime(), endZone);
    } else {
      builder.setEndTime(getEndTime());
    }

    if (clientId != null) {
      builder.setClientId(clientId);
      int clientVersionIdx =
          cursor.getColumnIndexOrThrow(
              qualifiedColumn("SeriesData", "client_version"));
      if (!cursor.isNull(clientVersionIdx)) {
        clientVersion = cursor.getLong(clientVersionIdx);
      }
      builder.setClientVersion(clientVersion);
    }

    int deviceIdColumn =
        cursor.getColumnIndexOrThrow(
            qualifiedColumn("SeriesData", "device_id"));

    // Device columns are read only when device_id is set, and readDevice gets this cursor's prefix
    // flag.
    if (!cursor.isNull(deviceIdColumn)) {
      builder.device = Converters.readDevice(cursor, useTablePrefix);
    }

    int recordingMethodIdx =
        cursor.getColumnIndexOrThrow(
            qualifiedColumn("SeriesData", "recording_method"));
    // A null recording_method column becomes 0.
    builder.recordingMethod =
        cursor.isNull(recordingMethodIdx) ? 0 : cursor.getInt(recordingMethodIdx);

    // The blob is parsed into SeriesMetadata with an empty registry, and checkInitialized runs
    // before the cast, ahead of any use by the builder.
    byte[] bytes =
        cursor.getBlob(
            cursor.getColumnIndexOrThrow(
                qualifiedColumn("SeriesData", "content_values")));
    ProtoExtensionRegistry registry = ProtoExtensionRegistry.getEmptyRegistry();
    GeneratedMessageLite message = GeneratedMessageLite.parsePartialFrom(SeriesMetadata.DEFAULT_INSTANCE, bytes, 0, bytes.length, registry);
    GeneratedMessageLite.checkInitialized(message);
    SeriesMetadata metadata = (SeriesMetadata) message;

    // Bits of bitField0 mark which summary messages are present: 1 for startMetadata (minimum), 2
    // for endMetadata (mean), 4 for updateMetadata (last). For example, a bitField0 of 5 sets the
    // minimum and last values but not the mean. A set bit with a null message falls back to the
    // default instance.
    if ((metadata.bitField0 & 1) != 0) {
      builder.setMinimumValue(
          buildMetadataValues(
              dataType,
              (metadata.startMetadata == null
                  ? SleepSubtypeSchema.defaultInstance
                  : metadata.startMetadata)));
    }

    if ((metadata.bitField0 & 2) != 0) {
      builder.setMeanValue(
          buildMetadataValues(
              dataType,
              (metadata.endMetadata == null
                  ? SleepSubtypeSchema.defaultInstance
                  : metadata.endMetadata)));
    }

    if ((metadata.bitField0 & 4) != 0) {
      builder.setLastValue(
          buildMetadataValues(
              dataType,
              (metadata.updateMetadata == null
                  ? SleepSubtypeSchema.defaultInstance
                  : metadata.updateMetadata)));
    }

    // Points are added in stored list order, each converted by toSeriesPoint with this row's data
    // type.
    metadata.dataPoints.stream()
        .map(point -> toSeriesPoint(dataType, (SeriesPoint) point))
        .forEach(point -> builder.addDataPoint((SeriesStatistics) point));

    return (StatisticsRecord) builder.build();
  }

  @Override
  public void close() {
    cursor.close();
  }

  /**
   * The long id is narrowed to int before lookup, so out-of-range ids wrap: 4294967297 becomes 1.
   * The cast throws ClassCastException if the id maps to a type that is not a SeriesDataType.
   */
  public SeriesDataType getDataType() {
    return (SeriesDataType)
        DataTypeIdMap.getDataType(
            (int)
                cursor.getLong(
                    cursor.getColumnIndexOrThrow(
                        qualifiedColumn(
                            "SeriesData", "data_type_id"))));
  }

  public SeriesMetadata getContentValues() {
    byte[] bytes =
        cursor.getBlob(
            cursor.getColumnIndexOrThrow(
                qualifiedColumn("SeriesData", "content_values")));
    ProtoExtensionRegistry registry = ProtoExtensionRegistry.getEmptyRegistry();
    GeneratedMessageLite message = GeneratedMessageLite.parsePartialFrom(SeriesMetadata.DEFAULT_INSTANCE, bytes, 0, bytes.length, registry);
    GeneratedMessageLite.checkInitialized(message);
    return (SeriesMetadata) message;
  }

  /**
   * Each call parses content_values again. The list builder is sized from the stored point count,
   * and an empty point list yields an empty ImmutableList.
   */
  public ImmutableList<SeriesStatistics> getDataPoints() {
    SeriesDataType dataType = getDataType();
    SeriesMetadata metadata = getContentValues();
    ImmListBuilder<SeriesStatistics> points = ImmutableList.builderWithExpectedSize(metadata.dataPoints.size());
    metadata.dataPoints.stream()
        .map(point -> toSeriesPoint(dataType, (SeriesPoint) point))
        .forEach(point -> points.add((SeriesStatistics) point));
    return points.build();
  }

  public Instant getEndTime() {
    // Times are stored as epoch milliseconds, so 60000 is one minute after the epoch.
    return Instant.ofEpochMilli(
        (cursor.getLong(
            cursor.getColumnIndexOrThrow(
                qualifiedColumn("SeriesData", "end_time")))));
  }

  public Instant getStartTime() {
    return Instant.ofEpochMilli(
        (cursor.getLong(
            cursor.getColumnIndexOrThrow(
                qualifiedColumn("SeriesData", "start_time")))));
  }

  public Instant getUpdateTime() {
    return Instant.ofEpochMilli(
        (cursor.getLong(
            cursor.getColumnIndexOrThrow(
                qualifiedColumn("SeriesData", "update_time")))));
  }

  public ZoneOffset getEndZoneOffset() {
    int zoneOffsetIdx =
        cursor.getColumnIndexOrThrow(
            qualifiedColumn("SeriesData", "end_zone_offset"));
    // Offsets are stored in total seconds, so -18000 gives -05:00; values beyond 18 hours make
    // ZoneOffset throw. A null column means no offset was stored and returns null.
    return cursor.isNull(zoneOffsetIdx)
        ? null
        : ZoneOffset.ofTotalSeconds(cursor.getInt(zoneOffsetIdx));
  }

  public ZoneOffset getZoneOffset() {
    int zoneOffsetIdx =
        cursor.getColumnIndexOrThrow(
            qualifiedColumn("SeriesData", "zone_offset"));
    return cursor.isNull(zoneOffsetIdx)
        ? null
        : ZoneOffset.ofTotalSeconds(cursor.getInt(zoneOffsetIdx));
  }

  /** Qualifies {@code column} with {@code table} if this cursor operates on a joined query. */
  public String qualifiedColumn(String table, String column) {
    // With the flag set, joinNames gets column, table and "$" in that order. Otherwise the bare
    // column is returned.
    return useTablePrefix ? ContextLookup.joinNames(column, table, "$") : column;
  }

  public String getUid() {
    return Converters.bytesToUuid(
            cursor.getBlob(
                cursor.getColumnIndexOrThrow(
                    qualifiedColumn("SeriesData", "uid"))))
        .toString();
  }

  /**
   * Advances the cursor by one row.
   *
   * @return {@code true} if the new current row is valid, {@code false} if there are no more rows.
   */
  public boolean moveToNext() {
    return cursor.moveToNext();
  }

  // Spellings some callers use.
  public Instant getTime() { return getStartTime(); }
  public ImmutableList<SeriesStatistics> getValue() { return getDataPoints(); }
  public ApplicationId getDataOrigin() { return getPackageName(); }
}
