/*
 * Created once per fragment on attach. It resolves the package's BlockedPermissionsInfo from the
 * flag data and the package's display label, then registers a renderer for each of item kinds 0 to
 * 5 in a single adapter. The fragment later chooses which kinds appear. Every card click passes
 * through a TracingClickListener built from the shared ClickListener2 and a trace label, which
 * then runs the real action.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import java.util.Optional;

public final class RequestPermissionsAppUpdateNeededFragmentPeer {
    public final MixedItemAdapter adapter;
    /**
     * This name comes from the app component, and the fragment uses it only to decide on kind 3.
     * The package label used in card text is fetched separately in the constructor.
     */
    public final String appName;
    /**
     * This is never null. A package with no entry gets the default instance, whose bitField0_ is
     * 0, so the fragment treats it as having neither a date nor a URL and shows kind 2.
     */
    public final BlockedPermissionsInfo config;
    public final CardBinder clickLogger;
    public final RequestPermissionsAppUpdateNeededFragment fragment;

    public RequestPermissionsAppUpdateNeededFragmentPeer(String packageName, RequestPermissionsAppUpdateNeededFragment fragment, CardBinder clickLogger, ComponentRegistry registry, PackageManagerWrapper packageManagerWrapper, ClickListener2 clickListener, HelpCenterLauncher helpCenterLauncher, String appName, BlockedPermissionsData data) {
        this.clickLogger = clickLogger;
        this.fragment = fragment;
        this.appName = appName;
        // This label is shown in the kind-0 text and in the kind-2 card body.
        String appName2 = packageManagerWrapper.getAppName(packageName);
        BlockedPermissionsInfo defaultInstance = BlockedPermissionsInfo.DEFAULT_INSTANCE;
        BlockedPermissionsInfo blockedPermissionsInfo = (BlockedPermissionsInfo) data.info_.get(packageName);
        if (blockedPermissionsInfo == null) {
            blockedPermissionsInfo = defaultInstance;
        }
        this.config = blockedPermissionsInfo;
        AdapterBuilder builder = registry.builder();
        builder.addRenderer(0, new FormattedTextRenderer(fragment.x(), new Object[]{appName2}, 0));
        builder.addRenderer(1, new TextItemRenderer(2132017998));
        String string = fragment.getString(2132017213);
        String string2 = fragment.y().getString(2132017212, new Object[]{appName2});
        ClickListener clickListener3 = new ClickListener(fragment, 1);
        TracingClickListener create2 = new TracingClickListener(clickListener, "com/google/android/apps/healthdata/permissions/ui/requestpermissionsblocked/RequestPermissionsAppUpdateNeededFragmentPeer", "<init>", 111, "Check for updates migration", clickListener3);
        // The kind-2 card click runs ClickListener kind 1, which publishes CheckForUpdatesEvent
        // from the fragment.
        builder.addRenderer(2, new CardModel(string, string2, create2, Optional.of(Integer.valueOf(189839))));
        ClickListener clickListener4 = new ClickListener(helpCenterLauncher, 0);
        // Kinds 3 and 4 use the same card resources and logging id but different actions. Kind 3
        // launches the help page through HelpCenterLauncher (ClickListener kind 0), and kind 4
        // runs ClickActionListener with the package name.
        builder.addRenderer(3, CardModel.fromResources(2132017216, 2132017215, 2130969315, new TracingClickListener(clickListener, "com/google/android/apps/healthdata/permissions/ui/requestpermissionsblocked/RequestPermissionsAppUpdateNeededFragmentPeer", "<init>", 121, "Help center launched!", clickListener4), 189841));
        ClickActionListener clickActionListener = new ClickActionListener(this, packageName, fragment, 7);
        builder.addRenderer(4, CardModel.fromResources(2132017216, 2132017215, 2130969315, new TracingClickListener(clickListener, "com/google/android/apps/healthdata/permissions/ui/requestpermissionsblocked/RequestPermissionsAppUpdateNeededFragmentPeer", "<init>", 131, "3P Help center launched!", clickActionListener), 189841));
        ClickListener clickListener5 = new ClickListener(fragment, 2);
        // The kind-5 card runs ClickListener kind 2, which publishes SendFeedbackEvent from the
        // fragment.
        builder.addRenderer(5, CardModel.fromResources(2132017218, 2132017217, 2130969225, new TracingClickListener(clickListener, "com/google/android/apps/healthdata/permissions/ui/requestpermissionsblocked/RequestPermissionsAppUpdateNeededFragmentPeer", "<init>", 143, "Send feedback button clicked!", clickListener5), 189843));
        this.adapter = builder.build();
    }

    public final RecyclerView getRecyclerView() {
        // The view is looked up in the fragment's view on every call rather than cached, so it
        // follows a recreated view.
        return (RecyclerView) this.fragment.I().findViewById(2131362544);
    }
}
