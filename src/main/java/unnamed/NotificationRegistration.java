package unnamed;

import android.content.Intent;

import java.util.Set;

/** One app to tell about changed data: the intent action it registered, its package and the changed data types. */
public final class NotificationRegistration {
    public final String action;
    public final String packageName;
    public final Set dataTypes;

    public NotificationRegistration(String action, String packageName, Set dataTypes) {
        this.action = action;
        this.packageName = packageName;
        this.dataTypes = dataTypes;
    }

    /** The broadcast that tells the app: its registered action, addressed to its package only. */
    public Intent toIntent() {
        return new Intent(action).setPackage(packageName);
    }

    @Override
    public String toString() {
        return "NotificationRegistration{" + packageName + ", " + action + ", " + dataTypes + "}";
    }
}
