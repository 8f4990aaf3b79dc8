// Stand-in for the logging library's event dispatcher: the sinks every event goes to, and the executor.
package unnamed;

import java.util.Set;

/**
 * One-letter fields keep their callers' spellings: a is the executor the sinks' results are
 * combined on, b the sinks ({@link LogSink}), c the optional {@link LogAuthSource}.
 */
public final class LogEventDispatcher {
    public final ListeningExecutor a;
    public final Set b;
    public final OptionalValue c;

    public LogEventDispatcher(ListeningExecutor a, Set b, OptionalValue c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
