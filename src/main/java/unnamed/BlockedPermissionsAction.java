/*
 * Declares an empty abstract type whose subclasses are Loggable.
 */
package unnamed;

public abstract class BlockedPermissionsAction implements Loggable {
}
