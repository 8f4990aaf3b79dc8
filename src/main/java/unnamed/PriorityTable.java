/*
 * Stores and loads one merging priority list per health data type in the MergingPriority table.
 * Each list is serialized as a SeriesDataList message in priority_list, keyed by the type's code.
 * isMergingSupported gates every read and write, so unsupported types read as an empty list and
 * are written as one. readPriorityList queries synchronously, loadPriorityListAsync runs the same
 * query through CursorParser kind 2, and both decode with parsePriorityList.
 */
package unnamed;

import android.database.Cursor;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class PriorityTable {

  /**
   * Categories whose data types may have a priority list.
   */
  public static final ImmutableIntSet SUPPORTED_CATEGORIES;
  /**
   * Data types refused merging before their category is checked.
   */
  private static final ImmutableIntSet EXCLUDED_CATEGORIES;
  private static final ClassLookup LOGGER;

  static  {
    SUPPORTED_CATEGORIES = ImmutableIntSet.of(DataCategory.ACTIVITY, DataCategory.SLEEP, DataCategory.WELLNESS);
    EXCLUDED_CATEGORIES = ImmutableIntSet.of(HealthDataType.UNKNOWN, HealthDataType.HEALTH_DATA_HISTORY, HealthDataType.HEALTH_DATA_IN_BACKGROUND, HealthDataType.EXERCISE_ROUTES);
    LOGGER = ClassLookup.forName("com/google/android/apps/healthdata/storage/PriorityTable");
  }

  public static FluentFuture loadPriorityListAsync(AsyncDatabase db,
      HealthDataType healthDataType, Executor executor) {
    CursorParser cursorParser = new CursorParser(healthDataType, 2);
    return db.execSql(buildPriorityQuery(healthDataType))
        .transform(cursorParser, executor)
        .asFuture();
  }

  public static boolean isMergingSupported(HealthDataType healthDataType) {
    if (EXCLUDED_CATEGORIES.contains(healthDataType))
      return false;
    DataCategory dataCategory = DataCategory.forPermissionGroup(healthDataType);
    return SUPPORTED_CATEGORIES.contains(dataCategory);
  }

  public static boolean isSupportedCategory(DataCategory dataCategory) {
    return SUPPORTED_CATEGORIES.contains(dataCategory);
  }

  /**
   * Returns a new mutable list of the first matching row's items, because the loop body returns on
   * the first row. No row, or an unsupported type, gives an empty list, and the cursor is closed
   * in every case.
   */
  public static List readPriorityList(SqlDatabaseSession database, HealthDataType healthDataType) {
    if (!isMergingSupported(healthDataType)) {
      return new ArrayList();
    }
    SqlDatabaseSession sqlDatabaseSession= buildPriorityQuery(healthDataType);
    Cursor cursor = database.queryCursor(sqlDatabaseSession);
    try {
      while (cursor.moveToNext()) {
        SeriesDataList seriesDataList = parsePriorityList(cursor);
        return new ArrayList(seriesDataList.items);
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return new ArrayList();
  }

  public static void writePriorityList(SqlDatabaseSession session,
      HealthDataType healthDataType, List immutableList) {
    // An unsupported type still gets a row, written with an empty list, which replaces any list
    // stored for it.
    if (!isMergingSupported(healthDataType)) {
      int size = ImmutableList.INIT_FLAG;
      immutableList = EmptyList.EMPTY;
    } else if (immutableList.stream().distinct().count() != immutableList.size()) {
      throw new IllegalArgumentException("priorityList contains duplicated elements.");
    }
    SqlDatabaseSession builder = new SqlDatabaseSession();
    builder.appendString("INSERT OR REPLACE INTO MergingPriority (");
    builder.appendString("permission_group_type_id,");
    builder.appendString("priority_list)");
    builder.appendString(" VALUES (?, ?);");
    int k = healthDataType.code;
    ProtoBuilder listBuilder = SeriesDataList.DEFAULT_INSTANCE.newBuilder();
    // The builder and its item list are made mutable before items are appended to them directly.
    if(!listBuilder.instance.isMutable()) {
      listBuilder.makeMutable();
    }

    SeriesDataList seriesDataList3 = (SeriesDataList)listBuilder.instance;
    ProtobufList items = seriesDataList3.items;
    if(!items.isModifiable()) {
      seriesDataList3.items = GeneratedMessageLite.mutableCopy(items);
    }

    ProtobufList.addAll(immutableList, seriesDataList3.items);
    byte[] bytes = ((SeriesDataList)listBuilder.build()).toByteArray();
    PreparedStatement statement = session.prepareStatement(builder.build());
    // On failure the statement is closed, any close error is attached as suppressed, and the
    // original error is rethrown; on success the statement is closed after execute.
    try {
      statement.bindLong(1, ((long)k));
      statement.bindBytes(2, bytes);
      statement.execute();
    } catch(Throwable e) {
      try {
        statement.close();
      }
      catch(Throwable closeError) {
        e.addSuppressed(closeError);
      }

      throw e;
    }
    statement.close();
  }

  public static SeriesDataList parsePriorityList(Cursor cursor) {
    try {
      byte[] blob = cursor.getBlob(cursor.getColumnIndexOrThrow("priority_list"));
      ProtoExtensionRegistry protoExtensionRegistry1 = ProtoExtensionRegistry.getEmptyRegistry();
      // A blob that fails to parse is logged and replaced by the default instance, so a corrupt
      // row reads like a row holding the default list.
      GeneratedMessageLite generatedMessageLite= GeneratedMessageLite.parseFrom(SeriesDataList.DEFAULT_INSTANCE, blob, 0, blob.length, protoExtensionRegistry1);
      GeneratedMessageLite.checkInitialized(generatedMessageLite);
      return (SeriesDataList)generatedMessageLite;
    }
    catch(ProtoParseException protoParseException) {
      LogSupport.logWithCause(LOGGER.getLogger(), "Failed to parse priority list from db", "com/google/android/apps/healthdata/storage/PriorityTable", "parsePriorityList", '\u0127', "PriorityTable.java", ((Throwable)protoParseException));
      return SeriesDataList.DEFAULT_INSTANCE;
    }
  }

  private static SqlDatabaseSession buildPriorityQuery(HealthDataType dataType) {
    SqlDatabaseSession builder = new SqlDatabaseSession();
    builder.appendString("SELECT priority_list");
    builder.appendString(" FROM MergingPriority");
    // In SQLite, IS compares like = but also matches NULL; the type code is bound as the only
    // parameter.
    builder.appendString(" WHERE permission_group_type_id IS ?");
    builder.addLong(dataType.code);
    return builder.build();
  }
}
