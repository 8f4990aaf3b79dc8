/*
 * An exception whose error code is a TypedValue built from the fixed code 10003 and the
 * exception's message.
 */
package unnamed;

public final class CodedHealthDataException extends HealthDataException {

	public CodedHealthDataException(String str) {
		super(str);
	}

	@Override
	public final TypedValue getErrorCode() {
		String message = getMessage();
		return new TypedValue(10003, message, null);
	}
}
