package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A node of a {@link SuffixTree}: the edge into it covers text[start..end] (both inclusive; -1 for
 * the root), its children are keyed by the first symbol of their edge.
 */
final class SuffixNode {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    public final int start;
    public int end;
    public final Map<Integer, SuffixNode> children = new HashMap<>();
    public SuffixNode suffixLink;
    private final int id = NEXT_ID.getAndIncrement();

    public SuffixNode(int start, int end) {
        this.start = start;
        this.end = end;
    }

    /** The node's name in the tree's Graphviz output. */
    @Override
    public String toString() {
        return "node" + id;
    }
}
