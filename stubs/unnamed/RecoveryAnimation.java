// Stand-in for the swipe helper's recover animation: only the members this app calls.
package unnamed;

public final class RecoveryAnimation {
    public final ViewHolderBase viewHolder;
    /** Whether a newer swipe of the same item replaced this one. */
    public boolean overridden;
    public boolean ended;

    public RecoveryAnimation(ViewHolderBase viewHolder) {
        this.viewHolder = viewHolder;
    }
}
