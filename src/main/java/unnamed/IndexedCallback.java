package unnamed;

import java.util.function.Consumer;

/**
 * Small callbacks the app passes around, picked by kind. Kind 19 takes the failure of the home
 * banners' subscription: the banners stay as they are and the failure is logged.
 */
public final class IndexedCallback implements Consumer<Object> {
    static final ClassLookup LOGGER = ClassLookup.forName("com/google/android/apps/healthdata/home/phone/banner/HomeBannerContainerFragmentPeer");
    private final int kind;
    private final Object target;

    public IndexedCallback(int kind) {
        this(null, kind);
    }

    public IndexedCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 19:
                ((LogApi) LOGGER.atSevere().withCause((Throwable) value).withInjectedLogSite(
                        "com/google/android/apps/healthdata/home/phone/banner/HomeBannerContainerFragmentPeer",
                        "onLoadError", 0, "HomeBannerContainerFragmentPeer.java"))
                        .log("Failed to load the banners' visibility.");
                return;
            default:
                throw new IllegalStateException("IndexedCallback kind " + kind + " takes no value");
        }
    }
}
