// Stand-in for the peer framework's event host: a fragment (or activity) that handles events sent from below it.
package unnamed;

public interface EventSource {
    /** Hands the event to the handler registered for its type; {@link HandlerResult#DEFAULT} when there is none. */
    HandlerResult dispatchEvent(Loggable event);

    /** Registers {@code handler} for events of {@code type} and its subtypes. */
    void registerEventHandler(Class type, EventHandler handler);
}
