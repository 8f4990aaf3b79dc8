/*
 * Holds the CREATE TABLE statement for SubtypeData, built once at class load. The fragments are
 * appended with no separators, which still parses because each one ends in a comma or a
 * parenthesis.
 */
package unnamed;

public final class SubtypeDataTable
{
    static final SqlDatabaseSession createTableSql;
    
    static {
        final SqlDatabaseSession sqlDatabaseSession = new SqlDatabaseSession();
        sqlDatabaseSession.appendString("CREATE TABLE SubtypeData (");
        sqlDatabaseSession.appendString("row_id INTEGER PRIMARY KEY,");
        sqlDatabaseSession.appendString("uid BLOB UNIQUE,");
        sqlDatabaseSession.appendString("data_type_id INTEGER NOT NULL,");
        // UNIQUE allows at most one subtype row per interval row, and the cascades delete it or
        // update parent_rid along with its parent.
        sqlDatabaseSession.appendString("parent_rid INTEGER UNIQUE REFERENCES IntervalData(row_id) ON DELETE CASCADE ON UPDATE CASCADE,");
        sqlDatabaseSession.appendString("application_rid INTEGER NOT NULL,");
        sqlDatabaseSession.appendString("start_time INTEGER NOT NULL,");
        sqlDatabaseSession.appendString("end_time INTEGER,");
        sqlDatabaseSession.appendString("content_values BLOB)");
        createTableSql = sqlDatabaseSession.build();
    }
}
