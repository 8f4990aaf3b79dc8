// Stand-in for the database library's per-connection configuration: only the members this app calls.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** Configures a freshly opened connection (pragmas, functions, ...). */
public interface ConnectionConfig {
    void apply(SQLiteDatabase database);
}
