package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Builds the home screen's banners for one render: each is offered while what it asks for is
 * missing and the user has not dismissed it ({@link #visibility}: a banner type mapped to
 * {@code false} is hidden).
 */
public final class BannerListBuilder {
    private final ResultLauncher resultLauncher;
    private final HomeBannerContainerFragment fragment;
    private final EventCallbacks eventCallbacks;
    private final ClickListener2 clickListener;
    /** Banner visibility by {@link HomeBannerType}; types not in it are visible. */
    private final ImmutableMap visibility;

    public BannerListBuilder(ResultLauncher resultLauncher, HomeBannerContainerFragment fragment, EventCallbacks eventCallbacks,
            ClickListener2 clickListener, ImmutableMap visibility) {
        this.resultLauncher = resultLauncher;
        this.fragment = fragment;
        this.eventCallbacks = eventCallbacks;
        this.clickListener = clickListener;
        this.visibility = visibility;
    }

    private boolean dismissed(HomeBannerType type) {
        return Boolean.FALSE.equals(visibility.get(type));
    }

    /**
     * The banner asking for the notification permission (Android 13 and later), while the app
     * may not post notifications. Its button starts the permission request; the result re-renders
     * the banners.
     */
    public OptionalValue notificationPermissionBanner() {
        Context context = fragment.requireContext();
        if (Build.VERSION.SDK_INT < 33 || dismissed(HomeBannerType.NOTIFICATION_PERMISSION_BANNER)
                || context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
            return OptionalValue.fromNullable(null);
        }
        HomePageBannerDataBuilder builder = new HomePageBannerDataBuilder();
        builder.setBannerIcon(R.drawable.ic_banner_notifications);
        builder.setBannerMessage(context.getString(R.string.home_banner_notifications_message));
        builder.setRightButtonText(R.string.home_banner_notifications_button);
        builder.rightButtonOnClickListener = view -> resultLauncher.launch("android.permission.POST_NOTIFICATIONS");
        return OptionalValue.of(builder);
    }

    /**
     * The banner asking for usage access, which removing the permissions of unused apps needs,
     * while the app does not have it and the banner was not dismissed. Its button opens the screen
     * that explains the removal, where usage access is allowed or the banner dismissed.
     */
    public OptionalValue autoRevokeBanner() {
        Context context = fragment.requireContext();
        if (dismissed(HomeBannerType.AUTO_REVOKE_PERMISSION_BANNER) || Converters.hasUsageAccess(context)) {
            return OptionalValue.fromNullable(null);
        }
        HomePageBannerDataBuilder builder = new HomePageBannerDataBuilder();
        builder.setBannerIcon(R.drawable.ic_banner_auto_revoke);
        builder.setBannerMessage(context.getString(R.string.home_banner_auto_revoke_message));
        builder.setRightButtonText(R.string.home_banner_auto_revoke_button);
        // The info screen explains the removal; there the person allows usage access or dismisses the banner.
        builder.rightButtonOnClickListener = eventCallbacks.navigateOnClick(R.id.action_home_banner_revoking_info,
                "Click Home unused apps banner");
        return OptionalValue.of(builder);
    }
}
