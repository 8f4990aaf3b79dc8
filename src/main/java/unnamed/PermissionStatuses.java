package unnamed;

/** The health permission status of a package, read inside a transaction, under the name some callers use. */
public final class PermissionStatuses {
    private PermissionStatuses() {}

    public static AccessLevel getPermissionStatus(String packageName, SqlDatabaseSession session) {
        return PermissionManager.getAccessLevel(packageName, session);
    }
}
