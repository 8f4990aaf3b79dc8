package unnamed;

/**
 * Reading stored records failed while computing a result.
 */
public final class DataAccessException extends DatabaseException {
    public DataAccessException(String message) {
        super(message);
    }

    public DataAccessException(String message, Throwable cause) {
        super(message, cause);
    }
}
