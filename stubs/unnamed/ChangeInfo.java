// Stand-in for the item animator's pending change: only the members this app calls.
package unnamed;

public final class ChangeInfo {
    public ViewHolderBase oldHolder;
    public ViewHolderBase newHolder;
    public final int fromX;
    public final int fromY;
    public final int toX;
    public final int toY;

    public ChangeInfo(ViewHolderBase oldHolder, ViewHolderBase newHolder, int fromX, int fromY, int toX, int toY) {
        this.oldHolder = oldHolder;
        this.newHolder = newHolder;
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }
}
