/*
 * A checked exception for learning failures that carries a message and, optionally, the underlying
 * cause.
 */
package unnamed;

public final class LearningException extends Exception {
    public LearningException(String message) {
        super(message);
    }

    public LearningException(String message, Throwable exc) {
        super(message, exc);
    }

}
