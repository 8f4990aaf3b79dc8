package unnamed;

/** Reads of the apps' stored display data (names and icons in the ApplicationInfo table). */
public final class DisplayDataQueries {
    private DisplayDataQueries() {
    }

    /** Every stored app, as ApplicationInfoRecords. */
    public static FluentFuture load(AsyncDatabase database) {
        return ApplicationInfoTable.findAllApplicationsAsync(database);
    }
}
