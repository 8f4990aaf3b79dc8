package unnamed;

import java.util.List;

/** An exercise session as a route request reads it: the session record and its route points. */
public final class ExerciseSession {
    public final IntervalData session;
    public final List<RoutePoint> route;

    public ExerciseSession(IntervalData session, List<RoutePoint> route) {
        this.session = session;
        this.route = route;
    }

    /** The part of the session numbered {@code fieldNumber} (a {@link SessionField} number). */
    public Object getValue(int fieldNumber) {
        if (fieldNumber == SessionField.ROUTE.number) {
            return route;
        }
        throw new IllegalArgumentException("No session field " + fieldNumber);
    }
}
