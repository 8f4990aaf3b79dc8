package unnamed;

/**
 * A write against the open database. AsyncDatabase runs it inside one transaction, so a thrown
 * exception rolls back everything the task wrote.
 */
public interface DatabaseTask {
    void run(SqlDatabaseSession session);
}
