/*
 * Event with no fields that the disconnect-and-delete dialog posts when it is cancelled.
 */
package unnamed;

public final class CancelEvent implements Loggable {}
