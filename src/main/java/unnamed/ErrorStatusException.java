/*
 * Health data failure whose error code is a TypedValue with code 10001 that carries the exception
 * message.
 */
package unnamed;

public final class ErrorStatusException extends HealthDataException {
    public ErrorStatusException(String str) {
        super(str);
    }

    @Override
    public final TypedValue getErrorCode() {
        String message = getMessage();
        return new TypedValue(10001, message, null);
    }
}
