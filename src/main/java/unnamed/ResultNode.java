package unnamed;

/**
 * A node of a list of pending results (see {@link LinkedResult}); {@link EmptyResult#INSTANCE} is
 * the node that carries nothing. Each node keeps the value it was made with (null for both).
 */
public abstract class ResultNode {
    public final Object value;

    protected ResultNode(Object value) {
        this.value = value;
    }
}
