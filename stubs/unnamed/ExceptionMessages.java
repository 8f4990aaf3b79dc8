// Stand-in for the Play services helper that turns an exception into a status message: only the member this app calls.
package unnamed;

public final class ExceptionMessages {
    private ExceptionMessages() {
    }

    /** The exception's message, or its class name when it has none. */
    public static String describe(Throwable e) {
        String message = e.getMessage();
        return message != null ? message : e.getClass().getName();
    }
}
