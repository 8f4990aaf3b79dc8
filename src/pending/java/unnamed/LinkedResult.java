/*
 * Singly linked result node that holds one pending entry and a settable next link.
 */
package unnamed;

public final class LinkedResult extends ResultNode {
    public final PendingEntry entry;
    public LinkedResult next;

    public LinkedResult(PendingEntry entry) {
        super(null);
        this.entry = entry;
    }
}
