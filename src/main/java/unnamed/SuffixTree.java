/*
 * Keeps an int text, a tree of SuffixNode edges labelled by inclusive text ranges, and an active
 * point (activeNode, position, remaining, pending) that nextSuffix and walkDown move through the
 * tree. regionMatches compares two spans of the text, and toString renders the edges as a Graphviz
 * digraph.
 */
package unnamed;

import java.util.Arrays;
import java.util.Map;

final class SuffixTree {
    public final int[] text;
    public final SuffixNode root;
    public SuffixNode activeNode;
    public int position;
    public int remaining;
    public int pending;
    /**
     * @param text the text the suffixes are extracted from
     */
    public SuffixTree(final int[] text) {
        this.text = text;
        this.root = new SuffixNode(-1, -1);
        this.activeNode = root;
    }
    private final void appendEdges(final SuffixNode node, final StringBuilder builder) {
        for (final SuffixNode edge : node.children.values()) {
            builder.append("  ").append(node).append(" -> ").append(edge);
            // Edge ends are capped at the text length before copying, because copyOfRange takes an
            // exclusive end and an edge end may run past the text.
            builder.append(" [label=\"").append(Arrays.toString(Arrays.copyOfRange(text, edge.start, Math.min(text.length, edge.end + 1)))).append("\"]\n");
            appendEdges(edge, builder);
        }
    }
    /**
     * Moves to the next shorter suffix. It follows the suffix link if there is one; otherwise it
     * restarts at root, decrements remaining and, while pending is positive, advances position.
     * walkDown then descends again.
     */
    final void nextSuffix() {
        if (activeNode.suffixLink != null) {
            activeNode = activeNode.suffixLink;
        } else {
            activeNode = root;
            if (remaining > 0) {
                remaining--;
            }
            if (pending > 0) {
                position++;
            }
        }
        walkDown();
    }
    final void walkDown() {
        if (remaining != 0) {
            SuffixNode node = activeNode.children.get(text[position]);
            // Skips every edge the remaining length fully covers. For example, remaining 5 over an
            // edge spanning 2..4 adds 3 to position, leaves 2, then stops at a following edge
            // longer than 2. A child must exist for each character looked up.
            while (true) {
                // Edge labels are inclusive ranges of the text.
                final int length = node.end - node.start + 1;
                if (length > remaining) {
                    return;
                }
                position += length;
                activeNode = node;
                remaining -= length;
                if (remaining > 0) {
                    node = node.children.get(text[position]);
                }
            }
        }
    }
    /**
     * False on negative starts or when the two spans differ in length after to and bound are
     * capped at the last text index.
     */
    public final boolean regionMatches(final int from, final int to, final int offset, final int bound) {
        if (from < 0 || offset < 0) return false;
        final int size = text.length;
        final int end = Math.min(size - 1, to);
        // For example, with text length 10, spans 2..4 and 6..8 both have length 2, so the
        // elements are compared pairwise.
        if (end - from != Math.min(size - 1, bound) - offset) return false;
        for (int i = from; i <= end; i++) {
            if (text[i] != text[offset + i - from]) return false;
        }
        return true;
    }
    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder("digraph {\n");
        appendEdges(root, builder);
        return builder.append("}").toString();
    }
}
