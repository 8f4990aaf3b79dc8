// Stand-in for the stack-trace capture helper: only the members this app calls.
package unnamed;

public final class StackTraces {
    private StackTraces() {
    }

    /** A throwable that records where it was made; attach it as a suppressed cause. */
    public static Throwable capture() {
        return new Throwable("Captured at");
    }
}
