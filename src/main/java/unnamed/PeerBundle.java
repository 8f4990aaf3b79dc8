/*
 * Holds one fragment peer together with one HeaderItem2 in final fields, so the two travel as one
 * value.
 */
package unnamed;

public final class PeerBundle {
    public final HeaderItem2 data;
    public final ManagePermissionsFragmentPeer peer;

    public PeerBundle(ManagePermissionsFragmentPeer managePermissionsFragmentPeer, HeaderItem2 headerItem) {
        this.peer = managePermissionsFragmentPeer;
        this.data = headerItem;
    }
}
