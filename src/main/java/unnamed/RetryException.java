package unnamed;

/** A storage operation failed in a way that may pass when it is run again. */
public final class RetryException extends RuntimeException {
    public RetryException(String message, Throwable cause) {
        super(message, cause);
    }
}
