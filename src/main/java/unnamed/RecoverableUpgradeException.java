package unnamed;

/**
 * An upgrade step failed inside its transaction, so the database kept its old version and a later
 * open may succeed.
 */
public final class RecoverableUpgradeException extends RuntimeException {
    public RecoverableUpgradeException(String message, Throwable cause) {
        super(message, cause);
    }
}
