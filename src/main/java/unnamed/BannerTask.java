package unnamed;

import java.util.function.Supplier;

/**
 * One candidate banner of the home screen, built on demand: kind 4 the notification permission
 * banner, kind 5 the unused-apps (usage access) banner. Gives an {@link OptionalValue} of the
 * banner's {@link HomePageBannerDataBuilder}, absent while the banner is not to be shown.
 */
public final class BannerTask implements Supplier<Object> {
    private final BannerListBuilder builder;
    private final int kind;

    public BannerTask(BannerListBuilder builder, int kind) {
        if (kind != 4 && kind != 5) {
            throw new IllegalArgumentException("Unknown banner kind " + kind);
        }
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return kind == 4 ? builder.notificationPermissionBanner() : builder.autoRevokeBanner();
    }
}
