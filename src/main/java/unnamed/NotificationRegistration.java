package unnamed;

import android.content.Intent;
import android.os.Bundle;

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

    /**
     * The broadcast that tells the app: its registered action, addressed to its package only, with
     * the changed types as the client library reads them (a Bundle of DataType protos keyed 0, 1, ...).
     */
    public Intent toIntent() {
        Bundle types = new Bundle();
        for (Object type : dataTypes) {
            types.putByteArray(Integer.toString(types.size()), ((GeneratedMessageLite) type).toByteArray());
        }
        return new Intent(action).setPackage(packageName).putExtra("com.google.android.healthdata.extra.DATA_TYPES", types);
    }

    @Override
    public String toString() {
        return "NotificationRegistration{" + packageName + ", " + action + ", " + dataTypes + "}";
    }
}
