/*
 * Holds one shared ResultNode built with a null argument; the private constructor blocks other
 * instances.
 */
package unnamed;

public final class EmptyResult extends ResultNode {
    public static final EmptyResult INSTANCE = new EmptyResult();

    private EmptyResult() {
        super(null);
    }
}
