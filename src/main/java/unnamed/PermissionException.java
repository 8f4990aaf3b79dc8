package unnamed;

/** Thrown when a request needs permissions the calling app has not been granted. */
public final class PermissionException extends SecurityException {
    public PermissionException(String message) {
        super(message);
    }
}
