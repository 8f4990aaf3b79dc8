package unnamed;

/**
 * A permission request the app refuses to show (for example when the calling app is not allowed
 * to ask); the message says why, and the request ends with "request_blocked" in its result.
 */
public final class RequestBlockedException extends RuntimeException {
    public RequestBlockedException(String reason) {
        super(reason);
    }
}
