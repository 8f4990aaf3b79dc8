package unnamed;

/**
 * The database is in a state no upgrade can fix, for example a version newer than any known step.
 * The open helper deletes the files and starts over.
 */
public final class FatalUpgradeException extends RuntimeException {
    public FatalUpgradeException(String message) {
        super(message);
    }

    public FatalUpgradeException(String message, Throwable cause) {
        super(message, cause);
    }
}
