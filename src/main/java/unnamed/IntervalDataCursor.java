/*
 * Reads interval data rows from an Android Cursor and rebuilds each as an IntervalData through
 * IntervalDataBuilder. Callers advance with moveToNext, then call buildDataPoint or the
 * single-column getters, which all read the current row; close releases the cursor. Every column
 * name passes through qualifiedColumn, so one instance can read either plain column names or, with
 * qualifyColumns set, table-qualified ones. Package name and app name come from ApplicationInfo
 * columns, so the query must return that table's columns as well.
 */
package unnamed;

import android.database.Cursor;

import java.time.Instant;
import java.time.ZoneOffset;

import java.io.Closeable;
import java.util.Iterator;

public final class IntervalDataCursor implements Closeable {
  public final Cursor cursor;
  /**
   * When true, qualifiedColumn combines each column name with its table name; create always passes
   * false.
   */
  private final boolean qualifyColumns;

  public IntervalDataCursor(Cursor cursor,
      boolean qualifyColumns) {
    this.cursor = cursor;
    this.qualifyColumns = qualifyColumns;
  }

  @Override
  public final void close() {
    cursor.close();
  }

  /**
   * Runs the query on the session and wraps the resulting cursor with unqualified column names;
   * the caller owns the result and must close it.
   */
  public static IntervalDataCursor create(SqlDatabaseSession session, SqlDatabaseSession query) {
    Cursor cursor = session.queryCursor(query);
    return new IntervalDataCursor(cursor, false);
  }

  // Spelling some callers use.
  public static IntervalDataCursor query(SqlDatabaseSession session, SqlDatabaseSession query) {
    return create(session, query);
  }

  public final boolean moveToNext() {
    return cursor.moveToNext();
  }

  /**
   * Reads the whole current row, so moveToNext must have returned true first. The data type is
   * read first because the builder is created for it and its field list drives the content-values
   * step.
   */
  public final IntervalData buildDataPoint() {
    IntervalDataType intervalDataType = this.getDataType();
    IntervalDataBuilder builder = new IntervalDataBuilder(intervalDataType);
    builder.setUid(this.getUid());
    builder.setPackageName(this.getPackageName());
    builder.setUpdateTime(this.getUpdateTime());
    ZoneOffset zoneOffset = this.getZoneOffset();
    ZoneOffset zoneOffset1 = this.getEndZoneOffset();
    int i;
    // A null zone_offset or end_zone_offset selects the setter without a zone, so start and end
    // can differ in whether they carry an offset.
    if (zoneOffset != null) {
      builder.setStartTimeWithZone(this.getStartTime(), zoneOffset);
    } else {
      builder.setStartTimeWithoutZone(this.getStartTime());
    }
    if (zoneOffset1 != null) {
      builder.setEndTimeWithZone(this.getEndTime(), zoneOffset1);
    } else {
      builder.setEndTimeWithoutZone(this.getEndTime());
    }
    i = cursor.getColumnIndexOrThrow(qualifiedColumn("IntervalData", "client_id"));
    String s2;
    if (cursor.isNull(i)) {
      s2 = null;
    } else {
      s2 = cursor.getString(i);
    }
    // The client version is read only when a client id is present, and a null version becomes 0.
    if (s2 != null) {
      builder.setClientId(s2);
      int j = cursor.getColumnIndexOrThrow(this.qualifiedColumn("IntervalData", "client_version"));
      long l;
      if (cursor.isNull(j)) {
        l = 0L;
      } else {
        l = cursor.getLong(j);
      }
      builder.setClientVersion(l);
    }
    // Device metadata is set only when device_id is non-null; otherwise the builder's metadata is
    // left as it was.
    if (this.hasDeviceId()) {
      builder.metadata = Converters.readDeviceId(cursor, this.qualifyColumns);
    }
    int k = cursor.getColumnIndexOrThrow(this.qualifiedColumn("IntervalData", "recording_method"));
    int i1;
    if (cursor.isNull(k)) {
      i1 = 0;
    } else {
      i1 = cursor.getInt(k);
    }
    // A null recording_method is stored as priority 0.
    builder.priority = i1;
    // Each field of the data type is looked up in the content-values map that matches its field
    // class. A field absent from its map is skipped, and a key present with a null value throws
    // IllegalArgumentException.
    Iterator iterator = intervalDataType.getFields().iterator();
    SleepSubtypeSchema contentValues = this.getContentValues();
    do {
      if (!iterator.hasNext())
        break;
      ParameterDescriptor field = (ParameterDescriptor) iterator.next();
      if (field instanceof RangedField && contentValues.hasStageUuids(field.getName())) {
        RangedField rangedField = (RangedField) field;
        String key = field.getName();
        Long l3 = (Long) contentValues.stageUuids.get(key);
        if (l3 == null)
          throw new IllegalArgumentException();
        builder.putLongField(rangedField, (Long) l3);
      }
      if (field instanceof LabeledRange && contentValues.hasStageRowIds(field.getName())) {
        LabeledRange labeledRange = (LabeledRange) field;
        String key = field.getName();
        Double d = (Double) contentValues.stageRowIds.get(key);
        if (d == null)
          throw new IllegalArgumentException();
        builder.putDoubleField(labeledRange, d.doubleValue());
      }

      if (field instanceof StringField && contentValues.hasStageNames(field.getName())) {
        StringField stringField = (StringField) field;
        String key = field.getName();
        String string = (String) contentValues.stageNames.get(key);
        if (string == null)
          throw new IllegalArgumentException();
        builder.putStringField(stringField, string);
      }
      if (field instanceof StringDefParameter && contentValues.hasStageTimes(field.getName())) {
        StringDefParameter stringDefParameter = (StringDefParameter) field;
        String key = field.getName();
        String string = (String) contentValues.stageTimes.get(key);
        if (string == null)
          throw new IllegalArgumentException();
        builder.putStringDefField(stringDefParameter, string);
      }
    } while (true);

    return (IntervalData) builder.build();
  }

