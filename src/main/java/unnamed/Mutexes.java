/*
 * Two separate static lock objects for code to synchronize on.
 */
package unnamed;

public final class Mutexes {
    public static final Object primaryLock = new Object();
    public static final Object secondaryLock = new Object();
}
