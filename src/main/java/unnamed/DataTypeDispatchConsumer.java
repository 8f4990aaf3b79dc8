/*
 * Appends a page filter to a shared SQL builder when an Optional's value is handed to accept,
 * choosing the target table by the mode set at construction. The query strategies pass it to
 * Optional.ifPresent after their range and view-filter clauses, so it only runs when a value is
 * present. The offset given at construction is forwarded unchanged to the Converters helper.
 */
package unnamed;

import java.util.function.Consumer;

import java.util.function.Consumer;

public final class DataTypeDispatchConsumer implements Consumer {
  public final SqlDatabaseSession queryBuilder;

  public final int offset;

  /**
   * Mode i picks the table: 0 for SeriesData, 1 for IntervalData, any other value for SampleData;
   * SeriesSampleQuery passes 0 and 2, IntervalDataQueryStrategy passes 1.
   */
  public DataTypeDispatchConsumer(SqlDatabaseSession queryBuilder, int offset, int i) {
    this.dataTypeMode = i;
    this.queryBuilder = queryBuilder;
    this.offset = offset;
  }

  private final int dataTypeMode;

  @Override
  public final void accept(Object obj) {
    switch (this.dataTypeMode) {
      case 0:
        Converters.appendPageFilter(
            "SeriesData",
            this.queryBuilder,
            (ReadAccessLogTable) obj,
            this.offset);
        break;
      case 1:
        Converters.appendPageFilter(
            "IntervalData",
            this.queryBuilder,
            (ReadAccessLogTable) obj,
            this.offset);
        break;
      default:
        // SampleData rows have a single instant_time column rather than start and end times, so
        // this branch names the column explicitly through appendColumnPageFilter.
        SqlDatabaseSession queryBuilder = this.queryBuilder;
        ColumnName column = new ColumnName("instant_time");
        // In every mode obj must be a ReadAccessLogTable, or the cast throws ClassCastException.
        ReadAccessLogTable readAccessLogTable = (ReadAccessLogTable) obj;
        Converters.appendColumnPageFilter(
            "SampleData",
            queryBuilder,
            column,
            readAccessLogTable,
            this.offset);
        break;
    }
  }

  /**
   * Every mode delegates to the default Consumer.andThen, so composition behaves the same whatever
   * dataTypeMode is.
   */
  @Override
  public final Consumer andThen(Consumer after) {
    switch (this.dataTypeMode) {
      case 0:
        return Consumer.super.andThen(after);
      case 1:
        return Consumer.super.andThen(after);
      default:
        return Consumer.super.andThen(after);
    }
  }
}
