package unnamed;

/**
 * A database that a feature may use only while the feature is switched on: {@code present}
 * tells whether it is, and {@code value} is the database.
 */
public final class DatabaseOptions {
    public final boolean present;
    public final AsyncDatabase value;

    public DatabaseOptions(AsyncDatabase database, boolean present) {
        this.value = database;
        this.present = present;
    }
}
