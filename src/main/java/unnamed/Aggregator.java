package unnamed;

/**
 * A read (or read-then-write) against the open database that produces a result. AsyncDatabase runs
 * it inside one transaction and completes its future with the returned value.
 */
public interface Aggregator {
    Object aggregate(SqlDatabaseSession session) throws Exception;
}
