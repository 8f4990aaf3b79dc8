// Stand-in for the peer framework's event type: what views and dialogs send up to their fragments' handlers.
package unnamed;

public interface Loggable {}
