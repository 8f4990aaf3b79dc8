// Stand-in for a layout library's solver variable: the app only allocates the table that indexes them.
package unnamed;

/** A variable with the index it has in its table (-1 until it gets one). */
public final class IndexedVariable {
    public int id = -1;
    public float computedValue;
}
