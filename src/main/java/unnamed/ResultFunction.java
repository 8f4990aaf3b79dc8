package unnamed;

/**
 * A step of a {@link FutureHolder} pipeline: turns the value of the previous step, often an open
 * Cursor, into the next value. The closer argument may be null; the pipeline closes cursors itself.
 */
public interface ResultFunction {
    Object apply(ProtoFieldWriter closer, Object input);
}
