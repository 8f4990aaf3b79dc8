/*
 * Abstract Loggable type that exposes a BlockedPermissionsInfo and a string label.
 */
package unnamed;

public abstract class RequestPermissionsConfig implements Loggable {
    public abstract BlockedPermissionsInfo getHelpCenterConfig();

    public abstract String getLabel();
}
