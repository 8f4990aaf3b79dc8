/*
 * Implements the per-table write steps for three tables chosen by tableKind: 0 is SampleData, 1 is
 * IntervalData, and any other value is SeriesData. buildInsertSql writes an INSERT OR IGNORE with
 * one placeholder per column. bindAndInsert fills that statement from one record and its DataIds,
 * and updateExisting rewrites the existing row when the insert was ignored. Both paths serialise
 * content_values with the same encoder, so inserted and updated rows store the same bytes.
 */
package unnamed;

import android.content.ContentValues;

import java.time.Instant;
import java.time.ZoneOffset;

import java.util.UUID;

final class DataTableInserter implements DataInserter {
  /**
   * DataPointWriter passes 0 for samples, 1 for intervals and 2 for series.
   */
  private final int tableKind;

public DataTableInserter(int tableKind) {
    this.tableKind = tableKind;
  }

/**
 * Puts the sample's long, double, string and extra string maps, each passed through
 * HealthDataUtils.invert, into one SleepSubtypeSchema message and returns its serialised bytes.
 */
private static final byte[] encodeSampleValues(Sample sample) {
  SleepSubtypeSchema.Builder builder = (SleepSubtypeSchema.Builder) SleepSubtypeSchema.defaultInstance.newBuilder();
  builder.putLongValues(HealthDataUtils.invert(sample.longValues));
  builder.putDoubleValues(HealthDataUtils.invert(sample.doubleValues));
  builder.putStringValues(HealthDataUtils.invert(sample.stringValues));
  builder.putExtraValues(HealthDataUtils.invert(sample.extraStringValues));
  return ((SleepSubtypeSchema) builder.build()).toByteArray();
}

  /**
   * Same layout as encodeSampleValues, but the fourth map comes from stringFields.
   */
  private static final byte[] encodeIntervalValues(IntervalData interval) {
    SleepSubtypeSchema.Builder builder = (SleepSubtypeSchema.Builder) SleepSubtypeSchema.defaultInstance.newBuilder();
    builder.putLongValues(HealthDataUtils.invert(interval.longValues));
    builder.putDoubleValues(HealthDataUtils.invert(interval.doubleValues));
    builder.putStringValues(HealthDataUtils.invert(interval.stringValues));
    builder.putExtraValues(HealthDataUtils.invert(interval.stringFields));
    return ((SleepSubtypeSchema) builder.build()).toByteArray();
  }

  /**
   * Serialises the value list, converted with ProtoTransformer, plus up to three optional
   * aggregates. Each aggregate is written straight into builder.instance, so the instance is made
   * mutable first.
   */
  private static final byte[] encodeSeriesValues(StatisticsRecord series) {
    SeriesMetadata.Builder builder = (SeriesMetadata.Builder) SeriesMetadata.DEFAULT_INSTANCE.newBuilder();
    ProtoTransformer converter = new ProtoTransformer(1);
    builder.addAllValues(Preconditions2.transform(series.getValueList(), converter));
    AggregatedValue minValue = series.minValue;
    if (minValue != null) {
      SleepSubtypeSchema metadata = Converters.toValuesProto(minValue);
      // copyOnWrite gives the builder its own mutable instance before the direct field writes.
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      SeriesMetadata result = (SeriesMetadata) builder.instance;
      // getClass() throws NullPointerException if toValuesProto returned null, before the field is
      // set.
      metadata.getClass();
      result.startMetadata = metadata;
      // Bit 1 marks startMetadata, which holds the minimum, as present. Bits 2 and 4 below do the
      // same for the average in endMetadata and the maximum in updateMetadata.
      result.bitField0 |= 1;
    }
    AggregatedValue avgValue = series.avgValue;
    if (avgValue != null) {
      SleepSubtypeSchema metadata = Converters.toValuesProto(avgValue);
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      SeriesMetadata result = (SeriesMetadata) builder.instance;
      metadata.getClass();
      result.endMetadata = metadata;
      result.bitField0 |= 2;
    }
    AggregatedValue maxValue = series.maxValue;
    if (maxValue != null) {
      SleepSubtypeSchema metadata = Converters.toValuesProto(maxValue);
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      SeriesMetadata result = (SeriesMetadata) builder.instance;
      metadata.getClass();
      result.updateMetadata = metadata;
      result.bitField0 |= 4;
    }
    return ((SeriesMetadata) builder.build()).toByteArray();
  }

