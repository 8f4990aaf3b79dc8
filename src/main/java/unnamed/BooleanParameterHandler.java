package unnamed;

/**
 * Handles the delete button of the deletion confirmation dialog: the event's value is whether the
 * dialog's "remove permissions" box was ticked.
 */
public final class BooleanParameterHandler implements EventHandler {
    private final EventHost host;

    public BooleanParameterHandler(EventHost host) {
        this.host = host;
    }

    @Override
    public HandlerResult handle(Loggable event) {
        host.startDeletion(((BooleanParameter) event).value);
        return HandlerResult.DONE;
    }
}
