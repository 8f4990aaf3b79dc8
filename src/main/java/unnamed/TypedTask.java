package unnamed;

/**
 * A task that runs with the open database and returns a result (null for writes).
 */
public interface TypedTask {
    Object call(SqlDatabaseSession session) throws Exception;
}
