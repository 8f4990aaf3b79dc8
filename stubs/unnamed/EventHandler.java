// Stand-in for the peer framework's event handler: what a fragment registers for one event type.
package unnamed;

public interface EventHandler {
    HandlerResult handle(Loggable event);
}
