package unnamed;

/**
 * ResultMapper's name of the data screens' event handler (kinds 2 to 10): it hands each event to
 * {@link AutoDeleteEventHandler} built with the same peer and kind, which does the work. Kept as a
 * forwarder so ResultMapper's nine registrations stay as written.
 */
public final class PeerEventListener implements EventHandler {
    private final AutoDeleteEventHandler handler;

    public PeerEventListener(Object peer, int kind) {
        this.handler = new AutoDeleteEventHandler(peer, kind);
    }

    @Override
    public HandlerResult handle(Loggable event) {
        return handler.handle(event);
    }
}
