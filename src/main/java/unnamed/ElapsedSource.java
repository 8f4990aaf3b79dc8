/*
 * Supplies an elapsed duration in milliseconds through one getter.
 */
package unnamed;

public interface ElapsedSource {
    long getElapsedMillis();
}
