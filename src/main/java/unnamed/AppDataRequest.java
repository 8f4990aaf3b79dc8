package unnamed;

import java.util.List;

/**
 * An app's stored request to be told about data changes: its package, the intent action to
 * broadcast, and the data type ids it asked about. It is a KeyFilter on the package name, so a
 * lookup over changes keyed by writing package can pick out (or, with filterNot, leave out) the
 * app's own writes.
 */
public final class AppDataRequest extends KeyFilter {
    public final String packageName;
    public final String notificationIntentAction;
    public final List dataTypeIds;

    public AppDataRequest(String packageName, String notificationIntentAction, List dataTypeIds) {
        super(packageName);
        packageName.getClass();
        notificationIntentAction.getClass();
        dataTypeIds.getClass();
        this.packageName = packageName;
        this.notificationIntentAction = notificationIntentAction;
        this.dataTypeIds = dataTypeIds;
    }

    @Override
    public String toString() {
        return "AppDataRequest{packageName=" + packageName + ", notificationIntentAction="
                + notificationIntentAction + ", dataTypeIds=" + dataTypeIds + "}";
    }
}
