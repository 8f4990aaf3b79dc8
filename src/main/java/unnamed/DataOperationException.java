package unnamed;

/** A database operation could not finish (for example, its thread was interrupted). */
public final class DataOperationException extends RuntimeException {
    public DataOperationException(Throwable cause) {
        super(cause);
    }
}
