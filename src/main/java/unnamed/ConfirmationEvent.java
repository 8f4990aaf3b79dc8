/*
 * Loggable event type with no fields, so its instances carry no data.
 */
package unnamed;

public final class ConfirmationEvent implements Loggable {}
