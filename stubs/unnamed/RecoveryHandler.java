// Stand-in for a file opener's recovery hook: only the members this app calls.
package unnamed;

import java.io.IOException;

public interface RecoveryHandler {
    /** Tries to repair what made opening fail; the future completes when it is worth retrying. */
    FutureResult recover(IOException failure, Object retryContext);
}
