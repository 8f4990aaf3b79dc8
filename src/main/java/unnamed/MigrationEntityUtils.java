/*
 * Static helpers shared by the migration writers. Entity ids take the form name#key, and
 * parseEntityId reads the numeric key back out. Stored records convert to platform MigrationEntity
 * objects, and a one-chunk handler's entities are sliced after the last written id. A written
 * chunk's rows are deleted by id in batches, followed by an incremental vacuum. Ids built by
 * buildEntityId(name, long) are the ones deleteRowsAndVacuum parses back into row ids, so the two
 * formats must stay in step.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.health.connect.datatypes.Record;
import android.health.connect.migration.MigrationEntity;
import android.health.connect.migration.RecordMigrationPayload;
import android.os.CancellationSignal;

import java.util.Objects;
import java.util.Optional;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class MigrationEntityUtils {
  /**
   * Logger handle that getDoneOrEmpty uses when a finished future has failed.
   */
  private static final ClassLookup logger = ClassLookup.forName("com/google/android/apps/healthdata/migration/writer/MigrationEntityUtils");

  /**
   * Joins name and row id with '#'. For example, ("Steps", 42) gives "Steps#42", which
   * parseEntityId splits back into 42.
   */
  public static String buildEntityId(String name, long syntax) {
    return name + "#" + syntax;
  }

  /**
   * The chunk of a one-chunk handler: the entities the reader yields after the one with id
   * lastWrittenEntityId; all of them for the first chunk, none once the last was written.
   */
  public static FluentFuture readEntities(String lastWrittenEntityId, EntityReader reader) {
    FutureResult all;
    try {
      // If the reader fails to start, the exception becomes a failed future rather than being
      // thrown, so callers only have to handle the future.
      all = reader.call();
    } catch (Exception e) {
      return Futures.immediateFailedFuture(e);
    }
    return FluentFuture.from(all).transform(entities -> {
      java.util.List list = (java.util.List) entities;
      int start = 0;
      // The loop scans the whole list and keeps the last match, so the chunk starts after the
      // final entity with that id. If no id matches, start stays 0 and the full list is returned,
      // which is the first-chunk case.
      for (int i = 0; i < list.size(); i++) {
        if (((MigrationEntity) list.get(i)).getEntityId().equals(lastWrittenEntityId)) {
          start = i + 1;
        }
      }
      // For example, ids [a, b, c] with cursor b give [c], and cursor c gives an empty list.
      return ImmutableList.copyOf(list.subList(start, list.size()));
    }, InlineExecutor.INSTANCE);
  }

  /** The same form with a text key, e.g. ("AppInfo", "com.example") gives "AppInfo#com.example". */
  public static String buildEntityId(String name, String key) {
    return name + "#" + key;
  }

  /**
   * Wraps a platform record in a RecordMigrationPayload with its data source and receiving client,
   * keyed by entityId.
   */
  static MigrationEntity toMigrationEntity(
      Record healthConnectRecord, String dataSource, String receivingClientId, String entityId) {
    RecordMigrationPayload recordMigrationPayload =
        new RecordMigrationPayload.Builder(dataSource, receivingClientId, healthConnectRecord)
            .build();
    return new MigrationEntity(entityId, recordMigrationPayload);
  }

  public static Optional<MigrationEntity> toOptionalEntity(
      IntervalDataRecord hmd, String receivingClientId, String name, long syntax) {
    Record healthConnectRecord =
        RawDataToPlatformRecordConverter.nullIfRuntimeException(new HealthRecordConverter(hmd));
    // A null conversion result yields an empty Optional. Otherwise the entity id is name#syntax
    // and the data source is the record's source package name.
    if (healthConnectRecord == null) {
      return Optional.empty();
    }

    String entityId = MigrationEntityUtils.buildEntityId(name, syntax);
    return Optional.of(
        MigrationEntityUtils.toMigrationEntity(
            healthConnectRecord, hmd.getSource().packageName, receivingClientId, entityId));
  }

  /**
   * Returns -1 for the first-chunk marker, for ids without exactly one '#', and for a non-numeric
   * suffix. A null id throws at split.
   */
  // Spellings some callers use.
  public static long parseRowId(String lastWrittenEntityId) { return parseEntityId(lastWrittenEntityId); }

  /**
   * Same form as buildEntityId: ("Steps", 7) gives "Steps#7".
   */
  public static String buildTag(String name, long rowId) { return buildEntityId(name, rowId); }

  /** The migration entity of a stored record (its app name as the receiving client), if it converts. */
  public static Optional<MigrationEntity> convertRecord(IntervalDataRecord record, String appName, String name, long rowId) {
    return toOptionalEntity(record, appName, name, rowId);
  }

  public static long parseEntityId(String lastWrittenEntityId) {
    Optional<String> parsedEntityId;
    // The first-chunk marker carries no row id, so it maps to -1.
    if (Objects.equals(lastWrittenEntityId, "LAST_WRITTEN_ENTITY_ID_FOR_FIRST_CHUNK")) {
      parsedEntityId = Optional.empty();
    } else {
      // Limit -1 keeps trailing empty parts. So "Steps#" splits into two parts but fails number
      // parsing and gives -1, while "a#b#3" has three parts and also gives -1.
      String[] splits = lastWrittenEntityId.split("#", -1);
      if (splits.length == 2) {
        parsedEntityId = Optional.of(splits[1]);
      } else {
        parsedEntityId = Optional.empty();
      }
    }

    if (parsedEntityId.isEmpty()) {
      return -1;
    }
    try {
      // For example, "Steps#42" gives 42.
      return Long.parseLong(parsedEntityId.get());
    } catch (NumberFormatException ex) {
      return -1;
    }
  }

  public static String buildKey(String key, String entitySyntax) {
    // Delegates to ContextLookup.concat with '#' as the separator, passing entitySyntax before
    // key. PermissionEntityHandler and PriorityEntityHandler pass their handler name as key.
    return ContextLookup.concat(entitySyntax, key, "#");
  }

  static FluentFuture guardedCall(String cursor, Callable callable) {
    // Only the first-chunk marker runs the callable. Any other cursor gets an immediate empty
    // result, so a handler whose output is one chunk is read once and then reports nothing more. A
    // null cursor throws NullPointerException.
    if (!cursor.equals("LAST_WRITTEN_ENTITY_ID_FOR_FIRST_CHUNK")) {
      int ignored = ImmutableList.INIT_FLAG;
      return Futures.immediateFuture(EmptyList.EMPTY);
    }
    try {
      return (FluentFuture) callable.call();
    } catch (Exception ex) {
      return Futures.immediateFailedFuture(ex);
    }
  }

  /**
   * A failed future surfaces as ExecutionException. That exception is logged with its cause under
   * the handler name and mapped to an empty Optional instead of propagating.
   */
  public static Optional getDoneOrEmpty(FutureResult lastId, String name) {
    try {
      // Lets the compiler accept the ExecutionException catch below.
      if (false) {
        throw (ExecutionException) null;
      }
      return Optional.of(Futures.getDone(lastId));
    } catch (ExecutionException e) {
      LogSupport.logWithCause(logger.f(),
          name,
          "com/google/android/apps/healthdata/migration/writer/MigrationEntityUtils",
          "getDone",
          '~',
          "MigrationEntityUtils.java",
          e);
      return Optional.empty();
    }
  }

  // Spelling some callers use.
  public static void deleteRowsByIds(SqlDatabaseSession connection, String table, List rowIds) { deleteRowsAndVacuum(connection, table, rowIds); }

  public static void deleteRowsAndVacuum(
      SqlDatabaseSession connection, String table, List rowIds) {
    // Each entity id is parsed back to its row id, and the ids are split into batches of 500 to
    // bound the bound-parameter count per DELETE. For example, 1200 entities give batches of 500,
    // 500 and 200.
    UnmodifiableIterator batches = Preconditions2.partition(rowIds.stream().map(entity -> parseRowId(((MigrationEntity) entity).getEntityId())).iterator(), 500);
    while (batches.hasNext()) {
      List batch = ((PartitionIterator) batches).next();
      ReportBuilder reportBuilder = new ReportBuilder(table);
      reportBuilder.append2("row_id");
      // Builds the selection with one placeholder per id in the batch; a batch of 3 gives "row_id
      // IN (?,?,?)".
      reportBuilder.append2(" IN (?");
      for (int i = 1; i < batch.size(); i++) {
        reportBuilder.append2(",?");
      }
      reportBuilder.append2(")");
      // Ids are bound as strings in the same order as the placeholders just appended.
      for (Long rowId : (List<Long>) batch) {
        reportBuilder.addItem(Long.toString(rowId.longValue()));
      }
      connection.deleteRows(reportBuilder.build());
    }

    String[] selectionArgs = new String[0];
    SqlDatabaseSession.checkThread();
    Cursor cursor;
    try (ResourceHandle traceSpan = Preconditions2.openTrace(224, "Query: PRAGMA incremental_vacuum;")) {
      // SQLite's incremental_vacuum frees pages left on the freelist by the deletes. The
      // connection's first element is passed as the cancellation signal.
      cursor = ((SQLiteDatabase) connection.second).rawQuery(
          "PRAGMA incremental_vacuum;", selectionArgs, (CancellationSignal) connection.first);
    }
    try (Cursor results = cursor) {
      while (results.moveToNext()) {
        // Just consume the cursor.
      }
    }
  }
}
