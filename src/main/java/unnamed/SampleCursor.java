/*
 * Turns cursor rows into Sample objects. Callers position a row with moveToNext, then toSampleData
 * builds a Sample from that row's columns: it calls the per-column getters and decodes the
 * content_values blob into typed field values. Every column name passes through qualifiedColumn,
 * which adds a table prefix only when the cursor was built for a joined query. Getters read the
 * wrapped cursor, so they need it open and on a row; close closes it.
 */
package unnamed;

import android.database.Cursor;

import java.time.Instant;
import java.time.ZoneOffset;

import java.io.Closeable;
import java.util.Set;

/**
 * Wrapper around a Cursor that can create samples from the current row.
 *
 * <p>Has the same lifetime as the underlying cursor.
 */
public final class SampleCursor implements Closeable {
  public final Cursor cursor;
  /**
   * When true, column names are qualified with their table name; create passes false.
   */
  private final boolean useTablePrefix;

  public SampleCursor(Cursor cursor, boolean isTableJoined) {
    this.cursor = cursor;
    this.useTablePrefix = isTableJoined;
  }

  /**
   * Wraps the query result without table prefixes, so columns are looked up by their plain names.
   */
  public static SampleCursor create(SqlDatabaseSession database, SqlDatabaseSession query) {
    return new SampleCursor(database.query(query), false);
  }

  public long getRowId() {
    return cursor.getLong(
        cursor.getColumnIndexOrThrow(
            qualifiedColumn("SampleData", "row_id")));
  }

  public ApplicationId getPackageName() {
    return ApplicationId.of(
        cursor.getString(
            cursor.getColumnIndexOrThrow(
                qualifiedColumn(
                    "ApplicationInfo", "package_name"))));
  }

