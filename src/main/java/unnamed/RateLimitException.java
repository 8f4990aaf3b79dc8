/*
 * Exception with a fixed rate-limit message that reports error code 10011.
 */
package unnamed;

public final class RateLimitException extends HealthDataException {
    public RateLimitException() {
        super("Request rejected. Rate limited request quota has been exceeded. Please wait until quota has replenished before making further requests.");
    }

    @Override
    public final TypedValue getErrorCode() {
        // Each call builds a new TypedValue from 10011, the fixed message and a null third
        // argument.
        String message = getMessage();
        TypedValue errorCode = new TypedValue(10011, message, null);
        return errorCode;
    }
}
