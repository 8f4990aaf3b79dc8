package unnamed;

/**
 * The database could not be opened, or could not be upgraded even after one retry. Unchecked, so
 * it can leave the open function and fail the open future.
 */
public final class DatabaseOpenException extends RuntimeException {
    public DatabaseOpenException(String message) {
        super(message);
    }

    public DatabaseOpenException(String message, Throwable cause) {
        super(message, cause);
    }
}
