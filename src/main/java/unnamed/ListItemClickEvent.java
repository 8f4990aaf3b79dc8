package unnamed;

/**
 * The app-update-needed screen's "help" row for the requesting app was clicked: the handler opens
 * that app's help page (the info's url).
 */
public final class ListItemClickEvent implements Loggable {
    public final String packageName;
    public final BlockedPermissionsInfo info;

    public ListItemClickEvent(String packageName, BlockedPermissionsInfo info) {
        this.packageName = packageName;
        this.info = info;
    }
}
