// Stand-in for a status delivery task: only the members this app calls.
package unnamed;

/** Hands a status code to a client's status listener. */
public final class EventDispatchRunnable implements Runnable {
    private final ClientHolder client;
    private final int status;
    private final int kind;

    public EventDispatchRunnable(ClientHolder client, int status, int kind) {
        this.client = client;
        this.status = status;
        this.kind = kind;
    }

    @Override
    public void run() {
        client.statusListener.accept(status);
    }
}
