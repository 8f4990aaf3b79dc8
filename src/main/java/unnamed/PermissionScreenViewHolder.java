package unnamed;

/** Loads what the permission screens show besides the permissions themselves. */
public final class PermissionScreenViewHolder {
    private PermissionScreenViewHolder() {
    }

    /**
     * The start of the app's access to past data (its historic access limit less the history
     * window), or null when the app has no historic access.
     */
    public static FluentFuture loadHistoricLimitDate(AsyncDatabase database, String packageName) {
        return database.readRecords(session -> {
            try {
                return ApplicationInfoTable.getHistoricAccessStart(session, packageName);
            } catch (NoHistoricAccessException e) {
                return null;
            }
        });
    }
}
