package unnamed;

/**
 * Reports UIDs owned by another package, with error code 10000 carrying the message.
 */
final class UidNotOwnedException extends HealthDataException {
    public UidNotOwnedException(String message) {
        super(message);
    }

    @Override
    public final TypedValue getErrorCode() {
        return new TypedValue(10000, this.getMessage(), null);
    }
}
