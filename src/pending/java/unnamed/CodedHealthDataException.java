package unnamed;

public final class CodedHealthDataException extends HealthDataException {

	public CodedHealthDataException(String str) {
		super(str);
	}

	@Override
	public final ErrorStatus getErrorCode() {
		String message = getMessage();
		return new ErrorStatus(10003, message, null);
	}
}
