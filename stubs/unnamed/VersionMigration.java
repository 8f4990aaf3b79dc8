// Stand-in for the database library's Migration: one schema change from a start to an end version.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** Moves a database from {@link #startVersion} to {@link #endVersion}; subclasses do the work. */
public abstract class VersionMigration {
    public final int startVersion;
    public final int endVersion;

    protected VersionMigration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public abstract void migrate(SQLiteDatabase database);

    @Override
    public String toString() {
        return getClass().getName() + "(" + startVersion + " -> " + endVersion + ")";
    }
}
