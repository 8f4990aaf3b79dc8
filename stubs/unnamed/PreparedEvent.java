// Stand-in for the subscription framework's prepared event: only the members this app calls.
package unnamed;

/** The outcome of one load, ready to hand to a sink: new data, or the error that ended the load. */
public final class PreparedEvent {
    public final Object data;
    public final Throwable error;

    private PreparedEvent(Object data, Throwable error) {
        this.data = data;
        this.error = error;
    }

    public static PreparedEvent ofData(Object data) {
        return new PreparedEvent(data, null);
    }

    public static PreparedEvent ofError(Throwable error) {
        return new PreparedEvent(null, java.util.Objects.requireNonNull(error));
    }
}
