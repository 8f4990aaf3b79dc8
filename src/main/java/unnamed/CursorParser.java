/*
 * Turns a query Cursor into a result value, choosing the conversion by the kind code given with an
 * argument at construction. apply is the ResultFunction entry point: kind 0 builds a list of
 * ExampleDataEntryPoint entries from all rows, kind 1 yields one application info record, and kind
 * 2 yields a priority list gated by PriorityTable.isMergingSupported. Any other kind hands the
 * cursor to the argument, which must then itself be a ResultFunction.
 * PriorityTable.loadPriorityListAsync constructs it with kind 2 and the data type as argument.
 */
package unnamed;

import android.database.Cursor;

import java.time.Duration;

public final class CursorParser implements ResultFunction {

  /**
   * Selects the branch of apply, and with it what argument must be: a ResumptionPointInfo for 0, a
   * package name String for 1, a HealthDataType for 2, and a ResultFunction otherwise.
   */
  private final int kind;

  public final Object argument;

  public CursorParser(Object parameter, int kind) {
    this.kind = kind;
    argument = parameter;
  }

  /**
   * The package names of the remaining rows (column package_name), as a set; an empty cursor gives
   * an empty set and a null name throws NullPointerException.
   */
  public static ImmutableIntSet parse(Cursor cursor) {
    PermissionSetBuilder packages = new PermissionSetBuilder();
    while (cursor.moveToNext()) {
      // Reading starts from the cursor's current position, so rows already passed are not
      // included.
      packages.add(java.util.Objects.requireNonNull(cursor.getString(cursor.getColumnIndexOrThrow("package_name"))));
    }
    return packages.build();
  }

  @Override
  public final Object apply(ProtoFieldWriter writer, Object cursor) {
    switch (kind) {
      case 0:
        Cursor cursor1 = (Cursor) cursor;
        ImmListBuilder listBuilder = new ImmListBuilder();
        // Reads every remaining row, and each becomes one entry pairing a resumption point with
        // the row's value bytes.
        do {
          if (!cursor1.moveToNext()) {
            break;
          }
          Object obj = argument;
          ProtoBuilder builder = ResumptionPoint.DEFAULT_INSTANCE.newBuilder();
          int k = HiltUtils.getNumber(((ResumptionPointInfo)obj).kind);
          // Number 2 keys the resumption point by the row's selection_key (value case 2); every
          // other number, 0 included, keys it by the row id (value case 1).
          if (k != 0 && k == 2) {
            long l = cursor1.getLong(cursor1.getColumnIndexOrThrow("selection_key"));
            // The builder must be mutable before its instance fields are written directly.
            if (!builder.instance.isMutable())
              builder.makeMutable();

            ResumptionPoint resumptionPoint = (ResumptionPoint) builder.instance;
            resumptionPoint.valueCase = 2;
            resumptionPoint.value = l;
          } else {
            long l1 = cursor1.getLong(cursor1.getColumnIndexOrThrow("id"));
            if (!builder.instance.isMutable())
              builder.makeMutable();

            ResumptionPoint resumptionPoint1 = (ResumptionPoint) builder.instance;
            resumptionPoint1.valueCase = 1;
            resumptionPoint1.value = l1;
          }
          ResumptionPoint resumptionPoint1 = (ResumptionPoint) builder.build();
          byte[] blob = cursor1.getBlob(cursor1.getColumnIndexOrThrow("value"));
          // Each byte is boxed into the list, so a 3-byte blob becomes a 3-element list and an
          // empty blob an empty list.
          ImmListBuilder immListBuilder = new ImmListBuilder();
          int length = blob.length;
          for (int i = 0; i < length; i++)
            immListBuilder.add(Byte.valueOf(blob[i]));

          ImmutableList immutableList = immListBuilder.build();
          listBuilder.add(new ExampleDataEntryPoint(resumptionPoint1, immutableList));
        } while (true);
        return listBuilder.build();

      case 1:
        Cursor cursor3 = (Cursor) cursor;
        Duration duration = ApplicationInfoTable.historicAccessDuration;
        // Only the first row is read; with no row, a record with id -1 and the argument as package
        // name is returned instead.
        if (cursor3.moveToNext())
          return ApplicationInfoTable.fromCursor(cursor3);

        Object packageName = argument;
        ApplicationInfoRecordBuilder applicationInfoRecordBuilder = new ApplicationInfoRecordBuilder();
        applicationInfoRecordBuilder.setId(-1L);
        applicationInfoRecordBuilder.setPackageName((String)packageName);
        return applicationInfoRecordBuilder.build();

      case 2:
        Cursor cursor2 = (Cursor) cursor;
        // Unsupported data types and an empty cursor both give the empty list; otherwise only the
        // first row's priority list is returned, as an immutable copy.
        if (!PriorityTable.isMergingSupported((HealthDataType)argument)) {
          int k = ImmutableList.INIT_FLAG;
          EmptyList emptyList = EmptyList.EMPTY;
          return emptyList;
        }
        if (!cursor2.moveToNext()) {
          int l = ImmutableList.INIT_FLAG;
          EmptyList emptyList1 = EmptyList.EMPTY;
          return emptyList1;
        }
        SeriesDataList seriesDataList = PriorityTable.parsePriorityList(cursor2);
        return ImmutableList.copyOf(seriesDataList.items);

      case 3:
        // Kind 3 and every unlisted kind delegate in the same way.
        return ((ResultFunction) argument).apply(writer, cursor);
    }

    return ((ResultFunction) argument).apply(writer, cursor);
  }
}
