package unnamed;

/** A caller asked for data whose permissions its manifest does not declare. */
public final class UndeclaredPermissionException extends HealthDataException {
    public UndeclaredPermissionException(String message) {
        super(message);
    }

    /** Reported like a missing permission (code 4), with the undeclared names as the message. */
    @Override
    public final TypedValue getErrorCode() {
        return new TypedValue(4, this.getMessage(), null);
    }
}
