// Stand-in for the account framework's session store: only the members this app calls.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class SessionStore {
    public final Sessions sessions = new Sessions();

    /** Sessions by account id. */
    public static final class Sessions {
        private final Map<SessionQuery, Object> byAccount = new HashMap<>();

        public synchronized void put(SessionQuery id, Object session) {
            byAccount.put(id, session);
        }

        /** The account's session, or null when it has none. */
        public synchronized FutureResult lookup(SessionQuery id) {
            return Futures.immediateFuture(byAccount.get(id));
        }
    }
}
