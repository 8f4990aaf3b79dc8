package unnamed;

import com.google.android.apps.healthdata.client.permission.Permission;

/** The request-counter key of a package's permission, under the name some callers use. */
public final class PermissionKeys {
    private PermissionKeys() {}

    public static String keyFor(String packageName, Permission permission) {
        return ReadExerciseRoutesViews.permissionKey(packageName, permission);
    }
}
