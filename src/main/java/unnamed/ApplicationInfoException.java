package unnamed;

/** The calling app's information (its package record) could not be read. */
public class ApplicationInfoException extends Exception {
    public ApplicationInfoException(String message) {
        super(message);
    }
}