  @Override
  public final SqlDatabaseSession buildInsertSql() {
    switch (tableKind) {
    case 0: { 
      SqlDatabaseSession sql = new SqlDatabaseSession();
      // On a conflict OR IGNORE skips the row instead of failing. BatchInserter reads the
      // resulting -1 row id as the cue to update.
      sql.appendString("INSERT OR IGNORE INTO SampleData (");
      sql.appendString("uid,");
      sql.appendString("data_type_id,");
      sql.appendString("application_rid,");
      sql.appendString("device_id,");
      sql.appendString("zone_offset,");
      sql.appendString("instant_time,");
      sql.appendString("update_time,");
      sql.appendString("content_values,");
      sql.appendString("client_id,");
      sql.appendString("client_version,");
      sql.appendString("recording_method)");
      // Eleven placeholders, matching bindAndInsert's indices 1 to 11 in column order.
      sql.appendString(" VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
      return sql;
    }
    case 1: { 
      SqlDatabaseSession sql = new SqlDatabaseSession();
      sql.appendString("INSERT OR IGNORE INTO IntervalData (");
      sql.appendString("uid,");
      sql.appendString("data_type_id,");
      sql.appendString("application_rid,");
      sql.appendString("device_id,");
      sql.appendString("zone_offset,");
      sql.appendString("start_time,");
      sql.appendString("end_time,");
      sql.appendString("update_time,");
      sql.appendString("content_values,");
      sql.appendString("client_id,");
      sql.appendString("client_version,");
      sql.appendString("end_zone_offset,");
      sql.appendString("recording_method)");
      // Thirteen placeholders for the thirteen columns, bound by case 1 of bindAndInsert in this
      // order.
      sql.appendString(" VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
      return sql;
    }
    default: { 
      SqlDatabaseSession sql = new SqlDatabaseSession();
      sql.appendString("INSERT OR IGNORE INTO SeriesData (");
      sql.appendString("uid,");
      sql.appendString("data_type_id,");
      sql.appendString("application_rid,");
      sql.appendString("device_id,");
      sql.appendString("zone_offset,");
      sql.appendString("start_time,");
      sql.appendString("end_time,");
      sql.appendString("update_time,");
      sql.appendString("content_values,");
      sql.appendString("client_id,");
      sql.appendString("client_version,");
      sql.appendString("end_zone_offset,");
      sql.appendString("recording_method)");
      sql.appendString(" VALUES");
      // Asks for 13 placeholders to match the 13 columns listed.
      Converters.appendPlaceholders(sql, 13);
      return sql;
    }
    }
  }

  @Override
  public final long bindAndInsert(
      PreparedStatement query, IntervalDataRecord record, DataIds uuidSet, Instant startTime) {
    // Indices are 1-based and follow buildInsertSql's column order. Device id, zone offsets,
    // client id with client version, and a non-zero recording method are bound only when present.
    switch (tableKind) {
    case 0: {
      UUID uid = uuidSet.getUuid();
      Sample sample = (Sample) record;
      query.bindBlob(1, Converters.uuidToBytes(uid));
      query.bindLong(2, uuidSet.getDataTypeId());
      query.bindLong(3, uuidSet.getApplicationRid());
      if (sample.metadata != null) {
        Long deviceId = uuidSet.getDeviceId();
        // A record with device metadata needs a device id; getClass() throws NullPointerException
        // if it is null.
        deviceId.getClass();
        query.bindLong(4, deviceId);
      }
      ZoneOffset zOffset = sample.startOffset;
      if (zOffset != null) {
        query.bindLong(5, zOffset.getTotalSeconds());
      }
      // instant_time takes the sample's endTime; update_time takes the batch start time.
      query.bindLong(6, sample.endTime.toEpochMilli());
      query.bindLong(7, startTime.toEpochMilli());
      byte[] contentValues = encodeSampleValues(sample);
      query.bindBlob(8, contentValues);
      String clientId = uuidSet.getClientId();
      if (clientId != null) {
        query.bindString(9, clientId);
        // The client version comes from durationMillis and is bound only together with a client
        // id.
        query.bindLong(10, sample.durationMillis);
      }
      int recordingMethod = sample.version;
      // A recording method of 0 is not bound.
      if (recordingMethod != 0) {
        query.bindLong(11, recordingMethod);
      }
      return query.executeInsert();
    }
    case 1: {
      UUID uid = uuidSet.getUuid();
      IntervalData interval = (IntervalData) record;
      query.bindBlob(1, Converters.uuidToBytes(uid));
      query.bindLong(2, uuidSet.getDataTypeId());
      query.bindLong(3, uuidSet.getApplicationRid());
      if (interval.metadata != null) {
        Long deviceId = uuidSet.getDeviceId();
        deviceId.getClass();
        query.bindLong(4, deviceId);
      }
      ZoneOffset zOffset = interval.startOffset;
      if (zOffset != null) {
        query.bindLong(5, zOffset.getTotalSeconds());
      }
      query.bindLong(6, interval.startTime.toEpochMilli());
      query.bindLong(7, interval.endTime.toEpochMilli());
      query.bindLong(8, startTime.toEpochMilli());
      byte[] contentValues = encodeIntervalValues(interval);
      query.bindBlob(9, contentValues);
      String clientId = uuidSet.getClientId();
      if (clientId != null) {
        query.bindString(10, clientId);
        // sequenceNumber serves as the client version.
        query.bindLong(11, interval.sequenceNumber);
      }
      ZoneOffset zOffset2 = interval.endOffset;
      if (zOffset2 != null) {
        query.bindLong(12, zOffset2.getTotalSeconds());
      }
      int recordingMethod = interval.priority;
      if (recordingMethod != 0) {
        query.bindLong(13, recordingMethod);
      }
      return query.executeInsert();
    }
    default: {
      UUID uid = uuidSet.getUuid();
      StatisticsRecord series = (StatisticsRecord) record;
      query.bindBlob(1, Converters.uuidToBytes(uid));
      query.bindLong(2, uuidSet.getDataTypeId());
      query.bindLong(3, uuidSet.getApplicationRid());
      if (series.device != null) {
        Long deviceId = uuidSet.getDeviceId();
        deviceId.getClass();
        query.bindLong(4, deviceId);
      }
      // For series, zone_offset comes from endOffset, start_time from endTime and end_time from
      // rangeStart. updateExisting uses the same mapping.
      ZoneOffset startZoneOffset = series.endOffset;
      if (startZoneOffset != null) {
        query.bindLong(5, startZoneOffset.getTotalSeconds());
      }
      query.bindLong(6, series.endTime.toEpochMilli());
      query.bindLong(7, series.rangeStart.toEpochMilli());
      query.bindLong(8, startTime.toEpochMilli());
      byte[] contentValues = encodeSeriesValues(series);
      query.bindBlob(9, contentValues);
      String clientId = uuidSet.getClientId();
      if (clientId != null) {
        query.bindString(10, clientId);
        query.bindLong(11, series.count);
      }
      // end_zone_offset comes from rangeStartOffset.
      ZoneOffset endZoneOffset = series.rangeStartOffset;
      if (endZoneOffset != null) {
        query.bindLong(12, endZoneOffset.getTotalSeconds());
      }
      int recordingMethod = series.dataVersion;
      if (recordingMethod != 0) {
        query.bindLong(13, recordingMethod);
      }
      return query.executeInsert();
    }
    }
  }

  /**
   * The times, zone offsets, device, client version, content and recording method are put in the
   * update values. The int result widens to compare with -1L in insertBatch.
   */
  @Override
  public final int updateExisting(
      SqlDatabaseSession db, IntervalDataRecord record, DataIds uuidSet) {
    // Unlike the insert, the update values hold explicit nulls for absent zone offsets and device
    // id, and keep a recording method of 0. uid, data type, application, client id and update_time
    // are not among them.
    switch (tableKind) {
    case 0: { 
      Sample sample = (Sample) record;
      ContentValues args = new ContentValues();
      args.put("instant_time", sample.endTime.toEpochMilli());
      args.put("zone_offset", sample.startOffset == null ? null : sample.startOffset.getTotalSeconds());
      args.put("device_id", uuidSet.getDeviceId());
      long clientVersion = sample.durationMillis;
      args.put("client_version", Long.valueOf(clientVersion));
      byte[] contentValues = encodeSampleValues(sample);
      args.put("content_values", contentValues);
      args.put("recording_method", sample.version);
      // The client version is also passed to upsertRow separately, alongside the values.
      return DataRecordStore.upsertRow(db, "SampleData", args, uuidSet, clientVersion);
    }
    case 1: { 
      IntervalData interval = (IntervalData) record;
      ContentValues args = new ContentValues();
      args.put("start_time", interval.startTime.toEpochMilli());
      args.put("end_time", interval.endTime.toEpochMilli());
      args.put("zone_offset", interval.startOffset == null ? null : interval.startOffset.getTotalSeconds());
      args.put("end_zone_offset", interval.endOffset == null ? null : interval.endOffset.getTotalSeconds());
      args.put("device_id", uuidSet.getDeviceId());
      long clientVersion = interval.sequenceNumber;
      args.put("client_version", Long.valueOf(clientVersion));
      byte[] contentValues = encodeIntervalValues(interval);
      args.put("content_values", contentValues);
      args.put("recording_method", interval.priority);
      return DataRecordStore.upsertRow(db, "IntervalData", args, uuidSet, clientVersion);
    }
    default: { 
      StatisticsRecord series = (StatisticsRecord) record;
      ContentValues args = new ContentValues();
      args.put("start_time", series.endTime.toEpochMilli());
      args.put("end_time", series.rangeStart.toEpochMilli());
      args.put("zone_offset", series.endOffset == null ? null : series.endOffset.getTotalSeconds());
      args.put("end_zone_offset", series.rangeStartOffset == null ? null : series.rangeStartOffset.getTotalSeconds());
      args.put("device_id", uuidSet.getDeviceId());
      long clientVersion = series.count;
      args.put("client_version", Long.valueOf(clientVersion));
      byte[] contentValues = encodeSeriesValues(series);
      args.put("content_values", contentValues);
      args.put("recording_method", series.dataVersion);
      return DataRecordStore.upsertRow(db, "SeriesData", args, uuidSet, clientVersion);
    }
    }
  }
}
