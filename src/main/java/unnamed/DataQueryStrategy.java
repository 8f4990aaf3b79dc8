package unnamed;

import java.util.Optional;

import java.util.List;

/** Defines the strategy for querying the records of one kind of data type. */
public interface DataQueryStrategy {
  /**
   * Executes the query for a given data type.
   *
   * @param queryBuilder The database session to run the query on.
   * @param dataType The data type definition for which to query data.
   * @param timeInterval The time range within which to filter data.
   * @param dataOrigins The data origins to filter by.
   * @param limit The maximum number of records to return.
   * @return The matching records together with their row references.
   */
  ImmutableList query(
      SqlDatabaseSession queryBuilder,
      DataTypeDefinition dataType,
      TimeInterval timeInterval,
      List dataOrigins,
      int limit,
      Optional order,
      int currentTimeMillis,
      Optional packageName,
      Optional filterConsumer);
}
