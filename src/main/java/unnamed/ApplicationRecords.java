package unnamed;

/** Application-table lookups inside a transaction, under the name some callers use. */
public final class ApplicationRecords {
    private ApplicationRecords() {}

    /** The row id of each package's ApplicationInfo row, keyed by package name. */
    public static ImmutableMap findApplicationsByPackage(SqlDatabaseSession session, ImmutableIntSet packageNames) {
        return ApplicationInfoTable.findApplicationsByPackage(session, packageNames);
    }
}
