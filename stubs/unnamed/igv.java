// Stand-in for the coroutines runtime's executor type, known to this app only by this short name.
package unnamed;

import java.util.concurrent.Executor;

/** An executor the runtime hands work to. */
public interface igv extends Executor {
}
