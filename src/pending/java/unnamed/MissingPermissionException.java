package unnamed;

final class MissingPermissionException extends HealthDataException {
    public MissingPermissionException(String message) {
        super(message);
    }

    @Override
    public final ErrorStatus getErrorCode() {
        return new ErrorStatus(4, this.getMessage(), null);
    }
}
