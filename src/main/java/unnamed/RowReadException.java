package unnamed;

/**
 * A stored row could not be turned into a record, for example because a blob did not parse.
 */
public final class RowReadException extends Exception {
    public RowReadException(String message) {
        super(message);
    }

    public RowReadException(String message, Throwable cause) {
        super(message, cause);
    }
}
