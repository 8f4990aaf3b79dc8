package unnamed;

final class UidNotOwnedException extends HealthDataException {
    public UidNotOwnedException(String message) {
        super(message);
    }

    @Override
    public final ErrorStatus getErrorCode() {
        return new ErrorStatus(10000, this.getMessage(), null);
    }
}
