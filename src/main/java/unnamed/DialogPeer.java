package unnamed;

/**
 * The peer of {@link DisconnectDialogFragment}: it only keeps the dialog factory the fragment
 * builds its confirmation dialog with.
 */
public final class DialogPeer {
    /** The fragment's dialog factory (named as the fragment reads it). */
    public final ViewTransformPeer lifecycle;

    public DialogPeer(ViewTransformPeer dialogFactory) {
        this.lifecycle = dialogFactory;
    }
}
