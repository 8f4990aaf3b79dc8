/*
 * Holds one shared KeyHolder built with 12 at class load.
 */
package unnamed;

public final class CounterKey12 {
    public static final KeyHolder key = new KeyHolder(12);
}
