package unnamed;

/**
 * The answer to a route request: {@link #ALLOWED} with the session whose route is handed over,
 * {@link #FAILED} when the session could not be read, {@link #DENIED} when the user said no.
 */
public final class RouteResultEvent implements Loggable {
    public static final int ALLOWED = 1;
    public static final int FAILED = 2;
    public static final int DENIED = 3;

    private final int result;
    private final ExerciseSession session;

    public RouteResultEvent(int result, ExerciseSession session) {
        this.result = result;
        this.session = session;
    }

    public int getResult() {
        return result;
    }

    /** The session, or null unless the request was allowed. */
    public ExerciseSession getSession() {
        return session;
    }
}
