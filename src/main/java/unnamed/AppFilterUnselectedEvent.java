/*
 * Marker event with no fields, loggable like the filter events.
 */
package unnamed;

public final class AppFilterUnselectedEvent implements Loggable {}
