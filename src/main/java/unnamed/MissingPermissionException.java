package unnamed;

/**
 * Reports denied or undeclared permissions, exposing its message under error code 4.
 */
final class MissingPermissionException extends HealthDataException {
    public MissingPermissionException(String message) {
        super(message);
    }

    @Override
    public final TypedValue getErrorCode() {
        return new TypedValue(4, this.getMessage(), null);
    }
}
