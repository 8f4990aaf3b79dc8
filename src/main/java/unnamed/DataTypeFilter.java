/*
 * Builds SQL predicates on the data_type_id column for an IntervalData query. appendNotInClause
 * excludes a fixed list of eleven ids, resolved once when the class loads. appendInClause matches
 * exactly two ids. Each method appends SQL text to the session and then binds ids in the same
 * order as their placeholders. An instance only carries a start and end time.
 */
package unnamed;

import java.util.List;

public final class DataTypeFilter {
  private static final ImmutableList DATA_TYPE_IDS;
  public final long startTime;
  public final long endTime;

  static {
    // The six map lookups run once, in the static initializer, so later changes to DataTypeIdMap
    // don't reach DATA_TYPE_IDS.
    Integer integer = DataTypeIdMap.getDataTypeId(IntervalDataTypes.TYPE_L);
    Integer integer1 = DataTypeIdMap.getDataTypeId(IntervalDataTypes.TYPE_C);
    Integer integer2 = DataTypeIdMap.getDataTypeId(IntervalDataTypes.TYPE_U);
    Integer integer3 = DataTypeIdMap.getDataTypeId(IntervalDataTypes.TYPE_B);
    Integer integer4 = DataTypeIdMap.getDataTypeId(IntervalDataTypes.TYPE_J);
    Integer integer5 = DataTypeIdMap.getDataTypeId(IntervalDataTypes.TYPE_M);
    Integer integer6 = 11;
    Integer integer7 = 10001;
    Integer integer8 = 10002;
    Integer integer9 = 10003;
    Integer integer10 = 10004;
    DATA_TYPE_IDS = ImmutableList.of(integer, integer1, integer2, integer3, integer4, integer5,
        integer6, integer7, integer8, integer9, integer10);
  }

  public DataTypeFilter(long startTime, long endTime) {
    this.startTime = startTime;
    this.endTime = endTime;
  }

  public static void appendNotInClause(SqlDatabaseSession session) {
    session.appendString("data_type_id NOT IN ");
    List dataTypeIds = DATA_TYPE_IDS;
    // One size value sets both the placeholder count and the number of bound ids, so the two
    // always agree.
    int size = ((EmptyList) dataTypeIds).size;
    Converters.appendPlaceholders(session, size);
    for (int i = 0; i < size; i++) {
      session.addLong(((Integer) dataTypeIds.get(i)).intValue());
    }
  }

  public static void appendInClause(SqlDatabaseSession session) {
    // The two literal placeholders are filled by the two addLong calls below, TYPE_L first and
    // then TYPE_C. Both ids are also in DATA_TYPE_IDS, so these rows are the ones the NOT IN
    // clause leaves out.
    session.appendString("data_type_id IN (?, ?)");
    session.addLong(DataTypeIdMap.getDataTypeId(IntervalDataTypes.TYPE_L));
    session.addLong(DataTypeIdMap.getDataTypeId(IntervalDataTypes.TYPE_C));
  }
}
