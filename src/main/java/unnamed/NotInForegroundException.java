package unnamed;

/**
 * Raised for background reads that have no exemption, with error code 10009 carrying the message.
 */
final class NotInForegroundException extends HealthDataException {
    public NotInForegroundException(String message) {
        super(message);
    }

    @Override
    public final TypedValue getErrorCode() {
        return new TypedValue(10009, this.getMessage(), null);
    }
}
