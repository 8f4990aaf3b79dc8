package unnamed;

final class NotInForegroundException extends HealthDataException {
    public NotInForegroundException(String message) {
        super(message);
    }

    @Override
    public final ErrorStatus getErrorCode() {
        return new ErrorStatus(10009, this.getMessage(), null);
    }
}
