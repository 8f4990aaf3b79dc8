/*
 * Fixed two-way mapping between data type definitions and their integer ids, built once in the
 * static initializer. getDataTypeId looks a definition up directly, and getDataType resolves an id
 * through the inverse map. IntervalDataCursor uses getDataType to decode each row's data_type_id.
 * Both lookups throw NullPointerException for an entry the table lacks.
 */
package unnamed;

public final class DataTypeIdMap {

  /**
   * Each id occurs once, which the inverse lookup relies on. The ids are not contiguous: 23 to 27,
   * 40, 44, 45, 49, 50, 57 and 59 are unassigned, and the put order below is not numeric order.
   */
  public static final ImmutableMap<DataTypeDefinition, Integer> DATA_TYPE_IDS;

  public static DataTypeDefinition getDataType(int dataTypeId) {
    DataTypeDefinition dataType =
        (DataTypeDefinition) ((ImmutableMap) DATA_TYPE_IDS).inverse().get(dataTypeId);
    // An id with no entry gives null from the inverse map, and this call turns that into a
    // NullPointerException instead of returning null.
    dataType.getClass();
    return dataType;
  }

  public static int getDataTypeId(DataTypeDefinition dataType) {
    Integer dataTypeId = (Integer) DATA_TYPE_IDS.get(dataType);
    // Throws NullPointerException on a null definition.
    dataType.getName();
    // An unmapped definition gives null, which fails here rather than when it is unboxed at the
    // return.
    dataTypeId.getClass();
    return dataTypeId;
  }

  static {
    // Changing a number here changes which definition stored rows decode to through getDataType,
    // and a repeated number would make the inverse ambiguous.
    ImmutableMapBuilder builder = new ImmutableMapBuilder();
    builder.put(IntervalDataTypes.TYPE_T, 1);
    builder.put(IntervalDataTypes.TYPE_A, 2);
    builder.put(IntervalDataTypes.TYPE_U, 3);
    builder.put(IntervalDataTypes.TYPE_V, 73);
    builder.put(IntervalDataTypes.TYPE_B, 55);
    builder.put(IntervalDataTypes.TYPE_C, 4);
    builder.put(IntervalDataTypes.TYPE_E, 5);
    builder.put(IntervalDataTypes.TYPE_F, 6);
    builder.put(IntervalDataTypes.TYPE_W, 7);
    builder.put(IntervalDataTypes.TYPE_X, 8);
    builder.put(IntervalDataTypes.TYPE_Y, 9);
    builder.put(IntervalDataTypes.TYPE_I, 10);
    builder.put(IntervalDataTypes.TYPE_Z, 11);
    builder.put(IntervalDataTypes.TYPE_L, 12);
    builder.put(IntervalDataTypes.TYPE_Q, 13);
    builder.put(IntervalDataTypes.TYPE_M, 14);
    builder.put(IntervalDataTypes.TYPE_N, 15);
    builder.put(SampleDataTypes.BYTE_ARRAY_TYPE, 16);
    builder.put(SampleDataTypes.NULL_INTERVAL_TYPE, 17);
    builder.put(SampleDataTypes.INTERVAL_TYPE, 18);
    builder.put(SampleDataTypes.BOOLEAN_GRID_TYPE, 19);
    builder.put(SampleDataTypes.SCALAR_TYPE, 20);
    builder.put(SampleDataTypes.BYTE_SHORT_TYPE, 21);
    builder.put(SampleDataTypes.CHAR_SCALAR_TYPE, 22);
    builder.put(SampleDataTypes.EMPTY_ARRAY_TYPE, 28);
    builder.put(SampleDataTypes.SHORT_GRID_TYPE, 29);
    builder.put(SampleDataTypes.BYTE_GRID_TYPE, 30);
    builder.put(SampleDataTypes.BYTE_PAIR_TYPE, 31);
    builder.put(SampleDataTypes.CHAR_BYTE_TYPE, 32);
    builder.put(SampleDataTypes.FLOAT_BYTE_TYPE, 33);
    builder.put(SampleDataTypes.INT_BYTE_TYPE, 34);
    builder.put(SampleDataTypes.BOOLEAN_BYTE_TYPE, 35);
    builder.put(SampleDataTypes.SHORT_BYTE_TYPE, 36);
    builder.put(SampleDataTypes.BYTE_GRID_BYTE_TYPE, 37);
    builder.put(SampleDataTypes.CHAR_GRID_TYPE, 38);
    builder.put(SampleDataTypes.CHAR_PAIR_TYPE, 39);
    builder.put(SampleDataTypes.CHAR_ARRAY_TYPE, 41);
    builder.put(IntervalDataTypes.TYPE_H, 72);
    builder.put(SampleDataTypes.SHORT_ARRAY_TYPE, 42);
    builder.put(SampleDataTypes.BYTE_INT_TYPE, 43);
    builder.put(SampleDataTypes.INT_ARRAY_TYPE, 46);
    builder.put(SampleDataTypes.DEFAULT_LIST_TYPE, 47);
    builder.put(SampleDataTypes.BOOLEAN_ARRAY_TYPE, 48);
    builder.put(SampleDataTypes.SHORT_SCALAR_TYPE, 51);
    builder.put(SampleDataTypes.BYTE_CHAR_TYPE, 52);
    builder.put(SampleDataTypes.FLOAT_ARRAY_TYPE, 53);
    builder.put(IntervalDataTypes.TYPE_J, 54);
    builder.put(SeriesDataTypes.floatType, 56);
    builder.put(SeriesDataTypes.intType, 58);
    builder.put(SeriesDataTypes.stringType, 60);
    builder.put(SeriesDataTypes.longType, 61);
    builder.put(SeriesDataTypes.shortType, 62);
    builder.put(IntervalDataTypes.TYPE_S, 63);
    builder.put(SampleDataTypes.INT_GRID_TYPE, 64);
    builder.put(SampleDataTypes.BYTE_SCALAR_TYPE, 65);
    builder.put(IntervalDataTypes.TYPE_R, 66);
    builder.put(IntervalDataTypes.TYPE_P, 67);
    builder.put(IntervalDataTypes.TYPE_D, 68);
    builder.put(IntervalDataTypes.TYPE_G, 69);
    builder.put(SampleDataTypes.DEFAULT_MAP_TYPE, 70);
    builder.put(IntervalDataTypes.TYPE_K, 71);
    DATA_TYPE_IDS = builder.build();
  }
}
