package unnamed;

import com.google.android.apps.healthdata.client.permission.Permission;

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

    /** The request screens' client: {@code session} holds the apps' request counts. */
    public ReadExerciseRoutesViews(PermissionStateStore requestCounts) {
        this.session = requestCounts;
    }

    /**
     * The key under which a package's requests of one permission are counted: the package name,
     * then ':' and the data type name, then ':' and the access mode. The ':' after the package
     * name lets a package's keys be told apart from those of a package whose name extends it.
     */
    public static String permissionKey(String packageName, Permission permission) {
        return packageName + ":" + permission.dataType.getName() + ":" + permission.accessMode.name();
    }
}
