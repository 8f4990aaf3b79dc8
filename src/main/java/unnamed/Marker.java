/*
 * Empty Loggable implementation; it only carries the Loggable type.
 */
package unnamed;

public final class Marker implements Loggable {}
