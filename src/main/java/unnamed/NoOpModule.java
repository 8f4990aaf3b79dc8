/*
 * An empty class that implements Loggable and adds no members.
 */
package unnamed;

public final class NoOpModule implements Loggable {}
