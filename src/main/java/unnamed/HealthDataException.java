/*
 * Checked exception base whose subclasses must report a TypedValue error code with the message.
 */
package unnamed;

public abstract class HealthDataException
        extends Exception {
    public HealthDataException(String message) {
        super(message);
    }

    public HealthDataException(String message, Throwable cause) {
        super(message, cause);
    }

    public abstract TypedValue getErrorCode();
}