  /**
   * Parses the content_values blob afresh on every call, with an empty extension registry, and
   * checks that the message is initialized before returning it.
   */
  public final SleepSubtypeSchema getContentValues() {
    Cursor cursor = this.cursor;
    byte[] blob = cursor.getBlob(this.cursor.getColumnIndexOrThrow(qualifiedColumn("IntervalData", "content_values")));
    ProtoExtensionRegistry extensionRegistry = ProtoExtensionRegistry.getEmptyRegistry();
    GeneratedMessageLite message =
        GeneratedMessageLite.parseFrom(SleepSubtypeSchema.defaultInstance, blob, 0, blob.length, extensionRegistry);
    GeneratedMessageLite.checkInitialized(message);
    return (SleepSubtypeSchema) message;
  }

  public final IntervalDataType getDataType() {
    Cursor cursor = this.cursor;
    int i = cursor.getColumnIndexOrThrow(qualifiedColumn("IntervalData", "data_type_id"));
    long l = cursor.getLong(i);
    // The stored id is narrowed to int and resolved through DataTypeIdMap; the result must be an
    // IntervalDataType, or the cast throws ClassCastException.
    DataTypeDefinition dataTypeDefinition = DataTypeIdMap.getDataType((int)l);
    return (IntervalDataType)dataTypeDefinition;
  }

  public final long getRowId() {
    long l = cursor.getColumnIndexOrThrow(this.qualifiedColumn("IntervalData", "row_id"));
    return cursor.getLong((int)l);
  }

  public final Instant getStartTime() {
    long l = cursor.getColumnIndexOrThrow(this.qualifiedColumn("IntervalData", "start_time"));
    long l1 = cursor.getLong((int)l);
    // Times are stored as epoch milliseconds, so 1500 becomes 1.5 seconds after the epoch.
    return Instant.ofEpochMilli(l1);
  }

