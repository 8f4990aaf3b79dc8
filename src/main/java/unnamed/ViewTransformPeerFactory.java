package unnamed;

/**
 * Hands a dialog fragment a fresh dialog builder for each dialog it creates: a
 * {@link ViewTransformPeer} in its builder role over the builder that the fragment's dialog factory
 * (a ViewTransformPeer as well) makes.
 */
public final class ViewTransformPeerFactory {
    private final ViewTransformPeer dialogFactory;

    public ViewTransformPeerFactory(ViewTransformPeer dialogFactory) {
        this.dialogFactory = dialogFactory;
    }

    public ViewTransformPeer build() {
        DialogBuilder builder = dialogFactory.build();
        builder.applyDefaults();
        return new ViewTransformPeer(builder);
    }
}