  public Sample toSampleData() {
    SampleDataType dataType = getDataType();
    SampleBuilder builder = new SampleBuilder(dataType);
    builder.setSampleUid(getUid());
    builder.setApplicationId(getPackageName());
    builder.setUpdateTime(getUpdateTime());

    // The client version is read only when a client id is present; a null version column then
    // leaves it at 0.
    String clientId = null;
    long clientVersion = 0;
    int clientIdx =
        cursor.getColumnIndexOrThrow(
            qualifiedColumn("SampleData", "client_id"));
    if (!cursor.isNull(clientIdx)) {
      clientId = cursor.getString(clientIdx);
    }

    // A null zone_offset column means no offset is stored, so the start time is set without a
    // zone.
    ZoneOffset zoneOffset = getZoneOffset();
    if (zoneOffset != null) {
      builder.setStartTimeInZone(getInstantTime(), zoneOffset);
    } else {
      builder.setStartTime(getInstantTime());
    }

    if (clientId != null) {
      builder.setClientId(clientId);
      int clientVersionIdx =
          cursor.getColumnIndexOrThrow(
              qualifiedColumn("SampleData", "client_version"));
      if (!cursor.isNull(clientVersionIdx)) {
        clientVersion = cursor.getLong(clientVersionIdx);
      }
      builder.setClientVersion(clientVersion);
    }

    int deviceIdColumn =
        cursor.getColumnIndexOrThrow(
            qualifiedColumn("SampleData", "device_id"));

    // Device details are read only when device_id is not null, and readDevice is passed the same
    // prefix flag as this cursor.
    if (!cursor.isNull(deviceIdColumn)) {
      builder.metadata = Converters.readDevice(cursor, useTablePrefix);
    }

    int recordingMethodIdx =
        cursor.getColumnIndexOrThrow(
            qualifiedColumn("SampleData", "recording_method"));
    // A null recording_method column becomes 0.
    builder.priority =
        cursor.isNull(recordingMethodIdx) ? 0 : cursor.getInt(recordingMethodIdx);

    // Each field of the data type takes its value from the map that matches its field class: longs
    // for RangedField, doubles for LabeledRange, strings for StringField and StringDefParameter. A
    // field with no entry stays unset. The checks are not exclusive, so a field matching several
    // classes gets each matching put. If a has-check passes but the lookup returns null,
    // IllegalArgumentException is thrown.
    SleepSubtypeSchema contentValues = getContentValues();
    for (ParameterDescriptor field : (Set<ParameterDescriptor>) dataType.getFields()) {
      if (field instanceof RangedField && contentValues.hasStageUuids(field.getName())) {
        Long value = (Long) contentValues.stageUuids.get(field.getName());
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

      if (field instanceof StringField && contentValues.hasStageNames(field.getName())) {
        String value = (String) contentValues.stageNames.get(field.getName());
        if (value == null) {
          throw new IllegalArgumentException();
        }
        builder.putString((StringField) field, value);
      }

      if (field instanceof StringDefParameter && contentValues.hasStageTimes(field.getName())) {
        String value = (String) contentValues.stageTimes.get(field.getName());
        if (value == null) {
          throw new IllegalArgumentException();
        }
        builder.putStringDef((StringDefParameter) field, value);
      }
    }

    return (Sample) builder.build();
  }

  @Override
  public void close() {
    cursor.close();
  }

  /**
   * The id column is read as a long and narrowed to int before the DataTypeIdMap lookup, so
   * out-of-range ids wrap: 4294967297 becomes 1. The cast fails with ClassCastException if the id
   * maps to a type that is not a SampleDataType.
   */
  public SampleDataType getDataType() {
    return (SampleDataType)
        DataTypeIdMap.getDataType(
            (int)
                cursor.getLong(
                    cursor.getColumnIndexOrThrow(
                        qualifiedColumn(
                            "SampleData", "data_type_id"))));
  }

  /**
   * The blob is parsed with an empty extension registry, and checkInitialized runs on the parsed
   * message before it is cast and returned.
   */
  public SleepSubtypeSchema getContentValues() {
    byte[] bytes =
        cursor.getBlob(
            cursor.getColumnIndexOrThrow(
                qualifiedColumn("SampleData", "content_values")));
    ProtoExtensionRegistry registry = ProtoExtensionRegistry.getEmptyRegistry();
    GeneratedMessageLite message = GeneratedMessageLite.parsePartialFrom(SleepSubtypeSchema.defaultInstance, bytes, 0, bytes.length, registry);
    GeneratedMessageLite.checkInitialized(message);
    return (SleepSubtypeSchema) message;
  }

  // Spelling some callers use.
  public Instant getTime() {
    return getInstantTime();
  }

  public Instant getInstantTime() {
    // Stored as epoch milliseconds, so 1500 becomes an instant one and a half seconds after the
    // epoch.
    return Instant.ofEpochMilli(
        (cursor.getLong(
            cursor.getColumnIndexOrThrow(
                qualifiedColumn("SampleData", "instant_time")))));
  }

  public Instant getUpdateTime() {
    return Instant.ofEpochMilli(
        (cursor.getLong(
            cursor.getColumnIndexOrThrow(
                qualifiedColumn("SampleData", "update_time")))));
  }

  public ZoneOffset getZoneOffset() {
    int zoneOffsetIdx =
        cursor.getColumnIndexOrThrow(
            qualifiedColumn("SampleData", "zone_offset"));
    // The offset is stored in total seconds, so 3600 gives +01:00; values beyond 18 hours make
    // ZoneOffset throw. A null column returns null rather than UTC.
    return cursor.isNull(zoneOffsetIdx)
        ? null
        : ZoneOffset.ofTotalSeconds(cursor.getInt(zoneOffsetIdx));
  }

  /** Qualifies {@code column} with {@code table} if this cursor operates on a joined query. */
  public String qualifiedColumn(String table, String column) {
    // With the prefix flag set, joinNames receives column, table and "$" in that order. Otherwise
    // the bare column name is returned.
    return useTablePrefix ? ContextLookup.joinNames(column, table, "$") : column;
  }

  public String getUid() {
    return Converters.bytesToUuid(
            cursor.getBlob(
                cursor.getColumnIndexOrThrow(
                    qualifiedColumn("SampleData", "uid"))))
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

  // Spelling some callers use: the app that wrote the row.
  public ApplicationId getDataOrigin() { return getPackageName(); }
}