  public final Instant getEndTime() {
    long l = cursor.getColumnIndexOrThrow(this.qualifiedColumn("IntervalData", "end_time"));
    Cursor cursor1 = (Cursor)this.cursor;
    long l3 = cursor1.getLong((int) l);
    return Instant.ofEpochMilli(l3);
  }

  public final ZoneOffset getZoneOffset() {
    long l = cursor.getColumnIndexOrThrow(qualifiedColumn("IntervalData", "zone_offset"));
    Cursor cursor1 = (Cursor) cursor;
    if (cursor1.isNull((int)l)) {
      return null;
    }
    // The offset is stored in seconds, so 3600 gives +01:00; values beyond 18 hours either way
    // make ZoneOffset throw DateTimeException.
    return ZoneOffset.ofTotalSeconds(cursor1.getInt((int) l));
  }

  public final ZoneOffset getEndZoneOffset() {
    long l = cursor.getColumnIndexOrThrow(this.qualifiedColumn("IntervalData", "end_zone_offset"));
    Cursor cursor1 = (Cursor)this.cursor;
    if (cursor1.isNull((int) l)) {
      return null;
    }
    return ZoneOffset.ofTotalSeconds(cursor1.getInt((int)l));
  }

  public final String getUid() {
    Cursor cursor1 = (Cursor)cursor;
    long l = cursor1.getColumnIndexOrThrow(qualifiedColumn("IntervalData", "uid"));
    byte[] blob = this.cursor.getBlob((int)l);
    // The uid column holds the UUID as bytes, and it is returned in its string form.
    return Converters.bytesToUuid(blob).toString();
  }

  public final ApplicationId getPackageName() {
    Cursor cursor1 = ((Cursor)cursor);
    // Read from the ApplicationInfo table, not IntervalData; a null name throws
    // NullPointerException here.
    long l = cursor1.getColumnIndexOrThrow(qualifiedColumn("ApplicationInfo", "package_name"));
    Cursor cursor2 = ((Cursor) cursor);
    String packageName = cursor2.getString((int)l);
    packageName.getClass();
    return ApplicationId.of(packageName);
  }

  public final Instant getUpdateTime() {
    long l = cursor.getColumnIndexOrThrow(this.qualifiedColumn("IntervalData", "update_time"));
    long l1 = cursor.getLong((int)l);
    return Instant.ofEpochMilli(l1);
  }

  public final String getAppName() {
    Cursor cursor1 = cursor;
    long l = cursor1.getColumnIndexOrThrow(qualifiedColumn("ApplicationInfo", "app_name"));
    String appName = cursor.getString((int)l);
    String result = Preconditions2.nullToEmpty(appName);
    return result;
  }

  /**
   * With qualifyColumns false the bare column name is returned; otherwise the column, the table
   * and a "$" separator are passed to Preconditions2.joinNames.
   */
  public final String qualifiedColumn(String s, String s1) {
    if (qualifyColumns) {
      return Preconditions2.joinNames(s1, s, "$");
    } else {
      return s1;
    }
  }
  /**
   * True when the current row's device_id column is non-null.
   */
  public final boolean hasDeviceId() {
    long l = cursor.getColumnIndexOrThrow(qualifiedColumn("IntervalData", "device_id"));
    return !cursor.isNull((int)l);
  }

  // Spellings some callers use: a row's start time, and the app that wrote it.
  public final java.time.Instant getTime() { return getStartTime(); }
  public final ApplicationId getDataOrigin() { return getPackageName(); }

  // Spelling some callers use.
  public static IntervalDataCursor open(SqlDatabaseSession session, SqlDatabaseSession query) {
    return create(session, query);
  }

  // Spelling some callers use.
  public final String columnName(String table, String column) { return qualifiedColumn(table, column); }
}
