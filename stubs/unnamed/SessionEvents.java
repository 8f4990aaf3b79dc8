// Stand-in for the metrics library's session event relay: only the members this app calls.
package unnamed;

public final class SessionEvents {
    public final Session session;

    public SessionEvents(Session session) {
        this.session = session;
    }

    public interface Listener {
        void onEvent(int kind, String name);
    }

    public static final class Session {
        public final Listener listener;

        public Session(Listener listener) {
            this.listener = listener;
        }
    }
}
