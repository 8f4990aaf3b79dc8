// Stand-in for an account-aware intent handler: only the member this app calls.
package unnamed;

import android.content.Intent;

public interface IntentProcessor {
    /** Handles {@code intent} for the account {@code accountId}; the future completes when done. */
    FutureResult process(SessionQuery accountId, Intent intent, ProcessOptions options);
}
