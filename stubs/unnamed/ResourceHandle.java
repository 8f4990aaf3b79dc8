// Stand-in for the tracing library's span handle: closing it ends the trace section it opened.
package unnamed;

import java.util.concurrent.Future;

public interface ResourceHandle extends TraceScope {

    /** Ends the section this handle opened; later calls do nothing. */
    @Override
    void close();

    /**
     * Ties {@code future} to this span. The trace section still ends at {@link #close()}, on the
     * thread that opened it, because android.os.Trace sections are per thread.
     */
    void attach(Future<?> future);
}
