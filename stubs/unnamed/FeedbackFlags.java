// Stand-in for the feedback library's flags: only the members this app calls.
package unnamed;

public final class FeedbackFlags {
    /** Whether session ids are made from a secure random number (a Provider of Boolean). */
    public static final Provider secureSessionId = () -> Boolean.TRUE;

    private FeedbackFlags() {
    }
}
