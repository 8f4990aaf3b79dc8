/*
 * Holds one shared KeyHolder built with 13 at class load.
 */
package unnamed;

public final class CounterKey13 {
    public static final KeyHolder key = new KeyHolder(13);
}
