/*
 * Empty implementation of Loggable that adds no members of its own.
 */
package unnamed;

public final class LoggableMarker implements Loggable {}
