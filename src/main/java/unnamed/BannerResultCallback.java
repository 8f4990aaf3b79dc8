package unnamed;

import java.util.function.Consumer;

/**
 * Told when a screen that a home banner opened returns: what the person did there may change
 * which banners apply, so the banners are built again.
 */
public final class BannerResultCallback implements Consumer<Object> {
    private final HomeBannerContainerFragmentPeer peer;

    /** The int only picks this kind of callback; there is one kind. */
    public BannerResultCallback(HomeBannerContainerFragmentPeer peer, int kind) {
        this.peer = peer;
    }

    @Override
    public void accept(Object result) {
        peer.renderBanners();
    }
}
