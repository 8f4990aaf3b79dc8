package unnamed;

/**
 * Column lookups on statement results.
 */
public final class CursorUtils {
    private CursorUtils() {}

    /**
     * The index of the named column. A name may also match as the last part of a qualified name
     * such as "`table`.`column`"; a missing column is rejected.
     */
    public static int getColumnIndexOrThrow(SqlStatement statement, String name) {
        int count = statement.getColumnCount();
        for (int i = 0; i < count; i++) {
            if (name.equals(statement.getColumnName(i))) {
                return i;
            }
        }
        String quoted = "`" + name + "`";
        for (int i = 0; i < count; i++) {
            String column = statement.getColumnName(i);
            if (column.endsWith("." + name) || column.endsWith("." + quoted) || column.equals(quoted)) {
                return i;
            }
        }
        throw new IllegalArgumentException("Column '" + name + "' does not exist");
    }

    public static int getChangedRowCount(SqlConnection connection) {
        return connection.changes();
    }
}
