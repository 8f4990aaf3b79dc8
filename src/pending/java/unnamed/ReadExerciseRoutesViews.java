package unnamed;

/**
 * The client of the apps' permission records: it reads and writes them through the health
 * database that {@code session} holds.
 */
public final class ReadExerciseRoutesViews {
    /** The database session (a {@link SqlDatabaseSession}) the records are read through. */
    public final Object session;

    public ReadExerciseRoutesViews(SqlDatabaseSession session) {
        this.session = session;
    }
}
